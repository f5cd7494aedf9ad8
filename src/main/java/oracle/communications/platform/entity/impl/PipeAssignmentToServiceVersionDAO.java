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
import oracle.communications.inventory.api.entity.PipeAssignmentToService;
import oracle.communications.inventory.api.entity.PipeAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version row of a pipe assignment to a service, stored in the shared PipeAssignment table and
 * told apart by its discriminator value; the same string is written to entityClass on load and
 * insert.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
@InstantiationCopyPolicy
@Entity(name = "PipeAssignmentToServiceVersion")
@Table(name = "PipeAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeAssignmentToServiceVersionDAO")
public class PipeAssignmentToServiceVersionDAO extends PipeAssignmentToServiceBaseDAO
        implements
        PipeAssignmentToServiceVersion {

    private static final long serialVersionUID = 1L;

    // Mapped with the base DAO as target but held as the master DAO type, so a row pointing at
    // another subclass fails on the cast.
    @ManyToOne(targetEntity = PipeAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PipeAssignmentToServiceDAO masterVersion;

    // Cascades only merge and persist; removing this row never removes the business interaction.
    @OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    // Transient fields are not stored, so they reset on every load and are never shared through
    // the database.
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate          = false;
    // Codes: 0 postLoad, 1 preRemove, 2 JPA prePersist, 3 JPA preUpdate, 4 EclipseLink prePersist,
    // 5 EclipseLink preUpdate, 6 postMerge.
    protected transient int     lifeCycleStatus        = 0;
    
    
    protected void copyTo(PipeAssignmentToServiceVersionDAO obj) {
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

    /**
     * Hook for JPA lifecycle processing 
     */
    @Override
    public void postLoad() {
        // Each hook sets its code before calling super, so the code is already in place while the
        // parent hook runs.
        lifeCycleStatus = 0;
        // Only fills a missing value; a stored entityClass is kept.
        if (getEntityClass() == null) {
            setEntityClass("PipeAssignmentToServiceVersionDAO");
        }

        super.postLoad();
    }

    /**
     * Hook for JPA lifecycle processing 
     */
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;

        // Goes through the collection-updating setter, so this row leaves the master's versions
        // collection before it is deleted.
        setMasterVersion(null);
        setBusinessInteraction(null);

        super.preRemove();
    }

    /**
     * Hook for JPA lifecycle processing 
     */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;

        super.prePersist();
    }

    /**
     * Hook for JPA lifecycle processing 
     */
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;

        super.preUpdate();
    }

    /**
     * Hook for EclipseLink lifecycle processing 
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Hook for EclipseLink lifecycle processing 
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after super so nothing in the parent hook can overwrite it on insert.
        entityClass = "PipeAssignmentToServiceVersionDAO";
    }

    /**
     * Hook for EclipseLink lifecycle processing 
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;

        super.postMerge(event);
    }

    /**
     * Hook for EclipseLink lifecycle processing 
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;

        super.prePersist(event);
    }

    /**
     * Hook for EclipseLink lifecycle processing 
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;

        super.preUpdate(event);
    }

    /**
     * Getter
     *
     * @return Persistent
     */
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    /**
     * Setter
     *
     * @param businessInteraction Persistent
     */
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // Null passes; any Persistent that is not a BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    /**
     * Getter
     *
     * @return PipeAssignmentToServiceDAO
     */
    @Override
    public PipeAssignmentToServiceDAO getMasterVersion() {
        return masterVersion;
    }

    /**
     * Setter
     *
     * @param masterVersion Versioned
     */
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // A Versioned that is not a PipeAssignmentToService throws ClassCastException.
        setMasterVersion((PipeAssignmentToService)masterVersion, true);
    }

    public void setMasterVersion(PipeAssignmentToService masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    // Keeps the master's versions collection in step with this field when updateCollection is
    // true; with false, only the field changes. A deleted master, or one with a null collection,
    // is never touched.
    public void setMasterVersion(PipeAssignmentToService masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                // Leave the old master's collection before switching, so it never lists a version
                // that points elsewhere.
                this.masterVersion.getVersions().remove(this);
            }

            // A null master is allowed and just detaches; any non-DAO implementation throws
            // ClassCastException.
            this.masterVersion = (PipeAssignmentToServiceDAO) masterVersion;

            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else {
            // Same master again: re-add only when missing, so repeated calls never add duplicates.
            if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     * Interface implementation for Versioned
     *
     * @param masterVersion Versioned
     */
    public void copyToMasterObject(Versioned masterVersion) {
        // Throws ClassCastException unless the master is a PipeAssignmentToServiceBaseDAO.
        PipeAssignmentToServiceBaseDAO versoned = (PipeAssignmentToServiceBaseDAO) masterVersion;

        copyPrimitiveTypesTo(versoned);
    }

    /**
     * Getter
     *
     * @return Version
     */
    @Override
    public PipeAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
        // This class never hands out a version object of its own; all four lookups return null.
        return null;
    }

    /**
     * Getter
     *
     * @return Version
     */
    @Override
    public PipeAssignmentToServiceVersionDAO getNonTransientVersionObject() {
        return null;
    }

    /**
     * Getter
     *
     * @return Version
     */
    @Override
    public PipeAssignmentToServiceVersionDAO getVersionObject() {
        return null;
    }

    /**
     * Getter
     *
     * @return Version
     */
    @Override
    public PipeAssignmentToServiceVersionDAO getCurrentVersionObject() {
        return null;
    }

    /**
     * Setter
     *
     * @param version PipeAssignmentToServiceVersion
     */
    @Override
    public void setVersionObject(PipeAssignmentToServiceVersion version) {
    }

    /**
     * Interface implementation for Versioned
     *
     * @param versionObject Version
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    /**
     * Interface implementation for Versioned
     *
     * @param versioned Versioned
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    /**
     * Getter
     *
     * @return boolean
     */
    @Override
    public boolean isIgnoreVersion() {
        // Always true; setIgnoreVersion has no effect.
        return true;
    }

    /**
     * Setter
     *
     * @param ignoreVersion boolean
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

    /**
     * Interface implementation for Versioned
     *
     * @param createdObjectsForVersioning Collection
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    }

    /**
     * Interface implementation for Versioned
     *
     * @param updatedObjectsForVersioning Collection
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    }

    /**
     * Interface implementation for Versioned
     *
     * @param deletedObjectsForVersioning Collection
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    }


    /**
     * Life cycle managed via master object
     *
     * @param activity Activity
     */
    @Override
    public void setActivity(Activity activity) {
        // When the flag is set, activity, object state and validFor keep their value and the call
        // is dropped.
        if (ignoreLifeCycleManaged) return;
        super.setActivity(activity);
    }

    /**
     * Life cycle managed via master object
     *
     * @param objectState ObjectState
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged) return;
        super.setObjectState(objectState);
    }

    /**
     * Life cycle managed via master object
     *
     * @param startDate Date
     */
    @Override
    public void setStartDate(Date startDate) {
        // Start and end dates are always passed through, even when ignoreLifeCycleManaged is set.
        super.setStartDate(startDate);
    }

    /**
     * Life cycle managed via master object
     *
     * @param endDate Date
     */
    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    /**
     * Life cycle managed via master object
     *
     * @param validFor TimePeriod
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
        if (ignoreLifeCycleManaged) return;
        super.setValidFor(validFor);
    }

    /**
     * Flag to suppress setting life cycle overrides
     *
     * @return boolean
     */
    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    /**
     * Flag to suppress setting life cycle overrides
     *
     * @param ignoreLifeCycleManaged boolean
     */
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Getter
     *
     * @return boolean
     */
    public boolean isVersionRemoved() {
        // Always false; setVersionRemoved has no effect.
        return false;
    }

    /**
     * Setter
     *
     * @param versionRemoved boolean
     */
    public void setVersionRemoved(boolean versionRemoved) {
    }


    /**
     * Code of the last lifecycle hook that ran on this object
     *
     * @return int
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
