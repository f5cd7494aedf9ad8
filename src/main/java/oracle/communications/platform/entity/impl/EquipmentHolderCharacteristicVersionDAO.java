/*
 * Maps one dated version of an equipment holder characteristic as an EclipseLink/JPA entity in the
 * EQUIPMENTHOLDER_CHAR table, linked lazily to its master characteristic and to a business
 * interaction. setMasterVersion keeps the master's versions collection in step with the link, and
 * preRemove clears both links before deletion. Each lifecycle callback records a numeric code in
 * lifeCycleStatus before delegating to the superclass, and getCurrentLifeCycleStatus exposes it.
 * getValue turns a stored entity-reference value into the referenced entity's name through a
 * persistence manager lookup. The ignoreLifeCycleManaged flag makes the activity, object-state and
 * validity setters do nothing.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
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
import oracle.communications.inventory.api.entity.EquipmentHolderCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentHolderCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@javax.persistence.Entity ( name="EquipmentHolderCharacteristicVersion" )
@Table(name="EQUIPMENTHOLDER_CHAR")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("EquipmentHolderCharacteristicVersionDAO")
public class EquipmentHolderCharacteristicVersionDAO extends EquipmentHolderCharacteristicBaseDAO
    implements EquipmentHolderCharacteristicVersion{
    
    private static final long serialVersionUID = 1L;
    
    // The mapping targets the base DAO class while the field is typed as the concrete master DAO;
    // it is lazily loaded through the masterVersion column.
    @ManyToOne(targetEntity=EquipmentHolderCharacteristicBaseDAO.class,  fetch=FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private EquipmentHolderCharacteristicDAO masterVersion;
    
    // Merge and persist cascade to the business interaction, so saving this version also saves it;
    // removal does not cascade.
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
    
    // While true, setActivity, setObjectState and setValidFor return without calling the
    // superclass; being transient, the flag is never stored.
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    
    //Life cycle status as set by the EclipseLink life cycle callback methods
    protected transient int lifeCycleStatus = 0;
    
    // Builds the copy with the no-arg constructor and copyTo rather than Object.clone, so the
    // business interaction and master are shared references, not copies.
    public Object clone() {
        EquipmentHolderCharacteristicVersionDAO obj = new EquipmentHolderCharacteristicVersionDAO();
        copyTo(obj);
        return obj;
    }
    
    protected void copyTo(EquipmentHolderCharacteristicVersionDAO obj) {
        // A null target is ignored; source fields that are null leave the target's current values
        // in place.
        if(obj == null) return;
        
        if(this.getBusinessInteraction() != null) obj.setBusinessInteraction(this.getBusinessInteraction());
        // Going through setMasterVersion also adds the copy to the master's versions collection.
        if(this.getMasterVersion() != null) obj.setMasterVersion(this.getMasterVersion());
        
        super.copyTo(obj);
    }
    
    @Override
    public void postLoad() {
        // Any status left from earlier callbacks is reset to 0 once the row is loaded.
        this.lifeCycleStatus = 0;
        if(this.getEntityClass() == null) this.setEntityClass("EquipmentHolderCharacteristicVersionDAO");
        super.postLoad();
    }
    
    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // Clearing the master first removes this version from the master's versions collection,
        // unless the master is deleted.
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
        // Assigned after the superclass call, so the inserted row always carries this class name
        // whatever the superclass set.
        this.entityClass = "EquipmentHolderCharacteristicVersionDAO";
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
        return this.businessInteraction;
    }
    
    public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }
    
    @Override
    public EquipmentHolderCharacteristicDAO getMasterVersion() {
        return masterVersion;
    }
    
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // A Versioned that is not an EquipmentHolderCharacteristic fails here with
        // ClassCastException.
        setMasterVersion((EquipmentHolderCharacteristic)masterVersion, true);
    }
    
    public void setMasterVersion(EquipmentHolderCharacteristic masterVersion) {
        setMasterVersion(masterVersion, true);
    }
    
    // On a change of master this removes itself from the old master's versions, swaps the
    // reference, then joins the new master's versions; a deleted master or null collection is
    // skipped each time. For the same master it only re-adds itself when missing. With
    // updateCollection false only the reference changes, leaving both collections untouched.
    public void setMasterVersion(EquipmentHolderCharacteristic masterVersion, boolean updateCollection) {
        if(this.masterVersion != masterVersion) {
            if(updateCollection && this.masterVersion != null && 
                    !this.masterVersion.isDeleted() &&
                    this.masterVersion.getVersions() != null)
                this.masterVersion.getVersions().remove(this);
            
            // A non-DAO implementation of the interface fails this cast.
            this.masterVersion = (EquipmentHolderCharacteristicDAO)masterVersion;
            
            if(updateCollection && this.masterVersion != null &&
                    !this.masterVersion.isDeleted() &&
                    this.masterVersion.getVersions() != null)
                ((EquipmentHolderCharacteristicDAO)masterVersion).getVersions().add(this);            
        } else if(updateCollection && this.masterVersion != null && 
                this.masterVersion.getVersions() != null && 
                !this.masterVersion.getVersions().contains(this))
            this.masterVersion.getVersions().add(this);                      
    }
    
    // Copies only the scalar fields onto the master; forcing the return-OID flag on makes value
    // reads during the copy return the stored raw value instead of a resolved name, and the old
    // flag is restored afterwards.
    public void copyToMasterObject(Versioned masterVersion) {
        EquipmentHolderCharacteristicBaseDAO versoned = (EquipmentHolderCharacteristicBaseDAO)masterVersion;
        // don't copy child objects
        boolean oldVal = this.getIsReturnOID();
        setIsReturnOID(true);
        this.copyPrimitiveTypesTo(versoned);
        setIsReturnOID(oldVal);
    }
    
    @Override
    public String getValue() {
        // When the flag is set, the raw stored value is returned. Otherwise the master's
        // specification is read next, if a master is set.
        if (getIsReturnOID()) 
            return super.getValue();
        // The master's characteristic specification decides whether the value is an entity
        // reference; with no master it is treated as a plain value.
        EquipmentHolderCharacteristicBaseDAO masterDAO = this.getMasterVersion();
        CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
        boolean oldValue = getIsReturnOID(); 
        // The flag is forced on around each superclass read so the raw stored identifier comes
        // back, then restored.
        if (charSpec != null && charSpec.getIsEntityReference()) {
            setIsReturnOID(true); //return OID for business identifier
            String oid = super.getValue();//this will return OID
            setIsReturnOID(oldValue); //return name for String/Characteristic returnedType
            if (oid == null)
                return oid;
            // The stored identifier must split on '-' into exactly two parts, for example "A-B";
            // "A-B-C" or a value with no dash throws IllegalArgumentException.
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2 ) 
                throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic"); 
            //We can not get rootEntity unless we know what type of entity it is.
            //The only safe way to do this is get the DAO object directly.
            PersistenceManager manager = new PersistenceManagerBean();
            Persistent persistent = (Persistent)manager.getObjectById(oid);
            if (persistent == null)    
                return null;
            // A referenced object that is not a RootEntity falls through to return the raw stored
            // value below.
            if (persistent instanceof RootEntity ) { 
                RootEntity rootEntity = (RootEntity)persistent;
                return rootEntity.getName(); 
            }
        }
        // Reached for non-reference characteristics, versions without a master, or non-root
        // referenced objects.
        setIsReturnOID(true);
        String val = super.getValue();
        setIsReturnOID(oldValue);
        return val;
    }

    @Override
    public EquipmentHolderCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public EquipmentHolderCharacteristicVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public EquipmentHolderCharacteristicVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public EquipmentHolderCharacteristicVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(EquipmentHolderCharacteristicVersion version) {
        
        
    }

    @Override
    public void copyToVersionObject(Version target) {
        
        
    }

    @Override
    public void copyToVersionedObject(Versioned target) {
        
        
    }

    @Override
    public boolean isIgnoreVersion() {
        
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        
        
    }

    @Override
    public void setCreatedObjectsForVersioning( Collection createdObjectsForVersioning) {
        
        
    }

    @Override
    public void setUpdatedObjectsForVersioning( Collection updatedObjectsForVersioning) {
        
        
    }

    @Override
    public void setDeletedObjectsForVersioning( Collection deletedObjectsForVersioning) {
        
        
    }
    
    @Override
    public void setActivity(Activity activity) {
        if(ignoreLifeCycleManaged) return;
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if(ignoreLifeCycleManaged) return;
        super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(Date startDate) {
        // Unlike setValidFor, the start and end date setters are not suppressed by
        // ignoreLifeCycleManaged.
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    
    @Override
    public void setValidFor(TimePeriod validFor) {
        if(ignoreLifeCycleManaged) return;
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
        return false;
    }
    
    public void setVersionRemoved(boolean versionRemoved) {        
    }
    
    // Codes set by this class: 0 after load, 1 pre-remove, 2 pre-persist, 3 pre-update, 4
    // pre-persist with descriptor event, 5 pre-update with descriptor event, 6 post-merge.
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }
}
