/*
 * Persists an equipment holder characteristic in the EQUIPMENTHOLDER_CHAR table and mirrors its
 * attributes onto a version object tied to the current business interaction. Setters always write
 * the base fields, then also write the cached version when BusinessInteractionUtils.hasVersion
 * reports one, and most getters read from that version instead of the base. While a business
 * interaction is active, setter calls record attribute names in dirtyFields, which feed isDirty
 * and getDirtyAttributeNames. The JPA and descriptor lifecycle hooks store a status code, and the
 * persist and update hooks flush queued created, updated and deleted related objects through the
 * JPA entity manager. The version lookups choose a version by business interaction oid or by time
 * period and cache the result in biVersion.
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
import oracle.communications.inventory.api.entity.EquipmentHolderCharacteristicVersion;
import oracle.communications.inventory.api.entity.InventoryState;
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
@Entity(name="EquipmentHolderCharacteristic")
@Table(name="EQUIPMENTHOLDER_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EquipmentHolderCharacteristicDAO")
public class EquipmentHolderCharacteristicDAO extends EquipmentHolderCharacteristicBaseDAO {
	private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction. It is filled by the lookup methods or
     * by setVersionObject, and it is dropped when it is deleted or belongs to another interaction.
     * It is transient, so it is never persisted and starts null after load or clone.
     */
    protected transient EquipmentHolderCharacteristicVersionDAO biVersion = null;

    /**
     * Raised only around the copy methods and the disassociation in preRemove, and always lowered
     * again before those methods return.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true by prePersist and by the versioned branch of preUpdate(event). preUpdate(event)
     * resets it to false on its clean exit, its read-only path and its normal end.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() runs super.preUpdate(). Any preUpdate(event) that fires in that
     * window returns at once without doing versioning work.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag. The next preUpdate(event) that reaches it clears it and only calls super, so
     * dirty checks and queue flushing are skipped that one time.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last lifecycle hook seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Related objects queued for the entity manager. The hooks persist, merge or remove their
     * contents and then set the field to null so a later hook does not repeat the work.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Attribute names set through the setters while a business interaction exists. They are
     * cleared on postLoad, gathered from the original object in postMerge, and make isDirty true
     * whenever the set is non-empty.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters skip recording names. copyToVersionedObject turns it off on the
     * target during its copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start hidden, with visibility set to HIDE.
     */
    public EquipmentHolderCharacteristicDAO() {
        UserEnvironment env = null;

        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    public Object clone()
    {
    	// Using the no-arg constructor means the clone starts with default transient state: no
    	// cached version, empty dirty set and HIDE visibility. copyTo then fills it from this
    	// object.
    	EquipmentHolderCharacteristicDAO aEquipmentHolderCharacteristicDAO = new EquipmentHolderCharacteristicDAO();
      
        copyTo(aEquipmentHolderCharacteristicDAO);
        return aEquipmentHolderCharacteristicDAO;
    }
    
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        //Adds the locally tracked dirty fields to the automatically determined dirty attributes.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        // Adds to the set returned by super, so a name recorded by a setter is reported even when
        // the automatic comparison did not list it.
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    public void postLoad() {
        // set the lifeCycle event
        lifeCycleStatus = 0;
        // A freshly loaded object starts with no recorded names, so isDirty falls back to super
        // until a setter runs again.
        dirtyFields.clear();

        super.postLoad();
    }

    public void preRemove() {
        // set the lifeCycle event
        lifeCycleStatus = 1;

        // On a read-only object the removal is only logged and goes on.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        setIgnoreVersion(true);

        // if the object state is active then leave the object related
        // to the Business Interaction, otherwise disassociate it.
        if (ObjectState.ACTIVE.equals(getObjectState())) {
            // leave in place for the time being
        } else {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    public void prePersist() {
        // set the lifeCycle event
        lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // The versioned pre-store step runs before the queued objects are flushed.
        BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        //Persist any Indirectly Related Objects directly from the DAO layer.
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }

        //Merge
        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    public void preUpdate() {
        // set the lifeCycle event
        lifeCycleStatus = 3;

        // Marks the no-arg hook as running so that preUpdate(event) stays inert while
        // super.preUpdate() executes.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }


    public void postInsert(DescriptorEvent event) {
        // indicate that a wrapper should be created for the version content to be copied to.
        useWrapper = true;

        super.postInsert(event);
    }

    public void postMerge(DescriptorEvent event) {
        // set the lifeCycle event
        lifeCycleStatus = 6;

        super.postMerge(event);

        // After the merge, the cached version is added back to the versions collection if
        // contains() does not find it. This only happens when both are non-null.
        if ((biVersion != null) && (getVersions() != null) && (!getVersions().contains(biVersion))) {
                getVersions().add(biVersion);
        }

        //Collect the dirtyFields of the original object
        EquipmentHolderCharacteristicDAO originalObject = (EquipmentHolderCharacteristicDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    public void prePersist(DescriptorEvent event) {
        // set the lifeCycle event
        lifeCycleStatus = 4;

        super.prePersist(event);
    }

    public void preUpdate(DescriptorEvent event) {
        // set the lifeCycle event
        lifeCycleStatus = 5;
        // Versioning work runs only outside preUpdate() and only for objects not marked deleted.
        if (!inPreUpdate && !isDeleted()) {
            UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
            // While the unit of work has a recalculateChangeSet property set, this hook does
            // nothing, not even calling super.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                //Skip while the change set is being recalculated.
                return;
            }

            // Any queue that is non-null, even an empty one, sends control to super and returns
            // early, so the queues are not flushed on this path.
            if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
                super.preUpdate(event);
                return;
            }

            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
                return;
            }

            updateVersion = true;

            // Example: with no recorded names and super.isDirty() false, the hook resets
            // updateVersion and returns before super.preUpdate(event) is called.
            if (!isDirty())
            {
                updateVersion = false;
                return;
            }

            // For a read-only object, updateVersion is turned off and the update is logged, but
            // the rest of the hook still runs.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            super.preUpdate(event);

            BusinessInteractionUtils.preStoreVersioned(this);

            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

            //Delete any outstanding Indirectly Related Objects directly from the DAO layer.
            if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                for (Object o : deletedObjectsForVersioning) {
                    jpaEM.remove(o);
                }
                deletedObjectsForVersioning = null;
            }

            //Merge any outstanding Indirectly Related Objects directly from the DAO layer
            if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
                for (Object o : updatedObjectsForVersioning) {
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }

            //Persist any outstanding NEW Indirectly Related Objects directly from the DAO layer.
            if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                for (Object o : createdObjectsForVersioning) {
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }

            updateVersion = false;
        }
    }

    public boolean isDirty()
    {
        // Any recorded setter name counts as dirty before super's own check is asked.
        if (!dirtyFields.isEmpty()) {
            return true;
        }
        return super.isDirty();
    }

    //
    // the following accessors return the values of the current version when there is one.
    //
    public Date getStartDate() {
        // The date comes from the cached version whenever hasVersion holds, otherwise from the
        // base field. The getters below follow the same pattern.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    public String getName() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getName();
        } else {
            return super.getName();
        }
    }

    public void setName(String name) {
        // The base field is always written. The cached version is written as well when hasVersion
        // holds. Example: with no business interaction, setName("A") changes only the base and
        // records no dirty name.
        super.setName(name);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setName(name);
        }
        // The name is recorded only while dirty tracking is on and a business interaction is
        // present.
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("name");
       }
    }
    public String getValue() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getValue();
        } else {
            return super.getValue();
        }
    }

    public void setValue(String value) {
        super.setValue(value);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setValue(value);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("value");
       }
    }

    public String getLabel() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLabel();
        } else {
            return super.getLabel();
        }
    }

    public void setLabel(String label) {
        super.setLabel(label);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLabel(label);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("label");
       }
    }

    public boolean getIsReturnOID() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getIsReturnOID();
        } else {
            return super.getIsReturnOID();
        }
    }

    /**
     * The copy methods call this with true and then false, so each call also records "isReturnOID"
     * when tracking is on and a business interaction is present.
     */
    public void setIsReturnOID(boolean isReturnOID) {
        super.setIsReturnOID(isReturnOID);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setIsReturnOID(isReturnOID);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("isReturnOID");
       }
    }

    /**
     * Unlike the other getters, this always reads the base field, even though the setter below
     * also writes the version.
     */
    public InventoryState getAdminState() {
        return super.getAdminState();
    }

    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
       }
    }

    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("objectState");
       }
    }

    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        } else {
            return super.getActivity();
        }
    }

    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
       }
    }

    /**
     * The audit values (last modified and created) come from the version when one exists, so they
     * describe the version row rather than the base row.
     */
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }
    }

    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        } else {
            return super.getLastModifiedUser();
        }
    }

    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }

    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
       }
    }

    /**
     * Returns the cache as it stands, with no lookup. The result may be null or belong to an
     * earlier business interaction.
     */
    public EquipmentHolderCharacteristicVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    public EquipmentHolderCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
      // Three cases are handled. If deleted versions are wanted and the cache holds a deleted one,
      // the cache is returned. If deleted versions are not wanted, the normal lookup runs.
      // Otherwise the lookup that includes deleted versions runs.
      if (returnDeleted && biVersion != null && isDeleted(biVersion))
      {
          return biVersion;
      }
      if (!returnDeleted)
      {
        return getVersionObject();
      }
      return getVersionObjectWithDeleted(returnDeleted);

    }
    /**
     * Returns null when there is no user environment or business interaction. Otherwise it reuses
     * the cache or scans the versions, and caches the first match.
     */
    public EquipmentHolderCharacteristicVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        if (biVersion != null) {
            // A deleted cached version is dropped and the collection is scanned instead.
            if (isDeleted(biVersion)) {
                biVersion = null;
            }
            else {
            BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
            // The cache is reused only if it belongs to the same interaction and has a positive
            // entity id. Example: current oid 42, cached oid 42, entity id 7 gives the cache back.
            // An entity id of 0 forces a rescan.
            if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                return biVersion;
            } else {
                // the cached version does not belong to the current business
                // interaction, so drop it and look up the matching one.
                biVersion = null;
            }
            }
        }

        Collection<EquipmentHolderCharacteristicVersion> theVersions = getVersions();

        // look for the version of our business interaction or for a matching time period ...
        if (!Utils.isEmpty(getVersions())) {
            for (EquipmentHolderCharacteristicVersion version : theVersions) {
               // Deleted versions are never chosen here.
               if (isDeleted(version))
               {
                   continue;
               }
                LifeCycleManaged lcm = (LifeCycleManaged) version;

                // check if this is the version to be used ...
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // check for non-persistent versions
                if (versionBI != null) {
                    // A version that has an interaction matches only by oid. A version without one
                    // matches when its start date equals the current interaction's end date.
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) { //existing persistent version
                    found = true;
                }

                // The first match in iteration order wins and becomes the new cache. If nothing
                // matches, the cache stays null and null is returned.
                if (found) {
                    biVersion = (EquipmentHolderCharacteristicVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    private EquipmentHolderCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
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
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                // the cached version does not belong to the current business
                // interaction, so drop it and look up the matching one.
                biVersion = null;
                }
            }
        }

        Collection<EquipmentHolderCharacteristicVersion> theVersions = getVersions();

        // look for the version of our business interaction or for a matching time period,
        // including deleted versions ...
        if (!Utils.isEmpty(getVersions())) {
            // Unlike getVersionObject, there is no deletion check in this loop, so a deleted
            // version can be returned and cached.
            for (EquipmentHolderCharacteristicVersion version : theVersions) {

                LifeCycleManaged lcm = (LifeCycleManaged) version;

                // check if this is the version to be used ...
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // check for non-persistent versions
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) { //existing persistent version
                    found = true;
                }

                if (found) {
                    biVersion = (EquipmentHolderCharacteristicVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching rules and skips deleted versions, but it neither reads nor updates
     * the biVersion cache.
     */
    public EquipmentHolderCharacteristicVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<EquipmentHolderCharacteristicVersion> theVersions = getVersions();

        // now we need to check for our business interaction and for a valid for time period ...
        // by this strategy, there may not be a valid version returned
        if (!Utils.isEmpty(getVersions())) {
            for (EquipmentHolderCharacteristicVersion version : theVersions) {
                if (isDeleted(version)) {
                        continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;

                // check if this is the version to be used ...
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // check for non-persistent versions
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) { //existing persistent version
                    found = true;
                }

                if (found) {
                    return (EquipmentHolderCharacteristicVersionDAO) version;
                }
            }
        }
        return null;
    }

    public void setVersionObject(EquipmentHolderCharacteristicVersion version) {
        // The cast requires the given version to be an EquipmentHolderCharacteristicVersionDAO. A
        // null clears the cache.
        biVersion = (EquipmentHolderCharacteristicVersionDAO)version;
    }

    /**
     * Copies the structure of this object to the version object, including oids.
     * @param versionObject
     */
    public void copyToVersionObject(Version versionObject) {
        // The three flags are raised before copying and are restored on both exits below.
        setIgnoreVersion(true);
        setIsReturnOID(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version object takes the plain copy. An existing one takes the overload called
        // with true.
        if (isNew(versionObject)) {
            copyTo((EquipmentHolderCharacteristicBaseDAO)versionObject);
        }
        else {
            copyTo((EquipmentHolderCharacteristicBaseDAO)versionObject, true);
        }

        if (!isNew(versionObject)) {
          // isDirty also sees names recorded by setters, including the setIsReturnOID(true) call
          // above when a business interaction is present.
          if (!isDirty()) {
             versionObject.setIgnoreLifeCycleManaged(false);
             setIsReturnOID(false);
             setIgnoreVersion(false);
             return;
        }
          Set<String> dirtySet= null;
          HashMap<String,String> dirtyMap = new HashMap<String,String>();
          dirtySet = getDirtyAttributeNames(this);
          for (String dirtyAttribute : dirtySet)
          {
              dirtyMap.put(dirtyAttribute,dirtyAttribute);
          }
        }

        // The flags are lowered again before the method returns.
        versionObject.setIgnoreLifeCycleManaged(false);
        setIsReturnOID(false);
        setIgnoreVersion(false);
    }


    public void copyToVersionedObject(Versioned versioned)
    {
    	((EquipmentHolderCharacteristicDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        setIsReturnOID(true);
        // Dirty tracking is turned off on the target so that its setters do not record names while
        // primitive fields are copied into it. Both objects have versioning ignored for the
        // duration of the copy.
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((EquipmentHolderCharacteristicBaseDAO)versioned);
        ((EquipmentHolderCharacteristicDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        setIsReturnOID(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * @return whether versioning is currently ignored for this object
     */
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    /**
     * @param ignoreVersion whether versioning should be ignored for this object
     */
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * These accessors hand the queue over by reference. The hooks later null only this field after
     * flushing, so they never modify the caller's collection.
     */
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
     * Returns the code stored by the most recent lifecycle hook, using the mapping given on the
     * field.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return isForTransfer;
    }

    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
    	this.updateDirtyFields = updateDirtyFields;
    }

    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after super runs, so this value replaces anything super set in entityClass
        // before the insert.
        this.entityClass = "EquipmentHolderCharacteristicDAO";
    }
}
