/*
 * JPA entity for one version row of a place-to-network-node relationship, stored in the
 * Place_NetworkNodeRel table and linked to its master relationship and to a business interaction.
 * Each lifecycle callback records a code for itself in a transient status field before it
 * delegates to the base class. setMasterVersion keeps the master's versions collection in step
 * with the link held here. The versioning hooks do nothing or return fixed values, because a
 * version is not versioned itself. A transient flag lets callers block changes to activity, object
 * state and valid-for period.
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
import oracle.communications.inventory.api.entity.PlaceNetworkNodeRel;
import oracle.communications.inventory.api.entity.PlaceNetworkNodeRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version object for PlaceNetworkNodeRel object
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceNetworkNodeRelVersion")
@Table(name = "Place_NetworkNodeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlaceNetworkNodeRelVersionDAO")
public class PlaceNetworkNodeRelVersionDAO extends PlaceNetworkNodeRelBaseDAO implements PlaceNetworkNodeRelVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Lazy link to the master through the masterVersion column; the mapping names the base entity
	 * class, but the field holds the master subtype, so every setter casts to
	 * PlaceNetworkNodeRelDAO.
	 */
	@ManyToOne(targetEntity = PlaceNetworkNodeRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PlaceNetworkNodeRelDAO masterVersion;
	
	/**
	 * Merge and persist cascade to the business interaction, but removal does not.
	 */
	@OneToOne(cascade= {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * When true, setActivity, setObjectState and setValidFor return without changing anything;
	 * being transient, it starts false on every new or loaded instance.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;
	
	/**
	 * Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
	 * 4 prePersist(event), 5 preUpdate(event), 6 postMerge; read through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Clones a PlaceNetworkNodeRelVersion persistent object
	 * 
	 * @return Object - clone as object
	 */
	@Override
	public Object clone() {
		// Builds a fresh instance and fills it through copyTo, so the clone shares the same master
		// and business interaction references.
		final PlaceNetworkNodeRelVersionDAO obj = new PlaceNetworkNodeRelVersionDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Copies this PlaceNetworkNodeRelVersionDAO to a given PlaceNetworkNodeRelVersionDAO object.
	 * 
	 * @param obj PlaceNetworkNodeRelVersionDAO - object to copy the PlaceNetworkNodeRelVersionDAO to
	 */
	protected void copyTo(final PlaceNetworkNodeRelVersionDAO obj) {
		if (obj == null) {
			return;
		}
		// Null source values are skipped, so the target keeps whatever it already held for these
		// two fields.
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}
		// Base-class fields are copied after the version-specific links.
		super.copyTo(obj);
	}

	@Override
    public void postLoad(){
		lifeCycleStatus = 0;
		// Rows loaded without an entity class get this class's discriminator name.
		if( this.getEntityClass() == null ){
			this.setEntityClass("PlaceNetworkNodeRelVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;
		// Clearing the master through the setter also removes this version from the master's
		// versions collection, unless the master is deleted.
		this.setMasterVersion(null);
		this.setBusinessInteraction(null);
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
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the base call so the stored entity class is always this class's name, whatever
		// the base class assigned.
		entityClass = "PlaceNetworkNodeRelVersionDAO";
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
	public Persistent getBusinessInteraction(){
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction){
		// Null passes through; any other type that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}

	@Override
	public PlaceNetworkNodeRelDAO getMasterVersion() {
		return this.masterVersion;
	}

	@Override
	public void setMasterVersion(final Versioned masterVersion) {
		setMasterVersion((PlaceNetworkNodeRel) masterVersion, true);
	}

	public void setMasterVersion(final PlaceNetworkNodeRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	public void setMasterVersion(final PlaceNetworkNodeRel masterVersion, boolean updateCollection) {

		// Compared by reference. Moving from master A to master B removes this from A's versions
		// and adds it to B's, each only if that master is not deleted and has a collection.
		if(this.masterVersion != masterVersion) { //the master version has changed...
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (PlaceNetworkNodeRelDAO)masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		}
		else {
			// With the same master, this is added only when missing, which avoids duplicates; the
			// deleted check is not applied here.
			if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}

	public void copyToMasterObject(final Versioned masterVersion) {
		// Only primitive-type fields are copied onto the master; references such as the business
		// interaction are not.
		final PlaceNetworkNodeRelBaseDAO versoned =  (PlaceNetworkNodeRelBaseDAO)masterVersion;
		this.copyPrimitiveTypesTo(versoned);
	}

	@Override
	public PlaceNetworkNodeRelVersionDAO getVersionObject(boolean returnDeleted) {
		// A version has no version object of its own, so these lookups return null.
		return null;
	}

	@Override
	public PlaceNetworkNodeRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PlaceNetworkNodeRelVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PlaceNetworkNodeRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(final PlaceNetworkNodeRelVersion version) {
		//Do Nothing. A version object is not versioned itself.
		
	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true, so the versioning logic treats this object as not versioned.
		return true; //A version object is not versioned itself.
	}

	@Override
	public void setIgnoreVersion(final boolean ignoreVersion) {
		//Do Nothing. A version object is not versioned itself.
		
	}

	@Override
	public void copyToVersionObject(final Version versionObject) {
		//Do Nothing. A version object is not versioned itself.
		
	}

	@Override
	public void copyToVersionedObject(final Versioned versioned) {
		//Do Nothing. A version object is not versioned itself.
		
	}

	@Override
	public void setCreatedObjectsForVersioning(final Collection createdObjectsForVersioning) {
		//Do Nothing. A version object is not versioned itself.
		
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		//Do Nothing. A version object is not versioned itself.
		
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		//Do Nothing. A version object is not versioned itself.
		
	}

	@Override
	public void setActivity(Activity activity){
		// Ignored while ignoreLifeCycleManaged is set.
		if(ignoreLifeCycleManaged){
			return;
		}
		super.setActivity(activity);		
	}

	@Override
	public void setObjectState(ObjectState objectState){
		if(ignoreLifeCycleManaged){
			return;
		}
		super.setObjectState(objectState);	
	}

	@Override
	public void setStartDate(Date startDate){
		// Start and end dates are not guarded by ignoreLifeCycleManaged, unlike setValidFor.
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(Date endDate){
		super.setEndDate(endDate);
	}
		
	@Override
	public void setValidFor(final TimePeriod validFor) {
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

	/**
	 * Always false, and the setter below ignores its argument.
	 */
	public boolean isVersionRemoved() {
		return false;
	}
	
	public void setVersionRemoved(final boolean versionRemoved) {
	}
	
	public int getCurrentLifeCycleStatus()
	{
		return this.lifeCycleStatus;
	}

}
