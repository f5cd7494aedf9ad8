/*
 * Abstract JPA entity for a network address block: a prefix and prefix length, a name that serves
 * as the business key, a description, an embedded address range, audit and security fields, and an
 * optional parent block. It is stored with joined inheritance under an identity key and an
 * optimistic-lock version. JPA lifecycle callbacks and the overloads that take a DescriptorEvent
 * flip two in-memory flags, isTransient and useWrapper, and stamp the created and last-modified
 * user and date before rows are written. Identity comes from a cached oid string built from the
 * runtime class name and entityId, which drives equals and hashCode. The copy methods move field
 * values onto another instance.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.NetworkAddressBlock;
import oracle.communications.inventory.api.entity.Range;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "NetworkAddressBlock")
@Table(name = "NetworkAddressBlock")
@Customizer(PomsCustomizer.class)
@InstantiationCopyPolicy
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class NetworkAddressBlockDAO extends PersistentImpl implements
                                                                    NetworkAddressBlock {

    
    // Cached identity string, kept out of the database. It stays null until getOid first sees a
    // nonzero entityId, and once built it is not recomputed.
    @Transient
    protected String oid                = null;
    
    // Plugin attribute map, not persisted. Each accessor below creates it lazily, so callers never
    // see null.
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    // Zero means no key has been assigned yet. getOid returns null for zero, and isEntityIdValid
    // accepts only positive values.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "NetworkAddressBlockSeqGen")
    protected long   entityId;                 // primary key
    
    // Discriminator text. aboutToInsert overwrites it with the fixed value
    // "NetworkAddressBlockDAO" before each insert, and postLoad fills it in when a loaded row has
    // none.
    protected String entityClass;
    
    // Optimistic-lock counter. isTransient also reads it: a detached instance still at version 0
    // counts as never stored.
    @javax.persistence.Version
    protected int    entityVersion;
    
    @Column(length = 50)
    private String prefix;

    private int prefixLength;

    @Column(length = 255)
    private String name;

    private String description;

    // Embedded value. setAddressRange casts its argument to RangeBean, so any other Range
    // implementation fails with ClassCastException. postLoad forwards to its own postLoad.
    @Embedded
    private RangeBean addressRange;

    // Stamped by populateTrackable, aboutToInsert and preUpdate. The setter logs values outside
    // the platform's minimum and maximum dates but still stores them.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Lazily fetched link to the enclosing block, with merge and persist cascaded. setParentBlock
    // may persist a transient parent itself, and preRemove clears the link.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARENTBLOCK")
    private NetworkAddressBlockDAO parentBlock;

    // True from construction until a load, persist, update, remove, merge, build or refresh
    // callback clears it. postDelete sets it back to true. While it is true, isDetached reports
    // false without asking the entity manager.
    @Transient
    protected boolean isTransient = true;

    // Cleared by the descriptor callbacks that run before insert, update and delete, and set back
    // by the callbacks that run afterwards. This class only writes it.
    @Transient
    protected boolean useWrapper  = true;

    /**
     * Use {@link #isDirty(String)} instead
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Delegates to isDirty, so it also reports false for detached instances.
        return this.isDirty(fieldName);
    }

    // A detached instance always reports not dirty, whatever its fields hold. Otherwise the
    // superclass's change tracking decides.
    public boolean isDirty(String fieldName) {
        if(this.isDetached()) {
            return false;
        }
        return super.isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    // populateAttributes runs here, so a fresh instance already has createdDate and
    // lastModifiedDate set to the construction time. Both start null, so populateTrackable sets
    // each of them.
    public NetworkAddressBlockDAO() {
        super();
        populateAttributes();
    }

    // Only other NetworkAddressBlockDAO instances can be equal. When either side has no oid yet,
    // the superclass decides. Otherwise the oid strings are compared, and because the oid embeds
    // the runtime class name, two subclasses sharing entityId 42 are not equal.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NetworkAddressBlockDAO) {
            Persistent other = (Persistent) obj;
            if (this.getOid() == null || other.getOid() == null) {
                return super.equals(obj);
            }

            return this.getOid().toString().equals(other.getOid().toString());
        }
        return false;
    }

    // Returns 0 until an oid exists and the oid's hash afterwards. The hash of an unsaved instance
    // therefore changes once its key is assigned, so it should not sit in a hash-based collection
    // across that point.
    @Override
    public int hashCode() {
        return this.getOid() == null ? 0 : this.getOid().hashCode();
    }

    /**
     * Private list of business keys
     */
    private static final String[] keyFieldNames = { "name" };

    /**
     * Creates the business identifier of this object from its key fields
     *
     */
    @Override
    public Identifier makeIdentifier() {
        // Builds the business identifier from this instance and keyFieldNames, that is, from the
        // name value.
        return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Makes a copy of this object.
     */
    @Override
    public abstract Object clone();

    /**
     * Copy this object to the specified other. This is an alternative to <code>clone()</code>.
     *
     * @param obj The object to copy this data.
     */
    public void copyTo(oracle.communications.platform.entity.impl.NetworkAddressBlockDAO obj) {
        // Copies every field, not just dirty ones.
        copyTo(obj, false);
    }

    /**
     * Copy this object to the specified other. This is an alternative to <code>clone()</code>.
     *
     * @param obj The object to copy this data.
     * @see #copyTo(NetworkAddressBlockDAO)
     */
    public void copyTo(oracle.communications.platform.entity.impl.NetworkAddressBlockDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored. In dirty-only mode, a clean source returns here, before the
        // extended attributes are touched.
        if (obj == null) return;
        if (dirtyFieldOnly && !this.isDirty()) return;
        Set<String> dirtyFields = null;
        // Filled with each dirty attribute name mapped to itself, so the checks below act as set
        // membership tests.
        HashMap<String, String> dirtyFieldsMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtyFields = super.getDirtyAttributeNames(this);
            Iterator<String> iter = dirtyFields.iterator();
            while(iter.hasNext()) {
                String field = iter.next();
                dirtyFieldsMap.put(field, field);
            }
        }
        // Each field is copied when copying in full or when its name was reported dirty. Strings
        // are shared, while the Range and both Dates are cloned so the target does not share
        // mutable objects with this one. The key, version, entityClass and parentBlock are never
        // copied.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("prefix") != null))
            obj.setPrefix((this.getPrefix() != null)?this.getPrefix():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("prefixLength") != null))
            obj.setPrefixLength(this.getPrefixLength());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("name") != null))
            obj.setName((this.getName() != null)?this.getName():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("description") != null))
            obj.setDescription((this.getDescription() != null)?this.getDescription():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("addressRange") != null))
            obj.setAddressRange((this.getAddressRange()!=null)?(Range)this.getAddressRange().clone():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("lastModifiedDate") != null))
            obj.setLastModifiedDate((this.getLastModifiedDate()!=null)?(java.util.Date)this.getLastModifiedDate().clone():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("lastModifiedUser") != null))
            obj.setLastModifiedUser((this.getLastModifiedUser() != null)?this.getLastModifiedUser():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("createdDate") != null))
            obj.setCreatedDate((this.getCreatedDate()!=null)?(java.util.Date)this.getCreatedDate().clone():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("createdUser") != null))
            obj.setCreatedUser((this.getCreatedUser() != null)?this.getCreatedUser():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("partition") != null))
            obj.setPartition((this.getPartition() != null)?this.getPartition():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("owner") != null))
            obj.setOwner((this.getOwner() != null)?this.getOwner():null );
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyFieldsMap.get("permissions") != null))
            obj.setPermissions((this.getPermissions() != null)?this.getPermissions():null );
        // The target's extended attributes are replaced wholesale in both modes. The map entries
        // are copied but their values are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }


    /**
     * This will copy only the Primitive Type fields to a new object for the
     * given object. If there are any Foreign Key Relationships, they will not
     * be copied. If comparing two objects, you may choose to use this method.
     * This will exclude both the fk relations and the pk.
     *
     * @param target
     *            the object where the fields should be copied. Modifications
     *            are not transactional when the source and target are
     *            transactional. The caller must handle persistence and
     *            transactions.
     */
    public void copyPrimitiveTypesTo(NetworkAddressBlock target) {
        // The cast requires a NetworkAddressBlockDAO target and throws ClassCastException for any
        // other implementation. Unlike copyTo, this leaves the extended attributes and the dirty
        // state out of the copy.
        if (target == null) return;

        NetworkAddressBlockDAO obj = (NetworkAddressBlockDAO) target;
        obj.setPrefix((this.getPrefix() != null)?this.getPrefix():null);
        obj.setPrefixLength(this.getPrefixLength());
        obj.setName((this.getName() != null)?this.getName():null);
        obj.setDescription((this.getDescription() != null)?this.getDescription():null);
        obj.setAddressRange((this.getAddressRange()!=null)?(Range)this.getAddressRange().clone():null);
        obj.setLastModifiedDate((this.getLastModifiedDate()!=null)?(java.util.Date)this.getLastModifiedDate().clone():null);
        obj.setLastModifiedUser((this.getLastModifiedUser() != null)?this.getLastModifiedUser():null);
        obj.setCreatedDate((this.getCreatedDate()!=null)?(java.util.Date)this.getCreatedDate().clone():null);
        obj.setCreatedUser((this.getCreatedUser() != null)?this.getCreatedUser():null);
        obj.setPartition((this.getPartition() != null)?this.getPartition():null);
        obj.setOwner((this.getOwner() != null)?this.getOwner():null);
        obj.setPermissions((this.getPermissions() != null)?this.getPermissions():null);
    }


    /**
     * Copies only the Foreign Key Relations; this entity has none to copy.
     */
    public void copyFKRelationsTo(NetworkAddressBlock target) {}

    // Returns the interface type, not the runtime subclass.
    public Class getEntityType() {
        return NetworkAddressBlock.class;
    }

    // Prefixes the key, so "name" becomes "FIELD_NAME_name".
    protected String getFieldName(String key) {
        StringBuilder buf = new StringBuilder("FIELD_NAME_");
        buf.append(key);
        return buf.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {}

    /**
     * Holds any plugin extensions (extended attributes) for this entity type.
     */
     public Map getExtendedAttributes() {
        // Returns the live map, so changes the caller makes are stored directly on this entity.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * Gets the extended attribute for the given key name.
     */
    public <T> T getExtendedAttribute(String name) {
        // The cast is unchecked, so asking for the wrong type fails only where the caller assigns
        // the result. A missing key yields null.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    /**
     * Sets the extended attribute for the given key name.
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the key, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    /**
     * IP Address Block Prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * IP Address Block Prefix
     */
    @Override
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * IP Address Block Prefix Length
     */
    public int getPrefixLength() {
        return prefixLength;
    }

    /**
     * IP Address Block Prefix Length
     */
    @Override
    public void setPrefixLength(int prefixLength) {
        this.prefixLength = prefixLength;
    }

    /**
     * IP Address Block Name
     */
    public String getName() {
        return name;
    }

    /**
     * IP Address Block Name
     */
    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * IP Address Block Description
     */
    public String getDescription() {
        return description;
    }

    /**
     * IP Address Block Description
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * IP Address Block Range
     */
    public Range getAddressRange() {
        return addressRange;
    }

    /**
     * IP Address Block Range
     */
    @Override
    public void setAddressRange(Range addressRange) {
        // Throws ClassCastException unless the argument is a RangeBean or null.
        this.addressRange = (RangeBean)addressRange;
    }

    /**
     * Timestamp of the last modification, managed by DAO.
     */
    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Timestamp of the last modification, managed by DAO.
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // The bounds come from the platform utilities on every call. An out-of-range date is
        // logged at fatal level with the field name and the bound, then assigned anyway.
        java.util.Date  MAX_DATE = oracle.communications.platform.util.Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(MAX_DATE)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", MAX_DATE});
        }
        java.util.Date  MIN_DATE = oracle.communications.platform.util.Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(MIN_DATE)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", MIN_DATE});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * User that last modified this object, managed by DAO.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * User that last modified this object, managed by DAO.
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Timestamp of the creation, managed by DAO.
     */
    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Timestamp of the creation, managed by DAO.
     */
    public void setCreatedDate(java.util.Date createdDate) {
        // Same bound checks as setLastModifiedDate, applied to the creation date. The value is
        // stored even when it is logged.
        java.util.Date  MAX_DATE = oracle.communications.platform.util.Utils.getMaxDate();
        if (createdDate != null && createdDate.after(MAX_DATE)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", MAX_DATE});
        }
        java.util.Date  MIN_DATE = oracle.communications.platform.util.Utils.getMinDate();
        if (createdDate != null && createdDate.before(MIN_DATE)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", MIN_DATE});
        }
        this.createdDate = createdDate;
    }

    /**
     * User that created this object, managed by DAO.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * User that created this object, managed by DAO.
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Partition attribute used for data security and required on all entities
     */
    public String getPartition() {
        return partition;
    }

    /**
     * Partition attribute used for data security and required on all entities
     */
    @Override
    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * Owner attribute used for data security and required on all entities
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Owner attribute used for data security and required on all entities
     */
    @Override
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Permissions attribute used for data security and required on all
     * entities.
     */
    public String getPermissions() {
        return permissions;
    }

    /**
     * Permissions attribute used for data security and required on all
     * entities.
     */
    @Override
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    @Override
    public NetworkAddressBlock getParentBlock() {
        // Returns the stored reference, which may be a lazy proxy until it is first accessed.
        return parentBlock;
    }

    @Override
    public void setParentBlock(NetworkAddressBlock parentBlock) {
        // The parent is persisted first only if a transaction is active, the parent is non-null
        // and not deleted, this entity is persistent, and the parent is still transient. The field
        // is assigned in every case, and the cast rejects implementations other than
        // NetworkAddressBlockDAO.
        NetworkAddressBlockDAO dao = (NetworkAddressBlockDAO)parentBlock;
        if(this.isTransactionActive()) {
            if(dao != null && !dao.isDeleted() && this.isPersistent()) {
                if(dao.isTransient()) {
                    this.getPersistenceManager().persist(dao);
                }
            }
        }
        this.parentBlock = dao;
    }

    // Returns the cached oid if there is one. Otherwise it builds it from the fully qualified
    // runtime class name, a hyphen and the entityId, for example entityId 42 gives that class name
    // followed by "-42". With entityId 0 it returns null and caches nothing.
    public String getOid() {
        if (oid != null) {
            return oid;
        } else {
            if (entityId == 0L) {
                return null;
            } else {
                oid = this.getClass().getName() + "-" + entityId;
                return oid;
            }
        }
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    // Boxes the long key, so an unsaved instance returns 0 rather than null.
    public Object getPrimaryKey() {
        return entityId;
    }

    // Any non-Long argument, including null, is silently ignored and the key stays unchanged.
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
            entityId = ((Long)pk).longValue();
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        return entityId > 0;
    }


    // Runs after the entity is read from the database. It fills a missing discriminator value,
    // marks the entity as no longer transient, and lets the embedded range finish its own loading.
    @PostLoad
    public void postLoad() {
        if (this.getEntityClass() == null) {
            this.setEntityClass("NetworkAddressBlockDAO");
        }
        useWrapper = true;
        isTransient = false;
        if(addressRange != null) {
            addressRange.postLoad();
        }
    }

    // Clearing the parent with null skips the cascading persist inside setParentBlock and just
    // drops the reference.
    @PreRemove
    public void preRemove() {
        isTransient = false;
        // Inv Bi-Dir Remove
        setParentBlock(null);
    }

    // Refreshes the audit dates through populateAttributes just before the JPA persist.
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    // Same as prePersist: clears the transient flag and re-evaluates the audit dates before the
    // JPA update.
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    // Hook for subclasses, called by the constructor and by both JPA pre-write callbacks. Here it
    // only stamps the audit dates.
    protected void populateAttributes() {
        this.populateTrackable();
    }

    // Transient when the flag is set, or when the instance is detached and was never versioned.
    @Override
    public boolean isTransient() {
        if(isTransient) {
            return true;
        }

        // A detached object that was never versioned has not been stored yet
        if (this.isDetached() && this.entityVersion == 0 ) {
            return true;
        }

        return false;
    }

    // Persistent only when it is neither transient nor detached, so a freshly constructed instance
    // is not persistent.
    @Override
    public boolean isPersistent() {
        if(this.isTransient() || this.isDetached()) {
            return false;
        }
        return true;
    }

    // A flagged transient instance is never treated as detached. Otherwise the helper decides
    // using this entity's entity manager.
    public boolean isDetached() {
        if(isTransient) {
            return false;
        }

        EntityManager em = this.getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // Descriptor Callback
    public void prePersist(DescriptorEvent descriptorEvent) {
        this.useWrapper = false;
    }

    // Descriptor Callback
    public void aboutToInsert(DescriptorEvent descriptorEvent) {

        // Assign the entityClass
        if (this.getEntityClass() == null) {
            // The unconditional assignment that follows overwrites this, so entityClass always
            // ends up as "NetworkAddressBlockDAO" after this method.
            this.setEntityClass("NetworkAddressBlockDAO");
        }

        // Always store this class' discriminator value
        this.entityClass = "NetworkAddressBlockDAO";

        // createdUser and createdDate are updated during the first insert
        // Populate the descriptorEvent with additional fields
        UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
        // With a user environment, the creating user and date are filled only while createdUser is
        // still null, and the last-modified user is set on every insert. createdUser is assigned
        // directly, bypassing its setter. Without an environment, the user fields are left as they
        // are.
        if (ue != null) {
            if (this.createdUser == null) {
                this.createdUser = ue.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(ue.getUserName());
        }

        // A fresh timestamp is kept when no lastModifiedDate exists yet, or when one exists and
        // the entity is neither new nor clean. A new instance, or an unchanged one that already
        // has a date, keeps its existing date.
        Date lastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                lastModifiedDate = null;
            } else if (!this.isDirty()) {
                lastModifiedDate = null;
            }
        }

        if (lastModifiedDate != null) {
            this.setLastModifiedDate(lastModifiedDate);
        }

        // Writes each non-null audit value into the descriptor event so the insert carries the
        // values just set.
        if (this.lastModifiedDate != null) {
            descriptorEvent.updateAttributeWithObject("lastModifiedDate",
                                                      this.lastModifiedDate);
        }
        if (createdUser != null) {
            descriptorEvent.updateAttributeWithObject("createdUser",
                                                      createdUser);
        }
        if (createdDate != null) {
            descriptorEvent.updateAttributeWithObject("createdDate",
                                                      createdDate);
        }
        if (lastModifiedUser != null) {
            descriptorEvent.updateAttributeWithObject("lastModifiedUser",
                                                      lastModifiedUser);
        }

    }

    // Restores useWrapper after the insert finishes.
    public void postInsert(DescriptorEvent descriptorEvent) {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent descriptorEvent) {

        // Same audit stamping as aboutToInsert, but nothing is written into the event, so the
        // values go out only through the entity's own fields.
        UserEnvironment ue = UserEnvironmentFactory.getUserEnvironment();
        if (ue != null) {
            if (this.createdUser == null) {
                this.createdUser = ue.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(ue.getUserName());
        }

        // Same timestamp rule as on insert: a fresh date when none exists yet, or when the entity
        // is neither new nor clean.
        Date lastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                lastModifiedDate = null;
            } else if (!this.isDirty()) {
                lastModifiedDate = null;
            }
        }

        if (lastModifiedDate != null) {
            this.setLastModifiedDate(lastModifiedDate);
        }

    }

    // Descriptor Callback
    public void aboutToUpdate(DescriptorEvent descriptorEvent) {
        // Cleared here for the duration of the update, then restored by postUpdate.
        this.useWrapper = false;
    }

    // Descriptor Callback
    public void postUpdate(DescriptorEvent descriptorEvent) {
        this.useWrapper = true;
    }

    // Descriptor Callback
    public void preDelete(DescriptorEvent descriptorEvent) {
        // Cleared here for the duration of the delete, then restored by postDelete.
        this.useWrapper = false;
    }

    // Descriptor Callback
    public void postDelete(DescriptorEvent descriptorEvent) {
        // After a delete the instance counts as transient again, so isPersistent and isDetached
        // both report false.
        this.useWrapper = true;
        this.isTransient = true;
    }

    // Descriptor Callback
    public void postMerge(DescriptorEvent descriptorEvent) {
        // After a merge, and likewise after a build or refresh, the instance counts as managed.
        this.useWrapper = true;
        this.isTransient = false;
    }

    // Descriptor Callback
    public void postBuild(DescriptorEvent descriptorEvent) {
        useWrapper = true;
        isTransient = false;
    }

    // Descriptor Callback
    public void postRefresh(DescriptorEvent descriptorEvent) {
        useWrapper = true;
        isTransient = false;
    }


 // Per-instance guard against re-entrant toString calls. A nested call gets the short form instead
 // of rebuilding the full output.
 @Transient
 private boolean inToString = false;

    
    /**
     * Debugging output
     */
    public String toString() {
        // On the first entry, it builds the full description and resets the guard before each
        // return.
        if(!inToString) {
            inToString = true;

            // Persisted !PTDND!
            char p  = this.isPersistent()       ? 'T' : 'F';
            char t  = this.isTransactional()    ? 'T' : 'F';
            char d  = this.isDetached()         ? 'T' : 'F';
            char n  = this.isNew()              ? 'T' : 'F';
            char dd = this.isDeleted()          ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // A deleted instance stops after the flags and reports DELETED instead of its field
            // values.
            if(this.isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            this.getToString(builder);
            builder.append(" ]");

            inToString = false;
            return builder.toString();
        }
        // Reached only on re-entry, and gives only the class name and oid.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }


    /**
     * Debugging data
     */
    protected String getToString(StringBuilder builder) {
        // Appends the field values after the flags. Last-modified data, the parent block and
        // extended attributes are left out. Returns the whole builder text, including whatever the
        // caller had already appended.
        builder.append(" prefix=");
        builder.append(this.getPrefix());
        builder.append(" prefixLength=");
        builder.append(this.getPrefixLength());
        builder.append(" name=");
        builder.append(this.getName());
        builder.append(" description=");
        builder.append(this.getDescription());
        builder.append(" addressRange=");
        builder.append(this.getAddressRange());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        builder.append(" partition=");
        builder.append(this.getPartition());
        builder.append(" owner=");
        builder.append(this.getOwner());
        builder.append(" permissions=");
        builder.append(this.getPermissions());
        return builder.toString();
    }



    /**
     * Reset all tracking of the last modified and creation info
     */

    public void resetTrackable() {
        // Assigns the fields directly, so no date bounds are checked. The next populateTrackable
        // or insert stamps them again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }


    // Sets createdDate only when it is missing and never touches the user fields. lastModifiedDate
    // follows the same rule as on insert and update: a fresh date when none exists yet, or when
    // the entity is neither new nor clean.
    protected void populateTrackable() {
        if (this.getCreatedDate() == null) {
            // createdUser and createdDate are updated during the first insert
            this.setCreatedDate(new Date());
        }

        Date lastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                lastModifiedDate = null;
            } else if (!this.isDirty()) {
                lastModifiedDate = null;
            }
        }

        if (lastModifiedDate != null) {
            this.setLastModifiedDate(lastModifiedDate);
        }
    }

}
