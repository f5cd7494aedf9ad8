/*
 * Maps an equipment holder as a JPA entity and layers business-interaction versioning over the
 * persisted fields inherited from EquipmentHolderBaseDAO. Getters read from a cached version
 * object (biVersion) whenever BusinessInteractionUtils.hasVersion reports one for this holder.
 * Setters write the base field, mirror the value into that version, and record the attribute name
 * in dirtyFields while a business interaction is active. The persistence callbacks record which
 * callback last ran in lifeCycleStatus and hand any queued side objects (created, updated or
 * deleted for versioning) to the JPA entity manager in a fixed order. getVersionObject resolves
 * and caches the version for the current business interaction, and getChildEquipment re-reads the
 * current child relationship from the database before returning it.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolderVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.FinderBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * Mapped to the EquipmentHolder table with discriminator "EquipmentHolderDAO", the same string
 * aboutToInsert writes into entityClass. InstantiationCopyPolicy makes EclipseLink build copies
 * through an instance of the class rather than by calling clone, and the Customizer applies
 * InventoryCustomizer to the descriptor.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolder")
@Table(name="EquipmentHolder")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EquipmentHolderDAO")
public class EquipmentHolderDAO extends EquipmentHolderBaseDAO
{
    /**
     * Default serial version ID.
     */
            private static final long serialVersionUID = 1L;
        /**
         * Cached version object for the current business interaction. getVersionObject fills it,
         * setVersionObject replaces it, and getVersionObject drops it when it is deleted or
         * belongs to another interaction. Every getter that checks hasVersion reads from it. It is
         * transient, so it is never stored with the holder.
         */
        protected transient EquipmentHolderVersionDAO biVersion = null;
    /**
     * This class only toggles the flag in true/false pairs around a block of work (preRemove,
     * copyToVersionObject, copyToVersionedObject). Other code reads it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set to true in prePersist(). In preUpdate(event) it stays true only while the dirty,
     * non-read-only path runs, and every exit from that path clears it again.
     */
    protected transient boolean updateVersion = false;
    /**
     * Re-entry guard. It is true only while super.preUpdate() runs, so a preUpdate(event) reached
     * during that call returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag. preUpdate(event) consumes it and clears it, so only the next update takes the
     * shortened path.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Each callback listed here sets this on entry. postLoad resets it to 0 and postInsert leaves
     * it unchanged, so after an insert it still holds the code of the last pre-event.
     */
    protected transient int lifeCycleStatus = 0;         // 0=none 1=preRemove 2=prePersist 3=preUpdate 4=prePersist(event) 5=preUpdate(event) 6=postMerge

    /**
     * The following sets are a convenience place to store references to objects that are to be added/updated/deleted
     * as a side effect of the save of this object.  These are used in the prePersist or preUpdate events to quickly
     * access the list of new, updated or deleted objects to store.
     */
    protected transient Collection createdObjectsForVersioning = null;
    /**
     * Each collection is emptied into the entity manager and then set to null only when it is
     * non-null and non-empty. A non-null collection, even an empty one, makes preUpdate(event)
     * skip its own flush. The deleted collection is handed to the entity manager only by
     * preUpdate(event), never by prePersist().
     */
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Boxed Boolean, so setIsForTransfer(null) makes isForTransfer() return null.
     */
    protected transient Boolean isForTransfer = false; 
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the setters below while a business interaction is
     * active. getDirtyAttributeNames adds them to the superclass's set. postLoad clears them, and
     * postMerge carries them over from the merged-from object.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the setters skip recording into dirtyFields. copyToVersionedObject turns it off
     * on the target for the span of its copy.
     */
    protected transient boolean updateDirtyFields = true;
        
        /**
         * Every new instance starts with visibility HIDE. clone also goes through this constructor
         * before copyTo overwrites the attributes.
         */
        public EquipmentHolderDAO()
    {
        UserEnvironment env = null;
        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
        /**
         * Builds a fresh instance through the constructor instead of calling super.clone. The
         * transient flags and collections declared here therefore start at their initial values on
         * the copy, unless copyTo sets them.
         */
        @Override
        public Object clone() {
            // Create a shallow copy of ourself.
                EquipmentHolderDAO obj = new EquipmentHolderDAO();   

            // copy all of our attributes to the clone.
            copyTo(obj);         

            return obj;
    }
    
        
        /**
         * Adds this object's recorded names into the set the superclass returned and returns that
         * same set. For example, a superclass set {"name"} and dirtyFields {"owner","name"} give
         * {"name","owner"}; duplicates collapse because it is a set.
         */
        @Override
        public Set<String> getDirtyAttributeNames(Persistent entity)
        {
            Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
            dirtyAttributeList.addAll(this.dirtyFields);
            return dirtyAttributeList;
        }
        
        /**
         * Resets the status and drops recorded dirty names before the superclass load handling, so
         * a freshly loaded holder reports only changes made after the load.
         */
        @Override
        public void postLoad()
        {
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();    
        super.postLoad();
        }

        @Override
        public void preRemove()
    {

        // A read-only holder is only logged here; the removal continues.
        this.lifeCycleStatus = 1;
        // Check if we should allow an update if we are read only...
                if (BusinessInteractionUtils.isReadOnly(this))
                {
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
            
            // Ignore the version while disassociating from the business interaction.
            setIgnoreVersion(true);
                
            // Only a holder whose state is anything other than ACTIVE is detached from the
            // business interaction, and the state is read while ignoreVersion is true. An ACTIVE
            // holder keeps its links.
            if(!ObjectState.ACTIVE.equals(this.getObjectState()))
            {
                BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
            }
             
            // reset back
            setIgnoreVersion(false);
        super.preRemove();
    }

        @Override
        public void prePersist()
        {
            // Order matters: log read-only (without stopping), run preStoreVersioned, mark
            // updateVersion, persist the created objects, merge the updated objects, and only then
            // run the superclass handling. updateVersion is left true when this method ends.
            this.lifeCycleStatus = 2;

                // Check if we should allow an update if we are read only...
            if (BusinessInteractionUtils.isReadOnly(this))
            {
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            
                    BusinessInteractionUtils.preStoreVersioned(this);
                    this.updateVersion = true;
                    // Store the objects created or updated for versioning.
                    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                    // Created objects are persisted before updated ones are merged. The deleted
                    // collection is not touched on insert.
                    if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
                    {
                        // Persist all objects that were created for versioning on this master.
                        for (Object o : this.createdObjectsForVersioning)
                        {
                            jpaEM.persist(o);
                        }
                        this.createdObjectsForVersioning = null;
                    }
                    if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
                    {
                        // Merge all objects that were updated for versioning on this master.
                        for (Object o : this.updatedObjectsForVersioning)
                        {
                            jpaEM.merge(o);
                        }
                        this.updatedObjectsForVersioning = null;
                    }
            
            super.prePersist();
        }
        
        @Override
        public void preUpdate()
        {
            this.lifeCycleStatus = 3;

            // If super.preUpdate() throws, inPreUpdate stays true, and later preUpdate(event)
            // calls on this instance return at once.
            this.inPreUpdate = true;
        super.preUpdate();
            this.inPreUpdate = false;
        }


        @Override
        public void postInsert(DescriptorEvent event)
        {
            // Unlike the other callbacks, postInsert does not change lifeCycleStatus. It sets the
            // inherited useWrapper flag before delegating.
            this.useWrapper = true;
            super.postInsert(event);
        }

        
        public void postMerge(DescriptorEvent event)
        {

            // Runs on the merged result. It re-attaches the cached version to the versions
            // collection, then takes over the dirty names recorded on the event's original object.
            this.lifeCycleStatus = 6;
            super.postMerge(event);

            // Adds the cached version only when it is missing, so the versions collection never
            // gets a duplicate entry. Nothing is added when either the cached version or the
            // collection is null.
            if( (this.biVersion != null) && (this.getVersions() != null) && !this.getVersions().contains(this.biVersion) )
            {
                // Add the version to this collection
                this.getVersions().add(this.biVersion);
            }
            
            // The cast assumes the original object is also an EquipmentHolderDAO; any other type
            // throws ClassCastException.
            EquipmentHolderDAO originalObject = (EquipmentHolderDAO)event.getOriginalObject();
            this.dirtyFields.addAll(originalObject.dirtyFields);
        } 

        
        @Override
        public void prePersist(DescriptorEvent event)
        {
            // Only records status 4 and delegates. The queued side objects for an insert are
            // handled in prePersist().
            this.lifeCycleStatus = 4;

            super.prePersist(event);
        }
 
        
        @Override
        public void preUpdate(DescriptorEvent event)
        {
            // Gates run in a fixed order: re-entry or deleted, change-set recalculation, pending
            // side collections, versionRemoved, not dirty, and read-only. Read-only logs but does
            // not stop. After the gates it runs the superclass handling, preStoreVersioned, and
            // the deleted, updated and created flushes in that order.
            this.lifeCycleStatus = 5;

            // Returns when called from inside preUpdate() or when the holder is deleted.
            // lifeCycleStatus has already been set to 5.
            if (this.inPreUpdate || isDeleted())
            {
                return;
            }

            // Skip this while the change set is being recalculated.
            if (((UnitOfWorkImpl)event.getSession()).getProperties().get("recalculateChangeSet") != null) {
                // Any non-null recalculateChangeSet property on the unit of work ends the callback
                // here; only its presence is checked, not its value. The cast requires the event
                // session to be a UnitOfWorkImpl.
                return;
            }

            
            // When any side collection is non-null, even an empty one, only the superclass
            // handling runs. The collections are neither flushed nor cleared on this path.
            if( (this.deletedObjectsForVersioning != null) || (this.updatedObjectsForVersioning != null) || (this.createdObjectsForVersioning != null) )
            {
                super.preUpdate(event);
                return;
            }
            else if (this.versionRemoved)
            {
                // Clearing the flag first makes the shortened path apply to this update only.
                this.versionRemoved = false;
                super.preUpdate(event);
                return;
            }


            this.updateVersion = true;

            // If not dirty, ignore.
            if (!isDirty())
            {
                // A clean holder skips everything else, including super.preUpdate(event).
                this.updateVersion = false;
                return;
            }

            // Check if we should allow an update if we are read only...
            if (BusinessInteractionUtils.isReadOnly(this))
            {
                // Read-only only clears updateVersion and logs. The superclass handling and the
                // flushes below still run.
                this.updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }

                // All three side collections were null at the check above, so anything flushed
                // below was queued by super.preUpdate(event) or preStoreVersioned. Deletions are
                // removed first, then updates are merged, then creations are persisted.
                super.preUpdate(event);

                    BusinessInteractionUtils.preStoreVersioned(this);
                    JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                    if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty())
                    {
                        // Remove all objects that were deleted for versioning on this master.
                        for (Object o : this.deletedObjectsForVersioning)
                        {
                            jpaEM.remove(o);
                        }
                        this.deletedObjectsForVersioning = null;
                    }
                    if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty())
                    {
                        // Merge all objects that were updated for versioning on this master.
                        for (Object o : this.updatedObjectsForVersioning)
                        {
                            jpaEM.merge(o);
                        }
                        this.updatedObjectsForVersioning = null;
                    }
                    if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty())
                    {
                        // Persist all objects that were created for versioning on this master.
                        
                        for (Object o : this.createdObjectsForVersioning)
                        {
                            jpaEM.persist(o);
                        }
                        this.createdObjectsForVersioning = null;
                    }
            
            // Final reset, so updateVersion is false after every completed update.
            this.updateVersion = false;
        }

         
        /**
         * Every getter below follows this pattern: when hasVersion reports a version it returns
         * the value from biVersion, otherwise the inherited field. Inside a business interaction a
         * caller therefore sees the version's value, which may differ from the stored master
         * value.
         */
        public String getId(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getId();
            }
            
            return super.getId();
        }

        
        /**
         * Every setter below follows this order: write the inherited field, mirror the value into
         * biVersion when hasVersion reports a version, then record the attribute name. For
         * example, setName("X") with no business interaction writes the field, mirrors it if a
         * version is reported, and adds nothing to dirtyFields.
         */
        public void setId(String id){
            
            super.setId(id);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setId(id);
            }
                 
          // Both conditions are needed: copyToVersionedObject turns updateDirtyFields off, and
          // outside a business interaction nothing is recorded.
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("id");
        }

        
        public String getName(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getName();
            }
            
            return super.getName();
        }

        
        public void setName(String name){
            
            super.setName(name);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setName(name);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("name");
        }

        
        public String getDescription(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getDescription();
            }
            
            return super.getDescription();
        }

        
        public void setDescription(String description){
            
            super.setDescription(description);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setDescription(description);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("description");
        }

        
        public boolean getNoSpec(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getNoSpec();
            }
            
            return super.getNoSpec();
        }

        
        public void setNoSpec(boolean noSpec){
            
            super.setNoSpec(noSpec);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setNoSpec(noSpec);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("noSpec");
        }

        
        public String getNativeEMSName(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getNativeEMSName();
            }
            
            return super.getNativeEMSName();
        }

        
        public void setNativeEMSName(String nativeEMSName){
            
            super.setNativeEMSName(nativeEMSName);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setNativeEMSName(nativeEMSName);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("nativeEMSName");
        }

        
        public String getPhysicalLocation(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getPhysicalLocation();
            }
            
            return super.getPhysicalLocation();
        }

        
        public void setPhysicalLocation(String physicalLocation){
            
            super.setPhysicalLocation(physicalLocation);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setPhysicalLocation(physicalLocation);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("physicalLocation");
        }

        
        public String getSerialNumber(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getSerialNumber();
            }
            
            return super.getSerialNumber();
        }

        
        public void setSerialNumber(String serialNumber){
            
            super.setSerialNumber(serialNumber);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setSerialNumber(serialNumber);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("serialNumber");
        }

        
        /**
         * The audit and validity getters (last modified, created, start and end dates) have no
         * setter in this class. They only switch between the version's value and the stored one.
         */
        public java.util.Date getLastModifiedDate(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getLastModifiedDate();
            }
            
            return super.getLastModifiedDate();
        }

        
        public String getLastModifiedUser(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getLastModifiedUser();
            }
            
            return super.getLastModifiedUser();
        }

        
        public java.util.Date getCreatedDate(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getCreatedDate();
            }
            
            return super.getCreatedDate();
        }

        
        public String getCreatedUser(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getCreatedUser();
            }
            
            return super.getCreatedUser();
        }

        
        /**
         * createdUser is the only audit field with a setter here, and it follows the same
         * mirror-and-record pattern.
         */
        public void setCreatedUser(String createdUser){
            
            super.setCreatedUser(createdUser);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setCreatedUser(createdUser);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("createdUser");
        }

        
        public String getPartition(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getPartition();
            }
            
            return super.getPartition();
        }

        
        public void setPartition(String partition){
            
            super.setPartition(partition);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setPartition(partition);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("partition");
        }

        
        public String getOwner(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getOwner();
            }
            
            return super.getOwner();
        }

        
        public void setOwner(String owner){
            
            super.setOwner(owner);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setOwner(owner);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("owner");
        }

        
        public String getPermissions(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getPermissions();
            }
            
            return super.getPermissions();
        }

        
        public void setPermissions(String permissions){
            
            super.setPermissions(permissions);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setPermissions(permissions);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("permissions");
        }

        
        public java.util.Date getStartDate(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getStartDate();
            }
            
            return super.getStartDate();
        }

        
        public java.util.Date getEndDate(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getEndDate();
            }
            
            return super.getEndDate();
        }

        
        /**
         * Unlike the other getters, this returns the inherited value even when a version exists,
         * while setAdminState still mirrors into the version.
         */
        public InventoryState getAdminState(){
             
            InventoryState obj = super.getAdminState();

            return obj;
        }

        
        public void setAdminState(InventoryState adminState){
            
            super.setAdminState(adminState);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setAdminState(adminState);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("adminState");
        }

        
        public ObjectState getObjectState(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getObjectState();
            }
            
            return super.getObjectState();
        }

        
        /**
         * preRemove reads the state through getObjectState, so a value mirrored into the version
         * here can affect whether removal detaches the holder.
         */
        public void setObjectState(ObjectState objectState){
            
            super.setObjectState(objectState);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setObjectState(objectState);
            }
                 
          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("objectState");
        }

        
        public Activity getActivity(){
            if( BusinessInteractionUtils.hasVersion(this) )
            {
                return biVersion.getActivity();
            }
            
            return super.getActivity();
        }

        
        public void setActivity(Activity activity){
            
            super.setActivity(activity);

            if( BusinessInteractionUtils.hasVersion(this) )
            {
                biVersion.setActivity(activity);
            }


          if (this.updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null))
                this.dirtyFields.add("activity");
        }

        
       
       /**
        * Returns the stored relationship unchanged unless all of these hold: both this holder and
        * the relationship are saved, and childEquipment is not marked dirty. Otherwise it queries
        * for the newest relationship pointing at this holder in state ACTIVE, INACTIVE or QUEUED.
        * It then applies business-interaction rules to decide between null, the found relationship
        * and the stored one. The finder is always closed.
        */
       public EquipmentHolderEquipmentRel getChildEquipment(){  
            EquipmentHolderEquipmentRel obj = super.getChildEquipment();
                           
            if (   (obj != null) 
                && (!isNew()) 
                && (!isTransient()) 
                && (!obj.isNew())
                && (!isDirty(this, "childEquipment"))                
                ) 
            {
            Finder f = null;        
            try
            {       
                // Look up the current relationship of this master in the database.
                f = new FinderBean();  
                // Capacity 4 covers the four parameters: the master id and three states.
                List<String> params = new ArrayList<String>(4);
                List<Object> values = new ArrayList<Object>(4);
                f.setResultClass(EquipmentHolderEquipmentRel.class);
                // With entityId 42 the final filter is "o.equipmentHolder.entityId =
                // :masterEntityIdParam AND (o.objectState = :activeParam OR o.objectState =
                // :inactiveParam OR o.objectState = :queuedParam)". The bound values are [42,
                // ACTIVE, INACTIVE, QUEUED].
                String filter = "o.equipmentHolder.entityId = :masterEntityIdParam AND ";
                params.add("masterEntityIdParam");
                values.add(Long.valueOf(getEntityId()));
                BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();
                filter = filter + "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
                params.add("activeParam");
                values.add(ObjectState.ACTIVE);
                params.add("inactiveParam");
                values.add(ObjectState.INACTIVE);
                params.add("queuedParam");
                values.add(ObjectState.QUEUED);
                f.setJPQLFilter(filter);
                f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
                // Descending order puts the largest entityId first. For example, matching rows 17
                // and 23 yield 23.
                f.addDescendingOrdering(new String[]{"entityId"});
                Collection<EquipmentHolderEquipmentRel> objects = f.findMatches();
                
                // we got something so use it.
                EquipmentHolderEquipmentRel target = null;
                if (objects.size() > 0) {
                    target = objects.iterator().next();
                }

                // When nothing matches, the method returns null even though a stored relationship
                // exists.
                if (target == null){
                    return null;
                }
                else if( (bi == null) && Versioned.class.isAssignableFrom(target.getClass())  ) 
                {
                    // Outside a business interaction: read the state without the version.

                    // Check only for non deleted objects.
                    ObjectState objState;

                    // Outside a business interaction the target's state is read with its version
                    // ignored. A state other than DELETED or PLANNED returns the target at once;
                    // otherwise control falls through to the oid comparison below.
                    target.setIgnoreVersion(true);
                    objState = target.getObjectState();
                    target.setIgnoreVersion(false);
                    
                    if( !ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState) ) 
                    {
                        return target;
                    }
                }
                else if( (bi != null) && Versioned.class.isAssignableFrom(target.getClass()))
                {
                    // Inside a business interaction: check the version if there is one.
                    if( BusinessInteractionUtils.hasVersion(target) )
                    {
                        // Inside a business interaction, a target with a version yields null only
                        // when the version's state is QUEUED, PLANNED or DELETED and its activity
                        // is DELETE. For example, QUEUED with DELETE gives null, while QUEUED with
                        // any other activity falls through to the oid comparison.
                        Versioned theMaster = target;
                        Version theVersion = theMaster.getVersionObject();
                        ObjectState objState;
                        objState = ((LifeCycleManaged) theVersion).getObjectState();

                        if( (ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState)) && Activity.DELETE.equals(((LifeCycleManaged) theVersion).getActivity()) )
                        {
                            return null;
                        }
                    }
                    else
                    {
                        // A target without a version gets the same state check as outside a
                        // business interaction.
                        target.setIgnoreVersion(true);
                        ObjectState objState;
                        objState = target.getObjectState();
                        target.setIgnoreVersion(false);
                        
                        if( !ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState) ) 
                        {
                           return target;
                        }
                    }
                }

                // return the cached oid if it is the same.
                if (obj != null && target.getOid().equals(obj.getOid())) {
                    // When the found row has the same oid as the stored relationship, the stored
                    // instance is returned, so callers keep the object they already hold.
                    return obj;
                }           

                // Reassigns only the local variable. The stored relationship on the superclass is
                // not replaced by this getter.
                obj = target;
                return obj;

            } 
            finally
            {
                // Runs on every exit, including the early returns and exceptions, so the finder is
                // closed each time.
                if( f!= null )
                {
                    f.close();
                    f = null;
                }
            }
          }
          // Fast path for new, transient or dirty state, or a null stored relationship.
          return obj;
        }


       public void setChildEquipment(EquipmentHolderEquipmentRel childEquipmentx){

                // The cast requires EquipmentHolderEquipmentRelBaseDAO; any other implementation
                // throws ClassCastException.
                EquipmentHolderEquipmentRelBaseDAO childEquipment = (EquipmentHolderEquipmentRelBaseDAO)childEquipmentx;

                getChildEquipment();
                EquipmentHolderEquipmentRel existingObj = super.getChildEquipment();  

                // Identity comparison, so passing the relationship already stored does nothing.
                // Otherwise the stored reference is cleared, the old relationship may be unlinked,
                // a transient new one may be persisted, and then both directions are linked.
                if( childEquipment != existingObj )
                {
                    super.setChildEquipmentOnly(null);

                    // The old relationship's back pointer is cleared only when it is not deleted
                    // and one of two cases holds. Outside a business interaction its state must be
                    // neither QUEUED nor PLANNED; inside one its state must be QUEUED and it must
                    // have a version object. For example, inside an interaction an ACTIVE old
                    // relationship keeps its pointer.
                    BusinessInteraction bi = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();

                    // Break the pointer to the master only if the existing object is not deleted and its state allows it.

                    if( 
                        (existingObj != null) && !existingObj.isDeleted() 
                        &&
                            (
                            ( (bi == null) && (existingObj.getObjectState() != ObjectState.QUEUED) && (existingObj.getObjectState() != ObjectState.PLANNED))
                            ||
                            ( (bi != null) && (existingObj.getObjectState() == ObjectState.QUEUED) &&  (existingObj.getVersionObject() != null) )
                            )

                       )
                    {
                        // First break the link from the old ToOne
                        ((EquipmentHolderEquipmentRelBaseDAO)existingObj).setEquipmentHolderOnly(null);
                    }

                    // The new relationship is persisted before it is stored, and only when a
                    // transaction is active, this holder is persistent, and the relationship is
                    // transient and not deleted.
                    if ((isTransactionActive())  && (childEquipment != null) && !childEquipment.isDeleted() && isPersistent() && childEquipment.isTransient()) {
                        getPersistenceManager().persist(childEquipment);
                    }

                    super.setChildEquipmentOnly(childEquipment);

                     // Now set the reverse link up to the new object.
                    if( (childEquipment  != null) && !childEquipment.isDeleted() )
                    {
                        // The old link is broken through setEquipmentHolderOnly, but the new
                        // reverse link uses the full setEquipmentHolder.
                        childEquipment.setEquipmentHolder(this);
                    }

                }
        }
        
        
        
        /**
         * Returns the cache as is, without the interaction and deletion checks that
         * getVersionObject applies.
         */
        public EquipmentHolderVersionDAO getCurrentVersionObject(){
            return biVersion;
        }
        
        
        
        /**
         * With returnDeleted true, a deleted cached version is returned directly. Otherwise
         * getVersionObjectWithDeleted scans versions without skipping deleted ones. With
         * returnDeleted false, the normal lookup runs and skips deleted versions.
         */
        public EquipmentHolderVersionDAO getVersionObject(boolean returnDeleted)
        {
        	if(returnDeleted && biVersion != null && this.isDeleted(biVersion))
        	{
        		return biVersion;
        	}
        	
        	if(!returnDeleted)
        	{
        		return getVersionObject();
        	}
        	
        	return getVersionObjectWithDeleted(returnDeleted);
        }
        
        
        
        /**
         * With no user environment or no business interaction it returns null and leaves the cache
         * alone. The cache is reused only when it is not deleted, its interaction has the same
         * oid, and its entityId is above 0; otherwise it is cleared and the versions are scanned.
         * The first version that is not deleted and matches becomes the new cache.
         */
        public EquipmentHolderVersionDAO getVersionObject(){
            
          	 UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
            BusinessInteraction bi = null;
            if (env != null) {
                bi = (BusinessInteraction) env.getBusinessInteraction();
            }
            
            if (bi == null) {
                return null;
            }
            if (biVersion != null)
            {
            	if(this.isDeleted(biVersion))
            	{
                    // reset the calc version back to null.
                    biVersion = null;
            	}
            	else
            	{
                    BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

                    // A cached version whose entityId is 0 or less is looked up again on every
                    // call, even when its interaction matches.
                    if (((previousBI != null) && previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0))
                    {
                        // The version is still valid.
                        return biVersion;
                    }
                    else
                    {
                        // reset the calc version back to null.
                        biVersion = null;
                    }
            	}
            }
            // When Utils.isEmpty reports the versions collection empty, the lookup returns null
            // and the cache stays cleared.
            Collection<EquipmentHolderVersion> theVersions = getVersions();            
            if (!Utils.isEmpty(getVersions()))
            {                
                boolean found = false;
                for ( EquipmentHolderVersion version : theVersions)                
                {
                    if(this.isDeleted(version))
                	{
                    	continue;
                	}
                	
                	LifeCycleManaged lcm = (LifeCycleManaged)version;

                	// assume this is not a match
                	found = false;
                	
                    // If we have a delta version for this BI and/or we have a auto created version for this end date for the new version we will have a match.
                    {
                	    BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                        TimePeriod tp = lcm.getValidFor();

                	        
                	    // A version linked to an interaction matches only that interaction's oid.
                	    // A version with no interaction matches by date instead.
                	    if( versionBI != null )
                	    {
                	        if( versionBI.getOid().equals(bi.getOid()) ) 
                	        {
                	            found = true;
                	        }
                	    }
                	    else
                	    {
                	        // Date.equals compares exact milliseconds, so a version without an
                	        // interaction matches only when its validFor starts at the very
                	        // instant the current interaction's validFor ends.
                	        if( tp.getStartDate().equals(bi.getValidFor().getEndDate()) ) 
                	        {
                	            found = true;
                	        }
                	    }

                	    // We have a match so remember.
                	    if( found == true )
                	    {
                	        // The first match in the collection's iteration order wins and is
                	        // cached, so later matches are never seen.
                	        biVersion = (EquipmentHolderVersionDAO)version;
                	        return biVersion;
                	    }
                    }
                }
            }
            
            return null;
        }
        
        
        
        /**
         * Same resolution and caching as getVersionObject, except that the scan does not skip
         * deleted versions, so a deleted version can be matched and cached.
         */
        private EquipmentHolderVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
        {
        	 UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
          BusinessInteraction bi = null;
          if (env != null) {
              bi = (BusinessInteraction) env.getBusinessInteraction();
          }
          
          if (bi == null) {
              return null;
          }
          if (biVersion != null)
          {
          	if(this.isDeleted(biVersion))
          	{
                  // reset the calc version back to null.
                  biVersion = null;
          	}
          	else
          	{
                  BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

                  if (((previousBI != null) && previousBI.getOid().equals(bi.getOid())) && (biVersion.getEntityId() > 0))
                  {
                      // The version is still valid.
                      return biVersion;
                  }
                  else
                  {
                      // reset the calc version back to null.
                      biVersion = null;
                  }
          	}
          }
          Collection<EquipmentHolderVersion> theVersions = getVersions();            
          if (!Utils.isEmpty(getVersions()))
          {                
              boolean found = false;
              for ( EquipmentHolderVersion version : theVersions)                
              {
              	LifeCycleManaged lcm = (LifeCycleManaged)version;

              	// assume this is not a match
              	found = false;
              	
                  // If we have a delta version for this BI and/or we have a auto created version for this end date for the new version we will have a match.
                  {
              	    BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                      TimePeriod tp = lcm.getValidFor();

              	        
              	    if( versionBI != null )
              	    {
              	        if( versionBI.getOid().equals(bi.getOid()) ) 
              	        {
              	            found = true;
              	        }
              	    }
              	    else
              	    {
              	        if( tp.getStartDate().equals(bi.getValidFor().getEndDate()) ) 
              	        {
              	            found = true;
              	        }
              	    }

              	    // We have a match so remember.
              	    if( found == true )
              	    {
              	        biVersion = (EquipmentHolderVersionDAO)version;
              	        return biVersion;
              	    }
                  }
              }
          }
          
          return null;
        }
        
        
        
        /**
         * Scans the versions afresh with the same matching rules as getVersionObject, skipping
         * deleted ones. It neither reads nor updates the biVersion cache, so it can return a
         * different object than getVersionObject.
         */
        public EquipmentHolderVersionDAO getNonTransientVersionObject()
        {
          	 UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
            BusinessInteraction bi = null;
            if (env != null) {
                bi = (BusinessInteraction) env.getBusinessInteraction();
            }
            
            if (bi == null) {
                return null;
            }
            
            Collection<EquipmentHolderVersion> theVersions = getVersions();            
            if (!Utils.isEmpty(getVersions()))
            {                
                boolean found = false;
                for ( EquipmentHolderVersion version : theVersions)                
                {
                    if(this.isDeleted(version))
                	{
                    	continue;
                	}
                	
                	LifeCycleManaged lcm = (LifeCycleManaged)version;

                	// assume this is not a match
                	found = false;
                	
                    // If we have a delta version for this BI and/or we have a auto created version for this end date for the new version we will have a match.
                    {
                	    BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                        TimePeriod tp = lcm.getValidFor();

                	        
                	    if( versionBI != null )
                	    {
                	        if( versionBI.getOid().equals(bi.getOid()) ) 
                	        {
                	            found = true;
                	        }
                	    }
                	    else
                	    {
                	        if( tp.getStartDate().equals(bi.getValidFor().getEndDate()) ) 
                	        {
                	            found = true;
                	        }
                	    }

                	    if( found == true )
                	    {
                	        return (EquipmentHolderVersionDAO)version;
                	    }
                    }
                }
            }
            
            return null;
        }


        
        /**
         * Passing null clears the cache. Any implementation other than EquipmentHolderVersionDAO
         * throws ClassCastException.
         */
        public void setVersionObject(EquipmentHolderVersion version){
            biVersion = (EquipmentHolderVersionDAO)version; 
        }     




     
        public void copyToVersionObject(Version versionObject)
        {

           // Copy our attributes to the version object.  Since we are in 
           // the background set ignore to allow changes.        

           setIgnoreVersion(true);
           versionObject.setIgnoreLifeCycleManaged(true);

           // A new version gets a full copy; an existing one goes through the two-argument copyTo
           // with true.
           if (isNew(versionObject)) {
              copyTo((EquipmentHolderBaseDAO)versionObject);
           }
           else {
              copyTo((EquipmentHolderBaseDAO)versionObject,true);
           }

           if (!isNew(versionObject))
           {

                // The early return for a clean holder restores both ignore flags, just as the
                // normal end of the method does.
                if (isDirty() == false) {
                    versionObject.setIgnoreLifeCycleManaged(false);
                    setIgnoreVersion(false);
                    return;
                }

               HashMap<String,String> dirtyMap = new HashMap<String,String>();
               Set<String> dirtySet = null;
               dirtySet = getDirtyAttributeNames(this);

               for (String dirtyAttribute: dirtySet)
               {
                 dirtyMap.put(dirtyAttribute,dirtyAttribute);
               }

           }

           versionObject.setIgnoreLifeCycleManaged(false);
           setIgnoreVersion(false);   

        }
        
        
        /**
         * Copies the primitive attributes from this object back onto the versioned master. Its
         * updateDirtyFields is turned off for the copy and both sides ignore their version, so the
         * copy records no dirty names. Afterwards updateDirtyFields is set back to true whatever
         * its earlier value was. The target must be an EquipmentHolderDAO.
         */
        public void copyToVersionedObject(Versioned versioned)
        {
          ((EquipmentHolderDAO)versioned).setUpdateDirtyFields(false);
           // Set all primitive types here for efficiency.
           // Versioned to be set to Version.  Since we are in 
           // the background set ignore to allow changes.

           setIgnoreVersion(true);

           versioned.setIgnoreVersion(true);

           copyPrimitiveTypesTo((EquipmentHolderBaseDAO)versioned);
           ((EquipmentHolderDAO)versioned).setUpdateDirtyFields(true);
           setIgnoreVersion(false);
           versioned.setIgnoreVersion(false);
        }
        
         public boolean isIgnoreVersion(){
            return ignoreVersion;
        }
        
        
        
        public void setIgnoreVersion(boolean ignoreVersion){
            this.ignoreVersion = ignoreVersion;
        }
        
                 
        public Collection getCreatedObjectsForVersioning()
        {
            return this.createdObjectsForVersioning;
        }
        
         
        /**
         * The collection is kept by reference, so items added to it before the next persist or
         * update callback are still handed to the entity manager. That callback sets the field
         * back to null once it has emptied a non-empty collection.
         */
        public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
        {
            this.createdObjectsForVersioning = createdObjectsForVersioning;
        }
        
        
        
        public Collection getUpdatedObjectsForVersioning()
        {
            return this.updatedObjectsForVersioning;
        }
        
        
        public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
        {
            this.updatedObjectsForVersioning = updatedObjectsForVersioning;
        }
        
        
        
        public Collection getDeletedObjectsForVersioning()
        {
            return this.deletedObjectsForVersioning;
        }
        
        
        
        /**
         * Only preUpdate(event) empties this collection. A non-null value also makes
         * preUpdate(event) take its shortened path.
         */
        public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
        {
            this.deletedObjectsForVersioning = deletedObjectsForVersioning;
        }
        
        
        
        public boolean isVersionRemoved()
        {
            return this.versionRemoved;
        }
        
        
        
        /**
         * Read and cleared by preUpdate(event) on the next update that gets past the earlier
         * gates.
         */
        public void setVersionRemoved( boolean versionRemoved )
        {
            this.versionRemoved = versionRemoved;
        }
        
        /**
         * Returns the code of the last callback entered, using the codes listed on the field; it
         * is 0 after a load.
         */
        public int getCurrentLifeCycleStatus()
        {
            return lifeCycleStatus;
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
         * The Boolean argument is unboxed into the primitive field, so passing null throws
         * NullPointerException.
         */
        public void setUpdateDirtyFields( Boolean updateDirtyFields )
        {
            this.updateDirtyFields = updateDirtyFields;
        }
 
        
        /**
         * Runs the superclass handling first, then overwrites entityClass with the discriminator
         * string, so any value set by the superclass is replaced.
         */
        public void aboutToInsert(DescriptorEvent event) 
        {
            super.aboutToInsert(event);
            // Set Discriminator
            this.entityClass = "EquipmentHolderDAO";  
        }
}
