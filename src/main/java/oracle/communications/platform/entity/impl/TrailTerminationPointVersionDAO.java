/*
 * A JPA entity for one version of a trail termination point, stored in the same table as its base
 * type and told apart by its discriminator value. Each version links to a master object and a
 * business interaction, and setting the master keeps that master's versions collection in step.
 * Each lifecycle callback records its code in a transient status field before calling the
 * superclass. The versioning hooks from the interface do nothing here: version lookups return
 * null, their setters are empty, and isIgnoreVersion reports true.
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
import oracle.communications.inventory.api.entity.TrailTerminationPoint;
import oracle.communications.inventory.api.entity.TrailTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "TrailTerminationPointVersion")
@Table(name = "TrailTerminationPoint")
@DiscriminatorValue(value = "TrailTerminationPointVersionDAO")
@Customizer(InventoryCustomizer.class)
@InstantiationCopyPolicy
public class TrailTerminationPointVersionDAO extends TrailTerminationPointBaseDAO implements TrailTerminationPointVersion {
    private static final long serialVersionUID = 1L;

    /**
     * Loaded lazily through the masterVersion column. Write it through setMasterVersion so that
     * the master's versions collection stays consistent with this link.
     */
    @ManyToOne(targetEntity = TrailTerminationPointBaseDAO.class, fetch =  FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private TrailTerminationPointDAO masterVersion;

    /**
     * Merge and persist cascade, so saving this version also saves a new or detached business
     * interaction. Removal does not cascade.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When true, setActivity, setObjectState and setValidFor return without writing. setStartDate
     * and setEndDate are not guarded and still write.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    // Last lifecycle callback seen: 0 loaded, 1 remove, 2 persist, 3 update,
    // 4 listener persist, 5 listener update, 6 merge
    protected transient int lifeCycleStatus = 0;

    /**
     * Links that are null on this object are not copied, so the target keeps its own values.
     * Setting the target's master also adds the target to that master's versions before the base
     * fields are copied.
     */
    protected void copyTo(TrailTerminationPointVersionDAO obj) {
        if (obj == null) {
            return ;
        }
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        // Rows loaded without an entity class get this class name, so later checks of the entity
        // class see a value.
        if (getEntityClass() == null) {
            setEntityClass("TrailTerminationPointVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // Clearing the master first takes this version out of the master's versions collection,
        // unless the master is deleted or has no collection.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        this.lifeCycleStatus = 2;
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // The superclass runs first, so whatever it writes to entityClass is replaced, and every
        // insert stores this class name.
        super.aboutToInsert(event);
        this.entityClass = "TrailTerminationPointVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(final DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        super.preUpdate(event);
    }

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // Null passes the cast. Any other Persistent that is not a BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    @Override
    public TrailTerminationPointDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // The argument must be a TrailTerminationPoint, and must later cast to
        // TrailTerminationPointDAO, or the cast throws.
        setMasterVersion((TrailTerminationPoint) masterVersion, true);
    }

    public void setMasterVersion(TrailTerminationPoint masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection false, only the field changes. When moving from master A to master B,
     * the version is removed from A's versions and then added to B's, skipping a master that is
     * deleted or has a null collection.
     */
    public void setMasterVersion(TrailTerminationPoint masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            // new value added or value removed.
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (TrailTerminationPointDAO)masterVersion;
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
                && !this.masterVersion.getVersions().contains(this)) {
            // Ensure the master's versions contain this version
            this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Only primitive-typed fields reach the master, through copyPrimitiveTypesTo. The argument
     * must be a TrailTerminationPointBaseDAO.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        TrailTerminationPointBaseDAO versoned = (TrailTerminationPointBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    @Override
    public TrailTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public TrailTerminationPointVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public TrailTerminationPointVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public TrailTerminationPointVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(TrailTerminationPointVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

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

    @Override
    public void setActivity(Activity activity) {
        // Skipped while lifecycle-managed fields are being ignored. setObjectState and setValidFor
        // below follow the same rule.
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

    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

    /**
     * Values are 0 after load, 1 remove, 2 prePersist, 3 preUpdate, 4 listener persist, 5 listener
     * update, and 6 merge. Each callback overwrites the last.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
