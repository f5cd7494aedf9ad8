/*
 * Maps a relationship between a place and a logical device that keeps per-business-interaction
 * version rows alongside its base row. Getters return values from the cached version object,
 * biVersion, when BusinessInteractionUtils.hasVersion says one applies. Setters write the base
 * field, mirror it into that version, and record the attribute name in dirtyFields while a
 * business interaction is active. The JPA and descriptor lifecycle callbacks set lifeCycleStatus,
 * gate version-table work through updateVersion and inPreUpdate, and flush queued created, updated
 * and deleted versioning objects through the entity manager. Version lookup matches the current
 * user environment's interaction by oid, or for a version with no interaction, by its start date
 * equalling the interaction's end date, and caches the hit in biVersion.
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
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceRelVersion;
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
 * Entity stored in the Place_LogicalDeviceRel table with discriminator PlaceLogicalDeviceRelDAO;
 * every instance field declared here is transient, so none of this class's own state is persisted
 * and it keeps only the values the callbacks and setters below give it.
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceLogicalDeviceRel")
@Table(name = "Place_LogicalDeviceRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PlaceLogicalDeviceRelDAO")
public class PlaceLogicalDeviceRelDAO extends PlaceLogicalDeviceRelBaseDAO
{
  private static final long serialVersionUID = 1L;

  /**
   * Cached version for the current business interaction, filled by the lookups below or by
   * setVersionObject and cleared when it is deleted or belongs to a different interaction.
   */
  protected transient PlaceLogicalDeviceRelVersionDAO biVersion = null;
  /**
   * Raised around the disassociation in preRemove and around the copies in copyToVersionObject and
   * copyToVersionedObject, and lowered again at the end of each.
   */
  protected transient boolean ignoreVersion = false;  //true to bypass ls events
  /**
   * prePersist sets this to true and leaves it set; preUpdate(event) keeps it true only while a
   * dirty, non-read-only update is being processed and clears it before returning.
   */
  protected transient boolean updateVersion = false;  //don't update version table unless enabled
  protected transient boolean inPreUpdate = false;  //inhibits the preUpdate event listener
  protected transient boolean versionRemoved = false;  //true if the version object "should be" in deleted state

  /**
   * Written on entry to each callback and exposed through getCurrentLifeCycleStatus.
   */
  protected transient int lifeCycleStatus = 0;  //0=postLoad, 1=preRemove, 2=prePersist, 3=preUpdate, 4=prePersist(event), 5=preUpdate(event), 6=postMerge
  /**
   * These queues are filled only through their setters; each is flushed by the entity manager in a
   * callback and then reset to null, so a later callback does not process the same objects again.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  
  /**
   * Names of attributes changed through setters while a business interaction is active; merged
   * into getDirtyAttributeNames, cleared in postLoad and copied from the original object in
   * postMerge.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<>();
  /**
   * When false, setters skip recording names; copyToVersionedObject turns it off on the target
   * during a copy so copied values are not recorded as edits.
   */
  protected transient boolean updateDirtyFields = true;

  //--------------------------------------- constructors

  public PlaceLogicalDeviceRelDAO()
  {
    final UserEnvironment env = null;
    // New instances start hidden; the visibility field is inherited from the base class.
    visibility = BusinessInteractionItemVisibility.HIDE;
  }

  @Override
  public Object clone()
  {
    // Building the copy through the no-arg constructor gives the clone its own fresh transient
    // fields, after which copyTo transfers state from this object.
    final PlaceLogicalDeviceRelDAO obj = new PlaceLogicalDeviceRelDAO();
    copyTo(obj);
    return obj;
  }

  @Override
  public Set<String> getDirtyAttributeNames(final Persistent entity)
  {
    // The base set is modified in place, so it must be a modifiable set. For example, if the base
    // reports {"name"} and setOwner ran during an interaction, the result is {"name", "owner"}.
    final Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }

  /**
   * Resets the life cycle status and the tracked dirty fields after loading.
   */
  @Override
  public void postLoad()
  {
    lifeCycleStatus = 0;
    // Cleared so that values just read from the database are not reported as changed.
    dirtyFields.clear();
    super.postLoad();
  }


  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;
    
    // A read-only entity is only logged; the removal still goes ahead.
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      // log error here
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    
    // ignoreVersion is raised while disassociating from the business interaction and lowered
    // afterwards; an entity whose object state is ACTIVE, possibly read from its version, stays
    // associated.
    setIgnoreVersion(true);
    if(!ObjectState.ACTIVE.equals(getObjectState())) //Dont unassociate from BI if entity is ACTIVE
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    setIgnoreVersion(false);

    super.preRemove();
  }

  @Override
  public void prePersist()
  {
    lifeCycleStatus = 2;
    // As in preRemove, a read-only entity is logged but processing continues.
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      // log error here
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    BusinessInteractionUtils.preStoreVersioned(this);

    // Set before the queues are flushed and not reset in this method.
    updateVersion = true;
    
        // The queues are drained only after preStoreVersioned returns, so whatever they hold at
        // that point is persisted or merged here: created objects first, then updated ones.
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
  public void preUpdate()
  {
    lifeCycleStatus = 3;
    // preUpdate(event) returns at once while this is true, so the descriptor handler does no work
    // while the no-arg callback is inside super.preUpdate.
    inPreUpdate = true;  //used as an inhibitor for preUpdate event listener.
    super.preUpdate();
    inPreUpdate = false;
  }


  @Override
  public void postInsert(DescriptorEvent event)
  {
    // useWrapper is inherited and is set before the base insert handling runs.
    useWrapper = true;

    super.postInsert(event);
  }

  @Override
  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus = 6;
    super.postMerge(event);
	
    // Puts a version cached on this object into the versions collection if it is missing, so it
    // remains reachable through getVersions after the merge.
    if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
       getVersions().add(biVersion);
    }
    
    // The merged copy keeps the attribute names recorded on the object that was merged; the cast
    // requires the original to be of this class.
    PlaceLogicalDeviceRelDAO originalObject = (PlaceLogicalDeviceRelDAO) event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);
  }


  @Override
  public void prePersist(DescriptorEvent event)
  {
    lifeCycleStatus = 4;
    super.prePersist(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event)
  {
    lifeCycleStatus = 5;
    // Nothing is done while the no-arg preUpdate is running or once the entity is deleted.
    if(inPreUpdate || isDeleted())
      return;

    // The cast requires the event session to be a unit of work implementation.
    final UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
    // Skip version processing while the change set is being recalculated.
    final Object property = uow.getProperties().get("recalculateChangeSet");
    if (property != null)
    {
       return;
    }
    // Pending versioning objects: only run the default processing.
    if (deletedObjectsForVersioning != null ||
        updatedObjectsForVersioning != null ||
        createdObjectsForVersioning != null)
    {
       super.preUpdate(event);
       return;
    }
    
    // The flag is consumed once: it is reset, only the default processing runs, and the
    // version-table steps below are skipped.
    if(versionRemoved)
    {
      versionRemoved = false;
      super.preUpdate(event);
      return;
    }
    
    updateVersion = true;  //don't update version table unless modified
    // A clean entity returns here before super.preUpdate(event), so neither default processing nor
    // any queue flush happens for it.
    final boolean isDirty = this.isDirty();
    if(!isDirty)
    {
      updateVersion = false;
      return;
    }

    // Read-only only clears updateVersion and logs; super.preUpdate, preStoreVersioned and the
    // queue flush below still run.
    if(BusinessInteractionUtils.isReadOnly(this))
    {
      updateVersion = false;
      // log error here
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    super.preUpdate(event);

    // Runs after the default update processing and before the queues are drained, so whatever it
    // leaves queued is flushed in this same call.
    BusinessInteractionUtils.preStoreVersioned(this);
    
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Order here is delete, then merge, then persist, unlike prePersist, which persists before
        // it merges and does not touch the deleted queue.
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
    

    // Cleared on the normal exit; the early returns above leave it as it was or set it to false
    // themselves.
    updateVersion = false;
  } 

  //---------------------------- Accessors -----------------------------
  

  /**
   * {@inheritDoc}
   */
  @Override
  public String getToEntityRoleKey()
  {
    // This branch dereferences biVersion, so it depends on hasVersion returning true only when
    // biVersion is set.
    if (BusinessInteractionUtils.hasVersion(this))
    {
        return biVersion.getToEntityRoleKey();
    }
    return super.getToEntityRoleKey();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void setToEntityRoleKey(String toEntityRoleKey)
  {
    // The base field is always written first; the version copy is updated only when one applies,
    // and the name is recorded only when updateDirtyFields is on and an interaction is present.
    // For example, setToEntityRoleKey with no interaction writes the values but leaves dirtyFields
    // unchanged.
    super.setToEntityRoleKey(toEntityRoleKey);
    if(BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setToEntityRoleKey(toEntityRoleKey);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("toEntityRoleKey");
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String getFromEntityRoleKey()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getFromEntityRoleKey();
    }
    return super.getFromEntityRoleKey();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void setFromEntityRoleKey(String fromEntityRoleKey)
  {
    super.setFromEntityRoleKey(fromEntityRoleKey);
    if(BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setFromEntityRoleKey(fromEntityRoleKey);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("fromEntityRoleKey");
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public Date getLastModifiedDate()
  {
    // Audit values such as the modification date are read from the interaction's version when one
    // applies, so they reflect that version rather than the base row.
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getLastModifiedDate();
    }
    return super.getLastModifiedDate();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String getLastModifiedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getLastModifiedUser();
    }
    return super.getLastModifiedUser();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Date getCreatedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getCreatedDate();
    }
    return super.getCreatedDate();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String getCreatedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getCreatedUser();
    }
    return super.getCreatedUser();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void setCreatedUser(String createdUser)
  {
    // Follows the same write-base, mirror-version, record-name pattern as the other setters.
    super.setCreatedUser(createdUser);
    if(BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setCreatedUser(createdUser);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("createdUser");
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String getPartition()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getPartition();
    }
    return super.getPartition();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void setPartition(String partition)
  {
    super.setPartition(partition);
    if(BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPartition(partition);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("partition");
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String getOwner()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getOwner();
    }
    return super.getOwner();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void setOwner(String owner)
  {
    super.setOwner(owner);
    if(BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setOwner(owner);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("owner");
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public String getPermissions()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getPermissions();
    }
    return super.getPermissions();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void setPermissions(String permissions)
  {
    super.setPermissions(permissions);
    if(BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPermissions(permissions);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("permissions");
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public Date getStartDate()
  {
    // Validity dates also come from the version when one applies.
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getStartDate();
    }
    return super.getStartDate();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public Date getEndDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getEndDate();
    }
    return super.getEndDate();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public InventoryState getAdminState()
  {
    // Returns the base value directly without the version lookup the other getters use, even
    // though setAdminState mirrors into the version.
    return super.getAdminState();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void setAdminState(InventoryState adminState)
  {
    super.setAdminState(adminState);
    if(BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setAdminState(adminState);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("adminState");
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public ObjectState getObjectState()
  {
    // preRemove relies on this value, so an ACTIVE state in the current version keeps the entity
    // associated with its interaction.
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getObjectState();
    }
    return super.getObjectState();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void setObjectState(ObjectState objectState)
  {
    super.setObjectState(objectState);
    if(BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setObjectState(objectState);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("objectState");
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public Activity getActivity()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
          return biVersion.getActivity();
    }
    return super.getActivity();
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public void setActivity(Activity activity)
  {
    // Same pattern as the other setters, recorded under the name "activity".
    super.setActivity(activity);
    if(BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setActivity(activity);
    }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("activity");
    }
  }


  //---------------------------- Version methods --------------------------------

    @Override
    public PlaceLogicalDeviceRelVersionDAO getCurrentVersionObject()
    {
        // Returns the cached field with no lookup or validation, so it may be null or belong to
        // another interaction.
        return biVersion;
    }

  /**
   * This method returns the version for the current bi.
   */
  @Override
  public PlaceLogicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted)
  {
    // Three cases: with returnDeleted and a deleted cached version, that version is returned;
    // without returnDeleted, the lookup that skips deleted versions runs; otherwise the lookup
    // that includes deleted versions runs.
    if(returnDeleted && biVersion != null && isDeleted(biVersion)) //If returnDeleted is true, then biVersion could be marked for deletion
    {
      return biVersion;
    }
    
    if(!returnDeleted)
    {
      return getVersionObject();
    }
    
    return getVersionObjectWithDeleted(returnDeleted);
  }


  /**
   * This method returns the version for current bi.
   * It ignores deleted versions of this entity.
   */
  @Override
  public PlaceLogicalDeviceRelVersionDAO getVersionObject()
  {
    // A missing environment or an environment with no interaction both lead to null below.
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env != null)
      bi = (BusinessInteraction)env.getBusinessInteraction();

    if(bi == null)
      return null; //no transactional changes are made

    // The cache is kept only if it is not deleted, belongs to the interaction with the same oid,
    // and has an entityId above 0. For example, a cached version from interaction A while B is
    // current is cleared and the scan below runs.
    if(biVersion != null) //may be deleted in this bi
    {
      if (isDeleted(biVersion))
      {
        biVersion = null;
      }
      else
      {
        final BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
        if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
        {
          return biVersion;
        }
        else
        {
          //biVersion object may correspond to previous bi
          biVersion = null;
        }
      }
    }  
    final Collection<PlaceLogicalDeviceRelVersion> theVersions = getVersions();
    // Returns the first match in iteration order; a version with no interaction matches when its
    // validFor start equals the interaction's validFor end date.
    if (!Utils.isEmpty(getVersions()))
    {
      for (final PlaceLogicalDeviceRelVersion version : theVersions)
      {
        if (isDeleted(version))  //skip 
          continue;
        final LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        final BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        final TimePeriod tp = lcm.getValidFor();
        if(versionBI != null)
        {
          if(versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          //version without bi - checking the approval date
          if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
            found = true;
        }

        if(found)
        {
          biVersion = (PlaceLogicalDeviceRelVersionDAO)version;
          return biVersion;
        }
      }
    }
    // When nothing matches, biVersion has either been cleared above or was already null.
    return null;
  }
  
  /**
   * This method returns the version for current bi,
   * including deleted versions of this entity.
   */
  private PlaceLogicalDeviceRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
  {
    // Same logic as getVersionObject, except that the scan below does not skip deleted versions;
    // the cached version is still dropped if it is deleted.
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env != null)
      bi = (BusinessInteraction)env.getBusinessInteraction();
    else
      return null;

    if(bi == null)
      return null; //no transactional changes are made

    if(biVersion != null) //may be deleted in this bi
    {
      if (isDeleted(biVersion))
      {
        biVersion = null;
      }
      else
      {
        final BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
        if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
        {
          return biVersion;
        }
        else
        {
          //biVersion object may correspond to previous bi
          biVersion = null;
        }
      }
    }  

    final Collection<PlaceLogicalDeviceRelVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      // Deleted versions are candidates here, so a version deleted in this interaction can be
      // found and cached again.
      for (final PlaceLogicalDeviceRelVersion version : theVersions)
      {        
        final LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        final BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        final TimePeriod tp = lcm.getValidFor();
        if(versionBI != null)
        {
          if(versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          //version without bi - checking for approval date
          if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
            found = true;
        }

        if(found)
        {
          biVersion = (PlaceLogicalDeviceRelVersionDAO)version;
          return biVersion;
        }
      }
    }
    return null;
  }
  
  
  /**
   * This method returns a version for current bi without using
   * the cached version. It ignores deleted versions and may return null.
   */
  @Override
  public PlaceLogicalDeviceRelVersionDAO getNonTransientVersionObject()
  {
    // Never reads or writes biVersion, so every call scans the versions collection afresh.
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env != null)
      bi = (BusinessInteraction)env.getBusinessInteraction();

    if(bi == null)
      return null; //no transactional changes are made

    final Collection<PlaceLogicalDeviceRelVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      for (final PlaceLogicalDeviceRelVersion version : theVersions)
      {
        if (isDeleted(version))  //skip 
          continue;
        final LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        final BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        final TimePeriod tp = lcm.getValidFor();
        if(versionBI != null)
        {
          if(versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          //version without bi - checking the approval date
          if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
            found = true;
        }

        if(found)
          return (PlaceLogicalDeviceRelVersionDAO)version;
      }
    }

    final PlaceLogicalDeviceRelVersionDAO versionDAO = null;

    // Reached when no non-deleted version matches.
    return versionDAO;
  }


  @Override
  public void setVersionObject(PlaceLogicalDeviceRelVersion version)
  {
    // The cast requires the version to be of this class's version type; passing null clears the
    // cache.
    biVersion = (PlaceLogicalDeviceRelVersionDAO)version;
  }


  /**
   * Copies the properties to the corresponding version object.
   *   
   * @param versionObject 
   */
  @Override
  public void copyToVersionObject(final Version versionObject)
  {
    // Both flags are raised for the copy and lowered on each return path. A new version receives a
    // full copyTo; an existing one uses the two-argument copyTo.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    
    if (isNew(versionObject))
    {
      copyTo((PlaceLogicalDeviceRelBaseDAO)versionObject);
    }
    else
    {
      copyTo((PlaceLogicalDeviceRelBaseDAO)versionObject, true);
    }

    if (!isNew(versionObject)){
      // A clean entity returns early, and the flags are restored here because the final lines are
      // skipped.
      if (!isDirty())
      {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet2 = null;
      HashMap<String,String> dirtyMap2 = new HashMap<>();

      dirtySet2 = this.getDirtyAttributeNames(this);
      for (String dirtyAttribute2 : dirtySet2)
        dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }


  @Override
  public void copyToVersionedObject(final Versioned versioned)
  {
    ((PlaceLogicalDeviceRelDAO)versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    
    // Only the primitive-typed fields are copied by this method.
    copyPrimitiveTypesTo((PlaceLogicalDeviceRelBaseDAO)versioned);
    
    ((PlaceLogicalDeviceRelDAO)versioned).setUpdateDirtyFields(true);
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
    this.ignoreVersion = ignoreVersion;
  }

  /**
   * The queue accessors hand out and store the caller's collection reference as is; callbacks
   * later drain and null it.
   */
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


  /**
   * Set by callers; preUpdate(event) reads it and resets it after one use.
   */
  public boolean isVersionRemoved()
  {
    return versionRemoved;
  }

  public void setVersionRemoved(boolean versionRemoved)
  {
    this.versionRemoved = versionRemoved;
  }
  
  /**
   * Values match the codes listed on the lifeCycleStatus field.
   */
  public int getCurrentLifeCycleStatus()
  {
    return lifeCycleStatus;
  }


  @Override
  public void aboutToUpdate(DescriptorEvent event)
  {
    // Adds nothing beyond the base handling.
    super.aboutToUpdate(event);
  }

  /**
   * Stored and returned only; no logic in this class reads it.
   */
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
    // Set after the base handling, so this value replaces anything the base assigned to
    // entityClass.
    this.entityClass = "PlaceLogicalDeviceRelDAO";     
  }


}
