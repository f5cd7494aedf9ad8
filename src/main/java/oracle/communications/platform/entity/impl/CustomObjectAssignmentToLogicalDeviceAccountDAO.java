/*
 * A JPA entity, customized for EclipseLink, that links a custom object assignment to a logical
 * device account and mirrors its attribute values into a version object tied to the current
 * business interaction. Getters read from the cached biVersion when
 * BusinessInteractionUtils.hasVersion reports one. Setters write to both this object and the
 * version, and record the attribute name in dirtyFields while a business interaction is current.
 * Lifecycle callbacks store a stage code in lifeCycleStatus, and during persist or update they
 * flush the queued created, updated and deleted child collections through the JPA entity manager.
 * The version lookups match versions against the user environment's business interaction and cache
 * the hit, while the two copy methods move values in either direction with ignoreVersion held
 * true.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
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

@InstantiationCopyPolicy
@Entity(name="CustomObjectAssignmentToLogicalDeviceAccount")
@Table(name="CustomObjectAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectAssignmentToLogicalDeviceAccountDAO")

public class CustomObjectAssignmentToLogicalDeviceAccountDAO extends CustomObjectAssignmentToLogicalDeviceAccountBaseDAO
{
	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction. The lookup methods and setVersionObject
	 * set it, and getVersionObject clears it when it is deleted or belongs to another interaction.
	 */
	protected transient CustomObjectAssignmentToLogicalDeviceAccountVersionDAO biVersion = null;
	/**
	 * Held true by preRemove, copyToVersionObject and copyToVersionedObject while they work, and
	 * read back through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set true in prePersist and on the dirty path of preUpdate(DescriptorEvent). It is reset to
	 * false when nothing is dirty, when the object is read only, or after the queued children are
	 * flushed.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while the no-argument preUpdate runs super.preUpdate, so a
	 * preUpdate(DescriptorEvent) in that window returns without doing any work.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * When true, the next preUpdate(DescriptorEvent) that finds no queued children clears it and
	 * only calls super, skipping the dirty check and the child flush.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Stage codes: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4 prePersist(event), 5
	 * preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Children queued for the version. prePersist persists the created and merges the updated;
	 * preUpdate(event) removes, merges, then persists. Each collection is set to null once
	 * processed.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	
	
	/**
	 * Attribute names recorded by the setters. They are merged into getDirtyAttributeNames,
	 * cleared on postLoad, and copied from the merge source in postMerge.
	 */
	protected transient HashSet<String>dirtyFields = new HashSet<String>();
	
	/**
	 * When false, setters skip recording. copyToVersionedObject turns it off on the target during
	 * its copy, so copied values are not marked dirty.
	 */
	protected transient boolean updateDirtyFields = true;
	

	public CustomObjectAssignmentToLogicalDeviceAccountDAO ()
	{
		super();
		UserEnvironment env = null;
		// Every new instance starts with HIDE visibility, assigned after super() so it replaces
		// any default set there.
		visibility = BusinessInteractionItemVisibility.HIDE;

	}

	/**
	 * Adds the names recorded by the setters to the superclass's dirty set and returns that same
	 * set. Changes made under a business interaction therefore count as dirty, and
	 * copyToVersionObject relies on this to decide whether to copy logicalDeviceAccountConsumer.
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity)
	{
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad()
	{
		lifeCycleStatus = 0;
		// A freshly loaded object has no recorded changes, so names left from earlier edits cannot
		// leak into the next dirty check.
		dirtyFields.clear();
		super.postLoad();

	}

	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;
		// A read-only object is only logged here; the removal still goes ahead.
		if(BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Version routing is switched off only around the disassociation. Note that getObjectState
		// in the test still reads the version when one exists.
		setIgnoreVersion(true);
		if(!ObjectState.ACTIVE.equals(this.getObjectState()))
		{
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist()
	{
		lifeCycleStatus = 2;
		// As in preRemove, a read-only object is logged and the persist continues.
		if(BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// preStoreVersioned runs before the queued children are flushed, and super.prePersist runs
		// last, after the queues are set to null.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// Persists new children on the Version
		if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty())
		{
			Iterator iter = createdObjectsForVersioning.iterator();
			while(iter.hasNext())
			{
				Object o = iter.next();
				jpaEM.persist(o);
			}
			createdObjectsForVersioning=null;
		}

		// Update the children on the Version
		if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty())
		{
			Iterator iter = updatedObjectsForVersioning.iterator();
			while(iter.hasNext())
			{
				Object o = iter.next();
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning=null;
		}

		super.prePersist();
	}




	@Override
	public void preUpdate()
	{
		lifeCycleStatus = 3;

		// The flag stays true only for the duration of super.preUpdate.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;

	}

	@Override
	public void postInsert(DescriptorEvent event)
	{
		// useWrapper is set before super.postInsert so the superclass handling already sees it.
		useWrapper = true;
		super.postInsert(event);

	}
	@Override
	public void postMerge(DescriptorEvent event)
	{
		lifeCycleStatus = 6;
		super.postMerge(event);

		// Re-attaches the cached version to the versions collection after the merge if it is
		// missing; contains() keeps it from being added twice.
		if(biVersion!=null && getVersions()!=null)
		{
			if(!getVersions().contains(biVersion))
			{
				getVersions().add(biVersion);
			}
		}
		CustomObjectAssignmentToLogicalDeviceAccountDAO originalObject = (CustomObjectAssignmentToLogicalDeviceAccountDAO) event.getOriginalObject();
		// The event's original object is the merge source, so its recorded dirty names carry over
		// onto this copy.
		dirtyFields.addAll(originalObject.dirtyFields);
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
		// Nothing is done for a deleted object, or when the call comes from within the no-argument
		// preUpdate.
		if(inPreUpdate || isDeleted())
		{
			// nothing needs to be done
			return;
		}
		else
		{
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			// Any non-null value stored under recalculateChangeSet in the unit of work properties
			// ends the callback before super.preUpdate runs.
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if(flag!=null)
			{
				return;
			}

			// Adjust the Versioned object
			if(deletedObjectsForVersioning== null && updatedObjectsForVersioning==null && createdObjectsForVersioning ==null)
			{
				if(versionRemoved)
				{
					versionRemoved = false;
					super.preUpdate(event);
					return;
				}
				// Updating the version as needed
				updateVersion = true;
				// Verify if there are updates to persist
				if(!isDirty())
				{
					updateVersion=false;
					return;
				}
				// Check to see if the object is read only
				if(BusinessInteractionUtils.isReadOnly(this))
				{
					// A read-only object clears updateVersion and is logged, but super.preUpdate
					// and preStoreVersioned still run below.
					updateVersion=false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}
				super.preUpdate(event);
				BusinessInteractionUtils.preStoreVersioned(this);

				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

				// Order is remove, then merge, then persist, and each queue is set to null after
				// its pass.
				if(deletedObjectsForVersioning!=null && !deletedObjectsForVersioning.isEmpty())
				{
					Iterator iter = deletedObjectsForVersioning.iterator();
					while(iter.hasNext())
					{
						Object o = iter.next();
						jpaEM.remove(o);
					}
					deletedObjectsForVersioning=null;
				}

				if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty())
				{
					Iterator iter = updatedObjectsForVersioning.iterator();
					while(iter.hasNext())
					{
						Object o = iter.next();
						jpaEM.merge(o);
					}
					updatedObjectsForVersioning=null;
				}

				if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty())
				{
					Iterator iter = createdObjectsForVersioning.iterator();
					while(iter.hasNext())
					{
						Object o = iter.next();
						jpaEM.persist(o);
					}
					createdObjectsForVersioning=null;
				}
				updateVersion = false;

			}
			else
			{
				// With any queue already set on entry, only super runs, and the queues stay in
				// place.
				super.preUpdate(event);
			}

		}

	}

  

	/**
	 * Reads the version's value when hasVersion reports one, otherwise this object's own value.
	 * The other overridden getters below follow the same rule.
	 */
	@Override
	public LogicalDeviceAccount getLogicalDeviceAccountConsumer()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getLogicalDeviceAccountConsumer();
		}
		else
		{
			return super.getLogicalDeviceAccountConsumer();
		}

	}
  
	@Override
	public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumer)
	{
		// The value always goes to this object first, and to the version only when one exists. The
		// other setters below follow the same pattern.
		super.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);

		if(BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);
		}
		// Recorded only when updateDirtyFields is true and a business interaction is current. For
		// example, setAdminState under a business interaction adds "adminState", which
		// getDirtyAttributeNames then reports.
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("logicalDeviceAccountConsumer");
		}

	}
  

	@Override
	public java.util.Date getStateExpiry()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getStateExpiry();
		}
		else
		{
			return super.getStateExpiry();
		}

	}
  
	@Override
	public void setStateExpiry(java.util.Date stateExpiry)
	{
		super.setStateExpiry(stateExpiry);

		if(BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setStateExpiry(stateExpiry);
		}
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("stateExpiry");
		}

	}
  

	/**
	 * Start and end dates, created date and created user are read through the version as well, but
	 * only created user has a matching setter override here.
	 */
	@Override
	public java.util.Date getStartDate()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getStartDate();
		}
		else
		{
			return super.getStartDate();
		}

	}
  

	@Override
	public java.util.Date getEndDate()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getEndDate();
		}
		else
		{
			return super.getEndDate();
		}

	}
  

	@Override
	public AssignmentState getAdminState()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getAdminState();
		}
		else
		{
			return super.getAdminState();
		}

	}
  
	@Override
	public void setAdminState(AssignmentState adminState)
	{
		super.setAdminState(adminState);

		if(BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("adminState");
		}

	}
  

	@Override
	public ObjectState getObjectState()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getObjectState();
		}
		else
		{
			return super.getObjectState();
		}

	}
  
	@Override
	public void setObjectState(ObjectState objectState)
	{
		super.setObjectState(objectState);

		if(BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("objectState");
		}

	}
  

	@Override
	public Activity getActivity()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getActivity();
		}
		else
		{
			return super.getActivity();
		}

	}
  
	@Override
	public void setActivity(Activity activity)
	{
		// Like the other setters, activity is written to this object and, when one exists, to the version.
		super.setActivity(activity);

		if(BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setActivity(activity);
		}
		
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("activity");
		}

	}
  

	@Override
	public boolean getMaster()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getMaster();
		}
		else
		{
			return super.getMaster();
		}

	}
  
	@Override
	public void setMaster(boolean master)
	{
		super.setMaster(master);

		if(BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setMaster(master);
		}
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("master");
		}

	}
  

	@Override
	public java.util.Date getCreatedDate()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getCreatedDate();
		}
		else
		{
			return super.getCreatedDate();
		}

	}
  

	@Override
	public String getCreatedUser()
	{
		if(BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getCreatedUser();
		}
		else
		{
			return super.getCreatedUser();
		}

	}
  
	@Override
	public void setCreatedUser(String createdUser)
	{
		super.setCreatedUser(createdUser);

		if(BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("createdUser");
		}

	}
  



	/**
	 * Returns the cache as it is, without any lookup, so it can be null or belong to another
	 * interaction.
	 */
	@Override
	public CustomObjectAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject()
	{
		return biVersion;
	}
	@Override
	public CustomObjectAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted)
	{
		// A cached version that is deleted is returned only when returnDeleted is true.
		if(returnDeleted && biVersion!= null && isDeleted(biVersion))
				return biVersion;
		
		// false takes the plain lookup, which skips deleted versions; true falls through to the
		// scan that includes them.
		if(!returnDeleted)
			return getVersionObject();
		
		return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public CustomObjectAssignmentToLogicalDeviceAccountVersionDAO getVersionObject()
	{
		// Without a user environment or a current business interaction, no version is returned and
		// the cache is left untouched.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if(env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if(bi == null)
			return null;
			
		// The cache is reused only if it is not deleted, belongs to the same interaction by oid,
		// and has a positive entity id. Otherwise it is cleared and the versions are scanned.
		if(biVersion != null)
		{
			if(isDeleted(biVersion))
			   biVersion = null;
			else
			{
			  BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
			  if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
				   return biVersion;
			  else
			 		biVersion = null;			  		
			}
		}
		
		Collection<CustomObjectAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();

		CustomObjectAssignmentToLogicalDeviceAccountVersion version = null;

		// Scans in collection order, skipping deleted versions. The first match wins and is cached
		// in biVersion.
		if(!Utils.isEmpty(getVersions()))
		{
			for(Iterator iter = theVersions.iterator();iter.hasNext();)
			{
				version = (CustomObjectAssignmentToLogicalDeviceAccountVersion)iter.next();
				if(isDeleted(version))
				  continue;
				
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				// A version that has a business interaction matches by oid. One without an
				// interaction matches when its validFor start equals the current interaction's
				// validFor end.
				if(versionBI != null)
				{
					// without a business interaction on the version, the start date is matched instead
					if(versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					found = true;
				
				if(found)
				{
					biVersion = (CustomObjectAssignmentToLogicalDeviceAccountVersionDAO)version;
					return biVersion;				
				}
			}
		}			
		
		return null;
	}
  
	
	/**
	 * Same cache check and matching as getVersionObject(), except the scan does not skip deleted
	 * versions, so a deleted match can be returned and cached.
	 */
	private CustomObjectAssignmentToLogicalDeviceAccountVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if(env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if(bi == null)
			return null;
			
		if(biVersion != null)
		{
			if(isDeleted(biVersion))
			   biVersion = null;
			else
			{
			  BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
			  if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
				   return biVersion;
			  else
			 		biVersion = null;			  		
			}
		}
		
		Collection<CustomObjectAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();

		CustomObjectAssignmentToLogicalDeviceAccountVersion version = null;

		if(!Utils.isEmpty(getVersions()))
		{
			for(Iterator iter = theVersions.iterator();iter.hasNext();)
			{
				version = (CustomObjectAssignmentToLogicalDeviceAccountVersion)iter.next();		
				
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				if(versionBI != null)
				{
					// without a business interaction on the version, the start date is matched instead
					if(versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					found = true;
				
				if(found)
				{
					biVersion = (CustomObjectAssignmentToLogicalDeviceAccountVersionDAO)version;
					return biVersion;				
				}
			}
		}			
		
		return null;
	}


	/**
	 * Same scan and matching as getVersionObject(), skipping deleted versions, but it never reads
	 * or writes biVersion.
	 */
	@Override
	public CustomObjectAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject()
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if(env != null)
		{
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if(bi == null)
			return null;
			
		
		Collection<CustomObjectAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();
		
		CustomObjectAssignmentToLogicalDeviceAccountVersion version = null;
	
		if(!Utils.isEmpty(getVersions()))
		{
			for(Iterator iter = theVersions.iterator();iter.hasNext();)
			{
				version = (CustomObjectAssignmentToLogicalDeviceAccountVersion)iter.next();				
				if(isDeleted(version))
				  continue;
				
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				if(versionBI != null)
				{
					// without a business interaction on the version, the start date is matched instead
					if(versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					found = true;
				
				if(found)
				{
					return (CustomObjectAssignmentToLogicalDeviceAccountVersionDAO)version;				
				}
			}
		}			
		
		return null;
	}
  




  

            
	@Override
	public void setVersionObject(CustomObjectAssignmentToLogicalDeviceAccountVersion version)
	{
     	// The cast means any version that is not a
     	// CustomObjectAssignmentToLogicalDeviceAccountVersionDAO throws ClassCastException.
     	biVersion = (CustomObjectAssignmentToLogicalDeviceAccountVersionDAO)version;
	}
  






	@Override
	public void copyToVersionObject(Version versionObject)
	{
		setIgnoreVersion(true);
		// Both flags are restored on every exit path, including the early return for a clean
		// object.
		versionObject.setIgnoreLifeCycleManaged(true);
		
		// A new version gets the full copyTo; an existing one uses the copyTo overload with true.
		if(isNew(versionObject))
		   copyTo((CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)versionObject);
		else
			copyTo((CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)versionObject, true);
		
		// A new version always receives the consumer. An existing one receives it only when the
		// consumer is among the dirty attribute names.
		if(isNew(versionObject))
		{
			((CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)versionObject).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
		}
		else
		{
			// copy only dirty relationships when the object is not new
			if(!isDirty())
			{
			  versionObject.setIgnoreLifeCycleManaged(false);
			  setIgnoreVersion(false);
			  return;
			}
			
			Set<String> dirtySet2 = null;
			// The map holds each dirty name as both key and value, so a non-null get means the
			// attribute is dirty.
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
				
			dirtySet2    = this.getDirtyAttributeNames(this);

			Iterator iter = dirtySet2.iterator();
			while(iter.hasNext())
			{
				 String dirtyAttribute2  = (String)iter.next();
				 dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
			if(dirtyMap2.get("logicalDeviceAccountConsumer") !=null)
			{
				((CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)versionObject).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	/**
	 * Copies the version's values back onto the versioned object. The first cast requires that
	 * object to be this class.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		((CustomObjectAssignmentToLogicalDeviceAccountDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		
		// Primitive fields are copied first; the consumer relationship is handled separately
		// below.
		copyPrimitiveTypesTo((CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)versioned);
		
		// A non-null consumer is passed through connect() before being set; a null consumer is set
		// as null.
		if(getLogicalDeviceAccountConsumer() != null)
		{
		((CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)versioned).setLogicalDeviceAccountConsumer((LogicalDeviceAccount)getLogicalDeviceAccountConsumer().connect());
		}
		else
		((CustomObjectAssignmentToLogicalDeviceAccountBaseDAO)versioned).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
		((CustomObjectAssignmentToLogicalDeviceAccountDAO)versioned).setUpdateDirtyFields(true);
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

	/**
	 * Accessors for the queues read by the persist and update callbacks; a setter replaces the
	 * whole collection.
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
	 * Read and cleared by preUpdate(DescriptorEvent).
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
	 * Returns the stage code of the latest callback, using the table on the lifeCycleStatus field.
	 */
	public int getCurrentLifeCycleStatus()
	{
		return lifeCycleStatus;
	}
	
	
	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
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
	 * updateDirtyFields must not be null, since the Boolean is unboxed into a primitive field.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields)
	{
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		super.aboutToInsert(event);
		// entityClass takes the same string as the @DiscriminatorValue. It is assigned after
		// super.aboutToInsert, so it replaces anything set there.
		entityClass="CustomObjectAssignmentToLogicalDeviceAccountDAO";
	}
}
