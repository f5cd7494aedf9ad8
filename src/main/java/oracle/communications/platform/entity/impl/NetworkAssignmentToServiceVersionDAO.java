/*
 * A JPA entity, stored in the NetworkAssignment table as its own discriminated subtype, that holds
 * a version of a network assignment to a service. It links back to its master record and to a
 * business interaction. Each persistence callback records which hook ran last in a transient
 * status code, and getCurrentLifeCycleStatus reads that code back. Setting the master keeps the
 * master's versions collection in step with the link. The versioning members of the Versioned
 * contract either do nothing or return fixed values. While ignoreLifeCycleManaged is set, writes
 * to activity, object state and valid-for period are dropped.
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
import oracle.communications.inventory.api.entity.NetworkAssignmentToService;
import oracle.communications.inventory.api.entity.NetworkAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 *
 * Data Access Object for NetworkAssignmentToServiceVersion
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkAssignmentToServiceVersion")
@Table(name = "NetworkAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkAssignmentToServiceVersionDAO")
public class NetworkAssignmentToServiceVersionDAO
        extends NetworkAssignmentToServiceBaseDAO
        implements NetworkAssignmentToServiceVersion
{

    private static final long serialVersionUID = 1L;

    /**
     * The mapping names the base DAO as the target, but the field holds the
     * NetworkAssignmentToServiceDAO subtype. The setters cast to that subtype, so passing a master
     * of any other type throws ClassCastException.
     */
    @ManyToOne(targetEntity = NetworkAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private NetworkAssignmentToServiceDAO masterVersion;

    /**
     * Persist and merge cascade, so saving this version also saves a new or detached business
     * interaction. Removal does not cascade.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * This flag is transient, so it is not stored and starts as false on every new or reloaded
     * instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    /**
     * These are the codes used below: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event) and 6 postMerge. aboutToInsert and aboutToUpdate leave
     * the code unchanged.
     */
    protected transient int lifeCycleStatus = 0;
    
    /**
     * Null links on this object are not copied, so the target keeps its own values for them.
     * Copying the master goes through the target's setMasterVersion with collection update on, so
     * the target joins the master's versions collection.
     */
    protected void copyTo(NetworkAssignmentToServiceVersionDAO obj)
    {
        if(obj == null)
            return;
        
        if(getBusinessInteraction() != null)
            obj.setBusinessInteraction(getBusinessInteraction());
        if(getMasterVersion() != null)
            obj.setMasterVersion(getMasterVersion());
       
        super.copyTo(obj);
    }

    @Override
    public void postLoad()
    {
        lifeCycleStatus = 0;
        // A row loaded with no entity class gets this subtype's name before the base class
        // finishes loading.
        if(getEntityClass() == null)
            setEntityClass("NetworkAssignmentToServiceVersionDAO");
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        lifeCycleStatus = 1;
        // Clearing the master with collection update on removes this version from the master's
        // versions collection, unless that master is marked deleted.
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
        // Assigning after the super call overrides any value the base class set during insert.
        entityClass = "NetworkAssignmentToServiceVersionDAO";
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

    
    @Override
    public Persistent getBusinessInteraction()
    {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction)
    {
        // A null argument is accepted. Any object that is not a BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public NetworkAssignmentToServiceDAO getMasterVersion()
    {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion)
    {
        setMasterVersion((NetworkAssignmentToService) masterVersion, true);
    }

    public void setMasterVersion(NetworkAssignmentToService masterVersion)
    {
        setMasterVersion(masterVersion, true);
    }

    public void setMasterVersion(NetworkAssignmentToService masterVersion, boolean updateCollection)
    {
        // The test compares references. Example: moving from master A to master B removes this
        // version from A's versions and then adds it to B's, skipping any master that is deleted
        // or has a null collection.
        if(this.masterVersion != masterVersion)
        {
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() &&
                    this.masterVersion.getVersions() != null)
                this.masterVersion.getVersions().remove(this);
            this.masterVersion = (NetworkAssignmentToServiceDAO) masterVersion;
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() &&
                    this.masterVersion.getVersions() != null)
                this.masterVersion.getVersions().add(this);
        }
        else if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null &&
                !this.masterVersion.getVersions().contains(this))
            this.masterVersion.getVersions().add(this);
    }

    public void copyToMasterObject(Versioned masterVersion)
    {
        // Only primitive fields are copied, through copyPrimitiveTypesTo. The argument must be a
        // NetworkAssignmentToServiceBaseDAO, or the cast throws.
        NetworkAssignmentToServiceBaseDAO versoned = (NetworkAssignmentToServiceBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    @Override
    public NetworkAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted)
    {
        // Every version-object getter here returns null, so callers must handle a missing version
        // object.
        return null;
    }

    @Override
    public NetworkAssignmentToServiceVersionDAO getNonTransientVersionObject()
    {
        return null;
    }

    @Override
    public NetworkAssignmentToServiceVersionDAO getVersionObject()
    {
        return null;
    }

    @Override
    public NetworkAssignmentToServiceVersionDAO getCurrentVersionObject()
    {
        return null;
    }

    @Override
    public void setVersionObject(NetworkAssignmentToServiceVersion version)
    {
        // This is a working version
    }

    @Override
    public void copyToVersionObject(Version versionObject)
    {
        // This is a working version
    }

    @Override
    public void copyToVersionedObject(Versioned versioned)
    {
        // This is a working version
    }

    @Override
    public boolean isIgnoreVersion()
    {
        // Always returns true, whatever was passed to setIgnoreVersion.
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion)
    {
        // This is a working version we always ignore versioning
    }

    @Override
     public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
        // This is a working version we do not store these data
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {
        // This is a working version we do not store these data
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
        // This is a working version we do not store these data
    }
    
    @Override
    public void setActivity(Activity activity)
    {
        // While ignoring is on, the new activity is silently discarded and the current value
        // stays.
        if(ignoreLifeCycleManaged)
            return;
        super.setActivity(activity);
    }
    
    @Override
    public void setObjectState(ObjectState objectState)
    {
        // While ignoring is on, the object state is left unchanged, just as activity is.
        if(ignoreLifeCycleManaged)
            return;
        super.setObjectState(objectState);
    }
    
    @Override
    public void setStartDate(Date startDate)
    {
        // Start and end dates are passed on even while ignoring is on, unlike setValidFor.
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
        // The whole valid-for period is dropped while ignoring is on, although the individual date
        // setters above still apply.
        if(ignoreLifeCycleManaged)
            return;
        super.setValidFor(validFor);
    }
    
    /**
     * Checks whether this entity is a temporary copy which ignores the life cycled managed fields.
     * @return true if we ignore changes to the lifecycle managed fields.
     */
    public boolean isIgnoreLifeCycleManaged()
    {
        return this.ignoreLifeCycleManaged;
    }
    
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged)
    {
        // This only sets the transient gate. It is lost when the entity is reloaded.
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }
    
    public boolean isVersionRemoved()
    {
        // Always returns false, and setVersionRemoved stores nothing.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved)
    {
        
    }
    
    public int getCurrentLifeCycleStatus()
    {
        // This returns the code of the last lifecycle hook that ran on this instance, or 0 if none
        // has run since creation or load.
        return lifeCycleStatus;
    }
}
