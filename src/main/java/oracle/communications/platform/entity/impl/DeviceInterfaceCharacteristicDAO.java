/*
 * Defines a JPA entity for a device interface characteristic that routes its attributes through a
 * per-business-interaction version object. Getters return values from the cached version object
 * `biVersion` when `BusinessInteractionUtils.hasVersion` reports one, and otherwise return the
 * base fields. Setters write the base field, then the version object, and record the attribute
 * name in `dirtyFields` while a business interaction is active. The persistence callbacks track a
 * numeric lifecycle status. They also flush queued created, updated and deleted version objects
 * through the JPA entity manager. The version lookups choose the version whose business
 * interaction has the current interaction's OID, or, for a version with no interaction, one whose
 * valid-for start equals the interaction's valid-for end date.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristicVersion;
import oracle.communications.inventory.api.entity.InventoryState;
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
 * The entity name and the discriminator value differ from the table name; `aboutToInsert` writes
 * the same literal as the discriminator into `entityClass`.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceCharacteristic")
@Table(name = "DEVICEINTERFACE_CHAR")
@Customizer(value = InventoryCustomizer.class)

@DiscriminatorValue(value = "DeviceInterfaceCharacteristicDAO")

public class DeviceInterfaceCharacteristicDAO extends DeviceInterfaceCharacteristicBaseDAO
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Cached version object for the current business interaction. The attribute getters and
	 * setters delegate to it when `hasVersion` is true. The lookup methods and `setVersionObject`
	 * fill it, and the lookups drop it when it is deleted or belongs to another interaction.
	 */
	protected transient DeviceInterfaceCharacteristicVersionDAO biVersion = null;

    /**
     * Raised around the copy operations and the disassociation in `preRemove`, and always lowered
     * again before those methods return; other code reads it through `isIgnoreVersion`.
     */
    protected transient boolean ignoreVersion = false;
	/**
	 * Set true once `prePersist` has stored versioning data and left set there.
	 * `preUpdate(DescriptorEvent)` sets it for the duration of its work and clears it on each path
	 * that does versioning work.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while `preUpdate()` runs its superclass call, so that `preUpdate(DescriptorEvent)`
	 * does nothing if it is invoked in that window.
	 */
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	/**
	 * Records the last callback seen: 0 `postLoad`, 1 `preRemove`, 2 `prePersist()`, 3
	 * `preUpdate()`, 4 `prePersist(event)`, 5 `preUpdate(event)`, 6 `postMerge`. It is read
	 * through `getCurrentLifeCycleStatus`.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Queue of version-related objects waiting to be persisted; null means nothing is queued, and
	 * each flush sets it back to null so the same objects are not replayed.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes changed through the setters while a business interaction was active.
	 * They are added to `getDirtyAttributeNames` and make `isDirty` true until `postLoad` clears
	 * them.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, the setters skip recording dirty attribute names; `copyToVersionedObject` turns
	 * it off on the target while copying into it.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * Default constructor.
	 */
    public DeviceInterfaceCharacteristicDAO()
    {
        super();
        UserEnvironment env = null;
        // New instances start hidden; the field comes from the base class.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public Object clone()
	{
                    // A fresh instance is built instead of calling `super.clone()`, so its
                    // transient fields start from their own initializers unless `copyTo` sets
                    // them.
                    DeviceInterfaceCharacteristicDAO obj = new DeviceInterfaceCharacteristicDAO();
            copyTo(obj);
            return obj;
	}

        @Override
	public Set<String> getDirtyAttributeNames(Persistent entity) 
	{
            // Returns the superclass's dirty attribute names plus the names recorded by this
            // class's setters, for example {"value"} plus {"name"}.
            Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
            dirtyAttributeList.addAll(dirtyFields);
            return dirtyAttributeList;
	}

    @Override
	public void postLoad()
	{
		// Clearing `dirtyFields` on load stops setter calls made before a reload from marking the
		// freshly loaded state as dirty.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;
		
        // A read-only object is only logged here; the removal still goes on.
        if (BusinessInteractionUtils.isReadOnly(this))
        {
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
		
        /* Disassociate from the business interaction unless the object is active */
        setIgnoreVersion(true);
		// Objects in the ACTIVE state stay linked to their business interaction; every other state
		// is disassociated while `ignoreVersion` is raised.
		if(!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
        setIgnoreVersion(false);
        super.preRemove();
	}
	
	/**
	 * Tasks to carry out prior to persisting the values into DB
	 */
	@Override
	public void prePersist()
	{
		lifeCycleStatus = 2;
		
        if (BusinessInteractionUtils.isReadOnly(this))
        {
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
		
		// Versioning data is stored first, then queued new objects are persisted and queued
		// updates merged. The deleted queue is not consumed on this path.
		BusinessInteractionUtils.preStoreVersioned(this);
		this.updateVersion = true;
		
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
		{
			for (Object o : this.createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		
		if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
		{
			for (Object o : this.updatedObjectsForVersioning)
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
		lifeCycleStatus = 3;
		// The flag is lowered only if `super.preUpdate()` returns normally.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}
	
    @Override
    public void postInsert(DescriptorEvent event)  
    {
    	// `useWrapper` is set before the superclass post-insert handling runs.
    	useWrapper = true;
        super.postInsert(event);
    }
    
    @Override
    public void postMerge(DescriptorEvent event)
    {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // After a merge, the cached version object is re-added to the versions collection if that
        // collection exists and lacks it.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion))
        {
            getVersions().add(biVersion);
        }
        
        // The original object must be this class. Its recorded dirty names carry into the merged
        // instance, so `isDirty` there reflects setter calls made on the original.
        DeviceInterfaceCharacteristicDAO originalObject = (DeviceInterfaceCharacteristicDAO) event.getOriginalObject();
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
		// Nothing happens during `preUpdate()` or for a deleted object. A non-null
		// `recalculateChangeSet` property on the unit of work also skips all work, including the
		// superclass call.
		if ((!inPreUpdate) && !isDeleted())
		{
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if(flag != null)
			{
				return;
			}
			
			// Versioning work runs only when all three queues are null; if any queue is already
			// set, only the superclass handler runs and the queues stay untouched.
			if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null)
			{
                // A pending version removal is consumed once: the flag is cleared and only the
                // superclass handler runs.
                if (versionRemoved)
                {
                    versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }
				
				this.updateVersion = true;
				
				// With no dirty state the method returns without calling the superclass handler.
				if(!isDirty())
				{
					this.updateVersion = false;
					return;
				}
				
		        // A read-only object has its update flag cleared and is logged, but processing
		        // continues.
		        if (BusinessInteractionUtils.isReadOnly(this))
		        {
	                        this.updateVersion = false;
		                BusinessInteractionUtils.logUpdateOnReadOnly(this);
		        }
				super.preUpdate(event);
                
                BusinessInteractionUtils.preStoreVersioned(this);
				
                JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				// After storing versioning data, queued deletes are removed, then updates merged,
				// then creations persisted, and each queue is set to null once flushed.
				if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty())
				{
					for (Object o : this.deletedObjectsForVersioning)
					{
						jpaEM.remove(o);
					}
					deletedObjectsForVersioning = null;
				}
				if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
				{
					for (Object o : this.updatedObjectsForVersioning)
					{
						jpaEM.merge(o);
					}
					updatedObjectsForVersioning = null;
				}
				
				if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
				{
					for (Object o : this.createdObjectsForVersioning)
					{
						jpaEM.persist(o);
					}
					createdObjectsForVersioning = null;
				}
				
				this.updateVersion = false;
			}
			else
			{
				super.preUpdate(event);
			}
		}
	}
	
	@Override
	public boolean isDirty()
	{
		// Any recorded setter change makes the object dirty even when the superclass sees no
		// change.
		if(!dirtyFields.isEmpty()) {
			return true;
		}
		return super.isDirty();
	}
	
	
	/**
	 * Getter method for the transient version field.
	 * Represents the start date of Inventory BusinessInteractionItem
	 * object.
	 * 
	 * @return the start date.
	 */
	@Override
	public Date getStartDate()
	{
		// The getters follow the same rule: the version object's value when `hasVersion` is true,
		// the base value otherwise.
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getStartDate();
		}
        	return super.getStartDate();
	}

	/**
	 * Getter method for the transient version field.
	 * Represents the end date of Inventory BusinessInteractionItem
	 * object.
	 * 
	 * @return the end date.
	 */
	@Override
	public Date getEndDate()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getEndDate();
		}
        	return super.getEndDate();
	}

	/**
	 * Getter method for the transient version field.
	 * The name of the characteristics for the spec.
	 * 
	 * @return the name.
	 */
	@Override
	public String getName()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getName();
		}
	
		return super.getName();
	}

	/**
	 * Setter method for the transient version field.
	 * The name of the characteristics for the spec.
	 * 
	 * @param name the name.
	 */
	@Override
	public void setName(String name)
	{
        	// Setters write the base field first and then the version object. For example,
        	// `setName("x")` with an active business interaction and `updateDirtyFields` true adds
        	// "name", so `isDirty` returns true afterwards.
        	super.setName(name);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setName(name);
		}
		
        if (updateDirtyFields)
        {
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
            {
                dirtyFields.add("name");
            }
        }
	}

	/**
	 * Getter method for the transient version field.
	 * The value of the characteristics for the spec.
	 * 
	 * @return the value.
	 */
	@Override
	public String getValue()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getValue();
		}
	
		return super.getValue();
	}

	/**
	 * Setter method for the transient version field.
	 * The value of the characteristics for the spec.
	 * 
	 * @param value the value.
	 */
	@Override
	public void setValue(String value)
	{
        	super.setValue(value);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setValue(value);
		}
	
        if (updateDirtyFields)
        {
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
            {
                dirtyFields.add("value");
            }
        }
	}

	/**
	 * Getter method for the transient version field.
	 * Friendly labels for display purposes for spec.
	 * 
	 * @return the label for the spec.
	 */
	@Override
	public String getLabel()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getLabel();
		}
	
		return super.getLabel();
	}

	/**
	 * Setter method for the transient version field.
	 * Friendly labels for display purposes for spec.
	 * 
	 * @param label the label for the spec.
	 */
	@Override
	public void setLabel(String label)
	{
        	super.setLabel(label);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setLabel(label);
		}
	
        if (updateDirtyFields)
        {
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
            {
                dirtyFields.add("label");
            }
        }
	}

	/**
	 * Getter method for the transient version field.
	 * 
	 * @return the isReturnOID value.
	 */
	@Override
	public boolean getIsReturnOID()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getIsReturnOID();
		}
	
		return super.getIsReturnOID();
	}

	/**
	 * Setter method for the transient version field.
	 * 
	 * @param isReturnOID the isReturnOID value.
	 */
	@Override
	public void setIsReturnOID(boolean isReturnOID)
	{
        	super.setIsReturnOID(isReturnOID);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setIsReturnOID(isReturnOID);
		}
	
        if (updateDirtyFields)
        {
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
            {
                dirtyFields.add("isReturnOID");
            }
        }
	}

	/**
	 * Replacement for the administrative state.
	 * Example values could be "deployed," "testing," "blocked."
	 * 
	 * @return the administrative state.
	 */
	@Override
	public InventoryState getAdminState()
	{
		// Always returns the base value, although `setAdminState` also writes the version object.
		return super.getAdminState();
	}

	/**
	 * Replacement for the administrative state.
	 * Example values could be "deployed," "testing," "blocked."
	 * 
	 * @param adminState the administrative state.
	 */
	@Override
	public void setAdminState(InventoryState adminState)
	{
        	super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this))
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
	 * A state that indicates where the object is in it's lifecycle.
	 * Example values could be "proposed", "active", "discontinued".
	 * 
	 * @return the object state.
	 */
	@Override
	public ObjectState getObjectState()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getObjectState();
		}
	
		return super.getObjectState();
	}

	/**
	 * A state that indicates where the object is in it's lifecycle.
	 * Example values could be "proposed", "active", "discontinued".
	 * 
	 * @param objectState the object state.
	 */
	@Override
	public void setObjectState(ObjectState objectState)
	{
        	super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setObjectState(objectState);
		}
	
        if (updateDirtyFields)
        {
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
            {
                dirtyFields.add("objectState");
            }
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

    /**
     * Set the business function the object performs within the context of owner if this class is a component of a class.
     * @param activity the business function the object performs.
     */
	
	@Override
	public void setActivity(Activity activity)
	{
        	super.setActivity(activity);	
        // This setter writes the base field and, when one is bound, the version object.
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setActivity(activity);
		}
        if (updateDirtyFields)
        {
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
            {
                dirtyFields.add("activity");
            }
        }
	}
	
        /**
	 * Last date when this object is modified.
	 *
	 * @return the last modification date.
	 */
	@Override
	public Date getLastModifiedDate()
	{
		// The audit getters read from the version object when one applies.
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getLastModifiedDate();
		}
        return super.getLastModifiedDate();
	}

	@Override
	public String getLastModifiedUser()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getLastModifiedUser();
		}
        	return super.getLastModifiedUser();
	}

	/**
	 * Date when the object is created.
	 *
	 * @return the created date.
	 */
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

	/**
	 * User ID of the user who creates the object.
	 * 
	 * @param createdUser created user.
	 */
	@Override
	public void setCreatedUser(String createdUser)
	{
        	// The created user is also written to the version object and recorded as dirty under
        	// the same conditions as the other setters.
        	super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setCreatedUser(createdUser);
		}
	
        if (updateDirtyFields)
        {
            if (UserEnvironmentFactory.getBusinessInteraction() != null)
            {
                dirtyFields.add("createdUser");
            }
        }
	}

	/**
	 * Returns the cached version object without looking it up.
	 * 
	 * @return the current version object.
	 */
	@Override
	public DeviceInterfaceCharacteristicVersionDAO getCurrentVersionObject()
	{
		// Returns the cached field as it is, with no lookup and no check of the current business
		// interaction.
		return biVersion;
	}

	/**
	 * Returns the version object for the current business interaction,
	 * optionally including a deleted one.
	 * 
	 * @return the version object, or null if there is none.
	 */
	@Override
	public DeviceInterfaceCharacteristicVersionDAO getVersionObject(boolean returnDeleted)
	{
		// A cached version that is deleted is returned only when deleted ones are requested.
		// Otherwise the lookup either skips deleted versions or includes them, depending on
		// `returnDeleted`.
		if(returnDeleted && biVersion != null && isDeleted(biVersion)) {
			return biVersion;
		}
		else {
			if(!returnDeleted) {
				return getVersionObject();
			} else {
				return getVersionObjectWithDeleted(returnDeleted);
			}
		}
	}

	/**
	 * Returns the non-deleted version object for the current business
	 * interaction and caches it.
	 * 
	 * @return the version object, or null if there is none.
	 */
	@Override
	public DeviceInterfaceCharacteristicVersionDAO getVersionObject()
	{
		// With no user environment or no business interaction, null is returned and the cache is
		// left unchanged.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null)
		{
			return null;
		}
		
		if (biVersion != null)
		{
                    // A deleted cached version is dropped so that the scan below looks for a live
                    // one.
                    if(isDeleted(biVersion)) {
                        biVersion = null;
                    } else {

			BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
			// The cache is reused only if it belongs to the same interaction OID and has a
			// positive entity id. A cached version with id 0 forces a rescan.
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
		
		Collection<DeviceInterfaceCharacteristicVersion> theVersions = getVersions();
		
		if(!Utils.isEmpty(getVersions()))
		{
			boolean found = false;
			for (DeviceInterfaceCharacteristicVersion version : theVersions)
			{
                            if(isDeleted((Persistent)version)) {
                                continue;
                            }
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				
				found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// A version tied to an interaction matches by OID. A version with no interaction
				// matches when its valid-for start equals the current interaction's valid-for end
				// date.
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
				// The first match in collection order is cached and returned; no match returns
				// null and leaves the cache cleared if it was dropped above.
				if (found)
				{
					biVersion = (DeviceInterfaceCharacteristicVersionDAO) version;
					return biVersion;
				}
			}
		}	
		return null;
	}
	
        /**
         * Works like `getVersionObject()` except that the scan does not skip deleted versions, so
         * a deleted version can be matched and cached.
         */
        private DeviceInterfaceCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null)
		{
			return null;
		}
		
		if (biVersion != null)
		{
                    if(isDeleted(biVersion)) {
                        biVersion = null;
                    } else {

			BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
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
		
		Collection<DeviceInterfaceCharacteristicVersion> theVersions = getVersions();
		
		if(!Utils.isEmpty(getVersions()))
		{
			boolean found = false;
			for (DeviceInterfaceCharacteristicVersion version : theVersions)
			{
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				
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
				else
				{
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					{
						found = true;
					}
				}
				if (found)
				{
					biVersion = (DeviceInterfaceCharacteristicVersionDAO) version;
					return biVersion;
				}
			}
		}	
		return null;
	}

	/**
	 * A version object returned by this method will never be transient.
	 * @return the version object, or null if there is none.
	 */
	@Override
	public DeviceInterfaceCharacteristicVersionDAO getNonTransientVersionObject()
	{
		// Uses the same matching rule, skipping deleted versions, but neither reads nor writes the
		// cache.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null)
		{
			return null;
		}
	
		Collection<DeviceInterfaceCharacteristicVersion> theVersions = getVersions();
		
		if(!Utils.isEmpty(getVersions()))
		{
			boolean found = false;
			for (DeviceInterfaceCharacteristicVersion version : theVersions)
			{
                            if(isDeleted((Persistent)version)) {
                                continue;
                            }
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				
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
				else
				{
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					{
						found = true;
					}
				}
				if (found)
				{
					return (DeviceInterfaceCharacteristicVersionDAO) version;
				}
			}
		}	
		return null;
	}

	/**
	 * Sets the cached version object.
	 * 
	 * @param version the version object.
	 */
	@Override
	public void setVersionObject(DeviceInterfaceCharacteristicVersion version)
	{
		// The argument must be this module's DAO type, or the cast throws `ClassCastException`.
		this.biVersion = (DeviceInterfaceCharacteristicVersionDAO) version;
	}

	@Override
	public void copyToVersionObject(Version versionObject)
	{
		// The flags raised here are lowered on both exit paths, so a caller sees them unchanged
		// afterwards.
		this.setIgnoreVersion(true);
		this.setIsReturnOID(true);
		
        	versionObject.setIgnoreLifeCycleManaged(true);
		// A new version object receives a plain `copyTo`, while an existing one receives the
		// variant with the extra `true` argument.
		if (isNew((Persistent)versionObject))
		{
			copyTo((DeviceInterfaceCharacteristicBaseDAO) versionObject);
		}
		else
		{
			copyTo((DeviceInterfaceCharacteristicBaseDAO) versionObject, true);
		}

        if (!isNew((Persistent)versionObject))
        {
            // For an existing version object with no dirty state, the flags are reset and the
            // method returns early.
            if (!this.isDirty())
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIsReturnOID(false);
                this.setIgnoreVersion(false);
                return;
            }
			
            Set<String> dirtySet = null;
            HashMap<String,String> dirtyMap = new HashMap<String,String>();
				
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet)
            {
		dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }           
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIsReturnOID(false);
        this.setIgnoreVersion(false);
	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned) 
	{
		((DeviceInterfaceCharacteristicDAO)versioned).setUpdateDirtyFields(false);
		// The target must be this class. Dirty recording is turned off on the target so that
		// setters reached during the copy do not mark it dirty, and it is set back to true
		// afterwards whatever it was before.
		this.setIgnoreVersion(true);
		this.setIsReturnOID(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((DeviceInterfaceCharacteristicBaseDAO)versioned);
        ((DeviceInterfaceCharacteristicDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
		this.setIsReturnOID(false);
        versioned.setIgnoreVersion(false);
	}

	
	@Override
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	/**
	 * Returns the queue as stored, which can be null when nothing is queued or after a callback
	 * has flushed it.
	 */
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	/**
	 * Set by outside code and consumed by `preUpdate(DescriptorEvent)`, which clears it and runs
	 * only the superclass handler.
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code of the last lifecycle callback, as listed on the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
        
        @Override
        public void aboutToUpdate(DescriptorEvent event) {
            super.aboutToUpdate(event);
        }

	public void setIsForTransfer(Boolean isForTransfer)
	{
		this.isForTransfer = isForTransfer;
	}
	
	/**
	 * Returns the boxed flag as stored, so it is null if null was set.
	 */
	public Boolean isForTransfer()
	{
		return isForTransfer;
	}
	
	/**
	 * The Boolean argument is unboxed into the primitive field, so passing null throws
	 * `NullPointerException`.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields)
	{
		this.updateDirtyFields = updateDirtyFields;
	}
	
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Assigned after the superclass call, so this literal overrides any value the superclass
        // set.
        this.entityClass = "DeviceInterfaceCharacteristicDAO";
    }
	
}
