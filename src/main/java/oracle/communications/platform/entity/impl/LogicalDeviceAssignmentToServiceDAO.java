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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToServiceVersion;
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
 * Rows are stored in the LogicalDeviceAssignment table, and this type is selected by the
 * discriminator value "LogicalDeviceAssignmentToServiceDAO".
 */
@InstantiationCopyPolicy
@Entity(name="LogicalDeviceAssignmentToService")
@Table(name="LogicalDeviceAssignment")
@Customizer(value=InventoryCustomizer.class)
@DiscriminatorValue(value="LogicalDeviceAssignmentToServiceDAO")
public class LogicalDeviceAssignmentToServiceDAO
extends LogicalDeviceAssignmentToServiceBaseDAO {

    private static final long serialVersionUID = 1L;

    // A temporary variable used during the object life cycle.
    protected transient LogicalDeviceAssignmentToServiceVersionDAO biVersion = null;

    protected transient boolean ignoreVersion = false;
    protected transient boolean updateVersion = false;
    protected transient boolean inPreUpdate = false;
    protected transient boolean versionRemoved = false;
    /**
     * Holds the last lifecycle callback reached: 0 after load, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. Exposed through
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer=false;
    protected transient Boolean isForBICopyTo = false;

    /**
     * A Set to keep track of updated attributes.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters below record no names in dirtyFields. copyToVersionedObject turns it
     * off on the target only for the length of the copy.
     */
    protected transient boolean updateDirtyFields = true;

    public LogicalDeviceAssignmentToServiceDAO(){
        UserEnvironment env = null;
        // New instances start with visibility HIDE.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        // The result holds every name the setters recorded since the last load, in addition to
        // those the base class reports.
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Default post load event handler method.
     */
    @Override
    public void postLoad() {
        // Loading resets the lifecycle status and forgets all recorded dirty names, so only
        // changes made after the load are reported.
        this.lifeCycleStatus = 0;
        /**
         * Clear Set when retrieving the object from the database.
         */
        this.dirtyFields.clear();

        super.postLoad();
    }

    /**
     * Default preRemove event handler method.
     */
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // A read-only object is logged, but the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Ignore versioning while the object is being removed.
        this.setIgnoreVersion(true);
        // If the object being deleted is not an Active Instance,
        // then remove it from the BI.
        if (!ObjectState.ACTIVE.equals(this.getObjectState()))
        {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        this.setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * Default prePersist event handler method.
     */
    @Override
    public void prePersist() {

        this.lifeCycleStatus = 2;
        // A read-only object is logged, but the insert still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // preStoreVersioned runs before the pending collections are applied, and updateVersion is
        // left true when prePersist returns.
        BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

		// On insert there are no deletions to apply. Created objects are persisted before updated
		// ones are merged, and each non-empty collection is nulled once used.
		if ( createdObjectsForVersioning != null && ! createdObjectsForVersioning.isEmpty()){
			for(Object o : createdObjectsForVersioning){
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}

		if ( updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
			for(Object o : updatedObjectsForVersioning){
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}

        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // inPreUpdate is true only while super.preUpdate() runs, so the event-based preUpdate
        // returns at once if it is called from within it.
        inPreUpdate = true;

        super.preUpdate();

        inPreUpdate = false;

    }

    /**
     * Default postInsert event handler method.
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
        super.postInsert(event);
    }

    /**
     * Default postMerge event handler method.
     */
    @Override
    public void postMerge(DescriptorEvent event) {

        this.lifeCycleStatus = 6;

        super.postMerge(event);

        // Puts the cached version back into the versions collection after a merge when it is
        // missing, so a later lookup that walks the list can find it again.
        if( this.biVersion != null && getVersions() != null && !getVersions().contains(this.biVersion)){
            getVersions().add(this.biVersion);
        }

        /**
         * Set should contain merged object's dirty fields
         */
        LogicalDeviceAssignmentToServiceDAO originalObject = (LogicalDeviceAssignmentToServiceDAO) event.getOriginalObject();
        // The names recorded by the setters live on the merge source, so they are carried into the
        // merged object. The cast assumes the source is of this class.
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * Default prePersist event handler method.
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Default preUpdate event handler method.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {

        lifeCycleStatus = 5;

        // Returns early when re-entered from the no-argument preUpdate (inPreUpdate is true only
        // while super.preUpdate() runs there) and for deleted objects, so the versioning work
        // below never runs for those calls.
        if (inPreUpdate || isDeleted()) {
            return;
        }

        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // Any value stored under "recalculateChangeSet" in the unit-of-work properties, even
        // false, skips the whole versioning step; only a missing key lets it run.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // While any pending collection is non-null, even an empty one, only the base handler runs
        // and the collections are left as they are. The flush blocks below therefore act only on
        // collections that super.preUpdate or preStoreVersioned fill in during this call.
        if (deletedObjectsForVersioning != null ||
            updatedObjectsForVersioning != null ||
            createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }

        // versionRemoved is a one-shot flag: it is cleared here, so only the first update after it
        // is set skips the dirty check and the versioning step.
        if (versionRemoved){
        	versionRemoved = false;
            super.preUpdate(event);
        	return;
        }

        updateVersion = true;

        // A clean object returns before super.preUpdate, so neither the base handler nor
        // preStoreVersioned runs for it, and updateVersion ends false.
        if (!isDirty())
        {
            updateVersion = false;
            return;
        }
        
        // A read-only object is logged, not blocked: the update still goes ahead, but
        // updateVersion is already false while super.preUpdate and preStoreVersioned run.
        if (BusinessInteractionUtils.isReadOnly(this)) {
        	updateVersion = false;
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
      
        super.preUpdate(event);
        
        BusinessInteractionUtils.preStoreVersioned(this);
        
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        // Pending work is applied as deletes, then merges, then persists. Each collection is
        // nulled once applied so a later event does not apply it again; an empty collection is not
        // nulled and stays pending.
        if ( deletedObjectsForVersioning != null &&
                ! deletedObjectsForVersioning.isEmpty()){
            	    for(Object o : deletedObjectsForVersioning){
                	    jpaEM.remove(o);
            	    }
                	deletedObjectsForVersioning = null;
                }

        	    if ( updatedObjectsForVersioning != null &&
                ! updatedObjectsForVersioning.isEmpty()){
            	    for(Object o : updatedObjectsForVersioning){
                	    jpaEM.merge(o);
            	    }
                	updatedObjectsForVersioning = null;
                }

        	    if ( createdObjectsForVersioning != null &&
                ! createdObjectsForVersioning.isEmpty()){
            	    for(Object o : createdObjectsForVersioning){
                	    jpaEM.persist(o);
            	    }
                	createdObjectsForVersioning = null;
                }
        updateVersion = false;
    }

    /**
     * Returns the state expiry date of the versioned object
     * @return The state expiry date of the versioned object
     */

    @Override
    public Date getStateExpiry() {
    	 // While the current thread's BI has a version, this value comes from biVersion; otherwise
    	 // it comes from the base field. The other versioned getters below follow the same rule.
    	 if (BusinessInteractionUtils.hasVersion(this)) {
             /* If the current edit is part of the current BI then
              * we will return the data from a related versioned object
              */
             return biVersion.getStateExpiry();
         } else {
             /* If we do not have a BatchNumber then we are not
              * currently associated with a BI.
              * - Additionally if we are new we may also have
              *   become invalid if we have previously been removed
              */
             return super.getStateExpiry();
         }
    }

    /**
     * Sets the state expiry date for the versioned object
     * @param stateExpiry
     */
    @Override
    public void setStateExpiry(Date stateExpiry) {
    	// The base field is written first and, when a version exists, the version object as well,
    	// so both getter paths see the new value. The other versioned setters follow the same
    	// order.
    	super.setStateExpiry(stateExpiry);

        if (BusinessInteractionUtils.hasVersion(this)) {

           /* Currently associated with a BI so need to set
            * the data on the versioned object
            */
           biVersion.setStateExpiry(stateExpiry);

       }
        
        // The name is recorded only while a BI is set on the current thread and recording is
        // enabled. Names stay recorded until the next load.
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("stateExpiry");
        }
    }
    /**
     * Returns the start date of the versioned object
     * @return The start date of the versioned object
     */
    @Override
    public Date getStartDate() {
    	 if (BusinessInteractionUtils.hasVersion(this)) {
             /* If the current edit is part of the current BI then
              * we will return the data from a related versioned object
              */
             return biVersion.getStartDate();
         } else {
             /* If we do not have a BatchNumber then we are not
              * currently associated with a BI.
              * - Additionally if we are new we may also have
              *   become invalid if we have previously been removed
              */
             return super.getStartDate();
         }
    }

    /**
     * Returns the end date of the versioned object
     * @return The end date of the versioned object
     */
    @Override
    public Date getEndDate() {
    	 if (BusinessInteractionUtils.hasVersion(this)) {
             /* If the current edit is part of the current BI then
              * we will return the data from a related versioned object
              */
             return biVersion.getEndDate();
         } else {
             /* If we do not have a BatchNumber then we are not
              * currently associated with a BI.
              * - Additionally if we are new we may also have
              *   become invalid if we have previously been removed
              */
             return super.getEndDate();
         }
    }

    /**
     * Returns the admin state of the versioned object
     * @return The admin state of the versioned object
     */
    @Override
    public AssignmentState getAdminState() {
    	 if (BusinessInteractionUtils.hasVersion(this)) {
             /* If the current edit is part of the current BI then
              * we will return the data from a related versioned object
              */
             return biVersion.getAdminState();
         } else {
             /* If we do not have a BatchNumber then we are not
              * currently associated with a BI.
              * - Additionally if we are new we may also have
              *   become invalid if we have previously been removed
              */
             return super.getAdminState();
         }
    }

    /**
     * Sets admin state for the versioned object
     * @param adminState
     */
    @Override
    public void setAdminState(AssignmentState adminState) {

    	super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this)) {

           /* Currently associated with a BI so need to set
            * the data on the versioned object
            */
           biVersion.setAdminState(adminState);

        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("adminState");
        }
    }

    /**
     * Returns the object state of the versioned object
     * @return The object state of the versioned object
     */
    @Override
    public ObjectState getObjectState() {
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		/* If the current edit is part of the current BI then
    		 * we will return the data from a related versioned object
    		 */
    		return biVersion.getObjectState();
    	} else {
    		/* If we do not have a BatchNumber then we are not
    		 * currently associated with a BI.
    		 * - Additionally if we are new we may also have
    		 *   become invalid if we have previously been removed
    		 */
    		return super.getObjectState();
    	}

    }

    /**
     * Sets object state for the versioned object
     * @param objectState
     */
    @Override
    public void setObjectState(ObjectState objectState) {

    	super.setObjectState(objectState);

    	if (BusinessInteractionUtils.hasVersion(this)) {
    		/* Currently associated with a BI so need to set
    		 * the data on the versioned object
    		 */
			biVersion.setObjectState(objectState);

    	}

    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
    		dirtyFields.add("objectState");
    	}
    }

    /**
     * Returns the activity of the versioned object
     * @return The activity of the versioned object
     */
    @Override
    public Activity getActivity() {
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		/* If the current edit is part of the current BI then
    		 * we will return the data from a related versioned object
    		 */
    		return biVersion.getActivity();
    	} else {
    		/* If we do not have a BatchNumber then we are not
    		 * currently associated with a BI.
    		 * - Additionally if we are new we may also have
    		 *   become invalid if we have previously been removed
    		 */
    		return super.getActivity();
    	}

    }

    /**
     * Sets activity for the versioned object
     * @param activity
     */
    @Override
    public void setActivity(Activity activity) {

    	super.setActivity(activity);

    	if (BusinessInteractionUtils.hasVersion(this)) {
    		biVersion.setActivity(activity);
    	}

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        	dirtyFields.add("activity");
        }
    }

    /**
     * Returns master flag of the versioned object
     * @return master flag of the versioned object
     */
    @Override
    public boolean getMaster(){
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		/* If the current edit is part of the current BI then
    		 * we will return the data from a related versioned object
    		 */
    		return biVersion.getMaster();
    	} else {
    		/* If we do not have a BatchNumber then we are not
    		 * currently associated with a BI.
    		 * - Additionally if we are new we may also have
    		 *   become invalid if we have previously been removed
    		 */
    		return super.getMaster();
    	}

    }

    /**
     * Sets master flag to the versioned object
     * @param master
     */
    @Override
    public void setMaster(boolean master) {

    	super.setMaster(master);

    	if (BusinessInteractionUtils.hasVersion(this)) {

    		/* Currently associated with a BI so need to set
    		 * the data on the versioned object
    		 */
			biVersion.setMaster(master);

    	}

    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("master");
    	}
    }

    /**
     * Returns the date and time when the versioned object was created.
     * @return The date and time when the versioned object was created.
     */
    @Override
    public Date getCreatedDate() {
    	if (BusinessInteractionUtils.hasVersion(this)) {
    		/* If the current edit is part of the current BI then
    		 * we will return the data from a related versioned object
    		 */
    		return biVersion.getCreatedDate();
    	} else {
    		/* If we do not have a BatchNumber then we are not
    		 * currently associated with a BI.
    		 * - Additionally if we are new we may also have
    		 *   become invalid if we have previously been removed
    		 */
    		return super.getCreatedDate();
    	}

    }


    /**
     * Returns the username of the user that created the versioned object
     * @return The username of the user that created the versioned object
     */
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            /* If the current edit is part of the current BI then
             * we will return the data from a related versioned object
             */
            return biVersion.getCreatedUser();
        } else {
            /* If we do not have a BatchNumber then we are not
             * currently associated with a BI.
             * - Additionally if we are new we may also have
             *   become invalid if we have previously been removed
             */
            return super.getCreatedUser();
        }

    }

    /**
     * Sets the name of the user that created the versioned object
     * @param createdUser - The name of the user that created the versioned object
     */
    @Override
    public void setCreatedUser(String createdUser) {

        super.setCreatedUser(createdUser);
        
        if (BusinessInteractionUtils.hasVersion(this)) {

           /* Currently associated with a BI so need to set
            * the data on the versioned object
            */
           biVersion.setCreatedUser(createdUser);

        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("createdUser");
        }
    }


    /**
     * This method is to be used to obtain the version object currently cached on this object, which may be null.
     *
     * Note: This method should not be called if you really are looking for what version matches to the Batch Number (BI).  Instead, you can
     * call the getVersionObject (no args), as it will do a lookup for a version that has the same Batch Number.
     *
     * @return biVersion
     */
    @Override
    public LogicalDeviceAssignmentToServiceVersionDAO getCurrentVersionObject() {
        // Returns the cache as it stands, with no BI check and no lookup.
        return biVersion;
    }

    /**
     * This is the same as getVersionObject except that you can specify
     * whether a deleted version object may be returned.
     * @param returnDeleted
     * @return the version object
     */
    @Override
    public LogicalDeviceAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted)
    {
        // With returnDeleted, a deleted cached version is returned as is, with no BI check.
        // Otherwise the BI-based lookups below are used, and a non-deleted cache still has to pass
        // their checks.
        if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion))
        {
        	return this.biVersion;
        }

        if (!returnDeleted)
        {
            return getVersionObject();
        }

        return getVersionObjectWithDeleted(returnDeleted);
    }

    /**
     * This method is to be used to obtain the version object relative to the current thread (user request).  If no BI is associated
     * with the current thread, or no matching non-deleted version exists, then this method will return a null.
     * @return biVersion
     */
    @Override
    public LogicalDeviceAssignmentToServiceVersionDAO getVersionObject() {

        // A null environment and an environment without a BI both give null, and in that case the
        // cache is left untouched.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if( env != null ){
        	bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }
        // The cached version is reused only when it belongs to the current BI and has a positive
        // entity id. A version of another BI, a version with no BI, or a merged copy without a
        // persisted id is dropped and the list is searched again.
        if (biVersion != null){
            if (isDeleted(biVersion)){
                biVersion = null;
            }else{
               BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
               // ensure that we are not getting the merged object
               if(  previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0 ){
                   return biVersion;
               }else{  // if we have not found a version or we have found a merged object
               biVersion = null;
               }
            }
        }
        Collection<LogicalDeviceAssignmentToServiceVersion> theVersions = this.getVersions();
        if( !Utils.isEmpty(this.getVersions()) ){
            Iterator<LogicalDeviceAssignmentToServiceVersion> i = theVersions.iterator();
            while (i.hasNext()) {
                LogicalDeviceAssignmentToServiceVersion version = i.next();
                // Deleted versions never match here; getVersionObjectWithDeleted is the variant
                // that does not skip them.
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // A version matches when its BI has the same oid as the current BI. A version with
                // no BI matches when its validFor start date equals the current BI's validFor end
                // date. The first match in iteration order is cached and returned.
                if (versionBI != null){
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (LogicalDeviceAssignmentToServiceVersionDAO) version;
                    return biVersion;
                }
            }
        }

        return null;
    }

    /**
     * Same lookup as getVersionObject, except that deleted versions in the list can match and be
     * cached. A deleted cached version is still cleared first, and the argument is not read.
     */
    private LogicalDeviceAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if( env != null ){
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }
        if (biVersion != null){
            if (isDeleted(biVersion)){
                biVersion = null;
            }else{
               BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
               // ensure that we are not getting the merged object
               if(  previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0 ){
                   return biVersion;
               }else{  // if we have not found a version or we have found a merged object
               biVersion = null;
               }
            }
        }
        Collection<LogicalDeviceAssignmentToServiceVersion> theVersions = this.getVersions();
        if( !Utils.isEmpty(this.getVersions()) ){
            Iterator<LogicalDeviceAssignmentToServiceVersion> i = theVersions.iterator();
            while (i.hasNext()) {
                LogicalDeviceAssignmentToServiceVersion version = i.next();
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null){
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (LogicalDeviceAssignmentToServiceVersionDAO) version;
                    return biVersion;
                }
            }
        }

        return null;
    }
    /**
     * Looks up the non-deleted version object matching the BI of the current thread (user request) among the persisted
     * versions, without using or updating the cached version object. Returns null if no BI is associated with the
     * current thread or no matching version exists.
     * @return the matching version object
     */
    @Override
    public LogicalDeviceAssignmentToServiceVersionDAO getNonTransientVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if( env != null ){
        	bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // Unlike getVersionObject, biVersion is neither read nor written, so the cache can neither
        // hide a different match nor be changed by this lookup.
        Collection<LogicalDeviceAssignmentToServiceVersion> theVersions = this.getVersions();
        if( !Utils.isEmpty(this.getVersions()) ){
            Iterator<LogicalDeviceAssignmentToServiceVersion> i = theVersions.iterator();
            while (i.hasNext()) {
            	LogicalDeviceAssignmentToServiceVersion version = i.next();
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null){
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    return (LogicalDeviceAssignmentToServiceVersionDAO) version;
                }
            }
        }

        return null;
    }


    /**
     * Sets the cached version object.
     * @param version
     */
    @Override
    public void setVersionObject(LogicalDeviceAssignmentToServiceVersion version) {
    	// Any other implementation of the interface fails the cast with ClassCastException; null
    	// clears the cache.
    	biVersion = (LogicalDeviceAssignmentToServiceVersionDAO)version;
    }

    /**
     * Copies the state of this object onto the given version object.
     *
     * @param versionObject
     */
    @Override
    public void copyToVersionObject(Version versionObject) {

      Set<String> dirtySet = null;
      final boolean argCurrentVersionObj = true;


        // Set as ignore version, so that in copyTo, the object does not pick up / set reference to a new version object.
        // This is the critical flag for this method, and copyTo methods.
        setIgnoreVersion(true);
        // need to propagate ignore lifecycle managed to those objects within this object.
        // Otherwise, rules they will get triggered, which will not work as the object is not in a valid state yet.
        versionObject.setIgnoreLifeCycleManaged(true);

        // brand new object, so we should really just update it with entirety of the new version object, as we just want to "flatten" stuff down
        if (isNew(versionObject)) {
            // A new version object gets a full copy; an existing one gets the copyTo variant
            // called with the current-version flag.
            this.copyTo((LogicalDeviceAssignmentToServiceBaseDAO)versionObject);
        } else {
            this.copyTo((LogicalDeviceAssignmentToServiceBaseDAO)versionObject, argCurrentVersionObj);

        	if (!isNew(versionObject)) {
				if (!isDirty())
				{
					versionObject.setIgnoreLifeCycleManaged(false);
					setIgnoreVersion(false);
					return;
				} else {
                    // object is dirty so, since there was a version already, we will need to bring over the object tracking.
                    //Get all the modified attributes and add it to sub-version object
                    dirtySet = this.getDirtyAttributeNames(this);
                    HashMap<String, String> dirtyMap = new HashMap<String, String>();

                    // Loop through each dirty field and add to the dirty group map.
                    for (String dirtyAttribute:dirtySet){
                        dirtyMap.put(dirtyAttribute,dirtyAttribute);
                    }

				}
			}
        }

        // clear ignore flag.
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((LogicalDeviceAssignmentToServiceDAO) versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((LogicalDeviceAssignmentToServiceBaseDAO) versioned);
        ((LogicalDeviceAssignmentToServiceDAO) versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * @return the ignoreVersion
     */
    @Override
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    /**
     * @param ignoreVersion the ignoreVersion to set
     */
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

	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}
	 @Override
 	public void aboutToUpdate(DescriptorEvent event){
		 super.aboutToUpdate(event);
	 }
	public void setIsForTransfer(Boolean isForTransfer){
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer(){
		return isForTransfer;
	}

	  /**
     * Set if updates to version object should set dirty fields.
     * @param updateDirtyFields
     */
	public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
        this.updateDirtyFields = updateDirtyFields;
    }

	 /**
     * Default aboutToInsert event handler method.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        super.aboutToInsert(event);
        // This is set after super.aboutToInsert, so it is the value written on insert, and it
        // matches the discriminator value of this type.
        entityClass = "LogicalDeviceAssignmentToServiceDAO";
    }


}
