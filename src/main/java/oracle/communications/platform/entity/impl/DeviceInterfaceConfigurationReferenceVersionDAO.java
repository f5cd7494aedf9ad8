/*
 * A JPA entity, customized through EclipseLink, that stores a version row of a device interface
 * configuration reference in the DeviceInterfaceCONFIGREF table under its own discriminator value.
 * It links to a master reference through masterVersion and to a business interaction.
 * setMasterVersion keeps the master's versions collection matched to that link, and
 * copyToMasterObject pushes this version's data onto a master. Each lifecycle callback records a
 * numeric code before delegating to the superclass, and getCurrentLifeCycleStatus reads that code
 * back. Most Versioned hooks do nothing here: lookups return null, setters store nothing, and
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
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReference;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceConfigurationReferenceVersion")
@Table(name = "DeviceInterfaceCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceConfigurationReferenceVersionDAO")
public class DeviceInterfaceConfigurationReferenceVersionDAO extends DeviceInterfaceConfigurationReferenceBaseDAO 
                                            implements DeviceInterfaceConfigurationReferenceVersion {           

    private static final long serialVersionUID = 1L;

    //==========================================
    // Relationships
    //==========================================
    /**
     * Defines the master version of this object. See {@link Versioned} interface for more
     * information.
     */
    @ManyToOne(targetEntity=DeviceInterfaceConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private DeviceInterfaceConfigurationReferenceDAO masterVersion;
    /**
     * Merge and persist cascade, so merging or persisting this version also merges or persists the
     * linked business interaction.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    //==========================================
    // Transient attributes
    //==========================================

    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    // Code of the last lifecycle callback reached, see getCurrentLifeCycleStatus()
    protected transient int lifeCycleStatus = 0;

    
    /**
     * Copies the state of this object into the specified object.
     * 
     * @param obj the object to receive the copied data
     */

    protected void copyTo(DeviceInterfaceConfigurationReferenceVersionDAO obj) {
        // A null target is ignored and nothing is copied.
        if (obj == null) {
            return;
        }
        // Only relationships this object has are copied; otherwise the target keeps its own.
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }    


    /**
     * Resets the lifecycle status and makes sure the entity class is set.
     */
    @Override
    public void postLoad() {
    	// Code 0 marks a freshly loaded object; the entity class is filled in only when the stored
    	// value is missing.
    	lifeCycleStatus = 0;
    	if (getEntityClass() == null) {
    		setEntityClass("DeviceInterfaceConfigurationReferenceVersionDAO");
    	}			
    	super.postLoad();
    }
    
    @Override
    public void preRemove() {
    	// Code 1, then both links are cleared; clearing the master through setMasterVersion also
    	// removes this object from the old master's versions collection, unless that master is
    	// deleted or its collection is null.
    	lifeCycleStatus = 1;
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);
    	super.preRemove();
    }


    @Override
    public void prePersist() {
    	// Code 2 is for the no-argument prePersist; the DescriptorEvent overload uses 4.
    	lifeCycleStatus = 2;
    	super.prePersist();
    }
    

    @Override
    public void preUpdate() {
    	// Code 3 is for the no-argument preUpdate; the DescriptorEvent overload uses 5.
    	lifeCycleStatus = 3;
    	super.preUpdate();
    	
    }
 

    @SuppressWarnings("unchecked")
    @Override
	public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @SuppressWarnings("unchecked")
    @Override
	public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the superclass hook, so the inserted row always carries this class's name,
        // whatever value the superclass or a caller left in entityClass.
        this.entityClass = "DeviceInterfaceConfigurationReferenceVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {
    	// Code 6 marks that a merge has completed.
    	this.lifeCycleStatus = 6;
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
          // Null is accepted, but any Persistent that is not a BusinessInteractionDAO throws
          // ClassCastException here.
          this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }



    @Override
    public DeviceInterfaceConfigurationReferenceDAO getMasterVersion() {
        return masterVersion;
    }

   
    /**
     * The argument must be a DeviceInterfaceConfigurationReference, and the collection is always
     * kept in sync.
     */
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        setMasterVersion((DeviceInterfaceConfigurationReference)masterVersion, true);
    }
    
    public void setMasterVersion(DeviceInterfaceConfigurationReference masterVersion) {
        setMasterVersion(masterVersion, true);
    }
    
    /**
     * Compares by reference. When the master changes, for example from A to B, this is removed
     * from A's versions and added to B's; each step is skipped if that master is null, deleted or
     * has a null collection. With the same master, this is only re-added if it is missing, and
     * that branch does not check isDeleted. Passing false changes only the field.
     */
    public void setMasterVersion(DeviceInterfaceConfigurationReference masterVersion, boolean updateCollection) {
        if(this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            // A master that is not a DeviceInterfaceConfigurationReferenceDAO fails this cast
            // after it has already been removed from the old master's collection.
            this.masterVersion = (DeviceInterfaceConfigurationReferenceDAO) masterVersion;
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        }
        else{
            if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
                this.masterVersion.getVersions().add(this);
            }

        }
   }

    
    /**
     * The master must be a DeviceInterfaceConfigurationReferenceBaseDAO. Primitive fields come
     * first, then four references: referenced device interface, logical device, network and
     * logical device account. masterVersion and businessInteraction are not copied.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        DeviceInterfaceConfigurationReferenceBaseDAO versoned = (DeviceInterfaceConfigurationReferenceBaseDAO)masterVersion;
        this.copyPrimitiveTypesTo(versoned);

    	((DeviceInterfaceConfigurationReferenceBaseDAO)masterVersion).setReferencedDeviceInterface(this.getReferencedDeviceInterface());

    	((DeviceInterfaceConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(this.getLogicalDevice());

    	((DeviceInterfaceConfigurationReferenceBaseDAO)masterVersion).setNetwork(this.getNetwork());

    	((DeviceInterfaceConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());

    }
    

    /**
     * This overload and the three version lookups below all return null, whatever returnDeleted
     * is.
     */
    @Override
    public DeviceInterfaceConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

	@Override
	public DeviceInterfaceConfigurationReferenceVersionDAO getNonTransientVersionObject(){
		return null;
	}
	
    @Override
    public DeviceInterfaceConfigurationReferenceVersionDAO getVersionObject(){
		return null;
    }
    
    @Override
    public DeviceInterfaceConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return null;
    }

  
    /**
     * This setter and the two copy hooks below have empty bodies, so calling them changes nothing.
     */
    @Override
    public void setVersionObject(DeviceInterfaceConfigurationReferenceVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }
    
    @Override
    public void copyToVersionedObject(Versioned versioned){
    	
    }

    
    /**
     * Returns true no matter what was passed to setIgnoreVersion, which stores nothing.
     */
    @Override
    public boolean isIgnoreVersion() {
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion){
    }

    /**
     * The three collection setters here discard their arguments.
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {       
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {   
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {    
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setActivity(Activity activity) {
        // While the ignore flag is set, the activity is left unchanged and the call returns
        // silently.
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        // Guarded by the same flag as setActivity.
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setStartDate(Date startDate) {
        // Start and end dates are not guarded by ignoreLifeCycleManaged, unlike activity, object
        // state and the validity period.
        super.setStartDate(startDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
        // Guarded by the same flag, so a whole TimePeriod cannot be replaced while changes are
        // ignored, yet start and end dates still can be.
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(validFor);
    }

    /**
     * Tells whether changes to activity, object state and validity period
     * are ignored.
     * 
     * @return boolean
     */
    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    /**
     * Denotes whether changes to activity, object state and validity period
     * should be ignored.
     * 
     * @param ignoreLifeCycleManaged
     */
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
     * Codes: 0 after load, 1 preRemove, 2 prePersist, 3 preUpdate, 4 prePersist with event, 5
     * preUpdate with event, 6 postMerge. The value reflects only the last callback reached.
     */
    public int getCurrentLifeCycleStatus() {
    	return this.lifeCycleStatus;
    }
}
