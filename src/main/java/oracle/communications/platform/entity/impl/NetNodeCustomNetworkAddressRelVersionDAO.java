/*
 * A JPA entity that stores one version row of a network node to custom network address relation in
 * table NetNode_CustNetworkAddressRel, linked lazily to its master relation and to a business
 * interaction. Each lifecycle callback records a numeric code in a transient field and then
 * delegates to the superclass; getCurrentLifeCycleStatus exposes that code. setMasterVersion keeps
 * the master's versions collection in step with the back-reference. The versioning methods
 * inherited from the interface return null or true, or do nothing. A transient flag makes the
 * activity, object-state and validFor setters ignore their input.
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
import oracle.communications.inventory.api.entity.NetNodeCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.NetNodeCustomNetworkAddressRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "NetNodeCustomNetworkAddressRelVersion")
@Table(name = "NetNode_CustNetworkAddressRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "NetNodeCustomNetworkAddressRelVersionDAO")
public class NetNodeCustomNetworkAddressRelVersionDAO extends NetNodeCustomNetworkAddressRelBaseDAO implements NetNodeCustomNetworkAddressRelVersion  {

    private static final long serialVersionUID = 1L;

	/**
	 * Back-reference to the master relation, stored in column masterVersion and loaded lazily;
	 * assign it through setMasterVersion so the master's versions collection is updated too.
	 */
	@ManyToOne(targetEntity = NetNodeCustomNetworkAddressRelBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private NetNodeCustomNetworkAddressRelDAO masterVersion;

    /**
     * Persisting or merging this version cascades to the business interaction.
     */
    @OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * When true, setActivity, setObjectState and setValidFor return without storing anything; the
     * start and end date setters are not affected.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    /**
     * Code of the last lifecycle callback: 0 after load, 1 remove, 2 persist, 3 update, 4 persist
     * event, 5 update event, 6 after merge. Being transient, it is not stored and restarts at 0 on
     * each load.
     */
    protected transient int lifeCycleStatus = 0;

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
	    // Builds a fresh instance and fills it through copyTo rather than calling Object.clone.
	    NetNodeCustomNetworkAddressRelVersionDAO obj = new NetNodeCustomNetworkAddressRelVersionDAO();
		copyTo(obj);
	    return obj;
	}

	protected void copyTo(NetNodeCustomNetworkAddressRelVersionDAO obj) {
	    // Null references on this object are skipped, so the target keeps its own values for them;
	    // setting the master also adds the copy to that master's versions collection.
	    if (obj == null) {
			return;
		}
		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}
		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion());
		}
		super.copyTo(obj);
	}

	/**
	 * was_version
	 *
	 * @operationType was_version
	 */
	@Override
	public void postLoad() {
	    this.lifeCycleStatus = 0;
		// Rows loaded without an entity class name get this class's name.
		if (this.getEntityClass() == null) {
		    this.setEntityClass("NetNodeCustomNetworkAddressRelVersionDAO");
		}
		super.postLoad();
	}

	/**
	 * will_version_and_delete
	 *
	 * @operationType will_version_and_delete
	 */
	@Override
	public void preRemove() {
	    this.lifeCycleStatus = 1;
		// Clearing the master with collection updating removes this version from the master's
		// versions collection before deletion, unless the master is already deleted.
		this.setMasterVersion((NetNodeCustomNetworkAddressRelDAO)null);
		this.setBusinessInteraction((BusinessInteractionDAO)null);
		super.preRemove();
	}

	/**
	 * will_create
	 *
	 * @operationType will_create
	 */
	@Override
	public void prePersist() {
	    this.lifeCycleStatus = 2;
		super.prePersist();
	}

	/**
	 * will_version
	 *
	 * @operationType will_version
	 */
	@Override
	public void preUpdate() {
	    this.lifeCycleStatus = 3;
		super.preUpdate();
	}

	/**
	 * will_update
	 *
	 * @operationType will_update
	 */
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
	    super.aboutToUpdate(event);
	}

	/**
	 * will_insert
	 *
	 * @operationType will_insert
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the superclass call so that this class name is the one inserted.
		this.entityClass = "NetNodeCustomNetworkAddressRelVersionDAO";
	}

	/**
	 * did_merge
	 *
	 * @operationType did_merge
	 */
	@Override
	public void postMerge(DescriptorEvent event) {
	    this.lifeCycleStatus = 6;
		super.postMerge(event);
	}

	/**
	 * will_create
	 *
	 * @operationType will_create
	 */
	@Override
	public void prePersist(DescriptorEvent event){
	    this.lifeCycleStatus = 4;
		super.prePersist(event);
	}

	/**
	 * will_version
	 *
	 * @operationType will_version
	 */
	@Override
	public void preUpdate(DescriptorEvent event){
	    this.lifeCycleStatus = 5;
		super.preUpdate(event);
	}


	@Override
	public Persistent getBusinessInteraction() {
	    return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
	    // Any non-null argument that is not a BusinessInteractionDAO throws ClassCastException.
	    this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}


	@Override
	public NetNodeCustomNetworkAddressRelDAO  getMasterVersion() {
	    return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
	    this.setMasterVersion((NetNodeCustomNetworkAddressRel)masterVersion, true);
	}
	public void setMasterVersion(NetNodeCustomNetworkAddressRel  masterVersion) {
	    this.setMasterVersion(masterVersion, true);
	}

	public void setMasterVersion(NetNodeCustomNetworkAddressRel  masterVersion, boolean updateCollection) {
	    // Reference comparison. Example: moving from master A to master B removes this from A's
	    // versions and adds it to B's, each step skipped when that master is deleted or its
	    // collection is null. With updateCollection false only the field changes.
	    if ( this.masterVersion != masterVersion ) {
			if (  updateCollection && this.masterVersion != null && ! this.masterVersion.isDeleted() &&this.masterVersion.getVersions() != null ) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (NetNodeCustomNetworkAddressRelDAO) masterVersion;
			if (  updateCollection && this.masterVersion != null && ! this.masterVersion.isDeleted() &&this.masterVersion.getVersions() != null ) {
				this.masterVersion.getVersions().add(this);
			}
	    }else{
	        // Reassigning the same master re-adds this version if it is missing from the
	        // collection; unlike the branch above, this path does not check whether the master is
	        // deleted.
	        if ( updateCollection && this.masterVersion != null  && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this) ){
	        	this.masterVersion.getVersions().add(this);
	        }
	    }
	}



	public void copyToMasterObject(Versioned masterVersion) {
	    // Copies the primitive-typed fields from this version onto the master; the cast fails for
	    // objects that are not a NetNodeCustomNetworkAddressRelBaseDAO.
	    NetNodeCustomNetworkAddressRelBaseDAO versoned = (NetNodeCustomNetworkAddressRelBaseDAO)masterVersion;
	    copyPrimitiveTypesTo(versoned);
	}

	@Override
	public NetNodeCustomNetworkAddressRelVersionDAO getVersionObject(boolean returnDeleted){
		// Each version-object accessor here returns null, and the matching setters and copy
		// methods do nothing.
		return null;
	}

	@Override
	public NetNodeCustomNetworkAddressRelVersionDAO  getNonTransientVersionObject(){
		return null;
	}

	@Override
	public NetNodeCustomNetworkAddressRelVersionDAO  getVersionObject() {
		return null;
	}

	@Override
	public NetNodeCustomNetworkAddressRelVersionDAO getCurrentVersionObject(){
		return null;
	}

	@Override
	public void setVersionObject(NetNodeCustomNetworkAddressRelVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject){
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {
		// Always reports true, and setIgnoreVersion discards its argument.
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		return;
	}

	/**
	 * The three collection setters for versioning discard their arguments.
	 */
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
	    if ( ignoreLifeCycleManaged ){
	        return;
	    }
		super.setActivity(activity);
	}

	@Override
	public void setObjectState(ObjectState objectState) {
	    if ( ignoreLifeCycleManaged ){
	        return;
	    }
		super.setObjectState(objectState);
	}

	/**
	 * The date setters pass straight through, even when ignoreLifeCycleManaged is set.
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
	    if ( ignoreLifeCycleManaged ){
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
	 * Always false, and setVersionRemoved discards its argument.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		return;
	}

	public int getCurrentLifeCycleStatus(){
	    return this.lifeCycleStatus;
	}

}
