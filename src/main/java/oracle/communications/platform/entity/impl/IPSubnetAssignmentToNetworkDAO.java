/*
 * Persists an IP subnet assignment to a network through JPA in the IPSubnetAssignment table, with
 * its own discriminator value. While a per-business-interaction version object applies, it sends
 * most attribute reads and writes to that version object. While a business interaction is active,
 * setters record the names of changed attributes in dirtyFields. Its JPA lifecycle callbacks
 * handle pending created, updated and deleted objects for versioning through the entity manager,
 * and note the last callback entered in lifeCycleStatus. getVersionObject finds and caches the
 * version for the current user environment's business interaction. The two copy methods move state
 * between this entity and a version, and set the ignore flags only for the length of the copy.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToNetworkVersion;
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

@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToNetwork")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "IPSubnetAssignmentToNetworkDAO")
public class IPSubnetAssignmentToNetworkDAO
  extends IPSubnetAssignmentToNetworkBaseDAO
{
  private static final long serialVersionUID = 1L;
  /**
   * Cached version object for the current business interaction, which the getters and setters use
   * when BusinessInteractionUtils.hasVersion is true. getVersionObject clears or replaces it when
   * it is deleted, belongs to another business interaction or has no positive entity id.
   */
  protected transient IPSubnetAssignmentToNetworkVersionDAO biVersion = null;
  /**
   * Set to true only for the length of a copy or of preRemove's disassociation call. Callers read
   * it through isIgnoreVersion.
   */
  protected transient boolean ignoreVersion = false;
  /**
   * Set to true in prePersist(). In preUpdate(event) it is true only while the dirty path runs and
   * is put back to false at each exit taken after it was set.
   */
  protected transient boolean updateVersion = false;
  /**
   * Stays true while the no-argument preUpdate runs super.preUpdate. preUpdate(event) returns at
   * once whenever it is true.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * One-shot flag: preUpdate(event) clears it and then only calls super, with no versioning work.
   */
  protected transient boolean versionRemoved = false;
  /**
   * Code of the last lifecycle callback entered: 0 postLoad (and the initial value), 1 preRemove,
   * 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * Pending objects to persist, merge or remove along with this entity; null means none.
   * prePersist() handles the created and updated collections, and preUpdate(event) handles all
   * three. Each collection is set to null once it is handled.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  /**
   * Flag with its own accessor pair, setIsForTransfer and isForTransfer; it is not read anywhere
   * in this class.
   */
  protected transient Boolean isForTransfer = Boolean.valueOf(false);
  protected transient Boolean isForBICopyTo = Boolean.valueOf(false);
  /**
   * Names of attributes set through the overriding setters while a business interaction exists.
   * They are added to getDirtyAttributeNames, cleared on postLoad and carried over from the
   * original object on postMerge.
   */
  protected transient HashSet<String> dirtyFields = new HashSet();
  /**
   * When false, setters skip recording into dirtyFields. copyToVersionedObject turns it off on the
   * target for the length of its copy.
   */
  protected transient boolean updateDirtyFields = true;
  
  public IPSubnetAssignmentToNetworkDAO()
  {
    UserEnvironment env = null;
    // New instances start hidden from business interaction item views.
    this.visibility = BusinessInteractionItemVisibility.HIDE;
  }
  
  /**
   * Adds the recorded setter names to the set that super returns and returns that same set.
   * Example: super reports {"name"} and dirtyFields holds {"adminState"}, so the result is
   * {"name","adminState"}.
   */
  public Set<String> getDirtyAttributeNames(Persistent entity)
  {
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(this.dirtyFields);
    return dirtyAttributeList;
  }
  
  public void postLoad()
  {
    this.lifeCycleStatus = 0;
    // A freshly loaded entity starts with no recorded changes; this happens before super.postLoad
    // runs.
    this.dirtyFields.clear();
    super.postLoad();
  }
  
  public void preRemove()
  {
    this.lifeCycleStatus = 1;
    // A read-only entity only triggers a log entry here; the removal still goes ahead.
    if (BusinessInteractionUtils.isReadOnly(this)) {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    setIgnoreVersion(true);
    // getObjectState may read from biVersion. Only entities that are not ACTIVE are disassociated
    // from their business interaction, and ignoreVersion stays true around that call.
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
    // preStoreVersioned runs before the pending collections are handled, so anything placed in
    // them by then is persisted or merged in this same call.
    BusinessInteractionUtils.preStoreVersioned(this);
    this.updateVersion = true;
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty()))
    {
      Iterator iter = this.createdObjectsForVersioning.iterator();
      while (iter.hasNext())
      {
        Object o = iter.next();
        jpaEM.persist(o);
      }
      // Nulling the collection keeps a later callback from persisting the same objects again.
      this.createdObjectsForVersioning = null;
    }
    if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty()))
    {
      Iterator iter = this.updatedObjectsForVersioning.iterator();
      while (iter.hasNext())
      {
        Object o = iter.next();
        jpaEM.merge(o);
      }
      this.updatedObjectsForVersioning = null;
    }
    super.prePersist();
  }
  
  public void preUpdate()
  {
    this.lifeCycleStatus = 3;
    // Marks the super call so that preUpdate(event), if it is reached during that call, skips its
    // own versioning work.
    this.inPreUpdate = true;
    super.preUpdate();
    this.inPreUpdate = false;
  }
  
  public void postInsert(DescriptorEvent event)
  {
    // useWrapper is switched on before the superclass handles the insert.
    this.useWrapper = true;
    super.postInsert(event);
  }
  
  public void postMerge(DescriptorEvent event)
  {
    this.lifeCycleStatus = 6;
    super.postMerge(event);
    // Puts the cached version back into the versions collection if the merge left it out, and
    // avoids adding it twice.
    if ((this.biVersion != null) && (getVersions() != null) && (!getVersions().contains(this.biVersion))) {
      getVersions().add(this.biVersion);
    }
    IPSubnetAssignmentToNetworkDAO originalObject = 
      (IPSubnetAssignmentToNetworkDAO)event.getOriginalObject();
    // The original object is the one merged from; its recorded attribute names are added to this
    // object's so they survive the merge.
    this.dirtyFields.addAll(originalObject.dirtyFields);
  }
  
  public void prePersist(DescriptorEvent event)
  {
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }
  
  /**
   * Decides how much versioning work an update gets, in this order: skip if already inside
   * preUpdate() or deleted; skip if the session has a recalculateChangeSet property; only call
   * super if any pending collection is non-null or versionRemoved is set; skip if nothing is
   * dirty. Otherwise it calls super, runs preStoreVersioned and handles the pending collections.
   * Example: only adminState changed and there are no pending collections, so super and
   * preStoreVersioned run, any collections they fill are handled, and updateVersion ends false.
   */
  public void preUpdate(DescriptorEvent event)
  {
    this.lifeCycleStatus = 5;
    if ((this.inPreUpdate) || (isDeleted())) {
      return;
    }
    // Casts the event session to UnitOfWorkImpl so its properties map can be read.
    UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
    Object flag = uow.getProperties().get("recalculateChangeSet");
    if (flag != null) {
      return;
    }
    // A non-null collection counts even when empty. Collections are left in place on this path.
    if ((this.deletedObjectsForVersioning != null) || 
      (this.updatedObjectsForVersioning != null) || 
      (this.createdObjectsForVersioning != null))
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
    // With nothing dirty, no versioning work is done and the flag goes back to false.
    if (!isDirty())
    {
      this.updateVersion = false;
      return;
    }
    // A read-only entity is logged and updateVersion is cleared, but the update and versioning
    // steps below still run.
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      this.updateVersion = false;
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    super.preUpdate(event);
    
    BusinessInteractionUtils.preStoreVersioned(this);
    
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    // Pending objects are handled in a fixed order: removals first, then merges, then persists.
    if ((this.deletedObjectsForVersioning != null) && (!this.deletedObjectsForVersioning.isEmpty()))
    {
      Iterator iter = this.deletedObjectsForVersioning.iterator();
      while (iter.hasNext())
      {
        Object o = iter.next();
        jpaEM.remove(o);
      }
      this.deletedObjectsForVersioning = null;
    }
    if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty()))
    {
      Iterator iter = this.updatedObjectsForVersioning.iterator();
      while (iter.hasNext())
      {
        Object o = iter.next();
        jpaEM.merge(o);
      }
      this.updatedObjectsForVersioning = null;
    }
    if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty()))
    {
      Iterator iter = this.createdObjectsForVersioning.iterator();
      while (iter.hasNext())
      {
        Object o = iter.next();
        jpaEM.persist(o);
      }
      this.createdObjectsForVersioning = null;
    }
    this.updateVersion = false;
  }
  
  /**
   * Each overriding getter follows this pattern: it returns the version object's value when
   * hasVersion is true and the base field otherwise.
   */
  public Network getNetworkConsumer()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getNetworkConsumer();
    }
    return super.getNetworkConsumer();
  }
  
  public void setNetworkConsumer(Network networkConsumer)
  {
    // Each overriding setter follows this pattern: it always writes the base field, writes
    // biVersion too when hasVersion is true, and records the attribute name when recording is on
    // and a business interaction exists.
    super.setNetworkConsumer(networkConsumer);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setNetworkConsumer(networkConsumer);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      // The recorded "networkConsumer" name is what later makes copyToVersionObject copy the
      // consumer to an existing version.
      this.dirtyFields.add("networkConsumer");
    }
  }
  
  public Date getStateExpiry()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getStateExpiry();
    }
    return super.getStateExpiry();
  }
  
  public void setStateExpiry(Date stateExpiry)
  {
    super.setStateExpiry(stateExpiry);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setStateExpiry(stateExpiry);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("stateExpiry");
    }
  }
  
  /**
   * Start date, end date and created date only have getters overridden here. Writes to them go to
   * the base fields only.
   */
  public Date getStartDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getStartDate();
    }
    return super.getStartDate();
  }
  
  public Date getEndDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getEndDate();
    }
    return super.getEndDate();
  }
  
  public AssignmentState getAdminState()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getAdminState();
    }
    return super.getAdminState();
  }
  
  public void setAdminState(AssignmentState adminState)
  {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setAdminState(adminState);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("adminState");
    }
  }
  
  public ObjectState getObjectState()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getObjectState();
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
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getActivity();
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
  
  public boolean getMaster()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getMaster();
    }
    return super.getMaster();
  }
  
  public void setMaster(boolean master)
  {
    super.setMaster(master);
    if (BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setMaster(master);
    }
    if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
      this.dirtyFields.add("master");
    }
  }
  
  public Date getCreatedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getCreatedDate();
    }
    return super.getCreatedDate();
  }
  
  public String getCreatedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return this.biVersion.getCreatedUser();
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
  
  /**
   * Returns the cache as it stands, with no lookup or validity check, so the result may be null or
   * stale.
   */
  public IPSubnetAssignmentToNetworkVersionDAO getCurrentVersionObject()
  {
    return this.biVersion;
  }
  
  /**
   * Example: when returnDeleted is true and the cached version is deleted, that version is
   * returned. When returnDeleted is false, the normal lookup runs and skips deleted versions.
   * Otherwise the lookup runs with deleted versions as candidates.
   */
  public IPSubnetAssignmentToNetworkVersionDAO getVersionObject(boolean returnDeleted)
  {
    if ((returnDeleted) && (this.biVersion != null) && (isDeleted(this.biVersion))) {
      return this.biVersion;
    }
    if (!returnDeleted) {
      return getVersionObject();
    }
    return getVersionObjectWithDeleted(returnDeleted);
  }
  
  public IPSubnetAssignmentToNetworkVersionDAO getVersionObject()
  {
    // With no user environment or business interaction, the result is null and the cache is left
    // as it is.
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
        BusinessInteraction previousBI = 
          (BusinessInteraction)this.biVersion.getBusinessInteraction();
        // The cache is reused only if it belongs to the same business interaction by oid and has a
        // positive entity id; otherwise it is dropped and the versions are searched.
        if ((previousBI != null) && 
          (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }
        this.biVersion = null;
      }
    }
    // Returns the first non-deleted version that matches and caches it. If nothing matches, the
    // result is null and the cache stays cleared if it was cleared above.
    Collection<IPSubnetAssignmentToNetworkVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (IPSubnetAssignmentToNetworkVersion version : theVersions)
      {
        if (!isDeleted(version))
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
            this.biVersion = ((IPSubnetAssignmentToNetworkVersionDAO)version);
            return this.biVersion;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Same cache check and search as getVersionObject, except that deleted versions in the
   * collection can also match and be cached.
   */
  private IPSubnetAssignmentToNetworkVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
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
        BusinessInteraction previousBI = 
          (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if ((previousBI != null) && 
          (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
          return this.biVersion;
        }
        this.biVersion = null;
      }
    }
    Collection<IPSubnetAssignmentToNetworkVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (IPSubnetAssignmentToNetworkVersion version : theVersions)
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
          this.biVersion = ((IPSubnetAssignmentToNetworkVersionDAO)version);
          return this.biVersion;
        }
      }
    }
    return null;
  }
  
  /**
   * Same matching as getVersionObject, but this never reads or writes the biVersion cache, and it
   * skips deleted versions.
   */
  public IPSubnetAssignmentToNetworkVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    Collection<IPSubnetAssignmentToNetworkVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (IPSubnetAssignmentToNetworkVersion version : theVersions) {
        if (!isDeleted(version))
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
          if (found) {
            return (IPSubnetAssignmentToNetworkVersionDAO)version;
          }
        }
      }
    }
    return null;
  }
  
  public void setVersionObject(IPSubnetAssignmentToNetworkVersion version)
  {
    // The cast means any version that is not of this DAO type throws ClassCastException.
    this.biVersion = ((IPSubnetAssignmentToNetworkVersionDAO)version);
  }
  
  /**
   * For a new version, it does a full copy and sets the network consumer. For an existing version,
   * it calls copyTo with true and sets the network consumer only when that attribute is among the
   * dirty names. If nothing is dirty, it returns early after restoring both flags.
   */
  public void copyToVersionObject(Version versionObject)
  {
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    if (isNew(versionObject)) {
      copyTo((IPSubnetAssignmentToNetworkBaseDAO)versionObject);
    } else {
      copyTo((IPSubnetAssignmentToNetworkBaseDAO)versionObject, true);
    }
    if (isNew(versionObject)) {
      ((IPSubnetAssignmentToNetworkBaseDAO)versionObject)
        .setNetworkConsumer(getNetworkConsumer());
    } else {
      if (!isDirty()) {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet = null;
      HashMap<String, String> dirtyMap = new HashMap();
      // The set includes names recorded by the setters, so a networkConsumer change made during a
      // business interaction is picked up here.
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
      if (dirtyMap.get("networkConsumer") != null) {
        ((IPSubnetAssignmentToNetworkBaseDAO)versionObject)
          .setNetworkConsumer(getNetworkConsumer());
      }
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }
  
  /**
   * The target must be an IPSubnetAssignmentToNetworkDAO. Recording is turned off on the target so
   * the copy does not register its attribute names as changes.
   */
  public void copyToVersionedObject(Versioned versioned)
  {
    ((IPSubnetAssignmentToNetworkDAO)versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    copyPrimitiveTypesTo((IPSubnetAssignmentToNetworkBaseDAO)versioned);
    // A non-null consumer is passed through connect() before being set on the target; a null
    // consumer is set as is.
    if (getNetworkConsumer() != null) {
      ((IPSubnetAssignmentToNetworkBaseDAO)versioned)
        .setNetworkConsumer((Network)getNetworkConsumer().connect());
    } else {
      ((IPSubnetAssignmentToNetworkBaseDAO)versioned).setNetworkConsumer(getNetworkConsumer());
    }
    ((IPSubnetAssignmentToNetworkDAO)versioned).setUpdateDirtyFields(true);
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
   * Returns one of the codes listed on lifeCycleStatus.
   */
  public int getCurrentLifeCycleStatus()
  {
    return this.lifeCycleStatus;
  }
  
  public void aboutToUpdate(DescriptorEvent event)
  {
    // Adds nothing to the superclass behaviour.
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
    // Unboxing means a null argument throws NullPointerException.
    this.updateDirtyFields = updateDirtyFields.booleanValue();
  }
  
  public void aboutToInsert(DescriptorEvent event)
  {
    super.aboutToInsert(event);
    // Set after super.aboutToInsert so that the value written matches this entity's discriminator
    // value.
    this.entityClass = "IPSubnetAssignmentToNetworkDAO";
  }
}
