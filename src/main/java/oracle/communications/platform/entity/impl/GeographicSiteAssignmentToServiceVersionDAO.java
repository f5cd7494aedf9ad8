/*
 * Maps one version of a geographic site assignment to a service as a JPA entity. It is stored in
 * the shared GeographicSiteAssignment table and told apart by its discriminator value. A version
 * links to its master through masterVersion and keeps itself in the master's versions collection
 * whenever that link changes. The lifecycle callbacks record which callback ran last in
 * lifeCycleStatus and set the entity class name on load and insert. The inherited versioning hooks
 * return null, false or true, or do nothing, and ignoreLifeCycleManaged turns the activity, object
 * state and valid-for setters into no-ops.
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
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToService;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "GeographicSiteAssignmentToServiceVersion")
@Table(name = "GeographicSiteAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicSiteAssignmentToServiceVersionDAO")
public class GeographicSiteAssignmentToServiceVersionDAO extends GeographicSiteAssignmentToServiceBaseDAO implements
        GeographicSiteAssignmentToServiceVersion {

    private static final long serialVersionUID = 1L;

    /**
     * Oracle Communications Data Model attribute "masterVersion".
     */
    @ManyToOne(targetEntity = GeographicSiteAssignmentToServiceBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private GeographicSiteAssignmentToServiceDAO masterVersion;

    /**
     * Oracle Communications Data Model attribute "businessInteraction".
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When set, the life cycle managed fields (activity, object state, valid-for) are not updated.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    // Last life cycle callback seen: postLoad 0, preRemove 1, prePersist 2, preUpdate 3,
    // prePersist(event) 4, preUpdate(event) 5, postMerge 6
    protected transient int lifeCycleStatus = 0;

    /**
     * Each link is copied only when it is set here, so a null on this object never clears a value
     * already on obj; the base class then copies its own fields. With a null obj nothing is
     * copied. Setting the master this way passes updateCollection as true, so obj is also added to
     * that master's versions collection.
     */
    protected void copyTo(GeographicSiteAssignmentToServiceVersionDAO obj) {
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

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // The name is filled in only when the loaded row has none, and this happens before the
        // base postLoad runs.
        if (getEntityClass() == null) {
            this.setEntityClass("GeographicSiteAssignmentToServiceVersionDAO");
        }

        super.postLoad();
    }

    @Override
    public void preRemove() {
        // Clearing the master goes through setMasterVersion with updateCollection true, so this
        // version leaves the old master's versions collection unless that master is deleted. The
        // casts on null choose one setter overload.
        lifeCycleStatus = 1;
        // Remove reference from master family
        setMasterVersion((GeographicSiteAssignmentToService)null);
        // Remove reference to businessInteraction to be able to remove it
        setBusinessInteraction((Persistent)null);
        
        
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
            // Only delegates to the base class and does not change lifeCycleStatus, unlike the
            // event-taking preUpdate.
            super.aboutToUpdate(event);
    }
    
    
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // The assignment runs after the base call, so the inserted row carries this class name
        // whatever the base set.
        this.entityClass="GeographicSiteAssignmentToServiceVersionDAO";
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
    
    
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // The cast accepts null, but any non-null value that is not a BusinessInteractionDAO
        // throws ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }


    @Override
    public GeographicSiteAssignmentToServiceDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // The Versioned argument must also be a GeographicSiteAssignmentToService, and the
        // master's collection is always kept in step.
        setMasterVersion((GeographicSiteAssignmentToService)masterVersion, true);
    }

    /**
     * Sets the master version object for this object.
     * 
     * @param masterVersion
     */
    public void setMasterVersion(GeographicSiteAssignmentToService masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    /**
     * Sets the master version object for this object.
     * 
     * @param masterVersion
     * @param updateCollection whether the master's versions collection is updated as well
     */
    public void setMasterVersion(GeographicSiteAssignmentToService masterVersion, boolean updateCollection) {
        // The test compares references. Example: moving from master A to master B removes this
        // version from A's versions, stores B, then adds this version to B's versions. If A is
        // deleted or has a null collection, A is left untouched.
        if(this.masterVersion != masterVersion) {
            if(updateCollection && this.masterVersion != null && 
                    !this.masterVersion.isDeleted() && 
                    this.masterVersion.getVersions() != null) {
                // remove element, for associating it to incoming master.
                this.masterVersion.getVersions().remove(this);
            }
            // Storing a master that is not a GeographicSiteAssignmentToServiceDAO throws
            // ClassCastException at this cast.
            this.masterVersion = (GeographicSiteAssignmentToServiceDAO)masterVersion;
            if(updateCollection && this.masterVersion != null && 
                    !this.masterVersion.isDeleted() && 
                    this.masterVersion.getVersions() != null) {
                // add this instance to master version collection
                this.masterVersion.getVersions().add(this);
            }
        }
        else {
            // Same master: make sure this version is in its versions collection
            if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null &&
                    !this.masterVersion.getVersions().contains(this)) {
                // When the master is unchanged, this re-adds a version that is missing from its
                // collection, and this branch does not check isDeleted.
                this.masterVersion.getVersions().add(this);
            }
        }
    }
    
    /**
     * Copies the non-relationship information of this version to the master object.
     * 
     * @param masterVersion the master object
     */
    public void copyToMasterObject(Versioned masterVersion) {
        // The master must be a GeographicSiteAssignmentToServiceBaseDAO. Only what
        // copyPrimitiveTypesTo copies reaches it; the master and business interaction links are
        // not passed on by this call.
        GeographicSiteAssignmentToServiceBaseDAO versoned = (GeographicSiteAssignmentToServiceBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    @Override
    public GeographicSiteAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
        // On this class each version-object getter returns null, whatever returnDeleted is.
        return null;
    }

    @Override
    public GeographicSiteAssignmentToServiceVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public GeographicSiteAssignmentToServiceVersionDAO getVersionObject() {
        return null;
    }

    
    @Override
    public GeographicSiteAssignmentToServiceVersionDAO getCurrentVersionObject() {
        return null;
    }


    @Override
    public void setVersionObject(GeographicSiteAssignmentToServiceVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {

    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // Always true, and setIgnoreVersion below discards its argument.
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

    // Skipped while life cycle managed fields are ignored
    @Override
    public void setActivity(Activity activity) {
        // The early return leaves the current activity unchanged rather than clearing it.
        if(ignoreLifeCycleManaged) return;
        super.setActivity(activity);
    }

    // Skipped while life cycle managed fields are ignored
    @Override
    public void setObjectState(ObjectState objectState) {
        if(ignoreLifeCycleManaged) return;
        super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(Date startDate) {
        // Start and end dates are not guarded by ignoreLifeCycleManaged, but setValidFor is.
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    // Skipped while life cycle managed fields are ignored
    @Override
    public void setValidFor(TimePeriod validFor) {
        if(ignoreLifeCycleManaged) return;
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
        // Always false, and the matching setter ignores its argument.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        
    }

    public int getCurrentLifeCycleStatus(){
        // Returns the code of the last callback that ran, as listed on the field. It is 0 both
        // after postLoad and on a new object that has seen no callback yet.
        return lifeCycleStatus;
    }
}
