/*
 * JPA entity (EclipseLink) for a directed link between two characteristic specifications, a parent
 * and a child, with a validity window, audit fields and a map of extended attributes. The setters
 * for the two ends also keep each specification's own collection of links in step, and preRemove
 * unlinks both ends. Lifecycle state lives in the transient flags isTransient and useWrapper,
 * which the JPA callbacks and the EclipseLink descriptor-event methods flip as rows are loaded,
 * inserted, updated and deleted. Audit columns and a default end date are filled at construction,
 * in the JPA pre-persist and pre-update callbacks, and again in aboutToInsert, which also writes
 * them into the row being inserted. Identity for equals and hashCode comes from an OID string
 * built from the class name and the generated id.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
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
import javax.persistence.ManyToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecRel;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows use joined inheritance with the ENTITYCLASS discriminator; this class's discriminator value
 * is the same string that postLoad and aboutToInsert store in entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "CharacteristicSpecRel")
@Table(name = "CharacteristicSpecRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners ( {
    JpaEntityLifeCycleEventListener.class
})
@DiscriminatorValue("CharacteristicSpecRelDAO")
public class CharacteristicSpecRelDAO extends PersistentImpl implements CharacteristicSpecRel {

    private static final long serialVersionUID = 1L;

    // Cached identifier string, filled lazily by getOid once entityId is nonzero; it is not stored
    // in the table.
    @Transient
    protected String oid = null;
    // Created lazily by the extended-attribute accessors; it is transient, so JPA does not write
    // its entries.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Database-generated key; it stays 0 until the row is inserted, and getOid, getPrimaryKey and
    // isEntityIdValid read 0 as not yet saved.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;
    // Holds the discriminator string; postLoad fills it when it is missing, and aboutToInsert
    // overwrites it before every insert.
    protected String entityClass;
    // Optimistic-lock version maintained by JPA; isTransient treats a detached instance with
    // version 0 as never saved.
    @Version
    protected int entityVersion;
    private String type;

    @Deprecated
    private int orderInGroup;

    // Defaults to the construction time.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    // Null is replaced by a max date in populateTimeBound, aboutToInsert and
    // preUpdate(DescriptorEvent), so null is swapped for an open-ended date before rows are
    // written.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;

    // Not stored; getValidFor builds it from startDate and endDate, and setValidFor copies its
    // dates back into them.
    @Transient
    private TimePeriod validFor;

    // Lazy many-to-one ends of the link, joined on the CHILD and PARENT columns; setChild and
    // setParent maintain the matching collections on the specification side.
    @ManyToOne(targetEntity = CharacteristicSpecificationDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHILD")
    private CharacteristicSpecificationDAO child;

    @ManyToOne(targetEntity = CharacteristicSpecificationDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARENT")
    private CharacteristicSpecificationDAO parent;

    /* Transient field isTransient. True indicates that entity is NOT yet saved
     * False indicates that entity has been flushed at commit time or during query.
     * */
    @Transient
    protected boolean isTransient = true;
    /**
     * Indicates whether this entity needs wrapper processing e.g. embeded objects DML.
     */
    @Transient
    protected boolean useWrapper = true;


    /**
     * @deprecated
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only as an alias of isDirty(String).
        return isDirty(fieldName);
    }

    /**
     * Returns true if the attribute is "declared dirty".
     */
    public boolean isDirty(String fieldName) {
        // Detached instances report every field as clean without consulting the inherited dirty
        // tracking.
        if (this.isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }


    /**
     * @deprecated
     */
    @Deprecated
    public void unpopulate(String fieldName) {

    }

    // populateAttributes gives a fresh instance an end date of the max date and created and
    // last-modified dates of now, before any setter runs.
    public CharacteristicSpecRelDAO() {
        populateAttributes();
    }


    /**
     * Overrides default equals method comparing on OID
     */
    @Override
    public boolean equals(Object obj) {
        // Two instances that both have an OID are equal when the OID strings match, for example
        // two instances of the same class that both have entityId 7. If either one lacks an OID,
        // the inherited equals decides, and objects of any other class never match.
        if (obj instanceof CharacteristicSpecRelDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    /**
     * Overrides default hashCode method generating new hash based on OID
     */
    @Override
    public int hashCode() {
        // Unsaved instances all hash to 0; once entityId is assigned, the hash becomes that of the
        // OID string, so the value changes across the first insert.
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }

    // Names of the fields whose values make up the business identifier built by makeIdentifier.
    private static final String[] keyFieldNames = new String[]{"child","parent",};

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }


    @Override
    public Object clone() {
        // The new instance first gets its constructor defaults, which copyTo then overwrites; the
        // id, version, OID and the child and parent links are not copied.
        CharacteristicSpecRelDAO obj = new CharacteristicSpecRelDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(CharacteristicSpecRelDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(CharacteristicSpecRelDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode, a source with no dirty fields leaves the target untouched.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // The dirty names go into a map that serves as a lookup; in full mode the map stays empty
        // and is never read, because the left side of each test is already true.
        HashMap<String, String> dirtyMap = new HashMap<String, String> ();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The validity period is copied in both modes, and setValidFor realigns the target's start
        // and end dates with it through synchronizeDates before the per-field copies below run.
        obj.setValidFor( getValidFor()!= null ? (TimePeriod) getValidFor().clone() : null );
        // Each field is copied in full mode, or in dirty-only mode only when its name is in the
        // dirty set; with dirty names {"owner"}, only owner is copied here. Dates are cloned so
        // the two entities never share a mutable Date.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
            obj.setType(getType() != null ? getType() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("orderInGroup") != null)) {
            obj.setOrderInGroup(getOrderInGroup());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }

        // Extended attributes are replaced wholesale in both modes; entries are copied by
        // reference, so mutable values end up shared by both maps.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());


    }


    // Copies the same scalar fields as copyTo, without the dirty filter, the validity period or
    // the extended attributes. The target must be a CharacteristicSpecRelDAO; any other
    // implementation fails the cast with ClassCastException.
    public void copyPrimitiveTypesTo(CharacteristicSpecRel target) {
        if (target == null) {
            return;
        }
        CharacteristicSpecRelDAO obj = (CharacteristicSpecRelDAO) target;
        obj.setType(getType() != null ? getType() : null);
        obj.setOrderInGroup(getOrderInGroup());
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);

    }


    public void copyFKRelationsTo(CharacteristicSpecRel target) {

    }

    // Reports the interface, not this class, as the entity type.
    @Override
    public Class getEntityType() {
        return CharacteristicSpecRel.class;
    }



    // Prefixes the given name, so "owner" becomes "FIELD_NAME_owner".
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

    public void makeTransient() {
    }

    // Returns the live map, created on first use, so a caller's changes affect this entity
    // directly.
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object> ();
        }
        return this.extendedAttributes;
    }

    // The cast to T is unchecked, so a wrong expected type surfaces as a ClassCastException at the
    // caller.
    @Override
    public <T extends Object> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object> ();
        }
        return (T) this.extendedAttributes.get(name);

    }

    // Returns the previous value stored under the name, or null if there was none.
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object> ();
        }
        return this.extendedAttributes.put(name, value);

    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getOrderInGroup() {
        return orderInGroup;
    }

    @Override
    public void setOrderInGroup(int orderInGroup) {
        this.orderInGroup = orderInGroup;
    }

    public Date getStartDate() {
        return startDate;
    }

    // A date after Utils.getMaxDate or before Utils.getMinDate is logged at fatal level with the
    // field name and the bound, and the value is stored anyway; null skips both checks. The other
    // date setters follow the same pattern.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((startDate != null) && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }

        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }

        this.endDate = endDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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

    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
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
    public String getPartition() {
        return partition;
    }

    @Override
    public void setPartition(String partition) {
        this.partition = partition;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public String getPermissions() {
        return permissions;
    }

    @Override
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }





    @Override
    public CharacteristicSpecification getChild() {
        return child;
    }

    @Override
    public void setChild(CharacteristicSpecification child) {
        setChild(child, true);
    }

    // When updateCollection is true, the link is kept consistent on both sides: moving from spec A
    // to spec B removes this link from A's parent-link collection and adds it to B's. Deleted
    // specs and null collections are left alone. Setting the same child again only re-adds the
    // link if it is missing, and with updateCollection false only the field changes.
    public void setChild(CharacteristicSpecification childSpec, boolean updateCollection) {
        // A CharacteristicSpecification that is not a CharacteristicSpecificationDAO throws
        // ClassCastException here.
        CharacteristicSpecificationDAO child = (CharacteristicSpecificationDAO) childSpec;
        if (child != this.child) {
            if (updateCollection) {
                if (this.child != null) {
                    if (!this.child.isDeleted()) {
                        if (this.child.getParentCharSpecRels() != null) {
                            this.child.getParentCharSpecRels().remove(this);
                        }
                    }
                }
            }
            this.child = child;
            if (updateCollection) {
                if (child != null) {
                    if (!child.isDeleted()) {
                        if (child.getParentCharSpecRels() != null) {
                            child.getParentCharSpecRels().add(this);
                        }
                    }
                }
            }
        } else if (child != null) {
            if (updateCollection) {
                if (this.child.getParentCharSpecRels() != null) {
                    if (!this.child.getParentCharSpecRels().contains(this)) {
                        this.child.getParentCharSpecRels().add(this);
                    }
                }
            }
        }
    }

    @Override
    public CharacteristicSpecification getParent() {
        return parent;
    }

    @Override
    public void setParent(CharacteristicSpecification parent) {
        setParent(parent, true);
    }

    // Mirrors setChild for the parent end, using the parent's collection of child links.
    public void setParent(CharacteristicSpecification parentSpec, boolean updateCollection) {
        CharacteristicSpecificationDAO parent = (CharacteristicSpecificationDAO) parentSpec;
        if (parent != this.parent) {
            if (updateCollection) {
                if (this.parent != null) {
                    if (!this.parent.isDeleted()) {
                        if (this.parent.getChildCharSpecRels() != null) {
                            this.parent.getChildCharSpecRels().remove(this);
                        }
                    }
                }
            }
            this.parent = parent;
            if (updateCollection) {
                if (parent != null) {
                    if (!parent.isDeleted()) {
                        if (parent.getChildCharSpecRels() != null) {
                            parent.getChildCharSpecRels().add(this);
                        }
                    }
                }
            }
        } else if (parent != null) {
            if (updateCollection) {
                if (this.parent.getChildCharSpecRels() != null) {
                    if (!this.parent.getChildCharSpecRels().contains(this)) {
                        this.parent.getChildCharSpecRels().add(this);
                    }
                }
            }
        }
    }




    // ========================================================================
    // Utility Methods
    // ========================================================================

    @Override
    public String getOid() {

        // The OID is cached after its first build and never rebuilt; entityId 42 gives the runtime
        // class name followed by "-42".
        if (oid != null) {
            return oid;
        }

        if (entityId == 0) {
            // not yet persisted ... cannot cache OID
            return null;
        }
        oid = getClass().getName() + "-" + entityId;


        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    // Returns the key boxed as a Long, which is 0 for an unsaved instance.
    public Object getPrimaryKey() {
        return Long.valueOf(entityId);
    }

    public void setPrimaryKey(Object pk) {
        // Anything other than a non-null Long is ignored and leaves the key unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = ((Long) pk).longValue();
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Returns true if entityId is a valid primary key
     */
    public boolean isEntityIdValid() {
        // Generated keys are positive, so 0 or a negative value means there is no saved row.
        return entityId > 0L;
    }

    @PostLoad
    public void postLoad() {

        // Loaded rows are marked as saved and wrapper processing is re-enabled; a missing
        // discriminator falls back to this class's value.
        if (getEntityClass() == null) {
            setEntityClass("CharacteristicSpecRelDAO");
        }
        useWrapper = true;
        isTransient = false;

    }

    @PreRemove
    public void preRemove() {
        // Clearing both ends removes this link from the parent's and child's collections before
        // the row is deleted, except where a spec is already deleted.
        isTransient = false;
        setChild(null);
        setParent(null);
    }

    @PrePersist
    public void prePersist() {
        // The entity is marked as saved before the flush, then defaults are filled so the insert
        // sees an end date and audit dates.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // Refreshes the last-modified date when the entity is dirty, following the rule in
        // populateTrackable.
        populateAttributes();
    }

    /**
     * Populates the time-bound and tracking attributes
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /*
    * Indicates whether instance is transient
    */
    @Override
    public boolean isTransient() {
        // Object can be considered transient if has not been flushed yet (isTransient=true)
        // OR (is detached and entityVersion == 0)
        if (isTransient) {
            return true;
        } else if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    /*
     * Indicates whether instance is persistent retrieved from database.
     */
    @Override
    public boolean isPersistent() {
        // Persistent object must have isTransient=false AND must not be detached
        if ((isTransient() == false) && (isDetached() == false)) {
            return true;
        }
        return false;
    }

    /**
     * Indicates whether instance is detached.
     */
    public boolean isDetached() {
        // An unflushed instance cannot be detached, so the entity manager is asked only once
        // isTransient is false.
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }


    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // EclipseLink-event counterpart of the JPA prePersist callback; it only turns off wrapper
    // processing, which postInsert turns back on.
    public void prePersist(DescriptorEvent event) {
        // Turn off any processing for object type members.
        useWrapper = false;
    }


    // Runs while the insert row is being built, so each value changed here is also pushed into
    // that row through updateAttributeWithObject rather than only set on the field.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("CharacteristicSpecRelDAO");
        }
        // entityClass always ends up as this class's discriminator value, whatever it held before.
        entityClass = "CharacteristicSpecRelDAO";
        // populate end date if it is null
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);

        }

        // Without a user environment, the user fields are left as they are. With one, createdUser
        // and createdDate are set only the first time, and lastModifiedUser is set on every
        // insert.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {

            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());

        }
        // The last-modified date becomes now, unless a date is already present and the entity is
        // new or not dirty. For example, when isNew is true and the constructor already stamped a
        // date, that date is kept, while a dirty saved entity gets the current time.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (isDirty() == false) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // Push the tracking values into the row being inserted.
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
    }


    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Fills the same defaults as aboutToInsert, but on the object only; nothing is written through
    // the event here.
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
            } else if (isDirty() == false) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    // Wrapper processing is off only for the duration of the write; postUpdate turns it back on,
    // as postDelete does after preDelete.
    public void aboutToUpdate(DescriptorEvent event) {
        // Turn off any processing for object type members.
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // After a delete, the instance counts as unsaved again, so isTransient and isPersistent report
    // it that way.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // Merged, built and refreshed instances all come from stored state, so each one marks itself
    // saved and re-enables wrapper processing.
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

    // Guards toString against re-entry, for example when a call made while building the text leads
    // back into toString on this instance.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The outer call builds the full text; a nested call returns only the class name and OID
        // and clears the guard.
        if (inToString == false) {
            inToString = true;
            // The five flags print as T or F in the order persistent, transactional, detached,
            // new, deleted, so "!PTDND!=TFFFF" marks an entity that reports only persistent.
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            // Deleted instances stop after the flags and skip the version and the field values.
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
        } else {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    // Appends the field values in a fixed order and returns the builder's whole text, including
    // anything already in it.
    protected String getToString(StringBuilder builder) {
        builder.append(" type=");
        builder.append(getType());
        builder.append(" orderInGroup=");
        builder.append(getOrderInGroup());
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        builder.append(" partition=");
        builder.append(getPartition());
        builder.append(" owner=");
        builder.append(getOwner());
        builder.append(" permissions=");
        builder.append(getPermissions());
        return builder.toString();
    }


    @Override
    public TimePeriod getValidFor() {
        // The period is built from the current dates, and built again when they have changed.
        // Otherwise later calls return the same object and re-register this entity as its listener.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    // The given period is kept by reference and this entity is registered as its listener; its
    // dates are then pushed into startDate and endDate.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * Make sure the validFor and timebound attributes are in synch
     */
    private void synchronizeDates() {
        // A null period clears startDate and opens endDate to the max date; otherwise each date is
        // taken from the period, where a null end again means the max date. Setters are called
        // only when a value differs, so an unchanged date does not pass through the setter's range
        // checks.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }

            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }




    // Only a null end date is replaced; an explicit one is kept.
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    // The fields are cleared directly rather than through setters; populateTrackable and the
    // insert and update events fill them again on the next save.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }
    // Only dates are set here; user names come from the user environment in aboutToInsert and
    // preUpdate(DescriptorEvent). createdDate is set once, and lastModifiedDate follows the same
    // now-or-keep rule as in those methods.
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (isDirty() == false) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

    }


}
