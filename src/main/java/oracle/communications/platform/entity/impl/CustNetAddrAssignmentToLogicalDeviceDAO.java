/*
 * A JPA entity mapped through EclipseLink to the CustNetAddrAssignment table, told apart from
 * other rows by its discriminator value. Its getters and setters for versioned attributes go to a
 * cached per-business-interaction version object (biVersion) when
 * BusinessInteractionUtils.hasVersion holds, and otherwise to the base class. Setters also record
 * attribute names in dirtyFields while a business interaction is set in UserEnvironmentFactory.
 * The persistence callbacks store a lifeCycleStatus code and flush the queued created, updated and
 * deleted versioning objects through the JPA entity manager. The version lookups, the copy methods
 * and the ignoreVersion flag tie the entity to its version rows.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * EclipseLink copies instances by instantiation and applies InventoryCustomizer to the descriptor.
 * Rows share the CustNetAddrAssignment table and are marked with the discriminator value shown,
 * which aboutToInsert also writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="CustNetAddrAssignmentToLogicalDevice")
@Table(name="CustNetAddrAssignment")
@Customizer(oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer.class)
@DiscriminatorValue("CustNetAddrAssignmentToLogicalDeviceDAO")
/**
 * Assignment of a customer network address to a logical device, versioned per business interaction.
 *
 */
public class CustNetAddrAssignmentToLogicalDeviceDAO
    extends oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO
{

    private static final long serialVersionUID = 1L;
    /**
     * Cached version for the current business interaction, set by the lookup methods or
     * setVersionObject and cleared when found deleted or bound to another interaction; being
     * transient, it is not stored with the entity.
     */
    protected transient CustNetAddrAssignmentToLogicalDeviceVersionDAO biVersion = null;
    /**
     * Raised around copies and during preRemove; isIgnoreVersion exposes it to code outside this
     * class.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true by prePersist() and by the dirty path of preUpdate(event), and cleared again on
     * every exit from that path.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() runs its superclass call; preUpdate(event) does nothing while it
     * is set.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: preUpdate(event) resets it and then only runs the superclass callback.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last callback entered: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Versioning objects queued for persist, merge or remove; the callbacks flush each queue and
     * then set it to null.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the setters while a business interaction was active;
     * cleared on postLoad and carried over on postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters stop recording names; copyToVersionedObject turns it off on the
     * target while it copies.
     */
    protected transient boolean updateDirtyFields = true;
    
    public CustNetAddrAssignmentToLogicalDeviceDAO()
    {
        UserEnvironment env = null;

        // New instances start hidden; visibility is set before any other field is touched.
        this.visibility = oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility.HIDE;
        
        
    }

    
    /**
     * Adds the locally recorded dirtyFields to the set the superclass returns and returns that
     * same set, so names set through this class's setters count as dirty even if the superclass
     * does not report them.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
       Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
       dirtyAttributeList.addAll(dirtyFields);
       return dirtyAttributeList;
    }

    /**
     * A freshly loaded instance starts with status 0 and no recorded names, so names left over
     * from an earlier state cannot make it look dirty.
     */
    @Override
    public void postLoad()
    {
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }
    
    
 

    /**
     * A read-only entity is only logged, and removal goes on. ignoreVersion stays true while the
     * object state is read; unless that state is ACTIVE, the entity is also detached from its
     * business interaction. The flag is reset before the superclass callback runs.
     */
    public void preRemove()
    {
        lifeCycleStatus = 1;
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this))
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);

        setIgnoreVersion(true);
        if (!oracle.communications.inventory.api.ObjectState.ACTIVE.equals(getObjectState()))
        {
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);
        

        super.preRemove();
    }


    /**
     * Before insert, preStoreVersioned runs and then the created queue is persisted and the
     * updated queue merged, each through the JPA entity manager, and each queue is nulled so a
     * later callback does not flush it twice. The deleted queue is not touched here.
     */
    public void prePersist()
    {
        lifeCycleStatus = 2;
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this))
            oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);
        
   	    oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
		org.eclipse.persistence.jpa.JpaEntityManager jpaEM = org.eclipse.persistence.jpa.JpaHelper.getEntityManager(this.getPersistenceManager());
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
		{
			java.util.Iterator it = createdObjectsForVersioning.iterator();
			Object o;
			while (it.hasNext())
			{
				o = it.next();
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
		{
			java.util.Iterator it = updatedObjectsForVersioning.iterator();
			Object o;
			while (it.hasNext())
			{
				o = it.next();
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
    }


    /**
     * inPreUpdate brackets the superclass call, so any preUpdate(event) that runs meanwhile skips
     * its whole body.
     */
    public void preUpdate()
    {
        lifeCycleStatus = 3;
        inPreUpdate = true;
        super.preUpdate();
        
        inPreUpdate = false;
        
    }


    /**
     * useWrapper is switched on before the superclass post-insert handling.
     */
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        this.useWrapper = true;
        super.postInsert(event);
    }
    
    /**
     * After the superclass merge, the cached biVersion is put back into the versions collection if
     * it is missing. Names recorded on the merge source (the event's original object, which must
     * be this class) are added to this copy's dirtyFields.
     */
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
    	lifeCycleStatus = 6;
    	super.postMerge (event);
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
            getVersions().add(biVersion);
        CustNetAddrAssignmentToLogicalDeviceDAO originalObject = (CustNetAddrAssignmentToLogicalDeviceDAO) event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }  
    

    /**
     * Only records status 4 before the superclass handling.
     */
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
    	lifeCycleStatus = 4;
    	super.prePersist (event);
    }  

    /**
     * Runs only when not inside preUpdate() and not deleted. If the unit of work carries a
     * recalculateChangeSet property, it returns without calling the superclass. If any versioning
     * queue is already set on entry, it only calls the superclass. Otherwise a clean entity
     * returns at once; for example, isDirty false means no superclass call and updateVersion ends
     * false. A dirty one calls the superclass, runs preStoreVersioned and flushes the queues.
     */
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
    	lifeCycleStatus = 5;
        if (!inPreUpdate && !this.isDeleted())
        {    
            // The event session must be an EclipseLink UnitOfWorkImpl, or the cast throws
            // ClassCastException.
            org.eclipse.persistence.internal.sessions.UnitOfWorkImpl uow = (org.eclipse.persistence.internal.sessions.UnitOfWorkImpl)event.getSession();
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null)
            	return;

            if (this.deletedObjectsForVersioning == null
                && this.updatedObjectsForVersioning == null
                && this.createdObjectsForVersioning == null)
            {
                // A removed version consumes the flag and skips the versioning work, but the
                // superclass callback still runs.
                if (this.versionRemoved)
                {
                    this.versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }
                this.updateVersion = true;
                if (!this.isDirty())
                {
                    this.updateVersion = false;
                    return;
                }

                // A read-only entity is logged and updateVersion is cleared, yet the update path
                // below still runs.
                if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this))
                {
                    this.updateVersion = false;
                    oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);

                    
                }

                super.preUpdate(event);
                // All three queues were null on entry, so anything found in them below was set
                // during super.preUpdate or preStoreVersioned. They are flushed in a fixed order:
                // remove deleted, merge updated, then persist created.
                oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.preStoreVersioned(this);
                org.eclipse.persistence.jpa.JpaEntityManager jpaEM = org.eclipse.persistence.jpa.JpaHelper.getEntityManager(this.getPersistenceManager());
                if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty())
                {
                    java.util.Iterator it = this.deletedObjectsForVersioning.iterator();
                    Object o;
                    while (it.hasNext())
                    {
                        o = it.next();
                        jpaEM.remove(o);
                    }
                    this.deletedObjectsForVersioning = null;
                }
                if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
                {
                    java.util.Iterator it = this.updatedObjectsForVersioning.iterator();
                    Object o;
                    while (it.hasNext())
                    {
                        o = it.next();
                        jpaEM.merge(o);
                    }
                    this.updatedObjectsForVersioning = null;
                }
                if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
                {
                    java.util.Iterator it = this.createdObjectsForVersioning.iterator();
                    Object o;
                    while (it.hasNext())
                    {
                        o = it.next();
                        jpaEM.persist(o);
                    }
                    this.createdObjectsForVersioning = null;
                }

                // updateVersion is true only while the flush above runs.
                this.updateVersion = false;
                return;
            }
            else
            {
                super.preUpdate(event);
                return;
            }
            
        }
    }   

     
    /**
     * Each versioned getter reads from biVersion when hasVersion holds and from the base fields
     * otherwise, so a caller sees the values of the current business interaction when it has a
     * version.
     */
    public oracle.communications.inventory.api.entity.LogicalDevice getLogicalDeviceConsumer()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   oracle.communications.inventory.api.entity.LogicalDevice obj = this.biVersion.getLogicalDeviceConsumer();
            return obj;
        }
        else
            return super.getLogicalDeviceConsumer();
    }

    /**
     * The base field is always written and the version only when hasVersion holds. The name is
     * recorded only if updateDirtyFields is on and a business interaction is set; with none set, a
     * change is not added to dirtyFields.
     */
    public void setLogicalDeviceConsumer(oracle.communications.inventory.api.entity.LogicalDevice logicalDeviceConsumer)
    {
        super.setLogicalDeviceConsumer(logicalDeviceConsumer);
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
            this.biVersion.setLogicalDeviceConsumer(logicalDeviceConsumer);
        // add dirty attribute name to dirty Attribute List
        if (updateDirtyFields == true && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("logicalDeviceConsumer");
    }

    /**
     * Returns the version's expiry when hasVersion holds, otherwise the base value.
     */
    public java.util.Date getStateExpiry()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   java.util.Date obj = this.biVersion.getStateExpiry();
            return obj;
        }
        else
            return super.getStateExpiry();
    }

    /**
     * Writes base and version the same way as the other setters and records "stateExpiry" under
     * the same two conditions.
     */
    public void setStateExpiry(java.util.Date stateExpiry)
    {
        super.setStateExpiry(stateExpiry);
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
            this.biVersion.setStateExpiry(stateExpiry);
        // add dirty attribute name to dirty Attribute List
        if (updateDirtyFields == true && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("stateExpiry");
    }

    /**
     * Start and end dates are read from the version when one is present; this class changes only
     * how they are read.
     */
    public java.util.Date getStartDate()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   java.util.Date obj = this.biVersion.getStartDate();
            return obj;
        }
        else
            return super.getStartDate();
    }

    public java.util.Date getEndDate()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   java.util.Date obj = this.biVersion.getEndDate();
            return obj;
        }
        else
            return super.getEndDate();
    }


    /**
     * Admin state comes from the version when hasVersion holds, otherwise from the base field.
     */
    public oracle.communications.inventory.api.entity.AssignmentState getAdminState()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   oracle.communications.inventory.api.entity.AssignmentState obj = this.biVersion.getAdminState();
            return obj;
        }
        else
            return super.getAdminState();
    }

    /**
     * Records "adminState"; copyToVersionObject checks only "logicalDeviceConsumer" among the
     * recorded names.
     */
    public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState)
    {
        super.setAdminState(adminState);
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
            this.biVersion.setAdminState(adminState);
        // add dirty attribute name to dirty Attribute List
        if (updateDirtyFields == true && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("adminState");
    }

    /**
     * preRemove reads this getter to decide whether to detach from the business interaction.
     */
    public oracle.communications.inventory.api.ObjectState getObjectState()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   oracle.communications.inventory.api.ObjectState obj = this.biVersion.getObjectState();
            return obj;
        }
        else
            return super.getObjectState();
    }

    /**
     * Records "objectState" when tracking is on and a business interaction is set.
     */
    public void setObjectState(oracle.communications.inventory.api.ObjectState objectState)
    {
        super.setObjectState(objectState);
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
            this.biVersion.setObjectState(objectState);
        // add dirty attribute name to dirty Attribute List
        if (updateDirtyFields == true && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("objectState");
    }

    /**
     * Activity follows the same version-first rule as the other getters.
     */
    public oracle.communications.inventory.api.Activity getActivity()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   oracle.communications.inventory.api.Activity obj = this.biVersion.getActivity();
            return obj;
        }
        else
            return super.getActivity();
    }

    /**
     * Records "activity" when tracking is on and a business interaction is set.
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity)
    {
        super.setActivity(activity);
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
            this.biVersion.setActivity(activity);
        // add dirty attribute name to dirty Attribute List
        if (updateDirtyFields == true && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("activity");
    }


    /**
     * The version's primitive boolean is returned as is when a version is present.
     */
    public boolean getMaster()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   boolean obj = this.biVersion.getMaster();
            return obj;
        }
        else
            return super.getMaster();
    }

    /**
     * Records "master" when tracking is on and a business interaction is set.
     */
    public void setMaster(boolean master)
    {
        super.setMaster(master);
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
            this.biVersion.setMaster(master);
        // add dirty attribute name to dirty Attribute List
        if (updateDirtyFields == true && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("master");
    }


    /**
     * Creation details follow the version-first rule; only the created user has a setter here.
     */
    public java.util.Date getCreatedDate()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   java.util.Date obj = this.biVersion.getCreatedDate();
            return obj;
        }
        else
            return super.getCreatedDate();
    }

    public String getCreatedUser()
    {
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
        {   String obj = this.biVersion.getCreatedUser();
            return obj;
        }
        else
            return super.getCreatedUser();
    }

    /**
     * Records "createdUser" when tracking is on and a business interaction is set.
     */
    public void setCreatedUser(String createdUser)
    {
        super.setCreatedUser(createdUser);
        if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this))
            this.biVersion.setCreatedUser(createdUser);
        // add dirty attribute name to dirty Attribute List
        if (updateDirtyFields == true && oracle.communications.inventory.api.framework.security.UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("createdUser");
    }


    /**
     * Returns the cache without any lookup, so the result may be null or may belong to an earlier
     * business interaction.
     */
    public oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject()
    {
        return biVersion;
    }


    /**
     * With returnDeleted true and a cached version that is deleted, that version is returned. With
     * returnDeleted false, the normal lookup runs and skips deleted versions. Otherwise the lookup
     * that also accepts deleted versions runs.
     */
    public oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO getVersionObject(boolean returnDeleted)
    {
    	if(returnDeleted && this.biVersion != null && this.isDeleted(this.biVersion)){
    		return this.biVersion;
    	}
    	else if (!returnDeleted){
    		return getVersionObject();
    	}
    	else
    		return this.getVersionObjectWithDeleted(returnDeleted);
    }


    /**
     * Needs a business interaction from the user environment and returns null without one. The
     * cache is reused only if it is not deleted, has a business interaction with the same oid and
     * has an entity id above 0; otherwise it is cleared and the versions are scanned. The first
     * non-deleted match is cached and returned.
     */
    public oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO getVersionObject()
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null)
            return null;
        if (biVersion != null)
        {   if (this.isDeleted(biVersion)) biVersion = null;
            else
            {   BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                // A cached version whose entity id is 0 or less is dropped even when its business
                // interaction matches; the scan below may then find and cache that same object
                // again.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                    return biVersion;
                biVersion = null;
            }
        }
        Collection<oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceVersion> theVersions = this.getVersions();
        if (!oracle.communications.platform.util.Utils.isEmpty(this.getVersions()))
        {
            for (oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceVersion version : theVersions)
            {
            	if (this.isDeleted(version))
                    continue;
                oracle.communications.inventory.api.LifeCycleManaged lcm = (oracle.communications.inventory.api.LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version with its own business interaction matches on oid. For example,
                // interaction oid 42 matches a version bound to oid 42. A version with no
                // interaction matches when its validFor start date equals the current
                // interaction's validFor end date.
                if (versionBI != null){
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                if (found)
                {
                    biVersion = (oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO)version;
                    return biVersion;
                }
                
            }
        }
        return null;
    }



    /**
     * Same lookup and caching as getVersionObject(), except the scan does not skip deleted
     * versions, so a deleted version bound to the current interaction can be returned and cached.
     * A deleted cached version is still cleared first.
     */
    private oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null)
            return null;
        if (biVersion != null)
        {   if (this.isDeleted(biVersion)) biVersion = null;
            else
            {   BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                    return biVersion;
                biVersion = null;
            }
        }                  
        Collection<oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceVersion> theVersions = this.getVersions();
        if (!oracle.communications.platform.util.Utils.isEmpty(this.getVersions()))
        {
            for (oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceVersion version : theVersions)
            {
                oracle.communications.inventory.api.LifeCycleManaged lcm = (oracle.communications.inventory.api.LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null){
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) 
                    found = true;
                if (found)
                {
                    biVersion = (oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO)version;
                    return biVersion;
                }
                
            }
        }
        return null;
    }


    /**
     * Same matching rules as getVersionObject(), but it neither reads nor updates biVersion, so it
     * always reflects the versions collection.
     */
    public oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject()
    {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
        if (bi == null)
            return null;

        Collection<oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceVersion> theVersions = this.getVersions();
        if (!oracle.communications.platform.util.Utils.isEmpty(this.getVersions()))
        {
            for (oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceVersion version : theVersions)
            {
            	if (this.isDeleted(version))
                    continue;
                oracle.communications.inventory.api.LifeCycleManaged lcm = (oracle.communications.inventory.api.LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null){
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                if (found)
                {
                    return (oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO)version;
                }
                
            }
        }
        return null;  
    }

    /**
     * The argument must be this class's version DAO or null, or the cast throws
     * ClassCastException.
     */
    public void setVersionObject(oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceVersion version)
    {
        this.biVersion = (oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO)version;
    }

    /**
     * Copies this entity into a version object while both ignore flags are raised. A new version
     * gets a full copy plus the logical device consumer. An existing version gets copyTo with the
     * extra flag, then the consumer only if "logicalDeviceConsumer" is among the dirty names. The
     * early return for a clean entity resets both flags itself, so any new exit path must do the
     * same.
     */
    public void copyToVersionObject(oracle.communications.inventory.api.Version versionObject)
    {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject))
            copyTo((oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO)versionObject);
        else
            copyTo((oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO)versionObject, true);
        if (isNew(versionObject))
            ((oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO)versionObject).setLogicalDeviceConsumer(getLogicalDeviceConsumer());
        else
        {
            if (!isDirty())
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet = null;
            // The dirty set is copied into a map keyed by name only so a single name can be looked
            // up.
            HashMap<String,String> dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) 
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
            if (dirtyMap.get("logicalDeviceConsumer") != null)
                ((oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO)versionObject).setLogicalDeviceConsumer(getLogicalDeviceConsumer());
        }

        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        
    }

    /**
     * Copies from a version into the versioned entity, which must be this class. Its setters are
     * kept from recording dirty names during the copy, and both ignore flags are raised. A
     * non-null consumer is passed through connect() before it is set. Tracking and the flags are
     * restored at the end.
     */
    public void copyToVersionedObject(oracle.communications.inventory.api.Versioned versioned)
    {
        ((oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO)versioned);
        if (getLogicalDeviceConsumer() != null)
            ((oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO)versioned).setLogicalDeviceConsumer((oracle.communications.inventory.api.entity.LogicalDevice)getLogicalDeviceConsumer().connect());
        else
            ((oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO)versioned).setLogicalDeviceConsumer(getLogicalDeviceConsumer());

        ((oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
        
    }

    /**
     * Returns only the local flag that setIgnoreVersion sets.
     */
    @Override
    public boolean isIgnoreVersion()
    {
        return ignoreVersion;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion)
    {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * The queue getters and setters expose the collections that prePersist() and preUpdate(event)
     * flush and then null; a setter called after a flush starts a new batch.
     */
    public Collection getCreatedObjectsForVersioning()
    {
        return createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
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
    
    /**
     * Set from outside this class and reset by preUpdate(event) the next time that callback runs
     * its body.
     */
    public boolean isVersionRemoved()
	{
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved)
	{
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code of the last callback entered (see lifeCycleStatus), or 0 after a load.
	 */
	public int getCurrentLifeCycleStatus()
    {
    	return lifeCycleStatus;
    }
    
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }
    
    
    public void setIsForTransfer(Boolean isForTransfer)
    {
        this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer()
    {
        return this.isForTransfer;
    }
    
    /**
     * The Boolean is unboxed into a primitive, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
        this.updateDirtyFields = updateDirtyFields;
    }
     
	/**
	 * entityClass is set after the superclass runs and matches the discriminator value, so every
	 * row inserted through this class carries that name.
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
	    super.aboutToInsert(event);		
	    entityClass = "CustNetAddrAssignmentToLogicalDeviceDAO";
	}


}
