/*
 * Maps one version row of a network assignment to a pipe termination point, stored in the shared
 * NetworkAssignment table under its own discriminator value. Each row links to a business
 * interaction and to a master record, and setMasterVersion keeps the master's versions set in step
 * with that link. Every persistence callback writes a code into the transient lifeCycleStatus
 * before delegating, so getCurrentLifeCycleStatus reports the last hook that ran. While
 * ignoreLifeCycleManaged is set, activity, object state and validity period writes are dropped.
 * The version lookup and versioning setters return null, return fixed flags or do nothing.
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
import oracle.communications.inventory.api.entity.NetworkAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.NetworkAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetworkAssignmentToPipeTerminationPointVersion")
@Table(name = "NetworkAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "NetworkAssignmentToPipeTerminationPointVersionDAO")
public class NetworkAssignmentToPipeTerminationPointVersionDAO extends NetworkAssignmentToPipeTerminationPointBaseDAO
    implements NetworkAssignmentToPipeTerminationPointVersion
{
	private static final long serialVersionUID = 1L;

	/**
	 * Null obj is a no-op. Only non-null links are copied, so obj keeps its own business
	 * interaction or master when this one has none; the base class copy runs last.
	 */
	protected void copyTo(NetworkAssignmentToPipeTerminationPointVersionDAO obj)
   {
      if (obj == null) {
         return;
      }

      if (this.getBusinessInteraction() != null) {
         obj.setBusinessInteraction(this.getBusinessInteraction());
      }

      if (this.getMasterVersion() != null) {
         obj.setMasterVersion(this.getMasterVersion());
      }

      super.copyTo(obj);
   }

   /**
    * Resets the status code on each load and fills entityClass only when the loaded row has none.
    */
   @Override
   public void postLoad()
   {
      this.lifeCycleStatus = 0;
      if (this.getEntityClass() == null)
      {
         this.setEntityClass("NetworkAssignmentToPipeTerminationPointVersionDAO");
      }
      super.postLoad();
   }

   /**
    * Going through setMasterVersion(null) also removes this row from its master's versions set,
    * unless the master is deleted or has no set, before the base removal runs.
    */
   @Override
   public void preRemove()
   {
      this.lifeCycleStatus = 1;
      this.setMasterVersion(null);
      this.setBusinessInteraction(null);
      super.preRemove();
   }

   @Override
   public void prePersist()
   {
      this.lifeCycleStatus = 2;
      super.prePersist();
   }

   @Override
   public void preUpdate()
   {
      this.lifeCycleStatus = 3;
      super.preUpdate();
   }

   @Override
   public void aboutToUpdate(DescriptorEvent e)
   {
      super.aboutToUpdate(e);
   }

   /**
    * Assigned after the base hook, so the stored entityClass is always this class's discriminator,
    * whatever the base class set.
    */
   @Override
   public void aboutToInsert(DescriptorEvent e)
   {
      super.aboutToInsert(e);
      this.entityClass = "NetworkAssignmentToPipeTerminationPointVersionDAO";
   }

   @Override
   public void postMerge(DescriptorEvent event)
   {
      lifeCycleStatus = 6;
      super.postMerge(event);
   }

   @Override
   public void prePersist(DescriptorEvent event)
   {
      lifeCycleStatus = 4;
      super.prePersist(event);
   }

   @Override
   public void preUpdate(DescriptorEvent e)
   {
      this.lifeCycleStatus = 5;
      super.preUpdate(e);
   }


   public Persistent getBusinessInteraction()
   {
      return this.businessInteraction;
   }

   /**
    * Any Persistent other than a BusinessInteractionDAO fails with ClassCastException; null clears
    * the link.
    */
   public void setBusinessInteraction(Persistent businessInteraction)
   {
      this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
   }


   /**
    * Lazy link through column businessInteraction; merge and persist cascade to the interaction,
    * removal does not.
    */
   @OneToOne( cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
   @JoinColumn(name = "businessInteraction")
   protected BusinessInteractionDAO businessInteraction;

   public NetworkAssignmentToPipeTerminationPointDAO getMasterVersion()
   {
      return this.masterVersion;
   }

   /**
    * Casts to NetworkAssignmentToPipeTerminationPoint, so other Versioned types fail, and always
    * keeps the master's set in step.
    */
   public void setMasterVersion(Versioned masterVersion)
   {
      setMasterVersion((NetworkAssignmentToPipeTerminationPoint)masterVersion, true);
   }

   public void setMasterVersion(NetworkAssignmentToPipeTerminationPoint masterVersion)
   {
      setMasterVersion(masterVersion, true);
   }

   /**
    * Moves this row between masters' versions sets. Example: with master A, setMasterVersion(B,
    * true) removes this from A's set, then adds it to B's set; a deleted master, or one with a
    * null set, is skipped. With updateCollection false only the field changes. Passing the current
    * master again re-adds this if its set lacks it. The cast to the DAO type fails for other
    * implementations.
    */
   public void setMasterVersion(NetworkAssignmentToPipeTerminationPoint masterVersion, boolean updateCollection)
   {
      if (this.masterVersion != masterVersion)
      {
         if ((updateCollection) && (this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null))
         {
            this.masterVersion.getVersions().remove(this);
         }
         this.masterVersion = (NetworkAssignmentToPipeTerminationPointDAO)masterVersion;
         if ((updateCollection) && (this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null))
         {
            this.masterVersion.getVersions().add(this);
         }
      }
      else if ((updateCollection) && (this.masterVersion != null) && (this.masterVersion.getVersions() != null) &&
               (!this.masterVersion.getVersions().contains(this)))
      {
         this.masterVersion.getVersions().add(this);
      }
   }


   /**
    * Lazy many-to-one through column masterVersion, typed against the base DAO so the mapping
    * resolves in the shared table.
    */
   @ManyToOne(targetEntity = NetworkAssignmentToPipeTerminationPointBaseDAO.class, fetch = FetchType.LAZY)
   @JoinColumn(name = "masterVersion")
   private NetworkAssignmentToPipeTerminationPointDAO masterVersion;

   /**
    * Pushes this version's primitive fields and its pipe termination point consumer onto the
    * master; a master that is not a base DAO fails the cast.
    */
   public void copyToMasterObject(Versioned masterVersion)
   {
      NetworkAssignmentToPipeTerminationPointBaseDAO versoned = (NetworkAssignmentToPipeTerminationPointBaseDAO)masterVersion;

      copyPrimitiveTypesTo(versoned);

      ((NetworkAssignmentToPipeTerminationPointBaseDAO)masterVersion).setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
   }

   public NetworkAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted)
   {
      return null;
   }

   public NetworkAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject()
   {
      return null;
   }

   public NetworkAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
      return null;
   }

   public NetworkAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
      return null;
   }

   public void setVersionObject(NetworkAssignmentToPipeTerminationPointVersion version) {
      // nothing
   }

   public void copyToVersionObject(Version versionObject) {
      // nothing
   }

   public void copyToVersionedObject(Versioned versioned) {
      // nothing
   }

   /**
    * Always reports that versioning is ignored; setIgnoreVersion cannot change this.
    */
   public boolean isIgnoreVersion()
   {
      return true;
   }

   public void setIgnoreVersion(boolean ignoreVersion)
   {
      // nothing
   }

   public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
   {
      // nothing
   }

   public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
   {
      // nothing
   }

   public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
   {
      // nothing
   }


   /**
    * Transient, so it resets to false on each new instance. When true, setActivity, setObjectState
    * and setValidFor return without change, while start and end dates still pass through.
    */
   protected transient boolean ignoreLifeCycleManaged = false;

   public void setActivity(Activity activity)
   {
      if (ignoreLifeCycleManaged) return;
      super.setActivity(activity);
   }

   public void setObjectState(ObjectState objectState)
   {
      if (ignoreLifeCycleManaged) return;
      super.setObjectState(objectState);
   }

   public void setStartDate(Date startDate)
   {
      super.setStartDate(startDate);
   }

   public void setEndDate(Date endDate)
   {
      super.setEndDate(endDate);
   }

   public void setValidFor(TimePeriod validFor)
   {
      if (ignoreLifeCycleManaged) return;
      super.setValidFor(validFor);
   }

   public boolean isIgnoreLifeCycleManaged() {
       return ignoreLifeCycleManaged;
   }

   public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
       this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
   }

   public boolean isVersionRemoved()
   {
      return false;
   }

   public void setVersionRemoved(boolean versionRemoved)
   {
      // nothing
   }

   protected transient boolean isInPreUpdate = false;
   /**
    * Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
    * preUpdate(event), 6 postMerge.
    */
   protected transient int lifeCycleStatus = 0;

   public int getCurrentLifeCycleStatus() {
      return lifeCycleStatus;
   }
}
