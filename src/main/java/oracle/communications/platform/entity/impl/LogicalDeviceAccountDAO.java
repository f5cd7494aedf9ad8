/*
 * Maps a logical device account entity onto the LogicalDeviceAccount table and keeps it in step
 * with a per-business-interaction version row held in biVersion. Whenever
 * BusinessInteractionUtils.hasVersion(this) holds, most getters read from that version row, and
 * setters write to both the base columns and the version row. While a business interaction is
 * active, each setter also records the attribute's name in dirtyFields, and getDirtyAttributeNames
 * reports those names. JPA and EclipseLink lifecycle callbacks set lifeCycleStatus and flush the
 * queued created, updated and deleted versioning objects through the entity manager. The
 * getVersionObject methods find the version belonging to the current business interaction and
 * cache it in biVersion.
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
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountVersion;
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
@Entity(name = "LogicalDeviceAccount")
@Table(name = "LogicalDeviceAccount")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceAccountDAO")
public class LogicalDeviceAccountDAO extends LogicalDeviceAccountBaseDAO{
  private static final long serialVersionUID = 1L;

  /**
   * Cached version row for the current business interaction. It is kept only while its
   * interaction's oid matches the active one, and it is dropped when it is found deleted.
   */
  protected transient LogicalDeviceAccountVersionDAO biVersion = null;
  /**
   * Raised around removal and the copy methods, and lowered again before each of them returns.
   */
  protected transient boolean ignoreVersion = false;
  /**
   * Set true while prePersist and preUpdate(event) store versioned data. preUpdate(event) resets
   * it on each of its exit paths that got past the early returns.
   */
  protected transient boolean updateVersion = false;
  /**
   * True only while the no-arg preUpdate runs super.preUpdate(); preUpdate(event) does nothing
   * while it is set.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * One-shot flag: the next preUpdate(event) clears it and only delegates to the superclass.
   */
  protected transient boolean versionRemoved = false;
  /**
   * Code of the last callback entered: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * Objects queued to be persisted, merged or removed by the next prePersist or preUpdate(event).
   * Each queue is set to null once it has been flushed.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
   /**
    * Names of attributes changed through setters while a business interaction was active. Cleared
    * on load and carried across a merge by postMerge.
    */
   protected transient HashSet<String> dirtyFields = new HashSet<String>();
   /**
    * When false, setters skip recording dirty names; copyToVersionedObject turns it off on its
    * target during the copy.
    */
   protected transient boolean updateDirtyFields = true;

      // The set of dirty attributes names for this entity.
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Adds every name in dirtyFields into the set returned by the superclass and returns that
        // same set, so setter-tracked changes count as dirty too.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
         dirtyAttributeList.addAll(dirtyFields);
         return dirtyAttributeList;  
    }
    public LogicalDeviceAccountDAO() {
        UserEnvironment env = null;
        // New accounts start with SHOW visibility.
        visibility = BusinessInteractionItemVisibility.SHOW;
    }
        
  @Override
  public void postLoad() {
    // A freshly loaded instance starts with status 0 and no tracked dirty names; the superclass
    // load handling runs last.
    lifeCycleStatus = 0;
    
   dirtyFields.clear(); 
    
    super.postLoad();
  }

  @Override
  public void preRemove() {
    lifeCycleStatus = 1;
    
    // A read-only account is only logged here; the removal still goes ahead.
    if (BusinessInteractionUtils.isReadOnly(this)) {
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    
    // ignoreVersion stays true only while the account may be detached from its business
    // interaction, and is lowered before super.preRemove().
    setIgnoreVersion(true);

    // Accounts in ACTIVE state keep their business interaction association; any other state is
    // disassociated.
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

    // Versioned data is prepared before the queued versioning objects are flushed below.
    BusinessInteractionUtils.preStoreVersioned(this);

    // Left true here; prePersist does not reset it.
    updateVersion = true;

    // Created objects are persisted first, then updated ones merged. Each queue is nulled so a
    // later callback does not repeat the work; the deleted queue is not touched on insert.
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
  public void preUpdate(){
    lifeCycleStatus = 3;
    // The flag brackets the superclass call so that preUpdate(event), if it fires during it, skips
    // its versioning work.
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
  }
    

  @Override
  public void postInsert(DescriptorEvent event){
    // Sets the inherited useWrapper flag before the superclass post-insert handling runs.
    useWrapper = true;
    super.postInsert(event);
  }

  @Override
  public void postMerge(DescriptorEvent event){
    lifeCycleStatus = 6; 
    super.postMerge(event);
    // After the merge, the cached version row is put back into the versions collection when that
    // collection exists and lacks it.
    if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
      getVersions().add(biVersion);
    }
    
    // Dirty names held by the event's original object are added into this instance's set, so
    // tracked changes survive the merge.
    LogicalDeviceAccountDAO originalObject = (LogicalDeviceAccountDAO) event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);  
  }

  @Override
  public void prePersist(DescriptorEvent event){  
    lifeCycleStatus = 4;  
    super.prePersist(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event){
    lifeCycleStatus = 5;   
    // Skipped entirely for deleted accounts and while the no-arg preUpdate is running.
    if (!inPreUpdate && !isDeleted()) {
      UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
      // Any non-null value under the session property recalculateChangeSet makes this callback
      // return without doing anything.
      Object flag = uow.getProperties().get("recalculateChangeSet");
      if (flag != null) {
          return;
      }
      
      // If any versioning queue is non-null, even an empty one, only the superclass update runs
      // here and the queues are left untouched.
      if (deletedObjectsForVersioning != null ||  updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
        super.preUpdate(event);       
        return;
      }

      // Consumes the one-shot versionRemoved flag and does only the superclass update.
      if (versionRemoved) {
        versionRemoved = false;
        super.preUpdate(event);
        return;
      }

      updateVersion = true;

      // With nothing dirty there is nothing to version, so the flag is reset and the callback
      // returns before the superclass update.
      if (!isDirty()) {
        updateVersion = false;
        return;
      }

      // Read-only accounts lower updateVersion and are logged, but the superclass update and the
      // versioned store below still run.
      if (BusinessInteractionUtils.isReadOnly(this)) {
        updateVersion = false;
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
       
      super.preUpdate(event);

      BusinessInteractionUtils.preStoreVersioned(this);

      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
      // Queues are flushed in the order remove, merge, persist, and each is nulled once it is
      // processed.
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

      // Reset once the versioned store and queue flushing are finished.
      updateVersion = false;
    }
    else {
      return;
    }
  }

  public String getId() {
    // Every versioned getter follows this pattern: the version row's value is used when
    // hasVersion(this) holds, otherwise the base column's.
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getId();
    }
    else {
      return super.getId();
    }
  }
  
  public void setId(String id) {
    super.setId(id);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setId(id);
    }
    // Example: with a business interaction active and tracking on, setId("A1") writes "A1" to the
    // base field, copies it to biVersion when one applies, and adds "id" to dirtyFields.
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("id");
  }
  }
  
  public String getName() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getName();
    }
    else {
      return super.getName();
    }
  }
  
  public void setName(String name) {
    // Same pattern as setId: the base value is always written, and the version row and dirtyFields
    // are updated only under their respective conditions.
    super.setName(name);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setName(name);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("name");
  }
  }
  
  public String getDescription() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getDescription();
    }
    else {
      return super.getDescription();
    }
  }
  
  public void setDescription(String description) {
    super.setDescription(description);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setDescription(description);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("description");
  }
  }
  
  public boolean getNoSpec() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getNoSpec();
    }
    else {
      return super.getNoSpec();
    }
  }
  
  public void setNoSpec(boolean noSpec) {
    super.setNoSpec(noSpec);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setNoSpec(noSpec);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("noSpec");
  }
  }
  
  public String getNativeEMSName() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getNativeEMSName();
    }
    else {
      return super.getNativeEMSName();
    }
  }
  
  public void setNativeEMSName(String nativeEMSName) {
    super.setNativeEMSName(nativeEMSName);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setNativeEMSName(nativeEMSName);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("nativeEMSName");
  }
  }
  
  public EMSServiceState getNativeEMSServiceState() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getNativeEMSServiceState();
    }
    else {
      return super.getNativeEMSServiceState();
    }
  }
  
  public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) {
    super.setNativeEMSServiceState(nativeEMSServiceState);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setNativeEMSServiceState(nativeEMSServiceState);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("nativeEMSServiceState");
  }
  }
  
  public EMSServiceState getNativeEMSAdminServiceState() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getNativeEMSAdminServiceState();
    }
    else {
      return super.getNativeEMSAdminServiceState();
    }
  }
  
  public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) {
    super.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("nativeEMSAdminServiceState");
  }
  }
  
  public String getPhysicalLocation() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getPhysicalLocation();
    }
    else {
      return super.getPhysicalLocation();
    }
  }
  
  public void setPhysicalLocation(String physicalLocation) {
    super.setPhysicalLocation(physicalLocation);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setPhysicalLocation(physicalLocation);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("physicalLocation");
  }
  }

  /**
   * The audit fields below have versioned getters only; apart from setCreatedUser, this class
   * defines no setters for them.
   */
  public Date getLastModifiedDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getLastModifiedDate();
    }
    else {
      return super.getLastModifiedDate();
    }
  }
  
  public String getLastModifiedUser() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getLastModifiedUser();
    }
    else {
      return super.getLastModifiedUser();
    }
  }

  public Date getCreatedDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getCreatedDate();
    }
    else {
      return super.getCreatedDate();
    }
  }
  
  public String getCreatedUser() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getCreatedUser();
    }
    else {
      return super.getCreatedUser();
    }
  }
  
  public void setCreatedUser(String createdUser) {
    super.setCreatedUser(createdUser);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setCreatedUser(createdUser);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("createdUser");
  }
  }
  
  public String getPartition() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getPartition();
    }
    else {
      return super.getPartition();
    }
  }
  
  public void setPartition(String partition) {
    super.setPartition(partition);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setPartition(partition);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("partition");
  }
  }

  public String getOwner() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getOwner();
    }
    else {
      return super.getOwner();
    }
  }

  public void setOwner(String owner) {
    super.setOwner(owner);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setOwner(owner);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("owner");
  }
  }

  public String getPermissions() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getPermissions();
    }
    else {
      return super.getPermissions();
    }
  }

  public void setPermissions(String permissions) {
    super.setPermissions(permissions);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setPermissions(permissions);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("permissions");
  }
  }

  public Date getStartDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getStartDate();
    }
    else {
      return super.getStartDate();
    }
  }
  
  public Date getEndDate() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getEndDate();
    }
    else {
      return super.getEndDate();
    }
  }

 
  public InventoryState getAdminState() {
    // Always read from the base column, unlike the other getters, even though setAdminState also
    // writes to the version row.
    return super.getAdminState();
  }
  
  public void setAdminState(InventoryState adminState) {
    super.setAdminState(adminState);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setAdminState(adminState);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("adminState");
  }
  }

  public ObjectState getObjectState() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getObjectState();
    }
    else {
      return super.getObjectState();
    }
  }

  public void setObjectState(ObjectState objectState) {
    super.setObjectState(objectState);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setObjectState(objectState);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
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
  public void setActivity(Activity activity) {
    super.setActivity(activity);

    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setActivity(activity);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("activity");
  }
  }

  @Override
  public LogicalDevice getLogicalDevice() {
    if (BusinessInteractionUtils.hasVersion(this)) {
      return biVersion.getLogicalDevice();
    }
    else {
      return super.getLogicalDevice();
    }
  }

  @Override
  public void setLogicalDevice(LogicalDevice logicalDevice) {
    super.setLogicalDevice(logicalDevice);
    
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setLogicalDevice(logicalDevice);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    dirtyFields.add("logicalDevice");
  }
  }

  public LogicalDeviceAccountVersionDAO getCurrentVersionObject() {
    // Returns the cached row as it stands, without checking the active business interaction.
    return biVersion;
  }
 
  public LogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
    // With returnDeleted true, a cached row that is deleted is returned at once. With
    // returnDeleted false, the lookup that skips deleted versions is used. Otherwise the lookup
    // that also considers deleted versions is used.
    if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
      return biVersion;
    }
    
    if (!returnDeleted) {
      return getVersionObject();
    }
    
    return getVersionObjectWithDeleted(returnDeleted);
  
  }

  public LogicalDeviceAccountVersionDAO getVersionObject() {
    // With no user environment or no active business interaction, null is returned and the cache
    // is left as it is.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }

    if (bi == null) {
      return null;
    }

    if (biVersion != null) {
      if (isDeleted(biVersion)) {
        biVersion = null;
      }
      else { 
        BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
        // The cache is reused only if it belongs to the same interaction oid and has a positive
        // entity id; otherwise it is dropped and the versions are searched.
        if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
          return biVersion;
        }
        else {
          biVersion = null;
        }
      }
    }

    // The first non-deleted version that matches wins and becomes the cache. A version matches if
    // its business interaction has the active interaction's oid, or, when it has no interaction,
    // if its validFor start date equals the interaction's validFor end date. Example: an
    // interaction ending at date D matches an unlinked version starting at D.
    Collection<LogicalDeviceAccountVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (LogicalDeviceAccountVersion version : theVersions) {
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
        else {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
            found = true;
          }
         }

        if (found) {
          biVersion = (LogicalDeviceAccountVersionDAO)version;
          return biVersion;
        }
      }
    }
      
    // No matching version: null is returned. The cache stays null if it was cleared above.
    return null;
  }
  
  
  
   /**
    * Same lookup as getVersionObject(), except that the loop does not skip deleted versions, so a
    * deleted version of the interaction can be found and cached. A deleted cached row is still
    * dropped first.
    */
   private LogicalDeviceAccountVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }

    if (bi == null) {
      return null;
    }

    if (biVersion != null) {
      if (isDeleted(biVersion)) {      
        biVersion = null;
      }
      else { 
        BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
        if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
          return biVersion;
        }
        else {
          biVersion = null;
        }
      }
    }

    Collection<LogicalDeviceAccountVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (LogicalDeviceAccountVersion version : theVersions) {
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();

        if (versionBI != null) {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          }
        }
        else {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
            found = true;
          }
         }

        if (found) {
          biVersion = (LogicalDeviceAccountVersionDAO)version;
          return biVersion;
        }
      }
    }
      
    return null;
  }  
  
  /**
   * Uses the same matching rules over non-deleted versions, but neither reads nor updates the
   * cached biVersion.
   */
  public LogicalDeviceAccountVersionDAO getNonTransientVersionObject() {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }

    if (bi == null) {
      return null;
    }

    Collection<LogicalDeviceAccountVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (LogicalDeviceAccountVersion version : theVersions) {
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
        else {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
            found = true;
          }
         }

        if (found) {
          return (LogicalDeviceAccountVersionDAO)version;
        }
      }
    }
      
    return null;
  }
  
  public void setVersionObject(LogicalDeviceAccountVersion version) {
    // The argument must be a LogicalDeviceAccountVersionDAO, or the cast fails.
    biVersion = (LogicalDeviceAccountVersionDAO)version;
  }
  
  public void copyToVersionObject(Version versionObject) {
    // Both flags are lowered again on every exit, including the early return for a clean account.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    
    // A new version row gets a full copy, including the logical device. An existing row is copied
    // with the extra true argument, and its logical device is refreshed only when "logicalDevice"
    // is among the dirty names.
    if (isNew(versionObject)) {
      copyTo((LogicalDeviceAccountBaseDAO)versionObject);
    }
    else {
      copyTo((LogicalDeviceAccountBaseDAO)versionObject, true);
    }
    
    if (isNew(versionObject)) {
      ((LogicalDeviceAccountBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
    }
    else {
      if (!isDirty()){
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet=null;
      // The map serves only as a lookup of dirty names; each key maps to itself.
      java.util.HashMap<String, String> dirtiesOfThis = new HashMap<String, String>();
      dirtySet = getDirtyAttributeNames(this);

      for (String dirtyAttribute : dirtySet) {
        dirtiesOfThis.put(dirtyAttribute, dirtyAttribute);
      }
    
      if (dirtiesOfThis.get("logicalDevice") != null) {
        ((LogicalDeviceAccountBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
      }
    }

    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {
   ((LogicalDeviceAccountDAO)versioned).setUpdateDirtyFields(false);
    // Dirty tracking on the target has just been switched off, so the copied values are not
    // recorded as target changes; it is switched back on after the copy.
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
  
    // Simple-valued attributes are copied first; the logical device reference is handled
    // separately below.
    copyPrimitiveTypesTo((LogicalDeviceAccountBaseDAO)versioned);		
 
    
    // A non-null logical device is passed through connect() before it is set on the target; a null
    // one is copied as null.
    if (getLogicalDevice() != null) {
      ((LogicalDeviceAccountBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
    }
    else {
      ((LogicalDeviceAccountBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
    }

   ((LogicalDeviceAccountDAO)versioned).setUpdateDirtyFields(true);
    setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }

  public boolean isIgnoreVersion() {
    return ignoreVersion;
  }

  public void setIgnoreVersion(boolean ignoreVersion) {
    this.ignoreVersion = ignoreVersion;
  }

  public Collection getCreatedObjectsForVersioning() {
    return createdObjectsForVersioning;
  }

  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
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
      return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
      this.versionRemoved = versionRemoved;
    }
  /**
   * Exposes the callback code stored in lifeCycleStatus; see the field for the value mapping.
   */
  public int getCurrentLifeCycleStatus(){return lifeCycleStatus;}

  @Override
  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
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

@Override
public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
  super.aboutToInsert(event);
  // The entityClass value is set after the superclass pre-insert handling has run.
  entityClass="LogicalDeviceAccountDAO";
}
}
