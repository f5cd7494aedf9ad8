/*
 * Abstract JPA entity base for a relationship row that links a geographic place, the from side, to
 * a device interface, the to side. Subclasses share one table and are told apart by an ENTITYCLASS
 * discriminator. Each row carries audit stamps, validity dates and state enums. JPA callbacks and
 * EclipseLink descriptor events fill defaults before writes: an end date of the max date, created
 * and modified user and date, and an initial object state. Those callbacks also flip two transient
 * flags: isTransient drives isTransient, isPersistent and isDetached, and useWrapper decides
 * whether getVersions hands out a PomsHashSet wrapper or the raw mapped set. The relationship
 * setters keep both sides' inverse collections in step, and the transient validFor period is kept
 * aligned with startDate and endDate.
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
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRelVersion;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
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
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Subclasses share one table and are told apart by the ENTITYCLASS string column. aboutToInsert
 * writes PlaceDeviceInterfaceRelDAO into it on every insert, and postLoad writes the same value
 * when a loaded row has none.
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceDeviceInterfaceRelBase")
@Table(name = "Place_deviceInterfaceRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PlaceDeviceInterfaceRelBaseDAO extends PersistentImpl implements PlaceDeviceInterfaceRel {
    /**
     * Cache for getOid, built from the runtime class name and entityId on first use and never
     * persisted.
     */
    @Transient
    protected String oid = null;
    /**
     * Not persisted; created lazily by the three extended-attribute accessors and copied wholesale
     * by copyTo.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Zero means no id has been assigned yet: getOid returns null and isEntityIdValid returns
     * false until the database fills it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PlaceSeqGen")
    protected long entityId;
    /**
     * Holds the discriminator value for the ENTITYCLASS column.
     */
    protected String entityClass;
    /**
     * Optimistic-lock counter; a detached object still at 0 counts as transient in isTransient.
     */
    @Version
    protected int entityVersion;

    /**
     * Kept only as an alias: it gives the same answer as isDirty.
     */
    @Deprecated
    public boolean isPopulated(String attribute) {
        return isDirty(attribute);
    }

    /**
     * A detached object always reports clean here; only attached or new objects are asked through
     * the inherited dirty check.
     */
    public boolean isDirty(String attribute) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, attribute);
    }

    /**
     * Does nothing; no attribute state is changed.
     */
    @Deprecated
    public void unpopulate(String attribute) {
    }

    /**
     * Field initializers have already set startDate to now and activity to CREATE, so
     * populateAttributes then adds an end date of the max date, a created date of now and, because
     * lastModifiedDate is still null, a last-modified date of now.
     */
    public PlaceDeviceInterfaceRelBaseDAO() {
        populateAttributes();
    }

    /**
     * Two objects that both have an oid are equal exactly when the oid strings match, e.g. two
     * instances of the same class with entityId 5. If either side has no id yet, the inherited
     * equals decides.
     */
    public boolean equals(Object pe) {
        if (!(pe instanceof PlaceDeviceInterfaceRelBaseDAO))
            return false;
        Persistent persistent = (Persistent) pe;
        if (getOid() != null && persistent.getOid() != null)
            return getOid().toString().equals(persistent.getOid().toString());
        return super.equals(pe);
    }

    /**
     * Unsaved objects all hash to 0; once an id is assigned the hash becomes that of the oid
     * string, so the value changes at that point.
     */
    public int hashCode() {
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Each concrete subclass supplies its own copy.
     */
    public abstract Object clone();

    /**
     * Full copy: every scalar attribute, the validity period and the extended attributes.
     */
    public void copyTo(PlaceDeviceInterfaceRelBaseDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly set, nothing happens unless this object is dirty, and then only
     * attributes named in the dirty set are copied. The validity period and the extended
     * attributes are copied in both modes, and the geographic place and device interface links are
     * never copied.
     */
    public void copyTo(PlaceDeviceInterfaceRelBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // Used as a set of dirty attribute names; it stays empty for a full copy, where the checks
        // below pass anyway.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String fieldName : dirtySet) {
                dirtyMap.put(fieldName, fieldName);
            }
        }

        // getValidFor never returns null, so the target always gets a clone of this period. The
        // target's setValidFor then synchronizes its own startDate and endDate to it, even in
        // dirty-only mode.
        obj.setValidFor((getValidFor() != null) ? getValidFor().clone() : null);
        // Each block copies one attribute when a full copy is asked for or its name is in the
        // dirty set. Dates are cloned so the two objects never share a mutable Date, while strings
        // and enums are shared.
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("toEntityRoleKey")) != null))) {
            obj.setToEntityRoleKey((getToEntityRoleKey() != null) ? getToEntityRoleKey() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("fromEntityRoleKey")) != null))) {
            obj.setFromEntityRoleKey((getFromEntityRoleKey() != null) ? getFromEntityRoleKey() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("lastModifiedDate")) != null))) {
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)(getLastModifiedDate().clone()) : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("lastModifiedUser")) != null))) {
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("createdDate")) != null))) {
            obj.setCreatedDate((getCreatedDate() != null) ? (Date)(getCreatedDate().clone()) : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("createdUser")) != null))) {
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("partition")) != null))) {
            obj.setPartition((getPartition() != null) ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("owner")) != null))) {
            obj.setOwner((getOwner() != null) ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("permissions")) != null))) {
            obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("startDate")) != null))) {
            obj.setStartDate((getStartDate() != null) ? (Date)(getStartDate().clone()) : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("endDate")) != null))) {
            obj.setEndDate((getEndDate() != null) ? (Date)(getEndDate().clone()) : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("adminState")) != null))) {
            obj.setAdminState(getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("objectState")) != null))) {
            obj.setObjectState(getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && ((dirtyMap.get("activity")) != null))) {
            obj.setActivity(getActivity());
        }

        // Replaces the target's map contents; the values themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the same scalars as a full copyTo, without the period, extended attributes or links.
     * The target must be a PlaceDeviceInterfaceRelBaseDAO or the cast throws ClassCastException.
     */
    public void copyPrimitiveTypesTo(PlaceDeviceInterfaceRel target) {
        if (target == null) {
            return;
        }
        PlaceDeviceInterfaceRelBaseDAO obj = (PlaceDeviceInterfaceRelBaseDAO) target;
        obj.setToEntityRoleKey((getToEntityRoleKey() != null) ? getToEntityRoleKey() : null);
        obj.setFromEntityRoleKey((getFromEntityRoleKey() != null) ? getFromEntityRoleKey() : null);
        obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)(getLastModifiedDate().clone()) : null);
        obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
        obj.setCreatedDate((getCreatedDate() != null) ? (Date)(getCreatedDate().clone()) : null);
        obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
        obj.setPartition((getPartition() != null) ? getPartition() : null);
        obj.setOwner((getOwner() != null) ? getOwner() : null);
        obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
        obj.setStartDate((getStartDate() != null) ? (Date)(getStartDate().clone()) : null);
        obj.setEndDate((getEndDate() != null) ? (Date)(getEndDate().clone()) : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }

    /**
     * Leaves the target's geographic place and device interface as they are.
     */
    public void copyFKRelationsTo(PlaceDeviceInterfaceRel target) {
    }

    public Class getEntityType() {
        return PlaceDeviceInterfaceRel.class;
    }

    /**
     * Prefixes the attribute name, e.g. "owner" becomes "FIELD_NAME_owner".
     */
    protected String getFieldName(String attribute) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(attribute);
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

    /**
     * Returns the live map, so changes a caller makes to it change this entity's attributes.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * The cast to T is unchecked: a wrong type shows up as a ClassCastException where the caller
     * assigns the result. A missing key gives null.
     */
    public <T> T getExtendedAttribute(String key) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(key);
    }

    /**
     * Returns the value previously held under the key, or null if there was none.
     */
    public Object setExtendedAttribute(String key, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(key, value);
    }

    private String toEntityRoleKey;
    private String fromEntityRoleKey;
    /**
     * Audit and validity dates are stored as timestamps with local time zone.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    /**
     * The three state enums are stored by constant name in 50-character columns, so renaming a
     * constant stops stored rows from mapping back.
     */
    @Column(length = 50)
    @Enumerated(EnumType.STRING)
    private InventoryState adminState;
    @Column(length = 50)
    @Enumerated(EnumType.STRING)
    private ObjectState objectState;
    @Column(length = 50)
    @Enumerated(EnumType.STRING)
    private Activity activity = Activity.CREATE;


    public String getToEntityRoleKey() {
        return this.toEntityRoleKey;
    }

    public void setToEntityRoleKey(String toEntityRoleKey) {
        this.toEntityRoleKey = toEntityRoleKey;
    }

    public String getFromEntityRoleKey() {
        return this.fromEntityRoleKey;
    }

    public void setFromEntityRoleKey(String fromEntityRoleKey) {
        this.fromEntityRoleKey = fromEntityRoleKey;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    /**
     * Out-of-range dates are logged at fatal level but still stored; the bounds come from
     * Utils.getMaxDate and Utils.getMinDate.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date pastMax = Utils.getMaxDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.after(pastMax)))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", pastMax });
        Date beforeMin = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(beforeMin))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", beforeMin });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    /**
     * Same range logging as setLastModifiedDate; the value is stored either way.
     */
    public void setCreatedDate(Date createdDate) {
        Date pastMax = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(pastMax)))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", pastMax });
        Date beforeMin = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(beforeMin))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", beforeMin });
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getPartition() {
        return this.partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getOwner() {
        return this.owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPermissions() {
        return this.permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    /**
     * Same range logging as the other date setters; null is accepted without a check.
     */
    public void setStartDate(Date startDate) {
        Date pastMax = Utils.getMaxDate();
        if ((startDate != null) && (startDate.after(pastMax)))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", pastMax });
        Date beforeMin = Utils.getMinDate();
        if ((startDate != null) && (startDate.before(beforeMin))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", beforeMin });
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * Same range logging; null is accepted here and later replaced with the max date by
     * populateTimeBound or the write callbacks.
     */
    public void setEndDate(Date endDate) {
        Date pastMax = Utils.getMaxDate();
        if ((endDate != null) && (endDate.after(pastMax))) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", pastMax });
        }
        Date beforeMin = Utils.getMinDate();
        if ((endDate != null) && (endDate.before(beforeMin))) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", beforeMin });
        }
        this.endDate = endDate;
    }

    public InventoryState getAdminState() {
        return this.adminState;
    }

    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    public ObjectState getObjectState() {
        return this.objectState;
    }

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lazily fetched owning side of the link, held in the GEOGRAPHICPLACE column.
     */
    @ManyToOne(targetEntity = GeographicPlaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICPLACE")
    private GeographicPlaceDAO geographicPlace;

    public GeographicPlace getGeographicPlace() {
        return geographicPlace;
    }

    public void setGeographicPlace(GeographicPlace newGeographicPlace) {
        setGeographicPlace(newGeographicPlace, true);
    }

    /**
     * When fromOwningSide is true the place's deviceInterfaceRels set is kept in step, skipping
     * deleted places and null sets. Moving from place A to place B removes this row from A's set
     * and adds it to B's set. Setting A again while this row is missing from A's set only re-adds
     * it. With false only the field changes. A GeographicPlace that is not a GeographicPlaceDAO
     * makes the cast throw.
     */
    public void setGeographicPlace(GeographicPlace newGeographicPlace, boolean fromOwningSide) {
        GeographicPlaceDAO oldVal = geographicPlace;
        GeographicPlaceDAO newVal = (GeographicPlaceDAO)newGeographicPlace;
        if (newVal != oldVal) {
            if (fromOwningSide && oldVal != null && !oldVal.isDeleted() && oldVal.getDeviceInterfaceRels() != null) {
                oldVal.getDeviceInterfaceRels().remove(this);
            }
            geographicPlace = newVal;
            if (fromOwningSide && newVal != null && !newVal.isDeleted() && newVal.getDeviceInterfaceRels() != null) {
                newVal.getDeviceInterfaceRels().add(this);
            }
        }
        else if (newVal != null && fromOwningSide && oldVal.getDeviceInterfaceRels() != null && !oldVal.getDeviceInterfaceRels().contains(this)) {
            oldVal.getDeviceInterfaceRels().add(this);
        }
    }

    /**
     * Declared as the base DAO type but mapped to DeviceInterfaceDAO; the join column is
     * DEVICEINTERFACE and the fetch is lazy.
     */
    @ManyToOne(targetEntity = DeviceInterfaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DEVICEINTERFACE")
    private DeviceInterfaceBaseDAO deviceInterface;

    public DeviceInterface getDeviceInterface() {
        return deviceInterface;
    }

    public void setDeviceInterface(DeviceInterface newDeviceInterface) {
        setDeviceInterface(newDeviceInterface, true);
    }

    /**
     * Same pattern as setGeographicPlace; the inverse collection on the interface is the one
     * returned by getPlace.
     */
    public void setDeviceInterface(DeviceInterface newDeviceInterface, boolean fromOwningSide) {
        DeviceInterfaceBaseDAO oldVal = deviceInterface;
        DeviceInterfaceBaseDAO newVal = (DeviceInterfaceBaseDAO)newDeviceInterface;
        if (newVal != oldVal) {
            if (fromOwningSide && oldVal != null && !oldVal.isDeleted() && oldVal.getPlace() != null) {
                oldVal.getPlace().remove(this);
            }
            deviceInterface = newVal;
            if (fromOwningSide && newVal != null && !newVal.isDeleted() && newVal.getPlace() != null) {
                newVal.getPlace().add(this);
            }
        }
        else if (newVal != null && fromOwningSide && oldVal.getPlace() != null && !oldVal.getPlace().contains(this)) {
            oldVal.getPlace().add(this);
        }
    }

    /**
     * Built once as class name, a dash and the id, e.g. "<class name>-42", and cached. While
     * entityId is 0 it returns null and caches nothing. The runtime class name is used, so
     * subclasses give different oids for the same id.
     */
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (entityId == 0l) {
            return null;
        }
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    /**
     * The oid cached by getOid is not cleared here.
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return Long.valueOf(entityId);
    }

    /**
     * Only Long keys are accepted: null or any other type, such as an Integer, is ignored without
     * error.
     */
    public void setPrimaryKey(Object pk) {
        if (pk == null || !(pk instanceof Long)) {
            return;
        }
        this.entityId = ((Long)pk).longValue();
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

    /**
     * True for objects built in memory; load, persist, update and merge callbacks clear it, and
     * postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * When true, getVersions returns a PomsHashSet wrapper. EclipseLink write events clear it so
     * the raw mapped set is seen during the write, and the post events set it back.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Rows loaded without a discriminator value get PlaceDeviceInterfaceRelDAO; the object then
     * counts as non-transient and uses the wrapper.
     */
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("PlaceDeviceInterfaceRelDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    /**
     * Unlinks both ends so the place's and the interface's inverse collections drop this row
     * before it is removed.
     */
    @PreRemove
    public void preRemove() {
        this.isTransient = false;

        setGeographicPlace(null);
        setDeviceInterface(null);
    }

    /**
     * JPA hook that marks the object non-transient and fills the end-date and trackable defaults
     * before persisting.
     */
    @PrePersist
    public void prePersist() {
        this.isTransient = false;
        populateAttributes();
    }

    /**
     * Same defaults as prePersist, applied before an update.
     */
    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        populateAttributes();
    }

    /**
     * End date first, then created and last-modified dates.
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Also treats a detached object whose entityVersion is still 0 as transient. A loaded object
     * detached at version 3 is not transient.
     */
    public boolean isTransient() {
        if (this.isTransient) {
            return true;
        }
        if ((isDetached()) && (this.entityVersion == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Persistent means neither transient nor detached.
     */
    public boolean isPersistent() {
        if ((!isTransient()) && (!isDetached())) {
            return true;
        }
        return false;
    }

    /**
     * Objects still flagged transient short-circuit to false without asking the entity manager.
     * Otherwise the persistence manager from PersistentBaseImpl and JpaEntityHelper decide.
     */
    public boolean isDetached() {
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }


    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * EclipseLink descriptor-event hook, separate from the no-argument JPA prePersist; it only
     * switches off the wrapper for the write.
     */
    public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;
    }

    /**
     * Stamps defaults at insert time and pushes each value into the event with
     * updateAttributeWithObject, so changes made this late reach the row being inserted. The
     * discriminator is always set to PlaceDeviceInterfaceRelDAO.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("PlaceDeviceInterfaceRelDAO");
        }
        this.entityClass = "PlaceDeviceInterfaceRelDAO";

        // An open-ended relationship is stored with the max date rather than null.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // With no user environment, no user stamps are set. createdUser and createdDate are set
        // only when createdUser is still null, while lastModifiedUser is overwritten every time.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // Stamps now unless a last-modified date already exists and the object is new or not
        // dirty. A freshly constructed object already has one from its constructor and is new, so
        // that earlier time is kept.
        Date logicalDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                logicalDate = null;
            }
            else if (!isDirty()) {
                logicalDate = null;
            }
        }

        if (logicalDate != null) {
            setLastModifiedDate(logicalDate);
        }

        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
        // With no object state yet, the CREATE transition is run and both objectState and
        // adminState are pushed into the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * Repeats the end-date and audit stamping of aboutToInsert, but does not push values into the
     * event, set the discriminator or run a state transition.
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

        Date logicalDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                logicalDate = null;
            }
            else if (!isDirty()) {
                logicalDate = null;
            }
        }
        if (logicalDate != null) {
            setLastModifiedDate(logicalDate);
        }
    }

    /**
     * The wrapper stays off from here until postUpdate.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
    }

    /**
     * After a delete the object counts as transient again and uses the wrapper.
     */
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    /**
     * Objects built from a row count as non-transient and use the wrapper.
     */
    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    /**
     * Re-entry guard: a nested toString reaching this object while its text is being built gets
     * the short oid-only form.
     */
    @Transient
    private boolean inToString = false;

    public String toString() {
        if (this.inToString == false) {
            this.inToString = true;

            // The five flags print in the order persistent, transactional, detached, new, deleted,
            // each as T or F after the "!PTDND!=" marker.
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
            // A deleted object prints only its header and flags.
            if (isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");
                this.inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            this.inToString = false;
            return builder.toString();
        }
        else {
            // Clears the guard so the outer call, which also clears it, and later calls start
            // fresh.
            this.inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * lastModifiedDate and lastModifiedUser are not printed. The builder's full text is returned
     * as well as appended to.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" toEntityRoleKey=");
        builder.append(getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=");
        builder.append(getFromEntityRoleKey());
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
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" adminState=");
        builder.append(getAdminState());
        builder.append(" objectState=");
        builder.append(getObjectState());
        builder.append(" activity=");
        builder.append(getActivity());
        return builder.toString();
    }

    /**
     * No relationship type is kept; the getter always returns null and the setter ignores its
     * argument.
     */
    public RelType getRelType() {
        return null;
    }

    public void setRelType(RelType relType) {
    }

    /**
     * No specification is kept; the getter always returns null and the setter ignores its
     * argument.
     */
    public Specification getSpecification() {
        return null;
    }

    public void setSpecification(Specification spec) {
    }

    /**
     * The generic from end is the geographic place; setFromEntity throws ClassCastException for
     * anything that is not a GeographicPlaceDAO.
     */
    public Persistent getFromEntity() {
        return getGeographicPlace();
    }

    public void setFromEntity(Persistent persistent) {
        setGeographicPlace((GeographicPlaceDAO)persistent);
    }

    /**
     * The generic to end is the device interface; setToEntity casts to DeviceInterfaceDAO,
     * narrower than the field's declared type.
     */
    public Persistent getToEntity() {
        return getDeviceInterface();
    }

    public void setToEntity(Persistent persistent) {
        setDeviceInterface((DeviceInterfaceDAO)persistent);
    }

    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    /**
     * Admin state is always reported as restricted to the InventoryState values.
     */
    public boolean getAdminStateRestricted() {
        return true;
    }

    /**
     * Casts a generic admin state to InventoryState; other enum types throw ClassCastException.
     */
    public void setAdminState(AdminStateEnum adminstate) {
        setAdminState((InventoryState)adminstate);
    }


    /**
     * Static, so one setting applies to this class and all its subclasses across the process.
     * History is kept by default and visibility defaults to HIDE.
     */
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    /**
     * Version rows point back through masterVersion. Merge, persist and remove cascade to them,
     * and as private-owned rows they are deleted when dropped from this set.
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PlaceDeviceInterfaceRelVersionDAO.class, mappedBy = "masterVersion" )
    @PrivateOwned
    protected Set<PlaceDeviceInterfaceRelVersion> versions;
    /**
     * Cached wrapper reused across calls so callers keep seeing the same set object.
     */
    @Transient
    private PomsHashSet<PlaceDeviceInterfaceRelVersion> versionsWrapper = null;

    /**
     * Creates an empty PomsHashSet when the field is null. While useWrapper is true and the mapped
     * set is some other collection, such as one installed by the persistence layer, the cached
     * wrapper is returned over it and repointed if the set was replaced. During writes the raw set
     * is returned.
     */
    @SuppressWarnings("unchecked")
    public Set<PlaceDeviceInterfaceRelVersion> getVersions() {
        if (versions == null) {
            versions = new PomsHashSet<PlaceDeviceInterfaceRelVersion>(null, this, "versions", PlaceDeviceInterfaceRel.class, PlaceDeviceInterfaceRelVersionDAO.class, "masterVersion", false, true);
        }
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<PlaceDeviceInterfaceRelVersion>(versions, this, "versions", PlaceDeviceInterfaceRel.class, PlaceDeviceInterfaceRelVersionDAO.class, "masterVersion", false, true);
            }
            else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    /**
     * Nothing happens when the same set is passed back. Otherwise the current set is cleared and
     * each new element only has its masterVersion set to this object; the elements are not added
     * here directly. The loop runs over a copy, so it does not depend on newVersions staying
     * unchanged while setMasterVersion runs.
     */
    public void setVersions(HashSet<PlaceDeviceInterfaceRelVersion> newVersions) {
        Set<PlaceDeviceInterfaceRelVersion> n = getVersions();
        if (n != newVersions) {
            if (n != null) {
                n.clear();
            }
            if (newVersions != null) {
                for (PlaceDeviceInterfaceRelVersion e : new ArrayList<PlaceDeviceInterfaceRelVersion>(newVersions)) {
                    ((PlaceDeviceInterfaceRelVersionDAO)e).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * Returns a new, unlinked version object.
     */
    public PlaceDeviceInterfaceRelVersionDAO makeVersionObject() {
        return new PlaceDeviceInterfaceRelVersionDAO();
    }


    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * The flag is ignored; both links are cleared the same way as in preRemove.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {

        setGeographicPlace(null);
        setDeviceInterface(null);
    }

    @Transient
    private TimePeriod validFor;

    /**
     * The period is transient and built from the current dates, and built again when they have
     * changed since. Later calls re-register this object as its listener.
     */
    public TimePeriod getValidFor() {
        // A cached period is reused only while it still holds the current start and end dates;
        // otherwise a new one is built.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Passing null clears the period; either way the entity's own dates are then synchronized to
     * it.
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * A null period clears startDate and sets endDate to the max date. A period with dates copies
     * them across, and a null end in the period also becomes the max date. Setters run only when a
     * value actually differs.
     */
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
                setEndDate(maxDate);
            }
        }
        else {
            Date vfStartDate = validFor.getStartDate();
            Date vfEndDate = validFor.getEndDate();
            if (vfStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            }
            else {
                if (!vfStartDate.equals(getStartDate())) {
                    setStartDate(vfStartDate);
                }
            }
            if (vfEndDate == null) {
                if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
                    setEndDate(maxDate);
                }
            }
            else {
                if (!vfEndDate.equals(getEndDate())) {
                    setEndDate(vfEndDate);
                }
            }
        }
    }

    /**
     * A null end date becomes the max date, so an open end is never stored as null.
     */
    protected void populateTimeBound() {
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Same last-modified rule as aboutToInsert, without user stamps; a missing created date
     * becomes now.
     */
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date logicalDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                logicalDate = null;
            }
            else if (!isDirty()) {
                logicalDate = null;
            }
        }
        if (logicalDate != null) {
            setLastModifiedDate(logicalDate);
        }
    }

    /**
     * Writes the fields directly, bypassing setter range checks; the next persist or insert
     * callback stamps them again.
     */
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }



}
