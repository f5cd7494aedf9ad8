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
import oracle.communications.inventory.api.entity.LDAccountAssignmentToServiceVersion;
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
 * Post, Pre events and implementation methods for managing business interaction versions.
 * The @InstantiationCopyPolicy instantiates the object from its constructor and then copies the
 * fields directly to the new object, so the new object's fields bypass their setter methods.
 */
@InstantiationCopyPolicy
@Entity(name="LDAccountAssignmentToService")
@Table(name = "LDAccountAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LDAccountAssignmentToServiceDAO")
public class LDAccountAssignmentToServiceDAO extends LDAccountAssignmentToServiceBaseDAO {
	
	private static final long serialVersionUID = 1L;
	
	// member fields/attributes used in business interaction processing
	protected transient LDAccountAssignmentToServiceVersionDAO biVersion = null;
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;		// used as on/off switch to identify when a version is expected to have been created.
	protected transient boolean inPreUpdate = false;		// used to avoid processing the eclipselink preUpdate event when lcm preUpdate has been called.
	protected transient boolean versionRemoved = false;		// used to detect when version has been marked as removed.
	/**
	 * Set by each event: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;			// indicates the current lifecycle expected status.
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer=false;
	protected transient Boolean isForBICopyTo = false;
	protected transient HashSet<String> dirtyFields= new HashSet<String>();//all the fields which are dirtied.
	protected transient boolean updateDirtyFields=true;//to take care which fields are currently dirtied
	
	public LDAccountAssignmentToServiceDAO() {
		UserEnvironment env = null;
		// Instances start hidden; nothing in this class changes visibility afterwards.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}
		
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity){
		// The result is the base dirty names plus every name recorded by the setters in this class
		// while a business interaction was active.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);  
		return dirtyAttributeList;
	}

	
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// A freshly loaded object starts with no recorded dirty names.
		dirtyFields.clear();
		super.postLoad();
	}
	
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		if(BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		// ignoreVersion is raised only around the disassociation and lowered again before the base
		// preRemove runs.
		setIgnoreVersion(true);
		// disassociate from the business interaction unless the object state is ACTIVE.
		if(!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		
		setIgnoreVersion(false);
		super.preRemove();
	}
	
	@Override
	public void prePersist() {
		
		lifeCycleStatus = 2;
		
		if(BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		// invoke DAO preStore for versioned object now.
		BusinessInteractionUtils.preStoreVersioned(this);
		
		// a version is expected to be created or updated.
		updateVersion = true;
		
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Pending created objects are persisted before pending updated ones are merged; both
		// collections are set to null after use so the next event starts empty.
		if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for(Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		
		if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for(Object o : updatedObjectsForVersioning) {
					jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}
	
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// inPreUpdate stays true only while super.preUpdate() runs, so a
		// preUpdate(DescriptorEvent) raised during that call skips its versioning block.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}
	
	
	@Override
	public void postInsert(DescriptorEvent event) {
		// useWrapper is switched on before the base postInsert runs.
		useWrapper = true;
		super.postInsert(event);
	}

	
	@Override
	public void postMerge(DescriptorEvent event) {
		
		lifeCycleStatus = 6;
		super.postMerge(event);
		
		// A version picked up during the transaction is put into the versions collection if it is
		// not already there, so later lookups over getVersions() can find it.
		if(biVersion != null) {
			if(getVersions() != null) {
				if(!getVersions().contains(biVersion)) {
					getVersions().add(biVersion);
				}
			}
		}
		
		// Dirty field names recorded on the working copy are carried onto the merged object, so
		// getDirtyAttributeNames() still reports them after the merge.
		LDAccountAssignmentToServiceDAO originalObject = (LDAccountAssignmentToServiceDAO) event.getOriginalObject(); 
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
		
		// This event does its versioning work only when it was not raised from inside the
		// lifecycle preUpdate() above (which sets inPreUpdate) and the object is not deleted;
		// otherwise it does nothing, not even the super call.
		if(!inPreUpdate && !isDeleted()) {

			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			// Any non-null value under this unit-of-work property makes the event return at once,
			// so a change set recalculation never re-runs versioning.
			Object flag = uow.getProperties().get("recalculateChangeSet");
			// When recalculateChangeSet is set then we just return.
			if(flag != null) {
				return;
			}

			// if there are no modifications to object references having a version object being 
			// cascaded from this entity to object then just versioning for this object here.
			//
			if(deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
				// A removed version is a one-shot signal: it is cleared here and only the base
				// update runs, with no version created or updated.
				if(versionRemoved) {
					versionRemoved = false;
					super.preUpdate(event);
					return;
				}

				// when this method is reached then a version is expected to exist or to be created.
				updateVersion = true;

				// nothing is dirty, so there is no version to update
				if (!isDirty()) {
					updateVersion = false;
					return;
				}

				// Verify if we are in read only mode ... if so we won't touch existing
				// objects.
				if (BusinessInteractionUtils.isReadOnly(this)) {
					updateVersion = false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}

				super.preUpdate(event);
				BusinessInteractionUtils.preStoreVersioned(this);

				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				// Pending work is flushed in the order remove, merge, persist, and each collection
				// is set to null afterwards so a later event cannot replay it.
				if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
					for(Object o : deletedObjectsForVersioning) {
						jpaEM.remove(o);
					}
					deletedObjectsForVersioning = null;
				}

				if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
					for(Object o : updatedObjectsForVersioning) {
						jpaEM.merge(o);
					}
					updatedObjectsForVersioning = null;
				}

				if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
					for(Object o : createdObjectsForVersioning) {
						jpaEM.persist(o);
					}
					createdObjectsForVersioning = null;
				}

				updateVersion = false;
				return;
			}
			super.preUpdate(event);
		}
		
	}
		
	
	@Override
	public Date getStateExpiry() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStateExpiry();
		}
		return super.getStateExpiry();
	}
	
	
	@Override
	public void setStateExpiry(Date stateExpiry) {
		super.setStateExpiry(stateExpiry);
		// The value is written to this object first and then to the version, so both hold it while
		// a version exists.
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		} 

		// A name is recorded only when tracking is on and a business interaction is active;
		// copyToVersionedObject turns tracking off so copied values are not recorded.
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)//if there is a active business interaction
			dirtyFields.add("stateExpiry");//set the current field is dirty.
	}

	
	@Override
	public Date getStartDate() {
		// While a version exists, the getters return the version's values instead of this
		// object's.
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}
	
	
	@Override
	public Date getEndDate() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}
	
	
	@Override
	public AssignmentState getAdminState() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getAdminState();
		}
		return super.getAdminState();
	}
	
	
	@Override
	public void setAdminState(AssignmentState adminState) {
		super.setAdminState(adminState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		} 

		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)//if there is a active business interaction
			dirtyFields.add("adminState");//set the current field is dirty.
	}

	
	@Override
	public ObjectState getObjectState() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}
	
	
	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)//if there is a active business interaction
			dirtyFields.add("objectState");//set the current field is dirty.
	}

	
	 @Override
	 public Activity getActivity() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}
	
	
	 @Override
	 public void setActivity(Activity activity) {
		super.setActivity(activity);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)//if there is a active business interaction
			dirtyFields.add("activity");//set the current field is dirty.
	}

	
	 @Override
	 public boolean getMaster() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMaster();
		}
		return super.getMaster();
	}
	
	
	 @Override
	 public void setMaster(boolean master) {
		super.setMaster(master);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaster(master);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)//if there is a active business interaction
			dirtyFields.add("master");//set the current field is dirty.
	}

	
	 @Override
	 public Date getCreatedDate() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}
	
	 @Override
	 public String getCreatedUser() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}
	
	 @Override
	 public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)//if there is a active business interaction
			dirtyFields.add("createdUser");//set the current field is dirty.
	}

	
	@Override
	public LDAccountAssignmentToServiceVersionDAO getCurrentVersionObject() {
		return biVersion;
	}
	
	
	@Override
	public LDAccountAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		// With returnDeleted true, a cached version that is deleted is returned as is; with false,
		// only a non-deleted version can come back.
		if(returnDeleted && biVersion != null && isDeleted(biVersion)) {
			return biVersion;
		} 

		if(!returnDeleted) {
			return getVersionObject();
		} 
		return getVersionObjectWithDeleted(returnDeleted);
	}

	
	@Override
	public LDAccountAssignmentToServiceVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if(env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		// With no user environment or no active business interaction there is never a version, and
		// the getters below read this object's own values.
		if(bi == null) { 
			return null;
		} 

		// The cached version is dropped when deleted, and is kept only when it belongs to the
		// current business interaction (same oid) and has an entity id above zero; otherwise the
		// versions are searched again.
		if(biVersion != null) {
			if(isDeleted(biVersion)) {	
				biVersion = null;
			} else {
				// the cached version is reused only when it belongs to the current
				// business interaction and has been persisted.
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}
		
		// Deleted versions are skipped. A version matches when its business interaction has the
		// current oid or, with no business interaction, when its start date equals the current
		// interaction's end date; the first match is cached and returned.
		Collection<LDAccountAssignmentToServiceVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
			for(LDAccountAssignmentToServiceVersion version1 : theVersions) {
				if(isDeleted(version1)) {
					continue;
				} 
				LifeCycleManaged lcm = (LifeCycleManaged) version1;
				boolean found = false;
				
				BusinessInteraction versionBI = (BusinessInteraction) version1.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// bi if defined then it must be same as the actual business interaction we are working on.
				// if bi is not defined then the version's start date must match the business interaction's end date.
				if(versionBI != null){
					 if(versionBI.getOid().equals(bi.getOid())) {
						 found = true;
					 }
				} else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if(found) {
					biVersion = (LDAccountAssignmentToServiceVersionDAO) version1;
					return biVersion;
				}
			}  
		}		
		return null;
	}
	
	
	private LDAccountAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if(env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if(bi == null) { 
			return null;
		} 

		if(biVersion != null) {
			if(isDeleted(biVersion)) {	
				biVersion = null;
			} else {
				// the cached version is reused only when it belongs to the current
				// business interaction and has been persisted.
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}
		
		Collection<LDAccountAssignmentToServiceVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
			// Unlike getVersionObject(), deleted versions are not skipped here, so a deleted
			// version may be found, cached and returned.
			for(LDAccountAssignmentToServiceVersion version1 : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version1;
				boolean found = false;
				
				BusinessInteraction versionBI = (BusinessInteraction) version1.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// bi if defined then it must be same as the actual business interaction we are working on.
				// if bi is not defined then the version's start date must match the business interaction's end date.
				if(versionBI != null){
					 if(versionBI.getOid().equals(bi.getOid())) {
						 found = true;
					 }
				} else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if(found) {
					biVersion = (LDAccountAssignmentToServiceVersionDAO) version1;
					return biVersion;
				}
			}
		}		
		return null;
	}

	/*
	 * Returns the LDAccountAssignmentToServiceVersionDAO object associated to this object with a current business interaction.
	 */
	@Override
	public LDAccountAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if(env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if(bi == null) { 
			return null;
		} 
		// Same matching rule as getVersionObject(), but the cached biVersion is neither read nor
		// updated.
		Collection<LDAccountAssignmentToServiceVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
			for(LDAccountAssignmentToServiceVersion version1 : theVersions) {
				if(isDeleted(version1)) {
					continue;
				} 
				LifeCycleManaged lcm = (LifeCycleManaged) version1;
				boolean found = false;
				
				BusinessInteraction versionBI = (BusinessInteraction) version1.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// bi if defined then it must be same as the actual business interaction we are working on.
				// if bi is not defined then the version's start date must match the business interaction's end date.
				if(versionBI != null){
					 if(versionBI.getOid().equals(bi.getOid())) {
						 found = true;
					 }
				} else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if(found) {
					return (LDAccountAssignmentToServiceVersionDAO) version1;
				}
			}
		}
		return null;
	}

	
	@Override
	public void setVersionObject(LDAccountAssignmentToServiceVersion version) {
		biVersion = (LDAccountAssignmentToServiceVersionDAO) version;
	}

	
	@Override
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		
		//to disable the lifecycleManaged by this DAO alone not cascaded lifecycleManaged
		versionObject.setIgnoreLifeCycleManaged(true);
		
		// when the version object is new just copy it without checking its dirty attributes.
		if(isNew(versionObject)) {
			copyTo((LDAccountAssignmentToServiceBaseDAO)versionObject);
		} else {
			// we are expecting versionObject type to be LDAccountAssignmentToServiceVersionDAO 
			copyTo((LDAccountAssignmentToServiceBaseDAO)versionObject, true);
		}
		// If the instance already exists, stop here when nothing is dirty; otherwise collect
		// the dirty attribute names of this instance.
		if(!isNew(versionObject)) {
			if(!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;	
			}
			Set<String> dirtySet = null;		
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = this.getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((LDAccountAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);//set false, to avoid marking the copied fields as dirty.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		// primitive types only ... don't duplicate here the dirty attributes from current instance.
		copyPrimitiveTypesTo((LDAccountAssignmentToServiceBaseDAO)versioned);
		((LDAccountAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);//setting to true for further dirty tracking.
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

	/**
	* to indicate if the dao is aboutToTransfer
	* */
	public void setIsForTransfer(Boolean isForTransfer){
		this.isForTransfer=isForTransfer;
	}

	/**
	* to get the dao is aboutToTransfer
	* */
	public Boolean isForTransfer(){
		return isForTransfer;
	}
	
	/**
	 * A null argument unboxes into the primitive field and throws a NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields){
		this.updateDirtyFields = updateDirtyFields;
	}
	
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// entityClass is set after the base aboutToInsert has run, so this value is the one left
		// in place.
		entityClass = "LDAccountAssignmentToServiceDAO";
	}
}
