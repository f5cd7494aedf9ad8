/*
 * Maps one IP address assignment row and keeps its versioned attributes in step with a
 * per-business-interaction version object held in biVersion. Getters read from that version when
 * BusinessInteractionUtils.hasVersion reports one, and setters write to both the entity and the
 * version, recording each changed attribute name in dirtyFields while a business interaction is
 * active. The JPA and EclipseLink lifecycle callbacks stamp lifeCycleStatus and drain the pending
 * created, updated and deleted version objects through the entity manager. The getVersionObject
 * variants find the version in getVersions() that belongs to the current business interaction, and
 * most of them cache it in biVersion.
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
import oracle.communications.inventory.api.entity.IPAddressAssignmentToFlowInterfaceVersion;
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
 * Rows share the IPAddressAssignment table and are told apart by the discriminator value given
 * here; InventoryCustomizer is applied to the descriptor.
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToFlowInterface")
@Table(name="IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressAssignmentToFlowInterfaceDAO")

public class IPAddressAssignmentToFlowInterfaceDAO extends IPAddressAssignmentToFlowInterfaceBaseDAO {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction, filled by getVersionObject,
	 * getVersionObjectWithDeleted and setVersionObject, and read directly by the getters and
	 * setters below.
	 */
	protected transient IPAddressAssignmentToFlowInterfaceVersionDAO biVersion = null;
	/**
	 * Raised around business interaction disassociation in preRemove and around both copy methods,
	 * then lowered again.
	 */
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs, so preUpdate(DescriptorEvent) does nothing if it is
	 * invoked during that call.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: when no pending collections exist, the next preUpdate(DescriptorEvent) clears
	 * it and only calls the base handler.
	 */
	protected transient boolean versionRemoved = false;

	/**
	 * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Pending version objects, set through the setters below and drained then nulled by
	 * prePersist() and preUpdate(DescriptorEvent); any non-null one sends
	 * preUpdate(DescriptorEvent) straight to the base handler.
	 */
	protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Boolean wrappers, so unlike the primitive flags these can also hold null.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of versioned attributes set during a business interaction; cleared on load, copied
     * across on merge and added to the names reported as dirty.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();

	/**
	 * When false, the versioned setters skip recording names in dirtyFields; copyToVersionedObject
	 * turns it off on its target while copying.
	 */
	protected transient boolean updateDirtyFields = true;
	
    /**
     * Default constructor.
     */
    public IPAddressAssignmentToFlowInterfaceDAO() {
        UserEnvironment env = null;

        // New items start hidden.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// The result is the base class's set with every recorded dirtyFields name added to it.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

    @Override
    public void postLoad() {
    	// Clearing dirtyFields here means freshly loaded values are not reported as changes.
    	lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

	@Override
	public void preRemove() {
    	lifeCycleStatus = 1;
        // Log updates made on read-only items.
        if (BusinessInteractionUtils.isReadOnly(this)){
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // Versioning is flagged off only for the disassociation step and restored before the base
        // removal handling runs.
        setIgnoreVersion(true);
        // Only items that are not ACTIVE are disassociated from the business interaction.
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);

        super.preRemove();


    }

    @Override
    public void prePersist() {
    	lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this)){
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // Store pending version objects.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Created objects are persisted and updated ones merged; each collection is then nulled so
        // no later callback stores them a second time. The deleted collection is left as it is
        // here.
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
        {
            Iterator it = this.createdObjectsForVersioning.iterator();

            while (it.hasNext())
            {
                jpaEM.persist(it.next());
            }

            this.createdObjectsForVersioning = null;
        }

        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
        {
            Iterator it = this.updatedObjectsForVersioning.iterator();
            while (it.hasNext())
            {
                jpaEM.merge(it.next());
            }

            this.updatedObjectsForVersioning = null;
        }

    	super.prePersist();

    }

    @Override
    public void preUpdate() {
    	lifeCycleStatus = 3;
        // The flag is lowered again after the base call returns.
        inPreUpdate = true;
    	super.preUpdate();
    	inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
    	// The inherited useWrapper flag is raised before the base insert handling runs.
    	useWrapper = true;
    	super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
    	super.postMerge(event);

        // Re-adds the cached version to the merged entity's versions; the contains check stops
        // duplicates, and nothing is added when getVersions() returns null.
        if (biVersion != null){
             // Add the current version to the versions if not already there
            if (getVersions() != null
                    && !getVersions().contains(biVersion)){
                getVersions().add(biVersion);

            }
        }
        // The event's original object is cast to this class, and its recorded names are copied so
        // the merged copy still reports the same dirty attributes.
        IPAddressAssignmentToFlowInterfaceDAO originalObject = (IPAddressAssignmentToFlowInterfaceDAO) event.getOriginalObject();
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

        // Skip processing when called from within preUpdate() or for deleted entities.
        if (!inPreUpdate) {
            if (!isDeleted()) {
                UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
                // Any non-null value under this session property key makes the method return
                // without calling the base handler.
                Object flag = uow.getProperties().get("recalculateChangeSet");
                // Skip when the session is flagged to recalculate the change set.
                if (flag != null) {
                    return;
                }

                // The versioning block runs only when all three pending collections are null;
                // otherwise the else branch just delegates to the base handler.
                if ((deletedObjectsForVersioning == null) && (updatedObjectsForVersioning == null) &&
                    (createdObjectsForVersioning == null)) {
                    if (versionRemoved) {
                        versionRemoved = false;
                        super.preUpdate(event);
                        return;
                    }

                    updateVersion = true;

                    // Nothing to version if nothing changed.
                    if (!isDirty()) {
                        updateVersion = false;
                        return;
                    }

                    // Log updates made on read-only items.
                    if (BusinessInteractionUtils.isReadOnly(this)) {
                        updateVersion = false;
                        BusinessInteractionUtils.logUpdateOnReadOnly(this);
                    }

                    // The base handler runs before preStoreVersioned, and the pending objects are
                    // then drained in the order remove, merge, persist, each collection being
                    // nulled once handled.
                    super.preUpdate(event);

                    BusinessInteractionUtils.preStoreVersioned(this);

                    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                    if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                        Iterator it = deletedObjectsForVersioning.iterator();

                        while (it.hasNext()) {
                            jpaEM.remove(it.next());
                        }

                        deletedObjectsForVersioning = null;
                    }

                    if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
                        Iterator it = updatedObjectsForVersioning.iterator();
                        while (it.hasNext()) {
                            jpaEM.merge(it.next());
                        }

                        updatedObjectsForVersioning = null;
                    }

                    if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
                        Iterator it = createdObjectsForVersioning.iterator();
                        while (it.hasNext()) {
                            jpaEM.persist(it.next());
                        }

                        createdObjectsForVersioning = null;
                    }

                    // Lowered at the end of the block, so updateVersion is true only while it
                    // runs.
                    updateVersion = false;

                } else {
                    super.preUpdate(event);
                }
            }
        }
    }





	@Override
	public Date getStateExpiry()
    {
        // When a version exists for the current context the value comes from biVersion, otherwise
        // from the entity itself; the other versioned getters below follow the same rule.
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getStateExpiry();
        }
        return super.getStateExpiry();
    }

	@Override
    public void setStateExpiry(Date stateExpiry)
    {
        // The entity's own field is set first and the version copy second, so both hold the same
        // value.
        super.setStateExpiry(stateExpiry);
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setStateExpiry(stateExpiry);
        }
        // Names are recorded only while updateDirtyFields is on and a business interaction is set;
        // for example setStateExpiry(d) with no business interaction updates the fields but leaves
        // dirtyFields unchanged.
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()) != null)dirtyFields.add("stateExpiry");
    }

	@Override
	public Date getStartDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getStartDate();
        }
        return super.getStartDate();
    }

	@Override
	public Date getEndDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getEndDate();
        }
        return super.getEndDate();
    }

	@Override
    public AssignmentState getAdminState()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getAdminState();
        }
        return super.getAdminState();
    }

	@Override
    public void setAdminState(AssignmentState adminState)
    {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setAdminState(adminState);
        }
        // Recording "adminState" here makes it appear in getDirtyAttributeNames until the next
        // postLoad.
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()) != null)
        	dirtyFields.add("adminState");
    }

	@Override
    public ObjectState getObjectState()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getObjectState();
        }
        return super.getObjectState();
    }

	@Override
    public void setObjectState(ObjectState objectState)
    {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setObjectState(objectState);
        }
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()) != null)
        	dirtyFields.add("objectState");
    }

	@Override
    public Activity getActivity()
    {
	    if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getActivity();
        }
        return super.getActivity();
    }

	@Override
    public void setActivity(Activity activity)
    {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setActivity(activity);
        }
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()) != null)
        	dirtyFields.add("activity");
    }

	/**
	 * Same read rule as above, applied to a primitive boolean.
	 */
	@Override
    public boolean getMaster()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getMaster();
        }
        return super.getMaster();
    }

	@Override
    public void setMaster(boolean master)
    {
        super.setMaster(master);
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setMaster(master);
        }
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()) != null)
        	dirtyFields.add("master");
    }


	/**
	 * Read from the version when one exists, like the other versioned getters.
	 */
	@Override
    public Date getCreatedDate()
    {
	    if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

	@Override
    public String getCreatedUser()
    {
	    if (BusinessInteractionUtils.hasVersion(this))
        {
            return this.biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

	@Override
    public void setCreatedUser(String createdUser)
    {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this))
        {
            this.biVersion.setCreatedUser(createdUser);
        }
        // Only the user name is recorded here; the created date has no overriding setter in this
        // class.
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction()) != null)
        	dirtyFields.add("createdUser");
    }

    /**
     * Returns the cached version as it stands, with no lookup and no check against the current
     * business interaction, so it may be null.
     */
    @Override
	public IPAddressAssignmentToFlowInterfaceVersionDAO getCurrentVersionObject() {
        return this.biVersion;
     }

    @Override
	public IPAddressAssignmentToFlowInterfaceVersionDAO getVersionObject(
			boolean returnDeleted) {
		// With returnDeleted true and a cached version that is deleted, that version is returned
		// as is; with returnDeleted false the normal lookup runs; every other case goes to
		// getVersionObjectWithDeleted.
		if (returnDeleted && this.biVersion != null
				&& isDeleted(this.biVersion)) {
			return this.biVersion;
		} else if (!returnDeleted) {
			return getVersionObject();
		} else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

    @Override
	public IPAddressAssignmentToFlowInterfaceVersionDAO getVersionObject() {
    	// No user environment or no business interaction yields null without touching the cache.
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null)
        {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null)
        {
            return null;
        }

        // The cache is kept only if it is not deleted, belongs to a business interaction with the
        // same oid, and has an entity id above zero; otherwise it is dropped and the versions are
        // scanned.
        if (this.biVersion != null)
        {
            if (isDeleted(this.biVersion)) this.biVersion = null;
            else
            {
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && (this.biVersion.getEntityId() > 0))
                {
                    return this.biVersion;
                }
                else
                {
                    this.biVersion = null;
                }
            }
        }

        Collection<IPAddressAssignmentToFlowInterfaceVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
            for (java.util.Iterator<IPAddressAssignmentToFlowInterfaceVersion> i = theVersions.iterator(); i.hasNext();)
            {
                IPAddressAssignmentToFlowInterfaceVersion version = i.next();
                // Deleted versions are skipped in this scan.
                if (isDeleted(version)) continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI =(BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null)
                {
                    // A version matches when its business interaction has the current oid, or,
                    // having none, when its validity starts exactly when the current business
                    // interaction's validity ends; for example a version starting at T matches an
                    // interaction ending at T.
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else
                {
                    //get version where start date == BI end date
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                }
                if (found)
                {
                    // The first match in iteration order is cached and returned.
                    this.biVersion = (IPAddressAssignmentToFlowInterfaceVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        return null;
	}

	/**
	 * Same cache check and matching as getVersionObject, except that the scan below also considers
	 * deleted versions.
	 */
	private IPAddressAssignmentToFlowInterfaceVersionDAO getVersionObjectWithDeleted(
			boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		if (this.biVersion != null) {
			// A deleted cached version is still dropped, so only the scan can return a deleted
			// one.
			if (isDeleted(this.biVersion))
				this.biVersion = null;
			else {
				BusinessInteraction previousBI = (BusinessInteraction) this.biVersion
						.getBusinessInteraction();
				if (previousBI != null
						&& previousBI.getOid().equals(bi.getOid())
						&& (this.biVersion.getEntityId() > 0)) {
					return this.biVersion;
				} else {
					this.biVersion = null;
				}
			}
		}

		Collection<IPAddressAssignmentToFlowInterfaceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (java.util.Iterator<IPAddressAssignmentToFlowInterfaceVersion> i = theVersions
					.iterator(); i.hasNext();) {
				IPAddressAssignmentToFlowInterfaceVersion version = i.next();
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					// get version where start date == BI end date
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					this.biVersion = (IPAddressAssignmentToFlowInterfaceVersionDAO) version;
					return this.biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Matches exactly as getVersionObject does and skips deleted versions, but neither reads nor
	 * updates biVersion.
	 */
	@Override
	public IPAddressAssignmentToFlowInterfaceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		Collection<IPAddressAssignmentToFlowInterfaceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (java.util.Iterator<IPAddressAssignmentToFlowInterfaceVersion> i = theVersions
					.iterator(); i.hasNext();) {
				IPAddressAssignmentToFlowInterfaceVersion version = i.next();
				if (isDeleted(version))
					continue;
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else {
					// get version where start date == BI end date
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}
				if (found) {
					return (IPAddressAssignmentToFlowInterfaceVersionDAO) version;
				}
			}
		}
		return null;
	}

	@Override
	public void setVersionObject(IPAddressAssignmentToFlowInterfaceVersion version) {
		// The cast throws ClassCastException for any version that is not of the DAO type.
		this.biVersion = (IPAddressAssignmentToFlowInterfaceVersionDAO) version;
	}


	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both the entity's version flag and the version object's lifecycle flag are raised during
		// the copy, and every path restores both to false.
		setIgnoreVersion(true);

		// Ignore lifecycle tracking on the version object while copying.
		boolean ignoreLifeCycleManaged = true;
		versionObject.setIgnoreLifeCycleManaged(ignoreLifeCycleManaged);

		// A new version object gets the full copyTo; an existing one gets copyTo with the extra
		// true argument.
		if (isNew(versionObject)) {
			copyTo((IPAddressAssignmentToFlowInterfaceBaseDAO)versionObject);
		    } else {
			copyTo((IPAddressAssignmentToFlowInterfaceBaseDAO)versionObject, true);
			if (isDirty()) {
				Set<String> dirtySet = null;
				HashMap<String, String> dirtyMap = new HashMap();
				 dirtySet =  getDirtyAttributeNames(this);
				 for (String dirtyAttribute : dirtySet)
					 {
					dirtyMap.put(dirtyAttribute, dirtyAttribute);
				 }
			} else {
				// A clean entity restores both flags and returns here.
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
		}
        versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((IPAddressAssignmentToFlowInterfaceDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		// copy the primitive fields to the versioned object
		copyPrimitiveTypesTo((IPAddressAssignmentToFlowInterfaceBaseDAO)versioned);
		((IPAddressAssignmentToFlowInterfaceDAO)versioned).setUpdateDirtyFields(true);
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
	public Collection getCreatedObjectsForVersioning()
    {
        return this.createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning()
    {
        return this.updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning()
    {
        return this.deletedObjectsForVersioning;
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

	/**
	 * Read and cleared by preUpdate(DescriptorEvent); see the field for how it is used.
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code stamped by the last callback, using the numbering given at the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	/**
	 * Delegates straight to the base handler.
	 */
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

	/**
	 * The Boolean is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
			// Set after the base handling, so this value is the one that stays in place for the
			// insert.
			entityClass = "IPAddressAssignmentToFlowInterfaceDAO";
	}
}
