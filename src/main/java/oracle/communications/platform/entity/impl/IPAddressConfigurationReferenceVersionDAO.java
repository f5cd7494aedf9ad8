/*
 * A JPA entity, customised through EclipseLink, for one version row of an IP address configuration
 * reference. The row is stored in the IPAddressCONFIGREF table and marked with its own
 * discriminator value. It links lazily to a master record and to a business interaction. The
 * setMasterVersion overloads keep the master's versions collection in step with the link.
 * Lifecycle callbacks record in lifeCycleStatus which callback ran last. The versioning hooks from
 * the interface return null or do nothing. The ignoreLifeCycleManaged flag blocks updates to
 * activity, object state and validFor.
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
import oracle.communications.inventory.api.entity.IPAddressConfigurationReference;
import oracle.communications.inventory.api.entity.IPAddressConfigurationReferenceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="IPAddressConfigurationReferenceVersion")
@Table(name="IPAddressCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressConfigurationReferenceVersionDAO") 
public class IPAddressConfigurationReferenceVersionDAO
  extends IPAddressConfigurationReferenceBaseDAO
  implements IPAddressConfigurationReferenceVersion {
	private static final long serialVersionUID = 1L;
	/**
	 * Master record this version belongs to, joined through the masterVersion column and loaded
	 * lazily. Change it through setMasterVersion so that the master's versions collection stays
	 * consistent.
	 */
	@ManyToOne(targetEntity=IPAddressConfigurationReferenceBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private IPAddressConfigurationReferenceDAO masterVersion;
	/**
	 * Merge and persist cascade through this link, so saving or merging this version also saves or
	 * merges the attached interaction.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Each link is copied only when it is non-null here, so a null on this object never clears
	 * obj's value; the base-class copy runs afterwards.
	 */
	protected void copyTo(IPAddressConfigurationReferenceVersionDAO obj)
	{
		if (obj == null)
		{
			return;
		}
		if (getBusinessInteraction() != null)
		{
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null)
		{
			obj.setMasterVersion(getMasterVersion());
		}
		
		super.copyTo(obj);
	}

	/**
	 * While true, setActivity, setObjectState and setValidFor return without changing anything.
	 * Being transient, the flag is neither persisted nor serialized.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;


	/**
	 * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
	 * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	
	
	@Override
	public void postLoad()
	{
		lifeCycleStatus= 0;
		// Rows loaded without an entity class get this class's discriminator name before the
		// superclass load logic runs.
		if (getEntityClass() == null)
		{
			setEntityClass("IPAddressConfigurationReferenceVersionDAO");
		}
		super.postLoad();
		
	}
	
	@Override
	public void preRemove()
	{
		this.lifeCycleStatus= 1;
		// Clearing the master through the setter also takes this version out of the old master's
		// versions collection, unless that master is already deleted.
		setMasterVersion(null);
		setBusinessInteraction(null);
		super.preRemove();
		
	}
	
	@Override
	public void prePersist()
	{
		lifeCycleStatus= 2;

		super.prePersist();
		
    	
	}
	
	@Override
	public void preUpdate()
	{
		lifeCycleStatus= 3;
    	
		super.preUpdate();
		
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass call, so it overrides whatever value aboutToInsert in the
		// superclass left behind.
		entityClass = "IPAddressConfigurationReferenceVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus= 6;		
		super.postMerge(event);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus= 4;		
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus= 5;
		super.preUpdate(event);
	}

	@Override
	public Persistent getBusinessInteraction()
	{
		return this.businessInteraction;
	}
	
	@Override
	public void setBusinessInteraction(Persistent businessInteraction)
	{
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}
	

  @Override
  public IPAddressConfigurationReferenceDAO getMasterVersion()
  {
    return this.masterVersion;
  }

  @Override
  public void setMasterVersion(Versioned masterVersion)
  {
    // An argument that is not an IPAddressConfigurationReference fails here with a
    // ClassCastException.
    setMasterVersion((IPAddressConfigurationReference)masterVersion, true);
  } 
  
  public void setMasterVersion(IPAddressConfigurationReference masterVersion)
  {
    setMasterVersion(masterVersion, true);
  } 
  
  /**
   * With updateCollection false, only the field changes and neither master's collection is
   * touched.
   */
  public void setMasterVersion(IPAddressConfigurationReference masterVersion, boolean updateCollection)
  {
    if ((this.masterVersion != masterVersion)) {
		{
			// The old master drops this version first; a deleted master, or one with a null
			// collection, is left alone.
			if (updateCollection && (this.masterVersion!=null) && !this.masterVersion.isDeleted())
			{
				if (this.masterVersion.getVersions() != null)
				{
					this.masterVersion.getVersions().remove(this);
				}
			}

			this.masterVersion = (IPAddressConfigurationReferenceDAO)masterVersion;
			if (updateCollection && (this.masterVersion!=null) && !this.masterVersion.isDeleted())
			{
				if (this.masterVersion.getVersions() != null)
				{
					this.masterVersion.getVersions().add(this);
				}
			}
		}
		    } 
	
	else {
		// Same master as before: calling with the current master re-adds this version if its
		// collection lacks it, which repairs an out-of-sync collection without adding a duplicate.
		if(updateCollection && (this.masterVersion!=null) //make sure current master is not null
		&& (this.masterVersion.getVersions() !=null) //make sure current versions is not null
		&& !this.masterVersion.getVersions().contains(this)) // make sure it does not already exist
		{
			this.masterVersion.getVersions().add(this); //update current master version
		}
	}
  }

	/**
	 * Copies the primitive fields plus the logical device, network and logical device account onto
	 * the master. The business interaction and master link are not copied. The argument must be an
	 * IPAddressConfigurationReferenceBaseDAO, or a ClassCastException is thrown.
	 */
	public void copyToMasterObject(Versioned masterVersion)
	{
		IPAddressConfigurationReferenceBaseDAO versoned = (IPAddressConfigurationReferenceBaseDAO)masterVersion;
		copyPrimitiveTypesTo(versoned);
    
    ((IPAddressConfigurationReferenceBaseDAO)masterVersion).setLogicalDevice(this.getLogicalDevice());
    ((IPAddressConfigurationReferenceBaseDAO)masterVersion).setNetwork(this.getNetwork());
    ((IPAddressConfigurationReferenceBaseDAO)masterVersion).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
	}
	
	/**
	 * The version-object accessors on this class all return null, so callers must handle null
	 * rather than expect a version object.
	 */
	@Override
	public IPAddressConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}
	
	@Override
	public IPAddressConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		return null;
	}
	
	@Override
	public IPAddressConfigurationReferenceVersionDAO getVersionObject() {
		return null;
	}
	@Override
	public IPAddressConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return null;
	}
	@Override
	public void setVersionObject(IPAddressConfigurationReferenceVersion version) {
	
	}
	
	@Override
	public void copyToVersionObject(Version versionObject) {
		
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		
	}
	
	/**
	 * Always true; setIgnoreVersion below discards its argument, so this cannot be changed.
	 */
	@Override
	public boolean isIgnoreVersion() {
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
	 * Ignored entirely while ignoreLifeCycleManaged is set.
	 */
	@Override
	public void setActivity(Activity activity) 
	{
		if (ignoreLifeCycleManaged){
			return;
		}
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) 
	{
		if (ignoreLifeCycleManaged){
			return;
		}
		super.setObjectState(objectState);
	}
	
	
	/**
	 * Unlike setValidFor, the start and end date setters are not blocked by
	 * ignoreLifeCycleManaged.
	 */
	@Override
	public void setStartDate(Date startDate) 
	{
		super.setStartDate(startDate);
		
	}
	
	@Override
	public void setEndDate(Date endDate) 
	{
		super.setEndDate(endDate);
	}
	
	@Override
	public void setValidFor(TimePeriod validFor) 
	{
		if (ignoreLifeCycleManaged){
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
	
	/**
	 * Always false; setVersionRemoved discards its argument.
	 */
	public boolean isVersionRemoved(){
		return false;
	}

	public void setVersionRemoved(boolean isVersionRemoved){
	}

	/**
	 * Exposes the callback code recorded in lifeCycleStatus.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}
}
