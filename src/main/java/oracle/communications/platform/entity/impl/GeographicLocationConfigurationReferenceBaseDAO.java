/*
 * Maps one row of the single GeographicLocationCONFIGREF table to an abstract entity that links a
 * geographic location to a configurable owner (logical device, service, geographic site, network
 * or logical device account), with its version records, validity dates, lifecycle states and audit
 * fields. JPA callbacks (postLoad, prePersist, preUpdate, preRemove) and EclipseLink descriptor
 * events (aboutToInsert, preUpdate, postDelete and others) share two transient flags. isTransient
 * feeds isTransient, isDetached and isPersistent, while useWrapper decides whether getVersions
 * hands out a tracking wrapper or the raw collection. The constructor and populateAttributes fill
 * a default end date and tracking timestamps, and aboutToInsert also stamps user names, the
 * discriminator and the initial object state into the inserted row. A TimePeriod from getValidFor
 * and setValidFor mirrors startDate and endDate, kept in step by synchronizeDates.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicLocationConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicLocationConfigurationReferenceVersion;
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
 * Represents a data acces object for the GeographicLocationConfigurationReference entity.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicLocationConfigurationReferenceBase")
@Table(name = "GeographicLocationCONFIGREF")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class GeographicLocationConfigurationReferenceBaseDAO
    extends PersistentImpl
    implements GeographicLocationConfigurationReference {

	/**
	 * Kept for older callers; it delegates to isDirty(String), so it reports change tracking
	 * rather than whether a value was ever set.
	 */
	@Deprecated
	public boolean isPopulated(String attributeName)
	{
		return isDirty(attributeName);
	}

	/**
	 * Test if a field is dirty. This method only works for structure field.
	 * A structure field is the immediate child of the 'this' wrapper.
	 * Do not call this method for nested property.
	 * 
	 * @param attributeName
	 * @return TRUE if the field has changed. FALSE or no data change.
	 */
	public boolean isDirty(String attributeName)
	{
		// A detached object is outside any persistence context, so every attribute reports
		// unchanged; otherwise the two-argument isDirty inherited from PersistentImpl answers for
		// this object.
		if (isDetached())
		{
			return false;
		}
		else
		{
			return isDirty(this, attributeName);
		}
	}

	/**
	 * Has no effect.
	 * 
	 * @param fieldName String
	 */
	@Deprecated
	public void unpopulate(String fieldName)
	{
	}

	/**
	* Constructor
	*/
	public GeographicLocationConfigurationReferenceBaseDAO()
	{
		// Runs populateTimeBound and populateTrackable on a fresh object: endDate becomes the
		// platform maximum date, and createdDate and lastModifiedDate both become the construction
		// time because both start out null.
		populateAttributes();
	}

	/**
	* Compare two objects for equality
	* @param obj Object to compare this object to
	* @return boolean that is true if the objects are equivalent, false if not
	*/
	@Override
	public boolean equals(Object obj)
	{
		// Objects of any other class, including null, are never equal. When both sides have an OID
		// the comparison is by OID string, which getOid builds from the concrete class name and
		// entity id, so two different subclasses sharing id 7 still differ; if either side lacks
		// an OID the superclass equality decides.
		if (obj instanceof GeographicLocationConfigurationReferenceBaseDAO)
		{
			Persistent persistentImpl = (Persistent) obj;
			if (getOid() == null || persistentImpl.getOid() == null)
			{
				return (super.equals(obj));
			}
			else
			{
				return ((getOid().toString()).equals(persistentImpl.getOid().toString()));
			}
		}
		return false;
	}

	/**
	* Generate a hash code for the object
	* @return int containing the hash code for the object
	*/
	@Override
	public int hashCode()
	{
		// Objects without an OID (entity id still 0) all hash to 0; once an id is assigned the
		// hash follows the OID instead, so the value changes across the first insert.
		if (getOid() == null)
		{
			return 0;
		}
		return getOid().hashCode();
	}

	/**
	* Create an identifier for the specified object based on its business keys.
	* @return the identifier
	*/
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	* Copy common attributes from the current object to another
	* @param obj GeographicLocationConfigurationReference to copy to
	*/
	public void copyTo(GeographicLocationConfigurationReferenceBaseDAO obj)
	{
		// Full copy: every tracked field is written to the target regardless of its change state.
		copyTo(obj, false);
	}

	public void copyTo(GeographicLocationConfigurationReferenceBaseDAO obj, boolean dirtyFieldOnly)
	{
		if (obj == null)
		{
			return;
		}

		// In dirty-only mode an object with no changes at all returns before anything, including
		// validFor and the extended attributes, is copied.
		if (dirtyFieldOnly && !isDirty())
		{
			return;
		}

		Set<String> dirtySet = null;
		// The map only serves as a membership test: each dirty name maps to itself, so get(name)
		// != null means the field changed. For example, if only endDate and owner are dirty, only
		// those two per-field copies run. validFor is copied in both modes, and setValidFor on the
		// target runs its date synchronization before the per-field checks.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Persistent
		obj.setValidFor((getValidFor() != null) ? getValidFor().clone() : null);

		//Time bound

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
			obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
		// Dates are cloned so source and target never share one mutable Date instance; a later
		// setTime on either leaves the other alone.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
			obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);

		// Lifecycle
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
			obj.setAdminState(getAdminState());
		// Enum states are copied by reference; adminState, objectState and activity each follow
		// their own dirty flag, so a dirty-only copy can move one state without the others.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
			obj.setObjectState(getObjectState());
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
			obj.setActivity(getActivity());

		// Trackable
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
			obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
			obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
			obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
			obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);

		// Ownable
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
			obj.setPartition((getPartition() != null) ? getPartition() : null);
		// Ownership values are immutable strings copied as they are; the null checks yield the
		// same value either way.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
			obj.setOwner((getOwner() != null) ? getOwner() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
			obj.setPermissions((getPermissions() != null) ? getPermissions() : null);

		// Extended attributes are transient and untracked, so they are replaced wholesale in both
		// modes: the target's map is emptied and refilled with this object's entries, sharing the
		// value objects.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copy primatives' types from current object, includes all attributes, relations
	 * are excluded. This method should be called before/after new object is persisted.
	 * 
	 * @param target a GeographicLocationConfigurationReferenceBaseDAO object
	 */
	public void copyPrimitiveTypesTo(GeographicLocationConfigurationReference target)
	{
		// A null target is ignored. Otherwise the target must be this DAO class or a subclass, or
		// the cast below throws ClassCastException.
		if (target == null)
		{
			return;
		}

		// Unlike copyTo, every field here is copied unconditionally, while validFor, extended
		// attributes, versions and the six associations stay untouched on the target.
		GeographicLocationConfigurationReferenceBaseDAO obj = (GeographicLocationConfigurationReferenceBaseDAO) target;

		// Time bound
		obj.setStartDate((getStartDate() != null) ? (Date) getStartDate().clone() : null);
		obj.setEndDate((getEndDate() != null) ? (Date) getEndDate().clone() : null);

		// Lifecycle
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());

		// Trackable
		obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
		obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
		obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);

		// Ownable
		obj.setPartition((getPartition() != null) ? getPartition() : null);
		obj.setOwner((getOwner() != null) ? getOwner() : null);
		obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
	}

	/**
	 * Copy foreign key relations entities only. This method should be used after
	 * copyPrimitiveTypesTo method.
	 * 
	 * @param target a GeographicLocationConfigurationReferenceBaseDAO object
	 */
	public void copyFKRelationsTo(GeographicLocationConfigurationReference target)
	{
	}

	@SuppressWarnings("rawtypes")
	public Class getEntityType()
	{
		// Reports the API interface rather than the concrete DAO class.
		return GeographicLocationConfigurationReference.class;
	}

	protected String getFieldName(String fieldName)
	{
		// Builds a constant-style key by prefixing the name, so startDate gives
		// FIELD_NAME_startDate.
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion()
	{
		// Backed by the @Version column that the persistence provider maintains; isTransient
		// treats a detached object whose version is still 0 as never written.
		return this.entityVersion;
	}

	public void setEntityVersion(int entityVersion)
	{
		this.entityVersion = entityVersion;
	}

	public void makeTransient()
	{
	}

	@SuppressWarnings("rawtypes")
	public Map getExtendedAttributes()
	{
		// The map is created on first access, so callers always receive a non-null, mutable map
		// that they may change in place.
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap();
		}
		return this.extendedAttributes;
	}

	public <T> T getExtendedAttribute(String attributeName)
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap();
		}
		// The unchecked cast lets callers pick the result type; a mismatch surfaces as
		// ClassCastException where the caller uses the value, not here. A missing name returns
		// null.
		return (T) extendedAttributes.get(attributeName);
	}

	public Object setExtendedAttribute(String attributeName, Object value)
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap();
		}
		// Returns the value previously stored under the name, or null if there was none.
		return extendedAttributes.put(attributeName, value);
	}

	public java.util.Date getStartDate()
	{
		return startDate;
	}

	public void setStartDate(java.util.Date startDate)
	{
		// Values outside the platform minimum and maximum dates are logged at fatal level but
		// still stored; null skips both checks. The other date setters follow the same pattern.
		java.util.Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
		}
		this.startDate = startDate;
	}

	public java.util.Date getEndDate()
	{
		return endDate;
	}

	public void setEndDate(java.util.Date endDate)
	{
		// The maximum date checked here is also the value populateTimeBound and synchronizeDates
		// use for an open-ended end.
		java.util.Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}
		this.endDate = endDate;
	}

	public ConfigurationReferenceState getAdminState()
	{
		return adminState;
	}

	public void setAdminState(ConfigurationReferenceState adminState)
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

	public java.util.Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}

	public void setLastModifiedDate(java.util.Date lastModifiedDate)
	{
		java.util.Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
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
		if (createdDate != null && createdDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		java.util.Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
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

	public GeographicLocation getReferencedGeographicLocation()
	{
		return referencedGeographicLocation;
	}

	public void setReferencedGeographicLocation(GeographicLocation geographicLocation)
	{
		// The argument must be a GeographicLocationDAO or null, since the cast throws otherwise. A
		// still-transient, undeleted location is persisted at once when this object is already
		// persistent inside an active transaction; in any other state the field is only assigned,
		// and the PERSIST and MERGE cascade on the mapping applies when this object is saved.
		GeographicLocationDAO referencedGeographicLocation = (GeographicLocationDAO) geographicLocation;
		if (this.isTransactionActive() && referencedGeographicLocation != null && !referencedGeographicLocation.isDeleted() && this.isPersistent() && referencedGeographicLocation.isTransient())
		{
			this.getPersistenceManager().persist(referencedGeographicLocation);
		}
		this.referencedGeographicLocation = referencedGeographicLocation;
	}

	public LogicalDevice getLogicalDevice()
	{
		return logicalDevice;
	}

	public void setLogicalDevice(LogicalDevice logicalDeviceValue)
	{
		// Same pattern as setReferencedGeographicLocation: cast to the DAO type, persist a
		// transient device when this object is already persistent in an active transaction, then
		// assign. The service, site, network and account setters below work the same way.
		LogicalDeviceBaseDAO logicalDevice = (LogicalDeviceBaseDAO) logicalDeviceValue;
		if (this.isTransactionActive() && logicalDevice != null && !logicalDevice.isDeleted() && this.isPersistent() && logicalDevice.isTransient())
		{
			this.getPersistenceManager().persist(logicalDevice);
		}
		this.logicalDevice = logicalDevice;
	}

	public Service getService()
	{
		return service;
	}

	public void setService(Service serviceValue)
	{
		ServiceDAO service = (ServiceDAO) serviceValue;
		if (this.isTransactionActive() && service != null && !service.isDeleted() && this.isPersistent() && service.isTransient())
		{
			this.getPersistenceManager().persist(service);
		}
		this.service = service;
	}

	public GeographicSite getGeographicSite()
	{
		return geographicSite;
	}

	public void setGeographicSite(GeographicSite geographicSiteValue)
	{
		GeographicSiteDAO geographicSite = (GeographicSiteDAO) geographicSiteValue;
		if (this.isTransactionActive() && geographicSite != null && !geographicSite.isDeleted() && this.isPersistent() && geographicSite.isTransient())
		{
			this.getPersistenceManager().persist(geographicSite);
		}
		this.geographicSite = geographicSite;
	}

	public Network getNetwork()
	{
		return network;
	}

	public void setNetwork(Network networkValue)
	{
		NetworkBaseDAO network = (NetworkBaseDAO) networkValue;
		if (this.isTransactionActive() && network != null && !network.isDeleted() && this.isPersistent() && network.isTransient())
		{
			this.getPersistenceManager().persist(network);
		}
		this.network = network;
	}

	public LogicalDeviceAccount getLogicalDeviceAccount()
	{
		return logicalDeviceAccount;
	}

	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccountValue)
	{
		LogicalDeviceAccountBaseDAO logicalDeviceAccount = (LogicalDeviceAccountBaseDAO) logicalDeviceAccountValue;
		if (this.isTransactionActive() && logicalDeviceAccount != null && !logicalDeviceAccount.isDeleted() && this.isPersistent() && logicalDeviceAccount.isTransient())
		{
			this.getPersistenceManager().persist(logicalDeviceAccount);
		}
		this.logicalDeviceAccount = logicalDeviceAccount;
	}

	public String getOid()
	{
		// The OID is built lazily and cached: with entityId 42 it is the concrete class name, a
		// hyphen and 42. While the id is still 0 nothing is cached and null is returned, so a
		// later id assignment is picked up; once cached, a later setEntityId does not change it.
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

	public Object getPrimaryKey()
	{
		// Boxed to Long, which is the only type setPrimaryKey applies.
		return entityId;
	}

	public void setPrimaryKey(Object pk)
	{
		// Only Long keys are applied; null and any other type, such as an Integer 5, leave
		// entityId unchanged without error.
		if (pk == null)
		{
			return;
		}
		if (pk instanceof Long)
		{
			entityId = (Long) pk;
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

	public boolean isEntityIdValid()
	{
		// Only positive ids count as valid; the default 0 of an unsaved object does not.
		return (entityId > 0);
	}

	@PostLoad
	public void postLoad()
	{
		// Rows loaded without a discriminator value get the base DAO name as default. Loaded
		// objects are not transient, and collections are handed out wrapped again.
		if (this.getEntityClass() == null)
		{
			setEntityClass("GeographicLocationConfigurationReferenceDAO");
		}

		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove()
	{
		// Clears all six associations before removal so the row no longer references those
		// entities; the object is marked non-transient first so isDetached and isPersistent
		// consult the persistence manager during removal.
		isTransient = false;
		setReferencedGeographicLocation(null);
		setLogicalDevice(null);
		setService(null);
		setGeographicSite(null);
		setNetwork(null);
		setLogicalDeviceAccount(null);
	}

	@PrePersist
	public void prePersist()
	{
		// JPA lifecycle callback: fills the default end date and the tracking timestamps before
		// the row is written.
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate()
	{
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes()
	{
		// Both steps keep values that are already set: an existing endDate or createdDate stays,
		// and lastModifiedDate follows the isNew and isDirty rules of populateTrackable.
		populateTimeBound();

		populateTrackable();
	}

	/**
	* Indicates whether the specified object is transient.
	* Transient means that the object don't have an OID assigned and has not been
	* persisted yet. If the object is persistent then this method tells you
	* whether the object is new or not.
	* @return true if the specified object is transient, false otherwise.
	*/
	@Override
	public boolean isTransient()
	{
		// The flag is true from construction until a load, persist, merge, build or refresh
		// callback clears it, and true again after postDelete. A detached object whose version is
		// still 0 was never written, so it also counts as transient.
		if (isTransient)
		{
			return true;
		}
		if (isDetached() && entityVersion == 0)
		{
			return true;
		}
		return false;
	}

	/**
	* Indicates whether the specified object is persistent.
	* An object is persistent if it has an OID assigned
	* and is associated to a context. When an instance is persistent, you can
	* retrieve its OID.
	* @return true if the specified object is persistent, false otherwise.
	*/
	@Override
	public boolean isPersistent()
	{
		// Persistent means neither transient nor detached, so a detached but previously saved
		// object is neither transient nor persistent.
		if (!isTransient() && !isDetached())
		{
			return true;
		}
		return false;
	}

	/**
	* Indicates whether the specified object is detached from its PersistenceManager i.e.
	* orphan.
	* @return true if the specified object is detached, false otherwise.
	*/
	public boolean isDetached()
	{
		// A transient object reports not detached without asking the persistence manager, so
		// isTransient's own call here returns at once for new objects.
		if (isTransient)
		{
			return false;
		}
		EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper = useWrapper;
	}

	public void prePersist(DescriptorEvent event)
	{
		// The EclipseLink pre events switch useWrapper off while the provider works on the object,
		// so getVersions returns the raw collection; the matching post events switch it back on.
		useWrapper = false;
	}
	

	public void aboutToInsert(DescriptorEvent event)
	{
		if (this.getEntityClass() == null)
		{
			setEntityClass("GeographicLocationConfigurationReferenceDAO");
		}
		// The discriminator is set to the base DAO name on every insert, whatever value a caller
		// set before.
		entityClass = "GeographicLocationConfigurationReferenceDAO";

		// Changes made to this object during aboutToInsert are not part of the row already being
		// built, so each default set here is also pushed into the row with
		// updateAttributeWithObject; the end date falls back to the inventory API's maximum date.
		if (this.getEndDate() == null)
		{
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		// With a user environment, the first writer fills createdUser and createdDate and every
		// write sets lastModifiedUser; without one, the user fields stay as they are. createdUser
		// is assigned directly rather than through its setter.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null)
		{
			if (createdUser == null)
			{
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		// An existing lastModifiedDate is kept when the object is new or unchanged; otherwise,
		// including when it is null, it becomes the current time. For example, a timestamp already
		// present on an object with no changes survives the insert, while a null one becomes now.
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null)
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
			this.setLastModifiedDate(newLastModifiedDate);
		}

		// Push the tracking values into the row being inserted
		if (this.lastModifiedDate != null)
		{
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
		}
		if (this.createdUser != null)
		{
			event.updateAttributeWithObject("createdUser", this.createdUser);
		}
		if (this.createdDate != null)
		{
			event.updateAttributeWithObject("createdDate", this.createdDate);
		}
		if (this.lastModifiedUser != null)
		{
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
		}

		//Business interaction framework
		if (this.objectState == null)
		{
	 		// Objects without an object state go through the business interaction transition for
	 		// CREATE, and the resulting objectState and adminState are then written into the row.
	 		BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);
	 		event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}
	}

	public void postInsert(DescriptorEvent event)
	{
		useWrapper = true;
	}

	public void preUpdate(DescriptorEvent event)
	{
		// Applies the same end-date, user and lastModifiedDate defaults as aboutToInsert, but only
		// on the object, without writing them into the row through the event.
		if (this.getEndDate() == null)
		{
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null)
		{
			if (createdUser == null)
			{
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null)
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
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(DescriptorEvent event)
	{
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event)
	{
		useWrapper = true;
	}

	public void preDelete(DescriptorEvent event)
	{
		useWrapper = false;
	}

	public void postDelete(DescriptorEvent event)
	{
		useWrapper = true;
		// After deletion the object counts as transient again, so isDetached stops consulting the
		// persistence manager and isPersistent reports false.
		isTransient = true;
	}

	public void postMerge(DescriptorEvent event)
	{
		useWrapper = true;
		// Merge, build and refresh each yield a managed instance, so the wrapper is restored and
		// the transient flag cleared.
		isTransient = false;
	}

	public void postBuild(DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}

	public void postRefresh(DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Re-entry guard for toString, set while a full description is being built.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * Display the object as a string, including OID
	 * @return the object as a string
	 */
	public String toString()
	{
		// A nested call while the guard is set, such as a related object printing this one back,
		// gets the short form instead of recursing. The letters after !PTDND! stand for
		// persistent, transactional, detached, new and deleted, each T or F, so a managed existing
		// object might show TTFFF.
		if (!inToString)
		{
			inToString = true;
			char persistentFlag = this.isPersistent() ? 'T' : 'F';
			char transactionalFlag = this.isTransactional() ? 'T' : 'F';
			char detachedFlag = this.isDetached() ? 'T' : 'F';
			char newFlag = (this.isNew()) ? 'T' : 'F';
			char deletedFlag = (this.isDeleted()) ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("["); //$NON-NLS-1$
			builder.append(" "); //$NON-NLS-1$
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid="); //$NON-NLS-1$
			builder.append(getOid());
			builder.append(" !PTDND!="); //$NON-NLS-1$
			builder.append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);

			// if the object is been deleted then skip.
			if (this.isDeleted())
			{
				// Deleted objects stop after the flags; the guard is cleared on this exit too so
				// later calls print in full.
				inToString = false;
				return builder.append(" DELETED ]").toString(); //$NON-NLS-1$
			}

			builder.append(" entityVersion="); //$NON-NLS-1$
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else
		{
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	/**
	 * Populate the string builder with the entity's attributes and relationships.
	 * @return the string builder.
	 */
	protected String getToString(StringBuilder builder)
	{
		// Appends time-bound, lifecycle, creation and ownership values; the last-modified fields
		// are not included. Returns the whole builder contents, not just what was appended here.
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

	/**
	 * The type of Enum to be set to the AdminState property of the a configurable.The subclass
	 * will override this method to return the corresponding enum type.
	 */
	public Class getAdminStateEnumType()
	{
		return ConfigurationReferenceState.class;
	}

	/**
	 * Whether the set AdminState value has to be restricted by the AdminState of the parent configurable.
	 * If not is true, it means that the value of the AdminState property has to be restricted the consistence
	 * state transition rule of the parent configurable's AdminState property value. 
	 */
	public boolean getAdminStateRestricted()
	{
		return true;
	}

	/**
	 * Gets the referenced configuration reference enabled entity.
	 * 
	 * @return referenced configuration reference enabled entity
	 */
	public ConfigurationReferenceEnabled getReferenced()
	{
		// The geographic location is the referenced side; the configurable owner is reached
		// through getReferencedBy.
		return this.referencedGeographicLocation;
	}

	/**
	 * Sets the referenced configuration reference enabled entity
	 * 
	 * @param entity
	 * @throws IllegalArgumentException
	 */
	public void setReferenced(ConfigurationReferenceEnabled entity) throws IllegalArgumentException
	{
		// Null passes the type check and clears the reference through
		// setReferencedGeographicLocation.
		if (entity != null && !(entity instanceof GeographicLocationDAO))
		{
			throw new IllegalArgumentException("The entity type is incorrect.");
		}

		this.setReferencedGeographicLocation((GeographicLocationDAO) entity);
	}

	/**
	 * Sets configurable referenced by this reference
	 * 
	 * @param obj
	 */
	public void setReferencedBy(Configurable obj)
	{
		// Dispatches on the owner's type in a fixed order, so an object implementing more than one
		// of these interfaces is stored under the first match. Null or any other Configurable
		// changes nothing, and owners of other types set earlier are not cleared.
		if (obj instanceof LogicalDevice)
		{
			this.setLogicalDevice((LogicalDevice) obj);
		}
		else if (obj instanceof Service)
		{
			this.setService((Service) obj);
		}
		else if (obj instanceof GeographicSite)
		{
			this.setGeographicSite((GeographicSite) obj);
		}
		else if (obj instanceof Network)
		{
			this.setNetwork((Network) obj);
		}
		else if (obj instanceof LogicalDeviceAccount)
		{
			this.setLogicalDeviceAccount((LogicalDeviceAccount) obj);
		}
	}

	/**
	 * Returns configurable referenced by this reference
	 * 
	 * @return
	 */
	public Configurable getReferencedBy()
	{
		// Returns the first non-null owner in the order logical device, service, geographic site,
		// network, logical device account, or null when none is set.
		if (this.logicalDevice != null)
		{
			return this.logicalDevice;
		}
		else if (this.service != null)
		{
			return this.service;
		}
		else if (this.geographicSite != null)
		{
			return this.geographicSite;
		}
		else if (this.network != null)
		{
			return this.network;
		}
		else if (this.logicalDeviceAccount != null)
		{
			return this.logicalDeviceAccount;
		}

		return null;
	}

	/**
	 * Sets the admin state from a generic admin state enum.
	 */
	public void setAdminState(AdminStateEnum adminState)
	{
		// Only ConfigurationReferenceState values are accepted; any other AdminStateEnum type
		// throws ClassCastException.
		this.setAdminState((ConfigurationReferenceState) adminState);
	}

	/**
	 * keepHistory and visibility are static, so each setting applies to every instance of this
	 * class and its subclasses at once.
	 */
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

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
	{
		visibility = displayLevel;
	}

	/**
	 * Database-generated identity; it stays 0 until the row is inserted, which getOid,
	 * isEntityIdValid and hashCode treat as no id.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConfigRefSeqGen")
	protected long entityId;

	/**
	 * Discriminator value for the ENTITYCLASS column of the single-table hierarchy.
	 */
	protected String entityClass;

	/**
	* Holds the OID
	*/
	@Transient
	protected String oid = null;
	/**
	 * Optimistic-lock version maintained by the persistence provider.
	 */
	@Version
	protected int entityVersion;
	@Transient
	protected Map<String, Object> extendedAttributes = null;
	/**
	 * Defaults to the moment of construction.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date startDate = new java.util.Date();
	/**
	 * Null until populateTimeBound, synchronizeDates or an insert or update event fills in the
	 * maximum date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date endDate;
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConfigurationReferenceState adminState;
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;
	/**
	 * New objects start with activity CREATE.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;
	private static boolean keepHistory = true;
	/**
	 * Defaults to HIDE until setVisibility changes it for the whole class.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	@OneToMany(cascade =
	{
			CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE
	}, fetch = FetchType.LAZY, targetEntity = GeographicLocationConfigurationReferenceVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<GeographicLocationConfigurationReferenceVersion> versions;
	/**
	 * Cached wrapper around a provider-supplied versions set, reused across getVersions calls.
	 */
	@Transient
	private PomsHashSet<GeographicLocationConfigurationReferenceVersion> versionsWrapper = null;
	/**
	 * Not stored in the table; rebuilt from startDate and endDate by getValidFor.
	 */
	@Transient
	private TimePeriod validFor;
	/**
	 * Each association is a lazily loaded foreign key column; saving or merging this object
	 * cascades to the target, but removing it does not.
	 */
	@OneToOne(cascade =
	{
			CascadeType.MERGE, CascadeType.PERSIST
	}, fetch = FetchType.LAZY)
	@JoinColumn(name = "REFERENCEDGEOGRAPHICLOCATION")
	private GeographicLocationDAO referencedGeographicLocation;
	@OneToOne(cascade =
	{
			CascadeType.MERGE, CascadeType.PERSIST
	}, fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICE")
	private LogicalDeviceBaseDAO logicalDevice;
	@OneToOne(cascade =
	{
			CascadeType.MERGE, CascadeType.PERSIST
	}, fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICE")
	private ServiceDAO service;
	@OneToOne(cascade =
	{
			CascadeType.MERGE, CascadeType.PERSIST
	}, fetch = FetchType.LAZY)
	@JoinColumn(name = "GEOGRAPHICSITE")
	private GeographicSiteDAO geographicSite;
	@OneToOne(cascade =
	{
			CascadeType.MERGE, CascadeType.PERSIST
	}, fetch = FetchType.LAZY)
	@JoinColumn(name = "NETWORK")
	private NetworkBaseDAO network;
	@OneToOne(cascade =
	{
			CascadeType.MERGE, CascadeType.PERSIST
	}, fetch = FetchType.LAZY)
	@JoinColumn(name = "LOGICALDEVICEACCOUNT")
	private LogicalDeviceAccountBaseDAO logicalDeviceAccount;
	/**
	 * True for objects created in memory; cleared by the JPA and descriptor callbacks once the
	 * provider manages the object.
	 */
	@Transient
	protected boolean isTransient = true;
	/**
	 * False only between descriptor pre and post events, while the persistence provider works with
	 * the raw versions collection.
	 */
	@Transient
	protected boolean useWrapper = true;
	
	/**
	* Gets the GeographicLocationConfigurationReferenceVersion objects which track the GeographicLocationConfigurationReference
	*
	* @return A Set of GeographicLocationConfigurationReferenceVersion versions.
	*/
	public Set<GeographicLocationConfigurationReferenceVersion> getVersions()
	{
		// A missing set is replaced by a PomsHashSet with no backing proxy.
		if (versions == null)
		{
			versions = new PomsHashSet<GeographicLocationConfigurationReferenceVersion>(null, this, "versions", GeographicLocationConfigurationReference.class, GeographicLocationConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
		}
		// A plain set, for example one the provider supplied on load, is wrapped so changes go
		// through PomsHashSet; the wrapper is created once and re-pointed when the provider swaps
		// in a new set. With useWrapper false the raw field is returned.
		if (useWrapper && (!(versions instanceof PomsHashSet)))
		{
			if (versionsWrapper == null)
			{
				versionsWrapper = new PomsHashSet<GeographicLocationConfigurationReferenceVersion>(versions, this, "versions", GeographicLocationConfigurationReference.class, GeographicLocationConfigurationReferenceVersionDAO.class, "masterVersion", false, true);
			}
			else if (versions != versionsWrapper.getProxy())
			{
				// Database sync
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		}
		return versions;
	}

	/**
	* Sets the versions.
	*
	* @param versions A Set of GeographicLocationConfigurationReferenceVersion versions.
	*/
	public void setVersions(HashSet<GeographicLocationConfigurationReferenceVersion> versions)
	{
		// Reads the current set through getVersions, so it may be the wrapper; passing that same
		// object back does nothing.
		Set<GeographicLocationConfigurationReferenceVersion> current = this.getVersions();
		if (current != versions)
		{
			if (current != null)
			{
				current.clear();
			}
			if (versions != null)
			{
				// Iterates over a copy so changes that setMasterVersion makes to the passed set
				// cannot disturb the loop. Elements are attached only by setting their master to
				// this object, and each must be a
				// GeographicLocationConfigurationReferenceVersionDAO or the cast throws.
				Iterator<GeographicLocationConfigurationReferenceVersion> iterator = new ArrayList<GeographicLocationConfigurationReferenceVersion>(versions).iterator();
				GeographicLocationConfigurationReferenceVersionDAO element;
				while (iterator.hasNext())
				{
					element = (GeographicLocationConfigurationReferenceVersionDAO) iterator.next();
					element.setMasterVersion(this);
				}
			}
		}
	}

	/**
	* Make a GeographicLocationConfigurationReferenceVersion instance object.
	*
	* @return GeographicLocationConfigurationReferenceVersionDAO instance object.
	*/
	public GeographicLocationConfigurationReferenceVersionDAO makeVersionObject()
	{
		return new GeographicLocationConfigurationReferenceVersionDAO();
	}

	/**
	* Clear relationships with other objects.
	*/
	public void clearRelationships()
	{
		this.clearRelationships(true);
	}

	/**
	* Clear relationships with ancestor objects.
	*/
	public void clearRelationships(boolean clearRelsForSuperClass)
	{
		// Clears the location and all five owner links through their setters, so a null value
		// never triggers the persist step.
		setReferencedGeographicLocation(null);
		setLogicalDevice(null);
		setService(null);
		setGeographicSite(null);
		setNetwork(null);
		setLogicalDeviceAccount(null);
	}

	/**
	* Gets the TimePeriod object to make this object time-aware.
	*
	* @return A TimePeriod object.
	*/
	public TimePeriod getValidFor()
	{
		// The period is built from the current dates, and built again when they have changed since.
		// An existing period gets this object re-registered as its listener.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
		{
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		}
		else
		{
			validFor.setListener(this);
		}
		return validFor;
	}

	/**
	* Sets the TimePeriod object to make this object time-aware.
	*
	* @param validFor A TimePeriod object.
	*/
	public void setValidFor(TimePeriod validFor)
	{
		// Registers this object as the period's listener, then copies the period's dates into
		// startDate and endDate.
		this.validFor = validFor;
		if (validFor != null)
		{
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	/**
	 * Synchronize the dates between the object and its associated time period object.
	 */
	private void synchronizeDates()
	{
		java.util.Date maxDate = Utils.getMaxDate();
		// A null period makes the object open-ended: startDate becomes null and endDate the
		// maximum date.
		if (validFor == null)
		{
			if (getStartDate() != null)
			{
				setStartDate(null);
			}
			if (getEndDate() != null && !getEndDate().equals(maxDate))
			{
				setEndDate(maxDate);
			}
		}
		else
		{
			java.util.Date validForStartDate = validFor.getStartDate();
			java.util.Date validForEndDate = validFor.getEndDate();
			// Each date is written only when it differs, so an unchanged value does not pass
			// through its setter again; a null period end maps to the maximum date, never to null.
			// For example, a period with start S and no end gives startDate S and endDate the
			// maximum.
			if (validForStartDate == null)
			{
				if (getStartDate() != null)
				{
					setStartDate(null);
				}
			}
			else if (!validForStartDate.equals(getStartDate()))
			{
				setStartDate(validForStartDate);
			}
			if (validForEndDate == null)
			{
				if (getEndDate() != null && !getEndDate().equals(maxDate))
				{
					setEndDate(maxDate);
				}
			}
			else if (!validForEndDate.equals(getEndDate()))
			{
				setEndDate(validForEndDate);
			}
		}
	}

	protected void populateTimeBound()
	{
		// Open-ended validity is stored as the platform maximum date rather than null.
		if (this.getEndDate() == null)
		{
			setEndDate(Utils.getMaxDate());
		}
	}

	public void resetTrackable()
	{
		// Fields are cleared directly, bypassing the setters and their range logging;
		// populateTrackable or a later insert or update event can fill them again.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	protected void populateTrackable()
	{
		// createdDate is set once and kept afterwards.
		if (this.getCreatedDate() == null)
		{
			setCreatedDate(new java.util.Date());
		}

		// Same rule as in aboutToInsert: an existing timestamp survives if the object is new or
		// unchanged, otherwise the current time is taken.
		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null)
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
			this.setLastModifiedDate(newLastModifiedDate);
		}
	}
}
