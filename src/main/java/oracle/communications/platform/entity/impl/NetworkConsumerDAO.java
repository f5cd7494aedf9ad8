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
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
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
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JPA entity stored in table NetworkConsumer with JOINED inheritance, so subclasses keep their own
 * tables and are told apart by ENTITYCLASS. Both composite indexes are unique. The second covers
 * adminState, network and entityId together.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkConsumer")
@Table(name = "NetworkConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=DiscriminatorType.STRING,length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("NetworkConsumerDAO")
@CompositeIndexList( compositeIndex = { @CompositeIndex(name = "IDX_NETC_CLS_EID", columnNames = { "entityClass", "entityId" }, unique = "true"),
                       @CompositeIndex(name = "IDX_NWC_AS_NW_EID", columnNames = { "adminState", "network", "entityId" }, unique = "true") } )
public class NetworkConsumerDAO extends PersistentImpl implements NetworkConsumer  {
	private static final long serialVersionUID = 1L;

	/** Persisted Field. */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConsumerSeqGen")
	protected long entityId;

    /** Persisted Field. */
	protected String entityClass;

	/**
	An attribute used for optimistic locking.
	*/
	@Version
	protected int entityVersion;
	
	// Cache for getOid(). Once built it is never cleared, so a later change to entityId does not
	// alter the returned oid.
	@Transient
	protected String oid = null;
	
	@Transient
	protected Map<String, Object> extendedAttributes;
		
    // Defaults to the construction time. Clearing the valid-for period through setValidFor(null)
    // sets it back to null.
    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

	@Enumerated( EnumType.STRING )
	@Column(length=50)
    private AssignmentState adminState;

	@Enumerated( EnumType.STRING )
	@Column(length=50)
    private ObjectState objectState;

	@Enumerated( EnumType.STRING )
	@Column(length=50)
    private Activity activity = Activity.CREATE;

    private boolean master;

    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
    private String createdUser;
    
    private String partition;

    private String owner;

    private String permissions;

    @Transient
    private TimePeriod validFor;

    // Cascades MERGE and PERSIST only. Removing this consumer never removes the network.
    @OneToOne(cascade=  {
    		CascadeType.MERGE,
    		CascadeType.PERSIST
    	},
		fetch = FetchType.LAZY)
	@JoinColumn( name = "NETWORK" )
    private NetworkBaseDAO network;

    /* 
     * Utility Attributes
     */

	@Transient
	protected boolean isTransient = true;

    // Toggled by the descriptor event methods below. It is false while a prePersist, update or
    // delete is under way, and true once that operation finishes.
    @Transient
	protected boolean useWrapper = true;

   	// populateAttributes() is overridable. A subclass override runs here before the subclass's own
   	// field initializers have run.
   	public NetworkConsumerDAO() {
        super();
        populateAttributes();
   	}

    /**
     * Returns true if "fieldName" is dirty otherwise false.
     * @deprecated replaced by {@link #isDirty(String)}
     *
     * @param fieldName
     * @return populated status
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
    	// Detached instances always report clean, whatever was changed on them.
    	if (isDetached()) {
    		return false;
    	}

    	return isDirty(this, fieldName);
    }
    
    /**
     * @deprecated objects can now be marked dirty on individual attributes.
     *
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Returns true if "this" object is equal to "obj" otherwise false.
     *
     * @param obj
     * @return true if objects are equal
     */
    @Override
	public boolean equals(Object obj) {
        // The oid includes the runtime class name. Two different subclasses with the same entityId
        // are therefore unequal, and when either oid is null the check falls back to the
        // superclass.
        if (obj instanceof NetworkConsumerDAO) {
            Persistent persistent = (Persistent) obj;
            if ((getOid() == null) || (persistent.getOid() == null)) {
                return super.equals(obj);
            } else {
                return getOid().toString().equals(persistent.getOid().toString());
            }
        } else {
            return false;
        }
    }

    /**
     * Return a unique hash code.
     * 
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // All entities without an id hash to 0. Assigning the id changes the hash, so an instance
        // put in a hash-based collection before that will not be found there afterwards.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /**
     * Returns the identifier.
     *
     * @return identifier
     */
    @Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies all of "this"'s fields to "obj".
     *
     * @param obj
     */
    public void copyTo(NetworkConsumerDAO obj) {
        copyTo(obj,false);
    }

    /**
     * Copies the field values of "this" to "obj".
     * If "dirtyFieldOnly" is set, only the dirty fields are copied.
     *
     * @param obj
     * @param dirtyFieldOnly
     */
    public void copyTo(NetworkConsumerDAO obj,boolean dirtyFieldOnly)
	{
		if( obj == null ) return;
		// With dirtyFieldOnly and nothing dirty, nothing is copied at all, including validFor and
		// the extended attributes.
		if( dirtyFieldOnly && !isDirty() ) return;

		Set<String>           dirtySet = null;
		// Used only as a set of dirty attribute names, where a non-null lookup means the field is
		// dirty.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();

		if( dirtyFieldOnly )
		{
			dirtySet = this.getDirtyAttributeNames(this);
			for( String dirtyAttribute : dirtySet )
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Always copied, even when only dirty fields are requested. setValidFor re-syncs the
		// target's start and end dates from the period, so in dirty-only mode a clean startDate
		// still ends up matching the copied period. getValidFor() never returns null, so the clone
		// always runs.
		obj.setValidFor(getValidFor()!=null?getValidFor().clone():null);
		// Dates are mutable and are cloned so the two entities never share an instance. Strings
		// are immutable and are passed as they are.
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))obj.setStartDate(getStartDate()!= null?(Date)getStartDate().clone():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))obj.setEndDate(getEndDate()!= null?(Date)getEndDate().clone():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))obj.setAdminState(getAdminState());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))obj.setObjectState(getObjectState());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))obj.setActivity(getActivity());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null))obj.setMaster(getMaster());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))obj.setLastModifiedDate(getLastModifiedDate()!= null?(Date)getLastModifiedDate().clone():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))obj.setLastModifiedUser(getLastModifiedUser()!=null?getLastModifiedUser():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))obj.setCreatedDate(getCreatedDate()!= null?(Date)getCreatedDate().clone():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))obj.setCreatedUser(getCreatedUser()!=null?getCreatedUser():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))obj.setPartition(getPartition()!=null?getPartition():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))obj.setOwner(getOwner()!=null?getOwner():null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))obj.setPermissions(getPermissions()!=null?getPermissions():null);
	    // Replaced wholesale in both modes. The map is new, but its values are the same objects as
	    // in the source.
	    obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
     * Copies the primitive fields of "this" to "target".
     *
     * @param target
     */
    public void copyPrimitiveTypesTo(NetworkConsumer target)
	{
		if( target == null ) return;
    	// A target that is not a NetworkConsumerDAO throws ClassCastException. The id, version,
    	// validFor, network and extended attributes are not copied.
    	NetworkConsumerDAO obj = (NetworkConsumerDAO)target;

		obj.setStartDate(getStartDate()!= null?(Date)getStartDate().clone():null);
		obj.setEndDate(getEndDate()!= null?(Date)getEndDate().clone():null);
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
		obj.setMaster(getMaster());
		obj.setLastModifiedDate(getLastModifiedDate()!= null?(Date)getLastModifiedDate().clone():null);
		obj.setLastModifiedUser(getLastModifiedUser()!=null?getLastModifiedUser():null);
		obj.setCreatedDate(getCreatedDate()!= null?(Date)getCreatedDate().clone():null);
		obj.setCreatedUser(getCreatedUser()!=null?getCreatedUser():null);
		obj.setPartition(getPartition()!=null?getPartition():null);
		obj.setOwner(getOwner()!=null?getOwner():null);
		obj.setPermissions(getPermissions()!=null?getPermissions():null);
	}

    /**
     * Copies the relationships where this entity holds the foreign key.
     * This entity has none to copy.
     *
     * @param obj
     */
    public void copyFKRelationsTo(NetworkConsumer obj)
	{

	}

	@Override
	public Class getEntityType() {
		return NetworkConsumer.class;
	}

	@SuppressWarnings("unused")
	protected String getFieldName( String fieldName )
    {
    	StringBuilder sb = new StringBuilder("FIELD_NAME_");
    	sb.append(fieldName);
    	return sb.toString();
    }

	public int getEntityVersion(){return entityVersion;}
	public void setEntityVersion(int obj){entityVersion=obj;}

	public void makeTransient() {
	}

	public Map getExtendedAttributes() {
		// Created on first access, so callers never see null.
		if( extendedAttributes == null )
		{
			extendedAttributes = new HashMap<String,Object>();
		}
		return extendedAttributes;
	}
	@Override
	public <T> T getExtendedAttribute( String name )
	{
		if( extendedAttributes == null )
		{
			extendedAttributes = new HashMap<String,Object>();
		}
	    return (T)extendedAttributes.get( name );
	}
	@Override
	public Object setExtendedAttribute( String name, Object value )
	{
		if( extendedAttributes == null )
		{
			extendedAttributes = new HashMap<String,Object>();
		}
	    return extendedAttributes.put( name, value );
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date obj) {
		Date minDate = null, maxDate = null;
		maxDate = Utils.getMaxDate();
		// Out-of-range dates are only logged, never rejected. The value below is stored either
		// way, and the same holds for the other date setters.
		if ((obj != null) && (obj.after(maxDate)))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		minDate = Utils.getMinDate();
		if ((obj != null) && (obj.before(minDate)))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		startDate = obj;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date obj) {
		Date minDate = null, maxDate = null;
		maxDate = Utils.getMaxDate();
		if ((obj != null) && (obj.after(maxDate)))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		minDate = Utils.getMinDate();
		if ((obj != null) && (obj.before(minDate)))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		endDate = obj;
	}

	public AssignmentState getAdminState() {
		return adminState;
	}

	public void setAdminState(AssignmentState obj) {
		adminState = obj;
	}

	public ObjectState getObjectState() {
		return objectState;
	}

	public void setObjectState(ObjectState obj) {
		objectState = obj;
	}

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity obj) {
		activity = obj;
	}

	public boolean getMaster() {
		return master;
	}

	public void setMaster(boolean obj) {
		master = obj;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date obj) {
		Date minDate = null, maxDate = null;
		maxDate = Utils.getMaxDate();
		if ((obj != null) && (obj.after(maxDate)))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		minDate = Utils.getMinDate();
		if ((obj != null) && (obj.before(minDate)))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		lastModifiedDate = obj;
	}

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String obj) {
		lastModifiedUser = obj;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date obj) {
		Date minDate = null, maxDate = null;
		maxDate = Utils.getMaxDate();
		if ((obj != null) && (obj.after(maxDate)))
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		minDate = Utils.getMinDate();
		if ((obj != null) && (obj.before(minDate)))
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		createdDate = obj;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String obj) {
		createdUser = obj;
	}

	public String getPartition() {
		return partition;
	}

	public void setPartition(String obj) {
		partition = obj;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String obj) {
		owner = obj;
	}

	public String getPermissions() {
		return permissions;
	}

	public void setPermissions(String obj) {
		permissions = obj;
	}


	public Network getNetwork() {
		return network;
	}


	public void setNetwork(Network obj) {
        // Any Network that is not a NetworkBaseDAO throws ClassCastException.
        NetworkBaseDAO networkDao = (NetworkBaseDAO)obj;
        // a transient network is persisted right away when this entity is already persistent
        if (isTransactionActive() && networkDao != null) {
                // Inside a transaction, a new network given to an already persistent consumer is
                // persisted immediately. Otherwise it is left to cascade PERSIST. A null or
                // deleted network skips this step.
                if (!networkDao.isDeleted() && isPersistent() && networkDao.isTransient()) {
                                EntityManager em = getPersistenceManager();
                                em.persist(networkDao);
                }
        }
        network = networkDao;
	}

	/**
	Returns the immutable variant of the object's identity as String.
	Can be used for storing the reference to that object.

	@return String
	*/
	public String getOid()
	{
		if( oid != null )
		{
			return oid;
		}
		// No id has been assigned yet, so there is no oid and nothing is cached. Once the id is
		// set, entityId 42 gives "<runtime class name>-42".
		if( entityId == 0 )
		{
			return null;
		}
		StringBuilder b = new StringBuilder();
		b.append(getClass().getName());
		b.append("-");
		b.append(entityId);
		this.oid = b.toString();

		return this.oid;
	}
	/**
	Identity for storage: getters in business interface &amp; description methods.
	@return long
	*/
	public long getEntityId(){return entityId;}

	/**
	Sets entity's id.

	@param value
	*/
	public void setEntityId(long value){entityId = value;}

	/**
	Return primary key to be used in JPA processing.

	@return Object
	*/
	public Object getPrimaryKey(){return entityId;}

	/**
	Set primary key to be used in JPA processing.

	@param obj
	*/
	public void setPrimaryKey(Object obj)
	{
		// Only Long is accepted. null, Integer or any other type is ignored silently and the id is
		// left unchanged.
		if (obj == null || !(obj instanceof Long)) {
			return;
		}
		entityId = (Long) obj;
	}

	/**
	Field的entityClass的描述。

	@return String
	*/
	public String getEntityClass(){return entityClass;}

	/**
	Sets field entityClass.

	@param value
	*/
	public void setEntityClass(String value){entityClass = value;}

	/**
	Checks whether entity's id is valid.

	@return true if value is valid
	*/
	public boolean isEntityIdValid(){return entityId > 0;}

    /**
	This method is called after the entity is loaded and before it is used.
     */
    @PostLoad
	public void postLoad()
	{
		// Rows loaded without a discriminator value get this class's value.
		if( getEntityClass() == null )
		{
	    	setEntityClass("NetworkConsumerDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

    /**
	This method is called before the entity is removed from the database.
	The network reference is cleared here.
     */
    @PreRemove
	public void preRemove()
	{
		isTransient = false;
		// Runs with a null network, so the immediate-persist branch in setNetwork is skipped.
		setNetwork(null);
	}

    /**
	This method is called before the entity is persisted in the database.
     */
    @PrePersist
	public void prePersist()
	{
		isTransient = false;
        populateAttributes();
	}

    /**
	This method is called before the entity is updated in the database.
     */
    @PreUpdate
	public void preUpdate()
	{
		isTransient = false;
        populateAttributes();
	}

    /**
	 * This method does additional population of attributes before an update or save operation.
	 * Subclasses can override this method in order to do additional population of their attributes.
     * Called by the constructor, prePersist() and preUpdate().
     */
    protected void populateAttributes() {
        // End date first, then the audit fields. Subclasses that override this should keep calling
        // these two.
        populateTimeBound();
        populateTrackable();
    }
  
	/**
	 * Identifies whether object is transient. A detached object that was never versioned is considered transient as well.
	 *
	 * @return boolean
	 */
	public boolean isTransient() {
		if (isTransient) {
			return true;
		} else if (isDetached() && (entityVersion == 0)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Identifies whether object is not transient and not detached.
	 *
	 * @return boolean
	 */
	public boolean isPersistent() {
		if ( !isTransient() && !isDetached() ) {
			return true;
		}
		return false;
	}
	
	/**
	 * Identifies whether object is a detached entity. 
	 *
	 * @return boolean
	 */
	public boolean isDetached() {
		// When the flag is set, the entity manager is not consulted. This also stops isTransient()
		// and isDetached() from calling each other in a loop.
		if (isTransient) {
			return false;
		} else {
			EntityManager em = getPersistenceManager();
			return JpaEntityHelper.isDetached(em, this);
		}
	}
    /**
     * Sets the useWrapper flag if true then JPA life cycle event listener
     * will delegate to the POJO otherwise the event listener will do nothing.
     * A outside agency needs to disable the wrapper for duration of the
     * life cycle method call otherwise it would recursivly call the
     * POJO methods.
     *
     * @param flag
     */
    public void setUseWrapper(boolean flag) {
    	useWrapper = flag;
   	}
	
    /**
     * Disables the wrapper before the entity is persisted.
     *
     * @param event
     */
	 
    public void prePersist(DescriptorEvent event) {
        // The wrapper is restored in postInsert.
        useWrapper = false;
    }
    

    public void aboutToInsert(DescriptorEvent event) {
    	if( getEntityClass() == null )
    	{
        	setEntityClass("NetworkConsumerDAO");
    	}
		// Always stored with this value on insert, whatever was set before.
		entityClass = "NetworkConsumerDAO";
	    if (getEndDate() == null) {
           setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
           event.updateAttributeWithObject("endDate", endDate);
        }
	    
	    {
           //Put audit fields directly in to the data row.
           UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
           if (env != null) {
               // The creator is stamped only on the first save. Later saves change only the
               // last-modified fields.
               if (createdUser == null) {
                  createdUser = env.getUserName();
                  setCreatedDate(new Date());
               }
               setLastModifiedUser(env.getUserName());
           }
           // The time is stamped now unless a value exists and the entity is new or clean. For
           // example, a new entity whose constructor already set lastModifiedDate keeps that
           // value.
           Date lmDate = new Date();
           if (getLastModifiedDate() != null) {                
               if (this.isNew()) {//The entity is in the new state.                            
            	   lmDate = null;
               } else {                
                   if (!this.isDirty()) {//No field is dirty.
                	   lmDate = null;
                   }
               }   
           }
           if (lmDate != null) {
        	   setLastModifiedDate(lmDate);
           }

	    // Values set during this event are written into the insert row through the event. Without
	    // this, changes made this late would not reach the INSERT statement.
	    if( lastModifiedDate != null ) 
		{
        	event.updateAttributeWithObject( "lastModifiedDate", lastModifiedDate );
		}
				
	    
	    
    	if( createdUser != null ) 
		{
        	event.updateAttributeWithObject( "createdUser", createdUser );
		}
					    	if( createdDate != null ) 
		{
        	event.updateAttributeWithObject( "createdDate", createdDate );
		}
				
		    	if( lastModifiedUser != null ) 
		{
        	event.updateAttributeWithObject( "lastModifiedUser", lastModifiedUser );
		}
	        	   }
		

			// Only entities with no state yet are moved to the created state. The transition may
			// also set adminState, so both values are pushed into the row.
			if(this.objectState == null)
		{
			//State of the entity transitions to Created.
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject( "objectState", objectState );
		    event.updateAttributeWithObject( "adminState", adminState );
		}
   }

    public void postInsert(DescriptorEvent event) {
		useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
		// Same audit and end-date rules as on insert. Unlike aboutToInsert, nothing here is pushed
		// into the row through the event.
		if( getEndDate() == null ) {
           setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        
	    {
           //Put audit fields directly in to the data row.
           UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
           if (env != null) {
               if (createdUser == null) {
                  createdUser = env.getUserName();
                  setCreatedDate(new Date());
               }
               setLastModifiedUser(env.getUserName());
           }
           Date lmDate = new Date();
           if (getLastModifiedDate() != null) {                
               if (this.isNew()) {//The entity is in the new state.                            
            	   lmDate = null;
               } else {                
                   if (!this.isDirty()) {//No field is dirty.
                	   lmDate = null;
                   }
               }   
          }
          if (lmDate != null) {
        	  setLastModifiedDate(lmDate);
          }	  
	   }
	}
	// The wrapper is restored in postUpdate.
	public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
	}
	
	public void preDelete(DescriptorEvent event) {
        useWrapper = false;
	}
	// After a delete the instance counts as transient again, so isPersistent() returns false.
	public void postDelete(DescriptorEvent event) {
        useWrapper = true;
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

	@Transient
	private boolean inToString = false;

	public String toString()
	{
		// Guards against recursion through related objects. A nested call returns only the short
		// form with the class name and oid.
		if( !inToString )
		{
			inToString = true;
	    	// The flags appear in the order persistent, transactional, detached, new, deleted. For
	    	// example, "!PTDND!=TTFFF" means persistent and transactional only.
	    	char persistentFlag = isPersistent() ? 'T' : 'F';
    		char transactionalFlag = isTransactional() ? 'T' : 'F';
    		char detachedFlag = isDetached() ? 'T' : 'F';
    		char newFlag = isNew() ? 'T' : 'F';
    		char deletedFlag = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
    		builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
    		builder.append(persistentFlag);
    		builder.append(transactionalFlag);
    		builder.append(detachedFlag);
    		builder.append(newFlag);
    		builder.append(deletedFlag);
    		
    		// Field values of deleted entities are not listed.
    		if( isDeleted() )
    		{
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

    // The output leaves out the last-modified fields, the network and the extended attributes.
    protected String getToString(StringBuilder builder) {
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

	public Class getAdminStateEnumType() {
		return AssignmentState.class;
	}

	public boolean getAdminStateRestricted() {
		return true;
	}

	public ConsumableResource getResource() {
		// Throws ClassCastException if the network is a NetworkBaseDAO that is not a NetworkDAO.
		return (NetworkDAO) network;
	}

	public void setResource(ConsumableResource resource) throws IllegalArgumentException {
		// null is allowed and clears the network.
		if( resource != null ) {
			if( !(resource instanceof NetworkDAO) ) throw new IllegalArgumentException("The resource type is incorrect.");
		}
		setNetwork((NetworkDAO) resource);
	}

	public void setAdminState(AdminStateEnum adminState) {
		setAdminState((AssignmentState) adminState);
	}

	public TimePeriod getValidFor() {
		// Built lazily from the current dates. The listener is re-attached on every call so the
		// period always reports back to this entity.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	// The dates follow the period right away. A null period clears startDate and resets endDate to
	// the maximum date.
	public void setValidFor(TimePeriod timePeriod) {
		validFor = timePeriod;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}

    // Setters run only when a value differs, so unchanged dates are not set again. An open end,
    // whether null or a missing period, is stored as the maximum date, never as null.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();

		if (validFor == null) {
			if (getStartDate() != null) {
                setStartDate(null);
            }
			if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
                setEndDate(maxDate);
            }
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();

			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
                }
			} else {
				if (!validForStartDate.equals(getStartDate())) {
					setStartDate(validForStartDate);
                }
			}

			if (validForEndDate == null) {
				if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
					setEndDate(maxDate);
                }
			} else {
				if (!validForEndDate.equals(getEndDate())) {
					setEndDate(validForEndDate);
                }
			}
		}
	}

    /**
	 * This method does time bound related population of attributes before an update or save operation.
	 * Subclasses can override this method in order to do additional population of their attributes.
     * Called by populateAttributes().
     */
    protected void populateTimeBound() {
    	// A stored end date is never null. A missing one means open-ended and is stored as the
    	// maximum date.
    	if( getEndDate() == null ) setEndDate(Utils.getMaxDate());
    }
	
    // Cleared audit fields are filled in again on the next populateTrackable() or save.
    public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
    }
    
    /**
	 * This method does trackable related population of attributes before an update or save operation.
	 * Subclasses can override this method in order to do additional population of their attributes.
     * Called by populateAttributes().
     */
    protected void populateTrackable() {
		// The creation time is set only once, and an existing value is kept.
		if( getCreatedDate() == null )
		{
			setCreatedDate( new Date() );
		}
		
		// Same rule as on insert: the time is stamped now unless a value exists and the entity is
		// new or clean.
		Date lmDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				// The entity is in the new state.
				lmDate = null;
			} else {
				if (!this.isDirty()) {//No field is dirty.
					lmDate = null;
				}
			}
		}
		if (lmDate != null) {
			setLastModifiedDate(lmDate);
		}
    }
    
}
