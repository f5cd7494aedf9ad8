/*
 * Maps a media resource characteristic entity and sends its attribute reads and writes through a
 * version object tied to the current business interaction. When
 * BusinessInteractionUtils.hasVersion holds, getters read from the cached biVersion and otherwise
 * fall back to the base class. Setters write the base value, mirror it onto biVersion, and record
 * the attribute name in dirtyFields while a business interaction is current. Lifecycle hooks, both
 * the no-argument ones and the EclipseLink DescriptorEvent ones, set a lifeCycleStatus code and
 * call BusinessInteractionUtils. They then push queued created, updated or deleted version objects
 * through the JPA entity manager. The version lookups find the version matching the user
 * environment's business interaction and cache it in biVersion.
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
import oracle.communications.inventory.api.entity.MediaResourceCharacteristicVersion;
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
 * The discriminator value is the same string that aboutToInsert writes into entityClass, and
 * InventoryCustomizer adjusts the mapping descriptor.
 */
@InstantiationCopyPolicy
@Entity(name="MediaResourceCharacteristic")
@Table(name = "MEDIARESOURCE_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("MediaResourceCharacteristicDAO")
public class MediaResourceCharacteristicDAO extends MediaResourceCharacteristicBaseDAO
{
	private static final long serialVersionUID = 1L;

	/**
	 * Cache of the version for the current business interaction. getVersionObject and
	 * setVersionObject fill it, and the lookups clear it when it is deleted or belongs to another
	 * interaction. It is transient, so it is never stored and starts as null after loading.
	 */
	protected transient MediaResourceCharacteristicVersionDAO biVersion = null;
	/**
	 * Only read through isIgnoreVersion. It is raised around the disassociation in preRemove and
	 * around the copy methods, then lowered again.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Raised while prePersist or preUpdate(DescriptorEvent) does versioning work;
	 * preUpdate(DescriptorEvent) lowers it on its early-return and normal paths.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * Set only while the no-argument preUpdate runs, so that any nested preUpdate(DescriptorEvent)
	 * call only records status 5 and does nothing else.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: the next preUpdate(DescriptorEvent) that sees it clears it, delegates to
	 * super and skips all version handling.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last lifecycle hook entered: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * The three queues are handed in by callers and drained by the persist and update hooks, each
	 * being nulled after it is applied so no object is applied twice.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Attribute names changed by setters under a business interaction. They make isDirty true, are
	 * added to getDirtyAttributeNames, are cleared on postLoad and are carried over in postMerge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * copyToVersionedObject turns this off on the target so values copied from a version are not
	 * counted as user edits.
	 */
	protected transient boolean updateDirtyFields = true;
	
	public MediaResourceCharacteristicDAO() {
		UserEnvironment env = null;
		
		// New instances start hidden from business interaction views until something sets
		// visibility otherwise.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}
	
	@Override
	public Object clone() {
		// The copy is built by the no-argument constructor, so it starts with HIDE visibility and
		// default transient flags before copyTo fills it.
		MediaResourceCharacteristicDAO obj = new MediaResourceCharacteristicDAO();
		copyTo(obj);
		return obj;
	}

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// Adds the names recorded by the setters to the base result, so attributes edited under a
		// business interaction are reported even when the base class lists none of them.
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// A freshly loaded instance must start with no recorded edits; otherwise isDirty would
		// stay true from earlier setter calls.
		dirtyFields.clear();
		super.postLoad();
	}
	
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only object only gets a log entry here; the removal still goes ahead.
		if(BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion is raised only for the disassociation, which happens only when the object
		// state (possibly read from biVersion) is not ACTIVE. It is lowered before
		// super.preRemove.
		setIgnoreVersion(true);
		if(!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if(BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// Version preparation runs first, then the queued created objects are persisted and the
		// updated ones merged. The deleted queue is not touched on insert.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
		    for(Object o : createdObjectsForVersioning){
		        jpaEM.persist(o);
		    }
		    createdObjectsForVersioning = null;
		}
		if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
		    for(Object o : updatedObjectsForVersioning){
		        jpaEM.merge(o);
		    }
		    updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// Not wrapped in try/finally, so an exception from super.preUpdate leaves inPreUpdate true
		// and later preUpdate(DescriptorEvent) calls do nothing beyond setting status 5.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}
	
	@Override
	public void postInsert(DescriptorEvent event) {
		// Sets the inherited useWrapper flag before the base post-insert handling runs.
		useWrapper = true;
		super.postInsert(event);
	}
	
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);

		// Merging can produce an instance whose versions collection lacks the cached version, so
		// it is added back. Recorded dirty names are then copied from the object that was merged
		// in, so pending edits survive the merge.
		if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}
		MediaResourceCharacteristicDAO originalObject = (MediaResourceCharacteristicDAO)event.getOriginalObject();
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
		// Besides the nested-call guard, deleted objects skip all of this, and the unit-of-work
		// property only needs to be present for the early return.
		if(!inPreUpdate){
		    if(!isDeleted()) {
		        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		        Object flag = uow.getProperties().get("recalculateChangeSet");
		        // skip while the unit of work is recalculating its change set
		        if(flag != null) return;

		        // A non-null queue, even an empty one, means versioning work is pending elsewhere.
		        // Only the base update runs, and the queues are left in place for a later pass.
		        if((deletedObjectsForVersioning != null) || (updatedObjectsForVersioning != null) || (createdObjectsForVersioning != null)) {
		            super.preUpdate(event);
		            return;
		        }

		        if(versionRemoved){
		            versionRemoved = false;
		            super.preUpdate(event);
		            return; 
		        }

		        updateVersion = true;

		        // Clean objects return without calling super.preUpdate at all, so the base update
		        // hook is skipped as well.
		        if(!isDirty()) {
		            updateVersion = false;
		            return;
		        }

		        // Read-only objects log the attempt and have updateVersion cleared, but the update
		        // and queue draining below still run.
		        if(BusinessInteractionUtils.isReadOnly(this)){
		            updateVersion = false;
		            BusinessInteractionUtils.logUpdateOnReadOnly(this);
		        }

		        super.preUpdate(event);
		        BusinessInteractionUtils.preStoreVersioned(this);

		        // Queues are drained in a fixed order: removals, then merges, then persists. Each
		        // queue is nulled afterwards so that it blocks the early return above only until
		        // it has been applied.
		        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		        if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
		            for(Object o : deletedObjectsForVersioning){
		                jpaEM.remove(o);
		            }
		            deletedObjectsForVersioning = null;            
		        }
		        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
		            for(Object o : updatedObjectsForVersioning){
		                jpaEM.merge(o);
		            }
		            updatedObjectsForVersioning = null;            
		        }
		        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
		            for(Object o : createdObjectsForVersioning){
		                jpaEM.persist(o);
		            }
		            createdObjectsForVersioning = null;            
		        }
		        updateVersion = false;
		    }
		}
	}
	
	@Override
	public boolean isDirty(){
		// Names recorded by setters take priority, so any change made under a business interaction
		// counts even if the base state looks unchanged.
		if(!dirtyFields.isEmpty())
			return true;
		return super.isDirty();
	}

	@Override
	public Date getStartDate() {
		Date obj;
		
		// Getter pattern repeated below: when hasVersion holds the value comes from biVersion
		// alone, otherwise from the base fields.
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getStartDate();
			return obj;
		}
		return super.getStartDate();
	}

	@Override
	public Date getEndDate() {
		Date obj;
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getEndDate();
			return obj;
		}
		return super.getEndDate();
	}

	@Override
	public String getName() {
		String obj;
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getName();
			return obj;
		}
		return super.getName();				
	}

	@Override
	public void setName(String name) {
		// Setter pattern repeated below: the base value is always written, biVersion too when
		// hasVersion holds, and the name is recorded only when updateDirtyFields is on and
		// UserEnvironmentFactory reports a business interaction.
		super.setName(name);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setName(name);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("name");
	}

	@Override
	public String getValue() {
		String obj;
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getValue();
			return obj;
		}
		return super.getValue();
	}

	@Override
	public void setValue(String value) {
		super.setValue(value);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setValue(value);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("value");
	}

	@Override
	public String getLabel() {
		String obj;
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLabel();
			return obj;
		}
		return super.getLabel();
	}

	@Override
	public void setLabel(String label) {
		super.setLabel(label);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLabel(label);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("label");
	}

	@Override
	public boolean getIsReturnOID() {
		boolean obj;
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getIsReturnOID();
			return obj;
		}
		return super.getIsReturnOID();
	}

	@Override
	public void setIsReturnOID(boolean isReturnOID) {
		super.setIsReturnOID(isReturnOID);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setIsReturnOID(isReturnOID);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("isReturnOID");
	}

	@Override
	public InventoryState getAdminState() {
		// Reads the base value only, while setAdminState also writes to biVersion.
		return super.getAdminState();
	}

	@Override
	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("adminState");
	}

	@Override
	public ObjectState getObjectState() {
		ObjectState obj;
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getObjectState();
			return obj;
		}
		return super.getObjectState();
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("objectState");
	}

	@Override
	public Activity getActivity() {
		Activity obj;
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getActivity();
			return obj;
		}
		return super.getActivity();
	}

	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("activity");
	}

	@Override
	public Date getLastModifiedDate() {
		Date obj;
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLastModifiedDate();
			return obj;
		}
		return super.getLastModifiedDate();
	}

	@Override
	public String getLastModifiedUser() {
		String obj;
		
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getLastModifiedUser();
			return obj;
		}
		return super.getLastModifiedUser();				
	}

	@Override
	public Date getCreatedDate() {
		Date obj;
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getCreatedDate();
			return obj;
		}
		return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser() {
		String obj;
		if(BusinessInteractionUtils.hasVersion(this)) {
			obj = biVersion.getCreatedUser();
			return obj;
		}
		return super.getCreatedUser();
	}

	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		} 
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()!=null)
			dirtyFields.add("createdUser");
	}
	
	@Override
	public MediaResourceCharacteristicVersionDAO getCurrentVersionObject(){
		// Returns the cached version as is, with no lookup, so it can be null or belong to an
		// earlier business interaction.
		return biVersion;
	}


	@Override
	public MediaResourceCharacteristicVersionDAO getVersionObject(boolean returnDeleted) { 
		// A cached version that is deleted is returned directly when deleted ones are wanted.
		// Otherwise false runs the normal lookup that skips deleted versions, and true runs the
		// lookup that keeps them.
		if(returnDeleted && biVersion != null && isDeleted(biVersion)) return biVersion;
		if(!returnDeleted) return getVersionObject();
		else return getVersionObjectWithDeleted(returnDeleted);
	}	
	

	@Override
	public MediaResourceCharacteristicVersionDAO getVersionObject() { 
		// Returns null, leaving the cache alone, when there is no user environment or no business
		// interaction. The cache is reused only if it is not deleted, its interaction has the same
		// oid and its entity id is positive; otherwise it is dropped and the versions are scanned.
		UserEnvironment env;
		BusinessInteraction bi = null;
		
		env = UserEnvironmentFactory.getUserEnvironment();
		if(env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		
		if(bi == null) return null;
		
		if(biVersion != null) {
			if(isDeleted(biVersion)) {
				biVersion = null;	
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) return biVersion;
				else {
					biVersion = null;	
				}
			}

		}

		Collection<MediaResourceCharacteristicVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
			for(MediaResourceCharacteristicVersion version : theVersions) { 
				if(isDeleted(version)) continue;
				LifeCycleManaged lcm = (LifeCycleManaged)version;				
				boolean found = false;
			
			
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				// A version with its own interaction matches by oid. One without an interaction
				// matches when its validFor start equals the current interaction's validFor end,
				// so a version starting exactly where the interaction's period ends is picked. The
				// first match is cached and returned.
				if(versionBI != null) {
					if(versionBI.getOid().equals(bi.getOid())) found = true;
				} else {
					if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) found = true;
				}
			
				if(found) {
					biVersion = (MediaResourceCharacteristicVersionDAO)version;
					return biVersion;
				}
			}
		} 

		return null;
	}

	/**
	 * Same lookup and caching as getVersionObject, except deleted versions in the collection can
	 * also match.
	 */
	private MediaResourceCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) { 
		UserEnvironment env;
		BusinessInteraction bi = null;
		
		env = UserEnvironmentFactory.getUserEnvironment();
		if(env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}
		
		if(bi == null) return null;
		
		if(biVersion != null) {
			if(isDeleted(biVersion)) {
				biVersion = null;	
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) return biVersion;
				else {
					biVersion = null;	
				}
			}

		}

		Collection<MediaResourceCharacteristicVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
			for(MediaResourceCharacteristicVersion version : theVersions) { 
				LifeCycleManaged lcm = (LifeCycleManaged)version;				
				boolean found = false;
			
			
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				if(versionBI != null) {
					if(versionBI.getOid().equals(bi.getOid())) found = true;
				} else {
					if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) found = true;
				}
			
				if(found) {
					biVersion = (MediaResourceCharacteristicVersionDAO)version;
					return biVersion;
				}
			}
		} 

		return null;
	}

	@Override
	public MediaResourceCharacteristicVersionDAO getNonTransientVersionObject(){
		UserEnvironment env; 
		BusinessInteraction bi = null;

		env = UserEnvironmentFactory.getUserEnvironment();
		if(env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		}

		if(bi == null) return null;

		Collection<MediaResourceCharacteristicVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())) {
			for(MediaResourceCharacteristicVersion version : theVersions) { 
				if(isDeleted(version)) continue;
				LifeCycleManaged lcm = (LifeCycleManaged)version;				
				boolean found = false;
			
			
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				if(versionBI != null) {
					if(versionBI.getOid().equals(bi.getOid())) found = true;
				} else {
					if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) found = true;
				}
			
				if(found) {
					return (MediaResourceCharacteristicVersionDAO)version;
				}
			}
		} 
		return null;
	}

	@Override
	public void setVersionObject(MediaResourceCharacteristicVersion version){
		// The cast fails with ClassCastException for any other implementation of the version
		// interface.
		biVersion = (MediaResourceCharacteristicVersionDAO)version;
	}


	@Override
	public void copyToVersionObject(Version versionObject){
		// Because setIsReturnOID is the overridden setter, these calls also write biVersion when
		// hasVersion holds and record isReturnOID in dirtyFields while a business interaction is
		// current.
		setIgnoreVersion(true);
		setIsReturnOID(true);
		
		versionObject.setIgnoreLifeCycleManaged(true);


		// A new version object gets a plain copy; an existing one gets the copyTo variant with the
		// extra true argument.
		if(isNew(versionObject))
			copyTo((MediaResourceCharacteristicBaseDAO)versionObject);
		else
			copyTo((MediaResourceCharacteristicBaseDAO)versionObject, true);


		// For an existing version object that is not dirty, all three flags are restored and the
		// method returns early; every other path restores them at the end.
		if(!isNew(versionObject)) {
		if(!isDirty()) {
			versionObject.setIgnoreLifeCycleManaged(false);
			setIsReturnOID(false);
			setIgnoreVersion(false);
			return;
		}

		Set<String> dirtySet2 = null;
		HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
		dirtySet2 = getDirtyAttributeNames(this);	
			for(String dirtyAttribute2: dirtySet2){
				dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);	
			}

		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIsReturnOID(false);
		setIgnoreVersion(false);

	}

	@Override
	public void copyToVersionedObject(Versioned versioned){
		((MediaResourceCharacteristicDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		setIsReturnOID(true);
		versioned.setIgnoreVersion(true);
		// Only primitive-typed attributes are copied, with version routing suppressed on both
		// sides; the flags are then restored in reverse.
		copyPrimitiveTypesTo((MediaResourceCharacteristicBaseDAO)versioned);

		((MediaResourceCharacteristicDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		setIsReturnOID(false);
		versioned.setIgnoreVersion(false);
	}

	@Override
	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}
	
	/**
	 * The queue accessors expose the collections the persist and update hooks drain; they return
	 * null once a queue has been applied.
	 */
	public Collection getCreatedObjectsForVersioning(){
	    return createdObjectsForVersioning;
	}
	
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning){
	    this.createdObjectsForVersioning = createdObjectsForVersioning;
	}
	
	public Collection getUpdatedObjectsForVersioning(){
	    return updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning){
	    this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
	
	public Collection getDeletedObjectsForVersioning(){
	    return deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning){
	    this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * Setting true makes the next preUpdate(DescriptorEvent) skip version handling once.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * Returns the code recorded by the most recent lifecycle hook, 0 to 6 as listed on the field.
	 */
	public int getCurrentLifeCycleStatus(){
		return lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
	    super.aboutToUpdate(event);
	}
	
	public void setIsForTransfer(Boolean isForTransfer){
        this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer(){
        return isForTransfer;
    }
    
    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields){
        this.updateDirtyFields = updateDirtyFields;
    }
    
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Set after the base handling so the discriminator string is what gets written, whatever
        // the base class assigned.
        entityClass = "MediaResourceCharacteristicDAO";
    }
}
