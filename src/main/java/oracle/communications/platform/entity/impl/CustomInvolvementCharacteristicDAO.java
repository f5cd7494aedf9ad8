/*
 * Persistent characteristic entity whose attribute reads and writes are mirrored onto a version
 * object tied to the business interaction in the current user environment. Getters return the
 * cached version's value when BusinessInteractionUtils.hasVersion(this) holds and the base field
 * otherwise. Setters write the base field, then the version, and record the attribute name in
 * dirtyFields so that isDirty and getDirtyAttributeNames report edits the base class might not
 * see. The persistence callbacks store a numeric lifeCycleStatus code and flush the pending
 * created, updated and deleted versioning collections through the JPA entity manager.
 * getVersionObject finds and caches the version that matches the current business interaction, and
 * the copy methods set the ignoreVersion and isReturnOID flags while they copy, then clear them.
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
import oracle.communications.inventory.api.entity.CustomInvolvementCharacteristicVersion;
import oracle.communications.inventory.api.entity.InventoryState;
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
@Entity(name="CustomInvolvementCharacteristic")
@Table(name ="CUSTOMINVOLVEMENT_CHAR")
@Customizer(InventoryCustomizer.class)  
@DiscriminatorValue("CustomInvolvementCharacteristicDAO")
public class CustomInvolvementCharacteristicDAO extends CustomInvolvementCharacteristicBaseDAO
{
  private static final long serialVersionUID = 1L;

  /**
   * Cached version for the current business interaction, filled by getVersionObject,
   * getVersionObjectWithDeleted or setVersionObject; the delegating getters and setters use it
   * when hasVersion is true.
   */
  protected transient CustomInvolvementCharacteristicVersionDAO biVersion = null;
  protected transient boolean ignoreVersion = false;
  /**
   * Set true in prePersist() and during preUpdate(event), and reset to false when preUpdate(event)
   * finishes, finds nothing dirty, or meets a read-only object.
   */
  protected transient boolean updateVersion = false;
  /**
   * True only while preUpdate() runs its base call; while it is set, preUpdate(event) does
   * nothing.
   */
  protected transient boolean inPreUpdate = false;
  /**
   * One-shot flag: the next preUpdate(event) that reaches it clears it and runs only the base
   * preUpdate, with no versioning work.
   */
  protected transient boolean versionRemoved = false;
  /**
   * Callback code exposed by getCurrentLifeCycleStatus: 0 postLoad, 1 preRemove, 2 prePersist(), 3
   * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
   */
  protected transient int lifeCycleStatus = 0;
  /**
   * Pending versioning work: prePersist() persists created and merges updated objects,
   * preUpdate(event) removes, merges and persists all three, and each collection is set to null
   * once flushed.
   */
  protected transient Collection createdObjectsForVersioning = null;
  protected transient Collection updatedObjectsForVersioning = null;
  protected transient Collection deletedObjectsForVersioning = null;
  protected transient Boolean isForTransfer = false;
  protected transient Boolean isForBICopyTo = false;
  /**
   * Attribute names recorded by the setters while a business interaction is present; cleared on
   * postLoad and unioned from the original object on postMerge.
   */
  protected transient HashSet<String> dirtyFields = new HashSet<String>();
  /**
   * When false, setters stop recording into dirtyFields; copyToVersionedObject turns it off on the
   * target while copying.
   */
  protected transient boolean updateDirtyFields = true;

  /**
   * New instances start hidden; clone relies on this constructor, so a clone begins with HIDE
   * visibility and an empty dirtyFields set before copyTo runs.
   */
  public CustomInvolvementCharacteristicDAO() {
    UserEnvironment env = null;
    this.visibility = BusinessInteractionItemVisibility.HIDE;
  }

  @Override
  public Object clone()
  {
    CustomInvolvementCharacteristicDAO obj = new CustomInvolvementCharacteristicDAO();
    copyTo(obj);
    return obj;
  }

  /**
   * Adds the setter-recorded names to the set returned by the base class, so an edit such as
   * setValue("x") under a business interaction is reported even when the base class sees no
   * change.
   */
  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity){
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }

  @Override
    public void postLoad()
  {
    this.lifeCycleStatus = 0;
    
    // Empty dirty fields
    dirtyFields.clear();
    
    super.postLoad();

  }

  @Override
  public void preRemove()
  {
    this.lifeCycleStatus = 1;
    
    // A read-only object is only logged here; the removal still goes ahead.
    if(BusinessInteractionUtils.isReadOnly(this)){
      //Log an exception
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    // The flag is raised around the state check and disassociation and cleared before the base
    // preRemove runs; an ACTIVE object stays associated with its business interaction.
    setIgnoreVersion(true);
    if(!ObjectState.ACTIVE.equals(this.getObjectState())){
      BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    }
    setIgnoreVersion(false);
    super.preRemove();
  }

  @Override
  public void prePersist()
  {
    this.lifeCycleStatus = 2;
    
    if(BusinessInteractionUtils.isReadOnly(this)){
      //Log an exception
      BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }

    // Runs before the pending collections are flushed, so anything it places in
    // createdObjectsForVersioning or updatedObjectsForVersioning is persisted or merged in this
    // same call.
    BusinessInteractionUtils.preStoreVersioned(this);
    
    updateVersion = true;
    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
      for(Object o : createdObjectsForVersioning){
        jpaEM.persist(o);
      }
      // Clearing the collection keeps a later callback from persisting the same objects a second
      // time.
      createdObjectsForVersioning = null;
    }
    if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
      for(Object o : updatedObjectsForVersioning){
        jpaEM.merge(o);
      }
      updatedObjectsForVersioning = null;
    }
        
    super.prePersist();
  }

  @Override
  public void preUpdate()
  {
    this.lifeCycleStatus = 3;

    // Marks this call so that preUpdate(event) does nothing while the base preUpdate runs.
    this.inPreUpdate = true;
    super.preUpdate();
    this.inPreUpdate = false;
  }

  @Override
  public void postInsert(DescriptorEvent event)
  {
    this.useWrapper = true;
    super.postInsert(event);
  }
  
  @Override
  public void postMerge(DescriptorEvent event)
  {
    // After the base merge, the cached version is re-added to the versions collection if it is
    // missing, so that the managed copy still holds it.
    this.lifeCycleStatus = 6;
    
    super.postMerge(event);

    if(biVersion != null){
      if(getVersions() != null && !getVersions().contains(biVersion)){
        getVersions().add(biVersion);
      }
    }
    
    // The original object is the instance that was merged; copying its names keeps edits recorded
    // before the merge visible through isDirty on the managed copy.
    CustomInvolvementCharacteristicDAO originalObject = (CustomInvolvementCharacteristicDAO)event.getOriginalObject();
    
    // Add the dirty fields from the original object
    dirtyFields.addAll(originalObject.dirtyFields);
    
  }

  @Override
  public void prePersist(DescriptorEvent event){
    this.lifeCycleStatus = 4;
    super.prePersist(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event){
	
    this.lifeCycleStatus = 5;

    // Skipped entirely while inside preUpdate() or when this object is deleted.
    if(!this.inPreUpdate && !this.isDeleted()){
      UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
      // While the unit of work carries a recalculateChangeSet property, no versioning work is
      // repeated.
      Object flag = uow.getProperties().get("recalculateChangeSet");

      if(flag != null){
        // The change set is being recalculated, so just return
        return;
      }
      
      // If any pending collection is already non-null, only the base preUpdate runs here; so the
      // flushes below only see objects added by the base preUpdate or preStoreVersioned just
      // above.
      if(deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null){
        super.preUpdate(event);
        return;
      }
        
      if(this.versionRemoved){
        // We previously removed the version so now we just want to do the pre-update on this object
        // and get out of here
        this.versionRemoved = false;
        super.preUpdate(event);
        return;
      }else{
        this.updateVersion = true;
      }
      
      // A clean object returns before the base preUpdate runs and before any version work.
      if(!isDirty()){
        this.updateVersion = false;
        return;
      }

      // Read-only objects are logged and updateVersion is cleared, but the update and version
      // flush still continue.
      if(BusinessInteractionUtils.isReadOnly(this)){
        this.updateVersion = false;
        //Log an exception
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }

      super.preUpdate(event);
      
      BusinessInteractionUtils.preStoreVersioned(this);
      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
      
      // Flush order is removals, then merges, then persists, and each collection is set to null so
      // it is flushed only once.
      if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()){
        for(Object o : deletedObjectsForVersioning){
          jpaEM.remove(o);
        }
        deletedObjectsForVersioning = null;
      }
      if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
        for(Object o : updatedObjectsForVersioning){
          jpaEM.merge(o);
        }
        updatedObjectsForVersioning = null;
      }
      if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
        for(Object o : createdObjectsForVersioning){
          jpaEM.persist(o);
        }
        createdObjectsForVersioning = null;
      }
      
      this.updateVersion = false;
    }
   
  }

  @Override
  public boolean isDirty(){
    // Any name recorded by a setter makes the object dirty, whatever the base class reports.
    if(!dirtyFields.isEmpty()){
      return true;
    }
    return super.isDirty();
  }

  @Override
    public Date getStartDate()
  {
    // Same pattern in every delegating getter below: the version's value wins whenever hasVersion
    // is true, otherwise the base field is read.
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getStartDate();
    } else {
      return super.getStartDate();
    }
  }

  @Override
    public Date getEndDate()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getEndDate();
    } else {
      return super.getEndDate();
    }
  }

  @Override
    public String getName()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getName();
    } else {
      return super.getName();
    }
  }

  @Override
  public void setName(String name)
  {
    // Same pattern in every setter below: the base field is written first, then the version if one
    // applies, then the name is recorded only when tracking is on and a business interaction
    // exists. For example, setName("a") with a business interaction present adds "name", and with
    // none present it records nothing.
    super.setName(name);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setName(name);
     }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("name");
    }
      
  }

  @Override
    public String getValue()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getValue();
    } else {
      return super.getValue();
    }
  }

  @Override
  public void setValue(String value)
  {
    super.setValue(value);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setValue(value);
     }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("value");
    }
      
  }

  @Override
    public String getLabel()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getLabel();
    } else {
      return super.getLabel();
    }
  }

  @Override
  public void setLabel(String label)
  {
    super.setLabel(label);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setLabel(label);
     }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("label");
    }
      
  }

  @Override
  public boolean getIsReturnOID()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getIsReturnOID();
    }else {
      return super.getIsReturnOID();
    }
  }

  @Override
  public void setIsReturnOID(boolean isReturnOID)
  {
    super.setIsReturnOID(isReturnOID);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setIsReturnOID(isReturnOID);
     }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("isReturnOID");
    }
      
  }

  /**
   * Reads the base field only, although setAdminState also writes the value onto the version.
   */
  @Override
  public InventoryState getAdminState()
  {
     return super.getAdminState();
  }

  @Override
  public void setAdminState(InventoryState adminState)
  {
    super.setAdminState(adminState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setAdminState(adminState);
     }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("adminState");
    }
      
  }

  @Override
    public ObjectState getObjectState()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getObjectState();
    } else {
      return super.getObjectState();
    }
  }

  @Override
  public void setObjectState(ObjectState objectState)
  {
    super.setObjectState(objectState);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setObjectState(objectState);
     }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("objectState");
    }
      
  }

  @Override
    public Activity getActivity()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getActivity();
    } else {
      return super.getActivity();
    }
  }

  @Override
  public void setActivity(Activity activity)
  {
    super.setActivity(activity);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setActivity(activity);
     }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("activity");
    }
      
  }

  @Override
  public Date getLastModifiedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getLastModifiedDate();
    } else {
      return super.getLastModifiedDate();
    }
  }

  @Override
  public String getLastModifiedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getLastModifiedUser();
    } else {
      return super.getLastModifiedUser();
    }
  }

  @Override
    public Date getCreatedDate()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getCreatedDate();
    } else {
      return super.getCreatedDate();
    }
  }

  @Override
    public String getCreatedUser()
  {
    if (BusinessInteractionUtils.hasVersion(this)) {
        return biVersion.getCreatedUser();
    } else {
      return super.getCreatedUser();
    }
  }

  @Override
  public void setCreatedUser(String createdUser)
  {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setCreatedUser(createdUser);
     }
    if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
      dirtyFields.add("createdUser");
    }
      
  }
  
  @Override
  public CustomInvolvementCharacteristicVersionDAO getCurrentVersionObject(){
    return biVersion;
  }
  
  /**
   * A cached version that is deleted is returned at once when deleted ones are wanted; without
   * returnDeleted the deleted-skipping lookup runs, otherwise the lookup that also accepts deleted
   * versions.
   */
  @Override
  public CustomInvolvementCharacteristicVersionDAO getVersionObject(boolean returnDeleted){
    // If the cached version object is deleted and deleted ones are wanted, return it directly
    if(returnDeleted && biVersion != null && isDeleted(biVersion)){
      return biVersion;
    } else if(!returnDeleted){
      return getVersionObject();
    } else{
      return getVersionObjectWithDeleted(returnDeleted);
    }
  }
  
  /**
   * Returns null when no business interaction is in the environment. A cached version is reused
   * only when it is not deleted, its business interaction has the same OID as the current one and
   * its entity id is above 0; otherwise the cache is cleared and the versions are searched.
   */
  @Override
  public CustomInvolvementCharacteristicVersionDAO getVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env != null){
         bi = env.getBusinessInteraction();
     }
     
      if(bi == null){
          // There is no versioning object for this update
          return null; 
      }
      
      if(biVersion != null){
          if(isDeleted(biVersion)){
              biVersion = null;
          }else{
              BusinessInteraction previousBI = ((BusinessInteraction)biVersion.getBusinessInteraction());
              if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
                  return biVersion;
              }else{
                  biVersion = null;
              }
          }
      }
      
      Collection<CustomInvolvementCharacteristicVersion> theVersions = getVersions();
      // An empty versions collection yields null and leaves the cache cleared.
      if(Utils.isEmpty(this.getVersions())){
          return null;
      }
      
      for(CustomInvolvementCharacteristicVersion version : theVersions){
          // Don't find the version object if it has been deleted
          if(isDeleted(version)){
              continue;
          }
          LifeCycleManaged lcm = (LifeCycleManaged)version;
          boolean found = false;
          BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
          TimePeriod tp = lcm.getValidFor();
          // A version matches when its business interaction has the current OID or, if it has
          // none, when its validFor start equals the current interaction's validFor end; for
          // example, an unlinked version starting on the same date the interaction ends matches.
          // The first match is cached and returned.
          if(versionBI != null){
              if(versionBI.getOid().equals(bi.getOid())){
                  found = true;
              }
          }else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
              found = true;
          }
         
          if(found){
              biVersion = (CustomInvolvementCharacteristicVersionDAO)version;
              
              return biVersion;
          }
      }
      
      return null;
  }
  
  /**
   * Same lookup as getVersionObject except that deleted versions in the collection can match; a
   * deleted cached version is still dropped from the cache first.
   */
  private CustomInvolvementCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env != null){
         bi = env.getBusinessInteraction();
     }
     
      if(bi == null){
          // There is no versioning object for this update
          return null; 
      }
      
      if(biVersion != null){
          if(isDeleted(biVersion)){
              biVersion = null;
          }else{
              BusinessInteraction previousBI = ((BusinessInteraction)biVersion.getBusinessInteraction());
              if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
                  return biVersion;
              }else{
                  biVersion = null;
              }
          }
      }
      
      Collection<CustomInvolvementCharacteristicVersion> theVersions = getVersions();
      if(Utils.isEmpty(this.getVersions())){
          return null;
      }
      
      for(CustomInvolvementCharacteristicVersion version : theVersions){
          LifeCycleManaged lcm = (LifeCycleManaged)version;
          boolean found = false;
          BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
          TimePeriod tp = lcm.getValidFor();
          if(versionBI != null){
              if(versionBI.getOid().equals(bi.getOid())){
                  found = true;
              }
          }else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
              found = true;
          }
         
          if(found){
              biVersion = (CustomInvolvementCharacteristicVersionDAO)version;
              
              return biVersion;
          }
      }
      
      return null;
  }
  
  /**
   * Runs the same matching as getVersionObject but neither reads nor writes the biVersion cache.
   */
  @Override
  public CustomInvolvementCharacteristicVersionDAO getNonTransientVersionObject()
  {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env != null){
         bi = env.getBusinessInteraction();
     }
     
      if(bi == null){
          // There is no versioning object for this update
          return null; 
      }
      
      Collection<CustomInvolvementCharacteristicVersion> theVersions = getVersions();
      if(Utils.isEmpty(this.getVersions())){
          return null;
      }
      
      for(CustomInvolvementCharacteristicVersion version : theVersions){
          // Don't find the version object if it has been deleted
          if(isDeleted(version)){
              continue;
          }
          LifeCycleManaged lcm = (LifeCycleManaged)version;
          boolean found = false;
          BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
          TimePeriod tp = lcm.getValidFor();
          if(versionBI != null){
              if(versionBI.getOid().equals(bi.getOid())){
                  found = true;
              }
          }else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
              found = true;
          }
         
          if(found){
              return (CustomInvolvementCharacteristicVersionDAO)version;
          }
      }
      
      return null;
  }
  
  /**
   * The cast requires the DAO implementation; any other CustomInvolvementCharacteristicVersion
   * throws ClassCastException.
   */
  @Override
  public void setVersionObject(CustomInvolvementCharacteristicVersion version){
    this.biVersion = (CustomInvolvementCharacteristicVersionDAO)version;
  }

  @Override
  public void copyToVersionObject(Version versionObject)
  {
    // All three flags are raised for the copy and cleared again on both exit paths below.
    setIgnoreVersion(true);
    setIsReturnOID(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    
    // A new version receives the full copyTo; an existing one is copied with the extra true
    // argument.
    if(isNew(versionObject)){
      copyTo((CustomInvolvementCharacteristicBaseDAO)versionObject);
    }
    else{
      copyTo((CustomInvolvementCharacteristicBaseDAO)versionObject, true);
    }
    
    if(!isNew(versionObject)){
      // An existing version of a clean object needs nothing more, so the flags are cleared and the
      // method returns.
      if(!isDirty()){
        versionObject.setIgnoreLifeCycleManaged(false);
        setIsReturnOID(false);
        setIgnoreVersion(false);
        return;
      }
      
      Set<String> dirtySet = null;
      HashMap<String, String> dirtyMap = new HashMap<String, String>();
      {
        dirtySet = getDirtyAttributeNames(this);
        }
      for(String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
      }
    
    {
      versionObject.setIgnoreLifeCycleManaged(false);
    setIsReturnOID(false);
    setIgnoreVersion(false);
    }
  }

  /**
   * Turns off dirty tracking on the target while copying primitive fields, so that the copy is not
   * recorded as user edits, and turns it back on afterwards.
   */
  @Override
  public void copyToVersionedObject(Versioned versioned){
    
    ((CustomInvolvementCharacteristicDAO)versioned).setUpdateDirtyFields(false);
    
    setIgnoreVersion(true);
    setIsReturnOID(true);
    versioned.setIgnoreVersion(true);

      copyPrimitiveTypesTo((CustomInvolvementCharacteristicBaseDAO)versioned);

    ((CustomInvolvementCharacteristicDAO)versioned).setUpdateDirtyFields(true);
    
    setIgnoreVersion(false);
    setIsReturnOID(false);
    versioned.setIgnoreVersion(false);
  }

  @Override
  public boolean isIgnoreVersion(){
    return this.ignoreVersion;
  }
  
  @Override
  public void setIgnoreVersion(boolean ignoreVersion){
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

  public boolean isVersionRemoved()
  {
    return versionRemoved;
  }

  public void setVersionRemoved(boolean versionRemoved)
  {
    this.versionRemoved = versionRemoved;
  }
  
  /**
   * Returns the code of the last persistence callback; see the lifeCycleStatus field for the
   * meaning of each value.
   */
  public int getCurrentLifeCycleStatus(){
    return lifeCycleStatus;
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
   
    super.aboutToUpdate(event);
    
  }
  
  public void setIsForTransfer(Boolean isForTransfer){
    this.isForTransfer = isForTransfer;
  }

  public Boolean isForTransfer(){
    return this.isForTransfer;
  }

  /**
   * The Boolean is unboxed into the field, so passing null throws NullPointerException.
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields){
    this.updateDirtyFields = updateDirtyFields;
  }

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the base aboutToInsert, so this value is the one held for the insert.
		entityClass = "CustomInvolvementCharacteristicDAO";
	}
}
