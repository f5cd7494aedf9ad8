/*
 * Maps an IP subnet assignment held by a logical device account as a JPA entity. While a business
 * interaction is current, its attribute reads and writes can be redirected to a separate version
 * row. Each overridden getter reads from biVersion when BusinessInteractionUtils.hasVersion says
 * so. Each setter always writes the base field, mirrors the value into biVersion, and, inside an
 * interaction, records the attribute name in dirtyFields. The persistence callbacks record a
 * lifeCycleStatus code and run BusinessInteractionUtils versioning preparation, then flush the
 * queued created, updated and deleted version entities through the JPA entity manager.
 * getVersionObject finds and caches the version belonging to the current interaction, and the two
 * copy methods move values between entity and version while ignoreVersion is raised.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceAccountVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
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
 * Class is a representation of a IP subnet assignment to logical device account.
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToLogicalDeviceAccount")
@Table(name = "IPSubnetAssignment")
@Customizer(InventoryCustomizer.class)

@DiscriminatorValue("IPSubnetAssignmentToLogicalDeviceAccountDAO")
public class IPSubnetAssignmentToLogicalDeviceAccountDAO extends IPSubnetAssignmentToLogicalDeviceAccountBaseDAO {
	private static final long serialVersionUID = 1L;
	/**
	 * Cached version row for the current business interaction. It is filled by the
	 * getVersionObject lookups and setVersionObject, and cleared when it is deleted or belongs to
	 * another interaction; postMerge re-adds it to getVersions().
	 */
	protected transient IPSubnetAssignmentToLogicalDeviceAccountVersionDAO biVersion = null;
	/**
	 * Raised for the duration of both copy methods and of the disassociation in preRemove, and
	 * lowered again on each of their normal exits.
	 */
	protected transient boolean ignoreVersion = false;
	// set while the attributes that belong to the version need to be saved, e.g. when the entity is persisted or updated.
	protected transient boolean updateVersion = false;
	/**
	 * True only while the no-argument preUpdate is inside super.preUpdate(), so a
	 * preUpdate(DescriptorEvent) arriving in that span does nothing beyond setting its status
	 * code.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * When set and no versioning queues are pending, the next preUpdate(DescriptorEvent) clears it
	 * and runs only the base-class update, skipping all versioning steps.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Status codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	
	/**
	 * Filled through the setters below; prePersist and preUpdate(DescriptorEvent) persist, merge
	 * or remove each element through the entity manager and then reset the field to null so a
	 * later callback does not replay it.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Attribute names set while a business interaction was current; merged into
	 * getDirtyAttributeNames, cleared by postLoad and carried over from the original object in
	 * postMerge.
	 */
	protected transient HashSet<String>	dirtyFields = new HashSet<String>();
	/**
	 * copyToVersionedObject lowers this on its target so the setter calls it makes there are not
	 * recorded as dirty.
	 */
	protected transient boolean updateDirtyFields = true;
	
	public IPSubnetAssignmentToLogicalDeviceAccountDAO() {
		super();
		UserEnvironment env = null;
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// include the fields recorded as changed within a business interaction.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// The set returned by super is extended in place and returned, e.g. a super set {"name"}
		// with dirtyFields {"adminState"} gives {"name", "adminState"}.
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad() {
		this.lifeCycleStatus = 0;
		// reset the dirty tracking on load
		dirtyFields.clear();
		super.postLoad();
	}
	
	@Override
	public void preRemove() {
		this.lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// suppress version handling during disassociation.
		setIgnoreVersion(true);
		
		
		// Only objects whose state is not ACTIVE are disassociated from the business interaction;
		// ACTIVE ones go straight on to the base-class removal.
		if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
			// disassociate from the business interaction
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		
		setIgnoreVersion(false);
		super.preRemove();
	}
	
	@Override
	public void prePersist() {
		this.lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Versioning preparation runs before updateVersion is raised and before the queues it may
		// have filled are flushed.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Created entities are persisted before updated ones are merged; the deleted queue is not
		// read on this path.
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			for (Object o : createdObjectsForVersioning)
				jpaEM.persist(o);
			
			createdObjectsForVersioning = null;
		}
		
		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			for (Object o : updatedObjectsForVersioning)
				jpaEM.merge(o);
			
			updatedObjectsForVersioning = null;
		}
		
		super.prePersist();
	}
	
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag brackets super.preUpdate() so that the event-based preUpdate can recognise and
		// skip the nested call.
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
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// Keeps the cached version in the merged versions collection; if getVersions() is null,
		// nothing is added.
		if (this.biVersion != null) {
			if ((getVersions() != null) && (!getVersions().contains(this.biVersion))) {
				getVersions().add(this.biVersion);
			}
		}
		//dirty attributes are not carried across merge.
		IPSubnetAssignmentToLogicalDeviceAccountDAO originalObject = (IPSubnetAssignmentToLogicalDeviceAccountDAO)event.getOriginalObject(); 
		// Assumes the event's original object is this same class, otherwise the cast above throws
		// ClassCastException.
		this.dirtyFields.addAll(originalObject.dirtyFields);		
	}
	
	@Override
	public void prePersist(DescriptorEvent event) {
		this.lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		// Deleted entities and calls nested in the no-argument preUpdate skip all of the work
		// below.
		if ((!inPreUpdate) && (!isDeleted())) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			Object flag = uow.getProperties().get("recalculateChangeSet");
			
			// Any non-null "recalculateChangeSet" property on the unit of work stops processing
			// here, before even the base-class update runs.
			if (flag != null) {
				return;
			}
			
			// Version entities gathered for processing during this update.
			if ((this.deletedObjectsForVersioning == null) && (this.updatedObjectsForVersioning == null) && (this.createdObjectsForVersioning == null)) {
				if (versionRemoved) {
					versionRemoved = false;
					super.preUpdate(event);
					return;
				}
				
				// updateVersion is true only for the span in which the base update and versioning
				// preparation run, and it is lowered on every exit of this branch.
				updateVersion = true;
				
				// A clean entity returns without calling super.preUpdate(event) at all.
				if (!isDirty()) {
					updateVersion = false;
					return;
				}
				
				// A read-only entity is only logged; with updateVersion lowered, the base update
				// and flushing still go ahead.
				if (BusinessInteractionUtils.isReadOnly(this)) {
					updateVersion = false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}
				
				super.preUpdate(event);
				
				// Unlike prePersist, preparation runs after the base-class update, and the queues
				// are then drained in the order deleted, updated, created.
				BusinessInteractionUtils.preStoreVersioned(this);
				
				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				if ((this.deletedObjectsForVersioning != null) && (!this.deletedObjectsForVersioning.isEmpty())) {
					for (Object o : this.deletedObjectsForVersioning)
						jpaEM.remove(o);
					
					this.deletedObjectsForVersioning = null;
				}
				
				if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty())) {
					for (Object o : this.updatedObjectsForVersioning)
						jpaEM.merge(o);
					
					this.updatedObjectsForVersioning = null;
				}
				
				if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty())) {
					for (Object o : this.createdObjectsForVersioning)
						jpaEM.persist(o);
					
					this.createdObjectsForVersioning = null;
				}
				
				updateVersion = false;
				return;
			}
			
			// Reached when a queue was already set on entry: only the base-class update runs, and
			// the queues are left untouched.
			super.preUpdate(event);
			return;
		}
	}
	
	/**
	 * Every overridden getter follows this pattern: the version row answers when hasVersion is
	 * true, otherwise the base field does.
	 */
	public LogicalDeviceAccount getLogicalDeviceAccountConsumer() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			LogicalDeviceAccount obj = biVersion.getLogicalDeviceAccountConsumer();
			
			return obj;
		}
		return super.getLogicalDeviceAccountConsumer();
	}
	
	/**
	 * Every overridden setter writes the base field first, then the version row if one applies.
	 * The name is recorded only when updateDirtyFields is on and a business interaction is
	 * current, e.g. setAdminState inside an interaction adds "adminState".
	 */
	public void setLogicalDeviceAccountConsumer(LogicalDeviceAccount logicalDeviceAccountConsumer) {
		super.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDeviceAccountConsumer(logicalDeviceAccountConsumer);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {			
			dirtyFields.add("logicalDeviceAccountConsumer");
		}
	}
	
	public Date getStateExpiry() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			Date obj = biVersion.getStateExpiry();
			
			return obj;
		}
		return super.getStateExpiry();
	}
	
	public void setStateExpiry(Date stateExpiry) {
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
		
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {			
			dirtyFields.add("stateExpiry");
		}
	}
	
	/**
	 * Start date, end date and created date have no setter override here, so writes to them reach
	 * only the base field.
	 */
	public Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			Date obj = biVersion.getStartDate();
			
			return obj;
		}
		return super.getStartDate();
	}
	
	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			Date obj = biVersion.getEndDate();
			
			return obj;
		}
		return super.getEndDate();
	}
	
	public AssignmentState getAdminState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			AssignmentState obj = biVersion.getAdminState();
			
			return obj;
		}
		return super.getAdminState();
	}
	
	public void setAdminState(AssignmentState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {			
			dirtyFields.add("adminState");
		}
	}
	
	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			ObjectState obj = biVersion.getObjectState();
			
			return obj;
		}
		return super.getObjectState();
	}
	
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {			
			dirtyFields.add("objectState");
		}
	}
	
	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			Activity obj = biVersion.getActivity();
			
			return obj;
		}
		return super.getActivity();
	}
	
	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {			
			dirtyFields.add("activity");
		}
	}
	
	public boolean getMaster() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			boolean obj = biVersion.getMaster();
			
			return obj;
		}
		return super.getMaster();
	}
	
	public void setMaster(boolean master) {
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaster(master);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {			
			dirtyFields.add("master");
		}
	}
	
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			Date obj = biVersion.getCreatedDate();
			
			return obj;
		}
		return super.getCreatedDate();
	}
	
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			String obj = biVersion.getCreatedUser();
			
			return obj;
		}
		
		return super.getCreatedUser();
	}
	
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {			
			dirtyFields.add("createdUser");
		}
	}
	
	/**
	 * Returns the cache as is, with no lookup; it may be null or refer to another interaction.
	 */
	public IPSubnetAssignmentToLogicalDeviceAccountVersionDAO getCurrentVersionObject() {
		return this.biVersion;
	}
	
	/**
	 * Three outcomes: a cached deleted version is returned as is when deleted ones are wanted;
	 * false delegates to getVersionObject(); otherwise the lookup that includes deleted versions
	 * runs.
	 */
	public IPSubnetAssignmentToLogicalDeviceAccountVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
			return biVersion;
		}
		if (!returnDeleted) {
			return getVersionObject();
		}
		
		return getVersionObjectWithDeleted(returnDeleted);
	}
	
	public IPSubnetAssignmentToLogicalDeviceAccountVersionDAO getVersionObject() {
		// With no user environment or no current business interaction, there is no version to find
		// and the result is null.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		if (bi == null) {
			return null;
		}
		
		// The cache is reused only when it is not deleted, belongs to the same interaction by oid
		// and has a positive entity id; in every other case it is dropped and a scan follows.
		if (this.biVersion != null) {
			if (isDeleted(biVersion)) {
				this.biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
				
				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0)) {
					return this.biVersion;
				}
				
				this.biVersion = null;
			}
		}
		
		Collection<IPSubnetAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();
		
		// The first non-deleted version that matches wins and is cached. A match needs the same
		// interaction oid, or, for a version without one, a start date equal to the interaction's
		// valid-for end date; e.g. an interaction valid until D matches an unassigned version
		// starting at D.
		if (!Utils.isEmpty(getVersions())) {
			for (IPSubnetAssignmentToLogicalDeviceAccountVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// if the version is currently set for a business interaction then that should be used
				// to find the version record.
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				// otherwise match on the start date.
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				
				if (found) {
					this.biVersion = (IPSubnetAssignmentToLogicalDeviceAccountVersionDAO) version;
					
					return this.biVersion;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Same cache check and match rules as getVersionObject, except that the scan also considers
	 * deleted versions.
	 */
	private IPSubnetAssignmentToLogicalDeviceAccountVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		if (bi == null) {
			return null;
		}
		
		if (this.biVersion != null) {
			if (isDeleted(biVersion)) {
				this.biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
				
				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0)) {
					return this.biVersion;
				}
				
				this.biVersion = null;
			}
		}
		
		Collection<IPSubnetAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();
		
		if (!Utils.isEmpty(getVersions())) {
			for (IPSubnetAssignmentToLogicalDeviceAccountVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// if the version is currently set for a business interaction then that should be used
				// to find the version record.
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				// otherwise match on the start date.
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				
				if (found) {
					this.biVersion = (IPSubnetAssignmentToLogicalDeviceAccountVersionDAO) version;
					
					return this.biVersion;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Uses the same scan as getVersionObject, skipping deleted versions, but never reads or writes
	 * the biVersion cache.
	 */
	public IPSubnetAssignmentToLogicalDeviceAccountVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		if (bi == null) {
			return null;
		}
		
		Collection<IPSubnetAssignmentToLogicalDeviceAccountVersion> theVersions = getVersions();
		
		if (!Utils.isEmpty(getVersions())) {
			for (IPSubnetAssignmentToLogicalDeviceAccountVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// if the version is currently set for a business interaction then that should be used
				// to find the version record.
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				// otherwise match on the start date.
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				
				if (found) {
					return (IPSubnetAssignmentToLogicalDeviceAccountVersionDAO) version;
				}
			}
		}
		
		return null;
	}
	
	public void setVersionObject(IPSubnetAssignmentToLogicalDeviceAccountVersion version) {
		// Any implementation other than the DAO class throws ClassCastException here.
		this.biVersion = (IPSubnetAssignmentToLogicalDeviceAccountVersionDAO) version;
	}
	
	// copies the attributes to the version object; related objects are copied in full for a new version
	// object and only when dirty for an existing one.
	public void copyToVersionObject(Version versionObject) {
		// Both flags are raised before copying and lowered on both exit paths below.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version object gets a full copy; an existing one gets copyTo with the extra true
		// argument.
		if (isNew(versionObject)) {
			copyTo((IPSubnetAssignmentToLogicalDeviceAccountBaseDAO) versionObject);
		} else {
			copyTo((IPSubnetAssignmentToLogicalDeviceAccountBaseDAO) versionObject, true);
		}
		
		// The consumer relation is copied for a new version, or for an existing one only when this
		// entity is dirty and "logicalDeviceAccountConsumer" is among its dirty names.
		if (isNew(versionObject)) {
			((IPSubnetAssignmentToLogicalDeviceAccountBaseDAO) versionObject).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
		} else if (isDirty()) {
			Set<String> dirtySet2 = null;
			// Each name is mapped to itself, so the map serves only as a lookup of the dirty set.
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
			
			dirtySet2 = getDirtyAttributeNames(this);
			
			for (String dirtyAttribute2 : dirtySet2)
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			
			if (dirtyMap2.get("logicalDeviceAccountConsumer") != null)
				((IPSubnetAssignmentToLogicalDeviceAccountBaseDAO) versionObject).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
		} else {
			// An existing version of a clean entity gets no relation copy; the flags are reset and
			// the method returns early.
			versionObject.setIgnoreLifeCycleManaged(false);
			setIgnoreVersion(false);
			return;
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	/**
	 * Copies from a version back onto the versioned entity: primitives first, then the consumer
	 * relation, with dirty tracking off on the target and ignoreVersion raised on both sides.
	 */
	public void copyToVersionedObject(Versioned versioned) {
		((IPSubnetAssignmentToLogicalDeviceAccountDAO) versioned).setUpdateDirtyFields(false);
		
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		// copy the primitive attributes first.
		copyPrimitiveTypesTo((IPSubnetAssignmentToLogicalDeviceAccountBaseDAO) versioned);
		
		// A non-null consumer is passed through connect() before it is assigned; a null consumer
		// is written as null.
		if (getLogicalDeviceAccountConsumer() != null) {
			((IPSubnetAssignmentToLogicalDeviceAccountBaseDAO) versioned).setLogicalDeviceAccountConsumer((LogicalDeviceAccount) getLogicalDeviceAccountConsumer().connect());
		} else {
			((IPSubnetAssignmentToLogicalDeviceAccountBaseDAO) versioned).setLogicalDeviceAccountConsumer(getLogicalDeviceAccountConsumer());
		}
		
		((IPSubnetAssignmentToLogicalDeviceAccountDAO) versioned).setUpdateDirtyFields(true);
		
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}
	
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}
	
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}
	
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}
	
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}
	
	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}
	
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
	
	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}
	
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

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
	
	public Boolean isForTransfer() {
		return isForTransfer;
	}
	
	/**
	 * The Boolean argument is unboxed into the boolean field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields){
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after super.aboutToInsert, so this class name is the value left in entityClass
		// as the insert proceeds.
		entityClass = "IPSubnetAssignmentToLogicalDeviceAccountDAO";
	}
}
