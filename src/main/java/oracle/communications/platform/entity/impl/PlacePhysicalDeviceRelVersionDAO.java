/*
 * JPA entity for one version row of a place-to-physical-device relationship, mapped to the
 * Place_PhysicalDeviceRel table and distinguished by its discriminator value. Each version lazily
 * references its master relationship and an optional business interaction, and setMasterVersion
 * keeps the master's versions collection in step with that reference. Lifecycle callbacks record
 * which persistence event last ran in a transient status code, then defer to the base class. The
 * Versioned hooks are no-ops or return null, and isIgnoreVersion returns true, so a version is not
 * itself versioned.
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
import oracle.communications.inventory.api.entity.PlacePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PlacePhysicalDeviceRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PlacePhysicalDeviceRelVersion")
@Table(name = "Place_PhysicalDeviceRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PlacePhysicalDeviceRelVersionDAO")
public class PlacePhysicalDeviceRelVersionDAO extends PlacePhysicalDeviceRelBaseDAO implements PlacePhysicalDeviceRelVersion {
   private static final long serialVersionUID = 1L;

   /**
    * Many version rows can share one master through the masterVersion join column; it is loaded
    * only when first accessed.
    */
   @ManyToOne(targetEntity = PlacePhysicalDeviceRelBaseDAO.class, fetch = FetchType.LAZY)
   @JoinColumn(name = "masterVersion")
   private PlacePhysicalDeviceRelDAO masterVersion;
   /**
    * Merge and persist cascade, so saving a version also saves a new or detached business
    * interaction; removal does not cascade.
    */
   @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
   @JoinColumn(name = "businessInteraction")
   protected BusinessInteractionDAO businessInteraction;
   /**
    * When true, setActivity, setObjectState and setValidFor discard their input; being transient,
    * it is not stored and starts false.
    */
   protected transient boolean ignoreLifeCycleManaged = false;
   protected transient boolean isInPreUpdate = false;
   /**
    * Last callback code: 0 load, 1 preRemove, 2 prePersist, 3 preUpdate, 4 and 5 the event forms
    * of prePersist and preUpdate, 6 postMerge.
    */
   protected transient int lifeCycleStatus = 0;

/*
 * Versioned callbacks
 */
   @Override
   public Object clone() {
      // Builds a fresh instance rather than calling Object.clone, then fills it through copyTo.
      PlacePhysicalDeviceRelVersionDAO obj = new PlacePhysicalDeviceRelVersionDAO();
      copyTo(obj);
      return obj;
   }

    protected void copyTo(PlacePhysicalDeviceRelVersionDAO obj) {
           if(obj == null) return;

                // Null references are skipped, so the target keeps its own values; copying a
                // master also adds obj to that master's versions collection.
                if (getBusinessInteraction() != null)
                    obj.setBusinessInteraction(getBusinessInteraction());
                if (getMasterVersion() != null)
                    obj.setMasterVersion(getMasterVersion());

        // Base-class fields are copied after this class's references.
        super.copyTo(obj);
    }

   @Override
   public void postLoad() {
      lifeCycleStatus = 0;
      // Fills a missing entityClass on load so later code sees this subclass name.
      if (getEntityClass() == null)
         setEntityClass("PlacePhysicalDeviceRelVersionDAO");
      super.postLoad();
   }

   @Override
   public void preRemove() {
      lifeCycleStatus = 1;
      // Goes through setMasterVersion with collection updating, so this version also leaves the
      // master's versions collection unless the master is deleted.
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
   public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      super.aboutToUpdate(event);
   }

   @Override
   public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
      super.aboutToInsert(event);
      // Set after the base call so the inserted row carries this class name whatever the base
      // assigned.
      entityClass = "PlacePhysicalDeviceRelVersionDAO";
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

   /*
    * Getters/Setters
    */
   @Override
   public Persistent getBusinessInteraction() {
      return businessInteraction;
   }

   @Override
   public void setBusinessInteraction(Persistent businessInteraction) {
      // A null argument passes the cast; any other type than BusinessInteractionDAO throws
      // ClassCastException.
      this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
   }

   @Override
   public PlacePhysicalDeviceRelDAO getMasterVersion() {
      return masterVersion;
   }

   @Override
   public void setMasterVersion(Versioned masterVersion) {
      setMasterVersion((PlacePhysicalDeviceRel) masterVersion, true);
   }

   public void setMasterVersion(PlacePhysicalDeviceRel masterVersion) {
      setMasterVersion(masterVersion, true);
   }

   public void setMasterVersion(PlacePhysicalDeviceRel masterVersion, boolean updateCollection) {
      // Moving from master A to B removes this from A's versions, sets the field, then adds it to
      // B's; with the same master it only re-adds when missing, avoiding duplicates. With
      // updateCollection false only the field changes.
      if (this.masterVersion != masterVersion) {
         if (updateCollection && (this.masterVersion != null) && (!this.masterVersion.isDeleted())) {
            if ((this.masterVersion.getVersions() != null))
               this.masterVersion.getVersions().remove(this);
         }
         // Throws ClassCastException if the master is not a PlacePhysicalDeviceRelDAO.
         this.masterVersion = (PlacePhysicalDeviceRelDAO) masterVersion;
         if (updateCollection && (this.masterVersion != null) && (!this.masterVersion.isDeleted())) {
            if ((this.masterVersion.getVersions() != null))
               this.masterVersion.getVersions().add(this);
         }
      } else if (updateCollection && this.masterVersion != null && (this.masterVersion.getVersions() != null) && (!this.masterVersion.getVersions().contains(this))) {
         this.masterVersion.getVersions().add(this);
      }
   }

   public void copyToMasterObject(Versioned masterVersion) {
      // Only copyPrimitiveTypesTo runs, so relationship fields are not pushed to the master.
      PlacePhysicalDeviceRelBaseDAO versoned = (PlacePhysicalDeviceRelBaseDAO) masterVersion;
      copyPrimitiveTypesTo(versoned);
   }

   @Override
   public PlacePhysicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {
      // A version has no version object of its own, so these lookups return null.
      return null;
   }

   @Override
   public PlacePhysicalDeviceRelVersionDAO getNonTransientVersionObject() {
      return null;
   }

   @Override
   public PlacePhysicalDeviceRelVersionDAO getVersionObject() {
      return null;
   }

   @Override
   public PlacePhysicalDeviceRelVersionDAO getCurrentVersionObject() {
      return null;
   }

   @Override
   public void setVersionObject(PlacePhysicalDeviceRelVersion version) {
   }

   @Override
   public void copyToVersionObject(Version versionObject) {

   }

   @Override
   public void copyToVersionedObject(Versioned versioned) {

   }

   /**
    * Returns true regardless of setIgnoreVersion, which discards its argument.
    */
   @Override
   public boolean isIgnoreVersion() {
      return true;
   }

   @Override
   public void setIgnoreVersion(boolean ignoreVersion) {

   }

   /**
    * Versioning bookkeeping collections are accepted and ignored.
    */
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
      // While the flag is set, the activity stays as it was.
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
      // Start and end dates are not guarded by ignoreLifeCycleManaged, unlike setValidFor.
      super.setStartDate(startDate);
   }

   @Override
   public void setEndDate(Date endDate) {
      super.setEndDate(endDate);
   }

   @Override
   public void setValidFor(TimePeriod validFor) {
      if (ignoreLifeCycleManaged) {
         return;
      }
      super.setValidFor(validFor);
   }

   public boolean isIgnoreLifeCycleManaged() {
      return ignoreLifeCycleManaged;
   }

   @Override
   public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
      this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
   }

   /**
    * Reports false regardless of any value passed to setVersionRemoved.
    */
   public boolean isVersionRemoved() {
      return false;
   }

   public void setVersionRemoved(boolean versionRemoved) {

   }

   /**
    * Lets callers tell which persistence callback last ran on this instance.
    */
   public int getCurrentLifeCycleStatus() {
      return lifeCycleStatus;
   }

}
