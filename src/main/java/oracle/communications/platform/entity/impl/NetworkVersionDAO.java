/*
 * Maps the version form of a network onto the Network table, linking each version to its master
 * NetworkDAO and to a business interaction. setMasterVersion keeps the master's versions
 * collection in step with the reference, taking this object out of the old master's collection and
 * adding it to the new one. Each lifecycle callback records a phase code in the transient
 * lifeCycleStatus, and postLoad resets it to 0. ignoreLifeCycleManaged lets callers freeze
 * activity, object state and valid-for. Most versioning hooks do nothing or return null or a fixed
 * value.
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
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

@InstantiationCopyPolicy
@Entity(name="NetworkVersion")
@Table(name="Network")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkVersionDAO")

public class NetworkVersionDAO extends
		oracle.communications.platform.entity.impl.NetworkBaseDAO implements
		NetworkVersion {
	
	private static final long serialVersionUID = 1L;
	/**
	 * The mapping targets NetworkBaseDAO while the field is typed NetworkDAO, so setMasterVersion
	 * casts before storing; the link is loaded lazily through the masterVersion column.
	 */
	@ManyToOne(
		targetEntity=NetworkBaseDAO.class,
		fetch=FetchType.LAZY
	)
	@JoinColumn(
			name="masterVersion"
		)
	private NetworkDAO masterVersion;
	
	/**
	 * Merge and persist cascade to the business interaction, which is loaded only when accessed.
	 */
	@OneToOne(
		cascade={CascadeType.MERGE, CascadeType.PERSIST},								
		fetch=FetchType.LAZY	
	)
	@JoinColumn(
			name="businessInteraction"
	)
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * These transient fields are not persisted, so a loaded instance starts with their defaults.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	
	protected transient boolean isInPreUpdate = false;
	/**
	 * Phase codes: 0 after load, 1 preRemove, 2 prePersist, 3 preUpdate, 4 prePersist event, 5
	 * preUpdate event, 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * Only non-null links are copied, so a null on this side never clears the target's link; the
	 * superclass copy runs last.
	 */
	protected void copyTo(NetworkVersionDAO obj) { 
		if(obj==null){
			return; 
		}

		if(getBusinessInteraction()!=null){
		    obj.setBusinessInteraction(getBusinessInteraction()); 
		}
		if(getMasterVersion()!=null){
		    obj.setMasterVersion(getMasterVersion()); 
		}
			super.copyTo( obj); 
	}
	public void postLoad(){
		lifeCycleStatus = 0;
		if (getEntityClass() == null) {
			setEntityClass("NetworkVersionDAO");
		}
		super.postLoad();
	}
	
	/**
	 * Both links are cleared before the superclass removal. The master is cleared with
	 * updateCollection on, so this version also leaves the old master's versions collection.
	 */
	public void preRemove() {
		lifeCycleStatus = 1;
		setMasterVersion((NetworkDAO) null);
		setBusinessInteraction((Persistent)null);
		super.preRemove();
	}
	
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}

	public void preUpdate() {
		lifeCycleStatus = 3;
		super.preUpdate();
	}
	
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		super.aboutToUpdate(event);
	}	 
	
	
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event){ 
		super.aboutToInsert(event);
	    // always store this DAO's class name as the entity class
	    this.entityClass = "NetworkVersionDAO";    
	}
	
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		lifeCycleStatus = 6;
		super.postMerge(event);
	}	 
	
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) { 
		lifeCycleStatus = 5;
		super.preUpdate(event);
	}

    public Persistent getBusinessInteraction(){
    	return businessInteraction;
    }
    /**
     * A Persistent that is not a BusinessInteractionDAO fails the cast; null clears the link.
     */
    public void setBusinessInteraction(Persistent businessInteraction){
    	 this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }
     
    public NetworkDAO getMasterVersion(){
    	return this.masterVersion;
    }
    /**
     * Both one-argument setters cast their argument and delegate with collection upkeep switched
     * on.
     */
    public void setMasterVersion(Versioned masterVersion ){
    	setMasterVersion((Network)masterVersion, true);
    }
    public void setMasterVersion(Network masterVersion ){
    	setMasterVersion(masterVersion, true);
    }
    /**
     * The old master loses this version before the field changes, and then the new master gains
     * it. Each step runs only if that master is non-null, not deleted and has a non-null
     * collection. Setting the same master again takes the else branch, which re-adds this version
     * only when it is missing and skips the deleted check. With updateCollection false, only the
     * field changes.
     */
    public void setMasterVersion(Network masterVersion, boolean updateCollection ){
    	if ( this.masterVersion != masterVersion) {
    	if(updateCollection && this.masterVersion!=null &&
    		!this.masterVersion.isDeleted()&&
    		this.masterVersion.getVersions()!=null){
    		
    		this.masterVersion.getVersions().remove(this);
    	}
		this.masterVersion=(NetworkDAO)masterVersion;
	     if(updateCollection && this.masterVersion!=null &&
	    		 !this.masterVersion.isDeleted()&&
	    		 this.masterVersion.getVersions()!=null){
	    		  
	         this.masterVersion.getVersions().add(this);
	     }
	     
    	} else if (updateCollection && 
    			   this.masterVersion != null && 
    			   this.masterVersion.getVersions() != null && 
    			   !this.masterVersion.getVersions().contains(this)){
    		
    		this.masterVersion.getVersions().add(this);
    	}
    }
    /**
     * Copies into the master through copyPrimitiveTypesTo; the master must be a NetworkBaseDAO or
     * the cast fails.
     */
    public void copyToMasterObject(Versioned masterVersion){
    	NetworkBaseDAO versoned = (NetworkBaseDAO)masterVersion;
   	    	this.copyPrimitiveTypesTo(versoned);
   	    	
     }
    
    
    /**
     * Each of these version lookups returns null.
     */
    public NetworkVersionDAO getVersionObject(boolean returnDeleted){
	return null;
   }
	public NetworkVersionDAO getNonTransientVersionObject(){
	return null;
   }
    public NetworkVersionDAO getVersionObject(){
	return null;
   }
    public NetworkVersionDAO getCurrentVersionObject(){
	return null;
    }
	

	public void setVersionObject(NetworkVersion version){
    }
	public void copyToVersionObject(Version versionObject){
	}

	public void copyToVersionedObject(Versioned versioned){

	}
	/**
	 * Always true; setIgnoreVersion ignores its argument, so this answer never changes.
	 */
	public boolean isIgnoreVersion() {
		return true;
	}
	

	public void setIgnoreVersion(boolean ignoreVersion) {
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning){
	}
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning){
	}
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning){
	}
	
	public void setActivity(Activity activity) {
		// While the flag is set the call is dropped silently, as it is for setObjectState and
		// setValidFor; the start and end date setters are not guarded.
		if (ignoreLifeCycleManaged) return;
		super.setActivity(activity);
	}

	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) return;
		super.setObjectState(objectState);
	}

	public void setStartDate(Date startDate) {
		super.setStartDate(startDate);
	}

	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	public void setValidFor(TimePeriod validFor) {
		if (ignoreLifeCycleManaged) return;
		super.setValidFor(validFor);
	}
	
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	/** 
	* True to prevent changes to lifecycle and lifecycle related fields.
	*/
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged=ignoreLifeCycleManaged;
	}
	
	/**
	 * Always false; setVersionRemoved ignores its argument.
	 */
	public boolean isVersionRemoved(){
		return false;
	}
	public void setVersionRemoved(boolean versionRemoved){
	}

	/**
	 * Returns the code set by the most recent callback, for example 3 after preUpdate. Only
	 * postLoad resets it to 0.
	 */
	public int getCurrentLifeCycleStatus(){
		return this.lifeCycleStatus;
	}

}
