/*
 * JPA entity base class for logical device accounts, stored in one LogicalDeviceAccount table
 * whose ENTITYCLASS column tells subclasses apart. It holds the scalar attributes with their
 * accessors, lazy to-one references, and private-owned to-many collections that getters wrap in
 * tracking collections while useWrapper is set. The JPA callbacks and the provider's
 * DescriptorEvent callbacks flip the transient isTransient and useWrapper flags. They also fill
 * the audit fields, the default end date and the first object-state transition before rows are
 * written. Identity comes from a string oid built from the class name and the generated entityId.
 * A transient validFor period is kept in step with startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LDAccountAssignment;
import oracle.communications.inventory.api.entity.LDAccountCharacteristic;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountVersion;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableEntitySpecification;
import oracle.communications.inventory.api.entity.common.EntityConsumerSpecification;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.entity.utils.NetworkTargetResolver;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.ColumnIndex;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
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
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Every composite index is unique and ends with entityId, so each one also serves as a covering
 * lookup path per discriminator value (entityClass) combined with state, id, name or logical
 * device. The UPPER(name) function index supports case-insensitive name searches.
 */
@InstantiationCopyPolicy
@Entity(name="LogicalDeviceAccountBase")
@Table(name="LogicalDeviceAccount")
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value={JpaEntityLifeCycleEventListener.class})
@CompositeIndexList(compositeIndex={@CompositeIndex(name="IDX_LDA_CLS_AS_EID", unique="true", columnNames={"entityClass", "adminState", "entityId"}), @CompositeIndex(name="IDX_LDA_CLS_AS_ID_EID", unique="true", columnNames={"entityClass", "adminState", "id", "entityId"}), @CompositeIndex(name="IDX_LDA_CLS_ID_EID", unique="true", columnNames={"entityClass", "id", "entityId"}), @CompositeIndex(name="IDX_LDA_CLS_LD_EID", unique="true", columnNames={"entityClass", "logicalDevice", "entityId"}), @CompositeIndex(name="IDX_LDA_CLS_NAME_EID", unique="true", columnNames={"entityClass", "name", "entityId"}), @CompositeIndex(name="IDX_LDA_CLS_OS_EID", unique="true", columnNames={"entityClass", "objectState", "entityId"})})
@FunctionIndexList(functionIndex={@FunctionIndex(name="idx_lda_name_upper", unique="false", functions={"UPPER(name)"})})
public abstract class LogicalDeviceAccountBaseDAO extends PersistentImpl implements LogicalDeviceAccount
{


    // Kept only for old callers; it now answers exactly what isDirty(field) answers.
    @Deprecated
public boolean isPopulated(String field)
{
return isDirty(field);
}

// A detached instance always reports false without consulting change tracking; otherwise the
// inherited two-argument isDirty decides.
public boolean isDirty(String field)
{
if (isDetached()) {
return false;
}
return isDirty(this, field);
}

// Deliberately a no-op, so callers of the deprecated API see no effect.
@Deprecated
public void unpopulate(String field)
{
return;
}

   	// By the time the body runs, the field initializers have set startDate to now and activity to
   	// CREATE. populateAttributes then sets endDate to Utils.getMaxDate() and createdDate to now.
   	// Because lastModifiedDate is still null, it is set to now without consulting isNew or
   	// isDirty.
   	public LogicalDeviceAccountBaseDAO() {
		super();
		this.populateAttributes();
   	}


    /**
     * Invokes the equals method of the superclass if null oid is passed.
     * @param otherObject an entity tha is to be compared
     * @return whether the object passed in is equal to this.
     */
    @Override
    public boolean equals(Object otherObject)
    {
        // Instances of other types, and null, are never equal. When both oids exist, the oid
        // strings decide. Example: two copies of the same row with entityId 42 both yield "<class
        // name>-42" and compare equal even if they are different objects.
        if (otherObject instanceof LogicalDeviceAccountBaseDAO)
        {
            Persistent other = (Persistent)otherObject;
        	if (this.getOid() != null && other.getOid() != null)
            {
                return this.getOid().toString().equals(other.getOid().toString());
            }
            else
            {
                // At least one side has no oid yet (entityId 0), so identity falls back to the
                // inherited equality.
                return super.equals(otherObject);
            }
        }
        else { return false; }
    }

    /**
     * Returns the hash code of the oid.
     * @return the hash code of the oid, or 0 when there is no oid
     */
    @Override
    public int hashCode()
    {
    	// The hash is 0 until entityId becomes non-zero, and then switches to the oid's hash. An
    	// unsaved instance placed in a hash-based collection therefore changes buckets once it is
    	// inserted.
    	if(this.getOid() == null) {return 0;}
        return this.getOid().hashCode();
    }

    
    // The business key consists of the single id attribute.
    private static final String[] keyFieldNames = {"id"};
    
    @Override
    public Identifier makeIdentifier()
    {
    	// Builds an identifier from this instance and the key field list, so two accounts with the
    	// same id produce matching business identifiers.
    	return new BusinessIdentifierImpl(this, keyFieldNames);
    }
    

	
	// Copies every attribute handled by the two-argument form, not only the dirty ones.
	public void copyTo(LogicalDeviceAccountBaseDAO obj) {
		copyTo(obj, false);
	}
	

	
	// Copies scalar attributes onto obj. With dirtyFieldOnly set, each attribute is copied only if
	// its name appears among this instance's dirty attribute names. A null target, or a dirty-only
	// copy of a clean instance, returns without touching obj.
	public void copyTo(LogicalDeviceAccountBaseDAO obj, boolean dirtyFieldOnly)
		{


		if (obj == null)
		{ return; }


    // Early bail when only dirty fields are wanted and nothing is dirty
    if (dirtyFieldOnly && !isDirty())
    { return;}

// The dirty names are mirrored into a map so that each attribute test below is a simple get
// against null.
HashMap<String,String> dirtyMap = new HashMap();
Set dirtySet= null;
if (dirtyFieldOnly)
{
dirtySet = getDirtyAttributeNames(this);

for (Iterator iter= dirtySet.iterator(); iter.hasNext();)
{
 String name = (String) iter.next();
  dirtyMap.put(name,name);
}
}

	// Runs in both modes. The target's setValidFor pushes the cloned period's dates into the
	// target's startDate and endDate, so those two dates move even in dirty-only mode.
	obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
// Each guard reads as "full copy, or this attribute is dirty". Strings and enums are shared by
// reference with the target.
if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("id") != null)))
		obj.setId(getId() != null? getId() : null );
if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null)))
		obj.setName(getName() != null? getName() : null );
if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null)))
		obj.setDescription(getDescription() != null? getDescription() : null );
if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("noSpec") != null)))
		obj.setNoSpec(getNoSpec());

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSName") != null)))
		obj.setNativeEMSName(getNativeEMSName() != null? getNativeEMSName() : null );

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSServiceState") != null)))
		obj.setNativeEMSServiceState(getNativeEMSServiceState());

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("nativeEMSAdminServiceState") != null)))
		obj.setNativeEMSAdminServiceState(getNativeEMSAdminServiceState());

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("physicalLocation") != null)))
		obj.setPhysicalLocation(getPhysicalLocation() != null? getPhysicalLocation() : null );

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null)))
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null)))
		obj.setLastModifiedUser(getLastModifiedUser() != null? getLastModifiedUser() : null );

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null)))
		obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null)))
		obj.setCreatedUser(getCreatedUser() != null? getCreatedUser() : null );

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null)))
		obj.setPartition(getPartition() != null? getPartition() : null );

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null)))
		obj.setOwner(getOwner() != null? getOwner() : null );

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null)))
		obj.setPermissions(getPermissions() != null? getPermissions() : null );
if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null)))
		obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null)))
		obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null)))
		obj.setAdminState(getAdminState());

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null)))
		obj.setObjectState(getObjectState());

if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null)))
		obj.setActivity(getActivity());


// Runs regardless of dirtyFieldOnly. The target's map is emptied and refilled with the same value
// references, a shallow copy.
obj.getExtendedAttributes().clear();
obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

   
        }


  /**
   * Copy primitive type attributes to the target object
   */
  public void copyPrimitiveTypesTo(LogicalDeviceAccount target)
  {
  	// Unlike copyTo, every scalar is copied unconditionally, while validFor, the extended
  	// attributes and all relationships are left alone.
  	if (target == null) { return; }

		// A target that implements the interface without extending this class fails here with
		// ClassCastException.
		LogicalDeviceAccountBaseDAO obj = (LogicalDeviceAccountBaseDAO) target;

		obj.setId(getId() != null? getId() : null );
		obj.setName(getName() != null? getName() : null );
		obj.setDescription(getDescription() != null? getDescription() : null );
		obj.setNoSpec(getNoSpec());
		obj.setNativeEMSName(getNativeEMSName() != null? getNativeEMSName() : null );
		obj.setNativeEMSServiceState(getNativeEMSServiceState());
		obj.setNativeEMSAdminServiceState(getNativeEMSAdminServiceState());
		obj.setPhysicalLocation(getPhysicalLocation() != null? getPhysicalLocation() : null );
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(getLastModifiedUser() != null? getLastModifiedUser() : null );
		obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
		obj.setCreatedUser(getCreatedUser() != null? getCreatedUser() : null );
		obj.setPartition(getPartition() != null? getPartition() : null );
		obj.setOwner(getOwner() != null? getOwner() : null );
		obj.setPermissions(getPermissions() != null? getPermissions() : null );
		obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
		obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());

  }

    /**
     * Foreign relations are not copied by this class.
     */
    public void copyFKRelationsTo(LogicalDeviceAccount target)
    {

    }


	@Override
	public Class getEntityType()
		{
		// Reports the interface type rather than the concrete class, so all subclasses share one
		// entity type.
		return LogicalDeviceAccount.class;
		}      

	/**
		 * Helper method for field name.
		 *
		 * @param fieldName the name of the field
		 *
		 * @return the field name prefixed with FIELD_NAME_
		 */
		protected String getFieldName(String fieldName)
		{
		// Example: "name" becomes "FIELD_NAME_name".
		StringBuilder sb = new StringBuilder( "FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
		}


	
		public int getEntityVersion()
		{
		// Returns the optimistic-lock counter. A detached instance whose counter is 0 is treated
		// as transient by isTransient.
		return this.entityVersion;
		}
	  
		public void setEntityVersion(int value)
		{
		this.entityVersion = value;
		}

		// Intentionally empty; transient status is governed by the isTransient flag and the
		// lifecycle callbacks instead.
		public void makeTransient()
		{
		}
	  

    
  	// Created on first use and returned live, so changes made through the returned map change this
  	// instance's attributes.
  	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap();
		}
		return extendedAttributes;
	}


	// The cast is unchecked. A caller that expects the wrong type gets a ClassCastException at its
	// own assignment, not here.
	@Override
	public <T> T getExtendedAttribute(String key) 
	{
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap();
		}	
		return (T)extendedAttributes.get(key);
	}

	@Override
	public Object setExtendedAttribute(String key, Object object) {
		if (extendedAttributes == null) {
			extendedAttributes = new java.util.HashMap();
		}	
		// Returns the value previously stored under the key, or null if there was none.
		return extendedAttributes.put(key, object);
	}


		// Generated by the database on insert. Zero means not yet assigned, which getOid, hashCode
		// and isEntityIdValid all rely on.
		protected @Id @GeneratedValue(strategy =GenerationType.IDENTITY , generator = "LogicalDeviceSeqGen") long entityId;
		// Discriminator value. aboutToInsert always overwrites it, and postLoad fills it only when
		// it is null.
		protected String entityClass; 
	

		// The @Version counter used for optimistic locking and as the "never written" test in
		// isTransient.
		protected @Version int entityVersion;



	@Override
	public String getId() 
	{
		return this.id;
	}

	@Override
	public void setId(String id) 
	{	
	// Rejects leading or trailing whitespace but allows inner spaces and null. Example: " A1" and
	// "A1 " throw, while "A 1" is stored.
	if (id!= null && !id.equals(id.trim()))
	    {
	      String error = "The id field cannot begin or end with a space";
	      throw new IllegalArgumentException(error);
	    }
		this.id = id;
	}



	@Override
	public String getName() 
	{
		return this.name;
	}

	@Override
	public void setName(String name) 
	{
		this.name = name;
	}



	@Override
	public String getDescription() 
	{
		return this.description;
	}

	@Override
	public void setDescription(String description) 
	{
		this.description = description;
	}



	@Override
	public boolean getNoSpec() 
	{
		return this.noSpec;
	}

	@Override
	public void setNoSpec(boolean noSpec) 
	{
		this.noSpec = noSpec;
	}



	@Override
	public String getNativeEMSName() 
	{
		return this.nativeEMSName;
	}

	@Override
	public void setNativeEMSName(String nativeEMSName) 
	{
		this.nativeEMSName = nativeEMSName;
	}



	@Override
	public EMSServiceState getNativeEMSServiceState() 
	{
		return this.nativeEMSServiceState;
	}

	@Override
	public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) 
	{
		this.nativeEMSServiceState = nativeEMSServiceState;
	}



	@Override
	public EMSServiceState getNativeEMSAdminServiceState() 
	{
		return this.nativeEMSAdminServiceState;
	}

	@Override
	public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) 
	{
		this.nativeEMSAdminServiceState = nativeEMSAdminServiceState;
	}



	@Override
	public String getPhysicalLocation() 
	{
		return this.physicalLocation;
	}

	@Override
	public void setPhysicalLocation(String physicalLocation) 
	{
		this.physicalLocation = physicalLocation;
	}



	
	public Date getLastModifiedDate() 
	{
		return this.lastModifiedDate;
	}

	
	public void setLastModifiedDate(Date lastModifiedDate) 
	{
		// An out-of-range date is only logged at fatal level; it is still stored below.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		}
		
		this.lastModifiedDate = lastModifiedDate;
	}



	
	public String getLastModifiedUser() 
	{
		return this.lastModifiedUser;
	}

	
	public void setLastModifiedUser(String lastModifiedUser) 
	{
		this.lastModifiedUser = lastModifiedUser;
	}



	
	public Date getCreatedDate() 
	{
		return this.createdDate;
	}

	
	public void setCreatedDate(Date createdDate) 
	{
		// Same bounds check as the other date setters: a violation is logged, never rejected.
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		}
		
		this.createdDate = createdDate;
	}



	
	public String getCreatedUser() 
	{
		return this.createdUser;
	}

	
	public void setCreatedUser(String createdUser) 
	{
		this.createdUser = createdUser;
	}



	@Override
	public String getPartition() 
	{
		return this.partition;
	}

	@Override
	public void setPartition(String partition) 
	{
		this.partition = partition;
	}



	@Override
	public String getOwner() 
	{
		return this.owner;
	}

	@Override
	public void setOwner(String owner) 
	{
		this.owner = owner;
	}



	@Override
	public String getPermissions() 
	{
		return this.permissions;
	}

	@Override
	public void setPermissions(String permissions) 
	{
		this.permissions = permissions;
	}



	
	public Date getStartDate() 
	{
		return this.startDate;
	}

	
	public void setStartDate(Date startDate) 
	{
		// Logs when the date falls outside Utils' bounds, then stores it anyway.
		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		}
		
		this.startDate = startDate;
	}



	
	public Date getEndDate() 
	{
		return this.endDate;
	}

	
	public void setEndDate(Date endDate) 
	{
		// Bounds are logged, not enforced. Null is accepted here and later replaced by the maximum
		// date in populateTimeBound and the insert/update callbacks.
		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		}
		
		this.endDate = endDate;
	}



	@Override
	public InventoryState getAdminState() 
	{
		return this.adminState;
	}

	@Override
	public void setAdminState(InventoryState adminState) 
	{
		this.adminState = adminState;
	}



	@Override
	public ObjectState getObjectState() 
	{
		return this.objectState;
	}

	@Override
	public void setObjectState(ObjectState objectState) 
	{
		this.objectState = objectState;
	}



	@Override
	public Activity getActivity() 
	{
		return this.activity;
	}

	@Override
	public void setActivity(Activity activity) 
	{
		this.activity = activity;
	}



	@Override
	public LogicalDeviceAccountSpecification getSpecification() 
	{
		return this.specification;
	}

	@Override
	public void setSpecification(LogicalDeviceAccountSpecification specification) 
	{
		// Only the DAO implementation is accepted; other implementations throw ClassCastException.
		// A new specification is persisted first when a transaction is active and this account is
		// already persistent, so the reference points at a managed row. Null simply clears the
		// reference.
		LogicalDeviceAccountSpecificationDAO othObj = (LogicalDeviceAccountSpecificationDAO)specification;
			if (isTransactionActive() && othObj != null && !othObj.isDeleted() && isPersistent() && othObj.isTransient())
		 		getPersistenceManager().persist(othObj);

		this.specification = othObj;
	}



	@Override
	public LogicalDevice getLogicalDevice() 
	{
		return this.logicalDevice;
	}

	@Override
	public void setLogicalDevice(LogicalDevice logicalDevice) 
	{
		// Follows the same rule as setSpecification: a transient device is persisted first when
		// this account is persistent inside an active transaction.
		LogicalDeviceBaseDAO othObj = (LogicalDeviceBaseDAO)logicalDevice;
			if (isTransactionActive() && othObj != null && !othObj.isDeleted() && isPersistent() && othObj.isTransient())
		 		getPersistenceManager().persist(othObj);

		this.logicalDevice = othObj;
	}



	// On first access, an empty InvHashSet is created that tracks the inverse attribute
	// "logicalDeviceAccount". When the field holds a plain collection from the provider and
	// wrappers are enabled, a single cached wrapper is returned and re-pointed via setProxy
	// whenever the field object changes. With wrappers off, during writes, the raw field comes
	// back.
	@Override
	public Set<PlaceLogicalDeviceAccountRel> getPlace()
	{
		if (place == null)
			place  = new InvHashSet(null, this,
              "place", LogicalDeviceAccount.class,
              PlaceLogicalDeviceAccountRelBaseDAO.class,
              "logicalDeviceAccount", false,  true);
			
     	if(useWrapper && !(place instanceof InvHashSet))
     	{
       	if(placeWrapper==null)
     			placeWrapper = new InvHashSet(place, this,
                "place", LogicalDeviceAccount.class,
                PlaceLogicalDeviceAccountRelBaseDAO.class,
                "logicalDeviceAccount", false,  true);
     		else if (place != placeWrapper.getProxy())
     			placeWrapper.setProxy(place);

     		return placeWrapper;
     	}
     	else
      {
        return place;
      } 
	}

	@Override
	public void setPlace(Set<PlaceLogicalDeviceAccountRel> places)
	{
		// Passing the current set is a no-op, and passing null just clears. Otherwise the current
		// members are cleared and each new element is pointed back at this account. Elements join
		// only through their own back-reference setter; this method never adds them directly.
		Set _place = places;
		Set<PlaceLogicalDeviceAccountRel> orig = getPlace();

		if (orig != _place)
		{
			if (orig != null) {orig.clear();}
	 			
			if (_place != null)
			{
				// A copy is iterated, so the loop is unaffected if the back-reference setter
				// changes the passed set.
				for (Iterator iter = new ArrayList(_place).iterator(); iter.hasNext();)
				((PlaceLogicalDeviceAccountRelBaseDAO) iter.next()).setLogicalDeviceAccount(this);

			}
		}
	}




	@Override
	public LDAccountAssignment getCurrentAssignment() 
	{
		return this.currentAssignment;
	}

	@Override
	public void setCurrentAssignment(LDAccountAssignment currentAssignment) 
	{
		// A transient assignment is persisted first under the same conditions as the other to-one
		// setters.
		LDAccountAssignmentDAO othObj = (LDAccountAssignmentDAO)currentAssignment;
			if (isTransactionActive() && othObj != null && !othObj.isDeleted() && isPersistent() && othObj.isTransient())
		 		getPersistenceManager().persist(othObj);

		this.currentAssignment = othObj;
	}




	// Same lazy-create and wrapping scheme as getPlace, with "charOwner" as the inverse attribute
	// on each characteristic.
	@Override
	public Set<LDAccountCharacteristic> getCharacteristics()
	{
		if (characteristics == null)
			characteristics  = new InvHashSet(null, this,
              "characteristics", LogicalDeviceAccount.class,
              LDAccountCharacteristicBaseDAO.class,
              "charOwner", false,  true);
			
     	if(useWrapper && !(characteristics instanceof InvHashSet))
     	{
       	if(characteristicsWrapper==null)
     			characteristicsWrapper = new InvHashSet(characteristics, this,
                "characteristics", LogicalDeviceAccount.class,
                LDAccountCharacteristicBaseDAO.class,
                "charOwner", false,  true);
     		else if (characteristics != characteristicsWrapper.getProxy())
     			characteristicsWrapper.setProxy(characteristics);

     		return characteristicsWrapper;
     	}
     	else
      {
        return characteristics;
      } 
	}

	@Override
	public void setCharacteristics(Set<LDAccountCharacteristic> characteristicss)
	{
		Set _characteristics = characteristicss;
		// Same replace semantics as setPlace: clear the current set, then link each element back
		// through setCharOwner on a copied iteration.
		Set<LDAccountCharacteristic> orig = getCharacteristics();

		if (orig != _characteristics)
		{
			if (orig != null) {orig.clear();}
	 			
			if (_characteristics != null)
			{
				for (Iterator iter = new ArrayList(_characteristics).iterator(); iter.hasNext();)
				((LDAccountCharacteristicBaseDAO) iter.next()).setCharOwner(this);

			}
		}
	}




	@Override
	public Set<InvGroupRef> getGroups()
	{
		// Same lazy-create and wrapping scheme, with the inverse attribute "logicalDeviceAccount"
		// on each group reference.
		if (groups == null)
			groups  = new InvHashSet(null, this,
              "groups", LogicalDeviceAccount.class,
              InvGroupRefDAO.class,
              "logicalDeviceAccount", false,  true);
			
     	if(useWrapper && !(groups instanceof InvHashSet))
     	{
       	if(groupsWrapper==null)
     			groupsWrapper = new InvHashSet(groups, this,
                "groups", LogicalDeviceAccount.class,
                InvGroupRefDAO.class,
                "logicalDeviceAccount", false,  true);
     		else if (groups != groupsWrapper.getProxy())
     			groupsWrapper.setProxy(groups);

     		return groupsWrapper;
     	}
     	else
      {
        return groups;
      } 
	}

	@Override
	public void setGroups(Set<InvGroupRef> groupss)
	{
		Set _groups = groupss;
		// Clears the current groups, then links each new reference back to this account through
		// its own setter.
		Set<InvGroupRef> orig = getGroups();

		if (orig != _groups)
		{
			if (orig != null) {orig.clear();}
	 			
			if (_groups != null)
			{
				for (Iterator iter = new ArrayList(_groups).iterator(); iter.hasNext();)
				((InvGroupRefDAO) iter.next()).setLogicalDeviceAccount(this);

			}
		}
	}




	@Override
	public List<LDAccountConfigurationVersion> getConfigurations()
	{
		// The order column name passed to InvArrayList matches the @OrderColumn on the field, so
		// list positions are kept in CONFIGURATIONS_ORDER.
		if (configurations == null)
			configurations  = new InvArrayList(null, this,
              "CONFIGURATIONS_ORDER", "configurations", LogicalDeviceAccount.class,
              LDAccountConfigurationVersionDAO.class,
              "lDAccount", false,  true);
			
     	if(useWrapper && !(configurations instanceof InvArrayList))
     	{
       	if(configurationsWrapper==null)
     			configurationsWrapper = new InvArrayList(configurations, this,
                "CONFIGURATIONS_ORDER", "configurations", LogicalDeviceAccount.class,
                LDAccountConfigurationVersionDAO.class,
                "lDAccount", false,  true);
     		else if (configurations != configurationsWrapper.getProxy())
     			configurationsWrapper.setProxy(configurations);

     		return configurationsWrapper;
     	}
     	else
      {
        return configurations;
      } 
	}

	@Override
	public void setConfigurations(List<LDAccountConfigurationVersion> configurationss)
	{
		List _configurations = configurationss;
		// Same replace semantics as the set-valued setters. Because each element links itself
		// through setLDAccount, the resulting order depends on those calls, not on the order of
		// the passed list.
		List<LDAccountConfigurationVersion> orig = getConfigurations();

		if (orig != _configurations)
		{
			if (orig != null) {orig.clear();}
	 			
			if (_configurations != null)
			{
				for (Iterator iter = new ArrayList(_configurations).iterator(); iter.hasNext();)
				((LDAccountConfigurationVersionDAO) iter.next()).setLDAccount(this);

			}
		}
	}



	
	@Override
	public String getOid()
	{
		// Once built, the oid is cached and not rebuilt, even if setEntityId changes entityId
		// later.
		if (oid != null) return oid;
		if (entityId == 0) {return null;}
		// Example: entityId 42 gives "<runtime class name>-42". Subclasses with the same entityId
		// therefore get different oids.
		oid = this.getClass().getName() + '-' + entityId;
		return oid;
	}
	

     	
	@Override
	public long getEntityId()
	{
	return entityId;
	}

	
	public void setEntityId(long value) 
	{
	this.entityId = value;
	}

	
	public Object getPrimaryKey()
	{
	// Autoboxes entityId to a Long, which is 0 before insert.
	return entityId;
	}

	
	public void setPrimaryKey(Object pk)
	{
		// Only Long values are taken; null or another type such as Integer 5 leaves entityId
		// unchanged without error.
		if (pk != null)
	 	{
			if (pk instanceof Long)
	 		{
		 			this.entityId = (Long) pk;
	 		}
	 	}
	}

	
	public String getEntityClass()
	{
		return this.entityClass;
	}
	
	public void setEntityClass(String entityClass)
	{
		this.entityClass = entityClass;
	}

	
	public boolean isEntityIdValid()
	{
		// True only after the database has assigned a positive id.
		return (entityId > 0)? true:false;
	}
	

	
@PostLoad
	public void postLoad()
	{
		// Rows loaded without a discriminator value get the default class name. Marking the
		// instance non-transient makes isPersistent and isDetached rely on the entity manager.
		if (getEntityClass() == null) { setEntityClass("LogicalDeviceAccountDAO");}
		//activate the InvHashSet wrappers
		useWrapper = true;
		isTransient = false;
	}	
	
@PreRemove
	public void preRemove()
	{
		// isTransient is cleared first so isPersistent is evaluated by the entity manager while
		// the setters below run.
		isTransient = false;
		setSpecification(null);
		setLogicalDevice(null);
		setCurrentAssignment(null);
		// The handler receives a different code here than from the DescriptorEvent prePersist
		// ("1") and preUpdate ("2") callbacks.
		InventoryJPAEventHandler.handleEvent(this, "3");
	}

@PrePersist
	public void prePersist()
	{
		// Sets the default end date and the audit dates before the first write.
		isTransient = false;
		// populate time bound and other attributes
		populateAttributes();
	}
	
@PreUpdate
	public void preUpdate()
	{
		// Refreshes lastModifiedDate when the instance is dirty, and fills any dates that are
		// still null.
		isTransient = false;
		// populate time bound and other attributes
		populateAttributes();
	}


// The order matters little, since the two steps touch disjoint fields; both are also run from the
// constructor.
protected void populateAttributes()
	{
		// populate time bound
		populateTimeBound();
		
		// populate trackable
		populateTrackable();
	}


	@Override
	public boolean isTransient()
	{
		if (isTransient) return true;
		// A detached instance with version 0 has never been written, so it still counts as
		// transient.
		if (isDetached() && entityVersion == 0) return true;
		return false;
	}
	
	@Override
	public boolean isPersistent()
	{
		// Persistent means neither transient nor detached, i.e. managed by the current entity
		// manager.
		if (!isTransient() && !isDetached()) return true;
		return false;
	}

	/**
	 * Checks detach status.
	 * @return true if detached; otherwise false.
	 */
	public boolean isDetached() {
		// If we are transient, then clearly we are not detached
		if (isTransient) return false;
		// The entity manager from getPersistenceManager is handed to JpaEntityHelper, which makes
		// the detached decision.
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
	 
	 public void setUseWrapper(boolean value)
	 {
	 	this.useWrapper = value;
	 }

	
	  public void prePersist(DescriptorEvent event)		{
	    // Turning wrappers off makes the collection getters return the raw fields while the
	    // provider writes this instance.
	    useWrapper = false;
	    InventoryJPAEventHandler.handleEvent(this, "1");
		}	

		public void aboutToInsert(DescriptorEvent event)		{

		// The null check is overridden by the next line; after this method the discriminator
		// always holds "LogicalDeviceAccountDAO".
		if (getEntityClass() == null) { setEntityClass("LogicalDeviceAccountDAO");}
		entityClass = "LogicalDeviceAccountDAO";

		// Changes made to the object at this point do not reach the row already being prepared, so
		// each default is also pushed through event.updateAttributeWithObject.
		if (getEndDate() == null) { setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate()); event.updateAttributeWithObject("endDate", endDate); }

		// Without a user environment, neither user field is touched. createdUser and createdDate
		// are set only when createdUser is null, while lastModifiedUser is overwritten on every
		// insert.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		//Need to set the lastModifiedUser each time the changes are commited, may be updated multiple times as part of same work
		//Need to set the createdUser only on the first commit of a new entity
		if(env != null) {
			if(createdUser == null) {
				createdUser = env.getUserName(); 
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName()); 
		}

		//check if we can skip updates on lastModifiedDate if not dirty
    Date newLastModifiedDate = new Date();
    // Cases: if lastModifiedDate is null it becomes now. If it is set, it is kept when the
    // instance is new or not dirty, and replaced with now otherwise.
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else {
        if (!isDirty()) {
          newLastModifiedDate = null;
        }
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }
		// Each audit value that is not null is copied into the row being inserted.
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

		//first business transition of an entity, Objectstate in NULL
		if (objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
      event.updateAttributeWithObject("adminState", adminState);
    }
		}
		
		public void postInsert(DescriptorEvent event)		{
	    // Wrappers resume once the row is written.
	    useWrapper = true;
		}	
		
	  public void preUpdate(DescriptorEvent event)		{
	    // The handler runs first, then the same defaults as on insert are applied. Here they are
	    // only set on the object, with no updateAttributeWithObject calls.
	    InventoryJPAEventHandler.handleEvent(this, "2");
		if (getEndDate() == null) { setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate()); }

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		//Need to set the lastModifiedUser each time the changes are commited, may be updated multiple times as part of same work
		//Need to set the createdUser only on the first commit of a new entity
		if(env != null) {
			if(createdUser == null) {
				createdUser = env.getUserName(); 
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName()); 
		}

		//check if we can skip updates on lastModifiedDate if not dirty
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else {
        if (!isDirty()) {
          newLastModifiedDate = null;
        }
      }
    }

    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
		}
    
		}

		
		public void aboutToUpdate(DescriptorEvent event)		{
			// Wrappers stay off between aboutToUpdate and postUpdate, so the provider sees the raw
			// collections.
			useWrapper = false;
		}
		
		public void postUpdate(DescriptorEvent event)		{
			useWrapper = true;
		}	

		public void preDelete(DescriptorEvent event)		{
			useWrapper = false;
		}	
		
		// After deletion the instance counts as transient again, and isDetached short-circuits to
		// false.
		public void postDelete(DescriptorEvent event) 		{
      useWrapper = true;
      isTransient = true;
		}	

		public void postMerge(DescriptorEvent event)		{
			// Merging, building and refreshing each yield a managed instance, so the wrappers
			// return and transient status is cleared.
			useWrapper = true;
			isTransient = false;
		}
		
		public void postBuild(DescriptorEvent event) 
		{
			useWrapper = true;
			isTransient = false;
		}

		public void postRefresh(DescriptorEvent event)		{
			useWrapper = true;
			isTransient = false;
		}

	// Guards against re-entry when building the string touches this same instance again.
	@Transient
	private boolean inToString = false;
	
	@Override
	public String toString()
		{

		// A nested call on this instance while the long form is being built gets the short form
		// with only the class name and oid.
		if (!inToString)
			{
			inToString = true;

			char persistentF = isPersistent() ? 'T' : 'F';
			char transactionalF = isTransactional() ? 'T' : 'F';
			char detachedF = isDetached() ? 'T' : 'F';
			char newF = isNew() ? 'T' : 'F';
			char deletedF = isDeleted() ? 'T' : 'F';


			StringBuilder b = new StringBuilder();

	   	b.append("[");
	   	b.append(" ").append(this.getClass().getSimpleName());
			b.append(" oid=").append(getOid());
			// Flags in order: persistent, transactional, detached, new, deleted. Example: "TTFFF"
			// for a managed instance within a transaction.
			b.append(" !PTDND!=").append(persistentF).append(transactionalF).append(detachedF).append(newF).append(deletedF);
			
	    // A deleted instance reports only its header and the word DELETED, skipping its
	    // attributes.
	    if (isDeleted())
	    {
				inToString = false;
				return	b.append(" DELETED ]").toString();
	    }

			b.append(" entityVersion=").append(getEntityVersion());

			getToString(b);

   		b.append(" ]");
			inToString = false;
			return b.toString();
			}
		else
			{
			inToString = false;
	   	return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
			}
		}
		
	protected String getToString(StringBuilder builder)
		{

		// Appends the scalar attributes; relationships and the last-modified fields are not
		// included.
		builder.append(" id=").append(getId());
		builder.append(" name=").append(getName());
		builder.append(" description=").append(getDescription());
		builder.append(" noSpec=").append(getNoSpec());
		builder.append(" nativeEMSName=").append(getNativeEMSName());
		builder.append(" nativeEMSServiceState=").append(getNativeEMSServiceState());
		builder.append(" nativeEMSAdminServiceState=").append(getNativeEMSAdminServiceState());
		builder.append(" physicalLocation=").append(getPhysicalLocation());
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

    
	// Free-form values held only in memory and never persisted. The map is created lazily by its
	// accessors.
	@Transient
	protected Map<String,Object> extendedAttributes;
	
	
	@Transient
	protected String oid = null;


	// New instances start transient until a lifecycle callback clears the flag. useWrapper starts
	// true, so collection getters wrap by default.
	protected @Transient boolean isTransient = true;
	protected @Transient boolean useWrapper = true;


	@ColumnIndex(unique=false)
	private String id;

	@ColumnIndex(unique=false)
	private String name;

	private String description;

	@Deprecated
	private boolean noSpec;

	@Deprecated
	private String nativeEMSName;

	@Deprecated
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private EMSServiceState nativeEMSServiceState;

	@Deprecated
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private EMSServiceState nativeEMSAdminServiceState;

	@Deprecated
	private String physicalLocation;

	// Stored with the local-time-zone timestamp column type, like the other entity dates.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	private String partition;

	private String owner;

	private String permissions;



	// Defaults to the moment the instance is constructed.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();



	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;




	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private InventoryState adminState;



	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ObjectState objectState;



	// Defaults to CREATE for new instances.
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private Activity activity = Activity.CREATE;

	// Class-wide settings shared by every instance in the JVM, changed through the static setters
	// below.
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.SHOW;




// Versions are removed together with their master, and orphans are deleted because the relation is
// private-owned. getVersions exposes them through a PomsHashSet.
@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY,targetEntity=LogicalDeviceAccountVersionDAO.class, mappedBy="masterVersion")
@PrivateOwned

	protected Set<LogicalDeviceAccountVersion> versions;
	
    @Transient
	private PomsHashSet<LogicalDeviceAccountVersion> versionsWrapper = null;



	
	// Derived from startDate and endDate and never persisted. getValidFor rebuilds it when those
	// dates drift.
	@Transient
	private TimePeriod validFor;




// Lazy reference with merge and persist cascade but no remove, so deleting the account leaves the
// specification in place.
@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="SPECIFICATION")
	private LogicalDeviceAccountSpecificationDAO specification;


@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="LOGICALDEVICE")
	private LogicalDeviceBaseDAO logicalDevice;



// Private-owned: relation rows removed from this set are deleted, and all of them cascade on
// remove.
@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY,targetEntity=PlaceLogicalDeviceAccountRelDAO.class, mappedBy="logicalDeviceAccount")
@PrivateOwned
	private Set<PlaceLogicalDeviceAccountRel> place;
	
    @Transient
	private InvHashSet<PlaceLogicalDeviceAccountRel> placeWrapper = null;



// Lazy reference stored in CURRENTASSIGNMENT, cleared by preRemove and clearRelationships.
@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="CURRENTASSIGNMENT")
	private LDAccountAssignmentDAO currentAssignment;


// Characteristics are owned via charOwner and deleted with the account.
@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY,targetEntity=LDAccountCharacteristicDAO.class, mappedBy="charOwner")
@PrivateOwned
	private Set<LDAccountCharacteristic> characteristics;
	
    @Transient
	private InvHashSet<LDAccountCharacteristic> characteristicsWrapper = null;



@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY,targetEntity=InvGroupRefDAO.class, mappedBy="logicalDeviceAccount")
@PrivateOwned
	private Set<InvGroupRef> groups;
	
    @Transient
	private InvHashSet<InvGroupRef> groupsWrapper = null;



// The list order is persisted in CONFIGURATIONS_ORDER. sortConfigurations reorders this raw field
// directly.
@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY,targetEntity=LDAccountConfigurationVersionDAO.class, mappedBy="lDAccount")
@PrivateOwned
@OrderColumn(name="CONFIGURATIONS_ORDER")
	private List<LDAccountConfigurationVersion> configurations;
	
    @Transient
	private InvArrayList<LDAccountConfigurationVersion> configurationsWrapper = null;



	@Override
 	public boolean doesConsumerAllowSharedConsumption() {
		// False when there is no specification, or when the specification is not a consumer
		// specification.
		Specification mySpec = getSpecification();
		if (mySpec != null && mySpec instanceof EntityConsumerSpecification) {
			return ((EntityConsumerSpecification) mySpec).getConsumerAllowSharedConsumption();
		}
		return false;
 	}


  @Override
  public String getDisplayInfo( )
  {
    String label = "";
    // Example: id "A1" and name "Main" give "A1 - Main". With only a name the result is " - Main",
    // and with neither it is empty.
    if ( null != this.getId() ) label += this.getId();
    if ( null != this.getName( ) ) { label += " - "; label += this.getName(); }
    return label;
  }

	@Override
	public void sortConfigurations()
		{
		// Sorts the raw field directly, not the wrapper, and does nothing when the collection was
		// never loaded or created.
		if(configurations == null){ return;}

		// highest version number first
		Comparator<LDAccountConfigurationVersion> comparator = new Comparator<LDAccountConfigurationVersion>( )
		{
			@Override
			public int compare( LDAccountConfigurationVersion ldacv1, LDAccountConfigurationVersion ldacv2 )
			{
				// Sorts in descending order: versions 1, 3, 2 become 3, 2, 1. Collections.sort is
				// stable, so equal version numbers keep their relative order.
				if ( ldacv1.getVersionNumber( ) > ldacv2.getVersionNumber( ) )
				{
					return -1;
				}
				else if ( ldacv1.getVersionNumber( ) < ldacv2.getVersionNumber( ) )
				{
					return 1;
				}
				else
				{
					return 0;
				}
			}
		};
		Collections.sort(configurations, comparator);
		}

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }
    
    @Override
    public boolean getAdminStateRestricted() {
      // Always reports the admin state as restricted to the InventoryState values.
      return true;
    }

	@Override
	public boolean isConsumableEntitySharable()
		{
		// Only a consumable specification can make the account sharable; otherwise the answer is
		// false.
		Specification mySpec = getSpecification();
		if (mySpec != null && mySpec instanceof ConsumableEntitySpecification) {
			return ((ConsumableEntitySpecification) mySpec).getConsumableMayBeShared();
		}
		return false;
		}

  @Override
  public Collection<NetworkTarget> getNetworkTargets(){
    // Resolution is fully delegated to the shared resolver instance.
    return NetworkTargetResolver.getNetworkTargetResolverInstance().getNetworkTargets(this); 
  }
    
@Override
public void setAdminState(AdminStateEnum adminEn) {
  // Any admin state that is not an InventoryState throws ClassCastException.
  InventoryState state = (InventoryState)adminEn;
  setAdminState(state);
  
}






	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean keepHistory) {
		LogicalDeviceAccountBaseDAO.keepHistory = keepHistory;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility visibility) {
		LogicalDeviceAccountBaseDAO.visibility = visibility;
	}

    
  // Same lazy-create and wrapping scheme as the other collections, but with a PomsHashSet over the
  // inverse attribute "masterVersion".
  @Override
  public  Set<LogicalDeviceAccountVersion> getVersions()
  {if (versions == null)
      versions  = new PomsHashSet(null, this,
              "versions", LogicalDeviceAccount.class,
              LogicalDeviceAccountVersionDAO.class,
              "masterVersion", false,  true);
      
    if(useWrapper && !(versions instanceof PomsHashSet))
    {if(versionsWrapper==null)
        versionsWrapper = new PomsHashSet(versions, this,
                "versions", LogicalDeviceAccount.class,
                LogicalDeviceAccountVersionDAO.class,
                "masterVersion", false,  true);
        else if (versions != versionsWrapper.getProxy())
          versionsWrapper.setProxy(versions);

        return versionsWrapper;
    }
    
    else
    {return versions;
    } 
  }
  
  // Takes a HashSet rather than any Set. Members are replaced by clearing the current set and
  // pointing each new version back at this master.
  @SuppressWarnings("unchecked")
  public void setVersions(HashSet<LogicalDeviceAccountVersion> versions)
  {Set _versions = versions;
    Set<LogicalDeviceAccountVersion> orig = getVersions();

    if (orig != _versions)
    {if (orig != null) {orig.clear();}
      
      if (_versions != null)
      {for (Iterator iter = new ArrayList(_versions).iterator(); iter.hasNext();)
      ((LogicalDeviceAccountVersionDAO) iter.next()).setMasterVersion(this);

      }
    }
  }

  // Returns a fresh version object that is not yet linked to this account; the caller must attach
  // it.
  @Override
  public LogicalDeviceAccountVersionDAO makeVersionObject()
  {LogicalDeviceAccountVersionDAO obj = new LogicalDeviceAccountVersionDAO();
    return obj;
  }

  public void clearRelationships(){
    clearRelationships(true);
  }
  
  // Only the three to-one references are cleared; the to-many collections keep their members.
  public void clearRelationships(boolean callParent)
  {
    
      this.setSpecification(null);
      this.setLogicalDevice(null);
      this.setCurrentAssignment(null);
  }
  
  // Each call returns a period whose listener is this entity, whether it was rebuilt or reused.
  @Override
  public TimePeriod getValidFor()
  {
    if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) 
    {
      // Built lazily from the current start and end dates, and built again when they have changed
      // since. Otherwise it is reused, and this entity is re-registered as its listener.
      validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
    }
    else 
    {
      validFor.setListener(this);
    }
    
    return validFor;
  }
  
  // The period is stored first and then its dates are pushed into startDate and endDate, so the
  // two stay consistent.
  @Override
  public void setValidFor(TimePeriod value)
  {
    this.validFor = value;
    
    if (value!=null) 
    {
      value.setListener(this);
    }
    
    synchronizeDates();
  }
  

  // Writes a field only when its value differs. A null period, or a null end, resets endDate to
  // the maximum date rather than to null, while a null start clears startDate. Example: a period
  // from a given date with no end sets startDate to that date and endDate to the maximum date.
  private void synchronizeDates()
  {
    Date maxDate = Utils.getMaxDate();
     
    if(this.validFor==null)
    {
      if(this.getStartDate() != null)
        this.setStartDate(null);
      
      if(this.getEndDate() != null && !this.getEndDate().equals(maxDate))
        this.setEndDate(maxDate);
    }
    else
    {
      Date startDate = this.validFor.getStartDate();
      Date endDate = this.validFor.getEndDate();
      
      if(startDate == null)
      {
        if(this.getStartDate() != null)
          this.setStartDate(null);
      }
      else if(!startDate.equals(this.getStartDate()))
      {
        this.setStartDate(startDate);
      }
      
      if(endDate == null)
      {
        if(this.getEndDate() != null && !this.getEndDate().equals(maxDate))
          this.setEndDate(maxDate);
      }
      else if(!endDate.equals(this.getEndDate()))
      {
        this.setEndDate(endDate);
      }
      
    }
    
  }
  
  // A null end date means open-ended and is stored as the maximum date.
  protected void populateTimeBound()
  {
    if (getEndDate() == null)
    {
      setEndDate(Utils.getMaxDate());
    }
  }
  


 // Clearing all four fields lets the next write treat the audit data as new: createdDate and
 // lastModifiedDate become now, and createdUser is taken from the user environment.
 public void resetTrackable()
  {
    this.createdUser=null;
    this.createdDate=null;
    this.lastModifiedUser=null;
    this.lastModifiedDate=null;
  }
  
	


  // createdDate is set once, when missing. lastModifiedDate becomes now when it is null, or when
  // the instance is neither new nor clean; otherwise it is kept.
  protected void populateTrackable()
  {
    if ( getCreatedDate() == null )
    {
      setCreatedDate(new Date());
    }
    
    //check if we can skip updates on lastModifiedDate if not dirty
    Date newLastModifiedDate = new Date();
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        newLastModifiedDate = null;
      }
      else {
        if (!isDirty()) {
          newLastModifiedDate = null;
        }
      }
    }
    if (newLastModifiedDate != null) {
      setLastModifiedDate(newLastModifiedDate);
    }

  }





@Override
public void setCurrentAssignment(Assignment value) {
  // Narrows the generic assignment. Values of any other assignment type throw ClassCastException.
  setCurrentAssignment((LDAccountAssignment)value);
}



@Override
public LDAccountCharacteristic makeCharacteristicInstance()  {
  // The registry decides which concrete class implements the characteristic interface, so
  // subclasses can be substituted without changing this method.
  Class concrete =
    PomsTypeRegistryBean.getTypeRegistry().classFor(LDAccountCharacteristic.class);
  try {
	// Both reflective failures become IllegalArgumentException. The new characteristic is not
	// added to this account's characteristics.
	return (LDAccountCharacteristic)concrete.newInstance();
  }
  catch (IllegalAccessException iae)
  {throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.LDAccountCharacteristic, the class or its nullary constructor is not accessible: "+iae.getMessage());}
  catch (InstantiationException ie)
  {throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.LDAccountCharacteristic, the class or its nullary constructor is not accessible: "+ie.getMessage());}

}

// Cache for getCharacteristicMap, kept out of both persistence and Java serialization.
@Transient
private transient Map<String, LDAccountCharacteristic> characteristicMap = null;

@Override
public Map<String, LDAccountCharacteristic> getCharacteristicMap() {
  // Built once from getCharacteristics() and then reused until resetCharacteristicMap clears it.
  if (characteristicMap != null)
    return characteristicMap;
  else {
    Set<LDAccountCharacteristic> set = getCharacteristics();
    characteristicMap = new PomsCharacteristicMap(LDAccountCharacteristic.class, set);
  }
  return characteristicMap;
}


// The next getCharacteristicMap call rebuilds the map from the current characteristics.
@Override
public void resetCharacteristicMap() {characteristicMap = null;}



  
}
