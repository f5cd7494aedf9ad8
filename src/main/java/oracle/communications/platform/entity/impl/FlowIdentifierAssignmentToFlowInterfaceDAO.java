/*
 * A JPA entity, customised for EclipseLink, that can carry a separate version object for the
 * business interaction active in the current user environment. Most getters read from the cached
 * version in biVersion when BusinessInteractionUtils.hasVersion reports one, and setters write to
 * both the entity and that version, recording changed attribute names in dirtyFields. The
 * lifecycle callbacks record which callback ran last in lifeCycleStatus and flush pending created,
 * updated and deleted version objects through the JPA entity manager. getVersionObject and its
 * variants find the version whose business interaction matches the current one, and the copy
 * methods move values between entity and version with ignoreVersion raised for the duration.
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToFlowInterfaceVersion;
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
 * Version-enabled FlowIdentifierAssignmentToFlowInterface entity class.
 **/
@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignmentToFlowInterface")
@Table(name = "FlowIdentifierAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("FlowIdentifierAssignmentToFlowInterfaceDAO")
public class FlowIdentifierAssignmentToFlowInterfaceDAO extends FlowIdentifierAssignmentToFlowInterfaceBaseDAO
{

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction: filled by getVersionObject,
	 * getVersionObjectWithDeleted and setVersionObject, and cleared when it is deleted or belongs
	 * to another interaction; transient, so it is neither persisted nor serialized.
	 */
	protected transient FlowIdentifierAssignmentToFlowInterfaceVersionDAO biVersion = null;

	/**
	 * ignoreVersion is raised around copies and the disassociation in preRemove; updateVersion is
	 * true while prePersist and the flushing part of preUpdate(event) run; inPreUpdate makes
	 * preUpdate(event) return early while preUpdate() is running; versionRemoved is a one-shot
	 * flag consumed by preUpdate(event).
	 */
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;

	/**
	 * Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
	 * 4 prePersist(event), 5 preUpdate(event), 6 postMerge; read through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Pending version-related objects; null means nothing is pending, and each collection is set
	 * back to null once flushed.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;

	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;

	/**
	 * Names of attributes changed through the setters while a business interaction was active;
	 * cleared in postLoad, carried over in postMerge and added in getDirtyAttributeNames.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Turned off by copyToVersionedObject on the target so that copied values are not recorded as
	 * dirty.
	 */
	protected transient boolean updateDirtyFields = true;
	 
	public FlowIdentifierAssignmentToFlowInterfaceDAO()
	{
		UserEnvironment env = null;

		// New entities start hidden rather than visible.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Adds the locally tracked dirty fields to the inherited dirty attribute names.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity)
	{
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity); 
		// addAll changes the set that the superclass returned rather than a copy of it.
		dirtyAttributeList.addAll(dirtyFields);
		
		return dirtyAttributeList;
	}
  
	public void postLoad()
	{
		// A freshly loaded entity starts with no locally tracked dirty fields, so names recorded
		// before the reload don't leak into the next change set.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	public void preRemove()
	{
		lifeCycleStatus = 1;

		// A read-only entity is only logged; the removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// ignoreVersion is raised only around the disassociation, which runs when getObjectState
		// (read from the version if present) is anything other than ACTIVE.
		setIgnoreVersion(true);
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

		// Read-only is logged but not enforced; the pending objects are still flushed below.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Created objects are persisted before updated ones are merged; deleted objects are not
		// handled on this path.
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
		{
			for (Object o : createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}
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
		// While super.preUpdate runs, preUpdate(event) sees inPreUpdate and returns at once, so
		// the versioning work is not done twice.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;		
	}

	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// Set before super.postInsert so the superclass sees the wrapper flag during its insert
		// handling.
		useWrapper = true;
		super.postInsert(event);
	}

	public void postMerge(DescriptorEvent event)
	{
		lifeCycleStatus = 6;

		super.postMerge(event);
		// Make sure the current version is part of the versions collection.
		if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
			getVersions().add(biVersion);
		
        // The cast assumes the merge source is the same entity class.
        FlowIdentifierAssignmentToFlowInterfaceDAO originalObject = (FlowIdentifierAssignmentToFlowInterfaceDAO) event.getOriginalObject();

        // Carry over the dirty fields tracked on the original object.
        dirtyFields.addAll(originalObject.dirtyFields);
	}

	public void prePersist(DescriptorEvent event)
	{
		lifeCycleStatus = 4;

		super.prePersist(event);

	}

	public void preUpdate(DescriptorEvent event)
	{
		lifeCycleStatus = 5;

		// Skips everything while preUpdate() is running and for deleted entities.
		if (inPreUpdate || this.isDeleted())
		{
			return;
		}

		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();

		// Any non-null value under this unit-of-work property means the change set is being
		// recalculated, so the versioning work is skipped entirely.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null)
			return;

		// If any pending collection is non-null, only super.preUpdate runs and nothing is flushed
		// here. With none pending, a set versionRemoved is cleared and likewise leads only to
		// super.preUpdate.
		if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null)
		{
			if (versionRemoved)
			{
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}
		}
		else
		{
			super.preUpdate(event);
			return;
		}
		// From here on all three pending collections are null, so the flush blocks below act only
		// on collections filled by super.preUpdate or preStoreVersioned.
		updateVersion = true;

		// Nothing changed, so no version work is needed; updateVersion is reset before returning.
		if (!isDirty())
		{
			updateVersion = false;
			return;
		}

		// Read-only entities are logged and updateVersion is cleared, but the update itself
		// continues.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		super.preUpdate(event);

		BusinessInteractionUtils.preStoreVersioned(this);

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Flush order is remove, then merge, then persist, the reverse of the order used in
		// prePersist.
		if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
		{
			for (Object o : deletedObjectsForVersioning)
			{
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
		// Reset so that later setter or callback logic sees the flush as finished.
		updateVersion = false;
	}

    /**
     * When a version exists, the value comes from biVersion, not from the entity's own field; the
     * other delegating getters below follow the same rule.
     */
    public Date getStateExpiry()
    {
    	if (BusinessInteractionUtils.hasVersion(this))
    	{
	return biVersion.getStateExpiry();
}

return super.getStateExpiry(); 
    }
	/**
	 * The entity field is always set first, then the version if present; the name is recorded only
	 * while updateDirtyFields is on and a business interaction is active, so changes made outside
	 * an interaction are not tracked. The other setters below follow the same pattern.
	 */
	public void setStateExpiry(java.util.Date stateExpiry) 
	{
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setStateExpiry(stateExpiry);
		if(updateDirtyFields)
        	if(UserEnvironmentFactory.getBusinessInteraction() != null)
        		dirtyFields.add("stateExpiry");
	}
    public Date getStartDate()
    {
    	if (BusinessInteractionUtils.hasVersion(this))
    	{
	return biVersion.getStartDate();
}

return super.getStartDate(); 
    }
    public Date getEndDate()
    {
    	if (BusinessInteractionUtils.hasVersion(this))
    	{
	return biVersion.getEndDate();
}

return super.getEndDate(); 
    }


    public AssignmentState getAdminState()
    {
    	if (BusinessInteractionUtils.hasVersion(this))
    	{
	return biVersion.getAdminState();
}

return super.getAdminState(); 
    }
	public void setAdminState(AssignmentState adminState) 
	{
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setAdminState(adminState);
		if(updateDirtyFields)
        	if(UserEnvironmentFactory.getBusinessInteraction() != null)
        		dirtyFields.add("adminState");
	}
    public ObjectState getObjectState()
    {
    	if (BusinessInteractionUtils.hasVersion(this))
    	{
	return biVersion.getObjectState();
}

return super.getObjectState(); 
    }
	public void setObjectState(ObjectState objectState) 
	{
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setObjectState(objectState);
		if(updateDirtyFields)
        	if(UserEnvironmentFactory.getBusinessInteraction() != null)
        		dirtyFields.add("objectState");
	}
    public Activity getActivity()
    {
    	if (BusinessInteractionUtils.hasVersion(this))
    	{
	return biVersion.getActivity();
}

return super.getActivity(); 
    }
	public void setActivity(Activity activity) 
	{
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setActivity(activity);
		if(updateDirtyFields)
        	if(UserEnvironmentFactory.getBusinessInteraction() != null)
        		dirtyFields.add("activity");
	}
    public boolean getMaster()
    {
    	if (BusinessInteractionUtils.hasVersion(this))
    	{
	return biVersion.getMaster();
}

return super.getMaster(); 
    }
	public void setMaster(boolean master) 
	{
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setMaster(master);
		if(updateDirtyFields)
        	if(UserEnvironmentFactory.getBusinessInteraction() != null)
        		dirtyFields.add("master");
	}
    public Date getCreatedDate()
    {
    	if (BusinessInteractionUtils.hasVersion(this))
    	{
	return biVersion.getCreatedDate();
}

return super.getCreatedDate(); 
    }
    public String getCreatedUser()
    {
    	if (BusinessInteractionUtils.hasVersion(this))
    	{
	return biVersion.getCreatedUser();
}

return super.getCreatedUser(); 
    }
	public void setCreatedUser(String createdUser) 
	{
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this))
			biVersion.setCreatedUser(createdUser);
		if(updateDirtyFields)
        	if(UserEnvironmentFactory.getBusinessInteraction() != null)
        		dirtyFields.add("createdUser");
	}

	/**
	 * Returns the cache without any lookup, so it may be null or belong to an earlier business
	 * interaction.
	 */
	public FlowIdentifierAssignmentToFlowInterfaceVersionDAO getCurrentVersionObject()
	{
		return biVersion;
	}


	/**
	 * With returnDeleted true a deleted cached version is returned directly and a non-deleted one
	 * goes through the lookup that also matches deleted versions. With returnDeleted false the
	 * ordinary lookup is used.
	 */
	public FlowIdentifierAssignmentToFlowInterfaceVersionDAO getVersionObject(boolean returnDeleted)
	{
		if(returnDeleted && biVersion!=null && isDeleted(biVersion))
		{
			return biVersion;
		}
		else if(!returnDeleted)
			return getVersionObject();
		
		return getVersionObjectWithDeleted(returnDeleted);
	}

	/**
	 * Returns null when there is no user environment or business interaction. The cached version
	 * is reused only if it is not deleted, has a positive entity id and its interaction has the
	 * same oid as the current one. Otherwise the cache is cleared and the version list is
	 * searched.
	 */
	public FlowIdentifierAssignmentToFlowInterfaceVersionDAO getVersionObject()
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if(env!= null)
		{
        	bi= (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null)
			return null;

		if (biVersion != null)
		{
			if (isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
					return biVersion;
				else
					biVersion = null;
			}
		}

		Collection<FlowIdentifierAssignmentToFlowInterfaceVersion> theVersions = getVersions();
        // getVersions is read again for the emptiness check, while the loop iterates the
        // collection fetched just above.
        if (!Utils.isEmpty(getVersions())) 
        {
			for (FlowIdentifierAssignmentToFlowInterfaceVersion version : theVersions)
			{
				// Deleted versions never match in this lookup.
				if (isDeleted(version))
					continue;
        		LifeCycleManaged lcm = (LifeCycleManaged) version;
        		boolean found = false;
        		BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        		TimePeriod tp = lcm.getValidFor();
        		// A version with its own interaction matches by oid. One without matches when its
        		// validity start equals the current interaction's validity end, e.g. an
        		// interaction ending at T matches a version starting at T.
        		if (versionBI != null)
        		{
        			if (versionBI.getOid().equals(bi.getOid()))
        				found = true;
        		}
        		else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
        			found = true;
        		
        		if (found)
        		{
        			// The first match in iteration order wins and is cached for later calls.
        			biVersion = (FlowIdentifierAssignmentToFlowInterfaceVersionDAO) version;
        			return biVersion;	
        		}
        	}
		}
		return null;
	}
	
	/**
	 * Same cache check and matching as getVersionObject, except that deleted versions in the list
	 * may be matched and returned.
	 */
	private FlowIdentifierAssignmentToFlowInterfaceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if(env!= null)
		{
        	bi= (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null)
			return null;

		if (biVersion != null)
		{
			if (isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
					return biVersion;
				else
					biVersion = null;
			}
		}

		Collection<FlowIdentifierAssignmentToFlowInterfaceVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) 
        {
			for (FlowIdentifierAssignmentToFlowInterfaceVersion version : theVersions)
			{
        		LifeCycleManaged lcm = (LifeCycleManaged) version;
        		boolean found = false;
        		BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        		TimePeriod tp = lcm.getValidFor();
        		if (versionBI != null)
        		{
        			if (versionBI.getOid().equals(bi.getOid()))
        				found = true;
        		}
        		else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
        			found = true;
        		
        		if (found)
        		{
        			biVersion = (FlowIdentifierAssignmentToFlowInterfaceVersionDAO) version;
        			return biVersion;	
        		}
        	}
		}
		return null;
	}
	
	/**
	 * Same matching as getVersionObject, but it neither reads nor updates the biVersion cache.
	 */
	public FlowIdentifierAssignmentToFlowInterfaceVersionDAO getNonTransientVersionObject()
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if(env!= null)
		{
        	bi= (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null)
			return null;


		Collection<FlowIdentifierAssignmentToFlowInterfaceVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) 
        {
			for (FlowIdentifierAssignmentToFlowInterfaceVersion version : theVersions)
			{
				if (isDeleted(version))
					continue;
        		LifeCycleManaged lcm = (LifeCycleManaged) version;
        		boolean found = false;
        		BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
        		TimePeriod tp = lcm.getValidFor();
        		if (versionBI != null)
        		{
        			if (versionBI.getOid().equals(bi.getOid()))
        				found = true;
        		}
        		else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
        			found = true;
        		
        		if (found)
        			return (FlowIdentifierAssignmentToFlowInterfaceVersionDAO) version;
        	}
		}
		return null;
	}
	
	public void setVersionObject(FlowIdentifierAssignmentToFlowInterfaceVersion version)
	{
		// The cast fails with a ClassCastException if the version is a different implementation.
		biVersion = (FlowIdentifierAssignmentToFlowInterfaceVersionDAO) version;
	}

    public void copyToVersionObject(Version versionObject)
    {
		
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version receives a plain copyTo; an existing one uses the overload with the extra
		// true argument.
		if (this.isNew(versionObject))
			copyTo((FlowIdentifierAssignmentToFlowInterfaceBaseDAO) versionObject);
		else
			copyTo((FlowIdentifierAssignmentToFlowInterfaceBaseDAO) versionObject, true);
		if (!isNew(versionObject))
		{
			// For an existing version with nothing dirty, the flags are restored and the method
			// returns early; both exit paths restore the flags.
			if(!isDirty()){
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String,String>();
		
			dirtySet = getDirtyAttributeNames(this);
			
			for (String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	/**
	 * Dirty tracking is switched off on the target during the copy, so values copied from this
	 * entity are not recorded as user changes, and switched back on afterwards. The casts assume
	 * the target is this class.
	 */
	public void copyToVersionedObject(Versioned versioned)
	{
		((FlowIdentifierAssignmentToFlowInterfaceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((FlowIdentifierAssignmentToFlowInterfaceBaseDAO) versioned);
		((FlowIdentifierAssignmentToFlowInterfaceDAO)versioned).setUpdateDirtyFields(true);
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

	public boolean isVersionRemoved() {
		return versionRemoved;
	}
	
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * Reports the code set by the last callback, as listed on lifeCycleStatus.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	
	public void aboutToUpdate(DescriptorEvent event)
	{
		super.aboutToUpdate(event); 
	}
	
	
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer() {
		return isForTransfer;
	}
	
	/**
	 * The Boolean is unboxed into a primitive field, so passing null throws a
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event); 
        // Assigned after super.aboutToInsert, so it replaces any value the superclass set during
        // that call.
        entityClass = "FlowIdentifierAssignmentToFlowInterfaceDAO"; 
    } 
}
