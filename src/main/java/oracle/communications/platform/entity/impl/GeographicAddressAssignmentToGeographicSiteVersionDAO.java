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
import oracle.communications.inventory.api.entity.GeographicAddressAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicAddressAssignmentToGeographicSiteVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicAddressAssignmentToGeographicSiteVersion")
@Table(name = "GeographicAddressAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("GeographicAddressAssignmentToGeographicSiteVersionDAO")
public class GeographicAddressAssignmentToGeographicSiteVersionDAO  extends  GeographicAddressAssignmentToGeographicSiteBaseDAO implements  GeographicAddressAssignmentToGeographicSiteVersion
{

/**
* serialVersionUID is used to identify this object through a serialized form between different versions of this object.
*/
private static final long serialVersionUID = 1L;

/**
 * The join targets the base entity type, while the field narrows it to the master DAO.
 */
@ManyToOne(targetEntity = GeographicAddressAssignmentToGeographicSiteBaseDAO.class, fetch = FetchType.LAZY)
@JoinColumn(name = "masterVersion")
private GeographicAddressAssignmentToGeographicSiteDAO masterVersion;

/**
 * Persisting or merging this version also persists or merges its business interaction. Removal is
 * not cascaded, so preRemove only drops the reference.
 */
@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
@JoinColumn(name = "businessInteraction")
protected BusinessInteractionDAO businessInteraction;

/**
 * When true, setActivity, setObjectState and setValidFor ignore their input. Start and end dates
 * are still written.
 */
protected transient boolean ignoreLifeCycleManaged = false;

protected transient boolean isInPreUpdate = false;

// Last persistence callback seen: 0 loaded, 1 remove, 2 persist, 3 update,
// 4 persist event, 5 update event, 6 merge event.
protected transient int lifeCycleStatus = 0;


/**
    * copyTo copies persistent attributes and relations, not including id.
    *
    * @param obj a reference to the copy destination object.
    */
protected void copyTo(final GeographicAddressAssignmentToGeographicSiteVersionDAO obj)
{
   // A null destination is ignored and nothing is copied.
   if (obj == null) {
       return;
   }
   // The business interaction is copied only when this object holds one; otherwise the
   // destination keeps its own.
   if (this.getBusinessInteraction() != null) {
       obj.setBusinessInteraction(this.getBusinessInteraction());
   }
   // The master is copied only when this object has one, and goes through
   // setMasterVersion, so the master's versions collection is updated too.
   if (this.getMasterVersion() != null) {
       obj.setMasterVersion(this.getMasterVersion());
   }
   super.copyTo(obj);
}

// ========================================
// PERSISTENCE CALLBACK METHODS to support common behaviors
// ========================================

/**
* postLoad pre-processing
*/
@Override
public void postLoad() {
	// Every load resets the status to 0, so a stale value from an earlier callback never survives
	// a reload.
	this.lifeCycleStatus = 0;

	if (this.getEntityClass() == null) {
		this.setEntityClass("GeographicAddressAssignmentToGeographicSiteVersionDAO");
	}

	super.postLoad();
}

/**
* preRemove pre-processing
*/
@Override
public void preRemove()
{
	this.lifeCycleStatus = 1;
	// This goes through the collection-updating setter, so this version is taken out of its
	// master's versions before the base removal runs, unless the master is deleted.
	this.setMasterVersion(null);
	this.setBusinessInteraction(null);
	super.preRemove();
}

/**
* prePersist pre-processing
*/
@Override
public void prePersist()
{
	this.lifeCycleStatus = 2;
	super.prePersist();
}

/**
* preUpdate pre-processing
*/
@Override
public void preUpdate()
{
	this.lifeCycleStatus = 3;
	super.preUpdate();
}


// ========================================
// EclipseLink Persistence callback methods
// ========================================
/**
         * Called before the object is updated.
         * @param event DescriptorEvent
         */
        @Override
        public void aboutToUpdate(DescriptorEvent event) {
            super.aboutToUpdate(event);
        }
        /**
         * Called before the object is inserted; sets the entity class name.
         * @param event DescriptorEvent
         */
        @Override
        public void aboutToInsert(DescriptorEvent event) {
            super.aboutToInsert(event);
            // This is set after the base call, so the stored class name is always this DAO's,
            // whatever the base set.
            this.entityClass = "GeographicAddressAssignmentToGeographicSiteVersionDAO";
        }
        
        @Override
        public void postMerge(final DescriptorEvent event)
        {
            this.lifeCycleStatus = 6;
            super.postMerge(event);
        }
        
        @Override
        public void prePersist(final DescriptorEvent event)
        {
            this.lifeCycleStatus = 4;
            super.prePersist(event);
        }
        
        @Override
        public void preUpdate(final DescriptorEvent event) {
        	this.lifeCycleStatus = 5;
            super.preUpdate(event);
        }

/**
* Gets businessInteraction
*
* @return the businessInteraction
*/
@Override
public Persistent getBusinessInteraction() {
	return this.businessInteraction;
}

/**
* Sets businessInteraction
*
* @param businessInteraction to set to businessInteraction
*/
@Override
public void setBusinessInteraction(final Persistent businessInteraction) {
	// The argument must be null or a BusinessInteractionDAO, otherwise ClassCastException.
	this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
}

/**
* Gets masterVersion
*
* @return the masterVersion
*/
@Override
public GeographicAddressAssignmentToGeographicSiteDAO getMasterVersion() {
	return this.masterVersion;
}

/**
* Sets masterVersion
*
* @param masterVersion to set to masterVersion
*/
@Override
public void setMasterVersion(final Versioned masterVersion) 
{
	// A Versioned of any other type throws ClassCastException before any change is made.
	this.setMasterVersion((GeographicAddressAssignmentToGeographicSite) masterVersion, true);
}

/**
* setMasterVersion
*
* @param masterVersion to set to masterVersion
*/
public void setMasterVersion(final GeographicAddressAssignmentToGeographicSite masterVersion) {

	this.setMasterVersion(masterVersion, true);

}


/**
* setMasterVersion
*
* @param masterVersion to set to masterVersion
* @param updateCollection updateCollection
*/
public void setMasterVersion(final GeographicAddressAssignmentToGeographicSite masterVersion, final boolean updateCollection) {

	// When the master changes, this version leaves the old master's versions and joins the new
	// one's. Deleted masters and null collections are skipped, and updateCollection false skips
	// all of this bookkeeping.
	if (this.masterVersion != masterVersion) {
		if (updateCollection && this.masterVersion != null && !(this.masterVersion.isDeleted()) &&
				this.masterVersion.getVersions() != null) {
			this.masterVersion.getVersions().remove(this);

		}
		// A master that is not a GeographicAddressAssignmentToGeographicSiteDAO throws
		// ClassCastException.
		this.masterVersion = (GeographicAddressAssignmentToGeographicSiteDAO) masterVersion;
		if (updateCollection && this.masterVersion != null && !(this.masterVersion.isDeleted()) &&
				this.masterVersion.getVersions() != null) {
			this.masterVersion.getVersions().add(this);
		}
	} else {
		// With the same master, this version is re-added if it is missing from the versions.
		// Unlike the branch above, there is no deleted check here.
		if (updateCollection && this.masterVersion != null && !(this.masterVersion.getVersions() == null) && !this.masterVersion.getVersions().contains(this)) {
			this.masterVersion.getVersions().add(this);
		}
	}
}

/**
* Copy the primitive attributes of this object to the master object
* 
* @param masterVersion - object value is copied to
*/
public void copyToMasterObject(final Versioned masterVersion) {
	// The master must be a GeographicAddressAssignmentToGeographicSiteBaseDAO, and only primitive
	// attributes are pushed to it.
	final GeographicAddressAssignmentToGeographicSiteBaseDAO versoned = (GeographicAddressAssignmentToGeographicSiteBaseDAO) masterVersion;
	this.copyPrimitiveTypesTo(versoned);
}


/**
 * A version row has no version of its own: these accessors return null and the setters below
 * discard their input.
 */
@Override
public GeographicAddressAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
    return null;
}


@Override
public GeographicAddressAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
    return null;
}


@Override
public GeographicAddressAssignmentToGeographicSiteVersionDAO getVersionObject() {
    return null;
}


@Override
public GeographicAddressAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
    return null;
}


@Override
public void setVersionObject(GeographicAddressAssignmentToGeographicSiteVersion version) {
}


@Override
public void copyToVersionObject(Version versionObject) {
}


@Override
public void copyToVersionedObject(Versioned versioned) {
}


/**
 * Always true, and setIgnoreVersion cannot change it.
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


@Override
public void setActivity(Activity activity)
{
    if (this.ignoreLifeCycleManaged) {
    	return;
    }
	super.setActivity(activity);
}


@Override
public void setObjectState(ObjectState objectState)
{
    if (this.ignoreLifeCycleManaged) {
       return;
    }

	super.setObjectState(objectState);
}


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

/**
 * Always false; setVersionRemoved discards its input.
 */
public boolean isVersionRemoved() {
	return false;
}

public void setVersionRemoved(boolean versionRemoved) {
}

/**
 * Returns the code of the last callback seen, using the codes listed at the field.
 */
public int getCurrentLifeCycleStatus() {
	   return this.lifeCycleStatus;
	}
}
