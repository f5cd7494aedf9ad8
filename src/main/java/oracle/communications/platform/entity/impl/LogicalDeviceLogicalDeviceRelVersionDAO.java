/*
 * Persists one version row of a logical-device-to-logical-device relationship. It maps to the
 * LogicalDevice_LogicalDeviceRel table with its own discriminator value, and links to a master
 * relationship and a business interaction. Each JPA and EclipseLink lifecycle hook records a
 * numeric code in lifeCycleStatus, may adjust links or the entity class, then defers to the base
 * class. setMasterVersion keeps the master's versions collection in step with this object's link,
 * and preRemove, copyTo and clone all go through it. The versioning members of the Versioned
 * contract are inert here: the version-object getters return null, isIgnoreVersion reports true
 * and the versioning setters discard their input.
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
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceLogicalDeviceRelVersion")
@Table(name = "LogicalDevice_LogicalDeviceRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "LogicalDeviceLogicalDeviceRelVersionDAO")
@SuppressWarnings("rawtypes")
public class LogicalDeviceLogicalDeviceRelVersionDAO extends LogicalDeviceLogicalDeviceRelBaseDAO implements
        LogicalDeviceLogicalDeviceRelVersion {
    /**
     * Builds the copy with the no-argument constructor and copyTo rather than Object.clone, so the
     * transient fields declared in this class, ignoreLifeCycleManaged and lifeCycleStatus, start
     * at their defaults in the copy.
     */
    public Object clone() {
        LogicalDeviceLogicalDeviceRelVersionDAO obj = new LogicalDeviceLogicalDeviceRelVersionDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies the two links only when the source has them, so a null here leaves the target's
     * existing links untouched; the base fields follow through super.copyTo. Setting the master on
     * the target goes through the collection-updating setMasterVersion, which also adds the target
     * to the master's versions collection.
     */
    protected void copyTo(LogicalDeviceLogicalDeviceRelVersionDAO obj) {
        if (obj == null) {
            return;
        }
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Lazy link to the master relationship; change it only through setMasterVersion so that the
     * master's versions collection keeps matching this field.
     */
    @ManyToOne(targetEntity = LogicalDeviceLogicalDeviceRelBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private LogicalDeviceLogicalDeviceRelDAO masterVersion;

    /**
     * Persisting or merging this version cascades to the business interaction, so a new or
     * detached one is saved or merged along with it; removal does not cascade.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    public LogicalDeviceLogicalDeviceRelVersionDAO() {
    }

    /**
     * Loading resets the status code to 0 and fills a missing entity class name before the base
     * hook runs, so rows read without that value still report this class.
     */
    public void postLoad() {
        lifeCycleStatus = 0;
        if (getEntityClass() == null) {
            setEntityClass("LogicalDeviceLogicalDeviceRelVersionDAO");
        }
        super.postLoad();
    }

    /**
     * Clears the master through the collection-updating setter, so this version leaves the
     * master's versions collection unless the master is deleted. It then drops the business
     * interaction before the base removal hook runs.
     */
    public void preRemove() {
        lifeCycleStatus = 1;
        setMasterVersion(null);
        this.setBusinessInteraction(null);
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

    /**
     * The entity class name is assigned after the base hook, so any value set during the base
     * insert handling is overwritten with this class's name.
     */
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        this.entityClass = "LogicalDeviceLogicalDeviceRelVersionDAO";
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

    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    /**
     * A Persistent that is not a BusinessInteractionDAO throws ClassCastException; null is stored
     * as null.
     */
    public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    /**
     * get the master version object
     * 
     * @return the master version object
     */
    @Override
    public LogicalDeviceLogicalDeviceRelDAO getMasterVersion() {
        return masterVersion;
    }

    /**
     * set the master version
     * 
     * @param masterVersion
     *            the master version
     */
    @Override
    public void setMasterVersion(final Versioned masterVersion) {
        // Any Versioned that is not a LogicalDeviceLogicalDeviceRel throws ClassCastException;
        // this overload always updates the versions collection.
        setMasterVersion((LogicalDeviceLogicalDeviceRel) masterVersion, true);
    }

    public void setMasterVersion(final LogicalDeviceLogicalDeviceRel masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection true, keeps both sides of the link consistent. Example: moving from
     * master A to master B removes this from A's versions and adds it to B's. Each step is skipped
     * if that master is deleted or its collection is null, and passing null only removes it from
     * A. With updateCollection false, only the field changes. The cast means a
     * LogicalDeviceLogicalDeviceRel that is not the DAO class throws.
     */
    public void setMasterVersion(final LogicalDeviceLogicalDeviceRel masterVersion, final boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (LogicalDeviceLogicalDeviceRelDAO) masterVersion;
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null) {
            // Re-setting the same master restores a missing membership without adding a duplicate;
            // unlike the change branch, this path does not check whether the master is deleted.
            if (!this.masterVersion.getVersions().contains(this)) {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     * Pushes this version's field values onto the master through the inherited
     * copyPrimitiveTypesTo; the master must be a LogicalDeviceLogicalDeviceRelBaseDAO or the cast
     * throws.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        LogicalDeviceLogicalDeviceRelBaseDAO versoned = (LogicalDeviceLogicalDeviceRelBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
        return;
    }

    @Override
    public LogicalDeviceLogicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {
        // Always returns null whatever returnDeleted is, as do the other version-object getters
        // below.
        return null;
    }

    @Override
    public LogicalDeviceLogicalDeviceRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public LogicalDeviceLogicalDeviceRelVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public LogicalDeviceLogicalDeviceRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(LogicalDeviceLogicalDeviceRelVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // Fixed at true; setIgnoreVersion has no effect, and the versioning collection setters
        // below discard their arguments.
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

    /**
     * While ignoreLifeCycleManaged is set, activity changes are dropped without error; object
     * state and validFor follow the same rule.
     */
    public void setActivity(Activity activity) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    /**
     * Start and end dates are not guarded by ignoreLifeCycleManaged, so they still reach the base
     * class while it is set.
     */
    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }

    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    public void setValidFor(TimePeriod validFor) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(validFor);
    }

    /**
     * Transient, so it is not persisted; a loaded or cloned instance starts with it false.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Always false, and setVersionRemoved has no effect.
     */
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }
    
    protected transient boolean isInPreUpdate = false;
    /**
     * Code of the last lifecycle hook seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. aboutToInsert and
     * aboutToUpdate leave it unchanged.
     */
    protected transient int lifeCycleStatus = 0;
    
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
