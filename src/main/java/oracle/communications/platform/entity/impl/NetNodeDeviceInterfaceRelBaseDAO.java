/*
 * Abstract JPA entity base for a relationship row that links one network node to one device
 * interface, stored in a single table whose ENTITYCLASS column tells subclasses apart. Besides
 * audit, ownership and state fields, it keeps both linked objects' back-collections in step
 * through the two-argument setters, keeps startDate/endDate and a cached TimePeriod in agreement,
 * and owns a lazily wrapped set of version rows. JPA callbacks and EclipseLink descriptor events
 * flip the shared isTransient and useWrapper flags and fill in end date, users and timestamps
 * before rows are written. Equality and hashing rest on an oid string built from the runtime class
 * name and the generated entityId.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.NetNodeDeviceInterfaceRelVersion;
import oracle.communications.inventory.api.entity.NetworkNode;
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
 * Rows of every subclass share table NetNode_DevIntRel, and each concrete subclass must supply
 * clone(); EclipseLink makes its working copies by instantiating a new object, as
 * InstantiationCopyPolicy asks, rather than by cloning.
 */
@InstantiationCopyPolicy
@Entity(name = "NetNodeDeviceInterfaceRelBase")
@Table(name = "NetNode_DevIntRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class NetNodeDeviceInterfaceRelBaseDAO extends PersistentImpl implements NetNodeDeviceInterfaceRel {

    /**
     * Kept only for older callers; it gives the same answer as isDirty.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Check if the field is dirty
     * 
     * @param fieldName
     * @return is dirty
     */
    public boolean isDirty(String fieldName) {
        // A detached object never reports a dirty field; otherwise the inherited two-argument
        // check decides for this object.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
    
    
    /**
     * Cache for getOid; it is filled once entityId is non-zero and is never stored in a column.
     */
    @Transient
    protected java.lang.String oid = null;

    /**
     * Free-form name/value pairs held only in memory; created on first access by each of the three
     * accessors below.
     */
    @SuppressWarnings("rawtypes")
    @Transient
    protected Map extendedAttributes;

    /**
     * Assigned by the database on insert; 0 means not yet saved, so getOid returns null and
     * isEntityIdValid returns false.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "NetworkSeqGen")
    protected long entityId;

    /**
     * Discriminator value; postLoad and aboutToInsert put "NetNodeDeviceInterfaceRelDAO" here when
     * it is missing.
     */
    protected String entityClass;

    /**
     * Optimistic-lock counter kept by JPA; isTransient reads a value of 0 on a detached object as
     * never saved.
     */
    @Version
    protected int entityVersion;

    /**
     * Kept only for older callers; it changes nothing.
     */
    @Deprecated
    @SuppressWarnings("unused")
    public void unpopulate(String fieldName) {}

    /**
     * Runs populateAttributes at once, so a new object already has endDate set to the max date and
     * createdDate and lastModifiedDate set to the time of construction.
     */
    public NetNodeDeviceInterfaceRelBaseDAO() {
        populateAttributes();
    }
    @Override
    public boolean equals(Object obj) {
        // Only objects of this base type can be equal. While either side has no oid, that is
        // before its first save, the inherited equality decides; after that two separately loaded
        // copies of row 42 of the same class are equal because their oid strings match.
        if(obj instanceof NetNodeDeviceInterfaceRelBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if(getOid() == null || persistent.getOid() == null) {
                return super.equals(obj);
            }
            return getOid().toString().equals(persistent.getOid().toString());
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Unsaved objects all hash to 0, so an object's hash changes when it first gets an
        // entityId; keep that in mind before placing new objects in hash-based sets.
        if (getOid() == null) {
            return 0;
        }
        else {
            return getOid().hashCode();
        }
    }
    @Override
    public Identifier makeIdentifier() {
        // The business identifier is built from this object alone, with null passed for its second
        // argument.
        return new BusinessIdentifierImpl(this, null);
    }
    @Override
    public abstract Object clone();
    /**
     * Full copy: every field is copied, whatever is dirty.
     */
    public void copyTo(NetNodeDeviceInterfaceRelBaseDAO obj) {
        copyTo(obj, false);
    }
    /**
     * A null target is ignored. In dirty-only mode a clean source copies nothing, and otherwise
     * each audit, owner and state field is copied only when its name is in the source's dirty set.
     * Dates are cloned, while strings and enums are shared.
     */
    public void copyTo(NetNodeDeviceInterfaceRelBaseDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        // dirtyMap mirrors the dirty set for the name lookups below; in full-copy mode it stays
        // empty and the checks short-circuit on !dirtyFieldOnly.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // copy attributes
        obj.setValidFor(   getValidFor() !=null ? getValidFor().clone(): null);
        // Example: with dirtyFieldOnly true and a dirty set of just {"owner"}, only the owner
        // block below runs among these checks.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(   getLastModifiedDate() !=null ? (java.util.Date)  getLastModifiedDate().clone(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(   getLastModifiedUser() !=null ?  getLastModifiedUser(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(   getCreatedDate() !=null ? (java.util.Date)  getCreatedDate().clone(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(   getCreatedUser() !=null ?  getCreatedUser(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(   getPartition() !=null ?  getPartition(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(   getOwner() !=null ?  getOwner(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(   getPermissions() !=null ?  getPermissions(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(   getStartDate() !=null ? (java.util.Date)  getStartDate().clone(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(   getEndDate() !=null ? (java.util.Date)  getEndDate().clone(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(   getAdminState() !=null ? (InventoryState)  getAdminState(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(   getObjectState() !=null ? (ObjectState)  getObjectState(): null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(   getActivity() !=null ? (Activity)  getActivity(): null);
        }
        // Extended attributes are replaced as a whole, not merged; the map values themselves are
        // shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
    /**
     * Copies every scalar field with no dirty filtering, and copies neither validFor, the
     * relations nor the extended attributes. The argument must be an instance of this base class,
     * or the cast throws ClassCastException.
     */
    public void copyPrimitiveTypesTo(NetNodeDeviceInterfaceRel object) {
        if (object == null) {
            return;
        }
        // copy primitive attributes
        NetNodeDeviceInterfaceRelBaseDAO obj = (NetNodeDeviceInterfaceRelBaseDAO) object;
        obj.setLastModifiedDate(   this.getLastModifiedDate() !=null ? (java.util.Date)  this.getLastModifiedDate().clone(): null);
        obj.setLastModifiedUser(   this.getLastModifiedUser() !=null ?  this.getLastModifiedUser(): null);
        obj.setCreatedDate(   this.getCreatedDate() !=null ? (java.util.Date)  this.getCreatedDate().clone(): null);
        obj.setCreatedUser(   this.getCreatedUser() !=null ?  this.getCreatedUser(): null);
        obj.setPartition(   this.getPartition() !=null ?  this.getPartition(): null);
        obj.setOwner(   this.getOwner() !=null ?  this.getOwner(): null);
        obj.setPermissions(   this.getPermissions() !=null ?  this.getPermissions(): null);
        obj.setStartDate(   this.getStartDate() !=null ? (java.util.Date)  this.getStartDate().clone(): null);
        obj.setEndDate(   this.getEndDate() !=null ? (java.util.Date)  this.getEndDate().clone(): null);
        obj.setAdminState(   this.getAdminState() !=null ? (InventoryState)  this.getAdminState(): null);
        obj.setObjectState(   this.getObjectState() !=null ? (ObjectState)  this.getObjectState(): null);
        obj.setActivity(   this.getActivity() !=null ? (Activity)  this.getActivity(): null);
    }
    /**
     * Copies nothing; neither the node nor the interface link moves to the target.
     */
    public void copyFKRelationsTo(NetNodeDeviceInterfaceRel object) {
    }
    /**
     * Reports the API interface, not the concrete DAO class.
     */
    public Class getEntityType() {
        return NetNodeDeviceInterfaceRel.class;
    }

    /**
     * Builds the field-name key for the given field.
     * 
     * @param fieldName - the name of the field
     * 
     * @return the field-name key
     */
    protected String getFieldName(String fieldName) {
        // For example "owner" becomes "FIELD_NAME_owner".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }
    
    public void setEntityVersion(int entityVersion_) {
        entityVersion = entityVersion_;
    }

    /**
     * Does nothing here.
     */
    public void makeTransient() {
    }

    @SuppressWarnings("rawtypes")
    public Map getExtendedAttributes() {
        // Returns the live map, so changes a caller makes through it stay on this object.
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name) {
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        // The cast is unchecked: a missing name gives null, and a wrong T at the call site throws
        // ClassCastException only where the result is assigned.
        return (T)extendedAttributes.get(name);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        // Returns the value the name held before, or null if it had none.
        return extendedAttributes.put(name, value);
    }

	/**
	 * Each of the four Date fields is stored as a timestamp with local time zone.
	 */
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;
 
    private String lastModifiedUser;
 
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
 
    private String createdUser;
 
    private String partition;
 
    private String owner;
 
    private String permissions;
 
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new Date();
 
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;
 
    /**
     * This and the two enums below are stored by constant name, in columns of up to 50 characters.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
 
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
 
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    /**
     * Static, so the flag is shared by all instances of this class.
     */
    private static boolean keepHistory = true;

    /**
     * Static default that applies to all instances until setVisibility changes it.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE; 

    /**
     * Version rows point back through their masterVersion field; merge, persist and remove cascade
     * to them, and PrivateOwned has EclipseLink delete a version that is removed from this set.
     */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetNodeDeviceInterfaceRelVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
 
    protected Set<NetNodeDeviceInterfaceRelVersion> versions; // FK in NetNodeDeviceInterfaceRelVersionBase

    /**
     * Reused wrapper around the raw versions collection; getVersions re-points it whenever
     * EclipseLink swaps in a new collection.
     */
    @Transient
    private PomsHashSet<NetNodeDeviceInterfaceRelVersion> versionsWrapper = null; // wrapper
 
    /**
     * Cached view of startDate/endDate that is not stored; getValidFor rebuilds it when the dates
     * drift.
     */
    @Transient
    private TimePeriod validFor;
 
    /**
     * Foreign key column NETWORKNODE, loaded lazily; the setters below expect the
     * NetworkNodeBaseDAO type.
     */
    @ManyToOne(targetEntity = NetworkNodeDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORKNODE")
    private NetworkNodeBaseDAO networkNode;
 
    /**
     * Foreign key column DEVICEINTERFACE, loaded lazily.
     */
    @ManyToOne(targetEntity = DeviceInterfaceDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "DEVICEINTERFACE")
    private DeviceInterfaceBaseDAO deviceInterface;

    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }
    public void setLastModifiedDate(java.util.Date lastModifiedDate_) {
        // A date past the max date or before the min date is logged at fatal level but still
        // stored; nothing is thrown. The setters for createdDate, startDate and endDate behave the
        // same way.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate_ != null && lastModifiedDate_.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate_ != null && lastModifiedDate_.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
        lastModifiedDate = lastModifiedDate_;
    }
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }
    public void setLastModifiedUser(String lastModifiedUser_) {
        lastModifiedUser = lastModifiedUser_;
    }
    public java.util.Date getCreatedDate() {
        return createdDate;
    }
    public void setCreatedDate(java.util.Date createdDate_) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate_ != null && createdDate_.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate_ != null && createdDate_.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        createdDate = createdDate_;
    }
    public String getCreatedUser() {
        return createdUser;
    }
    public void setCreatedUser(String createdUser_) {
        createdUser = createdUser_;
    }
    public String getPartition() {
        return partition;
    }
    public void setPartition(String partition_) {
        partition = partition_;
    }
    public String getOwner() {
        return owner;
    }
    public void setOwner(String owner_) {
        owner = owner_;
    }
    public String getPermissions() {
        return permissions;
    }
    public void setPermissions(String permissions_) {
        permissions = permissions_;
    }
    public java.util.Date getStartDate() {
        return startDate;
    }
    public void setStartDate(java.util.Date startDate_) {
        Date maxDate = Utils.getMaxDate();
        if (startDate_ != null && startDate_.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate_ != null && startDate_.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
        startDate = startDate_;
    }
    public java.util.Date getEndDate() {
        return endDate;
    }
    public void setEndDate(java.util.Date endDate_) {
        Date maxDate = Utils.getMaxDate();
        if (endDate_ != null && endDate_.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate_ != null && endDate_.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
        endDate = endDate_;
    }
    public InventoryState getAdminState() {
        return adminState;
    }
    public void setAdminState(InventoryState adminState_) {
        adminState = adminState_;
    }
    public ObjectState getObjectState() {
        return objectState;
    }
    public void setObjectState(ObjectState objectState_) {
        objectState = objectState_;
    }
    public Activity getActivity() {
        return activity;
    }
    public void setActivity(Activity activity_) {
        activity = activity_;
    }

    public NetworkNode getNetworkNode() {
        return networkNode;
    }
    public void setNetworkNode(NetworkNode networkNode_) {
        // The one-argument form always keeps the node's collection in step.
        setNetworkNode(networkNode_, true);
    }
    /**
     * Sets the network node, keeping the node's interface collection in step when requested.
     */
    public void setNetworkNode(NetworkNode networkNode_, boolean updateCollection) {
        // Any NetworkNode that is not a NetworkNodeBaseDAO makes this cast throw
        // ClassCastException.
        NetworkNodeBaseDAO newNode = (NetworkNodeBaseDAO) networkNode_;
        // Compares references. When the node changes, this link leaves the old node's collection
        // first and then joins the new one's; a deleted node or one whose collection is null is
        // skipped on either side.
        if (newNode != networkNode) {
            if (updateCollection && networkNode != null && !networkNode.isDeleted()
                    && networkNode.getDeviceInterface() != null) {
                networkNode.getDeviceInterface().remove(this);
            }
            networkNode = newNode;
            if (updateCollection && newNode != null && !newNode.isDeleted()
                    && newNode.getDeviceInterface() != null) {
                newNode.getDeviceInterface().add(this);
            }
        }
        else if (newNode != null && updateCollection && networkNode.getDeviceInterface() != null
                && !networkNode.getDeviceInterface().contains(this)) {
            networkNode.getDeviceInterface().add(this);
        }
    }

    public DeviceInterface getDeviceInterface() {
        return deviceInterface;
    }
    public void setDeviceInterface(DeviceInterface deviceInterface_) {
        // The one-argument form always keeps the interface's collection in step.
        setDeviceInterface(deviceInterface_, true);
    }
    /**
     * Sets the device interface, keeping the interface's node collection in step when requested.
     */
    public void setDeviceInterface(DeviceInterface deviceInterface_, boolean updateCollection) {
        // Any DeviceInterface that is not a DeviceInterfaceBaseDAO makes this cast throw
        // ClassCastException.
        DeviceInterfaceBaseDAO newInterface = (DeviceInterfaceBaseDAO) deviceInterface_;
        // Same pattern as setNetworkNode, applied to the interface's network-node collection:
        // remove from the old side, switch the field, then add to the new side.
        if (newInterface != deviceInterface) {
            if (updateCollection && deviceInterface != null && !deviceInterface.isDeleted()
                    && deviceInterface.getNetworkNodes() != null) {
                deviceInterface.getNetworkNodes().remove(this);
            }
            deviceInterface = newInterface;
            if (updateCollection && newInterface != null && !newInterface.isDeleted()
                    && newInterface.getNetworkNodes() != null) {
                newInterface.getNetworkNodes().add(this);
            }
        }
        else if (newInterface != null && updateCollection && deviceInterface.getNetworkNodes() != null
                && !deviceInterface.getNetworkNodes().contains(this)) {
            deviceInterface.getNetworkNodes().add(this);
        }
    }

    public String getOid() {
        // Once built, the oid is kept even if entityId changes later.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0L) {
            return null;
        }
        // Example: entityId 42 gives the runtime class's fully qualified name followed by "-42".
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }
    public void setEntityId(long id) {
        entityId = id;
    }
    public Object getPrimaryKey() {
        return Long.valueOf(entityId);
    }
    public void setPrimaryKey(Object pk) {
        // Anything other than a non-null Long is ignored, so an Integer 5 leaves entityId
        // unchanged.
        if (pk != null && pk instanceof Long) {
            entityId = (Long) pk;
        }
    }
    public String getEntityClass() {
        return entityClass;
    }
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    public boolean isEntityIdValid() {
        // Only positive ids count as valid; 0 means unsaved.
        return entityId > 0;
    }

    /**
     * Loaded rows with no discriminator get the default name, and from now on count as not
     * transient with the versions wrapper turned on.
     */
    @PostLoad
    public void postLoad() {
        if(getEntityClass() == null) {
            setEntityClass("NetNodeDeviceInterfaceRelDAO");
        }
        useWrapper = true;
        isTransient = false;
    }
    /**
     * Before deletion both links are set to null, which also takes this object out of the node's
     * and the interface's collections.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
        setNetworkNode(null );
        setDeviceInterface(null );
    }
    /**
     * Fills endDate and the timestamps before the first insert.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }
    /**
     * Fills endDate and refreshes lastModifiedDate before each update.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * True from construction until a load, persist, update, merge, build or refresh callback
     * clears it; postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * While false, during insert, update and delete events, getVersions returns the raw collection
     * in place of the wrapper.
     */
    @Transient
    protected boolean useWrapper = true;

    @Override
    public boolean isTransient() {
        // Transient either by flag, or detached while still at version 0, meaning it was never
        // saved.
        if(isTransient)
            return true;
        if(isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }
    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if(!isTransient() && !isDetached())
            return true;
        return false;
    }

    public boolean isDetached() {
        // A transient object is never reported as detached, so no entity manager lookup is needed.
        if(isTransient)
            return false;
        // Relies on the runtime object also being a PersistentBaseImpl, which supplies the entity
        // manager used for the check.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper_) {
        useWrapper = useWrapper_;
    }
    /**
     * EclipseLink descriptor event, separate from the no-argument JPA prePersist above; it only
     * turns the wrapper off for the write.
     */
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }
    /**
     * The insert row is already built here, so every field changed in this method must also be
     * pushed into the row with updateAttributeWithObject or the database would not see it.
     */
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if(getEntityClass() == null) {
            setEntityClass("NetNodeDeviceInterfaceRelDAO");
        }

        // Whatever the object held before, the inserted row always carries this fixed
        // discriminator value.
        entityClass = "NetNodeDeviceInterfaceRelDAO";
        // An open end date is stored as the max date.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // With no user environment the user fields stay as they are; otherwise createdUser and
        // createdDate are set only once, and lastModifiedUser always becomes the current user.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // lastModifiedDate becomes now unless a date is already present and the object is new or
        // unchanged. Example: a loaded, edited object with an old date gets now; a new object that
        // already has a date keeps it.
        Date newLastModifiedDate =  new Date();
        if ((getLastModifiedDate() != null)) {
            if (isNew()) { // new object keeps its existing date
                newLastModifiedDate = null;
            }
            else if (!isDirty()) { // unchanged object keeps its existing date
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
     
        // A row with no object state is first moved through the CREATE transition, and the states
        // it sets are pushed into the row.
        if(objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
   }
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }
    /**
     * Same defaults as aboutToInsert, but nothing is pushed into the row from here.
     */
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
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

        Date newLastModifiedDate =  new Date();
        if ((getLastModifiedDate() != null)) {
            if (isNew()) { // new object keeps its existing date
                newLastModifiedDate = null;
            }
            else if (!isDirty()) { // unchanged object keeps its existing date
                newLastModifiedDate = null;  
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
     
   }
    /**
     * The wrapper stays off while the update is written, and postUpdate turns it back on.
     */
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }
    /**
     * The wrapper stays off while the delete runs.
     */
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }
    /**
     * After deletion the object counts as transient again.
     */
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }
    /**
     * Merge, build and refresh all leave an object that is attached to the persistence context, so
     * each sets both flags the same way.
     */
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
    // Guards against recursive toString calls
    @Transient
    private boolean inToString = false;
    /**
     * The five letters after "!PTDND!=" are T or F for persistent, transactional, detached, new
     * and deleted, in that order. A deleted object stops right after them with " DELETED ]".
     */
    public String toString() {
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
                builder.append(p);builder.append(t);builder.append(d);builder.append(n);builder.append(dd);
                if(isDeleted()) {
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
            // A nested call made while the full string is being built, for example through a field
            // that prints this object back, gets only the short class-and-oid form.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }
    /**
     * Appends the audit and state fields and returns the builder's whole text, prefix included.
     */
    protected String getToString(StringBuilder builder) {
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
     * This relationship has no relation type or specification: the getters return null and the
     * setters change nothing.
     */
    public RelType getRelType() {
        return null;
    }
    public void setRelType(RelType _relType) {
    }

    public Specification getSpecification() { 
        return null;
    }
    public void setSpecification(Specification _specification) { 
    }

    /**
     * The node is the "from" end of the relationship and the interface the "to" end.
     */
    public Persistent getFromEntity() { 
        return getNetworkNode();
    }
    /**
     * Assigns the field directly, so unlike setNetworkNode it leaves the node's collection
     * untouched; the cast throws for other types.
     */
    public void setFromEntity(Persistent _fromEntity) {
        networkNode = (NetworkNodeBaseDAO) _fromEntity;
    }

    public Persistent getToEntity() { 
        return getDeviceInterface();
    }
    /**
     * Assigns directly without touching the interface's collection.
     */
    public void setToEntity(Persistent _toEntity) {
        deviceInterface = (DeviceInterfaceBaseDAO) _toEntity;
    }
   /**
    * Role keys are always null and their setters change nothing.
    */
   public String getFromEntityRoleKey() {
        return null;
    }
    public void setFromEntityRoleKey(String roleKey_) {
    }
   public String getToEntityRoleKey() {
        return null;
    }
    public void setToEntityRoleKey(String roleKey_) {
    }

    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    /**
     * Admin state is limited to the InventoryState values.
     */
    public boolean getAdminStateRestricted() {
        return true;
    }

    public void setAdminState(AdminStateEnum adminState_) {
        // Any AdminStateEnum that is not an InventoryState makes this cast throw
        // ClassCastException.
        setAdminState((InventoryState) adminState_);
    }

    /**
     * Static accessors for the class-wide history and visibility settings.
     */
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
 
    public Set<NetNodeDeviceInterfaceRelVersion> getVersions() {

        // With no collection yet, a PomsHashSet is created directly as the backing set.
        if(versions == null) {
            versions = new PomsHashSet(null, this, "versions", NetNodeDeviceInterfaceRel.class, NetNodeDeviceInterfaceRelVersionDAO.class, "masterVersion", false, true);
        }

        // When wrapping is on and EclipseLink has supplied a plain collection, callers get the
        // single reusable wrapper, re-pointed at whatever collection is current.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if(versionsWrapper == null) {
                versionsWrapper = new PomsHashSet(versions, this, "versions", NetNodeDeviceInterfaceRel.class, NetNodeDeviceInterfaceRelVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()){
                 versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        }
        return versions;
    }
    public void setVersions(HashSet<NetNodeDeviceInterfaceRelVersion> versions) {
        // Reads through getVersions, so clearing may go through the wrapper.
        Set<NetNodeDeviceInterfaceRelVersion> current = getVersions();
        // Passing the set already in use changes nothing. Otherwise the current set is emptied,
        // and the given set is not stored; each element is linked by calling
        // setMasterVersion(this) on it.
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions!= null) {
                // Loops over a copy, so the loop is unaffected if setMasterVersion changes the
                // given set.
                for (NetNodeDeviceInterfaceRelVersion element : new ArrayList<NetNodeDeviceInterfaceRelVersion>(versions)) {
                    ((NetNodeDeviceInterfaceRelVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }
   /**
    * Returns a fresh version object that is not yet linked to this master.
    */
   public NetNodeDeviceInterfaceRelVersionDAO makeVersionObject() {
        return new NetNodeDeviceInterfaceRelVersionDAO();
    }

    /**
     * Clear the reference relationships this object has.
    */
    public void clearRelationships() {
        clearRelationships(true);
    }

    /**
     * Nulls both ends through the collection-aware setters, so this link also leaves both sides'
     * collections.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {
     setNetworkNode(null );
     setDeviceInterface(null );
    }
    /**
     * The period is built from the current start and end dates, and built again when they have
     * changed since. Otherwise this object is re-registered as the listener on the cached period.
     */
    public TimePeriod getValidFor() {
        // Rebuilt when the cached period's dates no longer match the fields. Example: after
        // setEndDate with a new value the next call returns a new period, while an unchanged
        // period is returned again with this object set as its listener.
        if ( validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) 
        {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);

        }
        else
        {
            validFor.setListener(this);
        }
        return validFor;
    }
    public void setValidFor(TimePeriod value) {

        // Stores the period, makes this object its listener, then copies its dates into the
        // fields.
        validFor = value;

        if(value != null) 
            value.setListener(this);

        synchronizeDates();
    }
    private void synchronizeDates() {

        Date maxDate = Utils.getMaxDate();

        // No period: startDate is cleared and endDate becomes the max date, leaving an open-ended
        // range.
        if (validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }

            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        }
        else {

            // Each date is written only when it differs; a period with a null end gives endDate
            // the max date.
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null)
            {
                if (this.getStartDate() != null)
                {
                    this.setStartDate(null);
                }
            }
            else if (!validForStartDate.equals(this.getStartDate())) {
                this.setStartDate(validForStartDate);
            }

            if (validForEndDate == null)
            {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate))
                {
                    this.setEndDate(maxDate);
                }
            }
            else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
         }
    }

    /**
     * Fills an open end date with the max date; a set end date is left as it is.
     */
    protected void populateTimeBound()   {

        Date maxDate = Utils.getMaxDate();

        if (this.getEndDate() == null) {
            this.setEndDate(maxDate);
        }
    }
    /**
     * Clears all four audit fields, so the next populateTrackable or aboutToInsert fills them
     * again.
     */
    public void resetTrackable()   {

        createdUser = null;
        createdDate = null;
        lastModifiedUser  = null;
        lastModifiedDate = null;
    }

    /**
     * createdDate is set once. lastModifiedDate follows the same rule as in aboutToInsert: now,
     * unless a date is already present and the object is new or not dirty.
     */
    protected void populateTrackable()   {
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }

        Date newLastModifiedDate =  new Date();
        if ((this.getLastModifiedDate() != null)) {
            if (isNew()) { // new object keeps its existing date
                newLastModifiedDate = null;
            }
            else if (!isDirty()) { // unchanged object keeps its existing date
                newLastModifiedDate = null;  
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

}
