/*
 * Stores one version of a pipe-to-pipe termination point relationship as a row in the same table
 * as its master, told apart by the discriminator value. Each version points to its master through
 * masterVersion, and setMasterVersion keeps the master's versions collection in step with that
 * link. A business interaction can also be attached. EclipseLink lifecycle callbacks record which
 * hook ran last in lifeCycleStatus, and preRemove clears both links before the superclass hook
 * runs. The versioning hooks do nothing or return null, and the activity, state and validity
 * setters are skipped while ignoreLifeCycleManaged is true.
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
import oracle.communications.inventory.api.entity.PipePipeTPRel;
import oracle.communications.inventory.api.entity.PipePipeTPRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version entity of a pipe to pipe termination point relationship.
 */

@InstantiationCopyPolicy
@Entity(name = "PipePipeTPRelVersion")
@Table(name = "PipePipeTPRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipePipeTPRelVersionDAO")
public class PipePipeTPRelVersionDAO extends PipePipeTPRelBaseDAO implements PipePipeTPRelVersion {
	private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded master of this version, joined through the masterVersion column. Change it
     * only through setMasterVersion, so that the master's versions collection is updated too.
     */
    @ManyToOne(targetEntity=PipePipeTPRelBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name= "masterVersion")
    private PipePipeTPRelDAO masterVersion;	
    /**
     * Merge and persist cascade from this version to the interaction, but remove does not, so
     * deleting the version leaves the interaction row in place.
     */
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY )
    @JoinColumn( name = "businessInteraction" )
    protected BusinessInteractionDAO businessInteraction;
    /**
     * Transient flag: while true, setActivity, setObjectState and setValidFor return without
     * changing anything.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Code of the last lifecycle hook: 0 load, 1 remove, 2 persist, 3 update, 4 event persist, 5
     * event update, 6 merge. It is transient, so a new or deserialized instance starts at 0.
     */
    protected transient int lifeCycleStatus = 0;

    
    /**
     * Builds a new instance and fills it through copyTo instead of Object.clone, so the copy
     * shares the same master and interaction references.
     */
    @Override
    public Object clone(){
        PipePipeTPRelVersionDAO obj = new  PipePipeTPRelVersionDAO();
        copyTo(obj);
        return obj;
    }
    
    /**
     * A null target is ignored. A null link here leaves the target's own value as it was. Copying
     * the master goes through setMasterVersion with collection updates, so the copy is also added
     * to the master's versions collection.
     */
    protected void copyTo(PipePipeTPRelVersionDAO obj){
        if(obj == null) return;
        
        if(getBusinessInteraction() != null){
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        
        if(getMasterVersion() != null){
            obj.setMasterVersion(getMasterVersion());
        }
        
        super.copyTo(obj);
    }



// EclipseLink Lifecycle callback methods
    
    /**
     * Load interceptor (after perform post-processing)
     * Set the lifeCycleStatus to indicate we are coming from a load
     */
    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Fills in the class name for a loaded row that has none, matching what aboutToInsert
        // writes.
        if (getEntityClass() == null) {
            setEntityClass("PipePipeTPRelVersionDAO");
        }
        super.postLoad();
    }

    /**
     * Delete interceptor (before delete object)
     * Set the lifeCycleStatus to indicate we are coming from a remove
     * and detach the master version and business interaction
     */
    @Override
    public void preRemove() {
        // The status is set before the links are cleared. setMasterVersion(null) also takes this
        // version out of the old master's collection, unless that master is deleted.
        lifeCycleStatus = 1;
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    /**
     * Persist interceptor (before persist object)
     * Set the lifeCycleStatus to indicate we are coming from a persist
     */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        super.prePersist();
    }

    /**
     * Update interceptor (before update object)
     * Set the lifeCycleStatus to indicate we are coming from a some kind of update
     */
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
        // Runs after the superclass hook, so this class name replaces any entityClass value the
        // superclass set.
        entityClass = "PipePipeTPRelVersionDAO";
    }
    /**
     * Merge interceptor (after merge)
     * Set the lifeCycleStatus to indicate we are coming from a some kind of merge
     */
   @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
    }

    /**
     * Insert interceptor (before insert object)
     * Set the lifeCycleStatus to indicate we are coming from a some kind of insert
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        // The event form of persist records 4, while the no-argument prePersist records 2, so
        // getCurrentLifeCycleStatus can tell which of the two ran last.
        lifeCycleStatus = 4;
        super.prePersist(event);
    }
    

    /**
     * Update interceptor (before update object)
     * Set the lifeCycleStatus to indicate we are coming from a some kind of update
     */
     
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }


    
    
// Getters and Setters Section



    @Override
    public Persistent getBusinessInteraction() {
        return this.businessInteraction;
    }
    
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }



    @Override
    public PipePipeTPRelDAO getMasterVersion() {
        return this.masterVersion;    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        setMasterVersion((PipePipeTPRel)masterVersion, true);
    }

    public void setMasterVersion(PipePipeTPRel masterVersion){
          setMasterVersion(masterVersion, true);
    }

    public void setMasterVersion(PipePipeTPRel masterVersion, boolean updateCollection){
        // When the master changes and updateCollection is true, this version is removed from the
        // old master's collection and added to the new one. A master that is deleted or has a null
        // collection is skipped. For example, moving from A to B removes it from A and adds it to
        // B, while passing null only removes it from A. A value that is not a PipePipeTPRelDAO
        // fails the cast.
        if (this.masterVersion != masterVersion){
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (PipePipeTPRelDAO) masterVersion;
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
                this.masterVersion.getVersions().add(this);
            }
        }else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)){
                this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Writes this version's primitive-typed fields onto the given master. The cast fails if the
     * argument is not a PipePipeTPRelBaseDAO.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        PipePipeTPRelBaseDAO versoned = (PipePipeTPRelBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
    }


    
    
// Object Versioning




    @Override
    public PipePipeTPRelVersionDAO getVersionObject(boolean returnDeleted) {
        // A version has no version object of its own, so all four lookups return null.
        return null;
    }
    @Override
    public PipePipeTPRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public PipePipeTPRelVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public PipePipeTPRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(PipePipeTPRelVersion version) {
    }
    @Override
    public void copyToVersionObject(Version versionObject) {
    }
    
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }    



    @Override
    public boolean isIgnoreVersion() {
        // Always true; setIgnoreVersion below discards its argument.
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
        
    
    
// Life Cycle Management


    @Override
    public void setActivity( Activity activity )
    {
        if (ignoreLifeCycleManaged){ return; }
        super.setActivity(activity);
    }
    @Override
    public void setObjectState( ObjectState objectState )
    {
        if (ignoreLifeCycleManaged){ return; }
        super.setObjectState(objectState);
    }
    
    /**
     * Unlike activity, state and validFor, the start and end dates are not guarded, so they still
     * change while ignoreLifeCycleManaged is set.
     */
    @Override
    public void setStartDate(Date startDate){
        super.setStartDate(startDate);
    }
    @Override
    public void setEndDate(Date endDate){
        super.setEndDate(endDate);
    }
    @Override
    public void setValidFor( TimePeriod validFor )
    {
        if (ignoreLifeCycleManaged){ return; }
        super.setValidFor(validFor);
    }




    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }
    
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }
    
 



    public boolean isVersionRemoved(){
        return false;
    }   
    
    public void setVersionRemoved(boolean versionRemoved){
    }
    
        

    /**
     * Returns the code recorded by the most recent lifecycle hook (see lifeCycleStatus).
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }



}
