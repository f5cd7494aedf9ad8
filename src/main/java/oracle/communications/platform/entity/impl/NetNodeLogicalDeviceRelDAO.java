/*
 * Persists a relationship between a network node and a logical device in table NetNode_LogDevRel,
 * and can overlay some of its attribute values with a version object tied to the current business
 * interaction. Lifecycle callbacks, both the JPA-style ones and the ones that take an EclipseLink
 * DescriptorEvent, record a status code. During persist and update they flush any pending
 * versioning collections through the JpaEntityManager. Getters read from the cached version in
 * biVersion when BusinessInteractionUtils.hasVersion reports one. Setters write to both the entity
 * and that version, and record the attribute name in dirtyFields, which getDirtyAttributeNames
 * merges in. Version lookups cache their match in biVersion, and the copy methods raise the ignore
 * flags only for the length of a copy.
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
import oracle.communications.inventory.api.entity.NetNodeLogicalDeviceRelVersion;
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
 * EclipseLink builds working copies of this entity by instantiating a new object and copying
 * attributes into it. Rows of this subclass carry the discriminator value
 * NetNodeLogicalDeviceRelDAO.
 */
@InstantiationCopyPolicy
@Entity(name =  "NetNodeLogicalDeviceRel" )
@Table(name = "NetNode_LogDevRel")
@Customizer(InventoryCustomizer.class ) 
@DiscriminatorValue(value = "NetNodeLogicalDeviceRelDAO")

public class NetNodeLogicalDeviceRelDAO extends NetNodeLogicalDeviceRelBaseDAO 
{
    private static final long serialVersionUID = 1L;

    /** The business interaction version object */
    protected transient NetNodeLogicalDeviceRelVersionDAO biVersion = null;
    /**
     * Raised only while disassociating in preRemove and while copying to or from a version object,
     * and lowered again afterwards. Other code reads it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true in prePersist and on the dirty path of preUpdate(DescriptorEvent). It is reset to
     * false on the paths of preUpdate(DescriptorEvent) that run the version work or find the
     * entity clean.
     */
    protected transient boolean updateVersion = false;
	/**
	 * True only while the no-argument preUpdate runs super.preUpdate. Any
	 * preUpdate(DescriptorEvent) fired in that window records status 5 and returns at once.
	 */
	protected transient boolean inPreUpdate = false;    
    /**
     * One-shot flag: the next preUpdate(DescriptorEvent) that gets past its earlier checks clears
     * it and runs only super.preUpdate, skipping the versioning work.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4 prePersist(event),
     * 5 preUpdate(event), 6 postMerge. Read through getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending work for the entity manager. Created objects are persisted, updated ones merged and
     * deleted ones removed, and each collection is set to null once flushed. prePersist handles
     * only the created and updated collections.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = Boolean.FALSE;
    protected transient Boolean isForBICopyTo = Boolean.FALSE;
    /**
     * Names of attributes changed through the proxy setters while a business interaction is
     * active. The set is cleared on postLoad and added to from the original object on postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * copyToVersionedObject turns this off on the target entity so that values copied back from a
     * version are not recorded as dirty.
     */
    protected transient boolean updateDirtyFields = true;
    
    /** constructor */
    public NetNodeLogicalDeviceRelDAO() 
    {
        UserEnvironment env = null;
        // New instances start hidden with respect to business interaction visibility.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
    public Object clone() 
    {
        // The clone is made through the no-argument constructor and filled by copyTo, not through
        // Object.clone.
        NetNodeLogicalDeviceRelDAO obj = new NetNodeLogicalDeviceRelDAO();
        copyTo(obj);
        return obj;
    }
    
    public Set<String> getDirtyAttributeNames(Persistent entity) 
    {
        // Adds into the set the superclass returned. For example, if super reports {name} and
        // setOwner ran under a business interaction, the result is {name, owner}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    public void postLoad() {
    	// Resetting here means a freshly loaded instance reports no proxy-recorded dirty
    	// attributes and shows status 0.
    	lifeCycleStatus = 0;
    	dirtyFields.clear();
        super.postLoad();
    }
    
    public void preRemove() {
        lifeCycleStatus = 1;
        
        // logging
        if (BusinessInteractionUtils.isReadOnly(this)) {
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        setIgnoreVersion(true);
        
        // getObjectState reads from the version when one exists, so this check uses the version's
        // state in that case.
        if (!(ObjectState.ACTIVE.equals(getObjectState()))) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        
        setIgnoreVersion(false);
        super.preRemove();
    }

    public void prePersist() {
        lifeCycleStatus = 2;
        
        // logging
        if (BusinessInteractionUtils.isReadOnly(this)) {
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // preStoreVersioned runs before the pending collections are flushed, and created objects
        // are persisted before updated ones are merged.
        BusinessInteractionUtils.preStoreVersioned(this);
        
        updateVersion = true;
        
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
	        for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
	        // Setting the collection to null keeps a later callback from persisting the same
	        // objects twice. It also lets preUpdate(DescriptorEvent) get past its
	        // pending-collection check.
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

    public void preUpdate() {
        lifeCycleStatus = 3;
        // With no finally block, inPreUpdate is cleared only when super.preUpdate returns
        // normally.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }
    
    public void postInsert(DescriptorEvent event) {
        // The wrapper flag is set before super.postInsert runs.
        useWrapper = true;
        super.postInsert(event);
    }
    
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        
        // find if I need to add the version to the list of versions
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        
        // The cast assumes the event's original object is also this class. The dirty names
        // recorded on that instance carry over to this one.
        NetNodeLogicalDeviceRelDAO originalObject = (NetNodeLogicalDeviceRelDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    public void prePersist(DescriptorEvent event) {
        // Records status 4, then delegates.
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        
        // Checks run in this order, and the first that applies ends the call: nested inside
        // preUpdate or already deleted; the recalculateChangeSet property set; a pending
        // collection present; versionRemoved set; the entity not dirty. Only if none applies does
        // the full version work run.
        if (inPreUpdate || isDeleted()) {
            return;
        }
        // The cast assumes the event's session is a unit of work. Any non-null value under
        // recalculateChangeSet skips all versioning.
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }
        // A non-null collection takes this path even when it is empty, and the collection is left
        // in place. For example, an empty created list gets only super.preUpdate here.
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
        
        // updateVersion is set before the dirty check and cleared again if nothing changed, so a
        // clean entity leaves the flag false.
        if (!isDirty()) {
            updateVersion = false;
            return;
        }
        
        // logging
        if (BusinessInteractionUtils.isReadOnly(this)) {
        	updateVersion = false;
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);
        
        // All three collections were null at the earlier check, so any collection flushed here was
        // filled by super.preUpdate or preStoreVersioned. Deletes run first, then merges, then
        // persists.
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
        // The flag is cleared once the flush is done.
        updateVersion = false;
    }
    

    /** getter methods for proxing */
    public Date getLastModifiedDate() 
    {
        // Proxy getter: when BusinessInteractionUtils.hasVersion reports a version, the value
        // comes from biVersion; otherwise it comes from the entity's own field. The other getters
        // follow the same pattern.
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getLastModifiedDate();
        }
        else
            return super.getLastModifiedDate();
    }

    public String getLastModifiedUser() {

        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }
        else {
            return super.getLastModifiedUser();
        }                
    }

    public Date getCreatedDate() 
    {
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedDate();
        }
        else
            return super.getCreatedDate();                
    }

    public String getCreatedUser() 
    {
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedUser();
        }
        else
            return super.getCreatedUser();                
    }
    
    public void setCreatedUser(String createdUser)
    {
        // Proxy setter: writes the entity field, copies the value to biVersion when a version
        // exists, and records the attribute name if updateDirtyFields is on and
        // UserEnvironmentFactory has a business interaction. For example, setOwner with an active
        // interaction and no version sets only the entity field and adds "owner".
        super.setCreatedUser(createdUser);

        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setCreatedUser(createdUser);
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("createdUser");
        }
    }
    
    public String getPartition() 
    {
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getPartition();
        }
        else
            return super.getPartition();
                    
    }
    
    public void setPartition(String partition)
    {
        super.setPartition(partition);

        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setPartition(partition);
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("partition");
        }
    }
    
    /**
     * Returns the version's owner when a version exists.
     */
    public String getOwner() 
    {
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getOwner();
        }
        else
            return super.getOwner();
                    
    }
    
    public void setOwner(String owner)
    {
        super.setOwner(owner);

        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setOwner(owner);
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("owner");
        }
    }
    
    public String getPermissions() 
    {
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getPermissions();
        }
        else
            return super.getPermissions();
                    
    }
    
    /**
     * Sets permissions the same way as the other proxy setters, recording "permissions" as dirty.
     */
    public void setPermissions(String permissions)
    {
        super.setPermissions(permissions);

        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setPermissions(permissions);
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("permissions");
        }
    }
    
    public Date getStartDate() 
    {
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getStartDate();
        }
        else
            return super.getStartDate();
                    
    }
    
    /**
     * Only getters exist here for the start and end dates, so these values change only through
     * other code.
     */
    public Date getEndDate()
    {
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getEndDate();
        }
        else
            return super.getEndDate();
    }
    
    public InventoryState getAdminState()
    {
        // Unlike the other getters, the admin state is always read from the entity itself, even
        // though setAdminState copies the value to the version.
        return super.getAdminState();                    
    }
    
    public void setAdminState(InventoryState adminState)
    {
        
        super.setAdminState(adminState);
        
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setAdminState(adminState);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        	dirtyFields.add("adminState");
        }
    }
    
    /** getter methods for proxing */
    public ObjectState getObjectState()
    {
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getObjectState();
        }
        else
            return super.getObjectState();
                    
    }
    
    public void setObjectState(ObjectState objectState)
    {
        // Writes the entity field first, so getObjectState returns the version's value whenever
        // one exists.
        super.setObjectState(objectState);
        
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setObjectState(objectState);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        	dirtyFields.add("objectState");
        }
    }
    
    /** getter methods for proxing */
    public Activity getActivity()
    {
        if(BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getActivity();
        }
        else
            return super.getActivity();                    
    }
    
    public void setActivity(Activity activity)
    {
        // The activity name is recorded as dirty under the same conditions as the other setters.
        super.setActivity(activity);

        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setActivity(activity);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        	dirtyFields.add("activity");
        }
    }
    
    public NetNodeLogicalDeviceRelVersionDAO getCurrentVersionObject()
    {
    	// Returns the cached version without any lookup. It can be null, or belong to an earlier
    	// business interaction, until one of the lookup methods refreshes it.
    	return biVersion;
    }
    
    /**
     * Get the version object for the current business interaction.
     * @return the NetNodeLogicalDeviceRelVersion of the current business interaction
     */
    public NetNodeLogicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted)
    {
    	// When deleted versions are wanted and the cached one is deleted, it is returned without
    	// checking which business interaction is current. Otherwise the call goes to the lookup
    	// with or without deleted versions.
    	if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
		 	//no need to test if it is a new object 
		 	return biVersion;
		}
    	if (!returnDeleted)
    		return getVersionObject();
    	else 
    		return getVersionObjectWithDeleted(returnDeleted);
    }
    
    /**
     * Get the version object for the current business interaction.
     * @return the NetNodeLogicalDeviceRelVersion of the current business interaction
     */
    public NetNodeLogicalDeviceRelVersionDAO getVersionObject()
    {
        // Lookup: with no business interaction it returns null. The cached version is kept only if
        // it is not deleted, belongs to an interaction with the same oid and has an entity id
        // above 0; otherwise the cache is cleared and the versions are scanned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
        	bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        // get the version object associated with the current business interaction
        // if there is no business interaction context, then don't try to find a version. 
        if (bi == null) {
        	return null;
        }

        if (biVersion != null) {
        	if (isDeleted(biVersion)) {
	                biVersion = null;
        	}
	        else {
	        	 BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
	        	 // A cached version with entity id 0 or below is dropped even when its business
	        	 // interaction matches, and the scan below runs instead.
	        	 if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
	                return biVersion;
	        	 }
	        	 else 
	        		 biVersion = null;
	        }
        }
        
        // search the entity's versions for the one of the current business interaction
        Collection<NetNodeLogicalDeviceRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (NetNodeLogicalDeviceRelVersion  version : theVersions) {
            	// Deleted versions are skipped, so getVersionObject never returns one.
            	if (isDeleted(version)) {
                	continue;
                }
            	LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found=false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version matches by business interaction oid. A version with no interaction
                // matches if its validity starts exactly when the current interaction's validity
                // ends. For example, an interaction valid until date D matches an interaction-less
                // version starting at D.
                if (versionBI != null) {
                	if (versionBI.getOid().equals(bi.getOid()))
                		found=true;
                }
                else {
                	if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) 
                    	found=true;
                }
                if (found) {
                    // The first match in collection order is cached and returned.
                    biVersion = (NetNodeLogicalDeviceRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        // the version wasn't found. Sometimes this is the case eg for new objects
        return null;
    }
    
    /**
     * Same as getVersionObject except that the scan keeps deleted versions. A deleted cached
     * version is still cleared first and then found again through the scan.
     */
    private NetNodeLogicalDeviceRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
    {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
        	bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        
        // get the version object associated with the current business interaction
        if (bi == null)
        {
        	return null;
        }

        if (biVersion != null) {
        	if (isDeleted(biVersion)) {
	                biVersion = null;
        	}
	        else 
	        {
	        	 BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
	        	 if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
	        	 {
	                 return biVersion;
	        	 }
	        	 else 
	        		 biVersion = null;
	        }
        }
        
        // search all versions, deleted ones included, for the one of the current business interaction
        Collection<NetNodeLogicalDeviceRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (NetNodeLogicalDeviceRelVersion  version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found=false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                	if (versionBI.getOid().equals(bi.getOid()))
                		found=true;
                }
                else {
                	if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) 
                    	found=true;
                }
                if (found) {
                    biVersion = (NetNodeLogicalDeviceRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    
    
    /**
     * Get the version object for the current business interaction.
     * @return the NetNodeLogicalDeviceRelVersion of the current business interaction
     */
    public NetNodeLogicalDeviceRelVersionDAO getNonTransientVersionObject() 
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
        	bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        
        // get the version object associated with the current business interaction
        // if there is no business interaction context, then don't try to find a version. 
        if (bi == null) {
        	return null;
        }
                
        // search the entity's versions for the one of the current business interaction
        Collection<NetNodeLogicalDeviceRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (NetNodeLogicalDeviceRelVersion  version : theVersions) {
            	if (isDeleted(version)) {
                	continue;
                }
            	LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found=false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                	if (versionBI.getOid().equals(bi.getOid()))
                		found=true;
                }
                else {
                	if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) 
                    	found=true;
                }
                if (found) {
                    return (NetNodeLogicalDeviceRelVersionDAO) version;
                }
            }
        }
        
        // the version wasn't found. Sometimes this is the case eg for new objects
        return null;
    }
    
    
    /** setter methods for proxing */
    public void setVersionObject(NetNodeLogicalDeviceRelVersion version)
    {
        // Replaces the cache directly. The cast throws ClassCastException for a version that is
        // not this DAO type.
        biVersion = (NetNodeLogicalDeviceRelVersionDAO) version;
    }

    /**
     * copies the current entity's values to the version object
     * @param versionObject version object
     */
    public void copyToVersionObject(Version versionObject)
    {
        // Both ignore flags are raised for the duration of the copy, and every return path lowers
        // them again.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        
        // A new version receives a plain copyTo; an existing version gets the copyTo overload with
        // true.
        if (isNew(versionObject)) {
            copyTo(((NetNodeLogicalDeviceRelBaseDAO)versionObject));
        }
        else {
            copyTo(((NetNodeLogicalDeviceRelBaseDAO)versionObject), true);
        }
        if (!this.isNew(versionObject)) {
           // When the entity is not dirty, the flags are reset and the method returns early.
           if (!this.isDirty()) {
        	   versionObject.setIgnoreLifeCycleManaged(false);
        	   this.setIgnoreVersion(false);
        	   return;
           }
           
           Set<String> dirtySet = null;
           HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
        
    }
    
    /**
     * copies the version's primitive values to the versioned entity
     * @param versioned versioned entity
     */
    public void copyToVersionedObject(Versioned versioned)
    {
    	((NetNodeLogicalDeviceRelDAO)versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        // Copies only primitive-type values from this version onto the entity. Dirty recording and
        // ignoreVersion are switched off around the copy, and the cast requires the target to be a
        // NetNodeLogicalDeviceRelDAO.
        copyPrimitiveTypesTo(((NetNodeLogicalDeviceRelBaseDAO)versioned));
        ((NetNodeLogicalDeviceRelDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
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
     * The codes returned are those listed at the lifeCycleStatus field.
     */
    public int getCurrentLifeCycleStatus() {
    	return lifeCycleStatus;
    }
        
    public void aboutToUpdate(DescriptorEvent event) {
    	// Only delegates to the superclass.
    	super.aboutToUpdate(event);
		
	} 
    
    public void setIsForTransfer(Boolean isForTransfer) {
    	this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer() {
    	return isForTransfer;
    }
    
    /**
     * The Boolean is unboxed into a primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    	this.updateDirtyFields = updateDirtyFields;
    }

    public void aboutToInsert(DescriptorEvent event) {
    	super.aboutToInsert(event);
    	// entityClass is set after super.aboutToInsert, so this value replaces anything the
    	// superclass stored there.
    	entityClass = "NetNodeLogicalDeviceRelDAO";
    }

}
