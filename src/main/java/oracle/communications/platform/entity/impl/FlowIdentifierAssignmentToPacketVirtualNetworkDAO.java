/*
 * JPA entity for a flow identifier assignment to a packet virtual network that adds
 * business-interaction versioning on top of its base DAO. When BusinessInteractionUtils.hasVersion
 * reports a version, getters read from the cached version object, and setters write both the base
 * field and that version. While a business interaction is in context, setters also record the
 * attribute name in dirtyFields. Lifecycle callbacks record a numeric status, flush pending
 * created, updated and deleted version objects through the JPA entity manager, and carry dirty
 * names across merge copies. Version lookup takes the current business interaction from the user
 * environment, reuses biVersion when it still matches, and otherwise scans getVersions().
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
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPacketVirtualNetworkVersion;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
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
 * The instantiation copy policy makes EclipseLink build working copies through the no-argument
 * constructor, so every transient field below starts from its initializer in each copy; postMerge
 * carries dirtyFields back from the original for that reason.
 */
@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierAssignmentToPacketVirtualNetwork")
@Table(name = "FlowIdentifierAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("FlowIdentifierAssignmentToPacketVirtualNetworkDAO")
public class FlowIdentifierAssignmentToPacketVirtualNetworkDAO
		extends FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO {
	 
	
	private static final long serialVersionUID = 1L;
	/**
	 * Cached version row for the current business interaction. The lookups set it to null when it
	 * is deleted, belongs to another interaction, or has an entity id of zero or less.
	 */
	protected transient FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO biVersion = null;
	/**
	 * Set to true around disassociation and both copy methods, then reset to false, and exposed
	 * through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Turned on while versioned data is stored during prePersist and preUpdate(DescriptorEvent).
	 * Only the event version turns it off again, including on its early return when the object is
	 * not dirty.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * While true, preUpdate(DescriptorEvent) does nothing, so reaching it from inside the
	 * no-argument preUpdate cannot start a second versioning pass.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag. The next preUpdate(DescriptorEvent) with no pending collections clears it and
	 * only delegates to super, skipping version storage.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4 prePersist(event),
	 * 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Pending version objects supplied through the setters. Each collection is flushed with
	 * persist, merge or remove and then set to null, so it is processed only once.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	/**
	 * Only stored and returned by this class.
	 */
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes changed through the overridden setters while a business interaction
	 * exists. getDirtyAttributeNames reports them, and postLoad clears them.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<>();
	/**
	 * copyToVersionedObject turns this off on the target so that copying values does not mark
	 * those attributes dirty.
	 */
	protected transient boolean updateDirtyFields = true;



	/**
	 * New instances start hidden from business-interaction visibility.
	 */
	public FlowIdentifierAssignmentToPacketVirtualNetworkDAO() {
		super();
		UserEnvironment env = null;
		visibility = BusinessInteractionItemVisibility.HIDE;
	}
	

	
    @Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
    	// Adds into the set returned by super, so the result is the union of super's names and the
    	// setter-tracked names, for example {"adminState"} plus {"activity"}.
    	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    	dirtyAttributeList.addAll(dirtyFields);
    	return dirtyAttributeList;
    }
	
	@Override
	public void postLoad() {
		// A freshly read object starts with no setter-tracked changes.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only object is only logged here; the removal still continues.
		if (BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);			
		}
		// Disassociation runs with ignoreVersion set. The object-state check reads the version's
		// state when one exists.
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState())){
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		// As in preRemove, read-only status is logged and does not stop the persist.
		if (BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);			
		}
		// This runs before the pending collections are read, so objects it places in them are
		// flushed in this same call. Deleted objects are not handled on insert.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning){
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning){
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag is reset after super returns. If super throws, the flag stays true and later
		// preUpdate(DescriptorEvent) calls keep returning at once.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		// useWrapper is set before super runs, so super's insert handling already sees it.
		useWrapper = true;
		super.postInsert (event);
	}

	
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge (event);
		// biVersion is only added back when the versions collection exists and does not already
		// hold it.
		if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
			// collection attribute hasn't been re-read yet.
			getVersions().add(biVersion);
		}
		
		// The cast assumes the original object is this class. dirtyFields is transient and is not
		// carried into the merge copy, so without this union the merged object would lose the
		// names recorded on the working copy.
		FlowIdentifierAssignmentToPacketVirtualNetworkDAO originalObject = (FlowIdentifierAssignmentToPacketVirtualNetworkDAO)event.getOriginalObject();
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
		// Deleted objects and calls made from inside the no-argument preUpdate are skipped
		// entirely.
		if (!inPreUpdate && !isDeleted()){
			// skip while the unit of work recalculates its change set
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if (flag != null) {
				return;
			}	
	        // Versioning only runs when no pending collection was set at entry. If, for example,
	        // createdObjectsForVersioning was already filled by a caller, only super.preUpdate
	        // runs, and that collection waits for a later callback.
	        if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null)) {
				if (versionRemoved) {
					versionRemoved = false;
					super.preUpdate(event);
					return;
				}
				updateVersion = true;
				// When nothing is dirty, neither super nor preStoreVersioned runs for this update.
				if (!isDirty()) {
					updateVersion = false;
					return;
				}
				// A read-only object is logged and updateVersion is cleared, but super and
				// preStoreVersioned still run.
				if (BusinessInteractionUtils.isReadOnly(this)){
					updateVersion = false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);			
				}
				super.preUpdate(event);
				BusinessInteractionUtils.preStoreVersioned(this);
				
				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				// The pending collections are drained in the order remove, merge, persist.
				// prePersist uses persist then merge instead.
				if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
					for (Object o : deletedObjectsForVersioning){
						jpaEM.remove(o);
					}
					deletedObjectsForVersioning = null;
				}
				if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
					for (Object o : updatedObjectsForVersioning){
						jpaEM.merge(o);
					}
					updatedObjectsForVersioning = null;
				}
				if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
					for (Object o : createdObjectsForVersioning){
						jpaEM.persist(o);
					}
					createdObjectsForVersioning = null;
				}
				updateVersion = false;
			}
			else {
				super.preUpdate(event);
			}
		}
	}


	@Override
	public PacketVirtualNetwork getPacketVirtualNetworkConsumer () {
		// Like every getter override here, it returns the version's value when a version exists
		// for the current context, and the base field otherwise.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPacketVirtualNetworkConsumer();
		}
		return super.getPacketVirtualNetworkConsumer();
	}

	@Override
	public void setPacketVirtualNetworkConsumer (PacketVirtualNetwork packetVirtualNetworkConsumer) {
		// Like every setter override here, it writes the base field first, mirrors the value to
		// biVersion when a version exists, and records the name only if tracking is on and a
		// business interaction is active.
		super.setPacketVirtualNetworkConsumer(packetVirtualNetworkConsumer);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPacketVirtualNetworkConsumer(packetVirtualNetworkConsumer);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)){
			dirtyFields.add("packetVirtualNetworkConsumer");
		}
	}

	@Override
	public Date getStateExpiry () {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStateExpiry();
		}
		return super.getStateExpiry();
	}

	@Override
	public void setStateExpiry (Date stateExpiry) {
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)){
			dirtyFields.add("stateExpiry");
		}
	}

	@Override
	public Date getStartDate () {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	@Override
	public Date getEndDate () {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	@Override
	public AssignmentState getAdminState () {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getAdminState();
		}
		return super.getAdminState();
	}

	@Override
	public void setAdminState (AssignmentState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)){
			dirtyFields.add("adminState");
		}
	}

	@Override
	public ObjectState getObjectState () {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	@Override
	public void setObjectState (ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)){
			dirtyFields.add("objectState");
		}
	}

	@Override
	public Activity getActivity () {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}

	@Override
	public void setActivity (Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)){
			dirtyFields.add("activity");
		}
	}

	@Override
	public boolean getMaster () {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMaster();
		}
		return super.getMaster();
	}

	@Override
	public void setMaster (boolean master) {
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaster(master);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)){
			dirtyFields.add("master");
		}
	}

	@Override
	public Date getCreatedDate () {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser () {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}

	@Override
	public void setCreatedUser (String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)){
			dirtyFields.add("createdUser");
		}
	}

	
	/**
	 * Returns the cached field without any lookup, so the result can be null or belong to another
	 * interaction.
	 */
	@Override
	public FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO getCurrentVersionObject() {
		return biVersion;
	}
	
	@Override
	public  FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO getVersionObject(boolean returnDeleted) {
		// A cached deleted version is returned only when deleted versions are wanted. A false
		// argument uses the lookup that skips deleted versions, and a true argument with a live or
		// missing cache uses the scan that includes them.
		if ((returnDeleted) && (biVersion != null) && isDeleted(biVersion)) {
			return biVersion;
		}
		else if (!returnDeleted) {
			return getVersionObject();
		}
		else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}
	
	@Override
	public  FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO getVersionObject() {
		// Without a user environment or a business interaction, the result is null and the cache
		// is left untouched.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		// check current version
		if (biVersion != null){
			// ignore deleted versions
			if (isDeleted(biVersion)) {
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
					// The cache is used only when it belongs to the current interaction and has a
					// positive entity id. Otherwise the cache is cleared and the full scan below
					// runs.
					if (biVersion.getEntityId() > 0){
						// have a pointer to the BIVersion that belongs to the current business interaction
						// and that version is not deleted so skip the loop
						return biVersion;
					}
				}
				biVersion = null;		
			}
		}
		// loop through versions
		Collection<FlowIdentifierAssignmentToPacketVirtualNetworkVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
		for (FlowIdentifierAssignmentToPacketVirtualNetworkVersion version : theVersions) {
			if (isDeleted(version)) {
				continue;
			}
			LifeCycleManaged lcm = (LifeCycleManaged)version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			if (versionBI != null){
				if (versionBI.getOid().equals(bi.getOid())){
					found = true;
				}
			}
			else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
				found = true;
			}
			if (found){
				biVersion = (FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO) version;
				return biVersion;
			}
		  }
		}
		return null;
	}
		
	/**
	 * Same matching as getVersionObject, except that the scan also accepts deleted versions. A
	 * deleted cached version is still cleared before the scan and can only be found again by the
	 * scan.
	 */
	private FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
			UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
			BusinessInteraction bi = null;
			if (env != null) {
				bi = (BusinessInteraction)env.getBusinessInteraction();
			}
			if (bi == null) {
				return null;
			}
			// check current version
			if (biVersion != null){
				// ignore deleted versions
				if (isDeleted(biVersion)) {
					biVersion = null;
				}
				else {
					BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
					if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
						if (biVersion.getEntityId() > 0){
							// have a pointer to the BIVersion that belongs to the current business interaction
							// and that version is not deleted so skip the loop
							return biVersion;
						}
					}
					biVersion = null;		
				}
			}
			// loop through versions
			Collection<FlowIdentifierAssignmentToPacketVirtualNetworkVersion> theVersions = getVersions();
			if (!Utils.isEmpty(getVersions())) {
			for (FlowIdentifierAssignmentToPacketVirtualNetworkVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null){
					if (versionBI.getOid().equals(bi.getOid())){
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
					found = true;
				}
				if (found){
					biVersion = (FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO) version;
					return biVersion;
				}
			  }
			}
			return null;
		}


	
	/**
	 * Uses the same rules as the scan in getVersionObject, ignoring the cache and leaving
	 * biVersion unchanged.
	 */
	@Override
	public FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		// loop through versions
		Collection<FlowIdentifierAssignmentToPacketVirtualNetworkVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
		for (FlowIdentifierAssignmentToPacketVirtualNetworkVersion version : theVersions) {
			if (isDeleted(version)) {
				continue;
			}
			LifeCycleManaged lcm = (LifeCycleManaged)version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			if (versionBI != null){
				if (versionBI.getOid().equals(bi.getOid())){
					found = true;
				}
			}
			else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
				found = true;
			}
			if (found){
				return (FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO) version;
			}
		  }
		}
		return null;
	}

	@Override
	public void setVersionObject(FlowIdentifierAssignmentToPacketVirtualNetworkVersion version) {
		// The cast throws ClassCastException for any other version implementation, while null is
		// accepted.
		biVersion	 = (FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO) version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both flags are restored on every normal exit, including the early return for a clean
		// object.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version receives a full copy plus the consumer. An existing version receives
		// copyTo with the true flag and gets the consumer only when it is among the dirty
		// attribute names.
		if (isNew(versionObject)) { 
			copyTo((FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO) versionObject);				
		}
		else {
			copyTo((FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO) versionObject, true);				
		}
		if (isNew(versionObject)) { 
			((FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO)versionObject).setPacketVirtualNetworkConsumer(getPacketVirtualNetworkConsumer());
		}
		else {
		if (!isDirty()) {versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return;}
			Set<String> dirtySet = null;
			HashMap<String,String> dirtyMap = new HashMap<>();
			dirtySet = getDirtyAttributeNames(this);
			// The map only mirrors the dirty set, so each name maps to itself.
			for (String dirtyAttribute : dirtySet) {dirtyMap.put(dirtyAttribute, dirtyAttribute);}
			if (dirtyMap.get("packetVirtualNetworkConsumer") != null) {
				((FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO)versionObject).setPacketVirtualNetworkConsumer(getPacketVirtualNetworkConsumer());
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((FlowIdentifierAssignmentToPacketVirtualNetworkDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO) versioned);
		// A non-null consumer is passed through connect() before it is set. A null consumer is
		// copied as null.
		if (getPacketVirtualNetworkConsumer() != null) {
			((FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO)versioned).setPacketVirtualNetworkConsumer((PacketVirtualNetwork)getPacketVirtualNetworkConsumer().connect());
		}
		else { 
			((FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO)versioned).setPacketVirtualNetworkConsumer(getPacketVirtualNetworkConsumer());
		}
		((FlowIdentifierAssignmentToPacketVirtualNetworkDAO) versioned).setUpdateDirtyFields(true);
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

	/**
	 * Consumed by the next preUpdate(DescriptorEvent) that finds no pending collections.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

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
	
	public Boolean isForTransfer() {return isForTransfer;} 
	
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after super returns, so this value is the one in effect when the insert proceeds.
		entityClass = "FlowIdentifierAssignmentToPacketVirtualNetworkDAO";
	}
	
}
