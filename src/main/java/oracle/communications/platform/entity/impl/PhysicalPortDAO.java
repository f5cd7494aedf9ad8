/*
 * Implements a JPA entity for a physical port whose field reads and writes are redirected to a
 * per-business-interaction version row whenever BusinessInteractionUtils.hasVersion reports one.
 * Each overridden getter returns the version's value in that case. Each setter writes the base
 * value, mirrors it into the version, and records the field name in dirtyFields while a business
 * interaction is active. getDirtyAttributeNames reports those names alongside the superclass ones.
 * The EclipseLink lifecycle callbacks record a status code and flush the queued created, updated
 * and deleted version objects through the JPA entity manager. getVersionObject finds and caches
 * the version for the current interaction in biVersion, and getPhysicalJumper re-queries the
 * jumper relationship.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRel;
import oracle.communications.inventory.api.entity.PhysicalPortVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.FinderBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * This class represents PhysicalPort DAO.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPort")
@Table(name = "PhysicalPort")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalPortDAO")
public class PhysicalPortDAO
  extends PhysicalPortBaseDAO
{
  private static final long serialVersionUID = 1L;

  /**
   * Cached version row for the current business interaction. It is set by setVersionObject and by
   * the version lookups, and dropped by them when it is deleted or belongs to another interaction;
   * postMerge adds it back to the versions collection if missing.
   */
  protected transient PhysicalPortVersionDAO biVersion = null;
  /**
   * Exposed through isIgnoreVersion; the methods here set it true around a block and set it back
   * to false afterwards on each normal return.
   */
  protected transient boolean ignoreVersion = false;
  /**
   * Set true at the start of prePersist and of the versioning pass in preUpdate(event); that pass
   * clears it again on each normal exit.
   */
  protected transient boolean updateVersion = false;
  /**
   * True only while the no-argument preUpdate runs super.preUpdate, so an event-based preUpdate
   * fired inside that call returns at once instead of versioning twice.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * One-shot flag: when set and no versioning queue is pending, the next preUpdate(event) clears
   * it and runs only the base update, skipping dirty checks and queue flushing.
   */
  protected transient boolean versionRemoved = false;
  /**
   * Code of the last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate,
   * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * Objects queued for the entity manager; each queue is nulled after it is flushed. prePersist
   * flushes the created and updated queues, and preUpdate(event) flushes all three.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Names of attributes set through this class's setters while a business interaction is active;
   * cleared on load and carried across a merge from the original instance.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  /**
   * When false, setters skip recording into dirtyFields; copyToVersionedObject turns it off on the
   * target while copying.
   */
  protected transient boolean updateDirtyFields = true;

  public PhysicalPortDAO()
  {
    super();
    UserEnvironment env = null;
    // A freshly constructed port starts with HIDE visibility.
    visibility = BusinessInteractionItemVisibility.HIDE;

  }

  @Override
  public Object clone()
  {
    // Builds a new instance and fills it through copyTo; the transient fields declared here start
    // at their defaults in the new object unless copyTo sets them.
    PhysicalPortDAO obj = new PhysicalPortDAO();
    copyTo(obj);
    return obj;
  }

  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity)
  {
    Set<String> dirtyAttributeList;


    // Takes the superclass set and adds the setter-recorded names. For example, after setName
    // under an active interaction, "name" appears even if the superclass does not report it.
    dirtyAttributeList = super.getDirtyAttributeNames(entity);

    dirtyAttributeList.addAll(dirtyFields);

    return dirtyAttributeList;
  }

  @Override
  public void postLoad()
  {
    lifeCycleStatus = 0;
    // State just read from the database has no pending edits, so earlier recorded names are
    // discarded before the base load handling runs.
    dirtyFields.clear();
    super.postLoad();
  }

  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;
    // A read-only business interaction only produces a log entry here; the removal still goes
    // ahead.
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      // Update not allowed for BI in ReadOnly state
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // The object state check below runs with ignoreVersion set, and the flag is reset before
    // super.preRemove.
    setIgnoreVersion(true);
    // Only entities whose state is not ACTIVE are detached from their business interaction before
    // removal.
    if (!ObjectState.ACTIVE.equals(getObjectState()))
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
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      // Update not allowed for BI in ReadOnly state
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // Versioning preparation runs before the queues are read, so anything it queues is flushed in
    // this same call.
    BusinessInteractionUtils.preStoreVersioned(this);

    updateVersion = true;
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    // Created objects are persisted before updated ones are merged, and each queue is nulled so a
    // later callback does not repeat the work; the deleted queue is not handled here.
    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
    {
      for (Object o : createdObjectsForVersioning)
      {
        jpaEM.persist(o);
      }
      createdObjectsForVersioning = null;
    }
    if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
    {
      for (Object o : updatedObjectsForVersioning)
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
    // The flag makes preUpdate(event) return early for any callback raised inside super.preUpdate.
    inPreUpdate = true;

    super.preUpdate();
    inPreUpdate = false;
  }

  @Override
  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    // Sets useWrapper once the row has been inserted, before the base post-insert handling.
    useWrapper = true;

    super.postInsert(event);
  }

  @Override
  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    lifeCycleStatus = 6;
    super.postMerge(event);
    // The merged copy may lack the cached version in its versions collection; it is added only
    // when the collection exists and does not already contain it.
    if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
      getVersions().add(biVersion);
    }

    // Copy dirty fields from the original object.
    PhysicalPortDAO originalObject = (PhysicalPortDAO) event.getOriginalObject();
    // A merge produces a different managed instance, so the names recorded on the instance that
    // was merged are copied over; getDirtyAttributeNames on the managed copy then still reports
    // them.
    dirtyFields.addAll(originalObject.dirtyFields);
  }

  @Override
  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    lifeCycleStatus = 4;
    super.prePersist(event);
  }

  @Override
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    lifeCycleStatus = 5;
    // Skips all handling during the no-argument preUpdate and for an entity already marked
    // deleted.
    if (inPreUpdate || isDeleted())
    {
      return;
    }
      UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
      // Any non-null "recalculateChangeSet" property on the unit of work makes this callback do
      // nothing.
      Object flag = uow.getProperties().get("recalculateChangeSet");
      if (flag != null) {
        return;
      }

      // The full versioning pass runs only when no queue is set on entry. The flushes below
      // therefore act only on collections assigned during super.preUpdate or preStoreVersioned.
      if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null)
      {
        // A pending version removal consumes the flag and does only the base update.
        if (versionRemoved)
        {
          versionRemoved = false;
          super.preUpdate(event);
          return;
        }
        updateVersion = true;
        // A clean entity has nothing to version, so the pass stops here with updateVersion
        // cleared.
        if (!isDirty())
          {
        	  updateVersion = false;
        	  return;
          }
        // A read-only interaction clears updateVersion and logs, but the update and the queue
        // flushing still continue.
        if (BusinessInteractionUtils.isReadOnly(this))
        {
          // Update not allowed for BI in ReadOnly state
          updateVersion = false;
          BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Flush order here is removals, then merges, then new rows, and each queue is nulled after
        // use.
        if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
        {
          for (Object o : deletedObjectsForVersioning)
          {
            jpaEM.remove(o);  
          }
          deletedObjectsForVersioning = null;
        }
        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
        {
          for (Object o : updatedObjectsForVersioning)
          {
            jpaEM.merge(o);  
          }
          updatedObjectsForVersioning = null;
        }
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
        {
          for (Object o : createdObjectsForVersioning)
          {
            jpaEM.persist(o);  
          }
          createdObjectsForVersioning = null;
        }

        updateVersion = false;
      }
      else
      {
        // With a queue already set on entry, only the base update runs and the queues are left as
        // they are.
        super.preUpdate(event);
      }
  }

  @Override
  public String getId()
  {
    // With a version present the identifier comes from the version row, otherwise from the base
    // entity; the getters below follow the same rule.
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getId();
    }
    return super.getId();
  }

  @Override
  public void setId(String id)
  {
    // The base value is written first and then mirrored into the version, so both stay equal. For
    // example, setId("P1") under an active interaction with a version sets both ids to "P1" and
    // adds "id" to dirtyFields.
    super.setId(id);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setId(id);
    }
    // Recording happens only when a business interaction is active and dirty tracking is on; the
    // other setters use the same test with their own field name.
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("id");
    }
  }

  @Override
  public String getName()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getName();
    }
    return super.getName();
  }

  @Override
  public void setName(String name)
  {
    super.setName(name);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setName(name);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("name");
    }
  }

  @Override
  public String getDescription()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getDescription();
    }
    return super.getDescription();
  }

  @Override
  public void setDescription(String description)
  {
    super.setDescription(description);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setDescription(description);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("description");
    }
  }

  @Override
  public boolean getNoSpec()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getNoSpec();
    }
    return super.getNoSpec();
  }

  @Override
  public void setNoSpec(boolean noSpec)
  {
    super.setNoSpec(noSpec);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setNoSpec(noSpec);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("noSpec");
    }
  }

  @Override
  public int getPortNumber()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getPortNumber();
    }
    return super.getPortNumber();
  }

  @Override
  public void setPortNumber(int portNumber)
  {
    super.setPortNumber(portNumber);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPortNumber(portNumber);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("portNumber");
    }
  }

  @Override
  public String getVendorPortName()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getVendorPortName();
    }
    return super.getVendorPortName();
  }

  @Override
  public void setVendorPortName(String vendorPortName)
  {
    super.setVendorPortName(vendorPortName);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setVendorPortName(vendorPortName);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("vendorPortName");
    }
  }

  @Override
  public String getCustomerPortName()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getCustomerPortName();
    }
    return super.getCustomerPortName();
  }

  @Override
  public void setCustomerPortName(String customerPortName)
  {
    super.setCustomerPortName(customerPortName);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setCustomerPortName(customerPortName);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("customerPortName");
    }
  }

  @Override
  public String getPhysicalAddress()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getPhysicalAddress();
    }
    return super.getPhysicalAddress();
  }

  @Override
  public void setPhysicalAddress(String physicalAddress)
  {
    super.setPhysicalAddress(physicalAddress);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPhysicalAddress(physicalAddress);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("physicalAddress");
    }
  }

  @Override
  public String getNativeEMSName()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getNativeEMSName();
    }
    return super.getNativeEMSName();
  }

  @Override
  public void setNativeEMSName(String nativeEMSName)
  {
    super.setNativeEMSName(nativeEMSName);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setNativeEMSName(nativeEMSName);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("nativeEMSName");
    }
  }

  @Override
  public String getPhysicalLocation()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getPhysicalLocation();
    }
    return super.getPhysicalLocation();
  }

  @Override
  public void setPhysicalLocation(String physicalLocation)
  {
    super.setPhysicalLocation(physicalLocation);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPhysicalLocation(physicalLocation);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("physicalLocation");
    }
  }

  @Override
  public String getSerialNumber()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getSerialNumber();
    }
    return super.getSerialNumber();
  }

  @Override
  public void setSerialNumber(String serialNumber)
  {
    super.setSerialNumber(serialNumber);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setSerialNumber(serialNumber);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("serialNumber");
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
  public String getPartition()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getPartition();
    }
    return super.getPartition();
  }

  @Override
  public void setPartition(String partition)
  {
    super.setPartition(partition);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPartition(partition);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("partition");
    }
  }

  @Override
  public String getOwner()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getOwner();
    }
    return super.getOwner();
  }

  @Override
  public void setOwner(String owner)
  {
    super.setOwner(owner);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setOwner(owner);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("owner");
    }
  }

  @Override
  public String getPermissions()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getPermissions();
    }
    return super.getPermissions();
  }

  @Override
  public void setPermissions(String permissions)
  {
    super.setPermissions(permissions);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setPermissions(permissions);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
      dirtyFields.add("permissions");
    }
  }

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
  public InventoryState getAdminState()
  {
   return super.getAdminState();
  }

  @Override
  public void setAdminState(InventoryState adminState)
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

  /**
   * {@inheritDoc}
   */
  @Override
  public PhysicalJumperPhysicalPortRel getPhysicalJumper()
  {
    // The value held by the base entity, which is returned unchanged when there is nothing to
    // resolve.
    PhysicalJumperPhysicalPortRel current = super.getPhysicalJumper();
    
    
    //If versions are involved, we will need to fetch from DB
    if (current == null || isNew() || isTransient() || current.isNew() || isDirty(this, "physicalJumper"))
    {
      return current;
    }

    Finder f = null;

    // Execute query for version resolution 
    try
    {

    	// The finder is closed in the finally block on every exit, including the early returns
    	// below.
    	f = new FinderBean();

      List<String> params = new ArrayList<String>(4);
      List<Object> values = new ArrayList<Object>(4);

      f.setResultClass(PhysicalJumperPhysicalPortRel.class);

      // Matches relationships of this port by entity id in ACTIVE, INACTIVE or QUEUED state.
      // Descending entityId ordering makes the first result the one with the highest entity id.
      String filter = "o.physicalPort.entityId = :masterEntityIdParam AND ";
      params.add("masterEntityIdParam");
      values.add(getEntityId());

      BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();

      filter += "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
      params.add("activeParam");
      values.add(ObjectState.ACTIVE);
      params.add("inactiveParam");
      values.add(ObjectState.INACTIVE);
      params.add("queuedParam");
      values.add(ObjectState.QUEUED);
      f.setJPQLFilter(filter);
      f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
      f.addDescendingOrdering(new String[] {"entityId"});
      Collection<PhysicalJumperPhysicalPortRel> objects = f.findMatches();

      PhysicalJumperPhysicalPortRel target = null;
      // Only the first, highest-id match is considered; an empty result returns null.
      if (objects.size() > 0)
      {
        target = objects.iterator().next();
      }
      if (target == null) 
      {
        return null;
      }
      // Without a business interaction, the master object state is read with ignoreVersion set. A
      // state other than DELETED or PLANNED returns the fetched row at once; otherwise control
      // falls through to the identity check below.
      if (bi == null && Versioned.class.isAssignableFrom(target.getClass())) // No BI
      {
        target.setIgnoreVersion(true);
        ObjectState objState = target.getObjectState();
        target.setIgnoreVersion(false);

        if (!ObjectState.DELETED.equals(objState))
        {
          if (!ObjectState.PLANNED.equals(objState))
          {
            return target;
          }
        }
      }
      else if (bi != null && Versioned.class.isAssignableFrom(target.getClass()))
      {
        // Under an interaction where the target has a version, null is returned when that version
        // is QUEUED, PLANNED or DELETED with activity DELETE; any other version state falls
        // through to the identity check.
        if (BusinessInteractionUtils.hasVersion(target)) 
        {
          Versioned theMaster = target;
          Version theVersion = theMaster.getVersionObject();
          ObjectState objState = ((LifeCycleManaged) theVersion).getObjectState();
          
          if ((ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState)) && Activity.DELETE.equals(((LifeCycleManaged) theVersion).getActivity()))
          {
            return null;
          }
        } 
        else 
        {
          // Under an interaction where the target has no version, the same master-state test as
          // the no-interaction branch applies.
          target.setIgnoreVersion(true);
          ObjectState objState = target.getObjectState();
          target.setIgnoreVersion(false);

          if (!ObjectState.DELETED.equals(objState))
          {
            if (!ObjectState.PLANNED.equals(objState))
            {
              return target;
            }
          }
        } 
      }
      
      // Keep the cached instance if it is the same entity as the fetched one
      if (current != null && target.getOid().equals(current.getOid()))
      {
        return current;
      }
      current = target;
      return current;
    }
    finally
    {
      if (f != null)
        f.close();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setPhysicalJumper(PhysicalJumperPhysicalPortRel physicalJumperRel)
  {
    // The argument must be a PhysicalJumperPhysicalPortRelBaseDAO or null; any other
    // implementation fails this cast.
    PhysicalJumperPhysicalPortRelBaseDAO physicalJumper = (PhysicalJumperPhysicalPortRelBaseDAO) physicalJumperRel;
    
    getPhysicalJumper();
    // Compared by reference, so passing the relationship already held does nothing.
    PhysicalJumperPhysicalPortRel existingObj = super.getPhysicalJumper();
    if (physicalJumper != existingObj)
    {
      //break old association first if necessary
      super.setPhysicalJumperOnly(null);

      BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();

      // The old relationship's back-reference is cleared only if it is not deleted and either no
      // interaction is active and it is neither QUEUED nor PLANNED, or an interaction is active
      // and it is QUEUED with a version object.
      if (existingObj != null && !existingObj.isDeleted() 
          && ((bi == null && existingObj.getObjectState() != ObjectState.QUEUED && existingObj.getObjectState() != ObjectState.PLANNED) 
          || (bi != null && existingObj.getObjectState() == ObjectState.QUEUED && existingObj.getVersionObject() != null)))
      {
        ((PhysicalJumperPhysicalPortRelBaseDAO) existingObj).setPhysicalPortOnly(null); // correct inverse
      }
      
      // A transient new relationship is persisted before it is linked, but only inside an active
      // transaction and when this port is already persistent.
      if (isTransactionActive() && physicalJumper != null 
          && !physicalJumper.isDeleted() && this.isPersistent() 
          && physicalJumper.isTransient())
      {
        this.getPersistenceManager().persist(physicalJumper);
      }
      // Only the forward side is set here; the inverse is set by physicalJumper.setPhysicalPort.
      // If that call comes back into this method, the identity check above finds the link in place
      // and does nothing.
      super.setPhysicalJumperOnly(physicalJumper);
      if (physicalJumper != null && !physicalJumper.isDeleted())
      {
        physicalJumper.setPhysicalPort(this);
      }
    }
  }

  /**
   * Returns the PhysicalPort current version
   *
   * @return the PhysicalPort current version
   */
  @Override
  public PhysicalPortVersionDAO getCurrentVersionObject()
  {
    // Returns the cached field without any lookup, so it is null until a lookup or
    // setVersionObject has filled it.
    return biVersion;
  }

  @Override
  public PhysicalPortVersionDAO getVersionObject(boolean returnDeleted)
  {
    // A cached version that is deleted is returned only when deleted versions are asked for. false
    // uses the normal lookup, and true otherwise uses the scan that keeps deleted versions.
    if (returnDeleted && biVersion != null && isDeleted(biVersion))
    {
      return biVersion;
    }
    if (returnDeleted == false) {
      return getVersionObject();
    }
    
    return getVersionObjectWithDeleted(returnDeleted);
  }

  @Override
  public PhysicalPortVersionDAO getVersionObject()
  {
   UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
    {
      bi = (BusinessInteraction) env.getBusinessInteraction();
    }

    // Without an active business interaction there is no version to resolve.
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
        BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
        // The cache is reused only when it belongs to the same interaction by OID and has a
        // positive entity id; in every other case it is dropped and the versions are scanned
        // again.
        if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
        {
          return biVersion;
        }
        else
        {
          biVersion = null;
        } 
      }
    }
    Collection<PhysicalPortVersion> theVersions = getVersions();
    // Scans the versions and skips deleted ones. The first version whose interaction has the same
    // OID as the current one, or which has no interaction and starts on the current interaction's
    // end date, is cached and returned. For example, an interaction ending on day D matches an
    // interaction-less version starting on D.
    if (!Utils.isEmpty(getVersions()))
    {

      for (PhysicalPortVersion version : theVersions)
      {
        if (isDeleted(version))
        {
          continue;
        }

        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();

        // Match the version by its BI, or by start date when it has no BI
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
        {
          found = true;
        }
        if (found)
        {
          biVersion = (PhysicalPortVersionDAO) version;
          return biVersion;
        }
      }
    }

    return null;
  }

  /**
   * Follows the same cache check and scan as getVersionObject, except that deleted versions are
   * not skipped during the scan.
   */
  private PhysicalPortVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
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
        BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
        if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
        {
          return biVersion;
        }
        else
        {
          biVersion = null;
        } 
      }
    }
    Collection<PhysicalPortVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      for (PhysicalPortVersion version : theVersions)
      {

        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();

        // Match the version by its BI, or by start date when it has no BI
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
        {
          found = true;
        }
        if (found)
        {
          biVersion = (PhysicalPortVersionDAO) version;
          return biVersion;
        }
      }
    }

    return null;
  }

  /**
   * Uses the same matching rules as getVersionObject but neither reads nor updates the biVersion
   * cache.
   */
  @Override
  public PhysicalPortVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
    {
      bi = (BusinessInteraction) env.getBusinessInteraction();
    }

    if (bi == null)
    {
      return null;
    }

    Collection<PhysicalPortVersion> theVersions = getVersions();
    if (!Utils.isEmpty(getVersions()))
    {

      for (PhysicalPortVersion version : theVersions)
      {
        if (isDeleted(version))
        {
          continue;
        }

        LifeCycleManaged lcm = (LifeCycleManaged) version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();

        // Match the version by its BI, or by start date when it has no BI
        if (versionBI != null)
        {
          if (versionBI.getOid().equals(bi.getOid()))
            found = true;
        } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
        {
          found = true;
        }
        if (found)
        {
          return (PhysicalPortVersionDAO) version;
        }
      }
    }

    return null;
  }

  /**
   * Sets the current version for the PhysicalPort
   *
   * @param version the current version for the PhysicalPort
   */
  @Override
  public void setVersionObject(PhysicalPortVersion version)
  {
    // The argument must be a PhysicalPortVersionDAO or null.
    biVersion = (PhysicalPortVersionDAO) version;
  }

  @Override
  public void copyToVersionObject(oracle.communications.inventory.api.Version versionObject)
  {
    // Both suppression flags are set during the copy and reset before each return.
    this.setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    // A new version receives a full copy, while an existing one uses the copyTo overload with
    // true.
    if (isNew((Persistent) versionObject))
    {
      this.copyTo((PhysicalPortBaseDAO) versionObject);
    }
    else
    {
      this.copyTo( (PhysicalPortBaseDAO) versionObject, true);
    }


    if (!isNew((Persistent) versionObject))
    {
      // An existing version on a clean entity needs nothing further, so the flags are reset and
      // the method returns.
      if (!isDirty() ) {
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
        return;
      }
      Set<String> dirtySet2 = null;
      HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
      dirtySet2 = this.getDirtyAttributeNames(this);
      for (String dirtyAttribute2 : dirtySet2)
      {
        dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
      }
    }

    versionObject.setIgnoreLifeCycleManaged(false);
    this.setIgnoreVersion(false);
  }

  @Override
  public void copyToVersionedObject(oracle.communications.inventory.api.Versioned versioned)
  {
    ((PhysicalPortDAO)versioned).setUpdateDirtyFields(false);
    this.setIgnoreVersion(true);
    versioned.setIgnoreVersion(true); 
    this.copyPrimitiveTypesTo((PhysicalPortBaseDAO) versioned);
    ((PhysicalPortDAO)versioned).setUpdateDirtyFields(true);
    this.setIgnoreVersion(false);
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

  public Collection getCreatedObjectsForVersioning()
  {
    return createdObjectsForVersioning;
  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
  {
    // Stored by reference; the next flush iterates the collection and then nulls this field. The
    // other two queue setters behave the same way.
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

  public boolean isVersionRemoved()
  {
    return versionRemoved;
  }

  public void setVersionRemoved(boolean versionRemoved)
  {
    this.versionRemoved = versionRemoved;
  }

  public int getCurrentLifeCycleStatus()
  {
    // Returns the code stored by the most recent lifecycle callback, or 0 if only postLoad has
    // run.
    return lifeCycleStatus;
  }

  @Override
  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }

  public void setIsForTransfer(Boolean isForTransfer)
  {
    this.isForTransfer = isForTransfer;
  }

  public Boolean isForTransfer()
  {
    return isForTransfer;
  }

  public void setUpdateDirtyFields(Boolean updateDirtyFields)
  {
    // The Boolean is unboxed into a primitive field, so a null argument throws
    // NullPointerException.
    this.updateDirtyFields = updateDirtyFields;
  }

  @Override
  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.aboutToInsert(event);
    // Set after the superclass handler, so the inserted row records "PhysicalPortDAO", the same
    // value as the class's DiscriminatorValue.
    entityClass = "PhysicalPortDAO";
  }
}
