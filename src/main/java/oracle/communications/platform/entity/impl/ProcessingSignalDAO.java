/*
 * Maps a processing signal whose attribute getters read from a per-business-interaction version
 * object when one applies, and whose setters write both the base fields and that version. The
 * version is looked up through the current user environment's business interaction and cached in
 * biVersion. Persistence callbacks record a numeric lifeCycleStatus and, during persist and
 * update, flush queued created, updated and deleted version objects through the JPA entity
 * manager. Setters called while a business interaction is active record attribute names in
 * dirtyFields, and getDirtyAttributeNames adds those names to the base dirty set.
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
import oracle.communications.inventory.api.entity.ProcessingSignalType;
import oracle.communications.inventory.api.entity.ProcessingSignalVersion;
import oracle.communications.inventory.api.entity.SignalRelType;
import oracle.communications.inventory.api.entity.TransmissionSignalType;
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
 * Mapped to the ProcessingSignal table and told apart from other rows of the hierarchy by the
 * discriminator value ProcessingSignalDAO, the same string aboutToInsert writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "ProcessingSignal")
@Table(name = "ProcessingSignal")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue("ProcessingSignalDAO")
public class ProcessingSignalDAO extends ProcessingSignalBaseDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction. The lookup methods and setVersionObject
     * set it, and the lookups clear it when it is deleted or belongs to another interaction.
     * postMerge adds it back into the merged object's versions.
     */
    protected transient
    ProcessingSignalVersionDAO    biVersion                      =         null;
    /**
     * Raised only for short spans: around the disassociation in preRemove and around the copies in
     * copyToVersionObject and copyToVersionedObject. It is exposed through isIgnoreVersion.
     */
    protected transient
    boolean                       ignoreVersion                  =         false;
    /**
     * Set true in prePersist and while preUpdate(event) evaluates isDirty and flushes version
     * objects; preUpdate(event) resets it to false on each path that gets past its early returns.
     */
    protected transient
    boolean                       updateVersion                  =         false;
    /**
     * True only while the no-argument preUpdate runs its super call, so a preUpdate(event) fired
     * inside that span does nothing beyond setting its status code.
     */
    protected transient
    boolean                       inPreUpdate                    =         false;
    /**
     * When set, the next preUpdate(event) that finds no queued version objects clears it and only
     * calls super, skipping the dirty check and the flush.
     */
    protected transient
    boolean                       versionRemoved                 =         false;
    /**
     * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient
    int                           lifeCycleStatus                =         0;
    /**
     * Queued version-related objects. prePersist persists the created ones and merges the updated
     * ones. preUpdate(event) removes the deleted, merges the updated and persists the created, in
     * that order. Each collection is set to null once it has been flushed.
     */
    protected transient
    Collection                    createdObjectsForVersioning    =         null;
    protected transient
    Collection                    updatedObjectsForVersioning    =         null;
    protected transient
    Collection                    deletedObjectsForVersioning    =         null;
    protected transient
    Boolean                       isForTransfer                  =         false;
    protected transient
    Boolean                       isForBICopyTo                  =         false;
    /**
     * Names of attributes changed through the setters while a business interaction is active.
     * postLoad clears it, postMerge adds the original object's names, and getDirtyAttributeNames
     * reports it.
     */
    protected transient
    HashSet<String>               dirtyFields                    =         new HashSet<String>();    
    /**
     * When false, setters still write values but record no attribute names. copyToVersionedObject
     * lowers it on the target so that copied values are not counted as changes.
     */
    protected transient
    boolean                       updateDirtyFields              =         true;

    public ProcessingSignalDAO() {
        super();
        UserEnvironment env = null;
        // New signals start hidden.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Builds a fresh instance and fills it with copyTo instead of Object.clone, so the copy starts
     * with its own empty dirtyFields set and default transient flags before copyTo runs.
     */
    @Override
    public Object clone() {
        final ProcessingSignalDAO obj = new ProcessingSignalDAO();
        this.copyTo(obj);
        return obj;
    }


    /**
     * Adds this object's recorded names into the set returned by the base class. For example, a
     * base set {"name"} plus dirtyFields {"owner"} gives {"name","owner"}.
     */
    @Override
    public Set<String> getDirtyAttributeNames(final Persistent entity) {
        final Set<String> dirtyAttributeList =
            super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * A freshly loaded object has no pending changes, so the status code and the recorded names
     * are reset before the base handling runs.
     */
    @Override
    public void postLoad() {
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();
    }

    /**
     * A read-only object is only logged here; the removal still goes on. Objects in the ACTIVE
     * state keep their business interaction association, and any other state is disassociated
     * while ignoreVersion is raised.
     */
    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        this.setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * preStoreVersioned runs before the queues are flushed, so anything it queues is persisted or
     * merged in this same call. Created objects go through persist before updated objects go
     * through merge. updateVersion is left true afterwards.
     */
    @Override
    public void prePersist() {
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;
        final JpaEntityManager jpaEM =
            JpaHelper.getEntityManager(this.getPersistenceManager());
        if ((this.createdObjectsForVersioning != null) &&
            !this.createdObjectsForVersioning.isEmpty()) {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if ((this.updatedObjectsForVersioning != null) &&
            !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    /**
     * Brackets the base handling with inPreUpdate so that a preUpdate(event) triggered during it
     * is skipped.
     */
    @Override
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {
    	// Sets the inherited useWrapper flag before the base post-insert handling runs.
    	useWrapper=true;
        super.postInsert(event);
    }

    /**
     * The merged copy may lack the cached version in its versions collection, so it is added back
     * if missing. The names recorded on the original object are then added here, so changes
     * recorded before the merge are still reported by getDirtyAttributeNames.
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        if ((this.biVersion != null) && (this.getVersions() != null)) {
            if (!this.getVersions().contains(this.biVersion)) {
                this.getVersions().add(this.biVersion);
            }
        }
        final ProcessingSignalDAO originalObject =
            (ProcessingSignalDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * Only records status 4 before the base handling.
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * The status is set before any early return, so it reads 5 even when the rest is skipped.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        // Does nothing further when called from inside the no-argument preUpdate or when the
        // entity is deleted.
        if (!this.inPreUpdate && !isDeleted()) {
            final UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
            // A recalculateChangeSet property on the unit of work makes this pass return with no
            // versioning work at all.
            final Object flag =
                uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }
            // The versioning path runs only when no version objects are queued on entry. Otherwise
            // only the base update runs.
            if ((this.deletedObjectsForVersioning == null) &&
                (this.updatedObjectsForVersioning == null) &&
                (this.createdObjectsForVersioning == null)) {
                if (this.versionRemoved) {
                    this.versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }
                // updateVersion is true while isDirty is evaluated. A clean object resets it and
                // returns without calling super.
                this.updateVersion = true;
                if (!this.isDirty()) {
                    this.updateVersion = false;
                    return;
                }
                // A read-only object is logged and has updateVersion turned off, but the update
                // still goes through super and the flush below.
                if (BusinessInteractionUtils.isReadOnly(this)) {
                    this.updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
                // The queues were all null on entry to this branch, so they can only hold objects
                // here if super.preUpdate or preStoreVersioned filled them. They are then flushed
                // as remove, then merge, then persist.
                super.preUpdate(event);
                BusinessInteractionUtils.preStoreVersioned(this);
                final JpaEntityManager jpaEM =
                    JpaHelper.getEntityManager(this.getPersistenceManager());
                if ((this.deletedObjectsForVersioning != null) &&
                    !this.deletedObjectsForVersioning.isEmpty()) {
                    for (Object o : this.deletedObjectsForVersioning) {
                        jpaEM.remove(o);
                    }
                    this.deletedObjectsForVersioning = null;
                }
                if ((this.updatedObjectsForVersioning != null) &&
                    !this.updatedObjectsForVersioning.isEmpty()) {
                    for (Object o : this.updatedObjectsForVersioning) {
                        jpaEM.merge(o);
                    }
                    this.updatedObjectsForVersioning = null;
                }
                if ((this.createdObjectsForVersioning != null) &&
                    !this.createdObjectsForVersioning.isEmpty()) {
                    for (Object o : this.createdObjectsForVersioning) {
                        jpaEM.persist(o);
                    }
                    this.createdObjectsForVersioning = null;
                }
                this.updateVersion = false;
            } else {
                // Update for Processing Signal's BaseDAO attributes.
                super.preUpdate(event);
            }
        }
    }
    
    /**
     * When hasVersion is true the value comes from biVersion, so a reader inside a business
     * interaction sees the version's value instead of the base field. The same pattern holds for
     * each overridden getter below except getAdminState.
     */
    @Override
    public String getId() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getId();
        }
        return super.getId();
    }
    
    /**
     * Writes the base field first, then the version when one applies. For example, setId("A")
     * inside an interaction with updateDirtyFields true leaves both values at "A" and adds "id" to
     * dirtyFields. Each setter below follows the same steps with its own attribute name.
     */
    @Override
    public void setId(final String id) {
        super.setId(id);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setId(id);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("id");
        }
    }
    
    @Override
    public String getName() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getName();
        }
        return super.getName();
    }
    
    /**
     * With no business interaction in the user environment, only the base field changes and no
     * name is recorded.
     */
    @Override
    public void setName(final String name) {
        super.setName(name);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setName(name);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("name");
        }
    }
    
    @Override
    public ProcessingSignalType getProcessingSignalType() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getProcessingSignalType();
        }
        return super.getProcessingSignalType();
    }
    
    @Override
    public void setProcessingSignalType(final ProcessingSignalType processingSignalType) {
        super.setProcessingSignalType(processingSignalType);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setProcessingSignalType(processingSignalType);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("processingSignalType");
        }
    }
    
    /**
     * Like the other getters, it returns the version's signal address when a version applies.
     */
    @Override
    public String getSignalAddress() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getSignalAddress();
        }
        return super.getSignalAddress();
    }
    
    @Override
    public void setSignalAddress(final String signalAddress) {
        super.setSignalAddress(signalAddress);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setSignalAddress(signalAddress);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("signalAddress");
        }
    }
    
    /**
     * Delegates to the version's transmission signal type when one applies.
     */
    @Override
    public TransmissionSignalType getTransmissionSignalType() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getTransmissionSignalType();
        }
        return super.getTransmissionSignalType();
    }
    
    @Override
    public void setTransmissionSignalType(final TransmissionSignalType transmissionSignalType) {
        super.setTransmissionSignalType(transmissionSignalType);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setTransmissionSignalType(transmissionSignalType);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("transmissionSignalType");
        }
    }
    
    /**
     * Reads the child relation type from the version when one applies.
     */
    @Override
    public SignalRelType getChildSignalRelType() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getChildSignalRelType();
        }
        return super.getChildSignalRelType();
    }
    
    @Override
    public void setChildSignalRelType(final SignalRelType childSignalRelType) {
        super.setChildSignalRelType(childSignalRelType);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setChildSignalRelType(childSignalRelType);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("childSignalRelType");
        }
    }
    
    /**
     * The audit and period getters have no matching setter override here, so they are redirected
     * only on read.
     */
    @Override
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }
    
    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }
    
    @Override
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }
    
    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }
    
    /**
     * The created user is the only audit field whose setter is overridden here, so it alone is
     * written to the version and recorded as dirty.
     */
    @Override
    public void setCreatedUser(final String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("createdUser");
        }
    }
    
    /**
     * Partition, owner and permissions follow the same read-from-version and write-to-both
     * pattern.
     */
    @Override
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getPartition();
        }
        return super.getPartition();
    }
    
    @Override
    public void setPartition(final String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPartition(partition);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("partition");
        }
    }
    
    @Override
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getOwner();
        }
        return super.getOwner();
    }
    
    @Override
    public void setOwner(final String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setOwner(owner);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("owner");
        }
    }
    
    @Override
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getPermissions();
        }
        return super.getPermissions();
    }
    
    @Override
    public void setPermissions(final String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPermissions(permissions);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("permissions");
        }
    }
    
    @Override
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStartDate();
        }
        return super.getStartDate();
    }
    
    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getEndDate();
        }
        return super.getEndDate();
    }
    
    /**
     * Unlike the other getters, it always returns the base value, while setAdminState still writes
     * to both the base field and the version.
     */
    @Override
    public InventoryState getAdminState() {
        return super.getAdminState();
    }
    
    @Override
    public void setAdminState(final InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("adminState");
        }
    }
    
    /**
     * preRemove reads this getter, so the version's state decides whether a removal disassociates
     * the signal.
     */
    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getObjectState();
        }
        return super.getObjectState();
    }
    
    @Override
    public void setObjectState(final ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("objectState");
        }
    }
    
    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getActivity();
        }
        return super.getActivity();
    }
    
    @Override
    public void setActivity(final Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
        if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            this.dirtyFields.add("activity");
        }
    }
    
    /**
     * Returns the cache without any lookup, so the result may be null or a version from an earlier
     * interaction.
     */
    @Override
    public ProcessingSignalVersionDAO getCurrentVersionObject() {
        return this.biVersion;
    }

    /**
     * Three cases: if returnDeleted is true and the cached version is deleted, it is returned as
     * is. If returnDeleted is false, the normal lookup skips deleted versions. If returnDeleted is
     * true and the cache is not deleted, a lookup that also accepts deleted versions runs.
     */
    @Override
    public ProcessingSignalVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion)) {
            return this.biVersion;
        } else {
            if (!returnDeleted) {
                /*
                * Calling the previous method. This needs to be called in the
                * case when we don't want to return an old deleted version.
                */
                return getVersionObject();
            } else {
                /*
                * returnDeleted is true and previous version is not deleted.
                * So, get a version again.
                */
                return getVersionObjectWithDeleted(returnDeleted);
            }
        }
    }
    
    /**
     * With no business interaction in the user environment, it returns null and leaves the cache
     * untouched.
     */
    @Override
    public ProcessingSignalVersionDAO getVersionObject() {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        // The cached version is reused only when its interaction has the same oid as the current
        // one and its entity id is positive. In every other case the cache is cleared before the
        // search.
        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                final BusinessInteraction previousBI =
                    (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null) {
                    if (previousBI.getOid().equals(bi.getOid()) &&
                        this.biVersion.getEntityId() > 0) {
                        return this.biVersion;
                    }
                }
                this.biVersion = null;
            }
        }

        final Collection<ProcessingSignalVersion> theVersions =
            this.getVersions();
        boolean found = false;
        // Matching rules, first match wins: a version with an interaction matches by oid. A
        // version with no interaction matches when its validity start equals the current
        // interaction's end date, so a version starting on an interaction's end date D matches
        // that interaction. The match is cached.
        if (!Utils.isEmpty(this.getVersions())) {

            for (final ProcessingSignalVersion version : theVersions ) {

                if (isDeleted(version)) {
                    continue;
                }

                final LifeCycleManaged lcm = (LifeCycleManaged)version;
                found = false;
                BusinessInteraction versionBI =
                    (BusinessInteraction)version.getBusinessInteraction();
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
                    this.biVersion = (ProcessingSignalVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        // Reaching here leaves biVersion null, because any earlier cache was cleared above.
        return null;
    }

    /**
     * Same as getVersionObject except that the loop does not skip deleted versions. A deleted
     * cached version is still dropped from the cache first, but the loop can find it again and
     * cache it.
     */
    private ProcessingSignalVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                final BusinessInteraction previousBI =
                    (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null) {
                    if (previousBI.getOid().equals(bi.getOid()) &&
                        this.biVersion.getEntityId() > 0) {
                        return this.biVersion;
                    }
                }
                this.biVersion = null;
            }
        }

        final Collection<ProcessingSignalVersion> theVersions =
            this.getVersions();
        boolean found = false;
        if (!Utils.isEmpty(this.getVersions())) {

            for (final ProcessingSignalVersion version : theVersions ) {

                final LifeCycleManaged lcm = (LifeCycleManaged)version;
                found = false;
                BusinessInteraction versionBI =
                    (BusinessInteraction)version.getBusinessInteraction();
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
                    this.biVersion = (ProcessingSignalVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Runs the same matching as getVersionObject, skipping deleted versions, but neither reads nor
     * writes biVersion.
     */
    @Override
    public ProcessingSignalVersionDAO getNonTransientVersionObject() {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        final Collection<ProcessingSignalVersion> theVersions =
            this.getVersions();
        boolean found = false;
        if (!Utils.isEmpty(this.getVersions())) {

            for (final ProcessingSignalVersion version : theVersions ) {

                if (isDeleted(version)) {
                    continue;
                }

                final LifeCycleManaged lcm = (LifeCycleManaged)version;
                found = false;
                BusinessInteraction versionBI =
                    (BusinessInteraction)version.getBusinessInteraction();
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
                    return (ProcessingSignalVersionDAO)version;
                }
            }
        }
        return null;
    }

    /**
     * The cast means any version that is not a ProcessingSignalVersionDAO causes a
     * ClassCastException.
     */
    @Override
    public void setVersionObject(final ProcessingSignalVersion version) {
        this.biVersion = (ProcessingSignalVersionDAO)version;
    }

    /**
     * Both ignore flags are raised for the copy and lowered again on both exits. A new version
     * gets a plain copyTo, and an existing one gets copyTo with the extra true argument. An
     * existing version whose signal is not dirty returns early.
     */
    @Override
    public void copyToVersionObject(final Version versionObject) {
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject)) {
            this.copyTo((ProcessingSignalBaseDAO)versionObject);
        } else {
            this.copyTo((ProcessingSignalBaseDAO)versionObject, true);
        }
        if (!isNew(versionObject)) {
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }
            final Set<String> dirtySet = this.getDirtyAttributeNames(this);
            final HashMap<String, String> dirtyMap =
                new HashMap<String, String>();
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
            
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }

    /**
     * Copies only the primitive-typed attributes back onto the versioned signal, with its dirty
     * tracking off so those setter calls record nothing. Afterwards it sets tracking to true
     * rather than restoring the earlier value, and the target must be a ProcessingSignalDAO.
     */
    @Override
    public void copyToVersionedObject(final Versioned versioned) {
        ((ProcessingSignalDAO)versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((ProcessingSignalBaseDAO)versioned);
        ((ProcessingSignalDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    @Override
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    @Override
    public void setIgnoreVersion(final boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * The three queue accessors hand out and replace the live collections that the persist and
     * update callbacks flush and then set to null.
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
        return this.versionRemoved;
    }
   
    /**
     * A true value is consumed and reset by the next preUpdate(event) that finds no queued version
     * objects.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Lets other code see which callback last ran, using the codes listed at lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

    @Override
    public void aboutToUpdate(final DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(final Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    /**
     * The Boolean is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setUpdateDirtyFields(final Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * entityClass is assigned after the base handling, so the value written matches the
     * discriminator of this class.
     */
    @Override
    public void aboutToInsert(final DescriptorEvent event) {
        super.aboutToInsert(event);
        entityClass = "ProcessingSignalDAO";
    }
}
