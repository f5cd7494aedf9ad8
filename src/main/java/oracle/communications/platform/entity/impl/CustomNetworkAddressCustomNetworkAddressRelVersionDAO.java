/*
 * A persistent entity for one version of a relationship between two custom network addresses,
 * stored in the CustNetAddr_CustNetAddrRel table under its own discriminator value. Each version
 * points to its master relationship and to a business interaction, and setMasterVersion keeps the
 * master's versions collection in step with that link. Each lifecycle callback records a numeric
 * code in lifeCycleStatus before delegating to the base class, and getCurrentLifeCycleStatus
 * exposes that code. Most of the versioning hooks do nothing or return fixed values, so this class
 * tracks no separate version object.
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
import oracle.communications.inventory.api.entity.CustomNetworkAddressCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCustomNetworkAddressRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version implementation for Custom Network Address to Custom Network Address Relationship object
 */
@InstantiationCopyPolicy
@Entity (name = "CustomNetworkAddressCustomNetworkAddressRelVersion")
@Table (name = "CustNetAddr_CustNetAddrRel")
@Customizer (InventoryCustomizer.class)
@DiscriminatorValue("CustomNetworkAddressCustomNetworkAddressRelVersionDAO")
public class CustomNetworkAddressCustomNetworkAddressRelVersionDAO extends CustomNetworkAddressCustomNetworkAddressRelBaseDAO implements CustomNetworkAddressCustomNetworkAddressRelVersion {

    // The new instance is filled through copyTo, so the copy holds the same business interaction
    // and master references as this object, not duplicates of them.
    public Object clone() {
        CustomNetworkAddressCustomNetworkAddressRelVersionDAO obj = new CustomNetworkAddressCustomNetworkAddressRelVersionDAO();
        this.copyTo(obj);
        return obj;

    }

    protected void copyTo(CustomNetworkAddressCustomNetworkAddressRelVersionDAO obj) {
        if (obj == null) {
            return;
        }

        // A null field here leaves the target's value unchanged. Setting the master on the target
        // also adds the target to that master's versions collection, because the one-argument
        // setter passes updateCollection as true.
        if (this.getBusinessInteraction() != null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        if (this.getMasterVersion() != null) {
            obj.setMasterVersion(this.getMasterVersion());
        }

        // The cast selects the base-class overload, which copies the inherited fields. Without it,
        // overload resolution would pick this same method and recurse without end.
        this.copyTo((CustomNetworkAddressCustomNetworkAddressRelBaseDAO)obj);
    }

    @Override
    public void postLoad() {
        // Codes used across the callbacks: postLoad 0, preRemove 1, prePersist 2, preUpdate 3,
        // prePersist(event) 4, preUpdate(event) 5, postMerge 6. Each is set before the super call,
        // so base-class code running inside it sees the current phase.
        lifeCycleStatus = 0;
        if (getEntityClass() == null) {
            setEntityClass("CustomNetworkAddressCustomNetworkAddressRelVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Clearing the master through its setter also removes this version from the old master's
        // versions collection, unless that master is deleted or its collection is null.
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);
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
        // This is assigned after the super call, so the concrete class name replaces whatever the
        // base class may have set.
        entityClass = "CustomNetworkAddressCustomNetworkAddressRelVersionDAO";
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

    private static final long serialVersionUID = 1L;

    // The master is loaded lazily through the masterVersion join column.
    @ManyToOne(targetEntity = CustomNetworkAddressCustomNetworkAddressRelBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private CustomNetworkAddressCustomNetworkAddressRelDAO masterVersion;

    // Persisting or merging this version cascades to the business interaction, so a new or
    // detached interaction is saved along with it.
    @OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn (name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    @Override
    public Persistent getBusinessInteraction() {
        return this.businessInteraction;

    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // The argument must be a BusinessInteractionDAO or null, otherwise the cast throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    public CustomNetworkAddressCustomNetworkAddressRelDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion)
    {
        // Casts to the relationship interface and always maintains the master's versions
        // collection.
        this.setMasterVersion((CustomNetworkAddressCustomNetworkAddressRel)masterVersion,true);
    }

    public void setMasterVersion(CustomNetworkAddressCustomNetworkAddressRel masterVersion)
    {
        this.setMasterVersion(masterVersion, true);
    }

    // Example: when the master moves from A to B, this version is removed from A's versions and
    // added to B's. A master that is deleted or has a null collection is skipped. With
    // updateCollection false, only the field changes.
    public void setMasterVersion(CustomNetworkAddressCustomNetworkAddressRel masterVersion, boolean updateCollection)
    {
        if (this.masterVersion != masterVersion)
        {
            if (updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted() && (this.masterVersion.getVersions() != null))
            {
                this.masterVersion.getVersions().remove(this);
            }
            // Any implementation other than CustomNetworkAddressCustomNetworkAddressRelDAO makes
            // this cast throw ClassCastException.
            this.masterVersion = (CustomNetworkAddressCustomNetworkAddressRelDAO)masterVersion;


            if (updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted() && (this.masterVersion.getVersions() != null))
            {
                this.masterVersion.getVersions().add(this);
            }
        }
        else
        {
            // When the master is unchanged, the contains check prevents a duplicate entry. Unlike
            // the branch above, this branch does not skip a deleted master.
            if (updateCollection &&
                    (this.masterVersion != null) &&
                    (this.masterVersion.getVersions() != null) && !this.masterVersion.getVersions().contains(this))
            {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    // Only primitive-type fields are copied, and the argument must be a
    // CustomNetworkAddressCustomNetworkAddressRelBaseDAO.
    public void copyToMasterObject (Versioned masterVersion) {
        CustomNetworkAddressCustomNetworkAddressRelBaseDAO versoned = (CustomNetworkAddressCustomNetworkAddressRelBaseDAO)masterVersion;
        this.copyPrimitiveTypesTo(versoned);

    }

    public void copyToVersionObject(Version versionObject) {
    }

    public void copyToVersionedObject(Versioned versioned) {
    }

    // Every version-object getter returns null.
    public CustomNetworkAddressCustomNetworkAddressRelVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    public CustomNetworkAddressCustomNetworkAddressRelVersionDAO getNonTransientVersionObject() {
       return null;
    }

    public CustomNetworkAddressCustomNetworkAddressRelVersionDAO getVersionObject () {
        return null;
    }

    public CustomNetworkAddressCustomNetworkAddressRelVersionDAO getCurrentVersionObject() {
        return null;
    }


    public void setVersionObject(CustomNetworkAddressCustomNetworkAddressRelVersion version) {

    }


    // Always reports true, and the matching setter ignores its argument.
    public boolean isIgnoreVersion() {
        return true;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
    }

    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    }

    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    }

    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    }

    // These flags are transient, so they are not persisted. While ignoreLifeCycleManaged is true,
    // setActivity, setObjectState and setValidFor return without any effect, but setStartDate and
    // setEndDate still pass through to the base class.
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient int lifeCycleStatus = 0;
    protected transient boolean isInPreUpdate = false;

    @Override
    public void setActivity(Activity act) {
        if (ignoreLifeCycleManaged) {
            return;
        }

        super.setActivity(act);
    }

    @Override
    public void setObjectState(ObjectState os) {
        if (ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(os);
    }

    @Override
    public void setStartDate(Date date) {
        super.setStartDate(date);
    }

    @Override
    public void setEndDate(Date date) {
        super.setEndDate(date);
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

    // Always false; setVersionRemoved does not change it.
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

    // Returns the code of the last callback that ran, and 0 before any callback has run.
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
