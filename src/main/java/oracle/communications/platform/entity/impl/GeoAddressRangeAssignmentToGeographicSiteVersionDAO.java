/*
 * Maps one version row of a geographic-site address-range assignment onto the
 * GeoAddressRangeAssignment table, under its own discriminator value. Each version links back to
 * its master assignment through masterVersion and may carry a business interaction. Each JPA and
 * EclipseLink lifecycle callback records a numeric phase in the transient lifeCycleStatus before
 * handing off to the superclass. postLoad and aboutToInsert make sure entityClass names this
 * class. setMasterVersion keeps the master's versions collection in step with the back-reference.
 * While ignoreLifeCycleManaged is set, the activity, object-state and validity setters are
 * silently skipped.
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
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeoAddressRangeAssignmentToGeographicSiteVersion")
@Table(name = "GeoAddressRangeAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeoAddressRangeAssignmentToGeographicSiteVersionDAO")
public class GeoAddressRangeAssignmentToGeographicSiteVersionDAO
        extends GeoAddressRangeAssignmentToGeographicSiteBaseDAO
        implements GeoAddressRangeAssignmentToGeographicSiteVersion {

    private static final long serialVersionUID = 1L;

    /**
     * Declared against the base DAO type but held as the concrete assignment DAO, so
     * setMasterVersion casts and throws ClassCastException for any other implementation; loaded
     * lazily from the masterVersion column.
     */
    @ManyToOne(targetEntity = GeoAddressRangeAssignmentToGeographicSiteBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private GeoAddressRangeAssignmentToGeographicSiteDAO masterVersion;

    /**
     * Persisting or merging this version cascades to the linked interaction, but removal does not
     * cascade.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    public GeoAddressRangeAssignmentToGeographicSiteVersionDAO() {

    }

    /**
     * A null target is a no-op. A reference is copied only when it is non-null here, so a null on
     * this object leaves the target's existing value in place. The setter keeps the master's
     * collection up to date, and base-class fields are copied last.
     */
    protected void copyTo(GeoAddressRangeAssignmentToGeographicSiteVersionDAO obj) {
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

    @Override
    public void postLoad() {
        // A freshly loaded object is not inside any write callback, so the phase code returns to
        // 0.
        lifeCycleStatus = 0; // not managed
        // Rows read without a discriminator string get this class name, so later code can rely on
        // a non-null entityClass.
        if (getEntityClass() == null) {
            setEntityClass("GeoAddressRangeAssignmentToGeographicSiteVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1; // removing
        // Clearing the master with collection updating removes this version from the old master's
        // versions collection, unless that master is deleted or has no collection, before the
        // superclass removal logic runs.
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2; // persisting
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3; // updating
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // The assignment comes after super returns, so the inserted row always carries this class
        // name, whatever the superclass set.
        entityClass = "GeoAddressRangeAssignmentToGeographicSiteVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6; // postMerge
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4; // prePersist
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5; // updating
        super.preUpdate(event);
    }

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // Any non-null value that is not a BusinessInteractionDAO throws ClassCastException; null
        // is accepted and clears the link.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public GeoAddressRangeAssignmentToGeographicSiteDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // The generic Versioned overload narrows to the assignment interface and always updates
        // the master's collection.
        setMasterVersion((GeoAddressRangeAssignmentToGeographicSite) masterVersion, true);
    }

    public void setMasterVersion(GeoAddressRangeAssignmentToGeographicSite masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection true, switching masters removes this object from the old master's
     * versions and adds it to the new one's. For example, moving from A to B leaves A.versions
     * without it and B.versions with it. Masters that are deleted or have a null collection are
     * skipped. With false, only the field changes.
     */
    public void setMasterVersion(GeoAddressRangeAssignmentToGeographicSite masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if (updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted()
                    && (this.masterVersion.getVersions() != null)) {
                this.masterVersion.getVersions().remove(this);
            }
            // Casting to the concrete DAO means a master from another implementation throws here,
            // after the old master's collection has already been changed.
            this.masterVersion = (GeoAddressRangeAssignmentToGeographicSiteDAO) masterVersion;
            if (updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted()
                    && (this.masterVersion.getVersions() != null)) {
                this.masterVersion.getVersions().add(this);
            }
        } else if (updateCollection && (this.masterVersion != null) && (this.masterVersion.getVersions() != null)
                && !this.masterVersion.getVersions().contains(this)) {
            // Passing the current master again only repairs a missing membership; unlike the
            // branch above, this path does not check whether the master is deleted.
            this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Only what copyPrimitiveTypesTo carries reaches the master; references such as the business
     * interaction and master link are not copied. The argument must be a base DAO or the cast
     * throws.
     */
    public void copyToMasterObject(Versioned masterVersion) {

        GeoAddressRangeAssignmentToGeographicSiteBaseDAO versoned =
                (GeoAddressRangeAssignmentToGeographicSiteBaseDAO) masterVersion;

        copyPrimitiveTypesTo(versoned);

    }

    @Override
    public GeoAddressRangeAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public GeoAddressRangeAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public GeoAddressRangeAssignmentToGeographicSiteVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public GeoAddressRangeAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(GeoAddressRangeAssignmentToGeographicSiteVersion version) {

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
        // While lifecycle management is ignored, activity changes are dropped without error; the
        // object-state and validity setters behave the same, but the start and end date setters
        // always pass through.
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

    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    /**
     * Being transient, this flag is neither stored nor serialized, so every loaded or deserialized
     * instance starts with it false and the guarded setters active.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;

    /**
     * 0 - not managed 1 - preRemove 2 - prePersist 3 - preUpdate 4 - prePersist(DescriptorEvent event) 5 - preUpdate(DescriptorEvent event) 6 -
     * postMerge(DescriptorEvent event)
     *
     */
    protected transient int lifeCycleStatus = 0;
}
