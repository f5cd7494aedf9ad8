/*
 * Keeps a telephone-number-to-service assignment entity in step with its per-business-interaction
 * version rows while the persistence layer stores it. When a business interaction is active, the
 * getters read from the cached version object and the setters write both the base fields and that
 * version, and also record the changed attribute names. Those names feed getDirtyAttributeNames
 * until postLoad clears them. Version objects queued in the created, updated and deleted
 * collections are flushed through the JPA entity manager during prePersist or
 * preUpdate(DescriptorEvent). Each lifecycle callback stamps a numeric status that callers can
 * read back.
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
import oracle.communications.inventory.api.entity.TNAssignmentToServiceVersion;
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
 * Rows share the TNAssignment table with other assignment kinds and are told apart by the
 * discriminator value; the EclipseLink instantiation copy policy builds working copies by calling
 * the no-argument constructor.
 */
@InstantiationCopyPolicy
@Entity(name="TNAssignmentToService")
@Table(name="TNAssignment")
@Customizer(value=InventoryCustomizer.class)
@DiscriminatorValue("TNAssignmentToServiceDAO")
public class TNAssignmentToServiceDAO extends TNAssignmentToServiceBaseDAO {
	private static final long serialVersionUID = 1L;
	/**
	 * Version row for the current business interaction, cached by getVersionObject and reused only
	 * while it still matches that interaction.
	 */
	protected transient TNAssignmentToServiceVersionDAO biVersion = null;
	protected transient boolean ignoreVersion = false;
	/**
	 * Set to true during prePersist and while preUpdate(DescriptorEvent) has dirty changes to
	 * store; the update path resets it before returning.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs its super call, so a nested preUpdate(DescriptorEvent)
	 * returns without doing anything.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: the next preUpdate(DescriptorEvent) clears it and stores only the base
	 * changes, skipping the version flush.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Pending version objects; a null collection means nothing is queued, and each one is reset to
	 * null after it is flushed.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes changed through the overriding setters while a business interaction was
	 * active, added to the inherited dirty set.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Set to false by copyToVersionedObject on the target so that copying values into it is not
	 * recorded as user changes.
	 */
	protected transient boolean updateDirtyFields = true;

	public TNAssignmentToServiceDAO() {
		UserEnvironment env = null;
		// New assignments start hidden from business-interaction item views.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// Adds to the set that the superclass returns, so the caller gets both the inherited dirty
		// names and the ones tracked here.
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	public void postLoad() {
		this.lifeCycleStatus = 0;
		// A freshly loaded object has no pending changes, so the names tracked before the reload
		// are dropped.
		dirtyFields.clear();
		super.postLoad();
	}

	public void preRemove() {
		this.lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// The version lookup is suppressed only while the object is detached from its business
		// interaction. getObjectState may read from the version object, so a non-ACTIVE state can
		// come from either source.
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	public void prePersist() {
		this.lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Version data is prepared before the queue is drained, so the objects it queues are
		// persisted in this same call. New objects are persisted before queued updates are merged,
		// and each queue is emptied so that a later callback does not repeat the work.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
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

	public void preUpdate() {
		this.lifeCycleStatus = 3;
		// Guards against re-entry: preUpdate(DescriptorEvent) checks this flag and returns at once
		// if it is invoked during the super call.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
		super.postInsert(event);
	}

	public void postMerge(DescriptorEvent event) {
		this.lifeCycleStatus = 6;
		super.postMerge(event);
		// After a merge the version list may lack the cached version object, so it is added back
		// unless already present.
		if ((biVersion != null) && (getVersions() != null) && (!getVersions().contains(biVersion))) {
			getVersions().add(biVersion);
		}
		TNAssignmentToServiceDAO originalObject = (TNAssignmentToServiceDAO)event.getOriginalObject();
		// Carries the changed-field names from the merged source object into this copy so they are
		// not lost from the dirty-attribute set.
		this.dirtyFields.addAll(originalObject.dirtyFields);
	}

	public void prePersist(DescriptorEvent event) {
		this.lifeCycleStatus = 4;
		super.prePersist(event);
	}

	public void preUpdate(DescriptorEvent event) {
		this.lifeCycleStatus = 5;
		// Skipped when re-entered from preUpdate() or when the object is being deleted.
		if ((this.inPreUpdate) || (isDeleted())) {
			return;
		}
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// A unit-of-work property named recalculateChangeSet, when present with any value, makes
		// this callback do nothing.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}
		// If any queue is already non-null, even an empty one, only the inherited update runs and
		// the queues are left for a later flush.
		if ((this.deletedObjectsForVersioning != null) || (this.updatedObjectsForVersioning != null) || (this.createdObjectsForVersioning != null)) {
			super.preUpdate(event);
			return;
		}
		if (this.versionRemoved) {
			this.versionRemoved = false;
			super.preUpdate(event);
			return;
		}
		this.updateVersion = true;
		// When nothing is dirty there is no version work, so the flag is cleared and the super
		// call is skipped entirely.
		if (!isDirty()) {
			this.updateVersion = false;
			return;
		}
		// A read-only object still goes through the update below; only the updateVersion flag is
		// cleared and the write is logged.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			this.updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);
		// The flush order here is remove, then merge, then persist, unlike prePersist, which
		// persists first and then merges. Each queue is set to null once it has been drained.
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if ((this.deletedObjectsForVersioning != null) && (!this.deletedObjectsForVersioning.isEmpty())) {
			for (Object o : this.deletedObjectsForVersioning) {
				jpaEM.remove(o);
			}
			this.deletedObjectsForVersioning = null;
		}
		if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty())) {
			for (Object o : this.updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			this.updatedObjectsForVersioning = null;
		}
		if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty())) {
			for (Object o : this.createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			this.createdObjectsForVersioning = null;
		}
		this.updateVersion = false;
	}

	public Date getStateExpiry()
	{
		// Reads from the version object when one applies to the current interaction, otherwise
		// from the base columns; the other getters follow the same pattern.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStateExpiry();
		}
		return super.getStateExpiry();
	}

	public void setStateExpiry(Date stateExpiry) {
		// Writes the base field first and the version copy second. The name is recorded only if
		// dirty tracking is on and a business interaction is active, so plain edits outside one
		// add nothing. The other setters work the same way.
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) {
			dirtyFields.add("stateExpiry");
		}
	}

	public Date getStartDate()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	public Date getEndDate()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	public AssignmentState getAdminState()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getAdminState();
		}
		return super.getAdminState();
	}

	public void setAdminState(AssignmentState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) {
			dirtyFields.add("adminState");
		}
	}

	public ObjectState getObjectState()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) {
			dirtyFields.add("objectState");
		}
	}

	public Activity getActivity()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}

	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) {
			dirtyFields.add("activity");
		}
	}

	public boolean getMaster()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMaster();
		}
		return super.getMaster();
	}

	public void setMaster(boolean master) {
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaster(master);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) {
			dirtyFields.add("master");
		}
	}

	public Date getCreatedDate()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	public String getCreatedUser()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}

	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) {
			dirtyFields.add("createdUser");
		}
	}

	public TNAssignmentToServiceVersionDAO getCurrentVersionObject() {
		return this.biVersion;
	}

	public TNAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		// With returnDeleted, a cached version that is already deleted is returned as is.
		// Otherwise a true flag searches with deleted versions included, and a false flag uses the
		// normal lookup.
		if ((returnDeleted) && (this.biVersion != null) && 
				(isDeleted(this.biVersion))) {
			return this.biVersion;
		}
		if (!returnDeleted) {
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);
	}

	public TNAssignmentToServiceVersionDAO getVersionObject() {
		// Without a business interaction in the user environment there is no version to pick, so
		// the result is null.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		// The cache is reused only when the cached version is not deleted, belongs to the same
		// interaction oid and has an entity id above 0; in any other case it is cleared and the
		// list is searched again.
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				this.biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)((TNAssignmentToServiceVersion) this.biVersion).getBusinessInteraction();
				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && 
						(this.biVersion.getEntityId() > 0L)) {
					return this.biVersion;
				}
				this.biVersion = null;
			}
		}
		Collection<TNAssignmentToServiceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {			
			for (TNAssignmentToServiceVersion version: theVersions) {
				if ((!isDeleted(version))) {
					LifeCycleManaged lcm = (LifeCycleManaged)version;
					boolean found = false;
					BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();
					if (versionBI != null) {
						// A version matches when its interaction oid equals the current one. A
						// version with no interaction matches when its validFor start equals the
						// interaction's validFor end. The first match in the collection's
						// iteration order wins and is cached.
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
					if (found) {
						this.biVersion = ((TNAssignmentToServiceVersionDAO)version);
						return this.biVersion;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Same search as getVersionObject() except that deleted versions are also candidates.
	 */
	private TNAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				this.biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)((TNAssignmentToServiceVersion) this.biVersion).getBusinessInteraction();
				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && 
						(this.biVersion.getEntityId() > 0L)) {
					return this.biVersion;
				}
				this.biVersion = null;
			}
		}
		Collection<TNAssignmentToServiceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (TNAssignmentToServiceVersion version: theVersions) {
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
					this.biVersion = ((TNAssignmentToServiceVersionDAO)version);
					return this.biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Uses the same matching rules but always scans the version list, never reading or updating
	 * the cached biVersion.
	 */
	public TNAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		Collection<TNAssignmentToServiceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (TNAssignmentToServiceVersion version: theVersions) {
				if ((!isDeleted(version))) {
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
						return ((TNAssignmentToServiceVersionDAO)version);
					}
				}
			}
		}
		return null;
	}

	public void setVersionObject(TNAssignmentToServiceVersion version) {
		this.biVersion = (TNAssignmentToServiceVersionDAO)version;
	}

	public void copyToVersionObject(Version versionObject) {
		// Version handling on this object and lifecycle handling on the target are switched off
		// during the copy and switched back on at both exits.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version receives the one-argument copyTo; an existing one uses the two-argument
		// form with true.
		if(isNew(versionObject)) {
			copyTo((TNAssignmentToServiceBaseDAO)versionObject);
		}
		else {
			copyTo((TNAssignmentToServiceBaseDAO)versionObject, true);
		}
		if (!isNew(versionObject)) {
			// For an existing version with no dirty attributes, the flags are restored and the
			// method returns early.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	public void copyToVersionedObject(Versioned versioned) {
		((TNAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((TNAssignmentToServiceBaseDAO) versioned);
		((TNAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return this.deletedObjectsForVersioning;
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return this.versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code stamped by the most recent lifecycle callback, as listed on the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}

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
	 * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the superclass hook, so the stored entity class is this fixed name
		// whatever that hook set.
		entityClass = "TNAssignmentToServiceDAO";
	}
}
