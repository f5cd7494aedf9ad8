/*
 * A JPA entity that adds per-business-interaction versioning on top of NetEdgePipeRelBaseDAO. Most
 * getters read from the cached version object in biVersion when
 * BusinessInteractionUtils.hasVersion(this) reports one, and fall back to the base fields
 * otherwise. Setters write both places and, when a business interaction is active, record the
 * field name in dirtyFields. Lifecycle callbacks record a numeric status and flush pending
 * created, updated or deleted objects through the JPA entity manager. getVersionObject finds the
 * version row matching the current user environment's business interaction and caches it for the
 * getters.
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
import oracle.communications.inventory.api.entity.NetEdgePipeRelVersion;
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
* <p>Entity implementation class for Entity: NetEdgePipeRel
*
|*/
@InstantiationCopyPolicy
@Entity (name="NetEdgePipeRel")
@Table (name="NetEdge_PipeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetEdgePipeRelDAO")
public class NetEdgePipeRelDAO extends NetEdgePipeRelBaseDAO {

  private static final long serialVersionUID = 1L;


  // The version row found for the current business interaction. getVersionObject,
  // getVersionObjectWithDeleted and setVersionObject fill it. The lookups clear it when it is
  // deleted or belongs to another interaction. Transient, so it is never persisted.
  protected transient NetEdgePipeRelVersionDAO biVersion = null;

  // Raised around preRemove's disassociation and around both copy methods, then lowered again.
  // Other code reads it through isIgnoreVersion.
  protected transient boolean ignoreVersion = false;

  // Set to true in prePersist and on the dirty path of preUpdate(event). It is reset there when
  // nothing is dirty, when the object is read-only, or once the pending objects are flushed.
  protected transient boolean updateVersion = false;

  // True only while the JPA preUpdate runs its super call. If preUpdate(event) fires inside that
  // window, it returns at once.
  protected transient boolean inPreUpdate = false;

  // A one-shot flag. preUpdate(event) clears it and then does only the base update, skipping dirty
  // checks and flushing pending objects.
  protected transient boolean versionRemoved = false;

  // Codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
  // prePersist(event), 5 preUpdate(event), 6 postMerge.
  protected transient int lifeCycleStatus = 0;

  // Objects queued by callers. prePersist or preUpdate(event) persists them, then nulls the field
  // so they are flushed once.
  protected transient Collection createdObjectsForVersioning = null;
  
  protected transient Collection updatedObjectsForVersioning = null;
  
  protected transient Collection deletedObjectsForVersioning = null;

  protected transient Boolean isForTransfer = false;

  protected transient Boolean isForBICopyTo = false;
  
  // Attribute names recorded by setters while a business interaction is active. They are merged
  // into getDirtyAttributeNames, cleared on postLoad and carried across a merge in postMerge.
  protected transient HashSet<String> dirtyFields = new HashSet<String>();

  // Turned off by copyToVersionedObject on the target, so copying values into it does not mark
  // those fields dirty.
  protected transient boolean updateDirtyFields = true;

  public NetEdgePipeRelDAO() {
    super();
    UserEnvironment env = null;

    // New instances start hidden. clone relies on this constructor too.
    this.visibility = BusinessInteractionItemVisibility.HIDE;
  }

  // Builds the copy with the no-arg constructor, so it starts with the constructor's defaults,
  // then has copyTo fill it from this instance.
  public Object clone() {
    NetEdgePipeRelDAO obj = new NetEdgePipeRelDAO();
    copyTo(obj);
    return obj;
  }
  // Adds the names recorded by this class's setters to the base class's dirty set. A field changed
  // only through a versioned setter is still reported.
  public Set<String> getDirtyAttributeNames(Persistent entity) {
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(this.dirtyFields);    
    return dirtyAttributeList;
  }
  
  // Freshly loaded state matches the database, so the status and the recorded dirty names are
  // reset before the base load logic runs.
  public void postLoad() {
    this.lifeCycleStatus = 0;
    this.dirtyFields.clear();    
    super.postLoad();
  }

  // Only objects whose state is not ACTIVE are detached from their business interaction.
  // ignoreVersion is raised for the duration of that call.
  public void preRemove() {
    this.lifeCycleStatus = 1;
    if (BusinessInteractionUtils.isReadOnly(this)) BusinessInteractionUtils.logUpdateOnReadOnly(this);
    setIgnoreVersion(true);
    if (!ObjectState.ACTIVE.equals(getObjectState())) BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    setIgnoreVersion(false);

    super.preRemove();
  }

  // Versioned state is prepared first, then queued created objects are persisted and queued
  // updated objects merged. Each list is nulled afterwards so a repeated callback does not flush
  // it again.
  public void prePersist() {
    this.lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this)) BusinessInteractionUtils.logUpdateOnReadOnly(this);
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;
   
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

    if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
      for (Object o : createdObjectsForVersioning)
        jpaEM.persist(o);

      this.createdObjectsForVersioning = null;
    }
    if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
      for (Object o : updatedObjectsForVersioning)
        jpaEM.merge(o);
      this.updatedObjectsForVersioning = null;
    }
    
    super.prePersist();
  }


  // The flag brackets the super call so the descriptor-level preUpdate(event) returns early if it
  // is triggered during it.
  public void preUpdate() {
    this.lifeCycleStatus = 3;
    this.inPreUpdate = true;
    super.preUpdate();
    this.inPreUpdate = false;
  }

  // useWrapper is set before the base insert handling runs.
  public void postInsert(DescriptorEvent event) {
    useWrapper = true;
    super.postInsert(event);
  }

  // Re-adds the cached version to the versions collection if the merge left it out. Names recorded
  // on the merge source are then copied over so they are not lost.
  public void postMerge(DescriptorEvent event) {
    this.lifeCycleStatus = 6;
    super.postMerge(event);

    if ((this.biVersion != null) && (getVersions() != null) && (!getVersions().contains(this.biVersion))) {
      getVersions().add(this.biVersion);
    }
    
    NetEdgePipeRelDAO originalObject = (NetEdgePipeRelDAO) event.getOriginalObject();
    this.dirtyFields.addAll(originalObject.dirtyFields);    
  }

  public void prePersist(DescriptorEvent event) {
    this.lifeCycleStatus = 4;

    super.prePersist(event);
  }

  // Ordered early exits. It returns if already inside the JPA preUpdate or deleted, or if the unit
  // of work carries a recalculateChangeSet property. If any pending collection is non-null, even
  // an empty one, it only delegates. A pending versionRemoved flag is consumed with a plain
  // delegate. A clean entity returns without calling super. Example: with no pending lists and
  // isDirty() false, updateVersion goes true then false and nothing is flushed.
  public void preUpdate(DescriptorEvent event) {
    this.lifeCycleStatus = 5;

    if ((this.inPreUpdate) || (isDeleted())) {
      return;
    }

    UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
    Object flag = uow.getProperties().get("recalculateChangeSet");
    if (flag != null) {
      return;
    }


    if ((deletedObjectsForVersioning != null) || (this.updatedObjectsForVersioning != null) || (this.createdObjectsForVersioning != null))
    {
      super.preUpdate(event);
      return;
    }


    if (this.versionRemoved)
    {
      this.versionRemoved = false;
      super.preUpdate(event);
      return;
    }

    this.updateVersion = true;

    if (!isDirty())
    {
      this.updateVersion = false;
      return;
    }

    // A read-only object is only logged here. Processing continues with updateVersion false.
    if (BusinessInteractionUtils.isReadOnly(this)) {
      this.updateVersion = false;
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    super.preUpdate(event);

    BusinessInteractionUtils.preStoreVersioned(this);
    
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

    // The flush order here is remove, then merge, then persist. prePersist has no deleted list and
    // does merge after persist.
    if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
      for (Object o : deletedObjectsForVersioning)
        jpaEM.remove(o);
      this.deletedObjectsForVersioning = null;
    }
    
    if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
      for (Object o : updatedObjectsForVersioning)
        jpaEM.merge(o);
      this.updatedObjectsForVersioning = null;
    }    
    
    if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
      for (Object o : createdObjectsForVersioning)
        jpaEM.persist(o);
      this.createdObjectsForVersioning = null;
    }
    
    this.updateVersion = false;
  }
  
  // The audit getters below read from the version row when one exists, so they report that
  // interaction's values instead of the base row's.
  public Date getLastModifiedDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getLastModifiedDate();
    }
    return super.getLastModifiedDate();
  }

  public String getLastModifiedUser() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getLastModifiedUser();
    }
    return super.getLastModifiedUser();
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

  // The setters below share one pattern: write the base field, mirror it into the version if
  // present, then record the name only when dirty tracking is on and a business interaction is
  // active.
  public void setCreatedUser(String createdUser) {
    super.setCreatedUser(createdUser);

    if (BusinessInteractionUtils.hasVersion(this)) this.biVersion.setCreatedUser(createdUser);

    if ( updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
      this.dirtyFields.add("createdUser");    
  }

  public String getPartition() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getPartition();
    }
    return super.getPartition();
  }

  public void setPartition(String partition) {
    super.setPartition(partition);

    if (BusinessInteractionUtils.hasVersion(this)) this.biVersion.setPartition(partition);

    if ( updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
      this.dirtyFields.add("partition");    
  }

  public String getOwner() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getOwner();
    }
    return super.getOwner();
  }

  public void setOwner(String owner) {
    super.setOwner(owner);

    if (BusinessInteractionUtils.hasVersion(this)) this.biVersion.setOwner(owner);

    if ( updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
      this.dirtyFields.add("owner");
  }

  public String getPermissions() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getPermissions();
    }
    return super.getPermissions();
  }

  public void setPermissions(String permissions) {
    super.setPermissions(permissions);

    if (BusinessInteractionUtils.hasVersion(this)) this.biVersion.setPermissions(permissions);
    if ( updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
        this.dirtyFields.add("permissions");
  }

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


  // Unlike the other state getters, this always reads the base field, even though setAdminState
  // also writes the version.
  public InventoryState getAdminState() {
    return super.getAdminState();
  }

  public void setAdminState(InventoryState adminState) {
    super.setAdminState(adminState);

    if (BusinessInteractionUtils.hasVersion(this)) this.biVersion.setAdminState(adminState);
    if ( updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
         this.dirtyFields.add("adminState");          
  }

  public ObjectState getObjectState() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getObjectState();
    }
    return super.getObjectState();
  }

  public void setObjectState(ObjectState objectState) {
    super.setObjectState(objectState);

    if (BusinessInteractionUtils.hasVersion(this)) this.biVersion.setObjectState(objectState);
    if ( updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
    this.dirtyFields.add("objectState");      
  }

  public Activity getActivity() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getActivity();
    }
    return super.getActivity();
  }

  public void setActivity(Activity activity) {
    super.setActivity(activity);

    if (BusinessInteractionUtils.hasVersion(this)) this.biVersion.setActivity(activity);

    if ( updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
    this.dirtyFields.add("activity");       
  }


  // Returns the cache as it stands, with no lookup. The result may be null, or it may still
  // reflect an earlier interaction.
  public NetEdgePipeRelVersionDAO getCurrentVersionObject() {
    return this.biVersion;
  }

  // With returnDeleted, a cached version that is deleted is returned directly. Otherwise the
  // lookup goes to the variant that matches the flag.
  public NetEdgePipeRelVersionDAO getVersionObject(boolean returnDeleted) {
    if (returnDeleted) {
      if ((this.biVersion != null) && (isDeleted(this.biVersion))) {
        return this.biVersion;
      }
    }

    if (!returnDeleted)
      return getVersionObject();
    else {
      return getVersionObjectWithDeleted(returnDeleted);
    }
  }

  // With no business interaction in the environment it returns null and leaves the cache alone. A
  // cached version is reused only if it is not deleted, belongs to the same interaction oid and
  // has a positive entity id. Otherwise the versions are scanned, skipping deleted ones. A version
  // matches by its interaction's oid or, when it has none, by its start date equalling the
  // interaction's end date. The first match is cached and returned.
  public NetEdgePipeRelVersionDAO getVersionObject()
  {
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
      } else {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        // A cached version with an entity id of zero or less is dropped and found again by
        // scanning.
        if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }
        this.biVersion = null;
      }
    }
    Collection<NetEdgePipeRelVersion> theVersions = getVersions();

    // A null or empty versions collection yields null.
    if (!((Utils.isEmpty(getVersions())))) {
      for (NetEdgePipeRelVersion version : theVersions) {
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
          this.biVersion = ((NetEdgePipeRelVersionDAO)version);
          return this.biVersion;
        }
      }
    }
    return null;
  }

  // Same resolution as getVersionObject, except the scan does not skip deleted versions. A deleted
  // cached version is still discarded before the scan.
  private NetEdgePipeRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
  {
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
      } else {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }
        this.biVersion = null;
      }
    }
    Collection<NetEdgePipeRelVersion> theVersions = getVersions();

    if (!((Utils.isEmpty(getVersions())))) {
      for (NetEdgePipeRelVersion version : theVersions) {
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
          this.biVersion = ((NetEdgePipeRelVersionDAO)version);
          return this.biVersion;
        }
      }
    }
    return null;
  }

  // Uses the same matching as getVersionObject but neither reads nor writes biVersion. It always
  // scans the versions collection.
  public NetEdgePipeRelVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }

    if (bi == null) {
      return null;
    }

    Collection<NetEdgePipeRelVersion> theVersions = getVersions();

    if (!((Utils.isEmpty(getVersions())))) {
      for (NetEdgePipeRelVersion version : theVersions) {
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

        if (found)
          return (NetEdgePipeRelVersionDAO)version;
      }
    }
    return null;
  }

  // The cast accepts only NetEdgePipeRelVersionDAO. Any other implementation throws
  // ClassCastException.
  public void setVersionObject(NetEdgePipeRelVersion version)
  {
    this.biVersion = ((NetEdgePipeRelVersionDAO)version);
  }

  // Both ignore flags are raised during the copy. A new version object gets a full copyTo, while
  // an existing one gets the two-argument copyTo.
  public void copyToVersionObject(Version versionObject) {
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);

    if (isNew(versionObject)) {
      copyTo((NetEdgePipeRelBaseDAO)versionObject);
    }
    else {
      copyTo((NetEdgePipeRelBaseDAO)versionObject, true);
    }
    
    if (!isNew(versionObject)) {
      // With nothing dirty, both flags are restored and the method ends, as it does on the normal
      // path.
      if (!isDirty()) {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }

      Set<String> dirtySet2 = null;
      HashMap<String, String> dirtyMap2 = new HashMap();

      dirtySet2 = getDirtyAttributeNames(this);

      for (String dirtyAttribute2 : dirtySet2) {
        dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
      }
    }

    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

 // Dirty tracking on the target is switched off and both sides ignore versioning while primitive
 // fields are copied. Both are then switched back on.
 public void copyToVersionedObject(Versioned versioned) {
	  ((NetEdgePipeRelDAO)versioned).setUpdateDirtyFields(false);
	  setIgnoreVersion(true);
	  versioned.setIgnoreVersion(true);
	  copyPrimitiveTypesTo((NetEdgePipeRelBaseDAO) versioned);
	  ((NetEdgePipeRelDAO)versioned).setUpdateDirtyFields(true);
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
    return createdObjectsForVersioning;
  }

  // The caller supplies the collection. The next prePersist or qualifying preUpdate(event) flushes
  // it and resets the field to null.
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) 
  {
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
    return this.versionRemoved;
  }

  // Callers set this flag. The next preUpdate(event) that reaches the check consumes it.
  public void setVersionRemoved(boolean versionRemoved) {
    this.versionRemoved = versionRemoved;
  }


  // Returns the code of the last lifecycle callback that ran, as listed on the lifeCycleStatus
  // field.
  public int getCurrentLifeCycleStatus()
  {
    return this.lifeCycleStatus;
  }

  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

  public void setIsForTransfer(Boolean isForTransfer) {
    this.isForTransfer = isForTransfer;
  }

  public Boolean isForTransfer() {
    return this.isForTransfer;
  }

  // The Boolean argument is unboxed into the boolean field, so passing null throws
  // NullPointerException.
  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    this.updateDirtyFields = updateDirtyFields;
  }

  // After the base insert preparation, entityClass is set to the same string as this class's
  // @DiscriminatorValue.
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    this.entityClass = "NetEdgePipeRelDAO";
  }
  
}
