/*
 * JPA entity for a network-node to custom-network-address relationship row that keeps a separate
 * version object for the active business interaction (BI) and routes its audit and state
 * attributes through it. Getters read from the cached biVersion when
 * BusinessInteractionUtils.hasVersion(this) holds, otherwise from the base entity; setters write
 * both and record the attribute name in dirtyFields while a BI is active. The lifecycle callbacks
 * record a numeric stage in lifeCycleStatus, and the persist and update callbacks flush the
 * pending created, updated and deleted collections through the JPA entity manager. The
 * getVersionObject family finds the version for the current BI by OID or by date and caches it in
 * biVersion.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeCustomNetworkAddressRelVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * The discriminator value tags rows of this class in the mapped table with this class's name.
 */
@InstantiationCopyPolicy
@Entity(name = "NetNodeCustomNetworkAddressRel")
@Table(name = "NetNode_CustNetworkAddressRel")
@Customizer(InventoryCustomizer.class)

@DiscriminatorValue("NetNodeCustomNetworkAddressRelDAO")

public class NetNodeCustomNetworkAddressRelDAO extends NetNodeCustomNetworkAddressRelBaseDAO {

	private static final long serialVersionUID = 1L;

	// version object for the current business interaction
	protected transient NetNodeCustomNetworkAddressRelVersionDAO biVersion = null;
	/**
	 * Set true in preRemove around the BI disassociation and, on both objects, while
	 * copyToVersionObject and copyToVersionedObject copy data.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set true by prePersist() and by preUpdate(DescriptorEvent) while versioned data is stored;
	 * only preUpdate(DescriptorEvent) resets it to false when it finishes.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs its super call; during that window
	 * preUpdate(DescriptorEvent) returns right after recording status 5.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: the next preUpdate(DescriptorEvent) clears it and only delegates to super,
	 * skipping the dirty check and the flushing of pending objects.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Stage codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	// Persisted in prePersist and preUpdate
	protected transient Collection createdObjectsForVersioning = null;
	
	// Merged in prePersist and preUpdate
	protected transient Collection updatedObjectsForVersioning = null;

	// Removed in preUpdate
	protected transient Collection deletedObjectsForVersioning = null;
	
	protected transient Boolean isForTransfer = false;

	protected transient Boolean isForBICopyTo = false;
	
	/**
	 * Names of attributes changed through the overriding setters while a BI is active; cleared on
	 * load, merged into getDirtyAttributeNames and carried over in postMerge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Turned off on the target by copyToVersionedObject so copied values are not recorded in its
	 * dirtyFields.
	 */
	protected transient boolean updateDirtyFields = true;

	public NetNodeCustomNetworkAddressRelDAO() {
		UserEnvironment env = null;
		// Every new instance starts with HIDE visibility.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

	public Object clone() {
		// The copy is built with the no-argument constructor, so it starts with HIDE visibility
		// before copyTo fills it.
		NetNodeCustomNetworkAddressRelDAO obj = new NetNodeCustomNetworkAddressRelDAO();
		copyTo(obj);
		return obj;
	}
	
	public Set<String> getDirtyAttributeNames(Persistent entity) {	
	    // Adds the names tracked by the setters to the base result; for example base {"name"} plus
	    // dirtyFields {"owner"} gives {"name", "owner"}.
	    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
	    dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	public void postLoad()
	{	    
		lifeCycleStatus = 0;
		// Values just read from the database are not changes, so tracking starts empty after a
		// load.
		dirtyFields.clear();
		super.postLoad();
	}

	public void preRemove()
	{
		lifeCycleStatus = 1;
		// A read-only object is only logged here; the removal still continues.
		if(BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		setIgnoreVersion(true);
		// getObjectState may come from the BI version; only objects that are not ACTIVE are
		// detached from their business interaction.
		if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	public void prePersist()
	{
		lifeCycleStatus = 2;
		if(BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);

		// preStoreVersioned runs before the pending collections below are flushed.
		BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		// Created objects are persisted before updated ones are merged; each collection is set to
		// null afterwards so a later callback does not process it again. Deleted objects are not
		// handled on insert.
		if (null != createdObjectsForVersioning && !createdObjectsForVersioning.isEmpty()) {
			for (Object item : createdObjectsForVersioning) {
				jpaEM.persist(item);
			}
			createdObjectsForVersioning = null;
		}
		if (null != updatedObjectsForVersioning && !updatedObjectsForVersioning.isEmpty()) {
			for (Object item : updatedObjectsForVersioning) {
				jpaEM.merge(item);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}


	public void preUpdate()
	{
		lifeCycleStatus = 3;
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	public void postInsert(DescriptorEvent event)
	{	

		useWrapper = true;
		super.postInsert(event);
	}

	/**
	 * After the merge, the cached BI version is put back into the versions collection if the merge
	 * left it out.
	 */
	public void postMerge(DescriptorEvent event)
	{
		lifeCycleStatus = 6;
		super.postMerge(event);
		
		if (null != biVersion && null != getVersions() &&
				!getVersions().contains(biVersion))
		{   
			getVersions().add(biVersion);
		}   
	    
		NetNodeCustomNetworkAddressRelDAO originalObject = (NetNodeCustomNetworkAddressRelDAO) event.getOriginalObject(); 
	    
	    // Carries the attribute names tracked on the merged-from object into this instance, so
	    // they still count as dirty when the versioning data is stored.
	    dirtyFields.addAll(originalObject.dirtyFields);
	}

	
	public void prePersist(DescriptorEvent event)
	{
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	public void preUpdate(DescriptorEvent event)
	{
		lifeCycleStatus = 5;
		// Does nothing while the no-argument preUpdate is running or when the entity is deleted.
		if(inPreUpdate || isDeleted())
			return;
		
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// Any non-null value for this unit-of-work property makes the callback return.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		// skip while the change set is being recalculated
		if(flag != null)
			return;

		// When any pending collection is already set, only the base handling runs and the
		// collections are left as they are.
		if(deletedObjectsForVersioning != null ||
				updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
			super.preUpdate(event);
			return;
		}

		if(versionRemoved) {
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}
		// updateVersion is raised before isDirty and lowered again if nothing changed, in which
		// case no versioning work is done.
		updateVersion = true;
		if(!isDirty())
		{	
			updateVersion = false;
			return;	
		}
		// Read-only is only logged and updateVersion cleared; the base update and versioning store
		// still run.
		if(BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		// Flush order here is deleted, then updated, then created, unlike prePersist, which
		// persists created objects before merging updated ones.
		if (null != deletedObjectsForVersioning && !deletedObjectsForVersioning.isEmpty()) {
			for (Object item : deletedObjectsForVersioning) {
				jpaEM.remove(item);
			}
			deletedObjectsForVersioning = null;
		}
		if (null != updatedObjectsForVersioning && !updatedObjectsForVersioning.isEmpty()) {
			for (Object item : updatedObjectsForVersioning) {
				jpaEM.merge(item);
			}
			updatedObjectsForVersioning = null;
		}
		if (null != createdObjectsForVersioning && !createdObjectsForVersioning.isEmpty()) {
			for (Object item : createdObjectsForVersioning) {
				jpaEM.persist(item);
			}
			createdObjectsForVersioning = null;
		}
		updateVersion = false;
	}

	/**
	 * The audit and state getters below share one rule: when hasVersion reports a version, the
	 * value comes from biVersion, otherwise from the base entity.
	 */
	public Date getLastModifiedDate()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		} else {
			return super.getLastModifiedDate();
		}
	}

	public String getLastModifiedUser()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		} else {
			return super.getLastModifiedUser();
		}
	}

	public Date getCreatedDate()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		} else {
			return super.getCreatedDate();
		}
	}

	public String getCreatedUser()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		} else {
			return super.getCreatedUser();
		}
	}

	/**
	 * The setters below always update the base entity, also update biVersion when a version
	 * exists, and record the attribute name only when updateDirtyFields is on and a BI is active;
	 * for example setOwner("x") under a BI adds "owner".
	 */
	public void setCreatedUser(String createdUser)
	{
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
		{
			dirtyFields.add("createdUser");
		}
	}

	public String getPartition()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPartition();
		} else {
			return super.getPartition();
		}
	}

	public void setPartition(String partition)
	{
		super.setPartition(partition);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPartition(partition);
		}
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
		{
			dirtyFields.add("partition");
		}
	}

	public String getOwner()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getOwner();
		} else {
			return super.getOwner();
		}
	}

	public void setOwner(String owner)
	{
		super.setOwner(owner);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setOwner(owner);
		}
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
		{
			dirtyFields.add("owner");
		}
	}

	public String getPermissions()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPermissions();
		} else {
			return super.getPermissions();
		}
	}

	public void setPermissions(String permissions)
	{
		super.setPermissions(permissions);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPermissions(permissions);
		}
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
		{
			dirtyFields.add("permissions");
		}
	}

	public Date getStartDate()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		} else {
			return super.getStartDate();
		}
	}

	public Date getEndDate()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		} else {
			return super.getEndDate();
		}
	}

	public InventoryState getAdminState()
	{
		// Unlike the other getters, admin state is always read from the base entity, although
		// setAdminState writes to both.
		return super.getAdminState();
	}

	public void setAdminState(InventoryState adminState)
	{
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
		{
			dirtyFields.add("adminState");
		}
	}

	public ObjectState getObjectState()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		} else {
			return super.getObjectState();
		}
	}

	public void setObjectState(ObjectState objectState)
	{
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
		{
			dirtyFields.add("objectState");
		}
	}

	public Activity getActivity()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		} else {
			return super.getActivity();
		}
	}

	public void setActivity(Activity activity)
	{
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
		{
			dirtyFields.add("activity");
		}
	}

	// return the version object that is currently being worked on by the BI
	public NetNodeCustomNetworkAddressRelVersionDAO getCurrentVersionObject()
	{
		return biVersion;
	}
	
	/**
	 * Three paths: with returnDeleted, a cached biVersion that is deleted is returned directly;
	 * without it, the normal lookup that skips deleted versions is used; otherwise the lookup that
	 * includes deleted versions runs.
	 */
	public NetNodeCustomNetworkAddressRelVersionDAO getVersionObject(boolean returnDeleted) {
		if(returnDeleted && 
				biVersion != null &&
				isDeleted(biVersion))
			return biVersion;
		if(!returnDeleted)
			return getVersionObject();
		return getVersionObjectWithDeleted(returnDeleted);
	}
	// Return the version object for the current BI
	public NetNodeCustomNetworkAddressRelVersionDAO getVersionObject()
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;        
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		// No active business interaction means no version, and the cache is left untouched.
		if (bi == null)
			return null;
		// The cache is reused only if it is not deleted, belongs to a BI with the same OID and has
		// an entity id above zero; otherwise it is cleared and the versions are searched.
		if (biVersion != null) {
			if(isDeleted(biVersion)) {
				biVersion = null;
			} else {	
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId()>0) {
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}
		Collection<NetNodeCustomNetworkAddressRelVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			// The first matching version in the collection's iteration order wins and becomes the
			// new cache.
			for (NetNodeCustomNetworkAddressRelVersion version : theVersions) {
				if(isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					// no BI on the version: match its start date to the BI's end date
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					biVersion = (NetNodeCustomNetworkAddressRelVersionDAO) version;
					return biVersion;
				} 
			}
		}
		// With no match, null is returned and biVersion stays cleared if it was cleared above.
		return null;
	}

	/**
	 * Same lookup as getVersionObject() except that deleted versions in the collection are not
	 * skipped; a deleted cached biVersion is still cleared first, and the loop may then select it
	 * again.
	 */
	private NetNodeCustomNetworkAddressRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;        
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null)
			return null;
		if (biVersion != null) {
			if(isDeleted(biVersion)) {
				biVersion = null;
			} else {	
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId()>0) {
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}
		Collection<NetNodeCustomNetworkAddressRelVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (NetNodeCustomNetworkAddressRelVersion version : theVersions) {
				// deleted versions are included here
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					// no BI on the version: match its start date to the BI's end date
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					biVersion = (NetNodeCustomNetworkAddressRelVersionDAO) version;
					return biVersion;
				} 
			}
		}
		return null;
	}

	/**
	 * Uses the same matching rule but neither reads nor changes biVersion, so the result depends
	 * only on the versions collection.
	 */
	public NetNodeCustomNetworkAddressRelVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;        
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null)
			return null;
		Collection<NetNodeCustomNetworkAddressRelVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (NetNodeCustomNetworkAddressRelVersion version : theVersions) {
				if(isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					// no BI on the version: match its start date to the BI's end date
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					return (NetNodeCustomNetworkAddressRelVersionDAO) version;
				} 
			}
		}
		return null;
	}

	// Set the version object for the current BI
	public void setVersionObject(NetNodeCustomNetworkAddressRelVersion version) {
		// The cast requires the version's class to be NetNodeCustomNetworkAddressRelVersionDAO;
		// any other implementation throws ClassCastException.
		biVersion = (NetNodeCustomNetworkAddressRelVersionDAO)version;
	}

	//  Copies the current state of the root object data to the version object.
	public void copyToVersionObject(Version versionObject)
	{
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		
		// A new version object gets a full copyTo; an existing one gets the two-argument copyTo
		// with true.
		if (isNew(versionObject)) {
			copyTo((NetNodeCustomNetworkAddressRelBaseDAO)versionObject);
		} else {
			copyTo((NetNodeCustomNetworkAddressRelBaseDAO)versionObject, true);
		}
		
		if(!isNew(versionObject)) 
		{
			// For an existing version and a clean entity, both ignore flags are restored before
			// the early return, as on the normal exit.
			if(!isDirty())
			{
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			Iterator<String> it = dirtySet.iterator();
			while(it.hasNext())
			{	
				String dirtyAttribute = it.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	public void copyToVersionedObject(Versioned versioned) {
		((NetNodeCustomNetworkAddressRelDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((NetNodeCustomNetworkAddressRelBaseDAO)versioned);
		((NetNodeCustomNetworkAddressRelDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion()
	{
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion)
	{
		this.ignoreVersion = ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code of the last callback that ran, as listed at lifeCycleStatus.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}

	
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	public Boolean isForTransfer() {
		return this.isForTransfer;
	}
	/**
	 * The Boolean is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
	
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the inherited handling runs, so inserted rows carry this class's name.
        entityClass = "NetNodeCustomNetworkAddressRelDAO";
    }
}
