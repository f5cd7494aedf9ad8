/*
 * Persists a physical device as a JPA entity and adds business-interaction versioning on top of
 * the inherited base fields. When a business interaction is active and
 * BusinessInteractionUtils.hasVersion reports a version, the getters read from the cached version
 * object biVersion, and the setters write to both this master and that version while recording the
 * changed field name in dirtyFields. The lifecycle callbacks record a numeric status, run
 * preStoreVersioned, and write the queued created, updated and deleted version objects through the
 * JPA entity manager, then null each queue. The version object for the current business
 * interaction is found either by its business interaction oid or by a start date that equals the
 * interaction's end date, and it is cached in biVersion. The parent relation getter runs a query
 * for the live relation with the highest entityId and filters the result by object state.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PhysicalDeviceVersion;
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
 * Entity mapped to the PhysicalDevice table with discriminator PhysicalDeviceDAO; all the fields
 * it adds are transient, so they hold only in-memory versioning and change-tracking state for the
 * current unit of work.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDevice")
@Table(name = "PhysicalDevice") 
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceDAO")
public class PhysicalDeviceDAO extends PhysicalDeviceBaseDAO {

	private static final long serialVersionUID = 1L;

    /**
     * Cached version object for the current business interaction; set by getVersionObject,
     * getVersionObjectWithDeleted or setVersionObject, and cleared when it is deleted or belongs
     * to a different interaction.
     */
    protected transient PhysicalDeviceVersionDAO biVersion = null;
    /**
     * Held true around work that must act on the master itself, as in preRemove,
     * copyToVersionObject and copyToVersionedObject, then set back to false.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true by prePersist() and left true; in preUpdate(event) it is true only while the dirty
     * path runs and is reset to false on every exit from that path.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() delegates to its superclass; preUpdate(event) returns at once
     * while it is set.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(event) that reaches its check clears it and delegates
     * straight to the superclass, skipping the dirty check and the queue writes.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * The three queues are filled by their setters and written by the callbacks: created objects
     * are persisted, updated objects are merged and deleted objects are removed, and each queue is
     * set to null after it is written.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Stored and returned through setIsForTransfer and isForTransfer, with no other use in this
     * class.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of fields changed through the setters below while a business interaction is active;
     * cleared on load, carried over on merge and added to the dirty attribute names.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Turned off during copyToVersionedObject so that values copied onto a master are not recorded
     * as the user's changes.
     */
    protected transient boolean updateDirtyFields = true;


    public PhysicalDeviceDAO( )
    {
        UserEnvironment env = null;
		// New devices start out visible in business interaction views.
		visibility = BusinessInteractionItemVisibility.SHOW;
	}
    
    @Override
    public Object clone()
  	{
  		// Builds a fresh instance through the constructor, so the copy starts with this class's
  		// defaults, and then fills it through copyTo.
  		PhysicalDeviceDAO obj = new PhysicalDeviceDAO();
  		copyTo(obj);
  		return obj;
  	}
    
    /**
	 * Returns a set of attribute names that have changed since the
	 * given full object state was loaded from the persistent store.
	 * <p>
	 * It is overwritten here to include the dirty fields that are kept
	 * separately.
	 *
	 * @param entity the full object state
	 *
	 * @return the attribute names
	 *
	 * @see Persistent
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity)
	{
	    // The result is the union of the base comparison and the names the setters recorded; for
	    // example base {"name"} plus dirtyFields {"name","owner"} gives {"name","owner"}, because
	    // a Set drops the duplicate.
	    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
	    dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

    @Override
    public void postLoad()
    {
        lifeCycleStatus = 0;
        // A freshly loaded state has no pending setter changes, so names left over from an earlier
        // use of the instance must not leak into the next dirty check.
        dirtyFields.clear();
        super.postLoad();
    }
    
    @Override
    public void preRemove()
    {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) 
        {
            // A read-only object is only logged here; the removal still goes ahead.
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // The flag is true only for the object state check and the detaching step, and it is
        // restored before super.preRemove runs.
        setIgnoreVersion(true);
        // Objects in any state other than ACTIVE are detached from their business interaction
        // before removal; ACTIVE objects are removed without that step.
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
        if (BusinessInteractionUtils.isReadOnly(this)) 
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // The queues are read only after preStoreVersioned returns, so objects that are in them by
        // that point are written in this same callback.
        BusinessInteractionUtils.preStoreVersioned(this);
        // Left true after prePersist finishes, unlike preUpdate(event), which resets it.
        updateVersion = true;
        // Queued objects are written through the entity manager of the session that manages this
        // entity.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Created objects are persisted before updated objects are merged; the deleted queue is
        // not read in this callback, only in preUpdate(event).
        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
        {
            for( Object o : createdObjectsForVersioning)
            {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
        {
            for( Object o : updatedObjectsForVersioning)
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
        // While this flag is set, preUpdate(event) returns right after recording status 5, so a
        // call that reaches it during super.preUpdate() does no versioning work.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event)
    {
        // Sets the inherited useWrapper flag before the superclass handles the insert event.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event)
    {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // After the merge, the cached version is put back into the versions collection if it is
        // missing; the contains check keeps it from being added twice.
        if(biVersion!=null && this.getVersions()!=null && !this.getVersions().contains(biVersion))
            this.getVersions().add(biVersion);
        
        // The original object must be a PhysicalDeviceDAO, or the cast throws. Its recorded dirty
        // names are copied onto the merged copy so that both report the same changes.
        PhysicalDeviceDAO originalObject = (PhysicalDeviceDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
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
        // The status is recorded before any of the early returns, so it reads 5 even when no work
        // is done.
        lifeCycleStatus = 5;
        // Deleted objects, and calls made during the no-argument preUpdate, are skipped entirely.
        if (inPreUpdate || isDeleted() )
            return;
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any non-null value under this session property makes the callback return without
        // delegating to the superclass.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null)
			return;
        // If any queue is non-null, even an empty one, only the superclass runs: preStoreVersioned
        // is not called and the queues are not written here.
        if(deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null)
        {
            super.preUpdate(event);
            return;
        }
        // The flag is cleared before delegating, so only one update pass takes this path.
        if (versionRemoved)
        {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }
        updateVersion = true;
        // A clean object has nothing to version, so updateVersion goes back to false and the
        // callback returns without delegating.
        if (! isDirty())           
        {
            updateVersion = false;
            return;
        }
        // For a read-only object the update is logged and updateVersion turns off, but the
        // superclass update and preStoreVersioned still run below.
        if (BusinessInteractionUtils.isReadOnly(this)) 
        {
            updateVersion = false; 
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        super.preUpdate(event);
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        // Queues are written in the order remove, merge, persist; each one is set to null after it
        // is written, so a later pass does not write it again.
        if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
        {
            for( Object o : deletedObjectsForVersioning)
                jpaEM.remove(o);
            deletedObjectsForVersioning = null;
        }
        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
        {
            for( Object o : updatedObjectsForVersioning)
                jpaEM.merge(o);
            updatedObjectsForVersioning = null;
        }

        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
        {
            for( Object o : createdObjectsForVersioning)
                jpaEM.persist(o);
            createdObjectsForVersioning = null;
        }
        updateVersion = false;
    }

    @Override
    public String getId()
    {

        // Every getter below follows the same pattern: when hasVersion is true it reads the
        // business interaction's version copy, otherwise it reads the master's base field.
        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getId();
        }
        return super.getId();
    }
    @Override
    public void setId(String id)
    {
        // Every setter below first updates the master, then mirrors the value into the version
        // when there is one, and then records the field name only if updateDirtyFields is on and a
        // business interaction is active. For example, setName("X") under an interaction that has
        // a version sets both copies to "X" and adds "name".
        super.setId(id);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setId(id);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("id");
    }
    @Override
    public String getName()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getName();
        }
        return super.getName();
    }
    @Override
    public void setName(String name)
    {
        super.setName(name);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setName(name);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("name");
    }
    @Override
    public String getDescription()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getDescription();
        }
        return super.getDescription();
    }
    @Override
    public void setDescription(String description)
    {
        super.setDescription(description);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setDescription(description);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("description");
    }
    @Override
    public boolean getNoSpec()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getNoSpec();
        }
        return super.getNoSpec();
    }
    @Override
    public void setNoSpec(boolean noSpec)
    {
        super.setNoSpec(noSpec);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setNoSpec(noSpec);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("noSpec");
    }
    @Override
    public String getPhysicalAddress()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getPhysicalAddress();
        }
        return super.getPhysicalAddress();
    }
    @Override
    public void setPhysicalAddress(String physicalAddress)
    {
        super.setPhysicalAddress(physicalAddress);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setPhysicalAddress(physicalAddress);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("physicalAddress");
    }
    @Override
    public String getPhysicalLocation()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getPhysicalLocation();
        }
        return super.getPhysicalLocation();
    }
    @Override
    public void setPhysicalLocation(String physicalLocation)
    {
        super.setPhysicalLocation(physicalLocation);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setPhysicalLocation(physicalLocation);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("physicalLocation");
    }
    @Override
    public String getSerialNumber()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getSerialNumber();
        }
        return super.getSerialNumber();
    }
    @Override
    public void setSerialNumber(String serialNumber)
    {
        super.setSerialNumber(serialNumber);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setSerialNumber(serialNumber);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("serialNumber");
    }
    @Override
    public String getNativeEMSName()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getNativeEMSName();
        }
        return super.getNativeEMSName();
    }
    @Override
    public void setNativeEMSName(String nativeEMSName)
    {
        super.setNativeEMSName(nativeEMSName);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setNativeEMSName(nativeEMSName);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("nativeEMSName");
    }
    @Override
    public String getNetworkLocationCode()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getNetworkLocationCode();
        }
        return super.getNetworkLocationCode();
    }
    @Override
    public void setNetworkLocationCode(String networkLocationCode)
    {
        super.setNetworkLocationCode(networkLocationCode);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setNetworkLocationCode(networkLocationCode);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("networkLocationCode");
    }
    @Override
    public boolean getIsRootElement()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getIsRootElement();
        }
        return super.getIsRootElement();
    }
    @Override
    public void setIsRootElement(boolean isRootElement)
    {
        super.setIsRootElement(isRootElement);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setIsRootElement(isRootElement);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("isRootElement");
    }
    /**
     * The last-modified, created, start and end dates have no setter in this class; they are only
     * routed to the version copy when one exists.
     */
    @Override
    public Date getLastModifiedDate()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }
    @Override
    public String getLastModifiedUser()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }
    @Override
    public Date getCreatedDate()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }
    @Override
    public String getCreatedUser()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }
    @Override
    public void setCreatedUser(String createdUser)
    {
        super.setCreatedUser(createdUser);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setCreatedUser(createdUser);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("createdUser");
    }
    @Override
    public String getPartition()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getPartition();
        }
        return super.getPartition();
    }
    @Override
    public void setPartition(String partition)
    {
        super.setPartition(partition);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setPartition(partition);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("partition");
    }
    @Override
    public String getOwner()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getOwner();
        }
        return super.getOwner();
    }
    @Override
    public void setOwner(String owner)
    {
        super.setOwner(owner);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setOwner(owner);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("owner");
    }
    @Override
    public String getPermissions()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getPermissions();
        }
        return super.getPermissions();
    }
    @Override
    public void setPermissions(String permissions)
    {
        super.setPermissions(permissions);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setPermissions(permissions);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("permissions");
    }
    @Override
    public Date getStartDate()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }
    @Override
    public Date getEndDate()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }
    @Override
    public InventoryState getAdminState()
    {
        // Unlike the other getters, this one reads the master's value even when a version exists,
        // while setAdminState below still writes to both copies.
        return super.getAdminState();
    }
    @Override
    public void setAdminState(InventoryState adminState)
    {
        super.setAdminState(adminState);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setAdminState(adminState);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("adminState");
    }
    @Override
    public ObjectState getObjectState()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }
    @Override
    public void setObjectState(ObjectState objectState)
    {
        super.setObjectState(objectState);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setObjectState(objectState);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("objectState");
    }
    @Override
    public Activity getActivity()
    {

        if(BusinessInteractionUtils.hasVersion(this))    
        {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }
    @Override
    public void setActivity(Activity activity)
    {
        super.setActivity(activity);
        if(BusinessInteractionUtils.hasVersion(this))
            biVersion.setActivity(activity);

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("activity");
    }
    
    @Override
    public PhysicalDevicePhysicalDeviceRel getParentPhysicalDevice()
    {
        
	// The stored relation is returned directly when it is null, when this object or the relation
	// is new, when this object is transient, or when the field is already dirty; only a loaded,
	// unchanged link is queried again.
	PhysicalDevicePhysicalDeviceRel obj = super.getParentPhysicalDevice();
		
	if(obj == null || isNew() || isTransient() || obj.isNew() || isDirty(this, "parentPhysicalDevice"))
	    return obj;
		
	Finder f = null;
	try 
	{
	    f = new FinderBean();
	    List<String> params = new ArrayList<String>(4);
	    List<Object> values = new ArrayList<Object>(4);
	    f.setResultClass(PhysicalDevicePhysicalDeviceRel.class);
	    // Matches relations whose child is this device and whose state is ACTIVE, INACTIVE or
	    // QUEUED.
	    String filter = "o.childPhysicalDevice.entityId = :masterEntityIdParam AND ";
	    params.add("masterEntityIdParam");
	    values.add(getEntityId());
	    BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
	    filter += "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
	    params.add("activeParam");
	    values.add(ObjectState.ACTIVE);
	    params.add("inactiveParam");
	    values.add(ObjectState.INACTIVE);
	    params.add("queuedParam");
	    values.add(ObjectState.QUEUED);
	    f.setJPQLFilter(filter);
	    f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));

	    // Descending entityId order makes the first match the one with the highest entityId; the
	    // others are ignored.
	    f.addDescendingOrdering(new String[]{"entityId"});
	    Collection<PhysicalDevicePhysicalDeviceRel> objects = f.findMatches();
	    PhysicalDevicePhysicalDeviceRel target = null;
	    if(objects.size() > 0)
		target = objects.iterator().next();
	    if(target == null)
		return null;
	    // With no business interaction, the target's own state is read with version routing off,
	    // and the target is returned unless that state is DELETED or PLANNED.
	    if(bi == null && Versioned.class.isAssignableFrom(target.getClass()))
	    {
		target.setIgnoreVersion(true);
		ObjectState objState = target.getObjectState();
		target.setIgnoreVersion(false);
		if(!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState))
		{
		    return target;
		}
	    }
	    else if(bi != null && Versioned.class.isAssignableFrom(target.getClass()))
	    {
		// Under a business interaction, a relation whose version is QUEUED, PLANNED or DELETED
		// with activity DELETE counts as gone and yields null; other version states fall through
		// to the identity check below.
		if (BusinessInteractionUtils.hasVersion(target))
		{
		    Versioned theMaster = target;
		    Version theVersion = theMaster.getVersionObject();
		    ObjectState objState = ((LifeCycleManaged)theVersion).getObjectState();
		    if((ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState)) &&
			Activity.DELETE.equals(((LifeCycleManaged)theVersion).getActivity()))
			return null;
		}
		else
		{
		    // A target without a version is handled the same way as in the case with no business
		    // interaction.
		    target.setIgnoreVersion(true);
		    ObjectState objState = target.getObjectState();
		    target.setIgnoreVersion(false);
		    if(!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState))
		    {
			return target;
		    }
		}
	    }
	    // Reached when none of the checks above returned, for example with no interaction and a
	    // PLANNED target. The loaded instance is kept if it has the same oid; otherwise the query
	    // result is returned.
	    if(obj != null && target.getOid().equals(obj.getOid()))
		return obj;
	    obj = target;
	    return obj;
	}
	finally 
	{
	    // The finder is closed in the finally block on every return path, including the early null
	    // return.
	    if(f != null)
		f.close();
	}
    }

    @Override
    public void setParentPhysicalDevice(PhysicalDevicePhysicalDeviceRel parentPhysicalDeviceRel)
    {
        // The argument must be null or a PhysicalDevicePhysicalDeviceRelBaseDAO, or the cast
        // throws.
        PhysicalDevicePhysicalDeviceRelBaseDAO parentPhysicalDevice = 
            (PhysicalDevicePhysicalDeviceRelBaseDAO) parentPhysicalDeviceRel;

        // Ensure the existing value is loaded before it is compared with the new one.
        getParentPhysicalDevice();
        // Reads the raw field after the load, without the query-based lookup.
        PhysicalDevicePhysicalDeviceRel existingObj = super.getParentPhysicalDevice();
		
    	// Uses a reference comparison, so passing the same instance again changes nothing.
    	if (parentPhysicalDevice != existingObj)
    	{ 
    	    // the way that the field is set is to first break the link between the old object and
    		// this new (setting the inverse field to null), then to set the field (and its inverse
    		// to point to this.
    		super.setParentPhysicalDeviceOnly(null);
        
	        // The old relation's child link is cleared only if that relation is not deleted and
	        // either there is no interaction and its state is neither QUEUED nor PLANNED, or there
	        // is an interaction and it is QUEUED with a version object.
	        BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
	    	if (existingObj != null && // there was a non-null existing object anyway
	    	    !existingObj.isDeleted() && (
	    	    // and one of these cases - 1. non-BI 2. shadow BI
	    	    ((bi == null && existingObj.getObjectState() != ObjectState.QUEUED && existingObj.getObjectState() != ObjectState.PLANNED) // non 'bi' user
	    	    || (bi != null && existingObj.getObjectState() == ObjectState.QUEUED && existingObj.getVersionObject() != null))))// BI with a version object
	    	{
	    	    // set the inverse field to null - need to go via '*BaseDAO' method for 'hidden setter'
	    	    ((PhysicalDevicePhysicalDeviceRelBaseDAO)existingObj).setChildPhysicalDeviceOnly(null);
	    	}
	        // A transient new relation is persisted before it is linked, but only when a
	        // transaction is active and this device is already persistent.
	        if (isTransactionActive() && parentPhysicalDevice != null && !parentPhysicalDevice.isDeleted() && isPersistent() && parentPhysicalDevice.isTransient())
	        {
	      	    getPersistenceManager().persist(parentPhysicalDevice);
	        }
	        super.setParentPhysicalDeviceOnly(parentPhysicalDevice);
	
	        // The inverse side is set last, and only for a relation that is not deleted.
	        if (parentPhysicalDevice != null && !parentPhysicalDevice.isDeleted())
	        {
                
	            parentPhysicalDevice.setChildPhysicalDevice(this);

	        }
    	}
    }
    
    @Override
    public PhysicalDeviceVersionDAO getCurrentVersionObject()
    {
	// Returns the cache as it is, without checking the interaction or searching the versions.
	return biVersion;
    }
    
    
    @Override
    public PhysicalDeviceVersionDAO getVersionObject(boolean returnDeleted)
    {
        // A deleted cached version is returned only when returnDeleted is true; false uses the
        // normal lookup, which skips deleted versions, and true otherwise uses the lookup that
        // includes them.
        if(returnDeleted && biVersion != null && isDeleted(biVersion))
            return biVersion;
        if(!returnDeleted)
            return getVersionObject();
        return getVersionObjectWithDeleted(returnDeleted);
    }
    
    
    @Override
    public PhysicalDeviceVersionDAO getVersionObject()
    {
    
	// With no user environment or no business interaction there is no version, so null is returned
	// and the cache is left unchanged.
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    
	BusinessInteraction bi = null;
    
	if (env != null)
	{
	    bi = (BusinessInteraction)env.getBusinessInteraction();
	}
    
	if(bi == null)
	    return null;
	
    // The cache is reused only when it is not deleted, belongs to the same interaction by oid and
    // has a positive entityId; in every other case it is cleared and the versions are searched
    // again.
    if(biVersion != null)
    {
        if (isDeleted(biVersion)) 
	    {
		biVersion = null;
    	} 
	    else 
	    {
	        
	        BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	        if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
	            return biVersion;
            
	        biVersion = null;
	    }
    }
     
	// Searches the versions in collection order and skips deleted ones. A version matches if its
	// interaction has the same oid, or if it has no interaction and its validFor start equals the
	// interaction's validFor end. The first match is cached and returned.
	Collection<PhysicalDeviceVersion> theVersions = this.getVersions();
    
	if(!Utils.isEmpty(this.getVersions()))
	{
	    for(PhysicalDeviceVersion version : theVersions)
	    {
	        if (isDeleted(version)) 
            {
	            continue;
	        }
            
	        LifeCycleManaged lcm = (LifeCycleManaged)version;
	        boolean found = false;
	        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();
	        
	        if(versionBI != null)
	        {
	            if(versionBI.getOid().equals(bi.getOid()))
	                found = true;
	        }
	        else
	        {
	            if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	                found = true;
	        }
	        
	        if(found)
	        {
	            biVersion = (PhysicalDeviceVersionDAO)version;
	            return biVersion;
	        }
	    }
	}
	
	return null;
    }
    
    
    /**
     * Works like getVersionObject, except that deleted versions are not skipped during the search;
     * a deleted cached version is still dropped before the search starts.
     */
    private PhysicalDeviceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
    {
        
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    
	BusinessInteraction bi = null;
    
	if (env != null)
	{
	    bi = (BusinessInteraction)env.getBusinessInteraction();
	}
    
	if(bi == null)
	    return null;
     
    if(biVersion != null)
    {
        
        if (isDeleted(biVersion)) 
	    {
		    biVersion = null;
    	} 
	    else 
	    {
	        
	        BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	        if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
	            return biVersion;
            
	        biVersion = null;
	    }
    }
    
    Collection<PhysicalDeviceVersion> theVersions = this.getVersions();
    
	if(!Utils.isEmpty(this.getVersions()))
	{
	    for(PhysicalDeviceVersion version : theVersions)
	    {
			LifeCycleManaged lcm = (LifeCycleManaged)version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
        	
			if(versionBI != null)
			{
				if(versionBI.getOid().equals(bi.getOid()))
	            found = true;
			}
			else
			{
				if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
					found = true;
			}        
			if(found)
			{
				biVersion = (PhysicalDeviceVersionDAO)version;
				return biVersion;
			}
		}
	}
    
	return null;
	}
	
    @Override
    public PhysicalDeviceVersionDAO getNonTransientVersionObject()
    {
    
	// Uses the same matching rules as getVersionObject but never reads or writes biVersion, so it
	// always searches the versions collection.
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    
	BusinessInteraction bi = null;
    
	if (env != null)
	{
	    bi = (BusinessInteraction)env.getBusinessInteraction();
	}
    
	if(bi == null)
	    return null;
        
	Collection<PhysicalDeviceVersion> theVersions = this.getVersions();
    
	if(!Utils.isEmpty(this.getVersions()))
	{
	    for(PhysicalDeviceVersion version : theVersions)
	    {
	        if (isDeleted(version)) 
            {
	            continue;
	        }
            
	        LifeCycleManaged lcm = (LifeCycleManaged)version;
	        boolean found = false;
	        BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	        TimePeriod tp = lcm.getValidFor();
	        
	        if(versionBI != null)
	        {
	            if(versionBI.getOid().equals(bi.getOid()))
	                found = true;
	        }
	        else
	        {
	            if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
	                found = true;
	        }
	        
	        if(found)
	        {
	            return (PhysicalDeviceVersionDAO)version;
	        }
	    }
	}
      
	return null;
    }
    
	
	
    @Override
    public void setVersionObject(PhysicalDeviceVersion version)
    {
		// The argument must be a PhysicalDeviceVersionDAO or null; null clears the cache, so the
		// next getVersionObject searches again.
		biVersion = (PhysicalDeviceVersionDAO)version;
	}
    
 	
    @Override
    public void copyToVersionObject(Version versionObject)
    {
        // Both flags are set before copying and restored on each of the two return paths below.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version receives a plain copy; an existing version uses the copyTo overload that
        // takes true.
        if(isNew(versionObject))
        {
        copyTo((PhysicalDeviceBaseDAO) versionObject);
        }
        else
        {
            copyTo((PhysicalDeviceBaseDAO) versionObject, true);
	    }        
        if(!isNew(versionObject))
        {
            // When the master is clean, the flags are restored and the method returns at once.
            if(!isDirty())
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet = null;
            HashMap<String,String> dirtyMap = new HashMap<String,String>();
            dirtySet = this.getDirtyAttributeNames(this);
            for( String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
	}

    
    @Override
    public void copyToVersionedObject(Versioned versioned)
	{
        ((PhysicalDeviceDAO)versioned).setUpdateDirtyFields(false);
        // The target must be a PhysicalDeviceDAO. Dirty tracking on the target is off while the
        // primitive values are copied, so setters reached during the copy do not add names to its
        // dirtyFields; both objects ignore versioning until the copy ends.
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((PhysicalDeviceBaseDAO) versioned);
        ((PhysicalDeviceDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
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
     * Each queue getter returns the stored reference itself, and each setter stores the given
     * collection; the callbacks replace the field with null after writing it.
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
    public boolean isVersionRemoved()
    {
        return versionRemoved;
    }
    /**
     * Setting this to true makes the next preUpdate(event) that reaches its check delegate
     * straight to the superclass.
     */
    public void setVersionRemoved(boolean versionRemoved)
    {
        this.versionRemoved = versionRemoved;
    }

	/**
	 * Returns the code recorded by the last callback, using the values listed at the field.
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
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event )
    {
        super.aboutToInsert( event );
    	// The value is assigned after super.aboutToInsert returns, so it overrides anything the
    	// superclass assigned to this field.
    	entityClass="PhysicalDeviceDAO";
    }
}
