/*
 * A JPA entity for a geographic site assignment that keeps a per-business-interaction version
 * object in step with its own attributes. Getters read from the cached version object biVersion
 * when BusinessInteractionUtils.hasVersion reports one. Setters write to both the entity and
 * biVersion, and record the attribute name in dirtyFields while an interaction is active.
 * getVersionObject finds and caches the version whose interaction matches the current user
 * environment. The persist and update callbacks record a lifeCycleStatus code and flush queued
 * created, updated and deleted version objects through the JPA entity manager, while the copy
 * methods move values between entity and version with ignoreVersion raised.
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
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToGeographicSiteVersion;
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
 * Rows live in the GeographicSiteAssignment table and are told apart by the discriminator value;
 * InventoryCustomizer is applied to the EclipseLink descriptor for this entity.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicSiteAssignmentToGeographicSite")
@Table(name = "GeographicSiteAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "GeographicSiteAssignmentToGeographicSiteDAO")
public class GeographicSiteAssignmentToGeographicSiteDAO extends GeographicSiteAssignmentToGeographicSiteBaseDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction; transient, so it is never stored with
	 * the entity. It is set by getVersionObject, getVersionObjectWithDeleted and setVersionObject,
	 * and dropped once it is deleted or belongs to another interaction.
	 */
	protected transient GeographicSiteAssignmentToGeographicSiteVersionDAO biVersion = null;
	/**
	 * Raised around preRemove's disassociation and both copy methods, then lowered again; exposed
	 * through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * True during prePersist and the dirty branch of preUpdate(DescriptorEvent); reset when the
	 * entity is not dirty, is read-only, or once the flush ends.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * While true, preUpdate(DescriptorEvent) returns at once, so the versioning work does not run
	 * inside the JPA preUpdate callback.
	 */
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 JPA prePersist, 3 JPA
	 * preUpdate, 4 event prePersist, 5 event preUpdate, 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Filled by callers, then flushed and reset to null by the persist and update callbacks; any
	 * non-null value, even empty, sends preUpdate(DescriptorEvent) down its short path.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names are added only while updateDirtyFields is true and a business interaction exists; the
	 * set is cleared on load and copied from the original in postMerge.
	 */
	protected transient HashSet <String> dirtyFields = new HashSet <String> (); //List of names of all attributes set to null or to new value
	protected transient boolean updateDirtyFields = true;

	/**
	 * New instances start hidden from business interaction item listings.
	 */
	public GeographicSiteAssignmentToGeographicSiteDAO() {
		UserEnvironment env = null;
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad() {
   		lifeCycleStatus = 0;
   		//Initialize dirtyFields after objectLoaded
   		this.dirtyFields.clear();
   		super.postLoad();
	}

	@Override
	public void preRemove() {
   		this.lifeCycleStatus = 1;
   		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
   		this.setIgnoreVersion(true);
   		
   		if (!ObjectState.ACTIVE.equals(getObjectState())) {
   			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
   		}
   		
   		this.setIgnoreVersion(false);

		super.preRemove();
	}

	
	@Override
	@SuppressWarnings("unchecked")
	public void prePersist() {
		this.lifeCycleStatus = 2;
		// Read-only entities are logged but still persisted.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		BusinessInteractionUtils.preStoreVersioned(this);
	
		this.updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
		{
			for (Object o : createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
		{
			for (Object o : updatedObjectsForVersioning)
			{
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
   		this.inPreUpdate = true;
   		super.preUpdate();
   		this.inPreUpdate = false;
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
		if (biVersion != null) {
			if (getVersions() != null && !getVersions().contains(biVersion)) {
				getVersions().add(biVersion);
			}
		}
		GeographicSiteAssignmentToGeographicSiteDAO originalObject = (GeographicSiteAssignmentToGeographicSiteDAO) event.getOriginalObject();
		//Set cloned dirtyFields to the copy on which merge was called.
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
		lifeCycleStatus = 5;
		if (inPreUpdate || isDeleted())
		{
			return;
		}
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		Object flag = uow.getProperties().get("recalculateChangeSet"); //$NON-NLS-1$
		if (flag != null)
			return;

		if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null)
		{
			super.preUpdate(event);
			return;
		}
		if (versionRemoved)
		{
			// The flag is used once: the next update clears it and takes the short path.
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}
		updateVersion = true;
		if (!isDirty())
		{
			updateVersion = false;
			return;
		}

		// Read-only entities are logged and updateVersion is cleared, but the update still goes on
		// below.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);	
		}
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);

		// All three queues were null at the check above, so these collections can be non-null only
		// if super.preUpdate or preStoreVersioned filled them. Removals run first, then merges,
		// then persists.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
		{
			for (Object o : deletedObjectsForVersioning)
			{
				jpaEM.remove(o);
			}
			deletedObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
		{
			for (Object o : updatedObjectsForVersioning)
			{
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
		{
			for (Object o : createdObjectsForVersioning)
			{
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}

		updateVersion = false;

	}

	@Override
	public java.util.Date getStateExpiry() {
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = this.biVersion.getStateExpiry();
		} else {
			obj = super.getStateExpiry();
		}
		return obj;
	}

	@Override
	public void setStateExpiry(java.util.Date stateExpiry) {
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setStateExpiry(stateExpiry);
		}
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
			this.dirtyFields.add("stateExpiry");
	}

	@Override
	public java.util.Date getStartDate() {
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = this.biVersion.getStartDate();
		} else {
			obj = super.getStartDate();
		}
		return obj;
	}

	@Override
	public java.util.Date getEndDate() {
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = this.biVersion.getEndDate();
		} else {
			obj = super.getEndDate();
		}
		return obj;
	}

	@Override
	public oracle.communications.inventory.api.entity.AssignmentState getAdminState() {
		AssignmentState obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = this.biVersion.getAdminState();
		} else {
			obj = super.getAdminState();
		}
		return obj;
	}

	@Override
	public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setAdminState(adminState);
		}
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
			this.dirtyFields.add("adminState");
	}

	@Override
	public oracle.communications.inventory.api.ObjectState getObjectState() {
		ObjectState obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = this.biVersion.getObjectState();
		} else {
			obj = super.getObjectState();
		}
		return obj;
	}

	@Override
	public void setObjectState(oracle.communications.inventory.api.ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setObjectState(objectState);
		}
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
			this.dirtyFields.add("objectState");
	}

	@Override
	public oracle.communications.inventory.api.Activity getActivity() {
		Activity obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = this.biVersion.getActivity();
		} else {
			obj = super.getActivity();
		}
		return obj;
	}

	@Override
	public void setActivity(oracle.communications.inventory.api.Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setActivity(activity);
		}
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
			this.dirtyFields.add("activity");
	}

	@Override
	public boolean getMaster() {
		boolean obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = this.biVersion.getMaster();
		} else {
			obj = super.getMaster();
		}
		return obj;
	}

	@Override
	public void setMaster(boolean master) {
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setMaster(master);
		}
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
			this.dirtyFields.add("master");
	}

	@Override
	public java.util.Date getCreatedDate() {
		Date obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = this.biVersion.getCreatedDate();
		} else {
			obj = super.getCreatedDate();
		}
		return obj;
	}

	@Override
	public String getCreatedUser() {
		String obj;
		if (BusinessInteractionUtils.hasVersion(this)) {
			obj = this.biVersion.getCreatedUser();
		} else {
			obj = super.getCreatedUser();
		}
		return obj;
	}

	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setCreatedUser(createdUser);
		}
		
		if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
			this.dirtyFields.add("createdUser");
	}

	@Override
	public GeographicSiteAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
		return biVersion;
	}

	@Override
	public GeographicSiteAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted)   {
		if (returnDeleted && biVersion != null && isDeleted(biVersion))
		{
			return biVersion;
		}
		else if (!returnDeleted)
		{
			return getVersionObject();
		}
		else
		{
			return 	getVersionObjectWithDeleted(returnDeleted);	
		}	
	}
	
	@Override
	public GeographicSiteAssignmentToGeographicSiteVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if(biVersion != null) {
			if (isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
					if(biVersion.getEntityId() > 0) {
						return biVersion;
					}
				}
				biVersion = null;
			}
		}
		Collection<GeographicSiteAssignmentToGeographicSiteVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
			for (GeographicSiteAssignmentToGeographicSiteVersion version : theVersions) {
				if (isDeleted(version))
					continue;			
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
					if(versionBI != null) {
						if(versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					}
					else {
						// A version with no interaction matches by time instead: if the
						// interaction's validFor ends at date D, a version whose validFor starts
						// at D is chosen.
						if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
							found = true;
						}
					}
				
				if (found) {
					biVersion = (GeographicSiteAssignmentToGeographicSiteVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Same lookup as getVersionObject except that the scan does not skip deleted versions, so a
	 * deleted version can be cached in biVersion and returned.
	 */
	private GeographicSiteAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if(biVersion != null) {
			if (isDeleted(biVersion))
			{
				biVersion = null;
			}
			else
			{
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {
					if(biVersion.getEntityId() > 0) {
						return biVersion;
					}
				}
				biVersion = null;
			}
		}
		Collection<GeographicSiteAssignmentToGeographicSiteVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
			for (GeographicSiteAssignmentToGeographicSiteVersion version : theVersions) {	
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
					if(versionBI != null) {
						if(versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					}
					else {
						if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
							found = true;
						}
					}
				
				if (found) {
					biVersion = (GeographicSiteAssignmentToGeographicSiteVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}
	
	@Override
	public GeographicSiteAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		Collection<GeographicSiteAssignmentToGeographicSiteVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
			for (GeographicSiteAssignmentToGeographicSiteVersion version : theVersions) {		
				if (isDeleted(version))
					continue;
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
					if(versionBI != null) {
						if(versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					}
					else {
						if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
							found = true;
						}
					}
				
				if (found) {
					return (GeographicSiteAssignmentToGeographicSiteVersionDAO) version;
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(GeographicSiteAssignmentToGeographicSiteVersion version) {
		this.biVersion = (GeographicSiteAssignmentToGeographicSiteVersionDAO) version;
	}
	
	@Override
	public void copyToVersionObject(Version versionObject)
	{
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (isNew(versionObject))
		{
			copyTo((GeographicSiteAssignmentToGeographicSiteBaseDAO) versionObject);
		}
		else
		{
			copyTo((GeographicSiteAssignmentToGeographicSiteBaseDAO) versionObject, true);
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set <String> dirtySet2 = null;
			HashMap <String, String> dirtyMap2 = new HashMap <String, String> ();
			dirtySet2 = getDirtyAttributeNames(this);
			Iterator <String> it2 = dirtySet2.iterator();
			String dirtyAttribute2;
			
			//Loop through the dirty attributes
			while (it2.hasNext()) {
				dirtyAttribute2 = it2.next();
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
			
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		// Copy only the primitive attributes, not a full copy
		((GeographicSiteAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(false);
		// Both sides ignore versioning while values are copied, and tracking on the target is
		// switched back on afterwards.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((GeographicSiteAssignmentToGeographicSiteBaseDAO)versioned);
		((GeographicSiteAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(true);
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

	/**
	 * Set by callers to send the next preUpdate(DescriptorEvent) down its short path.
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Lets callers see which callback last ran, using the codes listed at the field.
	 */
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
	 * The Boolean is unboxed into a boolean field, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event){
		super.aboutToInsert(event);
		this.entityClass = "GeographicSiteAssignmentToGeographicSiteDAO";
	}
}
