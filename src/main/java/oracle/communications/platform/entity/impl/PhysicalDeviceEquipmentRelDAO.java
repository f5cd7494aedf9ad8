/*
 * Maps the persistent link between a physical device and its equipment, and overlays it with
 * per-business-interaction version rows. Most attribute getters return the value from the cached
 * version row (biVersion) when BusinessInteractionUtils.hasVersion(this) reports one, and fall
 * back to the base row otherwise. Setters write the base row, write the version row when one
 * exists, and record the attribute name in dirtyFields while a business interaction is active. The
 * JPA and EclipseLink lifecycle callbacks set a numeric lifeCycleStatus and flush the pending
 * created, updated and deleted collections through the JPA entity manager. getVersionObject finds
 * the version belonging to the current business interaction in getVersions() and caches it in
 * biVersion for the other members.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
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
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRelVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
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
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * Uses the single-table discriminator "PhysicalDeviceEquipmentRelDAO", and aboutToInsert writes
 * the same string into entityClass before each insert.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceEquipmentRel")
@Table(name = "PhysDevice_EqRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceEquipmentRelDAO")
public class PhysicalDeviceEquipmentRelDAO extends PhysicalDeviceEquipmentRelBaseDAO  {

   private static final long serialVersionUID = 1L;

   /**
    * Version row cached for the current business interaction; getVersionObject fills and clears
    * it, and it is transient, so it is never stored and is empty after deserialization.
    */
   protected transient PhysicalDeviceEquipmentRelVersionDAO biVersion = null;
   /**
    * Raised only for the span of one call (preRemove, copyToVersionObject, copyToVersionedObject)
    * and lowered again before that call returns.
    */
   protected transient boolean ignoreVersion = false;
   protected transient boolean updateVersion = false;
   /**
    * True only while the no-arg preUpdate runs, so that preUpdate(DescriptorEvent) returns at once
    * if it is reached during that window.
    */
   protected transient boolean inPreUpdate = false;
   /**
    * Once set through setVersionRemoved, the next preUpdate(DescriptorEvent) clears it and calls
    * only super, skipping the dirty check and the flushing of pending objects.
    */
   protected transient boolean versionRemoved = false;
   /**
    * Records the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
    * prePersist(event), 5 preUpdate(event), 6 postMerge. It is read through
    * getCurrentLifeCycleStatus.
    */
   protected transient int lifeCycleStatus = 0;
   /**
    * Objects waiting to be persisted at the next prePersist or preUpdate(event); each pending
    * collection is set back to null once it has been flushed.
    */
   protected transient Collection createdObjectsForVersioning = null;
   protected transient Collection updatedObjectsForVersioning = null;
   /**
    * Only preUpdate(DescriptorEvent) removes these; prePersist leaves this collection untouched.
    */
   protected transient Collection deletedObjectsForVersioning = null;
   protected transient Boolean isForTransfer = Boolean.valueOf(false);
	protected transient Boolean isForBICopyTo = Boolean.valueOf(false);
	/**
	 * Names of attributes changed through setters while a business interaction is active;
	 * getDirtyAttributeNames adds them, postLoad clears them, and postMerge copies them across.
	 */
	protected transient HashSet<String>	dirtyFields	= new HashSet<String>();
	/**
	 * When false, setters skip recording names; copyToVersionedObject switches this off on its
	 * target while it copies.
	 */
	protected transient boolean updateDirtyFields = true;

   /**
    * Every new instance starts hidden from business interactions; the local env is never assigned
    * a value.
    */
   public PhysicalDeviceEquipmentRelDAO() {
      UserEnvironment env = null;

      this.visibility = BusinessInteractionItemVisibility.HIDE;
   }

   /**
    * Built from the public constructor plus copyTo rather than Object.clone, so only what copyTo
    * copies carries over.
    */
   public Object clone() {
      PhysicalDeviceEquipmentRelDAO obj = new PhysicalDeviceEquipmentRelDAO();
      copyTo(obj);
      return obj;
   }

	/**
	 * Adds the setter-recorded names into the set returned by super. For example, super returning
	 * {equipment} with dirtyFields holding {owner} yields {equipment, owner}.
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	/**
	 * Clears the recorded names before super runs, so a freshly loaded row reports no setter
	 * changes.
	 */
	@Override
	public void postLoad() {
		this.lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
  	}

   /**
    * A read-only object is only logged, and removal still goes on. Objects whose state is not
    * ACTIVE are detached from their business interaction while the ignore-version flag is raised.
    * The flag is lowered again before super.preRemove.
    */
   public void preRemove() {
      this.lifeCycleStatus = 1;
      if( BusinessInteractionUtils.isReadOnly( this ) ){
		  BusinessInteractionUtils.logUpdateOnReadOnly( this );
	  }
      setIgnoreVersion(true);
      if ( !ObjectState.ACTIVE.equals(getObjectState())) {
          BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
      }
      setIgnoreVersion(false);
      super.preRemove();
   }

   @Override
   public void prePersist() {
      this.lifeCycleStatus = 2;
      if( BusinessInteractionUtils.isReadOnly( this ) ){
		  BusinessInteractionUtils.logUpdateOnReadOnly( this );
	  }
      // Versioned preparation runs before updateVersion is raised and before the pending objects
      // are flushed.
      BusinessInteractionUtils.preStoreVersioned(this);
      this.updateVersion = true;

      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
      
      // Created objects are persisted before updated objects are merged. Each list is nulled
      // afterwards, so a later callback does not persist or merge the same objects again.
      if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
         for (Iterator listItr = this.createdObjectsForVersioning.iterator(); listItr.hasNext();) {
            Object o = listItr.next();
            jpaEM.persist(o);
         }
         this.createdObjectsForVersioning = null;
      }

      if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
         for (Iterator listItr = this.updatedObjectsForVersioning.iterator(); listItr.hasNext();) {
            Object o = listItr.next();
            jpaEM.merge(o);
         }
         this.updatedObjectsForVersioning = null;
      }

      super.prePersist();
   }

   /**
    * inPreUpdate brackets super.preUpdate() so that the event-based overload ignores any call made
    * during it.
    */
   @Override
   public void preUpdate()
   {
      this.lifeCycleStatus = 3;
      this.inPreUpdate = true;
      super.preUpdate();
      this.inPreUpdate = false;
   }

   @Override
   public void postInsert(DescriptorEvent event) {
      // The wrapper flag is turned on before super handles the insert event.
      this.useWrapper = true;
      super.postInsert(event);
   }

   /**
    * After super merges, the cached version row is added to getVersions() if it is missing; a null
    * versions collection is left untouched. The cast assumes the event's original object is this
    * class.
    */
   @Override
   public void postMerge(DescriptorEvent event) {
      this.lifeCycleStatus = 6;
      super.postMerge(event);

      if (this.biVersion != null) {
         if (this.getVersions() != null && !this.getVersions().contains(this.biVersion))
            this.getVersions().add(this.biVersion);

         }
         PhysicalDeviceEquipmentRelDAO originalObject = (PhysicalDeviceEquipmentRelDAO) event.getOriginalObject();
         // The recorded names from the event's original object are carried into this copy, so
         // names set on either side survive the merge.
         dirtyFields.addAll(originalObject.dirtyFields);
   	}

   @Override
   public void prePersist(DescriptorEvent event) {
      this.lifeCycleStatus = 4;
      super.prePersist(event);
   }

   @Override
   public void preUpdate(DescriptorEvent event) {
      this.lifeCycleStatus = 5;
      // Returns early while the no-arg preUpdate is running, and for objects already marked
      // deleted.
      if (this.inPreUpdate || isDeleted())
         return;
      UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
      // Any non-null value for this unit-of-work property makes the whole method a no-op.
      Object flag = uow.getProperties().get("recalculateChangeSet");

      if (flag != null)
         return;
      // A pending collection that is non-null, even when empty, routes straight to super, and
      // nothing is flushed on this pass.
      if ((this.deletedObjectsForVersioning != null) || (this.updatedObjectsForVersioning != null) || (this.createdObjectsForVersioning != null)) {
         super.preUpdate(event);
      } else {
         // A removed version is handled by super alone, once, and the flag is reset first so that
         // the next update takes the normal path.
         if (this.versionRemoved) {
            this.versionRemoved = false;
            super.preUpdate(event);
            return;
         }
         this.updateVersion = true;
         // A clean object clears updateVersion and returns without calling super at all.
         if (!isDirty()) {
            this.updateVersion = false;
            return;
         }
         else if (BusinessInteractionUtils.isReadOnly(this)) {
             this.updateVersion = false;
             BusinessInteractionUtils.logUpdateOnReadOnly( this );
         }
         super.preUpdate(event);

         // Versioned preparation may fill the pending collections, which are then flushed in the
         // order remove, merge, persist. This differs from prePersist, which only persists and
         // then merges.
         BusinessInteractionUtils.preStoreVersioned(this);
         JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

         if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
            for (Iterator listItr = this.deletedObjectsForVersioning.iterator(); listItr.hasNext();) {
               Object o = listItr.next();
               jpaEM.remove(o);
            }
            this.deletedObjectsForVersioning = null;
         }

         if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Iterator listItr = this.updatedObjectsForVersioning.iterator(); listItr.hasNext();) {
               Object o = listItr.next();
               jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
         }

         if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (Iterator listItr = this.createdObjectsForVersioning.iterator(); listItr.hasNext();) {
               Object o = listItr.next();
               jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
         }
         this.updateVersion = false;
         return;
      }

   }

   /**
    * Read from the version row when one exists, and from the base row otherwise. The other
    * attribute getters below follow the same rule.
    */
   @Override
   public int getOrderInGroup() {

      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getOrderInGroup();
      }
      return super.getOrderInGroup();
   }

   @Override
   public void setOrderInGroup(int orderInGroup) {
      // The base row is always written and the version row only when one exists. The name is
      // recorded only when updateDirtyFields is on and a business interaction is active. For
      // example, setOrderInGroup(3) with no interaction updates both rows but records nothing. The
      // other setters below follow this pattern.
      super.setOrderInGroup(orderInGroup);
      if (BusinessInteractionUtils.hasVersion(this)) {
         this.biVersion.setOrderInGroup(orderInGroup);
      }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("orderInGroup");
      }
   }

   @Override
   public java.util.Date getLastModifiedDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getLastModifiedDate();
      }
      return super.getLastModifiedDate();
   }

   @Override
   public String getLastModifiedUser() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getLastModifiedUser();
      }
      return super.getLastModifiedUser();
   }

   @Override
   public java.util.Date getCreatedDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getCreatedDate();
      }
      return super.getCreatedDate();
   }

   @Override
   public String getCreatedUser() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getCreatedUser();
      }
      return super.getCreatedUser();
   }

   @Override
   public void setCreatedUser(String createdUser) {
      super.setCreatedUser(createdUser);
      if (BusinessInteractionUtils.hasVersion(this)) {
         this.biVersion.setCreatedUser(createdUser);
      }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("createdUser");
      }
   }

   @Override
   public String getPartition() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getPartition();
      }
      return super.getPartition();
   }

   @Override
   public void setPartition(String partition) {
      super.setPartition(partition);
      if (BusinessInteractionUtils.hasVersion(this)) {
         this.biVersion.setPartition(partition);
      }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("partition");
      }
   }

   @Override
   public String getOwner() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getOwner();
      }
      return super.getOwner();
   }

   @Override
   public void setOwner(String owner) {
      super.setOwner(owner);
      if (BusinessInteractionUtils.hasVersion(this)) {
         this.biVersion.setOwner(owner);
      }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("owner");
      }
   }

   @Override
   public String getPermissions() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getPermissions();
      }
      return super.getPermissions();
   }

   @Override
   public void setPermissions(String permissions) {
      super.setPermissions(permissions);
      if (BusinessInteractionUtils.hasVersion(this)) {
         this.biVersion.setPermissions(permissions);
      }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("permissions");
      }
   }

   /**
    * Start and end dates have getters here but no setters in this class.
    */
   @Override
   public java.util.Date getStartDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getStartDate();
      }
      return super.getStartDate();
   }

   @Override
   public java.util.Date getEndDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getEndDate();
      }
      return super.getEndDate();
   }

   /**
    * Always reads the base row, even when a version exists, although setAdminState writes both
    * rows.
    */
   @Override
   public InventoryState getAdminState() {
	   return super.getAdminState();
	}

   @Override
   public void setAdminState(InventoryState adminState) {
      super.setAdminState(adminState);
      if (BusinessInteractionUtils.hasVersion(this)) {
         this.biVersion.setAdminState(adminState);
      }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("adminState");
      }

   }

   @Override
   public ObjectState getObjectState() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getObjectState();
      }
      return super.getObjectState();
   }

   @Override
   public void setObjectState(ObjectState objectState) {
      super.setObjectState(objectState);
      if (BusinessInteractionUtils.hasVersion(this)) {
         this.biVersion.setObjectState(objectState);
      }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("objectState");
      }
   }

   @Override
   public Activity getActivity() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return this.biVersion.getActivity();
      }
      return super.getActivity();
   }

   @Override
   public void setActivity(Activity activity) {
      super.setActivity(activity);
      if (BusinessInteractionUtils.hasVersion(this)) {
         this.biVersion.setActivity(activity);
      }
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("activity");
      }

   }

   /**
    * Looks up the equipment again only when one is held, this relation and that equipment are both
    * already stored, and "equipment" is not dirty. In every other case the held value is returned
    * as is.
    */
   @Override
   public Equipment getEquipment() {
      Equipment currentEquipment = super.getEquipment();
      if ( currentEquipment != null && !isNew() && !isTransient() && !currentEquipment.isNew() &&
    		  !isDirty(this, "equipment"))
      {
         Finder f = null;
         try {
	         f = new FinderBean();
	         List<String> params = new ArrayList<String>(4);
	         List<Object> values = new ArrayList<Object>(4);
	         f.setResultClass(Equipment.class);
             // Matches Equipment whose physicalDevice entityId equals this object's entityId and
             // whose state is ACTIVE, INACTIVE or QUEUED.
             String filter = "o.physicalDevice.entityId = :masterEntityIdParam AND ";
	         params.add("masterEntityIdParam");
             values.add(getEntityId());
	         BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
	         filter = filter + "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
	         params.add("activeParam");
	         values.add(ObjectState.ACTIVE);
	         params.add("inactiveParam");
	         values.add(ObjectState.INACTIVE);
	         params.add("queuedParam");
	         values.add(ObjectState.QUEUED);

	        f.setJPQLFilter(filter);
	        f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
	        // The ordering is descending by entityId, so the first match taken is the one with the
	        // highest entityId.
	        f.addDescendingOrdering(new String[] {
	                 "entityId"
	              });
	        Collection<Equipment> objects = f.findMatches();
	        Equipment target = null;
	        if (objects.size() > 0) {
	           target = (objects.iterator()).next();
	        }

	        // No match returns null, even though an equipment reference is held.
	        if (target == null) {
	          return null;
	        }
	        // With no business interaction, the target's base state is read with versioning
	        // ignored. A target that is not DELETED or PLANNED is returned. Otherwise control
	        // falls through to the oid comparison at the end.
	        if (bi == null && Versioned.class.isAssignableFrom(target.getClass())) {
	            target.setIgnoreVersion(true);
	            ObjectState objState = target.getObjectState();
	            target.setIgnoreVersion(false);

	            if (!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState)) {
	              return target;
	            }
	        }

	          else if ((bi != null) && (Versioned.class.isAssignableFrom(target.getClass()))) {

	              // With an interaction and a target version, null is returned only when the
	              // version is QUEUED, PLANNED or DELETED and its activity is DELETE. For example,
	              // QUEUED with activity DELETE gives null.
	              if (BusinessInteractionUtils.hasVersion(target)) {
	                Version theVersion;
	                Versioned theMaster = target;
	                theVersion = theMaster.getVersionObject();
	                ObjectState objState = ((LifeCycleManaged) theVersion).getObjectState();

	                if ((ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState)) &&
	                    Activity.DELETE.equals(((LifeCycleManaged) theVersion).getActivity()))
	                  return null;
	              }
	            else {
	                 // With an interaction but no target version, the base state is read the same
	                 // way as in the no-interaction branch.
	                 target.setIgnoreVersion(true);
	                 ObjectState objState = target.getObjectState();
	                 target.setIgnoreVersion(false);
	                 if (!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState)) {
	                   return target;
	                 }
	                 }
	              // When this relation has its own version and the held equipment is a Version,
	              // its master is returned instead of the query result.
	              if (BusinessInteractionUtils.hasVersion(this)) {
	                if (currentEquipment == null)
	                  return null;

	                if (Version.class.isAssignableFrom(currentEquipment.getClass())) {
	                  return (Equipment) ((Version) currentEquipment).getMasterVersion();
	                }
	              }

	            }

	            // The same oid keeps the held reference; otherwise the query result is returned.
	            // Only the local variable changes, and the stored link does not.
	            if ( currentEquipment != null && target.getOid().equals(currentEquipment.getOid()) )
	              return currentEquipment;
	            else {
	              currentEquipment = target;
	              return currentEquipment;
	            }
	        } finally { if (f != null) f.close();
       }
      }
      return currentEquipment;
   }

   /**
    * The cast requires an EquipmentBaseDAO. When the argument is the same reference as the stored
    * equipment, nothing changes.
    */
   @Override
   public void setEquipment(Equipment equipmentx) {
     EquipmentBaseDAO equipment = (EquipmentBaseDAO) equipmentx;

     getEquipment();
     Equipment existingObj = super.getEquipment();
      if (equipment != existingObj) {
         // The stored link is cleared before the old equipment's back reference is considered.
         super.setEquipmentOnly(null);

         BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
         if ((existingObj != null) && (existingObj.isDeleted() == false)){
        	 // The old equipment's back reference is cleared when there is no interaction and it
        	 // is neither QUEUED nor PLANNED, or when there is an interaction, it is QUEUED and it
        	 // has a version object.
        	 if (((bi == null) && (existingObj.getObjectState() != ObjectState.QUEUED) && (existingObj.getObjectState() != ObjectState.PLANNED))
        			 ||
        			 ((bi != null) && (existingObj.getObjectState() == ObjectState.QUEUED) && (existingObj.getVersionObject() != null))){
               ((EquipmentBaseDAO)existingObj).setPhysicalDeviceOnly(null);
        	 }
         }

         // New transient equipment is persisted only when a transaction is active, this relation
         // is already persistent and the equipment is not deleted.
         if ((isTransactionActive()) && (equipment != null) && (!(equipment.isDeleted()))) {
           if ((isPersistent()) && (equipment.isTransient())) {
        	   getPersistenceManager().persist(equipment);
           }
         }
         // The new equipment is stored first, and then, unless it is deleted, its back reference
         // is pointed at this relation.
         super.setEquipmentOnly(equipment);
         if (equipment != null) {
           if (!(equipment.isDeleted()))
        	   equipment.setPhysicalDevice(this);
         }
      }
   }

   /**
    * Returns the cache with no lookup and no business-interaction check, so the value may be null
    * or belong to an earlier interaction.
    */
   @Override
   public PhysicalDeviceEquipmentRelVersionDAO getCurrentVersionObject() {
      return this.biVersion;
   }

   /**
    * When deleted rows are wanted and the cached version is deleted, the cache is returned at
    * once; otherwise the choice of lookup depends on returnDeleted.
    */
   @Override
   public PhysicalDeviceEquipmentRelVersionDAO getVersionObject(boolean returnDeleted) {
      if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion)) {
          return this.biVersion;
      }
      if (!returnDeleted) {
          return getVersionObject();
      }
      else {
    	  return getVersionObjectWithDeleted(returnDeleted);
      }
  }

   /**
    * Returns null whenever no business interaction is active. A cached, non-deleted version is
    * reused only if it belongs to the same interaction (same oid) and has a positive entityId;
    * otherwise the cache is cleared.
    */
   @Override
   public PhysicalDeviceEquipmentRelVersionDAO getVersionObject() {
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) {
         bi = (BusinessInteraction) env.getBusinessInteraction();
      }
      if (bi == null) {
         return null;
      }

      if (this.biVersion != null) {
          if (isDeleted(this.biVersion)) {
              this.biVersion = null;
          }
         else {
            BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
            if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
              return this.biVersion;
            }
            this.biVersion = null;
         }
      }

      // Deleted versions are skipped during the scan. A version matches on its interaction's oid
      // or, when it has none, when its validFor start date equals the interaction's validFor end
      // date. The first match is cached and returned.
      Collection<PhysicalDeviceEquipmentRelVersion> theVersions = getVersions();
      if (!(Utils.isEmpty(getVersions()))) {
         for (Iterator i = theVersions.iterator(); i.hasNext(); ) {
        	PhysicalDeviceEquipmentRelVersion version = (PhysicalDeviceEquipmentRelVersion)i.next();

            if (isDeleted(version)) {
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
            }
            else {
               // For example, an interaction valid until D matches a version with no interaction
               // whose validity starts at D.
               if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                  found = true;
            }
            if (found) {
               this.biVersion = (PhysicalDeviceEquipmentRelVersionDAO)version;

               return this.biVersion;
            }

            }

      }

      return null;
   }

   /**
    * Same resolution as getVersionObject, except that deleted versions are not skipped during the
    * scan.
    */
   private PhysicalDeviceEquipmentRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
     UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
     BusinessInteraction bi = null;
     if (env != null) {
        bi = (BusinessInteraction) env.getBusinessInteraction();
     }
     if (bi == null) {
        return null;
     }

     if (this.biVersion != null) {
         if (isDeleted(this.biVersion)) {
             this.biVersion = null;
         }
        else {
           BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
           if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
             return this.biVersion;
           }
           this.biVersion = null;
        }
     }

     Collection<PhysicalDeviceEquipmentRelVersion> theVersions = getVersions();
     if (!(Utils.isEmpty(getVersions()))) {
        for (Iterator i = theVersions.iterator(); i.hasNext(); ) {
           PhysicalDeviceEquipmentRelVersion version = (PhysicalDeviceEquipmentRelVersion) i.next();

           LifeCycleManaged lcm = (LifeCycleManaged) version;
           boolean found = false;

           BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
           TimePeriod tp = lcm.getValidFor();
           if (versionBI != null) {
              if (versionBI.getOid().equals(bi.getOid())) {
                 found = true;
              }
           } else {
              if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                 found = true;
           }
           if (found) {
              this.biVersion = (PhysicalDeviceEquipmentRelVersionDAO) version;

              return this.biVersion;
           }
        }
     }
     return null;
  }

   /**
    * Scans the versions with the same matching rules but neither reads nor updates the cache.
    */
   @Override
   public PhysicalDeviceEquipmentRelVersionDAO getNonTransientVersionObject() {
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) {
         bi = (BusinessInteraction) env.getBusinessInteraction();
      }
      if (bi == null) {
         return null;
      }

      Collection<PhysicalDeviceEquipmentRelVersion> theVersions = getVersions();
      if (!(Utils.isEmpty(getVersions()))) {
         for (Iterator i=theVersions.iterator(); i.hasNext(); ) {
        	PhysicalDeviceEquipmentRelVersion version = (PhysicalDeviceEquipmentRelVersion)i.next();

            if (isDeleted(version)) {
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
            }
            else {
               if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                  found = true;
            }
            if (found) {
               return (PhysicalDeviceEquipmentRelVersionDAO)version;
            }

            }
      }

      return null;
   }

   /**
    * Replaces the cache without checking which interaction the version belongs to; the argument
    * must be a PhysicalDeviceEquipmentRelVersionDAO.
    */
   @Override
   public void setVersionObject(PhysicalDeviceEquipmentRelVersion version) {
      this.biVersion = (PhysicalDeviceEquipmentRelVersionDAO) version;
   }

   /**
    * A new version row gets a full copy, while a stored one is copied through the two-argument
    * copyTo. Both flags are raised for the copy and restored on every exit path.
    */
   @Override
   public void copyToVersionObject(Version versionObject) {
      setIgnoreVersion(true);
      versionObject.setIgnoreLifeCycleManaged(true);
	  if( isNew(versionObject) )
		  copyTo((PhysicalDeviceEquipmentRelBaseDAO) versionObject);
	  else
		  copyTo((PhysicalDeviceEquipmentRelBaseDAO) versionObject, true);
      if(!isNew(versionObject)) {
		 if( !isDirty() ) {
			 versionObject.setIgnoreLifeCycleManaged(false);
			 setIgnoreVersion(false);
			 return;
		 }
		 // The dirty names, including those recorded by setters, are collected into dirtyMap,
		 // which is not read afterwards.
		 Set<String> dirtySet = null;
		 HashMap<String, String> dirtyMap = new HashMap<String, String>();
		 dirtySet = getDirtyAttributeNames(this);
     	for(String dirtyAttribute : dirtySet) {
			 dirtyMap.put(dirtyAttribute, dirtyAttribute);
     	}
	 }
	 versionObject.setIgnoreLifeCycleManaged(false);
      setIgnoreVersion(false);
   }

	/**
	 * Copies only primitive fields into the base object. Dirty recording is off on the target
	 * during the copy, so the copied values are not recorded as setter changes there.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((PhysicalDeviceEquipmentRelDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((PhysicalDeviceEquipmentRelBaseDAO) versioned);
		((PhysicalDeviceEquipmentRelDAO) versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

   @Override
   public boolean isIgnoreVersion() {
	return this.ignoreVersion;
   }

   @Override
   public void setIgnoreVersion(boolean ignoreVersion) {
      this.ignoreVersion = ignoreVersion;
   }

   public Collection getCreatedObjectsForVersioning() {
      return this.createdObjectsForVersioning;
   }

   /**
    * The created, updated and deleted setters hand these collections to the next prePersist or
    * preUpdate(event), which flushes them and sets them to null.
    */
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

   @Override
   public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
      this.deletedObjectsForVersioning = deletedObjectsForVersioning;
   }

   public boolean isVersionRemoved() {
      return this.versionRemoved;
   }

   /**
    * Read and cleared by the next preUpdate(DescriptorEvent).
    */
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

   public void setIsForTransfer( Boolean isForTransfer ){
      this.isForTransfer = isForTransfer;
   }

   public Boolean isForTransfer(){
      return this.isForTransfer;
   }
   /**
    * The Boolean argument is unboxed into the primitive field, so passing null fails with a
    * NullPointerException.
    */
   public void setUpdateDirtyFields( Boolean updateDirtyFields ){
       this.updateDirtyFields = updateDirtyFields;
   }

   @Override
   public void aboutToInsert(DescriptorEvent event) {
      // The discriminator string is set after super, so it overrides any value super set.
      super.aboutToInsert(event);
      this.entityClass = "PhysicalDeviceEquipmentRelDAO";

   }

}
