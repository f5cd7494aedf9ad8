/*
 * Persists one link between a network node and a physical device as a JPA entity in the
 * NetNode_PhyDevRel table. It also carries audit fields, start and end dates, states and a set of
 * version records. The JPA callbacks (postLoad, prePersist, preUpdate, preRemove) and the
 * EclipseLink descriptor-event methods fill defaults before each write: open end date, audit user
 * and dates, discriminator and initial object state. Around inserts, updates and deletes they also
 * toggle two shared flags, useWrapper and isTransient. useWrapper decides whether getVersions
 * hands out the raw set or a PomsHashSet wrapper. isTransient short-circuits isTransient,
 * isDetached and isPersistent. The node and device setters keep the other side's collection in
 * step, and validFor mirrors startDate and endDate in both directions.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRelVersion;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.PhysicalDevice;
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

/**
 * Single-table inheritance: every subclass shares NetNode_PhyDevRel and is told apart by the
 * ENTITYCLASS string column. aboutToInsert always writes the fixed value
 * "NetNodePhysicalDeviceRelDAO" into that column.
 */
@InstantiationCopyPolicy
@Entity(name="NetNodePhysicalDeviceRelBase")
@Table(name="NetNode_PhyDevRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
public abstract class NetNodePhysicalDeviceRelBaseDAO extends PersistentImpl implements NetNodePhysicalDeviceRel
{
    // Cached result of getOid. It is transient, so it is never stored. Once built it is returned
    // as is, even if entityId is later changed through setEntityId or setPrimaryKey.
    @Transient
    protected String oid = null;
     
    // Transient bag of extra values that is never persisted. The accessors create it lazily.
    // copyTo replaces the target's whole map with this one's entries.
    @Transient
    protected Map<String,Object> extendedAttributes;
     
    // Identity-generated key. A value of 0 means no id has been assigned yet: getOid then returns
    // null (unless already cached) and isEntityIdValid returns false.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="NetworkSeqGen")
    protected long entityId;
     
    // Discriminator value. postLoad fills it when a loaded row has none, and aboutToInsert
    // overwrites it before every insert.
    protected String entityClass;
     
    // Optimistic-lock counter maintained by JPA. isTransient treats a detached instance whose
    // version is still 0 as never stored.
    @Version
    protected int entityVersion;

    // Refreshed by populateTrackable, aboutToInsert and preUpdate(event), but only when those
    // methods decide a new stamp is due (see aboutToInsert).
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
     
    // Set to the current user name by aboutToInsert and preUpdate(event) whenever a
    // UserEnvironment is available.
    private   String lastModifiedUser;
     
    // Filled once by populateTrackable if still null. aboutToInsert and preUpdate(event) also
    // restamp it when createdUser is null.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private   Date createdDate;
     
    // Filled from the UserEnvironment only while null, so the first writer with an environment is
    // kept.
    private   String createdUser;
     
    // Partition, owner and permissions are plain strings with no checks. They are copied by copyTo
    // and copyPrimitiveTypesTo and printed by getToString.
    private   String partition;
     
    private   String owner;
     
    private   String permissions;

    /** 
     * Date and time the item goes into effect.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /** 
     * Date and time the item is no longer in effect.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /** 
     * Administrative state of the item.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    /** 
     * Object state of the item.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    /** 
     * Activity of the item. Used for processing by the Business Interaction API.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    /** 
     * Specifies whether to keep a version history for the object while a business
     * interaction is in progress. Keeping a version history enables the rollback
     * option. The default value is true.
     */
    private static boolean keepHistory = true;

    /** 
     * The level at which to display item details. Possible values are HIDE (does not
     * display item details), SHOW (displays item details), DETAILED (displays
     * associated items and their details).
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // Version records are linked through their masterVersion field, loaded lazily and cascaded on
    // merge, persist and remove. With @PrivateOwned, EclipseLink deletes a version that is removed
    // from this set. Read it through getVersions, which may return a wrapper instead of this
    // field.
    @OneToMany(targetEntity=NetNodePhysicalDeviceRelVersionDAO.class, mappedBy="masterVersion", cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE}, fetch=javax.persistence.FetchType.LAZY)
	@PrivateOwned
    protected Set<NetNodePhysicalDeviceRelVersion> versions;

    // Cached PomsHashSet that wraps a raw, JPA-supplied versions set. getVersions reuses it and
    // re-points its proxy when the underlying set object changes.
    @Transient
    private PomsHashSet<NetNodePhysicalDeviceRelVersion> versionsWrapper = null;

    // Transient TimePeriod view of startDate and endDate. getValidFor rebuilds it when the dates
    // no longer match, and setValidFor pushes its dates back into the fields.
    @Transient
    private TimePeriod validFor;

    // Lazy many-to-one through the NETWORKNODE column. The target entity is NetworkNodeDAO while
    // the field type is the base DAO. setNetworkNode keeps the node's getPhysicalDevice()
    // collection in step with this field.
    @ManyToOne(targetEntity=NetworkNodeDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="NETWORKNODE")
    private NetworkNodeBaseDAO networkNode;

    // Lazy many-to-one through the PHYSICALDEVICE column. setPhysicalDevice keeps the device's
    // getNetworkNodes() collection in step with this field.
    @ManyToOne(targetEntity=PhysicalDeviceDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="PHYSICALDEVICE")
    private PhysicalDeviceBaseDAO physicalDevice;


	// True from construction until a lifecycle callback clears it (postLoad, prePersist,
	// preUpdate, preRemove, postMerge, postBuild, postRefresh). postDelete sets it again. While it
	// is true, isDetached answers false without consulting the entity manager.
	@Transient
	protected boolean isTransient = true;
    
    
	// Decides whether getVersions returns the wrapper. The descriptor events turn it off for the
	// duration of an insert, update or delete, so the raw set is seen during the write, and turn
	// it back on afterwards.
	@Transient
	protected boolean useWrapper = true;

	/**
	 * @deprecated
	 */
	@Deprecated
	public boolean isPopulated( String fieldName )
	{
		// Kept for old callers; it answers exactly as isDirty does.
		return isDirty( fieldName );
	}

	public boolean isDirty(String fieldName) 
	{
		// A detached instance always reports every field as clean. Otherwise the check is
		// delegated to the inherited isDirty(Persistent, String).
		if ( isDetached() )
			return false;
		return isDirty( this, fieldName );
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public void unpopulate( String fieldName )
	{

	}

    /** Default constructor for NetNodePhysicalDeviceRelBaseDAO
     */
    public NetNodePhysicalDeviceRelBaseDAO()
    {
        // Runs before the object is ever stored, so a new instance starts with endDate at
        // Utils.getMaxDate and createdDate set to now. Because lastModifiedDate is still null,
        // populateTrackable never reaches isNew or isDirty here and simply stamps now. startDate
        // is already now from its field initializer.
        populateAttributes();
    }

   /** Overridden equals
    */
    public boolean equals (Object obj)
    {
        // Only instances of this base class can be equal. When both sides have an oid, the oid
        // strings decide. Since an oid embeds the runtime class name, two subclasses with the same
        // entityId are unequal, while two instances of one class with entityId 42 are equal.
        if ( obj instanceof NetNodePhysicalDeviceRelBaseDAO )
        {
            Persistent persistent =  (Persistent) obj;
           
            // If either side has no id yet, the inherited equals is used instead.
            if ( this.getOid() != null && persistent.getOid() != null )
            {
                return (this.getOid().toString().equals( persistent.getOid().toString() ));
            }
            else
                return super.equals( obj );
        }
        else
            return false;
    }
    
    /** Overridden hashCode
     */
    public int hashCode ()
    {
        // Matches equals: 0 until an oid exists, then the oid's hash. The hash therefore changes
        // once entityId is assigned, which matters for any hashed collection that held the object
        // before it was stored.
        if ( this.getOid() == null )
            return 0;
        else
            return this.getOid().hashCode();
    }

    /** Override makeIdentifier from Persistent. 
     *  @return identifier 
     */
    public Identifier makeIdentifier()
    {
        // The identifier wraps this object with a null second argument.
        return new BusinessIdentifierImpl(this,null);
    }

    /** Override clone from Persistent
     */
    public abstract Object clone();

    public void copyTo( NetNodePhysicalDeviceRelBaseDAO obj )
    {
        // Full copy: every scalar field, the validFor dates and the extended attributes.
        copyTo( obj, false );
    }


    public void copyTo( NetNodePhysicalDeviceRelBaseDAO obj, boolean dirtyFieldOnly )
    {
        // A null target is ignored silently.
        if ( obj == null )
            return;
            
        // In dirty-only mode a clean source copies nothing at all, not even the extended
        // attributes or validFor.
        if ( dirtyFieldOnly && !this.isDirty() )
            return;
            
        // The dirty attribute names are put into a map used only as a lookup. A field is copied
        // when its name maps to a non-null entry.
        Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly)
        {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }

        // Copied in both modes. getValidFor builds a period from the dates when none is cached, so
        // the target receives a clone. setValidFor then writes the clone's start and end dates
        // onto the target, even in dirty-only mode.
        obj.setValidFor(this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null);
        // Each guard copies the field when doing a full copy or when its name was reported dirty.
        // For example, a dirty set of {owner} copies only owner among these fields. Dates are
        // cloned so the two objects never share a mutable Date, while strings and enums are passed
        // by reference.
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null )
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone() : null);
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null )
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("createdDate") != null )
            obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone() : null);
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("createdUser") != null )
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("partition") != null )
            obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("owner") != null )
            obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("permissions") != null )
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("startDate") != null )
            obj.setStartDate(this.getStartDate() != null ? (java.util.Date)this.getStartDate().clone() : null);
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("endDate") != null )
            obj.setEndDate(this.getEndDate() != null ? (java.util.Date)this.getEndDate().clone() : null);
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("adminState") != null )
            obj.setAdminState(this.getAdminState());
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("objectState") != null )
            obj.setObjectState(this.getObjectState());
      
        if ( !dirtyFieldOnly ||  dirtyFieldOnly && dirtyMap.get("activity") != null )
            obj.setActivity(this.getActivity());

        // Clearing first removes keys that the target has and this object lacks. The values
        // themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll( this.getExtendedAttributes() );
    }

    // Copies every scalar field without any dirty check. It leaves out validFor, extended
    // attributes, versions and both relationships.
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel target)
    {
        if ( target == null )
            return;
            
        // The target must be this DAO type; any other NetNodePhysicalDeviceRel implementation
        // throws ClassCastException here.
        NetNodePhysicalDeviceRelBaseDAO obj = (NetNodePhysicalDeviceRelBaseDAO) target;

        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date)this.getLastModifiedDate().clone() : null);
      
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
      
        obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date)this.getCreatedDate().clone() : null);
      
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
      
        obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
      
        obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
      
        obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
      
        obj.setStartDate(this.getStartDate() != null ? (java.util.Date)this.getStartDate().clone() : null);
      
        obj.setEndDate(this.getEndDate() != null ? (java.util.Date)this.getEndDate().clone() : null);
      
        obj.setAdminState(this.getAdminState());
      
        obj.setObjectState(this.getObjectState());
      
        obj.setActivity(this.getActivity());
    }
    
	public void copyFKRelationsTo( NetNodePhysicalDeviceRel target )
	{
		// No foreign-key references are copied, so the network node and physical device stay unset
		// on copies made by these methods.
		return;
	}
	//--------- end copyTo ---------


    public Class getEntityType()
    {
        // Reports the API interface rather than the concrete DAO class.
        return NetNodePhysicalDeviceRel.class;
    }

    protected String getFieldName(String fieldName)
    {
        // Prefixes the given name, so "owner" becomes "FIELD_NAME_owner".
        StringBuilder sb = new StringBuilder( "FIELD_NAME_" );
        sb.append( fieldName );
        return sb.toString();
    }

    /** Get the entityVersion. 
     * @return entityVersion  
     */
    public int getEntityVersion()
    {
        return entityVersion;
    }

    /** Sets the entityVersion. 
     * @param entityVersion 
     */
    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    // Does nothing; the isTransient flag changes only through the lifecycle callbacks.
    public void makeTransient(){}

    /** Get the extendedAttributes
      * @return extendedAttributes 
      */
    public Map getExtendedAttributes()
    {
        // Never returns null: the map is created on first access.
        if (this.extendedAttributes == null)
           this.extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes;
    }

    /** Get the extendedAttribute by name. 
      * @return String extendedAttribute value if found.  If not found, null is returned  
      */
    public <T> T getExtendedAttribute(String name)
    {
        if (this.extendedAttributes == null)
           this.extendedAttributes = new HashMap<String, Object>();
        // The unchecked cast to T fails only at the caller's assignment if the stored value has
        // another type. A missing name yields null.
        return (T) extendedAttributes.get(name);
    }

    /** Set the extendedAttribute for this name
      * @return the previous extendedAttribute or null
      */
    public Object setExtendedAttribute(String name, Object value)
    {
        if (this.extendedAttributes == null)
           this.extendedAttributes = new HashMap<String, Object>();
        // Returns the previous value, which is null when the name was absent or mapped to null.
        return this.extendedAttributes.put(name, value);
    }

    /** Get the lastModifiedDate. 
     * @return lastModifiedDate  
     */
    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    /** Sets the lastModifiedDate. 
     * @param lastModifiedDate 
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {
        // Check date against max date
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        
        // Check date against minimum date
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        
        // The value is stored even when either check logged, so out-of-range dates are reported at
        // fatal level but never rejected. A null date skips both checks.
        this.lastModifiedDate = lastModifiedDate;
    }

    /** Get the lastModifiedUser. 
     * @return lastModifiedUser  
     */
    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }

    /** Sets the lastModifiedUser. 
     * @param lastModifiedUser 
     */
    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }

    /** Get the createdDate. 
     * @return createdDate  
     */
    public Date getCreatedDate()
    {
        return createdDate;
    }

    /** Sets the createdDate. 
     * @param createdDate 
     */
    public void setCreatedDate(Date createdDate)
    {
        // Check date against max date
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        
        // Check date against minimum date
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        
        // Same rule as setLastModifiedDate: out-of-range values are logged and still stored.
        this.createdDate = createdDate;
    }

    /** Get the createdUser. 
     * @return createdUser  
     */
    public String getCreatedUser()
    {
        return createdUser;
    }

    /** Sets the createdUser. 
     * @param createdUser 
     */
    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }

    /** Get the partition. 
     * @return partition  
     */
    public String getPartition()
    {
        return partition;
    }

    /** Sets the partition. 
     * @param partition 
     */
    public void setPartition(String partition)
    {
        this.partition = partition;
    }

    /** Get the owner. 
     * @return owner  
     */
    public String getOwner()
    {
        return owner;
    }

    /** Sets the owner. 
     * @param owner 
     */
    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    /** Get the permissions. 
     * @return permissions  
     */
    public String getPermissions()
    {
        return permissions;
    }

    /** Sets the permissions. 
     * @param permissions 
     */
    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }

    /**
     * Date and time the item goes into effect.
     * @return the startDate
     */
    public Date getStartDate(){return this.startDate;}

    /**
     * Date and time the item goes into effect.
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate)
    {
        // Check date against max date
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        
        // Check date against minimum date
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        
        // The range checks only log. validFor is not touched here; getValidFor notices the change
        // through hasDates and rebuilds the period.
        this.startDate = startDate;
    }

    /**
     * Date and time the item is no longer in effect.
     * @return the endDate
     */
    public Date getEndDate(){return this.endDate;}

    /**
     * Date and time the item is no longer in effect.
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate)
    {
        // Check date against max date
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        
        // Check date against minimum date
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
        {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        
        this.endDate = endDate;
    }

    /**
     * Administrative state of the item.
     * @return the adminState
     */
    public InventoryState getAdminState(){return this.adminState;}

    /**
     * Administrative state of the item.
     * @param adminState the adminState to set
     */
    public void setAdminState(InventoryState adminState)
    {
        this.adminState = adminState;
    }

    /**
     * Object state of the item.
     * @return the objectState
     */
    public ObjectState getObjectState(){return this.objectState;}

    /**
     * Object state of the item.
     * @param objectState the objectState to set
     */
    public void setObjectState(ObjectState objectState)
    {
        this.objectState = objectState;
    }

    /**
     * Activity of the item. Used for processing by the Business Interaction API.
     * @return the activity
     */
    public Activity getActivity(){return this.activity;}

    /**
     * Activity of the item. Used for processing by the Business Interaction API.
     * @param activity the activity to set
     */
    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }
    // Returns the field as is; the lazy reference may be loaded on first access.
    public NetworkNode getNetworkNode() 
    {
        return this.networkNode;
    }

    /**
     * 
     * @param networkNode
     */
    public void setNetworkNode(NetworkNode networkNode)
    {
        // Updates both sides of the link by default.
        setNetworkNode( networkNode, true );
    }

	/**
	 * internal method
	 * 
	 * @param networkNode
	 * @param updateCollection
	 */
    public void setNetworkNode(NetworkNode networkNode, boolean updateCollection)
    {
		// Any NetworkNode that is not a NetworkNodeBaseDAO throws ClassCastException here.
		NetworkNodeBaseDAO networkNodeDAO = (NetworkNodeBaseDAO) networkNode;

        // Compares references, not equals. For example, if this link is on node A and B is passed:
        // A's getPhysicalDevice() loses this link, the field becomes B, and B's
        // getPhysicalDevice() gains it.
        if (networkNodeDAO != this.networkNode )
		{ 
			if ( updateCollection )
			{
				 // The old side is left alone when it is deleted or has no collection. Removal
				 // must use the old reference, so it comes before the assignment.
				 if ( this.networkNode != null && !this.networkNode.isDeleted() && this.networkNode.getPhysicalDevice() != null )
					 this.networkNode.getPhysicalDevice().remove( this );
			}

			this.networkNode = networkNodeDAO;
					
			if ( updateCollection )  
			{ 
				// The new side is skipped when it is deleted or has no collection, in which case
				// only this side records the link.
				if ( networkNodeDAO != null && !networkNodeDAO.isDeleted() && networkNodeDAO.getPhysicalDevice() != null )
				networkNodeDAO.getPhysicalDevice().add(this); 
			}
		}
		else if ( networkNodeDAO != null && updateCollection )
		{
 			if ( this.networkNode.getPhysicalDevice() != null && !this.networkNode.getPhysicalDevice().contains(this))
 				this.networkNode.getPhysicalDevice().add( this );
 		}
    }
    // Returns the field as is; the lazy reference may be loaded on first access.
    public PhysicalDevice getPhysicalDevice() 
    {
        return this.physicalDevice;
    }

    /**
     * 
     * @param physicalDevice
     */
    public void setPhysicalDevice(PhysicalDevice physicalDevice)
    {
        // Updates both sides of the link by default.
        setPhysicalDevice( physicalDevice, true );
    }

	/**
	 * internal method
	 * 
	 * @param physicalDevice
	 * @param updateCollection
	 */
    public void setPhysicalDevice(PhysicalDevice physicalDevice, boolean updateCollection)
    {
		// Any PhysicalDevice that is not a PhysicalDeviceBaseDAO throws ClassCastException here.
		PhysicalDeviceBaseDAO physicalDeviceDAO = (PhysicalDeviceBaseDAO) physicalDevice;

        // Mirrors setNetworkNode, but keeps the device's getNetworkNodes() collection in step,
        // again skipping deleted devices and null collections.
        if (physicalDeviceDAO != this.physicalDevice )
		{ 
			if ( updateCollection )
			{
				 if ( this.physicalDevice != null && !this.physicalDevice.isDeleted() && this.physicalDevice.getNetworkNodes() != null )
					 this.physicalDevice.getNetworkNodes().remove( this );
			}

			this.physicalDevice = physicalDeviceDAO;
					
			if ( updateCollection )  
			{ 
				if ( physicalDeviceDAO != null && !physicalDeviceDAO.isDeleted() && physicalDeviceDAO.getNetworkNodes() != null )
				physicalDeviceDAO.getNetworkNodes().add(this); 
			}
		}
		else if ( physicalDeviceDAO != null && updateCollection )
		{
 			if ( this.physicalDevice.getNetworkNodes() != null && !this.physicalDevice.getNetworkNodes().contains(this))
 				this.physicalDevice.getNetworkNodes().add( this );
 		}
    }


    /** Get the oracle.communications.platform.persistence.Persistent#getOid based on the id. 
     * @return oid oracle.communications.platform.persistence.Persistent#getOid
     */
    public String getOid()
    {
        // Once built, the cached value wins even if entityId changes afterwards.
        if ( oid != null )
        {
            return oid;
        }
        // Without an id there is nothing to build from, so null is returned and nothing is cached.
        if ( entityId == 0 )
        {
            return null;
        }

        // Built as runtime class name, hyphen, id. For example, id 42 on the concrete subclass
        // gives "<fully qualified class name>-42".
        oid =  this.getClass().getName() + "-" + entityId;

        return oid;
    }

    /** Get the entityId. 
     * @return entityId  
     */
    public long getEntityId()
    {
        return entityId;
    }

    /** Sets the entityId. 
     * @param entityId 
     */
    public void setEntityId(long entityId)
    {
        this.entityId = entityId;
    }

    /** Get the primaryKey. 
     * @return primaryKey  
     */
    public Object getPrimaryKey()
    {
        // Autoboxed from entityId, so the key is 0 before an id is assigned.
        return entityId;
    }

    /** Sets the key for the primary key. 
     * @param pk 
     */
    public void setPrimaryKey(Object pk)
    {
        // Only Long values are accepted. Null, Integer or any other type leaves entityId
        // unchanged.
        if ( pk != null &&  pk instanceof Long )
        {
            entityId = (Long)pk;
        }
    }

    /** Get the entityClass. 
     * @return entityClass  
     */
    public String getEntityClass()
    {
        return entityClass;
    }

    /** Sets the entityClass. 
     * @param entityClass 
     */
    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }
    public boolean isEntityIdValid()
    {
        // Only positive ids count as valid, so the unassigned value 0 is rejected.
        return entityId > 0;
    }
	
    @PostLoad
	public void postLoad()  
	{ 
		// Rows read with an empty discriminator get the default class name. The object is then
		// marked as loaded and the versions wrapper is re-enabled.
		if ( getEntityClass() == null )
			setEntityClass("NetNodePhysicalDeviceRelDAO");

		useWrapper = true;

		isTransient = false;
	}
	
    @PreRemove
	public void preRemove()  
	{
		// The flag is cleared before the links are dropped. Each setter called with null removes
		// this object from the node's and the device's collections (unless those are deleted)
		// before the row goes.
		isTransient = false;
		setNetworkNode(null);
		setPhysicalDevice(null);
    }

    @PrePersist
	public void prePersist()
	{
		// Marks the object as managed, then fills the default end date and audit timestamps before
		// the insert.
		isTransient = false;
		populateAttributes();
	}

    @PreUpdate
    public void preUpdate()
	{
		isTransient = false;
		// Same defaults as prePersist, applied again before an update.
		populateAttributes();
	}
    
    protected void populateAttributes()
    {
        // Time bounds come first, then audit timestamps. Neither step overwrites a date that is
        // already set, apart from the lastModifiedDate refresh rule.
        populateTimeBound();
        populateTrackable();
    }

	public boolean isTransient()
	{
	    // The flag wins. Otherwise an object counts as transient only when detached with
	    // entityVersion still 0, which means it was never written.
	    if (isTransient)
	        return true;
	    
	    if (isDetached() && this.entityVersion == 0)
	        return true;
	    
	    return false;
	}

	public boolean isPersistent()
	{
	    // Persistent means neither transient nor detached.
	    if (!isTransient() && !isDetached())
	        return true;
	    
	    return false;
	}

	public boolean isDetached()
	{
	    // A transient object is never reported as detached, so the entity manager is only
	    // consulted after a lifecycle callback has cleared the flag.
	    if (isTransient)
	        return false;
	    
	    // The cast relies on this class descending from PersistentBaseImpl. The entity manager it
	    // returns is passed to JpaEntityHelper for the check.
	    EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
	    return (JpaEntityHelper.isDetached(em, this));
	}

	public void setUseWrapper( boolean useWrapper )
	{
		// Lets callers force getVersions to return the raw set (false) or the wrapper (true).
		this.useWrapper = useWrapper;
	}

    // EclipseLink descriptor-event overload, separate from the JPA prePersist(). It switches the
    // wrapper off so the write sees the raw versions set; postInsert switches it back on.
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event  )
	{ 
		useWrapper = false; 	
	} 

    // Whatever value entityClass held, the inserted row always gets "NetNodePhysicalDeviceRelDAO".
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{
        if ( getEntityClass() == null ) 
            setEntityClass("NetNodePhysicalDeviceRelDAO");
        this.entityClass = "NetNodePhysicalDeviceRelDAO";

        // An open end date is stored as the API's max date. updateAttributeWithObject pushes the
        // value into the row being inserted, because the change was made after the row was built.
        if ( getEndDate() == null )
        {
            setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
            event.updateAttributeWithObject("endDate", endDate);
        }  

        // Without a UserEnvironment both user fields keep their current values. With one, the
        // first writer becomes createdUser and createdDate is restamped to now; every write sets
        // lastModifiedUser.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if ( env != null )
        {
            if ( createdUser == null )
            {
                createdUser = env.getUserName();
                this.setCreatedDate( new Date() );
            }

            this.setLastModifiedUser(env.getUserName());
        }


        // Stamp rule: a null lastModifiedDate always becomes now. A set one is kept when the
        // object is new, or when it is existing but clean, and is refreshed to now only for an
        // existing, dirty object.
        Date newLastModifiedDate = new Date();
        if ( this.getLastModifiedDate() != null )
        {
            if (this.isNew()) {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }
        if ( newLastModifiedDate != null )
        {

            this.setLastModifiedDate( newLastModifiedDate );
        }


        // Each non-null audit value is written into the insert row, so values changed above also
        // reach the database.
        if ( this.lastModifiedDate != null )
            event.updateAttributeWithObject( "lastModifiedDate", this.lastModifiedDate );

        if ( this.createdUser != null )
            event.updateAttributeWithObject( "createdUser", this.createdUser );

        if ( this.createdDate != null )
            event.updateAttributeWithObject( "createdDate", this.createdDate );

        if ( this.lastModifiedUser != null )
            event.updateAttributeWithObject( "lastModifiedUser", this.lastModifiedUser );

        // An object inserted with no objectState is moved through the CREATE transition. The
        // resulting object and admin states are then written into the row.
        if ( objectState == null )
        {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);

            event.updateAttributeWithObject( "objectState", this.objectState );
            event.updateAttributeWithObject( "adminState", this.adminState );

        }
    }

	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{ 
		// The write is finished, so getVersions goes back to returning the wrapper.
		useWrapper = true;
	} 

    // Descriptor-event update hook. It applies the same end-date, user and lastModifiedDate rules
    // as aboutToInsert, but writes nothing back through the event and touches neither entityClass
    // nor objectState.
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{ 
	     if ( getEndDate() == null )
        {
            setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() );
        }  
	     
	     UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	     if ( env != null )
	     {
	         if ( createdUser == null )
	         {
	             createdUser = env.getUserName();
	             this.setCreatedDate( new Date() );
	         }

	         this.setLastModifiedUser(env.getUserName());
	     }

	     Date newLastModifiedDate = new Date();
	     if ( this.getLastModifiedDate() != null )
	     {
	         if (this.isNew()) {
	             newLastModifiedDate = null;
	         }
	         else if (!this.isDirty())
	         {
	             newLastModifiedDate = null;
	         }
	     }
	     if ( newLastModifiedDate != null )
	     {

	         this.setLastModifiedDate( newLastModifiedDate );
	     }
	}

	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{ 
		// Switches the wrapper off for the duration of the update; postUpdate restores it.
		useWrapper = false; 	
	} 

	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{ 
		useWrapper = true;
	} 

	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{ 
		// Switches the wrapper off for the duration of the delete.
		useWrapper = false; 
	} 

	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{ 
		useWrapper = true;
		// After deletion the object counts as transient again, so isDetached returns false without
		// asking the entity manager.
		isTransient = true;
	} 

	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{ 
		useWrapper = true;
		// Merge, build and refresh each leave a managed object with the wrapper enabled.
		isTransient = false;
	} 

	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{ 
		useWrapper = true;
		isTransient = false;
	} 

	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{ 
		useWrapper = true;
		isTransient = false;
	} 

	// Guards against re-entry while toString is building, for example when an overridden
	// getToString prints an object that prints this one again.
	@Transient
	private boolean inToString = false;
	
    public String toString()
    {
        // A nested call takes the else branch and returns the short form. That branch also resets
        // the flag.
        if (!inToString)
        {
            inToString = true;
            // The five letters printed after "!PTDND!=" answer, in order: persistent,
            // transactional, detached, new, deleted. Because persistent excludes detached, P and D
            // are never both T.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(this.getOid());
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
            
            // Deleted objects print only the header, so their field values are not shown.
            if ( this.isDeleted() )
            {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            
            // The flag is cleared on both return paths, so one failed call does not leave later
            // calls in short-form mode.
            builder.append(" entityVersion=").append(this.getEntityVersion());
            getToString(builder);
            
            builder.append(" ]");
            
            inToString = false;
            return builder.toString();
        }
        else
        {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }

	 // lastModifiedDate and lastModifiedUser are not printed. Subclasses can override this to add
	 // fields, and the return value is the builder's full content so far.
	 protected String getToString (StringBuilder builder)
	{

        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        builder.append(" partition=").append(getPartition());
        builder.append(" owner=").append(getOwner());
        builder.append(" permissions=").append(getPermissions());
        builder.append(" startDate=").append(getStartDate());
        builder.append(" endDate=").append(getEndDate());
        builder.append(" adminState=").append(getAdminState());
        builder.append(" objectState=").append(getObjectState());
        builder.append(" activity=").append(getActivity());

		return builder.toString();
	}
    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#getRelType()
     */
    @Override
    public RelType getRelType()
    {
        // Relation type, specification and both role keys are not stored by this class: the
        // getters return null and the setters do nothing.
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#setRelType(oracle.communications.inventory.api.entity.RelType)
     */
    @Override
    public void setRelType(RelType relType)
    {

    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#getSpecification()
     */
    @Override
    public Specification getSpecification()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#setSpecification(oracle.communications.inventory.api.entity.Specification)
     */
    @Override
    public void setSpecification(Specification specification)
    {

    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#getFromEntity()
     */
    @Override
    public Persistent getFromEntity()
    {
        // The "from" end of the link is the network node and the "to" end is the physical device.
        return this.getNetworkNode();
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#setFromEntity(oracle.communications.platform.persistence.Persistent)
     */
    @Override
    public void setFromEntity(Persistent fromEntity)
    {
       // Assigns the field directly, so unlike setNetworkNode the node's collection is not
       // updated. A non-NetworkNodeBaseDAO argument throws ClassCastException.
       this.networkNode = (NetworkNodeBaseDAO) fromEntity;
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#getToEntity()
     */
    @Override
    public Persistent getToEntity()
    {
        return getPhysicalDevice();
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#setToEntity(oracle.communications.platform.persistence.Persistent)
     */
    @Override
    public void setToEntity(Persistent toEntity)
    {
       // Assigns the field directly without updating the device's collection. A
       // non-PhysicalDeviceBaseDAO argument throws ClassCastException.
       this.physicalDevice = (PhysicalDeviceBaseDAO) toEntity;
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#getFromEntityRoleKey()
     */
    @Override
    public String getFromEntityRoleKey()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#setFromEntityRoleKey(java.lang.String)
     */
    @Override
    public void setFromEntityRoleKey(String fromEntityRoleKey)
    {

    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#getToEntityRoleKey()
     */
    @Override
    public String getToEntityRoleKey()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel#setToEntityRoleKey(java.lang.String)
     */
    @Override
    public void setToEntityRoleKey(String toEntityRoleKey)
    {

    }
    // Admin state is limited to InventoryState values.
    public Class getAdminStateEnumType(){ return InventoryState.class; }
    public boolean getAdminStateRestricted(){ return true; }
    public void setAdminState(AdminStateEnum adminState) 
    {
        // Any other AdminStateEnum implementation throws ClassCastException here.
        setAdminState( (InventoryState)adminState );
    }

    /**
     * Specifies whether to keep a version history for the object while a business
     * interaction is in progress. Keeping a version history enables the rollback
     * option. The default value is true.
     * 
     * @return true if a version history key prepared, otherwise false. 
     */
    public static boolean isKeepHistory(){return NetNodePhysicalDeviceRelBaseDAO.keepHistory;}

    /**
     * Specifies whether to keep a version history for the object while a business
     * interaction is in progress. Keeping a version history enables the rollback
     * option. The default value is true.
     * 
     * @param flag - pass true to keep prepared versions during business interaction, otherwise false.
     */
    public static void setKeepHistory(boolean flag)
    {
        // The flag is static, so the change applies to every instance of this class and its
        // subclasses in the running JVM.
        NetNodePhysicalDeviceRelBaseDAO.keepHistory = flag;
    }

    /**
     * The level at which to display item details. Possible values are HIDE (does not
     * display item details), SHOW (displays item details), DETAILED (displays
     * associated items and their details).
     * 
     * @return BusinessInteractionItemVisibility ({@link BusinessInteractionItemVisibility})
     */
    public static BusinessInteractionItemVisibility getVisibility(){return NetNodePhysicalDeviceRelBaseDAO.visibility;}

    /**
     * The level at which to display item details. Possible values are HIDE (does not
     * display item details), SHOW (displays item details), DETAILED (displays
     * associated items and their details).
     * 
     * @param displayLevel - display level ({@link BusinessInteractionItemVisibility})
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
        // The level is static, so the change applies to every instance of this class and its
        // subclasses.
        NetNodePhysicalDeviceRelBaseDAO.visibility = displayLevel;
    }

    /**
     * Gets versions for an object.
     * 
     * @return set of {@link NetNodePhysicalDeviceRelVersion}
     */
    public Set<NetNodePhysicalDeviceRelVersion> getVersions() 
    {
    	// When no set exists yet, the field itself becomes a PomsHashSet, so the wrapper branch
    	// below is skipped for it.
    	if ( versions == null )
    		versions = new PomsHashSet( null, this, "versions", 
    		NetNodePhysicalDeviceRel.class, NetNodePhysicalDeviceRelVersionDAO.class, "masterVersion", false, true ); 
    		
		// Only a raw set, for example one supplied by JPA on load, is wrapped, and only while
		// useWrapper is on. During writes the raw set is returned.
		if ( useWrapper && !(versions instanceof PomsHashSet ) )
		{
    		// The wrapper is built once and then re-pointed whenever JPA has swapped in a
    		// different underlying set.
    		if ( versionsWrapper == null )
    			versionsWrapper = new PomsHashSet(versions, this, "versions", NetNodePhysicalDeviceRel.class, NetNodePhysicalDeviceRelVersionDAO.class, "masterVersion", false, true );
            else if ( versions != versionsWrapper.getProxy() )
                versionsWrapper.setProxy(versions);

            return versionsWrapper;
		}

		return versions;
    }

    /**
     * Set versions for an object.
     * 
     * @param versions - set of {@link NetNodePhysicalDeviceRelVersion} to assign
     */
    public void setVersions(java.util.HashSet<NetNodePhysicalDeviceRelVersion> versions)
    {
        // current may be the wrapper. Passing the very set that getVersions returned changes
        // nothing.
        Set<NetNodePhysicalDeviceRelVersion> current = getVersions();

        if ( current != versions )
        {
            if ( current != null )
            {
                // Emptied before relinking, so versions not in the new set drop out.
                current.clear();
            }

            if ( versions != null )
            {
                // Iterates over a copy, so the loop is unaffected if setMasterVersion changes the
                // passed set. Members are linked only through each version's setMasterVersion;
                // nothing is added directly here.
                Iterator iter = new ArrayList(versions).iterator();
                while( iter.hasNext() )
                {
                    NetNodePhysicalDeviceRelVersionDAO version = (NetNodePhysicalDeviceRelVersionDAO) iter.next();
                    version.setMasterVersion( this );
                }
            }
        }
    }

    /**
     * @return an instance of {@link NetNodePhysicalDeviceRelVersion}
     */
    public NetNodePhysicalDeviceRelVersionDAO makeVersionObject()
    {
        // Returns a fresh, unlinked version. The caller must link it, for example through
        // setMasterVersion, for it to belong to this object.
        return new NetNodePhysicalDeviceRelVersionDAO();
    }

   public void clearRelationships()
   {
      // Same as clearRelationships(true).
      clearRelationships(true);
   }
   public void clearRelationships(boolean clearRelsForSuperClass)
   {
      // Both links are dropped through the collection-syncing setters, so the node and the device
      // also forget this object.
      this.setNetworkNode((NetworkNode) null);
      this.setPhysicalDevice((PhysicalDevice) null);
   }

   /**
    * combined startdate and enddate between which this is valid
    * @return
    */
   public TimePeriod getValidFor()
   {
      // The period is built lazily from the current dates and rebuilt when they have changed.
      // The listener is re-attached on every call.
      if ( validFor == null || !validFor.hasDates(getStartDate(), getEndDate()) )
         validFor = new TimePeriod( getStartDate(), getEndDate(), this );
      else
         validFor.setListener(this);
      // Never null: a period is built even when both dates are null.
      return validFor;
   }
   public void setValidFor(TimePeriod period)
   {
      // The period is stored, told to report changes to this object, and then used to overwrite
      // startDate and endDate.
      this.validFor = period;
      if ( period != null )
         period.setListener(this);
      synchronizeDates();
   }
   private void synchronizeDates()
   {
      // Rules: a missing period or a null period start clears startDate. A missing period or a
      // null period end maps endDate to the max date, not to null. Each setter is called only when
      // the value actually differs. For example, a period with start S and no end gives startDate
      // S and endDate equal to the max date.
      Date maxDate = Utils.getMaxDate();
      
      if ( validFor == null )
      {
         if ( getStartDate() != null )
            setStartDate( null );
         if ( getEndDate() != null &&
              !getEndDate().equals(maxDate) )
            setEndDate( maxDate );
      }
      else 
      {
         Date validForStartDate = validFor.getStartDate();
         Date validForEndDate   = validFor.getEndDate();

         if ( validForStartDate == null )
         {
            if ( getStartDate() != null )
               setStartDate( null );
         }
         else if ( !validForStartDate.equals( getStartDate() ) )
                 setStartDate( validForStartDate );

         if ( validForEndDate == null )
         {
            if ( getEndDate() != null &&
                 !getEndDate().equals(maxDate) )
               setEndDate( maxDate );
         }
         else if ( !validForEndDate.equals( getEndDate() ) )
                 setEndDate( validForEndDate );
      }
   }
   /*
    * utility method
    */
   protected void populateTimeBound()
   {
      // A null end is stored as the max date, so an open-ended item always has an end value.
      if ( getEndDate() == null )
         setEndDate( Utils.getMaxDate() );
   }
   public void resetTrackable()
   {
       // Clears the four audit fields directly, bypassing the setters. The next populateTrackable,
       // aboutToInsert or preUpdate(event) refills them; because createdUser is now null,
       // createdDate is restamped as well.
       this.createdUser = null;
       this.createdDate = null;
       this.lastModifiedUser = null;
       this.lastModifiedDate = null;
   }
   
   protected void populateTrackable()
   {
       // createdDate is set once and never moved here. createdUser is left to the descriptor
       // events.
       if ( getCreatedDate() == null )
       {
         this.setCreatedDate( new Date() );
      }

       // Same rule as aboutToInsert: a null date becomes now, while a set date changes only for an
       // existing object that has dirty fields.
       Date newLastModifiedDate = new Date();
       if ( this.getLastModifiedDate() != null )
       {
           if (this.isNew()) {
               newLastModifiedDate = null;
           }
           else if (!this.isDirty())
           {
               newLastModifiedDate = null;
           }
       }
       if ( newLastModifiedDate != null )
       {
           this.setLastModifiedDate( newLastModifiedDate );
       }

   }    
}
