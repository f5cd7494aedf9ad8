/*
 * Maps one version row of a logical device characteristic to the LOGICALDEVICE_CHAR table, linked
 * to a master characteristic and to a business interaction. Each persistence callback records a
 * numeric code in lifeCycleStatus before delegating to the base class. setMasterVersion keeps the
 * master's versions collection consistent with the reference held here. getValue resolves
 * entity-reference values from a stored OID to the referenced entity's name, and
 * copyToMasterObject pushes raw primitive values back to the master. The versioning interface
 * methods are inert here, and the ignoreLifeCycleManaged flag blocks the activity, state and
 * validFor setters.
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
import oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDeviceCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "LogicalDeviceCharacteristicVersion")
@DiscriminatorValue("LogicalDeviceCharacteristicVersionDAO")
@Table(name = "LOGICALDEVICE_CHAR")
@Customizer(InventoryCustomizer.class)
@InstantiationCopyPolicy()
public class LogicalDeviceCharacteristicVersionDAO extends  LogicalDeviceCharacteristicBaseDAO implements LogicalDeviceCharacteristicVersion {
   
	private static final long serialVersionUID = 1L;
	/**
	 * Lazy many-to-one through the masterVersion column; the mapping targets the base DAO class
	 * while the field is typed as LogicalDeviceCharacteristicDAO.
	 */
	@ManyToOne(targetEntity = LogicalDeviceCharacteristicBaseDAO.class,
     fetch = FetchType.LAZY)
     @JoinColumn(name="masterVersion")
    private LogicalDeviceCharacteristicDAO masterVersion;

   @Override
   public Object clone() {
        // The copy shares the business interaction and master objects with this instance rather
        // than duplicating them.
        LogicalDeviceCharacteristicVersionDAO obj = new LogicalDeviceCharacteristicVersionDAO();
        copyTo(obj);
        return obj;
    }

   protected void copyTo(LogicalDeviceCharacteristicVersionDAO obj) {
        if (obj == null) return;
        if (getBusinessInteraction() != null) obj.setBusinessInteraction(getBusinessInteraction());
        // Goes through the collection-updating overload, so the new object is also added to the
        // master's versions collection when the master is not deleted.
        if (getMasterVersion() != null) obj.setMasterVersion(getMasterVersion());
        // The cast selects the base-class overload, which copies the inherited fields.
        copyTo((LogicalDeviceCharacteristicBaseDAO) obj);
    }

  /**
   * MERGE and PERSIST cascade, so persisting or merging a version also persists or merges the
   * attached interaction.
   */
  @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST},
        fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
  protected BusinessInteractionDAO businessInteraction;

  @Override
  public void postLoad() {
       // Codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
       // prePersist(event), 5 preUpdate(event), 6 postMerge; getCurrentLifeCycleStatus reports the
       // last one set.
       this.lifeCycleStatus = 0;
       if (this.getEntityClass() == null) {
          this.setEntityClass("LogicalDeviceCharacteristicVersionDAO");
       }
       super.postLoad();
  }

  @Override
  public void preRemove() {
       this.lifeCycleStatus = 1;
          
        // Routed through setMasterVersion(null, true), so this version is removed from the old
        // master's versions collection unless that master is already deleted.
        this.setMasterVersion(null);
        this.setBusinessInteraction((BusinessInteractionDAO)null);
        
       super.preRemove();
  }

  @Override
  public void prePersist() {
       this.lifeCycleStatus = 2;
       super.prePersist();
  }

  @Override
  public void preUpdate() {
       this.lifeCycleStatus = 3;
       super.preUpdate();
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event) {
       super.aboutToUpdate(event);
       
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the super call, so this discriminator value replaces whatever the base class
        // wrote.
        this.entityClass = "LogicalDeviceCharacteristicVersionDAO";
    }

  @Override
  public void postMerge(DescriptorEvent event) {
       this.lifeCycleStatus = 6;
       super.postMerge(event);
  }

  @Override
  public void prePersist(DescriptorEvent event) {
       this.lifeCycleStatus = 4;
       super.prePersist(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event) {
       this.lifeCycleStatus = 5;
       super.preUpdate(event);
  }

  @Override
  public Persistent getBusinessInteraction() {
       return this.businessInteraction;
  }

  @Override
  public void setBusinessInteraction(Persistent businessInteraction){
     // Null is accepted, but any Persistent that is not a BusinessInteractionDAO fails the cast
     // with ClassCastException.
     this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
  }

  @Override
  public LogicalDeviceCharacteristicDAO getMasterVersion() {
        return this.masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion) {
       setMasterVersion((LogicalDeviceCharacteristic) masterVersion, true);
  }
  
  public void setMasterVersion(LogicalDeviceCharacteristic masterVersion) {
	       setMasterVersion(masterVersion, true);
	  }

  public void setMasterVersion(LogicalDeviceCharacteristic masterVersion, boolean updateCollection) {
      // Compares references; the two branches below either move this version between masters or
      // only confirm that it belongs to the same master.
      if (this.masterVersion != masterVersion) {
          if (updateCollection) {
              // Detach from the old master's collection only when that master is live and its
              // collection is loaded.
              if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                  this.masterVersion.getVersions().remove(this);
              }
          }

          // The argument must be a LogicalDeviceCharacteristicDAO or null, otherwise the cast
          // throws.
          this.masterVersion = (LogicalDeviceCharacteristicDAO) masterVersion;

          if (updateCollection) {
              if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                  this.masterVersion.getVersions().add(this);
              }
          }
      } else if (updateCollection)  {
          if (this.masterVersion != null && this.masterVersion.getVersions() != null) {
              if (!this.masterVersion.getVersions().contains(this)) {
                  this.masterVersion.getVersions().add(this);
              }
          }
      }
  }

  /**
   * The flag is forced on so that values read during copyPrimitiveTypesTo are the raw stored
   * strings (OIDs), not resolved names, and then restored.
   */
  public void copyToMasterObject(Versioned masterVersion) {
    LogicalDeviceCharacteristicBaseDAO versoned = (LogicalDeviceCharacteristicBaseDAO) masterVersion;
    boolean oldVal = this.getIsReturnOID();
    this.setIsReturnOID(true);
    copyPrimitiveTypesTo(versoned);
    this.setIsReturnOID(oldVal);
 }

  /*
   * For entity reference characteristics the stored value is an OID; it is resolved
   * to the referenced entity's name when that entity is a RootEntity.
   */
  @Override
  public String getValue() {
      // Callers that asked for OIDs get the stored value unchanged.
      if (getIsReturnOID()) {
          return super.getValue();
      }
      
      LogicalDeviceCharacteristicBaseDAO masterDAO = getMasterVersion();
      // The specification comes from the master, so a version with no master never resolves
      // references and falls through to the raw value.
      CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
      boolean oldValue = getIsReturnOID();
      if (charSpec != null && charSpec.getIsEntityReference()) {
          this.setIsReturnOID(true);
          String oid = super.getValue();
          this.setIsReturnOID(oldValue);
          if (oid == null) {
              return oid;
          }
          // Splits on hyphens and demands exactly two parts: "A-B" passes, while "A-B-C" or "AB"
          // throws.
          String[] separatedValues = oid.split("-");
          if (separatedValues.length != 2) {
              throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
          }

          // Each call creates its own manager and looks the entity up by the full OID; an OID that
          // matches nothing yields null.
          PersistenceManager manager = new PersistenceManagerBean();
          Persistent persistent = (Persistent) manager.getObjectById(oid);
          if (persistent == null) {
              return null;
          }
          // Only RootEntity targets are turned into names; any other persistent type falls through
          // and the raw OID is returned.
          if (persistent instanceof oracle.communications.inventory.api.entity.common.RootEntity)  {
              RootEntity rootEntity = (RootEntity) persistent;
              return rootEntity.getName();

          }
      }
      // Non-reference characteristics read the base value with the OID flag on, then restore the
      // caller's setting.
      this.setIsReturnOID(true);
      String val = super.getValue();
      this.setIsReturnOID(oldValue);
      return val;
  }

  @Override
  public LogicalDeviceCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
      // The version-navigation and copy methods below return null or do nothing, and
      // isIgnoreVersion reports true.
      return null;
  }

  @Override
  public LogicalDeviceCharacteristicVersionDAO getNonTransientVersionObject() {
      return null;
  }

  @Override
  public LogicalDeviceCharacteristicVersionDAO getVersionObject() {
      return null;
  }

  @Override
  public LogicalDeviceCharacteristicVersionDAO getCurrentVersionObject() {
      return null;
  }

  @Override
  public void setVersionObject(LogicalDeviceCharacteristicVersion version) {

  }

  @Override
  public void copyToVersionObject(Version versionObject) {

  }

  @Override
  public void copyToVersionedObject(Versioned versioned) {

  }

  @Override
  public boolean isIgnoreVersion() {
      return true;
  }

  @Override
  public void setIgnoreVersion(boolean ignoreVersion) {

  }

  @Override
  public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {

  }

  @Override
  public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {

  }

  @Override
  public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {

  }
  
  @Override
  public void setActivity(Activity activity) {
      // While the flag is set, the call is dropped and the previous activity stays in place.
      if(this.ignoreLifeCycleManaged) return;
      super.setActivity(activity);
  }
  
 @Override
  public void setObjectState(ObjectState objectState) {
	 if(this.ignoreLifeCycleManaged) return;
      super.setObjectState(objectState);
  }
  
 @Override
  public void setStartDate(Date startDate) {
      // Start and end dates are not gated by ignoreLifeCycleManaged, unlike setValidFor.
      super.setStartDate(startDate);
  }
  
 @Override
  public void setEndDate(Date endDate) {
      super.setEndDate(endDate);
  }
  
  @Override
  public void setValidFor(TimePeriod validFor) {
      if(this.ignoreLifeCycleManaged) return;
      super.setValidFor(validFor);
  }
  
  /**
   * Transient, so it is never persisted and is false on every freshly loaded instance.
   */
  protected transient boolean ignoreLifeCycleManaged = false;
  
  /**
  * Transient attribute to indicate whether life cycle managed attributes (activity, state, validFor) should be ignored during updates.<br>
  * Note: if set to true, it only changes the flag; the life cycle managed attribute values are not removed.
  * @return ignoreLifeCycleManaged 
  */
  public boolean isIgnoreLifeCycleManaged() {
      return this.ignoreLifeCycleManaged;
  } 
  /**
  * Note: only marks the life cycle managed attributes of this version object as ignored; their values are not removed.
  * @param ignoreLifeCycleManaged
  */
  @Override
  public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
      this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
  }

  public boolean isVersionRemoved() {
    return false;
  } 

  public void setVersionRemoved(boolean versionRemoved) {
   // no impl
  }
  
  protected transient boolean isInPreUpdate = false;
  /**
   * Transient; holds the last callback code listed in postLoad and starts at 0.
   */
  protected transient int lifeCycleStatus=0;
  
  public int getCurrentLifeCycleStatus(){
	  return this.lifeCycleStatus;
  }
  
}
