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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalConnectorVersion;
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

@InstantiationCopyPolicy()
@Entity(name = "PhysicalConnector")
@Table(name = "PhysicalConnector")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalConnectorDAO")

public class PhysicalConnectorDAO extends PhysicalConnectorBaseDAO  {
	private static final long serialVersionUID = 1L;
	protected transient PhysicalConnectorVersionDAO biVersion = null;
	
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	/**
	 * lifeCycleStatus records the last callback run. The values are 0 postLoad, 1 preRemove, 2
	 * prePersist(), 3 preUpdate(), 4 prePersist(event), 5 preUpdate(event) and 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	/**
	 * Versioning state is per-instance and transient. None of these fields is persisted.
	 */
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo= false;
	/**
	 * dirtyFields holds names of attributes set through the overridden setters while a business
	 * interaction is active. getDirtyAttributeNames adds them to the base set.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	protected transient boolean updateDirtyFields = true;
	
    public PhysicalConnectorDAO() {
    	UserEnvironment env = null;
		
		
		// New instances start hidden from business-interaction views until something changes
		// visibility.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Create clone of PhysicalConnector entity
     * @return clone the new Object of PhysicalConnector type
     */
	@Override
	public Object clone()
	{
		// clone starts from a fresh instance's defaults and then lets copyTo fill it.
		PhysicalConnectorDAO obj = new PhysicalConnectorDAO();
		copyTo(obj);
		return obj;
	}
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// The set from super is extended in place with the names recorded by the setters.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(this.dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad() {
		// Freshly loaded state has no pending setter changes, so the recorded names are dropped.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		
		// Read-only entities are only logged here. The removal still proceeds.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		// ignoreVersion is held true only while disassociating a non-active object from its
		// business interaction, and is reset before super.preRemove.
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState()))
		{				
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		
		super.preRemove();
	}
    
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		// preStoreVersioned may fill the created and updated collections, so it must run before
		// the flushes below.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// Flush out new Versionables and other objects created during versioning
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			Iterator i = createdObjectsForVersioning.iterator();

			while (i.hasNext()) {
				Object o = i.next();
				jpaEM.persist(o);
			}

			createdObjectsForVersioning = null;
		}

		// Flush out updated Versionables and other objects updated during versioning
		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			Iterator i = updatedObjectsForVersioning.iterator();

			while (i.hasNext()) {
				Object o = i.next();
				jpaEM.merge(o);
			}

			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// This flag makes preUpdate(DescriptorEvent) return at once while super.preUpdate runs.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// re-attach the cached version object if it is missing from the versions
		if ((biVersion != null) && (getVersions() != null) && (!getVersions().contains(biVersion))) {
			getVersions().add(biVersion);
		}
		
		PhysicalConnectorDAO originalObject = (PhysicalConnectorDAO)event.getOriginalObject();
		// Setter-recorded names from the object passed to merge are carried onto the merged copy.
		// Without this the changes would not appear in getDirtyAttributeNames.
		dirtyFields.addAll(originalObject.dirtyFields);
	}
	
	
	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	
	
	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		// Runs only outside the no-argument preUpdate() and only for entities not marked deleted.
		// preUpdate() sets inPreUpdate around its super call, so this event hook does no
		// versioning work while that call is active.
		if(inPreUpdate || isDeleted()) return;
		
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// While the unit of work carries a "recalculateChangeSet" property of any value, this hook
		// returns before recording lifeCycleStatus-driven versioning work or calling super.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag!=null)
			return;

		// Versioning runs only when no pending created, updated or deleted collections are held.
		// Otherwise the else branch just delegates and leaves those collections as they are.
		if(deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning  == null )
		{
			// A removed version needs one plain update. The flag is cleared first, so only the
			// next update takes this path.
			if(versionRemoved)
			{
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}

			// updateVersion is true only while preStoreVersioned and the flushes below run. Every
			// exit path resets it to false.
			updateVersion = true;
			if(!isDirty()) {
				updateVersion = false;
				return;
			}
		
			// A read-only entity is logged but not blocked. updateVersion is dropped to false
			// before super and preStoreVersioned still run.
			if (BusinessInteractionUtils.isReadOnly(this))
			{
				updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}
			super.preUpdate(event);
			BusinessInteractionUtils.preStoreVersioned(this);
			final JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

			// The collections filled by preStoreVersioned are flushed in this order: deletes, then
			// merges, then persists. Each collection is set to null after its flush so a later
			// callback does not apply it twice.
			if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
				Iterator i = deletedObjectsForVersioning.iterator();

				while (i.hasNext()) {
					Object o = i.next();
					jpaEM.remove(o);
				}

				deletedObjectsForVersioning = null;
			}

			// Flush out updated Versionables and other objects updated during versioning
			if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
				Iterator i = updatedObjectsForVersioning.iterator();

				while (i.hasNext()) {
					Object o = i.next();
					jpaEM.merge(o);
				}

				updatedObjectsForVersioning = null;
			}

			// Flush out new Versionables and other objects created during versioning
			if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
				Iterator i = createdObjectsForVersioning.iterator();

				while (i.hasNext()) {
					Object o = i.next();
					jpaEM.persist(o);
				}

				createdObjectsForVersioning = null;
			}

			updateVersion = false;
		}
		else
		{
			super.preUpdate(event);
		}
	}


	/**
	 * Gets the ID value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getId value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the ID
	 */	 
	@Override
	public String getId()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getId();
		}
		else {
			return super.getId();
		} 
	}

	/**
	 * Sets the ID value
	 * @param id ID to set
	 */
	
	@Override
	public void setId(String  id)
	{
		
	
		super.setId(id);
		
		// Every setter writes the base value first, then mirrors it into the current version when
		// one exists. The attribute name is recorded only while updateDirtyFields is true and a
		// business interaction is active.
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setId(id);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("id");
		}
		
		return;
				
	}
	/**
	 * Gets the Name value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getName value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the Name
	 */	 
	@Override
	public String getName()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getName();
		}
		else {
			return super.getName();
		} 
	}

	/**
	 * Sets the Name value
	 * @param name Name to set
	 */
	
	@Override
	public void setName(String  name)
	{
		
	
		super.setName(name);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setName(name);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("name");
		}
		
		return;
				
	}
	/**
	 * Gets the Description value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getDescription value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the Description
	 */	 
	@Override
	public String getDescription()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getDescription();
		}
		else {
			return super.getDescription();
		} 
	}

	/**
	 * Sets the Description value
	 * @param description Description to set
	 */
	
	@Override
	public void setDescription(String  description)
	{
		
	
		super.setDescription(description);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setDescription(description);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("description");
		}
		
		return;
				
	}
	/**
	 * Gets the NoSpec value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getNoSpec value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the NoSpec flag
	 */	 
	@Override
	public boolean getNoSpec()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNoSpec();
		}
		else {
			return super.getNoSpec();
		} 
	}

	/**
	 * Sets the NoSpec value
	 * @param noSpec NoSpec to set
	 */
	
	@Override
	public void setNoSpec(boolean  noSpec)
	{
		
	
		super.setNoSpec(noSpec);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNoSpec(noSpec);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("noSpec");
		}
		
		return;
				
	}
	/**
	 * Gets the NativeEMSName value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getNativeEMSName value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the NativeEMSName
	 */	 
	@Override
	public String getNativeEMSName()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNativeEMSName();
		}
		else {
			return super.getNativeEMSName();
		} 
	}

	/**
	 * Sets the NativeEMSName value
	 * @param nativeEMSName NativeEMSName to set
	 */
	
	@Override
	public void setNativeEMSName(String  nativeEMSName)
	{
		
	
		super.setNativeEMSName(nativeEMSName);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNativeEMSName(nativeEMSName);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("nativeEMSName");
		}
		
		return;
				
	}
	/**
	 * Gets the PhysicalLocation value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getPhysicalLocation value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the PhysicalLocation
	 */	 
	@Override
	public String getPhysicalLocation()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPhysicalLocation();
		}
		else {
			return super.getPhysicalLocation();
		} 
	}

	/**
	 * Sets the PhysicalLocation value
	 * @param physicalLocation PhysicalLocation to set
	 */
	
	@Override
	public void setPhysicalLocation(String  physicalLocation)
	{
		
	
		super.setPhysicalLocation(physicalLocation);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPhysicalLocation(physicalLocation);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("physicalLocation");
		}
		
		return;
				
	}
	/**
	 * Gets the SerialNumber value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getSerialNumber value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the SerialNumber
	 */	 
	@Override
	public String getSerialNumber()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getSerialNumber();
		}
		else {
			return super.getSerialNumber();
		} 
	}

	/**
	 * Sets the SerialNumber value
	 * @param serialNumber SerialNumber to set
	 */
	
	@Override
	public void setSerialNumber(String  serialNumber)
	{
		
	
		super.setSerialNumber(serialNumber);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setSerialNumber(serialNumber);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("serialNumber");
		}
		
		return;
				
	}
	/**
	 * Gets the LastModifiedDate value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getLastModifiedDate value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the LastModifiedDate
	 */	 
	@Override
	public Date getLastModifiedDate()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		}
		else {
			return super.getLastModifiedDate();
		} 
	}

	/**
	 * Gets the LastModifiedUser value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getLastModifiedUser value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the LastModifiedUser
	 */	 
	@Override
	public String getLastModifiedUser()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		}
		else {
			return super.getLastModifiedUser();
		} 
	}

	/**
	 * Gets the CreatedDate value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getCreatedDate value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the CreatedDate
	 */	 
	@Override
	public Date getCreatedDate()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		else {
			return super.getCreatedDate();
		} 
	}

	/**
	 * Gets the CreatedUser value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getCreatedUser value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the CreatedUser
	 */	 
	@Override
	public String getCreatedUser()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		else {
			return super.getCreatedUser();
		} 
	}

	/**
	 * Sets the CreatedUser value
	 * @param createdUser CreatedUser to set
	 */
	
	@Override
	public void setCreatedUser(String  createdUser)
	{
		
	
		super.setCreatedUser(createdUser);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("createdUser");
		}
		
		return;
				
	}
	/**
	 * Gets the Partition value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getPartition value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the Partition
	 */	 
	@Override
	public String getPartition()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPartition();
		}
		else {
			return super.getPartition();
		} 
	}

	/**
	 * Sets the Partition value
	 * @param partition Partition to set
	 */
	
	@Override
	public void setPartition(String  partition)
	{
		
	
		super.setPartition(partition);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPartition(partition);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("partition");
		}
		
		return;
				
	}
	/**
	 * Gets the Owner value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getOwner value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the Owner
	 */	 
	@Override
	public String getOwner()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getOwner();
		}
		else {
			return super.getOwner();
		} 
	}

	/**
	 * Sets the Owner value
	 * @param owner Owner to set
	 */
	
	@Override
	public void setOwner(String  owner)
	{
		
	
		super.setOwner(owner);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setOwner(owner);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("owner");
		}
		
		return;
				
	}
	/**
	 * Gets the Permissions value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getPermissions value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the Permissions
	 */	 
	@Override
	public String getPermissions()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPermissions();
		}
		else {
			return super.getPermissions();
		} 
	}

	/**
	 * Sets the Permissions value
	 * @param permissions Permissions to set
	 */
	
	@Override
	public void setPermissions(String  permissions)
	{
		
	
		super.setPermissions(permissions);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPermissions(permissions);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("permissions");
		}
		
		return;
				
	}
	/**
	 * Gets the StartDate value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getStartDate value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the StartDate
	 */	 
	@Override
	public Date getStartDate()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		else {
			return super.getStartDate();
		} 
	}

	/**
	 * Gets the EndDate value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getEndDate value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return the EndDate
	 */	 
	@Override
	public Date getEndDate()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		else {
			return super.getEndDate();
		} 
	}

	/**
	 * Get InventoryState of AdminState
	 * @return InventoryState of AdminState enum type
	 */
	@Override
	public InventoryState getAdminState()
	{
		// Unlike the other getters, this always reads the base value, even when a version exists.
		// setAdminState still mirrors into the version.
		return super.getAdminState();
	}
	
	/**
	 * Sets the InventoryState AdminState value 
	 * @param adminState InventoryState enum value
	 */
	@Override
	public void setAdminState(InventoryState adminState)
	{
		super.setAdminState(adminState);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("adminState");
		}
		
		return;
		
	}
	
	/**
	 * Gets inventory object state
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getObjectState value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return ObjectState  of ObjectState enum type
	 */
	
	@Override
	public ObjectState getObjectState()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		else {
			return super.getObjectState();
		} 
	}

	/**
	 * Sets the ObjectState value 
	 * @param objectState ObjectState enum value
	 */
	@Override
	public void setObjectState(ObjectState objectState)
	{
		super.setObjectState(objectState);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("objectState");
		}
		
		return;
		
	}
	
	/**
	 * Gets the Activity value
	 * <ul>
	 * <li>
	 * If the <code>hasVersion()</code> returns true, return the getActivity value from the version object.
	 * </li>
	 * <li>
	 * If the <code>hasVersion()</code> returns false, delegate to the <code>base class</code>
	 * </li>
	 * </ul>
	 * @return Activity of Activity type
	 */	 
	@Override
	public Activity getActivity()
	{

		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		else {
			return super.getActivity();
		} 
	}

	
	@Override
	public void setActivity(Activity activity)
	{
		super.setActivity(activity);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("activity");
		}
		
		return;
		
	}
	
	
 	/**
	 * Gets the PhysicalConnectorVersion
	 * @return PhysicalConnectorVersion for this version
	 * @see oracle.communications.inventory.api.entity.PhysicalConnectorVersion
	 */
	@Override
	public PhysicalConnectorVersionDAO getCurrentVersionObject()
	{
		return biVersion;
	}
	
 	/**
 	 * If returnDeleted is true, versions marked as deleted are also
 	 * considered when searching for the version object.
	 * @param returnDeleted whether deleted versions may be returned
	 * @return PhysicalConnectorVersion for this version
	 * @see oracle.communications.inventory.api.entity.PhysicalConnectorVersion
	 */
	@Override
	public PhysicalConnectorVersionDAO getVersionObject(boolean returnDeleted)
	{
		// A cached version that is already marked deleted is returned directly when deleted
		// versions are allowed.
		if (returnDeleted && biVersion != null) {
			if (isDeleted(biVersion)) {
				return biVersion;
			}
		}
		
		if (!returnDeleted) {
			return getVersionObject();
		}
		else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

 	/**
 	 * 
	 * @return PhysicalConnectorVersion for this version
	 * @see oracle.communications.inventory.api.entity.PhysicalConnectorVersion
	 */
	@Override
	public PhysicalConnectorVersionDAO getVersionObject()
	{
		// With no business interaction in the current user environment this returns null and
		// leaves the cached version untouched.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		
		if(bi == null) {
			return null;			
		}
		
		// The cached version is reused only if it is not marked deleted, belongs to the same
		// business interaction (compared by oid), and has an entity id above 0. A version with id
		// 0 is searched for again. In every other case the cache is cleared.
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && (previousBI.getOid().equals(bi.getOid())) && biVersion.getEntityId() > 0) {
					return biVersion;
				}
				else {
					biVersion = null;
				}
			}
			
		}
		
		Collection<PhysicalConnectorVersion> theVersions = getVersions();
		if(!(Utils.isEmpty(getVersions()))) {

			// The first non-deleted version that matches is cached and returned. It matches if its
			// business interaction has the same oid, or, when it has none, if its validFor start
			// date equals the interaction's validFor end date. For example, a version starting at
			// the moment the interaction's period ends counts as that interaction's version.
			for (PhysicalConnectorVersion version : theVersions) {
				// If it is currently marked for deletion, move to next object
				if (isDeleted(version)) {
					continue;
				}

				LifeCycleManaged lcm = (LifeCycleManaged)version;

				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					biVersion = (PhysicalConnectorVersionDAO)version;
					return biVersion;
				}
			}
		}

		// No match leaves biVersion null, so hasVersion-based getters fall back to the base
		// values.
		return null;
	}
	
	/**
	 * This follows the same lookup as getVersionObject(), except that versions marked deleted are
	 * not skipped during the search.
	 */
	private PhysicalConnectorVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		
		if(bi == null) {
			return null;			
		}
		
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && (previousBI.getOid().equals(bi.getOid())) && biVersion.getEntityId() > 0) {
					return biVersion;
				}
				else {
					biVersion = null;
				}
			}
			
		}
		
		Collection<PhysicalConnectorVersion> theVersions = getVersions();
		if(!(Utils.isEmpty(getVersions()))) {

			for (PhysicalConnectorVersion version : theVersions) {
				
				LifeCycleManaged lcm = (LifeCycleManaged)version;

				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					biVersion = (PhysicalConnectorVersionDAO)version;
					return biVersion;
				}
			}
		}

		return null;
	}
	/**
	 * Gets the PhysicalConnectorVersion from the versions, as opposed to
	 * getCurrentVersionObject which returns the cached one
	 * @return PhysicalConnectorVersion for this version
	 * @see oracle.communications.inventory.api.entity.PhysicalConnectorVersion
	 */	
	@Override
	public PhysicalConnectorVersionDAO getNonTransientVersionObject()
	{
		// This uses the same matching as getVersionObject() but neither reads nor updates the
		// cached biVersion.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		
		if(bi == null) {
			return null;			
		}
		
		Collection<PhysicalConnectorVersion> theVersions = getVersions();
		if(!(Utils.isEmpty(getVersions()))) {

			for (PhysicalConnectorVersion version : theVersions) {
				// If it is currently marked for deletion, move to next object
				if (isDeleted(version)) {
					continue;
				}

				LifeCycleManaged lcm = (LifeCycleManaged)version;

				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					return (PhysicalConnectorVersionDAO)version;
				}
			}
		}

		return null;

	}
	
	/**
	 * Set Version Object
	 * @param version PhysicalConnectorVersion object
	 */	
	@Override
	public void setVersionObject(PhysicalConnectorVersion version)
	{
		biVersion = (PhysicalConnectorVersionDAO) version;
	}
		
	
	/**
	 * This copies the values from the object to the version object. 
	 * 
	 * @param versionObject the Version object to be copied to 
	 */
	@Override
	public void copyToVersionObject(Version versionObject)
	{
		// ignoreVersion and the version's ignoreLifeCycleManaged are set to true while values are
		// copied into the version object.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		
		// A new version receives a plain copyTo. An existing one uses the two-argument copyTo with
		// true.
		if (isNew(versionObject)) {
			copyTo((PhysicalConnectorBaseDAO)versionObject);
		} else {
			copyTo((PhysicalConnectorBaseDAO)versionObject, true);
		}
		
		
		if(!isNew(versionObject)) {
			if(!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
				
			Set<String> dirtySet = null;
			HashMap<String,String> dirtyMap = new HashMap<String,String>();
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
				
			}
			
			
		}
		
		
		
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		((PhysicalConnectorDAO)versioned).setUpdateDirtyFields(false);
		// Dirty tracking on the target is switched off and ignoreVersion is set on both objects
		// while copying. Setter calls made during the copy are then not recorded as user changes.
		// Both are restored afterwards.
		setIgnoreVersion(true);
		
		versioned.setIgnoreVersion(true);
		
		copyPrimitiveTypesTo((PhysicalConnectorBaseDAO)versioned);
				
		((PhysicalConnectorDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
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
	
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	

	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;	
	}
		
	public Boolean isForTransfer() {
		return isForTransfer;
	}
	
	/**
	 * When false, the setters stop recording names in dirtyFields.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;	
	}
	

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// entityClass is set after super and always matches this entity's discriminator value.
		entityClass = "PhysicalConnectorDAO";
	}
	
}
