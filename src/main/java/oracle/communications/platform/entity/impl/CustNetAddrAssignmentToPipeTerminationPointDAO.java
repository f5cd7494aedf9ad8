/*
 * Versioned JPA entity for a CustNetAddrAssignment row that points at a PipeTerminationPoint. It
 * shares the CustNetAddrAssignment table with its siblings and is told apart by a discriminator
 * value. While a business interaction is current, most accessors go through a cached version
 * object (biVersion) whenever BusinessInteractionUtils.hasVersion applies, and setters write both
 * the entity and that version. Setters also record changed attribute names in dirtyFields. JPA and
 * EclipseLink lifecycle callbacks set lifeCycleStatus, call
 * BusinessInteractionUtils.preStoreVersioned and flush the pending created, updated and deleted
 * collections through the JpaEntityManager. Version lookup first checks the cache, then matches a
 * version by business interaction oid, or, for a version with no interaction, by its validFor
 * start equalling the interaction's end date.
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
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

/*
**
** Versioned entity class for CustNetAddrAssignmentToPipeTerminationPoint
**
*/
@InstantiationCopyPolicy
@Entity(name="CustNetAddrAssignmentToPipeTerminationPoint")
@Table(name="CustNetAddrAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustNetAddrAssignmentToPipeTerminationPointDAO")
public class CustNetAddrAssignmentToPipeTerminationPointDAO extends CustNetAddrAssignmentToPipeTerminationPointBaseDAO {

	private static final long serialVersionUID = 1L;

	/*
   **
   ** Non-Serialized private data fields
   **
   */
   protected transient CustNetAddrAssignmentToPipeTerminationPointVersionDAO biVersion = null;

    /**
     * Raised by preRemove, copyToVersionObject and copyToVersionedObject for the length of their
     * work and lowered afterwards; others read it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Raised in prePersist() and kept raised there; in preUpdate(event) it stays raised only while
     * dirty data is being versioned, and it is lowered on the not-dirty, read-only and finished
     * paths.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate runs its superclass callback, so a
     * preUpdate(event) reached during that call returns at once.
     */
    protected transient boolean inPreUpdate = false;
    protected transient boolean versionRemoved = false;
    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending version work, set from outside through the setters; a callback persists, merges or
     * removes each element and then sets the collection back to null so the work is not repeated.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Attribute names changed through the versioned setters while a business interaction is
     * current; cleared on load, inherited from the original object on merge, and added to
     * getDirtyAttributeNames.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Turned off on the target by copyToVersionedObject, so copying values into it does not record
     * them as user changes.
     */
    protected transient boolean updateDirtyFields = true;

  /**
   * Constructor for a CustNetAddrAssignmentToPipeTerminationPointDAO object.
   */
  public CustNetAddrAssignmentToPipeTerminationPointDAO() {
	UserEnvironment env = null;
        // New instances start with HIDE visibility, an inherited field.
        visibility = BusinessInteractionItemVisibility.HIDE;
  }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
    Set<String> dirtyAttributeList = null;

    dirtyAttributeList = super.getDirtyAttributeNames(entity);
    // The result is the superclass set plus every name in dirtyFields, so a field changed only
    // through a versioned setter still counts as dirty; this needs the superclass to return a
    // non-null set that accepts additions.
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }

    @Override
    public void postLoad() {
        // A freshly loaded row has no pending changes, so the status and recorded names start
        // clean.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
    lifeCycleStatus = 1;
    // A read-only entity is only logged; the removal goes on.
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    // Only remove version data from the BI if the object is not ACTIVE.

    setIgnoreVersion(true);
    // getObjectState reads the version's state when a version applies, so this ACTIVE check can
    // see the interaction's state rather than the row's.
    if (!ObjectState.ACTIVE.equals(getObjectState()))
    {
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    setIgnoreVersion(false);

    super.preRemove();
    }

    @Override
    public void prePersist() {
    lifeCycleStatus = 2;
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    // preStoreVersioned runs before the pending collections are read, so any collections set by
    // then are flushed below in this same callback.
    BusinessInteractionUtils.preStoreVersioned(this);
    updateVersion = true;

    // Execute the created and updated versions and reset the collections.

    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    // Created objects are persisted before updated ones are merged; a null or empty collection is
    // skipped.
    if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) 
    {
      for (Object o : createdObjectsForVersioning) 
      {
        jpaEM.persist(o);
      }
      createdObjectsForVersioning = null;
    }

    if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) 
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
    public void preUpdate() {
    lifeCycleStatus = 3;
    // Marks the superclass call so the re-entry check in preUpdate(event) can see it; the flag is
    // lowered again as soon as that call returns.
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
    // Sets the inherited useWrapper flag before the superclass handles the insert.
    useWrapper = true;
    super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
    lifeCycleStatus = 6;
    super.postMerge(event);
    // Puts the cached version back into the versions collection if the merge left it out, so later
    // lookups over getVersions can still find it.
    if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) getVersions().add(biVersion);

    // transfer the dirty attributes of the original object

    CustNetAddrAssignmentToPipeTerminationPointDAO originalObject = (CustNetAddrAssignmentToPipeTerminationPointDAO)event.getOriginalObject();
    // The merge works on a copy, so names recorded on the original are carried over; the cast
    // needs the original to be this same class.
    dirtyFields.addAll(originalObject.dirtyFields);
    
    }

    @Override
    public void prePersist(DescriptorEvent event) {
    lifeCycleStatus = 4;
    super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
    lifeCycleStatus = 5;

    // Nothing to do during the no-argument preUpdate, or once the entity is deleted.
    if (inPreUpdate || isDeleted()) return;

    UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
    // The session is cast to UnitOfWorkImpl to read its properties; any non-null value under this
    // key counts as a recalculation.
    Object flag = uow.getProperties().get("recalculateChangeSet");

    // Skip while the unit of work is recalculating its change set.
    if (flag != null) return;

    // Any pending collection, even an empty one, means version work is already queued, so only the
    // superclass runs and the collections are left as they are.
    if(deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null)
    {
      super.preUpdate(event);
      return;
    }

    // A removed version is handled once: the flag is cleared and only the superclass runs on this
    // update.
    if(versionRemoved)
    {
      versionRemoved = false;
      super.preUpdate(event);
      return;
    }

    updateVersion = true;

    // Version Data should only really be updated if dirty field data changes
    if (!isDirty())
    {
      updateVersion = false;
      return;        // no changes in PipeTerminationPoint Assignment data
    }

    // A read-only entity is logged and updateVersion is lowered, but the superclass call and
    // preStoreVersioned below still run.
    if (BusinessInteractionUtils.isReadOnly(this))
    {
      updateVersion = false;
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

     super.preUpdate(event);
     BusinessInteractionUtils.preStoreVersioned(this);
   
    // Execute the deleted, updated and created versions and reset the collections.
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    // Flush order here is deleted, then updated, then created; each collection is set to null
    // after it is flushed.
    if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) 
    {
      for (Object o : deletedObjectsForVersioning) 
      {
        jpaEM.remove(o);
      }
      deletedObjectsForVersioning = null;
    }
    if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) 
    {
      for (Object o : updatedObjectsForVersioning) 
      {
        jpaEM.merge(o);
      }
      updatedObjectsForVersioning = null;
    }
    if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) 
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
  
   @Override
   public PipeTerminationPoint getPipeTerminationPointConsumer()
   {
      // Reads come from the cached version when hasVersion reports one and from the entity's own
      // field otherwise; the other overridden getters follow the same rule.
      if (BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getPipeTerminationPointConsumer();
      }
      return super.getPipeTerminationPointConsumer();
   }
  
   @Override
   public void setPipeTerminationPointConsumer(oracle.communications.inventory.api.entity.PipeTerminationPoint pipeTerminationPointConsumer)
   {
      // The entity field is always written, the version only when one applies, and the name is
      // recorded only while updateDirtyFields is on and a business interaction is current; for
      // example, inside an interaction setAdminState(x) stores x in both places and adds
      // "adminState".
      super.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
      if (BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
      {
         dirtyFields.add("pipeTerminationPointConsumer");
      }
  }

   @Override
   public Date getStateExpiry()
   {
      if (BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getStateExpiry();
      }
      return super.getStateExpiry();
   }
  
   @Override
   public void setStateExpiry(java.util.Date stateExpiry)
   {
      // Same write-through and recording pattern as the consumer setter, recorded under
      // "stateExpiry".
      super.setStateExpiry(stateExpiry);
      if (BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setStateExpiry(stateExpiry);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
      {
         dirtyFields.add("stateExpiry");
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
   public AssignmentState getAdminState()
   {
      if (BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getAdminState();
      }
      return super.getAdminState();
   }
  
   @Override
   public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState)
   {
      super.setAdminState(adminState);
      if (BusinessInteractionUtils.hasVersion(this))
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
      if (BusinessInteractionUtils.hasVersion(this))
      {
         // preRemove relies on this getter, so its ACTIVE test follows the version's state when a
         // version applies.
         return biVersion.getObjectState();
      }
      return super.getObjectState();
   }
  
   @Override
   public void setObjectState(oracle.communications.inventory.api.ObjectState objectState)
   {
      // The recorded name is "objectState"; copyToVersionObject checks only for
      // "pipeTerminationPointConsumer" among the recorded names.
      super.setObjectState(objectState);
      if (BusinessInteractionUtils.hasVersion(this))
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
      if (BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getActivity();
      }
      return super.getActivity();
   }
  
   @Override
   public void setActivity(oracle.communications.inventory.api.Activity activity)
   {
      super.setActivity(activity);
      if (BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setActivity(activity);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
      {
         dirtyFields.add("activity");
      }
   }
  
   @Override
   public boolean getMaster()
   {
      if (BusinessInteractionUtils.hasVersion(this))
      {
         return biVersion.getMaster();
      }
      return super.getMaster();
   }
  
   @Override
   public void setMaster(boolean master)
   {
      // The boolean is written to the entity and to the version alike; "master" is recorded under
      // the usual conditions.
      super.setMaster(master);
      if (BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setMaster(master);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
      {
         dirtyFields.add("master");
      }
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
   public void setCreatedUser(java.lang.String createdUser)
   {
      super.setCreatedUser(createdUser);
      if (BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setCreatedUser(createdUser);
      }
      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
      {
         dirtyFields.add("createdUser");
      }
  }

    @Override
    public CustNetAddrAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject()
    {
      // Returns the cache as it stands, with no lookup; it may be null or belong to another
      // interaction.
      return biVersion;
    }

    @Override
    public CustNetAddrAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted)
    {
      // Three cases: with returnDeleted true and a cached version that is deleted, that version
      // comes back; with returnDeleted false, the normal lookup runs; otherwise the lookup that
      // also accepts deleted versions runs.
      if(returnDeleted && (biVersion != null) && isDeleted(biVersion))
      {
        return biVersion;
      }
      else if(!returnDeleted)
      {
        return getVersionObject();
      }
      else
      {
        return getVersionObjectWithDeleted(returnDeleted);
      }
    }

    @Override
    public CustNetAddrAssignmentToPipeTerminationPointVersionDAO getVersionObject()
    {
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;        
        if(env != null) 
        {
          bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        
    	// With no user environment or no current business interaction, the result is null and the
    	// cache is left untouched.
    	if (bi == null)
    		return null;

        if (biVersion != null)
        {
          // A cached version is kept only if it is not deleted, belongs to an interaction with the
          // same oid and has an entityId above 0; otherwise the cache is cleared and the versions
          // are searched.
          if(isDeleted(biVersion))
          {
            biVersion = null;
          }
          else
          {
            BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
            if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
            {
	      return biVersion;
            }
          	biVersion = null;
          }
        }

	Collection<CustNetAddrAssignmentToPipeTerminationPointVersion> theVersions = getVersions();
        // theVersions and this emptiness check each call getVersions; the loop walks the first
        // result.
        if (!Utils.isEmpty(getVersions()))
        {
          for (CustNetAddrAssignmentToPipeTerminationPointVersion version : theVersions)
          {
	  	  	// Skip deleted versions when fetching an existing Version
            if(isDeleted(version))
            {
              continue;
            }
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            // A version with an interaction matches on oid; one without an interaction matches
            // when its validFor start equals the current interaction's validFor end, so a version
            // starting at date D matches an interaction valid until D.
            if (versionBI != null)
            {
              if(versionBI.getOid().equals(bi.getOid()))
              {
                found = true;
              }
            }
            else
            {
              // Original BI
              if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
              {
                found = true;
              }
            }
            // The first match in iteration order wins and becomes the cache.
            if (found) {
              biVersion = (CustNetAddrAssignmentToPipeTerminationPointVersionDAO)version;
              return biVersion;
            }
  	  }
	}
	// When nothing matches, the result is null, and a cache cleared above stays null.
	return null;
    }

    private CustNetAddrAssignmentToPipeTerminationPointVersionDAO getVersionObjectWithDeleted(
                                                      boolean returnDeleted)
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;        
        if(env != null) 
        {
          bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        
        if (bi == null)
                return null;

        // A deleted cached version is still dropped here, but the search below can find it and
        // cache it again.
        if (biVersion != null)
        {
          if(isDeleted(biVersion))
          {
            biVersion = null;
          }
          else
          {
            BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
            if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
            {
              return biVersion;
            }
            biVersion = null;
          }
        }

        Collection<CustNetAddrAssignmentToPipeTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
          for (CustNetAddrAssignmentToPipeTerminationPointVersion version : theVersions)
          {
            // Unlike getVersionObject, this loop does not skip deleted versions, so they can
            // match.
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null)
            {
              if(versionBI.getOid().equals(bi.getOid()))
              {
                found = true;
              }
            }
            else
            {
              // Original BI
              if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
              {
                found = true;
              }
            }
            if (found) {
              biVersion = (CustNetAddrAssignmentToPipeTerminationPointVersionDAO)version;
              return biVersion;
            }
          }
        }
        return null;
    }

    /**
     * Returns the non-deleted version object of the current business interaction,
     * searching the versions directly without using or updating the cached version.
     */
    @Override
    public CustNetAddrAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject()
    {
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;        
      if(env != null) 
      {
        bi = (BusinessInteraction) env.getBusinessInteraction();
      }

      if (bi == null)
              return null;

      Collection<CustNetAddrAssignmentToPipeTerminationPointVersion> theVersions = getVersions();
      if (!Utils.isEmpty(getVersions()))
      {
        for (CustNetAddrAssignmentToPipeTerminationPointVersion version : theVersions)
        {
          // Skip deleted versions when fetching an existing Version
          if(isDeleted(version))
          {
            continue;
          }
          LifeCycleManaged lcm = (LifeCycleManaged) version;
          boolean found = false;
          BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
          TimePeriod tp = lcm.getValidFor();

          if (versionBI != null)
          {
            if(versionBI.getOid().equals(bi.getOid()))
            {
              found = true;
            }
          }
          else
          {
            // Original BI
            if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
            {
              found = true;
            }
          }
  	  
          // The match is returned without being stored in biVersion.
          if (found) {
            return (CustNetAddrAssignmentToPipeTerminationPointVersionDAO)version;
          }
        }
      }
      return null;
    }

    @Override
    public void setVersionObject(CustNetAddrAssignmentToPipeTerminationPointVersion version)
    {
      // The cast requires the DAO implementation; any other Version implementation throws
      // ClassCastException.
      this.biVersion = (CustNetAddrAssignmentToPipeTerminationPointVersionDAO)version;
    }
  
    @Override
    public void copyToVersionObject(
        Version versionObject)
    {    
        setIgnoreVersion(true);
        
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version gets the full copyTo; an existing one gets the two-argument form.
        if (isNew(versionObject))
        {
          copyTo((CustNetAddrAssignmentToPipeTerminationPointBaseDAO)versionObject);
        }
        else
        {
          copyTo((CustNetAddrAssignmentToPipeTerminationPointBaseDAO)versionObject, true);
        }

        // The consumer reference is always copied to a new version; an existing one gets it only
        // when "pipeTerminationPointConsumer" is among the dirty names.
        if(isNew(versionObject))
        {
          ((CustNetAddrAssignmentToPipeTerminationPointBaseDAO)versionObject).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
        }
        else if(isDirty())
        {
          Set<String> dirtySet2 = null;
          // The map only serves as a lookup of the dirty names, with each name stored as both key
          // and value.
          HashMap<String,String> dirtyMap2 = new HashMap<String,String>();
          dirtySet2 = getDirtyAttributeNames(this);
          for (String dirtyAttribute2 : dirtySet2)
          {
              dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
          }
          if (dirtyMap2.get("pipeTerminationPointConsumer") != null)
          {
            ((CustNetAddrAssignmentToPipeTerminationPointBaseDAO)versionObject).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
          }
        }

        // Both flags are lowered in the reverse order of raising them.
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned)
    {
      ((CustNetAddrAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(false);

      // Both objects ignore versioning while values are copied from the version to the entity.
      setIgnoreVersion(true);
      versioned.setIgnoreVersion(true);

      copyPrimitiveTypesTo((CustNetAddrAssignmentToPipeTerminationPointBaseDAO)versioned);
      // A non-null consumer is passed through connect() before it is set on the target; a null one
      // is set as null.
      if (getPipeTerminationPointConsumer() != null){
        ((CustNetAddrAssignmentToPipeTerminationPointBaseDAO)versioned).setPipeTerminationPointConsumer((oracle.communications.inventory.api.entity.PipeTerminationPoint) getPipeTerminationPointConsumer().connect());
      }
      else {
        ((CustNetAddrAssignmentToPipeTerminationPointBaseDAO)versioned).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
      }

      ((CustNetAddrAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(true);

      setIgnoreVersion(false);
      // The target's dirty recording was switched back on just before this, so later user changes
      // are recorded again.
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
    
    public Collection getCreatedObjectsForVersioning()    {
        return createdObjectsForVersioning;  
    }
    
    /**
     * Set from outside; the lifecycle callbacks consume the collection and set it back to null,
     * and while it is non-null preUpdate(event) skips its own version work.
     */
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

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * Setting this to true makes the next preUpdate(event) run only the superclass callback, once.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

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

    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }
    
   @Override
   public void aboutToInsert(DescriptorEvent event) 
   {
    super.aboutToInsert(event);
    // Assigned after the superclass callback, so the stored entityClass is this class name
    // whatever the superclass set.
    this.entityClass = "CustNetAddrAssignmentToPipeTerminationPointDAO";
   }

}
