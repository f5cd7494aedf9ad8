/*
 * Maps one row type of the IPSubnetAssignment table as a JPA entity whose fields can be versioned
 * per business interaction. When BusinessInteractionUtils.hasVersion reports a version, each
 * overridden getter reads from the cached version object biVersion, and each overridden setter
 * writes both its own field and that version object. While a business interaction is active,
 * setters record the changed field names in dirtyFields, and getDirtyAttributeNames reports them.
 * The lifecycle callbacks flush the queued created, updated and deleted objects for versioning
 * through the JPA entity manager and record which callback ran last in lifeCycleStatus. The
 * getVersionObject methods find the version that belongs to the current business interaction among
 * getVersions().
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceNetworkVersion;
import oracle.communications.inventory.api.entity.ServiceNetwork;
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
 * Every field declared here is transient, so the versioning state lives only on this in-memory
 * instance and is not stored in the row; postMerge copies dirtyFields onto the merge result so
 * recorded changes are not lost.
 */
@InstantiationCopyPolicy
@Entity (name="IPSubnetAssignmentToServiceNetwork")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPSubnetAssignmentToServiceNetworkDAO")
public class IPSubnetAssignmentToServiceNetworkDAO extends IPSubnetAssignmentToServiceNetworkBaseDAO
	{

	private static final long serialVersionUID = 1L;

	// Cached version object for the current business interaction; setVersionObject and the
	// getVersionObject lookups set it, and the lookups clear it when it is deleted or belongs to
	// another business interaction.
	protected transient IPSubnetAssignmentToServiceNetworkVersionDAO biVersion = null;
	// Raised by preRemove and by both copy methods around their work and lowered afterwards; other
	// code reads it through isIgnoreVersion.
	protected transient boolean ignoreVersion = false;
	// Set while preUpdate(DescriptorEvent) versions this object and cleared on each of its exits
	// after that point; prePersist sets it and leaves it set.
	protected transient boolean updateVersion = false;
	// True only while preUpdate() runs the base preUpdate(), so that preUpdate(DescriptorEvent)
	// returns at once if it is entered meanwhile.
	protected transient boolean inPreUpdate = false;
	// One-shot flag: the next preUpdate(DescriptorEvent) that gets past its first checks consumes
	// it, resets it and skips versioning once.
	protected transient boolean versionRemoved = false;
	// Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	// prePersist(event), 5 preUpdate(event), 6 postMerge.
	protected transient int lifeCycleStatus = 0;

	// Queues filled through their setters; prePersist flushes the created and updated queues, and
	// preUpdate(DescriptorEvent) flushes all three and nulls each one once flushed; while any
	// queue is non-null, even if empty, preUpdate(DescriptorEvent) does not version again.
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	// Names of fields changed through the setters below while updateDirtyFields is true and a
	// business interaction is active; postLoad clears it.
	protected transient HashSet<String> dirtyFields = new HashSet<String>();

    // copyToVersionedObject turns this off on the target so that copying values back is not
    // recorded as a change.
    protected transient boolean updateDirtyFields = true;

	public IPSubnetAssignmentToServiceNetworkDAO()
		{
		UserEnvironment env = null;
		// New instances start hidden; visibility is inherited from the base class.
		this.visibility = BusinessInteractionItemVisibility.HIDE;  
		}

	/**
	 * Adds the fields changed through the setters under a business interaction
	 * to the dirty attribute names reported by the superclass.
	 */	
	public Set<String> getDirtyAttributeNames(Persistent entity)
        {
    		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
            // Adds to the set returned by the superclass, so that set must be modifiable; names
            // already present are kept once.
            dirtyAttributeList.addAll(dirtyFields);
            return dirtyAttributeList;
        }
	
	public void postLoad()
		{
		lifeCycleStatus = 0;
		// Loaded state starts with no recorded changes, so names recorded before a refresh do not
		// leak into the next dirty check.
		dirtyFields.clear();
	    super.postLoad();
		}

	public void preRemove()
		{
		lifeCycleStatus = 1;

		// A read-only object is only logged here; the removal still goes on.
		if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);

		// Disassociate instance with Business Interaction based on its current ObjectState
		setIgnoreVersion(true);
		// Only objects that are not ACTIVE are disassociated from their business interaction;
		// ignoreVersion is raised just before this step and lowered just after.
		if (!ObjectState.ACTIVE.equals(this.getObjectState()))
			{
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
			}
		setIgnoreVersion(false);

		super.preRemove();
		}

	/**
	 * Prepares the version object for the new entity, then persists and merges
	 * any objects queued for versioning.
	 */
	public void prePersist()
		{
		lifeCycleStatus = 2;

		if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);

		// Runs before the queues below are flushed, so objects queued by this point are written in
		// this same call.
		BusinessInteractionUtils.preStoreVersioned(this);

		//Now save all Versionable objects that need to have a Version added:
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// Created objects are persisted before updated ones are merged; each queue is nulled after
		// its flush so a later callback does not write it again.
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty()))
			{
			for (Object o : createdObjectsForVersioning)
				jpaEM.persist(o);

			createdObjectsForVersioning = null;
			}

		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty()))
			{
			for (Object o : updatedObjectsForVersioning)
				jpaEM.merge(o);

			updatedObjectsForVersioning = null;
			}
		
		super.prePersist();
		}

	public void preUpdate()
		{
		lifeCycleStatus = 3;

		/* Suppress the versioning in preUpdate(DescriptorEvent) while the
		 * base preUpdate runs:
		 */
		inPreUpdate = true;
		// No try block surrounds this call, so the flag is lowered only when the base preUpdate
		// returns normally.
		super.preUpdate();
		inPreUpdate = false;
		}
	
	public void postInsert(DescriptorEvent event)
	    {    	
    	// The inherited useWrapper flag is raised before the base postInsert runs.
    	useWrapper = true;
	    super.postInsert(event);
	    }
	
	/**
	 * After the merge, makes sure the current version object is part of the
	 * version collection and carries the dirty fields over from the original
	 * object.
	 */
	@Override
	public void postMerge(DescriptorEvent event)
		{
		lifeCycleStatus = 6;
		super.postMerge(event);

		// The current version object is added only when it is missing, so repeated merges do not
		// add it twice.
		if ((biVersion != null) && (getVersions() != null))
			{
			if (!this.getVersions().contains(biVersion))
				{
				this.getVersions().add(biVersion);
				}
			}

		/*
		 * Carry the dirty fields of the original object forward to the merge result
		 */
		IPSubnetAssignmentToServiceNetworkDAO originalObject = (IPSubnetAssignmentToServiceNetworkDAO)event.getOriginalObject();
		// The original object is assumed to be of this class; its recorded names are joined with
		// those of the merge result rather than replacing them.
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

		/* No versioning while the base preUpdate() runs or once the
		 * entity is deleted.
		 */
        if ( (inPreUpdate) || (isDeleted()) )
			{
			return;
			}

        // The session is assumed to be a unit of work; any non-null "recalculateChangeSet"
        // property makes this callback return without calling the base preUpdate(event).
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null)
        	{
        	// Nothing to version while the change set is being recalculated
        	return;
        	}

		// In this case the base handler still runs but preStoreVersioned and the queue flushing
		// are skipped.
		if ( (this.deletedObjectsForVersioning != null)  ||
			 (this.updatedObjectsForVersioning != null)  ||
			 (this.createdObjectsForVersioning != null) )
			{
			// Objects are still queued for versioning, so don't version again
			super.preUpdate(event);
			return;
			}

		// Example: after setVersionRemoved(true), the first update that reaches this check resets
		// the flag and only runs the base handler, and the next update versions as usual.
		if (this.versionRemoved)
			{
			// The version was removed; reset the flag and skip versioning this time
			this.versionRemoved = false;
			super.preUpdate(event);
			return;
			}

        updateVersion = true;

		// Bail if this dirty object has no changed value(s).
		if (!isDirty())
			{
			updateVersion = false;
			return;
			}
        
        // A read-only object is logged and updateVersion is cleared, but the base handler and
        // preStoreVersioned still run.
        if (BusinessInteractionUtils.isReadOnly(this))
        	{
        	updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        	}
        
        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);

		//Now save all Versionable objects that need to have a Version added:
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// The order here is remove deleted, merge updated, then persist created, which differs
		// from prePersist, where the deleted queue is not flushed.
		if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty()))
			{
			for (Object o : deletedObjectsForVersioning)
				jpaEM.remove(o);

			deletedObjectsForVersioning = null;
			}

		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty()))
			{
			for (Object o : updatedObjectsForVersioning)
				jpaEM.merge(o);

			updatedObjectsForVersioning = null;
			}

		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty()))
			{
			for (Object o : createdObjectsForVersioning)
				jpaEM.persist(o);

			createdObjectsForVersioning = null;
			}

        updateVersion = false;
        }

	@Override
	public ServiceNetwork getServiceNetworkConsumer()
		{
		// Reads come from the business interaction's version object when one exists and from this
		// object's own fields otherwise; every overridden getter below follows the same pattern.
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getServiceNetworkConsumer();
			}
		return super.getServiceNetworkConsumer();
		}

	@Override
	public void setServiceNetworkConsumer(ServiceNetwork serviceNetworkConsumer)
		{
		// The own field is written first and then mirrored into the version object; the name is
		// recorded only while updateDirtyFields is true and a business interaction is active,
		// which is what lets copyToVersionObject see that the relationship changed.
		super.setServiceNetworkConsumer(serviceNetworkConsumer);
		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setServiceNetworkConsumer(serviceNetworkConsumer);
			}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	{
            dirtyFields.add("serviceNetworkConsumer");
            }
		}

	@Override
	public Date getStateExpiry()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getStateExpiry();
			}
		return super.getStateExpiry();
		}

	@Override
	public void setStateExpiry(Date stateExpiry)
		{
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setStateExpiry(stateExpiry);
			}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	{
            // The same record-on-write rule applies to every setter in this class.
            dirtyFields.add("stateExpiry");
            }
		}

	@Override
	public Date getStartDate()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getStartDate();
			}
		return super.getStartDate();
		}

	@Override
	public Date getEndDate()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getEndDate();
			}
		return super.getEndDate();
		}

	@Override
	public AssignmentState getAdminState()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getAdminState();
			}
		return super.getAdminState();
		}

	@Override
	public void setAdminState(AssignmentState adminState)
		{
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setAdminState(adminState);
			}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	{
            dirtyFields.add("adminState");
            }
		}

	@Override
	public ObjectState getObjectState()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getObjectState();
			}
		return super.getObjectState();
		}

	@Override
	public void setObjectState(ObjectState objectState)
		{
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setObjectState(objectState);
			}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	{
            dirtyFields.add("objectState");
            }
		}

	@Override
	public Activity getActivity()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getActivity();
			}
		return super.getActivity();
		}

	@Override
	public void setActivity(Activity activity)
		{
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setActivity(activity);
			}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	{
            dirtyFields.add("activity");
            }
		}

	@Override
	public boolean getMaster()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getMaster();
			}
		return super.getMaster();
		}

	@Override
	public void setMaster(boolean master)
		{
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setMaster(master);
			}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	{
            dirtyFields.add("master");
            }
		}

	@Override
	public Date getCreatedDate()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getCreatedDate();
			}
		return super.getCreatedDate();
		}

	@Override
	public String getCreatedUser()
		{
		if (BusinessInteractionUtils.hasVersion(this))
			{
			return biVersion.getCreatedUser();
			}
		return super.getCreatedUser();
		}

	@Override
	public void setCreatedUser(String createdUser)
		{
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this))
			{
			biVersion.setCreatedUser(createdUser);
			}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	{
            dirtyFields.add("createdUser");
            }
		}

	public IPSubnetAssignmentToServiceNetworkVersionDAO getCurrentVersionObject()
		{
		return biVersion;
		}

	public IPSubnetAssignmentToServiceNetworkVersionDAO getVersionObject(boolean returnDeleted)
		{
        // A deleted cached version is returned directly when deleted versions are wanted, before
        // the lookup could discard it.
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        }

		if (!returnDeleted)
			{
			return getVersionObject();
			}
		else
			{
			return getVersionObjectWithDeleted(returnDeleted);
			}
		}

	public IPSubnetAssignmentToServiceNetworkVersionDAO getVersionObject()
		{
        // Without a user environment or an active business interaction, no version applies and the
        // result is null.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
        	{
        	bi = (BusinessInteraction)env.getBusinessInteraction();
        	}
		if (bi == null)
			return null;

		// The cache is reused only when it is not deleted, belongs to the same business
		// interaction by oid, and has an entity id above zero. For example, a cache for
		// interaction X looked up under interaction Y is dropped and the versions are scanned
		// again.
		if (biVersion != null)
			{
			// Drop a cached version object that is marked as deleted
			if (isDeleted(biVersion))
				{
				biVersion = null;
				}
			else
				{
				// Reuse the cached version only if it belongs to the current business interaction
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if ( (previousBI != null) && (previousBI.getOid().equals(bi.getOid()) ) && biVersion.getEntityId() > 0)
					{
					return biVersion;
					}
				else //null it down so it gets pulled in from the attached version set
					biVersion = null;
				}
			}

		// Look through the attached versions for the one of the current business interaction

		Collection<IPSubnetAssignmentToServiceNetworkVersion> theVersions = this.getVersions();
		// Deleted versions are skipped in this scan, and the first match is cached in biVersion
		// and returned; with no versions, or no match, the result is null.
		if (!Utils.isEmpty(this.getVersions()))
			{
			for (IPSubnetAssignmentToServiceNetworkVersion version : theVersions)
				{
				// Skip version objects marked as deleted
				if (isDeleted(version))
					{
					continue;
					}

				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// A version with a business interaction matches by oid. A version without one
				// matches when its validFor start equals the business interaction's validFor end;
				// for example, a start at 10:00 matches an interaction ending at 10:00.
				if ( versionBI != null )
					{
					if ( versionBI.getOid().equals(bi.getOid()) )
						{
						found = true;
						}
					}
				else
					{
					/*
					 *  Without a business interaction on the version, match the version whose
					 *  start time equals the business interaction's end time.
					 */
	                if ( tp.getStartDate().equals(bi.getValidFor().getEndDate()) )
	                	{
	                    found = true;
	                	}
					}

				if ( found )
					{
					biVersion = (IPSubnetAssignmentToServiceNetworkVersionDAO) version;
					return biVersion;
					}
				}
			}

		return null;
		}

	// Same lookup as getVersionObject(), except that the scan below also considers versions marked
	// as deleted.
	private IPSubnetAssignmentToServiceNetworkVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
		{
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
        	{
        	bi = (BusinessInteraction)env.getBusinessInteraction();
        	}
		if (bi == null)
			return null;

		if (biVersion != null)
			{
			// Drop a cached version object that is marked as deleted
			if (isDeleted(biVersion))
				{
				biVersion = null;
				}
			else
				{
				// Reuse the cached version only if it belongs to the current business interaction
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if ( (previousBI != null) && (previousBI.getOid().equals(bi.getOid()) ) && biVersion.getEntityId() > 0)
					{
					return biVersion;
					}
				else //null it down so it gets pulled in from the attached version set
					biVersion = null;
				}
			}

		// Look through all attached versions, deleted ones included, for the one of the
		// current business interaction

		Collection<IPSubnetAssignmentToServiceNetworkVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions()))
			{
			for (IPSubnetAssignmentToServiceNetworkVersion version : theVersions)
				{
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if ( versionBI != null )
					{
					if ( versionBI.getOid().equals(bi.getOid()) )
						{
						found = true;
						}
					}
				else
					{
					/*
					 *  Without a business interaction on the version, match the version whose
					 *  start time equals the business interaction's end time.
					 */
	                if ( tp.getStartDate().equals(bi.getValidFor().getEndDate()) )
	                	{
	                    found = true;
	                	}
					}

				if ( found )
					{
					biVersion = (IPSubnetAssignmentToServiceNetworkVersionDAO) version;
					return biVersion;
					}
				}
			}

		return null;
		}

	// Scans getVersions() without reading or updating the biVersion cache, so the result never
	// comes from, or changes, that cache.
	public IPSubnetAssignmentToServiceNetworkVersionDAO getNonTransientVersionObject()
		{
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
        	{
        	bi = (BusinessInteraction)env.getBusinessInteraction();
        	}
		if (bi == null)
			return null;

		Collection<IPSubnetAssignmentToServiceNetworkVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions()))
			{
			for (IPSubnetAssignmentToServiceNetworkVersion version : theVersions)
				{
				// Skip version objects marked as deleted
				if (isDeleted(version))
					{
					continue;
					}

				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if ( versionBI != null )
					{
					if ( versionBI.getOid().equals(bi.getOid()) )
						{
						found = true;
						}
					}
				else
					{
					/*
					 *  Without a business interaction on the version, match the version whose
					 *  start time equals the business interaction's end time.
					 */
	                if ( tp.getStartDate().equals(bi.getValidFor().getEndDate()) )
	                	{
	                    found = true;
	                	}
					}

				if ( found )
					{
					return (IPSubnetAssignmentToServiceNetworkVersionDAO) version;
					}
				}
			}

		return null;
		}

	public void setVersionObject(IPSubnetAssignmentToServiceNetworkVersion version)
		{
		// Anything other than IPSubnetAssignmentToServiceNetworkVersionDAO fails with a
		// ClassCastException.
		biVersion = (IPSubnetAssignmentToServiceNetworkVersionDAO) version;
		}

	public void copyToVersionObject(Version versionObject)
		{
		// Both flags are raised for the copy and lowered on every return path below.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version object gets the one-argument copy; an existing one gets the two-argument
		// overload.
		if (isNew(versionObject))
		    copyTo((IPSubnetAssignmentToServiceNetworkBaseDAO)versionObject);
		else
		    copyTo((IPSubnetAssignmentToServiceNetworkBaseDAO)versionObject, true);

            // New versions always get the relationship; existing ones only when it is dirty
		if (isNew(versionObject))
			{
			((IPSubnetAssignmentToServiceNetworkBaseDAO)versionObject).setServiceNetworkConsumer(getServiceNetworkConsumer());
    		}
    	else
			{
			// An unchanged object needs no relationship copy, so the flags are restored and the
			// method returns early.
			if (!isDirty())
				{
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
				}

			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

			// The dirty names include those recorded by the setters, because
			// getDirtyAttributeNames adds dirtyFields; the map below serves only as a lookup keyed
			// by name.
			dirtySet2 = this.getDirtyAttributeNames(this);

			for (String dirtyAttribute2 : dirtySet2)
				{
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
				}

			// An existing version gets the consumer only when that relationship is among the dirty
			// names.
			if (dirtyMap2.get("serviceNetworkConsumer") != null)
				((IPSubnetAssignmentToServiceNetworkBaseDAO)versionObject).setServiceNetworkConsumer(getServiceNetworkConsumer());
			}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
		}

	/**
	 * Copies the primitive values and the service network consumer back to the
	 * versioned object, without recording dirty fields on it.
	 */
	public void copyToVersionedObject(Versioned versioned)
		{
		((IPSubnetAssignmentToServiceNetworkDAO)versioned).setUpdateDirtyFields(false);
		// The target stops recording dirty fields before its setter is called, so this write-back
		// does not show up as a change on it.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);

		copyPrimitiveTypesTo((IPSubnetAssignmentToServiceNetworkBaseDAO)versioned);

        // A non-null consumer is passed through connect() before it is set; a null consumer is set
        // as is.
        if (this.getServiceNetworkConsumer() != null)
        	((IPSubnetAssignmentToServiceNetworkBaseDAO)versioned).setServiceNetworkConsumer((ServiceNetwork) this.getServiceNetworkConsumer().connect());
        else
        	((IPSubnetAssignmentToServiceNetworkBaseDAO)versioned).setServiceNetworkConsumer(this.getServiceNetworkConsumer());
        
		((IPSubnetAssignmentToServiceNetworkDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
		}

	public boolean isIgnoreVersion()
		{
		return this.ignoreVersion;
		}

	public void setIgnoreVersion(boolean ignoreVersion)
		{
		this.ignoreVersion = ignoreVersion;
		}

	public Collection getCreatedObjectsForVersioning()
		{
		return createdObjectsForVersioning;
		}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
		{
		this.createdObjectsForVersioning = createdObjectsForVersioning;
		}

	public Collection getUpdatedObjectsForVersioning()
		{
		return updatedObjectsForVersioning;
		}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
		{
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
		}

	public Collection getDeletedObjectsForVersioning()
		{
		return deletedObjectsForVersioning;
		}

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
		this.versionRemoved = versionRemoved;
		}

	// See lifeCycleStatus for the meaning of each code.
	public int getCurrentLifeCycleStatus()
		{
		return this.lifeCycleStatus;
		}

	public void aboutToUpdate(DescriptorEvent event)
		{
		super.aboutToUpdate(event);
		}

	/**
	 * 	Marks whether this instance is being updated as part of a transfer.
	 */
	public void setIsForTransfer(Boolean isForTransfer)
		{
		this.isForTransfer = isForTransfer;
		}

	public Boolean isForTransfer()
		{
		return this.isForTransfer;
		}

	public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
        // A null argument fails with a NullPointerException, because it is unboxed into a boolean.
        this.updateDirtyFields = updateDirtyFields;
    }
    
    	/**
		 * Sets the entity class name before the insert.
		 */
	public void aboutToInsert(DescriptorEvent event)
		{
		super.aboutToInsert(event);
		// Assigned after the base handler runs, so this value replaces any value that handler set.
		this.entityClass = "IPSubnetAssignmentToServiceNetworkDAO";	   //$NON-NLS-1$
		}

	}
