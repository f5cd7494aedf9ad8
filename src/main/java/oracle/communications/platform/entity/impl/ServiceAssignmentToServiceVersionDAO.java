/*
 * Persistent entity for a version row of a service assignment-to-service link, stored in the
 * ServiceAssignment table under its own discriminator value. It ties each version to a master
 * ServiceAssignmentToServiceDAO, and setMasterVersion keeps that master's versions collection in
 * step whenever the link changes. Each lifecycle callback writes a numeric code into
 * lifeCycleStatus before delegating to the base class, so getCurrentLifeCycleStatus reports the
 * most recent persistence event. A transient ignoreLifeCycleManaged switch lets callers freeze
 * activity, object state and valid-for values. The versioning hooks from the interface either
 * return fixed values or do nothing here.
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
import oracle.communications.inventory.api.entity.ServiceAssignmentToService;
import oracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "ServiceAssignmentToServiceVersion")
@Table(name = "ServiceAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "ServiceAssignmentToServiceVersionDAO")
public class ServiceAssignmentToServiceVersionDAO extends ServiceAssignmentToServiceBaseDAO implements ServiceAssignmentToServiceVersion {
   @SuppressWarnings("compatibility:360854507780912993")
   private static final long serialVersionUID = 1L;

   /**
    * Lazily loaded owner of this version, joined through the masterVersion column. Change it only
    * through setMasterVersion so the owner's versions collection stays in step.
    */
   @ManyToOne(targetEntity = ServiceAssignmentToServiceBaseDAO.class
      ,
              fetch = FetchType.LAZY)
   @JoinColumn(name = "masterVersion")
   private ServiceAssignmentToServiceDAO masterVersion;

   /**
    * Business interaction this version belongs to. Merge and persist cascade to it, so saving this
    * version also saves a new or changed interaction.
    */
   @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
   @JoinColumn(name = "businessInteraction")
   protected BusinessInteractionDAO businessInteraction;

   /**
    * When true, setActivity, setObjectState and setValidFor return without changing anything. It
    * is not persisted or serialized and starts false on each new instance.
    */
   protected transient boolean ignoreLifeCycleManaged = false;
   
   protected transient boolean isInPreUpdate = false;

   /*
    * Lifecycle events status needs to not be reset to build for each persistence operation. Hence this variable.
    */
   protected transient int lifeCycleStatus = 0;

   /**
    * Copies the business interaction and master version onto obj, then lets the base class copy
    * the rest. A null value here is skipped, so it never clears what obj already holds. A null obj
    * is ignored.
    */
   protected void copyTo(ServiceAssignmentToServiceVersionDAO obj) {

      if (obj == null) {
         return;
      }

      if (this.getBusinessInteraction() != null) {
         obj.setBusinessInteraction(this.getBusinessInteraction());
      }

      if (this.getMasterVersion() != null) {
         // Goes through the collection-updating setter, so obj is also added to the master's
         // versions collection.
         obj.setMasterVersion(this.getMasterVersion());
      }

      super.copyTo(obj);
   }

   /*
    * (non-Javadoc)
    * @see oracle.communications.platform.persistence.impl.PersistentDAO#postLoad()
    */
   @Override
   public void postLoad() {

      // Code 0 marks a load. The entity class name is defaulted for rows read without one.
      this.lifeCycleStatus = 0;

      if (this.getEntityClass() == null) {
         this.setEntityClass("ServiceAssignmentToServiceVersionDAO");
      }
      super.postLoad();
   }

   /*
    * (non-Javadoc)
    * @see oracle.communications.platform.persistence.impl.PersistentDAO#preRemove()
    */
   @Override
   public void preRemove() {
      this.lifeCycleStatus = 1;

      // Detaches before removal: setMasterVersion(null) also drops this version from the old
      // master's versions collection, unless that master is deleted or has no collection.
      this.setMasterVersion(null);
      this.setBusinessInteraction(null);

      super.preRemove();
   }

   /*
    * (non-Javadoc)
    * @see oracle.communications.platform.persistence.impl.PersistentDAO#prePersist()
    */
   @Override
   public void prePersist() {
      this.lifeCycleStatus = 2;
      super.prePersist();
   }

   /*
    * (non-Javadoc)
    * @see oracle.communications.platform.persistence.impl.PersistentDAO#preUpdate()
    */
   @Override
   public void preUpdate() {
      this.lifeCycleStatus = 3;
      super.preUpdate();
   }

   /*
    * (non-Javadoc)
    * @see
    * oracle.communications.platform.persistence.impl.PersistentDAO#aboutToUpdate(org.eclipse.persistence.descriptors.
    * DescriptorEvent)
    */
   @Override
   public void aboutToUpdate(DescriptorEvent event) {
      super.aboutToUpdate(event);

   }

   /*
    * (non-Javadoc)
    * @see
    * oracle.communications.platform.persistence.impl.PersistentDAO#aboutToInsert(org.eclipse.persistence.descriptors.
    * DescriptorEvent)
    */
   @Override
   public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);
      // Set after the base call, so the stored entity class name is this subclass's whatever the
      // base class wrote.
      this.entityClass = "ServiceAssignmentToServiceVersionDAO";
   }

   /*
    * (non-Javadoc)
    * @see
    * oracle.communications.platform.persistence.impl.PersistentDAO#postMerge(org.eclipse.persistence.descriptors.
    * DescriptorEvent)
    */
   @Override
   public void postMerge(DescriptorEvent event) {
      this.lifeCycleStatus = 6;
      super.postMerge(event);
   }

   /*
    * (non-Javadoc)
    * @see
    * oracle.communications.platform.persistence.impl.PersistentDAO#prePersist(org.eclipse.persistence.descriptors.
    * DescriptorEvent)
    */
   @Override
   public void prePersist(DescriptorEvent event) {
      this.lifeCycleStatus = 4;
      super.prePersist(event);
   }

   /*
    * (non-Javadoc)
    * @see
    * oracle.communications.platform.persistence.impl.PersistentDAO#preUpdate(org.eclipse.persistence.descriptors.
    * DescriptorEvent)
    */
   @Override
   public void preUpdate(DescriptorEvent event) {
      this.lifeCycleStatus = 5;
      super.preUpdate(event);
   }

   /*
    * (non-Javadoc)
    * @seeoracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion#getBusinessInteraction()
    */
   @Override
   public Persistent getBusinessInteraction() {
      return this.businessInteraction;
   }

   /*
    * (non-Javadoc)
    * @see
    * oracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion#setBusinessInteraction(oracle.communications
    * .platform.persistence.Persistent)
    */
   @Override
   public void setBusinessInteraction(Persistent businessInteraction) {
      // The cast throws ClassCastException for any Persistent that is not a
      // BusinessInteractionDAO. Null passes through.
      this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
   }

   /*
    * (non-Javadoc)
    * @see oracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion#getMasterVersion()
    */
   @Override
   public ServiceAssignmentToServiceDAO getMasterVersion() {
      return this.masterVersion;
   }

   /*
    * (non-Javadoc)
    * @see oracle.communications.inventory.api.Versioned#setMasterVersion(oracle.communications.inventory.api.Versioned)
    */
   @Override
   public void setMasterVersion(Versioned masterVersion) {
      // Both single-argument setters update the master's versions collection. A Versioned that is
      // not a ServiceAssignmentToServiceDAO fails one of the casts.
      this.setMasterVersion((ServiceAssignmentToService) masterVersion, true);
   }

   /*
    * (non-Javadoc)
    * @seeoracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion#setMasterVersion(oracle
    * .communications.inventory.api .entity.ServiceAssignmentToService)
    */
   public void setMasterVersion(ServiceAssignmentToService masterVersion) {
      this.setMasterVersion(masterVersion, true);
   }

   /*
    * (non-Javadoc)
    * @seeoracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion#setMasterVersion(oracle
    * .communications.inventory.api .entity.ServiceAssignmentToService, boolean)
    */
   public void setMasterVersion(ServiceAssignmentToService masterVersion, boolean updateCollection) {
      // Reference comparison: only when the master actually changes is this version moved between
      // collections. Example: switching from A to B removes this from A's versions and adds it to
      // B's, skipping either side that is deleted or has a null collection. With updateCollection
      // false, only the field changes.
      if (this.masterVersion != masterVersion) {
         if (updateCollection && (this.masterVersion != null)) {
            // Remove Version from existing master
            if (!this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
               this.masterVersion.getVersions().remove(this);
            }
         }
         this.masterVersion = (ServiceAssignmentToServiceDAO) masterVersion;

         // Add versioned object to new master.
         if (updateCollection && (this.masterVersion != null)) {
            if ( !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null ) {
               this.masterVersion.getVersions().add(this);
            }
         }
      }
      else if (updateCollection && (this.masterVersion != null)) {
         if ((this.masterVersion.getVersions() != null) && !this.masterVersion.getVersions().contains(this)) {
            this.masterVersion.getVersions().add(this);
         }
      }
   }

   /*
    * (non-Javadoc)
    * @see
    * oracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion#copyToMasterObject(oracle.communications
    * .inventory .api.Versioned)
    */
   public void copyToMasterObject(Versioned masterVersion) {
      // Copies through copyPrimitiveTypesTo. Throws ClassCastException if masterVersion is not a
      // ServiceAssignmentToServiceBaseDAO.
      ServiceAssignmentToServiceBaseDAO versoned = (ServiceAssignmentToServiceBaseDAO) masterVersion;
      this.copyPrimitiveTypesTo(versoned);
   }

   /**
    * This method and the other version-object getters below return null on every call, and the
    * version setters and copy methods store nothing.
    */
   @Override
   public ServiceAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
      return null;
   }

   @Override
   public ServiceAssignmentToServiceVersionDAO getNonTransientVersionObject() {
      return null;
   }

   @Override
   public ServiceAssignmentToServiceVersionDAO getVersionObject() {
      return null;
   }

   @Override
   public ServiceAssignmentToServiceVersionDAO getCurrentVersionObject() {
      return null;
   }

   @Override
   public void setVersionObject(ServiceAssignmentToServiceVersion version) {

   }

   @Override
   public void copyToVersionObject(Version versionObject) {

   }

   @Override
   public void copyToVersionedObject(Versioned versioned) {

   }

   /**
    * Reports true on every call; setIgnoreVersion stores nothing, so this cannot be changed.
    */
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

   /*
    * (non-Javadoc)
    * @see
    * oracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion#setActivity(oracle.communications.inventory
    * .api.Activity)
    */
   @Override
   public void setActivity(Activity activity) {
      // Skips the update while lifecycle values are frozen. The base setter is reached only when
      // ignoreLifeCycleManaged is false.
      if (this.ignoreLifeCycleManaged) {
         return; // Do not change the value
      }

      super.setActivity(activity);
   }

   /*
    * (non-Javadoc)
    * @see oracle.communications.inventory.api.entity.LifeCycleManaged#setObjectState(oracle.communications.inventory.api.
    * ObjectState)
    */
   @Override
   public void setObjectState(ObjectState objectState) {
      // Same freeze rule as setActivity: the object state stays unchanged while
      // ignoreLifeCycleManaged is true.
      if (this.ignoreLifeCycleManaged) {
         return; // Do not change the value
      }

      super.setObjectState(objectState);
   }

   /*
    * (non-Javadoc)
    * @see oracle.communications.inventory.api.entity.TimePeriodized#setStartDate(java.util.Date)
    */
   @Override
   public void setStartDate(Date startDate) {
      // Not guarded by ignoreLifeCycleManaged, so start and end dates change even while the other
      // lifecycle values are frozen.
      super.setStartDate(startDate);
   }

   /*
    * (non-Javadoc)
    * @see oracle.communications.inventory.api.entity.TimePeriodized#setEndDate(java.util.Date)
    */
   @Override
   public void setEndDate(Date endDate) {
      super.setEndDate(endDate);
   }

   /*
    * (non-Javadoc)
    * @see
    * oracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion#setValidFor(oracle.communications.inventory
    * .api.TimePeriod)
    */
   @Override
   public void setValidFor(TimePeriod validFor) {
      // The valid-for period is frozen along with activity and object state.
      if (this.ignoreLifeCycleManaged) {
         return; // Do not change the value
      }

      super.setValidFor(validFor);
   }

   /**
    * @return true if setActivity, setObjectState and setValidFor ignore the values passed to them.
    */
   public boolean isIgnoreLifeCycleManaged() {
      return this.ignoreLifeCycleManaged;
   }

   /**
    * Calling this method with true makes setActivity, setObjectState and setValidFor ignore the values passed to them.
    * @param ignoreLifeCycleManaged - true if the lifecycle-managed values are to be left unchanged
    * @see #isIgnoreLifeCycleManaged()
    */
   @Override
   public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
      this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
   }

   /**
    * the value is always false.
    * @return boolean
    */
   public boolean isVersionRemoved() {
      // Reports false on every call; setVersionRemoved stores nothing.
      return false;
   }

   public void setVersionRemoved(boolean versionRemoved) {
   }
   /**
    * This method returns a state telling what life cycle event is being performed.
    * @return the current life cycle status
    */
   public int getCurrentLifeCycleStatus() {
      // Codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
      // prePersist(event), 5 preUpdate(event), 6 postMerge. aboutToInsert and aboutToUpdate leave
      // it unchanged.
      return this.lifeCycleStatus;
   }
}
