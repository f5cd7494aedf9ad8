/*
 * Persists one version record of a subnet-to-packet-virtual-network assignment in the shared
 * IPSubnetAssignment table, linked to its master assignment and to a business interaction.
 * setMasterVersion keeps both sides of the master link in step by also editing the master's
 * versions set. Each persistence callback stamps a numeric lifeCycleStatus before delegating
 * upward, and getCurrentLifeCycleStatus reports it. copyToMasterObject pushes this version's data
 * back onto its master, while the methods about nested versions return fixed values or do nothing.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToPacketVirtualNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(
   name = "IPSubnetAssignmentToPacketVirtualNetworkVersion"
)
@Table(
   name = "IPSubnetAssignment"
)
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPSubnetAssignmentToPacketVirtualNetworkVersionDAO")
public class IPSubnetAssignmentToPacketVirtualNetworkVersionDAO extends IPSubnetAssignmentToPacketVirtualNetworkBaseDAO implements IPSubnetAssignmentToPacketVirtualNetworkVersion {
   private static final long serialVersionUID = 1L;
   /**
    * Declared as the concrete DAO type although the mapping targets the base DAO, so the setters
    * cast and throw ClassCastException for any other implementation.
    */
   @ManyToOne(
      targetEntity = IPSubnetAssignmentToPacketVirtualNetworkBaseDAO.class,
      fetch = FetchType.LAZY
   )
   @JoinColumn(
      name = "masterVersion"
   )
   private IPSubnetAssignmentToPacketVirtualNetworkDAO masterVersion;
   @OneToOne(
      cascade = {CascadeType.MERGE, CascadeType.PERSIST},
      fetch = FetchType.LAZY
   )
   @JoinColumn(
      name = "businessInteraction"
   )
   protected BusinessInteractionDAO businessInteraction;
   /**
    * When true, setActivity, setObjectState and setValidFor are silently ignored; setStartDate and
    * setEndDate still pass through.
    */
   protected transient boolean ignoreLifeCycleManaged = false;
   protected transient boolean isInPreUpdate = false;
   /**
    * Holds a code for the last callback run on this instance: 0 postLoad, 1 preRemove, 2
    * prePersist(), 3 preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. Being
    * transient, it is never stored.
    */
   protected transient int lifeCycleStatus = 0;

   protected void copyTo(IPSubnetAssignmentToPacketVirtualNetworkVersionDAO obj) {
      // Only non-null links are copied, so a source without a master or business interaction
      // leaves the target's existing links in place rather than clearing them.
      if (obj != null) {
         if (this.getBusinessInteraction() != null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
         }

         if (this.getMasterVersion() != null) {
            obj.setMasterVersion(this.getMasterVersion());
         }

         super.copyTo(obj);
      }
   }

   public void postLoad() {
      this.lifeCycleStatus = 0;
      if (this.getEntityClass() == null) {
         this.setEntityClass("IPSubnetAssignmentToPacketVirtualNetworkVersionDAO");
      }

      super.postLoad();
   }

   public void preRemove() {
      this.lifeCycleStatus = 1;
      // With the default updateCollection of true, this also takes this version out of the old
      // master's versions set, unless that master is deleted or has no set.
      this.setMasterVersion((IPSubnetAssignmentToPacketVirtualNetwork)null);
      this.setBusinessInteraction((BusinessInteractionDAO)null);
      super.preRemove();
   }

   public void prePersist() {
      this.lifeCycleStatus = 2;
      super.prePersist();
   }

   public void preUpdate() {
      this.lifeCycleStatus = 3;
      super.preUpdate();
   }

   public void aboutToUpdate(DescriptorEvent event) {
      super.aboutToUpdate(event);
   }

   public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);
      // Assigned after the superclass call, so the stored discriminator text is this class's name
      // whatever that call left behind.
      this.entityClass = "IPSubnetAssignmentToPacketVirtualNetworkVersionDAO";
   }

   public void postMerge(DescriptorEvent event) {
      this.lifeCycleStatus = 6;
      super.postMerge(event);
   }

   public void prePersist(DescriptorEvent event) {
      this.lifeCycleStatus = 4;
      super.prePersist(event);
   }

   public void preUpdate(DescriptorEvent event) {
      this.lifeCycleStatus = 5;
      super.preUpdate(event);
   }

   public Persistent getBusinessInteraction() {
      return this.businessInteraction;
   }

   public void setBusinessInteraction(Persistent businessInteraction) {
      this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
   }

   public IPSubnetAssignmentToPacketVirtualNetworkDAO getMasterVersion() {
      return this.masterVersion;
   }

   public void setMasterVersion(Versioned masterVersion) {
      this.setMasterVersion((IPSubnetAssignmentToPacketVirtualNetwork)masterVersion, true);
   }

   public void setMasterVersion(IPSubnetAssignmentToPacketVirtualNetwork masterVersion) {
      this.setMasterVersion(masterVersion, true);
   }

   /**
    * Moving from master A to master B removes this version from A's set and adds it to B's. If the
    * master is unchanged, the version is only re-added when it is missing from the set. Passing
    * false for updateCollection changes just the field and leaves both sets alone.
    */
   public void setMasterVersion(IPSubnetAssignmentToPacketVirtualNetwork masterVersion, boolean updateCollection) {
      if (this.masterVersion != masterVersion) {
         if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
            this.masterVersion.getVersions().remove(this);
         }

         this.masterVersion = (IPSubnetAssignmentToPacketVirtualNetworkDAO)masterVersion;
         if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
            this.masterVersion.getVersions().add(this);
         }
      } else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
         this.masterVersion.getVersions().add(this);
      }

   }

   /**
    * Copies this version's primitive fields and its packet virtual network consumer onto the
    * master. The argument must be an IPSubnetAssignmentToPacketVirtualNetworkBaseDAO or the cast
    * fails.
    */
   public void copyToMasterObject(Versioned masterVersion) {
      IPSubnetAssignmentToPacketVirtualNetworkBaseDAO versoned = (IPSubnetAssignmentToPacketVirtualNetworkBaseDAO)masterVersion;
      this.copyPrimitiveTypesTo(versoned);
      ((IPSubnetAssignmentToPacketVirtualNetworkBaseDAO)masterVersion).setPacketVirtualNetworkConsumer(this.getPacketVirtualNetworkConsumer());
   }

   /**
    * A version has no version object of its own: these getters return null, and the setters below
    * them do nothing.
    */
   public IPSubnetAssignmentToPacketVirtualNetworkVersionDAO getVersionObject(boolean returnDeleted) {
      return null;
   }

   public IPSubnetAssignmentToPacketVirtualNetworkVersionDAO getNonTransientVersionObject() {
      return null;
   }

   public IPSubnetAssignmentToPacketVirtualNetworkVersionDAO getVersionObject() {
      return null;
   }

   public IPSubnetAssignmentToPacketVirtualNetworkVersionDAO getCurrentVersionObject() {
      return null;
   }

   public void setVersionObject(IPSubnetAssignmentToPacketVirtualNetworkVersion version) {
   }

   public void copyToVersionObject(Version versionObject) {
   }

   public void copyToVersionedObject(Versioned versioned) {
   }

   /**
    * Always true, so this record reports that it is exempt from further versioning.
    */
   public boolean isIgnoreVersion() {
      return true;
   }

   public void setIgnoreVersion(boolean ignoreVersion) {
   }

   public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
   }

   public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
   }

   public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
   }

   public void setActivity(Activity activity) {
      if (!this.ignoreLifeCycleManaged) {
         super.setActivity(activity);
      }
   }

   public void setObjectState(ObjectState objectState) {
      if (!this.ignoreLifeCycleManaged) {
         super.setObjectState(objectState);
      }
   }

   public void setStartDate(Date startDate) {
      super.setStartDate(startDate);
   }

   public void setEndDate(Date endDate) {
      super.setEndDate(endDate);
   }

   public void setValidFor(TimePeriod validFor) {
      if (!this.ignoreLifeCycleManaged) {
         super.setValidFor(validFor);
      }
   }

   public boolean isIgnoreLifeCycleManaged() {
      return this.ignoreLifeCycleManaged;
   }

   public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
      this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
   }

   /**
    * Always false, and the matching setter discards its argument.
    */
   public boolean isVersionRemoved() {
      return false;
   }

   public void setVersionRemoved(boolean versionRemoved) {
   }

   public int getCurrentLifeCycleStatus() {
      return this.lifeCycleStatus;
   }
}
