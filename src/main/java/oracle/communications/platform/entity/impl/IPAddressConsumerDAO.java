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
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPAddressConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance means subclasses keep their own tables joined on the id. The ENTITYCLASS
 * discriminator must match the value written into entityClass on load and insert.
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressConsumer")
@Table(name = "IPAddressConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue("IPAddressConsumerDAO")
public class IPAddressConsumerDAO extends PersistentImpl implements IPAddressConsumer {

	private static final long serialVersionUID = 1L;

	/**
	 * This method is deprecated.
	 * 
	 * @param fieldName
	 * @deprecated Replaced by {@link #isDirty(java.lang.String)}.
	 */
    @Deprecated
    public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
    }
	
	
	/**
	 * Returns false for a detached object, otherwise whether the given field is dirty.
	 */
	public boolean isDirty(String fieldName) {
		if( isDetached() ) return false;
		return isDirty(this, fieldName);
	}

	/**
	 * This method is deprecated.
	 * 
	 * @param fieldName
	 * @deprecated There is no replacement for this API.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	@Transient
    protected String oid = null;

    @Transient
    protected Map<String,Object>  extendedAttributes;


	// The database assigns the id on insert, so entityId stays 0 on a new object and getOid
	// returns null until then.
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConsumerSeqGen")	
	protected long entityId;

	protected String entityClass;

	// This is the optimistic-lock version, and 0 marks an object that was never stored.
	@Version
    protected int entityVersion;


    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();


    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;


    // States are stored by enum constant name, at most 50 characters, so renaming a constant
    // orphans stored rows.
    @Enumerated(EnumType.STRING)
	@Column( length = 50)
    private AssignmentState adminState;


    @Enumerated(EnumType.STRING)
	@Column( length = 50)
    private ObjectState objectState;


    @Enumerated(EnumType.STRING)
	@Column( length = 50)
    private Activity activity = Activity.CREATE;


	private boolean master;

	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;


    private String lastModifiedUser;


    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;


    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    @Transient
	private TimePeriod validFor;

	// The address is loaded lazily. Merge and persist cascade to it but remove does not, so
	// deleting a consumer leaves the address row in place.
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch= FetchType.LAZY) @JoinColumn(name="IPADDRESS")
    private IPAddressDAO ipAddress;


	// A new object already has an open-ended end date and a created date of now.
	public IPAddressConsumerDAO() {
		populateAttributes();
	}
	
	/**
	 * Two consumers are equal when their oids match; otherwise the superclass decides.
	 */
	public boolean equals(Object obj) {
		// Oids hold the runtime class name, so instances of different subclasses with the same
		// entityId are not equal.
		if( !(obj instanceof IPAddressConsumerDAO) ) return false;
		Persistent persistent = (Persistent)obj;
		if( getOid()!=null && persistent.getOid()!=null ) {
			return getOid().toString().equals(persistent.getOid().toString());
		}
		return super.equals(obj);
	}
	
	/**
	 * Hash code based on the oid, 0 when there is none.
	 */
	public int hashCode() {
		// The hash is 0 until the database assigns an id, then becomes the oid's hash. Do not keep
		// an unsaved instance in a hash set or map key across its insert.
		if( getOid()==null ) return 0;
		return getOid().hashCode();
	}
	
	
	/**
	 * Returns the identifier of the object
	 *
	 *@return instance of <code>Identifier</code>
	 */
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}
	
	/**
	 * Deep copy of the object to the target. Target must be of the same type as this object.
	 * @param obj target object to be copied to
	 */
	public void copyTo(IPAddressConsumerDAO obj) {
    	copyTo(obj, false);
    }

	/**
	 * Deep copy of the dirty fields of this object to the target.
	 * Target must be of the same type as this object.
	 * @param obj target object to be copied to
	 * @param dirtyFieldOnly false = copy all fields, true = copy only dirty fields. If the object itself is not dirty, nothing will be copied
	 */
    public void copyTo(IPAddressConsumerDAO obj, boolean dirtyFieldOnly) {
		if( obj == null ) {
			return;
		}
    	// With dirtyFieldOnly and a clean source, nothing is copied, not even the period or the
    	// extended attributes.
    	if( dirtyFieldOnly && !isDirty() ) { 
			return;	
    	}
		Set<String> dirtySet = null;
		// Keys must match the field names used below exactly, or that field is never copied in
		// dirty-only mode.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if( dirtyFieldOnly ) {
			dirtySet = getDirtyAttributeNames(this);
			for( String dirtyAttribute : dirtySet ) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
        
		// In dirty-only mode too the period is always copied, even if no date is dirty.
		// getValidFor never returns null, and setValidFor on the target rewrites the target's
		// start and end dates from the period. Later date copies then overwrite them only when
		// those fields are copied.
		obj.setValidFor( getValidFor() != null ? getValidFor().clone() : null );
		// && binds tighter than ||, so this reads as: copy all fields, or copy this field only
		// when it is dirty.
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("startDate") != null ) { 
			obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null );
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("endDate") != null ) { 
			obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null );
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("adminState") != null ) { 
			obj.setAdminState( getAdminState() ); 
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("objectState") != null ) { 
			obj.setObjectState( getObjectState() ); 
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("activity") != null ) { 
			obj.setActivity( getActivity() ); 
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("master") != null ) { 
			obj.setMaster( getMaster() ); 
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("lastModifiedDate") != null ) { 
			obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("lastModifiedUser") != null ) { 
			// Strings are immutable and shared, while Dates are mutable and cloned so the two
			// objects do not alias them.
			obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("createdDate") != null ) { 
			obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("createdUser") != null ) { 
			obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("partition") != null ) { 
			obj.setPartition( getPartition() != null ? getPartition() : null );
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("owner") != null ) { 
			obj.setOwner( getOwner() != null ? getOwner() : null );
		}
		if( (!dirtyFieldOnly) || ( dirtyFieldOnly ) && dirtyMap.get("permissions") != null ) { 
			obj.setPermissions( getPermissions() != null ? getPermissions() : null );
		}
        // The target's extended attributes are replaced wholesale, and the values themselves are
        // shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	/**
	 * Deep copy of the primitive fields only.
	 * @param target Target object to copy to, must be of the same entity type
	 */
	public void copyPrimitiveTypesTo(IPAddressConsumer target) {
		if( target == null ) {
			return;
		}
		
		// A target that is not an IPAddressConsumerDAO fails this cast. The id, version, period,
		// address and extended attributes are not copied.
		IPAddressConsumerDAO obj = (IPAddressConsumerDAO)target;
        
        obj.setStartDate( getStartDate() != null ? (Date)getStartDate().clone() : null );
        obj.setEndDate( getEndDate() != null ? (Date)getEndDate().clone() : null );
        obj.setAdminState( getAdminState() ); 
        obj.setObjectState( getObjectState() ); 
        obj.setActivity( getActivity() ); 
        obj.setMaster( getMaster() ); 
        obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null );
        obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
        obj.setCreatedDate( getCreatedDate() != null ? (Date)getCreatedDate().clone() : null );
        obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
        obj.setPartition( getPartition() != null ? getPartition() : null );
        obj.setOwner( getOwner() != null ? getOwner() : null );
        obj.setPermissions( getPermissions() != null ? getPermissions() : null );
	}		
	
	/**
	 * No FK relations are copied for this entity.
	 * @param target object to set the FK links for
	 */
	public void copyFKRelationsTo(IPAddressConsumer target) {
	}
	
    /**
     * Returns the entity type.
     */
    public Class getEntityType() {
        return IPAddressConsumer.class;
    }

	/**
	 * Returns the metadata key for the given field name.
	 * @param fieldName the attribute field name
	 * @return the field name prefixed with "FIELD_NAME_"
	 */ 
	protected String getFieldName(String fieldName) {
		// Example: "startDate" gives "FIELD_NAME_startDate".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
	
	/**
	 * Gets the version number for optimistic lock.
	 * @return int version number
	 */
	public int getEntityVersion() {
		return entityVersion;
	}
	
	/**
	 * The version for optimistic lock.
	 */
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

   /**
    * Does nothing for this entity.
    */
    public void makeTransient() {
	}
	
    /**
     * Returns you all the user defined attributes (UDA)
     *
     * @return java.util.Map
     */
    public Map getExtendedAttributes() {
		 // The map is created on first access, so callers never see null.
		 if (extendedAttributes == null) {
			 extendedAttributes = new HashMap<String,Object>();
		 }
		 return extendedAttributes;
	}

    /**
     * Returns you the user defined attribute (UDA) associated with the given key.
     *
     * @param name
     * @return java.lang.Object
     * @param <T>
     */
    public <T> T getExtendedAttribute(String name) {
		 if (extendedAttributes == null) {
			 extendedAttributes = new HashMap<String,Object>();
		 }
		 return (T)extendedAttributes.get(name);
	}
	
	/**
     * Sets the user defined attribute (UDA).
     *
     * @param name
     * @param value
     * @return java.lang.Object - The previous value
     */
    public Object setExtendedAttribute(String name,Object value) {
		 if (extendedAttributes == null) {
			 extendedAttributes = new HashMap<String,Object>();
		 }
		 return extendedAttributes.put(name,value);
	}
	

	

	public Date getStartDate() {
		return startDate;
	}
	
    public void setStartDate(java.util.Date startDate) {
		Date maxDate = Utils.getMaxDate();
		// An out-of-range date is logged at fatal level but still stored. Null is stored without
		// checks.
		if( startDate!=null && startDate.after(maxDate) ) {
		  LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{ "startDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if( startDate!=null && startDate.before(minDate) ) {
		  LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{ "startDate", minDate });
		}
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}
	
    public void setEndDate(java.util.Date endDate) {
		Date maxDate = Utils.getMaxDate();
		if( endDate!=null && endDate.after(maxDate) ) {
		  LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{ "endDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if( endDate!=null && endDate.before(minDate) ) {
		  LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{ "endDate", minDate });
		}
		this.endDate = endDate;
	}

	/**
	 * @return the adminState
	 */
	public AssignmentState getAdminState() {
		return adminState;
	}
	
	/**
	 * @param adminState the adminState to set
	 */
	public void setAdminState(AssignmentState adminState) {
		this.adminState = adminState;
	}

	/**
	 * @return Returns the state of the entity.
	 */
	public ObjectState getObjectState() {
		return objectState;
	}

	/**
	 * @param state The state to set.
	 */
	public void setObjectState(ObjectState state) {
		this.objectState = state;
	}

	/**
	 * @return Returns the activity.
	 */
	public Activity getActivity() {
		return activity;
	}

	/**
	 * @param activity The activity to set.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * @return the master
	 */
	public boolean getMaster() {
		return master;
	}

	/**
	 * @param master the master to set
	 */
	public void setMaster(boolean master) {
		this.master = master;
	}

	/**
	 * @return the lastModifiedDate
	 */
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * @param lastModifiedDate set the lastModifiedDate to set
	 */
	public void setLastModifiedDate(java.util.Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		if( lastModifiedDate!=null && lastModifiedDate.after(maxDate) ) {
		  LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{ "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if( lastModifiedDate!=null && lastModifiedDate.before(minDate) ) {
		  LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{ "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * @return the lastModifiedUser
	 */
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	/**
	 * @param lastModifiedUser
	 *            the lastModifiedUser to set
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * @return the createdDate
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * @param createdDate set the createdDate to set
	 */
	public void setCreatedDate(java.util.Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if( createdDate!=null && createdDate.after(maxDate) ) {
		  LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{ "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if( createdDate!=null && createdDate.before(minDate) ) {
		  LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{ "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}

	/**
	 * @return the createdUser
	 */
	public String getCreatedUser() {
		return createdUser;
	}

	/**
	 * @param createdUser
	 *            the createdUser to set
	 */
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	/**
	 * @return the partition
	 */
	public String getPartition() {
		return partition;
	}

	/**
	 * @param partition the partition to set
	 */
	public void setPartition(String partition) {
		this.partition = partition;
	}

	/**
	 * @return the owner
	 */
	public String getOwner() {
		return owner;
	}

	/**
	 * @param owner the owner to set
	 */
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * @return the permissions
	 */
	public String getPermissions() {
		return permissions;
	}

	/**
	 * @param permissions the permissions to set
	 */
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	public IPAddress getIpAddress() {
		return ipAddress;
	}
	
    public void setIpAddress(IPAddress address) {
    	IPAddressDAO ipAddress = (IPAddressDAO)address;
		// The address is persisted right away only inside an active transaction, when this
		// consumer is already managed and the address is new and not deleted. Otherwise the
		// PERSIST and MERGE cascade handles it. A non-IPAddressDAO argument fails the cast.
		if( isTransactionActive() && ipAddress!=null && !ipAddress.isDeleted() && isPersistent() && ipAddress.isTransient() ) { 
			getPersistenceManager().persist(ipAddress);
		}
		this.ipAddress = ipAddress;
	}
	
	
	public String getOid(){
		// The oid is cached on first success. While entityId is 0 it is not cached, so it is
		// computed once the id exists. Example: entityId 42 gives the class name followed by
		// "-42".
		if(oid != null){
			return oid;
		}	
		if(entityId==0){
			return null;
		}		
		this.oid = this.getClass().getName() + "-" + entityId;		
		return oid;
	}

	/**
	 * @return the entityId
	 */
	public long getEntityId() {
		return entityId;
	}

	/**
	 * @param entityId the entityId to set
	 */
	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}
	
    public Object getPrimaryKey(){
        return entityId;
    }
	
	public void setPrimaryKey(Object pk){
		// Only a Long is accepted, so null or an Integer leaves the id unchanged.
		if(pk != null && pk instanceof Long){
            entityId = (Long)pk;
		}
	}
	
	/**
	 * @return the entityClass
	 */
	public String getEntityClass() {
		return entityClass;
	}

	/**
	 * @param entityClass the entityClass to set
	 */
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * Returns whether the entity id is a positive number.
	 */
    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    @PostLoad
	public void postLoad() {
        // Rows loaded without a discriminator value get this class name. Loaded objects are marked
        // not new.
        if(getEntityClass() == null) {
            setEntityClass("IPAddressConsumerDAO");
        }
        useWrapper = true;
        isTransient = false;
	}
	@PreRemove
	public void preRemove() {
		// The address link is cleared before removal. With null, setIpAddress persists nothing.
		isTransient = false;
		// clear the IP address relation before removal
		setIpAddress(null);
	}

	@PrePersist
	public void prePersist() {
		isTransient = false;
        // This JPA callback runs separately from the EclipseLink prePersist(DescriptorEvent)
        // overload below.
        populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
        populateAttributes();
	}

    // This is set to false by the before-write callbacks and back to true by the after-write
    // callbacks.
    @Transient
    protected boolean useWrapper = true;

    /**
     * Fills in the time bound and trackable attributes.
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

	@Override
    public boolean isTransient() {
		// An object counts as new while its flag is set, or when it is detached with version 0,
		// meaning it was never stored.
		if(isTransient) return true;
		if( isDetached() && this.entityVersion==0  ) {
			return true;
		}
		return false;
	}


	@Override
    public boolean isPersistent() {
		if( !isTransient() && !isDetached() ) {
			return true;
		}
		return false;
	}

	public boolean isDetached(){
		// A new object never counts as detached, and the entity manager is not consulted.
		if(isTransient)	return false;
		EntityManager em = this.getPersistenceManager();
		return JpaEntityHelper.isDetached(em,this);
	}

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

   	/*--------- EclipseLink listener callback methods -----------------------------------*/
   	@Transient
   	protected boolean isTransient = true;
    /**
     * Any special logic that needs to be performed before the persist of an object.
     * 
     * @param event DescriptorEvent
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }
        /**
     * @param event DescriptorEvent
     * 
     */
    public void aboutToInsert(DescriptorEvent event) {
        if(getEntityClass() == null) {
            setEntityClass("IPAddressConsumerDAO");
        }
        // The discriminator is always written as this class name, whatever the field held before.
        entityClass = "IPAddressConsumerDAO";	
        if (getEndDate() == null) {
        	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate()); 		
        	event.updateAttributeWithObject("endDate", endDate);
        }
		
        // record the current user as creator (if none yet) and last modifier
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
        	// Creator and created date are set only once, and only when a user environment exists.
        	if (createdUser == null) {
        		createdUser = env.getUserName();
        		setCreatedDate(new Date());
        	}
        	setLastModifiedUser(env.getUserName());
        }

		// The last-modified date is stamped with now when it is still null. Otherwise it is
		// stamped only for an object that is not new and is dirty, so unchanged saves keep the old
		// date.
		Date newLastModifiedDate = new Date();
		if( getLastModifiedDate()!=null ) {
			if( isNew() ) {
				newLastModifiedDate = null;
			} else if( !isDirty() ) {
				newLastModifiedDate = null;
			}
		}
		if( newLastModifiedDate!=null ) {
			setLastModifiedDate(newLastModifiedDate);
		}
        
        // Changes made in this callback reach the insert only through the event, so each stamped
        // value is written both to the object and to the row being inserted.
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

       	// A new consumer with no state gets its initial object and admin state from a CREATE
       	// transition. Both go into the row, because they change after the row was built.
       	if (objectState == null) {
            // Initial state setting
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
       	
    }

    /**
     * Any special logic that needs to be performed after the insert of an object.
     * 
     * @param event
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }
    /**
     * Any special logic that needs to be performed before the update of an object.
     * 
     * @param event
     */
    public void preUpdate(DescriptorEvent event) { 
        // This mirrors aboutToInsert but writes only to the fields, not to the event row.
        if (getEndDate() == null) {
        	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
		
        // record the current user as creator (if none yet) and last modifier
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
        	if (createdUser == null) {
        		createdUser = env.getUserName();
        		setCreatedDate(new Date());
        	}
        	setLastModifiedUser(env.getUserName());
        }
		
		Date newLastModifiedDate = new Date();
		if( getLastModifiedDate()!=null ) {
			if( isNew() ) {
				newLastModifiedDate = null;
			} else if( !isDirty() ) {
				newLastModifiedDate = null;
			}
		}
		if( newLastModifiedDate!=null ) {
			setLastModifiedDate(newLastModifiedDate);
		}
    }
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }
    /**
     * Any special logic that needs to be performed after the update of an object.
     * 
     * @param event
     */
    public void postUpdate(DescriptorEvent event){
        useWrapper = true;
    }
    /**
     * Any special logic that needs to be performed before the delete of an object.
     * 
     * @param event
     */
    public void preDelete(DescriptorEvent event){
        useWrapper = false;
    }
    /**
     * Any special logic that needs to be performed after the delete of an object.
     * 
     * @param event
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After delete the object counts as new again, so isTransient returns true.
        isTransient = true;
    }

    /**
     * Any special logic that needs to be performed after the merge of an object.
     * 
     * @param event
     */
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Any special logic that needs to be performed after the build of an object.
     * 
     * @param event
     */
    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Any special logic that needs to be performed after the refresh of an object.
     * 
     * @param event
     */
    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }
	// This guard stops recursion. A nested call returns only the class name and oid.
	@Transient  private boolean inToString = false;
	public String toString(){
		if(!inToString){
			inToString = true;
    		// The letters are in the order persistent, transactional, detached, new and deleted.
    		// Example: "TFFFF" is a managed, unchanged-state object.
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
			if( isDeleted() ) {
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
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	 }
	// The address is not printed, so toString never touches the lazy relation.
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
	
	/* ---------------------- POMS SPECIFIC   ---------------------- */

	public Class getAdminStateEnumType() {
		return AssignmentState.class;
	}

	public boolean getAdminStateRestricted() {
		return true;
	}

	public ConsumableResource getResource() {
		return this.ipAddress;
	}

	public void setResource(ConsumableResource resource)
			throws IllegalArgumentException {
		// Null is allowed and clears the address link.
		if(resource!=null&&!(resource instanceof IPAddressDAO)) {
			throw new IllegalArgumentException("The resource type is incorrect.");
		}
		setIpAddress((IPAddressDAO)resource);
	}
	public void setAdminState(AdminStateEnum adminState) {
		// A state that is not an AssignmentState fails the cast.
		setAdminState((AssignmentState)adminState);
	}
    public TimePeriod getValidFor() {
		// The period is built lazily from the current dates, so this never returns null. It is
		// built again when the dates have changed since. The listener is set again on each call.
		if( validFor==null || !validFor.hasDates(getStartDate(), getEndDate()) ) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		}
		else {
			validFor.setListener(this);
		}
		return validFor;
	}
		
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if( validFor!=null ) validFor.setListener(this);
		synchronizeDates();
	}

	private void synchronizeDates() {
		Date endDate = null;
		Date startDate = null;
		Date maxEndDate = Utils.getMaxDate();
		//implement the rule of synchronization between date pair and validFor
		if( this.validFor==null ) {
			// With no period, the start date is cleared and the end date becomes the open-ended
			// max date. Values are set only when they differ, which avoids needless setter calls.
			if( getStartDate()!=null ) {
				setStartDate(null);
			}
			if( getEndDate()!=null && !getEndDate().equals(maxEndDate) ) {
				setEndDate( maxEndDate );
			}
		}
		else {	
			startDate = validFor.getStartDate();
			endDate = validFor.getEndDate();
			
			if( startDate == null ) {
				if( getStartDate()!=null ) {
					setStartDate(null);
				}
			}
			else {
				if( !startDate.equals( getStartDate() ) ){
					setStartDate(startDate);
				}
			}
			if( endDate == null ) {
				// A null end in the period means open-ended and maps to the max date, not to null.
				if( getEndDate()!=null && !getEndDate().equals(maxEndDate) ) {
					setEndDate( maxEndDate );
				}
			}
			else {
				if( !endDate.equals( getEndDate()) ){
					setEndDate(endDate);
				}
			}
		}
	}
	    // ---- DAO level data handling ----

    protected void populateTimeBound() {
        // A null end date means open-ended and is stored as the max date.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    
    /**
     * Reset the trackable
     * 
     */
    public void resetTrackable() {
        // After a reset, the next insert or update stamps creator and dates again.
        this.createdUser = null;
        this.createdDate = null;
    	this.lastModifiedUser = null;
    	this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // The created date is set only once and never moved forward.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

		Date newLastModifiedDate = new Date();
		if( getLastModifiedDate()!=null ) {
			if( isNew() ) {
				newLastModifiedDate = null;
			} else if( !isDirty() ) {
				newLastModifiedDate = null;			}
		}
		if( newLastModifiedDate!=null ) {
			setLastModifiedDate(newLastModifiedDate);
		}
    }
}
