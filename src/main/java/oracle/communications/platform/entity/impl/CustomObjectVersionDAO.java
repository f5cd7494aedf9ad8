package oracle.communications.platform.entity.impl;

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
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * POMS: CustomObjectVersionDAO.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomObjectVersion")
@Table(name = "CustomObject")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectVersionDAO")
public class CustomObjectVersionDAO
        extends CustomObjectBaseDAO
        implements CustomObjectVersion {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Master version (one-to-many).
     */
    @ManyToOne(targetEntity = CustomObjectBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private CustomObjectDAO masterVersion;
    /**
     * Business interaction creating version (one-to-one).
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;



    /**
     * Ignore life cycle managed.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    /**
     * isInPreUpdate.
     */
    protected transient boolean isInPreUpdate = false;

    /**
     * Last life cycle callback: 0 load, 1 remove, 2 persist, 3 update,
     * 4 persist event, 5 update event, 6 merge event.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Clone target.
     *
     * @return Copied object.
     */
    @Override
    public Object clone() {
        // Clone starts from a fresh instance whose references are null; copyTo below fills in the
        // master version and business interaction from this object.
        CustomObjectVersionDAO obj = new CustomObjectVersionDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copy to specified target.
     *
     * @param obj Target.
     */
    protected void copyTo(CustomObjectVersionDAO obj) {
        // A reference is copied only when this object holds a non-null one; otherwise the target
        // keeps its own.
        if (obj == null) {
            return;
        }
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            // Both one-argument overloads pass updateCollection true, so this also adds the target
            // to the master's versions collection.
            obj.setMasterVersion(getMasterVersion());
        }
        // explicit super type parent copy
        super.copyTo(obj);
                }

    /**
     * PostLoad. Load data from column(s).
     */
    @Override
    public void postLoad() {
        // Status codes follow the field comment: 0 load, 1 remove, 2 persist, 3 update, 4 persist
        // event, 5 update event, 6 merge event.
        this.lifeCycleStatus = 0;
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectVersionDAO");
        }
        super.postLoad();
    }

    /**
     * Pre-remove.
     */
    @Override
    public void preRemove() {
        // do NOT override to write data to database column(s)
        this.lifeCycleStatus = 1;
        // (side-effect) on remove, the master version reference is cleared.
        setMasterVersion(null);
        // (side-effect) on remove, the business interaction reference is cleared.
        setBusinessInteraction(null);
        // By now setMasterVersion(null) has removed this version from the old master's versions
        // collection, unless that master is deleted or has no collection.
        super.preRemove();
    }

    /**
     * Pre-persist.
     */
    @Override
    public void prePersist() {
        // The no-argument prePersist records 2 and the event form records 4. The status shows
        // whichever callback ran last.
        this.lifeCycleStatus = 2;
        super.prePersist();
    }

    /**
     * Pre-update.
     */
    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        super.preUpdate();
    }

    /**
     * Handle aboutToUpdate event.
     *
     * @param event
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Handle aboutToInsert event.
     *
     * @param event
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Forced after super so the inserted row always carries this class name.
        entityClass = "CustomObjectVersionDAO";
    }

    /**
     * Handle postMerge event.
     *
     * @param event
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
    }

    /**
     * Handle prePersist event.
     *
     * @param event
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Handle preUpdate event.
     *
     * @param event
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        super.preUpdate(event);
    }

    /**
     * Get current life cycle status.
     *
     * @return int
     */
    public int getCurrentLifeCycleStatus() {
        // Returns the code of the last recorded callback, for example 5 after preUpdate(event). It
        // is transient and starts at 0 on a new instance.
        return this.lifeCycleStatus;
    }

    /**
     * Get business interaction.
     *
     * @return oracle.communications.platform.persistence.Persistent
     */
    @Override
    public oracle.communications.platform.persistence.Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    /**
     * Set business interaction.
     *
     * @param businessInteraction
     */
    @Override
    public void setBusinessInteraction(oracle.communications.platform.persistence.Persistent businessInteraction) {
        // Null is accepted. Any non-null value must be a BusinessInteractionDAO or the cast throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    /**
     * Get master version.
     *
     * @return CustomObjectDAO
     */
    @Override
    public CustomObjectDAO getMasterVersion() {
        return masterVersion;
    }

    /**
     * Set master version.
     *
     * @param masterVersion
     */
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // The value must be a CustomObject, and further a CustomObjectDAO, or a cast here or below
        // throws ClassCastException.
        setMasterVersion((CustomObject) masterVersion, true);
    }

    /**
     * Set master version and update collection. Internal use only.
     *
     * @param masterVersion
     */
    public void setMasterVersion(CustomObject masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Set master version and optionally update collection. Internal use only.
     *
     * @param masterVersion
     * @param updateCollection
     */
    public void setMasterVersion(CustomObject masterVersion, boolean updateCollection) {
        // References are compared by identity. When they differ, this version leaves the old
        // master's collection and joins the new one. Deleted masters and null collections are
        // skipped.
        if (this.masterVersion != masterVersion) {
            if (updateCollection
            &&  this.masterVersion != null
            && !this.masterVersion.isDeleted()
            &&  this.masterVersion.getVersions() != null) {
                // Removal must happen before reassignment, since the old master is unreachable
                // afterwards.
                this.masterVersion.getVersions().remove(this);
            }
            // Null detaches this version. A non-null master must be a CustomObjectDAO.
            this.masterVersion = (CustomObjectDAO) masterVersion;
            if (updateCollection
            &&  this.masterVersion != null
            && !this.masterVersion.isDeleted()
            &&  this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        }
        else if (updateCollection
             &&  this.masterVersion != null
             &&  this.masterVersion.getVersions() != null
             && !this.masterVersion.getVersions().contains(this)) {
            // Re-setting the same master repairs a missing membership. The contains check prevents
            // adding a duplicate, and the master's deleted state is not consulted here.
            this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Copy to master object.
     *
     * @param masterVersion
     */
    public void copyToMasterObject(Versioned masterVersion) {
        // Only primitive attributes flow to the master; references such as business interaction
        // are not copied.
        CustomObjectBaseDAO versoned = (CustomObjectBaseDAO) masterVersion;
        this.copyPrimitiveTypesTo(versoned);
    }

    /**
     * Get version object - not supported. IGNORE_VERSION
     *
     * @param returnDeleted unused.
     * @return CustomObjectVersionDAO
     */
    @Override
    public CustomObjectVersionDAO getVersionObject(boolean returnDeleted) {
        // no versions
        return null;
    }

    /**
     * Get non-transient version object.
     *
     * @return CustomObjectVersionDAO
     */
    @Override
    public CustomObjectVersionDAO getNonTransientVersionObject() {
        // no versions
        return null;
    }

    /**
     * Get version object - not supported. IGNORE_VERSION
     *
     * @return CustomObjectVersionDAO
     */
    @Override
    public CustomObjectVersionDAO getVersionObject() {
        // no versions
        return null;
    }

    /**
     * Get current version object - not supported. IGNORE_VERSION
     *
     * @return CustomObjectVersionDAO
     */
    @Override
    public CustomObjectVersionDAO getCurrentVersionObject() {
        // no versions
        return null;
    }

    /**
     * Set version object - not supported. IGNORE_VERSION
     *
     * @param versionObject unused.
     */
    @Override
    public void setVersionObject(CustomObjectVersion versionObject) {
        // no versions
    }

    /**
     * Copy this version to versioned - not supported. IGNORE_VERSION
     *
     * @param versionedObject unused.
     */
    @Override
    public void copyToVersionedObject(Versioned versionedObject) {
        // no versions
    }

    /**
     * Copy this version object to version object. IGNORE_VERSION
     *
     * @param versionObject
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        // no versions.
    }

    /**
     * Return ignoreVersion flag. (Always true.)
     *
     * @return boolean
     */
    @Override
    public boolean isIgnoreVersion() {
        // no versions.
        return true;
    }

    /**
     * Set ignoreVersion flag. IGNORE_VERSION
     *
     * @param ignoreVersion
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        // no versions.
    }


    /**
     * Set created objects for versioning. IGNORE_VERSION
     *
     * @param createdObjectsForVersioning
     */
    @Override
    public void setCreatedObjectsForVersioning(java.util.Collection createdObjectsForVersioning) {
        // no versions.
    }

    /**
     * Set updated objects for versioning. IGNORE_VERSION
     *
     * @param updatedObjectsForVersioning
     */
    @Override
    public void setUpdatedObjectsForVersioning(java.util.Collection updatedObjectsForVersioning) {
        // no versions.
    }

    /**
     * Set deleted objects for versioning. IGNORE_VERSION
     *
     * @param deletedObjectsForVersioning
     */
    @Override
    public void setDeletedObjectsForVersioning(java.util.Collection deletedObjectsForVersioning) {
        // no versions.
    }

    /**
     * Set activity.
     *
     * @param activity
     */
    @Override
    public void setActivity(Activity activity) {
        // While lifecycle management is ignored, activity, object state and validity changes are
        // silently dropped. Start and end dates are not guarded.
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    /**
     * Set object state.
     *
     * @param objectState
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    /**
     * Set start date.
     *
     * @param startDate
     */
    @Override
    public void setStartDate(java.util.Date startDate) {
        // Unlike setValidFor, this always applies, even when ignoreLifeCycleManaged is set.
        super.setStartDate(startDate);
    }

    /**
     * Set end date.
     *
     * @param endDate
     */
    @Override
    public void setEndDate(java.util.Date endDate) {
        super.setEndDate(endDate);
    }

    /**
     * Set business validity period.
     *
     * @param validFor
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(validFor);
    }

    /**
     * Is ignore life cycle managed.
     *
     * @return boolean
     */
    public boolean isIgnoreLifeCycleManaged() {
        return this.ignoreLifeCycleManaged;
    }

    /**
     * Set ignore life cycle managed.
     *
     * @param ignoreLifeCycleManaged
     */
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    public boolean isVersionRemoved() {
        // Always false; setVersionRemoved ignores its argument, so the flag can never change.
        return false;
    }


    public void setVersionRemoved(boolean versionRemoved) {
        // ignore
    }

}
