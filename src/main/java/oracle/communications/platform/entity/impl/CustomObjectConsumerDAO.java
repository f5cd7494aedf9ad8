package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectConsumer;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;

import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persistent consumer of a custom object. The composite indexes keep each (entityClass, entityId)
 * pair unique, and each (adminState, customObject, entityId) triple unique. The transient
 * isTransient and useWrapper flags track lifecycle state between the JPA and descriptor callbacks.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy

@Entity(name = "CustomObjectConsumer")
@Table(name = "CustomObjectConsumer")
@org.eclipse.persistence.annotations.Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("CustomObjectConsumerDAO")
@CompositeIndexList(compositeIndex = { @CompositeIndex(name = "IDX_COC_CLS_EID", unique = "true", columnNames = { "entityClass", "entityId" }), @CompositeIndex(name = "IDX_COC_AS_CO_EID", unique = "true", columnNames = { "adminState", "customObject", "entityId" }) })
public class CustomObjectConsumerDAO extends PersistentImpl implements
        CustomObjectConsumer {

    private static final long serialVersionUID = 1L;

    @Transient
    protected String oid = null;
    @Transient
    protected java.util.Map<String, Object> extendedAttributes;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConsumerSeqGen")
    protected long entityId;
    protected String entityClass;
    @Version
    protected int entityVersion;

    /*
    The start date, initialized to the creation time of this object.
    */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /*
    The end date.
    */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    /*
    The administration state of the Custom Object Consumer.
    */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private AssignmentState adminState;
    /*
    The state in the lifecycle of the Custom Object Consumer.
    */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    /*
    Most recent activity, used for entity life cycle or business interaction.
    */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    /*
    Flag to identify the owner of the relationship.
    */
    private boolean master;
    /*
    The last date this Custom Object Consumer was modified.
    */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    /*
    The user that last modified this Custom Object Consumer.
    */
    private String lastModifiedUser;
    /*
    The date this Custom Object Consumer was created.
    */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    /*
    The user that originally created this Custom Object Consumer.
    */
    private String createdUser;
    /*
    The tenant to which the Custom Object has been assigned.
    */
    private String partition;
    /*
    The owner of the resource.
    */
    private String owner;
    /*
    An encoded value specifying the security permissions assigned to the resource
    */
    private String permissions;
    /*
    The valid time period for the Custom Object Consumer.
    */
    @Transient
    private TimePeriod validFor;
    /*
    The Custom Object to which this Custom Object Consumer is associated.
    */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "CUSTOMOBJECT")
    private CustomObjectBaseDAO customObject;

    /**
     * A flag to indicate whether this object is persistent or not.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * A flag to indicate that this object should be wrapped. This is turned off while the
     * object is being inserted, updated or deleted.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * @return boolean
     * @deprecated @see {@link Persistent#isDirty(String)}
     */
    public boolean isPopulated(String fieldName) {
        return this.isDirty(fieldName);
    }

    /**
     * Returns whether the given field is dirty. A detached object never reports a dirty
     * field.
     *
     * @param fieldName
     */
    public boolean isDirty(String fieldName) {
        // A detached object always answers false, whatever has changed on it.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * @deprecated
     */
    public void unpopulate(String fieldName) {
        // nothing to do
    }

    /**
     * Default Constructor. Populate default attributes.
     */
    public CustomObjectConsumerDAO() {
        // A new object gets its defaults here: end date set to the max date, and created and last
        // modified dates set to now. The start date is initialised separately from the field
        // declaration.
        this.populateAttributes();
    }

    /**
     * Returns a boolean to indicate whether this object is equal to the comparer object.
     * If both objects are of this type and have an oid, the oids are compared; otherwise
     * the superclass decides.
     *
     * @param other The object to test against.
     * @return boolean **/
    public boolean equals(Object other) {
        // Oids include the runtime class name, so a subclass instance and a plain instance with
        // the same entityId compare unequal. When either oid is missing, equality falls back to
        // the superclass.
        if (other instanceof CustomObjectConsumerDAO) {
            Persistent otherCast = (Persistent) other;
            // we'll check the oid if both are non null
            if ((getOid() != null) && (otherCast.getOid() != null))
                return getOid().toString().equals(otherCast.getOid().toString());
            else
                return super.equals(other);
        } else {
            return false;
        }
    }

    /**
     * @return hashCode of the unique identifier
     */
    public int hashCode() {
        // The hash is 0 until an entityId exists, then becomes the oid's hash. An object hashed
        // before it receives an id therefore reports a different hash afterwards.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /**
     * Creates an {@link Identifier} based on this object's oid.
     *
     * @return A new {@link BusinessIdentifierImpl} filled with this objects oid and that'll
     *         delegate locks
     *         to this object.
     */
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copy all the attributes from this object to another. This is mostly useful when
     * editing a disconnected object and then having to merge changes back to the underlying
     * data-store. If you are doing this then you might not realise that the target object
     * has been modified manually at the data-store level and has become out of synch.
     * Checks should take place before this method is called to make sure that the data
     * being updated is still valid. This method does not copy 1:M and M:M relationship
     * data.
     *
     * @param otherObj The target object to set the values on.
     */
    public void copyTo(CustomObjectConsumerDAO otherObj) {
        copyTo(otherObj, false);
    }

    /**
     * Copy all the attributes from this object to another. This is mostly useful when
     * editing a disconnected object and then having to merge changes back to the
     * underlying data-store. If you are doing this then you might not realise that the
     * target object has been modified manually at the data-store level and has become out
     * of synch. Checks should take place before this method is called to make sure that
     * the data being updated is still valid. This method does not copy 1:M and M:M
     * relationship data.
     * @param otherObj The target object to set the values on.
     * @param dirtyFieldsOnly Set this to true if you only want dirty fields to be copied.
     */
    public void copyTo(CustomObjectConsumerDAO otherObj, boolean dirtyFieldsOnly) {
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String> ();

        if (otherObj == null)
            return;
        // With dirtyFieldsOnly set, a clean source copies nothing at all. Otherwise only
        // attributes named in the dirty set are written. Dates are cloned so source and target
        // never share a mutable Date.
        if (dirtyFieldsOnly && !this.isDirty())
            return;

        if (dirtyFieldsOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }

        // The valid-for period is copied regardless of the dirty filter. Setting it also
        // resynchronises the target's start and end dates before the filtered date copies below
        // run.
        otherObj.setValidFor((getValidFor() != null ? (TimePeriod) getValidFor().clone() : null));
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("startDate") != null))
                otherObj.setStartDate((getStartDate() != null ? (Date) getStartDate().clone() : null));
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("endDate") != null))
                    otherObj.setEndDate((getEndDate() != null ? (Date) getEndDate().clone() : null));
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("adminState") != null))
                        otherObj.setAdminState(getAdminState());
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("objectState") != null))
                            otherObj.setObjectState(getObjectState());
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("activity") != null))
                                otherObj.setActivity(getActivity());
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("master") != null))
                                    otherObj.setMaster(getMaster());
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("lastModifiedDate") != null))
                            otherObj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("lastModifiedUser") != null))
                                otherObj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("createdDate") != null))
                            otherObj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("createdUser") != null))
                                    otherObj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("partition") != null))
                                otherObj.setPartition((getPartition() != null ? getPartition() : null));
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("owner") != null))
                                    otherObj.setOwner((getOwner() != null ? getOwner() : null));
        if (!dirtyFieldsOnly || (dirtyFieldsOnly && dirtyMap.get("permissions") != null))
                                otherObj.setPermissions((getPermissions() != null ? getPermissions() : null));

        // Extended attributes are always replaced wholesale on the target, even when only dirty
        // fields are copied. When nothing is dirty, however, the method has already returned and
        // the target's map is left untouched.
        otherObj.getExtendedAttributes().clear();
        otherObj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies all of the simple attributes but not relationships into {@code target}.
     * @param target The object to copy into.
     **/
    public void copyPrimitiveTypesTo(CustomObjectConsumer target) {

        if (target == null)
            return;
        // The target must be a CustomObjectConsumerDAO, or this cast throws ClassCastException.
        // Neither the valid-for period nor the extended attributes are copied.
        CustomObjectConsumerDAO otherObj = (CustomObjectConsumerDAO) target;

        otherObj.setStartDate((getStartDate() != null ? (Date) getStartDate().clone() : null));
        otherObj.setEndDate((getEndDate() != null ? (Date) getEndDate().clone() : null));
        otherObj.setAdminState(getAdminState());
        otherObj.setObjectState(getObjectState());
        otherObj.setActivity(getActivity());
        otherObj.setMaster(getMaster());
        otherObj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
        otherObj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
        otherObj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
        otherObj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
        otherObj.setPartition((getPartition() != null ? getPartition() : null));
        otherObj.setOwner((getOwner() != null ? getOwner() : null));
        otherObj.setPermissions((getPermissions() != null ? getPermissions() : null));
    }

    /**
     * Copies the 1 to 1 and source 1 to many and target source many to many relationships
     * to {@code target}.
     **/
    public void copyFKRelationsTo(CustomObjectConsumer target) { }

    public Class getEntityType() {
        return CustomObjectConsumer.class;
    }

    /**
     * Convenience method for returning the field name constant for an attribute, which is
     * the attribute name prefixed with "FIELD_NAME_".
     *
     * @param fieldName
     * @return String
     */
    protected String getFieldName(String fieldName) {
        // For example, "startDate" becomes "FIELD_NAME_startDate".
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

    /**
     * Get normal attributes.
     *
     * @see Persistent#getExtendedAttributes()
     * @return User defined normal attributes; an empty map is created if none exist.
     */
    public Map getExtendedAttributes() {
        // Extended attributes are transient and never written to the table. The map is created on
        // first use, so reading a missing name returns null rather than failing.
        if(extendedAttributes==null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    /**
     * Get normal attributes.
     *
     * @param <T> type of the attribute to return
     * @param name key of the attribute to return
     * @return User defined normal attributes. If there is no such an attribute, return
     *         null.
     */
    public <T> T getExtendedAttribute(String name) {
        if(extendedAttributes==null) {
            extendedAttributes = new HashMap();
        }
        return (T) extendedAttributes.get(name);
    }

    /**
     * Set normal attributes.
     *
     * @see Persistent#setExtendedAttribute(String, Object)
     * @param name User defined normal attribute name.
     * @param value User defined normal attribute value.
     * @return the previous value of the attribute, or null.
     */
    public Object setExtendedAttribute(String name, Object value) {
        if(extendedAttributes==null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes.put(name, value);
    }

    /**
     * @return the Start Date
     */
    public Date getStartDate() {

        return startDate;
    }

    /**
     * @param startDate the Start Date
     */
    public void setStartDate(Date startDate) {

        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();

        // An out-of-range date is only logged as fatal. The value is still assigned below, so
        // these setters never reject a date. The same holds for the other date setters.
        if (startDate != null && startDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"startDate", maxDate});

        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();

        if (startDate != null && startDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"startDate", minDate});

        this.startDate = startDate;

    }

    /**
     * @return the End Date
     */
    public Date getEndDate() {

        return endDate;
    }

    /**
     * @param endDate the End Date
     */
    public void setEndDate(Date endDate) {

        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();

        if (endDate != null && endDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"endDate", maxDate});

        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();

        if (endDate != null && endDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"endDate", minDate});

        this.endDate = endDate;

    }

    /**
     * @return the Assignment State
     */
    public AssignmentState getAdminState() {

        return adminState;
    }

    /**
     * @param adminState the Assignment State
     */
    public void setAdminState(AssignmentState adminState) {

        this.adminState = adminState;

    }

    /**
     * @return the Stateful State
     */
    public ObjectState getObjectState() {

        return objectState;
    }

    /**
     * @param objectState the Stateful State
     */
    public void setObjectState(ObjectState objectState) {

        this.objectState = objectState;

    }

    /**
     * @return the Activity
     */
    public Activity getActivity() {

        return activity;
    }

    /**
     * @param activity the Activity
     */
    public void setActivity(Activity activity) {

        this.activity = activity;

    }

    /**
     * @return the Master
     */
    public boolean getMaster() {

        return master;
    }

    /**
     * @param master the Master
     */
    public void setMaster(boolean master) {

        this.master = master;

    }

    /**
     * @return the Last Modified Date
     */
    public Date getLastModifiedDate() {

        return lastModifiedDate;
    }

    /**
     * @param lastModifiedDate the Last Modified Date
     */
    public void setLastModifiedDate(Date lastModifiedDate) {

        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();

        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"lastModifiedDate", maxDate});

        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();

        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"lastModifiedDate", minDate});

        this.lastModifiedDate = lastModifiedDate;

    }

    /**
     * @return the Last Modified User
     */
    public String getLastModifiedUser() {

        return lastModifiedUser;
    }

    /**
     * @param lastModifiedUser the Last Modified User
     */
    public void setLastModifiedUser(String lastModifiedUser) {

        this.lastModifiedUser = lastModifiedUser;

    }

    /**
     * @return the Created Date
     */
    public Date getCreatedDate() {

        return createdDate;
    }

    /**
     * @param createdDate the Created Date
     */
    public void setCreatedDate(Date createdDate) {

        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();

        if (createdDate != null && createdDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                    new Object[]{"createdDate", maxDate});

        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();

        if (createdDate != null && createdDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                    new Object[]{"createdDate", minDate});

        this.createdDate = createdDate;

    }

    /**
     * @return the Created User
     */
    public String getCreatedUser() {

        return createdUser;
    }

    /**
     * @param createdUser the Created User
     */
    public void setCreatedUser(String createdUser) {

        this.createdUser = createdUser;

    }

    /**
     * @return the Partition
     */
    public String getPartition() {

        return partition;
    }

    /**
     * @param partition the Partition
     */
    public void setPartition(String partition) {

        this.partition = partition;

    }

    /**
     * @return the Owner
     */
    public String getOwner() {

        return owner;
    }

    /**
     * @param owner the Owner
     */
    public void setOwner(String owner) {

        this.owner = owner;

    }

    /**
     * @return the Permissions
     */
    public String getPermissions() {

        return permissions;
    }

    /**
     * @param permissions the Permissions
     */
    public void setPermissions(String permissions) {

        this.permissions = permissions;

    }

    /**
     * @return the Custom Object
     */
    public CustomObject getCustomObject() {

        return customObject;
    }

    /**
     * @param customObjectx the Custom Object
     */
    public void setCustomObject(CustomObject customObjectx) {
        CustomObjectBaseDAO customObject = (CustomObjectBaseDAO)customObjectx;

        // A transient custom object is persisted here only when this consumer is already
        // persistent inside an active transaction. In every other case the reference is just
        // stored, and persisting it is left to the PERSIST cascade on the relationship.
        if (isTransactionActive() && customObject != null && !customObject.isDeleted() && isPersistent() && customObject.isTransient())
            getPersistenceManager().persist(customObject);
        this.customObject = customObject;

    }

    /**
     * Returns the string that represents the entity's pojo within the persistence
     * implementation.
     *
     * @return String
     */
    public String getOid() {

        // The oid is cached on first successful build and is not rebuilt if entityId later
        // changes. For example, entityId 42 gives
        // "oracle.communications.platform.entity.impl.CustomObjectConsumerDAO-42". A subclass uses
        // its own class name instead.
        if (oid != null)
            return oid;

        // if we don't have an entityId, we can't do anything, yet!
        if (entityId == 0)
            return null;

        // this is where we build the string for the persistence implementation.
        oid = this.getClass().getName() + "-" + entityId; //$NON-NLS-1$
        return oid;
    }

    /**
     * Get the primary key for the entity. This may not be populated if :
     * <ul>
     * <li>This object has only just been created and persist() has not been called.</li>
     * <li>The database is not configured to auto generate the primary key.</li>
     * </ul>
     *
     * @return long
     */
    @Override
    public long getEntityId() {

        return entityId;
    }

    /**
     * Set the primary key for the entity. This should not be called for a persistent
     * object, though nothing is done to prevent it.
     *
     * @param entityId
     */
    public void setEntityId(long entityId) {

        this.entityId = entityId;
    }

    /**
     * Returns the primary key for this class.
     *
     * @return long
     */
    public Object getPrimaryKey() {

        return entityId;
    }

    /**
     * Set the primary key for the entity. This should not be called for a persistent
     * object, though nothing is done to prevent it.
     *
     * @param o
     */
    public void setPrimaryKey(Object o) {

        // Values that are not a Long, including null, are ignored, and the entityId is left
        // unchanged.
        if (o != null && o instanceof Long)
            entityId = (Long) o;
    }

    /**
     * @return String
     */
    public String getEntityClass() {

        return entityClass;
    }

    /**
     * Sets the "sub class" of entity.
     *
     * @param entityClass
     */
    public void setEntityClass(String entityClass) {

        this.entityClass = entityClass;
    }

    /**
     * Returns a boolean for the entity Id validity.
     *
     * @return boolean
     */
    public boolean isEntityIdValid() {

        // Only a positive id is valid. An unsaved object keeps the default 0.
        return (entityId > 0 ? true : false);
    }

    /**
     * PostLoad callback method.
     */
    @PostLoad
    public void postLoad() {

        // A row loaded with no discriminator value is marked with this class's name.
        if (getEntityClass() == null)
            this.setEntityClass("CustomObjectConsumerDAO"); // mark the entity with its type
        useWrapper = true;
        isTransient = false;
    }

    /**
     * PreRemove callback method.
     */
    @PreRemove
    public void preRemove() {
         // Clearing the flag first makes isDetached and isPersistent consult the entity manager
         // rather than short-circuit on the transient flag.
         isTransient = false;
        // Dropping the link before removal keeps the delete from carrying the custom object
        // reference. Because the argument is null, nothing is persisted by setCustomObject.
        setCustomObject(null);    }

    /**
     * PrePersist callback method.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        // The attribute defaults are re-applied on every persist and update as well as at
        // construction.
        this.populateAttributes();
    }

    /**
     * PreUpdate callback method.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;

        this.populateAttributes();
    }

    /**
     * This method is called when either prePersist or preUpdate is fired. It is used to
     * ensure all internal classes are created and populated.
     */
    protected void populateAttributes() {

        populateTimeBound();
        populateTrackable();
    }

    /**
     * Returns a boolean to indicate whether this object is transient or not.
     *
     * @return boolean **/
    public boolean isTransient() {
        // An object counts as transient while the flag is set, or when it is detached and has
        // never been versioned (entityVersion 0). isDetached returns early only while the flag is
        // set, so the two methods do not call each other in a loop.
        if (isTransient)
             return true;
         if (this.isDetached() && this.entityVersion == 0) {
                return true;
            }
         return false;

    }

    /**
     * Returns a boolean to indicate whether this object is persisted or not.
     *
     * @return boolean **/
    public boolean isPersistent() {
        if (!isTransient() && !isDetached())
            return true;
        else
            return false;
    }

    /**
     * Returns a flag to indicate whether this object is in detached mode, that is, it has
     * been persisted but is not managed by the current persistence manager.
     *
     * @return boolean
     */
    public boolean isDetached() {

        // A transient object is never reported as detached. Only objects that have been loaded,
        // persisted or merged are checked against the entity manager.
        if (isTransient)
            return false;

        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * Set the use wrapped flag which determines whether or not the entity is stored in a
     * wrapper object by the persistence layer.
     *
     * @param useWrapper true if wrapped
     */
    public void setUseWrapper(boolean useWrapper) {

        this.useWrapper = useWrapper;
    }

    public void prePersist(DescriptorEvent event) {
        // Wrapping is switched off while the row is being inserted, updated or deleted. The
        // matching post events below switch it back on.
        this.useWrapper = false;
    }

    /**
     * AboutToInsert.
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null)
            this.setEntityClass("CustomObjectConsumerDAO"); // mark the entity with its type
        // This runs after the null check above and overwrites entityClass on every insert, so the
        // stored discriminator is always "CustomObjectConsumerDAO", whatever a caller set before.
        this.entityClass = "CustomObjectConsumerDAO";
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
        if (env1 != null) {
            // The creating user and date are filled in only once, on the first write with a user
            // environment. The last modified user is replaced on every such write. With no user
            // environment, neither user field is touched.
            if (this.createdUser == null) {
                this.createdUser = env1.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env1.getUserName());
        }
        Date newLastModifiedDate = new Date();
        // The last modified date is stamped with now unless one is already present and the object
        // is new or not dirty. For example, a new object whose date was set at construction keeps
        // that date on insert.
        if (getLastModifiedDate() != null) {
            if (isNew())
                newLastModifiedDate = null;
            else if (!isDirty())
                newLastModifiedDate = null;

        }
        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
        if (lastModifiedDate != null) {
            // Fields changed inside this insert event are written only when pushed into the
            // event's row with updateAttributeWithObject. Each non-null trackable value is pushed
            // here so the inserted row carries it.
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
        // A consumer inserted with no object state is moved through the CREATE transition. Both
        // the resulting objectState and adminState are pushed into the row, since the transition
        // may set either.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    /**
     * PostInsert.
     */
    public void postInsert(DescriptorEvent event) {

        this.useWrapper = true;
    }

    /**
     * PreUpdate.
     */
    public void preUpdate(DescriptorEvent event) {

        // The update path repeats the insert defaults but pushes nothing into the event row.
        // Changes made here therefore rely on the update process to pick up the object's fields.
        if (getEndDate() == null)
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
        if (env1 != null) {
            if (this.createdUser == null) {
                this.createdUser = env1.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env1.getUserName());
        }
        Date newLastModifiedDate = new Date();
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
     * AboutToUpdate.
     */
    public void aboutToUpdate(DescriptorEvent event) {

        this.useWrapper = false;
    }

    /**
     * PostUpdate.
     */
    public void postUpdate(DescriptorEvent event) {

        this.useWrapper = true;
    }

    /**
     * PreDelete.
     */
    public void preDelete(DescriptorEvent event) {

        this.useWrapper = false;
    }


    /**
     * PostDelete.
     */
    public void postDelete(DescriptorEvent event) {

        this.useWrapper = true;
        // After a delete the object is treated as transient again, so isPersistent returns false
        // and isDetached stops consulting the entity manager.
        isTransient = true;
    }

    /**
     * PostMerge.
     */
    public void postMerge(DescriptorEvent event) {

        this.useWrapper = true;
        // Merge, build and refresh all yield an object backed by a row, so the transient flag is
        // cleared and wrapping is restored.
        isTransient = false;
    }

    /**
     * PostBuild.
     */
    public void postBuild(DescriptorEvent event) {

        this.useWrapper = true;
        isTransient = false;
    }

    /**
     * PostRefresh.
     */
    public void postRefresh(DescriptorEvent event) {

        this.useWrapper = true;
        isTransient = false;

    }

    /** Indicates whether we are currently in the toString method or not. */
    @Transient
    private boolean inToString = false;

    /**
     * @return a description of this entity and its state flags
     */
    public String toString() {

        if (!inToString) {
            inToString = true;

            // The flags are printed in the order Persistent, Transactional, Detached, New,
            // Deleted, as 'T' or 'F'. For example, "TTFFF" is a persistent, transactional object.
            char p = (this.isPersistent() ? 'T' : 'F');
            char t = (this.isTransactional() ? 'T' : 'F');

            char d = (this.isDetached() ? 'T' : 'F');
            char n = (this.isNew() ? 'T' : 'F');
            char dd = (this.isDeleted() ? 'T' : 'F');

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
            // For a deleted object, only the flags are printed, without version or attribute
            // values.
            if (isDeleted()) {
                inToString = false;
                return builder.append( " DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            getToString(builder);

            builder.append(" ]");

            inToString = false;
            return builder.toString();

        } else {
            // we have gone recursive! just return the oid now.
            inToString = false;
            return '[' + " " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * Here we output the "own" attributes of this class. This is called by the
     * {@link #toString()} method and overridden from subclasses..
     *
     * @param builder A StringBuilder output to contribute this entity's data to.
     *
     * @return the contents of the builder.
     */
    protected String getToString(final StringBuilder builder) {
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
        builder.append(" master=");
        builder.append(getMaster());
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

    /**
     * Get the Java class for the Admin State.
     *
     * @return The Java class for the Admin State.
     **/
    @Override
    public Class getAdminStateEnumType() {
        return AssignmentState.class;
    }

    /**
     * Indicates whether the Admin State is restricted. If restricted, the Admin State
     * should only be able to hold values defined within the Java type.
     *
     * @return <code>true</code> if the Admin State is restricted; otherwise,
     *         <code>false</code>.
     **/
    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    /**
     * @return the Resource
     **/
    @Override
    public oracle.communications.inventory.api.entity.common.ConsumableResource getResource() {
        // The link is stored as a CustomObjectBaseDAO, but the resource is returned as a
        // CustomObjectDAO. This matches the only type setResource accepts.
        return (CustomObjectDAO) this.customObject;
    }

    /**
     * Sets the Resource.
     *
     * @param resource The value of Resource to set.
     *
     * @throws IllegalArgumentException if Resource is not valid.
     **/
    @Override
    public void setResource(final oracle.communications.inventory.api.entity.common.ConsumableResource resource)
            throws IllegalArgumentException {
        // Only CustomObjectDAO resources are accepted, and null clears the link. Anything else is
        // rejected before the custom object is changed.
        if (resource != null && ! (resource instanceof CustomObjectDAO))
            throw new IllegalArgumentException("The resource type is incorrect.");
        setCustomObject((CustomObjectDAO) resource);
    }

    /**
     * Sets the Admin State.
     *
     * @param adminState The Admin State.
     **/
    @Override
    public void setAdminState(final AdminStateEnum adminState) {
        // The admin state must be an AssignmentState, or this cast throws ClassCastException. This
        // matches the restricted enum type reported below.
        setAdminState((AssignmentState) adminState);
    }

    /**
     * @return the Valid For
     **/
    @Override
    public TimePeriod getValidFor() {
        // The period is transient, so after a load it is rebuilt from the persisted dates.
        // Reattaching this object as listener on every call keeps an existing period reporting its
        // changes here.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }

        return validFor;
    }

    /**
     * Sets the Valid For.
     *
     * @param validFor The value of Valid For to set.
     **/
    @Override
    public void setValidFor(final TimePeriod validFor) {
        this.validFor = validFor;

        if (validFor != null)
            validFor.setListener(this);
        this.synchronizeDates();
    }

    /**
     * Ensures that TimePeriod and dates values are kept in synch.
     */
    private void synchronizeDates() {

        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();

        // With no period, the start date is cleared and the end date falls back to the max date
        // rather than to null. Each setter is called only when the value actually differs, which
        // avoids repeating the range logging.
        if (validFor == null) {
            if (getStartDate() != null)
                setStartDate(null);
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null) {
                if (getStartDate() != null)
                    setStartDate(null);
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate))
                    setEndDate(maxDate);
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    /**
     * If the time bound specifications are not set then they will be initialised.
     */
    protected void populateTimeBound() {
        // A missing end date means open-ended. It is stored as the platform max date, so the
        // column is never null once this has run.
        if (getEndDate() == null)
            setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
    }

    /**
     * Reset all the trackable attributes to "null"
     */
    public void resetTrackable() {

        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * Sets the created date if it is missing, and sets the last modified date when it is
     * missing or when an existing object is dirty.
     */
    protected void populateTrackable() {
        if (getCreatedDate() == null)
            setCreatedDate(new Date());
        // This uses the same rule as the insert and update events. A missing lastModifiedDate is
        // always set to now. An existing one is refreshed only for an object that is neither new
        // nor clean.
        Date newLastModifiedDate = new Date();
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
