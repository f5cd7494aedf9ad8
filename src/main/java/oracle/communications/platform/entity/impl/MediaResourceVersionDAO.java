/*
 * Persistent version record of a media resource, mapped to the MediaResource table with its own
 * discriminator value. A version links to its master MediaResourceDAO, and setMasterVersion adds
 * and removes the version in the master's versions collection as that link changes. Each of the
 * JPA and EclipseLink callbacks that set lifeCycleStatus stores a distinct code, exposed by
 * getCurrentLifeCycleStatus. postLoad and aboutToInsert keep the entity class name filled. Setting
 * ignoreLifeCycleManaged makes activity, object state and validity-period setters no-ops, and the
 * version-object members return null or true, or do nothing.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.MediaResource;
import oracle.communications.inventory.api.entity.MediaResourceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

/**
 * 
 * This class is Entity version of MediaResourceVersion entity.
 * 
 * 
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@javax.persistence.Entity(name = "MediaResourceVersion")
@javax.persistence.Table(name = "MediaResource")
@org.eclipse.persistence.annotations.Customizer(InventoryCustomizer.class)
@javax.persistence.DiscriminatorValue("MediaResourceVersionDAO")
public class MediaResourceVersionDAO extends MediaResourceBaseDAO implements
	MediaResourceVersion {

    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded master link in the masterVersion column. Assign it only through
     * setMasterVersion, or the master's versions collection drifts from it.
     */
    @javax.persistence.ManyToOne(targetEntity = MediaResourceBaseDAO.class, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "masterVersion")
    private MediaResourceDAO masterVersion;

    /**
     * Interaction this version belongs to. Merge and persist cascade along this link, and the
     * setter casts to BusinessInteractionDAO.
     */
    @javax.persistence.OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
            javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @javax.persistence.JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * Copies into a new instance. The copy is registered in the master's versions collection as a
     * side effect of copyTo calling setMasterVersion.
     */
    @Override
    public Object clone() {
	final MediaResourceVersionDAO obj = new MediaResourceVersionDAO();
	copyTo(obj);
	return obj;
    }

    /**
     * Null links in the source are skipped, so they never overwrite the target's links. The
     * inherited fields are copied last.
     */
    protected void copyTo(final MediaResourceVersionDAO obj) {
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
     * When set, the activity, object state and validity-period setters drop their argument. Start
     * and end dates are unaffected.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Transient callback code: postLoad 0, preRemove 1, prePersist() 2, preUpdate() 3,
     * prePersist(event) 4, preUpdate(event) 5, postMerge 6.
     */
    protected transient int lifeCycleStatus = 0;
    @Override
    public void postLoad() {
	// The status is reset and a missing class name filled before the superclass handles the load.
	lifeCycleStatus = 0;
	if (getEntityClass() == null) {
	    setEntityClass("MediaResourceVersionDAO");
	}
	super.postLoad();
    }

    @Override
    public void preRemove() {
	lifeCycleStatus = 1;
	// Detaches this version from the master's versions collection (skipped if the master is
	// deleted) and drops the interaction link before the inherited removal runs.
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
	// Forces this class name after the superclass handler, overriding whatever it stored.
	// lifeCycleStatus is left unchanged on insert and on aboutToUpdate.
	entityClass = "MediaResourceVersionDAO";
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

    public MediaResourceVersionDAO() {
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
    public MediaResourceDAO getMasterVersion() {
	return masterVersion;
    }

    @Override
    public void setMasterVersion(final Versioned masterVersion) {
	// Narrows the argument with a cast, which fails for non-MediaResource values, and always syncs
	// the collection.
	setMasterVersion((MediaResource) masterVersion, true);
    }

    public void setMasterVersion(final MediaResource masterVersion) {
	setMasterVersion(masterVersion, true);
    }

    /**
     * For a new master, this version leaves the old master's collection and joins the new one's,
     * each step skipped if that master is null, deleted or has no collection. For example, moving
     * from A to B removes it from A's set and adds it to B's. Re-passing the same master only adds
     * it back if missing, and this branch does not test for deletion. updateCollection false
     * changes just the field.
     */
    public void setMasterVersion(final MediaResource masterVersion,
            final boolean updateCollection) {
	if (this.masterVersion != masterVersion) {
	    if (updateCollection) {
		if ((this.masterVersion != null) && !this.masterVersion.isDeleted()
		        && (this.masterVersion.getVersions() != null)) {
		    this.masterVersion.getVersions().remove(this);
		}
	    }
	    this.masterVersion = (MediaResourceDAO) masterVersion;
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
	// The cast needs a MediaResourceBaseDAO. The inherited copyPrimitiveTypesTo then writes this
	// version's values onto the master.
	final MediaResourceBaseDAO versoned=(MediaResourceBaseDAO) masterVersion;
	copyPrimitiveTypesTo(versoned);
    }

    @Override
    public MediaResourceVersionDAO getVersionObject(final boolean returnDeleted) {
	// meaningless for entity object
	return null;
    }

    @Override
    public MediaResourceVersionDAO getNonTransientVersionObject() {
	// meaningless for entity object
	return null;
    }

    @Override
    public MediaResourceVersionDAO getVersionObject() {
	// meaningless for entity object
	return null;
    }

    @Override
    public MediaResourceVersionDAO getCurrentVersionObject() {
	// meaningless for entity object
	return null;
    }

    @Override
    public void setVersionObject(final MediaResourceVersion version) {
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
     * Each of these three setters ignores the collection it is given.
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
     * Reports false unconditionally, and setVersionRemoved below discards its value.
     */
    public boolean isVersionRemoved() {
	return false;
    }

    public void setVersionRemoved(final boolean versionRemoved) {
    }

    public int getCurrentLifeCycleStatus() {
	// Last callback code, as mapped at lifeCycleStatus.
	return lifeCycleStatus;
    }
}
