/*
 * Persistent entity, mapped by EclipseLink, for one version row that lazily points at a master
 * record and optionally at a business interaction. Setting the master keeps the master's versions
 * collection in step, and removal detaches both links before the superclass callback runs. Each
 * JPA or descriptor lifecycle callback records a numeric code in a transient field, which
 * getCurrentLifeCycleStatus exposes. A transient flag lets callers suppress activity, object-state
 * and validity updates, while the versioning-interface methods here return null or true, or do
 * nothing.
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
import oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReference;
import oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Class for a versioned entity.
 **/
@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierConfigurationReferenceVersion")
@Table(name = "FlowIdentifierCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("FlowIdentifierConfigurationReferenceVersionDAO")
public class FlowIdentifierConfigurationReferenceVersionDAO extends FlowIdentifierConfigurationReferenceBaseDAO
		implements FlowIdentifierConfigurationReferenceVersion {
	private static final long serialVersionUID = 1L;

	/**
	 * Lazily loaded link to the master record, kept in step through setMasterVersion so that the
	 * master's versions collection includes this row.
	 */
	@ManyToOne(targetEntity = FlowIdentifierConfigurationReferenceBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private FlowIdentifierConfigurationReferenceDAO masterVersion;
	/**
	 * Merge and persist cascade to the business interaction, so persisting or merging this version
	 * also saves a new or detached interaction; removal does not cascade.
	 */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	/**
	 * When true, setActivity, setObjectState and setValidFor do nothing. The flag is transient, so
	 * it is never stored and is false on each newly built instance.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	
	protected transient boolean isInPreUpdate = false;

	/**
	 * Code of the last lifecycle callback seen: 0 after load, 1 pre-remove, 2 and 4 pre-persist, 3
	 * and 5 pre-update, 6 post-merge.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Copies the relations first and the base fields last. A null relation on this object is
	 * skipped rather than copied, so the target keeps any link it already had.
	 */
	protected void copyTo(FlowIdentifierConfigurationReferenceVersionDAO obj) {

		if (obj == null) {
			return;
		}

		
		if (this.getBusinessInteraction() != null) {
			obj
					.setBusinessInteraction(this.getBusinessInteraction());
		}
		// Goes through the collection-updating setter, so the target is also added to the master's
		// versions collection.
		if (this.getMasterVersion() != null) {
			obj
					.setMasterVersion(this.getMasterVersion());
		}
		this.copyTo((FlowIdentifierConfigurationReferenceBaseDAO) obj);
	}

	@Override
	public void postLoad() {
		// Reset so that a freshly loaded instance does not report a status left over from an
		// earlier callback.
		this.lifeCycleStatus = 0;
		if(getEntityClass() == null) {
    		this.setEntityClass("FlowIdentifierConfigurationReferenceVersionDAO");
    	}
		super.postLoad();

	}

	@Override
	public void preRemove() {
		this.lifeCycleStatus = 1;
		// Detaching through the collection-updating setter removes this row from the master's
		// versions collection, unless the master is deleted, before the superclass removal logic
		// runs.
		this.setMasterVersion((FlowIdentifierConfigurationReference) null);
		this.setBusinessInteraction((BusinessInteractionDAO) null);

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
		// Assigned after the superclass call, so this value is the one inserted whatever the
		// superclass set.
		this.entityClass = "FlowIdentifierConfigurationReferenceVersionDAO";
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
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public FlowIdentifierConfigurationReferenceDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {

		this.setMasterVersion((FlowIdentifierConfigurationReference) masterVersion, true);
	}

	public void setMasterVersion(FlowIdentifierConfigurationReference masterVersion) {

		this.setMasterVersion(masterVersion, true);
	}

	/**
	 * When updateCollection is true, this row moves between collections: going from master A to B
	 * removes it from A's versions and adds it to B's, and a deleted master or a null collection
	 * is skipped. Passing the same master again only re-adds the row when the collection lacks it.
	 * The cast throws ClassCastException for any other implementation.
	 */
	@SuppressWarnings("unchecked")
	public void setMasterVersion(FlowIdentifierConfigurationReference masterVersion, boolean updateCollection) {

		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (FlowIdentifierConfigurationReferenceDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()
					&& this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		}

		else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null
				&& !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}

	}

	/**
	 * Pushes this version's scalar fields onto the master, plus its logical device, network and
	 * account references. The argument must be a FlowIdentifierConfigurationReferenceBaseDAO or
	 * the cast fails.
	 */
	public void copyToMasterObject(Versioned masterVersion) {

		FlowIdentifierConfigurationReferenceBaseDAO versoned = (FlowIdentifierConfigurationReferenceBaseDAO) masterVersion;

		this.copyPrimitiveTypesTo(versoned);
		((FlowIdentifierConfigurationReferenceBaseDAO) masterVersion)
				.setLogicalDevice(this.getLogicalDevice());
		((FlowIdentifierConfigurationReferenceBaseDAO) masterVersion)
				.setNetwork(this.getNetwork());
		((FlowIdentifierConfigurationReferenceBaseDAO) masterVersion)
				.setLogicalDeviceAccount(this.getLogicalDeviceAccount());
	}

	@Override
	public FlowIdentifierConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {

		return null;
	}

	@Override
	public FlowIdentifierConfigurationReferenceVersionDAO getNonTransientVersionObject() {

		return null;
	}

	@Override
	public FlowIdentifierConfigurationReferenceVersionDAO getVersionObject() {

		return null;
	}

	@Override
	public FlowIdentifierConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(FlowIdentifierConfigurationReferenceVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	/**
	 * Fixed at true, and setIgnoreVersion stores nothing, so callers cannot change this value.
	 */
	@Override
	public boolean isIgnoreVersion() {
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	}

	@Override
	public void setCreatedObjectsForVersioning(@SuppressWarnings("rawtypes") Collection createdObjectsForVersioning) {
	
	}

	@Override
	public void setUpdatedObjectsForVersioning(@SuppressWarnings("rawtypes") Collection updatedObjectsForVersioning) {
		
	}

	@Override
	public void setDeletedObjectsForVersioning(@SuppressWarnings("rawtypes") Collection deletedObjectsForVersioning) {
		
	}

	@Override
	public void setActivity(Activity activity) {
		if (this.ignoreLifeCycleManaged) {
			return;
		}
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if (this.ignoreLifeCycleManaged) {
			return;
		}
		super.setObjectState(objectState);
	}
	

	/**
	 * Unlike setValidFor, the start and end date setters ignore ignoreLifeCycleManaged and always
	 * reach the superclass.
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
		if (this.ignoreLifeCycleManaged) {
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
	 * Returns the code described at the lifeCycleStatus field; it is also 0 for an instance that
	 * has had no callback yet.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}
	
}
