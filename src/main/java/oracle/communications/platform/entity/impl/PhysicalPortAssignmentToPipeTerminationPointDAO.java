/*
 * Defines a persisted port-assignment entity that mirrors its attributes into a
 * per-business-interaction version object whenever one applies. The version object is held in the
 * transient biVersion field. Getters read from that version when
 * BusinessInteractionUtils.hasVersion reports one. Setters write both the entity and the version,
 * and record the attribute name in dirtyFields while a business interaction is present. The JPA
 * and EclipseLink lifecycle callbacks record a numeric lifeCycleStatus and call
 * BusinessInteractionUtils to prepare versioned storage. They then push any queued created,
 * updated or deleted versioning objects through the JPA entity manager. The version lookups
 * resolve biVersion from the UserEnvironment's current business interaction and cache it for later
 * calls.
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToPipeTerminationPointVersion;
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
 * Stored in the PhysicalPortAssignment table and told apart by its discriminator value. With the
 * instantiation copy policy, EclipseLink builds working copies by calling the no-arg constructor
 * instead of clone(), so the constructor's defaults apply to every copy.
 */
@InstantiationCopyPolicy 
@Entity(name="PhysicalPortAssignmentToPipeTerminationPoint")
@Table(name="PhysicalPortAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalPortAssignmentToPipeTerminationPointDAO")
public class PhysicalPortAssignmentToPipeTerminationPointDAO extends PhysicalPortAssignmentToPipeTerminationPointBaseDAO {	
    private static final long serialVersionUID = 1L;		
    /**
     * Cached version for the current business interaction, filled by the getVersionObject lookups
     * or setVersionObject. It is transient, so it is neither persisted nor serialized.
     */
    protected transient PhysicalPortAssignmentToPipeTerminationPointVersionDAO biVersion = null;
    /**
     * Raised around copy, disassociate and version-copy steps and exposed through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    protected transient boolean updateVersion = false;
    /**
     * True only while preUpdate() runs its super call; preUpdate(DescriptorEvent) does nothing
     * while it is set.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(DescriptorEvent) that sees it resets it and only delegates
     * to super.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Queued objects to persist, merge or remove during prePersist or preUpdate(event). Each list
     * is set to null once it has been processed, so it runs at most once.
     */
    protected transient java.util.Collection createdObjectsForVersioning = null;	
    protected transient java.util.Collection updatedObjectsForVersioning = null;	
    protected transient java.util.Collection deletedObjectsForVersioning = null;	
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Attribute names changed through the setters below while a business interaction was active.
     * They are added to getDirtyAttributeNames, cleared on postLoad and carried over from the
     * original in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<>();
    /**
     * Switched off by copyToVersionedObject so that copying values into another entity does not
     * mark those fields dirty.
     */
    protected transient boolean updateDirtyFields = true;
    public PhysicalPortAssignmentToPipeTerminationPointDAO() {
            UserEnvironment env = null;
            
            // New instances, including EclipseLink working copies, start hidden.
            this.visibility = BusinessInteractionItemVisibility.HIDE;
    }
            
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        // Adds this entity's tracked names to the set returned by super. For example, super
        // returning {"name"} with dirtyFields {"adminState"} yields {"name", "adminState"}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);		
        dirtyAttributeList.addAll(dirtyFields);
            return dirtyAttributeList;
    }
	
    @Override
    public void postLoad() {					
        // Resetting the status and clearing dirty names before super.postLoad makes freshly read
        // state start with no locally tracked changes.
        lifeCycleStatus = 0;		        
        dirtyFields.clear();		
        super.postLoad();			
    }
    	
    @Override
    public void preRemove() {
        // A read-only entity is only logged here; the removal still continues.
        lifeCycleStatus = 1;
        
        if (BusinessInteractionUtils.isReadOnly(this)) { 
             BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }              
        // Version handling is suppressed only while the entity is detached from its business
        // interaction. That detaching happens only when the object state is not ACTIVE.
        setIgnoreVersion(true);             
        if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false); 
        super.preRemove();
    }
 
    @Override
    public void prePersist() {				
        // Status 2 marks the no-argument prePersist; the event-based variant uses 4.
        lifeCycleStatus = 2;         
        
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }              
        // Versioned storage is prepared before the queued objects are flushed below, and
        // updateVersion stays true after this method returns.
        BusinessInteractionUtils.preStoreVersioned(this);    
        updateVersion = true;
                
        // The entity manager comes from this entity's persistence manager, so queued objects join
        // the same persistence context.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());                    
        // Created objects are persisted before updated ones are merged. The deleted queue is not
        // processed on insert.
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
		
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;					
        // The flag brackets only the super call, so any preUpdate(DescriptorEvent) reached during
        // it is skipped.
        inPreUpdate = true;
        super.preUpdate();	
        inPreUpdate = false;
    }

    @Override
    public void postInsert(DescriptorEvent event) {		
        // The wrapper flag is set before super.postInsert so that the super logic already sees it.
        this.useWrapper = true;
        super.postInsert(event);
    }
    
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // Puts the cached version back into the versions collection if the merge left it out. The
        // contains check prevents adding it twice.
        if ((biVersion != null) && (this.getVersions() != null)) {
            if (!this.getVersions().contains(biVersion)) {
                this.getVersions().add(biVersion);
            }
        }
        // The cast assumes the merge source is this same class. Its dirty names are copied so that
        // changes tracked on the working copy survive the merge.
        PhysicalPortAssignmentToPipeTerminationPointDAO originalObject
                = (PhysicalPortAssignmentToPipeTerminationPointDAO)
                 event.getOriginalObject();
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
        
        // Skipped while preUpdate() is running or when the entity is deleted.
        if (!inPreUpdate && !isDeleted()) {		
            UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
            // Any non-null recalculateChangeSet property on the unit of work ends the callback
            // before any version work is done.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }
            
            
            // If any queue is non-null, even an empty one, only super runs and nothing is flushed
            // here. The queues are then left for a later pass.
            if (deletedObjectsForVersioning != null 
            || updatedObjectsForVersioning != null
            || createdObjectsForVersioning != null) {                                                     
                super.preUpdate(event);
                return;
            } else if (this.versionRemoved) {     
                this.versionRemoved = false;             
                super.preUpdate(event);
                return;
            }

            // updateVersion is true only for the span of version work below and is reset to false
            // before the method ends, including on the not-dirty early return.
            updateVersion = true;
            if (!this.isDirty()) {
                updateVersion = false;
                return;
            }                                                                
                                    
            // Read-only entities are logged and updateVersion is cleared, but super.preUpdate and
            // preStoreVersioned still run.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }              
            super.preUpdate(event);			
            BusinessInteractionUtils.preStoreVersioned(this);
            
           
            // To reach this point, all three queues were null on entry. The flushes below
            // therefore only see lists filled by super.preUpdate or preStoreVersioned.
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
           
            // The order here is remove, then merge, then persist. This differs from prePersist,
            // which persists before merging.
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
    }

    @Override
    public PipeTerminationPoint getPipeTerminationPointConsumer() {
             // Every overridden getter follows this pattern: the version's value is returned when
             // BusinessInteractionUtils.hasVersion is true, and otherwise the entity's own field
             // is used.
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getPipeTerminationPointConsumer();
            } 
            return super.getPipeTerminationPointConsumer();  }
            
    @Override
    public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer){
        // Every overridden setter writes the entity first and then mirrors the value into the
        // version. The attribute name is recorded only when updateDirtyFields is on and a business
        // interaction is present.
        super.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
                
            if (BusinessInteractionUtils.hasVersion(this)) {
                this.biVersion.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
            }
            
            if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()
                                            != null) {
                dirtyFields.add("pipeTerminationPointConsumer");
            }
    }

    @Override
    public Date getStateExpiry() {
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getStateExpiry();
            } 
            return super.getStateExpiry();  }

    @Override
    public void setStateExpiry(Date stateExpiry){
        // With no active business interaction, the value reaches only the entity's own field and
        // no dirty name is recorded.
        super.setStateExpiry(stateExpiry);
                
            if (BusinessInteractionUtils.hasVersion(this)) {
                this.biVersion.setStateExpiry(stateExpiry);
            }
            
            if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()
                                            != null) {
                dirtyFields.add("stateExpiry");
            }
    }

    @Override
    public Date getStartDate() {
             // The start and end dates are only read through here; this class does not redirect
             // their writes to the version.
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getStartDate();
            } 
            return super.getStartDate();  }

    @Override
    public Date getEndDate() {
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getEndDate();
            } 
            return super.getEndDate();  }

    @Override
    public AssignmentState getAdminState() {
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getAdminState();
            } 
            return super.getAdminState();  }
            
    @Override
    public void setAdminState(AssignmentState adminState){
        // The name recorded here, "adminState", is what getDirtyAttributeNames later reports to
        // copyToVersionObject and the persistence layer.
        super.setAdminState(adminState);
                
            if (BusinessInteractionUtils.hasVersion(this)) {
                this.biVersion.setAdminState(adminState);
            }
            
            if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()
                                            != null) {
                dirtyFields.add("adminState");
            }
    }

    @Override
    public ObjectState getObjectState() {
             // preRemove reads the object state through this method, so with a version present its
             // ACTIVE check uses the version's state.
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getObjectState();
            } 
            return super.getObjectState();  }
            
    @Override
    public void setObjectState(ObjectState objectState){
        super.setObjectState(objectState);
                
            if (BusinessInteractionUtils.hasVersion(this)) {
                this.biVersion.setObjectState(objectState);
            }
            
            if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()
                                            != null) {
                dirtyFields.add("objectState");
            }
    }

    @Override
    public Activity getActivity() {
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getActivity();
            } 
            return super.getActivity();  }
            
    @Override
    public void setActivity(Activity activity){
        // The version is updated after super, so both hold the same Activity when this returns.
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
                
            
            if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()
                                            != null) {
                dirtyFields.add("activity");
            }
    }

    @Override
    public boolean getMaster() {
             // Because getMaster returns a primitive boolean, the version's value is unboxed and
             // returned directly.
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getMaster();
            } 
            return super.getMaster();  }
            
    @Override
    public void setMaster(boolean master){
        super.setMaster(master);
                
            if (BusinessInteractionUtils.hasVersion(this)) {
                this.biVersion.setMaster(master);
            }
            
            if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()
                                            != null) {
                dirtyFields.add("master");
            }
    }

    @Override
    public Date getCreatedDate() {
             // The created date is only read through here; no setter override mirrors it.
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getCreatedDate();
            } 
            return super.getCreatedDate();  }

    @Override
    public String getCreatedUser() {
             if (BusinessInteractionUtils.hasVersion(this)) {
                return this.biVersion.getCreatedUser();
            } 
            return super.getCreatedUser();  }
            
    @Override
    public void setCreatedUser(String createdUser){
        // Recorded as "createdUser" when tracking is enabled.
        super.setCreatedUser(createdUser);
                
            if (BusinessInteractionUtils.hasVersion(this)) {
                this.biVersion.setCreatedUser(createdUser);
            }
            
            if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction()
                                            != null) {
                dirtyFields.add("createdUser");
            }
    }
    
    @Override
    public PhysicalPortAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject() {
        // Returns the cache as it stands, with no lookup and no check against the current business
        // interaction.
        return biVersion;
    }
        
    @Override
    public PhysicalPortAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
        // There are three cases. If deleted versions are wanted and the cache holds a deleted one,
        // the cache is returned. If deleted versions are not wanted, the normal lookup runs.
        // Otherwise, a lookup that also considers deleted versions runs.
        if (returnDeleted && this.biVersion != null && this.isDeleted(this.biVersion)) {
            return this.biVersion;
        } else if (!returnDeleted) {
            return this.getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }
         
    @Override
    public PhysicalPortAssignmentToPipeTerminationPointVersionDAO getVersionObject() {
        // With no user environment or no business interaction, there is no version and the result
        // is null.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        boolean found = false;

        // The cache is reused only if it is not deleted, belongs to the same business interaction
        // by oid and has a positive entity id. In every other case it is cleared before the scan.
        if (this.biVersion != null) {
            if (this.isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if (((previousBI != null) && (previousBI.getOid().equals(bi.getOid()))) && (this.biVersion.getEntityId() > 0)) {
                    return this.biVersion;
                } else {
                    this.biVersion = null;
                }
            }
        }
        Collection<PhysicalPortAssignmentToPipeTerminationPointVersion> theVersions = this.getVersions();                                  
        
        if (!Utils.isEmpty(this.getVersions())) {
            
            // lookup current bi version
                for (PhysicalPortAssignmentToPipeTerminationPointVersion version: theVersions) {
                    if (this.isDeleted(version)) {
                        continue;
                    }

                    // A version matches when its business interaction has the current oid. A
                    // version with no business interaction matches when its validity start equals
                    // the interaction's validity end; for example, an interaction valid until date
                    // D matches an unlinked version starting at D.
                    LifeCycleManaged lcm  = (LifeCycleManaged)version;
                    found = false;
                    BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                    TimePeriod tp = lcm.getValidFor();
                    // A version linked to a different business interaction never matches, even if
                    // its dates line up.
                    if (versionBI != null) {
                        if (versionBI.getOid().equals(bi.getOid())) {
                            found = true;
                        }
                    } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }

                    if (found) {
                        // The first match in iteration order is cached and returned; later
                        // candidates are not examined.
                        this.biVersion = (PhysicalPortAssignmentToPipeTerminationPointVersionDAO)version;
                        return this.biVersion;
                    }

                }
        }
        return null;
    }

    /**
     * Uses the same cache check and matching rules as getVersionObject. The scan here does not
     * skip deleted versions, although a deleted cached version is still cleared first.
     */
    private PhysicalPortAssignmentToPipeTerminationPointVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        boolean found = false;

        if (this.biVersion != null) {
            if (this.isDeleted(this.biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if (((previousBI != null) && (previousBI.getOid().equals(bi.getOid()))) && (this.biVersion.getEntityId() > 0)) {
                    return this.biVersion;
                } else {
                    this.biVersion = null;
                }
            }
        }
        Collection<PhysicalPortAssignmentToPipeTerminationPointVersion> theVersions = this.getVersions();                                  
        
        if (!Utils.isEmpty(this.getVersions())) {
            
            // lookup current bi version, deleted versions included
                for (PhysicalPortAssignmentToPipeTerminationPointVersion version: theVersions) {
                    // Deleted versions are candidates here, so a deleted version for the current
                    // interaction can be returned and cached.
                    LifeCycleManaged lcm  = (LifeCycleManaged)version;
                    found = false;
                    BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                    TimePeriod tp = lcm.getValidFor();
                    if (versionBI != null) {
                        if (versionBI.getOid().equals(bi.getOid())) {
                            found = true;
                        }
                    } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }

                    if (found) {
                        this.biVersion = (PhysicalPortAssignmentToPipeTerminationPointVersionDAO)version;
                        return this.biVersion;
                    }

                }
        }
        return null;
    }
    
    @Override
    public PhysicalPortAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject() {
        // Uses the same matching as getVersionObject but neither reads nor writes biVersion, so
        // calling it never changes the cache.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }

        boolean found = false;
            

        Collection<PhysicalPortAssignmentToPipeTerminationPointVersion> theVersions = this.getVersions();                              
        if (!Utils.isEmpty(this.getVersions())) {
            
                for (PhysicalPortAssignmentToPipeTerminationPointVersion version: theVersions) {
                    // Deleted versions are skipped, as in getVersionObject.
                    if (this.isDeleted(version)) {
                        continue;
                    }
                    LifeCycleManaged lcm  = (LifeCycleManaged)version;
                    found = false;
                    BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                    TimePeriod tp = lcm.getValidFor();
                    if (versionBI != null) {
                        if (versionBI.getOid().equals(bi.getOid())) {
                            found = true;
                        }
                    } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                    
                    if (found) {
                        // Returned without being cached.
                        return (PhysicalPortAssignmentToPipeTerminationPointVersionDAO)version;
                    }
                }
        }
        return null;
    }
            
    @Override
    public void setVersionObject(PhysicalPortAssignmentToPipeTerminationPointVersion version) {
        // The cast fails with ClassCastException for any other Version implementation.
        this.biVersion = (PhysicalPortAssignmentToPipeTerminationPointVersionDAO)version;
    }
                    
    @Override
    public void copyToVersionObject(Version versionObject) {		
        // Both ignore flags are raised for the copy and lowered on each exit path, including the
        // early return below.
        setIgnoreVersion(true);                
        versionObject.setIgnoreLifeCycleManaged(true);
        
        // A new version gets a full copyTo. An existing one uses the copyTo overload with true.
        if (isNew(versionObject)) {
            copyTo((PhysicalPortAssignmentToPipeTerminationPointBaseDAO)versionObject);
        } else  {
            copyTo((PhysicalPortAssignmentToPipeTerminationPointBaseDAO)versionObject, true);
        } 
        
        // The consumer reference is set explicitly after the copy. A new version always receives
        // it, while an existing one receives it only when "pipeTerminationPointConsumer" is among
        // the dirty names.
        if (isNew(versionObject)) {
            ((PhysicalPortAssignmentToPipeTerminationPointBaseDAO)versionObject).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
        } else {  
            // An existing version of an entity that is not dirty gets no reference update. The
            // flags must be reset here because the normal reset at the end is skipped.
            if (!this.isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }  
            Set<String> dirtySet2 = null;
            // The map holds each dirty name as both key and value and serves only as a lookup for
            // the check below.
            HashMap<String, String> dirtyMap2 = new HashMap<>();
            dirtySet2 = this.getDirtyAttributeNames(this);
            
            for (String dirtyAttribute2 :dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }  
                           
            if (dirtyMap2.get("pipeTerminationPointConsumer") != null) {
                ((PhysicalPortAssignmentToPipeTerminationPointBaseDAO)versionObject).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
            }            
        }  
                                 
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }          
    
    @Override
    public void copyToVersionedObject(Versioned versioned) {		
        ((PhysicalPortAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);        
        versioned.setIgnoreVersion(true);
        
        
        // Primitive fields are copied first; the consumer reference is handled separately.
        copyPrimitiveTypesTo((PhysicalPortAssignmentToPipeTerminationPointBaseDAO)versioned);
                
        // A non-null consumer is passed through connect() before assignment, while a null one is
        // assigned as is.
        if (getPipeTerminationPointConsumer() != null) {
            ((PhysicalPortAssignmentToPipeTerminationPointBaseDAO)versioned).setPipeTerminationPointConsumer((PipeTerminationPoint)getPipeTerminationPointConsumer().connect());
        } else {
            ((PhysicalPortAssignmentToPipeTerminationPointBaseDAO)versioned).setPipeTerminationPointConsumer(getPipeTerminationPointConsumer());
        }
                
        ((PhysicalPortAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(true);
        
        // Both entities' ignore flags are lowered and the target's tracking is switched back on,
        // so later edits to it are tracked again.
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
        
    /**
     * Null once prePersist or preUpdate(event) has flushed the list.
     */
    public java.util.Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }
        
    @Override
    public void setCreatedObjectsForVersioning(java.util.Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }
        
    public Collection getUpdatedObjectsForVersioning() {
            return updatedObjectsForVersioning;
    }
        
    @Override
    public void setUpdatedObjectsForVersioning(java.util.Collection updatedObjectsForVersioning) {
            this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }
        
    public java.util.Collection getDeletedObjectsForVersioning() {
            return deletedObjectsForVersioning;
    }
    
    @Override
    public void setDeletedObjectsForVersioning(java.util.Collection deletedObjectsForVersioning) {
            this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    /**
     * Set by callers and consumed by the next preUpdate(DescriptorEvent) that reaches its check.
     */
    public boolean isVersionRemoved() {
            return this.versionRemoved;
    }
    
    public void setVersionRemoved(boolean versionRemoved) {
            this.versionRemoved = versionRemoved;
    }
    
    /**
     * Uses the codes listed on lifeCycleStatus; 0 means freshly loaded or constructed.
     */
    public int getCurrentLifeCycleStatus() {
            return this.lifeCycleStatus;
    }
        
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        // Adds nothing beyond super.
        super.aboutToUpdate(event);
    }        
            
    /**
     * Stored only; no callback in this class reads the flag.
     */
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }
        
    public Boolean isForTransfer() {
        return isForTransfer;
    }     	
    
    /**
     * Unboxed into the primitive field, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;        
    }
        
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);		

        // The entity class name is assigned after super.aboutToInsert and overrides whatever super
        // set. It matches the @DiscriminatorValue string.
        this.entityClass = "PhysicalPortAssignmentToPipeTerminationPointDAO";
    }        
}
