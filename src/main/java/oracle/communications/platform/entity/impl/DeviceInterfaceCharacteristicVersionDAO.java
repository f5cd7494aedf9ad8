/*
 * Maps a versioned device interface characteristic row to the DEVICEINTERFACE_CHAR table through
 * EclipseLink and links it to a master characteristic and a business interaction. Each lifecycle
 * callback records which one ran in lifeCycleStatus before delegating to the superclass.
 * setMasterVersion keeps the master's versions collection in step with the masterVersion field.
 * getValue returns the raw stored value, or, when the master's specification marks it as an entity
 * reference, looks the stored OID up and returns the referenced root entity's name. Version
 * lookups return null and version copy or setter methods do nothing, while ignoreLifeCycleManaged
 * blocks the activity, object state and validFor setters.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristic;
import oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceCharacteristicVersion")
@Table(name = "DEVICEINTERFACE_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceCharacteristicVersionDAO")
public class DeviceInterfaceCharacteristicVersionDAO extends DeviceInterfaceCharacteristicBaseDAO implements DeviceInterfaceCharacteristicVersion {
    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded master through the masterVersion column; assign it only through
     * setMasterVersion so the master's versions collection stays consistent with this field.
     */
    @ManyToOne(targetEntity = DeviceInterfaceCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private DeviceInterfaceCharacteristicDAO masterVersion;

    /**
     * Merge and persist cascade to the business interaction, so saving or merging this row also
     * saves or merges the interaction it points to.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When true, setActivity, setObjectState and setValidFor return without change; being
     * transient, it is not stored and starts false on every new or loaded instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;

    // last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate,
    // 4 prePersist(event), 5 preUpdate(event), 6 postMerge(event)
    protected transient int lifeCycleStatus = 0;

    @Override
    public Object clone() {
        // A new instance is filled by copyTo; master and business interaction end up as shared
        // references, and setting the master on the copy also adds the copy to that master's
        // versions collection.
        DeviceInterfaceCharacteristicVersionDAO obj = new DeviceInterfaceCharacteristicVersionDAO();
        this.copyTo(obj);

        return obj;
    }

    protected void copyTo(DeviceInterfaceCharacteristicVersionDAO obj) {

        // A null target is ignored.
        if (obj == null) return;

        if (getBusinessInteraction() != null)
            obj.setBusinessInteraction(getBusinessInteraction());
        if (getMasterVersion() != null)
            obj.setMasterVersion(getMasterVersion());

        // Inherited fields are copied after the two relations set above.
        super.copyTo(obj);

    }

    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        // Rows loaded without an entity class get this class name as a default.
        if (getEntityClass() == null)
            setEntityClass("DeviceInterfaceCharacteristicVersionDAO");

        super.postLoad();
    }

    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // Clearing the master first removes this row from the master's versions collection, unless
        // the master is already deleted.
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);

        super.preRemove();
    }

    @Override
    public void prePersist() {
        this.lifeCycleStatus = 2;
        super.prePersist();
    }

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
        // Set after the superclass call, so whatever the superclass wrote, the inserted row
        // carries this class name.
        this.entityClass = "DeviceInterfaceCharacteristicVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        super.preUpdate(event);
    }

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // Null passes the cast; any other Persistent that is not a BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    @Override
    public DeviceInterfaceCharacteristicDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        setMasterVersion((DeviceInterfaceCharacteristic)masterVersion, true);
    }

    public void setMasterVersion(DeviceInterfaceCharacteristic masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection false only the field changes, leaving the versions collections to the
     * caller. Moving a version from master A to master B removes it from A's versions and adds it
     * to B's, skipping any master that is deleted or has a null collection.
     */
    public void setMasterVersion(DeviceInterfaceCharacteristic masterVersion, boolean updateCollection) {
        if(this.masterVersion != masterVersion) {
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
                this.masterVersion.getVersions().remove(this);
            // A master that is not a DeviceInterfaceCharacteristicDAO throws ClassCastException
            // here, after the old master's collection has already lost this row.
            this.masterVersion = (DeviceInterfaceCharacteristicDAO) masterVersion;
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
                this.masterVersion.getVersions().add(this);
        } else {
            // Same master: re-adds this row only if missing, which avoids duplicates; unlike the
            // branch above, this does not check whether the master is deleted.
            if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
                this.masterVersion.getVersions().add(this);
        }
    }

    public void copyToMasterObject(Versioned masterVersion) {
        DeviceInterfaceCharacteristicBaseDAO versoned = (DeviceInterfaceCharacteristicBaseDAO)masterVersion;
        boolean oldVal = getIsReturnOID();

        // Forcing OID mode makes getValue return the raw stored string, so the primitive copy
        // carries the OID rather than a resolved entity name.
        setIsReturnOID(true);
        copyPrimitiveTypesTo(versoned);

        setIsReturnOID(oldVal);
    }

    @Override
    public String getValue() {
        // In OID mode the stored value is returned unchanged.
        if (this.getIsReturnOID())
            return super.getValue();

        DeviceInterfaceCharacteristicBaseDAO masterDAO = this.getMasterVersion();
        // The specification is read from the master; without a master the stored value is returned.
        CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;

        // Always false at this point, because the true case has already returned.
        boolean oldValue = this.getIsReturnOID();
        if (charSpec != null && charSpec.getIsEntityReference()) {
            this.setIsReturnOID(true);
            String oid = super.getValue();
            this.setIsReturnOID(oldValue);

            if (oid == null)
                return oid;

            // The OID must split into exactly two dash-separated parts: "A-5" passes, while
            // "A-5-6" or "A-" (trailing empty parts are dropped) throws.
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
            }

            // A new manager is created on every call and looks the object up by the full OID
            // string.
            PersistenceManager manager = new PersistenceManagerBean();
            Persistent persistent = (Persistent) manager.getObjectById(oid);
            if (persistent == null)
                return null;

            // A found object that is not a RootEntity falls through and the raw OID is returned.
            if (persistent instanceof RootEntity) {
                RootEntity rootEntity = (RootEntity) persistent;

                return rootEntity.getName();
            }
        }

        // Non-reference characteristics, and references with no master or specification, return
        // the raw stored value.
        this.setIsReturnOID(true);
        String val =  super.getValue();
        this.setIsReturnOID(oldValue);

        return val;
    }

    @Override
    public DeviceInterfaceCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        // All version lookups on this class return null.
        return null;
    }

    @Override
    public DeviceInterfaceCharacteristicVersionDAO getNonTransientVersionObject() {
        return null;
    }


    @Override
    public DeviceInterfaceCharacteristicVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public DeviceInterfaceCharacteristicVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(DeviceInterfaceCharacteristicVersion version) {

    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // Always reports that versioning is ignored; setIgnoreVersion has no effect.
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
        // Start and end dates are not guarded by ignoreLifeCycleManaged, unlike setValidFor.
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
        // Always false; setVersionRemoved ignores its argument.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        return;
    }

    /*
    * Returns the status recorded by the last lifecycle callback
    * */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

}
