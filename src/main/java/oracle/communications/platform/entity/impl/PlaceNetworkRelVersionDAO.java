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
import oracle.communications.inventory.api.entity.PlaceNetworkRel;
import oracle.communications.inventory.api.entity.PlaceNetworkRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * <p>
 * The DAO entity class to persist the PlaceNetworkRelVersion.
 * It represents version of the PlaceNetworkRel and all direct attribute are listed as table columns.
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceNetworkRelVersion")
@Table(name = "Place_NetworkRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PlaceNetworkRelVersionDAO")
public class PlaceNetworkRelVersionDAO extends PlaceNetworkRelBaseDAO implements PlaceNetworkRelVersion {

	private static final long serialVersionUID= 1L;

	/**
	 * The mapped target is the base class while the field holds the PlaceNetworkRelDAO subtype.
	 */
	@ManyToOne(targetEntity = PlaceNetworkRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private PlaceNetworkRelDAO masterVersion;

    /**
     * Merge and persist cascade, so a new BusinessInteraction is saved with this version; removal
     * does not cascade.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Transient flags are not stored, so every loaded or new instance starts with them false.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Records the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		PlaceNetworkRelVersionDAO obj = new PlaceNetworkRelVersionDAO();
		copyTo(obj);
		return obj;
	}

	protected void copyTo(PlaceNetworkRelVersionDAO obj) {
		if (obj == null)
			return;

	 	if (getBusinessInteraction() != null)
			obj.setBusinessInteraction(getBusinessInteraction());
		if (getMasterVersion() != null)
			obj.setMasterVersion(getMasterVersion());

		super.copyTo(obj);
	}


	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Rows loaded without an entity class get this type's name.
		if (getEntityClass() == null)
			setEntityClass("PlaceNetworkRelVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Clearing the master first also removes this version from a non-deleted master's versions
		// collection before removal proceeds.
		setMasterVersion(null);
		setBusinessInteraction(null);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}

	@Override
	public void preUpdate() {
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
		// Set after super so the stored entity class is always this type on insert.
		entityClass = "PlaceNetworkRelVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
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

	/**
	 * The reference to a BusinessInteraction which is responsible of setting the state to this object.
	 *
	 * @return The reference to the BusinessInteraction.
	 */
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

   /**
	* The reference to a BusinessInteraction which is responsible of setting the state to this object.
	*
	* @param x The reference to the BusinessInteraction. Must be of type BusinessInteractionDAO
	*/
	@Override
	public void setBusinessInteraction(final Persistent x) {
		// Accepts null; any other Persistent type throws ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO)x;
	}

	/**
	 * This is the reference to the master PlaceNetworkRel, which this object is a version of.
	 *
	 * @return the master version object.
	 */
	@Override
	public PlaceNetworkRelDAO getMasterVersion() {
		return masterVersion;
	}

	/**
	 * This is the reference to the master PlaceNetworkRel, which this object is a version of.
	 *
	 * @param obj the master version object.
	 */
	@Override
	public void setMasterVersion(final Versioned obj) {
		// A Versioned that is not a PlaceNetworkRel throws ClassCastException; the collection is
		// always updated.
		setMasterVersion((PlaceNetworkRel)obj, true);
	}

	public void setMasterVersion(final PlaceNetworkRel obj) {
		setMasterVersion(obj, true);
	}

	/**
	 * Keeps the master's versions collection in step with this link: the version leaves the old
	 * master's collection and joins the new one, but a deleted master's collection is not touched.
	 * When the master is unchanged, the version is re-added only if missing, and here a deleted
	 * master is not excluded. Passing false for updateCollection skips all collection bookkeeping.
	 */
	public void setMasterVersion(final PlaceNetworkRel obj, boolean updateCollection) {
		if (masterVersion != obj) {
			if (updateCollection && masterVersion != null && !masterVersion.isDeleted() && masterVersion.getVersions() != null)
				 masterVersion.getVersions().remove(this);
			// Any PlaceNetworkRel that is not a PlaceNetworkRelDAO throws ClassCastException here;
			// null clears the link.
			masterVersion = (PlaceNetworkRelDAO)obj;
			if (updateCollection && masterVersion != null && !masterVersion.isDeleted() && masterVersion.getVersions() != null)
				 masterVersion.getVersions().add(this);
		} else {
			if (updateCollection && masterVersion != null && masterVersion.getVersions() != null)
				 if  (!masterVersion.getVersions().contains(this))
					  masterVersion.getVersions().add(this);
		}
	}

	public void copyToMasterObject(Versioned master) {
	   // Copies only primitive-typed attributes to the master; master must be a
	   // PlaceNetworkRelBaseDAO.
	   PlaceNetworkRelBaseDAO versoned = (PlaceNetworkRelBaseDAO)master;
	   copyPrimitiveTypesTo(versoned);
	}

	@Override
	public PlaceNetworkRelVersionDAO getVersionObject(boolean includeDeleted) {
		return null;
	}

	@Override
	public PlaceNetworkRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public PlaceNetworkRelVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public PlaceNetworkRelVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(PlaceNetworkRelVersion version) {
	}

	@Override
	public void copyToVersionObject(Version version) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	/**
	* A version object always ignores versioning.  
	*/
	@Override
	public boolean isIgnoreVersion() {
		// Always true; setIgnoreVersion does not change it.
		return true;
	}

	/**
	* Not stored; a version object always ignores versioning.  
	*/
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	}

	/**
	* Not used; a version object is not versioned itself.  
	* @param createdObjectsForVersioning  Set of objects to be versioned.
	*/
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
	}

	/**
	* Not used; a version object is not versioned itself.  
	* @param updatedObjectsForVersioning  Set of objects to be versioned.
	*/
	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
	}

	/**
	* Not used; a version object is not versioned itself.  
	* @param deletedObjectsForVersioning  Set of objects to be versioned.
	*/
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
	}

    @Override
    public void setActivity(Activity x) {
		// While ignoreLifeCycleManaged is set, activity changes are dropped without notice; start
		// and end dates are not guarded this way.
		if (ignoreLifeCycleManaged)
			return;
        super.setActivity(x);
    }

    @Override
    public void setObjectState(ObjectState x) {
		if (ignoreLifeCycleManaged)
			return;
        super.setObjectState(x);
    }

    @Override
    public void setStartDate(Date x) {
        super.setStartDate(x);
    }

    @Override
    public void setEndDate(Date x) {
        super.setEndDate(x);
    }

    @Override
    public void setValidFor(final TimePeriod x) {
		if (ignoreLifeCycleManaged)
			return;
        super.setValidFor(x);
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
		return lifeCycleStatus;
	}

}
