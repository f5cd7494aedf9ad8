/*
 * Maps one characteristic-version row of table PHYSICALCONNECTOR_CHAR as an EclipseLink entity,
 * linked to a master PhysicalConnectorCharacteristicDAO and to a business interaction. Each
 * persistence callback records a numeric code in the transient lifeCycleStatus, which
 * getCurrentLifeCycleStatus exposes. setMasterVersion keeps the master's versions collection in
 * step with the link. getValue either returns the stored value or, when the master's specification
 * is an entity reference, treats it as an OID and returns the referenced entity's name. The
 * versioning hooks of the interface do nothing here: the version getters return null and
 * isIgnoreVersion returns true.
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
import oracle.communications.inventory.api.entity.PhysicalConnectorCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalConnectorCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="PhysicalConnectorCharacteristicVersion")
@Table(name="PHYSICALCONNECTOR_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalConnectorCharacteristicVersionDAO")
public class PhysicalConnectorCharacteristicVersionDAO
    extends PhysicalConnectorCharacteristicBaseDAO
    implements PhysicalConnectorCharacteristicVersion
{
    /**
     * Builds a fresh instance and fills it through copyTo instead of relying on Object.clone.
     */
    @Override
    public Object clone() {
        PhysicalConnectorCharacteristicVersionDAO obj =
            new PhysicalConnectorCharacteristicVersionDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * A null target is ignored. The two references are copied only when set here, so a null on
     * this side never clears the target's link. Setting the master on the target also adds the
     * target to that master's versions collection. The base class copies the remaining fields
     * last.
     */
    protected void copyTo(PhysicalConnectorCharacteristicVersionDAO obj) {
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

    /**
     * Loading resets the status code to 0 and fills entityClass with this class's simple name if
     * the row had none.
     */
    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        if(getEntityClass() == null) {
            setEntityClass(PhysicalConnectorCharacteristicVersionDAO.class.getSimpleName());
        }
        super.postLoad();
    }

    /**
     * Status 1. Clearing the master through setMasterVersion also removes this object from the
     * master's versions collection, before the base removal runs.
     */
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    /**
     * The no-argument callbacks record 2 here and 3 in preUpdate; the DescriptorEvent overloads
     * below record 4, 5 and 6.
     */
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

    /**
     * entityClass is overwritten after the base callback, so an inserted row always carries this
     * class's simple name, whatever value it held before.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        entityClass = PhysicalConnectorCharacteristicVersionDAO.class.getSimpleName();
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
        // Null passes through. Any Persistent that is not a BusinessInteractionDAO fails the cast
        // with ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public PhysicalConnectorCharacteristicDAO getMasterVersion(){
        return masterVersion;
    }

    /**
     * Keeps the collection in step. An argument that is not a PhysicalConnectorCharacteristic
     * fails the cast.
     */
    @Override
    public void setMasterVersion(Versioned masterVersion){
        setMasterVersion((PhysicalConnectorCharacteristic)masterVersion, true);
    }

    public void setMasterVersion(PhysicalConnectorCharacteristic masterVersion){
        setMasterVersion(masterVersion, true);
    }

    /**
     * When the master changes, this object is removed from the old master's versions and added to
     * the new one's. A master that is deleted, or whose collection is null, is skipped on either
     * side. Example: moving from A to B removes this from A.getVersions() and adds it to
     * B.getVersions(). When the same master is set again, this object is only added if it is
     * missing, so no duplicate appears. Passing false changes just the field.
     */
    public void setMasterVersion(PhysicalConnectorCharacteristic masterVersion, boolean updateCollection){
        if( this.masterVersion != masterVersion){
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions()!=null ){
                this.masterVersion.getVersions().remove(this);
            }
            // The new master must be a PhysicalConnectorCharacteristicDAO; any other
            // implementation fails the cast.
            this.masterVersion = (PhysicalConnectorCharacteristicDAO)masterVersion;
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions()!=null ){
                this.masterVersion.getVersions().add(this);
            }
        }else{
            if(updateCollection && this.masterVersion!=null && this.masterVersion.getVersions()!=null && !this.masterVersion.getVersions().contains(this)){
                this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     * While isReturnOID is set, this class's getValue returns the stored value without resolving
     * it. The flag is switched on around copyPrimitiveTypesTo and its previous value is then
     * restored.
     */
    public void copyToMasterObject(Versioned masterVersion){
        PhysicalConnectorCharacteristicBaseDAO versoned = (PhysicalConnectorCharacteristicBaseDAO) masterVersion;
        boolean oldVal = getIsReturnOID();
        setIsReturnOID(true);
        copyPrimitiveTypesTo(versoned);
        setIsReturnOID(oldVal);
    }

    /**
     * With isReturnOID set, or without an entity-reference specification on the master, the raw
     * stored value is returned. Otherwise the raw value must split on "-" into exactly two parts.
     * Example: one hyphen gives two parts and the lookup proceeds; no hyphen, or two hyphens,
     * throws IllegalArgumentException. A found RootEntity yields its name. An unknown OID yields
     * null. Any other kind of Persistent falls through to the raw OID.
     */
    @Override
    public String getValue() {
        if (getIsReturnOID()) {
            return super.getValue();
        }
        PhysicalConnectorCharacteristicBaseDAO masterDAO = getMasterVersion();
        CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
        boolean oldValue = getIsReturnOID();
        if (charSpec != null && charSpec.getIsEntityReference()) {
            // The raw read is made with the flag on so the base class returns the stored string,
            // and the caller's setting is restored right after.
            setIsReturnOID(true);
            String oid = super.getValue();
            setIsReturnOID(oldValue);
            if (oid == null) {
                return oid;
            }
            String[] separatedValues = oid.split("-");
            if(separatedValues.length != 2) {
                throw new IllegalArgumentException("Invalid OID " +
                        "for Entity Link Characteristic");
            }
            // Each resolution creates its own PersistenceManagerBean for the lookup by OID.
            PersistenceManager manager = new PersistenceManagerBean();
            Persistent persistent = (Persistent)manager.getObjectById(oid);

            if (persistent == null) {
                return null;
            }
            if (persistent instanceof RootEntity) {
                RootEntity rootEntity = (RootEntity)persistent;
                return rootEntity.getName();
            }
        }
        //Default case: return the stored value as is
        setIsReturnOID(true);
        String val = super.getValue();
        setIsReturnOID(oldValue);
        return val;
    }

    /**
     * All the version getters return null; this object exposes no further version of itself.
     */
    @Override
    public PhysicalConnectorCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public PhysicalConnectorCharacteristicVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public PhysicalConnectorCharacteristicVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public PhysicalConnectorCharacteristicVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(PhysicalConnectorCharacteristicVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    /**
     * Always true; setIgnoreVersion has no effect on it.
     */
    @Override
    public boolean isIgnoreVersion() {
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

    @Override
    public void setCreatedObjectsForVersioning(
        Collection createdObjectsForVersioning) {
    }

    @Override
    public void setUpdatedObjectsForVersioning(
        Collection updatedObjectsForVersioning) {
    }

    @Override
    public void setDeletedObjectsForVersioning(
        Collection deletedObjectsForVersioning) {
    }

    @Override
    public void setActivity(Activity activity) {
        //life cycle managed attributes are left untouched when ignored
        if( ignoreLifeCycleManaged  )
            return;
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        //life cycle managed attributes are left untouched when ignored
        if( ignoreLifeCycleManaged  )
            return;
        super.setObjectState(objectState);
    }

    /**
     * Unlike setValidFor, start and end dates are passed through even when ignoreLifeCycleManaged
     * is set.
     */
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
        //life cycle managed attributes are left untouched when ignored
        if( ignoreLifeCycleManaged  )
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

    /**
     * Always false; setVersionRemoved stores nothing.
     */
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

    /**
     * Returns the last callback code: 0 after load, 1 before remove, and 2 to 6 from the persist,
     * update and merge callbacks. The field is transient, so it is not stored.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    /**
     * Lazily fetched through the masterVersion column. targetEntity names the base class, while
     * the field is typed as the master DAO subclass.
     */
    @ManyToOne(targetEntity=PhysicalConnectorCharacteristicBaseDAO.class,
               fetch=FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PhysicalConnectorCharacteristicDAO masterVersion;

    private static final long serialVersionUID = 1L;

    /**
     * Persist and merge cascade from this row to its business interaction, which is fetched lazily
     * through the businessInteraction column.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /** Flag if ignoring life cycle management of these attributes: ValidFor, Activity, ObjectState. */
    protected transient boolean ignoreLifeCycleManaged = false;
    /** Keep track of preUpdate invocation. */
    protected transient boolean isInPreUpdate = false;
    /** Keeps track of the current life cycle status. */
    protected transient int lifeCycleStatus = 0;
}
