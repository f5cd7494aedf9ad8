/*
 * Maps the network-consumer kind of logical device assignment onto the shared
 * LogicalDeviceAssignment table and routes its state through a version tied to the current
 * business interaction. When a business interaction is active in the user environment, the getters
 * read from a cached version found among getVersions(), and the setters also write to that version
 * and record changed field names in dirtyFields. The JPA and EclipseLink lifecycle callbacks merge
 * those names into the dirty attribute set and let BusinessInteractionUtils prepare version
 * objects. They then flush the pending created, updated and deleted version collections through
 * the entity manager. lifeCycleStatus records which callback ran last, and ignoreVersion and
 * updateDirtyFields are switched on and then back off around copy and disassociation steps.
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
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToNetworkVersion;
import oracle.communications.inventory.api.entity.Network;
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
 * This class is used to 'connect' LogicalDeviceAssignmentToNetwork instances to the database.
 * It makes use of the BaseDAO class
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceAssignmentToNetwork")
@Table(name="LogicalDeviceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="LogicalDeviceAssignmentToNetworkDAO")
public class LogicalDeviceAssignmentToNetworkDAO extends LogicalDeviceAssignmentToNetworkBaseDAO {
    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction, set by setVersionObject or by the
     * lookup methods. The lookups drop it when it is deleted, belongs to another interaction or
     * has no positive entity id.
     */
    protected transient LogicalDeviceAssignmentToNetworkVersionDAO biVersion = null;
    protected transient boolean ignoreVersion = false;
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate is running, so the descriptor-event preUpdate
     * reached through super returns at once instead of doing the version work a second time.
     */
    protected transient boolean inPreUpdate = false;
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge; read through
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Version objects waiting to be persisted, merged or removed; prePersist or preUpdate(event)
     * flushes each through the entity manager and then sets it to null.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;  // Flag indicating that this object is part of a service transfer execution.
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the overriding setters while a business interaction is
     * active; cleared on postLoad and added into getDirtyAttributeNames.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    protected transient boolean updateDirtyFields = true;  // some setters should NOT update dirty fields under certain circumstances

    public LogicalDeviceAssignmentToNetworkDAO() {
        UserEnvironment env = null;
        // New instances start with hidden visibility.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /*
     * Need to add the dirty fields to the list of fields that have been modified. This ensures
     * that the changes to these fields get captured in the version.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // The setter-recorded names are added into the set returned by super, so a change made
        // only through setAdminState still shows up as "adminState" when the version is built.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);

        return dirtyAttributeList;
    }

    @Override public void postLoad() {
      lifeCycleStatus = 0;
      // A freshly loaded row has no pending setter changes, so names recorded earlier must not
      // carry over into the next version.
      dirtyFields.clear();
      super.postLoad();
    }

    @Override public void preRemove() {
      lifeCycleStatus = 1;
        if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // ignoreVersion is held true only around the disassociation and is cleared before
        // super.preRemove runs.
        setIgnoreVersion(true);

        // Only a non-active assignment is detached from its business interaction; getObjectState
        // reads the version's state when a version exists.
        if ( !ObjectState.ACTIVE.equals(getObjectState()) ) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);

        super.preRemove();
    }

    @Override public void prePersist() {
      lifeCycleStatus = 2;
      if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }

      // Runs before the flush below, so any collection set by this point is written during this
      // callback.
      BusinessInteractionUtils.preStoreVersioned(this);
      // updateVersion stays true after persisting; it is reset to false only in preUpdate(event).
      updateVersion = true;

      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
      // Only the created and updated collections are flushed here; each is set to null afterwards
      // so a later callback does not write the same versions again.
      if ( createdObjectsForVersioning != null && ! createdObjectsForVersioning.isEmpty() ) {
        // persist versions
        for(Object o : createdObjectsForVersioning) {
          jpaEM.persist(o);
        }

        createdObjectsForVersioning = null;
      }

      if ( updatedObjectsForVersioning != null && ! updatedObjectsForVersioning.isEmpty() ) {

        // merge versions
        for(Object o : updatedObjectsForVersioning) {

            jpaEM.merge(o);
          
        }
        updatedObjectsForVersioning = null;
      }
      super.prePersist();

    }

    @Override public void preUpdate() {
        lifeCycleStatus = 3;
    
        // marks that the descriptor-event preUpdate is reached from here
        inPreUpdate = true;
        // The flag must be cleared after super returns; if it stayed true, every later
        // preUpdate(event) would return early and skip version work.
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override public void postInsert(DescriptorEvent event) {
      useWrapper = true;
      super.postInsert(event);
    }

    @Override public void postMerge(DescriptorEvent event) {
      lifeCycleStatus = 6;
      super.postMerge(event);
      // Re-adds the cached version to versions when it is missing, so the merged entity's
      // collection holds the version its getters and setters use.
      if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
        getVersions().add(biVersion);
      }

      // modify the dirtyFields in your dao to be the same as the dirtyFields from the original object.
      LogicalDeviceAssignmentToNetworkDAO originalObject = (LogicalDeviceAssignmentToNetworkDAO)event.getOriginalObject();
      // Names are added rather than replaced, so names already recorded on this copy are kept.
      dirtyFields.addAll(originalObject.dirtyFields);
    }



    @Override public void prePersist(DescriptorEvent event) {
      lifeCycleStatus = 4;
      super.prePersist(event);
    }

    @Override public void preUpdate(DescriptorEvent event) {
    
      lifeCycleStatus = 5;
    
      // Returns at once when reached from the no-argument preUpdate or when the entity is deleted.
      if (inPreUpdate||isDeleted()) {
        return;
      }
    
      UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
      // Any value under the recalculateChangeSet session property skips all version work for this
      // event.
      Object flag = uow.getProperties().get("recalculateChangeSet");  //RECALCULATE_CHANGE_SET
      if (flag!=null) {
        return;
      }
      // If any pending collection is already set, only super runs. The collections flushed below
      // are therefore always ones filled during super.preUpdate or preStoreVersioned in this same
      // call.
      if( deletedObjectsForVersioning != null ||
            updatedObjectsForVersioning != null ||
            createdObjectsForVersioning != null)
      {
        super.preUpdate(event);
        return;
      }
    
      // A removed version is handled once: the flag is reset and only super runs.
      if( versionRemoved ) {
        versionRemoved = false;
        super.preUpdate(event);
        return;
      }

      updateVersion = true;

      // With nothing dirty there is no version change to write, so the callback ends with
      // updateVersion false.
      if(!isDirty()) {
        updateVersion = false;
        return;
      }

      // A read-only entity is logged and updateVersion is cleared, but the rest of the callback
      // still runs.
      if(BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }

        super.preUpdate(event);

        BusinessInteractionUtils.preStoreVersioned(this);

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Flush order is remove, then merge, then persist, and each collection is set to null
        // after use.
        if ( deletedObjectsForVersioning != null && ! deletedObjectsForVersioning.isEmpty() ) {

          // remove versions
          for(Object o : deletedObjectsForVersioning) {
            jpaEM.remove(o);
          }
          deletedObjectsForVersioning = null;
        }
        if ( updatedObjectsForVersioning != null && ! updatedObjectsForVersioning.isEmpty() ) {

          // merge versions
          for(Object o : updatedObjectsForVersioning) {

              jpaEM.merge(o);
          }
          updatedObjectsForVersioning = null;
        }
        if ( createdObjectsForVersioning != null && ! createdObjectsForVersioning.isEmpty() ) {
          // persist versions
          for(Object o : createdObjectsForVersioning) {
            jpaEM.persist(o);
          }

          createdObjectsForVersioning = null;
        }

      // updateVersion is true only for the span of this callback's version work.
      updateVersion = false;
    }


    @Override public Network getNetworkConsumer() {
      // Reads from the cached version when BusinessInteractionUtils.hasVersion reports one,
      // otherwise from the base fields; the other overridden getters follow the same rule.
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getNetworkConsumer();
      }
      return super.getNetworkConsumer();
    }

    @Override public void setNetworkConsumer(Network networkConsumer) {
        // The base field is always written, and the version gets the same value when one exists.
        // The name is recorded only while updateDirtyFields is on and a business interaction is
        // active; the other setters follow this pattern with their own field names.
        super.setNetworkConsumer(networkConsumer);
        if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setNetworkConsumer(networkConsumer);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("networkConsumer");
        }
    }

    @Override public Date getStateExpiry() {
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getStateExpiry();
      }
      return super.getStateExpiry();
    }

    @Override public void setStateExpiry(Date stateExpiry) {
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setStateExpiry(stateExpiry);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("stateExpiry");
        }
    }

    /**
     * No setter for start date, end date or created date is overridden here, so writes to those
     * values are not mirrored into the version by this class.
     */
    @Override public Date getStartDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getStartDate();
      }
      return super.getStartDate();
    }

    @Override public Date getEndDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getEndDate();
      }
      return super.getEndDate();
    }

    @Override public AssignmentState getAdminState() {
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getAdminState();
      }
      return super.getAdminState();
    }

    @Override public void setAdminState(AssignmentState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("adminState");
        }
    }

    @Override public ObjectState getObjectState() {
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getObjectState();
      }
      return super.getObjectState();
    }

    @Override public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("objectState");
        }
    }

    @Override public Activity getActivity() {
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getActivity();
      }
      return super.getActivity();
    }

    @Override public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setActivity(activity);
        }

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("activity");
        }
    }

    @Override public boolean getMaster() {
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getMaster();
      }
      return super.getMaster();
    }

    @Override public void setMaster(boolean master) {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setMaster(master);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("master");
        }
    }

    @Override public Date getCreatedDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getCreatedDate();
      }
      return super.getCreatedDate();
    }

    @Override public String getCreatedUser() {
      if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getCreatedUser();
      }
      return super.getCreatedUser();
    }

    @Override public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("createdUser");
        }
    }


@Override
public LogicalDeviceAssignmentToNetworkVersionDAO getCurrentVersionObject() {
    // Returns the cache as it is, without the business interaction checks of getVersionObject, so
    // the result can be null or belong to another interaction.
    return biVersion;
}


@Override
public LogicalDeviceAssignmentToNetworkVersionDAO getVersionObject(boolean returnDeleted) {
    /*
     * A cached version that is deleted is returned directly when deleted versions are requested
     */
    if( returnDeleted && biVersion != null ) {
        // A deleted cached version is returned only on this path; getVersionObject and
        // getVersionObjectWithDeleted both drop it.
        if( isDeleted(biVersion) ) {
            return biVersion;
        }
    }

    if (!returnDeleted) {
        return getVersionObject();
    }
    return getVersionObjectWithDeleted(returnDeleted);

}

    @Override public LogicalDeviceAssignmentToNetworkVersionDAO getVersionObject() {
        LogicalDeviceAssignmentToNetworkVersionDAO theVersion = null;
        // With no user environment or no business interaction there is no version, and null is
        // returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if( env != null ) {
          bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if( bi == null ) {
          return null;
        }
    
        if (biVersion != null ) {
          if( isDeleted(biVersion) ) {
            biVersion = null;
          }
          else {
            BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            // The cache is reused only if its business interaction has the same oid and its entity
            // id is positive; otherwise it is cleared and the versions collection is searched
            // again.
            if( previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0 ) {
              biVersion = null;
            }
            else {
              // cached version belongs to the current BI and is persisted
              return biVersion;
            }
          }
        }
    
        Collection<LogicalDeviceAssignmentToNetworkVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
          for (LogicalDeviceAssignmentToNetworkVersion version : theVersions) {
            // Deleted versions are skipped here, unlike in getVersionObjectWithDeleted.
            if (isDeleted(version))
              continue;
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            // A version with a business interaction matches by oid. One without matches when its
            // validFor start equals the interaction's validFor end: start 10:00 against end 10:00
            // matches, start 09:59 does not.
            if (versionBI != null) {
              if (versionBI.getOid().equals(bi.getOid()))
                found = true;
            } else {
              if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                found = true;
            }
            if (found) {
              // The first match is cached, so later calls return it directly while the same
              // interaction stays active.
              biVersion = (LogicalDeviceAssignmentToNetworkVersionDAO) version;
              theVersion = biVersion;
              return theVersion;
            }
          }
        }
        // Null when no version matches.
        return theVersion;
    }

    private LogicalDeviceAssignmentToNetworkVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        LogicalDeviceAssignmentToNetworkVersionDAO theVersion = null;
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if( env != null ) {
          bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if( bi == null ) {
          return null;
        }
    
        if (biVersion != null ) {
          if( isDeleted(biVersion) ) {
            biVersion = null;
          }
          else {
            BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            if( previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0 ) {
              biVersion = null;
            }
            else {
              // cached version belongs to the current BI and is persisted
              return biVersion;
            }
          }
        }
    
        Collection<LogicalDeviceAssignmentToNetworkVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
          // Deleted versions are not skipped in this scan, so a deleted version for the current
          // interaction can be cached and returned, although a deleted cached version is still
          // dropped above.
          for (LogicalDeviceAssignmentToNetworkVersion version : theVersions) {
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
              if (versionBI.getOid().equals(bi.getOid()))
                found = true;
            } else {
              if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                found = true;
            }
            if (found) {
              biVersion = (LogicalDeviceAssignmentToNetworkVersionDAO) version;
              theVersion = biVersion;
              return theVersion;
            }
          }
        }
        return theVersion;
    }

    @Override public LogicalDeviceAssignmentToNetworkVersionDAO getNonTransientVersionObject() {
        LogicalDeviceAssignmentToNetworkVersionDAO theVersion = null;
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if( env != null ) {
          bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if( bi == null ) {
          return null;
        }
    
        // Same search as getVersionObject, but biVersion is neither read nor changed, so the
        // result comes only from the versions collection.
        Collection<LogicalDeviceAssignmentToNetworkVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
          for (LogicalDeviceAssignmentToNetworkVersion version : theVersions) {
            if (isDeleted(version))
              continue;
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
              if (versionBI.getOid().equals(bi.getOid()))
                found = true;
            } else {
              if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                found = true;
            }
            if (found) {
              return (LogicalDeviceAssignmentToNetworkVersionDAO) version;
            }
          }
        }
        return theVersion;
    }

    @Override public void setVersionObject(LogicalDeviceAssignmentToNetworkVersion version) {
        // The cast requires the concrete version DAO; any other implementation throws
        // ClassCastException.
        biVersion = (LogicalDeviceAssignmentToNetworkVersionDAO) version;
    }

    @Override public void copyToVersionObject(Version versionObject) {
        // ignoreVersion and ignoreLifeCycleManaged are held true for the copy and reset on both
        // exits.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version gets a full copyTo, while an existing one uses copyTo with true; the
        // network consumer reference is handled separately below.
        if( isNew(versionObject) ) {
          this.copyTo((LogicalDeviceAssignmentToNetworkBaseDAO)versionObject);
        }
        else {
          this.copyTo((LogicalDeviceAssignmentToNetworkBaseDAO)versionObject,true);
        }

        if ( isNew(versionObject)) {
        	((LogicalDeviceAssignmentToNetworkBaseDAO)versionObject).setNetworkConsumer( this.getNetworkConsumer() );
        }
        else {
        	// For a clean entity an existing version gets no reference updates, so the flags are
        	// restored and the method returns early.
        	if ( ! this.isDirty() ) { versionObject.setIgnoreLifeCycleManaged(false); this.setIgnoreVersion(false); return; }
    
    		Set<String> dirtySet2 = null;
    		// The map only serves as a lookup of dirty names; networkConsumer is copied only when
    		// its name is among them.
    		HashMap<String,String> dirtyMap2 = new HashMap<String,String>();
    		dirtySet2 = this.getDirtyAttributeNames(this);
    		for( String dirtyAttribute2 : dirtySet2 ) {
    			dirtyMap2.put(dirtyAttribute2,dirtyAttribute2);
    		}

			if ( dirtyMap2.get("networkConsumer") != null ) {
            	((LogicalDeviceAssignmentToNetworkBaseDAO)versionObject).setNetworkConsumer( this.getNetworkConsumer() );
			}		
        }

        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }

    @Override public void copyToVersionedObject(Versioned versioned) {
        ((LogicalDeviceAssignmentToNetworkDAO)versioned).setUpdateDirtyFields(false);  // don't update the dirty fields -- want them to match the original object
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        // Primitive fields are copied first and the consumer reference separately. Because
        // setUpdateDirtyFields(false) was called above, the target's setNetworkConsumer does not
        // add networkConsumer to its dirtyFields.
        this.copyPrimitiveTypesTo((LogicalDeviceAssignmentToNetworkBaseDAO)versioned);
		// A non-null consumer is passed through connect() before being set; null is set as it is.
		if (this.getNetworkConsumer() != null) {
        	((LogicalDeviceAssignmentToNetworkBaseDAO)versioned).setNetworkConsumer((Network)this.getNetworkConsumer().connect());
		} else {
        	((LogicalDeviceAssignmentToNetworkBaseDAO)versioned).setNetworkConsumer(this.getNetworkConsumer());
        }
        ((LogicalDeviceAssignmentToNetworkDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    @Override public boolean isIgnoreVersion() {
        return ignoreVersion;
    }
    @Override public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }
    @Override public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }
    public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }
    @Override public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }
    public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
    }
    @Override public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }
    public boolean isVersionRemoved() {
        return this.versionRemoved;
    }
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }
    /**
     * Returns the code of the last lifecycle callback, as listed at lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
      return lifeCycleStatus;
    }
    

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);

    //nothing needed yet
  }

  public void setIsForTransfer(Boolean isForTransfer) {
    this.isForTransfer = isForTransfer;
  }

  public Boolean isForTransfer() {
    return isForTransfer;
  }

  /**
   * Turns the setters' recording of dirty names off or on; passing null throws
   * NullPointerException when it is unboxed into the boolean field.
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    this.updateDirtyFields = updateDirtyFields;
  }

  /**
   * Sets entityClass to the name of the class as it appears in the database.
   */
  @Override public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // Assigned after super.aboutToInsert so it overrides any value super set; the string is the
    // same as the @DiscriminatorValue.
    this.entityClass = "LogicalDeviceAssignmentToNetworkDAO";
  }


}
