/*
 * Persists one named characteristic value of a network as a row in a single shared table, and
 * keeps its audit fields, validity dates and relationships consistent across persistence events.
 * JPA callbacks and EclipseLink descriptor-event methods set the isTransient and useWrapper flags.
 * Before rows are written they fill in the end date, the created and modified user and date, and
 * the initial state. When the characteristic specification marks the value as an entity reference,
 * the stored value is an OID string, and getValue resolves it to that entity's name through a
 * PersistenceManagerBean lookup. setCharOwner keeps the owner's characteristics collection in step
 * with this side. getVersions hands out a PomsHashSet wrapper over the raw versions set while
 * useWrapper is true. Start and end dates are kept in sync with the TimePeriod held in validFor.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkCharacteristic;
import oracle.communications.inventory.api.entity.NetworkCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Abstract root of a single-table hierarchy: every subclass shares NETWORK_CHAR and is told apart
 * by the ENTITYCLASS string column. Each subclass must supply clone().
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkCharacteristicBase")
@Table(name = "NETWORK_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class NetworkCharacteristicBaseDAO extends PersistentImpl
    implements NetworkCharacteristic {

    /**
     * Caches the OID built by getOid; once set it is returned as is, even if entityId changes
     * later.
     */
    @Transient
    protected String oid = null;

    /**
     * Not persisted; created lazily by each extended-attribute accessor, so it may be null until
     * one of them runs.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    /**
     * Identity-generated key; it stays 0 until the database assigns it, and getOid and
     * isEntityIdValid treat 0 as "no id yet".
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;
    /**
     * Discriminator text; postLoad fills it in when null, and aboutToInsert always overwrites it
     * with "NetworkCharacteristicDAO".
     */
    protected String entityClass;
    /**
     * Optimistic-lock version; isTransient treats a detached object still at version 0 as never
     * saved.
     */
    @Version
    protected int entityVersion;

    /**
     * Defaults to the moment of construction, so a new characteristic is valid from creation
     * unless changed.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /**
     * Starts null; populateTimeBound, aboutToInsert and preUpdate replace a null with the maximum
     * date, so a stored row is open-ended rather than null.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    private String name;
    /**
     * Holds plain text, or the OID of another entity when the specification is an entity
     * reference; getValue decides which form to return.
     */
    private String value;
    private String label;
    
    /**
     * When true, getValue returns the stored text without resolving an entity reference;
     * getReferencedEntityOID sets it briefly for that purpose.
     */
    @Transient
    private boolean isReturnOID;
    
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    /**
     * Null until aboutToInsert runs BusinessInteractionUtils.transition with CREATE, which is the
     * only place this class fills it automatically.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    /**
     * Defaults to CREATE for a new instance; copyTo and copyPrimitiveTypesTo carry it over to
     * targets.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;

    /**
     * Static, so one value is shared by all instances in the JVM; this class only stores it
     * through the static accessors.
     */
    private static boolean keepHistory = true;
    
    /**
     * Static and shared by all instances; starts as HIDE until setVisibility changes it.
     */
    protected static BusinessInteractionItemVisibility visibility =
        BusinessInteractionItemVisibility.HIDE;

    /**
     * Versions point back through masterVersion; because the set is private-owned, a version
     * removed from it is deleted, and persist, merge and remove cascade to it.
     */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
        CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = NetworkCharacteristicVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<NetworkCharacteristicVersion> versions;

    /**
     * Kept across calls so getVersions returns the same wrapper; its proxy is repointed whenever
     * the raw versions set is replaced.
     */
    @Transient
    private PomsHashSet<NetworkCharacteristicVersion> versionsWrapper = null;

    /**
     * Not persisted; a view over startDate and endDate that getValidFor rebuilds whenever the two
     * drift apart.
     */
    @Transient
    private TimePeriod validFor;
    
    /**
     * Lazily loaded owning network, stored in CHAROWNER; change it through setCharOwner so the
     * owner's collection stays consistent.
     */
    @ManyToOne(targetEntity = NetworkDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private NetworkBaseDAO charOwner;
    
    /**
     * Persist and merge cascade to the specification; getValue reads it to decide whether the
     * value is an entity reference.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    /**
     * True for a fresh object; persistence callbacks clear it, and postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * False only during EclipseLink write events (persist, update, delete), so getVersions hands
     * out the raw set while rows are being written.
     */
    @Transient
    protected boolean useWrapper = true;
    
    /**
     * Kept for older callers; it gives the same answer as isDirty.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }
    
    /**
     * A detached object always reports not dirty; otherwise the answer comes from the inherited
     * per-field dirty check.
     */
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        } else {
            return isDirty(this, fieldName);
        }
    }
    
    /**
     * Does nothing; no field state is cleared.
     */
    @Deprecated
    public void unpopulate(String fieldName) {}

    /**
     * Runs populateAttributes at construction, so a new object already has the maximum end date, a
     * created date and a last-modified date set to now.
     */
    public NetworkCharacteristicBaseDAO() {
        populateAttributes();
    }

    /**
     * Two characteristics that both have OIDs are equal exactly when the OID strings match, e.g.
     * two instances of the same subclass with entityId 42. If either lacks an OID, the inherited
     * equals decides. Any object outside this hierarchy is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NetworkCharacteristicBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && (persistent.getOid() != null)) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        } else {
            return false;
        }
    }

    /**
     * Returns 0 while there is no OID (entityId still 0), and afterwards the OID string's hash,
     * which matches equals when both sides have OIDs.
     */
    @Override
    public int hashCode() {
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }

    /**
     * The business identifier is built from name alone.
     */
    private static final String[] keyFieldNames = { "name" };

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public abstract Object clone();

    /**
     * Full copy: every simple field is copied, not only the dirty ones.
     */
    public void copyTo(NetworkCharacteristicBaseDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copies simple fields onto obj without touching entityId, owner, specification or versions; a
     * null obj is ignored. In dirty-only mode a clean source copies nothing. Otherwise each field
     * is copied only if its name is among the dirty attribute names; for example, a dirty set of
     * {"name"} copies just the name. Dates are cloned, so the two objects never share a mutable
     * Date.
     */
    public void copyTo(NetworkCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        if (dirtyFieldOnly && (!isDirty())) {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Runs even in dirty-only mode; setValidFor on the target then resynchronizes the target's
        // start and end dates from the cloned period.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        // Each guard passes for a full copy, or when that attribute name appears in dirtyMap.
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(getName() != null ? getName() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
            obj.setValue(getValue() != null ? getValue() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
            obj.setLabel(getLabel() != null ? getLabel() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(getAdminState());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(getObjectState());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(getActivity());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate()
                .clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // The target's map is replaced wholesale in both modes; it is a shallow copy, so the
        // attribute values themselves are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
        
    }

    /**
     * Unconditionally copies the simple fields, with Dates cloned; it leaves validFor and extended
     * attributes alone. The cast throws ClassCastException if target is not in this hierarchy.
     */
    public void copyPrimitiveTypesTo(NetworkCharacteristic target) {
        if (target == null) {
            return;
        }

        NetworkCharacteristicBaseDAO obj = (NetworkCharacteristicBaseDAO) target;

        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        obj.setName(getName() != null ? getName() : null);
        obj.setValue(getValue() != null ? getValue() : null);
        obj.setLabel(getLabel() != null ? getLabel() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate()
            .clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        
    }

    /**
     * Does nothing here, so no relationship is copied to target.
     */
    public void copyFKRelationsTo(NetworkCharacteristic target) {
        
    }

    @Override
    public Class getEntityType() {
        return NetworkCharacteristic.class;
    }

    /**
     * Prefixes the given name, e.g. "name" becomes "FIELD_NAME_name".
     */
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }
    
    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Does nothing; in particular the isTransient flag is not changed.
     */
    public void makeTransient() {
        
    }
    
    /**
     * Returns the live map, so caller changes go straight into this object's attributes.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes;
    }

    /**
     * The cast is unchecked: a wrong T fails only where the caller uses the result, and a missing
     * name gives null.
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return (T) extendedAttributes.get(name);
    }

    /**
     * Returns the value previously stored under name, or null.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes.put(name, value);
    }
    
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Out-of-range dates are logged as fatal but still stored; the check only reports.
     */
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * Same range logging as setStartDate: the value is stored even when out of range.
     */
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }
        this.endDate = endDate;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Resolution rules: raw text when isReturnOID is set, the value is blank, or the specification
     * is not an entity reference. For a reference, the OID must split on "-" into exactly two
     * parts, e.g. "com.example.FooDAO-42", or null is returned. The looked-up entity's non-blank
     * name wins, otherwise its display info is used. A missing entity gives null, and a
     * non-RootEntity falls through to the raw text.
     */
    @Override
    public String getValue() {
        if (isReturnOID) {
            return value;
        } else if (value == null || value.trim().length() == 0) {
            return value;
        } else {
            // An entity-reference value holds an OID; resolve it to the entity's name or display info
            CharacteristicSpecification charSpec = getCharacteristicSpecification();
            if (charSpec != null && charSpec.getIsEntityReference()) {
                String[] seperatedValues = value.split("-");
                if (seperatedValues.length != 2)
                    return null;
                // A new PersistenceManagerBean is created on each call, so every read of a
                // reference value runs a lookup; toString also goes through here.
                PersistenceManager manager = new PersistenceManagerBean();
                Persistent persistent = (Persistent) manager.getObjectById(value);
                if (persistent == null)
                    return null;
                if (persistent instanceof RootEntity) {
                    RootEntity rootEntity = (RootEntity) persistent;
                    if ((rootEntity.getName() != null) && (!rootEntity.getName().trim().equals("")))
                        return rootEntity.getName();
                    else
                        return rootEntity.getDisplayInfo();
                }
            }
        }
        return value;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    @Override
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }
    
    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    @Override
    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Same range logging as the other date setters; the value is stored anyway.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Logs out-of-range created dates but still stores them.
     */
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    @Override
    public Network getCharOwner() {
        return charOwner;
    }

    /**
     * Always keeps the owner's characteristics collection in step.
     */
    @Override
    public void setCharOwner(Network charOwner) {
        this.setCharOwner(charOwner, true);
    }

    /**
     * Owners are compared by reference. For a new owner with updateCollection set, this is removed
     * from the old owner's set and added to the new one's, skipping deleted owners and null
     * collections. With updateCollection false only the field changes. For the same non-null
     * owner, this is added back if missing. Setting null when already null does nothing.
     */
    public void setCharOwner(Network charOwner, boolean updateCollection) {
        NetworkBaseDAO owner = (NetworkBaseDAO) charOwner;
        if (owner != this.charOwner) {
            if (updateCollection) {
                if ((this.charOwner != null) && (!this.charOwner.isDeleted())
                    && (this.charOwner.getCharacteristics() != null)) {
                    this.charOwner.getCharacteristics().remove(this);
                }
                this.charOwner = owner;
                if ((owner != null) && (!owner.isDeleted())
                    && (owner.getCharacteristics() != null)) {
                    owner.getCharacteristics().add(this);
                }
            } else {
                this.charOwner = owner;
            }
        } else if (owner != null) {
            if (updateCollection) {
                if (this.charOwner.getCharacteristics() != null) {
                    if (!this.charOwner.getCharacteristics().contains(this)) {
                        this.charOwner.getCharacteristics().add(this);
                    }
                }
            }
        }
    }

    @Override
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    /**
     * Inside an active transaction, and only while this object is persistent, a transient
     * specification is persisted first so the link refers to a managed object; in every case the
     * field is then assigned. A specification not in this DAO hierarchy causes a
     * ClassCastException.
     */
    @Override
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification) {
        CharacteristicSpecificationDAO specification = (CharacteristicSpecificationDAO) characteristicSpecification;
        if (isTransactionActive()) {
            if (specification != null && !specification.isDeleted() && isPersistent()) {
                if (specification.isTransient()) {
                    getPersistenceManager().persist(specification);
                }
            }
        }
        this.characteristicSpecification = specification;
    }
    
    /**
     * Built as runtime class name plus "-" plus entityId, e.g. "com.example.FooDAO-42", and
     * cached. While entityId is 0 it returns null and caches nothing, so a later call picks up the
     * assigned id.
     */
    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (entityId != 0) {
            oid = getClass().getName() + "-" + entityId;
            return oid;
        } else {
            return null;
        }
    }
    
    @Override
    public long getEntityId() {
        return this.entityId;
    }
    
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return this.entityId;
    }
    
    /**
     * Ignores null and any non-Long key, leaving entityId unchanged.
     */
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
           this.entityId = ((Long)pk).longValue();
        }
    }   

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    
    /**
     * True only once the database has assigned a positive id.
     */
    public boolean isEntityIdValid() {
        return (entityId > 0);
    }

    /**
     * After a load, fills a missing discriminator and marks the object as managed with wrapping
     * on.
     */
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("NetworkCharacteristicDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Unlinks the owner, removing this from its characteristics set, and clears the specification
     * before the row is deleted.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
        this.setCharOwner(null);
        this.setCharacteristicSpecification(null);
    }

    /**
     * JPA-level hook; refreshes end-date and audit defaults before the first insert.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Refreshes defaults before an update; populateTrackable updates the modified date only when
     * the object is dirty.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }
    
    /**
     * Order matters only in that both run together; each fills in missing values and never clears
     * existing ones.
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * The explicit flag wins. Otherwise a detached object whose version is still 0 was never
     * committed, so it also counts as transient.
     */
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    /**
     * Persistent means neither transient nor detached, so a detached object with version greater
     * than 0 is not persistent either.
     */
    @Override
    public boolean isPersistent() {
        if (isTransient() || isDetached()) {
            return false;
        }
        return true;
    }

    /**
     * A flagged-transient object is never detached, which also keeps isTransient and isDetached
     * from calling each other endlessly. Otherwise JpaEntityHelper checks this object against its
     * own EntityManager.
     */
    public boolean isDetached() {
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * EclipseLink descriptor-event overload, separate from the JPA prePersist(); turning off
     * wrapping makes getVersions return the raw set during the write.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Changes made this late must be pushed into the insert row with updateAttributeWithObject,
     * which is why each defaulted value is sent on. The discriminator is forced to
     * "NetworkCharacteristicDAO" whatever it was. The created user and date are set only when no
     * created user exists. The modified user is always the current user when a UserEnvironment is
     * present.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("NetworkCharacteristicDAO");
        }
        this.entityClass = "NetworkCharacteristicDAO";
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // Keeps an existing modified date when isNew() is true or nothing is dirty; e.g. an object
        // built in the constructor keeps its construction time on insert.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
        // A missing object state triggers the CREATE transition, and both resulting states are
        // pushed into the row.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    /**
     * The insert is done, so versions are wrapped again.
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Same audit defaults as aboutToInsert, but nothing is pushed through the event, and neither
     * the discriminator nor the object state is touched.
     */
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * Raw versions set while the update is written.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }
    
    /**
     * Restores wrapping after the update.
     */
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Raw versions set while the delete runs.
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * After deletion the object counts as transient again, so isPersistent and isDetached both
     * report false.
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    /**
     * After a merge, build or refresh the object is managed: no longer transient, and wrapping is
     * back on.
     */
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }
    
    /**
     * Guards against re-entry; a nested call made while a full rendering is in progress gets the
     * short form instead.
     */
    @Transient
    private boolean inToString = false;

    /**
     * The flag letters follow the "!PTDND!" order: persistent, transactional, detached, new,
     * deleted; e.g. "TFFFF" for a managed, unchanged row. A deleted object stops after the flags
     * with " DELETED ]".
     */
    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char deleted = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(deleted);
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
       }

    /**
     * Appends the simple fields to builder and returns the whole text; the value part goes through
     * getValue, so it may trigger a reference lookup. The last-modified fields are not included.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" value=");
        builder.append(getValue());
        builder.append(" label=");
        builder.append(getLabel());
        builder.append(" adminState=");
        builder.append(getAdminState());
        builder.append(" objectState=");
        builder.append(getObjectState());
        builder.append(" activity=");
        builder.append(getActivity());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        return builder.toString();
    }

    /**
     * Applies the same two-part "-" check as getValue, but without consulting the specification,
     * so any stored value of that shape is looked up. Null or badly shaped values give null.
     */
    @Override
    public Persistent getReferencedEntity() {
        String oid = getReferencedEntityOID();
        if(oid != null) {
            String[] seperatedValues = oid.split("-");
            if(seperatedValues.length != 2)
                return null;
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent) manager.getObjectById(oid);
        }
        return null;
    }

    /**
     * Temporarily sets isReturnOID so getValue returns the stored text, then restores the caller's
     * previous setting.
     */
    @Override
    public String getReferencedEntityOID() {
        boolean oldValue = getIsReturnOID();
        setIsReturnOID(true);
        String oid = getValue();
        setIsReturnOID(oldValue);
        return oid;
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    /**
     * A non-InventoryState argument makes the cast throw ClassCastException.
     */
    @Override
    public void setAdminState(AdminStateEnum adminState) {
        setAdminState((InventoryState) adminState);
        
    }

    /**
     * @return the keepHistory
     */
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    /**
     * @param flag
     *            the keepHistory to set
     */
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }
    
    /**
     * @return the visibility
     */
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * @param displayLevel
     *            the visibility to set
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }
    
    /**
     * Creates an empty PomsHashSet when there is none. When wrapping is on and the raw set is some
     * other collection type, the cached wrapper is returned with its proxy pointed at the current
     * raw set. When wrapping is off, the raw collection itself is returned.
     */
    @Override
    public Set<NetworkCharacteristicVersion> getVersions() {
        if (versions == null) {
            versions = new PomsHashSet<NetworkCharacteristicVersion>(null,this, "versions",
                NetworkCharacteristic.class,
                NetworkCharacteristicVersionDAO.class, "masterVersion", false,
                true);
        }
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<NetworkCharacteristicVersion>(versions, this,"versions",
                    NetworkCharacteristic.class,
                    NetworkCharacteristicVersionDAO.class, "masterVersion", false,
                    true);
            } else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    /**
     * The given set is not stored. The current members are cleared, then each new element is
     * linked through setMasterVersion, iterating over a snapshot copy. Passing the very same set
     * instance does nothing.
     */
    public void setVersions(
        HashSet<NetworkCharacteristicVersion> versions) {
        Set<NetworkCharacteristicVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (NetworkCharacteristicVersion element : new ArrayList<NetworkCharacteristicVersion>(versions)) {
                    ((NetworkCharacteristicVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }
    
    /**
     * Returns a new, unlinked version object; the caller must attach it.
     */
    @Override
    public NetworkCharacteristicVersionDAO makeVersionObject() {
        return new NetworkCharacteristicVersionDAO();
    }
    
    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * The flag is ignored; both the owner and the specification links are always cleared.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        this.setCharOwner(null);
        this.setCharacteristicSpecification(null);
    }

    /**
     * Returns a time period object that represents the beginning and end time of a temporal relationship.  This object is related to the StartDate and EndDate
     * properties of the object.
     * 
     * @return TimePeriod object representing a temporal relationship.
     */
    @Override
    public TimePeriod getValidFor() {
      // Ensure the validFor container is initialized.
      if(validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate()) )
      {
          // Rebuilt when missing or when the dates no longer match, e.g. after setEndDate was
          // called directly.
          validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
      }
      else
      {
          // Re-registers this object as the listener of the existing period.
          validFor.setListener(this);
      }
      
      return validFor;
    }

    /**
     * Specifies the TimePeriod object.  This is a convenience method for setting the dependent Date objects (StartDate, EndDate).
     * 
     * @param validFor TimePeriod object containing StartDate and EndDate properties.
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
        // A null period clears startDate and resets endDate to the maximum date through
        // synchronizeDates.
        this.validFor = validFor;
        if(validFor != null)
        {
            validFor.setListener(this);
        }
        // Pushes the new period's dates into the persisted fields.
        synchronizeDates();
    }

    /**
     * A null period, or a null start or end inside it, maps to a null startDate and a maximum
     * endDate; otherwise the period's dates are copied. Setters run only when the value differs,
     * so unchanged fields are not rewritten and the setters' range logging is not repeated.
     */
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if(validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }

            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        }
        else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            }
            else if (!validForStartDate.equals(this.getStartDate())) {
                this.setStartDate(validForStartDate);
            }

            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            }
            else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }

    
    /**
     * Only fills a missing end date; an existing one is never changed.
     */
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }
    
    /**
     * Clears the audit fields directly, bypassing the setters; the next populateTrackable,
     * aboutToInsert or preUpdate fills them in again.
     */
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }
    
    /**
     * The created date is set only once. The modified date becomes now when it is missing, or when
     * the object is neither new nor clean. For example, a loaded row with a dirty field gets a
     * fresh timestamp, while a loaded clean row keeps its old one.
     */
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
