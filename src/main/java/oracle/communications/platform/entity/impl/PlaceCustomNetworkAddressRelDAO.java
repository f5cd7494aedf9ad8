/*
 * Maps a place-to-custom-network-address relationship row for EclipseLink JPA and redirects
 * attribute access to a per-business-interaction version object when one applies. Getters return
 * the version's value when BusinessInteractionUtils.hasVersion(this) is true. Setters write the
 * base field, copy the value to the version, and record the attribute name in dirtyFields while a
 * business interaction is active. Lifecycle callbacks store a numeric lifeCycleStatus and flush
 * the pending created, updated and deleted versioning collections through the JPA entity manager.
 * getVersionObject finds and caches the version (biVersion) that belongs to the current business
 * interaction.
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRelVersion;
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
 * Stored in Place_CustomNetworkAddressRel under discriminator "PlaceCustomNetworkAddressRelDAO",
 * the same string aboutToInsert writes into entityClass; copies are made by instantiation rather
 * than cloning.
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceCustomNetworkAddressRel")
@Table(name = "Place_CustomNetworkAddressRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlaceCustomNetworkAddressRelDAO")
public class PlaceCustomNetworkAddressRelDAO
  extends PlaceCustomNetworkAddressRelBaseDAO
{
  private static final long serialVersionUID = 1L;
  /**
   * Cached version for the current business interaction. getVersionObject and setVersionObject set
   * it, and the lookups clear it when it is deleted or belongs to a different interaction.
   */
  protected transient PlaceCustomNetworkAddressRelVersionDAO biVersion = null;
  /**
   * Raised to true only around internal work (disassociation in preRemove, copies to and from
   * version objects) and lowered again afterwards.
   */
  protected transient boolean ignoreVersion = false;
  /**
   * Set true by prePersist after preStoreVersioned. preUpdate(DescriptorEvent) sets it true while
   * it works and resets it to false on each path that gets past the dirty check.
   */
  protected transient boolean updateVersion = false;
  /**
   * Non-zero only inside the no-argument preUpdate; preUpdate(DescriptorEvent) returns at once
   * while it is set.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * One-shot flag: preUpdate(DescriptorEvent) clears it and defers to the superclass without
   * versioning work.
   */
  protected transient boolean versionRemoved = false;
  /**
   * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * Objects queued by callers of the setters below; the persist callbacks hand each one to the
   * entity manager and then set the field back to null.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Names of attributes set while a business interaction was active. They are added to
   * getDirtyAttributeNames, cleared on postLoad, and carried over from the original object on
   * postMerge.
   */
  protected transient HashSet<String> dirtyFields = new HashSet();
  
  /**
   * When false, setters skip dirtyFields; copyToVersionedObject turns it off on the target while
   * it copies.
   */
  protected transient boolean updateDirtyFields = true;
  
  public PlaceCustomNetworkAddressRelDAO()
  {
    UserEnvironment env = null;
    // New instances start hidden from business-interaction item views.
    this.visibility = BusinessInteractionItemVisibility.HIDE;
  }
  
  public Object clone()
  {
    // Builds a new instance and fills it through copyTo; transient versioning state keeps its
    // initial values.
    PlaceCustomNetworkAddressRelDAO obj = new PlaceCustomNetworkAddressRelDAO();
    copyTo(obj);
    return obj;
  }
  
  public Set<String> getDirtyAttributeNames(Persistent entity)
  {
    // Adds the locally tracked names to the set returned by the superclass, so attributes set
    // under a business interaction count as dirty even when the base comparison would miss them.
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(this.dirtyFields);
    return dirtyAttributeList;
  }
  
  public void postLoad()
  {
    this.lifeCycleStatus = 0;
    // Values just read from the database are not changes, so the tracked names from any earlier
    // use are dropped.
    this.dirtyFields.clear();
    super.postLoad();
  }
  
  public void preRemove()
  {
    this.lifeCycleStatus = 1;
    // A read-only state is logged only; removal still goes ahead.
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // Disassociation runs with ignoreVersion raised and then lowered before the superclass
    // callback. Only an entity whose object state (possibly read from the version) is not ACTIVE
    // is disassociated.
    setIgnoreVersion(true);
    if (!ObjectState.ACTIVE.equals(getObjectState())) {
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    setIgnoreVersion(false);
    super.preRemove();
  }
  
  public void prePersist()
  {
    this.lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // updateVersion stays true after this callback; only preUpdate(DescriptorEvent) sets it back
    // to false.
    BusinessInteractionUtils.preStoreVersioned(this);
    this.updateVersion = true;
    
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    // Created objects are persisted before updated ones are merged. Each collection is set to null
    // after processing so a second callback does not persist or merge them again.
    if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty()))
    {
      Iterator i = this.createdObjectsForVersioning.iterator();
      while (i.hasNext())
      {
        Object o = i.next();
        jpaEM.persist(o);
      }
      this.createdObjectsForVersioning = null;
    }
    if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty()))
    {
      Iterator i = this.updatedObjectsForVersioning.iterator();
      while (i.hasNext())
      {
        Object o = i.next();
        jpaEM.merge(o);
      }
      this.updatedObjectsForVersioning = null;
    }
    super.prePersist();
  }
  
  public void preUpdate()
  {
    this.lifeCycleStatus = 3;
    // If super.preUpdate() leads to preUpdate(DescriptorEvent) on this object, that call sees the
    // flag and returns without versioning work.
    this.inPreUpdate = true;
    super.preUpdate();
    this.inPreUpdate = false;
  }
  
  public void postInsert(DescriptorEvent event)
  {
    // The wrapper flag is set before the superclass post-insert handling runs.
    this.useWrapper = true;
    super.postInsert(event);
  }
  
  public void postMerge(DescriptorEvent event)
  {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
    // After a merge the cached version is added back to the versions collection if it is missing,
    // so later lookups through getVersions still find it.
    if ((this.biVersion != null) && 
      (getVersions() != null) && (!getVersions().contains(this.biVersion))) {
      getVersions().add(this.biVersion);
    }
    // The original object must be of this class; its tracked dirty names are copied onto the
    // merged copy so they are not lost in the merge.
    PlaceCustomNetworkAddressRelDAO originalObject = (PlaceCustomNetworkAddressRelDAO)event.getOriginalObject();
    this.dirtyFields.addAll(originalObject.dirtyFields);
  }
  
  public void prePersist(DescriptorEvent event)
  {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }
  
  public void preUpdate(DescriptorEvent event)
  {
    this.lifeCycleStatus = 5;
    if ((this.inPreUpdate) || (isDeleted())) {
      return;
    }
    // The event's session must be an EclipseLink UnitOfWorkImpl, or the cast throws
    // ClassCastException.
    UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
    // Nothing to do while the change set is being recalculated
    Object flag = uow.getProperties().get("recalculateChangeSet");
    if (flag != null) {
      return;
    }
    // Any pending collection, even an empty one, sends the call to the superclass only and leaves
    // the collection untouched. The flushing blocks below therefore handle only collections that
    // super.preUpdate or preStoreVersioned filled during this call.
    if ((this.deletedObjectsForVersioning != null) || (this.updatedObjectsForVersioning != null) || (this.createdObjectsForVersioning != null))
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
    // updateVersion is raised before the dirty check; with nothing dirty it is lowered again and
    // the superclass callback is skipped.
    this.updateVersion = true;
    if (!isDirty())
    {
      this.updateVersion = false;
      return;
    }
    // Read-only entities are logged and stop requesting a version update, but the superclass
    // callback and preStoreVersioned still run.
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      this.updateVersion = false;
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    super.preUpdate(event);
    BusinessInteractionUtils.preStoreVersioned(this);
    
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    // Order here is remove, then merge, then persist. prePersist() handles only creates and
    // updates, in the order persist then merge.
    if ((this.deletedObjectsForVersioning != null) && (!this.deletedObjectsForVersioning.isEmpty()))
    {
      Iterator i = this.deletedObjectsForVersioning.iterator();
      while (i.hasNext())
      {
        Object o = i.next();
        jpaEM.remove(o);
      }
      this.deletedObjectsForVersioning = null;
    }
    if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty()))
    {
      Iterator i = this.updatedObjectsForVersioning.iterator();
      while (i.hasNext())
      {
        Object o = i.next();
        jpaEM.merge(o);
      }
      this.updatedObjectsForVersioning = null;
    }
    if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty()))
    {
      Iterator i = this.createdObjectsForVersioning.iterator();
      while (i.hasNext())
      {
        Object o = i.next();
        jpaEM.persist(o);
      }
      this.createdObjectsForVersioning = null;
    }
    // Leaves updateVersion false for the next flush; a superclass exception before this line skips
    // the reset.
    this.updateVersion = false;
  }
  
  public String getToEntityRoleKey()
  {
    String obj;
    // Every versioned getter follows this pattern: read from biVersion when hasVersion is true,
    // otherwise read the base field.
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getToEntityRoleKey();
      return obj;
    }
    return super.getToEntityRoleKey();
  }
  
  public void setToEntityRoleKey(String toEntityRoleKey)
  {
    // Each setter writes the base field first and then the version. For example, setOwner("x")
    // under an active interaction with a version sets both to "x" and records "owner" in
    // dirtyFields.
    super.setToEntityRoleKey(toEntityRoleKey);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setToEntityRoleKey(toEntityRoleKey);
    }
    // Names are recorded only when tracking is enabled and UserEnvironmentFactory reports a
    // current business interaction, whether or not a version exists.
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("toEntityRoleKey");
    }
  }
  
  public String getFromEntityRoleKey()
  {
    String obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getFromEntityRoleKey();
      return obj;
    }
    return super.getFromEntityRoleKey();
  }
  
  public void setFromEntityRoleKey(String fromEntityRoleKey)
  {
    super.setFromEntityRoleKey(fromEntityRoleKey);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setFromEntityRoleKey(fromEntityRoleKey);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("fromEntityRoleKey");
    }
  }
  
  /**
   * Only a getter is overridden here; audit fields such as this are read from the version but
   * written only through the superclass.
   */
  public Date getLastModifiedDate()
  {
    Date obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getLastModifiedDate();
      return obj;
    }
    return super.getLastModifiedDate();
  }
  
  public String getLastModifiedUser()
  {
    String obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getLastModifiedUser();
      return obj;
    }
    return super.getLastModifiedUser();
  }
  
  public Date getCreatedDate()
  {
    Date obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getCreatedDate();
      return obj;
    }
    return super.getCreatedDate();
  }
  
  public String getCreatedUser()
  {
    String obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getCreatedUser();
      return obj;
    }
    return super.getCreatedUser();
  }
  
  public void setCreatedUser(String createdUser)
  {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setCreatedUser(createdUser);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("createdUser");
    }
  }
  
  public String getPartition()
  {
    String obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getPartition();
      return obj;
    }
    return super.getPartition();
  }
  
  public void setPartition(String partition)
  {
    super.setPartition(partition);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setPartition(partition);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("partition");
    }
  }
  
  public String getOwner()
  {
    String obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getOwner();
      return obj;
    }
    return super.getOwner();
  }
  
  public void setOwner(String owner)
  {
    super.setOwner(owner);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setOwner(owner);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("owner");
    }
  }
  
  public String getPermissions()
  {
    String obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getPermissions();
      return obj;
    }
    return super.getPermissions();
  }
  
  public void setPermissions(String permissions)
  {
    super.setPermissions(permissions);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setPermissions(permissions);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("permissions");
    }
  }
  
  public Date getStartDate()
  {
    Date obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getStartDate();
      return obj;
    }
    return super.getStartDate();
  }
  
  public Date getEndDate()
  {
    Date obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getEndDate();
      return obj;
    }
    return super.getEndDate();
  }
  
  public InventoryState getAdminState()
  {
    // Unlike the other getters, this one reads only the base field, even though setAdminState also
    // writes the version.
    return super.getAdminState();
  }
  
  public void setAdminState(InventoryState adminState)
  {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setAdminState(adminState);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("adminState");
    }
  }
  
  /**
   * preRemove relies on this getter, so the ACTIVE check there can see the version's state rather
   * than the base state.
   */
  public ObjectState getObjectState()
  {
    ObjectState obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getObjectState();
      return obj;
    }
    return super.getObjectState();
  }
  
  public void setObjectState(ObjectState objectState)
  {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setObjectState(objectState);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("objectState");
    }
  }
  
  public Activity getActivity()
  {
    Activity obj;
    if (BusinessInteractionUtils.hasVersion(this))
    {
      obj = this.biVersion.getActivity();
      return obj;
    }
    return super.getActivity();
  }
  
  public void setActivity(Activity activity)
  {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setActivity(activity);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("activity");
    }
  }
  
  public PlaceCustomNetworkAddressRelVersionDAO getCurrentVersionObject()
  {
    // Returns the cached version without looking anything up; this is null until a lookup or
    // setVersionObject fills it.
    return this.biVersion;
  }
  
  public PlaceCustomNetworkAddressRelVersionDAO getVersionObject(boolean returnDeleted)
  {
    // With returnDeleted, a cached version that is already deleted is returned directly. Otherwise
    // false goes to the normal lookup, and true goes to the lookup that accepts deleted versions.
    if ((returnDeleted) && (this.biVersion != null) && (isDeleted(this.biVersion))) {
      return this.biVersion;
    }
    if (!returnDeleted) {
      return getVersionObject();
    }
    return getVersionObjectWithDeleted(returnDeleted);
  }
  
  public PlaceCustomNetworkAddressRelVersionDAO getVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    // Without a user environment or a current business interaction there is no version to resolve,
    // and the cache is left as it is.
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    // The cache is reused only when it is not deleted, it belongs to an interaction with the same
    // oid, and its entity id is positive. Otherwise it is discarded and the collection is searched
    // again.
    if (this.biVersion != null) {
      if (isDeleted(this.biVersion))
      {
        this.biVersion = null;
      }
      else
      {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }
        this.biVersion = null;
      }
    }
    Collection<PlaceCustomNetworkAddressRelVersion> theVersions = getVersions();
    // Deleted versions are skipped, and the first version in collection order that matches wins.
    if (!Utils.isEmpty(getVersions())) {
      for (PlaceCustomNetworkAddressRelVersion version : theVersions)
      {
        if (isDeleted(version)) {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        
        boolean found = false;
        
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        // A version with an interaction matches by oid. A version without one matches when its
        // validFor start date equals the current interaction's validFor end date, for example both
        // at the same instant. A null start date in that case throws NullPointerException.
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        }
        else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
        if (found)
        {
          // The match is cached in biVersion, so later getters and setters go to it through
          // hasVersion.
          this.biVersion = ((PlaceCustomNetworkAddressRelVersionDAO)version);
          return this.biVersion;
        }
      }
    }
    return null;
  }
  
  /**
   * Same matching and caching as getVersionObject, except deleted versions in the collection are
   * not skipped.
   */
  private PlaceCustomNetworkAddressRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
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
      if (isDeleted(this.biVersion))
      {
        this.biVersion = null;
      }
      else
      {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }
        this.biVersion = null;
      }
    }
    Collection<PlaceCustomNetworkAddressRelVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (PlaceCustomNetworkAddressRelVersion version : theVersions)
      {
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        
        boolean found = false;
        
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        }
        else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
        if (found)
        {
          this.biVersion = ((PlaceCustomNetworkAddressRelVersionDAO)version);
          return this.biVersion;
        }
      }
    }
    return null;
  }
  
  /**
   * Same match rule as getVersionObject, but it neither reads nor updates biVersion, so a stale or
   * deleted cache does not affect the result.
   */
  public PlaceCustomNetworkAddressRelVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    Collection<PlaceCustomNetworkAddressRelVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (PlaceCustomNetworkAddressRelVersion version : theVersions)
      {
        if (isDeleted(version)) {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        
        boolean found = false;
        
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        }
        else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
        if (found) {
          return (PlaceCustomNetworkAddressRelVersionDAO)version;
        }
      }
    }
    return null;
  }
  
  public void setVersionObject(PlaceCustomNetworkAddressRelVersion version)
  {
    // The argument must be a PlaceCustomNetworkAddressRelVersionDAO or the cast throws; null
    // clears the cache.
    this.biVersion = ((PlaceCustomNetworkAddressRelVersionDAO)version);
  }
  
  public void copyToVersionObject(Version versionObject)
  {
    // Both flags are raised so the copy writes plain fields without routing back through version
    // logic or lifecycle handling. A new version gets a full copyTo, and an existing one gets the
    // two-argument copyTo.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    if (isNew(versionObject)) {
      copyTo((PlaceCustomNetworkAddressRelBaseDAO)versionObject);
    } else {
      copyTo((PlaceCustomNetworkAddressRelBaseDAO)versionObject, true);
    }
    Set<String> dirtySet = null;
    if (!isNew(versionObject))
    {
      // An existing version with nothing dirty returns early, but first lowers both flags exactly
      // as the normal exit does.
      if (!isDirty()) {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      HashMap<String, String> dirtyMap = new HashMap();
      dirtySet = getDirtyAttributeNames(this);
      Iterator i = dirtySet.iterator();
      String dirtyAttribute;
      while (i.hasNext())
      {
        dirtyAttribute = (String)i.next();
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }
  
  public void copyToVersionedObject(Versioned versioned)
  {
    ((PlaceCustomNetworkAddressRelDAO)versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    
    // Only primitive-typed attributes are copied back to the versioned entity.
    copyPrimitiveTypesTo((PlaceCustomNetworkAddressRelBaseDAO)versioned);
    ((PlaceCustomNetworkAddressRelDAO)versioned).setUpdateDirtyFields(true);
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
  
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
  {
    this.createdObjectsForVersioning = createdObjectsForVersioning;
  }
  
  public Collection getUpdatedObjectsForVersioning()
  {
    return this.updatedObjectsForVersioning;
  }
  
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
  {
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }
  
  public Collection getDeletedObjectsForVersioning()
  {
    return this.deletedObjectsForVersioning;
  }
  
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
  {
    this.deletedObjectsForVersioning = deletedObjectsForVersioning;
  }
  
  public boolean isVersionRemoved()
  {
    return this.versionRemoved;
  }
  
  public void setVersionRemoved(boolean versionRemoved)
  {
    this.versionRemoved = versionRemoved;
  }
  
  /**
   * Returns the code of the most recent lifecycle callback listed at the field, or 0 before any
   * callback.
   */
  public int getCurrentLifeCycleStatus()
  {
    return this.lifeCycleStatus;
  }
  
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }
  
  public void setIsForTransfer(Boolean isForTransfer)
  {
    this.isForTransfer = isForTransfer;
  }
  
  public Boolean isForTransfer()
  {
    return this.isForTransfer;
  }
  
  public void setUpdateDirtyFields(Boolean updateDirtyFields)
  {
    // Unboxes the argument, so passing null throws NullPointerException.
    this.updateDirtyFields = updateDirtyFields.booleanValue();
  }
  
  public void aboutToInsert(DescriptorEvent event)
  {
    super.aboutToInsert(event);
    // entityClass is assigned after the superclass pre-insert handling, so this value is the one
    // present at insert time.
    this.entityClass = "PlaceCustomNetworkAddressRelDAO";
  }
}
