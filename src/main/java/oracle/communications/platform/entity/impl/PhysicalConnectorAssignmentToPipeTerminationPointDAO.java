/*
 * A JPA entity for a physical connector assignment whose consumer is a pipe termination point,
 * with versions of its data kept per business interaction. When
 * BusinessInteractionUtils.hasVersion(this) holds, the overridden getters read from the cached
 * version object biVersion. In that case the setters write both the entity's own field and that
 * version. Setters also record the attribute name in dirtyFields while a business interaction is
 * active. JPA and EclipseLink callbacks record a numeric lifecycle status and flush the queued
 * created, updated and deleted versioning objects through the entity manager. The version lookups
 * pick the version that belongs to the current user's business interaction, and the copy methods
 * move values between entity and version with ignoreVersion held true.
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
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToPipeTerminationPointVersion;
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

/**
 * Rows live in the PhysicalConnectorAssignment table and are told apart by the discriminator
 * value. With InstantiationCopyPolicy, EclipseLink makes working copies by creating a new instance
 * through the no-argument constructor, so each copy starts with fresh transient state.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorAssignmentToPipeTerminationPoint")
@Table(name = "PhysicalConnectorAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalConnectorAssignmentToPipeTerminationPointDAO")
public class PhysicalConnectorAssignmentToPipeTerminationPointDAO extends PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO  {

    private static final long serialVersionUID = 1L;

    /**
     * Cached version for the current business interaction; transient, so it is never stored.
     * getVersionObject fills it, setVersionObject sets it, and the lookups clear it when it is
     * deleted or belongs to another interaction.
     */
    protected transient PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO biVersion = null;
    /**
     * Read through isIgnoreVersion; preRemove and both copy methods hold it true while they run
     * and reset it to false afterwards.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true in prePersist() and partway through preUpdate(event); every later exit path of
     * preUpdate(event) sets it back to false.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() runs its parent handler, so a nested preUpdate(event) call skips
     * all of its own work.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When true, the next preUpdate(event) resets it and only runs the parent handler, skipping
     * the dirty check and the queue flushing.
     */
    protected transient boolean versionRemoved = false;

    /**
     * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Queues of related objects to persist, merge or remove; the setters fill them, and the
     * callbacks set each one to null once it has been flushed.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false; //indicates if this object is for Transfer?1:0
    protected transient Boolean isForBICopyTo = false; //indicates if this object is for copy to BI?1:0

    /**
     * Names of attributes changed through the setters while a business interaction was active;
     * getDirtyAttributeNames adds them to the parent's dirty set.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String> ();
    /**
     * When false, the setters stop recording names; copyToVersionedObject turns it off on the
     * target while it copies values.
     */
    protected transient boolean updateDirtyFields = true;


    /**
     * Every new instance, including the working copies made under InstantiationCopyPolicy, starts
     * with HIDE visibility.
     */
    public PhysicalConnectorAssignmentToPipeTerminationPointDAO() {
        UserEnvironment env = null;

        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }


    @Override
    public Set<String> getDirtyAttributeNames (Persistent entity) {
        // Adds the setter-recorded names to the set the parent returns, so copyToVersionObject
        // treats pipeTerminationPointConsumer as changed once its setter has recorded it.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad() {

        // The object was just read from the store, so status goes back to 0 and earlier recorded
        // names no longer apply.
        this.lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    @Override
    public void preRemove() {
        this.lifeCycleStatus = 1;
        // A read-only object is only logged here; the removal still goes ahead.
        if ( BusinessInteractionUtils.isReadOnly( this ) ) {
            BusinessInteractionUtils.logUpdateOnReadOnly( this );
        }
        // Objects that are not active are detached from their business interaction.
        this.setIgnoreVersion (true);
                // ignoreVersion is held true while the object state is read and the
                // business-interaction link is removed, and reset before the parent's preRemove
                // runs.
                if ( !ObjectState.ACTIVE.equals( this.getObjectState() ) )
                {
                    BusinessInteractionUtils.disassociateWithBusinessInteraction( this );
                }

        this.setIgnoreVersion(false);

        super.preRemove();
    }

    @Override
    public void prePersist() {
        this.lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly (this) ) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // Versioning preparation runs first. Then queued created objects are persisted and queued
        // updated objects merged, in that order. Only these two queues are flushed here.
        BusinessInteractionUtils.preStoreVersioned (this);
        updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager (this.getPersistenceManager());
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);
            }

            // Nulling the queue keeps a later callback from submitting the same objects again.
            createdObjectsForVersioning = null;
        }
                
                if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {

            for(Object o:updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            
            updatedObjectsForVersioning = null;
        }

        super.prePersist();
    }


    @Override
    public void preUpdate () {
        this.lifeCycleStatus = 3;
        // The flag covers the parent call, so if it raises preUpdate(event) on this object, that
        // handler returns at once instead of running versioning a second time.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {

        // useWrapper is a parent field; it is set before the parent's postInsert handler runs.
        useWrapper = true;
        super.postInsert(event);
    }

    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);

        // After a merge the cached version may be absent from the versions collection; it is added
        // once, and the contains check keeps it from being added twice.
        if(biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            getVersions().add(biVersion);
        }

        PhysicalConnectorAssignmentToPipeTerminationPointDAO originalObject = (PhysicalConnectorAssignmentToPipeTerminationPointDAO) event.getOriginalObject();
        // Copies the names recorded on the event's original object into this one, so names
        // recorded before the merge are not lost.
        dirtyFields.addAll (originalObject.dirtyFields);
    }


    @Override
    public void prePersist( DescriptorEvent event ) {
        lifeCycleStatus = 4;
        super.prePersist( event );
    }

    
    @Override
    public void preUpdate( DescriptorEvent event ) {

        // The body runs only when not nested inside preUpdate() and not deleted. Any non-null
        // recalculateChangeSet property on the unit of work stops it before anything else.
        this.lifeCycleStatus = 5;

        // If we are already in the preUpdate method (invoked by the
        // entity), or we are in the post delete, just leave it alone.
        //      
        if (!inPreUpdate && !isDeleted()) {
            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }
            
            // When any queue is non-null, only the parent handler runs and the queues are left as
            // they are. Past this check, all three queues start out null.
            if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null &&
               (createdObjectsForVersioning == null ) ) {
                // no submerged object need to persist/merge etc or call prePresist/preUpdate etc;
                
            } else{
                super.preUpdate(event);
               return;
            }
            
            if ( versionRemoved ) {
                versionRemoved = false;  //Reset
                super.preUpdate (event);
            
                return;
            }
        
            // Do everything for versioned objects in preStoreVersioned()
            //  
            updateVersion = true;        
            // A clean object returns without calling the parent handler or preStoreVersioned.
            if (!(this.isDirty())) {            
                updateVersion = false;
                return;
            }
            // A read-only object is logged, but the update still goes through the parent and the
            // versioning steps.
            if ( BusinessInteractionUtils.isReadOnly( this ) ) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly( this );
            }


            // The parent handler runs before preStoreVersioned. Anything flushed below was queued
            // during these two calls.
            super.preUpdate (event);
        
            BusinessInteractionUtils.preStoreVersioned(this);
                    
            JpaEntityManager jpaEM = JpaHelper.getEntityManager (this.getPersistenceManager());

            // The flush order here is remove, then merge, then persist. prePersist() persists
            // before it merges.
            if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
                for (Object o: deletedObjectsForVersioning) {                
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
    }


    /**
     * The getter pattern for this class: when the entity has a version, the value comes from
     * biVersion, otherwise from the entity's own field.
     */
    @Override
    public PipeTerminationPoint getPipeTerminationPointConsumer() {
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getPipeTerminationPointConsumer();

        }
        return super.getPipeTerminationPointConsumer();
    }

    @Override
    public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer) {

        // The setter pattern: the value is always written to the entity's own field and, when a
        // version exists, to biVersion as well. The name is recorded only while updateDirtyFields
        // is on and a business interaction is active.
        super.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        if ((BusinessInteractionUtils.hasVersion (this))) {
            this.biVersion.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        }
         // This name string must match the key copyToVersionObject looks up, or consumer changes
         // will not reach an existing version.
         if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) { dirtyFields.add ("pipeTerminationPointConsumer"); }
     }

    @Override
    public Date getStateExpiry() {
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getStateExpiry();

        }
        return super.getStateExpiry();
    }

    @Override
    public void setStateExpiry(Date stateExpiry) {

        super.setStateExpiry(stateExpiry);
        if ((BusinessInteractionUtils.hasVersion (this))) {
            this.biVersion.setStateExpiry(stateExpiry);
        }
         if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) { dirtyFields.add ("stateExpiry"); }
     }

    @Override
    public Date getStartDate() {
        // Start and end dates are only read through the version here; this class overrides no
        // setter for them.
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getStartDate();

        }
        return super.getStartDate();
    }

    @Override
    public Date getEndDate() {
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getEndDate();

        }
        return super.getEndDate();
    }

    @Override
    public AssignmentState getAdminState() {
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getAdminState();

        }
        return super.getAdminState();
    }

    @Override
    public void setAdminState(AssignmentState adminState) {

        super.setAdminState(adminState);
        if ((BusinessInteractionUtils.hasVersion (this))) {
            this.biVersion.setAdminState(adminState);
        }
         if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) { dirtyFields.add("adminState");  }
     }

    @Override
    public ObjectState getObjectState() {
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getObjectState();

        }
        return super.getObjectState();
    }

    @Override
    public void setObjectState(ObjectState objectState) {

        super.setObjectState(objectState);
        if ((BusinessInteractionUtils.hasVersion (this))) {
            this.biVersion.setObjectState(objectState);
        }
         if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) { dirtyFields.add ("objectState"); }
     }

    @Override
    public Activity getActivity() {
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getActivity();

        }
        return super.getActivity();
    }

    @Override
    public void setActivity(Activity activity) {

        super.setActivity(activity);
        if ((BusinessInteractionUtils.hasVersion (this))) {
            this.biVersion.setActivity(activity);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) { dirtyFields.add ("activity"); }
     }

    @Override
    public boolean getMaster() {
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getMaster();

        }
        return super.getMaster();
    }

    @Override
    public void setMaster(boolean master) {

        super.setMaster(master);
        if ((BusinessInteractionUtils.hasVersion (this))) {
            this.biVersion.setMaster(master);
        }
         if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) { dirtyFields.add ("master"); }
     }

    @Override
    public Date getCreatedDate() {
        // The created date is redirected on reads only, while the created user below also has a
        // setter override.
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getCreatedDate();

        }
        return super.getCreatedDate();
    }

    @Override
    public String getCreatedUser() {
        if ((BusinessInteractionUtils.hasVersion (this))) {
            return biVersion.getCreatedUser();

        }
        return super.getCreatedUser();
    }

    @Override
    public void setCreatedUser(String createdUser) {

        super.setCreatedUser(createdUser);
        if ((BusinessInteractionUtils.hasVersion (this))) {
            this.biVersion.setCreatedUser(createdUser);
        }
         if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) { dirtyFields.add ("createdUser"); }
     }



    @Override
    public PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
        // Returns the cached field with no lookup, so it is null until a lookup or
        // setVersionObject has filled it.
        return biVersion;

    }

   @Override
    public PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        // Three cases. With returnDeleted true and a deleted cached version, that version is
        // returned. With returnDeleted false, the normal lookup skips deleted versions. Otherwise
        // the scan also considers deleted versions.
        if(returnDeleted && this.biVersion != null && isDeleted(this.biVersion)) {
            return this.biVersion;
        }

        if(!returnDeleted) {
            return getVersionObject();
        }

        return getVersionObjectWithDeleted(returnDeleted);
    }



    @Override
    public PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO getVersionObject() {

        // With no user environment or no business interaction, the result is null and the cache is
        // left untouched.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) bi = (BusinessInteraction) env.getBusinessInteraction();
        if (bi == null) {
            return null;
        }

        if (this.biVersion != null) {
            if(isDeleted(biVersion)) {
                this.biVersion = null;
            }
            else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                // The cache is reused only when it is tied to the same business interaction,
                // compared by oid, and has a positive entity id. Otherwise it is cleared and the
                // versions are scanned.
                if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return this.biVersion;
                }
                else {
                    this.biVersion = null;
                }
            }
        }

        Collection<PhysicalConnectorAssignmentToPipeTerminationPointVersion> theVersions =
            this.getVersions();

        if (!Utils.isEmpty(this.getVersions())) {

            for( Iterator<PhysicalConnectorAssignmentToPipeTerminationPointVersion> versionIter = theVersions.iterator(); versionIter.hasNext(); ) {

                PhysicalConnectorAssignmentToPipeTerminationPointVersion version = versionIter.next();

                if(isDeleted(version)) {
                    continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version with its own business interaction matches by oid. One without an
                // interaction matches when its valid-for start equals the interaction's valid-for
                // end, compared with Date.equals. For example, an interaction valid until
                // 10:00:00.000 matches only an unlinked version that starts at exactly that
                // millisecond.
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    // The first match in iteration order is cached and returned; later matches are
                    // never looked at.
                    this.biVersion = (PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO) version;
                    return this.biVersion;
                }
            }

        }
        return null;
    }

    /**
     * Same steps as getVersionObject, except that the scan does not skip deleted versions, so a
     * deleted version can be cached and returned.
     */
    private  PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO  getVersionObjectWithDeleted( boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();

        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        if (this.biVersion != null) {
            if(isDeleted(biVersion)) {
                this.biVersion = null;
            }
            else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return this.biVersion;
                }
                else {
                    this.biVersion = null;
                }
            }
        }

        Collection<PhysicalConnectorAssignmentToPipeTerminationPointVersion> theVersions =
            this.getVersions();

        if (!Utils.isEmpty(this.getVersions())) {

            for( Iterator<PhysicalConnectorAssignmentToPipeTerminationPointVersion> versionIter = theVersions.iterator(); versionIter.hasNext(); ) {
                PhysicalConnectorAssignmentToPipeTerminationPointVersion version = versionIter.next();

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    this.biVersion = (PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO) version;
                    return this.biVersion;
                }
            }

        }
        return null;
    }



    @Override
    public PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {

        // Uses the same matching rules as getVersionObject but never reads or writes biVersion,
        // and it skips deleted versions.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) bi = (BusinessInteraction) env.getBusinessInteraction();
        if (bi == null) {
            return null;
        }

        Collection<PhysicalConnectorAssignmentToPipeTerminationPointVersion> theVersions =
            this.getVersions();

        if (!Utils.isEmpty(this.getVersions())) {

            for( Iterator<PhysicalConnectorAssignmentToPipeTerminationPointVersion> versionIter = theVersions.iterator(); versionIter.hasNext(); ) {
                PhysicalConnectorAssignmentToPipeTerminationPointVersion version = versionIter.next();
                if(isDeleted(version)) {
                        continue;
                }

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid())) {
                        found = true;
                    }
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if (found) {
                    return (PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO) version;
                }
            }

        }
        return null;
    }


    @Override
    public void setVersionObject(PhysicalConnectorAssignmentToPipeTerminationPointVersion version) {
        // The argument must be of the DAO version type, or the cast throws ClassCastException;
        // null clears the cache.
        this.biVersion = (PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO) version;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {

        // Both flags are set before copying. Every path out, including the early return for a
        // clean object, resets them.
        this.setIgnoreVersion( true);
        versionObject.setIgnoreLifeCycleManaged(true);
                  // A new version gets a full copy; an existing one uses the two-argument copyTo
                  // form.
                  if (isNew (versionObject)) {
            copyTo((PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO)versionObject);
          }
          else {
             copyTo((PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO)versionObject, true);
          }

                  // A new version always takes the consumer. An existing one takes it only when it
                  // appears among the dirty attribute names, which include setter-recorded names.
                  if (isNew (versionObject)) {
                    ((PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO)versionObject).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer() );
          }
          else {
                        
                        if (!(isDirty()))  { versionObject.setIgnoreLifeCycleManaged(false); this.setIgnoreVersion( false); return; }                    
                        Set<String> dirtySet2 = null;
                        // The map serves only as a lookup by attribute name built from the dirty
                        // set.
                        HashMap<String, String> dirtyMap2 = new HashMap<>();
                        dirtySet2 = getDirtyAttributeNames(this);
                        for (String dirtyAttribute2: dirtySet2) dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
                        
                        if (dirtyMap2.get("pipeTerminationPointConsumer") != null) ((PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO)versionObject).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer() );
           }

                
                versionObject.setIgnoreLifeCycleManaged(false);
        this.setIgnoreVersion( false);
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((PhysicalConnectorAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion( true);
        versioned.setIgnoreVersion( true);

                // Primitive fields are copied first. The consumer reference is then set
                // separately: the connected form when non-null, otherwise null.
                copyPrimitiveTypesTo ((PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO)versioned);



                if (getPipeTerminationPointConsumer() != null) {
                        ((PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO)versioned).setPipeTerminationPointConsumer((PipeTerminationPoint) getPipeTerminationPointConsumer().connect());
                }
                // Don't make copy or add to the copied set, because it's relationship to this.PipeTerminationPointConsumer is many-to-one
                
                else {
                        ((PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO)versioned).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
                }



                ((PhysicalConnectorAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(true);

        // Both ignore flags are reset after dirty recording has been turned back on for the
        // target.
        setIgnoreVersion( false);
        versioned.setIgnoreVersion( false);



    }

    @Override
    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    /**
     * Plain flag; this class only uses it to bracket removal and copy work.
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }


    /**
     * Returns the live queue or null; prePersist and preUpdate(event) set it to null after
     * flushing.
     */
    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    /**
     * The collection given here is flushed with persist at the next prePersist() or qualifying
     * preUpdate(event).
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    /**
     * Each object queued here is passed to merge by the next flushing callback.
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }


    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    /**
     * Only preUpdate(event) flushes this queue, calling remove on each object.
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    /**
     * Setting this to true makes the next preUpdate(event) take its short path once.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code stored by the last lifecycle callback; 0 also stands for a new object that
     * has seen no callback.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }


   @Override
   public void aboutToUpdate (DescriptorEvent event) {
      // Passes the event on to the parent with nothing added.
      super.aboutToUpdate (event);
   }

    /**
     * The field is a boxed Boolean, so null can be stored and then returned by isForTransfer.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }


    /**
     * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert (DescriptorEvent event) {
        super.aboutToInsert (event);
        // Set after the parent's handler runs, to the same string as the discriminator value.
        entityClass = "PhysicalConnectorAssignmentToPipeTerminationPointDAO";
    }
}
