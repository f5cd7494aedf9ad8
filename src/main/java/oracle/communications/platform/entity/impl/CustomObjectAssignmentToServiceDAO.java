/*
 * Maps a persistent assignment record whose attribute reads and writes are redirected to a version
 * object tied to the business interaction in the current user environment. The overridden getters
 * read from the cached version in biVersion when BusinessInteractionUtils.hasVersion reports one,
 * and otherwise from the inherited fields. The setters write both copies and record the attribute
 * name in dirtyFields, which getDirtyAttributeNames adds to the inherited dirty set. The
 * persistence callbacks record a status code, then persist, merge or remove the objects queued for
 * versioning through the JPA entity manager, and clear each queue once it is flushed. The version
 * lookups match versions by business interaction oid or by validity dates, and cache the hit in
 * biVersion.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToServiceVersion;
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

@Entity(name = "CustomObjectAssignmentToService")
@Table(name = "CustomObjectAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectAssignmentToServiceDAO")
@InstantiationCopyPolicy
public class CustomObjectAssignmentToServiceDAO extends CustomObjectAssignmentToServiceBaseDAO {

	@SuppressWarnings({ "unused", "hiding" })
	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction; it is set by the lookups and
	 * setVersionObject, and dropped when deleted or owned by another interaction. The accessors
	 * read it directly, without a new lookup.
	 */
	protected transient CustomObjectAssignmentToServiceVersionDAO biVersion = null;
	
	/**
	 * Turned on only for the length of the preRemove disassociation and the two copy methods, and
	 * turned off again at the end of each.
	 */
	protected transient boolean ignoreVersion=false;
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs, so a preUpdate(event) callback fired inside it returns at
	 * once without any work, not even its super call.
	 */
	protected transient boolean inPreUpdate=false;
	/**
	 * One-shot flag: when set and no queues are pending, the next preUpdate(event) clears it and
	 * only delegates to super.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Queues of related objects to write along with this one; each is flushed and set to null by
	 * prePersist or preUpdate(event), and null means nothing is pending.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer=false;
	protected transient Boolean isForBICopyTo=false;
	
	
	/**
	 * Names of attributes changed through the setters below while a business interaction was
	 * active; cleared on load and carried over on merge.
	 */
	protected transient HashSet<String> dirtyFields=new HashSet<String>();
	/**
	 * When false, the setters skip dirty recording; copyToVersionedObject turns it off on the
	 * target during the copy.
	 */
	protected transient boolean updateDirtyFields=true;
	
	public CustomObjectAssignmentToServiceDAO() {
		UserEnvironment env = null;
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity){
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad(){
		lifeCycleStatus=0;
		dirtyFields.clear();
		super.postLoad();
	}
	
	@Override
	public void preRemove() {
		lifeCycleStatus=1;
	// Log if added to a read-only businessInteraction.
  		 if (BusinessInteractionUtils.isReadOnly(this)) {
 			BusinessInteractionUtils.logUpdateOnReadOnly(this);
         }
		 
        // getObjectState below may read from the version object; the flag is reset right after the
        // disassociation, before super.preRemove.
        setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		
		lifeCycleStatus=2;
		
		// Log if added to a read-only businessInteraction.
 		 if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		 }
 		
 		// Queues are flushed only after preStoreVersioned, so whatever is queued by then is
 		// persisted or merged in this pass; the deleted queue is not handled on this path.
 		BusinessInteractionUtils.preStoreVersioned(this);
 		updateVersion=true;
 		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
 		if (createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()){
   	   	   for (Object o:createdObjectsForVersioning) {
   	   		 jpaEM.persist(o);
   	   	   } 
   	   	   // Nulling the queue keeps a later callback from writing the same objects again.
   	   	   createdObjectsForVersioning = null;
   	      }
		
   	      if (updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()){
   	   	   for (Object o:updatedObjectsForVersioning) {
   	   		 jpaEM.merge(o);
   	   	   } 
   	   	   updatedObjectsForVersioning = null;
   	      }
		
		super.prePersist();
	}
	
	@Override
    public void preUpdate() {
		lifeCycleStatus=3;
		inPreUpdate=true;
        super.preUpdate();
        inPreUpdate=false;
	}
	
	
	@Override
    public void postInsert(DescriptorEvent event) {
		
 		// Sets an inherited flag before delegating to the superclass insert handling.
 		useWrapper=true;
		super.postInsert(event);
		
    }
	   
    
	@Override
    public void postMerge(DescriptorEvent event) {
    	lifeCycleStatus=6;
    	super.postMerge(event);
    	// The merged copy may lack the cached version in its versions collection, so it is
    	// re-added once, with the contains check preventing a duplicate.
    	if (biVersion!=null&&getVersions()!=null){
    		if (!getVersions().contains(biVersion)){
    			getVersions().add(biVersion);
    		}
    	}
		
		// The original object is the instance handed to merge; dirtyFields is transient, so the
		// merge does not carry it and it is copied over by hand.
		CustomObjectAssignmentToServiceDAO originalObject = (CustomObjectAssignmentToServiceDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event){
		lifeCycleStatus=4;
		super.prePersist(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event){
		lifeCycleStatus=5;
		if (!inPreUpdate){
			if (!isDeleted()){
                UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
                // Nothing to do while the change set is being recalculated.
                Object flag = uow.getProperties().get("recalculateChangeSet");
                if (flag!=null) {
                	return;
                }
                // All three queues must be null here, so anything flushed below was queued during
                // super.preUpdate(event) or preStoreVersioned.
                if ((deletedObjectsForVersioning==null)&&(updatedObjectsForVersioning==null)&&(createdObjectsForVersioning==null)) {
               if (versionRemoved) {
            	   versionRemoved = false;
            	   super.preUpdate(event);
            	   return;
               }
            	   updateVersion=true;
               	// With no changes, the method returns without calling super.preUpdate(event) and
               	// leaves updateVersion false.
               	if (!this.isDirty()) {
               	    updateVersion=false;
               		return;
               	}
		 
             	// A read-only business interaction clears updateVersion and logs, but the update
             	// still proceeds.
             	if (BusinessInteractionUtils.isReadOnly(this)) {
          		   updateVersion=false;
          			BusinessInteractionUtils.logUpdateOnReadOnly(this);
      		    }   
      	      super.preUpdate(event);
      	    BusinessInteractionUtils.preStoreVersioned(this);
      	    
      	      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    	      
    	      // Flush order is remove, then merge, then persist, and each queue is nulled after
    	      // its pass.
    	      if (deletedObjectsForVersioning!=null && !deletedObjectsForVersioning.isEmpty()){
    	   	   for (Object o:deletedObjectsForVersioning) {
    	   		 jpaEM.remove(o);
    	   	   }
    	   	   deletedObjectsForVersioning = null;
    	      }
      	      if (updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()){
    	   	   for (Object o:updatedObjectsForVersioning) {
    	   		 jpaEM.merge(o);
    	   	   } 
    	   	   updatedObjectsForVersioning = null;
    	      }
      	      if (createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()){
    	   	   for (Object o:createdObjectsForVersioning) {
    	   		 jpaEM.persist(o);
    	   	   } 
    	   		createdObjectsForVersioning = null;
    	      }
      	      updateVersion=false;
                } else {
          		super.preUpdate(event);
      	      }
		}
		}
	}
	

	@Override
	public void aboutToUpdate(DescriptorEvent event){
	super.aboutToUpdate(event);
	}
	
	
    @Override
	public Date getStateExpiry(){
		// Every overridden getter follows this pattern: it returns the version's value when
		// hasVersion is true, else the inherited field, so results depend on the current business
		// interaction.
		if (BusinessInteractionUtils.hasVersion(this)){
			Date obj = biVersion.getStateExpiry();
			
			return obj;
		} else {
		    return super.getStateExpiry();
		}
	}
	
    @Override
	public void setStateExpiry(Date stateExpiry){
    	// Every overridden setter writes the inherited field first, then the version if one
    	// exists, then records the name; e.g. setAdminState under an active interaction with
    	// updateDirtyFields true adds "adminState".
    	super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)){
			
			biVersion.setStateExpiry(stateExpiry);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("stateExpiry");
		}
	}
	
    
    @Override
	public Date getStartDate(){
		if (BusinessInteractionUtils.hasVersion(this)){
			Date obj = biVersion.getStartDate();
			
			return obj;
		} else {
		    return super.getStartDate();
		}
	}
	
	
	
    @Override
	public Date getEndDate(){
		if (BusinessInteractionUtils.hasVersion(this)){
			Date obj = biVersion.getEndDate();
			
			return obj;
		} else {
		    return super.getEndDate();
		}
	}
	
	
	
    @Override
	public AssignmentState getAdminState(){
		if (BusinessInteractionUtils.hasVersion(this)){
			AssignmentState obj = biVersion.getAdminState();
			
			return obj;
		} else {
		    return super.getAdminState();
		}
	}
	
    @Override
	public void setAdminState(AssignmentState adminState){
    	super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)){
			
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("adminState");
		}
	}
	
    
    @Override
	public ObjectState getObjectState(){
		if (BusinessInteractionUtils.hasVersion(this)){
			ObjectState obj = biVersion.getObjectState();
			
			return obj;
		} else {
		    return super.getObjectState();
		}
	}
	
    @Override
	public void setObjectState(ObjectState objectState){
    	super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)){
			
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("objectState");
		}
	}
	
    
    @Override
	public Activity getActivity(){
		if (BusinessInteractionUtils.hasVersion(this)){
			Activity obj = biVersion.getActivity();
			
			return obj;
		} else {
		    return super.getActivity();
		}
	}
	
    @Override
	public void setActivity(Activity activity){
    	super.setActivity(activity);
    	if (BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setActivity(activity);
    	}
		
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("activity");
		}
	}
	
    
    /**
     * Returns a primitive boolean, so the version's value comes back unboxed.
     */
    @Override
	public boolean getMaster(){
		if (BusinessInteractionUtils.hasVersion(this)){
			boolean obj = biVersion.getMaster();
			
			return obj;
		} else {
		    return super.getMaster();
		}
	}
	
    @Override
	public void setMaster(boolean master){
    	super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)){
			
			biVersion.setMaster(master);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("master");
		}
	}
	
    
    /**
     * Only the getter is overridden here; created date is set through the inherited setter, which
     * does not touch the version or dirtyFields.
     */
    @Override
	public Date getCreatedDate(){
		if (BusinessInteractionUtils.hasVersion(this)){
			Date obj = biVersion.getCreatedDate();
			
			return obj;
		} else {
		    return super.getCreatedDate();
		}
	}
	
	
	
    @Override
	public String getCreatedUser(){
		if (BusinessInteractionUtils.hasVersion(this)){
			String obj = biVersion.getCreatedUser();
			
			return obj;
		} else {
		    return super.getCreatedUser();
		}
	}
	
    @Override
	public void setCreatedUser(String createdUser){
    	super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)){
			
			biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			dirtyFields.add("createdUser");
		}
	}
	
    
	
	@Override
	public CustomObjectAssignmentToServiceVersionDAO getCurrentVersionObject(){
		return biVersion;
	}
	
	@Override
	public CustomObjectAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted){
		if ((returnDeleted) && (biVersion!=null) && isDeleted (biVersion)) {
			return biVersion;
		} 
		if (!returnDeleted) {
			return getVersionObject();
		} else {
		return getVersionObjectWithDeleted(returnDeleted);
		}
	    	
	}
	
	@Override
	public CustomObjectAssignmentToServiceVersionDAO getVersionObject(){
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env!=null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null)
			return null;
		
		if (biVersion!=null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if ((previousBI!=null&&previousBI.getOid().equals(bi.getOid()))&&biVersion.getEntityId()>0){
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}
		
		
		Collection<CustomObjectAssignmentToServiceVersion> theVersions=getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (CustomObjectAssignmentToServiceVersion version:theVersions) {
				
				if (isDeleted(version)) {
						continue;
				}
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found=false;
		    	BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
		    	TimePeriod tp = lcm.getValidFor();
		    	// A version matches by interaction oid, or, when it has no interaction, when its
		    	// validFor start equals the interaction's validFor end; e.g. a version starting on
		    	// day 10 matches an interaction ending on day 10.
		    	if (versionBI!=null){
		    		if (versionBI.getOid().equals(bi.getOid())){
		    			found=true;
		    		}
		    	} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
		    			found=true;
		    	}
		    	if (found){
		    	  // The first match in iteration order wins and becomes the new cache.
		    	  biVersion=(CustomObjectAssignmentToServiceVersionDAO)version;
				  return biVersion;
		    	}
	        }
		}
		
		return null;
	}
	/**
	 * Same lookup as getVersionObject, but deleted versions stay in the scan and can be cached.
	 */
	private CustomObjectAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted){
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env!=null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null)
			return null;
		
		if (biVersion!=null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if ((previousBI!=null&&previousBI.getOid().equals(bi.getOid()))&&biVersion.getEntityId()>0){
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}
		
		
		Collection<CustomObjectAssignmentToServiceVersion> theVersions=getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (CustomObjectAssignmentToServiceVersion version:theVersions) {
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found=false;
		    	BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
		    	TimePeriod tp = lcm.getValidFor();
		    	if (versionBI!=null){
		    		if (versionBI.getOid().equals(bi.getOid())){
		    			found=true;
		    		}
		    	} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
		    			found=true;
		    	}
		    	if (found){
		    	  biVersion=(CustomObjectAssignmentToServiceVersionDAO)version;
				  return biVersion;
		    	}
	        }
		}
		
		return null;
	}
	
	@Override
	public CustomObjectAssignmentToServiceVersionDAO getNonTransientVersionObject(){
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env!=null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null)
			return null;
		
		Collection<CustomObjectAssignmentToServiceVersion> theVersions=getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (CustomObjectAssignmentToServiceVersion version:theVersions) {
				
				if (isDeleted(version)) {
						continue;
				}
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found=false;
		    	BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
		    	TimePeriod tp = lcm.getValidFor();
		    	if (versionBI!=null){
		    		if (versionBI.getOid().equals(bi.getOid())){
		    			found=true;
		    		}
		    	} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
		    			found=true;
		    	}
		    	if (found){
		    	  return (CustomObjectAssignmentToServiceVersionDAO)version;
		    	}
	        }
		}
		
		return null;
	}
	

	@Override
	public void setVersionObject(CustomObjectAssignmentToServiceVersion version){
		// Casts to the implementation type; a version of another class throws ClassCastException.
		biVersion = (CustomObjectAssignmentToServiceVersionDAO)version;
	}

	
	@Override
	public void copyToVersionObject(Version versionObject){
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);										// Life cycle of version object is ignored.
 		if (isNew(versionObject)) {
 			copyTo((CustomObjectAssignmentToServiceBaseDAO) versionObject);
 		} else {
 			copyTo((CustomObjectAssignmentToServiceBaseDAO) versionObject,  true);
 		}
 		if (!(isNew(versionObject))) {
 			if (!isDirty()){
 				versionObject.setIgnoreLifeCycleManaged(false);
 				setIgnoreVersion(false);
 				return;
 			}
 			Set<String> dirtySet2=null;
    		HashMap<String,String> dirtyMap2 = new HashMap<String, String>(); 
    		dirtySet2 = getDirtyAttributeNames(this);
            for (String dirtyAttribute2:dirtySet2) {
            	  dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
 		}
 			
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((CustomObjectAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((CustomObjectAssignmentToServiceBaseDAO)versioned);
		((CustomObjectAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}
	
	@Override
	public boolean isIgnoreVersion(){
		return ignoreVersion;
    }
	@Override
    public void setIgnoreVersion(boolean ignoreVersion){
    	this.ignoreVersion = ignoreVersion;
    }
	
	/**
	 * Exposes the pending create queue; null means nothing is queued.
	 */
	public Collection getCreatedObjectsForVersioning(){
		return createdObjectsForVersioning;
	}
	
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning){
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
	
	/**
	 * Reports the one-shot flag read and cleared by preUpdate(event).
	 */
	public boolean isVersionRemoved(){
		return versionRemoved;
	}
	
	public void setVersionRemoved(boolean versionRemoved){
	    this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns one of the codes listed at the lifeCycleStatus field.
	 */
	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}
    public void setIsForTransfer(Boolean isForTransfer){
		this.isForTransfer =  isForTransfer;
	}
	
	/**
	 * The value is boxed, so it can be null if a caller stored null.
	 */
	public Boolean isForTransfer(){
		return isForTransfer;
	}
	/**
	 * The Boolean is unboxed into a primitive, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields){
		this.updateDirtyFields =  updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event){
		super.aboutToInsert(event);
		entityClass = "CustomObjectAssignmentToServiceDAO";
	}
	
}
