/*
 * Entity for a TN assignment to a logical device account that, while the current user environment
 * holds a business interaction with a matching version object, reads and writes its attributes
 * through that version object. Each setter writes the base field, mirrors the value into the
 * cached version object and, during a business interaction, records the attribute name in
 * dirtyFields. getDirtyAttributeNames merges those names with the base class's set so
 * copyToVersionObject can copy only changed references. The JPA and EclipseLink lifecycle
 * callbacks record a status code, call BusinessInteractionUtils hooks, and flush queued related
 * objects through the entity manager before or after delegating to the base class.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.TNAssignmentToLogicalDeviceAccountVersion;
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
 * <b>Description</b><br>
 * <code>TNAssignmentToLogicalDeviceAccount</code> entity that delegates to its version object
 * while a business interaction is in effect.
 * <p>
 * @see TNAssignmentToLogicalDeviceAccountBaseDAO
 *
 */
@InstantiationCopyPolicy
@Entity (name = "TNAssignmentToLogicalDeviceAccount")
@Table (name = "TNAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TNAssignmentToLogicalDeviceAccountDAO")
public class TNAssignmentToLogicalDeviceAccountDAO extends TNAssignmentToLogicalDeviceAccountBaseDAO {

    private static final long serialVersionUID = 1L;
	
	// Cached version object for the current business interaction, set by the lookups or by
	// setVersionObject; the lookups keep it only while it is not deleted, belongs to a business
	// interaction with the same oid and has an entity id above zero, and otherwise clear it and
	// search getVersions again.
	protected transient TNAssignmentToLogicalDeviceAccountVersionDAO biVersion = null;
	// Held true around the copy methods and the disassociation in preRemove, and reset to false
	// afterwards on every path those methods take.
	protected transient boolean ignoreVersion = false;
	// True while prePersist and the descriptor preUpdate store versioned state; the descriptor
	// preUpdate clears it early when nothing is dirty or the object is read-only, and again after
	// its flushes.
	protected transient boolean updateVersion = false;	
	// True only while the JPA preUpdate runs super.preUpdate, so a descriptor preUpdate fired
	// inside that call records its status and does nothing else.
	protected transient boolean inPreUpdate = false;
	// When set, the next descriptor preUpdate clears it and only calls super.preUpdate(event),
	// skipping the dirty check and the versioning flushes.
	protected transient boolean versionRemoved = false;
	// Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 JPA prePersist, 3 JPA preUpdate, 4
	// descriptor prePersist, 5 descriptor preUpdate, 6 postMerge; postInsert leaves it unchanged.
	protected transient int lifeCycleStatus = 0;	
	// Related objects queued for versioning; each collection is set to null after its flush, so a
	// later callback does not persist, merge or remove the same objects again.
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	// Attribute names recorded by this class's setters; being a set, repeated calls to one setter
	// leave a single entry, for example two setAdminState calls still give one "adminState".
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	// Turned off on the target by copyToVersionedObject so that copied values are not recorded as
	// dirty.
	protected transient boolean updateDirtyFields = true;
	public TNAssignmentToLogicalDeviceAccountDAO() {
		super();		
		UserEnvironment env = null;
		// New instances start hidden; visibility is an inherited field.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {
  	// The set returned by the base class is extended with the setter-recorded names, so
  	// copyToVersionObject sees a change even when base change tracking did not report it.
  	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
  	// include input/dirtyFields to returned dirty attributes list
  	dirtyAttributeList.addAll(dirtyFields);
  	return dirtyAttributeList;
  }

	public void postLoad() {
		// A freshly loaded object starts with status 0 and no recorded changes.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}
	
	public void preRemove() {
		lifeCycleStatus = 1;
		
    // A read-only object is only logged here; the removal continues.
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }		
		
		// ignoreVersion is true only around the disassociation and is back to false before
		// super.preRemove runs.
		setIgnoreVersion(true);
		
		// getObjectState may read from the version object, so under a business interaction the
		// version's state decides; an ACTIVE object stays associated.
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);	                  
	 	}

		setIgnoreVersion(false);

		super.preRemove();

	}

	public void prePersist() {
		lifeCycleStatus = 2;

    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }		
		
		// Versioned state is prepared before the queued collections are flushed, so objects queued
		// during preStoreVersioned are also persisted or merged here.
		BusinessInteractionUtils.preStoreVersioned(this);
		
		updateVersion = true;

		// The entity manager is taken from this object's persistence manager and used for all
		// queued flushes in this callback.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		/*
		 * Nested new objects collected for versioning are persisted and
		 * nested modified objects are merged before the main object.
		 */
		if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for(Object o : createdObjectsForVersioning) {
				jpaEM.persist(o); 	
			}
			// Deleted objects are never flushed here; only the descriptor preUpdate removes them.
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
		// super.preUpdate is bracketed by this flag so the descriptor preUpdate can tell it was
		// triggered from inside this call.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event)  {
		// Sets the inherited useWrapper flag before the base class handles the insert event.
		useWrapper = true;
	  super.postInsert(event);
	}	

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		
		// The cached version is added back to getVersions when the merged copy lacks it; nothing
		// is added when either is null.
		if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}
		
		// The event's original object must be of this class; its recorded dirty names are added to
		// this merged copy so changes noted on it are kept.
		TNAssignmentToLogicalDeviceAccountDAO originalObject = (TNAssignmentToLogicalDeviceAccountDAO) event.getOriginalObject();
		this.dirtyFields.addAll(originalObject.dirtyFields);		
	}

	public void prePersist(DescriptorEvent event) { 
		lifeCycleStatus = 4;
	  super.prePersist(event);
	} 	
	
	public void preUpdate(DescriptorEvent event) { 
		lifeCycleStatus = 5;
		// During the JPA preUpdate or for a deleted object, only the status code is recorded.
		if (!inPreUpdate && !isDeleted()) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			// Any non-null value under "recalculateChangeSet" in the unit of work's properties
			// makes this callback return without calling the base class.
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if (flag != null)
				return;
			
			// A collection that is already non-null means objects are queued; the base class runs
			// and the flush below is skipped, so that flush only acts on collections filled during
			// super.preUpdate or preStoreVersioned.
			if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
			  
				super.preUpdate(event);
	
				return;
			}
			if (versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}
			
			updateVersion = true;
			// updateVersion is true while isDirty is evaluated; with nothing dirty it is reset and
			// the method returns without calling the base class.
			if (!isDirty())
			{
				updateVersion = false;
				return;
			}
			
      // For a read-only object the update is logged and updateVersion cleared, but the base call
      // and the flushes still run.
      if (BusinessInteractionUtils.isReadOnly(this)) {
      	updateVersion = false;
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }			
			
			super.preUpdate(event);
								
	    BusinessInteractionUtils.preStoreVersioned(this);

	    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());		 
		    
	    // Flush order here is remove, merge, persist, the reverse of prePersist's
	    // persist-then-merge; each collection is nulled after its loop.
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

		}
	} 

  public LogicalDeviceAccount getLogicalDeviceAccountConsumer() {

	// Getters read from biVersion whenever hasVersion returns true, so biVersion must be non-null
	// in that case.
	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getLogicalDeviceAccountConsumer();
	} else {
		return super.getLogicalDeviceAccountConsumer();
	}
  }

  public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumer) {
    // The base field is always written first, so a later read without a business interaction still
    // returns this value.
    super.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);

	if (BusinessInteractionUtils.hasVersion(this))	{
		biVersion.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);		
	} 
    // The name is recorded only when updateDirtyFields is on and a business interaction exists;
    // copyToVersionObject checks it before copying the reference.
    if ((updateDirtyFields) && UserEnvironmentFactory.getBusinessInteraction() != null) {
    dirtyFields.add("logicalDeviceAccountConsumer");
    }
  }

  public Date getStateExpiry() {

	// Under a business interaction with a version object, the expiry comes from that version
	// rather than the base field.
	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getStateExpiry();
	} else {
		return super.getStateExpiry();
	}
  }

  public void setStateExpiry(Date stateExpiry) {
    // Same write pattern as the consumer setter; the recorded name is "stateExpiry".
    super.setStateExpiry(stateExpiry);

	if (BusinessInteractionUtils.hasVersion(this))	{
		biVersion.setStateExpiry(stateExpiry);		
	} 
    if ((updateDirtyFields) && UserEnvironmentFactory.getBusinessInteraction() != null) {
    dirtyFields.add("stateExpiry");
    }
  }

  public Date getStartDate() {

	// Start and end dates have read overrides only; their setters are not overridden here, so this
	// class records no dirty name for them and does not mirror them into the version object.
	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getStartDate();
	} else {
		return super.getStartDate();
	}
  }

  public Date getEndDate() {

	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getEndDate();
	} else {
		return super.getEndDate();
	}
  }

  public AssignmentState getAdminState() {

	// Reads from the version object under a business interaction.
	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getAdminState();
	} else {
		return super.getAdminState();
	}
  }

  public void setAdminState(AssignmentState adminState) {
    // Recorded name is "adminState".
    super.setAdminState(adminState);

	if (BusinessInteractionUtils.hasVersion(this))	{
		biVersion.setAdminState(adminState);		
	} 
    if ((updateDirtyFields) && UserEnvironmentFactory.getBusinessInteraction() != null) {
    dirtyFields.add("adminState");
    }
  }

  public ObjectState getObjectState() {

	// preRemove reads state through this method, so under a business interaction the version's
	// state decides disassociation.
	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getObjectState();
	} else {
		return super.getObjectState();
	}
  }

  public void setObjectState(ObjectState objectState) {
    // Recorded name is "objectState".
    super.setObjectState(objectState);

	if (BusinessInteractionUtils.hasVersion(this))	{
		biVersion.setObjectState(objectState);		
	} 
    if ((updateDirtyFields) && UserEnvironmentFactory.getBusinessInteraction() != null) {
    dirtyFields.add("objectState");
    }
  }

  public Activity getActivity() {

	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getActivity();
	} else {
		return super.getActivity();
	}
  }

  public void setActivity(Activity activity) {
    // Recorded name is "activity".
    super.setActivity(activity);

    if (BusinessInteractionUtils.hasVersion(this))	{
    	biVersion.setActivity(activity);
    }
    if ((updateDirtyFields) && UserEnvironmentFactory.getBusinessInteraction() != null) {
    dirtyFields.add("activity");
    }
  }

  public boolean getMaster() {

	// Returns a primitive, so the version object's getMaster result is unboxed into the same type.
	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getMaster();
	} else {
		return super.getMaster();
	}
  }

  public void setMaster(boolean master) {
    // Recorded name is "master".
    super.setMaster(master);

	if (BusinessInteractionUtils.hasVersion(this))	{
		biVersion.setMaster(master);		
	} 
    if ((updateDirtyFields) && UserEnvironmentFactory.getBusinessInteraction() != null) {
    dirtyFields.add("master");
    }
  }

  public Date getCreatedDate() {

	// Created date has a read override only; this class records no dirty name for it.
	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getCreatedDate();
	} else {
		return super.getCreatedDate();
	}
  }

  public String getCreatedUser() {

	if (BusinessInteractionUtils.hasVersion(this))	{
		return biVersion.getCreatedUser();
	} else {
		return super.getCreatedUser();
	}
  }

  public void setCreatedUser(String createdUser) {
    // Recorded name is "createdUser".
    super.setCreatedUser(createdUser);

	if (BusinessInteractionUtils.hasVersion(this))	{
		biVersion.setCreatedUser(createdUser);		
	} 
    if ((updateDirtyFields) && UserEnvironmentFactory.getBusinessInteraction() != null) {
    dirtyFields.add("createdUser");
    }
  }

	/*
	 * Returns the cached version object without any lookup.
	 */
	public TNAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject()  {
		return biVersion;
	}

	public TNAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
	    //If the parameter returnDeleted is true then we will return the version object
		//even if it is marked as deleted
	    if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
	        return biVersion;
	    }

	    if (!returnDeleted) {
	        // With returnDeleted false the plain lookup runs, which drops a deleted cached version
	        // and searches again.
	        return getVersionObject();
	    }
	    return getVersionObjectWithDeleted(returnDeleted);
	}

  /**
    * Returns the version object of the current business interaction, or null if there is none.
    */
	public TNAssignmentToLogicalDeviceAccountVersionDAO getVersionObject() {
		// Without a user environment or a business interaction, null is returned and the cache is
		// left untouched.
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
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();	

				// Example: a cached version whose business interaction is null, has another oid,
				// or whose entity id is 0 is dropped and the search below runs.
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) 
					return biVersion;
				
				biVersion = null;
			}
		}

		Collection<TNAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();
	
		// The first non-deleted version whose business interaction has the current oid, or which
		// has none and whose validFor start equals the business interaction's validFor end, is
		// cached and returned.
		if (!Utils.isEmpty(getVersions())) {		
		    for (TNAssignmentToLogicalDeviceAccountVersion version : theVersions) {
		    	
		    	if (isDeleted(version))
		    		continue;
		    	
		        LifeCycleManaged lcm = (LifeCycleManaged) version;
		        boolean found = false;

		        //If a new version object is being created during the business interaction 
		        //i.e., for a non-transient update/remove operation, the BI instance associated with it will be null, 
		        //unlike a transient update/remove case, where the validFor start date of the version object 
		        //will be same as the validFor end date of the business interaction instance. 
		        
		        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();	
		        TimePeriod tp = lcm.getValidFor();

		        if(versionBI != null){
		        	if (versionBI.getOid().equals(bi.getOid())) {
		        		found = true;
		        	}
		        } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
		            found = true;
		        }

		        if (found) {
		        	biVersion = (TNAssignmentToLogicalDeviceAccountVersionDAO) version;
		            return biVersion;
		        }
		    }
		}
		return null;
	} 
	
	private TNAssignmentToLogicalDeviceAccountVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

	    // Same cache check and matching as getVersionObject, except that the loop below does not
	    // skip deleted versions, so a deleted matching version can be cached and returned.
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
	            if (previousBI != null) {
	                if (previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
	                    return biVersion;
	                }
	            }
	            biVersion = null;
	        }
	    }

	    Collection<TNAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();
	    if (!Utils.isEmpty(getVersions())) {
	        for (TNAssignmentToLogicalDeviceAccountVersion version : theVersions) {

	            LifeCycleManaged lcm = (LifeCycleManaged) version;
	            boolean found = false;

	            //If a new version object is being created during the business interaction 
	            //i.e., for a non-transient update/remove operation, the BI instance associated with it will be null, 
	            //unlike a transient update/remove case, where the validFor start date of the version object 
	            //will be same as the validFor end date of the business interaction instance. 
	            
	            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
	            TimePeriod tp = lcm.getValidFor();

	            if (versionBI != null) {
	                if (versionBI.getOid().equals(bi.getOid())) {
	                    found = true;
	                }
	            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
	                found = true;
	            }

	            if (found) {
	                biVersion = (TNAssignmentToLogicalDeviceAccountVersionDAO)version;
	                return biVersion;
	            }
	        }
	    }

	    return null;
	}	
 
  /**
    * Looks up the version object of the current business interaction without using or updating the cached one.
    */
	public TNAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject() {
		// Uses the same matching as getVersionObject and skips deleted versions, but neither reads
		// nor writes biVersion.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		
		if (bi == null) {
			return null;
		}

		Collection<TNAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();
	
		if (!Utils.isEmpty(getVersions())) {		
		    for (TNAssignmentToLogicalDeviceAccountVersion version : theVersions) {
		    	
		    	if (isDeleted(version))
		    		continue;
		    	
		        LifeCycleManaged lcm = (LifeCycleManaged) version;
		        boolean found = false;

		        //If a new version object is being created during the business interaction 
		        //i.e., for a non-transient update/remove operation, the BI instance associated with it will be null, 
		        //unlike a transient update/remove case, where the validFor start date of the version object 
		        //will be same as the validFor end date of the business interaction instance. 
		        
		        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();	
		        TimePeriod tp = lcm.getValidFor();

		        if(versionBI != null){
		        	if (versionBI.getOid().equals(bi.getOid())) {
		        		found = true;
		        	}
		        } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
		            found = true;
		        }

		        if (found) {
		        	return (TNAssignmentToLogicalDeviceAccountVersionDAO) version;
		        }
		    }
		}
		return null;
	} 
		
	public void setVersionObject(TNAssignmentToLogicalDeviceAccountVersion version) {
		// The argument must be this DAO type, otherwise the cast throws ClassCastException.
		biVersion = (TNAssignmentToLogicalDeviceAccountVersionDAO) version;
	}
		
  /**
    * Copies this object's values to the version object; for an existing version object only the dirty references are copied.
    */
  public void copyToVersionObject(Version versionObject)  {
	// Both flags are set for the copy and reset on both the early return and the normal end.
	setIgnoreVersion(true);

	versionObject.setIgnoreLifeCycleManaged (true);

	// A new version object gets the full copyTo; an existing one goes through the two-argument
	// copyTo with true.
	if (isNew(versionObject)) {
	    copyTo ((TNAssignmentToLogicalDeviceAccountBaseDAO) versionObject);
	}
	else {
	    copyTo((TNAssignmentToLogicalDeviceAccountBaseDAO) versionObject, true);
	}
	
	// A new version always receives the consumer reference; an existing one receives it only when
	// "logicalDeviceAccountConsumer" is among the dirty names, for example after
	// setLogicalDeviceAccountConsumer during a business interaction.
	if (isNew(versionObject)) {
	       ((TNAssignmentToLogicalDeviceAccountBaseDAO) versionObject).
               setLogicalDeviceAccountConsumer (getLogicalDeviceAccountConsumer());
	} else  {
	
	 	// Test if anything is dirty, and branch out if not.
	    if (!isDirty()) {
	        versionObject.setIgnoreLifeCycleManaged(false);
	        setIgnoreVersion(false);
	        return;
	    }
	    
	    Set<String> dirtySet = null;
	    // Keys map to themselves, so a non-null get means the name is dirty.
	    HashMap<String, String> dirtyMap = new HashMap<String, String>();
	       
	    dirtySet = getDirtyAttributeNames(this);
	
	    for (String dirtyAttribute : dirtySet){
	        dirtyMap.put(dirtyAttribute, dirtyAttribute);
	    }
	 
	    if (dirtyMap.get("logicalDeviceAccountConsumer") != null) 
	        ((TNAssignmentToLogicalDeviceAccountBaseDAO) versionObject).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
	}

	versionObject.setIgnoreLifeCycleManaged(false);
	setIgnoreVersion(false);
  }

  /**
    * Copies this object's values to the versioned object without recording dirty fields.
    */
  public void copyToVersionedObject (Versioned versioned) {
	((TNAssignmentToLogicalDeviceAccountDAO) versioned).setUpdateDirtyFields(false);
	// The target's dirty recording is already off and ignoreVersion is now set on both sides, so
	// the copy neither records dirty names nor mirrors values.
	setIgnoreVersion(true);
	versioned.setIgnoreVersion(true);

	// Primitive values are copied first, then the consumer reference.
	copyPrimitiveTypesTo ((TNAssignmentToLogicalDeviceAccountBaseDAO) versioned);

	// A non-null consumer is passed through connect() before it is set on the target; null is set
	// directly.
	if (getLogicalDeviceAccountConsumer() != null)  
		((TNAssignmentToLogicalDeviceAccountBaseDAO) versioned).setLogicalDeviceAccountConsumer ((LogicalDeviceAccount) getLogicalDeviceAccountConsumer().connect());
	else 
		((TNAssignmentToLogicalDeviceAccountBaseDAO) versioned).setLogicalDeviceAccountConsumer (getLogicalDeviceAccountConsumer());

	((TNAssignmentToLogicalDeviceAccountDAO) versioned).setUpdateDirtyFields(true);
	// Both ignore flags are cleared, matching the dirty-recording reset just above.
	setIgnoreVersion(false);
	versioned.setIgnoreVersion(false);
  }

	public boolean isIgnoreVersion () {
		return ignoreVersion;
	}

	public void setIgnoreVersion (boolean ignoreVersion)   {
		this.ignoreVersion = ignoreVersion;
	}

	/**
	 * @return the createdObjectsForVersioning
	 */
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	/**
	 * @param createdObjectsForVersioning the createdObjectsForVersioning to set
	 */
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	/**
	 * @return the updatedObjectsForVersioning
	 */
	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	/**
	 * @param updatedObjectsForVersioning the updatedObjectsForVersioning to set
	 */
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	/**
	 * @return the deletedObjectsForVersioning
	 */
	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	/**
	 * @param deletedObjectsForVersioning the deletedObjectsForVersioning to set
	 */
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	/**
	 * @return the versionRemoved
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * @param versionRemoved the versionRemoved to set
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	public int getCurrentLifeCycleStatus() {
		// Returns the last code recorded by the lifecycle callbacks; see lifeCycleStatus for the
		// values.
		return lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event)
	{
		// Only delegates to the base class and records no lifecycle status.
		super.aboutToUpdate(event);	
	}

	public void setIsForTransfer(Boolean isForTransfer) {
		// Stored as given, so isForTransfer returns null after setIsForTransfer(null).
		this.isForTransfer = isForTransfer;
	}

	/*
	* Returns whether this object is marked for transfer.
	*/
	public Boolean isForTransfer() {
		return isForTransfer;
	}
	
	/*
	* Used to turn off the updating of dirty fields, e.g. while copying values to
	* the versioned object, and to turn it back on once the copy has been completed.
	*/
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		// The Boolean is unboxed into a primitive field, so passing null throws
		// NullPointerException.
		this.updateDirtyFields = updateDirtyFields;
	}
	
	  @Override
	  public void aboutToInsert(DescriptorEvent event) {
	    super.aboutToInsert(event);
	    // Set after the base class runs, so this value is the one written; it equals the
	    // discriminator value on this entity.
	    this.entityClass = "TNAssignmentToLogicalDeviceAccountDAO";
	  }
}
