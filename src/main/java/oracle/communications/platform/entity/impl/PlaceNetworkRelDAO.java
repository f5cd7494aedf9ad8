/*
 * Maps the PlaceNetworkRel entity onto the Place_NetworkRel table and, when
 * BusinessInteractionUtils.hasVersion reports a version for the current business interaction,
 * routes most attribute reads to the cached version object biVersion. Setters write the base
 * field, copy the value into biVersion, and, while updateDirtyFields is set and a business
 * interaction is current, record the attribute name in dirtyFields, which getDirtyAttributeNames
 * merges into the superclass's list. The JPA and EclipseLink descriptor callbacks store a stage
 * number in lifeCycleStatus. On persist and update they also flush the created, updated and
 * deleted collections of related objects through the JPA entity manager. Version lookup matches
 * entries of getVersions against the user environment's business interaction and caches the match
 * in biVersion.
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
import oracle.communications.inventory.api.entity.PlaceNetworkRelVersion;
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
 * EclipseLink's InstantiationCopyPolicy makes copies by creating a new instance and copying
 * attributes, so the no-arg constructor runs for every copy. Rows of this subclass carry the
 * discriminator value PlaceNetworkRelDAO.
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceNetworkRel")
@Table(name = "Place_NetworkRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PlaceNetworkRelDAO")
public class PlaceNetworkRelDAO extends PlaceNetworkRelBaseDAO {
   private static final long serialVersionUID = 1L;

   /**
    * Cached version for the current business interaction. getVersionObject clears it when it is
    * deleted, belongs to another interaction or has no positive entity id, then searches again.
    */
   transient protected PlaceNetworkRelVersionDAO biVersion = null;
   /**
    * Held true around disassociation in preRemove and around the copies to and from version
    * objects.
    */
   transient protected boolean ignoreVersion = false;
   /**
    * True from prePersist onward and while preUpdate(event) runs its versioning branch; reset to
    * false when that branch ends, when nothing is dirty, or when the entity is read-only.
    */
   transient protected boolean updateVersion = false;
   /**
    * Guard so that preUpdate(event) returns at once if it runs while the no-arg preUpdate is
    * inside super.preUpdate.
    */
   transient protected boolean inPreUpdate = false;
   /**
    * One-shot flag: the next preUpdate(event) that reaches the versioning branch clears it and
    * only calls super.preUpdate.
    */
   transient protected boolean versionRemoved = false;
   /**
    * Last callback stage: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
    * prePersist(event), 5 preUpdate(event), 6 postMerge.
    */
   transient protected int lifeCycleStatus = 0;
   /**
    * Related objects to persist, merge or remove. Each is set to null once flushed, so a later
    * callback does not replay it.
    */
   transient protected Collection createdObjectsForVersioning = null;
   transient protected Collection updatedObjectsForVersioning = null;
   transient protected Collection deletedObjectsForVersioning = null;
   transient protected Boolean isForTransfer = false;
   transient protected Boolean isForBICopyTo = false;
   /**
    * Names of attributes changed through setters under a business interaction. Cleared on postLoad
    * and carried across merges in postMerge.
    */
   transient protected HashSet<String> dirtyFields = new HashSet<>();
   /**
    * When false, setters still write values but record nothing in dirtyFields.
    * copyToVersionedObject turns it off on the target during its copy.
    */
   transient protected boolean updateDirtyFields = true;

   /**
    * Every new instance, including those made by clone and by the copy policy, starts with HIDE
    * visibility.
    */
   public PlaceNetworkRelDAO() {
      UserEnvironment env = null;

      this.visibility = BusinessInteractionItemVisibility.HIDE;
   }

   /**
    * Builds the copy with the no-arg constructor plus copyTo rather than calling super.clone.
    */
   @Override
   public Object clone() {
      PlaceNetworkRelDAO obj = new PlaceNetworkRelDAO();
      copyTo(obj);
      return obj;
   }

   /**
    * Adds to the set that the superclass returns. For example, if super gives {name} and
    * dirtyFields holds {owner}, the result is {name, owner}.
    */
   @Override
   public Set<String> getDirtyAttributeNames(Persistent entity) {
      Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
      dirtyAttributeList.addAll(dirtyFields);
      return dirtyAttributeList;
   }

   /**
    * A freshly loaded row starts with no recorded setter changes and status 0.
    */
   public void postLoad() {
      lifeCycleStatus = 0;
      dirtyFields.clear();
      super.postLoad();
   }

   /**
    * A read-only entity is only logged; the removal still goes ahead. getObjectState may read from
    * biVersion, so the ACTIVE test uses the versioned state when one exists.
    */
   public void preRemove() {
      lifeCycleStatus = 1;

      if (BusinessInteractionUtils.isReadOnly(this)) {
         BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
      setIgnoreVersion(true);
      if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
         BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
      }
      setIgnoreVersion(false);
      super.preRemove();
   }

   @SuppressWarnings({
      "unchecked", "deprecation"
   })
   public void prePersist() {
      // Only the created and updated collections are flushed here: creations are persisted first,
      // then updates are merged. Deletions are handled only in preUpdate(event).
      lifeCycleStatus = 2;

      if (BusinessInteractionUtils.isReadOnly(this)) {
         BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
      // Runs before the collections are read, so anything set on them by this call is flushed in
      // the same pass.
      BusinessInteractionUtils.preStoreVersioned(this);
      updateVersion = true;

      JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

      if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
         for (Object o : createdObjectsForVersioning) {
            jpaEM.persist(o);
         }
         createdObjectsForVersioning = null;
      }

      if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
         for (Object o : updatedObjectsForVersioning) {
            jpaEM.merge(o);
         }
         updatedObjectsForVersioning = null;
      }

      super.prePersist();
   }

   @SuppressWarnings("deprecation")
   public void preUpdate() {
      // inPreUpdate is raised only for the duration of super.preUpdate(). Any preUpdate(event)
      // reached meanwhile exits after setting status 5.
      lifeCycleStatus = 3;
      inPreUpdate = true;
      super.preUpdate();
      inPreUpdate = false;
   }

   public void postInsert(DescriptorEvent event) {
      // The flag is set before super.postInsert so that the superclass code already sees it.
      useWrapper = true;
      super.postInsert(event);
   }

   public void postMerge(DescriptorEvent event) {
      lifeCycleStatus = 6;
      super.postMerge(event);
      // Re-adds the cached version to getVersions if the merged copy lacks it, and skips adding it
      // twice.
      if (biVersion != null && (this.getVersions() != null) && (!this.getVersions().contains(biVersion))) {
         this.getVersions().add(biVersion);
      }
      PlaceNetworkRelDAO originalObject = (PlaceNetworkRelDAO) event.getOriginalObject();
      // carry over the dirty fields of the original object
      dirtyFields.addAll(originalObject.dirtyFields);
   }

   /**
    * Records stage 4 and delegates; versioning work happens in the no-arg prePersist.
    */
   public void prePersist(DescriptorEvent event) {
      lifeCycleStatus = 4;
      super.prePersist(event);
   }

   @SuppressWarnings("deprecation")
   public void preUpdate(DescriptorEvent event) {
      lifeCycleStatus = 5;
      // Status is already 5 when this early return is taken, so getCurrentLifeCycleStatus reports
      // 5 even if no work was done.
      if (inPreUpdate || isDeleted()) {
         return;
      }


      UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
      // Any non-null value for recalculateChangeSet in the unit of work's properties skips the
      // whole callback, super.preUpdate included.
      Object flag = uow.getProperties().get("recalculateChangeSet");

      if (flag != null) {
         return;
      }
      // The versioning branch runs only when all three collections are null. If any is set, the
      // callback just delegates to super.
      if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
         if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
         }
         updateVersion = true;
         // A clean entity skips super.preUpdate and preStoreVersioned entirely.
         if (!this.isDirty()) {
            updateVersion = false;
            return;
         }
         // Read-only entities are logged and have updateVersion cleared, but the update still
         // continues through super and preStoreVersioned.
         if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
         }
         super.preUpdate(event);
         BusinessInteractionUtils.preStoreVersioned(this);

         JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

         // The collections are checked again here because they are read after super.preUpdate and
         // preStoreVersioned. Any set during those calls are flushed in this order: removals, then
         // merges, then persists, each nulled afterwards.
         if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
            for (Object o : deletedObjectsForVersioning) {
               jpaEM.remove(o);
            }
            deletedObjectsForVersioning = null;
         }

         if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
               jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
         }

         if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
               jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
         }
         updateVersion = false;
         return;
      } else {
         super.preUpdate(event);
         return;
      }
   }

   /**
    * When a version applies, the value comes from biVersion rather than the base field. The other
    * overridden getters below follow the same rule.
    */
   public String getToEntityRoleKey() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getToEntityRoleKey();
      }

      return super.getToEntityRoleKey();
   }

   /**
    * The base field is always written. biVersion gets a copy when a version applies. For example,
    * setting a role key under an active business interaction with tracking on adds toEntityRoleKey
    * to dirtyFields.
    */
   public void setToEntityRoleKey(String toEntityRoleKey) {
      super.setToEntityRoleKey(toEntityRoleKey);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setToEntityRoleKey(toEntityRoleKey);
      }
      if (!updateDirtyFields) {
         return;
      }
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("toEntityRoleKey");
      }
   }

   public String getFromEntityRoleKey() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getFromEntityRoleKey();
      }

      return super.getFromEntityRoleKey();
   }

   /**
    * Same write, copy and record sequence as setToEntityRoleKey, recording fromEntityRoleKey.
    */
   public void setFromEntityRoleKey(String fromEntityRoleKey) {
      super.setFromEntityRoleKey(fromEntityRoleKey);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setFromEntityRoleKey(fromEntityRoleKey);
      }
      if (!updateDirtyFields) {
         return;
      }
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("fromEntityRoleKey");
      }
   }

   /**
    * Audit getters such as this one have no matching setter override here, so only reads are
    * redirected to the version.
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
    * Records createdUser under the same conditions as the other setters.
    */
   public void setCreatedUser(String createdUser) {
      super.setCreatedUser(createdUser);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setCreatedUser(createdUser);
      }
      if (!updateDirtyFields) {
         return;
      }
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("createdUser");
      }
   }

   public String getPartition() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getPartition();
      }

      return super.getPartition();
   }

   /**
    * Records partition; with updateDirtyFields off, the value is still copied to biVersion.
    */
   public void setPartition(String partition) {
      super.setPartition(partition);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setPartition(partition);
      }
      if (!updateDirtyFields) {
         return;
      }
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("partition");
      }
   }

   public String getOwner() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getOwner();
      }

      return super.getOwner();
   }

   /**
    * Records owner under a current business interaction.
    */
   public void setOwner(String owner) {
      super.setOwner(owner);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setOwner(owner);
      }
      if (!updateDirtyFields) {
         return;
      }
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("owner");
      }
   }

   public String getPermissions() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getPermissions();
      }

      return super.getPermissions();
   }

   /**
    * Records permissions under a current business interaction.
    */
   public void setPermissions(String permissions) {
      super.setPermissions(permissions);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setPermissions(permissions);
      }
      if (!updateDirtyFields) {
         return;
      }
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("permissions");
      }
   }

   /**
    * Start and end dates come from the version when one applies.
    */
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
    * Reads the base field directly without consulting biVersion, while setAdminState still copies
    * into it.
    */
   public InventoryState getAdminState() {

      return super.getAdminState();
   }

   public void setAdminState(InventoryState adminState) {
      super.setAdminState(adminState);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setAdminState(adminState);
      }
      if (!updateDirtyFields) {
         return;
      }
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("adminState");
      }
   }

   /**
    * The ACTIVE check in preRemove goes through this getter, so a versioned state takes precedence
    * there.
    */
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
      if (!updateDirtyFields) {
         return;
      }
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("objectState");
      }
   }


   public Activity getActivity() {
      if (BusinessInteractionUtils.hasVersion(this)) {
         return biVersion.getActivity();
      }

      return super.getActivity();
   }

   /**
    * Records activity under a current business interaction.
    */
   public void setActivity(Activity activity) {
      super.setActivity(activity);
      if (BusinessInteractionUtils.hasVersion(this)) {
         biVersion.setActivity(activity);
      }
      if (!updateDirtyFields) {
         return;
      }
      if (UserEnvironmentFactory.getBusinessInteraction() != null) {
         dirtyFields.add("activity");
      }
   }

   /**
    * Returns the cache as it stands, with no lookup, so it can be null until getVersionObject has
    * run.
    */
   @Override
   public PlaceNetworkRelVersionDAO getCurrentVersionObject() {
      return biVersion;
   }



   /**
    * With returnDeleted, a deleted cached version is returned as is; otherwise the search includes
    * deleted versions. Without returnDeleted, deleted versions are skipped.
    */
   public PlaceNetworkRelVersionDAO getVersionObject(boolean returnDeleted) {
      if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
         return this.biVersion;
      }
      if (!returnDeleted) {
         return getVersionObject();
      }
      return getVersionObjectWithDeleted(returnDeleted);
   }

   /**
    * Returns null when there is no user environment or business interaction. The cache is reused
    * only if it is not deleted, its interaction has the same oid and its entity id is above 0.
    */
   public PlaceNetworkRelVersionDAO getVersionObject() {
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) {
         bi = (BusinessInteraction) env.getBusinessInteraction();
      }
      if (bi == null) {
         return (null);
      }

      if (biVersion != null) {
         if (isDeleted(biVersion)) {
            biVersion = null;
         } else {
            BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
            if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
               return (biVersion);
            } else {
               biVersion = null;
            }
         }
      }

      // Search order follows the collection's iteration order, and the first match wins and is
      // cached.
      Collection<PlaceNetworkRelVersion> theVersions = this.getVersions();
      if (!Utils.isEmpty(this.getVersions())) {
         for (PlaceNetworkRelVersion version : theVersions) {
            if (isDeleted(version)) {
               continue;
            }
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
               if (versionBI.getOid().equals(bi.getOid())) {
                  found = true;
               }
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
               found = true;
            }

            if (found) {
               biVersion = (PlaceNetworkRelVersionDAO) version;
               return (biVersion);
            }
         }
      }

      return (null);
   }

   /**
    * Same search as getVersionObject, except that deleted versions in the collection can match.
    */
   private PlaceNetworkRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) {
         bi = (BusinessInteraction) env.getBusinessInteraction();
      }
      if (bi == null) {
         return (null);
      }

      if (biVersion != null) {
         if (isDeleted(biVersion)) {
            biVersion = null;
         } else {
            BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
            if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
               return (biVersion);
            } else {
               biVersion = null;
            }
         }
      }

      Collection<PlaceNetworkRelVersion> theVersions = this.getVersions();
      if (!Utils.isEmpty(this.getVersions())) {
         for (PlaceNetworkRelVersion version : theVersions) {
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
               if (versionBI.getOid().equals(bi.getOid())) {
                  found = true;
               }
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
               found = true;
            }

            if (found) {
               biVersion = (PlaceNetworkRelVersionDAO) version;
               return (biVersion);
            }
         }
      }

      return (null);
   }


   /**
    * Same matching as getVersionObject, skipping deleted versions, but it neither reads nor
    * updates the biVersion cache.
    */
   @Override
   public PlaceNetworkRelVersionDAO getNonTransientVersionObject() {
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;
      if (env != null) {
         bi = (BusinessInteraction) env.getBusinessInteraction();
      }
      if (bi == null) {
         return (null);
      }
      Collection<PlaceNetworkRelVersion> theVersions = this.getVersions();
      if (!Utils.isEmpty(this.getVersions())) {
         for (PlaceNetworkRelVersion version : theVersions) {
            if (isDeleted(version)) {
               continue;
            }
            LifeCycleManaged lcm = (LifeCycleManaged) version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
               if (versionBI.getOid().equals(bi.getOid())) {
                  found = true;
               }
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
               found = true;
            }

            if (found) {
               return (PlaceNetworkRelVersionDAO) version;
            }
         }
      }

      return (null);
   }

   public void setVersionObject(PlaceNetworkRelVersion version) {
      // The argument must be a PlaceNetworkRelVersionDAO, or the cast throws ClassCastException.
      biVersion = (PlaceNetworkRelVersionDAO) version;
   }

   /**
    * A new version object gets a full copyTo; an existing one gets copyTo with the true flag. Both
    * sides have their ignore flags raised during the copy.
    */
   @Override
   public void copyToVersionObject(Version versionObject) {
      this.setIgnoreVersion(true);
      versionObject.setIgnoreLifeCycleManaged(true);
      if (isNew(versionObject)) {
         this.copyTo((PlaceNetworkRelBaseDAO) versionObject);
      } else {
         this.copyTo((PlaceNetworkRelBaseDAO) versionObject, true);
      }

      if (!isNew(versionObject)) {
         // A clean entity returns here after lowering both flags; the other path lowers them at
         // the end.
         if (!isDirty()) {
            versionObject.setIgnoreLifeCycleManaged(false);
            this.setIgnoreVersion(false);
            return;
         }
         Set<String> dirtySet = null;
         HashMap<String, String> dirtyMap = new HashMap<String, String>();

         dirtySet = this.getDirtyAttributeNames(this);


         for (String dirtyAttribute : dirtySet) {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);

         }
      }

      versionObject.setIgnoreLifeCycleManaged(false);
      this.setIgnoreVersion(false);
   }

   /**
    * Only primitive-typed attributes are copied. Tracking is turned off on the target so the
    * copied values are not recorded as changes, and the target must be a PlaceNetworkRelDAO.
    */
   @Override
   public void copyToVersionedObject(Versioned versioned) {
      ((PlaceNetworkRelDAO) versioned).setUpdateDirtyFields(false);
      this.setIgnoreVersion(true);
      versioned.setIgnoreVersion(true);
      this.copyPrimitiveTypesTo((PlaceNetworkRelBaseDAO) versioned);
      ((PlaceNetworkRelDAO) versioned).setUpdateDirtyFields(true);
      this.setIgnoreVersion(false);
      versioned.setIgnoreVersion(false);
   }

   public boolean isIgnoreVersion() {
      return this.ignoreVersion;
   }

   public void setIgnoreVersion(boolean ignoreVersion) {
      this.ignoreVersion = ignoreVersion;
   }


   /**
    * Objects that are persisted, merged or removed along with this entity
    * in prePersist and preUpdate.
    */

   public Collection getCreatedObjectsForVersioning() {
      return createdObjectsForVersioning;
   }

   /**
    * Replaces any collection not yet flushed. A non-null value also sends preUpdate(event) down
    * its plain super path.
    */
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

   /**
    * Setting true makes the next preUpdate(event) with empty collections skip dirty checking and
    * versioning.
    */
   public void setVersionRemoved(boolean versionRemoved) {
      this.versionRemoved = versionRemoved;
   }

   /**
    * Returns the life cycle callback stage last recorded for this entity.
    */
   public int getCurrentLifeCycleStatus() {
      return this.lifeCycleStatus;
   }

   public void aboutToUpdate(DescriptorEvent event) {
      super.aboutToUpdate(event);
   }

   /**
    * Stored as a Boolean, so it may be null.
    */
   public void setIsForTransfer(Boolean isForTransfer) {
      this.isForTransfer = isForTransfer;
   }

   public Boolean isForTransfer() {
      return isForTransfer;
   }

   /**
    * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
    */
   public void setUpdateDirtyFields(Boolean updateDirtyFields) {
      this.updateDirtyFields = updateDirtyFields;

   }
   public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);

      // Set after super.aboutToInsert, so it overrides any value the superclass assigned.
      entityClass = PlaceNetworkRelDAO.class.getSimpleName();

   }

}
