/*
 * Maps a relationship between two pieces of equipment to a persistent entity and adds
 * business-interaction versioning on top of it. When hasVersion(this) is true, most getters read
 * from the cached version object biVersion, and setters write to both the entity and that version.
 * Setters also record changed attribute names in dirtyFields. The JPA and EclipseLink lifecycle
 * callbacks set lifeCycleStatus, flush the queued created, updated and deleted versioning
 * collections through the entity manager, and carry dirty names across merged copies.
 * getChildEquipment can return the newest matching equipment found by query in place of the stored
 * child, and setChildEquipment keeps the parent back-reference in step.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentEquipmentRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.FinderBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * Rows go to the Eq_EqRel table. The discriminator value is the same string that aboutToInsert
 * writes into entityClass.
 */
@Entity(name = "EquipmentEquipmentRel")
@Table(name = "Eq_EqRel")
@InstantiationCopyPolicy
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "EquipmentEquipmentRelDAO")
public class EquipmentEquipmentRelDAO extends EquipmentEquipmentRelBaseDAO {
	private static final long serialVersionUID = 1L;

	/**
	 * Default Constructor
	 */
	public EquipmentEquipmentRelDAO() {
		super();
		UserEnvironment env = null;
		// New relationships start with HIDE visibility. The visibility field is inherited, not
		// declared in this class.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	@Override 
	public Object clone() {
		// Builds a fresh instance and fills it through copyTo instead of Object.clone. The copy's
		// transient fields start at their declared defaults unless copyTo sets them.
		EquipmentEquipmentRelDAO obj = new EquipmentEquipmentRelDAO();
		this.copyTo(obj);
		return obj;
	}

	@Override
	public java.util.Set<String> getDirtyAttributeNames(Persistent entity) {
		// Adds the names recorded by this class's setters to the set returned by the base class.
		// The caller gets the union.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	} 

	@Override
	public void postLoad() {
		// A freshly loaded entity has no pending changes here, so dirtyFields is cleared before
		// the base callback runs.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only entity is only logged here; the removal still goes ahead.
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this)) {
			oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		setIgnoreVersion(true);
		// Only entities whose state is not ACTIVE are detached from their business interaction.
		// The ignoreVersion flag is raised just for this check and the detach, and is lowered
		// before the base callback.
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this)) {
			oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// preStoreVersioned runs before the queued objects are flushed. updateVersion then stays
		// true once this callback has run.
		oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		
		 // Queued creations are persisted first, then queued updates are merged. Each list is set
		 // to null once handled, so a later callback cannot repeat it. An empty list is skipped
		 // and left in place.
		 if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
	 		  {
			 	Iterator iterator = createdObjectsForVersioning.iterator();
	 		    while (iterator.hasNext() ) {
	 		      	Object o = iterator.next(); 
	 		    		jpaEM.persist(o);
	 		      }
	 		    createdObjectsForVersioning = null;	 		    
	 		  }
	 		 if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
	 		  {
	 			Iterator iterator = updatedObjectsForVersioning.iterator();
	 		    while (iterator.hasNext() ) {
	 		      	Object o = iterator.next(); 
	 		    		jpaEM.merge(o);
	 		      }
	 		   updatedObjectsForVersioning = null;	 		    
	 		  }

		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// While the base preUpdate runs, inPreUpdate makes the event form of preUpdate return
		// without doing anything.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// After a merge, the current version is added to the versions collection only if it is not
		// already there, so no duplicate is added.
		if (biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion)) {
			this.getVersions().add(biVersion);
		}
		// The event's original object is the instance the merge came from. Its dirty names are
		// copied across so getDirtyAttributeNames still reports them on the merged instance. The
		// cast assumes that object is of this class.
		EquipmentEquipmentRelDAO originalObject = (EquipmentEquipmentRelDAO)event.getOriginalObject();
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
		// Nothing at all runs, not even the base callback, in three cases: the no-arg preUpdate is
		// active, the entity is deleted, or the unit of work carries a recalculateChangeSet
		// property.
		if ( !inPreUpdate && !isDeleted()) {
			org.eclipse.persistence.internal.sessions.UnitOfWorkImpl uow = (org.eclipse.persistence.internal.sessions.UnitOfWorkImpl)event.getSession();
	        Object flag = uow.getProperties().get("recalculateChangeSet");
			if (flag==null) {
				// The full path runs only when none of the three versioning lists is pending. If
				// any list is non-null, only the base callback runs further down and the lists
				// stay queued.
				if ( (deletedObjectsForVersioning == null ) && (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null)) {
					// A pending versionRemoved flag is used up here. It is cleared, and only the
					// base callback runs, skipping the dirty check and version storage for this
					// single update.
					if (versionRemoved == true) {
						versionRemoved = false;
						super.preUpdate(event);
						return;
					}
					updateVersion = true;
					// updateVersion is raised for this update and lowered on each exit. A clean
					// entity returns without reaching the base callback.
					if (!this.isDirty()) {
						updateVersion = false;
						return;
					}
					// A read-only entity has updateVersion cleared and is logged, but the base
					// callback and preStoreVersioned still run.
					if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this)) {
						updateVersion = false;
						oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);
					}
					super.preUpdate(event);
					oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.preStoreVersioned(this);

			// All three lists were null on entry to this branch, so the loops below act only on
			// lists filled during the base callback or preStoreVersioned.
			JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
			
			 // The order here differs from prePersist. Deletions are removed first, then updates
			 // are merged, then creations are persisted, and each handled list is set to null.
			 if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty())
		 		  {
		 			Iterator iterator = deletedObjectsForVersioning.iterator();
		 		    while (iterator.hasNext() ) {
		 		      	Object o = iterator.next(); 
		 		    		jpaEM.remove(o);
		 		      }
		 		    deletedObjectsForVersioning = null;	 		    
		 		  }
		 		 if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
		 		  {
		 			Iterator iterator = updatedObjectsForVersioning.iterator();
		 		    while (iterator.hasNext() ) {
		 		      	Object o = iterator.next(); 
		 		    		jpaEM.merge(o);
		 		      }
		 		   updatedObjectsForVersioning = null;	 		    
		 		  }
		 		 if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
		 		  {
		 			Iterator iterator = createdObjectsForVersioning.iterator();
		 		    while (iterator.hasNext() ) {
		 		      	Object o = iterator.next(); 
		 		    		jpaEM.persist(o);
		 		      }
		 		   createdObjectsForVersioning = null;	 		    
		 		  }

					updateVersion = false;
					return;
				}
				super.preUpdate(event);
				return;
			}
		}
	}

	@Override
	public int getPositionX() {
		// When hasVersion(this) is true, the value comes from biVersion; otherwise it comes from
		// the base entity.
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPositionX();
		}
		return super.getPositionX();
	}

	@Override
	public void setPositionX(int positionX) {
		// The base field is written first, then mirrored into biVersion when a version applies.
		// The name is recorded only when updateDirtyFields is on and a business interaction is
		// active. copyToVersionedObject turns updateDirtyFields off so that copying does not mark
		// fields dirty.
		super.setPositionX(positionX);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPositionX(positionX);
		}
		if ((updateDirtyFields) && (oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("positionX");
		}
	}

	@Override
	public int getPositionY() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPositionY();
		}
		return super.getPositionY();
	}

	@Override
	public void setPositionY(int positionY) {
		// Same write-through and dirty tracking as setPositionX, recorded under positionY.
		super.setPositionY(positionY);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPositionY(positionY);
		}
		if ((updateDirtyFields) && (oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("positionY");
		}
	}

	@Override
	public java.util.Date getLastModifiedDate() {
		// The audit getters read from the version when one applies. Of these audit fields, this
		// class mirrors only createdUser in a setter.
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}

	@Override
	public String getLastModifiedUser() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}

	@Override
	public java.util.Date getCreatedDate() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}

	@Override
	public void setCreatedUser(String createdUser) {
		// Same write-through and dirty tracking as setPositionX, recorded under createdUser.
		super.setCreatedUser(createdUser);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if ((updateDirtyFields) && (oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("createdUser");
		}
	}

	@Override
	public String getPartition() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPartition();
		}
		return super.getPartition();
	}

	@Override
	public void setPartition(String partition) {
		// Same write-through and dirty tracking, recorded under partition. The owner and
		// permissions setters below follow the same pattern.
		super.setPartition(partition);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPartition(partition);
		}
		if ((updateDirtyFields) && (oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("partition");
		}
	}

	@Override
	public String getOwner() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getOwner();
		}
		return super.getOwner();
	}

	@Override
	public void setOwner(String owner) {
		super.setOwner(owner);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setOwner(owner);
		}
		if ((updateDirtyFields) && (oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("owner");
		}
	}

	@Override
	public String getPermissions() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPermissions();
		}
		return super.getPermissions();
	}

	@Override
	public void setPermissions(String permissions) {
		super.setPermissions(permissions);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPermissions(permissions);
		}
		if ((updateDirtyFields) && (oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("permissions");
		}
	}

	@Override
	public java.util.Date getStartDate() {
		// Start and end dates are read through the version when one applies. No setter in this
		// class mirrors them.
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	@Override
	public java.util.Date getEndDate() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	@Override
	public oracle.communications.inventory.api.entity.InventoryState getAdminState() {
		// Unlike the other getters, adminState is always read from the base entity, even when
		// setAdminState has mirrored a value into biVersion.
		return super.getAdminState();
	}

	@Override
	public void setAdminState(oracle.communications.inventory.api.entity.InventoryState adminState) {
		super.setAdminState(adminState);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		if ((updateDirtyFields) && (oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("adminState");
		}
	}

	@Override
	public oracle.communications.inventory.api.ObjectState getObjectState() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	@Override
	public void setObjectState(oracle.communications.inventory.api.ObjectState objectState) {
		// Object state and activity use the same write-through and dirty tracking. getObjectState
		// reads the version, which preRemove relies on for its ACTIVE check.
		super.setObjectState(objectState);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if ((updateDirtyFields) && (oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("objectState");
		}
	}

	@Override
	public oracle.communications.inventory.api.Activity getActivity() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}

	@Override
	public void setActivity(oracle.communications.inventory.api.Activity activity) {
		super.setActivity(activity);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if ((updateDirtyFields) && (oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("activity");
		}
	}

	@Override
	public oracle.communications.inventory.api.entity.Equipment getChildEquipment() {
		// The stored child is returned as is in four cases: it is null, this relationship is new
		// or transient, the child is new, or childEquipment itself is dirty. Only otherwise is the
		// database queried.
		oracle.communications.inventory.api.entity.Equipment current = super.getChildEquipment();
		if (current == null) {
			return current;
		}
		if ((this.isNew()) || (this.isTransient())) {
			return current;
		}
		if (current.isNew()) {
			return current;
		}
		if (this.isDirty(this,"childEquipment")) {
			return current;
		}
		Finder finder = null;
		try {
			// Look up the most recent equipment whose parent is this relationship
			finder = new FinderBean();
			// Selects equipment whose parentEquipment has this entity's entityId and whose state
			// is ACTIVE, INACTIVE or QUEUED, sorted by entityId descending. Only the first row is
			// used, so if rows 12 and 15 match, 15 is picked.
			List<String> params = new ArrayList<String>(4);
			List<Object> values = new ArrayList<Object>(4);
			finder.setResultClass(oracle.communications.inventory.api.entity.Equipment.class);
			String filter = "o.";
			filter += "parentEquipment.entityId = :masterEntityIdParam AND ";
			params.add("masterEntityIdParam");
			values.add(getEntityId());
			oracle.communications.inventory.api.entity.BusinessInteraction bi = oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction();
			filter += "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
			params.add("activeParam");
			values.add(oracle.communications.inventory.api.ObjectState.ACTIVE);
			params.add("inactiveParam");
			values.add(oracle.communications.inventory.api.ObjectState.INACTIVE);
			params.add("queuedParam");
			values.add(oracle.communications.inventory.api.ObjectState.QUEUED);
			finder.setJPQLFilter(filter);
			finder.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
			finder.addDescendingOrdering(new String[] {"entityId"});
			Collection<oracle.communications.inventory.api.entity.Equipment> objects = finder.findMatches();
			oracle.communications.inventory.api.entity.Equipment target = null;
			if (objects.size() > 0) {
				target = objects.iterator().next();
			}

			// If the query finds nothing, the method returns null even though a stored child
			// exists.
			if (target == null) {
				return null;
			}

			// With no business interaction, the target's own state is read with ignoreVersion
			// raised. A DELETED or PLANNED target falls through to the oid comparison; any other
			// state returns the target directly.
			if ((bi == null) && (oracle.communications.inventory.api.Versioned.class.isAssignableFrom(target.getClass()))) {
				target.setIgnoreVersion(true);
				oracle.communications.inventory.api.ObjectState objState = target.getObjectState();
				target.setIgnoreVersion(false);
				if ((oracle.communications.inventory.api.ObjectState.DELETED.equals(objState)) || (oracle.communications.inventory.api.ObjectState.PLANNED.equals(objState))) {
					;
				} else {
					return target;
				}
			} else if ((bi != null) && (oracle.communications.inventory.api.Versioned.class.isAssignableFrom(target.getClass()))) {
				// With a business interaction and a version on the target, the method returns null
				// only when the version's state is QUEUED, PLANNED or DELETED and its activity is
				// DELETE. Otherwise it falls through.
				if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(target)) {
					oracle.communications.inventory.api.Versioned theMaster = target;
					oracle.communications.inventory.api.Version theVersion = theMaster.getVersionObject();
					oracle.communications.inventory.api.ObjectState objState = ((oracle.communications.inventory.api.LifeCycleManaged)theVersion).getObjectState();
					if ((oracle.communications.inventory.api.ObjectState.QUEUED.equals(objState)) || (oracle.communications.inventory.api.ObjectState.PLANNED.equals(objState)) || (oracle.communications.inventory.api.ObjectState.DELETED.equals(objState))) {
						if (oracle.communications.inventory.api.Activity.DELETE.equals(((oracle.communications.inventory.api.LifeCycleManaged)theVersion).getActivity())) {
							return null;
						}
					}
				} else {
					target.setIgnoreVersion(true);
					oracle.communications.inventory.api.ObjectState objState = target.getObjectState();
					target.setIgnoreVersion(false);
					if ((oracle.communications.inventory.api.ObjectState.DELETED.equals(objState)) || (oracle.communications.inventory.api.ObjectState.PLANNED.equals(objState))) {
						;
					} else {
						return target;
					}
				}
				// When this relationship has a version and the stored child is itself a Version,
				// the master of that child is returned.
				if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
					if (current == null) {
						return null;
					}
					if (oracle.communications.inventory.api.Version.class.isAssignableFrom(current.getClass())) {
						return (oracle.communications.inventory.api.entity.Equipment)((oracle.communications.inventory.api.Version)current).getMasterVersion();
					}
				}
			}
			// If the stored child has the same oid as the query result, the stored instance is
			// returned. Otherwise the query result is returned. The assignment changes only the
			// local variable, not the stored reference.
			if ((current != null) && (target.getOid().equals(current.getOid()))) {
				return current;
			}
			current = target;
			return current;
		} finally {
			// The finder is closed on every exit path, including the early returns inside the try.
			if (finder != null) finder.close();
		}
	}

	@Override
	public void setChildEquipment(oracle.communications.inventory.api.entity.Equipment child) {
		// The argument must be an EquipmentBaseDAO or null; any other type fails the cast.
		EquipmentBaseDAO childEquipment = (EquipmentBaseDAO) child;
		getChildEquipment();
		Equipment existingObj = super.getChildEquipment();
		// Passing the instance already stored does nothing.
		if (childEquipment == existingObj) {
			return;
		}
		// The stored link is cleared before the old child is handled and the new child is set.
		super.setChildEquipmentOnly(null);
		BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();		
		if (existingObj != null && !existingObj.isDeleted()) {
		// The old child's parent reference is cleared in only two cases. With no business
		// interaction, the old child must be neither QUEUED nor PLANNED. With one, the old child
		// must be QUEUED and have a version object.
		if ( (bi == null && (existingObj.getObjectState() != ObjectState.QUEUED) && (existingObj.getObjectState() != ObjectState.PLANNED)) || (bi != null && existingObj.getObjectState() == ObjectState.QUEUED && existingObj.getVersionObject() != null )) { 
			((EquipmentBaseDAO) existingObj).setParentEquipmentOnly(null);		
		}}
		// A transient new child is persisted before it is linked, but only inside an active
		// transaction and only when this relationship is already persistent.
		if (isTransactionActive() && childEquipment != null && !childEquipment.isDeleted() && isPersistent() && childEquipment.isTransient()) {
			getPersistenceManager().persist(childEquipment);
		}
		super.setChildEquipmentOnly(childEquipment);
    	// The back-reference goes through the child's full setParentEquipment, not a link-only
    	// setter.
    	if (childEquipment != null && !childEquipment.isDeleted()) {
    		childEquipment.setParentEquipment(this);
    	}		
	}

	public EquipmentEquipmentRelVersionDAO getCurrentVersionObject() {
		return biVersion;
	}

	@Override
	public EquipmentEquipmentRelVersionDAO getVersionObject(boolean returnDeleted) {
		// If returnDeleted is true and the cached version is deleted, that version is returned. If
		// false, the lookup skips deleted versions. Otherwise the lookup includes deleted
		// versions.
		if ((returnDeleted == true) && (biVersion != null) && isDeleted(biVersion)) {
			return biVersion;
		} else if (returnDeleted == false) {
			return getVersionObject();
		} else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

	@Override
	public EquipmentEquipmentRelVersionDAO getVersionObject() {
		// Returns null whenever no business interaction is active, whatever is cached.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		// The cached version is reused only if it is not deleted, belongs to the same business
		// interaction by oid, and has a positive entityId. Otherwise the cache is cleared and the
		// versions are scanned.
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0)) {
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}
		Collection<EquipmentEquipmentRelVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(getVersions())) {
    	// A version matches if its business interaction has the current oid. A version with no
    	// business interaction matches if its validFor start equals the current interaction's
    	// validFor end. The first match is cached in biVersion and returned.
    	for (EquipmentEquipmentRelVersion version : theVersions) {
    			if (isDeleted(version)) {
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
    				biVersion = (EquipmentEquipmentRelVersionDAO)version;
    				return biVersion;
    			}
    		}
		}
		return null;
	}

	private EquipmentEquipmentRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0)) {
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}
		Collection<EquipmentEquipmentRelVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(getVersions())) {
    	// Same cache check and scan as getVersionObject, except that deleted versions are not
    	// skipped during the scan.
    	for (EquipmentEquipmentRelVersion version : theVersions) {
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
    				biVersion = (EquipmentEquipmentRelVersionDAO)version;
    				return biVersion;
    			}
    		}
		}
		return null;
	}
	
	public EquipmentEquipmentRelVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		// Same scan as getVersionObject, skipping deleted versions, but biVersion is neither read
		// nor updated.
		Collection<EquipmentEquipmentRelVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(getVersions())) {
    	for (EquipmentEquipmentRelVersion version : theVersions) {
    			if (isDeleted(version)) {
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
    				return (EquipmentEquipmentRelVersionDAO)version;
    			}
    		}
		}
		return null;
	}	

	public void setVersionObject(EquipmentEquipmentRelVersion version) {
		// Sets the cache directly. Any version that is not an EquipmentEquipmentRelVersionDAO
		// fails the cast.
		biVersion = (EquipmentEquipmentRelVersionDAO)version;
	}

	@Override
	public void copyToVersionObject(oracle.communications.inventory.api.Version versionObject) {
		// Both flags are raised for the copy and restored on each exit path. A new version
		// receives a full copyTo; an existing one receives the two-argument copyTo with true.
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (this.isNew(versionObject)) {
			this.copyTo((EquipmentEquipmentRelBaseDAO) versionObject);
		} else {
			this.copyTo((EquipmentEquipmentRelBaseDAO) versionObject, true);
		}
		if (!this.isNew(versionObject)) {
			// For an existing version, a clean entity returns right after the copy.
			if (!this.isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String,String> dirtyMap = new HashMap<String,String>();
		   	 dirtySet = this.getDirtyAttributeNames(this);
		   	 for (String dirtyAttribute : dirtySet) {
		   		dirtyMap.put(dirtyAttribute, dirtyAttribute);
		   	 }
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(oracle.communications.inventory.api.Versioned versioned) {
		((EquipmentEquipmentRelDAO)versioned).setUpdateDirtyFields(false);
		// The target's updateDirtyFields is turned off before the copy and back on after it. Any
		// overridden setters called during the copy therefore do not add names to its dirtyFields.
		// Both ignoreVersion flags are held up during the copy, and the target must be of this
		// class.
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		this.copyPrimitiveTypesTo((EquipmentEquipmentRelBaseDAO) versioned);
		((EquipmentEquipmentRelDAO)versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning()
	{
		return this.createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) 
	{
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning()
	{
		return this.updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) 
	{
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning()
	{
		return this.deletedObjectsForVersioning;
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) 
	{
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	/**
	 * Version cached for the current business interaction. It is set by the lookups and
	 * setVersionObject, and cleared when found deleted or stale. These fields are Java transient,
	 * so none of them is persisted or serialized.
	 */
	protected transient EquipmentEquipmentRelVersionDAO biVersion = null;
	protected transient boolean ignoreVersion = false;
	/**
	 * True while an insert or update with versioning is in progress. preUpdate(event) lowers it on
	 * each exit of its full path.
	 */
	protected transient boolean updateVersion = false;
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag read and cleared by preUpdate(event).
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last lifecycle callback entered: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4 event
	 * form of prePersist, 5 event form of preUpdate, 6 postMerge. It is read through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int		lifeCycleStatus = 0;
	/**
	 * Objects queued by callers through the setters below. They are flushed through the entity
	 * manager in prePersist or preUpdate(event), then set back to null.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Attribute names recorded by the setters. It is cleared in postLoad and extended in
	 * postMerge.
	 */
	protected transient java.util.HashSet<String> dirtyFields = new java.util.HashSet<String>();

	/**
	 * When false, setters skip dirty tracking. copyToVersionedObject turns it off on its target.
	 */
	protected transient boolean updateDirtyFields = true;

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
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
	
	/**
	 * Takes a Boolean that is unboxed on assignment, so a null argument throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// The value written after the base callback matches the discriminator value declared on
		// the class.
		entityClass = "EquipmentEquipmentRelDAO";
	}
}
