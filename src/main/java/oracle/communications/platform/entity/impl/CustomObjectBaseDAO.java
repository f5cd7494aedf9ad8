/*
 * Maps a custom inventory object onto a single-table JPA entity that holds its scalar columns, two
 * one-to-one references and several one-to-many relation collections. The collection getters wrap
 * the raw JPA collections in lazily built wrappers. A shared useWrapper flag decides whether
 * callers get the wrapper or the raw collection, and the EclipseLink descriptor callbacks clear
 * that flag during insert, update and delete and set it again afterwards. The constructor, the JPA
 * callbacks and the descriptor callbacks fill in end dates, audit stamps, the discriminator and
 * the initial object state. The isTransient flag, kept by those same callbacks, drives
 * isTransient, isDetached and isPersistent, which in turn gate dirty checks and the cascading
 * persist in the reference setters.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectAssignment;
import oracle.communications.inventory.api.entity.CustomObjectCharacteristic;
import oracle.communications.inventory.api.entity.CustomObjectCustomObjectRel;
import oracle.communications.inventory.api.entity.CustomObjectRole;
import oracle.communications.inventory.api.entity.CustomObjectSpecification;
import oracle.communications.inventory.api.entity.CustomObjectVersion;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetEdgeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetNodeCustomObjectRel;
import oracle.communications.inventory.api.entity.PartyCustomObjectRel;
import oracle.communications.inventory.api.entity.PlaceCustomObjectRel;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Every subclass is stored in one table and told apart by the string ENTITYCLASS discriminator, up
 * to 255 characters. Each declared composite index ends with entityId. Lifecycle events reach both
 * the listed listener class and the annotated callback methods below.
 */
@Entity(name="CustomObjectBase")
@Table(name="CustomObject")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@InstantiationCopyPolicy()
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=DiscriminatorType.STRING,length=255)
@EntityListeners(value={oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})
@CompositeIndexList(
    compositeIndex={
        @CompositeIndex(name="IDX_CO_CLS_ID_EID",unique="true",
                        columnNames={"entityClass", "id", "entityId"}),
        @CompositeIndex(name="IDX_CO_CLS_NAME_EID",unique="true",
                        columnNames={"entityClass", "name", "entityId"}),
        @CompositeIndex(name="IDX_CO_CLS_AS_EID",unique="true",
                        columnNames={"entityClass", "adminState", "entityId"}),
        @CompositeIndex(name="IDX_CO_CLS_AS_ID_EID",unique="true",
                        columnNames={"entityClass", "adminState", "id", "entityId"}),
        @CompositeIndex(name="IDX_CO_CLS_OS_EID",unique="true",
                        columnNames={"entityClass", "objectState", "entityId"})
    }
)
    @FunctionIndexList(
        functionIndex={
            @FunctionIndex(name="IDX_CO_UPPER_ID",
                           unique="false",
                           functions={"UPPER(id)"}),
            @FunctionIndex(name="IDX_CO_UPPER_NAME",
                           unique="false",
                           functions={"UPPER(name)"})
        }
    )
public abstract class CustomObjectBaseDAO extends oracle.communications.platform.persistence.impl.PersistentImpl
    implements oracle.communications.inventory.api.entity.CustomObject {
    /**
  * Persistance object identifier
  */
    @Transient
    protected String oid = null;

    // Kept under the old name and answers exactly as isDirty(fieldName) does.
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // Reports whether the named attribute has changed, using the inherited isDirty(Object,
    // String). A detached instance always answers false without consulting change tracking.
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
  * @deprecated No longer has any effect.
  * @param fieldName The name of field
  */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
  * Default constructor
  * create a new instance of CustomObject.
  */
    public CustomObjectBaseDAO() {
        super();
        // Runs after the field initialisers, so a new instance ends up with startDate now, endDate
        // at Utils.getMaxDate(), and both createdDate and lastModifiedDate set to now.
        // lastModifiedDate is still null at this point, so the isNew and isDirty checks in
        // populateTrackable are skipped.
        populateAttributes();
    }

    // Two instances are equal when both have an oid and the oid strings match, so instances whose
    // oids came from the same runtime class and entityId are equal. If either side has no oid yet,
    // the superclass decides. Any object that is not a CustomObjectBaseDAO is never equal.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CustomObjectBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if ((getOid() != null) && (persistent.getOid() != null)) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    // Hashes the oid string, or returns 0 while there is no oid. Because getOid caches its first
    // non-null value, the hash stays fixed from then on. Before an entity id exists, every
    // instance hashes to 0.
    @Override
    public int hashCode() {
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }

    // The single business key field. makeIdentifier passes it to BusinessIdentifierImpl together
    // with this instance, so the business identity is built from id alone.
    private static final String[] keyFieldNames = new String[] {
        "id"
    };

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    public abstract Object clone();

    // Full copy of every scalar field, the validity period and the extended attributes.
    public void copyTo(CustomObjectBaseDAO obj) {
        copyTo(obj, false);
    }

    // Copies values from this instance into obj: either all fields, or only those this instance
    // reports as dirty. A null target is ignored. With dirtyFieldOnly, an instance that is not
    // dirty at all copies nothing. Relation collections and the specification and assignment
    // references are never copied.
    public void copyTo(CustomObjectBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if ((dirtyFieldOnly == true) &&
            (isDirty() == false)) {
            return;
        }
        Set<String> dirtySet = null;
        // Dirty names go into a map keyed by themselves, so each field block below can test
        // membership with get(...) != null. When dirtyFieldOnly is false the map stays empty and
        // is never read, because the first half of each condition already holds.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly == true) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        //timeperiod
        obj.setValidFor(getValidFor() != null ?
                        getValidFor().clone() :
                        null);
        // The period copied just above ignores the dirty set. The target's setValidFor makes the
        // cloned period report to the target and rewrites the target's startDate and endDate from
        // it. So those two dates reach the target even when only name is dirty. Each block below
        // copies one field, either when copying everything or when that field's name is in the
        // dirty set.
        String id = "id";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(id) != null)) {
            //primitive types
            obj.setId(getId() != null ?
                      getId() :
                      null);
        }
        String name = "name";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(name) != null)) {
            //primitive types
            obj.setName(getName() != null ?
                        getName() :
                        null);
        }
        String description = "description";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(description) != null)) {
            //primitive types
            obj.setDescription(getDescription() != null ?
                               getDescription() :
                               null);
        }
        String noSpec = "noSpec";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(noSpec) != null)) {
            //primitive types
            obj.setNoSpec(getNoSpec());
        }
        // Dates are cloned so the target never shares a mutable Date with this instance. Strings
        // and enum values are immutable and are handed over as they are.
        String lastModifiedDate = "lastModifiedDate";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(lastModifiedDate) != null)) {
            //primitive types
            obj.setLastModifiedDate(getLastModifiedDate() != null ?
                                    (Date)getLastModifiedDate().clone() :
                                    null);
        }
        String lastModifiedUser = "lastModifiedUser";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(lastModifiedUser) != null)) {
            //primitive types
            obj.setLastModifiedUser(getLastModifiedUser() != null ?
                                    getLastModifiedUser() :
                                    null);
        }
        String createdDate = "createdDate";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(createdDate) != null)) {
            //primitive types
            obj.setCreatedDate(getCreatedDate() != null ?
                               (Date)getCreatedDate().clone() :
                               null);
        }
        String createdUser = "createdUser";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(createdUser) != null)) {
            //primitive types
            obj.setCreatedUser(getCreatedUser() != null ?
                               getCreatedUser() :
                               null);
        }
        String partition = "partition";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(partition) != null)) {
            //primitive types
            obj.setPartition(getPartition() != null ?
                             getPartition() :
                             null);
        }
        String owner = "owner";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(owner) != null)) {
            //primitive types
            obj.setOwner(getOwner() != null ?
                         getOwner() :
                         null);
        }
        String permissions = "permissions";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(permissions) != null)) {
            //primitive types
            obj.setPermissions(getPermissions() != null ?
                               getPermissions() :
                               null);
        }
        String startDate = "startDate";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(startDate) != null)) {
            //primitive types
            obj.setStartDate(getStartDate() != null ?
                             (Date)getStartDate().clone() :
                             null);
        }
        String endDate = "endDate";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(endDate) != null)) {
            //primitive types
            obj.setEndDate(getEndDate() != null ?
                           (Date)getEndDate().clone() :
                           null);
        }
        // getAdminState returns InventoryState, so this call picks the InventoryState overload of
        // setAdminState rather than the AdminStateEnum one.
        String adminState = "adminState";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(adminState) != null)) {
            //primitive types
            obj.setAdminState(getAdminState());
        }
        String objectState = "objectState";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(objectState) != null)) {
            //primitive types
            obj.setObjectState(getObjectState());
        }
        String activity = "activity";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(activity) != null)) {
            //primitive types
            obj.setActivity(getActivity());
        }
        String externalObjectId = "externalObjectId";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(externalObjectId) != null)) {
            //primitive types
            obj.setExternalObjectId(getExternalObjectId() != null ?
                                    getExternalObjectId() :
                                    null);
        }
        String externalName = "externalName";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(externalName) != null)) {
            //primitive types
            obj.setExternalName(getExternalName() != null ?
                                getExternalName() :
                                null);
        }
        String externalManagementDomain = "externalManagementDomain";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(externalManagementDomain) != null)) {
            //primitive types
            obj.setExternalManagementDomain(getExternalManagementDomain() != null ?
                                            getExternalManagementDomain() :
                                            null);
        }
        String externalArrangement = "externalArrangement";
        if ((dirtyFieldOnly == false) ||
        (dirtyFieldOnly == true && dirtyMap.get(externalArrangement) != null)) {
            //primitive types
            obj.setExternalArrangement(getExternalArrangement());
        }
        // Extended attributes are always replaced, whatever dirtyFieldOnly says. The target map is
        // emptied and refilled with this instance's entries, so both maps hold the same value
        // objects but stay separate maps.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies the same scalar fields a full copyTo does, cloning dates the same way, but leaves the
    // validity period and the extended attributes alone. A null target is ignored. Any target that
    // is not a CustomObjectBaseDAO makes the cast throw ClassCastException.
    public void copyPrimitiveTypesTo(CustomObject target) {
        if (target == null)
            return;
        CustomObjectBaseDAO obj = (CustomObjectBaseDAO)target;
        //primitive types
        obj.setId(getId() != null ?
                  getId() :
                  null);
        obj.setName(getName() != null ?
                    getName() :
                    null);
        obj.setDescription(getDescription() != null ?
                           getDescription() :
                           null);
        obj.setNoSpec(getNoSpec());
        obj.setLastModifiedDate(getLastModifiedDate() != null ?
                                (Date)getLastModifiedDate().clone() :
                                null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ?
                                getLastModifiedUser() :
                                null);
        obj.setCreatedDate(getCreatedDate() != null ?
                           (Date)getCreatedDate().clone() :
                           null);
        obj.setCreatedUser(getCreatedUser() != null ?
                           getCreatedUser() :
                           null);
        obj.setPartition(getPartition() != null ?
                         getPartition() :
                         null);
        obj.setOwner(getOwner() != null ?
                     getOwner() :
                     null);
        obj.setPermissions(getPermissions() != null ?
                           getPermissions() :
                           null);
        obj.setStartDate(getStartDate() != null ?
                         (Date)getStartDate().clone() :
                         null);
        obj.setEndDate(getEndDate() != null ?
                       (Date)getEndDate().clone() :
                       null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setExternalObjectId(getExternalObjectId() != null ?
                                getExternalObjectId() :
                                null);
        obj.setExternalName(getExternalName() != null ?
                            getExternalName() :
                            null);
        obj.setExternalManagementDomain(getExternalManagementDomain() !=
                                        null ?
                                        getExternalManagementDomain() :
                                        null);
        obj.setExternalArrangement(getExternalArrangement());
    }

    public void copyFKRelationsTo(CustomObject obj) {
    }

    // Reports the CustomObject interface for every subclass, not the runtime class.
    public Class getEntityType() {
        return CustomObject.class;
    }

    // Prefixes the given name, so "id" becomes "FIELD_NAME_id".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Extended attributes of this entity, keyed by name.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    /**
     * Unique id of CustomObject.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY,generator="CustObjectSeqGen")
    protected long entityId;
    // Holds the ENTITYCLASS discriminator value. postLoad fills in "CustomObjectDAO" when it is
    // missing, and aboutToInsert always sets it to that value.
    protected String entityClass;
    /**
     * Revision of this entity. This property is maintained by JPA
     */
    @Version
    protected int entityVersion;

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    // Creates the map on first use, so callers always get a live, modifiable map. It is @Transient
    // and is never stored with the row.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    // The result is cast unchecked to whatever type the caller assigns it to, so a type mismatch
    // shows up as ClassCastException at the caller. A missing name returns null.
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    // Returns the previous value stored under the name, or null if there was none, as Map.put
    // does.
    public Object setExtendedAttribute(String name,Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name,value);
    }

    // Business key used by makeIdentifier. setId rejects values with surrounding whitespace.
    private String id;
    private String name;
    private String description;
    @Deprecated()
    private boolean noSpec;
    // The four date columns are timestamps with local time zone. Their setters log values outside
    // the allowed range but store them anyway.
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
    // Defaults to the moment the Java object is created, not when the row is written.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    // Stays null until populateTimeBound, synchronizeDates or a descriptor callback replaces null
    // with a maximum date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    // Stored by enum name in a column of at most 50 characters, as are objectState, activity and
    // externalArrangement.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState;
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;
    // New instances start as Activity.CREATE. copyTo and copyPrimitiveTypesTo overwrite it with
    // the source's value.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;
    private String externalObjectId;
    private String externalName;
    private String externalManagementDomain;
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ExternalArrangementType externalArrangement;
    // Holds the last isExternal result or setExternal value. Every isExternal call overwrites it.
    @Transient()
    private boolean external = false;
    // Static, so one value is shared by every instance of every subclass loaded by the same class
    // loader.
    private static boolean keepHistory = true;
    // to show/hide the business item
    protected static BusinessInteractionItemVisibility visibility =
        BusinessInteractionItemVisibility.SHOW;

    public String getId() {
        return id;
    }

    // Rejects an id whose trimmed form differs from itself. For example, " A1" and "A1\t" throw
    // IllegalArgumentException, while "A 1" and null are accepted. When the check fails the field
    // keeps its old value.
    public void setId(String id) {
        if (id != null && !id.equals(id.trim())) {
            String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getNoSpec() {
        return noSpec;
    }

    public void setNoSpec(boolean noSpec) {
        this.noSpec = noSpec;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    // Checks the value against Utils.getMinDate() and Utils.getMaxDate(). An out-of-range value
    // logs a fatal message keyed poms.pastMaxDate or poms.beforeMinDate with the field name and
    // the limit, but is stored either way. Null skips both checks.
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                                                     new Object[] { "lastModifiedDate",
                                                                    maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                                                     new Object[] { "lastModifiedDate",
                                                                    minDate });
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

    // Same range logging as setLastModifiedDate. The descriptor callbacks call this with the
    // current time when they fill in a missing creator.
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                                                     new Object[] { "createdDate",
                                                                    maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                                                     new Object[] { "createdDate",
                                                                    minDate });
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public Date getStartDate() {
        return startDate;
    }

    // Same range logging as setLastModifiedDate. Once this date differs from the one held by the
    // cached period, getValidFor builds a new period.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                                                     new Object[] { "startDate",
                                                                    maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                                                     new Object[] { "startDate",
                                                                    minDate });
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    // A null end date is stored as null here. Only populateTimeBound, synchronizeDates and the two
    // descriptor callbacks replace null with the maximum date.
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                                                     new Object[] { "endDate",
                                                                    maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                                                     new Object[] { "endDate",
                                                                    minDate });
        }
        this.endDate = endDate;
    }

    public InventoryState getAdminState() {
        return adminState;
    }

    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    public ObjectState getObjectState() {
        return objectState;
    }

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getExternalObjectId() {
        return externalObjectId;
    }

    public void setExternalObjectId(String externalObjectId) {
        this.externalObjectId = externalObjectId;
    }

    public String getExternalName() {
        return externalName;
    }

    public void setExternalName(String externalName) {
        this.externalName = externalName;
    }

    public String getExternalManagementDomain() {
        return externalManagementDomain;
    }

    public void setExternalManagementDomain(String externalManagementDomain) {
        this.externalManagementDomain = externalManagementDomain;
    }

    public ExternalArrangementType getExternalArrangement() {
        return externalArrangement;
    }

    public void setExternalArrangement(ExternalArrangementType externalArrangement) {
        this.externalArrangement = externalArrangement;
    }

    /**
     * Reference to a CustomObjectSpecification.
     */
    @OneToOne(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="SPECIFICATION")
    private CustomObjectSpecificationDAO specification;

    public CustomObjectSpecification getSpecification() {
        return specification;
    }

    // The cast requires a CustomObjectSpecificationDAO; any other implementation throws
    // ClassCastException. If a transaction is active, this entity is already persistent, and the
    // new specification is transient and not deleted, the specification is persisted before being
    // referenced. In every other case, including null, the field is simply assigned.
    public void setSpecification(CustomObjectSpecification specificationx) {
        CustomObjectSpecificationDAO specification =
            (CustomObjectSpecificationDAO)specificationx;
        if (isTransactionActive() && specification != null &&
            !specification.isDeleted() && isPersistent() ==
            true && specification.isTransient() == true) {
            getPersistenceManager().persist(specification);
        }
        this.specification = specification;
    }

    /**
     * Links the CustomObject to the destination CustomObject.
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.CustomObjectCustomObjectRelDAO.class,mappedBy="fromCustomObject")
    @PrivateOwned()
    @OrderColumn(name="CO_TOCUSTOMOBJECTS_ORDER")
    private List<CustomObjectCustomObjectRel> toCustomObjects;
    // Cached wrapper reused across calls. It is built only when null, and is re-pointed whenever
    // the JPA list behind the field has been replaced.
    @Transient
    private InvArrayList<CustomObjectCustomObjectRel> toCustomObjectsWrapper = null;

    // Three outcomes. With no list yet, an InvArrayList with no backing list is created and stored
    // in the field itself. With a loaded JPA list and useWrapper set, the cached wrapper around
    // that list is returned. Otherwise the field is returned as it is, for instance during the
    // insert, update and delete callbacks that clear useWrapper. Order is kept in
    // CO_TOCUSTOMOBJECTS_ORDER, named in both the mapping and the wrapper.
    public List<CustomObjectCustomObjectRel> getToCustomObjects() {
        if (toCustomObjects == null)
            toCustomObjects =
                    new InvArrayList(null, this, "CO_TOCUSTOMOBJECTS_ORDER", // index column for list
                                     "toCustomObjects", // property of parent
                                     CustomObject.class, // parent entity type
                                     CustomObjectCustomObjectRelBaseDAO.class, // entity type of elements in list
                                     "fromCustomObject", false,// cannot exist w/o parent
                                     true); // 1M
        else {
            // A field that already holds an InvArrayList was created by this getter and needs no
            // wrapper.
            if (useWrapper && !(toCustomObjects instanceof InvArrayList)) {
                if (toCustomObjectsWrapper == null)
                    toCustomObjectsWrapper =
                            new InvArrayList(toCustomObjects, this, "CO_TOCUSTOMOBJECTS_ORDER", // index column for list
                                             "toCustomObjects", // property of parent
                                             CustomObject.class, // parent entity type
                                             CustomObjectCustomObjectRelBaseDAO.class, // entity type of elements in list
                                             "fromCustomObject", false, // cannot exist w/o parent
                                             true);
                else if (toCustomObjects != toCustomObjectsWrapper.getProxy())
                    toCustomObjectsWrapper.setProxy(toCustomObjects);
                return toCustomObjectsWrapper;
            }
        }
        return toCustomObjects;
    }

    // Replaces the relations by clearing the current list, through the wrapper when one is in use,
    // and then setting this object as fromCustomObject on each new element. The passed list itself
    // is never stored. Passing the list the getter already returns changes nothing, and passing
    // null only clears.
    public void setToCustomObjects(List<CustomObjectCustomObjectRel> toCustomObjects) {
        List<CustomObjectCustomObjectRel> current = getToCustomObjects();
        if (current != toCustomObjects) {
            if (current != null)
                current.clear();
            // Iterating over a copy keeps the loop independent of any change the element setter
            // makes to the passed collection.
            if (toCustomObjects != null)
                for (CustomObjectCustomObjectRel element : new ArrayList<CustomObjectCustomObjectRel>(toCustomObjects))
                    ((CustomObjectCustomObjectRelBaseDAO)element).setFromCustomObject(this);
        }
    }

    /**
     * Links the CustomObject to the source CustomObject.
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.CustomObjectCustomObjectRelDAO.class,mappedBy="toCustomObject")
    @PrivateOwned()
    private Set<CustomObjectCustomObjectRel> fromCustomObjects;
    @Transient
    private InvHashSet<CustomObjectCustomObjectRel> fromCustomObjectsWrapper = null;

    // Same three-way choice as getToCustomObjects, but with an InvHashSet and no order column.
    // Elements point back to this object through toCustomObject.
    public Set<CustomObjectCustomObjectRel> getFromCustomObjects() {
        if (fromCustomObjects == null)
            fromCustomObjects =
                    new InvHashSet(null, this, "fromCustomObjects", //property
                                   CustomObject.class, // parent entity type
                                   CustomObjectCustomObjectRelBaseDAO.class,// entity type of elements in list
                                   "toCustomObject", false,// cannot exist w/o parent
                                   true); // 1M
        else {
            if (useWrapper && !(fromCustomObjects instanceof InvHashSet)) {
                if (fromCustomObjectsWrapper == null)
                    fromCustomObjectsWrapper =
                            new InvHashSet(fromCustomObjects, this, "fromCustomObjects", CustomObject.class,// parent entity type
                                           CustomObjectCustomObjectRelBaseDAO.class, // entity type of elements in list
                                           "toCustomObject", false, // cannot exist w/o parent
                                           true);
                else if (fromCustomObjects != fromCustomObjectsWrapper.getProxy())
                    fromCustomObjectsWrapper.setProxy(fromCustomObjects);
                return fromCustomObjectsWrapper;
            }
        }
        return fromCustomObjects;
    }

    // Same replacement rule as setToCustomObjects, setting toCustomObject on each element.
    public void setFromCustomObjects(Set<CustomObjectCustomObjectRel> fromCustomObjects) {
        Set<CustomObjectCustomObjectRel> current = getFromCustomObjects();
        if (current != fromCustomObjects) {
            if (current != null)
                current.clear();
            if (fromCustomObjects != null)
                for (CustomObjectCustomObjectRel element : new ArrayList<CustomObjectCustomObjectRel>(fromCustomObjects))
                    ((CustomObjectCustomObjectRelBaseDAO)element).setToCustomObject(this);

        }
    }

    /**
     * Location information of CustomObject.
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.PlaceCustomObjectRelDAO.class,mappedBy="customObject")
    @PrivateOwned()
    private Set<PlaceCustomObjectRel> place;
    @Transient
    private InvHashSet<PlaceCustomObjectRel> placeWrapper = null;

    // Same wrapping scheme for place relations, whose elements point back through customObject.
    public Set<PlaceCustomObjectRel> getPlace() {
        if (place == null)
            place =
                    new InvHashSet(null, this, "place", //property
                                   CustomObject.class, // parent entity type
                                   PlaceCustomObjectRelBaseDAO.class,// entity type of elements in list
                                   "customObject", false,// cannot exist w/o parent
                                   true); // 1M
        else {
            if (useWrapper && !(place instanceof InvHashSet)) {
                if (placeWrapper == null)
                    placeWrapper =
                            new InvHashSet(place, this, "place", CustomObject.class,// parent entity type
                                           PlaceCustomObjectRelBaseDAO.class, // entity type of elements in list
                                           "customObject", false, // cannot exist w/o parent
                                           true);
                else if (place != placeWrapper.getProxy())
                    placeWrapper.setProxy(place);
                return placeWrapper;
            }
        }
        return place;
    }

    // Clears the current set, then sets this object as customObject on a copy of each passed
    // element.
    public void setPlace(Set<PlaceCustomObjectRel> place) {
        Set<PlaceCustomObjectRel> current = getPlace();
        if (current != place) {
            if (current != null)
                current.clear();
            if (place != null)
                for (PlaceCustomObjectRel element : new ArrayList<PlaceCustomObjectRel>(place))
                    ((PlaceCustomObjectRelBaseDAO)element).setCustomObject(this);

        }
    }

    /**
     * NetworkNodes linked to CustomObject.
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.NetNodeCustomObjectRelDAO.class,mappedBy="customObject")
    @PrivateOwned()
    private Set<NetNodeCustomObjectRel> networkNodes;
    @Transient
    private InvHashSet<NetNodeCustomObjectRel> networkNodesWrapper = null;

    // Same wrapping scheme for network node relations, back-linked through customObject.
    public Set<NetNodeCustomObjectRel> getNetworkNodes() {
        if (networkNodes == null)
            networkNodes =
                    new InvHashSet(null, this, "networkNodes", //property
                                   CustomObject.class, // parent entity type
                                   NetNodeCustomObjectRelBaseDAO.class,// entity type of elements in list
                                   "customObject", false,// cannot exist w/o parent
                                   true); // 1M
        else {
            if (useWrapper && !(networkNodes instanceof InvHashSet)) {
                if (networkNodesWrapper == null)
                    networkNodesWrapper =
                            new InvHashSet(networkNodes, this, "networkNodes", CustomObject.class,// parent entity type
                                           NetNodeCustomObjectRelBaseDAO.class, // entity type of elements in list
                                           "customObject", false, // cannot exist w/o parent
                                           true);
                else if (networkNodes != networkNodesWrapper.getProxy())
                    networkNodesWrapper.setProxy(networkNodes);
                return networkNodesWrapper;
            }
        }
        return networkNodes;
    }

    public void setNetworkNodes(Set<NetNodeCustomObjectRel> networkNodes) {
        Set<NetNodeCustomObjectRel> current = getNetworkNodes();
        if (current != networkNodes) {
            if (current != null)
                current.clear();
            if (networkNodes != null)
                for (NetNodeCustomObjectRel element : new ArrayList<NetNodeCustomObjectRel>(networkNodes))
                    ((NetNodeCustomObjectRelBaseDAO)element).setCustomObject(this);

        }
    }

    /**
     * NetworkEdges linked to CustomObject.
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.NetEdgeCustomObjectRelDAO.class,mappedBy="customObject")
    @PrivateOwned()
    private Set<NetEdgeCustomObjectRel> networkEdges;
    @Transient
    private InvHashSet<NetEdgeCustomObjectRel> networkEdgesWrapper = null;

    // Same wrapping scheme for network edge relations, back-linked through customObject.
    public Set<NetEdgeCustomObjectRel> getNetworkEdges() {
        if (networkEdges == null)
            networkEdges =
                    new InvHashSet(null, this, "networkEdges", //property
                                   CustomObject.class, // parent entity type
                                   NetEdgeCustomObjectRelBaseDAO.class,// entity type of elements in list
                                   "customObject", false,// cannot exist w/o parent
                                   true); // 1M
        else {
            if (useWrapper && !(networkEdges instanceof InvHashSet)) {
                if (networkEdgesWrapper == null)
                    networkEdgesWrapper =
                            new InvHashSet(networkEdges, this, "networkEdges", CustomObject.class,// parent entity type
                                           NetEdgeCustomObjectRelBaseDAO.class, // entity type of elements in list
                                           "customObject", false, // cannot exist w/o parent
                                           true);
                else if (networkEdges != networkEdgesWrapper.getProxy())
                    networkEdgesWrapper.setProxy(networkEdges);
                return networkEdgesWrapper;
            }
        }
        return networkEdges;
    }

    public void setNetworkEdges(Set<NetEdgeCustomObjectRel> networkEdges) {
        Set<NetEdgeCustomObjectRel> current = getNetworkEdges();
        if (current != networkEdges) {
            if (current != null)
                current.clear();
            if (networkEdges != null)
                for (NetEdgeCustomObjectRel element : new ArrayList<NetEdgeCustomObjectRel>(networkEdges))
                    ((NetEdgeCustomObjectRelBaseDAO)element).setCustomObject(this);

        }
    }

    /**
     * Formal contract with CustomObject.
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST}, fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.PartyCustomObjectRelDAO.class,mappedBy="customObject")
    private Set<PartyCustomObjectRel> party;
    @Transient
    private InvHashSet<PartyCustomObjectRel> partyWrapper = null;

    // Unlike the other relation sets, the party set is built with false as the last wrapper
    // argument. Its mapping has neither a REMOVE cascade nor @PrivateOwned, so removing this
    // object does not cascade a removal to its party relations.
    public Set<PartyCustomObjectRel> getParty() {
        if (party == null)
            party =
                    new InvHashSet(null, this, "party", //property
                                   CustomObject.class, // parent entity type
                                   PartyCustomObjectRelBaseDAO.class,// entity type of elements in list
                                   "customObject", false,// cannot exist w/o parent
                                   false); // 1M
        else {
            if (useWrapper && !(party instanceof InvHashSet)) {
                if (partyWrapper == null)
                    partyWrapper =
                            new InvHashSet(party, this, "party", CustomObject.class,// parent entity type
                                           PartyCustomObjectRelBaseDAO.class, // entity type of elements in list
                                           "customObject", false, // cannot exist w/o parent
                                           false);
                else if (party != partyWrapper.getProxy())
                    partyWrapper.setProxy(party);
                return partyWrapper;
            }
        }
        return party;
    }

    // Same replacement rule as the other relation setters, setting customObject on each party
    // relation.
    public void setParty(Set<PartyCustomObjectRel> party) {
        Set<PartyCustomObjectRel> current = getParty();
        if (current != party) {
            if (current != null)
                current.clear();
            if (party != null)
                for (PartyCustomObjectRel element : new ArrayList<PartyCustomObjectRel>(party))
                    ((PartyCustomObjectRelBaseDAO)element).setCustomObject(this);

        }
    }

    /**
     * Gets assignments of CustomObject.
     */
    @OneToOne(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="CURRENTASSIGNMENT")
    private CustomObjectAssignmentDAO currentAssignment;

    public CustomObjectAssignment getCurrentAssignment() {
        return currentAssignment;
    }

    // Same persist-before-reference rule as setSpecification, applied to a
    // CustomObjectAssignmentDAO. Any other implementation throws ClassCastException.
    public void setCurrentAssignment(CustomObjectAssignment currentAssignmentx) {
        CustomObjectAssignmentDAO currentAssignment =
            (CustomObjectAssignmentDAO)currentAssignmentx;
        if (isTransactionActive() && currentAssignment != null &&
            !currentAssignment.isDeleted() && isPersistent() ==
            true && currentAssignment.isTransient() == true) {
            getPersistenceManager().persist(currentAssignment);
        }
        this.currentAssignment = currentAssignment;
    }

    /**
     * Value of CustomObjectCharacteristic.
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.CustomObjectCharacteristicDAO.class,mappedBy="charOwner")
    @PrivateOwned()
    private Set<CustomObjectCharacteristic> characteristics;
    @Transient
    private InvHashSet<CustomObjectCharacteristic> characteristicsWrapper = null;

    // Same wrapping scheme, with elements back-linked through charOwner. getCharacteristicMap
    // builds its map over whatever this getter returns.
    public Set<CustomObjectCharacteristic> getCharacteristics() {
        if (characteristics == null)
            characteristics =
                    new InvHashSet(null, this, "characteristics", //property
                                   CustomObject.class, // parent entity type
                                   CustomObjectCharacteristicBaseDAO.class,// entity type of elements in list
                                   "charOwner", false,// cannot exist w/o parent
                                   true); // 1M
        else {
            if (useWrapper && !(characteristics instanceof InvHashSet)) {
            if (characteristicsWrapper == null)
            characteristicsWrapper =
                new InvHashSet(characteristics, this, "characteristics", CustomObject.class,// parent entity type
                               CustomObjectCharacteristicBaseDAO.class, // entity type of elements in list
                               "charOwner", false, // cannot exist w/o parent
                               true);
            else if (characteristics != characteristicsWrapper.getProxy())
            characteristicsWrapper.setProxy(characteristics);
            return characteristicsWrapper;
            }
             }
        return characteristics;
    }

    // Replaces characteristics like the other relation setters. It does not reset
    // characteristicMap, which stays cached until resetCharacteristicMap is called.
    public void setCharacteristics(Set<CustomObjectCharacteristic> characteristics) {
        Set<CustomObjectCharacteristic> current = getCharacteristics();
        if (current != characteristics) {
            if (current != null)
                current.clear();
            if (characteristics != null)
                for (CustomObjectCharacteristic element : new ArrayList<CustomObjectCharacteristic>(characteristics))
                    ((CustomObjectCharacteristicBaseDAO)element).setCharOwner(this);

        }
    }

    /**
     * Visibility of CustomObject.
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.InvGroupRefDAO.class,mappedBy="customObject")
    @PrivateOwned()
    private Set<InvGroupRef> groups;
    @Transient
    private InvHashSet<InvGroupRef> groupsWrapper = null;

    // Same wrapping scheme for group references, back-linked through customObject.
    public Set<InvGroupRef> getGroups() {
        if (groups == null)
            groups =
                    new InvHashSet(null, this, "groups", //property
                                   CustomObject.class, // parent entity type
                                   InvGroupRefDAO.class,// entity type of elements in list
                                   "customObject", false,// cannot exist w/o parent
                                   true); // 1M
        else {
            if (useWrapper && !(groups instanceof InvHashSet)) {
                if (groupsWrapper == null)
                    groupsWrapper =
                            new InvHashSet(groups, this, "groups", CustomObject.class,// parent entity type
                                           InvGroupRefDAO.class, // entity type of elements in list
                                           "customObject", false, // cannot exist w/o parent
                                           true);
                else if (groups != groupsWrapper.getProxy())
                    groupsWrapper.setProxy(groups);
                return groupsWrapper;
            }
        }
        return groups;
    }

    public void setGroups(Set<InvGroupRef> groups) {
        Set<InvGroupRef> current = getGroups();
        if (current != groups) {
            if (current != null)
                current.clear();
            if (groups != null)
                for (InvGroupRef element : new ArrayList<InvGroupRef>(groups))
                    ((InvGroupRefDAO)element).setCustomObject(this);

        }
    }

    /**
     * CustomObjectRole defines the type of visibility for an CustomObject.
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.CustomObjectRoleDAO.class,mappedBy="roleEnabled")
    @PrivateOwned()
    private Set<CustomObjectRole> invRoles;
    @Transient
    private InvHashSet<CustomObjectRole> invRolesWrapper = null;

    // Same wrapping scheme for roles, whose elements point back through roleEnabled.
    public Set<CustomObjectRole> getInvRoles() {
        if (invRoles == null)
            invRoles =
                    new InvHashSet(null, this, "invRoles", //property
                                   CustomObject.class, // parent entity type
                                   CustomObjectRoleDAO.class,// entity type of elements in list
                                   "roleEnabled", false,// cannot exist w/o parent
                                   true); // 1M
        else {
            if (useWrapper && !(invRoles instanceof InvHashSet)) {
                if (invRolesWrapper == null)
                    invRolesWrapper =
                            new InvHashSet(invRoles, this, "invRoles", CustomObject.class,// parent entity type
                                           CustomObjectRoleDAO.class, // entity type of elements in list
                                           "roleEnabled", false, // cannot exist w/o parent
                                           true);
                else if (invRoles != invRolesWrapper.getProxy())
                    invRolesWrapper.setProxy(invRoles);
                return invRolesWrapper;
            }
        }
        return invRoles;
    }

    public void setInvRoles(Set<CustomObjectRole> invRoles) {
        Set<CustomObjectRole> current = getInvRoles();
        if (current != invRoles) {
            if (current != null)
                current.clear();
            if (invRoles != null)
                for (CustomObjectRole element : new ArrayList<CustomObjectRole>(invRoles))
                    ((CustomObjectRoleDAO)element).setRoleEnabled(this);

        }
    }

    /**
    * Returns Persistance object id, built from the class name and the entity id.
   * @return The Persistance object id
   */
    public String getOid() {
        // The oid is cached on the first non-null result and is not recomputed, even if entityId
        // changes later through setEntityId or setTemporaryEntityId (unsetTemporaryEntityId clears
        // it). It is built from the runtime class. For example, class a.b.C with entityId 42 gives
        // "a.b.C-42".
        if (oid != null) {
            return oid;
        }
        // An entity id of 0 means none has been assigned, so there is no oid yet and nothing is
        // cached.
        if (entityId == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getName());
        sb.append("-");
        sb.append(entityId);
        oid = sb.toString();
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    // The primary key is entityId, boxed as a Long.
    public Object getPrimaryKey() {
        return entityId;
    }

    // Accepts only a Long. Null or any other type, even an Integer such as 5, leaves entityId
    // unchanged.
    public void setPrimaryKey(Object pk) {
        if ((pk == null) || (pk instanceof Long == false)) {
            return;
        }
        entityId = (Long)pk;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Validates weather the key/id filed is valid or not.
     */
    public boolean isEntityIdValid() {
        // Positive means assigned. 0, the value before insert or after unsetTemporaryEntityId, is
        // invalid.
        return entityId > 0;
    }

    // After a load, a row without a discriminator gets "CustomObjectDAO" and wrappers are switched
    // on. The instance also stops counting as transient, from which point isDetached consults the
    // entity manager.
    @PostLoad()
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    // Before removal the instance is marked non-transient. Both one-to-one references are cleared
    // through their setters, where null skips the persist step. The event handler is then called
    // with code "3".
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setSpecification(null);
        setCurrentAssignment(null);
        InventoryJPAEventHandler.handleEvent(this,
                                             "3");
    }

    // Both JPA callbacks fill in a missing end date and created date, and refresh the
    // last-modified date, before the row is written.
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    // Shared by the constructor and the JPA prePersist and preUpdate callbacks. Time bounds are
    // filled before the audit stamps.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    // True until postLoad, preRemove, a JPA persist or update callback, or a descriptor callback
    // marks the instance as managed. postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;
    // When false, the collection getters return the raw JPA collections. The descriptor callbacks
    // clear it for the duration of insert, update and delete and set it again afterwards.
    @Transient
    protected boolean useWrapper = true;


    // Transient when the flag is still set, or when the instance is detached but entityVersion is
    // still 0, meaning the version column was never written for it.
    public boolean isTransient() {
        if (isTransient == true) {
            return true;
        }
        if ((isDetached() == true) && (entityVersion == 0)) {
            // detached copy that has never been persisted
            return true;
        }
        return false;
    }

    // Persistent means neither transient nor detached. isTransient is asked first and may itself
    // call isDetached.
    public boolean isPersistent() {
        if (isTransient() == true || isDetached() == true) {
            return false;
        }
        return true;
    }

    // While the flag marks the instance as transient it is never reported detached, and no entity
    // manager is looked up. Otherwise JpaEntityHelper decides against the current persistence
    // manager.
    public boolean isDetached() {
        if (isTransient == true) {
            return false;
        }
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    // Lets callers force raw or wrapped collections. The next descriptor callback may change the
    // value again.
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Descriptor event callback methods
    ////////////////////////////////////////////////////////////////////////////

    public void prePersist(DescriptorEvent event) {
        // EclipseLink descriptor callback. From here until postInsert the getters hand out raw
        // collections. The event handler is called with code "1".
        useWrapper = false;
        InventoryJPAEventHandler.handleEvent(this,
                                             "1");
    }

    // Runs while the insert row is being built. A field changed here reaches that row only if it
    // is also passed to event.updateAttributeWithObject. That is why endDate, the audit fields and
    // the states are written to the event after being set.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectDAO");
        }
        // The discriminator ends up as "CustomObjectDAO" whatever value it held before.
        entityClass = "CustomObjectDAO";
        // set appropriate endDate
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // When a user environment exists, a missing creator is filled with that user's name and
        // createdDate becomes now, and the last modifier is always that user. Without an
        // environment the user fields stay as they are. createdUser is assigned directly rather
        // than through its setter.
        UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
        if (env1 != null) {
            if (createdUser == null) {
                createdUser = env1.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env1.getUserName());
        }
        // lastModifiedDate becomes now unless it already has a value and the entity is either new
        // or not dirty. For example, an existing entity with a date already set and a changed name
        // gets a fresh timestamp. An entity with no date at all always gets one.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            // keep the existing date for new or unchanged entities
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (isDirty() == false) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate",
                                            lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser",
                                            createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate",
                                            createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser",
                                            lastModifiedUser);
        }
        // An entity reaching insert without an object state goes through
        // BusinessInteractionUtils.transition with Activity.CREATE. The resulting object state and
        // admin state are then written to the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState",
                                            this.objectState);
            event.updateAttributeWithObject("adminState",
                                            this.adminState);
        }
    }

    // Wrappers come back once the row has been inserted.
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Calls the event handler with code "2", then repeats the end-date and audit stamping of
    // aboutToInsert. Unlike aboutToInsert, it writes nothing to the event and leaves the
    // discriminator and states untouched.
    public void preUpdate(DescriptorEvent event) {
        InventoryJPAEventHandler.handleEvent(this,
                                             "2");
        // set appropriate endDate
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
        if (env1 != null) {
            if (createdUser == null) {
                createdUser = env1.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env1.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            // keep the existing date for new or unchanged entities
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

    // Raw collections are used while the update row is being built. postUpdate switches wrappers
    // back on.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    // Raw collections are used while the delete runs. postDelete switches wrappers back on.
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // After deletion the instance counts as transient again, so isDetached and isPersistent both
    // answer false.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // Merge, build and refresh all leave the instance managed, with wrapped collections.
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

    // Guards toString against re-entry on the same instance.
    @Transient
    private boolean inToString = false;

    /**
    * Return a string identify this object
   * @return String
   */
    @Override
    public String toString() {
        // The first call builds the full form. A nested call on the same instance, such as one
        // reached from a subclass's getToString, gets only the class name and oid. The five T or F
        // flags after !PTDND! stand for persistent, transactional, detached, new and deleted, for
        // example "[ CustomObjectDAO oid=pkg.CustomObjectDAO-42 !PTDND!=TTFFF entityVersion=3
        // id=...". A deleted entity stops after the flags with " DELETED ]".
        if (inToString == false) {
            inToString = true;
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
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
        return "[ " + getClass().getSimpleName() + " oid=" + getOid() +
            " ]";
    }

    // Appends the scalar fields after the header. lastModifiedDate and lastModifiedUser are not
    // included, and toString does not use the returned text.
    protected String getToString(StringBuilder builder) {
        builder.append(" id=");
        builder.append(getId());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
        builder.append(" noSpec=");
        builder.append(getNoSpec());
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
        builder.append(" externalObjectId=");
        builder.append(getExternalObjectId());
        builder.append(" externalName=");
        builder.append(getExternalName());
        builder.append(" externalManagementDomain=");
        builder.append(getExternalManagementDomain());
        builder.append(" externalArrangement=");
        builder.append(getExternalArrangement());
        return builder.toString();
    }

    /**
     * Returns string of CustomObject along with as display information.
     */
    public String getDisplayInfo() {
        // Joins id and name with " - ". For example, id "CO1" and name "Main" give "CO1 - Main".
        // Only a name gives " - Main", only an id gives "CO1", and neither gives an empty string.
        String label = "";
        if (getId() != null) {
            label += getId();
        }
        if (getName() != null) {
            label += " - ";
            label += getName();
        }
        return label;
    }


    // Admin states for this entity are InventoryState values, and the restricted flag below is
    // always true.
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    public boolean getAdminStateRestricted() {
        return true;
    }


    /**
     * Whether the specification allows this consumable entity to be shared.
     */
    public boolean isConsumableEntitySharable() {
        // False unless the specification implements ConsumableEntitySpecification, in which case
        // its may-be-shared setting decides. No specification also means false.
        Specification mySpec = this.getSpecification();
        if (mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
            return ((ConsumableEntitySpecification)mySpec).getConsumableMayBeShared();
        }
        return false;
    }

    public boolean isFederated() {
        // Comparing from the constant side means a null arrangement is simply not federated.
        return ExternalArrangementType.FEDERATED.equals(getExternalArrangement());
    }

    /**
     * Assigns a temporary entity id to a federated instance.
     */
    public void setTemporaryEntityId() {
        // Only federated instances get a temporary id. It is the absolute value of the external
        // object id's hashCode plus a random whole number from 0 to 999999. Without an external
        // id, the current time in milliseconds, as a string, is hashed instead. For example, "abc"
        // hashes to 96354, so a random part of 500000 gives 596354.
        if (!isFederated()) {
            return;
        }
        String extid = getExternalObjectId();
        if (extid == null) {
            extid = "" + (new Date()).getTime();
        }
        // Math.round returns a long, so the sum is computed as a long before Math.abs. Repeated
        // calls usually give different ids.
        entityId = Math.abs(extid.hashCode() + Math.round(Math.random() * 999999));
    }

    /**
     * Clears the temporary entity id of a federated instance.
     */
    public void unsetTemporaryEntityId() {
        // Only federated instances are reset. entityId goes back to 0 and the cached oid is
        // cleared, so getOid returns null until a new id is set.
        if (!isFederated()) {
            return;
        }
        entityId = 0;
        oid = null;
    }

    /**
     * Checks whether the instance is external or not.
     */
    public boolean getIsExternal() {
        return isExternal();
    }

    /**
     * Checks whether the instance is external or not.
     */
    public boolean isExternal() {
        // External when any of three conditions holds, checked in order: an arrangement is set,
        // the management domain is non-blank, or the external object id is non-blank. A blank
        // value such as "  " counts as absent. The answer is recomputed on every call and
        // overwrites the external field, including any value given to setExternal.
        if (getExternalArrangement() != null) {
            external = true;
            return external;
        }
        if (getExternalManagementDomain() != null &&
            getExternalManagementDomain().trim().length() > 0) {
            external = true;
            return external;
        }
        if (getExternalObjectId() != null &&
            getExternalObjectId().trim().length() > 0) {
            external = true;
            return external;
        }
        external = false;
        return external;
    }

    /**
     * Checks whether the instance is external or not.
     */
    public boolean getExternal() {
        return isExternal();
    }

    /**
     * Marks the instance as external or not.
     */
    public void setExternal(boolean external) {
        // Stores the flag. When the flag is true for a federated instance that has no entity id, a
        // temporary id is generated at once.
        this.external = external;
        if (this.external && entityId == 0L && isFederated()) {
            setTemporaryEntityId();
        }
    }

    /**
     * Retrieves way(s) to access the entity.
     */
    public Collection<NetworkTarget> getNetworkTargets() {
        // Delegates to the shared NetworkTargetResolver instance, passing this object.
        return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
    }


    public static boolean isKeepHistory() {
        return keepHistory;
    }

    // Static setter, so a change affects every instance in the same class loader. The code here
    // only stores and returns the value.
    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    // Static like keepHistory, so one visibility level applies to all instances.
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }


    /**
     * A collection of versions on this entity
     */
    @OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.CustomObjectVersionDAO.class,mappedBy="masterVersion")
    @PrivateOwned()
    protected Set<CustomObjectVersion> versions;
    // Versions use PomsHashSet where the relation sets above use InvHashSet, within the same
    // wrapping scheme.
    @Transient
    private PomsHashSet<CustomObjectVersion> versionsWrapper = null;

    // Same three-way choice as the other collection getters. Elements point back through
    // masterVersion.
    public Set<CustomObjectVersion> getVersions() {
        if (versions == null)
            versions =
                    new PomsHashSet(null, this, "versions", //property
                                    CustomObject.class, // parent entity type
                                    CustomObjectVersionDAO.class,// entity type of elements in list
                                    "masterVersion", false,// cannot exist w/o parent
                                    true); // 1M
        else {
            if (useWrapper && !(versions instanceof PomsHashSet)) {
                if (versionsWrapper == null)
                    versionsWrapper =
                            new PomsHashSet(versions, this, "versions", CustomObject.class,// parent entity type
                                            CustomObjectVersionDAO.class, // entity type of elements in list
                                            "masterVersion", false, // cannot exist w/o parent
                                            true);
                else if (versions != versionsWrapper.getProxy())
                    versionsWrapper.setProxy(versions);
                return versionsWrapper;
            }
        }
        return versions;
    }

    // Same replacement rule as the relation setters, setting masterVersion on each element of a
    // copy.
    public void setVersions(HashSet<CustomObjectVersion> versions) {
        Set<CustomObjectVersion> current = getVersions();
        if (current != versions) {
            if (current != null)
                current.clear();
            if (versions != null)
                for (CustomObjectVersion element : new ArrayList<CustomObjectVersion>(versions))
                    ((CustomObjectVersionDAO)element).setMasterVersion(this);
        }
    }

    public CustomObjectVersionDAO makeVersionObject() {
        return new CustomObjectVersionDAO();
    }




    public void clearRelationships() {
        clearRelationships(true);
    }

    // Only the two one-to-one references are cleared, each through its setter, so null skips the
    // persist step. The relation collections keep their contents.
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // null out all one to one relationships
        setSpecification(null);
        setCurrentAssignment(null);
    }


    /**
     * Sets the admin state from a generic admin state value.
     */
    public void setAdminState(AdminStateEnum adminState) {
        // Narrows a generic admin state to InventoryState. Any other AdminStateEnum type throws
        // ClassCastException.
        setAdminState((InventoryState)adminState);
    }

    public CustomObjectRole makeInvRoleInstance() {
        // Created through the inherited makeEntity and not added to invRoles.
        return makeEntity(CustomObjectRole.class);
    } 

  

    // Cached period for the two date fields. It has no column of its own; startDate and endDate
    // hold its values.
    @Transient
    private TimePeriod validFor;

    // The period is built lazily from the current dates, and built again when they have changed.
    // An existing period gets this object as its listener again on each call.
    public TimePeriod getValidFor() {
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    // Stores the period, makes this object its listener, and copies the period's dates into
    // startDate and endDate.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    // Brings the two date fields in line with validFor, calling a setter only when a value
    // differs. A null period, or a period with no end, maps to endDate Utils.getMaxDate(); a
    // missing start maps to a null startDate. For example, a period from S with no end yields
    // startDate S and endDate at the maximum, and endDate is left alone if it already equals that
    // maximum.
    private void synchronizeDates() {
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

    // A null end date means open-ended and is stored as Utils.getMaxDate().
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }


    // Clears the four audit fields directly, bypassing the range-logging setters.
    // populateTrackable or the descriptor callbacks fill them again on the next write.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    // Fills createdDate when it is missing and applies the same last-modified rule as
    // aboutToInsert. It never touches the user fields.
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            // keep the existing date for new or unchanged entities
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



    // Narrows a generic Assignment so the CustomObjectAssignment overload, with its persist step,
    // handles it. Other types throw ClassCastException.
    public void setCurrentAssignment(Assignment currentAssignment) {
        setCurrentAssignment((CustomObjectAssignment)currentAssignment);
    }

    public CustomObjectCharacteristic makeCharacteristicInstance() {
        // Asks the type registry for the concrete class registered for CustomObjectCharacteristic
        // and calls its no-argument constructor. Both reflective failures become
        // IllegalArgumentException carrying the cause's message. The new instance is not added to
        // characteristics.
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(CustomObjectCharacteristic.class);
        try {
            return (CustomObjectCharacteristic)concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new IllegalArgumentException("Error making an entity " +
                                               "from class oracle.communications.inventory.api.entity.CustomObjectCharacteristic," +
                                               " the class or its nullary constructor is not accessible: " +
                                               iae.getMessage());
        } catch (InstantiationException ie) {
            throw new IllegalArgumentException("Error making an entity " +
                                               "from class oracle.communications.inventory.api.entity.CustomObjectCharacteristic," +
                                               " the class or its nullary constructor is not accessible: " +
                                               ie.getMessage());
        }
    }

    // Marked both @Transient and transient, so it is neither persisted nor serialized and is
    // rebuilt on first use after deserialization.
    @Transient
    private transient Map<String, CustomObjectCharacteristic> characteristicMap =
        null;

    // Built once over the set returned by getCharacteristics, then cached. Only
    // resetCharacteristicMap drops the cache, so setCharacteristics alone does not refresh it.
    public Map<String, CustomObjectCharacteristic> getCharacteristicMap() {
        if (characteristicMap != null) {
            return characteristicMap;
        }
        Set<CustomObjectCharacteristic> set = getCharacteristics();
        characteristicMap =
                new PomsCharacteristicMap(CustomObjectCharacteristic.class,
                                          set);
        return characteristicMap;
    }

    // The next getCharacteristicMap call builds a fresh map.
    public void resetCharacteristicMap() {
        characteristicMap = null;
    }
}
