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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkConfigurationReferenceVersion;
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
 * A root entity whose attributes are shadowed by one version object per business interaction. The
 * getters read from that version when one exists, and the setters write to both.
 */
@InstantiationCopyPolicy
@Entity(name="NetworkConfigurationReference")
@Table(name="NetworkCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("NetworkConfigurationReferenceDAO")
public class NetworkConfigurationReferenceDAO extends NetworkConfigurationReferenceBaseDAO
{
   private static final long serialVersionUID = 1L;

   /**
    * Version object for the current business interaction
    */
   protected transient NetworkConfigurationReferenceVersionDAO biVersion = null;

   /**
    * Raised while attributes are copied between the entity and its version, and while the object
    * is detached from a business interaction during removal.
    */
   protected transient boolean ignoreVersion = false;

   /**
    * Set while the versioned data is being stored.
    */
   protected transient boolean updateVersion = false;

   /**
    * True while preUpdate() is running
    */
   protected transient boolean inPreUpdate = false;

   /**
    * Set when the version object has been removed; cleared in preUpdate(DescriptorEvent event).
    */
   protected transient boolean versionRemoved = false;

   /**
    * Denotes the current life cycle status
    * Values: 0 none/postLoad, 1 preRemove, 2 prePersist, 3 preUpdate,
    *         4 prePersist(event), 5 preUpdate(event), 6 postMerge
    */
   protected transient int lifeCycleStatus = 0;

   /**
    * Collections of entities whose persistence is being managed manually
    */
   protected transient Collection createdObjectsForVersioning = null;

   /**
    * Collections of entities whose persistence is being managed manually
    */
   protected transient Collection updatedObjectsForVersioning = null;

   /**
    * Collections of entities whose persistence is being managed manually
    */
   protected transient Collection deletedObjectsForVersioning = null;

   /**
    * These are Boolean objects, so they can hold null if a caller sets it.
    */
   protected transient Boolean isForTransfer = false;
   protected transient Boolean isForBICopyTo = false;
   /**
    * Contains the list of fields that have been modified in this time period for this object in the current transaction
    */
   protected transient HashSet<String> dirtyFields = new HashSet<String>();

   /**
    * Flag used to enabled/disable updating dirty fields
    */
   protected transient boolean updateDirtyFields = true;
    /**
     * Construct a new <code>NetworkConfigurationReference</code> instance.
     */
    public NetworkConfigurationReferenceDAO()
    {
        UserEnvironment env = null;

        // New objects are hidden by default.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }
      /**
       * Adds the locally tracked dirty fields to the dirty attribute names.
       */
      public Set<String> getDirtyAttributeNames(Persistent entity)
      {
         Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
         // The locally recorded names are added to the set returned by the superclass, and that
         // same set is returned. The names come from the setters, which record them only while
         // updateDirtyFields is true and a business interaction is in context.
         dirtyAttributeList.addAll(dirtyFields);
         return dirtyAttributeList;
      }
      
    /**
     * Life cycle callback.
     */
    public void postLoad()
    {
        lifeCycleStatus = 0;
        // Fields recorded before a reload are dropped, so a freshly loaded object reports no
        // locally tracked dirty fields.
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * Life cycle callback.
     */
    public void preRemove()
    {
        lifeCycleStatus = 1;
if (BusinessInteractionUtils.isReadOnly(this)) {
    BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }


        // Only objects whose state is not ACTIVE are detached from their business interaction.
        // ignoreVersion is raised around that step and lowered before the superclass callback.
        setIgnoreVersion(true);
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);

        super.preRemove();
    }

    /**
     * Life cycle callback.
     */
    public void prePersist()
    {
        lifeCycleStatus = 2;
if (BusinessInteractionUtils.isReadOnly(this)) {
    BusinessInteractionUtils.logUpdateOnReadOnly(this);
    }



        // preStoreVersioned runs before the lists are flushed and before the superclass callback.
        // Only the create list (persisted) and the update list (merged) are applied here, and each
        // is nulled after use so it is not applied twice.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;

JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
    for (Object o : createdObjectsForVersioning) {
        jpaEM.persist(o);
    }
    createdObjectsForVersioning = null;
}
if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
    for (Object o : updatedObjectsForVersioning) {
        jpaEM.merge(o);
    }
    updatedObjectsForVersioning = null;
}

        super.prePersist();
    }

    /**
     * Life cycle callback.
     */
    public void preUpdate()
    {
        // inPreUpdate marks the span of super.preUpdate(), so preUpdate(event) can tell it was
        // reached from inside this call.
        lifeCycleStatus = 3;
        inPreUpdate = true;

        super.preUpdate();

        inPreUpdate = false;
    }

    /**
     * Life cycle callback.
     */
    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;

        super.postInsert(event);
    }

    /**
     * Life cycle callback.
     */
    public void postMerge(DescriptorEvent event)
    {
        lifeCycleStatus = 6;
        super.postMerge(event);
// Add the new version object to the versions collection if needed.
if (biVersion != null && this.getVersions() != null && !getVersions().contains(biVersion)) {
    getVersions().add(biVersion);
}
{
// The merged copy takes on the dirty field names recorded on the original object, so
// copyToVersionObject still sees attributes changed before the merge.
NetworkConfigurationReferenceDAO originalObject = (NetworkConfigurationReferenceDAO) event.getOriginalObject();
dirtyFields.addAll(originalObject.dirtyFields);
}
    }

    /**
     * Life cycle callback.
     */
    public void prePersist(DescriptorEvent event)
    {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Life cycle callback.
     * Stores the versioned data unless preUpdate() is running or the object is deleted.
     */
    public void preUpdate(DescriptorEvent event)
    {
        lifeCycleStatus = 5;
        // Runs only outside preUpdate() and only for objects that are not deleted. preUpdate()
        // sets inPreUpdate around its own super call, so this handler does nothing if the same
        // update reaches it from inside that call.
        if (inPreUpdate || isDeleted())
        {
            return;
        }


        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        // While the unit of work carries a "recalculateChangeSet" property, versioned data is not
        // stored again. Any non-null value counts, whatever it is.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null)
        {
            // A change set recalculation is in progress.
            return;
        }

        // Versioned data is stored only when no create, update or delete lists are pending. If any
        // list is still set, only the default update handling runs, and the lists stay for whoever
        // set them.
        if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null)
        {

            // versionRemoved is one-shot. The first update after a version removal clears it and
            // skips storing the version, and later updates store normally.
            if (versionRemoved)
            {
                // The version was removed; only run the default update handling.
                versionRemoved = false;

                super.preUpdate(event);

                return;
            }

            // updateVersion is raised before the dirty check. Each exit path below lowers it
            // again, so it stays true only while the versioned data is being stored.
            updateVersion = true;

            // Nothing to store when the object is not dirty
            if (!isDirty())
            {
                updateVersion = false;
                return;
            }

            // A read-only object is logged and updateVersion is lowered, but there is no return.
            // The default update handling and preStoreVersioned still run after this.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

            super.preUpdate(event);

            // preStoreVersioned runs after the default update handling and may fill the three
            // lists that are flushed below.
            BusinessInteractionUtils.preStoreVersioned(this);



            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
// The order is removes, then merges, then persists. Each list is set back to null once applied, so
// the next preUpdate(event) takes the storing branch again instead of the default-only branch.
if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
    for (Object o : deletedObjectsForVersioning) {
        jpaEM.remove(o);
    }
    deletedObjectsForVersioning = null;
}
if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
    for (Object o : updatedObjectsForVersioning) {
        jpaEM.merge(o);
    }
    updatedObjectsForVersioning = null;
}
if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
    for (Object o : createdObjectsForVersioning) {
        jpaEM.persist(o);
    }
    createdObjectsForVersioning = null;
}

            updateVersion = false;
        }
        else
        {
            super.preUpdate(event);
        }

    }
        /**
     * Returns the startDate of the "Entity" time period
     * @return Date startDate of the "Entity" time period
     */
    public Date getStartDate() {
        // Inside a business interaction that has a version, the dates and references are read from
        // the version rather than the root entity. The getters below follow the same rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
        
    }



    /**
     * Returns the endDate of the "Entity" time period
     * @return Date endDate of the "Entity" time period
     */
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
        
    }

    public ConfigurationReferenceState getAdminState() {
        return super.getAdminState();
    }

    /**
     * The value goes to the root entity first, then to the version if there is one, and then the
     * field name is recorded as dirty.
     */
    public void setAdminState(ConfigurationReferenceState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setAdminState(adminState);
        }
        // A field name is recorded only while updateDirtyFields is true and a business interaction
        // is in context. Outside an interaction, setters change values without recording them.
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("adminState");
		}
    }

    /**
     * Returns the "Entity" objectState attribute for the root entity or the version.
     * @return ObjectState the "Entity" objectState attribute for the root entity or the version.
     */
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }
        
    }

    /**
     * Sets the objectState for the root entity or the version.
     * <p>
     * 
     * @param objectState The objectState
     * 
     * </p>
     * 
     */
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setObjectState(objectState);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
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
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("activity");
		}
    }

    /**
     * Returns the date/time of the last action applied to the root entity or the version.
     * @return Date the date/time of the last action applied to the root entity or the version.
     */
    public Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }
        
    }

    /**
     * Returns the user name of the last action applied to the root entity or the version.
     * @return String the user name of the last action applied to the root entity or the version.
     */
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLastModifiedUser();
        } else {
            return super.getLastModifiedUser();
        }
        
    }

    /**
     * Returns the creation date/time of the "Entity" entity used by the BI; if not part of the
     * context of a BI, return the Entity creation date/time.
     * @return Date the creation date/time of the "Entity" entity used by the BI.
     */
    public Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
        
    }

    /**
     * Returns the creator user name of the "Entity" entity used by the BI; if not part of the
     * context of a BI, return the Entity creator user name.
     * @return String creator user name of the "Entity" entity used by the BI;
     */
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }
        
    }

   public void setCreatedUser(java.lang.String createdUser) {
      super.setCreatedUser(createdUser);
      if (BusinessInteractionUtils.hasVersion(this))
      {
         biVersion.setCreatedUser(createdUser);
      }

      if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("createdUser");
		}

   }

    public Network getReferencedNetwork() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getReferencedNetwork();
        } else {
            return super.getReferencedNetwork();
        }
        
    }

    public void setReferencedNetwork(Network referencedNetwork) {
        super.setReferencedNetwork(referencedNetwork);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setReferencedNetwork(referencedNetwork);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("referencedNetwork");
		}
    }

    public LogicalDevice getLogicalDevice() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDevice();
        } else {
            return super.getLogicalDevice();
        }
        
    }

    public void setLogicalDevice(LogicalDevice logicalDevice) {
        super.setLogicalDevice(logicalDevice);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDevice(logicalDevice);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("logicalDevice");
		}
    }

    public Network getNetwork() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getNetwork();
        } else {
            return super.getNetwork();
        }
        
    }

    public void setNetwork(Network network) {
        super.setNetwork(network);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setNetwork(network);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("network");
		}
    }

    public LogicalDeviceAccount getLogicalDeviceAccount() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getLogicalDeviceAccount();
        } else {
            return super.getLogicalDeviceAccount();
        }
        
    }

    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {
        super.setLogicalDeviceAccount(logicalDeviceAccount);
        if (BusinessInteractionUtils.hasVersion(this)) {
            biVersion.setLogicalDeviceAccount(logicalDeviceAccount);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
		{
			dirtyFields.add("logicalDeviceAccount");
		}
    }
    /**
     * Returns the cached version object without looking it up.
     * @return the cached version object; could return null
     */
    public NetworkConfigurationReferenceVersionDAO getCurrentVersionObject() {
        return this.biVersion;
    }

   /**
    * @param returnDeleted boolean flag to indicate whether we need to get the deleted version
    * @return Returns the version object for the given BI.
    */
   public NetworkConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted)
   {
      // Three cases. If deleted versions are wanted and the cached version is deleted, it is
      // returned as is. If deleted versions are not wanted, the normal lookup runs and skips them.
      // Otherwise the full scan runs, which includes deleted versions.
      if (returnDeleted && this.biVersion != null && this.isDeleted(this.biVersion))
      {
         // For deleted version, isDeleted(Version) flag determines deletion status
         return this.biVersion;
      }
      else if (!returnDeleted)
      {
         return this.getVersionObject();
      }
      else
      {
         return this.getVersionObjectWithDeleted(returnDeleted);
      }

   }

    /**
     * @return Returns the version object for the given BI.
     */
    public NetworkConfigurationReferenceVersionDAO getVersionObject()
    {
       // Returns null without a business interaction in context. The cached version is reused only
       // if it is not deleted, belongs to the same interaction oid and has an entity id above
       // zero. Otherwise the cache is cleared and the versions collection is scanned.
       UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
       BusinessInteraction bi = null;
       if (env != null) {
               bi = (BusinessInteraction) env.getBusinessInteraction();
       }

        // Make sure there is a BI in current context
        if (bi == null) {
            return null;
        }

        // Quick check on the cached version object.
        if (this.biVersion != null)
        {
           // If the biVersion was deleted, we must reset biVersion and reload it if exists
           // If the case is otherwise, we would return the deleted version
           if (this.isDeleted(this.biVersion))
              this.biVersion = null;
           else
           {
              // Reuse the cached version only if it belongs to the current BI and has been saved.
              BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
              if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0l)
              {
                 return this.biVersion;
              }
              else
                 this.biVersion = null;    // Must set it to null, since there is a chance that it is different bi,
              // but the versions collection still doesn't contain this.version
           }

        }


        // The version matching logic is presented below:
        //
        // The bi versions are found by the matching bi.
        // Versions without a bi are matched by their time period start date.

        Collection<NetworkConfigurationReferenceVersion> theVersions = this.getVersions();
        // The first match wins. A version tied to a business interaction matches when its oid
        // equals the current one. A version with no business interaction matches when its validFor
        // start equals the current interaction's validFor end. For example, an interaction valid
        // until time T matches an unassigned version that starts at T. Deleted versions are
        // skipped. A match is cached in biVersion.
        if (!Utils.isEmpty(this.getVersions())) {
            for (NetworkConfigurationReferenceVersion version: theVersions) {
                if (this.isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // If without bi, only if its time period start date fit
                    // the end date of the current BI context.
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if (found) {
                    this.biVersion = (NetworkConfigurationReferenceVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * @param returnDeleted boolean flag to indicate whether we need to get the deleted version
     * @return Returns the version object for the given BI.
     */
    private NetworkConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
    {
       UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
       BusinessInteraction bi = null;
       if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
       }

        // Make sure there is a BI in current context
        if (bi == null) {
            return null;
        }

        // Quick check on the cached version object.
        if (this.biVersion != null)
        {
           // If the biVersion was deleted, we must reset biVersion and reload it if exists
           // If the case is otherwise, we would return the deleted version
           if (this.isDeleted(this.biVersion))
              this.biVersion = null;
           else
           {
              // Reuse the cached version only if it belongs to the current BI and has been saved.
              BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
              if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0l)
              {
                 return this.biVersion;
              }
              else
                 this.biVersion = null;    // Must set it to null, since there is a chance that it is different bi,
              // but the versions collection still doesn't contain this.version
           }

        }


        // The version matching logic is presented below:
        //
        // The bi versions are found by the matching bi.
        // Versions without a bi are matched by their time period start date.
        // Deleted versions are included.

        Collection<NetworkConfigurationReferenceVersion> theVersions = this.getVersions();
        // Same matching as getVersionObject(), except deleted versions are not skipped, so a
        // deleted version for this interaction can be returned and cached.
        if (!Utils.isEmpty(this.getVersions())) {
            for (NetworkConfigurationReferenceVersion version: theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // If without bi, only if its time period start date fit
                    // the end date of the current BI context.
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if (found) {
                    this.biVersion = (NetworkConfigurationReferenceVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }


    /**
     * Uses the same matching as getVersionObject(), but never reads or writes the cached
     * biVersion. It returns null when no business interaction is in context or nothing matches.
     */
    @Override
    public NetworkConfigurationReferenceVersionDAO getNonTransientVersionObject()
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }


        Collection<NetworkConfigurationReferenceVersion> theVersions = this.getVersions();
        if (!Utils.isEmpty(this.getVersions()))
        {
            for (NetworkConfigurationReferenceVersion version: theVersions) {
                if (this.isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                } else {
                    // If without bi, only if its time period start date fit
                    // the end date of the current BI context.
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }
                if (found) {
                    return (NetworkConfigurationReferenceVersionDAO) version;
                }
            }
        }
        return null;
    }

    /**
     * Sets the cached version object.
     */
    public void setVersionObject(NetworkConfigurationReferenceVersion version) {
        // The argument must be a NetworkConfigurationReferenceVersionDAO; any other implementation
        // throws ClassCastException on this cast.
        this.biVersion = (NetworkConfigurationReferenceVersionDAO) version;
    }
        /**
     * Copy the common attributes between entity and version.  A new version object gets
     * all attributes; an existing one gets only the dirty attributes, and nothing when the
     * root entity is not dirty.
     * @param versionObject the version object we are updating.
     */
    public void copyToVersionObject(Version versionObject) {

        // Both ignore flags are raised for the length of the copy and lowered at the end of the
        // method.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version object receives every field. An existing one goes through copyTo with the
        // true flag, and its references are copied only when they are dirty.
        if (isNew(versionObject)) {
            // If the version object is just created, copy all fields of the current
            // root entity object
            this.copyTo((NetworkConfigurationReferenceBaseDAO)versionObject);
        } else {
            this.copyTo((NetworkConfigurationReferenceBaseDAO)versionObject, true);
        }

        if (isNew(versionObject)) {

                  ((NetworkConfigurationReferenceBaseDAO)versionObject).setReferencedNetwork(this.getReferencedNetwork());
                  ((NetworkConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(this.getLogicalDevice());
                  ((NetworkConfigurationReferenceBaseDAO)versionObject).setNetwork(this.getNetwork());
                  ((NetworkConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
               
        } else {

            // When the root entity is not dirty, an existing version object receives no reference
            // updates.
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            // Copy only the dirty references to the existing version object.
            Set<String> dirtySet = null;
            // The map stands in for a set: each dirty name maps to itself, so a non-null get means
            // that attribute is dirty.
            HashMap<String, String> dirtyMap = new HashMap<String, String>();

            // This includes the names recorded by this class's setters, not only those the
            // superclass reports.
            dirtySet = getDirtyAttributeNames(this);

             for (String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }


            if (dirtyMap.get("referencedNetwork") != null) {
                ((NetworkConfigurationReferenceBaseDAO)versionObject).setReferencedNetwork(this.getReferencedNetwork());
            }
            if (dirtyMap.get("logicalDevice") != null) {
                ((NetworkConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(this.getLogicalDevice());
            }
            if (dirtyMap.get("network") != null) {
                ((NetworkConfigurationReferenceBaseDAO)versionObject).setNetwork(this.getNetwork());
            }
            if (dirtyMap.get("logicalDeviceAccount") != null) {
                ((NetworkConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
            }


        }


        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }


    /**
     * Copy the common attributes between entity and version.  Will replace all non-identity attributes
     * from versionObject to versioned object.
     * @param versioned the versioned object we are updating.
     */
    public void copyToVersionedObject(Versioned versioned) {

((NetworkConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
        // The target stops recording dirty fields before this point, so the setter calls below do
        // not mark it dirty. Its recording is switched back to true at the end, not to its earlier
        // setting.
        this.setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        this.copyPrimitiveTypesTo((NetworkConfigurationReferenceBaseDAO) versioned);
        
        
        // Each non-null reference is passed through connect() before it is set on the target. A
        // null reference is copied as null.
        if (this.getReferencedNetwork() != null) {
            ((NetworkConfigurationReferenceBaseDAO) versioned).setReferencedNetwork((Network) this.getReferencedNetwork().connect());
        } else {
            ((NetworkConfigurationReferenceBaseDAO) versioned).setReferencedNetwork(this.getReferencedNetwork());
        }
        
        if (this.getLogicalDevice() != null) {
            ((NetworkConfigurationReferenceBaseDAO) versioned).setLogicalDevice((LogicalDevice) this.getLogicalDevice().connect());
        } else {
            ((NetworkConfigurationReferenceBaseDAO) versioned).setLogicalDevice(this.getLogicalDevice());
        }
        
        if (this.getNetwork() != null) {
            ((NetworkConfigurationReferenceBaseDAO) versioned).setNetwork((Network) this.getNetwork().connect());
        } else {
            ((NetworkConfigurationReferenceBaseDAO) versioned).setNetwork(this.getNetwork());
        }
        
        if (this.getLogicalDeviceAccount() != null) {
            ((NetworkConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount((LogicalDeviceAccount) this.getLogicalDeviceAccount().connect());
        } else {
            ((NetworkConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount(this.getLogicalDeviceAccount());
        }
                       
        ((NetworkConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
        this.setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }



    public boolean isIgnoreVersion()
    {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion)
    {
        this.ignoreVersion = ignoreVersion;
    }

    @SuppressWarnings("unchecked")
    public Collection  getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    @SuppressWarnings("unchecked")
    public void setCreatedObjectsForVersioning(Collection  createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    @SuppressWarnings("unchecked")
    public Collection  getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    @SuppressWarnings("unchecked")
    public void setUpdatedObjectsForVersioning(Collection  updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    @SuppressWarnings("unchecked")
    public Collection  getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    @SuppressWarnings("unchecked")
    public void setDeletedObjectsForVersioning(Collection  deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    public boolean isVersionRemoved()
    {
        return this.versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved)
    {
        this.versionRemoved = versionRemoved;
    }
    /**
     * Returns the code of the last life cycle callback that ran, using the values listed on
     * lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
    
    public void aboutToUpdate(DescriptorEvent event)
    {
    super.aboutToUpdate(event);
    }

	public void setIsForTransfer(Boolean isForTransfer)
	{
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer()
	{
		return this.isForTransfer;
	}
	/**
	 * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields)
	{
		this.updateDirtyFields = updateDirtyFields;
	}public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
      {
         super.aboutToInsert(event);
         // Set after the superclass call, so this value replaces any entityClass the superclass
         // assigns.
         entityClass = "NetworkConfigurationReferenceDAO";
      }
}
