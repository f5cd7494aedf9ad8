/*
 * JPA entity for a physical connector characteristic whose attribute reads and writes go to a
 * per-business-interaction version object when one applies. Getters return the cached version's
 * value when BusinessInteractionUtils.hasVersion reports one, else the base value. Setters write
 * the base first, then mirror to that version, and record the attribute name in dirtyFields while
 * a business interaction is active. The JPA lifecycle callbacks record a status code in
 * lifeCycleStatus and flush the queued created, updated and deleted version objects through the
 * entity manager. getVersionObject finds the version that matches the current business interaction
 * and caches it in biVersion, which the accessors then read.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalConnectorCharacteristicVersion;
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
 * The discriminator value is the same string that aboutToInsert writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="PhysicalConnectorCharacteristic")
@Table(name="PHYSICALCONNECTOR_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="PhysicalConnectorCharacteristicDAO")
public class PhysicalConnectorCharacteristicDAO extends PhysicalConnectorCharacteristicBaseDAO
{ 


	private static final long serialVersionUID = 1L;


	   

	/**
	 * Cached version for the current business interaction. The version lookups set it and clear it
	 * when it is deleted, belongs to another interaction or has no positive entity id;
	 * setVersionObject replaces it directly.
	 */
	protected transient PhysicalConnectorCharacteristicVersionDAO biVersion = null;
	/**
	 * Set true around copies and disassociation, then reset to false; other code reads it through
	 * isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set true while preStoreVersioned and the queued flushes run; preUpdate(event) clears it on
	 * each path after it has set it.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * Guards preUpdate(event) so it returns at once while the no-arg preUpdate is inside
	 * super.preUpdate.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: preUpdate(event) consumes it and resets it to false.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last callback reached: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert leaves it unchanged.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Queued version objects that the callbacks persist, merge or remove, then set to null. A
	 * non-null but empty collection still makes preUpdate(event) skip the versioned path.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer=false;
	protected transient Boolean isForBICopyTo=false;
	
	/**
	 * Names of attributes set while a business interaction was active. They are merged into
	 * getDirtyAttributeNames and make isDirty true until postLoad clears them.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Turned off on the target by copyToVersionedObject, so setters reached during that copy
	 * record nothing.
	 */
	protected transient boolean updateDirtyFields = true;


	public PhysicalConnectorCharacteristicDAO()
	{
		UserEnvironment env = null;
		// New instances start hidden.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	} 
	public Object clone()
	{ 
		// The copy comes from the no-arg constructor, so it starts with HIDE visibility before
		// copyTo fills it.
		PhysicalConnectorCharacteristicDAO obj = new PhysicalConnectorCharacteristicDAO();
		this.copyTo(obj);
		return obj;
	}

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity)
	
	{
		// The local names are added into the set that the superclass returns rather than into a
		// copy, so duplicates collapse.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(this.dirtyFields);
		return dirtyAttributeList;
	}

	
	public void postLoad()
	{
		lifeCycleStatus = 0;
		// Cleared before delegating, so a freshly loaded entity does not report itself dirty.
		this.dirtyFields.clear();
		super.postLoad();
	}


	public void preRemove()
	{
		lifeCycleStatus = 1;
		// A read-only entity is only logged here; the removal still proceeds.
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
	
		// Version handling is suppressed only while the link is dropped; objects in ACTIVE state
		// keep their business interaction link.
		this.setIgnoreVersion(true);
		if(!ObjectState.ACTIVE.equals(this.getObjectState())){
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		this.setIgnoreVersion(false);
		super.preRemove();
	}


	public void prePersist()
	{
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Versioning is prepared first; then queued new objects are persisted before queued
		// updates are merged. Each queue is nulled so a later callback cannot flush it again; the
		// deleted queue is not handled here.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty())
		{
			for(Object o:createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty())
		{
			for(Object o:updatedObjectsForVersioning)
			{
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}
	
	public void preUpdate()
	{
		lifeCycleStatus = 3;
		// If super.preUpdate triggers preUpdate(event), the flag makes that call return without
		// doing versioning work.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}
	
	public void postInsert(DescriptorEvent event)
	{
		// Set before delegating, so the superclass insert handling already sees the wrapper flag.
		this.useWrapper = true;
		super.postInsert(event);
	}

	public void postMerge(DescriptorEvent event)
	{
		lifeCycleStatus = 6;
		super.postMerge(event);
		// Re-attaches the cached version if the merged versions collection lost it.
		if(this.biVersion!=null&&this.getVersions()!=null&&!this.getVersions().contains(biVersion)) this.getVersions().add(biVersion);
		// The event's original object is assumed to be this type; its tracked names carry over so
		// the merged copy stays dirty.
		PhysicalConnectorCharacteristicDAO originalObject = (PhysicalConnectorCharacteristicDAO)event.getOriginalObject();
		this.dirtyFields.addAll(originalObject.dirtyFields);
	}
	
	public void prePersist(DescriptorEvent event)
	{
		// Only records the status; all versioning work is in the no-arg prePersist.
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	public void preUpdate(DescriptorEvent event)
	{
		lifeCycleStatus = 5;
		// Skipped during the no-arg preUpdate and for deleted entities.
		if ( inPreUpdate || isDeleted() ) return;
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// A non-null recalculateChangeSet property on the unit of work means a change set is being
		// recomputed, so no versioning runs.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag!=null) return;
		// Any queue being non-null, even an empty one, hands off to the superclass without storing
		// a version.
		if( ( deletedObjectsForVersioning!=null || updatedObjectsForVersioning!=null|| createdObjectsForVersioning!=null)) {
			super.preUpdate(event);
			return;
		}
		if (versionRemoved) {
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}
		// A clean entity needs no version: for example, with an empty dirtyFields and a clean
		// superclass the method returns with updateVersion reset.
		updateVersion = true;
		if (!this.isDirty()) {
			updateVersion = false;
			return;
		}
		if (BusinessInteractionUtils.isReadOnly(this))
		{
			// Read-only entities still run the update below, but with updateVersion already false.
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Flush order here is remove, then merge, then persist, the reverse of prePersist.
		if(deletedObjectsForVersioning!=null && !deletedObjectsForVersioning.isEmpty())
		{
			for(Object o:deletedObjectsForVersioning)
			{
				jpaEM.remove(o);
			}
			deletedObjectsForVersioning = null;
		}
		if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty())
		{
			for(Object o:updatedObjectsForVersioning)
			{
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty())
		{
			for(Object o:createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		updateVersion = false;
	}
	
	public boolean isDirty() {
		// Tracked names alone make the entity dirty, even when the superclass sees no change.
		if (!this.dirtyFields.isEmpty()) return true;
		return super.isDirty();
	}
	
	public Date getStartDate(){
		// Each getter here reads the cached version when hasVersion reports one and otherwise
		// falls back to the base value.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getStartDate();
		}
		return super.getStartDate();
	}
	
	public Date getEndDate(){
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	public String getName()
	
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getName();
		}
		return super.getName();
	}
	
	public void setName(String name)
	
	{
		// Each setter writes the base first, then the version. With no business interaction,
		// setName("A") changes the base and any version but adds nothing to dirtyFields.
		super.setName(name);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setName(name);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			this.dirtyFields.add("name");
		}
	}

	public String getValue()
	
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getValue();
		}
		return super.getValue();
	}
	
	public void setValue(String value)
	
	{
		super.setValue(value);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setValue(value);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			this.dirtyFields.add("value");
		}
	}

	public String getLabel()
	
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLabel();
		}
		return super.getLabel();
	}
	
	public void setLabel(String label)
	
	{
		super.setLabel(label);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setLabel(label);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			this.dirtyFields.add("label");
		}
	}

	public boolean getIsReturnOID()
	
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getIsReturnOID();
		}
		return super.getIsReturnOID();
	}
	
	public void setIsReturnOID(boolean isReturnOID)
	
	{
		super.setIsReturnOID(isReturnOID);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setIsReturnOID(isReturnOID);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			this.dirtyFields.add("isReturnOID");
		}
	}

	public InventoryState getAdminState()
	
	{
		// Unlike the other getters, this always reads the base value, even though setAdminState
		// also writes the version.
		return super.getAdminState();
	}
	public void setAdminState(InventoryState adminState)
	
	{
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			this.dirtyFields.add("adminState");
		}
	}
	
	public ObjectState getObjectState()
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getObjectState();
		}
		return super.getObjectState();
	}
	
	public void setObjectState(ObjectState objectState)
	{
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			this.dirtyFields.add("objectState");
		}
	}


	public Activity getActivity()
	
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getActivity();
		}
		return super.getActivity();
	}
	
	public void setActivity(Activity activity)
	
	{
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			this.dirtyFields.add("activity");
		}
	}
	
	public Date getLastModifiedDate()
	
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}

	public String getLastModifiedUser()
	
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}
	
	public Date getCreatedDate()
	
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	public String getCreatedUser()
	
	{
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}
	
	public void setCreatedUser(String createdUser)
	
	{
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null) {
			this.dirtyFields.add("createdUser");
		}
	}
	
	public PhysicalConnectorCharacteristicVersionDAO getCurrentVersionObject()
	{
		// Returns the cache as is, without checking whether it is deleted or still matches the
		// business interaction; it may be null.
		return biVersion;
	}

	@Override
	public PhysicalConnectorCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		// With returnDeleted true, a cached deleted version is returned directly; otherwise the
		// search includes deleted versions.
		if (returnDeleted) {
			if (biVersion != null && isDeleted(biVersion)) {
				return biVersion;
			} else {
				return getVersionObjectWithDeleted(returnDeleted);
			}
		} else {
			return getVersionObject();
		}
	}

	public PhysicalConnectorCharacteristicVersionDAO getVersionObject()
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env!=null)
			bi  = (BusinessInteraction)env.getBusinessInteraction();
		// Without a current business interaction, no version applies and the cache is left as it
		// was.
		if (bi==null) return null;

		if (biVersion!=null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				// The cache is reused only if it is live, tied to the same business interaction
				// OID and has a positive entity id.
				if (previousBI==null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId()<=0)
				{
					biVersion = null;
				} else
				{
					return biVersion;
				}
			}
		}
		Collection<PhysicalConnectorCharacteristicVersion> theVersions = this.getVersions();
		// Null or empty versions means no match.
		if (Utils.isEmpty(this.getVersions())) return null;
		for (PhysicalConnectorCharacteristicVersion version : theVersions) {
			if (isDeleted(version)) continue;
			LifeCycleManaged lcm = (LifeCycleManaged)version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			// A version with its own business interaction matches on OID; one without matches when
			// its valid-for start equals the interaction's valid-for end. The first match in
			// iteration order wins and is cached.
			if (versionBI!=null) {
				if (versionBI.getOid().equals(bi.getOid())) {
					found = true;
				}
			} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
				found = true;
			}
			if (found)
			{
				biVersion = (PhysicalConnectorCharacteristicVersionDAO)version;
				return biVersion;
			}
		}
		return null;
	}

	/**
	 * Same as getVersionObject, except the loop does not skip deleted versions; a deleted cached
	 * version is still discarded.
	 */
	private PhysicalConnectorCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env!=null)
			bi  = (BusinessInteraction)env.getBusinessInteraction();
		if (bi==null) return null;

		if (biVersion!=null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI==null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId()<=0)
				{
					biVersion = null;
				} else
				{
					return biVersion;
				}
			}
		}
		Collection<PhysicalConnectorCharacteristicVersion> theVersions = this.getVersions();
		if (Utils.isEmpty(this.getVersions())) return null;
		for (PhysicalConnectorCharacteristicVersion version : theVersions) {
			LifeCycleManaged lcm = (LifeCycleManaged)version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			if (versionBI!=null) {
				if (versionBI.getOid().equals(bi.getOid())) {
					found = true;
				}
			} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
				found = true;
			}
			if (found)
			{
				biVersion = (PhysicalConnectorCharacteristicVersionDAO)version;
				return biVersion;
			}
		}
		return null;
	}

	/**
	 * Same matching as getVersionObject, but it neither reads nor updates biVersion.
	 */
	public PhysicalConnectorCharacteristicVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();
		if (bi == null)
			return null;

		Collection<PhysicalConnectorCharacteristicVersion> theVersions = this.getVersions();
		if (Utils.isEmpty(this.getVersions()))
			return null;
		for (PhysicalConnectorCharacteristicVersion version : theVersions) {
			if (isDeleted(version))
				continue;
			
			LifeCycleManaged lcm = (LifeCycleManaged) version;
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
				return (PhysicalConnectorCharacteristicVersionDAO) version;
			}
		}
		return null;
	}

	public void setVersionObject(PhysicalConnectorCharacteristicVersion version)

	{
		// The cast throws if the version is not this DAO's version type; null clears the cache.
		biVersion = (PhysicalConnectorCharacteristicVersionDAO)version;
	}
	
	public void copyToVersionObject(Version versionObject)
	{
		
		// The three flags are set before the copy and restored on both exits.
		this.setIgnoreVersion(true);
		this.setIsReturnOID(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// New version objects get a plain copyTo; existing ones use the two-argument variant.
		if (isNew(versionObject))
			this.copyTo((PhysicalConnectorCharacteristicBaseDAO)versionObject);
		else
			this.copyTo((PhysicalConnectorCharacteristicBaseDAO)versionObject,true);
		if (!isNew(versionObject)) {
			// For an existing version of a clean entity, the flags are restored and the method
			// returns early.
			if (!this.isDirty()) { versionObject.setIgnoreLifeCycleManaged(false); this.setIsReturnOID(false); this.setIgnoreVersion(false); return; }
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);

		}
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIsReturnOID(false);
		this.setIgnoreVersion(false);
	}
	
	public void copyToVersionedObject(Versioned versioned)
	{
		((PhysicalConnectorCharacteristicDAO)versioned).setUpdateDirtyFields(false);
		this.setIgnoreVersion(true);
		this.setIsReturnOID(true);
		versioned.setIgnoreVersion(true);


		// Only primitive attributes are copied, with dirty tracking off on the target and version
		// handling suppressed on both objects.
		this.copyPrimitiveTypesTo((PhysicalConnectorCharacteristicBaseDAO)versioned);
		((PhysicalConnectorCharacteristicDAO)versioned).setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		this.setIsReturnOID(false);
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
	
	public java.util.Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}
	public void setCreatedObjectsForVersioning(java.util.Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}
	
	public java.util.Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}
	public void setUpdatedObjectsForVersioning(java.util.Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
	
	
	public java.util.Collection getDeletedObjectsForVersioning() {
		return this.deletedObjectsForVersioning;
	}
	public void setDeletedObjectsForVersioning(java.util.Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	public int getCurrentLifeCycleStatus()
	{
		// See the code table on the lifeCycleStatus field.
		return this.lifeCycleStatus;
	}
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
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
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Set after the superclass runs, so this value is what is stored.
		this.entityClass = "PhysicalConnectorCharacteristicDAO";
	}
}
