/*
 * Maps one version row of a TN characteristic to the TN_CHAR table and links it to its master
 * characteristic and a business interaction. setMasterVersion keeps the master's versions
 * collection in step with this back-reference. getValue uses the base class's isReturnOID flag to
 * read the raw stored value, and for entity-reference characteristics turns that OID into the
 * referenced entity's name. The lifecycle hooks each store a code in lifeCycleStatus, which
 * getCurrentLifeCycleStatus exposes. The version-object and version-flag methods return fixed
 * values or do nothing, and the lifecycle-managed setters are skipped while ignoreLifeCycleManaged
 * is set.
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
import oracle.communications.inventory.api.entity.TNCharacteristic;
import oracle.communications.inventory.api.entity.TNCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * TNCharacteristic  - version component
 */
@InstantiationCopyPolicy
@Entity(name = "TNCharacteristicVersion")
@Table(name = "TN_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TNCharacteristicVersionDAO")
public class TNCharacteristicVersionDAO extends TNCharacteristicBaseDAO implements TNCharacteristicVersion  {

    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded owning characteristic; the setMasterVersion overloads also add this object to,
     * or remove it from, the owner's versions collection.
     */
    @ManyToOne(targetEntity = TNCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private TNCharacteristicDAO masterVersion;

    /**
     * Merge and persist cascade from this version to the business interaction.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * Transient, so never stored; while true, setActivity, setObjectState and setValidFor return
     * without changing anything.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Code of the last lifecycle hook run: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        TNCharacteristicVersionDAO obj = new TNCharacteristicVersionDAO();
        // The clone shares the same business interaction and master references rather than copies
        // of them.
        copyTo(obj);
        return obj;
    }

    protected void copyTo(TNCharacteristicVersionDAO obj) {
        if (obj == null) {
            return;
        }

        // Null references are skipped, so the target keeps whatever it already held for that
        // field.
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            // Goes through the collection-updating setter, so the new clone is also added to the
            // master's versions collection.
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

    public TNCharacteristicVersionDAO() {
        super();
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Fills in the discriminator when the loaded row had none.
        if (getEntityClass() == null) {
            setEntityClass("TNCharacteristicVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove() {
        // Clearing the master first removes this version from the master's versions collection,
        // unless the master is already deleted.
        lifeCycleStatus = 1;
        //E-R association
        setMasterVersion(null);
        //1-1 association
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

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void aboutToInsert(DescriptorEvent event) {
        // The superclass runs first, so the assignment below overrides any discriminator it set.
        super.aboutToInsert(event);
        /* entity class discriminator for polymorphic classes */
        entityClass = "TNCharacteristicVersionDAO";
    }

    @Override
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

    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.TNCharacteristicVersion#getBusinessInteraction()
     */
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }
    /* (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.TNCharacteristicVersion#setBusinessInteraction(oracle.communications.platform.persistence.Persistent)
     */
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // Any Persistent that is not a BusinessInteractionDAO fails here with a
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    /*
     *  (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.TNCharacteristicVersion#getMasterVersion()
     */
    @Override
    public TNCharacteristicDAO getMasterVersion() {
        return masterVersion;
    }

    /*
     *  (non-Javadoc)
     * @see oracle.communications.inventory.api.entity.TNCharacteristicVersion#setMasterVersion(oracle.communications.inventory.api.Versioned)
     */
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Only TNCharacteristic instances are accepted; any other Versioned fails the cast.
        setMasterVersion((TNCharacteristic) masterVersion, true);
    }

    public void setMasterVersion(TNCharacteristic masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * When the master changes, this version leaves the old master's versions collection and joins
     * the new one's, skipping a master that is deleted or has no collection. For example, moving
     * from A to B removes it from A's versions and adds it to B's. With updateCollection false
     * only the field changes.
     */
    public void setMasterVersion(TNCharacteristic masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted()) {
                    if (this.masterVersion.getVersions() != null) {
                        this.masterVersion.getVersions().remove(this);
                    }
                }
            }
            this.masterVersion = (TNCharacteristicDAO) masterVersion;
            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted()) {
                    if (this.masterVersion.getVersions() != null) {
                        this.masterVersion.getVersions().add(this);
                    }
                }
            }
        } else {
            // Same master again: this version is added only if missing, so no duplicate entry
            // appears; this branch does not check isDeleted.
            if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
                this.masterVersion.getVersions().add(this);
            }
        }
    }

   public void copyToMasterObject(Versioned masterVersion) {
        TNCharacteristicBaseDAO versoned= (TNCharacteristicBaseDAO) masterVersion;

        // Raw mode makes getValue return the stored value, not the resolved entity name, while
        // primitives are copied into the master; the previous flag is then restored.
        boolean oldVal = getIsReturnOID();
        setIsReturnOID(true);
        copyPrimitiveTypesTo(versoned);
        setIsReturnOID(oldVal);
   }
   
  @Override 
  public String getValue() {
	  // In raw mode the stored value is returned as is.
	  if(getIsReturnOID()) {
		  return super.getValue();
	  }
	  TNCharacteristicBaseDAO masterDAO = getMasterVersion();
	  
	  CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
	  boolean oldValue = getIsReturnOID();
	  // Entity-reference characteristic: the raw stored value is an OID and is resolved to a name.
	  if(charSpec != null && charSpec.getIsEntityReference()) {
		  setIsReturnOID(true);
		  String oid = super.getValue();
		  setIsReturnOID(oldValue);
		  if(oid == null) {
			  return oid;
		  }
		    String[] separatedValues = oid.split("-");
	        // The OID must split on "-" into exactly two parts; "a-b" passes, while "a-b-c" or
	        // "ab" throw.
	        if (separatedValues.length != 2) {
	            throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
	        }
	        // A new manager is created on every call to look up the object by the full OID; no
	        // match gives null.
	        PersistenceManager manager = new PersistenceManagerBean();
	        Persistent persistent;
	        persistent = (Persistent) manager.getObjectById(oid);
	        if(persistent == null){
	        	return null;
	        }
	        // Only a RootEntity yields a name; any other object falls through to return the raw
	        // OID below.
	        if (persistent instanceof RootEntity) {
	            RootEntity rootEntity = (RootEntity) persistent;
	            return rootEntity.getName();
	        }
	  }
	  // Plain characteristics, and references that do not resolve to a RootEntity, return the raw
	  // stored value.
	  setIsReturnOID(true);
	  String val = super.getValue();
	  setIsReturnOID(oldValue);
	  return val;

  }

    /**
     * The version-object accessors below return null and the related setters and copy methods do
     * nothing, since this object is itself a version.
     */
    public TNCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    public TNCharacteristicVersionDAO getNonTransientVersionObject() {
        return null;
    }

    public TNCharacteristicVersionDAO getVersionObject() {
        return null;
    }

    public TNCharacteristicVersionDAO getCurrentVersionObject() {
        return null;
    }

    public void setVersionObject(TNCharacteristicVersion version) {
    }

    public void copyToVersionObject(Version versionObject) {
    }

    public void copyToVersionedObject(Versioned versioned) {
    }

    public boolean isIgnoreVersion() {
        // Fixed at true; setIgnoreVersion does not change it.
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

    @Override
    public void setActivity(Activity activity) {
        // Suppressed while lifecycle-managed updates are ignored; the same guard appears in
        // setObjectState and setValidFor.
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

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }

    /**
     * @param endDate the endDate to set
     */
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

    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    public boolean isVersionRemoved() {
        // Fixed at false; setVersionRemoved ignores its argument.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        //version flag is always false ... as it is a versions itself
    }

    public int getCurrentLifeCycleStatus() {
        // Reads the code written by the most recent lifecycle hook; 0 after a load.
        return lifeCycleStatus;
    }
}
