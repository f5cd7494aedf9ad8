/*
 * Maps one version row of a custom object assignment to a geographic site. It is stored in the
 * shared CustomObjectAssignment table under its own discriminator value. Each version points to a
 * master object and optionally to a business interaction, and setMasterVersion keeps the master's
 * versions set in step with that back-reference. The persistence callbacks record which lifecycle
 * event ran last in lifeCycleStatus before delegating to the base class. A transient
 * ignoreLifeCycleManaged flag lets callers turn activity, object-state and valid-for updates into
 * no-ops.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToGeographicSiteVersion")
@Table(name = "CustomObjectAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomObjectAssignmentToGeographicSiteVersionDAO")
public class CustomObjectAssignmentToGeographicSiteVersionDAO extends CustomObjectAssignmentToGeographicSiteBaseDAO implements CustomObjectAssignmentToGeographicSiteVersion {

    private static final long serialVersionUID = 1L;

  /**
   * Declared as the concrete master DAO while the mapping targets the base DAO class; every setter
   * casts its argument to CustomObjectAssignmentToGeographicSiteDAO, so passing any other
   * implementation fails with a ClassCastException.
   */
  @ManyToOne( targetEntity = CustomObjectAssignmentToGeographicSiteBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
  private CustomObjectAssignmentToGeographicSiteDAO masterVersion;

    /**
     * Persist and merge cascade to the interaction but removal does not; preRemove drops the link
     * instead.
     */
    @OneToOne( cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
  @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When true, setActivity, setObjectState and setValidFor return without doing anything, while
     * start and end dates are still passed through; being transient, the flag is never stored.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    /**
     * Code of the last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge; aboutToInsert and
     * aboutToUpdate leave it unchanged.
     */
    protected transient int lifeCycleStatus = 0;


/**
 * Copies each link onto obj only when it is set here, so a null link on this object leaves obj's
 * existing link in place; the inherited state is copied last by the base copyTo.
 */
protected void copyTo(CustomObjectAssignmentToGeographicSiteVersionDAO obj) {
    if (obj == null) {
        return;
    }
    if(getBusinessInteraction()!=null){
        obj.setBusinessInteraction(getBusinessInteraction());
    }
   if(getMasterVersion()!=null){
      // Because this goes through the collection-updating setter, obj is also added to the
      // master's versions set and taken out of its previous master's set.
      obj.setMasterVersion(getMasterVersion());
    }
      super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        // Reset on every load, so a freshly read object reports 0 until another callback runs.
        lifeCycleStatus = 0;
        // Rows read without an entity class value get this class's discriminator name before the
        // base load logic runs.
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectAssignmentToGeographicSiteVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {

        lifeCycleStatus =  1;

    // Goes through the collection-updating setter, so this version is taken out of its master's
    // versions set before the base removal logic runs.
    setMasterVersion(null);
        setBusinessInteraction(null);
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
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
        
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the base call, so whatever the base class wrote is replaced by this class's
        // discriminator name on every insert.
        entityClass = "CustomObjectAssignmentToGeographicSiteVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }

  public Persistent getBusinessInteraction() {
    return businessInteraction;
  }

  public void setBusinessInteraction(Persistent businessInteraction) {
    // A null clears the link; any Persistent that is not a BusinessInteractionDAO fails the cast.
    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
  }

  public CustomObjectAssignmentToGeographicSiteDAO getMasterVersion() {
      return masterVersion;
  }

  public void setMasterVersion(Versioned masterVersion) {
      // Both single-argument overloads update the master's versions set; a Versioned that is not a
      // CustomObjectAssignmentToGeographicSite fails the cast here.
      setMasterVersion( (CustomObjectAssignmentToGeographicSite)masterVersion,true);
  }

  public void setMasterVersion(CustomObjectAssignmentToGeographicSite masterVersion) {
      setMasterVersion( masterVersion,true);
  }

  /**
   * Keeps both sides of the link in step when updateCollection is true: moving a version from
   * master A to master B removes it from A's versions, stores B, then adds it to B's versions,
   * with either step skipped for a null or deleted master or one whose set is null; passing false
   * changes only the reference.
   */
  public void setMasterVersion(CustomObjectAssignmentToGeographicSite masterVersion,boolean updateCollection){
      if (this.masterVersion != masterVersion) {
          if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
              this.masterVersion.getVersions().remove(this);
          }
          this.masterVersion = (CustomObjectAssignmentToGeographicSiteDAO)masterVersion;
          if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
              this.masterVersion.getVersions().add(this);
          }
      } else {
          // Same master again: the version is added back only when the set lacks it, so repeated
          // calls never add it twice.
          if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null &&
              !this.masterVersion.getVersions().contains(this)) { //precautionary step
              this.masterVersion.getVersions().add(this);
          }
      }
      
  } 

    public void copyToMasterObject( Versioned masterVersion) {
        // The argument is cast to the base DAO, so anything outside that hierarchy fails before
        // any value is copied.
        CustomObjectAssignmentToGeographicSiteBaseDAO versoned = (CustomObjectAssignmentToGeographicSiteBaseDAO) masterVersion;
        copyPrimitiveTypesTo( versoned );;
    }

    public CustomObjectAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    public CustomObjectAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
        return null;
    }

    public CustomObjectAssignmentToGeographicSiteVersionDAO getVersionObject() {
        return null;
    }

    public CustomObjectAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
        return null;
    }

    public void setVersionObject(CustomObjectAssignmentToGeographicSiteVersion version) {

    }

    public void copyToVersionObject(Version versionObject) {}

    public void copyToVersionedObject(Versioned versioned) {}

    public boolean isIgnoreVersion() {
        return true;
    }
    public void setIgnoreVersion(boolean ignoreVersion) {}

    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning){}

    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning){}

    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning){}

    @Override
    public void setActivity(Activity activity) {
        // Skips the update entirely while the flag is set, leaving the current activity as it was.
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor(TimePeriod timePeriod) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(timePeriod);
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    public void setIgnoreLifeCycleManaged(boolean value) {
        // Stays in force until set back to false.
        ignoreLifeCycleManaged = value;
    }

        public boolean isVersionRemoved() {
            return false;
        }

        public void setVersionRemoved(boolean versionRemoved) {

        }

    /**
     * Returns the status code recorded by the most recent life cycle callback on this instance.
     * @return the life cycle status code
     */
   public int getCurrentLifeCycleStatus() {

       return lifeCycleStatus;

   }
}
