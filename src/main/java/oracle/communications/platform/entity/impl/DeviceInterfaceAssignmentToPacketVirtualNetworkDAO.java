package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPacketVirtualNetworkVersion;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * Versioned assignment stored in the shared DeviceInterfaceAssignment table under its own
 * discriminator value. Its transient fields hold per-transaction versioning state.
 */
@InstantiationCopyPolicy
@Entity(name="DeviceInterfaceAssignmentToPacketVirtualNetwork")
@Table(name="DeviceInterfaceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentToPacketVirtualNetworkDAO")
public class DeviceInterfaceAssignmentToPacketVirtualNetworkDAO 
  extends DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO {
private static final long serialVersionUID = 1L;

/**
 * Cached version for the current business interaction. It is transient and is re-checked by
 * getVersionObject before reuse.
 */
protected transient DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO biVersion = null;
protected transient boolean ignoreVersion = false;
protected transient boolean updateVersion = false;
protected transient boolean inPreUpdate = false;
protected transient boolean versionRemoved = false;
/**
 * Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
 * prePersist(event), 5 preUpdate(event), 6 postMerge.
 */
protected transient int lifeCycleStatus = 0;
/**
 * Objects queued for versioning. A non-null collection changes how preUpdate(event) behaves, even
 * when it is empty.
 */
protected transient Collection createdObjectsForVersioning = null; 
protected transient Collection updatedObjectsForVersioning = null; 
protected transient Collection deletedObjectsForVersioning = null;
protected transient Boolean isForTransfer = false;
protected transient Boolean isForBICopyTo = false;
/**
 * Names of fields set by the setters while a business interaction was current. They are added to
 * the dirty attribute names.
 */
protected transient HashSet<String> dirtyFields = new HashSet<String>();
protected transient boolean updateDirtyFields = true;

/**
 * Constructor.
 */
public DeviceInterfaceAssignmentToPacketVirtualNetworkDAO ()
{
  UserEnvironment env = null; 
  
  // New objects start hidden.
  visibility = BusinessInteractionItemVisibility.HIDE;
}

@Override
public Set<String> getDirtyAttributeNames(Persistent entity) {
    // Returns super's set with the names recorded by the setters added, so a field set on this
    // object counts as dirty.
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
}

  /**
   * Called from JPA during events: { postLoad } 
   */
  @Override
  public void postLoad()
  {
    lifeCycleStatus = 0;
    // A freshly loaded object starts with no recorded dirty names and status 0.
    dirtyFields.clear();
    super.postLoad();
  }
  
  /**
   * Called from JPA during events: { preRemove }
   */
  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1; 
    if ( BusinessInteractionUtils.isReadOnly(this) )
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // ignoreVersion is on only during the disassociation and is off again before super.preRemove.
    setIgnoreVersion(true);
    // A null object state also counts as not ACTIVE, so it is disassociated too. The state read
    // here comes from the version when there is one.
    if (!ObjectState.ACTIVE.equals(getObjectState()))
    {
        BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    setIgnoreVersion(false);
    super.preRemove(); 
  }

  /**
   * Called from JPA during events: { prePersist }
   */
  @Override
  public void prePersist()
  {
    lifeCycleStatus = 2; 
    if ( BusinessInteractionUtils.isReadOnly(this) )
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    // preStoreVersioned runs before the pending objects are flushed. Here created objects are
    // persisted before updated ones are merged, the reverse of preUpdate(event).
    // deletedObjectsForVersioning is not touched here.
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;
    // Persist objectsForVersioning
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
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

  /**
   * Called from JPA during events: { preUpdate }
   */
  @Override
  public void preUpdate()
  {
    lifeCycleStatus = 3;
    // inPreUpdate marks the window in which preUpdate(event) ignores this object.
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
  }
         
  /**
   * Called from JPA during events: { postInsert }
   */
  @Override
  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    // useWrapper is turned on before super handles the insert.
    useWrapper =  true;
    super.postInsert(event);
  }
  
  /**
   * Called from JPA during events: { postMerge }
   */
  @Override
  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
  { 
    lifeCycleStatus = 6;
    super.postMerge(event);
    /* Add bi version object if needed */
    if (biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion))
    {
      this.getVersions().add(biVersion);
    }
    
	// copy dirty fields to edited entity  
    DeviceInterfaceAssignmentToPacketVirtualNetworkDAO originalObject = (DeviceInterfaceAssignmentToPacketVirtualNetworkDAO)event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);
  }
  
  /**
   * Called from JPA during events: { prePersist }
   */
  @Override
  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
  { 
    lifeCycleStatus = 4;
    super.prePersist(event);
  }
  
  /**
   * Called from JPA during events: { preUpdate }
   */
  @Override
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    lifeCycleStatus = 5;
    
    // While the no-arg preUpdate has inPreUpdate set around its super call, this event does
    // nothing for this object. Deleted objects are skipped too. In both cases lifeCycleStatus is
    // still set to 5.
    if ( inPreUpdate || isDeleted() ) {
      return;
    }
    UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
    // Only the presence of this unit-of-work property matters, not its value. Any non-null entry
    // skips all version work for this update.
    Object flag = uow.getProperties().get("recalculateChangeSet");
    if (flag != null)
    {
      return;
    }
    
    // in case of delayed update of version objects, e.g. lifecyclemanaged objects
    if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null)
    {
      super.preUpdate(event);
      return;
    }
    else if (versionRemoved) // version objects already updated
    {
      versionRemoved = false;
      super.preUpdate(event);
      return;
    }
  
    // updateVersion is true only while this update is being versioned. It is cleared on the
    // not-dirty return, on read-only objects, and after the pending objects are flushed.
    updateVersion = true;

    /* no version is created for an object that is not dirty */
    if ( !isDirty() )
    {
      updateVersion = false;
      return;
    }
    
    // A read-only object is only logged. super.preUpdate and preStoreVersioned still run, but with
    // updateVersion already false.
    if ( BusinessInteractionUtils.isReadOnly(this) )
    {
      updateVersion = false;
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    super.preUpdate(event);
    BusinessInteractionUtils.preStoreVersioned(this);

    // persisting objectsForVersioning AFTER preStoreVersioned
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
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
 
  /**
   * Returns the version 'connected' PacketVirtualNetworkConsumer on the current business interaction.
   * @return <code>null</code> if there is no PacketVirtualNetworkConsumer for the current business interaction
   */
  @Override
  public PacketVirtualNetwork getPacketVirtualNetworkConsumer()
  {
    // When a version exists its value is returned even if null. The base value is never used as a
    // fallback.
    if (BusinessInteractionUtils.hasVersion(this)){
      PacketVirtualNetwork obj = null;
      obj = biVersion.getPacketVirtualNetworkConsumer();
      return obj;
    } else {
      return super.getPacketVirtualNetworkConsumer();
    }
  }

  /**
   * Sets the version 'connected' PacketVirtualNetworkConsumer on the current business interaction.
   * @param packetVirtualNetworkConsumer  a PacketVirtualNetworkConsumer 
   */
  @Override
  public void setPacketVirtualNetworkConsumer(PacketVirtualNetwork packetVirtualNetworkConsumer)
  {
    // The base field is written first, then the current version if there is one. Both hold the new
    // value.
    super.setPacketVirtualNetworkConsumer(packetVirtualNetworkConsumer); 
    if (BusinessInteractionUtils.hasVersion(this)){
      biVersion.setPacketVirtualNetworkConsumer(packetVirtualNetworkConsumer);
    }
    // A name is recorded only while tracking is on and a business interaction is current.
    // copyToVersionedObject turns tracking off on its target so copied values are not recorded.
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("packetVirtualNetworkConsumer");
    }
  }

  /**
   * Returns the version  stateExpiry of TimePeriod instance  on the current business interaction.
   * @return <code>null</code> if there is no stateExpiry for the current business interaction
   */
  @Override
  public Date getStateExpiry()
  {
    if (BusinessInteractionUtils.hasVersion(this)){
      Date obj = null;
      obj = biVersion.getStateExpiry();
      return obj;
    } else {
      return super.getStateExpiry();
    }
  }

  /**
   * Sets the version 'connected' stateExpiry of TimePeriod instance on the current business interaction.
   * @param stateExpiry  a stateExpiry 
   */
  @Override
  public void setStateExpiry(Date stateExpiry)
  {
    super.setStateExpiry(stateExpiry); 
    if (BusinessInteractionUtils.hasVersion(this)){
      biVersion.setStateExpiry(stateExpiry);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("stateExpiry");
    }
  }

  /**
   * Returns the version 'connected' startDate of TimePeriod on the current business interaction.
   * @return <code>null</code> if there is no startDate for the current business interaction
   */
  @Override
  public Date getStartDate()
  {
    if (BusinessInteractionUtils.hasVersion(this)){
      Date obj = null;
      obj = biVersion.getStartDate();
      return obj;
    } else {
      return super.getStartDate();
    }
  }


  /**
   * Returns the version 'connected' endDate of TimePeriod on the current business interaction.
   * @return <code>null</code> if there is no endDate for the current business interaction
   */
  @Override
  public Date getEndDate()
  {
    if (BusinessInteractionUtils.hasVersion(this)){
      Date obj = null;
      obj = biVersion.getEndDate();
      return obj;
    } else {
      return super.getEndDate();
    }
  }


  /**
   * Returns the version 'connected' adminState of LifeCycleManaged on the current business interaction.
   * @return <code>null</code> if there is no adminState for the current business interaction
   */
  @Override
  public AssignmentState getAdminState()
  {
    if (BusinessInteractionUtils.hasVersion(this)){
      AssignmentState obj = null;
      obj = biVersion.getAdminState();
      return obj;
    } else {
      return super.getAdminState();
    }
  }

  /**
   * Sets the version 'connected' adminState of LifeCycleManaged on the current business interaction.
   * @param adminState  a adminState 
   */
  @Override
  public void setAdminState(AssignmentState adminState)
  {
    super.setAdminState(adminState); 
    if (BusinessInteractionUtils.hasVersion(this)){
      biVersion.setAdminState(adminState);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("adminState");
    }
  }

  /**
   * Returns the version 'connected' objectState of LifeCycleManaged on the current business interaction.
   * @return <code>null</code> if there is no objectState for the current business interaction
   */
  @Override
  public ObjectState getObjectState()
  {
    if (BusinessInteractionUtils.hasVersion(this)){
      ObjectState obj = null;
      obj = biVersion.getObjectState();
      return obj;
    } else {
      return super.getObjectState();
    }
  }

  /**
   * Sets the version 'connected' objectState of LifeCycleManaged on the current business interaction.
   * @param objectState  a objectState 
   */
  @Override
  public void setObjectState(ObjectState objectState)
  {
    super.setObjectState(objectState); 
    if (BusinessInteractionUtils.hasVersion(this)){
      biVersion.setObjectState(objectState);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("objectState");
    }
  }

  /**
   * Returns the version 'connected' activity of LifeCycleManaged on the current business interaction.
   * @return <code>null</code> if there is no activity for the current business interaction
   */
  @Override
  public Activity getActivity()
  {
    if (BusinessInteractionUtils.hasVersion(this)){
      Activity obj = null;
      obj = biVersion.getActivity();
      return obj;
    } else {
      return super.getActivity();
    }
  }

  /**
   * Sets the activity of LifeCycleManaged.
   * @param activity  a activity 
   */
  @Override
  public void setActivity(Activity activity)
  {
    super.setActivity(activity); 
    if (BusinessInteractionUtils.hasVersion(this)){
      biVersion.setActivity(activity);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("activity");
    }
  }

  /**
   * Returns the version 'connected' master of LifeCycleManaged on the current business interaction.
   * @return the master flag for the current business interaction
   */
  @Override
  public boolean getMaster()
  {
    if (BusinessInteractionUtils.hasVersion(this)){
      boolean obj = false;
      obj = (this.biVersion.getMaster());
      return obj;
    } else {
      return super.getMaster();
    }
  }

  /**
   * Sets the version 'connected' master of LifeCycleManaged on the current business interaction.
   * @param master  a master 
   */
  @Override
  public void setMaster(boolean master)
  {
    super.setMaster(master); 
    if (BusinessInteractionUtils.hasVersion(this)){
      this.biVersion.setMaster(
         master);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("master");
    }
  }

  /**
   * Returns the version 'connected' createdDate of LifeCycleManaged on the current business interaction.
   * @return <code>null</code> if there is no createdDate for the current business interaction
   */
  @Override
  public Date getCreatedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this)){
      Date obj = null;
      obj = biVersion.getCreatedDate();
      return obj;
    } else {
      return super.getCreatedDate();
    }
  }

  /**
   * Returns the version 'connected' createdUser of LifeCycleManaged on the current business interaction.
   * @return <code>null</code> if there is no createdUser for the current business interaction
   */
  @Override
  public String getCreatedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this)){
      String obj = null;
      obj = biVersion.getCreatedUser();
      return obj;
    } else {
      return super.getCreatedUser();
    }
  }

  /**
   * Sets the version 'connected' createdUser of LifeCycleManaged on the current business interaction.
   * @param createdUser  a createdUser 
   */
  @Override
  public void setCreatedUser(String createdUser)
  {
    super.setCreatedUser(createdUser); 
    if (BusinessInteractionUtils.hasVersion(this)){
      biVersion.setCreatedUser(createdUser);
    }
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
    {
        dirtyFields.add("createdUser");
    }
  }


  /**
   * Returns the cached version of this object.
   * @return DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO
   */
  @Override
  public DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO getCurrentVersionObject()
  {
    return biVersion;
  }

  /**
   * Returns the version of this object associated with current business interaction.
   * @return DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO
   */
  @Override
  public DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO getVersionObject(boolean returnDeleted)
  {
    if (returnDeleted && biVersion != null)
    {
      // A cached version that is deleted is returned as is only when deleted versions are wanted.
      // Otherwise the lookup below clears it.
      if (isDeleted(biVersion))
      {
        return biVersion;
      }
    }
    if (!returnDeleted)
    {
      return getVersionObject();
    }
    else
    {
      return getVersionObjectWithDeleted(returnDeleted);
    }
  }

  @Override
  public DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO getVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if ( env != null )
    {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    // With no user environment or no current business interaction, this returns null and leaves
    // biVersion untouched.
    if ( bi == null )
    {
      return null;
    }
    if ( biVersion != null )
    {
        if (isDeleted(biVersion)) 
        {
           biVersion = null;
        }
        else
        {
           BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
           // The cached version is reused only if it is not deleted, belongs to the current
           // business interaction (same oid), and already has a positive entity id. A cached
           // version with id 0 is dropped, and the search runs again.
           if ( previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0 )
           {
              return biVersion;
           }
           biVersion = null;
       } 
    }
    // biVersion not set so have to iterate the versions on this object to find one for the bi we want
    Collection<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion> theVersions =
        this.getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      for (DeviceInterfaceAssignmentToPacketVirtualNetworkVersion version : theVersions)
      {
        if (isDeleted(version)) {
          continue;  // skip deleted versions
        }
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
  
        /* Compare bi and bi version time period, if same we found one */
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        // A version with a business interaction matches by oid. A version without one matches when
        // its validFor start equals the current interaction's validFor end, so that version must
        // have a validFor with a start date. The first match wins and is cached in biVersion.
        if ( versionBI != null ) {
          if ( versionBI.getOid().equals(bi.getOid())) {
             found = true;
          } 
        }
        else if ( tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
             found = true;
        }
        if ( found )
        {
          biVersion = ((DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO)version);
          return biVersion;
        }
      }
    }
    return null;
  }
  
   private DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if ( env != null )
    {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if ( bi == null )
    {
      return null;
    }
    if ( biVersion != null )
    {
        if (isDeleted(biVersion)) 
        {
           biVersion = null;
        }
        else
        {
           BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
           if ( previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0 )
           {
              return biVersion;
           }
           biVersion = null;
       } 
    }
    // biVersion not set so have to iterate the versions on this object to find one for the bi we want
    Collection<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion> theVersions =
        this.getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      // Unlike getVersionObject, deleted versions are not skipped here, so a deleted version can
      // be found and cached.
      for (DeviceInterfaceAssignmentToPacketVirtualNetworkVersion version : theVersions)
      {
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
  
        /* Compare bi and bi version time period, if same we found one */
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if ( versionBI != null ) {
          if ( versionBI.getOid().equals(bi.getOid())) {
             found = true;
          } 
        }
        else if ( tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
             found = true;
        }
        if ( found )
        {
          biVersion = ((DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO)version);
          return biVersion;
        }
      }
    }
    return null;
  }

  @Override
  public DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if ( env != null )
    {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if ( bi == null )
    {
      return null;
    }
    // skip reusing bi and instead iterate the versions on this object
    Collection<DeviceInterfaceAssignmentToPacketVirtualNetworkVersion> theVersions =
      this.getVersions();
    if (!Utils.isEmpty(getVersions()))
    {
      for (DeviceInterfaceAssignmentToPacketVirtualNetworkVersion version : theVersions)
      {
        if (isDeleted(version)) {
          continue;  // skip deleted versions
        }
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        
        /* Compare bi and bi version time period, if same we found one */
        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if ( versionBI != null ) {
          if ( versionBI.getOid().equals(bi.getOid())) {
             found = true;
          } 
        }
        else if ( tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
             found = true;
        }
        if ( found )
        {
          return ((DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO)version);
        }
      }
    }
    return null;
  }
  
  @Override
  public void setVersionObject(DeviceInterfaceAssignmentToPacketVirtualNetworkVersion version)
  {
    biVersion = ((DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO)version); 
  }
  
  @Override
  public void copyToVersionObject(Version versionObject)
  {
    setIgnoreVersion(true); 
    versionObject.setIgnoreLifeCycleManaged(true);
    // A new version gets a full copy and the consumer. An existing one gets copyTo(..., true) and
    // the consumer only when it is among the dirty names.
    if ( isNew(versionObject) ) {
      copyTo(((DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO)versionObject)); 
    }
    else {
      copyTo(((DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO)versionObject), true); 
    }
    if ( isNew(versionObject) ) 
    { 
      ((DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO)versionObject).setPacketVirtualNetworkConsumer(this.getPacketVirtualNetworkConsumer());
    }
    else {
      if (!isDirty() )
      {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;
      }
      else 
      {
        Set<String> dirtySet =null;
        // store dirty values in case they change while copying dirty values
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        dirtySet = this.getDirtyAttributeNames(this);
        for (String dirtyAttribute : dirtySet) 
        {
          dirtyMap.put(dirtyAttribute,dirtyAttribute);
        }
          if (dirtyMap.get("packetVirtualNetworkConsumer") != null)
          {
            ((DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO)versionObject).setPacketVirtualNetworkConsumer(this.getPacketVirtualNetworkConsumer());
          }
      }
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false); 
  }
  
 @Override
 public void copyToVersionedObject(Versioned versioned)
  {
    ((DeviceInterfaceAssignmentToPacketVirtualNetworkDAO)versioned).setUpdateDirtyFields(false);    
    setIgnoreVersion(true); 
    versioned.setIgnoreVersion(true);

    copyPrimitiveTypesTo(((DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO)versioned)); 
    
    // A non-null consumer is passed through connect() before being set on the target. A null
    // consumer is set as null.
    if (getPacketVirtualNetworkConsumer() != null)
      ((DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO)versioned).setPacketVirtualNetworkConsumer((PacketVirtualNetwork) getPacketVirtualNetworkConsumer().connect());
    else
      ((DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO)versioned).setPacketVirtualNetworkConsumer(getPacketVirtualNetworkConsumer());
        
    ((DeviceInterfaceAssignmentToPacketVirtualNetworkDAO)versioned).setUpdateDirtyFields(true);
    // Both objects get ignoreVersion back to false only after the copy ends.
    setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }
  
  /**
   * Returns the ignoreVersion.
   * @return Returns the ignoreVersion.
   */
  @Override
  public boolean isIgnoreVersion()
  {
     return ignoreVersion;
  }

  /**
   * Sets the ignoreVersion to the given value. Note: Should only use for avoiding recursive update to versioning.
   * @param ignoreVersion The ignoreVersion to set.
   */
  @Override
  public void setIgnoreVersion(boolean ignoreVersion)
  {    
     this.ignoreVersion = ignoreVersion;
  }
  
   

/***
  * Returns the objects created for versioning.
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

/***
  * Returns the objects updated for versioning.
  */
  public Collection getUpdatedObjectsForVersioning()
  {
    return updatedObjectsForVersioning;
  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
  {
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }

/***
  * Returns the objects deleted for versioning.
  */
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

  /**
   * Set to true so the next preUpdate(event) only delegates to super. That event clears it.
   */
  public void setVersionRemoved(boolean versionRemoved) 
  {
    this.versionRemoved = versionRemoved;
  }

  public int getCurrentLifeCycleStatus()
  {
    return lifeCycleStatus;
  }
  
  
  /**
   * Descriptor Event triggered before update
   * This event is fired just before an object is updated in the database.
   * 
   * @param event the descriptor event
   */
  @Override
  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
  {
    super.aboutToUpdate(event);

  }
  
  
  public void setIsForTransfer(Boolean isForTransfer) {
    this.isForTransfer = isForTransfer;
  }
  
  public Boolean isForTransfer() {
    return isForTransfer;
  }
  
  /**
   * A null argument throws NullPointerException when it is unboxed into the primitive field.
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    this.updateDirtyFields = updateDirtyFields;
  } 
  
   @Override
   public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
      super.aboutToInsert(event);
      // Set after super.aboutToInsert, to the same string as the discriminator value.
      this.entityClass = "DeviceInterfaceAssignmentToPacketVirtualNetworkDAO";
    }
}
