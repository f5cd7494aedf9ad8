/*
 * Persists a geographic address configuration reference and, while a business interaction is
 * active, mirrors its state and relationships onto a per-interaction version object cached in
 * biVersion. Getters read from that version and setters write to both copies whenever
 * BusinessInteractionUtils.hasVersion reports one. Setters also record changed attribute names in
 * dirtyFields, which getDirtyAttributeNames merges into the base dirty set and copyToVersionObject
 * uses to decide which relationships to copy. The JPA and EclipseLink callbacks set a lifecycle
 * status code and flush the pending created, updated and deleted versioning collections through
 * the entity manager.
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
import oracle.communications.inventory.api.entity.GeographicAddressConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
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
 * EclipseLink's instantiation copy policy builds copies through the no-argument constructor, so
 * every copy starts with HIDE visibility and with its transient fields at their declared defaults.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicAddressConfigurationReference")
@Table(name = "GeographicAddressCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicAddressConfigurationReferenceDAO")
public class GeographicAddressConfigurationReferenceDAO extends oracle.communications.platform.entity.impl.GeographicAddressConfigurationReferenceBaseDAO {
    
	private static final long serialVersionUID = 1L;
	
	/**
	 * Cached version for the current business interaction. The lookups and setVersionObject fill
	 * it, and getVersionObject drops it when it is deleted or belongs to another interaction.
	 */
	protected transient GeographicAddressConfigurationReferenceVersionDAO biVersion = null;
	/**
	 * Raised only for the span of a copy or a disassociation and lowered again afterwards; other
	 * code reads it through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set true by prePersist and on the dirty path of preUpdate(DescriptorEvent), and reset to
	 * false when that method finishes, finds nothing dirty or finds the object read-only.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * Guard so that any preUpdate(DescriptorEvent) call made while the no-argument preUpdate runs
	 * returns at once.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * When set, the next preUpdate(DescriptorEvent) clears it and only calls super, which skips
	 * the version store step.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last callback: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * The three pending collections are flushed through the entity manager and then set back to
	 * null. prePersist handles only the created and updated ones, while preUpdate(DescriptorEvent)
	 * handles all three.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	/**
	 * Plain flag exposed through setIsForTransfer and isForTransfer; nothing in this class reads
	 * it.
	 */
	protected  transient  Boolean isForTransfer=false;
        
	/**	
        *       This attribute indicates if the Geographic Address CRUD operation is part of its BICopyTo operation or not
        */
	protected  transient  Boolean isForBICopyTo=false;

	/**
	 * Attribute names changed through this class's setters while an interaction was active.
	 * postLoad clears it and postMerge adds the names from the event's original object.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<>();
	/**
	 * copyToVersionedObject turns this off on the target so that copying values in does not record
	 * them as user changes.
	 */
	protected transient boolean updateDirtyFields = true;

	public GeographicAddressConfigurationReferenceDAO() {
		UserEnvironment env = null;
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Adds to the set returned by super, so that set itself grows. For example, a super result of
	 * {name} with dirtyFields {network} returns {name, network}.
	 */
	@Override
	public Set<String>  getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(this.dirtyFields);
		return dirtyAttributeList;
	}
	
	/**
	 * A freshly loaded object starts with status 0 and no recorded dirty names.
	 */
	public void postLoad() {
		this.lifeCycleStatus = 0;
		this.dirtyFields.clear();
		super.postLoad();
	}
	
	/**
	 * A read-only object is only logged; the removal still goes ahead.
	 */
	public void preRemove() {
		this.lifeCycleStatus = 1;

		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this)) {
			oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		setIgnoreVersion(true);
		// Only objects whose state is not ACTIVE are detached from their business interaction;
		// ignoreVersion stays raised across this check and the detach.
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);

		super.preRemove();
	}
	
	/**
	 * preStoreVersioned runs before the flush below, so any versioning objects it queues are
	 * written in the same persist.
	 */
	public void prePersist() {
		this.lifeCycleStatus = 2;

		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this)) {
			oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.preStoreVersioned(this);
		this.updateVersion = true;

		// Entity manager taken from this object's persistence manager; created objects are
		// persisted before updated ones are merged.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		if ((createdObjectsForVersioning != null) && (!createdObjectsForVersioning.isEmpty())) {
			for (Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			// Nulling each collection after the flush keeps a later callback from writing the same
			// objects twice.
			createdObjectsForVersioning = null;
		}
		if ((updatedObjectsForVersioning != null) && (!updatedObjectsForVersioning.isEmpty())) {
			for (Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}
	
	/**
	 * inPreUpdate is lowered only after super returns; if super throws, it stays true and later
	 * preUpdate(DescriptorEvent) calls keep returning early.
	 */
	public void preUpdate() {
		this.lifeCycleStatus = 3;
		this.inPreUpdate = true;
		super.preUpdate();
		this.inPreUpdate = false;
	}

	public void postInsert(DescriptorEvent event) {
		// useWrapper is set before super.postInsert so that the base handling sees it already on.
		this.useWrapper = true;
		super.postInsert(event);
	}
	
	/**
	 * Puts the cached version back into getVersions() when the merge left it out, using contains
	 * to avoid adding a duplicate.
	 */
	public void postMerge(DescriptorEvent event) {
		this.lifeCycleStatus = 6;
		super.postMerge(event);

		if ((this.biVersion != null) && (getVersions() != null) && (!getVersions().contains(this.biVersion))) {
			getVersions().add(this.biVersion);
		}
		// The event's original object must be of this class for the cast. Its dirty names are
		// added so that changes recorded on that object are not lost after the merge.
		GeographicAddressConfigurationReferenceDAO originalObject = (GeographicAddressConfigurationReferenceDAO)event.getOriginalObject();
		this.dirtyFields.addAll(originalObject.dirtyFields);
	}
	
	public void prePersist(DescriptorEvent event) {
		this.lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	/**
	 * Exits early in order: when inside preUpdate() or deleted, then when the session has a
	 * recalculateChangeSet property, then when any pending collection is non-null, then when
	 * versionRemoved is set.
	 */
	public void preUpdate(DescriptorEvent event) {
		this.lifeCycleStatus = 5;
		if ((this.inPreUpdate) || (isDeleted())) {
			return;
		}
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// Any non-null value under this unit-of-work property skips the whole update handling,
		// including super.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}
		// A non-null collection, even an empty one, sends control straight to super without
		// preStoreVersioned and without flushing.
		if ((this.deletedObjectsForVersioning != null) || (this.updatedObjectsForVersioning != null) || (this.createdObjectsForVersioning != null)) {
			super.preUpdate(event);
			return;
		}
		if (this.versionRemoved) {
			this.versionRemoved = false;
			super.preUpdate(event);

			return;
		}
		this.updateVersion = true;

		// With nothing dirty, the update ends without calling super and leaves updateVersion
		// false.
		if (!isDirty()) {
			this.updateVersion = false;
			return;
		}

		// A read-only object is logged and updateVersion is cleared, but super, preStoreVersioned
		// and the flush still run.
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.isReadOnly(this)) {
			this.updateVersion = false;
			oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		super.preUpdate(event);
                
		// Runs after super.preUpdate, so the base update handling has finished before the
		// versioning objects are prepared.
		oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.preStoreVersioned(this);

		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// The order here is remove, then merge, then persist, unlike prePersist, which persists
		// before it merges.
		if ((this.deletedObjectsForVersioning != null) && (!this.deletedObjectsForVersioning.isEmpty())) {
			for (Object o : this.deletedObjectsForVersioning) {
				jpaEM.remove(o);
			}
			this.deletedObjectsForVersioning = null;
		}
		if ((this.updatedObjectsForVersioning != null) && (!this.updatedObjectsForVersioning.isEmpty())) {
			for (Object o : this.updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			this.updatedObjectsForVersioning = null;
		}
		if ((this.createdObjectsForVersioning != null) && (!this.createdObjectsForVersioning.isEmpty())) {
			for (Object o : this.createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			this.createdObjectsForVersioning = null;
		}
		// Reset so that setters called after this update are not treated as part of it.
		this.updateVersion = false;
	}

	/**
	 * Each getter below returns the version's value when hasVersion is true and the base field
	 * otherwise, so callers see the state for the current interaction.
	 */
	public Date getStartDate() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	public Date getEndDate() {

		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getEndDate();
		}
		return super.getEndDate();
	}
    
	public ConfigurationReferenceState getAdminState() {
		return super.getAdminState();
	}

	/**
	 * Writes the base field first and then the version. "adminState" is recorded only when
	 * updateDirtyFields is on and UserEnvironmentFactory reports a business interaction.
	 */
	public void setAdminState(ConfigurationReferenceState adminState) {
		super.setAdminState(adminState);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setAdminState(adminState);
		}
		if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			this.dirtyFields.add("adminState");
		}
	}   

	public ObjectState getObjectState() {

		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	/**
	 * With an interaction active, setObjectState(ACTIVE) updates both copies and adds
	 * "objectState" to dirtyFields.
	 */
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setObjectState(objectState);
		}
		if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			this.dirtyFields.add("objectState");
		}
	}
    
	public Activity getActivity() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getActivity();
		}
		return super.getActivity();
	}

	/**
	 * Same pattern as the other setters: base field, then the version when one exists, then the
	 * dirty name.
	 */
	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setActivity(activity);
		}

		if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			this.dirtyFields.add("activity");
		}
	}
    
	public Date getLastModifiedDate() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}
    
	public String getLastModifiedUser() {

		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}
    
	public Date getCreatedDate() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	public String getCreatedUser() {

		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}
    
	/**
	 * Recording "createdUser" here means getDirtyAttributeNames includes it on the next update.
	 */
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setCreatedUser(createdUser);
		}
		if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			this.dirtyFields.add("createdUser");
		}
	}   
     
	public LogicalDevice getLogicalDevice() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLogicalDevice();
		}
		return super.getLogicalDevice();
	}

	/**
	 * The name "logicalDevice" recorded here is the key copyToVersionObject checks before copying
	 * this relationship to an existing version.
	 */
	public void setLogicalDevice(LogicalDevice logicalDevice) {
		super.setLogicalDevice(logicalDevice);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setLogicalDevice(logicalDevice);
		}
		if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			this.dirtyFields.add("logicalDevice");
		}
	}
        
	public Network getNetwork() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getNetwork();
		}
		return super.getNetwork();
	}

	/**
	 * The name "network" recorded here is the key copyToVersionObject checks before copying this
	 * relationship to an existing version.
	 */
	public void setNetwork(Network network) {
		super.setNetwork(network);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setNetwork(network);
		}
		if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			this.dirtyFields.add("network");
		}
	}
         
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLogicalDeviceAccount();
		}
		return super.getLogicalDeviceAccount();
	}

	/**
	 * The name "logicalDeviceAccount" recorded here is the key copyToVersionObject checks before
	 * copying this relationship to an existing version.
	 */
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
		super.setLogicalDeviceAccount(logicalDeviceAccount);
		if (oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
		}
		if ((this.updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			this.dirtyFields.add("logicalDeviceAccount");
		}
	}

	/**
	 * Returns the cache as it is, with no lookup, so it may be null or hold a version of another
	 * interaction.
	 */
	public GeographicAddressConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return this.biVersion;
	}

	/**
	 * A cached version that is deleted is returned only when returnDeleted is true. Otherwise
	 * false runs the normal lookup and true runs the lookup that also accepts deleted versions.
	 */
	public GeographicAddressConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		if ((returnDeleted) && (this.biVersion != null) && (isDeleted(this.biVersion))) {
			return this.biVersion;
		}
		if (!returnDeleted){
		    return getVersionObject();
	    }else{
			return getVersionObjectWithDeleted(returnDeleted);
	    }

	}

	/**
	 * Returns null when no user environment or business interaction is available.
	 */
	public GeographicAddressConfigurationReferenceVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				this.biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();

				// The cache is reused only when its interaction has the same oid and its entity id
				// is positive; any other cached version is discarded and the list is scanned.
				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
					return this.biVersion;
				}

				this.biVersion = null;
			}
		}
		Collection<GeographicAddressConfigurationReferenceVersion> theVersions = getVersions();

		// The first non-deleted version that matches wins and is cached.
		if (!Utils.isEmpty(getVersions())) {
			for (GeographicAddressConfigurationReferenceVersion version : theVersions) {
				if (!isDeleted(version)) {
					LifeCycleManaged lcm = (LifeCycleManaged)version;
					boolean found = false;

					BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();

					// A version tied to an interaction matches on equal oid. A version with none
					// matches when its validFor start equals the interaction's validFor end, for
					// example both being the same end date.
					if (versionBI != null)
					{
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					}
					else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}

					if (found) {
						this.biVersion = (GeographicAddressConfigurationReferenceVersionDAO)version;
						return this.biVersion;
					}
				}
			}
		}
	return null;
	}

	/**
	 * Same as getVersionObject except that the scan does not skip deleted versions; a deleted
	 * cached version is still dropped before the scan. The returnDeleted argument is not read.
	 */
	private GeographicAddressConfigurationReferenceVersionDAO getVersionObjectWithDeleted (boolean returnDeleted )
	{

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				this.biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();

				if ((previousBI != null) && (previousBI.getOid().equals(bi.getOid())) && (this.biVersion.getEntityId() > 0L)) {
					return this.biVersion;
				}

				this.biVersion = null;
			}
		}
		Collection<GeographicAddressConfigurationReferenceVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions())) {
			for (GeographicAddressConfigurationReferenceVersion version : theVersions) {

				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null)
				{
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					this.biVersion = (GeographicAddressConfigurationReferenceVersionDAO)version;
					return this.biVersion;
				}

			}
		}

		return null;

	}
    
	/**
	 * Same matching rule as getVersionObject, but it neither reads nor writes biVersion.
	 */
	public GeographicAddressConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		Collection<GeographicAddressConfigurationReferenceVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions())) {
			for (GeographicAddressConfigurationReferenceVersion version : theVersions) {
				if (!isDeleted(version)) {
					LifeCycleManaged lcm = (LifeCycleManaged)version;
					boolean found = false;

					BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();

					if (versionBI != null)
					{
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					}
					else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}

					if (found) {
						return (GeographicAddressConfigurationReferenceVersionDAO)version;
					}
				}
			}
		}

		return null;
	}
    
	/**
	 * Any implementation other than GeographicAddressConfigurationReferenceVersionDAO fails the
	 * cast with a ClassCastException.
	 */
	public void setVersionObject(GeographicAddressConfigurationReferenceVersion version) {
		this.biVersion = (GeographicAddressConfigurationReferenceVersionDAO)version;
	}
     
	/**
	 * A new version gets a full copy and all three relationships. An existing version gets copyTo
	 * with true and only the relationships named in the dirty set.
	 */
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		if (isNew(versionObject)) {
			copyTo((GeographicAddressConfigurationReferenceBaseDAO)versionObject);
		}else {
			copyTo((GeographicAddressConfigurationReferenceBaseDAO)versionObject, true);
		}

		if (isNew(versionObject)) {
			((GeographicAddressConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
			((GeographicAddressConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
			((GeographicAddressConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
		} else {
			// Nothing is dirty, so both flags are lowered here before returning; otherwise they
			// would stay raised.
			if (!isDirty())
			{
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}

			Set<String> dirtySet = null;
			// The dirty names are mirrored into a map so each relationship check is a key lookup.
			// For example, {network} copies only the network.
			HashMap<String,String> dirtyMap = new HashMap<>();
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
			if (dirtyMap.get("logicalDevice")!= null) {
				((GeographicAddressConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
			}
			if (dirtyMap.get("network")!= null) {
				((GeographicAddressConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
			}
			if (dirtyMap.get("logicalDeviceAccount")!= null) {
				((GeographicAddressConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
			}
               
		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
    
	/**
	 * The target must be of this class. Dirty recording is switched off on it so that the copy
	 * does not mark fields, and both objects ignore versions during the copy.
	 */
	public void copyToVersionedObject(Versioned versioned) {
		((GeographicAddressConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);

		copyPrimitiveTypesTo((GeographicAddressConfigurationReferenceBaseDAO)versioned);

		// Each non-null relationship is copied as the result of its connect() call rather than as
		// the reference itself; a null is copied as null.
		if (getLogicalDevice() != null) {
			((GeographicAddressConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
		} else {
			((GeographicAddressConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
		}
		if (getNetwork() != null) {
			((GeographicAddressConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
		} else {
			((GeographicAddressConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
		}
		if (getLogicalDeviceAccount() != null) {
			((GeographicAddressConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
		} else {
			((GeographicAddressConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}

		((GeographicAddressConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}
    
	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}
    
	public Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
    
	public Collection getDeletedObjectsForVersioning() {
		return this.deletedObjectsForVersioning;
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return this.versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code stored by the most recent callback, as listed on the lifeCycleStatus field.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}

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

	/**
	 * The Boolean is unboxed into a primitive field, so passing null throws a
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields)
	{
		this.updateDirtyFields = updateDirtyFields;
	}

	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after super.aboutToInsert, so the stored entityClass is this class's
		// discriminator name whatever super did with it.
		this.entityClass = "GeographicAddressConfigurationReferenceDAO";
	}
}
