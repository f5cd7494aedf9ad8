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
import oracle.communications.inventory.api.entity.PipeTPPipeTPRel;
import oracle.communications.inventory.api.entity.PipeTPPipeTPRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The PipeTPPipeTPRel Version DAO entity class used to persist PipeTPPipeTPRel related information.
 */
@InstantiationCopyPolicy
@Entity(name="PipeTPPipeTPRelVersion")
@Table(name = "PipeTPPipeTPRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeTPPipeTPRelVersionDAO")
public class PipeTPPipeTPRelVersionDAO extends PipeTPPipeTPRelBaseDAO implements PipeTPPipeTPRelVersion
 
 {

	private static final long serialVersionUID = 1L;
		
	
	/** The master version. */
	@ManyToOne(targetEntity=PipeTPPipeTPRelBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private PipeTPPipeTPRelDAO masterVersion;
	
	
	/** The business interaction. */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
		

	
	/** The ignore life cycle managed. */
    protected transient boolean ignoreLifeCycleManaged = false;

	/** Whether a pre update is in progress. */
    protected transient boolean isInPreUpdate = false;

	/** The last life cycle callback reached by this entity. */
    protected transient int lifeCycleStatus = 0;
	
	
	
	/**
	 * Instantiates a new pipeTPPipeTPRel version dao.
	 */
	public PipeTPPipeTPRelVersionDAO()
	{
		
	}

	/**
	 * Clone.
	 *
	 * @return the object
	 */
	@Override
	public Object clone() 
	{
		PipeTPPipeTPRelVersionDAO obj= new PipeTPPipeTPRelVersionDAO();
		copyTo(obj);		
		return obj;
		
	}
	

	/**
	 * Copy to.
	 *
	 * @param obj the obj
	 */
	protected void copyTo(PipeTPPipeTPRelVersionDAO obj) {
		
		if(obj==null)
		{
			return;
		}
		
		if (getBusinessInteraction() != null) 
		{
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) 
		{
			obj.setMasterVersion(getMasterVersion());
		}

        super.copyTo(obj);
	}
    	
	/**
	 * Post load.
	 */
	@Override
	public void postLoad() {
		// lifeCycleStatus records the last callback reached: 0 postLoad, 1 preRemove, 2
		// prePersist, 3 preUpdate, 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is
		// transient, so it is not stored.
		lifeCycleStatus = 0;
				
		// Rows loaded without an entity class get this class's discriminator value before
		// super.postLoad() runs.
		if (getEntityClass() == null) {
			setEntityClass("PipeTPPipeTPRelVersionDAO");
		}
			
		super.postLoad();
	}
	

	/**
	 * Pre remove.
	 */
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		
		// Clearing the master goes through the collection-updating setter, so this is taken out of
		// the old master's versions unless that master is deleted. This runs before
		// super.preRemove().
		setMasterVersion(null);
		setBusinessInteraction(null);
		super.preRemove();
	}

	/**
	 * Pre persist.
	 */
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
        super.prePersist();
	}

	/**
	 * Pre update.
	 */
	@Override
	public void preUpdate()
	{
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
		
		// This is set after super.aboutToInsert(), so every inserted row carries this class's
		// discriminator value whatever the superclass assigned.
		entityClass = "PipeTPPipeTPRelVersionDAO";
	}
	
	

	/**
	 * Post merge.
	 *
	 * @param event
	 *            the event
	 */
	@Override
	public void postMerge(DescriptorEvent event)
	{
		lifeCycleStatus = 6;
        super.postMerge(event);
       
	}
  
	@Override
	public void prePersist(DescriptorEvent event) 
	{
		lifeCycleStatus = 4;
        super.prePersist(event);
	}
  
	
	/**
	 * Pre update.
	 *
	 * @param event
	 *            the event
	 */
	@Override
	public void preUpdate(DescriptorEvent event)
	{
		lifeCycleStatus = 5;
        super.preUpdate(event);
	}
	
	
	/**
	 * Gets the business interaction.
	 *
	 * @return the business interaction
	 */
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

    /**
     * Sets the business interaction.
     *
     * @param businessInteraction the new business interaction
     */
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
		// A null is stored as is; any value that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction =(BusinessInteractionDAO)businessInteraction;
	}

	/**
	 * Gets the master version.
	 *
	 * @return the master version
	 */
	@Override
	public PipeTPPipeTPRelDAO getMasterVersion() {
		return masterVersion;
	}


	/**
	 * Sets the master version.
	 *
	 * @param masterVersion the new master version
	 */
	@Override
	public void setMasterVersion(Versioned masterVersion) {
		
		// The argument must be a PipeTPPipeTPRel, and the three-argument setter then needs a
		// PipeTPPipeTPRelDAO; anything else throws ClassCastException. The versions collection is
		// always updated.
		setMasterVersion((PipeTPPipeTPRel)masterVersion, true);
		
	}
	
	
	/**
	 * Sets the master version.
	 *
	 * @param masterVersion the new master version
	 */
	public void setMasterVersion(PipeTPPipeTPRel masterVersion) {
		setMasterVersion( masterVersion, true);
	}
	
	
    /**
     * Sets the master version.
     *
     * @param masterVersion the master version
     * @param updateCollection the update collection
     */
    public void setMasterVersion(PipeTPPipeTPRel masterVersion, boolean updateCollection) {
		
		//avoid recursive calls
        if (this.masterVersion != masterVersion) 
        {
            // The identity check stops a set that re-enters through the versions collection from
            // looping; only a real change detaches from the old master and attaches to the new
            // one. A deleted master's versions collection is left untouched on either side. With
            // updateCollection false, only the field changes.
            if (updateCollection 
            		&& this.masterVersion != null
            		&& !this.masterVersion.isDeleted() 
            		&& this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (PipeTPPipeTPRelDAO)masterVersion;
            if (updateCollection 
            		&& this.masterVersion != null
            		&& !this.masterVersion.isDeleted() 
            		&& this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        }
        else {
            // Same master again: this is re-added only if the master's versions collection lacks
            // it, so repeated calls never add a duplicate.
            if (updateCollection 
            		&& this.masterVersion != null 
            		&& this.masterVersion.getVersions() != null 
            		&& !this.masterVersion.getVersions().contains(this)) {
                this.masterVersion.getVersions().add(this);
            }
        }
	}

    

	
    
    /**
     * Copy to master object.
     *
     * @param masterVersion the master version
     */
    public void copyToMasterObject(Versioned masterVersion) 
    {
    	// The master must be a PipeTPPipeTPRelBaseDAO. Primitive fields are copied first, then the
    	// parent pipe termination point.
    	PipeTPPipeTPRelBaseDAO versoned = (PipeTPPipeTPRelBaseDAO) masterVersion;
    	copyPrimitiveTypesTo(versoned);
    	((PipeTPPipeTPRelBaseDAO) masterVersion).setParentPipeTerminationPoint(getParentPipeTerminationPoint());
    }
    
    
    /**
     * In this class every version lookup returns null, the versioning setters do nothing, and
     * isIgnoreVersion always reports true.
     */
    @Override
 	public PipeTPPipeTPRelVersionDAO getVersionObject(boolean returnDeleted) {
 		return null;
 	}
 	
	@Override
	public PipeTPPipeTPRelVersionDAO getNonTransientVersionObject()
	{
		return null;
	}

 	@Override
 	public PipeTPPipeTPRelVersionDAO getVersionObject() {
 		return null;
 	}
 	
 	@Override
 	public PipeTPPipeTPRelVersionDAO getCurrentVersionObject() {
 		return null;
 	}

	@Override
	public void setVersionObject(PipeTPPipeTPRelVersion version) {
	}
		
	@Override
	public void copyToVersionObject(Version versionObject) {

	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned) {

	}
			
	@Override
	public boolean isIgnoreVersion() {
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		

	}

	@Override
	public void setCreatedObjectsForVersioning(
			Collection createdObjectsForVersioning) {
		
		
	}

	@Override
	public void setUpdatedObjectsForVersioning(
			Collection updatedObjectsForVersioning) {
		

	}

	@Override
	public void setDeletedObjectsForVersioning(
			Collection deletedObjectsForVersioning) {
		

	}

	/**
	 * Sets the activity.
	 *
	 * @param activity            
	 * the new activity
	 */
	@Override
	public void setActivity(Activity activity) 
	{
		// While ignoreLifeCycleManaged is set, activity, object state and validFor changes are
		// dropped without error. Start and end dates are still applied.
		if (ignoreLifeCycleManaged)
		{
			return;
		}
		super.setActivity(activity);
		
	}

	/**
	 * Sets the object state.
	 *
	 * @param objectState the new object state
	 */
	@Override
	public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged)
		{
			return;
		}
		super.setObjectState(objectState);
	}
	

	/**
	 * Sets the start date.
	 *
	 * @param startDate the new start date
	 */
	@Override
	public void setStartDate(Date startDate) {
		
		super.setStartDate(startDate);
	}

	
	/**
	 * Sets the end date.
	 *
	 * @param endDate the new end date
	 */
	@Override
	public void setEndDate(Date endDate) {
		
		super.setEndDate(endDate);
	}

	

	/**
	 * Sets the valid for.
	 *
	 * @param validFor the new valid for
	 */
	@Override
	public void setValidFor(TimePeriod validFor) {
		if (ignoreLifeCycleManaged)
		{
			return;
		}
		
		super.setValidFor(validFor);
	}
	
	/**
	 * Checks if is ignore life cycle managed.
	 *
	 * @return true, if is ignore life cycle managed
	 */
	public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}

	/**
	 * Sets the ignore life cycle managed.
	 *
	 * @param ignoreLifeCycleManaged the new ignore life cycle managed
	 */
	@Override
	public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

	/**
	 * Always reports false; setVersionRemoved keeps no state.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		
	}

	/**
	 * Returns the code of the last callback reached, using the values listed in postLoad.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}	
}
