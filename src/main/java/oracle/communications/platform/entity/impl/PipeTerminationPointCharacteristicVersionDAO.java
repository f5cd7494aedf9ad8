/*
 * Persists one version row of a pipe termination point characteristic, linked to a master
 * characteristic and an optional business interaction. Lifecycle and descriptor callbacks record a
 * transient status code for the stage that last ran, then delegate to the base class. Removal also
 * clears both links. setMasterVersion keeps the master's versions collection in step with the
 * link. getValue resolves a stored entity-reference OID to the referenced entity's name when the
 * master's specification marks it as a reference. The versioning hooks required by the interface
 * are disabled here: their getters return null, their setters do nothing, and isIgnoreVersion
 * reports true.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic;
import oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JPA implementation of <code>oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristicVersion</code>.
 */

@InstantiationCopyPolicy
@Entity(name="PipeTerminationPointCharacteristicVersion")
@Table(name = "PIPETERMINATIONPOINT_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue ("PipeTerminationPointCharacteristicVersionDAO")
public class PipeTerminationPointCharacteristicVersionDAO extends PipeTerminationPointCharacteristicBaseDAO
    implements PipeTerminationPointCharacteristicVersion {

  private static final long serialVersionUID = 1L;

  // The mapping targets the base DAO class, but the field holds the concrete master DAO.
  // setMasterVersion casts any value it is given to that type.
  @ManyToOne(targetEntity = PipeTerminationPointCharacteristicBaseDAO.class , fetch = FetchType.LAZY)
  @JoinColumn(name="masterVersion")
  private PipeTerminationPointCharacteristicDAO masterVersion;  
  
    // Merge and persist cascade, so saving this version also saves a new or detached business
    // interaction. Removal does not cascade.
    @OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  	@JoinColumn (name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;
  	
  @Override
  public Object clone() {
	// The copy is shallow: the clone refers to the same business interaction and master objects as
	// this one.
	PipeTerminationPointCharacteristicVersionDAO obj = new PipeTerminationPointCharacteristicVersionDAO();
    copyTo(obj);
    return obj;
  }
  
  // Null links are skipped, so the target keeps whatever links it already had.
  protected void copyTo(PipeTerminationPointCharacteristicVersionDAO  obj) {
    if (obj == null) return;
    if (getBusinessInteraction() != null) {
      obj.setBusinessInteraction(getBusinessInteraction());
    }
    if (getMasterVersion() != null) {
      // This goes through the collection-updating overload, so the clone is also added to the
      // master's versions collection.
      obj.setMasterVersion(getMasterVersion());
    }
    super.copyTo(obj);
  }
  
  @Override
  public void postLoad(){
      // Status codes set by these callbacks are: 0 postLoad, 1 preRemove, 2 prePersist, 3
      // preUpdate, 4 prePersist(event), 5 preUpdate(event), 6 postMerge. getCurrentLifeCycleStatus
      // exposes the code.
      lifeCycleStatus = 0;
   
    // This fills in the class discriminator only when the loaded row left it empty.
    if (this.getEntityClass() == null)
          this.setEntityClass("PipeTerminationPointCharacteristicVersionDAO");

        super.postLoad();

  }

  @Override
  public void preRemove() {
      lifeCycleStatus = 1;
    // Clearing the master with collection update removes this version from the old master's
    // versions collection, unless that master is deleted, before the base class handles removal.
    setMasterVersion (null);
    setBusinessInteraction (null);
    
    super.preRemove();
  }
  
  @Override
  public void prePersist() {
      lifeCycleStatus = 2;
    super.prePersist();
  }
  
  @Override
  public void preUpdate() {
      lifeCycleStatus = 3;

    super.preUpdate();
  }
  
  @Override
  public void aboutToUpdate(DescriptorEvent event){
    super.aboutToUpdate(event);
  }
  
    @Override
  public void aboutToInsert(DescriptorEvent event){
    super.aboutToInsert(event);
    // Assigned after the super call, so the stored entity class ends as this class name whatever
    // the superclass set.
    this.entityClass = "PipeTerminationPointCharacteristicVersionDAO";
  }

    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
          lifeCycleStatus = 6;
        super.postMerge(event);  
    }

    @Override
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
          lifeCycleStatus = 4;
        super.prePersist(event); 
    }

    @Override
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      lifeCycleStatus = 5;
        super.preUpdate(event); 
    }
  
  
  
  
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    
    @Override
    public PipeTerminationPointCharacteristicDAO getMasterVersion() {
        return masterVersion;
    }
    
    @Override
    public void setMasterVersion(Versioned masterVersion) {
         setMasterVersion((PipeTerminationPointCharacteristic)masterVersion,true);
    }    
    
    public void setMasterVersion(PipeTerminationPointCharacteristic masterVersion) {
         setMasterVersion(masterVersion, true);
    }
    
  // When the master changes, this version leaves the old master's collection and joins the new
  // one. Either step is skipped for a deleted master or a null collection. For example, moving
  // from A to B removes it from A's versions and adds it to B's; setting null only removes it.
  // When the master is unchanged, the code only adds it if missing, without checking deletion.
  // With updateCollection false, only the field is set.
  public void setMasterVersion(PipeTerminationPointCharacteristic masterVersion, boolean updateCollection) {
    if (this.masterVersion != masterVersion) {
      if (updateCollection) {
        if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
          this.masterVersion.getVersions().remove(this);
      }
    // A non-null master that is not the concrete DAO type throws ClassCastException here, after it
    // has already been removed from the old collection.
    this.masterVersion = (PipeTerminationPointCharacteristicDAO) masterVersion;
      if (updateCollection) {
        if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
          this.masterVersion.getVersions().add(this);
      }
    } else if (updateCollection) {
      if (this.masterVersion != null && this.masterVersion.getVersions() != null) {
        if (!this.masterVersion.getVersions().contains(this))
          this.masterVersion.getVersions().add(this);
      }
    }
    
  }

    // Raw-OID mode makes getValue return the stored OID rather than a resolved name. The master
    // therefore receives the raw value, and the caller's previous mode is then restored.
    public void copyToMasterObject(Versioned masterVersion) {
        PipeTerminationPointCharacteristicBaseDAO versoned = (PipeTerminationPointCharacteristicBaseDAO) masterVersion;
        boolean oldVal = getIsReturnOID();
        setIsReturnOID(true);
        copyPrimitiveTypesTo(versoned);
        
        
        setIsReturnOID(oldVal);
    }  

    // Without raw-OID mode the master version's characteristic specification is read, if a
    // master is set. Non-entity-reference specs return the stored value unchanged.
    @Override
    public String getValue() {
   
        if (getIsReturnOID()) {
           return super.getValue();
        } 
        
        PipeTerminationPointCharacteristicBaseDAO masterDAO = getMasterVersion();
        CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
        boolean oldValue = getIsReturnOID();
        
        // The entity-reference branch reads the raw OID with the flag forced on, then restores the
        // previous flag before any lookup.
        if (charSpec != null && charSpec.getIsEntityReference()) {
            //Entity Reference Case
            setIsReturnOID(true);
            String oid = super.getValue();
            setIsReturnOID(oldValue);
            //Now that we have the OID Lets get the name somehow
            if (oid == null) {
                return oid;
            }
            // The OID must consist of exactly two dash-separated parts
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                // For example, "x-1" splits into two parts and passes; "x" or "x-1-2" throws.
                throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
            }
            
            // A new manager is built for each call, and the whole OID string is looked up. If no
            // object is found, null is returned.
            PersistenceManager manager =  new PersistenceManagerBean();
            Persistent persistent = (Persistent) manager.getObjectById(oid);
            if (persistent == null) {
                return null;
            }
            // A found object that is not a RootEntity falls through, and the raw OID is returned
            // below.
            if (persistent instanceof RootEntity) {
               RootEntity rootEntity = (RootEntity) persistent;
               return rootEntity.getName();
            } 
             
            
        } 
        //Return The OID
            setIsReturnOID(true);
            // Without an entity-reference spec, or if the master is absent, the raw stored value
            // is returned with the flag restored.
            String val = super.getValue();
            setIsReturnOID(oldValue);
        return val;
        
    }
    
   
   // The versioning accessors from here to setDeletedObjectsForVersioning are inert. Getters
   // return null and setters ignore their arguments.
   @Override
   public PipeTerminationPointCharacteristicVersionDAO getVersionObject(boolean returnDeleted) { 
       return null;
   }
      
  @Override
  public PipeTerminationPointCharacteristicVersionDAO getNonTransientVersionObject() {
        return null;
    }

  @Override
  public PipeTerminationPointCharacteristicVersionDAO getVersionObject() {
        return null;
    }
    
    
    @Override
    public PipeTerminationPointCharacteristicVersionDAO getCurrentVersionObject() {
        return null;
    }


  @Override
  public void setVersionObject(PipeTerminationPointCharacteristicVersion version) {
        return;
    }


  @Override
  public void copyToVersionObject(Version versionObject) {
        return;
    }


  @Override
  public void copyToVersionedObject(Versioned versioned) {
        return;
    }


  // This always reports true, matching the disabled versioning hooks above.
  @Override
  public boolean isIgnoreVersion() {
        return true;
    }


  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {
        return;
    }


  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        return;
    }


  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        return;
    }


  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        return;
    }   
    
    @Override
    public void setActivity(Activity activity){
        // setActivity, setObjectState and setValidFor are silently dropped while
        // ignoreLifeCycleManaged is set.
        if (ignoreLifeCycleManaged) return;
          super.setActivity(activity);
    }

  @Override
  public void setObjectState(ObjectState objectState) {
    if (ignoreLifeCycleManaged) return;
      super.setObjectState(objectState);
  }
    
  /*
   * Do not check isIgnoreLifeCylceManged for the following methods
   */    
   @Override
   public void setStartDate(Date startDate){      
          super.setStartDate(startDate);
   }
   
   @Override
   public void setEndDate(Date endDate){      
          super.setEndDate(endDate);
   }


  @Override
  public void setValidFor(TimePeriod validFor) {
  if (ignoreLifeCycleManaged) return;
    super.setValidFor(validFor);
  }
   
   /*
    * Fields to disable the versions behavior
    */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }
    
   @Override
   public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {        
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    
    // This always reports false, and the setter below discards its argument.
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }
    
    // The field is transient and not persisted. It is 0 on a new instance until a callback sets
    // it.
    protected transient int lifeCycleStatus = 0;

    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
    
}
