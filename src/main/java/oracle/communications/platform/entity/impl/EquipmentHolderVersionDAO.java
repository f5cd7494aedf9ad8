/*
 * Persistent version record of an equipment holder, stored in the EquipmentHolder table, that
 * links to its master EquipmentHolderDAO and to a business interaction. setMasterVersion keeps the
 * master's versions collection in step with that link, unless the caller asks it not to. Each
 * overridden lifecycle callback records a code in lifeCycleStatus, and getCurrentLifeCycleStatus
 * reads it back. preRemove clears both links before the superclass runs. Setting
 * ignoreLifeCycleManaged makes the activity, object-state and valid-for setters do nothing. The
 * version-object methods return null or do nothing, and isIgnoreVersion returns true.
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
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderVersion")
@Table(name = "EquipmentHolder")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("EquipmentHolderVersionDAO")
public class EquipmentHolderVersionDAO extends EquipmentHolderBaseDAO implements EquipmentHolderVersion {


    private static final long serialVersionUID = 1L;
    /**
     * The mapping targets the base class while the field is typed EquipmentHolderDAO; the master
     * is fetched lazily through the masterVersion column.
     */
    @ManyToOne(targetEntity = EquipmentHolderBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private EquipmentHolderDAO masterVersion;
    /**
     * Merge and persist cascade to the business interaction; removal does not.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    /**
     * When true, setActivity, setObjectState and setValidFor return without changing anything,
     * while setStartDate and setEndDate still apply.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;

    // Last life cycle callback entered by this object
    protected transient int lifeCycleStatus = 0;


    @Override
    public Object clone() {
        // clone builds a fresh instance and copies the links and superclass fields into it.
        EquipmentHolderVersionDAO obj = new EquipmentHolderVersionDAO();
        copyTo(obj);
        return obj;
    }

    protected void copyTo(EquipmentHolderVersionDAO obj) {
        if (obj == null) {
            return;
        }
        // Null links on the source are skipped, so the target keeps whatever it already had. A
        // non-null master goes through setMasterVersion, which also adds the target to that
        // master's versions collection.
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        // Superclass fields are copied after the two links.
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        // Status codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3
        // preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
        lifeCycleStatus = 0;

        if (getEntityClass() == null) {
            setEntityClass("EquipmentHolderVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;

        // Clearing the master through setMasterVersion also removes this version from the old
        // master's versions collection, unless that master is deleted.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the superclass call, so this class's name is what gets inserted.
        entityClass = "EquipmentHolderVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent aBusinessInteraction) {
        // Null is accepted; any object other than a BusinessInteractionDAO raises
        // ClassCastException.
        businessInteraction = (BusinessInteractionDAO) aBusinessInteraction;
    }

    @Override
    public EquipmentHolderDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned val) {
        // Delegates with updateCollection true, so the master's versions collection is kept in
        // step.
        setMasterVersion((EquipmentHolder) val, true);
    }

    public void setMasterVersion(EquipmentHolder val) {
        setMasterVersion(val, true);
    }

    public void setMasterVersion(EquipmentHolder val, boolean updateCollection) {
        // Compares by reference. Example: moving from master A to master B with updateCollection
        // true removes this object from A's versions and adds it to B's; with false, only the
        // field changes.
        if (this.masterVersion != val) {
            // A deleted old master's collection is left untouched.
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()) {
                if (this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }
            // The cast requires an EquipmentHolderDAO or null.
            this.masterVersion = (EquipmentHolderDAO) val;
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()) {
                if (this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        } else {
            // Setting the same master again re-adds this object if its collection lacks it, and
            // the contains check prevents a duplicate. This branch does not test whether the
            // master is deleted.
            if (updateCollection && this.masterVersion != null) {
                if (this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        }
    }

    public void copyToMasterObject(Versioned obj) {
        // Only primitive fields are copied into the master; the argument must be an
        // EquipmentHolderBaseDAO or the cast fails.
        EquipmentHolderBaseDAO versoned = (EquipmentHolderBaseDAO) obj;
        copyPrimitiveTypesTo(versoned);

    }

    @Override
    public EquipmentHolderVersionDAO getVersionObject(boolean create) {
        return null;  // Revisit this, version is not currently supported
    }

    @Override
    public EquipmentHolderVersionDAO getNonTransientVersionObject() {
        return null; // Revisit this, version is not currently supported
    }

    @Override
    public EquipmentHolderVersionDAO getVersionObject() {
        return null; // Revisit this, version is not currently supported
    }

    @Override
    public EquipmentHolderVersionDAO getCurrentVersionObject() {
        return null; // Revisit this, version is not currently supported
    }

    @Override
    public void setVersionObject(EquipmentHolderVersion obj) {
        // Revisit this, version is not currently supported
    }

    @Override
    public void copyToVersionObject(Version obj) {
        // Revisit this, version is not currently supported
    }

    @Override
    public void copyToVersionedObject(Versioned obj) {
        // Revisit this, version is not currently supported
    }

    @Override
    public boolean isIgnoreVersion() {
        // Always true, matching the version getters above that return null.
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean versionMode) {
        // Revisit this, version is not currently supported
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection obj) {
        // Revisit this, version is not currently supported
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection obj) {
        // Revisit this, version is not currently supported
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection obj) {
        // Revisit this, version is not currently supported
    }

    public boolean isVersionRemoved() {
        // Always false.
        return false;
    }

    public void setVersionRemoved(boolean removeVersionAndHistory) {
        // version is not supported.
    }

    @Override
    public void setActivity(Activity val) {
        // Skipped while lifecycle management is being ignored.
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(val);
    }

    @Override
    public void setObjectState(ObjectState state) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(state);
    }

    @Override
    public void setStartDate(Date val) {
        // Not guarded by ignoreLifeCycleManaged, unlike setValidFor.
        super.setStartDate(val);
    }

    @Override
    public void setEndDate(Date val) {
        super.setEndDate(val);
    }

    @Override
    public void setValidFor(TimePeriod val) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(val);
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Returns the current (live) object life cycle status.
     */
    public int getCurrentLifeCycleStatus() {
        // Returns the code of the last callback entered, for example 0 right after a load and 1
        // once preRemove has started.
        return lifeCycleStatus;
    }
}
