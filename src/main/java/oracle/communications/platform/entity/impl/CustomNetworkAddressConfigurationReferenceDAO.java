/*
 * Persistent entity for a configuration reference that ties a custom network address to a logical
 * device, network or logical device account, with business-interaction versioning layered over the
 * base DAO. When BusinessInteractionUtils.hasVersion reports a version, most getters read from the
 * cached version object biVersion, and setters write to both the entity and that version while
 * recording the changed attribute names in dirtyFields. The prePersist and preUpdate(event)
 * callbacks run BusinessInteractionUtils.preStoreVersioned and then flush the pending created,
 * updated and deleted object collections through the JPA entity manager, nulling each one
 * afterwards. getVersionObject locates and caches the version belonging to the current business
 * interaction. copyToVersionObject and copyToVersionedObject move state between entity and
 * version, raising ignoreVersion for the length of the copy.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomNetworkAddressConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * The discriminator value is the same string that aboutToInsert assigns to entityClass, so the
 * inserted row and the mapped subclass agree.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomNetworkAddressConfigurationReference")
@Table(name = "CustomNetworkAddressCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomNetworkAddressConfigurationReferenceDAO")
public class CustomNetworkAddressConfigurationReferenceDAO
		extends
			CustomNetworkAddressConfigurationReferenceBaseDAO {
	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction; it is filled by getVersionObject,
	 * getVersionObjectWithDeleted and setVersionObject, and read by the version-aware getters and
	 * setters. Being transient, it is not persisted and is lost on serialization.
	 */
	protected transient CustomNetworkAddressConfigurationReferenceVersionDAO biVersion = null;
	/**
	 * Raised while preRemove disassociates the entity and during both copy methods, then lowered
	 * again; other code reads it through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set to true while versioned store work runs in prePersist and preUpdate(event);
	 * preUpdate(event) lowers it when nothing is dirty, when the entity is read-only and once its
	 * flush finishes.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only for the duration of the no-arg preUpdate, so that a preUpdate(event) call arriving
	 * in that window does nothing.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: when set, the next preUpdate(event) clears it and only delegates to the
	 * superclass, skipping the versioning work.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last lifecycle callback to run: 0 postLoad, 1 preRemove, 2 prePersist(), 3
	 * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is exposed through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Objects waiting to be persisted, merged or removed alongside this entity. They are handed in
	 * through the setters, then flushed and set back to null by prePersist and preUpdate(event).
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;

	/**
	 * Read and written only through setIsForTransfer and isForTransfer.
	 */
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;

	/**
	 * Names of attributes changed through the versioned setters while a business interaction was
	 * active. The set is cleared on postLoad, extended from the merged original on postMerge and
	 * added to the superclass names in getDirtyAttributeNames.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, the setters stop recording names in dirtyFields; copyToVersionedObject turns it
	 * off on the target so that copying is not recorded as a change.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * The default constructor. Marks the entity as hidden for business
	 * interactions.
	 */
	public CustomNetworkAddressConfigurationReferenceDAO() {
		UserEnvironment env = null;
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Gets a list of dirty attributes for an entity.
	 * <p>
	 * The names reported by the superclass are combined with the fields
	 * changed on this entity while a business interaction was active.
	 * 
	 * @param entity
	 *            The entity containing the list of dirty properties.
	 * 
	 * @return The names of the attributes that have been updated.
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// addAll is applied to whatever set the superclass returns, which is therefore modified in
		// place. Example: a superclass result of {"name"} with dirtyFields {"network"} gives
		// {"name", "network"}.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}


	@Override
	public void postLoad() {
		// A freshly loaded entity starts with no recorded changes, so names left over from earlier
		// use are dropped before the superclass runs its own load handling.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only entity is only logged here; the removal itself still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Versioning logic
		setIgnoreVersion(true);
		// Only entities whose state is not ACTIVE are disassociated from the business interaction.
		// getObjectState may read from the cached version, and ignoreVersion stays raised around
		// this step.
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}

		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Runs before the pending collections are flushed below. Here created objects are
		// persisted before updated ones are merged, and the deleted collection is not processed.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		// The JPA entity manager is obtained from this entity's persistence manager and is used
		// for every flush in this method.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			// Nulling after the flush keeps a later callback from persisting the same objects
			// again. It also lets preUpdate(event) see that no work is pending.
			createdObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag brackets the superclass call so that preUpdate(event) can tell it was reached
		// from inside this method.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// After a merge the cached version is added back to the versions collection if that
		// collection exists and lacks it, so the two stay consistent.
		if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}

		// The event's original object is the instance that was merged in; its recorded names are
		// carried over so the merged copy reports the same dirty attributes. The cast requires
		// that original to be of this class.
		CustomNetworkAddressConfigurationReferenceDAO originalObject = (CustomNetworkAddressConfigurationReferenceDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		// The whole method does nothing when it is reached during the no-arg preUpdate or when the
		// entity is deleted.
		if (!inPreUpdate && !isDeleted()) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
			// Any non-null value under this unit-of-work property makes the method return at once,
			// without calling the superclass either.
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if (flag != null) {
				return;
			}

			// The versioning work runs only when all three pending collections are null; otherwise
			// control falls through to a plain superclass call.
			if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {

				if (versionRemoved) {
					versionRemoved = false;
					super.preUpdate(event);
					return;
				}

				// An entity that is not dirty returns here, with updateVersion lowered and no
				// superclass call.
				updateVersion = true;
				if (!isDirty()) {
					updateVersion = false;
					return;
				}
				// A read-only entity is logged and updateVersion is lowered, but the update still
				// goes on to the superclass and the flush.
				if (BusinessInteractionUtils.isReadOnly(this)) {
					updateVersion = false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}
				// The superclass runs before preStoreVersioned, and the flush that follows
				// removes, then merges, then persists, which differs from the persist-then-merge
				// order used in prePersist.
				super.preUpdate(event);
				BusinessInteractionUtils.preStoreVersioned(this);
				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
					for (Object o : deletedObjectsForVersioning) {
						jpaEM.remove(o);
					}
					deletedObjectsForVersioning = null;
				}
				if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
					for (Object o : updatedObjectsForVersioning) {
						jpaEM.merge(o);
					}
					updatedObjectsForVersioning = null;
				}
				if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
					for (Object o : createdObjectsForVersioning) {
						jpaEM.persist(o);
					}
					createdObjectsForVersioning = null;
				}

				updateVersion = false;
				return;
			}

			// Pending collections were already set, so only the superclass runs, and those objects
			// stay queued for a later callback.
			super.preUpdate(event);

			return;
		}
	}

	@Override
	public Date getStartDate() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		// With a version present the value comes from biVersion; otherwise it comes from the
		// entity's own field. The other versioned getters below follow the same rule.
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getStartDate();
		} else {
			return super.getStartDate();
		}
	}

	@Override
	public Date getEndDate() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getEndDate();
		} else {
			return super.getEndDate();
		}
	}

	@Override
	public ConfigurationReferenceState getAdminState() {
		return super.getAdminState();
	}

	@Override
	public void setAdminState(ConfigurationReferenceState adminState) {
		// The entity field is written first and then mirrored to the version. The attribute name
		// is recorded only when updateDirtyFields is on and a business interaction is active, and
		// the other setters below work the same way.
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("adminState");
		}
	}

	@Override
	public ObjectState getObjectState() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getObjectState();
		} else {
			return super.getObjectState();
		}
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		// preRemove consults getObjectState, so the value set here on the entity and its version
		// decides whether removal disassociates the entity.
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("objectState");
		}
	}

	@Override
	public Activity getActivity() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getActivity();
		} else {
			return super.getActivity();
		}
	}

	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("activity");
		}
	}

	@Override
	public Date getLastModifiedDate() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getLastModifiedDate();
		} else {
			return super.getLastModifiedDate();
		}
	}

	@Override
	public String getLastModifiedUser() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getLastModifiedUser();
		} else {
			return super.getLastModifiedUser();
		}
	}

	@Override
	public Date getCreatedDate() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getCreatedDate();
		} else {
			return super.getCreatedDate();
		}
	}

	@Override
	public String getCreatedUser() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getCreatedUser();
		} else {
			return super.getCreatedUser();
		}
	}

	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("createdUser");
		}
	}

	@Override
	public CustomNetworkAddress getReferencedCustomNetworkAddress() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getReferencedCustomNetworkAddress();
		} else {
			return super.getReferencedCustomNetworkAddress();
		}
	}

	@Override
	public void setReferencedCustomNetworkAddress(CustomNetworkAddress referencedCustomNetworkAddress) {
		super.setReferencedCustomNetworkAddress(referencedCustomNetworkAddress);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setReferencedCustomNetworkAddress(referencedCustomNetworkAddress);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			// The four reference attribute names recorded by these setters are exactly the keys
			// copyToVersionObject checks when deciding which references to copy into an existing
			// version.
			dirtyFields.add("referencedCustomNetworkAddress");
		}
	}

	@Override
	public LogicalDevice getLogicalDevice() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getLogicalDevice();
		} else {
			return super.getLogicalDevice();
		}
	}

	@Override
	public void setLogicalDevice(LogicalDevice logicalDevice) {
		super.setLogicalDevice(logicalDevice);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDevice(logicalDevice);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("logicalDevice");
		}
	}

	@Override
	public Network getNetwork() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getNetwork();
		} else {
			return super.getNetwork();
		}
	}

	@Override
	public void setNetwork(Network network) {
		super.setNetwork(network);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNetwork(network);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("network");
		}
	}

	@Override
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		CustomNetworkAddressConfigurationReferenceVersionDAO obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion;
			return obj.getLogicalDeviceAccount();
		} else {
			return super.getLogicalDeviceAccount();
		}
	}

	@Override
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
		super.setLogicalDeviceAccount(logicalDeviceAccount);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("logicalDeviceAccount");
		}
	}

	// Versioning logic
	@Override
	public CustomNetworkAddressConfigurationReferenceVersionDAO getCurrentVersionObject() {
		// Returns the cache without any lookup, so the result can be null or belong to an earlier
		// business interaction.
		return biVersion;
	}

	@Override
	public CustomNetworkAddressConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		// A cached version that is deleted is returned only when returnDeleted is true. With false
		// the normal lookup skips deleted versions; with true and a live cache the lookup also
		// considers deleted versions.
		if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
			return biVersion;
		}

		if (!returnDeleted) {
			return getVersionObject();
		}

		return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public CustomNetworkAddressConfigurationReferenceVersionDAO getVersionObject() {
		// Without a user environment or an active business interaction the result is null and the
		// cache is left unchanged.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}

		// The cache is kept only when it is not deleted, belongs to the same interaction oid and
		// has an entity id above 0; otherwise it is cleared and the versions are scanned. Example:
		// a cache from interaction A while B is active is cleared.
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
					if (biVersion.getEntityId() > 0L) {
						return biVersion;
					} else {
						biVersion = null;
					}
				} else {
					biVersion = null;
				}
			}
		}
		Collection<CustomNetworkAddressConfigurationReferenceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			// The first non-deleted version matching the current interaction is cached and
			// returned. A version matches when its interaction has the same oid, or, when it has
			// no interaction, when its validFor start equals the interaction's validFor end.
			for (CustomNetworkAddressConfigurationReferenceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}

				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					biVersion = (CustomNetworkAddressConfigurationReferenceVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Uses the same cache check and scan as getVersionObject, except that deleted versions are not
	 * skipped while scanning.
	 */
	private CustomNetworkAddressConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}

		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
					if (biVersion.getEntityId() > 0L) {
						return biVersion;
					} else {
						biVersion = null;
					}
				} else {
					biVersion = null;
				}
			}
		}
		Collection<CustomNetworkAddressConfigurationReferenceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (CustomNetworkAddressConfigurationReferenceVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					biVersion = (CustomNetworkAddressConfigurationReferenceVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}

	@Override
	public CustomNetworkAddressConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		// Runs the same scan as getVersionObject but never reads or writes biVersion, so its
		// result can differ from the cached version.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}

		Collection<CustomNetworkAddressConfigurationReferenceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (CustomNetworkAddressConfigurationReferenceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}

				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					return (CustomNetworkAddressConfigurationReferenceVersionDAO)version;
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(CustomNetworkAddressConfigurationReferenceVersion version) {
		// The cast throws ClassCastException for any other Version implementation; null clears the
		// cache.
		biVersion = (CustomNetworkAddressConfigurationReferenceVersionDAO)version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both flags are raised for the copy and restored on each exit, including the early return
		// for a clean entity.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (isNew(versionObject)) {
			// The version object is new, so a full copy is all that is
			// required to fill it.
			copyTo((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject);
		} else {
			copyTo((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject, true);
		}

		// A new version receives all four references. An existing version receives only the
		// references named as dirty, and nothing beyond copyTo when the entity is not dirty.
		if (isNew(versionObject)) {
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject).setReferencedCustomNetworkAddress(getReferencedCustomNetworkAddress());
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
		} else {
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}

			Set<String> dirtySet2 = null;
			// The map serves only as a lookup set of dirty names, which include dirtyFields
			// through getDirtyAttributeNames. Example: names {"network"} mean only setNetwork is
			// applied.
			HashMap<String,String> dirtyMap2 = new HashMap<String,String>();
			dirtySet2 = getDirtyAttributeNames(this);

			for (String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}

			if (dirtyMap2.get("referencedCustomNetworkAddress") != null) {
				((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject).setReferencedCustomNetworkAddress(getReferencedCustomNetworkAddress());
			}

			if (dirtyMap2.get("logicalDevice") != null) {
				((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
			}

			if (dirtyMap2.get("network") != null) {
				((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
			}

			if (dirtyMap2.get("logicalDeviceAccount") != null) {
				((CustomNetworkAddressConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
			}

		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((CustomNetworkAddressConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
		// Flags on both objects are raised so that the setters' version mirroring is not run for
		// this copy.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		// Primitive fields are copied first. Each non-null reference is then passed through
		// connect() before being set on the target, while a null reference is set as it is.
		copyPrimitiveTypesTo((CustomNetworkAddressConfigurationReferenceBaseDAO)versioned);


		if (getReferencedCustomNetworkAddress() != null) {
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versioned).setReferencedCustomNetworkAddress((CustomNetworkAddress)getReferencedCustomNetworkAddress().connect());
		}
		else {
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versioned).setReferencedCustomNetworkAddress(getReferencedCustomNetworkAddress());
		}

		if (getLogicalDevice() != null) {
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
		}
		else {
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
		}

		if (getNetwork() != null) {
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
		}
		else {
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
		}

		if (getLogicalDeviceAccount() != null) {
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
		}
		else {
			((CustomNetworkAddressConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}

		((CustomNetworkAddressConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	@Override
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	public Boolean isForTransfer() {
		return isForTransfer;
	}

	/**
	 * Auto-unboxing means a null argument throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the superclass has run, so this value is the one the inserted row
		// carries.
		entityClass = "CustomNetworkAddressConfigurationReferenceDAO";
	}
}
