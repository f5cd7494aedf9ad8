/*
 * Maps a version row of the PipeCapacityProvided table as a JPA entity, told apart by its
 * discriminator value and linked lazily to its master object and a business interaction. The
 * master link is kept two-way: setting it edits the master's versions collection, and preRemove
 * clears it so a removed row leaves that collection. Each persistence callback records which event
 * last ran in the transient lifeCycleStatus, readable through getCurrentLifeCycleStatus. Version
 * lookups here return null, versioning setters discard their input and isIgnoreVersion is always
 * true, while ignoreLifeCycleManaged lets callers freeze activity, state and validity.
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
import oracle.communications.inventory.api.entity.PipeCapacityProvided;
import oracle.communications.inventory.api.entity.PipeCapacityProvidedVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PipeCapacityProvidedVersion")
@Table(name = "PipeCapacityProvided")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PipeCapacityProvidedVersionDAO")
public class PipeCapacityProvidedVersionDAO extends PipeCapacityProvidedBaseDAO implements PipeCapacityProvidedVersion {

    private static final long serialVersionUID = 1L;

    //master object associate to the version object
    @ManyToOne(targetEntity= PipeCapacityProvidedBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PipeCapacityProvidedDAO masterVersion;


    @OneToOne(cascade={javax.persistence.CascadeType.MERGE,javax.persistence.CascadeType.PERSIST},fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    /**
     * Transient flags are not persisted; lifeCycleStatus is reset to 0 by postLoad, so after a
     * load it only reflects callbacks run since.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    protected transient int lifeCycleStatus = 0;

    /**
     * Copies the two references only when they are non-null, so a null here leaves obj's existing
     * values in place; setting the master goes through the coherent setter and so also adds obj to
     * that master's versions collection.
     */
    protected void copyTo(PipeCapacityProvidedVersionDAO obj) {
        if (obj == null) return;
        if (this.getBusinessInteraction() != null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        if (this.getMasterVersion() != null) {
            obj.setMasterVersion(this.getMasterVersion());
        }
        super.copyTo(obj);
    }



    public void postLoad() {
        lifeCycleStatus = 0;
        // Filled in only when the loaded row carried no entity class, leaving any stored value
        // untouched.
        if(getEntityClass() == null){
            setEntityClass("PipeCapacityProvidedVersionDAO");
        }
        super.postLoad();
    }
    public void preRemove() {
        lifeCycleStatus = 1;
        // Runs with coherence on, so this row is removed from the old master's versions collection
        // before the entity goes away.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }
    public void prePersist() {
        // Status codes by callback: 0 load, 1 remove, 2 and 4 persist, 3 and 5 update, 6 merge;
        // the event-based overloads use the higher numbers.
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

    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the parent call so this value wins over anything the parent assigned before
        // insert.
        entityClass = "PipeCapacityProvidedVersionDAO";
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

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // Throws ClassCastException for any Persistent that is not a BusinessInteractionDAO.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    @Override
    public PipeCapacityProvidedDAO getMasterVersion() {
        return this.masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Both single-argument overloads keep the master's versions collection in step.
        this.setMasterVersion((PipeCapacityProvided) masterVersion, true);
    }

    public void setMasterVersion(PipeCapacityProvided masterVersion) {
        this.setMasterVersion(masterVersion, true);
    }

    /**
     * Sets the master object; when coherence is set, the master's versions collection is kept in step.
     * @param masterVersion
     */
    public void setMasterVersion(PipeCapacityProvided masterVersion, boolean coherence){
        // Example: moving from master A to B removes this from A's versions and adds it to B's;
        // passing null only detaches from A. Deleted masters and null collections are skipped on
        // either side.
        if (this.masterVersion != masterVersion) {
            if (coherence) {
                if ((this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
                    this.masterVersion.getVersions().remove(this);
                }
            }
            this.masterVersion = (PipeCapacityProvidedDAO) masterVersion;
            if (coherence) {
                if ((this.masterVersion != null) && (!this.masterVersion.isDeleted()) && (this.masterVersion.getVersions() != null)) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        }else{
            if (coherence) {
                // Re-setting the same master repairs the collection if this row is missing, here
                // without checking whether the master is deleted.
                if ((this.masterVersion != null) && (this.masterVersion.getVersions() != null) && (!this.masterVersion.getVersions().contains(this))) {
                    this.masterVersion.getVersions().add(this);
                }
            }

        }
    }

    /**
     *Copy the value of the version object to master object
     * @param masterVersion
     */
    public void copyToMasterObject(Versioned masterVersion){
        // Throws ClassCastException unless the argument is a PipeCapacityProvidedBaseDAO.
        PipeCapacityProvidedBaseDAO versoned = (PipeCapacityProvidedBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    /**
     * @return Returns the get Version Object of the subclass, comes null for Version class.
     */
    public PipeCapacityProvidedVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    /**
     * @return Returns the get Version Object of the subclass, comes null for Version class.
     */
    public PipeCapacityProvidedVersionDAO getNonTransientVersionObject() {
        return null;
    }

    /**
     * @return Returns the get Version Object of the subclass, comes null for Version class.
     */
    public PipeCapacityProvidedVersionDAO getVersionObject() {
        return null;
    }

    /**
    * @return Returns the get Current Version Object of the subclass, comes null for Version class.
    */
    @Override
    public PipeCapacityProvidedVersionDAO getCurrentVersionObject() {
        return null;
    }

    public void setVersionObject(PipeCapacityProvidedVersion version) {
        return;
    }

    public void copyToVersionObject(Version versionObject){
        return;
    }

    public void copyToVersionedObject(Versioned versioned){
        return ;
    }


    @Override
    public boolean isIgnoreVersion() {
        // Fixed at true; setIgnoreVersion below cannot change it.
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        return;
    }

    @Override
    public void setCreatedObjectsForVersioning(
            Collection createdObjectsForVersioning) {
        // Input is discarded, as with the updated and deleted collections below.
        return;

    }

    @Override
    public void setUpdatedObjectsForVersioning(
            Collection updatedObjectsForVersioning) {
        return;

    }

    @Override
    public void setDeletedObjectsForVersioning(
            Collection deletedObjectsForVersioning) {
        return;

    }

    @Override
    public void setActivity(Activity activity) {
        // While ignoreLifeCycleManaged is set, activity, object state and validity period keep
        // their current values.
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(Date startDate) {
        // Unlike setValidFor, start and end dates are written even when ignoreLifeCycleManaged is
        // set.
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(validFor);
    }


    /**
     * @return the ignoreLifeCycleManaged
     */
    public boolean isIgnoreLifeCycleManaged() {
        return this.ignoreLifeCycleManaged;
    }

    /**
     * @param ignoreLifeCycleManaged the ignoreLifeCycleManaged to set
     */
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    public boolean isVersionRemoved() {
        // Always false, and setVersionRemoved keeps no state.
        return false;
    }
    public void setVersionRemoved(boolean versionRemoved) {
    }

    public int getCurrentLifeCycleStatus() {
        // Returns the code stored by the most recent callback, or 0 if none has run since load or
        // construction.
        return this.lifeCycleStatus;
    }
}
