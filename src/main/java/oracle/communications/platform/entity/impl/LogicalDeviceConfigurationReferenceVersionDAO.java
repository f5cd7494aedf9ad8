/*
 * A JPA entity, mapped to the LogicalDeviceCONFIGREF table, that holds one version of a logical
 * device configuration reference and links it to a master reference and a business interaction.
 * Each lifecycle callback records a code in a transient field, which getCurrentLifeCycleStatus
 * returns. setMasterVersion keeps the master's versions collection in step with the link.
 * copyToMasterObject pushes primitive fields and four references onto the master. The
 * version-object methods return fixed values or do nothing. A transient flag can make three
 * lifecycle setters ignore their arguments.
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
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationReference;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationReferenceVersion;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * This class is the implementation of the LogicalDeviceConfigurationReferenceVersionDAO entity.
 */

@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceConfigurationReferenceVersion")
@Table(name = "LogicalDeviceCONFIGREF")
@Customizer(value = oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceConfigurationReferenceVersionDAO")
public class LogicalDeviceConfigurationReferenceVersionDAO extends
		LogicalDeviceConfigurationReferenceBaseDAO implements
		LogicalDeviceConfigurationReferenceVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Lazily loaded link to the master reference, held in the masterVersion join column; many
	 * version rows may point to one master.
	 */
	@ManyToOne(targetEntity = LogicalDeviceConfigurationReferenceBaseDAO.class, fetch =  FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private LogicalDeviceConfigurationReferenceDAO masterVersion;

	/**
	 * Persist and merge cascade to the business interaction, so saving or merging this version
	 * also saves or merges it.
	 */
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST} , fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction ;
	
    /**
     * Not stored. When true, setActivity, setObjectState and setValidFor return without
     * delegating, while setStartDate and setEndDate still pass through.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
	
	protected transient boolean isInPreUpdate=false;

	/**
	 * Code of the last callback run: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * descriptor prePersist, 5 descriptor preUpdate, 6 postMerge. Because it is transient, a new
	 * instance starts at 0.
	 */
	protected transient int lifeCycleStatus;

	/**
	 * Copies a link only when this side's value is non-null, so a null here leaves the target's
	 * existing link unchanged. Base fields are then copied by super. A null target returns before
	 * anything is copied.
	 */
	protected void copyTo(LogicalDeviceConfigurationReferenceVersionDAO obj) {
		if(obj == null)  return;
		if(this.getBusinessInteraction() != null){
			 obj.setBusinessInteraction(this.getBusinessInteraction());
		} 
		
		if(this.getMasterVersion() != null){
			 obj.setMasterVersion(this.getMasterVersion());
		} 
 		super.copyTo(obj);
	}
	
	public void postLoad() {
		lifeCycleStatus = 0;
		// entityClass is filled only when the loaded row left it null, so an existing value is
		// kept.
		if(this.getEntityClass()==null){
			setEntityClass("LogicalDeviceConfigurationReferenceVersionDAO");
		}
		super.postLoad();
	}

	public void preRemove() {
		lifeCycleStatus = 1;
 		// With updateCollection true, this also removes the version from the old master's versions
 		// collection, unless that master is deleted.
 		setMasterVersion((LogicalDeviceConfigurationReference)null);
		setBusinessInteraction(null);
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
		
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.aboutToInsert(event);
		 // Set after super.aboutToInsert, so whatever super left in entityClass is overwritten
		 // with this class name before the insert.
		 entityClass = "LogicalDeviceConfigurationReferenceVersionDAO";
 	}
	
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
       lifeCycleStatus = 6;
       super.postMerge(event);
    }	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
 lifeCycleStatus=4;
       super.prePersist(event);
    }
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
    	lifeCycleStatus=5;
          super.preUpdate(event);
    }
 	
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}
	
	public void setBusinessInteraction(Persistent businessInteraction) {
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	public  LogicalDeviceConfigurationReferenceDAO getMasterVersion() {
		return this.masterVersion;
	}

		
 	public void setMasterVersion( Versioned masterVersion) {
		// The cast throws ClassCastException if a Versioned of another type is passed.
		setMasterVersion( (LogicalDeviceConfigurationReference ) masterVersion, true);
	} 
	
	public void setMasterVersion( LogicalDeviceConfigurationReference masterVersion){
		setMasterVersion( masterVersion, true);
	}
	/** 
	 * @param updateCollection whether the master's versions collection is kept in sync
	 */
	public void setMasterVersion( LogicalDeviceConfigurationReference masterVersion, boolean updateCollection){
		// When the master changes, this version leaves the old master's collection and joins the
		// new one. Both moves are skipped if updateCollection is false, if that master is deleted,
		// or if its collection is null. Example: version v under master A, then
		// setMasterVersion(B, true) removes v from A's versions and adds it to B's.
		if(this.masterVersion != masterVersion) {
			if(updateCollection && this.masterVersion != null && ! this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions()!= null) this.masterVersion.getVersions().remove(this);
			this.masterVersion=(LogicalDeviceConfigurationReferenceDAO)masterVersion;
			if(updateCollection && this.masterVersion != null && ! this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions()!= null) this.masterVersion.getVersions().add(this);		
		} else if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions()!= null
				&& !this.masterVersion.getVersions().contains(this)){
			this.masterVersion.getVersions().add(this);
		}
	}	
	
	public void copyToMasterObject(Versioned masterVersion) {
		
	// The argument must be a LogicalDeviceConfigurationReferenceBaseDAO, or the cast fails.
	// Primitive fields are copied first, then the referenced device, logical device, network and
	// account links.
	LogicalDeviceConfigurationReferenceBaseDAO versoned = (LogicalDeviceConfigurationReferenceBaseDAO)masterVersion;
	super.copyPrimitiveTypesTo(versoned);
	((LogicalDeviceConfigurationReferenceBaseDAO) masterVersion).setReferencedLogicalDevice(this.getReferencedLogicalDevice());
	((LogicalDeviceConfigurationReferenceBaseDAO) masterVersion).setLogicalDevice(this.getLogicalDevice());
	((LogicalDeviceConfigurationReferenceBaseDAO) masterVersion).setNetwork(this.getNetwork());
	((LogicalDeviceConfigurationReferenceBaseDAO) masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
	
	
	}


	/**
	 * These four version lookups always return null. The setters and copy methods that follow have
	 * empty bodies.
	 */
	public LogicalDeviceConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
	return null;
}

	public LogicalDeviceConfigurationReferenceVersionDAO getNonTransientVersionObject() {
	return null;
	}

	public LogicalDeviceConfigurationReferenceVersionDAO getVersionObject() {
	return null;
}
	
	public LogicalDeviceConfigurationReferenceVersionDAO getCurrentVersionObject() {
	return null;
	}

	public void setVersionObject(LogicalDeviceConfigurationReferenceVersion version) {
	}

	public void copyToVersionObject(Version versionObject) {
	}
	
	public void copyToVersionedObject(Versioned versioned) {
	}

	public boolean isIgnoreVersion() {
		// Always true; setIgnoreVersion does not change it.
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
	
	public void setActivity(Activity activity) {
	     // Ignored while ignoreLifeCycleManaged is set; the same check guards setObjectState and
	     // setValidFor.
	     if(ignoreLifeCycleManaged)
	            return;
	     super.setActivity(activity);
		}
		
		public void setObjectState(ObjectState objectState) {
		     if(ignoreLifeCycleManaged)
		            return;
		     super.setObjectState(objectState);
			}
		
		public void setStartDate(Date startDate) {
		     super.setStartDate(startDate);
			}
		
		public void setEndDate(Date endDate) {
		     super.setEndDate(endDate);
			}
		
		public void setValidFor(TimePeriod validFor) {
		     if(ignoreLifeCycleManaged)
		            return;
		     super.setValidFor(validFor);
			}
		
		public boolean isIgnoreLifeCycleManaged() {
		     return ignoreLifeCycleManaged;
		}

		public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		     this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
		}

	public boolean isVersionRemoved() {
		// Always false; setVersionRemoved stores nothing.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}
	
	public int getCurrentLifeCycleStatus() {
		// Reads the code written by the most recent callback, as listed on the lifeCycleStatus
		// field.
		return this.lifeCycleStatus;
	}
}
