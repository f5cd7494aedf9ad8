/*
 * Keeps a physical device characteristic entity in step with a per-business-interaction version
 * record. Each overridden getter reads from the cached version (biVersion) when
 * BusinessInteractionUtils.hasVersion reports one, and otherwise reads the base fields. Setters
 * write both copies and record the attribute name in dirtyFields when a business interaction is
 * active. The JPA and EclipseLink lifecycle callbacks use dirtyFields, the versionRemoved flag and
 * three pending collections (created, updated, deleted) to decide whether to version an update,
 * then flush those objects through the JPA entity manager. The version lookups match a version to
 * the business interaction in the current UserEnvironment and cache the match in biVersion.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristicVersion;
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
 * Entity mapped to PHYSICALDEVICE_CHAR with a discriminator string equal to the class name, which
 * aboutToInsert also writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceCharacteristic")
@Table(name = "PHYSICALDEVICE_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalDeviceCharacteristicDAO")
public class PhysicalDeviceCharacteristicDAO extends PhysicalDeviceCharacteristicBaseDAO {

	private static final long serialVersionUID = 1L; 
    /**
     * Cached version for the current business interaction; the getVersionObject lookups clear it
     * when it is deleted, belongs to another interaction, or has a non-positive entity id.
     */
    protected transient PhysicalDeviceCharacteristicVersionDAO biVersion = null; 
    /**
     * Raised only for the span of a copy or disassociation call and lowered again at its end, so
     * both raise and lower must stay paired on every path.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * True from prePersist onward and while preUpdate(DescriptorEvent) is processing a dirty
     * entity; reset to false on that method's not-dirty and read-only paths and at its end.
     */
    protected transient boolean updateVersion = false;
    /**
     * Set only while preUpdate() runs its super call; while it is true preUpdate(DescriptorEvent)
     * returns at once without doing anything.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: preUpdate(DescriptorEvent) clears it, delegates to super and skips its dirty
     * check and flush.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending objects for the versioning flush. Each is set null after its loop, so objects are
     * not persisted, merged or removed a second time on a later callback.
     */
    protected transient Collection createdObjectsForVersioning = null; 
    protected transient Collection updatedObjectsForVersioning = null; 
    protected transient Collection deletedObjectsForVersioning = null; 
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;

    /**
     * Attribute names changed by the overriding setters while a business interaction was active;
     * it is cleared on postLoad and makes isDirty true while non-empty.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Lets copyToVersionedObject turn off dirty-name recording on a target while primitive values
     * are copied into it.
     */
    protected transient boolean updateDirtyFields = true;

    public PhysicalDeviceCharacteristicDAO() {
        UserEnvironment env = null;
        // New instances start with HIDE visibility until code elsewhere changes it.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
    /** {@inheritDoc} */
    public Object clone() {
        // Builds a fresh instance and fills it through copyTo; transient fields such as
        // dirtyFields and biVersion keep their constructor defaults unless copyTo sets them.
        PhysicalDeviceCharacteristicDAO copy = new PhysicalDeviceCharacteristicDAO();
        this.copyTo(copy);
        return copy;
    }
    
    public Set<String> getDirtyAttributeNames(Persistent entity) {
    	// Adds the setter-recorded names to the set that super returns, so copyToVersionObject
    	// sees both kinds.
    	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    	dirtyAttributeList.addAll(dirtyFields);
    	return dirtyAttributeList;
    }
    
    public void postLoad() {
    	// A freshly loaded entity matches the database, so its recorded dirty names are dropped
    	// and the status is reset to 0.
    	this.lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }
    
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // A read-only entity is only logged here; its removal still goes on.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        // ignoreVersion is held true only around the disassociation. Only an entity whose object
        // state is not ACTIVE is unlinked from its business interaction; that state comes from the
        // version record when one exists.
        this.setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        this.setIgnoreVersion(false);
        
        super.preRemove();
    }
    
    public void prePersist() {
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // preStoreVersioned runs first. Created objects are then persisted before updated ones are
        // merged. The deleted collection is not touched on this path.
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }

        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }
    
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        
        // Bracket the super call so preUpdate(DescriptorEvent), when it runs inside it, sees
        // inPreUpdate and returns early.
        this.inPreUpdate = true;
        
        super.preUpdate();
        
        this.inPreUpdate = false;
    }
    
    public void postInsert(DescriptorEvent event) {
        // Sets the inherited useWrapper flag before delegating the insert event.
        this.useWrapper = true;

        super.postInsert(event);
    }
    
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;

        super.postMerge(event);
        // After the merge the cached version is added back to the versions collection if that
        // collection lacks it, so the collection and biVersion agree.
        if (this.biVersion != null && this.getVersions() != null && !this.getVersions().contains(this.biVersion)) {
            this.getVersions().add(this.biVersion);
        }
        
        // dirtyFields is transient, so names recorded on the object the event carries as its
        // original are copied in by hand; isDirty on this instance then still sees them.
        PhysicalDeviceCharacteristicDAO originalObject = (PhysicalDeviceCharacteristicDAO) event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }
    
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;

        super.prePersist(event);
    }
    
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;

    	// Exits are checked in order: inside preUpdate() or deleted; a recalculateChangeSet
    	// property on the unit of work; any pending collection non-null, which delegates to super
    	// without the flush; versionRemoved, consumed once. Only after these does the dirty check
    	// run.
    	if (this.inPreUpdate || isDeleted()) {
            return;
        }
    	
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }
        
        // A collection counts as pending here even when empty, since only null is tested, so super
        // is called and the collections stay set.
        if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }
        
        if (this.versionRemoved) {
            this.versionRemoved = false;
            super.preUpdate(event);
            return;
        }
        
        this.updateVersion = true;

        // A clean entity returns without calling super. For example, empty dirtyFields with
        // super.isDirty false leaves updateVersion false and no version is written.
        if (!isDirty()) {
            this.updateVersion = false;
            return;
        }

        // Read-only is logged and updateVersion dropped, but the update still runs through super
        // and the flush below.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            this.updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        super.preUpdate(event);
        
        BusinessInteractionUtils.preStoreVersioned(this);
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // The flush order differs from prePersist: deleted objects are removed first, then updated
        // ones merged, then created ones persisted.
        if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
            for (Object o : this.deletedObjectsForVersioning) {
                jpaEM.remove(o);
            }
            this.deletedObjectsForVersioning = null;
        }

        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }

        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        this.updateVersion = false;
    }

    public boolean isDirty() {
        // A recorded setter name settles the answer without consulting super; for example,
        // dirtyFields of {"label"} gives true even if super would report false.
        if (dirtyFields.isEmpty() == false){
        	return true;
        }
        return super.isDirty();
    }
    
    public Date getStartDate() {
        // When hasVersion holds, the value comes from the version record for the active business
        // interaction, not from this row; the getters below follow the same rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date startDate = this.biVersion.getStartDate();
            
            return startDate;
        }
        return super.getStartDate();
    }
    
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date endDate = this.biVersion.getEndDate();
            
            return endDate;
        }
        return super.getEndDate();
    }
    
    public String getName() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String name = this.biVersion.getName();
            
            return name;
        }
        return super.getName();
    }
    
    public void setName(String name) {
        // The base field is always written; the version gets the same value only when one exists.
        // "name" is recorded only when updateDirtyFields is on and the current environment has a
        // business interaction.
        super.setName(name);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setName(name);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("name");
    }

    public String getValue() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String value = this.biVersion.getValue();
            
            return value;
        }
        return super.getValue();
    }
    
    public void setValue(String value) {
        super.setValue(value);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setValue(value);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("value");
    }

    public String getLabel() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String label = this.biVersion.getLabel();
            
            return label;
        }
        return super.getLabel();
    }
    
    public void setLabel(String label) {
        super.setLabel(label);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setLabel(label);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("label");
    }

    public boolean getIsReturnOID() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            boolean isReturnOID = this.biVersion.getIsReturnOID();
            
            return isReturnOID;
        }
        return super.getIsReturnOID();
    }
    
    public void setIsReturnOID(boolean isReturnOID) {
        super.setIsReturnOID(isReturnOID);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setIsReturnOID(isReturnOID);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("isReturnOID");
    }

    public InventoryState getAdminState() {
        // Unlike the other getters, this one always returns the base value, even though
        // setAdminState also writes the version.
        return super.getAdminState();
    }
    
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("adminState");
    }

    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            ObjectState objectState = this.biVersion.getObjectState();
            
            return objectState;
        }
        return super.getObjectState();
    }
    
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("objectState");
    }

    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            Activity activity = this.biVersion.getActivity();
            
            return activity;
        }
        return super.getActivity();
    }
    
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("activity");
    }

    /**
     * Audit values are read from the version when one exists; no setters for them are overridden
     * here, except setCreatedUser below.
     */
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date lastModifiedDate = this.biVersion.getLastModifiedDate();
            
            return lastModifiedDate;
        }
        return super.getLastModifiedDate();
    }

    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String lastModifiedUser = this.biVersion.getLastModifiedUser();
            
            return lastModifiedUser;
        }
        return super.getLastModifiedUser();
    }

    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date createdDate = this.biVersion.getCreatedDate();
            
            return createdDate;
        }
        return super.getCreatedDate();
    }

    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            String createdUser = this.biVersion.getCreatedUser();
            
            return createdUser;
        }
        return super.getCreatedUser();
    }
    
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }
        
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("createdUser");
    }

    /**
     * Returns the cached field as it is, with no lookup or check, so it can be null or point at a
     * version for another interaction.
     */
    public PhysicalDeviceCharacteristicVersionDAO getCurrentVersionObject() {
        return biVersion;        
    }
    
    public PhysicalDeviceCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted set, a cached version that is deleted is returned as it is. Otherwise
        // the choice is between the lookup that skips deleted versions and the one that includes
        // them.
        if (returnDeleted) {
            if (biVersion != null && isDeleted(biVersion)) {
                return biVersion;
            }
        }
        if (!returnDeleted) {
            return this.getVersionObject();
        }
        else {
            return this.getVersionObjectWithDeleted(returnDeleted);
        }
    }    
    
    public PhysicalDeviceCharacteristicVersionDAO getVersionObject() {
        // With no user environment or no business interaction in it, there is nothing to match and
        // null is returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (null != env) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (null == bi) {
            return null;
        }

        // The cache is reused only when it is not deleted, has a business interaction with the
        // same OID, and has a positive entity id. Example: active OID 7 and a cached version for
        // OID 7 with entity id 12 is returned at once; entity id 0 clears it and the scan below
        // runs.
        if (null != biVersion) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            }
            else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0) {
                    biVersion = null;
                }
                else {
                    return biVersion;
                }
            }
        }

        Collection<PhysicalDeviceCharacteristicVersion> theVersions = this.getVersions();

        if (!Utils.isEmpty(this.getVersions())) {
            for (PhysicalDeviceCharacteristicVersion version : theVersions) {
                if (isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                // A version tied to an interaction matches on equal OIDs. A version with no
                // interaction matches when its validFor start date equals the active interaction's
                // validFor end date. The first match is cached and returned.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (PhysicalDeviceCharacteristicVersionDAO) version;

                    return biVersion;
                }
            }
        }

        return null;
    }
    
    /**
     * Same matching and caching as getVersionObject, except deleted versions in the collection are
     * not skipped during the scan.
     */
    private PhysicalDeviceCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        //--------------------------------------------------------------------
        // Try to find a version in the list of versions, deleted ones
        // included, that corresponds to the BI in the UserEnvironment. 
        //--------------------------------------------------------------------
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (null != env) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (null == bi) {
            return null;
        }

        if (null != biVersion) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0) {
                    biVersion = null;
                } else {
                    return biVersion;
                }
            }
        }

        Collection<PhysicalDeviceCharacteristicVersion> theVersions = this.getVersions();

        if (!Utils.isEmpty(this.getVersions())) {
            for (PhysicalDeviceCharacteristicVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    this.biVersion = (PhysicalDeviceCharacteristicVersionDAO) version;

                    return biVersion;
                }
            }
        }

        return null;
    }
    
    /**
     * Same skip-deleted scan as getVersionObject, but it neither reads nor writes biVersion, so
     * calling it leaves the cache unchanged.
     */
    public PhysicalDeviceCharacteristicVersionDAO getNonTransientVersionObject() {
        //--------------------------------------------------------------------
        // Try to find a version in the list of versions that corresponds
        // to the BI in the UserEnvironment, without caching it. 
        //--------------------------------------------------------------------
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;

        if (null != env) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (null == bi) {
            return null;
        }

        Collection<PhysicalDeviceCharacteristicVersion> theVersions = this.getVersions();

        if (!Utils.isEmpty(this.getVersions())) {
            for (PhysicalDeviceCharacteristicVersion version : theVersions) {
        if (isDeleted(version))
            continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();

                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    return (PhysicalDeviceCharacteristicVersionDAO) version;
                }
            }
        }

        return null;
    }
    
    public void setVersionObject(PhysicalDeviceCharacteristicVersion version) {
        // The cast means only PhysicalDeviceCharacteristicVersionDAO instances are accepted;
        // another implementation throws ClassCastException.
        biVersion = (PhysicalDeviceCharacteristicVersionDAO) version;
    }    

    public void copyToVersionObject(Version versionObject) {
        // Flags are raised before the copy and lowered on both exit paths. setIsReturnOID goes
        // through the overriding setter, so with a business interaction active and
        // updateDirtyFields on it adds "isReturnOID" to dirtyFields before isDirty is checked.
        this.setIgnoreVersion(true);
        this.setIsReturnOID(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version object gets a plain copyTo. An existing one goes through the copyTo
        // overload with a true argument.
        if (isNew(versionObject)) {
            this.copyTo((PhysicalDeviceCharacteristicBaseDAO)versionObject);
        }
        else {
            this.copyTo((PhysicalDeviceCharacteristicBaseDAO)versionObject, true);
        }
        
        if (!isNew(versionObject)) {
            // For an existing version, a clean entity restores the three flags and returns early.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIsReturnOID(false);
                this.setIgnoreVersion(false);
                return;
            }
        
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet){
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIsReturnOID(false);
        this.setIgnoreVersion(false);
    }
    
    public void copyToVersionedObject(Versioned versioned) {
        ((PhysicalDeviceCharacteristicDAO)versioned).setUpdateDirtyFields(false);

        this.setIgnoreVersion(true);
        this.setIsReturnOID(true);
        versioned.setIgnoreVersion(true);
        
        // Only primitive-typed values are copied back onto the versioned entity, with
        // ignoreVersion raised on both sides for the span of the copy.
        this.copyPrimitiveTypesTo((PhysicalDeviceCharacteristicBaseDAO)versioned); 
        
        ((PhysicalDeviceCharacteristicDAO)versioned).setUpdateDirtyFields(true);

        this.setIgnoreVersion(false);
        this.setIsReturnOID(false);
        versioned.setIgnoreVersion(false);
    }
    
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }
    
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }
    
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
        return this.versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the last callback, using the values listed on lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }    

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }   

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }
    
    /**
     * The Boolean argument is unboxed into the primitive field.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }
    
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
            // Runs after super, so the discriminator string here is the value the insert finishes
            // with.
            this.entityClass = "PhysicalDeviceCharacteristicDAO"; 
    }
}
