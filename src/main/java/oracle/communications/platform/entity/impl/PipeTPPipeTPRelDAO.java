/*
 * Persists a relationship between pipe termination points, and routes reads and writes of its
 * attributes through a per-business-interaction version object when one applies. Getters ask
 * BusinessInteractionUtils.hasVersion and then read either the cached biVersion or the base field.
 * Setters write the base field, mirror the value into biVersion, and record the attribute name in
 * dirtyFields while a business interaction is current. The JPA and EclipseLink lifecycle callbacks
 * record a status code and flush pending collections of created, updated and deleted versioning
 * objects through the entity manager. The version lookups match versions to the current
 * interaction and cache the result, and the two copy methods move state between entity and version
 * with versioning switched off during the copy.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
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
import oracle.communications.inventory.api.entity.PipeTPPipeTPRelVersion;
import oracle.communications.inventory.api.entity.PipeTPRelType;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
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
@Entity(name = "PipeTPPipeTPRel")
@Table(name = "PipeTPPipeTPRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PipeTPPipeTPRelDAO")
public class PipeTPPipeTPRelDAO extends PipeTPPipeTPRelBaseDAO
{
    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction, set by the version lookups or
     * setVersionObject. Lookups drop it when it is deleted or belongs to another interaction.
     * Being transient, it and the fields below live only in this in-memory instance.
     */
    protected transient PipeTPPipeTPRelVersionDAO biVersion = null;
    /**
     * Raised around the copy methods and around disassociation in preRemove, and lowered again
     * afterwards.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true by prePersist and during the versioning branch of preUpdate(event). That branch
     * sets it back to false when nothing is dirty, when the entity is read-only, or once the
     * pending objects are flushed.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate runs the base preUpdate, so that preUpdate(event)
     * returns at once if it runs during that call.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When set, the next preUpdate(event) with nothing pending clears it and runs only the base
     * preUpdate, skipping all versioning work for that one update.
     */
    protected transient boolean versionRemoved = false;
    protected transient int lifeCycleStatus = 0; // 0 = post load, 1 = pre remove, 2 = pre persist, 3 = pre update, 4 = pre persist event, 5 = pre update event, 6 = changed by postmerge
    /**
     * Pending versioning objects. Null means nothing is pending. preUpdate(event) only does
     * versioning work when all three are null, and each collection is set back to null once it is
     * flushed.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Stored and returned by its accessors; nothing else in this class reads it.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Attribute names written through the overriding setters while a business interaction is
     * current. They are added to getDirtyAttributeNames, cleared by postLoad and merged from the
     * original object in postMerge.
     */
    protected transient java.util.HashSet<String> dirtyFields = new java.util.HashSet<String>();
    /**
     * copyToVersionedObject turns this off on the target, so values copied from a version are not
     * recorded as user changes.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Default Constructor
     */
    public	PipeTPPipeTPRelDAO()
	{
        UserEnvironment env = null;
        /* BEGIN BI Support */
        this.visibility = BusinessInteractionItemVisibility.HIDE;
        /* END BI Support */
	}

    /**
     * The copy starts from the no-argument constructor, so it has HIDE visibility and empty
     * transient state before copyTo runs on it.
     */
    public Object clone() {
    	PipeTPPipeTPRelDAO obj = new PipeTPPipeTPRelDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Adds the locally tracked names to the set returned by the base class. For example, base
     * {"owner"} plus dirtyFields {"relType"} gives {"owner", "relType"}. Duplicates collapse
     * because the result is a Set.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * A freshly loaded instance starts with no locally tracked dirty names and status 0, both
     * reset before the base postLoad runs.
     */
    public void postLoad() {
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();

    }

    /**
     * When entity is removed.
     * */
    @Override
    public void preRemove() {
    	
        this.lifeCycleStatus = 1;
        // A read-only entity is only logged here; removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // getObjectState may read from biVersion, so the ACTIVE test sees the versioned state when
        // a version exists. Only non-active objects are detached from their business interaction.
        this.setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
	        BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);
    	
        super.preRemove();
    }

    @Override
    public void prePersist() {

        this.lifeCycleStatus = 2;
        // As in preRemove, read-only is logged but the persist continues.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // The pending collections are read only after preStoreVersioned returns, so anything it
        // leaves in them is flushed in this same call.
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;
        
        // Created objects are persisted and updated objects merged. The deleted collection is not
        // processed on this path. Nulling each collection after its flush stops a second flush and
        // lets preUpdate(event) see nothing pending.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
        if(this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (Object o: this.createdObjectsForVersioning) {
            	jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o: this.updatedObjectsForVersioning) {
            	jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }

        super.prePersist();
        
    }

    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        // The flag brackets the base call only; preUpdate(event) checks it to skip its own work
        // meanwhile.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
        // The wrapper flag is set before the base postInsert runs, so the base sees it already
        // true.
        this.useWrapper = true;
        super.postInsert(event); }

    @Override
    public void postMerge(DescriptorEvent event) { 
        // After the base merge, the cached version is put back into the versions collection if the
        // merge left it out, so the lookups can still find it. Dirty names tracked on the original
        // object are carried into this merged copy. The cast assumes the original object is also
        // this class.
        this.lifeCycleStatus = 6;
        super.postMerge(event); 
        if (this.biVersion != null && this.getVersions() != null && !this.getVersions().contains(this.biVersion)) {
            this.getVersions().add(this.biVersion);
        }
        PipeTPPipeTPRelDAO originalObject = (PipeTPPipeTPRelDAO) event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    @Override
    public void prePersist(DescriptorEvent event)
    {
        // Only records the status code; all other work is in the base callback.
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        // A deleted entity, or one already inside the no-argument preUpdate, skips all work,
        // including the base preUpdate(event).
        if (this.inPreUpdate || this.isDeleted()) {
            return;
        }

        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // The presence of this unit-of-work property, whatever its value, makes the callback skip
        // all work, including the base call.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // Versioning work is only done when no versioning objects are pending
        if (this.deletedObjectsForVersioning == null && this.updatedObjectsForVersioning == null && this.createdObjectsForVersioning == null) {

            // A pending version removal is consumed here. The base update runs once without any
            // version bookkeeping, and the next update behaves normally.
            if (this.versionRemoved) {
                this.versionRemoved = false;
                super.preUpdate(event);
                return;
            }

            this.updateVersion = true;

            // Nothing changed, so the base preUpdate(event) is not run either.
            if (!isDirty()) {
                this.updateVersion = false;
                return;
            }
            // Read-only is logged and updateVersion is cleared, but the base update and
            // preStoreVersioned still run below.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                this.updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            super.preUpdate(event);

            // Runs after the base update, so the pending collections it may fill are flushed below
            // in the same call.
            BusinessInteractionUtils.preStoreVersioned(this);

            JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

            // Flush order is deletions, then merges, then new objects. Each collection is nulled
            // after its loop.
            if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty())
            {
                for (Object o: this.deletedObjectsForVersioning) {
                    jpaEM.remove(o);
                }
                this.deletedObjectsForVersioning = null;
            }

            if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
            {
                for (Object o: this.updatedObjectsForVersioning) {
                    jpaEM.merge(o);
                }
                this.updatedObjectsForVersioning = null;
            }

            if(this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
                for (Object o: this.createdObjectsForVersioning) {
                    jpaEM.persist(o);
                }
                this.createdObjectsForVersioning = null;
            }

            this.updateVersion = false;
        } else {
            // Some versioning objects were already pending, so only the base update runs and the
            // pending collections are left as they are.
            super.preUpdate(event);
        }
    }

    /**
     * When hasVersion reports a version, the value comes from biVersion; otherwise it comes from
     * the base field. The other getters follow the same pattern, except getAdminState.
     */
    public PipeTPRelType   getRelType() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getRelType();
        } else {
            return super.getRelType();
        }
    }

    public void   setRelType(PipeTPRelType relType)  {
        // The base field is always written, the version only when one exists. The name is recorded
        // only when updateDirtyFields is on and a business interaction is current. For example,
        // inside an interaction with a version, setRelType(t) sets both copies and adds "relType".
        super.setRelType(relType);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setRelType(relType);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("relType");
        }
    }
    /**
     * No date or lastModifiedUser setter is overridden in this class, so writes to those fields
     * are not mirrored into biVersion or dirtyFields here.
     */
    public Date   getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    public Date   getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    public Date   getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }
    }

    public String   getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        } else {
            return super.getLastModifiedUser();
        }
    }

    public Date   getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    public String   getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }

    public void   setCreatedUser(String createdUser)  {
        // createdUser is the only audit field whose setter this class overrides, so it alone is
        // mirrored and tracked.
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("createdUser");
        }
    }
    public String   getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPartition();
        } else {
            return super.getPartition();
        }
    }

    public void   setPartition(String partition)  {
        // Same mirror-and-track pattern as setRelType, recording "partition".
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPartition(partition);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("partition");
        }
    }
    public String   getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getOwner();
        } else {
            return super.getOwner();
        }
    }

    public void   setOwner(String owner)  {
        // Same mirror-and-track pattern, recording "owner".
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setOwner(owner);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("owner");
        }
    }
    public String   getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getPermissions();
        } else {
            return super.getPermissions();
        }
    }

    public void   setPermissions(String permissions)  {
        // Same mirror-and-track pattern, recording "permissions".
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setPermissions(permissions);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("permissions");
        }
    }
    public InventoryState   getAdminState() {
        // Unlike the other getters, admin state is always read from the base field, even though
        // setAdminState also writes it into the version.
        return super.getAdminState();
    }

    public void   setAdminState(InventoryState adminState)  {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("adminState");
        }
    }
    /**
     * preRemove uses this getter, so its ACTIVE test follows the version's state when a version
     * exists.
     */
    public ObjectState   getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }

    public void   setObjectState(ObjectState objectState)  {
        // Same mirror-and-track pattern, recording "objectState".
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("objectState");
        }
    }
    public Activity   getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        } else {
            return super.getActivity();
        }
    }

    public void   setActivity(Activity activity)  {
        // Same mirror-and-track pattern, recording "activity".
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
        }
    }
    public PipeTerminationPoint   getParentPipeTerminationPoint() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getParentPipeTerminationPoint();
        } else {
            return super.getParentPipeTerminationPoint();
        }
    }

    public void   setParentPipeTerminationPoint(PipeTerminationPoint parentPipeTerminationPoint)  {
        // Same mirror-and-track pattern, recording "parentPipeTerminationPoint".
        // copyToVersionObject checks for this name.
        super.setParentPipeTerminationPoint(parentPipeTerminationPoint);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setParentPipeTerminationPoint(parentPipeTerminationPoint);
        }

        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("parentPipeTerminationPoint");
        }
    }
    /**
     * Returns the cache as it stands, with no lookup, so it can be null or belong to another
     * interaction.
     */
    public PipeTPPipeTPRelVersionDAO getCurrentVersionObject() { return this.biVersion; }
    public PipeTPPipeTPRelVersionDAO getVersionObject(boolean returnDeleted) {
        // A cached deleted version is returned only when deleted versions are asked for. With
        // false, the normal lookup runs. With true and no deleted cache, the lookup that also
        // accepts deleted versions runs.
        if(returnDeleted && this.biVersion != null && isDeleted(this.biVersion)) {
            return this.biVersion;
        }

        if(!returnDeleted) {
            return getVersionObject();
        }

        return getVersionObjectWithDeleted(returnDeleted);
    }

    public PipeTPPipeTPRelVersionDAO getVersionObject() {

        // Get current user environment
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment or a current business interaction there is nothing to match
        // against, so the lookup returns null and leaves the cache as it is.
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                // The cache is reused only when it belongs to the same interaction oid and has a
                // positive entity id. Otherwise it is cleared and the versions are scanned again.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
                    return this.biVersion;
                } else {
                    this.biVersion = null;
                }
            }
        }

        if(this.biVersion == null) {

            // A version tied to an interaction matches only the same oid. A version with no
            // interaction matches when its validFor start equals the interaction's validFor end.
            // For example, an interaction valid until date D matches an unowned version starting
            // at D. The first match in iteration order is cached and returned.
            Collection<PipeTPPipeTPRelVersion> theVersions = getVersions();
            // Let's do some matching between those time periods
            if (!Utils.isEmpty(getVersions())) {
                for (PipeTPPipeTPRelVersion version : theVersions) {

                    if (isDeleted(version)) {
                        continue;
                    }

                    LifeCycleManaged lcm = (LifeCycleManaged) version;
                    boolean found = false;

                    // Check if version created with this BI
                    BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                    TimePeriod tp = lcm.getValidFor();
                    if (versionBI != null) {
                        if (versionBI.getOid().equals(bi.getOid())) {
                            found = true;
                        }
                    } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }


                    if (found==true) {
                        this.biVersion  =  (PipeTPPipeTPRelVersionDAO) version;
                        return this.biVersion;
                    }
                }
            }
        }

        // No match leaves biVersion null if it was cleared above.
        return null;
    }

    /*Like getVersionObject, but also matches versions that are deleted*/
    private PipeTPPipeTPRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

        // Get current user environment
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Follows getVersionObject, except that the scan below does not skip deleted versions, so
        // a deleted version can be cached. A deleted cached version is still dropped first.
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
                    return this.biVersion;
                } else {
                    this.biVersion = null;
                }
            }
        }

        if(this.biVersion == null) {

            Collection<PipeTPPipeTPRelVersion> theVersions = getVersions();
            // Let's do some matching between those time periods
            if (!Utils.isEmpty(getVersions())) {
                for (PipeTPPipeTPRelVersion version : theVersions) {

                    LifeCycleManaged lcm = (LifeCycleManaged) version;
                    boolean found = false;

                    // Check if version created with this BI
                    BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                    TimePeriod tp = lcm.getValidFor();
                    if (versionBI != null) {
                        if (versionBI.getOid().equals(bi.getOid())) {
                            found = true;
                        }
                    } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }


                    if (found==true) {
                        this.biVersion  =  (PipeTPPipeTPRelVersionDAO) version;
                        return this.biVersion;
                    }
                }
            }
        }

        return null;
    }

    // Like getVersionObject but without using or updating the cached biVersion
    public PipeTPPipeTPRelVersionDAO getNonTransientVersionObject() {

        // Get current user environment
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        // Returns null without a user environment or current business interaction. The matching
        // rule below is the same as in getVersionObject, with the first non-deleted match
        // returned.
        if (bi == null) {
            return null;
        }

        Collection<PipeTPPipeTPRelVersion> theVersions = getVersions();
        // Let's do some matching between those time periods
        if (!Utils.isEmpty(getVersions())) {
            for (PipeTPPipeTPRelVersion version : theVersions) {

                if (isDeleted(version)) {
                    continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                // Check if version created with this BI
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }


                if (found==true) {
                    return (PipeTPPipeTPRelVersionDAO) version;
                }
            }
        }

        return null;
    }

    public void setVersionObject(PipeTPPipeTPRelVersion version) {
        // The cast throws ClassCastException for any other implementation of the version
        // interface.
        this.biVersion = (PipeTPPipeTPRelVersionDAO) version;
    }


    public void copyToVersionObject(Version versionObject) {
        // Both ignore flags stay raised for the whole copy and are lowered on both exit paths. A
        // new version gets the full copyTo; an existing one gets the two-argument copyTo variant.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

       if (isNew(versionObject)) {
    	   this.copyTo( (PipeTPPipeTPRelBaseDAO) versionObject);
       } else {
    	   this.copyTo( (PipeTPPipeTPRelBaseDAO) versionObject, true);
       }

       // The parent termination point is always copied into a new version. For an existing version
       // it is copied only when the entity is dirty and "parentPipeTerminationPoint" is among the
       // dirty names. A clean entity returns early.
       if (isNew(versionObject)) {
                     ( (PipeTPPipeTPRelBaseDAO) versionObject).setParentPipeTerminationPoint(this.getParentPipeTerminationPoint());
                 }    else if (this.isDirty() == false) {
                     versionObject.setIgnoreLifeCycleManaged(false);
                     this.setIgnoreVersion(false);
                     return;
                 } else {
                 java.util.Set<String> dirtySet2 = null;
                         // Maps each dirty name to itself, so the check below is a plain
                         // membership lookup.
                         java.util.HashMap<String, String> dirtyMap2 = new java.util.HashMap<>();

                         dirtySet2 = this.getDirtyAttributeNames(this);

                         for (String dirtyAttribute2: dirtySet2) {
                             dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
                         }

                          if (dirtyMap2.get("parentPipeTerminationPoint") != null) {
                ( (PipeTPPipeTPRelBaseDAO) versionObject).setParentPipeTerminationPoint(this.getParentPipeTerminationPoint());
             }                          
                 }       
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }

    public void copyToVersionedObject(Versioned versioned) {
        ((PipeTPPipeTPRelDAO)versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        this.copyPrimitiveTypesTo((PipeTPPipeTPRelBaseDAO) versioned);

        // A non-null parent is replaced by the result of its connect() call before assignment;
        // null is copied as is.
        if (this.getParentPipeTerminationPoint() != null) {
            ((PipeTPPipeTPRelBaseDAO) versioned).setParentPipeTerminationPoint((PipeTerminationPoint) this.getParentPipeTerminationPoint().connect());
        } else {
            ((PipeTPPipeTPRelBaseDAO) versioned).setParentPipeTerminationPoint(this.getParentPipeTerminationPoint());
        }        

        ((PipeTPPipeTPRelDAO)versioned).setUpdateDirtyFields(true);

        // Both ignore flags are lowered after the target's dirty tracking has been switched back
        // on.
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }


    // Toggle versioning behaviours
    public boolean isIgnoreVersion() { return this.ignoreVersion; }
    /**
     * Callers in this class set it true before a block and false after it, rather than restoring
     * an earlier value.
     */
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * Filled by callers outside this class and drained by prePersist or preUpdate(event). Null
     * means nothing is pending.
     */
    public Collection getCreatedObjectsForVersioning() { return this.createdObjectsForVersioning; }
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) { this.createdObjectsForVersioning = createdObjectsForVersioning; }
    public Collection getUpdatedObjectsForVersioning() { return this.updatedObjectsForVersioning; }
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) { this.updatedObjectsForVersioning = updatedObjectsForVersioning; }
    public Collection getDeletedObjectsForVersioning() { return this.deletedObjectsForVersioning; }
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) { this.deletedObjectsForVersioning = deletedObjectsForVersioning; }

    /**
     * Setting this true makes the next qualifying preUpdate(event) skip versioning once.
     */
    public boolean isVersionRemoved() { return versionRemoved; }
    public void setVersionRemoved(boolean versionRemoved) { this.versionRemoved = versionRemoved; }
    /**
     * Returns the code written by the most recent lifecycle callback, using the legend on the
     * field.
     */
    public int getCurrentLifeCycleStatus() { return lifeCycleStatus; }


    /**
     * Only delegates to the base callback.
     */
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);

    }

    /**
     * Only stored here; nothing in this class reads it.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
         return this.isForTransfer;
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }


    @Override
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToInsert(event);
        // The class name string is assigned after the base aboutToInsert returns.
        this.entityClass = "PipeTPPipeTPRelDAO";
    }

}
