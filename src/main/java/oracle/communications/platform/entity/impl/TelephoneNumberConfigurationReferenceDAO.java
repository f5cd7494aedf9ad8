/*
 * A JPA entity for a telephone number configuration reference that, while a business interaction
 * is present in the user environment, sends its attribute reads and writes through a version
 * object cached in biVersion. Getters return the version's value when
 * BusinessInteractionUtils.hasVersion reports a version. Setters write the base field, then the
 * version, and record the attribute name in dirtyFields. The persistence lifecycle callbacks
 * record a numeric lifeCycleStatus and flush staged created, updated and deleted versioning
 * objects through the JPA entity manager. copyToVersionObject and copyToVersionedObject move
 * values between this entity and a version, turning off versioning and dirty tracking during the
 * copy.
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
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TelephoneNumberConfigurationReferenceVersion;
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
 * Mapped to the TelephoneNumberCONFIGREF table under this class's discriminator value. With the
 * EclipseLink instantiation copy policy, working copies are built by calling the no-arg
 * constructor rather than by cloning.
 */
@InstantiationCopyPolicy
@Entity(name = "TelephoneNumberConfigurationReference")
@Table(name = "TelephoneNumberCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TelephoneNumberConfigurationReferenceDAO")
public class TelephoneNumberConfigurationReferenceDAO extends TelephoneNumberConfigurationReferenceBaseDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Version object for the current business interaction. getVersionObject and
	 * getVersionObjectWithDeleted fill it from a lookup, setVersionObject sets it directly, and
	 * the version-aware getters and setters read and write it.
	 */
	protected transient TelephoneNumberConfigurationReferenceVersionDAO biVersion = null;
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	/**
	 * Code of the last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
	 * 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is read through
	 * getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Pending objects staged by callers through the setters below. prePersist and preUpdate(event)
	 * flush them and reset them to null. While any of the three is non-null, preUpdate(event)
	 * treats versioning as already under way and only delegates.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;	
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes changed through setters while a business interaction was present.
	 * getDirtyAttributeNames adds them, postLoad clears them, and postMerge copies them from the
	 * original object.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Set to false on the target by copyToVersionedObject, so values copied in are not recorded as
	 * changed attributes.
	 */
	protected transient boolean updateDirtyFields = true;
	
	/**
	 * New instances start with visibility HIDE.
	 */
	public TelephoneNumberConfigurationReferenceDAO()  {
		UserEnvironment env = null;
		visibility = BusinessInteractionItemVisibility.HIDE;
	}
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity ){
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove()  {
		lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Versioning is switched off while the entity is detached from its business interaction,
		// and that step runs only when the object state is not ACTIVE.
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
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
		
		BusinessInteractionUtils.preStoreVersioned(this);
		
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper
				.getEntityManager(getPersistenceManager());		
		if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for(Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
			
		if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for(Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		super.useWrapper = true;
		super.postInsert(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		if (biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion)) {
			this.getVersions().add(biVersion);
		}
		TelephoneNumberConfigurationReferenceDAO originalObject = (TelephoneNumberConfigurationReferenceDAO) event
				.getOriginalObject();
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
		if (!inPreUpdate && !isDeleted()) {// record updated through persistence manager outside preUpdate()
			UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
			// Any non-null value under this unit-of-work property ends the method at once, without
			// versioning and without calling the superclass.
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if(flag!= null) // do not versionize
				return;
			if(deletedObjectsForVersioning != null || updatedObjectsForVersioning != null ||
					createdObjectsForVersioning != null) {
				super.preUpdate(event);
				return; // already in versioning
			}
			// versionRemoved is consumed once: it is cleared here, so the next update takes the
			// full versioning path.
			if(versionRemoved) {
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}
			// Raised for the rest of the versioning work and lowered again on each exit below: the
			// clean-entity return and the final reset.
			updateVersion = true;
			/* There were no changes 
			 * */
			if (!isDirty()) {
				updateVersion = false;
				return;
			}
			// A read-only entity is only logged, and the update continues with updateVersion
			// cleared.
			if (BusinessInteractionUtils.isReadOnly(this)) {
				updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}
			super.preUpdate(event);
			BusinessInteractionUtils.preStoreVersioned(this);
	
			JpaEntityManager jpaEM = JpaHelper
					.getEntityManager(getPersistenceManager());
				
			// Staged objects are flushed in this order: removals, then merges, then persists. Each
			// list is nulled after use.
			if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
				for(Object o : deletedObjectsForVersioning) {
					jpaEM.remove(o);
				}
				deletedObjectsForVersioning = null;
			}
			if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
				for(Object o : updatedObjectsForVersioning) {
					jpaEM.merge(o);
				}
				updatedObjectsForVersioning = null;
			}
			if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
				for(Object o : createdObjectsForVersioning) {
					jpaEM.persist(o);
				}
				createdObjectsForVersioning = null;
			}
			updateVersion = false;
		}
	}

	@Override
	public Date getStartDate() {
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
	public ConfigurationReferenceState getAdminState() {
		return super.getAdminState();
	}
	
	@Override
	public void setAdminState(ConfigurationReferenceState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		if(updateDirtyFields){
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)
				dirtyFields.add("adminState");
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
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if(updateDirtyFields){
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)
				dirtyFields.add("objectState");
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
		if(updateDirtyFields){
	    	if(UserEnvironmentFactory.getBusinessInteraction()!= null)
	    		dirtyFields.add("activity");
	    }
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
	
	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if(updateDirtyFields){
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)
				dirtyFields.add("createdUser");
		}
	}

	@Override
    public TelephoneNumber getReferencedTelephoneNumber() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getReferencedTelephoneNumber();
        }
        return super.getReferencedTelephoneNumber();
    }

	@Override
	public void setReferencedTelephoneNumber(TelephoneNumber referencedTelephoneNumber) {
		super.setReferencedTelephoneNumber(referencedTelephoneNumber);
		if (BusinessInteractionUtils.hasVersion(this)) {
	    	biVersion.setReferencedTelephoneNumber(referencedTelephoneNumber);
		}		
		if(updateDirtyFields){
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)
				dirtyFields.add("referencedTelephoneNumber");
		 }
	}

	@Override
	public LogicalDevice getLogicalDevice() {
		if (BusinessInteractionUtils.hasVersion(this)) {
	    	return biVersion.getLogicalDevice();
		}		
		return super.getLogicalDevice();
	}

	@Override
	public void setLogicalDevice(LogicalDevice logicalDevice) {
		super.setLogicalDevice(logicalDevice);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDevice(logicalDevice);
		}
		if(updateDirtyFields){
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)
				dirtyFields.add("logicalDevice");
		}
	}

	@Override
	public Network getNetwork() {
		if (BusinessInteractionUtils.hasVersion(this)) {
	    	return biVersion.getNetwork();
		}		
		return super.getNetwork();
	}

	@Override
	public void setNetwork(Network network) {
		super.setNetwork(network);
		if (BusinessInteractionUtils.hasVersion(this)) {
	    	biVersion.setNetwork(network);
		}	
		if(updateDirtyFields){
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)
				dirtyFields.add("network");
		 }
	}

	@Override
	public LogicalDeviceAccount getLogicalDeviceAccount() {
		if (BusinessInteractionUtils.hasVersion(this)) {
	    	return biVersion.getLogicalDeviceAccount();
		}		
		return super.getLogicalDeviceAccount();
	}

	@Override
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
		super.setLogicalDeviceAccount(logicalDeviceAccount);
		if (BusinessInteractionUtils.hasVersion(this)) {
	    	biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
		}
		if(updateDirtyFields){
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)
				dirtyFields.add("logicalDeviceAccount");
		}
	}

	@Override
	public TelephoneNumberConfigurationReferenceVersionDAO getCurrentVersionObject() {
		return biVersion;
	}
		
	@Override
	public TelephoneNumberConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted && biVersion != null) {
			if (this.isDeleted(biVersion)) {
				return biVersion;				
			}
		}
		if (!returnDeleted) {
			return getVersionObject();
		} else {
			return getVersionObjectWithDeleted(returnDeleted);
		}				
	}

	@Override
	public TelephoneNumberConfigurationReferenceVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory
				.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if (biVersion != null) {
			if (this.isDeleted(biVersion)) {// logical delete when biVersion = null
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();			
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) 
						&& biVersion.getEntityId() > 0) {
					return biVersion;
				} else {					
					biVersion = null;
				}
			}
		}			
		TimePeriod tp = null;		
		LifeCycleManaged lcm = null;
		BusinessInteraction versionBI = null;
		boolean found = false;		
		Collection<TelephoneNumberConfigurationReferenceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (TelephoneNumberConfigurationReferenceVersion version : theVersions) {
				if (this.isDeleted(version)) 
					continue;				
				lcm = (LifeCycleManaged) version;
				found = false;
				versionBI = (BusinessInteraction)version.getBusinessInteraction();
				tp = lcm.getValidFor();
				// A version bound to an interaction matches by oid. An unbound version matches
				// when its valid-for start equals the interaction's valid-for end: if the
				// interaction ends at time T, a version starting at T is chosen.
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}	
				}
				if (found) {
					biVersion = (TelephoneNumberConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		} 		
		return null;
	}

	private TelephoneNumberConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		// Same cache check and scan as getVersionObject, except that the scan does not skip
		// deleted versions. A logically deleted version can therefore be returned and cached.
		UserEnvironment env = UserEnvironmentFactory
				.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if (biVersion != null) {
			if (this.isDeleted(biVersion)) {// logical delete when biVersion = null
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();			
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) 
						&& biVersion.getEntityId() > 0) {
					return biVersion;
				} else {					
					biVersion = null;
				}
			}
		}			
		TimePeriod tp = null;		
		LifeCycleManaged lcm = null;
		BusinessInteraction versionBI = null;
		boolean found = false;		
		Collection<TelephoneNumberConfigurationReferenceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (TelephoneNumberConfigurationReferenceVersion version : theVersions) {
				lcm = (LifeCycleManaged) version;
				found = false;
				versionBI = (BusinessInteraction)version.getBusinessInteraction();
				tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}	
				}
				if (found) {
					biVersion = (TelephoneNumberConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		} 		
		return null;
	}
	
	@Override
	public TelephoneNumberConfigurationReferenceVersionDAO getNonTransientVersionObject() {		
		UserEnvironment env = UserEnvironmentFactory
				.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		
		TimePeriod tp = null;		
		LifeCycleManaged lcm = null;
		BusinessInteraction versionBI = null;
		boolean found = false;		
		Collection<TelephoneNumberConfigurationReferenceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			for (TelephoneNumberConfigurationReferenceVersion version : theVersions) {
				if (this.isDeleted(version)) 
					continue;				
				lcm = (LifeCycleManaged) version;
				found = false;
				versionBI = (BusinessInteraction)version.getBusinessInteraction();
				tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}	
				}
				if (found) {
					return (TelephoneNumberConfigurationReferenceVersionDAO) version;					
				}
			}
		} 		
		return null;
	}

	@Override
	public void setVersionObject(TelephoneNumberConfigurationReferenceVersion version) {
		this.biVersion = (TelephoneNumberConfigurationReferenceVersionDAO) version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (isNew(versionObject)) {
			this.copyTo((TelephoneNumberConfigurationReferenceBaseDAO) versionObject);
		} else {
			this.copyTo((TelephoneNumberConfigurationReferenceBaseDAO) versionObject, true);
		}
		if (isNew(versionObject)) {
			((TelephoneNumberConfigurationReferenceBaseDAO) versionObject)
				.setReferencedTelephoneNumber(this.getReferencedTelephoneNumber());
			((TelephoneNumberConfigurationReferenceBaseDAO) versionObject)
				.setLogicalDevice(this.getLogicalDevice());
			((TelephoneNumberConfigurationReferenceBaseDAO) versionObject)
				.setNetwork(this.getNetwork());
			((TelephoneNumberConfigurationReferenceBaseDAO) versionObject)
				.setLogicalDeviceAccount(this.getLogicalDeviceAccount());
		} else {
			// An existing version of a clean entity is left unchanged.
			if(!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			// For an existing version, only references whose names are among the dirty attributes
			// are copied. With dirty names {"network"}, only setNetwork is called on the version.
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
				
				dirtySet = getDirtyAttributeNames(this);
				for (String dirtyAttribute : dirtySet) {
					dirtyMap.put(dirtyAttribute,dirtyAttribute);
				}
				
				if(dirtyMap.get("referencedTelephoneNumber") != null )
					((TelephoneNumberConfigurationReferenceBaseDAO) versionObject)
						.setReferencedTelephoneNumber(this.getReferencedTelephoneNumber());
				if(dirtyMap.get("logicalDevice") != null )
					((TelephoneNumberConfigurationReferenceBaseDAO) versionObject)
						.setLogicalDevice(this.getLogicalDevice());
				if(dirtyMap.get("network") != null )
					((TelephoneNumberConfigurationReferenceBaseDAO) versionObject)
						.setNetwork(this.getNetwork());
				if(dirtyMap.get("logicalDeviceAccount") != null )
					((TelephoneNumberConfigurationReferenceBaseDAO) versionObject)
						.setLogicalDeviceAccount(this.getLogicalDeviceAccount());
		}		
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
 	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((TelephoneNumberConfigurationReferenceDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		this.copyPrimitiveTypesTo((TelephoneNumberConfigurationReferenceBaseDAO) versioned);
		if (this.getReferencedTelephoneNumber() != null) {
			((TelephoneNumberConfigurationReferenceBaseDAO) versioned)
				.setReferencedTelephoneNumber((TelephoneNumber) this.getReferencedTelephoneNumber().connect());
		}
		else {
			((TelephoneNumberConfigurationReferenceBaseDAO) versioned)
				.setReferencedTelephoneNumber(this.getReferencedTelephoneNumber());
		}
		if (this.getLogicalDevice() != null) {
			((TelephoneNumberConfigurationReferenceBaseDAO) versioned)
				.setLogicalDevice((LogicalDevice) this.getLogicalDevice().connect());
		}
		else {
			((TelephoneNumberConfigurationReferenceBaseDAO) versioned)
				.setLogicalDevice(this.getLogicalDevice());
		}
		if (this.getNetwork() != null) {
			((TelephoneNumberConfigurationReferenceBaseDAO) versioned)
				.setNetwork((Network) this.getNetwork().connect());
		}
		else {
			((TelephoneNumberConfigurationReferenceBaseDAO) versioned)
				.setNetwork(this.getNetwork());
		}
		if (this.getLogicalDeviceAccount() != null) {
			((TelephoneNumberConfigurationReferenceBaseDAO) versioned)
				.setLogicalDeviceAccount((LogicalDeviceAccount) this.getLogicalDeviceAccount().connect());
		}
		else {
			((TelephoneNumberConfigurationReferenceBaseDAO) versioned)
				.setLogicalDeviceAccount(this.getLogicalDeviceAccount());
		}
		((TelephoneNumberConfigurationReferenceDAO) versioned).setUpdateDirtyFields(true);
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
	 * Staged objects are applied at the next prePersist() or versioning preUpdate(event).
	 */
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

	/**
	 * Read and cleared once by preUpdate(event).
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}
	
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	public int getCurrentLifeCycleStatus() {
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
		return isForTransfer;
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		entityClass="TelephoneNumberConfigurationReferenceDAO";
	}
	/**
	 * The Boolean is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
		
	}
	
}
