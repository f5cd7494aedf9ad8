/*
 * Persistent version record of a media-resource-to-logical-device relationship, mapped to the
 * MediaResourceLogicalDeviceRel table under its own discriminator value. Each version points at
 * its master through masterVersion. setMasterVersion keeps the master's versions collection in
 * step with that link, so the link and the collection change together. Each of the JPA and
 * EclipseLink callbacks that set lifeCycleStatus stores its own numeric code, which
 * getCurrentLifeCycleStatus reports. While ignoreLifeCycleManaged is true, activity, object state
 * and validity-period writes are dropped, and the version-object members of the versioning
 * interface return null or true, or do nothing.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.MediaResourceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.MediaResourceLogicalDeviceRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

/**
 * 
 * This class is Entity version of MediaResourceLogicalDeviceRelVersion entity.
 * 
 * 
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@javax.persistence.Entity(name = "MediaResourceLogicalDeviceRelVersion")
@javax.persistence.Table(name = "MediaResourceLogicalDeviceRel")
@org.eclipse.persistence.annotations.Customizer(InventoryCustomizer.class)
@javax.persistence.DiscriminatorValue("MediaResourceLogicalDeviceRelVersionDAO")
public class MediaResourceLogicalDeviceRelVersionDAO extends
	MediaResourceLogicalDeviceRelBaseDAO implements
	MediaResourceLogicalDeviceRelVersion {

    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded link to the master entity this row is a version of, held in the masterVersion
     * column. Change it through setMasterVersion so the master's versions collection stays
     * consistent.
     */
    @javax.persistence.ManyToOne(targetEntity = MediaResourceLogicalDeviceRelBaseDAO.class, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "masterVersion")
    private MediaResourceLogicalDeviceRelDAO masterVersion;

    /**
     * Business interaction this version belongs to. Merge and persist cascade to it, so saving
     * this version also saves a new interaction. The setter casts, so only BusinessInteractionDAO
     * instances or null can be stored.
     */
    @javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * Builds a fresh instance and fills it through copyTo. Because copyTo sets the master with
     * collection updates on, the clone is also added to that master's versions collection unless
     * the master is deleted.
     */
    @Override
    public Object clone() {
	final MediaResourceLogicalDeviceRelVersionDAO obj = new MediaResourceLogicalDeviceRelVersionDAO();
	copyTo(obj);
	return obj;
    }

    /**
     * Copies the interaction and master links, then the inherited fields. A null link in the
     * source leaves the target's value as it was rather than clearing it, and a null target is
     * ignored.
     */
    protected void copyTo(final MediaResourceLogicalDeviceRelVersionDAO obj) {
	if (obj == null) {
	    return;
	}
	
	if (getBusinessInteraction() != null) {
	    obj.setBusinessInteraction(getBusinessInteraction());
	}
	if (getMasterVersion() != null) {
	    obj.setMasterVersion(getMasterVersion());
	}
	super.copyTo(obj);
    }

    /**
     * When true, setActivity, setObjectState and setValidFor return without storing anything,
     * while start and end dates are still written.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Code of the last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is transient, so it is
     * not stored and starts at 0.
     */
    protected transient int lifeCycleStatus = 0;
    @Override
    public void postLoad() {
	// Resets the status and fills a missing entity class name before the inherited load handling
	// runs.
	lifeCycleStatus = 0;
	if (getEntityClass() == null) {
	    setEntityClass("MediaResourceLogicalDeviceRelVersionDAO");
	}
	super.postLoad();
    }

    @Override
    public void preRemove() {
	lifeCycleStatus = 1;
	// Clearing the master removes this version from the master's versions collection unless the
	// master is already deleted, so the removed row does not linger there.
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
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	super.aboutToInsert(event);
	// Written after the inherited handler, so this class name replaces any value the superclass
	// set. Neither this method nor aboutToUpdate changes lifeCycleStatus.
	entityClass = "MediaResourceLogicalDeviceRelVersionDAO";
    }

    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	lifeCycleStatus = 6;
	super.postMerge(event);
    }

    @Override
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	lifeCycleStatus = 4;
	super.prePersist(event);
    }

    @Override
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	lifeCycleStatus = 5;
	super.preUpdate(event);
    }

    public MediaResourceLogicalDeviceRelVersionDAO() {
	super();
    }

    @Override
    public Persistent getBusinessInteraction() {
	return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(final Persistent businessInteraction) {
	this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    @Override
    public MediaResourceLogicalDeviceRelDAO getMasterVersion() {
	return masterVersion;
    }

    @Override
    public void setMasterVersion(final Versioned masterVersion) {
	// Casts the generic master to the relationship type and always updates the collection. An
	// argument of another type fails the cast.
	setMasterVersion((MediaResourceLogicalDeviceRel) masterVersion, true);
    }

    public void setMasterVersion(final MediaResourceLogicalDeviceRel masterVersion) {
	setMasterVersion(masterVersion, true);
    }

    /**
     * With updateCollection true and master A replaced by B, this version is removed from A's
     * collection, masterVersion becomes B, and it is added to B's collection. Each step is skipped
     * when that master is null, deleted or has a null collection. Passing the current master only
     * re-adds this version if the collection lacks it, without the deleted check. With
     * updateCollection false only the field changes.
     */
    public void setMasterVersion(final MediaResourceLogicalDeviceRel masterVersion,
            final boolean updateCollection) {
	if (this.masterVersion != masterVersion) {
	    if (updateCollection) {
		if ((this.masterVersion != null) && !this.masterVersion.isDeleted()
		        && (this.masterVersion.getVersions() != null)) {
		    this.masterVersion.getVersions().remove(this);
		}
	    }
	    this.masterVersion = (MediaResourceLogicalDeviceRelDAO) masterVersion;
	    if (updateCollection) {
		if ((this.masterVersion != null) && !this.masterVersion.isDeleted()
		        && (this.masterVersion.getVersions() != null)) {
		    this.masterVersion.getVersions().add(this);
		}
	    }
	} else {
	    if (updateCollection) {
		if ((this.masterVersion != null)
		        && (this.masterVersion.getVersions() != null)
		        && !this.masterVersion.getVersions().contains(this)) {
		    this.masterVersion.getVersions().add(this);
		}
	    }
	}
    }

    public void copyToMasterObject(final Versioned masterVersion) {
	// The argument must be a MediaResourceLogicalDeviceRelBaseDAO. This version's values are
	// pushed onto it by the inherited copyPrimitiveTypesTo.
	final MediaResourceLogicalDeviceRelBaseDAO versoned=(MediaResourceLogicalDeviceRelBaseDAO) masterVersion;
	copyPrimitiveTypesTo(versoned);
    }

    @Override
    public MediaResourceLogicalDeviceRelVersionDAO getVersionObject(final boolean returnDeleted) {
	// meaningless for entity object
	return null;
    }

    @Override
    public MediaResourceLogicalDeviceRelVersionDAO getNonTransientVersionObject() {
	// meaningless for entity object
	return null;
    }

    @Override
    public MediaResourceLogicalDeviceRelVersionDAO getVersionObject() {
	// meaningless for entity object
	return null;
    }

    @Override
    public MediaResourceLogicalDeviceRelVersionDAO getCurrentVersionObject() {
	// meaningless for entity object
	return null;
    }

    @Override
    public void setVersionObject(final MediaResourceLogicalDeviceRelVersion version) {
	// meaningless for entity object
    }

    @Override
    public void copyToVersionObject(final Version versionObject) {
	// meaningless for entity object
    }

    @Override
    public void copyToVersionedObject(final Versioned versioned) {
	// meaningless for entity object
    }

    @Override
    public boolean isIgnoreVersion() {
	// meaningless for entity object
	return true;
    }

    @Override
    public void setIgnoreVersion(final boolean ignoreVersion) {
	// meaningless for entity object
    }

    /**
     * The three versioning collection setters discard their argument.
     */
    @Override
    public void setCreatedObjectsForVersioning(final Collection createdObjectsForVersioning) {
    }

    @Override
    public void setUpdatedObjectsForVersioning(final Collection updatedObjectsForVersioning) {
    }

    @Override
    public void setDeletedObjectsForVersioning(final Collection deletedObjectsForVersioning) {
    }

    @Override
    public void setActivity(final Activity activity) {
	if (ignoreLifeCycleManaged) {
	    return;
	}
	super.setActivity(activity);
    }

    @Override
    public void setObjectState(final ObjectState objectState) {
	if (ignoreLifeCycleManaged) {
	    return;
	}
	super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(final Date startDate) {
	super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(final Date endDate) {

	super.setEndDate(endDate);

    }

    @Override
    public void setValidFor(final TimePeriod validFor) {
	if (ignoreLifeCycleManaged) {
	    return;
	}
	super.setValidFor(validFor);
    }

    public boolean isIgnoreLifeCycleManaged() {
	return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(final boolean ignoreLifeCycleManaged) {
	this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Always reports the version as not removed, and the setter below ignores its value.
     */
    public boolean isVersionRemoved() {
	return false;
    }

    public void setVersionRemoved(final boolean versionRemoved) {
    }

    public int getCurrentLifeCycleStatus() {
	// Returns the code stored by the most recent lifecycle callback; lifeCycleStatus lists the
	// mapping.
	return lifeCycleStatus;
    }
}
