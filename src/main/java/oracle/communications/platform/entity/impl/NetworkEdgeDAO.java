/*
 * Persistent network-edge entity that overlays per-business-interaction version records on the
 * attributes it inherits. Getters return the matching version object's value when
 * BusinessInteractionUtils.hasVersion reports one, and base fields otherwise. Setters always write
 * the base field, mirror the value into that version, and record the attribute name in dirtyFields
 * while a business interaction is current. getVersionObject and its variants find the version for
 * the user environment's current business interaction, caching it in biVersion. Lifecycle
 * callbacks record lifeCycleStatus, run BusinessInteractionUtils.preStoreVersioned, and flush
 * staged created, updated and deleted objects through the JPA entity manager, with transient flags
 * coordinating the two preUpdate paths.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EdgeAssocType;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetworkEdgeVersion;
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
 * JPA entity stored in the NetworkEdge table under discriminator value NetworkEdgeDAO, with its
 * descriptor adjusted by InventoryCustomizer; EclipseLink's instantiation copy policy makes
 * working copies by creating a new instance rather than calling clone().
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkEdge")
@Table(name = "NetworkEdge")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value="NetworkEdgeDAO")
public class NetworkEdgeDAO extends NetworkEdgeBaseDAO {

    private final static long serialVersionUID = 1L; 

    protected transient NetworkEdgeVersionDAO biVersion = null; //version object for the current business interaction, if one was found
    /**
     * Set true while attributes are copied between this entity and a version object, and around
     * the state check and disassociation in preRemove; other code reads it through
     * isIgnoreVersion().
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true by prePersist after preStoreVersioned, and for the duration of the versioning
     * branch of preUpdate(event), which clears it on each of its exits.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-arg preUpdate() is running; preUpdate(event) checks it and does
     * nothing in that window.
     */
    protected transient  boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(event) that finds no staged collections clears it and
     * calls only the base preUpdate(event), skipping the dirty check and preStoreVersioned.
     */
    protected transient boolean versionRemoved = false;
    protected transient int  lifeCycleStatus = 0; //preRemove = 1, prePersist = 2, preUpdate = 3, prePersist(event) = 4, preUpdate(event) = 5, postMerge(event) = 6
    /**
     * Objects staged by other code through the setters below; prePersist and preUpdate(event)
     * persist, merge or remove each element and then set the collection back to null so a later
     * callback does not repeat the work.
     */
    protected transient Collection createdObjectsForVersioning  = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Boxed flag kept only for setIsForTransfer and isForTransfer; it starts as false.
     */
    protected transient java.lang.Boolean isForTransfer = false;
    protected transient java.lang.Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the tracked setters while a business interaction is
     * current; postLoad empties it, postMerge adds the original object's names, and
     * getDirtyAttributeNames adds it to the base result.
     */
    protected transient java.util.HashSet<String> dirtyFields = new java.util.HashSet<String>();
    /**
     * copyToVersionedObject switches this off on the target entity so values copied in from a
     * version are not recorded as user changes.
     */
    protected transient boolean updateDirtyFields = true; //have to set this false sometimes when calling setters

    /**
     * New instances start hidden from business-interaction item views; the local variable is not
     * read.
     */
    public NetworkEdgeDAO() {
        super();
        UserEnvironment env = null;

        visibility= BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Builds the copy through the no-arg constructor, so it starts with HIDE visibility, then lets
     * the inherited copyTo fill its attributes.
     */
    public Object clone(){
        NetworkEdgeDAO obj = new NetworkEdgeDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Adds the recorded setter names to the set returned by the base class and returns that same
     * set; for example a base set {name} and dirtyFields {owner, name} yield {name, owner}.
     */
    public java.util.Set<String> getDirtyAttributeNames(Persistent entity) {
        java.util.Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Clears the status code and recorded names before the base logic runs, so a freshly loaded
     * instance reports no earlier setter changes.
     */
    public void postLoad() {
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();
    }

    /**
     * Records status 1. A read-only entity is only logged and its removal still proceeds; an
     * entity whose object state is not ACTIVE is detached from its business interaction, with
     * ignoreVersion held true during the check and detach.
     */
    public void preRemove() {
        lifeCycleStatus = 1;
        if(BusinessInteractionUtils.isReadOnly(this)){
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        setIgnoreVersion(true);
        if(!ObjectState.ACTIVE.equals(getObjectState())){
            //not active yet, so detach from the business interaction
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }



    /**
     * Records status 2, logs writes on a read-only entity without stopping them, lets
     * preStoreVersioned prepare version data, then persists staged created objects before merging
     * staged updated ones, and only then runs the base prePersist.
     */
    public void prePersist() {
        lifeCycleStatus = 2;
        if(BusinessInteractionUtils.isReadOnly(this)){
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        // The entity manager comes from this entity's own persistence manager, so staged objects
        // join the same persistence context.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
            for(Object o : createdObjectsForVersioning){
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
            for(Object o : updatedObjectsForVersioning){
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    /**
     * Records status 3 and raises inPreUpdate around the base call, so if preUpdate(event) runs
     * during super.preUpdate() it returns at once instead of doing versioning work a second time.
     */
    public void preUpdate() {
        lifeCycleStatus = 3;
        
        inPreUpdate = true;
        
        super.preUpdate();
        
        inPreUpdate = false;
    }

    /**
     * Sets the inherited useWrapper flag before the base postInsert runs.
     */
    public void postInsert(DescriptorEvent event){
        useWrapper = true;
        super.postInsert(event);
    }

    /**
     * Records status 6. After the base merge, the cached version for the current business
     * interaction is added to the merged copy's versions when absent, and the names recorded on
     * the event's original object are added here; the original is assumed to be a NetworkEdgeDAO.
     */
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        if(this.biVersion != null && this.getVersions() != null) {
            if(!this.getVersions().contains(biVersion)) {
                this.getVersions().add(biVersion);
            }
        }
        NetworkEdgeDAO originalObject = (NetworkEdgeDAO)event.getOriginalObject();
        //carry over the dirty fields recorded on the original object
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * Records status 4 and defers everything else to the base callback.
     */
    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Records status 5; all work is skipped while the no-arg preUpdate() is active or when the
     * entity is deleted.
     */
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        if(!inPreUpdate && !isDeleted()){

            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // A recalculateChangeSet property on the EclipseLink unit of work marks a repeat pass
            // over the change set, so the method returns without calling the base
            // preUpdate(event).
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if(flag != null) {
                // this is part of changeset recalculation and should not be processed again
                return;
            }
            // The versioning branch runs only when no staged collection exists yet; if any is
            // non-null, only the base preUpdate(event) at the end runs and the staged objects are
            // not flushed here.
            if(deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null){
                if(versionRemoved){
                    this.versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }

                // An entity with no changes returns here without calling the base preUpdate(event)
                // or preStoreVersioned.
                updateVersion = true;
                if(!isDirty()){
                    updateVersion = false;
                    return;
                }
                // A read-only entity is logged and has updateVersion cleared, but the base update
                // and preStoreVersioned still run.
                if(BusinessInteractionUtils.isReadOnly(this)){
                    updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
                super.preUpdate(event);
                // preStoreVersioned runs after the base update and may fill the staged
                // collections; they are then flushed in the order remove, merge, persist, unlike
                // prePersist which persists before it merges.
                BusinessInteractionUtils.preStoreVersioned(this);
                JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
                if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()){
                    for(Object o : deletedObjectsForVersioning){
                        jpaEM.remove(o);
                    }
                    deletedObjectsForVersioning = null;
                }
                if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
                    for(Object o : updatedObjectsForVersioning){
                        jpaEM.merge(o);
                    }
                    updatedObjectsForVersioning = null;
                }
                if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
                    for(Object o : createdObjectsForVersioning){
                        jpaEM.persist(o);
                    }
                    createdObjectsForVersioning = null;
                }
                updateVersion = false;
                return;
            }
            // Reached when a staged collection was already present; the base callback runs without
            // a dirty check or preStoreVersioned.
            super.preUpdate(event);
        }
    }

    /**
     * Each overridden getter follows this rule: when hasVersion reports a version for this entity,
     * the value comes from biVersion, otherwise from the inherited field.
     */
    public String getId(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getId();
        }
        return super.getId();
    }

    /**
     * Each tracked setter writes the inherited field first, mirrors the value into biVersion when
     * a version applies, then records the attribute name; for example setName("x") with tracking
     * on and a current business interaction sets both names to "x" and adds "name" to dirtyFields.
     */
    public void setId(String id){
        super.setId(id);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setId(id);
        } 
        // Names are recorded only when updateDirtyFields is true and UserEnvironmentFactory
        // reports a current business interaction, so changes made outside an interaction are never
        // listed here.
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("id");
        }
    }
     
    public String getName(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getName();
        }
        return super.getName();
    }

    public void setName(String name){
        super.setName(name);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setName(name);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("name");
        }
    }
     
    public String getDescription(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getDescription();
        }
        return super.getDescription();
    }

    public void setDescription(String description){
        super.setDescription(description);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setDescription(description);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("description");
        }
    }
     
    public boolean getNoSpec(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getNoSpec();
        }
        return super.getNoSpec();
    }

    public void setNoSpec(boolean noSpec){
        super.setNoSpec(noSpec);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setNoSpec(noSpec);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("noSpec");
        }
    }
     
    public EdgeAssocType getEdgeAssocType(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getEdgeAssocType();
        }
        return super.getEdgeAssocType();
    }

    public void setEdgeAssocType(EdgeAssocType edgeAssocType){
        super.setEdgeAssocType(edgeAssocType);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setEdgeAssocType(edgeAssocType);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("edgeAssocType");
        }
    }
     
    /**
     * The audit and validity dates and users below have getters only in this class, and they
     * follow the same version-first rule.
     */
    public java.util.Date getLastModifiedDate(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }

    public String getLastModifiedUser(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }

    public java.util.Date getCreatedDate(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    public String getCreatedUser(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    public void setCreatedUser(String createdUser){
        super.setCreatedUser(createdUser);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setCreatedUser(createdUser);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("createdUser");
        }
    }
     
    public String getPartition(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getPartition();
        }
        return super.getPartition();
    }

    public void setPartition(String partition){
        super.setPartition(partition);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setPartition(partition);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("partition");
        }
    }
     
    public String getOwner(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getOwner();
        }
        return super.getOwner();
    }

    public void setOwner(String owner){
        super.setOwner(owner);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setOwner(owner);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("owner");
        }
    }
     
    public String getPermissions(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getPermissions();
        }
        return super.getPermissions();
    }

    public void setPermissions(String permissions){
        super.setPermissions(permissions);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setPermissions(permissions);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("permissions");
        }
    }
     
    public java.util.Date getStartDate(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    public java.util.Date getEndDate(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getEndDate();
        }
        return super.getEndDate();
    }

    /**
     * Unlike the other getters, this always returns the inherited value, whereas setAdminState
     * writes both that field and the version object.
     */
    public InventoryState getAdminState(){
        return super.getAdminState();
    }

    public void setAdminState(InventoryState adminState){
        super.setAdminState(adminState);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setAdminState(adminState);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("adminState");
        }
    }

    public ObjectState getObjectState(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    public void setObjectState(ObjectState objectState){
        super.setObjectState(objectState);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setObjectState(objectState);
        } 
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("objectState");
        }
    }

    public oracle.communications.inventory.api.Activity getActivity(){
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getActivity();
        }
        return super.getActivity();
    }

    public void setActivity(oracle.communications.inventory.api.Activity activity){
        super.setActivity(activity);
        if(BusinessInteractionUtils.hasVersion(this)){
            biVersion.setActivity(activity);
        }
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
            dirtyFields.add("activity");
        }
    }

    //returns the cached version object, which may be null
    public NetworkEdgeVersionDAO getCurrentVersionObject(){
        // Returns whatever was last cached, with no business-interaction check and no lookup.
        return this.biVersion;
    }

    //returns the versionObject in the appropriate BI or null
    public NetworkEdgeVersionDAO getVersionObject(boolean returnDeleted){
        // A deleted cached version is returned at once when deleted versions are requested;
        // otherwise false uses the lookup that skips deleted versions, and true uses the lookup
        // that includes them.
        if(returnDeleted && this.biVersion != null && isDeleted(this.biVersion)){
            return this.biVersion;
        }
        if(!returnDeleted){
            return getVersionObject();
        }
        return getVersionObjectWithDeleted(returnDeleted);
    }


    //returns the versionObject in the appropriate BI or null
    public NetworkEdgeVersionDAO getVersionObject(){
   
        // With no user environment or no current business interaction the result is null and the
        // cache is left as it was.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        // The cache is reused only when it is not deleted, belongs to a business interaction with
        // the same oid as the current one, and has a positive entity id; in every other case it is
        // cleared before the scan.
        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;

            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        // Scans the versions in collection order, skipping deleted ones; a version matches when
        // its business interaction has the current one's oid, or, when it has none, when its
        // validity start equals the current interaction's validity end. The first match is cached
        // and returned.
        Collection<NetworkEdgeVersion> theVersions = this.getVersions();
        
        if (!Utils.isEmpty(this.getVersions())) {
            for (NetworkEdgeVersion version : theVersions) {
                if(isDeleted(version)){
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid())){
                        found = true;
                    }
                }else {
                    //this means we are asking about the structure at a particular timeperiod and if such exists
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    this.biVersion = (NetworkEdgeVersionDAO) version;
                    return this.biVersion;
                }
            }
        }
        
        
        return null;
    }


    /**
     * Same lookup as getVersionObject() except that deleted versions take part in the scan, so a
     * deleted version of the current business interaction can be found and cached.
     */
    private NetworkEdgeVersionDAO getVersionObjectWithDeleted(boolean returnDeleted){

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        // A deleted cached version is still cleared here, although the scan below may find and
        // cache it again.
        if (this.biVersion != null) {
            if (isDeleted(this.biVersion)) {
                this.biVersion = null;

            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        Collection<NetworkEdgeVersion> theVersions = this.getVersions();

        if (!Utils.isEmpty(this.getVersions())) {
            for (NetworkEdgeVersion version : theVersions) {
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid())){
                        found = true;
                    }
                }else {
                    //this means we are asking about the structure at a particular timeperiod and if such exists
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    this.biVersion = (NetworkEdgeVersionDAO) version;
                    return this.biVersion;
                }
            }
        }


        return null;
    }

    //same lookup as getVersionObject, but the result is not cached
    public NetworkEdgeVersionDAO getNonTransientVersionObject() {
    
        // Uses the same matching rules as getVersionObject() but never reads or writes biVersion,
        // so calling it does not change which version the getters and setters use.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null) {
            return null;
        }
        
        Collection<NetworkEdgeVersion> theVersions = this.getVersions();
        
        if (!Utils.isEmpty(this.getVersions())) {
            for (NetworkEdgeVersion version : theVersions) {
                if (isDeleted(version)) {
                    continue;
                }
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid())){
                        found = true;
                    }
                }else {
                    //this means we are asking about the structure at a particular timeperiod and if such exists
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                        found = true;
                    }
                }

                if (found) {
                    return (NetworkEdgeVersionDAO) version;
                    
                }
            }
        }
        
        
        return null;
    }

    
    /**
     * Replaces the cached version directly; null clears it, and an object that is not a
     * NetworkEdgeVersionDAO makes the cast fail with ClassCastException.
     */
    public void setVersionObject(NetworkEdgeVersion version){
        this.biVersion = (NetworkEdgeVersionDAO) version;
    }

    /**
     * Copies this entity's attributes into a version with versioning suppressed on both sides: a
     * new version receives every attribute, an existing one goes through copyTo with true. Both
     * flags are set back to false on each return path.
     */
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if(isNew(versionObject)) {
            //this is a new versionObject, just copy all attributes
            copyTo((NetworkEdgeBaseDAO)versionObject);
        }else {
            copyTo((NetworkEdgeBaseDAO)versionObject, true);
        }

        if(!isNew(versionObject)){
            if(!isDirty()){
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            java.util.Set<String> dirtySet = null;
            java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();

            dirtySet = this.getDirtyAttributeNames(this);

            for(String dirtyAttribute: dirtySet){
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }

    /**
     * Copies primitive-typed attributes from this object into the versioned entity with dirty
     * tracking off on the target and ignoreVersion set on both, restoring all three afterwards;
     * the target must be a NetworkEdgeDAO or the cast fails.
     */
    public void copyToVersionedObject(Versioned versioned) {
        ((NetworkEdgeDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((NetworkEdgeBaseDAO)versioned);
        ((NetworkEdgeDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    /**
     * Callers stage objects through these setters before a persist or update; the callbacks above
     * consume each collection once and reset it to null.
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
     * See the versionRemoved field for how preUpdate(event) consumes this flag.
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the last callback that ran, as listed on the lifeCycleStatus field, or 0
     * after postLoad.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }


    public Boolean isForTransfer() {
        return isForTransfer;
    }


    /**
     * The argument is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * entityClass is assigned after the base aboutToInsert, so the value stored is always
     * NetworkEdgeDAO whatever the base set.
     */
    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        super.aboutToInsert(event);
        entityClass = "NetworkEdgeDAO";
    }
}
