/*
 * Maps a pipe characteristic row and, while a business interaction is current, mirrors its
 * attributes onto a matching version object cached in biVersion. Getters read from that version
 * when BusinessInteractionUtils.hasVersion reports one, and setters write both the base fields and
 * the version, recording the field name in dirtyFields. EclipseLink lifecycle callbacks record a
 * lifeCycleStatus code and then persist, merge or remove the child objects queued in the three
 * ForVersioning collections, setting each collection to null once it has been drained. The version
 * lookups pick from getVersions() by matching the current interaction's oid or, for a version
 * without one, its start date against the interaction's end date. Transient flags such as
 * ignoreVersion and inPreUpdate are raised before a call and lowered after it, so nested callbacks
 * can tell which stage they run in.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PipeCharacteristicVersion;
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
 * Entity named PipeCharacteristic in table PIPE_CHAR, stored with discriminator
 * PipeCharacteristicDAO and tuned by InventoryCustomizer. InstantiationCopyPolicy makes
 * EclipseLink build working copies through the no-argument constructor, so any state the
 * constructor sets is present on those copies too.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeCharacteristic")
@Table(name = "PIPE_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeCharacteristicDAO")
public class PipeCharacteristicDAO extends PipeCharacteristicBaseDAO {

    private static final long serialVersionUID = 1L;

    /**
     * Version for the current business interaction, set by the version lookups and
     * setVersionObject. It is dropped on the next lookup if it has been deleted or belongs to
     * another interaction. Being transient, it is neither mapped nor serialized.
     */
    protected transient PipeCharacteristicVersionDAO biVersion = null;
    protected transient boolean ignoreVersion = false;
    protected transient boolean updateVersion = false;
    protected transient boolean inPreUpdate = false;
    protected transient boolean versionRemoved = false;
    /**
     * Code for the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
     * 4 prePersist(event), 5 preUpdate(event), 6 postMerge. postInsert leaves it unchanged.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Child objects queued through the setters below for persist, merge or remove during the next
     * persist or update callback. Null means nothing is queued. After a queue is drained it is set
     * to null, but an empty non-null queue stays in place.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes set while a business interaction was current. They make isDirty true and
     * are added to getDirtyAttributeNames. The set is cleared by postLoad and merged from the
     * original object in postMerge.
     */
    protected transient HashSet<String> dirtyFields  = new HashSet<String>();
    /**
     * When false, setters still store values but record nothing in dirtyFields.
     * copyToVersionedObject turns this off on its target while it copies.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * New instances start hidden from business interactions; EclipseLink working copies get the
     * same value through the instantiation copy policy.
     */
    public PipeCharacteristicDAO() {
        super();
        UserEnvironment env = null;
            this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

//---------------------------------------------------------------------
//	Clone methods.
//---------------------------------------------------------------------

    @Override
    public Object clone() {
        // The copy is a fresh instance filled by copyTo, so which fields it carries depends on the
        // base class copyTo.
        PipeCharacteristicDAO obj = new PipeCharacteristicDAO();
        copyTo(obj);
        return obj;
    }

//---------------------------------------------------------------------
//	JPA Callback methods.
//---------------------------------------------------------------------

    public Set<String> getDirtyAttributeNames(Persistent persistent) {
        // Adds this object's tracked names into the set the base class returns. For example, a
        // base result of {"value"} with dirtyFields {"name"} gives {"value", "name"}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(persistent);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    public void postLoad() {
        // A freshly loaded row has no edits pending, so the tracked names from any earlier use are
        // discarded before the base handler runs.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    public void preRemove() {
        lifeCycleStatus = 1;

        // Removing a read-only object is only logged; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // The flag is raised before the state is read and before the object is detached from its
        // business interaction, and lowered before the base handler runs. Only objects not in the
        // ACTIVE state are detached.
        this.setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(this.getObjectState())){
	    BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
	this.setIgnoreVersion(false);
        super.preRemove();
    }

    public void prePersist() {
        lifeCycleStatus = 2;

        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // updateVersion is left true when this method returns; only preUpdate(DescriptorEvent)
        // lowers it again.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;

        // persist or merge any child objects that need to be versioned
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Created children are persisted before updated ones are merged. Each queue is set to null
        // after its loop so a later callback does not process it again.
        if ((createdObjectsForVersioning != null) && !createdObjectsForVersioning.isEmpty()) {
            Iterator i_objects = createdObjectsForVersioning.iterator();
            while (i_objects.hasNext()) {
                Object o = i_objects.next();
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        if ((updatedObjectsForVersioning != null) && !updatedObjectsForVersioning.isEmpty()) {
            Iterator i_objects = updatedObjectsForVersioning.iterator();
            while (i_objects.hasNext()) {
                Object o = i_objects.next();
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }

    public void preUpdate() {
        lifeCycleStatus = 3;

        // While the base handler runs, the flag is true, so any preUpdate(DescriptorEvent) called
        // during it skips its whole body.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    public void postInsert(DescriptorEvent event) {
        // Marks that the row has been inserted before the base handler runs; useWrapper is
        // inherited and read only by code not shown here.
        useWrapper = true;

        super.postInsert(event);
    }

    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;

        // A merge can replace the versions collection. In that case the cached version is added
        // back so getVersions() still contains the one the getters read from. contains compares
        // with equals.
        super.postMerge(event);

        // re-add the loaded version object if it is missing from the versions
        if ((biVersion != null) && (getVersions() != null)
            && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }

        // The merged working copy takes the tracked names of the object being merged, so edits
        // made on the original still count in isDirty. The original must be of this class or the
        // cast fails.
        PipeCharacteristicDAO originalObject = (PipeCharacteristicDAO)(event.getOriginalObject());
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;

        super.prePersist(event);
    }

    public void preUpdate(DescriptorEvent event) {
        // Work happens only outside preUpdate() and only for objects that are not deleted.
        lifeCycleStatus = 5;
        // skip while inside preUpdate() or when the object is deleted
        if (!inPreUpdate && !isDeleted()) {
            // skip when the change set is being recalculated
            UnitOfWorkImpl uow = (UnitOfWorkImpl)(event.getSession());
            // Only the presence of this unit-of-work property matters, not its value; while it is
            // set, the callback returns without versioning work.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }
            // If any queue is non-null, even if it is empty, only the base handler runs and the
            // queues are left in place for later.
            if ((deletedObjectsForVersioning != null) ||
                (updatedObjectsForVersioning != null) ||
                (createdObjectsForVersioning != null)) {
                super.preUpdate(event);
            }
            else if (versionRemoved) {
                versionRemoved = false;
                super.preUpdate(event);
            }
            else {
                // Because updateVersion is true for the rest of this branch, callees can see that
                // a versioned update is in progress. It is lowered on every exit from the branch.
                updateVersion = true;

                // If the parent isn't dirty (i.e. it's just a re-save of the parent), then don't set
                // the version
                if (!isDirty()) {
                    updateVersion = false;
                    return;
                }

                // A read-only object is logged and its updateVersion is lowered, but the base
                // handler, preStoreVersioned and the drains below still run.
                if (BusinessInteractionUtils.isReadOnly(this)) {
                    updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }

                super.preUpdate(event);

                // On entry to this branch every queue was null, so the loops below act only on
                // queues filled by the two calls just above. The order is remove, then merge, then
                // persist, which differs from prePersist() order.
                BusinessInteractionUtils.preStoreVersioned(this);
                JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                if ((deletedObjectsForVersioning != null) && !deletedObjectsForVersioning.isEmpty()) {
                    Iterator i_objects = deletedObjectsForVersioning.iterator();
                    while (i_objects.hasNext()) {
                        Object o = i_objects.next();
                        jpaEM.remove(o);
                    }
                    deletedObjectsForVersioning = null;
                }
                if ((updatedObjectsForVersioning != null) && !updatedObjectsForVersioning.isEmpty()) {
                    Iterator i_objects = updatedObjectsForVersioning.iterator();
                    while (i_objects.hasNext()) {
                        Object o = i_objects.next();
                        jpaEM.merge(o);
                    }
                    updatedObjectsForVersioning = null;
                }
                if ((createdObjectsForVersioning != null) && !createdObjectsForVersioning.isEmpty()) {
                    Iterator i_objects = createdObjectsForVersioning.iterator();
                    while (i_objects.hasNext()) {
                        Object o = i_objects.next();
                        jpaEM.persist(o);
                    }
                    createdObjectsForVersioning = null;
                }

                updateVersion = false;
            }
        }
    }

    /**
     * For example, setName inside a business interaction makes this true even when the base class
     * sees no change.
     */
    @Override
    public boolean isDirty() {
        // dirty when fields were set within a business interaction
        if (!dirtyFields.isEmpty()) {
            return true;
        }
        // let base class try
        return super.isDirty();
    }

//---------------------------------------------------------------------
//	Accessor methods.
//---------------------------------------------------------------------

    public Date getStartDate() {
        // Each getter here follows the same rule: when BusinessInteractionUtils.hasVersion reports
        // a version, the value comes from biVersion; otherwise it comes from the base field.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    public String getName() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getName();
        }
        return super.getName();
    }

    /**
     * The base field is always written; the version is also written when one exists. The field
     * name is recorded only when updateDirtyFields is true and UserEnvironmentFactory reports a
     * current business interaction. For example, setName("A") inside an interaction leaves
     * dirtyFields containing "name". The other setters below follow this pattern with their own
     * names.
     */
    public void setName(String name) {
        super.setName(name);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setName(name);
        }
	if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("name");
	}
    }

    public String getValue() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getValue();
        }
        return super.getValue();
    }

    public void setValue(String value) {
        super.setValue(value);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setValue(value);
        }
	if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("value");
	}
    }

    public String getLabel() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLabel();
        }
        return super.getLabel();
    }

    public void setLabel(String label) {
        super.setLabel(label);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLabel(label);
        }
	if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("label");
	}
    }

    public boolean getIsReturnOID() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getIsReturnOID();
        }
        return super.getIsReturnOID();
    }

    public void setIsReturnOID(boolean isReturnOID) {
        super.setIsReturnOID(isReturnOID);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setIsReturnOID(isReturnOID);
        }
	if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("isReturnOID");
	}
    }

    /**
     * Unlike the other getters, this one never reads from the version, although setAdminState
     * still writes to it.
     */
    public InventoryState getAdminState() {
        return super.getAdminState();
    }

    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
	if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("adminState");
	}
    }

    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
	if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("objectState");
	}
    }

    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }

    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setActivity(activity);
        }
	if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("activity");
	}
    }

    /**
     * These audit getters have no matching setters here except setCreatedUser.
     */
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }

    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }

    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setCreatedUser(createdUser);
        }
	if ((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null)) {
            dirtyFields.add("createdUser");
	}
    }

    /**
     * Returns the cached field without a lookup, so the result may be null, deleted or tied to
     * another interaction.
     */
    public PipeCharacteristicVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * With returnDeleted true, a cached deleted version is returned directly, and otherwise the
     * scan includes deleted versions. With returnDeleted false, the non-deleted lookup is used.
     */
    public PipeCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        } else if (!returnDeleted) {
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }
    
    /**
     * Returns null when no business interaction is current. The cache is reused only if it is not
     * deleted, belongs to an interaction with the same oid, and has a positive entityId. Otherwise
     * the cache is cleared and the versions are scanned, and the first non-deleted match is cached
     * and returned. For example, with the current interaction's oid 42, a cached version whose
     * interaction oid is 42 and entityId is 7 is reused; with entityId 0 it is rescanned.
     */
    public PipeCharacteristicVersionDAO getVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        if (biVersion != null) {
            // verify cached version is non-deleted for this BI
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null) {
                    if (((previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0))) {
                        return biVersion;
                    }
                }
                // can not use this version, not for this BI
                biVersion = null;
            }
        }

        Collection<PipeCharacteristicVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (PipeCharacteristicVersion version : theVersions) {
                // don't get deleted versions
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // version without a BI: match its start date against the BI end date
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if (found) {
                    biVersion = (PipeCharacteristicVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;
    }
    
    /**
     * Works like getVersionObject except that the scan does not skip deleted versions, so the
     * first matching version in iteration order is cached and returned even if it is deleted.
     */
    private PipeCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        if (biVersion != null) {
            // verify cached version is non-deleted for this BI
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null) {
                    if (((previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0))) {
                        return biVersion;
                    }
                }
                // can not use this version, not for this BI
                biVersion = null;
            }
        }

        Collection<PipeCharacteristicVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (PipeCharacteristicVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // version without a BI: match its start date against the BI end date
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if (found) {
                    biVersion = (PipeCharacteristicVersionDAO)version;
                    return biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching as getVersionObject but neither reads nor updates biVersion, so it
     * always scans getVersions().
     */
    public PipeCharacteristicVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        Collection<PipeCharacteristicVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
            for (PipeCharacteristicVersion version : theVersions) {
                // don't get deleted versions
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // version without a BI: match its start date against the BI end date
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if (found) {
                    return (PipeCharacteristicVersionDAO)version;
                }
            }
        }
        return null;
    }

    /**
     * The argument must be a PipeCharacteristicVersionDAO or the cast fails; null clears the
     * cache.
     */
    public void setVersionObject(PipeCharacteristicVersion version) {
        biVersion = (PipeCharacteristicVersionDAO)version;
    }

    /**
     * Copies this object's state onto a version while ignoreVersion, isReturnOID and the version's
     * ignoreLifeCycleManaged are raised, then lowers them again. A new version gets a full copyTo;
     * an existing one gets copyTo with the extra true argument. For an existing version that is
     * not dirty, the flags are restored and the method returns early.
     */
    public void copyToVersionObject(Version versionObject) {
        this.setIgnoreVersion(true);
        this.setIsReturnOID(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        if (isNew(versionObject)) {
            copyTo((PipeCharacteristicBaseDAO)versionObject);
        } else {
            copyTo((PipeCharacteristicBaseDAO)versionObject, true);
        }
        if (!isNew(versionObject)) {
            Set<String> dirtySet = null;
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIsReturnOID(false);
                this.setIgnoreVersion(false);
                return;
            }
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIsReturnOID(false);
        this.setIgnoreVersion(false);
    }

    /**
     * Copies primitive fields from this object into the versioned target. The target's dirty
     * tracking is turned off during the copy, so the copied values are not recorded as edits on
     * it. The target must be of this class or the casts fail.
     */
    public void copyToVersionedObject(Versioned versioned) {
        ((PipeCharacteristicDAO)versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        this.setIsReturnOID(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo((PipeCharacteristicBaseDAO)versioned);

        ((PipeCharacteristicDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        this.setIsReturnOID(false);
        versioned.setIgnoreVersion(false);
    }

//---------------------------------------------------------------------
//	Member variable accessor methods.
//---------------------------------------------------------------------

    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    /**
     * The collection is stored by reference. Draining sets this field to null rather than clearing
     * the collection, so the caller's collection keeps its elements.
     */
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
     * Set to true to make the next preUpdate(DescriptorEvent) run only the base handler; that call
     * clears it.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code written by the most recent lifecycle callback, as listed at the field.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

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
     * The argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // The class name is written after the base handler has run, so this value replaces
        // whatever the base left in entityClass.
        entityClass = "PipeCharacteristicDAO";
    }
    
}
