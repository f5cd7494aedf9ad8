/*
 * Persists one version row of a custom object assignment to a pipe termination point in the shared
 * CustomObjectAssignment table, linked to its master assignment and to a business interaction.
 * Setting the master keeps the master's versions collection in step with this object's
 * back-reference. Each lifecycle callback records a transient status code for itself and then
 * delegates to the base class. Most versioning hooks are inert: version lookups return null,
 * isIgnoreVersion returns true, and the version-collection setters do nothing. A transient flag
 * lets callers suppress changes to activity, object state and validity period.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This is the DAO implementation of CustomObjectAssignmentToPipeTerminationPointVersion.
 */
@InstantiationCopyPolicy
@Entity(name="CustomObjectAssignmentToPipeTerminationPointVersion")
@Table(name="CustomObjectAssignment")
@Customizer(value=InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectAssignmentToPipeTerminationPointVersionDAO")
public class CustomObjectAssignmentToPipeTerminationPointVersionDAO extends CustomObjectAssignmentToPipeTerminationPointBaseDAO implements CustomObjectAssignmentToPipeTerminationPointVersion {

   private static final long serialVersionUID = 1L;

   /**
    * Loaded lazily through the masterVersion column. The mapping names the base DAO as its target
    * while the field holds the concrete DAO, so the setters cast to that concrete type.
    */
   @ManyToOne(targetEntity=CustomObjectAssignmentToPipeTerminationPointBaseDAO.class, fetch=FetchType.LAZY)
   @JoinColumn(name="masterVersion")
   private CustomObjectAssignmentToPipeTerminationPointDAO masterVersion;

   
   /**
    * Merge and persist cascade, so saving or merging this version also saves or merges the
    * attached interaction.
    */
   @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
   @JoinColumn(name="businessInteraction")
   protected BusinessInteractionDAO businessInteraction;

   
   
   /**
    * When true, setActivity, setObjectState and setValidFor return without changing anything. The
    * flag is transient, so it is not stored and starts false after loading.
    */
   protected transient boolean ignoreLifeCycleManaged = false;
   protected transient  boolean isInPreUpdate = false;
   /**
    * Holds the code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3
    * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is read through
    * getCurrentLifeCycleStatus.
    */
   protected transient int lifeCycleStatus = 0;



	/**
	 * copyTo method that will go up the hierarchy and copy.
	 * @param obj Object to copy to
	 */
	protected void copyTo(CustomObjectAssignmentToPipeTerminationPointVersionDAO obj) {
		if( obj == null)
			return;
 
      // Null source references are skipped, so the target keeps whatever business interaction or
      // master it already had.
      if (getBusinessInteraction() != null)
         obj.setBusinessInteraction(getBusinessInteraction());
            
      if (getMasterVersion() != null)
         obj.setMasterVersion(getMasterVersion());
         
      // The cast selects the base-class overload, which copies the inherited fields. Without it,
      // the call would resolve to this same method and recurse.
      copyTo((CustomObjectAssignmentToPipeTerminationPointBaseDAO)obj);
	}
	
    public void postLoad() {
       lifeCycleStatus = 0;
       // Fills in the entity class only for rows loaded without one.
       if (this.getEntityClass() == null)
          this.setEntityClass("CustomObjectAssignmentToPipeTerminationPointVersionDAO");   
     
       super.postLoad();
    }
    public void preRemove() {
       lifeCycleStatus = 1;
      // Because updateCollection defaults to true, clearing the master also removes this version
      // from the old master's versions set, unless that master is deleted.
      setMasterVersion(null);      
      setBusinessInteraction(null);
      super.preRemove();
    }
    public void prePersist() {
       lifeCycleStatus = 2;
       super.prePersist();
    }
    public void preUpdate() {
       lifeCycleStatus = 3;
       super.preUpdate();
    }

    public void aboutToUpdate(DescriptorEvent event) {
      super.aboutToUpdate(event);
    }
    
    public void aboutToInsert(DescriptorEvent event) {
       super.aboutToInsert(event);
       // Assigned after the super call, so this value overwrites whatever the base class left in
       // entityClass.
       this.entityClass = "CustomObjectAssignmentToPipeTerminationPointVersionDAO";
    }
    
    public void postMerge(DescriptorEvent event) {
       lifeCycleStatus = 6;
       super.postMerge(event);
    }
    public void prePersist(DescriptorEvent event) {
       lifeCycleStatus = 4;
       super.prePersist(event);
    }
    public void preUpdate(DescriptorEvent event) {   
       lifeCycleStatus = 5;
       super.preUpdate(event);
    }
    
   @Override
   public Persistent getBusinessInteraction() {
      return businessInteraction;
   }
   @Override
   public void setBusinessInteraction(Persistent businessInteraction) {
      // A null argument is stored as is. Any argument that is not a BusinessInteractionDAO throws
      // ClassCastException.
      this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
   }

   /** Getter
    * @return the master version
    */
   public CustomObjectAssignmentToPipeTerminationPointDAO getMasterVersion() {
     return masterVersion;
   }

   /** Setter
    * @param masterVersion the master version to set
    */
   public void setMasterVersion(Versioned masterVersion) {
      setMasterVersion((CustomObjectAssignmentToPipeTerminationPoint)masterVersion,true);
   }

   public void setMasterVersion(CustomObjectAssignmentToPipeTerminationPoint masterVersion) {
     setMasterVersion(masterVersion,true);
   }
   
   public void setMasterVersion(CustomObjectAssignmentToPipeTerminationPoint masterVersion,boolean updateCollection) {
      
      
      // Example: moving from master A to master B removes this object from A's versions and adds
      // it to B's. If B is already the master, only the else branch runs.
      if( this.masterVersion != masterVersion )
      {
         if(updateCollection)
         {
            // The collection of a deleted master is left untouched, both when detaching and when
            // attaching.
            if( this.masterVersion != null && !this.masterVersion.isDeleted())
            {
               if(this.masterVersion.getVersions() != null)
                  this.masterVersion.getVersions().remove(this);
            }
         }
         this.masterVersion = (CustomObjectAssignmentToPipeTerminationPointDAO)masterVersion;
         if(updateCollection)
         {
            if( this.masterVersion != null && !this.masterVersion.isDeleted())
            {
               if(this.masterVersion.getVersions() != null)
                  this.masterVersion.getVersions().add(this);
            }
         }
         
      }
      else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
         this.masterVersion.getVersions().add(this);

   }


   /**
    * The master must be a CustomObjectAssignmentToPipeTerminationPointBaseDAO or the cast fails.
    * Only primitive fields and the pipe termination point consumer are copied onto it.
    */
   public void copyToMasterObject(Versioned masterVersion){
      CustomObjectAssignmentToPipeTerminationPointBaseDAO versoned = (CustomObjectAssignmentToPipeTerminationPointBaseDAO)masterVersion;
      
      this.copyPrimitiveTypesTo  (versoned);
      ((CustomObjectAssignmentToPipeTerminationPointBaseDAO)masterVersion).setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
   }
   /**
    * Returns null regardless of returnDeleted, as do the other version-object getters below.
    */
   public CustomObjectAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted){
      return null;
   }
   public CustomObjectAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject(){
     return null;
   }
   public CustomObjectAssignmentToPipeTerminationPointVersionDAO getVersionObject(){
     return null;
   }
   
   public CustomObjectAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject(){
     return null;
   }

   public void setVersionObject(CustomObjectAssignmentToPipeTerminationPointVersion version){
   }

   public void copyToVersionObject(Version versionObject) {
   }


   @Override
   public void copyToVersionedObject(Versioned versioned){
   }
   
   /**
    * Fixed at true, because setIgnoreVersion below does not change it.
    */
   public boolean isIgnoreVersion(){
      return true;
   }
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
      // Returns without calling the base setter, so the current activity stays unchanged while the
      // flag is set.
      if(ignoreLifeCycleManaged)
         return;
      super.setActivity(activity);
   }

   @Override
   public void setObjectState(ObjectState objectState) {
     if(ignoreLifeCycleManaged)
        return;
     super.setObjectState(objectState);
   }

   @Override
	public void setStartDate(Date startDate) {
		// Unlike setValidFor, the start and end date setters are not guarded by
		// ignoreLifeCycleManaged.
		super.setStartDate(startDate);
	}
	
	@Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);		
	}
	
	@Override
	public void setValidFor(TimePeriod validFor) {
		if(ignoreLifeCycleManaged)
			return;
		super.setValidFor(validFor);
	}

	/** Get the boolean that tells us if we are ignoring the lifecycle
    * @return the ignoreLifeCycle
    */
   public boolean isIgnoreLifeCycleManaged() {
      return ignoreLifeCycleManaged;
   }

   /** Set the flag that tells us if we should bypass lifecycle
    * @param ignoreLifeCycleManaged the ignoreLifeCycle to set
    */
   public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
      this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
   }
   /** Get whether the version was removed; always false here.
    * @return false
    */
   public boolean isVersionRemoved() {
      return false;
   }
   /** Set whether the version was removed; ignored here.
    * @param versionRemoved the versionRemoved to set
    */
   public void setVersionRemoved(boolean versionRemoved) {
   }

   public int getCurrentLifeCycleStatus() {
      // Returns 0 until a callback other than postLoad has run on this instance.
      return this.lifeCycleStatus;
   }


}
