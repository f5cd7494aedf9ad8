/*
 * Maps a versioned copy of a party configuration reference to the PartyCONFIGREF table under its
 * own discriminator value. Each version points lazily to a master PartyConfigurationReferenceDAO
 * and to a business interaction. setMasterVersion keeps the master's versions collection in step
 * with the link. Lifecycle and descriptor callbacks record which event last ran in a transient
 * status code. A flag can make the activity, object-state and validity setters ignore their input.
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
import oracle.communications.inventory.api.entity.PartyConfigurationReference;
import oracle.communications.inventory.api.entity.PartyConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PartyConfigurationReferenceVersion")
@Table(name = "PartyCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PartyConfigurationReferenceVersionDAO")
public class PartyConfigurationReferenceVersionDAO extends PartyConfigurationReferenceBaseDAO implements PartyConfigurationReferenceVersion {

    private static final long serialVersionUID = 1L;

    /**
     * Declared with the base DAO as target entity while the field holds the concrete reference
     * DAO; loaded only when first accessed.
     */
    @ManyToOne(targetEntity = PartyConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PartyConfigurationReferenceDAO masterVersion;

    /**
     * Merge and persist cascade, so saving a version also saves a new business interaction;
     * removal is not cascaded.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * The transient fields are not persisted and reset to their defaults on each new instance.
     * When ignoreLifeCycleManaged is true, setActivity, setObjectState and setValidFor return
     * without changing anything.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Copies only non-null links, so a null here leaves the target's existing link in place; base
     * fields are copied last by the superclass.
     */
    protected void copyTo(PartyConfigurationReferenceVersionDAO obj) {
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
        lifeCycleStatus = 0;
        // Rows loaded without a stored class name get this class's name before base post-load
        // handling runs.
        if (getEntityClass() == null) {
            setEntityClass("PartyConfigurationReferenceVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Clearing the master goes through setMasterVersion with collection updates on, so this
        // version leaves the master's versions collection unless the master is already deleted.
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
    
        // Set after the superclass call, so the inserted row always carries this class name
        // whatever the superclass assigned.
        entityClass = "PartyConfigurationReferenceVersionDAO";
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
        // Any Persistent that is not a BusinessInteractionDAO fails here with a
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }
    
    @Override
    public PartyConfigurationReferenceDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Casts, so a Versioned that is not a PartyConfigurationReference throws
        // ClassCastException.
        setMasterVersion((PartyConfigurationReference) masterVersion, true);
    }
    
    public void setMasterVersion(PartyConfigurationReference masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * When updateCollection is true, moving from master A to master B removes this from A's
     * versions, links B, then adds this to B's versions. Deleted masters and null collections are
     * skipped. Passing false changes only the field.
     */
    public void setMasterVersion(PartyConfigurationReference masterVersion, boolean updateCollection) {

        if (this.masterVersion != masterVersion) {

            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted()) {
                    if (this.masterVersion.getVersions() != null) {
                        this.masterVersion.getVersions().remove(this);
                    }
                }
            }

            this.masterVersion = (PartyConfigurationReferenceDAO) masterVersion;

            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted()) {
                    if (this.masterVersion.getVersions() != null) {
                        this.masterVersion.getVersions().add(this);
                    }
                }
            }
        } else {
            // Same master again: adds this only if absent, so repeated calls create no duplicate.
            // This branch does not check isDeleted.
            if (updateCollection) {
                if (this.masterVersion != null) {
                    if (this.masterVersion.getVersions() != null) {
                        if (!this.masterVersion.getVersions().contains(this)) {
                            this.masterVersion.getVersions().add(this);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Copies primitive fields, then the logical device, network and logical device account links
     * onto the master. The argument must be a PartyConfigurationReferenceBaseDAO or the cast
     * throws.
     */
    public void copyToMasterObject(Versioned masterVersion) {

        PartyConfigurationReferenceBaseDAO versoned = (PartyConfigurationReferenceBaseDAO) masterVersion;

        copyPrimitiveTypesTo(versoned);

        ((PartyConfigurationReferenceBaseDAO) masterVersion).setLogicalDevice(getLogicalDevice());
        ((PartyConfigurationReferenceBaseDAO) masterVersion).setNetwork(getNetwork());
        ((PartyConfigurationReferenceBaseDAO) masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount());
    }
    
    /**
     * Each version-lookup method here returns null, each versioning setter below ignores its
     * argument, and isIgnoreVersion always reports true.
     */
    @Override
    public PartyConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) { return null; }
    @Override
    public PartyConfigurationReferenceVersionDAO getNonTransientVersionObject() { return null; }
    @Override
    public PartyConfigurationReferenceVersionDAO getVersionObject() { return null; }
    @Override
    public PartyConfigurationReferenceVersionDAO getCurrentVersionObject() { return null; }
    @Override
    public void setVersionObject(PartyConfigurationReferenceVersion version) {}

    @Override
    public void copyToVersionObject(Version versionObject) {}
    @Override
    public void copyToVersionedObject(Versioned versioned) {}

    @Override
    public boolean isIgnoreVersion() {
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {}

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {}
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {}
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {}
    
    // lifecycle attribute control methods
    @Override
    public void setActivity(Activity activity) {

        // While lifecycle management is ignored, the activity is left unchanged.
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

        // Unlike the activity, state and validity setters, the start and end date setters are not
        // blocked by ignoreLifeCycleManaged.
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
    public void setIgnoreLifeCycleManaged(boolean lifeCycleManaged) {
        ignoreLifeCycleManaged = lifeCycleManaged;
    }
    
    /**
     * Always reports false; the matching setter discards its argument.
     */
    public boolean isVersionRemoved() {
        return false;
    }
    
    public void setVersionRemoved(boolean removed) {}
    
    /**
     * Returns the code of the last lifecycle callback run on this instance, or 0 if none has run
     * since construction or load.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
