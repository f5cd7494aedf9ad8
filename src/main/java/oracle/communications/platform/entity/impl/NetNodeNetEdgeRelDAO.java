/*
 * Persists one relationship row and keeps, for each business interaction, a separate version
 * object that holds that interaction's view of the shared attributes. When
 * BusinessInteractionUtils.hasVersion reports a version, most getters read from the cached
 * biVersion. Setters write to the base fields and to that version, and they record the attribute
 * name in dirtyFields while a business interaction is active. The lifecycle callbacks set
 * lifeCycleStatus and flush the queued created, updated and deleted version objects through the
 * JPA entity manager. The ignoreVersion and updateDirtyFields flags are raised around copies
 * between entity and version so those copies run without version or dirty-field handling.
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
import oracle.communications.inventory.api.entity.NetNodeNetEdgeRelVersion;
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
 * InstantiationCopyPolicy makes EclipseLink build working copies by instantiating a new object
 * rather than calling clone, and the discriminator value marks rows of this subclass in the shared
 * table.
 */
@InstantiationCopyPolicy
@Entity (name="NetNodeNetEdgeRel")
@Table(name="NetNode_NetEdgeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetNodeNetEdgeRelDAO")
public class NetNodeNetEdgeRelDAO extends NetNodeNetEdgeRelBaseDAO
{
    
    private static final long serialVersionUID = 1L;
    
    
    // Data for versioning
    protected transient NetNodeNetEdgeRelVersionDAO biVersion = null;
    // Raised during copies and during business-interaction disassociation in preRemove, then
    // lowered again; transient, so it is never stored.
    protected transient boolean ignoreVersion = false;
    // Raised in prePersist and in preUpdate(event) while version data is being stored;
    // preUpdate(event) lowers it again on a clean entity, on a read-only entity and when it
    // finishes.
    protected transient boolean updateVersion = false;
    // True only while the no-arg preUpdate runs, so preUpdate(event) returns at once if the base
    // class calls it from inside that method.
    protected transient boolean inPreUpdate = false;
    // One-shot flag: preUpdate(event) clears it and then only runs the base update, skipping the
    // version flush.
    protected transient boolean versionRemoved = false;
    // Codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
    // prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
    protected transient int lifeCycleStatus = 0;
    
    // Pending version objects to persist, merge or remove; null means nothing is queued, and each
    // queue is set back to null after it is flushed.
    protected transient Collection createdObjectsForVersioning  = null;
    protected transient Collection updatedObjectsForVersioning  = null;
    protected transient Collection deletedObjectsForVersioning  = null;

    // Boxed Booleans, so a caller may store null and isForTransfer then returns null.
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    
    // Names of attributes set through the overriding setters while a business interaction is
    // active; getDirtyAttributeNames merges them in, postLoad clears them and postMerge carries
    // them over from the original object.
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    // Turned off on the target by copyToVersionedObject so that copying values in does not mark
    // them as dirty.
    protected transient boolean updateDirtyFields = true;
    
    /** 
     * <b>Summary</b>: Default constructor.
     * <p>
     * <b>Description</b>: basic constructor. 
     */
    public NetNodeNetEdgeRelDAO() {
        super();
        UserEnvironment env = null;
        // New relationships start hidden from business-interaction item views.
        super.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    // Builds a fresh instance and fills it through copyTo instead of using Object.clone, so
    // transient version state is not carried over field by field.
    @Override
    public Object clone()
    {
        NetNodeNetEdgeRelDAO obj = new NetNodeNetEdgeRelDAO();
        
        copyTo(obj);
        return obj;
    }

    // Returns the base class's dirty set with the names recorded by the setters added to it; for
    // example, base {"name"} plus recorded {"owner"} gives {"name", "owner"}.
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    // A freshly loaded object has no pending setter changes, so the recorded names are dropped
    // before the base postLoad runs.
    @Override
    public void postLoad()
    {
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }
    
    // A read-only entity is only logged here; the removal still goes on.
    @Override
    public void preRemove()
    {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Version handling is suspended so that disassociation acts on the entity itself; only
        // objects that are not ACTIVE are detached from their business interaction.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);

        super.preRemove();
    }
    
    // Stores the versioned data first, then persists the queued created objects and merges the
    // queued updated ones; the deleted queue is left as it is here.
    @Override
    public void prePersist()
    {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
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
 
    // The flag brackets the base call so that a nested preUpdate(event) sees inPreUpdate and
    // returns without work.
    @Override
    public void preUpdate()
    {
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }
    
    @Override
    public void postInsert(DescriptorEvent event)
    {
        // The wrapper flag is set before the base insert handling runs.
        useWrapper = true;
        super.postInsert(event);
    }
    
    // After the merge, the cached version is added to the versions collection if it is missing
    // from it.
    @Override
    public void postMerge(DescriptorEvent event)
    {
        lifeCycleStatus = 6;
        super.postMerge(event);
        if (biVersion != null) {
            if ((this.getVersions() != null) && (!this.getVersions().contains(biVersion))){
              this.getVersions().add(biVersion);
            }
        }
        // The original object's recorded names are copied onto this merged copy so
        // getDirtyAttributeNames still reports fields that were set before the merge; the cast
        // assumes the original is of this class.
        NetNodeNetEdgeRelDAO originalObject = (NetNodeNetEdgeRelDAO) (event.getOriginalObject());
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event)
    {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }
    
    // Runs the versioned update at most once per change-set pass: it skips deleted or nested calls
    // and calls that happen after the unit of work is flagged for recalculation. It runs only the
    // base update when queues are already set or a version was removed, and stops early for a
    // clean entity. Otherwise it stores the version, then removes, merges and persists the queued
    // objects in that order.
    @Override
    public void preUpdate(DescriptorEvent event)
    {
        lifeCycleStatus = 5;
        if (inPreUpdate || isDeleted()) {
            return;
        }
        // The code below will ensure that there is only 
        // One Recalculation of Changeset.
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // A non-null "recalculateChangeSet" property on the unit of work means this pass is
        // skipped altogether.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }
        // Any non-null queue, even an empty one, sends the call to the base update only and leaves
        // the queues in place.
        if ((deletedObjectsForVersioning != null) || (updatedObjectsForVersioning != null)
            || (createdObjectsForVersioning != null)) {
            super.preUpdate(event);
            return;
        }
        if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }
        updateVersion = true;
        // With no dirty attributes there is nothing to version, so the flag is lowered and the
        // base update is not called.
        if (!isDirty()) {
            updateVersion = false;
            return;
        }
        // A read-only entity is logged and the flag is lowered, but the base update and the
        // version store still run.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);
        
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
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

    // This getter and the ones below return the version object's value when hasVersion holds, and
    // otherwise the base field, so the same entity can show different values for each business
    // interaction.
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }


    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }


    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }


    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }


    // This setter and the ones below write the base field first, then the version if there is one,
    // then record the attribute name if dirty tracking is on and a business interaction is active.
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
           this.biVersion.setCreatedUser(createdUser);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("createdUser");
        }
    }


    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getPartition();
        }
        return super.getPartition();
    }


    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
           this.biVersion.setPartition(partition);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("partition");
        }
    }


    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getOwner();
        }
        return super.getOwner();
    }


    public void setOwner(String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
           this.biVersion.setOwner(owner);
        }

        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("owner");
        }
    }


    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getPermissions();
        }
        return super.getPermissions();
    }


    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
           this.biVersion.setPermissions(permissions);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("permissions");
        }
    }


    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getStartDate();
        }
        return super.getStartDate();
    }


    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getEndDate();
        }
        return super.getEndDate();
    }


    // Admin state is always read from the base field, even though setAdminState also writes it to
    // the version.
    public InventoryState getAdminState() {
        // Do not Change
       return super.getAdminState();
    }

    public void setAdminState(InventoryState adminState)  {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
           this.biVersion.setAdminState(adminState);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("adminState");
        }
    }


    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    public void setObjectState(ObjectState objectState)  {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
           this.biVersion.setObjectState(objectState);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("objectState");
        }
    }


    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
           return this.biVersion.getActivity();
        }
        return super.getActivity();
    }


    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
           this.biVersion.setActivity(activity);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("activity");
        }

    }

    // Returns the cached version as it is, with no lookup or validation.
    public NetNodeNetEdgeRelVersionDAO getCurrentVersionObject() {
        return biVersion;           
    }
    
    // With returnDeleted true, a deleted cached version is returned at once; otherwise the call
    // goes to the lookup that either skips or includes deleted versions.
    public NetNodeNetEdgeRelVersionDAO getVersionObject(boolean returnDeleted) {
        // If returnDeleted has true value then check for deleted object
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
           return biVersion;
        }
        if (!returnDeleted) {
           return  getVersionObject();
        } else {
           return getVersionObjectWithDeleted(returnDeleted);
        }
    }

    // Finds the version for the current user's business interaction. The cached version is kept
    // only if it is not deleted, belongs to the same interaction by oid and has an entity id above
    // 0. Otherwise the cache is cleared and the versions collection is searched, and the first
    // match is cached and returned. The method returns null when there is no environment, no
    // interaction or no match.
    public NetNodeNetEdgeRelVersionDAO getVersionObject()
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        
        if(bi == null)
            return null;
        
        if(biVersion != null) {
            if (isDeleted(biVersion)) {
               // ignore this deleted object
               biVersion = null;   
            } else {
                // Check if the object if  is valid, it could be our previously obsoleted version object
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if(previousBI != null &&
                    previousBI.getOid().equals(bi.getOid()) &&
                    biVersion.getEntityId() > 0)
                {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }                
        // A version matches either by business interaction oid or, if it has no interaction, by
        // its validFor start equalling the active interaction's validFor end; for example, a
        // version starting at time T matches an interaction that ends at T.
        Collection<NetNodeNetEdgeRelVersion> theVersions = this.getVersions();
        if(!Utils.isEmpty(this.getVersions())) {
            for(NetNodeNetEdgeRelVersion version:theVersions) {
                if (isDeleted(version)) {
                   // Ignore this deleted version
                   continue;
                }
                // check if the version exists for this BI
                // this check works for both BI and BI copyTo case,
                // we retrieve it from BI if not BICopyTo case
                // or from validFor if its in BICopyTo case
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // In BICopyTo case workflow generated BI is created when the original objects 
                    // deleted, so the version is associated with a BI which has the exact same
                    // start date and end date as the original objects.
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if(found) {
                    biVersion = (NetNodeNetEdgeRelVersionDAO)version;
                    return biVersion;
                }                    
            }
        }
       
        return null;
    }

    /**
     * Private method Used to retrieve version for the active BI,
     * including versions that are deleted.
     **/
    private NetNodeNetEdgeRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if(bi == null) {
            return null;
        }
        if(biVersion != null) {
            if (isDeleted(biVersion)) {
                // ignore this deleted object
                biVersion = null;   
            } else {
                // Check if the object if  is valid, it could be our previously obsoleted version object
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if(previousBI != null &&
                    previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                {
                    return biVersion;
                }  else {
                    biVersion = null;
                } 
            }
        }                
        Collection<NetNodeNetEdgeRelVersion> theVersions = this.getVersions();
        if(!Utils.isEmpty(this.getVersions())) {
            for(NetNodeNetEdgeRelVersion version:theVersions) {
                // check if the version exists for this BI
                // this check works for both BI and BI copyTo case,
                // we retrieve it from BI if not BICopyTo case
                // or from validFor if its in BICopyTo case
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // In BICopyTo case workflow generated BI is created when the original objects 
                    // deleted, so the version is associated with a BI which has the exact same
                    // start date and end date as the original objects.
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if(found) {
                    biVersion = (NetNodeNetEdgeRelVersionDAO)version;
                    return biVersion;
                }                    
            }
        }
       
        return null;
    }

 
    // Searches only the versions collection, skipping deleted entries and using the same oid or
    // date match, and neither reads nor changes the cached biVersion.
    public NetNodeNetEdgeRelVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if(bi == null) {
            return null;
        }                
        Collection<NetNodeNetEdgeRelVersion> theVersions = this.getVersions();
        if(!Utils.isEmpty(this.getVersions())) {
            for(NetNodeNetEdgeRelVersion version:theVersions) {
                if (isDeleted(version)) {
                    // Ignore this deleted version
                    continue;
                }
                // check if the version exists for this BI
                // this check works for both BI and BI copyTo case,
                // we retrieve it from BI if not BICopyTo case
                // or from validFor if its in BICopyTo case
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // In BICopyTo case workflow generated BI is created when the original objects 
                    // deleted, so the version is associated with a BI which has the exact same
                    // start date and end date as the original objects.
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if(found) {
                    return (NetNodeNetEdgeRelVersionDAO)version;
                }                    
            }
        }
       
        return null;
    }
    // Replaces the cache directly; the cast requires the DAO implementation.
    public void setVersionObject(NetNodeNetEdgeRelVersion version) {
        biVersion = (NetNodeNetEdgeRelVersionDAO) version;            
    }
    
    // Copies this entity's state into the version with version and lifecycle handling both
    // suspended. A new version gets a full copy, while an existing one uses the copyTo overload
    // with true.
    public void copyToVersionObject(Version versionObject)
    {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if(this.isNew(versionObject)) {
            copyTo((NetNodeNetEdgeRelBaseDAO)versionObject);
        } else {
            copyTo((NetNodeNetEdgeRelBaseDAO)versionObject, true);
        }
        // For an existing version on a clean entity, both flags are restored and the method
        // returns early; the dirty-path exit below restores them as well.
        if (!this.isNew(versionObject)) {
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
    

    // Copies primitive fields back from the version into the entity, with dirty recording and
    // version handling switched off on both sides so the copy itself is not tracked; the argument
    // must be this class.
    public void copyToVersionedObject(Versioned versioned)
    {
        ((NetNodeNetEdgeRelDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((NetNodeNetEdgeRelBaseDAO)versioned);
        ((NetNodeNetEdgeRelDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    public boolean isIgnoreVersion()
    {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion)
    {
        this.ignoreVersion = ignoreVersion;
    }

    // The queue accessors below hand over or expose the pending collections that prePersist and
    // preUpdate(event) flush and then reset to null.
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

    public boolean isVersionRemoved()
    {
        return versionRemoved;
    }

    // Set before an update so that the next preUpdate(event) runs only the base update.
    public void setVersionRemoved(boolean versionRemoved)
    {
        this.versionRemoved = versionRemoved;
    }

    // Returns the code set by the most recent callback, or 0 after load.
    public int getCurrentLifeCycleStatus()
    {
        return lifeCycleStatus;
    }

    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer)
    {
        this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer()
    {
        return isForTransfer;
    }
    // The Boolean argument is unboxed into a primitive field, so passing null throws
    // NullPointerException.
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    public void aboutToInsert(DescriptorEvent event)
    {
        super.aboutToInsert(event);
        // Assigned after the base callback, so this class name is the value left on the object for
        // the insert.
        entityClass = "NetNodeNetEdgeRelDAO";
    }
    
}
