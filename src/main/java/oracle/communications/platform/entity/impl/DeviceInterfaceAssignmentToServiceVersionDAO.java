/*
 * JPA entity for one version of a device-interface-to-service assignment, stored in the
 * DeviceInterfaceAssignment table under its own discriminator value. Each version links to a
 * master assignment and to a business interaction. setMasterVersion keeps the master's versions
 * collection in step with the link. Every lifecycle callback records a numeric code in the
 * transient lifeCycleStatus before calling its superclass. The ignoreLifeCycleManaged flag makes
 * the activity, object state and validity setters do nothing, and the Versioned lookup and copy
 * methods return fixed values or do nothing.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToService;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceAssignmentToServiceVersion")
@Table(name = "DeviceInterfaceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceAssignmentToServiceVersionDAO")
public class DeviceInterfaceAssignmentToServiceVersionDAO extends DeviceInterfaceAssignmentToServiceBaseDAO implements DeviceInterfaceAssignmentToServiceVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * The mapping targets the base DAO class, but the field holds the concrete master type, and
	 * the three-argument setter casts its argument to that type.
	 */
	@ManyToOne(targetEntity=oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToServiceBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private DeviceInterfaceAssignmentToServiceDAO masterVersion;
	/**
	 * Merge and persist cascade, so saving this version also saves a new or changed business
	 * interaction.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;


	/**
	 * Only non-null references are copied, so a null here never clears a value already set on the
	 * target; the superclass then copies its own fields.
	 */
	protected void copyTo(DeviceInterfaceAssignmentToServiceVersionDAO obj) {
		if(obj == null) return;
		if(getBusinessInteraction() != null)
			obj.setBusinessInteraction(getBusinessInteraction());
		if(getMasterVersion() != null)
			obj.setMasterVersion(getMasterVersion());
		super.copyTo(obj);
	}


	/** Entity added PostLoad event callback, sets lifeCycleStatus **/
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// A loaded row without an entity class name gets this class's name.
		if(getEntityClass() == null) {
			setEntityClass("DeviceInterfaceAssignmentToServiceVersionDAO");
		}
		super.postLoad();
	}

	/** Entity added PreRemove event callback, sets lifeCycleStatus **/
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// The cast picks the overload that also updates the collection, so this version leaves the
		// old master's versions collection (unless that master is deleted) before the row is
		// removed.
		setMasterVersion((DeviceInterfaceAssignmentToService) null);
		setBusinessInteraction(null);
		super.preRemove();
	}

	/** Entity added PrePersist event callback, sets lifeCycleStatus **/
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}

	/** Entity added PreUpdate event callback, sets lifeCycleStatus **/
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		super.preUpdate();
	}
	@Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent pEvent1) {
		super.aboutToUpdate(pEvent1);
	}
	@Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent pEvent1) {
		super.aboutToInsert(pEvent1);
		// Assigned after the superclass call, so it replaces any entity class value the superclass
		// set before the insert.
		entityClass = "DeviceInterfaceAssignmentToServiceVersionDAO";
	}
	@Override
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent pEvent1) {
		lifeCycleStatus = 6;
		super.postMerge(pEvent1);
	}
	@Override
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent pEvent1) {
		lifeCycleStatus = 4;
		super.prePersist(pEvent1);
	}
	@Override
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent pEvent1) {
		lifeCycleStatus = 5;
		super.preUpdate(pEvent1);
	}


	@Override
	/**
	 * @see DeviceInterfaceAssignmentToServiceVersion#getBusinessInteraction
	 */
	public Persistent getBusinessInteraction() {
		return businessInteraction;  //NOPMD
	}

	@Override
	/**
	 * @see DeviceInterfaceAssignmentToServiceVersion#setBusinessInteraction
	 */
	public void setBusinessInteraction(Persistent pBusinessInteraction) {
		// A null argument is stored as null; any Persistent that is not a BusinessInteractionDAO
		// throws ClassCastException.
		businessInteraction = (BusinessInteractionDAO)pBusinessInteraction; 
	}

	@Override
	/**
	 * @see Versioned#getMasterVersion
	 */    
	public DeviceInterfaceAssignmentToServiceDAO getMasterVersion() {
		return masterVersion; 
	}

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // The Versioned argument is cast to the interface type here and to the concrete DAO in the
        // three-argument setter, so a different implementation fails with ClassCastException.
        setMasterVersion((DeviceInterfaceAssignmentToService)masterVersion, true);
    }
    
	/**
	 * @see Versioned#setMasterVersion
	 */
	public void setMasterVersion(DeviceInterfaceAssignmentToService pMasterVersion) {
		setMasterVersion(pMasterVersion, true);   
	}
	/**
	 * @see Versioned#setMasterVersion
	 */
	public void setMasterVersion(DeviceInterfaceAssignmentToService pMasterVersion, boolean updateCollection) {
		// Compares references. For example, moving from master A to master B with updateCollection
		// true removes this from A's versions, stores B, then adds this to B's versions. A deleted
		// master or a null versions collection is skipped on either side.
		if(masterVersion != pMasterVersion){
			// Remove version reference
			if(updateCollection && this.masterVersion != null &&
		       !this.masterVersion.isDeleted()){
				if(this.masterVersion.getVersions() != null){
					this.masterVersion.getVersions().remove(this);
				}
			}
			// Set version
			masterVersion = (DeviceInterfaceAssignmentToServiceDAO)pMasterVersion;     
			// Add version reference
			if(updateCollection && this.masterVersion != null &&
				       !this.masterVersion.isDeleted()){
				if(this.masterVersion.getVersions() != null){
					this.masterVersion.getVersions().add(this);
				}
			}
		} else if(updateCollection && this.masterVersion != null && 
					  this.masterVersion.getVersions() != null && 
					  !this.masterVersion.getVersions().contains(this)){
			this.masterVersion.getVersions().add(this);
		}
	}    

	public void copyToMasterObject(Versioned pMasterVersion)
	{
		// Only primitive fields reach the master. A master that is not a
		// DeviceInterfaceAssignmentToServiceBaseDAO throws ClassCastException.
		DeviceInterfaceAssignmentToServiceBaseDAO versoned = (DeviceInterfaceAssignmentToServiceBaseDAO)pMasterVersion;
		copyPrimitiveTypesTo(versoned);
	}    

	/**
	* @see Versioned#getVersionObject
	*/
	@Override
	public DeviceInterfaceAssignmentToServiceVersionDAO getVersionObject(boolean allowDelete) {
		// This getter and the three after it always return null, whatever the argument.
		return null;
	}


	/**
	* @see Versioned#getNonTransientVersionObject
	*/
	@Override
	public DeviceInterfaceAssignmentToServiceVersionDAO getNonTransientVersionObject() {
		return null;
	}


	/**
	* @see Versioned#getVersionObject
	*/
	@Override
	public DeviceInterfaceAssignmentToServiceVersionDAO getVersionObject() {
		return null;
	}

	/**
	 * @see Versioned#getCurrentVersionObject
	  */
	@Override
	public DeviceInterfaceAssignmentToServiceVersionDAO getCurrentVersionObject() {
		return null;
	}



			 
	/**
	 * @see Versioned#setVersionObject
	 */
	@Override
	public void setVersionObject(DeviceInterfaceAssignmentToServiceVersion obj){
	}



	/**
	 * @see Versioned#copyToVersionObject
	 */
	public void copyToVersionObject (Version pVersionedObject) {
	}



	/**
	 * @see Versioned#copyToVersionedObject
	 */
	public void copyToVersionedObject (Versioned pVersionedObject) {
	}



	/**
	 * @see Versioned#isIgnoreVersion
	 */
	public boolean isIgnoreVersion () {
		// Always true. setIgnoreVersion discards its argument, so this result cannot change.
		return true;
	}



	/**
	 * @see Versioned#setIgnoreVersion
	 */
	public void setIgnoreVersion (boolean pIgnoreVersion) {
	}



	/**
	 * @see Versioned#setCreatedObjectsForVersioning
	 */
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjects) {
	}



	/**
	 * @see Versioned#setUpdatedObjectsForVersioning
	 */
	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjects) {
	}



	/**
	 * @see Versioned#setDeletedObjectsForVersioning
	 */
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjects) {
	}

	@Override
	/**
	 * @see DeviceInterfaceAssignmentToServiceVersion#setActivity
	 */
	public void setActivity(Activity pActivity){        
		// While ignoreLifeCycleManaged is true, the call is dropped without error and the activity
		// stays as it was.
		if(ignoreLifeCycleManaged) return;
		super.setActivity(pActivity);
	}

	@Override
	/**
	 * @see DeviceInterfaceAssignmentToServiceVersion#setObjectState
	 */
	public void setObjectState(ObjectState objectState) {
		// Same gate as setActivity: the object state is left unchanged while the flag is set.
		if(ignoreLifeCycleManaged) return;
		super.setObjectState(objectState);
	}
		
	
	@Override
	public void setStartDate(java.util.Date pStartDate){        
		// Unlike setValidFor, the start and end date setters are not gated by
		// ignoreLifeCycleManaged.
		super.setStartDate(pStartDate);
	}

	@Override
	public void setEndDate(java.util.Date pEndDate){        
		super.setEndDate(pEndDate);
	}
	@Override
	/**
	 * @see DeviceInterfaceAssignmentToServiceVersion#setValidFor
	 */
	public void setValidFor(TimePeriod pValidFor){
		// The whole validity period is left unchanged while ignoreLifeCycleManaged is true.
		if(ignoreLifeCycleManaged) return;
		super.setValidFor(pValidFor);
	}



	/**
	 * VersionRemoved
	 * @see Versioned#isVersionRemoved
	 */
	public boolean isVersionRemoved () {
		// Always false, and setVersionRemoved stores nothing.
		return false;
	}



	/**
	 * VersionRemoved
	 * @see Versioned#setVersionRemoved
	 */
	public void setVersionRemoved (boolean pVersionRemoved) {
	}



	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}



	/**
	 * Setting this to true turns setActivity, setObjectState and setValidFor into no-ops until it
	 * is reset.
	 */
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	/**
	 * Reports which callback ran last, using the codes listed at the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	/**
	 * Transient fields are neither persisted nor serialized, so they start at their defaults after
	 * loading or deserialization.
	 */
	protected transient boolean  ignoreLifeCycleManaged = false;
	protected transient boolean  isInPreUpdate = false;
	/**
	 * Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
	 * preUpdate(event), 6 postMerge. aboutToInsert and aboutToUpdate leave it unchanged.
	 */
	protected transient int lifeCycleStatus;

}
