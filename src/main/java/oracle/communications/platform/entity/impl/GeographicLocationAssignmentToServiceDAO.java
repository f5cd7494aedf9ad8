/*
 * JPA entity for a geographic location assignment to a service that keeps a transient
 * per-business-interaction version object, biVersion, next to its own persisted columns. Getters
 * for the stateful fields read from biVersion when BusinessInteractionUtils.hasVersion(this) is
 * true and from the base class otherwise; setters write both and record the attribute name in
 * dirtyFields while a business interaction is active. The lifecycle callbacks store a numeric
 * stage in lifeCycleStatus, and prePersist and preUpdate(event) flush the queued created, updated
 * and deleted collections through the JPA entity manager. The version lookups search getVersions()
 * for the entry tied to the current business interaction and cache the match in biVersion.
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
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToServiceVersion;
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

@InstantiationCopyPolicy
@Entity (name = "GeographicLocationAssignmentToService")
@Table (name = "GeographicLocationAssignment")
@Customizer (value = InventoryCustomizer.class)
@DiscriminatorValue(value = "GeographicLocationAssignmentToServiceDAO")
public class GeographicLocationAssignmentToServiceDAO extends GeographicLocationAssignmentToServiceBaseDAO {
	private static final long serialVersionUID = 1L;

	/*
	 * Version object is transient
	 */
	transient protected GeographicLocationAssignmentToServiceVersionDAO biVersion = null;
	// Raised to true only for the length of preRemove's disassociation step and of the two copy
	// methods, then set back to false.
	transient protected boolean ignoreVersion = false;
	// Set true by prePersist() and by the main path of preUpdate(event), and cleared again on each
	// early return, on a read-only entity, and at the end of that path.
	transient protected boolean updateVersion = false;
	/*
	 * To avoid recursion in preUpdate
	 */
	transient protected boolean inPreUpdate = false;
	// One-shot flag: the next preUpdate(event) with no queued work clears it, calls
	// super.preUpdate(event) and skips the dirty check, the version store and the queue flush.
	transient protected boolean versionRemoved = false;
	// Stage codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3
	// preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge; read back through
	// getCurrentLifeCycleStatus.
	transient protected int lifeCycleStatus = 0;

	/**
	 * Objects queued for persisting, merging or removal in prePersist / preUpdate
	 */
	transient protected Collection createdObjectsForVersioning = null;
	// Each queue is set to null once flushed, so null means nothing is pending; preUpdate(event)
	// takes its main path only while all three are null.
	transient protected Collection updatedObjectsForVersioning = null;
	transient protected Collection deletedObjectsForVersioning = null;

	// Read and written only through setIsForTransfer and isForTransfer.
	transient protected Boolean isForTransfer = Boolean.valueOf(false);
	transient protected Boolean isForBICopyTo = Boolean.valueOf(false);
	// Names of attributes changed through the versioned setters while a business interaction is
	// active; cleared on postLoad and carried over from the original object in postMerge.
	transient protected HashSet<String> dirtyFields = new HashSet<String>();
	// copyToVersionedObject turns this off on the target, so values copied onto it are not
	// recorded as dirty.
	transient protected boolean updateDirtyFields = true;

	public GeographicLocationAssignmentToServiceDAO() {
		UserEnvironment env = null;

		// Every newly constructed instance starts with HIDE visibility.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// The names recorded by the setters are added to whatever the superclass reports, so a
		// change made only on biVersion still counts as dirty here.
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		// A freshly loaded instance starts at stage 0 with no recorded dirty names.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only entity is only logged, and the removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		// Disassociation runs with ignoreVersion raised, and only when the object state, which may
		// come from biVersion, is not ACTIVE.
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState()))
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		// updateVersion is raised only after the versioned pre-store step, and the queues are
		// flushed after it, created objects first and then updated ones; prePersist() never reads
		// the deleted queue.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;

		//Persist objects queued for versioning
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
		// While inPreUpdate is true, preUpdate(event) skips all of its work, so version handling
		// triggered from inside super.preUpdate() does not run a second time.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		// useWrapper is switched on before the superclass insert handling runs.
		useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// After a merge, the cached version is added back to the versions collection when it is
		// not already in it, so later scans of getVersions() can find it.
		if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}
		GeographicLocationAssignmentToServiceDAO originalObject = (GeographicLocationAssignmentToServiceDAO)event.getOriginalObject();
		// Dirty names recorded on the merge source are added to this copy, so
		// getDirtyAttributeNames still reports them after the merge.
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
		// Nothing runs when the call comes from inside preUpdate() or when the entity is deleted.
		if (!inPreUpdate && !isDeleted()) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			Object flag = uow.getProperties().get("recalculateChangeSet");

			// When the session carries a recalculateChangeSet property the method returns at once,
			// without calling super.preUpdate(event).
			if (flag != null)
				return;

			// Queued work already present sends control to the else branch, which only calls
			// super.preUpdate(event).
			if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null)) {
				if (versionRemoved) {
					versionRemoved = false;
					super.preUpdate(event);
					return;
				}
				updateVersion = true;

				// A clean entity returns here without calling super.preUpdate(event) and without
				// touching its version.
				if (!isDirty()) {
					// Object itself is not dirty. Do not check its version.
					updateVersion = false;
					return;
				}
				/*
				 * If entity is Read-Only set this flag to false before super.preUpdate(event) is called and log the update attempt.
				 */
				if (BusinessInteractionUtils.isReadOnly(this)) {
					// updateVersion is cleared before super.preUpdate(event) so that the
					// superclass sees it as false for a read-only entity; the update itself still
					// proceeds.
					updateVersion = false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}
				super.preUpdate(event);
				// All three queues were null when this branch began, so anything flushed below was
				// queued by super.preUpdate(event) or by the pre-store step above.
				BusinessInteractionUtils.preStoreVersioned(this);

				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				// Flush order here is deletes, then merges, then persists, unlike prePersist(),
				// which only persists and merges.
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
			} else {
				super.preUpdate(event);
				return;
			}
			updateVersion = false;
		}
	}

	@Override
	public Date getStateExpiry() {

		// Getter pattern for the versioned fields: when hasVersion(this) is true the value comes
		// from the cached biVersion, otherwise from the base columns.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStateExpiry();
		} else
			return super.getStateExpiry();
	}

	@Override
	public void setStateExpiry(Date stateExpiry) {
		// Setter pattern: the base value is always written, biVersion is written too when
		// hasVersion(this) is true, and the name is recorded only while updateDirtyFields is on
		// and a business interaction is present.
		super.setStateExpiry(stateExpiry);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("stateExpiry");
	}

	@Override
	public Date getStartDate() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		} else
			return super.getStartDate();
	}

	@Override
	public Date getEndDate() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		} else
			return super.getEndDate();
	}

	@Override
	public AssignmentState getAdminState() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getAdminState();
		} else
			return super.getAdminState();
	}

	@Override
	public void setAdminState(AssignmentState adminState) {
		super.setAdminState(adminState);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("adminState");
	}

	@Override
	public ObjectState getObjectState() {

		// preRemove reads this to decide whether to disassociate, so with a version present it is
		// the version's state that decides.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		} else
			return super.getObjectState();
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("objectState");
	}

	@Override
	public Activity getActivity() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		} else
			return super.getActivity();
	}

	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("activity");
	}

	@Override
	public boolean getMaster() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMaster();
		} else
			return super.getMaster();
	}

	@Override
	public void setMaster(boolean master) {
		super.setMaster(master);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaster(master);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("master");
	}

	@Override
	public Date getCreatedDate() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		} else
			return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		} else
			return super.getCreatedUser();
	}

	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("createdUser");
	}

	/*
	 * Returns the cached version object
	 */
	@Override
	public GeographicLocationAssignmentToServiceVersionDAO getCurrentVersionObject() {
		// Returns the cache as it stands, with no lookup, so the result may be null or belong to
		// another business interaction.
		return biVersion;
	}

	@Override
	public GeographicLocationAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		// A cached version that is deleted is returned directly when deleted ones are wanted;
		// otherwise the call goes to the lookup that either skips or includes deleted versions.
		if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
			return biVersion;
		}
		if (!returnDeleted)
			return getVersionObject();
		else
			return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public GeographicLocationAssignmentToServiceVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();
		// Without a user environment or a business interaction there is nothing to match, so null
		// is returned and the cache is left alone.
		if (bi == null)
			return null;

		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				// Reuse the cached version only if it belongs to the current business interaction and is persisted
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0l) {
					return biVersion;
				} else
					biVersion = null;
			}
		}

		Collection<GeographicLocationAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (GeographicLocationAssignmentToServiceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				// A version matches when its interaction has the same oid as the current one; a
				// version with no interaction matches when its validFor starts at the same instant
				// the current interaction's validFor ends.
				if (versionBI != null) {
					if ((versionBI.getOid().equals(bi.getOid())))
						found = true;
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					found = true;

				if (found) {
					// The first match in iteration order becomes the new cache and is returned.
					biVersion = (GeographicLocationAssignmentToServiceVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}

	private GeographicLocationAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();
		if (bi == null)
			return null;

		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				// Reuse the cached version only if it belongs to the current business interaction and is persisted
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0l) {
					return biVersion;
				} else
					biVersion = null;
			}
		}

		Collection<GeographicLocationAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			// Unlike getVersionObject, this loop has no deleted check, so a deleted version that
			// matches can be returned and cached.
			for (GeographicLocationAssignmentToServiceVersion version : theVersions) {

				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if ((versionBI.getOid().equals(bi.getOid())))
						found = true;
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					found = true;

				if (found) {
					biVersion = (GeographicLocationAssignmentToServiceVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}

	@Override
	public GeographicLocationAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();
		if (bi == null)
			return null;
		// Same matching rule as getVersionObject, skipping deleted versions, but biVersion is
		// neither read nor updated.
		Collection<GeographicLocationAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (GeographicLocationAssignmentToServiceVersion version : theVersions) {
				// Skip deleted versions
				if (isDeleted(version))
					continue;
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if ((versionBI.getOid().equals(bi.getOid())))
						found = true;
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					found = true;

				if (found) {
					return (GeographicLocationAssignmentToServiceVersionDAO)version;
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(GeographicLocationAssignmentToServiceVersion version) {
		// The cast fails with ClassCastException for any version that is not a
		// GeographicLocationAssignmentToServiceVersionDAO.
		biVersion = (GeographicLocationAssignmentToServiceVersionDAO)version;
	}

	/**
	 *     Copies the contents of this object into the supplied version.
	 *
	 *     @param versionObject
	 */
	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both flags stay raised for the whole copy, so the copy does not go through this entity's
		// version handling or the version's life-cycle handling.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version receives a full copyTo; an existing one receives the two-argument copyTo
		// with true.
		if (isNew(versionObject))
			copyTo((GeographicLocationAssignmentToServiceBaseDAO)versionObject);
		else
			copyTo((GeographicLocationAssignmentToServiceBaseDAO)versionObject, true);

		if (!isNew(versionObject)) {
			// When this entity is not dirty, both flags are reset and the method returns early.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

			dirtySet2 = getDirtyAttributeNames(this);

			for (String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
		}

		// The flags are reset here on every path that did not return early.
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	/*
	 *     We are updating versioned object
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((GeographicLocationAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);

		// Only the primitive fields are copied; the versioned entity's dirty recording is off
		// during the copy and is switched back on afterwards.
		copyPrimitiveTypesTo((GeographicLocationAssignmentToServiceBaseDAO)versioned);

		((GeographicLocationAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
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

	// Returns the stage code last written by a lifecycle callback, or 0 before any callback has
	// run.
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

	// The Boolean argument is unboxed into a primitive field, so passing null throws
	// NullPointerException.
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// After the superclass insert handling, entityClass is set to the simple class name
		// GeographicLocationAssignmentToServiceDAO.
		this.entityClass = GeographicLocationAssignmentToServiceDAO.class.getSimpleName();
	}
}
