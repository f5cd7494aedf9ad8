/*
 * Maps a stored parent-to-child link between two equipment objects as a JPA/EclipseLink entity in
 * table Eq_EqRel, using a single-table hierarchy with an ENTITYCLASS discriminator. It also holds
 * the link's layout position, audit fields, validity dates and state enums, plus an owned set of
 * version records. Standard JPA callbacks and EclipseLink DescriptorEvent callbacks fill defaults
 * before writes and flip two shared flags. isTransient drives the transient, detached and
 * persistent answers, and useWrapper decides whether getVersions hands out a tracking wrapper or
 * the raw set. The relationship setters keep each equipment's inverse side in step with this
 * object's fields.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentEquipmentRelVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Abstract base for the link entity; subclasses supply clone(). Equality, hashing and identity
 * rest on an oid string built from the runtime class name and the generated entityId.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name = "EquipmentEquipmentRelBase")
@Table(name = "Eq_EqRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.STRING, name = "ENTITYCLASS", length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class EquipmentEquipmentRelBaseDAO extends PersistentImpl implements EquipmentEquipmentRel {
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Gives the same answer as isDirty(fieldName); nothing else is tracked for it.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached object reports no dirty fields, so callers never see stale change tracking
        // after the object leaves its persistence context.
        if (isDetached()) {
            return false;
        }
        // Delegates to the inherited change tracker, which looks up the named attribute on this
        // instance.
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    //
    // Attributes
    //
    @Transient
    protected String oid = null;

    // Not persisted. The extended-attribute accessors create it lazily, so it stays null until
    // first use and is lost on reload.
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    //
    // Unique Identifier
    //
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "EquipmentSeqGen")
    protected long entityId;

    //
    // Unique Identifier for Polymorphism
    //
    protected String entityClass;

    //
    // Versioning
    //
    @Version
    protected int entityVersion;
    
    // Layout coordinates of the child within the parent; both default to 0 and have no range
    // checks.
    private int                  positionX;
    private int                  positionY;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date                 lastModifiedDate;
    private String               lastModifiedUser;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date                 createdDate;
    private String               createdUser;
    private String               partition;
    private String               owner;
    private String               permissions;
    // Defaults to the moment the object was constructed, so a new link is valid from creation
    // unless set otherwise.
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date                 startDate = new Date();
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date                 endDate;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState       adminState;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState          objectState;
    // Starts as CREATE; the state transition in aboutToInsert runs only when objectState is still
    // null.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity             activity = Activity.CREATE;
    // Static, so the setting is shared by every instance in the JVM, not held per object.
    private static boolean       keepHistory = true;
    // Static and protected; one visibility level applies to all links of this class and its
    // subclasses.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    // Inverse of each version's masterVersion. Private ownership plus REMOVE cascade means
    // versions are deleted with this object and when dropped from the set.
    @OneToMany(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.EquipmentEquipmentRelVersionDAO.class, mappedBy = "masterVersion")
    @org.eclipse.persistence.annotations.PrivateOwned
    protected Set<EquipmentEquipmentRelVersion> versions;
    // Cached wrapper reused across getVersions calls, so callers keep getting the same wrapper
    // object while the underlying set stays the same.
    @Transient
    private PomsHashSet<EquipmentEquipmentRelVersion> versionsWrapper = null;
    // Not persisted; a view over startDate and endDate that getValidFor rebuilds whenever those
    // dates no longer match it.
    @Transient
    private TimePeriod validFor;

    // Lazy many-to-one through PARENTEQUIPMENT. The parent also keeps a collection of its
    // children, which setParentEquipment updates.
    @ManyToOne(targetEntity = oracle.communications.platform.entity.impl.EquipmentDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARENTEQUIPMENT")
    private EquipmentBaseDAO parentEquipment;

    // Lazy one-to-one through CHILDEQUIPMENT; merge and persist cascade to the child, remove does
    // not.
    @OneToOne(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHILDEQUIPMENT")
    private EquipmentBaseDAO childEquipment;

    // True for objects built with new. Load, persist, update, merge, build and refresh callbacks
    // clear it, and postDelete sets it again.
    @Transient
    protected boolean isTransient = true;
    // Cleared for the duration of EclipseLink insert, update and delete processing, so getVersions
    // then returns the raw mapped set instead of the wrapper.
    @Transient
    protected boolean useWrapper = true;

    //--------------------------
    // CONSTRUCTORS
    //--------------------------

    public EquipmentEquipmentRelBaseDAO() {
        // Runs the same defaulting as the pre-persist callback. A fresh object therefore gets
        // endDate at the maximum date, createdDate now and lastModifiedDate now, because
        // lastModifiedDate is still null here.
        this.populateAttributes();
    }

    //--------------------------
    // PUBLIC METHODS
    //--------------------------

    public boolean equals(Object obj) {
        // When both sides have an oid, equality is by oid text; otherwise it falls back to the
        // inherited equals. For example, two instances of one class with entityId 42 both yield
        // the same class-name-plus-"-42" oid and compare equal.
        if (obj instanceof EquipmentEquipmentRelBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if ((this.getOid() == null) || (persistent.getOid() == null)) {
                return super.equals(obj);
            }
            return this.getOid().toString().equals(persistent.getOid().toString());
        }
        return false;
    }

    public int hashCode() {
        // Objects without an id all hash to 0. Once an id is assigned the hash becomes the oid's
        // hash, so a set that holds such an object before and after the id is set sees two
        // different hash values.
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        // Wraps this object in a business identifier; the null second argument is passed as is.
        return new BusinessIdentifierImpl(this, null);
    }

    public abstract Object clone();

    public void copyTo(EquipmentEquipmentRelBaseDAO obj) {
        // Full copy: every simple attribute is copied, whatever is dirty.
        copyTo(obj, false);
    }

    // Copies attribute values onto another instance, either all of them or only those this object
    // reports as dirty. Relationships, id, version and the versions set are never copied.
    public void copyTo(EquipmentEquipmentRelBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
             return;
        }
        // In dirty-only mode, a clean source leaves the target completely untouched, including
        // validFor and extended attributes.
        if (dirtyFieldOnly && !this.isDirty()) {
             return;
        }        
        Set<String> dirtySet = null;
        // Used only as a membership lookup of dirty attribute names; key and value are the same
        // string.
        HashMap<String, String> dirtyMap = new HashMap<>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Always runs, even in dirty-only mode. setValidFor on the target then synchronizes the
        // target's startDate and endDate to the source's dates, so those can change even when
        // neither was dirty.
        obj.setValidFor((getValidFor() != null) ? (TimePeriod)getValidFor().clone() : null);
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("positionX") != null))) {
            obj.setPositionX(this.getPositionX());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("positionY") != null))) {
            obj.setPositionY(this.getPositionY());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            // Date values are cloned so that source and target never share one mutable Date;
            // strings and enums are immutable and are assigned directly.
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
            obj.setPartition((getPartition() != null) ? getPartition() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
            obj.setOwner((getOwner() != null) ? getOwner() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
            obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null);
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
            obj.setAdminState(this.getAdminState());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
            obj.setObjectState(this.getObjectState());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
            obj.setActivity(this.getActivity());
        }
        // Always runs. The target's map is emptied and refilled, so keys present only on the
        // target are lost, and the values themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Unconditional copy of all fourteen simple attributes, without validFor, extended attributes
    // or relationships. The cast means the target must be one of these DAO objects, or a
    // ClassCastException is thrown.
    public void copyPrimitiveTypesTo(EquipmentEquipmentRel target) {
        if (target == null) {
             return;
        }
        EquipmentEquipmentRelBaseDAO obj = (EquipmentEquipmentRelBaseDAO)target;

        obj.setPositionX(this.getPositionX());
        obj.setPositionY(this.getPositionY());
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        obj.setPartition((getPartition() != null) ? getPartition() : null);
        obj.setOwner((getOwner() != null) ? getOwner() : null);
        obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null);
        obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null);
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
    }

    // Intentionally empty: the parent and child links are not copied to another link object.
    public void copyFKRelationsTo(EquipmentEquipmentRel target) {
    }

    public Class getEntityType() {
        // Reports the public interface, not the concrete DAO class, as the entity type.
        return EquipmentEquipmentRel.class;
    }

    protected String getFieldName(String name) {
        // Prefixes the name, so "positionX" becomes "FIELD_NAME_positionX".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(name);
        return sb.toString();
    }
    public int getEntityVersion() {
        // Optimistic-lock counter maintained by the persistence provider through @Version;
        // isTransient also reads it.
        return entityVersion;
    }

    public void setEntityVersion(int id) {
          this.entityVersion = id;
    }

    //--------------------------
    // IMPLEMENTATION - PersistentBaseImpl
    //--------------------------
    public void makeTransient() {
    }

    //--------------------------
    // Extended attributes
    //--------------------------
    public Map getExtendedAttributes() {
        // Returns the live map, so changes made through it apply directly to this object.
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<>();
        }
        return this.extendedAttributes;
    }

    public <T>T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<>();
        }
        // Unchecked cast: a mismatched T only fails with a ClassCastException where the caller
        // uses the result. A missing name returns null.
        return (T)this.extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<>();
        }
        // Returns the previous value for the name, or null if there was none.
        return this.extendedAttributes.put(name, value);
    }

    //--------------------------
    // IMPLEMENTATION - EquipmentEquipmentRel
    //--------------------------
    //
    // 1. positionX
    //
    public int getPositionX() {
        return this.positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    //
    // 2. positionY
    //
    public int getPositionY() {
        return this.positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    //
    // 3. lastModifiedDate
    //
    public java.util.Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // Values outside the platform's min and max dates are logged at fatal level but still
        // stored; nothing is rejected. A null date skips both checks and clears the field.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }
        java.util.Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    //
    // 4. lastModifiedUser
    //
    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    //
    // 5. createdDate
    //
    public java.util.Date getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate) {
        // Same logged-but-accepted range check as setLastModifiedDate.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }
        java.util.Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }

        this.createdDate = createdDate;
    }

    //
    // 6. createdUser
    //
    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    //
    // 7. partition
    //
    public String getPartition() {
        return this.partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    //
    // 8. owner
    //
    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    //
    // 9. permissions
    //
    public String getPermissions() {
        return this.permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    //
    // 10. startDate
    //
    public java.util.Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        // Same logged-but-accepted range check; synchronizeDates and copyTo route start dates
        // through here.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }
        java.util.Date minDate = Utils.getMinDate();
        if ((startDate != null) && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }

        this.startDate = startDate;
    }

    //
    // 11. endDate
    //
    public java.util.Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        // Same range check. The maximum date itself passes, since only dates after it are logged;
        // null ends are replaced by that maximum in several places below.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }
        java.util.Date minDate = Utils.getMinDate();
        if ((endDate != null) && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }

        this.endDate = endDate;
    }

    //
    // 12. adminState
    //
    public InventoryState getAdminState() {
        return this.adminState;
    }

    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    //
    // 13. objectState
    //
    public ObjectState getObjectState() {
        return this.objectState;
    }

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    //
    // 14. activity
    //
    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    //
    // 1. parentEquipment
    //
    public Equipment getParentEquipment() {
        return this.parentEquipment;
    }

    public void setParentEquipment(Equipment parent) {
        // The default path keeps the parent's child collection in step with this field.
        this.setParentEquipment(parent, true);
    }

    public void setParentEquipment(Equipment parent, boolean manageInverse) {
        // A non-null argument must be an EquipmentBaseDAO, or the cast throws ClassCastException.
        EquipmentBaseDAO newObj = (EquipmentBaseDAO)parent;
        if (newObj != this.parentEquipment) {
            // On a real change, this link leaves the old parent's collection, unless that parent
            // is deleted or has no collection, before the field is switched.
            if ( manageInverse && this.parentEquipment != null && !this.parentEquipment.isDeleted() && this.parentEquipment.getChildEquipment() != null) {
                this.parentEquipment.getChildEquipment().remove(this);
            }
            this.parentEquipment = newObj;
            // After the switch it joins the new parent's collection, with the same deleted and
            // null-collection guards.
            if (manageInverse && newObj != null && !newObj.isDeleted() && newObj.getChildEquipment() != null) {
                newObj.getChildEquipment().add(this);
            }
        } else if (newObj != null && manageInverse && this.parentEquipment.getChildEquipment() != null && !this.parentEquipment.getChildEquipment().contains(this)) {
                // same parent, but missing from its collection: add it back
                this.parentEquipment.getChildEquipment().add(this); 
        }
    }

    //
    // 2. childEquipment
    //
    public Equipment getChildEquipment() {
        return this.childEquipment;
    }

    public void setChildEquipmentOnly(Equipment child) {
        // Assigns the field alone, without unlinking the old child, persisting the new one or
        // setting any back-reference.
        this.childEquipment = (EquipmentBaseDAO)child;
    }

    public void setChildEquipment(Equipment child) {
        EquipmentBaseDAO newObj = (EquipmentBaseDAO)child;
        getChildEquipment();
        Equipment existingObj = this.childEquipment;
        // Passing the current child does nothing; otherwise the old child is unlinked, the new one
        // may be persisted, and then it is linked both ways.
        if (newObj != existingObj) {
            // The field is cleared before the old child is told to drop its parent, so during that
            // step this link has no child.
            this.childEquipment = null;
            if ((existingObj != null) && !existingObj.isDeleted()) {
                ((EquipmentBaseDAO)existingObj).setParentEquipmentOnly(null);
            }
            // A transient new child is persisted explicitly, but only inside an active transaction
            // and only when this link is itself persistent; otherwise the cascade on the field
            // handles it at the next write.
            if ((isTransactionActive()) && (newObj != null) && (!newObj.isDeleted()) && (isPersistent()) && (newObj.isTransient())) {
                getPersistenceManager().persist(newObj);
            }
            this.childEquipment = newObj;
            if ((newObj != null) && (!newObj.isDeleted())) {
                // Sets the back-reference on the new child; deleted children get the forward link
                // only.
                newObj.setParentEquipment(this);
            }
        }
    }

    public String getOid() {
        // Computed once and cached, so a later change to entityId does not change an oid that has
        // already been built.
        if (this.oid != null) {
            return this.oid;
        } else {
        	if (entityId == 0) {
        		// An entityId of 0 means no id has been assigned, so there is no oid and equals
        		// falls back to the inherited comparison.
        		return null;
        	} else {
        	    // For example, entityId 42 gives the runtime class's fully qualified name followed
        	    // by "-42".
        	    this.oid = this.getClass().getName() + "-" + entityId;
	            return this.oid;
	        }
        }

    }

    //--------------------------
    // POJO METHODS
    //--------------------------
    public long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        // Autoboxes the long to a Long, the only type setPrimaryKey accepts back.
        return this.entityId;
    }

    /**
     * Input must be Long
     */
    public void setPrimaryKey(Object pk) {
        // Anything that is not a Long, such as an Integer 5 or null, is ignored and leaves
        // entityId unchanged.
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

    public boolean isEntityIdValid() {
        // Only positive ids count; 0, the unassigned default, and negatives do not.
        return this.entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded with no discriminator value get the default class string before use.
        if (this.getEntityClass() == null) {
            this.setEntityClass("EquipmentEquipmentRelDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // The flag is cleared first so that state queries made while unlinking consult the
        // persistence manager. Both ends are then unlinked, and each setter also updates the
        // equipment's side.
        this.isTransient = false;
        this.setParentEquipment(null);
        this.setChildEquipment(null);
    }

    @PrePersist
    public void prePersist() {
        // A persist refreshes the end-date default and the audit dates through the same path the
        // constructor uses.
        this.isTransient = false;
        this.populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        this.populateAttributes();
    }

    protected void populateAttributes() {
        // The end date is defaulted before the audit dates; the two steps touch disjoint fields.
        populateTimeBound();
        populateTrackable();
    }

    public boolean isTransient() {
        // The flag wins outright. Otherwise a detached object whose entityVersion is still 0 is
        // also treated as transient.
        if (isTransient) {
            return true;
        }
        if ((isDetached()) && (this.entityVersion == 0)) {
            return true;
        }
        return false;
    }

    public boolean isPersistent() {
        // Managed means neither transient nor detached; a deleted-but-unflushed object is not
        // distinguished here.
        if ((!isTransient()) && (!isDetached())) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // A flagged-transient object answers false at once, without consulting the persistence
        // manager.
        if (isTransient) {
            return false;
        }
        EntityManager em =  ((PersistentBaseImpl) this).getPersistenceManager();
        
        // The helper decides detachment from the entity manager obtained through the inherited
        // base class.
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean yes) {
        this.useWrapper = yes;
    }

    /* ---------------------------------
     * Callback methods
     * ---------------------------------*/
    public void prePersist(DescriptorEvent event) {
        // Paired with postInsert: the raw versions set is exposed while the insert is processed.
        this.useWrapper = false;
    }

    // Final defaults before the insert row is written. The row is already built at this point, so
    // each value changed here is also pushed into it through the event, as the existing note says.
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("EquipmentEquipmentRelDAO");
        }
        // The discriminator is forced to this fixed string on every insert, overriding any value
        // set earlier.
        this.entityClass = "EquipmentEquipmentRelDAO";
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Without a user environment no user fields change. Otherwise createdUser and createdDate
        // are filled only when createdUser is still null, and lastModifiedUser is always
        // overwritten.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        // Cases: a null lastModifiedDate becomes now; a non-null one is kept for a new object or a
        // clean one, and replaced with now only when the object is neither new nor clean.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
         // Each audit value is written into the row only when it is non-null, so null user fields
         // stay as they are in the row.
         if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
        // A link with no objectState goes through the CREATE transition, which also sets
        // adminState; both results must be written into the row by hand.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            // Manual persistence NEEDED!
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
       // Restores the wrapper after the insert completes.
       this.useWrapper = true;
    }

    // Applies the same end-date and audit defaults as aboutToInsert, but on the object only. The
    // discriminator is not forced and no state transition runs.
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
       // Paired with postUpdate: the raw versions set is exposed during update processing.
       this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
       // Paired with postDelete: the raw versions set is exposed during delete processing.
       this.useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        // After a delete the object counts as transient again, so isDetached and isPersistent both
        // report false.
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // Merge, build and refresh all leave a managed object with the wrapper enabled.
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    // Re-entry guard. A nested toString while one is running gets the short "[ Name oid=... ]"
    // form and clears the flag.
    @Transient
    private boolean inToString = false;

    public String toString() {
        if (!inToString) {
            inToString = true;
            // The letters after "!PTDND!=" are persistent, transactional, detached, new and
            // deleted in that order. For example, "TTFFF" is a managed object in a transaction
            // that is neither new nor deleted.
            char p = (this.isPersistent()) ? 'T' : 'F';
            char t = (this.isTransactional()) ? 'T' : 'F';
            char d = (this.isDetached()) ? 'T' : 'F';
            char n = (this.isNew()) ? 'T' : 'F';
            char dd = (this.isDeleted()) ? 'T' : 'F';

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
            // Deleted objects stop after the flags; the version and attributes are not printed.
            if (this.isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
			builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());


            // The overridable attribute dump is appended between the version and the closing
            // bracket.
            this.getToString(builder);

            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

    // Appends the simple attributes except the two last-modified fields and returns the whole
    // builder text, not just the part added here.
    protected String getToString(StringBuilder builder) {
            builder.append(" positionX=");
            builder.append(this.getPositionX());
            builder.append(" positionY=");
            builder.append(this.getPositionY());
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
            builder.append(" startDate=");
            builder.append(this.getStartDate());
            builder.append(" endDate=");
            builder.append(this.getEndDate());
            builder.append(" adminState=");
            builder.append(this.getAdminState());
            builder.append(" objectState=");
            builder.append(this.getObjectState());
            builder.append(" activity=");
            builder.append(this.getActivity());

        return builder.toString();
    }

    public Class getAdminStateEnumType() {
        // Admin states for this entity come from InventoryState.
        return oracle.communications.inventory.api.entity.InventoryState.class;
    }

    public boolean getAdminStateRestricted() {
        return true;
    }

    public void setAdminState(AdminStateEnum adminState) {
        // Any AdminStateEnum that is not an InventoryState fails the cast with ClassCastException.
        setAdminState((InventoryState)adminState);
    }

    public static boolean isKeepHistory() {
        // Reads the class-wide flag shared by all instances.
        return keepHistory;
    }

    public static void setKeepHistory(boolean keepHistory) {
        EquipmentEquipmentRelBaseDAO.keepHistory = keepHistory;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return EquipmentEquipmentRelBaseDAO.visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        // Changes visibility for every instance at once.
        EquipmentEquipmentRelBaseDAO.visibility = displayLevel;
    }

    //--------------------------
    // PUBLIC METHODS
    //--------------------------

    //
    // versions
    //
    public Set<EquipmentEquipmentRelVersion> getVersions() {
        // Lazily creates an empty tracking set bound to this owner under the "versions" name, with
        // masterVersion as the inverse field.
        if(versions == null) {
                        versions = new PomsHashSet(null, this, "versions", EquipmentEquipmentRel.class, oracle.communications.platform.entity.impl.EquipmentEquipmentRelVersionDAO.class, "masterVersion", false, true);
        }
        // When wrapping is on and the field holds some other Set, that set is wrapped. The cached
        // wrapper is reused and repointed only if the underlying set object has changed.
        if ((this.useWrapper) && !(versions instanceof PomsHashSet)) {
            if (this.versionsWrapper == null) {
                this.versionsWrapper = new PomsHashSet(versions, this, "versions", EquipmentEquipmentRel.class, oracle.communications.platform.entity.impl.EquipmentEquipmentRelVersionDAO.class, "masterVersion", false, true);
            }
            else if (versions != this.versionsWrapper.getProxy()) {
                this.versionsWrapper.setProxy(versions);
            }
            return this.versionsWrapper;
        }
        // During insert, update and delete processing, useWrapper is false, so the raw set is
        // returned.
        return versions;
    }

    public void setVersions(HashSet<EquipmentEquipmentRelVersion> versions) {
        // Goes through getVersions, so the clear passes through the wrapper when it is active.
        // Passing the very set already held does nothing.
        Set<EquipmentEquipmentRelVersion> current = this.getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // A copy of the argument is iterated, so changes made to it during
                // setMasterVersion cannot disturb the loop. Each element must be an
                // EquipmentEquipmentRelVersionDAO.
                for (EquipmentEquipmentRelVersion element : new ArrayList<EquipmentEquipmentRelVersion>(versions)) {
                    ((EquipmentEquipmentRelVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

   public EquipmentEquipmentRelVersionDAO makeVersionObject() {
        // Returns a new, unlinked version record; the caller must attach it.
        return new EquipmentEquipmentRelVersionDAO();
    }

    //--------------Begin Relationship Methods --------------------
   public void clearRelationships() {
      // Unlinks both equipment ends, each setter updating the equipment's own side as well.
      clearRelationships(true);
   }
   public void clearRelationships(boolean clearRelsForSuperClass) {
        setParentEquipment(null);
        setChildEquipment(null);
   }

   public TimePeriod getValidFor() {
      // The cached period is reused only while it still holds the current start and end dates. For
      // example, after setStartDate is called directly, the next call builds a new period.
      if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
         // Built from the current start and end dates, and built again when they have changed.
         // Every call re-registers this object as the listener.
         this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
      } else {
         this.validFor.setListener(this);
      }
      return this.validFor;
   }

   public void setValidFor(TimePeriod validFor) {
      // The period becomes the source of truth: it is registered with this object as its listener
      // and its dates are copied into the persisted fields.
      this.validFor = validFor;
      if (validFor != null) {
         validFor.setListener(this);
      }
      synchronizeDates();
   }

   private void synchronizeDates() {
      // The start date mirrors the period exactly, null included, but a null period end becomes
      // the maximum date, never null. Setters run only when values differ.
      Date maxDate = Utils.getMaxDate();
      if (validFor == null) {
         if (getStartDate() != null) {
            setStartDate(null);
         }
         // A null period clears startDate and resets any end date to the maximum; a null endDate
         // is left as it is.
         if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
            setEndDate(maxDate);
         }
      } else {
         Date validForStartDate = this.validFor.getStartDate();
         Date validForEndDate = this.validFor.getEndDate();

         if (validForStartDate == null) {
            if (getStartDate() != null) {
               setStartDate(null);
            }
         } else if (!validForStartDate.equals(getStartDate())) {
            setStartDate(validForStartDate);
         }

         if (validForEndDate == null) {
            if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
               setEndDate(maxDate);
            }
         } else if (!validForEndDate.equals(getEndDate())) {
            setEndDate(validForEndDate);
         }
      }
   }

    protected void populateTimeBound() {
        // A missing end date means open-ended, stored as the platform maximum date.
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Writes the fields directly, bypassing the date range checks. The next populateTrackable
        // or insert callback fills them again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is filled only once; the user fields are left to the DescriptorEvent
        // callbacks.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }

        // Same rule as in the insert callback: a null date becomes now, and an existing one is
        // replaced only for an object that is neither new nor clean.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

    }
}
