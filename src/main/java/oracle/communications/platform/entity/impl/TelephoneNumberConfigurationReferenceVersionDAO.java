/*
 * JPA entity for version rows of a telephone number configuration reference. These rows share the
 * reference table, are told apart by a discriminator value, and point to their master reference
 * through the masterVersion column. setMasterVersion keeps the master's versions collection in
 * step with that link, and copyToMasterObject pushes this version's primitive fields and four
 * references onto the master. Each persistence callback records a numeric stage that
 * getCurrentLifeCycleStatus exposes. The versioning methods a master would use return null or
 * true, or do nothing, because a version row is not versioned itself.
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
import oracle.communications.inventory.api.entity.TelephoneNumberConfigurationReference;
import oracle.communications.inventory.api.entity.TelephoneNumberConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version object for TelephoneNumberConfigurationReference.
 * 
 * Version is linked to its master object via the masterVersion field.
 */

@InstantiationCopyPolicy
@Entity(name="TelephoneNumberConfigurationReferenceVersion")
@Table(name="TelephoneNumberCONFIGREF")
@Customizer(InventoryCustomizer.class)

@DiscriminatorValue(value="TelephoneNumberConfigurationReferenceVersionDAO")
public class TelephoneNumberConfigurationReferenceVersionDAO extends TelephoneNumberConfigurationReferenceBaseDAO implements TelephoneNumberConfigurationReferenceVersion {

    private static final long serialVersionUID = 1L;
    
    /**
     * Loaded lazily. The declared target is the base DAO while the field is the concrete reference
     * DAO, so every assignment goes through the cast in setMasterVersion.
     */
    @ManyToOne(targetEntity = TelephoneNumberConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private TelephoneNumberConfigurationReferenceDAO masterVersion;
    
    /**
     * Merge and persist cascade, so saving this version also saves a new interaction. Removal does
     * not cascade, and preRemove clears the link instead.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;
   
    /**
     * While true, setActivity, setObjectState and setValidFor return without delegating. Being
     * transient, the flag is never stored.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Stage codes: 0 after load, 1 pre-remove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event),
     * 5 preUpdate(event), 6 postMerge. Each callback sets the code before calling super, so the
     * base class sees the new stage.
     */
    protected transient int lifeCycleStatus = 0;
    
    //protected copy method
    protected void copyTo(TelephoneNumberConfigurationReferenceVersionDAO obj) {
    	// A null target copies nothing.
    	if (obj == null) return;

        // Only non-null references are copied, so a null on this object leaves the target's
        // existing value in place.
        if(this.getBusinessInteraction() != null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        // This goes through the collection-updating overload, so obj is also added to the master's
        // versions collection.
        if(this.getMasterVersion() != null) {
            obj.setMasterVersion(this.getMasterVersion());
        }
        
    	// Base fields are copied after the version-only references.
    	super.copyTo(obj);
	}
  	
    @Override
    public void postLoad () {
    	lifeCycleStatus = 0;
    	// Rows loaded without an entity class get the version subclass name.
    	if (this.getEntityClass() == null) {
    		setEntityClass("TelephoneNumberConfigurationReferenceVersionDAO");
    	}
    	super.postLoad();
    }
    
    @Override
    public void preRemove() {
    	lifeCycleStatus = 1;
    	//If we are being removed, lets set objects related to version to null so
    	//we don't affect their lifecycle as well
    	this.setMasterVersion(null);
    	this.setBusinessInteraction(null);
    	
    	super.preRemove();
    }
    
    @Override
    public void prePersist () {
    	lifeCycleStatus = 2;
    	super.prePersist();
    }
    
    @Override
    public void preUpdate () {
    	lifeCycleStatus = 3;
    	super.preUpdate();
    }
    
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
    	//isInPreUpdate is not set here
    	super.aboutToUpdate (event);
    }
    
    @Override
    public void aboutToInsert(DescriptorEvent event) {
    	// The assignment comes after super so it replaces any value the base set during insert.
    	super.aboutToInsert(event);
    	//Always override entityClass with the version subclass name
    	entityClass = "TelephoneNumberConfigurationReferenceVersionDAO";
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
    
    
    
    /*****************************************************  inherited methods  *****************************************************/
    
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }
    
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // A null passes the cast. Any Persistent that is not a BusinessInteractionDAO throws
        // ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }
    
    @Override
    public TelephoneNumberConfigurationReferenceDAO getMasterVersion() {
    	return masterVersion;
    }
    
    @Override
	public void setMasterVersion(Versioned masterVersion) {		
		// Casts to the reference interface and takes the collection-updating path.
		setMasterVersion((TelephoneNumberConfigurationReference)masterVersion, true);
	}

    public void setMasterVersion (TelephoneNumberConfigurationReference masterVersion) {
    	setMasterVersion (masterVersion, true);
    }
    
	/**
	 * Example: version V belongs to master A and setMasterVersion(B, true) is called. V is removed
	 * from A's versions (skipped if A is deleted), the field becomes B, and V is added to B's
	 * versions. With updateCollection false, only the field changes. A null master skips both
	 * collection steps.
	 */
	public void setMasterVersion (TelephoneNumberConfigurationReference masterVersion, boolean updateCollection) {
		// NOTE: Need to guard against infinite loops and this approach doesn't handle new object case that well
		// Handles persist new object and update case however...
	    if (this.masterVersion != masterVersion) {
	      if ((updateCollection) && (this.masterVersion != null) && !this.masterVersion.isDeleted()) {
	        if (this.masterVersion.getVersions() != null) {
	          this.masterVersion.getVersions().remove(this);
	        }
	      }
	      // Throws ClassCastException for any reference that is not a
	      // TelephoneNumberConfigurationReferenceDAO.
	      this.masterVersion = (TelephoneNumberConfigurationReferenceDAO)masterVersion;
	      if ((updateCollection) && (this.masterVersion != null) && !this.masterVersion.isDeleted()) {
	        if (this.masterVersion.getVersions() != null){
	        	this.masterVersion.getVersions().add(this);
	        }
	      }
	    }
	    else {
	      // Same master again: V is added only if missing, so repeated calls never insert it
	      // twice.
	      if ((updateCollection) && (this.masterVersion != null) && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
	        this.masterVersion.getVersions().add(this);
	      }
	    }
	}	

	/**
	 * The argument must be a TelephoneNumberConfigurationReferenceBaseDAO or the cast fails. The
	 * business interaction and master link are not copied.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		copyPrimitiveTypesTo((TelephoneNumberConfigurationReferenceBaseDAO)masterVersion);		
		((TelephoneNumberConfigurationReferenceBaseDAO)masterVersion).setReferencedTelephoneNumber(getReferencedTelephoneNumber());
		((TelephoneNumberConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(getLogicalDevice());
		((TelephoneNumberConfigurationReferenceBaseDAO)masterVersion).setNetwork(getNetwork());
		((TelephoneNumberConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount());		
	}
	
	
	 /**
	  * Always reports false, and the setter ignores its argument.
	  */
	 public boolean isVersionRemoved() {
	    	return false;
	    }
	    public void setVersionRemoved(boolean versionRemoved) {
	    }

    /*****************************************************  interface restricted methods  *****************************************************/
    
    /**
     * @inheritDoc
     */
    @Override
    public TelephoneNumberConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        // A version has no version object of its own, so every version lookup returns null.
        return null;
    }

    @Override
    public TelephoneNumberConfigurationReferenceVersionDAO getNonTransientVersionObject () {
        return null;
    }

    @Override
    public TelephoneNumberConfigurationReferenceVersionDAO getVersionObject() {
    	return null;
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public TelephoneNumberConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return null;
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public void setVersionObject(TelephoneNumberConfigurationReferenceVersion version) {
    	//NOP
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
    	//NOP
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    	//NOP
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public boolean isIgnoreVersion() {
    	// Always true, so versioning logic treats this row as non-versioned.
    	return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
    	//NOP
    }
    
    /**
     * @inheritDoc
     */
    @Override
    public void setCreatedObjectsForVersioning(@SuppressWarnings("rawtypes") Collection createdObjectsForVersioning) {
    	//NOP
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setUpdatedObjectsForVersioning(@SuppressWarnings("rawtypes") Collection updatedObjectsForVersioning) {
    	//NOP
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setDeletedObjectsForVersioning(@SuppressWarnings("rawtypes") Collection deletedObjectsForVersioning) {
    	//NOP
    }
    
    @Override
	public void setActivity(Activity activity) {
		// Skipped while lifecycle management is ignored.
		if (ignoreLifeCycleManaged) return;
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) return;
		super.setObjectState(objectState);
	}

	@Override
	public void setStartDate(Date startDate) {	
		// Unlike setValidFor, start and end dates are passed on even while ignoreLifeCycleManaged
		// is set.
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(Date endDate) {		
		super.setEndDate(endDate);
	}

	@Override
	public void setValidFor(TimePeriod validFor) {
		// Skipped while lifecycle management is ignored.
		if (ignoreLifeCycleManaged) return;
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
	 * Returns the code of the most recent callback, or 0 for a new instance.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
