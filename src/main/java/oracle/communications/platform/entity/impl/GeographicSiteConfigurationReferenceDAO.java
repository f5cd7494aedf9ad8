/*
 * Persists a geographic site configuration reference and overlays it with one version object per
 * business interaction, held in biVersion. Most getters read from that version when
 * BusinessInteractionUtils.hasVersion reports one. The setters write the base field, mirror the
 * value into the version, and record the attribute name in dirtyFields while a business
 * interaction is active. The persistence callbacks call BusinessInteractionUtils.preStoreVersioned
 * and then flush the queued created, updated and deleted objects through the JPA entity manager.
 * Transient flags such as inPreUpdate, versionRemoved and ignoreVersion decide which callbacks do
 * versioning work and which only delegate.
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
import oracle.communications.inventory.api.entity.GeographicSiteConfigurationReferenceVersion;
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
 * Mapped to table GeographicSiteCONFIGREF under its own discriminator value, with
 * InventoryCustomizer applied to the descriptor and copies made by instantiating a new object.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicSiteConfigurationReference")
@Table(name = "GeographicSiteCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicSiteConfigurationReferenceDAO")
public class GeographicSiteConfigurationReferenceDAO extends GeographicSiteConfigurationReferenceBaseDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction; getVersionObject validates, replaces or
	 * clears it, and the versioned getters and setters read and write through it.
	 */
	protected transient GeographicSiteConfigurationReferenceVersionDAO biVersion = null;
	/**
	 * Raised around preRemove's disassociation and around both copy methods, then lowered again
	 * before they return.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set true by prePersist() and during the versioning branch of preUpdate(event); reset to
	 * false when that branch ends or finds nothing dirty.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs super.preUpdate(); preUpdate(event) returns at once when it
	 * sees this set, so nested event callbacks do no versioning.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * When true, the next preUpdate(event) with empty queues skips versioning, clears this flag
	 * and only delegates to the superclass.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; exposed by getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * The three queues are filled from outside through their setters; each callback that flushes a
	 * queue sets it back to null, so its objects are handled once.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	/**
	 * Plain flag with a getter and setter; no logic in this class reads it.
	 */
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Attribute names recorded by the setters; getDirtyAttributeNames adds them to the base
	 * result, postLoad clears them, and postMerge copies them from the merge source.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Turned off by copyToVersionedObject on its target, so copying values does not mark them
	 * dirty.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * This is the default constructor.
	 */
	public GeographicSiteConfigurationReferenceDAO() {
		UserEnvironment env = null;
		// New instances start hidden from business interaction item views.
		this.visibility = BusinessInteractionItemVisibility.HIDE;

	}

	/**
	 * Get list of dirty attribute names.
	 * 
	 * @return dirty attribute list.
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// The union lets a field changed only through a setter count as dirty even when the
		// superclass does not detect the change.
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	/**
	 * This method is called after a row is read from the database.
	 */
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// A freshly read row has no pending setter changes, so the names tracked from the previous
		// state are dropped.
		dirtyFields.clear();
		super.postLoad();
	}

	/**
	 * This method is called before a row is deleted from the database.
	 */
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion stays raised only for the state check and disassociation, and is lowered
		// before super.preRemove runs.
		this.setIgnoreVersion(true);

		// Only objects whose state is not ACTIVE are detached from their business interaction
		// before removal.
		if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		this.setIgnoreVersion(false);
		super.preRemove();
	}

	/**
	 * This method is called before a new row is inserted into the database.
	 */
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// preStoreVersioned runs before the queues are read, so any objects it queues are flushed
		// in this same call.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Queued objects are persisted first and merged second, then each queue is set to null so
		// a later callback does not persist or merge them again.
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}


		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	/**
	 * This method is called before a row is updated in the database.
	 */
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag is lowered only after super.preUpdate() returns, so it covers every
		// preUpdate(event) triggered inside that call.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	/**
	 * This method is called after a row is inserted into the database.
	 */
	@Override
	public void postInsert(DescriptorEvent event) {
		// Sets the inherited useWrapper flag before the superclass handles the post-insert event.
		useWrapper = true;
		super.postInsert(event);
	}

	/**
	 * This method is called after the object has been merged.
	 */
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// A merged copy can arrive with a versions collection that lacks the cached version; this
		// puts it back so later lookups still find it.
		if (biVersion != null) {
			if (getVersions() != null) {
				// Re-add the current version if the merged clone lost it
				if (!getVersions().contains(biVersion)) {
					getVersions().add(biVersion);
				}
			}
		}
		// Carry over the dirty fields of the original object
		GeographicSiteConfigurationReferenceDAO originalObject = (GeographicSiteConfigurationReferenceDAO) event
				.getOriginalObject();
		// The merged copy keeps its own names and adds the source object's names; it never removes
		// any.
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	/**
	 * This method is called before a new row is inserted into the database.
	 */
	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	/**
	 * This method is called before a row is updated in the database.
	 */
	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		// Skips all work while the no-arg preUpdate is running, and for deleted objects.
		if (inPreUpdate || this.isDeleted()) {
			return;
		}
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		// Any value stored under "recalculateChangeSet" in the unit of work's properties means the
		// change set is being recomputed, so versioning is skipped entirely.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}
		// Versioning runs only when no queues are pending; otherwise this call just delegates and
		// leaves the queues for a later flush.
		if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null)
				&& (createdObjectsForVersioning == null)) {
			if (!versionRemoved) {
				updateVersion = true;
				// A clean object returns here without calling super.preUpdate(event).
				if (!isDirty()) {
					updateVersion = false;
					return;
				}
				// A read-only object is logged and has updateVersion lowered, but its update still
				// goes through the superclass and preStoreVersioned.
				if (BusinessInteractionUtils.isReadOnly(this)) {
					updateVersion = false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}
				super.preUpdate(event);
				BusinessInteractionUtils.preStoreVersioned(this);

				// Flush order is remove, then merge, then persist; each queue is nulled after it
				// is flushed.
				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

				if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
					for (Object o : deletedObjectsForVersioning) {
						jpaEM.remove(o);
					}
					deletedObjectsForVersioning = null;
				}

				if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
					for (Object o : updatedObjectsForVersioning) {
						jpaEM.merge(o);
					}
					updatedObjectsForVersioning = null;
				}

				if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
					for (Object o : createdObjectsForVersioning) {
						jpaEM.persist(o);
					}
					createdObjectsForVersioning = null;
				}


				updateVersion = false;
			} else {
				// The skip applies to one update only, because the flag is cleared here.
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}
		} else {
			super.preUpdate(event);
			return;
		}

	}

	/**
	 * Get the start date of the current version.
	 * 
	 * @return The start date is the start date of TimePeriod.
	 */
	@Override
	public Date getStartDate() {
		// Like the other versioned getters, this returns the version's value when hasVersion is
		// true and the base field otherwise.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		} else {
			return super.getStartDate();
		}
	}

	/**
	 * Get the end date of the current version.
	 * 
	 * @return The end date is the end date of TimePeriod.
	 */
	@Override
	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		} else {
			return super.getEndDate();
		}
	}


	/**
	 * A ConfigurationReferenceState object. Simple accessor method for adminState.
	 * 
	 * @return ConfigurationReferenceState
	 */
	@Override
	public ConfigurationReferenceState getAdminState(){
		// Unlike the other getters, this always returns the base value and never reads biVersion.
		return super.getAdminState();
	}

	/**
	 * A ConfigurationReferenceState object. Simple setter method for adminState.
	 * 
	 * @param adminState
	 */
	@Override
	public void setAdminState(ConfigurationReferenceState adminState){
		// The base field is written first and the version second, so both hold the same value; the
		// name is recorded only while updateDirtyFields is true and a business interaction is
		// active.
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields) {
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("adminState");
			}
		}
	}

	@Override
	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		} else {
			return super.getObjectState();
		}
	}

	/**
	 * ObjectState object. objectState attribute.
	 * 
	 * @param objectState
	 */
	@Override
	public void setObjectState(ObjectState objectState) {
		// Same pattern as setAdminState: base, then version, then the dirty name "objectState".
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields) {
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("objectState");
			}
		}
	}

	/**
	 * A Activity object. Simple accessor method for activity.
	 * 
	 * @return Activity
	 */
	@Override
	public Activity getActivity(){
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		} else {
			return super.getActivity();
		}
	}

	/**
	 * A Activity object. Simple setter method for activity.
	 * 
	 * @param activity
	 */
	@Override
	public void setActivity(Activity activity){
		// Records "activity" as dirty under the same conditions as the other setters.
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields) {
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("activity");
			}
		}
	}


	/**
	 * Get last modified date
	 * 
	 * @return last modified date
	 */
	@Override
	public Date getLastModifiedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		} else {
			return super.getLastModifiedDate();
		}
	}

	/**
	 * Get last modified user
	 * 
	 * @return last modified user
	 */
	@Override
	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		} else {
			return super.getLastModifiedUser();
		}
	}

	/**
	 * Get created date
	 * 
	 * @return created date
	 */
	@Override
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		} else {
			return super.getCreatedDate();
		}
	}

	/**
	 * Get created user
	 * 
	 * @return created user
	 */
	@Override
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		} else {
			return super.getCreatedUser();
		}
	}


	/**
	 * String object. Set Created user
	 */
	@Override
	public void setCreatedUser(String createdUser) {
		// The name "createdUser" is tracked even though copyToVersionObject only checks the three
		// relationship names.
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields) {
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("createdUser");
			}
		}
	}


	@Override
	public LogicalDevice getLogicalDevice() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLogicalDevice();
		} else {
			return super.getLogicalDevice();
		}
	}

	@Override
	public void setLogicalDevice(LogicalDevice logicalDevice) {
		// Records "logicalDevice", which copyToVersionObject checks before it copies this
		// relationship to an existing version.
		super.setLogicalDevice(logicalDevice);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDevice(logicalDevice);
		}
		if (updateDirtyFields) {
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("logicalDevice");
			}
		}
	}

	@Override
	public Network getNetwork() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNetwork();
		} else {
			return super.getNetwork();
		}
	}

	@Override
	public void setNetwork(Network network) {
		// Records "network", which copyToVersionObject checks before it copies this relationship
		// to an existing version.
		super.setNetwork(network);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNetwork(network);
		}
		if (updateDirtyFields) {
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("network");
			}
		}
	}

	@Override
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLogicalDeviceAccount();
		} else {
			return super.getLogicalDeviceAccount();
		}
	}

	@Override
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
		// Records "logicalDeviceAccount", which copyToVersionObject checks before it copies this
		// relationship to an existing version.
		super.setLogicalDeviceAccount(logicalDeviceAccount);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
		}
		if (updateDirtyFields) {
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("logicalDeviceAccount");
			}
		}
	}

	// Bi Versioning
	@Override
	public GeographicSiteConfigurationReferenceVersionDAO getCurrentVersionObject() {
		// Returns the cache as it stands, with no check against the current business interaction.
		return biVersion;
	}

	@Override
	public GeographicSiteConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		// A cached version that is already deleted is returned as it is; otherwise a true argument
		// scans with deleted versions included, and a false one uses the normal lookup.
		if (returnDeleted) {
			if ((biVersion != null) && (isDeleted(biVersion))) {
				// for deleted version object return only current session version
				return biVersion;
			}
		}
		if (!returnDeleted) {
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public GeographicSiteConfigurationReferenceVersionDAO getVersionObject() {
		// With no user environment or no business interaction the result is null, and the cache is
		// left unchanged.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		// The cache is reused only if it is not deleted, belongs to the same business interaction
		// oid and has a positive entity id; in every other case it is cleared.
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0)) {
					return biVersion;
				}
				biVersion = null;
			}
		}

		Collection<GeographicSiteConfigurationReferenceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (GeographicSiteConfigurationReferenceVersion version : theVersions) {
				// Deleted versions are never matched.
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				// A version linked to a business interaction matches on oid; an unlinked one
				// matches when its validFor start equals the interaction's validFor end, for
				// example a version starting at date D when the interaction ends at D.
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					// The first match in iteration order becomes the new cache.
					biVersion = (GeographicSiteConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}

	/**
	 * Same lookup and caching as getVersionObject, except that deleted versions in the collection
	 * can also match.
	 */
	private GeographicSiteConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0)) {
					return biVersion;
				}
				biVersion = null;
			}
		}

		Collection<GeographicSiteConfigurationReferenceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (GeographicSiteConfigurationReferenceVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					biVersion = (GeographicSiteConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}

	@Override
	public GeographicSiteConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		Collection<GeographicSiteConfigurationReferenceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (GeographicSiteConfigurationReferenceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					return (GeographicSiteConfigurationReferenceVersionDAO) version;
				}
			}
		}

		return null;
	}

	@Override
	public void setVersionObject(GeographicSiteConfigurationReferenceVersion version) {
		// Any implementation other than GeographicSiteConfigurationReferenceVersionDAO fails the
		// cast with a ClassCastException.
		biVersion = (GeographicSiteConfigurationReferenceVersionDAO) version;
	}

	// Helper method to copy all fields, including the versioned relationships
	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both flags must be reset on every exit, which is why the early return below resets them
		// too.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version receives a full copy and all three relationships; an existing one uses the
		// copyTo overload with a true flag and receives only relationships named as dirty.
		if (isNew(versionObject)) {
			copyTo((GeographicSiteConfigurationReferenceBaseDAO) versionObject);
		} else {
			copyTo((GeographicSiteConfigurationReferenceBaseDAO) versionObject, true);
		}
		// Copy the relationships to the version object
		if (isNew(versionObject)) {
			((GeographicSiteConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
			((GeographicSiteConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
			((GeographicSiteConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
		} else {
			// An existing version of a clean object is left untouched.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			// Need to know which fields have changed.
			Set<String> dirtySet2 = null;
			// Keys and values are the same name, so each get below is only a membership test.
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
			// Find out which fields have changed
			dirtySet2 = getDirtyAttributeNames(this);

			// Create a HashMap for attributes that have changed
			for (String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}

			if (dirtyMap2.get("logicalDevice") != null) {
				((GeographicSiteConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
			}

			if (dirtyMap2.get("network") != null) {
				((GeographicSiteConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
			}

			if (dirtyMap2.get("logicalDeviceAccount") != null) {
				((GeographicSiteConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	/**
	 * @see Versioned#copyToVersionedObject(Versioned)
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		// temporarily switch off 'dirty-fields' handling
		((GeographicSiteConfigurationReferenceDAO) versioned).setUpdateDirtyFields(false);
		// Dirty tracking on the target was switched off just before this, so these copies add no
		// names to its dirtyFields.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((GeographicSiteConfigurationReferenceBaseDAO) versioned);

		// Non-null relationships are passed through connect() before assignment; null ones are
		// copied as null.
		if (getLogicalDevice() != null) {
			((GeographicSiteConfigurationReferenceBaseDAO) versioned).setLogicalDevice((LogicalDevice) getLogicalDevice().connect());
		} else {
			((GeographicSiteConfigurationReferenceBaseDAO) versioned).setLogicalDevice(getLogicalDevice());
		}
		if (getNetwork() != null) {
			((GeographicSiteConfigurationReferenceBaseDAO) versioned).setNetwork((Network) getNetwork().connect());
		} else {
			((GeographicSiteConfigurationReferenceBaseDAO) versioned).setNetwork(getNetwork());
		}
		if (getLogicalDeviceAccount() != null) {
			((GeographicSiteConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount((LogicalDeviceAccount) getLogicalDeviceAccount()
					.connect());
		} else {
			((GeographicSiteConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}
		// revert back to 'dirty-fields' handling
		((GeographicSiteConfigurationReferenceDAO) versioned).setUpdateDirtyFields(true);
		// Flags are lowered in the reverse order of raising, after tracking on the target is
		// turned back on.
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

	/**
	 * Code from the lifeCycleStatus table above, 0 until a callback runs.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		// Adds nothing to the superclass behaviour.
		super.aboutToUpdate(event);
	}

	/**
	 * Setter method for isForTransfer.
	 * 
	 * @param isForTransfer
	 */
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer() {
		return this.isForTransfer;
	}

	/**
	 * Setter method for updateDirtyFields.
	 * 
	 * @param updateDirtyFields
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event){
        super.aboutToInsert(event);
        // Assigned after the superclass handles the insert, so this value is the one left in
        // entityClass.
        entityClass = "GeographicSiteConfigurationReferenceDAO";	
	}
}
