/*
 * JPA entity, customized through EclipseLink, that holds one version row of a net node to net edge
 * relationship, linked lazily to its master relationship and to a business interaction. Each
 * lifecycle callback writes a code into lifeCycleStatus before delegating to the superclass, and
 * aboutToInsert stamps the entity class name. setMasterVersion keeps the master's versions
 * collection in step with the back reference. The versioning accessors of the interface are inert
 * here, and ignoreLifeCycleManaged makes setActivity, setObjectState and setValidFor return
 * without change.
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
import oracle.communications.inventory.api.entity.NetNodeNetEdgeRel;
import oracle.communications.inventory.api.entity.NetNodeNetEdgeRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * A version of a relationship between a net node and a net edge,
 * tied to a business interaction.
 */
@InstantiationCopyPolicy
@Entity (name = "NetNodeNetEdgeRelVersion")
@Table(name= "NetNode_NetEdgeRel" )
@Customizer (InventoryCustomizer.class)
@DiscriminatorValue("NetNodeNetEdgeRelVersionDAO")

public class NetNodeNetEdgeRelVersionDAO extends NetNodeNetEdgeRelBaseDAO implements NetNodeNetEdgeRelVersion {


	private static final long serialVersionUID = 1L;

	// Mapped against the base DAO, but the field and the cast in setMasterVersion require a
	// NetNodeNetEdgeRelDAO, so any other non-null master throws ClassCastException.
	@ManyToOne(targetEntity=NetNodeNetEdgeRelBaseDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="masterVersion")
	private NetNodeNetEdgeRelDAO masterVersion;
	
	
	// Persisting or merging this version cascades to its business interaction; removal does not
	// cascade.
	@OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	// Transient flags are not persisted, so a freshly loaded instance starts with false.
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;	
	
	// Codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	// prePersist(event), 5 preUpdate(event), 6 postMerge.
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone () {
	     // The clone shares the master and business interaction objects rather than copying them.
	     NetNodeNetEdgeRelVersionDAO obj = new NetNodeNetEdgeRelVersionDAO();		
             copyTo (obj);
		return obj;
	}	
	
    protected void copyTo (NetNodeNetEdgeRelVersionDAO obj)
	{
		if (obj == null) return;
		if (getBusinessInteraction() != null)
			obj.setBusinessInteraction(getBusinessInteraction());
		// Copying the master goes through setMasterVersion with collection update on, so the clone
		// is also added to the master's versions collection when that master is not deleted.
		if (getMasterVersion() != null)
			obj.setMasterVersion(getMasterVersion());
		super.copyTo(obj);
	}
	
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Defaults the discriminator-style class name for rows loaded without one.
		if (this.getEntityClass() == null)
	   		this.setEntityClass("NetNodeNetEdgeRelVersionDAO");
		super.postLoad();
	}	
	
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Clearing the master first removes this version from the master's versions collection,
		// unless the master is deleted.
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
    public void aboutToUpdate (DescriptorEvent event)
    {
        super.aboutToUpdate (event);
    }

    @Override
    public void aboutToInsert (DescriptorEvent event)
    {
        super.aboutToInsert (event);
        // Assigned after the superclass call, so this class name is the value written last.
        this.entityClass = "NetNodeNetEdgeRelVersionDAO";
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
	
	
	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	
	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
	}



	
	@Override
	public NetNodeNetEdgeRelDAO getMasterVersion() {
		return masterVersion;
	}

		
	@Override
	public void setMasterVersion(Versioned masterVersion)
	{
		setMasterVersion ((NetNodeNetEdgeRel)masterVersion, true);
	}

	public void setMasterVersion(NetNodeNetEdgeRel masterVersion)
	{
		setMasterVersion (masterVersion, true);
	}
	
	// Optionally keeps the master's versions collection in sync with this reference.
	public void setMasterVersion(NetNodeNetEdgeRel masterVersion, boolean updateCollection)
	{
		// A different master: unlink from the old one, then link to the new one; passing null just
		// unlinks.
		if (this.masterVersion != masterVersion)
		{
			// Deleted masters are left untouched, so their collections are not modified.
			if (updateCollection && this.masterVersion != null && this.masterVersion.isDeleted() != true && this.masterVersion.getVersions() != null)
				this.masterVersion.getVersions().remove (this);
			this.masterVersion = (NetNodeNetEdgeRelDAO)masterVersion;
			
			if (updateCollection && this.masterVersion != null && this.masterVersion.isDeleted() != true && this.masterVersion.getVersions() != null)
			{
				this.masterVersion.getVersions().add (this);
			}
		}
		else
		{
		    // Same master: re-add this version only if the collection lost it; unlike the branch
		    // above, this does not check isDeleted.
		    if ( updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null &&
				 ! this.masterVersion.getVersions().contains (this) )
				this.masterVersion.getVersions().add (this);
		}
		return;
	}

	public void copyToMasterObject (Versioned masterVersion) {
        // Only primitive-typed fields are copied to the master; references such as the business
        // interaction stay as they are.
        NetNodeNetEdgeRelBaseDAO versoned = (NetNodeNetEdgeRelBaseDAO) masterVersion;
        copyPrimitiveTypesTo(versoned);		
	}	

	@Override
	public NetNodeNetEdgeRelVersionDAO getVersionObject(boolean returnDeleted){
		// This row is itself a version, so every version-object accessor below returns null.
		return null;
	}

	@Override
	public NetNodeNetEdgeRelVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public NetNodeNetEdgeRelVersionDAO getVersionObject(){
		return null;
	}
	
	@Override
	public NetNodeNetEdgeRelVersionDAO getCurrentVersionObject() {
		return null;
	}
	
	@Override
	public void setVersionObject(NetNodeNetEdgeRelVersion version){
		return;
	}

	@Override
	public void copyToVersionObject (Version versionObject) {
	};
	
	@Override
	public void copyToVersionedObject (Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Always true; setIgnoreVersion discards its argument, so the flag cannot be cleared.
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		return;
	}

    // The collections passed to these three setters are discarded.
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
    }

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {
    }

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
    }	

	@Override
	public void setActivity(Activity activity){
		// While ignoreLifeCycleManaged is set, activity, object state and validity changes are
		// silently dropped.
		if(ignoreLifeCycleManaged) return;		
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState){
		if(ignoreLifeCycleManaged) return;		
		super.setObjectState(objectState);
	}

	@Override
	public void setStartDate(Date startDate){
		// Start and end dates are not guarded by ignoreLifeCycleManaged, unlike setValidFor.
		super.setStartDate(startDate);
	}

	@Override
	public void setEndDate(Date endDate){
		super.setEndDate(endDate);
	}
	
	@Override
	public void setValidFor(TimePeriod validFor){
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

	// Always false; setVersionRemoved stores nothing.
	public boolean isVersionRemoved() {
		return false;
	}
	
	public void setVersionRemoved(boolean versionRemoved) {
	}
	
	// Reports the code of the last callback that ran, or 0 for a new or loaded instance.
	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}	


}
