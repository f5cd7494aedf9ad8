/*
 * A JPA and EclipseLink entity for the party to pipe termination point relationship, which keeps
 * its attributes in step with a per-business-interaction version object. Most getters read from
 * the cached version object biVersion when BusinessInteractionUtils.hasVersion(this) holds.
 * Setters write the base field, copy the value to biVersion, and record the attribute name in
 * dirtyFields while a business interaction is current. The lifecycle callbacks record
 * lifeCycleStatus, flush the queued created, updated and deleted objects through the JPA entity
 * manager, and carry dirty names across EclipseLink merges. The version lookup methods fill the
 * transient biVersion cache that the getters, setters and postMerge share.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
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
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRelVersion;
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
 * Implementation of the PartyPipeTerminationPointRel entity, a relationship between a party
 * and the termination points of a pipe.
 */
@InstantiationCopyPolicy
@Entity(name="PartyPipeTerminationPointRel")
@Table(name="Party_PipeTPRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="PartyPipeTerminationPointRelDAO")
public class PartyPipeTerminationPointRelDAO extends PartyPipeTerminationPointRelBaseDAO {
  private static final long serialVersionUID = 1L;

  /**
   * BusinessInteractionVersion
   */
  protected transient PartyPipeTerminationPointRelVersionDAO biVersion = null;

  /**
   * Set to true only around the disassociation in preRemove and around the copies in
   * copyToVersionObject and copyToVersionedObject, then set back to false; other code reads it
   * through isIgnoreVersion.
   */
  protected transient boolean ignoreVersion = false;

  /**
   * Set to true in prePersist and while preUpdate(DescriptorEvent) does versioning work; that
   * method clears it when it finishes, when the entity is not dirty, or when the entity is
   * read-only.
   */
  protected transient boolean updateVersion = false;

  /**
   * True only while the no-argument preUpdate runs super.preUpdate(). preUpdate(DescriptorEvent)
   * checks it and skips its whole body, so versioning is not done a second time by a nested call.
   */
  protected transient boolean inPreUpdate = false;

  /**
   * Set when the version object has been removed; preUpdate(DescriptorEvent) then only calls
   * super.preUpdate() and resets the flag.
   */
  protected transient boolean versionRemoved = false;

  /**
   * Lifecycle status constant. 0 loaded from db,1 object is in preremove, 2 object is in prepersist,
   * 3 object is preupdate,4 object is in eclipselink prepersist, 5 object is in eclipselink preupdate,
   * 6 object is in eclipselink postmerge
   */
  protected transient int lifeCycleStatus = 0;

  /**
   * Objects queued to be persisted with this entity. prePersist and preUpdate(DescriptorEvent)
   * persist them and then null the field. While it is non-null, even if empty,
   * preUpdate(DescriptorEvent) takes its early path and only calls super.preUpdate.
   */
  protected transient Collection createdObjectsForVersioning = null;

  /**
   * Objects queued to be merged. They are flushed and the field is nulled on the same paths as
   * createdObjectsForVersioning, and a non-null value has the same early-return effect in
   * preUpdate(DescriptorEvent).
   */
  protected transient Collection updatedObjectsForVersioning = null;

  /**
   * Objects queued to be removed. Only preUpdate(DescriptorEvent) flushes this list; prePersist
   * never reads it.
   */
  protected transient Collection deletedObjectsForVersioning = null;

  /**
   * Boxed flag that this class reads and writes only through setIsForTransfer and isForTransfer.
   */
  protected transient Boolean isForTransfer = false;

  protected transient Boolean isForBICopyTo = false;

  /**
   * Names of attributes set while a business interaction is current. postLoad clears it, postMerge
   * adds the original object's names to it, and getDirtyAttributeNames reports it alongside the
   * superclass's dirty set.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  /**
   * When false, the setters skip dirty-name recording. copyToVersionedObject turns it off on the
   * target during a copy and turns it back on afterwards.
   */
  protected transient boolean updateDirtyFields = true;

  @SuppressWarnings({"unused", "unchecked"})
  public PartyPipeTerminationPointRelDAO() {
    UserEnvironment env = null;
    // New instances start hidden; copyTo or the setters may change visibility later.
    this.visibility = BusinessInteractionItemVisibility.HIDE;
  }

  /**
   * Creates and returns a copy of this <code>PartyPipeTerminationPointRelDAO</code>.
   * <p>
   * The clone is created by calling <code>copyTo</code> method.
   * <p>
   */
  @Override
  public Object clone() {
    // The clone starts from constructor defaults, such as HIDE visibility and an empty dirtyFields
    // set, and copyTo then overwrites whatever it copies.
    PartyPipeTerminationPointRelDAO obj = new PartyPipeTerminationPointRelDAO();
    copyTo(obj);
    return obj;
  }

  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {
    // The superclass's set is extended in place and returned. For example, after setOwner("x")
    // under a business interaction, "owner" is in the result even if the superclass did not report
    // it.
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(this.dirtyFields);
    return dirtyAttributeList;
  }

  @Override
  public void postLoad() {
    // Freshly loaded state counts as clean, so the names recorded before the reload must not make
    // the entity look modified.
    this.lifeCycleStatus = 0;
    this.dirtyFields.clear();
    super.postLoad();
  }

  @Override
  public void preRemove() {
    // A read-only entity only causes a log entry; the removal still goes ahead.
    this.lifeCycleStatus = 1;
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // The ignore flag is held only while disassociating from the business interaction. Only
    // entities whose object state is not ACTIVE are disassociated, and getObjectState may read
    // that state from the version object.
    this.setIgnoreVersion(true);
    if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    this.setIgnoreVersion(false);
    super.preRemove();
  }

  @Override
  public void prePersist() {
    this.lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // The versioning preparation runs before any queued objects are flushed. updateVersion stays
    // true after this method returns.
    BusinessInteractionUtils.preStoreVersioned(this);
    this.updateVersion = true;
    // Queued created objects are persisted first and updated ones are merged second. Each list is
    // nulled afterwards, so a second call does not repeat the work.
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
    // if created objects list for dependent business versioning is not empty, persist the
    // objects and reset the list
    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
      for (Object o : createdObjectsForVersioning) {
        jpaEM.persist(o);
      }
      createdObjectsForVersioning = null;
    }

    // if updated objects list for dependent business versioning is not empty, merge the
    // objects and reset the list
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
    this.lifeCycleStatus = 3;
    // The flag tells preUpdate(DescriptorEvent) to do nothing if EclipseLink calls it from inside
    // super.preUpdate().
    this.inPreUpdate = true;
    super.preUpdate();
    this.inPreUpdate = false;
  }

  @Override
  public void postInsert(DescriptorEvent event) {
    useWrapper = true;
    super.postInsert(event);
  }

  @Override
  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Status 6 marks the EclipseLink post-merge phase.
    this.lifeCycleStatus = 6;
    super.postMerge(event);
    // If the cached version object dropped out of the versions collection during the merge, it is
    // added back so the cache and the collection stay consistent.
    if (this.biVersion != null && getVersions() != null && !getVersions().contains(this.biVersion)) {
      getVersions().add(this.biVersion);
    }
    // Dirty names recorded on the object being merged are copied onto this instance. Without this,
    // getDirtyAttributeNames would lose attributes set before the merge. The cast expects the
    // original object to be this class.
    PartyPipeTerminationPointRelDAO originalObject = (PartyPipeTerminationPointRelDAO) event.getOriginalObject();
    this.dirtyFields.addAll(originalObject.dirtyFields);
  }

  @Override
  public void prePersist(DescriptorEvent event) {
    // Status 4 marks the EclipseLink pre-persist phase, which is kept apart from the JPA
    // prePersist status of 2.
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }

  @Override
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // The checks run in this order: a nested call or a deleted entity skips everything. A
    // "recalculateChangeSet" property on the unit of work returns without calling super. Any
    // non-null queue or a versionRemoved flag only calls super, and versionRemoved is reset first.
    // A clean entity returns without calling super.
    this.lifeCycleStatus = 5;
    if (!inPreUpdate && !isDeleted()) {
      UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
      Object flag = uow.getProperties().get("recalculateChangeSet");
      if (flag != null)
        return;
      if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null
          || createdObjectsForVersioning != null) {
        super.preUpdate(event);
        return;
      }
      if (this.versionRemoved) {
        this.versionRemoved = false;
        super.preUpdate(event);
        return;
      }
      this.updateVersion = true;
      // updateVersion was set just before this check and is cleared again here, so a clean entity
      // leaves the flag false.
      if (!isDirty()) {
        this.updateVersion = false;
        return;
      }
      // A read-only entity is logged and updateVersion is cleared, but the update still proceeds
      // through super and the flushes below.
      if (BusinessInteractionUtils.isReadOnly(this)) {
        this.updateVersion = false;
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
      super.preUpdate(event);
      // Trace for an owner change under a business interaction with no queues: isDirty is true,
      // super.preUpdate runs, preStoreVersioned runs, all three flush blocks are skipped because
      // their lists are null, and updateVersion ends false.
      BusinessInteractionUtils.preStoreVersioned(this);
      JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

      // if deleted objects list for dependent business versioning is not empty, remove the
      // objects and reset the list
      if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
        for (Object o : deletedObjectsForVersioning) {
          jpaEM.remove(o);
        }
        deletedObjectsForVersioning = null;
      }

      // if updated objects list for dependent business versioning is not empty, merge the
      // objects and reset the list
      if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
        for (Object o : updatedObjectsForVersioning) {
          jpaEM.merge(o);
        }
        updatedObjectsForVersioning = null;
      }

      // if new objects list for dependent business versioning is not empty, persist the
      // objects and reset the list
      if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
        for (Object o : createdObjectsForVersioning) {
          jpaEM.persist(o);
        }
        createdObjectsForVersioning = null;
      }
      this.updateVersion = false;
    }
  }

  @Override
  public String getToEntityRoleKey() {
    // The version object's value wins whenever hasVersion holds; otherwise the base field is
    // returned.
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getToEntityRoleKey();
    }
    else {
      return super.getToEntityRoleKey();
    }
  }

  @Override
  public void setToEntityRoleKey(String toEntityRoleKey) {
    // The base field is always written first. The value is copied to the version only when one
    // applies, and the name is recorded only if tracking is on and a business interaction is
    // current.
    super.setToEntityRoleKey(toEntityRoleKey);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setToEntityRoleKey(toEntityRoleKey);
    }
    if (updateDirtyFields) {
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
        this.dirtyFields.add("toEntityRoleKey");
      }
    }
  }

  @Override
  public String getFromEntityRoleKey() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getFromEntityRoleKey();
    }
    else {
      return super.getFromEntityRoleKey();
    }
  }

  @Override
  public void setFromEntityRoleKey(String fromEntityRoleKey) {
    super.setFromEntityRoleKey(fromEntityRoleKey);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setFromEntityRoleKey(fromEntityRoleKey);
    }
    if (updateDirtyFields) {
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
        this.dirtyFields.add("fromEntityRoleKey");
      }
    }
  }

  /**
   * This class defines no setter for this value; reads prefer the version object.
   */
  @Override
  public java.util.Date getLastModifiedDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getLastModifiedDate();
    }
    else {
      return super.getLastModifiedDate();
    }
  }

  @Override
  public String getLastModifiedUser() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getLastModifiedUser();
    }
    else {
      return super.getLastModifiedUser();
    }
  }

  @Override
  public java.util.Date getCreatedDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getCreatedDate();
    }
    else {
      return super.getCreatedDate();
    }
  }

  @Override
  public String getCreatedUser() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getCreatedUser();
    }
    else {
      return super.getCreatedUser();
    }
  }

  @Override
  public void setCreatedUser(String createdUser) {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this)) {
      // A created-user change reaches the version object as well as the base entity.
      biVersion.setCreatedUser(createdUser);
    }
    if (updateDirtyFields) {
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
        this.dirtyFields.add("createdUser");
      }
    }
  }

  @Override
  public String getPartition() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getPartition();
    }
    else {
      return super.getPartition();
    }
  }

  @Override
  public void setPartition(String partition) {
    super.setPartition(partition);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setPartition(partition);
    }
    if (updateDirtyFields) {
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
        this.dirtyFields.add("partition");
      }
    }
  }

  @Override
  public String getOwner() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getOwner();
    }
    else {
      return super.getOwner();
    }
  }

  @Override
  public void setOwner(String owner) {
    super.setOwner(owner);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setOwner(owner);
    }
    if (updateDirtyFields) {
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
        this.dirtyFields.add("owner");
      }
    }
  }

  @Override
  public String getPermissions() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getPermissions();
    }
    else {
      return super.getPermissions();
    }
  }

  @Override
  public void setPermissions(String permissions) {
    super.setPermissions(permissions);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setPermissions(permissions);
    }
    if (updateDirtyFields) {
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
        this.dirtyFields.add("permissions");
      }
    }
  }

  /**
   * This class defines no setters for the start and end dates, but reads still prefer the version
   * object.
   */
  @Override
  public java.util.Date getStartDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getStartDate();
    }
    else {
      return super.getStartDate();
    }
  }

  @Override
  public java.util.Date getEndDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getEndDate();
    }
    else {
      return super.getEndDate();
    }
  }

  @Override
  public InventoryState getAdminState() {
    // This getter reads the base field only and does not consult the version object, unlike the
    // other getters here.
    return super.getAdminState();
  }

  @Override
  public void setAdminState(InventoryState adminState) {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      // The admin state is copied to the version object like the other attributes.
      biVersion.setAdminState(adminState);
    }
    if (updateDirtyFields) {
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
        this.dirtyFields.add("adminState");
      }
    }
  }

  @Override
  public ObjectState getObjectState() {
    // preRemove relies on this, so its ACTIVE check sees the version object's state whenever a
    // version applies.
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getObjectState();
    }
    else {
      return super.getObjectState();
    }
  }

  @Override
  public void setObjectState(ObjectState objectState) {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setObjectState(objectState);
    }
    if (updateDirtyFields) {
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
        this.dirtyFields.add("objectState");
      }
    }
  }

  @Override
  public Activity getActivity() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getActivity();
    }
    else {
      return super.getActivity();
    }
  }

  @Override
  public void setActivity(Activity activity) {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setActivity(activity);
    }
    if (updateDirtyFields) {
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
        this.dirtyFields.add("activity");
      }
    }
  }

  @Override
  public PartyPipeTerminationPointRelVersionDAO getCurrentVersionObject() {
    // Returns the cache without any lookup, so it is null or points to another business
    // interaction's version until getVersionObject refreshes it.
    return this.biVersion;
  }

  @Override
  public PartyPipeTerminationPointRelVersionDAO getVersionObject(boolean returnDeleted) {
    // With returnDeleted set, a cached version that is deleted is returned as is. Without the
    // flag, the normal lookup runs. With the flag and any other cache state, the lookup that also
    // matches deleted versions runs.
    if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion)) {
      return this.biVersion;
    }
    else if (!returnDeleted) {
      return getVersionObject();
    }
    else {
      return getVersionObjectWithDeleted(returnDeleted);
    }
  }

  @Override
  public PartyPipeTerminationPointRelVersionDAO getVersionObject() {
    // Without a current business interaction this returns null and leaves the cache untouched.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
      bi = (BusinessInteraction) env.getBusinessInteraction();
    if (bi == null)
      return null;

    else {
      // The cache is kept only if it is not deleted, its business interaction has the same OID as
      // the current one, and its entity id is above 0; otherwise it is cleared. It therefore stays
      // null when the scan below finds no match.
      if (this.biVersion != null) {
        if (isDeleted(this.biVersion)) {
          this.biVersion = null;
        }
        else {
          BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();

          if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0)
            return this.biVersion;
          else
            this.biVersion = null;
        }
      }
      // Deleted versions are skipped, and the first match is cached and returned. A version
      // matches when its business interaction OID equals the current one, or when it has no
      // business interaction and its validFor start equals the current interaction's validFor end.
      // For example, a current interaction ending at D matches a version with no interaction that
      // starts at D.
      Collection<PartyPipeTerminationPointRelVersion> theVersions = this.getVersions();
      if (!Utils.isEmpty(this.getVersions())) {
        for (PartyPipeTerminationPointRelVersion version : theVersions) {
          if (isDeleted(version)) {
            continue;
          }
          LifeCycleManaged lcm = (LifeCycleManaged) version;
          boolean found = false;
          BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
          TimePeriod tp = lcm.getValidFor();
          if (versionBI != null) {
            if (versionBI.getOid().equals(bi.getOid()))
              found = true;
          }
          else {
            if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
              found = true;
            }
          }
          if (found) {
            this.biVersion = (PartyPipeTerminationPointRelVersionDAO) version;
            return this.biVersion;
          }
        }
      }
    }
    return null;
  }

  private PartyPipeTerminationPointRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
      bi = (BusinessInteraction) env.getBusinessInteraction();
    if (bi == null)
      return null;

    else {
      // This validity check is the same as in getVersionObject, so a deleted cached version is
      // cleared here too; the scan below can then find it again.
      if (this.biVersion != null) {
        if (isDeleted(this.biVersion)) {
          this.biVersion = null;
        }
        else {
          BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();

          if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0)
            return this.biVersion;
          else
            this.biVersion = null;
        }
      }
      Collection<PartyPipeTerminationPointRelVersion> theVersions = this.getVersions();
      if (!Utils.isEmpty(this.getVersions())) {
        // deleted versions are considered as well
        for (PartyPipeTerminationPointRelVersion version : theVersions) {
          LifeCycleManaged lcm = (LifeCycleManaged) version;
          boolean found = false;
          BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
          TimePeriod tp = lcm.getValidFor();
          if (versionBI != null) {
            if (versionBI.getOid().equals(bi.getOid()))
              found = true;
          }
          else {
            if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
              found = true;
            }
          }
          if (found) {
            this.biVersion = (PartyPipeTerminationPointRelVersionDAO) version;
            return this.biVersion;
          }
        }
      }
    }
    return null;
  }

  /**
   * Uses the same matching rules as getVersionObject and skips deleted versions, but never reads
   * or writes the biVersion cache.
   */
  @Override
  public PartyPipeTerminationPointRelVersionDAO getNonTransientVersionObject() {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
      bi = (BusinessInteraction) env.getBusinessInteraction();
    if (bi == null)
      return null;

    Collection<PartyPipeTerminationPointRelVersion> theVersions = this.getVersions();
    if (!Utils.isEmpty(this.getVersions())) {
      for (PartyPipeTerminationPointRelVersion version : theVersions) {
        if (isDeleted(version)) {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null) {
          if (versionBI.getOid().equals(bi.getOid()))
            found = true;
        }
        else {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
            found = true;
          }
        }
        if (found) {
          return (PartyPipeTerminationPointRelVersionDAO) version;
        }
      }
    }
    return null;
  }

  @Override
  public void setVersionObject(PartyPipeTerminationPointRelVersion version) {
    // The cast fails with a ClassCastException for a non-null version of any other class.
    this.biVersion = (PartyPipeTerminationPointRelVersionDAO) version;
  }

  @Override
  public void copyToVersionObject(Version versionObject) {
    // Both ignore flags are held for the duration of the copy and are reset on each normal return
    // path.
    this.setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);

    // A new version object gets a full copyTo. An existing one gets the copyTo overload with true.
    // For an existing version object on a clean entity, the method clears the ignore flags and
    // returns.
    if (isNew(versionObject)) {
      this.copyTo((PartyPipeTerminationPointRelBaseDAO) versionObject);
    }
    else {
      this.copyTo((PartyPipeTerminationPointRelBaseDAO) versionObject, true);

    }
    if (!isNew(versionObject)) {
      if (!isDirty()) {
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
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
    this.setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {
    ((PartyPipeTerminationPointRelDAO) versioned).setUpdateDirtyFields(false);
    this.setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    copyPrimitiveTypesTo((PartyPipeTerminationPointRelBaseDAO) versioned);
    ((PartyPipeTerminationPointRelDAO) versioned).setUpdateDirtyFields(true);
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
   * The getters for the three queues are not overrides, but their setters are. The collections are
   * stored and returned by reference.
   */
  public Collection getCreatedObjectsForVersioning() {
    return this.createdObjectsForVersioning;
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    this.createdObjectsForVersioning = createdObjectsForVersioning;
  }

  public Collection getUpdatedObjectsForVersioning() {
    return this.updatedObjectsForVersioning;
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }

  public Collection getDeletedObjectsForVersioning() {
    return this.deletedObjectsForVersioning;
  }

  @Override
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
   * Exposes the lifecycle phase set by the callbacks in this class; postLoad and a new instance
   * both report 0.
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
   * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    this.updateDirtyFields = updateDirtyFields;
  }

  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // The class name is assigned after super.aboutToInsert, so this value replaces anything the
    // superclass set there.
    entityClass = "PartyPipeTerminationPointRelDAO";
  }
}
