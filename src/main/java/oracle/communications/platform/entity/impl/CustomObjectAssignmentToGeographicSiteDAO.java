/*
 * Persists a custom-object-to-geographic-site assignment as a JPA entity whose lifecycle and state
 * attributes are mirrored into a version object tied to the current business interaction. JPA and
 * EclipseLink descriptor callbacks record which stage is running, prepare version data through
 * BusinessInteractionUtils, and apply caller-queued created, updated and deleted objects through
 * the entity manager before nulling each queue. Getters for dates, states, activity, master and
 * creator read from the cached biVersion when BusinessInteractionUtils.hasVersion reports a
 * version. Setters write both the base field and that version, and record the changed attribute
 * name in dirtyFields while a business interaction is current. The version lookups rebuild
 * biVersion from the versions list by matching the business interaction in the user environment.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSiteVersion;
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
 * Mapped as a single-table subtype of the shared CustomObjectAssignment table and told apart by
 * its discriminator value; InventoryCustomizer adjusts the descriptor, and EclipseLink copies
 * instances by creating new ones through the instantiation policy.
 */
@InstantiationCopyPolicy
@Entity(name = "CustomObjectAssignmentToGeographicSite" )
@Table(name = "CustomObjectAssignment" )
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectAssignmentToGeographicSiteDAO")
public class CustomObjectAssignmentToGeographicSiteDAO extends CustomObjectAssignmentToGeographicSiteBaseDAO  {
	
	private static final long serialVersionUID = 1L;
	
    /**
     * Cached version for the business interaction in force; being transient, it is lost on load
     * and re-resolved by the getVersionObject lookups, and postMerge puts it back into the
     * versions list.
     */
    protected transient CustomObjectAssignmentToGeographicSiteVersionDAO biVersion = null;
    /**
     * Raised around internal copy and disassociation steps and exposed through isIgnoreVersion;
     * each method here that raises it lowers it again before returning normally.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Raised by both prePersist and preUpdate(DescriptorEvent); only preUpdate(DescriptorEvent)
     * lowers it again, when the entity is clean, read-only, or after its queues have been applied.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the JPA preUpdate runs its inherited call, so a descriptor preUpdate reached
     * during that call does no work at all.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When set, the next preUpdate(DescriptorEvent) that reaches the version logic runs only the
     * inherited update, creates no version, and clears the flag.
     */
    protected transient boolean versionRemoved = false;
    
    /**
     * Code of the last callback entered: 0 postLoad or new, 1 preRemove, 2 JPA prePersist, 3 JPA
     * preUpdate, 4 descriptor prePersist, 5 descriptor preUpdate, 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    
    /**
     * Objects queued by callers to be persisted, merged or removed with this entity; a callback
     * hands a non-empty queue to the entity manager once and then sets it to null.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    
    /**
     * Boxed flag with its own getter and setter; since the setter accepts null, callers that unbox
     * the getter's result must allow for it.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
	 
    /**
     * Attribute names changed through this class's setters while a business interaction is
     * current; cleared on load, merged into getDirtyAttributeNames, and carried to the working
     * copy in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Switched off by copyToVersionedObject on the target object so values copied in do not mark
     * attributes dirty.
     */
    protected transient boolean updateDirtyFields= true;
    
    
    /**
     * Default constructor. Minimal initialization takes place.
     */
    public CustomObjectAssignmentToGeographicSiteDAO() {
        super();
        UserEnvironment env = null;
        // New instances start with visibility HIDE; nothing else in this class changes the
        // inherited field.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
    /**
     * Unions the inherited dirty set with the setter-tracked names; for example, after
     * setAdminState under a business interaction, "adminState" is reported. The set returned by
     * super is extended directly rather than copied.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
    	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    	dirtyAttributeList.addAll(dirtyFields);
    	return dirtyAttributeList;
    }
    
    @Override
    public void postLoad() {
    	// A freshly loaded row has no pending setter changes, so the tracked names are dropped
    	// before the inherited post-load work.
    	lifeCycleStatus = 0;
    	dirtyFields.clear();
        super.postLoad();
    }
    
    @Override    
    public void preRemove() {    	
    	lifeCycleStatus = 1;
    	// Removing a read-only object is logged but not blocked.
    	if (BusinessInteractionUtils.isReadOnly(this))
    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
        // Disassociation from the business interaction runs with ignoreVersion raised, and only
        // when the object state is not ACTIVE; an ACTIVE assignment keeps its association.
        setIgnoreVersion(true);    	
        if (!ObjectState.ACTIVE.equals(getObjectState()))
        	BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {
    	lifeCycleStatus = 2;
    	if (BusinessInteractionUtils.isReadOnly(this))
    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
    	// Version data is prepared before the queues are applied: queued created objects are
    	// persisted, then queued updates are merged, and each queue is nulled so no later callback
    	// replays it; the deleted queue is not touched on insert.
    	BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        if (createdObjectsForVersioning != null && createdObjectsForVersioning.isEmpty() == false) {
            Iterator iter = createdObjectsForVersioning.iterator();
            while (iter.hasNext()) {
                Object obj = iter.next();                
                jpaEM.persist(obj);
            }
            createdObjectsForVersioning = null;
        }
        if (updatedObjectsForVersioning != null && updatedObjectsForVersioning.isEmpty() == false) {
            Iterator iter = updatedObjectsForVersioning.iterator();
            while (iter.hasNext()) {
                Object obj = iter.next();
                jpaEM.merge(obj);
            }
            updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    @Override
    public void preUpdate() {
    	lifeCycleStatus = 3;
        // The flag brackets the inherited call, so a descriptor preUpdate reached while it runs
        // returns at once without versioning.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }
    

    public void postInsert(DescriptorEvent event) {
    	// Switched on before the inherited post-insert handling runs.
    	useWrapper = true;
        super.postInsert(event);
    }


    // Update the biVersion as well in the versions list as it is a transient attribute
    public void postMerge(DescriptorEvent event) {
    	lifeCycleStatus = 6;
        super.postMerge(event);
        // The contains check keeps biVersion from being added twice when the merged copy's list
        // already holds it.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        
        // Names recorded by setters on the original object are copied onto this merged instance so
        // getDirtyAttributeNames still reports them; the cast requires the original to be of this
        // class.
        CustomObjectAssignmentToGeographicSiteDAO originalObject = (CustomObjectAssignmentToGeographicSiteDAO)event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }
    

    public void prePersist(DescriptorEvent event) {
    	lifeCycleStatus = 4;
        super.prePersist(event);
    }
    

    public void preUpdate(DescriptorEvent event) {
    	lifeCycleStatus = 5;
        // Inside the JPA preUpdate, and for deleted objects, this callback does nothing, not even
        // the inherited update.
        if (inPreUpdate == false && isDeleted() == false) {

            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // Returning here also skips the inherited update and leaves the queues and
            // updateVersion as they were.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) return; //indicate recursive call for calculateChanges
            // Versions are built only when no caller has queued anything; if any queue is
            // non-null, even an empty one, only the inherited update runs and the queues stay in
            // place.
            if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
            	// once a version object was removed, no version is created here
                if (versionRemoved ) {
                	versionRemoved = false;
                	super.preUpdate(event);
                	return;
                }
                updateVersion = true;

                // A clean entity also skips the inherited update and version preparation.
                if (isDirty() == false) {
                    // Persistent is not dirty so no version update is needed
                    updateVersion = false;
                    return;
                }
                // A read-only object is logged and updateVersion is dropped, yet the inherited
                // update and version preparation below still run.
                if (BusinessInteractionUtils.isReadOnly(this)) {
                    updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
                super.preUpdate(event);
                // All three queues were null on entry, so only entries added during the two calls
                // above are applied, in the order remove, merge, persist, with each queue nulled
                // after use.
                BusinessInteractionUtils.preStoreVersioned(this);
                
                JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
                if (deletedObjectsForVersioning != null && deletedObjectsForVersioning.isEmpty() == false) {
                    Iterator iter = deletedObjectsForVersioning.iterator();
                    while (iter.hasNext()) {
                        Object obj = iter.next();                        
                        jpaEM.remove(obj);
                    }
                    deletedObjectsForVersioning = null;
                }
                if (updatedObjectsForVersioning != null && updatedObjectsForVersioning.isEmpty() == false) {
                    Iterator iter = updatedObjectsForVersioning.iterator();
                    while (iter.hasNext()) {
                        Object obj = iter.next();                        
                        jpaEM.merge(obj);
                    }
                    updatedObjectsForVersioning = null;
                }
                if (createdObjectsForVersioning != null && createdObjectsForVersioning.isEmpty() == false) {
                    Iterator iter = createdObjectsForVersioning.iterator();
                    while (iter.hasNext()) {
                        Object obj = iter.next();
                        jpaEM.persist(obj);
                    }
                    createdObjectsForVersioning = null;
                }                
                updateVersion = false;
            
            } else {
                super.preUpdate(event);
            }

        }
    }


    /**
     * Reads come from biVersion whenever BusinessInteractionUtils.hasVersion reports a version and
     * from the base fields otherwise; every getter below follows the same rule.
     */
    public Date getStateExpiry() {        
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStateExpiry();
        } else {
            return super.getStateExpiry();
        }
    }

    public void setStateExpiry(Date stateExpiry) {
        // The base field is written first so it stays current even when no version exists; the
        // value is then mirrored into biVersion.
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setStateExpiry(stateExpiry);
        }
        // Example: setting stateExpiry during a business interaction adds "stateExpiry" to
        // dirtyFields, while the same call with no interaction, or while updateDirtyFields is off,
        // adds nothing.
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        	dirtyFields.add("stateExpiry");
        }
    }

      
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

      
    /**
     * No setter is defined here, so the end date is changed only on the base fields or directly on
     * the version object.
     */
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }
      
    public AssignmentState getAdminState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getAdminState();
        } else {
            return super.getAdminState();
        }
    }

    public void setAdminState(AssignmentState adminState) {
        // Like the other setters, this writes base, then version, then the dirty name
        // "adminState", so a later merge or copy sees the attribute as changed.
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        	dirtyFields.add("adminState");
        }
    }
        
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    public void setObjectState(ObjectState objectState) {
        // The state written here is what preRemove reads back through getObjectState to decide
        // whether to disassociate.
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        	dirtyFields.add("objectState");
        }
    }
    
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        } else {
            return super.getActivity();
        }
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


    /**
     * With a version present, the version's flag wins even if the base flag was set differently
     * through super.
     */
    public boolean getMaster() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getMaster();
        } else {
            return super.getMaster();
        }
    }

    public void setMaster(boolean master) {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setMaster(master);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
        	dirtyFields.add("master");
        }
    }
    
    /**
     * No setter is defined here, so the created date shown under a version is whatever that
     * version holds.
     */
    public java.util.Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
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

    /**
     * Returns the cached field with no lookup, so it may be null or belong to an interaction other
     * than the current one.
     */
    public CustomObjectAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * With returnDeleted true, a cached biVersion that is itself deleted is returned directly,
     * otherwise getVersionObjectWithDeleted searches including deleted versions; with
     * returnDeleted false this is the plain lookup.
     */
    @Override
    public CustomObjectAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && biVersion != null)
			if (isDeleted(biVersion))
				return biVersion;
    	if (!returnDeleted)
			return getVersionObject();
		else
    		return getVersionObjectWithDeleted(returnDeleted);
    }
    
    /**
     * Resolves the version for the business interaction in the current user environment, and
     * returns null when there is no environment or interaction.
     */
    public CustomObjectAssignmentToGeographicSiteVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        // The cache is reused only when it is not deleted, its interaction has the same oid, and
        // its entity id is positive; otherwise it is discarded and the list is searched.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                    return biVersion;
                else
                    biVersion = null;
            }
        }
        Collection<CustomObjectAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if (Utils.isEmpty(getVersions()) == false) {
            Iterator<CustomObjectAssignmentToGeographicSiteVersion> iterator = theVersions.iterator();
            while (iterator.hasNext()) {
            	CustomObjectAssignmentToGeographicSiteVersion version = iterator.next();
				// Deleted versions are skipped here, unlike in getVersionObjectWithDeleted.
				if (isDeleted(version) == true)
					continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version tied to an interaction matches on oid; a version with none matches
                // when its validFor start equals the current interaction's validFor end, compared
                // with equals on the two dates.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else {
                    // Here check based on dates
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }

                // The first match in the list's iteration order is cached in biVersion and
                // returned; with no match the cache stays null.
                if (found) {
                    biVersion = (CustomObjectAssignmentToGeographicSiteVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Works like getVersionObject, except the search loop keeps deleted versions as candidates; a
     * deleted cached biVersion is still discarded first.
     */
    private CustomObjectAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                    return biVersion;
                else
                    biVersion = null;
            }
        }
        Collection<CustomObjectAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if (Utils.isEmpty(getVersions()) == false) {
            Iterator<CustomObjectAssignmentToGeographicSiteVersion> iterator = theVersions.iterator();
            while (iterator.hasNext()) {
            	CustomObjectAssignmentToGeographicSiteVersion version = iterator.next();
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else {
                    // Here check based on dates
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }

                if (found) {
                    biVersion = (CustomObjectAssignmentToGeographicSiteVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Searches only the versions list with the same oid or date rule and deleted versions skipped,
     * neither reading nor changing the cached biVersion.
     */
    public CustomObjectAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        Collection<CustomObjectAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if (Utils.isEmpty(getVersions()) == false) {
            Iterator<CustomObjectAssignmentToGeographicSiteVersion> iterator = theVersions.iterator();
            while (iterator.hasNext()) {
            	CustomObjectAssignmentToGeographicSiteVersion version = iterator.next();
                if (isDeleted(version) == true)
					continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else {
                    // Here check based on dates
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }

                if (found) {
                    return (CustomObjectAssignmentToGeographicSiteVersionDAO)version;
                }
            }
        }
        return null;
    }


    /**
     * This method initializes the biVersion member in the Persistent class to the given versionObject.
     *
     * @param version the versionObject that contains the  new values for the biVersion member
     */
    public void setVersionObject(CustomObjectAssignmentToGeographicSiteVersion version) {
            // The cast requires a version of this entity's own version class; the interaction is
            // not checked.
            biVersion = (CustomObjectAssignmentToGeographicSiteVersionDAO)version;
    }

    /**
     * This method is used to copy all settings from this versioned object to the given
     * versionObject.
     *
     * @param versionObject the version to copy this level's settings to
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
		// ignoreVersion on this object and ignoreLifeCycleManaged on the target are raised for the
		// copy and lowered on both return paths.
		setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A new version gets the one-argument copy, while an existing one gets copyTo with true as
        // second argument.
        if (isNew(versionObject))
	        copyTo(((CustomObjectAssignmentToGeographicSiteBaseDAO)versionObject));
        else
	        copyTo(((CustomObjectAssignmentToGeographicSiteBaseDAO)versionObject), true);
        
        if (!isNew(versionObject)) {
        	// For an existing version, a clean entity returns right after the copy with both flags
        	// restored.
        	if (!isDirty()) {
        		versionObject.setIgnoreLifeCycleManaged(false);
        		setIgnoreVersion(false);
        		return;
        	}

            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = ((Persistent)this).getDirtyAttributeNames(this);
            Iterator<String>it  = dirtySet.iterator();
            String dirtyAttribute = null;
            while(it.hasNext()) {
            	dirtyAttribute = it.next();
                dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }
        }
        
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    	((CustomObjectAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        
        // Only primitive-typed attributes are copied back; the cast requires a target of this
        // class, and its dirty tracking is off during the copy so any setters called then record
        // no names.
        copyPrimitiveTypesTo(((CustomObjectAssignmentToGeographicSiteBaseDAO)versioned));
        
        ((CustomObjectAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(true);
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
    /**
     * Queues are stored and returned by reference, not copied; a non-null value, even an empty
     * one, sends preUpdate(DescriptorEvent) down the plain inherited-update path.
     */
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
    
    /**
     * Setting true makes the next preUpdate(DescriptorEvent) that reaches the version logic skip
     * version creation once; that call resets it.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the most recent callback, as mapped on lifeCycleStatus; 0 after
     * construction or load.
     */
    public int getCurrentLifeCycleStatus() {
    	return lifeCycleStatus;
    }
    

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
     
    }

    /**
     * Stored as given, including null.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
    
    public Boolean isForTransfer() {
    	return this.isForTransfer;
    }
    
    /**
     * The boxed argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
    	this.updateDirtyFields = updateDirtyFields;
    }


    
    @Override
    public void aboutToInsert(DescriptorEvent event){
        super.aboutToInsert(event);
        // Assigned after the inherited pre-insert handling, so this class name replaces any value
        // set there.
        entityClass = "CustomObjectAssignmentToGeographicSiteDAO";
    }

}
