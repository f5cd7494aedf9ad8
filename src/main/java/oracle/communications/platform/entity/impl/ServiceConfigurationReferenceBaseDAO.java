/*
 * Maps a service configuration reference to the single-table ServiceCONFIGREF hierarchy, where the
 * ENTITYCLASS column tells subclasses apart. Each instance holds effective start and end dates,
 * admin and object states, audit users and dates, one referenced service, up to five owning
 * objects and a private-owned set of versions. The JPA callbacks prePersist, preUpdate and
 * postLoad fill default dates and clear the transient flag. The handlers that take an EclipseLink
 * DescriptorEvent switch useWrapper off around inserts, updates and deletes and back on
 * afterwards, and push audit values into the row being written. While useWrapper is on,
 * getVersions returns a PomsHashSet wrapper. The validFor period and the startDate and endDate
 * fields are kept in step in both directions.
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
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationReference;
import oracle.communications.inventory.api.entity.ServiceConfigurationReferenceVersion;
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
 * @see ServiceConfigurationReferenceDAO
 */
@InstantiationCopyPolicy
@Entity(name = "ServiceConfigurationReferenceBase")
@Table(name="ServiceCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length =
    255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class ServiceConfigurationReferenceBaseDAO extends PersistentImpl
    implements ServiceConfigurationReference {

    /**
     * Delegates to isDirty, so it reports whether the field has changed, not whether it holds a
     * value.
     */
    @Deprecated 
    public boolean isPopulated(String fieldName) {
     
    return isDirty(fieldName);
    }

    /**
     * Every field of a detached entity reports clean. Otherwise the answer comes from the
     * inherited two-argument isDirty, given this entity.
     */
    public boolean isDirty(String fieldName){
        if (isDetached())
        {
            return false;
        }
        
        return this.isDirty(this, fieldName);
        
    }
    	
    /**
     * Does nothing, so dirty tracking and field values are left as they are.
     */
    @Deprecated 
    public void unpopulate(String fieldName){
       
    }


    
    /**
     * Field initializers run before this line, so startDate is already now. populateAttributes
     * then sets endDate to the max date and sets createdDate and lastModifiedDate to now. isNew
     * and isDirty are never reached here, because lastModifiedDate is still null.
     */
    public ServiceConfigurationReferenceBaseDAO() {
        super();
        populateAttributes();
    }
    
    /**
     * Only instances of this class hierarchy can be equal. When both oids exist they are compared
     * as strings, and each oid encodes the runtime class and entityId, so two loads of the same
     * row with entityId 42 match. If either oid is null, the inherited equals decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ServiceConfigurationReferenceBaseDAO
        ) {
            Persistent persistent = (Persistent)obj;
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    /**
     * Returns 0 until entityId is set and getOid builds the oid, then returns the oid's hash. An
     * entity put into a hashed collection before it gets an id will hash differently afterwards.
     */
    @Override
    public int hashCode() {
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }
    
	@Override
	public Identifier makeIdentifier()
    {
        // Builds a BusinessIdentifierImpl around this entity, with null as its second argument.
        return new BusinessIdentifierImpl(this, null);
    }	
	

    /**
     * Copies values of this entity to another one.
     *
     * @param obj the object to copy the values to.
     */
    public void copyTo(ServiceConfigurationReferenceBaseDAO obj) {
        // Copies every scalar field, validFor and the extended attributes, whether or not they are
        // dirty.
        copyTo(obj, false);
    }
    

    /**
     * Returns without touching the target when it is null, or when dirtyFieldOnly is set and
     * nothing is dirty. In dirty mode each scalar field is copied only when its name is among the
     * dirty attribute names. Dates are cloned so the two entities never share a mutable Date,
     * while strings and enums are shared.
     */
    public void copyTo(ServiceConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {



	    if (obj == null) return;
	
	    if (dirtyFieldOnly && !isDirty()) return;
	
	    Set<String> dirtySet = null;
	    // Serves as a set: a non-null get means the attribute name was reported dirty.
	    HashMap<String,String> dirtyMap = new HashMap<String,String>();
	
	    if (dirtyFieldOnly) {
	        dirtySet = getDirtyAttributeNames(this);
	
	        for (String dirtyAttribute : dirtySet) {
	            dirtyMap.put(dirtyAttribute, dirtyAttribute);
	        }
	    }



        // Runs in both modes. setValidFor on the target also rewrites the target's startDate and
        // endDate from the period, so in dirty mode those two dates follow this entity even when
        // they are not dirty.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);

		// For example, with dirtyFieldOnly true and only "endDate" dirty, this block is skipped
		// and only the endDate block below runs among the scalar fields.
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
	        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
	        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
	        obj.setAdminState(getAdminState());
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
	        obj.setObjectState(getObjectState());
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
	        obj.setActivity(getActivity());
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
	        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
	        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
	        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
	        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
	        obj.setPartition(getPartition() != null ? getPartition() : null);
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
	        obj.setOwner(getOwner() != null ? getOwner() : null);
        }

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
	        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }


        // Replaces the target's extended attributes wholesale, even in dirty mode. putAll shares
        // the value objects rather than copying them.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }



    
    /**
     * The target must be this base class or a subclass, or the cast throws ClassCastException. It
     * copies the same scalar fields as copyTo, with Dates cloned, but copies neither validFor nor
     * the extended attributes.
     */
    public void copyPrimitiveTypesTo(ServiceConfigurationReference target) {

	    if (target == null) return;
	
	    ServiceConfigurationReferenceBaseDAO obj = (ServiceConfigurationReferenceBaseDAO)target;

        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        
    }

    
    public void copyFKRelationsTo(ServiceConfigurationReference target) {



    }

    
    /**
     * Reports the interface type, not the concrete subclass.
     */
    @Override
    public Class getEntityType() {
        return ServiceConfigurationReference.class;
    }
    
    
    /**
     * Caches the string built by getOid. It is not persisted.
     */
    @Transient
    protected String oid = null;

    
    // for subclasses to use
    protected String getFieldName(String fieldName)
    {
        // For example, "startDate" gives "FIELD_NAME_startDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * This entity's optimistic concurrency version.
     */
    @Version
    protected int entityVersion;

    /**
     * The version number for the optimistic concurrency control.
     *
     * @return the version number of the (optimistic) persistent entity. The
     * <code>version</code> is managed by the underlying persistence
     * mechanism.
     */
    public int getEntityVersion() {
        return this.entityVersion;
    }

    /**
     * Sets the version number of this entity.
     *
     * @param entityVersion the value of the version number.
     */
    public void setEntityVersion(int entityVersion) {
        // The value is the one checked by optimistic locking, and isTransient treats a detached
        // entity with version 0 as transient, so changing it by hand affects both.
        this.entityVersion = entityVersion;
    }
    
    /**
     * Does nothing. The isTransient flag is changed only by the lifecycle handlers.
     */
    public void makeTransient()
    {      

    } 

    /**
     * Holds ad hoc name/value pairs that are not persisted. The map is created lazily by its
     * accessors.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    /**
     * Never returns null. The returned map is the live map, so changes made by callers alter this
     * entity.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * A missing name yields null. The cast to T is unchecked, so a type mismatch surfaces as a
     * ClassCastException where the caller assigns the result.
     */
    public <T> T getExtendedAttribute(String name) {
    	 if(extendedAttributes == null){
    		 extendedAttributes = new HashMap<String, Object>();
    	 }
         return (T)extendedAttributes.get(name);
    }

    /**
     * Returns the previous value for the name, or null if there was none, as Map.put does.
     */
    public Object setExtendedAttribute(String name, Object value) {
    	 if(extendedAttributes == null){
    		 extendedAttributes = new HashMap<String, Object>();
    	 }
         return extendedAttributes.put(name, value);
    }


    //
    // Embeddable fields
    //

    	/** the date from which this instance becomes effective */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
    public Date getStartDate() {
        return this.startDate;
    }
    /**
     * A non-null date after Utils.getMaxDate or before Utils.getMinDate is only logged as fatal. A
     * null date skips both checks.
     */
    public void setStartDate(Date startDate) {


        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && startDate.after(maxDate)) {
          LogFactory.getLog(this.getClass())
          .fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((startDate != null) && startDate.before(minDate)) {
          LogFactory.getLog(this.getClass())
          .fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }


        
            // Assignment happens even when a range error was logged above.
            this.startDate = startDate;
    }
    	/** the date on which this instance ceases to be effective */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
    public Date getEndDate() {
        return this.endDate;
    }
    /**
     * Follows the same rule as setStartDate: out-of-range dates are logged and still stored.
     */
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(maxDate)) {
          LogFactory.getLog(this.getClass())
          .fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && endDate.before(minDate)) {
          LogFactory.getLog(this.getClass())
          .fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }


        
            this.endDate = endDate;
    }
    	/** The State transition aspect of an object and indicates its availability for consumption */
	@Enumerated(EnumType.STRING)
	@Column( length = 50 )
	private ConfigurationReferenceState adminState;
    public ConfigurationReferenceState getAdminState() {
        return this.adminState;
    }
    /**
     * No validation. The AdminStateEnum overload further down casts into this method.
     */
    public void setAdminState(ConfigurationReferenceState adminState) {


        
            this.adminState = adminState;
    }
    	/** Indicate whether object was corrected or not */
	@Enumerated(EnumType.STRING)
	@Column( length = 50 )
	private ObjectState objectState;
    public ObjectState getObjectState() {
        return this.objectState;
    }
    public void setObjectState(ObjectState objectState) {


        
            this.objectState = objectState;
    }
	/**
	 * New instances start with the CREATE activity.
	 */
	@Enumerated(EnumType.STRING)
	@Column( length = 50 )
	private Activity activity = Activity.CREATE;
    public Activity getActivity() {
        return this.activity;
    }
    public void setActivity(Activity activity) {


        
            this.activity = activity;
    }
    	/** when the instance was last modified */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    /**
     * Out-of-range dates are logged as fatal but still stored.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
          LogFactory.getLog(this.getClass())
          .fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
          LogFactory.getLog(this.getClass())
          .fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }


        
            this.lastModifiedDate = lastModifiedDate;
    }
    	/** user who modified the instance */
		private String lastModifiedUser;
    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }
    public void setLastModifiedUser(String lastModifiedUser) {


        
            this.lastModifiedUser = lastModifiedUser;
    }
    	/** time the instance was created */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
    public Date getCreatedDate() {
        return this.createdDate;
    }
    /**
     * Out-of-range dates are logged as fatal but still stored.
     */
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
          LogFactory.getLog(this.getClass())
          .fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
          LogFactory.getLog(this.getClass())
          .fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }


        
            this.createdDate = createdDate;
    }
    	/** user who created the instance */
		private String createdUser;
    public String getCreatedUser() {
        return this.createdUser;
    }
    public void setCreatedUser(String createdUser) {


        
            this.createdUser = createdUser;
    }
    	/** name of the partition this instance belongs to */
		private String partition;
    public String getPartition() {
        return this.partition;
    }
    public void setPartition(String partition) {


        
            this.partition = partition;
    }
    	/** user who owns the instance */
		private String owner;
    public String getOwner() {
        return this.owner;
    }
    public void setOwner(String owner) {


        
            this.owner = owner;
    }
    	/** custom permissions */
		private String permissions;
    public String getPermissions() {
        return this.permissions;
    }
    public void setPermissions(String permissions) {


        
            this.permissions = permissions;
    }
    
    //
    // End Of Embeddable fields
    //

    
	private static boolean keepHistory = true;
	
	/**
	 * Static, so one value is shared by every instance of this class and its subclasses. It starts
	 * as HIDE.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	
    
    //
    // 1-M relationships
    //
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
        fetch = FetchType.LAZY,
        targetEntity = ServiceConfigurationReferenceVersionDAO.class,
        mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<ServiceConfigurationReferenceVersion> versions;
    
    /**
     * Caches the PomsHashSet wrapper that getVersions hands out while useWrapper is on. The
     * wrapper is not persisted.
     */
    @Transient
    private PomsHashSet<ServiceConfigurationReferenceVersion> versionsWrapper = null;
    
    
    //
    // 1-1 relationships
    //
    
    
    /**
     * The service this configuration reference points to.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "REFERENCEDSERVICE")
    private ServiceDAO referencedService;
    
    
    // Concreted relationships
    	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST  }, fetch = FetchType.LAZY)
    	@JoinColumn(name = "LOGICALDEVICE")     
	    private LogicalDeviceBaseDAO logicalDevice;
    	/**
    	 * The service, geographicSite, network and logicalDeviceAccount fields below, together
    	 * with logicalDevice, are the candidate owners. getReferencedBy returns the first of them
    	 * that is non-null.
    	 */
    	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST  }, fetch = FetchType.LAZY)
    	@JoinColumn(name = "SERVICE")     
	    private ServiceDAO service;
    	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST  }, fetch = FetchType.LAZY)
    	@JoinColumn(name = "GEOGRAPHICSITE")     
	    private GeographicSiteDAO geographicSite;
    	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST  }, fetch = FetchType.LAZY)
    	@JoinColumn(name = "NETWORK")     
	    private NetworkBaseDAO network;
    	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST  }, fetch = FetchType.LAZY)
    	@JoinColumn(name = "LOGICALDEVICEACCOUNT")     
	    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;
	    
    public Service getReferencedService() {
        return referencedService;
    }

    /**
     * Casts to ServiceDAO, so other Service implementations throw ClassCastException. The target
     * is persisted at once only when a transaction is active, this entity is already persistent,
     * and the target is non-null, not deleted and still transient. In other cases it is just
     * assigned, and the PERSIST cascade on the mapping covers it when this entity is persisted.
     */
    public void setReferencedService(Service referencedServicex) {
        ServiceDAO referencedService = (ServiceDAO) referencedServicex;
        // a transient target is persisted along with this entity
        if (isTransactionActive() && referencedService != null && !referencedService.isDeleted() && isPersistent()
            && referencedService.isTransient()) {
            getPersistenceManager().persist(referencedService);
        }
        this.referencedService = referencedService;
    }

    public LogicalDevice getLogicalDevice() {
        return logicalDevice;
    }

    /**
     * Same rule as setReferencedService: a transient device is persisted immediately only inside
     * an active transaction on an already persistent reference.
     */
    public void setLogicalDevice(LogicalDevice logicalDevicex) {
        LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDevicex;
        if (isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() && isPersistent()
            && logicalDevice.isTransient()) {
            getPersistenceManager().persist(logicalDevice);
        }
        this.logicalDevice = logicalDevice;
    }

    public Service getService() {
        return service;
    }

    /**
     * Same immediate-persist rule as the other reference setters. The cast requires a ServiceDAO.
     */
    public void setService(Service servicex) {
        ServiceDAO service = (ServiceDAO) servicex;
        if (isTransactionActive() && service != null && !service.isDeleted() && isPersistent() && service.isTransient()) {
            getPersistenceManager().persist(service);
        }
        this.service = service;
    }

    public GeographicSite getGeographicSite() {
        return geographicSite;
    }

    /**
     * Same immediate-persist rule. The cast requires a GeographicSiteDAO.
     */
    public void setGeographicSite(GeographicSite geographicSitex) {
        GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSitex;
        if (isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() && isPersistent()
            && geographicSite.isTransient()) {
            getPersistenceManager().persist(geographicSite);
        }
        this.geographicSite = geographicSite;
    }

    public Network getNetwork() {
        return network;
    }

    /**
     * Same immediate-persist rule. The cast requires a NetworkBaseDAO.
     */
    public void setNetwork(Network networkx) {
        NetworkBaseDAO network = (NetworkBaseDAO) networkx;
        if (isTransactionActive() && network != null && !network.isDeleted() && isPersistent() && network.isTransient()) {
            getPersistenceManager().persist(network);
        }
        this.network = network;
    }

    public LogicalDeviceAccount getLogicalDeviceAccount() {
        return logicalDeviceAccount;
    }

    /**
     * Same immediate-persist rule. The cast requires a LogicalDeviceAccountBaseDAO.
     */
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountx) {
        LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountx;
        if (isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() && isPersistent()
            && logicalDeviceAccount.isTransient()) {
            getPersistenceManager().persist(logicalDeviceAccount);
        }
        this.logicalDeviceAccount = logicalDeviceAccount;
    }

    //
    // Persistent interface
    //
    
    /**
     * DB assigned persistent object unique identifier.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")    
    protected long entityId;

    /**
     * The original class name of the persistent entity.
     */
    protected String entityClass;
    
    /**
     * Builds the object identifier from the class name and the entity id.
     *
     * @return the oid of the persistent, or null when no entity id is assigned yet.
     */
    public String getOid()
    {
        // The oid is cached after the first build, so it stays fixed even if entityId is later
        // changed. The runtime class name is used, for example
        // "...ServiceConfigurationReferenceDAO-42" for entityId 42.
        if (oid != null)
        {
            return oid;
        }
        if (entityId == 0)
        {
            return null;
        }

        oid = this.getClass().getName() + "-" + entityId;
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

    /**
     * Returns the long id boxed as a Long, which is 0 before the store assigns one.
     */
    public Object getPrimaryKey()
    {
        return entityId;
    }

    /**
     * Accepts only Long values. An Integer 5 or a null is ignored and leaves entityId unchanged.
     */
    public void setPrimaryKey(Object pk)
    {
        if (pk != null && pk instanceof Long)
        {
            this.entityId = (Long) pk;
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
     * Checks wether the entityId is valid or not.
     * @return true for valid, false otherwise.
     */
    public boolean isEntityIdValid() {
        // Stored ids are positive, so 0, the default before insert, counts as invalid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad()
    {
        // Rows that carry no class name are tagged with the default concrete name.
        if (getEntityClass() == null)
            setEntityClass("ServiceConfigurationReferenceDAO");
        
        // A loaded entity is managed, so it re-enables the versions wrapper and clears the
        // transient flag.
        useWrapper = true;
        
        isTransient = false;
    }
    
    @PreRemove
    public void preRemove(){
    	// Clearing the flag first makes the setters below evaluate persistence state against the
    	// entity manager. Because each is passed null, none of them persists anything.
    	isTransient = false;
    	setReferencedService(null);
	    setLogicalDevice(null);
	    setService(null);
	    setGeographicSite(null);
	    setNetwork(null);
	    setLogicalDeviceAccount(null);
    }

    /**
	* Life cycle event callback: prePersist. 
	* 
	* This method will be called before persisting this entity to underlying data store.
	* 
	* Template Implementation we will initialize time bound and trackable fields of this entity
	* 
	* Subclass can override this method to do more if needed.  
	* 
	*/
    @PrePersist
    public void prePersist(){
    	// Fills endDate and the trackable dates just before the insert.
    	isTransient = false;
    	populateAttributes();        
    }
	
	/**
	* Life cycle event callback: preUpdate. 
	* 
	* This method will be called before update this entity to underlying data store.
	* 
	* Template Implementation we will initialize time bound and trackable fields of this entity
	* 
	* Subclass can override this method to do more if needed.  
	* 
	*/
    @PreUpdate
    public void preUpdate() {
        // Refreshes lastModifiedDate, and fills endDate or createdDate if they are missing, before
        // the update is written.
        isTransient = false;
        populateAttributes();
    }
    
    protected void populateAttributes(){
        // Fills endDate first, then the audit dates. The two steps do not depend on each other.
        populateTimeBound();
        populateTrackable();
    }   
    
    @Transient
    protected boolean isTransient = true;

    /**
     * A detached entity with entityVersion 0 also counts as transient, since it was never
     * versioned by the store.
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
     * True only when the entity is neither transient nor detached.
     */
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }
        
        return false;
    }

    /**
     * A transient entity is never reported as detached. Otherwise JpaEntityHelper decides, using
     * this entity's persistence manager.
     */
    public boolean isDetached() {
        if (isTransient) {
            return false;
        }

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    /**
     * Ensures that persistent collections and arrays don't become inconsistent with POMS state
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Turns the consistency protection for collections on or off.
     * @param useWrapper 
     */
    public void setUseWrapper(boolean useWrapper)
    {
        this.useWrapper = useWrapper;
    } 
    
    /**
     * Overloads the JPA prePersist(). Turning the wrapper off makes getVersions return the raw
     * collection while the insert is processed.
     */
    public void prePersist(DescriptorEvent e)
    {   
        /* Disable consistency protection for collections and arrays */
        useWrapper = false;
    }
    
    /**
     * Fills defaults and audit fields just before an insert. Each value changed here is also
     * passed to updateAttributeWithObject so that it reaches the row being written, not only the
     * object.
     */
    public void aboutToInsert(DescriptorEvent e)
    {

        if (getEntityClass() == null)
            setEntityClass("ServiceConfigurationReferenceDAO");
        
        // Overwrites whatever entityClass held, including the value set by the null check just
        // above.
        this.entityClass = "ServiceConfigurationReferenceDAO";

        // A missing end date becomes the max date, meaning open-ended, in both the object and the
        // row.
        if (getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            e.updateAttributeWithObject("endDate", endDate);
        }

        // Without a user environment, the audit users are left as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            // The creator is recorded only once. Its createdDate is reset to now at the same
            // moment, even if the constructor already set one.
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }

            setLastModifiedUser(env.getUserName());
        }

        // A null lastModifiedDate becomes now. An existing one is kept for a new entity or an
        // unchanged one, and is replaced with now only for a changed, existing entity.
        Date newLastModifiedDate = new Date();

        if (getLastModifiedDate() != null)
        {
            if (this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }

        // Only non-null audit values are copied into the row.
        if (lastModifiedDate != null)
            e.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);

        if (createdUser != null)
            e.updateAttributeWithObject("createdUser", createdUser);

        if (createdDate != null)
            e.updateAttributeWithObject("createdDate", createdDate);

        if (lastModifiedUser != null)
            e.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        
        // An entity with no objectState is moved through the CREATE transition. The resulting
        // object and admin states are then written into the row.
        if(objectState == null)
        {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            e.updateAttributeWithObject("objectState", objectState);
            e.updateAttributeWithObject("adminState", adminState);
        }
    }
    
    public void postInsert(DescriptorEvent e)
    {
        /* Enable consistency protection for collections and arrays */
        useWrapper = true;
    }   
    
    /**
     * Applies the same endDate, audit user and lastModifiedDate defaults as aboutToInsert. Unlike
     * aboutToInsert, it changes only the object's fields and makes no updateAttributeWithObject
     * calls.
     */
    public void preUpdate(DescriptorEvent e)
    {
        if (getEndDate() == null)
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }

            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();

        if (getLastModifiedDate() != null)
        {
            if (this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
    
    /**
     * Raw collections are exposed for the duration of the update and restored by postUpdate.
     */
    public void aboutToUpdate(DescriptorEvent e)
    {
        /*Disable consistency protection for collections and arrays  */
        useWrapper = false;
    }
   
    public void postUpdate(DescriptorEvent e)
    {
        /*Enable consistency protection for collections and arrays  */
        useWrapper = true;
    }
    
    /**
     * Raw collections are exposed during the delete and restored by postDelete.
     */
    public void preDelete(DescriptorEvent e)
    {
        /*Disable consistency protection for collections and arrays  */
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent e)
    {
        /* Enable consistency protection for collections and arrays */
        useWrapper = true;
        // After deletion the entity counts as transient again, so isDetached is false and the
        // reference setters no longer persist targets.
        isTransient = true;
    }
    
    public void postMerge(DescriptorEvent e)
    {
        /*Enable consistency protection for collections and arrays  */
        useWrapper = true;
        // A merged copy is managed, so it is not transient.
        isTransient = false;
    }

    public void postBuild(DescriptorEvent e)
    {
        /*Enable consistency protection for collections and arrays  */
        useWrapper = true;
        // An object built from a row is managed, so it is not transient.
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent e)
    {
        /*Enable consistency protection for collections and arrays  */
        useWrapper = true;
        // Refreshed state comes from the store, so the entity is not transient.
        isTransient = false;
    }



    /**
     * Guards toString against re-entry, for example when the text of a related entity leads back
     * to this one.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        // The flag letters follow the !PTDND! label: persistent, transactional, detached, new and
        // deleted. A managed, unchanged entity might print "[ ServiceConfigurationReferenceDAO
        // oid=...-42 !PTDND!=TTFFF entityVersion=3 startDate=... ]".
        if (!inToString)
        {
            inToString = true;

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

            // A deleted entity stops after the flags and gets a " DELETED ]" suffix in place of
            // the field values.
            if (this.isDeleted())
            {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
        
            getToString(builder);
            builder.append(" ]");

            inToString = false;

            return builder.toString();
        }

        // Reached only on re-entry, and returns just the class name and oid.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    /**
     * Appends the dates, states and audit fields with labels such as " startDate=". toString uses
     * the builder itself and ignores the returned string.
     */
    protected String getToString(StringBuilder builder)
    {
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

    public Class getAdminStateEnumType() { return ConfigurationReferenceState.class; }

    /**
     * Reports that admin-state values are restricted to the ConfigurationReferenceState type
     * returned above.
     */
    public boolean getAdminStateRestricted() { return true; }
    public ConfigurationReferenceEnabled getReferenced() { return referencedService; }
    /**
     * Null is allowed and clears the referenced service. Any non-ServiceDAO entity is rejected
     * before any field changes.
     */
    public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException { 
        if (entity != null && !(entity instanceof ServiceDAO)) {
            throw new IllegalArgumentException("The entity type is incorrect.");
        }
        setReferencedService((ServiceDAO) entity); 
    }

    /**
     * Sets only the field matching the first interface that obj implements, in the order shown.
     * Null and unmatched types are ignored, and the other owner fields are not cleared.
     */
    public void setReferencedBy(Configurable obj) {
        if (obj instanceof LogicalDevice) {
            setLogicalDevice((LogicalDevice) obj);
        }
        else if (obj instanceof Service) {
            setService((Service) obj);
        }
        else if (obj instanceof GeographicSite) {
            setGeographicSite((GeographicSite) obj);
        }
        else if (obj instanceof Network) {
            setNetwork((Network) obj);
        }
        else if (obj instanceof LogicalDeviceAccount) {
            setLogicalDeviceAccount((LogicalDeviceAccount) obj);
        }
    }

    /**
     * When several owners are set, the earliest in the order logicalDevice, service,
     * geographicSite, network, logicalDeviceAccount wins. It returns null when none is set.
     */
    public Configurable getReferencedBy() {
        if (logicalDevice != null) {
            return logicalDevice;
        }
        else
        if (service != null) {
            return service;
        }
        else
        if (geographicSite != null) {
            return geographicSite;
        }
        else
        if (network != null) {
            return network;
        }
        else
        if (logicalDeviceAccount != null) {
            return logicalDeviceAccount;
        }
        else
            return null;
    }

	/**
	 * Casts to ConfigurationReferenceState, so any other AdminStateEnum throws ClassCastException.
	 */
	@Override
	public void setAdminState(AdminStateEnum adminState) {
		setAdminState((ConfigurationReferenceState)adminState);
	}
	
	/**
	 * keepHistory is static, so one flag is shared by every instance, and changing it affects all
	 * of them.
	 */
	public static boolean isKeepHistory() {
		return keepHistory;
	}
	public static void setKeepHistory(boolean flag) {
		ServiceConfigurationReferenceBaseDAO.keepHistory = flag;
	}
	/**
	 * The visibility setting is static and shared in the same way as keepHistory.
	 */
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		ServiceConfigurationReferenceBaseDAO.visibility = displayLevel;
	}

    //
    // 1-M relationship
    //

    public Set<ServiceConfigurationReferenceVersion> getVersions()
    {
        // A null collection is replaced with an empty PomsHashSet bound to this entity through the
        // masterVersion attribute.
        if (versions == null)
        {
            versions = 
                new PomsHashSet(
                    null,
                    this,
                    "versions",
                    ServiceConfigurationReference.class,
                    ServiceConfigurationReferenceVersionDAO.class,
                    "masterVersion",
                    false,
                    true);
        }

        // When the wrapper is on and the persistence layer has supplied its own collection,
        // callers get one cached PomsHashSet over that collection. Its proxy is repointed if the
        // underlying collection has been replaced. With the wrapper off, the raw collection is
        // returned.
        if (useWrapper &&
            !(versions instanceof PomsHashSet))
        {
            if (versionsWrapper == null)
            {
                versionsWrapper = 
                    new PomsHashSet(
                        versions,
                        this,
                        "versions",
                        ServiceConfigurationReference.class,
                        ServiceConfigurationReferenceVersionDAO.class,
                        "masterVersion",
                        false,
                        true);
            }
            else if (versions != versionsWrapper.getProxy())
            {
                versionsWrapper.setProxy(versions);
            }

            return versionsWrapper;
        }

        return versions;
    }
    
    public void setVersions(HashSet<ServiceConfigurationReferenceVersion> versions)
    {
        // Going through getVersions means the clear below runs through the wrapper whenever
        // useWrapper is on.
        Set<ServiceConfigurationReferenceVersion> current = getVersions();

        // Passing the current set back in changes nothing. Passing null just empties the current
        // set.
        if (current != versions)
        {
            if (current != null)
            {
                current.clear();
            }

            if (versions != null)
            {
                // Iterates over a copy, so the loop is unaffected if setMasterVersion changes the
                // given set, and links each element back to this entity.
                for (ServiceConfigurationReferenceVersion element : new ArrayList<ServiceConfigurationReferenceVersion>(versions))
                {
                    ((ServiceConfigurationReferenceVersionDAO) element).setMasterVersion(this);
                }
            }
        }
    }
        
    public ServiceConfigurationReferenceVersionDAO makeVersionObject()
    {
        // Returns a new, empty version object with no masterVersion link to this entity.
        return new ServiceConfigurationReferenceVersionDAO();
    }
    
	public void clearRelationships() {
		clearRelationships(true);
	}
	
	/**
	 * Nulls the referenced service and all five owner fields through their setters. The versions
	 * set is not touched.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass){
	    setReferencedService(null);
	    setLogicalDevice(null);
	    setService(null);
	    setGeographicSite(null);
	    setNetwork(null);
	    setLogicalDeviceAccount(null);
	  
}
    
    
    //
    // validFor
    //

    @Transient
    private TimePeriod validFor;

    public TimePeriod getValidFor() {
      // The period is built from the current dates, and built again when they have changed since.
      // Otherwise later calls return the cached period and re-register this entity as its listener.
      if ( validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
        validFor = new TimePeriod(getStartDate(), getEndDate(), this);
      }else {
      	validFor.setListener(this);
      }

      return validFor;
    }

    /**
     * Registers this entity as the period's listener, then copies the period's dates into
     * startDate and endDate.
     */
    public void setValidFor(TimePeriod validFor) {
    	this.validFor = validFor;
    	if(validFor != null){
    		validFor.setListener(this);
    	}
      synchronizeDates();
    }
    
    /**
     * Setters are called only when a value actually differs. For example, a period of (S, null) on
     * an entity ending at E, where E is not the max date, gives startDate S and endDate equal to
     * the max date. A null period clears startDate and sets endDate to the max date.
     */
    private void synchronizeDates()
    {
        Date maxDate = Utils.getMaxDate();

        if (validFor == null){
            if (getStartDate() != null) {
              setStartDate(null);
            }
            if ((getEndDate() != null) &&
    	  	    !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
    	    }
     	}else{
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            
            if (validForStartDate == null) {
              if (getStartDate() != null) {
                setStartDate(null);
              }
            } else if (!validForStartDate.equals(getStartDate())) {
              setStartDate(validForStartDate);
            }
            
            if (validForEndDate == null) {
              if (getEndDate() != null &&
          	      !getEndDate().equals(maxDate)) {
                  setEndDate(maxDate);
          	    }
            } else if (!validForEndDate.equals(getEndDate())) {
              setEndDate(validForEndDate);
            }
         
        }
    }
    
  /**
   * Only the end date is defaulted, to the max date. startDate is left as it is.
   */
  protected void populateTimeBound()
  {
    if (getEndDate() == null)
      setEndDate(Utils.getMaxDate());
  }
  
  /**
   * Writes the fields directly, so no range logging happens. The dates are refilled by
   * populateTrackable on the next persist or update, and the users by the DescriptorEvent
   * handlers.
   */
  public void resetTrackable()
  {
    createdUser = null;
    createdDate = null;
    lastModifiedUser = null;
    lastModifiedDate = null;
  }
  
  /**
   * createdDate is set only once. A null lastModifiedDate becomes now. An existing one is replaced
   * with now only when the entity is neither new nor clean. For example, a loaded entity with one
   * changed field gets the current time.
   */
  protected void populateTrackable()
  {

      if (getCreatedDate() == null)
      {
          setCreatedDate(new Date());
      }

      Date newLastModifiedDate = new Date();

      if (getLastModifiedDate() != null)
      {
          if (this.isNew())
          {
              newLastModifiedDate = null;
          }
          else if (!this.isDirty())
          {
              newLastModifiedDate = null;
          }
      }

      if (newLastModifiedDate != null)
      {
          setLastModifiedDate(newLastModifiedDate);
      }

  }

  
}
