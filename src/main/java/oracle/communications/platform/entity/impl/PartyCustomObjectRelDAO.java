/*
 * Persists a relationship between a party and a custom object and, while a business interaction is
 * active, keeps a per-interaction version object alongside it. When
 * BusinessInteractionUtils.hasVersion reports a version, getters read from the cached version
 * (biVersion). Setters write the base field, then the version, then record the attribute name in
 * dirtyFields, and getDirtyAttributeNames merges these names into the superclass's list. Version
 * lookup matches the current user environment's business interaction against the version list and
 * caches the hit in biVersion. The JPA and descriptor lifecycle callbacks set a numeric
 * lifeCycleStatus and pass queued created, updated and deleted version objects to the JPA entity
 * manager.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.DiscriminatorValue;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PartyCustomObjectRelVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * Mapped as entity PartyCustomObjectRel on table Party_CustomObjectRel with discriminator
 * PartyCustomObjectRelDAO; aboutToInsert writes the same string into entityClass.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@javax.persistence.Entity(name = "PartyCustomObjectRel")
@javax.persistence.Table(name = "Party_CustomObjectRel")
@org.eclipse.persistence.annotations.Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PartyCustomObjectRelDAO")
public class PartyCustomObjectRelDAO extends PartyCustomObjectRelBaseDAO {
	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction, filled by the version lookups and
	 * setVersionObject. A lookup discards it when it is deleted, belongs to another interaction or
	 * has an entity id of 0 or less.
	 */
	protected transient PartyCustomObjectRelVersionDAO biVersion = null;
	/**
	 * Set true only for the span of a copy or a disassociation, and reset to false straight after.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * True from prePersist() on, and for the span of the versioning branch of preUpdate(event);
	 * that branch resets it to false on every exit.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while super.preUpdate() runs, so any preUpdate(event) call that arrives in that
	 * span skips the versioning work.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: preUpdate(event) clears it when it acts on it, so it affects a single update.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Queued version objects: created ones are persisted, updated ones merged, deleted ones
	 * removed, and each queue is set to null once flushed. prePersist() flushes only the created
	 * and updated queues; the deleted queue is flushed only in preUpdate(event).
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;

	/**
	 * Names of attributes changed through the setters while a business interaction was present.
	 * postLoad clears it and postMerge adds in the names from the merge source.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<>();
	/**
	 * When false, setters skip dirty tracking; copyToVersionedObject turns it off on the target
	 * for the span of the copy.
	 */
	protected transient boolean updateDirtyFields = true;

	public PartyCustomObjectRelDAO() {
		UserEnvironment env = null;

		// New instances start hidden from business-interaction item views.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Creates and returns a copy of this object.
	 */
	public Object clone() {
		// The no-arg constructor gives the copy HIDE visibility and fresh transient state before
		// copyTo fills it from this object.
		PartyCustomObjectRelDAO obj = new PartyCustomObjectRelDAO();

		copyTo(obj);

		return obj;
	}

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// Adds into the set returned by the superclass instead of building a new one, so dirty
		// names from both sources come back together.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		// Clears recorded names so a freshly loaded object reports no setter changes.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	public void preRemove() {
		lifeCycleStatus = 1;

		// A read-only object is only logged here; the removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion is held true only around the disassociation, which runs just when the
		// object state is not ACTIVE. getObjectState itself reads the version's state when one
		// exists.
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState()))
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		setIgnoreVersion(false);

		super.preRemove();
	}

	public void prePersist() {
		lifeCycleStatus = 2;

		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// preStoreVersioned runs before the queues are read, so anything it puts in them is
		// flushed in this call. Created objects are persisted before updated ones are merged, and
		// both queues are nulled so a later callback does not flush them again.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			for (Object o : createdObjectsForVersioning)
				jpaEM.persist(o);
			createdObjectsForVersioning = null;
		}

		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			for (Object o : updatedObjectsForVersioning)
				jpaEM.merge(o);
			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag brackets only the superclass call; see inPreUpdate.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// useWrapper is switched on before the superclass handles the insert event.
		useWrapper = true;
		super.postInsert(event);
	}

	/**
	 * Re-attaches the current version to the versions and carries over the
	 * dirty fields of the original object.
	 */
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);

		// Puts the cached version back into the version list when it is missing from it; nothing
		// happens when either is null.
		if ((biVersion != null) && (getVersions() != null) && (!getVersions().contains(biVersion)))
			getVersions().add(biVersion);

		// The merge source must be this class, or the cast fails; its recorded dirty names carry
		// over to the merged copy.
		PartyCustomObjectRelDAO originalObject = (PartyCustomObjectRelDAO) event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);

	}

	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);

	}

	/**
	 * overriding method, to add version object of the business interaction
	 */
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		lifeCycleStatus = 5;

		// Deleted objects, and calls made during preUpdate(), get no versioning work and no
		// superclass call from here.
		boolean skipPreStoreVersioned = inPreUpdate || isDeleted();
		if (!skipPreStoreVersioned) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			// Any non-null recalculateChangeSet property on the unit of work ends the method
			// before the superclass is called.
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if (flag != null)
				return;

			// If any queue is non-null, even an empty one, only the superclass runs and nothing is
			// flushed here.
			if ((deletedObjectsForVersioning != null) || (updatedObjectsForVersioning != null)
					|| (createdObjectsForVersioning != null)) {
				super.preUpdate(event);
			} else if (versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			} else {
				updateVersion = true;

				// Example: queues null, versionRemoved false and isDirty() false means the method
				// returns with updateVersion false and the superclass preUpdate(event) never
				// called.
				if (!isDirty()) {
					updateVersion = false;
					return;
				}

				// A read-only object is logged and updateVersion is dropped, but the superclass
				// call and the queue flush below still run.
				if (BusinessInteractionUtils.isReadOnly(this)) {
					updateVersion = false;

					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}

				super.preUpdate(event);

				BusinessInteractionUtils.preStoreVersioned(this);

				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				// Flush order here is remove, then merge, then persist, and each queue is nulled
				// after its loop.
				if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
					for (Object o : deletedObjectsForVersioning)
						jpaEM.remove(o);

					deletedObjectsForVersioning = null;
				}
				if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
					for (Object o : updatedObjectsForVersioning)
						jpaEM.merge(o);

					updatedObjectsForVersioning = null;
				}
				if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
					for (Object o : createdObjectsForVersioning)
						jpaEM.persist(o);

					createdObjectsForVersioning = null;
				}

				updateVersion = false;
				return;
			}
		}
	}

	/**
	 * Same pattern as the other overridden getters: the version's value wins when hasVersion
	 * reports one, otherwise the base field is returned.
	 */
	public String getToEntityRoleKey() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getToEntityRoleKey();

		return super.getToEntityRoleKey();
	}

	/**
	 * Same pattern as the other setters: base field first, then the version, then the name is
	 * recorded. Example: setOwner("x") with updateDirtyFields true and a business interaction
	 * present adds "owner"; with no interaction nothing is recorded.
	 */
	public void setToEntityRoleKey(java.lang.String toEntityRoleKey) {
		super.setToEntityRoleKey(toEntityRoleKey);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setToEntityRoleKey(toEntityRoleKey);
		if (updateDirtyFields) {
			BusinessInteraction transientBI = UserEnvironmentFactory.getBusinessInteraction();
			if (transientBI != null) {
				dirtyFields.add("toEntityRoleKey");
			}
		}
	}

	public String getFromEntityRoleKey() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getFromEntityRoleKey();

		return super.getFromEntityRoleKey();
	}

	public void setFromEntityRoleKey(java.lang.String fromEntityRoleKey) {
		super.setFromEntityRoleKey(fromEntityRoleKey);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setFromEntityRoleKey(fromEntityRoleKey);
		if (updateDirtyFields) {
			BusinessInteraction transientBI = UserEnvironmentFactory.getBusinessInteraction();
			if (transientBI != null) {
				dirtyFields.add("fromEntityRoleKey");
			}
		}
	}

	public java.util.Date getLastModifiedDate() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getLastModifiedDate();

		return super.getLastModifiedDate();
	}

	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getLastModifiedUser();

		return super.getLastModifiedUser();
	}

	public java.util.Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getCreatedDate();

		return super.getCreatedDate();
	}

	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getCreatedUser();

		return super.getCreatedUser();
	}

	public void setCreatedUser(java.lang.String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setCreatedUser(createdUser);
		if (updateDirtyFields) {
			BusinessInteraction transientBI = UserEnvironmentFactory.getBusinessInteraction();
			if (transientBI != null) {
				dirtyFields.add("createdUser");
			}
		}
	}

	public String getPartition() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getPartition();

		return super.getPartition();
	}

	public void setPartition(java.lang.String partition) {
		super.setPartition(partition);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setPartition(partition);
		if (updateDirtyFields) {
			BusinessInteraction transientBI = UserEnvironmentFactory.getBusinessInteraction();
			if (transientBI != null) {
				dirtyFields.add("partition");
			}
		}
	}

	public String getOwner() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getOwner();

		return super.getOwner();
	}

	public void setOwner(java.lang.String owner) {
		super.setOwner(owner);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setOwner(owner);
		if (updateDirtyFields) {
			BusinessInteraction transientBI = UserEnvironmentFactory.getBusinessInteraction();
			if (transientBI != null) {
				dirtyFields.add("owner");
			}
		}
	}

	public String getPermissions() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getPermissions();

		return super.getPermissions();
	}

	public void setPermissions(java.lang.String permissions) {
		super.setPermissions(permissions);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setPermissions(permissions);
		if (updateDirtyFields) {
			BusinessInteraction transientBI = UserEnvironmentFactory.getBusinessInteraction();
			if (transientBI != null) {
				dirtyFields.add("permissions");
			}
		}
	}

	public java.util.Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getStartDate();

		return super.getStartDate();
	}

	public java.util.Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getEndDate();

		return super.getEndDate();
	}

	public oracle.communications.inventory.api.entity.InventoryState getAdminState() {
		return super.getAdminState();
	}

	public void setAdminState(oracle.communications.inventory.api.entity.InventoryState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setAdminState(adminState);
		if (updateDirtyFields) {
			BusinessInteraction transientBI = UserEnvironmentFactory.getBusinessInteraction();
			if (transientBI != null) {
				dirtyFields.add("adminState");
			}
		}
	}

	public oracle.communications.inventory.api.ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getObjectState();

		return super.getObjectState();
	}

	public void setObjectState(oracle.communications.inventory.api.ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setObjectState(objectState);
		if (updateDirtyFields) {
			BusinessInteraction transientBI = UserEnvironmentFactory.getBusinessInteraction();
			if (transientBI != null) {
				dirtyFields.add("objectState");
			}
		}
	}

	public oracle.communications.inventory.api.Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this))
			return biVersion.getActivity();

		return super.getActivity();
	}

	public void setActivity(oracle.communications.inventory.api.Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setActivity(activity);
		if (updateDirtyFields) {
			BusinessInteraction transientBI = UserEnvironmentFactory.getBusinessInteraction();
			if (transientBI != null) {
				dirtyFields.add("activity");
			}
		}
	}

	/**
	 * Returns the cache as is, without resolving; it may be null or point at another interaction's
	 * version until a lookup runs.
	 */
	public PartyCustomObjectRelVersionDAO getCurrentVersionObject() {
		return biVersion;
	}

	/**
	 * A deleted cached version is returned at once when deleted ones are allowed. Otherwise the
	 * call goes to the lookup that skips deleted versions, or to the one that includes them.
	 */
	public PartyCustomObjectRelVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted && (biVersion != null) && isDeleted(biVersion))
			return biVersion;

		if (!returnDeleted)
			return getVersionObject();
		else
			return getVersionObjectWithDeleted(returnDeleted);
	}

	/**
	 * This method resolve multiple versions associated with the current
	 * business interaction. If no object found returns null
	 */
	public PartyCustomObjectRelVersionDAO getVersionObject() {
		// Returns null when there is no business interaction. A cached version is reused only for
		// the same interaction oid with a positive entity id. Otherwise the non-deleted versions
		// are scanned and the first match is cached.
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
				// A cached version with entity id 0 is dropped even for the same interaction,
				// which forces a rescan of the list.
				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid()))
						&& (biVersion.getEntityId() > 0L)) {
					return biVersion;
				}

				biVersion = null;
			}
		}

		Collection<PartyCustomObjectRelVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions())) {

			for (PartyCustomObjectRelVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;

				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();

				// Match rule: a version tied to an interaction matches on equal oid. An untied
				// version matches when its validFor start equals the current interaction's
				// validFor end. Example: current oid 7, versions [A(oid 5), B(untied, start equal
				// to the interaction's end)] makes B the match.
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					biVersion = (PartyCustomObjectRelVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}

	/**
	 * This method resolve multiple versions associated with the current
	 * business interaction, including deleted ones. If no object found
	 * returns null
	 */
	private PartyCustomObjectRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		// Same as getVersionObject except the scan below also accepts deleted versions; a deleted
		// cached version is still discarded before the scan.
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
				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid()))
						&& (biVersion.getEntityId() > 0L)) {
					return biVersion;
				}

				biVersion = null;
			}
		}

		Collection<PartyCustomObjectRelVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions())) {

			for (PartyCustomObjectRelVersion version : theVersions) {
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
					biVersion = (PartyCustomObjectRelVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}

	/**
	 * Looks up the version of the current business interaction in the
	 * versions without using or updating the cached version.
	 */
	public PartyCustomObjectRelVersionDAO getNonTransientVersionObject() {
		// Uses the same match rules and skips deleted versions, but never reads or writes
		// biVersion.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		Collection<PartyCustomObjectRelVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions())) {

			for (PartyCustomObjectRelVersion version : theVersions) {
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
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found)
					return (PartyCustomObjectRelVersionDAO) version;
			}
		}
		return null;
	}

	public void setVersionObject(PartyCustomObjectRelVersion version) {
		// Anything that is not a PartyCustomObjectRelVersionDAO fails the cast with
		// ClassCastException.
		biVersion = (PartyCustomObjectRelVersionDAO) version;
	}

	public void copyToVersionObject(Version versionObject) {
		// Both ignore flags are reset on every exit, the early return included, so neither side
		// stays in ignore mode.
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version object gets the plain copyTo; an existing one gets the overload with the
		// extra true argument.
		if (isNew(versionObject))
			this.copyTo((PartyCustomObjectRelBaseDAO) versionObject);
		else
			this.copyTo((PartyCustomObjectRelBaseDAO) versionObject, true);

		if (!isNew(versionObject)) {

			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<>();

			// A clean object returns early after resetting both flags.
			if (isDirty() == false) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}

			dirtySet2 = getDirtyAttributeNames(this);

			for (String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
		}

		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
	}

	public void copyToVersionedObject(Versioned versioned) {
		((PartyCustomObjectRelDAO) versioned).setUpdateDirtyFields(false);
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);

		this.copyPrimitiveTypesTo((PartyCustomObjectRelBaseDAO) versioned);

		((PartyCustomObjectRelDAO) versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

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
	 * Reports the code of the most recent callback, using the table on lifeCycleStatus.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	/**
	 * Defaults to false until setIsForTransfer is called.
	 */
	public Boolean isForTransfer() {
		return isForTransfer;
	}

	/**
	 * The Boolean is auto-unboxed into a primitive, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass call so that value is the one written for this row's class.
		this.entityClass = "PartyCustomObjectRelDAO";
	}
}
