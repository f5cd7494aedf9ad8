/*
 * A JPA entity for one version of a party-to-custom-network-address relationship, mapped to the
 * Party_CustomNetworkAddressRel table under its own discriminator value. It links to a master
 * record and a business interaction, and when the master link changes it keeps the master's
 * versions collection in step. A transient status code records which lifecycle callback ran last.
 * Most version-handling interface methods are inert: lookups return null, copies and collection
 * setters do nothing, and isIgnoreVersion reports true.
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
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PartyCustomNetworkAddressRelVersion")
@Table(name = "Party_CustomNetworkAddressRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PartyCustomNetworkAddressRelVersionDAO")
public class PartyCustomNetworkAddressRelVersionDAO extends PartyCustomNetworkAddressRelBaseDAO implements PartyCustomNetworkAddressRelVersion {

    private static final long serialVersionUID = 1L;

    /**
     * Lazy link to the master record through the masterVersion column. The mapping targets the
     * base DAO class, but every setter casts to PartyCustomNetworkAddressRelDAO, so a master of
     * any other type throws ClassCastException.
     */
    @ManyToOne(targetEntity=PartyCustomNetworkAddressRelBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PartyCustomNetworkAddressRelDAO masterVersion;

    /**
     * MERGE and PERSIST cascade, so persisting or merging this version also persists or merges the
     * attached interaction. Removal does not cascade; preRemove clears the link instead.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When true, setActivity, setObjectState and setValidFor return without delegating, while
     * setStartDate and setEndDate still pass through. Being transient, it starts false on every
     * new or cloned instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * The last callback run: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    
    
    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // Builds a fresh instance rather than calling super.clone, so the transient flags on the
        // copy hold their defaults.
        PartyCustomNetworkAddressRelVersionDAO obj = new PartyCustomNetworkAddressRelVersionDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies the contents of this object to the object that is the method
     * arguement.
     *
     * @param obj the object that this object will copy its contents too.
     */
    protected void copyTo(PartyCustomNetworkAddressRelVersionDAO obj) {
        if (obj == null)
            return;

        // The target's value is overwritten only when this one is non-null, and the same
        // referenced objects are shared, not copied.
        if(this.getBusinessInteraction()!=null)
            obj.setBusinessInteraction(this.getBusinessInteraction());

        // Goes through setMasterVersion with collection updating on, so the copy is also added to
        // the master's versions collection.
        if(this.getMasterVersion()!=null)
            obj.setMasterVersion( this.getMasterVersion() );

        super.copyTo(obj);
    }
    


    @Override
    public void postLoad() {
        lifeCycleStatus = 0;

        // Rows loaded without an entity class get this class's name as a default.
        if (getEntityClass() == null) {
            setEntityClass("PartyCustomNetworkAddressRelVersionDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Detaching here removes this version from the old master's versions collection before the
        // delete, unless that master is already deleted.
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
        // Assigned after the superclass callback, so a different value set there does not survive.
        entityClass = "PartyCustomNetworkAddressRelVersionDAO";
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
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }


    @Override
    public PartyCustomNetworkAddressRelDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // A master that is not a PartyCustomNetworkAddressRel throws ClassCastException.
        setMasterVersion((PartyCustomNetworkAddressRel) masterVersion, true);
    }

    public void setMasterVersion(PartyCustomNetworkAddressRel masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    public void setMasterVersion(PartyCustomNetworkAddressRel masterVersion, boolean updateCollection) {
        // Compares by reference: re-setting the same instance falls to the else branch.
        if (this.masterVersion != masterVersion) {
            // Unlink from the old master's collection, skipped if that master is null, deleted or
            // has no collection.
            if (updateCollection && this.masterVersion != null &&
                    !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (PartyCustomNetworkAddressRelDAO) masterVersion;
            // Link into the new master's collection under the same conditions. Setting null
            // therefore only removes.
            if (updateCollection && this.masterVersion != null &&
                    !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else if (updateCollection && this.masterVersion != null &&
                this.masterVersion.getVersions() != null &&
                !this.masterVersion.getVersions().contains(this)) {
            // Same master set again: re-adds this version if the collection lost it. Unlike the
            // branches above, this path does not check isDeleted.
            this.masterVersion.getVersions().add(this);
        }
    }

    public void copyToMasterObject(Versioned masterVersion) {
        // The master must be a PartyCustomNetworkAddressRelBaseDAO or the cast throws. Only what
        // copyPrimitiveTypesTo handles is copied; the two links on this class are not.
        PartyCustomNetworkAddressRelBaseDAO versoned = (PartyCustomNetworkAddressRelBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    
    @Override
    public PartyCustomNetworkAddressRelVersionDAO getVersionObject(boolean returnDeleted) {
        // This and the other version lookups below return null, so callers must handle null.
        return null;
    }

    
    @Override
    public PartyCustomNetworkAddressRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    
    @Override
    public PartyCustomNetworkAddressRelVersionDAO getVersionObject() {
        return null;
    }

    
    @Override
    public PartyCustomNetworkAddressRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    
    @Override
    public void setVersionObject(PartyCustomNetworkAddressRelVersion version) {
    }

    
    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // Always true; setIgnoreVersion leaves it unchanged.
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
        // Ignored while lifecycle management is suppressed.
        if(ignoreLifeCycleManaged)
            return;

        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if(ignoreLifeCycleManaged)
            return;

        super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(Date startDate) {
        // Unlike the neighbouring setters, dates are not suppressed by ignoreLifeCycleManaged.
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        if(ignoreLifeCycleManaged)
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
        // Always false, and setVersionRemoved discards its argument.
        return false;
    }
    
    public void setVersionRemoved(boolean versionRemoved) {
    }
    
    public int getCurrentLifeCycleStatus() {
        // Returns the code most recently set by a callback, using the mapping noted on the field,
        // or 0 on an instance no callback has touched.
        return this.lifeCycleStatus;
    }
}
