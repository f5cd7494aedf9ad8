/*
 * Persists one version of a network edge on the NetworkEdge table. It is linked lazily to its
 * master edge and, with merge and persist cascading, to a business interaction. setMasterVersion
 * keeps the master's version collection in step with the link, and preRemove clears both links
 * before removal. Each JPA and descriptor hook it overrides records a lifecycle status code that
 * callers can read back, and the ignoreLifeCycleManaged flag makes setActivity, setObjectState and
 * setValidFor silently skip their update. The versioning methods required by the interface are
 * empty: the version getters return null, the setters do nothing and versioning is reported as
 * ignored.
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
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.NetworkEdgeVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Entity for NetworkEdgeVersion Entity.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkEdgeVersion")
@Table(name = "NetworkEdge")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkEdgeVersionDAO")
public class NetworkEdgeVersionDAO
	extends NetworkEdgeBaseDAO
	implements NetworkEdgeVersion {
    private static final long serialVersionUID = 1L;

     /**
      * Lazily loaded master edge, joined on the masterVersion column; assign it through
      * setMasterVersion so the master's versions collection stays consistent.
      */
     @ManyToOne(targetEntity=NetworkEdgeBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
     private NetworkEdgeDAO masterVersion;


	/**
	 * Participating Business Interaction
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

    @Override
    public Object clone() {
    	  // The new instance is filled by copyTo, and through setMasterVersion the clone is also
    	  // added to the master's version collection.
    	  NetworkEdgeVersionDAO obj = new NetworkEdgeVersionDAO();
        copyTo(obj);
        return obj;
    }

    protected void copyTo(NetworkEdgeVersionDAO  obj) {
        if (obj == null) {
            return;
        }
        // Links are copied only when set here, so a null link on this object leaves the target's
        // existing link in place.
        if(this.getBusinessInteraction() != null ) {
        	obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        if(this.getMasterVersion() != null ) {
            // This call goes through a setter that updates the collection, so the target joins the
            // master's versions collection unless the master is deleted or has no collection.
            obj.setMasterVersion(this.getMasterVersion());
        }
        super.copyTo(obj);
    }

    /**
     * When true, setActivity, setObjectState and setValidFor return without changing anything,
     * while start and end dates are still set. Marked transient, so it is not persisted.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    /**
     * Code of the last lifecycle hook seen, not persisted: 0 load, 1 remove, 2 prePersist, 3
     * preUpdate, 4 prePersist with event, 5 preUpdate with event, 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // A loaded row with no entity class name gets this class's name before the superclass hook
        // runs.
        if (getEntityClass() == null) {
            this.setEntityClass("NetworkEdgeVersionDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Both links are cleared before the superclass hook; clearing the master also removes this
        // version from the master's versions collection.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        super.prePersist();
    }

    @Override public void preUpdate() {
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
        // Set after the superclass insert hook, so the inserted value is this class's name
        // whatever that hook left.
        entityClass = "NetworkEdgeVersionDAO";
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
	 * Getter for Participating Business Interaction
	 */
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	/**
	 * Setter for Participating Business Interaction
	 */
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Throws ClassCastException for a Persistent that is not a BusinessInteractionDAO; null is
		// stored as is.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}


    /**
     * The Getter for a Many (child) to One (master) association
     *
     * @return the master versioned object
     */
    @Override
    public NetworkEdgeDAO getMasterVersion() {
        return this.masterVersion;
    }

    /**
     * Setter for a Many (child) to One (master) association which is bi-directional, will set both the
     * versioned object and the master versioned object (default).
     * @param masterVersion The master versioned object
     */
   @Override
	public void setMasterVersion(Versioned masterVersion) {
    	 // Casts to NetworkEdge, throwing ClassCastException otherwise, and always updates the
    	 // master's collection.
    	 setMasterVersion((NetworkEdge) masterVersion, true);
	}

    public void setMasterVersion(NetworkEdge masterVersion) {
    	setMasterVersion(masterVersion, true);
    }

    /**
     * Setter for a Many (child) to One (master) association which is bi-directional
     * @param masterVersion The master versioned object
     * @param updateCollection This parameter is important only if this versioned is bi-directional.  If true
     *                then the versioned object is added to the master's version collection.
     */
    public void setMasterVersion(NetworkEdge masterVersion, boolean updateCollection) {
        // Example: moving from master A to master B removes this version from A's versions and
        // adds it to B's, skipping any side that is null, deleted or has no collection; passing
        // null just detaches it from A.
        if (this.masterVersion != masterVersion) {
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            // The cast throws ClassCastException for an edge that is not a NetworkEdgeDAO.
            this.masterVersion = (NetworkEdgeDAO) masterVersion;
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        } else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null){
            // Same master passed again: this version is added only if absent, so repeated calls
            // never duplicate it in the collection.
            if (!this.masterVersion.getVersions().contains(this)) {
                    this.masterVersion.getVersions().add(this);
            }
        }
    }

    /**
     * Copies the primitive attributes of this object to the master object.
     *
     * @param masterVersioned The java Object of the master to copy to.
     */
    public void copyToMasterObject(Versioned masterVersioned) {
        // The cast throws ClassCastException if the master is not a NetworkEdgeBaseDAO; the copy
        // itself is done by copyPrimitiveTypesTo.
        NetworkEdgeBaseDAO versoned = (NetworkEdgeBaseDAO)masterVersioned;
        copyPrimitiveTypesTo(versoned);
    }

   @Override
    public NetworkEdgeVersionDAO getVersionObject(boolean deleted){
	// Every version-object getter here returns null, so callers get no version object from this
	// entity.
	return null;
    }

    @Override
    public NetworkEdgeVersionDAO getNonTransientVersionObject() {
	return null;
    }
   
   @Override
    public NetworkEdgeVersionDAO getVersionObject() {
	return null;
    }

    @Override
    public NetworkEdgeVersionDAO getCurrentVersionObject() {
	return null;
    }

    /**
     * This setter and the versioning copy methods below have no body and change nothing.
     */
    @Override
    public void setVersionObject(NetworkEdgeVersion parentObject) {
	
    } 
   
    @Override
    public void copyToVersionObject(Version versionObject) {

    }

    @Override
    public void copyToVersionedObject(Versioned versionedObject) {

    }

    /**
     * Versioning is always ignored for this entity.
     *
     * @return always true
     */
    @Override
    public boolean isIgnoreVersion() {
        return true;
    }


    /**
     * Ignored: isIgnoreVersion stays true whatever is passed.
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

    /**
     * Collections handed in for versioning are discarded.
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjects) {

    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjects) {

    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjects) {

    }

    @Override
    public void setActivity(Activity activity) {
        // With the flag set, the call is dropped silently rather than rejected.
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

    @Override
    public void setStartDate(Date startDate) {
        // Start and end dates are not guarded by ignoreLifeCycleManaged and always reach the
        // superclass.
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

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
     * Always false, and setVersionRemoved below stores nothing.
     */
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    
    }

    /**
     * Returns the code of the most recent overridden hook, as listed on the lifeCycleStatus field;
     * it reads 0 after a load.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }


}
