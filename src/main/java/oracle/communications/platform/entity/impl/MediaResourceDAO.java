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
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.MediaResourceVersion;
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
 * Persistent MediaResource entity that can be edited inside a business interaction through a
 * separate MediaResourceVersionDAO. While a version object applies
 * (BusinessInteractionUtils.hasVersion), most getters read from it and most setters write to both
 * it and this row. Fields marked transient are not persisted by JPA and start from their defaults
 * in each new instance.
 */
@InstantiationCopyPolicy
@Entity(name = "MediaResource")
@Table(name = "MediaResource")
@Customizer(InventoryCustomizer.class)
/**
 * Holds the persistent implementation of the MediaResource interface
 * Provides implementation of generic LifeCycleManagement methods.
 * The attributes and methods unique to the javax.persistence
 * implementation are defined here.
 */
@DiscriminatorValue("MediaResourceDAO")
public class MediaResourceDAO extends MediaResourceBaseDAO {
	private final static long serialVersionUID = 1L;

	// JPA Unidirectional Relationships
    /**
     * Version object
     */
    protected transient MediaResourceVersionDAO biVersion = null; 

    /**
     * Raised around copies and disassociation so they run with version handling suppressed. It is
     * always lowered again by the same method that raised it.
     */
    protected transient boolean ignoreVersion        = false;
    /**
     * True while prePersist or preUpdate(event) is writing versioning changes. It is reset to
     * false at the end of preUpdate(event) and when the entity is not dirty.
     */
    protected transient boolean updateVersion        = false;
    protected transient boolean inPreUpdate    = false;
    /**
     * One-shot flag. preUpdate(event) clears it on its next run and skips the versioning work for
     * that update.
     */
    protected transient boolean versionRemoved = false;

    /**
     * Last lifecycle hook entered: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge. postInsert and the aboutTo hooks leave
     * it unchanged.
     */
    protected transient int     lifeCycleStatus = 0;

    /**
     * Keeps a reference to created objects to be persisted for versioning
     */
    protected transient Collection createdObjectsForVersioning = null;
    /**
     * Keeps a reference to updated objects to be merged for versioning
     */
    protected transient Collection updatedObjectsForVersioning = null;
    /**
     * Keeps a reference to deleted objects to be removed for versioning
     */
    protected transient Collection deletedObjectsForVersioning = null;

	/**
	 * Flag indicating whether this entity is being transferred.
	 */
	protected transient Boolean		isForTransfer = false;
	
	/**
	 * Flag indicating whether this entity is a business interaction copy.
	 */
	protected transient Boolean		isForBICopyTo = false;
	
	/**
	 * A set of field names that have been modified in this transaction
	 */
	protected transient HashSet<String>	dirtyFields	= new HashSet<String>();

	/**
	 * When false, setters stop recording names in dirtyFields. copyToVersionedObject turns it off
	 * on the target for the duration of the copy.
	 */
	protected transient boolean updateDirtyFields = true;
	// Constructors and Initialization

	public MediaResourceDAO() {
		UserEnvironment env = null;
		// New objects start visible by default.
		this.visibility = BusinessInteractionItemVisibility.SHOW;
	}

    /**
     * Creates a copy of this object through copyTo.
     * @return new copy
     */
    @Override
    public Object clone() {
        // The copy starts with fresh transient state: no cached version, empty dirtyFields and
        // cleared flags. Only what copyTo transfers is carried over.
        MediaResourceDAO copy = new MediaResourceDAO();
        copyTo(copy);
        return copy;
    }

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// The names recorded by this class's setters are added to the set returned by the
		// superclass. A field can be reported even when the superclass did not detect the change.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		
		// Add the fields tracked in dirtyFields
		dirtyAttributeList.addAll(dirtyFields);

		return dirtyAttributeList;
	}

	//Lifecycle methods

    /**
     * Reset the dirty records.
     */
    @Override
    public void postLoad() {
        lifeCycleStatus = 0;

		// Freshly loaded state matches the database, so names recorded earlier are dropped.
		dirtyFields.clear();

		super.postLoad();
    }

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;

        // A read-only object is only logged here; removal still proceeds.
        if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);

        // Only objects whose state is not ACTIVE are detached from their business interaction.
        // Version handling is suppressed for that call alone and restored before the superclass
        // hook runs.
        setIgnoreVersion(true); 
        if(!ObjectState.ACTIVE.equals(getObjectState()))
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);                                                                   
        setIgnoreVersion(false);
        super.preRemove();                                                                                                                      
    } 

    @Override
    public void prePersist() {
        lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);

		// Versioning preparation runs first, so the queued created and updated objects can be
		// written below.
		BusinessInteractionUtils.preStoreVersioned(this);                                                                                                           

        this.updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Created objects are persisted before updated ones are merged. Each queue is set to null
        // once written so a later hook does not apply it again. Queued deletions are not processed
        // on insert.
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        // The superclass hook runs after the versioning objects have been handed to the entity
        // manager.
        super.prePersist();
    }

    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        inPreUpdate = true;	// Keeps preUpdate(event) from doing its work while in here
        super.preUpdate();
        // Cleared right after the superclass call so that later preUpdate(event) calls do their
        // work again.
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        // Set before the superclass hook so the hook sees it.
        useWrapper = true;
        super.postInsert(event);
    }
	
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
		// The superclass merge runs first; the cached version and the dirty names are restored
		// afterwards. The original object must be a MediaResourceDAO, otherwise the cast below
		// throws ClassCastException.
		super.postMerge(event);

        // Re-add the cached version if it is missing from the versions
        if(biVersion != null && (getVersions() != null && !getVersions().contains(biVersion)))
            getVersions().add(this.biVersion);

		// Carry over the dirty attributes of the original object
		MediaResourceDAO originalObject = (MediaResourceDAO)event.getOriginalObject();
		this.dirtyFields.addAll(originalObject.dirtyFields);

    } 
	
    @Override
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * The versioning work runs only when three conditions hold: this is not nested inside
     * preUpdate(), the entity is not deleted, and the unit of work is not recalculating its change
     * set. It also runs only when no versioning queue was pending on entry.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        if (inPreUpdate || isDeleted()) {
            return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // The mere presence of this unit-of-work property skips all work; its value is never read.
        // This keeps a change-set recalculation from repeating the versioning writes.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
			return;
        }

        // All three queues are null here, so anything written in this branch was queued during the
        // superclass hook or preStoreVersioned below. If any queue was already set on entry, only
        // the superclass hook runs.
        if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
            // The flag is consumed, so only the first update after setVersionRemoved(true) takes
            // this path.
            if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
            }

            else {
                this.updateVersion = true;
                // An unchanged entity returns before the superclass hook and versioning run.
                if(!isDirty()){
                    this.updateVersion = false;
                    return;
                }

                // A read-only object is logged and the version flag is dropped, but the update and
                // versioning below still run.
                if (BusinessInteractionUtils.isReadOnly(this)) {
                    this.updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);                                                                             
                }
                super.preUpdate(event);

				BusinessInteractionUtils.preStoreVersioned(this);                                                                                                           

                JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

                // Order here is remove, merge, persist, which differs from prePersist (persist,
                // then merge). Each queue is nulled after its objects are handed over.
                if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
                    for (Object o : deletedObjectsForVersioning) {
                        jpaEM.remove(o);
                    }
                    this.deletedObjectsForVersioning = null;
                }
                if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
                    for (Object o : updatedObjectsForVersioning) {
                        jpaEM.merge(o);
                    }
                    this.updatedObjectsForVersioning = null;
                }
                if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
                    for (Object o : createdObjectsForVersioning) {
                        jpaEM.persist(o);
                    }
                    this.createdObjectsForVersioning = null;
                }
                // The version flag stays raised only while the queued objects are written.
                this.updateVersion = false;
            }
        }
        else {
            // Pending queues are left untouched here; they remain set for a later hook.
            super.preUpdate(event);
        }                                                                                                                                           

    } 

    /**
     * All versioned getters follow this pattern: the version object's value when one applies,
     * otherwise this row's value.
     */
    @Override
    public String getId() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String id = biVersion.getId();

            return id;
        }
        return super.getId();
    }
    
    /**
     * All versioned setters follow this pattern. This row is always written and the version object
     * is also written when one applies. The field name is recorded only while tracking is on and a
     * business interaction is active, for example setName("A") inside a business interaction
     * records "name".
     */
    @Override
    public void setId(String id) {
        super.setId(id);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setId(id);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("id");
        }
    }
	
    @Override
    public String getName() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String name = biVersion.getName();

            return name;
        }
        return super.getName();
    }
    
    @Override
    public void setName(String name) {
        super.setName(name);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setName(name);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("name");
        }
    }
	
    @Override
    public String getDescription() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String description = biVersion.getDescription();

            return description;
        }
        return super.getDescription();
    }
    
    @Override
    public void setDescription(String description) {
        super.setDescription(description);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setDescription(description);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("description");
        }
    }
	
    @Override
    public String getNativeEMSName() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String nativeEMSName = biVersion.getNativeEMSName();

            return nativeEMSName;
        }
        return super.getNativeEMSName();
    }
    
    @Override
    public void setNativeEMSName(String nativeEMSName) {
        super.setNativeEMSName(nativeEMSName);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNativeEMSName(nativeEMSName);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("nativeEMSName");
        }
    }
	
    @Override
    public EMSServiceState getNativeEMSServiceState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            EMSServiceState nativeEMSServiceState = biVersion.getNativeEMSServiceState();

            return nativeEMSServiceState;
        }
        return super.getNativeEMSServiceState();
    }
    
    @Override
    public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) {
        super.setNativeEMSServiceState(nativeEMSServiceState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNativeEMSServiceState(nativeEMSServiceState);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("nativeEMSServiceState");
        }
    }
	
    @Override
    public EMSServiceState getNativeEMSAdminServiceState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            EMSServiceState nativeEMSAdminServiceState = biVersion.getNativeEMSAdminServiceState();

            return nativeEMSAdminServiceState;
        }
        return super.getNativeEMSAdminServiceState();
    }
    
    @Override
    public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) {
        super.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("nativeEMSAdminServiceState");
        }
    }
	
    @Override
    public String getPhysicalLocation() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String physicalLocation = biVersion.getPhysicalLocation();

            return physicalLocation;
        }
        return super.getPhysicalLocation();
    }
    
    @Override
    public void setPhysicalLocation(String physicalLocation) {
        super.setPhysicalLocation(physicalLocation);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPhysicalLocation(physicalLocation);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("physicalLocation");
        }
    }
	
    @Override
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date lastModifiedDate = biVersion.getLastModifiedDate();

            return lastModifiedDate;
        }
        return super.getLastModifiedDate();
    }
    
    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String lastModifiedUser = biVersion.getLastModifiedUser();

            return lastModifiedUser;
        }
        return super.getLastModifiedUser();
    }
	
    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date createdDate = biVersion.getCreatedDate();

            return createdDate;
        }
        return super.getCreatedDate();
    }
    
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String createdUser = biVersion.getCreatedUser();

            return createdUser;
        }
        return super.getCreatedUser();
    }
    
    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("createdUser");
        }
    }
	
    @Override
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String partition = biVersion.getPartition();

            return partition;
        }
        return super.getPartition();
    }
    
    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("partition");
        }
    }
	
    @Override
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String owner = biVersion.getOwner();

            return owner;
        }
        return super.getOwner();
    }
    
    @Override
    public void setOwner(String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("owner");
        }
    }
	
    @Override
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String permissions = biVersion.getPermissions();

            return permissions;
        }
        return super.getPermissions();
    }
    
    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("permissions");
        }
    }
	
    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date startDate = biVersion.getStartDate();

            return startDate;
        }
        return super.getStartDate();
    }
    
    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date endDate = biVersion.getEndDate();

            return endDate;
        }
        return super.getEndDate();
    }
    
    /**
     * Unlike the other getters, this always returns this row's value, even when a version object
     * exists.
     */
    @Override
    public InventoryState getAdminState() {
        return super.getAdminState();
    }
    
    @Override
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("adminState");
        }
    }
    
    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            ObjectState objectState = biVersion.getObjectState();

            return objectState;
        }
        return super.getObjectState();
    }
    
    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("objectState");
        }
    }
	
    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            Activity activity = biVersion.getActivity();

            return activity;
        }
        return super.getActivity();
    }
    
    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("activity");
        }
    }

	/**
	 * Returns the current version object.
	 * @return the current version object.
	 */
	@Override
	public MediaResourceVersionDAO getCurrentVersionObject() {
		return this.biVersion;
	}	

	/**
	 * Returns the Version Object for the current versioning scope.
	 * @return      the Version Object for the current versioning scope, or null
	 */
	@Override
	public MediaResourceVersionDAO getVersionObject(boolean returnDeleted) {
		// There are three cases. When deleted versions are requested and the cached one is
		// deleted, it is returned as is. When deleted versions are not requested, the normal
		// lookup runs and skips deleted versions. Otherwise the search also considers deleted
		// versions.
		if (returnDeleted && this.biVersion != null &&
            isDeleted(this.biVersion)) return this.biVersion;
		else if (!returnDeleted) return getVersionObject();
		else return getVersionObjectWithDeleted(returnDeleted);
	}
	/**
	 * Returns the Version Object for the current versioning scope.
	 * @return      the Version Object for the current versioning scope, or null
	 */
	@Override
	public MediaResourceVersionDAO getVersionObject() {
		
		//get user environment 
        UserEnvironment      env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction  bi  = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        // Without a business interaction in the user environment there is no versioning scope, so
        // the result is always null.
        if (bi == null) {
            return null;
        }

        //bi is not null, the logged in agent is in a transaction
        if (this.biVersion != null) {
        	// A deleted cached version is never reused by this lookup.
        	if (isDeleted(this.biVersion)) {
        		this.biVersion = null; //forced
        	} else {
	            BusinessInteraction previousBI = 
	                 (BusinessInteraction) this.biVersion.getBusinessInteraction();
	            // The cache is valid only for the same business interaction id and a positive
	            // entity id; any other cached value is discarded.
	            if (previousBI != null && previousBI.getOid().equals(bi.getOid()) &&
                                    this.biVersion.getEntityId() > 0) { 
	                return this.biVersion;
	            }
        		this.biVersion = null; // cache is not valid for this BI
        	}
        }

        //if bi object is not the same as previous one, we need to search the set of versions
        //and find the correct one
        Collection<MediaResourceVersion> theVersions = this.getVersions();
        // The first matching version wins and replaces the cache. Deleted versions are skipped. If
        // nothing matches, the cache stays null.
        if (!Utils.isEmpty(this.getVersions())) {
	        for (MediaResourceVersion version : theVersions) {
	        	if (isDeleted(version)) {
	        		continue;
	        	}
	            LifeCycleManaged lcm = (LifeCycleManaged)version;
	            boolean found = false;
	            BusinessInteraction versionBI = 
	                 (BusinessInteraction) version.getBusinessInteraction(); 
	            TimePeriod tp = lcm.getValidFor();
	            // There are two match rules. A version tied to a business interaction matches only
	            // by equal id. A version with none matches when its validFor start equals the
	            // current business interaction's validFor end date.
	            if (versionBI != null) {
	                if (versionBI.getOid().equals(bi.getOid())) {
	                    found = true;
	                }
	            }
	            else if (tp.getStartDate().equals(
                         bi.getValidFor().getEndDate())) {
	                found = true;
	            }
	            if (found) {
	                // found that the version already exists, return this version
	            	this.biVersion = (MediaResourceVersionDAO) version;
	                return this.biVersion;
	            }
	        }
        }

        // cannot find version of the right bi, return null
        return null; 
	}

	/**
	 * Returns the Version Object for the current versioning scope, including removed ones,
	 * or null.
	 * @return the Version Object for the current versioning scope, or null.
	 */
	private MediaResourceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		// Same lookup as getVersionObject(), except that the search loop does not skip deleted
		// versions. A deleted version can therefore be returned and cached here.
		UserEnvironment	env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}

        //bi is not null, the logged in agent is in a transaction
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				this.biVersion = null; //forced
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) &&
				                                this.biVersion.getEntityId() > 0) {
					return this.biVersion;
				}
				this.biVersion = null; // cache is not valid for this BI
			}
        }

        //if bi object is not the same as previous one, we need to search the set of versions
        //and find the correct one
		Collection<MediaResourceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions())) {
			// A deleted cached version was cleared above but can be found again by this loop.
			for (MediaResourceVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction(); 
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				}
				else if (tp.getStartDate().equals(
                             bi.getValidFor().getEndDate())) {
					found = true;
				}
				if (found) {
                    // found that the version already exists, return this version
					this.biVersion = (MediaResourceVersionDAO) version;
					return this.biVersion;
				}
			}
		}

        // cannot find version of the right bi, return null
		return null; 
	}

    /**
     * Returns a Version object or null if the current object is not in a
     * transaction.
     * @return Version object
     */
    @Override
    public MediaResourceVersionDAO getNonTransientVersionObject() {
        //get user environment 
        UserEnvironment      env = UserEnvironmentFactory.getUserEnvironment();
        // Same matching rules as getVersionObject(), but the biVersion cache is neither read nor
        // updated. Deleted versions are skipped.
        BusinessInteraction  bi  = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        //search the set of versions and find the correct one
        Collection<MediaResourceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
	        for (MediaResourceVersion version : theVersions) {
	        	if (isDeleted(version)) {
	        		continue;
	        	}
	            LifeCycleManaged lcm = (LifeCycleManaged)version;
	            boolean found = false;
	            BusinessInteraction versionBI = 
	                 (BusinessInteraction) version.getBusinessInteraction(); 
	            TimePeriod tp = lcm.getValidFor();
	            if (versionBI != null) {
	                if (versionBI.getOid().equals(bi.getOid())) {
	                    found = true;
	                }
	            }
	            else if (tp.getStartDate().equals(
                         bi.getValidFor().getEndDate())) {
	                found = true;
	            }
	            if (found) {
	                // found that the version already exists
	                return (MediaResourceVersionDAO) version;
	            }
	        }
        }

        // cannot find version of the right bi
        return null; 
    }
    
	@Override
	public void setVersionObject(MediaResourceVersion version) {
		// The argument must be a MediaResourceVersionDAO or null; any other type throws
		// ClassCastException.
		this.biVersion = (MediaResourceVersionDAO) version;
	}

	/**
	 * Copy all Relationship Attributes and primitive types currently in this
	 * object to the versionObject.
	 */
	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both flags are raised only for the duration of the copy.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version object receives a full copy. An existing one goes through the copyTo
		// overload with the extra true argument.
		if (isNew(versionObject)) {
			copyTo((MediaResourceBaseDAO) versionObject);
		}
		else {
			copyTo((MediaResourceBaseDAO) versionObject, true);
		}

		if(!isNew(versionObject)){
			if(!isDirty()) { versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return; }
	        Set<String> dirtySet = null;
	        HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet){  
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	/**
	 * Copy all Attributes and primitive types currently in this object to the versionObject.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {

		((MediaResourceDAO)versioned).setUpdateDirtyFields(false);
		// The target's dirty tracking was switched off above, so the setters invoked by the copy
		// do not record names. It is switched back on afterwards. The target must be a
		// MediaResourceDAO.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((MediaResourceBaseDAO) versioned);
		((MediaResourceDAO)versioned).setUpdateDirtyFields(true);
		// Both objects' ignoreVersion flags are lowered together after the copy.
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	/**
	 * Checks to see if the ignore version flag is set.
	 */
	@Override
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	/**
	 * Sets the ignore version flag.
	 * @param ignoreVersion - boolean ignore version
	 */
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

    /**
     * Returns the created objects that will be persisted for versioning
     * @return the created objects that will be persisted for versioning
     */
    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    /**
     * Updates the created objects that will be persisted for versioning
     * @param createdObjectsForVersioning - Collection
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    /**
     * Returns the updated objects that will be merged for versioning
     * @return the updated objects that will be merged for versioning
     */
    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    /**
     * Updates the updated objects that will be merged for versioning
     * @param updatedObjectsForVersioning - Collection
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    /**
     * Returns the deleted objects that will be removed for versioning
     * @return the deleted objects that will be removed for versioning
     */
    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    /**
     * Updates the deleted objects that will be removed for versioning
     * @param deletedObjectsForVersioning - Collection
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * Returns true if the version for this object needs to be removed
     * @return true if the version for this object needs to be removed 
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    /**
     * Marks the objects to have been versioned before it was
     * removed 
     * @param versionRemoved - boolean
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Return the current lifecycle status of this object.
     * @return lifeCycleStatus
     */
    public int getCurrentLifeCycleStatus() {
        // Values are the codes listed at lifeCycleStatus, 0 through 6.
        return lifeCycleStatus;
    }

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
	}

	/**
	 * @param isForTransfer the isForTransfer to set
	 */
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	/**
	 * @return the isForTransfer
	 */
	public Boolean isForTransfer() {
		return isForTransfer;
	}
	
	public void setUpdateDirtyFields(Boolean updateDirtyFields){
		// Unboxed into a primitive, so passing null throws NullPointerException.
		this.updateDirtyFields = updateDirtyFields;
	}

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        super.aboutToInsert(event);
   // Assigned after the superclass hook has run.
   entityClass = "MediaResourceDAO";
    }
	
}
