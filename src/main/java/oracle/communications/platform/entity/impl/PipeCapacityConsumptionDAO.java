/*
 * Persists a pipe capacity consumption record whose fields can be edited inside a business
 * interaction through a separate version object. When BusinessInteractionUtils.hasVersion reports
 * a version, most getters read from the cached version in biVersion. Setters always write the base
 * field, copy the value onto that version, and record the field name in dirtyFields. The JPA and
 * EclipseLink lifecycle callbacks set lifeCycleStatus, run preStoreVersioned and then flush the
 * objects queued in the three ForVersioning collections through the entity manager. The
 * getVersionObject methods find the version that belongs to the current business interaction.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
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
import oracle.communications.inventory.api.entity.PipeCapacityConsumptionVersion;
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
 * Mapped to the PipeCapacityConsumption table under the discriminator value shown, with
 * InventoryCustomizer applied to its descriptor; aboutToInsert writes the same string into
 * entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="PipeCapacityConsumption")
@Table(name="PipeCapacityConsumption")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeCapacityConsumptionDAO")
public class PipeCapacityConsumptionDAO extends PipeCapacityConsumptionBaseDAO
{
  private static final long serialVersionUID = 1L;
 
  /**
   * Cached version for the current business interaction, set by setVersionObject or by a
   * successful lookup in getVersionObject; lookups clear it when it is deleted or belongs to
   * another interaction, and being transient it is neither persisted nor serialized.
   */
  protected transient PipeCapacityConsumptionVersionDAO biVersion = null;
  /**
   * Raised only while preRemove disassociates and while the copy methods run, and lowered again
   * afterwards; isIgnoreVersion exposes it.
   */
  protected transient boolean ignoreVersion = false;
  /**
   * Set to true while prePersist and the versioning branch of preUpdate(DescriptorEvent) run; the
   * event path sets it back to false on each of its exits below the early returns.
   */
  protected transient boolean updateVersion = false;
  /**
   * True only for the length of the JPA preUpdate call, so a descriptor preUpdate event raised in
   * the meantime skips its versioning block.
   */
  protected transient boolean inPreUpdate = false;
  protected transient boolean versionRemoved = false;
  /**
   * Last callback reached: 0 postLoad, 1 preRemove, 2 JPA prePersist, 3 JPA preUpdate, 4 event
   * prePersist, 5 event preUpdate, 6 postMerge; read through getCurrentLifeCycleStatus.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * The three queues hold objects to persist, merge or remove when this entity is stored; null
   * means nothing is pending, and each queue goes back to null after it is flushed.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  /**
   * Only stored and returned by setIsForTransfer and isForTransfer in the code shown.
   */
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Names of attributes changed through the setters while a business interaction is current; they
   * are added to getDirtyAttributeNames, cleared on postLoad and carried across postMerge.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  /**
   * When false, setters still write values but record no names; copyToVersionedObject turns it off
   * on the target for the length of a copy.
   */
  protected transient boolean updateDirtyFields = true;

  public PipeCapacityConsumptionDAO()
  {
    UserEnvironment env = null;
    
    // New instances start hidden from business interaction item views.
    visibility = BusinessInteractionItemVisibility.HIDE;
  }

  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity)
  {
    // Locally recorded names are added to the set the superclass reports, so a name reported by
    // both appears once.
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(this.dirtyFields);
    return dirtyAttributeList;
  }

  @Override
  public void postLoad()
  {
    lifeCycleStatus = 0;
    // State just loaded from the database has no pending edits, so the recorded names are
    // discarded before the superclass runs.
    dirtyFields.clear();
    super.postLoad();
  }

  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;
    // A read-only entity is only logged here; the removal still goes ahead.
    if(BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // ignoreVersion is raised around the disassociation and lowered before the superclass callback
    // runs.
    setIgnoreVersion(true);
    // getObjectState may come from the version object, so the state of the current interaction's
    // version decides this; only objects that are not ACTIVE are detached from their business
    // interaction.
    if(!ObjectState.ACTIVE.equals(getObjectState()))
    {
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    setIgnoreVersion(false);
    super.preRemove();
  }

  @Override
  public void prePersist()
  {
    lifeCycleStatus = 2;
    if(BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // Versioning work runs before the queues are drained, so anything it queues is flushed in this
    // same call; only the created and updated queues are drained on insert, with new objects
    // persisted before updates are merged.
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
  
    if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
    {
      for(Object o : createdObjectsForVersioning)
      {
        jpaEM.persist(o);
      }
      // Nulling the queue keeps a later callback from persisting the same objects a second time.
      createdObjectsForVersioning = null;
    }
    if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
    {
      for(Object o : updatedObjectsForVersioning)
      {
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
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
  }

  @Override
  public void postInsert(DescriptorEvent event)
  {
    // Sets the inherited useWrapper flag before the superclass handles the insert event.
    useWrapper = true;
    super.postInsert(event);
  }

  @Override
  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus = 6;
    
    super.postMerge(event);
    // After a merge the versions collection may lack the cached version, so it is added back
    // unless it is already there.
    if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
      getVersions().add(biVersion);

    // The event's original object must be a PipeCapacityConsumptionDAO; its recorded names are
    // copied so that edits made on it survive into the merged copy.
    PipeCapacityConsumptionDAO oldDao = (PipeCapacityConsumptionDAO)(event.getOriginalObject());
    this.dirtyFields.addAll(oldDao.dirtyFields);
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
    // Skipped while the JPA preUpdate is running or when the entity is deleted, so versioning runs
    // at most once per update.
    if(!inPreUpdate && !isDeleted())
    {
      UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
      // A recalculateChangeSet property on the unit of work makes this event return at once,
      // without calling the superclass.
      Object flag = uow.getProperties().get("recalculateChangeSet");
      if(flag != null)
      {
        return;
      }
      // Any non-null queue, even an empty one, means versioning has already been set up, so only
      // the superclass runs and the queues are left for another callback to flush.
      if(deletedObjectsForVersioning != null || 
        updatedObjectsForVersioning != null ||
        createdObjectsForVersioning != null)
      {
         super.preUpdate(event);
         return;         
      }
      else if(versionRemoved)
      {
        // only the version was removed: reset the flag and skip version handling
        versionRemoved = false;
        super.preUpdate(event);
        return;
      }
      // Example: a clean entity sets the flag, finds isDirty false and returns without calling the
      // superclass, leaving the flag false.
      updateVersion = true;
      if(!isDirty())
      {
        updateVersion = false;
        return;
      }
      // A read-only entity is logged and its flag cleared, but the update and the versioning below
      // still run.
      if(BusinessInteractionUtils.isReadOnly(this))
      {
        updateVersion = false;
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
      super.preUpdate(event);
      // All queues were null when the checks above passed, so whatever is drained below was queued
      // by super.preUpdate or preStoreVersioned; removals go first, then merges, then new objects.
      BusinessInteractionUtils.preStoreVersioned(this);
      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
      if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
      {
        for(Object o : deletedObjectsForVersioning)
        {
          jpaEM.remove(o);
        }
        deletedObjectsForVersioning = null;
      }
      if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
      {
        for(Object o : updatedObjectsForVersioning)
        {
          jpaEM.merge(o);
        }
        updatedObjectsForVersioning = null;
      }
      if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
      {
        for(Object o : createdObjectsForVersioning)
        {
          jpaEM.persist(o);
        }
        createdObjectsForVersioning = null;
      }
      updateVersion = false;
    }
  }

  @Override
  public Date getStartDate()
  {
    // Each delegating getter returns the version's value when hasVersion is true for this entity,
    // and the base field otherwise.
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getStartDate();
    }
    return super.getStartDate();
  } 

  @Override
  public Date getEndDate()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getEndDate();
    }
    return super.getEndDate();
  } 

  @Override
  public BigDecimal getAmountConsumed()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getAmountConsumed();
    }
    return super.getAmountConsumed();
  } 

  @Override
  public void setAmountConsumed(BigDecimal amountConsumed)
  {
    // Each setter follows the same order: the base field is always written, then the version copy
    // if one exists, then the name is recorded when recording is enabled and a business
    // interaction is current; for example, setAmountConsumed with both true leaves the same value
    // in both objects and adds "amountConsumed".
    super.setAmountConsumed(amountConsumed);
    if(BusinessInteractionUtils.hasVersion(this))
    { 
      biVersion.setAmountConsumed(amountConsumed);
    } 
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("amountConsumed");
    }
  }

  @Override
  public boolean consumerReferences(Persistent obj)
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.consumerReferences(obj);
    }
    return super.consumerReferences(obj);
  } 

  @Override
  public String getConsumerClass()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getConsumerClass();
    }
    return super.getConsumerClass();
  } 

  @Override
  public void setConsumerClass(String consumerClass)
  {
    super.setConsumerClass(consumerClass);
    if(BusinessInteractionUtils.hasVersion(this))
    { 
      biVersion.setConsumerClass(consumerClass);
    } 
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("consumerClass");
    }
  }

  @Override
  public long getConsumerRef()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getConsumerRef();
    }
    return super.getConsumerRef();
  } 

  @Override
  public void setConsumerRef(long consumerRef)
  {
    super.setConsumerRef(consumerRef);
    if(BusinessInteractionUtils.hasVersion(this))
    { 
      biVersion.setConsumerRef(consumerRef);
    } 
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("consumerRef");
    }
  }

  @Override
  public InventoryState getAdminState()
  {
    // Unlike the other getters this one reads only the base value, although setAdminState still
    // writes the value onto the version.
    return super.getAdminState();
  }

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

  @Override
  public ObjectState getObjectState()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getObjectState();
    }
    return super.getObjectState();
  } 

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

  @Override
  public Activity getActivity()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getActivity();
    }
    return super.getActivity();
  }

  @Override
  public void setActivity(Activity activity)
  {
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

  @Override
  public Date getLastModifiedDate()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLastModifiedDate();
    }
    return super.getLastModifiedDate();
  } 

  @Override
  public String getLastModifiedUser()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLastModifiedUser();
    }
    return super.getLastModifiedUser();
  } 

  @Override
  public Date getCreatedDate()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCreatedDate();
    }
    return super.getCreatedDate();
  } 

  @Override
  public String getCreatedUser()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCreatedUser();
    }
    return super.getCreatedUser();
  } 

  @Override
  public void setCreatedUser(String createdUser)
  {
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

  @Override
  public boolean capacityRequiredReferences(Persistent obj)
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.capacityRequiredReferences(obj);
    }
    return super.capacityRequiredReferences(obj);
  } 

  @Override
  public String getCapacityRequiredClass()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCapacityRequiredClass();
    }
    return super.getCapacityRequiredClass();
  } 

  @Override
  public void setCapacityRequiredClass(String capacityRequiredClass)
  {
    super.setCapacityRequiredClass(capacityRequiredClass);
    if(BusinessInteractionUtils.hasVersion(this))
    { 
      biVersion.setCapacityRequiredClass(capacityRequiredClass);
    } 
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("capacityRequiredClass");
    }
  }

  @Override
  public long getCapacityRequiredRef()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCapacityRequiredRef();
    }
    return super.getCapacityRequiredRef();
  } 

  @Override
  public void setCapacityRequiredRef(long capacityRequiredRef)
  {
    super.setCapacityRequiredRef(capacityRequiredRef);
    if(BusinessInteractionUtils.hasVersion(this))
    { 
      biVersion.setCapacityRequiredRef(capacityRequiredRef);
    } 
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("capacityRequiredRef");
    }
  }

  @Override
  public boolean capacityUnitReferences(Persistent obj)
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.capacityUnitReferences(obj);
    }
    return super.capacityUnitReferences(obj);
  } 

  @Override
  public String getCapacityUnitClass()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCapacityUnitClass();
    }
    return super.getCapacityUnitClass();
  } 

  @Override
  public void setCapacityUnitClass(String capacityUnitClass)
  {
    super.setCapacityUnitClass(capacityUnitClass);
    if(BusinessInteractionUtils.hasVersion(this))
    { 
      biVersion.setCapacityUnitClass(capacityUnitClass);
    } 
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("capacityUnitClass");
    }
  }

  @Override
  public long getCapacityUnitRef()
  {
    if(BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCapacityUnitRef();
    }
    return super.getCapacityUnitRef();
  } 

  @Override
  public void setCapacityUnitRef(long capacityUnitRef)
  {
    super.setCapacityUnitRef(capacityUnitRef);
    if(BusinessInteractionUtils.hasVersion(this))
    { 
      biVersion.setCapacityUnitRef(capacityUnitRef);
    } 
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("capacityUnitRef");
    }
  }

  @Override
  public PipeCapacityConsumptionVersionDAO getCurrentVersionObject()
  {
    // Returns the cache as it stands, with no lookup and no check against the current business
    // interaction.
    return this.biVersion;
  }

  @Override
  public PipeCapacityConsumptionVersionDAO getVersionObject(boolean returnDeleted)
  {
    // A cached version that is deleted is returned only when deleted versions are asked for.
    if(returnDeleted && this.biVersion != null && isDeleted(this.biVersion))
    {
      return this.biVersion;
    }
    if(!returnDeleted)
    {
      // Without deleted versions the regular lookup runs, which skips deleted entries; otherwise
      // the scan also considers deleted ones.
      return getVersionObject();
    }
    else
    {
      return getVersionObjectWithDeleted(returnDeleted);
    }
  }
 
  @Override
  public PipeCapacityConsumptionVersionDAO getVersionObject()
  {
    // With no user environment or no current business interaction the result is null and the cache
    // is left untouched.
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env != null)
    {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if(bi == null)
    {
      return null;
    }
    if(biVersion != null)
    {
      if(isDeleted(this.biVersion))
      {
        biVersion = null;
      }
      else
      {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if(previousBI != null)
        { 
          // The cache is reused only if it belongs to the same interaction by oid and already has
          // a positive entity id; in every other case it is cleared and the versions are scanned
          // again.
          if (previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) 
          {
            return biVersion;
          }
        }
        biVersion = null;
      }
    }

    Collection<PipeCapacityConsumptionVersion> theVersions =  getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (PipeCapacityConsumptionVersion version : theVersions)
      {
        if(isDeleted(version))
        {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found=false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        // The first version that matches wins. A version carrying a business interaction matches
        // on oid; one without a business interaction matches when its validFor start equals the
        // end of the current interaction's validFor. For example, an interaction valid until time
        // T matches a version without an interaction that starts at T.
        TimePeriod tp = lcm.getValidFor();
        if(versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          } 
        }
        else
        {
          // no business interaction on the version, match on time period
          if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if(found) {
          // The match is cached so that later getters and setters use it.
          biVersion = (PipeCapacityConsumptionVersionDAO)version;
          return biVersion;
        }
      }
    }
    return null;
  }

  /**
   * Called only by getVersionObject(boolean) with true; it runs the same cache check and scan as
   * getVersionObject, but deleted versions may match.
   */
  private PipeCapacityConsumptionVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env != null)
    {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if(bi == null)
    {
      return null;
    }
    if(biVersion != null)
    {
      if(isDeleted(this.biVersion))
      {
        biVersion = null;
      }
      else
      {
        BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
        if(previousBI != null)
        { 
          if (previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) 
          {
            return biVersion;
          }
        }
        biVersion = null;
      }
    }

    Collection<PipeCapacityConsumptionVersion> theVersions =  getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (PipeCapacityConsumptionVersion version : theVersions)
      {
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found=false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if(versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          } 
        }
        else
        {
          // no business interaction on the version, match on time period
          if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if(found) {
          biVersion = (PipeCapacityConsumptionVersionDAO)version;
          return biVersion;
        }
      }
    }
    return null;
  }

  /**
   * Performs the same scan as getVersionObject, but neither reads nor updates the cache, so the
   * result always comes from the versions collection.
   */
  @Override
  public PipeCapacityConsumptionVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env != null)
    {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if(bi == null)
    {
      return null;
    }

    Collection<PipeCapacityConsumptionVersion> theVersions =  getVersions();
    if (!Utils.isEmpty(getVersions())) {
      for (PipeCapacityConsumptionVersion version : theVersions)
      {
        if(isDeleted(version))
        {
          continue;
        }
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found=false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if(versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid())) {
            found = true;
          } 
        }
        else
        {
          // no business interaction on the version, match on time period
          if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if(found) {
          return (PipeCapacityConsumptionVersionDAO)version;
        }
      }
    }
    return null;
  }

  @Override
  public void setVersionObject(PipeCapacityConsumptionVersion version)
  {
    // The argument must be a PipeCapacityConsumptionVersionDAO, or the cast throws
    // ClassCastException.
    this.biVersion = (PipeCapacityConsumptionVersionDAO)version;
  }
  
  @Override
  public void copyToVersionObject(Version versionObject)
  {
    // Both flags are raised for the copy and lowered on each of the two exits.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    // A version not yet stored gets copyTo's single-argument form, and a stored one gets the form
    // called with true.
    if (isNew(versionObject)) {
      copyTo((PipeCapacityConsumptionBaseDAO)versionObject);
    } else {
      copyTo((PipeCapacityConsumptionBaseDAO)versionObject, true);
    } 
    if (!isNew(versionObject))
    {
      // For a stored version, a clean entity has nothing more to do, so the flags are restored and
      // the method returns here.
      if (!isDirty()) {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet2 = null; 
      HashMap<String, String> dirtyMap2 = new HashMap();
      dirtySet2 = getDirtyAttributeNames(this); 
      for (String dirtyAttribute2 : dirtySet2)
      {
        dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
      }
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(Versioned versioned)
  {
    ((PipeCapacityConsumptionDAO)versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    // Recording is turned off on the target so the copied primitive values do not show up as dirty
    // fields there; it is turned on again right after the copy, and ignoreVersion is lowered on
    // both objects.
    copyPrimitiveTypesTo((PipeCapacityConsumptionBaseDAO)versioned);
    ((PipeCapacityConsumptionDAO)versioned).setUpdateDirtyFields(true);
    setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }

  @Override
  public boolean isIgnoreVersion()
  {
    return this.ignoreVersion;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion)
  {
    this.ignoreVersion = ignoreVersion;
  }

  /**
   * The queue getters return the stored references themselves, which may be null when nothing is
   * pending.
   */
  public Collection getCreatedObjectsForVersioning()
  {
    return createdObjectsForVersioning;
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
  {
    this.createdObjectsForVersioning = createdObjectsForVersioning;
  }

  public Collection getUpdatedObjectsForVersioning()
  {
    return updatedObjectsForVersioning;
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
  {
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }

  public Collection getDeletedObjectsForVersioning()
  {
    return deletedObjectsForVersioning;
  }

  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
  {
    this.deletedObjectsForVersioning = deletedObjectsForVersioning;
  }

  /**
   * preUpdate(DescriptorEvent) reads this flag once and clears it, then runs only the superclass
   * update for that event.
   */
  public boolean isVersionRemoved()
  {
    return this.versionRemoved;
  }

  public void setVersionRemoved(boolean versionRemoved)
  {
    this.versionRemoved = versionRemoved;
  }

  /**
   * Returns the code of the last lifecycle callback that ran, as listed on the field.
   */
  public int getCurrentLifeCycleStatus()
  {
    return this.lifeCycleStatus;
  }

  @Override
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
  
  /**
   * Turns recording of dirty fields on or off.
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields)
  {
    this.updateDirtyFields = updateDirtyFields;
  }

 @Override
 public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);
      // The assignment comes after the superclass call, so this value is the one in place when the
      // insert goes ahead.
      this.entityClass = "PipeCapacityConsumptionDAO";
  }

}
