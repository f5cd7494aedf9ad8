package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import oracle.communications.inventory.api.entity.MediaDeviceRelType;
import oracle.communications.inventory.api.entity.MediaResourceLogicalDeviceRelVersion;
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
 * Entity whose field reads and writes go to a per-business-interaction version object when one
 * applies, and to its own fields otherwise.
 */
@InstantiationCopyPolicy
/**
 * The DAO class for the persistent domain model class MediaResourceLogicalDeviceRel
 */
@Entity(name = "MediaResourceLogicalDeviceRel")
@Table(name = "MediaResourceLogicalDeviceRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("MediaResourceLogicalDeviceRelDAO")
public class MediaResourceLogicalDeviceRelDAO extends MediaResourceLogicalDeviceRelBaseDAO {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction. The lookups below fill it and clear it
	 * when it is deleted or belongs to another interaction.
	 */
	protected transient MediaResourceLogicalDeviceRelVersionDAO biVersion = null;
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	/**
	 * True only while the no-argument preUpdate runs, so that preUpdate(DescriptorEvent) skips the
	 * versioning work it would otherwise repeat.
	 */
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;

	/**
	 * Records the last callback seen: 0 after load, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge. Read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Queues of related objects to remove, merge or persist. They are drained and set back to null
	 * in prePersist and preUpdate(event).
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;

	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;

	/**
	 * Attribute names changed by the setters while a business interaction is active. They are
	 * added to the provider's dirty set and cleared on load.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	protected transient boolean updateDirtyFields = true;
	
	public MediaResourceLogicalDeviceRelDAO() {
		UserEnvironment env = null;
		// ItemVisibility of the new entities for current version should be HIDE
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	@Override
	public Object clone() {
		// A fresh instance starts with default transient state and HIDE visibility; only what
		// copyTo copies is carried over.
		MediaResourceLogicalDeviceRelDAO obj = new MediaResourceLogicalDeviceRelDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Get attributes that have changed in memory. Also, calculates dirties for attributes which are not dirty as per
	 * provider.
	 *
	 * @return fixed set of dirty attributes.
	 */
	@Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        // The union covers attributes the provider does not report as dirty, such as values
        // written only to the version object.
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }	
	
	public void postLoad() {
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	public void preRemove() {
		// The ignore-version flag is raised around disassociation. Only objects whose state is not
		// ACTIVE are disassociated, and that state is read from the version object when one
		// applies.
		this.lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	public void prePersist() {
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// Any objects queued before this point are persisted first and then merged. Each queue is
		// then nulled so a later callback does not send them to the entity manager again.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag is raised before super.preUpdate so the event-based preUpdate callback
		// triggered during it is skipped for this object.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	public void postInsert(DescriptorEvent event) {
		// Set before the superclass handles the insert.
		this.useWrapper = true;
		super.postInsert(event);
	}

	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		if (biVersion != null && getVersions() != null) {
			// In case a new object was created and then made read only the instance might not be in
			// the version list so the following check needs to be made.
			if (!getVersions().contains(biVersion)) {
				getVersions().add(biVersion);
			}
		}

		MediaResourceLogicalDeviceRelDAO originalObject = (MediaResourceLogicalDeviceRelDAO) event
				.getOriginalObject();
		// The merged copy takes the dirty names of the object it was merged from, so the changes
		// made before the merge are still reported.
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

        public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		// Deleted objects and calls nested inside the no-argument preUpdate do no versioning work
		// here.
		if (!inPreUpdate && !isDeleted()) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			Object flag = uow.getProperties().get("recalculateChangeSet");
			// A non-null "recalculateChangeSet" property on the unit of work means this callback
			// is re-entered during recalculation.
			if (flag != null) {
				// change set is being recalculated; skip to avoid recursive calls
				return;
			}
			// Version objects are only derived when no queues are pending. If any queue is set,
			// only the superclass update runs.
			if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null)
					&& (createdObjectsForVersioning == null)) {
				// If version removed, do not attempt to create a new version
				if (versionRemoved) {
					versionRemoved = false;
					super.preUpdate(event);
					return;
				}

				updateVersion = true;
				// Nothing changed, so the method returns without calling super.preUpdate.
				if (!isDirty()) {
					updateVersion = false;
					return;
				}

				// A read-only item is logged but still updated. Only the updateVersion flag is
				// lowered.
				if (BusinessInteractionUtils.isReadOnly(this)) {
					updateVersion = false; // Don't process versions for read-only items.
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}

				super.preUpdate(event);
				// Anything placed in the queues by this point is sent to the entity manager in
				// this call, in the order remove, merge, persist, and each queue is then nulled.
				BusinessInteractionUtils.preStoreVersioned(this);

				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
					for (Object o : deletedObjectsForVersioning) {
						jpaEM.remove(o);
					}
					deletedObjectsForVersioning = null;
				}
				if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
					for (Object o : updatedObjectsForVersioning) {
						jpaEM.merge(o);
					}
					updatedObjectsForVersioning = null;
				}
				if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
					for (Object o : createdObjectsForVersioning) {
						jpaEM.persist(o);
					}
					createdObjectsForVersioning = null;
				}

				updateVersion = false;
			} else {
				super.preUpdate(event);
			}
		}
	}

	public MediaDeviceRelType getType() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getType();
		} else {
			return super.getType();
		}
	}

	public void setType(MediaDeviceRelType type) {
		super.setType(type);
		// The base field is always written. The version is also written when one applies, so reads
		// stay the same either way. The same pattern holds for the other setters.
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setType(type);
		}
		// A dirty name is recorded only while tracking is on and a business interaction is active.
		// copyToVersionedObject turns tracking off.
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("type");
		}
	}

	public String getMediaHandle() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			// get the value stored in the current version object
			return this.biVersion.getMediaHandle();
		} else {
			// get the value stored in current item
			return super.getMediaHandle();
		}
	}

	public void setMediaHandle(String mediaHandle) {
		super.setMediaHandle(mediaHandle);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setMediaHandle(mediaHandle);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("mediaHandle");
		}
	}

	public Date getLastModifiedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			// get the value stored in the current version object
			return this.biVersion.getLastModifiedDate();
		} else {
			// get the value stored in current item
			return super.getLastModifiedDate();
		}
	}

	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			// get the value stored in the current version object
			return this.biVersion.getLastModifiedUser();
		} else {
			// get the value stored in current item
			return super.getLastModifiedUser();
		}
	}

	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			// get the value stored in the current version object
			return this.biVersion.getCreatedDate();
		} else {
			// get the value stored in current item
			return super.getCreatedDate();
		}
	}

	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			// get the value stored in the current version object
			return this.biVersion.getCreatedUser();
		} else {
			// get the value stored in current item
			return super.getCreatedUser();
		}
	}

	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("createdUser");
		}
	}

	public Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			// get the value stored in the current version object
			return this.biVersion.getStartDate();
		} else {
			// get the value stored in current item
			return super.getStartDate();
		}
	}

	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			// get the value stored in the current version object
			return this.biVersion.getEndDate();
		} else {
			// get the value stored in current item
			return super.getEndDate();
		}
	}

	public InventoryState getAdminState() {
		// Always reads the base field, even though setAdminState also writes the version object.
		return super.getAdminState();
	}

	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("adminState");
		}
	}

	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			// get the value stored in the current version object
			return this.biVersion.getObjectState();
		} else {
			// get the value stored in current item
			return super.getObjectState();
		}
	}

	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("objectState");
		}
	}

	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			// get the value stored in the current version object
			return this.biVersion.getActivity();
		} else {
			// get the value stored in current item
			return super.getActivity();
		}
	}

	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("activity");
		}
	}

        public MediaResourceLogicalDeviceRelVersionDAO getCurrentVersionObject() {
            return this.biVersion;
        }
        
	/**
	 * With returnDeleted, a cached version that is deleted is returned as is. Otherwise the lookup
	 * includes deleted versions. Without returnDeleted, deleted versions are skipped.
	 */
	public MediaResourceLogicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted){
            if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion)){ 
                return this.biVersion;
            }else if (!returnDeleted){
                return getVersionObject();
            } else {
                return getVersionObjectWithDeleted(returnDeleted);
            }
        }
	/**
	 * Returns null when there is no user environment, no business interaction, or no versions.
	 */
	public MediaResourceLogicalDeviceRelVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		// Check if we have a working version already
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				biVersion = null;
			} else {
				// Test if this is the registered BI version we want.
				BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
				// The cache is reused only for the same interaction oid and a positive entity id.
				// Any other cached value is dropped and the version list is searched again.
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
					// The transient version object is for the given BI so just return it.
					return this.biVersion;
				} else {
					biVersion = null;
				}
			}
		}

		// See if a version object exists for this BI
		Collection<MediaResourceLogicalDeviceRelVersion> theVersions = this.getVersions();
		if (Utils.isEmpty(getVersions())) {
			return null;
		}

		// A version tied to an interaction matches by oid. A version without one matches when its
		// validFor start equals the interaction's validFor end. The first match is cached and
		// returned.
		for (MediaResourceLogicalDeviceRelVersion version : theVersions) {
			if (isDeleted(version)) {
				continue;
			}
			LifeCycleManaged lcm = (LifeCycleManaged) version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

			TimePeriod tp = lcm.getValidFor();
			if (versionBI != null) {
				// check for current version from objects created in DB
				if (versionBI.getOid().equals(bi.getOid()))
					found = true;

			} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
				// check for current version from objects created in memory (Java layer)
				found = true;
			}

			if (found) {
				// we found one. Stash it as our current version
				biVersion = (MediaResourceLogicalDeviceRelVersionDAO) version;
				return this.biVersion;
			}
		}

		return null;
	}

	/**
	 * Same matching rules as getVersionObject, but deleted versions in the list can match. A
	 * deleted cached version is still dropped before the search.
	 */
	private MediaResourceLogicalDeviceRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted){
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		if (bi == null) {
			return null;
		}
		
		// Check if we have a working version already
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				biVersion = null;
			} else {
				// Test if this is the registered BI version we want.
				BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
					// The transient version object is for the given BI so just return it.
					return this.biVersion;
				} else {
					biVersion = null;
				}
			}
		}
		
		// See if a version object exists for this BI, including deleted ones
		Collection<MediaResourceLogicalDeviceRelVersion> theVersions = this.getVersions();
		if (Utils.isEmpty(getVersions())) {
			return null;
		}
		
		for (MediaResourceLogicalDeviceRelVersion version : theVersions) {
			LifeCycleManaged lcm = (LifeCycleManaged) version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
			
			TimePeriod tp = lcm.getValidFor();
			if (versionBI != null) {
				// check for current version from objects created in DB
				if (versionBI.getOid().equals(bi.getOid()))
					found = true;
				
			} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
				// check for current version from objects created in memory (Java layer)
				found = true;
			}
			
			if (found) {
				// we found one. Stash it as our current version
				biVersion = (MediaResourceLogicalDeviceRelVersionDAO) version;
				return this.biVersion;
			}
		}
		
		return null;
	}
	
    @Override
    public MediaResourceLogicalDeviceRelVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // See if a version object exists for this BI
        Collection<MediaResourceLogicalDeviceRelVersion> theVersions = this.getVersions();
        if (Utils.isEmpty(getVersions())) {
            return null;
        }

        for (MediaResourceLogicalDeviceRelVersion version : theVersions) {
            if (isDeleted(version)) {
                continue;
            }
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                // check for current version from objects created in DB
                if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
                }

            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                // check for current version from objects created in memory (Java layer)
                found = true;
            }

            if (found) {
                // return the version without caching it in the transient field
                return (MediaResourceLogicalDeviceRelVersionDAO) version;
            }
        }

        return null;
    }
        
	public void setVersionObject(MediaResourceLogicalDeviceRelVersion version) {
		biVersion = (MediaResourceLogicalDeviceRelVersionDAO) version;
	}

	public void copyToVersionObject(Version versionObject) {
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version object gets a full copy. An existing one gets the copyTo variant that
		// takes the extra true argument.
		if (isNew(versionObject)) { // copy everything
			copyTo((MediaResourceLogicalDeviceRelBaseDAO) versionObject);
		} else {
			copyTo((MediaResourceLogicalDeviceRelBaseDAO) versionObject, true);
		}

		if (!isNew(versionObject)) {
			if(!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}

			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
	}

	public void copyToVersionedObject(Versioned versioned) {
		((MediaResourceLogicalDeviceRelDAO) versioned).setUpdateDirtyFields(false);
		// Both sides ignore versioning during the copy, and the flags are lowered again
		// afterwards.
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((MediaResourceLogicalDeviceRelBaseDAO) versioned);
		((MediaResourceLogicalDeviceRelDAO) versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}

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
        
        // Set after the superclass handles the insert.
        entityClass = "MediaResourceLogicalDeviceRelDAO";
    }
	
}
