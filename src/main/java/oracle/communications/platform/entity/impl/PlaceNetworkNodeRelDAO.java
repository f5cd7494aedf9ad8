/*
 * Persistent relationship entity between a place and a network node that adds business-interaction
 * versioning on top of PlaceNetworkNodeRelBaseDAO. Most getters read from the cached version row
 * biVersion when BusinessInteractionUtils.hasVersion reports one, and otherwise from the base.
 * Most setters write both and, while a business interaction is current and updateDirtyFields is
 * on, record the field name in dirtyFields. Lifecycle callbacks record a numeric lifeCycleStatus,
 * call BusinessInteractionUtils.preStoreVersioned and flush the queued created, updated and
 * deleted versioning objects through the JPA entity manager. Version lookup matches version rows
 * to the user environment's business interaction by oid or by date.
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PlaceNetworkNodeRelVersion;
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
 * Rows live in Place_NetworkNodeRel under the discriminator value PlaceNetworkNodeRelDAO, the same
 * string aboutToInsert writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="PlaceNetworkNodeRel")
@Table(name="Place_NetworkNodeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlaceNetworkNodeRelDAO")
public class PlaceNetworkNodeRelDAO extends PlaceNetworkNodeRelBaseDAO {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Cached version row for the current business interaction, set by getVersionObject,
	 * getVersionObjectWithDeleted or setVersionObject. It is dropped when it is deleted or belongs
	 * to another interaction, and the delegating getters and setters below read and write through
	 * it.
	 */
	protected transient PlaceNetworkNodeRelVersionDAO biVersion = null;    
	/**
	 * Raised on this object and its version partner while values are copied between them or while
	 * preRemove disassociates from the business interaction, and lowered again afterwards.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * True during prePersist and while preUpdate(event) does its versioning work, and reset to
	 * false on each exit path of that work.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * Set only while the no-argument preUpdate runs, so that any preUpdate(event) made meanwhile
	 * skips its versioning block entirely.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: the next preUpdate(event) that reaches it clears it and only calls the base,
	 * without storing a version.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * Pending versioning work for the entity manager. Each queue is set to null once drained, so a
	 * batch is flushed only once, and the deleted queue is drained only in preUpdate(event).
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection   deletedObjectsForVersioning = null;
	
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	
    /**
     * Names of attributes set while a business interaction was current. getDirtyAttributeNames
     * adds them, postLoad clears them and postMerge carries them over from the original object.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Turned off by copyToVersionedObject on its target so that copied values are not recorded as
     * user changes.
     */
    protected transient boolean updateDirtyFields = true;
	
    /**
     * Default constructor.
     */
    public PlaceNetworkNodeRelDAO() {
	    UserEnvironment env = null;
	    // New instances start hidden; clone relies on this constructor, so a clone also starts
	    // hidden until copyTo overwrites it.
	    this.visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
    /**
     * Builds a fresh instance through the default constructor and lets copyTo fill it from this
     * object; the transient fields declared here start at their initial values unless copyTo sets
     * them.
     */
    public Object clone() {
    	
    	PlaceNetworkNodeRelDAO obj = new PlaceNetworkNodeRelDAO();
        copyTo(obj);
          
    	return obj;
    }
    
    /**
     * Adds the tracked names into the set returned by the base rather than into a copy. For
     * example, a base result {name} with dirtyFields {owner} gives {name, owner}.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
    	
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
	        
        return dirtyAttributeList;	     
    }
	
    public void postLoad() {
    	
        lifeCycleStatus = 0;
        /* Do not track dirty fields while loading. */
        dirtyFields.clear();
        super.postLoad();
    }    
            

    /**
     * Marks status 1. A read-only object is only logged, and the removal still goes ahead.
     * getObjectState may answer from biVersion, so the ACTIVE test uses the versioned state when a
     * version exists.
     */
    public void preRemove() {
    	
        lifeCycleStatus = 1;
    	if ( BusinessInteractionUtils.isReadOnly(this) )
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
    	setIgnoreVersion(true);    	
    	// Disassociate from businessinteraction only if the object is not ACTIVE
    	if(!ObjectState.ACTIVE.equals(getObjectState())){
    		BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    	}    	
    	setIgnoreVersion(false);
    	super.preRemove();
    }
    /**
     * Marks status 2 and runs preStoreVersioned before draining the queues. Created objects are
     * persisted before updated ones are merged, then both queues are set to null before the base
     * callback runs.
     */
    public void prePersist() {
    	
        lifeCycleStatus = 2;
    	if ( BusinessInteractionUtils.isReadOnly(this) )
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
    	BusinessInteractionUtils.preStoreVersioned(this);
    	updateVersion = true;
    	
        // The entity manager is taken from this entity's persistence manager, so queued objects
        // join the same persistence context.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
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

    /**
     * Marks status 3 and brackets the base call with inPreUpdate, so preUpdate(event) calls made
     * during it return without versioning work.
     */
    public void preUpdate() {

        lifeCycleStatus = 3;
    	inPreUpdate = true;
        super.preUpdate();
    	inPreUpdate = false;
    }
    
    public void postInsert(DescriptorEvent event) {
    	
        // Sets useWrapper before the base postInsert runs, so the base sees it already set.
        useWrapper = true;
        super.postInsert(event);
    }

     /**
      * Marks status 6. After the base merge it puts biVersion back into the versions collection if
      * it is missing, then copies dirtyFields from the event's original object, which must be a
      * PlaceNetworkNodeRelDAO or the cast fails.
      */
     public void postMerge(DescriptorEvent event) {
    	
        lifeCycleStatus = 6; 
     	super.postMerge(event);
    	if(biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion)) {        	 
    		this.getVersions().add(biVersion);
    	}
    	    PlaceNetworkNodeRelDAO originalObject = (PlaceNetworkNodeRelDAO)event.getOriginalObject();     
            dirtyFields.addAll(originalObject.dirtyFields);
    }

    
    public void prePersist(DescriptorEvent event) {
    	
        // Records status 4 before handing the event-based persist to the base class.
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Marks status 5 and does nothing while inPreUpdate is set or the object is deleted. A session
     * property recalculateChangeSet makes it return before even the base call. Already queued work
     * or a pending versionRemoved only reaches the base call. Because of that early return, the
     * drain below only handles queues filled during super.preUpdate or preStoreVersioned.
     */
    public void preUpdate(DescriptorEvent event) {
    	
        lifeCycleStatus = 5;

    	if ( !inPreUpdate && !isDeleted() ) {
            UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if(flag != null) return;
            if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
            	super.preUpdate(event);
            	return;
            }
            
        	if(versionRemoved) {
        		versionRemoved = false;
        		super.preUpdate(event);
        		return;
        	}
        	updateVersion = true;
        	
            // There is no need to execute the UPDATE for unchanged objects.
            if (!isDirty()) {            	
                updateVersion = false;
                return;
            }
        	
        	// A read-only object is logged and has updateVersion cleared, but the base update and
        	// preStoreVersioned still run afterwards.
        	if ( BusinessInteractionUtils.isReadOnly(this) ) {
        		updateVersion = false;
            	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        	}
        	
        	super.preUpdate(event);
        	BusinessInteractionUtils.preStoreVersioned(this);
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
            // Drain order is remove, then merge, then persist; each queue is set to null after its
            // loop.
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
     * Reads from biVersion when hasVersion reports a version, otherwise from the base field; the
     * other delegating getters below follow the same rule.
     */
    public String getToEntityRoleKey() {
    	
    	if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getToEntityRoleKey();
        }
        return super.getToEntityRoleKey();
    }
    
    /**
     * Writes the base field first, then the version row when one exists. The name is recorded only
     * when updateDirtyFields is on and a business interaction is current. For example, setOwner
     * during an interaction adds "owner", which getDirtyAttributeNames then reports. The other
     * setters below follow the same steps.
     */
    public void setToEntityRoleKey(String toEntityRoleKey) {
    	   
    	super.setToEntityRoleKey(toEntityRoleKey);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setToEntityRoleKey(toEntityRoleKey);
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {            
            dirtyFields.add("toEntityRoleKey");
        }        
    }    
    public String getFromEntityRoleKey() {
    	
    	if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getFromEntityRoleKey();
        }
        return super.getFromEntityRoleKey();
    }
    
    public void setFromEntityRoleKey(String fromEntityRoleKey) {
    	   
    	super.setFromEntityRoleKey(fromEntityRoleKey);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setFromEntityRoleKey(fromEntityRoleKey);
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {            
            dirtyFields.add("fromEntityRoleKey");
        }        
    }    
    /**
     * The date and user audit getters below read from the version row, and this class has no
     * matching setters for the dates or the last-modified user.
     */
    public java.util.Date getLastModifiedDate() {
    	
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();                     
    }
    
    public String getLastModifiedUser() {
    	
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();                                 
    }
    
    public java.util.Date getCreatedDate() {
    	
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
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setCreatedUser(createdUser);
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {         
            dirtyFields.add("createdUser");
        }        
    }     
    
    public String getPartition() {
    	
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        }
        return super.getPartition();                                    
    }
    
    public void setPartition(String partition) {
    	
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setPartition(partition);
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {         
            dirtyFields.add("partition");
        }        
    }     
    
    public String getOwner() {
    	
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        }
        return super.getOwner();                                         
    }
    
    public void setOwner(String owner) {
    	
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setOwner(owner);
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {         
            dirtyFields.add("owner");
        }        
    }  
    
    public String getPermissions() {
    	
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        }
        return super.getPermissions();                                        
    }
    
    public void setPermissions(String permissions) {
    	
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setPermissions(permissions);
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {        
            dirtyFields.add("permissions");
        }        
    }
    
    public java.util.Date getStartDate() {
    	
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }
        return super.getStartDate();                                         
    }
    
    public java.util.Date getEndDate() {
    	
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }
        return super.getEndDate();                                         
    }

    /**
     * Unlike the other getters, this always reads the base field, even though setAdminState also
     * writes the value to biVersion.
     */
    public InventoryState getAdminState() {
    	
    	return super.getAdminState();
    } 
    
    public void setAdminState(InventoryState adminState) {
    	
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setAdminState(adminState);
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {         
            dirtyFields.add("adminState");
        }        
    }  
    
    /**
     * preRemove uses this value for its ACTIVE check, so a version row's state takes precedence
     * there.
     */
    public ObjectState getObjectState() {
    	
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }    
        return super.getObjectState();  
    }
        
    public void setObjectState(ObjectState objectState) {
    	
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setObjectState(objectState);
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {         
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
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setActivity(activity);
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {         
            dirtyFields.add("activity");
        }        
    }    
    
    /**
     * Returns the cache as is, with no lookup and no check for deletion or business interaction,
     * so it may be null.
     */
    public PlaceNetworkNodeRelVersionDAO getCurrentVersionObject(){
    	return biVersion;
    }
 
    /**
     * A cached deleted version is returned straight away when deleted versions are wanted. False
     * falls through to the normal lookup, which skips deleted rows, and true falls through to the
     * lookup that includes them.
     */
    public PlaceNetworkNodeRelVersionDAO getVersionObject(boolean returnDeleted) {

		// check if we have biVersion for this object populated and return it.
	    // returnDeleted = true - if you need to get deleted versions
	    // returnDeleted = false - if you need to get non-deleted versions
        if (returnDeleted && biVersion != null && isDeleted(biVersion)){
        	return biVersion;
        }
        
        if (!returnDeleted) {
        	return getVersionObject();
        }
        
        return getVersionObjectWithDeleted(returnDeleted);
    }
    
    /**
     * Returns null when there is no current business interaction. The cache is reused only if it
     * is not deleted, has the same interaction oid and an entityId above 0; otherwise it is
     * cleared. The scan then skips deleted rows, picks the first row whose interaction oid
     * matches, caches it and returns it. A row without an interaction matches when its valid-for
     * start date equals the interaction's valid-for end date.
     */
    public PlaceNetworkNodeRelVersionDAO getVersionObject() {
    	
    	// check if we have biVersion for this object populated and return it.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null) 
            return null;	
        
        if (biVersion != null) {
            // check if the object has already been deleted.
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
            	
            	// reuse biVersion only if it belongs to the current business interaction and has been stored.
            	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            	if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
            		return biVersion;
            	}
            	biVersion = null;
            }
        }
            
		Collection<PlaceNetworkNodeRelVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())){
        	for (PlaceNetworkNodeRelVersion version : theVersions) {
        		
        		if (isDeleted(version)) {
        			continue;
        		}

        		LifeCycleManaged lcm = (LifeCycleManaged)version;
        		boolean found = false;
        		BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        		TimePeriod tp = lcm.getValidFor();
        		if(versionBI != null) {
        			if(versionBI.getOid().equals(bi.getOid())){
        				found = true;
        			}
        		}else {
	        		// A row with no business interaction and a null valid-for start date throws a
	        		// NullPointerException here.
	        		if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
	        			found = true;
	        		}
        		}
        		if(found){
        			biVersion = (PlaceNetworkNodeRelVersionDAO)version;
                    return biVersion;
        		}
	        }
         }
        
        return null;
    }
    
    /**
     * Same cache check and matching as getVersionObject, except the scan does not skip deleted
     * version rows. A deleted cached row is still cleared first and then found again by the scan
     * if it matches.
     */
    private PlaceNetworkNodeRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    	
    	// check if we have biVersion for this object populated and return it.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null) 
            return null;	
        
        if (biVersion != null) {
            // check if the object has already been deleted.
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
            	
            	// reuse biVersion only if it belongs to the current business interaction and has been stored.
            	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            	if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
            		return biVersion;
            	}
            	biVersion = null;
            }
        }
            
		Collection<PlaceNetworkNodeRelVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())){
        	for (PlaceNetworkNodeRelVersion version : theVersions) {
        		
        		LifeCycleManaged lcm = (LifeCycleManaged)version;
        		boolean found = false;
        		BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        		TimePeriod tp = lcm.getValidFor();
        		if(versionBI != null) {
        			if(versionBI.getOid().equals(bi.getOid())){
        				found = true;
        			}
        		}else {
	        		if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
	        			found = true;
	        		}
        		}
        		if(found){
        			biVersion = (PlaceNetworkNodeRelVersionDAO)version;
                    return biVersion;
        		}
	        }
         }
        
        return null;
    }

  
    /**
     * Same matching as getVersionObject but neither reads nor writes biVersion, so each call scans
     * the versions afresh.
     */
    public PlaceNetworkNodeRelVersionDAO getNonTransientVersionObject() {
    	
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null) 
            return null;	
               
		Collection<PlaceNetworkNodeRelVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())){
        	for (PlaceNetworkNodeRelVersion version : theVersions) {
        		
        		if (isDeleted(version)) {
        			continue;
        		}

        		LifeCycleManaged lcm = (LifeCycleManaged)version;
        		boolean found = false;
        		BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        		TimePeriod tp = lcm.getValidFor();
        		if(versionBI != null) {
        			if(versionBI.getOid().equals(bi.getOid())){
        				found = true;
        			}
        		}else {
	        		if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
	        			found = true;
	        		}
        		}
        		if(found){
                    return (PlaceNetworkNodeRelVersionDAO)version;
        		}
	        }
         }        
        return null;
    }    
       
    /**
     * A version of any other class than PlaceNetworkNodeRelVersionDAO fails this cast with a
     * ClassCastException.
     */
    public void setVersionObject(PlaceNetworkNodeRelVersion version){
        biVersion = (PlaceNetworkNodeRelVersionDAO)version;    	
    }

    /**
     * Versioning is suspended on both objects during the copy. A new version row gets a plain
     * copyTo, while an existing one uses the two-argument form. Both flags are lowered again on
     * the early return for a clean object and at the end.
     */
    public void copyToVersionObject(Version versionObject) {
    	
        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = null;
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        
        if ( isNew(versionObject) )
            copyTo((PlaceNetworkNodeRelBaseDAO)versionObject);
        else
            copyTo((PlaceNetworkNodeRelBaseDAO)versionObject, true);
        
        if ( !isNew(versionObject) ) {
	        	
            if ( !isDirty() ) { versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return; }
	        	
            dirtySet = null;
            dirtyMap = new HashMap<String,String>();
            dirtySet = getDirtyAttributeNames(this);
            for ( String dirtyAttribute : dirtySet )
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }    
    
    /**
     * Copies only primitive-typed values onto the target. The target's dirty tracking and both
     * ignoreVersion flags are switched off for the copy and restored afterwards.
     */
    public void copyToVersionedObject(Versioned versioned) {

        PlaceNetworkNodeRelDAO obj = (PlaceNetworkNodeRelDAO)versioned;
        
        obj.setUpdateDirtyFields(false);
    	setIgnoreVersion(true);
    	versioned.setIgnoreVersion(true);
    		
        copyPrimitiveTypesTo((PlaceNetworkNodeRelBaseDAO)versioned);
 
		obj.setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }
   
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }
    
    /**
     * Accessors for the three queues that prePersist and preUpdate(event) drain and then set to
     * null.
     */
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

    /**
     * Setting this makes the next qualifying preUpdate(event) skip version storage once.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the status code written by the most recent lifecycle callback listed at the field.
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
        return isForTransfer;
    }
    
    /**
     * The Boolean argument is unboxed into a boolean, so passing null throws a
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    	
        this.updateDirtyFields = updateDirtyFields;
    }
    
    /**
     * entityClass is set after the base callback, so this value replaces anything the base
     * callback assigned.
     */
    public void aboutToInsert(DescriptorEvent event) {
    	
    	super.aboutToInsert(event);
    	this.entityClass = "PlaceNetworkNodeRelDAO";
    }
    
}
