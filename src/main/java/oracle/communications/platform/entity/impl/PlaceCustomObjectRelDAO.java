/*
 * Maps a place-to-custom-object relationship entity that, while a business interaction is active,
 * sends attribute reads and writes through a per-interaction version object cached in biVersion.
 * Each setter writes the base field, mirrors the value to the version when
 * BusinessInteractionUtils.hasVersion reports one, and records the field name in dirtyFields,
 * which getDirtyAttributeNames merges into the inherited dirty set. The JPA and EclipseLink
 * lifecycle callbacks store a phase code in lifeCycleStatus. During prePersist and preUpdate they
 * flush the pending created, updated and deleted versioning collections through the JPA entity
 * manager and then null them. Version lookup matches a version by business interaction oid or, for
 * a version with no interaction, by its start date equalling the interaction's end date.
 */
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
import oracle.communications.inventory.api.entity.PlaceCustomObjectRelVersion;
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

@InstantiationCopyPolicy
@Entity(name = "PlaceCustomObjectRel")
@Table(name = "Place_CustomObjectRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PlaceCustomObjectRelDAO")
public class PlaceCustomObjectRelDAO extends PlaceCustomObjectRelBaseDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction; getVersionObject drops it when it is
	 * deleted, belongs to another interaction, or has an entity id that is not positive.
	 */
	protected transient PlaceCustomObjectRelVersionDAO biVersion = null;
	/**
	 * Set true around copies and disassociation and reset to false afterwards; exposed through
	 * isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	/**
	 * True only while the no-arg preUpdate runs its super call, so preUpdate(DescriptorEvent) can
	 * return early instead of versioning a second time.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: preUpdate(DescriptorEvent) resets it to false and then does only the
	 * inherited update work.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Phase codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
	 * preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Null means nothing is pending; preUpdate(event) checks these three for null, not emptiness,
	 * before choosing a path.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer=false;
	protected transient Boolean isForBICopyTo=false;
	/**
	 * Names of attributes set while a business interaction is present; cleared in postLoad and
	 * carried from the original object in postMerge.
	 */
	protected transient HashSet<String> dirtyFields=new HashSet();
	/**
	 * Turned off on the target by copyToVersionedObject so the copied values are not recorded as
	 * dirty fields.
	 */
	protected transient boolean updateDirtyFields=true;

	public PlaceCustomObjectRelDAO() {
		UserEnvironment env = null;
		// New instances start hidden; a business interaction or a later setter can change
		// visibility.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Builds a fresh instance through the no-arg constructor, then lets copyTo move this object's
	 * state into it.
	 */
	public Object clone() {
		PlaceCustomObjectRelDAO obj = new PlaceCustomObjectRelDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Adds the recorded setter names to the set returned by super in place, so the result is the
	 * union of both sources.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList=super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	public void postLoad() {
		// Status and dirty names are reset before super.postLoad so a freshly loaded row starts
		// with no recorded changes.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only entity is only logged here; the removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion is held true while the object state is read and the interaction link is
		// removed, then restored before super.preRemove.
		setIgnoreVersion(true);
		// Only entities whose object state is not ACTIVE are disassociated from their business
		// interaction.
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

		// Versioning work runs first; it may fill the pending collections that are flushed below.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		final JpaEntityManager jpaEM = JpaHelper
				.getEntityManager(getPersistenceManager());

		// Created objects are persisted before updated ones are merged; each collection is nulled
		// after flushing so a later callback does not repeat the work.
		if (createdObjectsForVersioning != null
				&& !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}

		if (updatedObjectsForVersioning != null
				&& !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}

		// The inherited prePersist runs last, after all pending version objects reach the entity
		// manager.
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;

		// This flag is left true while super.preUpdate runs so the nested
		// preUpdate(DescriptorEvent) returns at once; it is reset afterwards.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
    // useWrapper is set before the inherited postInsert runs.
    useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// If merging left the cached version out of the versions collection, it is added back so
		// later lookups can still find it.
		if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}
  	// The original object is cast to this class; its recorded dirty names are copied onto the
  	// merged copy so they survive the merge.
  	PlaceCustomObjectRelDAO originalObject=(PlaceCustomObjectRelDAO) event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);

	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
    lifeCycleStatus = 5;
    if (inPreUpdate || this.isDeleted()) {
      // Nested call from preUpdate() or a deleted entity: nothing to do here.
      return;
    }
    // The session is cast to UnitOfWorkImpl; any non-null value under this property skips the
    // whole method.
    UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
    Object flag = uow.getProperties().get("recalculateChangeSet");
    if (flag != null) {
      // The change set is being recalculated; skip the versioning work.
      return;
    }

    // If any pending collection is set, even an empty one, only the inherited update runs and
    // nothing is flushed on this path.
    if (deletedObjectsForVersioning != null
        || updatedObjectsForVersioning != null
        || createdObjectsForVersioning != null) {
      super.preUpdate(event);
      return;
    }

    // The flag is consumed once: the next call takes the full versioning path again.
    if (versionRemoved) {
      versionRemoved = false;
      super.preUpdate(event);
      return;
    }
    updateVersion = true;
   
    if(!isDirty()){ // nothing changed, no version update needed
    	updateVersion = false;
    	return;
    }
    
      // Read-only entities clear updateVersion and are logged, but the update and flushing below
      // still run.
      if (BusinessInteractionUtils.isReadOnly(this)) {
        updateVersion = false;
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
      
      // The inherited update runs before preStoreVersioned, which may fill the pending collections
      // flushed next.
      super.preUpdate(event);
      BusinessInteractionUtils.preStoreVersioned(this);
      final JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

      // Flush order here is remove, then merge, then persist, unlike prePersist which persists
      // before merging; each collection is nulled once flushed.
      if (deletedObjectsForVersioning != null
          && !deletedObjectsForVersioning.isEmpty()) {
        for (Object o : deletedObjectsForVersioning) {
          jpaEM.remove(o);
        }
        deletedObjectsForVersioning = null;
      }

      if (updatedObjectsForVersioning != null
          && !updatedObjectsForVersioning.isEmpty()) {
        for (Object o : updatedObjectsForVersioning) {
          jpaEM.merge(o);
        }
        updatedObjectsForVersioning = null;
      }

      if (createdObjectsForVersioning != null
          && !createdObjectsForVersioning.isEmpty()) {
        for (Object o : createdObjectsForVersioning) {
          jpaEM.persist(o);
        }
        createdObjectsForVersioning = null;
      }
    
    // updateVersion is true only for the length of the versioning work; it is false again on every
    // exit after it was set.
    updateVersion = false;
	}

	/**
	 * Like most getters here, reads from the cached version when hasVersion reports one, and
	 * otherwise from the base field.
	 */
	public String getToEntityRoleKey() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getToEntityRoleKey();
		}
		return super.getToEntityRoleKey();
	}

	/**
	 * Setter pattern: the base field is always written, the version gets the same value when
	 * present, and the name is recorded only when updateDirtyFields is on and a business
	 * interaction exists; for example setOwner("x") under an interaction adds "owner" to
	 * dirtyFields.
	 */
	public void setToEntityRoleKey(String toEntityRoleKey) {
		super.setToEntityRoleKey(toEntityRoleKey);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setToEntityRoleKey(toEntityRoleKey);
		}

    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("toEntityRoleKey");
    }
	}

	public String getFromEntityRoleKey() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getFromEntityRoleKey();
		}
		return super.getFromEntityRoleKey();
	}

	public void setFromEntityRoleKey(String fromEntityRoleKey) {
		super.setFromEntityRoleKey(fromEntityRoleKey);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setFromEntityRoleKey(fromEntityRoleKey);
		}

    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("fromEntityRoleKey");
    }
	}

	/**
	 * Audit values have version-aware getters, but only createdUser has a setter here.
	 */
	public Date getLastModifiedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}

	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}

	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}

	/**
	 * Same write, mirror and record steps as the other setters, recording "createdUser".
	 */
	@Override
  public void setCreatedUser(String createdUser) {
    super.setCreatedUser(createdUser);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setCreatedUser(createdUser);
    }
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("createdUser");
    }
  }
	
	public String getPartition() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPartition();
		}
		return super.getPartition();
	}

	public void setPartition(String partition) {
		super.setPartition(partition);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPartition(partition);
		}

	    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	      this.dirtyFields.add("partition");
	    }
	}

	public String getOwner() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getOwner();
		}
		return super.getOwner();
	}

	public void setOwner(String owner) {
		super.setOwner(owner);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setOwner(owner);
		}
	
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("owner");
    }
	}

	public String getPermissions() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPermissions();
		}
		return super.getPermissions();
	}

	public void setPermissions(String permissions) {
		super.setPermissions(permissions);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPermissions(permissions);
		}

	    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	      this.dirtyFields.add("permissions");
	    }
	}

	public Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	/**
	 * Always returns the base field, unlike the other getters, while setAdminState still mirrors
	 * the value to the version.
	 */
	public InventoryState getAdminState() {
		return super.getAdminState();
	}

	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      this.dirtyFields.add("adminState");
    }
	}

	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}

	    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	      this.dirtyFields.add("objectState");
	    }
	}

	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}

	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		
	    if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	      this.dirtyFields.add("activity");
	    }
	}

	/**
	 * Returns the cache as it is, with no lookup, so the result may be null even when a matching
	 * version exists.
	 */
	public PlaceCustomObjectRelVersionDAO getCurrentVersionObject() {
		return biVersion;
	}

	/**
	 * When returnDeleted is true and the cached version is deleted, it is returned at once;
	 * otherwise false uses the lookup that skips deleted versions and true uses the one that
	 * includes them.
	 */
	public PlaceCustomObjectRelVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
			return biVersion;
		}

		if (!returnDeleted) {
			return getVersionObject();
		}    else {
    return getVersionObjectWithDeleted(returnDeleted);
  }

	}

	/**
	 * Returns null when there is no user environment or business interaction; otherwise reuses the
	 * cache or scans the versions and caches the first match.
	 */
	public PlaceCustomObjectRelVersionDAO getVersionObject() {

		UserEnvironment env = UserEnvironmentFactory
				.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (env.getBusinessInteraction());
		}

		if (bi == null) {
			return null;
		}

		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion
						.getBusinessInteraction();
				// The cache is reused only when it belongs to the same interaction oid and has a
				// positive entity id; in every other case it is cleared and the scan runs.
				if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
					if (biVersion.getEntityId() > 0) {
						return biVersion;
					}
				}
				biVersion = null;
			}
		}

		Collection<PlaceCustomObjectRelVersion> theVersions = this.getVersions();
		// An empty versions collection gives null, and biVersion stays null because it was cleared
		// above.
		if (Utils.isEmpty(getVersions())) {
			return null;
		}

		for (PlaceCustomObjectRelVersion version : theVersions) {
			if (isDeleted(version)) {
				continue;
			}

			LifeCycleManaged lcm = (LifeCycleManaged) version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction) version
					.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			if (versionBI != null) {
				if (versionBI.getOid().equals(bi.getOid())) {
					found = true;
				}
			} else {
				// A version with no interaction matches when its valid-for start equals the
				// interaction's valid-for end, for example a start of 10:00 against an interaction
				// ending at 10:00.
				if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
			}
			if (found) {
				biVersion = (PlaceCustomObjectRelVersionDAO) version;
				return biVersion;
			}
		}
		return null;
	}

  /**
   * Same cache checks and matching as getVersionObject, except the scan also considers deleted
   * versions; a deleted cache is still cleared first but can be found again by the scan.
   */
  private PlaceCustomObjectRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if (env != null) {
      bi = (env.getBusinessInteraction());
    }

    if (bi == null) {
      return null;
    }

    if (biVersion != null) {
      if (isDeleted(biVersion)) {
        biVersion = null;
      }
      else {
        BusinessInteraction previousBI =
            (BusinessInteraction) biVersion.getBusinessInteraction();
        if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
          if (biVersion.getEntityId() > 0) {
            return biVersion;
          }
        }
        biVersion = null;
      }
    }
    // Match deleted versions as well.
    Collection<PlaceCustomObjectRelVersion> theVersions = this.getVersions();
    if (Utils.isEmpty(getVersions())) {
      return null;
    }

    for (PlaceCustomObjectRelVersion version : theVersions) {
      LifeCycleManaged lcm = (LifeCycleManaged) version;
      boolean found = false;
      BusinessInteraction versionBI =
          (BusinessInteraction) version.getBusinessInteraction();
      TimePeriod tp = lcm.getValidFor();
      if (versionBI != null) {
        if (versionBI.getOid().equals(bi.getOid())) {
          found = true;
        }
      }
      else {
        if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          found = true;
        }
      }
      if (found) {
        biVersion = (PlaceCustomObjectRelVersionDAO) version;
        return biVersion;
      }
    }
    return null;
  }
  
	/**
	 * Uses the same interaction-oid and start-date matching and skips deleted versions, but
	 * neither reads nor updates the biVersion cache.
	 */
	@Override
	public PlaceCustomObjectRelVersionDAO getNonTransientVersionObject() {

		UserEnvironment env = UserEnvironmentFactory
				.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (env.getBusinessInteraction());
		}

		if (bi == null) {
			return null;
		}

		Collection<PlaceCustomObjectRelVersion> theVersions = this.getVersions();
		if (Utils.isEmpty(getVersions())) {
			return null;
		}

		for (PlaceCustomObjectRelVersion version : theVersions) {
		  if (isDeleted(version)) {
          continue;
        }

			LifeCycleManaged lcm = (LifeCycleManaged) version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction) version
					.getBusinessInteraction();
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
				return (PlaceCustomObjectRelVersionDAO) version;
			}
		}
		return null;
	}

	public void setVersionObject(PlaceCustomObjectRelVersion version) {
		// The argument is cast to the DAO type, so a version of another implementation causes a
		// ClassCastException.
		biVersion = (PlaceCustomObjectRelVersionDAO) version;
	}

	/**
	 * A new version object receives a full copyTo, while an existing one gets the two-argument
	 * copyTo; ignoreVersion and ignoreLifeCycleManaged are held true during the copy and set false
	 * on both return paths.
	 */
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (isNew(versionObject)) {
			copyTo((PlaceCustomObjectRelBaseDAO) versionObject);
		} else {
			copyTo((PlaceCustomObjectRelBaseDAO) versionObject, true);
		}
		if (!isNew(versionObject)) {
			// A clean entity leaves the existing version as copied and returns early after
			// restoring both flags.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
			dirtySet2 = getDirtyAttributeNames(this);
			for (String dirtyAttribute2 : dirtySet2) {
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	/**
	 * Casts the target to this class; its dirty-name recording is off while primitive values are
	 * copied, so the copy does not register changes, and ignoreVersion is set on both objects for
	 * the same span.
	 */
	public void copyToVersionedObject(Versioned versioned) {
    ((PlaceCustomObjectRelDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((PlaceCustomObjectRelBaseDAO) versioned);
    ((PlaceCustomObjectRelDAO) versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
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
	 * Returns the last phase code set by a lifecycle callback, as listed on the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	/**
	 * Delegates to the inherited behaviour only.
	 */
	public void aboutToUpdate(DescriptorEvent event) {
		
		super.aboutToUpdate(event);   

	}

	/**
	 * Only stores the value; nothing in this class reads it except isForTransfer.
	 */
	public void setIsForTransfer(Boolean isForTransfer){
		this.isForTransfer=isForTransfer;
	}

	public Boolean isForTransfer(){
		return isForTransfer;
	}
	
  /**
   * The Boolean is unboxed into a primitive field, so passing null throws a NullPointerException.
   */
  public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    this.updateDirtyFields = updateDirtyFields;
  }
	public void aboutToInsert(DescriptorEvent event)
	{
		super.aboutToInsert(event);
		// entityClass is set after the inherited aboutToInsert, so this class name is what remains
		// set.
		entityClass = "PlaceCustomObjectRelDAO";
	}
}
