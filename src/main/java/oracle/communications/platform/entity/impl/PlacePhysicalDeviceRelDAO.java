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
import oracle.communications.inventory.api.entity.PlacePhysicalDeviceRelVersion;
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
 * Implementation class for the PlacePhysicalDeviceRel entity.
 */
@InstantiationCopyPolicy
@Entity(name = "PlacePhysicalDeviceRel")
@Table(name = "Place_PhysicalDeviceRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlacePhysicalDeviceRelDAO")
public class PlacePhysicalDeviceRelDAO
extends PlacePhysicalDeviceRelBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * BusinessInteractionVersion Object
     */
    protected transient PlacePhysicalDeviceRelVersionDAO biVersion = null;
    /**
     * Indicate to ignore saving the values to a version
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Indicates that the version is being updated
     */
    protected transient boolean updateVersion = false;
    /**
     * Indicate whether preUpdate() is in place.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * Indicates that the version was removed
     */
    protected transient boolean versionRemoved = false;
    /**
     * Field to keep track of which lifecycle stage this item may be into
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Collection of created objects in the current version
     */
    protected transient Collection createdObjectsForVersioning = null;
    /**
     * Collection of updated objects in the current version
     */
    protected transient Collection updatedObjectsForVersioning = null;
    /**
     * Collection of deleted objects in the current version
     */
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Is the current action is transfer
     */
    protected transient Boolean isForTransfer = Boolean.FALSE;
    /**
     * Is the current action is copy to
     */
    protected transient Boolean isForBICopyTo = Boolean.FALSE;
    /**
     * Names of the fields changed within a business interaction; cleared when loaded from database
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Flag to update dirty fields
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Constructor
     */
    public PlacePhysicalDeviceRelDAO() {
        UserEnvironment env = null;
        // New instances are hidden until visibility is changed.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Make a clone of itself
     *
     * @return a clone
     */
    @Override
    public Object clone() {
        // The new instance starts from the constructor's state, including HIDE visibility, before
        // this object's values are copied in.
        PlacePhysicalDeviceRelDAO obj = new PlacePhysicalDeviceRelDAO();
        this.copyTo(obj);
        return obj;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // The names recorded by the setters during a business interaction are added to the names
        // the parent reports as dirty.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Resets the lifecycle status and the collected dirty fields after loading.
     *
     * @see         javax.persistence.PostLoad
     */
    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        // Values just loaded are the baseline, so names collected before the load no longer count
        // as dirty.
        this.dirtyFields.clear();
        super.postLoad();
    }

    /**
     * This is invoked before a delete operation is cascaded to this entity.
     * An item that is not active is disassociated from its business interaction.
     *
     * @see         javax.persistence.PreRemove
     */
    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // A read-only item is only logged; the removal continues.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // ignoreVersion is raised so that changes made while disassociating are not saved to a
        // version. It is lowered again before the parent's removal handling.
        this.setIgnoreVersion(true);
        //disassociate from the business interaction if the item is not active.
        if (!(ObjectState.ACTIVE.equals(this.getObjectState()))) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * This is invoked before a persist operation is cascaded to this entity.
     * The versioned data is prepared and the pending created and updated
     * version objects are persisted and merged.
     *
     * @see         javax.persistence.PrePersist
     */
    @Override
    public void prePersist() {
        this.lifeCycleStatus = 2;
        // A read-only item is only logged; the persist continues.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        // An empty but non-null collection is not entered here and so is not reset to null. It
        // will still make preUpdate(DescriptorEvent) take its early return.
        if (this.createdObjectsForVersioning != null
                && !this.createdObjectsForVersioning.isEmpty()) {
            // Created objects are persisted before updated objects are merged. Each collection is
            // nulled afterwards so preUpdate(DescriptorEvent) does not treat it as pending.
            for (Object o: this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            // Reset to null so the check in preUpdate(DescriptorEvent) does not see these objects
            // as still pending.
            this.createdObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null
                && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o: this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    /**
     * This is invoked before an update operation is cascaded to this entity.
     * The inPreUpdate flag is set while the parent processing runs.
     *
     * @see         javax.persistence.PreUpdate
     */
    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        // inPreUpdate tells preUpdate(DescriptorEvent) to stand aside while the parent update
        // handling runs.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }


    /**
     * This is invoked after an insert of this entity.
     *
     * @see         javax.persistence.PostPersist
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
        super.postInsert(event);
    }

    /**
     * After merge, the current version object is added back to the versions
     * and the dirty fields of the original object are taken over.
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        // The contains check keeps the cached version from being added twice after repeated
        // merges.
        if (biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion)) {
            this.getVersions().add(biVersion);
        }
        PlacePhysicalDeviceRelDAO originalObject = (PlacePhysicalDeviceRelDAO)event.getOriginalObject();
        // Dirty field names accumulate across merges: the original's names are added to this
        // copy's set, not swapped in. The original object must be of this class.
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * This is invoked before a persist operation is cascaded to this entity.
     *
     * @see         javax.persistence.PrePersist
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * This is invoked before an update operation is cascaded to this entity.
     * When no version objects are pending, the versioned data is prepared and
     * the pending deleted, updated and created version objects are stored.
     *
     * @see         javax.persistence.PreUpdate
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        // Returns at once while preUpdate() is running the parent handling, so the
        // descriptor-level callback fired inside that window does no version work of its own. A
        // deleted entity is skipped the same way.
        if (this.inPreUpdate || this.isDeleted()) {
            return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any non-null value under "recalculateChangeSet" in the unit of work properties skips all
        // version handling, including the parent call.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // Any non-null pending collection, even an empty one, sends this update straight to the
        // parent handling. The queued objects are left as they are. This is why every flush below
        // and in prePersist() sets its collection back to null.
        if (this.deletedObjectsForVersioning != null
                || this.updatedObjectsForVersioning != null
                || this.createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }
        // versionRemoved is a one-shot flag. It is cleared here, so only the first update after a
        // removal takes this path.
        if (this.versionRemoved) {
            this.versionRemoved = false;

            super.preUpdate(event);
            return;
        }
        // updateVersion stays true while the versioned data is prepared and stored. It is cleared
        // on every path that leaves this method normally.
        this.updateVersion = true;
        if (!this.isDirty()) {
            this.updateVersion = false;
            return;
        }
        // A read-only item is only logged. updateVersion is cleared before preStoreVersioned runs,
        // but the update itself still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            this.updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        // Pending objects are stored in the order removes, merges, persists. Each collection is
        // nulled after use so a later callback does not store the same objects again.
        if (this.deletedObjectsForVersioning != null
                && !this.deletedObjectsForVersioning.isEmpty()) {
            for (Object o: this.deletedObjectsForVersioning) {
                jpaEM.remove(o);
            }
            this.deletedObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null
                && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o: this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        if (this.createdObjectsForVersioning != null
                && !this.createdObjectsForVersioning.isEmpty()) {
            for (Object o: this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        // Cleared after the pending objects are stored, so later callbacks start with
        // updateVersion false.
        this.updateVersion = false;
    }

    /**
     * Get the Key to the Entity where the Relationship goes to.
     *
     * @return Key to the entity where the relationship goes to.
     */
    @Override
    public String getToEntityRoleKey() {
        // Inside a business interaction with a version, reads come from the cached version object
        // rather than this entity's own field. The same rule applies to the other overridden
        // getters.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getToEntityRoleKey();
        }
        return super.getToEntityRoleKey();
    }

    /**
     * Set the Key to the Entity where the Relationship goes to.
     *
     * @param toEntityRoleKey - Key to the entity where the relationship goes to.
     */
    @Override
    public void setToEntityRoleKey(String toEntityRoleKey) {
        // Setters write this entity's own field first, then mirror the value into the version
        // object when one exists. The field name is recorded as dirty only when updateDirtyFields
        // is true and a business interaction is current.
        super.setToEntityRoleKey(toEntityRoleKey);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setToEntityRoleKey(toEntityRoleKey);
        }
        if(updateDirtyFields){
            BusinessInteraction BusinessInteraction = UserEnvironmentFactory.getBusinessInteraction();
            if(BusinessInteraction != null){
                dirtyFields.add("toEntityRoleKey");
            }
        }
    }

    /**
     * Get the Key to the Entity where the Relationship originated from.
     *
     * @return Key to the entity where the relationship originated from.
     */
    @Override
    public String getFromEntityRoleKey() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getFromEntityRoleKey();
        }
        return super.getFromEntityRoleKey();
    }

    /**
     * Set the Key to the Entity where the Relationship originated from.
     *
     * @param fromEntityRoleKey - Key to the entity where the relationship originated from.
     */
    @Override
    public void setFromEntityRoleKey(String fromEntityRoleKey) {
        super.setFromEntityRoleKey(fromEntityRoleKey);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setFromEntityRoleKey(fromEntityRoleKey);
        }
        if(updateDirtyFields){
            BusinessInteraction BusinessInteraction = UserEnvironmentFactory.getBusinessInteraction();
            if(BusinessInteraction != null){
                dirtyFields.add("fromEntityRoleKey");
            }
        }
    }

    /**
     * Get the Date and Time this object was last Modified.
     *
     * @return Date and Time this object was last Modified
     */
    @Override
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }

    /**
     * Get the User who last Modified this object.
     *
     * @return User who last Modified this object
     */
    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }

    /**
     * Get the Date and Time this object was created.
     *
     * @return Date and Time this object was created
     */
    @Override
    public Date getCreatedDate(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    /**
     * Get the User who created this object.
     *
     * @return User who created this object
     */
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    /**
     * Set the User who created this object.
     *
     * @param createdUser - User who created this object.
     */
    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }
        if(updateDirtyFields){
            BusinessInteraction BusinessInteraction = UserEnvironmentFactory.getBusinessInteraction();
            if(BusinessInteraction != null){
                dirtyFields.add("createdUser");
            }
        }
    }

    /**
     * Get the partition of this object.
     *
     * @return partition of this object
     */
    @Override
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getPartition();
        }
        return super.getPartition();
    }

    /**
     * Set the partition of this object.
     *
     * @param partition - partition of this object
     */
    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPartition(partition);
        }
        if(updateDirtyFields){
            BusinessInteraction BusinessInteraction = UserEnvironmentFactory.getBusinessInteraction();
            if(BusinessInteraction != null){
                dirtyFields.add("partition");
            }
        }
    }

    /**
     * Get the User who owns this object.
     *
     * @return User who owns this object
     */
    @Override
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getOwner();
        }
        return super.getOwner();
    }

    /**
     * Set the User who owns this object.
     *
     * @param owner - User who owns this object
     */
    @Override
    public void setOwner(String owner){
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setOwner(owner);
        }
        if(updateDirtyFields){
            BusinessInteraction BusinessInteraction = UserEnvironmentFactory.getBusinessInteraction();
            if(BusinessInteraction != null){
                dirtyFields.add("owner");
            }
        }
    }

    /**
     * Get the permissions of this object.
     *
     * @return permissions of this object
     */
    @Override
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getPermissions();
        }
        return super.getPermissions();
    }

    /**
     * Set the permissions of this object.
     *
     * @param permissions - permissions of this object
     */
    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPermissions(permissions);
        }
        if(updateDirtyFields){
            BusinessInteraction BusinessInteraction = UserEnvironmentFactory.getBusinessInteraction();
            if(BusinessInteraction != null){
                dirtyFields.add("permissions");
            }
        }
    }

    /**
     * Get start date of effectivity period for this object.
     *
     * @return start date of effectivity period for this object
     */
    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    /**
     * Get end date of effectivity period for this object.
     *
     * @return end date of effectivity period for this object
     */
    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    /**
     * Get administrative state of the object.
     *
     * @return administrative state
     */
    @Override
    public InventoryState getAdminState() {
        // This always returns this entity's own admin state, even while a version object exists.
        return super.getAdminState();
    }

    /**
     * Set administrative state of the object
     *
     * @param adminState - administrative state
     */
    @Override
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
        if(updateDirtyFields){
            BusinessInteraction BusinessInteraction = UserEnvironmentFactory.getBusinessInteraction();
            if(BusinessInteraction != null){
                dirtyFields.add("adminState");
            }
        }
    }

    /**
     * Get state indicating current state for this object.
     *
     * @return state indicating current state for this object
     */
    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    /**
     * Set state indicating current state for this object.
     *
     * @param objectState - state indicating current state for this object
     */
    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }
        if(updateDirtyFields){
            BusinessInteraction BusinessInteraction = UserEnvironmentFactory.getBusinessInteraction();
            if(BusinessInteraction != null){
                dirtyFields.add("objectState");
            }
        }
    }

    /**
     * Get the {@link Activity} to which object state applies.
     *
     * @return the {@link Activity} to which object state applies
     */
    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getActivity();
        }
        return super.getActivity();
    }

    /**
     * Set the {@link Activity} to which object state applies.
     *
     * @param activity - the {@link Activity} to which object state applies
     */
    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
        if(updateDirtyFields){
            BusinessInteraction BusinessInteraction = UserEnvironmentFactory.getBusinessInteraction();
            if(BusinessInteraction != null){
                dirtyFields.add("activity");
            }
        }
    }

    /**
     * Get the current version object.
     *
     * @return the cached version object, may be null
     */
    @Override
    public PlacePhysicalDeviceRelVersionDAO getCurrentVersionObject() {
        return this.biVersion;
    }

    /**
     * Get the version object of the current business interaction.
     *
     *
     * @param returnDeleted - if true return delete version
     * @return the version object, or null if none is found
     */
    @Override
    public PlacePhysicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {
        // A cached deleted version is returned directly only when deleted versions are asked for.
        // Without returnDeleted the normal lookup runs, which skips deleted versions.
        if(returnDeleted && biVersion != null && isDeleted(biVersion)){
            return this.biVersion;
        }else if(!returnDeleted){
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }

    /**
     * Get the version object of the current business interaction, skipping deleted versions.
     *
     * @return the version object, or null if none is found
     */
    @Override
    public PlacePhysicalDeviceRelVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        // Outside a business interaction there is never a version object, and the cache is left
        // untouched.
        if (bi == null) {
            return null;
        }
        // The cached version is reused only if it is not deleted, belongs to the current business
        // interaction (same oid) and has an entity id above 0. Otherwise the cache is dropped and
        // the versions are scanned again.
        if (this.biVersion != null) {
            if(isDeleted(this.biVersion)){
                this.biVersion = null;
            }else{
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null
                        && previousBI.getOid().equals(bi.getOid())
                        && this.biVersion.getEntityId() > 0) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }

        Collection<PlacePhysicalDeviceRelVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            // Deleted versions are skipped, so this lookup never returns or caches a deleted
            // version.
            for (PlacePhysicalDeviceRelVersion version : theVersions) {
                if(isDeleted(version)){
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // A version with a business interaction matches on oid. A version without one
                // matches when its valid-for start equals the end of the current interaction's
                // valid-for period. For example, an interaction ending at T matches an
                // interaction-less version starting at T.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    // The first match in iteration order of getVersions() is cached and returned.
                    this.biVersion = (PlacePhysicalDeviceRelVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    private PlacePhysicalDeviceRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        if (this.biVersion != null) {
            // A deleted cached version is still dropped here. The scan below then includes deleted
            // versions, so it may be found and cached again.
            if(isDeleted(this.biVersion)){
                this.biVersion = null;
            }else{
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null
                        && previousBI.getOid().equals(bi.getOid())
                        && this.biVersion.getEntityId() > 0) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }

        Collection<PlacePhysicalDeviceRelVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (PlacePhysicalDeviceRelVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    this.biVersion = (PlacePhysicalDeviceRelVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Get the non-deleted version object of the current business interaction
     * from the versions, without caching it.
     *
     * @return the version object, or null if none is found
     */
    @Override
    public PlacePhysicalDeviceRelVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        // Unlike getVersionObject(), this neither reads nor updates the cached biVersion.
        Collection<PlacePhysicalDeviceRelVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (PlacePhysicalDeviceRelVersion version : theVersions) {
                // Deleted versions are skipped here too, and the first match is returned without
                // caching it.
                if(isDeleted(version)){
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
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    return (PlacePhysicalDeviceRelVersionDAO)version;
                }
            }
        }
        return null;
    }

    /**
     * Set the current temporary version object for the object
     *
     * @param version value to set the PlacePhysicalDeviceRelVersion object
     */
    @Override
    public void setVersionObject(PlacePhysicalDeviceRelVersion version) {
        // Only PlacePhysicalDeviceRelVersionDAO instances are accepted; any other implementation
        // fails the cast with a ClassCastException.
        this.biVersion = (PlacePhysicalDeviceRelVersionDAO)version;
    }

    /**
     * Copy the values to the versionObject passed in.
     * @param versionObject - Version object to receive the values
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        // ignoreVersion on this entity and ignoreLifeCycleManaged on the target stop the copy from
        // feeding back into versioning or lifecycle handling.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version object gets a full copy. An existing one is copied with the second
        // argument set to true.
        if (isNew(versionObject)) {
            this.copyTo((PlacePhysicalDeviceRelBaseDAO)versionObject);
        } else {
            this.copyTo((PlacePhysicalDeviceRelBaseDAO)versionObject, true);
        }
        if (!isNew(versionObject)) {
            //check the dirtyflags
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);
            Iterator<String> iter = dirtySet.iterator();
            while (iter.hasNext()) {
                String dirtyAttribute = iter.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }

    /**
     * Copy the primitive types to the versioned object passed in.
     * @param versioned - Versioned object to get the primitive types
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((PlacePhysicalDeviceRelDAO)versioned).setUpdateDirtyFields(false);
        // Dirty tracking is turned off on the target so the copy adds no names to its dirty
        // fields. ignoreVersion on both sides stops the setters from mirroring into version
        // objects. The target must be of this class.
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((PlacePhysicalDeviceRelBaseDAO)versioned);
        ((PlacePhysicalDeviceRelDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * Check to see if the ignoreVersion is set
     * @return true if ignore version
     */
    @Override
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    /**
     * Set the ignoreVersion indicator
     * @param ignoreVersion - flag to indicate to ignore saving to a version
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion){
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * Get the list of created objects for versioning
     * @return list of created objects
     */
    public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }

    /**
     * Set the list of objects to be created in this version
     * @param createdObjectsForVersioning - Collection of created objects
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    /**
     * Get the list of updated objects for versioning
     * @return list of updated objects
     */
    public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }

    /**
     * Set the list of objects to be updated in this version
     * @param updatedObjectsForVersioning - Collection of updated objects
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    /**
     * Get the list of deleted objects for versioning
     * @return list of deleted objects
     */
    public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
    }

    /**
     * Set the list of objects to be deleted in this version
     * @param deletedObjectsForVersioning - Collection of deleted objects
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * Gets the value of the versionRemoved property.
     *
     * @return true if the associated version was removed previously
     */
    public boolean isVersionRemoved() {
        return this.versionRemoved;
    }

    /**
     * Sets the value of the versionRemoved property.
     *
     * @param versionRemoved - flag to indicate if the associated version was removed previously
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Gets the current lifecycle value of this object.
     *
     * @return int - representing a lifecycle status value
     */
    public int getCurrentLifeCycleStatus() {
        // Values set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
        // prePersist(DescriptorEvent), 5 preUpdate(DescriptorEvent), 6 postMerge.
        return this.lifeCycleStatus;

    }

    /**
     * This is called before the update is sent to the database.
     *
     * @see                 org.eclipse.persistence.annotations.Customizer
     * @see                 InventoryCustomizer
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    /**
     * Set a flag as to flag transient instance is involved in a business interaction transfer
     *
     * @param isForTransfer
     */
   public void  setIsForTransfer(Boolean isForTransfer){
     // The flag is only stored here; this class itself does not read it.
     this.isForTransfer = isForTransfer;
   }
    /**
     * Get a flag as to flag transient instance is involved in a business interaction transfer
     *
     * @return isForTransfer
     */
    public Boolean isForTransfer() {
        return isForTransfer;
    }

    /**
     * A null argument fails with a NullPointerException when it is unboxed into the boolean field.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * Before the insert statement is executed set the entityClass.
     *
     * @param event - the event
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // entityClass is set after the parent's handling, so the inserted row carries the same
        // name as the DiscriminatorValue.
        this.entityClass = "PlacePhysicalDeviceRelDAO";
    }
}
