/*
 * A JPA entity for an equipment holder assignment to a service that layers
 * per-business-interaction versioning over the fields kept by its base class. When
 * BusinessInteractionUtils.hasVersion accepts this object, the getters read from the cached
 * version object biVersion, and the setters write both the base field and that version. The
 * setters also record changed attribute names in dirtyFields, which getDirtyAttributeNames adds to
 * the base class's set. The version lookups find the version belonging to the user environment's
 * current business interaction and cache it in biVersion. The store callbacks flush dependent
 * objects queued through the ForVersioning setters using the JPA entity manager.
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
import oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToServiceVersion;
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
 * Rows share the EquipmentHolderAssignment table and are told apart by the discriminator value;
 * the instantiation copy policy makes EclipseLink build copies through the no-argument
 * constructor, so the transient fields below start at their initial values in every copy.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderAssignmentToService")
@Table(name = "EquipmentHolderAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EquipmentHolderAssignmentToServiceDAO")
public class EquipmentHolderAssignmentToServiceDAO extends EquipmentHolderAssignmentToServiceBaseDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Cache of the version object for the current business interaction. It is filled by
	 * getVersionObject, getVersionObjectWithDeleted or setVersionObject, cleared when it is
	 * deleted or belongs to another interaction, and read by every overridden getter and setter.
	 */
	protected transient EquipmentHolderAssignmentToServiceVersionDAO biVersion = null;
	protected transient boolean ignoreVersion = false; // if true, no versioning should occur
	/**
	 * updateVersion is true while a store callback is running its versioning work; while
	 * inPreUpdate is true, preUpdate(DescriptorEvent) skips all of its logic except recording its
	 * status code.
	 */
	protected transient boolean updateVersion = false, inPreUpdate = false;
	/**
	 * When set, the next preUpdate(DescriptorEvent) clears it and only delegates to super, with no
	 * dirty check, versioning or flush.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last callback run: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert and the about-to callbacks
	 * leave it unchanged.
	 */
	protected transient int lifeCycleStatus = 0;
	protected transient Collection createdObjectsForVersioning = null; // pending dependent objects to persist on the next store
	protected transient Collection updatedObjectsForVersioning = null; // pending dependent objects to merge on the next store
	protected transient Collection deletedObjectsForVersioning = null; // pending dependent objects to remove on the next store
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;

	protected transient HashSet<String> dirtyFields = new HashSet<String>(); // extra dirty attribute names reported by getDirtyAttributeNames
	/**
	 * When false, the setters below record no names in dirtyFields; copyToVersionedObject turns it
	 * off on its target for the length of a copy.
	 */
	protected transient boolean updateDirtyFields = true;
	
    public EquipmentHolderAssignmentToServiceDAO() {
		UserEnvironment env = null;
		// New assignments start hidden; the local env is not read.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

    /**
     * The base class's set is extended in place. For example, if super returns {"name"} and
     * dirtyFields holds {"adminState"}, the result is {"name", "adminState"}.
     */
    @Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// includes the tracked dirty fields
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
    
    @Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// A freshly loaded object has no tracked changes, so names recorded before a reload must
		// not survive it.
		dirtyFields.clear();
		super.postLoad();
	}

    @Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only object is only logged here; the removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this) == true) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Versioning is switched off only around the disassociation, which runs just for objects
		// that are not ACTIVE; getObjectState may answer from biVersion.
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

    @Override
	public void prePersist() {
    	lifeCycleStatus = 2;
    	if (BusinessInteractionUtils.isReadOnly(this) == true) {
    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
    	}
		// Versioned state is prepared before the queued dependents are written, and updateVersion
		// is not reset at the end of this method.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		// save pending dependent objects
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// On insert, created objects are persisted first and then updated ones are merged; the
		// deleted queue is not touched here. Each queue is nulled after it is flushed, so a
		// repeated callback does not write the same objects again.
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
		// The flag brackets super.preUpdate so that any preUpdate(DescriptorEvent) reached during
		// it returns without versioning or flushing.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

    @Override
	public void postInsert(DescriptorEvent event) {
		// The wrapper flag is set before the base insert handling runs.
		useWrapper = true;
		super.postInsert(event);
	}
	
    @Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// After a merge, the cached version is added back to the versions collection if it is
		// missing, so later lookups through getVersions can still find it.
		if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}
		EquipmentHolderAssignmentToServiceDAO originalObject = (EquipmentHolderAssignmentToServiceDAO) event.getOriginalObject();
		// dirtyFields is transient and so is not among the mapped attributes a merge copies; the
		// names are carried over from the event's original object by hand.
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
		// Only runs when not re-entered from preUpdate() and not deleted; otherwise only the
		// status code changes.
		if (!inPreUpdate && !isDeleted()) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // When the unit of work is recalculating its change set, nothing is done: no super
            // call and no flush.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
            	return;
            }

			// A non-null queue, even an empty one, makes this call only delegate to super and
			// defer versioning and flushing.
			if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null ||
				createdObjectsForVersioning != null) {
				super.preUpdate(event);
				return;
			}

			// A removed version is acknowledged once: the flag resets and only super runs.
			if (versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}

	        updateVersion = true;
			// A clean object skips the whole update path, including super.preUpdate.
			if (!isDirty()) {
				updateVersion = false;
				return;
			}
			// Read-only objects are logged and have updateVersion cleared, but the update below
			// still proceeds.
			if (BusinessInteractionUtils.isReadOnly(this) == true) {
				updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}
			super.preUpdate(event);
			BusinessInteractionUtils.preStoreVersioned(this);

			// save pending dependent objects
			JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
			// All three queues were null on entry to this branch, so these loops only write
			// objects queued by super.preUpdate or preStoreVersioned above. The order is remove,
			// then merge, then persist, the reverse of prePersist, and each queue is nulled once
			// flushed.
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
			// Cleared on this path only; the early returns above leave whatever value they set.
			updateVersion = false;
		}
	}


	/**
	  * Gets the StateExpiry field
	  * @return the value of the StateExpiry field
	  */
    @Override
	public Date getStateExpiry() {
		// Every overridden getter follows this pattern: when hasVersion accepts this object, the
		// value comes from biVersion; otherwise it comes from the base field.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStateExpiry();
		}
		return super.getStateExpiry();
	}
	/**
	  * Sets the StateExpiry field
	  * @param stateExpiry The value to set the field to
	  */
    @Override
	public void setStateExpiry(Date stateExpiry) {
		// Every overridden setter writes the base field first, then mirrors the value to biVersion
		// if a version applies. It records the attribute name only when updateDirtyFields is on
		// and a business interaction is current. For example, setStateExpiry(d) within an
		// interaction adds "stateExpiry" to dirtyFields.
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
    	if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("stateExpiry");
    	}
	}
	/**
	  * Gets the StartDate field
	  * @return the value of the StartDate field
	  */
    @Override
	public Date getStartDate() {
		// Start and end dates are read through the version but have no overriding setter here.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}
    @Override
	public Date getEndDate()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}
    
	/**
	  * Gets the AdminState field
	  * @return the value of the AdminState field
	  */
    @Override
	public AssignmentState getAdminState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getAdminState();
		}
		return super.getAdminState();
	}
	/**
	  * Sets the AdminState field
	  * @param adminState The value to set the field to
	  */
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
	/**
	  * Gets the ObjectState field
	  * @return the value of the ObjectState field
	  */
    @Override
	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}
	/**
	  * Sets the ObjectState field
	  * @param objectState The value to set the field to
	  */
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
	/**
	  * Gets the Activity field
	  * @return the value of the Activity field
	  */
    @Override
	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}
	/**
	  * Sets the Activity field
	  * @param activity The value to set the field to
	  */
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
	/**
	  * Gets the Master field
	  * @return the value of the Master field
	  */
    @Override
	public boolean getMaster() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMaster();
		}
		return super.getMaster();
	}
	/**
	  * Sets the Master field
	  * @param master The value to set the field to
	  */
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
	/**
	  * Gets the CreatedDate field
	  * @return the value of the CreatedDate field
	  */
    @Override
	public Date getCreatedDate() {
		// Created date is read through the version; only the created user has an overriding setter
		// here.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}
	/**
	  * Gets the CreatedUser field
	  * @return the value of the CreatedUser field
	  */
    @Override
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}
	/**
	  * Sets the CreatedUser field
	  * @param createdUser The value to set the field to
	  */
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
	public EquipmentHolderAssignmentToServiceVersionDAO getCurrentVersionObject() {
		// Returns the cache as it stands, with no lookup, so it may be null or belong to an
		// earlier interaction.
		return biVersion;
	}

    @Override
	public EquipmentHolderAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
    	// A cached version that is already deleted is returned directly only when deleted versions
    	// are wanted; other cases go through a full lookup.
    	if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
    		return biVersion;
    	}
    	if (!returnDeleted) {
    		return getVersionObject();
    	}
    	else {
    		return getVersionObjectWithDeleted(returnDeleted);
    	}
    }

    @Override
	public EquipmentHolderAssignmentToServiceVersionDAO getVersionObject() {
		// Without a current business interaction there is no version; the cache is left untouched
		// in that case.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if (biVersion != null) {
			// A deleted cache is dropped. A live one is reused only if it belongs to the same
			// interaction oid and has a positive entity id; otherwise it is dropped and the
			// versions are scanned.
			if (isDeleted(biVersion)) {
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
					return biVersion;
				}
				// not the current BI
				biVersion = null;
			}
		}

		// Deleted versions are skipped. A version matches if its interaction has the current oid,
		// or, when it has no interaction, if its validFor start date equals the interaction's end
		// date. For example, an interaction ending at D matches an unlinked version starting at D.
		// The first match is cached and returned.
		Collection<EquipmentHolderAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (EquipmentHolderAssignmentToServiceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm;
				lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					// look for the same business interaction
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					// compare the business interaction's end date to our start date
						found = true;
				}

				if (found) {
					// we found a match
					biVersion = (EquipmentHolderAssignmentToServiceVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Same as getVersionObject except that the scan also accepts deleted versions; a deleted
	 * cached version is still dropped before the scan.
	 */
	private EquipmentHolderAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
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
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
					return biVersion;
				}
				// not the current BI
				biVersion = null;
			}
		}

		Collection<EquipmentHolderAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (EquipmentHolderAssignmentToServiceVersion version : theVersions) {
				LifeCycleManaged lcm;
				lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					// look for the same business interaction
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					// compare the business interaction's end date to our start date
						found = true;
				}

				if (found) {
					// we found a match
					biVersion = (EquipmentHolderAssignmentToServiceVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

    @Override
	public EquipmentHolderAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		// Same scan as getVersionObject, skipping deleted versions, but it neither reads nor
		// updates biVersion, so each call searches the versions again.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}

		Collection<EquipmentHolderAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (EquipmentHolderAssignmentToServiceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm;
				lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					// look for the same business interaction
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					// compare the business interaction's end date to our start date
						found = true;
				}

				if (found) {
					// we found a match
					return (EquipmentHolderAssignmentToServiceVersionDAO) version;
				}
			}
		}
		return null;
	}

    @Override
	public void setVersionObject(EquipmentHolderAssignmentToServiceVersion version) {
		// The argument must be this DAO version type, or the cast throws ClassCastException.
		biVersion = (EquipmentHolderAssignmentToServiceVersionDAO) version;
	}

    @Override
	public void copyToVersionObject(Version versionObject) {
		// Both flags are set for the whole copy and restored on every exit path, including the
		// early return below.
		setIgnoreVersion(true);
    	versionObject.setIgnoreLifeCycleManaged(true);
		// A new version gets a plain copy; a loaded one is copied with the extra flag so that all
		// attributes are overwritten.
		if (this.isNew(versionObject)) {
			// a brand new object
			copyTo((EquipmentHolderAssignmentToServiceBaseDAO) versionObject);
		}
		else {
			// copy all attributes, since the object has been loaded and needs updating
			copyTo((EquipmentHolderAssignmentToServiceBaseDAO) versionObject, true);
		}
		if(!isNew(versionObject)){
			// A clean object restores both flags and returns early.
			if(!isDirty()){versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return;}
			Set<String> dirtySet2 = null;
			
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

			dirtySet2 = getDirtyAttributeNames(this);
			for (String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
    	}
    	versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
		
    @Override
	public void copyToVersionedObject(Versioned versioned) {
		((EquipmentHolderAssignmentToServiceDAO) versioned).setUpdateDirtyFields(false);
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((EquipmentHolderAssignmentToServiceBaseDAO) versioned);
		((EquipmentHolderAssignmentToServiceDAO) versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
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

	/**
	 * Returns the queue as held, which is null after a flush or before anything is queued.
	 */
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

	/**
	 * Read and reset by preUpdate(DescriptorEvent).
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code of the lifecycle callback last run on this object
	 * @return The current lifecycle status code
	 */
	public int getCurrentLifeCycleStatus() {
		// Reports the code recorded by the callbacks, as listed at the lifeCycleStatus field.
		return lifeCycleStatus;
	}
	
    @Override
	public void aboutToUpdate(DescriptorEvent event) {
    	// Adds nothing to the base update handling.
    	super.aboutToUpdate(event);
    }

	/**
	 * Stored and returned only; nothing in this class reads it.
	 */
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer() {
		return this.isForTransfer;
	}

	/**
	 * The Boolean is unboxed into the primitive field, so a null argument throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

    @Override
	public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the base call, so the field ends up holding this class name whatever the base
        // call assigned.
        entityClass = "EquipmentHolderAssignmentToServiceDAO";
    }

}
