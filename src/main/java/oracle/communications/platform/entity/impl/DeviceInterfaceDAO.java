/*
 * JPA entity for a device interface whose attribute getters and setters route through a cached
 * per-business-interaction version object (biVersion) whenever BusinessInteractionUtils.hasVersion
 * reports one. While a business interaction is active, setters record changed attribute names in
 * dirtyFields, and getDirtyAttributeNames adds them to the superclass set. EclipseLink lifecycle
 * callbacks drive the versioning work: prePersist and preUpdate(event) call preStoreVersioned and
 * then push the queued created, updated and deleted objects through the JPA entity manager. The
 * transient flags ignoreVersion, updateVersion, inPreUpdate and versionRemoved, plus
 * lifeCycleStatus, carry state between these callbacks and the version lookups.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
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
import oracle.communications.inventory.api.entity.DeviceInterfaceVersion;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InventoryState;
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
 * Maps the entity named DeviceInterface onto the DeviceInterface table with discriminator value
 * DeviceInterfaceDAO, and applies InventoryCustomizer to its descriptor. InstantiationCopyPolicy
 * makes EclipseLink build copies by instantiating the class rather than cloning it, so the
 * constructor below runs for each copy.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterface")
@Table(name = "DeviceInterface")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceDAO")
public class DeviceInterfaceDAO extends DeviceInterfaceBaseDAO {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached version object for the current business interaction. It is filled by the version
	 * searches and by setVersionObject. The lookups set it back to null when it is deleted,
	 * belongs to another interaction, or has an entity id of zero or less. postMerge adds it to
	 * the versions collection when it is missing.
	 */
	protected transient DeviceInterfaceVersionDAO biVersion = null;

	
	/**
	 * Flag indicating if current operation is ignoring versioning.
	 */
	protected transient boolean ignoreVersion = false;
	
	/**
	 * Flag indicating the current state of the object's version.
	 */
	protected transient boolean updateVersion = false;

	/**
	 * Flag indicating that we are currently in the preUpdate() lifecycle call.
	 */
	protected transient boolean inPreUpdate = false;

	
	/**
	 * Flag indicating that the version was removed.
	 */
	protected transient boolean versionRemoved = false;

	/**
	 * Holds only the most recent callback code. Each callback overwrites it, so a nested callback
	 * leaves its own code behind. It is read back through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0; // 0 = postLoad, 1 = preRemove, 2 = prePersist, 3 = preUpdate, 
												 // 4 = prePersist(event), 5 = preUpdate(event), 6 = postMerge

	/**
	 * Used to save objects for versioning while flushing from TopLink during
	 * persists
	 */
	protected transient Collection createdObjectsForVersioning = null;

	/**
	 * Used to save objects for versioning while flushing from TopLink during
	 * merges.
	 */
	protected transient Collection updatedObjectsForVersioning = null;

	/**
	 * Used to save objects for versioning while flushing from TopLink during
	 * removals.
	 */
	protected transient Collection deletedObjectsForVersioning = null;

	/**
	 * Flag indicating transfer operation in progress.
	 */
	protected transient Boolean isForTransfer = false;
	/**
	 * Flag indicating if BICopyTo is in progress
	 */
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Set of dirty fields
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();

	/**
	 * When false, setters stop adding names to dirtyFields. copyToVersionedObject turns it off on
	 * the target during a copy, so copied values are not recorded as edits.
	 */
	protected transient boolean updateDirtyFields=true;

	/**
	 * The local env is never read. The only effect of the constructor is the HIDE visibility
	 * default. Because of InstantiationCopyPolicy, this also runs when working copies are built.
	 */
	public DeviceInterfaceDAO() {
		UserEnvironment env = null;
		// Hide this object by default
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/*
	 * Adds the locally tracked dirty fields to the superclass's dirty attribute names.
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// The set returned by the superclass is extended in place with the locally recorded names
		// and returned, so callers see the union of both sources.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		
		dirtyAttributeList.addAll(dirtyFields);
		
		return dirtyAttributeList;
	}

	/**
	 * Resets the status and clears the recorded names before super.postLoad runs. Any setter that
	 * super.postLoad calls can therefore still add names that survive the load.
	 */
	@Override
	public void postLoad() {

		// Remember that we were loaded
		lifeCycleStatus = 0;
		
		// Clear the dirty field set before the superclass post load handling
		dirtyFields.clear();

		// Handle post load business interaction logic
		super.postLoad();
	}


	@Override
	public void preRemove() {
		// The removal path starts by marking status 1, which getCurrentLifeCycleStatus reports
		// while removal is handled.
		lifeCycleStatus = 1;

		// A read-only object is only logged here. The removal still continues.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// ignoreVersion stays true only while the object is detached from its business
		// interaction. Code that reads isIgnoreVersion during that call sees the flag raised. The
		// flag is lowered again before the superclass handling runs.
		setIgnoreVersion(true);
		// Objects in the ACTIVE state keep their business interaction link. Every other state is
		// disassociated before removal.
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);

		// Handle preRemove business interaction logic
		super.preRemove();
	}

	/**
	 * Override prePersist() to save objects that need versioning during the
	 * flush and clear the temporary sets of objects that need
	 * versioning.
	 * <p>
	 * This operation is called during insert (persist).
	 */
	@Override
	public void prePersist() {
		// Order matters here: preStoreVersioned runs first, then the queued created and updated
		// objects are flushed, and only then super.prePersist. The deleted queue is not processed
		// on this insert path.
		lifeCycleStatus = 2;

		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		BusinessInteractionUtils.preStoreVersioned(this);
		// Marks that a versioning pass is under way. Unlike preUpdate(event), this method does not
		// reset the flag to false before it returns.
		updateVersion = true;
		// The entity manager is derived from this object's persistence manager, so queued items
		// are persisted or merged in the same persistence context.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		// Save objects that need versioning while flushing TopLink
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object item : createdObjectsForVersioning) {
				jpaEM.persist(item);
			}
			// Nulling the queue after the flush stops the same items from being persisted again on
			// a later callback. preUpdate(event) also checks for non-null queues, so this keeps it
			// from treating them as still pending.
			createdObjectsForVersioning = null;
		}

		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object item : updatedObjectsForVersioning) {
				jpaEM.merge(item);
			}
			// Cleared for the same reason as the created queue: once merged, these items must not
			// be merged again by a later callback.
			updatedObjectsForVersioning = null;
		}
		// Handle prePersist business interaction logic
		super.prePersist();
	}
	
	/**
	 * Marks that the preUpdate() lifecycle call is in progress while the superclass handles it.
	 */
	@Override
	public void preUpdate() {
		// inPreUpdate is true only while super.preUpdate runs. A preUpdate(event) callback that
		// arrives in that window returns at once instead of versioning twice.
		lifeCycleStatus = 3;

		inPreUpdate = true;
		// Handle preUpdate business interaction logic
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		// useWrapper is set before the superclass post-insert handling runs, so that handling
		// already sees it as true.
		useWrapper = true;
		super.postInsert(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event) {
		// Status 6 is recorded before the superclass merge handling runs.
		lifeCycleStatus = 6;
		super.postMerge(event);

		// Make sure the cached BI version is part of the versions collection
		if (biVersion != null && getVersions() != null) {
			if (!getVersions().contains(biVersion)) {
				getVersions().add(biVersion);
			}
		}
		// Transfer the dirty field set to the target object
		DeviceInterfaceDAO originalObject = (DeviceInterfaceDAO) event.getOriginalObject();
		// The event's original object is cast to DeviceInterfaceDAO. Its recorded names are added
		// to this object's set, so edits tracked on the source of the merge stay visible here.
		// Example: the source recorded "name" and this object recorded "owner"; both now hold the
		// two names together.
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		// Records status 4 and delegates; the versioning flush for inserts happens in the
		// no-argument prePersist.
		lifeCycleStatus = 4;

		super.prePersist(event);
	}

	/**
	 * The update business logic.
	 */
	@Override
	public void preUpdate(DescriptorEvent event) {
		// Decides, in order, whether to skip, to delegate, or to run the full versioning pass.
		// Every exit after the dirty check leaves updateVersion false.
		lifeCycleStatus = 5;

		// Nothing to do when called from preUpdate() or for deleted objects
		if (this.inPreUpdate || this.isDeleted()) {
			// Skips objects already being handled by preUpdate() and objects that are deleted.
			return;
		}

		// The event session is cast to UnitOfWorkImpl so its property map can be read.
		UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			// While the unit of work holds a recalculateChangeSet property with any non-null
			// value, this callback does no versioning work at all.
			return;
		}

		// Process versioning
		if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null
				|| createdObjectsForVersioning != null) {
			// Objects for versioning are already pending, so delegate to the standard path
			super.preUpdate(event);
			// When any queue is non-null, even an empty one, only the superclass runs. This skips
			// the dirty check, preStoreVersioned and the flushes below, so the queued items stay
			// in place.
			return;
		} else if (versionRemoved) {
			// versionRemoved is a one-shot flag. It is consumed here, so the next update takes the
			// normal path.
			versionRemoved = false;
			super.preUpdate(event);
			return;
		} else {
			// updateVersion is true only during the versioning pass that follows. Each return
			// below resets it to false.
			updateVersion = true;
		}
		// If isDirty reports no change, there is nothing to version, and the super call is skipped
		// too.
		if( !isDirty() ) {
		    updateVersion = false;
		    return;
		}
		// A read-only object is logged and updateVersion is lowered early, but super.preUpdate,
		// preStoreVersioned and the flushes still run.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Handle preUpdate business interaction logic
		super.preUpdate(event);

		// preStoreVersioned runs after the superclass update handling and before the flushes. This
		// is a different order from prePersist, which calls it before its flush and runs super
		// last.
		BusinessInteractionUtils.preStoreVersioned(this);
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Flush objects that need versioning if any
		if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
			for (Object item : deletedObjectsForVersioning) {
				jpaEM.remove(item);
			}
			deletedObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object item : updatedObjectsForVersioning) {
				jpaEM.merge(item);
			}
			updatedObjectsForVersioning = null;
		}

		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object item : createdObjectsForVersioning) {
				jpaEM.persist(item);
			}
			createdObjectsForVersioning = null;
		}

		// Final reset, marking the end of the versioning pass.
		updateVersion = false;
	}

	// Attribute accessors delegate to the business interaction version when one exists
	@Override
	public String getId() {
		// Every overridden getter follows this pattern: when hasVersion reports a version, the
		// value comes from biVersion, and otherwise from this object's own field. Inside a
		// business interaction, readers therefore see the version's value.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getId();
		} else {
			return super.getId();
		}
	}

	
	@Override
	public void setId(String id) {
		// Every overridden setter follows this pattern. It writes this object's own field first,
		// then mirrors the value into biVersion when hasVersion reports a version. Finally it
		// records the attribute name, but only when updateDirtyFields is true and
		// UserEnvironmentFactory returns a business interaction. Example: setId("x") inside an
		// interaction adds "id", and getDirtyAttributeNames then includes it.
		super.setId(id);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setId(id);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("id");
	}

	@Override
	public String getName() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getName();
		} else {
			return super.getName();
		}
	}

	
	@Override
	public void setName(String name) {
		// The recorded string "name" is the name that getDirtyAttributeNames will report for this
		// attribute.
		super.setName(name);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setName(name);
		}
		if (updateDirtyFields &&  UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("name");
	}

	@Override
	public String getDescription() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getDescription();
		} else {
			return super.getDescription();
		}
	}

	
	@Override
	public void setDescription(String description) {
		super.setDescription(description);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setDescription(description);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("description");
	}

	@Override
	public boolean getNoSpec() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNoSpec();
		} else {
			return super.getNoSpec();
		}
	}

	
	@Override
	public void setNoSpec(boolean noSpec) {
		// The boolean is mirrored and recorded just like the reference-typed attributes.
		super.setNoSpec(noSpec);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNoSpec(noSpec);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("noSpec");
	}

	@Override
	public String getInterfaceNumber() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getInterfaceNumber();
		} else {
			return super.getInterfaceNumber();
		}
	}

	
	@Override
	public void setInterfaceNumber(String interfaceNumber) {
		super.setInterfaceNumber(interfaceNumber);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setInterfaceNumber(interfaceNumber);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("interfaceNumber");
	}

	@Override
	public String getVendorInterfaceNumber() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getVendorInterfaceNumber();
		} else {
			return super.getVendorInterfaceNumber();
		}
	}

	
	@Override
	public void setVendorInterfaceNumber(String vendorInterfaceNumber) {
		super.setVendorInterfaceNumber(vendorInterfaceNumber);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setVendorInterfaceNumber(vendorInterfaceNumber);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("vendorInterfaceNumber");
	}

	@Override
	public String getCustomerInterfaceNumber() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCustomerInterfaceNumber();
		} else {
			return super.getCustomerInterfaceNumber();
		}
	}

	
	@Override
	public void setCustomerInterfaceNumber(String customerInterfaceNumber) {
		super.setCustomerInterfaceNumber(customerInterfaceNumber);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCustomerInterfaceNumber(customerInterfaceNumber);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("customerInterfaceNumber");
	}

	@Override
	public String getIfType() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getIfType();
		} else {
			return super.getIfType();
		}
	}

	
	@Override
	public void setIfType(String ifType) {
		super.setIfType(ifType);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setIfType(ifType);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("ifType");
	}

	@Override
	public BigDecimal getMaxSpeed() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMaxSpeed();
		} else {
			return super.getMaxSpeed();
		}
	}

	
	@Override
	public void setMaxSpeed(BigDecimal maxSpeed) {
		// BigDecimal values are passed by reference to both this object and biVersion, without a
		// copy.
		super.setMaxSpeed(maxSpeed);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaxSpeed(maxSpeed);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("maxSpeed");
	}

	@Override
	public BigDecimal getMinSpeed() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMinSpeed();
		} else {
			return super.getMinSpeed();
		}
	}

	
	@Override
	public void setMinSpeed(BigDecimal minSpeed) {
		super.setMinSpeed(minSpeed);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMinSpeed(minSpeed);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("minSpeed");
	}

	@Override
	public BigDecimal getNominalSpeed() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNominalSpeed();
		} else {
			return super.getNominalSpeed();
		}
	}

	
	@Override
	public void setNominalSpeed(BigDecimal nominalSpeed) {
		super.setNominalSpeed(nominalSpeed);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNominalSpeed(nominalSpeed);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("nominalSpeed");
	}

	@Override
	public String getNativeEMSName() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNativeEMSName();
		} else {
			return super.getNativeEMSName();
		}
	}

	
	@Override
	public void setNativeEMSName(String nativeEMSName) {
		super.setNativeEMSName(nativeEMSName);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNativeEMSName(nativeEMSName);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("nativeEMSName");
	}

	@Override
	public EMSServiceState getNativeEMSServiceState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNativeEMSServiceState();
		} else {
			return super.getNativeEMSServiceState();
		}
	}

	
	@Override
	public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) {
		super.setNativeEMSServiceState(nativeEMSServiceState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNativeEMSServiceState(nativeEMSServiceState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("nativeEMSServiceState");
	}

	@Override
	public EMSServiceState getNativeEMSAdminServiceState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getNativeEMSAdminServiceState();
		} else {
			return super.getNativeEMSAdminServiceState();
		}
	}

	
	@Override
	public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) {
		super.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("nativeEMSAdminServiceState");
	}

	@Override
	public String getPhysicalLocation() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPhysicalLocation();
		} else {
			return super.getPhysicalLocation();
		}
	}

	
	@Override
	public void setPhysicalLocation(String physicalLocation) {
		super.setPhysicalLocation(physicalLocation);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPhysicalLocation(physicalLocation);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("physicalLocation");
	}

	@Override
	public BigDecimal getRateCodeNominalBitRate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getRateCodeNominalBitRate();
		} else {
			return super.getRateCodeNominalBitRate();
		}
	}

	
	@Override
	public void setRateCodeNominalBitRate(BigDecimal rateCodeNominalBitRate) {
		super.setRateCodeNominalBitRate(rateCodeNominalBitRate);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setRateCodeNominalBitRate(rateCodeNominalBitRate);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("rateCodeNominalBitRate");
	}

	/**
	 * There is no matching setter here, so only reads are routed for this attribute.
	 */
	@Override
	public Date getLastModifiedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedDate();
		} else {
			return super.getLastModifiedDate();
		}
	}

	@Override
	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getLastModifiedUser();
		} else {
			return super.getLastModifiedUser();
		}
	}

	
	@Override
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		} else {
			return super.getCreatedDate();
		}
	}

	
	@Override
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		} else {
			return super.getCreatedUser();
		}
	}

	/**
	 * The created user can be changed through a setter and is recorded as "createdUser", while the
	 * created date has only a routed getter.
	 */
	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("createdUser");
	}


	@Override
	public String getPartition() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPartition();
		} else {
			return super.getPartition();
		}
	}

	
	@Override
	public void setPartition(String partition) {
		super.setPartition(partition);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPartition(partition);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("partition");
	}

	@Override
	public String getOwner() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getOwner();
		} else {
			return super.getOwner();
		}
	}

	@Override
	public void setOwner(String owner) {
		super.setOwner(owner);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setOwner(owner);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("owner");
	}

	@Override
	public String getPermissions() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getPermissions();
		} else {
			return super.getPermissions();
		}
	}

	@Override
	public void setPermissions(String permissions) {
		super.setPermissions(permissions);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setPermissions(permissions);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("permissions");
	}

	/**
	 * The start and end dates have routed getters only; this class adds no dirty tracking for
	 * them.
	 */
	@Override
	public Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		} else {
			return super.getStartDate();
		}
	}

	
	@Override
	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		} else {
			return super.getEndDate();
		}
	}

	
	@Override
	public InventoryState getAdminState() {
		// Always returns this object's own field, even when a version exists. The setter below
		// still mirrors the value into biVersion.
		return super.getAdminState();
	}

	
	@Override
	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("adminState");
	}

	@Override
	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		} else {
			return super.getObjectState();
		}
	}

	
	@Override
	public void setObjectState(ObjectState objectState) {
		// This value feeds preRemove: any state other than ACTIVE triggers disassociation from the
		// business interaction.
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("objectState");
	}

	@Override
	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		} else {
			return super.getActivity();
		}
	}

	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("activity");
	}

	/**
	 * @return The biVersion object
	 */

	@Override
	public DeviceInterfaceVersionDAO getCurrentVersionObject() {
		// Returns the cache as it is, with no lookup or validation. The result may be null or
		// belong to an earlier business interaction.
		return biVersion;
	}

	/**
	 * @param returnDeleted whether a deleted version may be returned
	 * @return The version object for the current business interaction
	 */
	@Override
	public DeviceInterfaceVersionDAO getVersionObject(boolean returnDeleted) {
		// If we are looking for a deleted object, return the
		// currently cached version (if any)
		if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
			// A cached version that is deleted is returned only when returnDeleted is true.
			// Otherwise the call goes to the search that skips deleted versions, or to the one
			// that includes them.
			return biVersion;
		}

		if (!returnDeleted) {
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);
	}

	/**
	 * Locate the version object instance for the business interaction of the current UserEnvironment.
	 * 
	 * 
	 * @return The biVersion object
	 */
	@Override
	public DeviceInterfaceVersionDAO getVersionObject() {
		// Returns null when there is no user environment, or when it has no business interaction.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}

		// The cache is reused only if it is not deleted, has a business interaction with the same
		// oid as the current one, and has an entity id above zero. Otherwise it is cleared and the
		// versions are searched.
		if (biVersion != null) {
			// Reuse the cached version only if it belongs to the current business interaction
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				// Compare previous BIVO with current BI/UW context
				if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0) {
					biVersion = null;
				} else {
					return biVersion;
				}
			}
		}

		// Deleted versions are skipped, and the first match wins. A version matches when its
		// business interaction has the current oid. A version with no business interaction matches
		// when its validFor start date equals the current interaction's validFor end date.
		// Example: start date D and interaction end date D gives a match.
		Collection<DeviceInterfaceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (DeviceInterfaceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if( tp.getStartDate().equals(bi.getValidFor().getEndDate()) ) {
					found = true;
				}

				if (found) {
					// The match is cached, so the next call can return it without searching.
					biVersion = (DeviceInterfaceVersionDAO) version;
					return biVersion;
				}
			}

		}

		// Null means no live version belongs to the current business interaction.
		return null;
	}

	/**
	 * Same cache check and search as getVersionObject, except that deleted versions in the
	 * collection can match. A deleted cached version is still cleared before the search.
	 */
	private DeviceInterfaceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}

		if (biVersion != null) {
			// Reuse the cached version only if it belongs to the current business interaction
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				// Compare previous BIVO with current BI/UW context
				if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0) {
					biVersion = null;
				} else {
					return biVersion;
				}
			}
		}

		Collection<DeviceInterfaceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (DeviceInterfaceVersion version : theVersions) {

				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if( tp.getStartDate().equals(bi.getValidFor().getEndDate()) ) {
					found = true;
				}

				if (found) {
					biVersion = (DeviceInterfaceVersionDAO) version;
					return biVersion;
				}
			}

		}

		return null;

	}

	/**
	 * Runs the same search as getVersionObject, skipping deleted versions. It never reads or
	 * writes biVersion, so each call scans the versions afresh and leaves the cache as it was.
	 */
	@Override
	public DeviceInterfaceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}

		Collection<DeviceInterfaceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (DeviceInterfaceVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if( tp.getStartDate().equals(bi.getValidFor().getEndDate()) ) {
					found = true;
				}

				if (found) {
					return (DeviceInterfaceVersionDAO) version;
				}
			}

		}

		return null;

	}

	/**
	 * @param version
	 */
	@Override
	public void setVersionObject(DeviceInterfaceVersion version) {
		// Replaces the cache directly. A null clears it, and an object that is not a
		// DeviceInterfaceVersionDAO throws ClassCastException.
		biVersion = (DeviceInterfaceVersionDAO) version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both ignore flags are raised for the whole copy and lowered on each of the two return
		// paths.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		
		// A new version object receives every field. An existing one receives only the dirty data,
		// through copyTo with true.
		if( isNew( versionObject) ) {
			// Perform a complete copy
			copyTo((DeviceInterfaceBaseDAO) versionObject);
		} else {
			// Only copy the dirty data
			copyTo((DeviceInterfaceBaseDAO) versionObject, true);
		}
		
		if( !isNew( versionObject) ) {
			
			// With no changes there is nothing more to do, so the flags are restored and the
			// method returns early.
			if( !isDirty() ) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			
			Set<String> dirtySet = null;
			HashMap<String,String> dirtyMap = new HashMap<String,String>();
			dirtySet = getDirtyAttributeNames(this);
			
			for( String dirtyAttribute : dirtySet ) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Restores both flags on the path for a new version object and on the path for an existing
		// dirty one.
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {

		((DeviceInterfaceDAO)versioned).setUpdateDirtyFields(false);
		// The cast to DeviceInterfaceDAO requires the target to be this class. Dirty tracking on
		// the target and ignoreVersion on both objects stay off only while the copy runs.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);

		// Only primitive-typed attributes are copied here, so related objects on the target are
		// left as they were.
		copyPrimitiveTypesTo((DeviceInterfaceBaseDAO) versioned);

		((DeviceInterfaceDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
		
	}

	/**
	 * @return the ignoreVersion
	 */
	@Override
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	/**
	 * @param ignoreVersion
	 *            the ignoreVersion to set
	 */
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		// Raised by preRemove and the copy methods for the duration of their work, and lowered
		// again when they finish.
		this.ignoreVersion = ignoreVersion;
	}

	/**
	 * @return the createdObjectsForVersioning
	 */
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	/**
	 * @param createdObjectsForVersioning
	 *            the createdObjectsForVersioning to set
	 */
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		// Stores the caller's collection reference. prePersist or preUpdate(event) persists its
		// items and then nulls this field.
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	/**
	 * @return the updatedObjectsForVersioning
	 */
	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	/**
	 * @param updatedObjectsForVersioning
	 *            the updatedObjectsForVersioning to set
	 */
	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		// Merged and then nulled by prePersist or preUpdate(event). Any non-null value also makes
		// preUpdate(event) take its pending-objects path.
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	/**
	 * @return the deletedObjectsForVersioning
	 */
	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	/**
	 * @param deletedObjectsForVersioning
	 *            the deletedObjectsForVersioning to set
	 */
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		// Processed only by preUpdate(event), where each item is removed through the entity
		// manager and the field is then nulled.
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	/**
	 * @return the versionRemoved
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * @param versionRemoved
	 *            the versionRemoved to set
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		// Setting this true makes the next preUpdate(event) delegate straight to the superclass
		// and reset the flag.
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * Reports the code of the most recent lifecycle callback, starting at 0 for a newly built
	 * object.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
	/**
	 * Adds nothing to the superclass behaviour. It exists only as an explicit override point for
	 * the update event.
	 */
	@Override
	public void aboutToUpdate( DescriptorEvent event ) {
		super.aboutToUpdate(event);
	}
	
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	/**
	 * The flag is a Boolean object, so a null passed to the setter comes back as null here.
	 */
	public Boolean isForTransfer() {
		return isForTransfer;
	}

	/**
	 * The Boolean argument is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// entityClass is assigned after the superclass insert handling, so this value is the one
		// in place for the insert.
		entityClass="DeviceInterfaceDAO";
	}
}
