/*
 * A JPA (EclipseLink) entity for assigning a physical connector to a service, mapped to the
 * PhysicalConnectorAssignment table under its own discriminator value, that adds
 * business-interaction versioning to its base class. When BusinessInteractionUtils reports a
 * version, state, dates, activity, master flag and creating user are read from a cached version
 * object, biVersion, and setters write to both the base fields and that version. While a business
 * interaction is present, setters also record field names in dirtyFields. Lifecycle callbacks call
 * preStoreVersioned and drain queued created, updated and deleted objects through the JPA entity
 * manager. getVersionObject finds the version for the current business interaction and caches it.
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToServiceVersion;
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
 * Implementation class for the physical connector assignment to service entity bean.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorAssignmentToService")
@Table(name = "PhysicalConnectorAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="PhysicalConnectorAssignmentToServiceDAO")
public class PhysicalConnectorAssignmentToServiceDAO extends
		PhysicalConnectorAssignmentToServiceBaseDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Cached version row for the current business interaction, filled by the getVersionObject
     * lookups or setVersionObject. The lookups drop it when it is deleted or belongs to another
     * interaction. Being transient, it is neither persisted by JPA nor serialized.
     */
    protected transient PhysicalConnectorAssignmentToServiceVersionDAO biVersion = null;

    /**
     * Raised only around copies and the disassociation in preRemove, and lowered again right after
     * them; other code reads it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;

    /**
     * True while prePersist or preUpdate(event) is storing versioned data. preUpdate(event) resets
     * it on each path that reaches the store step, but prePersist leaves it true.
     */
    protected transient boolean updateVersion = false;

    // Used to disable version creation when this method is called from
    // preUpdate()
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: when set, the next full preUpdate(event) clears it and runs only
     * super.preUpdate(event), skipping version storage.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    
    /**
     * Objects queued for writing with the version. The callbacks persist, merge or remove them and
     * then set each collection to null so they are flushed once. A non-null collection also
     * short-circuits preUpdate(event).
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;

    protected transient Boolean isForTransfer = false;    
    protected transient Boolean isForBICopyTo = false;    

    /**
     * Names of attributes changed through the setters below while a business interaction is
     * present. They are added to getDirtyAttributeNames, cleared on load and copied across a
     * merge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Turned off on the target by copyToVersionedObject so copied values are not recorded as user
     * changes.
     */
    protected transient boolean updateDirtyFields = true;
    
    /**
     * New assignments start hidden (BusinessInteractionItemVisibility.HIDE).
     */
    public PhysicalConnectorAssignmentToServiceDAO() {
        UserEnvironment env = null;
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Adds the tracked setter names to the set the superclass returns and returns that same set. A
     * field changed only through a setter under a business interaction still counts as dirty.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }
    
    /**
     * A freshly loaded row starts clean: status 0 and no tracked dirty names.
     */
    @Override
    public void postLoad() {
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }
    
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // A read-only object is only logged here; the removal continues.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        {
            // The ignore-version flag covers just the disassociation call. The object is unlinked
            // from its business interaction only when its state, which may come from the version,
            // is not ACTIVE.
            setIgnoreVersion(true);
            if (!ObjectState.ACTIVE.equals(getObjectState())) {
                BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
            }
            setIgnoreVersion(false);
        }
        
        super.preRemove();
    }

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        {
            // Versioned data is prepared first. Then queued created objects are persisted before
            // queued updated ones are merged; deleted ones are not handled on insert.
            BusinessInteractionUtils.preStoreVersioned(this);
            updateVersion = true;
            
            // Persist or merge the objects collected for versioning
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            // Only non-empty queues are walked. Nulling them afterwards stops a later callback
            // from persisting or merging the same objects again.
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
        }
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // We need to disable version creation when this method is called from
        // super.preUpdate(event).
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }
 
	@Override
	public void postInsert(DescriptorEvent event) {
		// The inherited useWrapper flag is raised before the superclass handles the insert event.
		useWrapper = true;
		super.postInsert(event);
	}

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // After the merge, the cached version is added back to the versions collection if it is
        // missing there, so the collection and biVersion agree.
        if (biVersion != null && getVersions() != null && ! getVersions().contains(biVersion)) {
             getVersions().add(biVersion);
        }
        
        // The event's original object must be this class for the cast to work. Its tracked dirty
        // names are added to this object so changes recorded before the merge are not lost.
        PhysicalConnectorAssignmentToServiceDAO originalObject = (PhysicalConnectorAssignmentToServiceDAO)event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    @Override
    public void prePersist(DescriptorEvent event) {
        // Only records status 4; all work is in the superclass.
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        // Returns when called from within preUpdate() or when the object is deleted; neither case
        // reaches the version steps below.
        if (inPreUpdate || isDeleted()) {
            return;
        }
        
        // The event session must be an EclipseLink UnitOfWorkImpl. Any value under the
        // "recalculateChangeSet" property skips this callback entirely, superclass included.
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        } else if (deletedObjectsForVersioning != null || 
                   updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        } else if (versionRemoved == true) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        } else {
        
        updateVersion = true;
        // Nothing changed, so no version data is stored and updateVersion goes back to false.
        if (!isDirty()) {
            updateVersion = false;
            return;
        }

        // A read-only object is logged and updateVersion is cleared, but the superclass update and
        // preStoreVersioned still run.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event); 
        BusinessInteractionUtils.preStoreVersioned(this);
        
        
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Remove, merge or persist the objects collected for versioning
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
        
        // Ends the version-store window opened above.
        updateVersion = false;
        }
    }

    /**
     * Returns the physical connector state expiry date
     */
    @Override
    public Date getStateExpiry() {
        // With a version present under the current business interaction, the value comes from
        // biVersion; otherwise it comes from the base fields. The other getters below follow the
        // same rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStateExpiry();
        }

        return super.getStateExpiry();
    }

    /**
     * Sets the physical connector state expiry date
     */
    @Override
    public void setStateExpiry(Date stateExpiry) {
        // The base field is always written first, then the version if one exists. For example,
        // setStateExpiry(d) under a business interaction updates both copies and adds
        // "stateExpiry" to dirtyFields.
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setStateExpiry(stateExpiry);
        }
        
        // Names are recorded only when tracking is on and UserEnvironmentFactory reports a
        // business interaction; outside an interaction nothing is added.
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("stateExpiry");
        }
    }

    /**
     * Returns start date of the assignment's time period
     */
    @Override
    public Date getStartDate() {
        // There is no setter for the start date here, so a versioned value can differ from the
        // base field.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }

        return super.getStartDate();
    }

    /**
     * Returns end date of that assignment's time period
     */
    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }

        return super.getEndDate();
    }

    /**
     * Returns the physical connector administration state
     */
    @Override
    public AssignmentState getAdminState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getAdminState();
        }

        return super.getAdminState();
    }

    /**
     * Sets the physical connector administration state
     */
    @Override
    public void setAdminState(AssignmentState adminState) {
        // Same write-through and tracking as setStateExpiry, recording "adminState".
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("adminState");
        }
    }

    /**
     * Returns the physical connector state
     */
    @Override
    public ObjectState getObjectState() {
        // preRemove uses this getter, so its ACTIVE check sees the versioned state when a version
        // exists.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }

        return super.getObjectState();
    }

    /**
     * Sets the physical connector state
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
     * Returns activity in progress on a object
     */
    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }

        return super.getActivity();
    }

    /**
     * Sets activity in progress on a object
     */
    @Override
    public void setActivity(Activity activity) {
        // Same write-through and tracking, recording "activity".
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("activity");
        }
    }
    
    /**
     * Returns whether the assignment is ranked as master
     */
    @Override
    public boolean getMaster() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getMaster();
        }

        return super.getMaster();
    }

    /**
     * Sets whether the assignment is ranked as master
     */
    @Override
    public void setMaster(boolean master) {
        // Same write-through and tracking, recording "master".
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setMaster(master);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("master");
        }
    }

    /**
     * Returns the date when the object was created or assigned
     */
    @Override
    public Date getCreatedDate() {
        // Read-only here: the creation date comes from the version or the base without any setter.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        }

        return super.getCreatedDate();
    }

    /**
     * Returns the name of the user who created the assignment
     */
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        }

        return super.getCreatedUser();
    }

    /**
     * Sets the name of the user who created the assignment
     */
    @Override
    public void setCreatedUser(String createdUser) {
        // Same write-through and tracking, recording "createdUser".
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            dirtyFields.add("createdUser");
        }
    }

    /**
     * Returns the cache as it stands, with no lookup, so it may be null or belong to an earlier
     * business interaction.
     */
    @Override
    public PhysicalConnectorAssignmentToServiceVersionDAO getCurrentVersionObject() {
        return biVersion;
    }
    
    @Override
    public PhysicalConnectorAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
        // A deleted cached version is returned only when deleted ones are asked for. Otherwise
        // false uses the normal lookup, which skips deleted versions, and true uses the lookup
        // that keeps them.
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }
        if (!returnDeleted) {
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }

    @Override
    public PhysicalConnectorAssignmentToServiceVersionDAO getVersionObject() {
        // Returns null when there is no user environment or no business interaction.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // The cache is reused only when it is not deleted, belongs to an interaction with the same
        // OID and has an entity id above 0. Otherwise it is cleared and the versions are searched
        // again.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion
                        .getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                    && (biVersion.getEntityId() > 0)) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        Collection<PhysicalConnectorAssignmentToServiceVersion> theVersions = getVersions();
        // A versions collection that Utils.isEmpty reports empty gives null.
        if (Utils.isEmpty(getVersions())) {
            return null;
        }

        for (PhysicalConnectorAssignmentToServiceVersion version : theVersions) {
                     
            if (isDeleted(version)){
                continue;
            }

            LifeCycleManaged lcm = (LifeCycleManaged) version;

            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version
                    .getBusinessInteraction();

            // A version matches when its interaction has the current OID. A version without an
            // interaction matches when its valid-for start equals the interaction's valid-for end:
            // one starting at time T matches an interaction whose period ends at T. The first
            // match is cached and returned.
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
                }
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                found = true;
            }

            if (found) {
                biVersion = (PhysicalConnectorAssignmentToServiceVersionDAO) version;
                return biVersion;
            }
        }
        return null;
    }
    
    /**
     * Same cache check and search as getVersionObject, except that deleted versions are not
     * skipped during the search. A deleted match can therefore be returned and cached.
     */
    private PhysicalConnectorAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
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
                if (previousBI != null && previousBI.getOid().equals(bi.getOid())
                    && (biVersion.getEntityId() > 0)) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        Collection<PhysicalConnectorAssignmentToServiceVersion> theVersions = getVersions();
        if (Utils.isEmpty(getVersions())) {
            return null;
        }

        for (PhysicalConnectorAssignmentToServiceVersion version : theVersions) {
                     
            LifeCycleManaged lcm = (LifeCycleManaged) version;

            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction) version
                    .getBusinessInteraction();

            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
                }
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                found = true;
            }

            if (found) {
                biVersion = (PhysicalConnectorAssignmentToServiceVersionDAO) version;
                return biVersion;
            }
        }
        return null;
    }

    @Override
    public PhysicalConnectorAssignmentToServiceVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<PhysicalConnectorAssignmentToServiceVersion> theVersions = getVersions();
        if (Utils.isEmpty(getVersions())) {
            return null;
        }

        for (PhysicalConnectorAssignmentToServiceVersion version : theVersions) {
            if (isDeleted(version)){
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
            } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                found = true;
            }

            if (found) {
                return (PhysicalConnectorAssignmentToServiceVersionDAO) version;
            }
        }
        
        return null;
    }
    
    @Override
    public void setVersionObject(PhysicalConnectorAssignmentToServiceVersion version) {
        // The argument must be this entity's version DAO type or the cast throws
        // ClassCastException.
        biVersion = (PhysicalConnectorAssignmentToServiceVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(Version version) {
        // Both flags are raised during the copy. A new version gets copyTo(version), and an
        // existing one gets copyTo(version, true).
        setIgnoreVersion(true);
        version.setIgnoreLifeCycleManaged(true);
        if (isNew(version)) {
            copyTo((PhysicalConnectorAssignmentToServiceBaseDAO)version);
        } else {
            copyTo((PhysicalConnectorAssignmentToServiceBaseDAO)version, true);
        }
        
        if (!isNew(version)) {
            // For an existing version when this object is not dirty, the flags are reset and the
            // method returns early.
            if (!isDirty()) {
                version.setIgnoreLifeCycleManaged(false);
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

        version.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }
    
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((PhysicalConnectorAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo((PhysicalConnectorAssignmentToServiceBaseDAO)versioned);

        ((PhysicalConnectorAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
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
     * The three queue accessors expose the collections as they are. Each setter replaces the
     * reference the lifecycle callbacks will drain and null.
     */
    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(
           Collection createdObjectsForVersioning) {
           this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(
              Collection updatedObjectsForVersioning) {
              this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(
              Collection deletedObjectsForVersioning) {
              this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }
    
    public boolean isVersionRemoved() {
        return versionRemoved;
    }
    
    /**
     * Read by preUpdate(event), which clears it after one use.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }
    
    /**
     * Returns the codes listed at the lifeCycleStatus field, or 0 if no callback has run on this
     * instance.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
    
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Only stored and returned in the shown code. The Boolean can hold null, which isForTransfer()
     * returns as is.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }
    
    /**
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }
    
    /**
     * The entity class name is set after the superclass runs, so this class name replaces any
     * value the superclass set before the row is written.
     */
    @Override
    public void aboutToInsert(DescriptorEvent event)
	{
		super.aboutToInsert(event);

		// Stamp the entity with the DAO class name
		this.entityClass = "PhysicalConnectorAssignmentToServiceDAO";
	}

}
