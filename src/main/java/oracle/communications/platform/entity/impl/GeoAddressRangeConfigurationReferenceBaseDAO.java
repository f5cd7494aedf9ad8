/*
 * Maps a configuration reference that links one geographic address range to the entity that uses
 * it: a logical device, service, geographic site, network or logical device account. All
 * subclasses share one table, told apart by the ENTITYCLASS discriminator, and own a lazily loaded
 * set of version rows. The JPA callbacks and the methods taking an EclipseLink DescriptorEvent
 * fill in the open end date, creation and modification stamps, and initial states before rows are
 * written. They also flip useWrapper so that getVersions hands out the raw collection during
 * writes and a PomsHashSet wrapper otherwise. The isTransient flag and entityId together drive the
 * persistence-state checks, getOid, equals and hashCode.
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
import oracle.communications.inventory.api.entity.GeoAddressRangeConfigurationReference;
import oracle.communications.inventory.api.entity.GeoAddressRangeConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.GeographicAddressRange;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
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
 * Base class for the persistent implementation of the GeoAddressRangeConfigurationReference interface.
 */

@InstantiationCopyPolicy
@Entity (name="GeoAddressRangeConfigurationReferenceBase")
@Table(name="GeoAddressRangeCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class GeoAddressRangeConfigurationReferenceBaseDAO extends PersistentImpl implements GeoAddressRangeConfigurationReference { 

	// Cached string identity built by getOid from the class name and entityId. It is not
	// persisted, and once set it is never recomputed.
	@Transient
	protected String oid = null;

	// 0..n EXTENDEDATTRIBUTE Attribute 
	@Transient
	protected Map<String, Object> extendedAttributes;

	
   
	// Database-generated key. The value 0 means no row has been assigned yet, which getOid and
	// isEntityIdValid treat as having no identity.
	@Id 
	@GeneratedValue(strategy = GenerationType.IDENTITY,generator = "ConfigRefSeqGen")
	protected long entityId;

	// Discriminator value for the single-table mapping. postLoad defaults it when a loaded row has
	// none, and aboutToInsert always sets it before an insert.
	protected String entityClass;
	
	// Optimistic-locking counter maintained by JPA. isTransient treats a detached object still at
	// version 0 as one that was never saved.
	@Version
	protected int entityVersion;
	
	// Defaults to the moment the instance is constructed, so a new reference starts as valid from
	// now.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date startDate = new java.util.Date( );
	// Null until populateTimeBound, aboutToInsert or preUpdate replaces it with
	// Utils.getMaxDate(), so stored rows use the max date for an open end.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date endDate;
	// When objectState is still null at insert time, aboutToInsert writes this value to the row
	// after BusinessInteractionUtils.transition has run.
	@Enumerated(EnumType.STRING)
	@Column (length=50)
	private oracle.communications.inventory.api.entity.ConfigurationReferenceState adminState;
	@Enumerated(EnumType.STRING)
	@Column (length=50)
	private oracle.communications.inventory.api.ObjectState objectState;
	// Starts as CREATE on every new instance and is copied as-is by copyTo and
	// copyPrimitiveTypesTo.
	@Enumerated(EnumType.STRING)
	@Column (length=50)
	private oracle.communications.inventory.api.Activity activity = Activity.CREATE;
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
	// Static value shared by every instance in the JVM, so a call to setKeepHistory affects all
	// references at once.
	private static boolean keepHistory = true;
	// Static value shared by every instance, changed through setVisibility.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	// Version rows owned by this reference. The version's masterVersion field holds the foreign
	// key. PrivateOwned together with cascade REMOVE means versions are deleted along with this
	// reference.
	@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity=GeoAddressRangeConfigurationReferenceVersionDAO.class, mappedBy="masterVersion")
	@PrivateOwned	
	protected Set<GeoAddressRangeConfigurationReferenceVersion> versions;
	// Cached wrapper so that repeated getVersions calls return the same PomsHashSet around
	// whatever raw collection is currently in versions.
	@Transient
	// no getter so no impact on compare method
	private PomsHashSet<GeoAddressRangeConfigurationReferenceVersion> versionsWrapper = null;

	// In-memory period view of startDate and endDate. getValidFor rebuilds it from the fields, and
	// setValidFor pushes its dates back into them.
	@Transient
	private TimePeriod validFor; // Time-bound

	// The referenced side, returned by getReferenced. Persist and merge cascade to the range, but
	// remove does not, so deleting this reference leaves the range row in place.
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCEDGEOADDRESSRANGE")
	private GeographicAddressRangeDAO referencedGeoAddressRange;	
	// One of five links to the referencing entity. getReferencedBy checks these links in the order
	// they are declared.
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICE")
	private LogicalDeviceBaseDAO logicalDevice;	
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICE")
	private ServiceDAO service;	
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "GEOGRAPHICSITE")
	private GeographicSiteDAO geographicSite;	
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "NETWORK")
	private NetworkBaseDAO network;	
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICEACCOUNT")
	private LogicalDeviceAccountBaseDAO logicalDeviceAccount;	

	
	// Stays true until a load, persist, update, merge, build or refresh callback clears it.
	// postDelete sets it back to true.
	@Transient
	protected boolean isTransient = true;

	// When true, getVersions wraps the raw set in a PomsHashSet. The descriptor write events turn
	// it off for the duration of an insert, update or delete.
	@Transient
	protected boolean useWrapper = true;
	
	/** @deprecated replaced by {@link #isDirty(String)} */
	@Deprecated
	public boolean isPopulated(String fieldName) {
	    // Kept only as a delegate to isDirty(String).
	    return isDirty(fieldName);
	}
	
	// A detached object always reports false without checking change tracking. Otherwise the check
	// goes to the inherited isDirty(Object, String).
	public boolean isDirty(String fieldName) {
        if (isDetached()) return false;
        return isDirty(this, fieldName);
    }
	/** @deprecated - no supported */
	@Deprecated
	public void unpopulate(String fieldName) {
			
	}
	
	// Runs populateAttributes immediately, so a fresh instance already has endDate set to the max
	// date and both createdDate and lastModifiedDate set to now. Subclass overrides of
	// populateAttributes run here before the subclass's own fields are initialised.
	public GeoAddressRangeConfigurationReferenceBaseDAO () {
	   		populateAttributes( );
	   	}
	
	// Two references with oids are equal only when their oid strings match. For example, both
	// report "<class>-42" when they share a class and entityId 42. If either side has no oid yet,
	// the superclass rule decides. Objects of other types are never equal.
	public boolean equals(Object obj) {
		if (obj instanceof GeoAddressRangeConfigurationReferenceBaseDAO) {
			Persistent persistent = (Persistent)obj;	
			if (getOid()!=null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			}
			return super.equals(obj);
		}
		return false;	
	}
	
	// Every unsaved instance hashes to 0. The hash changes once entityId is assigned, so an
	// instance placed in a hash-based set before it is persisted is later looked up under a
	// different bucket.
	public int hashCode() {
		if (getOid() == null) {
			return 0;
		}
		return getOid( ).hashCode( );
	}
	
	@Override
	public Identifier makeIdentifier( ) {
		// Builds a new BusinessIdentifierImpl for this object on each call.
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Copy all fields to the passed-in object.
	 * This will not copy associations.
	 * This will copy all extended attributes.
	 * 
	 * @param obj The object to which to populate.
	 */
	public void copyTo(GeoAddressRangeConfigurationReferenceBaseDAO obj) {
		// Full copy: dirtyFieldOnly is false, so every simple field is written to the target.
		copyTo(obj, false);
	}
	
	/**
	 * Copy the fields to the passed-in object.
	 * This will not copy associations.
	 * This will copy all extended attributes.
	 * 
	 * @param obj The object to which to populate.
	 * @param dirtyFieldOnly only copy over fields which are dirty.
	 */
	public void copyTo(GeoAddressRangeConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
		// A null target is a no-op.
		if (obj == null) { return; }
		// In dirty-only mode with nothing dirty, the method returns before touching the target at
		// all, so even extended attributes are left unchanged.
		if(dirtyFieldOnly && !this.isDirty()) { return; }
		// if dirtyFieldOnly, collect the names of the dirty attributes
		Set<String> dirtySet = null;
		// Lookup table for the dirty names. It stays empty in full-copy mode, where the condition
		// short-circuits before consulting it.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();	
		if(dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}	
						
		// The period is copied whatever the mode. Because setValidFor on the target runs
		// synchronizeDates, the target's start and end dates take this object's values even in
		// dirty-only mode. For example, if only owner is dirty, the target still receives this
		// object's startDate and endDate.
		obj.setValidFor(this.getValidFor()!=null?this.getValidFor().clone(): null);
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("startDate")!=null)) {
			// Dates are cloned so that source and target never share a mutable Date.
			obj.setStartDate(this.getStartDate()!=null?(java.util.Date)this.getStartDate().clone(): null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("endDate")!=null)) {
			obj.setEndDate(this.getEndDate()!=null?(java.util.Date)this.getEndDate().clone(): null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("adminState")!=null)) {
			// Enum values are immutable, so they are assigned directly.
			obj.setAdminState(this.getAdminState());
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("objectState")!=null)) {
			obj.setObjectState(this.getObjectState());
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("activity")!=null)) {
			obj.setActivity(this.getActivity());
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!=null)) {
			obj.setLastModifiedDate(this.getLastModifiedDate()!=null?(java.util.Date)this.getLastModifiedDate().clone(): null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!=null)) {
			// Strings are immutable, so the same reference is shared with the target.
			obj.setLastModifiedUser(this.getLastModifiedUser()!=null?(java.lang.String)this.getLastModifiedUser(): null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdDate")!=null)) {
			obj.setCreatedDate(this.getCreatedDate()!=null?(java.util.Date)this.getCreatedDate().clone(): null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdUser")!=null)) {
			obj.setCreatedUser(this.getCreatedUser()!=null?(java.lang.String)this.getCreatedUser(): null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("partition")!=null)) {
			obj.setPartition(this.getPartition()!=null?(java.lang.String)this.getPartition(): null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("owner")!=null)) {
			obj.setOwner(this.getOwner()!=null?(java.lang.String)this.getOwner(): null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("permissions")!=null)) {
			obj.setPermissions(this.getPermissions()!=null?(java.lang.String)this.getPermissions(): null);
		}		
		// Extended attributes are replaced wholesale on every call that passes the early returns.
		// The map is rebuilt, but its values are the same objects as in the source.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}


	/**
	 * Copy all simple types only to the target object. 
	 * 
	 * @param target This is where the attributes are copied to.
	 *        The source obj MUST be the same type as the target instance.
	 */
	public void copyPrimitiveTypesTo(GeoAddressRangeConfigurationReference target) {
		// A null target is ignored. A target from outside this class hierarchy fails at the cast
		// with a ClassCastException.
		if (target == null) { return; }
		GeoAddressRangeConfigurationReferenceBaseDAO obj = (GeoAddressRangeConfigurationReferenceBaseDAO) target;
		
		// Copies the same simple fields as a full copyTo, without validFor or extended attributes.
		// The date setters still apply their range logging on the target.
		obj.setStartDate(this.getStartDate()!=null?(java.util.Date)this.getStartDate().clone(): null);
		obj.setEndDate(this.getEndDate()!=null?(java.util.Date)this.getEndDate().clone(): null);
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());
		obj.setLastModifiedDate(this.getLastModifiedDate()!=null?(java.util.Date)this.getLastModifiedDate().clone(): null);
		obj.setLastModifiedUser(this.getLastModifiedUser()!=null?(java.lang.String)this.getLastModifiedUser(): null);
		obj.setCreatedDate(this.getCreatedDate()!=null?(java.util.Date)this.getCreatedDate().clone(): null);
		obj.setCreatedUser(this.getCreatedUser()!=null?(java.lang.String)this.getCreatedUser(): null);
		obj.setPartition(this.getPartition()!=null?(java.lang.String)this.getPartition(): null);
		obj.setOwner(this.getOwner()!=null?(java.lang.String)this.getOwner(): null);
		obj.setPermissions(this.getPermissions()!=null?(java.lang.String)this.getPermissions(): null);
	}
	
	/**
	 * Copy only by-reference associations to the target object. 
	 * 
	 * @param target This is where the attributes are copied to.
	 *        The source obj MUST be the same type as the target instance.
	 */
	public void copyFKRelationsTo(GeoAddressRangeConfigurationReference target) {
	}
	

	// Reports the interface rather than the concrete class, so every subclass returns the same
	// entity type.
	public Class getEntityType () {
		return GeoAddressRangeConfigurationReference.class;
	}
	
	// Prefixes the given name. For example, "owner" becomes "FIELD_NAME_owner".
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder( );
		sb.append("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
	
	
	
    /**
     * @return the entity version (updated on persist and merge)
     */
    public int getEntityVersion() {
        // JPA updates this value on each persist and merge.
        return entityVersion;
    }

    /**
     * set the entityVersion.
     * @param entityVersion the version to set
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }
    
    
    public void makeTransient() {
    }

	// Creates the map on first use, so callers never receive null and may modify the returned live
	// map.
	public Map getExtendedAttributes() { 
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	// The cast is unchecked: a wrong T surfaces as a ClassCastException at the caller's
	// assignment. A missing name returns null.
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T)extendedAttributes.get(name);
	}

	// Returns the value previously stored under the name, or null if there was none.
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}
	
	public java.util.Date getStartDate() { 
		return startDate; 
	}
	// A date after Utils.getMaxDate() or before Utils.getMinDate() is logged at fatal level but
	// still stored. A null date skips both checks.
	public void setStartDate(java.util.Date startDate) {
		java.util.Date maxDate = Utils.getMaxDate();
        
		if(startDate!=null && startDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate" ,  new Object[]{"startDate", maxDate});
        }
        
		java.util.Date minDate = Utils.getMinDate();
        
		if(startDate!=null && startDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate" ,  new Object[]{"startDate", minDate});
        }
        		
		this.startDate = startDate; 
	}
	public java.util.Date getEndDate() { 
		return endDate; 
	}
	// Applies the same range logging as setStartDate. The value is stored whether or not it is in
	// range.
	public void setEndDate(java.util.Date endDate) {
		java.util.Date maxDate = Utils.getMaxDate();
        
		if(endDate!=null && endDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate" ,  new Object[]{"endDate", maxDate});
        }
        
		java.util.Date minDate = Utils.getMinDate();
        
		if(endDate!=null && endDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate" ,  new Object[]{"endDate", minDate});
        }
        		
		this.endDate = endDate; 
	}
	public oracle.communications.inventory.api.entity.ConfigurationReferenceState getAdminState() { 
		return adminState; 
	}
	public void setAdminState(oracle.communications.inventory.api.entity.ConfigurationReferenceState adminState) {
		this.adminState = adminState; 
	}
	public oracle.communications.inventory.api.ObjectState getObjectState() { 
		return objectState; 
	}
	public void setObjectState(oracle.communications.inventory.api.ObjectState objectState) {
		this.objectState = objectState; 
	}
	public oracle.communications.inventory.api.Activity getActivity() { 
		return activity; 
	}
	public void setActivity(oracle.communications.inventory.api.Activity activity) {
		this.activity = activity; 
	}
	public java.util.Date getLastModifiedDate() { 
		return lastModifiedDate; 
	}
	// Applies the same out-of-range logging as the other date setters, and then stores the value.
	public void setLastModifiedDate(java.util.Date lastModifiedDate) {
		java.util.Date maxDate = Utils.getMaxDate();
        
		if(lastModifiedDate!=null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate" ,  new Object[]{"lastModifiedDate", maxDate});
        }
        
		java.util.Date minDate = Utils.getMinDate();
        
		if(lastModifiedDate!=null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate" ,  new Object[]{"lastModifiedDate", minDate});
        }
        		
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
	// Applies the same out-of-range logging as the other date setters, and then stores the value.
	public void setCreatedDate(java.util.Date createdDate) {
		java.util.Date maxDate = Utils.getMaxDate();
        
		if(createdDate!=null && createdDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate" ,  new Object[]{"createdDate", maxDate});
        }
        
		java.util.Date minDate = Utils.getMinDate();
        
		if(createdDate!=null && createdDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate" ,  new Object[]{"createdDate", minDate});
        }
        		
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
	public GeographicAddressRange getReferencedGeoAddressRange() { 
		return referencedGeoAddressRange; 
	}
	// The argument must be a GeographicAddressRangeDAO, or the cast throws. The range is persisted
	// first only when a transaction is active, this reference is already persistent, and the range
	// is neither deleted nor yet saved, so the link points at a managed row. Passing null simply
	// clears the link.
	public void setReferencedGeoAddressRange(GeographicAddressRange referencedGeoAddressRangex) {
		GeographicAddressRangeDAO referencedGeoAddressRange = (GeographicAddressRangeDAO)referencedGeoAddressRangex; 
		if (this.isTransactionActive() && referencedGeoAddressRange != null && !((PersistentBaseImpl)referencedGeoAddressRange).isDeleted() && this.isPersistent() && referencedGeoAddressRange.isTransient() ) {
			this.getPersistenceManager().persist(referencedGeoAddressRange);
		}		
		this.referencedGeoAddressRange = referencedGeoAddressRange; 
	}
	public LogicalDevice getLogicalDevice() { 
		return logicalDevice; 
	}
	// Applies the same persist-before-link rule as setReferencedGeoAddressRange, with the argument
	// cast to LogicalDeviceBaseDAO.
	public void setLogicalDevice(LogicalDevice logicalDevicex) {
		LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO)logicalDevicex; 
		if (this.isTransactionActive() && logicalDevice != null && !((PersistentBaseImpl)logicalDevice).isDeleted() && this.isPersistent() && logicalDevice.isTransient() ) {
			this.getPersistenceManager().persist(logicalDevice);
		}		
		this.logicalDevice = logicalDevice; 
	}
	public Service getService() { 
		return service; 
	}
	// Applies the same persist-before-link rule, with the argument cast to ServiceDAO.
	public void setService(Service servicex) {
		ServiceDAO service = (ServiceDAO)servicex; 
		if (this.isTransactionActive() && service != null && !((PersistentBaseImpl)service).isDeleted() && this.isPersistent() && service.isTransient() ) {
			this.getPersistenceManager().persist(service);
		}		
		this.service = service; 
	}
	public GeographicSite getGeographicSite() { 
		return geographicSite; 
	}
	// Applies the same persist-before-link rule, with the argument cast to GeographicSiteDAO.
	public void setGeographicSite(GeographicSite geographicSitex) {
		GeographicSiteDAO geographicSite = (GeographicSiteDAO)geographicSitex; 
		if (this.isTransactionActive() && geographicSite != null && !((PersistentBaseImpl)geographicSite).isDeleted() && this.isPersistent() && geographicSite.isTransient() ) {
			this.getPersistenceManager().persist(geographicSite);
		}		
		this.geographicSite = geographicSite; 
	}
	public Network getNetwork() { 
		return network; 
	}
	// Applies the same persist-before-link rule, with the argument cast to NetworkBaseDAO.
	public void setNetwork(Network networkx) {
		NetworkBaseDAO network = (NetworkBaseDAO)networkx; 
		if (this.isTransactionActive() && network != null && !((PersistentBaseImpl)network).isDeleted() && this.isPersistent() && network.isTransient() ) {
			this.getPersistenceManager().persist(network);
		}		
		this.network = network; 
	}
	public LogicalDeviceAccount getLogicalDeviceAccount() { 
		return logicalDeviceAccount; 
	}
	// Applies the same persist-before-link rule, with the argument cast to
	// LogicalDeviceAccountBaseDAO.
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx) {
		LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO)logicalDeviceAccountx; 
		if (this.isTransactionActive() && logicalDeviceAccount != null && !((PersistentBaseImpl)logicalDeviceAccount).isDeleted() && this.isPersistent() && logicalDeviceAccount.isTransient() ) {
			this.getPersistenceManager().persist(logicalDeviceAccount);
		}		
		this.logicalDeviceAccount = logicalDeviceAccount; 
	}

	
	// Returns null while entityId is 0. After that it builds the fully qualified class name, a
	// dash and the id, for example "...GeoAddressRangeConfigurationReferenceDAO-42", and caches
	// the result in oid.
	public String getOid( ) {
		if (oid != null) { 
			return oid; 
		}		
		if (entityId == 0) {
			return null;
		}		
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}

	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	// The long id is returned boxed as a Long.
	public Object getPrimaryKey() {
		return entityId;
	}
	
	// Only a Long is accepted. An Integer 5 or any other type is ignored, and the current id is
	// kept.
	public void setPrimaryKey(Object pk) {
        if ((pk != null) && (pk instanceof Long)) {
            this.entityId = (Long) pk;
        }
    }
	
	public String getEntityClass() {
        return this.entityClass;
    }
	    
	public void setEntityClass(String entityClass) {
	      this.entityClass = entityClass;
    }

	// Only positive ids count as valid, so 0 for an unsaved row is rejected.
	public boolean isEntityIdValid() {
		return entityId > 0;
	}
	
	
	// Loaded rows get the default discriminator if they lack one. The object is then marked as no
	// longer transient, and the versions wrapper is enabled.
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("GeoAddressRangeConfigurationReferenceDAO");
		}		
		this.useWrapper = true;
		this.isTransient = false;				
	}

	// Marks the object as not transient first, so the state checks treat it as stored. It then
	// clears all six links through their setters; with null, each setter only assigns.
	@PreRemove
	public void preRemove() {
		this.isTransient = false;
		setReferencedGeoAddressRange(null) ;
		setLogicalDevice(null) ;
		setService(null) ;
		setGeographicSite(null) ;
		setNetwork(null) ;
		setLogicalDeviceAccount(null) ;
	}
	
	// Marks the object as stored, then fills the open end date and the creation and modification
	// stamps before the insert.
	@PrePersist
	public void prePersist() {
		this.isTransient = false;
		this.populateAttributes( );
	}
	
	@PreUpdate
	public void preUpdate() {
		// Refreshes the same defaults before an update. For an existing dirty object, this moves
		// lastModifiedDate to now.
		this.isTransient = false;
		this.populateAttributes( );				
	}
	
	
	// Order matters: the end date is fixed first, then the tracking stamps.
	protected void populateAttributes( ) {		
			populateTimeBound( ) ;		
		populateTrackable( ) ;
	}	
	
	// True while the flag is set, or when the object is detached and its version is still 0. For
	// example, a detached object at version 3 is not transient.
	public boolean isTransient() { 
		if (isTransient == true) {
			return true;
		}
		if ( isDetached( ) && entityVersion == 0) {
			return true;
		}
		return false;
	}	
	
	// Persistent means neither transient nor detached.
	public boolean isPersistent() { 
		if (isTransient() == false && isDetached( ) == false) {
			return true;
		}
		return false;
	}
	
	// A transient object is never reported as detached, which avoids an entity-manager lookup.
	// Otherwise JpaEntityHelper decides using the current persistence manager.
	public boolean isDetached() {
		if (isTransient) {
			return false;
		}
		EntityManager em = this.getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
	
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}
	
	// This EclipseLink-event overload is separate from the no-argument JPA prePersist. It only
	// switches off the wrapper for the write.
	public void prePersist(DescriptorEvent event) {
		this.useWrapper = false;						
	}

	// updateAttributeWithObject pushes each value into the row being inserted as well as into the
	// object, so changes made here reach the database.
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("GeoAddressRangeConfigurationReferenceDAO");
		}		
		// The discriminator is overwritten on every insert, whatever was set before.
		this.entityClass = "GeoAddressRangeConfigurationReferenceDAO";
				
		
		if (getEndDate() == null){
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		
		// With no user environment, the user stamps are skipped entirely. The creator and creation
		// date are filled only when createdUser is empty, while lastModifiedUser is always
		// replaced by the current user.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) { // only set createdUser if it wasn't explicitly set
				this.createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());			
		}
		// The date becomes now when no previous date exists, or when the object is neither new nor
		// clean. For example, a new instance keeps the lastModifiedDate stamped by its
		// constructor, and an unchanged existing one keeps its old date.
		Date newLastModifiedDate = new Date( );
		if (getLastModifiedDate() != null) {
			if(isNew() ) {
				newLastModifiedDate = null;
			} else if ( !isDirty() ) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
		
		// Only non-null stamps are pushed into the row.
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
		
		// A null objectState means no transition has happened yet. A CREATE transition assigns the
		// states, and both are written into the row.
		if (this.objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState);	
			event.updateAttributeWithObject("adminState", this.adminState);	
		}
		
	}
	
	public void postInsert(DescriptorEvent event) {
		// Turns the wrapper back on once the insert has finished.
		this.useWrapper = true;	
	}
	
	// Applies the same end-date and stamp rules as aboutToInsert, but changes only the object. It
	// neither writes to the event row nor touches the discriminator or states.
	public void preUpdate(DescriptorEvent event) {
		if (getEndDate() == null){
        	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
	    
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());			
		}
		Date newLastModifiedDate = new Date( );
		if (getLastModifiedDate() != null) {
			if(isNew() ) {
				newLastModifiedDate = null;
			} else if ( !isDirty() ) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(DescriptorEvent event) {
		// Exposes the raw versions collection while the update is written.
		this.useWrapper = false;	
	}
	
	public void postUpdate(DescriptorEvent event) {
		// Turns the wrapper back on after the update.
		this.useWrapper = true;	
	}

	public void preDelete(DescriptorEvent event) {
		// Exposes the raw versions collection while the delete runs.
		this.useWrapper = false;		
	}

	public void postDelete(DescriptorEvent event) {
		this.useWrapper = true;	
		// Marks the object as transient again, so isPersistent turns false. The cached oid stays
		// set.
		isTransient = true;		
	}
	
	public void postMerge(DescriptorEvent event) {
		this.useWrapper = true;	
		// A merged object counts as stored.
		isTransient = false;		
	}
	
	public void postBuild(DescriptorEvent event) {
		this.useWrapper = true;	
		// An object built from a row counts as stored.
		isTransient = false;		
	}

	public void postRefresh(DescriptorEvent event) {
		this.useWrapper = true;
		// A refreshed object counts as stored.
		this.isTransient = false;
	}
	
    
    // Set while a full description is being built. A re-entrant call made during that build gets
    // the short form instead.
    @Transient
    private boolean inToString = false;  // prevent circular references
    public String toString() {
        if (inToString == false) {
        	inToString = true;
            // The flags are printed in the order persistent, transactional, detached, new,
            // deleted, so a string such as "!PTDND!=TFFFF" reads as persistent only.
            char  persistentFlag = (isPersistent()?'T':'F');
	        char  transactionalFlag = (isTransactional()?'T':'F');
	        char  detachedFlag = (isDetached()?'T':'F');  
	        char  newFlag = (isNew()?'T':'F');  
	        char  deletedFlag = (isDeleted()?'T':'F');  
	
	        StringBuilder builder = new StringBuilder( );
	        builder.append("[");
	        builder.append(" ");
	        builder.append(this.getClass().getSimpleName());
	        builder.append(" oid=");
	        builder.append(getOid());
	        builder.append(" !PTDND!=");
	        builder.append(persistentFlag);
	        builder.append(transactionalFlag);
	        builder.append(detachedFlag);
	        builder.append(newFlag);
	        builder.append(deletedFlag);
	        
	        // A deleted object prints only its header, followed by DELETED, without the version or
	        // fields.
	        if (isDeleted()){
	        	inToString = false;
	        	return builder.append(" DELETED ]").toString();
	        }	        
	        builder.append(" entityVersion="); builder.append(getEntityVersion());        
	        getToString(builder);
	        
	        builder.append(" ]");
	        inToString = false;
	        return builder.toString();
        } else {
        	// Re-entrant path: returns only the class name and oid, and clears the guard.
        	inToString = false;
        	return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
        }
    }
    
    // Appends the simple fields, leaving out the last-modified stamps, and returns the builder's
    // whole content so far.
    protected String getToString(StringBuilder builder) {
    	builder.append(" startDate="); builder.append(getStartDate());
        builder.append(" endDate="); builder.append(getEndDate());
        builder.append(" adminState="); builder.append(getAdminState());
        builder.append(" objectState="); builder.append(getObjectState());
        builder.append(" activity="); builder.append(getActivity());
        builder.append(" createdDate="); builder.append(getCreatedDate());
        builder.append(" createdUser="); builder.append(getCreatedUser());
        builder.append(" partition="); builder.append(getPartition());
        builder.append(" owner="); builder.append(getOwner());
        builder.append(" permissions="); builder.append(getPermissions());
    	return builder.toString();
    }
    
    
		public Class getAdminStateEnumType() {
			// Tells generic admin-state handling which enum this entity uses.
			return ConfigurationReferenceState.class;
		}
	
		public boolean getAdminStateRestricted() {
			// Always reports the admin state as restricted for this entity.
			return true;
		}
	
	public ConfigurationReferenceEnabled getReferenced() {
		// The referenced side is always the address range.
		return this.referencedGeoAddressRange;		
	}
	
	public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
		// Null is accepted and clears the link. Any other type is rejected before anything is
		// changed.
		if (entity != null && !(entity instanceof GeographicAddressRangeDAO)) {
			throw new IllegalArgumentException("The entity type is incorrect.");
		}
		this.setReferencedGeoAddressRange((GeographicAddressRangeDAO)entity);
	}
	
	// Sets the entity on the other end (e.g. LogicalDevice) that references this configuration reference.
	public void setReferencedBy(Configurable obj) {
		// The first matching type wins. Types that match none of the branches, including null, are
		// ignored. Existing links are never cleared here, so setting a Service after a
		// LogicalDevice leaves both set.
		if (obj instanceof LogicalDevice) {
			this.setLogicalDevice((LogicalDevice)obj);
		} else
		if (obj instanceof Service) {
			this.setService((Service)obj);
		} else
		if (obj instanceof GeographicSite) {
			this.setGeographicSite((GeographicSite)obj);
		} else
		if (obj instanceof Network) {
			this.setNetwork((Network)obj);
		} else
		if (obj instanceof LogicalDeviceAccount) {
			this.setLogicalDeviceAccount((LogicalDeviceAccount)obj);
		}
		
	}
	
	// Returns the first entity found that uses this configuration reference.
	public Configurable getReferencedBy() {
		// Checks the links in a fixed priority. When both logicalDevice and service are set,
		// logicalDevice is returned.
		if ( this.logicalDevice != null) return this.logicalDevice;
		if ( this.service != null) return this.service;
		if ( this.geographicSite != null) return this.geographicSite;
		if ( this.network != null) return this.network;
		if ( this.logicalDeviceAccount != null) return this.logicalDeviceAccount;
		return null;
	}
	
	public void setAdminState(oracle.communications.platform.persistence.AdminStateEnum adminState) {
		// Only ConfigurationReferenceState values pass the cast. Any other AdminStateEnum throws a
		// ClassCastException.
		setAdminState((ConfigurationReferenceState)adminState);
	}
	
	public static boolean isKeepHistory () {
		// Reads the static value shared by all instances.
		return keepHistory;
	}
	
	public static void setKeepHistory(boolean v) {
		// Changes the value for every instance in the JVM.
		keepHistory = v;
	}
	
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}
	
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		// Changes the shared visibility for every instance.
		visibility = displayLevel;
	}
	
	public Set<GeoAddressRangeConfigurationReferenceVersion> getVersions() {
		// A missing set is replaced by a new PomsHashSet with no backing collection, so the method
		// never returns null.
		if (versions == null) {
			versions = new PomsHashSet<GeoAddressRangeConfigurationReferenceVersion>(null, this, "versions", GeoAddressRangeConfigurationReference.class, GeoAddressRangeConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
		}
		// A raw collection, such as one the provider supplies on load, is wrapped in the cached
		// versionsWrapper. The wrapper is re-pointed whenever the raw collection has been
		// replaced. The raw set comes back unwrapped when the wrapper is off during writes, or
		// when it is already a PomsHashSet.
		if ( this.useWrapper == true && !(this.versions instanceof PomsHashSet)) {	
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<GeoAddressRangeConfigurationReferenceVersion> (this.versions, this, "versions", GeoAddressRangeConfigurationReference.class, GeoAddressRangeConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
			} else {
				if (this.versions != versionsWrapper.getProxy()) {
					versionsWrapper.setProxy(this.versions);
				}
			}
			return versionsWrapper;
		}
		return this.versions;
	}
	
	public void setVersions(HashSet<GeoAddressRangeConfigurationReferenceVersion> versions) {
		// Passing the current set is a no-op. Otherwise the current set is emptied and each
		// incoming version is attached through setMasterVersion(this) rather than added directly.
		// Iterating over a copy keeps the loop stable if those calls change the passed set. A null
		// argument only empties the set.
		Set<GeoAddressRangeConfigurationReferenceVersion> current = getVersions();
        if (current != versions) {
            if (current != null) { 
            	current.clear(); 
            }
            if (versions != null) {
				for (GeoAddressRangeConfigurationReferenceVersion element : new ArrayList<GeoAddressRangeConfigurationReferenceVersion>(versions)) {
                   ((GeoAddressRangeConfigurationReferenceVersionDAO)element).setMasterVersion(this);
				}
            }
        }
	}
	
	
	public GeoAddressRangeConfigurationReferenceVersionDAO makeVersionObject() {
		// Returns a new version that is not yet linked to this reference.
		GeoAddressRangeConfigurationReferenceVersionDAO obj = new GeoAddressRangeConfigurationReferenceVersionDAO();
		
		return obj;
	}
	
	public void clearRelationships () {
       	clearRelationships(true);
    }   
    
	public void clearRelationships (boolean clearRelsForSuperClass ) {
    	// Clears all six links through their setters.
    	setReferencedGeoAddressRange(null) ;
		setLogicalDevice(null) ;
		setService(null) ;
		setGeographicSite(null) ;
		setNetwork(null) ;
		setLogicalDeviceAccount(null) ;
    }
    
	

    /**
     * @return Returns the validFor.
     */
    public TimePeriod getValidFor() {
        // The period is rebuilt whenever its dates no longer match the fields, for example after
        // setStartDate was called directly. Otherwise the same period is reused with this object
        // re-registered as its listener.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * @param validFor
     *            The validFor to set.
     */
    public void setValidFor(TimePeriod validFor) {
        // After storing the period, synchronizeDates copies its dates into startDate and endDate.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * synchronizes the validFor dates with the core dates
     */
    private void synchronizeDates() {
        // synchronize dates                
        java.util.Date maxDate = Utils.getMaxDate();
        
        // Without a period, the start date is cleared and the end date is reset to the open-ended
        // max date.
        if (validFor == null) {            
            if (getStartDate()!=null)
                setStartDate(null);
            
            if (getEndDate()!=null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
        } else {
            java.util.Date validForStartDate = validFor.getStartDate();
            java.util.Date validForEndDate = validFor.getEndDate();
            
            // A period with no start clears startDate. A different start replaces it, and an equal
            // start leaves it untouched.
            if (validForStartDate == null) {
            	if (getStartDate()!=null)
                    setStartDate(null);
                
            } else
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }

            if (validForEndDate == null) {
            	// if validForDate is null (invalid) then we set to max value
            	if (getEndDate()!=null && !getEndDate().equals(maxDate)) 
                    setEndDate(maxDate);
            } else
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
        }
    }
   
   
    	
		
	
		protected void populateTimeBound() {
			// A missing end date means open-ended, stored as the max date.
			if (getEndDate() == null) {
				setEndDate( Utils.getMaxDate() );
			}			
		}
	
		
	public void resetTrackable() {
		// Clears all four stamps. The next populateTrackable sets fresh creation and modification
		// dates, and the descriptor events set the users again when a user environment exists.
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}
	
		protected void populateTrackable() {
			
	

			// The creation date is set once and kept on later calls.
			if (getCreatedDate() == null) {
				setCreatedDate(new Date());
			}	

	

	// Applies the same rule as the descriptor events. The date is set to now when none exists, or
	// when the object is neither new nor clean.
	Date newLastModifiedDate = new Date( );
	if (getLastModifiedDate() != null) {
		if(isNew() ) {
			newLastModifiedDate = null;
		} else if ( !isDirty() ) {
			newLastModifiedDate = null;
		}
	}
	if (newLastModifiedDate != null) {
		setLastModifiedDate(newLastModifiedDate);
	}


		}
	

}
