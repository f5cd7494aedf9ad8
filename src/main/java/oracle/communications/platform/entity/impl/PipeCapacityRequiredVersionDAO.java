/*
 * Maps version records of a required pipe capacity as a JPA entity in the PipeCapacityRequired
 * table, picked out by its own discriminator value, with lazy links to a master object and a
 * business interaction. Each lifecycle callback stores a numeric code in a transient status field,
 * then hands off to the base class. The master setters keep the master's versions collection in
 * step with the link. Versioning hooks return null, do nothing or report fixed values, since this
 * object is itself the version. While the ignore flag is set, activity, object state and valid-for
 * changes are dropped, but start and end dates still apply.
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
import oracle.communications.inventory.api.entity.PipeCapacityRequired;
import oracle.communications.inventory.api.entity.PipeCapacityRequiredVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * Instances are versions: the versioning queries on them return nothing, and their own link back
 * is masterVersion.
 */
@InstantiationCopyPolicy
@Entity(name="PipeCapacityRequiredVersion")
@Table(name="PipeCapacityRequired")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeCapacityRequiredVersionDAO")
public class PipeCapacityRequiredVersionDAO extends PipeCapacityRequiredBaseDAO implements
    PipeCapacityRequiredVersion
{
    private static final long serialVersionUID = 1L;

    /**
     * Points back to the master PipeCapacityRequiredDAO object of this version.
     */
    @ManyToOne(targetEntity = PipeCapacityRequiredBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PipeCapacityRequiredDAO masterVersion;

    /**
     * Merge and persist cascade here, so saving this version also saves or merges its business
     * interaction; removing it does not remove the interaction.
     */
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When true, the life cycle managed setters ignore their changes.
     */
    transient protected boolean ignoreLifeCycleManaged
    = false;

    transient protected boolean isInPreUpdate
    = false;

    /**
     * Code of the last life cycle callback that ran.
     */
    transient protected int lifeCycleStatus
    = 0;

    /**
     * Only non-null references are copied, so a null link here leaves the target's link as it was;
     * the master is set through the collection-updating setter, so the target is also added to
     * that master's versions.
     */
    protected void copyTo (PipeCapacityRequiredVersionDAO obj)
    {
        if (obj == null) return;
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

    @Override
    public void postLoad ()
    {
        // Records without an entity class get this class name on load, before the base class's own
        // post-load work runs.
        lifeCycleStatus
        = 0;
        if (getEntityClass() == null) {
            setEntityClass("PipeCapacityRequiredVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove ()
    {
        lifeCycleStatus
        = 1;
        // Clearing the master first takes this version out of the master's versions collection,
        // unless the master is already deleted, before the base removal logic runs.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    @Override
    public void prePersist ()
    {
        lifeCycleStatus
        = 2;
        super.prePersist();
    }

    @Override
    public void preUpdate ()
    {
        lifeCycleStatus
        = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate (org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert (org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        super.aboutToInsert(event);
        // Assigned after the base call, so this name replaces any entity class the base step set.
        entityClass = "PipeCapacityRequiredVersionDAO";
    }

    @Override
    public void postMerge (org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        lifeCycleStatus
        = 6;
        super.postMerge(event);
    }

    @Override
    public void prePersist (org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        lifeCycleStatus
        = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate (org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        lifeCycleStatus
        = 5;
        super.preUpdate(event);
    }

    @Override
    public Persistent getBusinessInteraction ()
    {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction (Persistent businessInteraction)
    {
        // A null value is stored as is; any other Persistent must be a BusinessInteractionDAO, or
        // the cast throws ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    @Override
    public PipeCapacityRequiredDAO getMasterVersion ()
    {
        return masterVersion;
    }

    @Override
    public void setMasterVersion (Versioned masterVersion)
    {
        // The Versioned must be a PipeCapacityRequired, or the cast throws; the collection is
        // always updated on this path.
        setMasterVersion((PipeCapacityRequired)masterVersion, true);
    }

    public void setMasterVersion (PipeCapacityRequired masterVersion)
    {
        setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection false, only the field changes, and both masters' versions collections
     * are left alone.
     */
    @SuppressWarnings("unchecked")
    public void setMasterVersion (PipeCapacityRequired masterVersion, boolean updateCollection
    )
    {
        // On a real change, this version leaves the old master's collection and joins the new
        // one's; a deleted master, or one whose collection is null, is skipped on either side.
        if (this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted())
            {
                if (this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }
            this.masterVersion = (PipeCapacityRequiredDAO)masterVersion;

            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted())
            {
                if (this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        } else {
            // Setting the same master again adds this version only when it is missing, so calling
            // setMasterVersion(m) twice adds it once: the first call adds it, and the second finds
            // contains true and stops.
            if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
            && !this.masterVersion.getVersions().contains(this))
            {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     * Copies the primitive attributes of this version to the given master object.
     */
    public void copyToMasterObject (Versioned masterVersion)
    {
        // The master must be a PipeCapacityRequiredBaseDAO, or this cast throws
        // ClassCastException.
        PipeCapacityRequiredBaseDAO versoned = (PipeCapacityRequiredBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    @Override
    public PipeCapacityRequiredVersionDAO getVersionObject (boolean returnDeleted)
    {
        // Each version-object getter returns null, since a version object has no version of its
        // own.
        return null;
    }

    @Override
    public PipeCapacityRequiredVersionDAO getNonTransientVersionObject ()
    {
        return null;
    }

    @Override
    public PipeCapacityRequiredVersionDAO getVersionObject ()
    {
        return null;
    }

    @Override
    public PipeCapacityRequiredVersionDAO getCurrentVersionObject ()
    {
        return null;
    }

    /**
     * The versioning setters and copy hooks here have empty bodies, so calls to them change
     * nothing on a version.
     */
    @Override
    public void setVersionObject (PipeCapacityRequiredVersion version)
    {}

    @Override
    public void copyToVersionObject (Version versionObject)
    {}

    @Override
    public void copyToVersionedObject (Versioned versioned)
    {}

    @Override
    public boolean isIgnoreVersion ()
    {
        // Fixed at true, and setIgnoreVersion below does nothing, so the versioning hooks cannot
        // be switched back on for this object.
        return true;
    }

    @Override
    public void setIgnoreVersion (boolean ignoreVersion)
    {}

    @Override
    public void setCreatedObjectsForVersioning (Collection createdObjectsForVersioning)
    {}

    @Override
    public void setUpdatedObjectsForVersioning (Collection updatedObjectsForVersioning)
    {}

    @Override
    public void setDeletedObjectsForVersioning (Collection deletedObjectsForVersioning)
    {}

    /**
     * Set the activity behavior on the VersionClass object.
     *
     * If ignoreLifeCycleManaged == true, we will ignore the life cycle activity change.
     */
    @Override
    public void setActivity (Activity activity)
    {
        // Returning before the base setter leaves the current activity untouched.
        if (ignoreLifeCycleManaged) return;
        super.setActivity(activity);
    }

    /**
     * Set the object state behavior on the VersionClass object.
     *
     * If ignoreLifeCycleManaged == true, we will ignore the life cycle object state change.
     */
    @Override
    public void setObjectState (ObjectState objectState)
    {
        if (ignoreLifeCycleManaged) return;
        super.setObjectState(objectState);
    }

    /**
     * Set the start date behavior on the VersionClass object.
     *
     * Updating the start date is not ignored on the VersionClass object.
     */
    @Override
    public void setStartDate (Date startDate)
    {
        super.setStartDate(startDate);
    }

    /**
     * Set the end date behavior on the VersionClass object.
     *
     * Updating the end date is not ignored on the VersionClass object.
     */
    @Override
    public void setEndDate (Date endDate)
    {
        super.setEndDate(endDate);
    }

    /**
     * Set the valid for time period behavior on the VersionClass object.
     *
     * If ignoreLifeCycleManaged == true, we will ignore the valid for change.
     */
    @Override
    public void setValidFor (TimePeriod validFor)
    {
        // Unlike the start and end date setters, the whole valid-for period is dropped while the
        // flag is set.
        if (ignoreLifeCycleManaged) return;
        super.setValidFor(validFor);
    }

    public boolean isIgnoreLifeCycleManaged ()
    {
        return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged (boolean ignoreLifeCycleManaged
    )
    {
        // Transient, so the flag is never stored, and it resets to false for each new instance.
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    public boolean isVersionRemoved ()
    {
        // Fixed at false, and setVersionRemoved does nothing, so a version never reports itself as
        // removed.
        return false;
    }

    public void setVersionRemoved (boolean versionRemoved)
    {}

    /**
     * Codes set by this class: 0 after load, 1 before remove, 2 before persist, 3 before update, 4
     * and 5 for the event forms of persist and update, 6 after merge; aboutToInsert and
     * aboutToUpdate leave the code as it was.
     */
    public int getCurrentLifeCycleStatus ()
    {
        return lifeCycleStatus;
    }
}
