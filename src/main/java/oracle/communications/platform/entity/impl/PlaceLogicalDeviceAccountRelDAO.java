/*
 * Stores one relationship row and layers business-interaction versioning on top of it. While a
 * version object for the current business interaction is cached in biVersion, most shown getters
 * read from that version, and the setters write both the entity and the version. The setters also
 * record the attribute name in dirtyFields, which feeds getDirtyAttributeNames. The JPA and
 * EclipseLink lifecycle callbacks record a numeric stage in lifeCycleStatus. On persist or update
 * they hand the entity to BusinessInteractionUtils.preStoreVersioned and then flush the queued
 * created, updated and deleted version objects through the JPA entity manager. The lookup methods
 * select the version tied to the active interaction and cache it in biVersion, which the
 * delegating accessors then read.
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
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRelVersion;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name = "PlaceLogicalDeviceAccountRel")
@Table(name = "Place_LogicalDeviceAccountRel")
@org.eclipse.persistence.annotations.Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "PlaceLogicalDeviceAccountRelDAO")
public class PlaceLogicalDeviceAccountRelDAO extends PlaceLogicalDeviceAccountRelBaseDAO {
   private static final long serialVersionUID = 1L;
   // Version object belonging to the current business interaction
   protected transient PlaceLogicalDeviceAccountRelVersionDAO biVersion = null;
   // Governs if versioning should occur or not
   protected transient boolean ignoreVersion = false;
   // Used by versioning logic
   protected transient boolean updateVersion = false;
   /**
    * Set only while preUpdate() runs the superclass hook; preUpdate(DescriptorEvent) does none of
    * its work while this is true.
    */
   protected transient boolean inPreUpdate = false;
   /**
    * One-shot flag: the next preUpdate(DescriptorEvent) that reaches its main branch clears it and
    * runs only the superclass hook, skipping the dirty check and the versioning flush.
    */
   protected transient boolean versionRemoved = false;
   /**
    * Last lifecycle stage reached: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
    * prePersist(DescriptorEvent), 5 preUpdate(DescriptorEvent), 6 postMerge.
    */
   protected transient int lifeCycleStatus = 0;
   /**
    * Pending version objects for the entity manager; each collection is set to null once flushed,
    * so a later callback on the same instance does not send them again.
    */
   protected transient Collection createdObjectsForVersioning = null;
   protected transient Collection updatedObjectsForVersioning = null;
   protected transient Collection deletedObjectsForVersioning = null;
   /**
    * Boxed flag, read and written here only through setIsForTransfer and isForTransfer; passing
    * null makes isForTransfer return null.
    */
   protected transient Boolean isForTransfer = false;
   protected transient Boolean isForBICopyTo = false;
   /**
    * Attribute names changed through the setters below while a business interaction is active;
    * cleared on postLoad and carried across merges in postMerge.
    */
   protected transient HashSet<String> dirtyFields = new HashSet<>();
   /**
    * When false, the setters stop recording into dirtyFields; copyToVersionedObject switches it
    * off on its target for the length of the copy.
    */
   protected transient boolean updateDirtyFields = true;

 

   public PlaceLogicalDeviceAccountRelDAO() {
      super();
      UserEnvironment env = null;
      // The inherited visibility is assigned after the superclass constructor, so HIDE replaces
      // any default that constructor set.
      visibility = BusinessInteractionItemVisibility.HIDE;
   }

   @Override
   public Object clone() {
      // Builds a fresh instance and fills it through copyTo, so the clone holds whatever copyTo
      // transfers rather than the result of Object.clone.
      PlaceLogicalDeviceAccountRelDAO obj = new PlaceLogicalDeviceAccountRelDAO();
      this.copyTo(obj);
      return obj;
   }

   /**
    * Adds the locally tracked dirty fields to the dirty attribute names reported by the superclass.
    */
   @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
     Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
     // Set semantics collapse duplicates, so a name tracked both here and by the superclass is
     // reported once.
     dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
   }

   @Override
   public void postLoad() {

      lifeCycleStatus = 0;
      // A freshly loaded row has no local changes yet, so the names are dropped before the
      // superclass runs its load handling.
      dirtyFields.clear();
      super.postLoad();
   }

   @Override
   public void preRemove() {

      lifeCycleStatus = 1;

      // A removal of a read-only object is only logged; the removal still goes ahead.
      if (BusinessInteractionUtils.isReadOnly(this)) {
         BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }

      // If the object isn't active, then disassociate this object from the business interaction
      setIgnoreVersion(true);
      {
         if (ObjectState.ACTIVE.equals(this.getObjectState())) {
         } else {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
         }
      }
      // ignoreVersion was raised only for the object-state check and the disassociation, and it is
      // lowered before the superclass removal hook runs.
      setIgnoreVersion(false);
      super.preRemove();
   }

   @Override
   public void prePersist() {

      lifeCycleStatus = 2;

      if (BusinessInteractionUtils.isReadOnly(this)) {
         BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }

      // Set the versioning fields as needed
      BusinessInteractionUtils.preStoreVersioned(this);
      // preStoreVersioned runs before updateVersion is raised, and unlike
      // preUpdate(DescriptorEvent) this method never lowers it again.
      updateVersion = true;
      // On insert, created objects are persisted before updated ones are merged;
      // deletedObjectsForVersioning is not flushed here.
      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
      // Created Objects For Versioning
      if (createdObjectsForVersioning != null && (!createdObjectsForVersioning.isEmpty())) {
         Iterator i = createdObjectsForVersioning.iterator();
         Object o = null;
         while (i.hasNext()) {
            o = i.next();
            jpaEM.persist(o);
         }
         createdObjectsForVersioning = null;
      }
      if (updatedObjectsForVersioning != null && (!updatedObjectsForVersioning.isEmpty())) {
         Iterator i = updatedObjectsForVersioning.iterator();
         Object o = null;
         while (i.hasNext()) {
            o = i.next();
            jpaEM.merge(o);
         }
         updatedObjectsForVersioning = null;
      }
      super.prePersist();
   }

   @Override
   public void preUpdate() {
      lifeCycleStatus = 3;
      // inPreUpdate brackets the superclass call, so any preUpdate(DescriptorEvent) reached during
      // it returns at once.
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
      // The cached version for the current interaction is attached to the versions collection
      // after the merge; the contains check keeps repeated merges from adding it twice.
      if (biVersion != null) {
         Collection<PlaceLogicalDeviceAccountRelVersion> theVersions = getVersions();
         if (theVersions != null && !theVersions.contains(biVersion)) {
            theVersions.add(biVersion);
         }
      }
      // Carry the transient dirty fields over from the original object
      PlaceLogicalDeviceAccountRelDAO originalObject = (PlaceLogicalDeviceAccountRelDAO) event.getOriginalObject();
      // getOriginalObject is the instance that went into the merge; its names are unioned with any
      // already on this copy. The cast throws ClassCastException if the original is of another
      // class.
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

      // The whole update hook is skipped while preUpdate() is running or when the object is
      // flagged deleted.
      if (!inPreUpdate && !this.isDeleted()) {

         UnitOfWorkImpl uow = ((UnitOfWorkImpl) event.getSession());
         // Any non-null recalculateChangeSet entry in the unit of work's properties turns this
         // call into a no-op.
         Object flag = uow.getProperties().get("recalculateChangeSet");
         if (flag != null) {
            // Nothing to do while the change set is being recalculated
         } else if ((this.deletedObjectsForVersioning != null) || (this.updatedObjectsForVersioning != null) || (this.createdObjectsForVersioning != null)) {
            // When any pending collection is already set, only the superclass hook runs, and the
            // queued objects stay in place for a later flush.
            super.preUpdate(event);
         }

         else {
            if (versionRemoved) {
               // version has been removed only the Object need to be updated.
               versionRemoved = false;
               super.preUpdate(event);
               return;
            }
            // updateVersion is raised for the work below and lowered on every exit from this
            // branch except the versionRemoved path, which never raises it.
            updateVersion = true;
            // An unchanged entity returns here without calling the superclass hook at all.
            if (!isDirty()) {
               updateVersion = false;
               return;
            }
            // A read-only object is logged, and it still goes through the superclass hook and
            // preStoreVersioned below, but with updateVersion already false.
            if (BusinessInteractionUtils.isReadOnly(this)) {
               updateVersion = false;
               BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            // Set the versioning fields as needed
            super.preUpdate(event);
            // All three collections were null when this branch was entered, so anything flushed
            // below was queued by super.preUpdate or by preStoreVersioned.
            BusinessInteractionUtils.preStoreVersioned(this);
            // The flush order is remove, then merge, then persist.
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

            // Flush the pending versioning objects
            if (deletedObjectsForVersioning != null && (!deletedObjectsForVersioning.isEmpty())) {
               Iterator i = deletedObjectsForVersioning.iterator();
               Object o = null;
               while (i.hasNext()) {
                  o = i.next();
                  jpaEM.remove(o);
               }
               deletedObjectsForVersioning = null;
            }
            if (updatedObjectsForVersioning != null && (!updatedObjectsForVersioning.isEmpty())) {
               Iterator i = updatedObjectsForVersioning.iterator();
               Object o = null;
               while (i.hasNext()) {
                  o = i.next();
                  jpaEM.merge(o);
               }
               updatedObjectsForVersioning = null;
            }
            if (createdObjectsForVersioning != null && (!createdObjectsForVersioning.isEmpty())) {
               Iterator i = createdObjectsForVersioning.iterator();
               Object o = null;
               while (i.hasNext()) {
                  o = i.next();
                  jpaEM.persist(o);
               }
               createdObjectsForVersioning = null;
            }
            updateVersion = false;
         }

      }
   }

   @Override
   public String getToEntityRoleKey() {
      // While hasVersion reports a version, the value comes from biVersion, otherwise from the
      // entity's own field. biVersion is dereferenced unguarded, so this relies on hasVersion
      // returning true only when the cache is set.
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getToEntityRoleKey();
      } else {
         return (super.getToEntityRoleKey());
      }
   }

   @Override
   public void setToEntityRoleKey(String toEntityRoleKey) {
      // The entity field is written first, then the version when one is active, so both hold the
      // same value. For example, with an interaction active and a version cached,
      // setToEntityRoleKey("x") sets both copies and adds "toEntityRoleKey" to dirtyFields.
      super.setToEntityRoleKey(toEntityRoleKey);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setToEntityRoleKey(toEntityRoleKey);
      }
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("toEntityRoleKey");
      }
   }

   @Override
   public String getFromEntityRoleKey() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getFromEntityRoleKey();
      } else {
         return (super.getFromEntityRoleKey());
      }
   }

   @Override
   public void setFromEntityRoleKey(String fromEntityRoleKey) {
      // Same dual write as setToEntityRoleKey; the name is recorded only while tracking is on and
      // UserEnvironmentFactory reports a business interaction.
      super.setFromEntityRoleKey(fromEntityRoleKey);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setFromEntityRoleKey(fromEntityRoleKey);
      }
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("fromEntityRoleKey");
      }
   }

   @Override
   public Date getLastModifiedDate() {
      // The audit getters read from the version while one is active; no setters for the
      // last-modified values appear in this class.
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getLastModifiedDate();
      } else {
         return (super.getLastModifiedDate());
      }
   }

   @Override
   public String getLastModifiedUser() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getLastModifiedUser();
      } else {
         return (super.getLastModifiedUser());
      }
   }

   @Override
   public Date getCreatedDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getCreatedDate();
      } else {
         return (super.getCreatedDate());
      }
   }

   @Override
   public String getCreatedUser() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getCreatedUser();
      } else {
         return (super.getCreatedUser());
      }
   }

   @Override
   public void setCreatedUser(String createdUser) {
      // The created user is tracked as a dirty attribute like the other written fields.
      super.setCreatedUser(createdUser);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setCreatedUser(createdUser);
      }
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("createdUser");
      }
   }

   @Override
   public String getPartition() {
      // The partition read follows the active version, so two interactions can see different
      // partitions for the same row.
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getPartition();
      } else {
         return (super.getPartition());
      }
   }

   @Override
   public void setPartition(String partition) {
      // The partition is written to the entity even while a version is active, then mirrored into
      // the version.
      super.setPartition(partition);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setPartition(partition);
      }
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("partition");
      }
   }

   @Override
   public String getOwner() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getOwner();
      } else {
         return (super.getOwner());
      }
   }

   @Override
   public void setOwner(String owner) {
      // The owner goes through the same entity-then-version write and dirty tracking.
      super.setOwner(owner);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setOwner(owner);
      }
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("owner");
      }
   }

   @Override
   public String getPermissions() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getPermissions();
      } else {
         return (super.getPermissions());
      }
   }

   @Override
   public void setPermissions(String permissions) {
      // The permissions string is written to both copies and recorded under the name
      // "permissions".
      super.setPermissions(permissions);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setPermissions(permissions);
      }
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("permissions");
      }
   }

   @Override
   public Date getStartDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getStartDate();
      } else {
         return (super.getStartDate());
      }
   }

   @Override
   public Date getEndDate() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getEndDate();
      } else {
         return (super.getEndDate());
      }
   }

   @Override
   public InventoryState getAdminState() {
      // Unlike the neighbouring getters, admin state is read from the entity even when a version
      // is active, while setAdminState writes both copies.
      return super.getAdminState();
   }

   @Override
   public void setAdminState(InventoryState adminState) {
      super.setAdminState(adminState);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setAdminState(adminState);
      }
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("adminState");
      }
   }

   @Override
   public ObjectState getObjectState() {
      // preRemove uses this value to decide whether the object is disassociated from its business
      // interaction.
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getObjectState();
      } else {
         return (super.getObjectState());
      }
   }

   @Override
   public void setObjectState(ObjectState objectState) {
      super.setObjectState(objectState);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setObjectState(objectState);
      }
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("objectState");
      }
   }

   @Override
   public Activity getActivity() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getActivity();
      } else {
         return (super.getActivity());
      }
   }

   @Override
   public void setActivity(Activity activity) {
      // The activity is mirrored into the version and tracked like the other fields.
      super.setActivity(activity);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setActivity(activity);
      }
      if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("activity");
      }
   }


   @Override
   public PlaceLogicalDeviceAccountRelVersionDAO getCurrentVersionObject() {
      // Returns the cache as it stands, without the checks against the active interaction that
      // getVersionObject applies, so the result may be null.
      return biVersion;
   }

   @Override
   public PlaceLogicalDeviceAccountRelVersionDAO getVersionObject(boolean returnDeleted) {
      // With returnDeleted true, a cached version flagged deleted is returned at once. With false,
      // the normal lookup that skips deleted versions runs. Otherwise, the lookup that also
      // accepts deleted versions runs.
      if (returnDeleted && biVersion != null && (isDeleted(biVersion))) {
         return biVersion;
      }
      if (returnDeleted != true) {
         return (this.getVersionObject());
      }
      return getVersionObjectWithDeleted(returnDeleted);
   }


    @Override
    public PlaceLogicalDeviceAccountRelVersionDAO getVersionObject() {
      // The result is null when the user environment has no business interaction, since every
      // lookup step sits inside the bi check.
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) {
         bi = (BusinessInteraction) env.getBusinessInteraction();
      }
      if (bi != null) {
         // The cache is reused only when it is not deleted, belongs to an interaction with the
         // same oid and has a positive entity id; otherwise it is dropped and the versions are
         // searched.
         if (biVersion != null) {
            if (isDeleted(biVersion)) {
               biVersion = null;
            } else {
            BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
            if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
               return biVersion;
            } else
                  biVersion = null;
            }
      }

      // A version with its own interaction matches by oid. One without an interaction matches when
      // its validFor start equals the active interaction's validFor end; for example, with the
      // interaction valid until D, an interaction-less version starting at D is chosen. The first
      // match in iteration order is cached and returned.
      Collection<PlaceLogicalDeviceAccountRelVersion> theVersions = getVersions();
      if (!Utils.isEmpty(getVersions())) {
            for (PlaceLogicalDeviceAccountRelVersion version : theVersions) {
               //If the version is flagged as deleted then do not return that version as the current version.
               if (isDeleted(version)) {
                 continue;
               }  
            boolean found = false;
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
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
            if (found == true) {
                  biVersion = (PlaceLogicalDeviceAccountRelVersionDAO) version;
               return biVersion;
            }
         }
      }
      }
      return null;
   }



   /**
    * Same cache check and search as getVersionObject, except that deleted versions are not skipped
    * during the search, so a deleted version of the interaction can be returned and cached.
    */
   private PlaceLogicalDeviceAccountRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) {
         bi = (BusinessInteraction) env.getBusinessInteraction();
      }
      if (bi != null) {
         if (biVersion != null) {
            if (isDeleted(biVersion)) {
               biVersion = null;
            } else {
               BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
               if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {

                  return biVersion;

               } else {
                  biVersion = null;
               }
            }

         }
         Collection<PlaceLogicalDeviceAccountRelVersion> theVersions = getVersions();
         if (!Utils.isEmpty(getVersions())) {
            for (PlaceLogicalDeviceAccountRelVersion version : theVersions) {
               boolean found = false;
               LifeCycleManaged lcm = (LifeCycleManaged) version;
               BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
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
               if (found == true) {
                  biVersion = (PlaceLogicalDeviceAccountRelVersionDAO) version;
                  return biVersion;
               }
            }
         }
      }
      return null;
   }

   @Override
   public PlaceLogicalDeviceAccountRelVersionDAO getNonTransientVersionObject() {
      // Runs the same search as getVersionObject but neither reads nor updates biVersion, so it
      // walks the versions collection on each call.
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) {
         bi = (BusinessInteraction) env.getBusinessInteraction();
      }
      if (bi != null) {
      Collection<PlaceLogicalDeviceAccountRelVersion> theVersions = getVersions();
      if (!Utils.isEmpty(getVersions())) {
            for (PlaceLogicalDeviceAccountRelVersion version : theVersions) {
               //If the version is flagged as deleted then do not return that version as the current version.
               if (isDeleted(version)) {
                 continue;
               }  
            boolean found = false;
               LifeCycleManaged lcm = (LifeCycleManaged) version;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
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
            if (found == true) {
                  return (PlaceLogicalDeviceAccountRelVersionDAO) version;
               }
            }
         }
      }
      return null;
   }

   @Override
   public void setVersionObject(PlaceLogicalDeviceAccountRelVersion version) {
      // Replaces the cache with no interaction check; the cast throws ClassCastException for any
      // other version implementation.
      biVersion = (PlaceLogicalDeviceAccountRelVersionDAO) version;
   }

   @Override
   public void copyToVersionObject(Version versionObject) {
      // Both flags are raised for the copy and lowered again on each exit path. A new version
      // receives the one-argument copyTo, and an existing one receives copyTo with true.
      this.setIgnoreVersion(true);
      versionObject.setIgnoreLifeCycleManaged(true);
      if (this.isNew(versionObject)) {
         copyTo((PlaceLogicalDeviceAccountRelBaseDAO) versionObject);
      } else {
         copyTo((PlaceLogicalDeviceAccountRelBaseDAO) versionObject, true);
      }

      if (!this.isNew(versionObject)) {
         // For an existing version and an unchanged entity, the method ends here once the flags
         // are restored.
         if (!this.isDirty()) {
            versionObject.setIgnoreLifeCycleManaged(false);
            this.setIgnoreVersion(false);
            return;
         }
         Set<String> dirtySet = null;
         HashMap<String, String> dirtyMap = new HashMap<>();

         dirtySet = this.getDirtyAttributeNames(this);

         for (String dirtyAttribute : dirtySet) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }
       }
      versionObject.setIgnoreLifeCycleManaged(false);
      this.setIgnoreVersion(false);
   }

   /**
    * This method is used to copy the primitive type fields of the Object to the other object
    *
    * @param versioned Object to which the values are copied
    */
   @Override
   public void copyToVersionedObject(Versioned versioned) {
      ((PlaceLogicalDeviceAccountRelDAO) versioned).setUpdateDirtyFields(false);
      // ignoreVersion is raised on both objects and dirty tracking is off on the target, so any
      // setters reached by copyPrimitiveTypesTo do not record the copied values as changes. The
      // target must be this class or the casts throw.
      setIgnoreVersion(true);
      versioned.setIgnoreVersion(true);
      this.copyPrimitiveTypesTo((PlaceLogicalDeviceAccountRelBaseDAO) versioned);
      ((PlaceLogicalDeviceAccountRelDAO) versioned).setUpdateDirtyFields(true);
      setIgnoreVersion(false);
      versioned.setIgnoreVersion(false);
   }

   @Override
   public boolean isIgnoreVersion() {
      return ignoreVersion;
   }

   @Override
   public void setIgnoreVersion(boolean ignoreVersion) {
      this.ignoreVersion = ignoreVersion;
   }

   /**
    * Returns the field itself, not a copy, so changes made through it alter what the next flush
    * sends.
    */
   public Collection getCreatedObjectsForVersioning() {
      return createdObjectsForVersioning;
   }

   @Override
   public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
      this.createdObjectsForVersioning = createdObjectsForVersioning;
   }

   public Collection getUpdatedObjectsForVersioning() {
      return updatedObjectsForVersioning;
   }

   @Override
   public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
      this.updatedObjectsForVersioning = updatedObjectsForVersioning;
   }

   public Collection getDeletedObjectsForVersioning() {
      return deletedObjectsForVersioning;
   }

   @Override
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
    * Reports the stage codes listed on lifeCycleStatus; a new instance that has not passed any
    * callback also reports 0, the field's initial value.
    */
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
      return isForTransfer;
   }

   /**
    * The boxed argument is unboxed into the primitive field, so passing null throws
    * NullPointerException.
    */
   public void setUpdateDirtyFields(Boolean updateDirtyFields) {
      this.updateDirtyFields = updateDirtyFields;
   }

   @Override
   public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);
      // entityClass is assigned after the superclass hook, so this value replaces whatever that
      // hook set before the insert.
      entityClass = "PlaceLogicalDeviceAccountRelDAO";
   }
}
