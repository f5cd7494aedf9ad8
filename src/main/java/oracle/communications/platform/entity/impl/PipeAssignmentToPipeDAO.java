/*
 * Maps a pipe assignment onto a pipe and routes its versioned attributes through a version object
 * tied to the current business interaction. Getters read from the cached version object when
 * BusinessInteractionUtils.hasVersion reports one, and from the base fields otherwise. Setters
 * write the base field, then the version object, and record the attribute name in dirtyFields
 * while an interaction is active. Persistence callbacks record a lifecycle code, call
 * preStoreVersioned, and flush the queued created, updated and deleted wrapper objects through the
 * JPA entity manager. The version lookups cache their match in biVersion and check it again
 * against the user environment's interaction on each call.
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
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeAssignmentToPipeVersion;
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
 * The Data Mapping Layer class for the Business Interaction Item enabled Pipe Assignment to Pipe  
 *
 */
@InstantiationCopyPolicy
@Entity(name="PipeAssignmentToPipe")
@Table(name="PipeAssignment" )
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeAssignmentToPipeDAO")

public class PipeAssignmentToPipeDAO extends PipeAssignmentToPipeBaseDAO {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Cached version object for the current business interaction. Set by the version lookups or
	 * setVersionObject, and cleared when it is deleted or belongs to another interaction.
	 * Transient, so it is never written with the row.
	 */
	protected transient PipeAssignmentToPipeVersionDAO biVersion = null;
	/**
	 * Set true around the disassociation in preRemove and around both copy methods, then reset to
	 * false; exposed through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Raised in prePersist and during preUpdate(DescriptorEvent); the event form lowers it again
	 * when it finishes or finds nothing dirty.
	 */
	protected transient boolean updateVersion = false;
	
	/**
	 * True only while the no-argument preUpdate runs; while it is set, preUpdate(DescriptorEvent)
	 * skips all of its version work.
	 */
	protected transient boolean inPreUpdate = false;
	
	protected transient boolean versionRemoved = false;
	
	/**
	 * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Queued wrapper objects; null means nothing is pending. Each queue is flushed and then nulled
	 * by the callbacks that handle it; the deleted queue is only handled in
	 * preUpdate(DescriptorEvent).
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;	
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes assigned through the versioned setters while a business interaction was
	 * active. They are added to getDirtyAttributeNames, cleared on postLoad and carried over from
	 * the source object on postMerge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, the setters stop recording names; copyToVersionedObject turns it off on its
	 * target so that copied values are not counted as edits.
	 */
	protected transient boolean updateDirtyFields = true;
	
	/**
	 * New instances start with HIDE visibility.
	 */
	public PipeAssignmentToPipeDAO() {
		  UserEnvironment env = null;
		  this.visibility = BusinessInteractionItemVisibility.HIDE;
		   
	} 
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad(){
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove(){
		lifeCycleStatus = 1;

		// A read-only object is only logged here; the removal still goes ahead.
		if(BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		// The ignore flag brackets the disassociation. An assignment whose state is ACTIVE keeps
		// its link to the business interaction; any other state is unlinked before removal.
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}
	   
	@Override
	public void prePersist(){
		lifeCycleStatus = 2;

		if(BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		// After preStoreVersioned, the created wrappers are persisted and the updated ones merged.
		// Both queues are then nulled, so a later callback does not flush them twice; the deleted
		// queue is left alone here.
		BusinessInteractionUtils.preStoreVersioned(this);
 	      
    updateVersion = true;
    
	    // now make sure all the wrappers are persisted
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
	public void preUpdate(){
		lifeCycleStatus = 3;
		// Marks this path so that the preUpdate(DescriptorEvent) reached during super.preUpdate()
		// does nothing.
		inPreUpdate = true;    
		super.preUpdate();
		inPreUpdate = false;
	}
	
	@Override
	public void postInsert(DescriptorEvent event) {
	  // useWrapper is switched on before the parent's post-insert handling runs.
	  this.useWrapper = true;
	  super.postInsert(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event){
		lifeCycleStatus = 6;
		super.postMerge(event);
		
		// Puts the cached version back into the versions collection if the merge left it out, so
		// later scans can still find it.
		if (biVersion != null) {
			if (getVersions() != null && !getVersions().contains(biVersion)) {
				getVersions().add(biVersion);	
			}
		}
		PipeAssignmentToPipeDAO originalObject = (PipeAssignmentToPipeDAO)event.getOriginalObject();
		// Copies the names recorded on the merge source into this object, so edits made before the
		// merge are still reported as dirty.
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		
		super.prePersist(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event){
		lifeCycleStatus = 5;
		if (!inPreUpdate && !this.isDeleted()) {

			UnitOfWorkImpl uow = ((UnitOfWorkImpl)event.getSession());
			// Any value under "recalculateChangeSet" in the unit of work's properties makes this
			// pass do nothing at all, not even super.preUpdate.
			Object flag = uow.getProperties().get("recalculateChangeSet");

			if (flag != null) {
				return;
			}

			// When any queue is non-null, even if empty, only the parent's update runs and the
			// queues are left for a later pass.
			if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
				super.preUpdate(event);
				return;
			}
			// check if we should unset the bi version object
			if (versionRemoved) {
				// A removed version is a one-shot signal: it is consumed here and the update
				// proceeds without storing a new version.
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}
			
	    updateVersion = true;
		   
			// Nothing changed, so no version work is needed and updateVersion is lowered again.
			if(!isDirty()) {			    
				updateVersion = false;
		    return;
			}
			
			// A read-only object lowers updateVersion and is logged, but execution continues into
			// the store below.
			if(BusinessInteractionUtils.isReadOnly(this)){
				updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}
 
			super.preUpdate(event);
			
			// preStoreVersioned runs after the parent's update. The flush below then removes,
			// merges and persists the queued wrappers, in that order, nulling each queue after it
			// is used.
			BusinessInteractionUtils.preStoreVersioned(this);
			
      // now make sure all the wrappers are persisted
      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
      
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
		}
	}
 
	/**
	 * RESOURCE version attribute  pipeConsumer
	 *
	 * 
	 */
	
	@Override
	public Pipe getPipeConsumer() {
		// When a version exists the value comes only from biVersion, even if the base field
		// differs; otherwise the base field is read. The other versioned getters below follow the
		// same pattern.
		if (BusinessInteractionUtils.hasVersion(this)) {
			Pipe value = biVersion.getPipeConsumer();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getPipeConsumer();
	}
	
	@Override
	public void setPipeConsumer(Pipe pipeConsumer) {
		// The base field is written first, then the version copy. The name is recorded only when
		// recording is enabled and UserEnvironmentFactory reports a business interaction; for
		// example, setting the consumer outside any interaction records nothing. The other setters
		// follow this pattern.
		super.setPipeConsumer(pipeConsumer);
		// now call for version
		if (BusinessInteractionUtils.hasVersion(this)) {
			// push value to version object
			biVersion.setPipeConsumer(pipeConsumer);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("pipeConsumer");							
		}
	}
	
	/**
	 * RESOURCE version attribute  stateExpiry
	 *
	 * 
	 */
	
	@Override
	public Date getStateExpiry() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			Date value = biVersion.getStateExpiry();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getStateExpiry();
	}
	
	@Override
	public void setStateExpiry(Date stateExpiry) {
		super.setStateExpiry(stateExpiry);
		// now call for version
		if (BusinessInteractionUtils.hasVersion(this)) {
			// push value to version object
			biVersion.setStateExpiry(stateExpiry);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("stateExpiry");							
		}		
	}
	
	
	/**
	 * RESOURCE version attribute  startDate
	 *
	 * 
	 */
	
	@Override
	public Date getStartDate() {
		// There is no matching setter override here, so writes to this date reach only the base
		// field; getEndDate and getCreatedDate are the same.
		if (BusinessInteractionUtils.hasVersion(this)) {
			Date value = biVersion.getStartDate();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getStartDate();
	}
	
	/**
	 * RESOURCE version attribute  endDate
	 *
	 * 
	 */
	
	@Override
	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			Date value = biVersion.getEndDate();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getEndDate();
	}
	
	
	/**
	 * RESOURCE version attribute  adminState
	 *
	 * 
	 */
	
	@Override
	public AssignmentState getAdminState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			AssignmentState value = biVersion.getAdminState();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getAdminState();
	}
	
	@Override
	public void setAdminState(AssignmentState adminState) {
		super.setAdminState(adminState);
		// now call for version
		if (BusinessInteractionUtils.hasVersion(this)) {
			// push value to version object
			biVersion.setAdminState(adminState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("adminState");							
		}
	}
	
	/**
	 * RESOURCE version attribute  objectState
	 *
	 * 
	 */
	
	@Override
	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			ObjectState value = biVersion.getObjectState();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getObjectState();
	}
	
	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		// now call for version
		if (BusinessInteractionUtils.hasVersion(this)) {
			// push value to version object
			biVersion.setObjectState(objectState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("objectState");							
		}
	}
	
	
	/**
	 * RESOURCE version attribute  activity
	 *
	 * 
	 */
	
	@Override
	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			Activity value = biVersion.getActivity();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getActivity();
	}
	
	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);	
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("activity");							
		}
	}
	
	
	
	
	/**
	 * RESOURCE version attribute  master
	 *
	 * 
	 */
	
	@Override
	public boolean getMaster() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			boolean value = biVersion.getMaster();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getMaster();
	}
	
	@Override
	public void setMaster(boolean master) {
		super.setMaster(master);
		// now call for version
		if (BusinessInteractionUtils.hasVersion(this)) {
			// push value to version object
			biVersion.setMaster(master);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("master");							
		}
	}
	
	
	/**
	 * RESOURCE version attribute  createdDate
	 *
	 * 
	 */
	
	@Override
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			Date value = biVersion.getCreatedDate();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getCreatedDate();
	}
	
	
	
	/**
	 * RESOURCE version attribute  createdUser
	 *
	 * 
	 */
	
	@Override
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			String value = biVersion.getCreatedUser();

			return value;
		}
		// it does not have a bi version so call the parent
		return super.getCreatedUser();
	}
	
	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		// now call for version
		if (BusinessInteractionUtils.hasVersion(this)) {
			// push value to version object
			biVersion.setCreatedUser(createdUser);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("createdUser");							
		}
	}
	
	@Override
	public PipeAssignmentToPipeVersionDAO getCurrentVersionObject() {
	    // Returns the cache as it stands, with no lookup, so the result may be null or from an
	    // earlier interaction.
	    return biVersion;
	  }
	  
		@Override
		public PipeAssignmentToPipeVersionDAO getVersionObject(boolean returnDeleted) {
			// A cached version that is deleted is returned directly when deleted ones are allowed.
			// Otherwise, false uses the normal lookup, which skips deleted versions, and true uses
			// the lookup that keeps them.
			if (returnDeleted && biVersion != null && isDeleted(biVersion))
				return biVersion;

			if (!returnDeleted)
				return getVersionObject();

			return getVersionObjectWithDeleted(returnDeleted);
		}
	  
		@Override
		public PipeAssignmentToPipeVersionDAO getVersionObject() {
			
			// Without a user environment or business interaction there is no version, so null is
			// returned.
			UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
			BusinessInteraction bi = null;

			if (env != null) {
				bi = (BusinessInteraction) env.getBusinessInteraction();
			}

			if (bi == null) {
				return null;
			}
			
			if (biVersion != null) {
				
				if(isDeleted(biVersion)) {
					biVersion = null;
				}
				else {
			
					BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
		
					// The cache is reused only if it belongs to the same interaction (by oid) and
					// has an entity id above zero. A cached version with id 0 is dropped and
					// looked up again.
					if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0l) {
						return biVersion; 
					}
					biVersion = null;
				}
			}
			
			Collection<PipeAssignmentToPipeVersion> theVersions = getVersions();
			// The scan skips deleted versions. A version matches when its interaction has the same
			// oid, or when it has no interaction and its validFor start equals the interaction's
			// validFor end. The first match is cached and returned.
			if (!Utils.isEmpty(getVersions())) {
				for (PipeAssignmentToPipeVersion version : theVersions) {
					if(isDeleted(version)) continue;
					LifeCycleManaged lcm = (LifeCycleManaged) version;
					boolean found = false;
					
					BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();
					
					if (versionBI != null) {
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						// found match need special logic to find the version as end date is different then version starts 
						found = true;
					}
										
					if (found) {
						biVersion = (PipeAssignmentToPipeVersionDAO)version;
						return biVersion;
					}
				}	
			}

			return null;
		}
	
		/**
		 * Same steps as getVersionObject except that deleted versions are not skipped during the
		 * scan.
		 */
		private PipeAssignmentToPipeVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
			
			UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
			BusinessInteraction bi = null;

			if (env != null) {
				bi = (BusinessInteraction) env.getBusinessInteraction();
			}

			if (bi == null) {
				return null;
			}
			
			if (biVersion != null) {
				
				if(isDeleted(biVersion)) {
					biVersion = null;
				}
				else {
			
					BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
		
					if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0l) {
						return biVersion; 
					}
					biVersion = null;
				}
			}
			
			Collection<PipeAssignmentToPipeVersion> theVersions = getVersions();
			if (!Utils.isEmpty(getVersions())) {
				for (PipeAssignmentToPipeVersion version : theVersions) {
					// allow deleted versions
					LifeCycleManaged lcm = (LifeCycleManaged) version;
					boolean found = false;
					BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();
					
					if (versionBI != null) {
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
							// found match need special logic to find the version as end date is different then version starts 
						found = true;
					}
										
					if (found) {
						biVersion = (PipeAssignmentToPipeVersionDAO)version;
						return biVersion;
					}
				}	
			}

			return null;
		}
		
	    @Override
	    public PipeAssignmentToPipeVersionDAO getNonTransientVersionObject() {
	    	
	    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
			BusinessInteraction bi = null;

			if (env != null) {
				bi = (BusinessInteraction) env.getBusinessInteraction();
			}

			if (bi == null) {
				return null;
			}
			
			Collection<PipeAssignmentToPipeVersion> theVersions = getVersions();
			if (!Utils.isEmpty(getVersions())) {
				for (PipeAssignmentToPipeVersion version : theVersions) {
					if(isDeleted(version)) continue;
					LifeCycleManaged lcm = (LifeCycleManaged) version;
					boolean found = false;
					
					BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();
					
					if (versionBI != null) {
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						// found match need special logic to find the version as end date is different then version starts 
						found = true;
					}
										
					if (found) {
						return (PipeAssignmentToPipeVersionDAO)version;
					}
				}	
			}

			return null;
	    }
	  
	  @Override
	  public void setVersionObject(PipeAssignmentToPipeVersion version) {
	    // The argument must be a PipeAssignmentToPipeVersionDAO, or the cast fails with
	    // ClassCastException.
	    this.biVersion = (PipeAssignmentToPipeVersionDAO) version;
	  }
	  	  
	  @Override
	  public void copyToVersionObject(Version versionObject){ 
	    
		  // Both flags are raised for the whole copy. Every return path must lower them again,
		  // including the early return below.
		  this.setIgnoreVersion(true);
	    versionObject.setIgnoreLifeCycleManaged(true);
	    
	    // A new version gets the full copy. An existing one gets copyTo with the true flag, and
	    // then the consumer only if it appears among the dirty attribute names.
	    if (isNew(versionObject)) {
	    	this.copyTo((PipeAssignmentToPipeBaseDAO)versionObject);
	    } 
	    else {
	    	this.copyTo((PipeAssignmentToPipeBaseDAO)versionObject, true);
	    }
	    
		if(isNew(versionObject)) {
			((PipeAssignmentToPipeBaseDAO)versionObject).setPipeConsumer(this.getPipeConsumer());
		} 
		else {
			// if this has not been changed we can return now
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}

			Set<String> dirtySet = null;
			// The map is just a lookup copy of the dirty name set.
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
		
			dirtySet = getDirtyAttributeNames(this);
			
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		  }

			// if pipeConsumer is in the dirty attributes then set it
		  if (dirtyMap.get("pipeConsumer") != null) {
				 ((PipeAssignmentToPipeBaseDAO)versionObject).setPipeConsumer(this.getPipeConsumer());
		  }
		}
	    versionObject.setIgnoreLifeCycleManaged(false);
	    this.setIgnoreVersion(false);
	  } 
	
	  @Override
	  public void copyToVersionedObject(Versioned versioned) {
		  ((PipeAssignmentToPipeDAO)versioned).setUpdateDirtyFields(false);
		  this.setIgnoreVersion(true);
		  versioned.setIgnoreVersion(true);
		  this.copyPrimitiveTypesTo((PipeAssignmentToPipeBaseDAO) versioned);
		 
		  if (this.getPipeConsumer()  != null) {		    
		   ((PipeAssignmentToPipeBaseDAO)versioned).setPipeConsumer((Pipe)this.getPipeConsumer().connect());
		  } 
		  else  {
		   	((PipeAssignmentToPipeBaseDAO)versioned).setPipeConsumer(this.getPipeConsumer());
		   }
		  ((PipeAssignmentToPipeDAO)versioned).setUpdateDirtyFields(true);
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
	
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	/**
	 * Queues set here are consumed and nulled by the next prePersist or preUpdate(DescriptorEvent)
	 * that handles them.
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
	 * Consumed and reset by the next preUpdate(DescriptorEvent) that reaches its check.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	/**
	 * Returns the code of the last lifecycle callback, using the numbering described on
	 * lifeCycleStatus.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
			
	}
	/**
	 * Only stored and returned here; no logic in this class reads it.
	 */
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer() {
		return isForTransfer;
	}

	/**
	 * Controls whether the versioned setters record attribute names in dirtyFields.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {			
		super.aboutToInsert(event);
		 // entityClass is assigned after the parent's pre-insert work, so this name is the one in
		 // place when the row is inserted.
		 this.entityClass = "PipeAssignmentToPipeDAO";
	}
	
}
