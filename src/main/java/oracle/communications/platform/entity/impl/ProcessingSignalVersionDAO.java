/*
 * Maps a version row of a processing signal, stored in the ProcessingSignal table with its own
 * discriminator, and links it to a master ProcessingSignalDAO and a business interaction.
 * setMasterVersion keeps the master's versions collection in step with the link, adding the
 * version to the new master and removing it from the old one. Each lifecycle callback records a
 * numeric code in lifeCycleStatus before delegating, and getCurrentLifeCycleStatus reads that code
 * back. The version-object members are inert: they return null, a fixed boolean, or do nothing.
 * When ignoreLifeCycleManaged is set, the activity, object state and valid-for setters ignore
 * their calls.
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
import oracle.communications.inventory.api.entity.ProcessingSignal;
import oracle.communications.inventory.api.entity.ProcessingSignalVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="ProcessingSignalVersion")
@Table(name = "ProcessingSignal")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ProcessingSignalVersionDAO")
public class ProcessingSignalVersionDAO extends ProcessingSignalBaseDAO implements ProcessingSignalVersion
{
   private static final long serialVersionUID = 1L;
   
   /**
    * No cascade is declared, so persisting or merging a version does not persist its master.
    */
   @ManyToOne(
         targetEntity=ProcessingSignalBaseDAO.class,
         fetch=FetchType.LAZY
         )
   @JoinColumn(
         name="masterVersion"
         )
   private ProcessingSignalDAO masterVersion;
   
   /**
    * Merge and persist cascade to the business interaction, and it is loaded lazily.
    */
   @OneToOne(
         cascade={CascadeType.MERGE, CascadeType.PERSIST},
         fetch=FetchType.LAZY
         )
   @JoinColumn(
         name="businessInteraction"
         )
   protected BusinessInteractionDAO businessInteraction;
   
   /**
    * When true, setActivity, setObjectState and setValidFor return without changing anything.
    * Being transient, the flag is neither persisted nor serialized.
    */
   protected transient boolean ignoreLifeCycleManaged = false;
   
   protected transient boolean isInPreUpdate = false;
   
   // last lifecycle callback seen, 0 = post load
   protected transient int lifeCycleStatus = 0;
   
   public Object clone()
   {
      ProcessingSignalVersionDAO obj = new ProcessingSignalVersionDAO();
      copyTo(obj);
      return obj;
   }
   
   /**
    * The business interaction and master are copied only when they are non-null on the source, so
    * a null value leaves the target's existing value in place. The master is assigned with
    * updateCollection true, so the target is also added to the master's versions. Superclass state
    * is copied last.
    */
   protected void copyTo(ProcessingSignalVersionDAO obj)
   {
      if(obj == null)
      {
         return;
      }
      
      if(this.getBusinessInteraction() != null)
      {
         obj.setBusinessInteraction(this.getBusinessInteraction());
      }
      if(this.getMasterVersion() != null)
      {
         obj.setMasterVersion(this.getMasterVersion());
      }
            
      super.copyTo(obj);
   }
      
   @Override
   public void postLoad()
   {
      lifeCycleStatus = 0;
      
      if(this.getEntityClass() == null)
      {
         setEntityClass("ProcessingSignalVersionDAO");
      }
      
      super.postLoad();
   }
   
   @Override
   public void preRemove()
   {
      // The master and business interaction are cleared before the superclass callback runs.
      // Clearing the master also removes this version from the master's versions collection if
      // that master is not deleted.
      lifeCycleStatus = 1;
      
      setMasterVersion(null);
      setBusinessInteraction(null);
      super.preRemove();
   }

   @Override
   public void prePersist()
   {
      lifeCycleStatus = 2;
      
      super.prePersist();
   }

   @Override
   public void preUpdate()
   {
      lifeCycleStatus = 3;
      
      super.preUpdate();
   }
   
   @Override
   public void aboutToUpdate(DescriptorEvent event)
   {
      super.aboutToUpdate(event);  
   }

   @Override
   public void aboutToInsert(DescriptorEvent event)
   {
      super.aboutToInsert(event);
      // Forces entityClass to this class's name after the superclass insert step, whatever that
      // step set.
      this.entityClass = "ProcessingSignalVersionDAO";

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
   public void preUpdate(DescriptorEvent event)
   {
      lifeCycleStatus = 5;
      
      super.preUpdate(event);
   }

   public Persistent getBusinessInteraction() 
   { 
      return businessInteraction; 
   }
   
   public void setBusinessInteraction(Persistent businessInteraction) 
   {
      this.businessInteraction = (BusinessInteractionDAO)businessInteraction; 
   }

   public ProcessingSignalDAO getMasterVersion() 
   { 
      return masterVersion; 
   }
   
   /**
    * The argument must be a ProcessingSignal, or the cast throws; the collection is always
    * updated.
    */
   public void setMasterVersion(Versioned masterVersion) 
   {
      setMasterVersion((ProcessingSignal)masterVersion, true); 
   }


   public void setMasterVersion(ProcessingSignal masterVersion)
   {
      setMasterVersion(masterVersion, true);
   }

   /**
    * When the master changes, this version is removed from the old master's versions and added to
    * the new one's, and deleted masters or null collections are skipped. For example, moving from
    * A to B takes it out of A's collection and puts it into B's. If the master is unchanged but
    * the version is missing from the collection, it is added back. With updateCollection false,
    * only the field changes.
    */
   public void setMasterVersion(ProcessingSignal masterVersion, boolean updateCollection)
   {
      if(this.masterVersion != masterVersion)
      {
         if(updateCollection && this.masterVersion != null && ! this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
         {
            this.masterVersion.getVersions().remove(this);
         }

         this.masterVersion = (ProcessingSignalDAO) masterVersion;

         if(updateCollection && this.masterVersion != null && ! this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
         {
            this.masterVersion.getVersions().add(this);
         }
      }
      else if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && ! this.masterVersion.getVersions().contains(this))
      {
         this.masterVersion.getVersions().add(this);
      }
   }

   /**
    * Pushes this version's scalar fields onto the master through copyPrimitiveTypesTo. A master
    * that is not a ProcessingSignalBaseDAO fails the cast.
    */
   public void copyToMasterObject(Versioned masterVersion)
   {
      ProcessingSignalBaseDAO versioned = (ProcessingSignalBaseDAO)masterVersion;
      copyPrimitiveTypesTo(versioned);
   }
   
   /**
    * These accessors always return null, so callers must not rely on getting a version object back
    * from this class.
    */
   public ProcessingSignalVersionDAO getVersionObject(boolean returnDeleted)
   {
      return null;
   }

   public ProcessingSignalVersionDAO getNonTransientVersionObject()
   {
      return null;
   }
   
   public ProcessingSignalVersionDAO getVersionObject()
   {
      return null;
   }
   
   public ProcessingSignalVersionDAO getCurrentVersionObject()
   {
      return null;
   }

   public void setVersionObject(ProcessingSignalVersion version)
   {
   }

   public void copyToVersionObject(Version versionObject)
   {
   }

   public void copyToVersionedObject(Versioned versioned)
   {
   }
   
   /**
    * Always true, and setIgnoreVersion does nothing, so the value cannot be changed.
    */
   public boolean isIgnoreVersion()
   {
      return true;
   }

   public void setIgnoreVersion(boolean ignoreVersion)
   {
   }

   public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
   {
   }

   public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
   {
   }

   public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
   {
   }
   
   /**
    * Calls are ignored while ignoreLifeCycleManaged is set.
    */
   public void setActivity(Activity activity)
   {
      if(ignoreLifeCycleManaged)
      {
         return;
      }
      super.setActivity(activity);
   }
   
   public void setObjectState(ObjectState objectState)
   {
      if(ignoreLifeCycleManaged)
      {
         return;
      }
      super.setObjectState(objectState);
   }
   
   /**
    * Unlike setValidFor, the start and end date setters always delegate, even while
    * ignoreLifeCycleManaged is set.
    */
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
      if(ignoreLifeCycleManaged)
      {
         return;
      }
      super.setValidFor(validFor);
   }

   public boolean isIgnoreLifeCycleManaged() {
      return ignoreLifeCycleManaged;
   }
   public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
      this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
   }

   /**
    * Always false; setVersionRemoved stores nothing.
    */
   public boolean isVersionRemoved()
   {
      return false;
   }
   
   public void setVersionRemoved(boolean versionRemoved)
   {
   }
   
   /**
    * Codes set by the callbacks are: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
    * prePersist(event), 5 preUpdate(event), 6 postMerge; other callbacks leave the value
    * unchanged.
    */
   public int getCurrentLifeCycleStatus()
   {
      return lifeCycleStatus;
   }
}
