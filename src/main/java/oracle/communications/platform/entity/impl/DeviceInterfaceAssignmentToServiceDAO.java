package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToServiceVersion;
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
 * JPA entity stored in the DeviceInterfaceAssignment table under this discriminator value. When
 * BusinessInteractionUtils.hasVersion reports a version, the state getters read from biVersion and
 * the setters write to both this row and biVersion.
 */
@Entity(name  = "DeviceInterfaceAssignmentToService")
@Customizer(InventoryCustomizer.class)
@Table(name="DeviceInterfaceAssignment")
@InstantiationCopyPolicy
@DiscriminatorValue("DeviceInterfaceAssignmentToServiceDAO")
	
public class DeviceInterfaceAssignmentToServiceDAO extends DeviceInterfaceAssignmentToServiceBaseDAO
	{
	

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction. getVersionObject drops it when it is
	 * deleted, belongs to another interaction or has no positive entity id, then searches the
	 * versions again.
	 */
	protected transient DeviceInterfaceAssignmentToServiceVersionDAO biVersion = null;

	/*
	 * When set, the business interaction version handling is ignored.
	 */
	protected transient boolean ignoreVersion = false;

	/*
	 * This attribute controls if we do versioning.
	 * - initial value is set to false
	 * - set to true during prePersist
	 * - set to true while a dirty object is processed in preUpdate(DescriptorEvent) and reset afterwards
	 */
	protected transient boolean updateVersion = false; 
	
	/*
	 * Set while preUpdate() is running so that preUpdate(DescriptorEvent) skips its processing.
	 */
	protected transient boolean inPreUpdate = false; 

	/*
	 *  Attribute is used to determined that all versions for this entity were removed during the
	 *  current unit of work and that should be persisted just as a normal entity instead of as a
	 *  versioned entity.
	 */
	protected transient boolean versionRemoved = false;
	
	/*
	 * The initial value is 0 which means not yet in any of the TopLink lifecycle events
	 * The value 1 means in preRemove
	 * The value 2 mean in prePersist
	 * The value 3 means in preUpdate
	 * The value 4 means in prePersist(DescriptorEvent)
	 * The value 5 means in preUpdate(DescriptorEvent)
	 * The value 6 means in postMerge
	 */
	protected transient int lifeCycleStatus = 0;
	
	/*
	 * Version Lifecycle list management
	 * 
	 * Transient lists of objects relative to versioning that have to be
	 * created, updated or deleted. They are processed and cleared during
	 * prePersist and preUpdate(DescriptorEvent).
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = Boolean.FALSE;
	protected transient Boolean isForBICopyTo = Boolean.FALSE;

	/*
	 * Attribute that controls if we update the dirtyFields along with the setter methods
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, setters do not record field names in dirtyFields. copyToVersionedObject turns it
	 * off on the target so that copied values do not show up as dirty.
	 */
	protected transient boolean updateDirtyFields = true;



	/** 
	 * No-arg <code>DeviceInterfaceAssignmentToServiceDAO</code> constructor.
	 */
	public DeviceInterfaceAssignmentToServiceDAO()
		{
		// Initial values for business logic attributes.
		UserEnvironment env = null;
		
		// New instances start hidden from business interaction views until something sets another
		// visibility.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
		}
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// Adds the names recorded by the setters during a business interaction to the dirty names
		// the base class reports.
		dirtyAttributeList.addAll(dirtyFields);				
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		// A freshly loaded object starts with no lifecycle status and no recorded dirty fields, so
		// names left from an earlier state are not reported again.
		this.lifeCycleStatus = 0;
		this.dirtyFields.clear();
		super.postLoad();
	}

	
	/*
	 * preRemoved method
	 * This method is invoked by TopLink when this object is being deleted
	 * Change object status
	 * Disassociate this object with BI if it has a state different from Active.
	 */
	@Override
	public void preRemove()
		{
		// Lifecycle codes follow the table at lifeCycleStatus; they are not reset when the handler
		// ends.
		this.lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this))
			{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);	
			}

		this.setIgnoreVersion(true);
		// Only objects that are not ACTIVE lose their business interaction link; ACTIVE ones keep
		// it. Version handling is off during this step and back on before the standard preRemove.
		if (!ObjectState.ACTIVE.equals(this.getObjectState()))
			{
			
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
			}
		this.setIgnoreVersion(false);
		super.preRemove();
		}
	
	/*
	 * prePersist method
	 * This method is invoked by TopLink when this object is being persisted
	 * Runs the versioning preparation and processes the pending created and updated versioning objects.
	 */
	@Override
	public void prePersist()
		{
		this.lifeCycleStatus = 2;
		
		if (BusinessInteractionUtils.isReadOnly(this))
			{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);	
			}	

		/*
		 * This method investigates if we need to create versioning objects or/and to set this object as ACTIVE.
		 */
		BusinessInteractionUtils.preStoreVersioned(this);
		
		// Stays true after prePersist; nothing in this method resets it.
		updateVersion = true;
				
		// Process the temp Collections now.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		
		// Created objects are persisted before updated ones are merged. Each list is set to null
		// only when it had entries, so an empty list stays non-null and later sends
		// preUpdate(DescriptorEvent) down its early-return path.
		if (createdObjectsForVersioning != null && createdObjectsForVersioning.isEmpty() == false)
			{
			for (Object o: createdObjectsForVersioning)
				{
				jpaEM.persist(o);
				}
			createdObjectsForVersioning = null;
			}

		if (updatedObjectsForVersioning != null && updatedObjectsForVersioning.isEmpty() == false)
			{
			for (Object o: updatedObjectsForVersioning)
				{
				jpaEM.merge(o);
				}
			updatedObjectsForVersioning = null;
			}

		super.prePersist();
		}
	
	/*
	 * preUpdate method
	 * This method is invoked by TopLink when this object is about to be udpated
	 * Set how to process preUpdate through instance variables.
	 */
	@Override
	public void preUpdate()
		{
		this.lifeCycleStatus = 3;
		
		/*	
		 * Set inPreUpdate while we are in this method
		 */
		inPreUpdate = true; 
		
		super.preUpdate();
		
		/*	
		 * Set inPreUpdate to false signifying the end of this event
		 */
		inPreUpdate = false;
		
		}

	/*
	 * Re-enables the wrapper after the insert.
	 */
	@Override
	public void postInsert(DescriptorEvent event)
		{
		// Set before the base postInsert runs, so that handler already sees the wrapper enabled.
		useWrapper = true;
		super.postInsert(event);
		}
	
	/*
	 * Adds the current version object to the versions and takes over the dirty fields of the original object.
	 */
	@Override
	public void postMerge(DescriptorEvent event)
		{
		this.lifeCycleStatus = 6;
		super.postMerge(event); 

		// Adds the cached version to the merged copy's versions only when that collection exists
		// and does not already hold it, so repeated merges add no duplicate.
		if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
			{
			getVersions().add(biVersion);
			}
	    // merge the dirty fields data from original object to new object
		DeviceInterfaceAssignmentToServiceDAO originalObject = (DeviceInterfaceAssignmentToServiceDAO) event.getOriginalObject();
		// Keeps field names recorded on the original before the merge. The cast requires the
		// original object to be of this class.
		dirtyFields.addAll(originalObject.dirtyFields);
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
			//If this DeviceInterfaceAssignmentToService is marked for deletion, no need for processing.
			if (!inPreUpdate && !isDeleted())
				{
				/*
				 * If we are coming from recalculateChangeSet, there will be a property value for it
				 * in the unit of work. Return if there is one.
				 */
				UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
				// Any non-null value under this key skips all processing, and updateVersion keeps
				// whatever value it had.
				Object flag = uow.getProperties().get("recalculateChangeSet");
				if (flag != null)
					{
					return;
					}

				// Any non-null list, even an empty one, takes this path: only the standard
				// preUpdate runs and the lists are left as they are. The drain steps below set a
				// list to null only when it had entries.
				if (deletedObjectsForVersioning != null ||
					updatedObjectsForVersioning != null ||
					createdObjectsForVersioning != null)
					{
					super.preUpdate(event);
					return;
					}
				
				// The flag is consumed here, so only this one pass runs without versioning; the
				// next preUpdate versions again.
				if (versionRemoved == true)
					{
					// Current Version was destroyed so new versions must be persisted normally and not as a versioned object.
					versionRemoved = false; 
					super.preUpdate(event);
					return;
					}
				
				//Assume we want updateVersion to be true when entity is dirty
				//But reset this whenever we return early from this method
				updateVersion = true;

				//If we are not dirty, no need for processing.
				if (isDirty() == false)
					{
					//Reset updateVersion
					updateVersion = false; 
					
					return;
					}
				
				// A read-only object is only logged, not blocked. updateVersion is cleared first,
				// so the standard preUpdate and preStoreVersioned below run with versioning off.
				if (BusinessInteractionUtils.isReadOnly(this))
					{
					//Reset updateVersion
					updateVersion = false; 
					
					BusinessInteractionUtils.logUpdateOnReadOnly(this);	
					}

				/*
				 * Call the standard method for this event before the versioning processing.
				 */
				super.preUpdate(event);
				
				/*
				 * This method investigates if we need to create versioning objects or/and if this object changed to Active status.
				 */
				BusinessInteractionUtils.preStoreVersioned(this);
				
				JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
				
				// Order here is remove, then merge, then persist, whereas prePersist only persists
				// created objects and merges updated ones; deleted objects are handled only in
				// this event.
				if (deletedObjectsForVersioning != null && deletedObjectsForVersioning.isEmpty() == false)
					{
					for (Object o: deletedObjectsForVersioning)
						{
						jpaEM.remove(o);
						}
					deletedObjectsForVersioning = null;
					}

				if (updatedObjectsForVersioning != null && updatedObjectsForVersioning.isEmpty() == false)
					{
					for (Object o: updatedObjectsForVersioning)
						{
						jpaEM.merge(o);
						}
					updatedObjectsForVersioning = null;
					}

				if (createdObjectsForVersioning != null && createdObjectsForVersioning.isEmpty() == false)
					{
					for (Object o: createdObjectsForVersioning)
						{
						jpaEM.persist(o);
						}
					createdObjectsForVersioning = null;
					}

				//reset updateVersion
				updateVersion = false; 
				}
		}
	
	/*
	 * getStateExpiry
	 * Get value from biVersion, if there is one
	 * Otherwise get value from this object.
	 */
	@Override
	public Date getStateExpiry()
		{
		// When a version exists, its value is returned even if this row holds a different one.
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getStateExpiry();
			}

		/*
		 * Default behavior
		 */	
		return super.getStateExpiry();
		}
	
	/*
	 * setStateExpiry BI Code
	 * Set this object's stateExpiry attribute.
	 * if there is a biVersion for this object, sync biVersion object attribute as well.
	 * Additionally, update the related DirtyFields indicator array if updateDirtyFields is true
	 */
	@Override
	public void setStateExpiry(Date stateExpiry)
		{
		super.setStateExpiry(stateExpiry);

		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setStateExpiry(stateExpiry);
			}
		// The value is always stored on this object and mirrored to biVersion only when a version
		// exists. The field name is recorded only while updateDirtyFields is on and a business
		// interaction is active. The other setters follow the same steps.
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			{
			dirtyFields.add("stateExpiry");
			}

		}

	/*
	 * getStartDate
	 * Get value from biVersion, if there is one
	 */
	@Override
	public Date getStartDate()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getStartDate();
			}

		/*
		 * Default behavior
		 */	
		return super.getStartDate();
		}
	
	
	/*
	 * getEndDate
	 * Get value from biVersion, if there is one
	 */
	@Override
	public Date getEndDate()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getEndDate();
			}

		/*
		 * Default behavior
		 */	
		return super.getEndDate();
		}
	
	
	/*
	 * getAdminState
	 * Get value from biVersion, if there is one
	 * Otherwise get value from this object.
	 */
	@Override
	public oracle.communications.inventory.api.entity.AssignmentState getAdminState()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getAdminState();
			}

		/*
		 * Default behavior
		 */	
		return super.getAdminState();
		}
	
	/*
	 * setAdminState BI Code
	 * Set this object's adminState attribute.
	 * if there is a biVersion for this object, sync biVersion object attribute as well.
	 * Additionally, update the related DirtyFields indicator array if updateDirtyFields is true
	 */
	@Override
	public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState)
		{
		super.setAdminState(adminState);

		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setAdminState(adminState);
			}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			{
			dirtyFields.add("adminState");
			}	
		}

	/*
	 * getObjectState
	 * Get value from biVersion, if there is one
	 * Otherwise get value from this object.
	 */
	@Override
	public oracle.communications.inventory.api.ObjectState getObjectState()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getObjectState();
			}

		/*
		 * Default behavior
		 */	
		return super.getObjectState();
		}
	
	/*
	 * setObjectState BI Code
	 * Set this object's objectState attribute.
	 * if there is a biVersion for this object, sync biVersion object attribute as well.
	 * Additionally, update the related DirtyFields indicator array if updateDirtyFields is true
	 */
	@Override
	public void setObjectState(oracle.communications.inventory.api.ObjectState objectState)
		{
		super.setObjectState(objectState);

		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setObjectState(objectState);
			}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			{
			dirtyFields.add("objectState");
			}

		}

	/*
	 * getActivity
	 * Get value from biVersion, if there is one
	 * Otherwise get value from this object.
	 */
	@Override
	public oracle.communications.inventory.api.Activity getActivity()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getActivity();
			}

		/*
		 * Default behavior
		 */	
		return super.getActivity();
		}
	
	/*
	 * setActivity BI Code
	 * Set this object's activity attribute.
	 * Additionally, update the related DirtyFields indicator array if updateDirtyFields is true
	 */
	@Override
	public void setActivity(oracle.communications.inventory.api.Activity activity)
		{
		super.setActivity(activity);

		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setActivity(activity);
			}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			{
			dirtyFields.add("activity");
			}
		}

	/*
	 * getMaster
	 * Get value from biVersion, if there is one
	 * Otherwise get value from this object.
	 */
	@Override
	public boolean getMaster()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getMaster();
			}

		/*
		 * Default behavior
		 */	
		return super.getMaster();
		}
	
	/*
	 * setMaster BI Code
	 * Set this object's master attribute.
	 * if there is a biVersion for this object, sync biVersion object attribute as well.
	 * Additionally, update the related DirtyFields indicator array if updateDirtyFields is true
	 */
	@Override
	public void setMaster(boolean master)
		{
		super.setMaster(master);

		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setMaster(master);
			}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			{
			dirtyFields.add("master");
			}

		}

	/*
	 * getCreatedDate
	 * Get value from biVersion, if there is one
	 * Otherwise get value from this object.
	 */
	@Override
	public Date getCreatedDate()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getCreatedDate();
			}

		/*
		 * Default behavior
		 */	
		return super.getCreatedDate();
		}
	
	/*
	 * getCreatedUser
	 * Get value from biVersion, if there is one
	 * Otherwise get value from this object.
	 */
	@Override
	public String getCreatedUser()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getCreatedUser();
			}

		/*
		 * Default behavior
		 */	
		return super.getCreatedUser();
		}
	
	/*
	 * setCreatedUser BI Code
	 * Set this object's createdUser attribute.
	 * if there is a biVersion for this object, sync biVersion object attribute as well.
	 * Additionally, update the related DirtyFields indicator array if updateDirtyFields is true
	 */
	@Override
	public void setCreatedUser(String createdUser)
		{
		super.setCreatedUser(createdUser);

		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setCreatedUser(createdUser);
			}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			{
			dirtyFields.add("createdUser");
			}

		}

	/**
	 * Gets the current version object in the session for this DeviceInterfaceAssignmentToServiceDAO
     *
	 * @return a DeviceInterfaceAssignmentToServiceVersionDAO Version
	 */
	@Override
	public DeviceInterfaceAssignmentToServiceVersionDAO getCurrentVersionObject()
		{
		return biVersion;
		}

	/**
	 * Gets the version object for this DeviceInterfaceAssignmentToServiceDAO
     *
	 * @return a Version
	 */
	@Override
	public DeviceInterfaceAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted)
		{
		// With returnDeleted, a cached version that is already deleted is returned as is, without
		// a new search.
		if (returnDeleted && (biVersion != null) && isDeleted(biVersion))
			{
			return biVersion;
			}

		// false searches only versions that are not deleted; true also considers deleted ones.
		return (returnDeleted == false ? getVersionObject() : getVersionObjectWithDeleted(returnDeleted));
		}

	/**
	 * Gets the version object for this DeviceInterfaceAssignmentToServiceDAO
     *
	 * @return a Version
	 */
	@Override
	public DeviceInterfaceAssignmentToServiceVersionDAO getVersionObject()
		{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
		    bi = (BusinessInteraction) env.getBusinessInteraction();
			
		// Without a user environment or an active business interaction there is no version, and
		// the cached biVersion is left untouched.
		if (bi == null)
		    {
			return null;
			}

		if (biVersion != null)
			{
			if (isDeleted(biVersion))
				{
				biVersion = null;
				}
			else
				{
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				// The cached version is reused only if it has the same business interaction oid
				// and a positive entity id; otherwise it is discarded and the versions are
				// searched.
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0))
					{
					return biVersion;
					}
				else
					{
					biVersion = null;
					}
				}
			}

		Collection<DeviceInterfaceAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions()))
			{
			for (DeviceInterfaceAssignmentToServiceVersion version : theVersions)
				{
				if (isDeleted(version))
					{
					continue;
					}
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// A version matches when its business interaction has the current oid, or when it
				// has none and its validFor start date equals the current interaction's validFor
				// end date. The first match in iteration order wins and is cached.
				if (versionBI != null)
				    {
					if (versionBI.getOid().equals(bi.getOid()))
					    found = true; // V2 and above
					}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					found = true; // Version created prior as a proxy V1
				if (found)
					{ 
					biVersion = (DeviceInterfaceAssignmentToServiceVersionDAO) version;
					return biVersion;
					}
				}
			}
		return null;	
		}

	private DeviceInterfaceAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
		{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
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
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0))
					{
					return biVersion;
					}
				else
					{
					biVersion = null;
					}
				}
			}

		Collection<DeviceInterfaceAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions()))
			{
			for (DeviceInterfaceAssignmentToServiceVersion version : theVersions)
				{
				// Unlike getVersionObject, deleted versions are not skipped, so a deleted version
				// can be returned and cached.
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null)
					{
					if (versionBI.getOid().equals(bi.getOid()))
					    found = true; // V2 and above
					}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					{
					 found = true; // Version created prior as a proxy V1
					}
					
				if (found)
					{ 
					biVersion = (DeviceInterfaceAssignmentToServiceVersionDAO) version;
					return biVersion;
					}
				}
			}
		return null;	
		}
	
	/*
	 * Returns the matching version object from the versions without using or setting the cached biVersion.
	 */
	@Override
	public DeviceInterfaceAssignmentToServiceVersionDAO getNonTransientVersionObject()
		{
		// Same matching rule as getVersionObject, but biVersion is neither read nor written.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null)
			return null;

		Collection<DeviceInterfaceAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions()))
			{
			for (DeviceInterfaceAssignmentToServiceVersion version : theVersions)
				{
				if (isDeleted(version))
					{
					continue;
					}
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null)
					{
					if (versionBI.getOid().equals(bi.getOid()))
					    found = true; // V2 and above
					}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					found = true; // Version created prior as a proxy V1
				if (found)
					{ 
					return (DeviceInterfaceAssignmentToServiceVersionDAO) version;
					}
				}
			}
		return null;	
		}
	
	
	/*
	 * Version Lifecycle list management
	 */
	@Override
	public void setVersionObject(oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToServiceVersion version)
		{
		biVersion = (DeviceInterfaceAssignmentToServiceVersionDAO) version;
		}
	

	/**
     * Copy this DeviceInterfaceAssignmentToServiceDAO into the Version object.
     * A new Version gets a full copy, an existing one gets the copy variant for existing objects.
     * @param versionObject  The version that the Object should be copied into.
	 */
	@Override
	public void copyToVersionObject(Version versionObject)
		{
		// The copy runs with version handling off on this object and lifecycle handling off on the
		// target, and both are switched back on at the end.
		setIgnoreVersion(true);   
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version gets the full copy; an existing one gets the variant for objects that
		// already exist.
		if (isNew(versionObject))
			{
			copyTo((DeviceInterfaceAssignmentToServiceBaseDAO)versionObject);
			}
		else
			{
			copyTo((DeviceInterfaceAssignmentToServiceBaseDAO)versionObject, true);
			}

		if (isNew(versionObject) == false)
			{
			// Without dirty attributes the flags are reset and nothing more is done.
			if (isDirty() == false)
				{
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
				}

			Set<String> dirtySet2 = null;
			HashMap<String,String> dirtyMap2 = new HashMap<String,String>();
			dirtySet2 = getDirtyAttributeNames(this);
			for (String dirtyAttribute2 : dirtySet2)
				{
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
				}
			}

		 versionObject.setIgnoreLifeCycleManaged(false);
		 setIgnoreVersion(false);
		 }

	
	/**
     * Copy the primitive attributes of this DeviceInterfaceAssignmentToServiceDAO into the Versioned object.
     * @param versioned  The versioned object that the Object should be copied into.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned)
		{
		((DeviceInterfaceAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true); 
		versioned.setIgnoreVersion(true);
		
		// The target does not record dirty fields while it is filled. The casts require the
		// versioned object to be of this class.
		copyPrimitiveTypesTo((DeviceInterfaceAssignmentToServiceBaseDAO)versioned);

		 ((DeviceInterfaceAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
		 
		 setIgnoreVersion(false); 
		 versioned.setIgnoreVersion(false);
		}

	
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


	/*
	 * Version Lifecycle list management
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

	/*
	 * Version Lifecycle list management
	 */
	public Collection getUpdatedObjectsForVersioning()
		{
		return updatedObjectsForVersioning;
		}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
		{
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
		}

	/*
	 * Version Lifecycle list management
	 */
	public Collection getDeletedObjectsForVersioning()
		{
		return deletedObjectsForVersioning;
		}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
		{
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
		}

	/*
	 * Flag that makes the next preUpdate(DescriptorEvent) skip the versioning processing.
	 */
	public boolean isVersionRemoved()
		{
		return versionRemoved;
		}

	public void setVersionRemoved(boolean versionRemoved)
		{
		this.versionRemoved = versionRemoved;
		}

	/*
	 * Accessor to get the current life cycle status of the object
	 */
	public int getCurrentLifeCycleStatus()
		{
		// Returns the code of the last lifecycle event entered (see lifeCycleStatus); 0 after
		// postLoad.
		return lifeCycleStatus;
		}

	@Override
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

	public void setUpdateDirtyFields(Boolean updateDirtyFields)
		{
		// A null argument fails with a NullPointerException when it is unboxed into the boolean
		// field.
		this.updateDirtyFields = updateDirtyFields;
		}

	@Override
	public void aboutToInsert(DescriptorEvent event)
		{
		// entityClass is assigned after the base aboutToInsert, so it replaces any value set
		// there.
		super.aboutToInsert(event);
		// entityClass is written with the name of this class
		entityClass = "DeviceInterfaceAssignmentToServiceDAO";
		}
}
