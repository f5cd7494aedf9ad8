/*
 * Persists a network assignment to a pipe termination point and sends its attribute reads and
 * writes through a version object tied to a business interaction when one applies. Getters return
 * the cached version object's value when BusinessInteractionUtils.hasVersion reports one. Setters
 * write both the base fields and that version, and record the attribute name in dirtyFields while
 * a business interaction is active. The JPA and EclipseLink lifecycle callbacks stamp
 * lifeCycleStatus, and the persist and update callbacks push queued version objects into the
 * entity manager. getVersionObject resolves and caches the version that matches the current user's
 * business interaction, and the copy methods move state between this entity and a version or
 * versioned counterpart.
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
import oracle.communications.inventory.api.entity.NetworkAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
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
 * Rows live in the shared NetworkAssignment table and are told apart by the discriminator value.
 * InventoryCustomizer adjusts the descriptor, and copies are made by instantiating a new object.
 */
@InstantiationCopyPolicy
@Entity(name="NetworkAssignmentToPipeTerminationPoint")
@Table(name="NetworkAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkAssignmentToPipeTerminationPointDAO")
public class NetworkAssignmentToPipeTerminationPointDAO extends NetworkAssignmentToPipeTerminationPointBaseDAO {

	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Cached version object for the current business interaction. getVersionObject or
	 * setVersionObject fill it, and getVersionObject clears it when it is deleted or belongs to a
	 * different interaction.
	 */
	protected transient NetworkAssignmentToPipeTerminationPointVersionDAO biVersion = null;
	/**
	 * Raised while the copy methods run and while preRemove disassociates the entity; read back
	 * through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
    /**
     * Set by prePersist and during preUpdate(event)'s versioning work; preUpdate(event) clears it
     * when the entity is clean, when it is read-only, and when it finishes.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate runs, so a preUpdate(event) arriving meanwhile
     * returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(event) resets it and runs only the superclass update
     * logic.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    
    /**
     * Version-related objects queued for the entity manager. prePersist and preUpdate(event)
     * persist, merge or remove them and then set the collection to null. While any of the three is
     * non-null, preUpdate(event) skips its own dirty check and versioning.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = Boolean.FALSE;
    protected transient Boolean isForBICopyTo = Boolean.FALSE;
    /**
     * Names of attributes changed through the tracked setters under a business interaction;
     * cleared on postLoad and merged into getDirtyAttributeNames.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Switched off on the target by copyToVersionedObject so that the copy's setter calls are not
     * recorded as dirty.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start with HIDE visibility.
     */
    public NetworkAssignmentToPipeTerminationPointDAO(){
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Adds the setter-recorded names to the set returned by the superclass and returns that
        // set, so callers see both kinds of change.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        
        return dirtyAttributeList;           
    }

    @Override
    public void postLoad() {
        lifeCycleStatus =0;
        // A freshly loaded entity has no pending setter changes, so the recorded names are dropped
        // before the superclass load logic runs.
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * Removing a read-only entity is logged but still goes ahead. Versioning is switched off while
     * an entity whose object state is not ACTIVE is disassociated from its business interaction,
     * then switched back on before the superclass removal.
     */
    public void preRemove() {
    	lifeCycleStatus =1;
    	if (BusinessInteractionUtils.isReadOnly(this)){
    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }	
    	setIgnoreVersion(true);
    	if (!ObjectState.ACTIVE.equals(getObjectState())) {
           BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
    	setIgnoreVersion(false);
    	super.preRemove();
    }

    /**
     * Queued created objects are persisted before queued updates are merged. Each queue is then
     * set to null so a later callback does not replay it. Deleted objects are not handled on this
     * path, and updateVersion stays true afterwards.
     */
    @Override
    public void prePersist() {
        lifeCycleStatus =2;
        if(BusinessInteractionUtils.isReadOnly(this)){
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion=true;
        
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()) {
            for(Object o : createdObjectsForVersioning){ 
                jpaEM.persist(o);
            }
            createdObjectsForVersioning=null;
        }

        if (updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()) {
            for(Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning=null;
        }
        

    	super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus =3;
        // inPreUpdate brackets the superclass call so that preUpdate(event) stays idle during it.
        inPreUpdate =true;
        super.preUpdate();
        inPreUpdate=false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before the superclass insert handling runs.
        useWrapper=true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus =6;
        super.postMerge(event);
        // Puts the cached version back into the versions collection when it is missing; the
        // contains check keeps it from being added twice.
        if (biVersion!=null && getVersions()!=null && !getVersions().contains(biVersion)){
            getVersions().add(biVersion);
        }
        // The original object must be of this class. Its recorded names are copied so that the
        // merged instance reports the same dirty attributes.
        NetworkAssignmentToPipeTerminationPointDAO originalObject=(NetworkAssignmentToPipeTerminationPointDAO)event.getOriginalObject();        
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus =4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus =5;
        // No work while the no-argument preUpdate is running or when the entity is deleted.
        if (inPreUpdate || isDeleted()) return;

        UnitOfWorkImpl uow = ((UnitOfWorkImpl)event.getSession());
        // When the unit of work carries a recalculateChangeSet property, this pass skips all
        // versioning and superclass handling.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null)
            return;
        // When version objects are already queued, only the superclass update runs and the queues
        // are left untouched.
        if (deletedObjectsForVersioning!=null || updatedObjectsForVersioning!=null || createdObjectsForVersioning!=null) {
            super.preUpdate(event);
            return ;
        }
        
        if (versionRemoved){
            versionRemoved=false;
            super.preUpdate(event);
            return;
        }

		updateVersion=true;
		// A clean entity skips the superclass update entirely. A read-only entity is logged and
		// updateVersion is dropped, but its update still proceeds below.
		if (!isDirty()){
			updateVersion = false;
			return;
		}else if (BusinessInteractionUtils.isReadOnly(this)){
       	    updateVersion=false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
        } 

		super.preUpdate(event);        
        BusinessInteractionUtils.preStoreVersioned(this);
        // Queued objects are flushed in the order remove, merge, persist, unlike prePersist, which
        // persists before merging. Each queue is set to null once flushed.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (deletedObjectsForVersioning!=null && !deletedObjectsForVersioning.isEmpty()) {
            for(Object o : deletedObjectsForVersioning){ 
                jpaEM.remove(o);
            }
            deletedObjectsForVersioning=null;
        }


        if (updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()) {
            for(Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning=null;
        }

        if (createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()) {
            for(Object o : createdObjectsForVersioning){ 
                jpaEM.persist(o);
            }
            createdObjectsForVersioning=null;
        }

        updateVersion=false;
    }

    /**
     * Reads come from biVersion whenever hasVersion reports a version; the other getters below
     * follow the same rule.
     */
    public PipeTerminationPoint getPipeTerminationPointConsumer() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getPipeTerminationPointConsumer();
	    } 
		return super.getPipeTerminationPointConsumer();
    }

    /**
     * The base field is always written. The version object is written too when one exists. The
     * name is recorded only while dirty tracking is on and a business interaction is present. The
     * other setters below repeat this pattern with their own attribute name.
     */
    public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer) {
    	super.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("pipeTerminationPointConsumer");
        }
    }
        
    public Date getStateExpiry() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getStateExpiry();
	    } 
		return super.getStateExpiry();
    }

    public void setStateExpiry(Date stateExpiry) {
    	super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setStateExpiry(stateExpiry);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("stateExpiry");
        }
    }
        
    /**
     * Start date, end date and created date have read overrides here but no setter overrides.
     */
    public Date getStartDate() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getStartDate();
	    } 
		return super.getStartDate();
    }
        
    public Date getEndDate() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getEndDate();
	    } 
		return super.getEndDate();
    }
        
    public AssignmentState getAdminState() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getAdminState();
	    } 
		return super.getAdminState();
    }

    public void setAdminState(AssignmentState adminState) {
    	super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }
        
    public ObjectState getObjectState() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getObjectState();
	    } 
		return super.getObjectState();
    }

    public void setObjectState(ObjectState objectState) {
    	super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("objectState");
        }
    }
        
    public Activity getActivity() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getActivity();
	    } 
		return super.getActivity();
    }

    public void setActivity(Activity activity) {
    	super.setActivity(activity);
    	if (BusinessInteractionUtils.hasVersion(this)){
    	    biVersion.setActivity(activity);
    	}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }
        
    public boolean getMaster() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getMaster();
	    } 
		return super.getMaster();
    }

    public void setMaster(boolean master) {
    	super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setMaster(master);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("master");
        }
    }
        
    public Date getCreatedDate() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getCreatedDate();
	    } 
		return super.getCreatedDate();
    }
        
    public String getCreatedUser() {    	
		if (BusinessInteractionUtils.hasVersion(this)){
		    return biVersion.getCreatedUser();
	    } 
		return super.getCreatedUser();
    }

    public void setCreatedUser(String createdUser) {
    	super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }
    
            
    /**
     * Returns the cache as it is, without checking it against the current business interaction.
     */
    public NetworkAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject () {    	
        return biVersion;
    }

    /**
     * With returnDeleted true and a deleted cached version, that version comes back directly. With
     * false, the call goes to getVersionObject, which skips deleted versions. Otherwise
     * getVersionObjectWithDeleted scans the versions, deleted ones included.
     */
    public NetworkAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        } else if(!returnDeleted) {
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }
           
    /**
     * Returns null when there is no user environment or business interaction. Otherwise it returns
     * the cached version if still valid, or else the first non-deleted version that matches, and
     * caches it. Example: a version with no business interaction whose validFor start equals the
     * interaction's validFor end date counts as a match.
     */
    public NetworkAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
        UserEnvironment env= UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env!=null){
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi==null) return null;
	    // The cache is reused only when it is not deleted, its interaction has the same oid, and
	    // its entityId is above zero; in every other case it is cleared and the versions are
	    // scanned.
	    if(biVersion!=null){
		    if (isDeleted(biVersion)){
		        biVersion=null;
		    } else {
		        BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
		        if(previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
		            return biVersion;
		        }
		        biVersion=null;
	       }
	    }
	    Collection<NetworkAssignmentToPipeTerminationPointVersion> theVersions=getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (NetworkAssignmentToPipeTerminationPointVersion version : theVersions) {
            	if (isDeleted(version)){
                    continue;
                }
            	
            	LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI!=null) {
                    // A version with its own business interaction matches only by oid; the date
                    // test applies only to versions without one.
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals( bi.getValidFor().getEndDate() )) {
                    found = true;
                }
                if(found) {
                    // The first match in iteration order wins, and it becomes the new cache.
                    biVersion = (NetworkAssignmentToPipeTerminationPointVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
	}

    /**
     * Resolves the version the same way as getVersionObject, except that the scan does not skip
     * deleted versions.
     */
    private NetworkAssignmentToPipeTerminationPointVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env= UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env!=null){
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi==null) return null;
        if(biVersion!=null){
            if (isDeleted(biVersion)){
                biVersion=null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if(previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
                    return biVersion;
                }
                biVersion=null;
           }
        }
        Collection<NetworkAssignmentToPipeTerminationPointVersion> theVersions=getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (NetworkAssignmentToPipeTerminationPointVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI!=null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals( bi.getValidFor().getEndDate() )) {
                    found = true;
                }
                if(found) {
                    biVersion = (NetworkAssignmentToPipeTerminationPointVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    /**
     * Runs the same scan as getVersionObject, skipping deleted versions, but never reads or writes
     * biVersion, so the result is always freshly found.
     */
    public NetworkAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) return null;

        Collection<NetworkAssignmentToPipeTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (NetworkAssignmentToPipeTerminationPointVersion version : theVersions) {
            	if(isDeleted(version)){
                    continue;
                }
                
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI!=null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                      found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if(found) {
                  return (NetworkAssignmentToPipeTerminationPointVersionDAO) version;
                }
            }
        }
        
        return null;
    }
    
    /**
     * The argument must be the DAO implementation or the cast throws ClassCastException; null
     * clears the cache.
     */
    public void setVersionObject(NetworkAssignmentToPipeTerminationPointVersion version) {
        biVersion = (NetworkAssignmentToPipeTerminationPointVersionDAO) version;
    }    
 
    /**
     * Copies this entity's state into a version object with versioning and lifecycle handling
     * suspended. A new version gets a full copy plus the consumer reference. An existing version
     * gets the copyTo variant with the true flag, and takes the consumer only when this entity is
     * dirty and the consumer is among the dirty attribute names. Both flags are restored on every
     * return path.
     */
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject)){
            copyTo((NetworkAssignmentToPipeTerminationPointBaseDAO)versionObject);
        }else{
            copyTo((NetworkAssignmentToPipeTerminationPointBaseDAO)versionObject,true);
        }

        if (isNew(versionObject)){
				((NetworkAssignmentToPipeTerminationPointBaseDAO) versionObject)
				.setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
        }else{
        	// A clean entity leaves an existing version's consumer as it is and returns early
        	// after restoring both flags.
        	if(!isDirty()){ 
        	 versionObject.setIgnoreLifeCycleManaged(false);
        	 setIgnoreVersion(false);
        	 return; 
        	} 

        	Set<String> dirtySet2=null;
        	HashMap<String,String> dirtyMap2 = new HashMap<String,String>();
        	// The dirty names include setter-recorded ones from getDirtyAttributeNames, so a
        	// consumer set under a business interaction counts here.
        	dirtySet2= getDirtyAttributeNames(this);     	    	 
        	Iterator <String> iter2 = dirtySet2.iterator();
        	String dirtyAttribute2=null;
        	while (iter2.hasNext()){
        	   dirtyAttribute2 = iter2.next();
        	   dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
        	}
        	Object obj01 = dirtyMap2.get("pipeTerminationPointConsumer");
        	if (obj01 !=null){
        	((NetworkAssignmentToPipeTerminationPointBaseDAO) versionObject)
				.setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
        	}
        }

    	versionObject.setIgnoreLifeCycleManaged(false);
        
        setIgnoreVersion(false);
    }
	 
	 /**
	  * Copies primitive fields and the consumer reference onto a versioned entity, which must be
	  * of this class. Dirty tracking on the target is off during the copy, so these writes are not
	  * recorded there. A non-null consumer is passed through connect() before it is set; null is
	  * set directly.
	  */
	 public void copyToVersionedObject(Versioned versioned) {
		 ((NetworkAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(false);
	        setIgnoreVersion(true);
	        versioned.setIgnoreVersion(true);
	        copyPrimitiveTypesTo((NetworkAssignmentToPipeTerminationPointBaseDAO)versioned);

	        if (getPipeTerminationPointConsumer()!= null){
	            ( (NetworkAssignmentToPipeTerminationPointBaseDAO) versioned).setPipeTerminationPointConsumer(
	                        (PipeTerminationPoint) getPipeTerminationPointConsumer().connect());
	        }else{
					 ((NetworkAssignmentToPipeTerminationPointBaseDAO) versioned)
					 .setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
	        }
	        ((NetworkAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(true);

	        // Versioning is switched back on for both objects only after the copy is complete.
	        setIgnoreVersion(false);
	        versioned.setIgnoreVersion(false);
	    }
	 
	 	 public boolean isIgnoreVersion() {
	        return ignoreVersion;
	    }

	    public void setIgnoreVersion(boolean ignoreVersion) {
	        this.ignoreVersion = ignoreVersion;
	    }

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
	    
	    /**
	     * Returns the code of the last lifecycle callback, as listed at the lifeCycleStatus field.
	     */
	    public int getCurrentLifeCycleStatus() {
	        return lifeCycleStatus;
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
		 * The Boolean is unboxed into the primitive field, so passing null throws
		 * NullPointerException.
		 */
		public void setUpdateDirtyFields(Boolean update) {
		    this.updateDirtyFields = update ;
		}	   

    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the superclass call, so this value stands when aboutToInsert returns.
        entityClass="NetworkAssignmentToPipeTerminationPointDAO";           
    }	     
		
}
