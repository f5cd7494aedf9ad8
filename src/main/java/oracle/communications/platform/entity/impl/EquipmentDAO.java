/*
 * Maps equipment to a JPA entity and lets attribute reads and writes go either to the entity
 * itself or to a per-business-interaction version object. Most attribute getters return the value
 * from biVersion when BusinessInteractionUtils.hasVersion(this) holds, and the attribute setters
 * write both the base field and biVersion. While a business interaction is current, those setters
 * also record the attribute name in dirtyFields, which getDirtyAttributeNames merges into the
 * inherited dirty set. The persistence callbacks store a status code in lifeCycleStatus, and
 * prePersist and preUpdate(DescriptorEvent) drain the queued created, updated and deleted
 * versioning objects through the JPA entity manager. The physical-device and parent-equipment
 * getters re-query the database for the live relationship row before returning it.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import oracle.communications.inventory.api.entity.EquipmentEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRel;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.FinderBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * EclipseLink makes working copies by instantiating a new object rather than cloning, and applies
 * InventoryCustomizer to the descriptor. The discriminator value "EquipmentDAO" is the same string
 * that aboutToInsert writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="Equipment")
@Table(name ="Equipment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "EquipmentDAO")
public class EquipmentDAO
extends EquipmentBaseDAO
{
private static final long serialVersionUID = 1L;

/**
 * Cache of the version object matched to the current business interaction. It is filled by
 * getVersionObject, getVersionObjectWithDeleted or setVersionObject, and the hasVersion-gated
 * getters and setters read and write through it. It is transient, so it is never stored and is
 * rebuilt lazily after loading.
 */
protected transient EquipmentVersionDAO   biVersion     = null;
/**
 * Toggled true around internal reads and copies (preRemove, copyToVersionObject,
 * copyToVersionedObject) and set back to false afterwards. Callers read it through
 * isIgnoreVersion.
 */
protected transient boolean               ignoreVersion = false;
/**
 * Set true while prePersist or preUpdate(DescriptorEvent) does its versioning work.
 * preUpdate(DescriptorEvent) resets it on the not-dirty early exit, on read-only entities, and at
 * the end of its flush.
 */
protected transient boolean               updateVersion = false;
/**
 * True only for the duration of the no-argument preUpdate. This makes any
 * preUpdate(DescriptorEvent) that runs inside it skip all versioning work.
 */
protected transient boolean               inPreUpdate   = false;
/**
 * One-shot flag. The next preUpdate(DescriptorEvent) clears it, calls only super.preUpdate(event),
 * and skips dirty checks and the flush.
 */
protected transient boolean               versionRemoved= false;
/**
 * Holds the last callback reached: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
 * prePersist(event), 5 preUpdate(event), 6 postMerge. It is exposed through
 * getCurrentLifeCycleStatus.
 */
protected transient int                   lifeCycleStatus = 0;
/**
 * Pending versioning objects, each processed once and then set to null. If any of the three is
 * non-null when preUpdate(DescriptorEvent) starts, that method only delegates to super and does
 * not flush them itself.
 */
protected transient Collection            createdObjectsForVersioning = null;
protected transient Collection            updatedObjectsForVersioning = null;
protected transient Collection            deletedObjectsForVersioning = null;
/**
 * Read and written only through setIsForTransfer and isForTransfer.
 */
protected transient Boolean             isForTransfer =  false;
protected transient Boolean             isForBICopyTo =  false;
/**
 * Attribute names set while a business interaction is current. The set is emptied on postLoad and
 * merged from the original object on postMerge.
 */
protected transient HashSet<String> dirtyFields = new HashSet<String>();
/**
 * When false, the attribute setters stop adding names to dirtyFields. copyToVersionedObject turns
 * it off on the target for the length of the copy.
 */
protected transient boolean updateDirtyFields = true;
/**
 * New instances start with visibility SHOW.
 */
public EquipmentDAO()
    {
    UserEnvironment env = null;
    visibility = BusinessInteractionItemVisibility.SHOW;
    }

/**
 * Builds the copy with a fresh EquipmentDAO filled by copyTo instead of Object.clone.
 */
public Object clone()
    {
    EquipmentDAO obj = new EquipmentDAO();
    this.copyTo(obj);
    return obj;
    }
/**
 * Adds the names recorded by the setters into the set returned by the superclass. Example: if the
 * superclass reports {"name"} and dirtyFields holds {"owner"}, the result is {"name", "owner"}.
 */
public Set<String> getDirtyAttributeNames(final Persistent entity) {
	final Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
	dirtyAttributeList.addAll(dirtyFields);
	return dirtyAttributeList;

}
/**
 * A freshly loaded instance starts with status 0 and no recorded attribute names, so values loaded
 * from the database are not reported as dirty.
 */
public void postLoad()
    {
    lifeCycleStatus = 0;
    dirtyFields.clear();
    super.postLoad();
    }

/**
 * Sets status 1 and reports a read-only entity through logUpdateOnReadOnly. Then, with
 * ignoreVersion set for the check, it disassociates the entity from its business interaction
 * unless the object state is ACTIVE.
 */
public void preRemove()
    {
    lifeCycleStatus = 1;
    if(BusinessInteractionUtils.isReadOnly(this))
        {
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
    setIgnoreVersion(true);
    if(!ObjectState.ACTIVE.equals(getObjectState()))
        {
        BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
    setIgnoreVersion(false);
    super.preRemove();
    }

/**
 * Sets status 2 and runs preStoreVersioned. It then persists every queued created object and
 * merges every queued updated object through the entity manager of this entity's persistence
 * manager. Each collection is set to null after draining so the same objects are not processed
 * again; deleted objects are not handled here.
 */
public void prePersist()
    {
    lifeCycleStatus = 2;
    if(BusinessInteractionUtils.isReadOnly(this))
        {
        BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
	BusinessInteractionUtils.preStoreVersioned(this);
	updateVersion = true;

	final JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
	if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty())
		{
		for(final Object o:createdObjectsForVersioning)
			{
      		jpaEM.persist(o); 
			} 
		createdObjectsForVersioning = null;
		}

	if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty())
		{
		for(final Object o:updatedObjectsForVersioning)
			{
      		jpaEM.merge(o);
			} 
		updatedObjectsForVersioning = null;
		}
    super.prePersist();
    }

/**
 * inPreUpdate brackets super.preUpdate() so that preUpdate(DescriptorEvent) triggered during it
 * returns without versioning work.
 */
public void preUpdate()
    {
    lifeCycleStatus = 3;
    inPreUpdate = true;
    super.preUpdate();
    inPreUpdate = false;
    }

/**
 * Sets useWrapper before the superclass handles the insert event.
 */
public void postInsert(DescriptorEvent event)
    {
    this.useWrapper = true;
    super.postInsert(event);
    }

/**
 * Sets status 6, then puts the cached biVersion back into the versions collection if the merge
 * left it out.
 */
public void postMerge(final DescriptorEvent event)
    {
	lifeCycleStatus = 6;
	super.postMerge(event);
	if(this.biVersion!=null && this.getVersions()!=null && !this.getVersions().contains(this.biVersion))
		{
		this.getVersions().add(this.biVersion);
		}
	// Copies the names recorded on the object being merged into this instance. Example: an
	// original that recorded {"name"} leaves this copy with "name" in dirtyFields as well.
	EquipmentDAO originalObject = (EquipmentDAO) event.getOriginalObject();
	dirtyFields.addAll(originalObject.dirtyFields);
    }

/**
 * Only records status 4 before delegating.
 */
public void prePersist(DescriptorEvent event)
    {
	lifeCycleStatus = 4;
    super.prePersist(event);
    }

/**
 * Sets status 5. Versioning work is done only when not inside the no-argument preUpdate and the
 * entity is not deleted; otherwise the method returns without calling super.
 */
public void preUpdate(DescriptorEvent event)
    {
	lifeCycleStatus = 5;
    // If we're still in the entity pre-update I can't do a versioning update until I'm done
  	if(!inPreUpdate && !isDeleted())
		{
		// When the unit of work carries a "recalculateChangeSet" property, the method returns
		// without calling super or flushing anything.
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if(flag!=null)
			{
			return;
			}
    
		// Only collections still null at this point can be drained below, so the flush loops
		// handle objects queued later, during super.preUpdate or preStoreVersioned.
		if(deletedObjectsForVersioning!=null  || updatedObjectsForVersioning!=null || createdObjectsForVersioning!=null)
			{
			super.preUpdate(event);
			return;
			}

		if(versionRemoved)
			{
			versionRemoved = false;
			super.preUpdate(event);
			return;
			}
            

		// updateVersion is raised before the dirty check and lowered on every exit path that
		// follows.
		updateVersion = true;
        // An unchanged entity exits here without calling super.preUpdate(event).
        if(isDirty()==false)
            {
            updateVersion = false;
            return;
            }
		// A read-only entity is logged and updateVersion is lowered, but it still goes through
		// super.preUpdate, preStoreVersioned and the flush.
		if(BusinessInteractionUtils.isReadOnly(this))
			{
            updateVersion = false;   
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		
		// The flush runs in a fixed order: queued deletes are removed, then updates are merged,
		// then creates are persisted. Each collection is set to null once drained.
		if(deletedObjectsForVersioning!=null && !deletedObjectsForVersioning.isEmpty())
			{
			for(final Object o:deletedObjectsForVersioning)
				{
	      		jpaEM.remove(o);
	      		} 
				deletedObjectsForVersioning = null;
			}
		if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty())
			{
			for(final Object o: updatedObjectsForVersioning)
				{
	      		jpaEM.merge(o);
				}
	  		updatedObjectsForVersioning = null;
			}
			
		if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty())
			{
			for(final Object o: createdObjectsForVersioning)
				{
	      		jpaEM.persist(o);
	      		}
	  		createdObjectsForVersioning = null;
			}
            
	 	updateVersion = false;
		}
   }

/**
 * This is the getter pattern used below: when a version exists for the current business
 * interaction, the value comes from biVersion; otherwise it comes from the base entity.
 */
public String getId()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getId();
        }
    return super.getId();
    }

/**
 * This is the setter pattern used below. The base field is always written, biVersion is written
 * too when a version exists, and the attribute name is recorded only when updateDirtyFields is
 * true and a business interaction is current.
 */
public void setId(String id)
    {
    super.setId(id);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setId(id);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("id");
		}
    }

public String getName()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getName();
        }
    return super.getName();
    }

public void setName(String name)
    {
    super.setName(name);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setName(name);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("name");
		}
    }

/**
 * Follows the same version-first read as getId.
 */
public String getDescription()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getDescription();
        }
    return super.getDescription();
    }

public void setDescription(String description)
    {
    super.setDescription(description);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setDescription(description);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("description");
		}
    }

public boolean getNoSpec()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getNoSpec();
        }
    return super.getNoSpec();
    }

public void setNoSpec(boolean noSpec)
    {
    super.setNoSpec(noSpec);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setNoSpec(noSpec);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("noSpec");
		}
    }

/**
 * Follows the same version-first read as getId.
 */
public String getType()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getType();
        }
    return super.getType();
    }

public void setType(String type)
    {
    super.setType(type);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setType(type);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("type");
		}
    }

public String getNativeEMSName()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getNativeEMSName();
        }
    return super.getNativeEMSName();
    }

public void setNativeEMSName(String nativeEMSName)
    {
    super.setNativeEMSName(nativeEMSName);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setNativeEMSName(nativeEMSName);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("nativeEMSName");
		}
    }

public String getPhysicalLocation()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getPhysicalLocation();
        }
    return super.getPhysicalLocation();
    }

public void setPhysicalLocation(String physicalLocation)
    {
    super.setPhysicalLocation(physicalLocation);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setPhysicalLocation(physicalLocation);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("physicalLocation");
		}
    }

/**
 * Follows the same version-first read as getId.
 */
public String getSerialNumber()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getSerialNumber();
        }
    return super.getSerialNumber();
    }

public void setSerialNumber(String serialNumber)
    {
    super.setSerialNumber(serialNumber);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setSerialNumber(serialNumber);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("serialNumber");
		}
    }

public String getNetworkLocationCode()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getNetworkLocationCode();
        }
    return super.getNetworkLocationCode();
    }

public void setNetworkLocationCode(String networkLocationCode)
    {
    super.setNetworkLocationCode(networkLocationCode);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setNetworkLocationCode(networkLocationCode);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("networkLocationCode");
		}
    }

public boolean getIsRootElement()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getIsRootElement();
        }
    return super.getIsRootElement();
    }

public void setIsRootElement(boolean isRootElement)
    {
    super.setIsRootElement(isRootElement);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setIsRootElement(isRootElement);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("isRootElement");
		}
    }

/**
 * The audit and date getters from here on follow the same version-first read; only createdUser has
 * a setter here.
 */
public java.util.Date getLastModifiedDate()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getLastModifiedDate();
        }
    return super.getLastModifiedDate();
    }

public String getLastModifiedUser()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getLastModifiedUser();
        }
    return super.getLastModifiedUser();
    }

public java.util.Date getCreatedDate()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getCreatedDate();
        }
    return super.getCreatedDate();
    }

public String getCreatedUser()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getCreatedUser();
        }
    return super.getCreatedUser();
    }

public void setCreatedUser(String createdUser)
    {
    super.setCreatedUser(createdUser);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setCreatedUser(createdUser);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("createdUser");
		}
    }

public String getPartition()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getPartition();
        }
    return super.getPartition();
    }

public void setPartition(String partition)
    {
    super.setPartition(partition);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setPartition(partition);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("partition");
		}
    }

public String getOwner()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getOwner();
        }
    return super.getOwner();
    }

public void setOwner(String owner)
    {
    super.setOwner(owner);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setOwner(owner);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("owner");
		}
    }

public String getPermissions()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getPermissions();
        }
    return super.getPermissions();
    }

public void setPermissions(String permissions)
    {
    super.setPermissions(permissions);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setPermissions(permissions);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("permissions");
		}
    }

/**
 * Start and end dates are read from biVersion when a version exists; no setters for them appear
 * here.
 */
public java.util.Date getStartDate()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getStartDate();
        }
    return super.getStartDate();
    }

public java.util.Date getEndDate()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getEndDate();
        }
    return super.getEndDate();
    }

/**
 * Unlike the other getters, this always reads the base entity's value, even though setAdminState
 * also writes biVersion.
 */
public InventoryState getAdminState()
    {
    return super.getAdminState();
    }

public void setAdminState(InventoryState adminState)
    {
    super.setAdminState(adminState);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setAdminState(adminState);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("adminState");
		}
    }

/**
 * Object state is read from the version when one exists; preRemove and the relationship getters
 * set ignoreVersion around calls to this.
 */
public ObjectState getObjectState()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getObjectState();
        }
    return super.getObjectState();
    }

public void setObjectState(ObjectState objectState)
    {
    super.setObjectState(objectState);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setObjectState(objectState);
        }
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
		dirtyFields.add("objectState");
		}
    }

public Activity getActivity()
    {
    if(BusinessInteractionUtils.hasVersion(this))
        {
        return biVersion.getActivity();
        }
    return super.getActivity();
    }

/**
 * Follows the setter pattern, recording "activity" under the same conditions.
 */
public void setActivity(final Activity activity)
    {
    super.setActivity(activity);
    if(BusinessInteractionUtils.hasVersion(this))
        {
        biVersion.setActivity(activity);
        }
    if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()!=null)) {
      dirtyFields.add("activity");
	  }
    }

/**
 * Re-queries the relationship only when a cached relationship exists, both this entity and the
 * relationship are stored (not new, not transient), and "physicalDevice" is not dirty. Otherwise
 * the cached value is returned as is.
 */
public PhysicalDeviceEquipmentRel getPhysicalDevice()
    {
    PhysicalDeviceEquipmentRel obj = super.getPhysicalDevice();
	if(obj!=null && !this.isNew() && !this.isTransient() && !obj.isNew() && !isDirty(this, "physicalDevice"))
		{
		Finder f = null;
		try
			{
			// Finds relationships pointing at this equipment whose state is ACTIVE, INACTIVE or
			// QUEUED, newest entityId first, and keeps only the first row. An empty result returns
			// null even though a cached value existed.
			f = new FinderBean();
			List<String> params = new ArrayList<String>(4);
        	List<Object> values = new ArrayList<Object>(4);
			
			f.setResultClass(PhysicalDeviceEquipmentRel.class);
			String filter = "o.equipment.entityId = :masterEntityIdParam AND ";
			params.add("masterEntityIdParam");
			values.add(new Long(this.getEntityId()));
			final BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
			filter += "(o.objectState = :activeParam OR " +
						"o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
			
			params.add("activeParam");
           	values.add(ObjectState.ACTIVE);
			params.add("inactiveParam");
           	values.add(ObjectState.INACTIVE);
			params.add("queuedParam");
           	values.add(ObjectState.QUEUED);
			f.setJPQLFilter(filter);
			f.setParameters(params.toArray(new String[params.size()]),values.toArray(new Object[values.size()]));
			f.addDescendingOrdering(new String[] { "entityId" });
			final Collection<PhysicalDeviceEquipmentRel> objects = f.findMatches();
			PhysicalDeviceEquipmentRel target = null;
			if(objects.size()>0)
				{
				target = objects.iterator().next();
				}
			if(target==null)
				{
				return null;
				}
			else
				{
				// With no business interaction, the master state is read with ignoreVersion set,
				// and the row is returned unless it is DELETED or PLANNED. A DELETED or PLANNED
				// row falls through to the oid comparison.
				if(null == bi && Versioned.class.isAssignableFrom(target.getClass()))
					{
					target.setIgnoreVersion(true);
					final ObjectState objState = target.getObjectState();
					target.setIgnoreVersion(false);
					if(!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState))
						{
						return (target);
						}
					}
				else if(bi!=null && Versioned.class.isAssignableFrom(target.getClass()))
					{
					// Within a business interaction, a versioned row whose version is QUEUED,
					// PLANNED or DELETED with activity DELETE hides the relationship, so null is
					// returned. Any other versioned row falls through.
					if (BusinessInteractionUtils.hasVersion(target))
						{
						final Versioned theMaster = target;
						final Version theVersion = theMaster.getVersionObject();
						final ObjectState objState = ((LifeCycleManaged)theVersion).getObjectState();
						if((ObjectState.QUEUED.equals(objState)||ObjectState.PLANNED.equals(objState)||ObjectState.DELETED.equals(objState))
									&& Activity.DELETE.equals(((LifeCycleManaged)theVersion).getActivity()))
							{
							return (null);
							}
						}
					else
						{
						target.setIgnoreVersion(true);
						final ObjectState objState =target.getObjectState();
						target.setIgnoreVersion(false);
						if(!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState))
							{
							return (target);
							}
						}
					}

				// Falls through to here for non-Versioned rows and for the cases above that did
				// not return. The cached instance is kept if it has the same oid as the row;
				// otherwise the row replaces it. Example: cached oid A and queried oid B returns
				// B.
				if(obj==null)
					{
					obj = target;
					}
				else if(target.getOid().equals(obj.getOid()))
					{
					return obj;
					}
				else
					{
					obj = target;
					}
				}
			}
		finally
			{
			// The finder is closed on every path, including the early returns inside the try.
			if(f!=null)
				{
				f.close();
				}
			}
		}
    return obj;
    }

/**
 * Setting the same instance that is already stored is a no-op; the comparison is by identity.
 */
public void setPhysicalDevice(final PhysicalDeviceEquipmentRel physicalDeviceRel)
    {
    final PhysicalDeviceEquipmentRelBaseDAO physicalDevice = (PhysicalDeviceEquipmentRelBaseDAO) physicalDeviceRel;
    this.getPhysicalDevice();
    final PhysicalDeviceEquipmentRel existingObj = super.getPhysicalDevice();
    if(physicalDevice==existingObj) return;
    // Clears this side of the link first, then clears the old relationship's back reference only
    // in two cases. One is no business interaction and the old state is neither QUEUED nor
    // PLANNED. The other is a business interaction with the old state QUEUED and a version object
    // present.
    super.setPhysicalDeviceOnly(null);
		final BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
    if(existingObj!=null && !existingObj.isDeleted())
      {
			if((bi==null && existingObj.getObjectState()!=ObjectState.QUEUED && existingObj.getObjectState()!=ObjectState.PLANNED) ||
				 (bi!=null && existingObj.getObjectState()==ObjectState.QUEUED && existingObj.getVersionObject()!=null))
      	((PhysicalDeviceEquipmentRelBaseDAO)existingObj).setEquipmentOnly(null);
      }
    // Inside an active transaction, a transient new relationship is persisted when this entity is
    // already persistent, so the link does not reference an unmanaged object.
    if(this.isTransactionActive())
			{
			if(physicalDevice!=null && !physicalDevice.isDeleted())
      	{
      	if(this.isPersistent() && physicalDevice.isTransient())
      		{
      		this.getPersistenceManager().persist(physicalDevice);
      		}
      	}
	    }
    // Sets this side without side effects, then calls the relationship's full setEquipment so the
    // back reference points here.
    super.setPhysicalDeviceOnly(physicalDevice);
    if(physicalDevice!=null && !physicalDevice.isDeleted())
      {
      physicalDevice.setEquipment(this);
      }
    }

/**
 * Follows the same re-query and filtering as getPhysicalDevice, but matches rows whose
 * childEquipment is this entity and skips the query when "parentEquipment" is dirty.
 */
public EquipmentEquipmentRel getParentEquipment()
    {
    EquipmentEquipmentRel obj = super.getParentEquipment();
	if(obj!=null && !this.isNew() && !this.isTransient() && !obj.isNew() && !isDirty(this, "parentEquipment"))
		{
		Finder f = null;
		try
			{
			f = new FinderBean();
			List<String> params = new ArrayList<String>(4);
        	List<Object> values = new ArrayList<Object>(4);
			
			f.setResultClass(EquipmentEquipmentRel.class);
			String filter = "o.childEquipment.entityId = :masterEntityIdParam AND ";
			params.add("masterEntityIdParam");
			values.add(new Long(this.getEntityId()));
			final BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
			filter += "(o.objectState = :activeParam OR " +
						"o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
			
			params.add("activeParam");
           	values.add(ObjectState.ACTIVE);
			params.add("inactiveParam");
           	values.add(ObjectState.INACTIVE);
			params.add("queuedParam");
           	values.add(ObjectState.QUEUED);
			f.setJPQLFilter(filter);
			f.setParameters(params.toArray(new String[params.size()]),values.toArray(new Object[values.size()]));
			f.addDescendingOrdering(new String[] { "entityId" });
			final Collection<EquipmentEquipmentRel> objects = f.findMatches();
			EquipmentEquipmentRel target = null;
			if(objects.size()>0)
				{
				target = objects.iterator().next();
				}
			if(target==null)
				{
				return null;
				}
			else
				{
				if(null == bi && Versioned.class.isAssignableFrom(target.getClass()))
					{
					target.setIgnoreVersion(true);
					final ObjectState objState = target.getObjectState();
					target.setIgnoreVersion(false);
					if(!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState))
						{
						return (target);
						}
					}
				else if(bi!=null && Versioned.class.isAssignableFrom(target.getClass()))
					{
					if (BusinessInteractionUtils.hasVersion(target))
						{
						final Versioned theMaster = target;
						final Version theVersion = theMaster.getVersionObject();
						final ObjectState objState = ((LifeCycleManaged)theVersion).getObjectState();
						if((ObjectState.QUEUED.equals(objState)||ObjectState.PLANNED.equals(objState)||ObjectState.DELETED.equals(objState))
									&& Activity.DELETE.equals(((LifeCycleManaged)theVersion).getActivity()))
							{
							return (null);
							}
						}
					else
						{
						target.setIgnoreVersion(true);
						final ObjectState objState =target.getObjectState();
						target.setIgnoreVersion(false);
						if(!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState))
							{
							return (target);
							}
						}
					}

				if(obj==null)
					{
					obj = target;
					}
				else if(target.getOid().equals(obj.getOid()))
					{
					return obj;
					}
				else
					{
					obj = target;
					}
				}
			}
		finally
			{
			if(f!=null)
				{
				f.close();
				}
			}
		}
    return obj;
    }

/**
 * Mirrors setPhysicalDevice. The old relationship's childEquipment is cleared under the same state
 * rules, and setChildEquipment on the new one links it back here.
 */
public void setParentEquipment(final EquipmentEquipmentRel parentEquipmentRel)
    {
    final EquipmentEquipmentRelBaseDAO parentEquipment = (EquipmentEquipmentRelBaseDAO) parentEquipmentRel;
    this.getParentEquipment();
    final EquipmentEquipmentRel existingObj = super.getParentEquipment();
    if(parentEquipment==existingObj) return;
    super.setParentEquipmentOnly(null);
		final BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
    if(existingObj!=null && !existingObj.isDeleted())
      {
			if((bi==null && existingObj.getObjectState()!=ObjectState.QUEUED && existingObj.getObjectState()!=ObjectState.PLANNED) ||
				 (bi!=null && existingObj.getObjectState()==ObjectState.QUEUED && existingObj.getVersionObject()!=null))
      	((EquipmentEquipmentRelBaseDAO)existingObj).setChildEquipmentOnly(null);
      }
    if(this.isTransactionActive())
			{
			if(parentEquipment!=null && !parentEquipment.isDeleted())
      	{
      	if(this.isPersistent() && parentEquipment.isTransient())
      		{
      		this.getPersistenceManager().persist(parentEquipment);
      		}
      	}
	    }
    super.setParentEquipmentOnly(parentEquipment);
    if(parentEquipment!=null && !parentEquipment.isDeleted())
      {
      parentEquipment.setChildEquipment(this);
      }
    }

/**
 * Returns the cache without any lookup or validation, so it may be null or stale.
 */
public EquipmentVersionDAO getCurrentVersionObject()
    {
    return biVersion;    
    }
    
/**
 * With returnDeleted true, a cached deleted version is returned at once. With false, it uses the
 * normal lookup that skips deleted versions. Otherwise it uses the lookup that also considers
 * deleted versions.
 */
public EquipmentVersionDAO getVersionObject(final boolean returnDeleted)
    {
    if(returnDeleted && biVersion!=null && isDeleted(biVersion))
        {
        return biVersion;
        }
        if (returnDeleted == false) return this.getVersionObject();
       	return this.getVersionObjectWithDeleted(returnDeleted);
    }

/**
 * Returns null when there is no user environment or business interaction. A cached version is
 * reused only if it is not deleted, belongs to the same business interaction oid, and has entityId
 * greater than 0; otherwise the cache is cleared and the versions are scanned.
 */
public EquipmentVersionDAO getVersionObject()
    {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env!=null)
        {
        bi = (BusinessInteraction)env.getBusinessInteraction();
        }
    if(bi==null)
        {
        return null;
        }
    if(biVersion!=null)
        {
        if(isDeleted(biVersion))
	   		{
		 	biVersion = null;
		 	}
		else
			{
			final BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
			if(previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId()>0)
				{
				return (biVersion);
				}
			biVersion = null;
			}
		}
    // The first non-deleted version that matches is cached and returned. It matches if its
    // business interaction has the current oid, or, when it has none, if its validFor start date
    // equals the current interaction's validFor end date.
    Collection<EquipmentVersion> theVersions = this.getVersions();
    if(!Utils.isEmpty(this.getVersions()))
        {
	    for(EquipmentVersion version: theVersions)
			{  
			if(isDeleted(version))continue;
	        LifeCycleManaged lcm = (LifeCycleManaged) version;
	        boolean found = false;
	        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();
	        if(versionBI!=null)
	            {
	            if(versionBI.getOid().equals(bi.getOid()))found = true;
	            }
	            else
	            if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	                {
	                found = true;
	                }
	        if(found)
	            {
	            biVersion = (EquipmentVersionDAO) version;
	            return biVersion;
	            }
	    	} 
    	}
    return null;
    }
    
/**
 * Uses the same cache check and matching as getVersionObject, but the scan also accepts deleted
 * versions.
 */
private EquipmentVersionDAO getVersionObjectWithDeleted(final boolean returnDeleted)
    {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env!=null)
        {
        bi = (BusinessInteraction)env.getBusinessInteraction();
        }
    if(bi==null)
        {
        return null;
        }
    if(biVersion!=null)
        {
        if(isDeleted(biVersion))
	   		{
		 	biVersion = null;
		 	}
		else
			{
			final BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
			if(previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId()>0)
				{
				return (biVersion);
				}
			biVersion = null;
			}
		}
    Collection<EquipmentVersion> theVersions = this.getVersions();
    if(!Utils.isEmpty(this.getVersions()))
        {
	    for(EquipmentVersion version: theVersions)
			{  
	        LifeCycleManaged lcm = (LifeCycleManaged) version;
	        boolean found = false;
	        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();
	        if(versionBI!=null)
	            {
	            if(versionBI.getOid().equals(bi.getOid()))found = true;
	            }
	            else
	            if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	                {
	                found = true;
	                }
	        if(found)
	            {
	            biVersion = (EquipmentVersionDAO) version;
	            return biVersion;
	            }
	    	} 
    	}
    return null;
    }
    
/**
 * Uses the same matching and skips deleted versions, but never reads or writes the biVersion
 * cache.
 */
public EquipmentVersionDAO getNonTransientVersionObject()
    {
    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    BusinessInteraction bi = null;
    if(env!=null)
        {
        bi = (BusinessInteraction)env.getBusinessInteraction();
        }
    if(bi==null)
        {
        return null;
        }
    Collection<EquipmentVersion> theVersions = this.getVersions();
    if(!Utils.isEmpty(this.getVersions()))
        {
	    for(EquipmentVersion version: theVersions)
			{  
	        if(isDeleted(version))
		        {
		        continue;
		        }
	        LifeCycleManaged lcm = (LifeCycleManaged) version;
	        boolean found = false;
	        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();
	        if(versionBI!=null)
	            {
	            if(versionBI.getOid().equals(bi.getOid()))found = true;
	            }
	            else
	            if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	                {
	                found = true;
	                }
	        if(found)
	            {
	            return (EquipmentVersionDAO)version;
	            }
	    	} 
    	}
    return null;
    }

/**
 * Replaces the cache directly; the argument must be an EquipmentVersionDAO or the cast fails.
 */
public void setVersionObject(EquipmentVersion version)
    {
    biVersion = (EquipmentVersionDAO) version;
    }

/**
 * A new version object receives a full copyTo, and an existing one uses the two-argument copyTo.
 * ignoreVersion and the version's ignoreLifeCycleManaged are set for the copy and reset on both
 * exit paths.
 */
public void copyToVersionObject(final Version versionObject)
    {
    setIgnoreVersion(true);
    versionObject.setIgnoreLifeCycleManaged(true);
    if(this.isNew(versionObject))
      {
      this.copyTo((EquipmentBaseDAO)  versionObject);
      }
      else
      this.copyTo((EquipmentBaseDAO)  versionObject, true);
    Set<String> dirtySet = null;
    HashMap<String, String> dirtyMap = null;
    if(!isNew(versionObject))
      {
      // For an existing version, an unchanged entity returns here after resetting both flags.
      if(!this.isDirty())
        {
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
        return;

        }
      dirtyMap = new HashMap<String, String>();
        dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) 
        {
          dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
      }    
    versionObject.setIgnoreLifeCycleManaged(false);
    setIgnoreVersion(false);
    }

/**
 * The target must be an EquipmentDAO. Dirty recording is turned off on the target so that copying
 * primitive values back does not add names to its dirtyFields, and ignoreVersion is set on both
 * objects during the copy.
 */
public void copyToVersionedObject(final Versioned versioned)
    {
    ((EquipmentDAO) versioned).setUpdateDirtyFields(false);
    this.setIgnoreVersion(true);
    versioned.setIgnoreVersion(true);
    copyPrimitiveTypesTo((EquipmentBaseDAO)versioned);
    ((EquipmentDAO) versioned).setUpdateDirtyFields(true);
    this.setIgnoreVersion(false);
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

/**
 * Returns the live collection; prePersist and preUpdate(DescriptorEvent) drain it and set it to
 * null.
 */
public Collection getCreatedObjectsForVersioning()
	{
    return(createdObjectsForVersioning);
	}

public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
	{
    this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

public Collection getUpdatedObjectsForVersioning()
	{
    return(updatedObjectsForVersioning);
	}

public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
	{
    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

public Collection getDeletedObjectsForVersioning()
	{
    return(deletedObjectsForVersioning);
	}

public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
	{
    this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

public boolean isVersionRemoved()
	{
	return(versionRemoved);
	}
	
/**
 * Setting true makes the next preUpdate(DescriptorEvent) delegate straight to super.
 */
public void setVersionRemoved(boolean versionRemoved)
	{
    this.versionRemoved = versionRemoved;
	}

/**
 * Returns the code written by the most recent callback; see lifeCycleStatus for the meanings.
 */
public int getCurrentLifeCycleStatus()
	{
	return(lifeCycleStatus);
	}


public void aboutToUpdate(DescriptorEvent event)
    {
    super.aboutToUpdate(event);
    }


/**
 * Stored as given, with no other effect in this class.
 */
public void setIsForTransfer(final Boolean isForTransfer)
    {
    this.isForTransfer = isForTransfer;
    }

public Boolean isForTransfer()
    {
    return(isForTransfer);
    }


/**
 * The Boolean is unboxed into the field, so passing null throws a NullPointerException.
 */
public void setUpdateDirtyFields(final Boolean updateDirtyFields)
    {
    this.updateDirtyFields = updateDirtyFields;
    }
    
/**
 * entityClass is set after the superclass handles the event, so this value takes precedence over
 * any value set there.
 */
public void aboutToInsert(DescriptorEvent event)
    {
    super.aboutToInsert(event);
    entityClass = "EquipmentDAO";
    }
}
