/*
 * Persists the CustomObject entity and mirrors its attributes into a per-business-interaction
 * version object. Each getter reads from the cached version object when
 * BusinessInteractionUtils.hasVersion reports one, and each setter writes the base field, mirrors
 * the value into that version, and records the field name in dirtyFields while a business
 * interaction is current. JPA and EclipseLink descriptor callbacks track the current lifecycle
 * step, merge recorded field names into the dirty-attribute set, and flush queued version entities
 * through the JpaEntityManager. Version lookups cache their result in biVersion and drop it when
 * it is deleted or belongs to a different business interaction.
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustomObjectVersion;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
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

@InstantiationCopyPolicy
@Entity(name = "CustomObject")
@Table(name = "CustomObject")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectDAO")
public class CustomObjectDAO extends CustomObjectBaseDAO {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached version entity for the current business interaction. The getVersionObject lookups and
	 * setVersionObject fill it, and a lookup clears it when it is deleted or tied to another
	 * interaction. Getters dereference it only after hasVersion succeeds.
	 */
	protected transient CustomObjectVersionDAO biVersion = null;
	
	/**
	 * Exposed through isIgnoreVersion. This class raises it only for the span of preRemove's
	 * disassociation and the two copy methods, then lowers it again.
	 */
	protected transient boolean ignoreVersion = false;

	/**
	 * Raised in prePersist and during the versioning path of preUpdate(event), and lowered on each
	 * exit of that path; this class never reads it.
	 */
	protected transient boolean updateVersion = false;

	/**
	 * True only while the no-argument preUpdate runs super.preUpdate(), so a descriptor-level
	 * preUpdate(event) fired inside that call returns at once.
	 */
	protected transient boolean inPreUpdate = false;

	/**
	 * When set, the next preUpdate(event) with no queued version collections clears it and only
	 * calls super.preUpdate(event), skipping the version flush.
	 */
	protected transient boolean versionRemoved = false;
	
	/**
	 * Records which callback ran last: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Version entities queued for insertion. Both prePersist() and the versioning path of
	 * preUpdate(event) persist them, then null the field so they are handled once.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	
	/**
	 * Version entities queued for merging, flushed and then nulled by the same two callbacks as
	 * the created collection.
	 */
	protected transient Collection updatedObjectsForVersioning = null;
	
	/**
	 * Version entities queued for removal. Only preUpdate(event) flushes these; prePersist()
	 * leaves them untouched.
	 */
	protected transient Collection deletedObjectsForVersioning = null;
	
	protected transient Boolean isForTransfer = false;
	
	protected transient Boolean isForBICopyTo = false;
	
	/**
	 * Names of attributes changed through setters while a business interaction was current.
	 * postLoad clears it, postMerge copies it from the original object, and getDirtyAttributeNames
	 * adds it to the reported set.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	
	/**
	 * When false, setters still write values but add nothing to dirtyFields; copyToVersionedObject
	 * turns it off on the target while copying.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * Default constructor.
	 */
	public CustomObjectDAO(){
		UserEnvironment env = null;
		// New instances start visible; clone relies on this constructor, so clones also begin with
		// this default before copyTo runs.
		visibility = BusinessInteractionItemVisibility.SHOW;
	}

	@Override
	public Object clone() {
		// Builds a fresh instance through the default constructor, so its transient fields start
		// at their initial values before copyTo fills in state.
		CustomObjectDAO obj = new CustomObjectDAO();
		copyTo(obj);
		return obj;
	}
	
	
	/**
	 * Returns a set of dirty attributes.
	 */
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity ) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// Extends the set returned by the superclass with setter-recorded names, so a field set
		// under a business interaction is reported even if the superclass did not detect it.
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad(){
				
		lifeCycleStatus = 0;
		// A freshly loaded object starts with no recorded setter changes, so names from earlier
		// edits are not reported against the database state.
		dirtyFields.clear();
		
	
		super.postLoad();
	}

	// life cycle methods

	@Override
	public void preRemove(){
		
		lifeCycleStatus = 1;

		// check BI for readOnly
		if (BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// Raised only around the disassociation call and lowered before super.preRemove() runs.
		setIgnoreVersion(true);
		
		// when objects are deleted outside of an activity/BI, make sure
		// the state is updated properly.
		if (!ObjectState.ACTIVE.equals(getObjectState())){
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
	
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist(){
		lifeCycleStatus = 2;
		// check BI for readOnly
		if (BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// The queued collections are read after preStoreVersioned, so any entries present at that
		// point are flushed in this same call.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		
		
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		
		// persist the pending version objects
		if (createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()) {
			Iterator iter = createdObjectsForVersioning.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				jpaEM.persist(o);
			}				
			// Nulled after flushing so a later callback finds nothing and does not persist the
			// same objects a second time.
			createdObjectsForVersioning = null;
		}
		
		// merge the pending updated version objects
		if (updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()) {
			Iterator iter = updatedObjectsForVersioning.iterator();
			while (iter.hasNext()) {
				Object o = iter.next();
				jpaEM.merge(o);
			}				
			updatedObjectsForVersioning = null;
		}
		
		super.prePersist();
	}

	@Override
	public void preUpdate(){
		lifeCycleStatus = 3;
		// Brackets the superclass call so preUpdate(event) can detect re-entry. If
		// super.preUpdate() throws, the flag stays true.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
	public void postInsert(DescriptorEvent event){
		useWrapper = true;
		super.postInsert(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event){
		lifeCycleStatus = 6;
		super.postMerge(event);
		// After a merge, the cached version is added back to the versions collection if it is
		// missing, so the merged copy still lists it.
		if (biVersion != null){
			if (getVersions() != null && !getVersions().contains(biVersion)){
				getVersions().add(biVersion);
			}
		}
		CustomObjectDAO originalObject = (CustomObjectDAO)event.getOriginalObject();
		// dirtyFields is transient and therefore not a mapped attribute; copying it from the
		// event's original object keeps the setter-recorded names on the merged instance.
		dirtyFields.addAll(originalObject.dirtyFields);
	}
	
	@Override
	public void prePersist(DescriptorEvent event){
		lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	/**
	 * Called before an update to the database occurs.
	 */
	@Override
	public void preUpdate(DescriptorEvent event){
		
		// Several early returns below skip super.preUpdate(event) entirely: re-entry, a deleted
		// object, change-set recalculation, and an object that is not dirty.
		lifeCycleStatus = 5;
		
		
		// short circuit, already inside preUpdate()
		if ( inPreUpdate ) return;
		// short circuit, object is deleted
		if (isDeleted()) return;
		
		// The session is cast to UnitOfWorkImpl to reach its property map; any other session type
		// would fail with ClassCastException.
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		
		// short circuit, change set is being recalculated
		Object  flag = uow.getProperties().get("recalculateChangeSet");
		// Any non-null value under this key means the change set is being recalculated, and the
		// version logic must not run again.
		if(flag != null)
			return;
		
		
		
		// Versioning runs only when no collection is queued. For example, if
		// createdObjectsForVersioning was set earlier and not yet flushed, only
		// super.preUpdate(event) runs here.
		if(deletedObjectsForVersioning==null && updatedObjectsForVersioning==null && createdObjectsForVersioning==null) {				
			
			
			// short circuit, version already removed			
			if (versionRemoved){
				versionRemoved = false;
				super.preUpdate(event);
				return;
			}

			updateVersion = true;
			
			
			// An object with no changes returns before the superclass callback or any version
			// flush runs.
			if (!isDirty()) {			

				updateVersion = false;				
				return;
			}
			


			// Read-only interactions are logged and updateVersion is lowered, but the update and
			// version flush below still proceed.
			if (BusinessInteractionUtils.isReadOnly(this)){
				updateVersion = false;				
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}
			
			// The superclass callback runs before preStoreVersioned, and the collections are read
			// afterwards, so entries queued by that point are flushed below in the order remove,
			// merge, persist.
			super.preUpdate(event);
			BusinessInteractionUtils.preStoreVersioned(this);					
			
			// ensure that the version entity is inserted/merged/deleted.
			JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());	
			
			
			if (deletedObjectsForVersioning!=null && !deletedObjectsForVersioning.isEmpty()) {
				Iterator iter = deletedObjectsForVersioning.iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					jpaEM.remove(o);
				}				
				deletedObjectsForVersioning = null;
			}
			
			
			if (updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()) {
				Iterator iter = updatedObjectsForVersioning.iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					jpaEM.merge(o);
				}	
				
				updatedObjectsForVersioning = null;
			}
			
		
			if (createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()) {
				Iterator iter = createdObjectsForVersioning.iterator();
				while (iter.hasNext()) {
					Object o = iter.next();
					jpaEM.persist(o);
				}			
				
				createdObjectsForVersioning = null;
			}
			
			
			
			// Lowered again on this path; the early return at 243 lowers it too, but the read-only
			// branch relies on this line.
			updateVersion = false;	
			return;
		}
		else{
			super.preUpdate(event);
			return;
		}
	}

	@Override
	public String getId(){
		// The reads below share this pattern: the version's value when hasVersion reports a
		// version for this object, otherwise the base entity's value. hasVersion is checked before
		// biVersion is dereferenced.
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getId();
		} else {
			return super.getId();
		}
	}

	@Override
	public void setId(String id){
		// The setters below share this pattern: the base field is always written, and the version
		// is written only when present. For example, setName("x") inside a business interaction,
		// with updateDirtyFields on, also adds "name" to dirtyFields.
		super.setId(id);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setId(id);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("id");			
		}
	}

	@Override
	public String getName(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getName();
		} else {
			return super.getName();
		}
	}

	@Override
	public void setName(String name){
		super.setName(name);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setName(name);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("name");			
		}
	}

	@Override
	public String getDescription(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getDescription();
		} else {
			return super.getDescription();
		}
	}

	@Override
	public void setDescription(String description){
		super.setDescription(description);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setDescription(description);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("description");
		}
	}

	@Override
	public boolean getNoSpec(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getNoSpec();
		} else {
			return super.getNoSpec();
		}
	}

	@Override
	public void setNoSpec(boolean noSpec){
		super.setNoSpec(noSpec);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setNoSpec(noSpec);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("noSpec");			
		}
	}

	@Override
	public Date getLastModifiedDate(){
		// Audit fields have no setter here; they are read from the version when one exists.
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getLastModifiedDate();
		} else {
			return super.getLastModifiedDate();
		}
	}

	@Override
	public String getLastModifiedUser(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getLastModifiedUser();
		} else {
			return super.getLastModifiedUser();
		}
	}			
	
	@Override
	public Date getCreatedDate(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getCreatedDate();
		} else {
			return super.getCreatedDate();
		}
	}

	@Override
	public String getCreatedUser(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getCreatedUser();
		} else {
			return super.getCreatedUser();
		}
	}
	
	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("createdUser");
		}
	}

	@Override
	public String getPartition(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getPartition();
		} else {
			return super.getPartition();
		}
	}

	@Override
	public void setPartition(String partition){
		super.setPartition(partition);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setPartition(partition);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("partition");			
		}
	}

	@Override
	public String getOwner(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getOwner();
		} else {
			return super.getOwner();
		}
	}

	@Override
	public void setOwner(String owner){
		super.setOwner(owner);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setOwner(owner);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("owner");			
		}
	}
	
	@Override
	public String getPermissions(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getPermissions();
		} else {
			return super.getPermissions();
		}
	}

	@Override
	public void setPermissions(String permissions){
		super.setPermissions(permissions);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setPermissions(permissions);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("permissions");
		}
	}
	
	@Override
	public Date getStartDate() {
		// Validity dates are read from the version when one exists; no setters for them are
		// declared in this class.
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		else {
			return super.getStartDate();
		}
	}

	@Override
	public Date getEndDate() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		else {
			return super.getEndDate();
		}
	}

	@Override	
	public InventoryState getAdminState(){		
		// Unlike the other getters, this always reads the base entity, while setAdminState still
		// mirrors the value into the version.
		return super.getAdminState();			
	}

	@Override
	public void setAdminState(InventoryState adminState){
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("adminState");			
		}
	}

	@Override
	public ObjectState getObjectState(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getObjectState();
		} else {
			return super.getObjectState();
		}
	}

	@Override
	public void setObjectState(ObjectState objectState){
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("objectState");	
		}
	}
	
	@Override
	public Activity getActivity(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getActivity();
		} else {
			return super.getActivity();
		}
	}

	@Override
	public void setActivity(Activity activity){
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("activity");
		}
	}
	
	// federated properties

	@Override
	public String getExternalObjectId(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getExternalObjectId();
		} else {
			return super.getExternalObjectId();
		}
	}

	@Override
	public void setExternalObjectId(String externalObjectId){
		super.setExternalObjectId(externalObjectId);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setExternalObjectId(externalObjectId);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("externalObjectId");
		}
	}

	@Override
	public String getExternalName(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getExternalName();
		} else {
			return super.getExternalName();
		}
	}

	@Override
	public void setExternalName(String externalName){
		super.setExternalName(externalName);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setExternalName(externalName);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("externalName");
		}
	}

	@Override
	public String getExternalManagementDomain(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getExternalManagementDomain();
		} else {
			return super.getExternalManagementDomain();
		}
	}

	@Override
	public void setExternalManagementDomain(String externalManagementDomain){
		super.setExternalManagementDomain(externalManagementDomain);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setExternalManagementDomain(externalManagementDomain);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("externalManagementDomain");
		}
	}

	@Override
	public ExternalArrangementType getExternalArrangement(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getExternalArrangement();
		} else {
			return super.getExternalArrangement();
		}
	}

	@Override
	public void setExternalArrangement(ExternalArrangementType externalArrangement){
		super.setExternalArrangement(externalArrangement);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setExternalArrangement(externalArrangement);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("externalArrangement");
		}
	}

	@Override
	public boolean getExternal(){
		if (BusinessInteractionUtils.hasVersion(this)){
			return biVersion.getExternal();
		} else {
			return super.getExternal();
		}
	}

	@Override
	public void setExternal(boolean external){
		super.setExternal(external);
		if (BusinessInteractionUtils.hasVersion(this)){
			biVersion.setExternal(external);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction()!= null)dirtyFields.add("external");
		}
	}
	
	@Override
	public CustomObjectVersionDAO getCurrentVersionObject() {
		return biVersion;
	}
	
	@Override
	public CustomObjectVersionDAO getVersionObject(boolean returnDeleted){
		// With returnDeleted, a cached version that is already deleted is returned directly.
		// Otherwise the lookup chosen depends on the flag: without it, the normal lookup that
		// skips deleted versions; with it, the scan that also considers deleted ones.
		if( returnDeleted && this.biVersion!=null && isDeleted(biVersion) ) {
			return biVersion;
		}
		
		if(!returnDeleted) {
			return getVersionObject();
		}

		return getVersionObjectWithDeleted(returnDeleted);
	}
	
	@Override
	public CustomObjectVersionDAO getVersionObject(){
				
		// Without a current business interaction there is no version to match, so null is returned
		// and nothing is cached.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		
		if (env != null){
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null){
			return null;
		}
		
		if (biVersion != null){
			if( isDeleted(biVersion) ){
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();			
				// The cache is reused only if it belongs to the same interaction (compared by oid)
				// and has a positive entity id. Otherwise it is dropped and the versions are
				// scanned again.
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
					return biVersion;
				}else{//BI changed reset the version object
					biVersion = null;			
				}	
			}	
		}
		
		CustomObjectVersionDAO obj;
		Collection<CustomObjectVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())){
			for(CustomObjectVersion version: theVersions){
				if(isDeleted(version)) continue;
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
					
				// A version tied to an interaction matches by oid. A version with no interaction
				// matches when its validFor start equals the current interaction's validFor end;
				// for example, an interaction ending at time D matches an unlinked version
				// starting at D.
				TimePeriod tp =lcm.getValidFor();								
				if (versionBI != null){
					if (versionBI.getOid().equals(bi.getOid())){
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				
				if (found){
					obj = (CustomObjectVersionDAO) version;
					// The first match in collection order is cached, so later calls with the same
					// interaction skip the scan.
					biVersion = obj;
					return obj;
				}		
			}
		}
		return null;
	}

	
	/**
	 * Same lookup as getVersionObject, except the scan below does not skip deleted versions; a
	 * deleted cached version is still dropped first.
	 */
	private CustomObjectVersionDAO getVersionObjectWithDeleted(boolean returnDeleted){
				
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		
		if (env != null){
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null){
			return null;
		}
		
		if (biVersion != null){
			if( isDeleted(biVersion) ){
				biVersion = null;
			}
			else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();			
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
					return biVersion;
				}else{//BI changed reset the version object
					biVersion = null;			
				}	
			}	
		}
		
		CustomObjectVersionDAO obj;
		Collection<CustomObjectVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())){
			for(CustomObjectVersion version: theVersions){
				
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
					
				TimePeriod tp =lcm.getValidFor();								
				if (versionBI != null){
					if (versionBI.getOid().equals(bi.getOid())){
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				
				if (found){
					obj = (CustomObjectVersionDAO) version;
					biVersion = obj;
					return obj;
				}		
			}
		}
		return null;
	}
	
	@Override
	public CustomObjectVersionDAO getNonTransientVersionObject() {
		
		// Runs the same scan as getVersionObject, skipping deleted versions, but never reads or
		// writes the biVersion cache.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		
		if (env != null){
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null){
			return null;
		}
			
		
		Collection<CustomObjectVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())){
			for(CustomObjectVersion version: theVersions){
				if(isDeleted(version)) continue;
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
					
				TimePeriod tp =lcm.getValidFor();								
				if (versionBI != null){
					if (versionBI.getOid().equals(bi.getOid())){
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				
				if (found){
					return ((CustomObjectVersionDAO) version);
				}		
			}
		}
		return null;
	}
	
	@Override
	public void setVersionObject(CustomObjectVersion version){		
		// Replaces the cache without any interaction check; the next getVersionObject call will
		// drop it if its interaction or entity id does not qualify.
		biVersion = (CustomObjectVersionDAO) version;
	}
	
	@Override
	public void copyToVersionObject(Version versionObject){
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version receives a full copy, while an existing one uses the two-argument copyTo
		// with true.
		if (isNew(versionObject)){
			copyTo((CustomObjectBaseDAO)versionObject);
		} else {
			copyTo((CustomObjectBaseDAO)versionObject, true);
		}
		if (!isNew(versionObject))
		{			
			
			// An unchanged existing version needs nothing further; both flags are lowered before
			// this early return, just as at the end of the method.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			
			dirtySet = this.getDirtyAttributeNames(this);
			
			for(String dirtyAttribute: dirtySet)
			{								
				dirtyMap.put(dirtyAttribute, dirtyAttribute);	
			}
			
						
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned){
		((CustomObjectDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		// Only copyPrimitiveTypesTo is used here, with version handling suppressed on both objects
		// during the copy, and the flags restored afterwards.
		copyPrimitiveTypesTo((CustomObjectBaseDAO)versioned);
		((CustomObjectDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}
		
	@Override
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	
	@Override
	public void setIgnoreVersion(boolean ignoreVersion)	{
		this.ignoreVersion = ignoreVersion;
	}
	
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		// Entries set here are flushed by the next prePersist() or versioning preUpdate(event);
		// while any of the three collections is non-null, preUpdate(event) only calls the
		// superclass.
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
		// Only preUpdate(event) removes these entries; a prePersist() call leaves them queued.
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * Setting true makes the next eligible preUpdate(event) skip the version flush once and then
	 * clear the flag.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * Returns the code of the most recent callback as listed on lifeCycleStatus; 0 also covers an
	 * instance that has not yet been loaded or stored.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);		
	}
	
	public void setIsForTransfer(Boolean isForTransfer)
	{
		this.isForTransfer = isForTransfer;
	}
	
	public Boolean isForTransfer()
	{
		return isForTransfer;
	}
	
	/**
	 * The Boolean is unboxed into the primitive field, so a null argument throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields)
	{
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		try {
			super.aboutToInsert(event);
			// entityClass is set after the superclass callback and later appears in the
			// synthesized oid built by getOid.
			this.entityClass = "CustomObjectDAO";
		} catch (RuntimeException e) {
			throw e;
		}
	}
	@Override
	public String getOid(){
		// An explicit oid always wins. Next, a federated, transient object with an external id
		// gets a synthesized oid. For example, entityClass "CustomObjectDAO", id "7" and external
		// id "X1" give the package prefix followed by "CustomObjectDAO-EXTERNAL-7.X1". getId may
		// come from the version object.
		if(oid != null) return oid;
		if(isFederated() && isTransient() && getExternalObjectId()!=null) {
			return "oracle.communications.platform.entity.impl."+entityClass+"-EXTERNAL-"+getId()+"."+getExternalObjectId();
		}
		return super.getOid();

	}
}
