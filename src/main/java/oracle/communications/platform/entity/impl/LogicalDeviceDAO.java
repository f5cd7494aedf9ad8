/*
 * Extends the base logical device entity with per-business-interaction versioning. When a version
 * object exists for the current business interaction, most getters read from the version object
 * held in biVersion, and setters write both the base fields and that version. While a business
 * interaction is current, setters also record the names of changed attributes in dirtyFields. The
 * persistence callbacks record which callback is running in lifeCycleStatus, store the version,
 * and flush pending created, updated or deleted dependent objects through the JPA entity manager.
 * Version lookup picks the version whose business interaction oid matches the current one, or
 * whose valid-for start equals the interaction's valid-for end.
 */
package oracle.communications.platform.entity.impl;

import java.lang.reflect.Method;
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
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.LogicalDeviceVersion;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.inventory.api.util.ReflectionUtil;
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
 * @xo.hide
 */
@InstantiationCopyPolicy
@Entity(name="LogicalDevice")
@Table(name="LogicalDevice")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceDAO")
public class LogicalDeviceDAO extends LogicalDeviceBaseDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction. getVersionObject checks it and clears
	 * it when it no longer matches, while getCurrentVersionObject returns it unchecked.
	 */
	protected transient LogicalDeviceVersionDAO biVersion = null;
	/**
	 * Raised around internal state reads and copies, and lowered again afterwards; isIgnoreVersion
	 * exposes it.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set to true while prePersist and preUpdate(DescriptorEvent) store the version.
	 * preUpdate(DescriptorEvent) clears it on its early and normal exits.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs the base callback, so any preUpdate(DescriptorEvent)
	 * reached in that window returns at once.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag set from outside. The next preUpdate(DescriptorEvent) that gets past its early
	 * checks consumes it, runs only the base callback and resets it.
	 */
	protected transient boolean versionRemoved = false;
	// Track which lifecycle action is being executed. 0 = none, 1 = preRemove, 2 = prePersist, 3 = preUpdate, 4 = prePersist(desc), 5 = preUpdate(desc), 6 = postMerge 
	protected transient int lifeCycleStatus = 0; 
	// Collections for dependent object insert and update.  Any objects inserted or updated, will be managed by the top level object listener.
	protected transient java.util.Collection createdObjectsForVersioning = null; 
	/**
	 * Pending dependent objects. Each collection is flushed by the callbacks and then set to null,
	 * so a later callback does not flush the same objects twice.
	 */
	protected transient java.util.Collection updatedObjectsForVersioning = null; 
	protected transient java.util.Collection deletedObjectsForVersioning = null;
	/**
	 * Only stored and returned in this class.
	 */
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes written through this class's setters while a business interaction was
     * current. It is cleared on load and carried across a merge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, setters skip recording into dirtyFields. copyToVersionedObject turns it off on
	 * the target during a copy.
	 */
	protected transient boolean updateDirtyFields = true;


	/**
	 * Default Constructor for LogicalDeviceDAO.
	 */
	public LogicalDeviceDAO() {
		UserEnvironment env = null; // init

		// New devices start shown in business interaction views.
		this.visibility = BusinessInteractionItemVisibility.SHOW;

	}

	/* (non-Javadoc)
	 * @see oracle.communications.platform.entity.impl.LogicalDeviceBaseDAO#getDirtyAttributeNames(oracle.communications.platform.persistence.Persistent)
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity)
	{
		// Adds the names recorded by this class's setters to the base set, so a field set during a
		// business interaction is reported even if the base set does not include it.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		
		return dirtyAttributeList;
	}

	@Override
	public void postLoad()
	{
		// A freshly loaded instance has no running callback and no recorded setter changes.
		this.lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove()
	{
		// Status 1 marks removal. A read-only object is only logged, and removal still continues.
		this.lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this); 
		}
		// ignoreVersion stays raised for the state check and the disassociation, and is lowered
		// before the base preRemove runs.
		this.setIgnoreVersion(true);
		// Only objects not in ACTIVE state are detached from the business interaction; active ones
		// keep their association.
		if (!ObjectState.ACTIVE.equals(getObjectState()))
		{			
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}

		this.setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist()
	{
		// Status 2 marks persist. A read-only object is logged, but the persist continues.
		this.lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this); 
		}
		// The version is stored before the pending dependents are flushed.
		BusinessInteractionUtils.preStoreVersioned(this);
	    this.updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		
		// Pending created objects are persisted before pending updated objects are merged. Pending
		// deleted objects are not handled here, only in preUpdate(DescriptorEvent).
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null; // reset the collection
		}
		
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null; // reset the collection
		}
		super.prePersist();
	}
	
	@Override
	public void preUpdate()
	{
		// inPreUpdate is set only around the base call, so re-entry into
		// preUpdate(DescriptorEvent) from inside it is skipped.
		this.lifeCycleStatus = 3;
		this.inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}
	
	@Override
	public void postInsert(DescriptorEvent event)
	{
		// useWrapper is switched on before the base postInsert handles the event.
		useWrapper = true;
		super.postInsert(event);
	}
	
	
	@Override
	public void postMerge(DescriptorEvent event)
	{
		// Status 6 marks merge. After the base merge, the cached version is added back to the
		// versions collection if it is missing there.
		this.lifeCycleStatus = 6;
		super.postMerge(event);
		if (this.biVersion != null && this.getVersions() != null && (!this.getVersions().contains(this.biVersion)))
		{
			this.getVersions().add(this.biVersion);
		}
		// The event's original object is the instance that was merged. Its recorded dirty names
		// are copied here so they survive into the merged copy; the cast fails if that object is
		// not a LogicalDeviceDAO.
		LogicalDeviceDAO originalObject = (LogicalDeviceDAO) event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}
	
	@Override
	public void prePersist(DescriptorEvent event) {
		// Status 4 marks the descriptor-level persist event; the rest is left to the base.
		this.lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event)
	{
		// Status 5 is set before any early return, so even a skipped call leaves status 5 behind.
		// Deleted objects and calls made from inside preUpdate() stop here.
		this.lifeCycleStatus = 5;
		if (inPreUpdate || isDeleted())
		{
			// skip when called internally or when the object is deleted
			return;
		}
		
		// The event session is cast to UnitOfWorkImpl; another session type raises
		// ClassCastException. Any non-null "recalculateChangeSet" property skips the whole
		// callback.
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		// Skip while the change set is being recalculated
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null)
		{
			return;
		}

		// Pending dependent objects are processed by the listener defined on this entity.
		if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null) {
			// When any pending collection is non-null, even an empty one, only the base callback
			// runs. The collections are left as they are and no version is stored.
			super.preUpdate(event);
			return;
		}

		if (versionRemoved)
		{
			// The flag is consumed here, so only the first update after it is set takes this path.
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}
				
		// updateVersion is raised before the dirty check and lowered again when nothing changed,
		// so a clean object leaves no trace.
		this.updateVersion = true;
        if (!isDirty())
		{
    		this.updateVersion = false;
			return;
		}
        
		// A read-only object is logged and updateVersion is lowered, but the base update and the
		// version store still run.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
    		this.updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this); 
		}
		// The base update runs before the version is stored; the dependents are flushed after
		// both.
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Flush order here is delete, then merge, then persist. Each non-empty collection is
		// nulled after its flush, but an empty one is left non-null.
		if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
			for (Object o : deletedObjectsForVersioning) {
				jpaEM.remove(o);
			}
			deletedObjectsForVersioning = null; // reset the collection
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null; // reset the collection
		}
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null; // reset the collection
		}
		// Cleared last, so updateVersion is true only while this method stores the version and
		// flushes dependents.
		this.updateVersion = false;
	}

	@Override
	public String getId()
	{
		// When BusinessInteractionUtils.hasVersion(this) holds, the value comes from biVersion;
		// otherwise from the base field. The getters below follow the same pattern.
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getId();
		}
		return super.getId();
	}
	
	@Override
	public void setId(String id)
	{
		// The base field is written first and then the version, so both hold the value. The
		// attribute name is recorded only while updateDirtyFields is on and a business interaction
		// is current. The setters below follow the same pattern, each recording its own attribute
		// name.
		super.setId(id);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setId(id);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("id");	
		}
	}
	
	@Override
	public String getName()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getName();
		}
		return super.getName();
	}
	
	@Override
	public void setName(String name)
	{
		super.setName(name);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setName(name);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("name");	
		}
	}
	
	@Override
	public String getDescription()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getDescription();
		}
		return super.getDescription();
	}
	
	@Override
	public void setDescription(String description)
	{
		super.setDescription(description);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setDescription(description);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("description");	
		}
	}
	
	@Override
	public boolean getNoSpec()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getNoSpec();
		}
		return super.getNoSpec();
	}
	
	@Override
	public void setNoSpec(boolean noSpec)
	{
		super.setNoSpec(noSpec);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setNoSpec(noSpec);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("noSpec");	
		}
	}
	
	@Override
	public String getNativeEMSName()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getNativeEMSName();
		}
		return super.getNativeEMSName();
	}
	
	@Override
	public void setNativeEMSName(String nativeEMSName)
	{
		super.setNativeEMSName(nativeEMSName);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setNativeEMSName(nativeEMSName);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("nativeEMSName");	
		}
	}
	
	@Override
	public EMSServiceState getNativeEMSServiceState()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getNativeEMSServiceState();
		}
		return super.getNativeEMSServiceState();
	}
	
	@Override
	public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState)
	{
		super.setNativeEMSServiceState(nativeEMSServiceState);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setNativeEMSServiceState(nativeEMSServiceState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("nativeEMSServiceState");	
		}
	}
	
	@Override
	public EMSServiceState getNativeEMSAdminServiceState()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getNativeEMSAdminServiceState();
		}
		return super.getNativeEMSAdminServiceState();
	}
	
	@Override
	public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState)
	{
		super.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("nativeEMSAdminServiceState");	
		}
	}
	
	@Override
	public String getPhysicalLocation()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getPhysicalLocation();
		}
		return super.getPhysicalLocation();
	}
	
	@Override
	public void setPhysicalLocation(String physicalLocation)
	{
		super.setPhysicalLocation(physicalLocation);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setPhysicalLocation(physicalLocation);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("physicalLocation");	
		}
	}
	
	@Override
	public String getDeviceIdentifier()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getDeviceIdentifier();
		}
		return super.getDeviceIdentifier();
	}
	
	@Override
	public void setDeviceIdentifier(String deviceIdentifier)
	{
		super.setDeviceIdentifier(deviceIdentifier);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setDeviceIdentifier(deviceIdentifier);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("deviceIdentifier");	
		}
	}

	@Override
	public String getNetworkLocationEntityCode()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getNetworkLocationEntityCode();
		}
		return super.getNetworkLocationEntityCode();
	}
	
	@Override
	public void setNetworkLocationEntityCode(String NetworkLocationEntityCode)
	{
		super.setNetworkLocationEntityCode(NetworkLocationEntityCode);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setNetworkLocationEntityCode(NetworkLocationEntityCode);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			// The recorded name starts with a lower-case n, even though the parameter is
			// capitalized.
			dirtyFields.add("networkLocationEntityCode");	
		}
	}

	@Override
	public int getDeviceIdentifierSuffixNbr()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getDeviceIdentifierSuffixNbr();
		}
		return super.getDeviceIdentifierSuffixNbr();
	}
	
	@Override
	public void setDeviceIdentifierSuffixNbr(int deviceIdentifierSuffixNbr)
	{
		super.setDeviceIdentifierSuffixNbr(deviceIdentifierSuffixNbr);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setDeviceIdentifierSuffixNbr(deviceIdentifierSuffixNbr);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("deviceIdentifierSuffixNbr");	
		}
	}
	
	@Override
	public boolean getIsRootElement()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getIsRootElement();
		}
		return super.getIsRootElement();
	}
	
	@Override
	public void setIsRootElement(boolean isRootElement)
	{
		super.setIsRootElement(isRootElement);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setIsRootElement(isRootElement);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("isRootElement");	
		}
	}
	
	/**
	 * The audit getters below read from the version when one exists; none of them records dirty
	 * names.
	 */
	@Override
	public Date getLastModifiedDate()
	{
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
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("createdUser");	
		}
	}
	
	@Override
	public String getPartition()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getPartition();
		}
		return super.getPartition();
	}
	
	@Override
	public void setPartition(String partition)
	{
		super.setPartition(partition);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setPartition(partition);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("partition");	
		}
	}
	
	@Override
	public String getOwner()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getOwner();
		}
		return super.getOwner();
	}
	
	@Override
	public void setOwner(String owner)
	{
		super.setOwner(owner);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setOwner(owner);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("owner");	
		}
	}
	
	@Override
	public String getPermissions()
	{
		if (BusinessInteractionUtils.hasVersion(this))
		{
			return biVersion.getPermissions();
		}
		return super.getPermissions();
	}
	
	@Override
	public void setPermissions(String permissions)
	{
		super.setPermissions(permissions);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setPermissions(permissions);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("permissions");	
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
	public InventoryState getAdminState()
	{
		// Unlike the other getters, adminState is always read from the base field, even though
		// setAdminState also writes the version.
		return super.getAdminState();
	}
	
	@Override
	public void setAdminState(InventoryState adminState)
	{
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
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
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("activity");	
		}
	}
	
	@Override
	public LogicalDeviceLogicalDeviceRel getParentLogicalDevice()
	{
		// The stored relation is replaced by a fresh query only for a loaded, unchanged relation
		// on a persisted device. In any other case the stored value is returned as is.
		LogicalDeviceLogicalDeviceRel obj = super.getParentLogicalDevice();
		/* for a loaded relationship, look up the current relationship in which
		 * this device is the child */
		
		if (obj != null && !isNew() && !isTransient() && !obj.isNew() && !isDirty(this,"parentLogicalDevice"))
		{
			// The finder is closed in the finally block on every exit path, including the early
			// returns.
			Finder f = null;
			try {
				f = new FinderBean();
				List<String> params = new ArrayList<String>(4);
				List<Object> values = new ArrayList<Object>(4);
				f.setResultClass(LogicalDeviceLogicalDeviceRel.class);
				// Matches relations in which this device is the child and whose state is ACTIVE,
				// INACTIVE or QUEUED.
				String filter = "o.childLogicalDevice.entityId = :masterEntityIdParam AND ";
				params.add("masterEntityIdParam");
				values.add(Long.valueOf(this.getEntityId()));
				BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
				filter += "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
				params.add("activeParam");
				values.add(ObjectState.ACTIVE);
				params.add("inactiveParam");
				values.add(ObjectState.INACTIVE);
				params.add("queuedParam");
				values.add(ObjectState.QUEUED);
				f.setJPQLFilter(filter);
				f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
				// Descending entityId order makes the first result the newest relation; for
				// relations with entityId 12 and 40, the one with 40 is used.
				f.addDescendingOrdering(new String[]{"entityId"});
				Collection<LogicalDeviceLogicalDeviceRel> objects = f.findMatches();
				LogicalDeviceLogicalDeviceRel target = null;
				if ( objects.size() > 0 )
				{
					target = objects.iterator().next();
				}

				// If no matching relation exists, null is returned even though a relation was
				// loaded.
				if (target == null)
				{
					return null;
				}
				
				// Not in business interaction
				if (bi == null && Versioned.class.isAssignableFrom(target.getClass()))
				{
					((Versioned) target).setIgnoreVersion(true);
					// Outside a business interaction, the target's state is read with its version
					// flag raised. A DELETED or PLANNED target falls through to the oid comparison
					// below; any other state returns it.
					ObjectState objState = target.getObjectState();
					((Versioned) target).setIgnoreVersion(false);
					if (ObjectState.DELETED.equals(objState) || ObjectState.PLANNED.equals(objState))
					{
						// do nothing, can't use target
					}
					else
					{
						return target;
					}
				}
				else if (bi != null && Versioned.class.isAssignableFrom(target.getClass()))
				{
					// Inside a business interaction, a target with a version is hidden when that
					// version is QUEUED, PLANNED or DELETED and its activity is DELETE. For
					// example, a version that is QUEUED with activity DELETE makes this method
					// return null.
					if (BusinessInteractionUtils.hasVersion(target))
					{
						Versioned theMaster = target;
						Version theVersion = theMaster.getVersionObject();
						ObjectState objState = ((LifeCycleManaged) theVersion).getObjectState();
						if ((ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState)) && Activity.DELETE.equals(((LifeCycleManaged) theVersion).getActivity()))
						{
							obj = null; // pending version DELETE
							return null;
						}
					}
					else
					{
						((Versioned) target).setIgnoreVersion(true);
						// A target without a version is judged like the case outside a business
						// interaction: any state other than DELETED or PLANNED returns it.
						ObjectState objState = target.getObjectState();
						((Versioned) target).setIgnoreVersion(false);
						if (ObjectState.DELETED.equals(objState) || ObjectState.PLANNED.equals(objState))
						{
							// do nothing
						}
						else
						{
							return target;
						}
					}
				}

				// Reached when the target was not returned above. If the target has the same oid
				// as the loaded relation, the loaded instance is returned; otherwise the query
				// result replaces it.
				if (obj != null && target.getOid().equals(obj.getOid()))
				{
					// the loaded relationship is the one found - return it
					return obj;
				}
				
				obj = target;
			}
			finally {
				if (f != null) {
					f.close();
				}
			}
		}
		return obj;
	}
	
	@Override
	public void setParentLogicalDevice(LogicalDeviceLogicalDeviceRel parentLogicalDeviceRel)
	{
		// The argument must be a LogicalDeviceLogicalDeviceRelBaseDAO or null; any other type
		// raises ClassCastException.
		LogicalDeviceLogicalDeviceRelBaseDAO parentLogicalDevice = (LogicalDeviceLogicalDeviceRelBaseDAO) parentLogicalDeviceRel;
		
		this.getParentLogicalDevice();
		// existingObj is the stored field value from the base getter, not the result of the
		// query-based getter called just before.
		LogicalDeviceLogicalDeviceRel existingObj = super.getParentLogicalDevice();
		
		// Passing the same instance that is already stored changes nothing. The comparison is by
		// reference, not by oid.
		if (parentLogicalDevice == existingObj) {
			return;
		}

		// The device's own link is cleared first. The old relation's child link is cleared only in
		// the two cases named in the condition below.
		super.setParentLogicalDeviceOnly(null);
		
		BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
		if (existingObj != null && !existingObj.isDeleted() &&
		(
			// Not in business interaction and neither queued nor planned
			(bi == null && existingObj.getObjectState() != ObjectState.QUEUED && existingObj.getObjectState() != ObjectState.PLANNED)
			||
			// In business interaction, queued and with a version
			(bi != null  && existingObj.getObjectState() == ObjectState.QUEUED && existingObj.getVersionObject() != null)
		)) {
			((LogicalDeviceLogicalDeviceRelBaseDAO) existingObj).setChildLogicalDeviceOnly(null);
		}

		// A transient new parent relation is persisted first, but only inside an active
		// transaction and for a persisted device.
		if (this.isTransactionActive() && parentLogicalDevice != null && !parentLogicalDevice.isDeleted() && this.isPersistent()) { 
			if (parentLogicalDevice.isTransient()) {
				// Persist the parent as it has not yet been persisted
				this.getPersistenceManager().persist(parentLogicalDevice);
			}
		}
	
		// The link is set on both sides: this device stores the relation, and a relation that is
		// not deleted gets this device as its child.
		super.setParentLogicalDeviceOnly(parentLogicalDevice);
		if (parentLogicalDevice != null && !parentLogicalDevice.isDeleted()) {
			parentLogicalDevice.setChildLogicalDevice(this);
		}
	}

	// Get top level version object
	@Override
	public LogicalDeviceVersionDAO getCurrentVersionObject()
	{
		// Returns the cache without the business interaction and deletion checks that
		// getVersionObject performs.
		return this.biVersion;
	}

	@Override
	public LogicalDeviceVersionDAO getVersionObject(boolean returnDeleted)
	{
		// With returnDeleted, a cached version that is deleted is returned directly. Otherwise the
		// call goes to the lookup that skips deleted versions or to the one that keeps them.
		if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion))
		{
			return this.biVersion;
		}
		if (!returnDeleted)
		{
			return this.getVersionObject();
		}
		else
		{
			return this.getVersionObjectWithDeleted(returnDeleted);
		}
	}
	
	@Override
	public LogicalDeviceVersionDAO getVersionObject()
	{
		// Without a user environment or a current business interaction, there is no version, and
		// the cache is left untouched.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null; // init
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		LifeCycleManaged lcm = null;
		if (bi == null)
		{
			return null;
		}

		// The cache is kept only when it is not deleted, belongs to a business interaction with
		// the same oid, and has a positive entityId. Any other cached value is dropped before the
		// scan.
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
					return biVersion;
				}
				else {
					biVersion = null;
				}
			}
		}
		Collection<LogicalDeviceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (LogicalDeviceVersion version : theVersions) {
				// Deleted versions are skipped.
				if (isDeleted(version)) {
					continue;
				}
				lcm = (LifeCycleManaged) version;
				boolean found = false; // init
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// A version tied to a business interaction matches on oid. A version with no
				// business interaction matches when its valid-for start equals the current
				// interaction's valid-for end; for example, an interaction ending at T matches a
				// version starting at T.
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
					// The first match in collection order is cached and returned.
					biVersion = (LogicalDeviceVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	private  LogicalDeviceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
	{
		// Same cache check and matching as getVersionObject, except that the scan below also
		// considers deleted versions.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null; // init
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		LifeCycleManaged lcm = null;
		if (bi == null)
		{
			return null;
		}

		if (biVersion != null) {
			if (isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
					return biVersion;
				}
				else {
					biVersion = null;
				}
			}
		}
		Collection<LogicalDeviceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (LogicalDeviceVersion version : theVersions) {
				lcm = (LifeCycleManaged) version;
				boolean found = false; // init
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
					biVersion = (LogicalDeviceVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	@Override
	public LogicalDeviceVersionDAO getNonTransientVersionObject()
	{
		// Same matching as getVersionObject, skipping deleted versions, but it neither reads nor
		// updates the biVersion cache.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null; // init
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		LifeCycleManaged lcm = null;
		if (bi == null)
		{
			return null;
		}

		Collection<LogicalDeviceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (LogicalDeviceVersion version : theVersions) {
				if (isDeleted(version))	continue;
				lcm = (LifeCycleManaged) version;
				boolean found = false; // init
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
					return (LogicalDeviceVersionDAO) version;
				}
			}
		}
		return null;
	}

	// Set top level version object
	@Override
	public void setVersionObject(LogicalDeviceVersion version)
	{
		// Replaces the cache without checks; the cast fails for a version that is not a
		// LogicalDeviceVersionDAO.
		this.biVersion = (LogicalDeviceVersionDAO) version;
	}
	
	@Override
	public void copyToVersionObject(Version versionObject)
	{
		// Both flags are raised for the copy. A new version receives a full copyTo, while an
		// existing one uses the two-argument copyTo.
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (isNew(versionObject))
		{
			this.copyTo((LogicalDeviceBaseDAO) versionObject);
		}
		else
		{
			this.copyTo((LogicalDeviceBaseDAO) versionObject, true);
		}
		if (!isNew(versionObject))
		{
			// An existing version whose master is not dirty returns early, after both flags are
			// lowered again.
			if (!this.isDirty())
			{
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet2 = null; // init
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
			dirtySet2 = this.getDirtyAttributeNames(this);
				
			for (String dirtyAttribute2 : dirtySet2) {
					dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
				}
				
		}
		// Both flags are lowered on every path out of the method.
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		((LogicalDeviceDAO) versioned).setUpdateDirtyFields(false);
		// The target's dirty-name recording is already off, and both objects have ignoreVersion
		// raised, so copied primitive values go to base fields and are not recorded as dirty.
		// Recording and flags are restored afterwards. The target must be a LogicalDeviceDAO.
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		this.copyPrimitiveTypesTo((LogicalDeviceBaseDAO) versioned);
		((LogicalDeviceDAO) versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	@Override
	public boolean isIgnoreVersion()
	{
		return this.ignoreVersion;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion)
	{
		this.ignoreVersion = ignoreVersion;
	}

	/**
	 * These three collections are read by the persist and update callbacks, which flush them and
	 * set them back to null.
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
	 * Set by callers before an update; preUpdate(DescriptorEvent) consumes it.
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Reports the code written by the most recent callback; postLoad resets it to 0.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	public void setIsForTransfer(Boolean asIsTransfer) {
		this.isForTransfer = asIsTransfer;
	}
	
	public Boolean isForTransfer() {
		return isForTransfer;
	}

	 public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		  // The Boolean is unboxed into a primitive, so passing null raises NullPointerException.
		  this.updateDirtyFields = updateDirtyFields; 
 	  }
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {		
		super.aboutToInsert(event);
		// entityClass is assigned after the base aboutToInsert, so this value is the one in effect
		// for the insert.
		this.entityClass = "LogicalDeviceDAO";
	}

	// Falls back to looking up the network entity code from the denormalized code via reflection.
	@Override
	public NetworkEntityCode getNetworkEntityCode() {
		// A stored network entity code is returned as is; the lookup below runs only when the
		// stored code is null.
		NetworkEntityCode networkEntityCode = super.getNetworkEntityCode();
		if(networkEntityCode == null) {
			String denormalizedNEC = this.getNetworkLocationEntityCode();
			// A null or empty denormalized code gives null without any lookup.
			if(denormalizedNEC == null || denormalizedNEC.isEmpty()) {
				return null;
			}
			try {	
				// first getting all the reflection objects.
				Class locWorker = Class.forName("oracle.communications.inventory.api.location.impl.LocationWorker");
				Method getNELDelimitor = ReflectionUtil.getMethod(locWorker, "getNetworkEntityLocationDelimiter", new Class[]{});
				String delimitor = (String) getNELDelimitor.invoke(locWorker, (Object[]) null);
				Method getNELDelimitorEnabled = ReflectionUtil.getMethod(locWorker, "getNetworkCodeDelimiterEnabled", new Class[]{});
				// The enabled result is turned into a string and then parsed, so only a string
				// equal to "true", ignoring case, counts as enabled.
				String delimitorEnabled = String.valueOf(getNELDelimitorEnabled.invoke(locWorker, (Object[]) null));
				
				// The lookup runs when the delimiter is disabled, or when it is enabled and the
				// code contains it; otherwise the result stays null.
				if(denormalizedNEC != null && (!Boolean.valueOf(delimitorEnabled) || denormalizedNEC.contains(delimitor))) {
					Class invHelper = Class.forName("oracle.communications.platform.persistence.PersistenceHelper");
					Method getLctMgr = ReflectionUtil.getMethod(invHelper, "makeLocationManager", new Class[]{});
					Object locMgr = getLctMgr.invoke(null);
					Class locMgrClass = Class.forName("oracle.communications.inventory.api.location.LocationManager");
					Method methodFindNEC = ReflectionUtil.getMethod(locMgrClass, "findNetworkEntityLocation", new Class[]{String.class});
					Object newNEC = methodFindNEC.invoke(locMgr, new Object[]{denormalizedNEC});		
					// Only a NetworkEntityCode result is accepted. The found code is returned
					// without being stored, so each call repeats the lookup.
					if (newNEC instanceof NetworkEntityCode){
						networkEntityCode = (NetworkEntityCode) newNEC;
					}
				}
			} catch (Exception ex){	
				// reflection failures are ignored
			}

		}
		// Any reflection or lookup exception is swallowed, so a failure gives null rather than an
		// error.
		return networkEntityCode;

	}

	
}
