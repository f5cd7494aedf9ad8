/*
 * Persists a customer network address assignment to a service and, while a business interaction is
 * in effect, redirects its state fields to a per-interaction version object. Getters read from the
 * cached version object biVersion when BusinessInteractionUtils.hasVersion(this) holds. Setters
 * write the base field and the version object, and record the field name in dirtyFields. The
 * persistence callbacks record a lifecycle code, run the versioning helpers, and flush queued
 * created, updated and deleted version objects through the JPA entity manager. Version lookup
 * caches its match in biVersion, matching a version by business interaction oid, or, for a version
 * with no interaction, by its start date equalling the interaction's end date.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToServiceVersion;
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
 * The persistent class for the CustNetAddrAssignment database table.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "CustNetAddrAssignmentToService")
@Table(name = "CustNetAddrAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustNetAddrAssignmentToServiceDAO")
public class CustNetAddrAssignmentToServiceDAO extends CustNetAddrAssignmentToServiceBaseDAO {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Cached version object for the current business interaction; the getters and setters below
	 * delegate to it, and the getVersionObject methods clear and re-resolve it.
	 */
	protected transient CustNetAddrAssignmentToServiceVersionDAO biVersion = null;
	/**
	 * Set to true around copy operations and around the disassociation in preRemove, then reset to
	 * false on every exit path.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Raised in prePersist and while a dirty entity is processed in preUpdate(DescriptorEvent);
	 * that method lowers it when the entity is not dirty, when it is read-only, and when it
	 * finishes flushing.
	 */
	protected transient boolean updateVersion = false ;
	/**
	 * True only while preUpdate() runs its superclass call; preUpdate(DescriptorEvent) returns at
	 * once while it is set.
	 */
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	/**
	 * Last callback reached: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * The three queues are filled through their setters, then flushed to the entity manager and
	 * reset to null in prePersist() or preUpdate(DescriptorEvent).
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of fields changed through the setters while a business interaction is active; they are
	 * cleared on load, copied across on merge and added to getDirtyAttributeNames.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<>();
	/**
	 * Turned off by copyToVersionedObject on the target, so that copied values are not recorded as
	 * the target's own changes.
	 */
	protected transient boolean updateDirtyFields = true;

    public CustNetAddrAssignmentToServiceDAO() {
    	UserEnvironment env = null;

    	// New instances start hidden from business interaction item views.
    	visibility = BusinessInteractionItemVisibility.HIDE;
    } 

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Adds the setter-recorded names to the set the superclass returns; that set is changed in
        // place and returned.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {
        // A freshly loaded entity starts with no setter-tracked dirty names.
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
    	
        // Only a non-ACTIVE entity is detached from its business interaction; getObjectState here
        // may read from the version object, and ignoreVersion is held true only for this step.
        setIgnoreVersion(true);
    	if (!ObjectState.ACTIVE.equals(getObjectState())) {
    		BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    	}
        setIgnoreVersion(false);
    	super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if ( BusinessInteractionUtils.isReadOnly( this ) ) {
           BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
    	// Queued created objects are persisted before queued updated objects are merged; each
    	// queue is nulled after flushing so a later callback does not repeat it. Deleted objects
    	// are not handled here.
    	BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;
    	
		JpaEntityManager jpaEM  = JpaHelper.getEntityManager(getPersistenceManager());        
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
    	// The flag brackets the superclass call, so the event-based preUpdate reached during it
    	// returns without doing versioning work.
    	inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }
    
    @Override
    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before the superclass insert handling runs.
        this.useWrapper = true;
        super.postInsert(event);
    }
    
    @Override
    public void postMerge(DescriptorEvent event) {
    	lifeCycleStatus = 6;
       	super.postMerge(event);
    	// After a merge, the cached version object is re-added to the versions collection if it is
    	// missing; the contains check prevents a duplicate entry.
    	if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
           	getVersions().add(biVersion);
    	}
   		// The event's original object is the instance merged from, cast to this class; its
   		// recorded dirty names are carried over to this copy.
   		CustNetAddrAssignmentToServiceDAO originalObject = (CustNetAddrAssignmentToServiceDAO) event.getOriginalObject();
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
		// In these early returns, and in the recalculateChangeSet return below, the superclass
		// preUpdate(event) is not called at all.
		if (inPreUpdate || isDeleted()) {
			return;
		}
        
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
	    Object flag = uow.getProperties().get("recalculateChangeSet");
	    if (flag != null) {
	    	return;
	    }
	    // The versioning branch runs only when all three queues are null on entry; otherwise
	    // control drops to the plain superclass call at the end.
	    if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
	    	// versionRemoved is a one-shot flag: it is cleared, and this update gets only the
	    	// plain superclass handling.
	    	if (versionRemoved) {
	    		versionRemoved = false;
	            super.preUpdate(event);
	            return;
	    	}
			updateVersion = true;
	    	// A clean entity exits with updateVersion reset and without calling the superclass.
	    	if (!isDirty()) {
	    		updateVersion = false;
	    		return;
	    	}
	        // A read-only entity is logged and updateVersion is cleared, but the superclass call
	        // and the flush below still run.
	        if (BusinessInteractionUtils.isReadOnly(this)) {
	        	updateVersion = false;
	            BusinessInteractionUtils.logUpdateOnReadOnly(this);
	        }
	        
	        super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);

	        JpaEntityManager jpaEM  = JpaHelper.getEntityManager(getPersistenceManager());      
	   		// Because all three queues were null on entry, these loops find work only if the
	   		// superclass call or preStoreVersioned filled them. The order here is remove, then
	   		// merge, then persist.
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
	   		return;
	   	}
	   	super.preUpdate(event);
    }
    
    @Override
    public Date getStateExpiry() {
    	// Each getter below follows this pattern: when a version applies, the value comes from
    	// biVersion rather than from the base fields.
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		return biVersion.getStateExpiry();
    	}
    	return super.getStateExpiry();    		
    }
    
    @Override
    public void setStateExpiry(Date stateExpiry){
        // Each setter below writes the base value first, then the version object, then records the
        // name only if updateDirtyFields is true and a business interaction exists. For example,
        // setAdminState called with no business interaction changes the fields but adds nothing to
        // dirtyFields.
        super.setStateExpiry(stateExpiry);
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		biVersion.setStateExpiry(stateExpiry);
    	}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
    
    @Override
    public AssignmentState getAdminState() {		
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		return biVersion.getAdminState();
    	}
        return super.getAdminState();
    }
    
    @Override
    public void setAdminState(AssignmentState adminState){
        // The same pattern applies to adminState: the base value, then the version object, then
        // the dirty name.
        super.setAdminState(adminState);
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		biVersion.setAdminState(adminState);
    	}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("adminState");
		}

    }

    @Override
    public ObjectState getObjectState() {		
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		return biVersion.getObjectState();
    	}
        return super.getObjectState();
    }

    @Override
    public void setObjectState(ObjectState objectState){
        // Same pattern; the objectState written here is what preRemove checks against ACTIVE.
        super.setObjectState(objectState);
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		biVersion.setObjectState(objectState);
    	}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
    public void setActivity(Activity activity){
        super.setActivity(activity);
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		biVersion.setActivity(activity);
    	}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
    public void setMaster(boolean master){
        // Same pattern as the other setters, recorded under the name "master".
        super.setMaster(master);
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		biVersion.setMaster(master);
    	}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("master");
		}
   }
    
    @Override
    public Date getCreatedDate() {
    	if (BusinessInteractionUtils.hasVersion(this)) {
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
    public void setCreatedUser(String createdUser){
        // Same pattern as the other setters, recorded under the name "createdUser".
        super.setCreatedUser(createdUser);
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		biVersion.setCreatedUser(createdUser);
        }
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("createdUser");
		}
    }
  

    @Override
    public CustNetAddrAssignmentToServiceVersionDAO getCurrentVersionObject() {
    	return biVersion;
    }

    @Override
    public CustNetAddrAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
    	// There are three outcomes. With returnDeleted true, a deleted cached version is returned
    	// directly. With returnDeleted false, the normal lookup runs. Otherwise, the lookup that
    	// also considers deleted versions runs.
    	if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
    		return biVersion;
    	}
    	if (!returnDeleted) {
    		return getVersionObject();
    	}
    	
    	return getVersionObjectWithDeleted(returnDeleted);
    }
    
    @Override
    public CustNetAddrAssignmentToServiceVersionDAO getVersionObject() {
    	// With no user environment or no business interaction, no version applies and the result
    	// is null.
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;
    	if (env != null) {
    		bi = (BusinessInteraction) env.getBusinessInteraction();
    	}
    	if (bi == null) {
    		return null;
    	}
    	
    	// The cache is reused only if the cached version is not deleted, belongs to a business
    	// interaction with the same oid, and has a positive entity id; in every other case it is
    	// cleared and the scan below runs.
    	if (biVersion != null) {
    		if (isDeleted(biVersion)) {
    			biVersion = null;
    		} else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
                	if (biVersion.getEntityId() > 0) {
                		return biVersion;
                	}
                }
                biVersion = null;
            }
	    }
    	
    	Collection<CustNetAddrAssignmentToServiceVersion> theVersions = getVersions();
		
        if (!Utils.isEmpty(getVersions())) {
        	// Deleted versions are skipped. A version with a business interaction matches on equal
        	// oid. A version without one matches when its validFor start equals the interaction's
        	// validFor end, so an interaction ending at 10:00 matches such a version starting at
        	// 10:00. The first match in collection order is cached and returned.
        	for (CustNetAddrAssignmentToServiceVersion version : theVersions) {
        		if (isDeleted(version)) {
	    			continue;
	    		}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else { 
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					biVersion = (CustNetAddrAssignmentToServiceVersionDAO) version;
					return biVersion;
				}
			}
        }	
    	return null;    	
    }
    
	/**
	 * Resolves and caches the version the same way as getVersionObject, except that the scan also
	 * accepts deleted versions.
	 */
	private CustNetAddrAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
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
    		} else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
                	if (biVersion.getEntityId() > 0) {
                		return biVersion;
                	}
                }
                biVersion = null;
            }
	    }
    	
    	Collection<CustNetAddrAssignmentToServiceVersion> theVersions = getVersions();
		
        if (!Utils.isEmpty(getVersions())) {
        	for (CustNetAddrAssignmentToServiceVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else { 
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					biVersion = (CustNetAddrAssignmentToServiceVersionDAO) version;
					return biVersion;
				}
			}
        }	
    	return null;    	
    }

	@Override
	public CustNetAddrAssignmentToServiceVersionDAO getNonTransientVersionObject() {
    	// Uses the same matching scan, skipping deleted versions, but neither reads nor updates
    	// the biVersion cache.
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;
    	if (env != null) {
    		bi = (BusinessInteraction) env.getBusinessInteraction();
    	}
    	if (bi == null) {
    		return null;
    	}
    	
    	Collection<CustNetAddrAssignmentToServiceVersion> theVersions = getVersions();
		
        if (!Utils.isEmpty(getVersions())) {
        	for (CustNetAddrAssignmentToServiceVersion version : theVersions) {
        		if (isDeleted(version)) {
	    			continue;
	    		}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else { 
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					return (CustNetAddrAssignmentToServiceVersionDAO) version;
				}
			}
        }	
    	return null;   		
	}


    @Override
    public void setVersionObject(CustNetAddrAssignmentToServiceVersion version) {
    	// The argument must be this version implementation; any other type fails the cast.
    	biVersion = (CustNetAddrAssignmentToServiceVersionDAO) version;
    }
    
	@Override
	public void copyToVersionObject(Version versionObject) {
		// ignoreVersion and ignoreLifeCycleManaged stay raised for the whole copy and are restored
		// on both return paths. A new version receives copyTo, and an existing one receives the
		// two-argument copyTo.
		setIgnoreVersion(true);
    	versionObject.setIgnoreLifeCycleManaged(true);
    	if (isNew(versionObject)) {
    	   	copyTo((CustNetAddrAssignmentToServiceBaseDAO) versionObject);
        } else {
        	copyTo((CustNetAddrAssignmentToServiceBaseDAO) versionObject, true);
    	}
    	
    	if (!isNew(versionObject)) {
    		// When the entity is not dirty, the flags are restored and the method returns early.
    		if (!isDirty()) {
    			versionObject.setIgnoreLifeCycleManaged(false);
    			setIgnoreVersion(false);
    			return;
    		}

            Set<String> dirtySet2=null;
            HashMap <String,String> dirtyMap2=new HashMap <String,String>();
            dirtySet2=this.getDirtyAttributeNames(this);
            for (String dirtyAttribute2 : dirtySet2) {
            	dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
            
    	 }
    	
    	versionObject.setIgnoreLifeCycleManaged(false);
    	setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
        ((CustNetAddrAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
    	copyPrimitiveTypesTo((CustNetAddrAssignmentToServiceBaseDAO) versioned);
        ((CustNetAddrAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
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

	/**
	 * Returns the code set by the most recent callback, as listed at the field declaration.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
	 /**
    * Called before update
    */ 
   @Override
	public void aboutToUpdate(DescriptorEvent event) 
	{
		super.aboutToUpdate(event);		
	}

   /**
    * Sets the IsForTransfer flag.
    * @param isForTransfer
    */
public void setIsForTransfer(Boolean isForTransfer)
   {
	// Stores the boxed value as given, so null is kept and handed back by isForTransfer.
	this.isForTransfer = isForTransfer;
   }
	
public Boolean isForTransfer()
   {
    	return isForTransfer;
   }
   
public void setUpdateDirtyFields(Boolean updateDirtyFields)
   {
       // The Boolean is unboxed into a primitive field, so passing null throws
       // NullPointerException.
       this.updateDirtyFields = updateDirtyFields;
   }

   @Override
public void aboutToInsert(DescriptorEvent event)
   {
	super.aboutToInsert(event);
	// entityClass is assigned after the superclass insert handling and matches this entity's
	// discriminator value.
	entityClass = "CustNetAddrAssignmentToServiceDAO";
	}




}
