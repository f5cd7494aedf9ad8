/*
 * JPA entity for a party-to-network-node relationship that routes most attribute reads and writes
 * through a version object tied to the current business interaction. Getters return the cached
 * biVersion's value when BusinessInteractionUtils.hasVersion(this) is true. Setters write the base
 * field, mirror it to biVersion, and record the attribute name in dirtyFields when a business
 * interaction is set in the user environment. The persistence callbacks store a numeric
 * lifeCycleStatus, reset or merge dirtyFields, and push queued created, updated and deleted
 * objects through the JPA entity manager. The version lookup methods search getVersions() for the
 * version matching the current business interaction and cache the result in biVersion.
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
import oracle.communications.inventory.api.entity.PartyNetworkNodeRelVersion;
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
 * The Class PartyNetworkNodeRel object.
 */
@InstantiationCopyPolicy
@Entity(name="PartyNetworkNodeRel")
@Table(name="Party_NetworkNodeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PartyNetworkNodeRelDAO")
public class PartyNetworkNodeRelDAO extends PartyNetworkNodeRelBaseDAO

{

  /**
   * Transient, so it is neither persisted nor serialized. This class sets it to true around
   * disassociation in preRemove and around both copy methods, then back to false.
   */
  protected transient boolean ignoreVersion  = false; 
  private static final long serialVersionUID = 1L;

  /**
   * Set to true by prePersist() and during the versioning work in preUpdate(event).
   * preUpdate(event) clears it when the object is not dirty, when the business interaction is read
   * only, and when it finishes.
   */
  protected transient boolean  updateVersion      = false;

  /**
   * True only while the no-arg preUpdate runs super.preUpdate(). A preUpdate(event) call arriving
   * inside that window returns at once, without versioning work.
   */
  protected transient boolean  inPreUpdate=false;

  /**
   * One-shot flag. The next preUpdate(event) that gets past the early exits clears it and only
   * calls super, skipping the dirty check and the queued-object flush.
   */
  protected transient boolean  versionRemoved      = false;

  /**
   * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge. postInsert leaves it unchanged.
   */
  protected transient int  lifeCycleStatus      = 0;

  /**
   * Objects queued to be persisted by the next prePersist() or preUpdate(event). It is set to null
   * after flushing, so a later callback does not persist them again.
   */
  protected transient Collection createdObjectsForVersioning = null;

  /**
   * Objects queued to be merged. Both prePersist() and preUpdate(event) merge them and then null
   * the field.
   */
  protected transient Collection updatedObjectsForVersioning = null;

  /**
   * Objects queued for removal. Only preUpdate(event) removes them, and prePersist() ignores this
   * collection.
   */
  protected transient Collection deletedObjectsForVersioning = null;

  /**
   * Defaults to false and is read and written only through isForTransfer and setIsForTransfer.
   */
  protected transient Boolean isForTransfer = Boolean.valueOf(false);
  
  protected transient Boolean isForBICopyTo = Boolean.valueOf(false);

  /**
   * New instances start with visibility HIDE. Nothing else is initialised beyond the field
   * initialisers.
   */
  public PartyNetworkNodeRelDAO()
    {
    	UserEnvironment env = null;
      visibility = BusinessInteractionItemVisibility.HIDE;
    }

  /**
   * Builds a fresh instance through the no-arg constructor and then copyTo, instead of
   * Object.clone. The copy carries only what copyTo copies, and its transient fields start from
   * their initialisers.
   */
  @Override
  public Object clone()
    {
      PartyNetworkNodeRelDAO obj = new PartyNetworkNodeRelDAO();
      this.copyTo(obj);
      return obj;
    }

  /**
   * Names of attributes changed through this class's setters while a business interaction was set.
   * It is cleared on postLoad and added to by postMerge from the merged original.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();

  /**
   * When false, setters skip recording into dirtyFields. copyToVersionedObject turns it off on the
   * target during a copy, so values copied from a version are not recorded as user changes.
   */
  protected transient boolean updateDirtyFields = true;

  /**
   * Adds dirtyFields into the set returned by super and returns that same set. Example: super
   * yields {"name"} and dirtyFields holds {"owner"}, so the result is {"name","owner"}.
   */
  @SuppressWarnings("unchecked")
  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {
	  Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
	  dirtyAttributeList.addAll(dirtyFields);
	  return dirtyAttributeList;
  }

  /**
   * Clears recorded changes before super.postLoad, so a freshly loaded object reports only the
   * dirty names super computes.
   */
  @Override
  public void postLoad() {
	  lifeCycleStatus=0;
	  dirtyFields.clear();
	  super.postLoad();
  }

  /**
   * Logs if the business interaction is read only but still proceeds. A non-ACTIVE object is
   * disassociated from its business interaction with ignoreVersion held true, then the flag is
   * reset before super. getObjectState here may come from biVersion.
   */
  @Override
  public void preRemove()
    {
      lifeCycleStatus=1;
      //log the update if the Business Interaction is read only
      if (BusinessInteractionUtils.isReadOnly(this)) {
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
     setIgnoreVersion(true);

     if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
       BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
     }

     setIgnoreVersion(false);
     super.preRemove();
    }

  /**
   * Flushes created objects before updated ones, then calls super last. updateVersion is left true
   * here, and deleted objects are not processed on insert.
   */
  @Override
  public void prePersist() {
      lifeCycleStatus=2;
      //log the update if the Business Interaction is read only
      if (BusinessInteractionUtils.isReadOnly(this)) {
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
      BusinessInteractionUtils.preStoreVersioned(this);
      updateVersion = true;
      JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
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

  /**
   * The flag brackets super.preUpdate() so that the event-based preUpdate, if invoked meanwhile,
   * skips its versioning work.
   */
  @Override
  public void preUpdate() {
      lifeCycleStatus=3;
      inPreUpdate = true;
      super.preUpdate();
      inPreUpdate = false;
  }

  /**
   * Sets the inherited useWrapper flag before delegating. lifeCycleStatus is not changed.
   */
  @Override
  public void postInsert(DescriptorEvent event)
    {
      useWrapper = true;
      super.postInsert(event);
    }

  /**
   * After super, re-adds the cached biVersion to getVersions() when it is missing. Then it unions
   * the event's original object's dirtyFields into this one, so names recorded before the merge
   * still count. The original must be a PartyNetworkNodeRelDAO or the cast fails.
   */
  @Override
  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus=6;
    super.postMerge(event);
    if(biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion)) {
      this.getVersions().add(biVersion);
    }

    PartyNetworkNodeRelDAO originalObject = (PartyNetworkNodeRelDAO)event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);
  }

  /**
   * Only records status 4 and delegates.
   */
  @Override
  public void prePersist(DescriptorEvent event)
  {
    this.lifeCycleStatus=4;
    super.prePersist(event);
    }

  /**
   * The early exits are ordered. Nested in preUpdate() or deleted: return without super. The unit
   * of work has the "recalculateChangeSet" property: return without super. Queued collections
   * present: super only. versionRemoved: clear it, super only. Not dirty: return without super.
   * Otherwise versioning proceeds.
   */
  @Override
  public void preUpdate(DescriptorEvent event)
  {

    lifeCycleStatus=5;
    if (inPreUpdate || this.isDeleted()) {
      return;
    }
    UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
    Object flag = uow.getProperties().get("recalculateChangeSet");
    if (flag != null) {
      return;
    }
    // Any non-null queue here ends the call after super, so the flush below only handles
    // collections filled during this call by super.preUpdate or preStoreVersioned.
    if (deletedObjectsForVersioning != null ||
    	updatedObjectsForVersioning != null ||
    	createdObjectsForVersioning != null) {
    	super.preUpdate(event);
        return;
    }
    if (versionRemoved) {
    	versionRemoved  = false;
    	super.preUpdate(event);
    	return;
    }
    updateVersion = true;

    // A clean object needs no version work. updateVersion is dropped, and super.preUpdate is not
    // called at all.
    if (!isDirty())
      {
        updateVersion = false;
        return;
      }

    //log the update if the Business Interaction is read only
    if (BusinessInteractionUtils.isReadOnly(this)) {
      updateVersion = false;
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    super.preUpdate(event);
    BusinessInteractionUtils.preStoreVersioned(this);
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
    // Flush order is remove, then merge, then persist. Each queue is nulled after use.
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
  }

  //Read values through the version object when one exists
  public String getToEntityRoleKey()
  {
    if(BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getToEntityRoleKey();
    }
      return super.getToEntityRoleKey();

  }

  /**
   * Setter pattern shared by the setters below: write the base field, mirror to biVersion when
   * hasVersion is true, and record the attribute name only if updateDirtyFields is on and a
   * business interaction is set. Outside a business interaction, changes are not recorded here.
   */
  public void setToEntityRoleKey(String toEntityRoleKey)
  {
    super.setToEntityRoleKey(toEntityRoleKey);

    if(BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setToEntityRoleKey(toEntityRoleKey);
    }
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("toEntityRoleKey");
    }
  }

  public String getFromEntityRoleKey()
  {
    if(BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getFromEntityRoleKey();
    }
      return super.getFromEntityRoleKey();

  }

  public void setFromEntityRoleKey(String fromEntityRoleKey)
  {
    super.setFromEntityRoleKey(fromEntityRoleKey);

    if(BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setFromEntityRoleKey(fromEntityRoleKey);
    }
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("fromEntityRoleKey");
    }
  }

  /**
   * Audit values come from the version when one exists. Inside a business interaction they can
   * therefore differ from the base row's values.
   */
  public Date getLastModifiedDate()
  {
    if(BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getLastModifiedDate();
    }
      return super.getLastModifiedDate();

  }

  public String getLastModifiedUser()
    {
      if(BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getLastModifiedUser();
      }
        return super.getLastModifiedUser();

    }

  public Date getCreatedDate()
  {
    if(BusinessInteractionUtils.hasVersion(this)) {
      return this.biVersion.getCreatedDate();
    }
      return super.getCreatedDate();

  }

  public String getCreatedUser()
    {
      if(BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getCreatedUser();
      }
        return super.getCreatedUser();

    }

  /**
   * Same pattern as setToEntityRoleKey, recorded as "createdUser".
   */
  public void setCreatedUser(String createdUser)
  {
    super.setCreatedUser(createdUser);

    if(BusinessInteractionUtils.hasVersion(this)) {
      this.biVersion.setCreatedUser(createdUser);
    }
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("createdUser");
    }
  }

    public String getPartition()
    {
      if(BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getPartition();
      }
        return super.getPartition();

    }

    /**
     * Same pattern, recorded as "partition".
     */
    public void setPartition(String partition)
    {
      super.setPartition(partition);

      if(BusinessInteractionUtils.hasVersion(this)) {
        this.biVersion.setPartition(partition);
      }
      
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        dirtyFields.add("partition");
      }
    }

    public String getOwner()
    {
      if(BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getOwner();
      }
        return super.getOwner();

    }

    /**
     * Same pattern, recorded as "owner".
     */
    public void setOwner(String owner)
    {
      super.setOwner(owner);

      if(BusinessInteractionUtils.hasVersion(this)) {
        this.biVersion.setOwner(owner);
      }
      
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        dirtyFields.add("owner");
      }
    }

    public String getPermissions()
    {
      if(BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getPermissions();
      }
        return super.getPermissions();

    }

    /**
     * Same pattern, recorded as "permissions".
     */
    public void setPermissions(String permissions)
    {
      super.setPermissions(permissions);

      if(BusinessInteractionUtils.hasVersion(this)) {
        this.biVersion.setPermissions(permissions);
      }
      
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        dirtyFields.add("permissions");
      }
    }

    /**
     * Start and end dates come from the version when one exists, so validity seen inside a
     * business interaction follows the version.
     */
    public Date getStartDate()
    {
      if(BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getStartDate();
      }
        return super.getStartDate();

    }

    public Date getEndDate()
    {
      if(BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getEndDate();
      }
        return super.getEndDate();

    }

    /**
     * Unlike the other getters, this always reads the base field, even though setAdminState
     * mirrors the value into biVersion.
     */
    public InventoryState getAdminState()
    {
    	return super.getAdminState();
    }

    public void setAdminState(InventoryState adminState)
    {
      super.setAdminState(adminState);

      if(BusinessInteractionUtils.hasVersion(this)) {
        this.biVersion.setAdminState(adminState);
      }
      
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        dirtyFields.add("adminState");
      }
    }

    /**
     * Read through the version, so preRemove's ACTIVE check also sees the version's state when one
     * exists.
     */
    public ObjectState getObjectState()
    {
      if(BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getObjectState();
      }
        return super.getObjectState();

    }

    /**
     * Same pattern, recorded as "objectState".
     */
    public void setObjectState(ObjectState objectState)
    {
      super.setObjectState(objectState);

      if(BusinessInteractionUtils.hasVersion(this)) {
        this.biVersion.setObjectState(objectState);
      }
      
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        dirtyFields.add("objectState");
      }
    }

    public oracle.communications.inventory.api.Activity getActivity()
    {
      if(BusinessInteractionUtils.hasVersion(this)) {
        return this.biVersion.getActivity();
      }
        return super.getActivity();
    }

    /**
     * Same pattern, recorded as "activity".
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity)
    {
      super.setActivity(activity);

      if(BusinessInteractionUtils.hasVersion(this)) {
        this.biVersion.setActivity(activity);
      }

      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        dirtyFields.add("activity");
      }
    }

    /**
     * Cached version for the current business interaction. It is filled by the lookups and
     * setVersionObject, and cleared by the lookups when it no longer matches.
     */
    protected transient PartyNetworkNodeRelVersionDAO biVersion = null;

    /**
     * Returns the cache without checking it against the current business interaction. It may be
     * null or belong to an earlier one.
     */
    public PartyNetworkNodeRelVersionDAO getCurrentVersionObject()
    {
      return biVersion;
    }

    /** returnDeleted when true will return the deleted version
     *  object under the current bi
     */
    public PartyNetworkNodeRelVersionDAO getVersionObject(boolean returnDeleted)
    {
      if (returnDeleted && this.biVersion != null && isDeleted(biVersion)) {
        return this.biVersion;
      }
      if (!returnDeleted) {
        return getVersionObject();
      }
      return getVersionObjectWithDeleted(returnDeleted);
    }

    //This getVersionObject ignores deleted versions
    public PartyNetworkNodeRelVersionDAO getVersionObject()
    {
    	// Without a user environment or business interaction there is no version, and the cache is
    	// left as is.
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) bi = (BusinessInteraction)env.getBusinessInteraction();

      if (bi == null) {
        return null;
      }
      if (this.biVersion != null) {
        if (!isDeleted(this.biVersion)) {
          BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
          // The cache is reused only if it is not deleted, its business interaction has the same
          // oid, and its entity id is positive. Otherwise it is cleared and the search runs again.
          if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
            return this.biVersion;
          } else {
            this.biVersion = null;
          }
        } else {
          this.biVersion = null;
        }
      }
      // Linear scan of getVersions(). The first non-deleted match is cached and returned. If none
      // matches, null is returned and biVersion stays null after being cleared above.
      Collection<PartyNetworkNodeRelVersion>theVersions = this.getVersions();
      if (!Utils.isEmpty(this.getVersions())) {
        BusinessInteraction versionBI = null;
        TimePeriod tp = null;
        boolean found = false;
        for (PartyNetworkNodeRelVersion version : theVersions) {
          if (!isDeleted(version)) {
            LifeCycleManaged lcm = (LifeCycleManaged)version;
            found = false;
            versionBI = (BusinessInteraction)version.getBusinessInteraction();
            tp = lcm.getValidFor();
            if (versionBI != null) {
              if (versionBI.getOid().equals(bi.getOid())) {
                found = true;
              }
            }
            else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
              found = true;
            }
            if (found) {
              this.biVersion = (PartyNetworkNodeRelVersionDAO)version;
              return this.biVersion;
            }
          }
        }
      }
      return null;
    }

    /**
     * Same cache check and match rules as getVersionObject, but the scan also accepts deleted
     * versions.
     */
    private PartyNetworkNodeRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
    {
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) bi = (BusinessInteraction)env.getBusinessInteraction();

      if (bi == null) {
        return null;
      }
      if (this.biVersion != null) {
        if (!isDeleted(this.biVersion)) {
          BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
          if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
            return this.biVersion;
          } else {
            this.biVersion = null;
          }
        } else {
          this.biVersion = null;
        }
      }
      Collection<PartyNetworkNodeRelVersion>theVersions = this.getVersions();
      if (!Utils.isEmpty(this.getVersions())) {
        BusinessInteraction versionBI = null;
        TimePeriod tp = null;
        boolean found = false;
        // Deleted versions are not skipped here. The first matching version, deleted or not,
        // becomes biVersion.
        for (PartyNetworkNodeRelVersion version : theVersions) {
          LifeCycleManaged lcm = (LifeCycleManaged)version;
          found = false;
          versionBI = (BusinessInteraction)version.getBusinessInteraction();
          tp = lcm.getValidFor();
          if (versionBI != null) {
            if (versionBI.getOid().equals(bi.getOid())) {
              found = true;
            }
          }
          else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
            found = true;
          }
          if (found) {
            this.biVersion = (PartyNetworkNodeRelVersionDAO)version;
            return this.biVersion;
          }
        }
      }
      return null;
    }

    /**
     * getNonTransientVersionObject looks up the version object in the stored versions
     * without using or updating the cached one
     */
    public PartyNetworkNodeRelVersionDAO getNonTransientVersionObject()
    {
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) bi = (BusinessInteraction)env.getBusinessInteraction();

      if (bi == null) {
        return null;
      }

      Collection<PartyNetworkNodeRelVersion>theVersions = this.getVersions();
      if (!Utils.isEmpty(this.getVersions())) {
        BusinessInteraction versionBI = null;
        TimePeriod tp = null;
        boolean found = false;
        for (PartyNetworkNodeRelVersion version : theVersions) {
          if (!isDeleted(version)) {
            LifeCycleManaged lcm = (LifeCycleManaged)version;
            found = false;
            versionBI = (BusinessInteraction)version.getBusinessInteraction();
            tp = lcm.getValidFor();
            if (versionBI != null) {
              if (versionBI.getOid().equals(bi.getOid())) {
                found = true;
              }
            }
            else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
              found = true;
            }
            if (found) {
              return (PartyNetworkNodeRelVersionDAO)version;
            }
          }
        }
      }
      return null;
    }

    /**
     * Sets the cache without any matching check. A version of another implementation class fails
     * the cast with ClassCastException.
     */
    public void setVersionObject(PartyNetworkNodeRelVersion version)
    {
      this.biVersion = (PartyNetworkNodeRelVersionDAO)version;
    }

    /**
     * Both flags are held true during the copy. A new version gets a plain copyTo, and an existing
     * one gets the two-argument copyTo with true.
     */
    public void copyToVersionObject(Version versionObject)
    {
      this.setIgnoreVersion(true);
    	versionObject.setIgnoreLifeCycleManaged(true);
      if(this.isNew(versionObject))
        {
          this.copyTo((PartyNetworkNodeRelBaseDAO)versionObject);
        }
      else
        {
          this.copyTo((PartyNetworkNodeRelBaseDAO)versionObject, true);
        }


      // Both paths reset the two flags before returning, including the early return for a clean
      // object.
      if (!this.isNew(versionObject)) {

        if (!this.isDirty()) {
          versionObject.setIgnoreLifeCycleManaged(false);
          this.setIgnoreVersion(false);
          return;
        }

        Set<String>dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
          dirtySet = this.getDirtyAttributeNames(this);
        Iterator dirtySetIter = dirtySet.iterator();
        while (dirtySetIter.hasNext()) {
          String dirtyAttr = (String)dirtySetIter.next();
          dirtyMap.put(dirtyAttr,dirtyAttr);
        }
      }

      versionObject.setIgnoreLifeCycleManaged(false);
      this.setIgnoreVersion(false);

    }

    /**
     * Copies primitive-typed fields from this object into versioned, with dirty recording off on
     * the target and ignoreVersion on for both. The target must be a PartyNetworkNodeRelDAO for
     * the casts to succeed.
     */
    public void copyToVersionedObject(Versioned versioned)
    {
      ((PartyNetworkNodeRelDAO)versioned).setUpdateDirtyFields(false);
      this.setIgnoreVersion(true);
      versioned.setIgnoreVersion(true);
      this.copyPrimitiveTypesTo((PartyNetworkNodeRelBaseDAO)versioned);
      ((PartyNetworkNodeRelDAO)versioned).setUpdateDirtyFields(true);
      this.setIgnoreVersion(false);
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

	/**
	 * Replaces the queue. The next prePersist() or preUpdate(event) persists its contents, except
	 * in the early-return cases of preUpdate(event).
	 */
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

	/**
	 * Only preUpdate(event) consumes this queue, removing each object through the entity manager.
	 */
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * Read and cleared by the next preUpdate(event) that gets past its first two exits.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Example: after preUpdate(event) returns early because the object is deleted, this still
	 * reports 5, since the status is set first.
	 */
	public int getCurrentLifeCycleStatus() {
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

	/**
	 * The Boolean parameter is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		entityClass="PartyNetworkNodeRelDAO";
	}

}
