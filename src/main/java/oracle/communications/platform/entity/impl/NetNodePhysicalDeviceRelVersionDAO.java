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
import oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version entity of the relationship between a network node and a physical device.
 */
@Entity(name = "NetNodePhysicalDeviceRelVersion")
@Table(name = "NetNode_PhyDevRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetNodePhysicalDeviceRelVersionDAO")
@InstantiationCopyPolicy
public class NetNodePhysicalDeviceRelVersionDAO extends NetNodePhysicalDeviceRelBaseDAO implements NetNodePhysicalDeviceRelVersion {

    private static final long serialVersionUID = 1L;
    /**
     * A reference to this object's associated Master Object.
     */
    @ManyToOne(targetEntity = NetNodePhysicalDeviceRelBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private NetNodePhysicalDeviceRelDAO masterVersion;
    /**
     * The business interaction this version belongs to.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    /*
     * A flag indicating whether the life cycle managed setters (activity, object state, validFor) are ignored.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    /*
     * A flag indicating whether I am currently in the pre-update state of my lifecycle.
     */
    protected transient boolean isInPreUpdate = false;
    /**
     * Records the last lifecycle callback: 0 postLoad, 1 preRemove, 2 JPA prePersist, 3 JPA
     * preUpdate, 4 descriptor prePersist, 5 descriptor preUpdate, 6 postMerge. Transient, so it is
     * never stored and starts at 0.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Creates a new instance of the class.
     *
     * @return A new instance of the class with my values copied to it.
     */
    @Override
    public Object clone() {

        NetNodePhysicalDeviceRelVersionDAO obj = new NetNodePhysicalDeviceRelVersionDAO();

        this.copyTo(obj);

        return obj;
    }

    /**
     * Copies my values to a new instance of the class.
     *
     * @param obj The new instance.
     *
     */
    protected void copyTo(NetNodePhysicalDeviceRelVersionDAO obj) {

        if (obj == null)
            return;

        if (this.getBusinessInteraction() != null)
            obj.setBusinessInteraction(this.getBusinessInteraction());

        if (this.getMasterVersion() != null)
            obj.setMasterVersion(this.getMasterVersion());


        super.copyTo(obj);
    }

    /*
     * EclipseLink annotation and callback methods
     */
    @Override
    public void postLoad() {

        // Resets the status for an object freshly read from the database.
        this.lifeCycleStatus = 0;

        // Only fills a missing value; a loaded entityClass is kept.
        if (this.getEntityClass() == null)
            this.setEntityClass("NetNodePhysicalDeviceRelVersionDAO");

        super.postLoad();
    }

    /*
     * EclipseLink annotation and callback methods
     */
    @Override
    public void preRemove() {

        this.lifeCycleStatus = 1;

        // Detaches this version before removal. Because updateCollection is true, this also takes
        // it out of a live master's versions collection.
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);

        super.preRemove();
    }

    /*
     * EclipseLink annotation and callback methods
     */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;

        super.prePersist();
    }

    /*
     * EclipseLink annotation and callback methods
     */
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
        super.aboutToInsert(event);
        // Assigned after super.aboutToInsert, so this value is in place on insert whatever the
        // superclass set.
        this.entityClass = "NetNodePhysicalDeviceRelVersionDAO";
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

    /**
     * Implements the <code>NetNodePhysicalDeviceRelVersion</code> interface method <code>getBusinessInteraction</code>.
     */
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    /**
     * Implements the <code>NetNodePhysicalDeviceRelVersion</code> interface method <code>setBusinessInteraction</code>.
     */
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // Null is stored as is. Any other type than BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    /**
     * Implements the <code>Version</code> interface method <code>getMasterVersion</code>.
     */
    @Override
    public NetNodePhysicalDeviceRelDAO getMasterVersion() {
        return masterVersion;
    }

    /**
     * Implements the <code>Version</code> interface method <code>setMasterVersion</code>.
     */
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Always updates the master's versions collection. Use the two-argument form to skip that.
        this.setMasterVersion((NetNodePhysicalDeviceRel) masterVersion, true);
    }

    public void setMasterVersion(NetNodePhysicalDeviceRel masterVersion) {
        this.setMasterVersion(masterVersion, true);
    }

    /**
     * Sets the MasterVersion object property.
     *
     * @param masterVersion The Master Objects Versioned object.
     * @param updateCollection Flag for updating the versions list in the Master Object.
     */
    public void setMasterVersion(NetNodePhysicalDeviceRel masterVersion, boolean updateCollection) {
        // Keeps the master's versions collection in step with this reference. On a change, this is
        // removed from the old master and added to the new one. Neither happens when that master
        // is deleted or has a null collection. A null argument only detaches this version. An
        // argument that is not a NetNodePhysicalDeviceRelDAO throws ClassCastException.
        if (this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }

            this.masterVersion = (NetNodePhysicalDeviceRelDAO) masterVersion;

            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
            this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Copies my primitive values to the given master object.
     */
    public void copyToMasterObject(Versioned masterVersion) {

        // Throws ClassCastException unless masterVersion is a NetNodePhysicalDeviceRelBaseDAO. A
        // null argument is passed on as null.
        NetNodePhysicalDeviceRelBaseDAO versoned = (NetNodePhysicalDeviceRelBaseDAO) masterVersion;

        this.copyPrimitiveTypesTo(versoned);
    }

    /**
     * @return always null
     */
    @Override
    public NetNodePhysicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    /**
     * @return always null
     */
    @Override
    public NetNodePhysicalDeviceRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    /**
     * @return always null
     */
    @Override
    public NetNodePhysicalDeviceRelVersionDAO getVersionObject() {
        return null;
    }

    /**
     * @return always null
     */
    @Override
    public NetNodePhysicalDeviceRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    /**
     * Does nothing for a version object.
     */
    @Override
    public void setVersionObject(NetNodePhysicalDeviceRelVersion version) {
    }

    /**
     * Does nothing for a version object.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    /**
     * Does nothing for a version object.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    /**
     * @return always true
     */
    @Override
    public boolean isIgnoreVersion() {
        // A version object is not itself versioned, so the versioning setters below ignore their
        // arguments.
        return true;
    }

    /**
     * Does nothing for a version object.
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

    /*
     * Does nothing for a version object.
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    }

    /*
     * Does nothing for a version object.
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    }

    /*
     * Does nothing for a version object.
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    }

    @Override
    public void setActivity(Activity activity) {
        // While ignoreLifeCycleManaged is set, the activity is silently left unchanged.
        if (ignoreLifeCycleManaged)
            return;

        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        // While ignoreLifeCycleManaged is set, the object state is silently left unchanged.
        if (ignoreLifeCycleManaged)
            return;

        super.setObjectState(objectState);
    }

    /**
     * Unlike setValidFor, the start date is applied even while ignoreLifeCycleManaged is set.
     */
    @Override
    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }

    /**
     * Unlike setValidFor, the end date is applied even while ignoreLifeCycleManaged is set.
     */
    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        // While ignoreLifeCycleManaged is set, the validity period is silently left unchanged.
        if (ignoreLifeCycleManaged)
            return;

        super.setValidFor(validFor);
    }

    /**
     * @return the ignoreLifeCycleManaged
     */
    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    /**
     * @param ignoreLifeCycleManaged the ignoreLifeCycleManaged to set
     */
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {

        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * @return always false
     */
    public boolean isVersionRemoved() {
        return false;
    }

    /**
     * Does nothing for a version object.
     */
    public void setVersionRemoved(boolean versionRemoved) {
    }

    /*
     * Returns the current life cycle status of this object.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }
}
