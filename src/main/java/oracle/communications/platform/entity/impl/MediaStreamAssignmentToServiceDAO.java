/*
 * A JPA/EclipseLink entity for a media stream assignment to a service. It routes its lifecycle
 * attributes through a per-business-interaction version object whenever
 * BusinessInteractionUtils.hasVersion reports one. The cached biVersion is found by scanning
 * getVersions() for the version tied to the business interaction in the current UserEnvironment.
 * The persist and update callbacks flush the version objects queued in the created, updated and
 * deleted collections through the JpaEntityManager, then clear those queues. Setters record
 * attribute names in dirtyFields while a business interaction is active, and
 * getDirtyAttributeNames merges those names into the dirty set. lifeCycleStatus records which
 * callback ran last.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.MediaStreamAssignmentToServiceVersion;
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
 * Rows share the MediaStreamAssignment table with other assignment types and are told apart by the
 * discriminator value, the same simple class name that aboutToInsert writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "MediaStreamAssignmentToService")
@Table(name = "MediaStreamAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("MediaStreamAssignmentToServiceDAO")
public class MediaStreamAssignmentToServiceDAO extends
		MediaStreamAssignmentToServiceBaseDAO {

	private static final long serialVersionUID = 1L;

	/**
	 * Cache of the version matching the current business interaction; the getVersionObject methods
	 * drop it when it is deleted, belongs to another interaction's oid, or has an entityId of zero
	 * or less.
	 */
	protected transient MediaStreamAssignmentToServiceVersionDAO biVersion = null;

	/**
	 * Set to true only around work that must not be routed through the version, such as
	 * disassociation in preRemove and the copy methods, and reset afterwards.
	 */
	protected transient boolean ignoreVersion = false;

	/**
	 * Set to true while the persist and update callbacks flush versioned objects;
	 * preUpdate(DescriptorEvent) clears it on every path that passes the dirty check, but
	 * prePersist leaves it set.
	 */
	protected transient boolean updateVersion = false;

	/**
	 * True only while the no-argument preUpdate runs super.preUpdate, so a
	 * preUpdate(DescriptorEvent) arriving in that window returns at once.
	 */
	protected transient boolean inPreUpdate = false;

	/**
	 * When set, the next preUpdate(DescriptorEvent) clears it and only delegates to super,
	 * skipping the dirty check and the queue flush.
	 */
	protected transient boolean versionRemoved = false;

	/**
	 * Codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert leaves it unchanged.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Queues of objects to persist, merge or remove on the next flush; null means nothing is
	 * queued, and each queue is set back to null after it is flushed.
	 */
	protected transient Collection createdObjectsForVersioning = null;

	protected transient Collection updatedObjectsForVersioning = null;

	protected transient Collection deletedObjectsForVersioning = null;

	protected transient Boolean isForTransfer = Boolean.FALSE;

	protected transient Boolean isForBICopyTo = Boolean.FALSE;

	/**
	 * Attribute names recorded by the setters while a business interaction is active; postLoad
	 * clears them and postMerge copies them from the merged original.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();

	/**
	 * Turned off on the target of copyToVersionedObject, so setters that run during the copy
	 * record no dirty names there.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * Default constructor
	 */
	public MediaStreamAssignmentToServiceDAO() {
		UserEnvironment env = null;
		visibility = BusinessInteractionItemVisibility.HIDE;
	}
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// The names recorded in dirtyFields are added into the set the superclass returns, so
		// attributes set under a business interaction count as dirty even when they are routed to
		// the version.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}


	@Override
	public void postLoad() {

		// A freshly loaded instance starts with no recorded dirty names, so names from earlier use
		// of the object do not leak into the next flush.
		lifeCycleStatus = 0;
		
		dirtyFields.clear();
		super.postLoad();
	}


	/**
	 * preRemove jpa life cycle method
	 */
	@Override
	public void preRemove() {
		// A read-only object is only logged here; removal still goes ahead.
		lifeCycleStatus = 1;

		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);


		// getObjectState and the disassociation both run with the version ignored; the object is
		// detached from its business interaction only when its state is not ACTIVE.
		setIgnoreVersion(true);

		if (!ObjectState.ACTIVE
				.equals(getObjectState()))
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);

		setIgnoreVersion(false);

		super.preRemove();
	}

	 /**
	  * prePersist jpa life cycle method
	  */
	 @Override
	 public void prePersist() {
		 // As in preRemove, a read-only object is logged but still persisted.
		 lifeCycleStatus = 2;

		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);

		BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true;
		// Queued creations are persisted before queued updates are merged; each for-loop fetches
		// an element in its body and persists or merges it in its update clause.
		JpaEntityManager jpaEM = JpaHelper
				.getEntityManager(getPersistenceManager());
		if (createdObjectsForVersioning != null
				&& !createdObjectsForVersioning.isEmpty()) {
			Object o;
			for (Iterator i = createdObjectsForVersioning.iterator(); i
					.hasNext(); jpaEM.persist(o)) {
				o = i.next();
			}

			// Clearing the queue stops a later callback from persisting the same objects a second
			// time.
			createdObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null
				&& !updatedObjectsForVersioning.isEmpty()) {
			Object o;
			for (Iterator i = updatedObjectsForVersioning.iterator(); i
					.hasNext(); jpaEM.merge(o)) {
				o = i.next();
				
			}

			updatedObjectsForVersioning = null;
		}
		
        super.prePersist();
	 }


	/**
	 * preUpdate jpa life cycle method
	 */
	@Override
	public void preUpdate() {

		lifeCycleStatus = 3;

		// The flag covers only the super call, so the event-based preUpdate is skipped while it
		// runs and works normally afterwards.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {

		// useWrapper is a superclass field and must be set before super.postInsert reads it.
		useWrapper = true;
		super.postInsert(event);
	}


	@Override
	public void postMerge(DescriptorEvent event) {

		lifeCycleStatus = 6;
		
		super.postMerge(event);
		
		// The merged copy may lack the cached version in its versions collection, so it is added
		// back once, with no duplicate.
		if ( biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}

		// The original object must itself be a MediaStreamAssignmentToServiceDAO, or the cast
		// throws ClassCastException; its dirty names are carried over so the merged copy still
		// reports them.
		MediaStreamAssignmentToServiceDAO originalObject = (MediaStreamAssignmentToServiceDAO) event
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
		// Early exits in order: a re-entrant call during preUpdate() or a deleted entity, a unit
		// of work carrying any recalculateChangeSet property, queues already present, a pending
		// versionRemoved, and finally an object that is not dirty.
		if (inPreUpdate || isDeleted())
			return;
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null)
			return;
		// Any non-null queue, even an empty one, means only super runs here; none is flushed in
		// that case.
		if (deletedObjectsForVersioning != null
				|| updatedObjectsForVersioning != null
				|| createdObjectsForVersioning != null) {
			super.preUpdate(event);
			return;
		}
		if (versionRemoved) {
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}

    	updateVersion = true;
		// Example: an update with no dirty attributes ends here with updateVersion false, before
		// super.preUpdate runs.
		if (!isDirty()) {
			updateVersion = false;
			return;
		}
			
		// A read-only object is logged with updateVersion false but still goes through super and
		// preStoreVersioned below.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper
				.getEntityManager(getPersistenceManager());
		// Queues non-null at this point are flushed in the order remove, merge, persist, which
		// differs from prePersist's persist-then-merge order; each is then set to null.
		if (deletedObjectsForVersioning != null
				&& !deletedObjectsForVersioning.isEmpty()) {
			Object o;
			for (Iterator i = deletedObjectsForVersioning.iterator(); i
					.hasNext(); jpaEM.remove(o)) {
				o = i.next();
			}

			deletedObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null
				&& !updatedObjectsForVersioning.isEmpty()) {
			Object o;
			for (Iterator i = updatedObjectsForVersioning.iterator(); i
					.hasNext(); jpaEM.merge(o)) {
				o = i.next();
											}

			updatedObjectsForVersioning = null;
		}
		if (createdObjectsForVersioning != null
				&& !createdObjectsForVersioning.isEmpty()) {
			Object o;
			for (Iterator i = createdObjectsForVersioning.iterator(); i
					.hasNext(); jpaEM.persist(o)) {
				o = i.next();
											}

			createdObjectsForVersioning = null;
		}
		updateVersion = false;
		return;
	}

	 
   /// transfer getters for delegating to version object or super class
    
	  
	  @Override
	  public java.util.Date  getStateExpiry(){
		  // The getters read from the cached biVersion when hasVersion reports a version, and from
		  // the entity's own fields otherwise.
		  if (BusinessInteractionUtils.hasVersion(this)) {
			    java.util.Date stateExpiry = biVersion.getStateExpiry();
			
				  return stateExpiry;
			
		  } else {
			  return super.getStateExpiry();
		  }
	  }
	  
	  @Override
	  public void setStateExpiry(java.util.Date stateExpiry){
		  // The setters always write the entity's own field first, then mirror it into biVersion
		  // when a version applies. For example, setAdminState called while the environment holds
		  // a business interaction and updateDirtyFields is true adds "adminState" to dirtyFields.
		  super.setStateExpiry(stateExpiry);
		  if (BusinessInteractionUtils.hasVersion(this)) {
			  biVersion.setStateExpiry(stateExpiry);
		  }
          if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	  dirtyFields.add("stateExpiry");
	  }
	
      @Override
      public java.util.Date  getStartDate(){
		  if (BusinessInteractionUtils.hasVersion(this)) {
			    java.util.Date startDate = biVersion.getStartDate();
			
				  return startDate;
			
		  } else {
			  return super.getStartDate();
		  }
	  }
	  
	  @Override
	  public java.util.Date  getEndDate(){
		  if (BusinessInteractionUtils.hasVersion(this)) {
			    java.util.Date endDate = biVersion.getEndDate();
			
				  return endDate;
			
		  } else {
			  return super.getEndDate();
		  }
	  }
	  
	  @Override
	  public AssignmentState  getAdminState(){
		  if (BusinessInteractionUtils.hasVersion(this)) {
			  AssignmentState adminState = biVersion.getAdminState();
			
				  return adminState;
			
		  } else {
			  return super.getAdminState();
		  }
	  }
	  
	  @Override
	  public void setAdminState(AssignmentState adminState){
		  super.setAdminState(adminState);
		  if (BusinessInteractionUtils.hasVersion(this)) {
			  biVersion.setAdminState(adminState);
		  }
          if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	  dirtyFields.add("adminState");

	  }
	
      @Override
      public ObjectState  getObjectState(){
		  if (BusinessInteractionUtils.hasVersion(this)) {
			    ObjectState objectState = biVersion.getObjectState();
			
				  return objectState;
			
		  } else {
			  return super.getObjectState();
		  }
	  }
	  
	  @Override
	  public void setObjectState(ObjectState objectState){
		  super.setObjectState(objectState);
		  if (BusinessInteractionUtils.hasVersion(this)) {
			  biVersion.setObjectState(objectState);
		  }
          if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	  dirtyFields.add("objectState");

	  }
	
      @Override
      public Activity  getActivity(){
		  if (BusinessInteractionUtils.hasVersion(this)) {
			    Activity activity = biVersion.getActivity();
			
				  return activity;
			
		  } else {
			  return  super.getActivity();
		  }
	  }
	  
	  @Override
	  public void setActivity(Activity activity){
		  super.setActivity(activity);
		  if (BusinessInteractionUtils.hasVersion(this)) {
			  biVersion.setActivity(activity);
		  }
          if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	  dirtyFields.add("activity");
	  }
	
      @Override
      public boolean  getMaster(){
		  if (BusinessInteractionUtils.hasVersion(this)) {
			    // The primitive boolean comes straight from the version; the entity's own value is
			    // not consulted.
			    boolean master = biVersion.getMaster();
			
				  return master;
			
		  } else {
			  return  super.getMaster();
		  }
	  }
	  
	  @Override
	  public void setMaster(boolean master){
		  super.setMaster(master);
		  if (BusinessInteractionUtils.hasVersion(this)) {
			  biVersion.setMaster(master);
		  }
          if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	  dirtyFields.add("master");

	  }
	
      @Override
      public java.util.Date  getCreatedDate(){
		  if (BusinessInteractionUtils.hasVersion(this)) {
			    java.util.Date createdDate = biVersion.getCreatedDate();
			
				  return createdDate;
			
		  } else {
			  return super.getCreatedDate();
		  }
	  }
	  
      @Override
      public java.lang.String  getCreatedUser(){
		  if (BusinessInteractionUtils.hasVersion(this)) {
			    java.lang.String createdUser = biVersion.getCreatedUser();
			
				  return createdUser;
			
		  } else {
			  return super.getCreatedUser();
		  }
	  }
	  
	  @Override
	  public void setCreatedUser(java.lang.String createdUser){
		  super.setCreatedUser(createdUser);
		  if (BusinessInteractionUtils.hasVersion(this)) {
			  biVersion.setCreatedUser(createdUser);
		  }
          if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	  dirtyFields.add("createdUser");

	  }
	
	  
	@Override
	public MediaStreamAssignmentToServiceVersionDAO getCurrentVersionObject() {
		// Returns the cache as it stands, without looking it up against the current business
		// interaction.
		return biVersion;
	}

	/**
	 * Allows retrieval of delete version
	 * @param returnDeleted
	 * @return version
	 */
	@Override
	public MediaStreamAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		// With returnDeleted true, a cached version that is already deleted is returned as is;
		// otherwise the search falls through to getVersionObjectWithDeleted.
		if (returnDeleted && biVersion != null && isDeleted(biVersion))
			return biVersion;
		if (!returnDeleted) // Default functionality
			return getVersionObject();
		return getVersionObjectWithDeleted(returnDeleted);
	}

	/**
	 * Returns the non-deleted version belonging to the current
	 * BusinessInteraction and caches it.
	 */
	@Override
	public MediaStreamAssignmentToServiceVersionDAO getVersionObject() {

		// Without a business interaction in the user environment it returns null and leaves the
		// cache as it was.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null) {
			return null;
		}

		// Example: biVersion was cached under interaction oid A and the environment now holds oid
		// B, so the cache is dropped and the versions are scanned again.
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion
						.getBusinessInteraction();
				if ((previousBI != null)
						&& (previousBI.getOid().equals(bi.getOid()))
						&& (biVersion.getEntityId() > 0))
					return biVersion;
				biVersion = null;
			}
		}
		Collection<MediaStreamAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			// A version matches if its business interaction's oid equals the current one, or, when
			// it has none, if its validFor start date equals the end date of the current
			// interaction's validFor; the first match is cached and returned.
			for (MediaStreamAssignmentToServiceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}

				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				} else if (tp.getStartDate().equals(
						bi.getValidFor().getEndDate()))

					found = true;
				if (found == true) {
					biVersion = (MediaStreamAssignmentToServiceVersionDAO) version;
					return biVersion;
				}
			}
		}
		// With no match, biVersion stays null.
		return null;
	}
	
	/**
	 * Returns the version belonging to the current BusinessInteraction,
	 * also considering deleted versions.
	 * 
	 * @param deletedInSameBI
	 * @return version
	 */
	private MediaStreamAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean deletedInSameBI) {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null) {
			return null;
		}

		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion
						.getBusinessInteraction();
				if ((previousBI != null)
						&& (previousBI.getOid().equals(bi.getOid()))
						&& (biVersion.getEntityId() > 0))
					return biVersion;
				biVersion = null;
			}
		}
		Collection<MediaStreamAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			// Same matching as getVersionObject, but deleted versions are also candidates here,
			// and a match is cached in biVersion.
			for (MediaStreamAssignmentToServiceVersion version : theVersions) {

				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				} else if (tp.getStartDate().equals(
						bi.getValidFor().getEndDate()))

					found = true;
				if (found == true) {
					biVersion = (MediaStreamAssignmentToServiceVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}	

	@Override
	public MediaStreamAssignmentToServiceVersionDAO getNonTransientVersionObject() {

		// Always scans the versions, skipping deleted ones, without reading or updating the
		// biVersion cache.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null) {
			return null;
		}

		Collection<MediaStreamAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (MediaStreamAssignmentToServiceVersion version : theVersions) {
				// Skip any deleted versions
				if (isDeleted(version)) {
					continue;
				}

				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();
				// if there is a version BI, filter based on the BI oid, else
				// filter based on start date
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				} else if (tp.getStartDate().equals(
						bi.getValidFor().getEndDate()))
					found = true;

				if (found == true) {
					return (MediaStreamAssignmentToServiceVersionDAO) version;
				}
			}
		}
		return null;
	}

	/**
	 * Sets the cached Version object.
	 * 
	 * @param version -
	 *            The Version object.
	 */
	@Override
	public void setVersionObject(MediaStreamAssignmentToServiceVersion version) {

		// The version must be a MediaStreamAssignmentToServiceVersionDAO, or the cast throws.
		biVersion = (MediaStreamAssignmentToServiceVersionDAO) version;
	}

	/**
	 * Copies attribute values from this object to the given version object
	 * 
	 * @param versionObject ,
	 *            the VersionObject to copy to.
	 */
	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both this object's version routing and the target's lifecycle handling are switched off
		// during the copy, and each exit path switches them back on.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version receives a plain copy; an existing version goes through the two-argument
		// copyTo with true.
		if (isNew(versionObject)) {
			this.copyTo((MediaStreamAssignmentToServiceBaseDAO) versionObject);
		} else {
			this.copyTo((MediaStreamAssignmentToServiceBaseDAO) versionObject, true);
		}

		if (!isNew(versionObject)) {
			// An existing version with nothing dirty needs no further work, so the flags are
			// restored and the method returns.
			if (!this.isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = this.getDirtyAttributeNames(this);
			Iterator<String> it = dirtySet.iterator();
			while (it.hasNext()) {
				String dirtyAttribute = it.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	    ((MediaStreamAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((MediaStreamAssignmentToServiceBaseDAO) versioned);
		((MediaStreamAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}


	/**
	 * Tests whether version handling is currently suppressed.
	 * 
	 * @return <code>true</code> if versions are ignored,
	 *         <code>false</code> otherwise.
	 */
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
	 * Returns the code of the last callback that ran, as listed at the lifeCycleStatus field.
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
	    * The Boolean is unboxed into the primitive field, so passing null throws
	    * NullPointerException.
	    */
	   public void setUpdateDirtyFields(Boolean updateDirtyFields) {

		   this.updateDirtyFields = updateDirtyFields;
		   
	   }

	   @Override
	   public void aboutToInsert(DescriptorEvent event) {
			
			super.aboutToInsert(event);
	        // Runs after super.aboutToInsert, so the inserted row's entityClass is always this
	        // class's simple name, whatever the superclass set.
	        entityClass = oracle.communications.platform.entity.impl.MediaStreamAssignmentToServiceDAO.class.getSimpleName();
		}

}
