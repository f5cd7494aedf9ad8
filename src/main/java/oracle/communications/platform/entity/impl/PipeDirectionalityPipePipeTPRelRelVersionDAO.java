/*
 * Maps one version row of a PipeDirectionalityPipePipeTPRelRel to the PipeDirection_PipePipeTPREL
 * table, with lazy links to its master record and to a business interaction. Each persistence
 * callback records which event last ran in lifeCycleStatus, which getCurrentLifeCycleStatus
 * returns, and the load and insert callbacks also set the entity class name. setMasterVersion
 * keeps the master's versions collection in step with this object's back-reference, and clone,
 * copyTo and preRemove all change the master through it. The interface's versioning hooks return
 * null or do nothing, and isIgnoreVersion reports true. While ignoreLifeCycleManaged is set,
 * writes of activity, object state and validity period are dropped.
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
import oracle.communications.inventory.api.entity.PipeDirectionalityPipePipeTPRelRel;
import oracle.communications.inventory.api.entity.PipeDirectionalityPipePipeTPRelRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Grouping of Pipe Directionality and their relationship.
 */
@InstantiationCopyPolicy
@Entity(name="PipeDirectionalityPipePipeTPRelRelVersion")
@Table(name = "PipeDirection_PipePipeTPREL")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeDirectionalityPipePipeTPRelRelVersionDAO")
public class PipeDirectionalityPipePipeTPRelRelVersionDAO
        extends PipeDirectionalityPipePipeTPRelRelBaseDAO
        implements PipeDirectionalityPipePipeTPRelRelVersion {
    private static final long serialVersionUID = 1L;

    /**
     * Lazy back-reference to the master record. The mapping targets the base DAO while the field
     * has the concrete DAO type, so setMasterVersion casts on assignment. Change it only through
     * setMasterVersion so that the master's versions collection stays in step.
     */
    @ManyToOne(targetEntity = PipeDirectionalityPipePipeTPRelRelBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private PipeDirectionalityPipePipeTPRelRelDAO masterVersion; 

    /**
     * Cascades only persist and merge, so persisting or merging this version also persists or
     * merges its business interaction, but removing this version does not remove the interaction.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST },
              fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction; 

    /**
     * Transient, so it is neither stored nor serialized and starts false on every new or loaded
     * instance.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Code of the last callback that ran: 0 after load, 1 for preRemove, 2 and 4 for the two
     * prePersist forms, 3 and 5 for the two preUpdate forms, and 6 for postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    @Override
    public Object clone() {
        PipeDirectionalityPipePipeTPRelRelVersionDAO obj = new PipeDirectionalityPipePipeTPRelRelVersionDAO();
        this.copyTo( obj );
        return obj;
    }
	
    protected void copyTo(PipeDirectionalityPipePipeTPRelRelVersionDAO obj) {
        if (obj == null) {
            return;
        }
        // Null values are skipped, so a target that already holds its own interaction or master
        // keeps it. The master is set with the collection update on, so the copy also joins that
        // master's versions collection unless the master is deleted.
        if (this.getBusinessInteraction()!=null) {
            obj.setBusinessInteraction(this.getBusinessInteraction());
        }
        if (this.getMasterVersion()!=null) {
            obj.setMasterVersion(this.getMasterVersion());
        }
        // The cast selects the base-class overload, which copies the inherited fields. Without the
        // cast, overload resolution would call this method again and recurse without end.
        this.copyTo((PipeDirectionalityPipePipeTPRelRelBaseDAO)obj);
    }

    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        // An entity class that was already loaded is kept, and the name is filled in only when
        // none is stored.
        if (this.getEntityClass() == null) {
            this.setEntityClass("PipeDirectionalityPipePipeTPRelRelVersionDAO");
        }
        super.postLoad();
    }

    @Override	
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // Detaching here also takes this version out of the master's versions collection before
        // the base removal runs, unless that master is marked deleted.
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
        // The name is set after the super call, so it is the value the field holds when the insert
        // proceeds.
        this.entityClass = "PipeDirectionalityPipePipeTPRelRelVersionDAO";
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
    public PipeDirectionalityPipePipeTPRelRelDAO getMasterVersion() {
        return this.masterVersion;
    }
 
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        this.setMasterVersion((PipeDirectionalityPipePipeTPRelRel) masterVersion, true);
    }

    public void setMasterVersion(PipeDirectionalityPipePipeTPRelRel masterVersion) {
        this.setMasterVersion(masterVersion, true);
    }

    /**
     * Comparison is by reference. For example, moving from master B to master A removes this
     * version from B's versions and adds it to A's. Each step happens only when that master is not
     * deleted and its collection is non-null. Calling the method again with A adds this version
     * only if A's collection lacks it, so repeated calls do not create a duplicate. Passing false
     * for updateCollection changes only the field.
     */
    public void setMasterVersion(PipeDirectionalityPipePipeTPRelRel masterVersion, boolean updateCollection) {
        if (this.masterVersion != masterVersion) {
            if ((updateCollection) &&
                (this.masterVersion != null) &&
                (!this.masterVersion.isDeleted())) {
                if (this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }
            // A non-null argument that is not a PipeDirectionalityPipePipeTPRelRelDAO throws
            // ClassCastException here, after the old master's collection has already been changed.
            this.masterVersion = (PipeDirectionalityPipePipeTPRelRelDAO)masterVersion;
            if ((updateCollection) &&
                (this.masterVersion != null) &&
                (!this.masterVersion.isDeleted())) {
                if (this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        } else {
            // With the same master, this branch only restores a missing collection entry, and
            // unlike the branch above it does not check the deleted flag.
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
          PipeDirectionalityPipePipeTPRelRelBaseDAO versoned = (PipeDirectionalityPipePipeTPRelRelBaseDAO) masterVersion;
          this.copyPrimitiveTypesTo(versoned);
    }
 
    @Override			
    public PipeDirectionalityPipePipeTPRelRelVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
    public PipeDirectionalityPipePipeTPRelRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public PipeDirectionalityPipePipeTPRelRelVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public PipeDirectionalityPipePipeTPRelRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(PipeDirectionalityPipePipeTPRelRelVersion version) {
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }


    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }


    /**
     * Returns true whatever value setIgnoreVersion received, because that setter stores nothing.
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
        // The same guard applies to setObjectState and setValidFor. setStartDate and setEndDate
        // are not guarded and always reach the base class.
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
     * Returns 0 for a newly built instance as well as after a load.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }
}
