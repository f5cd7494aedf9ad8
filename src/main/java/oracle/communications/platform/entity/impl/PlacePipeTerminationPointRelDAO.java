/*
 * A JPA entity, mapped through EclipseLink, that keeps attribute values both on itself and on a
 * per-business-interaction version object. Getters read from the cached version object biVersion
 * when BusinessInteractionUtils.hasVersion reports one, and otherwise read the base fields.
 * Setters write both copies and record the changed attribute names in dirtyFields while a business
 * interaction is active. Version lookup finds the interaction in the user environment, matches it
 * against the versions collection and caches the hit in biVersion. The persist and update
 * callbacks record a status code and send the queued created, updated and deleted versioning
 * objects through the JPA entity manager, then drop those queues.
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
import oracle.communications.inventory.api.entity.PlacePipeTerminationPointRelVersion;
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
* Represents a relationship between a Place and a Pipe Termination Point.
*/
@InstantiationCopyPolicy
@Entity(name = "PlacePipeTerminationPointRel")
@Table(name = "Place_PipeTerminationPointRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlacePipeTerminationPointRelDAO")
public class PlacePipeTerminationPointRelDAO
extends PlacePipeTerminationPointRelBaseDAO {

    private final static long serialVersionUID = 1L;

    /** Track the current version object, for use while managing BI related items */
    protected transient PlacePipeTerminationPointRelVersionDAO biVersion = null;
    
    /** Used when making updates to bypass the recording of changes to the Versioned description. */
    protected transient boolean ignoreVersion = false;
    
    /**
     * Set true in prePersist and in the dirty path of preUpdate(event). That path sets it back to
     * false when the entity is not dirty, when it is read-only, or when the update finishes.
     */
    protected transient boolean updateVersion = false;
    /** Used to keep track of whether JPA is within the scope of the preUpdate method */
    protected transient boolean inPreUpdate = false;
    /** Used to keep track of whether the version has been removed during a delete */
    protected transient boolean versionRemoved = false;
    /** Reflects the current lifeCycle step that the Entity is going through */
    protected transient int lifeCycleStatus = 0;
    
    /**
     * Queues of versioning objects set from outside through the setters below. Each queue is
     * flushed once to the entity manager (persist, merge or remove) and then set to null, so a
     * later callback does not flush it again.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;

    /** Marks the entity as being transferred. */
    protected transient Boolean isForTransfer = false;
    
    protected transient Boolean isForBICopyTo = false;

    /**
     * Names of the attributes whose setters ran while a business interaction existed. The set is
     * cleared in postLoad, added to the result of getDirtyAttributeNames, and copied from the
     * original object in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /** Indicates if the setters should record dirty fields */
    protected transient boolean updateDirtyFields = true;

    /**
    * Default constructor.
    */
    public PlacePipeTerminationPointRelDAO() {
        UserEnvironment env = null;
        // New instances start with HIDE visibility; the visibility field comes from the base
        // class.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Object clone() {
        // The copy is built with the default constructor rather than super.clone, so the transient
        // fields declared here start at their defaults on the copy unless copyTo sets them.
        PlacePipeTerminationPointRelDAO copy = new PlacePipeTerminationPointRelDAO();
        copyTo(copy);
        return copy;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // The result is the parent's set with the setter-recorded names added to that same set.
        // For example, if the parent reports {"name"} and setOwner ran under a business
        // interaction, the result is {"name", "owner"}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
        
    }
    
    @Override
    public void postLoad() {
        // Status 0 marks a freshly loaded entity. Clearing dirtyFields means the loaded state
        // reports no setter-recorded changes.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }
    
    @Override
    public void preRemove() {
        // Status 1. A read-only entity is only logged here; the removal still goes on.
        lifeCycleStatus = 1;
        if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this); 
        }
        // Version recording is switched off while the entity is disassociated from its business
        // interaction, and switched back on right after. Only entities whose object state is not
        // ACTIVE are disassociated, and that state may be read from biVersion.
        setIgnoreVersion(true);
        if(!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }
    
    @Override
    public void prePersist() {
        // Status 2. preStoreVersioned runs before the queues are flushed.
        lifeCycleStatus = 2;
        if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this); 
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        
        // Created objects are persisted before updated objects are merged; the deleted queue is
        // not processed in this callback.
        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) 
        {
            for(Object o : createdObjectsForVersioning) 
            {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
       
        
        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) 
        {
            for(Object o : updatedObjectsForVersioning) 
            {
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // inPreUpdate is true only while the parent preUpdate runs. Any preUpdate(DescriptorEvent)
        // reached within that span skips its whole versioning body.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }
    
    @Override
    public void postInsert(DescriptorEvent event) {
        // The inherited useWrapper flag is set before the parent handles the insert event.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        // Status 6. After the parent merge, the cached biVersion is added to the versions
        // collection if that collection exists and does not already hold it.
        lifeCycleStatus = 6;
        super.postMerge(event);
        // Make sure the current version is part of the versions collection
        if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        // Propagate dirty fields from the original object
        PlacePipeTerminationPointRelDAO originalObject = (PlacePipeTerminationPointRelDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }
    

    @Override
    public void prePersist(DescriptorEvent event) {
        // Status 4, for the descriptor-event form of prePersist.
        lifeCycleStatus = 4;
        super.prePersist(event);
    }
        
    @Override
    public void preUpdate(DescriptorEvent event) {
        // Status 5 is set even when every step below is skipped, which happens inside the
        // preUpdate() span or for a deleted entity.
        lifeCycleStatus = 5;        
        if ((!inPreUpdate)&&(!isDeleted())) {

            UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
            // Any non-null value under "recalculateChangeSet" in the unit of work properties makes
            // this callback return at once, without calling the parent.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }

            // Pending versioning objects: only run the parent update
            if(deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
                super.preUpdate(event);
                return;
            }

            // versionRemoved is consumed by this one update: it is reset, the parent runs, and
            // versioning is skipped.
            if (versionRemoved) {
                versionRemoved = false;
                
                super.preUpdate(event);
                return;
            }
            
            updateVersion = true;
            // A clean entity ends the callback without calling the parent. A read-only dirty
            // entity is logged with updateVersion off, but it still goes through the rest of the
            // method.
            if(!isDirty()) {
                updateVersion = false;
                return;
            } else {
                if(BusinessInteractionUtils.isReadOnly(this)) {
                    updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this); 
                }
            }
            super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);

            
            // The check above required all three queues to be null, so anything flushed from here
            // on was queued by the calls made since then. Removes run first, then merges, then
            // persists.
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            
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
            updateVersion = false;
        }
    }
    
    @Override
    public String getToEntityRoleKey() {
        // As in the other overridden getters, the version object's value wins whenever hasVersion
        // reports a version; otherwise the base field is returned.
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getToEntityRoleKey();
        } else {
            return super.getToEntityRoleKey();
        }
    }
    
    @Override
    public void setToEntityRoleKey(String toEntityRoleKey) {
        // Every overridden setter follows this order: write the base field, then write biVersion
        // if a version applies, then record the attribute name. For example, setOwner("ops") under
        // an active business interaction with a version sets both copies to "ops" and adds "owner"
        // to dirtyFields. With updateDirtyFields off, or with no business interaction, nothing is
        // recorded.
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
    
    @Override
    public String getFromEntityRoleKey() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getFromEntityRoleKey();
        } else {
            return super.getFromEntityRoleKey();
        }
    }
    
    @Override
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
    
    @Override
    public Date getLastModifiedDate() {
        // Modified and created dates and users come from the version object when one applies, so
        // they describe that interaction's version rather than the base row.
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }
    }
    
    @Override
    public String getLastModifiedUser() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        } else {
            return super.getLastModifiedUser();
        }
    }
    
    @Override
    public Date getCreatedDate() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }
    
    @Override
    public String getCreatedUser() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }
    
    @Override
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
    
    @Override
    public String getPartition() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        } else {
            return super.getPartition();
        }
    }
    
    @Override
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
    
    @Override
    public String getOwner() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        } else {
            return super.getOwner();
        }
    }
    
    @Override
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
    
    @Override
    public String getPermissions() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        } else {
            return super.getPermissions();
        }
    }
    
    @Override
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

    @Override
    public Date getStartDate() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }
    
    @Override
    public Date getEndDate() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }
    
    @Override
    public InventoryState getAdminState() {
        // Unlike the other getters, this always returns the base field, even though setAdminState
        // also writes biVersion.
        return super.getAdminState();
    }
    
    @Override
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
    
    @Override
    public ObjectState getObjectState() {
        // preRemove relies on this value to decide on disassociation, so while a version applies
        // it is the version's state that counts.
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }
    
    @Override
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
    

    @Override
    public Activity getActivity() {
        if(BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        } else {
            return super.getActivity();
        }
    }
    
    @Override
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

    @Override
    public PlacePipeTerminationPointRelVersionDAO getCurrentVersionObject() {
        // Returns the cache as it stands, without a lookup. It stays null until getVersionObject,
        // getVersionObjectWithDeleted or setVersionObject fills it.
        return biVersion;
    }
    
    @Override
    public PlacePipeTerminationPointRelVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted true, a cached version that is deleted is returned directly;
        // otherwise the search also looks at deleted versions. With false, the normal lookup runs
        // and skips deleted versions.
        if(returnDeleted) {
            if(biVersion != null && isDeleted(biVersion)) {
                return biVersion;
            }
        } else {
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }
    
    @Override
    public PlacePipeTerminationPointRelVersionDAO getVersionObject() {
        
        // With no user environment or no business interaction the result is null, and the cache is
        // left as it is.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        
        if(bi == null) {
            return null;
        }
        
        if(biVersion != null) {
            if (isDeleted(biVersion)) { // Drop a deleted cached version
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                // The cache is reused only if it belongs to the same interaction by oid and has a
                // positive entityId. Otherwise it is cleared and the versions are searched again.
                if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null; // Reset the value in case the BI has changed
                }
            }
        }
        
        Collection<PlacePipeTerminationPointRelVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            Iterator<PlacePipeTerminationPointRelVersion> it = theVersions.iterator();
            while(it.hasNext()) {
                PlacePipeTerminationPointRelVersion version = it.next();
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version with its own interaction matches only on equal oid. A version with no
                // interaction matches when its validFor start date equals the interaction's
                // validFor end date. The first match is cached and returned.
                if(versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                
                if(found) {
                    biVersion = (PlacePipeTerminationPointRelVersionDAO)version;
                    return biVersion;
                }
            }
        }
        
        return null;
        
    }

    /**
     * Same lookup as getVersionObject, except that the scan does not skip deleted versions. A
     * deleted cached version is still cleared first, but the scan can find it and cache it again.
     */
    private PlacePipeTerminationPointRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        
        if(bi == null) {
            return null;
        }
        
        if(biVersion != null) {
            if (isDeleted(biVersion)) { // Drop a deleted cached version
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null; // Reset the value in case the BI has changed
                }
            }
        }
        
        Collection<PlacePipeTerminationPointRelVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            Iterator<PlacePipeTerminationPointRelVersion> it = theVersions.iterator();
            while(it.hasNext()) {
                PlacePipeTerminationPointRelVersion version = it.next();
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                
                if(found) {
                    biVersion = (PlacePipeTerminationPointRelVersionDAO)version;
                    return biVersion;
                }
            }
        }
        
        return null;
        
    }

    @Override
    public PlacePipeTerminationPointRelVersionDAO getNonTransientVersionObject() {

        // Uses the same matching rules as getVersionObject but never reads or writes biVersion, so
        // a call leaves the cache unchanged.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        
        if(bi == null) {
            return null;
        }

        
        Collection<PlacePipeTerminationPointRelVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            Iterator<PlacePipeTerminationPointRelVersion> it = theVersions.iterator();
            while(it.hasNext()) {
                PlacePipeTerminationPointRelVersion version = it.next();
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                
                if(found) {
                    return (PlacePipeTerminationPointRelVersionDAO)version;
                }
            }
        }
        
        return null;
        
    }

    @Override
    public void setVersionObject(PlacePipeTerminationPointRelVersion version) {
        // The cast requires the DAO implementation; any other implementation of the interface
        // throws ClassCastException.
        biVersion = (PlacePipeTerminationPointRelVersionDAO)version;
    }
    
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both this entity's version recording and the target's life-cycle handling are switched
        // off during the copy. A new version object gets the plain copyTo; an existing one gets
        // copyTo with the extra true flag.
        setIgnoreVersion(true);

        versionObject.setIgnoreLifeCycleManaged(true);

        if (isNew(versionObject)) {
            copyTo((PlacePipeTerminationPointRelBaseDAO) versionObject);
        } else {
            copyTo((PlacePipeTerminationPointRelBaseDAO) versionObject, true);
        }

        // Both the early return for a clean entity and the normal end reset the two flags. Any new
        // exit path must reset them as well, or later setters would skip versioning.
        if (!isNew(versionObject)) {
            if(!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String> ();
            dirtySet = getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }

        }

        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((PlacePipeTerminationPointRelDAO) versioned).setUpdateDirtyFields(false);
        // Dirty recording and version recording are switched off on the target while
        // copyPrimitiveTypesTo runs, so any of its setters that are called there record nothing.
        // Both casts require the target to be this class.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((PlacePipeTerminationPointRelBaseDAO) versioned);
        ((PlacePipeTerminationPointRelDAO) versioned).setUpdateDirtyFields(true);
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
     * Returns null once prePersist or preUpdate(event) has flushed the queue.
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
        // Set from outside; the next preUpdate(event) that gets past its early checks reads it and
        // resets it.
        return versionRemoved;
    }
    
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }
    
    /**
     * Codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
     * preUpdate(event), 6 postMerge.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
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
     * The Boolean is unboxed into the primitive field, which controls whether the overridden
     * setters record names into dirtyFields.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }
    
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // entityClass is set after the parent handles the event, so this value is the one left on
        // the entity when the insert goes ahead.
        this.entityClass = "PlacePipeTerminationPointRelDAO";
    }
}
