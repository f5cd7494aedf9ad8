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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentCharacteristicVersion;
import oracle.communications.inventory.api.entity.InventoryState;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * <p>
 * DataAccessObject class.
 * </p>
*/
@Entity(name = "EquipmentCharacteristicBase")
@Table(name = "EQUIPMENT_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})

@InstantiationCopyPolicy
public abstract class EquipmentCharacteristicBaseDAO extends PersistentImpl implements EquipmentCharacteristic {
    /**
     * Obtain a unique identifier of this entity object, which is of the format
     * <classname>-<entity_id>
     */
    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

    @Deprecated
/*
      * Checks if a particular attribute for this instance is
     * "populated". Delegates to the dirty check.
    */ public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /*
      * Checks if a particular attribute for this instance is dirty. A detached instance
     * always reports false.
    */ public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * API to un-populate a particular attribute. Does nothing.
     *
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(String fieldName) {
        // no-op
    }


    // ~ Instance fields ----------------------------------------------------------

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;
    protected String entityClass;
    @Version
    protected int entityVersion;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    private String name;
    private String value;
    private String label;
    @Transient
    private boolean isReturnOID;
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    @Enumerated(javax.persistence.EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    // Static, so this setting is shared by every instance.
    private static boolean keepHistory = true;
    // Static, so the visibility is shared by every instance.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    // Because of PrivateOwned, versions taken out of this set are deleted rather than just
    // unlinked. REMOVE also cascades when this entity is deleted.
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = EquipmentCharacteristicVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<EquipmentCharacteristicVersion> versions;

    @Transient
    private PomsHashSet<EquipmentCharacteristicVersion> versionsWrapper = null;
    @Transient
    private TimePeriod validFor;
    @ManyToOne(targetEntity = EquipmentDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private EquipmentBaseDAO charOwner;
    // Cascades PERSIST and MERGE but not REMOVE, so deleting a characteristic leaves its
    // specification in place.
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    // ~ Constructors ------------------------------------------------------------

    /**
     * <p>
     * Constructor for EquipmentCharacteristicBaseDAO
     * </p>
    */
    public EquipmentCharacteristicBaseDAO() {
        // Runs at construction, so a new instance already has endDate at the maximum date and
        // createdDate and lastModifiedDate at now. startDate is set to now by its field
        // initializer.
        populateAttributes();
    }


    /**
     * <p>
     * equals
     * </p>
     *
     * @param obj a {@link java.lang.Object} object.
     * @return the value
     */
    public boolean equals(Object obj) {
        // Two instances are equal when their OIDs match as strings. While either side has no OID
        // (entity id 0), equality falls back to super.equals. The OID includes the runtime class
        // name, so instances of different subclasses never match by OID.
        if (obj instanceof EquipmentCharacteristicBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() == null || persistent.getOid() == null) {
                return super.equals(obj);
            } else {
                return getOid().toString().equals(persistent.getOid().toString());
            }
        } else {
            return false;
        }
    }

    /**
     * <p>
     * hashCode
     * </p>
     *
     * @return a int.
     */
    public int hashCode() {
        // Returns 0 until an entity id exists; from then on the hash follows the OID. The value
        // therefore changes once the id is assigned.
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }

    // makeIdentifier identifies an instance by name alone.
    private static final String[] keyFieldNames = {"name",
    } ;

/*
      * Create an Identifier which can be used directly for unique identification.
     *
     */ public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * <p>
     * clone
     * </p>
     *
     * @return copy of the instance
    */
    @Override
    public abstract Object clone();


    /**
     * <p>
     * copyTo
     * </p>
     *
     * @param obj a {@link oracle.communications.platform.entity.impl.EquipmentCharacteristicBaseDAO} object.
     */
    public void copyTo(EquipmentCharacteristicBaseDAO obj) {
        copyTo(obj, false); // copy complete object.
    }

    /**
     * <p>
     * copyTo
     * </p>
     *
     * @param obj          a {@link oracle.communications.platform.entity.impl.EquipmentCharacteristicBaseDAO} object.
     * @param dirtyFieldOnly
     */
    public void copyTo(EquipmentCharacteristicBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // With dirtyFieldOnly, a clean source copies nothing at all, not even validFor or the
        // extended attributes.
        if (dirtyFieldOnly && !this.isDirty()) {
            return;  //No change in object, copy not necessary
        }
        Set<String> dirtySet = null;
        // The map only serves as a lookup of dirty attribute names.
        HashMap<String, String> dirtyMap = new HashMap();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        /*
     * Copy over values for all primitive types
     */
        // embeddables


        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        //attributes
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            // The validFor copy just above runs in both modes, and setValidFor makes the target
            // sync its dates to that period. The date copies that follow run afterwards and
            // overwrite those dates when selected. Dates are cloned so source and target never
            // share a mutable Date; strings and enums are assigned directly.
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null))) {
            obj.setName(getName() != null ? getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("value") != null))) {
            // getValue is used here, so for an entity-reference characteristic the target receives
            // the resolved display value rather than the stored OID, unless isReturnOID is set on
            // the source.
            obj.setValue(getValue() != null ? getValue() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("label") != null))) {
            obj.setLabel(getLabel() != null ? getLabel() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
            obj.setAdminState(getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
            obj.setObjectState(getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
            obj.setActivity(getActivity());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // Extended attributes are always replaced, whatever dirtyFieldOnly says. The copy is
        // shallow: the map is new content, but the values are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }


    /**
     * {@inheritDoc}
     */
    public void copyPrimitiveTypesTo(EquipmentCharacteristic target) {
        if (target == null) {
            return;
        }
        // A target that is not an EquipmentCharacteristicBaseDAO fails with ClassCastException.
        // Unlike copyTo, every field is copied unconditionally, and neither validFor nor the
        // extended attributes are touched.
        EquipmentCharacteristicBaseDAO obj = (EquipmentCharacteristicBaseDAO) target;

        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        obj.setName(getName() != null ? getName() : null);
        obj.setValue(getValue() != null ? getValue() : null);
        obj.setLabel(getLabel() != null ? getLabel() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }


    /**
     * {@inheritDoc}
     */
    public void copyFKRelationsTo(EquipmentCharacteristic target) {

    }

    /**
     * {@inheritDoc}
     */
    public Class getEntityType() {
        return EquipmentCharacteristic.class;
    }

    /**
     * Return Field name for a given attribute
     *
     * @param fieldName
     * @return
     */
    protected String getFieldName(String fieldName) {
        // For example "startDate" gives "FIELD_NAME_startDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * {@inheritDoc}
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {

    }

    /**
     * {@inheritDoc}
     */
    public Map getExtendedAttributes() {
        // Created on first access, so callers never get null.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * {@inheritDoc}
     */
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Unchecked cast: a wrong T fails at the caller's assignment, not here.
        return (T) extendedAttributes.get(name);
    }

    /**
     * {@inheritDoc}
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    /**
     * <p>
     * Getter for the field <code>startDate</code>.
     * </p>
     *
     * @return a {@link java.util.Date} object.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * <p>
     * Setter for the field <code>startDate</code>.
     * </p>
     *
     * @param startDate a {@link java.util.Date} object.
     */
    public void setStartDate(Date startDate) {
        // Out-of-range dates are only logged as fatal; the value is still stored.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate}
            );
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate}
            );
        }
        this.startDate = startDate;
    }

    /**
     * <p>
     * Getter for the field <code>endDate</code>.
     * </p>
     *
     * @return a {@link java.util.Date} object.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * <p>
     * Setter for the field <code>endDate</code>.
     * </p>
     *
     * @param endDate a {@link java.util.Date} object.
     */
    public void setEndDate(Date endDate) {
        // Same range check as setStartDate: logged, not rejected.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate}
            );
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate}
            );
        }
        this.endDate = endDate;
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return name;
    }

    /**
     * <p>
     * Setter for the field <code>name</code>.
     * </p>
     *
     * @param value a {@link java.lang.String} object.
     */

    public void setName(String value) {
        this.name = value;
    }

    /**
     * {@inheritDoc}
     */
    public String getValue() {
        // With isReturnOID set, the raw stored text is returned even for entity-reference
        // characteristics. getReferencedEntityOID depends on this path.
        if (isReturnOID) {
            return value;
        }
        // Null or blank values are returned unchanged, without consulting the specification.
        if (value != null && value.trim().length() != 0) {
            CharacteristicSpecification charSpec = getCharacteristicSpecification();
            if (charSpec == null || !charSpec.getIsEntityReference()) {
                return value;
            } else {
// Entity Reference, get value from referenced entity
                String[] separatedValues = value.split("-");
                // A reference value must split on "-" into exactly two parts; for example
                // "a.b.C-42" gives ["a.b.C", "42"]. Any other hyphen makes the value read as null.
                // So does a trailing "-", because split drops the empty last part and "a.b.C-"
                // gives one part.
                if (separatedValues.length != 2) {
// Valid OID is <Classname>-<EntityId>. If got something else, then OID is invalid.
                    return null;
                }
// Get referenced entity
                PersistenceManager manager = new PersistenceManagerBean();
                // Each read of an entity-reference value looks the entity up by OID through a new
                // PersistenceManagerBean. If no entity is found, null is returned instead of the
                // raw text.
                Persistent persistent = (Persistent) manager.getObjectById(value);
                if (persistent == null) {
                    return null;
                }

                // For a RootEntity the display value is its name, or its display info when the
                // name is null or blank. Any other referenced type falls through, and the stored
                // text is returned unchanged.
                if (persistent instanceof RootEntity) {
                    RootEntity rootEntity = (RootEntity) persistent;
                    // Get the value of the Name attribute or if the Name attribute does not have a value, get the display info
                    if (rootEntity.getName() == null || rootEntity.getName().trim().equals("")) {
                        return rootEntity.getDisplayInfo();
                    } else {
                        return rootEntity.getName();
                    }
                }
                // If EntityRef characteristic does not point to a RootEntity, its value will
                // not be translated to display info ( display value = DB value)
            }
        }
        return value;
    }

    /**
     * <p>
     * Setter for the field <code>value</code>.
     * </p>
     *
     * @param value a {@link java.lang.String} object.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    public String getLabel() {
        return label;
    }

    /**
     * <p>
     * Setter for the field <code>label</code>.
     * </p>
     *
     * @param value a {@link java.lang.String} object.
     */

    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Internal method for getting whether the raw reference value(ID) of the characteristic is returned.
     *
     * @return a boolean.
     */
    @Override
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    /**
     * Internal method for setting whether the raw reference value(ID) of the characteristic is returned.
     *
     * @param isReturnOID a boolean.
     */
    @Override
    public void setIsReturnOID(boolean isReturnOID) {
        this.isReturnOID = isReturnOID;
    }

    /**
     * {@inheritDoc}
     */
    public InventoryState getAdminState() {
        return adminState;
    }

    /**
     * <p>
     * Setter for the field <code>adminState</code>.
     * </p>
     *
     * @param adminState a {@link oracle.communications.inventory.api.entity.InventoryState} object.
     */

    public void setAdminState(InventoryState adminState) {
        this.adminState = adminState;
    }

    /**
     * {@inheritDoc}
     */
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * <p>
     * Setter for the field <code>objectState</code>.
     * </p>
     *
     * @param objectState a {@link oracle.communications.inventory.api.ObjectState} object.
     */

    public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * {@inheritDoc}
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * <p>
     * Setter for the field <code>activity</code>.
     * </p>
     *
     * @param activity a {@link oracle.communications.inventory.api.Activity} object.
     */

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * <p>
     * Getter for the field <code>lastModifiedDate</code>.
     * </p>
     *
     * @return a {@link java.util.Date} object.
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * <p>
     * Setter for the field <code>lastModifiedDate</code>.
     * </p>
     *
     * @param lastModifiedDate a {@link java.util.Date} object.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Same range check as setStartDate: logged, not rejected.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate}
            );
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate}
            );
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * <p>
     * Getter for the field <code>lastModifiedUser</code>.
     * </p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * <p>
     * Setter for the field <code>lastModifiedUser</code>.
     * </p>
     *
     * @param lastModifiedUser a {@link java.lang.String} object.
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * <p>
     * Getter for the field <code>createdDate</code>.
     * </p>
     *
     * @return a {@link java.util.Date} object.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * <p>
     * Setter for the field <code>createdDate</code>.
     * </p>
     *
     * @param createdDate a {@link java.util.Date} object.
     */
    public void setCreatedDate(Date createdDate) {
        // Same range check as setStartDate: logged, not rejected.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate}
            );
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate}
            );
        }
        this.createdDate = createdDate;
    }

    /**
     * <p>
     * Getter for the field <code>createdUser</code>.
     * </p>
     *
     * @return a {@link java.lang.String} object.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * <p>
     * Setter for the field <code>createdUser</code>.
     * </p>
     *
     * @param createdUser a {@link java.lang.String} object.
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * <p>
     * getCharOwner
     * </p>
     *
     * @return a {@link oracle.communications.inventory.api.entity.Equipment} object.
     */
    public Equipment getCharOwner() {
        return charOwner;
    }

    /**
     * <p>
     * setCharOwner
     * </p>
     *
     * @param charOwner a {@link oracle.communications.inventory.api.entity.Equipment} object.
     */
    public void setCharOwner(Equipment charOwner) {
        setCharOwner(charOwner, true);
    }

    /**
     * <p>
     * setCharOwner
     * </p>
     *
     * @param owner a {@link oracle.communications.inventory.api.entity.Equipment} object.
     * @param updateCollection whether the owners' characteristic collections are updated as well
     */
    public void setCharOwner(Equipment owner, boolean updateCollection) {
        // Other Equipment implementations fail this cast with ClassCastException. With
        // updateCollection, this entity leaves the old owner's characteristic set and joins the
        // new owner's. Owners that are deleted or have a null set are left alone. Passing false
        // moves only the reference.
        EquipmentBaseDAO charOwner = (EquipmentBaseDAO) owner;
        if (charOwner != this.charOwner) {
            if (updateCollection && this.charOwner != null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics() != null) {
                this.charOwner.getCharacteristics().remove(this);
            }

            this.charOwner = charOwner;
            if (updateCollection && charOwner != null && !(charOwner).isDeleted() && (charOwner).getCharacteristics() != null) {
                charOwner.getCharacteristics().add(this);
            }
        } else {
            // For the same owner again, this entity is re-added if the owner's set no longer holds
            // it, so a repeated call restores the link.
            if (charOwner != null && updateCollection && (this.charOwner.getCharacteristics() != null) && !this.charOwner.getCharacteristics().contains(this)) {
                this.charOwner.getCharacteristics().add(this);
            }
        }
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.EquipmentCharacteristic#getCharacteristicSpecification()
     */
    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.EquipmentCharacteristic#setCharacteristicSpecification(oracle.communications.inventory.api.entity.CharacteristicSpecification)
     */
    public void setCharacteristicSpecification(CharacteristicSpecification spec) {
        CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) spec;
        // A transient specification is persisted here only when a transaction is active, this
        // entity is already persistent and the specification is not deleted. Otherwise it is just
        // assigned, and the PERSIST/MERGE cascade on the mapping is left to handle it.
        if ((this.isTransactionActive()) && (characteristicSpecification != null) && (!characteristicSpecification.isDeleted()) && this.isPersistent() && characteristicSpecification.isTransient()) {
            this.getPersistenceManager().persist(characteristicSpecification);
        }
        this.characteristicSpecification = characteristicSpecification;
    }

    public String getOid() {
        // The OID is cached on first computation and is not rebuilt by setEntityId or
        // setPrimaryKey.
        if (oid != null) {
            return oid;
        }
        // Nothing is cached while entityId is 0. Otherwise the runtime class name is used, so an
        // instance of a.b.C with id 42 gets "a.b.C-42".
        if (entityId == 0) {
            return null;
        }

// oid is the following combination: classname-entityId

        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId() {
        return this.entityId;
    }

    /**
     * <p>
     * Setter for the field <code>entityId</code>.
     * </p>
     *
     * @param id a long.
     */

    public void setEntityId(long id) {
        this.entityId = id;
    }

    /*
     * Returns the entity id as the primary key.
    */ public Object getPrimaryKey() {
        return this.entityId;
    }


    /**
     * Set the primary key for this object (must be Long type entity id).
     * Not a standard interface for entity object.
     */

    public void setPrimaryKey(Object pk) {
        // Null and non-Long keys are ignored and leave the id unchanged.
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
     * Valid entity ID has to be a positive number from sequence generator.
     * Entity ID with 0 value is considered not a persistent instance.
     *
     * @return a boolean
     */
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    /**
     * If the entity was loaded without the entityClass column (for example by a
     * native SQL query selecting only part of the table), the default entity
     * class is assigned.
     */
    @PostLoad

// entityClass is not initialized, filter entity fetched by native SQL
    public void postLoad() { // if subclass does not override, this will be called.
        // Rows loaded without the discriminator, for example by native SQL, get the default class
        // name.
        if (getEntityClass() == null) {
            setEntityClass("EquipmentCharacteristicDAO");
        }

// once entity is loaded, clear off all possible transient flags
        this.useWrapper = true;
        // A loaded entity is managed, so the collection wrapper goes back on and the entity stops
        // counting as transient.
        isTransient = false;
    }

    // setCharOwner(null) also removes this entity from its owner's characteristic set, unless that
    // owner is deleted.
    @PreRemove

// reset declarative references
    public void preRemove() {

// once entity is marked as removed, set its isTransient flag to false
        isTransient = false;

// reset declarative references
        this.setCharOwner(null);
        this.setCharacteristicSpecification(null);

    }

    @PrePersist

// once entity is marked as persist, set its isTransient flag to false
    public void prePersist() {
        isTransient = false;
        // Fills the end-date default and the trackable dates before each persist.
        populateAttributes();
    }

    @PreUpdate

// once entity is marked as updated, set its isTransient flag to false
    public void preUpdate() {
        isTransient = false;
        // Same defaults as before persist, applied again before each update.
        populateAttributes();
    }

/*
     * All base classes have to explicitly call the super implementation to call this.
    */ protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    @Transient
    protected boolean isTransient = true;

    public boolean isTransient() {
        // The flag is true for a new instance until a persist, load, merge, build or refresh
        // callback clears it. It becomes true again after postDelete.
        if (this.isTransient == true) {
            return true;
        }
// a detached instance that was never persisted (entityVersion 0) still counts as transient,
// keeping this consistent with the isPersistent() definition
        if (isDetached() && this.entityVersion == 0){
          return true;
        } else
           return false;
    }

    public boolean isPersistent() {
        if (isTransient()) {
            return false;
        }
        if (isDetached()) {
            return false;
        }
        return true;
    }

    public boolean isDetached() {
        /*
         * Rules to identify
         * 1. If entity is marked as removed or persist, its detached is false
         * 2. ask persistent manager
        */
        if (this.isTransient == true)
            return false;  // true when: a. registered for remove and b. persist.
        else {
            // Only non-transient instances are checked against the persistence manager; a
            // transient one is never reported detached.
            EntityManager em = this.getPersistenceManager();
            return JpaEntityHelper.isDetached(em, this);
        }
    }

// ***************************************************************************
// Transient wrapper Support
// ***************************************************************************
    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean value) {
        useWrapper = value;
    }

    public void prePersist(DescriptorEvent event) {
        // During EclipseLink's write events (this one, aboutToUpdate and preDelete), getVersions
        // returns the raw mapped collection instead of the PomsHashSet wrapper. postInsert,
        // postUpdate and postDelete switch the wrapper back on.
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("EquipmentCharacteristicDAO");
        }
        // The discriminator written on insert is always this value, whatever entityClass held
        // before.
        this.entityClass = "EquipmentCharacteristicDAO";

        if (this.getEndDate() == null) {
/*
       * Set endDate to max if not already set
      */ this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }


        // Now for the UserEnvironment.

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment neither user field is filled. createdUser is filled only
        // once. createdDate is reset to now whenever createdUser was still null, even if a created
        // date already existed. lastModifiedUser is overwritten on every insert.
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        // lastModifiedDate becomes now unless it is already set and the object is either new (the
        // value is kept, for example from a copy) or has no dirty fields. A null lastModifiedDate
        // is always filled.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {

// a new object, and lastModifiedDate is set, could be a copy, not touch it.
              newLastModifiedDate = null;
            }
            else if (!this.isDirty()) {

// not a dirty object, no need to set last modified date.
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        // Field changes made in aboutToInsert do not reach the row EclipseLink has already built.
        // Each populated value is therefore also written into the row through the event.
        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
        // Only rows without an object state go through the CREATE transition. The objectState and
        // adminState it leaves are then pushed into the row.
        if(this.objectState == null){
          BusinessInteractionUtils.transition(this, null, Activity.CREATE);
          event.updateAttributeWithObject("objectState", this.objectState);
          event.updateAttributeWithObject("adminState", this.adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        // Same defaults as aboutToInsert, but applied to the fields only; no row attributes are
        // updated through the event here.
        if (this.getEndDate() == null)
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        // Now for the UserEnvironment.

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {

// a new object, and lastModifiedDate is set, could be a copy, not touch it.
                newLastModifiedDate = null;
            }
            else if (!this.isDirty()) {

// not a dirty object, no need to set last modified date.
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After a delete the instance counts as transient again, so isPersistent and isDetached
        // report false.
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    public String toString() {
        // Reentrancy guard. If toString is reached again while the long form is being built, for
        // instance through a getter that prints this entity, the inner call returns only class and
        // oid and clears the flag. The outer call also clears it on every exit.
        if (!inToString) {
            inToString = true;
        } else {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

        char p = this.isPersistent() ? 'T' : 'F';
        char t = this.isTransactional() ? 'T' : 'F';
        char d = this.isDetached() ? 'T' : 'F';
        char n = this.isNew() ? 'T' : 'F';
        char dd = this.isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ").append(this.getClass().getSimpleName());
        builder.append(" oid=").append(getOid());
        // The five flags are, in order, persistent, transactional, detached, new and deleted, each
        // T or F. For example "TFFFF" means only isPersistent is true.
        builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
        // Deleted instances print no version and no attributes.
        if (this.isDeleted()) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }
        builder.append(" entityVersion=").append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=").append(getStartDate());
        builder.append(" endDate=").append(getEndDate());
        builder.append(" name=").append(getName());
        // getValue may look up the referenced entity, so printing an entity-reference
        // characteristic can trigger a lookup.
        builder.append(" value=").append(getValue());
        builder.append(" label=").append(getLabel());
        builder.append(" adminState=").append(getAdminState());
        builder.append(" objectState=").append(getObjectState());
        builder.append(" activity=").append(getActivity());
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        return builder.toString();

    }

    /**
     * {@inheritDoc}
     */
    public Persistent getReferencedEntity() {
        // Value should be of the format <Classname>-<EntityId>
        String oid = getReferencedEntityOID();
        if (oid != null) {

            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                // Valid OID is <Classname>-<EntityId>. If got something else, then OID is invalid.
                return null;
            }

            // Get referenced entity
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent) manager.getObjectById(oid);
        } else {
            return null;
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getReferencedEntityOID() {
        // Turns on isReturnOID so getValue returns the stored column text without resolving it,
        // then restores the caller's previous setting. With the flag on, getValue returns before
        // any lookup, so the restore is always reached.
        boolean oldValue = getIsReturnOID();
        setIsReturnOID(true);
        String oid = getValue();
        setIsReturnOID(oldValue);
        return oid;
    }

    /**
     * @return the adminStateEnumType
     */
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

/*
      * @return whether valid admin state values are restricted
     */ public boolean getAdminStateRestricted() {
        return true;
    }

/*
      * @param adminState
     */ public void setAdminState(AdminStateEnum adminState) {
        // AdminStateEnum values that are not InventoryState fail with ClassCastException.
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

    /**
     * {@inheritDoc}
     */
    public Set<EquipmentCharacteristicVersion> getVersions() {
        // Created lazily, with no backing collection.
        if (versions == null) {
            versions = new PomsHashSet<EquipmentCharacteristicVersion>(null, this, "versions", EquipmentCharacteristic.class, EquipmentCharacteristicVersionDAO.class, "masterVersion", false, true);
        }
        if (useWrapper) {
            // A set that is already a PomsHashSet is returned as is.
            if (versions instanceof PomsHashSet) {
                return versions;
            }
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<EquipmentCharacteristicVersion>(versions, this, "versions", EquipmentCharacteristic.class, EquipmentCharacteristicVersionDAO.class, "masterVersion", false, true);
            } else {
                // The mapped collection can be replaced, for example when EclipseLink loads it.
                // The wrapper is therefore re-pointed at the current collection on each call.
                if (versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
            }
            return versionsWrapper;
        }
        // With useWrapper off, the raw mapped collection is returned.
        return versions;
    }

    /*
     * Clears the current versions and sets this entity as the master of each given version.
    */
    public void setVersions(HashSet<EquipmentCharacteristicVersion> versions) {
        // Passing the very set returned by getVersions does nothing. Otherwise the current set is
        // cleared and each new element is linked only through setMasterVersion; nothing is added
        // to the set here. A null argument only clears.
        Set<EquipmentCharacteristicVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (EquipmentCharacteristicVersion element : new ArrayList<EquipmentCharacteristicVersion>(versions)) {
                    ((EquipmentCharacteristicVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public EquipmentCharacteristicVersionDAO makeVersionObject() {
        // The new version object is neither linked to this entity nor added to versions.
        EquipmentCharacteristicVersionDAO obj = new EquipmentCharacteristicVersionDAO();

        return obj;
    }

    /**
     * {@inheritDoc}
     */
    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * {@inheritDoc}
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        // The flag is ignored, so both overloads do the same thing. They clear the owner, which
        // also removes this entity from the owner's characteristic set, and clear the
        // specification.
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    /**
     * @return TimePeriod
     */
    public TimePeriod getValidFor() {
        // created on demand from the start and end dates
        if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
            // Built from the current dates, and built again when they have changed.
            this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);

        } else {
// keep this entity registered as the listener of the time period
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Sets the time period.
     *
     * @param validFor time period
     */
    public void setValidFor(TimePeriod validFor) {
        // A null period clears startDate and sets endDate to the maximum date.
        this.validFor = validFor;

// register this entity as listener so changes to the period reach the dates
        if (validFor != null) {
            validFor.setListener(this);
        }
        this.synchronizeDates();
    }

    /**
     * Synchronizes between TimePeriod and DAO dates.
     */
    private void synchronizeDates() {
        // Setters run only when a value differs, so unchanged dates are not rewritten. A period
        // with a null end stores the maximum date rather than null.
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            // Without a period the start date is cleared and the end date is pinned to the maximum
            // date.
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else {
                if (!validForStartDate.equals(this.getStartDate())) {
                    this.setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(this.getEndDate())) {
                    this.setEndDate(validForEndDate);
                }
            }
        }
    }

    protected void populateTimeBound() {

        // Open end dates are stored as the maximum date rather than null.
        if (this.getEndDate() == null)
/*
        * Set endDate to max if not already set
       */ this.setEndDate(Utils.getMaxDate());
    }

    /**
     * Null out the trackable attributes so that populate can set them.
     */
    public void resetTrackable() {
        // After a reset, the next populate or insert refills the dates. createdUser and
        // lastModifiedUser are refilled only by the insert and update callbacks, and only when a
        // user environment exists.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }


    protected void populateTrackable() {


       // createdDate is set once and kept from then on.
       if (this.getCreatedDate() == null)
            this.setCreatedDate(new Date());

        Date newLastModifiedDate = new Date();
        // Same rule as aboutToInsert: a set lastModifiedDate stays unchanged on a new object or on
        // one with no dirty fields.
        if (getLastModifiedDate() != null) {
            if (this.isNew()){
// a new object, and lastModifiedDate is set, could be a copy, not touch it.
               newLastModifiedDate = null;
            } else if (!this.isDirty())
// not a dirty object, no need to set last modified date.
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
