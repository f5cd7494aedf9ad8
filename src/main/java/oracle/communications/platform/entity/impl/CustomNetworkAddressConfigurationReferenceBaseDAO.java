/*
 * Maps, through JPA and EclipseLink, a configuration reference that links one custom network
 * address to one referencing configurable: a logical device, service, geographic site, network or
 * logical device account. The entity also stores validity dates, audit users and dates, and admin
 * and object state. JPA callbacks and EclipseLink descriptor events fill in default end dates and
 * audit fields, and they flip the isTransient and useWrapper flags. isTransient, isDetached and
 * isPersistent read isTransient, and getVersions reads useWrapper to decide whether to wrap the
 * versions set. The validFor period and the start and end date columns are kept in step through
 * synchronizeDates.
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
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Inheritance;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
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
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomNetworkAddressConfigurationReference;
import oracle.communications.inventory.api.entity.CustomNetworkAddressConfigurationReferenceVersion;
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
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Subclasses share one table under single-table inheritance and are told apart by the ENTITYCLASS
 * column, which aboutToInsert fills on every insert.
 */
@SuppressWarnings("serial")
@InstantiationCopyPolicy
@Entity(name = "CustomNetworkAddressConfigurationReferenceBase")
@Table(name = "CustomNetworkAddressCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@javax.persistence.EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class CustomNetworkAddressConfigurationReferenceBaseDAO
    extends PersistentImpl
    implements CustomNetworkAddressConfigurationReference
{
    /**
     * Caches the string built by getOid. It is transient, so it is never stored and is rebuilt
     * after loading.
     */
    @Transient
    protected String oid = null;
    /**
     * Created lazily by the accessors below, so callers never get null. It is not persisted.
     */
    @SuppressWarnings( "unchecked" )
    @Transient
    protected Map<String,Object> extendedAttributes;
    
    /**
     * Zero means no id has been assigned yet. getOid then returns null, and isEntityIdValid
     * requires a value greater than zero.
     */
    @javax.persistence.Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator="ConfigRefSeqGen")
    protected long entityId;
    /**
     * Holds the discriminator value. postLoad and aboutToInsert fill it when it is missing.
     */
    protected String entityClass;
    /**
     * Optimistic-lock counter. isTransient also reads it: a detached instance with version 0
     * counts as never written.
     */
    @Version
    protected int entityVersion;
    

	/**
	 * Defaults to the moment the instance was constructed.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	/**
	 * Stays null only until populateTimeBound, aboutToInsert or preUpdate replaces it with
	 * Utils.getMaxDate().
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@Column(length = 50)
	private ConfigurationReferenceState adminState;

	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	/**
	 * A new instance starts with the CREATE activity.
	 */
	@javax.persistence.Enumerated(javax.persistence.EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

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


	/**
	 * Static, so one value is shared by every instance of this class and its subclasses.
	 */
	private static boolean keepHistory = true;
	/**
	 * Static default visibility shared by all instances. It starts as HIDE until setVisibility
	 * changes it.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	
        /**
         * Owned by the masterVersion side of the version entity. With PrivateOwned, EclipseLink
         * also deletes a version that is removed from this set, and REMOVE cascades when this
         * reference is deleted.
         */
        @OneToMany (cascade= {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE} , fetch=FetchType.LAZY, targetEntity=oracle.communications.platform.entity.impl.CustomNetworkAddressConfigurationReferenceVersionDAO.class, mappedBy="masterVersion" )
        @PrivateOwned
	protected Set<CustomNetworkAddressConfigurationReferenceVersion> versions;
        /**
         * Reused across getVersions calls, and re-pointed at versions whenever the underlying set
         * object changes.
         */
        @Transient private PomsHashSet<CustomNetworkAddressConfigurationReferenceVersion> versionsWrapper = null;

	/**
	 * Not stored. getValidFor rebuilds it from startDate and endDate whenever they no longer
	 * match.
	 */
	@Transient
	private TimePeriod  validFor;
	
	/**
	 * None of the six one-to-one links cascades REMOVE, so deleting this reference leaves the
	 * linked entities in place. Each setter persists a transient target itself when this entity is
	 * already persistent.
	 */
	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY) 
	   @JoinColumn(name="REFERENCEDCUSTOMNETWORKADDRESS")
	 private CustomNetworkAddressBaseDAO referencedCustomNetworkAddress;


	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY) 
	   @JoinColumn(name="LOGICALDEVICE")
	 private LogicalDeviceBaseDAO logicalDevice;


	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY) 
	   @JoinColumn(name="SERVICE")
	 private ServiceDAO service;


	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY) 
	   @JoinColumn(name="GEOGRAPHICSITE")
	 private GeographicSiteDAO geographicSite;


	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY) 
	   @JoinColumn(name="NETWORK")
	 private NetworkBaseDAO network;


	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY) 
	   @JoinColumn(name="LOGICALDEVICEACCOUNT")
	 private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

	


    /**
     * True for a new instance. Load, persist, update, merge, build and refresh callbacks clear it,
     * and postDelete sets it again.
     */
    @Transient protected boolean isTransient = true;

  /**
   * The EclipseLink write events turn this off between their pre and post stages, so getVersions
   * hands out the raw set while a row is being written.
   */
  @Transient protected boolean useWrapper = true;   

	
	/**
	 * Kept only as an alias that answers exactly as isDirty does.
	 */
	@Deprecated
    public boolean isPopulated(String fieldName) {
    	return isDirty(fieldName);
    }
    
    /**
     * A detached instance reports every field as clean. Otherwise the answer comes from the
     * inherited isDirty(Object, String).
     */
    public boolean isDirty(String fieldName)  {
    	if (isDetached())
    		return false;
    	return isDirty(this, fieldName );
    }

    /**
     * Does nothing. Dirty state cannot be cleared through this method.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }    
 
    /**
     * Default constructor populates the time-bound and trackable attributes.
     */
    public CustomNetworkAddressConfigurationReferenceBaseDAO() {
    	
        // Sets endDate to the max date, and createdDate and lastModifiedDate to now.
        // lastModifiedDate is still null at this point, so populateTrackable sets it without
        // calling isNew or isDirty.
        populateAttributes();
    }

    /**
     * Two instances with OIDs are equal exactly when the OID strings match, for example
     * "pkg.ClassName-42" against the same string. If either side has no OID, the decision falls to
     * the superclass. A non-instance of this class is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof CustomNetworkAddressConfigurationReferenceBaseDAO))
            return false;
        Persistent persistent = (Persistent) obj;
        if(getOid() != null && persistent.getOid() != null)
            return getOid().toString().equals(persistent.getOid().toString());
        else
        	return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // An unsaved instance hashes to 0. Its hash changes once entityId is set and getOid starts
        // returning a string.
        if(getOid() == null)
            return 0;
        else
            return getOid().hashCode();
    }
   
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copies over the field values from this CustomNetworkAddressConfigurationReference instance to the target instance.
     * Do not copy entity Id or OID or Version or any navigation. Populate all the fields.
     * 
     * @param obj target
     */
    public void copyTo(CustomNetworkAddressConfigurationReferenceBaseDAO obj) {
    	// Copies every field, ignoring dirty state.
    	copyTo(obj, false);
    }

    /**
     * Copies over the field values from this CustomNetworkAddressConfigurationReference instance to the target instance.
     * Do not copy entity Id or OID or Version or any navigation.
     * 
     * @param obj target
     * @param dirtyFieldOnly copy only the dirty fields
     */
    public void copyTo(CustomNetworkAddressConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {

        // A null target leaves nothing to do.
        if( obj == null  ) {
        	return;
        }
    	// In dirty-only mode with no changes, the method returns before touching validFor or
    	// extended attributes either.
    	if(dirtyFieldOnly && !this.isDirty()) {
    		return;
    	}

	    Set<String> dirtySet = null;
	    // Keys are the attribute names reported as dirty. Each check below looks up the exact
	    // field name string, so a renamed field must also be renamed here.
	    HashMap<String, String> dirtyMap = new HashMap<String, String>();;
	    
	    if(dirtyFieldOnly){
	        dirtySet = getDirtyAttributeNames(this);
	        for (String dirtyAttribute : dirtySet)
	            dirtyMap.put(dirtyAttribute, dirtyAttribute);
	    } 

       // Runs in both modes. The target receives a clone of this period, and its setValidFor
       // synchronizes the target's start and end dates from that period before the field-by-field
       // copies below.
       obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);


        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
	        // Dates are cloned so the two instances never share a mutable Date object.
	        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
	        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
	        // Enums and strings are immutable, so the value is assigned as is. The ternary yields
	        // the same value either way.
	        obj.setAdminState(getAdminState() != null ?  getAdminState() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
	        obj.setObjectState(getObjectState() != null ?  getObjectState() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("activity") != null)) {
	        obj.setActivity(getActivity() != null ?  getActivity() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
	        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
	        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
	        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
	        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("partition") != null)) {
	        obj.setPartition(getPartition() != null ? getPartition() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("owner") != null)) {
	        obj.setOwner(getOwner() != null ? getOwner() : null);
        }

        if(!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
	        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }

			// Replaces the target's extended attributes in both modes. putAll copies entries but
			// not the values they refer to, so mutable values end up shared.
			obj.getExtendedAttributes().clear();
			obj.getExtendedAttributes().putAll( getExtendedAttributes() );

    }
		
/**
* This method copies over only the primitive types
* @param target
*/
public void copyPrimitiveTypesTo(CustomNetworkAddressConfigurationReference target) {
// A null target is ignored. A non-null target must be this class or a subclass, or the cast below
// throws ClassCastException.
if(target == null) {
return;
}
CustomNetworkAddressConfigurationReferenceBaseDAO obj = (CustomNetworkAddressConfigurationReferenceBaseDAO) target;
	        // Unlike copyTo, this copies every simple field unconditionally and leaves validFor,
	        // extended attributes and references alone.
	        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
	        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
	        obj.setAdminState(getAdminState());
	        obj.setObjectState(getObjectState());
	        obj.setActivity(getActivity());
	        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
	        obj.setLastModifiedUser(getLastModifiedUser());
	        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
	        obj.setCreatedUser(getCreatedUser());
	        obj.setPartition(getPartition());
	        obj.setOwner(getOwner());
	        obj.setPermissions(getPermissions());
}

/**
 * Empty body, so no reference to the address or to the referencing configurable is copied.
 */
public void copyFKRelationsTo(CustomNetworkAddressConfigurationReference target) {
}

/**
 * Returns the API interface type rather than the concrete DAO class.
 */
public Class getEntityType() {
    return CustomNetworkAddressConfigurationReference.class;
}


   /**
    * Prefixes the name, so "startDate" becomes "FIELD_NAME_startDate".
    */
   protected String getFieldName(String fieldName) {
   	StringBuilder sb = new StringBuilder("FIELD_NAME_");
   	sb.append( fieldName );
   	return sb.toString();
   }
    
    public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

    /**
     * Has no effect. The isTransient flag changes only through the lifecycle callbacks below.
     */
    public void makeTransient() {
    }
    

   @SuppressWarnings( "unchecked" )
   public Map getExtendedAttributes() {
       if ( extendedAttributes == null ) {
           extendedAttributes = new HashMap<String,Object>();
       }
       return extendedAttributes;
   }
   
   @SuppressWarnings("unchecked")
   public <T> T getExtendedAttribute(String name) {
       if ( extendedAttributes == null ) {
           extendedAttributes = new HashMap<String,Object>();
       }
       // The cast is unchecked. A stored value of another type fails with ClassCastException at
       // the caller's assignment, not here.
       return (T) extendedAttributes.get(name);
   }
   
   public Object setExtendedAttribute(String name, Object value) {
       if ( extendedAttributes == null ) {
           extendedAttributes = new HashMap<String,Object>();
       }
       // Returns the value previously stored under the name, or null.
       return extendedAttributes.put(name,value);
   }
   


	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
        // A date beyond Utils.getMaxDate() or before Utils.getMinDate() is only logged at fatal
        // level. The value is stored anyway.
        final Date maxDate = Utils.getMaxDate();
        if ( startDate != null  && startDate.after( maxDate ) ) { 
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if ( startDate != null  && startDate.before( minDate ) ) { 
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
		this.startDate = startDate;
	}


	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
        // Same range check as setStartDate, logged under the name endDate. A null value skips both
        // checks.
        final Date maxDate = Utils.getMaxDate();
        if ( endDate != null  && endDate.after( maxDate ) ) { 
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if ( endDate != null  && endDate.before( minDate ) ) { 
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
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


	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
        // Same logged-but-accepted range check, applied to lastModifiedDate.
        final Date maxDate = Utils.getMaxDate();
        if ( lastModifiedDate != null  && lastModifiedDate.after( maxDate ) ) { 
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if ( lastModifiedDate != null  && lastModifiedDate.before( minDate ) ) { 
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
		this.lastModifiedDate = lastModifiedDate;
	}


	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}


	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
        // Same logged-but-accepted range check, applied to createdDate.
        final Date maxDate = Utils.getMaxDate();
        if ( createdDate != null  && createdDate.after( maxDate ) ) { 
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if ( createdDate != null  && createdDate.before( minDate ) ) { 
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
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


	@SuppressWarnings("all")
	public CustomNetworkAddress getReferencedCustomNetworkAddress() {
			return referencedCustomNetworkAddress;
	}
	
	@SuppressWarnings("all")
	public void setReferencedCustomNetworkAddress(CustomNetworkAddress referencedCustomNetworkAddress) {
                    // The argument must be a CustomNetworkAddressBaseDAO or null, or the cast
                    // throws ClassCastException.
                    final CustomNetworkAddressBaseDAO referencedCustomNetworkAddressDAO = (CustomNetworkAddressBaseDAO) referencedCustomNetworkAddress;
                    // The target is persisted immediately only when a transaction is active, the
                    // target is non-null, not deleted and transient, and this entity is
                    // persistent. In other cases the cascade PERSIST on the mapping applies when
                    // this entity is persisted.
                    if(isTransactionActive()  && referencedCustomNetworkAddressDAO != null  && ! referencedCustomNetworkAddressDAO.isDeleted() && isPersistent() && referencedCustomNetworkAddressDAO.isTransient() ) {
                        getPersistenceManager().persist(referencedCustomNetworkAddressDAO);
                    }
                    // Passing null clears the link without touching the old target.
                    this.referencedCustomNetworkAddress = referencedCustomNetworkAddressDAO;
	}


	@SuppressWarnings("all")
	public LogicalDevice getLogicalDevice() {
			return logicalDevice;
	}
	
	@SuppressWarnings("all")
	public void setLogicalDevice(LogicalDevice logicalDevice) {
                    // Same persist-then-assign rule as setReferencedCustomNetworkAddress. A
                    // non-LogicalDeviceBaseDAO argument fails the cast.
                    final LogicalDeviceBaseDAO logicalDeviceDAO = (LogicalDeviceBaseDAO) logicalDevice;
                    if(isTransactionActive()  && logicalDeviceDAO != null  && ! logicalDeviceDAO.isDeleted() && isPersistent() && logicalDeviceDAO.isTransient() ) {
                        getPersistenceManager().persist(logicalDeviceDAO);
                    }
                    this.logicalDevice = logicalDeviceDAO;
	}


	@SuppressWarnings("all")
	public Service  getService() {
			return service;
	}
	
	@SuppressWarnings("all")
	public void setService(Service servicex) {
                    // Same persist-then-assign rule. The argument must be a ServiceDAO or null.
                    final ServiceDAO serviceDAO = (ServiceDAO) servicex;
                    if(isTransactionActive()  && serviceDAO != null  && ! serviceDAO.isDeleted() && isPersistent() && serviceDAO.isTransient() ) {
                        getPersistenceManager().persist(serviceDAO);
                    }
                    this.service = serviceDAO;
	}


	@SuppressWarnings("all")
	public GeographicSite getGeographicSite() {
			return geographicSite;
	}
	
	@SuppressWarnings("all")
	public void setGeographicSite(GeographicSite geographicSite) {
                    // Same persist-then-assign rule. The argument must be a GeographicSiteDAO or
                    // null.
                    final GeographicSiteDAO geographicSiteDAO = (GeographicSiteDAO) geographicSite;
                    if(isTransactionActive()  && geographicSiteDAO != null  && ! geographicSiteDAO.isDeleted() && isPersistent() && geographicSiteDAO.isTransient() ) {
                        getPersistenceManager().persist(geographicSiteDAO);
                    }
                    this.geographicSite = geographicSiteDAO;
	}


	@SuppressWarnings("all")
	public Network getNetwork() {
			return network;
	}
	
	@SuppressWarnings("all")
	public void setNetwork(Network network) {
                    // Same persist-then-assign rule. The argument must be a NetworkBaseDAO or
                    // null.
                    final NetworkBaseDAO networkDAO = (NetworkBaseDAO) network;
                    if(isTransactionActive()  && networkDAO != null  && ! networkDAO.isDeleted() && isPersistent() && networkDAO.isTransient() ) {
                        getPersistenceManager().persist(networkDAO);
                    }
                    this.network = networkDAO;
	}


	@SuppressWarnings("all")
	public LogicalDeviceAccount getLogicalDeviceAccount() {
			return logicalDeviceAccount;
	}
	
	@SuppressWarnings("all")
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
                    // Same persist-then-assign rule. The argument must be a
                    // LogicalDeviceAccountBaseDAO or null.
                    final LogicalDeviceAccountBaseDAO logicalDeviceAccountDAO = (LogicalDeviceAccountBaseDAO) logicalDeviceAccount;
                    if(isTransactionActive()  && logicalDeviceAccountDAO != null  && ! logicalDeviceAccountDAO.isDeleted() && isPersistent() && logicalDeviceAccountDAO.isTransient() ) {
                        getPersistenceManager().persist(logicalDeviceAccountDAO);
                    }
                    this.logicalDeviceAccount = logicalDeviceAccountDAO;
	}




        



    /**
     * Returns the OID of this object that uniquely represents an instance of an object within an entity.
     * @return the OID
     */
    @Override
    public String getOid() {
        // Once built, the OID is returned from the cache even if entityId is later changed through
        // setEntityId.
        if (oid != null)
            return oid;
        // Nothing is cached while the id is 0, so a call after the id is assigned still builds the
        // string.
        if (entityId == 0)
            return null;
        // Uses the runtime class name, so a subclass instance with id 42 yields its own fully
        // qualified class name followed by "-42".
        oid = getClass().getName() + "-" + entityId;    //$NON-NLS-1$
        return oid;
    }

    /**
     * Returns the entity Id. If the entity has not been persisted the entity Id may be 0.  
     * @return the entity Id
     */
    public long getEntityId() {
        return entityId;
    }
    
    /**
     * Sets the entity Id.
     * @param entityId the entity Id
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
    
    public Object getPrimaryKey() {
    	return entityId;
    }
    
    /**
     * Only a Long changes the id. Null, or another type such as an Integer 5, is ignored without
     * error.
     */
    public void setPrimaryKey(Object pk) {
    	if (pk == null)
    		return;
    	if (pk instanceof Long)
    		entityId = (Long) pk;
    }
    
	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

    /**
     * Returns boolean if this entity Id is valid. 
     * @return boolean if the entity Id is valid.
     */
    public boolean isEntityIdValid() {
        return entityId > 0;
    }


    /**
     * A row loaded without a discriminator gets the default name. A loaded instance is no longer
     * transient and wraps its versions again.
     */
    @javax.persistence.PostLoad
    public void postLoad() {

    	if (getEntityClass() == null) {
    		setEntityClass("CustomNetworkAddressConfigurationReferenceDAO");
    	}
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Nulls all six references before deletion. Because the mappings do not cascade REMOVE, the
     * linked entities survive. With null arguments the setters never reach their persist branch.
     */
    @PreRemove
    public void preRemove() {
    	isTransient = false;
				setReferencedCustomNetworkAddress(null);

				setLogicalDevice(null);

				setService(null);

				setGeographicSite(null);

				setNetwork(null);

				setLogicalDeviceAccount(null);

    }

    
    /**
     * Marks the instance as no longer transient, then fills the default end date and audit dates
     * before the insert.
     */
    @PrePersist
    public void prePersist() {
    	isTransient = false;
        populateAttributes();
    }


    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Fills the end date before the audit dates. Both steps only fill gaps or advance
     * lastModifiedDate.
     */
    protected void populateAttributes() {
       populateTimeBound();
       populateTrackable();
    }

    /**
     * An instance is transient if its flag says so, or if it is detached with entityVersion 0,
     * meaning it was never written. isDetached returns early when the flag is set, so the two
     * methods do not recurse.
     */
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached() && entityVersion == 0) {
            return true;
        }

        return false;
    }

    /**
     * Persistent means neither transient nor detached, which is the condition the reference
     * setters check before persisting a target.
     */
    public boolean isPersistent() {
        if(!isTransient() && !isDetached())
            return true;
        else
            return false;
    }    

    /**
     * The transient flag short-circuits before the entity manager is consulted. Otherwise
     * JpaEntityHelper decides against the current persistence manager.
     */
    public boolean isDetached() {
        if (isTransient)
            return false;
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * EclipseLink pre-persist event. It turns the wrapper off so getVersions hands out the mapped
     * set during the write.
     */
    public void prePersist(DescriptorEvent event) {
    	this.useWrapper = false;
    }

    /**
     * Final defaults before the insert row is built. EclipseLink's updateAttributeWithObject
     * writes each value into both the object and the pending row, which is why every change made
     * here is pushed through the event.
     */
    public void aboutToInsert(DescriptorEvent event) {
    	if (getEntityClass() == null) {
    		setEntityClass("CustomNetworkAddressConfigurationReferenceDAO");
    	}
    	// The fixed discriminator name is written on every insert, whatever entityClass held.
    	entityClass = "CustomNetworkAddressConfigurationReferenceDAO";
    	// An open-ended reference is stored with the platform max date instead of null.
    	if (getEndDate() == null) {
			     setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			     event.updateAttributeWithObject("endDate", endDate);
		}
    	// Without a user environment the user fields are left as they are. createdUser, and with
    	// it createdDate, is set only when it is still empty, while lastModifiedUser is
    	// overwritten on each call.
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	if (env != null) {
    		if (createdUser == null) {
    			this.createdUser = env.getUserName();
    			setCreatedDate(new Date());
    		}
    		
    		this.setLastModifiedUser(env.getUserName());
    	}
    	
    	// If lastModifiedDate is null, it becomes now. If it is set, it stays unchanged for a new
    	// or clean instance, and becomes now only for an existing instance with changes.
    	Date newLastModifiedDate = new Date();
        
        if (getLastModifiedDate() != null){
        	//Case 1: object is created
            if (isNew()){
            	newLastModifiedDate = null;
            }//Case 2: object is read-onlied
            else if (!isDirty()){
            	newLastModifiedDate = null;
            }
            //Case 3: modify the taimentable attributes, it will follows default logic: last modified date = current date
        }
       
        if (newLastModifiedDate != null){
        	setLastModifiedDate(newLastModifiedDate);
        }
    	// Each non-null audit value is pushed into the insert row.
    	if (getLastModifiedDate() != null) {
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
        
    	// With no object state yet, BusinessInteractionUtils.transition is called for
    	// Activity.CREATE, and whatever objectState and adminState hold afterwards is written to
    	// the row.
    	if (objectState == null) {
    		
    		BusinessInteractionUtils.transition(this, (String)null, Activity.CREATE);
    		
    		event.updateAttributeWithObject("objectState", objectState);
    		event.updateAttributeWithObject("adminState", adminState);
            
    	}
    }

    /**
     * The insert is done, so getVersions wraps the set again.
     */
    public void postInsert(DescriptorEvent event) {
    	this.useWrapper = true;
    }

    /**
     * Applies the same end-date and audit defaults as aboutToInsert, but writes nothing through
     * the event and leaves the object state alone.
     */
    public void preUpdate(DescriptorEvent event) {
    	

    	if (getEndDate() == null) {
			     setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	if (env != null) {
    		if (createdUser == null) {
    			this.createdUser = env.getUserName();
    			setCreatedDate(new Date());
    		}
    		
    		this.setLastModifiedUser(env.getUserName());
    	}
    	
    	Date newLastModifiedDate = new Date();
        
        if (getLastModifiedDate() != null){
        	//Case 1: object is created
            if (isNew()){
            	newLastModifiedDate = null;
            }//Case 2: object is read-onlied
            else if (!isDirty()){
            	newLastModifiedDate = null;
            }
            //Case 3: modify the taimentable attributes, it will follows default logic: last modified date = current date
        }
       
        if (newLastModifiedDate != null){
        	setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * The update row is being written, so the wrapper is turned off until postUpdate.
     */
    public void aboutToUpdate(DescriptorEvent event) {
    	this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
    	this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {

    	this.useWrapper = false;
    }

    /**
     * After deletion the instance counts as transient again and is wrapped as before.
     */
    public void postDelete(DescriptorEvent event) {

    	this.useWrapper = true;
    	isTransient = true;
    }

    /**
     * After a merge, build or refresh the instance is managed, so it is marked non-transient with
     * the wrapper on.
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

    // Guards against endless recursion in toString
    @Transient
    private boolean inToString = false;
    @Override
    public String toString() {
        
        // A nested call made while a description is being built gets only the short "[ Class
        // oid=... ]" form, which stops the recursion. The flag is reset on every exit path.
        if(!inToString)
        {
            inToString = true;
        
            // The five flags print in order as persistent, transactional, detached, new and
            // deleted. For example, a managed, unchanged row prints "!PTDND!=TTFFF".
            char p = isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
        
            StringBuilder builder = new StringBuilder();
            builder.append("["); //$NON-NLS-1$
            builder.append(" "); //$NON-NLS-1$
            builder.append(getClass().getSimpleName());
            builder.append(" oid="); //$NON-NLS-1$
            builder.append(getOid());
            builder.append(" !PTDND!="); //$NON-NLS-1$
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
			// For a deleted instance the output stops after the flags and omits the version and
			// field values.
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
            builder.append(" entityVersion="); //$NON-NLS-1$
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]"); //$NON-NLS-1$
        
            inToString = false;
        
            return builder.toString();
        }
        else
        {
            // Resets the flag, so a further nested call would build the full form again.
            inToString = false;
            return "[ "+getClass().getSimpleName()+" oid=" + getOid() +" ]";
        }
    }

    /**
     * Appends the simple fields only. References, lastModifiedDate and lastModifiedUser are left
     * out, so printing never touches the lazy links.
     */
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
	return ConfigurationReferenceState.class;
}

/**
 * Always reports the admin state as restricted, with ConfigurationReferenceState as its enum type.
 */
public boolean getAdminStateRestricted(){
	return true;
}
		/**
		 * Returns null when no address is linked. A linked address that is not a
		 * CustomNetworkAddressDAO makes the cast throw.
		 */
		public ConfigurationReferenceEnabled getReferenced(){
			return (CustomNetworkAddressDAO)referencedCustomNetworkAddress;
		}

		/**
		 * Accepts only a CustomNetworkAddressDAO or null. Any other type is rejected with
		 * IllegalArgumentException before anything changes.
		 */
		public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
			if (entity != null && !(entity instanceof CustomNetworkAddressDAO))
				throw new IllegalArgumentException("The entity type is incorrect.");
			setReferencedCustomNetworkAddress((CustomNetworkAddressDAO) entity);
		}

		/**
		 * The first matching type in this order wins. The other references are not cleared, and
		 * null or an unlisted type is ignored.
		 */
		public void setReferencedBy(Configurable obj) {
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
		
		/**
		 * When several references are set, this order decides which one is returned: logical
		 * device, service, geographic site, network, then logical device account.
		 */
		public Configurable getReferencedBy() {
			if (logicalDevice != null)
				return logicalDevice;
			if (service != null)
				return service;
			if (geographicSite != null)
				return geographicSite;
			if (network != null)
				return network;
			if (logicalDeviceAccount != null)
				return logicalDeviceAccount;
			return null;
		}
		
/**
 * An AdminStateEnum that is not a ConfigurationReferenceState fails the cast with
 * ClassCastException.
 */
public void setAdminState(AdminStateEnum adminState) {
	setAdminState((ConfigurationReferenceState) adminState);
}


	public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean keepHistory) {
        CustomNetworkAddressConfigurationReferenceBaseDAO.keepHistory = keepHistory;
    }
    
    public static BusinessInteractionItemVisibility getVisibility() {
    	return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
    	CustomNetworkAddressConfigurationReferenceBaseDAO.visibility = displayLevel;
    }
    /**
     * A null set is replaced by an empty PomsHashSet tied to the masterVersion side. While
     * useWrapper is on, a raw set of another type is wrapped in one reused wrapper whose proxy is
     * re-pointed if the set object was replaced. While it is off, the raw set is returned.
     */
    @Override
    public Set<CustomNetworkAddressConfigurationReferenceVersion> getVersions() {
        if(this.versions == null) {
            this.versions = new PomsHashSet(null, this, "versions", CustomNetworkAddressConfigurationReference.class, CustomNetworkAddressConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
        }
        if (this.useWrapper && !(this.versions instanceof PomsHashSet)) {
            if (this.versionsWrapper == null) {
                this.versionsWrapper = new PomsHashSet(this.versions, this, "versions", CustomNetworkAddressConfigurationReference.class, CustomNetworkAddressConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
            } else if (this.versions != this.versionsWrapper.getProxy()) {
                this.versionsWrapper.setProxy(this.versions);
            }
            return this.versionsWrapper;
        }
        return this.versions;
    }
    
    /**
     * Passing the current set changes nothing. Otherwise the current set is cleared, and each
     * element of the argument is linked back through setMasterVersion, iterating over a copy of
     * the argument. Every element must be a CustomNetworkAddressConfigurationReferenceVersionDAO.
     */
    public void setVersions(HashSet<CustomNetworkAddressConfigurationReferenceVersion> versions) {
        Set<CustomNetworkAddressConfigurationReferenceVersion> current = getVersions();
        if(current == versions) {
            return;
        }
        if(current != null) {
            current.clear();
        }
        if(versions == null)
            return;
        
        for(CustomNetworkAddressConfigurationReferenceVersion element : new ArrayList<CustomNetworkAddressConfigurationReferenceVersion>(versions)) {
            ((CustomNetworkAddressConfigurationReferenceVersionDAO)element).setMasterVersion(this);
        }
    }
    
    /**
     * Returns a new, unattached version object that is not added to versions.
     */
    public CustomNetworkAddressConfigurationReferenceVersionDAO makeVersionObject() {
    	return new CustomNetworkAddressConfigurationReferenceVersionDAO();
    }
    
    public void clearRelationships() {
    	clearRelationships(true);
    }
    
    /**
     * Nulls all six references, with the same effect as preRemove.
     */
    public void clearRelationships(boolean clearRelsForSuperClass) {

				setReferencedCustomNetworkAddress(null);

				setLogicalDevice(null);

				setService(null);

				setGeographicSite(null);

				setNetwork(null);

				setLogicalDeviceAccount(null);

    }
    

    @Override
    public TimePeriod getValidFor() {
        // The period is built from the current dates and cached, and built again when they have
        // changed. The listener is re-registered on every call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
    }

    /**
     * The period becomes the source of truth. After the listener is registered, synchronizeDates
     * copies its dates into the stored columns.
     */
    @Override
    public void setValidFor(TimePeriod validFor) {		
		this.validFor = validFor;
		if ( validFor != null ) {
			validFor.setListener(this);
		}
	    synchronizeDates();
    }

    
	/**
	 * With no period, startDate becomes null and a non-null endDate becomes the max date. With a
	 * period of start S and no end, startDate becomes S and endDate becomes the max date only if
	 * it was already non-null, so a null endDate stays null. Each field is written only when its
	 * value actually changes.
	 */
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		if ( validFor == null  ) {
			if ( getStartDate() != null ) {
				setStartDate(null);
			}
			if ( getEndDate() != null  &&  ! getEndDate().equals(maxDate) ) { 
				setEndDate(maxDate);		    
			}
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			if ( validForStartDate == null ) {
				if ( getStartDate() != null ) {
					setStartDate(null);
				}
			} else if ( ! validForStartDate.equals(getStartDate()) ) { 
				setStartDate(validForStartDate);		    
			}
		 
			if ( validForEndDate == null ) {
				if ( getEndDate() != null  &&  ! getEndDate().equals(maxDate) ) { 
					setEndDate(maxDate);		    
				}
			} else if ( ! validForEndDate.equals(getEndDate()) ) { 
				setEndDate(validForEndDate);		    
			}
		}		
	}


    /**
     * Fills only a missing end date. An explicit end date is never replaced.
     */
    protected void populateTimeBound() {
    	if ( getEndDate() == null ) { 
			setEndDate(Utils.getMaxDate());
		}
    }
    
    /**
     * Clears the four audit fields directly, without range checks. The next populateTrackable or
     * aboutToInsert fills them again.
     */
    public void resetTrackable() {
    	createdUser = null;
    	createdDate = null;
    	lastModifiedUser = null;
    	lastModifiedDate = null;
    }
    /**
     * createdDate is set only if missing. lastModifiedDate follows the same rule as in
     * aboutToInsert: if null it becomes now, otherwise it advances only for an existing instance
     * with changes.
     */
    protected void populateTrackable() {
    	if(getCreatedDate()==null){
    		setCreatedDate(new Date());
    	}
    	Date newLastModifiedDate = new Date();
        
        if (getLastModifiedDate() != null){
        	//Case 1: object is created
            if (isNew()){
            	newLastModifiedDate = null;
            }//Case 2: object is read-onlied
            else if (!isDirty()){
            	newLastModifiedDate = null;
            }//Case 3: modify the taimentable attributes, it will follows default logic: last modified date = current date
        }
       
        if (newLastModifiedDate != null){
        	setLastModifiedDate(newLastModifiedDate);
        }
    }
    
}
