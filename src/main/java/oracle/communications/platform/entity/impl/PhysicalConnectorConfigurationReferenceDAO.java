/*
 * Persists a physical connector configuration reference as a JPA entity and routes its state
 * through a per-business-interaction version object whenever one applies. When
 * BusinessInteractionUtils.hasVersion reports a version, the overridden getters read from the
 * cached biVersion and the setters write to both the base entity and biVersion. Setters also
 * record attribute names in dirtyFields while a business interaction is active, and
 * getDirtyAttributeNames merges those names with the base entity's own. The persistence callbacks
 * flush the created, updated and deleted versioning collections through the JPA entity manager and
 * then clear them. Version lookup matches by business interaction oid or by start date and caches
 * the result in biVersion.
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
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorConfigurationReferenceVersion;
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

//provides management of ObjectState as well as user management information

@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorConfigurationReference")
@Table(name = "PhysicalConnectorCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalConnectorConfigurationReferenceDAO")
public class PhysicalConnectorConfigurationReferenceDAO extends PhysicalConnectorConfigurationReferenceBaseDAO

{
  private static final long serialVersionUID = 1L;
  /**
   * Cached version for the current business interaction; getVersionObject reuses it only while it
   * is not deleted, belongs to the same interaction oid and has a positive entity id, and
   * otherwise clears it and searches again.
   */
  protected transient PhysicalConnectorConfigurationReferenceVersionDAO biVersion = null;
  /**
   * Raised only for the span of preRemove's disassociation step and of the two copy methods, and
   * lowered again at the end of each.
   */
  protected transient boolean ignoreVersion = false;
  /**
   * Set true by prePersist and by the full path of preUpdate(event); that callback lowers it again
   * on its early exits for a clean or read-only entity and after it has flushed the versioning
   * collections.
   */
  protected transient boolean updateVersion = false;
  /**
   * True only while preUpdate() runs its super call, so a preUpdate(event) fired inside that call
   * returns at once.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * One-shot flag: the next preUpdate(event) that reaches it clears it and runs only the base
   * callback.
   */
  protected transient boolean versionRemoved = false;
  /**
   * Each callback overwrites this on entry and postLoad resets it to 0, so
   * getCurrentLifeCycleStatus reports the most recent callback, not a stack of them.
   */
  protected transient int lifeCycleStatus = 0; //0-none,1-preRemove,2-prePersist,3-preUpdate,4-prePersist(event),5-preUpdate(event),6-postMerge
  /**
   * Filled through the setters; the persist and update callbacks flush these collections through
   * the entity manager and then set them to null, so each batch is flushed only once.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  /**
   * Boxed flags that start as false; isForTransfer returns the stored value as is.
   */
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Names of attributes changed through this class's setters while a business interaction was
   * active; cleared on load and merged from the original object on postMerge.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  /**
   * When false, setters stop recording dirty names; copyToVersionedObject lowers it on the target
   * so that copying does not mark fields dirty.
   */
  protected transient boolean updateDirtyFields = true;

  /**
   * New instances start hidden from business interaction item views.
   */
  public PhysicalConnectorConfigurationReferenceDAO()
  {
    super();
    UserEnvironment env = null;
    visibility = BusinessInteractionItemVisibility.HIDE;
 }

  /**
   * Adds to the set returned by the super call rather than to a copy; for example, base names
   * {name} plus recorded {network} yields {name, network}, and a name present in both appears
   * once.
   */
  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity)
  {
    // super call returns all dirty attributes in the base DAO
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    // add the attributes recorded by the setters while a business interaction is active
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }

  /**
   * Resets the status and the recorded names before the base load handling, so a freshly loaded
   * object reports no setter-recorded changes.
   */
  @Override
  public void postLoad()
  {
    lifeCycleStatus = 0;
    dirtyFields.clear(); // since this is a load clear the recorded dirty fields

    super.postLoad();
  }

  /**
   * A read-only entity is only logged; the removal still goes ahead.
   */
  @Override
  public void preRemove()
  {
    lifeCycleStatus = 1;

    if (BusinessInteractionUtils.isReadOnly(this))
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    // ignoreVersion is held true only around the state check and the disassociation, and it is
    // lowered before super.preRemove runs.
    setIgnoreVersion(true);

    //objects that are not active are detached from their business interaction
    if (!ObjectState.ACTIVE.equals(getObjectState()))
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);

    setIgnoreVersion(false);

    super.preRemove();
  }

  /**
   * Initialises versioning, then persists any pending created objects before merging pending
   * updated objects; pending deleted objects are not handled here.
   */
  @Override
  public void prePersist()
  {
    lifeCycleStatus = 2;

    if (BusinessInteractionUtils.isReadOnly(this))
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
//       BUSINESS INTERACTION VERSIONING INITIALIZATION - BEGIN
    BusinessInteractionUtils.preStoreVersioned(this);
//       BUSINESS INTERACTION VERSIONING INITIALIZATION - END

    updateVersion = true;

    // The entity manager is obtained from this entity's persistence manager, so the flushed
    // objects join the same persistence context.
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
    {
      for (Object o : createdObjectsForVersioning)
        jpaEM.persist(o);
      createdObjectsForVersioning = null;
    }

    if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
    {
      for (Object o : updatedObjectsForVersioning)
        jpaEM.merge(o);
      updatedObjectsForVersioning = null;
    }
    super.prePersist();
  }

  /**
   * The inPreUpdate flag brackets the super call so that the event-based preUpdate skips its
   * versioning work if it is triggered from inside it.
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
   * Switches useWrapper on before the base post-insert handling runs.
   */
  @Override
  public void postInsert(DescriptorEvent event)
  {
    useWrapper = true;
    super.postInsert(event);
  }

  /**
   * After the base merge, re-attaches the cached version to the versions collection if it is
   * missing, then copies the setter-recorded names from the source object so they survive the
   * merge into the working copy.
   */
  @Override
  public void postMerge(DescriptorEvent event)
  {
    lifeCycleStatus = 6;
    super.postMerge(event);

    if (biVersion != null)
      if (getVersions() != null)
        if (!getVersions().contains(biVersion))
          getVersions().add(biVersion);
    // carry over the dirty fields recorded on the original object
    PhysicalConnectorConfigurationReferenceDAO originalObject = (PhysicalConnectorConfigurationReferenceDAO)event.getOriginalObject();
    
    // The original object is cast to this class, so the event must come from an instance of this
    // same class.
    dirtyFields.addAll(originalObject.dirtyFields);
  }

  @Override
  public void prePersist(DescriptorEvent event)
  {
    // Only records the status and delegates.
    lifeCycleStatus = 4;
    super.prePersist(event);
  }




  
  /**
   * Exits in this order: inside preUpdate() or deleted, change-set recalculation in progress,
   * pending versioning collections (base callback only), one-shot versionRemoved (base callback
   * only), not dirty. Only after these checks does it store the version and flush.
   */
  @Override
  public void preUpdate(DescriptorEvent event)
  {
    lifeCycleStatus = 5;
    // Returning here avoids running versioning twice for one update, or running it on an entity
    // that is being removed.
    if (inPreUpdate || this.isDeleted())
      return;
    // The session is cast to the EclipseLink unit of work so its property map can be read.
    UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();

    // nothing to do while the change set is being recalculated
    Object flag = uow.getProperties().get("recalculateChangeSet");
    // Any value under this key, whatever its content, stops the callback.
    if (flag != null)
      return;
    
    // pending versioning objects: only run the base callback
    if ((deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null))
    {
      super.preUpdate(event);
      return;
    }
    // The flag is cleared before delegating, so only one update after setVersionRemoved(true)
    // takes this path.
    if (versionRemoved)
    {
      versionRemoved = false;
      super.preUpdate(event);
      return;
    }

    updateVersion = true;

    // A clean entity leaves without calling the base callback and with updateVersion lowered
    // again.
    if (!isDirty()){
      updateVersion = false;
      return;
    }

    // A read-only entity is logged and updateVersion is lowered, but the base callback and version
    // storage still run below.
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      updateVersion = false;
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    super.preUpdate(event);
    // The base callback runs before preStoreVersioned, and the flush below runs after both.
    BusinessInteractionUtils.preStoreVersioned(this);

    // flush the objects collected for versioning
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

    // The order here is remove, then merge, then persist, unlike prePersist which persists before
    // merging; each collection is set to null after its objects are handed to the entity manager.
    if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
    {
      for (Object o : deletedObjectsForVersioning)
        jpaEM.remove(o);
      deletedObjectsForVersioning = null;
    }

    if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
    {
      for (Object o : updatedObjectsForVersioning)
        jpaEM.merge(o);
      updatedObjectsForVersioning = null;
    }

    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
    {
      for (Object o : createdObjectsForVersioning)
        jpaEM.persist(o);
      createdObjectsForVersioning = null;
    }

    updateVersion = false;
  }

  /**
   * Like the other overridden getters, returns the value held by biVersion whenever
   * BusinessInteractionUtils.hasVersion reports a version for this entity, and otherwise the base
   * entity's value.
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

  /**
   * Reads the version's end date when a version applies, else the base value.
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
   * Unlike the other getters, always reads the base entity value even when a version applies.
   */
  @Override
  public ConfigurationReferenceState getAdminState()
  {
    return super.getAdminState();
  }

  /**
   * Like the other overridden setters, writes the base entity first, mirrors the value onto
   * biVersion when a version applies, and then records the attribute name only if dirty recording
   * is on and a business interaction is active.
   */
  @Override
  public void setAdminState(ConfigurationReferenceState adminState)
  {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setAdminState(adminState);
    }

    if (updateDirtyFields)
		  if (UserEnvironmentFactory.getBusinessInteraction() != null)
		    dirtyFields.add("adminState");    
  }


  /**
   * Returns the version's state when one applies; preRemove reads this to decide whether to
   * disassociate the entity.
   */
  @Override
  public ObjectState getObjectState()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getObjectState();
    }
    return super.getObjectState();
  }

  /**
   * The name is recorded as objectState under the same two conditions as the other setters.
   */
  @Override
  public void setObjectState(ObjectState objectState)
  {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setObjectState(objectState);
    }

    if (updateDirtyFields)
		  if (UserEnvironmentFactory.getBusinessInteraction() != null)
		    dirtyFields.add("objectState");    
  }

  /**
   * Returns the activity of the current version when one applies, else the base value.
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
   * Mirrors the activity onto the version and records activity as dirty under an active
   * interaction.
   */
  @Override
  public void setActivity(Activity activity)
  {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setActivity(activity);
    }

    if (updateDirtyFields)
		  if (UserEnvironmentFactory.getBusinessInteraction() != null)
		    dirtyFields.add("activity");    
  }

  /**
   * The audit getters below read only; this class does not mirror the modification fields onto the
   * version.
   */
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

  /**
   * Mirrors the creating user onto the version and records createdUser as dirty under an active
   * interaction.
   */
  @Override
  public void setCreatedUser(String createdUser)
  {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setCreatedUser(createdUser);
    }
    if (updateDirtyFields)
		  if (UserEnvironmentFactory.getBusinessInteraction() != null)
		    dirtyFields.add("createdUser");    
  }

  /**
   * Reference getter: the connector comes from the version object when one applies.
   */
  @Override
  public PhysicalConnector  getReferencedPhysicalConnector ()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getReferencedPhysicalConnector();
    }
    return super.getReferencedPhysicalConnector();
  }

  /**
   * The dirty name recorded here is the one copyToVersionObject checks before copying this
   * reference to an existing version.
   */
  @Override
  public void setReferencedPhysicalConnector(PhysicalConnector referencedPhysicalConnector)
  {
    super.setReferencedPhysicalConnector(referencedPhysicalConnector);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setReferencedPhysicalConnector(referencedPhysicalConnector);
    }
    if (updateDirtyFields)
		  if (UserEnvironmentFactory.getBusinessInteraction() != null)
		    dirtyFields.add("referencedPhysicalConnector");    
  }

  /**
   * Returns the logical device of the current version when one applies, else the base value.
   */
  @Override
  public LogicalDevice  getLogicalDevice ()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLogicalDevice();
    }
    return super.getLogicalDevice();
  }

  /**
   * Records logicalDevice, which copyToVersionObject also checks by name.
   */
  @Override
  public void setLogicalDevice(LogicalDevice logicalDevice)
  {
    super.setLogicalDevice(logicalDevice);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setLogicalDevice(logicalDevice);
    }
    if (updateDirtyFields)
		  if (UserEnvironmentFactory.getBusinessInteraction() != null)
		    dirtyFields.add("logicalDevice");    
  }

  /**
   * Returns the network of the current version when one applies, else the base value.
   */
  @Override
  public Network  getNetwork ()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getNetwork();
    }
    return super.getNetwork();
  }

  /**
   * Records network, which copyToVersionObject also checks by name.
   */
  @Override
  public void setNetwork(Network network)
  {
    super.setNetwork(network);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setNetwork(network);
    }
    if (updateDirtyFields)
		  if (UserEnvironmentFactory.getBusinessInteraction() != null)
		    dirtyFields.add("network");    
  }

  /**
   * Returns the logical device account of the current version when one applies, else the base
   * value.
   */
  @Override
  public LogicalDeviceAccount  getLogicalDeviceAccount ()
  {
    if (BusinessInteractionUtils.hasVersion(this))
    {
      return biVersion.getLogicalDeviceAccount();
    }
    return super.getLogicalDeviceAccount();
  }

  /**
   * Records logicalDeviceAccount, which copyToVersionObject also checks by name.
   */
  @Override
  public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount)
  {
    super.setLogicalDeviceAccount(logicalDeviceAccount);
    if (BusinessInteractionUtils.hasVersion(this))
    {
      biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
    }
    if (updateDirtyFields)
		  if (UserEnvironmentFactory.getBusinessInteraction() != null)
		    dirtyFields.add("logicalDeviceAccount");    
  }

  /**
   * Returns the cached field with no lookup or validity check, so it may be null or belong to an
   * earlier interaction.
   */
  @SuppressWarnings("rawtypes")
  @Override
  public PhysicalConnectorConfigurationReferenceVersionDAO getCurrentVersionObject()
  {
    return biVersion;
  }

  /**
   * With false, delegates to getVersionObject, which never returns a deleted version; with true,
   * returns the cache when it already holds a deleted version and otherwise searches with deleted
   * versions included.
   */
  @Override
  public PhysicalConnectorConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
    if (returnDeleted) {
      if (biVersion != null && isDeleted(biVersion)) {
        // Cached version is already a deleted one
        return biVersion;
      }
    } else {
    	return getVersionObject();
    }
    
    // Look up the version, deleted ones included
    return getVersionObjectWithDeleted(returnDeleted);
  }
  
  
  /**
   * getVersionObject() Get the version of this object to be valid for this BI. This BI is
   * specified from the current user environment. The version is identified by
   * employing the Business Interaction item validForTime to check the versions
   * and find the appropriate one. The validForTime should start on this BI's
   * valid for end time and all versions should have been indexed with a start
   * time or bi oid.
   * By default this object will return null if a Version is not found.
   *  
   * @return version of this object applicable at the BI end-time
   */
  @Override
  public PhysicalConnectorConfigurationReferenceVersionDAO getVersionObject() 
  {
    // Without a user environment or an active business interaction, no version applies and null is
    // returned.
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
    // bi is not null
    // Return current version if valid
    if (biVersion != null)
    {
       // A deleted cached version is dropped and the search below runs.
       if (isDeleted(biVersion))
       {
         // Discard deleted version (so it does not get reused)
         biVersion = null;
       }
       else
       {
          // Keep current version only if same BI
          BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
          if (previousBI != null)
          {
             // A positive entity id marks a persisted version; an unsaved version of the same
             // interaction is dropped and searched for again.
             if (previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
               return biVersion;
             else
               // Reset because invalid (using different BI or unpersisted composed version)
               biVersion = null;
          }
          else
             // Reset because invalid (version has no BI)
             biVersion = null;
       }
    }
    
    
    // Match search based on BI oid or start date
    Collection<PhysicalConnectorConfigurationReferenceVersion> theVersions = this.getVersions();
    // The search returns the first match in iteration order: a version tied to an interaction must
    // match its oid, and a version with no interaction matches when its valid-for start equals the
    // interaction's valid-for end, e.g. interaction valid until T matches an untied version
    // starting at T.
    if (!Utils.isEmpty(this.getVersions()))
    {
      for (PhysicalConnectorConfigurationReferenceVersion version : theVersions)
      {
        if (isDeleted(version))
          // Skip deleted version
          continue;
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        // The time period is only consulted when the version has no interaction of its own.
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null)
        {
          // Must match oid
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          // Must have start date match versions valid for start date of transaction BI valid for end date
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if (found)
        {
          // Cache found version
          biVersion = (PhysicalConnectorConfigurationReferenceVersionDAO) version;
          return biVersion;
        }
      }//for loop
    }//if(!Utils.isEmpty(this.getVersions()
    // No match leaves the cache cleared or unchanged and yields null.
    return null;
  }
  
  /**
   * Similar to the method above, but deleted versions in the collection are matched as well.
   * @return appropriate Version object from the Versions[] collection.
   */
  private PhysicalConnectorConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    // Follows the same cache check and the same matching rules as getVersionObject, but its loop
    // does not skip deleted versions, so a deleted version can be found and cached.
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
    // bi is not null
    // Return current version if valid
    if (biVersion != null)
    {
       if (isDeleted(biVersion))
       {
         // Discard deleted version (so it does not get reused)
         biVersion = null;
       }
       else
       {
          // Keep current version only if same BI
          BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
          if (previousBI != null)
          {
             // A cached deleted version never reaches this check, because it is cleared just
             // above.
             if (previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) // check for permanent ID
               return biVersion;
             else
               // Reset because invalid (using different BI or unpersisted composed version)
               biVersion = null;
          }
          else
             // Reset because invalid (version has no BI)
             biVersion = null;
       }
    }
    
    // Match search based on BI oid or start date
    Collection<PhysicalConnectorConfigurationReferenceVersion> theVersions = this.getVersions();
    if (!Utils.isEmpty(this.getVersions()))
    {
      // The first version in iteration order that matches by oid or by start date wins, whether or
      // not it is deleted.
      for (PhysicalConnectorConfigurationReferenceVersion version : theVersions)
      {
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null)
        {
          // Must match oid
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          // Must have start date match versions valid for start date of transaction BI valid for end date
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if (found)
        {
          // Cache found version
          biVersion = (PhysicalConnectorConfigurationReferenceVersionDAO) version;
          return biVersion;
        }
      }//for loop
    }//if(!Utils.isEmpty(this.getVersions()
    return null;
  }

  /**
   * Similar to the {@link #getVersionObject()} method but does not cache version object but rather perform unconditional lookup
   * @return version of this object applicable at the BI end-time
   */
  @SuppressWarnings("rawtypes")
  @Override
  public PhysicalConnectorConfigurationReferenceVersionDAO getNonTransientVersionObject()
  {
    // Uses the same match rules as getVersionObject but neither reads nor writes biVersion, so it
    // always searches the current collection.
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

    // Match search based on BI oid or start date
    Collection<PhysicalConnectorConfigurationReferenceVersion> theVersions = this.getVersions();
    if (!Utils.isEmpty(this.getVersions()))
    {
      for (PhysicalConnectorConfigurationReferenceVersion version : theVersions)
      {
        // Deleted versions are skipped, as in getVersionObject.
        if (isDeleted(version))
          // Skip deleted version
          continue;
        LifeCycleManaged lcm = (LifeCycleManaged)version;
        boolean found = false;
        BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
        TimePeriod tp = lcm.getValidFor();
        if (versionBI != null)
        {
          // Must match oid
          if (versionBI.getOid().equals(bi.getOid()))
          {
            found = true;
          }
        }
        else
        {
          // Must have start date match versions valid for start date of transaction BI valid for end date
          if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
          {
            found = true;
          }
        }
        if (found)
        {
          // The match is returned directly without being cached.
          return (PhysicalConnectorConfigurationReferenceVersionDAO) version;
        }
      }//for loop
    }//if(!Utils.isEmpty(this.getVersions()
    return null;  
 }

  /**
   * Replaces the cache directly; the argument must be an instance of the version DAO class or the
   * cast fails.
   */
  @Override
  public void setVersionObject(PhysicalConnectorConfigurationReferenceVersion version)
  {
    biVersion = (PhysicalConnectorConfigurationReferenceVersionDAO) version;

  }

  /**
   * Copies this entity into a version. A new version gets a full copy and all four references,
   * while an existing version gets the flagged copy and only the references named among the dirty
   * attributes. Both the ignoreVersion and ignoreLifeCycleManaged flags are lowered again on every
   * normal return.
   */
  @SuppressWarnings("rawtypes")
@Override
  public void copyToVersionObject(Version versionObject)
  {
    setIgnoreVersion(true);
    //suspend life cycle handling on the version while copying
    versionObject.setIgnoreLifeCycleManaged(true);
    // isNew decides between the full copy and the flagged copy, and is checked again below to pick
    // how the references are copied.
    if (isNew(versionObject))
    {
      copyTo((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject);
    }
    else
    {
      copyTo((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject,true);
    }
    if (isNew(versionObject))
    {
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject).setReferencedPhysicalConnector(getReferencedPhysicalConnector());
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
    }
    else
    {
      //handle the references only if they are changed
      if (!isDirty()){
         versionObject.setIgnoreLifeCycleManaged(false);
         setIgnoreVersion(false);
         return;
      }
      Set<String> dirtySet = null;
      HashMap<String, String> dirtyMap = new HashMap<String, String>();
       // Includes names recorded by this class's setters, so for dirty {network, adminState} only
       // the network reference is copied among the four.
       dirtySet = getDirtyAttributeNames(this);  
      Iterator i = dirtySet.iterator();
      while (i.hasNext())
      {
        String dirtyAttribute = (String) i.next();
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }

      // copy only the changed references
      if (dirtyMap.get("referencedPhysicalConnector")!= null )
      {
         ((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject).setReferencedPhysicalConnector(getReferencedPhysicalConnector());
      }
      if (dirtyMap.get("logicalDevice")!= null )
      {
         ((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
      }
      if (dirtyMap.get("network")!= null )
      {
         ((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
      }
      if (dirtyMap.get("logicalDeviceAccount")!= null )
      {
         ((PhysicalConnectorConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
      }
     }

    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
  }
  
  /**
   * Copies from a version back into the entity: primitive fields first, then each reference,
   * passing the result of connect() for non-null references and null as is. Dirty recording on the
   * target is off during the copy so none of these setter calls mark fields dirty, and
   * ignoreVersion is raised on both objects until the end.
   */
  @Override
  public void copyToVersionedObject(Versioned versioned)
  {
    ((PhysicalConnectorConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
    this.setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);

    // The target is cast to the base DAO class, while the dirty-recording switch above needs this
    // subclass.
    copyPrimitiveTypesTo((PhysicalConnectorConfigurationReferenceBaseDAO)versioned);
    
    if (this.getReferencedPhysicalConnector() != null)
    {
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versioned).setReferencedPhysicalConnector((PhysicalConnector)this.getReferencedPhysicalConnector().connect());
    }
    else{
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versioned).setReferencedPhysicalConnector(this.getReferencedPhysicalConnector());
    }

    if (this.getLogicalDevice() != null)
    {
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)this.getLogicalDevice().connect());
    }
    else{
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versioned).setLogicalDevice(this.getLogicalDevice());
    }

    if (this.getNetwork() != null)
    {
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versioned).setNetwork((Network)this.getNetwork().connect());
    }
    else{
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versioned).setNetwork(this.getNetwork());
    }

    if (this.getLogicalDeviceAccount() != null)
    {
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)this.getLogicalDeviceAccount().connect());
    }
    else{
      ((PhysicalConnectorConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
    }

    ((PhysicalConnectorConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
    // Both objects leave ignoreVersion false, whatever it was before the call.
    this.setIgnoreVersion(false);
    versioned.setIgnoreVersion(false);
  }
  
  /**
   * Reports the flag raised during removal handling and copying.
   */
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
   * Returns the live collection, or null once it has been flushed.
   */
  @SuppressWarnings("rawtypes")
  public Collection getCreatedObjectsForVersioning()
  {
    return createdObjectsForVersioning;
  }
  
  @SuppressWarnings("rawtypes")
  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
  {
    this.createdObjectsForVersioning = createdObjectsForVersioning;
  }

  @SuppressWarnings("rawtypes")
  public Collection getUpdatedObjectsForVersioning()
  {
    return updatedObjectsForVersioning;
  }
  
  @SuppressWarnings("rawtypes")
  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
  {
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
  }

  /**
   * Pending deletions are flushed only by preUpdate(event), which also nulls this field.
   */
  @SuppressWarnings("rawtypes")
  public Collection getDeletedObjectsForVersioning()
  {
    return deletedObjectsForVersioning;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
  {
    this.deletedObjectsForVersioning = deletedObjectsForVersioning;
  }

  /**
   * Reports whether the next preUpdate(event) will take the one-shot versionRemoved shortcut.
   */
  public boolean isVersionRemoved()
  {
    return versionRemoved;
  }

  /**
   * Setting this true makes the next preUpdate(event) that passes its earlier checks run only the
   * base callback.
   */
  public void setVersionRemoved(boolean versionRemoved)
  {
    this.versionRemoved = versionRemoved;
  }

  /**
   * Exposes the code of the most recent callback, or 0 after load or construction.
   */
  public int getCurrentLifeCycleStatus() 
  {
    return lifeCycleStatus;
  }
  
  /**
   * Delegates unchanged to the base class.
   */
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
    return isForTransfer;
  }
  
  /**
   * The Boolean is unboxed into the primitive field, so passing null throws a
   * NullPointerException.
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields) 
  {
    this.updateDirtyFields = updateDirtyFields;
  }

  /**
   * The discriminator-style entityClass value is set after the base insert handling, so it
   * overrides anything the super call assigned.
   */
  @Override
  public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);
      entityClass="PhysicalConnectorConfigurationReferenceDAO";
  }
}
