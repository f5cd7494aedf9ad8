/*
 * Maps a physical-device-to-geographic-site assignment as a JPA entity in the shared
 * PhysicalDeviceAssignment table, with per-business-interaction versions layered over the base
 * state. When a version applies, state getters read from the cached version object biVersion, and
 * setters write both the base fields and that version. Setters also record changed field names
 * while a business interaction is active, and getDirtyAttributeNames reports them. Lifecycle
 * callbacks record a numeric status and flush queued created, updated and deleted versioning
 * objects through the JPA entity manager. The getVersionObject methods find and cache the version
 * whose business interaction matches the current user environment.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToGeographicSiteVersion;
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

@Entity(name = "PhysicalDeviceAssignmentToGeographicSite")
@Table(name = "PhysicalDeviceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceAssignmentToGeographicSiteDAO")
@InstantiationCopyPolicy
public class PhysicalDeviceAssignmentToGeographicSiteDAO extends PhysicalDeviceAssignmentToGeographicSiteBaseDAO {

	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Cached version for the current business interaction, filled by setVersionObject or by the
	 * version lookups; transient, so it is neither persisted nor serialized and starts null after
	 * load.
	 */
	protected transient PhysicalDeviceAssignmentToGeographicSiteVersionDAO biVersion = null;
	
	/**
	 * Raised around copies and around disassociation in preRemove, then lowered again before those
	 * methods return.
	 */
	protected transient boolean ignoreVersion = false;
	
	protected transient boolean updateVersion = false;
	
	/**
	 * True only while super.preUpdate() runs, so that preUpdate(event) reached during it returns
	 * at once instead of versioning twice.
	 */
	protected transient boolean inPreUpdate = false;
	
	/**
	 * When set, the next preUpdate(event) with empty queues clears it and skips the dirty check
	 * and version flushing.
	 */
	protected transient boolean versionRemoved = false;
	
	/**
	 * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * Objects queued for persist, merge or remove by the entity manager in the next prePersist or
	 * preUpdate(event); each queue is set to null once flushed.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	
	protected transient Collection updatedObjectsForVersioning = null;
	
	protected transient Collection deletedObjectsForVersioning = null;

	protected transient Boolean isForTransfer = false;
	
	protected transient Boolean isForBICopyTo = false;
	
	/**
	 * Names recorded by the versioned setters, cleared on load and copied across on merge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	
	/**
	 * Turned off by copyToVersionedObject so values copied from a version are not recorded as user
	 * changes.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * This is the no args constructor
	 */
	public PhysicalDeviceAssignmentToGeographicSiteDAO() {
		UserEnvironment env = null;
		// New instances start with HIDE visibility; nothing else is set here.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}


	@Override
	public Set<String> getDirtyAttributeNames (Persistent entity) {
		// Adds the setter-recorded names into the set super returns, so a field changed through a
		// versioned setter is reported even if super does not list it.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// Freshly loaded state has no user changes, so names from an earlier load are dropped.
		dirtyFields.clear();
		super.postLoad();
	}


	@Override
		public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only entity is only logged here; removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		setIgnoreVersion(true);
		
		// getObjectState may read the version, so the active check uses versioned state when one
		// applies; ignoreVersion stays raised for the whole disassociation.
		if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);

		super.preRemove();
	}

	@Override
	public void prePersist()
	{
		lifeCycleStatus = 2;
		boolean readOnly = BusinessInteractionUtils.isReadOnly(this);
		if (readOnly)
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		// Created objects are persisted before updated ones are merged, and each queue is nulled
		// so a second prePersist does not handle them again.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		
		
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
		{
			Iterator iter = this.createdObjectsForVersioning.iterator();
			while (iter.hasNext())
			{
				jpaEM.persist(iter.next());
			}
			this.createdObjectsForVersioning = null;
		}
		if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
		{
			Iterator iter = this.updatedObjectsForVersioning.iterator();
			while (iter.hasNext())
			{
				jpaEM.merge(iter.next());
			}
			this.updatedObjectsForVersioning = null;
		}
		
		super.prePersist();
	}
	
	@Override
	public void preUpdate()
	{
		lifeCycleStatus = 3;
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	
	
	@Override
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
		// Set before super.postInsert so the parent sees it during that call.
		useWrapper = true;
		super.postInsert(event);
    }

	@Override
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
    {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// After a merge the cached version may be missing from the versions collection, so it is
		// added back once, with no duplicate.
		if (this.biVersion != null && this.getVersions() != null 
				&& !this.getVersions().contains(this.biVersion))
		{
			this.getVersions().add(this.biVersion);
		}
		
		// Dirty names recorded on the event's original object would be lost on the merged copy, so
		// they are carried over.
		PhysicalDeviceAssignmentToGeographicSiteDAO originalObject = (PhysicalDeviceAssignmentToGeographicSiteDAO)event.getOriginalObject();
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
		// Returns early when called from within preUpdate() or for a deleted entity.
		if (inPreUpdate || isDeleted()) {
			return;
		}
		// Nothing to do while the change set is being recalculated
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// Any non-null value under this session property skips all versioning for this pass.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null)
		{
			return;
		}
		
		// Versioning runs only when no queue is pending on entry; otherwise only
		// super.preUpdate(event) runs and the queues are left for later.
		if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null
				&& createdObjectsForVersioning == null)
		{
			if (versionRemoved)
			{
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}
			updateVersion = true;
			// updateVersion is raised before isDirty and lowered if nothing changed, so an
			// unchanged entity returns with no super call and no version work.
			if (!isDirty())
			{
				updateVersion = false;
				return;
			}
			// Read-only only lowers updateVersion and logs; super.preUpdate and preStoreVersioned
			// still run below.
			if (BusinessInteractionUtils.isReadOnly(this))
			{
				updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}
			
			super.preUpdate(event);
			
			BusinessInteractionUtils.preStoreVersioned(this);
			JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
			// Queues are checked again after the calls above and flushed in the order remove,
			// merge, persist, the reverse of prePersist.
			if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
			{
				Iterator iter = deletedObjectsForVersioning.iterator();
				while (iter.hasNext())
				{
					jpaEM.remove(iter.next());
				}
				deletedObjectsForVersioning = null;
			}
			if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
			{
				Iterator iter = updatedObjectsForVersioning.iterator();
				while (iter.hasNext())
				{
					jpaEM.merge(iter.next());
				}
				updatedObjectsForVersioning = null;
			}
			if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
			{
				Iterator iter = this.createdObjectsForVersioning.iterator();
				while (iter.hasNext())
				{
					jpaEM.persist(iter.next());
				}
				createdObjectsForVersioning = null;
			}
			updateVersion = false;
			return;
		}
		
		super.preUpdate(event);
	}

	/**
	 * Each versioned getter reads biVersion directly when a version applies, without a new lookup,
	 * and otherwise reads the base field.
	 */
	@Override
	public Date getStateExpiry()
	{
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStateExpiry();
		}
		return super.getStateExpiry();
	}

	@Override
	public void setStateExpiry(Date stateExpiry)
	{
		// Each versioned setter writes the base field first, then the version if one applies. It
		// records the field name only when recording is on and a business interaction is current.
		super.setStateExpiry(stateExpiry);
		
		if(BusinessInteractionUtils.hasVersion(this))
			biVersion.setStateExpiry(stateExpiry);
		if ((updateDirtyFields == true)
				&& (UserEnvironmentFactory.getBusinessInteraction()!=null))
			dirtyFields.add("stateExpiry");
		
	}

	@Override
	public Date getStartDate()
	{
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	@Override
	public Date getEndDate()
	{
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	@Override
	public AssignmentState getAdminState()
	{
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getAdminState();
		}
		return super.getAdminState();
	}

	@Override
	public void setAdminState(AssignmentState adminState)
	{
		super.setAdminState(adminState);
		if(BusinessInteractionUtils.hasVersion(this))
			biVersion.setAdminState(adminState);
		if ((updateDirtyFields == true)
				&& (UserEnvironmentFactory.getBusinessInteraction()!=null))
			dirtyFields.add("adminState");
		
	}

	@Override
	public ObjectState getObjectState()
	{
		if(BusinessInteractionUtils.hasVersion(this)) {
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
		if ((updateDirtyFields == true)
				&& (UserEnvironmentFactory.getBusinessInteraction()!=null))
			dirtyFields.add("objectState");
		
	}

	@Override
	public Activity getActivity()
	{
		if(BusinessInteractionUtils.hasVersion(this)) {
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
		if ((updateDirtyFields == true)
				&& (UserEnvironmentFactory.getBusinessInteraction()!=null))
			dirtyFields.add("activity");
		
	}


	@Override
	public boolean getMaster()
	{
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMaster();
		}
		return super.getMaster();
	}

	@Override
	public void setMaster(boolean master)
	{
		super.setMaster(master);
		if(BusinessInteractionUtils.hasVersion(this))
			biVersion.setMaster(master);
		if ((updateDirtyFields == true)
				&& (UserEnvironmentFactory.getBusinessInteraction()!=null))
			dirtyFields.add("master");
		
	}


	/**
	 * Creation date has no setter override here, so only reads are redirected to the version.
	 */
	@Override
	public Date getCreatedDate()
	{
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}


	@Override
	public String getCreatedUser()
	{
		if(BusinessInteractionUtils.hasVersion(this)) {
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
		if ((updateDirtyFields == true)
				&& (UserEnvironmentFactory.getBusinessInteraction()!=null))
			dirtyFields.add("createdUser");
		
	}


	@Override
	public PhysicalDeviceAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
		// Returns the cache as it stands, with no lookup; it may be null or belong to another
		// business interaction.
		return biVersion;
	}

	@Override
	public PhysicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
		// Three cases: asked for deleted and the cache is deleted, return the cache; not asked, do
		// the normal lookup that skips deleted versions; asked but the cache is not deleted, look
		// up with deleted versions included.
		if (returnDeleted && biVersion != null && isDeleted(biVersion))
			return biVersion;
		else if (!returnDeleted)
			return getVersionObject();
		else
			return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public PhysicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();
		
		// Without a current business interaction there is no version, and the cache is left
		// untouched.
		if (bi == null) {
			return null;
		}

		if (biVersion != null) {
			if(isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				// The cache is reused only if it belongs to the same business interaction and has
				// a positive entity id; otherwise it is dropped and the versions are scanned
				// again.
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

		boolean found = false;
		BusinessInteraction versionBI;
		PhysicalDeviceAssignmentToGeographicSiteVersion version;
		LifeCycleManaged lcm;
		Collection theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
		for (Iterator it = theVersions.iterator(); it.hasNext(); ) {
			version = (PhysicalDeviceAssignmentToGeographicSiteVersion) it.next();
			if(isDeleted(version))
				continue;
			lcm = (LifeCycleManaged) version;
			found = false;
			
			// Match on the version's BI, or on the validity start when it has none
			versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			// A version without its own business interaction matches when its validity start
			// equals the interaction's validity end, e.g. an interaction ending at time T matches
			// a version starting at T.
			if (versionBI != null)
			{
				if	(versionBI.getOid().equals(bi.getOid()))
				{
					found = true;
				}
			}
			else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
			{
				found = true;
			}
			
			if(found) {
				// The first match is cached and returned; later matching versions are never seen.
				biVersion = (PhysicalDeviceAssignmentToGeographicSiteVersionDAO)version;
				return biVersion;
			}
		}
		}

		return null;
	}
	
	/**
	 * Same as getVersionObject except the scan does not skip deleted versions, so a deleted
	 * version can be cached and returned.
	 */
	private PhysicalDeviceAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();
		
		if (bi == null) {
			return null;
		}

		if (biVersion != null) {
			if(isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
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

		boolean found = false;
		BusinessInteraction versionBI;
		PhysicalDeviceAssignmentToGeographicSiteVersion version;
		LifeCycleManaged lcm;
		Collection theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
		for (Iterator it = theVersions.iterator(); it.hasNext(); ) {
			version = (PhysicalDeviceAssignmentToGeographicSiteVersion) it.next();
			
			lcm = (LifeCycleManaged) version;
			found = false;
			
			versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			if (versionBI != null)
			{
				if	(versionBI.getOid().equals(bi.getOid()))
				{
					found = true;
				}
			}
			else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
			{
				found = true;
			}
			
			if(found) {
				biVersion = (PhysicalDeviceAssignmentToGeographicSiteVersionDAO)version;
				return biVersion;
			}
		}
		}

		return null;
	}
	
	/**
	 * Same match rules as getVersionObject but never reads or writes the cache, so a match found
	 * here does not change what getters use.
	 */
	@Override
	public PhysicalDeviceAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();
		
		if (bi == null) {
			return null;
		}
		
		boolean found = false;
		BusinessInteraction versionBI;
		PhysicalDeviceAssignmentToGeographicSiteVersion version;
		LifeCycleManaged lcm;
		Collection theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
		for (Iterator it = theVersions.iterator(); it.hasNext(); ) {
			version = (PhysicalDeviceAssignmentToGeographicSiteVersion) it.next();
			if(isDeleted(version))
				continue;
			
			lcm = (LifeCycleManaged) version;
			found = false;
			
			versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			if (versionBI != null)
			{
				if	(versionBI.getOid().equals(bi.getOid()))
				{
					found = true;
				}
			}
			else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
			{
				found = true;
			}
			
			if(found) {
				return (PhysicalDeviceAssignmentToGeographicSiteVersionDAO)version;
			}
		}
		}

		return null;
	}

	/*
	 * Set the current version object which has already been found and wishes
	 * to be used without looking.
	 */
	@Override
	public void setVersionObject(PhysicalDeviceAssignmentToGeographicSiteVersion version)
	{
			// The cast means only the DAO version class is accepted; any other implementation
			// throws ClassCastException.
			biVersion = (PhysicalDeviceAssignmentToGeographicSiteVersionDAO)version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version gets a plain copy, while an existing one is copied through the
		// two-argument copyTo.
		if (isNew(versionObject))
		{
			copyTo((PhysicalDeviceAssignmentToGeographicSiteBaseDAO)versionObject);
		} else {
			copyTo((PhysicalDeviceAssignmentToGeographicSiteBaseDAO)versionObject, true);
		}
		if (!isNew(versionObject))
		{
			// Before returning here, ignoreVersion and the version's ignoreLifeCycleManaged are set
			// back to false.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();;
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned){
		((PhysicalDeviceAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(false);;		
		setIgnoreVersion(true);
		// Both sides ignore versioning during the copy, so setters used by the copy do not write
		// into a version.
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((PhysicalDeviceAssignmentToGeographicSiteBaseDAO)versioned);
		((PhysicalDeviceAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(true);;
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
	public void setCreatedObjectsForVersioning(Collection createdObjects) {
		this.createdObjectsForVersioning = createdObjects;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjects) {
		this.updatedObjectsForVersioning = updatedObjects;
	}

	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjects) {
		this.deletedObjectsForVersioning = deletedObjects;
	}

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * Returns the code of the most recent lifecycle callback, as listed at the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	
	public Boolean isForTransfer() {
		return this.isForTransfer;
	}
	
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// Set after super.aboutToInsert so this fixed name replaces any entity class value set by
		// the parent.
		String entityTypeInternalName = "PhysicalDeviceAssignmentToGeographicSiteDAO";
		super.aboutToInsert(event);
		entityClass = entityTypeInternalName;
	}
}
