/*
 * Maps a geographic-site-to-service assignment as a JPA entity and, while a business interaction
 * is active, routes its state, dates, activity, master flag and creator through a matching version
 * object cached in biVersion. getVersionObject finds that version by comparing the user
 * environment's business interaction oid with each version's interaction, or by date when a
 * version has none. The overridden setters write the base field, then the cached version when
 * BusinessInteractionUtils.hasVersion reports one, and record the field name in dirtyFields so
 * that getDirtyAttributeNames reports it. JPA and EclipseLink callbacks flush queued created,
 * updated and deleted version objects through the entity manager, and stamp lifeCycleStatus with
 * the callback that ran last.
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToServiceVersion;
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
 * Stored in the shared GeographicSiteAssignment table, with rows of this subtype identified by its
 * discriminator value; InventoryCustomizer is applied to its descriptor.
 */
@InstantiationCopyPolicy
@Entity (name="GeographicSiteAssignmentToService")
@Table (name="GeographicSiteAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="GeographicSiteAssignmentToServiceDAO")
public class GeographicSiteAssignmentToServiceDAO extends GeographicSiteAssignmentToServiceBaseDAO {

	private static final long serialVersionUID = 1L;

    // The version applicable for the current session
    protected transient GeographicSiteAssignmentToServiceVersionDAO biVersion = null;
	// Raised around the disassociation in preRemove and around both copy methods, and exposed
	// through isIgnoreVersion.
	protected transient boolean ignoreVersion = false;
	// Set true by prePersist and for the duration of the dirty-update branch of preUpdate(event),
	// which clears it before returning.
	protected transient boolean updateVersion = false;
	// True only while the no-argument preUpdate runs the superclass, so a preUpdate(event) reached
	// during that call does nothing at all.
	protected transient boolean inPreUpdate = false;
	// When set and no version queues are pending, the next preUpdate(event) clears it and only
	// delegates to the superclass.
	protected transient boolean versionRemoved = false;
	// Last callback code: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	// prePersist(event), 5 preUpdate(event), 6 postMerge.
	protected transient int lifeCycleStatus = 0;
	// The three queues hold version objects awaiting persist, merge or remove; null or empty means
	// nothing is pending, and each queue is set back to null once flushed.
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	// Field names changed through the setters during a business interaction; cleared on load and
	// carried over from the original object on merge.
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	// Turned off on the target by copyToVersionedObject, so the copied values are not recorded as
	// changes.
	protected transient boolean updateDirtyFields = true;

	public GeographicSiteAssignmentToServiceDAO()
	{
	    UserEnvironment env = null;

	    // The default is to always hide without any Business Interaction
	    visibility = BusinessInteractionItemVisibility.HIDE;

	}

	// Adds this class's recorded names to the set returned by the superclass, so a field changed
	// through an overridden setter is reported even when the superclass would not report it.
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity)
	{
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}	
	
    // Resets the status code and the recorded names before the superclass runs, so a freshly
    // loaded row starts with no dirty names.
    @Override
    public void postLoad()
    {
    	lifeCycleStatus = 0;
    	dirtyFields.clear();
		super.postLoad();
    }
    
	// Logs removal of a read-only object but does not stop it. The object-state check reads
	// through the version object when one applies; ignoreVersion is lowered again before the
	// superclass removal runs.
	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
		setIgnoreVersion(true);

		/*
		 * If the object isn't ACTIVE, disassociate it from the business
		 * interaction before the super class handles the removal.
		 */
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}

		setIgnoreVersion(false);
		super.preRemove();
	}

	// Flushes only the created queue (persist) and the updated queue (merge), in that order; the
	// deleted queue is left for preUpdate(event). updateVersion stays true after this method
	// returns.
	@Override
	public void prePersist() 
	{
		lifeCycleStatus = 2;
		if(BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// Common operation when storing versioned objects through JPA
		BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true;

		// Save versioned objects that need to be created in the DB
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if ((createdObjectsForVersioning != null) && (createdObjectsForVersioning.isEmpty() == false)) {
			// Save the objects
			for(Object o : createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			
			createdObjectsForVersioning = null;
		}

		if ((updatedObjectsForVersioning != null) && (updatedObjectsForVersioning.isEmpty() == false)) {
			// Save the objects
			for(Object o : updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}

			updatedObjectsForVersioning = null;
		}		
		super.prePersist();
	}

	// Brackets the superclass call with inPreUpdate so that the event-based preUpdate triggered
	// inside it is skipped.
	@Override
	public void preUpdate() 
	{
		lifeCycleStatus = 3;
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	// Sets the inherited useWrapper flag before the superclass handles the insert.
	@Override
	public void postInsert(DescriptorEvent event) 
	{
		useWrapper = true;
		super.postInsert(event);
	}

	// After the superclass merge, re-adds the cached version to the versions collection if it is
	// missing, and copies the original object's recorded dirty names onto this copy. The cast
	// requires the original to be of this class.
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		if((biVersion != null) && (getVersions() != null) &&
				!getVersions().contains(biVersion)) {
			getVersions().add(biVersion);
		}
		
		// Keep the dirty fields recorded on the original object
		GeographicSiteAssignmentToServiceDAO originalObject = 
		    (GeographicSiteAssignmentToServiceDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}

	// Only records status code 4 before delegating.
	@Override
	public void prePersist(DescriptorEvent event) 
	{
		lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	// Does nothing while inside the no-argument preUpdate or when this object is deleted.
	// Otherwise the session property recalculateChangeSet ends the call early. If any version
	// queue is already non-null on entry, the method only delegates to the superclass. The full
	// update path runs only when all three queues start as null.
	@Override
	public void preUpdate(DescriptorEvent event) 
	{
		lifeCycleStatus = 5;

		if (!(inPreUpdate || this.isDeleted())) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if (flag != null) {
				// This preUpdate call is because of recalculate changeset
				// Do not do anything
				return;
			}
			
			// All three queues are null on entry, so anything flushed below was queued during this
			// call, either by the superclass update or by preStoreVersioned.
			if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) && (createdObjectsForVersioning == null)) {
				if (versionRemoved) {
					versionRemoved = false;
					super.preUpdate(event);
					return;
				}
				updateVersion = true;
				// See if it is really dirty
				if (!isDirty()) {
					updateVersion = false;
					return;
				}
                // A read-only object only has its update logged and updateVersion lowered; the
                // superclass update and the flushes still run.
                if(BusinessInteractionUtils.isReadOnly(this)) { 
                	updateVersion = false;
                	BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
                super.preUpdate(event);

                // Common operation when storing versioned objects through JPA
                BusinessInteractionUtils.preStoreVersioned(this);

				// Save versioned objects that need to be removed from the DB
				JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				// Flush order is remove, then merge, then persist, and each queue is nulled after
				// it is processed.
				if ((deletedObjectsForVersioning != null) && (deletedObjectsForVersioning.isEmpty() == false)) {
					// Save the objects
					for(Object o : deletedObjectsForVersioning) {
						jpaEM.remove(o);
					}
					deletedObjectsForVersioning = null;
				}

				// Save versioned objects that need to be updated in the database
				if ((updatedObjectsForVersioning != null) && (updatedObjectsForVersioning.isEmpty() == false)) {
					// Save the objects
					for(Object o : updatedObjectsForVersioning) {
						jpaEM.merge(o);
					}
					updatedObjectsForVersioning = null;
				}

				// Save versioned objects that need to be created in the database
				if ((createdObjectsForVersioning != null) && (createdObjectsForVersioning.isEmpty() == false)) {
					// Save the objects
					for(Object o : createdObjectsForVersioning) {
						jpaEM.persist(o);
					}
					createdObjectsForVersioning = null;
				}
				updateVersion = false;
				return;
			}
			super.preUpdate(event);
		}
	}

	// The date getters and the other property getters below read from the cached version when
	// hasVersion reports one, and from this row's own field otherwise.
	@Override
	public Date getStateExpiry()  {
		if (BusinessInteractionUtils.hasVersion(this)) { 
			return biVersion.getStateExpiry();
		}
		return super.getStateExpiry();
	}

	// Every overridden setter follows this pattern. For example, setAdminState called while
	// UserEnvironmentFactory returns a business interaction updates the base field, updates the
	// version if one applies, and adds "adminState" to dirtyFields, so getDirtyAttributeNames then
	// includes it.
	@Override
	public void setStateExpiry(Date stateExpiry) {
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) { 
			biVersion.setStateExpiry(stateExpiry);
		}
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("stateExpiry");
		}		
	}

	@Override
	public Date getStartDate()  {
		if (BusinessInteractionUtils.hasVersion(this)) { 
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	@Override
	public Date getEndDate()  {
		if (BusinessInteractionUtils.hasVersion(this)) { 
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	@Override
	public AssignmentState getAdminState()  {
		if (BusinessInteractionUtils.hasVersion(this)) { 
			return biVersion.getAdminState();
		}
		return super.getAdminState();
	}

	@Override
	public void setAdminState(AssignmentState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) { 
			biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("adminState");
		}		
	}

	@Override
	public ObjectState getObjectState()  {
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
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("objectState");
		}		
	}

	@Override
	public Activity getActivity()  {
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
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("activity");
		}		
	}

	@Override
	public boolean getMaster()  {
		if (BusinessInteractionUtils.hasVersion(this)) { 
			return biVersion.getMaster();
		}
		return super.getMaster();
	}

	@Override
	public void setMaster(boolean master) {
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) { 
			biVersion.setMaster(master);
		}
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("master");
		}		
	}

	@Override
	public Date getCreatedDate()  {
		if (BusinessInteractionUtils.hasVersion(this)) { 
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser()  {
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
		if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
			dirtyFields.add("createdUser");
		}		
	}

    // Returns the cache as is, with no lookup, so it may be null or belong to an earlier
    // interaction.
    @Override
    public GeographicSiteAssignmentToServiceVersionDAO getCurrentVersionObject() {
    	return biVersion;
    }

    // With returnDeleted true, a cached version that is deleted is returned directly; otherwise
    // getVersionObjectWithDeleted searches every version, deleted ones included. With
    // returnDeleted false, the normal lookup runs, which skips deleted versions.
    @Override
    public GeographicSiteAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted) {
    	if(returnDeleted && (biVersion != null) && isDeleted(biVersion)) {
    		return biVersion;
    	} else if(!returnDeleted) {
    		return getVersionObject();
    	} else {
    		return getVersionObjectWithDeleted(returnDeleted);
    	}
    }
    
    // Returns null when there is no user environment or no business interaction. A cached version
    // is reused only if it is not deleted, its interaction has the current interaction's oid, and
    // its entity id is above zero; otherwise the cache is dropped and the versions are searched
    // again.
    @Override
    public GeographicSiteAssignmentToServiceVersionDAO getVersionObject() {
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;

    	if (env != null) {
    		bi = (BusinessInteraction)env.getBusinessInteraction();
    	}

    	if (bi == null) {
    		return null;
    	}

    	/*
    	 * We store the last version object we found and return it if it has not changed.
    	 */
    	if(biVersion != null) {
    		if (isDeleted(biVersion)) {
        		biVersion = null;
        	}
    		else {
	        	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	        	// Example: current interaction oid X, cached version tied to oid X with entity id
	        	// 7, so it is returned. With entity id 0, the cache is cleared and the loop below
	        	// runs.
	        	if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
	        		return biVersion;
	        	}
	        	biVersion = null;
        	}
    	}

    	/*
    	 * Iterate through the set of versions and process the one that is in the valid for time 
    	 * frame of the business interaction.
    	 */
    	Collection<GeographicSiteAssignmentToServiceVersion> theVersions = getVersions();
    	// The first match in the collection's iteration order wins and becomes the new cache; if
    	// nothing matches, null is returned and the cache stays cleared.
    	if (!Utils.isEmpty(getVersions())) {
    		Iterator<GeographicSiteAssignmentToServiceVersion> iter = theVersions.iterator();
    		while (iter.hasNext()) {
    			GeographicSiteAssignmentToServiceVersion version = iter.next();
    			if(isDeleted(version)) {
    				continue;
    			}
    			LifeCycleManaged lcm = (LifeCycleManaged)version;
    			boolean found = false;
    			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
    			TimePeriod tp = lcm.getValidFor();

    			// Primary strategy is using business interaction information
    			if (versionBI != null) {
    				if (versionBI.getOid().equals(bi.getOid())) {
    					found = true;
    				}
    			}
    			// Alternative strategy when business interaction information is lost, we'll try to use time period information
    			else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
    				found = true;
    			}

    			if (found) {
    				// We've found a valid record for the given time period
    				biVersion = (GeographicSiteAssignmentToServiceVersionDAO)version;
    				return biVersion;
    			}
    		}
    	}
    	return null;
    }

    // Same cache check and matching rules as getVersionObject, except that the loop does not skip
    // deleted versions.
    private GeographicSiteAssignmentToServiceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;

    	if (env != null) {
    		bi = (BusinessInteraction)env.getBusinessInteraction();
    	}

    	if (bi == null) {
    		return null;
    	}

    	/*
    	 * We store the last version object we found and return it if it has not changed.
    	 */
    	if(biVersion != null) {
    		if (isDeleted(biVersion)) {
        		biVersion = null;
        	}
    		else {
	        	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	        	if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
	        		return biVersion;
	        	}
	        	biVersion = null;
        	}
    	}

    	/*
    	 * Iterate through the set of versions and process the one that is in the valid for time 
    	 * frame of the business interaction.
    	 */
    	Collection<GeographicSiteAssignmentToServiceVersion> theVersions = getVersions();
    	if (!Utils.isEmpty(getVersions())) {
    		Iterator<GeographicSiteAssignmentToServiceVersion> iter = theVersions.iterator();
    		while (iter.hasNext()) {
    			GeographicSiteAssignmentToServiceVersion version = iter.next();
    			LifeCycleManaged lcm = (LifeCycleManaged)version;
    			boolean found = false;
    			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
    			TimePeriod tp = lcm.getValidFor();

    			// Primary strategy is using business interaction information
    			if (versionBI != null) {
    				if (versionBI.getOid().equals(bi.getOid())) {
    					found = true;
    				}
    			}
    			// Alternative strategy when business interaction information is lost, we'll try to use time period information
    			else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
    				found = true;
    			}

    			if (found) {
    				// We've found a valid record for the given time period
    				biVersion = (GeographicSiteAssignmentToServiceVersionDAO)version;
    				return biVersion;
    			}
    		}
    	}
    	return null;
    }
    
    // Applies the same matching as getVersionObject to non-deleted versions, but neither reads nor
    // updates the biVersion cache.
    @Override
	public GeographicSiteAssignmentToServiceVersionDAO getNonTransientVersionObject() {
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;

    	if (env != null) {
    		bi = (BusinessInteraction)env.getBusinessInteraction();
    	}

    	if (bi == null) {
    		return null;
    	}

    	/*
    	 * Iterate through the set of versions and process the one that is in the valid for time 
    	 * frame of the business interaction.
    	 */
    	Collection<GeographicSiteAssignmentToServiceVersion> theVersions = getVersions();
    	if (!Utils.isEmpty(getVersions())) {
    		Iterator<GeographicSiteAssignmentToServiceVersion> iter = theVersions.iterator();
    		while (iter.hasNext()) {
    			GeographicSiteAssignmentToServiceVersion version = iter.next();
    			if(isDeleted(version)) {
    				continue;
    			}
    			LifeCycleManaged lcm = (LifeCycleManaged)version;
    			boolean found = false;
    			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
    			TimePeriod tp = lcm.getValidFor();

    			// Primary strategy is using business interaction information
    			if (versionBI != null) {
    				if (versionBI.getOid().equals(bi.getOid())) {
    					found = true;
    				}
    			}
    			// Alternative strategy when business interaction information is lost, we'll try to use time period information
    			else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
    				found = true;
    			}

    			if (found) {
    				// We've found a valid record for the given time period
    				return (GeographicSiteAssignmentToServiceVersionDAO)version;
    			}
    		}
    	}
    	return null;
    }

    // Replaces the cache directly; the argument must be a
    // GeographicSiteAssignmentToServiceVersionDAO or the cast fails.
    @Override
	public void setVersionObject(
			GeographicSiteAssignmentToServiceVersion version) {
		biVersion = (GeographicSiteAssignmentToServiceVersionDAO) version;
	}
    
    // A new version object receives a full copy, while an existing one uses the two-argument
    // copyTo. Both flags are restored on both the early return for a clean object and the normal
    // exit.
    @Override
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		if (isNew(versionObject)) {
		    copyTo((GeographicSiteAssignmentToServiceBaseDAO)versionObject);
		} else {
			copyTo((GeographicSiteAssignmentToServiceBaseDAO)versionObject, true);
		}

		if (!isNew(versionObject)) {
			if (!isDirty()) {
			    versionObject.setIgnoreLifeCycleManaged(false);
			    setIgnoreVersion(false);
			    return;
			}

			Set<String> dirtySet2 = null;
			HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

			dirtySet2 = getDirtyAttributeNames(this);
			for(String dirtyAttribute2 : dirtySet2) {
			    dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
			}
		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

    // Copies only primitive fields into the versioned object, with both ignoreVersion flags raised
    // and the target's dirty recording off, then restores all three. The argument must be of this
    // class.
    @Override
	public void copyToVersionedObject(Versioned versioned) {
		((GeographicSiteAssignmentToServiceDAO) versioned).setUpdateDirtyFields(false); 
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((GeographicSiteAssignmentToServiceBaseDAO)versioned);
		((GeographicSiteAssignmentToServiceDAO) versioned).setUpdateDirtyFields(true);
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

	// Whatever is queued here is consumed by the next prePersist or preUpdate(event), as described
	// on the queue fields.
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

	// Read and written only through these accessors here; preUpdate(event) clears the flag when it
	// uses it.
	public boolean isVersionRemoved() {
		return versionRemoved;
	}
	
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	// Returns the code of the last callback, as listed on lifeCycleStatus; 0 also applies to a new
	// instance that no callback has touched.
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
	
	// Adds nothing beyond the superclass.
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	// Stored as given; within this class only the matching getter reads it.
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	
	public Boolean isForTransfer() {
		return isForTransfer;
	}

	// Affects only setter calls made after it; copyToVersionedObject uses it to suppress dirty
	// recording during a copy.
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	// After the superclass handles the event, sets the inherited entityClass to the same string as
	// this entity's discriminator value.
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		entityClass = "GeographicSiteAssignmentToServiceDAO";
	}
}
