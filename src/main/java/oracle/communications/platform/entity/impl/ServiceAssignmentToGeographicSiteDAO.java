/*
 * JPA entity stored in the ServiceAssignment table that adds business interaction (BI) versioning
 * on top of the base assignment DAO. Each state getter reads from the cached version object
 * biVersion when BusinessInteractionUtils.hasVersion reports one, and otherwise from the
 * superclass. Each setter writes to both, and records the field name in dirtyFields while a BI is
 * active. The persistence callbacks note the current stage in lifeCycleStatus, and the prePersist
 * and preUpdate paths flush the pending linked-object collections through the JPA entity manager.
 * The version lookup methods find the version for the BI in the current user environment and cache
 * it in biVersion.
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
import oracle.communications.inventory.api.entity.ServiceAssignmentToGeographicSiteVersion;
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
 * Service assignment to a geographic site, with support for
 * business interaction versions.
 */
@InstantiationCopyPolicy
@Entity(name="ServiceAssignmentToGeographicSite")
@Table(name="ServiceAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("ServiceAssignmentToGeographicSiteDAO")
public class ServiceAssignmentToGeographicSiteDAO extends ServiceAssignmentToGeographicSiteBaseDAO {

	/**
	 * Unique ID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Cached version object for the current BI. It is returned as is by getCurrentVersionObject
	 * and set by setVersionObject and the lookup methods, which also clear it when it is deleted
	 * or belongs to another BI.
	 */
	protected transient ServiceAssignmentToGeographicSiteVersionDAO biVersion = null;
	/**
	 * Set true around the BI disassociation in preRemove and around the copies into version and
	 * versioned objects, then reset to false.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set true from prePersist on, and during the versioning branch of preUpdate(DescriptorEvent).
	 * That branch clears it when the object is not dirty or is read-only, and again once the
	 * linked objects are flushed.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() is inside super.preUpdate(), so a preUpdate(DescriptorEvent)
	 * call in that window returns at once.
	 */
	protected transient boolean inPreUpdate = false;
	/*
	** Set when a version was removed; the next preUpdate(DescriptorEvent)
	** then only delegates to the superclass.
	*/
	protected transient boolean versionRemoved = false;
	
	// Used to track the lifecycle of the entity
	// 0 - postLoad
	// 1 - preRemove
	// 2 - prePersist
	// 3 - preUpdate
	// 4 - DescriptorEvent prePersist
	// 5 - DescriptorEvent preUpdate
	// 6 - DescriptorEvent postMerge
	protected transient int lifeCycleStatus = 0;
	
	/*
	** Linked objects to be created, updated or deleted
	** together with this object for versioning.
	*/
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	/**
	 * Deletions are applied only in preUpdate(DescriptorEvent); prePersist handles just the
	 * created and updated collections.
	 */
	protected transient Collection deletedObjectsForVersioning = null;
	
	/**
	 * Boxed flag, FALSE by default, read and written through isForTransfer and setIsForTransfer.
	 */
	protected transient Boolean isForTransfer = Boolean.FALSE;
	protected transient Boolean isForBICopyTo = Boolean.FALSE;
	
	/**
	 * Names of attributes changed through this class's overridden setters while a BI is active.
	 * The set is cleared in postLoad, merged from the original object in postMerge, and added to
	 * the result of getDirtyAttributeNames.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, the setters skip recording into dirtyFields; copyToVersionedObject turns it off
	 * on the target during its primitive copy.
	 */
	protected transient boolean updateDirtyFields = true;
	
	/**
	 * Default constructor
	 */
	public ServiceAssignmentToGeographicSiteDAO() {
		super();
		UserEnvironment env = null;		
		// New instances start hidden from business interaction item views.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// Adds the locally tracked names to the set the superclass returns, so a field changed
		// only through these setters still counts as dirty. A name reported by both sources
		// appears once, since the result is a Set.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad() {
		// A freshly loaded instance starts at status 0 with no tracked changes, so names recorded
		// on an earlier state do not leak into the next flush.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}
	
	/**
	 * @see #preRemove()
	 */	
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only object is only logged here; the removal still goes ahead.
		if ( BusinessInteractionUtils.isReadOnly(this) ) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		// Ignore all versions on this entity while it is
		// disassociated from the BI.
		setIgnoreVersion(true);
		
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			// If linked to a BI then we need to disassociate
			// the record, if it is not ACTIVE. If the object
			// is ACTIVE, the record stays associated with the BI.
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		
		// Reset the version indicator
		setIgnoreVersion(false);
		
		// The superclass removal logic runs after ignoreVersion has been reset to false.
		super.preRemove();
	}
	
	/**
	 * @see #prePersist()
	 */	
	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if ( BusinessInteractionUtils.isReadOnly(this) ) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// The versioned state is prepared before the linked objects are written, so they are
		// flushed against the already stored state.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		
		// The entity manager comes from this object's persistence manager, so the linked objects
		// join the same persistence context.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		
		/*
        ** First, insert all created objects linked to this object.
        */
        if ( createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty() ) {
            for ( Object o : createdObjectsForVersioning ) {
                jpaEM.persist(o);
            }
            // Nulling the collection after the loop stops a later callback from persisting the
            // same objects again.
            createdObjectsForVersioning = null;
        }
        
        if ( updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty() ) {
            for ( Object o : updatedObjectsForVersioning ) {
                jpaEM.merge(o);
            }
            // Cleared for the same reason, so a later preUpdate(DescriptorEvent) does not merge
            // these objects a second time.
            updatedObjectsForVersioning = null;
        }
        
        // Invoke the lifecycle pattern logic.
        super.prePersist();
	}
	
	/**
	 * @see #preUpdate()
	 */	
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}
	
	/**
	 * @see org.eclipse.persistence.descriptors.DescriptorEventListener#postInsert(DescriptorEvent)
	 */
	@Override
	public void postInsert(DescriptorEvent event) {
		// Sets the inherited useWrapper flag before the superclass handles the insert.
		useWrapper = true;
		super.postInsert(event);
	}
	
	/**
	 * @see #postMerge(DescriptorEvent)
	 */	
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		
		/*
		** Make sure that if the bi version changed,
		** the version was added to the version object collection.
		*/
		if ( biVersion != null && 
			 getVersions() != null && 
		     !getVersions().contains(biVersion) ) {
			// Keeps the versions collection consistent with biVersion after a merge, so later
			// scans of getVersions() can still find it.
			getVersions().add(biVersion);
		}
		
		// The cast assumes the original object is this same DAO type. Copying its dirtyFields
		// keeps the names recorded before the merge on the merged instance.
		ServiceAssignmentToGeographicSiteDAO originalObject = (ServiceAssignmentToGeographicSiteDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	/**
	 * @see #prePersist(DescriptorEvent)
	 */	
	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	/**
	 * @see #preUpdate(DescriptorEvent)
	 */	
	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		// Nothing to do when called from within preUpdate()
		// or when the object is deleted.
		if (inPreUpdate || isDeleted()) {
			return;
		}
		
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// While the unit of work carries a recalculateChangeSet property, the callback returns
		// without versioning or flushing anything.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}
		
		// Any non-null collection, even an empty one, takes this branch, and the collections are
		// left as they are for a later flush.
		if ( deletedObjectsForVersioning != null ||
			 updatedObjectsForVersioning != null ||
			 createdObjectsForVersioning != null ) {
			// Linked objects are already pending; only delegate
			// to the superclass.
			super.preUpdate(event);
			return;
		}
		if ( versionRemoved ) {
			// If the version was removed, then simply calling
			// preUpdate should log any needed changes.
			versionRemoved = false;
			// The flag is consumed once: the next preUpdate event goes through full versioning
			// again.
			super.preUpdate(event);
			return;
		}
		
		/*
		** At this point, this object needs to be versioned.
		** Nothing is done if the object is not dirty.
		*/
		updateVersion = true;
		// A clean object returns before super.preUpdate(event), so the superclass is not called at
		// all on this path.
		if (!isDirty()) {
			updateVersion = false;
			return;
		}
		// A read-only object is logged and updateVersion is cleared, but the superclass update and
		// the linked-object flush below still run.
		if ( BusinessInteractionUtils.isReadOnly(this) ) {
			updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		// The superclass update runs before preStoreVersioned, so the versioning helper sees the
		// state after the superclass update has run.
		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);
		
		/*
		** Next, process objects linked to this object.
		*/
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
	    if ( deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty() ) {
	    	for ( Object o : deletedObjectsForVersioning ) {
	    		// Linked objects are processed in a fixed order: deletions first, then merges,
	    		// then inserts.
	    		jpaEM.remove(o);
	    	}
	    	deletedObjectsForVersioning = null;
	    }
	 
		/*
		** Then, update all updated objects linked to this object.
		*/
	    if ( updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty() ) {
	    	for ( Object o : updatedObjectsForVersioning ) {
	    		// Updated versioned entities are merged
	    		jpaEM.merge(o);
	    	}
	    	updatedObjectsForVersioning = null;
	    }
	    
	    /*
        ** Next, insert all created objects linked to this object.
        */
        if ( createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty() ) {
            for ( Object o : createdObjectsForVersioning ) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        
        // Reached only on the full versioning path; the earlier returns leave updateVersion as
        // they set it.
        updateVersion = false;
	}
	
	/**
	 * @see #getStateExpiry()
	 */
	@Override
	public Date getStateExpiry() {
		Date result;
		// Getters follow one pattern: when the helper reports a version for this object, the value
		// comes from biVersion, otherwise from the stored columns in the superclass.
		if (BusinessInteractionUtils.hasVersion(this)) {
			result = biVersion.getStateExpiry();
		} else {
			result = super.getStateExpiry();
		}
		return result;
	}

	/**
	 * @see #setStateExpiry(Date)
	 */
	@Override
	public void setStateExpiry(Date stateExpiry) {
		// Setters write the stored value first and then mirror it into biVersion when a version
		// exists. For example, setAdminState with a BI active updates both and adds "adminState"
		// to dirtyFields; repeated calls add nothing more because dirtyFields is a HashSet.
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
		if (updateDirtyFields) {
			// The name is recorded only when a BI is returned for the current environment; outside
			// a BI, changes are not tracked here.
			if(UserEnvironmentFactory.getBusinessInteraction() != null)
				dirtyFields.add("stateExpiry");
		}
	}

	/**
	 * @see #getStartDate()
	 */
	@Override
	public Date getStartDate() {
		Date result;
		if (BusinessInteractionUtils.hasVersion(this)) {
			// There is no setter override for the start date, so it is not mirrored into biVersion
			// or tracked in dirtyFields.
			result = biVersion.getStartDate();
		} else {
			result = super.getStartDate();
		}
		return result;
	}

	/**
	 * @see #getEndDate()
	 */
	@Override
	public Date getEndDate() {
		Date result;
		// Like the start date, the end date has no setter override and is only read through the
		// version.
		if (BusinessInteractionUtils.hasVersion(this)) {
			result = biVersion.getEndDate();
		} else {
			result = super.getEndDate();
		}
		return result;
	}
	
	@Override
	public AssignmentState getAdminState() {
		AssignmentState result;
		if (BusinessInteractionUtils.hasVersion(this)) {
			result = biVersion.getAdminState();
		} else {
			result = super.getAdminState();
		}
		return result;
	}
	
	/**
	 * @see #setAdminState(AssignmentState)
	 */
	@Override
	public void setAdminState(AssignmentState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			// Same mirroring as setStateExpiry; the field name recorded is "adminState".
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction() != null)
				dirtyFields.add("adminState");
		}
	}	 
	
	/**
	 * @see #getObjectState()
	 */
	@Override
	public ObjectState getObjectState() {
		ObjectState result;
		if (BusinessInteractionUtils.hasVersion(this)) {
			// preRemove calls this getter to decide on disassociation, so the state read may come
			// from the version object.
			result = biVersion.getObjectState();
		} else {
			result = super.getObjectState();
		}
		return result;
	}	
	
	/**
	 * @see #setObjectState(ObjectState)
	 */
	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction() != null)
				dirtyFields.add("objectState");
		}
	}
	
	/**
	 * @see #getActivity()
	 */
	@Override
	public Activity getActivity() {
		Activity result;
		if (BusinessInteractionUtils.hasVersion(this)) {
			result = biVersion.getActivity();
		} else {
			result = super.getActivity();
		}
		return result;
	}	
	
	/**
	 * @see #setActivity(Activity)
	 */
	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction() != null)
				dirtyFields.add("activity");
		}
	}
	
	/**
	 * @see #getMaster()
	 */
	@Override
	public boolean getMaster() {
		boolean result;
		if (BusinessInteractionUtils.hasVersion(this)) {
			result = biVersion.getMaster();
		} else {
			result = super.getMaster();
		}
		return result;
	}	
	
	/**
	 * @see #setMaster(boolean)
	 */
	@Override
	public void setMaster(boolean master) {
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaster(master);
		}
		
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction() != null)
				dirtyFields.add("master");
		}
	}

	@Override
	public Date getCreatedDate() {
		Date result;
		if (BusinessInteractionUtils.hasVersion(this)) {
			// The created date has no setter override, so only reads are redirected to the
			// version.
			result = biVersion.getCreatedDate();
		} else {
			result = super.getCreatedDate();
		}
		return result;
	}

	@Override
	public String getCreatedUser() {
		String result;
		if (BusinessInteractionUtils.hasVersion(this)) {
			result = biVersion.getCreatedUser();
		} else {
			result = super.getCreatedUser();
		}
		return result;
	}

	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			// The created user is mirrored and tracked like the other state fields, under the name
			// "createdUser".
			biVersion.setCreatedUser(createdUser);
		}
		
		if (updateDirtyFields) {
			if(UserEnvironmentFactory.getBusinessInteraction() != null)
				dirtyFields.add("createdUser");
		}
	}
	
	/**
	 * @see #getCurrentVersionObject()
	 */
	@Override
	public ServiceAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
		// Returns the cached reference without any lookup, so it may be null or belong to an
		// earlier BI.
		return biVersion;
	}
	
	/**
     * @see #getVersionObject(boolean)
     */
	@Override
	public ServiceAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
	    /*
        ** The logic to fetch out the correct BI version
        ** must take into consideration whether or not
        ** the fetched version includes the deleted objects.
        */
        if ( returnDeleted && biVersion != null && isDeleted(biVersion) ) {
            // A cached version that is deleted is returned directly only when deleted versions are
            // wanted.
            return biVersion;
        }
        if ( !returnDeleted ) {
            // Non transient, non deleted only please
            return getVersionObject();
        }
        else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
	}
	
	/**
	 * @see #getVersionObject()
	 */
	@Override
	public ServiceAssignmentToGeographicSiteVersionDAO getVersionObject() {
		// Without a user environment or a BI there is no version to choose, and the method returns
		// null.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
		   bi = (BusinessInteraction)env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}
		
		// First, check the biVersion reference.
		if (biVersion != null) {
			// A deleted cached version is dropped so the scan below can pick a live one.
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				// Make sure the version object is for the current BI
                if ( previousBI != null && 
                	 previousBI.getOid().equals(bi.getOid()) &&
                	 biVersion.getEntityId() > 0L ) {
                    return biVersion;
                }
                biVersion = null;
			}
		}

		Collection<ServiceAssignmentToGeographicSiteVersion> theVersions = getVersions();
		// An empty or absent versions collection gives null without scanning.
		if (Utils.isEmpty(getVersions())) {
			return null;
		}
		for (ServiceAssignmentToGeographicSiteVersion version : theVersions) {
			if ( isDeleted(version) ) {
				continue;
			}
			LifeCycleManaged lcm = (LifeCycleManaged)version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			// A version matches by its own BI's OID; a version with no BI matches when its
			// validFor start equals the BI's validFor end. For example, a BI valid until time T
			// matches an unlinked version valid from T. The first match is cached in biVersion.
			if (versionBI != null) {
				// Is this version for this business interaction?
				if (versionBI.getOid().equals(bi.getOid())) {
					found = true;
				}
			} else {
				// Is this version for the current Business Interaction?
				if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
			}
			if (found) {
				biVersion = (ServiceAssignmentToGeographicSiteVersionDAO)version;
				return biVersion;
			}
		}
		
		return null;
	}

    /**
     * @see #getVersionObjectWithDeleted(boolean)
     */	
	private ServiceAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        // Works like getVersionObject, except that the scan below does not skip deleted versions,
        // so a deleted entry can still match.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
           bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }
        
        // First, check the biVersion reference.
        if (biVersion != null) {
            // A deleted cached reference is still dropped here; deleted versions can only come
            // back through the scan.
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                // Make sure the version object is for the current BI
                if ( previousBI != null && 
                     previousBI.getOid().equals(bi.getOid()) &&
                     biVersion.getEntityId() > 0L ) {
                    return biVersion;
                }
                biVersion = null;
            }
        }
        
        Collection<ServiceAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if (Utils.isEmpty(getVersions())) {
            return null;
        }
        for (ServiceAssignmentToGeographicSiteVersion version : theVersions) {
            LifeCycleManaged lcm = (LifeCycleManaged)version;
            boolean found = false;
            BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
            if (versionBI != null) {
                // Is this version for this business interaction?
                if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
                }
            } else {
                // Is this version for the current Business Interaction?
                if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
            }
            
            if (found) {
                biVersion = (ServiceAssignmentToGeographicSiteVersionDAO)version;
                return biVersion;
            }
        }       
        
        return null;
    }
	
	@Override
	public ServiceAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
		// Uses the same matching rules as getVersionObject, skipping deleted versions, but never
		// reads or updates biVersion.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
		   bi = (BusinessInteraction)env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}
		Collection<ServiceAssignmentToGeographicSiteVersion> theVersions = getVersions();
		if (Utils.isEmpty(getVersions())) {
			return null;
		}
		for (ServiceAssignmentToGeographicSiteVersion version : theVersions) {
			if ( isDeleted(version) ) {
				continue;
			}
			LifeCycleManaged lcm = (LifeCycleManaged)version;
			boolean found = false;
			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			if (versionBI != null) {
				// Is this version for this business interaction?
				if (versionBI.getOid().equals(bi.getOid())) {
					found = true;
				}
			} else {
				// Is this version for the current Business Interaction?
				if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
			}
			if (found) {
				return (ServiceAssignmentToGeographicSiteVersionDAO)version;
			}
		}
		
		return null;
	}
	
	/**
	 * @see #setVersionObject(ServiceAssignmentToGeographicSiteVersion)
	 */
	@Override
	public void setVersionObject(ServiceAssignmentToGeographicSiteVersion version) {
		// The cast requires this DAO's own version type; any other implementation fails with
		// ClassCastException.
		biVersion = (ServiceAssignmentToGeographicSiteVersionDAO)version;
	}	
	
	/**
	 * @see #copyToVersionObject(Version)
	 */
	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both flags stay set for the whole copy, and are reset on every normal return path below.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version object gets a plain copy; an existing one goes through the copyTo overload
		// with the extra true argument.
		if ( isNew(versionObject) ) {
			copyTo((ServiceAssignmentToGeographicSiteBaseDAO)versionObject);
		}
		else {
			// Copy into an existing version object
			copyTo((ServiceAssignmentToGeographicSiteBaseDAO)versionObject, true);
		}
		if ( !isNew(versionObject) ) {
			// When nothing is dirty, the flags are reset and the method returns early.
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for( String dirtyAttribute : dirtySet ) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		
		// Reached by new version objects and by dirty existing ones.
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}	
	
	/*
	 * Copy the primitive values of this object
	 * into the given versioned object.
	 */
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((ServiceAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(false);
		// Tracking is off on the target and ignoreVersion is set on both objects during the copy.
		// Copied values therefore do not add names to the target's dirtyFields. The cast requires
		// the target to be this DAO class.
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((ServiceAssignmentToGeographicSiteBaseDAO)versioned);
		((ServiceAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}
	
	/**
	 * isIgnoreVersion
	 */
	@Override
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}
	
	/**
	 * setIgnoreVersion
	 */
	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}
	
	/**
	 * Returns the live collection, not a copy; a flush nulls the field.
	 */
	public Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}
	
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}
	
	public Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}
	
	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
	
	public Collection getDeletedObjectsForVersioning() {
		return this.deletedObjectsForVersioning;
	}
	
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	
	public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        // Setting this makes the next full preUpdate(DescriptorEvent) only delegate to the
        // superclass, then clear the flag.
        this.versionRemoved = versionRemoved;
    }
	
	public int getCurrentLifeCycleStatus() {
		// Codes follow the table on lifeCycleStatus, for example 5 after a preUpdate event and 0
		// after postLoad.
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
		return this.isForTransfer;
	}
	
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		// The Boolean argument is unboxed into the primitive field, so passing null throws
		// NullPointerException.
		this.updateDirtyFields = updateDirtyFields;
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Runs after the superclass, so this literal type name overwrites any value the superclass
		// put in entityClass.
		entityClass = "ServiceAssignmentToGeographicSiteDAO";
	}

}
