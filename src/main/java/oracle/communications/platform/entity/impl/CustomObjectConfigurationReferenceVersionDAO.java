/*
 * A persisted version record of a custom-object configuration reference, mapped with JPA and
 * EclipseLink, linked to a master reference and to a business interaction. Assigning a master
 * keeps that master's versions collection in step with this object, and removal detaches it.
 * Lifecycle callbacks store in lifeCycleStatus which hook ran last, while postLoad and
 * aboutToInsert write the discriminator string into entityClass. copyToMasterObject pushes this
 * version's primitive fields and references onto a master, and the ignoreLifeCycleManaged flag
 * lets callers block changes to activity, object state and validity period. Most versioning hooks
 * from the interface return fixed values or do nothing.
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
import oracle.communications.inventory.api.entity.CustomObjectConfigurationReference;
import oracle.communications.inventory.api.entity.CustomObjectConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The discriminator value marks rows of this subclass in the hierarchy mapped to
 * CustomObjectCONFIGREF; the same string is written into entityClass by postLoad and
 * aboutToInsert.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomObjectConfigurationReferenceVersion")
@Table(name = "CustomObjectCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectConfigurationReferenceVersionDAO")
public class CustomObjectConfigurationReferenceVersionDAO extends CustomObjectConfigurationReferenceBaseDAO
        implements CustomObjectConfigurationReferenceVersion  {

    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded link to the master reference through the masterVersion column; change it
     * through setMasterVersion so the master's versions collection stays consistent.
     */
    @ManyToOne(targetEntity = oracle.communications.platform.entity.impl.CustomObjectConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private CustomObjectConfigurationReferenceDAO masterVersion;

    /**
     * Persisting or merging this version cascades to the business interaction, which is loaded
     * lazily through the businessInteraction column.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * Not persisted; while true, setActivity, setObjectState and setValidFor return without
     * changing anything.
     */
    protected transient boolean ignoreLifeCycleManaged= false;

    protected transient boolean isInPreUpdate = false;
    // last lifecycle callback reached: 0 none, 1 preRemove, 2 prePersist, 3 preUpdate,
    // 4 prePersist(event), 5 preUpdate(event), 6 postMerge(event)
    protected transient int lifeCycleStatus = 0;

    /**
     * Copies the business interaction and master links only where this object has a non-null
     * value.
     */
    protected void copyTo(CustomObjectConfigurationReferenceVersionDAO obj) {
        // A null target is ignored, so neither the links nor the inherited fields are copied.
        if (obj == null) {
            return;
        }
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }

        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }

        // Inherited fields are copied through the base class after the two links.
        super.copyTo(obj);
    }



    @Override
    public void postLoad() {
        // A freshly loaded object starts with no callback recorded.
        lifeCycleStatus = 0;

        // Rows read with no entity class get this subclass's discriminator string.
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectConfigurationReferenceVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // break the relationship with the master version
        setMasterVersion(null);

        // The setMasterVersion(null) call above has already removed this object from the master's
        // versions, unless that master is deleted; both links are cleared before the base class's
        // removal logic runs.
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
        // Set after the base call, so this value wins over anything the base hook writes to
        // entityClass.
        this.entityClass = "CustomObjectConfigurationReferenceVersionDAO";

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
    public void setBusinessInteraction(Persistent businessInteraction) {
        // The cast throws ClassCastException for any Persistent that is not a
        // BusinessInteractionDAO; null passes and clears the link.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }



    @Override
    public CustomObjectConfigurationReferenceDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Delegates with updateCollection true; a Versioned that is not a
        // CustomObjectConfigurationReference throws ClassCastException.
        setMasterVersion((CustomObjectConfigurationReference)masterVersion, true);
    }

    public void setMasterVersion(CustomObjectConfigurationReference masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Compares by identity. With updateCollection true and a new master, this object leaves the
     * old master's versions and joins the new one's, skipping a master that is deleted or has a
     * null collection; moving from A to B removes it from A's versions and adds it to B's, and
     * passing null only removes it from A's. With the same master, it is re-added only if missing,
     * without the deleted check. With updateCollection false, only the field changes.
     */
    public void setMasterVersion(CustomObjectConfigurationReference masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if (updateCollection && (this.masterVersion != null) && (!this.masterVersion.isDeleted()) &&
                (this.masterVersion.getVersions() != null)) {
                this.masterVersion.getVersions().remove(this);
            }
            // The cast requires a CustomObjectConfigurationReferenceDAO; null is allowed.
            this.masterVersion = (CustomObjectConfigurationReferenceDAO)masterVersion;
            if (updateCollection && (this.masterVersion != null) && (!this.masterVersion.isDeleted()) &&
                (this.masterVersion.getVersions() != null)) {
                this.masterVersion.getVersions().add(this);
            }
        } else {
            if (updateCollection && (this.masterVersion != null) && (this.masterVersion.getVersions() != null) &&
                (!this.masterVersion.getVersions().contains(this))) {
                this.masterVersion.getVersions().add(this);
            }
        }
    }


    public void copyToMasterObject(Versioned masterVersion) {
        // The target must be a CustomObjectConfigurationReferenceBaseDAO, or the cast throws.
        CustomObjectConfigurationReferenceBaseDAO versoned = (CustomObjectConfigurationReferenceBaseDAO)masterVersion;
        this.copyPrimitiveTypesTo(versoned );
        // copy the reference attributes
        ((CustomObjectConfigurationReferenceBaseDAO)masterVersion).setReferencedCustomObject(getReferencedCustomObject());
        ((CustomObjectConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(getLogicalDevice());
        ((CustomObjectConfigurationReferenceBaseDAO)masterVersion).setNetwork(getNetwork());
        ((CustomObjectConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount());
    }


    @Override
    public CustomObjectConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        // Returns null, as do the other version-object getters; the versioning setters and copy
        // hooks that follow do nothing.
        return null;
    }

    @Override
    public CustomObjectConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public CustomObjectConfigurationReferenceVersionDAO getVersionObject() {
       return null;
    }

    @Override
    public CustomObjectConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(CustomObjectConfigurationReferenceVersion version) {
    }


    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // Reports true unconditionally; setIgnoreVersion does not change it.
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
        // Skipped while ignoreLifeCycleManaged is set, as are setObjectState and setValidFor.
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
            // Unlike setValidFor, start and end dates are passed on even while
            // ignoreLifeCycleManaged is set.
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

    /**
     * Ignore lifecycle managed attributes.
     * @return ignoreLifeCycleManaged
     */
    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    /**
     * Ignore lifecycle managed
     * @param ignoreLifeCycleManaged
     */
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }


    public boolean isVersionRemoved() {
        // Constant false; setVersionRemoved stores nothing.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

    /**
     * Get the current processing lifecycle status.
     * @return the current lifecycle status
     */
    public int getCurrentLifeCycleStatus() {
        // One of the codes listed at the lifeCycleStatus field; aboutToInsert and aboutToUpdate
        // leave it unchanged, and postLoad resets it to 0.
        return lifeCycleStatus;
    }
}
