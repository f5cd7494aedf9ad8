/*
 * Persists a parent/child link between two physical devices as a JPA entity whose visible state
 * can come from a per-business-interaction version row instead of its own fields. Most getters
 * read the cached version in biVersion when BusinessInteractionUtils.hasVersion(this) holds, and
 * the setters write both copies and record the attribute name in dirtyFields while a business
 * interaction is current. The JPA and EclipseLink lifecycle callbacks store a status code, call
 * BusinessInteractionUtils.preStoreVersioned, and then flush the pending created, updated and
 * deleted versioning collections through the JpaEntityManager. getVersionObject and its variants
 * find the version that belongs to the current business interaction and cache it.
 * getChildPhysicalDevice and setChildPhysicalDevice re-query and re-link the child device.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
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
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRelVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.FinderBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * Rows of this class carry the discriminator value PhysicalDevicePhysicalDeviceRelDAO, the same
 * string that aboutToInsert writes into the inherited entityClass field.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDevicePhysicalDeviceRel")
@Table(name = "PhysDevice_PhysDeviceRel")
@Customizer(oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDevicePhysicalDeviceRelDAO")
public class PhysicalDevicePhysicalDeviceRelDAO extends PhysicalDevicePhysicalDeviceRelBaseDAO {

	private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction, set by getVersionObject,
     * getVersionObjectWithDeleted or setVersionObject. The lookups drop it when it is deleted,
     * when it belongs to another interaction, or when its entityId is not positive. The getters
     * and setters below use it whenever hasVersion(this) holds.
     */
    transient protected PhysicalDevicePhysicalDeviceRelVersionDAO biVersion = null;

    /**
     * Raised only while preRemove disassociates and while the copy methods run, and lowered on
     * each of their exit paths; other code reads it through isIgnoreVersion.
     */
    transient protected boolean ignoreVersion = false;
    /**
     * Set true by prePersist after preStoreVersioned, and true in preUpdate(event) from the dirty
     * check until the end or an early exit; the prePersist path does not reset it here.
     */
    transient protected boolean updateVersion = false;
    /**
     * While true, preUpdate(event) returns at once without doing any versioning work.
     */
    transient protected boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(event) clears it and runs only the superclass hook,
     * skipping the dirty check and the versioning flush.
     */
    transient protected boolean versionRemoved = false;
    /**
     * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert leaves it unchanged.
     */
    transient protected int lifeCycleStatus = 0;

    /**
     * Pending objects from versioning; prePersist persists the created ones and merges the updated
     * ones, and preUpdate(event) also removes the deleted ones, setting each collection to null
     * after it is flushed.
     */
    transient protected Collection createdObjectsForVersioning = null;
    transient protected Collection updatedObjectsForVersioning = null;
    transient protected Collection deletedObjectsForVersioning = null;
    transient protected Boolean isForTransfer = false;
    transient protected Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through this class's setters while a business interaction was
     * current; getDirtyAttributeNames adds them, postLoad clears them and postMerge copies them
     * over from the merge source.
     */
    transient protected HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters skip recording names in dirtyFields; copyToVersionedObject turns it
     * off on the target during its copy.
     */
    transient protected boolean updateDirtyFields = true;


    public PhysicalDevicePhysicalDeviceRelDAO() {

        super();
        UserEnvironment env = null;

		// New relations default to HIDE visibility; the unused env local has no effect.
		this.visibility = oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility.HIDE;
	}

    public Object clone() {
        // Starts from the no-arg constructor, so the transient flags hold their defaults before
        // copyTo fills the copy.
        final PhysicalDevicePhysicalDeviceRelDAO obj = new PhysicalDevicePhysicalDeviceRelDAO();
        copyTo(obj);
        return obj;
    }
    
    /**
     * Override the method to include the dirty fields.
     * @param entity the persistent to get the dirty attributes from
     * @return a set of attribute names which are dirty
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
    	// The names are added to the set that super returns, and they always come from this
    	// object's dirtyFields, even when entity is another object.
    	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    	dirtyAttributeList.addAll(this.dirtyFields);
    	return dirtyAttributeList;
    }
    
    public void postLoad() {
        // Reset on load so that state just read from the database reports no locally recorded
        // dirty names.
        this.lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
     
    }

    public void preRemove() {
    	this.lifeCycleStatus = 1;
        // A read-only object is only logged here; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Only a relation whose state is not ACTIVE is detached from its business interaction, and
        // the ignore flag is raised just around that call.
        this.setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        this.setIgnoreVersion(false);
        super.preRemove();
    }

    public void prePersist() {
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // preStoreVersioned runs before the pending collections are read, so anything they hold at
        // that point is persisted or merged below.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;


        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());


        // On insert only the created and updated collections are flushed;
        // deletedObjectsForVersioning is not handled on this path. Each collection is set to null
        // so a second callback cannot persist or merge it again.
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

    public void preUpdate() {
        this.lifeCycleStatus = 3;
		// The flag is raised only for the duration of the superclass hook, so preUpdate(event)
		// returns early while that hook runs.
		inPreUpdate = true;
        super.preUpdate();
		inPreUpdate = false;
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }

    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.lifeCycleStatus= 6;
        super.postMerge(event);

        // After a merge, the cached version is added to the versions collection if it is missing,
        // so the merged copy still lists the version it returns.
        if (biVersion != null) {
            if ((getVersions() != null) && (!getVersions().contains(biVersion))) {
                getVersions().add(biVersion);
            }
        }
		// The merge source is cast to this class, and its recorded dirty names are added here so
		// that changes made on that copy are not lost.
		PhysicalDevicePhysicalDeviceRelDAO originalObject = (PhysicalDevicePhysicalDeviceRelDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);        

    }

    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.lifeCycleStatus = 5;

        // The guards are checked in order. A nested or deleted update does nothing, and any
        // non-null recalculateChangeSet property on the unit of work also skips the work.
        if (inPreUpdate || isDeleted()) {
            return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if(flag != null) {
            return;
        }
        // If any pending collection was already set before this callback, only the superclass hook
        // runs and those collections are not flushed here; the flush below handles only what
        // preStoreVersioned produces.
        if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }

        // Consumes the one-shot flag. For example, with versionRemoved true, this call resets it
        // to false, runs super.preUpdate(event) and returns.
        if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        updateVersion = true;

 
        // With no changes there is nothing to version, so the method leaves before the superclass
        // hook runs.
        if (!isDirty()) {
            updateVersion = false;
            return;
        }

        // A read-only object is logged and updateVersion is cleared, but the superclass hook and
        // preStoreVersioned still run.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        super.preUpdate(event);

        BusinessInteractionUtils.preStoreVersioned(this);


        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());


        // The update path flushes in the order remove, merge, persist, which differs from
        // prePersist; each collection is nulled after it is flushed.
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

    public int getOrderInGroup(){
        // Getters follow one pattern: when hasVersion(this) holds, the value comes from the cached
        // version; otherwise it comes from the inherited field.
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getOrderInGroup();
        }
        return super.getOrderInGroup();
    }

    public void setOrderInGroup(int orderInGroup) {
        // Setters follow one pattern: write the inherited field, then the version if one applies,
        // then record the name. For example, setOwner("x") inside a business interaction with a
        // version sets both owner copies and adds "owner" to dirtyFields.
        super.setOrderInGroup(orderInGroup);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOrderInGroup(orderInGroup);
        } 

        // A name is recorded only when updateDirtyFields is true and the user environment has a
        // current business interaction.
        if(updateDirtyFields && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction()!=null ) {
        	dirtyFields.add("orderInGroup");
        }         

    }

    /**
     * This class overrides no setter for the modified date or user, so they change only through
     * inherited code.
     */
    public java.util.Date getLastModifiedDate(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }

    public java.lang.String getLastModifiedUser(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }

    public java.util.Date getCreatedDate(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    public java.lang.String getCreatedUser(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    public void setCreatedUser(java.lang.String createdUser) {
        // The created user is written to both copies even though it is normally set once.
        super.setCreatedUser(createdUser);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        } 

        if(updateDirtyFields && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction()!=null ) {
        	dirtyFields.add("createdUser");
        }         

    }

    public java.lang.String getPartition(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getPartition();
        }
        return super.getPartition();
    }

    public void setPartition(java.lang.String partition) {
        // The partition follows the same dual-write pattern, so a value set inside a business
        // interaction shows up on the version.
        super.setPartition(partition);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        } 

        if(updateDirtyFields && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction()!=null ) {
        	dirtyFields.add("partition");
        }         

    }

    public java.lang.String getOwner(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getOwner();
        }
        return super.getOwner();
    }

    public void setOwner(java.lang.String owner) {
        super.setOwner(owner);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        } 

        if(updateDirtyFields && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction()!=null ) {
        	dirtyFields.add("owner");
        }         

    }

    public java.lang.String getPermissions(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getPermissions();
        }
        return super.getPermissions();
    }

    public void setPermissions(java.lang.String permissions) {
        super.setPermissions(permissions);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        } 

        if(updateDirtyFields && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction()!=null ) {
        	dirtyFields.add("permissions");
        }         

    }

    /**
     * The start and end dates are only read from the version here; this class gives them no
     * overriding setter.
     */
    public java.util.Date getStartDate(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    public java.util.Date getEndDate(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    public oracle.communications.inventory.api.entity.InventoryState getAdminState(){
        // Unlike the other getters, the admin state is always read from the inherited field,
        // although setAdminState also writes it to the version.
        return super.getAdminState();
    }

    public void setAdminState(oracle.communications.inventory.api.entity.InventoryState adminState) {
        super.setAdminState(adminState);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        } 

        if(updateDirtyFields && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction()!=null ) {
        	dirtyFields.add("adminState");
        }         

    }

    public ObjectState getObjectState(){
        // The lifecycle state seen by preRemove and by other callers comes from the version when
        // one applies.
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        } 

        if(updateDirtyFields && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction()!=null ) {
        	dirtyFields.add("objectState");
        }         

    }

    public oracle.communications.inventory.api.Activity getActivity(){
        if (BusinessInteractionUtils.hasVersion(this)){

            return biVersion.getActivity();
        }
        return super.getActivity();
    }

    public void setActivity(oracle.communications.inventory.api.Activity activity) {
        // The activity follows the same pattern; getChildPhysicalDevice checks a version's
        // activity together with its state.
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        

        if(updateDirtyFields && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction()!=null ) {
        	dirtyFields.add("activity");
        }         

    }

    public PhysicalDevice getChildPhysicalDevice() {
		// The child is re-queried only when one is already loaded, this relation and the child are
		// both stored and not transient, and childPhysicalDevice has not been changed locally;
		// otherwise the loaded value is returned as is.
		PhysicalDevice currentChild = super.getChildPhysicalDevice();

		// look up the newest child PhysicalDevice that is ACTIVE, INACTIVE or QUEUED
		if(currentChild != null && !this.isNew() && !isTransient() &&
		   !currentChild.isNew() && !isDirty(this, "childPhysicalDevice")) {
			Finder finder=null;
			try {
				finder = new FinderBean();
				List<String> params = new java.util.ArrayList<String>(4);
				List<Object> values = new java.util.ArrayList<Object>(4);

				finder.setResultClass(PhysicalDevice.class);
				java.lang.String filter = null;
				// The filter matches devices whose parentPhysicalDevice.entityId equals this
				// relation's own entityId.
				filter = "o.parentPhysicalDevice.entityId = :masterEntityIdParam AND ";
				params.add("masterEntityIdParam");
				values.add(getEntityId());

				BusinessInteraction bi = (BusinessInteraction)oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction();

                    // This state clause is added whether or not a business interaction is current.
                    filter += "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
                    params.add("activeParam");
                    values.add(ObjectState.ACTIVE);

                    params.add("inactiveParam");
                    values.add(ObjectState.INACTIVE);

                    params.add("queuedParam");
                    values.add(ObjectState.QUEUED);

				finder.setJPQLFilter(filter);
				finder.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
				// The descending order makes the first match the newest one. For example, if
				// matches with entityIds 7 and 12 are both ACTIVE, the device with entityId 12 is
				// chosen.
				finder.addDescendingOrdering(new String[] {"entityId"});
				
				Collection<PhysicalDevice> objects = finder.findMatches();

				PhysicalDevice target = null;
				if (objects.size() > 0) {
					target = objects.iterator().next();
				}

				if (target == null) return null;

                // With no business interaction, the target's own state is read with versions
                // ignored. A DELETED or PLANNED target is not returned here and instead falls
                // through to the oid comparison at the end.
                if (bi == null && Versioned.class.isAssignableFrom(target.getClass())) {
                    target.setIgnoreVersion(true);
                    ObjectState objState = target.getObjectState();
                    target.setIgnoreVersion(false);
                    if (!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState)) {
                        return target;
                    }
                } else if (bi != null && Versioned.class.isAssignableFrom(target.getClass())) {
                    if (BusinessInteractionUtils.hasVersion(target)) {
                        Versioned theMaster= target;                                    
                        Version theVersion = theMaster.getVersionObject();
                        ObjectState objState = ((LifeCycleManaged)theVersion).getObjectState();
                        if ((ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState))
                                && Activity.DELETE.equals(((LifeCycleManaged)theVersion).getActivity())) {
                            // Do not return a PhysicalDevice whose version has been deleted in this BI
                            return null;
                        }
                    } else {
                        // A target with no version is judged by its own state, as in the case with
                        // no business interaction.
                        target.setIgnoreVersion(true);
                        ObjectState objState = target.getObjectState();
                        target.setIgnoreVersion(false);
                        if (!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState)) {
                            return target;
                        }
                    }                    
                    // When this relation is versioned and the loaded child is itself a version
                    // object, the master behind that version is returned instead of the query
                    // result.
                    if (BusinessInteractionUtils.hasVersion(this)) {
                        if (currentChild == null) {
                            return null;
                        } else if (Version.class.isAssignableFrom(currentChild.getClass())){
                            return (PhysicalDevice) ((Version) currentChild).getMasterVersion();
                        }
                    }                    
                }
				// If the query found the device already loaded, the same instance is kept;
				// otherwise the query result is returned, and the inherited field is not updated.
				if (currentChild != null && target.getOid().equals(currentChild.getOid())) {
					return currentChild;
                } else {
					currentChild = target;
                    return currentChild;
                }
			}
			finally {
				// The finder is closed on every exit, including the early returns inside the try
				// block.
				if (finder != null)  finder.close();
			}                     
		}
		return currentChild;
		
	} 



    public void setChildPhysicalDevice(PhysicalDevice childPhysicalDevice) {
        PhysicalDeviceBaseDAO childDAO = (PhysicalDeviceBaseDAO) childPhysicalDevice;
        // The result is discarded; the comparison that follows uses the raw inherited field read
        // on the next line.
        getChildPhysicalDevice();
        PhysicalDevice existingObj = super.getChildPhysicalDevice();
		// The comparison is by identity, so passing the current child changes nothing, while
		// passing null clears the link.
		if (childDAO != existingObj) {
			super.setChildPhysicalDeviceOnly(null);
			BusinessInteraction bi = (BusinessInteraction)oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction();
			// Because && binds tighter than ||, the old child is unlinked from its parent in one
			// of two cases: with no business interaction when its state is neither QUEUED nor
			// PLANNED, or inside one when it is QUEUED and has a version.
			if (existingObj != null && !existingObj.isDeleted() && (bi == null && existingObj.getObjectState() != ObjectState.QUEUED && existingObj.getObjectState() != ObjectState.PLANNED || bi != null && existingObj.getObjectState() == ObjectState.QUEUED && existingObj.getVersionObject() != null)) {
				((PhysicalDeviceBaseDAO)existingObj).setParentPhysicalDeviceOnly(null);
            }
			// A transient child is persisted only inside an active transaction and only when this
			// relation is already persistent.
			if (isTransactionActive() && childDAO != null && !childDAO.isDeleted() && this.isPersistent() && childDAO.isTransient()) {
				getPersistenceManager().persist(childDAO);
            }
			super.setChildPhysicalDeviceOnly(childDAO);
			if (childDAO != null && !childDAO.isDeleted()) {
				// The back-link is set only after the field is assigned, and never for a deleted
				// child.
				childDAO.setParentPhysicalDevice(this);
            }
        }

    }

    public PhysicalDevicePhysicalDeviceRelVersionDAO getCurrentVersionObject() {
        // Returns the cache without resolving it, so the result may be stale or null even when
        // getVersionObject would find a version.
        return biVersion;
    }

    public PhysicalDevicePhysicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {


        // With returnDeleted, a cached version that is deleted is returned directly; other cases
        // are resolved by the lookups below.
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) return biVersion;
        if (!returnDeleted) return getVersionObject();
        return getVersionObjectWithDeleted(returnDeleted);

    }

    public PhysicalDevicePhysicalDeviceRelVersionDAO getVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) 
            bi = (BusinessInteraction)env.getBusinessInteraction();
        // With no current business interaction there is no version, and the cache is left
        // untouched.
        if (bi == null) return null;

        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                // The cache is reused only when it belongs to the same business interaction by oid
                // and its entityId is positive; otherwise it is dropped and the versions are
                // scanned.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                }
                biVersion = null;
            }
        }

        Collection<PhysicalDevicePhysicalDeviceRelVersion> theVersions = getVersions();

        if (Utils.isEmpty(getVersions())) {
            return null;
        }
        Iterator iter = theVersions.iterator();
		//
		//  A version matches if it belongs to the current BI, or if it has
		//  no BI and starts where the current BI ends.
		//
        while (iter.hasNext()) {
            PhysicalDevicePhysicalDeviceRelVersion version = (PhysicalDevicePhysicalDeviceRelVersion)iter.next();

            if (isDeleted(version)) continue;

            LifeCycleManaged lcm = (LifeCycleManaged)version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                if ( versionBI.getOid().equals(bi.getOid()) ) {
                    found = true;
					}
				} else {
                // For example, if the current business interaction's validFor ends at time T, a
                // version with no business interaction whose validFor starts at T matches. The
                // first match in iteration order wins and is cached.
                if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
            }
            if (found) { 
                this.biVersion = (PhysicalDevicePhysicalDeviceRelVersionDAO)version;
                return biVersion;
            }
        }
        return null;
    }

    /**
     * This lookup matches the same way as getVersionObject, but deleted versions are not skipped
     * during the scan.
     */
    private PhysicalDevicePhysicalDeviceRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) 
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null) return null;

        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                }
                biVersion = null;
            }
        }

        Collection<PhysicalDevicePhysicalDeviceRelVersion> theVersions = getVersions();

        if (Utils.isEmpty(getVersions())) {
            return null;
        }
        Iterator iter = theVersions.iterator();
		//
		//  A version matches if it belongs to the current BI, or if it has
		//  no BI and starts where the current BI ends.
		//
        while (iter.hasNext()) {
            PhysicalDevicePhysicalDeviceRelVersion version = (PhysicalDevicePhysicalDeviceRelVersion)iter.next();
            LifeCycleManaged lcm = (LifeCycleManaged)version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                if ( versionBI.getOid().equals(bi.getOid()) ) {
                    found = true;
    			}
    		} else {
                if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                    }
                }
			if (found) { 
                this.biVersion = (PhysicalDevicePhysicalDeviceRelVersionDAO)version;
                return biVersion;
				}
			}
        return null;
    }

	/**
	 *	Finds the version for the current business interaction among the
	 *  stored versions, without using or updating the cached version.
	 */
    public PhysicalDevicePhysicalDeviceRelVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) 
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null) return null;

        Collection<PhysicalDevicePhysicalDeviceRelVersion> theVersions = getVersions();

        if (Utils.isEmpty(getVersions())) {
            return null;
        }
        Iterator iter = theVersions.iterator();
	
		//
		//  A version matches if it belongs to the current BI, or if it has
		//  no BI and starts where the current BI ends.
		//
        while (iter.hasNext()) {
            PhysicalDevicePhysicalDeviceRelVersion version = (PhysicalDevicePhysicalDeviceRelVersion)iter.next();

            // Deleted versions are skipped, and the match is returned without being stored in
            // biVersion.
            if (isDeleted(version)) continue;

            LifeCycleManaged lcm = (LifeCycleManaged)version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                if ( versionBI.getOid().equals(bi.getOid()) )
                    found = true;
			} else {
                if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
				}
            if (found) {
                return (PhysicalDevicePhysicalDeviceRelVersionDAO)version;
				}

		    }
        return null;
		}

    public void setVersionObject(oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRelVersion version) {
        // The cast requires this class's version type; the business interaction is not checked
        // here, so getVersionObject later drops the stored version unless its interaction matches
        // and its entityId is positive.
        this.biVersion = (PhysicalDevicePhysicalDeviceRelVersionDAO)version;
    }
	

	public void copyToVersionObject(oracle.communications.inventory.api.Version versionObject) {

        // Both flags are raised for the copy and lowered on each exit path, including the early
        // return for an object with no changes.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version receives a full copyTo, while an existing one uses the two-argument copyTo
        // with true.
        if (isNew(versionObject)) {
			this.copyTo((PhysicalDevicePhysicalDeviceRelBaseDAO)versionObject);
		} else {
			this.copyTo((PhysicalDevicePhysicalDeviceRelBaseDAO)versionObject, true);
        }
        if (!isNew(versionObject)) {
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
            }
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String> ();
           	dirtySet = this.getDirtyAttributeNames(this);
           	Iterator<String> iterator = dirtySet.iterator();
            while (iterator.hasNext()) {
           		String dirtyAttribute = iterator.next();
    			dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
		}
        
		versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
		}


	public void copyToVersionedObject(oracle.communications.inventory.api.Versioned versioned) {

        ((PhysicalDevicePhysicalDeviceRelDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        
        // Only primitive-typed fields are copied back from this object to the versioned one.
        this.copyPrimitiveTypesTo((PhysicalDevicePhysicalDeviceRelBaseDAO)versioned);
        ((PhysicalDevicePhysicalDeviceRelDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
		}


    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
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

    public int getCurrentLifeCycleStatus() {
        // Exposes the code stored by the last lifecycle callback, as listed at the lifeCycleStatus
        // field.
        return lifeCycleStatus;
    }

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    /**
     * Returns the Boolean as stored, so it is null if null was set.
     */
    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        // The Boolean is auto-unboxed into a boolean field, so passing null throws a
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToInsert(event);
    // The class name is written after the superclass hook, so it takes effect for the insert.
    this.entityClass = "PhysicalDevicePhysicalDeviceRelDAO";}

}
