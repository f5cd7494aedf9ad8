/*
 * Abstract JPA entity base for a relationship row that links a parent physical device to a child
 * physical device. It keeps audit fields (created and modified user and date), a validity period
 * mirrored into startDate and endDate, admin and object state, an activity, and a lazily loaded
 * set of version rows. JPA callbacks and methods taking an EclipseLink DescriptorEvent fill
 * defaults before writes, such as the max end date and the audit users. The same callbacks flip
 * the useWrapper and isTransient flags that getVersions and the state checks read. Setting the
 * parent or child device also updates the other side of that association. The copy methods
 * transfer field values to another instance, either all of them or only the dirty ones.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRelVersion;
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
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Rows of every subclass share one table and are told apart by the ENTITYCLASS string column;
 * aboutToInsert always writes PhysicalDevicePhysicalDeviceRelDAO into it, and postLoad fills it in
 * when a loaded row has none.
 */
@InstantiationCopyPolicy
@Entity(name="PhysicalDevicePhysicalDeviceRelBase")
@Table(name="PhysDevice_PhysDeviceRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class PhysicalDevicePhysicalDeviceRelBaseDAO extends PersistentImpl implements PhysicalDevicePhysicalDeviceRel
{
	 /**
	  * Cache for getOid; it stays null until entityId is nonzero and is not rebuilt if entityId
	  * changes afterwards.
	  */
	 @Transient
	 protected String oid = null;
	
	 /**
	  * Not persisted; the accessors create the map on first use, so callers never receive null.
	  */
	 @Transient
	 protected Map<String,Object> extendedAttributes;
	
	/**
	 * Database identity; 0 means none has been assigned yet, which getOid treats as "no oid" and
	 * isEntityIdValid reports as invalid.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY,generator="PhyDeviceSeqGen")
protected long entityId;
	protected String entityClass;
	/**
	 * Optimistic lock counter; isTransient also reads it, treating a detached instance whose
	 * version is still 0 as never saved.
	 */
	@Version protected int entityVersion;
	/**
	 * Still copied by copyTo and copyPrimitiveTypesTo and printed by getToString.
	 */
	@Deprecated
	private int orderInGroup;
	/**
	 * Every Date field's setter only logs values outside Utils' min and max dates; the value is
	 * stored either way.
	 */
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private java.util.Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private java.util.Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;
	/**
	 * Defaults to the moment the instance is built.
	 */
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private java.util.Date startDate = new java.util.Date();
	/**
	 * A null end date is replaced by the max date by populateTimeBound, aboutToInsert and
	 * preUpdate(DescriptorEvent), and by synchronizeDates when the period has no end.
	 */
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private java.util.Date endDate;
	@Enumerated(EnumType.STRING) @Column(length=50) private InventoryState adminState;
	@Enumerated(EnumType.STRING) @Column(length=50) private ObjectState objectState;
	/**
	 * New instances start in the CREATE activity.
	 */
	@Enumerated(EnumType.STRING) @Column(length=50) private Activity activity = Activity.CREATE;

	/**
	 * Static, so one value is shared by every instance of this class and its subclasses.
	 */
	private static boolean keepHistory = true;
	/**
	 * Static and shared class-wide; getVisibility and setVisibility read and write it.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
		
	@OneToMany(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST,javax.persistence.CascadeType.REMOVE},targetEntity=PhysicalDevicePhysicalDeviceRelVersionDAO.class,mappedBy="masterVersion",fetch=FetchType.LAZY)
	@PrivateOwned
	protected Set<PhysicalDevicePhysicalDeviceRelVersion> versions;
	
	/**
	 * Reused across getVersions calls; it is re-pointed at versions whenever the underlying set
	 * instance changes.
	 */
	@Transient
	private PomsHashSet<PhysicalDevicePhysicalDeviceRelVersion> versionsWrapper = null;
	
	/**
	 * Not persisted; a view of startDate and endDate that getValidFor rebuilds whenever the two
	 * dates no longer match it.
	 */
	@Transient private oracle.communications.inventory.api.TimePeriod validFor;
		
	/**
	 * Many relationship rows can name the same parent through the PARENTPHYSICALDEVICE column.
	 */
	@ManyToOne(targetEntity=PhysicalDeviceDAO.class,fetch=FetchType.LAZY)@JoinColumn(name="PARENTPHYSICALDEVICE") private PhysicalDeviceBaseDAO parentPhysicalDevice;
	/**
	 * Persist and merge cascade to the child device, but remove does not, so deleting this row
	 * leaves the device in place.
	 */
	@OneToOne(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST},fetch=FetchType.LAZY)
	@JoinColumn(name="CHILDPHYSICALDEVICE")
	private PhysicalDeviceBaseDAO childPhysicalDevice;

	
	/**
	 * True until the row is loaded, persisted, updated, merged, built or refreshed; postDelete
	 * sets it back to true.
	 */
	@Transient 
	protected boolean isTransient = true;
	
	/**
	 * Set to false around insert, update and delete events so that getVersions hands back the raw
	 * set; set back to true once the event is done.
	 */
	@Transient 
	protected boolean useWrapper = true;
	
	/**
	 * Check if the field is populated
	 * @param fieldName
	 * @return true if the field is populated otherwise false
	 * @deprecated Use isDirty instead.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
        return isDirty(fieldName);
	}
	
	
	/**
	 * A detached instance always reports no dirty fields; otherwise the check is delegated to the
	 * inherited per-field dirty test.
	 */
	public boolean isDirty(String fieldName)
	{
		if (isDetached())
		{
			return false;
		}
		else
		{
			return isDirty(this, fieldName);
		}
	}
	
	/**
	 * Unpopulate the field; does nothing.
	 * @param fieldName
	 * @deprecated
	 */
	@Deprecated
	public void unpopulate(String fieldName)
	{
	}
	
    /**
     * Running populateAttributes here gives every new instance the max end date, a created date
     * and a last-modified date. Subclass overrides of it run before the subclass's own field
     * initializers.
     */
    public PhysicalDevicePhysicalDeviceRelBaseDAO()
    {
		populateAttributes();
    }


	/**
	 * Two instances are equal when both have an oid and the oid strings match. The oid embeds the
	 * runtime class name, so instances of different subclasses that share an entityId never match.
	 * If either side has no oid yet, the inherited equals decides.
	 */
	public boolean equals(Object obj)
    {
		if (obj instanceof PhysicalDevicePhysicalDeviceRelBaseDAO)
		{
			Persistent persistent = (Persistent)obj;
			if ((getOid() != null) && (persistent.getOid() != null))
			{
				return getOid().toString().equals(persistent.getOid().toString());
			}
			else
			{
				return super.equals(obj);
			}
		}
		return false;
	}

	
	/**
	 * Returns 0 before an entityId exists and the oid's hash afterwards, so the hash changes once
	 * the row gets its identity.
	 */
	public int hashCode()
    {
		if (getOid() == null)
		{
			return 0;
		}
		else
		{
			return getOid().hashCode();
		}
	}	
	
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}	
	
    public abstract Object clone();
    
	/**
	 * This is a helper method to handle all primitive types which are identical in the 
	 * clone method. And the object will be cloned.
	 * @param obj target
	 */

	public void copyTo(PhysicalDevicePhysicalDeviceRelBaseDAO obj)
    {
		copyTo(obj, false);
	}

    /**
     * Returns at once for a null target, or when only dirty fields are requested and this instance
     * is clean. The validity period and the extended attributes are always copied. Every other
     * listed field is copied either unconditionally or, in dirty-only mode, only when its name is
     * dirty. Identity, version and relationships are never copied.
     */
    public void copyTo(PhysicalDevicePhysicalDeviceRelBaseDAO obj, boolean dirtyFieldOnly)
    {
		if(obj==null){

		    return;
		}

		// when only dirty fields are requested, nothing is copied from a clean instance
        if(dirtyFieldOnly && !isDirty()){
            return;
        }

		Set dirtySet = null;
		HashMap <String,String> dirtyMap = new HashMap<String,String>();

		if(dirtyFieldOnly)
		{
			// The dirty attribute names are loaded into a map so that each field below can be
			// looked up by name.
			dirtySet=getDirtyAttributeNames( this);
			for(Iterator iterator= dirtySet.iterator(); iterator.hasNext();){
				String s =(String)iterator.next();
				dirtyMap.put(s, s);
			}
		}


		// A clone of the period is passed, and setValidFor on the target also rewrites the
		// target's startDate and endDate from it, even in dirty-only mode.
		obj.setValidFor(this.getValidFor()!=null?this.getValidFor().clone():null);
		// Each block follows the same rule: copy in full mode, and in dirty-only mode copy only
		// when the field name was dirty. Dates are cloned so the target cannot change the source's
		// instances; strings and enums are shared.
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("orderInGroup")!=null))
		{
			obj.setOrderInGroup(this.getOrderInGroup());
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!=null))
		{
			obj.setLastModifiedDate(this.getLastModifiedDate()!=null?(java.util.Date)this.getLastModifiedDate().clone():null);
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!=null))
		{
			obj.setLastModifiedUser(this.getLastModifiedUser()!=null?this.getLastModifiedUser():null);
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate")!=null))
		{
			obj.setCreatedDate(this.getCreatedDate()!=null?(java.util.Date)this.getCreatedDate().clone():null);
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser")!=null))
		{
			obj.setCreatedUser(this.getCreatedUser()!=null?this.getCreatedUser():null);
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition")!=null))
		{
			obj.setPartition(this.getPartition()!=null?this.getPartition():null);
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner")!=null))
		{
			obj.setOwner(this.getOwner()!=null?this.getOwner():null);
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions")!=null))
		{
			obj.setPermissions(this.getPermissions()!=null?this.getPermissions():null);
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate")!=null))
		{
			obj.setStartDate(this.getStartDate()!=null?(java.util.Date)this.getStartDate().clone():null);
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate")!=null))
		{
			obj.setEndDate(this.getEndDate()!=null?(java.util.Date)this.getEndDate().clone():null);
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState")!=null))
		{
			obj.setAdminState(this.getAdminState());
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState")!=null))
		{
			obj.setObjectState(this.getObjectState());
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity")!=null))
		{
			obj.setActivity(this.getActivity());
		}


		// The target's extended attributes are replaced wholesale by a shallow copy of this
		// instance's entries.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}	

	
	/**
	 * This is a helper method to handle all primitve types which are identical in the 
	 * clone method. It does not populate values on the foreign key (FK) relationships.
	 * @param target
	 */
	 
	public void copyPrimitiveTypesTo(PhysicalDevicePhysicalDeviceRel target)
    {
		if(target==null){


		    return;
		}	
		// The target must be this base type, or the cast throws ClassCastException. Unlike copyTo,
		// no dirty filter applies, and neither the validity period nor the extended attributes are
		// copied.
		PhysicalDevicePhysicalDeviceRelBaseDAO obj= (PhysicalDevicePhysicalDeviceRelBaseDAO)target;
		obj.setOrderInGroup(this.getOrderInGroup());
		obj.setLastModifiedDate(this.getLastModifiedDate()!=null?(java.util.Date)this.getLastModifiedDate().clone():null);
		obj.setLastModifiedUser(this.getLastModifiedUser()!=null?this.getLastModifiedUser():null);
		obj.setCreatedDate(this.getCreatedDate()!=null?(java.util.Date)this.getCreatedDate().clone():null);
		obj.setCreatedUser(this.getCreatedUser()!=null?this.getCreatedUser():null);
		obj.setPartition(this.getPartition()!=null?this.getPartition():null);
		obj.setOwner(this.getOwner()!=null?this.getOwner():null);
		obj.setPermissions(this.getPermissions()!=null?this.getPermissions():null);
		obj.setStartDate(this.getStartDate()!=null?(java.util.Date)this.getStartDate().clone():null);
		obj.setEndDate(this.getEndDate()!=null?(java.util.Date)this.getEndDate().clone():null);
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());
	}


	/**
	 * No foreign key relations are copied at this level.
	 * @param target
	 */
	 
	public void copyFKRelationsTo(PhysicalDevicePhysicalDeviceRel target)
    {
	}
	
	
	public Class getEntityType()
	{
		return PhysicalDevicePhysicalDeviceRel.class;
	}
		
	
	
	/**
	 * Prefixes the name, so "owner" becomes "FIELD_NAME_owner".
	 */
	protected String getFieldName(String fieldName)
	{
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
 
	public int getEntityVersion()
	{
		return entityVersion;
	}	
	
	public void setEntityVersion(int entityVersion)
	{
		this.entityVersion = entityVersion;
	}
	
	public void makeTransient()
	{
	}
	
	
	public Map getExtendedAttributes()
	{
		if( extendedAttributes == null )
			extendedAttributes = new HashMap<String,Object>();
		return extendedAttributes;
	}
	  
	
	/**
	 * The unchecked cast means a value of the wrong type fails only at the caller's assignment,
	 * with ClassCastException.
	 */
	public <T> T getExtendedAttribute(String name)
	{
		if( extendedAttributes == null )
			extendedAttributes = new HashMap<String,Object>();
		return (T)extendedAttributes.get(name);
	}
  
	
	/**
	 * Returns the value previously stored under the name, or null if there was none.
	 */
	public Object setExtendedAttribute(String name, Object value)
	{
		if( extendedAttributes == null )
			extendedAttributes = new HashMap<String,Object>();
		return extendedAttributes.put(name,value);
	}
 
	
	public int getOrderInGroup()
	{
		return orderInGroup;
	}
	
	public void setOrderInGroup(int orderInGroup)
	{
		this.orderInGroup = orderInGroup;
	}


	    public java.util.Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    /**
     * Out-of-range dates are logged at fatal level but still assigned; a null date skips both
     * checks.
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate)
    {
		java.util.Date maxDate = Utils.getMaxDate();
		if(lastModifiedDate!=null && lastModifiedDate.after(maxDate)){
		     LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}

		java.util.Date minDate = Utils.getMinDate();
		if(lastModifiedDate!=null && lastModifiedDate.before(minDate)){
		     LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		}

        this.lastModifiedDate = lastModifiedDate;
    }

	    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }

	    public java.util.Date getCreatedDate()
    {
        return createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate)
    {
		java.util.Date maxDate = Utils.getMaxDate();
		if(createdDate!=null && createdDate.after(maxDate)){
		     LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}

		java.util.Date minDate = Utils.getMinDate();
		if(createdDate!=null && createdDate.before(minDate)){
		     LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		}

        this.createdDate = createdDate;
    }

	    public String getCreatedUser()
    {
        return createdUser;
    }

    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }

	    public String getPartition()
    {
        return partition;
    }

    public void setPartition(String partition)
    {
        this.partition = partition;
    }

	    public String getOwner()
    {
        return owner;
    }

    public void setOwner(String owner)
    {
        this.owner = owner;
    }

	    public String getPermissions()
    {
        return permissions;
    }

    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }

	    public java.util.Date getStartDate()
    {
        return startDate;
    }

    /**
     * Follows the same log-and-store rule as the other date setters; synchronizeDates and copyTo
     * both go through here.
     */
    public void setStartDate(java.util.Date startDate)
    {
		java.util.Date maxDate = Utils.getMaxDate();
		if(startDate!=null && startDate.after(maxDate)){
		     LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		}

		java.util.Date minDate = Utils.getMinDate();
		if(startDate!=null && startDate.before(minDate)){
		     LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		}

        this.startDate = startDate;
    }

	    public java.util.Date getEndDate()
    {
        return endDate;
    }

    public void setEndDate(java.util.Date endDate)
    {
		java.util.Date maxDate = Utils.getMaxDate();
		if(endDate!=null && endDate.after(maxDate)){
		     LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		}

		java.util.Date minDate = Utils.getMinDate();
		if(endDate!=null && endDate.before(minDate)){
		     LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		}

        this.endDate = endDate;
    }

	    public InventoryState getAdminState()
    {
        return adminState;
    }

    public void setAdminState(InventoryState adminState)
    {
        this.adminState = adminState;
    }

	    public ObjectState getObjectState()
    {
        return objectState;
    }

    public void setObjectState(ObjectState objectState)
    {
        this.objectState = objectState;
    }

	    public Activity getActivity()
    {
        return activity;
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

		    public PhysicalDevice getParentPhysicalDevice()
    {
		return parentPhysicalDevice;
    }

    public void setParentPhysicalDevice(PhysicalDevice physicalDevice)
    {
    	setParentPhysicalDevice(physicalDevice, true);
    }
    
    /**
     * When the parent changes, this row is removed from the old parent's child collection and
     * added to the new one's. The collection is touched only if mgmtChildObject is true, the
     * device is not deleted and its collection is not null. With mgmtChildObject false, only the
     * foreign key changes.
     */
    public void setParentPhysicalDevice(PhysicalDevice physicalDevice, boolean mgmtChildObject)
    {    		
		PhysicalDeviceBaseDAO obj = (PhysicalDeviceBaseDAO)physicalDevice;
        
        if(obj!=parentPhysicalDevice){
        	if(mgmtChildObject && parentPhysicalDevice!=null && !parentPhysicalDevice.isDeleted() && parentPhysicalDevice.getChildPhysicalDevices()!=null){
        		//mark the existing 1-M as removed
				parentPhysicalDevice.getChildPhysicalDevices().remove(this);
        	}
            //set the FK to the new instance of PhysicalDevice
			this.parentPhysicalDevice = obj;
        	if(mgmtChildObject && obj!=null && !obj.isDeleted() && obj.getChildPhysicalDevices()!=null){
				obj.getChildPhysicalDevices().add(this);
        	}
		}else{
        	// In this branch obj is the current parent, so this re-adds the row to a collection
        	// that has lost it, without changing the foreign key.
        	if(obj!=null && mgmtChildObject && parentPhysicalDevice.getChildPhysicalDevices()!= null && !parentPhysicalDevice.getChildPhysicalDevices().contains(this)){
				obj.getChildPhysicalDevices().add(this);
        	}
        	
        }	
    } 
		    public PhysicalDevice getChildPhysicalDevice()
    {
		return childPhysicalDevice;
    }

		
	/**
	 * Assigns the child with no back reference, no persist and no check of the old child.
	 */
	public void setChildPhysicalDeviceOnly(PhysicalDevice physicalDevice)
	{
		
		this.childPhysicalDevice =  (PhysicalDeviceBaseDAO)physicalDevice;	
		
	}
		
    /**
     * The old child's back reference is cleared first. Then, inside an active transaction, a new
     * transient child is persisted if this row is already persistent. Finally the field is set and
     * the child is linked back to this row. Passing the current child does nothing.
     */
    public void setChildPhysicalDevice(PhysicalDevice physicalDevice)
    {
		PhysicalDeviceBaseDAO obj = (PhysicalDeviceBaseDAO)physicalDevice;

			
		// check if it's a new value
		getChildPhysicalDevice();
		PhysicalDevice existingObj = childPhysicalDevice;
		if(obj!=existingObj){
			// The field is nulled before the old child's back reference is cleared, so this row no
			// longer points at the old child during that step.
			this.childPhysicalDevice = null;			
			//clear the back reference of the existing 1-1
			if(existingObj!=null && !existingObj.isDeleted()){
				PhysicalDeviceBaseDAO _old = ((PhysicalDeviceBaseDAO)existingObj);
				_old.setParentPhysicalDeviceOnly(null);
			}
		
			if(isTransactionActive() && obj!=null && !obj.isDeleted()){
				if(isPersistent() && obj.isTransient()){
					//persist the new one if new
					getPersistenceManager().persist(obj);
				}	
			}
			
			//set the FK to the new instance of PhysicalDevice
			this.childPhysicalDevice = obj;
			
			//manage other side
			if(obj!=null && !obj.isDeleted()){
				// Links the new child back to this relationship; deleted devices are not linked.
				obj.setParentPhysicalDevice(this);

			}
		}
        
    }
    

	
	/**
	 * For example, class com.example.RelDAO with entityId 42 gives "com.example.RelDAO-42". The
	 * result is cached on first success, so later calls to setEntityId do not change it.
	 */
	public String getOid()
	{
    	if(oid!=null){
    		return oid;
    	}
		if(entityId==0){
			return null;
		}
    	oid = getClass().getName() + "-"+ entityId;
    	return oid;
	}
	    public long getEntityId()
    {
        return entityId;
    }
	public void setEntityId(long entityId)
	{
		this.entityId = entityId;
	}
    public Object getPrimaryKey()
    {
        return entityId;
    }
    /**
     * Values that are null or not a Long are ignored and leave entityId as it was.
     */
    public void setPrimaryKey(Object pk)
	{
		if(pk!=null && (pk instanceof Long)){
			this.entityId = ((Long)pk).longValue();
		}
	}
            public String getEntityClass()
    {
        return entityClass;
    }
	public void setEntityClass(String entityClass)
	{
		this.entityClass = entityClass;
	}
    
	/**
	 * Only a positive id counts; 0, the unassigned value, and negative ids do not.
	 */
	public boolean isEntityIdValid()
    {
        return entityId > 0L;
    }
    
    /**
     * Rows loaded without a discriminator get the default class name, and every loaded instance is
     * marked as not transient.
     */
    @PostLoad
    public void postLoad(){
    	if(getEntityClass()==null){
    		setEntityClass("PhysicalDevicePhysicalDeviceRelDAO");
    	}
    	this.useWrapper=true;
    	isTransient = false;
    }
    
    /**
     * Both ends are unlinked before deletion, so neither the parent's child collection nor the
     * child's back reference keeps pointing at the removed row.
     */
    @PreRemove
    public void preRemove(){
    	isTransient = false;
    	setParentPhysicalDevice(null);
    	setChildPhysicalDevice(null);
    	    
    }
    
    /**
     * Defaults are applied again right before the first save, in case fields were cleared after
     * construction.
     */
    @PrePersist
    public void prePersist(){
    	isTransient = false;
		populateAttributes();

    }
    
    @PreUpdate
    public void preUpdate(){
    	isTransient = false;
    	populateAttributes();
    }
    
	protected void populateAttributes(){

		populateTimeBound();

		populateTrackable();
    }
    
    
    /**
     * An instance is transient while its flag is set, or while it is detached with entityVersion
     * still 0.
     */
    public boolean isTransient()
    {
    	if (isTransient) return true;
    	
    	/*
    	 * A detached instance that has never been saved is treated as transient.
    	 */
    	if (isDetached() && (entityVersion == 0)) return true;
    	return false;
    }
    /**
     * Persistent means neither transient nor detached; this rules out both unsaved and detached
     * instances.
     */
    public boolean isPersistent()
    {
    	if(!isTransient() && !isDetached()){
    		return true;
    	}
    	return false;
    }
    
    /**
     * The transient flag short-circuits to false, which also stops isTransient from recursing.
     * Otherwise the answer comes from JpaEntityHelper, using this instance's persistence manager.
     */
    public boolean isDetached()
    {
    	//this should be a runtime state
    	if (isTransient) return false;
    	
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
    }
    
    
    public void setUseWrapper(boolean useWrapper)
    {
    	this.useWrapper=useWrapper;
    }
    /**
     * Turns the wrapper off for the write; postInsert turns it back on.
     */
    public void prePersist(DescriptorEvent event)
    {
    	this.useWrapper=false;

    }

    /**
     * Sets final column values just before the insert and pushes each changed value into the row
     * through event.updateAttributeWithObject. Values set here would otherwise miss the row, which
     * is already being built.
     */
    public void aboutToInsert(DescriptorEvent event)
    {
		if(getEntityClass()==null){
			setEntityClass("PhysicalDevicePhysicalDeviceRelDAO");
		}		
		this.entityClass = "PhysicalDevicePhysicalDeviceRelDAO";
		
		java.util.Date maxDate = null;
		
		// maxDate is null at this point, so the test reduces to getEndDate() == null.
		if(getEndDate() == null || maxDate!=null ){
			if(maxDate==null){
				maxDate=oracle.communications.inventory.api.util.Utils.getMaxDate();
			}
			setEndDate(maxDate);
			event.updateAttributeWithObject("endDate", endDate);
		}

		// The created user is filled only once, together with a fresh created date; the
		// last-modified user is overwritten on every insert when a user environment exists.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if(env!=null){
			if(createdUser==null){
				createdUser=env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		// The last-modified date becomes now when it is null, or when the row is neither new nor
		// clean. A row that already has a date keeps it if it is new, or if it has no dirty
		// fields.
		java.util.Date newLastModifiedDate = new java.util.Date();
		if(getLastModifiedDate()!=null){
			if(isNew()){
				newLastModifiedDate = null;
			}else if (!isDirty()) {
				newLastModifiedDate = null;

			}
		}

		if(newLastModifiedDate!=null){

			setLastModifiedDate(newLastModifiedDate);
		}

		if(lastModifiedDate!=null){
			event.updateAttributeWithObject("lastModifiedDate",lastModifiedDate);
		}
		if(createdUser!=null){
			event.updateAttributeWithObject("createdUser",createdUser);
		}
		if(createdDate!=null){
			event.updateAttributeWithObject("createdDate",createdDate);
		}
		if(lastModifiedUser!=null){
			event.updateAttributeWithObject("lastModifiedUser",lastModifiedUser);
		}

		// A row with no object state is transitioned as a CREATE. The resulting object and admin
		// states are then written into the row being inserted.
		if(objectState == null){
		   BusinessInteractionUtils.transition(this, null, Activity.CREATE);

		   event.updateAttributeWithObject("objectState",objectState);
		   event.updateAttributeWithObject("adminState",adminState);
		}
    }

    public void postInsert(DescriptorEvent event)
    {
       	this.useWrapper=true;
    }

    /**
     * Applies the same end-date and audit defaults as aboutToInsert. It does not push values into
     * the event, set the discriminator or transition the state.
     */
    public void preUpdate(DescriptorEvent event)
    {

		java.util.Date maxDate = null;
		
		if(getEndDate() == null || maxDate!=null ){
			if(maxDate==null){
				maxDate=oracle.communications.inventory.api.util.Utils.getMaxDate();
			}
			setEndDate(maxDate);
		}

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if(env!=null){
			if(createdUser==null){
				createdUser=env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		java.util.Date newLastModifiedDate = new java.util.Date();
		if(getLastModifiedDate()!=null){
			if(isNew()){
				newLastModifiedDate = null;
			}else if (!isDirty()) {
				newLastModifiedDate = null;

			}
		}

		if(newLastModifiedDate!=null){

			setLastModifiedDate(newLastModifiedDate);
		}
    }

    public void aboutToUpdate(DescriptorEvent event)
    {
    	this.useWrapper=false;

    }
    public void postUpdate(DescriptorEvent event)
    {
       	this.useWrapper=true;

    }
    public void preDelete(DescriptorEvent event)
    {
    	this.useWrapper=false;

    }
    /**
     * A deleted instance is marked transient again, so isPersistent and isDetached both report
     * false afterwards.
     */
    public void postDelete(DescriptorEvent event)
    {
       	this.useWrapper=true;
    	isTransient = true;
    }
   
    public void postMerge(DescriptorEvent event){
       	this.useWrapper=true;
       	isTransient = false;
    }

    public void postBuild(DescriptorEvent event){
       	this.useWrapper=true;
       	isTransient = false;
    }

    public void postRefresh(DescriptorEvent event){
       	this.useWrapper=true;
       	isTransient = false;
    }



    /**
     * Guards toString against re-entry, for example when related objects print back to this one; a
     * nested call gets the short form.
     */
    @Transient 
    private boolean inToString = false;


    public String toString()
    {
        if (!inToString) 
        {
        	inToString = true;
	        // The five flags after "!PTDND!=" print in the order persistent, transactional,
	        // detached, new and deleted; for example, "TFFFF" means persistent and nothing else.
	        char persistent = ((isPersistent()) ? 'T' : 'F');
	        char transactional = ((isTransactional()) ? 'T' : 'F');
	        char detached = ((isDetached()) ? 'T' : 'F');
			char isNew = isNew() ? 'T' : 'F';
			char deleted = isDeleted() ? 'T' : 'F';
	
	        StringBuilder builder = new StringBuilder();
	        builder.append("[");
	        builder.append(" ");
	      	builder.append(getClass().getSimpleName());
	        builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(persistent);
	        builder.append(transactional);
	        builder.append(detached);
	        builder.append(isNew);
			builder.append(deleted);
	        // A deleted instance prints only its header, without entityVersion or fields, and
	        // resets the guard before returning.
	        if (isDeleted()) 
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
        else 
        {
        	inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        
        
    }
    
    /**
     * Appends this level's fields to the builder; the last-modified user and date are not
     * included.
     */
    protected String getToString(StringBuilder builder)
    {
        builder.append(" orderInGroup=");
        builder.append(getOrderInGroup());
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
	
	public Class getAdminStateEnumType()
	{
		return InventoryState.class;
	}

	public boolean getAdminStateRestricted()
	{
		return true;
	}
	    /**
	     * Any AdminStateEnum that is not an InventoryState fails the cast with ClassCastException.
	     */
	    public void setAdminState(AdminStateEnum adminState) {
    	setAdminState((InventoryState)adminState);

    	
    }
    
	
    
    public static boolean isKeepHistory()
	{
		return keepHistory;
	}

	public static void setKeepHistory(boolean keepHistory)
	{
		PhysicalDevicePhysicalDeviceRelBaseDAO.keepHistory = keepHistory;
	}

	public static BusinessInteractionItemVisibility getVisibility()
	{
		return visibility;
	}

	/**
	 * This configuration defines the visibility of the Business Interaction entity of an operation.
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
	{
		PhysicalDevicePhysicalDeviceRelBaseDAO.visibility = displayLevel;
	}

	
	    /**
	     * A missing set is replaced by an empty PomsHashSet with no backing set. A set that is not
	     * a PomsHashSet, such as one filled from the database, is wrapped while useWrapper is
	     * true. The wrapper is reused and re-pointed when versions is swapped. While useWrapper is
	     * false, during writes, the raw set is returned.
	     */
	    public Set<PhysicalDevicePhysicalDeviceRelVersion> getVersions()
    {
		if(versions==null){
			versions = new PomsHashSet(null,this,"versions", PhysicalDevicePhysicalDeviceRel.class, PhysicalDevicePhysicalDeviceRelVersionDAO.class,"masterVersion",false, true);
		}
		if(this.useWrapper && !(versions instanceof PomsHashSet)){
			if (versionsWrapper == null)
			{
				versionsWrapper = new PomsHashSet(versions,this,"versions", PhysicalDevicePhysicalDeviceRel.class, PhysicalDevicePhysicalDeviceRelVersionDAO.class,"masterVersion",false, true);
			}
			else if (versions != versionsWrapper.getProxy())
			{
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		}
		return versions;
    }

    /**
     * If the same set instance is passed in, nothing happens. Otherwise the current set is
     * cleared, and each new element is linked through setMasterVersion rather than added here. The
     * loop runs over a copy, so it is unaffected if that call changes versionSet.
     */
    public void setVersions(HashSet<PhysicalDevicePhysicalDeviceRelVersion> versionSet)
    {

		Set<PhysicalDevicePhysicalDeviceRelVersion> current = getVersions();
		if (current != versionSet)
		{
			if (current != null)
			{
				current.clear();
			}

			if (versionSet != null)
			{
				for (PhysicalDevicePhysicalDeviceRelVersion element : new ArrayList<PhysicalDevicePhysicalDeviceRelVersion>(versionSet)  )
				{
					PhysicalDevicePhysicalDeviceRelVersionDAO item = (PhysicalDevicePhysicalDeviceRelVersionDAO) element;
					item.setMasterVersion(this);
				}
			}
		}
    }
    
    /**
     * Returns a bare version object that is not linked to this row; setVersions or
     * setMasterVersion links it.
     */
    public PhysicalDevicePhysicalDeviceRelVersionDAO makeVersionObject()
	{
		
		return new PhysicalDevicePhysicalDeviceRelVersionDAO();
	}
    
	/**
	 * Clear all relationships of this instance
	 */ 
	public void clearRelationships()
	{
		 clearRelationships(true);
	}

	/**
	 * Clear the relationships of this instance
	 */ 
	public void clearRelationships(boolean clearRelsForSuperClass)
	{

		//Clear it's own FK values

		setParentPhysicalDevice(null);
		setChildPhysicalDevice(null);
	}
	    /**
	     * A period is rebuilt whenever it is missing or its dates differ from startDate and
	     * endDate. This instance is registered as its listener each time it is returned.
	     */
	    public TimePeriod getValidFor()
    {
		if(validFor==null || !validFor.hasDates(this.getStartDate(),this.getEndDate())){
			//always there is a default valid for time period for a time bound instance
			validFor = new TimePeriod(this.getStartDate(),this.getEndDate(), this);
		}else{
			validFor.setListener(this);
		}
		return validFor;
    }

    /**
     * After the period is stored, startDate and endDate are rewritten from it through
     * synchronizeDates.
     */
    public void setValidFor(TimePeriod validFor)
    {
		this.validFor = validFor;
		if(validFor!=null){
			validFor.setListener(this);
		}
		synchronizeDates();
    }

	/**
	 * No period means a null startDate and the max endDate. Otherwise the period's start is
	 * copied, with null staying null, and its end is copied, with null becoming the max date. For
	 * example, a period with start S and no end gives startDate S and endDate max. Setters run
	 * only when a value actually differs.
	 */
	private void synchronizeDates()
	{
		java.util.Date maxDate = Utils.getMaxDate();
		if (this.validFor == null) {
			if (this.getStartDate() != null) {
				this.setStartDate(null);
			}
			if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
				this.setEndDate(maxDate);
			}
		}
		else {
			java.util.Date validForStartDate = validFor.getStartDate();
			java.util.Date validForEndDate = validFor.getEndDate();
			if (validForStartDate == null) {
				if (this.getStartDate() != null) {
					this.setStartDate(null);
				}
			}
			else if (!validForStartDate.equals(this.getStartDate())) {
				this.setStartDate(validForStartDate);
			}

			if (validForEndDate == null) {
				if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
					this.setEndDate(maxDate);
				}
			}
			else if (!validForEndDate.equals(this.getEndDate())) {
				this.setEndDate(validForEndDate);
			}
		}
	}

	/**
	 * A null end date means open-ended, and it is stored as the max date.
	 */
	protected void populateTimeBound()
	{
		// if it's necessary for persisted a timeBoundEntity with null
		// EndDate, populate it with MAX_DATE
		if(getEndDate() == null){
			this.setEndDate(Utils.getMaxDate());
		}
	}

	/**
	 * After this call, the next populateTrackable, aboutToInsert or preUpdate fills the audit
	 * fields again from scratch.
	 */
	public void resetTrackable()
	{
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	/**
	 * Follows the same last-modified rule as aboutToInsert: set it to now when it is null, or when
	 * the row is neither new nor clean.
	 */
	protected void populateTrackable()
	{
		// populate the CreatedDate if it's null
		if (getCreatedDate() == null)
		{
			this.setCreatedDate(new Date());
		}
		java.util.Date newLastModifiedDate = new java.util.Date();
		if(getLastModifiedDate()!=null){
			if(isNew()){
				newLastModifiedDate = null;
			}else if (!isDirty()) {
				newLastModifiedDate = null;

			}
		}

		if(newLastModifiedDate!=null){

			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
