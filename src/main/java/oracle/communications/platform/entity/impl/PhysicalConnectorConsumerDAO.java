package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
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
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

//CHECKSTYLE:IGNORE FinalClass FOR NEXT 1 LINE
@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorConsumer")
@Table(name = "PhysicalConnectorConsumer")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
//CHECKSTYLE:OFF
@Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@EntityListeners({oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})
@CompositeIndexList(compositeIndex = {
        @CompositeIndex(name = "IDX_PCC_CLS_EID", unique = "true", columnNames = {"entityClass", "entityId"}),
        @CompositeIndex(name = "IDX_PCC_AS_PC_EID", unique = "true", columnNames = {"adminState", "physicalConnector", "entityId"})})
@DiscriminatorValue("PhysicalConnectorConsumerDAO")
//CHECKSTYLE:ON
public class PhysicalConnectorConsumerDAO extends PersistentImpl implements PhysicalConnectorConsumer { // NOPMD

    private static final long serialVersionUID = 1L;

    /**
     * OID Cache of the Persistent.
     */
    //CHECKSTYLE:OFF
    @javax.persistence.Transient
    protected String oid = null;
    //CHECKSTYLE:ON

    /**
     * Extended Attributes collected under this wrapper.
     */
    @javax.persistence.Transient
    protected java.util.Map<String, Object> extendedAttributes;

    /**
     * Entity ID - Primary Key for database.
     */
    //CHECKSTYLE:IGNORE VisibilityModifier FOR 2 LINES
    @Id
    @GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator = "ConsumerSeqGen")
    protected long entityId;

    /**
     * Entity Class - persistent only field for class discrimination.
     */
    //CHECKSTYLE:IGNORE VisibilityModifier FOR 1 LINE
    protected String entityClass;

    /**
     * Entity Version - Version index for concurrency control.
     */
    //CHECKSTYLE:IGNORE VisibilityModifier FOR 2 LINES
    @Version
    protected int entityVersion;

    /**
     * Start Date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();

    /**
     * End Date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    /**
     * Admin State.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private AssignmentState adminState;

    /**
     * Object State.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    /**
     * Activity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    /**
     * Master.
     */
    private boolean master;

    /**
     * Last Modified Date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    /**
     * Last Modified User.
     */
    private String lastModifiedUser;

    /**
     * Created Date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    /**
     * Created User.
     */
    private String createdUser;

    /**
     * Partition.
     */
    private String partition;

    /**
     * Owner.
     */
    private String owner;

    /**
     * Permissions.
     */
    private String permissions;

    /**
     * Valid For.
     */
    //CHECKSTYLE:OFF
    @javax.persistence.Transient
    private TimePeriod validFor;
    //CHECKSTYLE:ON

    /**
     * Physical Connector.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "PHYSICALCONNECTOR")
    private PhysicalConnectorBaseDAO physicalConnector;

    /**
     * Object lifecycle state - is initialized as transient but environment can control that as populated or detached from
     * context.
     */
    //CHECKSTYLE:OFF
    @Transient
    protected boolean isTransient = true;
    //CHECKSTYLE:ON

    /**
     * Wrapper handling state for extendable methods. When false methods for the wrapper state are suppressed.
     */
    //CHECKSTYLE:OFF
    @Transient
    protected boolean useWrapper = true;

    //CHECKSTYLE:ON

    /**
     * Is field populated.
     * @param fieldName field name
     * @return boolean is field populated
     * @deprecated Indicates if a field has been populated from a session or SQL query. This method should not be used but
     *             kept for backward compatibility. Use {@link #isDirty} instead.
     */
    @Deprecated
    public boolean isPopulated(final String fieldName) {
        // Kept only as an alias for isDirty.
        return isDirty(fieldName);
    }

    /**
     * Is field dirty.
     * @param fieldName field name
     * @return boolean is field dirty
     */
    public boolean isDirty(final String fieldName) {
        // A detached object always reports its fields as clean.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Unpopulate field.
     * @param fieldName field name
     * @deprecated fields can never be unpopulated, the method does nothing. This method should not be used but kept for
     *             backward compatibility.
     */
    @Deprecated
    public void unpopulate(final String fieldName) {
    }

    // CHECKSTYLE:ON
    public PhysicalConnectorConsumerDAO() { // NOPMD
        // A new instance starts with the maximum end date and the current created and
        // last-modified dates. lastModifiedDate is still null here, so isNew and isDirty are not
        // consulted.
        populateAttributes();
    }

    // CHECKSTYLE:OFF
    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) { // NOPMD
        // Two instances with oids are equal when the oid strings match. If either oid is null, the
        // decision falls back to the superclass.
        if (obj instanceof PhysicalConnectorConsumerDAO) {
            Persistent persistent = (Persistent)obj;
            // if both objects have OID defined
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }

            return super.equals(obj);
        }
        return false;
    }

    // CHECKSTYLE:ON
    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // An unsaved object hashes to 0, and the hash changes once an id is assigned. Keep this in
        // mind before placing new objects in hash-based collections.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /*
     * (non-Javadoc)
     * @see oracle.communications.platform.persistence.Persistent#makeIdentifier()
     */
    @Override
    public Identifier makeIdentifier() {
        // CHECKSTYLE:OFF
        return new BusinessIdentifierImpl(this, null);
        // CHECKSTYLE:ON
    }

    /**
     * Copy the object content. The values are populated into the object provided as a parameter.
     * @param obj the receiving object
     */
    public void copyTo(final PhysicalConnectorConsumerDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copy the object content. The values are populated into the object provided as a parameter.
     * @param obj the receiving object
     * @param dirtyFieldOnly boolean that indicate dirty field only
     */
    public void copyTo(final PhysicalConnectorConsumerDAO obj, final boolean dirtyFieldOnly) {
        // CHECKSTYLE:OFF
        if (obj == null) {
            return;
        }

        // In dirty-only mode with nothing dirty, this returns before anything is copied, including
        // the extended attributes.
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }

        Set<String> dirtySet = null;

        // This map is used as a set, and a field counts as dirty when its name is a key.
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // getValidFor never returns null, so the target always receives a clone of this period.
        // setValidFor then rewrites the target's start and end dates from it. This runs first so
        // that the explicit date copies below win when they apply.
        obj.setValidFor((getValidFor() != null ? getValidFor().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate((getStartDate() != null ? (java.util.Date)getStartDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate((getEndDate() != null ? (java.util.Date)getEndDate().clone() : null));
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
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null)) {
            obj.setMaster(getMaster());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate((getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser((getLastModifiedUser() != null ? (getLastModifiedUser()) : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate((getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser((getCreatedUser() != null ? (getCreatedUser()) : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition((getPartition() != null ? (getPartition()) : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner((getOwner() != null ? (getOwner()) : null));
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions((getPermissions() != null ? (getPermissions()) : null));
        }

        // The target's extended attributes are replaced in full, even in dirty-only mode. The map
        // is new, but the values are shared with this object.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
        // CHECKSTYLE:ON
    }

    /**
     * Copy primitive field values to another instance.
     * @param target the receiving object
     */
    public void copyPrimitiveTypesTo(final PhysicalConnectorConsumer target) {
        // Only scalar fields are copied. entityId, validFor, the connector and extended attributes
        // are left untouched on the target.
        if (target == null) {
            return;
        }

        // The target must be a PhysicalConnectorConsumerDAO, or the cast throws
        // ClassCastException.
        PhysicalConnectorConsumerDAO obj = (PhysicalConnectorConsumerDAO)target;
        // CHECKSTYLE:OFF
        obj.setStartDate((getStartDate() != null ? (java.util.Date)getStartDate().clone() : null));
        obj.setEndDate((getEndDate() != null ? (java.util.Date)getEndDate().clone() : null));
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setMaster(getMaster());
        obj.setLastModifiedDate((getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null));
        obj.setLastModifiedUser((getLastModifiedUser() != null ? (getLastModifiedUser()) : null));
        obj.setCreatedDate((getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null));
        obj.setCreatedUser((getCreatedUser() != null ? (getCreatedUser()) : null));
        obj.setPartition((getPartition() != null ? (getPartition()) : null));
        obj.setOwner((getOwner() != null ? (getOwner()) : null));
        obj.setPermissions((getPermissions() != null ? (getPermissions()) : null));
        // CHECKSTYLE:ON
    }

    /**
     * Copy foreign relationship values provided references from another instance.
     * @param target the receiving object
     */
    public void copyFKRelationsTo(final PhysicalConnectorConsumer target) {
        // CHECKSTYLE:ON
    }

    /*
     * (non-Javadoc)
     * @see oracle.communications.platform.persistence.Persistent#getEntityType()
     */
    @Override
    public Class getEntityType() {
        return PhysicalConnectorConsumer.class;
    }

    /**
     * @param fieldName copy field name
     * @return returns field name copy
     */
    protected String getFieldName(final String fieldName) {
        // Example: "startDate" gives "FIELD_NAME_startDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * @return Entity version
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * @param entityVersion Entity version
     */
    public void setEntityVersion(final int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * Has no transient state to reinitialize; does nothing.
     */
    public void makeTransient() {
    }

    /**
     * @return the extendedAttributes
     */
    public java.util.Map getExtendedAttributes() {
        // Created on first access, so callers never get null.
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes;
    }

    /**
     * @param name Extended attribute name
     * @param <T> object type translation
     * @return Extended value from collection of Extended Attributes
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(final String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return (T)this.extendedAttributes.get(name);
    }

    /**
     * Put an extended attribute to the wrapper.
     * @param name Name of extended attribute
     * @param value Value of extended attribute
     * @return Previous value of extended attribute at the name
     */
    @Override
    public Object setExtendedAttribute(final String name, final Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes.put(name, value);
    }

    /**
     * @return start date
     */
    public java.util.Date getStartDate() {
        return startDate;
    }

    /**
     * @param startDate start date
     */
    public void setStartDate(final java.util.Date startDate) {
        // A date outside the min/max range is only logged as fatal. It is still assigned.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }

        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();

        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }

        this.startDate = startDate;
    }

    /**
     * @return end date
     */
    public java.util.Date getEndDate() {
        return endDate;
    }

    /**
     * @param endDate end date
     */
    public void setEndDate(final java.util.Date endDate) {
        // Same range rule as setStartDate: out-of-range values are logged and kept.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }

        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();

        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }

        this.endDate = endDate;
    }

    /**
     * @return admin state
     */
    @Override
    public AssignmentState getAdminState() {
        return adminState;
    }

    /**
     * @param adminState admin state
     */
    @Override
    public void setAdminState(final AssignmentState adminState) {
        this.adminState = adminState;
    }

    /**
     * @return object state
     */
    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * @param objectState object state
     */
    @Override
    public void setObjectState(final ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * @return activity
     */
    @Override
    public Activity getActivity() {
        return activity;
    }

    /**
     * @param activity activity
     */
    @Override
    public void setActivity(final Activity activity) {
        this.activity = activity;
    }

    /**
     * @return master
     */
    @Override
    public boolean getMaster() {
        return master;
    }

    /**
     * @param master master
     */
    @Override
    public void setMaster(final boolean master) {
        this.master = master;
    }

    /**
     * @return last modified date
     */
    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @param lastModifiedDate last modified date
     */
    public void setLastModifiedDate(final java.util.Date lastModifiedDate) {
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }

        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();

        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * @return last modified user
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * @param lastModifiedUser last modified user
     */
    public void setLastModifiedUser(final String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * @return created date
     */
    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    /**
     * @param createdDate created date
     */
    public void setCreatedDate(final java.util.Date createdDate) {
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }

        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();

        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }

        this.createdDate = createdDate;
    }

    /**
     * @return created user
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * @param createdUser created user
     */
    public void setCreatedUser(final String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * @return partition
     */
    @Override
    public String getPartition() {
        return partition;
    }

    /**
     * @param partition partition
     */
    @Override
    public void setPartition(final String partition) {
        this.partition = partition;
    }

    /**
     * @return owner
     */
    @Override
    public String getOwner() {
        return owner;
    }

    /**
     * @param owner owner
     */
    @Override
    public void setOwner(final String owner) {
        this.owner = owner;
    }

    /**
     * @return permissions
     */
    @Override
    public String getPermissions() {
        return permissions;
    }

    /**
     * @param permissions permissions
     */
    @Override
    public void setPermissions(final String permissions) {
        this.permissions = permissions;
    }

    /**
     * @return physical connector
     */
    @Override
    public PhysicalConnector getPhysicalConnector() {
        return physicalConnector;
    }

    /**
     * @param connector physical connector
     */
    @Override
    public void setPhysicalConnector(final PhysicalConnector connector) {
        // CHECKSTYLE:OFF
        PhysicalConnectorBaseDAO dao = (PhysicalConnectorBaseDAO)connector;
        // CHECKSTYLE:ON
        if (isTransactionActive() && dao != null && !dao.isDeleted() && this.isPersistent()
                && dao.isTransient()) {
            this.getPersistenceManager().persist(dao);
        }
        this.physicalConnector = dao;
    }

    /*
     * (non-Javadoc)
     * @see oracle.communications.platform.persistence.impl.PersistentImpl#getOid()
     */
    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }

        // The id is still 0 until the database assigns it, so an unsaved object has no oid. A
        // computed oid is cached. For example, entityId 42 gives the runtime class name followed
        // by "-42", and a later setEntityId does not change a cached value.
        if (entityId == 0) {
            return null;
        }

        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * @return entity Id
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * @param entityId entity Id
     */
    public void setEntityId(final long entityId) {
        this.entityId = entityId;
    }

    /*
     * (non-Javadoc)
     * @see oracle.communications.platform.persistence.Persistent#getPrimaryKey()
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /*
     * (non-Javadoc)
     * @see oracle.communications.platform.persistence.Persistent#setPrimaryKey(java.lang.Object)
     */
    public void setPrimaryKey(final Object pk) {
        // Only a Long key is accepted. A null key or any other type, such as an Integer, is
        // ignored and leaves entityId unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = ((Long)pk).longValue();
        }
    }

    /**
     * @return entity class
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * @param entityClass entity class
     */
    public void setEntityClass(final String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * @return is entity id valid
     */
    public boolean isEntityIdValid() {
        // A value of 0 means no id has been assigned yet.
        return entityId > 0;
    }

    /**
     * Finalizes object after refresh from perisstence.
     */
    // CHECKSTYLE:OFF
    @PostLoad
    public void postLoad() {
        // A row loaded without a discriminator value still reports this class name.
        if (getEntityClass() == null) {
            setEntityClass("PhysicalConnectorConsumerDAO");
        }
        // after refresh we have to set flags back to defaults
        this.useWrapper = true;
        // Loaded objects are attached, so they are no longer treated as transient.
        this.isTransient = false;
    }

    // CHECKSTYLE:ON

    /**
     * Finalizes DB object on removal from persistence.
     */
    @PreRemove
    public void preRemove() {
        this.isTransient = false;
        // Clearing the link before removal keeps the MERGE/PERSIST cascade from acting on the
        // connector during the delete. Because the argument is null, no persist is attempted.
        this.setPhysicalConnector(null);
    }

    /**
     * Finalizes DB object on pre-insert.
     */
    @PrePersist
    public void prePersist() {
        // Marking the object non-transient before populateAttributes lets isNew and isDirty see an
        // attached object.
        this.isTransient = false; // at prePersist we no longer transient
        populateAttributes();
    }

    /**
     * Finalizes DB object on pre-update.
     */
    @PreUpdate
    public void preUpdate() {
        this.isTransient = false; // at preUpdate we are no longer transient
        populateAttributes();
    }

    /**
     * Default attributes population.
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    // ---------------------------------------------------------------
    // PERSISTENT techniques
    // ---------------------------------------------------------------

    /**
     * @return is object not attached to a session
     */
    @Override
    public boolean isTransient() {
        // The transient flag wins. A detached object whose version is still 0 has never had a row
        // written, so it also counts as transient.
        if (isTransient) {
            return true; // mean dao is not attached to session
        }

        if (isDetached()) {
            if (entityVersion == 0) {
                return true; // means dao is detached and never was stored
            }
        }

        return false; // means dao is in session yet
    }

    /**
     * @return does object used by session
     */
    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if (!isTransient() && !isDetached()) {
            return true;
        }

        return false;
    }

    /**
     * @return is object belongs to previous session
     */
    public boolean isDetached() {
        // While the transient flag is set, the object is never treated as detached, and the
        // persistence manager is not consulted.
        if (isTransient) {
            return false; // object is transient, not persistent
        }

        EntityManager em = this.getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * Enables/disables use of wrapper layer.
     * @param useWrapper wrapper layer
     */
    public void setUseWrapper(final boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * This is how EclipseLink registers the listener.
     * @param event descriptor event
     */
    // CHECKSTYLE:OFF
    public void prePersist(final DescriptorEvent event) {
        // This is the EclipseLink descriptor callback, separate from the JPA prePersist above.
        // useWrapper stays off until postInsert turns it back on.
        this.useWrapper = false; // turn off UMO wrapper
    }

    /**
     * @param event descriptor event
     */
    public void aboutToInsert(final DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("PhysicalConnectorConsumerDAO");
        }
        // Whatever was set before, the discriminator column is always written as
        // "PhysicalConnectorConsumerDAO" on insert.
        this.entityClass = "PhysicalConnectorConsumerDAO";
        if (getEndDate() == null) {
            // An open end date is stored as the maximum date, so the end-date column is never null
            // after insert.
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // The creator is recorded only once. createdDate is overwritten together with it, even
            // if populateTrackable had already set one.
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }

            this.setLastModifiedUser(env.getUserName());
        }

        // The timestamp is refreshed unless one already exists and the object is new or not dirty.
        // For example, a new object with lastModifiedDate 10:00 keeps 10:00, and a dirty stored
        // object gets the current time.
        Date newLastModifiedDate = new Date();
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

        // Fields changed inside aboutToInsert reach the insert row only through
        // updateAttributeWithObject. Each tracking value is pushed this way, and only when it is
        // non-null.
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

        // When no object state is set yet, the CREATE transition fills objectState and adminState.
        // The row for the insert is already built by this point, so both new values must be pushed
        // through the event, or the insert would not carry them.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState); // notify the change
            event.updateAttributeWithObject("adminState", this.adminState); // notify the change
        }
    }

    /**
     * @param event descriptor event
     */
    public void postInsert(final DescriptorEvent event) {
        this.useWrapper = true; // turn on UMO wrapper
    }

    /**
     * @param event descriptor event
     */
    public void preUpdate(final DescriptorEvent event) {
        // This repeats the end-date, user and timestamp steps of aboutToInsert, but without
        // pushing values through the event.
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
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * @param event descriptor event
     */
    public void aboutToUpdate(final DescriptorEvent event) {
        // turn off wrapper for self update
        this.useWrapper = false; // turn off UMO wrapper
    }

    /**
     * @param event descriptor event
     */
    public void postUpdate(final DescriptorEvent event) {
        this.useWrapper = true; // turn on UMO wrapper
    }

    /**
     * @param event descriptor event
     */
    public void preDelete(final DescriptorEvent event) {
        // The wrapper stays off from preDelete until postDelete.
        this.useWrapper = false; // turn off UMO wrapper
    }

    /**
     * @param event descriptor event
     */
    public void postDelete(final DescriptorEvent event) {
        this.useWrapper = true; // turn on UMO wrapper
        // After deletion the object counts as transient again, so isPersistent returns false.
        this.isTransient = true;
    }

    /**
     * @param event descriptor event
     */
    public void postMerge(final DescriptorEvent event) {
        this.useWrapper = true; // turn on UMO wrapper
        // A merged instance is attached, so it is not transient.
        this.isTransient = false;
    }

    /**
     * @param event descriptor event
     */
    public void postBuild(final DescriptorEvent event) {
        this.useWrapper = true;
        // An instance built from a database row is attached.
        this.isTransient = false;
    }

    /**
     * @param event descriptor event
     */
    public void postRefresh(final DescriptorEvent event) {
        this.useWrapper = true;
        // Refreshing resets the flags the same way postLoad does.
        this.isTransient = false;
    }

    // CHECKSTYLE:ON
    @Transient
    private boolean inToString = false;

    /**
     * @return string representation
     */
    @Override
    public String toString() {
        // This guard stops recursion when one of the state checks or getToString leads back into
        // toString. The re-entrant call returns only the class name and oid.
        if (!inToString) {
            inToString = true;

            // The flag string reads persistent, transactional, detached, new, deleted. For
            // example, a managed, clean, stored object prints " !PTDND!=TTFFF" when it is also
            // transactional.
            char persistentFlag = this.isPersistent() ? 'T' : 'F';
            char transactionalFlag = this.isTransactional() ? 'T' : 'F';
            char detachedFlag = this.isDetached() ? 'T' : 'F';
            char newFlag = this.isNew() ? 'T' : 'F';
            char deletedFlag = this.isDeleted() ? 'T' : 'F';
            StringBuilder customToString = new StringBuilder();
            customToString.append("[");
            customToString.append(" ");
            customToString.append(this.getClass().getSimpleName());
            customToString.append(" oid=");
            customToString.append(getOid());
            customToString.append(" !PTDND!=");
            customToString.append(persistentFlag);
            customToString.append(transactionalFlag);
            customToString.append(detachedFlag);
            customToString.append(newFlag);
            customToString.append(deletedFlag);
            // For a deleted object, output stops after the flags and no field values are read.
            if (this.isDeleted()) {
                customToString.append(" DELETED ");
                customToString.append("]");
                inToString = false;
                return customToString.toString();
            }
            customToString.append(" entityVersion=");
            customToString.append(getEntityVersion());

            // The lazy physicalConnector and the last-modified fields are not printed, so printing
            // never loads the connector.
            getToString(customToString);
            customToString.append(" ]");

            inToString = false;
            return customToString.toString();
        }

        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    /**
     * @param sb string builder
     * @return string representation
     */
    protected String getToString(final StringBuilder sb) {
        sb.append(" startDate=");
        sb.append(getStartDate());
        sb.append(" endDate=");
        sb.append(getEndDate());
        sb.append(" adminState=");
        sb.append(getAdminState());
        sb.append(" objectState=");
        sb.append(getObjectState());
        sb.append(" activity=");
        sb.append(getActivity());
        sb.append(" master=");
        sb.append(getMaster());
        sb.append(" createdDate=");
        sb.append(getCreatedDate());
        sb.append(" createdUser=");
        sb.append(getCreatedUser());
        sb.append(" partition=");
        sb.append(getPartition());
        sb.append(" owner=");
        sb.append(getOwner());
        sb.append(" permissions=");
        sb.append(getPermissions());
        return sb.toString();
    }

    @Override
    public Class getAdminStateEnumType() {
        return AssignmentState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    @Override
    public ConsumableResource getResource() {
        // The connector is returned as a PhysicalConnectorDAO, and null passes through.
        return (PhysicalConnectorDAO)physicalConnector;
    }

    @Override
    public void setResource(final ConsumableResource resource) throws IllegalArgumentException {
        // Only a PhysicalConnectorDAO or null is accepted. Null clears the connector.
        if ((resource != null) && !(resource instanceof PhysicalConnectorDAO)) {
            throw new IllegalArgumentException("The resource type is incorrect.");
        }

        setPhysicalConnector((PhysicalConnectorDAO)resource);
    }

    @Override
    public void setAdminState(final oracle.communications.platform.persistence.AdminStateEnum adminState) {
        // The value must be an AssignmentState, or the cast throws ClassCastException.
        setAdminState((AssignmentState)adminState);
    }

    @Override
    public TimePeriod getValidFor() {
        // The period is built from the current dates, and again when they change. This object is
        // registered again as its listener on every call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            this.validFor.setListener(this);
        }

        return validFor;
    }

    @Override
    public void setValidFor(final TimePeriod validFor) {
        // Every assignment, including null, resynchronizes the start and end dates.
        this.validFor = validFor;

        if (validFor != null) {
            this.validFor.setListener(this);
        }

        this.synchronizeDates();
    }

    /**
     * Synchronize the start and end dates in the composite class with the start and end dates of the TimePeriod object that
     * belongs to the composite class.
     */
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        // Without a period, the start date is cleared and a set end date becomes the maximum date.
        // A null end date stays null here.
        if (validFor == null) { // NOPMD
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if ((this.getEndDate() != null) && !(this.getEndDate().equals(maxDate))) {
                this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            // Setters are called only when the value actually differs, so the range checks and
            // logging run only on real changes.
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (!(validForStartDate.equals(this.getStartDate()))) {
                this.setStartDate(validForStartDate);
            }

            // A period with no end date is stored as open-ended, using the maximum date.
            if (validForEndDate == null) {
                if ((this.getEndDate() != null) && !(this.getEndDate().equals(maxDate))) {
                    this.setEndDate(maxDate);
                }
            } else if (!(validForEndDate.equals(this.getEndDate()))) {
                this.setEndDate(validForEndDate);
            }
        }
    }

    /**
     * Sets the end date to the maximum date when it is not set.
     */
    protected void populateTimeBound() {
        // This makes a missing end date mean "no end" by storing the maximum date.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Clears createdUser, createdDate, lastModifiedUser and lastModifiedDate properties.
     */
    public void resetTrackable() {
        // Clears all four tracking fields directly, bypassing the date range checks in the
        // setters.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * Populates the CreatedDate and LastModifiedDate properties.
     */
    protected void populateTrackable() {
        // createdDate is only filled when missing and is never moved forward.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        // An existing timestamp is kept for new or clean objects. Only a dirty stored object gets
        // the current time.
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
