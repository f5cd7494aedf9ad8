/*
 * Maps a version row of a physical port characteristic to table PHYSICALPORT_CHAR. Each row links
 * to a master characteristic and a business interaction. Every lifecycle callback records its own
 * code in a transient status field and then delegates to the superclass. setMasterVersion keeps
 * the master's versions collection in step with the link. getValue toggles the isReturnOID flag
 * around superclass reads. When the master's specification marks the characteristic as an entity
 * reference, getValue looks the stored OID up and returns that entity's name. While
 * ignoreLifeCycleManaged is set, activity, object state and validity-period updates are silently
 * dropped.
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
import oracle.communications.inventory.api.entity.PhysicalPortCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalPortCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalPortCharacteristicVersionDAO")
@Table(name="PHYSICALPORT_CHAR")
@Entity(
        name="PhysicalPortCharacteristicVersion"
)
public class PhysicalPortCharacteristicVersionDAO extends PhysicalPortCharacteristicBaseDAO implements PhysicalPortCharacteristicVersion
{  
	private static final long serialVersionUID = 1L;
    /**
     * Lazily loaded, nullable link to the master characteristic. setMasterVersion keeps it
     * consistent with the master's versions collection.
     */
    @ManyToOne(targetEntity=PhysicalPortCharacteristicBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion", nullable=true)
    private PhysicalPortCharacteristicDAO masterVersion;
    /**
     * Because of MERGE and PERSIST cascading, persisting or merging this version does the same to
     * the linked business interaction.
     */
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction", nullable=true)
    protected BusinessInteractionDAO businessInteraction;
    /**
     * While true, setActivity, setObjectState and setValidFor return without delegating.
     * setStartDate and setEndDate are not guarded and still apply.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Holds the code written by whichever lifecycle callback ran last; postLoad resets it to 0. It
     * is transient, so it is never stored.
     */
    protected transient int lifeCycleStatus = 0;

    @Override
    public Object clone() {
        // The clone gets the same master and business interaction references through copyTo.
        // Because the master is set with collection update, the clone is also added to the
        // master's versions.
        PhysicalPortCharacteristicVersionDAO obj = new PhysicalPortCharacteristicVersionDAO();
        copyTo(obj);
        return obj;
    }

    protected void copyTo(PhysicalPortCharacteristicVersionDAO obj) {
        if(obj == null) return;
        // Only non-null references are copied, so a null here leaves the target's existing value
        // untouched.
        if(getBusinessInteraction() != null)
            obj.setBusinessInteraction(getBusinessInteraction());
        if(getMasterVersion() != null)
            obj.setMasterVersion(getMasterVersion());
        super.copyTo(obj);
    }

    @Override
    public void postLoad(){
        lifeCycleStatus = 0;
        // Rows loaded without an entity class get this class's name as a default before the
        // superclass processes the load.
        if(getEntityClass() == null) {
            setEntityClass("PhysicalPortCharacteristicVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove(){
        lifeCycleStatus = 1;
        // Clearing the master first removes this version from the master's versions collection,
        // unless the master is already deleted.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    
    @Override
    public void prePersist(){
        lifeCycleStatus = 2;
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event){
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // This is assigned after the superclass callback, so this class's name is what gets
        // inserted regardless of what the superclass set.
        entityClass = "PhysicalPortCharacteristicVersionDAO";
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
        // Any Persistent that is not a BusinessInteractionDAO causes a ClassCastException here.
        // Null is accepted and clears the link.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    
    @Override
    public PhysicalPortCharacteristicDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // A Versioned of another type fails the cast with ClassCastException. This path always
        // updates the master's collection.
        setMasterVersion((PhysicalPortCharacteristic)masterVersion, true);
    }

    public void setMasterVersion(PhysicalPortCharacteristic masterVersion) {
        this.setMasterVersion(masterVersion, true);
    }

    public void setMasterVersion(PhysicalPortCharacteristic masterVersion, boolean updateCollection) {
        
        // This is an identity comparison. On a change, this version leaves the old master's
        // versions and joins the new master's. A master that is null, deleted or has no collection
        // is skipped. Passing null simply detaches this version from the old master.
        if(this.masterVersion != masterVersion) {
            if(updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted() && (this.masterVersion.getVersions() != null) ) {
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (PhysicalPortCharacteristicDAO)masterVersion;
            if(updateCollection && (this.masterVersion != null) && !this.masterVersion.isDeleted() && (this.masterVersion.getVersions() != null) ) {
                this.masterVersion.getVersions().add(this);
            }
        } else if(updateCollection && (this.masterVersion != null) && (this.masterVersion.getVersions() != null) && !this.masterVersion.getVersions().contains(this)) {
            // The master is unchanged here, so this version is re-added only if it is missing,
            // which keeps repeated calls from adding duplicates. Unlike the change branch, this
            // path does not check whether the master is deleted.
            this.masterVersion.getVersions().add(this);
        }
    }

    public void copyToMasterObject(Versioned masterVersion) {
        // Only primitive values are copied; references are not shallow-copied to the master
        PhysicalPortCharacteristicBaseDAO versoned = (PhysicalPortCharacteristicBaseDAO)masterVersion;
        // The flag is forced on during the copy and the caller's value is restored afterwards. As
        // a result, any getValue call made while copying takes its first branch and never looks up
        // an entity name.
        boolean oldVal = getIsReturnOID();
        setIsReturnOID(true);
        copyPrimitiveTypesTo(versoned);
        setIsReturnOID(oldVal);
    }

    @Override
    public String getValue() {
        // With the flag already set by the caller, the superclass value is returned as is.
        if(getIsReturnOID()){
            return super.getValue();
        }
        
        PhysicalPortCharacteristicBaseDAO masterDAO = getMasterVersion();
        // Entity-reference resolution depends on the master's specification. With no master or no
        // specification, execution falls through to the plain read below.
        CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
        boolean oldValue = getIsReturnOID();
        if (charSpec != null && charSpec.getIsEntityReference()) {
            setIsReturnOID(true);
            String oid = super.getValue();
            setIsReturnOID(oldValue);
            if (oid == null) {
                return oid;
            }
            
            // The OID must split on '-' into exactly two parts. A value like "X-Y" passes, while
            // "X" (1 part) or "X-Y-Z" (3 parts) throws IllegalArgumentException.
            String[] separatedValues = oid.split("-");
            if (separatedValues.length != 2) {
                throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
            }
            
            // The lookup uses the full OID through a new PersistenceManagerBean. If nothing is
            // found, the method returns null. A found object that is not a RootEntity falls
            // through and the stored value is returned.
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
        
        // This is the plain path: read the superclass value with the flag forced on, then restore
        // the caller's flag.
        setIsReturnOID(true);
        String val = super.getValue();
        setIsReturnOID(oldValue);
        return val;
    }

    @Override
    public PhysicalPortCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        
        return null;
        
    }

    @Override
    public PhysicalPortCharacteristicVersionDAO getNonTransientVersionObject() {
        
        return null;
        
    }

    @Override
    public PhysicalPortCharacteristicVersionDAO getVersionObject() {
        
        return null;
        
    }

    @Override
    public PhysicalPortCharacteristicVersionDAO getCurrentVersionObject() {
        
        return null;
        
    }

    @Override
    public void setVersionObject(PhysicalPortCharacteristicVersion version) {
        
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
        
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        
    }

    @Override
    public boolean isIgnoreVersion() {
        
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
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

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
        if(ignoreLifeCycleManaged) {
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
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {    
    }

    /**
     * Returns 0 before any callback has run and after postLoad; otherwise it holds the code set by
     * the latest callback.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
