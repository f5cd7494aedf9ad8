/*
 * Maps a service assignment row of the ServiceAssignment table as a JPA entity and layers
 * per-business-interaction versioning over it. When BusinessInteractionUtils.hasVersion reports a
 * version, the overridden getters read from the transient cached version object biVersion; the
 * setters write both the master and that version, and record the field name in dirtyFields
 * whenever a business interaction is current. The lifecycle callbacks drain the pending created,
 * updated and deleted versioning collections through the JPA entity manager and note the last
 * callback in lifeCycleStatus. The version lookups find the current interaction's version by
 * matching its oid, or, for a version with no interaction, by its start date.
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.ServiceAssignmentToServiceVersion;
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
 * Persistent implementation of the ServiceAssignmentToService entity interface
 */
@InstantiationCopyPolicy
@Entity(name="ServiceAssignmentToService") 
@Table( name = "ServiceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ServiceAssignmentToServiceDAO")
public class ServiceAssignmentToServiceDAO extends oracle.communications.platform.entity.impl.ServiceAssignmentToServiceBaseDAO
{
	private static final long serialVersionUID = 1L;

	/**
	 * Every new instance starts with visibility HIDE.
	 */
	public ServiceAssignmentToServiceDAO()
	{
		super();
		UserEnvironment env = null;

	 	visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Adds the names recorded by the overridden setters to the set returned by the base
	 * implementation, so a field set under a business interaction is reported dirty alongside
	 * whatever the base class tracks.
	 */
	@Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
    	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    	dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;

    }

	// transient properties used for version handling
	protected transient ServiceAssignmentToServiceVersionDAO biVersion = null;
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	/**
	 * While true, preUpdate(DescriptorEvent) returns at once; it is true only for the span of the
	 * no-argument preUpdate's call into super.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: preUpdate(DescriptorEvent) clears it and delegates straight to super,
	 * skipping the version flush.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Codes for the last callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; exposed by getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Null means nothing is pending; the persist and update callbacks drain each collection
	 * through the entity manager and set it back to null so nothing is written twice.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Holds names added by setters only while updateDirtyFields is true and a business interaction
	 * is current; postLoad clears it and postMerge copies it onto the clone.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Switched off on the target by copyToVersionedObject for the length of the copy.
	 */
	protected transient boolean updateDirtyFields = true;

	@Override
    public void postLoad()
	{
		// Resetting before super runs means a freshly loaded row starts with no recorded dirty
		// fields.
		lifeCycleStatus = 0;
		// clear the dirty fields list
		dirtyFields.clear();

		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;
		// A read-only object is only logged here; the removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// We do not want the pre-update code executed that copies from this
		// current bi version object to the master.
		setIgnoreVersion(true);

		// getObjectState reads the interaction's version when one exists, so this check sees the
		// state as the current business interaction sees it.
		if (!ObjectState.ACTIVE.equals(getObjectState()))
		{
			// a non-active object is detached from its business interaction before removal
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}

		setIgnoreVersion(false);

		super.preRemove();
	}

	@Override
	public void prePersist()
    {
		lifeCycleStatus = 2;
		// As in preRemove, read-only objects are logged but not stopped.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// Created objects are persisted before updated ones are merged; each collection is set to
		// null after it has been drained.
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
		{
			Iterator it = createdObjectsForVersioning.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}

		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
		{
			Iterator it = updatedObjectsForVersioning.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}

		super.prePersist();
    }

	@Override
	public void preUpdate()
	{
		lifeCycleStatus = 3;
		// The flag brackets the super call so any preUpdate(DescriptorEvent) that runs during it
		// returns without flushing versions.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event)
	{
		// useWrapper is set before the base handler runs so the base handler already sees it.
		useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event)
	{
		lifeCycleStatus = 6;
		super.postMerge(event);

		// Puts the cached version back into the merged object's versions collection if it is
		// missing, guarding against a duplicate with contains.
		if (biVersion != null &&  getVersions() != null)
		{
			if (!getVersions().contains(biVersion))
				getVersions().add(biVersion);
		}

		// The original object must be this same DAO type, or the cast throws ClassCastException.
		ServiceAssignmentToServiceDAO origObject =(ServiceAssignmentToServiceDAO)event.getOriginalObject();
		// since we are cloning this object, we have to copy over the dirty fields
		// of the original object to the clone
		dirtyFields.addAll(origObject.dirtyFields);

	}

	@Override
	public void prePersist(DescriptorEvent event)
	{
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event)
	{
		lifeCycleStatus = 5;
		// Skips nested calls made from the no-argument preUpdate and objects already deleted.
		if (inPreUpdate || this.isDeleted())
		{
			return;
		}
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null)
		{
		    /* This occurs when bi versions objects are setup and they cause a recalc of the change set.
		     * we should just ignore.
		     */
			return;
		}

		// If any pending collection was set before this callback, only the base handler runs and
		// nothing is drained here; the flush below is therefore reached only when all three were
		// null on entry, so it drains whatever the super call and preStoreVersioned leave in them.
		if ( deletedObjectsForVersioning != null ||
			  updatedObjectsForVersioning != null ||
			  createdObjectsForVersioning != null )
		{
			super.preUpdate(event);
			return;
		}

		if (versionRemoved)
		{
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}
		// if we got here, than it is NOT new
		updateVersion = true;
		// A clean object gets no version work at all: updateVersion is reset and even the base
		// handler is skipped.
		if (!isDirty())
		{
			updateVersion = false;
			return;
		}
		// Unlike the dirty check, a read-only object is logged and then processed, with
		// updateVersion set back to false.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		super.preUpdate(event);

		BusinessInteractionUtils.preStoreVersioned(this);

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// Order here is delete, then merge, then persist, unlike prePersist, which persists before
		// merging and has no delete step.
		if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
		{
			Iterator it = deletedObjectsForVersioning.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				jpaEM.remove(o);
			}
			deletedObjectsForVersioning = null;
		}

		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
		{
			Iterator it = updatedObjectsForVersioning.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}

		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
		{
			Iterator it = createdObjectsForVersioning.iterator();
			while (it.hasNext())
			{
				Object o = it.next();
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}

		// updateVersion is true only while this method runs its version flush.
		updateVersion = false;
	}

	/**
	 * Overridden getter for "stateExpiry" property.
	 */
	@Override
	public java.util.Date getStateExpiry()
	{
		//  first check if we have a biVersion
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			// Reads the cached biVersion field directly rather than calling getVersionObject, so
			// the master's value is hidden while the interaction has its own version.
			Date obj = biVersion.getStateExpiry();

			return obj;
		}
		return super.getStateExpiry();
	}

	/**
	 * Overridden setter for "stateExpiry" property.
	 */
	@Override
	public void setStateExpiry(Date stateExpiry)
	{
		// The master is written first and the version second, so both copies hold the new value.
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			biVersion.setStateExpiry(stateExpiry);
		}
		// Recording needs both conditions; with no business interaction from
		// UserEnvironmentFactory the change goes unrecorded.
		if (updateDirtyFields)
		{
			if (UserEnvironmentFactory.getBusinessInteraction() != null)
			{
				dirtyFields.add("stateExpiry");
			}
		}
	}

	/**
	 * Overridden getter for "startDate" property.
	 */
	@Override
	public java.util.Date getStartDate()
	{
		//  first check if we have a biVersion
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			// Same rule as stateExpiry: the interaction's version wins over the master.
			Date obj = biVersion.getStartDate();

			return obj;
		}
		return super.getStartDate();
	}
	/**
	 * Overridden getter for "endDate" property.
	 */
	@Override
	public java.util.Date getEndDate()
	{
		//  first check if we have a biVersion
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}
	/**
	 * Overridden getter for "adminState" property.
	 */
	@Override
	public oracle.communications.inventory.api.entity.AssignmentState getAdminState()
	{
		//  first check if we have a biVersion
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			// Same rule as stateExpiry: the interaction's version wins over the master.
			return biVersion.getAdminState();
		}
		return super.getAdminState();
	}

	/**
	 * Overridden setter for "adminState" property.
	 */
	@Override
	public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState)
	{
		// For example, with an interaction current and a version present, setAdminState writes the
		// value to master and version and adds "adminState" to dirtyFields; with updateDirtyFields
		// false the two writes still happen but nothing is recorded.
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields)
		{
		if (UserEnvironmentFactory.getBusinessInteraction() != null)
		{
				dirtyFields.add("adminState");
		}
		}
	}
	/**
	 * Overridden getter for "objectState" property.
	 */
	@Override
	public oracle.communications.inventory.api.ObjectState getObjectState()
	{
		//  first check if we have a biVersion
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			// Both preRemove and copy decisions rely on this getter, so they see the version's
			// state when one exists.
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	/**
	 * Overridden setter for "objectState" property.
	 */
	@Override
	public void setObjectState(oracle.communications.inventory.api.ObjectState objectState)
	{
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			biVersion.setObjectState(objectState);
		}
		// Same recording rule as setStateExpiry.
		if (updateDirtyFields)
		{
		if (UserEnvironmentFactory.getBusinessInteraction() != null)
		{
				dirtyFields.add("objectState");
		}
		}
	}

	/**
	 * Overridden getter for "activity" property.
	 */
	@Override
	public oracle.communications.inventory.api.Activity getActivity()
	{
		//  first check if we have a biVersion
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			return biVersion.getActivity();
		}
		return super.getActivity();
	}

	/**
	 * Overridden setter for "activity" property.
	 */
	@Override
	public void setActivity( oracle.communications.inventory.api.Activity activity)
	{
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			biVersion.setActivity(activity);
		}
		// Same recording rule as setStateExpiry.
		if (updateDirtyFields)
		{
		if (UserEnvironmentFactory.getBusinessInteraction() != null)
		{
				dirtyFields.add("activity");
		}
		}
	}

	/**
	 * Overridden getter for "master" property.
	 */
	@Override
	public boolean getMaster()
	{
		//  first check if we have a biVersion
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			// Same rule as stateExpiry: the interaction's version wins over the master.
			return biVersion.getMaster();
		}
		return super.getMaster();
	}

	/**
	 * Overridden setter for "master" property.
	 */
	@Override
	public void setMaster(boolean master)
	{
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			biVersion.setMaster(master);
		}
		// Same recording rule as setStateExpiry.
		if (updateDirtyFields)
		{
		if (UserEnvironmentFactory.getBusinessInteraction() != null)
		{
				dirtyFields.add("master");
		}
		}

	}

	/**
	 * Overridden getter for "createdDate" property.
	 */
	@Override
	public java.util.Date getCreatedDate()
	{
		//  first check if we have a version
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			// Same rule as stateExpiry: the interaction's version wins over the master.
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	/**
	 * Overridden getter for "createdUser" property.
	 */
	@Override
	public String getCreatedUser()
	{
		//  first check if we have a version
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}

	/**
	 * Overridden setter for "createdUser" property.
	 */
	@Override
	public void setCreatedUser(String createdUser)
	{
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion( this ))
		{
			biVersion.setCreatedUser(createdUser);
		}
		// Same recording rule as setStateExpiry.
		if (updateDirtyFields)
		{
		if (UserEnvironmentFactory.getBusinessInteraction() != null)
		{
				dirtyFields.add("createdUser");
		}
		}
	}


	/**
	 * Gets the cached version object.
	 * @return The cached version object.
	 */
	@Override
	public ServiceAssignmentToServiceVersionDAO getCurrentVersionObject()
	{
		// Returns the cache as it stands, with no lookup; it can be null or belong to another
		// interaction.
		return biVersion;
	}

	/**
	 * With returnDeleted true, a deleted cached version is returned directly; otherwise the lookup
	 * runs, skipping deleted versions when returnDeleted is false and including them when it is
	 * true.
	 */
	@Override
	public ServiceAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted)
	{
		if (returnDeleted &&
		    biVersion != null &&
		    this.isDeleted(biVersion))
		{
		    return biVersion;
		}

		if (!returnDeleted)
		{
			return getVersionObject();
		}

		return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public ServiceAssignmentToServiceVersionDAO getVersionObject()
	{
		// Without a user environment or a current business interaction there is no version to
		// resolve, so the result is null.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		BusinessInteraction bi = null;
		if (env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null)
		{
			return null;
		}

		// The cache is reused only when it is not deleted, belongs to the same interaction oid and
		// has an entityId above zero; otherwise it is dropped and the collection is searched
		// again.
		if (biVersion != null)
		{
			if (this.isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
				{
					return biVersion;
				}
				biVersion = null;
			}
		}

		// Match rule: a version with an interaction matches on equal oid; a version without one
		// matches when its validFor start equals the interaction's validFor end, e.g. an
		// interaction ending at D matches a version starting at D; the first match in iteration
		// order is cached and returned.
		Collection<ServiceAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions()))
		{
			boolean found = false;
			for (ServiceAssignmentToServiceVersion version : theVersions)
			{
				if (this.isDeleted(version))
				{
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null)
				{
					if (versionBI.getOid().equals(bi.getOid()))
					{
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
				{
					found = true;
				}

				if (found)
				{
					biVersion = (ServiceAssignmentToServiceVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}

	/**
	 * Same lookup and caching as getVersionObject, except that deleted versions are not skipped.
	 */
	private ServiceAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		BusinessInteraction bi = null;
		if (env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null)
		{
			return null;
		}

		if (biVersion != null)
		{
			if (this.isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
				{
					return biVersion;
				}
				biVersion = null;
			}
		}

		Collection<ServiceAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions()))
		{
			boolean found = false;
			for (ServiceAssignmentToServiceVersion version : theVersions)
			{
				// No deleted check here, so a deleted version can be matched and cached.
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null)
				{
					if (versionBI.getOid().equals(bi.getOid()))
					{
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
				{
					found = true;
				}

				if (found)
				{
					biVersion = (ServiceAssignmentToServiceVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}


	/**
	 * Gets the version object of the current business interaction from the
	 * versions collection, without using or updating the cached version object.
	 */
	@Override
	public ServiceAssignmentToServiceVersionDAO getNonTransientVersionObject()
	{

		// Uses the same interaction and matching rules as getVersionObject, skipping deleted
		// versions.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null)
		{
			return null;
		}

		Collection<ServiceAssignmentToServiceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions()))
		{
			boolean found = false;
			for (ServiceAssignmentToServiceVersion version : theVersions)
			{
				if (this.isDeleted(version))
				{
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null)
				{
					if (versionBI.getOid().equals(bi.getOid()))
					{
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
				{
					found = true;
				}

				if (found)
				{
					// Returned without being stored in biVersion, so the cache is left as it was.
					return (ServiceAssignmentToServiceVersionDAO) version;
				}
			}
		}
		return null;

	}

	/**
	 * Sets the cached version object.
	 * @param version The version object.
	 */
	@Override
	public void setVersionObject(ServiceAssignmentToServiceVersion version)
	{
		// The version must be a ServiceAssignmentToServiceVersionDAO, or the cast throws
		// ClassCastException.
		biVersion = (ServiceAssignmentToServiceVersionDAO) version;
	}


	@Override
	public void copyToVersionObject(Version versionObject)
	{
		// ignoreVersion on this object and ignoreLifeCycleManaged on the target stay set for the
		// whole copy and are cleared again on every return path.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version object receives a plain copy; an existing one gets the two-argument copy
		// with true.
		if (isNew(versionObject))
		{
			copyTo((ServiceAssignmentToServiceBaseDAO) versionObject);
		}
		else
		{
			copyTo((ServiceAssignmentToServiceBaseDAO) versionObject, true);
		}

		if (!isNew(versionObject))
		{
			// For an existing version with no dirty state, the flags are restored and the method
			// returns early.
			if (!isDirty())
			{
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String>  dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
			dirtySet2 = getDirtyAttributeNames(this);
			for(String dirtyAttribute2:dirtySet2)
			{
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	/**
	 * Dirty recording on the target and ignoreVersion on both objects are switched off while the
	 * primitive values are copied, so overridden setters reached during the copy neither record
	 * field names nor read or write through a version; afterwards they are set to fixed values,
	 * not to what they were before.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		((ServiceAssignmentToServiceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);

		copyPrimitiveTypesTo((ServiceAssignmentToServiceBaseDAO) versioned);

		((ServiceAssignmentToServiceDAO)versioned).setUpdateDirtyFields(true);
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


	public Collection getCreatedObjectsForVersioning()
	{
		return createdObjectsForVersioning;
	}


	@Override
	public void setCreatedObjectsForVersioning(Collection
			createdObjectsForVersioning)
	{
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}


	public Collection getUpdatedObjectsForVersioning()
	{
		return updatedObjectsForVersioning;
	}


	@Override
	public void setUpdatedObjectsForVersioning(Collection
			updatedObjectsForVersioning)
	{
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}


	public Collection getDeletedObjectsForVersioning()
	{
		return this.deletedObjectsForVersioning;
	}


	@Override
	public void setDeletedObjectsForVersioning(Collection
			deletedObjectsForVersioning)
	{
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}


	public boolean isVersionRemoved()
	{
		return versionRemoved;
	}


	public void setVersionRemoved(boolean versionRemoved)
	{
		this.versionRemoved = versionRemoved;
	}


	/**
	 * See lifeCycleStatus for the codes; 0 after a load.
	 */
	public int getCurrentLifeCycleStatus()
	{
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

	/**
	 * The Boolean is unboxed into the primitive field.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields)
	{
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the base handler, so this value replaces whatever super left in
		// entityClass.
		this.entityClass = "ServiceAssignmentToServiceDAO";
	}
}
