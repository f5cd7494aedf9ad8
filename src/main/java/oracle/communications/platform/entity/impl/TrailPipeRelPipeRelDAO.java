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
import oracle.communications.inventory.api.entity.TrailPipeRelPipeRelVersion;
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
 * Persistent entity whose attributes can be scoped to a business interaction: while one is in
 * context and a matching version object exists, most getters read from that version object and
 * setters write to both.
 */
@InstantiationCopyPolicy
@Entity(name="TrailPipeRelPipeRel")
// Define actual DB table
@Table(
				name="TrailPipeRelPipeRel")
@Customizer(InventoryCustomizer.class)
// Define the discriminator value this entity will have
@DiscriminatorValue("TrailPipeRelPipeRelDAO")
public class TrailPipeRelPipeRelDAO extends TrailPipeRelPipeRelBaseDAO {

	// Standard persistent serial UID
	@SuppressWarnings("unused")
	private final static long serialVersionUID = 1L;

	// The current BI version object cached from the main entity object.
	protected transient TrailPipeRelPipeRelVersionDAO biVersion;

	/**
	 * If true, while updating the base object, the update on the version object is ignored.
	 */
	protected transient boolean ignoreVersion = false;

	/**
	 * Set while the version object is being updated.
	 */
	protected transient boolean updateVersion = false;

	/**
	 * If true, a preUpdate has been dispatched.
	 */
	protected transient boolean inPreUpdate = false;

	/**
	 * If true, version is removed.
	 */
	protected transient boolean versionRemoved = false;

	/**
	 * The current entity life cycle status.
	 */
	protected transient int lifeCycleStatus = 0;

	// Objects to be persisted for versioning on the next prePersist/preUpdate
	protected transient Collection createdObjectsForVersioning = null;

	// Objects to be merged for versioning on the next prePersist/preUpdate
	protected transient Collection updatedObjectsForVersioning = null;

	// Objects to be removed for versioning on the next preUpdate
	protected transient Collection deletedObjectsForVersioning = null;

	/**
	 * Flags whether the update to this base DAO is a result of a transfer.
	 */
	protected transient Boolean isForTransfer = false;

	/**
	 * Flags whether the transfer of a given BI item is a result of a copyTo operation.
	**/
	protected transient Boolean isForBICopyTo = false;

	/**
	 * Names of the fields that were modified, added to the dirty attribute names.
	**/
	protected transient HashSet<String> dirtyFields = new HashSet<String>();

	/**
	 * Flag for disabling the tracking of dirty fields.
	**/
	protected transient boolean updateDirtyFields = true;

	/**
	 * C'tor used by JPA framework
	 */
	public TrailPipeRelPipeRelDAO() {

		// Initialize variables
		biVersion = null;

		@SuppressWarnings("unused")
		UserEnvironment env = null;

		// Every instance the JPA framework creates starts hidden.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Constructs a new instance through the no-arg c'tor and copies this object's state into it.
	**/

	@SuppressWarnings("unchecked") @Override 
	public Object clone () {
	    // super.clone() is not used; the copy starts from the no-arg constructor defaults, such as
	    // a null biVersion and HIDE visibility, and copyTo then fills it.
	    TrailPipeRelPipeRelDAO obj = new TrailPipeRelPipeRelDAO();
	    copyTo(obj);
		return obj;
	}

	/**
	 * Adds the locally tracked dirty fields to the dirty attribute names.
	**/

	@SuppressWarnings("unchecked") @Override public Set<String> getDirtyAttributeNames(Persistent entity) 
	{
		// The set returned by the parent is extended in place with the locally tracked names, so
		// the result is their union.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(this.dirtyFields);
		return dirtyAttributeList;
	}

	/**
	 * Placed on postLoad callback.  Resets the tracked dirty fields.
	 */
	@Override @SuppressWarnings("unchecked") public void postLoad() {
		// A freshly loaded object starts with no tracked dirty fields.
		lifeCycleStatus = 0;
		// Reset dirty fields
		this.dirtyFields.clear();

		// Call regular postLoad
		super.postLoad();
	}

	/**
	 * Placed on preRemove callback. Disassociates the object from its business interaction
	 * unless it is active.
	 */
	@Override @SuppressWarnings("unchecked") public void preRemove() {
		this.lifeCycleStatus = 1;
		// Verify read only state
		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);

		// Don't update any version objects while disassociating
		setIgnoreVersion(true);
		
		// getObjectState() reads the version object when one exists, so this is the state in the
		// current business interaction. An ACTIVE object keeps its business interaction link on
		// removal.
		if (!ObjectState.ACTIVE.equals(getObjectState())){
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		
		super.preRemove();
	}

	/** 
	 * prePersist callback.  Stores the version and processes the cached objects for versioning.
	 */
	@Override @SuppressWarnings("unchecked") public void prePersist() {
		this.lifeCycleStatus = 2;
		// Verify read only state
		if (BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);

		BusinessInteractionUtils.preStoreVersioned(this);		

		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Persist any cached objects for versioning at this point
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			Iterator itr = createdObjectsForVersioning.iterator();
			while (itr.hasNext())
				jpaEM.persist(itr.next());
			createdObjectsForVersioning = null;
		}

		// Merge any cached objects for versioning at this point
		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			Iterator itr = updatedObjectsForVersioning.iterator();
			while (itr.hasNext())
				jpaEM.merge(itr.next());
			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	@Override @SuppressWarnings("unchecked") public void preUpdate() {
		this.lifeCycleStatus = 3;
		// Flag that a preUpdate is in progress so preUpdate(event) skips its processing
		this.inPreUpdate = true;
		super.preUpdate();

		// Done
		this.inPreUpdate = false;
	}

	
	/**
	 * Placed on postInsert callback.
	 */
	@Override @SuppressWarnings("unchecked") public void postInsert(DescriptorEvent event) {
		useWrapper = true;
		super.postInsert(event);
	}

	@Override @SuppressWarnings("unchecked") public void postMerge(DescriptorEvent event) {
		this.lifeCycleStatus = 6;
		super.postMerge(event);

		// Add the cached version to the versions if missing
		if ((biVersion != null) && (getVersions() != null) && (!getVersions().contains(biVersion))) {

			getVersions().add(biVersion);
		}

		// Append the original object's dirty fields to the cached dirty fields
		TrailPipeRelPipeRelDAO originalObject =
				(TrailPipeRelPipeRelDAO) event.getOriginalObject();
		// Dirty fields tracked on the merge source are added to this merged copy, so they still
		// reach getDirtyAttributeNames after the merge. The cast expects the source to be this
		// class.
		this.dirtyFields.addAll(originalObject.dirtyFields);
	}

	/** 
	 * prePersist callback with the descriptor event.
	 */
	@Override @SuppressWarnings("unchecked") public void prePersist(DescriptorEvent event) {
		this.lifeCycleStatus = 4;
		super.prePersist(event);
	}

	/** 
	 * preUpdate callback with the descriptor event.  Stores the version and processes the
	 * cached objects for versioning, unless a preUpdate is in progress, the object is deleted
	 * or the change set is being recalculated.
	 */
	@Override @SuppressWarnings("unchecked") public void preUpdate(DescriptorEvent event) {
		this.lifeCycleStatus = 5;
		// Skipped while the no-arg preUpdate() is running, because it sets inPreUpdate around its
		// own call to super.preUpdate(); a deleted object also gets no version work here.
		if(inPreUpdate||isDeleted()){
			return;
		}
		
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession() ;

		// Skip processing while the change set is being recalculated
		Object flag = uow.getProperties().get("recalculateChangeSet");
		// Only the presence of "recalculateChangeSet" in the unit of work properties is tested, so
		// any value, even false, skips all processing.
		if (flag != null ){
			return;
		}

		// With cached objects for versioning pending, go through the normal update
		if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null
				|| createdObjectsForVersioning != null) {
			super.preUpdate(event);
			return;
		}

		// A version removal takes this short path once; the flag is cleared so the next update
		// goes through the full path.
		if (versionRemoved) {
			// Reset removal flag at this point
			versionRemoved = false;

			super.preUpdate(event);
			return;
		}

		// updateVersion stays true while the version is stored and the lists are applied, and is
		// cleared again before each return below.
		this.updateVersion = true;

		// A clean object stores no version and leaves the pending lists untouched.
		if (!isDirty()) {
			this.updateVersion = false;
			return;
		}

		// Verify read only state
		if (BusinessInteractionUtils.isReadOnly(this)) {
			this.updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		super.preUpdate(event);

		BusinessInteractionUtils.preStoreVersioned(this);

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// Remove any cached objects for versioning at this point
		if ((deletedObjectsForVersioning != null) && (!deletedObjectsForVersioning.isEmpty())) {
			Iterator itr = deletedObjectsForVersioning.iterator();
			while (itr.hasNext()) {
				jpaEM.remove(itr.next());
			}
			deletedObjectsForVersioning = null;
		}

		// Merge any cached objects for versioning at this point
		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			Iterator itr = updatedObjectsForVersioning.iterator();
			while (itr.hasNext())
				jpaEM.merge(itr.next());
			updatedObjectsForVersioning = null;
		}

		// Persist any cached objects for versioning at this point
		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			Iterator itr = createdObjectsForVersioning.iterator();
			while (itr.hasNext())
				jpaEM.persist(itr.next());
			createdObjectsForVersioning = null;
		}

		this.updateVersion = false;
		return;
	}

	@Override
	public Date getStartDate() {
		// While a version exists for the current business interaction, the value comes only from
		// the version object; the base field is read only when hasVersion is false.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}


	@Override
	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}


	@Override
	public Date getLastModifiedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}


	@Override
	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}

	@Override
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}


	@Override
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}


	/**
	 * The base field is always written and the version object too when one exists. The field name
	 * is tracked only while updateDirtyFields is on and a business interaction is in context.
	 */
	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}

		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			// Track the changed field
			this.dirtyFields.add("createdUser");
		}
	}
	
	@Override
	public String getPartition() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPartition();
		}
		return super.getPartition();
	}


	@Override
	public void setPartition(String partition) {
		super.setPartition(partition);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPartition(partition);
		}

		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			// Track the changed field
			this.dirtyFields.add("partition");
		}
	}


	@Override
	public String getOwner() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getOwner();
		}
		return super.getOwner();
	}


	@Override
	public void setOwner(String owner) {
		super.setOwner(owner);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setOwner(owner);
		}

		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			// Track the changed field
			this.dirtyFields.add("owner");
		}
	}


	@Override
	public String getPermissions() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPermissions();
		}
		return super.getPermissions();
	}


	@Override
	public void setPermissions(String permissions) {
		super.setPermissions(permissions);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPermissions(permissions);
		}

		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			// Track the changed field
			this.dirtyFields.add("permissions");
		}
	}


	/**
	 * Unlike the other getters, the admin state is always read from the base object, even though
	 * the setter also writes it to the version object.
	 */
	@Override
	public InventoryState getAdminState() {
		return super.getAdminState();
	}


	@Override
	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);

		// Set the attribute on the version object as well
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);

		}

		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			// Track the changed field
			this.dirtyFields.add("adminState");
		}
	}


	@Override
	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}


	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);

		// Set the attribute on the version object as well
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);

		}

		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			// Track the changed field
			this.dirtyFields.add("objectState");
		}
	}


	@Override
	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}


	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}

		// Track the changed field
		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			this.dirtyFields.add("activity");
		}
	}


	/**
	 * Returns the cached BI version object or null if none available
	 */
	@Override
	public TrailPipeRelPipeRelVersionDAO getCurrentVersionObject() {
		return biVersion;
	}


	/**
	 * Returns the BI Version object, if one is available.
	 */
	@Override
	public TrailPipeRelPipeRelVersionDAO getVersionObject(boolean returnDeleted) {

		// With returnDeleted, a cached deleted version is returned as is. Otherwise the search
		// falls through to getVersionObjectWithDeleted, whose scan also accepts deleted versions.
		if (returnDeleted && (biVersion != null) && (isDeleted(biVersion))) {
			return biVersion;
		}
		else if(returnDeleted == false){
			return getVersionObject();
		}
		else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

	
	/**
	 * Self-populating method that will automatically pull the correct version,
	 * if any, from this business object.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public TrailPipeRelPipeRelVersionDAO getVersionObject() {

		// Obtain any BI we are currently associated with
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();

		// Without a business interaction there is no version
		if (bi == null) {
			return null;
		}

		// Return the cached version object if there is one, but first, test
		// to see if it is still valid for the current context
		if (biVersion != null) {
			// The cache is dropped when it is deleted, when its business interaction is null or
			// has another oid than the current one, or when its entityId is zero or below.
			if (isDeleted(biVersion)) {
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId()<=0) {
					biVersion = null;
				}
				else {
					return biVersion;
				}
			}
		}
		Collection<TrailPipeRelPipeRelVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (TrailPipeRelPipeRelVersion version : theVersions) {
				if (isDeleted(version))
					continue;
				// A version matches if it belongs to the current BI, or, without a BI,
				// if it starts at the end of the current BI's valid period
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;

				}
				// The first matching version in the iteration order of getVersions() wins and
				// becomes the cached biVersion.
				if (found) {
					biVersion = (TrailPipeRelPipeRelVersionDAO) version;

					return biVersion;
				}
			}
		}

		// If we get here, no version was available.
		return null;
	}

	
	/*
	 *  Same as getVersionObject except returns deleted version object if found
	 */
	@SuppressWarnings("unchecked")
	private TrailPipeRelPipeRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

		// Obtain any BI we are currently associated with
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();

		// Without a business interaction there is no version
		if (bi == null) {
			return null;
		}

		// Return the cached version object if there is one, but first, test
		// to see if it is still valid for the current context
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId()<=0) {
					biVersion = null;
				}
				else {
					return biVersion;
				}
			}
		}
		Collection<TrailPipeRelPipeRelVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			// Unlike getVersionObject, no version is skipped here as deleted, so a deleted version
			// can match and be cached in biVersion.
			for (TrailPipeRelPipeRelVersion version : theVersions) {
				// A version matches if it belongs to the current BI, or, without a BI,
				// if it starts at the end of the current BI's valid period
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;

				}
				if (found) {
					biVersion = (TrailPipeRelPipeRelVersionDAO) version;
					return biVersion;
				}
			}
		}

		// If we get here, no version was available.
		return null;
	}	
	
	
	/**
	 * This method finds the version of the given data that was set in this
	 * BusinessInteraction context. This method does not modify the cached
	 * variable.
	 * @return TrailPipeRelPipeRelVersionDAO
	 */
	@Override
	@SuppressWarnings("unchecked")
	public TrailPipeRelPipeRelVersionDAO getNonTransientVersionObject() {

		// Obtain any BI we are currently associated with
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();

		// Without a business interaction there is no version
		if (bi == null) {
			return null;
		}

		// The cached biVersion is neither read nor set; the versions are always scanned.
		Collection<TrailPipeRelPipeRelVersion> theVersions = getVersions();

		// Loop through each version object in the base object and look for one with a matching BI/version.
		if (!Utils.isEmpty(getVersions())) {
			for (TrailPipeRelPipeRelVersion version : theVersions) {
				if (isDeleted(version))
					continue;
				// A version matches if it belongs to the current BI, or, without a BI,
				// if it starts at the end of the current BI's valid period
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;

				}
				if (found) {
					return (TrailPipeRelPipeRelVersionDAO) version;
				}
			}
		}

		return null;
	}

	
	@Override
	public void setVersionObject(TrailPipeRelPipeRelVersion version) {
		this.biVersion = (TrailPipeRelPipeRelVersionDAO)version;
	} // end of setVersionObject

	
	@Override
	public void copyToVersionObject(Version versionObject) {

		// Both ignore flags are set so that copying into the version object does not write back
		// into version objects or run life cycle handling.
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		if (this.isNew(versionObject)) {
			this.copyTo((TrailPipeRelPipeRelBaseDAO)versionObject);
		}
		else {
			this.copyTo((TrailPipeRelPipeRelBaseDAO)versionObject, true);
		}
		if (!this.isNew(versionObject)) {
			if (!this.isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}
			
			// Collect the dirty attribute names into a map
			Set<String> dirtySet = null;
			HashMap<String,String> dirtyMap = new HashMap<String,String>();
						
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
			
		}

		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);


	} // end of copyToVersionObject
	
	
	  /**
	   * Copies the primitive attributes of this object onto the given versioned object,
	   * without tracking dirty fields or updating version objects.
	   * 
	   * @param versioned - the DAO object which is the target of the copy
	  **/
	@Override
	@SuppressWarnings("unused")
	public void copyToVersionedObject(Versioned versioned) {
		
		((TrailPipeRelPipeRelDAO)versioned).setUpdateDirtyFields(false);
		
		// Both objects ignore version updates during the copy, and tracking on the target was
		// turned off above, so copied values are neither sent to a version object nor counted as
		// dirty fields. The target must be a TrailPipeRelPipeRelDAO or the cast throws
		// ClassCastException.
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		
		this.copyPrimitiveTypesTo((TrailPipeRelPipeRelBaseDAO)versioned);
		
		((TrailPipeRelPipeRelDAO)versioned).setUpdateDirtyFields(true);
		
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);

	} // end of copyToVersionedObject	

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


	/**
	 * Status codes set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
	@Override public void aboutToUpdate(DescriptorEvent event) {

		super.aboutToUpdate(event);

	}
	
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer() {
		return isForTransfer;
	}

	/**
	 * This method is for disabling the tracking of dirty fields, if so desired.
	**/

	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		// The Boolean is unboxed into a boolean field, so passing null throws
		// NullPointerException.
		this.updateDirtyFields = updateDirtyFields;
	}		


	/**
	 * Placed on aboutToInsert callback.  Records the entity class name.
	 */
	@Override @SuppressWarnings("unchecked") public void aboutToInsert(DescriptorEvent event) {

		super.aboutToInsert(event);
		// Assigned after super.aboutToInsert, so this name replaces any value set there.
		entityClass = "TrailPipeRelPipeRelDAO";
	}

}
