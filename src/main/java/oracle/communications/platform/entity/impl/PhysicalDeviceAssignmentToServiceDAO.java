/*
 * Maps a physical device assignment to a service onto the PhysicalDeviceAssignment table, and
 * layers versioning per business interaction on top of the base assignment fields. While a
 * business interaction is current, the overridden getters read from a cached version object,
 * biVersion. The setters write the base field, copy the value into that version and record the
 * attribute name in dirtyFields, which getDirtyAttributeNames adds to the superclass's set. The
 * version object is found among getVersions() by interaction oid, or by a start date equal to the
 * interaction's end date. Lifecycle callbacks record a status code and flush pending created,
 * updated and deleted versioning objects through the entity manager during prePersist() and
 * preUpdate(DescriptorEvent). The transient flags ignoreVersion, inPreUpdate, versionRemoved and
 * updateDirtyFields coordinate these callbacks with the copy routines.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToServiceVersion;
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
 * A relationship object that characterizes the state of a physical device assignment to a service.
 */
@InstantiationCopyPolicy
@Entity(name="PhysicalDeviceAssignmentToService")
@Table(name = "PhysicalDeviceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceAssignmentToServiceDAO")
public class PhysicalDeviceAssignmentToServiceDAO extends PhysicalDeviceAssignmentToServiceBaseDAO {
	private static final long serialVersionUID = 1L;

	//====================================================================
	//==      VERSIONING (objects with effective dated data).           ==
	//====================================================================
	
	/**
	 * The version object belonging to the current business interaction, cached by getVersionObject().
	 */
	transient protected PhysicalDeviceAssignmentToServiceVersionDAO biVersion = null;

	/**
	 * This is used to override the pre-insert and pre-update during versioning via a flag.
	 */
	transient protected boolean ignoreVersion = false;
	
	/**
	 * Set while the version object is being consolidated during persist or update.
	 */
	transient protected boolean updateVersion = false;
	
	/**
	 * This is a flag to know whether or not we are within the context of preUpdate.
	 */
	transient protected boolean inPreUpdate = false;
	
	/**
	 * When set, the next preUpdate(event) skips version consolidation and clears the flag.
	 */
	transient protected boolean versionRemoved = false;
	
	/**
	 * The current life cycle state of this object.
	 */
	transient protected int lifeCycleStatus = 0;
	
  /**
   * List of objects that need to be persisted for versioning.
	 */
  transient protected Collection createdObjectsForVersioning = null;
	

  /**
   * List of objects that need to be updated for versioning.
   */
  transient protected Collection updatedObjectsForVersioning = null;

  /**
   * List of objects that need to be removed for logical delete versioning.
   */
  transient protected Collection deletedObjectsForVersioning = null;
  
  /**
   * Flag to indicate that this DAO object was created as part of BI transfer
   */
  transient protected Boolean isForTransfer = false;
  
  /**
   * Flag  that will be used by BICopyTo to filter out the BIVersion-DAO objects.
   */
  
  transient protected Boolean isForBICopyTo = false;
  
  /**
   * Used to store changed persistent attributes.
   */
  transient protected HashSet<String> dirtyFields = new HashSet<String>();
	
  /**
   * When false, the setters below still write the base and version values but do not add the
   * attribute name to dirtyFields; copyToVersionedObject turns it off on its target while copying.
   */
  transient protected boolean updateDirtyFields = true;
	// ====================================================================
	// == constructor, clone, copy, life cycle events, getCurrentVersionObject(),
	// ====================================================================
	
	//--------------
	// constructor 
	//--------------

	public PhysicalDeviceAssignmentToServiceDAO() {
		UserEnvironment env = null;
		this.visibility = BusinessInteractionItemVisibility.HIDE;		
	}
	
	/**
	 * Merges the names recorded by the versioned setters into the set the superclass reports, so a
	 * change made only through those setters still counts as dirty; addAll is called on the
	 * returned set, so that set must accept additions.
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad() {
		// Status 0 marks a freshly loaded object, and clearing dirtyFields keeps names recorded
		// before the reload from being reported afterwards.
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
    	// ignoreVersion is raised only around the disassociation step and lowered again before
    	// super.preRemove(), so the superclass sees the normal flag value.
    	setIgnoreVersion(true);
    	//If object gets removed or is not Active, we should dis-associate with business interaction.
    	if(!ObjectState.ACTIVE.equals(this.getObjectState())){
    		BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    	}
    	setIgnoreVersion(false);
    	super.preRemove();
    }
    
	/*
	 * Persist the current version and any pending versioning objects.
	 */
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		BusinessInteractionUtils.preStoreVersioned(this);

		//Only on an insert do we need to set this flag.
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Pending new objects are persisted and pending updates merged through the entity manager
		// of this object's persistence manager; each list is then set to null so a later callback
		// does not repeat the work, and deleted objects are not handled on insert.
		if (createdObjectsForVersioning!=null&&!createdObjectsForVersioning.isEmpty()) {
			Iterator iter = createdObjectsForVersioning.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning!=null&&!updatedObjectsForVersioning.isEmpty()) {
			Iterator iter = updatedObjectsForVersioning.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}
	
	@Override
    public void preUpdate() {
		lifeCycleStatus = 3;
		// inPreUpdate is true only while the superclass preUpdate() runs, so if that call reaches
		// preUpdate(DescriptorEvent), that method returns at once.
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
		 if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
    		 // the version is linked but missing from the versions collection
    		 getVersions().add(biVersion);
    	 }
		 // The original object is the instance that was merged from; its recorded dirty names are
		 // carried onto this copy so getDirtyAttributeNames still reports them, and the cast
		 // requires the original to be of this class.
		 PhysicalDeviceAssignmentToServiceDAO originalObject=(PhysicalDeviceAssignmentToServiceDAO) event.getOriginalObject();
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

		// Returns without calling the superclass when reached from inside preUpdate() or for a
		// deleted object.
		if (inPreUpdate || isDeleted() ) {
			return;
		}
		/* Skip when the change set is being recalculated. */
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");        
		if (flag != null) {
			return;
		}

		// Consolidation runs only when all three versioning lists are null; if any is non-null,
		// even empty, only the superclass runs and the lists are left for later.
		if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
			// versionRemoved is used once: the first update that reaches here after it is set runs
			// only the superclass and then clears the flag.
			if (versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}

			//Since we are here, we need to consolidate our version object. 
			updateVersion = true;
	    	// A clean object needs no consolidation, so the method returns without calling the
	    	// superclass.
	    	if (!isDirty()) {
	    		updateVersion = false;
	    		return;
	    	}

	    	// For a read-only object the attempt is logged and updateVersion is cleared, and the
	    	// steps below still run.
	    	if (BusinessInteractionUtils.isReadOnly(this)) {
	    		updateVersion = false;
	    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
	    	}
	    	super.preUpdate(event);
			BusinessInteractionUtils.preStoreVersioned(this);
			
			JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
			// The lists were null on entry to this branch, so these loops only act on lists filled
			// by super.preUpdate or preStoreVersioned above; the order is removals, then merges,
			// then new objects, and each list is nulled after use.
			if (deletedObjectsForVersioning!=null&&!deletedObjectsForVersioning.isEmpty()) {
				Iterator iter = deletedObjectsForVersioning.iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					jpaEM.remove(o);
				}
				deletedObjectsForVersioning = null;
			}
			if (updatedObjectsForVersioning!=null&&!updatedObjectsForVersioning.isEmpty()) {
				Iterator iter = updatedObjectsForVersioning.iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					jpaEM.merge(o);
				}
				updatedObjectsForVersioning = null;
			}
			if (createdObjectsForVersioning!=null&&!createdObjectsForVersioning.isEmpty()) {
				Iterator iter = createdObjectsForVersioning.iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					jpaEM.persist(o);
				}
				createdObjectsForVersioning = null;
			}
			updateVersion = false; // this must be reset here.

		}else{
			super.preUpdate(event);
		}
		
	}
	
	
	//--------------------
	// Common Versionable 
	//--------------------

   
   	
	@Override
	public Date getStateExpiry() {
		// Getters read from the version through the biVersion field directly, not through
		// getVersionObject(), whenever BusinessInteractionUtils.hasVersion reports a version;
		// otherwise they read the base value.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStateExpiry();
		}
		return super.getStateExpiry();
	}
	
	@Override
	public void setStateExpiry(Date stateExpiry) {
		// Setters write the base field first, then the version when one exists, and record the
		// name only while updateDirtyFields is on and a business interaction is current. Example:
		// with an interaction active, setStateExpiry(d) leaves "stateExpiry" in dirtyFields, and
		// getDirtyAttributeNames then reports it.
		super.setStateExpiry(stateExpiry);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
               dirtyFields.add("stateExpiry");		
       }	
		
	}
	
	@Override
	public Date getStartDate() {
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
	
	// ====================================================================
	// == specific to PhysicalDeviceAssignmentToService
	// ====================================================================
	
	@Override
	public AssignmentState getAdminState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getAdminState();
		}
		return super.getAdminState();
	}
	
	@Override
	public void setAdminState(AssignmentState adminState) {
		// Same write-through pattern as setStateExpiry, recording "adminState".
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("adminState");	       
        }
        
	}
	
	@Override
	public ObjectState getObjectState() {
		// preRemove relies on this override, so its ACTIVE check sees the version's state whenever
		// a version exists.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}
	
	@Override
	public void setObjectState(ObjectState objectState) {
		// Same write-through pattern, recording "objectState".
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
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
		// Same write-through pattern, recording "activity".
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		 if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
             dirtyFields.add("activity");	       
         }
	}
		
	@Override
	public boolean getMaster() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMaster();
		}
		return super.getMaster();
	}
	
	@Override
	public void setMaster(boolean master) {
		// Same write-through pattern for the primitive flag, recording "master".
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaster(master);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("master");	       
        }

	}

    @Override
    public Date getCreatedDate() {
        // No setter for the created date is overridden here, so only reads of it are redirected to
        // the version.
        if(BusinessInteractionUtils.hasVersion(this)){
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
        // Same write-through pattern, recording "createdUser".
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
            }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null){
            dirtyFields.add("createdUser");            
        }
    }
	

	@Override
	public PhysicalDeviceAssignmentToServiceVersionDAO getCurrentVersionObject() {
		// Returns the cached field without a lookup, so the result may be null or belong to
		// another business interaction until getVersionObject() refreshes it.
		return biVersion;
	}
	
  @Override
  public PhysicalDeviceAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
    // With returnDeleted true, a cached version that is deleted is returned as is. Otherwise true
    // goes to the lookup that also scans deleted versions, and false goes to the normal lookup.
    if (returnDeleted&&biVersion!=null&&isDeleted(biVersion)) {
      return biVersion;
    }
    if(!returnDeleted){
    	return getVersionObject();
    }else
    {
    		return getVersionObjectWithDeleted(returnDeleted);
    }
  }

	@Override
	public PhysicalDeviceAssignmentToServiceVersionDAO getVersionObject() {		
		// check current user env
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		// Returns null when there is no user environment or no current business interaction, so no
		// versioning applies outside an interaction.
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
                
                //check if biVersion is set by someone
		if (biVersion != null) { 
          // The cache is kept only if the version is not deleted, is linked to an interaction with
          // the current oid and has an entity id above zero; otherwise it is cleared and the scan
          // below runs.
          if (this.isDeleted(biVersion)) {
            biVersion = null;
          }
          else {
        	  BusinessInteraction previousBI = (BusinessInteraction)(biVersion.getBusinessInteraction());
        	  if (previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
        		  return biVersion;
        	  } else {
        		  biVersion = null;// previous bi no longer exists
        	  }
          }
        }

        // Loop list of versions to determine if version exists for current BI
        Collection<PhysicalDeviceAssignmentToServiceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
        	// Deleted versions are skipped. A version matches if its interaction has the current
        	// oid or, when it has no interaction, if its validFor start equals the current
        	// interaction's validFor end. Example: under interaction X, a version linked to X
        	// matches; an unlinked version starting at X's end date also matches. The first match
        	// is cached and returned.
        	for(PhysicalDeviceAssignmentToServiceVersion version: theVersions){
              if (this.isDeleted(version)) {
                continue;
              }
      	  	 	LifeCycleManaged lcm = (LifeCycleManaged)version;
          	 	boolean found = false;
          	 	BusinessInteraction versionBI = (BusinessInteraction)(version.getBusinessInteraction());
          	 	TimePeriod tp=lcm.getValidFor();	
          	 	if (versionBI != null) {	            	 
          	 		if (versionBI.getOid().equals(bi.getOid())) {
          	 			found = true;
          	 		}
          	 	} else if (tp.getStartDate().equals((bi.getValidFor()).getEndDate())) {
          	 		found = true;
          	 	}
          	 	if (found) {
          	 		biVersion = (PhysicalDeviceAssignmentToServiceVersionDAO)version;
          	 		return biVersion;
          	 	}
          	}
      }
      return null;
  }
	
	/**
	 * Same lookup as getVersionObject(), except the scan below does not skip deleted versions, so
	 * a deleted version for the current interaction can be found and cached; a deleted cached
	 * version is still cleared first.
	 */
	private  PhysicalDeviceAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {		
		// check current user env
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
                
                //check if biVersion is set by someone
		if (biVersion != null) { 
          if (this.isDeleted(biVersion)) {
            biVersion = null;
          }
          else {
        	  BusinessInteraction previousBI = (BusinessInteraction)(biVersion.getBusinessInteraction());
        	  if (previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
        		  return biVersion;
        	  } else {
        		  biVersion = null;// previous bi no longer exists
        	  }
          }
        }

        // Loop list of versions to determine if version exists for current BI
        Collection<PhysicalDeviceAssignmentToServiceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
        	for(PhysicalDeviceAssignmentToServiceVersion version: theVersions){
      	  	 	LifeCycleManaged lcm = (LifeCycleManaged)version;
          	 	boolean found = false;
          	 	BusinessInteraction versionBI = (BusinessInteraction)(version.getBusinessInteraction());
          	 	TimePeriod tp=lcm.getValidFor();	
          	 	if (versionBI != null) {	            	 
          	 		if (versionBI.getOid().equals(bi.getOid())) {
          	 			found = true;
          	 		}
          	 	} else if (tp.getStartDate().equals((bi.getValidFor()).getEndDate())) {
          	 		found = true;
          	 	}
          	 	if (found) {
          	 		biVersion = (PhysicalDeviceAssignmentToServiceVersionDAO)version;
          	 		return biVersion;
          	 	}
          	}
      }
      return null;
  }
  
  @Override
  public PhysicalDeviceAssignmentToServiceVersionDAO getNonTransientVersionObject() {
    // check current user env
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }

    // Loop list of versions to determine if version exists for current BI
    Collection<PhysicalDeviceAssignmentToServiceVersion> theVersions = this.getVersions();
    if (!Utils.isEmpty(this.getVersions())) {
      for(PhysicalDeviceAssignmentToServiceVersion version: theVersions){
        if (this.isDeleted(version)) {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction)(version.getBusinessInteraction());
        TimePeriod tp=lcm.getValidFor();	
        if (versionBI != null) {	            	 
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        } else if (tp.getStartDate().equals((bi.getValidFor()).getEndDate())) {
          found = true;
        }
        if (found) {
          return (PhysicalDeviceAssignmentToServiceVersionDAO)version;
        }
      }
    }
    return null;
}
	
	@Override
	public void setVersionObject(PhysicalDeviceAssignmentToServiceVersion version) {
		// The cast means any version passed must be a PhysicalDeviceAssignmentToServiceVersionDAO;
		// passing null clears the cache.
		biVersion = (PhysicalDeviceAssignmentToServiceVersionDAO)version;
	}
	
	@Override
	public void copyToVersionObject(Version versionObject) {
		// ignoreVersion on this object and ignoreLifeCycleManaged on the target are raised for the
		// copy and lowered on both return paths.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		
		// A new target gets the plain copyTo; an existing one gets the two-argument copyTo with
		// true.
		if( isNew(versionObject)){
			this.copyTo((PhysicalDeviceAssignmentToServiceBaseDAO)versionObject);
		}else{
			this.copyTo((PhysicalDeviceAssignmentToServiceBaseDAO)versionObject, true);
		}
		if( !isNew(versionObject)){
			// For an existing target, when this object is not dirty, both flags are reset and the
			// method returns early.
			if(!isDirty()) { versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return; }
    		Set<String> dirtySet= null;
    		HashMap<String, String> them = new HashMap<String, String>();
    		dirtySet = this.getDirtyAttributeNames(this);		  
    		for(String dirtyAttribute:dirtySet) {
    			them.put(dirtyAttribute, dirtyAttribute);
    		}		
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}


  	@Override
	public void copyToVersionedObject(Versioned versioned) {
	    ((PhysicalDeviceAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		
		this.copyPrimitiveTypesTo((PhysicalDeviceAssignmentToServiceBaseDAO)versioned);
		((PhysicalDeviceAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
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
	
	public Collection getCreatedObjectsForVersioning(){
		return createdObjectsForVersioning;
	}
	
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning){
		// prePersist() and preUpdate(DescriptorEvent) drain these lists and set them to null;
		// while any list is non-null, preUpdate(DescriptorEvent) skips version consolidation.
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}
	
	public Collection getUpdatedObjectsForVersioning(){
		return updatedObjectsForVersioning;
	}
	
	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning){
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
	
	public Collection getDeletedObjectsForVersioning(){
		return deletedObjectsForVersioning;
	}
	
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning){
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	
	public boolean isVersionRemoved()
	{
		return versionRemoved;
	}
	
	public void setVersionRemoved(boolean versionRemoved)
	{
		// Setting this makes the next preUpdate(DescriptorEvent) that reaches the consolidation
		// branch run only the superclass, then clear the flag.
		this.versionRemoved = versionRemoved;
	}
	
	public int getCurrentLifeCycleStatus(){
		// The callbacks set these codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
		// prePersist(event), 5 preUpdate(event), 6 postMerge.
		return lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	public void setIsForTransfer(Boolean isForTransfer)
	{
		this.isForTransfer=isForTransfer;
	}
	
	public Boolean isForTransfer()
	{
		return isForTransfer;
	}
	
	public void setUpdateDirtyFields(Boolean updateDirtyFields){
		// The Boolean argument is unboxed into the primitive field, so passing null throws
		// NullPointerException.
		this.updateDirtyFields=updateDirtyFields;
	}
	 
	 
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// entityClass is set after the superclass has run, to the same string as the class's
		// discriminator value.
		entityClass="PhysicalDeviceAssignmentToServiceDAO";
	}
}
