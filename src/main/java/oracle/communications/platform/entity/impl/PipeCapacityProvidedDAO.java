/*
 * Adds business-interaction versioning to a persisted pipe-capacity-provided entity. Most getters
 * read from the cached version object `biVersion` when `BusinessInteractionUtils.hasVersion(this)`
 * reports one, and otherwise from the base fields. Setters write the base field, mirror the value
 * into the version, and record the attribute name in `dirtyFields` when a business interaction is
 * active. JPA and EclipseLink lifecycle callbacks stamp `lifeCycleStatus` and flush queued
 * created, updated and deleted version objects through the entity manager. Version lookup scans
 * `getVersions()` for the entry tied to the current user environment's business interaction and
 * caches the match in `biVersion`.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PipeCapacityProvidedVersion;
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
 * With an instantiation copy policy, EclipseLink builds working copies by calling the no-arg
 * constructor, so every transient field below starts at its initializer in each copy; `postMerge`
 * copies `dirtyFields` back in from the original.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeCapacityProvided" )
@Table(name = "PipeCapacityProvided")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PipeCapacityProvidedDAO")
public class PipeCapacityProvidedDAO extends PipeCapacityProvidedBaseDAO  {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction. It is filled by `getVersionObject`,
	 * `getVersionObjectWithDeleted` and `setVersionObject`, and cleared when it is deleted or
	 * belongs to another interaction.
	 */
	protected transient PipeCapacityProvidedVersionDAO biVersion = null;

	/**
	 * Raised only for the span of a copy or a disassociation call, then lowered again.
	 */
	protected transient boolean ignoreVersion = false;

	/**
	 * Set to true in `prePersist()` and while `preUpdate(event)` does its versioning work; reset
	 * when that work ends, or when the entity is not dirty or is read-only.
	 */
	protected transient boolean updateVersion = false;

	/**
	 * True only while `preUpdate()` runs its superclass hook, so that `preUpdate(event)` skips its
	 * versioning work if it is reached during that span.
	 */
	protected transient boolean inPreUpdate = false;

	protected transient boolean versionRemoved = false;

	/**
	 * Codes: 0 after load, 1 in preRemove, 2 in `prePersist()`, 3 in `preUpdate()`, 4 in
	 * `prePersist(event)`, 5 in `preUpdate(event)`, 6 in postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * These three queues are applied through the entity manager and set back to null in the
	 * persist and update callbacks; the deleted queue is applied only in `preUpdate(event)`.
	 */
	protected transient Collection createdObjectsForVersioning = null;

	protected transient Collection updatedObjectsForVersioning = null;

	protected transient Collection deletedObjectsForVersioning = null;

        protected transient Boolean isForTransfer = false;
        protected transient Boolean isForBICopyTo = false;

	/**
	 * Names of attributes changed through this class's setters while a business interaction is
	 * present; cleared on load.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, the overridden setters change values without recording them in `dirtyFields`.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * Default constructor.
	 */
	public PipeCapacityProvidedDAO() {
		UserEnvironment env = null;
		// New instances start hidden from business-interaction views.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}


	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// Merges the names recorded by the setters here into the set returned by the superclass.
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// A freshly loaded entity starts with no recorded changes.
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		setIgnoreVersion(true);
                // Only objects that are not ACTIVE are detached from their business interaction
                // before removal; `getObjectState()` may read the state from the version object.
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
		// Prepares versioning first, then persists queued new objects before merging queued
		// updates, nulling each queue so that a later callback does not apply it twice.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper
				.getEntityManager(getPersistenceManager());
		if (createdObjectsForVersioning != null
				&& !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}

		if (updatedObjectsForVersioning != null
				&& !updatedObjectsForVersioning.isEmpty()) {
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
		// Brackets the superclass hook so that `preUpdate(event)`, run in that span, returns
		// without versioning.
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

		// Puts the cached version back into the versions collection if the merge left it out, so
		// the merged object still holds it.
		if (biVersion != null && getVersions() != null
				&& !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}

		// Carries over the change names recorded on the object that was merged, because this
		// copy's set starts empty.
		PipeCapacityProvidedDAO originalObject = (PipeCapacityProvidedDAO) event
				.getOriginalObject();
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
		// Versioning is skipped entirely for reentrant calls and for deleted entities.
		if (!(inPreUpdate || isDeleted())) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			// Any value under this unit-of-work property stops the work here, before even the
			// superclass hook runs.
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if (flag != null) {
				return;
			}

			// If any queue is already set, only the superclass hook runs and the queues are left
			// as they are. The flush below therefore handles only entries queued during
			// `super.preUpdate` or `preStoreVersioned` in this same call.
			if (deletedObjectsForVersioning != null
					|| updatedObjectsForVersioning != null
					|| createdObjectsForVersioning != null) {

				super.preUpdate(event);
				return;

			}

			// One-shot flag: consumed here, so only the next update after a version removal takes
			// this shortcut.
			if (versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}
			updateVersion = true;
                        // Nothing changed, so no version work is needed and the flag is cleared.
                        if (isDirty() == false) {
				updateVersion = false;
				return;
			}
			// A read-only entity is logged and has `updateVersion` cleared, but it still goes
			// through the superclass hook and version preparation below.
			if (BusinessInteractionUtils.isReadOnly(this)) {
				updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}

			super.preUpdate(event);
			BusinessInteractionUtils.preStoreVersioned(this);

			JpaEntityManager jpaEM = JpaHelper
					.getEntityManager(getPersistenceManager());
			// Order here is remove, then merge, then persist, unlike `prePersist()`, which
			// persists before it merges.
			if (deletedObjectsForVersioning != null
					&& !deletedObjectsForVersioning.isEmpty()) {
				for (Object o : deletedObjectsForVersioning) {
					jpaEM.remove(o);
				}
				deletedObjectsForVersioning = null;
			}

			if (updatedObjectsForVersioning != null
					&& !updatedObjectsForVersioning.isEmpty()) {
				for (Object o : updatedObjectsForVersioning) {
					jpaEM.merge(o);
				}
				updatedObjectsForVersioning = null;
			}

			if (createdObjectsForVersioning != null
					&& !createdObjectsForVersioning.isEmpty()) {
				for (Object o : createdObjectsForVersioning) {
					jpaEM.persist(o);
				}
				createdObjectsForVersioning = null;
			}

			updateVersion = false;
		}
	}

	@Override
	public Date getStartDate() {
		// Each versioned getter follows this pattern: it reads from the version object when one
		// exists for the current interaction, and otherwise from the base field.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	@Override
	public Date getEndDate() {
                if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	@Override
	public BigDecimal getTotalAmountProvided() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getTotalAmountProvided();
		}
		return super.getTotalAmountProvided();
	}

        @Override
	public void setTotalAmountProvided(BigDecimal totalAmountProvided) {
		// Each setter follows this pattern: it writes the base field, then the version, then
		// records the attribute name only if recording is enabled and a business interaction is in
		// the environment.
		super.setTotalAmountProvided(totalAmountProvided);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setTotalAmountProvided(totalAmountProvided);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("totalAmountProvided");
		}
	}

	@Override
	public int getTotalConsumablePercent() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getTotalConsumablePercent();
		}
		return super.getTotalConsumablePercent();
	}

        @Override
	public void setTotalConsumablePercent(int totalConsumablePercent) {
		super.setTotalConsumablePercent(totalConsumablePercent);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setTotalConsumablePercent(totalConsumablePercent);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("totalConsumablePercent");
		}
	}

	@Override
	public InventoryState getAdminState() {
		// Unlike the other getters, this one always reads the base field, even though
		// `setAdminState` mirrors into the version.
		return super.getAdminState();
	}

        @Override
	public void setAdminState(InventoryState adminState) {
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
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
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
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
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
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}

	@Override
	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}

	@Override
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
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
	public PipeCapacityProvidedVersionDAO getCurrentVersionObject() {
		return biVersion;
	}

	@Override
	public PipeCapacityProvidedVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted) {
			if (null != biVersion) {
				if (isDeleted(biVersion))
					return biVersion;
			}
		} else {
			return getVersionObject();
		}

		return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public PipeCapacityProvidedVersionDAO getVersionObject() {
		// Returns null without a business interaction in the user environment. The cache is reused
		// only if it is not deleted, its interaction has the same oid and its entity id is above
		// zero; otherwise it is dropped and the versions are scanned. A version matches by
		// interaction oid or, if it has no interaction, when its validFor start equals the
		// interaction's validFor end. For example, if the interaction ends at T, a version with no
		// interaction that starts at T is selected. The first match wins and is cached.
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
				BusinessInteraction previousBI = (BusinessInteraction) biVersion
						.getBusinessInteraction();
				if (previousBI != null
						&& previousBI.getOid().equals(bi.getOid())) {
					if (biVersion.getEntityId() > 0) {
						return biVersion;
					}
				}
				biVersion = null;
			}
		}
		Collection<PipeCapacityProvidedVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (PipeCapacityProvidedVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();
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
					biVersion = (PipeCapacityProvidedVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	private PipeCapacityProvidedVersionDAO getVersionObjectWithDeleted(
			boolean returnDeleted) {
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
				BusinessInteraction previousBI = (BusinessInteraction) biVersion
						.getBusinessInteraction();
				if (previousBI != null
						&& previousBI.getOid().equals(bi.getOid())) {
					if (biVersion.getEntityId() > 0) {
						return biVersion;
					}
				}
				biVersion = null;
			}
		}
		Collection<PipeCapacityProvidedVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (PipeCapacityProvidedVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();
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
					biVersion = (PipeCapacityProvidedVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	@Override
	public PipeCapacityProvidedVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		Collection<PipeCapacityProvidedVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (PipeCapacityProvidedVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();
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
					return (PipeCapacityProvidedVersionDAO) version;
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(PipeCapacityProvidedVersion version) {
		// The argument must be a `PipeCapacityProvidedVersionDAO` or the cast throws
		// `ClassCastException`.
		this.biVersion = (PipeCapacityProvidedVersionDAO) version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (isNew(versionObject)) {
			copyTo((PipeCapacityProvidedBaseDAO) versionObject);
		} else {
			copyTo((PipeCapacityProvidedBaseDAO) versionObject, true);
		}
		if (!isNew(versionObject)) {
			if (this.isDirty() == false) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			} else {
				Set<String> dirtySet = null;
				HashMap<String, String> dirtyMap = new HashMap<String, String>();
				dirtySet = this.getDirtyAttributeNames(this);
				for (String dirtyAttribute : dirtySet) {
					dirtyMap.put(dirtyAttribute, dirtyAttribute);
				}
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

        @Override
        public void copyToVersionedObject(Versioned versioned) {
		((PipeCapacityProvidedDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
                copyPrimitiveTypesTo((PipeCapacityProvidedBaseDAO) versioned);
		((PipeCapacityProvidedDAO) versioned).setUpdateDirtyFields(true);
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
	public void setCreatedObjectsForVersioning(
			Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(
			Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(
			Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Reports the code of the most recent lifecycle callback, as listed on the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
	}

       public void setIsForTransfer(Boolean isForTransfer){
         this.isForTransfer = isForTransfer;
       }

       public Boolean isForTransfer() {
           return this.isForTransfer;
       }

	   /**
	    * A null argument throws `NullPointerException` when it is unboxed into the boolean field.
	    */
	   public void setUpdateDirtyFields(Boolean updateDirtyFields) {
	       this.updateDirtyFields = updateDirtyFields;
	   }
   

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Runs after the superclass hook and stores the same value as this entity's discriminator.
		this.entityClass = "PipeCapacityProvidedDAO";
	}
}
