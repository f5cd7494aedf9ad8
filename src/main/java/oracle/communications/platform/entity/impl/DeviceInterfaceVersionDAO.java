/*
 * Maps one version record of a device interface into the DeviceInterface table, under its own
 * discriminator value. A version links to its master DeviceInterfaceDAO through a lazy many-to-one
 * and to a business interaction through a one-to-one. setMasterVersion keeps the master's versions
 * collection in step with the link when asked to. Each lifecycle callback that is overridden
 * records a code in lifeCycleStatus, and getCurrentLifeCycleStatus returns it. The versioning
 * hooks return null, report that versioning is ignored, or do nothing. The transient
 * ignoreLifeCycleManaged flag makes the activity, object state and validity period setters ignore
 * their input.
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
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="DeviceInterfaceVersion")
@Table(name="DeviceInterface")
@DiscriminatorValue(value="DeviceInterfaceVersionDAO")
@Customizer(InventoryCustomizer.class)
public class DeviceInterfaceVersionDAO extends  DeviceInterfaceBaseDAO implements DeviceInterfaceVersion
{
    private static final long serialVersionUID = 1L;


   /**
    * Lazy and nullable, stored in the masterVersion column. No cascade is declared, so persisting
    * or merging this version is not carried over to the master.
    */
   @ManyToOne(targetEntity=DeviceInterfaceBaseDAO.class, fetch=FetchType.LAZY )
    @JoinColumn(name="masterVersion",unique=false,nullable=true)
     private DeviceInterfaceDAO masterVersion;

     public DeviceInterfaceVersionDAO()
     {
     }
     
    /**
     * A null target is a no-op. Links are copied before the superclass copy runs.
     */
    protected void copyTo(DeviceInterfaceVersionDAO obj)
    {
        if(obj == null)
        {
            return;
        }
        
        // Each link is copied only when this object holds a non-null one. Otherwise the target keeps
        // its own.
        if(getBusinessInteraction() != null)
        {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if(getMasterVersion() != null)
        {
            obj.setMasterVersion(getMasterVersion());
        }
        // The inherited fields are copied after the two links.
        super.copyTo(obj);
    }

    protected transient boolean isInPreUpdate = false;

    /**
      set to 0 = postLoad
      set to 1 = preRemove
      set to 2 = prePersist
      set to 3 = preUpdate
      set to 4 = prePersist(DescriptorEvent)
      set to 5 = preUpdate(DescriptorEvent)
      set to 6 = postMerge
    **************************************************************************/
     protected transient int lifeCycleStatus = 0;


     /**
      * Records code 0 and fills in the discriminator string if it was not loaded.
      */
     @Override
     public void postLoad()
     {
         lifeCycleStatus = 0;
         if (getEntityClass() == null)
         {
         setEntityClass("DeviceInterfaceVersionDAO");
         }
         super.postLoad();
     }

     @Override
     public void preRemove()
     {
         // Code 1; both links are cleared before super.preRemove. Clearing the master also removes
         // this version from the old master's versions collection, unless that master is deleted
         // or has a null collection.
         lifeCycleStatus = 1;
         this.setMasterVersion(null);
         this.setBusinessInteraction(null);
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
        // Assigned after super on every insert, with no null check, so the stored discriminator is
        // always this class's value.
        this.entityClass = "DeviceInterfaceVersionDAO";

     }

    @Override
    public void postMerge(DescriptorEvent event)
    {
        // Code 6 marks a merge; codes 2 to 5 are set by the persist and update callbacks.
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


    @OneToOne (fetch=FetchType.LAZY,cascade={CascadeType.MERGE,CascadeType.PERSIST})
    @JoinColumn(name="businessInteraction",unique=false,nullable=true)
    protected BusinessInteractionDAO businessInteraction;
    
     @Override
     public Persistent getBusinessInteraction()
     {
         return businessInteraction;
     }

     /**
      * Accepts any Persistent, but a non-null value that is not a BusinessInteractionDAO throws
      * ClassCastException; null clears the link.
      */
     @Override
     public void setBusinessInteraction(Persistent businessInteraction)
     {
         this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
     }

    @Override
    public DeviceInterfaceDAO getMasterVersion()
    {
        return masterVersion;
    }

    /**
     * Casts to DeviceInterface and always keeps the master's collection in step.
     */
    @Override
    public void setMasterVersion(Versioned masterVersion)
    {
        setMasterVersion((DeviceInterface)masterVersion, true);
    }

    public void setMasterVersion(DeviceInterface masterVersion)
    {
        setMasterVersion(masterVersion, true);
    }



    /**
     * Compares references, not equality. Example: moving from master A to master B removes this
     * version from A's versions, sets the field, then adds it to B's; both steps are skipped for a
     * deleted master or a null collection. With updateCollection false only the field changes.
     */
    public void setMasterVersion(DeviceInterface masterVersion, boolean updateCollection)
    {

        if (this.masterVersion != masterVersion)
        {
            if(updateCollection){
            if ((this.masterVersion != null) && 
                (!this.masterVersion.isDeleted()))
            {
                if(this.masterVersion.getVersions() != null)
                {
                this.masterVersion.getVersions().remove(this);
                }
            }
            }
            // A DeviceInterface that is not a DeviceInterfaceDAO throws ClassCastException here.
            this.masterVersion = (DeviceInterfaceDAO)masterVersion;
            if(updateCollection){
                if ((this.masterVersion != null) && (!this.masterVersion.isDeleted()))
                {
                    if(this.masterVersion.getVersions() != null)
                    {
                    this.masterVersion.getVersions().add(this);
                    }
                }
            }
        }
        else if(updateCollection)
        {
            // With the master unchanged, this version is added only if it is missing, so the
            // collection never gets a duplicate of it through this path.
            if((this.masterVersion != null) && (this.masterVersion.getVersions() != null) &&  !this.masterVersion.getVersions().contains(this))
            {   this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     * Copies this version's primitive fields onto the master through the inherited
     * copyPrimitiveTypesTo; a master that is not a DeviceInterfaceBaseDAO throws
     * ClassCastException.
     */
    public void copyToMasterObject(Versioned masterVersion)
    {
        DeviceInterfaceBaseDAO versoned = (DeviceInterfaceBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    /**
     * Returns null here, as do the other version-object getters below.
     */
    @Override
    public DeviceInterfaceVersionDAO getVersionObject(boolean returnDeleted)
    {
        return null;
    }

    @Override
    public DeviceInterfaceVersionDAO getNonTransientVersionObject()
    {
        return null;
    }

    @Override
    public DeviceInterfaceVersionDAO getVersionObject()
    {
        return null;
    }

    @Override
    public DeviceInterfaceVersionDAO getCurrentVersionObject()
    {
        return null;
    }

    @Override
    public void setVersionObject(DeviceInterfaceVersion version)
    {
    }

    public boolean isVersionRemoved()
    {

        return false;
    }

    /**
     * Always true; setIgnoreVersion below does not change it.
     */
    @Override
    public boolean isIgnoreVersion()
    {
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion)
    {
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {

    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
    }

    @Override
    public void copyToVersionObject(Version versionObject)
    {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned)
    {
    }

    /**
     * Transient, so it is not stored and starts as false on each new instance. When true,
     * setActivity, setObjectState and setValidFor return without calling the superclass.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    @Override
    public void setActivity(Activity activity)
    {
        if (ignoreLifeCycleManaged)
        {
            return;
        }
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState)
    {
        if (ignoreLifeCycleManaged)
        {
            return;
        }
        super.setObjectState(objectState);
    }

    /**
     * Start and end dates are not guarded by ignoreLifeCycleManaged and always reach the
     * superclass.
     */
    @Override
    public void setStartDate(Date startDate)
    {
        super.setStartDate(startDate);
    }
    
    @Override
    public void setEndDate(Date endDate)
    {
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor(TimePeriod validFor)
    {
        if (ignoreLifeCycleManaged)
        {
            return;
        }
        super.setValidFor(validFor);
    }

    public boolean isIgnoreLifeCycleManaged()
    {
        return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged)
    {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    public void setVersionRemoved(boolean versionRemoved)
    {
    }

    /**
     * Returns the code of the last recorded callback from the table above; 0 is also the value
     * before any callback has run.
     */
    public int getCurrentLifeCycleStatus()
    {
        return this.lifeCycleStatus;
    }
}
