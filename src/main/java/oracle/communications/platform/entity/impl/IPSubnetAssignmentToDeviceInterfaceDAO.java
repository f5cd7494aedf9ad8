/*
 * Maps an IP subnet's assignment to a device interface as a JPA entity stored in the
 * IPSubnetAssignment table, and layers business-interaction versioning on top of the base entity.
 * When BusinessInteractionUtils.hasVersion reports a version, getters read from the cached version
 * object biVersion; setters write both the base fields and biVersion, and record the attribute
 * name in dirtyFields while a business interaction is active. The lifecycle callbacks flush queued
 * version objects through the JPA entity manager: prePersist persists created and merges updated
 * objects, while preUpdate(event) removes, merges and then persists them after a chain of early
 * exits. The getVersionObject methods find the version tied to the current business interaction,
 * and the two copy methods move data between this entity and its version with the ignore flags
 * raised during the copy.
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
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToDeviceInterfaceVersion;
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
 * Shares the IPSubnetAssignment table with other rows, told apart by the discriminator value,
 * which aboutToInsert also writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity (name="IPSubnetAssignmentToDeviceInterface")
@Table (name="IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPSubnetAssignmentToDeviceInterfaceDAO")
public class IPSubnetAssignmentToDeviceInterfaceDAO extends IPSubnetAssignmentToDeviceInterfaceBaseDAO
{

	private static final long serialVersionUID = 1L;

	// Cached version for the current business interaction; getVersionObject validates it against
	// the interaction's oid before reuse, and postMerge re-adds it to the versions collection.
	protected transient IPSubnetAssignmentToDeviceInterfaceVersionDAO biVersion = null;

	// Lowered back to false at the end of every method in this class that raises it (preRemove and
	// both copy methods).
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	// Set only while super.preUpdate() runs, so that preUpdate(event) returns at once if reached
	// during that call.
	protected transient boolean inPreUpdate = false;
	// One-shot flag: the next preUpdate(event) that gets this far clears it, calls
	// super.preUpdate(event) and skips version creation.
	protected transient boolean versionRemoved = false; 

	// Records the last callback entered: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	// prePersist(event), 5 preUpdate(event), 6 postMerge.
	protected transient int lifeCycleStatus = 0;

	//While we do bulk operations, update or create in the business interaction, we store the objects to be
	//manipulated during the preUpdate method. The collection is then cleared.
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;

	// Boxed, so isForTransfer can return null if null is passed to setIsForTransfer.
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;

	// Names of attributes changed through this class's setters inside a business interaction;
	// merged into getDirtyAttributeNames and cleared on postLoad.
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	// When false, setters stop recording names in dirtyFields; copyToVersionedObject lowers it on
	// the target so copying does not mark the target dirty.
	protected transient boolean updateDirtyFields = true;

	public IPSubnetAssignmentToDeviceInterfaceDAO()
	{
		// New assignments start hidden from business interaction item views.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

	public Set<String> getDirtyAttributeNames(Persistent entity)
	{
		// Adds the locally recorded dirtyFields to whatever set super returns, so names set
		// through these setters count even if super did not detect them.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	public void postLoad()
	{
		// A freshly loaded row has no pending changes, so the status code and the recorded dirty
		// names are reset before super runs.
		this.lifeCycleStatus = 0;
		this.dirtyFields.clear();
		super.postLoad();
	}

	public void preRemove()
	{
		this.lifeCycleStatus = 1;//set to 1 when preRemove is called first
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion is raised only around the disassociation and lowered again before
		// super.preRemove runs.
		setIgnoreVersion(true);
		// Only an assignment whose object state is not ACTIVE is detached from its business
		// interaction before removal.
		if (!ObjectState.ACTIVE.equals(this.getObjectState()))
		{
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	public void prePersist()
	{
		this.lifeCycleStatus = 2;//stored 2 when prePersist is called first
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Version bookkeeping is prepared before the queued objects are written, so updateVersion
		// is set to true before the flush.
		BusinessInteractionUtils.preStoreVersioned(this);
		this.updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		// Queued version objects are persisted, and updated ones merged, then each queue is
		// nulled; a non-null queue would make a later preUpdate(event) delegate to super and skip
		// its own version work.
		if ( (this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty()) )
		{
			for(Object o : this.createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}

			this.createdObjectsForVersioning = null;
		}
		if ( (this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty()) )
		{
			for(Object o : this.updatedObjectsForVersioning)
			{
				jpaEM.merge(o);
			}

			this.updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}
	public void preUpdate()
	{
		this.lifeCycleStatus = 3;//stored 3 when preUpdate is called first
		// Any preUpdate(event) reached while super.preUpdate() runs sees inPreUpdate set and
		// returns at once.
		this.inPreUpdate = true;
		super.preUpdate();
		this.inPreUpdate = false;
	}
	public void postInsert(DescriptorEvent event)
	{
		// Sets useWrapper before super.postInsert runs.
		this.useWrapper = true;
		super.postInsert(event);
	}
	public void postMerge(DescriptorEvent event)
	{
		this.lifeCycleStatus = 6;//set to 6 when postMerge is called first
		super.postMerge(event);
		// After a merge the versions collection may lack the cached biVersion, so it is added back
		// only when both exist and it is not already present.
		if ( (this.biVersion != null) && (this.getVersions() != null) && (!this.getVersions().contains(this.biVersion)) )
		{
			this.getVersions().add(this.biVersion);
		}

		// Assumes the original object of the merge is also of this class; its recorded dirty names
		// are carried onto the merged copy.
		IPSubnetAssignmentToDeviceInterfaceDAO originalObject = (IPSubnetAssignmentToDeviceInterfaceDAO)event.getOriginalObject();
		this.dirtyFields.addAll(originalObject.dirtyFields);
	}
	public void prePersist(DescriptorEvent event)
	{
		this.lifeCycleStatus = 4;//set to 4 when prePersist is called first
		super.prePersist(event);
	}
	// The checks run in order: re-entry, deleted entity, refresh or insert, pending queues,
	// removed version, not dirty. Only an entity that passes all of them gets its version updated
	// and its queues flushed.
	public void preUpdate(DescriptorEvent event)
	{
		this.lifeCycleStatus = 5;//set to 5 when preUpdate is called first
		if (this.inPreUpdate)
		{
			return;
		}
		if (this.isDeleted())
		{
			return;
		}

		//make sure that we are not in a refresh or an insert
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// A non-null recalculateChangeSet property on the unit of work marks an insert in
		// progress, so version creation waits until after the insert.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null)
		{
			//We are in an insert mode so ignore creating the versions until the post Insert
			return;
		}
		// If a caller has queued version objects, only the superclass update runs and the queues
		// stay as they are for the caller to handle.
		if ( (this.deletedObjectsForVersioning != null) || (this.updatedObjectsForVersioning != null) || (this.createdObjectsForVersioning != null))
		{
			super.preUpdate(event);
			return;
		}
		if (this.versionRemoved)
		{
			this.versionRemoved = false;
			super.preUpdate(event);
			return;
		}
		
		this.updateVersion = true;
		// updateVersion is raised first and lowered again on an unchanged entity, so no update of
		// the version occurs.
		if (!isDirty())
		{
			this.updateVersion = false;
			return;
		}

		// A read-only entity is logged and has updateVersion lowered, but the update still
		// continues through super and the queue flush.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			this.updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		super.preUpdate(event);

		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		// Flush order is remove, then merge, then persist, and each queue is nulled after use so
		// it is not replayed.
		if ( (this.deletedObjectsForVersioning != null) && (!this.deletedObjectsForVersioning.isEmpty()) )
		{
			for(Object o : this.deletedObjectsForVersioning)
			{
				jpaEM.remove(o);
			}

			this.deletedObjectsForVersioning = null;
		}

		if ( (this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty()) )
		{
			for(Object o : this.updatedObjectsForVersioning)
			{
				jpaEM.merge(o);
			}

			this.updatedObjectsForVersioning = null;
		}

		if ( (this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty()) )
		{
			for(Object o : this.createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}
			this.createdObjectsForVersioning = null;
		}

		this.updateVersion = false;
	}

	/**
	 * Gets the deviceinterface consumer 
	 * @return The DeviceInterface for the Business Interaction context else DeviceInterface of the base object for all other contexts
	 */
	public DeviceInterface getDeviceInterfaceConsumer()
	{
		// Same pattern as the other getters: read from the business interaction version when one
		// exists, else from the base entity.
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getDeviceInterfaceConsumer();
		}
		return super.getDeviceInterfaceConsumer();
	}
	/**
	 * Sets the deviceInterface consumer.
	 * @param deviceInterfaceConsumer the DeviceInterface consumer.
	  */
	public void setDeviceInterfaceConsumer(DeviceInterface deviceInterfaceConsumer)
	{
		// The base value is always written; the version copy is written only when one exists, and
		// the dirty name only inside a business interaction.
		super.setDeviceInterfaceConsumer(deviceInterfaceConsumer);

		if (BusinessInteractionUtils.hasVersion(this))
			this.biVersion.setDeviceInterfaceConsumer(deviceInterfaceConsumer);

		if ( (this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) )
			this.dirtyFields.add("deviceInterfaceConsumer");
	}

	public Date getStateExpiry()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getStateExpiry();
		}
		return super.getStateExpiry();
	}
	public void setStateExpiry(Date stateExpiry)
	{
		super.setStateExpiry(stateExpiry);

		if (BusinessInteractionUtils.hasVersion(this))
			this.biVersion.setStateExpiry(stateExpiry);

		if ( (this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) this.dirtyFields.add("stateExpiry");
	}

	// Has no setter here; within a business interaction the start date comes only from the version
	// object.
	public Date getStartDate()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	public Date getEndDate()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	public AssignmentState getAdminState()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getAdminState();
		}
		return super.getAdminState();
	}
	public void setAdminState(AssignmentState adminState)
	{
		super.setAdminState(adminState);

		if (BusinessInteractionUtils.hasVersion(this))
			this.biVersion.setAdminState(adminState);

		if ( (this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) this.dirtyFields.add("adminState");
	}

	public ObjectState getObjectState()
	{
		// preRemove relies on this getter, so a version's state can decide whether the assignment
		// is detached on removal.
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getObjectState();
		}
		return super.getObjectState();
	}
	public void setObjectState(ObjectState objectState)
	{
		super.setObjectState(objectState);

		if (BusinessInteractionUtils.hasVersion(this))
			this.biVersion.setObjectState(objectState);

		if ( (this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) this.dirtyFields.add("objectState");
	}

	public Activity getActivity()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getActivity();
		}
		return super.getActivity();
	}

	public void setActivity(Activity activity)
	{
		super.setActivity(activity);

		if (BusinessInteractionUtils.hasVersion(this))
			this.biVersion.setActivity(activity);
		if ( (this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) this.dirtyFields.add("activity");
	}

	// Within a business interaction the master flag comes from the version object, not from the
	// base row.
	public boolean getMaster()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getMaster();
		}
		return super.getMaster();
	}
	public void setMaster(boolean master)
	{
		super.setMaster(master);

		if (BusinessInteractionUtils.hasVersion(this))
			this.biVersion.setMaster(master);

		if ( (this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) this.dirtyFields.add("master");
	}

	public Date getCreatedDate()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	public String getCreatedUser()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return this.biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}
	public void setCreatedUser(String createdUser)
	{
		super.setCreatedUser(createdUser);

		if (BusinessInteractionUtils.hasVersion(this))
			this.biVersion.setCreatedUser(createdUser);

		if ( (this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null) ) this.dirtyFields.add("createdUser");
	}


	public IPSubnetAssignmentToDeviceInterfaceVersionDAO getCurrentVersionObject()
	{
		// Returns the cached version without any lookup or validation; may be null.
		return this.biVersion;
	}

	public IPSubnetAssignmentToDeviceInterfaceVersionDAO getVersionObject (boolean returnDeleted)
	{
		// A cached version that is already deleted is returned as-is when deleted versions are
		// allowed.
		if ( (returnDeleted && this.biVersion != null) && (isDeleted(this.biVersion)) ) return this.biVersion;

		if (!returnDeleted)
			return getVersionObject ();
		else
			return getVersionObjectWithDeleted ( returnDeleted );
	}

	public IPSubnetAssignmentToDeviceInterfaceVersionDAO getVersionObject()
	{

		// Without a user environment or an active business interaction there is no version, so
		// null is returned.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();

		if (bi == null) return null;

		// The cache is reused only if it is not deleted, belongs to the same interaction by oid
		// and has an entity id above 0; otherwise it is dropped and the versions are searched
		// again.
		if (this.biVersion != null)
		{
			if (isDeleted(this.biVersion))
			{
				this.biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
				if ( (previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0))
				{
					return this.biVersion;
				}
				this.biVersion = null;
			}
		}

		Collection<IPSubnetAssignmentToDeviceInterfaceVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions()))
		{
			for (IPSubnetAssignmentToDeviceInterfaceVersion version : theVersions)
			{
				if (isDeleted(version)) continue;

				LifeCycleManaged lcm = (LifeCycleManaged)version;

				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();

				// A version matches when its interaction has the same oid; a version with no
				// interaction matches when its valid-for start date equals the current
				// interaction's valid-for end date.
				if (versionBI != null)
				{
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else
				{//first content or just commited
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						found = true;
				}
				if (!found) continue;

				// The first matching version is cached in biVersion, so later calls return it
				// directly.
				this.biVersion = (IPSubnetAssignmentToDeviceInterfaceVersionDAO)version;
				return this.biVersion;
			}
		}
		return null;

	}

	// Same lookup as getVersionObject, except that deleted versions are not skipped while scanning
	// the versions collection.
	private IPSubnetAssignmentToDeviceInterfaceVersionDAO getVersionObjectWithDeleted ( boolean returnDeleted )
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();

		if (bi == null) return null;

		if (this.biVersion != null)
		{
			if (isDeleted(this.biVersion))
			{
				this.biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
				if ( (previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0))
				{
					return this.biVersion;
				}
				this.biVersion = null;
			}
		}

		Collection<IPSubnetAssignmentToDeviceInterfaceVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions()))
		{
			for (IPSubnetAssignmentToDeviceInterfaceVersion version : theVersions)
			{
				LifeCycleManaged lcm = (LifeCycleManaged)version;

				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null)
				{
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else
				{//first content or just commited
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						found = true;
				}
				if (!found) continue;

				this.biVersion = (IPSubnetAssignmentToDeviceInterfaceVersionDAO)version;
				return this.biVersion;
			}
		}
		return null;
	}

	// Repeats the matching rule of getVersionObject without reading or writing biVersion.
	public IPSubnetAssignmentToDeviceInterfaceVersionDAO getNonTransientVersionObject()
	{

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) bi = (BusinessInteraction)env.getBusinessInteraction();

		if (bi == null) return null;

		Collection<IPSubnetAssignmentToDeviceInterfaceVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions()))
		{
			for (IPSubnetAssignmentToDeviceInterfaceVersion version : theVersions)
			{
				if (isDeleted(version)) continue;

				LifeCycleManaged lcm = (LifeCycleManaged)version;

				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null)
				{
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else
				{
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						found = true;
				}
				if (found) return (IPSubnetAssignmentToDeviceInterfaceVersionDAO)version;
			}
		}
		return null;
	}

	public void setVersionObject(IPSubnetAssignmentToDeviceInterfaceVersion version)
	{
		// The cast requires the argument to be this class's version type, and the value is cached
		// without validation.
		this.biVersion = (IPSubnetAssignmentToDeviceInterfaceVersionDAO)version;
	}

	/**
	 * Copy the attributes for this object to the new Version object.
	 */
	public void copyToVersionObject (Version versionObject)
	{
		// Both ignore flags stay raised for the whole copy and are lowered on every exit path,
		// including the early return.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged ( true );

		// A new version receives the full copyTo; an existing one receives copyTo with the extra
		// true argument.
		if (isNew(versionObject))
		{
			copyTo((IPSubnetAssignmentToDeviceInterfaceBaseDAO)versionObject);
		}
		else
		{
			copyTo((IPSubnetAssignmentToDeviceInterfaceBaseDAO)versionObject, true);
		}
		if(isNew(versionObject))
		{
			((IPSubnetAssignmentToDeviceInterfaceBaseDAO)versionObject).setDeviceInterfaceConsumer(getDeviceInterfaceConsumer());
		}
		else
		{
			// An existing version of an unchanged entity needs no relationship copy, so the flags
			// are reset here because the return skips the reset at the end.
			if (!isDirty())
			{
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet2 = null;
			// The dirty set is copied into a map so the single relationship check below is a
			// lookup by name.
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

			dirtySet2 = getDirtyAttributeNames(this);
			for(String dirtyAttribute2: dirtySet2)
			{
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}

			// The consumer relationship is copied onto an existing version only when
			// deviceInterfaceConsumer is among the dirty names.
			if(dirtyMap2.get("deviceInterfaceConsumer") != null)
			{
				((IPSubnetAssignmentToDeviceInterfaceBaseDAO)versionObject).setDeviceInterfaceConsumer(getDeviceInterfaceConsumer());
			}

		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);

	}

	// Copies version data back onto the base entity; the target is cast to this class, so it must
	// be one.
	public void copyToVersionedObject (Versioned versioned)
	{

		((IPSubnetAssignmentToDeviceInterfaceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);

		versioned.setIgnoreVersion(true);

		copyPrimitiveTypesTo((IPSubnetAssignmentToDeviceInterfaceBaseDAO)versioned);

		// A non-null consumer is passed through connect() before being set; null is set as is.
		if (getDeviceInterfaceConsumer() != null)
		{
			((IPSubnetAssignmentToDeviceInterfaceBaseDAO)versioned).setDeviceInterfaceConsumer((DeviceInterface)getDeviceInterfaceConsumer().connect());
		}
		else
			((IPSubnetAssignmentToDeviceInterfaceBaseDAO)versioned).setDeviceInterfaceConsumer(getDeviceInterfaceConsumer());

		((IPSubnetAssignmentToDeviceInterfaceDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);

		versioned.setIgnoreVersion(false);

	}

	public boolean isIgnoreVersion()
	{
		// Plain accessor; callers such as the copy methods raise and lower the flag around their
		// work.
		return this.ignoreVersion;
	}
	public void setIgnoreVersion (boolean ignoreVersion)
	{
		this.ignoreVersion = ignoreVersion;
	}

	// The three queue accessors hand the collections to and from callers; the lifecycle callbacks
	// consume and null them.
	public Collection getCreatedObjectsForVersioning()
	{
		return this.createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
	{
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning()
	{
		return this.updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
	{
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning()
	{
		return this.deletedObjectsForVersioning;
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
	{
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved()
	{
		// Read here by callers; preUpdate(event) consumes the flag and resets it.
		return this.versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved)
	{
		this.versionRemoved = versionRemoved;
	}

	public int getCurrentLifeCycleStatus()
	{
		// Returns the status code set by the most recent callback listed at the field.
		return this.lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer( Boolean isForTransfer)
	{
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer ()
	{
		// May return null if null was passed to setIsForTransfer.
		return this.isForTransfer;
	}

	public void setUpdateDirtyFields (Boolean updateDirtyFields)
	{
		// The Boolean argument is unboxed into a boolean field, so passing null throws a
		// NullPointerException.
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		super.aboutToInsert(event);
		// Assigned after super.aboutToInsert returns, so this string replaces any value super set
		// for entityClass.
		this.entityClass = "IPSubnetAssignmentToDeviceInterfaceDAO";
	}
}
