/*
 * JPA entity for one version row of a network-node-to-equipment relation, stored in the
 * NetNode_EquipRel table and linked to a master relation and a business interaction. The lifecycle
 * hooks write a code for the most recent persistence callback into a transient field, which
 * getCurrentLifeCycleStatus returns. setMasterVersion keeps the master's versions collection in
 * step with the masterVersion field. When ignoreLifeCycleManaged is set, the activity,
 * object-state and validFor setters do nothing. clone and copyTo build a copy that shares the
 * master and business interaction references, and the base class copies the remaining state.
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
import oracle.communications.inventory.api.entity.NetNodeEquipmentRel;
import oracle.communications.inventory.api.entity.NetNodeEquipmentRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * NetNodeEquipmentRel version object relates a Element that is installed within
 * a Network Node.
 */
@InstantiationCopyPolicy
@Entity(name = "NetNodeEquipmentRelVersion")
@Table(name = "NetNode_EquipRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetNodeEquipmentRelVersionDAO")
public class NetNodeEquipmentRelVersionDAO extends NetNodeEquipmentRelBaseDAO implements NetNodeEquipmentRelVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Lazy link through the masterVersion column. The field is typed as the subclass, and
	 * setMasterVersion casts to it, so passing any other NetNodeEquipmentRel implementation throws
	 * ClassCastException.
	 */
	@ManyToOne(targetEntity = NetNodeEquipmentRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private NetNodeEquipmentRelDAO masterVersion;
	/**
	 * Persist and merge cascade here, so saving or merging this version also saves or merges the
	 * attached business interaction.
	 */
	@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	/**
	 * The transient flags are not mapped to columns. They start at their defaults on each new
	 * instance and reset on reload.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Holds the code of the last callback: 0 load, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone(){
		// The copy is built with the constructor, not Object.clone, so it holds only what copyTo
		// and the base copyTo set.
		NetNodeEquipmentRelVersionDAO obj = new NetNodeEquipmentRelVersionDAO();
		copyTo(obj);
		return obj;
	}

	protected void copyTo(NetNodeEquipmentRelVersionDAO obj){
		if(obj == null)
			return;
		// A null source field leaves the target's value unchanged rather than clearing it.
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}
		super.copyTo(obj);
	}

	@Override
	public void postLoad()
	{
		lifeCycleStatus = 0;
		// Gives the discriminator-like field a default when the loaded row has none.
		if(getEntityClass() == null)
			setEntityClass("NetNodeEquipmentRelVersionDAO");
		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;
		// Passing null through setMasterVersion also takes this version out of the old master's
		// versions collection, unless that master is deleted.
		setMasterVersion(null);
		setBusinessInteraction(null);
		super.preRemove();
	}

	@Override
	public void prePersist()
	{
		lifeCycleStatus = 2;
		super.prePersist();
	}

	@Override
	public void preUpdate()
	{
		lifeCycleStatus = 3;
		super.preUpdate();
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		super.aboutToInsert(event);
		// Assigned after the base hook runs, so this value is the one stored on insert.
		entityClass = "NetNodeEquipmentRelVersionDAO";
	}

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

	@Override
	public void preUpdate(DescriptorEvent event)
	{
		lifeCycleStatus = 5;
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
	public NetNodeEquipmentRelDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((NetNodeEquipmentRel) masterVersion, true);
	}
	
	public void setMasterVersion(NetNodeEquipmentRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	
	/**
	 * Example: with updateCollection true, moving from master A to master B removes this version
	 * from A's versions and adds it to B's, skipping any master that is deleted or has a null
	 * collection. If the master is unchanged, this version is re-added only when it is missing.
	 * With updateCollection false, only the field changes.
	 */
	public void setMasterVersion(NetNodeEquipmentRel masterVersion, boolean updateCollection) {
      if (this.masterVersion != masterVersion) {
         if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
            this.masterVersion.getVersions().remove(this);
         } 
         this.masterVersion = (NetNodeEquipmentRelDAO) masterVersion;
         if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
            this.masterVersion.getVersions().add(this);
         }
      } 
      else if (
    		  updateCollection && this.masterVersion != null 
    		  && this.masterVersion.getVersions() != null 
    		  && !this.masterVersion.getVersions().contains(this)) {
          this.masterVersion.getVersions().add(this);
      }
   }
	
	public void copyToMasterObject(Versioned masterVersion) {
	      // The argument must be a NetNodeEquipmentRelBaseDAO, or the cast fails before any
	      // copying happens.
	      NetNodeEquipmentRelBaseDAO versoned = (NetNodeEquipmentRelBaseDAO) masterVersion;
	      copyPrimitiveTypesTo(versoned);
	   }

	@Override
	public NetNodeEquipmentRelVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public NetNodeEquipmentRelVersionDAO getNonTransientVersionObject() {
	    return null;
	}
	
	@Override
	public NetNodeEquipmentRelVersionDAO getVersionObject() {
	    return null;
	}

	@Override
	public NetNodeEquipmentRelVersionDAO getCurrentVersionObject() {
	    return null;
	}
	
	@Override
	public void setVersionObject(NetNodeEquipmentRelVersion version) {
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
	public void setIgnoreVersion (boolean ignoreVersion) {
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
		// While ignoreLifeCycleManaged is true, this setter, setObjectState and setValidFor return
		// without a change. setStartDate and setEndDate are not guarded and always delegate.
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

	public boolean isVersionRemoved() {
		return false;
	}
	 
	public void setVersionRemoved(boolean versionRemoved) {
	}

	/**
	 * Reflects only callbacks seen since this instance was loaded or created. A fresh instance
	 * reports 0, the same as a loaded one.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
