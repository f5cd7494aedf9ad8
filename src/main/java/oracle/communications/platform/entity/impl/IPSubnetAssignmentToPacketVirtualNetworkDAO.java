/*
 * Persistent entity for an IP subnet assignment to a packet virtual network, whose reads and
 * writes can be routed to a per-business-interaction version object. Each overridden getter asks
 * BusinessInteractionUtils.hasVersion and, if true, reads from the cached biVersion. Each
 * overridden setter writes the base field, then the version, and records the attribute name in
 * dirtyFields while a business interaction is current. The JPA and EclipseLink lifecycle callbacks
 * record a numeric lifeCycleStatus, flush deferred versioning collections through the entity
 * manager and carry dirtyFields across merges. The getVersionObject family finds the version
 * matching the current business interaction, and the copy methods move state between entity and
 * version with ignoreVersion raised.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToPacketVirtualNetworkVersion;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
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
 * DAO layer class for entity IPSubnetAssignmentToPacketVirtualNetwork.
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToPacketVirtualNetwork")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "IPSubnetAssignmentToPacketVirtualNetworkDAO")
public class IPSubnetAssignmentToPacketVirtualNetworkDAO extends IPSubnetAssignmentToPacketVirtualNetworkBaseDAO
{

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version object for the current business interaction. It is filled by the lookup
	 * methods or setVersionObject, and cleared when it is marked deleted or belongs to another
	 * interaction.
	 */
	protected transient IPSubnetAssignmentToPacketVirtualNetworkVersionDAO biVersion = null;
	/**
	 * Raised around disassociation and copy operations and reported through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set to true on persist and while preUpdate(event) does its versioning work; reset to false
	 * when nothing is dirty, when the object is read-only, or when the flush ends.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while the no-argument preUpdate runs its superclass call; preUpdate(event) returns
	 * at once when it sees this flag.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: the next preUpdate(event) with no pending collections clears it and runs only
	 * the superclass update.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
	 * 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is read through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Deferred objects to persist, merge or remove. Each collection is drained through the JPA
	 * entity manager during prePersist or preUpdate(event) and then set to null.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;

	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes changed through the overridden setters while a business interaction was
	 * active. They are added to getDirtyAttributeNames, cleared on load and copied from the
	 * original object on merge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>(); 
	/**
	 * When false, setters do not record dirty names; copyToVersionedObject turns this off on the
	 * target while it copies.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * New instances start with HIDE visibility.
	 */
	public IPSubnetAssignmentToPacketVirtualNetworkDAO()
	{
		UserEnvironment env = null;
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

	
	/**
	 * Returns the superclass's dirty names plus the recorded setter names. For example,
	 * {"adminState"} from the superclass plus a recorded {"activity"} yields both names.
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity)
	{
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	/**
	 * Clears the recorded names before the superclass runs, so freshly loaded state reports no
	 * setter-driven changes.
	 */
	@Override
	public void postLoad()
	{
		this.lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}
	@Override
	public void preRemove()
	{
        // A read-only object is only logged here; removal continues.
        this.lifeCycleStatus = 1;

		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		//ignore versioning while disassociating from the business interaction
		setIgnoreVersion(true);
		// Only objects whose state is not ACTIVE are disassociated from their business
		// interaction.
		if (!ObjectState.ACTIVE.equals(getObjectState()))
		{
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}

		// Lowered again before the superclass callback, so ignoreVersion is raised only around the
		// disassociation.
		setIgnoreVersion(false);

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
		
		// Version preparation runs before the deferred collections are flushed, so anything it
		// queues is persisted or merged in the same callback.
		BusinessInteractionUtils.preStoreVersioned(this);
        
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// The createdObjectsForVersioning is used in deferred persist versioning operations
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
		{
			for (Object o : createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}
			// Nulled after draining so a later callback does not persist the same objects twice.
			createdObjectsForVersioning = null;
		}
		// The updatedObjectsForVersioning is used in deferred update versioning operations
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

	@Override
	public void preUpdate()
	{
		// The inPreUpdate bracket lets preUpdate(event), if triggered during the superclass call,
		// skip its versioning work.
		this.lifeCycleStatus = 3;
		this.inPreUpdate = true;
		super.preUpdate();
		this.inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event)
	{
		// The wrapper flag is set before the superclass handles the insert event.
		useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event)
	{
		// After merging, the cached version is added back to the versions collection if that
		// collection exists and lacks it.
		this.lifeCycleStatus = 6;
		super.postMerge(event);
		if (biVersion != null)
		{
			if (getVersions() != null && !getVersions().contains(biVersion))
			{
				getVersions().add(biVersion);
			}
		}
		//Dirty Fields Copy To Clone
		IPSubnetAssignmentToPacketVirtualNetworkDAO originalObject = 
				(IPSubnetAssignmentToPacketVirtualNetworkDAO) event.getOriginalObject();
		// The clone receives the original's recorded names, so its getDirtyAttributeNames also
		// reports changes made before the merge.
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
		// Runs full versioning only when no deferred collections are pending; otherwise it defers
		// entirely to the superclass.
		this.lifeCycleStatus = 5;
		// Nothing to do when called from preUpdate() or when the entity is deleted
		if (inPreUpdate || this.isDeleted()) { return; }

		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		// A non-null "recalculateChangeSet" property on the unit of work skips all work, including
		// the superclass call.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null)
		{ // don't process anything here if we are actually doing the recalculate for the change set part
			return;
		}

		if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null)
		{
			// Consumes the versionRemoved flag, so only one update after a version removal takes
			// this short path.
			if (versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}

			updateVersion = true;
			// A clean object returns without calling the superclass or preparing a version.
			if (!this.isDirty())
			{
				updateVersion = false;
				return;
			}
			// Read-only objects are logged and lose updateVersion, but the update still proceeds.
			if (BusinessInteractionUtils.isReadOnly(this))
			{
				updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}

			super.preUpdate(event);

        	// All three collections were null when this branch was entered, so the loops below
        	// only drain what the superclass call or preStoreVersioned has just queued.
        	BusinessInteractionUtils.preStoreVersioned(this);
        	
        	JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
			// Drain order here is removals, then merges, then persists; prePersist drains persists
			// before merges.
			if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
			{
				for (Object o : deletedObjectsForVersioning)
				{
					jpaEM.remove(o);
				}
				deletedObjectsForVersioning = null;
			}
			// The updatedObjectsForVersioning is used in deferred update versioning operations
			if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
			{
				for (Object o : updatedObjectsForVersioning)
				{
					jpaEM.merge(o);
				}
				updatedObjectsForVersioning = null;
			}

			// The createdObjectsForVersioning is used in deferred persist versioning operations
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
		else {
			super.preUpdate(event);
		}
	}

	/**
	 * Getters return the version's value while a version applies and the base field otherwise; the
	 * other getters below follow the same pattern.
	 */
	@Override
	public PacketVirtualNetwork getPacketVirtualNetworkConsumer()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getPacketVirtualNetworkConsumer();
		}
		return super.getPacketVirtualNetworkConsumer();
	}
	
	@Override
	public void setPacketVirtualNetworkConsumer(PacketVirtualNetwork packetVirtualNetworkConsumer)
	{
		// Setters write the base field first, then the version if one applies, then record the
		// attribute name; the other setters below follow the same order.
		super.setPacketVirtualNetworkConsumer(packetVirtualNetworkConsumer);

		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setPacketVirtualNetworkConsumer(packetVirtualNetworkConsumer);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("packetVirtualNetworkConsumer");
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

		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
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

		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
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

		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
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
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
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

		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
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

		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("createdUser");
		}
	}
	

	@Override
	public IPSubnetAssignmentToPacketVirtualNetworkVersionDAO getCurrentVersionObject()
	{
	    // Returns the cache without any lookup, so it may be null or belong to a different
	    // business interaction than the current one.
	    return biVersion;
	}

	@Override
	public IPSubnetAssignmentToPacketVirtualNetworkVersionDAO getVersionObject(boolean returnDeleted)
	{
		// A cached version marked deleted is returned only when deleted versions are asked for.
		// Otherwise false uses the normal lookup, which skips deleted versions, and true uses the
		// lookup that scans deleted ones too.
		if (returnDeleted && (biVersion != null && isDeleted(biVersion))) {
			return biVersion;
		} else {
		    if (!returnDeleted) {
		        return getVersionObject();
		    } else {
		    	return getVersionObjectWithDeleted(returnDeleted);
		    }
		}
	}
	
	@Override
	public IPSubnetAssignmentToPacketVirtualNetworkVersionDAO getVersionObject()
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		// With no user environment or no current business interaction there is no version to
		// choose.
		if (bi == null)
		{
			return null;
		}

		if (biVersion != null)
		{
			//ignore the previously cached version object if marked for removal
			if (isDeleted(biVersion)) {
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				//reuse the cached version object if it belongs to the same Business Interaction (BI)
				//and has a valid entity id
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
				{
					return biVersion;
				}
				else
				{
					biVersion = null;
				}
			}
		}
		Collection<IPSubnetAssignmentToPacketVirtualNetworkVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions()))
		{
			for (IPSubnetAssignmentToPacketVirtualNetworkVersion version : theVersions)
			{
				//skip the version object marked for removal
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) (version.getBusinessInteraction());
				TimePeriod tp = lcm.getValidFor();
				// A version tied to an interaction matches by oid. A version with no interaction
				// matches when its start date equals the interaction's valid-for end date: for an
				// interaction ending at T, an unassigned version starting at T is chosen.
				if (versionBI != null)
				{
					 if( versionBI.getOid().equals(bi.getOid()))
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
					// The first match wins and becomes the new cache.
					biVersion = (IPSubnetAssignmentToPacketVirtualNetworkVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Same search as getVersionObject, except that the collection scan does not skip versions
	 * marked deleted.
	 */
	private IPSubnetAssignmentToPacketVirtualNetworkVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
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
			//ignore the previously cached version object if marked for removal
			if (isDeleted(biVersion)) {
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				//reuse the cached version object if it belongs to the same Business Interaction (BI)
				//and has a valid entity id
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
				{
					return biVersion;
				}
				else
				{
					biVersion = null;
				}
			}
		}
		Collection<IPSubnetAssignmentToPacketVirtualNetworkVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions()))
		{
			for (IPSubnetAssignmentToPacketVirtualNetworkVersion version : theVersions)
			{
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) (version.getBusinessInteraction());
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null)
				{
					 if( versionBI.getOid().equals(bi.getOid()))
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
					biVersion = (IPSubnetAssignmentToPacketVirtualNetworkVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Same matching as getVersionObject, skipping deleted versions, but it neither reads nor
	 * updates the biVersion cache.
	 */
	@Override
	public IPSubnetAssignmentToPacketVirtualNetworkVersionDAO getNonTransientVersionObject()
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

		Collection<IPSubnetAssignmentToPacketVirtualNetworkVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions()))
		{
			for (IPSubnetAssignmentToPacketVirtualNetworkVersion version : theVersions)
			{
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) (version.getBusinessInteraction());
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null)
				{
					 if( versionBI.getOid().equals(bi.getOid()))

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
					return (IPSubnetAssignmentToPacketVirtualNetworkVersionDAO)version;
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(IPSubnetAssignmentToPacketVirtualNetworkVersion version)
	{
		// The cast throws ClassCastException for a version of any other implementation class.
		biVersion = (IPSubnetAssignmentToPacketVirtualNetworkVersionDAO)version;
	}

	@Override
	public void copyToVersionObject(Version versionObject)
	{
		// Both flags are raised for the copy and lowered on every exit, including the early return
		// for a clean object.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
	    // A new version receives a full copy and the consumer. An existing version gets the
	    // flagged copy and then the consumer only if "packetVirtualNetworkConsumer" is among the
	    // dirty names.
	    if (this.isNew(versionObject))
	    {
	        copyTo((IPSubnetAssignmentToPacketVirtualNetworkBaseDAO)versionObject);
	    }
	    else
	    {
			copyTo((IPSubnetAssignmentToPacketVirtualNetworkBaseDAO)versionObject, true);
	    }

	    if (this.isNew(versionObject))
	    {
	        ((IPSubnetAssignmentToPacketVirtualNetworkBaseDAO)versionObject).setPacketVirtualNetworkConsumer(getPacketVirtualNetworkConsumer());
	    }
	    else
	    {
			// An existing version is left unchanged beyond copyTo when nothing is dirty.
			if (!isDirty())
			{
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			// The map only mirrors the dirty name set, key to itself, for the lookup below.
			HashMap<String,String> dirtyMap = new HashMap<String,String>();
			dirtySet = getDirtyAttributeNames(this);
			Iterator iter = dirtySet.iterator();
			while (iter.hasNext()) {
				String dirtyAttribute = (String)iter.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}

			if (dirtyMap.get("packetVirtualNetworkConsumer") != null) {
				((IPSubnetAssignmentToPacketVirtualNetworkBaseDAO)versionObject).setPacketVirtualNetworkConsumer(getPacketVirtualNetworkConsumer());
	    	}
	    
	    }
		versionObject.setIgnoreLifeCycleManaged(false);

		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		((IPSubnetAssignmentToPacketVirtualNetworkDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((IPSubnetAssignmentToPacketVirtualNetworkBaseDAO)versioned);
		// A non-null consumer is passed through connect() before assignment; null is copied as-is.
		if (getPacketVirtualNetworkConsumer() != null)
		{
			((IPSubnetAssignmentToPacketVirtualNetworkBaseDAO)versioned).setPacketVirtualNetworkConsumer((PacketVirtualNetwork)getPacketVirtualNetworkConsumer().connect());
		}
		else 
		{
			((IPSubnetAssignmentToPacketVirtualNetworkBaseDAO)versioned).setPacketVirtualNetworkConsumer(getPacketVirtualNetworkConsumer());
		}
		((IPSubnetAssignmentToPacketVirtualNetworkDAO)versioned).setUpdateDirtyFields(true);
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

	public boolean isVersionRemoved()
	{
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved)
	{
		this.versionRemoved = versionRemoved;
	}

	public int getCurrentLifeCycleStatus()
	{
		// Code of the most recent lifecycle callback; see the field for the mapping.
		return this.lifeCycleStatus;
	}

	@Override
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
	 * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields)
	{
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		super.aboutToInsert(event);	
		// entityClass is set after the superclass has handled the insert event.
		entityClass = "IPSubnetAssignmentToPacketVirtualNetworkDAO";
	}

}
