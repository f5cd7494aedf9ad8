package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConnectionTerminationPoint;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.ProcessingSignal;
import oracle.communications.inventory.api.entity.ProcessingSignalSpecification;
import oracle.communications.inventory.api.entity.ProcessingSignalType;
import oracle.communications.inventory.api.entity.ProcessingSignalVersion;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.SignalRelType;
import oracle.communications.inventory.api.entity.SignalTerminationPoint;
import oracle.communications.inventory.api.entity.TransmissionSignalType;
import oracle.communications.inventory.api.entity.common.InvArrayList;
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

@Entity(name = "ProcessingSignalBase")
@Table(name = "ProcessingSignal")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@InstantiationCopyPolicy
public abstract class ProcessingSignalBaseDAO extends PersistentImpl implements ProcessingSignal {
    @Deprecated
    public boolean isPopulated(final String fieldName) {
        return this.isDirty(fieldName);
    }

    public boolean isDirty(final String fieldName) {
        // Detached entities always report no dirty fields.
        if (this.isDetached()) {
            return false;
        }
        return this.isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(final String fieldName) {

    }

    public ProcessingSignalBaseDAO() {
        // This runs populateAttributes during construction, so a new instance starts with endDate
        // at the maximum date and createdDate and lastModifiedDate at the current time. startDate
        // is already set by its field initializer at this point.
        this.populateAttributes();
    }

    @Transient
    protected String oid = null;

    public boolean equals(final Object obj) {
        if (obj instanceof ProcessingSignalBaseDAO) {
            final Persistent persistent = (Persistent) obj;
            // Equality is decided by the oid string when both sides have one. Because the oid
            // includes the class name, two subclasses with the same entityId are not equal.
            if ((this.getOid() != null) && (persistent.getOid() != null)) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    public int hashCode() {
        // The hash is 0 until an entityId exists, then follows the oid. An entity's hash therefore
        // changes once its key is assigned.
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    private static final String[] keyFieldNames = { "id" };

    public Identifier makeIdentifier() {
        // The business identifier is built from the id field alone.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /**
     * Returns a copy of this object; implemented by subclasses.
     *
     * @return deep copy
     */
    public abstract Object clone();

    /**
     * Copies all the attributes of the current object to the given object. Use this method in implementation of
     * clone().
     *
     * @param obj
     *            object into which it to be copied
     */
    public void copyTo(final ProcessingSignalBaseDAO obj) {
        this.copyTo(obj, false);
    }

    /**
     * Copies the attributes of the current object to the given object. Optionally only the fields whose "isDirty"
     * flag is set are copied.
     *
     * @param obj
     *            object into which it is to be copied
     * @param dirtyFieldOnly
     *            set to true if only dirty fields are to be cloned
     */
    public void copyTo(final ProcessingSignalBaseDAO obj, final boolean dirtyFieldOnly) {
        // A null target is ignored without error.
        if (obj == null) {
            return;
        }
        //
        // If only dirty fields are being copied and this object is not dirty, do
        // nothing
        //
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }

        Set<String> dirtySet = null;

        // The dirty attribute names are keyed to themselves so the checks below can test
        // membership with a map lookup.
        final HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (final String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied whatever the dirty filter says. It is cloned, so the two objects
        // never share one period.
        obj.setValidFor((this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null));
        // With dirtyFieldOnly set, a field is copied only when its name is among the dirty
        // attribute names. Without it, every field is copied.
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("id") != null))) {
            obj.setId((this.getId() != null ? this.getId() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("name") != null))) {
            obj.setName((this.getName() != null ? this.getName() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("processingSignalType") != null))) {
            obj.setProcessingSignalType(this.getProcessingSignalType());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("signalAddress") != null))) {
            obj.setSignalAddress((this.getSignalAddress() != null ? this.getSignalAddress() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("transmissionSignalType") != null))) {
            obj.setTransmissionSignalType(this.getTransmissionSignalType());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("childSignalRelType") != null))) {
            obj.setChildSignalRelType(this.getChildSignalRelType());
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            // Dates are cloned so that the two objects do not share a mutable Date. Strings and
            // enums are shared as they are.
            obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate((this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
            obj.setPartition((this.getPartition() != null ? this.getPartition() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
            obj.setOwner((this.getOwner() != null ? this.getOwner() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
            obj.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate((this.getStartDate() != null ? (Date) this.getStartDate().clone() : null));
        }
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate((this.getEndDate() != null ? (Date) this.getEndDate().clone() : null));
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
        // The target's extended attributes are replaced by this object's entries whatever the
        // filter says. The map is new, but the values themselves are shared.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * This method copies primitive types from this complex type to the target.
     *
     * @param target object to copy
     */
    public void copyPrimitiveTypesTo(final ProcessingSignal target) {
        if (target == null) {
            return;
        }
        // The target must be a ProcessingSignalBaseDAO, or the cast throws. Only scalar fields are
        // copied. validFor, extended attributes and relationships are left alone.
        final ProcessingSignalBaseDAO obj = (ProcessingSignalBaseDAO) target;
        obj.setId((this.getId() != null ? this.getId() : null));
        obj.setName((this.getName() != null ? this.getName() : null));
        obj.setProcessingSignalType(this.getProcessingSignalType());
        obj.setSignalAddress((this.getSignalAddress() != null ? this.getSignalAddress() : null));
        obj.setTransmissionSignalType(this.getTransmissionSignalType());
        obj.setChildSignalRelType(this.getChildSignalRelType());
        obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null));
        obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
        obj.setCreatedDate((this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null));
        obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser() : null));
        obj.setPartition((this.getPartition() != null ? this.getPartition() : null));
        obj.setOwner((this.getOwner() != null ? this.getOwner() : null));
        obj.setPermissions((this.getPermissions() != null ? this.getPermissions() : null));
        obj.setStartDate((this.getStartDate() != null ? (Date) this.getStartDate().clone() : null));
        obj.setEndDate((this.getEndDate() != null ? (Date) this.getEndDate().clone() : null));
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
    }

    /**
     * This method copies the foreign key relationships from this complex type to the target.
     *
     * @param target
     *            object to copy
     */
    public void copyFKRelationsTo(final ProcessingSignal target) {
        // nothing to copy
    }

    /**
     * The primary key of the table
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
    protected long entityId;

    /**
     * The entity class name of the class
     */
    protected String entityClass;

    /**
     * The entity version of the class
     */
    @Version
    protected int entityVersion;

    /**
     * This is a map containing 'extended attributes'.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Returns the entity interface type.
     */
    public Class getEntityType() {
        return ProcessingSignal.class;
    }

    /**
     * Returns the given field name prefixed with "FIELD_NAME_".
     *
     * @param fieldName
     *            The name of the field to get the field name
     *
     * @return the field name
     */
    protected String getFieldName(final String fieldName) {
        // For example, "id" becomes "FIELD_NAME_id".
        final StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Returns entity version as int.
     *
     * @return entity version as int
     */
    public int getEntityVersion() {
        return this.entityVersion;
    }

    /**
     * Sets entity version.
     *
     * @param entityVersion_
     *            the entity version
     */
    public void setEntityVersion(final int entityVersion_) {
        this.entityVersion = entityVersion_;
    }

    /**
     * This method does nothing.
     */
    public void makeTransient() {
    }

    /**
     * return a map containing 'extended attributes'.
     *
     * @return the map containing 'extended attributes'
     */
    public Map getExtendedAttributes() {
        // The map is created on first access, so this never returns null.
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes;
    }

    /**
     * Returns a value corresponding to the key;
     *
     * @param name
     *            the key name
     * @param <T>
     *            type of the returned value;
     *
     * @return extended attribute value
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(final String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return (T) this.extendedAttributes.get(name);
    }

    /**
     * This method wraps put method on the underlying extended attributes map.
     *
     * @param name
     *            of the extended attribute to set
     * @param value
     *            of the extended attribute to set
     * @return the previous value of the extended attribute
     */
    @SuppressWarnings("unchecked")
    public Object setExtendedAttribute(final String name, final Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes.put(name, value);
    }

    @Column(length = 50)
    private String id;

    /**
     * Returns id.
     *
     * @return id
     */
    public String getId() {
        return this.id;
    }

    /**
     * Sets id.
     *
     * @param id_
     *            the new id
     */
    public void setId(final String id_) {
        // Leading or trailing whitespace is rejected as trim defines it, meaning any character at
        // or below U+0020. For example, " PS1" and "PS1\t" throw, while null is accepted.
        if ((id_ != null) && !id_.equals(id_.trim())) {
            final String error = "The id field cannot begin or end with a space";
            throw new IllegalArgumentException(error);
        }
        this.id = id_;
    }

    @Column(length = 50)
    private String name;

    /**
     * Returns name.
     *
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets name.
     *
     * @param name_
     *            the new name
     */
    public void setName(final String name_) {
        this.name = name_;
    }

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ProcessingSignalType processingSignalType;

    /**
     * Returns processingSignalType.
     *
     * @return processingSignalType
     */
    public ProcessingSignalType getProcessingSignalType() {
        return this.processingSignalType;
    }

    /**
     * Sets processingSignalType.
     *
     * @param processingSignalType_
     *            the new processingSignalType
     */
    public void setProcessingSignalType(final ProcessingSignalType processingSignalType_) {
        this.processingSignalType = processingSignalType_;
    }

    @Column(length = 20)
    private String signalAddress;

    /**
     * Returns signalAddress.
     *
     * @return signalAddress
     */
    public String getSignalAddress() {
        return this.signalAddress;
    }

    /**
     * Sets signalAddress.
     *
     * @param signalAddress_
     *            the new signalAddress
     */
    public void setSignalAddress(final String signalAddress_) {
        this.signalAddress = signalAddress_;
    }

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private TransmissionSignalType transmissionSignalType;

    /**
     * Returns transmissionSignalType.
     *
     * @return transmissionSignalType
     */
    public TransmissionSignalType getTransmissionSignalType() {
        return this.transmissionSignalType;
    }

    /**
     * Sets transmissionSignalType.
     *
     * @param transmissionSignalType_
     *            the new transmissionSignalType
     */
    public void setTransmissionSignalType(final TransmissionSignalType transmissionSignalType_) {
        this.transmissionSignalType = transmissionSignalType_;
    }

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private SignalRelType childSignalRelType;

    /**
     * Returns childSignalRelType.
     *
     * @return childSignalRelType
     */
    public SignalRelType getChildSignalRelType() {
        return this.childSignalRelType;
    }

    /**
     * Sets childSignalRelType.
     *
     * @param childSignalRelType_
     *            the new childSignalRelType
     */
    public void setChildSignalRelType(final SignalRelType childSignalRelType_) {
        this.childSignalRelType = childSignalRelType_;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    /**
     * Returns lastModifiedDate.
     *
     * @return lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    /**
     * Sets lastModifiedDate.
     *
     * @param lastModifiedDate_
     *            the new lastModifiedDate
     */
    public void setLastModifiedDate(final Date lastModifiedDate_) {
        // A date outside the min/max range is logged as fatal, but the value is still stored.
        final Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate_ != null) && lastModifiedDate_.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
        }

        final Date minDate = Utils.getMinDate();
        if ((lastModifiedDate_ != null) && lastModifiedDate_.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate_;
    }

    private String lastModifiedUser;

    /**
     * Returns lastModifiedUser.
     *
     * @return lastModifiedUser
     */
    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    /**
     * Sets lastModifiedUser.
     *
     * @param lastModifiedUser_
     *            the new lastModifiedUser
     */
    public void setLastModifiedUser(final String lastModifiedUser_) {
        this.lastModifiedUser = lastModifiedUser_;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /**
     * Returns createdDate.
     *
     * @return createdDate
     */
    public Date getCreatedDate() {
        return this.createdDate;
    }

    /**
     * Sets createdDate.
     *
     * @param createdDate_
     *            the new createdDate
     */
    public void setCreatedDate(final Date createdDate_) {
        final Date maxDate = Utils.getMaxDate();
        if ((createdDate_ != null) && createdDate_.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
        }

        final Date minDate = Utils.getMinDate();
        if ((createdDate_ != null) && createdDate_.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate_;
    }

    private String createdUser;

    /**
     * Returns createdUser.
     *
     * @return createdUser
     */
    public String getCreatedUser() {
        return this.createdUser;
    }

    /**
     * Sets createdUser.
     *
     * @param createdUser_
     *            the new createdUser
     */
    public void setCreatedUser(final String createdUser_) {
        this.createdUser = createdUser_;
    }

    private String partition;

    /**
     * Returns partition.
     *
     * @return partition
     */
    public String getPartition() {
        return this.partition;
    }

    /**
     * Sets partition.
     *
     * @param partition_
     *            the new partition
     */
    public void setPartition(final String partition_) {
        this.partition = partition_;
    }

    private String owner;

    /**
     * Returns owner.
     *
     * @return owner
     */
    public String getOwner() {
        return this.owner;
    }

    /**
     * Sets owner.
     *
     * @param owner_
     *            the new owner
     */
    public void setOwner(final String owner_) {
        this.owner = owner_;
    }

    private String permissions;

    /**
     * Returns permissions.
     *
     * @return permissions
     */
    public String getPermissions() {
        return this.permissions;
    }

    /**
     * Sets permissions.
     *
     * @param permissions_
     *            the new permissions
     */
    public void setPermissions(final String permissions_) {
        this.permissions = permissions_;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * Returns startDate.
     *
     * @return startDate
     */
    public Date getStartDate() {
        return this.startDate;
    }

    /**
     * Sets startDate.
     *
     * @param startDate_
     *            the new startDate
     */
    public void setStartDate(final Date startDate_) {
        final Date maxDate = Utils.getMaxDate();
        if ((startDate_ != null) && startDate_.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
        }

        final Date minDate = Utils.getMinDate();
        if ((startDate_ != null) && startDate_.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
        }
        this.startDate = startDate_;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * Returns endDate.
     *
     * @return endDate
     */
    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * Sets endDate.
     *
     * @param endDate_
     *            the new endDate
     */
    public void setEndDate(final Date endDate_) {
        final Date maxDate = Utils.getMaxDate();
        if ((endDate_ != null) && endDate_.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
        }

        final Date minDate = Utils.getMinDate();
        if ((endDate_ != null) && endDate_.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
        }
        this.endDate = endDate_;
    }

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    /**
     * Returns adminState.
     *
     * @return adminState
     */
    public InventoryState getAdminState() {
        return this.adminState;
    }

    /**
     * Sets adminState.
     *
     * @param adminState_
     *            the new adminState
     */
    public void setAdminState(final InventoryState adminState_) {
        this.adminState = adminState_;
    }

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    /**
     * Returns objectState.
     *
     * @return objectState
     */
    public ObjectState getObjectState() {
        return this.objectState;
    }

    /**
     * Sets objectState.
     *
     * @param objectState_
     *            the new objectState
     */
    public void setObjectState(final ObjectState objectState_) {
        this.objectState = objectState_;
    }

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    /**
     * Returns activity.
     *
     * @return activity
     */
    public Activity getActivity() {
        return this.activity;
    }

    /**
     * Sets activity.
     *
     * @param activity_
     *            the new activity
     */
    public void setActivity(final Activity activity_) {
        this.activity = activity_;
    }

    /**
     * This static setting is shared by every instance in the JVM.
     */
    private static boolean keepHistory = true;

    /*
     * Returns the keepHistory
     */
    public static boolean isKeepHistory() {
        return keepHistory;
    }

    /*
     * Sets the keepHistory
     */
    public static void setKeepHistory(final boolean flag) {
        keepHistory = flag;
    }

    /**
     * This static visibility is shared by every instance in the JVM.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /*Returns visibility */
    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    /*Sets visibility */
    public static void setVisibility(final BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE },
               fetch = FetchType.LAZY, targetEntity = ProcessingSignalVersionDAO.class,
               mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<ProcessingSignalVersion> versions;

    /**
     * For object identity of the wrapped versions set
     */
    @Transient
    private PomsHashSet<ProcessingSignalVersion> versionsWrapper = null;

    /**
     * Returns versions.
     *
     * @return versions
     */
    public Set<ProcessingSignalVersion> getVersions() {
        if (this.versions == null) {
            this.versions =
                new PomsHashSet<ProcessingSignalVersion>(null, this, "versions", ProcessingSignal.class,
                                                         ProcessingSignalVersionDAO.class, "masterVersion", false,
                                                         true);
        }
        // The raw collection is returned when wrapping is off, such as during the write callbacks
        // below, or when the field already holds a PomsHashSet. Otherwise a single wrapper
        // instance is kept, so callers always get the same object back.
        if (!this.useWrapper || this.versions instanceof PomsHashSet) {
            return this.versions;
        }
        if (this.versionsWrapper == null) {
            this.versionsWrapper =
                new PomsHashSet<ProcessingSignalVersion>(this.versions, this, "versions", ProcessingSignal.class,
                                                         ProcessingSignalVersionDAO.class, "masterVersion", false,
                                                         true);
        } else if (this.versions != this.versionsWrapper.getProxy()) {
            // The field may now hold a different collection instance than the one the wrapper was
            // built on. The wrapper is re-pointed instead of rebuilt, so references callers
            // already hold stay valid.
            this.versionsWrapper.setProxy(this.versions);
        }
        return this.versionsWrapper;
    }

    /**
     * Sets versions.
     *
     * @param versions
     *            the new versions
     */
    public void setVersions(final HashSet<ProcessingSignalVersion> versions) {
        final Set<ProcessingSignalVersion> current = this.getVersions();
        // A set that is the same instance as the current one is left alone. Otherwise the current
        // set is cleared and each new version gets this signal as its master.
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (final ProcessingSignalVersion element : new ArrayList<ProcessingSignalVersion>(versions)) {
                    ((ProcessingSignalVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }

    /**
     * Instantiates version object corresponding to this concrete type.
     *
     * @return corresponding version object.
     */
    public ProcessingSignalVersionDAO makeVersionObject() {
        return new ProcessingSignalVersionDAO();
    }

    /*
     * = === Relationship fields ===
     */

    /**
     * This method clears the relationship fields
     */
    public void clearRelationships() {
        this.clearRelationships(true);
    }

    /**
     * This method clears the relationship fields
     *
     * @param clearRelsForSuperClass
     *            if parent relationships need to be cleared
     */
    public void clearRelationships(final boolean clearRelsForSuperClass) {
        // Each reference is cleared through its setter, so the parents' child lists are updated as
        // well.
        this.setSpecification(null);
        this.setRateCode(null);
        this.setParentProcessingSignal(null);
        this.setParentSignalTP(null);
    }

    @Transient
    private TimePeriod validFor;

    /**
     * Returns validFor.
     *
     * @return validFor
     */
    public TimePeriod getValidFor() {
        if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            // The period is built from the current start and end dates, and built again when they
            // have changed since. This object is re-registered as listener on every call, so edits
            // made through the returned period reach it.
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Sets validFor.
     *
     * @param validFor_
     *            the new validFor
     */
    public void setValidFor(final TimePeriod validFor_) {
        this.validFor = validFor_;
        if (validFor_ != null) {
            validFor_.setListener(this);
        }
        // startDate and endDate are brought in line with the new period right away. Passing null
        // therefore also clears startDate.
        this.synchronizeDates();
    }

    private void synchronizeDates() {
        final Date maxDate = Utils.getMaxDate();
        // With no validFor, startDate is cleared. A non-null endDate other than the maximum date
        // is moved to the maximum date, and a null endDate stays null.
        if (this.validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            final Date validForStartDate = this.validFor.getStartDate();
            final Date validForEndDate = this.validFor.getEndDate();

            // A null start in validFor clears startDate, and any other start is copied when it
            // differs.
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (!validForStartDate.equals(this.getStartDate())) {
                this.setStartDate(validForStartDate);
            }

            // A null end in validFor means open-ended, so a set endDate becomes the maximum date.
            // A non-null end is copied when it differs. All changes go through the setters, so
            // their range logging applies.
            if (validForEndDate == null) {
                if ((this.getEndDate() != null) && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        // A missing endDate is stored as the maximum date, so a null end always means open-ended.
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Sets all trackable attributes to null.
     *
     */
    public void resetTrackable() {
        // The fields are written directly, which skips the date-range logging in the setters.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is set only once, and an existing value is kept.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            // This rule applies only when a lastModifiedDate already exists. A new entity or an
            // unchanged one keeps that date, while a null date is always stamped with the current
            // time.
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

    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "SPECIFICATION")
    private ProcessingSignalSpecificationDAO specification;

    public ProcessingSignalSpecification getSpecification() {
        return this.specification;
    }

    public void setSpecification(final ProcessingSignalSpecification newSpecification) {
        final ProcessingSignalSpecificationDAO specification = (ProcessingSignalSpecificationDAO) newSpecification;
        // A transient specification is persisted here when this signal is already persistent
        // inside an active transaction. The reference then points at a managed object. Deleted or
        // already-managed specifications are not persisted again.
        if (this.isTransactionActive() && (specification != null) && !specification.isDeleted() &&
                this.isPersistent() && specification.isTransient()) {
            this.getPersistenceManager().persist(specification);
        }
        this.specification = specification;
    }

    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "RATECODE")
    private RateCodeDAO rateCode;

    public RateCode getRateCode() {
        return this.rateCode;
    }

    public void setRateCode(final RateCode newRateCode) {
        final RateCodeDAO rateCode = (RateCodeDAO) newRateCode;
        // Transient rate codes are treated the same way as in setSpecification.
        if (this.isTransactionActive() && (rateCode != null) && !rateCode.isDeleted() && this.isPersistent() &&
                rateCode.isTransient()) {
            this.getPersistenceManager().persist(rateCode);
        }
        this.rateCode = rateCode;
    }

    @ManyToOne(cascade = {}, targetEntity = ProcessingSignalDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARENTPROCESSINGSIGNAL")
    private ProcessingSignalBaseDAO parentProcessingSignal;

    public ProcessingSignal getParentProcessingSignal() {
        return this.parentProcessingSignal;
    }

    public void setParentProcessingSignal(final ProcessingSignal newParentProcessingSignal) {
        this.setParentProcessingSignal(newParentProcessingSignal, true);
    }

    public void setParentProcessingSignal(final ProcessingSignal newParentProcessingSignal,
                                          final boolean updateCollection) {
        final ProcessingSignalBaseDAO parentProcessingSignal = (ProcessingSignalBaseDAO) newParentProcessingSignal;
        // The relationship runs both ways. Changing the parent removes this signal from the old
        // parent's child list and adds it to the new parent's list. Either step is skipped when
        // updateCollection is false or that parent is deleted.
        if (parentProcessingSignal != this.parentProcessingSignal) {
            // if setting to null or to another parent, need to remove from
            // current if this is not a deletion
            if (updateCollection && (this.parentProcessingSignal != null) &&
                    !this.parentProcessingSignal.isDeleted() &&
                    this.parentProcessingSignal.getChildProcessingSignals() != null) {
                this.parentProcessingSignal.getChildProcessingSignals().remove(this);
            }
            // The field is assigned between the remove and the add, so the old parent is removed
            // before the reference is lost.
            this.parentProcessingSignal = parentProcessingSignal;
            // if setting to a new parent, need to add to it if this is not a
            // deletion
            if (updateCollection && (parentProcessingSignal != null) && !parentProcessingSignal.isDeleted() &&
                    parentProcessingSignal.getChildProcessingSignals() != null) {
                parentProcessingSignal.getChildProcessingSignals().add(this);
            }
        } else if (parentProcessingSignal != null) {
            // even if it's the same object, ensure it's in the collection

            if (updateCollection && (this.parentProcessingSignal.getChildProcessingSignals() != null) &&
                    !this.parentProcessingSignal.getChildProcessingSignals().contains(this)) {

                this.parentProcessingSignal.getChildProcessingSignals().add(this);
            }
        }
    }

    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE },
               fetch = FetchType.LAZY,
               targetEntity = ProcessingSignalDAO.class,
               mappedBy = "parentProcessingSignal")
    @PrivateOwned
    @OrderColumn(name = "PS_CHILDPROCSIGNALS_ORDER")
    private List<ProcessingSignal> childProcessingSignals;

    /**
     * For object identity of the wrapped childProcessingSignals list
     */
    @Transient
    private InvArrayList<ProcessingSignal> childProcessingSignalsWrapper = null;

    public List<ProcessingSignal> getChildProcessingSignals() {
        if (this.childProcessingSignals == null) {
            this.childProcessingSignals =
                new InvArrayList<ProcessingSignal>(null, this, "PS_CHILDPROCSIGNALS_ORDER",
                                                   "childProcessingSignals", ProcessingSignal.class,
                                                   ProcessingSignalBaseDAO.class, "parentProcessingSignal", false,
                                                   true);
        }
        // This follows the same wrapping rules as getVersions. An InvArrayList in the field is
        // returned directly, and anything else is wrapped once. The wrapper is re-pointed if the
        // field's instance changes.
        if (!this.useWrapper || this.childProcessingSignals instanceof InvArrayList) {
            return this.childProcessingSignals;
        }
        if (this.childProcessingSignalsWrapper == null) {
            this.childProcessingSignalsWrapper =
                new InvArrayList<ProcessingSignal>(this.childProcessingSignals, this,
                                                   "PS_CHILDPROCSIGNALS_ORDER", "childProcessingSignals",
                                                   ProcessingSignal.class, ProcessingSignalBaseDAO.class,
                                                   "parentProcessingSignal", false, true);
        } else if (this.childProcessingSignals != this.childProcessingSignalsWrapper.getProxy()) {
            this.childProcessingSignalsWrapper.setProxy(this.childProcessingSignals);
        }
        return this.childProcessingSignalsWrapper;
    }

    public void setChildProcessingSignals(final List<ProcessingSignal> childProcessingSignals) {
        final List<ProcessingSignal> current = this.getChildProcessingSignals();
        // If the new list is the very instance already returned by the getter, nothing is done.
        // Clearing it would empty the list being passed in. Otherwise the current list is cleared
        // and each new element is re-parented. Re-parenting puts the element into this signal's
        // list through setParentProcessingSignal.
        if (current != childProcessingSignals) {
            if (current != null) {
                current.clear();
            }
            if (childProcessingSignals != null) {
                // Each element must be a ProcessingSignalBaseDAO, because the cast throws for any
                // other implementation.
                for (final ProcessingSignal element : new ArrayList<ProcessingSignal>(childProcessingSignals)) {
                    ((ProcessingSignalBaseDAO) element).setParentProcessingSignal(this);
                }
            }
        }
    }

    @ManyToOne(cascade = {}, targetEntity = SignalTerminationPointDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "PARENTSIGNALTP")
    private SignalTerminationPointDAO parentSignalTP;

    public SignalTerminationPoint getParentSignalTP() {
        return this.parentSignalTP;
    }

    public void setParentSignalTP(final SignalTerminationPoint newParentSignalTP) {
        this.setParentSignalTP(newParentSignalTP, true);
    }

    public void setParentSignalTP(final SignalTerminationPoint newParentSignalTP, final boolean updateCollection) {
        final SignalTerminationPointDAO parentSignalTP = (SignalTerminationPointDAO) newParentSignalTP;
        // This keeps the two sides of the relationship in step, the same way as
        // setParentProcessingSignal, but on the termination point's child list.
        if (parentSignalTP != this.parentSignalTP) {
            // if setting to null or to another parent, need to remove from
            // current if this is not a deletion
            if (updateCollection && (this.parentSignalTP != null) && !this.parentSignalTP.isDeleted() &&
                    this.parentSignalTP.getChildProcessingSignals() != null) {
                this.parentSignalTP.getChildProcessingSignals().remove(this);
            }
            this.parentSignalTP = parentSignalTP;
            // if setting to a new parent, need to add to it if this is not a
            // deletion
            if (updateCollection && (parentSignalTP != null) && !parentSignalTP.isDeleted() &&
                    parentSignalTP.getChildProcessingSignals() != null) {
                parentSignalTP.getChildProcessingSignals().add(this);
            }
        } else if (parentSignalTP != null) {
            // even if it's the same object, ensure it's in the collection

            if (updateCollection && (this.parentSignalTP.getChildProcessingSignals() != null) &&
                    !this.parentSignalTP.getChildProcessingSignals().contains(this)) {

                this.parentSignalTP.getChildProcessingSignals().add(this);
            }
        }
    }

    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE },
               fetch = FetchType.LAZY,
               targetEntity = ConnectionTerminationPointDAO.class,
               mappedBy = "parentProcessingSignal")
    @PrivateOwned
    @OrderColumn(name = "PS_CHILDCTPs_ORDER")
    private List<ConnectionTerminationPoint> childCTPs;

    /**
     * For object identity of the wrapped childCTPs list
     */
    @Transient
    private InvArrayList<ConnectionTerminationPoint> childCTPsWrapper = null;

    public List<ConnectionTerminationPoint> getChildCTPs() {
        if (this.childCTPs == null) {
            this.childCTPs =
                new InvArrayList<ConnectionTerminationPoint>(null, this, "PS_CHILDCTPs_ORDER",
                                                             "childCTPs", ProcessingSignal.class,
                                                             ConnectionTerminationPointBaseDAO.class,
                                                             "parentProcessingSignal", false, true);
        }
        // This follows the same wrapping rules as getChildProcessingSignals, for the CTP list.
        if (!this.useWrapper || this.childCTPs instanceof InvArrayList) {
            return this.childCTPs;
        }
        if (this.childCTPsWrapper == null) {
            this.childCTPsWrapper =
                new InvArrayList<ConnectionTerminationPoint>(this.childCTPs, this, "PS_CHILDCTPs_ORDER",
                                                             "childCTPs", ProcessingSignal.class,
                                                             ConnectionTerminationPointBaseDAO.class,
                                                             "parentProcessingSignal", false, true);
        } else if (this.childCTPs != this.childCTPsWrapper.getProxy()) {
            this.childCTPsWrapper.setProxy(this.childCTPs);
        }
        return this.childCTPsWrapper;
    }

    public void setChildCTPs(final List<ConnectionTerminationPoint> childCTPs) {
        final List<ConnectionTerminationPoint> current = this.getChildCTPs();
        // If the new list is the same instance as the current one, nothing is done. Otherwise the
        // list is cleared and each CTP, which must be a ConnectionTerminationPointBaseDAO, is
        // pointed back at this signal.
        if (current != childCTPs) {
            if (current != null) {
                current.clear();
            }
            if (childCTPs != null) {
                for (final ConnectionTerminationPoint element : new ArrayList<ConnectionTerminationPoint>(childCTPs)) {
                    ((ConnectionTerminationPointBaseDAO) element).setParentProcessingSignal(this);
                }
            }
        }
    }

    /**
     * This is convenience method which gives out the oid based on the object id and the class name. Note the entity id
     * is used to construct oid and is not the business key.
     * @return String oid
     */
    public String getOid() {
        if (this.oid != null) {
            return this.oid;
        }
        // An entityId of 0 means no key has been assigned yet, so there is no oid. A null oid
        // makes equals fall back to the superclass and makes hashCode return 0.
        if (this.entityId == 0) {
            return null;
        }
        // The oid is the runtime class name, a dash and the entityId. For example, entityId 42 on
        // a subclass named ProcessingSignalDAO in package p gives "p.ProcessingSignalDAO-42". The
        // result is cached, so later changes to entityId do not change it.
        this.oid = new StringBuilder().append(this.getClass().getName()).append("-").append(this.entityId).toString();
        return this.oid;
    }

    /**
     * Returns the primary key of the entity.
     *
     * @return Returns the unique identifier of the entity.
     */
    public long getEntityId() {
        return this.entityId;
    }

    /**
     * Sets the primary key of the object.
     *
     * @param entityId_
     *            id
     */
    public void setEntityId(final long entityId_) {
        this.entityId = entityId_;
    }

    /**
     * Returns the primary key of the object.
     *
     * @return Returns the unique identifier of the object.
     */
    public Object getPrimaryKey() {
        return this.entityId;
    }

    /**
     * Sets the primary key of the entity if the given value is a {@link Long}.
     *
     * @param pk
     *            the primary key as an {@link Object}
     */
    public void setPrimaryKey(final Object pk) {
        // Only a Long is accepted. Any other type, such as an Integer, is ignored silently.
        if ((pk != null) && (pk instanceof Long)) {
            this.entityId = (Long) pk;
        }
    }

    /**
     * Obtains the entity class name associated with this entity.
     *
     * @return the entity class name
     */
    public String getEntityClass() {
        return this.entityClass;
    }

    /**
     * Sets the entity class name associated with this entity.
     *
     * @param entityClass_
     *            the entity class name
     */
    public void setEntityClass(final String entityClass_) {
        this.entityClass = entityClass_;
    }

    /**
     * Validates if this {@link #entityId} is valid. This is always a long.
     *
     * @return <code>true</code> if valid; <code>false</code> otherwise
     */
    public boolean isEntityIdValid() {
        // Zero means no key has been assigned yet, and negative values also count as invalid.
        return this.entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator value are treated as ProcessingSignalDAO.
        if (this.getEntityClass() == null) {
            this.setEntityClass("ProcessingSignalDAO");
        }
        // A freshly loaded entity is persistent and hands out wrapped collections.
        this.useWrapper = true;
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // The transient flag is cleared first so that the setters below see this entity as
        // persistent. The parent references are then dropped, and the parent setters remove this
        // signal from the parents' child lists.
        this.isTransient = false;

        this.setSpecification(null);
        this.setRateCode(null);
        this.setParentProcessingSignal(null);
        this.setParentSignalTP(null);

    }

    @PrePersist
    public void prePersist() {
        // The transient flag is cleared and the time-bound and audit defaults are filled in before
        // the JPA insert.
        this.isTransient = false;
        this.populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        this.populateAttributes();
    }

    @Transient
    protected boolean isTransient = true;

    protected void populateAttributes() {
        this.populateTimeBound();
        this.populateTrackable();
    }

    /**
     * Returns the transient status of the entity.
     *
     * @return <code>true</code> if transient; <code>false</code> otherwise
     */
    public boolean isTransient() {
        if (this.isTransient) {
            return true;
        }
        // An entity flagged as non-transient still counts as transient when it is detached and its
        // version counter is still 0.
        if (this.isDetached() && (this.entityVersion == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the persistent status of the entity.
     *
     * @return <code>true</code> if persistent; <code>false</code> otherwise
     */
    public boolean isPersistent() {
        if (!this.isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the detached status of the entity.
     *
     * @return <code>true</code> if detached; <code>false</code> otherwise
     */
    public boolean isDetached() {
        // A transient entity is never reported as detached, so the entity manager is only
        // consulted once the transient flag has been cleared.
        if (this.isTransient) {
            return false;
        }
        final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(final boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * This method is a lifecycle callback method called before an object is persisted.
     *
     * @param event
     *            Event representing db entry
     */
    public void prePersist(final DescriptorEvent event) {
        // Wrapping is turned off while the entity is being written. Collection getters called
        // during the write then return the mapped collection itself, not a wrapper. The matching
        // post callbacks turn it back on.
        this.useWrapper = false;

    }

    /**
     * This method is a lifecycle callback method called before an object is about to be inserted.
     *
     * @param event
     *            Event representing db entry
     */
    public void aboutToInsert(final DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("ProcessingSignalDAO");
        }
        // always stored with the ProcessingSignalDAO discriminator
        this.entityClass = "ProcessingSignalDAO";

        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }
        // The audit user comes from the current user environment. With no environment, neither
        // createdUser nor lastModifiedUser is set here. createdUser and createdDate are filled
        // only when createdUser is still null, so an existing creator is never overwritten.
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        // lastModifiedDate is stamped with the current time if it is null. If it is already set,
        // it is re-stamped only when the entity is neither new nor clean. A new entity keeps its
        // constructor timestamp, and an unchanged one keeps its old one.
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
        // Values changed in this callback are pushed into the row with updateAttributeWithObject
        // so that the INSERT carries them. Setting the fields on their own is not relied on to
        // reach the row being written. Only non-null values are pushed, so a null field leaves the
        // row value as it was built.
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
        // An entity with no object state gets its initial state from the CREATE transition. Both
        // objectState and adminState are then written into the row, because the transition may
        // change either one.
        if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
    }

    /**
     * This method is a lifecycle call back method called after an object is inserted.
     *
     * @param event
     *            Event representing db entry
     */
    public void postInsert(final DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * This method is a lifecycle callback method called before an object is updated.
     *
     * @param event
     *            Event representing db entry
     */
    public void preUpdate(final DescriptorEvent event) {
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        // This follows the same audit rules as aboutToInsert, but it does not call
        // updateAttributeWithObject.
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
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

    public void aboutToUpdate(final DescriptorEvent event) {
        // Wrapping stays off from here until postUpdate.
        this.useWrapper = false;
    }

    public void postUpdate(final DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(final DescriptorEvent event) {
        // Wrapping stays off from here until postDelete.
        this.useWrapper = false;
    }

    /**
     * After a delete, the entity counts as transient again. isTransient then returns true without
     * asking the entity manager.
     */
    public void postDelete(final DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
    }

    public void postMerge(final DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(final DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(final DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    public String toString() {
        // The flag stops re-entrant calls, which can come from related objects printing this one.
        // A nested call gets only the short form with class and oid.
        if (!this.inToString) {
            this.inToString = true;

            // The flag letters appear in the order Persistent, Transactional, Detached, New,
            // Deleted. For example, TFFFF is a persistent entity outside a transaction.
            final char persistent = this.isPersistent() ? 'T' : 'F';
            final char transactional = this.isTransactional() ? 'T' : 'F';
            final char detached = this.isDetached() ? 'T' : 'F';
            final char newFlag = this.isNew() ? 'T' : 'F';
            final char deleted = this.isDeleted() ? 'T' : 'F';

            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(persistent);
            builder.append(transactional);
            builder.append(detached);
            builder.append(newFlag);
            builder.append(deleted);
            // A deleted entity prints only its flags, without reading any attributes.
            if (this.isDeleted()) {
                this.inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            this.getToString(builder);
            builder.append(" ]");
            this.inToString = false;
            return builder.toString();
        }
        this.inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

    protected String getToString(final StringBuilder builder) {
        builder.append(" id=");
        builder.append(this.getId());
        builder.append(" name=");
        builder.append(this.getName());
        builder.append(" processingSignalType=");
        builder.append(this.getProcessingSignalType());
        builder.append(" signalAddress=");
        builder.append(this.getSignalAddress());
        builder.append(" transmissionSignalType=");
        builder.append(this.getTransmissionSignalType());
        builder.append(" childSignalRelType=");
        builder.append(this.getChildSignalRelType());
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

    /**
     * This method gives a one-liner custom description for the network object
     *
     * @return String
     */
    public String getDisplayInfo() {
        // For example, id "PS1" with name "North" gives "PS1 - North". A null id with that name
        // gives " - North", and both null give "".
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

    /**
     * Description is not stored; always returns null.
     *
     * @return String
     */
    public String getDescription() {
        return null;
    }

    /**
     * Description is not stored; the value is ignored.
     *
     * @param desc
     *            the new description
     */
    public void setDescription(final String desc) {
    }

    /**
     * Returns the enum class used for the admin state.
     *
     * @return A reference to the class.
     */
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    /**
     * Returns boolean value indicating whether the adminState enum is restricted or not
     *
     * @return whether the adminState enum is restricted
     */
    public boolean getAdminStateRestricted() {
        return true;
    }

    /**
     * This method populates the adminState attribute of the object with the specified value
     *
     * @param adminState
     *            the custom AdminState enumeration value
     */
    public void setAdminState(final AdminStateEnum adminState) {
        // The value must be an InventoryState, or the cast throws.
        this.setAdminState((InventoryState) adminState);
    }
}
