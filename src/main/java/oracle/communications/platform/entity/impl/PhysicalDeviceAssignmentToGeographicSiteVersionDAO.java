/*
 * JPA entity for the version row of a geographic-site device assignment, stored in the
 * PhysicalDeviceAssignment table under its own discriminator value. Each row points lazily to its
 * master assignment and to a business interaction, and setMasterVersion keeps the master's
 * versions collection in step with that back reference. Every lifecycle callback records a numeric
 * lifeCycleStatus code before it delegates to the base class, and preRemove detaches both
 * references first. The version-object hooks return null or do nothing, and isIgnoreVersion always
 * reports true. While ignoreLifeCycleManaged is set, the activity, object state and valid-for
 * setters are skipped.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceAssignmentToGeographicSiteVersion")
@Table(name = "PhysicalDeviceAssignment")
@Customizer(InventoryCustomizer.class)

@DiscriminatorValue("PhysicalDeviceAssignmentToGeographicSiteVersionDAO")
public class PhysicalDeviceAssignmentToGeographicSiteVersionDAO extends PhysicalDeviceAssignmentToGeographicSiteBaseDAO implements PhysicalDeviceAssignmentToGeographicSiteVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * The mapping names the base DAO as target, but the field holds the concrete master type, and
	 * the setters cast to it, so any value passed must be a
	 * PhysicalDeviceAssignmentToGeographicSiteDAO or null.
	 */
	@ManyToOne(targetEntity = oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToGeographicSiteBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
	private PhysicalDeviceAssignmentToGeographicSiteDAO masterVersion;

	/**
	 * Merge and persist cascade, so a new business interaction is saved along with this row.
	 */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

    /**
     * Only non-null references are copied, so a null here leaves the target's existing value in
     * place; the base class then copies the remaining state. A null target is ignored.
     */
    protected void copyTo(PhysicalDeviceAssignmentToGeographicSiteVersionDAO obj) {
        if(obj == null) {
            return;
        }
        if(getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if(getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }

	@Override
	public void postLoad(){
        lifeCycleStatus = 0;
        if (this.getEntityClass() == null) {
    		setEntityClass("PhysicalDeviceAssignmentToGeographicSiteVersionDAO");
        }
		super.postLoad();
	}

	@Override
	public void preRemove(){
        // Clearing the master goes through setMasterVersion with collection updating on, which
        // also takes this row out of the old master's versions set before removal.
        lifeCycleStatus = 1;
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
	public void preUpdate(){
        lifeCycleStatus = 3;
        super.preUpdate();
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event){
        super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event){
        super.aboutToInsert(event);
        // Set after super.aboutToInsert, so the stored entity class is this class whatever the
        // base class wrote.
        entityClass = "PhysicalDeviceAssignmentToGeographicSiteVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event){
        lifeCycleStatus = 6;
        super.postMerge(event);
	}

 	@Override
	public void prePersist(DescriptorEvent event){
        lifeCycleStatus = 4;
        super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event){
        lifeCycleStatus = 5;
        super.preUpdate(event);
	}

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

	@Override
	public PhysicalDeviceAssignmentToGeographicSiteDAO getMasterVersion() {
		return this.masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion1) {
		// Casts to the geographic-site master type and keeps the master's collection in step.
		setMasterVersion((PhysicalDeviceAssignmentToGeographicSite)masterVersion1, true);
	}

	public void setMasterVersion(PhysicalDeviceAssignmentToGeographicSite masterVersion1) {
		setMasterVersion(masterVersion1, true);
	}

	/**
	 * When the master changes, this row leaves the old master's versions set and joins the new
	 * one's, each step skipped if that master is null, deleted or has no set. For example, a then
	 * b: removed from a.versions, added to b.versions. Setting the same master again re-adds this
	 * row if the set lacks it; that branch does not check for deletion. With updateCollection
	 * false only the field changes.
	 */
	public void setMasterVersion(PhysicalDeviceAssignmentToGeographicSite masterVersion1, boolean updateCollection) {
        if(this.masterVersion != masterVersion1) {
    		if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {//remove this from the collection of the old parent
    			this.masterVersion.getVersions().remove(this);
    		}
            this.masterVersion = (PhysicalDeviceAssignmentToGeographicSiteDAO)masterVersion1;
    		if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {//update the collection of the new parent
    			this.masterVersion.getVersions().add(this);
    		}
        } else if((updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null)&&(!this.masterVersion.getVersions().contains(this))) {
			this.masterVersion.getVersions().add(this);
        }
	}

	/**
	 * Only primitive fields go to the master, cast to the base DAO; references are not copied.
	 */
	public void copyToMasterObject(Versioned masterVersion1) {
		PhysicalDeviceAssignmentToGeographicSiteBaseDAO versoned = (PhysicalDeviceAssignmentToGeographicSiteBaseDAO)masterVersion1;
		copyPrimitiveTypesTo(versoned);
	}

	/**
	 * All four version-object getters return null for a version row.
	 */
	@Override
	public PhysicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public PhysicalDeviceAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PhysicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PhysicalDeviceAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
		return null;
	}

	/**
	 * Version-object setters and copy hooks do nothing here.
	 */
	@Override
	public void setVersionObject(PhysicalDeviceAssignmentToGeographicSiteVersion version) {
		
	}

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
	    //a version object always ignores version processing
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

	/**
	 * The activity, object state and valid-for setters are all skipped while
	 * ignoreLifeCycleManaged is true.
	 */
	@Override
	public void setActivity(Activity activity) {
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
	 * Start and end dates are set even while ignoreLifeCycleManaged is true, unlike setValidFor.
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
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setValidFor(validFor);
	}

	/**
	 * Transient, so it is not stored and is false on every loaded or new instance.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	protected transient boolean isInPreUpdate = false;

	/**
	 * Always false; the setter discards its argument.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}
	/**
	 * Codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge. Transient, so a freshly loaded row reads
	 * 0.
	 */
	protected transient int lifeCycleStatus = 0;

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

}
