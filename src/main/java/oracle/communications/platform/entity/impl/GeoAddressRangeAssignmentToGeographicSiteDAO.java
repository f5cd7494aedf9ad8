/*
 * Maps a JPA entity that keeps its assignment state either in its own fields or in a
 * per-business-interaction version object, which is cached in biVersion. Each getter reads the
 * cached version when BusinessInteractionUtils.hasVersion reports one and otherwise falls back to
 * the superclass. Each setter writes both copies and, while a business interaction is active,
 * records the attribute name in dirtyFields. The persistence callbacks record a lifecycle code,
 * write pending created, updated and deleted version objects through the JPA entity manager, and
 * clear those pending collections. The getVersionObject family finds the version that belongs to
 * the current business interaction by scanning getVersions().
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
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSiteVersion;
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
 * Class GeoAddressRangeAssignmentToGeographicSiteDAO.
 */
@InstantiationCopyPolicy
@Entity(name = "GeoAddressRangeAssignmentToGeographicSite")
@Table(name = "GeoAddressRangeAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "GeoAddressRangeAssignmentToGeographicSiteDAO")
public class GeoAddressRangeAssignmentToGeographicSiteDAO extends GeoAddressRangeAssignmentToGeographicSiteBaseDAO {
	
    /** The serial version UID. */
    private static final long serialVersionUID = 1L;
    /**
     * The version object cached for the current business interaction. The lookup methods and
     * setVersionObject fill it, the getters read it, and postMerge adds it back to the versions
     * collection if it is missing there.
     */
    protected transient GeoAddressRangeAssignmentToGeographicSiteVersionDAO biVersion = null;
    /**
     * Set to true only for the span of a disassociation or copy call, then reset to false;
     * isIgnoreVersion exposes it to other code.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set to true while prePersist or a versioned preUpdate(event) runs, and cleared when
     * preUpdate(event) finds nothing dirty, finds the object read-only, or finishes.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate runs the superclass callback, so that a
     * preUpdate(event) fired inside that call returns at once instead of versioning a second time.
     */
    protected transient boolean inPreUpdate = false;
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge. postInsert sets no code.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending objects supplied through the setters below. Each collection is written through the
     * entity manager and then set to null, so the same batch is never written twice.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    
	/**
	 * Names of attributes changed through the setters in this class while a business interaction
	 * is active. They are added to getDirtyAttributeNames, cleared on load, and copied from the
	 * original object on merge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * copyToVersionedObject sets this to false on the target, so values copied from a version are
	 * not recorded as user changes.
	 */
	protected transient boolean updateDirtyFields = true;
  
    /**
     * Default constructor.
     */
    public GeoAddressRangeAssignmentToGeographicSiteDAO() {
        super();
        UserEnvironment env = null;
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {

		// The names recorded by this class's setters are added to the set the superclass returns,
		// so they are reported together with the attributes the superclass detects.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(this.dirtyFields);

		return dirtyAttributeList;
	}
	
    @Override
    public void postLoad() {

        // A freshly loaded object matches the database, so names recorded earlier no longer
        // describe pending changes.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {

        lifeCycleStatus = 1;
        // A read-only object is only logged here; the removal still goes ahead.
        if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // The ignoreVersion flag is held true only around the disassociation and is reset before
        // the superclass callback runs.
        setIgnoreVersion(true);
        // getObjectState may come from the version object. An object whose state is ACTIVE keeps
        // its business-interaction link, and any other state is disassociated.
        if(!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }

    @Override
    public void prePersist() {

        lifeCycleStatus = 2;
        if(BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Pending created objects are persisted first, then the field is set to null so that a
        // later callback cannot persist them again.
        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        // Pending updated objects are merged in the same way, and the collection is dropped
        // afterwards.
        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
            for (Object o : updatedObjectsForVersioning) {
                o = jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    @Override
    public void preUpdate() {

        lifeCycleStatus = 3;
        // The flag marks the span of the superclass call so that the event-based preUpdate can
        // detect that it is running inside it.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate=false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {

        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {

        lifeCycleStatus = 6;
        super.postMerge(event);
        // After a merge the cached version may be missing from the merged versions collection;
        // adding it lets later scans of getVersions() find it.
        if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }
        // The original object of the merge carries the names recorded before the merge, and they
        // are copied so that dirty tracking survives it.
        GeoAddressRangeAssignmentToGeographicSiteDAO originalObject = (GeoAddressRangeAssignmentToGeographicSiteDAO) event.getOriginalObject();

        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event) {

        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {

        lifeCycleStatus = 5;
        // Nothing is done while the no-argument preUpdate is running or when the object is
        // deleted.
        if(inPreUpdate || isDeleted()) {
            return;
        }
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // Any non-null value under the unit-of-work property "recalculateChangeSet" stops
        // processing, including the superclass callback.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if(flag != null) {
            return;
        }
        // The versioning path runs only when no pending collection is set; otherwise only the
        // superclass callback runs.
        if(deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
            // A one-shot flag: it is cleared and versioning is skipped for this single update, so
            // the next update versions normally.
            if(versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);              
                return;
            }
            updateVersion = true;
            // An object with no dirty attributes needs no version work and returns with
            // updateVersion cleared.
            if(!isDirty()) {
                updateVersion = false;
                return;
            }           
            // A read-only object is logged and updateVersion is cleared, but processing still
            // continues into the superclass callback and preStoreVersioned.
            if(BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            // All three collections were null on entry, so they can be non-null here only if one
            // of the two calls just made filled them. They are applied in the order deletes,
            // merges, persists.
            if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                for (Object o : deletedObjectsForVersioning) {
                    jpaEM.remove(o);
                }
                deletedObjectsForVersioning = null;
            }
            if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {               
                for (Object o : updatedObjectsForVersioning) {                  
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }
            if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {               
                for (Object o : createdObjectsForVersioning) { 
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }
            updateVersion = false;
            return;     
        } else {
            super.preUpdate(event);
        }
    }

    
    /**
     * Returns the timestamp when this object expires.
     */
    @Override
    public Date getStateExpiry() {

		// The getters share one pattern: when hasVersion is true the value is read from the cached
		// biVersion, so biVersion must be set whenever hasVersion reports true, or the call throws
		// a NullPointerException.
		if(BusinessInteractionUtils.hasVersion(this)) {
			java.util.Date obj = biVersion.getStateExpiry();

			return obj;
		}
		else {
        	return super.getStateExpiry();
		}
    }

    /**
     * Sets the timestamp when this object expires.
     */
    @Override
    public void setStateExpiry(java.util.Date stateExpiry) {

    	// The setters share one pattern: write the own field, mirror the value to the version if
    	// one exists, then record the name. For example, setStateExpiry(d) with an active business
    	// interaction and a version sets d in both places and adds "stateExpiry".
    	super.setStateExpiry(stateExpiry);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setStateExpiry(stateExpiry);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("stateExpiry");
        }
    }

    /**
     * Returns the timestamp when this object becomes effective.
     */
    @Override
    public java.util.Date getStartDate() {

		// Only reading is overridden here; writes of the start date go straight to the superclass.
		if(BusinessInteractionUtils.hasVersion(this)) {
			java.util.Date obj = biVersion.getStartDate();

			return obj;
		}
		else {
        	return super.getStartDate();
		}
    }

    /**
     * Returns the timestamp when this object is no longer effective.
     */
    @Override
    public java.util.Date getEndDate() {

		if(BusinessInteractionUtils.hasVersion(this)) {
			java.util.Date obj = biVersion.getEndDate();

			return obj;
		}
		else {
        	return super.getEndDate();
		}
    }

    /**
     * Returns the administrative state of the assignment.
     */
    @Override
    public oracle.communications.inventory.api.entity.AssignmentState getAdminState() {

		// While a version exists, the administrative state reported comes from the version, not
		// from this object's own field.
		if(BusinessInteractionUtils.hasVersion(this)) {
			oracle.communications.inventory.api.entity.AssignmentState obj = biVersion.getAdminState();

			return obj;
		}
		else {
        	return super.getAdminState();
		}
    }

    /**
     * Sets the administrative state of the assignment.
     */
    @Override
    public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState) {

    	super.setAdminState(adminState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(adminState);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("adminState");
        }
    }

    /**
     * Returns the state of this object.
     */
    @Override
    public oracle.communications.inventory.api.ObjectState getObjectState() {

		// preRemove relies on this value to decide whether to disassociate, so a version's state
		// takes precedence there as well.
		if(BusinessInteractionUtils.hasVersion(this)) {
			oracle.communications.inventory.api.ObjectState obj = biVersion.getObjectState();

			return obj;
		}
		else {
        	return super.getObjectState();
		}
    }

    /**
     * Sets the state of this object.
     */
    @Override
    public void setObjectState(oracle.communications.inventory.api.ObjectState objectState) {

    	super.setObjectState(objectState);
        if(BusinessInteractionUtils.hasVersion(this)) {
        	biVersion.setObjectState(objectState);
        }
        // The name is recorded only when tracking is enabled and a business interaction is
        // present; outside a business interaction, changes are not tracked here.
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("objectState");
        }
    }

    /**
     * Returns the activity of the object.
     */
    @Override
    public Activity getActivity() {

		if(BusinessInteractionUtils.hasVersion(this)) {
			oracle.communications.inventory.api.Activity obj = biVersion.getActivity();

			return obj;
		}
		else {
        	return super.getActivity();
		}
    }

    /**
     * Sets the activity of the object.
     */
    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity) {

    	super.setActivity(activity);
    	if(BusinessInteractionUtils.hasVersion(this)) {
    		biVersion.setActivity(activity);
    	}

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("activity");
        }

    }

    /**
     * Returns whether this object is master of the assignment.
     */
    @Override
    public boolean getMaster() {

		// A primitive boolean is returned, so a version always yields true or false.
		if(BusinessInteractionUtils.hasVersion(this)) {
			boolean obj = biVersion.getMaster();

			return obj;
		}
		else {
        	return super.getMaster();
		}
    }

    /**
     * Sets whether this object is master of the assignment.
     */
    @Override
    public void setMaster(boolean master) {

    	super.setMaster(master);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setMaster(master);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("master");
        }
    }

    /**
     * Returns the timestamp when this object was created.
     */
    @Override
    public Date getCreatedDate() {

		// There is no setter override for the created date, so only reads are redirected to the
		// version.
		if(BusinessInteractionUtils.hasVersion(this)) {
			java.util.Date obj = biVersion.getCreatedDate();

			return obj;
		}
		else {
        	return super.getCreatedDate();
		}
    }

    /**
     * Returns the user who created this object.
     */
    @Override
    public String getCreatedUser() {

		if(BusinessInteractionUtils.hasVersion(this)) {
			java.lang.String obj = biVersion.getCreatedUser();

			return obj;
		}
		else {
        	return super.getCreatedUser();
		}
    }

    /**
     * Sets the user who created this object.
     */
    @Override
    public void setCreatedUser(String createdUser) {

    	// The created user is written to both copies, like the other setters.
    	super.setCreatedUser(createdUser);
		if(BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser(createdUser);
		}
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
          dirtyFields.add("createdUser");
        }
    }

	/**
	 * Returns the cache as it stands, with no lookup or validity check, so the result may be null
	 * or belong to another business interaction.
	 */
	@Override
	public GeoAddressRangeAssignmentToGeographicSiteVersionDAO getCurrentVersionObject() {

		return biVersion;
	}
	
	@Override
	public GeoAddressRangeAssignmentToGeographicSiteVersionDAO getVersionObject(boolean returnDeleted) {

		// When returnDeleted is true, a cached version that is deleted is returned directly;
		// otherwise the deleted-inclusive scan runs. When it is false, the normal lookup runs. The
		// final line is reached only when returnDeleted is true.
		if(returnDeleted) {
			if(biVersion != null && isDeleted(biVersion)) {
				return biVersion;
			}
		} else {
			return this.getVersionObject();
		}
		return this.getVersionObjectWithDeleted(returnDeleted);
	}
	
	/**
	 * Returns the version of this object belonging to the current business interaction, skipping deleted versions.
	 */
	@Override
	public GeoAddressRangeAssignmentToGeographicSiteVersionDAO getVersionObject() {

        // With no user environment or no business interaction, the lookup returns null and leaves
        // the cache untouched.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if(bi == null)
            return null;
        // The cache is reused only if it is not deleted, its business interaction has the same oid
        // as the current one, and its entity id is positive; in every other case it is cleared
        // before the scan.
        if(biVersion != null) {
            if(isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if(previousBI != null) {
                    if(previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                        return biVersion;
                    } else {
                        biVersion = null;
                    }
                } else {
                    biVersion = null;
                }
            }
        }
        Collection<GeoAddressRangeAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            
            // Deleted versions are skipped. A version matches when its business interaction has
            // the current oid, or, when it has none, when its validFor start date equals the
            // current business interaction's validFor end date. The first match is cached and
            // returned.
            for(GeoAddressRangeAssignmentToGeographicSiteVersion version: theVersions){
                
                if(isDeleted(version)) {
                    continue;
                }
                boolean found = false;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if(found) {
                    biVersion = (GeoAddressRangeAssignmentToGeographicSiteVersionDAO) version;
                    return biVersion;
                }
            }
        }

        // With no match the result is null, and any stale cache has already been cleared.
        return null;
    }
	
	/**
	 * Same lookup as getVersionObject(), but deleted versions are also considered.
	 */
	private GeoAddressRangeAssignmentToGeographicSiteVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
               
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if(bi == null)
            return null;
        if(biVersion != null) {
            // A deleted cached version is still cleared here; only the scan below differs, because
            // it also accepts deleted versions.
            if(isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if(previousBI != null) {
                    if(previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                        return biVersion;
                    } else {
                        biVersion = null;
                    }
                } else {
                    biVersion = null;
                }
            }
        }
        Collection<GeoAddressRangeAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
        	
        	// The matching rule is the same as in getVersionObject, with no isDeleted check, so
        	// the first matching version wins even if it is deleted.
        	for(GeoAddressRangeAssignmentToGeographicSiteVersion version: theVersions){
                
                boolean found = false;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if(found) {
                    biVersion = (GeoAddressRangeAssignmentToGeographicSiteVersionDAO) version;
                    return biVersion;
                }
            }
        }

        return null;
    }

	/**
	 * Looks up the version for the current business interaction without caching it.
	 */
	@Override
	public GeoAddressRangeAssignmentToGeographicSiteVersionDAO getNonTransientVersionObject() {

        // The same matching as getVersionObject, excluding deleted versions, but biVersion is
        // neither read nor written.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if(bi == null)
            return null;
    	
        Collection<GeoAddressRangeAssignmentToGeographicSiteVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
        	
        	for(GeoAddressRangeAssignmentToGeographicSiteVersion version: theVersions){
                
                if(isDeleted(version)) {
                    continue;
                }
                boolean found = false;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if(found) {
                    return (GeoAddressRangeAssignmentToGeographicSiteVersionDAO) version;
                }
            }
        }

        return null;
    }

	@Override
	public void setVersionObject(GeoAddressRangeAssignmentToGeographicSiteVersion version) {

		// The cast means a version of any other implementation class throws a ClassCastException.
		biVersion = (GeoAddressRangeAssignmentToGeographicSiteVersionDAO) version;
	}
	
	@Override
	public void copyToVersionObject(Version versionObject)
    {

        // Both ignore flags are raised for the copy and lowered on every exit path. A new version
        // gets copyTo(version), and an existing one gets copyTo(version, true).
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if(isNew(versionObject))
            copyTo((GeoAddressRangeAssignmentToGeographicSiteBaseDAO)versionObject);
        else
            copyTo((GeoAddressRangeAssignmentToGeographicSiteBaseDAO)versionObject, true);
        if(!isNew(versionObject)){
        	
        	    // An existing version of an object that is not dirty returns early, after
        	    // restoring both flags.
        	    if(!isDirty())
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet2 = null;
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();

                dirtySet2 = getDirtyAttributeNames(this);
                java.util.Iterator iter2 = dirtySet2.iterator();
                while(iter2.hasNext()) 
                {
                    String dirtyAttribute2 = (String)iter2.next();
                    dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
                }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		
        ((GeoAddressRangeAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((GeoAddressRangeAssignmentToGeographicSiteBaseDAO)versioned);
        ((GeoAddressRangeAssignmentToGeographicSiteDAO)versioned).setUpdateDirtyFields(true);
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
	 * The collection is kept as given. It is applied and set to null by the next prePersist, or by
	 * a preUpdate(event) that takes the versioning path.
	 */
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

	/**
	 * preUpdate(event) consumes this flag and resets it to false.
	 */
	public boolean isVersionRemoved() {
			return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
			this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code of the most recent callback, as listed at the lifeCycleStatus field.
	 */
	public int getCurrentLifeCycleStatus() {
			return lifeCycleStatus;
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) 
    {
        super.aboutToUpdate(event);
    }
    
    public void setIsForTransfer(Boolean isForTransfer)
    {
    	this.isForTransfer = isForTransfer;
    }
    
    /**
     * A Boolean object is returned, so a caller that stored null gets null back.
     */
    public Boolean isForTransfer()
    {
    	return this.isForTransfer;
    }
    /**
     * The Boolean is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
      this.updateDirtyFields = updateDirtyFields;
    }
    
  @Override
  public void aboutToInsert(DescriptorEvent event)
  {
      super.aboutToInsert(event);
      // The assignment runs after the superclass callback, so this value is the one left in
      // entityClass.
      entityClass = "GeoAddressRangeAssignmentToGeographicSiteDAO";
  }
  
}
