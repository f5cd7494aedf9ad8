/*
 * Maps an equipment holder onto a single shared table, with a string discriminator column, and
 * manages the holder's fields, links and persistence life cycle. Its single-valued links are
 * specification, parent equipment, child-equipment relation and current assignment. Their setters
 * keep both sides of two-way links in step, and they persist transient targets when a transaction
 * is active and this holder is already persistent. Collection getters return wrapper sets while
 * useWrapper is on. The persistence descriptor events switch useWrapper off around insert, update
 * and delete, and JPA and descriptor callbacks flip isTransient and fill end-date and audit
 * defaults. The copy methods move field values onto another instance, either all of them or only
 * the ones reported dirty.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignment;
import oracle.communications.inventory.api.entity.EquipmentHolderCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolderSpecification;
import oracle.communications.inventory.api.entity.EquipmentHolderVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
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
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Concrete subclasses share the EquipmentHolder table and are told apart by the ENTITYCLASS
 * string. The composite unique index means no two rows may have the same entityClass, objectState
 * and entityId combination.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderBase")
@Table( name = "EquipmentHolder")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@CompositeIndexList(
        compositeIndex = { 
              @CompositeIndex(name="IDX_EQH_CLS_OS_EID", unique = "true", columnNames = {"entityClass", "objectState", "entityId"})
            } 
    )


public abstract class EquipmentHolderBaseDAO extends PersistentImpl implements EquipmentHolder {

    // Caches the string built by getOid from the class name and entityId. It is transient, so it
    // is never stored, and it is rebuilt lazily after each load.
    @Transient
    protected String oid = null;

    /* Extended Attributes */
    @Transient
    protected java.util.Map<String, Object> extendedAttributes;

    /* Primitive Attributes */

    @Id 
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "EquipmentSeqGen")
    protected long entityId;

    // Discriminator value. postLoad fills it when it is null, and aboutToInsert overwrites it with
    // "EquipmentHolderDAO" before every insert.
    protected String entityClass;

    // Optimistic-lock counter. isTransient also reads it, treating a detached instance whose
    // version is still 0 as never having been stored.
    @Version protected int entityVersion;

    // Business key. makeIdentifier builds the identifier from this field alone, and setId rejects
    // values with surrounding whitespace.
    private String id;

    private String name;

    private String description;

    // Deprecated flag that is still copied by both copy methods and printed by getToString.
    @Deprecated
    private boolean noSpec;

    private String nativeEMSName;

    private String physicalLocation;

    // Column limited to 35 characters.
    @Column(length = 35)
    private String serialNumber;

    // Stamped with the current time by populateTrackable, aboutToInsert and preUpdate, unless a
    // stamp already exists on a new or clean instance.
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Defaults to the moment the instance is constructed, so a fresh holder is valid from its
    // creation time.
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();

    // A null end date is replaced by Utils.getMaxDate in populateTimeBound, aboutToInsert and
    // preUpdate, so a stored holder normally has an open-ended maximum end rather than null.
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    // Stored as the enum constant name, up to 50 characters. The same applies to objectState and
    // activity below.
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    // New holders start with the CREATE activity unless a caller or copy method changes it.
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    // Static, so the flag is shared by every holder in the class loader. It is only read and
    // written through isKeepHistory and setKeepHistory.
    private static boolean keepHistory = true;


    // Static display level shared by all holders, starting at HIDE and changed only through
    // setVisibility.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /* Relationship Attributes */

    @OneToMany(
        cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
        fetch = FetchType.LAZY,
        targetEntity = EquipmentHolderVersionDAO.class,
        mappedBy = "masterVersion")
    @org.eclipse.persistence.annotations.PrivateOwned()
    protected Set<EquipmentHolderVersion> versions;

    // wrapped set
    @Transient
    private PomsHashSet<EquipmentHolderVersion> versionsWrapper = null;

    // Cached period view of startDate and endDate. getValidFor replaces it whenever its dates no
    // longer match the fields, and setValidFor pushes its dates back into the fields.
    @Transient
    private TimePeriod validFor; // delegate of startDate/endDate

    // Map view of the characteristics, built on the first getCharacteristicMap call and kept until
    // resetCharacteristicMap clears it.
    @Transient
    private transient Map<String, EquipmentHolderCharacteristic> characteristicMap = null;

    // Linked through the SPECIFICATION column. Merge and persist cascade to the specification, but
    // remove does not, so deleting a holder leaves its specification in place.
    @OneToOne(
            cascade = {CascadeType.MERGE, CascadeType.PERSIST},
            fetch = FetchType.LAZY
        )
    @JoinColumn(name = "SPECIFICATION")
    private EquipmentHolderSpecificationDAO specification;

    // Parent equipment, joined through the EQUIPMENT column. setEquipment keeps the parent's
    // holder collection consistent with this field.
    @ManyToOne(
        targetEntity = EquipmentDAO.class,
        fetch = FetchType.LAZY
    )
    @JoinColumn(name = "EQUIPMENT")
    private EquipmentBaseDAO equipment;

    // Inverse side of a one-to-one owned by the relation's equipmentHolder attribute. This row
    // holds no column for it, so only the relation object decides the stored link.
    @OneToOne(
        mappedBy = "equipmentHolder",
        cascade = {CascadeType.MERGE, CascadeType.PERSIST},
        fetch = FetchType.LAZY )
    private EquipmentHolderEquipmentRelBaseDAO childEquipment;

    // Linked through the CURRENTASSIGNMENT column, with merge and persist cascading but not
    // remove.
    @OneToOne(
            cascade = {CascadeType.MERGE, CascadeType.PERSIST},
            fetch = FetchType.LAZY
        )
    @JoinColumn(name = "CURRENTASSIGNMENT")
    private EquipmentHolderAssignmentDAO currentAssignment;

    // Private ownership means a characteristic removed from this set is deleted, not just
    // unlinked. Remove also cascades when the holder itself is deleted.
    @OneToMany(
        cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
        fetch = FetchType.LAZY,
        targetEntity = EquipmentHolderCharacteristicDAO.class,
        mappedBy = "charOwner")
    @org.eclipse.persistence.annotations.PrivateOwned()
    private Set<EquipmentHolderCharacteristic> characteristics;

    //optional wrapped collection
    @Transient
    private InvHashSet<EquipmentHolderCharacteristic> characteristicsWrapper = null;

    // True for a newly built object. Load, persist, update, remove, merge, build and refresh
    // callbacks set it false, and postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;

    // While true, getCharacteristics and getVersions hand out wrapper sets. Descriptor events set
    // it false around writes so the persistence layer sees the raw collections.
    @Transient
    protected boolean useWrapper = true;

    // same as isDirty()
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Deprecated alias kept for callers that still ask whether a field was populated.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached holder always reports a clean field, without consulting the inherited dirty
        // tracking.
        if (isDetached()) return false;
        return isDirty(this, fieldName);
    }

    // Kept only for interface compatibility. It changes nothing.
    @Deprecated
    public void unpopulate(String fieldName) {
        // no-op
    	}

    public EquipmentHolderBaseDAO() {
        // At construction lastModifiedDate is null, so populateTrackable stamps it with the
        // current time. endDate becomes the maximum date and createdDate the current time, so even
        // an unsaved holder has these three dates set.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Two holders are equal when both have an oid and the oid strings match, for example
        // "X-42" on both sides. If either oid is missing, the inherited equality decides, and
        // objects of any other type are never equal.
        if (obj instanceof EquipmentHolderBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 until getOid can produce a value, then uses the oid's hash. This agrees with
        // equals, which compares oids when both exist.
        if (getOid() == null) return 0;
        return getOid().hashCode();
    }

    // The only field that forms the business identifier.
    private static final String[] keyFieldNames = { "id" };

    @Override
    public Identifier makeIdentifier() {
        // Each call returns a new identifier built over this instance and the id key field.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    @Override
    public abstract Object clone();

    // Full copy: every listed field, validFor and the extended attributes.
    public void copyTo(EquipmentHolderBaseDAO obj) {
        copyTo(obj, false);
    }

    // Copies field values onto obj. With dirtyFieldOnly set, only fields named by the inherited
    // dirty-attribute lookup are copied. A null target is ignored.
    public void copyTo(EquipmentHolderBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // When only dirty fields are requested and nothing is dirty, the target is left untouched,
        // including its extended attributes.
        if (dirtyFieldOnly && !isDirty()) return; // done

        Set<String> dirtySet = null;
        // Used only as a membership test for attribute names. It stays empty in full-copy mode,
        // where the first half of each condition already passes.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Copied in both modes, as a clone so the target gets its own period. setValidFor then
        // rewrites the target's startDate and endDate from it, before the individual date fields
        // below are applied.
        obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);

        // Each block copies its field when a full copy is asked for or when the field's name is in
        // the dirty set. For example, with only "name" dirty, just setName runs among these
        // blocks.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id") != null)) {
            obj.setId(getId() != null ? getId() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(getName() != null ? getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription(getDescription() != null ? getDescription() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("noSpec") != null)) {
            obj.setNoSpec(getNoSpec());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSName") != null)) {
            obj.setNativeEMSName(getNativeEMSName() != null ? getNativeEMSName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("physicalLocation") != null)) {
            obj.setPhysicalLocation(getPhysicalLocation() != null ? getPhysicalLocation() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("serialNumber") != null)) {
            obj.setSerialNumber(getSerialNumber() != null ? getSerialNumber() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so the two instances never share a mutable Date object. The same
            // applies to the other date fields.
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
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
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(getActivity());
        }
        // Runs in both modes: the target's extended attributes are replaced wholesale with this
        // instance's entries. The values themselves are shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Copies the same simple fields unconditionally, but not validFor or extended attributes. The
    // cast throws ClassCastException if target is not an EquipmentHolderBaseDAO.
    public void copyPrimitiveTypesTo(EquipmentHolder target) {
        if (target == null) {
            return;
        }
        EquipmentHolderBaseDAO obj = (EquipmentHolderBaseDAO) target;
        obj.setId(getId() != null ? getId() : null);
        obj.setName(getName() != null ? getName() : null);
        obj.setDescription(getDescription() != null ? getDescription() : null);
        obj.setNoSpec(getNoSpec());
        obj.setNativeEMSName(getNativeEMSName() != null ? getNativeEMSName() : null);
        obj.setPhysicalLocation(getPhysicalLocation() != null ? getPhysicalLocation() : null);
        obj.setSerialNumber(getSerialNumber() != null ? getSerialNumber() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        obj.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }

    // Relationship links are not copied by this class.
    public void copyFKRelationsTo(EquipmentHolder target) {
        // no-op
    }

    @Override
    public Class getEntityType() {
        // Reports the public interface type, not the concrete class, so callers see all holder
        // subclasses as one type.
        return EquipmentHolder.class;
    }

    protected String getFieldName(String fieldName) {
        // Builds a constant-style name. For example, "serialNumber" becomes
        // "FIELD_NAME_serialNumber".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion){
        this.entityVersion = entityVersion;
    }

    // user-defined makeTransient
    public void makeTransient() {
        // no-op
    }

    // Creates the map on first use, so this never returns null. It returns the live map, not a
    // copy.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new java.util.HashMap();
        }
        return extendedAttributes;
    }

    // helper methods to handle extended attributes

    @Override
    public <T> T getExtendedAttribute(String name) {
        // The cast to T is unchecked, so a wrong type surfaces as a ClassCastException where the
        // caller uses the result. A missing name yields null.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        // Returns the value the name previously held, or null if it had none.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes.put(name,value);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        // Compares the value with its trimmed form. " A1" and "A1 " are rejected with
        // IllegalArgumentException, while "A1" and null are accepted.
        if ((id != null) && !(id.equals(id.trim()))) {
            String error = "The id field cannot begin or end with a space";
            throw new java.lang.IllegalArgumentException(error);
        }
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean getNoSpec() {
        return noSpec;
    }

    @Override
    public void setNoSpec(boolean noSpec) {
        this.noSpec = noSpec;
    }

    @Override
    public String getNativeEMSName() {
        return nativeEMSName;
    }

    @Override
    public void setNativeEMSName(String nativeEMSName) {
        this.nativeEMSName = nativeEMSName;
    }

    @Override
    public String getPhysicalLocation() {
        return physicalLocation;
    }

    @Override
    public void setPhysicalLocation(String physicalLocation) {
        this.physicalLocation = physicalLocation;
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // Out-of-range dates beyond Utils.getMaxDate or before Utils.getMinDate are logged at
        // fatal level but still stored. The check never rejects a value, and the other date
        // setters behave the same way.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate) {
        // Same range logging as the other date setters. The value is assigned regardless of the
        // result.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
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

    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        // Same range logging. Note that synchronizeDates and the copy methods route through this
        // setter.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && (startDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if ((startDate != null) && (startDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }

        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        // Same range logging. Because endDate defaults to Utils.getMaxDate, which is not after
        // itself, that default passes without a log entry.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && (endDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }

        java.util.Date minDate = Utils.getMinDate();
        if ((endDate != null) && (endDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }

        this.endDate = endDate;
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

    @Override
    public EquipmentHolderSpecification getSpecification() {
        return specification;
    }

    @Override
    public void setSpecification(EquipmentHolderSpecification newSpecification) {
        // The new specification is persisted explicitly only in one case: a transaction is
        // running, it is non-null and not deleted, this holder is persistent, and the
        // specification is still transient. In every case the field is then assigned.
        EquipmentHolderSpecificationDAO specification = (EquipmentHolderSpecificationDAO) newSpecification;
        if ((isTransactionActive()) 
                && (specification != null) 
                && !(specification.isDeleted())
                && isPersistent() && (specification.isTransient())) {
            getPersistenceManager().persist(specification);
        }
        this.specification = specification;
    }

    @Override
    public Equipment getEquipment() {
        return equipment;
    }

    @Override
    public void setEquipment(Equipment equipment) {
        // Defaults to keeping the parent's holder collection in step.
        setEquipment(equipment, true);
    }

    public void setEquipment(Equipment newEquipment, boolean updateCollection) {
        // When the parent changes from A to B, with updateCollection true, this holder is removed
        // from A's holder collection and added to B's. Deleted parents and null collections are
        // skipped. With updateCollection false only the field changes.
        EquipmentBaseDAO equipment = (EquipmentBaseDAO) newEquipment;
        if (equipment != this.equipment) {
            if (updateCollection && this.equipment != null
                    && !(this.equipment.isDeleted()) && this.equipment.getEquipmentHolders() != null) {
                this.equipment.getEquipmentHolders().remove(this);
            }
            this.equipment = equipment;
            if (updateCollection && equipment != null 
                    && !(equipment.isDeleted()) && equipment.getEquipmentHolders() != null) {
                equipment.getEquipmentHolders().add(this);
            }
        } else if (equipment != null && updateCollection && this.equipment.getEquipmentHolders() != null 
                && !this.equipment.getEquipmentHolders().contains(this)) {
            this.equipment.getEquipmentHolders().add(this);
        }
    }

    @Override
    public EquipmentHolderEquipmentRel getChildEquipment() {
        return childEquipment;
    }

    // Sets only this side of the link, leaving the relation object untouched.
    public void setChildEquipmentOnly(EquipmentHolderEquipmentRel childEquipment) {
        this.childEquipment = (EquipmentHolderEquipmentRelBaseDAO)childEquipment;
    }

    @Override
    public void setChildEquipment(EquipmentHolderEquipmentRel newChildEquipment) {
        EquipmentHolderEquipmentRelBaseDAO childEquipment = (EquipmentHolderEquipmentRelBaseDAO) newChildEquipment;
        
        getChildEquipment();
        EquipmentHolderEquipmentRel existingObj = this.childEquipment;
        // Passing the relation already held does nothing. Otherwise this field is cleared first,
        // then the old relation's back-pointer is cleared through its one-sided setter. The new
        // relation is persisted if needed, assigned here, and finally pointed back at this holder.
        if (childEquipment != existingObj) {
            this.childEquipment = null;
            if (existingObj != null && !(existingObj.isDeleted())) {
                ((EquipmentHolderEquipmentRelBaseDAO)existingObj).setEquipmentHolderOnly(null);
            }
            if (isTransactionActive()
                    && (childEquipment != null)
                    && !(childEquipment.isDeleted())
                    && isPersistent()
            		&& (childEquipment.isTransient())) {
                getPersistenceManager().persist(childEquipment);
            }
            this.childEquipment = childEquipment;
            if (childEquipment != null && !(childEquipment.isDeleted())) {
                childEquipment.setEquipmentHolder(this);
            }
        }
    }

    @Override
    public EquipmentHolderAssignment getCurrentAssignment() {
        return currentAssignment;
    }

    @Override
    public void setCurrentAssignment(EquipmentHolderAssignment newCurrentAssignment) {
        // Follows the same persist-then-assign steps as setSpecification.
        EquipmentHolderAssignmentDAO currentAssignment = (EquipmentHolderAssignmentDAO) newCurrentAssignment;
        if ((isTransactionActive()) 
                && (currentAssignment != null) 
                && !(currentAssignment.isDeleted())
                && isPersistent() && (currentAssignment.isTransient())) {
            getPersistenceManager().persist(currentAssignment);
        }
        this.currentAssignment = currentAssignment;
    }

    @Override
    public Set<EquipmentHolderCharacteristic> getCharacteristics() {
        // With no collection yet, an empty set is created with no backing collection and the
        // characteristic owner attribute "charOwner".
        if (characteristics == null) {
            characteristics = new InvHashSet(null, this, "characteristics",
                    EquipmentHolder.class, EquipmentHolderCharacteristicBaseDAO.class, "charOwner", false, true);
        }
        // A collection supplied by persistence is not an InvHashSet, so while wrapping is on it is
        // returned inside one wrapper. That wrapper is reused across calls and repointed if
        // persistence has swapped in a new collection.
        if (useWrapper && !(characteristics instanceof InvHashSet)) {
            if (characteristicsWrapper == null) {
                characteristicsWrapper = new InvHashSet(characteristics, this, "characteristics", 
                        EquipmentHolder.class, EquipmentHolderCharacteristicBaseDAO.class, "charOwner", false, true);
            } else if (characteristics != characteristicsWrapper.getProxy()) {
                characteristicsWrapper.setProxy(characteristics);
            }
            return characteristicsWrapper;
        }
        // While wrapping is off, during writes, or when the field already holds an InvHashSet, the
        // field itself is returned.
        return characteristics;
    }

    @Override
    public void setCharacteristics(Set<EquipmentHolderCharacteristic> characteristics) {
        // If the passed set is not the current one, the current set is emptied. Each passed
        // element then has its owner set to this holder, and the elements are not added here
        // directly.
        Set<EquipmentHolderCharacteristic> current = getCharacteristics();
        if (current != characteristics) {
            if (current != null) {
                current.clear();
            }
            if (characteristics != null) {
                // Iterates over a snapshot list, so the loop is not disturbed if setCharOwner
                // changes the passed set.
                Iterator iter = new ArrayList(characteristics).iterator();
                while (iter.hasNext()) {
                    EquipmentHolderCharacteristic element = (EquipmentHolderCharacteristic) iter.next();
                    ((EquipmentHolderCharacteristicBaseDAO)element).setCharOwner(this);
                }
            }
        }
    }

    @Override
    public String getOid() {
        // Once built, the cached oid is returned even if entityId later changes.
        if (oid != null) return oid;
        // An unsaved holder with entityId 0 has no oid. For example, entityId 42 in class X yields
        // "X-42".
        if (entityId == 0) return null;
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long id) {
        this.entityId = id;
    }

    // Returns the id boxed as a Long.
    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only Long keys are accepted. Any other type, or null, leaves entityId unchanged.
        if (pk != null && pk instanceof Long) entityId = (Long) pk;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    
    public boolean isEntityIdValid() {
        // Zero means no generated id yet, and negative ids are also treated as invalid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded with no discriminator get the default class name. A loaded holder is marked
        // non-transient with wrapping on.
        if (getEntityClass() == null) {
            this.setEntityClass("EquipmentHolderDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
	public void preRemove() {
    	// The flag is cleared first so the setters below see a persistent holder. Clearing
    	// equipment removes this holder from its parent's collection, and clearing the child
    	// relation unlinks its back-pointer. The event handler is then called with code "3".
    	isTransient = false;
    	setSpecification(null);
    	setEquipment(null);
    	setChildEquipment(null);
    	setCurrentAssignment(null);
    	InventoryJPAEventHandler.handleEvent(this, "3");
	}
    
    @PrePersist
    public void prePersist() {
    	// Marking non-transient before populateAttributes means its dirty checks run against a
    	// holder that counts as persistent.
    	isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
    	isTransient = false;
        // Same preparation as prePersist, run before each update.
        populateAttributes();
    }

    // called by JPA (and in constructor) to ensure that important fields are populated 
    protected void populateAttributes() {
        // End date is filled before the audit dates. Both steps skip fields that already hold
        // values, except the last-modified stamp rules in populateTrackable.
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // The flag alone decides when set. Otherwise a detached holder with entityVersion 0 also
        // counts as transient, since it was never written.
        if (isTransient) return true;
        if (isDetached() && entityVersion == 0) return true;
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if (!isTransient() && !isDetached()) return true;
        return false;
    }

    public boolean isDetached() {
        // A transient holder is never reported as detached, and no entity manager is consulted for
        // it.
        if (isTransient) return false;

        // Asks the helper whether this instance is outside the given entity manager.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // Descriptor-level pre-persist: wrapping is turned off so the persistence layer gets raw
    // collections. The event handler is then called with code "1".
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;

        InventoryJPAEventHandler.handleEvent(this, "1");
    }

    // Runs just before the row is built for an insert. Whatever entityClass held, it ends as
    // "EquipmentHolderDAO".
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("EquipmentHolderDAO");
        }
        this.entityClass = "EquipmentHolderDAO";
        
        // The event updates push changed values into the row being written, because these fields
        // change after the object's changes were already calculated.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        
        // With a user environment present, a missing creator is set from the user name, together
        // with the current time as createdDate. The last-modified user is always overwritten with
        // that name.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        // The stamp is the current time unless a date already exists and the holder is new or not
        // dirty. For example, a holder built by the constructor already has a date and is new, so
        // that date is kept.
        java.util.Date newLastModifiedDate = new java.util.Date();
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
        // A holder with no object state is moved through a CREATE transition, and both resulting
        // states are written into the insert row.
        if(objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }

    }

    public void postInsert(DescriptorEvent event) {
        // Wrapping is restored once the insert is done.
        useWrapper = true;
    }


    public void preUpdate(DescriptorEvent event) {

        // The event handler is called with code "2" before any defaults are applied. Then the end
        // date, user and last-modified defaults are set the same way as for an insert, but are not
        // pushed through the event.
        InventoryJPAEventHandler.handleEvent(this, "2");


        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        java.util.Date newLastModifiedDate = new java.util.Date();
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

    public void aboutToUpdate(DescriptorEvent event) {
        // Wrapping stays off from here until postUpdate.
        useWrapper = false;
    }
    
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        // Wrapping stays off from here until postDelete.
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After deletion the holder counts as transient again, so isPersistent reports false.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // Merged, built and refreshed instances are all marked as loaded with wrapping on.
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

    // Set while toString runs, so a nested call made through related objects returns a short form
    // instead of recursing.
    @Transient
    private boolean inToString = false; // temp kludge to get around toString recursion

    @Override
    public String toString() {
        // kludgy solution for cyclic object graphs
        if (!inToString) {
            // The nested call returns only the class name and oid, and it clears the flag.
            inToString = true;
            // T=isPersistent F=isTransient, T=isTransactional F=!isTransactional, etc
            char b1 = isPersistent() ? 'T' : 'F';
            char b2 = isTransactional() ? 'T' : 'F';
            char b3 = isDetached() ? 'T' : 'F';
            char b4 = isNew() ? 'T' : 'F';
            char b5 = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(b1);
            builder.append(b2);
            builder.append(b3);
            builder.append(b4);
            builder.append(b5);
            // Deleted holders print only the header and flags, with no field values.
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

    // may be overridden in subclass
    protected String getToString(StringBuilder builder) {
        // Subclasses can add fields by overriding. The audit fields lastModifiedDate and
        // lastModifiedUser are not printed.
        builder.append(" id=");
        builder.append(getId());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
        builder.append(" noSpec=");
        builder.append(getNoSpec());
        builder.append(" nativeEMSName=");
        builder.append(getNativeEMSName());
        builder.append(" physicalLocation=");
        builder.append(getPhysicalLocation());
        builder.append(" serialNumber=");
        builder.append(getSerialNumber());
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

    @Override
    public String getDisplayInfo() {
        // Id "A1" with name "Rack" gives "A1 - Rack". A null id gives " - Rack", and both null
        // gives an empty string.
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

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        // Admin state here is always restricted to the InventoryState values.
        return true;
    }

    @Override
    public boolean isConsumableEntitySharable() {
        // The holder is sharable only when its specification is a ConsumableEntitySpecification
        // that allows sharing. Without a specification the answer is false.
        Specification mySpec = getSpecification();
        if (mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
            return ((ConsumableEntitySpecification) mySpec).getConsumableMayBeShared();
        }
        return false;
    }

    @Override
    public Collection<NetworkTarget> getNetworkTargets() {
        // Delegated entirely to the shared resolver instance.
        return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
    }

    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // The cast throws ClassCastException for any admin state that is not an InventoryState.
        setAdminState((InventoryState)adminState);
    }
    
    public static boolean isKeepHistory() {
    	// Class-wide flag, not per instance.
    	return keepHistory;
    }
    
    public static void setKeepHistory( boolean flag) {
    	EquipmentHolderBaseDAO.keepHistory = flag;
    }


    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        EquipmentHolderBaseDAO.visibility = displayLevel;
    }
    
    @Override
    public Set<EquipmentHolderVersion> getVersions() {
        // Same lazy creation and wrapping as getCharacteristics, using PomsHashSet and the
        // "masterVersion" owner attribute.
        if (versions == null) {
            versions = new PomsHashSet<EquipmentHolderVersion>(null, this,
                    "versions", EquipmentHolder.class, EquipmentHolderVersionDAO.class, "masterVersion", false, true);
        }
        // The wrapper is reused and repointed when persistence replaces the underlying collection.
        // While wrapping is off, the raw field is returned.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<EquipmentHolderVersion>(versions, this,
                        "versions", EquipmentHolder.class, EquipmentHolderVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }

    public void setVersions(HashSet<EquipmentHolderVersion> versions) {

        // Empties the current versions and sets each passed version's master to this holder. As
        // with characteristics, elements are not added to the set here.
        Set<EquipmentHolderVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                Iterator iter = new ArrayList(versions).iterator();
                while (iter.hasNext()) {
                    EquipmentHolderVersion element = (EquipmentHolderVersion) iter.next();
                    ((EquipmentHolderVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    @Override
    public EquipmentHolderVersionDAO makeVersionObject() {
        // Returns a fresh, unlinked version object each time.
        return new EquipmentHolderVersionDAO();
    }

    public void clearRelationships() {
        clearRelationships(true);
    }

    // The flag is ignored. Only the four single-valued links are cleared, through their setters so
    // the other sides are unlinked too, and collections are left alone.
    public void clearRelationships(boolean clearRelsForSuperClass) {
    	setSpecification(null);
    	setEquipment(null);
    	setChildEquipment(null);
    	setCurrentAssignment(null);
    }


    // timebound methods
    @Override
    public TimePeriod getValidFor() {
        // The cached period is rebuilt when it is missing or its dates differ from startDate and
        // endDate. Otherwise this holder is registered again as its listener.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        // The period's dates are copied into startDate and endDate right away, so the stored
        // fields always follow the last period set.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        // A null period clears startDate and resets a non-null endDate to the maximum date. A null
        // endDate is left null here, and populateTimeBound fills it later.
        java.util.Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null) {
                if (!getEndDate().equals(maxDate))
                setEndDate(maxDate);
            }
            return;
        }

        // Setters run only when a value actually differs. For example, a period with start S and
        // no end sets startDate to S and turns an existing endDate into the maximum date.
        java.util.Date validForStartDate = validFor.getStartDate();
        java.util.Date validForEndDate = validFor.getEndDate();

        if (validForStartDate == null) {
            if (getStartDate() !=null) {
                setStartDate(null);
            }
        } else if (!validForStartDate.equals(getStartDate())) {
            setStartDate(validForStartDate);
        }
        if (validForEndDate == null) {
            if (getEndDate() != null) {
                if (!getEndDate().equals(maxDate))
                setEndDate(maxDate);
            }
        } else {
            if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    // for JPA
    protected void populateTimeBound() {
        // Fills a missing end with the maximum date, so stored periods are open-ended instead of
        // null.
        if ((getEndDate() == null)) {
            setEndDate(Utils.getMaxDate());
        }
    }

    // Trackable methods
    public void resetTrackable() {
        // The fields are cleared directly, bypassing the setters. The next populateTrackable or
        // insert callback fills them again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is filled only when missing. The last-modified stamp follows the same rule
        // as in aboutToInsert and preUpdate.
        if ((getCreatedDate() == null)) {
            setCreatedDate(new java.util.Date());
        }

        java.util.Date newLastModifiedDate = new java.util.Date();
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

    @Override
    public void setCurrentAssignment(Assignment currentAssignment) {
        // The cast throws ClassCastException for assignments that are not equipment holder
        // assignments.
        setCurrentAssignment((EquipmentHolderAssignment)currentAssignment);
    }

    @Override
    public EquipmentHolderCharacteristic makeCharacteristicInstance() {
        // The concrete class comes from the type registry and is created through its no-argument
        // constructor. Both reflection failures become IllegalArgumentException with the same
        // text.
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(EquipmentHolderCharacteristic.class);
        try {
            return (EquipmentHolderCharacteristic)concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.EquipmentHolderCharacteristic, the class or its nullary constructor is not accessible: "+iae.getMessage());
        } catch (InstantiationException ie) {
            throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.EquipmentHolderCharacteristic, the class or its nullary constructor is not accessible: "+ie.getMessage());
        }
    }

    @Override
    public Map<String, EquipmentHolderCharacteristic> getCharacteristicMap() {
        // Built once from getCharacteristics, so while wrapping is on the map is given the wrapper
        // set.
        if (characteristicMap != null) return characteristicMap;

        Set<EquipmentHolderCharacteristic> set = getCharacteristics();
        characteristicMap = new PomsCharacteristicMap(EquipmentHolderCharacteristic.class, set);

        return characteristicMap;
    }

    //  resets the characteristics map
    @Override
    public void resetCharacteristicMap() {
        // The next getCharacteristicMap call rebuilds the map from the current characteristics.
        this.characteristicMap = null;
    }
}
