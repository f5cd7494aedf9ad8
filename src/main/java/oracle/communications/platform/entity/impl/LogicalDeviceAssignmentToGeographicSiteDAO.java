/*
 * Persists a logical-device-to-geographic-site assignment and, while a business interaction is
 * active, mirrors its state fields onto a per-interaction version object. The lookup methods scan
 * the versions collection for the version matching the current interaction and cache it in
 * biVersion. Getters read from that version and setters write to both, recording changed field
 * names in dirtyFields, which getDirtyAttributeNames merges into the inherited dirty set. JPA and
 * descriptor callbacks record a status code and flush queued versioning objects through the entity
 * manager with persist, merge and remove.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToGeographicSiteVersion;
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
 * The discriminator value marks rows of this class within the shared LogicalDeviceAssignment
 * table, and InventoryCustomizer is applied to the entity's descriptor.
 */
@InstantiationCopyPolicy @Entity(name = "LogicalDeviceAssignmentToGeographicSite") @Table(name = "LogicalDeviceAssignment") @Customizer (InventoryCustomizer.class)  @DiscriminatorValue("LogicalDeviceAssignmentToGeographicSiteDAO") 
public class LogicalDeviceAssignmentToGeographicSiteDAO extends LogicalDeviceAssignmentToGeographicSiteBaseDAO {
	private static final long serialVersionUID = 1L;
	// Cached version for the current business interaction; transient, so it is rebuilt after load
	// and cleared by the lookup when deleted or tied to another interaction.
	protected transient LogicalDeviceAssignmentToGeographicSiteVersionDAO biVersion = null;
	// Raised around removal and copying, and read by other code through isIgnoreVersion.
	protected transient boolean ignoreVersion = false;
	// True during prePersist and while preUpdate(DescriptorEvent) processes a dirty entity; reset
	// to false before that update handler returns.
	protected transient boolean updateVersion = false;
	// True only while the no-argument preUpdate runs its superclass handler, so a
	// preUpdate(DescriptorEvent) arriving in that window returns at once.
	protected transient boolean inPreUpdate = false;
	// When set and no queue is pending, the next preUpdate(DescriptorEvent) clears it and runs
	// only the superclass handler.
	protected transient boolean versionRemoved = false;
	// Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	// prePersist(event), 5 preUpdate(event), 6 postMerge.
	protected transient int lifeCycleStatus = 0;
	// Queues flushed by callbacks: created objects are persisted, updated merged, deleted removed;
	// null means nothing queued, and a queue is reset to null only after a non-empty flush.
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	// Names of fields set while a business interaction is active; cleared on load and merged from
	// the original object on merge.
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	// Switched off while copyToVersionedObject copies into this entity, so the copy does not
	// register field names.
	protected transient boolean updateDirtyFields = true;
       
	public LogicalDeviceAssignmentToGeographicSiteDAO() {
		UserEnvironment env = null;
		// New instances start hidden; visibility is inherited.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	@Override
	public void postLoad() {
		// A fresh load from the database has no pending changes, so status and tracked names are
		// reset before the superclass runs.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only entity is only logged; removal continues.
		if (BusinessInteractionUtils.isReadOnly(this))
		 	BusinessInteractionUtils.logUpdateOnReadOnly(this);		
		
		// Versioning is suppressed while a non-ACTIVE entity is detached from its business
		// interaction; ACTIVE entities keep that link.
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
		// Versioning prep runs before the queues are flushed; on insert only the created and
		// updated queues are processed, created first.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if (createdObjectsForVersioning != null) {
			if (!createdObjectsForVersioning.isEmpty()) {
				for (Object o : createdObjectsForVersioning)
					jpaEM.persist(o);
				// Nulling the queue after the flush keeps a later callback from flushing the same
				// objects again.
				createdObjectsForVersioning = null;
			}				
		}
		if (updatedObjectsForVersioning != null) {
			if (!updatedObjectsForVersioning.isEmpty()) {
				for (Object o : updatedObjectsForVersioning)
					jpaEM.merge(o);
				updatedObjectsForVersioning = null;
			}				
		}		
		super.prePersist();
	}
	
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag brackets the superclass call so the descriptor-level preUpdate skips its
		// versioning work during it.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}
	
	@Override
	public void postInsert(DescriptorEvent event) {
		// Sets the inherited useWrapper flag before the superclass insert handling.
		useWrapper = true;
		super.postInsert(event);
	}
			
	
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// Merging can leave the versions collection without the cached version, so it is added
		// back when absent.
		if (biVersion != null && getVersions() != null && (getVersions().contains(biVersion) == false)) {
			getVersions().add(biVersion);
		}
		// Dirty names recorded on the object being merged from are carried over; the cast requires
		// that object to be of this class.
		LogicalDeviceAssignmentToGeographicSiteDAO originalObject = (LogicalDeviceAssignmentToGeographicSiteDAO)event.getOriginalObject();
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
		// Skips work while the no-argument preUpdate is running.
		if (inPreUpdate)
			return;
		if (isDeleted()) {
			return;
		}
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// Skip while the unit of work is recalculating its change set
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}

		// With every queue null, a pending versionRemoved leads to a plain superclass update; if
		// any queue is non-null, even empty, only the superclass runs and nothing is flushed here.
		if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null)) {
			if (versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}
		} else {
			super.preUpdate(event);
			return;
		}
		updateVersion = true;
		// A clean entity needs no version work, so the flag is reset and the handler stops.
		if (!isDirty()) {
			updateVersion = false;
			return;
		}
		// A read-only entity is logged and its updateVersion cleared, but the superclass update
		// and versioning prep still run.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Flushes whatever queues are filled once preStoreVersioned returns, in the order remove,
		// merge, persist, unlike prePersist which handles only creations and updates.
		if (deletedObjectsForVersioning != null) {
			if (!deletedObjectsForVersioning.isEmpty()) {
				for (Object o : deletedObjectsForVersioning)
					jpaEM.remove(o);
				deletedObjectsForVersioning = null;
			}				
		}
		if (updatedObjectsForVersioning != null) {
			if (!updatedObjectsForVersioning.isEmpty()) {
				for (Object o : updatedObjectsForVersioning)
					jpaEM.merge(o);
				updatedObjectsForVersioning = null;
			}				
		}		
		if (createdObjectsForVersioning != null) {
			if (!createdObjectsForVersioning.isEmpty()) {
				for (Object o : createdObjectsForVersioning)
					jpaEM.persist(o);
				createdObjectsForVersioning = null;
			}				
		}
		updateVersion = false;
	}	
	
	// Each getter below returns the version's value when BusinessInteractionUtils.hasVersion
	// reports one, and the base value otherwise.
	public Date getStateExpiry() {
		if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStateExpiry();
		}
		return super.getStateExpiry();
	}

	
	public void setStateExpiry(Date stateExpiry) {
		// Setters write the base field first, then the version if present, then record the field
		// name only when dirty tracking is on and a business interaction exists.
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {				
			dirtyFields.add("stateExpiry");
		}
	}

	
	// Start and end dates are read through the version, but no setter for them is overridden here.
	public Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	
	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	
	public AssignmentState getAdminState() {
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
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {				
			dirtyFields.add("adminState");
		}
	}

	
	public ObjectState getObjectState() {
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
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {				
			dirtyFields.add("objectState");
		}
	}

	
	public Activity getActivity() {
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
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {				
			dirtyFields.add("activity");
		}
	}

	
	// Primitive boolean, so a version always supplies true or false.
	public boolean getMaster() {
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
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {				
			dirtyFields.add("master");
		}
	}

	
	// Created date is read through the version; only the created user has a mirroring setter here.
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	
	public String getCreatedUser() {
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
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {				
			dirtyFields.add("createdUser");
		}
	}

	
	public LogicalDeviceAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
		// Returns the cache without a lookup, so it can be null or belong to an earlier
		// interaction.
		return biVersion;
	}
	public LogicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
		
		// A cached deleted version is returned directly when deleted ones are wanted; otherwise
		// the lookup skips or includes deleted versions per the flag.
		if (returnDeleted && (null != biVersion) ) {
			if (isDeleted(biVersion)) {
				return biVersion;
			}
		}
		
		if (!returnDeleted) {
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);
	}
	
	
	public LogicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObject() {
		// Returns null without a user environment or business interaction; otherwise reuses the
		// cache or scans versions, caching the first match.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
	
		if (env != null) {
			bi = env.getBusinessInteraction();
		}
		if (bi == null)
		// Cannot return a version when there is no BI
			return null;
		
		if (biVersion != null) {
			if(isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

				// The cache is kept only if its interaction has the same oid as the current one
				// and its entity id is positive; any other cached version is dropped and the scan
				// runs.
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0))
					return biVersion;
				biVersion = null;
			}		
		}
		Collection<LogicalDeviceAssignmentToGeographicSiteVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for(LogicalDeviceAssignmentToGeographicSiteVersion version : theVersions) {
				if(isDeleted(version)) {
					continue;
				}
			
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// A version matches by interaction oid; a version with no interaction matches when
				// its valid-for start equals the interaction's valid-for end, e.g. both at time T.
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
					found = true;
				} else if ((tp.getStartDate()).equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					biVersion = (LogicalDeviceAssignmentToGeographicSiteVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	private LogicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		// Same lookup as getVersionObject(), except deleted versions in the collection are not
		// skipped.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
	
		if (env != null) {
			bi = env.getBusinessInteraction();
		}
		if (bi == null)
		// Cannot return a version when there is no BI
			return null;
		if (biVersion != null) {
			if(isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0))
					return biVersion;
				biVersion = null;
			}		
		}
		Collection<LogicalDeviceAssignmentToGeographicSiteVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for(LogicalDeviceAssignmentToGeographicSiteVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
					found = true;
				} else if ((tp.getStartDate()).equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
	
				if (found) {
					biVersion = (LogicalDeviceAssignmentToGeographicSiteVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	public LogicalDeviceAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
		// Scans the versions collection, skipping deleted ones, without reading or updating the
		// cached version.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
        
		if (env != null) {
			bi = env.getBusinessInteraction();
		}
		if (bi == null)
		// Cannot return a version when there is no BI
			return null;
        Collection<LogicalDeviceAssignmentToGeographicSiteVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions())) {
			for(LogicalDeviceAssignmentToGeographicSiteVersion version : theVersions) {
				if(isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
					found = true;
				} else if ((tp.getStartDate()).equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				
				if (found)
					return (LogicalDeviceAssignmentToGeographicSiteVersionDAO) version;
			}
		}
		return null;
	}
	
	public void setVersionObject(LogicalDeviceAssignmentToGeographicSiteVersion version) {
		// Replaces the cache directly; a version that is not this DAO type throws
		// ClassCastException.
		biVersion = (LogicalDeviceAssignmentToGeographicSiteVersionDAO) version;
	}

	public void copyToVersionObject(Version versionObject) {
		// Both flags stay raised during the copy so versioning and lifecycle handling are
		// suppressed, and are lowered again on either exit.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version gets a full copyTo; an existing one uses the two-argument form with true.
		if (isNew(versionObject)) {
			copyTo((LogicalDeviceAssignmentToGeographicSiteBaseDAO)versionObject);
		} else {
			copyTo((LogicalDeviceAssignmentToGeographicSiteBaseDAO)versionObject, true);
		}
		if (!isNew(versionObject)) {
			// For an existing version with a clean entity, the flags are restored and the method
			// returns early.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	

	public void copyToVersionedObject(Versioned versioned) {
		((LogicalDeviceAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((LogicalDeviceAssignmentToGeographicSiteBaseDAO)versioned);
		((LogicalDeviceAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);	
		versioned.setIgnoreVersion(false);
	}
	
	
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}
	
	
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	// The queues are filled by other code and consumed by prePersist and
	// preUpdate(DescriptorEvent).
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

	// Returns the code of the last lifecycle callback, as listed at the field.
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	

	// Only stored and returned here; a Boolean, so it can be null.
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	
	public Boolean isForTransfer() {
		return isForTransfer;
	}

	// The Boolean is unboxed, so a null argument throws NullPointerException.
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass runs, so this class name replaces any value the superclass
		// assigned.
		entityClass = "LogicalDeviceAssignmentToGeographicSiteDAO";
	}


}
