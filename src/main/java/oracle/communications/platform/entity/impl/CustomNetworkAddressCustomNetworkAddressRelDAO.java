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
import oracle.communications.inventory.api.entity.CustomNetworkAddressCustomNetworkAddressRelVersion;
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

/**
 * JPA entity for the relationship between custom network addresses. While a business interaction
 * is current, most attribute reads and writes go through the cached version for that interaction,
 * and the transient fields track version work during the persistence callbacks.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomNetworkAddressCustomNetworkAddressRel")
@Table(name = "CustNetAddr_CustNetAddrRel")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomNetworkAddressCustomNetworkAddressRelDAO")
public class CustomNetworkAddressCustomNetworkAddressRelDAO extends CustomNetworkAddressCustomNetworkAddressRelBaseDAO {
    private static final long serialVersionUID = 1;
    protected transient CustomNetworkAddressCustomNetworkAddressRelVersionDAO biVersion = null; // cached version for the current business interaction
    protected transient boolean ignoreVersion = false;
    protected transient boolean updateVersion = false; // no update version by default
    protected transient boolean inPreUpdate = false;
    protected transient boolean versionRemoved = false; // true if a version entity is removed, false by default
    protected transient int lifeCycleStatus = 0; // code of the last lifecycle callback reached
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;

    /**
     * Names of attributes set through the overridden setters while a business interaction is
     * current. They are merged into getDirtyAttributeNames, carried across postMerge and cleared
     * on postLoad.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * While false, the overridden setters record no dirty names. copyToVersionedObject switches it
     * off on the target during its copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Constructs a DAO for a CustomNetworkAddressCustomNetworkAddressRel.
     */
    public CustomNetworkAddressCustomNetworkAddressRelDAO() {
        super();
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /** {@inheritDoc} */
    @Override
    public Object clone() {
        // The clone is built with the no-arg constructor rather than Object.clone, so it starts
        // with visibility HIDE and the field initialisers before copyTo fills it.
        CustomNetworkAddressCustomNetworkAddressRelDAO obj = new CustomNetworkAddressCustomNetworkAddressRelDAO();
        copyTo(obj);
        return obj;
    }

    /** {@inheritDoc} */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        // The names recorded by the overridden setters are added to whatever set the superclass
        // reports.
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /** {@inheritDoc} */
    @Override
    public void postLoad() {
        // A freshly loaded row has no pending attribute changes, so the recorded dirty names are
        // dropped.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    /** {@inheritDoc} */
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;

        // A read-only object is logged but still removed.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Version handling is off only while the object is disassociated from its business
        // interaction, and it is restored before super.preRemove(). Only objects whose state is
        // not ACTIVE are disassociated.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);

        super.preRemove();

    }

    /** {@inheritDoc} */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);

        // updateVersion is left on after prePersist(). Unlike preUpdate(DescriptorEvent), this
        // method never resets it.
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // An empty collection is not nulled here. A non-null but empty collection still sends
        // preUpdate(DescriptorEvent) into its pending-children branch.
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                // Created objects are persisted before updated objects are merged. Each collection
                // is nulled after its flush so a later callback cannot replay it.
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

    /** {@inheritDoc} */
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // Marks the window in which preUpdate(DescriptorEvent) must not run its versioning logic.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /** {@inheritDoc} */
    @Override
    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before the superclass insert handling runs.
        useWrapper = true;
        super.postInsert(event);
    }

    /** {@inheritDoc} */
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;

        super.postMerge(event);

        // make sure the current version is part of the versions collection
        if (biVersion != null) {
            if (getVersions() != null && !getVersions().contains(biVersion)) {
                getVersions().add(biVersion);
            }
        }
        // The original object is the copy that registered dirty names outside the merge. Its names
        // are carried into this merged copy so getDirtyAttributeNames still reports them.
        CustomNetworkAddressCustomNetworkAddressRelDAO originalObject = (CustomNetworkAddressCustomNetworkAddressRelDAO)event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    /** {@inheritDoc} */
    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /** {@inheritDoc} */
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;

        // A descriptor preUpdate event that arrives while preUpdate() is still running
        // super.preUpdate() returns here without versioning, as does any event for a deleted
        // object. inPreUpdate is true only for that window.
        if (inPreUpdate || isDeleted()) {
            return;
        }

        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // When the unit of work carries a "recalculateChangeSet" property, this method returns
        // before super.preUpdate(event), so no version work and no superclass update handling run
        // during the recalculation.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            /** the change set is being recalculated, so do not create a new version here */
            return;
        } else if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
            /** child objects (deleted, updated or created) are pending for versioning; just push the update */
            super.preUpdate(event);
            return;
        } else if (versionRemoved) {
            /** the current version was removed; reset the flag and push the update of this object */
            versionRemoved = false;
            super.preUpdate(event);
            return;
        } else {
            // This is the only path that turns updateVersion on in this method. Every later exit
            // (clean object, read-only, or end of method) turns it off again.
            updateVersion = true; // no pending child objects, only the primitive fields have changed
        }

        // An object with no changes creates no version. It returns before super.preUpdate(event)
        // and before preStoreVersioned.
        if (!isDirty()) {
            updateVersion = false;
            return;
        }
        // A read-only object only gets a log entry here. The update still goes through
        // super.preUpdate(event), but with updateVersion off.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event);

        BusinessInteractionUtils.preStoreVersioned(this);

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // Pending work is flushed in the order remove, merge, persist, which is the reverse of
        // prePersist(). Each collection is nulled once flushed.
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
    
    /**
     * Gets the date the item was last modified
     *
     * @return the date the item was last modified
     */
    @Override
    public Date getLastModifiedDate() {
        // biVersion is dereferenced directly, so this branch depends on hasVersion only being true
        // while biVersion is set. The same holds for every getter and setter below.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        }

        return super.getLastModifiedDate();
    }

    /**
     * Gets the user who last modified the item
     *
     * @return the user who last modified the item
     */
    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }

        return super.getLastModifiedUser();
    }

    /**
     * Gets the date the item was created
     *
     * @return the date the item was created
     */
    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        }

        return super.getCreatedDate();
    }

    /**
     * Gets the user who created the item
     *
     * @return the user who created the item
     */
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        }

        return super.getCreatedUser();
    }

    /**
     * Sets the user who created the item
     *
     * @param createdUser  user who created the item
     */
    @Override
    public void setCreatedUser(String createdUser) {
        // The setter order is: this object first, then the cached version, then the dirty name.
        // The name is recorded only while dirty tracking is on and a business interaction is
        // current.
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }

    /**
     * Get the partition owning the object
     *
     * @return partition owning the object
     */
    @Override
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        }

        return super.getPartition();
    }


    /**
     * Sets the name of the partition owning this object
     * @param partition  the name of the partition
     */
    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        }

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("partition");
        }
    }


    /**
     * Gets the user who owns the item
     *
     * @return the user who owns the item
     */
    @Override
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        }

        return super.getOwner();
    }

    /**
     * Sets the user who owns the item
     *
     * @param owner the user who owns the item
     */
    @Override
    public void setOwner(String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("owner");
        }
    }


    /**
     * Gets the permissions
     *
     * @return the permissions
     */
    @Override
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        }

        return super.getPermissions();
    }


    /**
     * Sets the permissions
     *
     * @param permissions  the permissions
     */
    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("permissions");
        }
    }

    /**
     * Gets the date from which this record is valid
     *
     * @return the date from which this record is valid
     */
    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }

        return super.getStartDate();
    }


    /**
     * Gets the date where this record is invalid
     *
     * @return the date where this record is invalid
     */
    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }

        return super.getEndDate();
    }

    /**
     * Gets the treatment of the inventory-based object in a set of inventory-based objects
     *
     * @return the treatment of the inventory-based object in a set of inventory-based objects
     */
    @Override
    public InventoryState getAdminState() {
        // The admin state is always read from this object, even though setAdminState also writes
        // it to the version.
        return super.getAdminState();
    }

    /**
     * Sets the treatment of the inventory-based object in a set of inventory-based objects

     * @param adminState the treatment of the inventory-based object in a set of inventory-based objects
     */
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

    /**
     * Gets the mode of the inventory-based object within its life cycle
     *
     * @return the mode of the inventory-based object within its life cycle
     */
    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }

        return super.getObjectState();
    }


    /**
     * Sets the mode of the inventory-based object within its life cycle
     *
     * @param objectState the mode of the inventory-based object within its life cycle
     */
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

    /**
     * Gets the activity to which the object is associated
     *
     * @return the activity to which the object is associated
     */
    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }

        return super.getActivity();
    }
    

    /**
     * Sets the activity to which the object is associated
     *
     * @param activity the activity to which the object is associated
     */
    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }

    /** {@inheritDoc} */
    @Override
    public CustomNetworkAddressCustomNetworkAddressRelVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /** {@inheritDoc} */
    @Override
    public CustomNetworkAddressCustomNetworkAddressRelVersionDAO getVersionObject(boolean returnDeleted) {
        //if the returnDeleted is true and biVersion is deleted return the biVersion object 
        //otherwise it carries on and looks for another versionobject  
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }
        
        if (!returnDeleted) {
            //apply old logic
            return getVersionObject();
            
        }else{
            //returnDeleted is true so need to include deleted records in the search
            return getVersionObjectWithDeleted(returnDeleted);        
        }   
    }
    

    

    /** {@inheritDoc} */
    @Override
    public CustomNetworkAddressCustomNetworkAddressRelVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        // With no user environment or no current business interaction there is no version to find,
        // and the cache is left untouched.
        if (bi == null) {
            return null;
        }


        BusinessInteraction previousBI;

        // The cache is reused only when it is not deleted, belongs to the same business
        // interaction (equal oid), and has an entity id above zero. Otherwise it is cleared and
        // the versions collection is searched again.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
                    if (biVersion.getEntityId() > 0) {
                        return biVersion;
                    }
                }
    
                biVersion = null;
            }
        }

        Collection<CustomNetworkAddressCustomNetworkAddressRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
    
            for (CustomNetworkAddressCustomNetworkAddressRelVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }                
                boolean found = false;

                // match on the business interaction, or on the start date when the version has none
                LifeCycleManaged lcm=(LifeCycleManaged)version;

                previousBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version with a business interaction matches on oid. A version without one
                // matches when its start date equals the end date of the current business
                // interaction's validity period. The first match is cached and returned.
                if (previousBI != null) {
                    if (previousBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (CustomNetworkAddressCustomNetworkAddressRelVersionDAO)version;
                    return biVersion;
                }
            }
        }

        return null;
    }

	/**
     * The method will look for versionObjects for the current 
     * business interaction including ones that are flagged as deleted, 
     * You can just use getVersionObject(true) instead of this.
     *
     * @return the version object for the current business interaction, or null
     */
    private CustomNetworkAddressCustomNetworkAddressRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }


        BusinessInteraction previousBI;

        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
                    if (biVersion.getEntityId() > 0) {
                        return biVersion;
                    }
                }
    
                biVersion = null;
            }
        }

        Collection<CustomNetworkAddressCustomNetworkAddressRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
    
            // Unlike getVersionObject(), this scan does not skip deleted versions, so a deleted
            // version can be matched and cached.
            for (CustomNetworkAddressCustomNetworkAddressRelVersion version : theVersions) {               
                boolean found = false;

                // match on the business interaction, or on the start date when the version has none
                LifeCycleManaged lcm=(LifeCycleManaged)version;

                previousBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (previousBI != null) {
                    if (previousBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (CustomNetworkAddressCustomNetworkAddressRelVersionDAO)version;
                    return biVersion;
                }
            }
        }

        return null;
    }
    /**
     * The method will look for the non-deleted versionObject for the current
     * business interaction in the versions collection, without using or
     * changing the cached version
     */
    @Override
    public CustomNetworkAddressCustomNetworkAddressRelVersionDAO getNonTransientVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        BusinessInteraction previousBI;

        Collection<CustomNetworkAddressCustomNetworkAddressRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {

            for (CustomNetworkAddressCustomNetworkAddressRelVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }
                boolean found = false;

                LifeCycleManaged lcm = (LifeCycleManaged) version;

                previousBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (previousBI != null) {
                    if (previousBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                // The match is returned without being stored in biVersion.
                if (found) {
                    return (CustomNetworkAddressCustomNetworkAddressRelVersionDAO) version;
                }
            }

        }
        return null;
    }

    /**
     * Set the version object to a specified value.
     *
     * @param version the version object
     */
    @Override
    public void setVersionObject(CustomNetworkAddressCustomNetworkAddressRelVersion version) {
        // A null argument clears the cache. Any other value must be a
        // CustomNetworkAddressCustomNetworkAddressRelVersionDAO, or the cast fails.
        biVersion = (CustomNetworkAddressCustomNetworkAddressRelVersionDAO)version;
    }

    /** {@inheritDoc} */
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Version handling here and life-cycle handling on the version object are switched off
        // while values are copied into the version.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        /** a new versionObject gets a full copy, an existing one gets the variant copyTo */

        if (isNew(versionObject)) {
            copyTo((CustomNetworkAddressCustomNetworkAddressRelBaseDAO)versionObject);
        } else {
            this.copyTo((CustomNetworkAddressCustomNetworkAddressRelBaseDAO)versionObject, true);        
        }

        if (!isNew(versionObject)) {

            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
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

        setIgnoreVersion(false);
    }

    /** {@inheritDoc} */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((CustomNetworkAddressCustomNetworkAddressRelDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        // Dirty tracking on the target is off for this copy, so any overridden setters called by
        // the copy add nothing to its dirtyFields. The versioned argument must be a
        // CustomNetworkAddressCustomNetworkAddressRelDAO, or the casts fail.
        copyPrimitiveTypesTo((CustomNetworkAddressCustomNetworkAddressRelBaseDAO)versioned);

        ((CustomNetworkAddressCustomNetworkAddressRelDAO)versioned).setUpdateDirtyFields(true);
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
     * Returns the code of the last callback reached: 0 postLoad, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. postInsert, aboutToInsert
     * and aboutToUpdate leave it unchanged.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    /** {@inheritDoc} */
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

    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /** {@inheritDoc} */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // This is set after the superclass insert handling and matches the @DiscriminatorValue
        // string of this class.
        entityClass = "CustomNetworkAddressCustomNetworkAddressRelDAO";
    }
}
