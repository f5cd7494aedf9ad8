/*
 * Models one version row of a physical connector, stored in the PhysicalConnector table under its
 * own discriminator value and linked to a master connector and an optional business interaction.
 * setMasterVersion keeps the master's versions collection in step with the many-to-one link, and
 * preRemove relies on that to detach this row before deletion. Each lifecycle callback records a
 * numeric code in lifeCycleStatus, which getCurrentLifeCycleStatus exposes. The
 * ignoreLifeCycleManaged flag lets callers suppress changes to activity, object state and validity
 * period, while the interface's versioning accessors return null or do nothing.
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
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorVersion")
@Table(name = "PhysicalConnector")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="PhysicalConnectorVersionDAO")
public class PhysicalConnectorVersionDAO
	extends PhysicalConnectorBaseDAO
	implements PhysicalConnectorVersion
{
	private static final long serialVersionUID = 1L;

	/**
	 * Lazy link to the owning connector; the mapping targets the base class but the field is typed
	 * to PhysicalConnectorDAO, so the setters cast to it.
	 */
	@ManyToOne(targetEntity=PhysicalConnectorBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PhysicalConnectorDAO masterVersion;

	/**
	 * Persist and merge cascade from this version to its business interaction; removal does not
	 * cascade, and preRemove clears the link instead.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;    

	/**
	 * When true, setActivity, setObjectState and setValidFor return without change, though the
	 * start and end date setters still apply; being transient, the flag is not persisted.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;
	// set by the life cycle callbacks below
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		// Relations are copied here, and inherited fields are copied through the superclass
		// copyTo.
		PhysicalConnectorVersionDAO obj = new PhysicalConnectorVersionDAO();
		copyTo(obj);
		return obj;
	}

	protected void copyTo(PhysicalConnectorVersionDAO obj) {
		if (obj == null) {
			return;
		}

		// Only non-null relations are copied, so a null here leaves the target's existing
		// interaction and master untouched.
		if(this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());                
		}

		if(this.getMasterVersion() != null) {
			// Both one-argument overloads pass updateCollection true, so the target is also added
			// to the master's versions collection unless the master is deleted or that collection
			// is null.
			obj.setMasterVersion(this.getMasterVersion());
		}

		super.copyTo(obj);
	}


	@Override
	public void postLoad() {
		// Reset to 0 on load; the other callbacks set 1 in preRemove, 2 in prePersist(), 3 in
		// preUpdate(), 4 in prePersist(event), 5 in preUpdate(event) and 6 in postMerge.
		this.lifeCycleStatus = 0;
		if(getEntityClass() == null) {
			setEntityClass("PhysicalConnectorVersionDAO");
		}			
		super.postLoad();
	}

	@Override
	public void preRemove() {
		this.lifeCycleStatus = 1;
		// Clearing the master first removes this version from the master's versions collection,
		// unless the master is deleted or has no collection.
		setMasterVersion(null);
		setBusinessInteraction(null);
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
		// Forced after the superclass callback so the row carries this class's name, regardless of
		// what the superclass set.
		entityClass = "PhysicalConnectorVersionDAO";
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
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Callers must pass a BusinessInteractionDAO or null; any other Persistent fails the cast.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;            
	}

	@Override
	public PhysicalConnectorDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((PhysicalConnector)masterVersion, true);
	}

	public void setMasterVersion(PhysicalConnector masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	@SuppressWarnings("unchecked")
	public void setMasterVersion(PhysicalConnector masterVersion, boolean updateCollection) {
		// Example: moving from master A to master B removes this version from A's versions and
		// adds it to B's, while setting the same master again only re-adds this version if the
		// collection lacks it.
		if(this.masterVersion!= masterVersion) {
			// The old master's collection is left alone when that master is deleted or its
			// collection is null.
			if(updateCollection && this.masterVersion != null
					&& !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}

			// Passing null detaches this version; a PhysicalConnector that is not a
			// PhysicalConnectorDAO fails the cast.
			this.masterVersion = (PhysicalConnectorDAO)masterVersion;
			if(updateCollection && this.masterVersion != null
					&& !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		}
		else if(updateCollection && this.masterVersion != null
				&& this.masterVersion.getVersions() != null
				&& !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}
	}              

	public void copyToMasterObject(Versioned masterVersion) {
		PhysicalConnectorBaseDAO versoned =
			(PhysicalConnectorBaseDAO)masterVersion;
		// Delegates to copyPrimitiveTypesTo, so only what that method copies reaches the master;
		// the argument must be a PhysicalConnectorBaseDAO.
		copyPrimitiveTypesTo(versoned);
	}


	@Override
	public PhysicalConnectorVersionDAO getVersionObject(boolean returnDeleted) {
		// Always returns null, as do the other version-object getters here, while the related
		// setters and copy hooks do nothing.
		return null;
	}

	@Override
	public PhysicalConnectorVersionDAO getNonTransientVersionObject() {
		return null;
	}


	@Override
	public PhysicalConnectorVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PhysicalConnectorVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(PhysicalConnectorVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {         
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true, and setIgnoreVersion has no effect.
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
		// The change is skipped entirely while lifecycle management is ignored.
		if(this.ignoreLifeCycleManaged) {
			return;
		}
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if(this.ignoreLifeCycleManaged) {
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
		if(this.ignoreLifeCycleManaged) {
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
		// Always false; setVersionRemoved ignores its argument.
		return false;
	}
	
	public void setVersionRemoved(boolean versionRemoved) {
	}

	/**
	 * Returns the code set by the last callback, which is 0 after load or for a new instance.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
}
