/*
 * Persists a configuration reference to a logical device account and sends its state and
 * references through a version object tied to the current business interaction. Getters return the
 * version's value when BusinessInteractionUtils.hasVersion reports one and the base value
 * otherwise. Setters write both, and while a business interaction is active they record the
 * attribute name in dirtyFields. The lifecycle callbacks set lifeCycleStatus and flush the
 * created, updated and deleted objects queued for versioning through the JPA entity manager. The
 * getVersionObject methods find the version for the current business interaction and cache it in
 * biVersion, and the two copy methods move values between this object and a version while
 * ignoreVersion is raised.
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountConfigurationReferenceVersion;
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

/**
 * Stored in table LogicalDeviceAccountCONFIGREF and told apart from sibling rows by the
 * discriminator value, which aboutToInsert also writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceAccountConfigurationReference")
@Table(name = "LogicalDeviceAccountCONFIGREF")
@Customizer(InventoryCustomizer.class)
//Object persistence specific
@DiscriminatorValue("LogicalDeviceAccountConfigurationReferenceDAO")
public class LogicalDeviceAccountConfigurationReferenceDAO extends LogicalDeviceAccountConfigurationReferenceBaseDAO  {
  private static final long serialVersionUID = 1L;
  
  /**
   * New instances start hidden; visibility is set to HIDE after the base constructor runs.
   */
  public LogicalDeviceAccountConfigurationReferenceDAO()
  {
    super();
    UserEnvironment env = null;
    visibility = BusinessInteractionItemVisibility.HIDE;
  }
  /**
   * Cached version for the current business interaction. It is transient, so it is rebuilt after
   * load or serialization, and getVersionObject drops it when it is deleted, belongs to another
   * interaction, or has no positive entity id.
   */
  protected transient LogicalDeviceAccountConfigurationReferenceVersionDAO biVersion = null;

  /**
   * Raised around copyToVersionObject, copyToVersionedObject and the disassociation in preRemove,
   * then lowered again; callers read it through isIgnoreVersion.
   */
  protected transient boolean ignoreVersion = false;
  /**
   * Set to true while prePersist and preUpdate(DescriptorEvent) run version processing and back to
   * false when that processing finishes; it is also cleared for read-only or unchanged entities.
   */
  protected transient boolean updateVersion = false;  //default to false
  /**
   * True only while the no-argument preUpdate runs its base call, so a preUpdate(DescriptorEvent)
   * that arrives in that window skips all of its version processing.
   */
  protected transient boolean inPreUpdate = false;
  protected transient boolean versionRemoved = false;
  /**
   * Last lifecycle step seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
   * prePersist(event), 5 preUpdate(event), 6 postMerge. Callers read it through
   * getCurrentLifeCycleStatus.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * The three queues are filled through their setters and drained by prePersist and
   * preUpdate(DescriptorEvent), which set each one back to null once its objects are handed to the
   * entity manager.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  /**
   * Stored and returned through setIsForTransfer and isForTransfer; this class does not otherwise
   * read it.
   */
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  
  // list of attributes that have been directly changed
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  
  /**
   * Indicator that the dirty fields should be updated.
   */
  protected transient boolean updateDirtyFields=true;
  
  /**
   * Adds the names recorded by this class's setters to the set the base class returns, so changes
   * made during a business interaction count as dirty. The result is the base class's set with
   * these names added in place.
   */
  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {
    
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);   
    dirtyAttributeList.addAll(dirtyFields);
    
    return (dirtyAttributeList);
  }

  /**
   * Clears the recorded names so a freshly loaded entity starts with no changes of its own.
   */
  @Override
  public void postLoad() {
    lifeCycleStatus = 0;
    this.dirtyFields.clear();
    super.postLoad();
  }
  
  /**
   * A read-only entity is only logged, and the removal still goes ahead. The link to the business
   * interaction is removed only when the object state is not ACTIVE.
   */
  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }
    setIgnoreVersion(true);
    if (!ObjectState.ACTIVE.equals(getObjectState())) {
        BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    setIgnoreVersion(false);
    super.preRemove();
  }

  /**
   * Runs preStoreVersioned first, then persists the queued created objects and merges the queued
   * updated ones. Each queue is then set to null so a later callback does not apply it again.
   */
  @Override
  public void prePersist()
  {
    lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;
    // The entity manager comes from this entity's persistence manager, so the queued objects join
    // the same persistence context.
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    if ((createdObjectsForVersioning != null) &&
        !createdObjectsForVersioning.isEmpty())
    {
      for (Object o : createdObjectsForVersioning)
      {
        jpaEM.persist(o);
      }
      createdObjectsForVersioning = null;
    }
    if ((updatedObjectsForVersioning != null) &&
        !updatedObjectsForVersioning.isEmpty())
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
   * The flag wraps only the base call, so any preUpdate(DescriptorEvent) triggered inside it
   * returns at its first check.
   */
  @Override
  public void preUpdate()
  {
    lifeCycleStatus = 3;
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
  }

  /**
   * Sets the inherited useWrapper flag before the base handler runs, so the base handler already
   * sees it set.
   */
  @Override
  public void postInsert(DescriptorEvent event)
  {
    useWrapper = true;
    super.postInsert(event);
  }

  /**
   * Merging produces a copy of the entity. The cached version is put back into the versions
   * collection if it is missing, and the names recorded on the original object are carried over so
   * the copy still reports them as dirty. The original object must be of this class, or the cast
   * fails.
   */
  @Override
  public void postMerge(DescriptorEvent event)
  {    
    lifeCycleStatus = 6;
    super.postMerge(event);
    if ((biVersion != null) && (getVersions() != null) && (!getVersions().contains(biVersion)))
    { 
      getVersions().add(biVersion);
    }
    LogicalDeviceAccountConfigurationReferenceDAO originalObject = (LogicalDeviceAccountConfigurationReferenceDAO)event.getOriginalObject();
    this.dirtyFields.addAll(originalObject.dirtyFields);
  }

  /**
   * Records status 4 and delegates; the queue handling lives in the no-argument prePersist.
   */
  @Override
  public void prePersist(DescriptorEvent event)
  {
    lifeCycleStatus = 4;
    super.prePersist(event);
  }

  /**
   * Version work runs only outside the no-argument preUpdate, only for entities not deleted, and
   * only while no queue is pending. When a queue is pending it just delegates to the base class.
   */
  @Override
  public void preUpdate(DescriptorEvent event)
  {
      
lifeCycleStatus = 5;
    UnitOfWorkImpl uow = null;
    Object flag = null;
    if (!(inPreUpdate || isDeleted()))
    {
      // skip version processing while the unit of work recalculates its change set
      uow = (UnitOfWorkImpl)event.getSession();
      // The unit of work's recalculateChangeSet property marks a recalculation pass. During that
      // pass the method returns at once, so versions are not stored a second time.
      flag = uow.getProperties().get("recalculateChangeSet");
      if (flag != null)
			{
			  return;
			 }
      // Full version processing starts only when all three queues are null. A non-null queue means
      // another pass is still in progress, and the method then falls through to the base call at
      // the end.
      if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) &&
          (createdObjectsForVersioning == null))
      {
        // A one-shot flag set through setVersionRemoved. It is cleared here and the update is
        // delegated without storing versions again.
        if (versionRemoved) { 
            //This has been called because a version of this object has just been removed 
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }
        
        updateVersion = true;
        // An unchanged entity skips both the base call and the version storage, and updateVersion
        // is reset.
        if (!isDirty())
        {
          updateVersion = false;
          return;
        }
        // A read-only entity is logged and updateVersion is cleared, but the base call and version
        // storage below still run.
        if (BusinessInteractionUtils.isReadOnly(this))
        {
          updateVersion = false;
          BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event);
        // preStoreVersioned runs after the base preUpdate. The queues are then flushed in the
        // order remove, merge, persist, and each is set to null once processed.
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if ((deletedObjectsForVersioning != null) &&
            !deletedObjectsForVersioning.isEmpty())
        {
          for (Object o : deletedObjectsForVersioning)
          {
            jpaEM.remove(o);
          }
          deletedObjectsForVersioning = null;
        }
        if ((updatedObjectsForVersioning != null) &&
            !updatedObjectsForVersioning.isEmpty())
        {
          for (Object o : updatedObjectsForVersioning)
          {
            jpaEM.merge(o);
          }
          updatedObjectsForVersioning = null;
        }
        if ((createdObjectsForVersioning != null) &&
            !createdObjectsForVersioning.isEmpty())
        {
          for (Object o : createdObjectsForVersioning)
          {
            jpaEM.persist(o);
          }
          createdObjectsForVersioning = null;
        }

        updateVersion = false;
        return;
      }
      super.preUpdate(event);
    }
  }

  /**
   * Like each getter below that checks hasVersion, this reads the date from the cached version
   * when one is reported and from the base entity otherwise.
   */
  @Override
  public Date getStartDate()
  {
    // get the version object
    Date result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getStartDate();
      return result;
    }
    return super.getStartDate();
  }

  @Override
  public Date getEndDate()
  {
    // get the version object
    Date result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getEndDate();
      return result;
    }
    return super.getEndDate();
  }

  /**
   * Unlike the other getters, this reads only the base value and never the version.
   */
  @Override
  public ConfigurationReferenceState getAdminState()
  {
    return super.getAdminState();
  }

  /**
   * Like each setter below, this writes the base field first and then mirrors the value to the
   * version when one is reported. The attribute name is recorded only when dirty tracking is on
   * and a business interaction is active; copyToVersionedObject turns tracking off on its target
   * so that copied values are not recorded.
   */
  @Override
  public void setAdminState(ConfigurationReferenceState adminState)
  {
    super.setAdminState(adminState);

    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setAdminState(adminState);
    }
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() !=null) {   	
        dirtyFields.add("adminState");
    }
  }

  @Override
  public ObjectState getObjectState()
  {
    // get the version object
    ObjectState result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getObjectState();
      return result;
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
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() !=null) {    	
        dirtyFields.add("objectState");
    }
  }

  @Override
  public Activity getActivity()
  {
    // get the version object
    Activity result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getActivity();
      return result;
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
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() !=null) {      
        dirtyFields.add("activity");
    }
  }


  @Override
  public Date getLastModifiedDate()
  {
    // get the version object
    Date result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getLastModifiedDate();
      return result;
    }
    return super.getLastModifiedDate();
  }

  @Override
  public String getLastModifiedUser()
  {
    // get the version object
    String result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getLastModifiedUser();
      return result;
    }
    return super.getLastModifiedUser();
  }

  @Override
  public Date getCreatedDate()
  {
    // get the version object
    Date result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getCreatedDate();
      return result;
    }
    return super.getCreatedDate();
  }

  @Override
  public String getCreatedUser()
  {
    // get the version object
    String result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getCreatedUser();
      return result;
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

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() !=null) {      
        dirtyFields.add("createdUser");
    }
  }


  /**
   * The version's reference replaces the base one when a version is reported, so this can return
   * null even when the base field is set.
   */
  @Override
  public LogicalDeviceAccount getReferencedLogicalDeviceAccount()
  {
    // get the version object
    LogicalDeviceAccount result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getReferencedLogicalDeviceAccount();
      return result;
    }
    return super.getReferencedLogicalDeviceAccount();
  }

  @Override
  public void setReferencedLogicalDeviceAccount(LogicalDeviceAccount referencedLogicalDeviceAccount)
  {
    super.setReferencedLogicalDeviceAccount(referencedLogicalDeviceAccount);

    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setReferencedLogicalDeviceAccount(referencedLogicalDeviceAccount);
    }
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() !=null) {
        dirtyFields.add("referencedLogicalDeviceAccount");
    }
  }

  @Override
  public LogicalDevice getLogicalDevice()
  {
    // get the version object
    LogicalDevice result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getLogicalDevice();
      return result;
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
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() !=null) {     
        dirtyFields.add("logicalDevice");
    }
  }

  @Override
  public Network getNetwork()
  {
    // get the version object
    Network result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getNetwork();
      return result;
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
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() !=null) {
        dirtyFields.add("network");
    }
  }

  @Override
  public LogicalDeviceAccount getLogicalDeviceAccount()
  {
    // get the version object
    LogicalDeviceAccount result;

    if (BusinessInteractionUtils.hasVersion(this))
    {
      result = biVersion.getLogicalDeviceAccount();
      return result;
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
    
    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() !=null) {    	
        dirtyFields.add("logicalDeviceAccount");
    }
  }


/**
 * Returns the cached field without any lookup, so the result may be null or come from an earlier
 * business interaction.
 */
@SuppressWarnings("deprecation")
@Override
public LogicalDeviceAccountConfigurationReferenceVersionDAO getCurrentVersionObject()
  { 

    return biVersion;
  }

  /**
   * With returnDeleted true, a cached version that is deleted is returned as is. Otherwise false
   * gives the normal lookup, which skips deleted versions, and true gives the lookup that includes
   * them.
   */
  @Override
  public LogicalDeviceAccountConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted)
  { 


    if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
        return biVersion;
    }
    
    if (!returnDeleted) {
      return getVersionObject();
    }
    else {
      return getVersionObjectWithDeleted(returnDeleted);  
    }
  }

  /**
   * Returns null when there is no user environment or business interaction. The cached version is
   * reused only if it is not deleted, its interaction has the same oid, and its entity id is
   * positive. Otherwise the versions are scanned, and the first one that matches is cached and
   * returned.
   */
  @Override
public LogicalDeviceAccountConfigurationReferenceVersionDAO getVersionObject()
  { 

    LogicalDeviceAccountConfigurationReferenceVersion version;
    BusinessInteraction versionBI;
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null)
    {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null)
    {
      return null;
    }
    if (biVersion != null)
    {
      if (isDeleted(biVersion)) {
        biVersion = null;
      }
      else {
        BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
        // An entity id of zero or less is treated as not yet stored, so such a version is looked
        // up again instead of being reused.
        if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0))
        {
          return biVersion;
        }
        biVersion = null;
      }
    }

    Collection<LogicalDeviceAccountConfigurationReferenceVersion> theVersions =  getVersions();
    if (Utils.isEmpty(getVersions()))
    {
      return null;
    }
    // A version matches when its interaction has the current oid. For example, with the current
    // oid 7, versions tied to oids 3 and 7 give the second one. A version with no interaction
    // matches when its start date equals the end date of the current interaction's validFor.
    for (Iterator it = theVersions.iterator(); it.hasNext(); )
    {
      version = (LogicalDeviceAccountConfigurationReferenceVersion)it.next();
      if (isDeleted(version)) {
       continue; 
      }
      
      LifeCycleManaged lcm = (LifeCycleManaged)version;
      boolean found = false;
      versionBI = (BusinessInteraction)version.getBusinessInteraction();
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
        biVersion = (LogicalDeviceAccountConfigurationReferenceVersionDAO)version;
        return biVersion;
      }
    }
    return null;
  }
  
  // this method returns the version for the current business interaction, also considering deleted versions
  private LogicalDeviceAccountConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
  { 

		LogicalDeviceAccountConfigurationReferenceVersion version;
		BusinessInteraction versionBI;
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
    if (biVersion != null)
    {
      if (isDeleted(biVersion)) {
        biVersion = null;
      }
    	else {
      BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
      if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0))
      {
      	return biVersion;
      }
      biVersion = null;    		
    	}
    }

    Collection<LogicalDeviceAccountConfigurationReferenceVersion> theVersions =  getVersions();
    if (Utils.isEmpty(getVersions()))
    {
      return null;
    }
    // Unlike getVersionObject, this scan does not skip deleted versions, so a deleted version for
    // this interaction can be returned and cached.
    for (Iterator it = theVersions.iterator(); it.hasNext(); )
    {
      version = (LogicalDeviceAccountConfigurationReferenceVersion)it.next();
      LifeCycleManaged lcm = (LifeCycleManaged)version;
      boolean found = false;
      versionBI = (BusinessInteraction)version.getBusinessInteraction();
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
        biVersion = (LogicalDeviceAccountConfigurationReferenceVersionDAO)version;
        return biVersion;
      }
    }
    return null;
  }
  
  /**
   * Uses the same matching as getVersionObject, skipping deleted versions, but it never reads or
   * writes the biVersion cache.
   */
  @SuppressWarnings("deprecation")
  @Override
public LogicalDeviceAccountConfigurationReferenceVersionDAO  getNonTransientVersionObject()
  { 

    LogicalDeviceAccountConfigurationReferenceVersion version;
    BusinessInteraction versionBI;
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (BusinessInteraction)env.getBusinessInteraction();
    }
    if (bi == null) {
      return null;
    }
    Collection<LogicalDeviceAccountConfigurationReferenceVersion> theVersions =  getVersions();
    if (Utils.isEmpty(getVersions()))
    {
      return null;
    }
    for (Iterator it = theVersions.iterator(); it.hasNext(); )
    {
      version = (LogicalDeviceAccountConfigurationReferenceVersion)it.next();
      if (isDeleted(version)) {
        continue; 
       }
      LifeCycleManaged lcm = (LifeCycleManaged)version;
      boolean found = false;
      versionBI = (BusinessInteraction)version.getBusinessInteraction();
      TimePeriod tp = lcm.getValidFor();
      if (versionBI != null) {
        if (versionBI.getOid().equals(bi.getOid()))
        {
          found = true;
        }
      }
      else {
        if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
        {
          found = true;
        }
      }
      if (found) {
 
        return (LogicalDeviceAccountConfigurationReferenceVersionDAO)version;
      }
    }
    return null;
  }


  /**
   * The cast means only the version DAO class is accepted; any other implementation throws
   * ClassCastException.
   */
  @Override
  public void setVersionObject(LogicalDeviceAccountConfigurationReferenceVersion version)
  { 

    biVersion = (LogicalDeviceAccountConfigurationReferenceVersionDAO)version;
  }



  /**
   * A new version receives a full copyTo plus all four references. An existing version receives
   * copyTo with the extra flag, and after that only the references named as dirty. Both branches
   * lower the two ignore flags before returning.
   */
  @Override
  public void copyToVersionObject(Version versionObject)
  {
      setIgnoreVersion(true);
      versionObject.setIgnoreLifeCycleManaged(true);
    if (isNew(versionObject)) {
      //copy objects shared between this object and any versions.
      this.copyTo((LogicalDeviceAccountConfigurationReferenceBaseDAO)versionObject);
    }
    else
    {
      //copy objects shared between this object and any versions.
      this.copyTo((LogicalDeviceAccountConfigurationReferenceBaseDAO)versionObject, true);
    }
    if(isNew(versionObject)){
    //copy objects that cannot be shared between this object and any new version object
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO) versionObject).setReferencedLogicalDeviceAccount(this.getReferencedLogicalDeviceAccount());
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(this.getLogicalDevice());
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO) versionObject).setNetwork(this.getNetwork());
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(this.getLogicalDeviceAccount());

    }    		
    else{    	
    	// An unchanged entity leaves the existing version as copyTo left it; the flags are lowered
    	// here because this path returns early.
    	if(isDirty() == false){
            versionObject.setIgnoreLifeCycleManaged(false);
            setIgnoreVersion(false);
            return;
    	}
    /*
     * Copy only the dirty attributes to the existing version object.
     */
    	Set<String> dirtySet = null;
    	// The map only tests whether a name is present. For example, if the dirty set is
    	// {"network"}, only setNetwork is applied to the version.
    	HashMap<String,String> dirtyMap = new HashMap<String,String>();
    	dirtySet = this.getDirtyAttributeNames(this);
		for (String dirtyAttribute : dirtySet) {
			dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}   	
		if(dirtyMap.get("referencedLogicalDeviceAccount") != null){
			((LogicalDeviceAccountConfigurationReferenceBaseDAO) versionObject).setReferencedLogicalDeviceAccount(this.getReferencedLogicalDeviceAccount());
		}  
		if(dirtyMap.get("logicalDevice") != null){
			((LogicalDeviceAccountConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(this.getLogicalDevice());
		}
		if(dirtyMap.get("network") != null){
			((LogicalDeviceAccountConfigurationReferenceBaseDAO) versionObject).setNetwork(this.getNetwork());
		} 		
		if(dirtyMap.get("logicalDeviceAccount") != null){
			((LogicalDeviceAccountConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
		}
    }
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }

/**
 * Dirty tracking is turned off on the target so that these setter calls are not recorded as user
 * changes, and it is turned back on at the end. Primitive fields are copied first; each non-null
 * reference is passed through connect() before it is set, and a null reference is passed through
 * as is. The target must be of this class, or the cast fails.
 */
@Override
public void copyToVersionedObject(Versioned versioned)
  {
	((LogicalDeviceAccountConfigurationReferenceDAO) versioned).setUpdateDirtyFields(false);
    setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    this.copyPrimitiveTypesTo((LogicalDeviceAccountConfigurationReferenceBaseDAO)versioned);

    //copy objects  to the primary object.
    if (getReferencedLogicalDeviceAccount() != null) {
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO)versioned).setReferencedLogicalDeviceAccount((LogicalDeviceAccount) this.getReferencedLogicalDeviceAccount().connect());
    }
    else {
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO)versioned).setReferencedLogicalDeviceAccount(getReferencedLogicalDeviceAccount());    
    }
    if (getLogicalDevice() != null) {
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice) this.getLogicalDevice().connect());
    }
    else {
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());    
    }
    if (getNetwork() != null) {
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO)versioned).setNetwork((Network) this.getNetwork().connect());
    }
    else {
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());    
    }
    if (getLogicalDeviceAccount() != null) {
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount) this.getLogicalDeviceAccount().connect());
    }
    else {
      ((LogicalDeviceAccountConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());    
    }
    ((LogicalDeviceAccountConfigurationReferenceDAO) versioned).setUpdateDirtyFields(true);
    setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }

  @Override
  public boolean isIgnoreVersion() {
    return ignoreVersion;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
    this.ignoreVersion = ignoreVersion;
  }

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
   * Set before an update that follows the removal of a version; preUpdate(DescriptorEvent) reads
   * it, clears it and skips version storage for that one call.
   */
  public boolean isVersionRemoved() {
    return versionRemoved;
  }
  
  public void setVersionRemoved(boolean versionRemoved) {
    this.versionRemoved = versionRemoved;
  }
  
  /**
   * Returns the code of the last lifecycle step, using the values listed at the field.
   */
  public int getCurrentLifeCycleStatus() {
    return lifeCycleStatus;
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event)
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
   * Set updateDirtyFields.
   * @param update indicator that the dirty fields should be updated.
   */
  public void setUpdateDirtyFields(Boolean update) {
      this.updateDirtyFields = update;
  }
  
  /**
   * The class name is written into entityClass after the base handler runs, so it overrides any
   * value the base handler set. It matches the discriminator value.
   */
  @Override
  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event){
	  	super.aboutToInsert(event); 
	  		this.entityClass = "LogicalDeviceAccountConfigurationReferenceDAO";
  }
}
