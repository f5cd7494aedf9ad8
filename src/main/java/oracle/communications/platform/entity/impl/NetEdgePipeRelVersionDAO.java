/*
 * JPA entity, customised through EclipseLink, for one version row of a network-edge pipe
 * relationship in table NetEdge_PipeRel. Each row links to a master NetEdgePipeRelDAO and a
 * business interaction. Each lifecycle callback records a numeric code in a transient field that
 * getCurrentLifeCycleStatus reports. setMasterVersion keeps the master's versions collection in
 * step with the reference. The versioning-interface methods here return null, true or false, or do
 * nothing, and a transient flag can block changes to activity, object state and valid-for period.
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
import oracle.communications.inventory.api.entity.NetEdgePipeRel;
import oracle.communications.inventory.api.entity.NetEdgePipeRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetEdgePipeRelVersion")
@Table(name = "NetEdge_PipeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetEdgePipeRelVersionDAO")
public class NetEdgePipeRelVersionDAO extends NetEdgePipeRelBaseDAO implements NetEdgePipeRelVersion {

	private static final long serialVersionUID = 1L;
	/**
	 * Lazily loaded owning master, joined on column masterVersion; setters cast to
	 * NetEdgePipeRelDAO, so any other implementation throws ClassCastException.
	 */
	@ManyToOne(targetEntity = NetEdgePipeRelBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private NetEdgePipeRelDAO masterVersion;
	
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;
	
	/**
	 * Transient, so never persisted; while true, setActivity, setObjectState and setValidFor
	 * silently drop their argument.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		// Builds a fresh instance instead of calling Object.clone, then shares references through
		// copyTo.
		NetEdgePipeRelVersionDAO obj = new NetEdgePipeRelVersionDAO();

		copyTo(obj);

		return obj;
	}

	protected void copyTo(NetEdgePipeRelVersionDAO obj) {
		if (obj == null) {
			return;
		}
			
		// Null values are skipped, so the target keeps whatever it already held.
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		
		if (getMasterVersion() != null) {
			// The one-argument setter updates the collection, so cloning also adds the clone to
			// the master's versions collection.
			obj.setMasterVersion(getMasterVersion());
		}
		
		super.copyTo(obj);
	}

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Rows loaded without an entity class get this class's simple name.
		if(getEntityClass() == null) {
			setEntityClass(NetEdgePipeRelVersionDAO.class.getSimpleName());
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Clearing the master first removes this row from the master's versions collection, unless
		// the master is deleted.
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
		// Runs after super so this simple name is the value written on insert.
		this.entityClass = NetEdgePipeRelVersionDAO.class.getSimpleName();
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
		// Null passes the cast and clears the link.
		this.businessInteraction = (BusinessInteractionDAO)businessInteraction;					
	}
	
	@Override
	public NetEdgePipeRelDAO getMasterVersion() {
		return masterVersion;
	}
	
	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((NetEdgePipeRel)masterVersion, true);
	}
	
	public void setMasterVersion(NetEdgePipeRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}
	
	/**
	 * Example: moving from master A to B removes this from A's versions and adds it to B's,
	 * skipping any deleted master or null collection. If the master is unchanged, it is added only
	 * when not already contained, so repeated calls add no duplicate. With updateCollection false,
	 * only the reference changes.
	 */
	public void setMasterVersion(NetEdgePipeRel masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (NetEdgePipeRelDAO)masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		}
		else {
			if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
				this.masterVersion.getVersions().add(this);
			}
		}
	}
	
	public void copyToMasterObject(Versioned masterVersion) {
		// Only what copyPrimitiveTypesTo copies reaches the master; a master that is not a
		// NetEdgePipeRelBaseDAO throws ClassCastException.
		NetEdgePipeRelBaseDAO versoned = (NetEdgePipeRelBaseDAO)masterVersion;
		
		copyPrimitiveTypesTo(versoned);
	}
	
	/**
	 * A version row has no version object of its own, so these lookups return null.
	 */
	@Override
	public NetEdgePipeRelVersionDAO getVersionObject(boolean returnDeleted) {		
		return null;
	}
	
	@Override
	public NetEdgePipeRelVersionDAO getNonTransientVersionObject() {		
		return null;
	}
	@Override
	public NetEdgePipeRelVersionDAO getVersionObject() {
		return null;
	}	
	
	@Override
	public NetEdgePipeRelVersionDAO getCurrentVersionObject() {		
		return null;
	}
	
	@Override
	public void setVersionObject(NetEdgePipeRelVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}
		
	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}
	
	/**
	 * Always true; the setter below ignores its argument.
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

	/**
	 * Unlike setValidFor, start and end dates are not blocked by ignoreLifeCycleManaged.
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
	
	/**
	 * Always false; setVersionRemoved stores nothing.
	 */
	public boolean isVersionRemoved() {
		return false;
	}
	
	public void setVersionRemoved(boolean versionRemoved) {
	}
	
	/**
	 * Returns the code from the most recent lifecycle callback, or 0 for a new object.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

}
