/*
 * Maps a pipe configuration reference as a JPA entity whose fields and relationships can be
 * redirected to a version object tied to the current business interaction. When
 * BusinessInteractionUtils.hasVersion reports a version, getters read the cached biVersion.
 * Setters write both the base fields and that version, and record the attribute name in
 * dirtyFields while a business interaction is current. Persistence callbacks set a numeric
 * lifeCycleStatus, and prePersist and preUpdate(DescriptorEvent) flush pending created, updated
 * and deleted objects through the JPA entity manager after preStoreVersioned. The lookup methods
 * find the version in getVersions() that matches the current interaction, and the two copy methods
 * move state between entity and version with version handling suspended.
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationReferenceVersion;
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
 * The discriminator value is the same string that aboutToInsert assigns to entityClass, so rows
 * written by this class carry one consistent type marker.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeConfigurationReference")
@Table(name = "PipeCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeConfigurationReferenceDAO")
public class PipeConfigurationReferenceDAO extends PipeConfigurationReferenceBaseDAO {

	/**
	 * For Serialization
	*/
	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction. getVersionObject drops it when it is
	 * deleted, belongs to an interaction with another oid, or has an entityId not above zero, and
	 * the accessors route to it whenever hasVersion is true.
	 */
	protected transient PipeConfigurationReferenceVersionDAO biVersion = null;
	/**
	 * Read through isIgnoreVersion. It is set true around the disassociation in preRemove and
	 * around both copy methods, then set back to false.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Raised at the start of prePersist and preUpdate(DescriptorEvent) processing.
	 * preUpdate(DescriptorEvent) lowers it again on its not-dirty and read-only paths and when it
	 * finishes.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs super.preUpdate(), so that a nested
	 * preUpdate(DescriptorEvent) returns at once instead of running versioning a second time.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * A one-shot flag: when set, the next preUpdate(DescriptorEvent) clears it and only delegates
	 * to the superclass, skipping dirty checks and flushing.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge. It is read through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * The pending collections are held by reference. Each one is persisted, merged or removed by
	 * the next flushing callback and then set to null so its contents are not replayed.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes changed through this class's setters while a business interaction was
	 * current. They are merged into getDirtyAttributeNames, cleared on postLoad and carried across
	 * a merge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * copyToVersionedObject switches this off on the target so that copying state does not mark
	 * attributes as changed by the user.
	 */
	protected transient boolean updateDirtyFields = true;
	
	/**
	 * Default constructor.
	 */
	public PipeConfigurationReferenceDAO() {
		UserEnvironment env = null;
		
		// set default business interaction item visibility
		visibility = BusinessInteractionItemVisibility.HIDE;		
	}
	
	/**
	 * Returns the superclass set with dirtyFields added to it. For example, a super set of
	 * {"name"} and dirtyFields of {"network"} gives {"name","network"}. The superclass set is
	 * modified in place.
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// getDirtyAttributeNames should return only field names
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad() {
		// Reloaded state replaces whatever was changed, so names recorded before the reload must
		// not count in the next dirty check.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}
	
	@Override
	public void preRemove() {
		// A read-only entity is only logged here; removal still goes ahead.
		lifeCycleStatus = 1;
		// Check to see if read-only
		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		
		// Set flag so that entity updates don't trigger change version processing
		setIgnoreVersion(true);
		// do the BI disassociation only when entity is not active
		if (!ObjectState.ACTIVE.equals(getObjectState()))
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		// Cleared before super.preRemove so that updates after the disassociation are versioned
		// normally again.
		setIgnoreVersion(false);
		super.preRemove();
	}
	
	@Override
	public void prePersist() {
		// As in preRemove, a read-only entity is logged but persistence continues.
		lifeCycleStatus = 2;
		if(BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// preStoreVersioned runs before the pending collections are read. Created objects are
		// persisted before updated ones are merged, and deleted objects are not handled in this
		// callback, unlike preUpdate(DescriptorEvent).
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			for (Object o:createdObjectsForVersioning) {
				jpaEM.persist(o);	
			}
			// Nulling the list makes a later callback skip these objects instead of persisting
			// them twice.
			createdObjectsForVersioning = null;	
		}
		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			for (Object o:updatedObjectsForVersioning) {
				jpaEM.merge(o);	
			}
			updatedObjectsForVersioning = null;	
		}	
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag is raised only around super.preUpdate(), so preUpdate(DescriptorEvent) can tell
		// it is running nested inside this call.
		inPreUpdate = true;
		super.preUpdate();	
		inPreUpdate = false;
	}
	
	@Override
	public void postInsert(DescriptorEvent event) {
		// Sets the inherited useWrapper flag before the superclass handles the insert event.
		useWrapper = true;
		super.postInsert(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// If the merged entity has a cached biVersion that is missing from getVersions(), it is
		// added, so lookups that scan the collection can find it afterwards.
		if((biVersion != null) && (getVersions() != null) && (!getVersions().contains(biVersion))) {
			getVersions().add(biVersion);
		}
		// carry over the dirty fields from the original object
		PipeConfigurationReferenceDAO originalObject = (PipeConfigurationReferenceDAO) event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);  
	}
	
	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);		
	}	
	
	@Override
	public void preUpdate(DescriptorEvent event) {
		// The early exits below are tried in order: nested or deleted, change-set recalculation,
		// pending collections, removed version, not dirty. Only when none applies does full
		// version processing run.
		lifeCycleStatus = 5;
		// Skip when called from within preUpdate() or for deleted entities
		if (inPreUpdate || isDeleted())
			return;
		
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		// Any value stored under "recalculateChangeSet" in the unit of work's properties makes
		// this callback return without calling super or versioning.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null)
			return;
		
		// If any pending collection is already non-null on entry, only the superclass runs. Those
		// collections are not flushed on this path.
		if ((deletedObjectsForVersioning != null) || 
				(updatedObjectsForVersioning != null) || 
				(createdObjectsForVersioning != null)) {
			super.preUpdate(event);
			return;			
		}
		
		if (versionRemoved) {
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}
		
		// Raised before the dirty check. An entity with no changes returns here with the flag
		// lowered and without calling super.preUpdate.
		updateVersion = true;
		if (isDirty() == false) {
			updateVersion = false;
			return;
		}
		
		// Check to see if read-only
		if (BusinessInteractionUtils.isReadOnly(this)) {
			// A read-only entity only gets the flag lowered and a log entry. super.preUpdate,
			// preStoreVersioned and the flushes below still run.
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);
		
		BusinessInteractionUtils.preStoreVersioned(this);
		
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		// The flush order here is removals, then merges, then persists. Each list is nulled once
		// it has been processed.
		if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
			for (Object o:deletedObjectsForVersioning) {
				jpaEM.remove(o);	
			}			
			deletedObjectsForVersioning = null;	
		}
		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			for (Object o:updatedObjectsForVersioning) {
				jpaEM.merge(o);	
			}
			updatedObjectsForVersioning = null;	
		}
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			for (Object o:createdObjectsForVersioning) {
				jpaEM.persist(o);	
			}
			createdObjectsForVersioning = null;	
		}
		updateVersion = false;	
	}
	
	/*************************************************************************************************************
	 *************************************** START OF STATE FIELD GETTERS/SETTERS ********************************
	 *************************************************************************************************************/
	
	@Override
	public Date getStartDate() {
		// When hasVersion is true the value comes from biVersion, otherwise from the base field.
		// Every read accessor below follows this pattern except getAdminState, which reads the
		// base value.
		if(BusinessInteractionUtils.hasVersion(this)) {
			Date startDate = biVersion.getStartDate();

			return startDate;
		}
		return super.getStartDate();
	}
	
	@Override
	public Date getEndDate() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			Date endDate = biVersion.getEndDate();

			return endDate;
		}
		return super.getEndDate();
	}

	@Override
	public ConfigurationReferenceState getAdminState() {
		return super.getAdminState();
	}
	
	@Override
	public void setAdminState(ConfigurationReferenceState adminState) {
		super.setAdminState(adminState);
		
		// The base field is written first and the version second, so both hold the new value when
		// a version exists.
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		// A name is recorded only when capture is on and UserEnvironmentFactory reports a current
		// business interaction. Outside an interaction, the change shows only through the
		// superclass dirty set.
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("adminState");
		}
	}

	@Override
	public ObjectState getObjectState() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			ObjectState objectState = biVersion.getObjectState();

			return objectState;
		}
		return super.getObjectState();
	}
	
	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("objectState");
		}
	}
	
	@Override
	public Activity getActivity() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			Activity activity = biVersion.getActivity();

			return activity;
		}
		return super.getActivity();
	}
	
	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);

		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("activity");
		}
	}
	
	@Override
	public Date getLastModifiedDate() {		
		if(BusinessInteractionUtils.hasVersion(this)) {
			Date lastModifiedDate = biVersion.getLastModifiedDate();

			return lastModifiedDate;
		}
		return super.getLastModifiedDate();
	}

	@Override
	public String getLastModifiedUser() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			String lastModifiedUser = biVersion.getLastModifiedUser();

			return lastModifiedUser;
		}
		return super.getLastModifiedUser();
	}

	@Override
	public Date getCreatedDate() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			Date createdDate = biVersion.getCreatedDate();

			return createdDate;
		}
		return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			String createdUser = biVersion.getCreatedUser();

			return createdUser;
		}
		
		return super.getCreatedUser();
	}

	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("createdUser");
		}
	}
	
	/*************************************************************************************************************
	 *********************************** START OF RELATIONSHIP GETTERS/SETTERS ***********************************
	 *************************************************************************************************************/
	
	@Override
	public Pipe getReferencedPipe() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			Pipe referencedPipe = biVersion.getReferencedPipe();

			return referencedPipe;
		}
		
		return super.getReferencedPipe();
	}
	
	@Override
	public void setReferencedPipe(Pipe referencedPipe) {
		super.setReferencedPipe(referencedPipe);
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setReferencedPipe(referencedPipe);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			// These attribute strings must match the keys that copyToVersionObject looks up when
			// it copies relationships to an existing version.
			dirtyFields.add("referencedPipe");
		}
	}
	
	@Override
	public LogicalDevice getLogicalDevice() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			LogicalDevice logicalDevice = biVersion.getLogicalDevice();

			return logicalDevice;
		}
		
		return super.getLogicalDevice();
	}
	
	@Override
	public void setLogicalDevice(LogicalDevice logicalDevice) {
		super.setLogicalDevice(logicalDevice);
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDevice(logicalDevice);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("logicalDevice");
		}
	}
	
	@Override
	public Network getNetwork() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			Network network = biVersion.getNetwork();

			return network;
		}
		
		return super.getNetwork();
	}
	
	@Override
	public void setNetwork(Network network) {
		super.setNetwork(network);
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNetwork(network);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("network");
		}
	}
	
	@Override
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			LogicalDeviceAccount logicalDeviceAccount = biVersion.getLogicalDeviceAccount();

			return logicalDeviceAccount;
		}
		
		return super.getLogicalDeviceAccount();
	}
	
	@Override
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
		super.setLogicalDeviceAccount(logicalDeviceAccount);
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("logicalDeviceAccount");
		}
	}
	
	@Override
	public PipeConfigurationReferenceVersionDAO getCurrentVersionObject() {
		// Returns the cached field without any lookup, so the result can be null or belong to an
		// earlier interaction.
		return this.biVersion;
	}
	
	@Override
	public PipeConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		// With returnDeleted true, a deleted cached version is returned directly. Otherwise false
		// goes to getVersionObject, which skips deleted versions, and true goes to a scan that
		// also includes deleted versions.
		if ((returnDeleted == true) && (biVersion != null) && (isDeleted(biVersion)))
			return biVersion;
		
		if (returnDeleted == false) {
			return getVersionObject();
		} else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

	@Override
	public PipeConfigurationReferenceVersionDAO getVersionObject() {
		// Without a user environment or a current business interaction there is nothing to match
		// against, so the result is null.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();

		if (bi == null)
			return null;

		if (biVersion != null) {			
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();

				// Example: a cached version whose interaction has oid 42, with current oid 42 and
				// entityId 7, is returned as is. The same version with entityId 0 is dropped and
				// the collection is scanned again.
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0))
					return biVersion;
				else
					biVersion = null; // Found a biVersion that is stale
			}
		}

		// The first non-deleted version that matches becomes the new cache and is returned. The
		// order of matching therefore follows the iteration order of getVersions().
		Collection<PipeConfigurationReferenceVersion> theVersions = getVersions();

		if (! Utils.isEmpty(getVersions())) {
			for (PipeConfigurationReferenceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				} else {
					// A version with no interaction matches on dates. Example: if the
					// interaction's validFor ends at D, a version whose validFor starts at D is
					// chosen.
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						found = true;
				}
				if (found) {
					biVersion = (PipeConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		}
		// With no match, null is returned and biVersion stays null, so hasVersion-based routing
		// falls back to the base fields.
		return null;
	}
	
	/**
	 * Same cache checks and matching rules as getVersionObject, except the scan does not skip
	 * deleted versions.
	 */
	private PipeConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();

		if (bi == null)
			return null;
		
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0))
					return biVersion;
				else
					biVersion = null; // Found a biVersion that is stale
			}
		}

		Collection<PipeConfigurationReferenceVersion> theVersions = getVersions();
		
		if (! Utils.isEmpty(getVersions())) {
			for (PipeConfigurationReferenceVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						found = true;
				}
				if (found) {
					biVersion = (PipeConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}
	
	@Override
	public PipeConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		
		if (bi == null)
			return null;
		
		Collection<PipeConfigurationReferenceVersion> theVersions = getVersions();
		
		if (! Utils.isEmpty(getVersions())) {
			for (PipeConfigurationReferenceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						found = true;
				}
				if (found)
					return (PipeConfigurationReferenceVersionDAO) version;
			}
		}
		return null;
	}
	
	@Override
	public void setVersionObject(PipeConfigurationReferenceVersion version) {
		// The cast means any object that is not a PipeConfigurationReferenceVersionDAO fails with
		// a ClassCastException.
		this.biVersion = (PipeConfigurationReferenceVersionDAO) version;
	}
	
	@Override
	public void copyToVersionObject(Version versionObject) {
		//  Always set this object version dao to ignore the version changes
		
		setIgnoreVersion(true);
		// For a new version, state is copied with copyTo and all four relationships are copied.
		// For an existing version, copyTo is called with true and only relationships named in the
		// dirty set are copied again.
		versionObject.setIgnoreLifeCycleManaged(true);

		if (isNew(versionObject))
		{
			copyTo((PipeConfigurationReferenceBaseDAO) versionObject);
		}
		else
		{
			copyTo((PipeConfigurationReferenceBaseDAO) versionObject, true);
		}
			
		if(isNew(versionObject)){
			((PipeConfigurationReferenceBaseDAO) versionObject).setReferencedPipe(getReferencedPipe());
			((PipeConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
			((PipeConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
			((PipeConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}else{
			// This early return must reset both flags itself, because the resets at the end of the
			// method are skipped.
			if(!this.isDirty()){
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			
			// copy the dirty relationships again, including those newly set to null
			
			Set<String> dirtySet = null;
			// Example: a dirty set of {"name","network"} copies only the network relationship
			// here. A network cleared to null is therefore pushed to the version as null.
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			
			if (dirtyMap.get("referencedPipe") != null)
				((PipeConfigurationReferenceBaseDAO) versionObject).setReferencedPipe(getReferencedPipe());
			if (dirtyMap.get("logicalDevice") != null)
				((PipeConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
			if (dirtyMap.get("network") != null)
				((PipeConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
			if (dirtyMap.get("logicalDeviceAccount") != null)
				((PipeConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());

		}
		//  Make sure that we reset the setIgnoreLifeCycleManaged attribute
		versionObject.setIgnoreLifeCycleManaged(false);
		
		//  Make sure that we reset the ignoreVersion attribute for this object
		setIgnoreVersion(false);
	}
	
	/**
	 * Copies in the opposite direction, from version to entity. Dirty capture on the target and
	 * version handling on both objects are switched off during the copy and restored afterwards.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		// Just a special case here we shall disable all the dirty attribute capturing
		((PipeConfigurationReferenceDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);

		
		copyPrimitiveTypesTo((PipeConfigurationReferenceBaseDAO) versioned);
		
		// Non-null relationships are passed through connect() and the result is set on the target.
		// Null values are set directly, so a cleared relationship is cleared on the target as
		// well.
		if(getReferencedPipe() != null)
			((PipeConfigurationReferenceBaseDAO) versioned).setReferencedPipe((Pipe) getReferencedPipe().connect());
		else
			((PipeConfigurationReferenceBaseDAO) versioned).setReferencedPipe(getReferencedPipe());
		if(getLogicalDevice() != null)
			((PipeConfigurationReferenceBaseDAO) versioned).setLogicalDevice((LogicalDevice) getLogicalDevice().connect());
		else
			((PipeConfigurationReferenceBaseDAO) versioned).setLogicalDevice(getLogicalDevice());
		if(getNetwork() != null)
			((PipeConfigurationReferenceBaseDAO) versioned).setNetwork((Network) getNetwork().connect());
		else
			((PipeConfigurationReferenceBaseDAO) versioned).setNetwork(getNetwork());
		if(getLogicalDeviceAccount() != null)
			((PipeConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount((LogicalDeviceAccount) getLogicalDeviceAccount().connect());
		else
			((PipeConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());

	    // Make sure we put the dirty capturing in correct state
		((PipeConfigurationReferenceDAO) versioned).setUpdateDirtyFields(true);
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
	
	/**
	 * Stores the caller's collection itself. The next prePersist or preUpdate(DescriptorEvent)
	 * flushes its contents and then nulls this field.
	 */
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
	
	/**
	 * Setting this to true makes the next preUpdate(DescriptorEvent) do only the superclass
	 * update, once.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * Returns the code of the most recent callback, as listed on the lifeCycleStatus field, or 0
	 * before any callback has run.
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
	
	public Boolean isForTransfer()
	{
		return this.isForTransfer;
	}
	
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);	
		// Assigned after super.aboutToInsert, so this value replaces anything the superclass set
		// before the row is inserted.
		this.entityClass = "PipeConfigurationReferenceDAO";
	}
}
