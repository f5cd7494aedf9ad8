/*
 * Persists a trail path entity whose shared attributes can be overlaid by a version object
 * belonging to the business interaction in the current user environment. When
 * BusinessInteractionUtils.hasVersion reports a version, the getters for dates, users, partition,
 * owner, permissions, object state and activity read from the cached biVersion, and the setters
 * write to both the base fields and that version. While an interaction is active, the setters also
 * record attribute names in dirtyFields. The persistence callbacks record a status code and hand
 * queued version objects to the JPA entity manager. getVersionObject finds and caches the version
 * that matches the current interaction.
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
import oracle.communications.inventory.api.entity.TrailPathVersion;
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
 * Trail path entity mapped to the TrailPath table with discriminator TrailPathDAO; most state
 * lives in TrailPathBaseDAO, and this class adds business-interaction versioning on top of it.
 */
@InstantiationCopyPolicy
@Entity(name = "TrailPath")
@Table(name = "TrailPath")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TrailPathDAO")
public class TrailPathDAO extends TrailPathBaseDAO {

  private static final long serialVersionUID = 1L;
  /**
   * Cached version for the current business interaction. getVersionObject and
   * getVersionObjectWithDeleted fill it and drop it once it is deleted or belongs to another
   * interaction; setVersionObject sets it directly.
   */
  protected transient TrailPathVersionDAO biVersion = null;
  /**
   * Set to true only for the length of a copy or of the disassociation in preRemove, then reset to
   * false; read back through isIgnoreVersion.
   */
  protected transient boolean ignoreVersion = false;
  /**
   * True while prePersist or preUpdate(event) are storing versioned data; preUpdate(event) clears
   * it again on every path that set it.
   */
  protected transient boolean updateVersion = false;
  /**
   * True only while preUpdate() runs, so any preUpdate(event) that fires in that window does
   * nothing.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * One-shot flag: the next preUpdate(event) with no queued objects clears it and only runs the
   * base preUpdate.
   */
  protected transient boolean versionRemoved = false;
  /**
   * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * The three queues hold objects to persist, merge or remove; each is set to null once it has
   * been drained.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Attribute names changed through the setters while a business interaction was active; added to
   * the base dirty set, cleared on load and carried over on merge.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  /**
   * When false, the setters stop recording names; copyToVersionedObject turns it off on the target
   * while it copies.
   */
  protected transient boolean updateDirtyFields = true;

  /**
   * New trail paths start hidden from business-interaction item views.
   */
  public TrailPathDAO() {
    UserEnvironment env = null;
    
    this.visibility= BusinessInteractionItemVisibility.HIDE;
    
  }

  @Override
  public Object clone() {
    // Copying goes through copyTo on a fresh instance, so the clone holds exactly what copyTo
    // copies.
    TrailPathDAO obj = new TrailPathDAO();
    copyTo(obj);
    return obj;
  }

  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {
    // Result is the base dirty set plus the names recorded by the overridden setters.
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }

  @Override
  public void postLoad() {
    // A freshly loaded entity starts with no recorded changes.
    lifeCycleStatus = 0;
    dirtyFields.clear();

    super.postLoad();
  }

  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // Version handling is suppressed while an entity that is not ACTIVE is detached from its
    // business interaction. The state check goes through getObjectState, so it may read the
    // version's state.
    setIgnoreVersion(true);
    if (!ObjectState.ACTIVE.equals(getObjectState())) {
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    setIgnoreVersion(false);
    super.preRemove();
  }

  @Override
  public void prePersist() {
    lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // The queues are drained after preStoreVersioned. Only the created and updated queues are
    // handled here, persisting first and merging second; the deleted queue is drained in
    // preUpdate(event).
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

  @Override
  public void preUpdate() {
    lifeCycleStatus = 3;
    // The flag brackets the base call so that a nested preUpdate(event) returns without touching
    // version queues.
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
  }

  @Override
  public void postInsert(DescriptorEvent event) {
    useWrapper = true;
    super.postInsert(event);
  }

  @Override
  public void postMerge(DescriptorEvent event) {
    lifeCycleStatus = 6;
    super.postMerge(event);
    // The cached version is added back to the versions collection if the merge left it out. Names
    // recorded on the merge source are copied into this instance's dirtyFields.
    if (biVersion != null && getVersions() != null) {
      if (!getVersions().contains(biVersion)) {
        getVersions().add(biVersion);
      }
    }
    TrailPathDAO originalObject = (TrailPathDAO)event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);
  }

  @Override
  public void prePersist(DescriptorEvent event) {
    lifeCycleStatus = 4;
    super.prePersist(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event) {
    lifeCycleStatus = 5;
    // Deleted entities and calls made inside preUpdate() are ignored entirely.
    if (!inPreUpdate && !isDeleted()) {
      UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
      // Skip while the change set is being recalculated
      Object flag = uow.getProperties().get("recalculateChangeSet");
      if (flag != null) return;
      // Version work runs only when all three queues are null; if any queue is already set, only
      // the base preUpdate runs.
      if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
        if (versionRemoved) {
          versionRemoved = false;
          super.preUpdate(event);
          return;
        }
        updateVersion = true;
        // A clean entity returns without calling the base preUpdate at all.
        if (!this.isDirty()) {
          updateVersion = false;
          return;
        }
        
        // A read-only entity is logged and updateVersion is cleared, but processing continues
        // through the base update and preStoreVersioned.
        if (BusinessInteractionUtils.isReadOnly(this)) {
          updateVersion = false;
          BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // The queues are drained in the order remove, merge, persist, the reverse of prePersist().
        // For example, if preStoreVersioned queues one created and one deleted version, the
        // deleted one is removed first.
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
        return;
      }
      super.preUpdate(event);
    }
  }

  @Override
  public Date getStartDate() {

    // The same pattern holds for each versioned getter: when hasVersion is true the value comes
    // from biVersion, otherwise from the base entity.
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getStartDate();
    }
    return super.getStartDate();
  }

  @Override
  public Date getEndDate() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getEndDate();
    }
    return super.getEndDate();
  }

  @Override
  public Date getLastModifiedDate() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getLastModifiedDate();
    }
    return super.getLastModifiedDate();
  }

  @Override
  public String getLastModifiedUser() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getLastModifiedUser();
    }
    return super.getLastModifiedUser();
  }

  @Override
  public Date getCreatedDate() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getCreatedDate();
    }
    return super.getCreatedDate();
  }

  @Override
  public String getCreatedUser() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getCreatedUser();
    }
    return super.getCreatedUser();
  }

  @Override
  public void setCreatedUser(String createdUser) {
    // Each versioned setter writes the base field first, then the version if one is present, and
    // records the attribute name only when updateDirtyFields is set and an interaction exists.
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setCreatedUser(createdUser);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("createdUser");
    }
  }

  @Override
  public String getPartition() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getPartition();
    }
    return super.getPartition();
  }

  @Override
  public void setPartition(String partition) {
    super.setPartition(partition);

    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setPartition(partition);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("partition");
    }
  }

  @Override
  public String getOwner() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getOwner();
    }
    return super.getOwner();
  }

  @Override
  public void setOwner(String owner) {
    super.setOwner(owner);

    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setOwner(owner);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("owner");
    }
  }

  @Override
  public String getPermissions() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getPermissions();
    }
    return super.getPermissions();
  }

  @Override
  public void setPermissions(String permissions) {
    super.setPermissions(permissions);

    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setPermissions(permissions);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("permissions");
    }
  }

  @Override
  public InventoryState getAdminState() {

    // Admin state is always read from the base entity, even though setAdminState also writes it to
    // the version.
    return super.getAdminState();
  }

  @Override
  public void setAdminState(InventoryState adminState) {
    super.setAdminState(adminState);

    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setAdminState(adminState);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("adminState");
    }
  }

  @Override
  public ObjectState getObjectState() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getObjectState();
    }
    return super.getObjectState();
  }

  @Override
  public void setObjectState(ObjectState objectState) {
    super.setObjectState(objectState);

    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setObjectState(objectState);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("objectState");
    }
  }

  @Override
  public Activity getActivity() {

    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getActivity();
    }
    return super.getActivity();
  }

  @Override
  public void setActivity(Activity activity) {
    super.setActivity(activity);

    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setActivity(activity);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("activity");
    }
  }

  @Override
  public TrailPathVersionDAO getCurrentVersionObject() {
    return biVersion;
  }

  @Override
  public TrailPathVersionDAO getVersionObject(boolean returnDeleted) {
    // A cached version that is deleted is returned as is when deleted versions are wanted. Without
    // that request, the normal lookup runs, which skips deleted versions; otherwise the lookup
    // that includes deleted ones runs.
    if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
      return biVersion;
    }
    if (!returnDeleted) {
      return getVersionObject();
    }
    return getVersionObjectWithDeleted(returnDeleted);
  }

  @Override
  public TrailPathVersionDAO getVersionObject() {
    // Without a user environment or a business interaction, there is no version and the cache is
    // left alone.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    // The cached version is reused only if it is not deleted, belongs to the same interaction by
    // OID and has an entityId above zero; otherwise it is dropped and looked up again.
    if (biVersion != null) {
      if (isDeleted(biVersion)){ 
        biVersion = null;
      } else {
        BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
        if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
          return biVersion;
        }
        biVersion = null;
      }
    }

    Collection<TrailPathVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      // A version matches if its interaction has the same OID as the current one. A version with
      // no interaction matches when its validFor start equals the interaction's validFor end; for
      // example, if the interaction ends at time T, an unowned version starting at T is taken. The
      // first match is cached and returned.
      for (TrailPathVersion version : theVersions) {
        if (isDeleted(version))
          continue;
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null) {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
        if (found) {
          biVersion = (TrailPathVersionDAO)version;
          return biVersion;
        }
      }
    }

    return null;
  }

  /**
   * Same lookup as getVersionObject, except that deleted versions in the collection are not
   * skipped.
   */
  private TrailPathVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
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
      } else {
        BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
        if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
          return biVersion;
        }
        biVersion = null;
      }
    }

    Collection<TrailPathVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (TrailPathVersion version : theVersions) {
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null) {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
        if (found) {
          biVersion = (TrailPathVersionDAO)version;
          return biVersion;
        }
      }
    }

    return null;
  }

  @Override
  public TrailPathVersionDAO getNonTransientVersionObject() {
    // Uses the same matching rules as getVersionObject but never reads or writes the biVersion
    // cache.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    Collection<TrailPathVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (TrailPathVersion version : theVersions) {
        if (isDeleted(version))
          continue;
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null) {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
        if (found) {
          return (TrailPathVersionDAO)version;
        }
      }
    }

    return null;
  }

  @Override
  public void setVersionObject(TrailPathVersion version) {
    this.biVersion = (TrailPathVersionDAO)version;
  }

  @Override
  public void copyToVersionObject(Version versionObject) {

    // Both flags are raised before copying and lowered on each return path, so the copy does not
    // trigger version or life-cycle handling. A new version gets copyTo with one argument; an
    // existing one gets the two-argument form.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    if (isNew(versionObject)) {
      copyTo((TrailPathBaseDAO)versionObject);
    } else {
      copyTo((TrailPathBaseDAO)versionObject, true);
    }
    // For an existing version, a clean entity returns early after restoring the flags; a dirty one
    // collects its dirty attribute names first.
    if (!isNew(versionObject)) {
      if (!isDirty()) {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet = null;
      HashMap<String, String> dirtyMap = new HashMap<String, String>();
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {
    ((TrailPathDAO) versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    copyPrimitiveTypesTo((TrailPathBaseDAO)versioned);
    ((TrailPathDAO) versioned).setUpdateDirtyFields(true);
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

  /**
   * Exposes the callback code kept in lifeCycleStatus.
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
  
  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    this.updateDirtyFields = updateDirtyFields;
  }
  
  @Override
  public void aboutToInsert(DescriptorEvent event) {
  	  super.aboutToInsert(event);
  	  // The entity class name is set after the base aboutToInsert has run, so this value is the
  	  // one that stays.
  	  this.entityClass="TrailPathDAO";
  }
}
