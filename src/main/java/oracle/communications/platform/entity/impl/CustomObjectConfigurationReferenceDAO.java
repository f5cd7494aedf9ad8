/*
 * Persists a configuration reference that points at a custom object, logical device, network or
 * logical device account, and keeps a per-business-interaction version of it. When
 * BusinessInteractionUtils.hasVersion reports a version, the getters read from the cached version
 * object biVersion; otherwise they read the base fields. The setters write to both and record each
 * changed field name in dirtyFields while a business interaction is active. The EclipseLink
 * lifecycle callbacks flush the queued version objects through the JPA entity manager and then
 * null the queues. The copy methods move values between the base object and its version with
 * versioning switched off, and getVersionObject finds the version that matches the current user
 * environment's business interaction and caches it.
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * The table and discriminator map this class to its rows, and aboutToInsert writes the same
 * discriminator string into entityClass. With the instantiation copy policy, working copies are
 * built through the no-args constructor, so the transient fields below start at their initial
 * values in a copy; postMerge therefore carries dirtyFields across by hand.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomObjectConfigurationReference")
@Table(name = "CustomObjectCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectConfigurationReferenceDAO")
public class CustomObjectConfigurationReferenceDAO extends CustomObjectConfigurationReferenceBaseDAO {

	
	
	private static final long serialVersionUID = 1L;
	/**
	 * Versioning object reference 
	 */
	protected transient CustomObjectConfigurationReferenceVersionDAO biVersion = null;
	
	/**
	 * flag used to ignore versioning functionality
	 */
	protected transient boolean ignoreVersion = false;
	
	/**
	 * flag to check whether a new version object should be created or an existing one should be updated
	 */
	protected transient boolean updateVersion = false;
	
	/**
	 * flag to indicate that the preUpdate() on the class is being executed 
	 */
	protected transient boolean inPreUpdate = false;
	
	/**
	 * flag to indicate whether we are trying to associate a BI and there is no version so 
	 * version should be removed
	 */
	protected transient boolean versionRemoved = false;
	
	/**
	 * current life cycle status for the datasource
	 */
	protected transient int lifeCycleStatus = 0;
	
	 /**
     * The createdObjectsForVersioning list is used to keep the list of created child objects 
     * of this datasource during the current transaction 
     */
    protected transient Collection createdObjectsForVersioning = null;
    
    /**
     * The updatedObjectsForVersioning list is used to keep the list of updated child objects 
     * of this datasource during the current transaction 
     */
    protected transient Collection updatedObjectsForVersioning = null;
    
    /**
     * The deletedObjectsForVersioning list is used to keep the list of deleted child objects 
     * of this datasource during the current transaction 
     */
    protected transient Collection deletedObjectsForVersioning = null;
    
    /**
     * Boxed flag that starts as false; in the code here it is only stored and returned through
     * setIsForTransfer and isForTransfer.
     */
    protected transient Boolean isForTransfer =  false;
    protected transient Boolean isForBICopyTo =  false;
  
    /**
     * A transient set of dirty fields that are set in this class, superclass dirty fields are
     * tracked using toplink dirty check functionality
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    
    /**
     * Switch which controls whether setters update dirtyFields.
     */
    protected transient boolean updateDirtyFields = true;
    
    // JPA entities should have a no-args constructor
    // and implement Serializable
	public CustomObjectConfigurationReferenceDAO() {
		UserEnvironment env = null;
		// New instances start hidden; visibility is inherited from the base class.
		visibility = BusinessInteractionItemVisibility.HIDE;
    }
	
	/**
	 * Override getDirtyAttributeNames to return super class dirty field names as well as the dirty field names 
	 * defined in this class. 
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		 // Adds the names recorded by this class's setters (for example "network" or "adminState")
		 // to the superclass's dirty names, so that copyToVersionObject sees both kinds through
		 // one call.
		 Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		 dirtyAttributeList.addAll(dirtyFields);
		 return dirtyAttributeList;
	}
	
	/**
	 * Status 0 marks a freshly loaded object. Clearing dirtyFields means nothing recorded before
	 * the load is treated as pending.
	 */
	@Override
    public void postLoad() {
       lifeCycleStatus = 0;
       dirtyFields.clear();
       super.postLoad();
    }

    @Override
    public void preRemove() {
		
		// Status 1 marks removal. The read-only check only logs; it does not stop the removal.
		lifeCycleStatus = 1;
		if( BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion is raised only around the disassociation and lowered again before
		// super.preRemove, so only that call runs with versioning ignored.
		setIgnoreVersion(true);
		// getObjectState reads the version's state when a version exists, so it is that state
		// which decides whether an ACTIVE object keeps its business-interaction link.
		if(!ObjectState.ACTIVE.equals(this.getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
	    super.preRemove();
	}
    
    @Override
    public void prePersist() {
       // Status 2 marks the no-argument prePersist. The version bookkeeping from preStoreVersioned
       // runs first, so the queues it may fill are flushed below in the same call.
       lifeCycleStatus = 2;
   	   
       if( BusinessInteractionUtils.isReadOnly(this)) {
 		  BusinessInteractionUtils.logUpdateOnReadOnly(this);
 	   }

	   BusinessInteractionUtils.preStoreVersioned(this);
	   updateVersion = true;
	   // Version objects are saved through the JPA entity manager that JpaHelper derives from this
	   // entity's persistence manager.
	   JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // now save the newly created versions
	   if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
        	
        	// New version objects are persisted and updated ones merged. The deleted queue is not
        	// handled in this method; only preUpdate(event) removes those.
        	Iterator iter = createdObjectsForVersioning.iterator();
        	Object o = null;
        	while(iter.hasNext()) {
        		o = iter.next();
        		jpaEM.persist(o);
        	}
        	// Nulling, rather than clearing, matters because preUpdate(event) takes its short path
        	// whenever any queue is non-null, even an empty one.
        	createdObjectsForVersioning = null;
        }
       
	   if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
        	
        	Iterator iter = updatedObjectsForVersioning.iterator();
        	Object o = null;
        	while(iter.hasNext()) {
        		o = iter.next();
        		jpaEM.merge(o);
        	}
        	updatedObjectsForVersioning = null;
       }
       super.prePersist();
    }
    
    @Override
    public void preUpdate() {
    	lifeCycleStatus = 3;
   	   	// Any preUpdate(event) call made while super.preUpdate() runs sees inPreUpdate and returns
   	   	// at its first check, so the versioning pass does not run inside this callback.
   	   	inPreUpdate = true;
    	super.preUpdate();
    	inPreUpdate = false;
    }
    
    @Override
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
       // Sets the inherited useWrapper flag before the superclass handles the insert.
       useWrapper = true;
	   super.postInsert(event);
    } 
    
    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
       // Status 6 marks a merge. After the superclass merge, the cached version is appended to the
       // versions collection if it is missing, so the collection and biVersion agree.
       lifeCycleStatus =  6;
	   super.postMerge(event);
	   // make sure that this is added to the collection of versions, if it is not already there
	   if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
		   getVersions().add(biVersion);
	   }
	   // copy the dirty fields
	   CustomObjectConfigurationReferenceDAO originalObject = (CustomObjectConfigurationReferenceDAO) event.getOriginalObject();
	   this.dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    @Override
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    	// Status 4 marks the event-based prePersist, which only delegates.
    	lifeCycleStatus = 4;
    	super.prePersist(event);    
    }
    
    @Override
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    	
    	// Status 5 marks the event-based preUpdate. Deleted objects and calls nested inside
    	// preUpdate() skip the whole versioning pass.
    	lifeCycleStatus = 5;
    	if(inPreUpdate || isDeleted()) {
    		return;
    	}
    	UnitOfWorkImpl uow =(UnitOfWorkImpl) event.getSession();
    	// Any non-null value under "recalculateChangeSet" in the unit of work's properties makes
    	// this method return without touching versions or calling the superclass.
    	Object flag = uow.getProperties().get("recalculateChangeSet");
    	if(flag != null) {
    		return;
    	}
    	// If any queue is non-null on entry, only the superclass runs and nothing is flushed. As a
    	// result, the flush blocks further down act only on queues filled during
    	// super.preUpdate(event) or preStoreVersioned in this same call.
    	if( deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
    		super.preUpdate(event);
    		return;
    	}
    	else if( versionRemoved) {
    		// versionRemoved is a one-shot switch: it is consumed here and skips the versioning
    		// pass exactly once.
    		versionRemoved = false;
    		super.preUpdate(event);
    		return ;
    	}
    	// updateVersion is true only while this pass runs. It is lowered on each exit below: when
    	// the object is not dirty, when it is read-only, and at the end.
    	updateVersion = true;
    	     	
    	// When the object is not dirty, the method returns before super.preUpdate(event), so the
    	// superclass is not called either.
    	if(!isDirty()) {
    		updateVersion = false;
    		return;
    	}
    	
    	// A read-only object is only logged, and updateVersion is dropped. The superclass call and
    	// preStoreVersioned still run after this check.
    	if(BusinessInteractionUtils.isReadOnly(this)) {
    		updateVersion = false;
    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
    	}
    	super.preUpdate(event);
    	BusinessInteractionUtils.preStoreVersioned(this);
    	// The order is remove, then merge, then persist. Each queue is nulled after it is flushed.
    	JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    	// remove the deleted versions
        if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
        	
        	Iterator iter = deletedObjectsForVersioning.iterator();
        	Object o = null;
        	while(iter.hasNext()) {
        		o = iter.next();
        		jpaEM.remove(o);
        	}
        	deletedObjectsForVersioning = null;
        }
       
        // now save the updated versions
        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
        	
        	Iterator iter = updatedObjectsForVersioning.iterator();
        	Object o = null;
        	while(iter.hasNext()) {
        		o = iter.next();
        		jpaEM.merge(o);
        	}
        	updatedObjectsForVersioning = null;
        }
        
        // now save the newly created versions
        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
        	
        	Iterator iter = createdObjectsForVersioning.iterator();
        	Object o = null;
        	while(iter.hasNext()) {
        		o = iter.next();
        		jpaEM.persist(o);
        	}
        	createdObjectsForVersioning = null;
        }
        updateVersion = false;
    }
    
    /**
     * Read pattern shared by the getters below. When BusinessInteractionUtils.hasVersion(this) is
     * true the value comes from biVersion, otherwise from the base object's own fields.
     */
    @Override
    public java.util.Date getStartDate() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getStartDate();
    	}
        return super.getStartDate();
    }
    
    
    @Override
    public java.util.Date getEndDate() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
           return biVersion.getEndDate();
    	}
        return super.getEndDate();
    }
    
    /**
     * Unlike the other getters, this one never consults biVersion, so it returns the base value
     * even though setAdminState also writes the version.
     */
    @Override
    public ConfigurationReferenceState getAdminState() {
    	
    	return super.getAdminState();
    }
    
    /**
     * Write pattern shared by the setters below. The base field is set first, then biVersion when
     * a version exists. Finally the field name is recorded, but only when updateDirtyFields is on
     * and a business interaction is active. For example, setNetwork(n) under an active interaction
     * adds "network".
     */
    @Override
    public void setAdminState(final ConfigurationReferenceState adminState) {
    	
    	super.setAdminState(adminState);
    	
        if (BusinessInteractionUtils.hasVersion(this) ) {
        	biVersion.setAdminState(adminState);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("adminState");
        }
    }


    @Override
    public ObjectState getObjectState() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getObjectState();
    	}
        return super.getObjectState();
    }
    
    @Override
    public void setObjectState(final ObjectState objectState) {
    	
    	super.setObjectState(objectState);
    	
        if (BusinessInteractionUtils.hasVersion(this) ) {
        	biVersion.setObjectState(objectState);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("objectState");
        }
    }


    @Override
    public Activity getActivity() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getActivity();
    	}
        return super.getActivity();
    }
    
    @Override
    public void setActivity(final Activity activity) {
    	
    	// Like the other setters, the activity is written to the base object and, when a version
    	// applies, to biVersion as well, which getActivity reads from.
    	super.setActivity(activity);
    	
        if (BusinessInteractionUtils.hasVersion(this) ) {
        	biVersion.setActivity(activity);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("activity");
        }
    }


    /**
     * No setter for the last-modified, created-date or start and end date fields is overridden
     * here, so writes to them reach only the base object, while reads still prefer the version.
     */
    @Override
    public java.util.Date getLastModifiedDate() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getLastModifiedDate();
    	}
        return super.getLastModifiedDate();
    }
    

    
    @Override
    public String getLastModifiedUser() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getLastModifiedUser();
    	}
        return super.getLastModifiedUser();
    }
    

    
    @Override
    public java.util.Date getCreatedDate() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getCreatedDate();
    	}
        return super.getCreatedDate();
    }
    

    
    @Override
    public String getCreatedUser() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getCreatedUser();
    	}
        return super.getCreatedUser();
    }
    

    
    @Override
    public void setCreatedUser(final String createdUser) {
    	
    	super.setCreatedUser(createdUser);
    	
        if (BusinessInteractionUtils.hasVersion(this) ) {
        	biVersion.setCreatedUser(createdUser);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("createdUser");
        }
    }


    
    /**
     * Together with the three reference getters that follow, this supplies the values that
     * copyToVersionObject and copyToVersionedObject copy across.
     */
    @Override
    public CustomObject getReferencedCustomObject() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getReferencedCustomObject();
    	}
        return super.getReferencedCustomObject();
    }
    
    @Override
    public void setReferencedCustomObject(final CustomObject referencedCustomObject) {
    	
    	super.setReferencedCustomObject(referencedCustomObject);
    	
        if (BusinessInteractionUtils.hasVersion(this) ) {
        	biVersion.setReferencedCustomObject(referencedCustomObject);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("referencedCustomObject");
        }
    }
    
    @Override
    public LogicalDevice getLogicalDevice() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getLogicalDevice();
    	}
        return super.getLogicalDevice();
    }
    
    @Override
    public void setLogicalDevice(final LogicalDevice logicalDevice) {
    	
    	super.setLogicalDevice(logicalDevice);
    	
        if (BusinessInteractionUtils.hasVersion(this) ) {
        	biVersion.setLogicalDevice(logicalDevice);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("logicalDevice");
        }
    }
    
    @Override
    public Network getNetwork() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getNetwork();
    	}
        return super.getNetwork();
    }
    
    @Override
    public void setNetwork(final Network network) {
    	
    	super.setNetwork(network);
    	
        if (BusinessInteractionUtils.hasVersion(this) ) {
        	biVersion.setNetwork(network);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("network");
        }
    }
    
    @Override
    public LogicalDeviceAccount getLogicalDeviceAccount() {
    	
    	if (BusinessInteractionUtils.hasVersion(this) ) {
          return biVersion.getLogicalDeviceAccount();
    	}
        return super.getLogicalDeviceAccount();
    }
    
    @Override
    public void setLogicalDeviceAccount(final LogicalDeviceAccount logicalDeviceAccount) {
    	
    	super.setLogicalDeviceAccount(logicalDeviceAccount);
    	
        if (BusinessInteractionUtils.hasVersion(this) ) {
        	biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("logicalDeviceAccount");
        }
    }
   
    /**
     * Returns the cached field as is, without the lookup that getVersionObject performs, so it
     * stays null until something sets it or runs a lookup.
     */
    @Override
    public CustomObjectConfigurationReferenceVersionDAO getCurrentVersionObject() {
    	
    	return biVersion;
    }
    
    /**
     * There are three cases. With returnDeleted, a cached version that is deleted is returned at
     * once. Without returnDeleted, the normal lookup runs, which skips deleted versions. Otherwise
     * a lookup that also accepts deleted versions is used.
     */
    @Override
    public CustomObjectConfigurationReferenceVersionDAO getVersionObject(final boolean returnDeleted) { 
    	
    	if(returnDeleted && biVersion != null && isDeleted(biVersion)) {
    		return biVersion;
    	}
    	if(!returnDeleted) {
    		return getVersionObject();
    	}
    	return getVersionObjectWithDeleted(returnDeleted);
    }
    
	@Override
	public CustomObjectConfigurationReferenceVersionDAO getVersionObject() {
    	
		// Without a user environment or a business interaction there is no version to match, so
		// null is returned and biVersion is left untouched.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;
    	if(env != null) {
    		bi = (BusinessInteraction) env.getBusinessInteraction();
    	}
    	if(bi == null) return null;
    	
    	// The cache is reused only when it is not deleted, its business interaction has the same
    	// oid as the current one, and its entity id is greater than 0. Every other cached value is
    	// dropped before the search, so a failed search leaves biVersion null.
    	if(biVersion != null) {
    		if(isDeleted(biVersion)) {
    			biVersion = null;
    		}
    		else {
    			BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
    			if( previousBI != null && previousBI.getOid().equals(bi.getOid())  && biVersion.getEntityId() > 0) return biVersion;
    			biVersion = null;
    		}
    	}
    	
    	Collection<CustomObjectConfigurationReferenceVersion> theVersions = getVersions();
        // When Utils.isEmpty reports the versions empty, no search runs and null is returned.
        if( !Utils.isEmpty( getVersions() ) ) {
        	for( CustomObjectConfigurationReferenceVersion version : theVersions ) {
        		if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();        
                TimePeriod tp = lcm.getValidFor();
                // A version with its own interaction matches on equal oid. A version with no
                // interaction matches when its validFor start equals the current interaction's
                // validFor end; for example, a version starting on the day the interaction's
                // period ends is taken.
                if( versionBI != null) {
                	if(versionBI.getOid().equals(bi.getOid())) found = true;
                }
                else if( tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                	
                	found = true;
                }
                if(found) {
                	// The first match in iteration order wins and is cached, so later calls with
                	// the same interaction return it from the cache.
                	biVersion = (CustomObjectConfigurationReferenceVersionDAO)version;
                	return biVersion;
                }
            }
        }
    	return null;
    }

    /**
     * Follows the same steps as getVersionObject, except that the scan does not skip deleted
     * versions. A deleted cached version is dropped first and can still be found again by the scan
     * and re-cached; the parameter is not read.
     */
    private CustomObjectConfigurationReferenceVersionDAO getVersionObjectWithDeleted(final boolean returnDeleted) {
    	
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;
    	if(env != null) {
    		bi = (BusinessInteraction) env.getBusinessInteraction();
    	}
    	if(bi == null) return null;
    	
    	if(biVersion != null) {
    		if(isDeleted(biVersion)) {
    			biVersion = null;
    		}
    		else {
    			BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
    			if( previousBI != null && previousBI.getOid().equals(bi.getOid())  && biVersion.getEntityId() > 0) return biVersion;
    			biVersion = null;
    		}
    	}
    	
    	Collection<CustomObjectConfigurationReferenceVersion> theVersions = getVersions();
    	
        if( !Utils.isEmpty( getVersions() ) ) {
        	
        	for( CustomObjectConfigurationReferenceVersion version : theVersions ) {
        		
        		LifeCycleManaged lcm = (LifeCycleManaged)version;
        		boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();        
                TimePeriod tp = lcm.getValidFor();
                if( versionBI != null) {
                	if(versionBI.getOid().equals(bi.getOid())) {                		
                		found = true;
                	}
                }
                else if( tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                	
                	found = true;
                }
                if(found) {
                	biVersion = (CustomObjectConfigurationReferenceVersionDAO)version;
                	return biVersion;
                }
            }
        }
    	return null;
    }
    
	/**
	 * Runs the same deleted-skipping search as getVersionObject but neither reads nor writes
	 * biVersion, so the cache is unaffected.
	 */
	@Override
	public CustomObjectConfigurationReferenceVersionDAO getNonTransientVersionObject() {
    	
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;
    	if(env != null) {
    		bi = (BusinessInteraction) env.getBusinessInteraction();
    	}
    	if(bi == null) return null;
    	    	
    	Collection<CustomObjectConfigurationReferenceVersion> theVersions = getVersions();
    	
        if( !Utils.isEmpty( getVersions() ) ) {
        	
        	for( CustomObjectConfigurationReferenceVersion version : theVersions ) {
        		if (isDeleted(version)) {
                    continue;
                }
        		LifeCycleManaged lcm = (LifeCycleManaged)version;
        		boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();        
                TimePeriod tp = lcm.getValidFor();
                if( versionBI != null) {
                	if(versionBI.getOid().equals(bi.getOid())) found = true;
                }
                else if( tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                	
                	found = true;
                }
                if(found) {
                	return (CustomObjectConfigurationReferenceVersionDAO)version;
                }
            }
        }
    	return null;
    }

    
    @Override
    public void setVersionObject(CustomObjectConfigurationReferenceVersion version) {
    	
    	// The cast throws ClassCastException for any other implementation of the version
    	// interface.
    	biVersion = (CustomObjectConfigurationReferenceVersionDAO)version;
    }
        
    @Override
    public void copyToVersionObject(Version versionObject) {
    	
    	// Versioning on this object and lifecycle handling on the version are switched off for the
    	// copy. Both are restored on each of the two exits, so any new return path must restore
    	// them too.
    	setIgnoreVersion(true);
    	
    	versionObject.setIgnoreLifeCycleManaged(true);
        // A new version receives a full copyTo plus all four references. An existing one receives
        // copyTo with the extra flag, and then only the references whose names are dirty.
        if( isNew(versionObject)) {
        	copyTo((CustomObjectConfigurationReferenceBaseDAO)versionObject);
        }
        else {
            copyTo((CustomObjectConfigurationReferenceBaseDAO)versionObject, true);    
        }
        
       
	    if(isNew(versionObject)) {
	        
	        ((CustomObjectConfigurationReferenceBaseDAO)versionObject).setReferencedCustomObject(getReferencedCustomObject());
	        ((CustomObjectConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
	        ((CustomObjectConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
	        ((CustomObjectConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }
        else {
	        // A clean object copies no references; the flags are restored before the early return.
	        if(!isDirty()) {
	            versionObject.setIgnoreLifeCycleManaged(false);
	            setIgnoreVersion(false);
	            return;
	        }
	        Set<String> dirtySet2 = null;       		
	        // The map only mirrors the set, so each get below acts as a membership test. If only
	        // setNetwork ran, the set is {"network"} and only the network is copied.
	        HashMap<String,String> dirtyMap2 = new HashMap<String,String>();
	        dirtySet2 = getDirtyAttributeNames(this);
	        for (String dirtyAttribute2 : dirtySet2){
	            dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
	        }
	        
	        if(dirtyMap2.get("referencedCustomObject") != null)
	            ((CustomObjectConfigurationReferenceBaseDAO)versionObject).setReferencedCustomObject(getReferencedCustomObject());
	            
	        if(dirtyMap2.get("logicalDevice") != null)
	            ((CustomObjectConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
	        if(dirtyMap2.get("network") != null)
	            ((CustomObjectConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
	        if(dirtyMap2.get("logicalDeviceAccount") != null)
	            ((CustomObjectConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
        
        }
        versionObject.setIgnoreLifeCycleManaged(false);
    	setIgnoreVersion(false);
    }
    
    /**
     * Copies in the reverse direction, from the version into the versioned object. Dirty tracking
     * on the target is switched off, so its setters record no names, and both sides ignore
     * versioning until the end.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    	
    	((CustomObjectConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
    	setIgnoreVersion(true);
    	versioned.setIgnoreVersion(true);
    	// Primitive fields are copied first. Each non-null reference is passed through connect()
    	// before it is set, and a null reference is set as null.
    	copyPrimitiveTypesTo((CustomObjectConfigurationReferenceBaseDAO)versioned);
    	if(getReferencedCustomObject() != null) ((CustomObjectConfigurationReferenceBaseDAO)versioned).setReferencedCustomObject((CustomObject)getReferencedCustomObject().connect());
	    else ((CustomObjectConfigurationReferenceBaseDAO)versioned).setReferencedCustomObject(getReferencedCustomObject());
    	
	    if(getLogicalDevice() != null) ((CustomObjectConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
	    else ((CustomObjectConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
    	
	    if(getNetwork() != null) ((CustomObjectConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
	    else ((CustomObjectConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
    	
	    if(getLogicalDeviceAccount() != null) ((CustomObjectConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
	    else ((CustomObjectConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
    	
    	((CustomObjectConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
    	setIgnoreVersion(false);
    	versioned.setIgnoreVersion(false);
    }
    
    @Override
    public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	/**
	 * Raised and lowered in pairs by preRemove and both copy methods.
	 */
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}
	
	 /**
     * Retrieves the list of dependent child child objects against which versioning has to be done
     * 
     * @return Collection of child business interaction items
     */
    public Collection getCreatedObjectsForVersioning() {
    	
		return createdObjectsForVersioning;
	}

	/**
     * Set the list of dependent child child objects against which versioning has to be done
     * 
     * @param createdObjectsForVersioning of child which have been created
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    	
		// A non-null queue, even an empty one, makes preUpdate(event) delegate to the superclass
		// without flushing. prePersist() persists this queue.
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}
	
	/**
     * Retrieves the list of updated child child objects against which versioning has to be done
     * 
     * @return Collection of child business interaction items
     */
    public Collection getUpdatedObjectsForVersioning() {
    	
		return updatedObjectsForVersioning;
	} 

	/**
     * Set the list of updated child child objects against which versioning has to be done
     * 
     * @param updatedObjectsForVersioning list of updated child objects
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    	
		// prePersist() and preUpdate(event) merge the objects in this queue and then null it.
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	} 

	/**
     * Retrieve the list of deleted child child objects against which versioning has to be done
     * 
     * @return Collection of deleted child business interaction items
     */
    public Collection getDeletedObjectsForVersioning() {
    	
		return deletedObjectsForVersioning;
	}

    /**
     * Set the list of deleted child child objects against which versioning has to be done
     * 
     * @param deletedObjectsForVersioning
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    	
		// Only preUpdate(event) removes the objects in this queue.
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	
    public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * Setting this true makes the next preUpdate(event) skip versioning once and clear the flag
	 * again.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * Values set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	public int getCurrentLifeCycleStatus() {
	    return lifeCycleStatus;
    }
	
	@Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// Delegates unchanged; the override adds no behaviour.
		super.aboutToUpdate(event);
	}
	
	public void setIsForTransfer(Boolean isForTransfer){
        this.isForTransfer = isForTransfer;
    }
	
	public Boolean isForTransfer(){
        return this.isForTransfer;
    }
	
	/**
	 * The Boolean is unboxed into a boolean field, so passing null throws NullPointerException.
	 * When false, the setters stop adding names to dirtyFields.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields){
      this.updateDirtyFields = updateDirtyFields;
	}
		
	@Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass has run, so this value is what the object carries when it is
		// inserted. It matches the discriminator value on the class.
		entityClass = "CustomObjectConfigurationReferenceDAO";
	}
}
