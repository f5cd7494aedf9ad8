/*
 * Persists one version row of a custom object characteristic in the CUSTOMOBJECT_CHAR table,
 * linked lazily to its master characteristic and to a business interaction. setMasterVersion keeps
 * the master's versions collection in step with that link, and clone and preRemove both go through
 * it, so they add this row to that collection or drop it. getValue returns the stored value,
 * except that for an entity-reference characteristic it looks up the stored OID and returns the
 * entity's name. Each persistence hook records a numeric code in lifeCycleStatus before
 * delegating, the transient ignoreLifeCycleManaged flag blocks activity, state and validity
 * updates, and the versioning methods return null or do nothing.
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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.CustomObjectCharacteristic;
import oracle.communications.inventory.api.entity.CustomObjectCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomObjectCharacteristicVersion")
@Table(name = "CUSTOMOBJECT_CHAR")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectCharacteristicVersionDAO")
public class CustomObjectCharacteristicVersionDAO extends CustomObjectCharacteristicBaseDAO
        implements
        CustomObjectCharacteristicVersion {
    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded master characteristic that owns this version; assign it only through
     * setMasterVersion so the master's versions collection stays consistent.
     */
    @ManyToOne(targetEntity = CustomObjectCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private CustomObjectCharacteristicDAO masterVersion;

    /**
     * Because MERGE and PERSIST cascade, persisting or merging this version does the same to the
     * referenced business interaction.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    @Override
    public Object clone() {
        // The copy shares the same master and business interaction references, and setting its
        // master also adds the copy to that master's versions collection.
        CustomObjectCharacteristicVersionDAO obj = new CustomObjectCharacteristicVersionDAO();

        copyTo(obj);
        return obj;
    }

    /**
     * A null target is ignored, and null links on this object are skipped, so the target keeps its
     * own links in that case; the superclass fields are copied last.
     */
    protected void copyTo(CustomObjectCharacteristicVersionDAO obj) {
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
        // Codes 0 to 6 record which hook ran last; postLoad resets the code to 0.
        lifeCycleStatus = 0;

        if (getEntityClass() == null) {
            setEntityClass("CustomObjectCharacteristicVersionDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Clearing the master with collection updating on removes this row from the old master's
        // versions unless that master is already deleted.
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
        // Set after the superclass hook runs, so this discriminator value overrides whatever the
        // superclass assigned during insert.
        entityClass = "CustomObjectCharacteristicVersionDAO";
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

    public CustomObjectCharacteristicVersionDAO() {
        super();
    }

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // A null argument clears the link; any non-null object that is not a
        // BusinessInteractionDAO causes a ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public CustomObjectCharacteristicDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        setMasterVersion((CustomObjectCharacteristic) masterVersion, true);
    }

    public void setMasterVersion(CustomObjectCharacteristic masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection false only the field changes and no collection is touched. Example:
     * moving this version from master A to master B removes it from A's versions and adds it to
     * B's, and each side is skipped when that master is null, deleted or has a null collection.
     */
    public void setMasterVersion(CustomObjectCharacteristic masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            // Remove it from the old master versions collection.
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }

            // Set the new master version.
            this.masterVersion = (CustomObjectCharacteristicDAO) masterVersion;

            // Add to the new masterversions collection.
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
                    && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else {
            // Setting the same master again only re-adds this row when it is missing, so repeated
            // calls add no duplicate; this branch does not check whether the master is deleted.
            if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
                    && !this.masterVersion.getVersions().contains(this)) {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     * Forces isReturnOID to true while primitive fields are copied, so any getValue call made
     * during the copy returns the stored value rather than a resolved name; the previous flag is
     * restored afterwards.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        CustomObjectCharacteristicBaseDAO versoned = (CustomObjectCharacteristicBaseDAO) masterVersion;
        boolean oldVal = getIsReturnOID();
        setIsReturnOID(true);
        copyPrimitiveTypesTo(versoned);
        setIsReturnOID(oldVal);
    }

    @Override
    public String getValue() {

        if (getIsReturnOID()) {
            return super.getValue();
        }

        // Whether the value is an entity reference is decided by the master's characteristic
        // specification; with no master or no specification the stored value is returned as is.
        CustomObjectCharacteristicBaseDAO masterDAO = getMasterVersion();
        CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
        // Always false at this point, because the true case returned above, so each restore below
        // switches the flag back off.
        boolean oldValue = getIsReturnOID();

        if (charSpec != null && charSpec.getIsEntityReference()) {
            // This is an entity reference. Returning ObjectID is already
            // available.  We just need to populate the name for UI.            
            setIsReturnOID(true);
            String oid = super.getValue();
            setIsReturnOID(oldValue);

            if (oid == null) {
                return oid;
            }

            // The stored OID must split into exactly two parts. Example: "abc-123" gives two parts
            // and is looked up, while "abc", "a-b-c" and "abc-" (split drops the trailing empty
            // part) all throw.
            String[] separatedValues = oid.split("-");

            if (separatedValues.length != 2) {
                throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
            }

            // This is an entity reference.  Find the entity
            PersistenceManager manager = new PersistenceManagerBean();
            Persistent persistent = (Persistent) manager.getObjectById(oid);

            if (persistent == null) {
                return null;
            }

            // Only RootEntity instances have their name returned; other entities fall through to
            // the stored OID below.
            if (persistent instanceof RootEntity) {
                RootEntity rootEntity = (RootEntity) persistent;
                return rootEntity.getName();
            }
        }

        // Reads the stored value with isReturnOID forced on, then restores the flag.
        setIsReturnOID(true);
        String val = super.getValue();
        setIsReturnOID(oldValue);

        return val;
    }

    /**
     * A version object has no version of its own, so these lookups return null and the related
     * setters and copy methods below do nothing.
     */
    @Override
    public CustomObjectCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public CustomObjectCharacteristicVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public CustomObjectCharacteristicVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public CustomObjectCharacteristicVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(CustomObjectCharacteristicVersion version) {

    }

    @Override
    public void copyToVersionObject(Version versionObject) {

    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {

    }

    @Override
    public boolean isIgnoreVersion() {
        // Always reports true, and setIgnoreVersion does not change it.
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

        // When ignoreLifeCycleManaged is set the call is dropped, so the activity already stored
        // stays unchanged.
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
        // Unlike setValidFor, the start and end dates are set even when ignoreLifeCycleManaged is
        // on.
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
        // Always false, and setVersionRemoved has no effect.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {

    }

    /**
     * Transient, so this is never stored; it defaults to false and gates setActivity,
     * setObjectState and setValidFor.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;

    /**
     * 0 postLoad or a new instance, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0; //valid status is 0,1,2,3,4,5,6

    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

}
