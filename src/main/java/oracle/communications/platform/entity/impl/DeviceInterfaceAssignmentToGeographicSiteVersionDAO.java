/*
 * JPA entity storing one version row of a device-interface-to-geographic-site assignment in the
 * shared DeviceInterfaceAssignment table, told apart by its discriminator value. It points back to
 * its master through masterVersion and keeps the master's versions set in step whenever that link
 * changes; it also holds a business interaction reference. Each lifecycle callback records which
 * hook ran in lifeCycleStatus and then delegates to the base class, and preRemove detaches both
 * links first. The version-object accessors return null or do nothing, and isIgnoreVersion returns
 * true. While ignoreLifeCycleManaged is set, setActivity, setObjectState and setValidFor drop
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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToGeographicSiteVersion")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentToGeographicSiteVersionDAO")
public class DeviceInterfaceAssignmentToGeographicSiteVersionDAO extends DeviceInterfaceAssignmentToGeographicSiteBaseDAO implements oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSiteVersion
{
    private static final long serialVersionUID = 1L;

    /**
     * The mapping names the base entity class, but the field has the concrete master DAO type.
     * setMasterVersion casts into that type, so passing a master of any other class throws
     * ClassCastException.
     */
    @ManyToOne(targetEntity = DeviceInterfaceAssignmentToGeographicSiteBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private DeviceInterfaceAssignmentToGeographicSiteDAO
            masterVersion;

    @OneToOne(cascade =
            { CascadeType.MERGE,
            CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected
            BusinessInteractionDAO
            businessInteraction;

    /**
     * These flags are transient, so they are neither persisted nor restored on load. When this one
     * is true, setActivity, setObjectState and setValidFor return without delegating. setStartDate
     * and setEndDate ignore it.
     */
    protected
            transient boolean ignoreLifeCycleManaged               = false;

    protected transient boolean isInPreUpdate = false;

    /**
     * Code of the last callback that ran, read through getCurrentLifeCycleStatus. The codes are 0
     * postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
     * preUpdate(event) and 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Copies a reference only when it is non-null here, so a null on this side leaves the target's
     * existing value in place; base fields follow through super.copyTo. Both single-argument
     * setMasterVersion overloads pass updateCollection true, so the target is also added to the
     * master's versions set.
     */
    protected void copyTo(
            DeviceInterfaceAssignmentToGeographicSiteVersionDAO obj)
    {
        if (obj == null) return;

        if (getBusinessInteraction() != null)
        {
            obj.setBusinessInteraction(getBusinessInteraction());
        }

        if (getMasterVersion() != null)
        {
            obj.setMasterVersion(getMasterVersion());
        }

        super.copyTo(obj);
    }

    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO()
    {
    }

    @Override
    public void postLoad()
    {
        // Loading resets the status and fills in a default entity class name only when none was
        // stored.
        lifeCycleStatus = 0;

        if (getEntityClass() == null)
        {
            setEntityClass("DeviceInterfaceAssignmentToGeographicSiteVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        lifeCycleStatus = 1;

        // setMasterVersion(null) also removes this version from the old master's versions set,
        // unless that master is deleted. The links are dropped before the base removal runs.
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
        // The assignment comes after the base hook, so the field always ends up holding this
        // class's name, whatever the base call set.
        this.entityClass = "DeviceInterfaceAssignmentToGeographicSiteVersionDAO";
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
    public void setBusinessInteraction(Persistent v)
    {
        // Null passes the cast; any object that is not a BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO)v;
    }

    @Override
    public DeviceInterfaceAssignmentToGeographicSiteDAO getMasterVersion()

    {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion)
    {
        setMasterVersion((DeviceInterfaceAssignmentToGeographicSite)masterVersion, true);
    }

    public void setMasterVersion(DeviceInterfaceAssignmentToGeographicSite masterVersion)
    {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Masters are compared by identity. Example: version V has master A, and setMasterVersion(B,
     * true) is called. V is removed from A's versions set if A is not deleted and has a set, the
     * field becomes B, and V is added to B's set under the same conditions. With updateCollection
     * false, only the field changes.
     */
    public void setMasterVersion(DeviceInterfaceAssignmentToGeographicSite masterVersion, boolean updateCollection)
    {
        if (this.masterVersion != masterVersion)
        {
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
            {
                this.masterVersion.getVersions().remove(this);
            }

            this.masterVersion = (DeviceInterfaceAssignmentToGeographicSiteDAO)masterVersion;

            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
            {
                this.masterVersion.getVersions().add(this);
            }
        }
        else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
        {
            // Reached when the master is unchanged. It re-adds this version only if the master's
            // set no longer contains it.
            this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Only primitive-type fields go to the master, through copyPrimitiveTypesTo;
     * businessInteraction and masterVersion are not copied. The argument must be a
     * DeviceInterfaceAssignmentToGeographicSiteBaseDAO, or the cast throws.
     */
    public void copyToMasterObject(Versioned masterVersion)
    {
        DeviceInterfaceAssignmentToGeographicSiteBaseDAO versoned = (DeviceInterfaceAssignmentToGeographicSiteBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    /**
     * This accessor and the three that follow return null for every input, so callers must handle
     * null.
     */
    @Override
    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted)
    {
        return null;
    }

    @Override
    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject()
    {
        return null;
    }

    @Override
    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO getVersionObject()
    {
        return null;
    }

    @Override
    public DeviceInterfaceAssignmentToGeographicSiteVersionDAO getCurrentVersionObject()
    {
        return null;
    }

    @Override
    public void setVersionObject(DeviceInterfaceAssignmentToGeographicSiteVersion version)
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
     * Fixed at true; setIgnoreVersion discards its argument.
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
    public void setActivity(Activity activity)
    {
        // The same early return guards setObjectState and setValidFor.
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

    @Override
    public void setStartDate(Date startDate)
    {
        // Unlike setValidFor, this setter is not blocked by ignoreLifeCycleManaged.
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

    public boolean isVersionRemoved() {
        // Always false; setVersionRemoved discards its argument.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

    public int getCurrentLifeCycleStatus()
    {
        return lifeCycleStatus;
    }
}
