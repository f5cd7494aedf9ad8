/*
 * Keeps a network-node–equipment relationship entity whose audit, ownership and state attributes
 * live both on the entity and on a per-business-interaction version object, cached in biVersion.
 * Getters read from that version when BusinessInteractionUtils.hasVersion reports one. Setters
 * write both copies and record changed attribute names in dirtyFields while a business interaction
 * is current. JPA callbacks and EclipseLink descriptor events record a numeric lifeCycleStatus and
 * push queued version-related objects to the JPA entity manager through persist, merge or remove.
 * Version lookup finds the version tied to the user environment's current business interaction,
 * matching it by oid or by date.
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
import oracle.communications.inventory.api.entity.NetNodeEquipmentRelVersion;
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
 * NetNodeEquipmentRel entity, versioned per business interaction.
 */
@InstantiationCopyPolicy
@Entity(name="NetNodeEquipmentRel")
@Table(name="NetNode_EquipRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetNodeEquipmentRelDAO")
public class NetNodeEquipmentRelDAO extends NetNodeEquipmentRelBaseDAO {
    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction. getVersionObject drops it when it is
     * flagged deleted or belongs to another interaction, and setVersionObject replaces it;
     * transient, so it is neither persisted nor serialized.
     */
    protected transient NetNodeEquipmentRelVersionDAO biVersion = null;

    /**
     * Set true around preRemove's disassociation and around both copy methods, then reset to
     * false; other code reads it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;

    /**
     * Goes true at the start of prePersist() and of the versioning path in preUpdate(event). That
     * path sets it back to false once its queues are flushed, or when the entity is not dirty.
     */
    protected transient boolean updateVersion = false;

    /**
     * True only while the no-argument preUpdate runs super.preUpdate, so a preUpdate(event)
     * arriving in that window does nothing.
     */
    protected transient boolean inPreUpdate = false;

    /**
     * When set through setVersionRemoved, the next preUpdate(event) that finds all three queues
     * null clears it, calls only super.preUpdate(event) and skips the versioning work.
     */
    protected transient boolean versionRemoved = false;

    /**
     * Marker of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge. postInsert leaves it unchanged.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Queues of objects that the persist and update callbacks hand to the entity manager; each is
     * set back to null after its loop. A non-null but empty queue is neither flushed nor nulled,
     * and in preUpdate(event) any non-null queue sends control to the branch that only calls
     * super.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = Boolean.FALSE;
    protected transient Boolean isForBICopyTo = Boolean.FALSE;
    /**
     * Names of attributes changed through the setters below while a business interaction was
     * current. They are merged into getDirtyAttributeNames, cleared by postLoad and carried
     * forward by postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters still write values but record no names; copyToVersionedObject turns
     * it off on the target for the duration of its copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Constructor
     */
    public NetNodeEquipmentRelDAO()
    {
        UserEnvironment env = null;

        // Each new instance starts with visibility HIDE before anything is copied into it.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Builds the copy through the public constructor, so it starts with this class's field
     * initialisers (empty dirtyFields, null queues), and copyTo then fills it from this object.
     */
    public Object clone()
    {
        NetNodeEquipmentRelDAO obj = new NetNodeEquipmentRelDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * gets currently set dirty fields
     *
     * @param entity the entity
     *
     * @return the dirty attribute names
     */
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        // Adds to the set the base class returns, so the result combines base-tracked names with
        // names recorded by the setters here.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        // now add dirty attributes from this class
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }


    public void postLoad()
    {
        // A freshly loaded row starts with no recorded changes and status 0.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    public void preRemove()
    {
        lifeCycleStatus = 1;
        // A read-only entity is only logged here; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this))
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        // only disassociate from the business interaction when the entity is not ACTIVE
        setIgnoreVersion(true);
        // ACTIVE entities keep their business interaction link. For any other state the
        // disassociation runs while ignoreVersion is true.
        if (!ObjectState.ACTIVE.equals(getObjectState()))
        {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);

        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    public void prePersist()
    {  
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this))
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // Version bookkeeping runs before the queues are flushed, so objects it queues are
        // persisted or merged in this same call. Unlike preUpdate(event), this method leaves the
        // deleted queue untouched.
        BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true;
		// The JPA entity manager is obtained from the persistence manager this entity is bound to.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) 
		{
			for (Object o : createdObjectsForVersioning)
			{
				jpaEM.persist(o);		
			}
		 	// Nulling the queue keeps a later callback from persisting the same objects again.
		 	createdObjectsForVersioning = null;
		}

		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) 
		{
			for (Object o : updatedObjectsForVersioning)
			{
				jpaEM.merge(o);		
			}
			updatedObjectsForVersioning = null;
		}

		
        super.prePersist();
    }

    public void preUpdate()
    {
        lifeCycleStatus = 3;
        // The flag lets preUpdate(event) recognise that it was reached from inside this method and
        // return without doing anything.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

	public void postInsert(DescriptorEvent event) {
		// Sets the inherited useWrapper flag before the base post-insert handling runs.
		useWrapper = true;
		super.postInsert(event);
	}

	public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);

        // After a merge, the cached version is added back to the versions collection if it is
        // missing, so later lookups over getVersions can find it.
        if (biVersion != null && getVersions()!=null && !getVersions().contains(biVersion)) {
        	getVersions().add(biVersion);
        }
        
        // transfer the dirty fields from the original object over to this object

		NetNodeEquipmentRelDAO originalObject = (NetNodeEquipmentRelDAO)event.getOriginalObject();
		
		// Assumes the object merged from is also a NetNodeEquipmentRelDAO. Its recorded names are
		// added to those already here rather than replacing them.
		dirtyFields.addAll(originalObject.dirtyFields);
	}
	
	@Override
	public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;

		// Skipped entirely while the no-argument preUpdate runs or when the entity is deleted.
		if (!inPreUpdate && !isDeleted())
		{
			// a change set recalculation is flagged by a property on the UnitOfWork;
			// nothing is done in that case
			UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
			// Any non-null value under this UnitOfWork property makes the method return before
			// super.preUpdate(event) is even called.
			Object flag = uow.getProperties().get("recalculateChangeSet");

			if (flag != null)
			{
				return;	
			}
			
            // The versioning path runs only when all three queues are null. Example: queues null,
            // versionRemoved false, dirty, not read-only: super.preUpdate(event), then
            // preStoreVersioned, then whatever those two calls queued is removed, merged and
            // persisted, then updateVersion goes back to false.
            if (deletedObjectsForVersioning == null && 
            	updatedObjectsForVersioning == null &&
            	createdObjectsForVersioning == null)
            {
                if ( versionRemoved )
                {
                    // Versions were removed: reset the flag for the next
                    // interaction and skip the versioning work.
                	versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }
                updateVersion = true;
                
                if (isDirty())
                {
					// check that the change is allowed before processing the update
                    if (BusinessInteractionUtils.isReadOnly(this))
                    {
                    	updateVersion = false;
                        BusinessInteractionUtils.logUpdateOnReadOnly(this);
                    }
  
                    // Call super preUpdate()
                    super.preUpdate(event);
                    // Check to see if the version object is not null and if it isn't, update it
                    BusinessInteractionUtils.preStoreVersioned(this);

                    // Order matters: deletions are applied first, then merges, then new objects
                    // are persisted.
                    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                    if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) 
                    {
                        for (Object o : deletedObjectsForVersioning)
                        {
                            // remove the entity
                            jpaEM.remove(o);        
                        }
                        deletedObjectsForVersioning = null;
                    }

                    if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) 
                    {
                        for (Object o : updatedObjectsForVersioning)
                        {
                            jpaEM.merge(o);     
                        }
                        updatedObjectsForVersioning = null;
                    }

                    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) 
                    {
                        for (Object o : createdObjectsForVersioning)
                        {
                            jpaEM.persist(o);       
                        }
                        createdObjectsForVersioning = null;
                    }
                    updateVersion = false;
                }
                else
                {
                    updateVersion = false;
                }
            }
            else
            {
                // call super preUpdate() - some sub classes do other work here
                super.preUpdate(event);
            }

		}
	}
	
    /**
     * This getter and the similar ones below return biVersion's value when a version exists, so
     * code inside a business interaction sees that interaction's values instead of the entity's
     * own.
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

    @Override
    public void setCreatedUser(String createdUser) {
		// Each overriding setter follows the same order: write the base value, mirror it onto
		// biVersion if a version exists, then record the attribute name. Example: setOwner("x")
		// with a current business interaction and updateDirtyFields true adds "owner" to
		// dirtyFields.
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
    	   
		if (updateDirtyFields) {
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("createdUser");
			} 
    	
		} 
    }
    
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        }
        return super.getPartition();
    }
    
    @Override
    public void setPartition(String partition) {
		super.setPartition(partition);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPartition(partition);
		}
    	   
		if (updateDirtyFields) {
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("partition");
			} 
    	
		} 
    }
    
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        }
        return super.getOwner();
    }
    
    @Override
    public void setOwner(String owner) {
		super.setOwner(owner);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setOwner(owner);
		}
    	   
		if (updateDirtyFields) {	
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("owner");
			} 
		} 
    }
    
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        }
        return super.getPermissions();
    }
    
    @Override
    public void setPermissions(String permissions) {
		super.setPermissions(permissions);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPermissions(permissions);
		}
    	   
		if (updateDirtyFields) {	
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("permissions");
			} 
		} 
    }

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
     * Reads only the base value, while setAdminState below also mirrors onto biVersion.
     */
    public InventoryState getAdminState() {
        return super.getAdminState();
    }

    @Override
    public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
    	   
		if (updateDirtyFields) {		
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("adminState");
			} 
		} 
    }

    
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    @Override
    public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
    	   
		if (updateDirtyFields) {		
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("objectState");
			} 
		} 
    }

    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }
    
    @Override
    public void setActivity(Activity activity) {

		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields) {	
			if (UserEnvironmentFactory.getBusinessInteraction() != null) {
				dirtyFields.add("activity");
			} 
		} 
    }

    @Override
    public NetNodeEquipmentRelVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * Three cases: returnDeleted true with a cached version flagged deleted returns that cache;
     * returnDeleted false runs the normal lookup, which skips deleted versions; returnDeleted true
     * otherwise runs a lookup that can also match deleted versions.
     */
    @Override
    public NetNodeEquipmentRelVersionDAO getVersionObject(boolean returnDeleted) {
        
        // if we want deleted version and we have previous version and the previous also deleted then this
        // is the exact one we want
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }
        
        // not interested in delete versions - same as before
        if (!returnDeleted) {
            return getVersionObject();
        }
        
        // no previous version has been found so perform the lookup again
        // but also look at deleted versions
        return getVersionObjectWithDeleted(returnDeleted);
    }
    
    @Override
    public NetNodeEquipmentRelVersionDAO getVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        // With no user environment or no current business interaction the result is null, and
        // biVersion is left as it was.
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        // The cache is reused only if it is not flagged deleted, belongs to the same interaction
        // oid and has an entityId above zero. Otherwise it is cleared and the versions collection
        // is searched.
        if (biVersion != null) {
        	
        	// make sure this versions has not been deleted, if it has, then we lookup a new version and remove this one
        	if (isDeleted(biVersion)) {
        		biVersion = null;
        	}
        	else {
	            BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	            if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
	                return biVersion;
	            }
	            biVersion = null;
        	}
        }
        Collection<NetNodeEquipmentRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (NetNodeEquipmentRelVersion version: theVersions) {
            	// if this version has been flagged for deletion then don't process
            	if (isDeleted(version)) {
            		continue;
            	}
            	
                LifeCycleManaged lcm= (LifeCycleManaged)version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version linked to an interaction matches only on equal oid. A version with no
                // interaction matches when its validFor start equals the interaction's validFor
                // end, for example both on the same date D.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;

                }
                if (found) {
                    // The first match in iteration order is cached, so later calls in the same
                    // interaction can return it directly.
                    biVersion = (NetNodeEquipmentRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    /**
     * Same lookup as getVersionObject, except that versions flagged deleted in the collection are
     * not skipped and can match.
     */
    private NetNodeEquipmentRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        if (biVersion != null) {
        	
        	// make sure the previous versions is not delete - if it is then we unset it and lookup a new one
        	if (isDeleted(biVersion)) {
        		biVersion = null;
        	}
        	else {
	            BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	            if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
	                return biVersion;
	            }
	            biVersion = null;
        	}
        }
        Collection<NetNodeEquipmentRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (NetNodeEquipmentRelVersion version: theVersions) {
                LifeCycleManaged lcm= (LifeCycleManaged)version;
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
                    biVersion = (NetNodeEquipmentRelVersionDAO) version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    /**
     * Uses the same matching rules but never reads or writes biVersion, so the result always comes
     * from the versions collection and the cache stays unchanged.
     */
    @Override
    public NetNodeEquipmentRelVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        
        Collection<NetNodeEquipmentRelVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (NetNodeEquipmentRelVersion version: theVersions) {
            	if (isDeleted(version)) {
            		continue;
            	}
            	
                LifeCycleManaged lcm= (LifeCycleManaged)version;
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
                    return (NetNodeEquipmentRelVersionDAO) version;
                }
            }
        }
        return null;
    }   

    @Override
    public void setVersionObject(NetNodeEquipmentRelVersion version) {
        // Throws ClassCastException for any version that is not a NetNodeEquipmentRelVersionDAO.
        biVersion = (NetNodeEquipmentRelVersionDAO)version;
    }

    /**
     * Copies this entity's attributes onto the given version object.
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Set the versionFlags to true so that it does not enter
        // the preUpdate code.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version object receives a full copy. An existing one goes through the copyTo
        // overload taking true, which is defined in the base class.
        if (isNew(versionObject))
        {
			copyTo((NetNodeEquipmentRelBaseDAO)versionObject);
        }
        else
        {
            copyTo((NetNodeEquipmentRelBaseDAO)versionObject, true);
        }

        // Both exits reset the two flags to false. The early return covers an existing version
        // when this entity is not dirty.
        if (!isNew(versionObject)) {
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            Set<String> dirtySet2 = null;
            HashMap<String,String> dirtyMap2 = new HashMap<String, String>();
            dirtySet2 = getDirtyAttributeNames(this);

            for (String dirtyAttribute2 : dirtySet2) {

                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
        }
        // Set the version flags back to false
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        // copying of non-reference data to versioned object still need to happen
        // but dirty info should not
        ((NetNodeEquipmentRelDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((NetNodeEquipmentRelBaseDAO)versioned);
        ((NetNodeEquipmentRelDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);

    }
    
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }
    
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }    

    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    /**
     * The stored collection is used by reference. prePersist() or the dirty path of
     * preUpdate(event) flushes it and sets it to null, and any non-null value makes
     * preUpdate(event) skip its own versioning path.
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

    /**
     * Only preUpdate(event) flushes this queue, calling remove on each object.
     */
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    /**
     * Consumed by the next preUpdate(event) that finds all queues null, which resets it to false.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the numeric marker described on lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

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

    /**
     * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    	this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the base handling, so this name is what entityClass holds when the insert
        // proceeds.
        this.entityClass = "NetNodeEquipmentRelDAO";
    }



}
