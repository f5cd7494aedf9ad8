/*
 * Maps a version record of an IP subnet configuration reference to the IPSubnetCONFIGREF table,
 * linking it to its master reference and to a business interaction. setMasterVersion keeps the
 * master's versions collection in step with the link, and copyToMasterObject pushes this version's
 * values onto the master. Each lifecycle callback records a code in lifeCycleStatus before
 * delegating to the base class. While ignoreLifeCycleManaged is set, changes to activity, object
 * state and validity period are dropped. The versioning hooks from the interface return null or do
 * nothing, and isIgnoreVersion returns true.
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
import oracle.communications.inventory.api.entity.IPSubnetConfigurationReference;
import oracle.communications.inventory.api.entity.IPSubnetConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPSubnetConfigurationReferenceVersion")
@Table(name = "IPSubnetCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPSubnetConfigurationReferenceVersionDAO")
public class IPSubnetConfigurationReferenceVersionDAO extends IPSubnetConfigurationReferenceBaseDAO implements IPSubnetConfigurationReferenceVersion {


	private static final long serialVersionUID = 1L;

	/**
	 * The mapping is declared against the base DAO type, but the field holds the master DAO.
	 * Change it through setMasterVersion, so that the master's versions collection is updated
	 * along with it.
	 */
	@ManyToOne(targetEntity=IPSubnetConfigurationReferenceBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private IPSubnetConfigurationReferenceDAO masterVersion;

	/**
	 * Persist and merge cascade from this version to the business interaction. Removal does not
	 * cascade, and preRemove only unlinks it.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * When true, setActivity, setObjectState and setValidFor return without changing anything. It
	 * is transient, so it is never stored and is false after load.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;

	/**
	 * Holds the last callback seen: 0 load, 1 pre-remove, 2 pre-persist, 3 pre-update, 4 and 5 for
	 * the descriptor-event pre-persist and pre-update, 6 post-merge. It is exposed through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * The two references are copied only when they are non-null, so a null here never clears a
	 * value already on obj. The inherited fields are then copied by super.
	 */
	protected void copyTo(IPSubnetConfigurationReferenceVersionDAO obj){
		if(obj == null){
			return;
		}
		if(getBusinessInteraction() != null){ 
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if(getMasterVersion() != null){ 
			obj.setMasterVersion(getMasterVersion()); 
		}
		super.copyTo(obj);
	}

	/************************ begin jpa life cycle management ***********************/
	@Override
	public void postLoad()
	{
		lifeCycleStatus = 0;
		if(getEntityClass() == null){
			setEntityClass("IPSubnetConfigurationReferenceVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;
		// Unlinking with updateCollection true takes this version out of the master's versions
		// collection before the removal continues.
		setMasterVersion(null);
		setBusinessInteraction(null);
		super.preRemove();
	}

	@Override
	public void prePersist() 
	{
		lifeCycleStatus = 2;
		super.prePersist();
	}

	@Override
	public void preUpdate() 
	{
		lifeCycleStatus = 3;
		super.preUpdate();
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) 
	{
		super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) 
	{
	    super.aboutToInsert(event);
	    // This runs after super.aboutToInsert, so the discriminator value stored is always this
	    // class's name, whatever the base call left in entityClass.
	    entityClass = "IPSubnetConfigurationReferenceVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) 
	{
		lifeCycleStatus = 6;
		super.postMerge(event);
	}

	@Override
	public void prePersist(DescriptorEvent event) 
	{
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) 
	{
		lifeCycleStatus = 5;
		super.preUpdate(event);
	}

	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// A null argument is accepted. Any other argument must be a BusinessInteractionDAO, or the
		// cast throws ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

	@Override
	public IPSubnetConfigurationReferenceDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// The argument must be an IPSubnetConfigurationReference for the cast to succeed. The
		// collection is always updated.
		setMasterVersion((IPSubnetConfigurationReference)masterVersion, true);
	}

	public void setMasterVersion(IPSubnetConfigurationReference masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * Example: moving from master A to master B with updateCollection true removes this from A's
	 * versions and adds it to B's, skipping a master that is deleted or has a null collection.
	 * Passing the current master again only re-adds this if it is missing, and that branch does
	 * not check for deletion. With false, only the field changes.
	 */
	public void setMasterVersion(IPSubnetConfigurationReference masterVersion, boolean updateCollection) {
		if(this.masterVersion != masterVersion)
		{
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
			{
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (IPSubnetConfigurationReferenceDAO)masterVersion;
			if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null)
			{
				this.masterVersion.getVersions().add(this);
			}
		}
		else if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
		{
			this.masterVersion.getVersions().add(this);
		}
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// The argument must be an IPSubnetConfigurationReferenceBaseDAO. Primitive fields are
		// copied first, then the logical device, network and account references are overwritten on
		// the master.
		IPSubnetConfigurationReferenceBaseDAO versoned = (IPSubnetConfigurationReferenceBaseDAO)masterVersion;
		this.copyPrimitiveTypesTo(versoned);
		((IPSubnetConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(getLogicalDevice());
		((IPSubnetConfigurationReferenceBaseDAO)masterVersion).setNetwork(getNetwork());
		((IPSubnetConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(getLogicalDeviceAccount());
	}

	@Override
	public IPSubnetConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public IPSubnetConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public IPSubnetConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public IPSubnetConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(IPSubnetConfigurationReferenceVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {

	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {

	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true, so callers that honour this flag skip versioning for this object.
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
		// The same guard appears in setObjectState and setValidFor. setStartDate and setEndDate
		// have no guard and still apply while the flag is set.
		if(ignoreLifeCycleManaged){
			return;
		}
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		if(ignoreLifeCycleManaged){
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
		if(ignoreLifeCycleManaged){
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

	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}

}
