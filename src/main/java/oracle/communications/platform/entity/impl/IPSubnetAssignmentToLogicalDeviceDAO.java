/*
 * A persistent inventory entity links an IP subnet assignment to a consuming logical device and
 * keeps per-business-interaction versions of its attributes. Overridden getters read from the
 * cached version object when BusinessInteractionUtils.hasVersion reports one. Setters write to the
 * entity, then to the version, and record the attribute name in dirtyFields while a business
 * interaction is present. Persistence callbacks set lifeCycleStatus codes and flush queued
 * created, updated and deleted version objects through the JPA entity manager. The
 * getVersionObject family finds the version for the current business interaction and caches it in
 * biVersion, and the copy methods move values between entity and version while ignoreVersion is
 * raised.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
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
 * The entity shares the IPSubnetAssignment table with other rows and is told apart by its
 * discriminator value; InventoryCustomizer is applied to its EclipseLink descriptor.
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToLogicalDevice")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "IPSubnetAssignmentToLogicalDeviceDAO")
public class IPSubnetAssignmentToLogicalDeviceDAO
		extends
			IPSubnetAssignmentToLogicalDeviceBaseDAO 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction, filled by getVersionObject,
	 * getVersionObjectWithDeleted and setVersionObject, and dropped when it is deleted or belongs
	 * to a different interaction; transient, so it is neither persisted nor serialized.
	 */
	protected transient IPSubnetAssignmentToLogicalDeviceVersionDAO biVersion = null;
	/**
	 * Raised around copying and business-interaction disassociation, and lowered again on each
	 * path before those methods return.
	 */
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	/**
	 * True only while the no-argument preUpdate runs its superclass step, so the event-driven
	 * preUpdate skips its versioning work during that window.
	 */
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	/**
	 * Callback codes: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4 prePersist with event,
	 * 5 preUpdate with event, 6 postMerge; read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Queues of version-related objects filled by callers through the setters below; prePersist
	 * and preUpdate hand them to the entity manager and then null them so they are not replayed.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes set while a business interaction was present; cleared in postLoad,
	 * merged in from the original in postMerge, and reported by getDirtyAttributeNames.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	protected transient boolean updateDirtyFields = true;

	/**
	 * New instances start with HIDE visibility toward business interactions.
	 */
	public IPSubnetAssignmentToLogicalDeviceDAO(){
		UserEnvironment env = null;
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// Names collected by the versioned setters are added to whatever the superclass reports,
		// so copyToVersionObject also sees changes recorded only in dirtyFields.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		// Freshly loaded state has no pending edits, so recorded dirty names from earlier work are
		// discarded before the superclass load handling.
		this.lifeCycleStatus = 0;
		this.dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		this.lifeCycleStatus = 1;
		// An update on a read-only entity is only logged, and removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// objects that are not active are disassociated from the
		// BusinessInteraction before they are deleted
		setIgnoreVersion(true);
		// Only non-active objects are detached from their business interaction; an ACTIVE object
		// keeps its link when removed.
		if(!ObjectState.ACTIVE.equals(this.getObjectState())){
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);

		super.preRemove();
	}

	@Override
	public void prePersist() {
		this.lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// preStoreVersioned runs before the queues are flushed. Created objects are persisted
		// before updated ones are merged, for example two queued new versions are both persisted
		// and the queue becomes null.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		// The entity manager is derived from this entity's persistence manager, so queued objects
		// join the same persistence context.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
		{
			for (Object o : this.createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}
			this.createdObjectsForVersioning = null;
		}
		if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
		{
			for (Object o : this.updatedObjectsForVersioning)				
			{
				jpaEM.merge(o);
			}
			this.updatedObjectsForVersioning = null;
		}			
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		this.lifeCycleStatus = 3;
		// The flag is set before and cleared after super.preUpdate so any
		// preUpdate(DescriptorEvent) triggered inside it returns without doing anything.
		this.inPreUpdate = true;
		super.preUpdate();
		this.inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		this.useWrapper = true;
		super.postInsert(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		this.lifeCycleStatus = 6;		
		super.postMerge(event);
		// The cached version is put back into the versions collection after a merge if it is
		// missing there; a null versions collection is left alone.
		if (this.biVersion != null && getVersions() != null && !getVersions().contains(this.biVersion))
		{
			getVersions().add(this.biVersion);
		}

		// Dirty names from the object the merge started from are carried into this copy so later
		// dirty checks still see them; the cast requires that object to be of this class.
		IPSubnetAssignmentToLogicalDeviceDAO originalObject = (IPSubnetAssignmentToLogicalDeviceDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		this.lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		this.lifeCycleStatus = 5;
		// Nothing is done while the no-argument preUpdate is running or when the entity is
		// deleted.
		if (!this.inPreUpdate && !isDeleted()) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			// When the unit of work has a recalculateChangeSet property of any non-null value, the
			// callback returns at once, without even the superclass step.
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if (flag != null) {
				return;
			}
			// The versioning path runs only when all three queues are null; if any queue is set,
			// only the superclass step runs here.
			if (this.deletedObjectsForVersioning == null && this.updatedObjectsForVersioning == null && this.createdObjectsForVersioning == null)
			{
				// versionRemoved is a one-shot flag: it is reset and only the superclass step
				// runs, skipping the dirty check and the version flush.
				if (this.versionRemoved)
				{
					this.versionRemoved = false;
					super.preUpdate(event);
					return;
				}
				updateVersion = true;
				// An entity with no dirty state needs no version update, so updateVersion is reset
				// and the superclass step is skipped.
				if (!isDirty()) {
					updateVersion = false;
					return;
				}
				// A read-only entity is logged and updateVersion is turned off, but the superclass
				// step and the queue flush below still run.
				if (BusinessInteractionUtils.isReadOnly(this))
				{
					updateVersion = false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}
				super.preUpdate(event);

				// preStoreVersioned may fill the queues after the superclass step; they are then
				// flushed in the order removals, merges, persists, each emptied to null
				// afterwards.
				BusinessInteractionUtils.preStoreVersioned(this);
				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty())
				{
					for (Object o : this.deletedObjectsForVersioning)
					{
						jpaEM.remove(o);
					}
					this.deletedObjectsForVersioning = null;
				}
				if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
				{
					for (Object o : this.updatedObjectsForVersioning)				
					{
						jpaEM.merge(o);
					}
					this.updatedObjectsForVersioning = null;
				}	
				if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
				{
					for (Object o : this.createdObjectsForVersioning)					
					{
						jpaEM.persist(o);
					}
					this.createdObjectsForVersioning = null;
				}
				// updateVersion stays true only for the duration of this update path.
				updateVersion = false;
			}				
			else
			{
				super.preUpdate(event);
			}
		}
	}

	@Override
	public oracle.communications.inventory.api.entity.LogicalDevice getLogicalDeviceConsumer() {

		// Each versioned getter follows this shape: the current version's value wins when one
		// exists, otherwise the entity's own field is returned.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLogicalDeviceConsumer();
		} else {
			return super.getLogicalDeviceConsumer();
		}
	}

	@Override
	public void setLogicalDeviceConsumer(oracle.communications.inventory.api.entity.LogicalDevice logicalDeviceConsumer) {

		// Each versioned setter writes the entity first, then the version if present. For example
		// setAdminState(s) inside a business interaction with a version stores s in both and adds
		// "adminState" to dirtyFields.
		super.setLogicalDeviceConsumer(logicalDeviceConsumer);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setLogicalDeviceConsumer(logicalDeviceConsumer);
		}
		// Dirty names are recorded only when updateDirtyFields is on and UserEnvironmentFactory
		// reports a business interaction; copyToVersionedObject turns the flag off to keep its
		// copying out of the set.
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("logicalDeviceConsumer");
		}
	}
	@Override
	public java.util.Date getStateExpiry() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getStateExpiry();
		} else {
			return super.getStateExpiry();
		}
	}

	@Override
	public void setStateExpiry(java.util.Date stateExpiry) {

		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setStateExpiry(stateExpiry);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("stateExpiry");
		}
	}
	/**
	 * Start and end dates are only read here; they come from the version when one exists.
	 */
	@Override
	public java.util.Date getStartDate() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getStartDate();
		} else {
			return super.getStartDate();
		}
	}
	@Override
	public java.util.Date getEndDate() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getEndDate();
		} else {
			return super.getEndDate();
		}
	}
	@Override
	public AssignmentState getAdminState() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getAdminState();
		} else {
			return super.getAdminState();
		}
	}

	@Override
	public void setAdminState(AssignmentState adminState) {

		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("adminState");
		}
	}
	@Override
	public ObjectState getObjectState() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getObjectState();
		} else {
			return super.getObjectState();
		}
	}

	@Override
	public void setObjectState(ObjectState objectState) {

		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("objectState");
		}
	}
	@Override
	public Activity getActivity() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getActivity();
		} else {
			return super.getActivity();
		}
	}

	@Override
	public void setActivity(Activity activity) {

		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("activity");
		}
	}
	@Override
	public boolean getMaster() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getMaster();
		} else {
			return super.getMaster();
		}
	}

	@Override
	public void setMaster(boolean master) {

		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setMaster(master);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("master");
		}
	}
	@Override
	public java.util.Date getCreatedDate() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedDate();
		} else {
			return super.getCreatedDate();
		}
	}

	@Override
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedUser();
		} else {
			return super.getCreatedUser();
		}
	}

	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("createdUser");
		}
	}

	/**
	 * Returns the cache as it stands, with no lookup, so it can be null or stale for the current
	 * interaction.
	 */
	public IPSubnetAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject() {
		return this.biVersion;
	}

	/**
	 * With returnDeleted true, a cached deleted version is returned directly, and otherwise a scan
	 * that includes deleted versions is used; with false, the normal lookup that skips deleted
	 * versions runs.
	 */
	public IPSubnetAssignmentToLogicalDeviceVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted && this.biVersion != null && this.isDeleted(this.biVersion))
		{
			return this.biVersion;
		}
		if (!returnDeleted)
		{
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);
	}

	public IPSubnetAssignmentToLogicalDeviceVersionDAO getVersionObject() {
		// Without a user environment or a business interaction there is no version to find, so
		// null is returned and the cache is left untouched.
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
		if (this.biVersion != null)
		{
			if (this.isDeleted(this.biVersion))
			{
				this.biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
				// The cache is reused only when it belongs to the same interaction by oid and has
				// a positive entity id; otherwise it is cleared and the versions are scanned.
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0)
				{
					return this.biVersion;
				}
				else
				{
					this.biVersion = null;
				}
			}
		}
		// A version matches when its business interaction has the current oid or, when it has
		// none, its valid-for start date equals the interaction's valid-for end date. The first
		// match in iteration order is cached and returned.
		Collection<IPSubnetAssignmentToLogicalDeviceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions()))
		{
			for (IPSubnetAssignmentToLogicalDeviceVersion version : theVersions)
			{				
				if (this.isDeleted(version))
				{
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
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
					this.biVersion = (IPSubnetAssignmentToLogicalDeviceVersionDAO)version;
					return this.biVersion;
				}
			}			
		}
		return null;
	}

	/**
	 * Same lookup as getVersionObject except the scan does not skip deleted versions; a deleted
	 * cache is still cleared before scanning.
	 */
	private IPSubnetAssignmentToLogicalDeviceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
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
		if (this.biVersion != null)
		{
			if (this.isDeleted(this.biVersion))
			{
				this.biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0)
				{
					return this.biVersion;
				}
				else
				{
					this.biVersion = null;
				}
			}
		}
		Collection<IPSubnetAssignmentToLogicalDeviceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions()))
		{
			for (IPSubnetAssignmentToLogicalDeviceVersion version : theVersions)
			{				
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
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
					this.biVersion = (IPSubnetAssignmentToLogicalDeviceVersionDAO)version;
					return this.biVersion;
				}
			}			
		}
		return null;
	}

	/**
	 * Uses the same matching rules but neither reads nor writes biVersion, so the result is never
	 * a cached or stale object.
	 */
	public IPSubnetAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject() {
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
		Collection<IPSubnetAssignmentToLogicalDeviceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions()))
		{
			for (IPSubnetAssignmentToLogicalDeviceVersion version : theVersions)
			{				
				if (this.isDeleted(version))
				{
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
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
					return (IPSubnetAssignmentToLogicalDeviceVersionDAO)version;
				}
			}			
		}
		return null;
	}

	public void setVersionObject(IPSubnetAssignmentToLogicalDeviceVersion version){
		// The cast requires the argument to be an IPSubnetAssignmentToLogicalDeviceVersionDAO or
		// null.
		this.biVersion = (IPSubnetAssignmentToLogicalDeviceVersionDAO)version;
	}

	public void copyToVersionObject(Version versionObject) {
		// Both flags are raised for the copy and must be lowered on every exit, including the
		// early return below.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version gets a full copy; an existing one uses the two-argument copyTo with true.
		if (isNew(versionObject)) {
			copyTo((IPSubnetAssignmentToLogicalDeviceBaseDAO)versionObject);
		} else {
			copyTo((IPSubnetAssignmentToLogicalDeviceBaseDAO)versionObject, true);
		}
		if (isNew(versionObject)) {
			((IPSubnetAssignmentToLogicalDeviceBaseDAO)versionObject).setLogicalDeviceConsumer(this.getLogicalDeviceConsumer());
		} else {
			// An unchanged entity has nothing more to copy into an existing version, so the flags
			// are reset and the method returns.
			if (!this.isDirty())
			{
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			// The map is only a lookup over the dirty names; the consumer is copied to an existing
			// version only when "logicalDeviceConsumer" is among them.
			HashMap<String,String> dirtyMap = new HashMap<String,String>();
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
			if (dirtyMap.get("logicalDeviceConsumer") != null) ((IPSubnetAssignmentToLogicalDeviceBaseDAO)versionObject).setLogicalDeviceConsumer(this.getLogicalDeviceConsumer());
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
	}


	/**
	 * Copies the attributes of this entity onto the given versioned entity.
	 *
	 * @param versioned the persistent entity receiving the values
	 */
	public void copyToVersionedObject(Versioned versioned) {
		((oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceDAO)versioned).setUpdateDirtyFields(false);
		// The target's updateDirtyFields is switched off before copying so its setters do not
		// record the copied values as dirty, then switched back on; the cast requires the target
		// to be of this class.
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);

		this.copyPrimitiveTypesTo((IPSubnetAssignmentToLogicalDeviceBaseDAO)versioned);
		// A non-null consumer is passed through connect() before being set on the target; null is
		// set as is.
		if (this.getLogicalDeviceConsumer() != null)
		{
			((IPSubnetAssignmentToLogicalDeviceBaseDAO)versioned).setLogicalDeviceConsumer((LogicalDevice)(this.getLogicalDeviceConsumer().connect()));
		}
		else
		{
			((IPSubnetAssignmentToLogicalDeviceBaseDAO)versioned).setLogicalDeviceConsumer(this.getLogicalDeviceConsumer());
		}
		((IPSubnetAssignmentToLogicalDeviceDAO)versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}
	public void setIgnoreVersion(boolean ignoreVersion){
		this.ignoreVersion = ignoreVersion;
	}
	/**
	 * Accessors for the three version queues; callers set them, and the persistence callbacks
	 * consume and null them.
	 */
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(
			Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(
			Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	public void setDeletedObjectsForVersioning(
			Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	/**
	 * Read and reset by preUpdate(DescriptorEvent) as a one-shot skip of versioning.
	 */
	public boolean isVersionRemoved()
	{
		return this.versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved)
	{
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Exposes the last callback code; see the field for the meanings.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
    	// Delegates unchanged to the superclass.
    	super.aboutToUpdate(event);
    }

	/**
	 * Transfer flag accessors; the field starts as false.
	 */
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	
	public Boolean isForTransfer(){
		return this.isForTransfer;
	}

	/**
	 * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// entityClass is assigned after the superclass insert step, so it holds this class's
		// discriminator name when the row is written.
		this.entityClass = "IPSubnetAssignmentToLogicalDeviceDAO";
	}
}
