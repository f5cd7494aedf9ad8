package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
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
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristic;
import oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristicVersion;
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
 * This is the abstract base for device interface characteristic rows stored in
 * DEVICEINTERFACE_CHAR. Subclasses share the table and are told apart by ENTITYCLASS. Identity,
 * equality and hashing follow the generated entityId through the OID string.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceCharacteristicBase")
@Table(name = "DEVICEINTERFACE_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({
        JpaEntityLifeCycleEventListener.class})
public abstract class DeviceInterfaceCharacteristicBaseDAO extends PersistentImpl implements DeviceInterfaceCharacteristic {

    /**
     * Cached object identifier.
     *
     * It is created upon demand, when first accessed through the method getOid().
     */
    @Transient
    protected String oid = null;
    /**
     * A set of dynamically defined user attributes.
     *
     * <p>You can use extended attributes to associate additional data with a persistent object. Extended attributes are represented
     * as a <code>java.util.Map</code>, whose type is <code>Map&lt;String, Object&gt;</code>.</p>
     *
     * <p>The keys of the Map must be unique on a single entity (the entity to which the extended attributes are associated). The
     * method <code>getExtendedAttribute()</code> enables you to access a particular extended attribute defined on this entity.</p>
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    /**
     * <p>The object's internal identifier.</p>
     *
     * <p>This is the primary key value assigned by the underlying<br />object-relational mapping used by the persistence
     * service.</p>
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen")
    protected long entityId;

    // This holds the ENTITYCLASS discriminator value for the single-table hierarchy.
    protected String entityClass;
    // This is the optimistic-lock version maintained by JPA. isTransient also reads it to tell
    // whether a detached copy was ever stored.
    @Version
    protected int entityVersion;

    /**
     * The start date of this characteristic.
     */
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();

    /**
     * The end date of this characteristic.
     */
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    /**
     * The name of this characteristic.
     */
    private String name;

    /**
     * The value of this characteristic.
     */
    private String value;

    /**
     * The label of this characteristic.
     */
    private String label;

    /**
     * A flag which determines if the uri should be returned if this characteristic value is an object reference.
     */
    @Transient
    private boolean isReturnOID;

    /**
     * The administration state of the entity.
     */
    @javax.persistence.Enumerated(EnumType.STRING)
    @javax.persistence.Column(length = 50)
    private InventoryState adminState;

    /**
     * The object state of the entity.
     */
    @javax.persistence.Enumerated(EnumType.STRING)
    @javax.persistence.Column(length = 50)
    private ObjectState objectState;

    /**
     * The activity of the entity.
     */
    @javax.persistence.Enumerated(EnumType.STRING)
    @javax.persistence.Column(length = 50)
    private Activity activity = Activity.CREATE;

    /**
     * The date when this entity was last modified.
     */
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    /**
     * The user who last modified this entity.
     */
    private String lastModifiedUser;

    /**
     * The date when this entity was created.
     */
    @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @javax.persistence.Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    /**
     * The user who created this entity.
     */
    private String createdUser;

    /**
     * The static flag indicating if history is kept for this entity type.
     */
    private static boolean keepHistory = true;

    /**
     * The default BusinessInteraction display level for this entity type.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * The versions of this entity.
     */
    @OneToMany(cascade = {
            javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST,
            javax.persistence.CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = DeviceInterfaceCharacteristicVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<DeviceInterfaceCharacteristicVersion> versions;

    /**
     * The wrapper for the property versions.
     */
    @Transient
    private PomsHashSet<DeviceInterfaceCharacteristicVersion> versionsWrapper = null;

    /**
     * The time period of this entity.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * The device interface that this characteristic belongs to.
     */
    @ManyToOne(targetEntity = DeviceInterfaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHAROWNER")
    private DeviceInterfaceBaseDAO charOwner;

    /**
     * The characteristicSpecification of this characteristic.
     */
    @OneToOne(cascade = {
            javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;

    /**
     * Flag indicating that this instance has not yet been persisted or loaded.
     */
    @Transient
    protected boolean isTransient = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached instance never reports dirty fields.
        if (isDetached())
            return false;

        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
        // Current implementation is NOP
    }

    /**
     * Flag indicated that wrapper is to be used.
     */
    @Transient
    protected boolean useWrapper = true;

    // Construction runs populateAttributes, so a new instance starts with the maximum end date and
    // with created and last-modified dates set to now.
    public DeviceInterfaceCharacteristicBaseDAO() {
        populateAttributes();

    }

    /**
     * Compares the object passed with this object for equality.
     *
     * @param obj
     *            the object
     * @return true if equals, false otherwise
     */
    @Override
    public boolean equals(Object obj) {
        // Two instances with OIDs are equal when their OID strings match, even when they are
        // different objects. If either side has no OID, equality falls back to the superclass.
        if (obj instanceof DeviceInterfaceCharacteristicBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null)
                return getOid().toString().equals(persistent.getOid().toString());
            else
                return super.equals(obj);
        } else {
            return false;
        }
    }

    /**
     * Computes a hash code for this object.
     *
     * @return the hash code for the object
     */
    @Override
    public int hashCode() {
        // The hash is 0 until an id is assigned, then it becomes the OID's hash. An instance added
        // to a hash-based collection before it is persisted is stored under a different hash than
        // it has afterwards.
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }

    /**
     * Names of the business key fields.
     */
    private static final String keyFieldNames[] = {
            "name"};

    /**
     * Make the appropriate identifier object for this entity, based upon the business key on this entity type.
     */
    @Override
    public Identifier makeIdentifier() {
        // The business key is the characteristic name alone.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Returns a duplicate instance of this object that is equal in value to the current object.
     *
     * @return A duplicate of the current instance.
     */
    @Override
    public abstract Object clone();

    /**
     * Copies the state of this object onto the object passed.
     *
     * @param objArgument
     *            the object to which to copy the object (<code>null</code> = don't copy, return)
     */
    public void copyTo(DeviceInterfaceCharacteristicBaseDAO objArgument) {
        copyTo(objArgument, false);
    }

    /**
     * Copies the state of this object onto the object passed.
     *
     * @param objArgument
     *            the object to which to copy the object (<code>null</code> = don't copy, return)
     * @param dirtyFieldOnly
     *            copy only dirty field
     */
    public void copyTo(DeviceInterfaceCharacteristicBaseDAO objArgument, boolean dirtyFieldOnly) {
        if (objArgument == null)
            return;
        // In dirty-only mode, a clean source copies nothing, not even extended attributes.
        // Otherwise only fields named as dirty are copied. Dates are cloned so the two objects
        // never share a mutable Date.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        Map<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied even in dirty-only mode. setValidFor then resynchronizes the target's
        // start and end dates from that period before the per-field copies below run.
        objArgument.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
            objArgument.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
            objArgument.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
            objArgument.setName(getName() != null ? getName() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null))
            objArgument.setValue(getValue() != null ? getValue() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null))
            objArgument.setLabel(getLabel() != null ? getLabel() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
            objArgument.setAdminState(getAdminState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
            objArgument.setObjectState(getObjectState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
            objArgument.setActivity(getActivity());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            objArgument.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            objArgument.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            objArgument.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            objArgument.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        // The target's extended attributes are replaced, not merged, on every copy that gets this
        // far.
        objArgument.getExtendedAttributes().clear(); // clear possible defaults
        objArgument.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copy over every primitive attribute (that is, not an entity) and every enum value from this entity onto the
     * <code>DeviceInterfaceCharacteristic</code> object passed as argument to this method. Elements in collections (sets) are never
     * copied. Use one of the <code>copyTo()</code> or <code>clone()</code> methods if you need to copy over everything.
     *
     * @param objArgument
     *            the object to which to copy the object (<code>null</code> = don't copy, return)
     */
    public void copyPrimitiveTypesTo(DeviceInterfaceCharacteristic objArgument) {
        if (objArgument == null)
            return;

        // The argument must be a DeviceInterfaceCharacteristicBaseDAO, or ClassCastException is
        // thrown. validFor, extended attributes and relationships are not copied.
        DeviceInterfaceCharacteristicBaseDAO casted = (DeviceInterfaceCharacteristicBaseDAO) objArgument;
        casted.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        casted.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        casted.setName(getName() != null ? getName() : null);
        casted.setValue(getValue() != null ? getValue() : null);
        casted.setLabel(getLabel() != null ? getLabel() : null);
        casted.setAdminState(getAdminState());
        casted.setObjectState(getObjectState());
        casted.setActivity(getActivity());
        casted.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        casted.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        casted.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
        casted.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    /**
     * Copy over all relationships owned by this entity to the <code>DeviceInterfaceCharacteristic</code> object passed as an
     * argument to this method. This entity owns no such relationships, so nothing is copied.
     *
     * @param objArgument
     *            the object to which to copy the object (<code>null</code> = don't copy, return)
     */
    public void copyFKRelationsTo(DeviceInterfaceCharacteristic objArgument) {
    }

    // ////////////////////////////////////////////////////////////////
    // Special processing
    // ////////////////////////////////////////////////////////////////

    /**
     * Returns the data class type of this object.
     *
     * @return the class
     */
    @Override
    public Class getEntityType() {
        return DeviceInterfaceCharacteristic.class;
    }

    // For example, "name" becomes "FIELD_NAME_name".
    protected String getFieldName(String name) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(name);
        return sb.toString();
    }

    /**
     * Gets the entity version value used at runtime to manage the optimistic locking.
     *
     * @return the entity version used for optimistic locking
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Sets the entity version value used at runtime to manage the optimistic locking.
     *
     * @param entityVersion
     *            the entity version value used for optimistic locking
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * This <code>Persistent</code> class does not need to maintain any transient data.
     */
    public void makeTransient() {
    }

    /**
     * Return the map of the extended attributes stored for this business entity, creating it if needed.
     *
     * @return Map of extended attributes (never null)
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();

        return extendedAttributes;
    }

    /**
     * Return a particular extended attribute defined for this business entity.
     *
     * @return Value of extended attribute (null if none found)
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();

        return (T) extendedAttributes.get(name);
    }

    /**
     * Sets a particular extended attribute defined for this business entity.
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null)
            this.extendedAttributes = new HashMap<String, Object>();

        return this.extendedAttributes.put(name, value);
    }

    /**
     * Get the date and time when this entity first becomes effective.
     *
     * @return The start date and its effectivity time
     */

    public java.util.Date getStartDate() {
        return startDate;
    }

    /**
     * Set the date and time when this entity first becomes effective.
     *
     * @param startDateArgument
     *            The start date and its effectivity time
     */
    public void setStartDate(java.util.Date startDateArgument) {
        java.util.Date maxDate = Utils.getMaxDate();
        // An out-of-range date is only logged; it is still assigned. The same holds for the other
        // date setters.
        if (startDateArgument != null && startDateArgument.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {
                    "startDate", maxDate});
        java.util.Date minDate = Utils.getMinDate();
        if (startDateArgument != null && startDateArgument.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {
                    "startDate", minDate});
        this.startDate = startDateArgument;
    }

    /**
     * Get the date and time when this entity no longer takes effect.
     *
     * <p>If the end date is not set, the value of <code>Utils.getMaxDate()</code> is filled in before the entity is stored.</p>
     *
     * @return The end date and its effectivity time
     */

    public java.util.Date getEndDate() {
        return endDate;
    }

    /**
     * Set the date and time when this entity no longer takes effect.
     *
     * @param endDateArgument
     *            The end date and its effectivity time
     */
    public void setEndDate(java.util.Date endDateArgument) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (endDateArgument != null && endDateArgument.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {
                    "endDate", maxDate});
        java.util.Date minDate = Utils.getMinDate();
        if (endDateArgument != null && endDateArgument.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {
                    "endDate", minDate});
        this.endDate = endDateArgument;
    }

    /**
     * This is the name of this characteristic.
     *
     * @return The name of this characteristic
     */

    public String getName() {
        return name;
    }

    /**
     * This is the name of this characteristic.
     *
     * @param nameArgument
     *            The name of this characteristic
     */
    public void setName(String nameArgument) {
        this.name = nameArgument;
    }

    /**
     * This value of this characteristic. If the referenced entity flag is true then this value is the uri of the referenced entity.
     *
     * @return The value of this characteristic
     */

    public String getValue() {
        // A raw value is returned when the caller asked for the OID, or when the value is null or
        // blank. Otherwise, for a specification that marks the value as an entity reference, the
        // stored value is expected in the getOid form "<class name>-<entityId>". Any value that
        // does not split into exactly two parts on "-" yields null.
        if (isReturnOID || value == null || value.trim().length() == 0)
            return value;

        CharacteristicSpecification charSpec = getCharacteristicSpecification();
        if (charSpec != null && charSpec.getIsEntityReference()) {
            String separatedValues[] = value.split("-");
            if (separatedValues.length != 2)
                return null;

            // This looks the entity up through a fresh persistence manager on every call.
            // getToString and toString reach this path too.
            PersistenceManager manager = new PersistenceManagerBean();
            Persistent oid = (Persistent) manager.getObjectById(value);
            if (oid == null)
                return null;
            // A referenced RootEntity is shown by its name, or by its display info when the name
            // is blank. A referenced object of any other type falls through and the raw OID string
            // is returned.
            if (oid instanceof RootEntity) {
                RootEntity entityReference = (RootEntity) oid;
                if (entityReference.getName() != null && !entityReference.getName().trim().equals(""))
                    return entityReference.getName();
                else
                    return entityReference.getDisplayInfo();

            }
        }
        return value;
    }

    /**
     * This value of this characteristic. If the referenced entity flag is true then this value is the uri of the referenced entity.
     *
     * @param valueArgument
     *            The value of this characteristic
     */
    public void setValue(String valueArgument) {
        this.value = valueArgument;
    }

    /**
     * This label of this characteristic.
     *
     * @return The label of this characteristic
     */

    public String getLabel() {
        return label;
    }

    /**
     * This label of this characteristic.
     *
     * @param labelArgument
     *            The label of this characteristic
     */
    public void setLabel(String labelArgument) {
        this.label = labelArgument;
    }

    /**
     * This flag determines if the value of the characteristic is returned as a uri or an entity name.
     *
     * @return The boolean used to determine if the value should be returned as a uri
     */
    public boolean getIsReturnOID() {
        return isReturnOID;
    }

    /**
     * This flag determines if the value of the characteristic is returned as a uri or an entity name.
     *
     * @param isReturnOIDArgument
     *            The boolean used to determine if the value should be returned as a uri
     */
    public void setIsReturnOID(boolean isReturnOIDArgument) {
        this.isReturnOID = isReturnOIDArgument;
    }

    /**
     * The administration state of an entity. The administration state indicates whether or not the system is permitted to use the
     * entity.
     *
     * @return The administration state of the entity
     */

    public InventoryState getAdminState() {
        return adminState;
    }

    /**
     * The administration state of an entity. The administration state indicates whether or not the system is permitted to use the
     * entity.
     *
     * @param adminStateArgument
     *            The administration state of the entity
     */
    public void setAdminState(InventoryState adminStateArgument) {
        this.adminState = adminStateArgument;
    }

    /**
     * An object state represents a discrete state for the entity. This attribute may be null if no transition has been applied yet.
     *
     * @see ObjectState
     *
     * @return The object state of the entity
     */

    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * An object state represents a discrete state for the entity. No validation is performed when this method is called.
     *
     * @see ObjectState
     *
     * @param objectStateArgument
     *            The object state of the entity
     */
    public void setObjectState(ObjectState objectStateArgument) {
        this.objectState = objectStateArgument;
    }

    /**
     * This is the current activity of the entity.
     *
     * @return The activity of the entity
     */

    public Activity getActivity() {
        return activity;
    }

    /**
     * This is the current activity of the entity.
     *
     * @param activityArgument
     *            The activity of the entity
     */
    public void setActivity(Activity activityArgument) {
        this.activity = activityArgument;
    }

    /**
     * This is the date and time the entity was last modified.
     *
     * @return The date and time the entity was last modified
     */

    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * This is the date and time the entity was last modified.
     *
     * @param lastModifiedDateArgument
     *            The date and time the entity was last modified
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDateArgument) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (lastModifiedDateArgument != null && lastModifiedDateArgument.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {
                    "lastModifiedDate", maxDate});
        java.util.Date minDate = Utils.getMinDate();
        if (lastModifiedDateArgument != null && lastModifiedDateArgument.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {
                    "lastModifiedDate", minDate});
        this.lastModifiedDate = lastModifiedDateArgument;
    }

    /**
     * This is the user who last modified the entity.
     *
     * @return The user who last modified the entity
     */

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * This is the user who last modified the entity.
     *
     * @param lastModifiedUserArgument
     *            The user who last modified the entity
     */
    public void setLastModifiedUser(String lastModifiedUserArgument) {
        this.lastModifiedUser = lastModifiedUserArgument;
    }

    /**
     * This is the date and time the entity was created.
     *
     * @return The date and time the entity was created
     */

    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    /**
     * This is the date and time the entity was created.
     *
     * @param createdDateArgument
     *            The date and time the entity was created
     */
    public void setCreatedDate(java.util.Date createdDateArgument) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (createdDateArgument != null && createdDateArgument.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {
                    "createdDate", maxDate});
        java.util.Date minDate = Utils.getMinDate();
        if (createdDateArgument != null && createdDateArgument.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {
                    "createdDate", minDate});
        this.createdDate = createdDateArgument;
    }

    /**
     * This is the user who created the entity.
     *
     * @return The user who created the entity
     */

    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * This is the user who created the entity.
     *
     * @param createdUserArgument
     *            The user who created the entity
     */
    public void setCreatedUser(String createdUserArgument) {
        this.createdUser = createdUserArgument;
    }

    /**
     * Get the device interface that this characteristic belongs to.
     *
     * @return The device interface that this characteristic belongs to
     */

    public DeviceInterface getCharOwner() {
        return charOwner;
    }

    /**
     * Set the device interface that this characteristic belongs to.
     *
     * @param charOwnerArgument
     *            The device interface that this characteristic belongs to
     */
    public void setCharOwner(DeviceInterface charOwnerArgument) {
        setCharOwner(charOwnerArgument, true);
    }

    /**
     * @param updateCollection
     *            Whether to update the collection to which this belongs as a convenience
     */
    public void setCharOwner(DeviceInterface charOwnerargument, boolean updateCollection) {
        // The argument must be a DeviceInterfaceBaseDAO or null. Any other implementation throws
        // ClassCastException.
        DeviceInterfaceBaseDAO charOwnerArgument = (DeviceInterfaceBaseDAO) charOwnerargument;
        // The owner's characteristics collection is kept in step with this reference. This
        // instance is removed from the old owner, unless that owner is deleted, and added to the
        // new one. Passing false for updateCollection changes only this side.
        if (charOwnerArgument != this.charOwner) {
            if (updateCollection && this.charOwner != null && !this.charOwner.isDeleted())
                if (this.charOwner.getCharacteristics() != null)
                    this.charOwner.getCharacteristics().remove(this);
            this.charOwner = charOwnerArgument;
            if (updateCollection && charOwnerArgument != null && !charOwnerArgument.isDeleted()) {
                if (charOwnerArgument.getCharacteristics() != null)
                    charOwnerArgument.getCharacteristics().add(this);
            }
        } else if (charOwnerArgument != null && updateCollection && this.charOwner.getCharacteristics() != null
                   && !this.charOwner.getCharacteristics().contains(this)) {
                this.charOwner.getCharacteristics().add(this);
            }
    }

    /**
     * The characteristic specification of the characteristic.
     *
     * @return The characteristic specification of the characteristic
     */

    public CharacteristicSpecification getCharacteristicSpecification() {
        return characteristicSpecification;
    }

    /**
     * The characteristic specification of the characteristic.
     *
     * @param characteristicSpecificationargument
     *            The characteristic specification of the characteristic
     */
    public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationargument) {
        CharacteristicSpecificationDAO characteristicSpecificationArgument = (CharacteristicSpecificationDAO) characteristicSpecificationargument;
        // A transient specification is persisted here only when a transaction is active, this
        // entity is already persistent, and the specification is not deleted. In every other case
        // the reference is assigned without persisting. A null argument only clears the reference.
        if (isTransactionActive() && characteristicSpecificationArgument != null && (!characteristicSpecificationArgument.isDeleted())) {
            if (isPersistent()) {
                if (characteristicSpecificationArgument.isTransient()) {
                    getPersistenceManager().persist(characteristicSpecificationArgument);
                }
            }
        }
        this.characteristicSpecification = characteristicSpecificationArgument;

    }

    /**
     * Get the Object Identifier (OID) of this persistent object.
     * <p>
     * The OID string contains the name of the persistent class and its primary key (entityId).
     *
     * @return The Object Identifier for this persistent object, or null if no entity id has been assigned
     */
    public String getOid() {
        if (oid != null)
            return oid;

        // No OID exists until a primary key is assigned; entityId 0 means unassigned. Once built,
        // the string is cached and is not rebuilt if setEntityId later changes the id. Example: a
        // subclass named a.b.FooDAO with entityId 42 gets "a.b.FooDAO-42".
        if (entityId == 0)
            return null;

        oid = getClass().getName() + "-" + entityId;

        return oid;
    }

    /**
     * This method returns the internal identifier for this persistent object.
     * <p>
     * This is the primary key value assigned by the underlying object-relational mapping used by the persistence service.
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Set the entity Id for this persistent object.
     *
     * @param entityIdArgument
     *            the object's entity id
     */
    public void setEntityId(long entityIdArgument) {
        entityId = entityIdArgument;
    }

    /**
     * Gets the primary key value of this persisted object.
     *
     * @return the value of the entity id
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets the primary key value of this persisted object.
     *
     * @param pk
     *            the primary key value (a long)
     */
    public void setPrimaryKey(Object pk) {
        // Anything but a Long is ignored, leaving the id unchanged.
        if (pk != null && pk instanceof Long)
            entityId = ((Long) pk).longValue();
    }

    /**
     * Return the discriminator value to be used in the entity hierarchy.
     *
     * @return the discriminator value, if any
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Set the discriminator value for the entity
     */
    public void setEntityClass(String clazz) {
        this.entityClass = clazz;
    }

    /**
     * Determine whether the entity ID is valid.
     *
     * @return True if the entity ID is set and is sensible (greater than 0)
     */
    public boolean isEntityIdValid() {
        // Ids of 0 or below count as unassigned.
        return (entityId > 0);
    }

    /**
     * This method is called by JPA upon loading an instance from the underlying datastore.
     */
    @SuppressWarnings("unused")
    @PostLoad
    public void postLoad() {
        // Rows loaded with no discriminator value get the default class name.
        if (getEntityClass() == null)
            setEntityClass("DeviceInterfaceCharacteristicDAO");
        useWrapper = true;

        isTransient = false;
    }

    /**
     * Processing performed before an entity is removed.
     */
    @SuppressWarnings("unused")
    @PreRemove
    public void preRemove() {
        // Clearing the owner through setCharOwner also removes this instance from the owner's
        // characteristics collection before the row is removed. Clearing the specification takes
        // the no-persist path because the argument is null.
        isTransient = false;
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    /**
     * Processing performed before a persist operation.
     */
    @SuppressWarnings("unused")
    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Before every persist and update, the end date defaults to the maximum date and the audit
        // dates are refreshed under the rule in populateTrackable.
        populateAttributes();
    }

    /**
     * Processing performed before an update takes place.
     */
    @SuppressWarnings("unused")
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Populates built-in attributes such as TimeBound and Trackable.
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // An instance counts as transient while the flag is set. It also counts as transient when
        // it is detached and its optimistic-lock version is still 0, meaning it was never written.
        if (isTransient)
            return true;

        // isTransient relies on entityVersion, the optimistic-lock counter that JPA maintains.
        if (isDetached() && entityVersion == 0)
            return true;

        return false;
    }

    @Override
    public boolean isPersistent() {
        if (!isTransient() && !isDetached())
            return true;

        return false;
    }

    public boolean isDetached() {
        // A transient instance is never reported as detached, which also skips the entity-manager
        // check.
        if (isTransient)
            return false;

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();

        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * Disable the collection wrapper while persisting.
     */
    public void prePersist(DescriptorEvent event) {
        // The wrapper is disabled from pre-persist until postInsert re-enables it. The same
        // pairing holds for update (aboutToUpdate/postUpdate) and delete (preDelete/postDelete).
        // During those operations getVersions returns the raw collection.
        useWrapper = false;
    }

    /**
     * Make sure attributes are properly populated before inserting.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null)
            this.setEntityClass("DeviceInterfaceCharacteristicDAO");
        // The discriminator is always stored as "DeviceInterfaceCharacteristicDAO" on insert,
        // whatever value was set before.
        this.entityClass = "DeviceInterfaceCharacteristicDAO";

        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // With no user environment, neither user field is touched. The dates are still handled
        // below.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // Creation data is filled only once, the first time no creator is recorded. After that
            // only the last-modified user changes.
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // The last-modified date is stamped with the current time only when none is set yet, or
        // when the entity is neither new nor dirty-free. A new entity that already carries a date
        // keeps it, and so does an unchanged one.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
        // EclipseLink builds the insert row before this callback runs, so values set on the object
        // here reach the database only when they are also written into the event's row. Each audit
        // value that is present is pushed explicitly; one left out would be missing from the
        // inserted row even though the object holds it.
        if (lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        if (createdUser != null)
            event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        // A row inserted with no object state is moved through the CREATE transition. The
        // transition fills objectState and adminState on the object, so both are pushed into the
        // row right after, for the reason given above.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    /**
     * Now that insert is complete, the wrapper may be used again.
     *
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Make sure attributes are properly populated before updating.
     */
    public void preUpdate(DescriptorEvent event) {
        // This fills the same audit fields as aboutToInsert but does not push them into the event
        // row, and it leaves the discriminator and the object state unchanged.
        if (getEndDate() == null)
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
    }

    /**
     * Switch off the wrapper feature for the collections.
     *
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Turn on wrapper usage after update has been completed.
     *
     */
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Turn off wrapper usage for processing of the pre-delete.
     *
     * @param event
     *            the event
     */
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * Now that deletion is complete, mark the instance as transient.
     *
     * @param event
     *            the event
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After deletion the instance counts as transient again, so isPersistent returns false for
        // it.
        isTransient = true;
    }

    /**
     * After a merge, mark the instance as non-transient.
     *
     * @param event
     *            the event
     */
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * After the instance is built, mark it as non-transient.
     */
    public void postBuild(DescriptorEvent event) {
        useWrapper = true;

        isTransient = false;
    }

    /**
     * Based upon a refresh operation, mark instance as non-transient.
     *
     */
    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;

        isTransient = false;
    }

    /**
     * Control recursion while building string.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The flag stops re-entry while the string is built. A nested call returns only the class
        // name and OID. The flags after "!PTDND!" are persistent, transactional, detached, new and
        // deleted, each shown as T or F.
        if (!inToString) {
            inToString = true;
            char p = (isPersistent() ? 'T' : 'F');
            char t = (isTransactional() ? 'T' : 'F');
            char d = (isDetached() ? 'T' : 'F');
            char n = (isNew() ? 'T' : 'F');
            char dd = (isDeleted() ? 'T' : 'F');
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
            // A deleted instance shows only its flags, with no field values.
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
        return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" name=");
        builder.append(getName());
        builder.append(" value=");
        // getValue may resolve an entity reference, so printing can trigger a lookup.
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
     * Get the persistent entity that this characteristic points to. If it points to a primitive data type the method will return
     * null
     *
     * @return The entity referred to
     */
    public Persistent getReferencedEntity() {
        String oid = getReferencedEntityOID();
        // The characteristic specification is not consulted here. Any stored value that splits
        // into exactly two parts on "-" is treated as an OID and looked up. A value with no
        // hyphen, or with more than one, gives null.
        if (oid != null) {
            String separatedValues[] = oid.split("-");
            if (separatedValues.length != 2)
                return null;
            PersistenceManager manager = new PersistenceManagerBean();
            return (Persistent) manager.getObjectById(oid);
        }
        return null;
    }

    /**
     * Get the object Id of the persistent entity that this characteristic points to.
     *
     * @return The object id of the entity referred to
     */
    public String getReferencedEntityOID() {
        // This briefly switches isReturnOID on so getValue returns the stored string without
        // resolving it, then restores the caller's setting. The flag is an instance field, so
        // every caller sharing this instance sees the switch while the call runs.
        boolean oldValue = getIsReturnOID();
        setIsReturnOID(true);
        String oid = getValue();
        setIsReturnOID(oldValue);
        return oid;
    }

    /**
     * Return the administration state constants class.
     *
     * @return The administration state constants class
     */
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    /**
     * Return whether this entity restricts the administration state values that can be set for it.
     *
     * @return True if this entity restricts the administration state values that can be set for it
     */
    public boolean getAdminStateRestricted() {
        return true;
    }

    /**
     * Set the value of the administration state of an entity. The administration state indicates whether or not the system is
     * permitted to use the entity.
     *
     * @param adminStateArgument
     *            The value of the administration state of the entity
     */
    public void setAdminState(AdminStateEnum adminStateArgument) {
        // The argument must be an InventoryState, or ClassCastException is thrown.
        setAdminState((InventoryState) adminStateArgument);
    }

    /**
     * Determine whether history is kept for this entity type.
     *
     * @return True if history is kept
     */
    public static boolean isKeepHistory() {
        // History keeping and visibility are static, so one setting applies to every instance and
        // every subclass.
        return keepHistory;
    }

    /**
     * Set whether history is kept for this entity type.
     */
    public static void setKeepHistory(boolean val) {
        keepHistory = val;
    }

    /**
     * Get the default BusinessInteraction display level used when creating ItemInvolvesEntity relationship instances for this
     * business entity.
     */
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /**
     * Set the default BusinessInteraction display level used when creating ItemInvolvesEntity relationship instances for this
     * business entity.
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    /**
     * versions of this entity
     *
     */

    public Set<DeviceInterfaceCharacteristicVersion> getVersions() {

        if (versions == null)
            versions = new PomsHashSet<DeviceInterfaceCharacteristicVersion>(null, this, "versions", DeviceInterfaceCharacteristic.class, DeviceInterfaceCharacteristicVersionDAO.class, "masterVersion", false, true);

        // With the wrapper enabled, the raw collection is exposed through a PomsHashSet wrapper.
        // The wrapper is reused, and it is re-pointed when the versions field has been replaced,
        // for example by loading. With the wrapper disabled, the raw collection is returned as is.
        // A null collection is replaced by a PomsHashSet with no backing set.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<DeviceInterfaceCharacteristicVersion>(versions, this, "versions", DeviceInterfaceCharacteristic.class, DeviceInterfaceCharacteristicVersionDAO.class, "masterVersion", false, true);
            } else {
                if (versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
            }
            return versionsWrapper;
        }
        return versions;
    }

    /**
     * Set the versions of this entity.
     *
     * @param versions
     *            The versions which are tracked with this entity
     */
    public void setVersions(HashSet<DeviceInterfaceCharacteristicVersion> versions) {
        // The current contents are cleared through getVersions, so the wrapper applies when it is
        // enabled. Passing the current set itself changes nothing, and passing null only clears
        // the set.
        Set<DeviceInterfaceCharacteristicVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                // Elements are not added here directly. Each one is linked by setting its
                // masterVersion to this entity.
                for (DeviceInterfaceCharacteristicVersion element : new ArrayList<DeviceInterfaceCharacteristicVersion>(versions)) {
                    ((DeviceInterfaceCharacteristicVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * Create the appropriate version object of the version subclass.
     *
     * @return The appropriate version object
     */
    public DeviceInterfaceCharacteristicVersionDAO makeVersionObject() {
        return new DeviceInterfaceCharacteristicVersionDAO();
    }

    /**
     * Clear (set to null) the references this entity has to other entities.
     */
    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * Clear (set to null) the references this entity has to other entities.
     *
     * @param clearRelsForSuperClass
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setCharOwner(null);
        setCharacteristicSpecification(null);
    }

    /**
     * Get the time period for this entity. This represents the range of time over which the details of this entity are valid.
     *
     * @return The time period of the entity
     */

    public TimePeriod getValidFor() {
        // The period is built lazily from the current dates, and built again when they have
        // changed. Otherwise later calls return the same instance with this entity re-attached as
        // its listener.
        if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
            this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Set the time period for this entity. This represents the range of time over which the details of this entity are valid.
     *
     * <p>Use this method to set the start date and end date on this entity.</p>
     *
     * @param validForArgument
     *            The time period of the entity
     */
    public void setValidFor(TimePeriod validForArgument) {
        this.validFor = validForArgument;
        if (validFor != null)
            validFor.setListener(this);
        synchronizeDates();
    }

    /**
     * Synchronizes the start and end dates between what are defined for this entity and those defined as the value object for
     * validFor.
     */
    private void synchronizeDates() {

        java.util.Date maxDate = Utils.getMaxDate();

        // With no period, the start date is cleared and the end date is reset to the maximum date.
        // A null end in the period also means the maximum date. For example, a period of (d1,
        // null) leaves startDate = d1 and endDate = Utils.getMaxDate().
        if (this.validFor == null) {
            if (this.getStartDate() != null)
                this.setStartDate(null);
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
                this.setEndDate(maxDate);
        } else {
            java.util.Date validForStartDate = this.validFor.getStartDate();
            java.util.Date validForEndDate = this.validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null)
                    this.setStartDate(null);
            } else {
                // Dates are written only when they differ, so the range logging in the setters
                // runs only on a real change.
                if (!validForStartDate.equals(this.getStartDate()))
                    this.setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
                    this.setEndDate(maxDate);
            } else {
                if (!validForEndDate.equals(this.getEndDate()))
                    this.setEndDate(validForEndDate);
            }
        }

    }

    /**
     * Populate the time bound attributes for the entity (if needed).
     */
    protected void populateTimeBound() {
        if (getEndDate() == null)
            setEndDate(Utils.getMaxDate());
    }

    /**
     * Reset the trackable users and dates to null.
     *
     * @category Trackable
     */
    public void resetTrackable() {
        // After a reset, the next populateTrackable or insert callback fills these fields afresh.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Populate the trackable properties of the entity
     *
     */
    protected void populateTrackable() {
        if (getCreatedDate() == null)
            setCreatedDate(new java.util.Date());
        java.util.Date newLastModifiedDate = new java.util.Date();
        // An existing last-modified date is kept when the entity is new or not dirty. Otherwise it
        // becomes the current time.
        if (getLastModifiedDate() != null) {
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;
        }
        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
    }
}
