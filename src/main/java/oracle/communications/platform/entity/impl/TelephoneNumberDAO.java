/*
 * Maps a telephone number to a persisted entity and adds a transient link to a version object tied
 * to the current business interaction. Getters return the version's value when
 * BusinessInteractionUtils.hasVersion reports one. Setters write the base field, copy the value
 * onto the version, and record the attribute name in dirtyFields while a business interaction is
 * current. Lifecycle callbacks store a numeric status code, push queued versioning objects through
 * the JPA entity manager, and carry recorded dirty names across a merge.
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
import oracle.communications.inventory.api.entity.TelephoneNumberVersion;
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
 * With InstantiationCopyPolicy, EclipseLink builds copies by instantiating a new object rather
 * than cloning. Each copy therefore starts with fresh transient fields, such as an empty
 * dirtyFields set, which is why postMerge copies dirty names back from the original object.
 */
@InstantiationCopyPolicy
@Entity(name = "TelephoneNumber")
@Table(name = "TelephoneNumber")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TelephoneNumberDAO")
public class TelephoneNumberDAO extends TelephoneNumberBaseDAO
{

  private static final long     serialVersionUID      = 1L;
  /**
   * Cached version for the current business interaction, read by the versioned getters and written
   * by the setters. Lookups clear it when it is deleted or belongs to another interaction, and
   * replace it with the matching entry from getVersions().
   */
  protected transient TelephoneNumberVersionDAO biVersion             = null;
  /**
   * Held true only while removal disassociates the entity or while a copy to or from a version
   * runs, then reset to false; it is read through isIgnoreVersion.
   */
  protected transient boolean     ignoreVersion         = false;
  /**
   * Set true in prePersist and in the versioning path of preUpdate(event). That path clears it
   * when nothing is dirty, when the entity is read-only, or after the queued objects are flushed.
   */
  protected transient boolean     updateVersion         = false;
  /**
   * True only while the no-argument preUpdate runs its superclass call; preUpdate(event) skips all
   * of its work inside that window.
   */
  protected transient boolean     inPreUpdate           = false;
  /**
   * One-shot flag: the next preUpdate(event) that reaches it clears it, calls only the superclass,
   * and skips version work for that pass.
   */
  protected transient boolean     versionRemoved        = false;
  /**
   * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge. It is exposed by
   * getCurrentLifeCycleStatus.
   */
  protected transient int                         lifeCycleStatus       = 0;
  /**
   * Pending objects for the version store. The callbacks persist, merge or remove their contents,
   * then set each queue back to null so a later callback does not flush the same objects again.
   */
  protected transient Collection                  createdObjectsForVersioning = null;
  protected transient Collection                  updatedObjectsForVersioning = null;
  protected transient Collection                  deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Attribute names changed by setters while a business interaction is current. postLoad clears
   * it, getDirtyAttributeNames adds it to the superclass result, and postMerge fills it from the
   * original object.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  /**
   * When false, setters skip recording names in dirtyFields; copyToVersionedObject turns it off on
   * the target for the length of the copy.
   */
  protected transient boolean updateDirtyFields = true;

  public TelephoneNumberDAO()
  {
    UserEnvironment env = null;
    // Every new instance starts with SHOW visibility.
    visibility = BusinessInteractionItemVisibility.SHOW;
  }

  /**
   * Returns the union of the superclass names and the names recorded by setters. The names are
   * added into the set the superclass returns rather than into a copy.
   */
  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {

           Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
           dirtyAttributeList.addAll(dirtyFields);
           return dirtyAttributeList;
  }
  
  @Override
  public void postLoad()
  {
    lifeCycleStatus = 0;
    // A freshly loaded entity starts with no recorded changes, so names from earlier use of this
    // instance do not count as dirty.
    dirtyFields.clear();
    super.postLoad();
  }

  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;

    // A read-only entity is only logged here; the removal still goes ahead.
    if ((BusinessInteractionUtils.isReadOnly(this)))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    setIgnoreVersion(true);
    // getObjectState reads from the version when one exists, so the ACTIVE check uses the
    // versioned state. Only non-ACTIVE objects are detached from their business interaction.
    if (!(ObjectState.ACTIVE.equals(getObjectState())))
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

    if ((BusinessInteractionUtils.isReadOnly(this)))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    // Prepares the versioned data before the queues are flushed. Created objects are persisted
    // first, then updated objects are merged; the deleted queue is not handled in this callback.
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;

    final JpaEntityManager jpaEM = JpaHelper
        .getEntityManager(this.getPersistenceManager());

    if ((createdObjectsForVersioning != null)
        && (!createdObjectsForVersioning.isEmpty()))
    {
      for (final Object o : createdObjectsForVersioning)
      {

        jpaEM.persist(o);
      }
      
      createdObjectsForVersioning = null;
    }

    if ((updatedObjectsForVersioning != null)
        && (!updatedObjectsForVersioning.isEmpty()))
    {
      for (final Object o : updatedObjectsForVersioning)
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
    // Marks the window in which any nested preUpdate(event) call does nothing. The flag is reset
    // after the superclass returns.
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
  }

  @Override
  public void postInsert(DescriptorEvent event)
  {
    // Switches to the wrapper before the superclass post-insert handling runs.
    this.useWrapper = true;
    super.postInsert(event);
  }

  @Override
  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus = 6;
    super.postMerge(event);
    // Puts the cached version back into the versions collection after a merge. The contains check
    // keeps a second reference from being added.
    if (biVersion != null)
    {
      if (getVersions() != null)
      {
        if (!getVersions().contains(biVersion))
        {
          getVersions().add(biVersion);
        }
      }
    }
    // The original object's type is cast to this class. Its dirty names are added to this instance
    // so changes recorded before the merge are kept.
    TelephoneNumberDAO originalObject = (TelephoneNumberDAO) event
        .getOriginalObject();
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
    // Nothing runs when this call comes from inside the no-argument preUpdate, or when the entity
    // is deleted.
    if (!inPreUpdate)
    {
      if (!isDeleted())
      {
        final UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // Any non-null value under this unit-of-work property ends the callback at once, without
        // the superclass update.
        final Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null)
        {
          return;
        }

        // If there are objects to be created, updated, or deleted for
        // versioning, skip the version update here.
        if ((deletedObjectsForVersioning != null)
            || (updatedObjectsForVersioning != null)
            || (createdObjectsForVersioning != null))
        {
          super.preUpdate(event);
          return;
        }

        // Don't update version here if we just removed a version.
        if (versionRemoved)
        {
          versionRemoved = false;
          super.preUpdate(event);
          return;
        }


        // If isDirty reports no change, the method returns without calling the superclass and
        // without versioning. For example, an entity that was merged but left unchanged ends with
        // updateVersion false.
        updateVersion = true;
        boolean isDirty = isDirty();
        if (!isDirty)
        {
          updateVersion = false;
          return;
        }

        // A read-only entity has its update logged and updateVersion cleared, but the superclass
        // update and preStoreVersioned still run.
        if ((BusinessInteractionUtils.isReadOnly(this)))
        {
          updateVersion = false;
          BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);



        // Flush any pending versioning objects.
        JpaEntityManager jpaEM = JpaHelper
            .getEntityManager(this.getPersistenceManager());
        // All three queues were null when the method was entered, so these blocks act only on
        // queues that are non-null after the two calls above. The order is remove, then merge,
        // then persist, and each queue is nulled after use.
        if ((deletedObjectsForVersioning != null)
            && (!deletedObjectsForVersioning.isEmpty()))
        {
          for (final Object o : deletedObjectsForVersioning)
          {

            jpaEM.remove(o);
          }
          
          deletedObjectsForVersioning = null;
        }

        if ((updatedObjectsForVersioning != null)
            && (!updatedObjectsForVersioning.isEmpty()))
        {
          for (final Object o : updatedObjectsForVersioning)
          {

            jpaEM.merge(o);
          }


          updatedObjectsForVersioning = null;
        }

        if ((createdObjectsForVersioning != null)
            && (!createdObjectsForVersioning.isEmpty()))
        {
          for (final Object o : createdObjectsForVersioning)
          {

            jpaEM.persist(o);
          }
          
          createdObjectsForVersioning = null;
        }

        updateVersion = false;
      }
    }
  }
  

  /**
   * The versioned getters share one pattern: when hasVersion reports a version, the value comes
   * from biVersion, otherwise from the base field.
   */
  public String getId()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getId();
    }
    else
    {
      return super.getId();
    }
  }

  public void setId(String id)
  {
    // The versioned setters share one pattern: write the base field, copy the value onto the
    // version if one exists, then record the attribute name if tracking is on and a business
    // interaction is current.
    super.setId(id);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setId(id);
    }
    // The recorded string is the attribute name that getDirtyAttributeNames reports; outside a
    // business interaction nothing is recorded.
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("id");
    }
  }


  public String getName()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getName();
    }
    else
    {
      return super.getName();
    }
  }

  public void setName(String name)
  {
    super.setName(name);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setName(name);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("name");
    }
  }


  public String getDescription()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getDescription();
    }
    else
    {
      return super.getDescription();
    }
  }

  public void setDescription(String description)
  {
    super.setDescription(description);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setDescription(description);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("description");
    }
  }


  public boolean getNoSpec()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getNoSpec();
    }
    else
    {
      return super.getNoSpec();
    }
  }

  public void setNoSpec(boolean noSpec)
  {
    super.setNoSpec(noSpec);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setNoSpec(noSpec);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("noSpec");
    }
  }


  public String getNativeEMSName()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getNativeEMSName();
    }
    else
    {
      return super.getNativeEMSName();
    }
  }

  public void setNativeEMSName(String nativeEMSName)
  {
    super.setNativeEMSName(nativeEMSName);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setNativeEMSName(nativeEMSName);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("nativeEMSName");
    }
  }


  public EMSServiceState getNativeEMSServiceState()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getNativeEMSServiceState();
    }
    else
    {
      return super.getNativeEMSServiceState();
    }
  }

  public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState)
  {
    super.setNativeEMSServiceState(nativeEMSServiceState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setNativeEMSServiceState(nativeEMSServiceState);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("nativeEMSServiceState");
    }
  }


  public EMSServiceState getNativeEMSAdminServiceState()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getNativeEMSAdminServiceState();
    }
    else
    {
      return super.getNativeEMSAdminServiceState();
    }
  }

  public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState)
  {
    super.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("nativeEMSAdminServiceState");
    }
  }


  public String getPhysicalLocation()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getPhysicalLocation();
    }
    else
    {
      return super.getPhysicalLocation();
    }
  }

  public void setPhysicalLocation(String physicalLocation)
  {
    super.setPhysicalLocation(physicalLocation);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPhysicalLocation(physicalLocation);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("physicalLocation");
    }
  }


  public int getIsAvailable()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getIsAvailable();
    }
    else
    {
      return super.getIsAvailable();
    }
  }

  public void setIsAvailable(int isAvailable)
  {
    super.setIsAvailable(isAvailable);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setIsAvailable(isAvailable);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("isAvailable");
    }
  }


  /**
   * Last-modified and created dates, the last-modified user, and the start and end dates have no
   * setter in this class, so they are only read here.
   */
  public Date getLastModifiedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLastModifiedDate();
    }
    else
    {
      return super.getLastModifiedDate();
    }
  }


  public String getLastModifiedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLastModifiedUser();
    }
    else
    {
      return super.getLastModifiedUser();
    }
  }


  public Date getCreatedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCreatedDate();
    }
    else
    {
      return super.getCreatedDate();
    }
  }


  public String getCreatedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCreatedUser();
    }
    else
    {
      return super.getCreatedUser();
    }
  }

  public void setCreatedUser(String createdUser)
  {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setCreatedUser(createdUser);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("createdUser");
    }
  }


  public String getPartition()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getPartition();
    }
    else
    {
      return super.getPartition();
    }
  }

  public void setPartition(String partition)
  {
    super.setPartition(partition);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPartition(partition);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("partition");
    }
  }


  public String getOwner()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getOwner();
    }
    else
    {
      return super.getOwner();
    }
  }

  public void setOwner(String owner)
  {
    super.setOwner(owner);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setOwner(owner);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("owner");
    }
  }


  public String getPermissions()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getPermissions();
    }
    else
    {
      return super.getPermissions();
    }
  }

  public void setPermissions(String permissions)
  {
    super.setPermissions(permissions);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPermissions(permissions);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("permissions");
    }
  }


  public Date getStartDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getStartDate();
    }
    else
    {
      return super.getStartDate();
    }
  }


  public Date getEndDate()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getEndDate();
    }
    else
    {
      return super.getEndDate();
    }
  }


  public InventoryState getAdminState()
  {
    // Unlike the other getters, this reads only the base field, even though setAdminState also
    // writes to the version.
    return super.getAdminState();
  }

  public void setAdminState(InventoryState adminState)
  {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setAdminState(adminState);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("adminState");
    }
  }


  public ObjectState getObjectState()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getObjectState();
    }
    else
    {
      return super.getObjectState();
    }
  }

  public void setObjectState(ObjectState objectState)
  {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setObjectState(objectState);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("objectState");
    }
  }


  public Activity getActivity()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getActivity();
    }
    else
    {
      return super.getActivity();
    }
  }

  public void setActivity(Activity activity)
  {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setActivity(activity);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("activity");
    }
  }

  /**
   * Returns the cached version as it stands, with no lookup or check against the current business
   * interaction.
   */
  public TelephoneNumberVersionDAO getCurrentVersionObject()
  {
    return biVersion;
  }


  public TelephoneNumberVersionDAO getVersionObject(boolean returnDeleted)
  {
    // With returnDeleted set, a cached version that is deleted is returned as is. Otherwise the
    // choice falls to the normal lookup or the lookup that also accepts deleted versions.
    if ((returnDeleted) && (biVersion != null) && (isDeleted(biVersion)))
    {
      return biVersion;
    }
    if (!returnDeleted)
    {
      return getVersionObject();
    } else
    {
      return getVersionObjectWithDeleted(returnDeleted);
    }
  }


  /**
   * Returns null when no business interaction is current. The cached version is reused only if it
   * is not deleted, its interaction has the same oid, and its entity id is positive; otherwise the
   * cache is cleared and the versions are scanned.
   */
  public TelephoneNumberVersionDAO getVersionObject()
  {
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
    {
      bi = (BusinessInteraction) env.getBusinessInteraction();
    }

    if (bi == null)
    {
      return null;
    }

    if (biVersion != null)
    {
      if (isDeleted(biVersion))
      {
        biVersion = null;
      }
      else
      {
        BusinessInteraction previousBI = (BusinessInteraction) biVersion
            .getBusinessInteraction();

        // A version whose entity id is zero or negative is not reused even when its interaction
        // matches, so the collection is scanned again.
        if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid()))
            && (biVersion.getEntityId() > 0))
        {

          return biVersion;
        }
        biVersion = null;
      }
    }
    Collection<TelephoneNumberVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      for (TelephoneNumberVersion version : theVersions)
      {
        // Deleted versions are skipped in the scan. The first version that matches is cached in
        // biVersion and returned.
        if (!isDeleted(version)) {
	        LifeCycleManaged lcm = (LifeCycleManaged) version;
	        boolean found = false;
	        BusinessInteraction versionBI = (BusinessInteraction) version
	            .getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();
	        if (versionBI != null)
	        {
	          if (versionBI.getOid().equals(bi.getOid()))
	          {
	            found = true;
	          }
	        }
	        else
	        {
	          // A version with no business interaction matches when its validFor start equals the
	          // current interaction's validFor end. For example, a start and an end that are the
	          // same instant make that version the match.
	          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	          {
	            found = true;
	          }
        }
        if (found)
        {
          biVersion = (TelephoneNumberVersionDAO) version;
          return biVersion;
        }
        } else {
        	continue;
        }
      }
    }
    // When nothing matches, the method returns null and biVersion stays cleared.
    return null;
  }

  /**
   * Uses the same cache check and matching as getVersionObject, except that deleted versions are
   * also candidates during the scan.
   */
  private TelephoneNumberVersionDAO getVersionObjectWithDeleted(
      boolean returnDeleted)
  {
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
    {
      bi = (BusinessInteraction) env.getBusinessInteraction();
    }

    if (bi == null)
    {
      return null;
    }

    if (biVersion != null)
    {
      if (isDeleted(biVersion))
      {
        biVersion = null;
      }
      else
      {
        BusinessInteraction previousBI = (BusinessInteraction) biVersion
            .getBusinessInteraction();

        if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid()))
            && (biVersion.getEntityId() > 0))
        {

          return biVersion;
        }
        biVersion = null;
      }
    }
    Collection<TelephoneNumberVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      for (TelephoneNumberVersion version : theVersions)
      {
        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version
            .getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if (found)
        {
          biVersion = (TelephoneNumberVersionDAO) version;
          return biVersion;
        }
      }

    }
    return null;
  }


  /**
   * Matches versions the same way as getVersionObject but never reads or changes biVersion, so the
   * cache stays as it was.
   */
  public TelephoneNumberVersionDAO getNonTransientVersionObject()
  {
    final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
    {
      bi = (BusinessInteraction) env.getBusinessInteraction();
    }

    if (bi == null)
    {
      return null;
    }

    Collection<TelephoneNumberVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      for (TelephoneNumberVersion version : theVersions)
      {
    	if (!isDeleted(version)) {
	        LifeCycleManaged lcm = (LifeCycleManaged) version;
	        boolean found = false;
	        BusinessInteraction versionBI = (BusinessInteraction) version
	            .getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();
	        if (versionBI != null)
	        {
	          if (versionBI.getOid().equals(bi.getOid()))
	          {
	            found = true;
	          }
	        }
	        else
	        {
	          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	          {
	            found = true;
	          }
	        }
	        if (found)
	        {
	          return (TelephoneNumberVersionDAO) version;
	        }
    	} else {
    		continue;
    	}
      }
    }
    return null;
  }

  public void setVersionObject(TelephoneNumberVersion version)
  {
    // The argument is cast to TelephoneNumberVersionDAO, so any other TelephoneNumberVersion type
    // throws ClassCastException.
    biVersion = (TelephoneNumberVersionDAO) version;
  }

  public void copyToVersionObject(Version versionObject)
  {
    // Both ignore flags are set for the length of the copy. Each exit path below sets them back to
    // false.
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    // A new version object receives a full copyTo; an existing one receives the two-argument
    // copyTo with true.
    if (isNew(versionObject))
    {
      copyTo((TelephoneNumberBaseDAO) versionObject);
    }
    else
    {
      copyTo((TelephoneNumberBaseDAO)versionObject, true);

      if (!(isNew(versionObject)))
      {
        // When the entity has no dirty attributes, the flags are restored and the method returns
        // early.
        boolean isDirty = isDirty();
        if (!(isDirty))
        {
          versionObject.setIgnoreLifeCycleManaged(false);
          setIgnoreVersion(false);
          return;
        }

        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        dirtySet = this.getDirtyAttributeNames(this);
        // Build a map of the dirty attribute names.
        for(String dirtyAttribute : dirtySet){
          dirtyMap.put(dirtyAttribute,dirtyAttribute);
        }
      }
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }


  /**
   * The argument must be a TelephoneNumberDAO because of the casts. Turning off its dirty tracking
   * means any of its setters that run during the copy record nothing; tracking is turned back on
   * afterwards.
   */
  public void copyToVersionedObject(Versioned versioned)
  {
    // suppress dirty-field tracking while copying
    ((TelephoneNumberDAO)versioned).setUpdateDirtyFields(false);

    setIgnoreVersion(true);
    // Both sides ignore versioning only while the primitive fields are copied, then both flags are
    // reset.
    versioned.setIgnoreVersion(true);
    copyPrimitiveTypesTo((TelephoneNumberBaseDAO)versioned);

    // reset flag
    ((TelephoneNumberDAO)versioned).setUpdateDirtyFields(true);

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

  /**
   * Any non-null queue, even an empty one, makes preUpdate(event) call only the superclass and
   * skip versioning. After prePersist or preUpdate(event) flushes a queue, it is set back to null.
   */
  public void setCreatedObjectsForVersioning(Collection objects)
  {
    createdObjectsForVersioning = objects;
  }

  public Collection getUpdatedObjectsForVersioning()
  {
    return updatedObjectsForVersioning;
  }

  public void setUpdatedObjectsForVersioning(Collection objects)
  {
    updatedObjectsForVersioning = objects;
  }

  public Collection getDeletedObjectsForVersioning()
  {
    return deletedObjectsForVersioning;
  }

  public void setDeletedObjectsForVersioning(Collection objects)
  {
    deletedObjectsForVersioning = objects;
  }
  
  
  public boolean isVersionRemoved()
  {
    return versionRemoved;
  }

  /**
   * Setting this true makes the next preUpdate(event) skip versioning once, then clear the flag.
   */
  public void setVersionRemoved(boolean versionRemoved)
  {
    this.versionRemoved = versionRemoved;
  }

  /**
   * Returns the code of the last lifecycle callback, using the numbering given on lifeCycleStatus.
   */
  public int getCurrentLifeCycleStatus()
  {
    return lifeCycleStatus;
  }
  
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }
  
  /**
   * Setter for isForTransfer flag.
   * @param isForTransfer
   */
  public void setIsForTransfer(Boolean isForTransfer){
	  this.isForTransfer = isForTransfer;
  }
  
  /**
   * Returns the transfer flag
   * @return isForTransfer
   */
  public Boolean isForTransfer(){
	  // Because the field is a Boolean, this returns null if the setter was given null.
	  return this.isForTransfer;
  }

  /**
   *  Enable or disable recording of dirty fields in the setters.
   * 
   * @param updateDirtyFields 
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields) {

    // The field is a primitive boolean, so passing null unboxes and throws NullPointerException.
    this.updateDirtyFields = updateDirtyFields;
  }
  
  /**
   * Sets the entity class name before insert.
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    // The class name is set after the superclass call, so it replaces any value the superclass set
    // during that call.
    entityClass = "TelephoneNumberDAO";
  }
}
