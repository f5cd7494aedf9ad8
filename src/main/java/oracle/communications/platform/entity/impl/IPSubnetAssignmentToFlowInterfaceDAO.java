/*
 * Keeps the attributes of an IP subnet assignment to a flow interface in step with a
 * per-business-interaction version object. Getters read from the cached biVersion when
 * BusinessInteractionUtils.hasVersion reports one, and setters write both the entity and that
 * version. While a business interaction is active, setters also record attribute names in
 * dirtyFields, which are reported with the superclass's dirty names. JPA and EclipseLink lifecycle
 * callbacks flush queued created, updated and deleted versioning objects through the JPA entity
 * manager. getVersionObject resolves and caches the version that belongs to the current user
 * environment's business interaction.
 */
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToFlowInterfaceVersion;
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
 * Rows share the IPSubnetAssignment table with other assignment kinds, and the discriminator value
 * marks rows of this type; InventoryCustomizer adjusts the descriptor, and InstantiationCopyPolicy
 * makes EclipseLink build working copies by instantiating a new object.
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToFlowInterface")
@Table(name = "IPSubnetAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "IPSubnetAssignmentToFlowInterfaceDAO")
public class IPSubnetAssignmentToFlowInterfaceDAO
    extends IPSubnetAssignmentToFlowInterfaceBaseDAO
{
  private static final long serialVersionUID = 1L;

  /**
   * Cached version for the current business interaction; getVersionObject clears and refills it.
   * It is transient, so it is neither persisted nor serialized.
   */
  protected transient IPSubnetAssignmentToFlowInterfaceVersionDAO biVersion = null;
  /**
   * Raised around copies between the entity and its version objects, and around the disassociation
   * in preRemove, then lowered again afterwards.
   */
  protected transient boolean ignoreVersion = false;
  protected transient boolean updateVersion = false;
  /**
   * While true, preUpdate(DescriptorEvent) does nothing at all; preUpdate() keeps it true only
   * while its super call runs.
   */
  protected transient boolean inPreUpdate = false;
  protected transient boolean versionRemoved = false;
  /**
   * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * The three queues hold versioning objects waiting to be persisted, merged or removed; null
   * means nothing is queued, and each is reset to null once flushed.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Names of attributes changed through this class's setters while a business interaction was
   * active; added to the dirty set reported to callers.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  /**
   * When false, setters still write values but record no dirty names; copyToVersionedObject turns
   * it off on the target during a copy.
   */
  protected transient boolean updateDirtyFields = true;

  public IPSubnetAssignmentToFlowInterfaceDAO()
  {
    UserEnvironment env = null;
    // New instances start hidden from business-interaction item views.
    this.visibility = BusinessInteractionItemVisibility.HIDE;
  }

  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {
      // The result is the superclass's dirty names plus every name the setters recorded, so a
      // change made only through a setter is still reported.
      Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
      dirtyAttributeList.addAll(dirtyFields);
      return dirtyAttributeList;
  }
  @Override
  public void postLoad() {
      // A freshly loaded entity starts with no recorded dirty names and a reset status.
      lifeCycleStatus = 0;
      dirtyFields.clear();
      super.postLoad();
  }

  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // ignoreVersion is raised only while disassociating, and only objects not in the ACTIVE state
    // are detached from their business interaction; the flag is lowered before the superclass
    // removal logic runs.
    setIgnoreVersion(true);
    if (!ObjectState.ACTIVE.equals(getObjectState()))
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    setIgnoreVersion(false);
    super.preRemove();
  }

  @Override
  public void prePersist()
  {
    lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this))
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    // preStoreVersioned runs first. Any created queue is then persisted before any updated queue
    // is merged, and each queue is nulled so a later callback does not replay it. The deleted
    // queue is not handled on insert.
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;

    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
      Iterator it = createdObjectsForVersioning.iterator();
      while (it.hasNext()) {
        jpaEM.persist(it.next());
      }
      createdObjectsForVersioning = null;
    }
    if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
      Iterator updatedIt = updatedObjectsForVersioning.iterator();
      while (updatedIt.hasNext()) {
        jpaEM.merge(updatedIt.next());
      }
      updatedObjectsForVersioning = null;
    }
    
    super.prePersist();
  }

  @Override
  public void preUpdate()
  {
    lifeCycleStatus = 3;
    // The flag brackets the superclass call, so preUpdate(DescriptorEvent) skips its versioning
    // work for that stretch and resumes afterwards.
    this.inPreUpdate = true;
    super.preUpdate();
    this.inPreUpdate = false;
  }

  public void postInsert(DescriptorEvent event)
  {
    useWrapper = true;
    super.postInsert(event);
  }

  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus = 6;
    
    super.postMerge(event);
    // After a merge the cached version is put back into the versions collection if it is missing,
    // so later scans in getVersionObject can still find it.
    if ((this.biVersion != null) && (getVersions() != null) && (!getVersions().contains(biVersion))) {
      getVersions().add(biVersion);
    }
    // Dirty names recorded on the original object are carried into this merged copy; the cast
    // requires the original to be of this class.
    IPSubnetAssignmentToFlowInterfaceDAO originalObject = (IPSubnetAssignmentToFlowInterfaceDAO)event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);
  }
  
  public void prePersist(DescriptorEvent event)
  {
    lifeCycleStatus = 4;
    
    super.prePersist(event);
  }
  
  public void preUpdate(DescriptorEvent event)
  {
    lifeCycleStatus = 5;
    
    // Returns early when preUpdate() is running, when the entity is deleted, or when the session
    // carries the recalculateChangeSet property.
    if (!this.inPreUpdate) {
      if (isDeleted()) return;
      // The event's session is cast to EclipseLink's unit-of-work implementation to read its
      // properties, so this callback expects to run inside a unit of work.
      UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
      // Skip versioning while the change set is being recalculated
      Object flag = uow.getProperties().get("recalculateChangeSet");
      if (flag != null) return;

      // Full versioning runs only when no queue exists yet; if any queue is non-null, only the
      // superclass update runs and nothing is flushed here.
      if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null))
      {
        // versionRemoved is a one-shot flag. For example, if it is true and all queues are null,
        // it is cleared, the superclass update runs once, and the next update goes through full
        // versioning.
        if (versionRemoved) {
          versionRemoved = false;
          super.preUpdate(event);
          return;
        }
        
        updateVersion = true;
        // An entity with nothing dirty returns without calling the superclass update, and
        // updateVersion goes back to false.
        if (!isDirty())
        {
          updateVersion = false;
          return;
        }

        // A read-only entity is logged but still updated, with updateVersion set to false for the
        // rest of the pass.
        if (BusinessInteractionUtils.isReadOnly(this)) {
          updateVersion = false;
          BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event);

        BusinessInteractionUtils.preStoreVersioned(this);

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // The flush order here is remove, then merge, then persist, unlike prePersist's
        // persist-then-merge; each queue is nulled after it is flushed.
        if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
          Iterator deleteIt = deletedObjectsForVersioning.iterator();
          while (deleteIt.hasNext()) {
            jpaEM.remove(deleteIt.next());
          }
          deletedObjectsForVersioning = null;
        }
        if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
          Iterator updatedIt = updatedObjectsForVersioning.iterator();
          while (updatedIt.hasNext()) {
            jpaEM.merge(updatedIt.next());
          }
          updatedObjectsForVersioning = null;
        }
        if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
          Iterator createIt = createdObjectsForVersioning.iterator();
          while (createIt.hasNext()) {
            jpaEM.persist(createIt.next());
          }
          createdObjectsForVersioning = null;
        }
        updateVersion = false;

        return;
      }
      else {
        super.preUpdate(event);
      }

    }
  }

  /**
   * Each overridden getter reads the cached version when hasVersion is true and otherwise falls
   * back to the entity's own value.
   */
  public Date getStateExpiry()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getStateExpiry();
    }
    return super.getStateExpiry();
  }

  /**
   * Each overridden setter writes the entity first, then the version if one exists. It records the
   * attribute name only when updateDirtyFields is on and UserEnvironmentFactory reports a business
   * interaction, so a call made with no interaction changes values but leaves dirtyFields
   * unchanged.
   */
  public void setStateExpiry(Date stateExpiry)
  {
    super.setStateExpiry(stateExpiry);
    if (BusinessInteractionUtils.hasVersion(this))
      this.biVersion.setStateExpiry(stateExpiry);
    if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      dirtyFields.add("stateExpiry");
    }
  }

  public Date getStartDate()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getStartDate();
    }
    return super.getStartDate();
  }

  public Date getEndDate()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getEndDate();
    }
    return super.getEndDate();
  }

  public AssignmentState getAdminState()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getAdminState();
    }
    return super.getAdminState();
  }

  public void setAdminState(AssignmentState adminState)
  {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this))
      this.biVersion.setAdminState(adminState);
    if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      dirtyFields.add("adminState");
    }
  }

  public ObjectState getObjectState()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getObjectState();
    }
    return super.getObjectState();
  }

  public void setObjectState(ObjectState objectState)
  {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this))
      this.biVersion.setObjectState(objectState);
    if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      dirtyFields.add("objectState");
    }
  }

  public Activity getActivity()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getActivity();
    }
    return super.getActivity();
  }

  public void setActivity(Activity activity)
  {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this))
      this.biVersion.setActivity(activity);
    if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      dirtyFields.add("activity");
    }
  }

  /**
   * A primitive boolean, so the versioned and the entity's own value are both always true or
   * false, never null.
   */
  public boolean getMaster()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getMaster();
    }
    return super.getMaster();
  }

  public void setMaster(boolean master)
  {
    super.setMaster(master);
    if (BusinessInteractionUtils.hasVersion(this))
      this.biVersion.setMaster(master);
    if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      dirtyFields.add("master");
    }
  }

  /**
   * Only reading is redirected for the created date; this class defines no matching setter.
   */
  public Date getCreatedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getCreatedDate();
    }
    return super.getCreatedDate();
  }

  public String getCreatedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getCreatedUser();
    }
    return super.getCreatedUser();
  }

  public void setCreatedUser(String createdUser)
  {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this))
      this.biVersion.setCreatedUser(createdUser);
    if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      dirtyFields.add("createdUser");
    }
  }

  @Override
  public IPSubnetAssignmentToFlowInterfaceVersionDAO getCurrentVersionObject() {
    return this.biVersion;
  }

  @Override
  public IPSubnetAssignmentToFlowInterfaceVersionDAO getVersionObject(boolean returnDeleted)
  {
    // A deleted cached version is returned as it is only when deleted versions are wanted. false
    // goes to the normal lookup, and true goes to the lookup that also accepts deleted versions.
    if ((returnDeleted) && (this.biVersion != null) && (isDeleted(this.biVersion)))
      return this.biVersion;
    if (returnDeleted == false) {
      return getVersionObject();
    }

    return getVersionObjectWithDeleted(returnDeleted);
  }

  public IPSubnetAssignmentToFlowInterfaceVersionDAO getVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    // With no user environment, or no business interaction in it, the result is null and the cache
    // is left untouched.
    if (bi == null) {
      return null;
    }
    if (this.biVersion != null) {
      if (isDeleted(this.biVersion)) {
        this.biVersion = null;
      }
      else {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        // The cache is reused only if it belongs to the same business interaction, compared by
        // oid, and has an entity id above zero; otherwise it is dropped and the versions are
        // scanned again.
        if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }
        this.biVersion = null;
      }
    }
    Collection<IPSubnetAssignmentToFlowInterfaceVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (IPSubnetAssignmentToFlowInterfaceVersion version : theVersions) {
        if (isDeleted(version)) {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        // A version matches when its business interaction has the same oid. If it has no business
        // interaction, it matches when its validFor start equals the interaction's validFor end.
        // For example, an interaction valid until date D picks an unowned version starting at D.
        // The first match is cached.
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null) {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        }
        else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }

        if (found) {
          this.biVersion = ((IPSubnetAssignmentToFlowInterfaceVersionDAO)version);
          return this.biVersion;
        }
      }
    }
    return null;
  }

  /**
   * Same resolution as getVersionObject, except that deleted versions in the collection are not
   * skipped and can be chosen and cached.
   */
  private IPSubnetAssignmentToFlowInterfaceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    if (this.biVersion != null) {
      if (isDeleted(this.biVersion)) {
        this.biVersion = null;
      }
      else {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }
        this.biVersion = null;
      }
    }
    Collection<IPSubnetAssignmentToFlowInterfaceVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (IPSubnetAssignmentToFlowInterfaceVersion version : theVersions) {
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null) {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        }
        else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }

        if (found) {
          this.biVersion = ((IPSubnetAssignmentToFlowInterfaceVersionDAO)version);
          return this.biVersion;
        }
      }
    }
    return null;
  }

  /**
   * Scans the non-deleted versions with the same matching rules but neither reads nor writes
   * biVersion, so the result always comes from the versions collection.
   */
  public IPSubnetAssignmentToFlowInterfaceVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    Collection<IPSubnetAssignmentToFlowInterfaceVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (IPSubnetAssignmentToFlowInterfaceVersion version : theVersions) {
        if (isDeleted(version)) {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null) {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        }
        else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }

        if (found) {
          return (IPSubnetAssignmentToFlowInterfaceVersionDAO)version;
        }
      }
    }
    return null;
  }

  public void setVersionObject(IPSubnetAssignmentToFlowInterfaceVersion version)
  {
    // Installs the cache directly; the cast fails for any other implementation. A later
    // getVersionObject may still discard it when its interaction differs or its entity id is not
    // above zero.
    this.biVersion = ((IPSubnetAssignmentToFlowInterfaceVersionDAO)version);
  }

  public void copyToVersionObject(Version versionObject)
  {
    // Both sides have their versioning or lifecycle handling suspended during the copy. A new
    // version gets a full copyTo, and an existing one uses the two-argument copyTo.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);

    if (isNew(versionObject))
      copyTo((IPSubnetAssignmentToFlowInterfaceBaseDAO)versionObject);
    else {
      copyTo((IPSubnetAssignmentToFlowInterfaceBaseDAO)versionObject, true);
    }

    if (!isNew(versionObject))
    {
      // When nothing is dirty, both flags are restored and the method returns early; every path
      // lowers the same flags it raised.
      if (!isDirty())
      {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }

      Set<String> dirtySet2 = null;
      HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
      dirtySet2 = getDirtyAttributeNames(this);
      Iterator snapshotDirtyIt2 = dirtySet2.iterator();
      while (snapshotDirtyIt2.hasNext()) {
        String dirtyAttribute2 = (String)snapshotDirtyIt2.next();
        dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
      }
    }

    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

  /**
   * Copies primitive-typed values back from a version to its versioned entity. The target's
   * updateDirtyFields is switched off during the copy so that any of its setters called by it add
   * no dirty names. The cast requires the target to be of this class.
   */
  public void copyToVersionedObject(Versioned versioned)
  {
    ((IPSubnetAssignmentToFlowInterfaceDAO)versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    copyPrimitiveTypesTo((IPSubnetAssignmentToFlowInterfaceBaseDAO)versioned);
    ((IPSubnetAssignmentToFlowInterfaceDAO)versioned).setUpdateDirtyFields(true);
    setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }

  public boolean isIgnoreVersion()
  {
    return this.ignoreVersion;
  }

  public void setIgnoreVersion(boolean ignoreVersion)
  {
    this.ignoreVersion = ignoreVersion;
  }

  public Collection getCreatedObjectsForVersioning() {
    return this.createdObjectsForVersioning;
  }

  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    this.createdObjectsForVersioning = createdObjectsForVersioning;
  }

  public Collection getUpdatedObjectsForVersioning() {
    return this.updatedObjectsForVersioning;
  }

  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }

  public Collection getDeletedObjectsForVersioning() {
    return this.deletedObjectsForVersioning;
  }

  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    this.deletedObjectsForVersioning = deletedObjectsForVersioning;
  }

  public boolean isVersionRemoved() {
    return this.versionRemoved;
  }

  public void setVersionRemoved(boolean versionRemoved) {
    this.versionRemoved = versionRemoved;
  }

  /**
   * Returns the code of the last lifecycle callback, using the values listed at the field.
   */
  public int getCurrentLifeCycleStatus() {
    return this.lifeCycleStatus;
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }
  
  public void setIsForTransfer(Boolean isForTransfer) {
    this.isForTransfer = isForTransfer;
  }
  
  public Boolean isForTransfer() {
    return this.isForTransfer;
  }

  /**
   * The Boolean parameter is unboxed into a primitive, so passing null throws
   * NullPointerException.
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    this.updateDirtyFields = updateDirtyFields;
  }

  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // Set after the superclass insert logic, to the same string as the discriminator value
    // declared on the class.
    this.entityClass = "IPSubnetAssignmentToFlowInterfaceDAO";
  }
}
