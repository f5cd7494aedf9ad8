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
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToServiceVersion;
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
 * Wrapper for the PhysicalPortAssignmentToService used to maintain BI Data Object.
 *
 * Represents an assignment of a physical port to a service.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPortAssignmentToService")
@Table(name = "PhysicalPortAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalPortAssignmentToServiceDAO")
public class PhysicalPortAssignmentToServiceDAO extends PhysicalPortAssignmentToServiceBaseDAO //NOSONAR
{
  private static final long serialVersionUID = 1L;

  /** This is the current versioned object for the business interaction */
  protected transient PhysicalPortAssignmentToServiceVersionDAO biVersion = null;

  /** Set to indicate that versioning should be ignored. */
  protected transient boolean ignoreVersion = false;

  /** Set to indicate is an update should be done to the versioned object. */
  protected transient boolean updateVersion = false;

  /** Set to indicate that we are in the preUpdate call. */
  protected transient boolean inPreUpdate = false;

  /** Set to indicate that the version for this object is being removed. */
  protected transient boolean versionRemoved = false;

  /* The current lifecycle operation. */
  protected transient int lifeCycleStatus = 0;

  /* This is the collection of objects created during the current lifecycle event. They will be persisted. */
  protected transient Collection createdObjectsForVersioning = null;

  /* This is the collection of objects that have been modified during the current lifecycle event. They will be merged (updated). */
  protected transient Collection updatedObjectsForVersioning = null;

  /* This is the collection of objects that have been removed during the current lifecycle event. They will be deleted. */
  protected transient Collection deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Names of attributes changed through the setters while a business interaction is current. They
   * are added to getDirtyAttributeNames.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<>();
  /**
   * When false, the setters do not record attribute names in dirtyFields.
   */
  protected transient boolean updateDirtyFields = true;


  /**
   * Construct the object DAO.
   */
  public PhysicalPortAssignmentToServiceDAO()
  {
    UserEnvironment env = null;
    // New assignments start hidden from business interaction item views.
    this.visibility = BusinessInteractionItemVisibility.HIDE;
  }

  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {
    // Adds the names recorded by the setters during a business interaction to those reported by
    // the superclass. The names are added into the set the superclass returned.
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(this.dirtyFields);
    return dirtyAttributeList;
  }

  /**
   * Called after this object is loaded by JPA.
   */
  @Override
  public void postLoad() {
    lifeCycleStatus = 0;
    // Since it is loaded and not persisted  we want to clear this
    this.dirtyFields.clear();
    super.postLoad();
  }

  /**
   * Perform operations before persistence remove.
   */
  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    // Suppress versioning while disassociating a non-active entity from its business interaction.
    this.setIgnoreVersion(true);
    // Only entities whose state is not ACTIVE are detached from their business interaction.
    if (!ObjectState.ACTIVE.equals(this.getObjectState()))
    {
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    this.setIgnoreVersion(false);
    super.preRemove();
  }

  /**
   * Perform operations before persistence persist.
   */
  @Override
  public void prePersist()
  {
    lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    // Create the version wrapper for the current business interaction
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
    // persist the new version object
    if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
      for(Object o: createdObjectsForVersioning) {
        jpaEM.persist(o);
      }
      createdObjectsForVersioning = null;
    }
    // merge objects that have been updated
    if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
      for(Object o: updatedObjectsForVersioning) {
        jpaEM.merge(o);
      }
      updatedObjectsForVersioning = null;
    }
    super.prePersist();
  }

  /**
   * Perform operations before persistence update.
   */
  @Override
  public void preUpdate()
  {
    lifeCycleStatus = 3;
    // While this flag is true, preUpdate(DescriptorEvent) skips all of its work. It is true only
    // around the superclass call.
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
  }

  /**
   * Perform operations after descriptor post insert.
   * 
   * @param event <code>DescriptorEvent</code> to capture.
   */
  @Override
  public void postInsert(DescriptorEvent event)
  {
    // From this insert on, the object uses the wrapper.
    this.useWrapper = true;
    super.postInsert(event);
  }

  /**
   * Perform operations after descriptor merge.
   * 
   * @param event <code>DescriptorEvent</code> to capture.
   */
  @Override
  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus = 6;
    super.postMerge(event);
    // Puts the current version back into the versions collection after the merge. The contains
    // check keeps it from being added twice.
    if (biVersion != null && getVersions() != null)
    {
      if (!getVersions().contains(biVersion))
        getVersions().add(biVersion);
    }
    // Carries the dirty attribute names from the original object onto the merged object, so
    // getDirtyAttributeNames reports them after the merge. The cast requires the original to be
    // this type.
    PhysicalPortAssignmentToServiceDAO originalObject = (PhysicalPortAssignmentToServiceDAO) event.getOriginalObject();
    this.dirtyFields.addAll(originalObject.dirtyFields);
  }

  /**
   * Perform operations before descriptor persist.
   * 
   * @param event <code>DescriptorEvent</code> to capture.
   */
  @Override
  public void prePersist(DescriptorEvent event)
  {
    lifeCycleStatus = 4;
    super.prePersist(event);
  }

  /**
   * Perform operations before descriptor update.
   * 
   * @param event <code>DescriptorEvent</code> to capture.
   */
  @Override
  public void preUpdate(DescriptorEvent event)
  {
    lifeCycleStatus = 5;
    // Does nothing while the JPA preUpdate() is running or when the entity is deleted.
    if (!inPreUpdate && !isDeleted())
    {
      UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
      // Any value under the "recalculateChangeSet" unit of work property ends this callback at
      // once. Neither super.preUpdate(event) nor any versioning work runs in that pass.
      Object flag = uow.getProperties().get("recalculateChangeSet");
      if(flag != null) {
        return;
      }
      // Versioning work runs only when no pending created, updated or deleted collections are left
      // over. If any collection is still set, only the superclass update runs.
      if(deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
        // versionRemoved is a one-shot flag. It is cleared here, and the update goes through
        // without touching version objects.
        if (versionRemoved)
        {
          versionRemoved = false;
          super.preUpdate(event);
          return;
        }

        updateVersion = true;

        if (this.isDirty())
        {
          // A read-only entity clears updateVersion before super.preUpdate(event), so that call
          // runs with updateVersion false. The write is still allowed but logged.
          if (BusinessInteractionUtils.isReadOnly(this))
          {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
          }
          super.preUpdate(event);
          // This runs after super.preUpdate(event). It fills the created, updated and deleted
          // collections that are flushed just below.
          BusinessInteractionUtils.preStoreVersioned(this);
          JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

          // remove objects from database that have been deleted in this lifecycle event.
          if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
            for(Object o: deletedObjectsForVersioning) {
              jpaEM.remove(o);
            }
            deletedObjectsForVersioning = null;
          }
          if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for(Object o: updatedObjectsForVersioning) {
              jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
          }
          // create new objects in the database that havent been persisted yet.
          if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for(Object o: createdObjectsForVersioning) {
              jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
          }
        }
        else {
          updateVersion = false;
          return;
        }
        updateVersion = false;
      } else {
        super.preUpdate(event);
      }
    }
  }

  /**
   * @return The Date that this association no longer applies (or null).
   */
  @Override
  public Date getStateExpiry()
  {
    // While a version exists for the current business interaction, every getter reads from it
    // instead of this object.
    Date obj = null;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getStateExpiry();
      return obj;
    }
    return super.getStateExpiry();
  }

  /**
   * @param stateExpiry The Date that this association no longer applies (or null).
   */
  @Override
  public void setStateExpiry(Date stateExpiry)
  {
    // The base value is always set. It is mirrored to the version only when one exists, and
    // recorded as dirty only when dirty tracking is on and a business interaction is current.
    super.setStateExpiry(stateExpiry);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      this.biVersion.setStateExpiry(stateExpiry);
    }
    // Outside a business interaction, changes are not added to dirtyFields.
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("stateExpiry");
    }
  }

  /**
   * @return The Date that this association starts to apply.
   */
  @Override
  public Date getStartDate()
  {
    Date obj = null;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getStartDate();
      return obj;
    }
    return super.getStartDate();
  }

  /**
   * @return The Date that this association no longer applies (or null).
   */
  @Override
  public Date getEndDate()
  {
    Date obj = null;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getEndDate();
      return obj;
    }
    return super.getEndDate();
  }

  /**
   * @return The AssignmentState of this PhysicalPortAssignmentToService.
   */
  @Override
  public AssignmentState getAdminState()
  {
    AssignmentState obj = null;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getAdminState();
      return obj;
    }
    return super.getAdminState();
  }

  /**
   * @param adminState The AssignmentState of this PhysicalPortAssignmentToService.
   */
  @Override
  public void setAdminState(AssignmentState adminState)
  {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      this.biVersion.setAdminState(adminState);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("adminState");
    }
  }

  /**
   * @return The ObjectState of any version of this object.
   */
  @Override
  public ObjectState getObjectState()
  {
    ObjectState obj = null;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getObjectState();
      return obj;
    }
    return super.getObjectState();
  }

  /**
   * @param objectState The ObjectState of any version of this object.
   */
  @Override
  public void setObjectState(ObjectState objectState)
  {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      this.biVersion.setObjectState(objectState);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("objectState");
    }
  }

  /**
   * @return Activity representing the tracking this PhysicalPortAssignmentToService for the reservation manager.
   */
  @Override
  public Activity getActivity()
  {
    Activity obj = null;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getActivity();
      return obj;
    }
    return super.getActivity();
  }

  /**
   * @param activity Activity representing the tracking this PhysicalPortAssignmentToService for the reservation manager.
   */
  @Override
  public void setActivity(Activity activity)
  {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      this.biVersion.setActivity(activity);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("activity");
    }
  }

  /**
   * @return Indicates if this is considered a master.
   */
  @Override
  public boolean getMaster()
  {
    boolean obj = false;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getMaster();
      return obj;
    }
    return super.getMaster();
  }

  /**
   * @param master Indicates if this is considered a master.
   */
  @Override
  public void setMaster(boolean master)
  {
    super.setMaster(master);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      this.biVersion.setMaster(master);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("master");
    }
  }

  /**
   * @return The time this object was created (if persisted).
   */
  @Override
  public Date getCreatedDate()
  {
    Date obj = null;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getCreatedDate();
      return obj;
    }
    return super.getCreatedDate();
  }

  /**
   * @return The user that initially created this object.
   */
  @Override
  public String getCreatedUser()
  {
    String obj = null;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getCreatedUser();
      return obj;
    }
    return super.getCreatedUser();
  }

  /**
   * @param createdUser The User that initially created this object.
   */
  @Override
  public void setCreatedUser(String createdUser)
  {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      this.biVersion.setCreatedUser(createdUser);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("createdUser");
    }
  }

  /**
    * Get the static version object that is being wrapped
    */
  @Override
  public PhysicalPortAssignmentToServiceVersionDAO getCurrentVersionObject()
  {
    return biVersion;
  }

  @Override
  public PhysicalPortAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
    // if return deleted is true and a deleted
    // object has been referenced. Return it
    if(returnDeleted && biVersion != null && isDeleted(biVersion)) {
      return biVersion;
    }
    if(!returnDeleted) {
      return getVersionObject();
    }
    return getVersionObjectWithDeleted(returnDeleted);
  }
  /**
   * Lookup an versioned object reference for this object from the current context.
   * @return PhysicalPortAssignmentToServiceVersion The versioned PhysicalPortAssignmentToService object.
   */
  @Override
  public PhysicalPortAssignmentToServiceVersionDAO getVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
    {
      bi = (BusinessInteraction) env.getBusinessInteraction();
    }

    // With no user environment or no current business interaction, there is never a version
    // object.
    if (bi == null)
    {
      return null;
    }

    // A cached version is reused only when it is not deleted, belongs to the current business
    // interaction by oid, and has an entity id greater than zero. Otherwise the cache is dropped
    // and the versions collection is searched.
    if (biVersion != null)
    {
      if(isDeleted(biVersion)) {
        biVersion = null;
      }
      else {
      // Return the cached value if the business interactions are the same.
        BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
        if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
        {
          return biVersion;
        }
        else {
          // This is a version object from another business interaction.  Clear out the reference.
          biVersion = null;
        }
      }
    }

    // Find any version objects that match the business interaction.  If we don't find a match
    // then we either have a current object that has never been touched in the current BI (non versioned)
    // or a new object.  Either way, return null.
    Collection<PhysicalPortAssignmentToServiceVersion> theVersions = getVersions();
    // A version tied to a business interaction matches on oid. A version without one matches when
    // its validFor start date equals the end date of the current interaction's validFor. The first
    // match is cached and returned.
    if (!Utils.isEmpty(getVersions()))
    {
      for (PhysicalPortAssignmentToServiceVersion version : theVersions)
      {
        // If this object is marked for deletion than don't consider it a version.
        if(isDeleted(version)) {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if (found)
        {
          biVersion = (PhysicalPortAssignmentToServiceVersionDAO) version;
          return biVersion;
        }
      }
    }
    return null;
  }

  private PhysicalPortAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
    {
      bi = (BusinessInteraction) env.getBusinessInteraction();
    }

    if (bi == null)
    {
      return null;
    }

    if (biVersion != null)
    {
      if(isDeleted(biVersion)) {
        biVersion = null;
      }
      else {
        // Return the cached value if the business interactions are the same.
        BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
        if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
        {
          return biVersion;
        }
        else {
          // This is a version object from another business interaction.  Clear out the reference.
          biVersion = null;
        }
      }
    }

    // Find any version objects, including deleted ones, that match the business interaction.
    // If none matches, return null.
    Collection<PhysicalPortAssignmentToServiceVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      // Unlike getVersionObject, deleted versions are not skipped here. A cached deleted version
      // is still dropped, though.
      for (PhysicalPortAssignmentToServiceVersion version : theVersions)
      {
        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if (found)
        {
          biVersion = (PhysicalPortAssignmentToServiceVersionDAO) version;
          return biVersion;
        }
      }
    }
    return null;
  }

  /**
   * Lookup an non-transient versioned object reference for this object from the current context.  Unlike
   * the getVersionObject method, this neither uses nor updates the cached version object.
   *
   * @return the versioned PhysicalPortAssignmentToService object or null.
   */
  @Override
  public PhysicalPortAssignmentToServiceVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
    {
      bi = (BusinessInteraction) env.getBusinessInteraction();
    }

    if (bi == null)
    {
      return null;
    }

    // Find any version objects that match the business interaction.  If none matches, return null.
    Collection<PhysicalPortAssignmentToServiceVersion> theVersions = getVersions();
    // The same matching rules as getVersionObject apply, but biVersion is neither read nor
    // written.
    if (!Utils.isEmpty(getVersions()))
    {
      for (PhysicalPortAssignmentToServiceVersion version : theVersions)
      {
        // don't look at version objects marked for delete.
        if(isDeleted(version)) {
          continue;
        }

        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if (found)
        {
          return (PhysicalPortAssignmentToServiceVersionDAO) version;
        }
      }
    }
    return null;
  }

  /**
    * Set the static version object that is being wrapped
    */
  @Override
  public void setVersionObject(PhysicalPortAssignmentToServiceVersion version)
  {
    // Replaces the cached version directly, without checking its business interaction. The cast
    // requires a PhysicalPortAssignmentToServiceVersionDAO.
    biVersion = (PhysicalPortAssignmentToServiceVersionDAO) version;
  }

  /**
   * Copy relevant fields to version objects.
   */
  @Override
  public void copyToVersionObject(Version versionObject)
  {
    // Versioning and lifecycle handling are turned off during the copy, so writes to the version
    // object do not trigger versioning again.
    this.setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    // A new version object gets a full copy. An existing one is copied through the two-argument
    // copyTo with true.
    if (isNew(versionObject))
    {
      this.copyTo((PhysicalPortAssignmentToServiceBaseDAO) versionObject);
    }
    else
    {
      copyTo((PhysicalPortAssignmentToServiceBaseDAO) versionObject, true);
    }
    if (!isNew(versionObject))
    {
      if (!this.isDirty())
      {
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
        return;
      }

      // Determine which fields have been set.
      Set<String> dirtySet2 = null;
      HashMap<String, String>dirtyMap2 = new HashMap<String, String>();
      dirtySet2 = this.getDirtyAttributeNames(this);
      for (String dirtyAttribute2 : dirtySet2) 
      {
        dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);

      }
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    this.setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {
    ((PhysicalPortAssignmentToServiceDAO) versioned).setUpdateDirtyFields(false);
    this.setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    this.copyPrimitiveTypesTo((PhysicalPortAssignmentToServiceBaseDAO) versioned);
    ((PhysicalPortAssignmentToServiceDAO) versioned).setUpdateDirtyFields(true);
    this.setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }

  /**
   * @return true if updates to this object should ignore updating versions for this business interaction.
   */
  @Override
  public boolean isIgnoreVersion() {
    return ignoreVersion;
  }

  /**
   * Set true to ignore updating versions for this business interaction.
   */
  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
    this.ignoreVersion = ignoreVersion;
  }

  /**
   * @return a collection of objects created for versioning during the current unit of work lifecycle.
   */
  public Collection getCreatedObjectsForVersioning() {
    return this.createdObjectsForVersioning;
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    this.createdObjectsForVersioning = createdObjectsForVersioning;
  }

  /**
   * @return a collection of objects updated for versioning during the current unit of work lifecycle.
   */
  public Collection getUpdatedObjectsForVersioning() {
    return this.updatedObjectsForVersioning;
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }

  /**
   * @return a collection of objects deleted for versioning during the current unit of work lifecycle.
   */
  public Collection getDeletedObjectsForVersioning() {
    return this.deletedObjectsForVersioning;
  }

  /**
   * Set the objects that have been deleted and need to be committed to the database.
   */
  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    this.deletedObjectsForVersioning = deletedObjectsForVersioning;
  }

  /**
   * @return true if this object has been marked for delete for versioning.
   */
  public boolean isVersionRemoved() {
    return versionRemoved;
  }

  /**
   * Set to true if this object is being marked for delete for versioning.
   */
  public void setVersionRemoved(boolean versionRemoved) {
    this.versionRemoved = versionRemoved;
  }

  /**
   * @return The current unit of work lifecycle status.
   */
  public int getCurrentLifeCycleStatus() {
    // Values set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
    // descriptor prePersist, 5 descriptor preUpdate, 6 postMerge.
    return lifeCycleStatus;
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  public void setIsForTransfer(Boolean isForTransfer) {
    this.isForTransfer = isForTransfer;
  }

  
  public Boolean isForTransfer() {
    return isForTransfer;
  }

  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    this.updateDirtyFields = updateDirtyFields;
  }
  
  /* (non-Javadoc)
   * Sets the entity class name before insert.
   * @see org.eclipse.persistence.descriptors.DescriptorEventAdapter#aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent)
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // This is set after the superclass call, so this value is the one stored. It matches the
    // discriminator value of this entity.
    this.entityClass="PhysicalPortAssignmentToServiceDAO";
  }
}
