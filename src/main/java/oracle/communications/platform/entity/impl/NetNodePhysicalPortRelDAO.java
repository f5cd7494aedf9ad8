/*
 * A JPA entity that keeps a per-business-interaction version alongside its base row and routes
 * audit and state attributes to that version whenever one is found. Lookup methods scan
 * getVersions() for the version owned by the interaction in the current user environment and cache
 * it in biVersion, which the getters, setters and lifecycle callbacks then read. Setters record
 * the names of attributes changed during an interaction in dirtyFields, and these are reported by
 * getDirtyAttributeNames. The persist and update callbacks flush the queued created, updated and
 * deleted version objects through the JPA entity manager and then null each queue.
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
import oracle.communications.inventory.api.entity.NetNodePhysicalPortRelVersion;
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
 * EclipseLink's InstantiationCopyPolicy makes copies by creating a new instance rather than by
 * calling clone(). The entity is stored in NetNode_PhyPortRel and identified by the discriminator
 * "NetNodePhysicalPortRelDAO".
 */
@InstantiationCopyPolicy
@Entity(name = "NetNodePhysicalPortRel")
@Table(name = "NetNode_PhyPortRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "NetNodePhysicalPortRelDAO")
public class NetNodePhysicalPortRelDAO extends NetNodePhysicalPortRelBaseDAO {
  private static final long serialVersionUID = 1L;

  /**
   * This is the cached version for the current business interaction. getVersionObject,
   * getVersionObjectWithDeleted and setVersionObject fill it, and the lookups clear it when it is
   * deleted or belongs to another interaction or has an entity id of zero or less.
   */
  protected transient NetNodePhysicalPortRelVersionDAO biVersion = null;

  /**
   * Held true only while copyToVersionObject, copyToVersionedObject or the disassociation in
   * preRemove runs, then reset to false; other code reads it through isIgnoreVersion.
   */
  protected transient boolean ignoreVersion = false;
  protected transient boolean updateVersion = false;
  /**
   * Set true only for the duration of preUpdate(), so preUpdate(DescriptorEvent) skips its
   * versioning block if it is invoked during that time.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * A one-shot flag: the next preUpdate(DescriptorEvent) that reaches its check clears it and
   * defers to super without doing version work.
   */
  protected transient boolean versionRemoved = false;

  /**
   * Each callback writes its own code here: 0 postLoad, 1 preRemove, 2 prePersist(), 3
   * preUpdate(), 4 prePersist(event), 5 preUpdate(event) and 6 postMerge.
   * getCurrentLifeCycleStatus exposes the value.
   */
  protected transient int lifeCycleStatus = 0;

  /**
   * These queues of version objects are persisted, merged or removed by prePersist() and
   * preUpdate(event), and each is set to null once it has been flushed.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;

  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;

  /**
   * Holds names of attributes set through the overriding setters while a business interaction is
   * active. postLoad clears it, postMerge adds the original object's names, and
   * getDirtyAttributeNames appends it.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<>();
  /**
   * When false, the setters change values without recording names; copyToVersionedObject switches
   * it off on its target for the copy.
   */
  protected transient boolean updateDirtyFields = true;

  public NetNodePhysicalPortRelDAO() {
    UserEnvironment env = null;
    // New instances start hidden from business interaction views.
    super.visibility = BusinessInteractionItemVisibility.HIDE;
  }

  @Override
  public Object clone() {
    // A new instance is filled by copyTo rather than by Object.clone, so only what copyTo copies
    // is carried over.
    NetNodePhysicalPortRelDAO obj = new NetNodePhysicalPortRelDAO();
    copyTo(obj);
    return obj;
  }

  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {
    // The set returned by super is extended in place with the names recorded by the setters, so a
    // set of {"name"} plus a recorded "owner" returns both.
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }

  @Override
  public void postLoad() {
    // Whatever is loaded from the database counts as unchanged, so names recorded before the load
    // are discarded.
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

    // The ignore flag is raised only around the disassociation and lowered again before
    // super.preRemove runs.
    setIgnoreVersion(true);
    // getObjectState reads the version's state when one exists, so an entity whose version is
    // ACTIVE keeps its interaction link.
    if (!(ObjectState.ACTIVE.equals(getObjectState()))) {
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
    // preStoreVersioned runs before the queues are flushed. Created objects are persisted before
    // updated ones are merged, and the deleted queue is not handled on this path.
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;

    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

    if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
      for (Object o : createdObjectsForVersioning) {
        jpaEM.persist(o);
      }
      // Nulling the queue means a later callback will not persist the same objects again.
      createdObjectsForVersioning = null;
    }

    if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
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
    // The flag is set only around super.preUpdate, so the versioning block in
    // preUpdate(DescriptorEvent) stays inert while it runs.
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
  }

  @Override
  public void postInsert(DescriptorEvent event) {
    // useWrapper is turned on before super handles the insert event.
    useWrapper = true;
    super.postInsert(event);
  }

  @Override
  public void postMerge(DescriptorEvent event) {
    lifeCycleStatus = 6;
    super.postMerge(event);
    if (biVersion != null) {
      // The cached version is added back to the versions collection if it is missing, and it is
      // not added a second time.
      if ((this.getVersions() != null) && (!this.getVersions().contains(biVersion))) {
        this.getVersions().add(biVersion);
      }
    }
    // The cast assumes the merge source is this same type. Copying its recorded names keeps
    // changes made on the detached copy visible after the merge.
    NetNodePhysicalPortRelDAO originalObject = (NetNodePhysicalPortRelDAO) event.getOriginalObject();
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

    // Deleted entities and calls made during preUpdate() skip all version handling.
    if (!inPreUpdate && !isDeleted()) {

      UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
      // A "recalculateChangeSet" property on the unit of work makes the method return before even
      // calling super.
      Object flag = uow.getProperties().get("recalculateChangeSet");
      if (flag != null) {
        return;
      }
      // Any non-null queue, even an empty one, sends control only to super. The flush below
      // therefore only sees queues filled during super.preUpdate or preStoreVersioned.
      if ((deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null)) {
        super.preUpdate(event);
        return;
      }

      if (versionRemoved) {
        versionRemoved = false;
        super.preUpdate(event);
        return;
      }

      updateVersion = true;
      // With nothing dirty, updateVersion is reset and no version work is done.
      if (!isDirty()) {
        updateVersion = false;
        return;
      }
      // A read-only entity is logged and the method goes on, with updateVersion already back to
      // false.
      if (BusinessInteractionUtils.isReadOnly(this)) {
        updateVersion = false;
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }

      super.preUpdate(event);
      BusinessInteractionUtils.preStoreVersioned(this);

      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

      // Queues are flushed in the order remove, merge, then persist, and each is nulled after use.
      if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
        for (Object o : deletedObjectsForVersioning) {
          jpaEM.remove(o);
        }
        deletedObjectsForVersioning = null;
      }

      if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
        for (Object o : updatedObjectsForVersioning) {
          jpaEM.merge(o);
        }
        updatedObjectsForVersioning = null;
      }

      if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
        for (Object o : createdObjectsForVersioning) {
          jpaEM.persist(o);
        }
        createdObjectsForVersioning = null;
      }
      // updateVersion is true only while this update path is running.
      updateVersion = false;
    }
  }

  @Override
  public Date getLastModifiedDate() {
    // Every audit getter follows this pattern: it reads from biVersion when
    // BusinessInteractionUtils.hasVersion(this) reports a version, and falls back to the base
    // columns otherwise.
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
  public Date getCreatedDate() {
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
  public void setCreatedUser(String createdUser)
  {
      // Every overriding setter writes the base value first and mirrors it onto the version. For
      // example, calling setCreatedUser("u") during an interaction also adds "createdUser" to
      // dirtyFields, unless updateDirtyFields is false.
      super.setCreatedUser(createdUser);
      if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setCreatedUser(createdUser);
      }
      if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() !=null)) {
        dirtyFields.add("createdUser");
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
  public void setPartition(String partition)
  {
      super.setPartition(partition);
      if (BusinessInteractionUtils.hasVersion(this)) {
                   biVersion.setPartition(partition);
        }
      if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() !=null)) {
        dirtyFields.add("partition");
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
  public void setOwner(String owner)
  {
      super.setOwner(owner);
      if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setOwner(owner);
        }
      if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() !=null)) {
        dirtyFields.add("owner");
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
  public void setPermissions(String permissions)
  {
      super.setPermissions(permissions);
      if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setPermissions(permissions);
        }
      if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() !=null)) {
        dirtyFields.add("permissions");
      }
  }

  @Override
  public Date getStartDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getStartDate();
    }
    else {
        return super.getStartDate();
    }
  }

  @Override
  public Date getEndDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getEndDate();
    }
    else {
        return super.getEndDate();
    }
  }

  @Override
  public InventoryState getAdminState() {
      // Unlike the other attributes, adminState is always read from the base value, even though
      // setAdminState also writes it to the version.
      return super.getAdminState();
  }

  @Override
  public void setAdminState(InventoryState adminState)
  {
      super.setAdminState(adminState);
      if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setAdminState(adminState);
          }
      if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() !=null)) {
        dirtyFields.add("adminState");
      }
  }

  @Override
  public ObjectState getObjectState() {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getObjectState();
    }
    else {
        return super.getObjectState();
    }
  }

  @Override
  public void setObjectState(ObjectState objectState)
  {
      super.setObjectState(objectState);
      if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setObjectState(objectState);
          }
      if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() !=null)) {
        dirtyFields.add("objectState");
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
  public void setActivity(Activity activity)
  {
      super.setActivity(activity);
      if (BusinessInteractionUtils.hasVersion(this)) {
          biVersion.setActivity(activity);
          }
      if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() !=null)) {
        dirtyFields.add("activity");
      }
  }

  @Override
  public NetNodePhysicalPortRelVersionDAO getCurrentVersionObject() {
    // Returns the cache without any lookup, so the result may be null even when a matching version
    // exists in getVersions().
    return biVersion;
  }

  @Override
  public NetNodePhysicalPortRelVersionDAO getVersionObject(boolean returnDeleted) {
    if (returnDeleted) {
      // A cached deleted version is returned directly; otherwise the scan that includes deleted
      // versions is used.
      if ((biVersion != null) && (isDeleted(biVersion))) {
        return biVersion;
      }
      else {
        return getVersionObjectWithDeleted(returnDeleted);
      }
    }
    else {
      return getVersionObject();
    }
  }

  @Override
  public NetNodePhysicalPortRelVersionDAO getVersionObject() {
      // Without a user environment or a business interaction, there is no version to find and the
      // result is null.
      UserEnvironment env =UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null)
    	  bi = (BusinessInteraction)env.getBusinessInteraction();
    if (bi == null) {
      return null;
    }

    if (biVersion != null) {
      if (isDeleted(biVersion)) {
        biVersion = null;
      }
      else {
    	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
        // The cache is reused only when its interaction has the same oid as the current one and
        // its entity id is positive; otherwise it is dropped and the collection is scanned.
        if((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0))
          return biVersion;
        else biVersion = null;
      }
    }
    Collection<NetNodePhysicalPortRelVersion> theVersions = this.getVersions();
    if (!(Utils.isEmpty(this.getVersions()))) {
        for (NetNodePhysicalPortRelVersion version : theVersions) {
        // Deleted versions are never chosen here.
        if (isDeleted(version)) continue;
        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found=false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = ((LifeCycleManaged)version).getValidFor();
        // A version linked to an interaction matches on oid. An unlinked version matches when its
        // validFor start equals the interaction's validFor end: for an interaction ending at time
        // D, an unlinked version starting at D is chosen.
        if (versionBI != null) {
            if(versionBI.getOid().equals(bi.getOid()))
               found=true;
        } else if ( tp.getStartDate().equals(bi.getValidFor().getEndDate()) )
               found = true;
        if (found) {
           // The first match in iteration order becomes the cached biVersion.
           biVersion = (NetNodePhysicalPortRelVersionDAO) version;
           return biVersion;
        }  
      }
    }

    return null;
  }

  /**
   * Follows the same cache check and matching rules as getVersionObject, except that deleted
   * versions are not skipped while scanning.
   */
  private NetNodePhysicalPortRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
      UserEnvironment env =UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null)
    	  bi = (BusinessInteraction)env.getBusinessInteraction();
    if (bi == null) {
      return null;
    }
    if (biVersion != null) {
        if (isDeleted(biVersion)) {
          biVersion = null;
        }
        else {
      	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
          if((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0))
            return biVersion;
          else biVersion = null;
        }
      }

    Collection<NetNodePhysicalPortRelVersion> theVersions = this.getVersions();
    if (!(Utils.isEmpty(this.getVersions()))) {
        for (NetNodePhysicalPortRelVersion version : theVersions) {
        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found=false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = ((LifeCycleManaged)version).getValidFor();
        if (versionBI != null) {
            if(versionBI.getOid().equals(bi.getOid()))
               found=true;
        } else if ( tp.getStartDate().equals(bi.getValidFor().getEndDate()) )
               found = true;
        if (found) {
           biVersion = (NetNodePhysicalPortRelVersionDAO) version;
           return biVersion;
        }  
      }
    }

    return null;
  }

  @Override
  public NetNodePhysicalPortRelVersionDAO getNonTransientVersionObject() {
      UserEnvironment env =UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null)
    	  bi = (BusinessInteraction)env.getBusinessInteraction();
      if (bi == null) {
          return null;
    }
    Collection<NetNodePhysicalPortRelVersion> theVersions = this.getVersions();
    if (!(Utils.isEmpty(this.getVersions()))) {
        for (NetNodePhysicalPortRelVersion version : theVersions) {
            if (isDeleted(version)) continue;
        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found=false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = ((LifeCycleManaged)version).getValidFor();
        if (versionBI != null) {
              if(versionBI.getOid().equals(bi.getOid()))
                 found=true;
        } else if ( tp.getStartDate().equals(bi.getValidFor().getEndDate()) )
               found = true;
        if (found) {
           return (NetNodePhysicalPortRelVersionDAO) version;
        }  
      }
    }
    return null;
  }

  @Override
  public void setVersionObject(NetNodePhysicalPortRelVersion version) {
          
    // The cast throws ClassCastException for a version that is not a
    // NetNodePhysicalPortRelVersionDAO.
    biVersion = (NetNodePhysicalPortRelVersionDAO) version;
  }

  @Override
  public void copyToVersionObject(Version versionObject) {
    // Both flags are raised for the copy and lowered on every exit path, including the early
    // return below.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);

          // A new version receives a full copyTo, while an existing one goes through copyTo with
          // the extra true argument.
          if (isNew((Persistent)versionObject)) {
        copyTo((NetNodePhysicalPortRelBaseDAO)versionObject);
    }
    else copyTo((NetNodePhysicalPortRelBaseDAO)versionObject, true);
          if (! isNew((Persistent)versionObject)) {
            // A clean entity returns here after restoring both flags.
            if (!isDirty()) { versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return; }

          Set<String> dirtySet =  null;
          HashMap<String, String> dirtyMap = new HashMap<String, String>();
          dirtySet = getDirtyAttributeNames(this);

          for (String dirtyAttribute: dirtySet){
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
    }

    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {
      ((NetNodePhysicalPortRelDAO)versioned).setUpdateDirtyFields(false);

    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);

          // Only the primitive-typed attributes are copied from this entity to the versioned
          // object.
          copyPrimitiveTypesTo((NetNodePhysicalPortRelBaseDAO) versioned);

    ((NetNodePhysicalPortRelDAO)versioned).setUpdateDirtyFields(true);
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
    // Setting this to true makes the next preUpdate(event) only call super.
    this.versionRemoved = versionRemoved;
  }

  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }

  /**
   * Because the field is a Boolean wrapper, null can be stored here and is returned as is.
   */
  public void setIsForTransfer(Boolean isForTransfer)
  {
     this.isForTransfer=isForTransfer;
  }

  public Boolean isForTransfer()
  {
    return isForTransfer;
  }

    public void setUpdateDirtyFields(Boolean updateDirtyFields)
  {
     this.updateDirtyFields=updateDirtyFields;
  }

  @Override
  public void aboutToInsert(DescriptorEvent event)
  {
    super.aboutToInsert(event);
        // entityClass is assigned after super returns, so the stored value is this name whatever
        // super.aboutToInsert left there.
        entityClass = "NetNodePhysicalPortRelDAO";
  }
}
