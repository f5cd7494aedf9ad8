/*
 * Persists pipe termination point characteristics and, while a business interaction is present in
 * the user environment, pairs each entity with a per-interaction version object cached in
 * biVersion. Setters write the base field, mirror the value onto that version when
 * BusinessInteractionUtils.hasVersion reports one, and record the attribute name in dirtyFields,
 * which feeds isDirty and getDirtyAttributeNames. Lifecycle callbacks store a stage code in
 * lifeCycleStatus and flush the queued created, updated and deleted versioning objects through the
 * JPA entity manager during prePersist and the descriptor-level preUpdate. getVersionObject and
 * its variants pick the version matching the current interaction by oid or by valid-for dates.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristicVersion;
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
 * Mapped to PIPETERMINATIONPOINT_CHAR under its own discriminator value; with
 * InstantiationCopyPolicy, EclipseLink builds copies through the no-arg constructor, so a copy
 * starts with the transient defaults declared below, which is why postMerge carries dirtyFields
 * over from the original object.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeTerminationPointCharacteristic")
@Table(name = "PIPETERMINATIONPOINT_CHAR")

@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeTerminationPointCharacteristicDAO")
public class PipeTerminationPointCharacteristicDAO extends PipeTerminationPointCharacteristicBaseDAO {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction; filled by getVersionObject,
	 * getVersionObjectWithDeleted or setVersionObject, and dropped when it is deleted or belongs
	 * to another interaction.
	 */
	protected transient PipeTerminationPointCharacteristicVersionDAO biVersion = null;

	protected transient boolean ignoreVersion = false;

	protected transient boolean updateVersion = false;

	protected transient boolean inPreUpdate = false;

	protected transient boolean versionRemoved = false;

	/**
	 * Stage code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3
	 * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge; read through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Queues filled by the setters below and drained by the persist and update callbacks, each set
	 * back to null once its objects have been handed to the entity manager.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Attribute names set while a business interaction was active; cleared on postLoad, merged in
	 * from the original object on postMerge, and any entry makes isDirty return true.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<>();
	/**
	 * Turned off by copyToVersionedObject on the target so that copying values does not count as
	 * user edits.
	 */
	protected transient boolean updateDirtyFields = true;

	public PipeTerminationPointCharacteristicDAO() {
		UserEnvironment env = null;
		// New instances start hidden from business interaction item views.
		visibility = BusinessInteractionItemVisibility.HIDE;
		
	}

	@Override
	public Object clone() {
		// The fresh instance gets hidden visibility and an empty dirtyFields from the constructor
		// before copyTo fills it.
		PipeTerminationPointCharacteristicDAO obj = new PipeTerminationPointCharacteristicDAO();
		this.copyTo(obj);
		return obj;
	}

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// The set returned by the superclass is extended in place, so names recorded by the
		// setters are reported even when the superclass sees no change.
		dirtyAttributeList.addAll(this.dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		// A freshly loaded entity starts with no recorded dirty names, so only what the superclass
		// detects makes it dirty.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion is held true only around the disassociation of a non-active object from
		// its business interaction and reset before super.preRemove runs.
		setIgnoreVersion(true);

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
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// Created objects are persisted before updated ones are merged; each queue is nulled so a
		// later callback does not apply it twice. The deleted queue is not handled on this path.
		if ((createdObjectsForVersioning != null) && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}

		if ((updatedObjectsForVersioning != null) && !updatedObjectsForVersioning.isEmpty()) {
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
		// While inPreUpdate is true, preUpdate(DescriptorEvent) returns at once, so
		// descriptor-level versioning is skipped for anything reached from super.preUpdate().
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

		// Puts the cached version back into the versions collection if the merge left it out,
		// checking contains first so it is not added twice.
		if ((biVersion != null) && (getVersions() != null) && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}
		PipeTerminationPointCharacteristicDAO originalObject = (PipeTerminationPointCharacteristicDAO) event
				.getOriginalObject();
		// Copies the recorded dirty names from the object the merge came from, so edits tracked on
		// it still count on the merged instance.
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
		// Early exits in order: re-entry from preUpdate() or a deleted entity, then any value
		// under the unit-of-work property recalculateChangeSet, then pending queues, then a
		// one-shot versionRemoved flag.
		if (inPreUpdate || isDeleted()) {
			return;
		}

		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}
		// When any queue is already set, only the superclass runs and the queues stay untouched;
		// so the queues flushed further down can only have been filled by preStoreVersioned during
		// this call.
		if ((deletedObjectsForVersioning != null) || (updatedObjectsForVersioning != null)
				|| (createdObjectsForVersioning != null)) {
			super.preUpdate(event);
			return;
		}

		// versionRemoved is consumed here, so it skips versioning for exactly one update.
		if (versionRemoved) {
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}

		// updateVersion is true only for the span of versioning work below and false again at
		// every exit after this point.
		updateVersion = true;
		if (!isDirty()) {
			updateVersion = false;
			return;
		}

		// A read-only object is logged and has updateVersion cleared, but the superclass and
		// preStoreVersioned still run.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Flush order is remove deleted, then merge updated, then persist created, each queue
		// nulled after use.
		if ((deletedObjectsForVersioning != null) && !deletedObjectsForVersioning.isEmpty()) {
			for (Object o : deletedObjectsForVersioning) {
				jpaEM.remove(o);
			}
			deletedObjectsForVersioning = null;
		}

		if ((updatedObjectsForVersioning != null) && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}

		if ((createdObjectsForVersioning != null) && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		updateVersion = false;
	}

	@Override
	public boolean isDirty() {

		// Recorded names short-circuit the check; for example setName("A") during an interaction
		// makes this true even when the superclass sees no change.
		if (!dirtyFields.isEmpty()) {
			return true;
		}
		return super.isDirty();
	}

	@Override
	public Date getStartDate() {
		Date obj;
		// Reads come from the cached version whenever hasVersion reports one, otherwise from the
		// base field; the getters below follow the same pattern.
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getStartDate();
			return obj;
		}
		return super.getStartDate();
	}

	@Override
	public Date getEndDate() {
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getEndDate();
			return obj;
		}
		return super.getEndDate();
	}

	@Override
	public String getName() {
		String obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getName();
			return obj;
		}
		return super.getName();
	}

	@Override
	public void setName(String name) {
		// The base field is written first, then mirrored to the version; the name is recorded only
		// when updateDirtyFields is on and the factory reports a business interaction. The setters
		// below follow the same steps with their own attribute names.
		super.setName(name);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setName(name);
		}

		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("name");
		}
	}

	@Override
	public String getValue() {
		String obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getValue();
			return obj;
		}
		return super.getValue();
	}

	@Override
	public void setValue(String value) {
		super.setValue(value);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setValue(value);
		}

		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("value");
		}
	}

	@Override
	public String getLabel() {
		String obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLabel();
			return obj;
		}
		return super.getLabel();
	}

	@Override
	public void setLabel(String label) {
		super.setLabel(label);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLabel(label);
		}

		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("label");
		}
	}

	@Override
	public boolean getIsReturnOID() {
		boolean obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getIsReturnOID();
			return obj;
		}
		return super.getIsReturnOID();
	}

	@Override
	public void setIsReturnOID(boolean isReturnOID) {
		super.setIsReturnOID(isReturnOID);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setIsReturnOID(isReturnOID);
		}

		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("isReturnOID");
		}
	}

	@Override
	public InventoryState getAdminState() {
		// Unlike the other getters, always reads the base field, although setAdminState still
		// mirrors onto the version.
		return super.getAdminState();
	}

	@Override
	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}

		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("adminState");
		}
	}

	@Override
	public ObjectState getObjectState() {
		ObjectState obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getObjectState();
			return obj;
		}
		return super.getObjectState();
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}

		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("objectState");
		}
	}

	@Override
	public Activity getActivity() {
		Activity obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getActivity();
			return obj;
		}
		return super.getActivity();
	}

	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}

		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("activity");
		}
	}

	@Override
	public Date getLastModifiedDate() {
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLastModifiedDate();
			return obj;
		}
		return super.getLastModifiedDate();
	}

	@Override
	public String getLastModifiedUser() {
		String obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLastModifiedUser();
			return obj;
		}
		return super.getLastModifiedUser();
	}

	@Override
	public Date getCreatedDate() {
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getCreatedDate();
			return obj;
		}
		return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser() {
		String obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getCreatedUser();
			return obj;
		}
		return super.getCreatedUser();
	}

	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}

		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("createdUser");
		}
	}

	@Override
	public PipeTerminationPointCharacteristicVersionDAO getCurrentVersionObject() {
		return biVersion;
	}

	@Override
	public PipeTerminationPointCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		// With returnDeleted, a cached version that is deleted is returned as is; otherwise the
		// search runs without deleted versions, or including them through
		// getVersionObjectWithDeleted.
		if (returnDeleted && (biVersion != null) && isDeleted(biVersion)) {
			return biVersion;
		}

		if (!returnDeleted) {
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public PipeTerminationPointCharacteristicVersionDAO getVersionObject() {
		// Returns null without a user environment or business interaction. A cached version is
		// reused only if it is not deleted, its interaction has the current oid and its entity id
		// is above zero; otherwise the cache is dropped and the versions are scanned. Example:
		// cached version tied to oid X with id 7 and current oid X returns at once; with id 0 the
		// scan runs again.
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

				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid())
						&& (biVersion.getEntityId() > 0L)) {
					return biVersion;
				}
				biVersion = null;
			}
		}

		Collection<PipeTerminationPointCharacteristicVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (PipeTerminationPointCharacteristicVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}

				LifeCycleManaged lcm = (LifeCycleManaged) version;

				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();

				// A version tied to an interaction matches by oid; one with no interaction matches
				// when its valid-for start equals the interaction's valid-for end. The first match
				// is cached and returned, and null means no match.
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					biVersion = (PipeTerminationPointCharacteristicVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}

	/**
	 * Same as getVersionObject except that deleted versions are not skipped in the scan, although
	 * a deleted cached version is still dropped first.
	 */
	private PipeTerminationPointCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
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

				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid())
						&& (biVersion.getEntityId() > 0L)) {
					return biVersion;
				}
				biVersion = null;
			}
		}

		Collection<PipeTerminationPointCharacteristicVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (PipeTerminationPointCharacteristicVersion version : theVersions) {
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
					biVersion = (PipeTerminationPointCharacteristicVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}

	@Override
	public PipeTerminationPointCharacteristicVersionDAO getNonTransientVersionObject() {
		// Runs the same scan as getVersionObject but neither reads nor writes biVersion, returning
		// the first non-deleted match.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		BusinessInteraction bi = null;

		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		Collection<PipeTerminationPointCharacteristicVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (PipeTerminationPointCharacteristicVersion version : theVersions) {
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

				if (found) {

					return (PipeTerminationPointCharacteristicVersionDAO) version;
				}
			}
		}

		return null;
	}

	@Override
	public void setVersionObject(PipeTerminationPointCharacteristicVersion version) {
		// The cast throws ClassCastException for any version that is not this DAO version class.
		biVersion = (PipeTerminationPointCharacteristicVersionDAO) version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		// The flags are set for the copy and restored on both exits; a new version receives a full
		// copyTo, an existing one the variant taking true.
		setIgnoreVersion(true);
		this.setIsReturnOID(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (isNew(versionObject)) {
			copyTo((PipeTerminationPointCharacteristicBaseDAO) versionObject);
		} else {
			copyTo((PipeTerminationPointCharacteristicBaseDAO) versionObject, true);
		}

		if (!isNew(versionObject)) {
			// When nothing is dirty, the method restores the flags set above and returns here.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIsReturnOID(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<>();
			dirtySet2 = getDirtyAttributeNames(this);
			for (String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}

		}
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIsReturnOID(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((PipeTerminationPointCharacteristicDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		this.setIsReturnOID(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((PipeTerminationPointCharacteristicBaseDAO) versioned);
		((PipeTerminationPointCharacteristicDAO) versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		this.setIsReturnOID(false);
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

	/**
	 * Stored as given; a non-empty queue makes the next preUpdate(event) skip versioning and
	 * leaves it for later.
	 */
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

	/**
	 * A true value is consumed by the next preUpdate(event), which then runs only the superclass
	 * callback.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code of the last lifecycle callback, as listed on lifeCycleStatus.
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

		return isForTransfer;
	}

	/**
	 * The Boolean is unboxed on assignment, so null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {

		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after super.aboutToInsert returns, so any value the superclass assigns to
		// entityClass is replaced.
		this.entityClass = "PipeTerminationPointCharacteristicDAO";
	}

}
