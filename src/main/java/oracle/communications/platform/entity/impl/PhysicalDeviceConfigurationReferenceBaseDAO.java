/*
 * Maps a configuration reference that ties one physical device to the configurable object using
 * it: a logical device, service, geographic site, network or logical device account. It is stored
 * in a single table with a string discriminator, alongside time bounds, states, audit fields and a
 * private-owned set of version rows. JPA callbacks and EclipseLink DescriptorEvent hooks fill
 * defaults during its life cycle: max end date, created and modified user and date, discriminator
 * and the initial state transition. Two shared flags are toggled by those hooks: isTransient
 * drives isTransient, isPersistent and isDetached, and useWrapper decides whether getVersions
 * returns a tracking wrapper or the raw set.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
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
import javax.persistence.JoinColumn;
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalDeviceConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.Service;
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
 * Abstract single-table root: every subclass shares the PhysicalDeviceCONFIGREF table and is told
 * apart by the string in ENTITYCLASS. EclipseLink copies instances by instantiating a new object
 * and copying attributes into it.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceConfigurationReferenceBase" )
@Table(name = "PhysicalDeviceCONFIGREF")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
 @EntityListeners (value={JpaEntityLifeCycleEventListener.class}) 
public abstract class PhysicalDeviceConfigurationReferenceBaseDAO extends PersistentImpl implements PhysicalDeviceConfigurationReference {
	// Cached object id built lazily by getOid; once set it is kept even if entityId later changes.
	@Transient
	protected String oid = null;

	 // Free-form attributes that are not persisted; created lazily by each accessor so callers
	 // never see null.
	 @Transient
	 protected java.util.Map<String, Object> extendedAttributes;

	// Database-generated key; 0 means no id has been assigned yet, so getOid returns null and
	// isEntityIdValid is false.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")

	protected long entityId;

	// Discriminator value; aboutToInsert forces it to "PhysicalDeviceConfigurationReferenceDAO"
	// and postLoad fills it with the same string when a loaded row has none.
	protected String entityClass;

	// Optimistic-lock counter; isTransient also uses a value of 0 on a detached instance to mean
	// the row was never stored.
	@Version()

	protected int entityVersion;

	 // Defaults to the moment of construction, so a new reference is valid from creation unless
	 // changed.
	 @Temporal(TemporalType.TIMESTAMP)
	  @Column (columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date startDate = new java.util.Date();

	// Left null by the field, but populateTimeBound, aboutToInsert and preUpdate replace null with
	// the max date, so stored rows have an open end rather than null.
	@Temporal(TemporalType.TIMESTAMP)
	  @Column (columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date endDate;

	// Stored as the enum constant's name in a column of at most 50 characters; the same holds for
	// objectState and activity.
	@Enumerated(EnumType.STRING)
	@Column (length=50)
	private ConfigurationReferenceState adminState;

	@Enumerated(EnumType.STRING)
	@Column (length=50)
	private ObjectState objectState;

	// New instances start with the CREATE activity.
	@Enumerated(EnumType.STRING)
	@Column (length=50)
	private Activity activity = Activity.CREATE;

	@Temporal(TemporalType.TIMESTAMP)
	  @Column (columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	  @Column (columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;

	private String createdUser;
	
	private String partition;
	
	private String owner;
	
	private String permissions;

	// Static data
	private static boolean keepHistory = true;
	 // Class-wide setting; setVisibility changes it for every instance at once.
	 protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	// Lazily loaded children whose foreign key lives on the version side (masterVersion), so
	// membership is set through each child's setMasterVersion. Being private-owned, a version
	// removed from this set is deleted rather than left orphaned.
	@OneToMany(cascade = { CascadeType.MERGE,  CascadeType.PERSIST ,  CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.PhysicalDeviceConfigurationReferenceVersionDAO.class , mappedBy = "masterVersion" )

	@PrivateOwned()
	protected Set<PhysicalDeviceConfigurationReferenceVersion> versions;
	// Cached tracking wrapper around the raw versions set; getVersions rebinds it with setProxy
	// when the raw set instance changes.
	@Transient
	private PomsHashSet<PhysicalDeviceConfigurationReferenceVersion> versionsWrapper = null;

	 // In-memory view of startDate and endDate; getValidFor rebuilds it whenever the dates no
	 // longer match.
	 @Transient
	 private TimePeriod validFor;
	// The physical device this reference points at; merge and persist cascade to it, removal does
	// not.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)

	@JoinColumn(name = "REFERENCEDPHYSICALDEVICE")
	
	private PhysicalDeviceBaseDAO referencedPhysicalDevice;
	
	
	// This and the four fields below are alternative referencing owners; getReferencedBy returns
	// the first non-null one in declaration order.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)

	@JoinColumn(name = "LOGICALDEVICE")
	
	private LogicalDeviceBaseDAO logicalDevice;
	
	
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)

	@JoinColumn(name = "SERVICE")
	
	private ServiceDAO service;
	
	
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)

	@JoinColumn(name = "GEOGRAPHICSITE")
	
	private GeographicSiteDAO geographicSite;
	
	
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)

	@JoinColumn(name = "NETWORK")
	
	private NetworkBaseDAO network;
	
	
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)

	@JoinColumn(name = "LOGICALDEVICEACCOUNT")
	
	private LogicalDeviceAccountBaseDAO logicalDeviceAccount;
	
	// True until the instance is persisted, loaded, merged or refreshed; postDelete sets it back
	// to true.
	@Transient
	protected boolean isTransient = true;

	// Cleared by the EclipseLink insert, update and delete hooks so getVersions hands the raw
	// collection to the persistence layer during those phases, then set again when each phase
	// ends.
	@Transient
	protected boolean useWrapper = true;

	@Deprecated
	 public boolean isPopulated(String fieldName) {
	  // Kept as an alias of isDirty.
	  return isDirty(fieldName);
	 }

	 public boolean isDirty(String fieldName) {
	  // A detached instance reports no field as dirty, since nothing is being tracked for it.
	  if (isDetached()) return false;
	  return isDirty(this, fieldName);
	 }

	 @Deprecated
	 public void unpopulate(String fieldName) {}
	
	public PhysicalDeviceConfigurationReferenceBaseDAO() {
		 // On a fresh object endDate, createdDate and lastModifiedDate are all null, so this sets
		 // endDate to the max date and both dates to the current time.
		 populateAttributes();
	}

      // Two references are equal when both have oids with the same text, e.g. two copies of the
      // row with entityId 42 of the same runtime class; if either lacks an oid, the superclass
      // comparison decides. Objects of other types are never equal.
      public boolean equals(Object obj){
          if ( obj instanceof PhysicalDeviceConfigurationReferenceBaseDAO) {
              Persistent persistent = (Persistent) obj;
              if (getOid() == null || persistent.getOid() == null)
                  return super.equals(obj);
              return getOid().toString().equals(persistent.getOid().toString());
          }
          return false;
      }
      
      public int hashCode(){
          // Returns 0 until an id exists and the oid's hash afterwards, so an instance's hash
          // changes when it is first given an id.
          if (getOid() == null) return 0;
          return getOid().hashCode();
      }
      
      public Identifier makeIdentifier() {
          return new BusinessIdentifierImpl(this, null);
      }

	// Full copy of all scalar fields, the validity period and the extended attributes.
	public void copyTo(PhysicalDeviceConfigurationReferenceBaseDAO obj) {
        copyTo(obj, false);
      }
      
      // With dirtyFieldOnly, returns at once if nothing is dirty and otherwise copies only the
      // scalar fields whose names are dirty. validFor and the extended attributes are copied in
      // both modes. Relationships and versions are never copied here.
      public void copyTo(PhysicalDeviceConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
    	if ( obj == null )
    		return;
    	if (dirtyFieldOnly && !isDirty())
    		return;
    	Set<String> dirtySet = null;
    	// Filled only in dirty mode and used solely as a membership test on the field names below.
    	HashMap<String, String> dirtyMap = new HashMap<String, String>();
    	if (dirtyFieldOnly){
    		dirtySet = getDirtyAttributeNames(this);
    		for(String dirtyAttribute : dirtySet){
    			dirtyMap.put(dirtyAttribute, dirtyAttribute);
    		}
    	}
		// Always copied; since setValidFor then runs synchronizeDates on the target, the target's
		// start and end dates follow the copied period even when those fields are not dirty.
		obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			// Dates are cloned so the two objects never share a mutable Date; enums and strings
			// are assigned directly.
			obj.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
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
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
			obj.setPartition(getPartition() != null ? getPartition() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
			obj.setOwner(getOwner() != null ? getOwner() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
			obj.setPermissions(getPermissions() != null ? getPermissions() : null);
		}
		
        // The target's map is emptied and refilled, so keys absent here are dropped there; the
        // values themselves are shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	// Same scalar copy as the full copyTo, without validFor or extended attributes; the target
	// must be an instance of this class or the cast throws ClassCastException.
	public void copyPrimitiveTypesTo(PhysicalDeviceConfigurationReference target){
	        if (target == null) return;
	        PhysicalDeviceConfigurationReferenceBaseDAO obj = (PhysicalDeviceConfigurationReferenceBaseDAO) target;
	    	
	        obj.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
	        obj.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
	        obj.setAdminState(getAdminState());
	        obj.setObjectState(getObjectState());
	        obj.setActivity(getActivity());
	        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
	        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
	        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
	        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
	        obj.setPartition(getPartition() != null ? getPartition() : null);
	        obj.setOwner(getOwner() != null ? getOwner() : null);
	        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
		

	}	
	
	// Copies nothing; relationship fields are left untouched on the target.
	public void copyFKRelationsTo(PhysicalDeviceConfigurationReference target){

	}
	  
	   public Class getEntityType() {
		    // Reports the API interface, not the concrete implementation class.
		    return oracle.communications.inventory.api.entity.PhysicalDeviceConfigurationReference.class;
		}
	   

	protected String getFieldName(String fieldName) { 
		// Prefixes the given name, e.g. "owner" becomes "FIELD_NAME_owner".
		StringBuilder  sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
	    return entityVersion;
	}
        
        public void setEntityVersion(int entityVersion) {
            this.entityVersion = entityVersion;
        }
        
        // No-op for this entity.
        public void makeTransient() {
        }
/**
* Returns the extended attributes map, creates the map if one doesn't exist
*/
public java.util.Map getExtendedAttributes() {
            // The same lazily created map is returned on each call, so callers' changes are kept.
            if ( extendedAttributes == null )
                extendedAttributes = new HashMap<String, Object>();
            return extendedAttributes;
}
@Override
 public <T> T getExtendedAttribute(String name) {
  // Unchecked cast: a value of another type fails with ClassCastException where the caller assigns
  // it, not here.
  if ( extendedAttributes == null )
             extendedAttributes = new HashMap<String, Object>();
        return (T) extendedAttributes.get(name);
 }
@Override
 public Object setExtendedAttribute(String name, Object value) {
  if (extendedAttributes == null)
             extendedAttributes = new java.util.HashMap<String, Object>();
         // Returns the value previously stored under the name, or null.
         return extendedAttributes.put(name, value);
 }

	public java.util.Date getStartDate() {
		return startDate;
	}
	public void setStartDate(java.util.Date startDate) {
        // Dates outside the min to max range are only logged as fatal and are still stored; null
        // skips both checks. The other date setters follow the same rule.
        java.util.Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) 
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",  new Object[] {"startDate", maxDate});
        java.util.Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) 
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",  new Object[] {"startDate", minDate});
		this.startDate = startDate;
	}

	public java.util.Date getEndDate() {
		return endDate;
	}
	public void setEndDate(java.util.Date endDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) 
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",  new Object[] {"endDate", maxDate});
        java.util.Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) 
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",  new Object[] {"endDate", minDate});
		this.endDate = endDate;
	}

	public ConfigurationReferenceState getAdminState() {
		return adminState;
	}
	public void setAdminState(ConfigurationReferenceState adminState) {
		this.adminState = adminState;
	}

	public ObjectState getObjectState() {
		return objectState;
	}
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	public Activity getActivity() {
		return activity;
	}
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public java.util.Date getLastModifiedDate() {
		return lastModifiedDate;
	}
	public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // Same logged range check as setStartDate.
        java.util.Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) 
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",  new Object[] {"lastModifiedDate", maxDate});
        java.util.Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) 
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",  new Object[] {"lastModifiedDate", minDate});
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser() {
		return lastModifiedUser;
	}
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	public java.util.Date getCreatedDate() {
		return createdDate;
	}
	public void setCreatedDate(java.util.Date createdDate) {
        // Same logged range check as setStartDate.
        java.util.Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) 
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",  new Object[] {"createdDate", maxDate});
        java.util.Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) 
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",  new Object[] {"createdDate", minDate});
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}	
	
	public String getPartition() {
		return partition;
	}

	public void setPartition(String partition) {
		this.partition = partition;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPermissions() {
		return permissions;
	}

	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	public PhysicalDevice getReferencedPhysicalDevice() {
		return referencedPhysicalDevice;
	}	

	// The argument must be a PhysicalDeviceBaseDAO or the cast throws. A new device is persisted
	// right away only inside an active transaction, when it is not deleted, is transient and this
	// reference is itself persistent; otherwise it is just assigned and left to the PERSIST
	// cascade.
	public void setReferencedPhysicalDevice(PhysicalDevice referencedPhysicalDevicex) {
        PhysicalDeviceBaseDAO referencedPhysicalDevice = (PhysicalDeviceBaseDAO) referencedPhysicalDevicex;
        // Automatically persist referenced object if it is new
        if( isTransactionActive() && referencedPhysicalDevice != null &&
        		!referencedPhysicalDevice.isDeleted() && 
        		isPersistent() &&
        		referencedPhysicalDevice.isTransient()) 
		    getPersistenceManager().persist(referencedPhysicalDevice);
		this.referencedPhysicalDevice = referencedPhysicalDevice;
	}
	
	public LogicalDevice getLogicalDevice() {
		return logicalDevice;
	}	

	// Same cast and auto-persist rule as setReferencedPhysicalDevice, for the logical device.
	public void setLogicalDevice(LogicalDevice logicalDevicex) {
        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDevicex;
        // Automatically persist referenced object if it is new
        if( isTransactionActive() && logicalDevice != null &&
        		!logicalDevice.isDeleted() && 
        		isPersistent() &&
        		logicalDevice.isTransient()) 
		    getPersistenceManager().persist(logicalDevice);
		this.logicalDevice = logicalDevice;
	}
	
	public Service getService() {
		return service;
	}	

	// Same cast and auto-persist rule as setReferencedPhysicalDevice, for the service.
	public void setService(Service servicex) {
        ServiceDAO service = (ServiceDAO) servicex;
        // Automatically persist referenced object if it is new
        if( isTransactionActive() && service != null &&
        		!service.isDeleted() && 
        		isPersistent() &&
        		service.isTransient()) 
		    getPersistenceManager().persist(service);
		this.service = service;
	}
	
	public GeographicSite getGeographicSite() {
		return geographicSite;
	}	

	// Same cast and auto-persist rule as setReferencedPhysicalDevice, for the geographic site.
	public void setGeographicSite(GeographicSite geographicSitex) {
        GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSitex;
        // Automatically persist referenced object if it is new
        if( isTransactionActive() && geographicSite != null &&
        		!geographicSite.isDeleted() && 
        		isPersistent() &&
        		geographicSite.isTransient()) 
		    getPersistenceManager().persist(geographicSite);
		this.geographicSite = geographicSite;
	}
	
	public Network getNetwork() {
		return network;
	}	

	// Same cast and auto-persist rule as setReferencedPhysicalDevice, for the network.
	public void setNetwork(Network networkx) {
        NetworkBaseDAO network = (NetworkBaseDAO) networkx;
        // Automatically persist referenced object if it is new
        if( isTransactionActive() && network != null &&
        		!network.isDeleted() && 
        		isPersistent() &&
        		network.isTransient()) 
		    getPersistenceManager().persist(network);
		this.network = network;
	}
	
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		return logicalDeviceAccount;
	}	

	// Same cast and auto-persist rule as setReferencedPhysicalDevice, for the logical device
	// account.
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx) {
        LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountx;
        // Automatically persist referenced object if it is new
        if( isTransactionActive() && logicalDeviceAccount != null &&
        		!logicalDeviceAccount.isDeleted() && 
        		isPersistent() &&
        		logicalDeviceAccount.isTransient()) 
		    getPersistenceManager().persist(logicalDeviceAccount);
		this.logicalDeviceAccount = logicalDeviceAccount;
	}
	
	public String getOid() {
		// A cached oid wins even if entityId has changed since it was built.
		if (oid != null)
			return oid;
		// Null is not cached, so the oid is built on the first call after an id is assigned.
		if ( entityId == 0 )
			return null;
        // Runtime class name plus id, e.g. entityId 42 gives the class name followed by "-42".
        oid = getClass().getName()+"-"+entityId;
		return oid;
	}
	

	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}



   public Object getPrimaryKey() {
		// The long id is boxed to a Long.
		return entityId;
	}



   public void setPrimaryKey(Object pk) {
	    // Null and any key that is not a Long are ignored without error.
	    if ( pk == null )
		return;
	    if ( pk instanceof Long )
		entityId = (Long) pk;
	}




	public String getEntityClass() {
		return this.entityClass;
	}


	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

    public boolean isEntityIdValid() {
        // Only positive ids count as assigned.
        return this.entityId > 0;
    }
	
	@PostLoad
	public void postLoad() {
		// Rows loaded without a discriminator get the same default that aboutToInsert writes.
		if (getEntityClass() == null){
		    setEntityClass("PhysicalDeviceConfigurationReferenceDAO");
		}
		useWrapper = true;
		// A loaded instance is no longer transient and again exposes versions through the wrapper.
		isTransient = false;
	}
	
	@PreRemove
	public void preRemove() {
                // Marked non-transient first, then all six references are cleared through their
                // setters; passing null means none of them auto-persists anything.
                isTransient = false;
                setReferencedPhysicalDevice(null);
                setLogicalDevice(null);
                setService(null);
                setGeographicSite(null);
                setNetwork(null);
                setLogicalDeviceAccount(null);
	}
	
	@PrePersist
	public void prePersist() {
            // Runs populateAttributes again so an end date cleared after construction is refilled
            // and lastModifiedDate is refreshed under the rules in populateTrackable.
            isTransient = false;
            populateAttributes();
	}
	
	@PreUpdate
	public void preUpdate() {
            // Same refresh of time bounds and audit dates as prePersist before an update.
            isTransient = false;
            populateAttributes();
	}

 	protected void populateAttributes(){
 		// Fills time bounds first, then the audit dates.
 		populateTimeBound();
               populateTrackable();
 	}


	  public boolean isTransient() {
		 // Example: a detached instance with entityVersion 0 was never stored and counts as
		 // transient; one with entityVersion 3 does not.
		 if (isTransient) return true;
		 if (isDetached()) {
			 if (entityVersion == 0) {
				 return true;
			 }
		 }
		 return false;
	 }

	  public boolean isPersistent() {
		  // Persistent means neither transient nor detached, i.e. attached to a persistence
		  // context.
		  if (!isTransient() && !isDetached()) return true;
		  return false;
	  }

	 public boolean isDetached() {
        	 // A transient instance is never detached; otherwise JpaEntityHelper decides using
        	 // this object's persistence manager.
        	 if (isTransient) return false;
		 EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		 return JpaEntityHelper.isDetached(em, this);
	 }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // Start of the EclipseLink insert phase; the raw versions set is exposed until postInsert.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    // Runs after the insert row has been built, so each value changed here is also written into
    // the row with updateAttributeWithObject or it would not be stored.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) setEntityClass("PhysicalDeviceConfigurationReferenceDAO");
        // Whatever value was present, inserted rows always carry this discriminator string.
        entityClass = "PhysicalDeviceConfigurationReferenceDAO";
        if ( getEndDate() == null ) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
		
        // With no user environment the audit users are left unchanged.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		if (env != null) {
			// The creating user is recorded only once, and createdDate is reset to now at that
			// moment.
			if (createdUser == null){
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env.getUserName());
		}
        // An existing lastModifiedDate is kept when the object is new or not dirty; otherwise it
        // becomes now. Example: a clean stored row dated T keeps T, a dirty one gets now, and a
        // null date always gets now.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;      // Leave null if new and set
            } else if (!isDirty()) {
                newLastModifiedDate = null;      // Don't change if not dirty/new
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        if (lastModifiedDate != null) 
        	event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        if (createdUser != null) 
        	event.updateAttributeWithObject("createdUser", createdUser);
        if (createdDate != null) 
        	event.updateAttributeWithObject("createdDate", createdDate);
        if (lastModifiedUser != null) 
        	event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

      
        // A null objectState means no transition has run yet; the CREATE transition is applied and
        // both resulting states are pushed into the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Same defaults as aboutToInsert for end date, users and lastModifiedDate, but without writing
    // them into the event or touching the discriminator and states.
    public void preUpdate(DescriptorEvent event) {
        if ( getEndDate() == null ) setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
              if (createdUser == null){
                      createdUser = env.getUserName();
                      setCreatedDate(new java.util.Date());
              }
              setLastModifiedUser(env.getUserName());
      }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;      // Leave null if new and set
            } else if (!isDirty()) {
                newLastModifiedDate = null;      // Don't change if not dirty/new
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        // The update phase runs with the raw versions set until postUpdate.
        useWrapper = false;
    }
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        // The delete phase runs with the raw versions set; postDelete turns the wrapper back on
        // and marks the instance transient again.
        useWrapper = false;
    }
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }
    public void postMerge(DescriptorEvent event) {
        // Merged, built and refreshed instances are managed, so the wrapper is used and they are
        // not transient.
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

  public String toString() {
      // On re-entry the else branch returns just the class name and oid.
      if (!inToString) {
          inToString = true;
          // Five flags follow "!PTDND!": persistent, transactional, detached, new and deleted,
          // e.g. "TTFFF" for an attached, transactional, stored and undeleted object.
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
          // Deleted instances end with " DELETED ]" and skip the field values.
          if (isDeleted()) {
              builder.append(" DELETED ]");
              inToString = false;
              return builder.toString();
          }
          builder.append(" entityVersion=");
          builder.append(getEntityVersion());
          // Subclasses can override getToString to add fields; its return value is ignored here
          // because it writes into the shared builder.
          getToString(builder);
          builder.append(" ]");

          inToString = false;
          return builder.toString();
      } else {
          inToString = false;
          return "[ "+getClass().getSimpleName()+" oid="+getOid()+" ]";
      }
  }

  // Appends the scalar fields except lastModifiedDate and lastModifiedUser; relationships are not
  // printed.
  protected String getToString( StringBuilder builder ) {
        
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

	 @Override
	 public Class getAdminStateEnumType() { 
	  return oracle.communications.inventory.api.entity.ConfigurationReferenceState.class;
	 }
	 @Override
	 public boolean getAdminStateRestricted() { 
	  // Always true for this entity.
	  return true;
	 }  
       
	
    public oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled getReferenced() {
        // Returned through a cast to PhysicalDeviceDAO, so a referenced device of any other
        // PhysicalDeviceBaseDAO type throws ClassCastException.
        return (PhysicalDeviceDAO) referencedPhysicalDevice;
    }
    public void setReferenced(oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled entity) 
        throws java.lang.IllegalArgumentException {
        // Null is accepted and clears the reference; any type other than PhysicalDeviceDAO is
        // rejected.
        if (entity != null && !(entity instanceof PhysicalDeviceDAO)) {
            throw new java.lang.IllegalArgumentException("The entity type is incorrect.");
        }
        setReferencedPhysicalDevice((PhysicalDeviceDAO) entity) ;        
    }
    public void setReferencedBy(oracle.communications.inventory.api.entity.common.Configurable obj) {
        // Assigns the first matching owner type and never clears the others, so a previously set
        // owner of another type remains. An object matching none of the five types is ignored.
        if (obj instanceof LogicalDevice) {
            setLogicalDevice((LogicalDevice) obj);
        } else if (obj instanceof Service) {
            setService((Service) obj);
        } else if (obj instanceof GeographicSite) {
            setGeographicSite((GeographicSite) obj);
        } else if (obj instanceof Network) {
            setNetwork((Network) obj);
        } else if (obj instanceof LogicalDeviceAccount) {
            setLogicalDeviceAccount((LogicalDeviceAccount) obj);
        } 
    }
    public oracle.communications.inventory.api.entity.common.Configurable getReferencedBy() {
        // If more than one owner is set, the first in this order is returned: logical device,
        // service, geographic site, network, logical device account.
        if (logicalDevice != null)
            return logicalDevice;
        else if (service != null)
            return service;
        else if (geographicSite != null)
            return geographicSite;
        else if (network != null)
            return network;
        else if (logicalDeviceAccount != null)
            return logicalDeviceAccount;
        else
            return null;
    }

	 public void setAdminState(AdminStateEnum adminState) {
	  // The argument must be a ConfigurationReferenceState or the cast throws ClassCastException.
	  setAdminState( (ConfigurationReferenceState) adminState);
	 } 

     /**
	 * Method for getting the value of the keepHistory static variable
	 * 
	 * @return value of keepHistory
	 */
  public static boolean isKeepHistory() {
		// Class-wide flag shared by every instance.
		return keepHistory;
	}

	/**
	 * Method for setting the value of the keepHistory static variable
	 * 
	 * @param flag : what the keepHistory needs to be set to
	 */
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

 	 public static BusinessInteractionItemVisibility getVisibility() {
  		return visibility;
 	 }
 	
 	 public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
  		visibility = displayLevel;
 	 }
	
/**
*  One-To-Many
*/

	public Set<PhysicalDeviceConfigurationReferenceVersion>  getVersions() {
	  // Creates an empty tracking set on first use. When the wrapper is on and the raw set is not
	  // already a PomsHashSet, such as a collection supplied by the persistence layer, the raw set
	  // is wrapped, and the cached wrapper is rebound if that collection was replaced.
	  if (versions == null) versions = new PomsHashSet<PhysicalDeviceConfigurationReferenceVersion>(null, this , "versions", oracle.communications.inventory.api.entity.PhysicalDeviceConfigurationReference.class, PhysicalDeviceConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
          if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
              versionsWrapper = new PomsHashSet<PhysicalDeviceConfigurationReferenceVersion>(versions, this, "versions", oracle.communications.inventory.api.entity.PhysicalDeviceConfigurationReference .class, PhysicalDeviceConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
            } else if ( versions != versionsWrapper.getProxy() ){
               versionsWrapper.setProxy(versions);
            }
           return versionsWrapper;
          }
           
	  return versions;
	}


	// Clears the current set, then links each given version back through setMasterVersion; the
	// field is not assigned directly, and membership follows from each child's masterVersion.
	public void setVersions(HashSet<PhysicalDeviceConfigurationReferenceVersion> versions) {


          Set<PhysicalDeviceConfigurationReferenceVersion> current = getVersions();
           // Passing the set already returned by getVersions changes nothing.
           if ( current != versions ) {

              if ( current != null ) 
                 current.clear();

              if ( versions != null ){

                // Iterates over a snapshot so any change to the passed set during setMasterVersion
                // cannot disturb the loop.
                Iterator<PhysicalDeviceConfigurationReferenceVersion> it = new ArrayList<PhysicalDeviceConfigurationReferenceVersion>(versions).iterator();

               while(it.hasNext()) {

                ((PhysicalDeviceConfigurationReferenceVersionDAO) it.next()).setMasterVersion(this);

               }

            }

          }
	}


/**
*  Transient method to make a new PhysicalDeviceConfigurationReferenceVersion instance without the getVersions method creating a collection if one does not exist.
*/


	   @Override
	   public PhysicalDeviceConfigurationReferenceVersionDAO makeVersionObject() {
	      // Returns a new version object that is not added to versions and has no master set.
	      return new PhysicalDeviceConfigurationReferenceVersionDAO();
	   }

/**
 * Method to clear the referenced and referencing relationships 
 */
       public void clearRelationships() {
                // Delegates with true.
                clearRelationships( true );
        }

       public void clearRelationships(boolean clearRelsForSuperClass) {
		
             // Each reference is cleared through its setter; null skips the auto-persist path.
             setReferencedPhysicalDevice(null);
		
             setLogicalDevice(null);
		
             setService(null);
		
             setGeographicSite(null);
		
             setNetwork(null);
		
             setLogicalDeviceAccount(null);
		

       }


	@Override
	public TimePeriod getValidFor() {
		// Rebuilt when missing or when its dates no longer match the fields; otherwise reused with
		// this object set as its listener again.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this );
		}
		else {
			validFor.setListener(this);
		}
		return validFor;
	}

	@Override
	public void setValidFor(TimePeriod validFor) {		
		// Stores the period and then copies its dates onto startDate and endDate.
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}
	
    // Example: a null period clears startDate and sets endDate to the max date, and a period with
    // no end also sets endDate to the max date. A setter is called only when the value actually
    // changes.
    private void synchronizeDates() {
        java.util.Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            java.util.Date validForStartDate = validFor.getStartDate();
            java.util.Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
       }
    }

    protected void populateTimeBound() {
        // A null end date means open-ended and is stored as the max date.
        if (getEndDate() == null) {
           setEndDate(Utils.getMaxDate());
        }
    }

     public void resetTrackable() {
         // Clears all four audit fields, so the next populateTrackable or insert hook stamps them
         // afresh.
         createdUser = null;
         createdDate = null;
         lastModifiedUser = null;
         lastModifiedDate = null;
     }

     // Sets createdDate only if missing, and updates lastModifiedDate by the same keep-or-now rule
     // as aboutToInsert. User names are not set here; they come from the DescriptorEvent hooks.
     protected void populateTrackable() {
         if (getCreatedDate() == null) {
	    setCreatedDate(new java.util.Date());
         }
         java.util.Date newLastModifiedDate = new java.util.Date();
         if (getLastModifiedDate() != null) {
             if (isNew()) {
               newLastModifiedDate = null;
             } else if (!isDirty()) {
               newLastModifiedDate = null;
             }
         }
         if (newLastModifiedDate != null) {
             setLastModifiedDate(newLastModifiedDate);
         }
     }
     

	
}
