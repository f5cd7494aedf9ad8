/*
 * Stores one version of a pipe relationship in the same table as its master row, told apart by the
 * discriminator value. A version links to its master through masterVersion, and setMasterVersion
 * keeps the master's versions collection consistent with that link. A business interaction can be
 * attached as well. The EclipseLink callbacks note the last hook that ran in lifeCycleStatus, and
 * preRemove clears both links first. copyToMasterObject pushes primitive fields and the parent
 * pipe onto the master. The versioning hooks are empty or return null.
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
import oracle.communications.inventory.api.entity.PipeRel;
import oracle.communications.inventory.api.entity.PipeRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Version entity of a pipe relationship.
 */

@InstantiationCopyPolicy
@Entity(name = "PipeRelVersion")
@Table(name = "PipeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeRelVersionDAO")
public class PipeRelVersionDAO extends PipeRelBaseDAO implements PipeRelVersion {
	private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded master, joined on the masterVersion column. Assign it through setMasterVersion
     * so the master's versions collection follows the change.
     */
    @ManyToOne(targetEntity=PipeRelBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name= "masterVersion")
    private PipeRelDAO masterVersion;	
    /**
     * Persist and merge cascade to this interaction, but remove does not, so removing the version
     * leaves the interaction row.
     */
    @OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY )
    @JoinColumn( name = "businessInteraction" )
    protected BusinessInteractionDAO businessInteraction;
    /**
     * Transient switch: while true, the activity, object state and validFor setters return early
     * and change nothing.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    /**
     * Transient code of the latest lifecycle hook: 0 load, 1 remove, 2 persist, 3 update, 4 event
     * persist, 5 event update, 6 merge. It resets to 0 on new or deserialized instances.
     */
    protected transient int lifeCycleStatus = 0;

    
    /**
     * Creates a fresh instance and copies into it through copyTo, so the clone holds the same
     * master and interaction references as this object.
     */
    @Override
    public Object clone(){
        PipeRelVersionDAO obj = new  PipeRelVersionDAO();
        copyTo(obj);
        return obj;
    }
    
    /**
     * Does nothing for a null target, and null links are not copied, so the target keeps its own
     * values for them. Passing the master through setMasterVersion also enlists the copy in the
     * master's versions collection.
     */
    protected void copyTo(PipeRelVersionDAO obj){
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
        // Gives a loaded row without a class name the same value that aboutToInsert stores.
        if (getEntityClass() == null) {
            setEntityClass("PipeRelVersionDAO");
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
        // The status is set first. Clearing the master then drops this version from that master's
        // collection, unless the master is deleted.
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
        // Set after the superclass hook runs, so it overrides whatever entityClass value the
        // superclass assigned.
        entityClass = "PipeRelVersionDAO";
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
        // Records 4 rather than the 2 used by the no-argument prePersist, so the two persist paths
        // can be told apart afterwards.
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
    public PipeRelDAO getMasterVersion() {
        return this.masterVersion;    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        setMasterVersion((PipeRel)masterVersion, true);
    }

    public void setMasterVersion(PipeRel masterVersion){
          setMasterVersion(masterVersion, true);
    }

    public void setMasterVersion(PipeRel masterVersion, boolean updateCollection){
        // With updateCollection true, a change of master removes this version from the old
        // master's collection and adds it to the new one. Masters that are deleted or have no
        // collection are skipped. Going from A to null, for instance, only removes it from A. A
        // master that is not a PipeRelDAO fails the cast.
        if (this.masterVersion != masterVersion){
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (PipeRelDAO) masterVersion;
            if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
                this.masterVersion.getVersions().add(this);
            }
        }else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)){
                this.masterVersion.getVersions().add(this);
        }
    }

    /**
     * Copies primitive-typed fields, then the parent pipe reference, onto the master. Both casts
     * require a PipeRelBaseDAO and throw otherwise.
     */
    public void copyToMasterObject(Versioned masterVersion) {
        PipeRelBaseDAO versoned = (PipeRelBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);
                                ((PipeRelBaseDAO) masterVersion).setParentPipe(getParentPipe());
                
    }


    
    
// Object Versioning




    @Override
    public PipeRelVersionDAO getVersionObject(boolean returnDeleted) {
        // Versions are not versioned themselves, so these lookups all return null.
        return null;
    }
    @Override
    public PipeRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public PipeRelVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public PipeRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(PipeRelVersion version) {
    }
    @Override
    public void copyToVersionObject(Version versionObject) {
    }
    
    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }    



    @Override
    public boolean isIgnoreVersion() {
        // Always true, whatever was passed to setIgnoreVersion, which is empty.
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
     * The start and end date setters have no ignoreLifeCycleManaged guard and always delegate to
     * the superclass.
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
     * Returns the code left by the last lifecycle hook (see lifeCycleStatus).
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }



}
