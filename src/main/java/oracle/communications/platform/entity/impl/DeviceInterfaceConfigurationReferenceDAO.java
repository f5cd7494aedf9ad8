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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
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
 * This entity is a configuration reference whose reads and writes go to a per-business-interaction
 * version object when one exists. Otherwise they go to its own fields.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceConfigurationReference")
@Table(name = "DeviceInterfaceCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("DeviceInterfaceConfigurationReferenceDAO")
public class DeviceInterfaceConfigurationReferenceDAO extends DeviceInterfaceConfigurationReferenceBaseDAO {
	
	 private static final long serialVersionUID = 1L;

    /**
     * This holds the cached version for the current business interaction. It is cleared when
     * deleted or when the interaction differs, and restored by lookups, setVersionObject or
     * postMerge.
     */
    protected transient DeviceInterfaceConfigurationReferenceVersionDAO biVersion = null;

    protected transient boolean ignoreVersion               = false;

    protected transient boolean updateVersion               = false;
    
    protected transient boolean inPreUpdate                         = false;
    
    protected transient boolean versionRemoved                         = false;

    /**
     * The codes used are DEFAULT=0, DELETE=1, INSERT=2, UPDATE=3, PRE_INSERT=4, PRE_UPDATE=5 and
     * MERGE=6, and each is set at the start of its callback.
     */
    protected transient int lifeCycleStatus                   = 0;

    /**
     * These collections are null when nothing is pending. The callbacks reset them to null after
     * draining.
     */
    protected transient Collection createdObjectsForVersioning              = null;

    protected transient Collection updatedObjectsForVersioning              = null;

    protected transient Collection deletedObjectsForVersioning              = null;

    protected transient Boolean isForTransfer = false;

    protected transient Boolean isForBICopyTo = false;
    
    /**
     * This holds the attribute names set while a business interaction was active. It is cleared on
     * load and extended on merge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet();
    
    /**
     * When this is false, setters do not record dirty names. copyToVersionedObject turns it off on
     * its target during the copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Create a new DeviceInterfaceConfigurationReference
     **/
    public DeviceInterfaceConfigurationReferenceDAO() {
        super();
        UserEnvironment env = null;
        // New instances start hidden.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }
    

    /**
     * The result is the base dirty names plus the names recorded by this class's setters, and it
     * is the set returned by the base method.
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
 		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
 	
 		dirtyAttributeList.addAll(this.dirtyFields);

        return dirtyAttributeList;
	}
    

    /**
     * Perform the following steps when post loading the Object.
     *  - Set the lifeCycleStatus to -- DEFAULT.
     *  - Clear the dirty fields.
     **/
    public void postLoad() {
        lifeCycleStatus=0;
        // Clearing on load means a freshly read object starts with no recorded changes.
        this.dirtyFields.clear();//Clear dirty fields on first load.
        super.postLoad();
    }

    /**
     * Perform the following steps when removing the Object.
     *  - Set the lifeCycleStatus to -- DELETE.
     *  - If this object is marked as Read only it will be logged by <code>BusinessInteractionUtils</code>.
     *  
     * @see BusinessInteractionUtils
     **/
    public void preRemove(){
        lifeCycleStatus = 1;
        // A read-only object is logged but still removed.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // ignoreVersion is raised only around the disassociation and lowered again before the base
        // preRemove. Disassociation happens only when the object state, which may come from the
        // version, is not ACTIVE.
        this.setIgnoreVersion(true);

        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        this.setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * Perform the following steps when performing and insert operation. 
     * - Set the lifeCycleStatus to -- INSERT. 
     * - If this object is marked as Read only it will be logged by <code>BusinessInteractionUtils</code>. 
     * - Prepare the object for versioning by invoking <code>BusinessInteractionUtils.preStoreVersioned()</code>
     *
     *         Here we persist the created and merge the updated objects for versioning using the <code>JpaEntityManager</code>. 
     **/
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        final JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Objects gathered for versioning are persisted, then merged, after preStoreVersioned.
        // Each collection is nulled afterwards so its objects are not handed to the entity manager
        // twice. No deleted collection is processed on insert.
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (Iterator it = this.createdObjectsForVersioning.iterator(); it.hasNext();) {
                Object o = it.next();
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Iterator it = this.updatedObjectsForVersioning.iterator(); it.hasNext();) {
                Object o = it.next();
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        super.prePersist();

    }

    /**
     * Perform the following steps when performing and update operation. 
     * - Set the lifeCycleStatus to -- UPDATE.
     * - Set the value of inPreUpdate flag to true while the base method runs.
     **/
    public void preUpdate() {
        lifeCycleStatus = 3;
        // While the base preUpdate runs, inPreUpdate makes the DescriptorEvent preUpdate skip its
        // versioning. This stops a nested update from versioning this object a second time.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /**
     * Perform the following steps when performing and insert operation. 
     * - Set the useWrapper to true 
     * - Invoke the base implementation with the event.
     **/
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
        super.postInsert(event);
    }

    /**
     * Perform the following steps when merging the object.
     *  - Set the lifeCycleStatus to --MERGE.
     *  - Add the current version object to the versions if it is missing.
     * 	- Add the dirtyFields of the original object to the dirtyFields of this object.
     **/
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // After the merge, the cached version is re-added to the versions collection if it is
        // missing. Nothing is added when that collection is null.
        if (this.biVersion != null) {
            if ((getVersions() != null) && (!getVersions().contains(this.biVersion))) {
                getVersions().add(this.biVersion);
            }
        }
        // This cast assumes the original object is of this class. Its recorded dirty names are
        // added so the merged copy still reports them.
        final DeviceInterfaceConfigurationReferenceDAO originalObject = (DeviceInterfaceConfigurationReferenceDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * Perform the following steps when persisting the object.
     *  - Set the lifeCycleStatus to -- PRE_INSERT.
     **/
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Perform the following steps when updating the object.
     *  - Set the lifeCycleStatus to -- PRE_UPDATE.
     *  - If inPreUpdate is not true and isDelete is not true, then get the UnitOfWorkImpl object from the DescriptorEvent paramter.
     *  - If we have the recalculateChangeSet flag set we should return.
     *  - If any of the deleted, updated or created versioning collections is set, default to super.
     *  - If versionRemoved is true reset the flag and default to super.
     *  - If this object is not dirty do nothing. 
     *  - If this object is marked as Read only it will be logged by <code>BusinessInteractionUtils</code>.
     *  - Normal versioning. Default to super after performing logic of versioning, update version = false.
     **/
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        //If we are already in the preUpdate from another object under us we will not execute
        //this preUpdate.
        if(!inPreUpdate && !isDeleted()){
    	    UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // A non-null "recalculateChangeSet" session property, whatever its value, ends this
            // callback at once. Neither the base preUpdate nor any versioning runs.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }
            // Any of the three collections being non-null, even if empty, means the base preUpdate
            // runs alone. The pending objects are left untouched and not drained here.
            if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null) {
                super.preUpdate(event);
                return;
            }
            //If versionRemoved is true we will not version just default to super.
            if(versionRemoved){
                versionRemoved=false;
                super.preUpdate(event);
                return;
            }	
            // updateVersion is true only while this callback versions, and it is reset to false on
            // every exit path below. An object that is not dirty returns without calling the base
            // preUpdate.
            updateVersion = true;
            if (!isDirty()) {
                updateVersion = false;
                return;
            }
            // A read-only object is only logged. Versioning still runs below, but with
            // updateVersion already false.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            //Normal Versioning
            super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);
            final JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
                for (Iterator it = this.deletedObjectsForVersioning.iterator(); it.hasNext();) {
                    Object o = it.next();
                    jpaEM.remove(o);
                }
                this.deletedObjectsForVersioning = null;
            }
            if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
                for (Iterator it = this.updatedObjectsForVersioning.iterator(); it.hasNext();) {
                    Object o = it.next();
                    jpaEM.merge(o);
                }
                this.updatedObjectsForVersioning = null;
            }
            if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
                for (Iterator it = this.createdObjectsForVersioning.iterator(); it.hasNext();) {
                    Object o = it.next();
                    jpaEM.persist(o);
                }
                this.createdObjectsForVersioning = null;
            }
            updateVersion = false;
        }
    }
    
    /**
     * Return the startDate of this object. 
     * If this object is versioned {@link BusinessInteractionUtils.hasVersion}, return the correct startDate value from this objects version.
     * Otherwise return the default implementation of Start Date.
     * 
     */
    public java.util.Date getStartDate() {
        // When a version exists for the current business interaction, this value is read from
        // biVersion instead of this object's own field.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getStartDate();
        } else {
			return super.getStartDate();
        }
    }

    /**
     * Return the endDate of this object. 
     * If this object is versioned {@link BusinessInteractionUtils.hasVersion}, return the correct endDate value from this objects version.
     * Otherwise return the default implementation of End Date.
     * 
     */
    public java.util.Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getEndDate();
        }
        else {
            return super.getEndDate();
        }
    }

    /**
     * Return the adminState of this object from the default implementation.
     * 
     */
    public ConfigurationReferenceState getAdminState() {
        return super.getAdminState();
    }

    /**
     * This method will set the "adminState" value. The base method is invoked. And then the version is handled.
     * It first gets the version object via {@link BusinessInteractionUtils#hasVersion} method.
     * The version object also gets updated with the adminState value. 
     * 
     * @param  oracle.communications.inventory.api.entity.ConfigurationReferenceState
     */
    public void setAdminState(final ConfigurationReferenceState adminState) {
        super.setAdminState(adminState);

        // The base field is always set. The version copy is set only when a version exists.
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setAdminState(adminState);
        }
        
        // A name is recorded only while updateDirtyFields is on and a business interaction is
        // active. Outside an interaction, changes are not added to dirtyFields.
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("adminState");
    }

    /**
     * Return the objectState of this object. 
     * If this object is versioned {@link BusinessInteractionUtils.hasVersion}, return the correct objectState value from this objects version.
     * Otherwise return the default implementation of objectState.
     * 
     */
    public oracle.communications.inventory.api.ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getObjectState();
        }
        else {
            return super.getObjectState();
        }
    }

    /**
     * This method will set the "objectState" value. The base method is invoked. And then the version is handled.
     * It first gets the version object via {@link BusinessInteractionUtils#hasVersion} method.
     * The version object also gets updated with the objectState value. 
     * 
     * @param  oracle.communications.inventory.api.ObjectState
     */
    public void setObjectState(final oracle.communications.inventory.api.ObjectState objectState) {
        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setObjectState(objectState);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("objectState");
    }

    /**
     * Return the activity of this object. 
     * If this object is versioned {@link BusinessInteractionUtils.hasVersion}, return the correct activity value from this objects version.
     * Otherwise return the default implementation of Activity.
     * 
     */
    public oracle.communications.inventory.api.Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getActivity();
        }
        else {
            return super.getActivity();
        }
    }

    /**
     * This method will set the "activity" value. The base method is invoked.
     * 
     * @param  oracle.communications.inventory.api.Activity
     */
    public void setActivity(final oracle.communications.inventory.api.Activity activity) {
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }

        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
        }
    }

    /**
     * Return the lastModifiedDate of this object. 
     * If this object is versioned {@link BusinessInteractionUtils.hasVersion}, return the correct lastModifiedDate value from this objects version.
     * Otherwise return the default implementation of Last Modified Date.
     * 
     */
    public java.util.Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedDate();
        }
        else {
            return super.getLastModifiedDate();
        }
    }

    /**
     * Return the lastModifiedUser of this object. 
     * If this object is versioned {@link BusinessInteractionUtils.hasVersion}, return the correct lastModifiedUser value from this objects version.
     * Otherwise return the default implementation of Last Modified User.
     * 
     */
    public java.lang.String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLastModifiedUser();
        }
        else {
            return super.getLastModifiedUser();
        }
    }

    /**
     * Return the createdDate of this object. 
     * If this object is versioned {@link BusinessInteractionUtils.hasVersion}, return the correct createdDate value from this objects version.
     * Otherwise return the default implementation of Created Date.
     * 
     */
    public java.util.Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedDate();
        }
        else {
            return super.getCreatedDate();
        }
    }

    /**
     * Return the createdUser of this object. 
     * If this object is versioned {@link BusinessInteractionUtils.hasVersion}, return the correct createdUser value from this objects version.
     * Otherwise return the default implementation of Created User.
     * 
     */
    public java.lang.String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getCreatedUser();
        }
        else {
            return super.getCreatedUser();
        }
    }

    /**
     * This method will set the "createdUser" value. The base method is invoked. And then the version is handled.
     * It first gets the version object via {@link BusinessInteractionUtils#hasVersion} method.
     * The version object also gets updated with the createdUser value. 
     * 
     * @param  java.lang.String
     */
    public void setCreatedUser(final java.lang.String createdUser) {
        super.setCreatedUser(createdUser);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setCreatedUser(createdUser);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("createdUser");
    }

    /**
     * referenced device interface
     * @return oracle.communications.inventory.api.entity.DeviceInterface
     */
    public oracle.communications.inventory.api.entity.DeviceInterface getReferencedDeviceInterface() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getReferencedDeviceInterface();
        }
        else {
            return super.getReferencedDeviceInterface();
        }
    }
	
    /**
     * referenced device interface
     * @param oracle.communications.inventory.api.entity.DeviceInterface
     */
    public void setReferencedDeviceInterface(oracle.communications.inventory.api.entity.DeviceInterface referencedDeviceInterface) {
        super.setReferencedDeviceInterface(referencedDeviceInterface);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setReferencedDeviceInterface(referencedDeviceInterface);
        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("referencedDeviceInterface");
    }
    
    /**
     * referenced logical device
     * @return oracle.communications.inventory.api.entity.LogicalDevice
     */
    public oracle.communications.inventory.api.entity.LogicalDevice getLogicalDevice() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLogicalDevice();
        }
        else {
            return super.getLogicalDevice();
        }
    }
	
    /**
     * referenced logical device
     * @param oracle.communications.inventory.api.entity.LogicalDevice
     */
    public void setLogicalDevice(oracle.communications.inventory.api.entity.LogicalDevice logicalDevice) {
        super.setLogicalDevice(logicalDevice);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setLogicalDevice(logicalDevice);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        	this.dirtyFields.add("logicalDevice");
    }

    /**
     * referenced network
     * @return oracle.communications.inventory.api.entity.Network
     */
    public oracle.communications.inventory.api.entity.Network getNetwork() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getNetwork();
        }
        else {
            return super.getNetwork();
        }
    }
	
    /**
     * referenced network
     * @param oracle.communications.inventory.api.entity.Network
     */
    public void setNetwork(oracle.communications.inventory.api.entity.Network network) {
        super.setNetwork(network);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setNetwork(network);
        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("network");
    }

    /**
     * Reference to Account for which device interface reference is created
     * @return oracle.communications.inventory.api.entity.LogicalDeviceAccount
     */
    public oracle.communications.inventory.api.entity.LogicalDeviceAccount getLogicalDeviceAccount() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return this.biVersion.getLogicalDeviceAccount();
        }
        else {
            return super.getLogicalDeviceAccount();
        }
    }
	
    /**
     * Reference to Account for which device interface reference is created
     * @param oracle.communications.inventory.api.entity.LogicalDeviceAccount
     */
    public void setLogicalDeviceAccount(oracle.communications.inventory.api.entity.LogicalDeviceAccount logicalDeviceAccount) {
        super.setLogicalDeviceAccount(logicalDeviceAccount);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
        }

        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
            this.dirtyFields.add("logicalDeviceAccount");
    }

    /**
     * Get the current version object of the entity
     */
    public DeviceInterfaceConfigurationReferenceVersionDAO getCurrentVersionObject() {
        // This returns the cached version as-is, with no lookup, and it may be null or a deleted
        // version.
        return this.biVersion;
    }

    /**
     * Retrieve the version object for this entity.
     * This method will return the version object appropriate to the current user environment or it will return <code>NULL</code>.
     * If returnDeleted is true, a deleted version object may also be returned.
     *
     * @param      returnDeleted true  if it is valid to return the deleted version of this object
     * 			      false if it is invalid to return the deleted version of this object
     *
     * @return     Version object or <code>NULL</code> if no matching version object is found
     *
     */
    public DeviceInterfaceConfigurationReferenceVersionDAO getVersionObject(final boolean returnDeleted) {
        // With returnDeleted set, a cached deleted version is returned as-is. Without it, the
        // normal lookup skips deleted versions. Otherwise the versions are scanned with deleted
        // ones included.
        if (returnDeleted && (this.biVersion != null) && this.isDeleted(this.biVersion)) {
            return this.biVersion;
        }
        else if (!returnDeleted) {
            return this.getVersionObject();
        }
        else {
            return this.getVersionObjectWithDeleted(returnDeleted);
        }
    }


    public DeviceInterfaceConfigurationReferenceVersionDAO getVersionObject() {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        // The cached version is reused only when it is not deleted, it belongs to the same
        // business interaction (by oid) and its entity id is above 0. For example, a cached
        // version with entity id 0 is dropped and the versions are scanned again.
        if (this.biVersion != null) {
            if (this.isDeleted(this.biVersion)) {
                this.biVersion = null;
            }
            else {
                final BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0L) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        final Collection<DeviceInterfaceConfigurationReferenceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (DeviceInterfaceConfigurationReferenceVersion version : theVersions) {
                if (this.isDeleted(version)) {
                    continue;
                }
                final LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                final TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                // The first match in iteration order wins and becomes the cached version.
                if (found) {
                    this.biVersion = (DeviceInterfaceConfigurationReferenceVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }


    private DeviceInterfaceConfigurationReferenceVersionDAO getVersionObjectWithDeleted(final boolean returnDeleted) {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        if (this.biVersion != null) {
            if (this.isDeleted(this.biVersion)) {
                this.biVersion = null;
            }
            else {
                final BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0L) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        final Collection<DeviceInterfaceConfigurationReferenceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            // Unlike getVersionObject, this scan does not skip deleted versions.
            for (DeviceInterfaceConfigurationReferenceVersion version : theVersions) {
                final LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                final TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    this.biVersion = (DeviceInterfaceConfigurationReferenceVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * This uses the same matching as getVersionObject, but it never reads or changes the cached
     * biVersion.
     */
    public DeviceInterfaceConfigurationReferenceVersionDAO getNonTransientVersionObject() {
        final UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        final Collection<DeviceInterfaceConfigurationReferenceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions())) {
            for (DeviceInterfaceConfigurationReferenceVersion version : theVersions) {
                if (this.isDeleted(version)) {
                    continue;
                }
                final LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                final TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    return ((DeviceInterfaceConfigurationReferenceVersionDAO)version);
                }
            }
        }
        return null;
    }

    /**
     * This replaces the cache with no check of its business interaction. The cast requires this
     * version class.
     */
    public void setVersionObject(DeviceInterfaceConfigurationReferenceVersion version) {
        this.biVersion = (DeviceInterfaceConfigurationReferenceVersionDAO)version;
    }

    /**
     * Call the versioning enabled copyTo API and any primitive type specific updates.
     */
    public void copyToVersionObject(Version versionObject)  {
        this.setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = null;
        // A new version object gets a full copyTo and all four references. An existing one gets
        // copyTo with the second argument true, and then only the references whose names appear in
        // the dirty attributes.
        if (isNew(versionObject)) {
            copyTo((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject);
        }
        else {
            copyTo((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject, true);
        }
        if (isNew(versionObject)) {
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject).setReferencedDeviceInterface(this.getReferencedDeviceInterface());
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(this.getLogicalDevice());
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject).setNetwork(this.getNetwork());
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
        } else {
            // With no changes, the existing version object gets no reference updates.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                this.setIgnoreVersion(false);
                return;
            }

            	// Each attribute name is stored as both key and value, so a non-null get means
            	// that attribute is dirty.
            	dirtyMap = new HashMap<String, String>();
                dirtySet = this.getDirtyAttributeNames(this);
                for (String dirtyAttribute : dirtySet) {
            		dirtyMap.put(dirtyAttribute, dirtyAttribute);
            	}

                if(dirtyMap.get("referencedDeviceInterface") != null) {
                    ((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject).setReferencedDeviceInterface(this.getReferencedDeviceInterface());
                }

                if(dirtyMap.get("logicalDevice") != null) {
                    ((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(this.getLogicalDevice());
                }

                if(dirtyMap.get("network") != null) {
                    ((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject).setNetwork(this.getNetwork());
                }

                if(dirtyMap.get("logicalDeviceAccount") != null) {
                    ((DeviceInterfaceConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
                }
        }


        versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion(false);

    }
	
    /**
     * Call the versioned copyTo API and any primitive type specific updates.
     */
    public void copyToVersionedObject(Versioned versioned) {
    	((DeviceInterfaceConfigurationReferenceDAO) versioned).setUpdateDirtyFields(false);
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((DeviceInterfaceConfigurationReferenceBaseDAO)versioned);

        // A non-null reference is passed through connect() before it is set on the target. A null
        // reference is copied as null.
        if(this.getReferencedDeviceInterface() != null) {
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versioned).setReferencedDeviceInterface((DeviceInterface)this.getReferencedDeviceInterface().connect());
        } else {
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versioned).setReferencedDeviceInterface(this.getReferencedDeviceInterface());
        }
        if(this.getLogicalDevice() != null) {
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)this.getLogicalDevice().connect());
        } else {
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versioned).setLogicalDevice(this.getLogicalDevice());
        }
        if(this.getNetwork() != null) {
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versioned).setNetwork((Network)this.getNetwork().connect());
        } else {
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versioned).setNetwork(this.getNetwork());
        }
        if(this.getLogicalDeviceAccount() != null) {
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)this.getLogicalDeviceAccount().connect());
        } else {
            ((DeviceInterfaceConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
        }
        ((DeviceInterfaceConfigurationReferenceDAO) versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * Return the ignoreVersion flag. Ignore version is used to take care of disassociating BusinessInteractionObjects.
     */
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    /**
     * This will set the ignoreVersion flag.  
     * @param ignoreVersion booolean value to initialize the ignoreVersion flag
     */
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }
    /**
     * Return the createdObjectsForVersioning collection.
     * @return Collection of Objects that have just been created or modified. 
     * The collection is created during the Transaction and then processed later.
     */
    public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }
    /**
     * Set the collection of objects (to be created) during the DB Transaction. 
     * @param Collection of Objects that have just been created or modified. 
     */
    public void setCreatedObjectsForVersioning(final Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }
    /**
     * Return the updatedObjectsForVersioning collection.
     * @return Collection of Objects that have just been updated or modified. 
     * The collection is created and updated during the Transaction and then processed later.
     */
    public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }
    
    /**
     * Set the collection of objects (to be updated) during the DB Transaction. 
     * @param Collection of Objects that were updated or modified. 
     */
    public void setUpdatedObjectsForVersioning(final Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }
    /**
     * Return the deletedObjectsForVersioning collection.
     * @return Collection of Objects that have just been marked for delete
     * The collection is created and updated during the Transaction and then processed later.
     */
    public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
    }
    /**
     * Set the collection of objects (to be deleted) during the DB Transaction. 
     * @param Collection of Objects that were marked for delete. 
     */
    public void setDeletedObjectsForVersioning(final Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * Return the versionRemoved flag
     * @return A boolean flag indicating whether the version was removed during the transaction
     * 
     */
    public boolean isVersionRemoved() {
        return this.versionRemoved;
    }

    /**
     * Set the versionRemoved flag
     * 
     */
    public void setVersionRemoved(final boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Return the currentLifeCycleStatus variable. (INSERT=2,  PRE_INSERT=4, DELETE=1, MERGE=6, UPDATE=3, PRE_UPDATE=5, DEFAULT=0).
     * @return Integer representing the current LifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

    /**
     * Invoked before update; delegates to the base implementation.
     **/
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * Store an indicator that we are performing versioning for transfers
     */
    public void setIsForTransfer(final Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    /**
     * Return the flag indicating whether we are performing versioning for transfers
     */
    public Boolean isForTransfer() {
        // This may be null, because the setter accepts a null Boolean.
        return this.isForTransfer;
    }

    /**
     * Set whether the setters record changed attribute names in the dirty fields.
     */
    public void setUpdateDirtyFields(final Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * Invoked before insert; delegates to the base implementation and then records the entity class name.
     **/
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // This is set after the base aboutToInsert, so the stored entity class is always this
        // name.
        this.entityClass = "DeviceInterfaceConfigurationReferenceDAO"; 
     }

}
