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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.NetNodeLogicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodeLogicalDeviceRelVersion;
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

@InstantiationCopyPolicy
@Entity(name = "NetNodeLogicalDeviceRelBase")
@Table(name = "NetNode_LogDevRel")
@Customizer( value = PomsCustomizer.class )
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
public abstract class NetNodeLogicalDeviceRelBaseDAO
    extends    PersistentImpl
    implements NetNodeLogicalDeviceRel

{
    /**
     * Caches the value computed by getOid().
     */
    @Transient
    protected String oid = null;

    // Not persisted. The map is created on first access by any accessor and lives only in memory.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // 0 means no id has been assigned yet, and getOid returns null until then.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="NetworkSeqGen")
    protected long entityId;

    /**
     * Simple name of the concrete entity class.
     */
    protected String entityClass;

    // Optimistic lock version kept by the provider. isTransient reads 0 as never written.
    @Version
    protected int entityVersion;

    /** Tracks the user and last modified date */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;

    /** Tracks the user and created date */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;

    /** Support for Enhanced Security */
    private String partition;
    private String owner;
    private String permissions;

    /** Used by time bound table types */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private InventoryState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;

    // New instances start with the CREATE activity.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;

    // Static, so the value is shared by every instance and subclass of this class, not kept per
    // entity. The same holds for visibility.
    private static boolean keepHistory = true;
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // Versions belong to this relationship: persist, merge and remove cascade to them, and
    // @PrivateOwned makes EclipseLink delete any version removed from the set.
    @OneToMany( cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=NetNodeLogicalDeviceRelVersionDAO.class, mappedBy="masterVersion")
    @PrivateOwned
    protected Set<NetNodeLogicalDeviceRelVersion> versions;
    @Transient
    private PomsHashSet<NetNodeLogicalDeviceRelVersion> versionsWrapper = null;

    @Transient
    private TimePeriod validFor;

    @ManyToOne(fetch=FetchType.LAZY, targetEntity=NetworkNodeDAO.class) 
    @JoinColumn(name="NETWORKNODE")
    private NetworkNodeBaseDAO networkNode;

    @ManyToOne(fetch=FetchType.LAZY, targetEntity=LogicalDeviceDAO.class) 
    @JoinColumn(name="LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;

    @Transient
    protected boolean isTransient = true;

    /*
     * If "useWrapper" is true, the collection getters return the wrapped JPA set;
     * otherwise the underlying set is handed off directly. It is switched off
     * during the EclipseLink persist, update and delete phases.
     */
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
       return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // Detached instances always report the field as not dirty.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
    
    @Deprecated
    public void unpopulate(String fieldName) {
    }


    /**
     * The no-arg constructor call populateAttributes. See the
     * populateAttributes method for a complete list.
     */
    public NetNodeLogicalDeviceRelBaseDAO() {
       // Runs populateTimeBound and populateTrackable, so a new instance starts with endDate at
       // the max date and createdDate and lastModifiedDate at construction time. Subclass
       // overrides of populateAttributes run here, before the subclass's own field initializers.
       populateAttributes();
    }
    

    /**
     * Compares two NetNodeLogicalDeviceRelBaseDAO instances and
     * returns true if equal otherwise false. This method uses
     * the OID to equate two instances of the same type.
     *
     * @param obj The object to compare.
     * @return Returns true if equivalent otherwise false.
     */
    @Override
    public boolean equals(Object obj) {
        // Any instance of this class or a subclass is compared by oid string. Because the oid
        // holds the concrete class name, instances of different subclasses with the same id are
        // not equal.
        if (obj instanceof NetNodeLogicalDeviceRelBaseDAO) {
            Persistent persistent = (Persistent) obj;
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            else {
                // If OID is ever null, fall back to the inherited comparison
                return super.equals(obj);
            }
        }
        return false;
    }


    /**
     * Computes a hash code for this object.
     *
     * @return Returns a hash code
     */
    @Override
    public int hashCode() {
        /* equals compares oids, so the hashcode for the oid is used
         * as the hashcode for this object.
         */
        if (this.getOid() == null) {
            // Every instance without an id hashes to 0. Once an id is set the hash becomes that of
            // the oid, so the value changes at that point.
            return 0;
        }
        return this.getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }


    /**
     * Returns a copy of this Persistent instance.
     *
     * @return Returns a copy of the Persistent instance.
     */
    @Override
    public abstract Object clone();

    /**
     * Copies the internal state of this NetNodeLogicalDeviceRelBaseDAO
     * instance into that of another instance. Calling this method is
     * equivalent to:
     *
     * def.copyTo(to, false) where "to" is the name of the variable that
     * holds the NetNodeLogicalDeviceRelBaseDAO instance in which to copy data.
     *
     * @param obj The Persistent in which to copy data.
     */
    public void copyTo(NetNodeLogicalDeviceRelBaseDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     * Copies the internal state of this NetNodeLogicalDeviceRelBaseDAO
     * instance into that of another instance.
     *
     * @param obj The Persistent in which to copy data
     * @param dirtyFieldOnly True to indicate copying only
     * modified fields otherwise all fields will be copied.
     */
    public void copyTo(NetNodeLogicalDeviceRelBaseDAO obj,
                       boolean dirtyFieldOnly)
    {
        Set<String> dirtySet = null;

        if (obj == null)
            return;
        // In dirty-only mode a clean source copies nothing at all, extended attributes included.
        if (dirtyFieldOnly && ! isDirty())
            return;

        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Always copied, even in dirty-only mode. getValidFor() never returns null because it
        // builds a period from the dates, so setValidFor on the target overwrites the target's
        // start and end dates with this instance's dates, whatever the dirty set holds.
        obj.setValidFor( getValidFor() != null ? getValidFor().clone() : null );
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so the target never shares a mutable Date with this instance.
            obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("partition") != null)) {
            obj.setPartition( getPartition() != null ? getPartition() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("owner") != null)) {
            obj.setOwner( getOwner() != null ? getOwner() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("permissions") != null)) {
            obj.setPermissions( getPermissions() != null ? getPermissions() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("startDate") != null)) {
            obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("endDate") != null)) {
            obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("adminState") != null)) {
            obj.setAdminState( getAdminState() );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("objectState") != null)) {
            obj.setObjectState( getObjectState() );
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly &&
                dirtyMap.get("activity") != null)) {
            obj.setActivity( getActivity() );
        }
         // Extended attributes are replaced wholesale in both modes. The map entries are copied,
         // but the values themselves are shared.
         obj.getExtendedAttributes().clear();
         obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
   }

    /**
     * Copies this objects primitive types to the given target object.
     * Primitive type is a non-persistent type such as int, date, string, etc.
     *
     * @param target The target objects to copy to.
     */
    public void copyPrimitiveTypesTo(NetNodeLogicalDeviceRel target) {
        if (target == null) {
            return;
        }
        // A target that is not a NetNodeLogicalDeviceRelBaseDAO throws ClassCastException. Unlike
        // copyTo, this copies neither validFor nor extended attributes.
        NetNodeLogicalDeviceRelBaseDAO obj = (NetNodeLogicalDeviceRelBaseDAO) target;

        obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );
        obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
        obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );
        obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
        obj.setPartition( getPartition() != null ? getPartition() : null );
        obj.setOwner( getOwner() != null ? getOwner() : null );
        obj.setPermissions( getPermissions() != null ? getPermissions() : null );
        obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null );
        obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null );
        obj.setAdminState( getAdminState() );
        obj.setObjectState( getObjectState() );
        obj.setActivity( getActivity() );
    }

    /**
     * Copies all relationships with foreign keys to the given target object.
     * Override this method to enable copying of relationships.
     *
     * @param target The target objects to copy to.
     */
    public void copyFKRelationsTo(NetNodeLogicalDeviceRel target) {
    }


    /**
     * Returns the entity type of this object.
     *
     * @return Returns the entity type for the instance.
     */
    @Override
    public Class getEntityType() {
        return NetNodeLogicalDeviceRel.class;
    }


    /**
     * Returns the String for the given field name.
     *
     * @param fieldName The name of the field.
     * @return Returns a String for the field name.
     */
    protected String getFieldName(String fieldName) {
        // For example, owner gives FIELD_NAME_owner.
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * @return the entityVersion
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * @param entityVersion the entityVersion to set
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }
    
    // Returns the live map, so changes made by callers go straight into this instance's
    // attributes.
    public Map getExtendedAttributes()
    {
        if ( extendedAttributes == null )
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        
        return extendedAttributes;        
    }
    @SuppressWarnings( "unchecked" )
    @Override
    public <T> T getExtendedAttribute(String name)
    {
        if ( extendedAttributes == null )
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get( name );
    }
    @Override
    public Object setExtendedAttribute(String name, Object value)
    {
        if ( extendedAttributes == null )
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return  extendedAttributes.put( name, value );
    }

    /**
     * Returns the time stamp for when this entity was last modified.
     *
     * @return Returns the last modified date.
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets the time stamp for when this entity was last modified.
     *
     * @param lastModifiedDate The last modified date.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {

        // Out-of-range dates are only logged as fatal. The value is still stored, and the same
        // holds for the other date setters.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null) {
            if (lastModifiedDate.after(maxDate)) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
            }
        }

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null) {
            if (lastModifiedDate.before(minDate)) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
            }
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns the user ID of the user who last modified this entity.
     *
     * @return Returns the last modified user.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets the user ID of the user who last modified this entity.
     *
     * @param lastModifiedUser The last modified user.
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Returns the time stamp for when this entity was created.
     *
     * @return Returns the created date.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the time stamp for when this entity was created.
     *
     * @param createdDate The created date.
     */
    public void setCreatedDate(Date createdDate) {

        Date maxDate = Utils.getMaxDate();
        if (createdDate != null) {
            if (createdDate.after(maxDate)) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
            }
        }

        Date minDate = Utils.getMinDate();
        if (createdDate != null) {
            if (createdDate.before(minDate)) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
            }
        }

        this.createdDate = createdDate;
    }

    /**
     * Returns the user ID of the user who created this entity.
     *
     * @return Returns the created user.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets the user ID of the user who created this entity.
     *
     * @param createdUser The created user.
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Gets the partition for this instance.
     *
     * @return Returns the partition.
     */
    @Override
    public String getPartition() {
        return partition;
    }

    /**
     * Sets the partition for this instance.
     *
     * @param partition The partition.
     */
    @Override
    public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * Gets the owner for this instance.
     *
     * @return Returns the owner.
     */
    @Override
    public String getOwner() {
        return owner;
    }

    /**
     * Sets the owner for this instance.
     *
     * @param owner The owner.
     */
    @Override
    public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * Gets the permissions for this instance.
     *
     * @return Returns the permissions.
     */
    @Override
    public String getPermissions() {
        return permissions;
    }

    /**
     * Sets the permissions for this instance
     *
     * @param permissions The permissions.
     */
    @Override
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * Returns the time stamp for when this time bound object goes into effect.
     *
     * @return Returns the start date.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the time stamp for when this time bound object goes into effect.
     *
     * @param startDate The start date.
     */
    public void setStartDate(Date startDate) {

        Date maxDate = Utils.getMaxDate();
        if (startDate != null) {
            if (startDate.after(maxDate)) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
            }
        }

        Date minDate = Utils.getMinDate();
        if (startDate != null) {
            if (startDate.before(minDate)) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
            }
        }

        this.startDate = startDate;
    }

    /**
     * Returns the time stamp for when this time bound object expires.
     *
     * @return Returns the end date.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the time stamp for when this time bound object expires.
     *
     * @param endDate The end date.
     */
    public void setEndDate(Date endDate) {

        Date maxDate = Utils.getMaxDate();
        if (endDate != null) {
            if (endDate.after(maxDate)) {
                LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
            }
        }

        Date minDate = Utils.getMinDate();
        if (endDate != null) {
            if (endDate.before(minDate)) {
                LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
            }
        }

        this.endDate = endDate;
    }

    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    @Override
    public void setAdminState(InventoryState state) {
        this.adminState = state;
    }

    @Override
    public ObjectState getObjectState() {
        return objectState;
    }

    @Override
    public void setObjectState(ObjectState state) {
        this.objectState = state;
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
    public NetworkNode getNetworkNode() {
        return this.networkNode;
    }

    @Override
    public void setNetworkNode(NetworkNode networkNode) {
        setNetworkNode(networkNode, true);
    }

    public void setNetworkNode(NetworkNode networkNode, boolean updateCollection) {
        NetworkNodeBaseDAO networkNodeDAO = (NetworkNodeBaseDAO) networkNode;

        // Identity comparison, not equals: a different instance with the same oid counts as a
        // change.
        if (networkNodeDAO != this.networkNode) {
            // When leaving the old node, this relationship is taken out of that node's
            // getLogicalDevice() set unless the node is deleted or has no set. With
            // updateCollection false only this field changes.
            if (updateCollection && (this.networkNode != null) && !this.networkNode.isDeleted() && (this.networkNode.getLogicalDevice() != null)) {
                this.networkNode.getLogicalDevice().remove(this);
            }
            this.networkNode = networkNodeDAO;
            if (updateCollection && (networkNodeDAO != null) && !networkNodeDAO.isDeleted() && (networkNodeDAO.getLogicalDevice() != null)) {
                networkNodeDAO.getLogicalDevice().add(this);
            }
        }
        // no change to primary, but check to make sure it is in the "other" set
        else {
            // Same node again: this relationship is re-added to the node's set if it is missing,
            // so calling the setter again repairs a one-sided link.
            if ((networkNodeDAO != null) && updateCollection && (this.networkNode.getLogicalDevice() != null)) {
                if (!this.networkNode.getLogicalDevice().contains(this)) {
                    this.networkNode.getLogicalDevice().add(this);
                }
            }
        }
    }

    @Override
    public LogicalDevice getLogicalDevice() {
        return this.logicalDevice;
    }

    @Override
    public void setLogicalDevice(LogicalDevice logicalDevice) {
        setLogicalDevice(logicalDevice, true);
    }

    public void setLogicalDevice(LogicalDevice logicalDevice, boolean updateCollection) {
        LogicalDeviceBaseDAO logicalDeviceDAO = (LogicalDeviceBaseDAO) logicalDevice;

        // Same rules as setNetworkNode, applied to the logical device's getNetworkNodes() set.
        if (logicalDeviceDAO != this.logicalDevice) {
            if (updateCollection && (this.logicalDevice != null) && !this.logicalDevice.isDeleted() && (this.logicalDevice.getNetworkNodes() != null)) {
                this.logicalDevice.getNetworkNodes().remove(this);
            }
            this.logicalDevice = logicalDeviceDAO;
            if (updateCollection && (logicalDeviceDAO != null) && !logicalDeviceDAO.isDeleted() && (logicalDeviceDAO.getNetworkNodes() != null)) {
                logicalDeviceDAO.getNetworkNodes().add(this);
            }
        }
        // no change to primary, but check to make sure it is in the "other" set
        else {
            if ((logicalDeviceDAO != null) && updateCollection && (this.logicalDevice.getNetworkNodes() != null)) {
                if (!this.logicalDevice.getNetworkNodes().contains(this)) {
                    this.logicalDevice.getNetworkNodes().add(this);
                }
            }
        }
    }

    /**
     * Returns the oid of this entity.
     *
     * @return Returns the oid of this instance.
     */
    @Override
    public String getOid() {

        // The oid is built once and then cached, so a later setEntityId does not change it. While
        // entityId is 0 the result is null and nothing is cached. For entityId 42 the value is the
        // concrete class name followed by "-42", so two subclasses with the same id get different
        // oids.
        String toReturn = oid;

        if (toReturn != null) {
            return toReturn;
        }

        if (entityId == 0) {
            return null;
        }
        
        // oid not cached yet, so build it from the class name and entity id
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    /**
     * Returns the entity ID of this instance.
     *
     * @return Returns the entity ID.
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the entity ID of this instance.
     *
     * @param entityId The entity ID.
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Returns the value of the primary key for this instance.
     *
     * @return Returns an Object for the primary key.
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Sets the value of the primary key for this instance.
     *
     * @param pk The value of the primary key in a non-composite sense
     */
    public void setPrimaryKey(Object pk) {
        // Null and any value that is not a Long, an Integer included, are ignored and leave the id
        // unchanged.
        if ((pk != null) && (pk instanceof Long)) {
            this.entityId = ((Long)pk).longValue();
        }
    }
    
    /**
    * This method simply returns the entityClass field.
    * 
    * @return An annotation simple class name value.
    */
    public String getEntityClass() {
        return entityClass;
    }
    
    /**
    * This method simply sets the entityClass field.
    * 
    * @param entityClassOfEntityClassField An annotation simple class name value.
    */
    public void setEntityClass(String entityClassOfEntityClassField) {
        this.entityClass = entityClassOfEntityClassField;
    }      
    
    /**
    * This method validates the primary key.
    * 
    * @return True if the entityId is valid (greater then zero), False otherwise.
    */
    public boolean isEntityIdValid()
    {
        // Ids of zero or below count as invalid, while getOid treats only 0 as unassigned.
        return entityId > 0;
    }

    /**
     * Invoked by the JPA Provider when the instance has been loaded.
     */
    @PostLoad
    public void postLoad() {
        // Rows loaded with no discriminator value get the default class name.
        if (this.getEntityClass() == null) {
            this.setEntityClass("NetNodeLogicalDeviceRelDAO");
        }
        useWrapper = true;
        isTransient = false; 
    }

    /**
     * Invoked by the JPA Provider when the instance is going to be removed
     * from the underlying data store.
     */
    @PreRemove
    public void preRemove() {
        // Unlinking through the setters takes this relationship out of the node's and the logical
        // device's sets before the row is removed.
        isTransient = false;
        
        setNetworkNode(null);
        setLogicalDevice(null);
    }

    /**
     * Invoked by the JPA Provider when the instance is going to be persisted
     * into the underlying data store.
     */
    @PrePersist
    public void prePersist() {
        // Defaults are applied again before the write, so an end date cleared after construction
        // becomes the max date and lastModifiedDate follows the rule in populateTrackable.
        isTransient = false;
        this.populateAttributes();
    }

    /**
     * Invoked by the JPA Provider when the instance is going to be flushed
     * with modified data to the underlying data store.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        this.populateAttributes();
    }

    /**
     * Gives POMS a chance to populate any missing attributes
     */
    protected void populateAttributes()
    {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Returns true if this object is transient otherwise false. Transient
     * objects exist in memory only or are new, meaning they have no database
     * representation.
     *
     * @return Returns true if the instance is transient; false otherwise.
     */
    @Override
    public boolean isTransient() {
        // The flag is cleared by the load, persist, update, merge, build and refresh callbacks and
        // set again after delete. A detached copy whose entityVersion is still 0 has never had a
        // version written and is also treated as transient.
        if (isTransient) {
            return true;
        }
        else if (this.isDetached() && (this.entityVersion == 0)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if this object is persistent, meaning it is neither
     * transient nor detached.
     *
     * @return Returns true if the instance is persistent; false otherwise.
     */
    @Override
    public boolean isPersistent() {
        if (!this.isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if this object is detached.
     *
     */
    public boolean isDetached() {
        // A transient instance is never reported as detached, and no entity manager is consulted
        // for it.
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // useWrapper stays false from here until postInsert, so getVersions hands the provider its raw
    // collection during the write.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    // Runs while the insert row is being built. Values set here are also pushed into that row
    // through event.updateAttributeWithObject below, and only non-null values are pushed.
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("NetNodeLogicalDeviceRelDAO");
        }
        // The discriminator is always written as NetNodeLogicalDeviceRelDAO, whatever value was
        // set before.
        this.entityClass = "NetNodeLogicalDeviceRelDAO";
        
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // The creator fields are filled only when no creator is recorded. The last modifier is
            // overwritten on every insert when a user environment exists. With no environment,
            // both stay as they are.
            if (createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }

            setLastModifiedUser(env.getUserName());
        }

        // A fresh timestamp is applied when none is set, or when the instance is not new and is
        // dirty. An existing value on a new instance is kept.
        Date newLastModifiedDate = new Date();
        Date lastModifiedDate = getLastModifiedDate();
        if (lastModifiedDate != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                // Do not set the last modified date if no attributes are dirty
                newLastModifiedDate = null;
            }
        }

        if (null != newLastModifiedDate) {
            setLastModifiedDate(newLastModifiedDate);
        }
        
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

       // An instance with no objectState goes through the CREATE transition, and both resulting
       // states are pushed into the row.
       if (this.objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }

    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Same defaults as aboutToInsert, but the discriminator is not forced, there is no objectState
    // transition, and nothing is written into the event row.
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }

            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        Date lastModifiedDate = getLastModifiedDate();
        if (lastModifiedDate != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                // Do not set the last modified date if no attributes are dirty
                newLastModifiedDate = null;
            }
        }

        if (null != newLastModifiedDate) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    // useWrapper is off between aboutToUpdate and postUpdate, for the same reason as during
    // insert.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    // useWrapper is off between preDelete and postDelete.
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After delete the instance counts as transient again.
        isTransient = true;
    }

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

    @Transient private boolean inToString = false;
    @Override
    public String toString() {
        if (inToString == false) {
            // inToString guards against re-entry when getToString prints related entities that
            // print this one again. A nested call gets the short form.
            inToString = true;

            char persistentFlag =
                this.isPersistent() ? 'T' : 'F';

            char transactionalFlag =
                this.isTransactional() ? 'T' : 'F';

            char detachedFlag =
                this.isDetached() ? 'T' : 'F';

            char newFlag =
                this.isNew() ? 'T' : 'F';

            char deletedFlag =
                this.isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();

            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            // Flags appear in the order persistent, transactional, detached, new, deleted, each as
            // T or F. A detached, non-transactional, existing instance shows FFTFF.
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            if (this.isDeleted()) {
                builder.append(" DELETED ");
                builder.append("]");
                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());

            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }
    
    protected String getToString(StringBuilder builder) {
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

    // default implementation, subclasses can override this if needed...
    @Override
    public RelType getRelType() { 
        return null;
    }

    @Override
    public void setRelType(RelType relType) { 
        // not supported
    }

    @Override
    public Specification getSpecification() {
        return null;
    }

    @Override
    public void setSpecification(Specification specification) {
        // not supported
    }

    @Override
    public Persistent getFromEntity() {
        return getNetworkNode();
    }

    @Override
    public void setFromEntity(Persistent fromEntity) {
        // Assigns the field directly. Unlike setNetworkNode, the node's getLogicalDevice() set is
        // not updated. A Persistent that is not a NetworkNodeBaseDAO throws ClassCastException.
        networkNode = (NetworkNodeBaseDAO)fromEntity;
    }

    @Override
    public Persistent getToEntity() {
        return getLogicalDevice();
    }

    @Override
    public void setToEntity(Persistent toEntity) {
        // Assigns the field directly. The device's getNetworkNodes() set is not updated, and a
        // non-LogicalDeviceBaseDAO throws ClassCastException.
        logicalDevice = (LogicalDeviceBaseDAO)toEntity;
    }

    @Override
    public String getFromEntityRoleKey() { 
        return null;
    }

    @Override
    public void setFromEntityRoleKey(String fromRoleKey) {
        // not supported
    }

    @Override
    public String getToEntityRoleKey() { 
        return null;
    }

    @Override
    public void setToEntityRoleKey(String toRoleKey) {
        // not supported
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState) {
        // Any AdminStateEnum other than InventoryState throws ClassCastException.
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

    /**
     *
     * @param displayLevel
     * @see BusinessInteractionItemVisibility
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    @Override
    public Set<NetNodeLogicalDeviceRelVersion> getVersions() {
        // Created lazily with no backing set. This PomsHashSet stands alone and is returned as is
        // in either wrapper mode.
        if (this.versions == null) {
            this.versions = new PomsHashSet<NetNodeLogicalDeviceRelVersion>( 
                null, 
                this, 
                "versions", 
                NetNodeLogicalDeviceRel.class,
                NetNodeLogicalDeviceRelVersionDAO.class, 
                "masterVersion", 
                false, 
                true
            );            
        }
        // When versions holds a collection that is not a PomsHashSet and useWrapper is true,
        // callers get a PomsHashSet wrapped around it. During persist, update and delete
        // useWrapper is false, and the raw collection is returned so the provider works with its
        // own set.
        if (this.useWrapper && !(this.versions instanceof PomsHashSet)) {
            if (this.versionsWrapper == null) {
                this.versionsWrapper = new PomsHashSet<NetNodeLogicalDeviceRelVersion>(
                        this.versions, 
                        this, 
                        "versions", 
                        NetNodeLogicalDeviceRel.class,
                        NetNodeLogicalDeviceRelVersionDAO.class, 
                        "masterVersion", 
                        false, 
                        true
                );
            } else {
                // The wrapper is built once and reused. If versions was replaced by another set
                // object, the wrapper is re-pointed at the new one instead of a second wrapper
                // being built.
                if (this.versions != this.versionsWrapper.getProxy()) {
                    this.versionsWrapper.setProxy(this.versions);
                }
            }
            return this.versionsWrapper;
        }
        return this.versions;
    }

    public void setVersions( HashSet<NetNodeLogicalDeviceRelVersion> versions )
    {
        Set<NetNodeLogicalDeviceRelVersion> current = getVersions();

         // Passing the current set itself changes nothing. Otherwise the current set is emptied,
         // and the new elements are attached only through setMasterVersion. versions itself is
         // never stored.
         if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (NetNodeLogicalDeviceRelVersion element : new ArrayList<NetNodeLogicalDeviceRelVersion>(versions)) {
                    ((NetNodeLogicalDeviceRelVersionDAO) element).setMasterVersion(this);
                }
            }
         }

    }
    
    @Override
    public NetNodeLogicalDeviceRelVersionDAO makeVersionObject() {
        return new NetNodeLogicalDeviceRelVersionDAO();
    }

    /**
     * Clears the network node and logical device relationships.
     */
    public void clearRelationships() {
        clearRelationships(true);
    }

    // Both ends are unlinked through the setters, which also update the other sides' sets.
    public void clearRelationships(boolean clearRelsForSuperClass) {
        setNetworkNode(null);
        setLogicalDevice(null);
    }


	/**
	 * Returns the TimePeriod built from the start and end dates,
	 * registering this instance as its listener.
	 * 
	 * @return TimePeriod. The TimePeriod object is based off of the start and end dates.
	 */	
    @Override
    public TimePeriod getValidFor() {
    	// Built from the current dates with this instance as listener, and built again when they
    	// have changed since. Each call re-registers this instance as the listener.
    	if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
    		validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    	else
    		validFor.setListener(this);

		return validFor;
	}

	/**
	 * Sets the TimePeriod and synchronizes the start and end dates with it.
	 * 
	 * @param validFor The TimePeriod. It is not stored as part of the entity.
	 */
	@Override
	public void setValidFor(TimePeriod validFor) {
		// The period itself is not persisted. Only the dates it carries reach the entity, through
		// synchronizeDates.
		this.validFor = validFor;
		if (this.validFor != null)
			validFor.setListener(this);

		synchronizeDates();
	}
	
	/**
	 * Copies the validFor start and end dates to the entity dates,
	 * using the max date when no end date is given.
	 */
	private void synchronizeDates() {
		// A null period, or a null end in the period, means open-ended: the end date becomes the
		// max date. A null entity end date is left null here, and populateTimeBound fills it
		// later. Setters are called only when a value differs.
		Date maxDate = Utils.getMaxDate();
		
		if (validFor == null) {
			if (getStartDate() != null)
				setStartDate(null);
			
			if (getEndDate() != null)
				if (!getEndDate().equals(maxDate))
					setEndDate(maxDate);

		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			// A period with no start clears the entity's start date.
			if (validForStartDate == null) {
				if (getStartDate() != null)
					setStartDate(null);
			}
			else if (!validForStartDate.equals(getStartDate()))
				setStartDate( validForStartDate );
			
			if (validForEndDate == null) {
				if (getEndDate() != null)
					if (!getEndDate().equals(maxDate))
						setEndDate(maxDate);
			}
			else if (!validForEndDate.equals(getEndDate()))
				setEndDate( validForEndDate );
		}
	}

	/**
	 * If endDate is null then set it to maxdate
	 */
	protected void populateTimeBound() {
	   // Open-ended relationships are stored with the max date rather than null.
	   if(this.getEndDate() == null){
	      this.setEndDate(Utils.getMaxDate());
	   }
	}
	
	// Clears the audit fields directly, bypassing the setters' range checks. populateTrackable and
	// the write callbacks fill them again.
	public void resetTrackable(){
	   createdUser = null;
	   createdDate = null;
	   lastModifiedUser = null;
	   lastModifiedDate = null;
	}
	
	/**
	 * If createdDate is null then set it to now.
	 * 
	 * If lastModifiedDate is null, or the bean is not new and is dirty,
	 * then set lastModifiedDate to now.
	 */
	protected void populateTrackable() {
	   if(this.getCreatedDate() == null){
	      this.setCreatedDate(new Date());
	   }
      
      // A timestamp is applied when none exists. An existing one is refreshed only for an instance
      // that is not new and has dirty fields.
      Date newLastModifiedDate = new Date();

      Date lastModifiedDate = getLastModifiedDate();
      if(lastModifiedDate != null) {
         if (this.isNew()) {
            newLastModifiedDate = null;
         }
         else if (!this.isDirty()) {
            //Do not set the last modified date if no attributes are dirty
            newLastModifiedDate = null;
         }
      }
      
      if(null != newLastModifiedDate) {
         setLastModifiedDate(newLastModifiedDate);
      }

	}
}
