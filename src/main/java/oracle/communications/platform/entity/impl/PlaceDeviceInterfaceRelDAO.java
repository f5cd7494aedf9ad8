/*
 * A JPA entity for a place-to-device-interface relationship whose attribute reads and writes are
 * redirected to a per-business-interaction version object whenever
 * BusinessInteractionUtils.hasVersion reports one. Most getters return the value held by the
 * cached biVersion, while setters write the base field, mirror the value into biVersion and record
 * the attribute name in dirtyFields when a business interaction is current. Version lookup takes
 * the business interaction from the user environment, matches it against the versions collection
 * and caches the match in biVersion. Lifecycle callbacks store a phase code in lifeCycleStatus,
 * flush the queued version objects through the JPA entity manager, and carry dirty names across a
 * merge.
 */
package oracle.communications.platform.entity.impl;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * The discriminator string is the same one assigned to entityClass in aboutToInsert, so renaming
 * the class means changing both.
 */
@InstantiationCopyPolicy
@Entity(name = "PlaceDeviceInterfaceRel")
@Table(name = "Place_deviceInterfaceRel")
@Customizer(oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer.class)
@DiscriminatorValue(value = "PlaceDeviceInterfaceRelDAO")
public class PlaceDeviceInterfaceRelDAO
        extends PlaceDeviceInterfaceRelBaseDAO  {

    private static final long serialVersionUID = 1L;
    /**
     * Set on a match by getVersionObject or getVersionObjectWithDeleted, or directly by
     * setVersionObject. Those lookups clear it when it is deleted, belongs to another interaction,
     * or has no positive entity id. Getters and setters dereference it with no null check once
     * hasVersion returns true.
     */
    protected transient PlaceDeviceInterfaceRelVersionDAO biVersion = null;
    /**
     * Raised only around the business-interaction disassociation in preRemove and around the
     * copies in copyToVersionObject and copyToVersionedObject, then lowered again on normal exit.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * prePersist raises this and leaves it raised. preUpdate(event) raises it before its dirty
     * check and lowers it on each normal return after that point.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate is running super.preUpdate(). A preUpdate(event)
     * entered in that window records status 5 and returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(event) that gets past its earlier exits clears it and goes
     * straight to super, skipping the dirty check, preStoreVersioned and the queue flush.
     */
    protected transient boolean versionRemoved = false;
    //0-postLoad, 1-preRemove, 2-prePersist, 3-preUpdate, 4-prePersist(event), 5-preUpdate(event), 6-postMerge
    protected transient int lifeCycleStatus = 0;
    /**
     * prePersist and preUpdate(event) persist each queued object and then null the field. A
     * non-null but empty collection stays in place.
     */
    protected transient java.util.Collection createdObjectsForVersioning = null;
    /**
     * prePersist and preUpdate(event) merge each queued object and then null the field. A non-null
     * but empty collection stays in place.
     */
    protected transient java.util.Collection updatedObjectsForVersioning = null;
    /**
     * Only preUpdate(event) drains this queue, with remove; prePersist leaves it untouched.
     */
    protected transient java.util.Collection deletedObjectsForVersioning = null;
    /**
     * Boxed, so after setIsForTransfer(null) the isForTransfer() method returns null rather than
     * false.
     */
    protected transient java.lang.Boolean isForTransfer = false;
    protected transient java.lang.Boolean isForBICopyTo = false;
    // dirty attribute-name
    protected transient java.util.HashSet<String> dirtyFields = new java.util.HashSet<String>();
    /**
     * Gates the dirty-name recording in every setter. copyToVersionedObject switches it off on its
     * target while copying, so copied values are not logged as edits.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Every new instance, including those made by clone, starts with visibility HIDE.
     */
    public PlaceDeviceInterfaceRelDAO() {
        oracle.communications.inventory.api.framework.security.UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Object clone() {
    	// Builds the copy through the constructor and copyTo instead of Object.clone. Fields that
    	// copyTo does not set keep their initial values, such as HIDE visibility and an empty
    	// dirtyFields.
    	PlaceDeviceInterfaceRelDAO obj = new PlaceDeviceInterfaceRelDAO();

        copyTo(obj);

        return obj;
    }
    /**
     * Returns the set of dirty attribute names, including the ones tracked by this DAO.
     *
     */
    @Override
    public java.util.Set<String> getDirtyAttributeNames(
            oracle.communications.platform.persistence.Persistent entity) {
        // The entity argument only reaches super, so the names added here are always this object's
        // own dirtyFields. addAll changes the set that super returned, and because the result is a
        // Set, a name reported by both sources appears once.
        java.util.Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

// <editor-fold defaultstate="collapsed" desc="lifecycle methods">
    /**
     *  Entity lifecycle methods
     */
    @Override
    public void postLoad() {
        // A fresh load has no pending edits, so names gathered before it are dropped before super
        // runs.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        // A read-only object is only logged here; the removal goes on.
        lifeCycleStatus = 1;
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this)) {
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // The object-state check below runs with ignoreVersion already raised. Only objects that
        // are not ACTIVE are disassociated from their business interaction, while ACTIVE ones go
        // straight to super.
        setIgnoreVersion(true);
        if (!oracle.communications.inventory.api.ObjectState.ACTIVE.equals(getObjectState())) {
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
        // The queues are read only after preStoreVersioned returns, so anything assigned to them
        // by then is written in this same callback.
        oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;

        // Queued objects are persisted first and merged second. Each queue is nulled after its
        // pass so a later callback cannot write it again.
        org.eclipse.persistence.jpa.JpaEntityManager jpaEM = org.eclipse.persistence.jpa.JpaHelper.getEntityManager(getPersistenceManager());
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

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // The flag brackets only super.preUpdate(), which is the window in which preUpdate(event)
        // bails out early.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // useWrapper is raised before super.postInsert runs, so super's handling already sees it
        // set.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // Puts the chosen version back into the merged object's versions collection if it is
        // missing, and skips it when that collection is null or already holds it.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }

        // copy the rest of the dirty attribute name to this DAO from the original object
        PlaceDeviceInterfaceRelDAO originalObject = (PlaceDeviceInterfaceRelDAO) event.getOriginalObject();
        // The cast expects the event's original object to be this class. Example: if the original
        // recorded "owner" and this copy recorded "partition", both names are present afterwards.
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // The exits come in order: inside preUpdate() or deleted; recalculation flag; pending
        // queues; versionRemoved; not dirty. Only an object that passes all of them gets
        // versioned.
        lifeCycleStatus = 5;

        if (inPreUpdate || isDeleted()) {
            return;
        }
        // The session is cast to UnitOfWorkImpl. The check tests only whether the key is present,
        // so any value, even Boolean.FALSE, stops the callback.
        org.eclipse.persistence.internal.sessions.UnitOfWorkImpl uow = (org.eclipse.persistence.internal.sessions.UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }
        // Any non-null queue, even an empty one, hands over to super and returns without flushing.
        // The flush below therefore only drains collections assigned after this check.
        if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }

        if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        // Raised before the dirty check. A clean object lowers it and returns without calling
        // super at all.
        updateVersion = true;

        if (!isDirty()) {
            updateVersion = false;
            return;
        }
        // A read-only object is logged and loses updateVersion, but super, preStoreVersioned and
        // the flush below still run for it.
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        super.preUpdate(event);

        oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.preStoreVersioned(this);

        org.eclipse.persistence.jpa.JpaEntityManager jpaEM = org.eclipse.persistence.jpa.JpaHelper.getEntityManager(getPersistenceManager());
        // The order here is remove, then merge, then persist, and each queue is nulled after its
        // pass.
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
    }

    @Override
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {

        super.aboutToUpdate(event);
    }
// </editor-fold> end entity lifecycle methods

// <editor-fold defaultstate="collapsed" desc="BusinessInteractionVersioned methods">
    /**
     *  Entity attribute methods
     */
    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after super.aboutToInsert, so the stored value is this string whatever super
        // set.
        entityClass = "PlaceDeviceInterfaceRelDAO";
    }

    @Override
    public String getToEntityRoleKey() {
        // When hasVersion is true, the version's value is returned as it is, even if it is null;
        // the base field is read only when there is no version. The other versioned getters below
        // follow the same rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.lang.String obj = biVersion.getToEntityRoleKey();
           
                return obj;
            
        }
        return super.getToEntityRoleKey();
    }

    @Override
    public void setToEntityRoleKey(String toEntityRoleKey) {
        // The base field is written first and then mirrored into biVersion. Example: with a
        // version present, setToEntityRoleKey("A") leaves both copies at "A", and
        // getToEntityRoleKey() then answers from biVersion. The other setters follow the same
        // pattern.
        super.setToEntityRoleKey(toEntityRoleKey);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setToEntityRoleKey(toEntityRoleKey);
            
        }

        // for dirty tracking
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            // Names are recorded only while a business interaction is current and
            // updateDirtyFields is on. They are plain strings, so renaming an attribute means
            // changing the literal by hand.
            dirtyFields.add("toEntityRoleKey");
        }
    }

    @Override
    public String getFromEntityRoleKey() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.lang.String obj = biVersion.getFromEntityRoleKey();
           
                return obj;
            
        }
        return super.getFromEntityRoleKey();
    }

    @Override
    public void setFromEntityRoleKey(String fromEntityRoleKey) {
        super.setFromEntityRoleKey(fromEntityRoleKey);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setFromEntityRoleKey(fromEntityRoleKey);
            
        }

        // for dirty tracking
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("fromEntityRoleKey");
        }
    }

    @Override
    public java.util.Date getLastModifiedDate() {
        // No setter for this value appears in this class; with a version present, the version
        // alone supplies it.
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.util.Date obj = biVersion.getLastModifiedDate();
           
                return obj;
            
        }
        return super.getLastModifiedDate();
    }

    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.lang.String obj = biVersion.getLastModifiedUser();
           
                return obj;
            
        }
        return super.getLastModifiedUser();
    }

    @Override
    public java.util.Date getCreatedDate() {
        // Like getLastModifiedDate, this has no setter in this class and reads from the version
        // when one is present.
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.util.Date obj = biVersion.getCreatedDate();
           
                return obj;
            
        }
        return super.getCreatedDate();
    }

    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.lang.String obj = biVersion.getCreatedUser();
           
                return obj;
            
        }
        return super.getCreatedUser();
    }

    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
            
        }

        // for dirty tracking
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }

    @Override
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.lang.String obj = biVersion.getPartition();
           
                return obj;
            
        }
        return super.getPartition();
    }

    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
            
        }

        // for dirty tracking
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("partition");
        }
    }

    @Override
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.lang.String obj = biVersion.getOwner();
           
                return obj;
            
        }
        return super.getOwner();
    }

    @Override
    public void setOwner(String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
            
        }

        // for dirty tracking
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("owner");
        }
    }

    @Override
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.lang.String obj = biVersion.getPermissions();
           
                return obj;
            
        }
        return super.getPermissions();
    }

    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
            
        }

        // for dirty tracking
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("permissions");
        }
    }

    @Override
    public java.util.Date getStartDate() {
        // With a version present the start date comes from it. The end date getter below works the
        // same way.
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.util.Date obj = biVersion.getStartDate();
           
                return obj;
            
        }
        return super.getStartDate();
    }

    @Override
    public java.util.Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           java.util.Date obj = biVersion.getEndDate();
           
                return obj;
            
        }
        return super.getEndDate();
    }

    @Override
    public oracle.communications.inventory.api.entity.InventoryState getAdminState() {
        // Reads only the base field; the copy that setAdminState writes into biVersion is not
        // consulted here.
        return super.getAdminState();
    }

    @Override
    public void setAdminState(oracle.communications.inventory.api.entity.InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
            
        }

        // for dirty tracking
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }

    @Override
    public oracle.communications.inventory.api.ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           // preRemove relies on this getter, so with a version present the ACTIVE test there uses
           // the version's state.
           oracle.communications.inventory.api.ObjectState obj = biVersion.getObjectState();
           
                return obj;
            
        }
        return super.getObjectState();
    }

    @Override
    public void setObjectState(oracle.communications.inventory.api.ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
            
        }

        // for dirty tracking
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("objectState");
        }
    }

    @Override
    public oracle.communications.inventory.api.Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           oracle.communications.inventory.api.Activity obj = biVersion.getActivity();
           
                return obj;
            
        }
        return super.getActivity();
    }

    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }

        // for dirty tracking
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }
// </editor-fold> end BusinessInteractionVersioned methods

// <editor-fold defaultstate="collapsed" desc="Versionable methods">
    @Override
    public PlaceDeviceInterfaceRelVersionDAO getCurrentVersionObject() {

        // Returns the cached field with no lookup, so it reflects the last match or
        // setVersionObject call and may be null.
        return biVersion;
    }

    @Override
    public PlaceDeviceInterfaceRelVersionDAO getVersionObject(boolean returnDeleted) {

        // Cases: returnDeleted with a deleted cached version returns that version; returnDeleted
        // false runs the normal lookup; returnDeleted with no such cached version runs the lookup
        // that also considers deleted versions.
        if (returnDeleted && biVersion != null) {
            if (isDeleted(biVersion)) {
                return biVersion;
            }
        }
        if (!returnDeleted) {
            return getVersionObject();
        }

        return getVersionObjectWithDeleted(returnDeleted);
    }

    @Override
    public PlaceDeviceInterfaceRelVersionDAO getVersionObject() {

        // With no user environment or no current business interaction, this returns null and
        // leaves the cache untouched.
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getUserEnvironment();
        oracle.communications.inventory.api.entity.BusinessInteraction bi = null;
        if (env != null) {
            bi = env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        // The cache is kept only if it is not deleted, belongs to the same interaction oid and has
        // a positive entity id. Example: a version cached under interaction X is dropped when the
        // current interaction is Y, and the scan below runs.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                oracle.communications.inventory.api.entity.BusinessInteraction previousBI = (oracle.communications.inventory.api.entity.BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
                    if (biVersion.getEntityId() > 0L) {
                        return biVersion;
                    } else {
                        biVersion = null;
                    }
                } else {
                    biVersion = null;
                }
            }
        }

        java.util.Collection<oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRelVersion> theVersions = getVersions();
        if (!oracle.communications.platform.util.Utils.isEmpty(getVersions())) {
            // Deleted versions are skipped. A version matches if its own interaction has the
            // current oid, or if it has no interaction and its validFor start equals the current
            // interaction's validFor end. A version tied to a different interaction never falls
            // through to the date test, and the first match in iteration order is cached.
            for (oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRelVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }

                oracle.communications.inventory.api.LifeCycleManaged lcm = (oracle.communications.inventory.api.LifeCycleManaged) version;

                boolean found = false;
                oracle.communications.inventory.api.entity.BusinessInteraction versionBI = (oracle.communications.inventory.api.entity.BusinessInteraction) version.getBusinessInteraction();
                oracle.communications.inventory.api.TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    biVersion = (PlaceDeviceInterfaceRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * This uses the same cache check and matching rules as getVersionObject, but the scan does not
     * skip deleted versions, so a deleted version can be returned and cached.
     */
    private PlaceDeviceInterfaceRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getUserEnvironment();
        oracle.communications.inventory.api.entity.BusinessInteraction bi = null;
        if (env != null) {
            bi = env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                oracle.communications.inventory.api.entity.BusinessInteraction previousBI = (oracle.communications.inventory.api.entity.BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
                    if (biVersion.getEntityId() > 0L) {
                        return biVersion;
                    } else {
                        biVersion = null;
                    }
                } else {
                    biVersion = null;
                }
            }
        }
        java.util.Collection<oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRelVersion> theVersions = getVersions();
        if (!oracle.communications.platform.util.Utils.isEmpty(getVersions())) {
            for (oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRelVersion version : theVersions) {
                oracle.communications.inventory.api.LifeCycleManaged lcm = (oracle.communications.inventory.api.LifeCycleManaged) version;

                boolean found = false;
                oracle.communications.inventory.api.entity.BusinessInteraction versionBI = (oracle.communications.inventory.api.entity.BusinessInteraction) version.getBusinessInteraction();
                oracle.communications.inventory.api.TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    biVersion = (PlaceDeviceInterfaceRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    @Override
    public PlaceDeviceInterfaceRelVersionDAO getNonTransientVersionObject() {

        // The scan matches the same way as getVersionObject but neither reads nor updates
        // biVersion, so a match is returned without being cached.
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getUserEnvironment();
        oracle.communications.inventory.api.entity.BusinessInteraction bi = null;
        if (env != null) {
            bi = env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        java.util.Collection<oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRelVersion> theVersions = getVersions();
        if (!oracle.communications.platform.util.Utils.isEmpty(getVersions())) {
            for (oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRelVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }

                oracle.communications.inventory.api.LifeCycleManaged lcm = (oracle.communications.inventory.api.LifeCycleManaged) version;

                boolean found = false;
                oracle.communications.inventory.api.entity.BusinessInteraction versionBI = (oracle.communications.inventory.api.entity.BusinessInteraction) version.getBusinessInteraction();
                oracle.communications.inventory.api.TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    return (PlaceDeviceInterfaceRelVersionDAO) version;
                }
            }
        }
        return null;
    }

    @Override
    public void setVersionObject(oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRelVersion version) {

        // The cast means a version of any other implementation class throws ClassCastException;
        // passing null clears the cache.
        biVersion = (PlaceDeviceInterfaceRelVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(oracle.communications.inventory.api.Version versionObject) {

        // Both ignore flags are raised for the copy. A new version object gets the one-argument
        // copyTo, while an existing one gets the two-argument form with true.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        if (isNew(versionObject)) {
            copyTo((PlaceDeviceInterfaceRelBaseDAO) versionObject);
        } else {
            copyTo((PlaceDeviceInterfaceRelBaseDAO) versionObject, true);
        }
        if (!isNew(versionObject)) {

            // For an existing version and a clean object, both flags are lowered before the early
            // return, just as at the normal exit.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }


            java.util.Set<String> dirtySet2 = null;
            java.util.HashMap<String, String> dirtyMap2 = new java.util.HashMap<String, String>();
            dirtySet2 = getDirtyAttributeNames(this);
            for (String dirtyAttribute2 : dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
        }

        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);

    }

    /**
     * Dirty tracking is turned off on the target and the ignore flags are raised on both objects
     * during the copy, so copied values do not appear among the target's dirty names. The cast
     * requires the target to be this class.
     */
    @Override
    public void copyToVersionedObject(oracle.communications.inventory.api.Versioned versioned) {

        ((PlaceDeviceInterfaceRelDAO) versioned).setUpdateDirtyFields(false);

        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo((PlaceDeviceInterfaceRelBaseDAO) versioned);

        ((PlaceDeviceInterfaceRelDAO) versioned).setUpdateDirtyFields(true);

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

    public java.util.Collection getCreatedObjectsForVersioning() {
        // Returns the live field, not a copy, so changes to the returned collection affect what
        // the callbacks flush.
        return createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(java.util.Collection createdObjectsForVersioning) {
        // Any non-null value, even an empty collection, makes preUpdate(event) take its early path
        // that skips the flush.
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public java.util.Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(java.util.Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public java.util.Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(java.util.Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        // Setting true makes the next qualifying preUpdate(event) skip versioning once.
        this.versionRemoved = versionRemoved;
    }

    public int getCurrentLifeCycleStatus() {
        // Returns one of the codes listed at the lifeCycleStatus field.
        return lifeCycleStatus;
    }

    public void setIsForTransfer(java.lang.Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public java.lang.Boolean isForTransfer() {
        return this.isForTransfer;
    }

    public void setUpdateDirtyFields(java.lang.Boolean updateDirtyFields) {
        // The Boolean is unboxed into a primitive field, so passing null throws
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }
// </editor-fold> end Versionable methods
}
