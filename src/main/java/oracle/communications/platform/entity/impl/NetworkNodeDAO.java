/*
 * Maps the NetworkNode entity and sends its versionable attributes to a cached
 * per-business-interaction version object, biVersion, whenever BusinessInteractionUtils.hasVersion
 * reports one. Otherwise the attributes go to the base fields. Setters write both copies and
 * record the changed attribute name in dirtyFields while a business interaction is on the thread,
 * and getDirtyAttributeNames reports those names. The persistence callbacks record a numeric
 * lifeCycleStatus, store the business interaction on the version, and flush queued version objects
 * through the JPA entity manager. The getVersionObject family picks the version matching the
 * thread's business interaction and refreshes the cache. The flags ignoreVersion, inPreUpdate,
 * versionRemoved and updateDirtyFields coordinate these steps.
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
import oracle.communications.inventory.api.entity.NetworkNodeVersion;
import oracle.communications.inventory.api.entity.NodeType;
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
 * <p>Entity Name: NetworkNode</p>
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkNode")
@Table(name = "NetworkNode")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkNodeDAO")
public class NetworkNodeDAO extends NetworkNodeBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Cached version for the thread's business interaction. getVersionObject validates and
     * refreshes it, setVersionObject replaces it unchecked, and every overridden getter and setter
     * reads or writes through it when hasVersion holds.
     */
    protected transient NetworkNodeVersionDAO biVersion = null; /* Business interaction version */
    /**
     * Raised around copies and around the disassociation in preRemove, and lowered again
     * afterwards on each normal exit.
     */
    protected transient boolean ignoreVersion = false; /* IgnoreVersion flag to avoid recursion */
    /**
     * Set by prePersist and left true there; preUpdate(DescriptorEvent) sets it and clears it
     * again on each return after that point.
     */
    protected transient boolean updateVersion = false; /* Update version */
    /**
     * True only while preUpdate() runs the base update logic, so that a nested
     * preUpdate(DescriptorEvent) returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * Read once by preUpdate(DescriptorEvent), which clears it and does only the plain update for
     * that call.
     */
    protected transient boolean versionRemoved = false; // indicates the Version object was removed
    /**
     * Codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0; /* The current state of the object (set by the life cycle event methods) */
    /**
     * Pending version objects. prePersist persists the created list and merges the updated list.
     * preUpdate(event) removes, merges and persists the three lists. Each list is set to null once
     * it is flushed; a non-null empty list is left as it is.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false; 
    /**
     * Attribute names changed through this class's setters, merged into getDirtyAttributeNames,
     * cleared by postLoad and merged from the original object in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, setters skip recording into dirtyFields; copyToVersionedObject turns it off on
     * the target while copying.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Constructor.
     */
    public NetworkNodeDAO() {
        UserEnvironment env = null;
        // New instances start with HIDE visibility.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Creates a new NetworkNodeDAO and copies this object into it.
     *
     * @return the clone object.
     */
    @Override
    public Object clone() {
        // Field copying follows copyTo into a fresh instance rather than Object.clone.
        NetworkNodeDAO obj = new NetworkNodeDAO();
        this.copyTo(obj);

        return obj;
    }

    /**
     * Adds dirtyFields into the set returned by the base class. For example, a base set {"xpos"}
     * plus recorded {"name"} gives {"xpos", "name"}.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }

    public void postLoad() {
        // Code 0 marks a freshly loaded state, and the recorded dirty names are dropped so that
        // loading starts with none.
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();
    }

    public void preRemove() {

        // Code 1; the read-only check only logs and does not stop the removal.
        this.lifeCycleStatus = 1;
        // Log an update on a read only entity.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // Disassociation runs with ignoreVersion raised and only when getObjectState, which may
        // come from biVersion, is not ACTIVE.
        this.setIgnoreVersion(true);
        if (!(ObjectState.ACTIVE.equals(this.getObjectState())))
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        this.setIgnoreVersion(false);

        super.preRemove();
    }

    public void prePersist() {

        // Code 2. Steps run in this order: log a read-only update, store the business interaction
        // on the version, flush the queued created and updated objects, then the base prePersist.
        // The deleted list is not flushed here.
        this.lifeCycleStatus = 2;

        // Log an update on a read only entity.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // Store businessInteraction on the Version object
        BusinessInteractionUtils.preStoreVersioned(this);

        // The version is always marked as updated in this method
        this.updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        
        // Created objects are persisted and updated ones merged. The list is then nulled so a
        // later callback does not flush it a second time.
        if ((this.createdObjectsForVersioning != null) && (!(this.createdObjectsForVersioning.isEmpty()))) {
            Iterator oi = this.createdObjectsForVersioning.iterator();
            while (oi.hasNext()) {
                Object o = oi.next();
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;        
        }
        if ((this.updatedObjectsForVersioning != null) && (!(this.updatedObjectsForVersioning.isEmpty()))) {
            Iterator oi = this.updatedObjectsForVersioning.iterator();
            while (oi.hasNext()) {
                Object o = oi.next();
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;        
        }

        super.prePersist();
        
    }

    public void preUpdate() {

        // Code 3. inPreUpdate is true only across super.preUpdate(), so preUpdate(DescriptorEvent)
        // leaves the versioning steps to other calls.
        this.lifeCycleStatus = 3;
        
        // The inPreUpdate flag makes preUpdate(DescriptorEvent) bypass the versioning while the basic logic runs.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
        
    
    }

    public void postInsert(DescriptorEvent event) {
        // useWrapper is switched on before the base postInsert handling runs.
        this.useWrapper = true;
        super.postInsert(event);
    }

    public void postMerge(DescriptorEvent event) {
        
        // Code 6. After the base merge, biVersion is added to getVersions if it is missing, and
        // the dirty names of the original object are merged in.
        this.lifeCycleStatus = 6;
        
        super.postMerge(event);

        // For this BI, simply add the new version to version collection
        if (this.biVersion != null && this.getVersions() != null && !this.getVersions().contains(this.biVersion))
            this.getVersions().add(biVersion);

        // When cloning is involved in merge, we need to have dirty fields on both sides.
        NetworkNodeDAO originalObject = (NetworkNodeDAO) event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    public void prePersist(DescriptorEvent event) {

        // Code 4; apart from the status, this is the base handling only.
        this.lifeCycleStatus = 4;
        super.prePersist(event);

    }
    
    public void preUpdate(DescriptorEvent event) {

        // Code 5. Checks run in this order: skip on nested or deleted; skip when the session flags
        // a change-set recalculation; plain update when any version list is pending or a version
        // was removed; skip when nothing is dirty; otherwise log read-only updates and run the
        // full versioning update.
        this.lifeCycleStatus = 5;

        // Nothing to do when called from preUpdate() or for a deleted entity.
        if (this.inPreUpdate || this.isDeleted())
            return;

        // The session is cast to UnitOfWorkImpl to read its properties; any non-null value under
        // "recalculateChangeSet" ends the call with no update work.
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null)
            return;
        
        // Any non-null version list, even an empty one, sends this call down the plain-update
        // path.
        if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null) {
            // Pending version objects exist, so only the plain update is done here.
            super.preUpdate(event);
            return;
        }
        
        // The flag is consumed here, so only this one update skips the versioning steps.
        if (this.versionRemoved) {
            // Clear the versionRemoved flag so a later Version object is not treated as removed.
            this.versionRemoved = false;
            
            super.preUpdate(event);
            return;

        }
        
        this.updateVersion = true;
        
        // An entity with no dirty state is left untouched, and updateVersion is reset before
        // returning.
        if (!isDirty()) {
            this.updateVersion = false;
            return;
        }
            
        // Log an update on a read only entity.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            this.updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        
        super.preUpdate(event);

        //  Store businessInteraction on the Version object
        BusinessInteractionUtils.preStoreVersioned(this);

        // The earlier check returned whenever a list was non-null, so these loops only see lists
        // assigned after that check, during the calls just above. Removals run first, then merges,
        // then persists.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
            Iterator oi = this.deletedObjectsForVersioning.iterator();
            while (oi.hasNext()) {
                Object o = oi.next();
                jpaEM.remove(o);
            }
            this.deletedObjectsForVersioning = null;
        }
        if ((this.updatedObjectsForVersioning != null) && (!(this.updatedObjectsForVersioning.isEmpty()))) {
            Iterator oi = this.updatedObjectsForVersioning.iterator();
            while (oi.hasNext()) {
                Object o = oi.next();
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;        
        }
        if ((this.createdObjectsForVersioning != null) && (!(this.createdObjectsForVersioning.isEmpty()))) {
            Iterator oi = this.createdObjectsForVersioning.iterator();
            while (oi.hasNext()) {
                Object o = oi.next();
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;        
        }

        // Clears the flag set at the start of the versioning path.
        this.updateVersion = false;
    }
    
    /*
     * The versionable attributes are overridden here to return the value of the Business Interaction version.
     */
    public String getId() {
        // Reads from biVersion when hasVersion holds and from the base field otherwise. Every
        // overridden getter below except getAdminState works the same way.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getId();
        } else {
            return super.getId();
        }
    }
    public void setId(String id) {

        // The base field is written first, then biVersion when hasVersion holds, so both copies
        // agree. The name is recorded only when updateDirtyFields is on and a business interaction
        // is on the thread. Every setter below repeats this with its own attribute name.
        super.setId(id);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setId(id);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                // The recorded string is what getDirtyAttributeNames will report for this setter.
                this.dirtyFields.add("id");
            }
        }

    }
    public String getName() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getName();
        } else {
            return super.getName();
        }
    }
    public void setName(String name) {

        super.setName(name);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setName(name);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                // Same recording rule as setId, under the name "name".
                this.dirtyFields.add("name");
            }
        }

    }
    public String getDescription() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getDescription();
        } else {
            return super.getDescription();
        }
    }
    public void setDescription(String description) {

        super.setDescription(description);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setDescription(description);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("description");
            }
        }

    }
    public boolean getNoSpec() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getNoSpec();
        } else {
            return super.getNoSpec();
        }
    }
    public void setNoSpec(boolean noSpec) {

        super.setNoSpec(noSpec);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setNoSpec(noSpec);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                // Same rule for the boolean noSpec attribute.
                this.dirtyFields.add("noSpec");
            }
        }

    }
    public int getXpos() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getXpos();
        } else {
            return super.getXpos();
        }
    }
    public void setXpos(int xpos) {

        super.setXpos(xpos);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setXpos(xpos);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                // Coordinates are recorded separately: a change to xpos alone adds only "xpos".
                this.dirtyFields.add("xpos");
            }
        }

    }
    public int getYpos() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getYpos();
        } else {
            return super.getYpos();
        }
    }
    public void setYpos(int ypos) {

        super.setYpos(ypos);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setYpos(ypos);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("ypos");
            }
        }

    }
    /**
     * The node type comes from biVersion when hasVersion holds, so a node's type can differ per
     * business interaction.
     */
    public NodeType getNodeType() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getNodeType();
        } else {
            return super.getNodeType();
        }
    }
    public void setNodeType(NodeType nodeType) {

        super.setNodeType(nodeType);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setNodeType(nodeType);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("nodeType");
            }
        }

    }
    /**
     * The audit and date getters that follow have no matching setter in this class that mirrors to
     * biVersion; they only read through it.
     */
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }
    }
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedUser();
        } else {
            return super.getLastModifiedUser();
        }
    }
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
    }
    /**
     * Unlike the other audit fields, createdUser is written to both copies and recorded as dirty.
     */
    public void setCreatedUser(String createdUser) {

        super.setCreatedUser(createdUser);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("createdUser");
            }
        }

    }
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getPartition();
        } else {
            return super.getPartition();
        }
    }
    public void setPartition(String partition) {

        super.setPartition(partition);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPartition(partition);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                // Same recording rule, under the name "partition".
                this.dirtyFields.add("partition");
            }
        }

    }
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getOwner();
        } else {
            return super.getOwner();
        }
    }
    public void setOwner(String owner) {

        super.setOwner(owner);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setOwner(owner);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                // Same recording rule, under the name "owner".
                this.dirtyFields.add("owner");
            }
        }

    }
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getPermissions();
        } else {
            return super.getPermissions();
        }
    }
    public void setPermissions(String permissions) {

        super.setPermissions(permissions);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setPermissions(permissions);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                // Same recording rule, under the name "permissions".
                this.dirtyFields.add("permissions");
            }
        }

    }
    public Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }
    public InventoryState getAdminState() {
        // Not read from the version object.
        return super.getAdminState();
    }
    public void setAdminState(InventoryState adminState) {

        super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("adminState");
            }
        }

    }
    /**
     * preRemove relies on this value to decide whether to disassociate, so it reflects the
     * version's state when hasVersion holds.
     */
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
    }
    public void setObjectState(ObjectState objectState) {

        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("objectState");
            }
        }

    }
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getActivity();
        } else {
            return super.getActivity();
        }
    }
    public void setActivity(Activity activity) {

        // Activity follows the same write-both, record-if-in-interaction rule.
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }

        if (this.updateDirtyFields) {
            if (UserEnvironmentFactory.getBusinessInteraction() != null) {
                this.dirtyFields.add("activity");
            }
        }

    }

    /**
     * Returns the cache as it stands, without the business-interaction and deletion checks that
     * getVersionObject applies.
     */
    public NetworkNodeVersionDAO getCurrentVersionObject() {
        return this.biVersion;
    }
    
    public NetworkNodeVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted, a cached deleted version is returned as is; otherwise the lookup
        // skips deleted versions, or includes them in the scan when returnDeleted is true.
        if (returnDeleted && (biVersion != null) && (isDeleted(biVersion)))
            return biVersion;
        if (!returnDeleted)
            return (getVersionObject());
        else
            return (getVersionObjectWithDeleted(returnDeleted));
    }
    
    /**
     * get the version object in the current BI context
     * 
     */
    public NetworkNodeVersionDAO getVersionObject() {


        // Get the thread businessInteraction
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment or a business interaction on the thread, no version applies
        // and null is returned.
        BusinessInteraction bi = null;
        if (env != null){
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        
        if (bi == null) {
            return null;
        }
        
        // A deleted cache entry is discarded. A live one is reused only if its business
        // interaction has the same oid as the current one and its entityId is above 0; otherwise
        // the versions are scanned again.
        if (this.biVersion != null) {
            if (isDeleted(this.biVersion))
                this.biVersion = null;
            else {
                // The cached version is only valid for the current BI.
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0)
                    return this.biVersion;
                else
                    this.biVersion = null;
            }
        }
 
        Collection<NetworkNodeVersion> theVersions = this.getVersions();
        // An empty or missing versions collection gives null.
        if (!(Utils.isEmpty(this.getVersions()))) {
            for (NetworkNodeVersion version : theVersions) {
                if (isDeleted(version))
                    continue;
                // A version tied to a business interaction matches on oid. A version without one
                // matches when its validFor start date equals the current interaction's validFor
                // end date. The first match is cached and returned; for example, with the current
                // oid "A" and versions [v1 for "B", v2 for "A"], v2 is chosen.
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    // We should find the matched version based on BI and oid.
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                }
                else {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }
                if (found) {
                    this.biVersion = (NetworkNodeVersionDAO) version;
                    return biVersion;
                }
            }            
        }
        
        return null;

    }
    
    
    /**
     * get the version object in the current BI context, including the removed version
     * 
     */
    private NetworkNodeVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {


        // Get the thread businessInteraction
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null){
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        
        if (bi == null) {
            return null;
        }
        
        // The cache check still drops a deleted cached version, even though the scan below accepts
        // deleted ones.
        if (this.biVersion != null) {
            if (isDeleted(this.biVersion))
                this.biVersion = null;
            else {
                // The cached version is only valid for the current BI.
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0)
                    return this.biVersion;
                else
                    this.biVersion = null;
            }
        }
 
        Collection<NetworkNodeVersion> theVersions = this.getVersions();
        if (!(Utils.isEmpty(this.getVersions()))) {
            // Same matching as getVersionObject, but deleted versions are not skipped.
            for (NetworkNodeVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    // We should find the matched version based on BI and oid.
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                }
                else {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }
                if (found) {
                    this.biVersion = (NetworkNodeVersionDAO) version;
                    return biVersion;
                }
            }            
        }
        
        return null;

    }


    /**
     * get the version object in the current BI context from the versions collection, without using or
     * setting the cached version
     * 
     */
    @Override
    public NetworkNodeVersionDAO getNonTransientVersionObject() {


        // Get the thread businessInteraction
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null){
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        
        if (bi == null) {
            return null;
        }
        
        // Same scan as getVersionObject, but the cache is neither read nor written, so the result
        // can differ from biVersion.
        Collection<NetworkNodeVersion> theVersions = this.getVersions();
        if (!(Utils.isEmpty(this.getVersions()))) {
            for (NetworkNodeVersion version : theVersions) {
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    // We should find the matched version based on BI and oid.
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                }
                else {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }
                if (found) {
                    return (NetworkNodeVersionDAO)version;
                }
            }            
        }
        
        return null;

    }

    /**
     * set the NetworkNodeVersion object in the current BI context
     * 
     */
    public void setVersionObject(NetworkNodeVersion version) {


        // Replaces the cache without any business-interaction check; the argument must be a
        // NetworkNodeVersionDAO, or the cast throws.
        this.biVersion = (NetworkNodeVersionDAO) version;

        return;
    }

    public void copyToVersionObject(Version versionObject) {

        // Both flags are raised during the copy and lowered on each exit path.
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version receives a full copyTo; an existing one gets copyTo with the extra true
        // argument.
        if (this.isNew(versionObject)) {
            copyTo((NetworkNodeBaseDAO) versionObject);
        } else {
            copyTo((NetworkNodeBaseDAO) versionObject, true);
        }

        if (!(this.isNew(versionObject))) {
            // Do it only if the object we copy from has dirty fields
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }

            // Collect the dirty attribute names into a map.
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }


        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);
    }

    public void copyToVersionedObject(Versioned versioned) {

        ((NetworkNodeDAO) versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo((NetworkNodeBaseDAO) versioned);

        ((NetworkNodeDAO) versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);

    }

    /**
     * Read by callers to tell whether version routing is being bypassed during a copy or
     * disassociation.
     */
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }

    /**
     * Each version-list setter replaces the whole list; the update and persist callbacks flush and
     * then null it.
     */
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }

    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
    }

    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    /**
     * Setting this true makes the next preUpdate(DescriptorEvent) do only the plain update, once.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code written by the most recent callback, as listed on lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }
    @Override
    public void aboutToUpdate(DescriptorEvent event){
        // Delegates to the base handling only.
        super.aboutToUpdate(event);
        
    }

    /**
     * Stored with accessors only; no other logic in this class reads it.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer() {
        return this.isForTransfer;
    }

    
    /**
     * Takes a Boolean that is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    
    @Override
    public void aboutToInsert(DescriptorEvent event) {
       // entityClass is set to the same text as the discriminator value after the base insert
       // handling runs.
       super.aboutToInsert(event);
       entityClass = "NetworkNodeDAO";
    }

}
