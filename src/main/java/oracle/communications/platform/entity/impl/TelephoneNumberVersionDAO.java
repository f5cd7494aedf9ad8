/*
 * Maps one version of a telephone number as an entity row in the TelephoneNumber table, under its
 * own discriminator value. It links to a master TelephoneNumberDAO and a business interaction, and
 * setMasterVersion keeps the master's versions collection in step with that link. Each overridden
 * JPA or EclipseLink callback that changes lifeCycleStatus records a numeric code before
 * delegating, and getCurrentLifeCycleStatus exposes the last code. The versioning accessors do
 * nothing: the version-object getters return null, isIgnoreVersion returns true and the related
 * setters ignore their arguments. While ignoreLifeCycleManaged is true, setActivity,
 * setObjectState and setValidFor drop their calls.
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
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TelephoneNumberVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy()
@Entity(name = "TelephoneNumberVersion")
@Table(name = "TelephoneNumber")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TelephoneNumberVersionDAO")
public class TelephoneNumberVersionDAO extends TelephoneNumberBaseDAO implements TelephoneNumberVersion {
    private static final long serialVersionUID = 1L;

    /**
     * The field is typed TelephoneNumberDAO, but the mapping names TelephoneNumberBaseDAO as its
     * target, joined through the masterVersion column.
     */
    @ManyToOne(targetEntity = TelephoneNumberBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private TelephoneNumberDAO masterVersion;

    /**
     * Persisting or merging this version cascades to its business interaction, but removal does
     * not.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    public TelephoneNumberVersionDAO() {
    }

    /**
     * Transient, so it is not stored and starts as false on each new or loaded instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected void copyTo(TelephoneNumberVersionDAO obj) {
        if (obj == null)
            return;
        // Only non-null links are copied, so a null here leaves obj's existing link in place.
        // setMasterVersion also adds obj to the master's versions collection.
        if (getBusinessInteraction() != null)
            obj.setBusinessInteraction(getBusinessInteraction());
        if (getMasterVersion() != null)
            obj.setMasterVersion(getMasterVersion());
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        // Codes used by this class: 0 load, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
        // prePersist(event), 5 preUpdate(event), 6 postMerge.
        lifeCycleStatus = 0;
        if (getEntityClass() == null)
            setEntityClass("TelephoneNumberVersionDAO");
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Clears the master link before removal. The one-argument setter passes true, so this
        // version also leaves the master's versions collection unless that master is deleted.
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
        // Assigned after the superclass call, so the inserted row always carries this class's
        // discriminator string.
        entityClass = "TelephoneNumberVersionDAO";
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
        // A null passes through the cast, but any other Persistent that is not a
        // BusinessInteractionDAO throws a ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }


    @Override
    public TelephoneNumberDAO getMasterVersion() {
        return masterVersion;
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // The Versioned argument must be a TelephoneNumber; it is then cast again to
        // TelephoneNumberDAO when stored.
        setMasterVersion((TelephoneNumber) masterVersion, true);
    }

    public void setMasterVersion(TelephoneNumber masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    public void setMasterVersion(TelephoneNumber masterVersion,
            boolean updateCollection) {
        // Compares by reference. On a change, this version is removed from the old master's
        // collection and added to the new one. Either step is skipped when that master is null or
        // deleted, or has a null collection.
        if (this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null &&
                    !this.masterVersion.isDeleted() &&
                    this.masterVersion.getVersions() != null)
                this.masterVersion.getVersions().remove(this);
            this.masterVersion = (TelephoneNumberDAO) masterVersion;
            if (updateCollection && this.masterVersion != null &&
                    !this.masterVersion.isDeleted() &&
                    this.masterVersion.getVersions() != null)
                this.masterVersion.getVersions().add(this);
        } else {
            // When the master is unchanged, this version is added only if it is missing, so
            // repeated calls do not add duplicate entries.
            if (updateCollection && this.masterVersion != null &&
                    this.masterVersion.getVersions() != null &&
                    !this.masterVersion.getVersions().contains(this))
                this.masterVersion.getVersions().add(this);
        }
    }

    public void copyToMasterObject(Versioned masterVersion) {
        // Only primitive-typed fields are copied to the master. The argument must be a
        // TelephoneNumberBaseDAO, otherwise the cast fails.
        TelephoneNumberBaseDAO versoned = (TelephoneNumberBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);

    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public TelephoneNumberVersionDAO getVersionObject(boolean returnDeleted) {
        // Returns null whatever returnDeleted is.
        return null;
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public TelephoneNumberVersionDAO getNonTransientVersionObject() {
        return null;
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public TelephoneNumberVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public TelephoneNumberVersionDAO getCurrentVersionObject() {
        return null;
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public void setVersionObject(TelephoneNumberVersion version) {
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    /**
     * see JavaDoc on the interface.
     */
    @Override
    public boolean isIgnoreVersion() {
        // Always true, reporting that versioning is ignored for this object.
        return true;
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    }

    /**
     * See JavaDoc on the interface.
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    }

    @Override
    public void setActivity(Activity activity) {
        // While the flag is set, the call is dropped silently and the superclass value stays as it
        // was.
        if (ignoreLifeCycleManaged)
            return;
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged)
            return;
        super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(Date startDate) {
        // Unlike setValidFor, the start and end dates are not guarded by ignoreLifeCycleManaged.
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        if (ignoreLifeCycleManaged)
            return;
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
        // Always false. setVersionRemoved ignores its argument, so this value never changes.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {

    }

    protected transient boolean isInPreUpdate = false;

    /**
     * Reset to 0 on load and overwritten by each callback listed above. Being transient, it is
     * never stored.
     */
    protected transient int lifeCycleStatus = 0;

    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
