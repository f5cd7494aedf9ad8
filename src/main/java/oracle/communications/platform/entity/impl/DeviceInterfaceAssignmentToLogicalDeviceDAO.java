/*
 * Maps one device-interface assignment to a logical device as a JPA entity and layers
 * business-interaction versioning over the inherited fields. When a version object is found for
 * the current business interaction, getters read from it and setters write to both this entity and
 * that version. Setters also record changed field names while a business interaction is active,
 * and those names join the dirty set used when copying into a version. Persistence callbacks flush
 * queued versioning objects through the JPA entity manager and record which callback ran last. The
 * matching version is cached in biVersion and reused only while it still belongs to the current
 * interaction.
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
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
 * Every versioned accessor below follows one pattern: a getter prefers the version object when
 * BusinessInteractionUtils.hasVersion(this) is true, and a setter always writes the base field
 * first and then mirrors the value. Other code relies on the transient flags to steer that
 * behaviour during copies and callbacks.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToLogicalDevice")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentToLogicalDeviceDAO")
public class DeviceInterfaceAssignmentToLogicalDeviceDAO extends DeviceInterfaceAssignmentToLogicalDeviceBaseDAO {
	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction. getVersionObject() fills it and clears
	 * it when it no longer matches, and setVersionObject() or postMerge() may also set it.
	 */
	protected transient DeviceInterfaceAssignmentToLogicalDeviceVersionDAO biVersion = null;
	/**
	 * Set true for the span of version copies and of the disassociation in preRemove(), then reset
	 * to false.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Raised while preUpdate(DescriptorEvent) stores a version and cleared at its end;
	 * prePersist() raises it and does not lower it.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * Re-entry guard: while true, preUpdate(DescriptorEvent) returns at once.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: the next preUpdate(DescriptorEvent) consumes it and skips the dirty check and
	 * version store.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last callback run: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Queued versioning objects. prePersist() and preUpdate(DescriptorEvent) persist, merge or
	 * remove them, then null the reference so no later callback handles them again.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of fields changed through setters while a business interaction was active;
	 * getDirtyAttributeNames() adds them to the inherited dirty set.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, setters skip recording into dirtyFields; copyToVersionedObject() uses this so
	 * its own copying is not tracked as a change.
	 */
	protected transient boolean updateDirtyFields = true;

	public DeviceInterfaceAssignmentToLogicalDeviceDAO() {
		super();
		UserEnvironment env = null;
		// New instances start hidden from business-interaction item listings.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// The names are added into the set returned by super, so callers see the inherited dirty
		// names and the tracked names together.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		// A freshly loaded row has no pending changes, so the status and tracked field names are
		// reset before the inherited handling runs.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only object is only logged here; removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// only objects that are not ACTIVE are disassociated from the Business Interaction
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState()))
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Version state is prepared before the queues are flushed, because objects it queues are
		// handled in the loops below in the same callback.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		// Created objects are persisted before updated ones are merged. The deleted queue is not
		// handled on insert.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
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
		// Any preUpdate(DescriptorEvent) reached during super.preUpdate() sees this flag and does
		// no versioning work.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		// The wrapper flag is set before the inherited post-insert handling runs, so that handling
		// sees it.
		useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// Puts the cached version back into the merged object's versions when the merge left it
		// out; a null versions collection is left alone.
		if (biVersion != null) {
			if (getVersions() != null && !getVersions().contains(biVersion)) {
				getVersions().add(biVersion);
			}
		}
		// The merge hands back a separate clone, so the tracked field names are copied from the
		// original to keep them for version copying.
		DeviceInterfaceAssignmentToLogicalDeviceDAO originalObject = (DeviceInterfaceAssignmentToLogicalDeviceDAO) event.getOriginalObject();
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
		// Returns at once on re-entry from preUpdate() and for deleted objects, so neither path
		// stores a version.
		if (inPreUpdate || isDeleted()) {
			return;
		}
		// nothing to do while the unit of work carries the recalculateChangeSet property
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}

		// If any queue is non-null, even an empty one, only the inherited handling runs and the
		// queues are left untouched for the next callback.
		if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
			super.preUpdate(event);
			return;
		}

		// A removed version is handled once: the flag is consumed and no new version is stored for
		// this update.
		if (versionRemoved) {
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}

		updateVersion = true;
		// A clean object needs no version store, so updateVersion is lowered and the method
		// returns before calling super.
		if (!isDirty()) {
			updateVersion = false;
			return;
		}

		// A read-only object is logged and updateVersion lowered, but the inherited update and
		// version store still run.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Every queue was null on entry, since the method returns earlier otherwise, so anything
		// flushed here was queued by super.preUpdate() or preStoreVersioned(). Removals run first,
		// then merges, then persists.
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

	@Override
	public LogicalDevice getLogicalDeviceConsumer() {
		LogicalDevice value;
		// Example: with a matching version for the active interaction, the consumer comes from
		// biVersion; with no interaction it comes from the base field.
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getLogicalDeviceConsumer();
		} else {
			value = super.getLogicalDeviceConsumer();
		}
		return value;
	}

	@Override
	public void setLogicalDeviceConsumer(LogicalDevice logicalDeviceConsumer) {
		// The base field is always written, so the entity keeps the value even when no version
		// matches.
		super.setLogicalDeviceConsumer(logicalDeviceConsumer);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDeviceConsumer(logicalDeviceConsumer);
		}
		// A change is tracked only while a business interaction is current and tracking is
		// enabled. copyToVersionObject() later uses the recorded name to decide whether to copy
		// the consumer.
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("logicalDeviceConsumer");
		}
	}

	@Override
	public Date getStateExpiry() {
		Date value;
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getStateExpiry();
		} else {
			value = super.getStateExpiry();
		}
		return value;
	}

	@Override
	public void setStateExpiry(Date stateExpiry) {
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("stateExpiry");
		}
	}

	@Override
	public Date getStartDate() {
		// The start date, end date and created date are read-only here, so these getters have no
		// mirroring setter.
		Date value;
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getStartDate();
		} else {
			value = super.getStartDate();
		}
		return value;
	}

	@Override
	public Date getEndDate() {
		Date value;
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getEndDate();
		} else {
			value = super.getEndDate();
		}
		return value;
	}

	@Override
	public AssignmentState getAdminState() {
		AssignmentState value;
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getAdminState();
		} else {
			value = super.getAdminState();
		}
		return value;
	}

	@Override
	public void setAdminState(AssignmentState adminState) {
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
		ObjectState value;
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getObjectState();
		} else {
			value = super.getObjectState();
		}
		return value;
	}

	@Override
	public void setObjectState(ObjectState objectState) {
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
		Activity value;
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getActivity();
		} else {
			value = super.getActivity();
		}
		return value;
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
	public boolean getMaster() {
		boolean value;
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getMaster();
		} else {
			value = super.getMaster();
		}
		return value;
	}

	@Override
	public void setMaster(boolean master) {
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaster(master);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("master");
		}
	}

	@Override
	public Date getCreatedDate() {
		Date value;
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getCreatedDate();
		} else {
			value = super.getCreatedDate();
		}
		return value;
	}

	@Override
	public String getCreatedUser() {
		String value;
		if (BusinessInteractionUtils.hasVersion(this)) {
			value = biVersion.getCreatedUser();
		} else {
			value = super.getCreatedUser();
		}
		return value;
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
	public DeviceInterfaceAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject() {
		// Returns the cache with no lookup, so it may be null or may belong to an earlier
		// interaction; getVersionObject() validates it first.
		return biVersion;
	}

	@Override
	public DeviceInterfaceAssignmentToLogicalDeviceVersionDAO getVersionObject(boolean returnDeleted) {
		// When deleted versions are wanted, a cached version that is already deleted is returned
		// as it is, without any lookup.
		if (returnDeleted && biVersion != null) {
			if (isDeleted(biVersion)) {
				return biVersion;
			}
		}
		if (!returnDeleted) {
			return getVersionObject();
		} else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

	@Override
	public DeviceInterfaceAssignmentToLogicalDeviceVersionDAO getVersionObject() {
		// With no user environment or no current business interaction, the result is null and the
		// cache is left as it was.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		// The cache is reused only if it is not deleted, its interaction has the same oid as the
		// current one, and its entity id is positive. Otherwise it is cleared and looked up again.
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				// the off chance my version was deleted and I need to reload another
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0L) {
					return biVersion;
				} else {
					biVersion = null; // we have a Proxy OR the BI has changed OR we are new
				}
			}
		}
		// Scans the non-deleted versions in collection order. A version matches when its
		// interaction has the current oid or, when it has no interaction, when its validFor start
		// equals the current interaction's validFor end. The first match is cached and returned.
		Collection<DeviceInterfaceAssignmentToLogicalDeviceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (DeviceInterfaceAssignmentToLogicalDeviceVersion version : theVersions) {
				if (!isDeleted(version)) {
					LifeCycleManaged lcm = (LifeCycleManaged) version;
					boolean found = false;
					BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();
					if (versionBI != null) {
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
					if (found) {
						biVersion = (DeviceInterfaceAssignmentToLogicalDeviceVersionDAO) version;
						return biVersion;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Works like getVersionObject(), but the scan also accepts deleted versions. The parameter is
	 * not read.
	 */
	private DeviceInterfaceAssignmentToLogicalDeviceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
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
				// the off chance my version was deleted and I need to reload another
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0L) {
					return biVersion;
				} else {
					biVersion = null; // we have a Proxy OR the BI has changed OR we are new
				}
			}
		}
		// The scan does not test for deletion, so a deleted version with a matching interaction
		// can be cached and returned.
		Collection<DeviceInterfaceAssignmentToLogicalDeviceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (DeviceInterfaceAssignmentToLogicalDeviceVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if (found) {
					biVersion = (DeviceInterfaceAssignmentToLogicalDeviceVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	@Override
	public DeviceInterfaceAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		Collection<DeviceInterfaceAssignmentToLogicalDeviceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (DeviceInterfaceAssignmentToLogicalDeviceVersion version : theVersions) {
				if (!isDeleted(version)) {
					LifeCycleManaged lcm = (LifeCycleManaged) version;
					boolean found = false;
					BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();
					if (versionBI != null) {
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
					if (found) {
						return (DeviceInterfaceAssignmentToLogicalDeviceVersionDAO) version;
					}
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(DeviceInterfaceAssignmentToLogicalDeviceVersion version) {
		// The cast means only a version of the DAO type can be cached; any other implementation
		// throws ClassCastException.
		biVersion = (DeviceInterfaceAssignmentToLogicalDeviceVersionDAO) version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both ignore flags are set before copying and must be cleared on every exit, including
		// the early return below.
		setIgnoreVersion(true);
		// ignore entity life cycle handling during this copy
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version receives a full copy; an existing version goes through the two-argument
		// copy.
		if (isNew(versionObject)) {
			copyTo((DeviceInterfaceAssignmentToLogicalDeviceBaseDAO) versionObject);
		} else {
			copyTo((DeviceInterfaceAssignmentToLogicalDeviceBaseDAO) versionObject, true);
		}
		// A new version always takes the consumer. An existing one takes it only when the consumer
		// is among the dirty attribute names, tracked ones included.
		if (isNew(versionObject)) {
			((DeviceInterfaceAssignmentToLogicalDeviceBaseDAO) versionObject)
					.setLogicalDeviceConsumer(getLogicalDeviceConsumer());
		} else {
			// An existing version of a clean object needs no consumer update, so the flags are
			// reset and the method returns.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			// The map holds each dirty name as both key and value, so a non-null get() means the
			// name is dirty.
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
			if (dirtyMap.get("logicalDeviceConsumer") != null) {
				((DeviceInterfaceAssignmentToLogicalDeviceBaseDAO) versionObject)
						.setLogicalDeviceConsumer(getLogicalDeviceConsumer());
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((DeviceInterfaceAssignmentToLogicalDeviceDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		// Primitive fields are copied first; the consumer is passed through connect() when it is
		// non-null, and null is copied as it is.
		copyPrimitiveTypesTo((DeviceInterfaceAssignmentToLogicalDeviceBaseDAO) versioned);
		if (getLogicalDeviceConsumer() != null) {
			((DeviceInterfaceAssignmentToLogicalDeviceBaseDAO) versioned)
					.setLogicalDeviceConsumer((LogicalDevice) getLogicalDeviceConsumer().connect());
		} else {
			((DeviceInterfaceAssignmentToLogicalDeviceBaseDAO) versioned)
					.setLogicalDeviceConsumer(getLogicalDeviceConsumer());
		}
		((DeviceInterfaceAssignmentToLogicalDeviceDAO) versioned).setUpdateDirtyFields(true);
		// Tracking on the target was turned back on just above; both ignore flags are now cleared.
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
		// The reference is stored as given. prePersist() drains it; preUpdate(DescriptorEvent)
		// leaves it alone when it is non-null on entry.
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

	/**
	 * Set true to make the next preUpdate(DescriptorEvent) skip its dirty check and version store.
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code recorded by the last callback; see the field for the meaning of each value.
	 */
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
		return this.isForTransfer;
	}

	/**
	 * The Boolean argument is unboxed into a primitive, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the inherited handling, so the stored class name is this subtype's value and
		// matches the discriminator value.
		this.entityClass = "DeviceInterfaceAssignmentToLogicalDeviceDAO";
	}
}
