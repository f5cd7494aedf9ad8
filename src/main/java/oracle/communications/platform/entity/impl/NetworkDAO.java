/*
 * Maps a network to a persisted JPA entity whose attributes are stored on the entity and, under a
 * business interaction, mirrored onto a per-interaction version object. Most getters read from the
 * cached version in biVersion when BusinessInteractionUtils.hasVersion(this) holds, and setters
 * write the base field, mirror it onto biVersion, and record the attribute name in dirtyFields
 * while a business interaction is current. The version lookups pick the version belonging to the
 * user environment's current business interaction and cache it in biVersion. EclipseLink lifecycle
 * callbacks set lifeCycleStatus codes and flush the queued created, updated and deleted versioning
 * objects through the JPA entity manager before clearing those queues.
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetworkTopology;
import oracle.communications.inventory.api.entity.NetworkVersion;
import oracle.communications.inventory.api.entity.ProtectionType;
import oracle.communications.inventory.api.entity.RingType;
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

@Entity(name = "Network")
@Table (name = "Network")
@DiscriminatorValue("NetworkDAO")
@InstantiationCopyPolicy
@Customizer(InventoryCustomizer.class)
public class NetworkDAO extends NetworkBaseDAO {

	private static final long serialVersionUID = 1L;
	// Cached version for the current business interaction; the accessors route through it, and
	// getVersionObject fills, reuses or clears it. Being transient, it is not serialized.
	protected transient NetworkVersionDAO biVersion = null;
	// Set true while state is copied to or from version objects and while preRemove disassociates
	// the entity; others read it through isIgnoreVersion.
	protected transient boolean ignoreVersion = false;
	// Left true after prePersist; preUpdate(DescriptorEvent) sets it true and clears it again on
	// every path past its dirty check.
	protected transient boolean updateVersion = false;
	// True only while the no-argument preUpdate runs its superclass handler, so an event-based
	// preUpdate arriving in that window returns at once.
	protected transient boolean inPreUpdate = false;
	// One-shot flag: preUpdate(DescriptorEvent) resets it and hands straight to the superclass,
	// skipping the dirty check and queue flushing.
	protected transient boolean versionRemoved = false;
	// Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	// prePersist(event), 5 preUpdate(event), 6 postMerge.
	protected transient int lifeCycleStatus = 0;
	// Queues of objects to persist, merge or remove alongside this entity; each is set to null
	// once flushed, so its entries are applied once.
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	// Names of attributes set through the overriding setters while a business interaction was
	// current; reported through getDirtyAttributeNames.
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	// When false, setters stop recording names in dirtyFields; copyToVersionedObject clears it on
	// the target for the duration of a copy.
	protected transient boolean updateDirtyFields = true;
	
	// New networks start with SHOW visibility.
	public NetworkDAO() {
		UserEnvironment env = null;
		visibility = BusinessInteractionItemVisibility.SHOW;
	}
		

	// Adds the names recorded by the setters to the set the superclass returns, so attributes
	// changed under a business interaction are reported alongside those the superclass detects.
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity){
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	// A freshly loaded entity has no recorded changes, so the status goes to 0 and the recorded
	// names are cleared before the superclass runs.
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}
	
	// A read-only entity is only logged here, not blocked; removal still proceeds.
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion is held true only around the disassociation and reset before the
		// superclass handler runs.
		setIgnoreVersion(true);
		// Only entities whose state is not ACTIVE are detached from the business interaction; the
		// state may come from biVersion.
		if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);			
		}
		
		setIgnoreVersion(false);
		super.preRemove();
	}
	
		
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;

		// Read-only entities are logged but still persisted.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Versioning prep runs before the queues are flushed; created objects are persisted before
		// updated ones are merged, and the deleted queue is not touched here.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		
		if ( createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
			Iterator it = createdObjectsForVersioning.iterator();
			while (it.hasNext()) {
				jpaEM.persist(it.next());
			}
			// Nulling the queue keeps a later callback from persisting the same objects again.
			createdObjectsForVersioning = null;
		}
		if ( updatedObjectsForVersioning != null &&  !updatedObjectsForVersioning.isEmpty()){
			Iterator it = updatedObjectsForVersioning.iterator();
			while (it.hasNext()) {
				jpaEM.merge(it.next());
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}

	
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// Guards against re-entry into the event-based preUpdate while the superclass handler
		// runs; the flag is cleared afterwards.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}	
	
	@Override
		public void postInsert(DescriptorEvent event) {
		// useWrapper is switched on before the superclass handles the inserted row.
		useWrapper = true;
		super.postInsert(event);
	}
	
	@Override
	public void postMerge (DescriptorEvent event) {
		lifeCycleStatus = 6;
		// After the merge, the cached version is re-added to the versions collection if it is
		// missing, keeping the cache and the collection consistent.
		super.postMerge(event);
		
		if ( biVersion != null && getVersions() != null && 
			 !getVersions().contains(biVersion)) {				  
				 getVersions().add(biVersion);
		}
		// Names recorded on the object being merged are copied onto this copy so that
		// getDirtyAttributeNames still reports them; the original must be a NetworkDAO or the cast
		// fails.
		NetworkDAO originalObject = (NetworkDAO)event.getOriginalObject();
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
		// Returns at once when called inside the no-argument preUpdate or when the entity is
		// already deleted.
		if (inPreUpdate || isDeleted()) {
			return;
		}
		
		// skip while the unit of work is recalculating its change set
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// Any non-null value under this key counts as the recalculation being in progress.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}
		
		// If any queue has been set, even to an empty collection, only the superclass handler runs
		// and the queues are left as they are.
		if ((deletedObjectsForVersioning != null || updatedObjectsForVersioning != null ||
			 createdObjectsForVersioning != null)) {
			super.preUpdate(event);
			return;
		}
		
		if (versionRemoved) {
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}

		updateVersion = true;
		// A clean entity needs no version work, so the method ends with updateVersion false.
		if (!isDirty()) {
			updateVersion = false;
			return;
		}

		// A read-only entity is logged and updateVersion is cleared, but the update still goes
		// ahead.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// The earlier check returned when any queue was set, so the queues flushed below can only
		// be ones filled by the superclass handler or by preStoreVersioned; they are applied in
		// the order remove, merge, persist.
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
			Iterator it = deletedObjectsForVersioning.iterator();
			while (it.hasNext()) {
				jpaEM.remove(it.next());
			}
			deletedObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			Iterator it = updatedObjectsForVersioning.iterator();
			while (it.hasNext()) {
				jpaEM.merge(it.next());
			}
			updatedObjectsForVersioning = null;
		}

		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			Iterator it = createdObjectsForVersioning.iterator();
			while (it.hasNext()) {
				jpaEM.persist(it.next());
			}
			createdObjectsForVersioning = null;
		}


		updateVersion = false;
	}
	

	// When hasVersion holds, the value comes from the cached version rather than the entity; the
	// other overriding getters follow the same rule.
	@Override
	public String getId() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getId();
		} else {
			return super.getId();
		}
	}
	
	@Override
	public void setId(String id) {
		// The base field is always written, the version copy only when hasVersion holds, and the
		// name is recorded only when updateDirtyFields is set and a business interaction is
		// current; for example, setName("A") under an interaction stores "A" in both places and
		// adds "name".
		super.setId(id);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setId(id);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("id");
		}

	}

	@Override
	public String getName() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getName();
		}
		return super.getName();
	}
	
	@Override
	public void setName(String name) {
		// Same write, mirror and record steps as setId.
		super.setName(name);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setName(name);
		}
		
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("name");
		}		
		
	}
	
	@Override
	public String getDescription() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getDescription();
		}
		return super.getDescription();
	}
	
	@Override
	public void setDescription(String description) {
		super.setDescription(description);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setDescription(description);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("description");
		}
		
	}
	
	@Override
	public boolean getNoSpec() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getNoSpec();
		}
		return super.getNoSpec();
	}
	
	@Override
	public void setNoSpec(boolean noSpec) {
		// Primitive attributes follow the same write, mirror and record steps as the
		// reference-typed ones.
		super.setNoSpec(noSpec);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setNoSpec(noSpec);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("noSpec");
		}
		
	}
	
	@Override
	public boolean getEnforceSameChannelAssignment() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getEnforceSameChannelAssignment();
		}
		return super.getEnforceSameChannelAssignment();
	}
	
	@Override
	public void setEnforceSameChannelAssignment(boolean enforceSameChannelAssignment) {
		// Same write, mirror and record steps as setId.
		super.setEnforceSameChannelAssignment(enforceSameChannelAssignment);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setEnforceSameChannelAssignment(enforceSameChannelAssignment);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("enforceSameChannelAssignment");
		}
		
	}
	
	@Override
	public NetworkTopology getNetworkTopology() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getNetworkTopology();
		}
		return super.getNetworkTopology();
	}
	
	@Override
	public void setNetworkTopology(NetworkTopology networkTopology) {
		// The topology reference itself is mirrored onto the version.
		super.setNetworkTopology(networkTopology);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setNetworkTopology(networkTopology);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("networkTopology");
		}		
		
	}
	
	@Override
	public RingType getRingType() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getRingType();
		}
		return super.getRingType();
	}
	
	@Override
	public void setRingType(RingType ringType) {
		// Same write, mirror and record steps as setId.
		super.setRingType(ringType);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setRingType(ringType);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("ringType");
		}
		
	}
	
	@Override
	public ProtectionType getProtectionType() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getProtectionType();
		}
		return super.getProtectionType();
	}
	
	@Override
	public void setProtectionType(ProtectionType protectionType) {
		// Same write, mirror and record steps as setId.
		super.setProtectionType(protectionType);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setProtectionType(protectionType);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("protectionType");
		}		
		
	}
	
	@Override
	public String getNativeEMSName() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getNativeEMSName();
		}
		return super.getNativeEMSName();
	}
	
	@Override
	public void setNativeEMSName(String nativeEMSName) {
		// Same write, mirror and record steps as setId.
		super.setNativeEMSName(nativeEMSName);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setNativeEMSName(nativeEMSName);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("nativeEMSName");
		}		
		
	}
	
	@Override
	public String getPhysicalLocation() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getPhysicalLocation();
		}
		return super.getPhysicalLocation();
	}
	
	@Override
	public void setPhysicalLocation(String physicalLocation) {
		// Same write, mirror and record steps as setId.
		super.setPhysicalLocation(physicalLocation);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setPhysicalLocation(physicalLocation);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("physicalLocation");
		}		
		
	}
	
	@Override
	public boolean getIsWorkspaceNetwork() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getIsWorkspaceNetwork();
		}
		return super.getIsWorkspaceNetwork();
	}
	
	@Override
	public void setIsWorkspaceNetwork(boolean isWorkspaceNetwork) {
		// Same write, mirror and record steps as setId.
		super.setIsWorkspaceNetwork(isWorkspaceNetwork);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setIsWorkspaceNetwork(isWorkspaceNetwork);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("isWorkspaceNetwork");
		}		
		
	}
	
	// The audit getters below route reads to the version but have no overriding setters here.
	@Override
	public Date getLastModifiedDate() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}
	
	@Override
	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}
	
	@Override
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}
	
	@Override
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}
	
	@Override
	public void setCreatedUser(String createdUser) {
		// Same write, mirror and record steps as setId.
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setCreatedUser(createdUser);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("createdUser");
		}		
		
	}
	
	@Override
	public String getPartition() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getPartition();
		}
		return super.getPartition();
	}
	
	@Override
	public void setPartition(String partition) {
		// Same write, mirror and record steps as setId.
		super.setPartition(partition);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setPartition(partition);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("partition");
		}		
		
	}
	
	@Override
	public String getOwner() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getOwner();
		}
		return super.getOwner();
	}
	
	@Override
	public void setOwner(String owner) {
		// Same write, mirror and record steps as setId.
		super.setOwner(owner);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setOwner(owner);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("owner");
		}		
		
	}
	
	@Override
	public String getPermissions() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getPermissions();
		}
		return super.getPermissions();
	}
	
	@Override
	public void setPermissions(String permissions) {
		// Same write, mirror and record steps as setId.
		super.setPermissions(permissions);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setPermissions(permissions);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("permissions");
		}		
		
	}
	
	@Override
	public Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}
	
	@Override
	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}
	
	// Unlike the other getters, this one always reads the entity's own field, even though
	// setAdminState mirrors its value onto the version.
	@Override
	public InventoryState getAdminState() {
			return super.getAdminState();
	}
	
	@Override
	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setAdminState(adminState);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("adminState");
		}		
		
	}
	
	@Override
	public ObjectState getObjectState() {
		// Reads here decide, for example, whether preRemove disassociates the entity.
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}
	
	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setObjectState(objectState);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("objectState");
		}		
		
	}
	
	@Override
	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getActivity();
		}
		return super.getActivity();
	}
	
	@Override
	public void setActivity(Activity activity) {
		// Same write, mirror and record steps as setId.
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setActivity(activity);
		}

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("activity");
		}		
		
	}
	
	// Returns the cache as is, with no lookup, so it can be null or belong to an earlier business
	// interaction.
	@Override
	public NetworkVersionDAO getCurrentVersionObject(){
		return biVersion;
	}
	
	// Three paths: a cached version that is deleted is returned when deleted versions are wanted;
	// otherwise the normal lookup, which skips deleted versions, or the variant that includes
	// them.
	@Override
	public NetworkVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion)) {
			return biVersion;
		}
		if (!returnDeleted) {
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);
	}

	@Override
	public NetworkVersionDAO getVersionObject() {
		// Without a user environment or a current business interaction there is no version to
		// pick, so the result is null.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}		
		if (bi == null) {
			return null;
		}
		// A cached version is reused only if it is not deleted, belongs to the same business
		// interaction (by oid) and has a positive entity id; otherwise the cache is dropped and
		// the versions are scanned.
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();				
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) &&
					biVersion.getEntityId() > 0)	{						
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}		
		Collection<NetworkVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (NetworkVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();	
				TimePeriod tp = lcm.getValidFor();
				// A version matches when its business interaction has the same oid, or, when it
				// has none, when its validFor start equals the interaction's validFor end date;
				// for example, an unassigned version starting on the day the interaction's period
				// ends matches. The first match is cached and returned.
				if (versionBI != null) {					
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if (found) {
					biVersion = (NetworkVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}
		

	// Same cache check and scan as getVersionObject, except that the scan does not skip deleted
	// versions; a deleted cached version is still dropped first.
	private NetworkVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}		
		if (bi == null) {
			return null;
		}
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();				
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) &&
					biVersion.getEntityId() > 0)	{						
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}		
		Collection<NetworkVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (NetworkVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();	
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {					
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if (found) {
					biVersion = (NetworkVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}
	

	// Same matching rules as getVersionObject, but it neither reads nor updates the cache and
	// skips deleted versions.
	@Override
	public NetworkVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		if (bi == null) {
			return null;
		}
		
		Collection<NetworkVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (NetworkVersion version : theVersions) {
				if (isDeleted(version)) { continue; }
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();	
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {					
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if (found) {
					return (NetworkVersionDAO)version;
				}
			}
		}	
		return null;
	}
	
	@Override
	public void setVersionObject(NetworkVersion version){		
		// The argument must be a NetworkVersionDAO or the cast fails.
		biVersion = (NetworkVersionDAO)version;		
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both ignore flags are set around the copy and reset on every exit path.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version receives a plain copy; an existing one receives the copyTo variant called
		// with true.
		if (isNew(versionObject)) {
			copyTo((NetworkBaseDAO)versionObject);
		} else {
			copyTo((NetworkBaseDAO)versionObject, true);
		}
		
		if (!isNew(versionObject)) {
			// For an existing version of a clean entity, the flags are reset and the method
			// returns early.
			if (!isDirty()) { 
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);			
			for (Iterator<String> iterator = dirtySet.iterator(); iterator.hasNext();){
				String dirtyAttribute = iterator.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}

		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	// The target's dirty recording is switched off so that values copied from the version are not
	// recorded as changes on the target, and both sides ignore versioning during the copy.
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((NetworkDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);	
		copyPrimitiveTypesTo((NetworkBaseDAO)versioned);
		((NetworkDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);	
	}
	
	@Override
	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}


	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}
	
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	// Setting any queue to a non-null value, even an empty one, makes preUpdate(DescriptorEvent)
	// skip its dirty check and queue flushing.
	@Override
	public void setCreatedObjectsForVersioning(
			Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(
			Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {		
		return deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(
			Collection deletedObjectsForVersioning) {		
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	// preUpdate(DescriptorEvent) consumes the flag on the next update.
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	// Returns the code of the last lifecycle callback, as listed on the lifeCycleStatus field.
	public int getCurrentLifeCycleStatus() {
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
	
	// The Boolean is unboxed into the primitive field, so passing null throws a
	// NullPointerException.
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass handler, so this value replaces any entityClass the superclass
		// assigned.
		this.entityClass = "NetworkDAO";
	}	
	
}
