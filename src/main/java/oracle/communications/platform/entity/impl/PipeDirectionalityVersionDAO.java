/*
 * Maps one version row of a PipeDirectionality to the PipeDirectionality table, with lazy links to
 * its master PipeDirectionality record and to a business interaction. The persistence callbacks
 * write a code for the most recent lifecycle event into lifeCycleStatus, which
 * getCurrentLifeCycleStatus returns. The load and insert callbacks also stamp the entity class
 * name. All master changes, including those made by clone, copyTo and preRemove, pass through the
 * three-argument setMasterVersion, which adds this version to or removes it from the master's
 * versions collection. The versioning methods required by the interface return null or do nothing.
 * An ignoreLifeCycleManaged flag blocks writes of activity, object state and validity period.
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
import oracle.communications.inventory.api.entity.PipeDirectionality;
import oracle.communications.inventory.api.entity.PipeDirectionalityVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Direction of a PipeTP on PhysicalResource
 */
@InstantiationCopyPolicy
@Entity(name="PipeDirectionalityVersion")
@Table(name = "PipeDirectionality")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeDirectionalityVersionDAO")
public class PipeDirectionalityVersionDAO
        extends PipeDirectionalityBaseDAO
        implements PipeDirectionalityVersion {
    private static final long serialVersionUID = 1L;

    /**
     * The mapping targets PipeDirectionalityBaseDAO while the field holds PipeDirectionalityDAO,
     * so assignments are cast in setMasterVersion. Assigning the field directly would leave the
     * master's versions collection out of step.
     */
    @ManyToOne(targetEntity = PipeDirectionalityBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PipeDirectionalityDAO masterVersion; 

    /**
     * Persist and merge cascade to the business interaction, but removal does not.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST },
              fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction; 

    /**
     * While true, setActivity, setObjectState and setValidFor return without writing. Being
     * transient, the flag resets to false on each new or loaded instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Holds 0 after postLoad, 1 in preRemove, 2 and 4 in the two prePersist forms, 3 and 5 in the
     * two preUpdate forms, and 6 after postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    @Override
    public Object clone() {
        // The clone shares the same business interaction and master objects rather than copies of
        // them.
        PipeDirectionalityVersionDAO obj = new PipeDirectionalityVersionDAO();
        this.copyTo( obj );
        return obj;
    }
	
    protected void copyTo(PipeDirectionalityVersionDAO obj) {
        if (obj == null) {
            return;
        }
        // Only non-null links are copied, so existing links on the target survive. The copy is
        // added to the master's versions collection as a side effect, unless that master is
        // deleted.
        if (this.getBusinessInteraction()!=null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        if (this.getMasterVersion()!=null) {
            obj.setMasterVersion(this.getMasterVersion());
        }
        // Without this cast the call would resolve back to this overload and recurse. With the
        // cast, the base class copies the inherited fields.
        this.copyTo((PipeDirectionalityBaseDAO)obj);
    }

    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        if (this.getEntityClass() == null) {
            this.setEntityClass("PipeDirectionalityVersionDAO");
        }
        super.postLoad();
    }

    @Override	
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // Removes this version from the master's versions collection when that master is not
        // deleted, then clears the business interaction before the base removal logic runs.
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);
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
        // The name is written after the super call, so whatever the super call left in the field
        // is replaced.
        this.entityClass = "PipeDirectionalityVersionDAO";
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
    public PipeDirectionalityDAO getMasterVersion() {
        return this.masterVersion;
    }
 
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // A Versioned that is not a PipeDirectionality throws ClassCastException. A null argument
        // detaches this version from its master.
        this.setMasterVersion((PipeDirectionality) masterVersion, true);
    }

    public void setMasterVersion(PipeDirectionality masterVersion) {
        this.setMasterVersion(masterVersion, true);
    }

    /**
     * Example: with master B, a call with A and updateCollection true removes this version from
     * B's versions and adds it to A's. Each master is skipped if it is deleted or its collection
     * is null. A second call with A adds this version only if A lacks it, so no duplicate appears.
     * With updateCollection false, only the field changes.
     */
    public void setMasterVersion(PipeDirectionality masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if ((updateCollection) &&
                (this.masterVersion != null) &&
                (!this.masterVersion.isDeleted())) {
                if (this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }
            this.masterVersion = (PipeDirectionalityDAO)masterVersion;
            if ((updateCollection) &&
                (this.masterVersion != null) &&
                (!this.masterVersion.isDeleted())) {
                if (this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        } else {
            // The same master may be marked deleted here, since this branch does not check the
            // flag before adding a missing entry.
            if ((updateCollection) &&
                (this.masterVersion != null)) {
                if (this.masterVersion.getVersions() != null) {
                    if (!this.masterVersion.getVersions().contains(this)) {
                        this.masterVersion.getVersions().add(this);
                    }
                }
            }
        }
    }

    public void copyToMasterObject(Versioned masterVersion) {
          // A master that is not a PipeDirectionalityBaseDAO throws ClassCastException at this
          // cast.
          PipeDirectionalityBaseDAO versoned = (PipeDirectionalityBaseDAO) masterVersion;
          this.copyPrimitiveTypesTo(versoned);
    }
 
    @Override			
    public PipeDirectionalityVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public PipeDirectionalityVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public PipeDirectionalityVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public PipeDirectionalityVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(PipeDirectionalityVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }


    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }


    /**
     * Returns true even after setIgnoreVersion(false), since that setter stores nothing.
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
    public void setActivity(Activity activity) {
        if (ignoreLifeCycleManaged) 
            return;
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if (ignoreLifeCycleManaged) 
            return;
        super.setObjectState(objectState);
    }

    /**
     * Start and end dates bypass ignoreLifeCycleManaged, unlike setValidFor.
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
    public void setValidFor(TimePeriod value) {
        if (ignoreLifeCycleManaged) 
            return;
        super.setValidFor(value);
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


    public void setVersionRemoved(boolean removed) {
    }


    /**
     * Returns 0 both for a new instance and after a load, so 0 alone does not show whether the
     * object came from the database.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }
}
