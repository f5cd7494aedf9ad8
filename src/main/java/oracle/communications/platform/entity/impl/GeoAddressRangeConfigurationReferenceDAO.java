/*
 * Defines a persisted entity that mirrors its configurable attributes into a
 * per-business-interaction version object. When the current user environment carries a business
 * interaction, getVersionObject finds the matching entry in getVersions() and caches it in
 * biVersion. The overridden getters then read from that version, and the setters write both to the
 * entity and to the version. Setters also record changed attribute names in dirtyFields, which
 * feeds getDirtyAttributeNames and decides what copyToVersionObject copies. The persistence
 * callbacks flush the pending created, updated and deleted versioning collections through the JPA
 * entity manager and then clear them to null.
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeoAddressRangeConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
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
@Entity(name="GeoAddressRangeConfigurationReference")
@Table(name="GeoAddressRangeCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeoAddressRangeConfigurationReferenceDAO")
public class GeoAddressRangeConfigurationReferenceDAO extends GeoAddressRangeConfigurationReferenceBaseDAO
{
  /**
   * Serialization version for this entity; every field declared below is transient, so none of
   * them is serialized or persisted.
   */
  private static final long serialVersionUID=1L;

  /**
   * Cached version object for the active business interaction, filled by the version lookups or by
   * setVersionObject, and dropped again when it is deleted or belongs to another interaction.
   */
  protected transient GeoAddressRangeConfigurationReferenceVersionDAO biVersion=null;

  /**
   * While true, callers that check isIgnoreVersion can skip version handling; it is raised only
   * around internal copies and disassociation and then lowered again.
   */
  protected transient boolean ignoreVersion=false;
  
  /**
   * Set true while prePersist or preUpdate(DescriptorEvent) stores versioned data, and reset to
   * false once the pending collections have been flushed.
   */
  protected transient boolean updateVersion=false;

  /**
   * Re-entrancy guard: true only while preUpdate() runs super.preUpdate(), so a nested
   * preUpdate(DescriptorEvent) call returns at once.
   */
  protected transient boolean inPreUpdate=false;

  /**
   * One-shot flag: the next qualifying preUpdate(DescriptorEvent) clears it, calls only
   * super.preUpdate(event), and skips version storage.
   */
  protected transient boolean versionRemoved=false;

  /**
   * Marker of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
   * 4 prePersist(event), 5 preUpdate(event), 6 postMerge; getCurrentLifeCycleStatus exposes it.
   */
  protected transient int lifeCycleStatus=0;

  /**
   * Objects waiting to be persisted in the next prePersist or dirty preUpdate(event); set to null
   * once they are handed to the entity manager.
   */
  protected transient Collection createdObjectsForVersioning=null;

  /**
   * Objects waiting to be merged in the next prePersist or dirty preUpdate(event); set to null
   * once they are handed to the entity manager.
   */
  protected transient Collection updatedObjectsForVersioning=null;

  /**
   * Objects waiting to be removed in the next dirty preUpdate(event); prePersist does not touch
   * this collection.
   */
  protected transient Collection deletedObjectsForVersioning=null;

  /**
   * Transfer marker read and written only through setIsForTransfer and isForTransfer.
   */
  protected transient Boolean isForTransfer=false;

  protected transient Boolean isForBICopyTo=false;

  /**
   * Names of attributes changed through the overridden setters while a business interaction is
   * active; cleared on load and carried across merges.
   */
  protected transient HashSet<String> dirtyFields=new HashSet<String>();

  /**
   * When false, the setters stop recording into dirtyFields; copyToVersionedObject turns it off on
   * the target while it copies.
   */
  protected transient boolean updateDirtyFields=true;

  /**
   * New instances start with HIDE visibility.
   */
  public GeoAddressRangeConfigurationReferenceDAO()
  {
    UserEnvironment env=null;
    visibility=BusinessInteractionItemVisibility.HIDE;
  }

  /**
   * Extends the base dirty set with the attribute names recorded by the setters, so changes made
   * through a version are also reported as dirty.
   */
  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity)
  {
    Set<String> dirtyAttributeList=super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }

  /**
   * A freshly loaded instance has no pending changes, so the recorded dirty names are discarded
   * before the base handling runs.
   */
  @Override
  public void postLoad()
  {
    lifeCycleStatus=0;
    dirtyFields.clear();
    super.postLoad();
  }

  /**
   * A read-only instance is only logged, not blocked. For any state other than ACTIVE, the
   * instance is detached from its business interaction with version handling suspended.
   */
  @Override
  public void preRemove()
  {
    lifeCycleStatus=1;
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    setIgnoreVersion(true);
    // getObjectState may read the state from biVersion, so the check reflects the version's state
    // when one is present.
    if (! ObjectState.ACTIVE.equals(getObjectState()))
    {
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    setIgnoreVersion(false);
    super.preRemove();
  }

  /**
   * The versioned data is stored first; then whatever the pending collections hold is persisted or
   * merged, and each collection is set to null so a later callback does not flush it again.
   */
  @Override
  public void prePersist()
  {
    lifeCycleStatus=2;
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // Runs before the flush below, so the collections hold whatever this call leaves in them.
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion=true;
    JpaEntityManager jpaEM=JpaHelper.getEntityManager(getPersistenceManager());
    if (createdObjectsForVersioning!=null && ! createdObjectsForVersioning.isEmpty())
    {
      for(Object o:createdObjectsForVersioning)
      {
        jpaEM.persist(o);
      }
      createdObjectsForVersioning=null;
    }
    if (updatedObjectsForVersioning!=null && ! updatedObjectsForVersioning.isEmpty())
    {
      for(Object o:updatedObjectsForVersioning)
      {
        jpaEM.merge(o);
      }
      updatedObjectsForVersioning=null;
    }
    super.prePersist();
  }

  /**
   * The inPreUpdate flag brackets the base call so that any nested preUpdate(DescriptorEvent)
   * triggered by it returns at once, instead of storing versions a second time.
   */
  @Override
  public void preUpdate()
  {
    lifeCycleStatus=3;
    inPreUpdate=true;
    super.preUpdate();
    inPreUpdate=false;
  }

  /**
   * Sets useWrapper before the base postInsert handling runs.
   */
  @Override
  public void postInsert(DescriptorEvent event)
  {
    useWrapper=true;
    super.postInsert(event);
  }

  /**
   * After a merge, the cached version is added to getVersions() when it is missing. The merged
   * copy also takes over the dirty names recorded on the object that was merged.
   */
  @Override
  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus=6;
    super.postMerge(event);
    if (biVersion!=null)
    {
      if (getVersions()!=null && ! getVersions().contains(biVersion))
      {
        getVersions().add(biVersion);
      }
    }
    GeoAddressRangeConfigurationReferenceDAO originalObject=(GeoAddressRangeConfigurationReferenceDAO)event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);
  }

  @Override
  public void prePersist(DescriptorEvent event)
  {
    lifeCycleStatus=4;
    super.prePersist(event);
  }

  /**
   * Event-based pre-update that may store version data. It skips all work when it is nested inside
   * preUpdate(), when the instance is deleted, or when the unit of work carries a
   * recalculateChangeSet property.
   */
  @Override
  public void preUpdate(DescriptorEvent event)
  {
    lifeCycleStatus=5;
    if (! inPreUpdate)
    {
      if (! isDeleted())
      {
        UnitOfWorkImpl uow=(UnitOfWorkImpl)event.getSession();
        // The presence of the property alone is what matters; its value is never inspected.
        Object flag=uow.getProperties().get("recalculateChangeSet");
        if (flag!=null)
        {
          return;
        }
      }
      else
      {
        return;
      }
      // Version storage only starts when no versioning collections are pending on entry. If any
      // are non-null, only the base handling runs.
      if (deletedObjectsForVersioning==null && updatedObjectsForVersioning==null && createdObjectsForVersioning==null)
      {
        // A removed version consumes the flag here. For example, after setVersionRemoved(true),
        // the next update clears it and runs only the base handling.
        if (versionRemoved)
        {
          versionRemoved=false;
          super.preUpdate(event);
          return;
        }
        updateVersion=true;
        // A clean instance needs no version storage, so updateVersion simply falls back to false.
        if (isDirty())
        {
          // A read-only instance still goes through the base handling and the version store, but
          // with updateVersion already false and the attempt logged.
          if (BusinessInteractionUtils.isReadOnly(this))
          {
            updateVersion=false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
          }
          super.preUpdate(event);
          BusinessInteractionUtils.preStoreVersioned(this);
          // The collections were all null on entry, so anything found here was set during the
          // calls above. Removals are flushed first, then merges, then persists, and each
          // collection is nulled after use.
          JpaEntityManager jpaEM=JpaHelper.getEntityManager(getPersistenceManager());
          if (deletedObjectsForVersioning!=null && ! deletedObjectsForVersioning.isEmpty())
          {
            for(Object o:deletedObjectsForVersioning)
            {
              jpaEM.remove(o);
            }
            deletedObjectsForVersioning=null;
          }
          if (updatedObjectsForVersioning!=null && ! updatedObjectsForVersioning.isEmpty())
          {
            for(Object o:updatedObjectsForVersioning)
            {
              jpaEM.merge(o);
            }
            updatedObjectsForVersioning=null;
          }
          if (createdObjectsForVersioning!=null && ! createdObjectsForVersioning.isEmpty())
          {
            for(Object o:createdObjectsForVersioning)
            {
              jpaEM.persist(o);
            }
            createdObjectsForVersioning=null;
          }
          updateVersion=false;
        }
        else
        {
          updateVersion=false;
        }
      }
      else
      {
        super.preUpdate(event);
        return;
      }
    }
    else
    {
      return;
    }
  }

  /**
   * This and the getters below answer from the cached biVersion whenever
   * BusinessInteractionUtils.hasVersion reports one, and otherwise from the entity's own fields.
   */
  @Override
  public Date getStartDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getStartDate();
    }
    return super.getStartDate();

  }

  @Override
  public Date getEndDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getEndDate();
    }
    return super.getEndDate();

  }

  @Override
  public ConfigurationReferenceState getAdminState()
  {
    return super.getAdminState();
  }

  /**
   * This and the setters below write the entity field, mirror the value into the version when one
   * is present, and then record the attribute name for the dirty set if recording is on and a
   * business interaction is active.
   */
  @Override
  public void setAdminState(ConfigurationReferenceState adminState)
  {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setAdminState(adminState);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("adminState");
    }
  }

  @Override
  public ObjectState getObjectState()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getObjectState();
    }
    return super.getObjectState();

  }

  @Override
  public void setObjectState(ObjectState objectState)
  {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setObjectState(objectState);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("objectState");
    }
  }

  @Override
  public Activity getActivity()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getActivity();
    }
    return super.getActivity();

  }

  @Override
  public void setActivity(Activity activity)
  {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setActivity(activity);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("activity");
    }
  }

  @Override
  public Date getLastModifiedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLastModifiedDate();
    }
    return super.getLastModifiedDate();

  }

  @Override
  public String getLastModifiedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLastModifiedUser();
    }
    return super.getLastModifiedUser();

  }

  @Override
  public Date getCreatedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCreatedDate();
    }
    return super.getCreatedDate();

  }

  @Override
  public String getCreatedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCreatedUser();
    }
    return super.getCreatedUser();

  }

  @Override
  public void setCreatedUser(String createdUser)
  {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setCreatedUser(createdUser);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("createdUser");
    }
  }

  @Override
  public LogicalDevice getLogicalDevice()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLogicalDevice();
    }
    return super.getLogicalDevice();

  }

  @Override
  public void setLogicalDevice(LogicalDevice logicalDevice)
  {
    super.setLogicalDevice(logicalDevice);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setLogicalDevice(logicalDevice);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("logicalDevice");
    }
  }

  @Override
  public Network getNetwork()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getNetwork();
    }
    return super.getNetwork();

  }

  @Override
  public void setNetwork(Network network)
  {
    super.setNetwork(network);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setNetwork(network);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("network");
    }
  }

  @Override
  public LogicalDeviceAccount getLogicalDeviceAccount()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLogicalDeviceAccount();
    }
    return super.getLogicalDeviceAccount();

  }

  @Override
  public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount)
  {
    super.setLogicalDeviceAccount(logicalDeviceAccount);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("logicalDeviceAccount");
    }
  }

  /**
   * Returns the cache as it stands, without the interaction matching that getVersionObject
   * performs; it may be null or stale.
   */
  @Override
  public GeoAddressRangeConfigurationReferenceVersionDAO getCurrentVersionObject()
  {
    return biVersion;
  }

  /**
   * With returnDeleted true, a cached version that is deleted is returned as is, and otherwise the
   * search includes deleted entries. With returnDeleted false, the plain lookup skips deleted
   * ones.
   */
  @Override
  public GeoAddressRangeConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted)
  {
    if (returnDeleted && (biVersion!=null) && isDeleted(biVersion))
    {
      return biVersion;
    }
    else if (! returnDeleted)
    {
      return getVersionObject();
    }
    return getVersionObjectWithDeleted(returnDeleted);
  }

  /**
   * Without an active business interaction there is no version. The cache is reused only if it is
   * not deleted, belongs to the same interaction oid and has an entity id above zero; otherwise it
   * is dropped and getVersions() is searched.
   */
  @Override
  public GeoAddressRangeConfigurationReferenceVersionDAO getVersionObject()
  {
    UserEnvironment env=UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi=null;
    if (env!=null)
    {
      bi=(BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi==null)
    {
      return null;
    }
    if (biVersion!=null)
    {
      if (isDeleted(biVersion))
      {
        biVersion=null;
      }
      else
      {
        BusinessInteraction previousBI=(BusinessInteraction)biVersion.getBusinessInteraction();
        // For example, if the current interaction and the cached version's interaction share one
        // oid but the entity id is 0, the cache is discarded and the search below runs.
        if (previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId()>0L)
        {
          return biVersion;
        }
        else
        {
          biVersion=null;
        }
      }
    }
    Collection<GeoAddressRangeConfigurationReferenceVersion> theVersions=getVersions();
    if (! Utils.isEmpty(getVersions()))
    {
      // The first non-deleted version that matches is cached and returned. A match is either a
      // version with the same interaction oid, or a version without an interaction whose validFor
      // start equals the interaction's validFor end.
      for(GeoAddressRangeConfigurationReferenceVersion version : theVersions)
      {
        if (isDeleted(version))
        {
          continue;
        }
        LifeCycleManaged lcm=(LifeCycleManaged)version;
        boolean found=false;
        BusinessInteraction versionBI=(BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp=lcm.getValidFor();
        if (versionBI!=null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found=true;
          }
        }
        else
        {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found=true;
          }
        }
        if (found == true)
        {
          biVersion=(GeoAddressRangeConfigurationReferenceVersionDAO)version;
          return biVersion;
        }
      }
    }
    return null;
  }
  
  /**
   * Same matching as getVersionObject, except that deleted entries in getVersions() are also
   * candidates.
   */
  private GeoAddressRangeConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
  {
    UserEnvironment env=UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi=null;
    if (env!=null)
    {
      bi=(BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi==null)
    {
      return null;
    }
    if (biVersion!=null)
    {
      if (isDeleted(biVersion))
      {
        biVersion=null;
      }
      else
      {
        BusinessInteraction previousBI=(BusinessInteraction)biVersion.getBusinessInteraction();
        if (previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId()>0L)
        {
          return biVersion;
        }
        else
        {
          biVersion=null;
        }
      }
    }
    Collection<GeoAddressRangeConfigurationReferenceVersion> theVersions=getVersions();
    if (! Utils.isEmpty(getVersions()))
    {
      for(GeoAddressRangeConfigurationReferenceVersion version : theVersions)
      {
        LifeCycleManaged lcm=(LifeCycleManaged)version;
        boolean found=false;
        BusinessInteraction versionBI=(BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp=lcm.getValidFor();
        if (versionBI!=null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found=true;
          }
        }
        else
        {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found=true;
          }
        }
        if (found == true)
        {
          biVersion=(GeoAddressRangeConfigurationReferenceVersionDAO)version;
          return biVersion;
        }
      }
    }
    return null;
  }
  

  /**
   * Same search as getVersionObject, but it neither reads nor updates the biVersion cache, so it
   * always matches against the current getVersions().
   */
  @Override
  public GeoAddressRangeConfigurationReferenceVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env=UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi=null;
    if (env!=null)
    {
      bi=(BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi==null)
    {
      return null;
    }
    Collection<GeoAddressRangeConfigurationReferenceVersion> theVersions=getVersions();
    if (! Utils.isEmpty(getVersions()))
    {
      for(GeoAddressRangeConfigurationReferenceVersion version : theVersions)
      {
        if (isDeleted(version))
        {
          continue;
        }
        LifeCycleManaged lcm=(LifeCycleManaged)version;
        boolean found=false;
        BusinessInteraction versionBI=(BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp=lcm.getValidFor();
        if (versionBI!=null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found=true;
          }
        }
        else
        {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found=true;
          }
        }
        if (found == true)
        {
          return (GeoAddressRangeConfigurationReferenceVersionDAO)version;
        }
      }
    }
    return null;
  }

  /**
   * Replaces the cache directly; the argument must be a
   * GeoAddressRangeConfigurationReferenceVersionDAO, or the cast fails.
   */
  @Override
  public void setVersionObject(GeoAddressRangeConfigurationReferenceVersion version)
  {
    biVersion=(GeoAddressRangeConfigurationReferenceVersionDAO)version;
  }

  /**
   * Pushes entity values into a version with both versioning flags raised, and lowers both on
   * every return path. A new version gets a full copy plus all three references.
   */
  @Override
  public void copyToVersionObject(Version versionObject)
  {
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    if (isNew(versionObject))
    {
      copyTo((GeoAddressRangeConfigurationReferenceBaseDAO)versionObject);
    }
    else
    {
      copyTo((GeoAddressRangeConfigurationReferenceBaseDAO)versionObject,true);
    }
    // For an existing version, only references named in the dirty set are copied. For example,
    // after setNetwork(n) inside an interaction, the dirty set is {"network"}, so only the network
    // is copied.
    if (isNew(versionObject))
    {
      ((GeoAddressRangeConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
      ((GeoAddressRangeConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
      ((GeoAddressRangeConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
    }
    else
    {
      // A clean entity has nothing to push, so the flags are restored and the method returns
      // before building the dirty map.
      if (! isDirty())
      {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet=null;
      HashMap<String,String> dirtyMap=new HashMap<String,String>();
      dirtySet=getDirtyAttributeNames(this);
      for(String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute,dirtyAttribute);
      }
      if (dirtyMap.get("logicalDevice")!=null)
      {
        ((GeoAddressRangeConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
      }
      if (dirtyMap.get("network")!=null)
      {
        ((GeoAddressRangeConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
      }
      if (dirtyMap.get("logicalDeviceAccount")!=null)
      {
        ((GeoAddressRangeConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
      }

    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(Versioned versioned)
  {
    ((GeoAddressRangeConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
    // The reverse copy, from a version back into a versioned entity. Dirty recording is switched
    // off on the target beforehand, so its setters do not log these copied values as user changes.
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    copyPrimitiveTypesTo((GeoAddressRangeConfigurationReferenceBaseDAO)versioned);
    // Each non-null reference is passed through connect() before it is set on the target; a null
    // reference is copied as null.
    if (getLogicalDevice()!=null)
    {
      ((GeoAddressRangeConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
    }
    else
    {
      ((GeoAddressRangeConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
    }
    if (getNetwork()!=null)
    {
      ((GeoAddressRangeConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
    }
    else
    {
      ((GeoAddressRangeConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
    }
    if (getLogicalDeviceAccount()!=null)
    {
      ((GeoAddressRangeConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
    }
    else
    {
      ((GeoAddressRangeConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
    }
    ((GeoAddressRangeConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
    // Both flags are lowered only after all three references are copied; dirty recording on the
    // target is switched back on just before.
    setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }

  @Override
  public boolean isIgnoreVersion()
  {
    return ignoreVersion;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion)
  {
    this.ignoreVersion=ignoreVersion;
  }

  public Collection getCreatedObjectsForVersioning()
  {
    return createdObjectsForVersioning;
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
  {
    this.createdObjectsForVersioning=createdObjectsForVersioning;
  }

  public Collection getUpdatedObjectsForVersioning()
  {
    return updatedObjectsForVersioning;
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
  {
    this.updatedObjectsForVersioning=updatedObjectsForVersioning;
  }

  public Collection getDeletedObjectsForVersioning()
  {
    return deletedObjectsForVersioning;
  }

  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
  {
    this.deletedObjectsForVersioning=deletedObjectsForVersioning;
  }

  /**
   * Reports the one-shot flag that preUpdate(DescriptorEvent) consumes.
   */
  public boolean isVersionRemoved()
  {
    return versionRemoved;
  }

  public void setVersionRemoved(boolean versionRemoved)
  {
    this.versionRemoved=versionRemoved;
  }

  /**
   * Returns the marker written by the most recent lifecycle callback on this instance, or 0 after
   * a load.
   */
  public int getCurrentLifeCycleStatus()
  {
    return lifeCycleStatus;
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }

  public void setIsForTransfer(Boolean isForTransfer)
  {
    this.isForTransfer=isForTransfer;
  }

  public Boolean isForTransfer()
  {
    return this.isForTransfer;
  }

  public void setUpdateDirtyFields(Boolean updateDirtyFields)
  {
    this.updateDirtyFields=updateDirtyFields;
  }

  /**
   * After the base handling, entityClass is set to the same string used as this entity's
   * discriminator value.
   */
  @Override
  public void aboutToInsert(DescriptorEvent event)
  {
    super.aboutToInsert(event);
    entityClass="GeoAddressRangeConfigurationReferenceDAO";
  }
}
