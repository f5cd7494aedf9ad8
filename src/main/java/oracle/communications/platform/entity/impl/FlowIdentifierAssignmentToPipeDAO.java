/*
 * JPA entity for a flow identifier assignment to a pipe, stored in the FlowIdentifierAssignment
 * table and distinguished by its discriminator value. When BusinessInteractionUtils.hasVersion
 * reports a version, attribute getters read from the cached version object biVersion, and setters
 * write to both this entity and that version. While a business interaction is present, setters
 * also record the changed attribute names in dirtyFields. Those names are merged into
 * getDirtyAttributeNames and are used by copyToVersionObject to decide what to copy. The
 * persistence callbacks record a numeric lifecycle stage and flush queued create, update and
 * delete collections through the JPA entity manager. Version lookup caches its match in biVersion,
 * which all version-aware accessors share.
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipeVersion;
import oracle.communications.inventory.api.entity.Pipe;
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
 @Entity(name="FlowIdentifierAssignmentToPipe")
 @Table(name="FlowIdentifierAssignment")
 @Customizer(InventoryCustomizer.class)
 @DiscriminatorValue("FlowIdentifierAssignmentToPipeDAO")
 public class FlowIdentifierAssignmentToPipeDAO extends FlowIdentifierAssignmentToPipeBaseDAO {

  /**
   * All fields below are transient, so none of this state is persisted. It is rebuilt from
   * callbacks and setters within a session.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Cached version for the current business interaction. It is set by getVersionObject,
   * getVersionObjectWithDeleted and setVersionObject, and cleared when it is deleted or belongs to
   * a different interaction.
   */
  protected transient FlowIdentifierAssignmentToPipeVersionDAO biVersion = null;
  protected transient boolean ignoreVersion = false;
  protected transient boolean updateVersion = false;
  /**
   * True only while the no-argument preUpdate runs super.preUpdate. preUpdate(DescriptorEvent)
   * checks it and returns at once, so the two update hooks do not both run their work.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * One-shot flag: the next preUpdate(DescriptorEvent) that reaches the flush stage clears it,
   * runs only super.preUpdate, and skips the version flush.
   */
  protected transient boolean versionRemoved = false;
  /**
   * Last callback reached: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge. It is exposed through
   * getCurrentLifeCycleStatus.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * Objects queued for the entity manager. Null means nothing is queued, and each queue is set
   * back to null once it has been flushed.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false ;
  protected transient Boolean isForBICopyTo = false ;
  /**
   * Names of attributes changed through the setters below while a business interaction was
   * present. It is cleared on load and carried over on merge.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  /**
   * When false, setters skip recording in dirtyFields. copyToVersionedObject lowers it on the
   * target so that copying values does not mark them as user changes.
   */
  protected transient boolean updateDirtyFields = true;

  public FlowIdentifierAssignmentToPipeDAO() {
    UserEnvironment env = null;


    // New instances start hidden. Any visibility change has to come from later code.
    this.visibility = BusinessInteractionItemVisibility.HIDE;
  }

  /**
   * Returns the superclass's dirty names with the setter-recorded names added. For example,
   * {"adminState"} from super plus {"master"} from dirtyFields gives both names.
   */
  public Set<String> getDirtyAttributeNames(Persistent entity) {
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }

  public void postLoad() {
    // A freshly loaded entity has no pending setter changes, so the stage resets to 0 and the
    // recorded names are discarded before super.postLoad runs.
    this.lifeCycleStatus = 0;
    this.dirtyFields.clear();
    super.postLoad();

  }

  public void preRemove() {
    this.lifeCycleStatus = 1;
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // The ignore-version flag is raised only around the disassociation and lowered again before
    // super.preRemove. getObjectState may read the version's state rather than the entity's own.
    setIgnoreVersion(true);

    if (!ObjectState.ACTIVE.equals(getObjectState()))
    {
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }

    setIgnoreVersion(false);
    super.preRemove();

  }

  public void prePersist() {
    this.lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // The queues are drained only after preStoreVersioned has run. Created objects are persisted
    // and updated objects merged, and each queue is nulled so it is not replayed by a later
    // callback.
    BusinessInteractionUtils.preStoreVersioned(this);
    this.updateVersion = true;
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    

    if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
      for (Iterator iterator = this.createdObjectsForVersioning.iterator(); iterator.hasNext();)
        jpaEM.persist(iterator.next());
      this.createdObjectsForVersioning = null;
    }
    if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
      for (Iterator iterator = this.updatedObjectsForVersioning.iterator(); iterator.hasNext();)
        jpaEM.merge(iterator.next());
      this.updatedObjectsForVersioning = null;
    }
    super.prePersist();

  }

  public void preUpdate() {
    this.lifeCycleStatus = 3;
    // Marks the span of super.preUpdate. The event-based preUpdate returns early if it is invoked
    // during this span.
    this.inPreUpdate = true;
    super.preUpdate();
    this.inPreUpdate = false;

  }

  public void postInsert(DescriptorEvent event) {
    // After insert the entity switches useWrapper on before the superclass handles the event.
    this.useWrapper = true;
    super.postInsert(event);

  }

  public void postMerge(DescriptorEvent event) {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
    // Puts the cached version back into the versions collection if the merge left it out. This
    // keeps getVersions consistent with biVersion.
    if ((this.biVersion != null) && (getVersions() != null) && (!getVersions().contains(this.biVersion))) {
      getVersions().add(this.biVersion);
    }
    // The event's original object must be this same DAO type, or the cast fails. Its recorded
    // names are added so the merged copy keeps track of which attributes were changed.
    FlowIdentifierAssignmentToPipeDAO originalObject = (FlowIdentifierAssignmentToPipeDAO) event.getOriginalObject();
    this.dirtyFields.addAll(originalObject.dirtyFields);
  }

  public void prePersist(DescriptorEvent event) 
  {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }

  /**
   * Runs the version flush only when every queue is null. If any queue is already set, only
   * super.preUpdate runs, which avoids re-entering while a flush is in progress.
   */
  public void preUpdate(DescriptorEvent event)
  {
    this.lifeCycleStatus = 5;
    // Returns without calling super when the no-argument preUpdate is in progress or the entity is
    // deleted.
    if ((this.inPreUpdate) || (isDeleted())) {
      return;
    }
    UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
    // A unit-of-work property named recalculateChangeSet, with any non-null value, suppresses all
    // work in this hook.
    Object flag = uow.getProperties().get("recalculateChangeSet");
    if (flag != null) {
      return;
    }
    if ((this.deletedObjectsForVersioning == null) && (this.updatedObjectsForVersioning == null) && (this.createdObjectsForVersioning == null))
    {
      if (this.versionRemoved) {
        this.versionRemoved = false;
        super.preUpdate(event);
        return;
      }
      this.updateVersion = true;

      // updateVersion stays true only while a real update is processed. A clean entity resets it
      // and returns without calling super.
      if (!isDirty())
      {
        this.updateVersion = false;
        return;
      }
      // A read-only entity is logged and updateVersion is dropped. The update still continues
      // through super.preUpdate and the flush.
      if (BusinessInteractionUtils.isReadOnly(this))
      {

        this.updateVersion = false;
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
      super.preUpdate(event);
      BusinessInteractionUtils.preStoreVersioned(this);
      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

      // The flush order is removals, then merges, then persists. For example, if one object is
      // queued for deletion and another for creation, the removal is issued first. Each queue is
      // nulled after it is drained.
      if ((this.deletedObjectsForVersioning != null) && (!this.deletedObjectsForVersioning.isEmpty())) {
        for (Iterator iterator = this.deletedObjectsForVersioning.iterator(); iterator.hasNext();) {
          jpaEM.remove(iterator.next());
        }
        this.deletedObjectsForVersioning = null;
      }
      if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty())) {
        for (Iterator iterator = this.updatedObjectsForVersioning.iterator(); iterator.hasNext();) {
          jpaEM.merge(iterator.next());
        }
        this.updatedObjectsForVersioning = null;
      }
      if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty())) {
        for (Iterator iterator = this.createdObjectsForVersioning.iterator(); iterator.hasNext();) {
          jpaEM.persist(iterator.next());
        }
        this.createdObjectsForVersioning = null;
      }
      this.updateVersion = false;
    } else {
      super.preUpdate(event);
    }
  }
  /**
   * Reads come from the cached version object whenever hasVersion reports one; otherwise they come
   * from this entity's own field. The same pattern is used by each getter below.
   */
  public Pipe getPipeConsumer() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getPipeConsumer();
    }
    return super.getPipeConsumer();
  }

  /**
   * Writes go to this entity first and then to the version object when hasVersion reports one. The
   * attribute name is recorded only when recording is on and UserEnvironmentFactory returns a
   * business interaction. The other setters follow the same steps with their own attribute names.
   */
  public void setPipeConsumer(Pipe pipeConsumer) {
    super.setPipeConsumer(pipeConsumer);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setPipeConsumer(pipeConsumer);
    }
    if ( this.updateDirtyFields ) {
       Object ctx = UserEnvironmentFactory.getBusinessInteraction();
       if (ctx != null) {
          this.dirtyFields.add("pipeConsumer");
       }
    }
  }

  public Date getStateExpiry() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getStateExpiry();
    }
    return super.getStateExpiry();
  }

  public void setStateExpiry(Date stateExpiry) {
    super.setStateExpiry(stateExpiry);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setStateExpiry(stateExpiry);
    }
    if ( this.updateDirtyFields ) {
       Object ctx = UserEnvironmentFactory.getBusinessInteraction();
       if (ctx != null) {
          this.dirtyFields.add("stateExpiry");
       }
    }
  }

  /**
   * The start and end dates have no setter here, so they can only be read through the version or
   * the superclass.
   */
  public Date getStartDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getStartDate();
    }
    return super.getStartDate();
  }

  public Date getEndDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getEndDate();
    }
    return super.getEndDate();
  }

  public AssignmentState getAdminState() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getAdminState();
    }
    return super.getAdminState();
  }

  public void setAdminState(AssignmentState adminState) {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setAdminState(adminState);
    }
    if ( this.updateDirtyFields ) {
       Object ctx = UserEnvironmentFactory.getBusinessInteraction();
       if (ctx != null) {
          this.dirtyFields.add("adminState");
       }
    }
  }

  public ObjectState getObjectState() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getObjectState();
    }
    return super.getObjectState();
  }

  public void setObjectState(ObjectState objectState) {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setObjectState(objectState);
    }
    if ( this.updateDirtyFields ) {
       Object ctx = UserEnvironmentFactory.getBusinessInteraction();
       if (ctx != null) {
          this.dirtyFields.add("objectState");
       }
    }
  }

  public Activity getActivity() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getActivity();
    }
    return super.getActivity();
  }

  public void setActivity(Activity activity) {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setActivity(activity);
    }
    if ( this.updateDirtyFields ) {
       Object ctx = UserEnvironmentFactory.getBusinessInteraction();
       if (ctx != null) {
          this.dirtyFields.add("activity");
       }
    }
  }

  public boolean getMaster() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getMaster();
    }
    return super.getMaster();
  }

  public void setMaster(boolean master) {
    super.setMaster(master);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setMaster(master);
    }
    if ( this.updateDirtyFields ) {
       Object ctx = UserEnvironmentFactory.getBusinessInteraction();
       if (ctx != null) {
          this.dirtyFields.add("master");
       }
    }
  }

  public Date getCreatedDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getCreatedDate();
    }
    return super.getCreatedDate();
  }

  public String getCreatedUser() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getCreatedUser();
    }
    return super.getCreatedUser();
  }

  public void setCreatedUser(String createdUser) {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setCreatedUser(createdUser);
    }
    if ( this.updateDirtyFields ) {
       Object ctx = UserEnvironmentFactory.getBusinessInteraction();
       if (ctx != null) {
          this.dirtyFields.add("createdUser");
       }
    }
  }

  /**
   * Returns the cached version as it stands, without any lookup or check on the current business
   * interaction.
   */
  public FlowIdentifierAssignmentToPipeVersionDAO getCurrentVersionObject()
  {
    return this.biVersion;
  }

  /**
   * With returnDeleted true and a cached version that is deleted, that deleted version is returned
   * directly. With returnDeleted false the normal lookup skips deleted versions. Otherwise a
   * lookup that also accepts deleted versions is used.
   */
  public FlowIdentifierAssignmentToPipeVersionDAO getVersionObject(boolean returnDeleted)
  {
    if ((returnDeleted) && (this.biVersion != null) && 
      (isDeleted(this.biVersion))) {
      return this.biVersion;
    }

    if (!returnDeleted) {
      return getVersionObject();
    }
    return getVersionObjectWithDeleted(returnDeleted);
  }

  /**
   * Resolves the version for the current business interaction. It returns null when there is no
   * user environment, no interaction, no versions, or no match.
   */
  public FlowIdentifierAssignmentToPipeVersionDAO getVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    if (this.biVersion != null)
    {
      if (isDeleted(this.biVersion)) {
        this.biVersion = null;
      } else {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        // The cache is reused only if it belongs to the same interaction, compared by oid, and has
        // a positive entity id. Any other cached value is dropped and a fresh search runs.
        if ((previousBI != null) && 
          (previousBI.getOid().equals(bi.getOid())) && 
          (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }

        this.biVersion = null;
      }
    }

    Collection<FlowIdentifierAssignmentToPipeVersion> theVersions = getVersions();
    if (Utils.isEmpty(getVersions())) {
      return null;
    }
    for (Iterator iterator = theVersions.iterator(); iterator.hasNext(); ) {
      FlowIdentifierAssignmentToPipeVersion version = (FlowIdentifierAssignmentToPipeVersion)iterator.next();

      if (isDeleted(version)) {
        continue;
      }
      LifeCycleManaged lcm = (LifeCycleManaged)version;
      boolean found = false;
      BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();


      // A version with its own interaction matches by oid. A version without one matches when its
      // validFor start date equals the interaction's validFor end date. The first match wins and
      // is cached.
      TimePeriod tp = lcm.getValidFor();
      if (versionBI != null) {
        if (versionBI.getOid().equals(bi.getOid()))
          found = true;
      }
      else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
        found = true;
      }
      if (found) {
        this.biVersion = ((FlowIdentifierAssignmentToPipeVersionDAO)version);
        return this.biVersion;
      }
    }
    return null;
  }

  /**
   * Same cache check and search as getVersionObject. The difference is that deleted versions in
   * the collection are not skipped, so a deleted version can be matched and cached.
   */
  private FlowIdentifierAssignmentToPipeVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    if (this.biVersion != null)
    {
      if (isDeleted(this.biVersion)) {
        this.biVersion = null;
      } else {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if ((previousBI != null) && 
          (previousBI.getOid().equals(bi.getOid())) && 
          (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }

        this.biVersion = null;
      }
    }

    Collection<FlowIdentifierAssignmentToPipeVersion> theVersions = getVersions();
    if (Utils.isEmpty(getVersions())) {
      return null;
    }
    for (Iterator iterator = theVersions.iterator(); iterator.hasNext(); ) {
      FlowIdentifierAssignmentToPipeVersion version = (FlowIdentifierAssignmentToPipeVersion)iterator.next();

      LifeCycleManaged lcm = (LifeCycleManaged)version;
      boolean found = false;
      BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();


      TimePeriod tp = lcm.getValidFor();
      if (versionBI != null) {
        if (versionBI.getOid().equals(bi.getOid()))
          found = true;
      }
      else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
        found = true;
      }
      if (found) {
        this.biVersion = ((FlowIdentifierAssignmentToPipeVersionDAO)version);
        return this.biVersion;
      }
    }
    return null;
  }

  /**
   * Uses the same matching rules as getVersionObject but never reads or writes biVersion. It
   * always scans the collection, skips deleted versions, and returns the first match without
   * caching it.
   */
  public FlowIdentifierAssignmentToPipeVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    Collection<FlowIdentifierAssignmentToPipeVersion> theVersions = getVersions();
    if (Utils.isEmpty(getVersions())) {
      return null;
    }
    for (Iterator iterator = theVersions.iterator(); iterator.hasNext(); ) {
      FlowIdentifierAssignmentToPipeVersion version = (FlowIdentifierAssignmentToPipeVersion)iterator.next();

      if (isDeleted(version)) {
        continue;
      }
      LifeCycleManaged lcm = (LifeCycleManaged)version;
      boolean found = false;
      BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();


      TimePeriod tp = lcm.getValidFor();
      if (versionBI != null) {
        if (versionBI.getOid().equals(bi.getOid()))
          found = true;
      }
      else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
        found = true;
      }
      if (found) {
        return (FlowIdentifierAssignmentToPipeVersionDAO)version;
      }
    }
    return null;
  }

  public void setVersionObject(FlowIdentifierAssignmentToPipeVersion version)
  {
    // The argument must be a FlowIdentifierAssignmentToPipeVersionDAO, or the cast throws. It
    // replaces any cached version without checking its business interaction.
    this.biVersion = ((FlowIdentifierAssignmentToPipeVersionDAO)version);
  }

  public void copyToVersionObject(Version versionObject)
  {
  // Both flags are raised while values are copied into the version and lowered on each exit path.
  // This includes the early return for a clean entity, so neither flag is left raised.
  setIgnoreVersion(true);
  versionObject.setIgnoreLifeCycleManaged(true);

    // A new version receives a full copy and the pipe consumer. An existing version uses the
    // copyTo overload with true and then receives the pipe consumer only if "pipeConsumer" is
    // among the dirty names.
    if (isNew(versionObject)) {
      copyTo(((FlowIdentifierAssignmentToPipeBaseDAO)versionObject));
    } else {
      copyTo(((FlowIdentifierAssignmentToPipeBaseDAO)versionObject), true);
    }

    if (isNew(versionObject))
    {
      ((FlowIdentifierAssignmentToPipeBaseDAO)versionObject).setPipeConsumer(getPipeConsumer());
    } else {
      if (!isDirty()) {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet2 = null;
      HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
      // Combines the superclass dirty names with the setter-recorded ones. A consumer change made
      // through setPipeConsumer during a business interaction is therefore copied even if the
      // superclass does not report it.
      dirtySet2 = getDirtyAttributeNames(this);
      for (String dirtyAttribute2 : dirtySet2) {
        dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
      }

      if (dirtyMap2.get("pipeConsumer") != null)
        ((FlowIdentifierAssignmentToPipeBaseDAO)versionObject).setPipeConsumer(getPipeConsumer());
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

  /**
   * Copies this object's values back onto the versioned entity. That entity must be a
   * FlowIdentifierAssignmentToPipeDAO, or the cast fails. Recording on the target is switched off
   * first, so its setters do not add dirty names during the copy.
   */
  public void copyToVersionedObject(Versioned versioned)
  {
    ((FlowIdentifierAssignmentToPipeDAO)versioned).setUpdateDirtyFields(false) ;
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    copyPrimitiveTypesTo(((FlowIdentifierAssignmentToPipeBaseDAO)versioned));

    // A non-null consumer is passed through connect() before it is set. A null consumer is set as
    // null. Recording and the ignore flags are then restored.
    if (getPipeConsumer() != null) {
      ((FlowIdentifierAssignmentToPipeBaseDAO)versioned).setPipeConsumer(((Pipe)getPipeConsumer().connect()));
    }
    else
    {
      ((FlowIdentifierAssignmentToPipeBaseDAO)versioned).setPipeConsumer(getPipeConsumer());
    }
    ((FlowIdentifierAssignmentToPipeDAO)versioned).setUpdateDirtyFields(true) ;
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

  public Collection getCreatedObjectsForVersioning()
  {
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

  public boolean isVersionRemoved()
  {
    return this.versionRemoved;
  }

  public void setVersionRemoved(boolean versionRemoved) {
    this.versionRemoved = versionRemoved;
  }

  /**
   * Exposes the numeric stage recorded by the last callback, as listed on the lifeCycleStatus
   * field.
   */
  public int getCurrentLifeCycleStatus()
  {
    return this.lifeCycleStatus;
  }

  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }

  public void setIsForTransfer( Boolean isForTransfer ) {
    this.isForTransfer = isForTransfer;
  }

  public Boolean isForTransfer() {
    return this.isForTransfer;
  }

  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    this.updateDirtyFields = updateDirtyFields;
  }

  public void aboutToInsert(DescriptorEvent event)
  {
    super.aboutToInsert(event);
    // entityClass is assigned after super.aboutToInsert returns, so this subclass name is the
    // value in place when the insert proceeds.
    this.entityClass = "FlowIdentifierAssignmentToPipeDAO";
  }
 }
