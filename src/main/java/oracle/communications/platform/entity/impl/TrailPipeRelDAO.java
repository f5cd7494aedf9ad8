/*
 * Persists a trail-to-pipe relationship entity that keeps a per-business-interaction version
 * object alongside its base attributes. When a business interaction is active, the attribute
 * getters read from the cached version and the setters write to both the base fields and the
 * version, recording each changed attribute name. The JPA and EclipseLink lifecycle callbacks
 * record a status code, then drain queues of related objects that must be created, merged or
 * removed, flushing them through the entity manager. Version lookup matches the current
 * interaction by oid, or by a version starting where the interaction's validity ends, and caches
 * the match in biVersion for later calls.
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
import oracle.communications.inventory.api.entity.TrailPipeRelVersion;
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
 * Entity mapped to the TrailPipeRel table under discriminator TrailPipeRelDAO; every callback and
 * accessor below relies on the transient state declared first, none of which is persisted.
 */
@InstantiationCopyPolicy
@Entity(name ="TrailPipeRel")
@Table(name = "TrailPipeRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "TrailPipeRelDAO")
public class TrailPipeRelDAO extends TrailPipeRelBaseDAO {
    private static final long serialVersionUID = 1L;
    /**
     * Cached version for the current business interaction; getVersionObject revalidates it on each
     * call, and the attribute accessors read or write through it whenever
     * BusinessInteractionUtils.hasVersion reports one.
     */
    protected transient TrailPipeRelVersionDAO biVersion = null;
    /**
     * Toggled around disassociation, copying and removal so that version handling elsewhere can
     * tell the entity is being changed internally.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true in prePersist() and for the duration of preUpdate(DescriptorEvent), then cleared at
     * the end of the update path or whenever no update is needed.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() runs its super call; preUpdate(DescriptorEvent) checks it and
     * skips its body while it is set.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: preUpdate(DescriptorEvent) consumes it by clearing it and running only the
     * super callback.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last lifecycle callback seen: 0 load, 1 preRemove, 2 prePersist, 3 preUpdate, 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Queues of related objects to persist, merge or remove on the next persist or update
     * callback; each is set to null once drained, so its contents are flushed only once.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Boxed flags, so a caller passing null makes the getter return null.
     */
    protected transient Boolean isForTransfer = false;	 
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the setters below while a business interaction was
     * active; merged into getDirtyAttributeNames and cleared on load.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters still write values but skip recording names in dirtyFields, which
     * copyToVersionedObject uses on its target.
     */
    protected transient boolean updateDirtyFields = true;

    /**
    * Transient visibility is always hidden
    */
    public TrailPipeRelDAO() {
        UserEnvironment env = null;
        // New instances start hidden to other business interactions until visibility is changed.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Object clone() {
        // Builds a fresh instance, so the copy starts with default transient state (no cached
        // version, empty dirtyFields) and only what copyTo transfers.
        TrailPipeRelDAO obj = new TrailPipeRelDAO();
        copyTo(obj);

        return obj;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // The set returned by the base implementation is extended in place with the
        // setter-recorded names; for example, after setOwner inside an interaction, "owner"
        // appears even if the base tracking did not report it.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }

    @Override
	public void postLoad()
    {
		// A freshly loaded instance starts with no recorded setter changes, so earlier dirty names
		// cannot leak into the next version copy.
		lifeCycleStatus = 0;
        dirtyFields.clear();
		super.postLoad();
    }
    
    @Override
	public void preRemove()
    {
        this.lifeCycleStatus = 1;

		// A read-only entity is only logged here; the removal continues.
		if (BusinessInteractionUtils.isReadOnly(this))
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        // ignoreVersion is held true only around the disassociation, and is reset before the base
        // preRemove runs.
        this.setIgnoreVersion(true);
        // Only objects whose state is not ACTIVE are detached from their business interaction
        // before removal.
        if (!oracle.communications.inventory.api.ObjectState.ACTIVE.equals(getObjectState()))
        {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);

		super.preRemove();
    }
    
    @Override
	public void prePersist()
    {
        this.lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this))
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Prepares version data before the queued related objects are flushed, so anything it
        // queues is persisted in this same callback.
        BusinessInteractionUtils.preStoreVersioned(this);

        this.updateVersion = true;
        
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        
        // Created objects are persisted before updated ones are merged; a null or empty queue is
        // skipped, and a drained queue is set to null.
        if ((this.createdObjectsForVersioning != null) && (this.createdObjectsForVersioning.isEmpty() == false))
        {
            Iterator iterator = this.createdObjectsForVersioning.iterator();
            Object o = null;
            while(iterator.hasNext())
            {
                o = iterator.next();
               
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }

        if ((this.updatedObjectsForVersioning != null) && (this.updatedObjectsForVersioning.isEmpty() == false))
        {
            Iterator iterator = this.updatedObjectsForVersioning.iterator();
            Object o = null;
            while(iterator.hasNext())
            {
                o = iterator.next();
                
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }

		super.prePersist();
    }
    
    
    @Override
	public void preUpdate()
    {
        this.lifeCycleStatus = 3;
        // While this flag is set, preUpdate(DescriptorEvent) records status 5 and returns without
        // touching queues or versions.
        this.inPreUpdate = true;
		super.preUpdate();
        this.inPreUpdate = false;
    }
    
    @Override
	public void postInsert(DescriptorEvent event)
    {
        // Sets the inherited useWrapper flag before the base post-insert handling runs.
        this.useWrapper = true;
        super.postInsert(event);
    }

    @Override
	public void postMerge(DescriptorEvent event)
    {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        // Re-attaches the cached version to the merged copy's versions collection if the merge
        // left it out; a null collection is left as is.
        if (this.biVersion != null && this.getVersions() != null && !this.getVersions().contains(this.biVersion))
        {
            this.getVersions().add(this.biVersion);
        }

        // The merge source holds the names recorded by its setters; copying them keeps
        // getDirtyAttributeNames on the merged copy consistent with the source.
        TrailPipeRelDAO originalObject = (TrailPipeRelDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    @Override
	public void prePersist(DescriptorEvent event)
    {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
	public void preUpdate(DescriptorEvent event)
    {
        this.lifeCycleStatus = 5;
        
		// The body runs only outside preUpdate() and for entities not being deleted; otherwise
		// only the status code changes.
		if(!this.inPreUpdate && !this.isDeleted())
        {
            UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
            // The unit of work marks a change-set recalculation with this property; any non-null
            // value skips all version work.
            Object flag = uow.getProperties().get("recalculateChangeSet");

            // skip while the change set is being recalculated
			if (flag != null)
            {
                return;
            }
            // Any queue already set, even an empty one, means versioning was prepared elsewhere,
            // so only the base callback runs and nothing is drained here.
            if ((this.deletedObjectsForVersioning != null)
            		|| (this.updatedObjectsForVersioning != null)
            		|| (this.createdObjectsForVersioning != null))
            {
                 super.preUpdate(event);
                return;
            }
            else if (this.versionRemoved)
            {
                this.versionRemoved = false;
                super.preUpdate(event);
                return;
            }
            else
            {
                
                //
                // Versioned on 1st update, if in a BI (no pattern check)
                //
                this.updateVersion = true;
                // No dirty attributes means nothing to version: the flag is reset and the base
                // callback is not called either.
                if (this.isDirty() == false)
                {
                    // reset the updateVersion flag to false
                    this.updateVersion = false;

                    return;
                }
                
                // A read-only entity still goes through the base callback and version preparation
                // below, but with updateVersion false.
                if (BusinessInteractionUtils.isReadOnly(this))
                {
                    this.updateVersion = false;                 
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
            }
            
            

            // Reaching this point, all three queues were null at the check above, so any queue
            // non-null after this call and preStoreVersioned was filled by one of them.
            super.preUpdate(event);
            
            
            
            BusinessInteractionUtils.preStoreVersioned(this);

            
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            
            //
            // Delete
            //
            if ((this.deletedObjectsForVersioning != null) && (this.deletedObjectsForVersioning.isEmpty() == false))
            {
                Iterator iterator = this.deletedObjectsForVersioning.iterator();
                Object o = null;
                while(iterator.hasNext())
                {
                    o = iterator.next();
    
                    jpaEM.remove(o);
                }
                this.deletedObjectsForVersioning = null;
            }
    
            //
            // Update
            //
            if ((this.updatedObjectsForVersioning != null) && (this.updatedObjectsForVersioning.isEmpty() == false))
            {
                Iterator iterator = this.updatedObjectsForVersioning.iterator();
                Object o = null;
                while(iterator.hasNext())
                {
                    o = iterator.next();
    
                    jpaEM.merge(o);
                }
                this.updatedObjectsForVersioning = null;
            }
    
            //
            // create
            //
            if ((this.createdObjectsForVersioning != null) && (this.createdObjectsForVersioning.isEmpty() == false))
            {
                Iterator iterator = this.createdObjectsForVersioning.iterator();
                Object o = null;
                while(iterator.hasNext())
                {
                    o = iterator.next();
    
                    jpaEM.persist(o);
                }
                this.createdObjectsForVersioning = null;
            }
            
            
            // Cleared on this path as well, so updateVersion is true only while this method runs.
            this.updateVersion = false;

            return; 
        }
    
        
	}
    
    
    @Override
	public Date getStartDate()
    {
        // Reads from the version while one exists for the current interaction, otherwise from the
        // base field; the other getters below follow the same rule.
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getStartDate();
        }
        
        return super.getStartDate();
    }

    @Override
	public Date getEndDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getEndDate();
        }
        
        return super.getEndDate();
    }

    //
    // --------------------------- COMMON ATTRIBUTES --------------------------
    //

    @Override
	public Date getLastModifiedDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getLastModifiedDate();
        }
        
        return super.getLastModifiedDate();
    }

    @Override
	public String getLastModifiedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getLastModifiedUser();
        }
        
        return super.getLastModifiedUser();
    }

    @Override
	public Date getCreatedDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getCreatedDate();
        }
        
        return super.getCreatedDate();
    }

    @Override
	public String getCreatedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getCreatedUser();
        }
        
        return super.getCreatedUser();
    }

    @Override
    public void setCreatedUser(String createdUser) {
        // Each setter writes the base field first, mirrors the value into the version when one
        // exists, and records the attribute name only when dirty recording is on and a business
        // interaction is present; outside an interaction nothing is recorded.
        super.setCreatedUser(createdUser);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setCreatedUser(createdUser);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("createdUser");
        }

    }
    
    @Override
    public String getPartition()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getPartition();
        }
        
        return super.getPartition();
    }

    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setPartition(partition);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("partition");
        }
    }
    
    @Override
    public String getOwner()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getOwner();
        }
        
        return super.getOwner();
    }

    @Override
    public void setOwner(String owner) {
        super.setOwner(owner);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setOwner(owner);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("owner");
        }
    }
    
    @Override
    public String getPermissions()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getPermissions();
        }
        
        return super.getPermissions();
    }

    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setPermissions(permissions);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("permissions");
        }
    }

    @Override
    public InventoryState getAdminState()
    {
        // Unlike the other getters, this returns the base value without consulting the version,
        // although the setter below still writes to the version.
        return super.getAdminState();
    }
    
    @Override
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setAdminState(adminState);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("adminState");
        }
    }

    @Override
    public ObjectState getObjectState()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getObjectState();
        }
        
        return super.getObjectState();
    }
    
    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setObjectState(objectState);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("objectState");
        }
    }

    @Override
    public Activity getActivity()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getActivity();
        }
        
        return super.getActivity();
    }
    
    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setActivity(activity);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("activity");
        }
    }

    //
    // ----------------------------------- VERSION -----------------------------------
    //
    
    @Override
	public TrailPipeRelVersionDAO getCurrentVersionObject()
    {
        // Returns the cache as is, without the revalidation that getVersionObject performs, so it
        // may be null or belong to another interaction.
        return this.biVersion;
    }

    /**
     * get the TrailPipeRelVersionDAO for the current business interaction
     */
    @Override
    public TrailPipeRelVersionDAO getVersionObject(boolean returnDeleted)
    {
        // A cached version that is deleted is returned directly when deleted versions are wanted;
        // otherwise the request falls through to one of the two lookups.
        if (returnDeleted)
        {
            if (this.biVersion != null)
            {
                if (isDeleted(this.biVersion))
                {
                    return this.biVersion;
                }
            }
        }
        
        // Without deleted versions the standard lookup is used, which skips deleted entries.
        if (returnDeleted == false)
        {
            return getVersionObject();
        }

        return getVersionObjectWithDeleted(returnDeleted);
    }

    @Override
	public TrailPipeRelVersionDAO getVersionObject()
    {
        // No user environment or no active business interaction yields null, and the cache is left
        // untouched in that case.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        
        if (env != null)
        {
            bi = (env.getBusinessInteraction());
        }
        if (bi == null)
        {
            return null;
        }
        
        // The cache is reused only when it is not deleted, belongs to the same interaction oid,
        // and has an entity id above zero (has been assigned an id); in every other case it is
        // cleared and the versions are scanned.
        if (this.biVersion != null)
        {
            if (isDeleted(this.biVersion))
            {
                this.biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null)
                {
                    if (previousBI.getOid().equals(bi.getOid()))
                    {
                        if ((this.biVersion.getEntityId() > 0))
                        {
                            return this.biVersion;
                        }
                    }
                }
                this.biVersion = null;
            }
        }
        
        Collection<TrailPipeRelVersion> theVersions = getVersions();

        // The first non-deleted version that matches wins; for example, if the interaction's
        // validity ends at time T, a version with no interaction whose validity starts at T
        // matches.
        if (Utils.isEmpty(getVersions()) == false)
        {
            for (TrailPipeRelVersion version : theVersions)
            {
                if (isDeleted(version))
                {
                    continue;
                }
                
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
    
                TimePeriod tp = lcm.getValidFor();				
                    
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else
                {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                }                                   
                
                if (found)
                {
                    // The match replaces the cache, so the next call can return it directly if its
                    // entity id is above zero.
                    this.biVersion = (TrailPipeRelVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        
        // No match leaves the cache null.
        return null;
    }

    /**
    * get the TrailPipeRelVersionDAO for the current business interaction,
    * including deleted versions
    */
   private TrailPipeRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) 
   {
       UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
       BusinessInteraction bi = null;
       
       if (env != null)
       {
           bi = (env.getBusinessInteraction());
       }
       if (bi == null)
       {
           return null;
       }
       
       // A deleted cache is cleared here even though deleted versions are wanted; the scan below
       // can still find it again.
       if (this.biVersion != null)
       {
           if (isDeleted(this.biVersion))
           {
               this.biVersion = null;
           }
           else
           {
               BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
               if (previousBI != null)
               {
                   if (previousBI.getOid().equals(bi.getOid()))
                   {
                       if ((this.biVersion.getEntityId() > 0))
                       {
                           return this.biVersion;
                       }
                   }
               }
               this.biVersion = null;
           }
       }
       
       Collection<TrailPipeRelVersion> theVersions = getVersions();

       if (Utils.isEmpty(getVersions()) == false)
       {
           // Same matching rules as getVersionObject, except that deleted versions are not
           // skipped, so a deleted match can be returned and cached.
           for (TrailPipeRelVersion version : theVersions)
           {
               LifeCycleManaged lcm = (LifeCycleManaged)version;
               
               boolean found = false;
               BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
   
               TimePeriod tp = lcm.getValidFor();				
                   
               if (versionBI != null)
               {
                   if (versionBI.getOid().equals(bi.getOid()))
                   {
                       found = true;
                   }
               }
               else
               {
                   if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                   {
                       found = true;
                   }
               }                                   
               
               if (found)
               {
                   this.biVersion = (TrailPipeRelVersionDAO)version;
                   return this.biVersion;
               }
           }
       }
       
       return null;
   }

    @Override
	public TrailPipeRelVersionDAO getNonTransientVersionObject()
    {
        // Performs the same scan as getVersionObject but neither reads nor writes the cache, so it
        // always reflects the versions collection.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        
        if (env != null)
        {
            bi = (env.getBusinessInteraction());
        }
        if (bi == null)
        {
            return null;
        }
        
        Collection<TrailPipeRelVersion> theVersions = getVersions();

        if (Utils.isEmpty(getVersions()) == false)
        {
            for (TrailPipeRelVersion version : theVersions)
            {
                if (isDeleted(version))
                {
                    continue;
                }
                
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
    
                TimePeriod tp = lcm.getValidFor();				
                    
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else
                {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                }                                   
                
                if (found)
                {
                    return (TrailPipeRelVersionDAO)version;
                }
            }
        }
        
        return null;
    }

    @Override
	public void setVersionObject(TrailPipeRelVersion version)
    {
        // The argument must be a TrailPipeRelVersionDAO, or the cast throws ClassCastException;
        // null clears the cache.
        this.biVersion = (TrailPipeRelVersionDAO)version;
    }

    //
    // ----------------------------------- COPY TO VERSIONED OBJECT  ------------------------------------ //
    //
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both flags are set before copying and reset on both exit paths below.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version receives a full copy; an existing one is copied with the extra true
        // argument.
        if (this.isNew(versionObject))
        {
            this.copyTo((TrailPipeRelBaseDAO)versionObject);
        }
        else
        {
            this.copyTo((TrailPipeRelBaseDAO)versionObject, true);
        }
        
        if (isNew(versionObject) == false)
        {
            // An existing version with no dirty attributes needs no further work, so the flags are
            // restored and the method returns early.
            if (this.isDirty() == false)
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }        
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    /**
    * Copies the primitive fields of this entity to the given versioned entity.
    * Relations to other objects are not copied.
    * @param versioned is the entity to copy to
    */
    @Override
    public void copyToVersionedObject(Versioned versioned)
    {
        ((TrailPipeRelDAO)versioned).setUpdateDirtyFields(false);
        // The target's dirty recording is off during the copy, so any setters run on it do not add
        // names to its dirtyFields; the target must be a TrailPipeRelDAO.
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((TrailPipeRelBaseDAO)versioned);
        ((TrailPipeRelDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }
    //
    // ----------------------------------- COMMON -----------------------------------
    //
    @Override
	public boolean isIgnoreVersion()
    {
        return this.ignoreVersion;
    }

    @Override
	public void setIgnoreVersion(boolean ignoreVersion)
    {
        this.ignoreVersion = ignoreVersion;
    }
    
    //
    // ----------------------------------- LIFE CYCLE -----------------------------------
    //
	
    public Collection getCreatedObjectsForVersioning()
    {
        // Returns the live queue reference, which is null again once a lifecycle callback has
        // drained it.
        return createdObjectsForVersioning;
    }

    @Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
        // The caller's collection is held by reference and drained on the next prePersist() or
        // preUpdate(DescriptorEvent); setting any queue makes preUpdate(DescriptorEvent) skip its
        // own version preparation.
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning()
    {
        return updatedObjectsForVersioning;
    }

    @Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning()
    {
        return deletedObjectsForVersioning;
    }
    
    @Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }
    

	public boolean isVersionRemoved() 
	{
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) 
	{
		// Setting this true makes the next preUpdate(DescriptorEvent) run only the base callback.
		this.versionRemoved = versionRemoved;
	}
    
	public int getCurrentLifeCycleStatus()
	{
		// Reports the code of the last lifecycle callback, as listed at the lifecycleStatus field.
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		// Delegates unchanged to the base update handling.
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
        // A null argument fails when it is unboxed into the primitive field.
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override    
    public void aboutToInsert(DescriptorEvent event) 
    {
        super.aboutToInsert(event);
        // Set after the base insert handling, so this value overrides whatever the base class
        // assigned.
        entityClass = "TrailPipeRelDAO";
    }
}
