/*
 * Maps a place-to-pipe relationship row as an EclipseLink JPA entity and layers
 * business-interaction versioning over the base DAO. Each getter reads from the cached version
 * object (biVersion) when BusinessInteractionUtils.hasVersion reports one, and otherwise reads the
 * base fields. Setters write the base field first, then mirror the value into the version, then
 * record the attribute name as dirty when a business interaction is active. Lifecycle callbacks
 * record a status code, drop out early in re-entrant or special cases, and push queued created,
 * updated and deleted objects through the JPA entity manager. Version lookup caches its match in
 * biVersion.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PlacePipeRelVersion;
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

@InstantiationCopyPolicy 
@Entity(name="PlacePipeRel")
@Table(name = "Place_PipeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlacePipeRelDAO")
public class PlacePipeRelDAO extends PlacePipeRelBaseDAO {
	/**
	 * Cached version for the current business interaction. Set by the lookup methods and
	 * setVersionObject, and cleared when it is deleted, belongs to another interaction, or has an
	 * entity id not above zero.
	 */
	protected transient PlacePipeRelVersionDAO biVersion = null;

	/**
	 * Raised only around copy and disassociation work and lowered again right after, in both
	 * normal exit paths of those methods.
	 */
	protected transient boolean ignoreVersion = false;
	
	/**
	 * True from prePersist onward, and during the body of preUpdate(DescriptorEvent). It drops
	 * back to false when the entity is not dirty, when it is read-only, or once the queues have
	 * been flushed.
	 */
	protected transient boolean updateVersion = false;
    
    /**
     * True only while the no-argument preUpdate runs its superclass call. If
     * preUpdate(DescriptorEvent) runs in that window, it returns at once.
     */
    protected transient boolean inPreUpdate = false;
    
    /**
     * One-shot flag. The next preUpdate(DescriptorEvent) that reaches it resets it to false and
     * runs only the superclass update.
     */
    protected transient boolean versionRemoved = false;
    
    /**
     * Codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge. A status of 5 is stored even when that
     * callback returns early.
     */
    protected transient int lifeCycleStatus = 0;
    
    /**
     * Pending work queues; null means nothing is pending. prePersist flushes only the created and
     * updated queues. preUpdate(DescriptorEvent) flushes deleted, then updated, then created, and
     * nulls each queue after its flush.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    
    protected transient Boolean isForTransfer = false;
    
    protected transient Boolean isForBICopyTo = false;
    
    /**
     * Names of attributes changed through the versioned setters while a business interaction is
     * set. Cleared on load, added to getDirtyAttributeNames, and carried across a merge in
     * postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    
    /**
     * Switched off on the target by copyToVersionedObject, so that setter calls made during that
     * copy do not add dirty names.
     */
    protected transient boolean updateDirtyFields = true;
	private static final long serialVersionUID = 1L;
	public PlacePipeRelDAO() {
                UserEnvironment env = null;
                // New instances start hidden from business-interaction views.
                visibility = BusinessInteractionItemVisibility.HIDE;
	}
	
	/**
	 * Builds a fresh instance and fills it through copyTo, so the clone carries exactly what
	 * copyTo copies.
	 */
	public Object clone(){
		PlacePipeRelDAO obj = new PlacePipeRelDAO();
		copyTo(obj);
		return obj;
    	
    }
	
	/**
	 * Adds the setter-recorded names to the set returned by the base class. An attribute changed
	 * only through a versioned setter is then reported as dirty too.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super
				.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	

	
	public void postLoad() {
		// Resetting here means a freshly loaded entity starts with no recorded dirty names and
		// status 0.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}
	
	public void preRemove() {
        lifeCycleStatus = 1;
        // log removal of an object committed to a read-only BI
        if(BusinessInteractionUtils.isReadOnly(this)){
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // ignoreVersion is up while the entity is detached from its business interaction. That
        // step runs only for objects whose state, read through the version when one exists, is not
        // ACTIVE.
        setIgnoreVersion(true);
        if(!ObjectState.ACTIVE.equals(getObjectState())){
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);		
        }
        setIgnoreVersion(false);   
	    super.preRemove();
	 }
	
	public void prePersist() {
		lifeCycleStatus = 2;
		if(BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Versioning preparation runs before the queues are read, so anything it queues is flushed
		// in this same call.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if (createdObjectsForVersioning != null && (!createdObjectsForVersioning.isEmpty())) {
			for(Object o : createdObjectsForVersioning){
				jpaEM.persist(o);
			}
            // Nulling each queue after its flush keeps a later callback from persisting or merging
            // the same objects again.
            createdObjectsForVersioning = null;
     	}
        if (updatedObjectsForVersioning != null && (!updatedObjectsForVersioning.isEmpty())) {
        	for(Object o : updatedObjectsForVersioning){
				jpaEM.merge(o);
			}
        	updatedObjectsForVersioning = null;
        }
    	super.prePersist();
	}
	
	public void preUpdate() {
		// Entering the update path by this method raises inPreUpdate for the length of the
		// superclass call only.
		lifeCycleStatus = 3;
    	inPreUpdate = true;
    	super.preUpdate();
    	inPreUpdate = false;
	}
	public void postInsert(DescriptorEvent event) {
		// The wrapper flag is raised before the superclass insert handling runs.
		useWrapper = true;
		super.postInsert(event);
	}

	 public void postMerge(DescriptorEvent event) {
			lifeCycleStatus = 6;
			super.postMerge(event);
			// After the merge, the cached version is put back into the versions collection if that
			// collection exists and does not already hold it.
			if (biVersion != null && getVersions() != null
					&& !getVersions().contains(biVersion)) 
			{
					getVersions().add(biVersion);
			}
			// The original object of the merge event passes on its recorded dirty names, so they
			// survive into the merged copy.
			PlacePipeRelDAO originalObject = (PlacePipeRelDAO) event
					.getOriginalObject();
					dirtyFields.addAll(originalObject.dirtyFields);
	}
	
	 
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
        super.prePersist(event);
	}
	
	/**
	 * Full path, for example an entity that is dirty, not read-only, not deleted, with no queues
	 * pending and no removal flag. It sets updateVersion, calls super.preUpdate, prepares
	 * versioning, flushes whatever queues that filled, then clears updateVersion.
	 */
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		// Returns during the no-argument preUpdate, and for deleted entities.
		if (inPreUpdate || isDeleted()) {
            return;
        }
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		// The mere presence of this unit-of-work property, whatever its value, skips all
		// versioning work.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}
		// When any queue is already set, only the superclass update runs. The queues are not
		// flushed on this path.
		if(deletedObjectsForVersioning != null || 
           updatedObjectsForVersioning != null || 
           createdObjectsForVersioning != null)
		{
			super.preUpdate(event);
			return;
		}
		if (versionRemoved) {
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}
		updateVersion = true;
		// A clean entity needs no versioning, so the flag is reset and nothing more is done.
		if (!isDirty()) {
			updateVersion = false;
			return;
		}
		// A read-only entity is logged and versioning is not marked, but the rest of the update
		// still runs.
		if(BusinessInteractionUtils.isReadOnly(this)){
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Deletes are flushed first, then merges, then new objects, and each queue is nulled once
		// flushed.
		if (deletedObjectsForVersioning != null && (!deletedObjectsForVersioning.isEmpty())) {
			for(Object o : deletedObjectsForVersioning){
				jpaEM.remove(o);
			}
            deletedObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && (!updatedObjectsForVersioning.isEmpty())) {
			for(Object o : updatedObjectsForVersioning){
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		if (createdObjectsForVersioning != null && (!createdObjectsForVersioning.isEmpty())) {
			for(Object o : createdObjectsForVersioning){
				jpaEM.persist(o);
			}
            createdObjectsForVersioning = null;
		}
		updateVersion = false;
	}

	public String getToEntityRoleKey() {
		// The getters below follow one pattern: the version's value when hasVersion holds, the
		// base field otherwise.
		if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getToEntityRoleKey();
		}
		return super.getToEntityRoleKey();
	}
	
	public void setToEntityRoleKey(String toEntityRoleKey) {
		super.setToEntityRoleKey(toEntityRoleKey);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setToEntityRoleKey(toEntityRoleKey);
		}
		// A name is recorded only when dirty tracking is on and a business interaction is present.
		// Setting the same attribute twice records it once, because dirtyFields is a set.
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) 
			dirtyFields.add("toEntityRoleKey");
	}
	
	public String getFromEntityRoleKey() {
		if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getFromEntityRoleKey();
		}
		return super.getFromEntityRoleKey();
	}
	
	public void setFromEntityRoleKey(String fromEntityRoleKey) {
		super.setFromEntityRoleKey(fromEntityRoleKey);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setFromEntityRoleKey(fromEntityRoleKey);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) 
			dirtyFields.add("fromEntityRoleKey");
	}
	

	public java.util.Date getLastModifiedDate() {
		if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}
	
	public java.lang.String getLastModifiedUser() {
		if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}
	
	public java.util.Date getCreatedDate() {
		if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}
	
	public java.lang.String getCreatedUser() {
		if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}
	
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setCreatedUser(createdUser);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) 
			dirtyFields.add("createdUser");
	}	
	

	public java.lang.String getPartition() {
		if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getPartition();
		}
		return super.getPartition();
	}
	
	public void setPartition(java.lang.String partition) {
		super.setPartition(partition);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setPartition(partition);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) 
			dirtyFields.add("partition");
	}

        public java.lang.String getOwner() {
		if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getOwner();
		}
		return super.getOwner();
	}
	
	public void setOwner(java.lang.String owner) {
		super.setOwner(owner);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setOwner(owner);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) 
			dirtyFields.add("owner");

	}
	
	public java.lang.String getPermissions() {
		if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getPermissions();
		}
		return super.getPermissions();
	}
	
	public void setPermissions(java.lang.String permissions) {
		super.setPermissions(permissions);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setPermissions(permissions);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("permissions");

	}
	public java.util.Date getStartDate(){
		if(BusinessInteractionUtils.hasVersion(this)){
                    return biVersion.getStartDate();
                }
		return super.getStartDate();
	}
	
	public java.util.Date getEndDate(){
		if(BusinessInteractionUtils.hasVersion(this)){
                    return biVersion.getEndDate();
                }
		return super.getEndDate();
	}
	
	
	/**
	 * Reads only the base field, while setAdminState below also writes the version.
	 */
	public InventoryState getAdminState() {
		return super.getAdminState();	}
	
	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setAdminState(adminState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("adminState");

	}
	
	
	public ObjectState getObjectState() {
		if(BusinessInteractionUtils.hasVersion(this)){
                    return biVersion.getObjectState();
                }
		return super.getObjectState();
	}
	
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setObjectState(objectState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) 
			dirtyFields.add("objectState");

	}
	
        public Activity getActivity() {
        	if(BusinessInteractionUtils.hasVersion(this)){
        		return biVersion.getActivity();
                }
		return super.getActivity();
        }
    
        public void setActivity(Activity activity) {
		super.setActivity(activity);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setActivity(activity);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("activity");
	}

	/**
	 * Returns the cache with no lookup, so the result is null until a lookup or setVersionObject
	 * has filled it.
	 */
	public PlacePipeRelVersionDAO getCurrentVersionObject() {
		return biVersion;
	}

	/**
	 * With returnDeleted true, a cached version that is deleted is returned as is. Otherwise the
	 * lookup that also scans deleted versions runs. With false, the normal lookup runs.
	 */
	public PlacePipeRelVersionDAO getVersionObject(boolean returnDeleted) {


		if(returnDeleted && biVersion != null){
			if (isDeleted(biVersion)){
				return biVersion;
			}

		}
		if(!returnDeleted){
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);

	}
        
        /**
         * Returns null when there is no user environment or no business interaction. A valid
         * cached version is returned directly. Otherwise the versions are scanned and the first
         * match is cached and returned.
         */
        public PlacePipeRelVersionDAO getVersionObject() {
            
            UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
            BusinessInteraction bi = null;
            if ( env != null ){
            	bi = (BusinessInteraction)env.getBusinessInteraction();
            }
            if (bi == null) {
                    return null;
            }
            if ( biVersion != null ){
                
            	if(isDeleted(biVersion)){
            		biVersion = null;
            	}
            	else{
            		BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            		// Example: the current interaction has oid X. A cached version tied to X with
            		// entity id 5 is returned. One tied to oid Y, or with id 0, is cleared and the
            		// scan runs.
            		if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) 
                            && biVersion.getEntityId() > 0L) {
            			return biVersion;
            		} 
            		else {
            			biVersion = null;
            		} 
            	}
            	
                            
            }

            Collection<PlacePipeRelVersion> theVersions = getVersions();
            if(Utils.isEmpty(getVersions()))
		return null;

            for (PlacePipeRelVersion version : theVersions) {
		// Deleted versions are skipped, so they are never matched or cached here.
		if(isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
		boolean found = false;
		BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
		TimePeriod tp = lcm.getValidFor();
                // A version with an interaction matches on oid. A version without one matches when
                // its validFor start equals the current interaction's validFor end. For instance,
                // an interaction whose validFor ends at time T matches an unattached version
                // starting at T.
                if(versionBI != null){
                    if(versionBI.getOid().equals(bi.getOid())){
                        found = true;
                    }
                }
		else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
                    found = true;
                }
		// The first match in collection order is cached and returned. Later matches are never
		// examined.
		if (found) {
                    biVersion = (PlacePipeRelVersionDAO) version;
                    return biVersion;
		}
            }
                
            return null;
	}

	/**
	 * Follows the same steps as getVersionObject, except that the scan does not skip deleted
	 * versions. A deleted cached version is still cleared first.
	 */
	private PlacePipeRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {


		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if ( env != null ){
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
	    if ( biVersion != null ){
                            
	    	if(isDeleted(biVersion)){
	            		biVersion = null;
	    	}
	    	else{
	    		BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	    		if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid()))
					&& biVersion.getEntityId() > 0L) {
					return biVersion;
	    		}
	    		else {
	    			biVersion = null;
	    		} 
	    	}
	    }

             Collection<PlacePipeRelVersion> theVersions = getVersions();
             if(Utils.isEmpty(getVersions()))
            	 return null;

             // No deleted check here, so a deleted version tied to the interaction can be matched
             // and cached.
             for (PlacePipeRelVersion version : theVersions) {
	        	LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp  = lcm.getValidFor();
				if(versionBI != null){
					if(versionBI.getOid().equals(bi.getOid())){
						found = true;
					}
				}else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
					found = true;
				}
				if (found) {
					 biVersion = (PlacePipeRelVersionDAO) version;
					 return biVersion;
				}
             }
                
             return null;
             }
	
        // return a non transient version; this does not set the biVersion field
        public PlacePipeRelVersionDAO getNonTransientVersionObject() {
            
            UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
            BusinessInteraction bi = null;
            if ( env != null ){
            	bi = (BusinessInteraction)env.getBusinessInteraction();
            }
            if (bi == null) {
                return null;
            }
            
            Collection<PlacePipeRelVersion> theVersions = getVersions();
            if(Utils.isEmpty(getVersions()))
		return null;

            for (PlacePipeRelVersion version : theVersions) {
		if(isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
		boolean found = false;
		BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
		TimePeriod tp = lcm.getValidFor();
		//Either the versionBI matches with BI's oid or when versionBI is null, the versionVF matches with BI.
                if(versionBI != null){
                    if(versionBI.getOid().equals(bi.getOid()))
                        found = true;
                }
		else if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
               // The first match is returned without being cached, so biVersion keeps whatever it
               // held before the call.
               if (found) {
                    return (PlacePipeRelVersionDAO) version;
		}
            }
                
            return null;
	}
	
	
	public void setVersionObject(PlacePipeRelVersion version) {
		// The cast accepts only PlacePipeRelVersionDAO instances. Passing null clears the cache.
		biVersion = (PlacePipeRelVersionDAO) version;
	}
	
	/**
	 * Both ignore flags are raised for the copy. A new version object gets a full copyTo, while an
	 * existing one uses the copyTo variant with the extra true argument.
	 */
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if(isNew(versionObject))
			copyTo((PlacePipeRelBaseDAO)versionObject);
		else copyTo((PlacePipeRelBaseDAO)versionObject, true);
		if(!isNew(versionObject)){
			// When nothing is dirty, the flags are lowered here before returning, the same as at
			// the end of the method.
			if(!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			Iterator<String> it = dirtySet.iterator();
			while (it.hasNext()) {
				String dirtyAttribute = it.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}		
		// Lowering both flags restores normal versioning on this entity and lifecycle handling on
		// the version.
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	/**
	 * The target must be a PlacePipeRelDAO. Its dirty tracking is turned off during the primitive
	 * copy, so the copied values are not recorded as changes, and is turned back on afterwards.
	 */
	public void copyToVersionedObject(Versioned versioned) {
		((PlacePipeRelDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((PlacePipeRelBaseDAO)versioned);
		((PlacePipeRelDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
    }
    
	public boolean isIgnoreVersion(){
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
	 * Returns the code set by the most recent lifecycle callback. See the lifeCycleStatus field
	 * for the meaning of each value.
	 */
	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event){
		super.aboutToUpdate(event);
	}

	/**
	 * Set isForTransfer
	 * 
	 * @param isForTransfer type Boolean
	 */
	public void setIsForTransfer(Boolean isForTransfer){
		this.isForTransfer = isForTransfer;
	}

	/**
	 * Get isForTransfer
	 * 
	 * @return isForTransfer
	 */
	public Boolean isForTransfer(){
		return this.isForTransfer;
	}

	/**
	 * Set updateDirtyFields
	 * 
	 * @param updateDirtyFields type Boolean
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields){
		this.updateDirtyFields = updateDirtyFields;
	}
	
	public void aboutToInsert(DescriptorEvent event){
	    super.aboutToInsert(event);
	    // The entity class name is set after the superclass insert handling, so this value is the
	    // one kept.
	    entityClass = "PlacePipeRelDAO"; 
   }
}
