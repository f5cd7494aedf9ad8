/*
 * Maps an IP address assignment to a service as an entity whose state fields can be kept per
 * business interaction in a separate version object. Getters read from the cached version object
 * `biVersion` when `BusinessInteractionUtils.hasVersion` is true and from the base columns
 * otherwise. Setters write both and record the field name in `dirtyFields` so the change is
 * reported as dirty. The JPA and EclipseLink callbacks set `lifeCycleStatus` and flush queued
 * version objects through the entity manager. `getVersionObject` finds and caches the version
 * belonging to the business interaction in the current user environment.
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

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToServiceVersion;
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
@Entity(name = "IPAddressAssignmentToService")
@Table(name = "IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressAssignmentToServiceDAO")
public class IPAddressAssignmentToServiceDAO extends IPAddressAssignmentToServiceBaseDAO {
	private static final long serialVersionUID = 1L;

    /**
     * Cache of the version row for the current business interaction. The lookup methods reuse it
     * only while it is not deleted, has a positive entity id and belongs to the same interaction
     * oid; otherwise they clear it and search again. Being transient, it is never written to the
     * table.
     */
    protected transient IPAddressAssignmentToServiceVersionDAO biVersion = null;
    /**
     * Raised around disassociation and copying so that version handling reached through
     * `isIgnoreVersion` can see that a copy or removal is in progress; each method that sets it
     * restores it to false before returning.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Raised before queued version objects are flushed in `prePersist()` and in
     * `preUpdate(event)`. `preUpdate(event)` sets it back to false on both its dirty and clean
     * branches, and a read-only object clears it before `preStoreVersioned` runs.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument `preUpdate` is inside its super call, so a
     * `preUpdate(event)` reached during that window returns at once instead of versioning twice.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next `preUpdate(event)` that gets past the earlier guards clears it and
     * delegates to super without storing versions or flushing queues.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Records the last callback that ran: 0 `postLoad`, 1 `preRemove`, 2 `prePersist()`, 3
     * `preUpdate()`, 4 `prePersist(event)`, 5 `preUpdate(event)`, 6 `postMerge`.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Queued version objects: created ones are persisted, updated ones merged and deleted ones
     * removed. Each queue is set to null after it is flushed. Deleted objects are flushed only in
     * `preUpdate(event)`, never in `prePersist()`.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of versioned attributes set while a business interaction was active. They are added to
     * `getDirtyAttributeNames`, cleared on load, and copied from the original object on merge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Gates dirty-name recording in the setters. `copyToVersionedObject` turns it off on its
     * target so that copied values are not reported as user changes.
     */
    protected transient boolean updateDirtyFields = true;

	/**
	 * New instances start hidden from business interaction item views. The local variable plays no
	 * part in this.
	 */
	public IPAddressAssignmentToServiceDAO() {
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
	}

    /**
     * Returns the superclass's dirty names plus the tracked field names, mutating the set the
     * superclass returned. Names in both sources appear once because the result is a Set.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList= super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * A freshly loaded object has no pending field changes, so the tracked names are cleared
     * before the superclass load logic runs.
     */
    public void postLoad() {
        this.lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * A read-only object is only logged, and removal continues. The object is detached from its
     * business interaction unless its state reads ACTIVE. The ignore flag is raised first, so
     * `getObjectState` and the disassociation run with it set.
     */
    public void preRemove() {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        setIgnoreVersion(true);
        boolean isAReturningStateOnActiveItem = false;
        isAReturningStateOnActiveItem = oracle.communications.inventory.api.ObjectState.ACTIVE.equals(getObjectState());
        if (!isAReturningStateOnActiveItem) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * Queues are read only after `preStoreVersioned` returns and are flushed created-first, then
     * updated. A null or empty queue is left as it is, because the reset to null happens only
     * inside the non-empty branch.
     */
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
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
     * Marks the update in progress so the event-based `preUpdate` can recognise re-entry from the
     * superclass.
     */
    public void preUpdate() {
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /**
     * Switches the inherited `useWrapper` flag on once the row has been inserted, before the
     * superclass handles the event.
     */
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }

	/**
	 * After merging, the cached version is put back into the versions collection if it is missing;
	 * the `contains` check prevents adding a duplicate. Dirty names held by the original object
	 * are carried over to this merged copy so they are still reported.
	 */
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        if (biVersion != null) {
            if (getVersions() != null) {
                if (getVersions().contains(biVersion) == false) {
                    getVersions().add(biVersion);
                }
            }
        }
        IPAddressAssignmentToServiceDAO originalObject = (IPAddressAssignmentToServiceDAO)event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

	/**
	 * Event-time update with a fixed order of early exits: re-entry or deletion, then a
	 * `recalculateChangeSet` unit-of-work property, then any non-null queue, then the one-shot
	 * removal flag. Only a dirty object that passes all of these stores its version and flushes
	 * queues.
	 */
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        if(inPreUpdate || isDeleted()){
            return;
        }

        final UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // Any value under this property key skips the update entirely, including the superclass
        // call.
        final Object flag = uow.getProperties().get("recalculateChangeSet");
        if(flag != null){
            return;
        }
        // A non-null queue, even an empty one, only delegates to super and leaves the queue
        // unflushed. For example, an empty list set through `setCreatedObjectsForVersioning` keeps
        // this branch taken on every later update, because nothing here resets it to null.
        if (deletedObjectsForVersioning != null ||
            updatedObjectsForVersioning != null ||
            createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }
        if (versionRemoved == true) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }
        this.updateVersion = true;
        if (this.isDirty()) {
            // A read-only object is logged but still stored, with `updateVersion` already false
            // for `preStoreVersioned`.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                this.updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            // Flush order is remove, then merge, then persist, so removals reach the entity
            // manager before any new rows for the same update.
            if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()){
            for (Object o : deletedObjectsForVersioning) {
                jpaEM.remove(o);
            }
            deletedObjectsForVersioning = null;
            }
            if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
            }
            if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
            }
            this.updateVersion = false;
        } else {
            this.updateVersion = false;
        }
    }

    /**
     * Getter pattern used by every versioned field below: the current version object's value wins
     * when one exists for the active interaction.
     */
    public Date getStateExpiry() {

        if (BusinessInteractionUtils.hasVersion(this))
            return biVersion.getStateExpiry();

        else
            return super.getStateExpiry();
    }

    /**
     * Setter pattern: the base field is always written and the version only when one exists. The
     * name is recorded only with tracking on and an interaction active. For example, calling it
     * with no business interaction changes the base value and leaves `dirtyFields` untouched.
     */
    public void setStateExpiry(Date stateExpiry) {
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setStateExpiry(stateExpiry);
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
        dirtyFields.add("stateExpiry");
    }

    public Date getStartDate() {

           if (BusinessInteractionUtils.hasVersion(this))
               return biVersion.getStartDate();

           else
               return super.getStartDate();
       }

       public Date getEndDate() {

           if (BusinessInteractionUtils.hasVersion(this))
               return biVersion.getEndDate();

           else
               return super.getEndDate();
       }

       public oracle.communications.inventory.api.entity.AssignmentState getAdminState() {

           if (BusinessInteractionUtils.hasVersion(this))
               return biVersion.getAdminState();

           else
               return super.getAdminState();
       }

       public void setAdminState(
               oracle.communications.inventory.api.entity.AssignmentState adminState) {
           super.setAdminState(adminState);
           if (BusinessInteractionUtils.hasVersion(this))
               biVersion.setAdminState(adminState);
           if (updateDirtyFields && UserEnvironmentFactory
                .getBusinessInteraction() != null ){
               dirtyFields.add("adminState");
           }
            }

    /**
     * Also read by `preRemove` to decide whether to disassociate, so with a version present the
     * version's state drives that decision.
     */
    public oracle.communications.inventory.api.ObjectState getObjectState() {

        if (BusinessInteractionUtils.hasVersion(this))
            return biVersion.getObjectState();

        else
            return super.getObjectState();
    }

    public void setObjectState(
            oracle.communications.inventory.api.ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setObjectState(objectState);
        if (updateDirtyFields && UserEnvironmentFactory
             .getBusinessInteraction() != null ){
            dirtyFields.add("objectState");
        }
         }

    public oracle.communications.inventory.api.Activity getActivity() {

        if (BusinessInteractionUtils.hasVersion(this))
            return biVersion.getActivity();

        else
            return super.getActivity();
    }

    public void setActivity(oracle.communications.inventory.api.Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setActivity(activity);
        if (updateDirtyFields && UserEnvironmentFactory
                .getBusinessInteraction() != null ){
            dirtyFields.add("activity");
        }
    }

       public boolean getMaster() {
           if (BusinessInteractionUtils.hasVersion(this))
               return biVersion.getMaster();

           else
               return super.getMaster();
       }

       public void setMaster(boolean master) {
           super.setMaster(master);
           if (BusinessInteractionUtils.hasVersion(this))
               biVersion.setMaster(master);
           if (updateDirtyFields && UserEnvironmentFactory
                    .getBusinessInteraction() != null ){
               dirtyFields.add("master");
           }
             }

    /**
     * Creation date is read from the version when present; this class defines no matching setter.
     */
    public Date getCreatedDate() {

        if (BusinessInteractionUtils.hasVersion(this))
            return biVersion.getCreatedDate();

        else
            return super.getCreatedDate();
    }

    public String getCreatedUser() {

           if (BusinessInteractionUtils.hasVersion(this))
            return biVersion.getCreatedUser();

           else
            return super.getCreatedUser();
       }

       public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this))
            biVersion.setCreatedUser(createdUser);
           if (updateDirtyFields && UserEnvironmentFactory
                   .getBusinessInteraction() != null ){
                   dirtyFields.add("createdUser");
           }
              }

	/**
	 * Returns the cached version without any lookup, so it can be null or belong to an earlier
	 * interaction until `getVersionObject` refreshes it.
	 */
	@Override
    public IPAddressAssignmentToServiceVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

	/**
	 * A cached version that is deleted is returned directly only when deleted versions are
	 * requested. Otherwise the lookup decides: the non-deleted search, or the search that includes
	 * deleted versions.
	 */
	@Override
	  public IPAddressAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted && biVersion!=null && isDeleted(biVersion)) {
			return biVersion;
		}

	    if (!returnDeleted)
	      return getVersionObject();
	    else
	      return getVersionObjectWithDeleted(returnDeleted);
	  }

	  /**
	   * Returns null when the environment holds no business interaction. The cache is reused only
	   * if it is live, belongs to the same interaction oid and has a positive entity id. Otherwise
	   * versions are scanned in collection order, and the first match is cached and returned.
	   */
	  public IPAddressAssignmentToServiceVersionDAO getVersionObject() {
		  UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		  BusinessInteraction bi = null;
		  if (env != null) {
			  bi = (BusinessInteraction)env.getBusinessInteraction();
		  }
		  if (bi == null) {
			  return null;
		  }

		  if (biVersion != null) {
			  if (isDeleted(biVersion)){
			    biVersion = null;
			  }else {
			   BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
			   if ((previousBI 	!= null) && (previousBI.getOid().equals(bi.getOid())) &&
					   (biVersion.getEntityId() > 0))
			   {	return biVersion;
			   }else{
				  biVersion = null;
			   }
			 }
		  }

		  Collection<IPAddressAssignmentToServiceVersion> theVersions = this.getVersions();
		  if (!Utils.isEmpty(getVersions())) {
			  for (IPAddressAssignmentToServiceVersion version : theVersions) {
				// not consider deleted objects
				if(isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) ((Version)version).getBusinessInteraction();
	            TimePeriod tp = lcm.getValidFor();

	            // A version matches by interaction oid. A version with no interaction matches when
	            // its valid-for start equals the interaction's valid-for end; for example, an
	            // interaction ending on the same date a version starts selects that version.
	            if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
		                found = true;
		            }
	            }
	            else {
		            if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						 found = true;
					}
	            }
				if (found) {
					biVersion = (IPAddressAssignmentToServiceVersionDAO) version;
					return biVersion;
	            }
			 }
		  }

		  return null;
	  }

	  /**
	   * Same cache check and matching rule as `getVersionObject`, except that the scan does not
	   * skip deleted versions, so a deleted version can be found and cached here.
	   */
	  private IPAddressAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		  UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		  BusinessInteraction bi = null;
		  if (env != null) {
			  bi = (BusinessInteraction)env.getBusinessInteraction();
		  }
		  if (bi == null) {
			  return null;
		  }

		  if (biVersion != null) {
			  if (isDeleted(biVersion)){
			    biVersion = null;
			  }else {
			   BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
			   if ((previousBI 	!= null) && (previousBI.getOid().equals(bi.getOid())) &&
					   (biVersion.getEntityId() > 0))
			   {	return biVersion;
			   }else{
				  biVersion = null;
			  }
			 }
		  }

		  Collection<IPAddressAssignmentToServiceVersion> theVersions = this.getVersions();
		  if (!Utils.isEmpty(getVersions())) {
				for (IPAddressAssignmentToServiceVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction) ((Version)version).getBusinessInteraction();
	            TimePeriod tp = lcm.getValidFor();

	            if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
		                found = true;
		            }
	            }
	            else {
            if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
               found = true;
            }
	            }
				if (found) {
					biVersion = (IPAddressAssignmentToServiceVersionDAO) version;
					return biVersion;
				}
			}
		  }

		  return null;
	  }
    
    /**
     * Applies the same non-deleted matching scan but never reads or writes `biVersion`, so it
     * always reflects the versions collection.
     */
    public IPAddressAssignmentToServiceVersionDAO getNonTransientVersionObject() {
        BusinessInteraction bi = null;
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        Collection<IPAddressAssignmentToServiceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (IPAddressAssignmentToServiceVersion version : theVersions) {
                // not consider deleted objects
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) ((Version) version).getBusinessInteraction();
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
                    return (IPAddressAssignmentToServiceVersionDAO) version;
                }
            }
        }
        return null;
    }

	 /**
	  * Stores the version as the cache; any implementation other than
	  * `IPAddressAssignmentToServiceVersionDAO` fails the cast.
	  */
	 @Override
	  public void setVersionObject(IPAddressAssignmentToServiceVersion version) {
	    this.biVersion = (IPAddressAssignmentToServiceVersionDAO) version;
	  }

	/**
	 * Suppresses version handling on this object and lifecycle handling on the target during the
	 * copy. A new version receives a plain copy; an existing one uses the two-argument copy. A
	 * clean object returns early after restoring both flags.
	 */
	@SuppressWarnings("unchecked")
	  public void copyToVersionObject(Version versionObject) {
	    setIgnoreVersion(true);
              versionObject.setIgnoreLifeCycleManaged(true);
            if (this.isNew(versionObject)) {
	       this.copyTo((IPAddressAssignmentToServiceBaseDAO)versionObject);
            } else {
	      this.copyTo((IPAddressAssignmentToServiceBaseDAO)versionObject, true);
            }
        
            if(!isNew(versionObject)){
                if(!this.isDirty()) {
                    versionObject.setIgnoreLifeCycleManaged(false);
                    setIgnoreVersion(false);
                    return;
                }
	        java.util.Set<String> dirtySet2 = null;
                HashMap<String, String> dirtyMap2 =new HashMap< String, String> ();
	        dirtySet2 = this.getDirtyAttributeNames(this);
	        for (String dirtyAttribute2 : dirtySet2) {
	            dirtyMap2.put(dirtyAttribute2,dirtyAttribute2);
	        }
            }
               
	    versionObject.setIgnoreLifeCycleManaged(false);
            
	    setIgnoreVersion(false);
	  }

      /**
       * The target must be this class because of the casts. Only primitive-typed fields are
       * copied, with the target's dirty tracking off, so the copied values add nothing to its
       * `dirtyFields`.
       */
      public void copyToVersionedObject(Versioned versioned) {
            ((IPAddressAssignmentToServiceDAO) versioned).setUpdateDirtyFields(false);
            setIgnoreVersion(true);
	    versioned.setIgnoreVersion(true);
	    this.copyPrimitiveTypesTo((IPAddressAssignmentToServiceBaseDAO) versioned);
	    ((IPAddressAssignmentToServiceDAO) versioned).setUpdateDirtyFields(true);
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

    /**
     * Queue accessors store and return the caller's collection reference. The lifecycle callbacks
     * consume the queues and set them to null after flushing.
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

    public void setVersionRemoved(boolean versionRemoved) {
      this.versionRemoved = versionRemoved;
    }

    /**
     * Exposes the callback code described on `lifeCycleStatus`.
     */
    public int getCurrentLifeCycleStatus() {
            return this.lifeCycleStatus;
        }

    @Override
    public void aboutToUpdate(
                org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
        }

    /**
     * Stores the transfer flag as given; no logic in this class reads it.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
            this.isForTransfer = isForTransfer;
    }

   public Boolean isForTransfer() {
               return isForTransfer;
   }

    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
            this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * Sets `entityClass` after the superclass runs, so the inserted row carries the same string as
     * this entity's discriminator value.
     */
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        entityClass = "IPAddressAssignmentToServiceDAO";
    }

}
