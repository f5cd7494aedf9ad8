/*
 * Maps one kind of customer network address assignment, whose consumer is a logical device
 * account, and keeps it in step with per-business-interaction version objects. When
 * BusinessInteractionUtils.hasVersion reports a version, getters read from the cached version
 * object, and setters write both this entity and that version. While a business interaction is
 * active, setters also record the changed attribute names. JPA and EclipseLink lifecycle callbacks
 * set a status code, call BusinessInteractionUtils.preStoreVersioned, and flush queued subordinate
 * objects through the entity manager. The version lookups find and cache the version belonging to
 * the current business interaction, and the copy methods move values between this entity and a
 * version or versioned object with ignoreVersion raised.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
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
 * Rows share the CustNetAddrAssignment table with other assignment kinds, and the discriminator
 * value selects this subclass. InstantiationCopyPolicy makes EclipseLink build copies by
 * instantiating a new object rather than cloning.
 */
@InstantiationCopyPolicy
@Entity(name="CustNetAddrAssignmentToLogicalDeviceAccount")
@Table(name="CustNetAddrAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="CustNetAddrAssignmentToLogicalDeviceAccountDAO")
public class CustNetAddrAssignmentToLogicalDeviceAccountDAO extends CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO
{

    private static final long serialVersionUID = 1L;
    /**
     * Cached version object for the current business interaction. The lookup methods and
     * setVersionObject set it; lookups clear it when it is deleted or belongs to another
     * interaction. Being transient, it is neither persisted nor serialized.
     */
    protected transient CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO biVersion = null;
    /**
     * Raised around the copy methods and the disassociation in preRemove, then lowered again;
     * isIgnoreVersion exposes it.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * True while prePersist and preUpdate(DescriptorEvent) do their versioning work. It is cleared
     * at the end, when nothing is dirty, or when the object is read-only.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the JPA preUpdate runs super.preUpdate(). Any preUpdate(DescriptorEvent)
     * call made in that window skips its whole body.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(DescriptorEvent) that gets past its first checks resets
     * it, calls super, and skips versioning.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 JPA prePersist, 3 JPA preUpdate, 4 descriptor
     * prePersist, 5 descriptor preUpdate, 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    /* versioning */
    protected transient Collection createdObjectsForVersioning = null;
    /**
     * These queues, with the created queue above, hold subordinate objects for the next prePersist
     * or preUpdate(DescriptorEvent) to persist, merge or remove. Each queue is set back to null
     * after it is flushed, so the same objects are not handled twice.
     */
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Boxed Boolean, so isForTransfer() returns null if a caller stored null.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the setters while a business interaction is active.
     * postLoad clears it, getDirtyAttributeNames reports it, and postMerge copies it from the
     * original object.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * copyToVersionedObject switches this off on its target during the copy, so values copied from
	 * the version are not recorded as user changes.
	 */
	protected transient boolean updateDirtyFields = true;

    public CustNetAddrAssignmentToLogicalDeviceAccountDAO()
    {
    	UserEnvironment env = null;
        // New assignments start hidden in business-interaction views.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        // The names are added into the set that super returns, so that set must be mutable.
        // Example: super yields {name} and dirtyFields holds {adminState}, so the result is {name,
        // adminState}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }
    
    @Override
    public void postLoad() {
        // A freshly loaded object matches the database, so dirty names tracked earlier are dropped
        // before super runs.
        this.lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }
    
    /**
     * Jpa callback
     */
    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // On a read-only object the update is only logged; the removal still goes ahead.
        if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Only objects not in the ACTIVE state are detached from their business interaction.
        // getObjectState may read the version object here, and ignoreVersion stays raised only for
        // this step.
        setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState()))
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        setIgnoreVersion(false);
        super.preRemove();
    }
    
    /**
     * Jpa callback
     */
    @Override
    public void prePersist() {
        // Order matters: the versioning association comes first, then queued created objects are
        // persisted before queued updates are merged, and super runs last.
        this.lifeCycleStatus = 2;
        if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;
        
        //Persist subordinates
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        if(this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if(this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        
        super.prePersist();
    }
    
    /**
     * Jpa callback
     */
    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        // The flag must be lowered again after super; otherwise every later descriptor preUpdate
        // would do nothing.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }
    
    /**
     * TopLink callback
     */
    
    @Override
    public void postInsert(DescriptorEvent event) {
    	this.useWrapper = true;
        super.postInsert(event);
    }
    
    @Override
    public void postMerge(DescriptorEvent event) {
        // After merge, the cached version is added to the versions collection if it is missing, so
        // the merged copy lists it.
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        
        //Load the version objects, etc. into the versions reference
        if(this.biVersion != null && this.getVersions() != null && !this.getVersions().contains(this.biVersion)) {
            this.getVersions().add(this.biVersion);
        }
		// The original object is cast to this class. Its tracked dirty names are copied so the
		// merged copy still reports them.
		CustNetAddrAssignmentToLogicalDeviceAccountDAO originalObject = (CustNetAddrAssignmentToLogicalDeviceAccountDAO) event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    /**
     * TopLink callback
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }
    
    /**
     * TopLink callback
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        // Nothing runs while inside the JPA preUpdate or when the object is deleted.
        if(!this.inPreUpdate && !isDeleted()) {
        	
            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // If the unit of work carries a recalculateChangeSet property, with any value, the
            // method returns without calling super.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if(flag != null)
                return;
            
            // If any queue is non-null on entry, only super runs and no versioning takes place.
            // The flush loops below therefore find work only when super.preUpdate or
            // preStoreVersioned fill the queues.
            if(this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null) {
                super.preUpdate(event);
                return;
            }
            if(this.versionRemoved == true) {
                this.versionRemoved = false; //Just a single use flag
                super.preUpdate(event);
                return;
            }
            
            this.updateVersion = true;
            // Example: a non-dirty object clears updateVersion and returns without calling super
            // or preStoreVersioned.
            if(!this.isDirty()) { //Nothing to do?
                this.updateVersion = false;
                return;
            }
            // A read-only object is logged and keeps going, but with updateVersion false.
            if(BusinessInteractionUtils.isReadOnly(this)) {
                this.updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            super.preUpdate(event);
            // The association runs after super.preUpdate. Unlike prePersist, the flush order here
            // is remove, then merge, then persist.
            BusinessInteractionUtils.preStoreVersioned(this); //Do our association
            
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
            
            if(this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
                for (Object o : this.deletedObjectsForVersioning) {
                    jpaEM.remove(o);
                }
                this.deletedObjectsForVersioning = null;
            }
            if(this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
                for (Object o : this.updatedObjectsForVersioning) {
                    jpaEM.merge(o);
                }
                this.updatedObjectsForVersioning = null;
            }
            if(this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
                for (Object o : this.createdObjectsForVersioning) {
                    jpaEM.persist(o);
                }
                this.createdObjectsForVersioning = null;
            }
            
            // Example trace for a dirty, writable object with no queues: updateVersion goes true,
            // then super runs, then preStoreVersioned, then any newly queued objects are flushed,
            // and updateVersion ends false.
            this.updateVersion = false;
        }
    }

    
	@Override
	public LogicalDeviceAccount getLogicalDeviceAccountConsumer() {
	    // Each getter follows this pattern: the version's value wins whenever hasVersion is true,
	    // otherwise the base field is returned.
	    if(BusinessInteractionUtils.hasVersion(this)) {
	        return this.biVersion.getLogicalDeviceAccountConsumer();
	    }
		return super.getLogicalDeviceAccountConsumer();
	}
	
	@Override
	public void setLogicalDeviceAccountConsumer(
			LogicalDeviceAccount logicalDeviceAccountConsumer) {
		// Each setter follows this pattern: the base field is written first, then the version if
		// one exists. The name is recorded only when updateDirtyFields is on and a business
		// interaction is active.
		super.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);
        if(BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);
        }
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("logicalDeviceAccountConsumer");
	}

	@Override
	public Date getStateExpiry() {
	    // The state expiry is read from the version whenever one exists, so the base value can
	    // differ from what callers see.
	    if(BusinessInteractionUtils.hasVersion(this)) {
	        return this.biVersion.getStateExpiry();
	    }
		return super.getStateExpiry();
	}
	
	@Override
	public void setStateExpiry(Date stateExpiry) {
		super.setStateExpiry(stateExpiry);
        if(BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setStateExpiry(stateExpiry);
        }
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("stateExpiry");
	}

	@Override
	public Date getStartDate() {
	    // Start and end dates have no overriding setter here; only their reads are redirected to
	    // the version.
	    if(BusinessInteractionUtils.hasVersion(this)) {
	        return this.biVersion.getStartDate();
	    }
		return super.getStartDate();
	}
	
	@Override
	public Date getEndDate() {
	    if(BusinessInteractionUtils.hasVersion(this)) {
	        return this.biVersion.getEndDate();
	    }
		return super.getEndDate();
	}
	
	@Override
	public AssignmentState getAdminState() {
	    if(BusinessInteractionUtils.hasVersion(this)) {
	        return this.biVersion.getAdminState();
	    }
		return super.getAdminState();
	}
	
	@Override
	public void setAdminState(AssignmentState adminState) {
		super.setAdminState(adminState);
        if(BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("adminState");
	}


    @Override
    public ObjectState getObjectState() {
        // preRemove relies on this getter, so the ACTIVE check there uses the version's state when
        // a version exists.
        if(BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getObjectState();
        }
        return super.getObjectState();
    }
    
    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if(BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("objectState");
    }
    @Override
    public Activity getActivity() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getActivity();
        }
        return super.getActivity();
    }
    
    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if(BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("activity");
    }

    @Override
    public boolean getMaster() {
        // Primitive boolean, so the version's value is returned as is, with no null case.
        if(BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getMaster();
        }
        return super.getMaster();
    }
    
    @Override
    public void setMaster(boolean master) {
        super.setMaster(master);
        if(BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setMaster(master);
        }
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("master");
    }
    @Override
    public Date getCreatedDate()
    {
        // The created date is also taken from the version when one exists, even though only
        // createdUser is overridden for writing.
        if(BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedDate();
        }
    	return super.getCreatedDate();
    }

    @Override
    public String getCreatedUser()
    {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedUser();
        }
    	return super.getCreatedUser();
    }
    
    @Override
    public void setCreatedUser(String createdUser) {
		// The created user follows the same pattern, so copying through copyToVersionedObject does
		// not mark it dirty.
		super.setCreatedUser(createdUser);
	    if(BusinessInteractionUtils.hasVersion(this)) {
	            this.biVersion.setCreatedUser(createdUser);
	    }
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("createdUser");
	}    
    
	@Override
	public CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject() {
	    // Returns the cache without any lookup, so the result may be null or belong to an earlier
	    // interaction.
	    return this.biVersion;
	}

	@Override
    public CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
		// Three cases. With true and a cached deleted version, that version is returned. With
		// false, the normal lookup runs and skips deleted versions. Any other true case scans all
		// versions, including deleted ones.
		if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion) ) {
			return this.biVersion;
		}
		else if (!returnDeleted) {
			return this.getVersionObject();
		}
		else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

	@Override
	public CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO getVersionObject() {
		// With no user environment or no active business interaction, the result is null and the
		// cache is left untouched.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (null != env)
		    bi = (BusinessInteraction)env.getBusinessInteraction();
	    // There is no business interaction to create a new version object
	    if(bi == null)
	        return null;

	    // The cached version is reused only when it is not deleted, belongs to the same
	    // interaction by oid, and has a positive entity id. Otherwise it is dropped and the
	    // versions are searched.
	    if(this.biVersion != null) {
	        // Version is marked deleted
	        if (isDeleted(this.biVersion) ) {
	        	this.biVersion = null;
	        }
	        else {
		        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
		        if(previousBI != null && previousBI.getOid().equals(bi.getOid()) &&
		           (this.biVersion.getEntityId() > 0)) {
		            return this.biVersion;
		        }
	        }
	        this.biVersion = null;
	    }

	    Collection<CustNetAddrAssignmentToLogicalDeviceAccountVersion> theVersions = this.getVersions();
	    // An empty or null versions collection yields null, and the cache stays cleared.
	    if(Utils.isEmpty(this.getVersions())) {
	        return null;
	    }

	    for(CustNetAddrAssignmentToLogicalDeviceAccountVersion version : theVersions) {
	    	// Version is marked deleted
	    	if(isDeleted(version)) {
	    		continue;
	    	}
	        boolean found = false;
	        LifeCycleManaged lcm = (LifeCycleManaged)version;
	        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();

	        if(versionBI != null) {
	            if(versionBI.getOid().equals(bi.getOid()))
	                found = true;
	        } else { //NULL BI?
	            // A version without a business interaction matches when its validFor start equals
	            // the interaction's validFor end. Example: an interaction ending at 10:00 matches
	            // a version starting at 10:00.
	            if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	                found = true;
	        }

	        if(found == true) {
	            // The first match in iteration order is cached and returned.
	            this.biVersion = (CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO)version;
	            return this.biVersion;
	        }
	    }

	    return null;
	}

	private CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (null != env)
		    bi = (BusinessInteraction)env.getBusinessInteraction();
	    // There is no business interaction to create a new version object
	    if(bi == null)
	        return null;

	    // A deleted cached version is still discarded here. It can come back only through the loop
	    // below, which does not skip deleted versions.
	    if(this.biVersion != null) {
	        // Version is marked deleted. Set to null as the version is deleted and can't be used anymore
	        if (isDeleted(this.biVersion) ) {
	        	this.biVersion = null;
	        }
	        else {
		        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
		        if(previousBI != null && previousBI.getOid().equals(bi.getOid()) &&
		           (this.biVersion.getEntityId() > 0)) {
		            return this.biVersion;
		        }
	        }
	        this.biVersion = null;
	    }

	    Collection<CustNetAddrAssignmentToLogicalDeviceAccountVersion> theVersions = this.getVersions();
	    if(Utils.isEmpty(this.getVersions())) {
	        return null;
	    }

	    for(CustNetAddrAssignmentToLogicalDeviceAccountVersion version : theVersions) {
	        boolean found = false;
	        LifeCycleManaged lcm = (LifeCycleManaged)version;
	        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();

	        if(versionBI != null) {
	            if(versionBI.getOid().equals(bi.getOid()))
	                found = true;
	        } else { //NULL BI?
	            if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	                found = true;
	        }

	        if(found == true) {
	            this.biVersion = (CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO)version;
	            return this.biVersion;
	        }
	    }

	    return null;
	}

	@Override
	public CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject() {
		// Same matching as getVersionObject, but it neither reads nor writes the cache, so it
		// always scans the versions collection.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (null != env)
		    bi = (BusinessInteraction)env.getBusinessInteraction();
	    // There is no business interaction to create a new version object
	    if(bi == null)
	        return null;

	    Collection<CustNetAddrAssignmentToLogicalDeviceAccountVersion> theVersions = this.getVersions();
	    if(Utils.isEmpty(this.getVersions())) {
	        return null;
	    }

	    for(CustNetAddrAssignmentToLogicalDeviceAccountVersion version : theVersions) {
	    	// Version is marked deleted
	    	if(isDeleted(version)) {
	    		continue;
	    	}
	        boolean found = false;
	        LifeCycleManaged lcm = (LifeCycleManaged)version;
	        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();

	        if(versionBI != null) {
	            if(versionBI.getOid().equals(bi.getOid()))
	                found = true;
	        } else { //NULL BI?
	            if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	                found = true;
	        }

	        if(found == true) {
	            return (CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO)version;
	        }
	    }
	    return null;
	}

	@Override
    public void setVersionObject(CustNetAddrAssignmentToLogicalDeviceAccountVersion version) {
	    // The cast fails with ClassCastException for a version that is not this DAO type.
	    this.biVersion = (CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO)version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);  // ignore lifecycle checks
		// A new version object receives the full copy and the consumer. An existing one gets
		// copyTo with true and receives the consumer only if that name is dirty.
		if(this.isNew(versionObject)) {
          	copyTo((CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO)versionObject);
    	} else {
        	copyTo((CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO)versionObject,true);
    	}
		
		if(this.isNew(versionObject))
		    ((CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO)versionObject).setLogicalDeviceAccountConsumer(this.getLogicalDeviceAccountConsumer());
		else {
	        // If nothing is dirty, both ignore flags are restored before the early return, just as
	        // on the normal exit.
	        if(!this.isDirty()) {
	            versionObject.setIgnoreLifeCycleManaged(false);  // allow lifecycle checks
	            this.setIgnoreVersion(false);
	            return;
	        }
	        Set<String> dirtySet2 = null;
            HashMap<String,String> dirtyMap2 = new HashMap<String,String>();
            // The dirty names include those tracked in dirtyFields, so a consumer set during a
            // business interaction is copied even if the base tracking misses it.
            dirtySet2 = getDirtyAttributeNames(this);
            for (String dirtyAttribute2 : dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
            if(dirtyMap2.get("logicalDeviceAccountConsumer") != null)
                ((CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO)versionObject).setLogicalDeviceAccountConsumer(this.getLogicalDeviceAccountConsumer());
        }
		versionObject.setIgnoreLifeCycleManaged(false);  // allow lifecycle checks
        this.setIgnoreVersion(false);
    }
	
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((CustNetAddrAssignmentToLogicalDeviceAccountDAO)versioned).setUpdateDirtyFields(false);
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		
 		copyPrimitiveTypesTo(((CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO)versioned));

		// A non-null consumer is passed through connect() before it is set, while null is set
		// directly.
		if(this.getLogicalDeviceAccountConsumer() != null)
		    ((CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO)versioned).setLogicalDeviceAccountConsumer((LogicalDeviceAccount)this.getLogicalDeviceAccountConsumer().connect());
		else
		    ((CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO)versioned).setLogicalDeviceAccountConsumer(this.getLogicalDeviceAccountConsumer());
		((CustNetAddrAssignmentToLogicalDeviceAccountDAO)versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	@Override
    public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}
	
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	    this.ignoreVersion = ignoreVersion;
	}
	
    /**
     * Returns the live queue reference, not a copy, and may return null once the queue has been
     * flushed.
     */
    public Collection getCreatedObjectsForVersioning()
    {
        return this.createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }


    public Collection getUpdatedObjectsForVersioning()
    {
        return this.updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }


    public Collection getDeletedObjectsForVersioning()
    {
        return this.deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }
    
    public boolean isVersionRemoved() {
        return versionRemoved;
    }
    
    /**
     * Setting this to true makes the next eligible preUpdate(DescriptorEvent) skip versioning
     * once.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }
    
    /**
     * See the status codes listed on the lifeCycleStatus field.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    
    @Override
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }
    
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer() {
        return isForTransfer;
    }

	/**
	 * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	
    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        super.aboutToInsert(event);
    	// entityClass is set after super runs, so this value replaces anything super.aboutToInsert
    	// assigned.
    	this.entityClass = "CustNetAddrAssignmentToLogicalDeviceAccountDAO";
    }

}
