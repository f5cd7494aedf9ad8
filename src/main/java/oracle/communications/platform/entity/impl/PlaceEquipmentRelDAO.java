/*
 * Persistent entity mapped to the Place_EquipmentRel table that layers per-business-interaction
 * versions on top of the base entity's fields. When a business interaction is active and
 * BusinessInteractionUtils.hasVersion reports a version, most getters read from the cached version
 * object in biVersion, and setters write to both the entity and that version while recording the
 * changed attribute name in dirtyFields. The JPA lifecycle callbacks store a status code, call
 * BusinessInteractionUtils.preStoreVersioned, and then hand the queued created, updated and
 * deleted version objects to the JPA entity manager. Each version lookup rechecks the cached match
 * against the current interaction before reusing it.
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
import oracle.communications.inventory.api.entity.PlaceEquipmentRelVersion;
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
 * The discriminator value here is the same string that aboutToInsert writes into entityClass, so
 * both name this concrete class.
 */
@InstantiationCopyPolicy
@Entity(name="PlaceEquipmentRel")
@Table(name="Place_EquipmentRel")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value="PlaceEquipmentRelDAO")
public class PlaceEquipmentRelDAO extends PlaceEquipmentRelBaseDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version object for the current business interaction. getVersionObject,
	 * getVersionObjectWithDeleted and setVersionObject set it, the delegating getters and setters
	 * read it directly, and postMerge re-adds it to the versions collection.
	 */
	protected transient PlaceEquipmentRelVersionDAO biVersion = null;
	/**
	 * Set to true around preRemove's disassociation and around both copy methods, then set back to
	 * false. isIgnoreVersion exposes it.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set to true in prePersist and while preUpdate(DescriptorEvent) does its versioning work. The
	 * event method resets it to false when nothing is dirty, when the entity is read-only, or when
	 * it finishes normally.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while the no-argument preUpdate runs super.preUpdate(), so a
	 * preUpdate(DescriptorEvent) fired during that call returns at once.
	 */
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	protected transient int lifeCycleStatus = 0; //0 = none, 1=remove, 2=persist, 3=pre-update 4=pre-persist event, 5=pre-update event, 6= post merge
        /**
         * The three queues below are set through their setters. Null or empty means there is
         * nothing to apply, and each queue is set back to null once its objects have been passed
         * to the entity manager. While any queue is non-null, preUpdate(DescriptorEvent) runs only
         * the plain update.
         */
        protected transient Collection createdObjectsForVersioning = null;
        protected transient Collection updatedObjectsForVersioning = null;
        protected transient Collection deletedObjectsForVersioning = null;
        protected transient Boolean isForTransfer = false;
        protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes set while a business interaction was active. postLoad clears it,
     * postMerge adds the original object's names to it, and getDirtyAttributeNames adds it to the
     * superclass set.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters skip recording names in dirtyFields. copyToVersionedObject turns it
     * off on the target for the duration of the copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * A new instance starts with HIDE visibility. The unused local env has no effect.
     */
    public PlaceEquipmentRelDAO() {
        super();
		UserEnvironment env = null;
		visibility = BusinessInteractionItemVisibility.HIDE;
    }

    
    /**
     * The copy starts from the constructor defaults, including HIDE visibility and empty transient
     * state, before copyTo fills it.
     */
    public Object clone() {
        PlaceEquipmentRelDAO obj = new PlaceEquipmentRelDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * The names are added to whatever set the superclass returns, so that set must be mutable. A
     * name recorded in both places appears once, because it is a Set.
     */
    public Set<String> getDirtyAttributeNames(Persistent _entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(_entity);
		// Also include the fields recorded by the setters while a business interaction was active,
		// which may be missing from the super list after a merge or copy.
			dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }    
    
    /**
     * Resets the status to 0 and forgets the recorded names, so a freshly loaded row starts with
     * no tracked changes.
     */
    public void postLoad() {
    	lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();
    }
    
    /**
     * A read-only entity is only logged here, not blocked. Status becomes 1.
     */
    public void preRemove() {
        lifeCycleStatus = 1;
        if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // getObjectState may read from biVersion, so the state checked below can be the version's
        // state rather than the base field. An ACTIVE object keeps its business interaction
        // association, and any other state is disassociated.
        this.setIgnoreVersion(true);
        if(!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);
        super.preRemove();        
    }

    /**
     * Order matters here: the read-only log, then preStoreVersioned, then the queued version
     * objects, and super.prePersist last. Created objects are persisted before updated ones are
     * merged. The deleted queue is not applied on this path.
     */
    public void prePersist() {
        lifeCycleStatus = 2;
        if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        
        // Persist or merge the version objects queued for this entity explicitly.
        updateVersion = true;
        // The entity manager is looked up once, even when both queues are empty.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                
        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                for(Object o : createdObjectsForVersioning) {
                    jpaEM.persist(o);
                } 
                // Cleared after the loop so a later callback does not persist the same objects a
                // second time.
                createdObjectsForVersioning = null;
        }
        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
                for(Object o : updatedObjectsForVersioning) {
                    jpaEM.merge(o);
                } 
                updatedObjectsForVersioning = null;
        }            
        
        super.prePersist();
    }

    /**
     * Status 3. The inPreUpdate guard blocks the event-based preUpdate for the length of
     * super.preUpdate().
     */
    public void preUpdate() {
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;

    }
    
    /**
     * useWrapper is set before the superclass handles the insert event.
     */
    public void postInsert(DescriptorEvent event) {
            useWrapper = true;
        super.postInsert(event);
    }
    
    /**
     * Status 6. Super runs first, so the version check below sees the collection as the superclass
     * left it.
     */
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // Ensure that an existing biVersion is in the "versions" Collection.
        if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        // The original object is the instance the merge copied from. Its recorded names are added
        // here so changes tracked before the merge survive on the merged copy. The cast throws
        // ClassCastException if the original is not a PlaceEquipmentRelDAO.
        PlaceEquipmentRelDAO originalObject = (PlaceEquipmentRelDAO)event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }
    
    /**
     * Status 5. The checks run in this order: exit on the inPreUpdate guard or a deleted entity,
     * then on the unit-of-work flag, then run a plain update when queues are pending or a version
     * was just removed, then exit when nothing is dirty. Otherwise the full versioning update
     * runs. For example, a clean entity with no queues returns without calling
     * super.preUpdate(event) at all.
     */
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        if(inPreUpdate || isDeleted()) {
            return;
        }
        // The cast requires the event session to be an EclipseLink UnitOfWorkImpl. Any value
        // stored under "recalculateChangeSet", even false, skips the update, because only presence
        // is tested.
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if(flag != null) {
        	return;
        }        
        // versioning work is already pending, only run the plain update
        if(deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }
        
    	// The flag is consumed by this single update, so the next update goes back through the
    	// full path.
    	if(versionRemoved) {
    		versionRemoved = false;
                super.preUpdate(event);
    		return;
    	}
        updateVersion = true;
        if(!isDirty()) {
            // abort if there is nothing this version needs to save
            updateVersion = false;
            return;
        }
        // A read-only entity is logged and updateVersion is lowered, but the method continues into
        // super.preUpdate(event) and preStoreVersioned.
        if(BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event);
   		BusinessInteractionUtils.preStoreVersioned(this);
   		// Apply the version objects queued by preStoreVersioned.
                    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                    // Here deletions are applied first, then merges, then persists. This differs
                    // from prePersist, which persists before it merges and never removes.
                    if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                        for(Object o : deletedObjectsForVersioning) {
                            jpaEM.remove(o);
                        }
                        
                        deletedObjectsForVersioning = null;    
                    }
                    
                    if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
                        for(Object o : updatedObjectsForVersioning) {
                            jpaEM.merge(o);
                        } 
                        
                        updatedObjectsForVersioning = null;
                    }
                    
                    if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                        for(Object o : createdObjectsForVersioning) {
                            jpaEM.persist(o);
                        } 
                        
                        createdObjectsForVersioning = null;
                    }                    
        // return this to false once it has done its job for this update
        updateVersion = false;
    }
    
    /**
     * The getters below follow one pattern: when a version exists for the active interaction, the
     * version's value wins over the entity's own field.
     */
    public String getToEntityRoleKey() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getToEntityRoleKey();
        }
        return super.getToEntityRoleKey();
    }
    
    /**
     * The setters below write the base field first, then the version, and record the attribute
     * name only when updateDirtyFields is true and a business interaction is active. Setting a
     * value with no active interaction therefore changes both objects but records nothing.
     */
    public void setToEntityRoleKey(String toEntityRoleKey) {
        super.setToEntityRoleKey(toEntityRoleKey);
        if(BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setToEntityRoleKey(toEntityRoleKey);
        }
        if(updateDirtyFields) {
            if(UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("toEntityRoleKey");
            }
        }        
    }
    
    public String getFromEntityRoleKey() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getFromEntityRoleKey();
        }
        return super.getFromEntityRoleKey();
    }
    
    public void setFromEntityRoleKey(String fromEntityRoleKey) {
        super.setFromEntityRoleKey(fromEntityRoleKey);
        if(BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setFromEntityRoleKey(fromEntityRoleKey);
        }
        if(updateDirtyFields) {
            if(UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("fromEntityRoleKey");
            }
        }      
    }
    
    /**
     * The audit getters below have no overriding setters in this class, except setCreatedUser, so
     * their values on a version come from copies or from unshown code paths.
     */
    public Date getLastModifiedDate() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }
    
    public String getLastModifiedUser() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }
    
    public Date getCreatedDate() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }
    
    public String getCreatedUser() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }
    
    /**
     * Names recorded here, such as "createdUser", must match the attribute names that
     * getDirtyAttributeNames callers compare against.
     */
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if(BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if(updateDirtyFields) {
            if(UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("createdUser");
            }
        }      
    }
    
    public String getPartition() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        }
        return super.getPartition();
    }
    
    /**
     * Partition, owner and permissions use the same dual-write pattern, so a read during an
     * interaction returns the version's copy.
     */
    public void setPartition(String partition) {
        super.setPartition(partition);
        if(BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        }
        if(updateDirtyFields) {
            if(UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("partition");
            }
        }      
    }

    public String getOwner() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        }
        return super.getOwner();
    }
    
    public void setOwner(String owner) {
        super.setOwner(owner);
        if(BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        }
        if(updateDirtyFields) {
            if(UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("owner");
            }
        }              
    }
    
    public String getPermissions() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        }
        return super.getPermissions();
    }
    
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if(BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        }
        if(updateDirtyFields) {
            if(UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("permissions");
            }
        }      
    }
    
    /**
     * Start and end dates are read through the version, but this class overrides no setters for
     * them.
     */
    public Date getStartDate() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }
    
    public Date getEndDate() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }    
    
    /**
     * Unlike the other getters, this always returns the base field, even though setAdminState also
     * writes to the version.
     */
    public InventoryState getAdminState() {
        return super.getAdminState();
    }
    
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if(BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if(updateDirtyFields) {
            if(UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("adminState");
            }
        }      
    }    
    
    /**
     * The state read here drives preRemove's disassociation decision.
     */
    public ObjectState getObjectState() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }
    
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if(BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if(updateDirtyFields) {
            if(UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("objectState");
            }
        }      
    }
    
    public Activity getActivity() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }
    
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if(BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        if(updateDirtyFields) {
            if(UserEnvironmentFactory.getBusinessInteraction() != null) {
                dirtyFields.add("activity");
            }
        }      
    }    
    
    /**
     * Returns the cache as it stands, without rechecking it. The result may be null or may belong
     * to a different interaction.
     */
    public PlaceEquipmentRelVersionDAO getCurrentVersionObject() {
        return biVersion;
    }    
    
    /**
     * With returnDeleted true, a cached version that is deleted is returned immediately. Otherwise
     * the call goes to the lookup that includes deleted versions. With returnDeleted false, the
     * normal lookup runs and skips deleted versions.
     */
    public PlaceEquipmentRelVersionDAO getVersionObject(boolean returnDeleted) {
        if(returnDeleted && biVersion != null) { 
           if(isDeleted(biVersion)) {
              return biVersion;
           }
        }
        if(!returnDeleted) {
            return getVersionObject();
        }
        else {
         return getVersionObjectWithDeleted(returnDeleted); 
        }
    }
    
    /**
     * Returns null when there is no user environment or business interaction. The cache is dropped
     * if its version is deleted, has no interaction, belongs to another interaction's oid, or has
     * an entity id of 0 or less. Otherwise the cached version is returned.
     */
    public PlaceEquipmentRelVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if(bi == null) {
            return null;
        }
        if(biVersion != null) {
            if(isDeleted(biVersion)) {
                 biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI == null ||
                    !previousBI.getOid().equals(bi.getOid()) ||
                    biVersion.getEntityId() <= 0) {
                biVersion = null;
                }
                else {
                    return biVersion;
                }
            }
        }        
        // The first non-deleted version wins if its interaction oid equals the current one. A
        // version with no interaction wins instead when its validFor start date equals the
        // interaction's validFor end date. For example, a version starting on the date the current
        // interaction ends matches. The winner is cached in biVersion.
        Collection<PlaceEquipmentRelVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            for(PlaceEquipmentRelVersion version : theVersions) {
                if(isDeleted(version)) {
                    continue;
                } 
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = ((LifeCycleManaged)version).getValidFor();
                if(versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                if(found) {
                    biVersion = (PlaceEquipmentRelVersionDAO)version;
                    return biVersion;
                }
            }
        }        
        
        return null;
    }
    
    /**
     * Same cache check and matching as getVersionObject, except the loop below does not skip
     * deleted versions.
     */
    private PlaceEquipmentRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if(bi == null) {
            return null;
        }
        if(biVersion != null) {
            if(isDeleted(biVersion)) {
                 biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if(previousBI == null || !previousBI.getOid().equals(bi.getOid())
                        || biVersion.getEntityId() <= 0)
                    biVersion = null;
                else
                    return biVersion;
            }
        }        
        Collection<PlaceEquipmentRelVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            // deleted versions are included here
            for(PlaceEquipmentRelVersion version : theVersions) {
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = ((LifeCycleManaged)version).getValidFor();
                if(versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                if(found) {
                    biVersion = (PlaceEquipmentRelVersionDAO)version;
                    return biVersion;
                }
            }
        } 
        return null;
    }
    
    /**
     * Uses the same matching as getVersionObject but neither reads nor updates the biVersion
     * cache, so it always scans the versions collection.
     */
    public PlaceEquipmentRelVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if(bi == null) {
            return null;
        }
        
        Collection<PlaceEquipmentRelVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            for(PlaceEquipmentRelVersion version : theVersions) {
                if(isDeleted(version)) {
                    continue;
                } 
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = ((LifeCycleManaged)version).getValidFor();
                if(versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                if(found) {
                    return (PlaceEquipmentRelVersionDAO)version;
                }
            }
        }  
        
        return null;
    }

    /**
     * Stores the argument as the cache without checking its interaction. A value that is not a
     * PlaceEquipmentRelVersionDAO throws ClassCastException.
     */
    public void setVersionObject(PlaceEquipmentRelVersion version) {
        biVersion = (PlaceEquipmentRelVersionDAO)version;
    }

    /**
     * Both flags are raised during the copy and lowered on every return path. A new version
     * receives a full copy, while an already persisted one receives the copyTo variant with true.
     */
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if(isNew(versionObject)) {
            copyTo((PlaceEquipmentRelBaseDAO)versionObject);
        } else {
            // copy only dirty fields to the version if already persisted
            copyTo((PlaceEquipmentRelBaseDAO)versionObject, true);
        }   
            // For a persisted version with nothing dirty, the flags are restored and the method
            // returns early.
            if(!isNew(versionObject)) {
                if(!isDirty()) {
                    versionObject.setIgnoreLifeCycleManaged(false);
                    setIgnoreVersion(false);
                    return;
                }
                Set<String> dirtySet = null;
                HashMap<String, String> dirtyMap = new HashMap<String, String>();
                    dirtySet = this.getDirtyAttributeNames(this);
                for(String dirtyAttribute : dirtySet) {
                    dirtyMap.put(dirtyAttribute, dirtyAttribute);
                }
            }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }
    
    /**
     * Copies primitive-typed fields from the version back into the versioned entity. While the
     * copy runs, the target's dirty recording is off, so any of its setters invoked by the copy
     * add no names. The cast requires a PlaceEquipmentRelDAO.
     */
    public void copyToVersionedObject(Versioned versioned) {
        ((PlaceEquipmentRelDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((PlaceEquipmentRelBaseDAO)versioned);
        ((PlaceEquipmentRelDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false); 
    }

	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

        /**
         * These accessors hand out and replace the queue collections themselves. Code that fills
         * them must do so before the next prePersist or preUpdate(DescriptorEvent) applies and
         * clears them.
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

	// Tracks a removed version so the next preUpdate skips the versioning work once.
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the last code stored by a callback, using the numbering listed on the
	 * lifeCycleStatus field. Only postLoad sets it back to 0.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}

        /**
         * Only delegates to the superclass.
         */
        public void aboutToUpdate(DescriptorEvent event) {

            super.aboutToUpdate(event);
        }



    /**
     * Stores the transfer flag. No callback in this class reads it.
     */
    public void setIsForTransfer(Boolean isForTransfer)
    {
        this.isForTransfer = isForTransfer;
        
    }
        
    public Boolean isForTransfer(){
    
        return isForTransfer;
    }
    
    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    // Records the concrete entity class name before insert.
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // This runs after the superclass handler, so this value replaces anything the superclass
        // may have set in entityClass.
        this.entityClass="PlaceEquipmentRelDAO";
    }

}
