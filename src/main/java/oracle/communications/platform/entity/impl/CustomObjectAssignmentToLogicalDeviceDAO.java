/*
 * Entity mapping for a custom object assigned to a logical device. Inside a business interaction
 * it sends attribute reads and writes to a per-interaction version object cached in biVersion, and
 * it records the names of changed attributes in dirtyFields. JPA and EclipseLink lifecycle
 * callbacks record a numeric status and flush queued created, updated and deleted versioning
 * objects through the JPA entity manager. The version lookups find the version that matches the
 * interaction in the current user environment, either by the interaction's oid or by matching
 * dates. The two copy methods move data between this object and its version, with ignoreVersion
 * raised only for the duration of each copy.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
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
 * Mapped as a subtype in the CustomObjectAssignment table under the discriminator value
 * CustomObjectAssignmentToLogicalDeviceDAO, with InventoryCustomizer applied to its EclipseLink
 * descriptor and an instantiation-based copy policy.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToLogicalDevice")
@Table(name= "CustomObjectAssignment")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomObjectAssignmentToLogicalDeviceDAO")
public class CustomObjectAssignmentToLogicalDeviceDAO extends CustomObjectAssignmentToLogicalDeviceBaseDAO{

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction. Lookups set it and setVersionObject
	 * sets it directly. Lookups clear it when it is deleted, belongs to another interaction, or
	 * has an entity id that is not positive.
	 */
	protected transient CustomObjectAssignmentToLogicalDeviceVersionDAO biVersion = null;
	/**
	 * Read through isIgnoreVersion. Set true only during preRemove's disassociation and the two
	 * copy methods, and reset to false after each.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * prePersist sets it and leaves it true. preUpdate(event) sets it and returns it to false on
	 * every path that gets past the dirty check.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs its superclass call, so a preUpdate(event) reached during
	 * that call does nothing but record status 5.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * When true, the next qualifying preUpdate(event) resets it and runs only the superclass
	 * update, skipping the dirty check and the flushes.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Status codes by callback: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * The three queues are handed to the entity manager by the callbacks and then nulled so that
	 * each batch goes out once; prePersist handles created and updated objects but not deleted
	 * ones.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Attribute names changed through setters while a business interaction is active. Transient,
	 * cleared on postLoad, and copied over from the original object on postMerge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Turned off by copyToVersionedObject on its target, so copying into it does not mark fields
	 * dirty.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * Default Constructor.
	 */
	public CustomObjectAssignmentToLogicalDeviceDAO() {
		UserEnvironment env = null;
		// Every new assignment starts with HIDE visibility.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Adds the setter-tracked names into the set returned by the superclass, so callers see both
	 * kinds of change.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	public void postLoad(){
		// A freshly loaded object has no pending changes, so the status and tracked names are
		// reset before superclass handling.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	public void preRemove(){
		lifeCycleStatus = 1;
		// A read-only object is only logged here; the removal still goes ahead.
		if(BusinessInteractionUtils.isReadOnly( this ) ) {
			BusinessInteractionUtils.logUpdateOnReadOnly( this );
		}

		//disassociate from the business interaction unless the object is active
		setIgnoreVersion(true);
		// getObjectState reads from the version when one exists, so this test uses the state
		// inside the interaction.
		if(!ObjectState.ACTIVE.equals(getObjectState())){
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	public void prePersist() {
		lifeCycleStatus = 2;
		if(BusinessInteractionUtils.isReadOnly( this ) ) {
			BusinessInteractionUtils.logUpdateOnReadOnly( this );
		}

		// Versioning preparation runs before the queues below are read, so any objects it queues
		// are flushed in this same call.
		BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true;
		// Queued created objects are persisted before queued updates are merged.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){

			for(Object o : createdObjectsForVersioning){
				jpaEM.persist(o);
			}

			// Nulled so that a later callback does not persist the same objects again.
			createdObjectsForVersioning = null;
		}

		if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){

			for(Object o : updatedObjectsForVersioning){
				jpaEM.merge(o);
			}

			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	public void preUpdate() {
		lifeCycleStatus = 3;
		// The flag is reset only after super.preUpdate() returns normally.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
		super.postInsert(event);
	}

	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// After a merge the cached version may be missing from the versions collection; it is
		// added back only when both are non-null and it is not already there.
		if(this.biVersion != null && this.getVersions() != null){
			if(!this.getVersions().contains(biVersion)){
				this.getVersions().add(biVersion);
			}

		}
		// The cast assumes the event's original object is of this class. Its tracked names are
		// added so they carry into this merged copy.
		CustomObjectAssignmentToLogicalDeviceDAO originalObject = (CustomObjectAssignmentToLogicalDeviceDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		// Skipped during preUpdate() and for deleted objects, apart from recording status 5.
		if(!inPreUpdate && !isDeleted()){

			UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
			// A recalculateChangeSet property on the unit of work makes the method return before
			// any versioning work.
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if(flag != null){
				return;
			}

			// A queue that is non-null, even if empty, means only the superclass runs. Because all
			// three queues are null past this check, the flushes below act only on queues filled
			// during super.preUpdate or preStoreVersioned.
			if(this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null){
				super.preUpdate(event);
				return;
			}

			if(versionRemoved){
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}

			updateVersion = true;

			// With nothing dirty the superclass update is not called at all.
			if(!isDirty()){
				updateVersion = false;
				return;
			}

			// A read-only object is logged and updateVersion is cleared, but the superclass
			// update, the versioning preparation and the flushes still run.
			if(BusinessInteractionUtils.isReadOnly( this ) ) {
				updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly( this );
			}

			super.preUpdate(event);

			BusinessInteractionUtils.preStoreVersioned(this);

			JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

			// Unlike prePersist, removals go first, then merges, then persists.
			if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()){

				for(Object o : deletedObjectsForVersioning){
					jpaEM.remove(o);
				}

				deletedObjectsForVersioning = null;
			}

			if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){

				for(Object o : updatedObjectsForVersioning){
					jpaEM.merge(o);
				}

				updatedObjectsForVersioning = null;
			}

			if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){

				for(Object o : createdObjectsForVersioning){
					jpaEM.persist(o);
				}

				createdObjectsForVersioning = null;
			}

			updateVersion = false;
		}
	}

    /**
     * @see CustomObjectAssignmentToLogicalDevice#getLogicalDeviceConsumer()
     *
     *
     */
    public LogicalDevice getLogicalDeviceConsumer() {

    	// Each getter in this file follows the same pattern: the value comes from biVersion when
    	// BusinessInteractionUtils.hasVersion(this) is true, otherwise from the base attribute.
    	if(BusinessInteractionUtils.hasVersion(this) ){
			return biVersion.getLogicalDeviceConsumer();
    	}

    	return super.getLogicalDeviceConsumer();
	}

	/**
	 *
	 * @see CustomObjectAssignmentToLogicalDevice#setLogicalDeviceConsumer(LogicalDevice)
	 */
	public void setLogicalDeviceConsumer(LogicalDevice logicalDeviceConsumer) {
		// Each setter writes the base field first and then mirrors the value to the version. For
		// example, setting adminState during an interaction that has a version updates both
		// objects and adds "adminState" to dirtyFields, which getDirtyAttributeNames then reports.
		super.setLogicalDeviceConsumer(logicalDeviceConsumer);

        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDeviceConsumer(logicalDeviceConsumer);
        }

        // The name is recorded only while an interaction is active and tracking is enabled.
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("logicalDeviceConsumer");
		}

	}


	public Date getStateExpiry() {

		if(BusinessInteractionUtils.hasVersion(this) ){
			return biVersion.getStateExpiry();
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

	public Date getStartDate() {
		// Start and end dates have no overriding setters here; only the reads are redirected to
		// the version.
		if(BusinessInteractionUtils.hasVersion(this) ){
			return biVersion.getStartDate();
		}

		return super.getStartDate();
	}

	public Date getEndDate() {
		if(BusinessInteractionUtils.hasVersion(this) ){
			return biVersion.getEndDate();
		}

		return super.getEndDate();
	}


    public AssignmentState getAdminState() {
    	if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getAdminState();
		}

    	return super.getAdminState();
	}


    public void setAdminState(AssignmentState adminState) {
		super.setAdminState(adminState);

		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setAdminState(adminState);
		}

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("adminState");
		}

	}

	public ObjectState getObjectState() {

		if(BusinessInteractionUtils.hasVersion(this) ){
			return biVersion.getObjectState();
		}

		return super.getObjectState();
	}

    public void setObjectState(ObjectState objectState) {

        super.setObjectState(objectState);

		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setObjectState(objectState);
		}

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("objectState");
		}
	}


	public Activity getActivity() {

		if(BusinessInteractionUtils.hasVersion(this) ){
			return biVersion.getActivity();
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
    	if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getMaster();
		}

    	return super.getMaster();
	}

	public void setMaster(boolean master) {

        super.setMaster(master);

		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setMaster(master);
		}

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
			dirtyFields.add("master");
		}

	}


    public Date getCreatedDate() {
    	if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getCreatedDate();
		}

    	return super.getCreatedDate();
	}

    public String getCreatedUser() {
    	if(BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getCreatedUser();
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

    public CustomObjectAssignmentToLogicalDeviceVersionDAO getCurrentVersionObject(){
    	// Returns the cache without any lookup or checks, so the result may be null or belong to
    	// an earlier interaction.
    	return biVersion;
    }

	public CustomObjectAssignmentToLogicalDeviceVersionDAO getVersionObject(boolean returnDeleted) {

		// Cases: with returnDeleted true and a deleted cached version, that version is returned.
		// With false, the deleted-skipping lookup runs. With true and a cache that is null or not
		// deleted, the lookup that includes deleted versions runs.
		if((returnDeleted && biVersion != null)){

			if(isDeleted(biVersion)){
				return biVersion;
			}

		}

		if(!returnDeleted){

			return getVersionObject();

		}else{

			return getVersionObjectWithDeleted(returnDeleted);
		}


	}

	public CustomObjectAssignmentToLogicalDeviceVersionDAO getVersionObject() {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		BusinessInteraction bi = null;

		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}

		// With no environment or no interaction the result is null and the cache is left as it is.
		if (bi == null){
			return null;
		}

		// A cached version is reused only if it is not deleted, belongs to the same interaction
		// oid and has a positive entity id; otherwise the cache is cleared and the list is
		// scanned.
		if (biVersion != null) {

			if(isDeleted(biVersion)){
				biVersion = null;

			} else {

				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();

				if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {

					if(biVersion.getEntityId() > 0){
						return biVersion;
					}else{
						biVersion = null;
					}

				} else {
					biVersion = null;
				}

			}

		}

		Collection<CustomObjectAssignmentToLogicalDeviceVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions())) {

			for(CustomObjectAssignmentToLogicalDeviceVersion version: theVersions){

				if(isDeleted(version)){
					continue;
				}

				LifeCycleManaged lcm = (LifeCycleManaged) version;

				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();

				// A version linked to an interaction matches on oid. An unlinked version matches
				// when its validFor start equals the interaction's validFor end. For example, an
				// interaction ending at time T matches an unlinked version starting at T.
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
					// The first match in iteration order is cached and returned.
					biVersion = (CustomObjectAssignmentToLogicalDeviceVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}

	/**
	 * Same validation and matching as getVersionObject, except the scan does not skip deleted
	 * versions. A deleted cached version is still cleared first, although the scan can find it
	 * again.
	 */
	private CustomObjectAssignmentToLogicalDeviceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		BusinessInteraction bi = null;

		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}

		if (bi == null){
			return null;
		}

		if (biVersion != null) {

			if(isDeleted(biVersion)){
				biVersion = null;

			} else {

				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();

				if (previousBI != null && previousBI.getOid().equals(bi.getOid())) {

					if(biVersion.getEntityId() > 0){
						return biVersion;
					}else{
						biVersion = null;
					}

				} else {
					biVersion = null;
				}

			}

		}

		Collection<CustomObjectAssignmentToLogicalDeviceVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions())) {

			for(CustomObjectAssignmentToLogicalDeviceVersion version: theVersions){

				LifeCycleManaged lcm = (LifeCycleManaged) version;

				boolean found = false;

				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

				TimePeriod tp = lcm.getValidFor();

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
					biVersion = (CustomObjectAssignmentToLogicalDeviceVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}

	/**
	 * Same matching as getVersionObject, skipping deleted versions, but it neither reads nor
	 * updates biVersion.
	 */
	public CustomObjectAssignmentToLogicalDeviceVersionDAO getNonTransientVersionObject() {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		BusinessInteraction bi = null;

		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}

		if (bi == null){
			return null;
		}

		Collection<CustomObjectAssignmentToLogicalDeviceVersion> theVersions = getVersions();

		if (!Utils.isEmpty(getVersions())) {

			for(CustomObjectAssignmentToLogicalDeviceVersion version: theVersions){

				//Filter out the deleted versions
				if(isDeleted(version)){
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
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}

				if (found) {
					return  (CustomObjectAssignmentToLogicalDeviceVersionDAO) version;
				}
			}
		}

		return null;
	}

	public void setVersionObject(CustomObjectAssignmentToLogicalDeviceVersion version) {
		// An argument that is not of the version class fails the cast.
		biVersion = (CustomObjectAssignmentToLogicalDeviceVersionDAO) version;
	}

	/**
	 * The version is marked to ignore lifecycle handling and this object ignores versioning until
	 * both flags are reset at the end. A new version gets a full copy, while an existing version
	 * gets copyTo with true.
	 */
	public void copyToVersionObject(Version versionObject) {

		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		if (isNew(versionObject)) {
			this.copyTo((CustomObjectAssignmentToLogicalDeviceBaseDAO)versionObject);
		} else {
			this.copyTo((CustomObjectAssignmentToLogicalDeviceBaseDAO)versionObject,true);
		}

		if(isNew(versionObject)){

			((CustomObjectAssignmentToLogicalDeviceBaseDAO)versionObject).setLogicalDeviceConsumer(getLogicalDeviceConsumer());

		} else {

			// With nothing dirty it returns early, and both flags are reset first so neither
			// object is left suppressed.
			if(!isDirty()){
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}

			Set<String> dirtySet = null;
			// The map only allows lookup of the dirty names; each key maps to itself.
			HashMap<String, String> dirtyMap= new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet ){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}

            //This will sync any dirty fields from the current object to the newer version object
			if (dirtyMap.get("logicalDeviceConsumer") != null ){
				((CustomObjectAssignmentToLogicalDeviceBaseDAO)versionObject).setLogicalDeviceConsumer(getLogicalDeviceConsumer());
			}

		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	public void copyToVersionedObject(Versioned versioned) {

		((CustomObjectAssignmentToLogicalDeviceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		// Plain attributes are copied first. The consumer reference is copied separately, through
		// connect() when it is non-null and as null otherwise.
		copyPrimitiveTypesTo((CustomObjectAssignmentToLogicalDeviceBaseDAO)versioned);

		if(getLogicalDeviceConsumer() != null){
			((CustomObjectAssignmentToLogicalDeviceBaseDAO)versioned).setLogicalDeviceConsumer((LogicalDevice)getLogicalDeviceConsumer().connect());
		}else{
			((CustomObjectAssignmentToLogicalDeviceBaseDAO)versioned).setLogicalDeviceConsumer(getLogicalDeviceConsumer());
		}
		((CustomObjectAssignmentToLogicalDeviceDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion(){
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion){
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

	/**
	 * Returns the last callback code from the table on lifeCycleStatus, or 0 before any callback.
	 */
	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}

	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	/**
	 * Defaults to false until setIsForTransfer is called.
	 */
	public Boolean isForTransfer() {
		return isForTransfer;
	}

	/**
	 * The Boolean is unboxed into the field, so a null argument throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the superclass call, so this name is the value left in entityClass.
		entityClass = "CustomObjectAssignmentToLogicalDeviceDAO";
	}
}
