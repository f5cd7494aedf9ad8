/*
 * Persists a version row of a pipe termination point in the same PipeTerminationPoint table as its
 * master, told apart by the discriminator value, with lazy links to that master and to a business
 * interaction. Setting the master goes through one three-argument method that also keeps the
 * master's versions collection in step, and both clone and preRemove go through it. Each
 * persistence callback records a code in lifeCycleStatus before delegating to the base class, so
 * getCurrentLifeCycleStatus reports which of them ran last. While ignoreLifeCycleManaged is true,
 * the activity, object state and valid-for setters drop their input.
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
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PipeTerminationPointVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@Entity(name = "PipeTerminationPointVersion")
@Table(name = "PipeTerminationPoint")
@DiscriminatorValue("PipeTerminationPointVersionDAO")
@InstantiationCopyPolicy
@Customizer(InventoryCustomizer.class)
public class PipeTerminationPointVersionDAO extends PipeTerminationPointBaseDAO implements PipeTerminationPointVersion {

    private static final long serialVersionUID = 1L;

    /**
     * Lazily loaded owner of this version, joined through the masterVersion column; change it only
     * through setMasterVersion so the owner's versions collection stays consistent.
     */
    @ManyToOne(targetEntity = PipeTerminationPointBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name= "masterVersion")
    private PipeTerminationPointDAO masterVersion;

    
    /**
     * Merge and persist cascade from this version to its business interaction, so saving the
     * version also saves a new or detached interaction.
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
     * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge; transient, so it is never stored and
     * starts at 0 on a new instance.
     */
    protected transient int lifeCycleStatus = 0;

    /*
     * Overriding the clone method of Object class.
     */
    @Override
    public Object clone()
    {	
        // Builds the copy with the no-argument constructor and copyTo instead of Object.clone, so
        // only what copyTo and the base copyTo set is carried over.
        PipeTerminationPointVersionDAO obj = new PipeTerminationPointVersionDAO();	
    	copyTo(obj);	
    	return obj;
	
    }

    protected void copyTo(PipeTerminationPointVersionDAO obj) 
    {
    	if(obj == null) 
            return;
	
        // Null values are skipped, leaving the copy's fields at their defaults; the business
        // interaction is shared by reference.
        if(this.getBusinessInteraction() != null) 
    	    obj.setBusinessInteraction(this.getBusinessInteraction());

    	// Because setMasterVersion updates the collection, the copy is also added to the master's
    	// versions collection unless the master is deleted or has no collection.
    	if(this.getMasterVersion() != null) 
    	    obj.setMasterVersion(this.getMasterVersion());

    	super.copyTo(obj);
    }

    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        // Rows read with no entity class get this class's name as a default before the base class
        // handles the load.
        if (getEntityClass() == null) {
            setEntityClass("PipeTerminationPointVersionDAO");
        }
        super.postLoad();
    }

    @Override 
    public void preRemove() { 
        lifeCycleStatus = 1;
        // Detaching from the master first removes this version from the master's versions
        // collection, unless the master is already deleted, so the master no longer lists a row
        // being removed.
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

        // Assigned after the base call so this class's name wins over anything the base
        // aboutToInsert set.
        entityClass = "PipeTerminationPointVersionDAO";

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
    	// The cast lets null through but throws ClassCastException for any Persistent that is not
    	// a BusinessInteractionDAO.
    	this.businessInteraction = (BusinessInteractionDAO) businessInteraction ;
    }

    /**
     * @return the Master of VersionedObject 
     */
    @Override
    public PipeTerminationPointDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Casts to PipeTerminationPoint and always asks for the collection update; a Versioned of
        // another type throws ClassCastException.
        setMasterVersion((PipeTerminationPoint)masterVersion, true);

    }

    public void setMasterVersion(PipeTerminationPoint masterVersion) {
        setMasterVersion(masterVersion, true);
    }

    public void setMasterVersion(PipeTerminationPoint masterVersion, boolean updateCollection) {

        // Reference comparison: on a change this version leaves the old master's versions and
        // joins the new one's; with updateCollection false only the field changes.
        if (this.masterVersion != masterVersion) {
            if (updateCollection) {
                // A deleted master, or one with a null collection, is left untouched.
                if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }

            // Throws ClassCastException if the termination point is not a PipeTerminationPointDAO;
            // null clears the link.
            this.masterVersion = (PipeTerminationPointDAO) masterVersion;

            if (updateCollection) {
                if (this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                        this.masterVersion.getVersions().add(this);
                }
            }

        } else if (updateCollection) {
            // Same master: only re-adds this version when the collection lacks it, so it is never
            // listed twice; unlike the branch above, a deleted master is not skipped here.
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
        // Copies from this version into the master; throws ClassCastException if the argument is
        // not a PipeTerminationPointBaseDAO.
        PipeTerminationPointBaseDAO versoned = (PipeTerminationPointBaseDAO) masterVersion;
        this.copyPrimitiveTypesTo(versoned);
    }

    @Override
    public PipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
    	return null;
    }

    
    
    @Override
    public PipeTerminationPointVersionDAO getNonTransientVersionObject() {
        return null;
    }

    
    @Override
    public PipeTerminationPointVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public PipeTerminationPointVersionDAO getCurrentVersionObject(){
        return null;
    }

    @Override
    public void setVersionObject(PipeTerminationPointVersion version) {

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
            // While the flag is set the call returns without touching the activity; setStartDate
            // and setEndDate below have no such guard.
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
     * Returns the code of the last callback as listed on lifeCycleStatus; aboutToInsert and
     * aboutToUpdate leave it unchanged.
     */
    public int getCurrentLifeCycleStatus() {
    	return lifeCycleStatus;
    }

}
