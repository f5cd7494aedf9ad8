/*
 * Maps a single-table, discriminated JPA entity that links one network entity code to the object
 * that uses it: a logical device, service, geographic site, network or logical device account.
 * Callers set the links through relation setters, which persist a still-transient target right
 * away when a transaction is active and this entity is already persistent. Two groups of lifecycle
 * hooks (JPA callbacks and methods taking an EclipseLink DescriptorEvent) fill in defaults on
 * save: end date, audit users and dates, the entityClass value and an initial object state. The
 * isTransient and useWrapper flags are shared state, flipped by those hooks and read by
 * isTransient, isPersistent, isDetached and getVersions. startDate and endDate are kept in step
 * with the derived validFor period.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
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
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.NetworkEntityCodeConfigurationReference;
import oracle.communications.inventory.api.entity.NetworkEntityCodeConfigurationReferenceVersion;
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
 * This is the base class for NetworkEntityCodeConfigurationReference.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkEntityCodeConfigurationReferenceBase")
@Table(name = "NetworkEntityCodeCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class NetworkEntityCodeConfigurationReferenceBaseDAO extends
        PersistentImpl implements NetworkEntityCodeConfigurationReference {

    /**
     * Deprecated alias: returns whatever isDirty reports for the same field.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
	return isDirty(fieldName);
    }

    /**
     * A detached entity reports every field as clean; otherwise the check goes to the inherited
     * two-argument isDirty.
     */
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Has no effect for any field name; it returns at once.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
	return;
    }

    /**
     * Runs the same defaulting as the persist hooks, so a fresh instance already has endDate at
     * the maximum date, and createdDate and lastModifiedDate both set to the time of construction.
     */
    public NetworkEntityCodeConfigurationReferenceBaseDAO() {
	populateAttributes();
    }

    /**
     * Check object equals
     * 
     * @param obj
     *            original object
     * @return Return true if two objects are the same
     */
    public boolean equals(Object obj) {
	// Any subclass instance passes the type test. When both sides have an oid, the oid strings are
	// compared, and since an oid carries the runtime class name, two subclasses sharing entityId
	// 42 are still unequal. If either side is unsaved, the inherited equals decides.
	if (obj instanceof NetworkEntityCodeConfigurationReferenceBaseDAO) {
	    Persistent p = (Persistent) obj;
	    if (this.getOid() != null && p.getOid() != null) {
		return this.getOid().toString().equals(p.getOid().toString());
	    } else {
		return super.equals(obj);
	    }
	} else {
	    return false;
	}
    }

    /**
     * Get Hash Code.
     * 
     * @return Return the hash code of the oid.
     */
    public int hashCode() {
	// Unsaved objects (entityId 0, so getOid is null) all hash to 0. The hash changes once an id
	// is assigned, so a hash-based collection that holds the object must not depend on it across
	// that point.
	if (this.getOid() == null) {
	    return 0;
	}
	return this.getOid().hashCode();
    }

    /**
     * Make business identifier for NetworkEntityCodeConfigurationReference object
     * 
     * @return Return business identifier of NetworkEntityCodeConfigurationReference
     */
    public Identifier makeIdentifier() {
	return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Copy all values into the specified object.
     * 
     * @param obj
     *            the object to copy into.
     */
    public void copyTo(NetworkEntityCodeConfigurationReferenceBaseDAO obj) {
	// Full copy: every field is copied, not only the dirty ones.
	copyTo(obj, false);
    }

    /**
     * Copy all values into the specified object.
     * 
     * @param obj
     *            the object to copy into.
     * @param dirtyFieldOnly
     *            if only update the dirty field
     */
    public void copyTo(NetworkEntityCodeConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly) {
	// A null target is ignored without error.
	if (obj == null) {
	    return;
	}
	// In dirty-only mode, a clean source copies nothing at all, not even extended attributes.
	if (dirtyFieldOnly && !isDirty()) {
	    return;
	}
	Set<String> dirtySet = null;
	// Holds the dirty attribute names as keys so each field below can be looked up by name; in
	// full-copy mode it stays empty and is not consulted.
	HashMap<String, String> dirtyMap = new HashMap<String, String>();
	if (dirtyFieldOnly) {
	    dirtySet = getDirtyAttributeNames(this);
	    for (String dirtyAttribute : dirtySet) {
		dirtyMap.put(dirtyAttribute, dirtyAttribute);
	    }
	}

	// Copied in both modes. setValidFor on the target calls its synchronizeDates, so the target's
	// start and end dates take the source's values before the per-field checks below run, even
	// when those dates are not dirty.
	obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
	    // Dates are cloned so source and target never share one mutable Date instance.
	    obj.setStartDate(((getStartDate() != null) ? (Date) getStartDate().clone() : null));
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
	    obj.setEndDate(((getEndDate() != null) ? (Date) getEndDate().clone() : null));
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
	    // Enum values are shared directly between the two objects.
	    obj.setAdminState(getAdminState());
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
	    obj.setObjectState(getObjectState());
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
	    obj.setActivity(getActivity());
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
	    obj.setLastModifiedDate(((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null));
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
	    // Strings are assigned as they are; the null test yields the same value either way.
	    obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
	    obj.setCreatedDate(((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null));
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
	    obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
	    obj.setPartition((getPartition() != null ? getPartition() : null));
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
	    obj.setOwner((getOwner() != null ? getOwner() : null));
	}
	if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
	    obj.setPermissions((getPermissions() != null ? getPermissions() : null));
	}
	// Replaces the target's extended attributes wholesale. The copy is shallow, so attribute
	// values are shared between the two objects.
	obj.getExtendedAttributes().clear();
	obj.getExtendedAttributes().putAll(getExtendedAttributes());
   }
   
	/**
	 * Copies the same scalar fields as a full copyTo but leaves out validFor and extended
	 * attributes. The target must be a NetworkEntityCodeConfigurationReferenceBaseDAO, or the cast
	 * throws ClassCastException.
	 */
	public void copyPrimitiveTypesTo(NetworkEntityCodeConfigurationReference target) {
		if (target == null) {
			return;
		}
		NetworkEntityCodeConfigurationReferenceBaseDAO obj = (NetworkEntityCodeConfigurationReferenceBaseDAO) target;
		obj.setStartDate(((getStartDate() != null) ? (Date) getStartDate().clone() : null));
		obj.setEndDate(((getEndDate() != null) ? (Date) getEndDate().clone() : null));
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
		obj.setLastModifiedDate(((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null));
		obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
		obj.setCreatedDate(((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null));
		obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
		obj.setPartition((getPartition() != null ? getPartition() : null));
		obj.setOwner((getOwner() != null ? getOwner() : null));
		obj.setPermissions((getPermissions() != null ? getPermissions() : null));
	}

	/**
	 * Empty at this level, so no relation is copied.
	 */
	public void copyFKRelationsTo(NetworkEntityCodeConfigurationReference target) {
	}

    /**
     * Get the Entity Type for polymorphic relations.
     * 
     * @return the type.
     */
    public Class getEntityType() {
        // Reports the interface type, not the runtime subclass.
        return NetworkEntityCodeConfigurationReference.class;
    }

    /**
     * Prefixes the name, for example "endDate" becomes "FIELD_NAME_endDate".
     */
    protected String getFieldName(String fieldName) {
	StringBuilder sb = new StringBuilder("FIELD_NAME_");
	sb.append(fieldName);
	return sb.toString();

    }

    /**
     * Each object will have an entityVersion which is used for optimistic
     * concurrency control.
     * 
     * @return entityVersion
     */
    public int getEntityVersion() {
	// Reads the @Version field that JPA compares on update and delete.
	return entityVersion;
    }

    /**
     * Set the entityVersion only for use with updates/deletes with no retrieve.
     * 
     * @param version
     */
    public void setEntityVersion(int version) {
	// Lets a caller supply the expected version for an update or delete done without first reading
	// the row.
	this.entityVersion = version;
    }

    /**
     * Does nothing here.
     */
    public void makeTransient() {

    }
    
	public Map getExtendedAttributes() {
		if (this.extendedAttributes==null) {
		    this.extendedAttributes = new HashMap<String,Object>();
		}
		return this.extendedAttributes;
	}

	/**
	 * The cast is unchecked: asking for the wrong T fails with ClassCastException where the caller
	 * assigns the result. A missing name yields null.
	 */
	public <T>T getExtendedAttribute(String name) {
		if (this.extendedAttributes==null) {
		    this.extendedAttributes = new HashMap<String,Object>();
		}		
		return (T)this.extendedAttributes.get(name);
	}

	/**
	 * Returns the previous value for the name, or null if there was none.
	 */
	public Object setExtendedAttribute(String name, Object value) {
		if (this.extendedAttributes==null) {
		    this.extendedAttributes = new HashMap<String,Object>();
		}				
		return this.extendedAttributes.put(name, value);
	}

    /**
     * The start date of the NetworkEntityCodeConfigurationReference.
     */
    public java.util.Date getStartDate() {
	return startDate;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference startDate.
     * 
     * @param startDate
     */
    public void setStartDate(java.util.Date startDate) {
	// The range checks only log through the fatal level; nothing here rejects the date, and it is
	// stored either way.
	java.util.Date maxDate = Utils.getMaxDate();
	if (startDate != null && startDate.after(maxDate)) {
	    LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
	}

	java.util.Date minDate = Utils.getMinDate();
	if (startDate != null && startDate.before(minDate)) {
	    LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
	}
	
	this.startDate = startDate;
    }

    /**
     * The end date of the NetworkEntityCodeConfigurationReference.
     */
    public java.util.Date getEndDate() {
	return endDate;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference endDate.
     * 
     * @param endDate
     */
    public void setEndDate(java.util.Date endDate) {
	// Same log-only bounds check as setStartDate; populateTimeBound and the save hooks set this to
	// the maximum date when it is null.
	java.util.Date maxDate = Utils.getMaxDate();
	if (endDate != null && endDate.after(maxDate)) {
	    LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
	}

	java.util.Date minDate = Utils.getMinDate();
	if (endDate != null && endDate.before(minDate)) {
	    LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
	}
	
	this.endDate = endDate;
    }

    /**
     * The admin state of the NetworkEntityCodeConfigurationReference.
     */
    public ConfigurationReferenceState getAdminState() {
	return adminState;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference adminState.
     * 
     * @param adminState
     */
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

    /**
     * The date and time the NetworkEntityCodeConfigurationReference was last
     * changed.
     */
    public java.util.Date getLastModifiedDate() {
	return lastModifiedDate;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference lastModifiedDate.
     * 
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
	// Same log-only bounds check; the save hooks and populateTrackable call this with the current
	// time.
	java.util.Date maxDate = Utils.getMaxDate();
	if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
	    LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
	}

	java.util.Date minDate = Utils.getMinDate();
	if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
	    LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
	}
	
	this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * The user who last changed the NetworkEntityCodeConfigurationReference.
     */
    public String getLastModifiedUser() {
	return lastModifiedUser;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference lastModifiedUser.
     * 
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
	this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * The date and time that NetworkEntityCodeConfigurationReference was created
     */
    public java.util.Date getCreatedDate() {
	return createdDate;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference createdDate.
     * 
     * @param createdDate
     */
    public void setCreatedDate(java.util.Date createdDate) {
	// Same log-only bounds check; callers set this once, when createdDate or createdUser is still
	// empty.
	java.util.Date maxDate = Utils.getMaxDate();
	if (createdDate != null && createdDate.after(maxDate)) {
	    LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
	}

	java.util.Date minDate = Utils.getMinDate();
	if (createdDate != null && createdDate.before(minDate)) {
	    LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
	}
	
	this.createdDate = createdDate;
    }

    /**
     * The user who created the NetworkEntityCodeConfigurationReference.
     */
    public String getCreatedUser() {
	return createdUser;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference createdUser.
     * 
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
	this.createdUser = createdUser;
    }

    /**
     * The partition that the NetworkEntityCodeConfigurationReference currently
     * belongs to.
     */
    public String getPartition() {
	return partition;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference partition.
     * 
     * @param partition
     */
    public void setPartition(String partition) {
	this.partition = partition;
    }

    /**
     * The user or group that owns this NetworkEntityCodeConfigurationReference
     * object.
     */
    public String getOwner() {
	return owner;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference owner.
     * 
     * @param owner
     */
    public void setOwner(String owner) {
	this.owner = owner;
    }

    /**
     * The permissions set for this NetworkEntityCodeConfigurationReference.
     */
    public String getPermissions() {
	return permissions;
    }

    /**
     * Sets the NetworkEntityCodeConfigurationReference permissions.
     * 
     * @param permissions
     */
    public void setPermissions(String permissions) {
	this.permissions = permissions;
    }

    /**
     * getReferencedNetworkEntityCode
     * 
     * @return Returns NetworkEntityCode
     */
    public NetworkEntityCode getReferencedNetworkEntityCode() {
	return referencedNetworkEntityCode;
    }

    /**
     * setReferencedNetworkEntityCode
     * 
     * @param networkEntityCode
     */
    public void setReferencedNetworkEntityCode(NetworkEntityCode networkEntityCode) {

	// Any NetworkEntityCode that is not a NetworkEntityCodeDAO causes ClassCastException here;
	// null passes and clears the link.
	NetworkEntityCodeDAO referencedNetworkEntityCode = (NetworkEntityCodeDAO) networkEntityCode;
	// The target is persisted at once only when all five tests pass: an active transaction, a
	// non-null target, a target not deleted, this entity persistent, and the target still
	// transient. Otherwise the reference is only assigned, and the PERSIST cascade on the field
	// deals with it when this entity is saved.
	if (isTransactionActive() && referencedNetworkEntityCode != null
		&& !referencedNetworkEntityCode.isDeleted() && isPersistent()
		&& referencedNetworkEntityCode.isTransient()) {
	    this.getPersistenceManager().persist(referencedNetworkEntityCode);
	}
	this.referencedNetworkEntityCode = referencedNetworkEntityCode;

    }

    /**
     * getLogicalDevice
     * 
     * @return Returns LogicalDevice
     */
    public LogicalDevice getLogicalDevice() {
	return logicalDevice;
    }

    /**
     * setLogicalDevice
     * 
     * @param logicalDevice
     */
    public void setLogicalDevice(LogicalDevice logicalDevice) {

	// Same cast and immediate-persist rule as setReferencedNetworkEntityCode, for the logical
	// device link.
	LogicalDeviceBaseDAO logicalDeviceDAO = (LogicalDeviceBaseDAO) logicalDevice;
	if (isTransactionActive() && logicalDeviceDAO != null && !logicalDeviceDAO.isDeleted() && isPersistent()
		&& logicalDeviceDAO.isTransient()) {
	    this.getPersistenceManager().persist(logicalDeviceDAO);
	}
	this.logicalDevice = logicalDeviceDAO;

    }

    /**
     * getService
     * 
     * @return Returns Service
     */
    public Service getService() {
	return service;
    }

    /**
     * setService
     * 
     * @param service
     */
    public void setService(Service service) {

	// Same cast and immediate-persist rule, for the service link.
	ServiceDAO serviceDAO = (ServiceDAO) service;
	if (isTransactionActive() && serviceDAO != null && !serviceDAO.isDeleted() && isPersistent()
		&& serviceDAO.isTransient()) {
	    this.getPersistenceManager().persist(serviceDAO);
	}
	this.service = serviceDAO;

    }

    /**
     * getGeographicSite
     * 
     * @return Returns GeographicSite
     */
    public GeographicSite getGeographicSite() {
	return geographicSite;
    }

    /**
     * setGeographicSite
     * 
     * @param geographicSite
     */
    public void setGeographicSite(GeographicSite geographicSite) {

	// Same cast and immediate-persist rule, for the geographic site link.
	GeographicSiteDAO geographicSiteDAO = (GeographicSiteDAO) geographicSite;
	if (isTransactionActive() && geographicSiteDAO != null && !geographicSiteDAO.isDeleted() && isPersistent()
		&& geographicSiteDAO.isTransient()) {
	    this.getPersistenceManager().persist(geographicSiteDAO);
	}
	this.geographicSite = geographicSiteDAO;

    }

    /**
     * getNetwork
     * 
     * @return Returns Network
     */
    public Network getNetwork() {
	return network;
    }

    /**
     * setNetwork
     * 
     * @param network
     */
    public void setNetwork(Network network) {

	// Same cast and immediate-persist rule, for the network link.
	NetworkBaseDAO networkDAO = (NetworkBaseDAO) network;
	if (isTransactionActive() && networkDAO != null && !networkDAO.isDeleted() && isPersistent()
		&& networkDAO.isTransient()) {
	    this.getPersistenceManager().persist(networkDAO);
	}
	this.network = networkDAO;

    }

    /**
     * getLogicalDeviceAccount
     * 
     * @return Returns LogicalDeviceAccount
     */
    public LogicalDeviceAccount getLogicalDeviceAccount() {
	return logicalDeviceAccount;
    }

    /**
     * setLogicalDeviceAccount
     * 
     * @param logicalDeviceAccount
     */
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {

	// Same cast and immediate-persist rule, for the logical device account link.
	LogicalDeviceAccountBaseDAO logicalDeviceAccountDAO = (LogicalDeviceAccountBaseDAO) logicalDeviceAccount;
	if (isTransactionActive() && logicalDeviceAccountDAO != null && !logicalDeviceAccountDAO.isDeleted()
		&& isPersistent() && logicalDeviceAccountDAO.isTransient()) {
	    this.getPersistenceManager().persist(logicalDeviceAccountDAO);
	}
	this.logicalDeviceAccount = logicalDeviceAccountDAO;

    }

    /**
     * getOid
     * 
     * @return Returns oid
     */
    public String getOid() {
       // Built lazily as class name, dash and entityId, for example "a.b.SomeDAO-42". It is cached
       // after the first build, so a later setEntityId does not change it. While entityId is 0 it
       // returns null and caches nothing.
       if (this.oid !=null) return this.oid;
       if (entityId==0) return null;
       this.oid=this.getClass().getName()+"-"+entityId;
       return this.oid;
    }
    
    /**
     * Gets the unique entity id.
     * 
     * Each object will have an entityId which is a unique id for this object.
     * It is a synthetic unique column for the entity.
     * 
     * @return the unique entity id.
     */
    public long getEntityId() {
       return entityId;
    }
    
    /**
     * Sets the unique entity Id.
     * 
     * @param entityId
     */

    public void setEntityId(long entityId) {
       this.entityId=entityId;
    }

    /**
     * Get the PK (entityId).
     * 
     * @return the entityId Object ref.
     */
    public Object getPrimaryKey() {
        // Returns entityId boxed as a Long.
        return entityId;
    }

    /**
     * Set the PK (entityId).
     * 
     * @param pk
     *            (entityId Object ref)
     */
    public void setPrimaryKey(Object pk) {
        // Only Long keys are taken; an Integer 5, for example, is ignored and entityId stays as it
        // was.
        if (pk != null && pk instanceof Long)
            this.entityId = (Long) pk;
    }
    
    public String getEntityClass()
	{
		return this.entityClass;
	}
	public void setEntityClass(String entityClass)
	{
		this.entityClass = entityClass;
	}
	/**
	 * entityId defaults to 0 before an id is set, so only values above zero count as valid.
	 */
	public boolean isEntityIdValid() {
	   return this.entityId>0;
	}
	
   /**
    * Rows loaded with no entityClass get the fixed value. A loaded entity is never transient, and
    * collections go back to being wrapped.
    */
   @PostLoad
   public void postLoad() {
       if (getEntityClass()==null){
    	   setEntityClass("NetworkEntityCodeConfigurationReferenceDAO");
       }      

       this.useWrapper = true;
       this.isTransient = false;
   }

	
   /**
    * Clears the transient flag first, then drops all six one-to-one links through their setters;
    * each call passes null, so no persist is started.
    */
   @PreRemove
   public void preRemove() {
       this.isTransient = false;
       setReferencedNetworkEntityCode(null);
       setLogicalDevice(null);
       setService(null);
       setGeographicSite(null);
       setNetwork(null);
       setLogicalDeviceAccount(null);
   }

   /**
    * A saved entity is no longer treated as new, and its defaults are filled in just before the
    * insert.
    */
   @PrePersist
   public void prePersist() {
        this.isTransient = false;
        this.populateAttributes();
   }
   /**
    * Same as prePersist, before an update.
    */
   @PreUpdate
   public void preUpdate() {
        this.isTransient = false;
        this.populateAttributes();
   }
   
   /**
    * The end date is defaulted before the audit dates.
    */
   protected void populateAttributes(){
	   this.populateTimeBound();
	   this.populateTrackable();
   }
 
  /**
   * New instances carry the flag until a persist, load, merge or build hook clears it; a detached
   * object still at version 0 also counts as transient.
   */
  public boolean isTransient() {
      if (this.isTransient) return true;
      if (isDetached() && this.entityVersion==0) return true;
      return false;
  }

  /**
   * Persistent means neither transient nor detached, so a deleted object that postDelete marked
   * transient reports false.
   */
  public boolean isPersistent() {
      if (!isTransient() && !isDetached()) return true;
      return false;
  }
    
  /**
   * A flagged transient object is never called detached, and the entity manager is not consulted
   * for it; otherwise JpaEntityHelper decides against the current persistence manager.
   */
  public boolean isDetached() {
      if (this.isTransient) return false;
      EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
      return JpaEntityHelper.isDetached(em, this);
  }
  
  public void setUseWrapper(boolean useWrapper) {
      this.useWrapper = useWrapper;
  }
 

    /**
     * Cache for getOid, not stored in a column.
     */
    @Transient
    protected String oid = null;
    
    /**
     * Extended attributes are kept in memory only and created lazily by the accessors.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * entityId column
     */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator="ConfigRefSeqGen")
	protected long entityId;
	
	/**
	 * entityClass column
	 */
	protected String entityClass;    
	
	/**
	 * version column for optimistic locking. This value is usually maintained
	 * by jpa implementation.
	 */
		@Version	
	protected	int entityVersion;
	
	/**
	 * startDate column
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate =  new Date();
	
	/**
	 * endDate column
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;
	
	/**
	 * adminState column
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
    private ConfigurationReferenceState adminState;
	
	/**
	 * objectState column
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)	
    private ObjectState objectState;
	
	/**
	 * activity column
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)		
    private Activity activity = Activity.CREATE;
	
	/**
	 * lastModifiedDate column
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;
	
	/**
	 * lastModifiedUser column
	 */
    private String lastModifiedUser;
    
	/**
	 * createdDate column
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
   
	/**
	 * createdUser column
	 */
    private String createdUser;
    
	/**
	 * partition column
	 */
    private String partition;
    
	/**
	 * owner column
	 */
    private String owner;
    
	/**
	 * permissions column
	 */
    private String permissions;
    
    /**
     * history keeping feature
     */
    private static boolean keepHistory = true;

    /**
     * display level for APIs used by Business Interactions
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * private Set versions for cascading persisting/merging/removing relationship
     */
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = NetworkEntityCodeConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned protected java.util.Set<NetworkEntityCodeConfigurationReferenceVersion> versions;
    
    /**
     * One wrapper around versions, reused across getVersions calls and repointed when the
     * underlying collection changes.
     */
    @Transient
	private PomsHashSet<NetworkEntityCodeConfigurationReferenceVersion> versionsWrapper = null;

    /**
     * Derived from startDate and endDate by getValidFor; not stored in a column.
     */
    @Transient
    private TimePeriod validFor;
    
    /**
     * private NetworkEntityCode referencedNetworkEntityCode for cascading persisting/merging relationship
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "REFERENCEDNETWORKENTITYCODE")
    private NetworkEntityCodeDAO referencedNetworkEntityCode;
    
    /**
     * private LogicalDevice logicalDevice for cascading persisting/merging relationship
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICE")
    private LogicalDeviceBaseDAO logicalDevice;
    
    /**
     * private Service service for cascading persisting/merging relationship
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SERVICE")
    private ServiceDAO service;
    
    /**
     * private GeographicSite geographicSite for cascading persisting/merging relationship
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICSITE")
    private GeographicSiteDAO geographicSite;
    
    /**
     * private Network network for cascading persisting/merging relationship
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "NETWORK")
    private NetworkBaseDAO network;
    
    /**
     * private LogicalDeviceAccount logicalDeviceAccount for cascading persisting/merging relationship
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "LOGICALDEVICEACCOUNT")
    private LogicalDeviceAccountBaseDAO logicalDeviceAccount;
    
    /**
     * True from construction until a persist, load, merge, build or refresh hook runs; postDelete
     * sets it back to true.
     */
    @Transient
    protected boolean isTransient = true;
  
    /**
     * Turned off during insert, update and delete events so getVersions hands back the raw
     * collection, and turned back on afterwards.
     */
    @Transient
	protected boolean useWrapper = true;

    /**
     * Descriptor-event hook: collections are left unwrapped while the insert is built.
     */
    public void prePersist(DescriptorEvent event) {
		useWrapper=false;
    }
    
    /**
     * Whatever entityClass held before, it ends up set to the fixed string, so inserted rows
     * always carry that value.
     */
    public void aboutToInsert(DescriptorEvent event) {
    	if (getEntityClass()==null){
    		setEntityClass("NetworkEntityCodeConfigurationReferenceDAO");
    	}
        entityClass="NetworkEntityCodeConfigurationReferenceDAO";

	// The object is changed after the row was prepared, so updateAttributeWithObject also writes
	// the defaulted end date into the row being inserted.
	if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
	}

        // With a user environment, createdUser and createdDate are set only when no creator is
        // recorded yet, while lastModifiedUser always becomes the current user. Without an
        // environment, the audit users are left as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        // Trace: with no lastModifiedDate it becomes now. With one already set it is kept if the
        // entity is new or clean, and replaced with now only when the entity is not new and dirty.
        Date newLastModifiedDate = new Date();
        if(getLastModifiedDate() != null) {
            if(isNew() == true) {
            	newLastModifiedDate = null;
            } else if(isDirty() == false) {
            	newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
    		this.setLastModifiedDate(newLastModifiedDate);
        }

        // Each non-null audit value is pushed into the insert row, because it may have been set
        // after the row was prepared.
        if (this.lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);

        if (this.createdUser != null)
            event.updateAttributeWithObject("createdUser", this.createdUser);

        if (this.createdDate != null)
            event.updateAttributeWithObject("createdDate", this.createdDate);

        if (this.lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);

        // With no object state, the CREATE transition sets the initial state; both objectState and
        // adminState are then written into the row, since the transition may have changed either.
        if (this.objectState==null){
          BusinessInteractionUtils.transition(this,null,Activity.CREATE);
          event.updateAttributeWithObject("objectState", this.objectState);
          event.updateAttributeWithObject("adminState", this.adminState);
        }
    }

    /**
     * Collections are wrapped again once the insert is done.
     */
    public void postInsert(DescriptorEvent event) {
		useWrapper=true;
    }

    /**
     * Applies the same end-date and audit rules as aboutToInsert but writes nothing into the event
     * row and leaves entityClass and objectState alone.
     */
    public void preUpdate(DescriptorEvent event) {
		if (getEndDate() == null)
		    setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
		    if (this.createdUser == null) {
		        this.createdUser = env.getUserName();
		        this.setCreatedDate(new Date());
		    }
		    this.setLastModifiedUser(env.getUserName());
		}
		
		Date newLastModifiedDate = new Date();
		if(getLastModifiedDate() != null) {
		     if(isNew() == true) {
		     	newLastModifiedDate = null;
		     } else if(isDirty() == false) {
		     	newLastModifiedDate = null;
		     }
		}
		if(newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
    }


    /**
     * Collections are left unwrapped while the update row is built.
     */
    public void aboutToUpdate(DescriptorEvent event) {
		useWrapper=false;
    }

    public void postUpdate(DescriptorEvent event) {
		useWrapper=true;
    }
       
    public void preDelete(DescriptorEvent event) {
		useWrapper=false;
    }
   
    /**
     * After a delete the object counts as transient again, so isPersistent returns false and
     * relation setters no longer persist targets on its behalf.
     */
    public void postDelete(DescriptorEvent event) {
		useWrapper=true;
		this.isTransient=true;
    }

    /**
     * A merged copy is managed, so it is not treated as new.
     */
    public void postMerge(DescriptorEvent event) {
		useWrapper=true;
		this.isTransient = false;
    }

    /**
     * An object built from a row is not transient.
     */
    public void postBuild(DescriptorEvent event) {
		useWrapper=true;
		this.isTransient = false;
    }

    /**
     * A refreshed object is not transient.
     */
    public void postRefresh(DescriptorEvent event) {
		useWrapper=true;
		this.isTransient = false;
    }

	
	/**
	 * Guards against re-entry: if building the text leads back to toString on this same object,
	 * the inner call returns the short oid-only form instead of recursing.
	 */
	@Transient private boolean inToString=false; 
    public String toString() {
    	if (!inToString){
    	inToString=true;
        // Five flag letters in the order persistent, transactional, detached, new, deleted; for
        // example "TFFFF" means persistent and nothing else.
        char p = (this.isPersistent()) ? 'T' : 'F';
        char t = (this.isTransactional()) ? 'T' : 'F';
        char d = (this.isDetached()) ? 'T' : 'F';
        char n = (this.isNew()) ? 'T' : 'F';
        char dd = (this.isDeleted()) ? 'T' : 'F';

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());
        builder.append(" !PTDND!=");
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);

        // For a deleted entity the text stops after the flags, with no version or field values.
        if (this.isDeleted()) {
        	inToString=false;
        	return builder.append(" DELETED ]").toString();
        }

        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        

        // Subclasses can override this protected method to append their own fields.
        this.getToString(builder);
        

        builder.append(" ]");        
        inToString=false;
       	
        return builder.toString();
        }else{
        	// Short form for a re-entrant call; it also clears the guard.
        	inToString=false;
        	return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() +" ]";
        }
    }
    
    /**
     * Appends the scalar fields to the shared builder and returns the whole builder text; the
     * last-modified fields and the relations are not included.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" adminState=");
        builder.append(this.getAdminState());
        builder.append(" objectState=");
        builder.append(this.getObjectState());
        builder.append(" activity=");
        builder.append(this.getActivity());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        builder.append(" partition=");
        builder.append(this.getPartition());
        builder.append(" owner=");
        builder.append(this.getOwner());
        builder.append(" permissions=");
        builder.append(this.getPermissions());
        return builder.toString();
    }
    
	/**
	 * @inheritDoc
	 */
	@Override
	public Class getAdminStateEnumType(){
		// The enum type that admin states of this entity must belong to.
		return ConfigurationReferenceState.class;	
	}
	
	/**
	 * @inheritDoc
	 */
	@Override
	public boolean getAdminStateRestricted(){
		return true;	
	}
	
	/**
	 * @inheritDoc
	 */
	@Override
	public ConfigurationReferenceEnabled getReferenced() {
		// The referenced side is always the network entity code link.
		return this.referencedNetworkEntityCode;
	}
	/**
	 * @inheritDoc
	 */
	@Override
	public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException{
		// null clears the link; any type other than NetworkEntityCodeDAO is rejected with
		// IllegalArgumentException.
		if ((entity==null)||(entity instanceof NetworkEntityCodeDAO)){
			this.setReferencedNetworkEntityCode((NetworkEntityCodeDAO)entity);
		}else{
			throw new IllegalArgumentException("The entity type is incorrect.");
		}
	}
	
	/**
	 * @inheritDoc
	 */
	@Override
    public void setReferencedBy(Configurable obj) { 
	    // The first matching type in this order wins, and an object of none of these types (or
	    // null) is ignored. Setting one kind does not clear another, so after a logical device and
	    // then a service are set, getReferencedBy still returns the logical device.
	    if(obj instanceof LogicalDevice){
		this.setLogicalDevice((LogicalDevice)obj);
	    } else if(obj instanceof Service){
		this.setService((Service)obj);
	    } else if(obj instanceof GeographicSite){
		this.setGeographicSite((GeographicSite)obj);
	    } else if(obj instanceof Network){
		this.setNetwork((Network)obj);
	    } else if(obj instanceof LogicalDeviceAccount){
		this.setLogicalDeviceAccount((LogicalDeviceAccount)obj);
	    }
    }
	
	/**
	 * @inheritDoc
	 */
	 	@Override
    public Configurable getReferencedBy() { 
	    // Returns the first non-null link in a fixed order: logical device, service, geographic
	    // site, network, then logical device account.
	    if(logicalDevice != null) {
		return this.logicalDevice;
	    } else if(service != null) {
		return this.service;
	    } else if(geographicSite!= null) {
		return this.geographicSite;
	    } else if(network != null) {
		return this.network;
	    } else if(logicalDeviceAccount != null) {
		return logicalDeviceAccount;
	    } else {
		return null;
	    }
    }
    
	/**
	 * @inheritDoc
	 */
	@Override
    public void setAdminState(AdminStateEnum state) {
    	// Any AdminStateEnum that is not a ConfigurationReferenceState causes ClassCastException.
    	setAdminState((ConfigurationReferenceState)state);
    }

    /**
     * returns  keep history value
     * 
     * @return boolean flag for keeping history
     */
    public static boolean isKeepHistory() { return keepHistory; }
    
    /**
     * sets keep history value
     * @param flag
     */
    public static void setKeepHistory(boolean flag) { keepHistory = flag; }

	/**
	 * getVisibility
	 * 
	 * @return Returns BusinessInteractionItemVisibility
	 */
	public static BusinessInteractionItemVisibility getVisibility() { return visibility; }

	/**
	 * setVisibility
	 * @param displayLevel
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) { visibility = displayLevel; } 


    /**
     * getVersions
     * 
     * @return Returns Set
     */
    public Set<NetworkEntityCodeConfigurationReferenceVersion> getVersions(){
        // With no collection yet, a new PomsHashSet is created and stored directly; being a
        // PomsHashSet already, it is returned unwrapped below.
        if(versions == null) {
			versions = new PomsHashSet(null, this, "versions", NetworkEntityCodeConfigurationReference.class, NetworkEntityCodeConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
		}
		// A plain collection, such as one JPA loaded, is wrapped while useWrapper is on. The
		// wrapper is reused and only repointed when versions now refers to a different collection.
		// During save events the raw set is returned.
		if (useWrapper && !(versions instanceof PomsHashSet) ){
			if (versionsWrapper == null){
				versionsWrapper = new PomsHashSet(versions, this, "versions", NetworkEntityCodeConfigurationReference.class, NetworkEntityCodeConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
			} else if (versions !=versionsWrapper.getProxy()){
				versionsWrapper.setProxy(versions);		
			}
			return versionsWrapper;
		}else{
			return versions;
		}
    }

    /**
     * setVersions
     * 
     * @param Versionsx
     */
    public void setVersions(java.util.HashSet<NetworkEntityCodeConfigurationReferenceVersion> Versionsx){
       // Does nothing when the same set is passed. Otherwise the current set is cleared and each
       // new element has this entity set as its master version; the loop runs over a copy so
       // changes to the passed set while it runs do not disturb the iteration.
       java.util.Set<NetworkEntityCodeConfigurationReferenceVersion> Versions = Versionsx;
       Set<NetworkEntityCodeConfigurationReferenceVersion> current = this.getVersions();
       if (current != Versions){
          if (current != null){
          	current.clear();
          }
          if (Versions != null){
             for (NetworkEntityCodeConfigurationReferenceVersion element : new ArrayList<NetworkEntityCodeConfigurationReferenceVersion>(Versions)){
             	 ((NetworkEntityCodeConfigurationReferenceVersionDAO)element).setMasterVersion(this);
             } 
          }
       }
    }
    
	/**
	 * @inheritDoc
	 */
	@Override
    public NetworkEntityCodeConfigurationReferenceVersionDAO makeVersionObject() {
        // Returns a new, unlinked version object; the caller must attach it.
        return new NetworkEntityCodeConfigurationReferenceVersionDAO();
    }

	/**
	 * Clears all relationships of this entity.
	 */
    public void clearRelationships() {
    	// Clears with the superclass flag set to true.
    	clearRelationships(true);
    }
    
	/**
	 * Clears all relationships of this entity.
	 */    
    public void clearRelationships(boolean clearRelsForSuperClass) {
	// All six links are cleared through their setters, so the same setter rules apply to each.
	setReferencedNetworkEntityCode(null);
	setLogicalDevice(null);
	setService(null);
	setGeographicSite(null);
	setNetwork(null);
	setLogicalDeviceAccount(null);

    }
    
	/**
	 * @inheritDoc
	 */
	@Override
    public TimePeriod getValidFor() {
        // The cached period is rebuilt whenever it is missing or its dates no longer match
        // startDate and endDate. Otherwise this entity is registered again as its listener, so the
        // returned period always matches the fields.
        if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }
    
 	/**
      * @inheritDoc
      */     
	@Override
    public void setValidFor(TimePeriod timePeriod) {
        // Registers this entity as the period's listener, then copies the period's dates into the
        // fields; null clears the start and resets the end.
        validFor = timePeriod;
        if(timePeriod != null) {
        	timePeriod.setListener(this);
        }
        synchronizeDates();
    }
    
	/**
	 * With no period, startDate becomes null and endDate the maximum date. With a period, each
	 * date is copied over, and a missing period end maps to the maximum date rather than null.
	 * Setters run only when the value actually differs.
	 */
	private void synchronizeDates() {
	    java.util.Date maxDate = Utils.getMaxDate();

	    if (validFor == null) {    
	       if (getStartDate() != null) {
	    	   setStartDate(null);
	       }
	       if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
	    	   setEndDate(maxDate);
	       }
	    }
	    else {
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
	 * Defaults the end date to the maximum date when it is not set.
	 */
	protected void populateTimeBound(){
		// A null end date becomes the maximum date, which reads as open-ended.
		if (this.getEndDate()==null){
			this.setEndDate(Utils.getMaxDate());	
		}
	}
	
	/**
	 * Clears the trackable data.
	 */
	public void resetTrackable(){
		// Writes the fields directly, skipping the date setters' checks; the next
		// populateTrackable or save hook fills createdDate and lastModifiedDate again.
		this.createdUser= null;
		this.createdDate= null;
		this.lastModifiedUser= null;
		this.lastModifiedDate= null;
	}
	/**
	 * default implementation to populate trackableData
	 */
	protected void populateTrackable(){
		// Sets createdDate only once, then applies the same lastModifiedDate rule as the save
		// hooks; audit users are not touched here.
		if (this.getCreatedDate()==null){
			this.setCreatedDate(new Date());	
		}
		
		Date newLastModifiedDate = new Date();
		if(getLastModifiedDate() != null) {
		     if(isNew() == true) {
		     	newLastModifiedDate = null;
		     } else if(isDirty() == false) {
		     	newLastModifiedDate = null;
		     }
		}
		if(newLastModifiedDate != null) {
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}
}
