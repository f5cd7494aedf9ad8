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
import oracle.communications.inventory.api.entity.NetworkConfigurationReference;
import oracle.communications.inventory.api.entity.NetworkConfigurationReferenceVersion;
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
 * Abstract base entity for network configuration references. All subclasses share the
 * NetworkCONFIGREF table and are told apart by the ENTITYCLASS string column. Lifecycle work is
 * split between the JPA callbacks (postLoad, prePersist, preUpdate, preRemove) and the EclipseLink
 * DescriptorEvent overloads further down.
 */
@InstantiationCopyPolicy
@Entity(name="NetworkConfigurationReferenceBase")
@Table(name = "NetworkCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class NetworkConfigurationReferenceBaseDAO extends PersistentImpl implements NetworkConfigurationReference
{
 
	@Deprecated
    public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	
	/**
	 * A detached instance always reports not dirty. A transient instance is not detached, so it is
	 * checked normally.
	 */
	public boolean isDirty(String fieldName){
		if(isDetached()) return false;
		return isDirty(this, fieldName);
	}
	 
	@Deprecated
	public void unpopulate(String fieldName){
		// no longer supported
	}
	
    public NetworkConfigurationReferenceBaseDAO()
    {
		// Runs populateAttributes from the constructor, so a new instance starts with endDate at
		// the max date and createdDate and lastModifiedDate at now. isNew and isDirty are not
		// reached here, because lastModifiedDate is still null. Subclass overrides of these
		// methods run before subclass field initializers.
		populateAttributes();
    }
	
    /**
     * Two instances that both have an oid are equal when their oid strings match. Because the oid
     * includes the runtime class name, the same entityId under two different subclasses is not
     * equal. If either side lacks an oid, super.equals decides.
     */
    @Override
	public boolean equals(final Object obj) {
        if (obj instanceof NetworkConfigurationReferenceBaseDAO) {
            final Persistent persistent = (Persistent) obj;
            if ((getOid() != null) && (persistent.getOid() != null)) {
            	return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        }
        return false;
    } //.equals

	/**
	 * An unsaved instance hashes to 0. Its hash changes once entityId is assigned, so a hash-based
	 * collection holding it from before that point will not find it afterward.
	 */
	@Override
	public int hashCode() {
		if(getOid() == null) return 0;
		return getOid().hashCode();
	}

	/**
	 * Constructs a new Identifier.
	 *
	 * @return the Identifier.
	 */
	@Override
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(final NetworkConfigurationReferenceBaseDAO obj) 
	{
		copyTo(obj, false);
	} 
	/**
	 * Copies this entity's column values onto obj. In dirty-only mode it returns early when
	 * nothing is dirty, and otherwise copies only attributes named in the dirty set. validFor and
	 * the extended attributes are copied in both modes.
	 */
	public void copyTo(final NetworkConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly)
	{
    	if(obj == null) return;
		if (dirtyFieldOnly) {
			if (!this.isDirty()) {
				// nothing to do
				return;
			}
		}
		Set<String> dirtySet = null;
		// Used only as a set for membership checks. The key and the value are the same string.
		HashMap<String, String> dirtyMap = new HashMap<String, String>(); // for fast lookup
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// validFor is set first because setValidFor rewrites obj's start and end dates from the
		// cloned period. The explicit date copies that follow then overwrite those values. In
		// dirty-only mode with clean dates, obj's dates still end up following this period.
		obj.setValidFor(       getValidFor()       != null ? (TimePeriod)  getValidFor().clone() : null);
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("startDate")!= null){
			obj.setStartDate(      getStartDate()      != null ? (Date) getStartDate().clone()       : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("endDate")!= null){
			obj.setEndDate(        getEndDate()        != null ? (Date) getEndDate().clone()         : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("adminState")!= null){
			obj.setAdminState(     getAdminState());
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("objectState")!= null){
			obj.setObjectState(     getObjectState());
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("activity")!= null){
			obj.setActivity(     getActivity());
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!= null){
			obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!= null){
			obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate")!= null){
			obj.setCreatedDate(    getCreatedDate()    != null ? (Date) getCreatedDate().clone()     : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser")!= null){
			obj.setCreatedUser(    getCreatedUser()    != null ? getCreatedUser()     : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("partition")!= null){
			obj.setPartition(    getPartition()    != null ? getPartition()     : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("owner")!= null){
			obj.setOwner(    getOwner()    != null ? getOwner()     : null);
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("permissions")!= null){
			obj.setPermissions(    getPermissions()    != null ? getPermissions()     : null);
		}
		// The target map is emptied and refilled with the same value references, so mutable values
		// end up shared by both entities.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
   /* Used when populating a new versioned data object with the primitive type attribute values of another versioned data object.
	 * */
	public void copyPrimitiveTypesTo(NetworkConfigurationReference target)
	{
		if (target == null) {
			return;
		}

		final NetworkConfigurationReferenceBaseDAO obj = (NetworkConfigurationReferenceBaseDAO) target;
		obj.setStartDate( getStartDate() != null ?	 (Date) getStartDate().clone()	: null );
		obj.setEndDate( getEndDate() != null ?	 (Date) getEndDate().clone()	: null );
		obj.setAdminState( getAdminState() );
		obj.setObjectState( getObjectState() );
		obj.setActivity( getActivity() );
		obj.setLastModifiedDate( getLastModifiedDate() != null ?	 (Date) getLastModifiedDate().clone()	: null );
		obj.setLastModifiedUser( getLastModifiedUser() != null ?	 getLastModifiedUser(): null );
		obj.setCreatedDate( getCreatedDate() != null ?	 (Date) getCreatedDate().clone()	: null );
		obj.setCreatedUser( getCreatedUser() != null ?	 getCreatedUser(): null );
		obj.setPartition( getPartition() != null ?	 getPartition(): null );
		obj.setOwner( getOwner() != null ?	 getOwner(): null );
		obj.setPermissions( getPermissions() != null ?	 getPermissions(): null );

		//this data object does not have newly created versioned children
		//so no need to set anything here

	}// copyPrimitiveTypesTo

	public void copyFKRelationsTo(NetworkConfigurationReference target){}


	@Override
	public Class getEntityType() {
		return NetworkConfigurationReference.class;
	}

	/**
	 * For example, "startDate" gives "FIELD_NAME_startDate".
	 */
	protected String getFieldName(String fieldName)
	{
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
	
	/**
	 * Returns the entity's object version. This version is used by JPA for optimistically locked entities.
	 *
	 * @return the version of this entity
	 *
	 */
    public int getEntityVersion()
    {
    	return entityVersion;
    }
    
	/**
	 * Sets the entity's object version. This version is used by JPA for optimistically locked entities.
	 *
	 * @param entityVersion the version of this entity
	 *
	 */
	public void setEntityVersion(int entityVersion)
    {
		this.entityVersion = entityVersion;
	}

	public void makeTransient()
	{
		
	}

	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * This is a plain transient HashMap, so its contents are never written to the table and are
	 * gone after a reload.
	 */
	public Map getExtendedAttributes() {
       if (extendedAttributes == null){
		extendedAttributes = new HashMap(); // not a pomshashmap because allowed types are flexible
       }
       return extendedAttributes;
	}
	
	/**
	 * Allows extending the DAO by providing a place to store new data attributes without modifying the table.
	 *
	 * @param name the name as the key of the map element.
	 * @return the value of the map element.
	 *
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getExtendedAttribute(String name)
	{
		if (extendedAttributes == null){
			extendedAttributes = new HashMap(); // not a pomshashmap because allowed types are flexible
		}
		// The unchecked cast means a wrong T fails with ClassCastException at the caller's
		// assignment, not here.
		return (T) extendedAttributes.get(name);
	}
	
	/**
	 * Allows extending the DAO by providing a place to store new data attributes without modifying the table.
	 *
	 * @param name the name as the key of the map element.
	 * @param value the element value.
	 * @return oldValue the old value of the map element.
	 *
	 */
	@Override
	public Object setExtendedAttribute(String name, Object value)
	{
		if (extendedAttributes == null){
			extendedAttributes = new HashMap(); // not a pomshashmap because allowed types are flexible
		}		
		// Returns the previous value, or null when there was none. null values are allowed.
		return extendedAttributes.put(name, value);
	}

	// A reference instance's dates are not versioned, so they are the same across all versions.
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	
	public Date getStartDate()
	{
		return startDate;
	}
	
	/**
	 * A date outside Utils' min/max range is logged at fatal level but still stored. null is
	 * stored without any check. The other date setters follow the same rule.
	 */
	public void setStartDate(Date startDate)
	{
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }

       this.startDate = startDate;		
	}
	
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate = null;
	
	public Date getEndDate()
	{
		return endDate;
	}
	
	public void setEndDate(Date endDate)
	{
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
   
       this.endDate = endDate;		
	}
			
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConfigurationReferenceState adminState;
	
	@Override
	public ConfigurationReferenceState getAdminState()
	{
		return adminState;
	}
	
	@Override
	public void setAdminState(ConfigurationReferenceState adminState)
	{
		this.adminState = adminState;
	}
		
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;
	@Override
	public ObjectState getObjectState()
	{
		return objectState;
	}
	
	@Override
	public void setObjectState(ObjectState objectState)
	{
		this.objectState = objectState;
	}
	
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;
	@Override
	public Activity getActivity()
	{
		return activity;
	}
	
	@Override
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	
	public Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}
	
	public void setLastModifiedDate(Date lastModifiedDate)
	{
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }

       this.lastModifiedDate = lastModifiedDate;		
	}
	
	private String lastModifiedUser;
	
	public String getLastModifiedUser()
	{
		return lastModifiedUser;
	}
	
	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	
	public Date getCreatedDate()
	{
		return createdDate;
	}
	
	public void setCreatedDate(Date createdDate)
	{
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }

       this.createdDate = createdDate;		
	}
	
	private String createdUser;
	
	public String getCreatedUser()
	{
		return createdUser;
	}
	
	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}

	private String partition;
	
	@Override
	public String getPartition()
	{
		return partition;
	}
	
	@Override
	public void setPartition(String partition)
	{
		this.partition = partition;
	}

	private String owner;
	
	@Override
	public String getOwner()
	{
		return owner;
	}
	
	@Override
	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	private String permissions;
	
	@Override
	public String getPermissions()
	{
		return permissions;
	}
	
	@Override
	public void setPermissions(String permissions)
	{
		this.permissions = permissions;
	}
	
	/**
	 * Shared by every instance in the class loader; changing it affects all threads.
	 */
	private static boolean keepHistory = true;
	
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
    
    /**
	 * Gets the Versions property. It is a collection of NetworkConfigurationReferenceVersions.
	 *
	 * @return the Versions property of this <code>NetworkConfigurationReference</code>.
	 *
	 */

    // Private Owned. The versions objects will be deleted if the referencing Persistent object is removed from the database.
    // Lazy Fetch. (The set is retrieved only when a client invokes the get method.)

    @PrivateOwned 
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=NetworkConfigurationReferenceVersionDAO.class, mappedBy="masterVersion")
	protected Set<NetworkConfigurationReferenceVersion> versions;		
	/**
	 * When versions is null, a PomsHashSet with no backing set is created. After a load,
	 * EclipseLink may have put its own set here. While useWrapper is true, that set is wrapped in
	 * one PomsHashSet, which is kept across calls and re-pointed when the underlying set changes.
	 * During an insert, update or delete, useWrapper is false and the raw collection is returned.
	 */
	@Override
	public Set<NetworkConfigurationReferenceVersion> getVersions(){
		if(versions == null){
			versions = new PomsHashSet<NetworkConfigurationReferenceVersion>(null, this, "versions", NetworkConfigurationReference.class,  NetworkConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
		}
		if (useWrapper && !(versions instanceof PomsHashSet)){
			if(versionsWrapper == null){
				versionsWrapper = new PomsHashSet<NetworkConfigurationReferenceVersion>(versions, this, "versions", NetworkConfigurationReference.class,  NetworkConfigurationReferenceVersionDAO.class, "masterVersion", false, true); 
			} else if (versions != versionsWrapper.getProxy()){
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		} else {
			return versions;
		}
	}
	
	@Transient
	private PomsHashSet<NetworkConfigurationReferenceVersion> versionsWrapper = null;

	/**
	 * If newVersions is the very set already held, nothing happens. Otherwise the current
	 * collection is cleared, and each element of newVersions gets this entity as its master
	 * version. Every element must be a NetworkConfigurationReferenceVersionDAO, or the cast
	 * throws.
	 */
	public void setVersions(final HashSet<NetworkConfigurationReferenceVersion> newVersions)
	{
		final Set<NetworkConfigurationReferenceVersion> current = getVersions();

		if (current != newVersions) {
			// clear the objects currently in the extent
			if (current != null) {
				current.clear();
			}
			// add each object in the input set to the extent
			if (newVersions != null) {
				for (final NetworkConfigurationReferenceVersion element : new ArrayList<NetworkConfigurationReferenceVersion>(newVersions)) {
					((NetworkConfigurationReferenceVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}


	/**
	 * Factory method that returns a new NetworkConfigurationReferenceVersion instance.
	 *
	 * @return an instance of the NetworkConfigurationReferenceVersion class.   
	 *
	 */

	@Override
	public NetworkConfigurationReferenceVersionDAO makeVersionObject(){
		NetworkConfigurationReferenceVersionDAO obj 
		= new NetworkConfigurationReferenceVersionDAO();
		return obj;
	}

	public void clearRelationships()
	{
	  clearRelationships(true);
	}
	
	public void clearRelationships(boolean clearRelsForSuperClass)
	{
      setReferencedNetwork(null);
      setLogicalDevice(null);
      setService(null);
      setGeographicSite(null);
      setNetwork(null);
      setLogicalDeviceAccount(null);
	}
	
	public static boolean isKeepHistory()
	{
		return keepHistory;
	}
	public static void setKeepHistory(boolean flag)
	{
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility()
	{
		return visibility;
	}
	public static void setVisibility(final BusinessInteractionItemVisibility displayLevel)
	{
		NetworkConfigurationReferenceBaseDAO.visibility = displayLevel;
	}

	/**
	 * Returns the time period for this entity, built from the start and end dates.
	 *
	 * @return A {@link TimePeriod}  It represents the time period for this entity.
	 *
	 */
	
    @Transient 
	private TimePeriod validFor;
	
	/**
	 * The period is built from the current dates, and rebuilt when they have changed.
	 */
	@Override
	public TimePeriod getValidFor() {
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}
	
	/**
	 * Re-registers this entity as the period's listener, then copies the period's dates onto
	 * startDate and endDate.
	 */
	@Override
	public void setValidFor(final TimePeriod validFor) {
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}
	
	/*
	 * this function will synchronize given validFor timePeriod 
	 * with start and end dates
	 */
	private void synchronizeDates(){
		Date maxDate = Utils.getMaxDate();
		if (validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if (getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		} else {
			final Date validForStartDate = validFor.getStartDate();
			final Date validForEndDate = validFor.getEndDate();
			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			} else if (!validForStartDate.equals(getStartDate())) {
				setStartDate(validForStartDate);
			}
			if (validForEndDate == null) {
				if ((getEndDate() != null) && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(getEndDate())) {
				setEndDate(validForEndDate);
			}
		}
 	}
	
	/*
	 * Defaults a missing end date to the maximum date.
	 */
	protected void populateTimeBound()
	{
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}	

	/**
	 * Assigns the fields directly, bypassing the date range logging. The next populateTrackable or
	 * insert event fills them in again.
	 */
	public void resetTrackable()
	{
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	/**
	 * createdDate is set only once. A null lastModifiedDate always becomes now. An existing value
	 * is advanced only when the entity is neither new nor clean. For example, a new entity whose
	 * lastModifiedDate was copied in keeps that copied value.
	 */
	protected void populateTrackable()
	{
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	@OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn (name = "REFERENCEDNETWORK")
	private NetworkBaseDAO referencedNetwork;

	@OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn (name = "LOGICALDEVICE")
	private LogicalDeviceBaseDAO logicalDevice;

	@OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn (name = "SERVICE")
	private ServiceDAO service;

	@OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn (name = "GEOGRAPHICSITE")
	private GeographicSiteDAO geographicSite;

	@OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn (name = "NETWORK")
	private NetworkBaseDAO network;

	@OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn (name = "LOGICALDEVICEACCOUNT")
	private LogicalDeviceAccountBaseDAO logicalDeviceAccount;

    /**
     * An entityId of 0 means the database has not yet assigned one; see isEntityIdValid and
     * getOid.
     */
    @Id @GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConfigRefSeqGen")

    protected long entityId;
    
    @Transient
    protected String oid = null;
    
    protected String entityClass;

   	@Transient
	protected boolean isTransient = true;

   	/*
   	 * version of the persistent object for concurrency control
   	 */
    @Version
    protected int entityVersion;
    
    /**
     * The oid is cached on first computation, for example "<class name>-42". While entityId is 0,
     * the method returns null and caches nothing.
     */
    @Override
    public String getOid()
	{
		if (oid != null) {
			return oid;
		}

		if (entityId == 0) {
			return null;
		}

		oid = getClass().getName() + "-" + entityId;

		return oid;
	}
    
    @Override
    public long getEntityId()
	{
		return entityId;
	}

	public void setEntityId(final long entityId)
	{
		this.entityId = entityId;
	}
	
	public Object getPrimaryKey()
	{
		return entityId;
	}

	/**
	 * Only Long keys are accepted. A null, an Integer or any other type is ignored, and entityId
	 * is left unchanged.
	 */
	public void setPrimaryKey(final Object pk)
	{
		if (pk != null && pk instanceof Long) {
			entityId = (Long) pk;
		}

	}
	
	public String getEntityClass()
	{
		return entityClass;
	}
	
	public void setEntityClass(final String entityClass)
	{
		this.entityClass = entityClass;
	}
	
    public boolean isEntityIdValid() {
		return entityId > 0;
	}

      	/**
	 * The method called after this entity has been loaded into the cache after
	 * either a find() or get() query.
	 *
	 */
	@PostLoad
	public void postLoad()
	{
        // This class uses JPA Single Table Mapping; default the
        // discriminator value when it was not loaded.
        if (getEntityClass() == null) {
            setEntityClass("NetworkConfigurationReferenceDAO");
        }
        useWrapper = true;
        isTransient = false;
	}
	
	/**
	 * Before this entity is removed, clear the references to related entities.
	 * Called during a transaction commit or on a flush.
	 */	   
	@PreRemove
	public void preRemove()
	{
		isTransient = false;
		setReferencedNetwork(null);
        setLogicalDevice(null);
        setService(null);
        setGeographicSite(null);
        setNetwork(null);
        setLogicalDeviceAccount(null);
	}
	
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
	 * The end date is defaulted before the tracking dates are stamped.
	 */
	protected void populateAttributes(){
    	populateTimeBound();
    	populateTrackable();
	}
	
	/**
	 * Returns whether this Entity instance is transient.
	 *
	 * @return true if this instance has not been persisted to the datastore
	 *
	 */
	@Override
	public boolean isTransient()
	{
		if (isTransient) {
			return true;
		}
		// a detached instance that has never been versioned is treated as transient
		if (this.isDetached() && entityVersion == 0) {
			return true;
		}
		return false;
	}
	/**
	 * Convenience method for testing whether this Entity instance is persistent.
	 *
	 * @return true if this instance has been persisted
	 *
	 */
	@Override
	public boolean isPersistent()
	{
		// True only when the instance is neither transient nor detached.
		if (!(isTransient() || this.isDetached())) {
			return true;
		}
		return false;
	}

	/**
	 * A transient instance returns false without looking up the persistence manager. Otherwise the
	 * lookup casts this to PersistentBaseImpl.
	 */
	public boolean isDetached()
	{ 
		// when using an extended persistence context to read data a DAO can be in a persistent, but detached state
		if (isTransient) {  // if transient skip detached check
			return false;
		} else {
			EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
			return JpaEntityHelper.isDetached(em, this);
		}
	} // isDetached
	
	/**
	 * Turned off by the EclipseLink prePersist, aboutToUpdate and preDelete events, and turned
	 * back on by the post events and postLoad, so that writes see real collections.
	 */
	@Transient
	protected boolean useWrapper = true;
	
	public void setUseWrapper(final boolean useWrapper){
		this.useWrapper = useWrapper;
	}
	
	/// A prePersist DescriptorEvent indicates this writeable object is about to be inserted into the database by EclipseLink
	public void prePersist(final DescriptorEvent event) {
		useWrapper = false; // must use real collections for inserting.
	}
	/**
	 * The discriminator is always set to "NetworkConfigurationReferenceDAO" before the insert,
	 * whatever value it held before.
	 */
	public void aboutToInsert(final DescriptorEvent event) {
		// With single table inheritance every entity must set the entityClass explicitly.
		if (getEntityClass() == null){
			setEntityClass("NetworkConfigurationReferenceDAO");
		}
		entityClass = "NetworkConfigurationReferenceDAO";
		
		if (getEndDate() == null) {  // if endDate is not set then set it to far out in the future
			// This Utils is the inventory API class, not the platform Utils used by
			// populateTimeBound and the date setters.
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// With no user environment, the created and last-modified user fields are left as they
		// are. Whenever createdUser was still null, createdDate is replaced with now, even if it
		// already held a value.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		// make sure last modified date is up to date
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			// if we are new then allow lastModifiedDate to keep
			// original value passed in
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				// if no dirty fields then don't advance the Last Modified Date
				// since there haven't been any changes
				newLastModifiedDate = null;
			}
		}
		// if new last modified date is null then keep
		// existing date. otherwise force update
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
		
		// updateAttributeWithObject writes each value into the pending row as well as the object,
		// so changes made during this event reach the insert. Only non-null values are pushed.
		if (lastModifiedDate != null){
			event.updateAttributeWithObject("lastModifiedDate",lastModifiedDate);
		}
		if (createdUser != null){
			event.updateAttributeWithObject("createdUser",createdUser);
		}
		if (createdDate != null){
			event.updateAttributeWithObject("createdDate",createdDate);
		}
		if (lastModifiedUser != null){
			event.updateAttributeWithObject("lastModifiedUser",lastModifiedUser);
		}

		// An insert with no objectState runs the CREATE transition. objectState and adminState are
		// pushed into the row afterward.
		if (objectState==null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		} 
	}
	public void postInsert(final DescriptorEvent event) {
		useWrapper = true;
	}
	/// A preUpdate DescriptorEvent indicates this writeable object is about to be updated to the database by EclipseLink
	public void preUpdate(final DescriptorEvent event) {
		if (getEndDate() == null) {  // if endDate is not set then set it to far out in the future
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (this.createdUser == null) {
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		
		// make sure last modified date is up to date
		Date newLastModifiedDate = new Date();
		if (this.getLastModifiedDate() != null) {
			// if we are new then allow lastModifiedDate to keep
			// original value passed in
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				// if no dirty fields then don't advance the Last Modified Date
				// since there haven't been any changes
				newLastModifiedDate = null;
			}
		}
		// if new last modified date is null then keep
		// existing date. otherwise force update
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	/// A aboutToUpdate DescriptorEvent indicates this writeable object is about to be updated to the database by EclipseLink
	public void aboutToUpdate(final DescriptorEvent event) {
		useWrapper = false;
	}

	/// A postUpdate DescriptorEvent indicates this writeable object was  updated to the database by EclipseLink
	public void postUpdate(final DescriptorEvent event) {
		useWrapper = true;
	}
	
	/// A preDelete DescriptorEvent indicates this writeable object is about to be deleted from the database by EclipseLink
	public void preDelete(final DescriptorEvent event) {
		useWrapper = false;
	}
	
	/// A postDelete DescriptorEvent indicates this writeable object was deleted from the database by EclipseLink
	public void postDelete(final DescriptorEvent event) {
		// After a delete the instance counts as transient again.
		useWrapper = true;
		isTransient = true;
	}
	
	/// A postMerge DescriptorEvent indicates this writeable object was merged into a live object graph by EclipseLink
	public void postMerge(final DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}
	
	/// A postBuild DescriptorEvent indicates this writeable object was built by a query by EclipseLink
	public void postBuild(final DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}
	
	/// A postRefresh DescriptorEvent indicates this writeable object was refreshed in the object graph of the cache by EclipseLink
	public void postRefresh(final DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}
	
	// Guards against recursive toString() calls.
	@Transient
	private boolean inToString = false;

	/**
	 * The flags are printed in the order persistent, transactional, detached, new, deleted, for
	 * example "!PTDND!=TFFFF". A nested call made while the flag is set gets the short form.
	 */
	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
			char p = this.isPersistent() ? 'T' : 'F';
			char t = this.isTransactional() ? 'T' : 'F';
			char d = this.isDetached() ? 'T' : 'F';
			char n = this.isNew() ? 'T' : 'F';
			char dd = this.isDeleted() ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			if (this.isDeleted()) {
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

	/**
	 * Appends the column values to builder and returns the whole builder's text.
	 */
	protected String getToString(final StringBuilder builder) {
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
		return ConfigurationReferenceState.class;
	}
	
	/**
	 * Always true for configuration references.
	 */
	@Override
	public boolean getAdminStateRestricted() {
		return true;
	}
	
	/**
	 * The stored reference is cast to NetworkDAO, so any other NetworkBaseDAO subclass held here
	 * throws ClassCastException.
	 */
	@Override
	public ConfigurationReferenceEnabled getReferenced() {
		return (NetworkDAO) referencedNetwork;
	}
	
	/**
	 * null is accepted and clears the reference. Any type other than NetworkDAO is rejected.
	 */
	@Override
	public void setReferenced(final ConfigurationReferenceEnabled entity) throws IllegalArgumentException {
		if ((entity != null) && !(entity instanceof NetworkDAO)) {
			throw new IllegalArgumentException("The entity type is incorrect.");
		}
		setReferencedNetwork((NetworkDAO)entity);
	}
	
	/**
	 * The first matching type wins. A null or unmatched object is ignored, and references already
	 * set to other types are not cleared.
	 */
	@Override
	public void setReferencedBy(final Configurable obj) {
		if (obj instanceof LogicalDevice) {
			setLogicalDevice((LogicalDevice)obj);
		} else if (obj instanceof Service) {
			setService((Service)obj);
		} else if (obj instanceof GeographicSite) {
			setGeographicSite((GeographicSite)obj);
		} else if (obj instanceof Network) {
			setNetwork((Network)obj);
		} else if (obj instanceof LogicalDeviceAccount) {
			setLogicalDeviceAccount((LogicalDeviceAccount)obj);
		}
	}
	
	/**
	 * When several references are set, the first non-null one in this fixed order is returned.
	 */
	@Override
	public Configurable getReferencedBy() {
		if (logicalDevice != null) {
			return logicalDevice;
		} else if (service != null) {
			return service;
		} else if (geographicSite != null) {
			return geographicSite;
		} else if (network != null) {
			return network;
		} else if (logicalDeviceAccount != null) {
			return logicalDeviceAccount;
		}
		return null;
	}

	/**
	 * adminState must be a ConfigurationReferenceState, or the cast throws ClassCastException.
	 */
	@Override
	public void setAdminState(final AdminStateEnum adminState)
	{
		setAdminState((ConfigurationReferenceState)adminState);
	}

					@Override
					public Network getReferencedNetwork() {
					return referencedNetwork;
				}
			
					/**
					 * A non-null value is persisted first when all of these hold: it is transient
					 * and not deleted, this entity is persistent, and a transaction is active. The
					 * argument must be a NetworkBaseDAO, or the cast throws. The other
					 * relationship setters follow the same rule.
					 */
					@Override
					public void setReferencedNetwork(final Network newReferencedNetwork) {
				NetworkBaseDAO referencedNetwork = (NetworkBaseDAO)newReferencedNetwork;
				if (this.isTransactionActive() && referencedNetwork!=null && !referencedNetwork.isDeleted() && this.isPersistent()) { //  there must be an active transaction and the new value must not be deleted and this object must be persistent to make changes in the db
					if (referencedNetwork.isTransient()) {  // if the set value is transient, then persist
						this.getPersistenceManager().persist(referencedNetwork);   // auto save or persist upon set into a persistent object
					}
				}
				this.referencedNetwork = referencedNetwork;
			}
		
					@Override
					public LogicalDevice getLogicalDevice() {
					return logicalDevice;
				}
			
					@Override
					public void setLogicalDevice(final LogicalDevice newLogicalDevice) {
				LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO)newLogicalDevice;
				if (this.isTransactionActive() && logicalDevice!=null && !logicalDevice.isDeleted() && this.isPersistent()) { //  there must be an active transaction and the new value must not be deleted and this object must be persistent to make changes in the db
					if (logicalDevice.isTransient()) {  // if the set value is transient, then persist
						this.getPersistenceManager().persist(logicalDevice);   // auto save or persist upon set into a persistent object
					}
				}
				this.logicalDevice = logicalDevice;
			}
		
					@Override
					public Service getService() {
					return service;
				}
			
					@Override
					public void setService(final Service newService) {
				ServiceDAO service = (ServiceDAO)newService;
				if (this.isTransactionActive() && service!=null && !service.isDeleted() && this.isPersistent()) { //  there must be an active transaction and the new value must not be deleted and this object must be persistent to make changes in the db
					if (service.isTransient()) {  // if the set value is transient, then persist
						this.getPersistenceManager().persist(service);   // auto save or persist upon set into a persistent object
					}
				}
				this.service = service;
			}
		
					@Override
					public GeographicSite getGeographicSite() {
					return geographicSite;
				}
			
					@Override
					public void setGeographicSite(final GeographicSite newGeographicSite) {
				GeographicSiteDAO geographicSite = (GeographicSiteDAO)newGeographicSite;
				if (this.isTransactionActive() && geographicSite!=null && !geographicSite.isDeleted() && this.isPersistent()) { //  there must be an active transaction and the new value must not be deleted and this object must be persistent to make changes in the db
					if (geographicSite.isTransient()) {  // if the set value is transient, then persist
						this.getPersistenceManager().persist(geographicSite);   // auto save or persist upon set into a persistent object
					}
				}
				this.geographicSite = geographicSite;
			}
		
					@Override
					public Network getNetwork() {
					return network;
				}
			
					@Override
					public void setNetwork(final Network newNetwork) {
				NetworkBaseDAO network = (NetworkBaseDAO)newNetwork;
				if (this.isTransactionActive() && network!=null && !network.isDeleted() && this.isPersistent()) { //  there must be an active transaction and the new value must not be deleted and this object must be persistent to make changes in the db
					if (network.isTransient()) {  // if the set value is transient, then persist
						this.getPersistenceManager().persist(network);   // auto save or persist upon set into a persistent object
					}
				}
				this.network = network;
			}
		
					@Override
					public LogicalDeviceAccount getLogicalDeviceAccount() {
					return logicalDeviceAccount;
				}
			
					@Override
					public void setLogicalDeviceAccount(final LogicalDeviceAccount newLogicalDeviceAccount) {
				LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO)newLogicalDeviceAccount;
				if (this.isTransactionActive() && logicalDeviceAccount!=null && !logicalDeviceAccount.isDeleted() && this.isPersistent()) { //  there must be an active transaction and the new value must not be deleted and this object must be persistent to make changes in the db
					if (logicalDeviceAccount.isTransient()) {  // if the set value is transient, then persist
						this.getPersistenceManager().persist(logicalDeviceAccount);   // auto save or persist upon set into a persistent object
					}
				}
				this.logicalDeviceAccount = logicalDeviceAccount;
			}
	
}
