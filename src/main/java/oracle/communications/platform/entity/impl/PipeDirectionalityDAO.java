/*
 * Persists a pipe directionality row and layers business-interaction versioning over it. When
 * BusinessInteractionUtils.hasVersion reports a version, most overridden getters read from the
 * cached version object in biVersion, and the setters write both the base columns and that
 * version. Setters also record the changed attribute name in dirtyFields while a business
 * interaction is present. The persistence lifecycle callbacks stamp lifeCycleStatus and, in
 * prePersist and preUpdate(DescriptorEvent), flush queued version objects through the JPA entity
 * manager. getVersionObject and its variants find the version tied to the current interaction, and
 * the copy helpers move values between entity and version with ignoreVersion raised during the
 * copy.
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
import oracle.communications.inventory.api.entity.DirectionalityType;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PipeDirection;
import oracle.communications.inventory.api.entity.PipeDirectionalityVersion;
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
 * PipeDirectionalityDAO class maps with the column values of the PipeDirectionality table
 * and provides methods to get and set values to the table columns.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeDirectionality")
@Table(name = "PipeDirectionality")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeDirectionalityDAO")
public class PipeDirectionalityDAO extends PipeDirectionalityBaseDAO {

    private static final long serialVersionUID = 1L;
    /**
     * Version matching the current business interaction. It is filled by getVersionObject,
     * getVersionObjectWithDeleted or setVersionObject, dropped when stale, and read by the
     * overridden accessors; being transient, it is never stored with the row.
     */
    protected transient PipeDirectionalityVersionDAO biVersion = null;
    /**
     * Raised around copies and business-interaction disassociation, and exposed through
     * isIgnoreVersion, so other code can tell that a change belongs to versioning bookkeeping.
     */
    protected transient boolean ignoreVersion = false;
    protected transient boolean updateVersion = false;
    protected transient boolean inPreUpdate = false;
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last lifecycle callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3
     * preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge. It is read back through
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending version objects to persist, merge or remove. Each queue is flushed by the next
     * prePersist or versioning preUpdate(event) and then set to null, so its contents are sent
     * only once.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Attribute names changed through the overridden setters while a business interaction is
     * present. They are merged into getDirtyAttributeNames, carried across postMerge and cleared
     * on postLoad.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * Turned off by copyToVersionedObject so that copying values into an entity does not mark its
     * fields dirty.
     */
    protected transient boolean updateDirtyFields = true;

    public PipeDirectionalityDAO() {
    	UserEnvironment env = null;
        // New instances start with HIDE visibility for business interaction items.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    public Object clone() {
        // Builds the copy by running copyTo on a new instance rather than using Object.clone.
        PipeDirectionalityDAO obj = new PipeDirectionalityDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Adds the setter-tracked names to the superclass result. For example, if super returns
     * {"name"} and setOwner ran under an interaction, the result is {"name", "owner"}. The set
     * returned by super is changed in place.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity){
		       Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    	       dirtyAttributeList.addAll(dirtyFields);
    	       return dirtyAttributeList;
	}

    public void postLoad() {
        // A freshly loaded row carries no pending changes, so tracked names are dropped before the
        // superclass hook runs.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    public void preRemove() {
        lifeCycleStatus = 1;      
            // A read-only entity is only logged here; the removal still goes ahead.
            if (BusinessInteractionUtils.isReadOnly(this)){
            	BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
        // Entities that are not ACTIVE are detached from their business interaction while
        // ignoreVersion is up. ACTIVE ones keep the association.
        setIgnoreVersion(true);
        if(!ObjectState.ACTIVE.equals(getObjectState())){
        	BusinessInteractionUtils.disassociateWithBusinessInteraction(this);}
        setIgnoreVersion(false);
        super.preRemove();
    }

    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)){
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }             
        // Versioned pre-store work runs before the queues are read. Created objects are then
        // persisted before updated ones are merged, and each queue is nulled once flushed.
        // updateVersion is set here and left set.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
            for(Object o : createdObjectsForVersioning){
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        
        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
            for(Object o : updatedObjectsForVersioning){
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    public void preUpdate() {
        lifeCycleStatus = 3;
        // While this is up, a descriptor-event preUpdate reached from super.preUpdate does
        // nothing, which keeps the versioning work from running twice.
        inPreUpdate = true;        
        super.preUpdate();
        inPreUpdate = false;
    }

    public void postInsert(DescriptorEvent event) {
        // useWrapper is set before the superclass postInsert runs.
        useWrapper = true;        
        super.postInsert(event);
    }

    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;        
        super.postMerge(event);
        // If the merge left the cached version out of the version collection, it is added back so
        // the merged copy still holds it.
        if (biVersion != null && getVersions() != null) {
        if (!getVersions().contains(biVersion)) {
            
                getVersions().add(biVersion);
        }
        }
        	// Copies the original object's tracked dirty names onto the merged copy so both report
        	// the same changes. The original object is assumed to be of this class.
        	PipeDirectionalityDAO originalObject = (PipeDirectionalityDAO) event.getOriginalObject();
        	dirtyFields.addAll(originalObject.dirtyFields);
    }

    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;
        // Skipped entirely when reached from inside preUpdate() or for a deleted entity.
        if (inPreUpdate || isDeleted()){
       
        } else{
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        //Check if this UOW is needed to compute changeSet. If it is, do not create biVersion.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if(flag != null){
        	return;
        }
        // Versioning work runs only when no queue is pending. If any queue is already set, only
        // the superclass update runs.
        if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null){
        // versionRemoved works as a one-shot flag: it is consumed here, and the superclass update
        // runs with no version work.
        if (versionRemoved) {
            versionRemoved = false;

            super.preUpdate(event);
            return;
        }
        updateVersion = true;
        // A clean entity returns at once, without even calling the superclass preUpdate.
        if(!isDirty()){
            updateVersion = false;
            return;
        } else{
            // For a read-only entity, updateVersion is cleared and a log entry is written, but the
            // update itself still continues.
            if (BusinessInteractionUtils.isReadOnly(this)){
            	updateVersion = false;
            	BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }             
            super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            // Queues are flushed in the order removes, merges, then persists, and each queue is
            // nulled after use. updateVersion stays true only for this window.
            if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()){
                for(Object o: deletedObjectsForVersioning){
                    jpaEM.remove(o);
                }
                deletedObjectsForVersioning = null;
            }
            
            if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
                for(Object o : updatedObjectsForVersioning){
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }
            if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
                for(Object o: createdObjectsForVersioning){
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }
            updateVersion = false;
        }
        } else{
            super.preUpdate(event);
        }
  }
    }  

    @Override
    public PipeDirection getPipeDirection() {
        if (BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getPipeDirection();
        } else{
            return super.getPipeDirection();
        }
    }

    @Override
    public void setPipeDirection(PipeDirection pipeDirection) {
        super.setPipeDirection(pipeDirection);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setPipeDirection(pipeDirection);
        }
        if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("pipeDirection");
        }
    }

    @Override
    public DirectionalityType getDirectionalityType() {
        if (BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getDirectionalityType();
        } else{
            return super.getDirectionalityType();
        }
    }

    @Override
    public void setDirectionalityType(DirectionalityType directionalityType) {
        super.setDirectionalityType(directionalityType);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setDirectionalityType(directionalityType);
        }
        if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("directionalityType");
        }
    }

    @Override
	public java.util.Date getLastModifiedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
        	return biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }
    }

    @Override
    public String getLastModifiedUser() {
        if (BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getLastModifiedUser();
        } else{
            return super.getLastModifiedUser();
        }
    }

    @Override
	public java.util.Date getCreatedDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
        	return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }
    }

    @Override
    public String getCreatedUser() {
        if (BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getCreatedUser();
        } else{
            return super.getCreatedUser();
        }
    }   

    @Override
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setCreatedUser(createdUser);
        }
        if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("createdUser");
        }
    }

    @Override
    public String getPartition() {
        if (BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getPartition();
        } else{
            return super.getPartition();
        }
    }

    @Override
    public void setPartition(String partition) {
        super.setPartition(partition);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setPartition(partition);
        }
        if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("partition");
        }
    }

    @Override
    public String getOwner() {
        if (BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getOwner();
        } else{
            return super.getOwner();
        }
    }

    @Override
    public void setOwner(String owner) {
        super.setOwner(owner);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setOwner(owner);
        }
        if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("owner");
        }
    }

    @Override
    public String getPermissions() {
        if (BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getPermissions();
        } else{
            return super.getPermissions();
        }
    }

    @Override
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setPermissions(permissions);
        }
        if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("permissions");
        }
    }

    @Override
	public java.util.Date getStartDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
        	return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    @Override
	public java.util.Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
        	return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }

    @Override
    public InventoryState getAdminState() {
        return super.getAdminState();
    }

    @Override
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setAdminState(adminState);
        }
        if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("adminState");
        }
    }

    @Override
    public ObjectState getObjectState() {
        if (BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getObjectState();
        } else{
            return super.getObjectState();
        }
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setObjectState(objectState);
        }
        if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("objectState");
        }
    }

    @Override
    public Activity getActivity() {
        if (BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getActivity();
        } else{
            return super.getActivity();
        }
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if (BusinessInteractionUtils.hasVersion(this)){
            biVersion.setActivity(activity);
        }
        if(updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("activity");
        }
    }

    /**
     * Returns the cached version with no lookup, so the result may be null or belong to an earlier
     * interaction.
     */
    public PipeDirectionalityVersionDAO getCurrentVersionObject() {
        return biVersion;
    }

    /**
     * With returnDeleted true, a cached deleted version is returned as is, and otherwise the scan
     * includes deleted versions. With returnDeleted false, the normal lookup runs and skips
     * deleted versions.
     */
    public PipeDirectionalityVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
            return biVersion;
        } else if(!returnDeleted)
        {
        return getVersionObject();
        }else
        {
        	return getVersionObjectWithDeleted(returnDeleted);
        }
    
    }

    public PipeDirectionalityVersionDAO getVersionObject() {
    	// Finds the version for the interaction in the current user environment and caches it in
    	// biVersion.
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        // With no user environment or no interaction, there is no version to return.
        if (bi == null) {
            return null;
        }

        //hold on to last version object retrieved
        if (biVersion != null) {
            // The cached version is reused only if it is not deleted, belongs to the same
            // interaction oid and has a positive entity id. For example, a cached version for the
            // same oid with entityId 0 is dropped, and the collection is scanned again.
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
            	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
                    return biVersion;
            }
            biVersion = null;
        }
        }
       

        Collection<PipeDirectionalityVersion> theVersions = getVersions();
		if (Utils.isEmpty(getVersions()))
			return null;

        for (PipeDirectionalityVersion version : theVersions) {
   
            // Deleted versions are never matched in this lookup.
            if (isDeleted(version)) {
                continue;
            }

                LifeCycleManaged lcm = (LifeCycleManaged)version;
		    boolean found = false;

			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			
			// A version tied to an interaction matches on equal oids. A version with no
			// interaction matches when its validFor start equals the interaction's validFor end.
			// For example, an interaction valid until D matches an unattached version starting at
			// D.
			if (versionBI != null) {
			    if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
				}
			} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate() )) {
                    found = true;
				}
   
			// The first match in the collection's iteration order is cached and returned.
			if (found) {
				biVersion = (PipeDirectionalityVersionDAO)version;
				return biVersion;
				}
            }

        
        return null;
    }
    
    /**
     * Works like getVersionObject, but deleted versions are not skipped during the scan. A deleted
     * cached version is still discarded.
     */
    private PipeDirectionalityVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        //hold on to last version object retrieved
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
            	BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
            
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0){
                    return biVersion;
            }
            biVersion = null;
        }
        }
       

        Collection<PipeDirectionalityVersion> theVersions = getVersions();
		if (Utils.isEmpty(getVersions()))
			return null;

        for (PipeDirectionalityVersion version : theVersions) {
               LifeCycleManaged lcm = (LifeCycleManaged)version;
		    boolean found = false;

                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
			TimePeriod tp = lcm.getValidFor();
			
			if (versionBI != null) {
			    if (versionBI.getOid().equals(bi.getOid())) {
                    found = true;
            }
        } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate() )) {
                    found = true;
        }
   
        if (found) {
				biVersion = (PipeDirectionalityVersionDAO)version;
				return biVersion;
        }
            }

        
        return null;
    }

    /**
     * Uses the same matching rules as getVersionObject but neither reads nor updates the biVersion
     * cache, so each call rescans the versions.
     */
    public PipeDirectionalityVersionDAO getNonTransientVersionObject() {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction)env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<PipeDirectionalityVersion> theVersions = getVersions();
        if (Utils.isEmpty(getVersions())) {
            return null;
        }

        for (PipeDirectionalityVersion version : theVersions) {
    
            if (isDeleted(version)) {
                continue;
            }
            
                LifeCycleManaged lcm = (LifeCycleManaged)version;
            boolean found = false;

		    BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
            TimePeriod tp = lcm.getValidFor();
	       
               if (versionBI != null) {
                if (versionBI.getOid().equals(bi.getOid())) {
			        found = true;
		            }
		        } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate() )) {
                        found = true;
		       }
   
               if (found) {
                   return (PipeDirectionalityVersionDAO) version;
            }
		    }
     

        return null;
	}


    /**
     * The argument must be a PipeDirectionalityVersionDAO; any other type fails with
     * ClassCastException.
     */
    public void setVersionObject(PipeDirectionalityVersion version) {
        biVersion = (PipeDirectionalityVersionDAO)version;
    }

    public void copyToVersionObject(Version versionObject) {
        // Both objects get their ignore flags raised while values flow into the version. A new
        // version receives copyTo in full, while an existing one uses copyTo with the extra true
        // argument.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);

        if (isNew(versionObject)){
                copyTo(((PipeDirectionalityBaseDAO)versionObject));
            }else {
            copyTo(((PipeDirectionalityBaseDAO)versionObject), true);
            }
        if (!isNew(versionObject)){
        	// A clean entity lowers both flags and returns early. Every path lowers the flags
        	// before leaving.
        	if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
        	}

            Set<String> dirtySet2 = null;
            HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
           dirtySet2 = getDirtyAttributeNames(this);
            for (String dirtyAttribute2 : dirtySet2) {
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);   }
        }
            versionObject.setIgnoreLifeCycleManaged(false);
            setIgnoreVersion(false);    
    }

    /**
     * The target must be a PipeDirectionalityDAO. Its dirty tracking is turned off and both
     * ignoreVersion flags are raised while primitive-type values are copied, and all three are
     * restored afterwards.
     */
    public void copyToVersionedObject(Versioned versioned){
            ((PipeDirectionalityDAO)versioned).setUpdateDirtyFields(false);
            setIgnoreVersion(true);
            versioned.setIgnoreVersion(true);
            copyPrimitiveTypesTo(((PipeDirectionalityBaseDAO)versioned));
            ((PipeDirectionalityDAO)versioned).setUpdateDirtyFields(true);
            setIgnoreVersion(false);
            versioned.setIgnoreVersion(false);
    }

    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning(){
        return createdObjectsForVersioning;
    }
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }
    
    public Collection getUpdatedObjectsForVersioning(){
        return updatedObjectsForVersioning;
    }
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }
    
    public Collection getDeletedObjectsForVersioning(){
        return deletedObjectsForVersioning;
    }
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the last lifecycle callback, using the mapping described on
     * lifeCycleStatus.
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
    
    public Boolean isForTransfer () {
        return isForTransfer;
    }
    
    public void setUpdateDirtyFields(Boolean updateDirtyFields) {
        this.updateDirtyFields = updateDirtyFields;
    }

    public void aboutToInsert(DescriptorEvent event) {
        // entityClass is set after the superclass aboutToInsert, so this value is the one present
        // when the row is written.
        super.aboutToInsert(event);
        entityClass = "PipeDirectionalityDAO";
    }
}
