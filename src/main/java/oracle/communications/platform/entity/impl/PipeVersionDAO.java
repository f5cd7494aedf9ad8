/*
 * Persists a version row of a pipe in the same Pipe table as its master, told apart by the
 * discriminator value, with lazy links to that master and to a business interaction. All master
 * assignment funnels into one three-argument setMasterVersion that also maintains the master's
 * versions collection, which clone and preRemove both rely on. Every persistence callback stores a
 * code in lifeCycleStatus and then delegates to the base class, so getCurrentLifeCycleStatus tells
 * which one ran last. Setting ignoreLifeCycleManaged makes the activity, object state and
 * valid-for setters ignore their argument.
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
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "PipeVersion")
@Table(name = "Pipe")
@DiscriminatorValue("PipeVersionDAO")
@InstantiationCopyPolicy
@Customizer(InventoryCustomizer.class)
public class PipeVersionDAO extends PipeBaseDAO implements PipeVersion {

    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded owning pipe, joined through the masterVersion column; assign it only through
     * setMasterVersion so the pipe's versions collection stays in step.
     */
    @ManyToOne(targetEntity = PipeBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name= "masterVersion")
    private PipeDAO masterVersion;

    
    /**
     * Merge and persist cascade to the business interaction, so saving this version also saves a
     * new or detached interaction.
     */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * Indicate whether the validation for objectState , activity and lifecycle should be ignored
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    /**
     * Last callback code: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge; transient, so never stored and 0 on a
     * fresh instance.
     */
    protected transient int lifeCycleStatus = 0;

    /*
     * Overriding the clone method of Object class.
     */
    @Override
    public Object clone()
    {	
        // Uses the no-argument constructor plus copyTo rather than Object.clone, so only fields
        // set by copyTo and the base copyTo reach the copy.
        PipeVersionDAO obj = new PipeVersionDAO();	
    	copyTo(obj);	
    	return obj;
	
    }

    protected void copyTo(PipeVersionDAO obj) 
    {
    	if(obj == null) 
            return;
	
        // Null links are not copied; a non-null business interaction is shared by reference.
        if(this.getBusinessInteraction() != null) 
    	    obj.setBusinessInteraction(this.getBusinessInteraction());

    	// The copy joins the master's versions collection here, unless the master is deleted or
    	// has no collection.
    	if(this.getMasterVersion() != null) 
    	    obj.setMasterVersion(this.getMasterVersion());

    	super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // A loaded row with no entity class gets this class's name before the base load handling
        // runs.
        if (getEntityClass() == null) {
            setEntityClass("PipeVersionDAO");
        }
        super.postLoad();
    }

    @Override 
    public void preRemove() { 
        lifeCycleStatus = 1;
        // Clearing the master first takes this version out of the master's versions collection,
        // unless the master is already deleted.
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

        // Set after the base call so this class's name overrides whatever the base aboutToInsert
        // assigned.
        entityClass = "PipeVersionDAO";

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
    public Persistent getBusinessInteraction() 
    {
	    return this.businessInteraction;	
    }
    @Override
    public void setBusinessInteraction(Persistent businessInteraction)
    {
    	// Null passes the cast; any other Persistent that is not a BusinessInteractionDAO throws
    	// ClassCastException.
    	this.businessInteraction = (BusinessInteractionDAO) businessInteraction ;
    }

    /**
     * @return the Master of VersionedObject 
     */
    @Override
    public PipeDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Casts to Pipe and always requests the collection update; any other Versioned throws
        // ClassCastException.
        setMasterVersion((Pipe)masterVersion, true);

    }

    public void setMasterVersion(Pipe masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    public void setMasterVersion(Pipe masterVersion, boolean updateCollection) {

        // Compared by reference: when the pipe changes, this version moves from the old pipe's
        // versions to the new one's; with updateCollection false only the field is set.
        if (this.masterVersion != masterVersion) {
            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }

            // Throws ClassCastException for a Pipe that is not a PipeDAO; null clears the link.
            this.masterVersion = (PipeDAO) masterVersion;

            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                        this.masterVersion.getVersions().add(this);
                }
            }

        } else if (updateCollection) {
            // Same pipe: only adds this version when it is missing, preventing duplicates; here a
            // deleted master is not excluded.
            if (this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
                this.masterVersion.getVersions().add(this);
            }
        }

    }
    
	

    /**
     * Copy all primitive type fields to the given master object.
     * 
     * @param masterVersion
     *            Object
     */
    public void copyToMasterObject(Versioned masterVersion) 
    {
        // Copies from this version into the given master; an argument that is not a PipeBaseDAO
        // throws ClassCastException.
        PipeBaseDAO versoned = (PipeBaseDAO) masterVersion;
        this.copyPrimitiveTypesTo(versoned);
    }

    @Override
    public PipeVersionDAO getVersionObject(boolean returnDeleted) {
    	return null;
    }

    
    
    @Override
    public PipeVersionDAO getNonTransientVersionObject() {
        return null;
    }

    
    @Override
    public PipeVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public PipeVersionDAO getCurrentVersionObject(){
        return null;
    }

    @Override
    public void setVersionObject(PipeVersion version) {

    }


    @Override
    public void copyToVersionObject(Version versionObject) {

    }
    


    @Override
    public void copyToVersionedObject(Versioned versioned) {

    }
    @Override
    public boolean isIgnoreVersion(){
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {

    }


    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning){

    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning){

    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning){

    }

    @Override
    public void setActivity(Activity activity) {
            // With the flag set the activity is left unchanged; the start and end date setters
            // below are never blocked.
            if(this.ignoreLifeCycleManaged) return;
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
            if(this.ignoreLifeCycleManaged) return;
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
    public void setValidFor(TimePeriod validFor) {
            if(this.ignoreLifeCycleManaged) return;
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
     * Reports the code of the most recent callback; aboutToInsert and aboutToUpdate do not change
     * it.
     */
    public int getCurrentLifeCycleStatus() {
    	return lifeCycleStatus;
    }

}
