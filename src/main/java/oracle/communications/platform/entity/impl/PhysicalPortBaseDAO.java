/*
 * Maps a physical port onto one table shared by all its subclasses. It holds the port's scalar
 * fields and its single links to a specification, equipment, device, mapped interface, jumper
 * relation and assignment. It also owns sets of network node links, characteristics, roles and
 * versions. Setters for single links keep the other side's port collection in step, and the set
 * getters return InvHashSet or PomsHashSet wrappers while useWrapper is on. JPA and EclipseLink
 * callbacks switch the transient and wrapper flags and fill in the end date, audit users and
 * dates, and the first object state before rows are written; validFor and the start and end dates
 * are kept in step through synchronizeDates.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodePhysicalPortRel;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRel;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortAssignment;
import oracle.communications.inventory.api.entity.PhysicalPortCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalPortRole;
import oracle.communications.inventory.api.entity.PhysicalPortSpecification;
import oracle.communications.inventory.api.entity.PhysicalPortVersion;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Stores every port subclass in the one PhysicalPort table, told apart by the string ENTITYCLASS
 * column, and declares four composite indexes, each unique and each ending in entityId. Under
 * EclipseLink's instantiation copy policy, copies are made by creating a new instance and copying
 * attributes into it, so the constructor and its populateAttributes call run for copies too, not
 * only for new ports.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPortBase")
@Table(name = "PhysicalPort")
@Customizer(value = oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = {oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})
@CompositeIndexList(compositeIndex = {@CompositeIndex(name = "IDX_PP_CLS_AS_ID_EID", unique = "true", columnNames = {
        "entityClass", "adminState", "id", "entityId"}), @CompositeIndex(name = "IDX_PP_CLS_AS_EID", unique = "true",
        columnNames = {"entityClass", "adminState", "entityId"}), @CompositeIndex(name = "IDX_PP_CLS_ID_EID",
        unique = "true", columnNames = {"entityClass", "id", "entityId"}), @CompositeIndex(name = "IDX_PP_CLS_OS_EID",
        unique = "true", columnNames = {"entityClass", "objectState", "entityId"})})
public abstract class PhysicalPortBaseDAO extends PersistentImpl implements PhysicalPort {
    // Object id that getOid builds on first use and then caches; it is not stored, and once built
    // it is not rebuilt if entityId later changes.
    @Transient
    protected String oid = null;

    // Name/value pairs kept only in memory; each of the three extended-attribute methods creates
    // the map on first use, so callers never get null from getExtendedAttributes.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Key assigned by the database; it stays 0 until the row is inserted, which is the value
    // getOid, hashCode and isEntityIdValid test for.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "EquipmentSeqGen")
    protected long entityId;

    // Holds the discriminator value written to ENTITYCLASS; postLoad and aboutToInsert fill it
    // with "PhysicalPortDAO" when it is null.
    protected String entityClass;

    // Optimistic-lock counter kept by JPA; isTransient treats a detached port still at version 0
    // as never saved.
    @Version
    protected int entityVersion;

    private String id;

    private String name;

    private String description;

    @Deprecated
    private boolean noSpec;

    private int portNumber;

    private String vendorPortName;

    private String customerPortName;

    private String physicalAddress;

    private String nativeEMSName;

    private String physicalLocation;

    // The column holds at most 35 characters, while setSerialNumber accepts a string of any
    // length.
    @Column(length = 35)
    private String serialNumber;

    // All four date columns store timestamps with local time zone; their setters check the
    // platform's min and max dates but only log when a value falls outside.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Defaults to the moment the port is constructed, so a new port is valid from its creation
    // unless validFor or setStartDate says otherwise.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new Date();

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    // adminState and objectState are stored by enum constant name, at most 50 characters each.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    // A new port starts with Activity.CREATE.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    // Static, so one flag is shared by every port in the class loader and setKeepHistory changes
    // it for all of them.
    private static boolean keepHistory = true;

    // Static and shared like keepHistory; it starts as HIDE for every port until setVisibility
    // changes it.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // Versions point back through their masterVersion field; merge, persist and remove cascade to
    // them, and @PrivateOwned makes EclipseLink delete a version once it is taken out of this set.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PhysicalPortVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<PhysicalPortVersion> versions;

    // Wrapper cached by getVersions and reused while useWrapper is on; it is re-pointed when the
    // versions field is replaced.
    @Transient
    private PomsHashSet<PhysicalPortVersion> versionsWrapper = null;

    // Period cached by getValidFor and rebuilt whenever it no longer matches startDate and
    // endDate.
    @Transient
    private TimePeriod validFor;

    // Reports whether the attribute is dirty, not whether a value was ever set.
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached port always reports false; an attached one asks the inherited isDirty(Object,
    // String) about that single attribute.
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    // Has an empty body, so calling it changes no field and no dirty state.
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    // Cache built by getCharacteristicMap and dropped by resetCharacteristicMap; it is excluded
    // from both JPA mapping and Java serialization.
    @Transient
    private transient Map<String, PhysicalPortCharacteristic> characteristicMap = null;

    /**
     * Creates a new instance with default values.
     */
    public PhysicalPortBaseDAO() {
        super();
        // Field initializers have already run, so startDate is set; populateAttributes then sets
        // endDate to the max date, createdDate to now and, since lastModifiedDate is still null,
        // lastModifiedDate to now.
        populateAttributes();
    }

    /**
     * Check two entities for equality. This returns true if one object is an oracle.communications.platform.entity.impl.PhysicalPortBaseDAO
     * and its oid equals this objects oid. If either object's oid is null, calls the superclass
     * implementation.
     */
    public boolean equals(Object obj) {
        // Only ports can be equal; any other object, even another Persistent, gives false. If
        // either side lacks an oid, the inherited equals decides. Otherwise the oid strings are
        // compared, so two instances of the same class loaded for entityId 42 both hold the class
        // name followed by "-42" and are equal.
        if (obj instanceof PhysicalPortBaseDAO) {
            Persistent that = (Persistent) obj;
            if (this.getOid() == null || that.getOid() == null) {
                return super.equals(obj);
            }

            return this.getOid().toString().equals(that.getOid().toString());
        }
        return false;
    }

    /**
     * Used when adding an entity to a hash-based collection. The oid value of the entity is used,
     * or zero if the oid isn't defined.
     */
    public int hashCode() {
        // Every unsaved port hashes to 0. After an entityId is assigned, the hash becomes that of
        // the oid string, so the hash of a port put in a hash set before insert differs after
        // insert.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    // Business key used by makeIdentifier; it names only the id field.
    private final static String keyFieldNames[] = new String[]{"id"};

    public Identifier makeIdentifier() {
        // The identifier is built from this port and the key field list, so only id goes into it.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    public abstract Object clone();

    public void copyTo(PhysicalPortBaseDAO obj) {
        // Copies every attribute regardless of dirty state.
        copyTo(obj, false);
    }

    /**
     * Copies the attribute values to obj; with dirtyFieldOnly only the changed attributes are copied.
     */
    public void copyTo(PhysicalPortBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // With dirtyFieldOnly and no change at all, the method returns before copying anything,
        // including validFor and extended attributes.
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        Set dirtySet = null;
        // dirtyMap maps each dirty attribute name to itself and serves only as a lookup set; when
        // copying everything it stays empty and is never read, because the first half of each test
        // is already true.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            Iterator it = dirtySet.iterator();
            while (it.hasNext()) {
                String s = (String) it.next();
                dirtyMap.put(s, s);
            }
        }

        // validFor is copied whatever dirtyFieldOnly says, as a clone, and the target's
        // setValidFor then brings its startDate and endDate in line with it, so both dates follow
        // even when they are not dirty.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone() : null);

        // Each attribute is copied when copying everything or when its name is in the dirty set;
        // with the dirty set {"name", "portNumber"} only those two scalar fields, plus validFor
        // and extended attributes, reach the target.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id") != null)) {
            obj.setId(this.getId() != null ? this.getId() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(this.getName() != null ? this.getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("noSpec") != null)) {
            obj.setNoSpec(this.getNoSpec());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("portNumber") != null)) {
            obj.setPortNumber(this.getPortNumber());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("vendorPortName") != null)) {
            obj.setVendorPortName(this.getVendorPortName() != null ? this.getVendorPortName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("customerPortName") != null)) {
            obj.setCustomerPortName(this.getCustomerPortName() != null ? this.getCustomerPortName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("physicalAddress") != null)) {
            obj.setPhysicalAddress(this.getPhysicalAddress() != null ? this.getPhysicalAddress() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nativeEMSName") != null)) {
            obj.setNativeEMSName(this.getNativeEMSName() != null ? this.getNativeEMSName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("physicalLocation") != null)) {
            obj.setPhysicalLocation(this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("serialNumber") != null)) {
            obj.setSerialNumber(this.getSerialNumber() != null ? this.getSerialNumber() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so the two ports never share a mutable Date; strings and enum
            // values are shared as they are.
            obj.setLastModifiedDate(
                    this.getLastModifiedDate() != null ? (java.util.Date) (this.getLastModifiedDate()).clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(
                    this.getCreatedDate() != null ? (java.util.Date) (this.getCreatedDate()).clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(
                    this.getStartDate() != null ? (java.util.Date) (this.getStartDate()).clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ? (java.util.Date) (this.getEndDate()).clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(this.getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(this.getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(this.getActivity());
        }

        // The target's extended attributes are replaced by this port's entries; the values
        // themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PhysicalPort target) {
        if (target == null) {
            return;
        }

        // Copies only scalar fields; validFor, extended attributes and relationships are left as
        // they are. The cast throws ClassCastException for a PhysicalPort that does not extend
        // this class.
        PhysicalPortBaseDAO obj = (PhysicalPortBaseDAO) target;

        obj.setId(this.getId() != null ? this.getId() : null);

        obj.setName(this.getName() != null ? this.getName() : null);

        obj.setDescription(this.getDescription() != null ? this.getDescription() : null);

        obj.setNoSpec(this.getNoSpec());

        obj.setPortNumber(this.getPortNumber());

        obj.setVendorPortName(this.getVendorPortName() != null ? this.getVendorPortName() : null);

        obj.setCustomerPortName(this.getCustomerPortName() != null ? this.getCustomerPortName() : null);

        obj.setPhysicalAddress(this.getPhysicalAddress() != null ? this.getPhysicalAddress() : null);

        obj.setNativeEMSName(this.getNativeEMSName() != null ? this.getNativeEMSName() : null);

        obj.setPhysicalLocation(this.getPhysicalLocation() != null ? this.getPhysicalLocation() : null);

        obj.setSerialNumber(this.getSerialNumber() != null ? this.getSerialNumber() : null);

        // Dates are cloned here as in copyTo, so later changes to one port's Date objects do not
        // reach the other.
        obj.setLastModifiedDate(
                this.getLastModifiedDate() != null ? (java.util.Date) (this.getLastModifiedDate()).clone() : null);

        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);

        obj.setCreatedDate(
                this.getCreatedDate() != null ? (java.util.Date) (this.getCreatedDate()).clone() : null);

        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);

        obj.setPartition(this.getPartition() != null ? this.getPartition() : null);

        obj.setOwner(this.getOwner() != null ? this.getOwner() : null);

        obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);

        obj.setStartDate(
                this.getStartDate() != null ? (java.util.Date) (this.getStartDate()).clone() : null);

        obj.setEndDate(this.getEndDate() != null ? (java.util.Date) (this.getEndDate()).clone() : null);

        obj.setAdminState(this.getAdminState());

        obj.setObjectState(this.getObjectState());

        obj.setActivity(this.getActivity());
    }

    // The body is empty, so no relationship moves to the target.
    public void copyFKRelationsTo(
            PhysicalPort target) {
    }

    public Class getEntityType() {
        // Returns the interface, not the runtime class, so every subclass reports PhysicalPort.
        return PhysicalPort.class;
    }

    protected String getFieldName(String fieldName) {
        // Prefixes the given name, so "portNumber" becomes "FIELD_NAME_portNumber".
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

    // Returns the live map, so changes made through it change this port's extended attributes
    // directly.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes;
    }

    // The cast is unchecked: the type comes from the caller's assignment, so a wrong type surfaces
    // as ClassCastException at the caller, and an unknown name returns null.
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return (T) extendedAttributes.get(name);
    }

    // Returns the value previously stored under the name, or null if there was none.
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes.put(name, value);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Rejects any id that trim would change: " P1" and "P1 " throw IllegalArgumentException,
        // while "P1" and null are accepted. Since trim strips every character up to U+0020, a
        // leading tab is rejected as well.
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

    /**
     * The number of the port.
     */
    public int getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    /**
     * The vendor-specified port name
     */
    public String getVendorPortName() {
        return vendorPortName;
    }

    public void setVendorPortName(String vendorPortName) {
        this.vendorPortName = vendorPortName;
    }

    /**
     * Provides an optional name of the physical port as supplied by the customer
     */
    public String getCustomerPortName() {
        return customerPortName;
    }

    public void setCustomerPortName(String customerPortName) {
        this.customerPortName = customerPortName;
    }

    /**
     * An optional address for the physical port.
     */
    public String getPhysicalAddress() {
        return physicalAddress;
    }

    public void setPhysicalAddress(String physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    /**
     * An optional name of the physical port as supplied by the EMS, NMS, and so on.
     */
    public String getNativeEMSName() {
        return nativeEMSName;
    }

    public void setNativeEMSName(String nativeEMSName) {
        this.nativeEMSName = nativeEMSName;
    }

    /**
     * The physical site-specific location where this physical port is located. (E.g., rack 2, shelf
     * 3, slot 4).
     */
    public String getPhysicalLocation() {
        return physicalLocation;
    }

    public void setPhysicalLocation(String physicalLocation) {
        this.physicalLocation = physicalLocation;
    }

    /**
     * Entity's serial number
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * This defines the time when this record was last updated. It is set by the persistence
     * callbacks.
     */
    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(
            java.util.Date lastModifiedDate) {
        // Both bounds come from the platform Utils, and both checks only log at fatal level; an
        // out-of-range date is still assigned below.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass())
                    .fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal(
                    "poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Denotes the user that last updated this record. It is set by the server when updating a
     * record.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(
            String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * This defines the time when the record was created. It is set by the server in the
     * "prePersist()" callback.
     */
    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate) {
        // Same logged range check as setLastModifiedDate; populateTrackable and aboutToInsert call
        // this setter when createdDate is first filled in.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass())
                    .fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal(
                    "poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    /**
     * Denotes the user that created this record. It is set by the server when creating a record.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(
            String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Partition for this Instance.
     */
    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * Owner for this Instance.
     */
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Permissions for this Instance.
     */
    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * The start date of this instance.
     */
    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        // Same logged range check; setValidFor, copyTo and synchronizeDates all reach startDate
        // through this setter.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass())
                    .fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal(
                    "poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    /**
     * The end date of this instance.
     */
    public java.util.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        // Same logged range check; populateTimeBound, aboutToInsert, preUpdate and
        // synchronizeDates store the max date here when no end date is given.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass())
                    .fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(this.getClass())
                    .fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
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

    // One-to-one join on SPECIFICATION; merge and persist cascade to the specification but remove
    // does not.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")
    private PhysicalPortSpecificationDAO specification;

    // Optional lazy join on EQUIPMENT with no cascade; setEquipment keeps the equipment's
    // getPhysicalPorts() collection in step with this field.
    @ManyToOne(targetEntity = EquipmentDAO.class, optional = true, cascade = {},
            fetch = FetchType.LAZY)
    @JoinColumn(name = "EQUIPMENT")
    private EquipmentBaseDAO equipment;

    // Optional lazy join on PHYSICALDEVICE with no cascade, kept in step with the device's
    // getPhysicalPorts() by setPhysicalDevice.
    @ManyToOne(targetEntity = PhysicalDeviceDAO.class, optional = true, cascade = {},
            fetch = FetchType.LAZY)
    @JoinColumn(name = "PHYSICALDEVICE")
    private PhysicalDeviceBaseDAO physicalDevice;

    // Network node links point back through their physicalPort field; they cascade merge, persist
    // and remove, and @PrivateOwned makes EclipseLink delete a link taken out of this set.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetNodePhysicalPortRelDAO.class, mappedBy = "physicalPort")
    @PrivateOwned
    private Set<NetNodePhysicalPortRel> networkNodes;

    @Transient
    private InvHashSet<NetNodePhysicalPortRel> networkNodesWrapper = null;

    // Optional lazy join on MAPPEDDEVICEINTERFACE with no cascade; the setter keeps the
    // interface's getMappedPhysicalPorts() in step.
    @ManyToOne(targetEntity = DeviceInterfaceDAO.class, optional = true, cascade = {},
            fetch = FetchType.LAZY)
    @JoinColumn(name = "MAPPEDDEVICEINTERFACE")
    private DeviceInterfaceBaseDAO mappedDeviceInterface;

    // Inverse side of the jumper link: the owning column belongs to the relation's physicalPort
    // field, so under JPA setting only this field does not change the stored link.
    @OneToOne(mappedBy = "physicalPort", optional = true, cascade = {CascadeType.MERGE,
            CascadeType.PERSIST}, fetch = FetchType.LAZY)
    private PhysicalJumperPhysicalPortRelBaseDAO physicalJumper;

    // One-to-one join on CURRENTASSIGNMENT; merge and persist cascade, remove does not.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CURRENTASSIGNMENT")
    private PhysicalPortAssignmentDAO currentAssignment;

    // Characteristics point back through charOwner and are private-owned, so one removed from this
    // set is deleted by EclipseLink.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PhysicalPortCharacteristicDAO.class, mappedBy = "charOwner")
    @PrivateOwned
    private Set<PhysicalPortCharacteristic> characteristics;

    @Transient
    private InvHashSet<PhysicalPortCharacteristic> characteristicsWrapper = null;

    // Roles point back through roleEnabled and are private-owned like the characteristics.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PhysicalPortRoleDAO.class, mappedBy = "roleEnabled")
    @PrivateOwned
    private Set<PhysicalPortRole> invRoles;

    @Transient
    private InvHashSet<PhysicalPortRole> invRolesWrapper = null;

    // True for a newly built port; postLoad, the JPA pre-callbacks, postMerge, postBuild and
    // postRefresh set it false, and postDelete sets it true again.
    @Transient
    protected boolean isTransient = true;

    // When false, the set getters return the raw mapped collections instead of wrappers;
    // EclipseLink pre-write callbacks turn it off and the matching post callbacks turn it back on.
    @Transient
    protected boolean useWrapper = true;

    public PhysicalPortSpecification getSpecification() {
        return specification;
    }

    public void setSpecification(PhysicalPortSpecification specificationValue) {
        // Throws ClassCastException if the value is a specification that is not a
        // PhysicalPortSpecificationDAO.
        PhysicalPortSpecificationDAO specification = (PhysicalPortSpecificationDAO) specificationValue;
        // A transient specification is persisted at once only while this port is persistent inside
        // an active transaction and the specification is not deleted; otherwise only the field is
        // set.
        if (this.isTransactionActive() && specification != null && !specification.isDeleted()
                && this.isPersistent() && specification.isTransient()) {
            this.getPersistenceManager().persist(specification);
        }
        this.specification = specification;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    /**
     * Sets the equipment that contains this physical port and keeps the equipment's port collection
     * in sync.
     */
    public void setEquipment(Equipment equipment) {
        this.setEquipment(equipment, true);
    }

    public void setEquipment(Equipment equipmentValue, boolean updateCollection) {
        EquipmentBaseDAO equipment = (EquipmentBaseDAO) equipmentValue;
        EquipmentBaseDAO currentValue = this.equipment;
        if (equipment != currentValue) {
            // Moving port P from equipment A to B: P is removed from A's ports unless A is deleted
            // or has no collection, the field becomes B, then P is added to B's ports. Passing
            // null only removes P from A; with updateCollection false only the field changes.
            if (updateCollection && currentValue != null && !currentValue.isDeleted()
                    && currentValue.getPhysicalPorts() != null) {
                currentValue.getPhysicalPorts().remove(this);
            }
            this.equipment = equipment;
            if (updateCollection && equipment != null && !equipment.isDeleted()
                    && equipment.getPhysicalPorts() != null) {
                equipment.getPhysicalPorts().add(this);
            }
        } else if (equipment != null && updateCollection
                && currentValue.getPhysicalPorts() != null
                && !currentValue.getPhysicalPorts().contains(this)) {
            // Same equipment passed again: the field stays, but P is added back if the equipment's
            // port collection no longer holds it.
            currentValue.getPhysicalPorts().add(this);
        }
    }

    public PhysicalDevice getPhysicalDevice() {
        return physicalDevice;
    }

    /**
     * Sets the physical device this port belongs to and keeps the device's port collection in sync.
     */
    public void setPhysicalDevice(PhysicalDevice physicalDevice) {
        this.setPhysicalDevice(physicalDevice, true);
    }

    public void setPhysicalDevice(PhysicalDevice physicalDeviceValue, boolean updateCollection) {
        PhysicalDeviceBaseDAO physicalDevice = (PhysicalDeviceBaseDAO) physicalDeviceValue;
        PhysicalDeviceBaseDAO currentValue = this.physicalDevice;
        // Same steps as setEquipment(Equipment, boolean), applied to the device's
        // getPhysicalPorts() collection.
        if (physicalDevice != currentValue) {
            if (updateCollection && currentValue != null && !currentValue.isDeleted()
                    && currentValue.getPhysicalPorts() != null) {
                currentValue.getPhysicalPorts().remove(this);
            }
            this.physicalDevice = physicalDevice;
            if (updateCollection && physicalDevice != null && !physicalDevice.isDeleted()
                    && physicalDevice.getPhysicalPorts() != null) {
                physicalDevice.getPhysicalPorts().add(this);
            }
        } else if (physicalDevice != null && updateCollection
                && currentValue.getPhysicalPorts() != null
                && !currentValue.getPhysicalPorts().contains(this)) {
            currentValue.getPhysicalPorts().add(this);
        }
    }

    public Set<NetNodePhysicalPortRel> getNetworkNodes() {
        // First access creates an empty InvHashSet with no backing collection, owned by this port
        // under the field name "networkNodes" with back-reference "physicalPort".
        if (networkNodes == null) {
            networkNodes = new InvHashSet<NetNodePhysicalPortRel>(null, this,
                    "networkNodes", PhysicalPort.class,
                    NetNodePhysicalPortRelBaseDAO.class, "physicalPort", false, true);
        }

        // If the field holds a collection that is not an InvHashSet, such as one the persistence
        // provider supplied, and wrapping is on, a cached InvHashSet around it is returned; if the
        // field has been replaced since, the wrapper is re-pointed. With wrapping off, the raw
        // field comes back.
        if (useWrapper && !(networkNodes instanceof InvHashSet)) {
            if (networkNodesWrapper == null) {
                networkNodesWrapper = new InvHashSet<NetNodePhysicalPortRel>(networkNodes, this,
                        "networkNodes", PhysicalPort.class,
                        NetNodePhysicalPortRelBaseDAO.class, "physicalPort", false, true);
            } else if (networkNodes != networkNodesWrapper.getProxy()) {
                networkNodesWrapper.setProxy(this.networkNodes);
            }
            return networkNodesWrapper;
        } else {
            return networkNodes;
        }
    }

    /**
     * Replaces the network node relationships of this physical port.
     */
    public void setNetworkNodes(Set<NetNodePhysicalPortRel> networkNodes) {
        // current may be the wrapper or the raw field; if the argument is that very object,
        // nothing happens.
        Set<NetNodePhysicalPortRel> current = this.getNetworkNodes();
        if (current != networkNodes) {
            if (current != null) {
                // Clearing drops every existing link; since the set is private-owned, EclipseLink
                // deletes those links.
                current.clear();
            }
            if (networkNodes != null) {
                // The loop only calls setPhysicalPort(this) on each element, so whether an element
                // ends up in this port's set depends on that setter. Iterating a copy keeps the
                // loop steady if the setter changes the argument set.
                for (NetNodePhysicalPortRel element : new ArrayList<NetNodePhysicalPortRel>(networkNodes)) {
                    ((NetNodePhysicalPortRelBaseDAO) element).setPhysicalPort(this);
                }
            }
        }
    }

    public DeviceInterface getMappedDeviceInterface() {
        return mappedDeviceInterface;
    }

    /**
     * Sets the device interface mapped to this physical port and keeps the interface's mapped port
     * collection in sync.
     */
    public void setMappedDeviceInterface(DeviceInterface mappedDeviceInterface) {
        this.setMappedDeviceInterface(mappedDeviceInterface, true);
    }

    public void setMappedDeviceInterface(DeviceInterface mappedDeviceInterfaceValue, boolean updateCollection) {
        DeviceInterfaceBaseDAO mappedDeviceInterface = (DeviceInterfaceBaseDAO) mappedDeviceInterfaceValue;
        DeviceInterfaceBaseDAO currentValue = this.mappedDeviceInterface;
        // Same steps as setEquipment(Equipment, boolean), applied to the interface's
        // getMappedPhysicalPorts() collection.
        if (mappedDeviceInterface != currentValue) {
            if (updateCollection && currentValue != null && !currentValue.isDeleted()
                    && currentValue.getMappedPhysicalPorts() != null) {
                currentValue.getMappedPhysicalPorts().remove(this);
            }
            this.mappedDeviceInterface = mappedDeviceInterface;
            if (updateCollection && mappedDeviceInterface != null && !mappedDeviceInterface.isDeleted()
                    && mappedDeviceInterface.getMappedPhysicalPorts() != null) {
                mappedDeviceInterface.getMappedPhysicalPorts().add(this);
            }
        } else if (mappedDeviceInterface != null && updateCollection
                && currentValue.getMappedPhysicalPorts() != null
                && !currentValue.getMappedPhysicalPorts().contains(this)) {
            currentValue.getMappedPhysicalPorts().add(this);
        }
    }

    public PhysicalJumperPhysicalPortRel getPhysicalJumper() {
        return physicalJumper;
    }

    public void setPhysicalJumperOnly(PhysicalJumperPhysicalPortRel physicalJumper) {
        // Changes only this field and leaves the relation untouched, mirroring the
        // setPhysicalPortOnly call that setPhysicalJumper makes on the old relation.
        this.physicalJumper = (PhysicalJumperPhysicalPortRelBaseDAO) physicalJumper;
    }

    public void setPhysicalJumper(PhysicalJumperPhysicalPortRel physicalJumperValue) {
        PhysicalJumperPhysicalPortRelBaseDAO physicalJumper = (PhysicalJumperPhysicalPortRelBaseDAO) physicalJumperValue;
        this.getPhysicalJumper();
        PhysicalJumperPhysicalPortRel existingObj = this.physicalJumper;
        // Passing the relation already held does nothing.
        if (physicalJumper != existingObj) {
            // The field is cleared first, and the old relation is detached with
            // setPhysicalPortOnly so that it does not call back into this port.
            this.physicalJumper = null;
            if (existingObj != null && !existingObj.isDeleted()) {
                ((PhysicalJumperPhysicalPortRelBaseDAO) existingObj).setPhysicalPortOnly(null);
            }
            // Same persist rule as setSpecification: only a transient, undeleted relation, and
            // only while this port is persistent in an active transaction.
            if (this.isTransactionActive() && physicalJumper != null
                    && !physicalJumper.isDeleted() && this.isPersistent()
                    && physicalJumper.isTransient()) {
                this.getPersistenceManager().persist(physicalJumper);
            }
            // The field is set before setPhysicalPort(this) runs, so if that call comes back here
            // the identity test at the top sees no change and stops. Replacing R1 by R2: field
            // null, R1's port null, R2 persisted if needed, field R2, then
            // R2.setPhysicalPort(this).
            this.physicalJumper = physicalJumper;
            if (physicalJumper != null && !physicalJumper.isDeleted()) {
                physicalJumper.setPhysicalPort(this);
            }
        }
    }

    public PhysicalPortAssignment getCurrentAssignment() {
        return currentAssignment;
    }

    public void setCurrentAssignment(PhysicalPortAssignment currentAssignmentValue) {
        // Same persist rule as setSpecification; no back-reference is set on the assignment.
        PhysicalPortAssignmentDAO currentAssignment = (PhysicalPortAssignmentDAO) currentAssignmentValue;
        if (this.isTransactionActive() && currentAssignment != null && !currentAssignment.isDeleted()
                && this.isPersistent() && currentAssignment.isTransient()) {
            this.getPersistenceManager().persist(currentAssignment);
        }
        this.currentAssignment = currentAssignment;
    }

    /************ Characteristics ***********/
    /**
     * Returns a collection of characteristics
     */
    public Set<PhysicalPortCharacteristic> getCharacteristics() {
        // Same lazy creation and wrapping as getNetworkNodes, with field name "characteristics"
        // and back-reference "charOwner".
        if (characteristics == null) {
            characteristics = new InvHashSet<PhysicalPortCharacteristic>(null, this,
                    "characteristics", PhysicalPort.class,
                    PhysicalPortCharacteristicBaseDAO.class, "charOwner", false, true);
        }
        if (useWrapper && !(characteristics instanceof InvHashSet)) {
            if (characteristicsWrapper == null) {
                characteristicsWrapper = new InvHashSet<PhysicalPortCharacteristic>(characteristics, this,
                        "characteristics", PhysicalPort.class,
                        PhysicalPortCharacteristicBaseDAO.class, "charOwner", false, true);
            } else if (characteristics != characteristicsWrapper.getProxy()) {
                characteristicsWrapper.setProxy(this.characteristics);
            }
            return characteristicsWrapper;
        } else {
            return characteristics;
        }
    }

    /**
     * Replaces the characteristics of this physical port.
     */
    public void setCharacteristics(Set<PhysicalPortCharacteristic> characteristics) {
        // Cleared characteristics are private-owned and so are deleted; each element of a copy of
        // the argument is handed to setCharOwner(this).
        Set<PhysicalPortCharacteristic> current = this.getCharacteristics();
        if (current != characteristics) {
            if (current != null) {
                current.clear();
            }
            if (characteristics != null) {
                for (PhysicalPortCharacteristic element : new ArrayList<PhysicalPortCharacteristic>(characteristics)) {
                    ((PhysicalPortCharacteristicBaseDAO) element).setCharOwner(this);
                }
            }
        }
    }

    /**
     * Returns the physical port roles of this resource.
     */
    public Set<PhysicalPortRole> getInvRoles() {
        // Same pattern as getNetworkNodes, with back-reference "roleEnabled" and
        // PhysicalPortRoleDAO as the element class.
        if (invRoles == null) {
            invRoles = new InvHashSet<PhysicalPortRole>(null, this,
                    "invRoles", PhysicalPort.class, PhysicalPortRoleDAO.class,
                    "roleEnabled", false, true);
        }
        if (useWrapper && !(invRoles instanceof InvHashSet)) {
            if (invRolesWrapper == null) {
                invRolesWrapper = new InvHashSet<PhysicalPortRole>(invRoles, this,
                        "invRoles", PhysicalPort.class, PhysicalPortRoleDAO.class,
                        "roleEnabled", false, true);
            } else if (invRoles != invRolesWrapper.getProxy()) {
                invRolesWrapper.setProxy(this.invRoles);
            }
            return invRolesWrapper;
        } else {
            return invRoles;
        }
    }

    /**
     * Replaces the physical port roles of this resource.
     */
    public void setInvRoles(Set<PhysicalPortRole> invRoles) {
        // Cleared roles are private-owned and so are deleted; each element of a copy of the
        // argument is handed to setRoleEnabled(this).
        Set<PhysicalPortRole> current = this.getInvRoles();
        if (current != invRoles) {
            if (current != null) {
                current.clear();
            }
            if (invRoles != null) {
                for (PhysicalPortRole element : new ArrayList<PhysicalPortRole>(invRoles)) {
                    ((PhysicalPortRoleDAO) element).setRoleEnabled(this);
                }
            }
        }
    }

    /**
     * Returns an object id in form: <classname>-<entityId>
     */
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        // An unsaved port has no oid, which makes equals fall back to the inherited rule and
        // hashCode return 0.
        if (entityId == 0) {
            return null;
        }
        // Uses the runtime class, so for entityId 42 the oid is that class's full name followed by
        // "-42", and subclasses with the same entityId get different oids.
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        // The long is autoboxed to a Long.
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is taken: null, an Integer 5 or the String "5" are all ignored and entityId
        // keeps its value.
        if (pk != null && (pk instanceof Long)) {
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
     * Returns true if the primary key of this object is greater than 0.
     */
    public boolean isEntityIdValid() {
        // Zero, which marks an unsaved port, and any negative value both count as invalid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // A row loaded without a discriminator value gets "PhysicalPortDAO".
        if (this.getEntityClass() == null) {
            this.setEntityClass("PhysicalPortDAO");
        }
        // A loaded port is attached, so it wraps its sets and is no longer transient.
        this.useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // Cleared before the setters run, so isTransient, isDetached and isPersistent consult the
        // persistence manager instead of this flag.
        isTransient = false;
        // Each single link is cleared through its setter, so equipment, device and interface
        // collections drop this port and the jumper relation loses its port; the owned sets are
        // left to the remove cascade.
        this.setSpecification(null);
        this.setEquipment(null);
        this.setPhysicalDevice(null);
        this.setMappedDeviceInterface(null);
        this.setPhysicalJumper(null);
        this.setCurrentAssignment(null);
        // The event handler receives this port with a code string that differs from the ones the
        // persist and update callbacks pass.
        InventoryJPAEventHandler.handleEvent(this, "3");
    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Before the insert, endDate, createdDate and lastModifiedDate are filled in again through
        // populateAttributes.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // Before the update, populateAttributes runs again, so lastModifiedDate moves to now for a
        // port that is not new and is dirty.
        populateAttributes();
    }

    protected void populateAttributes() {
        // The end date is settled before the audit dates; both helpers are protected and can be
        // overridden by subclasses.
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Returns true if the object is transient (not saved).
     */
    public boolean isTransient() {
        // A new port gives true; a detached port still at version 0 gives true; a port that was
        // loaded or saved and has version 1 or more gives false whether attached or not.
        if (isTransient) {
            return true;
        }
        if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the object is persistent.
     */
    public boolean isPersistent() {
        // Note that isTransient may itself call isDetached, so a detached port is reported as not
        // persistent either way.
        if (this.isTransient() || this.isDetached()) {
            return false;
        }
        return true;
    }

    /**
     * Returns true if the object is detached from the PersistenceManager.
     */
    public boolean isDetached() {
        // A port flagged transient is reported as not detached without asking the persistence
        // manager; otherwise JpaEntityHelper decides, using the manager found through the
        // PersistentBaseImpl cast.
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * Set the flag to indicate if we need wrap proxy around one to many relations
     */
    public void setUseWrapper(boolean flag) {
        this.useWrapper = flag;
    }

    /**
     * EclipseLink specific PrePersist callback.
     */
    public void prePersist(DescriptorEvent event) {
        // During EclipseLink's write the set getters return the raw collections until postInsert
        // turns wrapping back on; the event handler then gets this port with its persist code.
        useWrapper = false;
        InventoryJPAEventHandler.handleEvent(this, "1");
    }

    /**
     * EclipseLink specific callback before an insert; fills in the tracking attributes and the
     * initial object state.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("PhysicalPortDAO");
        }
        entityClass = "PhysicalPortDAO";
        // A missing end date becomes the max date from the inventory Utils, and
        // updateAttributeWithObject puts it into the row being inserted as well as the object,
        // since the row already exists when this callback runs.
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // Without a user environment no user field is touched. With one, createdUser and
        // createdDate are set together only when createdUser is still null, while lastModifiedUser
        // is set to the current user on every insert.
        oracle.communications.inventory.api.framework.security.UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        // An existing lastModifiedDate is kept when isNew() is true or isDirty() is false; it
        // becomes now only when no date exists or the port is not new and is dirty. The date the
        // constructor set on a new port therefore stays.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        // Each non-null audit value is pushed into the insert row so that the values set above are
        // written.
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
        // A port inserted without an object state goes through the CREATE transition from no prior
        // state, after which both objectState and adminState are written into the row.
        if (this.objectState == null) {
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(this,
                    null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    /**
     * EclipseLink specific callback after the insert.
     */
    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * EclipseLink specific PreUpdate callback.
     */
    public void preUpdate(DescriptorEvent event) {
        // The event handler runs first with the update code; the same end-date and audit defaults
        // as aboutToInsert then follow, set on the object only, without updateAttributeWithObject
        // calls.
        InventoryJPAEventHandler.handleEvent(this, "2");
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        oracle.communications.inventory.api.framework.security.UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * EclipseLink specific callback before an update.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        // Sets get no wrapper while the update is written; postUpdate turns wrapping back on.
        useWrapper = false;
    }

    /**
     * A method called after an 'update' (e.g., merge) occurs.
     */
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * This is the generic event callback to indicate a removal operation in progress.
     */
    public void preDelete(DescriptorEvent event) {
        // Sets get no wrapper while the delete runs; postDelete restores wrapping.
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // A deleted port counts as transient again, so isPersistent returns false for it.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // After a merge the port is attached and wraps its sets.
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        // A port built from a row is attached and wraps its sets, the same state postLoad sets.
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        // After a refresh the port is attached and wraps its sets.
        useWrapper = true;
        isTransient = false;
    }

    /* guards against recursive toString calls */
    @Transient
    private boolean inToString = false;

    // inToString guards against this port being printed again while its own text is being built.
    public String toString() {
        if (!inToString) {
            inToString = true;

            // After "!PTDND!=" come five letters, T or F, in order persistent, transactional,
            // detached, new, deleted; "TFFFF" is a persistent, non-transactional, attached, not
            // new, undeleted port.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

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
            builder.append(dd);
            // A deleted port prints only up to the flags and ends with " DELETED ]", after the
            // guard is reset.
            if (this.isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());


            // getToString is protected, so a subclass can override it to add its own fields.
            getToString(builder);

            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            // A nested call while the text is being built returns only the class name and oid.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    // Appends scalar fields in a fixed order, leaving out lastModifiedDate and lastModifiedUser;
    // the returned text is ignored by toString, which keeps using the builder.
    protected String getToString(StringBuilder builder) {
        builder.append(" id=");
        builder.append(getId());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" description=");
        builder.append(getDescription());
        builder.append(" noSpec=");
        builder.append(getNoSpec());
        builder.append(" portNumber=");
        builder.append(getPortNumber());
        builder.append(" vendorPortName=");
        builder.append(getVendorPortName());
        builder.append(" customerPortName=");
        builder.append(getCustomerPortName());
        builder.append(" physicalAddress=");
        builder.append(getPhysicalAddress());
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

    /**
     * Return a string used to display an entity in a UI.
     */
    public String getDisplayInfo() {
        // id "P1" and name "Port 1" give "P1 - Port 1"; a name alone gives " - Port 1"; neither
        // gives an empty string.
        String label = "";
        if (this.getId() != null) {
            label += this.getId();
        }

        if (this.getName() != null) {
            label += " - ";
            label += this.getName();
        }
        return label;
    }

    public java.util.List<ConsumableResource> getMappedResources() {
        // The list holds at most one entry, the mapped device interface, and is empty when none is
        // set.
        java.util.List<ConsumableResource> resList = new ArrayList<ConsumableResource>();
        if (getMappedDeviceInterface() != null) {

            resList.add(getMappedDeviceInterface());
        }
        return resList;
    }

    /**
     * A class instance that represents this entity's admin state of specific state enum type.
     */
    public Class getAdminStateEnumType() {
        // Every port reports InventoryState, matching the type setAdminState(AdminStateEnum) casts
        // to.
        return InventoryState.class;
    }

    /**
     * A flag indicating whether changing the value of the admin state attribute of this instance is
     * restricted.
     */
    public boolean getAdminStateRestricted() {
        // Every port reports the admin state as restricted.
        return true;
    }

    /**
     * If this instance shares a consumable with another, then determine whether sharing is allowed.
     */
    public boolean isConsumableEntitySharable() {
        // False when there is no specification or it is not a ConsumableEntitySpecification;
        // otherwise the specification's own flag decides.
        oracle.communications.inventory.api.entity.Specification mySpec = getSpecification();
        if (mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
            return ((ConsumableEntitySpecification) mySpec).getConsumableMayBeShared();
        }
        return false;
    }

    public Collection<NetworkTarget> getNetworkTargets() {
        // Delegates to the resolver instance returned by getNetworkTargetResolverInstance, passing
        // this port.
        return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this);
    }

    public void setAdminState(AdminStateEnum adminState) {
        // Throws ClassCastException if the value is an AdminStateEnum that is not an
        // InventoryState.
        setAdminState((InventoryState) adminState);
    }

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

    /************ Versions ***********/
    /**
     * Returns a collection of versions
     */
    public Set<PhysicalPortVersion> getVersions() {
        // Same lazy creation and wrapping as getNetworkNodes, but with PomsHashSet, field name
        // "versions" and back-reference "masterVersion".
        if (versions == null) {
            versions = new PomsHashSet<>(null, this, "versions", PhysicalPort.class, PhysicalPortVersionDAO.class, "masterVersion", false, true);
        }
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<>(versions, this, "versions", PhysicalPort.class, PhysicalPortVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        } else {
            return versions;
        }
    }

    /**
     * Set versions for this entity
     *
     * @param versions
     */
    public void setVersions(HashSet<PhysicalPortVersion> versions) {
        // Cleared versions are private-owned and so are deleted; each element of a copy of the
        // argument is handed to setMasterVersion(this).
        Set<PhysicalPortVersion> current = this.getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (PhysicalPortVersion element : new ArrayList<PhysicalPortVersion>(versions)) {
                    ((PhysicalPortVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    public PhysicalPortVersionDAO makeVersionObject() {
        // Returns a fresh version that is not yet linked to this port.
        return new PhysicalPortVersionDAO();
    }

    /**
     * Clears relationships
     */
    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * Clears relationships of this object
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // The six single links are cleared through their setters, so the other sides' collections
        // drop this port; the network node, characteristic, role and version sets are left as they
        // are.
        this.setSpecification(null);
        this.setEquipment(null);
        this.setPhysicalDevice(null);
        this.setMappedDeviceInterface(null);
        this.setPhysicalJumper(null);
        this.setCurrentAssignment(null);
    }

    /**
     * Create concrete instance of physical port role using implementation of
     * {@link PhysicalPortRole} interface.
     *
     * @return Concrete instance of PhysicalPortRole.
     */
    public PhysicalPortRole makeInvRoleInstance() {
        // makeEntity is inherited; the concrete role class it creates is decided there.
        return makeEntity(PhysicalPortRole.class);
    }

    /**
     * {@inheritDoc}
     */
    public TimePeriod getValidFor() {
        // The period is built from the current dates. Until they change, later calls return the
        // same instance and register this port as its listener again.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * {@inheritDoc}
     */
    public void setValidFor(TimePeriod validFor) {
        // The new period gets this port as its listener before the dates are brought in line with
        // it.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        // A period starting at S with no end gives startDate S and endDate the max date; a null
        // period gives startDate null and endDate the max date.
        synchronizeDates();
    }

    private void synchronizeDates() {
        // Uses the platform Utils max date, the same one populateTimeBound uses.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (validFor == null) {
            // Leaving validFor period would set the instance's
            // startDate to null and endDate to maxDate.
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // Each setter is called only when the value actually differs, so dates already in line
            // are neither rewritten nor range-checked again.
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            java.util.Date validForStartDate = validFor.getStartDate();
            java.util.Date validForEndDate = validFor.getEndDate();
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

    protected void populateTimeBound() {
        // A port with no end date is treated as open-ended and gets the platform max date.
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Writes the fields directly, skipping the setters' range checks; the next
        // populateTrackable or aboutToInsert fills the dates again, and aboutToInsert also fills
        // the users when a user environment exists.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // Fills only dates; users are filled in by the EclipseLink insert and update callbacks.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new java.util.Date());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void setCurrentAssignment(Assignment currentAssignment) {
        // Throws ClassCastException if the assignment is not a PhysicalPortAssignment.
        setCurrentAssignment((PhysicalPortAssignment) currentAssignment);
    }

    public PhysicalPortCharacteristic makeCharacteristicInstance() {
        // The type registry picks the concrete class bound to the characteristic interface.
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(PhysicalPortCharacteristic.class);
        try {
            // Class.newInstance needs an accessible no-argument constructor; both reflective
            // failures become IllegalArgumentException with the same message.
            return (PhysicalPortCharacteristic) concrete.newInstance();
        } catch (IllegalAccessException iae) {
            throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PhysicalPortCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
        } catch (InstantiationException ie) {
            throw new java.lang.IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.PhysicalPortCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
        }
    }

    public Map<String, PhysicalPortCharacteristic> getCharacteristicMap() {
        // Built once from the current characteristics and then returned as-is until
        // resetCharacteristicMap clears it.
        if (characteristicMap != null) {
            return characteristicMap;
        }
        Set<PhysicalPortCharacteristic> set = this.getCharacteristics();
        // The map is built over whatever getCharacteristics returns, which may be the wrapper or
        // the raw set depending on useWrapper.
        characteristicMap = new PomsCharacteristicMap(PhysicalPortCharacteristic.class, set);
        return characteristicMap;
    }

    public void resetCharacteristicMap() {
        // The next getCharacteristicMap call builds a new map from the characteristics at that
        // time.
        characteristicMap = null;
    }

}
