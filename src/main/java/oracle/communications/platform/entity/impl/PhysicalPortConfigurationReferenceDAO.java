/*
 * Maps a physical port configuration reference as an EclipseLink entity whose reads and writes go
 * to a per-business-interaction version object (biVersion) when the current user environment
 * carries a business interaction, and to the entity's own fields otherwise. Each setter writes the
 * base field, mirrors the value into the version when one exists, and records the attribute name
 * in dirtyFields; getDirtyAttributeNames merges those names with the superclass's.
 * copyToVersionObject then uses them to copy only changed references. The persistence callbacks
 * set lifeCycleStatus and flush queued created, updated and deleted helper objects through the JPA
 * entity manager. The ignoreVersion and updateDirtyFields flags are raised around copies and
 * lowered again before returning.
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
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortConfigurationReferenceVersion;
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
 * EclipseLink copies instances of this entity by creating a new object through its instantiation
 * policy, so the constructor's defaults also apply to copies.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPortConfigurationReference")
@Table(name = "PhysicalPortCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalPortConfigurationReferenceDAO")
public class PhysicalPortConfigurationReferenceDAO extends PhysicalPortConfigurationReferenceBaseDAO {
	private static final long serialVersionUID = 1L;
	/**
	 * Transient cache of the version that matches the current business interaction.
	 * getVersionObject reuses it only while its interaction oid matches and its entity id is above
	 * zero; otherwise it clears it and searches getVersions() again.
	 */
	protected transient PhysicalPortConfigurationReferenceVersionDAO biVersion = null;
	/**
	 * Raised while this entity's own changes should not be versioned: around the disassociation in
	 * preRemove and for the length of both copy methods.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * True during prePersist and during the versioning branch of preUpdate(DescriptorEvent). It is
	 * cleared when the entity is not dirty, when it is read-only, or when the flush finishes.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while the no-argument preUpdate runs super.preUpdate(). preUpdate(DescriptorEvent)
	 * skips all of its work while the flag is set.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * A one-shot flag: the next preUpdate(DescriptorEvent) clears it, runs the superclass update
	 * once and skips versioning.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Holds the last callback entered: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * The three queues are set from outside and flushed by prePersist (created, then updated) and
	 * preUpdate(DescriptorEvent) (deleted, updated, created). Each queue is nulled after its
	 * flush, so its items are sent to the entity manager once.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = Boolean.FALSE;
	protected transient Boolean isForBICopyTo = Boolean.FALSE;
	/**
	 * Attribute names that setters changed while a business interaction was active. The set is
	 * cleared on postLoad, merged from the original object on postMerge, and added to the
	 * superclass's dirty set.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, setters stop recording names in dirtyFields. copyToVersionedObject lowers it on
	 * the target so that copying values back does not mark them as changed.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * New instances, and copies made through the instantiation copy policy, start with visibility
	 * HIDE.
	 */
	public PhysicalPortConfigurationReferenceDAO() {
		UserEnvironment env = null;

		visibility = BusinessInteractionItemVisibility.HIDE;

	}
	/**
	 * Adds into the set the superclass returned rather than into a new one. Example: super gives
	 * {"name"} and dirtyFields holds {"network"}, so the result is {"name", "network"}.
	 */
	@Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
	    Set<String> dirtyAttributeList = super
	            .getDirtyAttributeNames(entity);
	    dirtyAttributeList.addAll(dirtyFields);
	    return dirtyAttributeList;
	}

	@Override
	public void postLoad() {
		// A freshly loaded entity has no pending edits, so names recorded before the load are
		// dropped.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// ignoreVersion is held true only around the disassociation and lowered before
		// super.preRemove runs. getObjectState may read the state from the version when one
		// exists.
		setIgnoreVersion(true);

		// entities that are not active are detached from their business interaction
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Versioning preparation runs before the queues are flushed, so the flush persists and
		// merges whatever the queues hold at that point.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper
				.getEntityManager(getPersistenceManager());

		// Created objects are persisted before updated ones are merged. Each queue is nulled
		// afterwards so a later callback does not submit it again.
		if (createdObjectsForVersioning != null
				&& !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null
				&& !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;

		// Wraps only the superclass call, so an event-based preUpdate reached during this call
		// sees inPreUpdate and does nothing.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	    // useWrapper is set before the superclass insert handling runs.
	    useWrapper = true;
	    super.postInsert(event);
	}

	@Override
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		lifeCycleStatus = 6;

		super.postMerge(event);
		// add the current version to the list of versions if it is missing
		if (biVersion != null
				&& getVersions() != null && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}

		// The original is cast to this class. dirtyFields is transient, so names recorded on the
		// original are unioned in by hand; otherwise copyToVersionObject on the merged copy would
		// miss them.
		PhysicalPortConfigurationReferenceDAO originalObject = (PhysicalPortConfigurationReferenceDAO)event.getOriginalObject();
		this.dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
        super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;

		// Nothing happens while the no-argument preUpdate is running or once the entity is
		// deleted. lifeCycleStatus is still set to 5.
		if (!inPreUpdate && !isDeleted()) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			// When the unit of work has a "recalculateChangeSet" property, the method returns
			// without calling the superclass or versioning.
			Object flag=uow.getProperties().get("recalculateChangeSet");
			if (flag != null)
				return;
			// Versioning runs only when no queue was set from outside. If any queue is non-null,
			// the else branch just calls the superclass.
			if (deletedObjectsForVersioning == null
					&& updatedObjectsForVersioning == null
					&& createdObjectsForVersioning == null) {

				// A pending version removal consumes this update: the flag resets, the superclass
				// runs, and no versioning happens.
				if (versionRemoved) {

					versionRemoved = false;
					super.preUpdate(event);
		    		return;
				}

				updateVersion = true;
				// if this isn't dirty then don't version it
				if (!isDirty()) {
					updateVersion = false;
					return;
				}
				// A read-only entity is logged and updateVersion is lowered, but the superclass
				// update, the preparation and the flush below still run.
				if (BusinessInteractionUtils.isReadOnly(this)) {
					updateVersion = false;
					BusinessInteractionUtils.logUpdateOnReadOnly(this);
				}

				super.preUpdate(event);

				BusinessInteractionUtils.preStoreVersioned(this);
	            JpaEntityManager jpaEM = JpaHelper
	                    .getEntityManager(getPersistenceManager());
	            // Deleted objects are removed first, then updated ones merged, then created ones
	            // persisted. Each queue is nulled once it has been flushed.
	            if (deletedObjectsForVersioning != null
                        && !deletedObjectsForVersioning.isEmpty()) {
                    for (Object o : deletedObjectsForVersioning) {
                        jpaEM.remove(o);
                    }
                    deletedObjectsForVersioning = null;
                }

	            if (updatedObjectsForVersioning != null
                        && !updatedObjectsForVersioning.isEmpty()) {
                    for (Object o : updatedObjectsForVersioning) {
                        jpaEM.merge(o);
                    }
                    updatedObjectsForVersioning = null;
                }

	            if (createdObjectsForVersioning != null
						&& !createdObjectsForVersioning.isEmpty()) {
					for (Object o : createdObjectsForVersioning) {
						jpaEM.persist(o);
					}
					createdObjectsForVersioning = null;
				}
				updateVersion = false;

			} else {
				super.preUpdate(event);
			}
		}
		// otherwise don't do anything. We don't want to version it for this
		// change
    }

	@Override
	public Date getStartDate() {
		// if we have a business interaction associated with this object
		// pull the time constraint start date from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	@Override
	public Date getEndDate() {
		// if we have a business interaction associated with this object
		// pull the time constraint end date from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	@Override
	public ConfigurationReferenceState getAdminState() {

		return super.getAdminState();
	}




	/**
	 * Setters share one order: base field first, then the version copy when hasVersion is true,
	 * then the dirty name. The name is recorded whenever a business interaction exists and
	 * updateDirtyFields is on, whether or not a version exists.
	 */
	@Override
	public void setAdminState(ConfigurationReferenceState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState( adminState );
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("adminState");
		}
	}
	@Override
	public ObjectState getObjectState() {

		// if we have a business interaction associated with this object
		// pull the object state from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("objectState");
		}
	}
	@Override
	public Activity getActivity() {
		// if we have a business interaction associated with this object
		// pull the activity from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}

	@Override
	public void setActivity(Activity activity) {
		// For example, setActivity(a) with an interaction active adds "activity" to dirtyFields
		// even though copyToVersionObject does not read that name.
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("activity");
		}
	}

	@Override
	public Date getLastModifiedDate() {
		// if we have a business interaction associated with this object
		// pull the last modified date from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}

	@Override
	public String getLastModifiedUser() {
		// if we have a business interaction associated with this object
		// pull the last modified user from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}
		@Override
    public Date getCreatedDate() {
	    // if we have a business interaction associated with this object
        // pull the created date from the version
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date createdDate =
                biVersion.getCreatedDate();
            return createdDate;
        }
	    return super.getCreatedDate();
	}
	@Override
    public String getCreatedUser() {
	    // if we have a business interaction associated with this object
        // pull the created user from the version
        if (BusinessInteractionUtils.hasVersion(this)) {
            String createdUser =
                biVersion.getCreatedUser();
            return createdUser;
        }
	    return super.getCreatedUser();
	}

	@Override
    public void setCreatedUser(String createdUser) {
	    // The created user is mirrored and tracked like the state fields, while the created date
	    // has a getter only.
	    super.setCreatedUser(createdUser);
	    if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(
                createdUser);
        }
	    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        	dirtyFields.add("createdUser");
        }
	}

	@Override
	public PhysicalPort getReferencedPhysicalPort()
	{
		// if we have a business interaction associated with this object
		// pull the referenced physical port from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getReferencedPhysicalPort();
		}
		return super.getReferencedPhysicalPort();
	}

	/**
	 * The four reference setters record the names copyToVersionObject checks:
	 * referencedPhysicalPort, logicalDevice, network and logicalDeviceAccount.
	 */
	@Override
	public void setReferencedPhysicalPort( PhysicalPort referencedPhysicalPort )
	{
		super.setReferencedPhysicalPort(referencedPhysicalPort);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setReferencedPhysicalPort( referencedPhysicalPort );
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("referencedPhysicalPort");
		}
	}

	@Override
	public LogicalDevice getLogicalDevice()
	{
		// if we have a business interaction associated with this object
		// pull the logical device from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLogicalDevice();
		}
		return super.getLogicalDevice();
	}

	@Override
	public void setLogicalDevice( LogicalDevice logicalDevice )
	{
		super.setLogicalDevice(logicalDevice);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDevice( logicalDevice );
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("logicalDevice");
		}
	}

	@Override
	public Network getNetwork()
	{
		// if we have a business interaction associated with this object
		// pull the network from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNetwork();
		}
		return super.getNetwork();
	}

	@Override
	public void setNetwork( Network network )
	{
		super.setNetwork(network);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNetwork( network );
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("network");
		}
	}

	@Override
	public LogicalDeviceAccount getLogicalDeviceAccount()
	{
		// if we have a business interaction associated with this object
		// pull the logical device account from the version
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLogicalDeviceAccount();
		}
		return super.getLogicalDeviceAccount();
	}

	@Override
	public void setLogicalDeviceAccount( LogicalDeviceAccount logicalDeviceAccount )
	{
		super.setLogicalDeviceAccount(logicalDeviceAccount);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDeviceAccount( logicalDeviceAccount );
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("logicalDeviceAccount");
		}
	}

	/**
	 * Returns the cache without any lookup, so it may be null or belong to an earlier interaction.
	 */
	@Override
	public PhysicalPortConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return biVersion;
	}
	/**
	 * Returns a deleted cached version directly. With returnDeleted false it uses the normal
	 * lookup, which skips deleted versions; otherwise it searches with deleted versions included.
	 */
	@Override
	public PhysicalPortConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
			// we have a deleted business interaction
			return biVersion;
		}
		if (! returnDeleted) {
			return getVersionObject();
		}
		// we have deleted versions and don't have an active one yet
		// We need to get the deleted one
		return getVersionObjectWithDeleted(returnDeleted);

	}
	@Override
	public PhysicalPortConfigurationReferenceVersionDAO getVersionObject() {

		// With no user environment or no business interaction, the entity acts as the master
		// object and null is returned.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi =  (BusinessInteraction)env.getBusinessInteraction();
		}
		if ( bi == null ) { // no business interaction found, this is
			// the master object
			return null;
		}
		if ( biVersion != null) {
			if (isDeleted(biVersion)) {
				// we have a deleted business interaction
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				// An entity id of zero means the cached version was not yet stored, so it is
				// dropped and found again through getVersions().
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0l) {
					// we already have this object
					return biVersion;
				}
				// the business interaction has changed or this is a new version
				biVersion = null;
			}
		}
		Collection<PhysicalPortConfigurationReferenceVersion> theVersions = getVersions();
		if( !Utils.isEmpty( getVersions() ) ) {
			// The first match in iteration order is cached and returned. A version with an
			// interaction matches on equal oid. A version without one matches when its validFor
			// start equals the interaction's validFor end.
			for(PhysicalPortConfigurationReferenceVersion version : theVersions) {

				if (isDeleted(version)) continue;
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if ( versionBI != null ) {
					if (versionBI.getOid().equals( bi.getOid() ) ) {
						found = true;
					}
				} else if ( tp.getStartDate().equals( bi.getValidFor().getEndDate() ) ) {
					found = true;
				}

				if( found ) {
					biVersion = (PhysicalPortConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Same search as getVersionObject, but the loop does not skip deleted versions, so a deleted
	 * version can be found and cached.
	 */
	private PhysicalPortConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi =  (BusinessInteraction)env.getBusinessInteraction();
		}
		if ( bi == null ) { // no business interaction found, this is
			// the active object
			return null;
		}
		if ( biVersion != null) {
			if (isDeleted(biVersion)) {
				// we have a deleted business interaction
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0l) {
					// we already have this object
					return biVersion;
				}
				// the business interaction has changed or this is a new version
				biVersion = null;
			}
		}
		Collection<PhysicalPortConfigurationReferenceVersion> theVersions = getVersions();
		if( !Utils.isEmpty( getVersions() ) ) {
			for(PhysicalPortConfigurationReferenceVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if ( versionBI != null ) {
					if (versionBI.getOid().equals( bi.getOid() ) ) {
						found = true;
					}
				} else if ( tp.getStartDate().equals( bi.getValidFor().getEndDate() ) ) {
					found = true;
				}

				if( found ) {
					biVersion = (PhysicalPortConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		}
		return null;
	}


	/**
	 * Same matching as getVersionObject, skipping deleted versions, but the result is neither read
	 * from nor stored in the biVersion cache.
	 */
	@Override
	public PhysicalPortConfigurationReferenceVersionDAO getNonTransientVersionObject() {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi =  (BusinessInteraction)env.getBusinessInteraction();
		}
		if ( bi == null ) { // no business interaction found, this is
			// the master object
			return null;
		}
		// if there is already a non transient object attached
		// return it as the non-transient one
		Collection<PhysicalPortConfigurationReferenceVersion> theVersions = getVersions();
		if( !Utils.isEmpty( getVersions() ) ) {
			for(PhysicalPortConfigurationReferenceVersion version : theVersions) {
				if (isDeleted(version)) continue;
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if ( versionBI != null ) {
					if (versionBI.getOid().equals( bi.getOid() ) ) {
						found = true;
					}
				} else if ( tp.getStartDate().equals( bi.getValidFor().getEndDate() ) ) {
					found = true;
				}

				if( found ) {
					return (PhysicalPortConfigurationReferenceVersionDAO) version;
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(PhysicalPortConfigurationReferenceVersion version) {
		// The cast means a version of another class fails with ClassCastException.
		biVersion = (PhysicalPortConfigurationReferenceVersionDAO)version;
	}

	@Override
	public void copyToVersionObject( Version versionObject ) {
		setIgnoreVersion(true);

		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version receives the full copyTo and all four references. An existing version
		// receives the dirty-only copyTo and only the references whose names are dirty.
		boolean isNewVersion = isNew(versionObject);

		// we need copy all the attributes that are allowed for versioning
		if (isNewVersion) {
			copyTo(((PhysicalPortConfigurationReferenceBaseDAO)versionObject));
		}
		// if an existing object isn't in the  sandbox, then we
		// want to check which fields changed and only update
		// them in the version.
		else {
			// not a new entry, update only dirty fields
			copyTo((PhysicalPortConfigurationReferenceBaseDAO)versionObject, true);
		}

		// copy the references to the version
		if (isNewVersion){
			((PhysicalPortConfigurationReferenceBaseDAO)versionObject).setReferencedPhysicalPort(getReferencedPhysicalPort());
			((PhysicalPortConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
			((PhysicalPortConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
			((PhysicalPortConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());

		}
		else {
			// For a clean entity, the dirty-only copyTo has already run; the flags are lowered
			// here because this path returns before the end of the method.
			if (!isDirty()) { versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return; }
			Set<String> dirtySet = null;
			// Each dirty name maps to itself, so a non-null lookup below means that attribute
			// changed.
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
			{
				if (dirtyMap.get("referencedPhysicalPort") != null) {
					((PhysicalPortConfigurationReferenceBaseDAO)versionObject).setReferencedPhysicalPort(getReferencedPhysicalPort());
				}
			}
			{
				if (dirtyMap.get("logicalDevice") != null) {
					((PhysicalPortConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
				}
			}
			{
				if (dirtyMap.get("network") != null) {
					((PhysicalPortConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
				}
			}
			{
				if (dirtyMap.get("logicalDeviceAccount") != null) {
					((PhysicalPortConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
				}
			}

		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	/**
	 * Copies this object's values into the versioned entity. Its setters dispatch to this class's
	 * overrides despite the cast to the base type, which is why updateDirtyFields is lowered on
	 * the target first.
	 */
	@Override
	public void copyToVersionedObject( Versioned versioned ) {

		((PhysicalPortConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
		// we need copy all the attributes that are allowed for versioning
		copyPrimitiveTypesTo(((PhysicalPortConfigurationReferenceBaseDAO)versioned));
        // Non-null references pass through connect() before being set on the target, and a null
        // reference is set unchanged. The getters used here may read from this object's version.
        if (getReferencedPhysicalPort() != null) {
            ((PhysicalPortConfigurationReferenceBaseDAO)versioned).setReferencedPhysicalPort((PhysicalPort)getReferencedPhysicalPort().connect());
        }
        else {
            ((PhysicalPortConfigurationReferenceBaseDAO)versioned).setReferencedPhysicalPort(getReferencedPhysicalPort());
        }
        if (getLogicalDevice() != null) {
            ((PhysicalPortConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
        }
        else {
            ((PhysicalPortConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
        }
        if (getNetwork() != null) {
            ((PhysicalPortConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
        }
        else {
            ((PhysicalPortConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
        }
        if (getLogicalDeviceAccount() != null) {
            ((PhysicalPortConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
        }
        else {
            ((PhysicalPortConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
        }

		((PhysicalPortConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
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

	/**
	 * Set from outside and read by preUpdate(DescriptorEvent), which clears it after use.
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Reports the code of the last callback entered. For example, it is 5 after preUpdate(event)
	 * even if that call returned early.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}


	@Override
	public void aboutToUpdate(DescriptorEvent event) {

		super.aboutToUpdate(event);
	}

	/**
	 * This class only stores and returns the flag.
	 */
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
		// Set after the superclass runs, to the same string the entity uses as its discriminator
		// value.
		entityClass = "PhysicalPortConfigurationReferenceDAO";
	}


}
