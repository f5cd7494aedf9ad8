/*
 * Stores a network characteristic entity and routes its attribute reads and writes through a
 * per-business-interaction version object when one applies. Getters return the cached version's
 * value when BusinessInteractionUtils.hasVersion reports one and the base value otherwise; setters
 * write both and, while a business interaction is active, record the attribute name in
 * dirtyFields. The JPA and EclipseLink callbacks record a status code, fold dirtyFields into dirty
 * checks, and flush queued created, updated and deleted versioning objects through the entity
 * manager. The version object is found by scanning getVersions for one tied to the current
 * business interaction and is cached in biVersion.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.NetworkCharacteristicVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * EclipseLink builds copies of this entity through the no-argument constructor, so transient
 * fields below start at their declared defaults in a copy; postMerge carries dirtyFields over from
 * the original for that reason.
 */
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name = "NetworkCharacteristic")@Table(name = "NETWORK_CHAR")@Customizer(InventoryCustomizer.class)@DiscriminatorValue(value = "NetworkCharacteristicDAO")
public class NetworkCharacteristicDAO extends NetworkCharacteristicBaseDAO {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Version for the current business interaction, set by getVersionObject,
	 * getVersionObjectWithDeleted and setVersionObject, and cleared when it is deleted or belongs
	 * to another interaction. The getters and setters read and write through it.
	 */
	protected transient NetworkCharacteristicVersionDAO  biVersion = null;

	/**
	 * Set true only for the span of a copy or of the disassociation in preRemove, then reset to
	 * false.
	 */
	protected transient boolean ignoreVersion = false;

	/**
	 * Set true in prePersist after preStoreVersioned and for the body of preUpdate(event); only
	 * preUpdate(event) resets it, so it stays true after prePersist.
	 */
	protected transient boolean updateVersion = false;
	
	/**
	 * True while the no-argument preUpdate runs its super call, so preUpdate(event) returns at
	 * once if reached from inside it.
	 */
	protected transient boolean inPreUpdate = false;

	/**
	 * One-shot flag: preUpdate(event) clears it and skips version handling the first time it sees
	 * it set.
	 */
	protected transient boolean versionRemoved = false;

	/**
	 * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge. Read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Objects queued for persist; set back to null once flushed so a later callback does not
	 * persist them again.
	 */
	protected transient Collection createdObjectsForVersioning = null;

	/**
	 * Objects queued for merge; flushed and nulled in prePersist or preUpdate(event).
	 */
	protected transient Collection updatedObjectsForVersioning = null;

	/**
	 * Objects queued for remove; only preUpdate(event) flushes this queue.
	 */
	protected transient Collection deletedObjectsForVersioning = null;

	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes changed through the setters while a business interaction was active.
	 * Cleared on postLoad, copied forward in postMerge, added to getDirtyAttributeNames and enough
	 * on its own to make isDirty true.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Turned off while copyToVersionedObject writes into this object, so copied values are not
	 * recorded as dirty.
	 */
	protected transient boolean updateDirtyFields = true;
	

	public NetworkCharacteristicDAO() {
		UserEnvironment env = null;
		// Every instance, including those made by clone, starts hidden.
		this.visibility = oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * This makes a copy of this object.
	 * @return the object
	 */
	@Override
	public Object clone() {
		// The fresh instance comes from the constructor, so anything copyTo leaves untouched keeps
		// its constructor default.
		NetworkCharacteristicDAO obj = new NetworkCharacteristicDAO();
		this.copyTo(obj);
		return obj;
	}

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// Adds the recorded names into the set super returns, so a name set both ways appears
		// once.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		// Freshly read state must not count as dirty, so names recorded before the load are
		// dropped.
		this.lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		this.lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// Only entities whose state is not ACTIVE are disassociated; ignoreVersion is on just for
		// that call.
		this.setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(this.getObjectState())) BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		this.setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		this.lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// preStoreVersioned may fill the queues; created objects are then persisted and updated
		// ones merged, and each queue is nulled after its loop.
		BusinessInteractionUtils.preStoreVersioned(this);
		this.updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
			for (Object o : this.createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			this.createdObjectsForVersioning = null;
		}
		if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
			for (Object o : this.updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			this.updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	@Override
	public void preUpdate() {
		this.lifeCycleStatus = 3;
		// The flag brackets only the super call; preUpdate(event) checks it first.
		this.inPreUpdate = true;
		super.preUpdate();
		this.inPreUpdate = false;
	}

    @Override
    public void postInsert(DescriptorEvent event) {
        // Sets the inherited useWrapper before the base insert handling runs.
        useWrapper = true;
        super.postInsert(event);
    }
	
	@Override
	public void postMerge(DescriptorEvent event) {
		this.lifeCycleStatus = 6;
		super.postMerge(event);
		// Re-adds the cached version to the versions collection when it is missing, so a version
		// matched before the merge stays in the merged copy.
		if (this.biVersion != null && this.getVersions() != null && !this.getVersions().contains(this.biVersion))
			this.getVersions().add(this.biVersion);
		
		// The original object is the one merged from; its recorded names are added here because
		// the copy started with an empty set.
		NetworkCharacteristicDAO originalObject = (NetworkCharacteristicDAO)event.getOriginalObject();
		this.dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		this.lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		this.lifeCycleStatus = 5;
		// Nothing is done for an update already running inside preUpdate() or for a deleted
		// entity.
		if (this.inPreUpdate || this.isDeleted()) return;
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// Any value under this unit-of-work property, even false, ends the callback early.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) return;

		// If any queue exists, even empty, only the base handling runs and the queues are left for
		// a later pass.
		if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null) {
			super.preUpdate(event);
			return;
		}

		// A removed version is handled once: the flag is consumed and the base handling runs
		// without preStoreVersioned.
		if (this.versionRemoved) {
			this.versionRemoved = false;
			super.preUpdate(event);
			return;
		}

		this.updateVersion = true;
		// A clean entity gets no version work and leaves updateVersion false.
		if (!this.isDirty()) {
			this.updateVersion = false;
			return;
		}
		// A read-only entity is logged and updateVersion turned off, but the base update and
		// version flush below still run.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			this.updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);

		// Queues filled by preStoreVersioned are flushed in the order remove, merge, persist, each
		// nulled afterward.
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
			for (Object o : this.deletedObjectsForVersioning) {
				jpaEM.remove(o);
			}
			this.deletedObjectsForVersioning = null;
		}
		if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
			for (Object o : this.updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			this.updatedObjectsForVersioning = null;
		}
		if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
			for (Object o : this.createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			this.createdObjectsForVersioning = null;
		}
		this.updateVersion = false;
	}
	
	@Override
	public boolean isDirty() {
		// Any recorded setter change makes the entity dirty even if super sees no change.
		if(!this.dirtyFields.isEmpty()) return true;
		return super.isDirty();
	}

	public  java.util.Date getStartDate() {		
		// Each getter below reads the cached version when hasVersion reports one, otherwise the
		// base field.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}		
		return super.getStartDate();		
	}	

	public  java.util.Date getEndDate() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}		
		return super.getEndDate();		
	}	

	public  String getName() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getName();
		}		
		return super.getName();		
	}	


	public void setName(String  name	){
		super.setName(name);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setName(name);
		}
		// The name is recorded only while updateDirtyFields is on and a business interaction is
		// present; outside one the setter just writes the fields.
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			this.dirtyFields.add("name");
		}
	}	

	public  String getValue() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getValue();
		}		
		return super.getValue();		
	}	


	public void setValue(String  value	){
		super.setValue(value);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setValue(value);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			this.dirtyFields.add("value");
		}
	}	

	public  String getLabel() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLabel();
		}		
		return super.getLabel();		
	}	


	public void setLabel(String  label	){
		super.setLabel(label);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLabel(label);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			this.dirtyFields.add("label");
		}
	}	

	public  boolean getIsReturnOID() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getIsReturnOID();
		}		
		return super.getIsReturnOID();		
	}	


	public void setIsReturnOID(boolean  isReturnOID	){
		super.setIsReturnOID(isReturnOID);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setIsReturnOID(isReturnOID);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			this.dirtyFields.add("isReturnOID");
		}
	}	

	/**
	 * Unlike the other getters this one always reads the base field, while setAdminState still
	 * writes the version too.
	 */
	public  oracle.communications.inventory.api.entity.InventoryState getAdminState() {		
		return super.getAdminState();
	}	


	public void setAdminState(oracle.communications.inventory.api.entity.InventoryState  adminState	){
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			this.dirtyFields.add("adminState");
		}
	}	

	public  oracle.communications.inventory.api.ObjectState getObjectState() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}		
		return super.getObjectState();		
	}	


	public void setObjectState(oracle.communications.inventory.api.ObjectState  objectState	){
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			this.dirtyFields.add("objectState");
		}
	}	

	public  oracle.communications.inventory.api.Activity getActivity() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}		
		return super.getActivity();		
	}	


	public void setActivity(oracle.communications.inventory.api.Activity  activity	){
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			this.dirtyFields.add("activity");
		}
	}	

	/**
	 * The audit values below are read from the version when there is one; only createdUser has a
	 * matching setter here.
	 */
	public  java.util.Date getLastModifiedDate() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		}		
		return super.getLastModifiedDate();		
	}	

	public  String getLastModifiedUser() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		}		
		return super.getLastModifiedUser();		
	}	

	public  java.util.Date getCreatedDate() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}		
		return super.getCreatedDate();		
	}	

	public  String getCreatedUser() {		
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}		
		return super.getCreatedUser();		
	}	


	public void setCreatedUser(String  createdUser	){
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			this.dirtyFields.add("createdUser");
		}
	}	


	@Override
	public NetworkCharacteristicVersionDAO getCurrentVersionObject() {
		return biVersion;
	}

	@Override
	public NetworkCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted) {
			if (biVersion != null && this.isDeleted(biVersion)) {
				return biVersion;
			}
		} else {
			return this.getVersionObject();
		}
		return this.getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public NetworkCharacteristicVersionDAO getVersionObject() {
		// Returns null when no user environment or no business interaction is present. A cached
		// version is reused only when its interaction has the same oid and its entity id is above
		// zero; otherwise the cache is cleared and the versions are scanned.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) return null;

		if (biVersion != null) {
			if (this.isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0L) {
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}

		Collection<NetworkCharacteristicVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			Iterator<NetworkCharacteristicVersion> it = theVersions.iterator();
			while (it.hasNext()) {
				NetworkCharacteristicVersion version = it.next();
				
				// Deleted versions are never matched by this lookup.
				if (this.isDeleted(version)) {
					continue;
				}
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// A version matches when its interaction has the current oid, or when it has no
				// interaction and its validFor start equals the current interaction's validFor
				// end; for example, an interaction valid until date D matches an unlinked version
				// starting at D. The first match is cached and returned.
				if (versionBI != null) {
					
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {										
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						
						found = true;
						
					}
				}
				if (found) {
					biVersion = (NetworkCharacteristicVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Same cache check and matching as getVersionObject, except that deleted versions in the
	 * collection are not skipped during the scan.
	 */
	private NetworkCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) return null;

		if (biVersion != null) {
			if (this.isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0L) {
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}

		Collection<NetworkCharacteristicVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			Iterator<NetworkCharacteristicVersion> it = theVersions.iterator();
			while (it.hasNext()) {
				NetworkCharacteristicVersion version = it.next();
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {										
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						
						found = true;
						
					}
				}
				if (found) {
					biVersion = (NetworkCharacteristicVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Uses the same matching as getVersionObject but neither reads nor updates biVersion, so a
	 * stale cache does not affect the result.
	 */
	public NetworkCharacteristicVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) return null;
		Collection<NetworkCharacteristicVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			Iterator<NetworkCharacteristicVersion> it = theVersions.iterator();
			while (it.hasNext()) {
				NetworkCharacteristicVersion version = it.next();	
				if (this.isDeleted(version)) {
					continue;
				}

				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {										
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						
						found = true;
						
					}
				}
				if (found) {
					return (NetworkCharacteristicVersionDAO) version;
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(NetworkCharacteristicVersion version) {
		// The argument must be a NetworkCharacteristicVersionDAO or the cast throws
		// ClassCastException; null clears the cache.
		this.biVersion = (NetworkCharacteristicVersionDAO) version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		
		// ignoreVersion, isReturnOID and the target's ignoreLifeCycleManaged are set for the copy
		// and reset on both exits. A new version object gets a full copyTo; an existing one gets
		// copyTo with the extra true argument, and a clean entity returns right after that copy.
		this.setIgnoreVersion(true);
		this.setIsReturnOID(true);
		
		versionObject.setIgnoreLifeCycleManaged(true);
	
		if (this.isNew(versionObject)) {
			this.copyTo((NetworkCharacteristicBaseDAO) versionObject);
		} else {
			this.copyTo((NetworkCharacteristicBaseDAO) versionObject, true);
			if (!this.isDirty()) {
				// restore the flags set above before leaving early
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIsReturnOID(false);
				this.setIgnoreVersion(false);
				return;
			}
			java.util.Set<String> dirtySet2 = null;
			java.util.HashMap<String, String> dirtyMap2 = new java.util.HashMap<String, String>();
			dirtySet2 = getDirtyAttributeNames(this);
			Iterator<String> i2 = dirtySet2.iterator();
			while (i2.hasNext()) {
				String dirtyAttribute2 = i2.next();
				
				dirtyMap2.put(dirtyAttribute2,dirtyAttribute2);
				
			}
		}
		
		versionObject.setIgnoreLifeCycleManaged(false);
		
		this.setIsReturnOID(false);
		this.setIgnoreVersion(false);
	}

	/**
	 * Copies primitive attributes from this object into the versioned target, which must be a
	 * NetworkCharacteristicDAO. The target's dirty recording is turned off during the copy so
	 * copied values are not seen as its own changes, and ignoreVersion is on for both objects
	 * until the copy ends.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((NetworkCharacteristicDAO) versioned).setUpdateDirtyFields(false);

		this.setIgnoreVersion(true);
		this.setIsReturnOID(true);
		versioned.setIgnoreVersion(true);

		this.copyPrimitiveTypesTo((NetworkCharacteristicBaseDAO) versioned);
		
		((NetworkCharacteristicDAO) versioned).setUpdateDirtyFields(true);
		
		this.setIgnoreVersion(false);
		this.setIsReturnOID(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return this.deletedObjectsForVersioning;
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return this.versionRemoved;
	}
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * Returns the code of the last lifecycle callback; 0 also means no callback has run since
	 * construction.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	
	public Boolean isForTransfer() {
		return this.isForTransfer;
	}

	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the super call, so this value replaces any entityClass the base handling
		// assigned.
		this.entityClass = "NetworkCharacteristicDAO";
	}

}
