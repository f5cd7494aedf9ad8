/*
 * Defines the JPA entity for a pipe directionality relationship whose field values can also be
 * held, per business interaction, in a separate version object. Most getters read from the cached
 * version object biVersion when BusinessInteractionUtils.hasVersion says so. Setters write the
 * base field, mirror the value into that version, and record the field name in dirtyFields while a
 * business interaction is active. The lookup methods find the version that belongs to the current
 * business interaction in getVersions() and cache it in biVersion. The JPA and EclipseLink
 * lifecycle callbacks record a status code, run BusinessInteractionUtils.preStoreVersioned, and
 * then persist, merge or remove the objects queued in the three pending collections.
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
import oracle.communications.inventory.api.entity.PipeDirectionalityPipePipeTPRelRelVersion;
import oracle.communications.inventory.api.entity.TypeOfTPDirectionality;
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
 * Entity bean for PipeDirectionalityPipePipeTPRelRel.
 *
 */
@InstantiationCopyPolicy()
@Entity(name = "PipeDirectionalityPipePipeTPRelRel")
@Table(name = "PipeDirection_PipePipeTPREL")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeDirectionalityPipePipeTPRelRelDAO")
public class PipeDirectionalityPipePipeTPRelRelDAO extends PipeDirectionalityPipePipeTPRelRelBaseDAO {
    private static final long serialVersionUID = 1L;
    /**
     * Cached version object for the current business interaction. It is filled by setVersionObject
     * and by the getVersionObject lookups, and those lookups clear it when it is deleted or
     * belongs to another interaction. Being transient, it is neither persisted nor serialized.
     */
    protected transient PipeDirectionalityPipePipeTPRelRelVersionDAO biVersion = null;
    protected transient boolean ignoreVersion = false;
    /**
     * Set during the persist callbacks while versioning work runs; preUpdate(DescriptorEvent)
     * clears it on every exit, but prePersist() leaves it set when it returns.
     */
    protected transient boolean updateVersion = false;
    /**
     * Raised only while the JPA preUpdate runs the base class hook; preUpdate(DescriptorEvent)
     * returns at once while it is set.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * When set, the next preUpdate(DescriptorEvent) clears it and only delegates to the base
     * class, skipping the versioning steps.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 JPA prePersist, 3 JPA preUpdate,
     * 4 EclipseLink prePersist, 5 EclipseLink preUpdate, 6 postMerge.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Objects queued for persist, merge and remove. The persist callbacks flush each non-empty
     * queue through the entity manager and then set it back to null, so null means nothing is
     * pending.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed by setters during a business interaction; merged into
     * getDirtyAttributeNames, cleared on postLoad and carried over from the original object on
     * postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * While false, the setters record nothing in dirtyFields; copyToVersionedObject turns it off
     * on the target for the length of its copy.
     */
    protected transient boolean updateDirtyFields = true;

    public PipeDirectionalityPipePipeTPRelRelDAO() {
        UserEnvironment env = null;
        // New instances default to HIDE visibility; any other visibility must be set after
        // construction.
        visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * This method implements clone() for entity beans.
     *
     * @return clone of the object.
     */
    @Override
    public Object clone() {

        // The copy goes through the public constructor, so it starts with HIDE visibility and
        // default transient flags before copyTo fills it from this entity.
        PipeDirectionalityPipePipeTPRelRelDAO copy = new PipeDirectionalityPipePipeTPRelRelDAO();
        copyTo(copy);
        return copy;
    }


    /**
     * Returns a set of names of dirty attributes, including the locally tracked dirty fields.
     *
     * @param entity EclipseLink entity to ask for dirty attribute names
     * @return set of attribute names
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity){
        // The set returned by the base class is extended in place and returned, so it also holds
        // every name in dirtyFields; a name tracked in both places appears once because it is a
        // Set.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    /**
     * Method implementing postLoad of lifecycle event.
     * post load processing.
     */
    @Override
    public void postLoad() {
        // Freshly loaded state has no local edits, so names tracked before the load are discarded
        // before the base hook runs.
        lifeCycleStatus = 0;
        dirtyFields.clear();

        super.postLoad();

    }
    /**
     * Method implementing preRemove of lifecycle event.
     */
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // A read-only entity is only logged here; the removal is not stopped.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // ignoreVersion is raised only around the disassociation and lowered again before the base
        // hook runs. Only entities whose object state is not ACTIVE are disassociated, and
        // getObjectState may read that state from the version object.
        setIgnoreVersion(true);
        // Objects that are not active are detached from the business interaction
        if (!ObjectState.ACTIVE.equals(getObjectState())) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }
        setIgnoreVersion(false);
        super.preRemove();
    }
        /**
     * Method implementing eclipselink callback prePersist.
     */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // preStoreVersioned runs before the queues are flushed. Queued created objects are
        // persisted and queued updated objects are merged, each list then being set to null so a
        // later callback does not repeat the work. Deleted objects are not handled on insert.
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
            for (Object o:createdObjectsForVersioning){
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }
        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
            for (Object o:updatedObjectsForVersioning){
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    /**
     * Method implementing preUpdate of lifecycle event.
     */
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // The flag brackets only the base hook, so any call of preUpdate(DescriptorEvent) made
        // while that hook runs returns without doing any work.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /**
     * Method implementing eclipselink callback postInsert.
     *
     * @param event
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        // Sets the inherited useWrapper flag before the base postInsert runs.
        useWrapper=true;
        super.postInsert(event);
    }

    /**
     * Method implementing eclipselink callback postMerge.
     *
     * @param event
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        // After the base merge, the cached version is added back to the versions collection if it
        // is missing there, so the merged copy still lists the version object its getters read
        // from.
        if (biVersion != null && getVersions() != null && !getVersions().contains(biVersion)) {
            // The current version is not in the list of versions
            getVersions().add(biVersion);
        }
        // The event's original object must be this class for the cast to succeed; its dirty-field
        // names are added to this copy so tracked changes survive the merge.
        PipeDirectionalityPipePipeTPRelRelDAO originalObject = (PipeDirectionalityPipePipeTPRelRelDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * Method implementing eclipselink callback prePersist.
     *
     * @param event
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        // Only records status 4 before delegating to the base hook.
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * Method implementing eclipselink callback preUpdate.
     *
     * @param event
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5;

        // Status 5 is recorded first, then nothing more is done while the JPA preUpdate is running
        // or for a deleted entity; not even the base hook is called.
        if (inPreUpdate || isDeleted()) {
            return;
        }

        // A non-null recalculateChangeSet property on the unit of work makes this callback return
        // without calling the base hook or doing any versioning.
        UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }

        // If any pending queue is already set on entry, only the base hook runs and the queues are
        // left as they are.
        if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
            super.preUpdate(event);
            return;
        }

        // A removed version is handled once: the flag is cleared and only the base hook runs.
        if (versionRemoved) {
            versionRemoved = false;
            super.preUpdate(event);
            return;
        }

        // updateVersion is true only from here to the end of this method and is cleared on each of
        // the exits below.
        updateVersion = true;

        // An entity with no dirty state returns here without calling the base hook.
        if (!isDirty()) {
            updateVersion = false;
            return;
        }

        // For a read-only entity updateVersion is cleared before the base hook and
        // preStoreVersioned run; the update is logged but not stopped.
        if (BusinessInteractionUtils.isReadOnly(this)) {
            updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        super.preUpdate(event);

        BusinessInteractionUtils.preStoreVersioned(this);

        // Queues are flushed in the order remove, merge, persist. Because the check above returned
        // when any queue was non-null, anything flushed here was queued by the calls just above;
        // each queue is set back to null once processed.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

        if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()){
            for (Object o:deletedObjectsForVersioning){
                jpaEM.remove(o);
            }
            deletedObjectsForVersioning = null;
        }
        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
            for (Object o:updatedObjectsForVersioning){
                jpaEM.merge(o);
            }
            updatedObjectsForVersioning = null;
        }
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
            for (Object o:createdObjectsForVersioning){
                jpaEM.persist(o);
            }
            createdObjectsForVersioning = null;
        }

        updateVersion = false;
    }

    /**
     * Gets value for the TypeOfTPDirectionality field.
     *
     * @return value for TypeOfTPDirectionality field
     */
    @Override
    public TypeOfTPDirectionality getTypeOfTPDirectionality(){
        // When hasVersion reports a version, the value comes from biVersion and not from the base
        // field. Most getters below follow the same rule.
        if (BusinessInteractionUtils.hasVersion(this)) {
            TypeOfTPDirectionality result = biVersion.getTypeOfTPDirectionality();
            
            return result;
            
        } else {
            return super.getTypeOfTPDirectionality();
        }
    }

    /**
     * Sets value for the TypeOfTPDirectionality field.
     *
     * @param typeOfTPDirectionality to be set
     */
    @Override
    public void setTypeOfTPDirectionality(TypeOfTPDirectionality typeOfTPDirectionality){
        // Setter pattern repeated below: the base field is always written, and the version object
        // is written too when hasVersion reports one. The name is added to dirtyFields only when
        // updateDirtyFields is set and UserEnvironmentFactory has a current business interaction.
        // For example, with updateDirtyFields false, as during copyToVersionedObject, no name is
        // added.
        super.setTypeOfTPDirectionality(typeOfTPDirectionality);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
        	biVersion.setTypeOfTPDirectionality(typeOfTPDirectionality);
            
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("typeOfTPDirectionality");
        }
        
    }



    /**
     * Gets value for the LastModifiedDate field.
     *
     * @return value for LastModifiedDate field
     */
    @Override
    public Date getLastModifiedDate(){
        // This class defines no setter for this field, so writes go through the base class setter
        // while reads can come from biVersion; the same holds for the other getters below that
        // have no setter here.
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date result = biVersion.getLastModifiedDate();
            
            return result;
            
        } else {
            return super.getLastModifiedDate();
        }
    }





    /**
     * Gets value for the LastModifiedUser field.
     *
     * @return value for LastModifiedUser field
     */
    @Override
    public String getLastModifiedUser(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            String result = biVersion.getLastModifiedUser();
            
            return result;
            
        } else {
            return super.getLastModifiedUser();
        }
    }





    /**
     * Gets value for the CreatedDate field.
     *
     * @return value for CreatedDate field
     */
    @Override
    public Date getCreatedDate(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date result = biVersion.getCreatedDate();
            
            return result;
            
        } else {
            return super.getCreatedDate();
        }
    }





    /**
     * Gets value for the CreatedUser field.
     *
     * @return value for CreatedUser field
     */
    @Override
    public String getCreatedUser(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            String result = biVersion.getCreatedUser();
            
            return result;
            
        } else {
            return super.getCreatedUser();
        }
    }


    /**
     * Sets value for the CreatedUser field.
     *
     * @param createdUser to be set
     */
    @Override
    public void setCreatedUser(String createdUser){
        super.setCreatedUser(createdUser);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
        	biVersion.setCreatedUser(createdUser);
            
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("createdUser");
        }
        
    }



    /**
     * Gets value for the Partition field.
     *
     * @return value for Partition field
     */
    @Override
    public String getPartition(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            String result = biVersion.getPartition();
            
            return result;
            
        } else {
            return super.getPartition();
        }
    }


    /**
     * Sets value for the Partition field.
     *
     * @param partition to be set
     */
    @Override
    public void setPartition(String partition){
        super.setPartition(partition);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
        	biVersion.setPartition(partition);
            
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("partition");
        }
        
    }



    /**
     * Gets value for the Owner field.
     *
     * @return value for Owner field
     */
    @Override
    public String getOwner(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            String result = biVersion.getOwner();
            
            return result;
            
        } else {
            return super.getOwner();
        }
    }


    /**
     * Sets value for the Owner field.
     *
     * @param owner to be set
     */
    @Override
    public void setOwner(String owner){
        super.setOwner(owner);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
        	biVersion.setOwner(owner);
            
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("owner");
        }
        
    }



    /**
     * Gets value for the Permissions field.
     *
     * @return value for Permissions field
     */
    @Override
    public String getPermissions(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            String result = biVersion.getPermissions();
            
            return result;
            
        } else {
            return super.getPermissions();
        }
    }


    /**
     * Sets value for the Permissions field.
     *
     * @param permissions to be set
     */
    @Override
    public void setPermissions(String permissions){
        super.setPermissions(permissions);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
        	biVersion.setPermissions(permissions);
            
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("permissions");
        }
        
    }



    /**
     * Gets value for the StartDate field.
     *
     * @return value for StartDate field
     */
    @Override
    public Date getStartDate(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date result = biVersion.getStartDate();
            
            return result;
            
        } else {
            return super.getStartDate();
        }
    }





    /**
     * Gets value for the EndDate field.
     *
     * @return value for EndDate field
     */
    @Override
    public Date getEndDate(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            Date result = biVersion.getEndDate();
            
            return result;
            
        } else {
            return super.getEndDate();
        }
    }






    /**
     * Gets value for the AdminState field.
     *
     * @return value for AdminState field
     */
    @Override
    public InventoryState getAdminState(){
        // Unlike the other versioned getters, this one always reads the base field, even though
        // setAdminState also writes to the version object.
        return super.getAdminState();
    }


    /**
     * Sets value for the AdminState field.
     *
     * @param adminState to be set
     */
    @Override
    public void setAdminState(InventoryState adminState){
        super.setAdminState(adminState);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
        	biVersion.setAdminState(adminState);
            
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("adminState");
        }
        
    }



    /**
     * Gets value for the ObjectState field.
     *
     * @return value for ObjectState field
     */
    @Override
    public ObjectState getObjectState(){
        // preRemove uses this value for its disassociation check, so when a version is present
        // that check sees the version's state.
        if (BusinessInteractionUtils.hasVersion(this)) {
            ObjectState result = biVersion.getObjectState();
            
            return result;
            
        } else {
            return super.getObjectState();
        }
    }


    /**
     * Sets value for the ObjectState field.
     *
     * @param objectState to be set
     */
    @Override
    public void setObjectState(ObjectState objectState){
        super.setObjectState(objectState);
        
        if (BusinessInteractionUtils.hasVersion(this)) {
        	biVersion.setObjectState(objectState);
            
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("objectState");
        }
        
    }






    /**
     * Gets value for the Activity field.
     *
     * @return value for Activity field
     */
    @Override
    public Activity getActivity(){
        if (BusinessInteractionUtils.hasVersion(this)) {
            Activity result = biVersion.getActivity();
            
            return result;
            
        } else {
            return super.getActivity();
        }
    }


    /**
     * Sets value for the Activity field.
     *
     * @param activity to be set
     */
    @Override
    public void setActivity(Activity activity){
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this)) {
        	biVersion.setActivity(activity);
        }
        
        if (updateDirtyFields && (UserEnvironmentFactory.getBusinessInteraction() != null)){
            dirtyFields.add("activity");
        }
        
    }


    /**
     * Gets changes implemented by current Business Interaction.
     *
     * @return value for Version field.
     */
    @Override
    public PipeDirectionalityPipePipeTPRelRelVersionDAO getCurrentVersionObject() {
        // Returns only the cache, with no lookup, so it is null until a lookup or setVersionObject
        // fills it.
        return biVersion;
    }

    @Override
    public PipeDirectionalityPipePipeTPRelRelVersionDAO getVersionObject(boolean returnDeleted) {
    	// Three cases: with returnDeleted true, a cached deleted version is returned as is. With
    	// returnDeleted false, the normal lookup that skips deleted versions is used. Otherwise
    	// the lookup that also accepts deleted versions is used.
    	if (returnDeleted && biVersion != null){
    		if (isDeleted(biVersion)){
        		return biVersion;
        	}
    	}
    	if (returnDeleted == false){
    		return this.getVersionObject();
    	}
    	return this.getVersionObjectWithDeleted(returnDeleted);
    	
    }
    /**
     * Gets changes implemented by current Business Interaction.
     *
     * @return value for Version field.
     */
    @Override
    public PipeDirectionalityPipePipeTPRelRelVersionDAO getVersionObject() {
        // Without a user environment or a current business interaction there is no version to
        // find, and the cache is left untouched.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // The cache is reused only when it is not deleted, belongs to the same business
        // interaction by oid, and has a positive entity id; otherwise it is dropped and the
        // versions are scanned.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }
        
        // look up the version belonging to the current business interaction
        Collection<PipeDirectionalityPipePipeTPRelRelVersion> theVersions = getVersions();
        
        if (!Utils.isEmpty(getVersions())) {
            
            // The first match wins. A version tied to a business interaction matches only by equal
            // oid. A version with no business interaction matches when its validFor start date
            // equals the current interaction's validFor end date. For example, if the interaction
            // ends at date D, a version with no interaction that starts at D is selected and
            // cached.
            for (PipeDirectionalityPipePipeTPRelRelVersion version: theVersions) {
            	if (isDeleted(version)) {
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
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {
                    biVersion = (PipeDirectionalityPipePipeTPRelRelVersionDAO) version;
                    return biVersion;
                }
            }
            
        }

        // Nothing matched, and biVersion is null at this point.
        return null;
    }

  /**
     * Gets changes implemented by current Business Interaction, including deleted versions.
     *
     * @return value for Version field.
     */
    private PipeDirectionalityPipePipeTPRelRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        // A deleted cache is dropped here as in getVersionObject. The scan below does not skip
        // deleted versions, so the same deleted version can be found again and cached.
        if (biVersion != null) {
            if (isDeleted(biVersion)) {
                biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
                    return biVersion;
                } else {
                    biVersion = null;
                }
            }
        }

        // look up the version belonging to the current business interaction
        Collection<PipeDirectionalityPipePipeTPRelRelVersion>  theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {        	        	
            for (PipeDirectionalityPipePipeTPRelRelVersion version: theVersions) {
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
                    biVersion = (PipeDirectionalityPipePipeTPRelRelVersionDAO) version;
                    return biVersion;
                }
            }
        }

        return null;
    }


	/**
     * Gets changes implemented by current Business Interaction
     * without caching them.
     *
     * @return value for Version field.
     */
    @Override
    public PipeDirectionalityPipePipeTPRelRelVersionDAO getNonTransientVersionObject() {
        // Runs the same search as getVersionObject, but biVersion is never read or written, so
        // calling it leaves the cache as it was.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }

        if (bi == null) {
            return null;
        }

        Collection<PipeDirectionalityPipePipeTPRelRelVersion> theVersions = getVersions();
        
        if (!Utils.isEmpty(getVersions())) {
            for (PipeDirectionalityPipePipeTPRelRelVersion version: theVersions) {
            	if (isDeleted(version)) {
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
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }

                if (found) {                    
                    return (PipeDirectionalityPipePipeTPRelRelVersionDAO) version;
                }
            }
        }

        return null;
    }
    /**
     * Sets current Business Interaction changes and remembers them.
     *
     * @param version to be set.
     */
    @Override
    public void setVersionObject(PipeDirectionalityPipePipeTPRelRelVersion version) {
        // The cast requires this DAO's version class; any other implementation of the version
        // interface fails with ClassCastException.
        biVersion = (PipeDirectionalityPipePipeTPRelRelVersionDAO) version;
    }
    @Override
    public void copyToVersionObject(Version versionObject) {
        // Both flags are raised for the copy and lowered again on each return. A new version
        // object gets a full copyTo, while an existing one uses the copyTo overload called with
        // true.
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if (isNew(versionObject)) {
            // New version object: full copy
            copyTo((PipeDirectionalityPipePipeTPRelRelBaseDAO) versionObject);
        } else {
            // Update existing object
            copyTo((PipeDirectionalityPipePipeTPRelRelBaseDAO) versionObject, true);
        }

        if (!isNew(versionObject)){

            // For an existing version object, a clean entity returns right after the copy.
            if (!isDirty()) {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }

            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);

    }


    /**
     * The target must be this DAO class. Its dirty-field tracking is off during the copy, so
     * setter calls made on it record no names, and both objects ignore versioning until the
     * primitive values have been copied.
     */
    @Override
    public void copyToVersionedObject(Versioned versioned) {
        ((PipeDirectionalityPipePipeTPRelRelDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);

        copyPrimitiveTypesTo((PipeDirectionalityPipePipeTPRelRelBaseDAO) versioned);

        ((PipeDirectionalityPipePipeTPRelRelDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);

    }

    @Override
    public boolean isIgnoreVersion(){
        return ignoreVersion;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion){
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * Returns the live queue, not a copy; anything added to it is flushed by the next persist
     * callback that reaches its flush step.
     */
    public Collection getCreatedObjectsForVersioning() {
        return createdObjectsForVersioning;
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning() {
        return updatedObjectsForVersioning;
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning() {
        return deletedObjectsForVersioning;
    }

    @Override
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
     * Status code of the last callback, using the codes listed on lifeCycleStatus.
     */
    public int getCurrentLifeCycleStatus(){
        return lifeCycleStatus;
    }

    /**
     * Method implementing eclipselink callback aboutToUpdate.
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer){
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer(){
        return isForTransfer;
    }

    /**
     * Takes a Boolean that is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields){
        this.updateDirtyFields = updateDirtyFields;
    }

     @Override
     public void aboutToInsert(DescriptorEvent event) {
          super.aboutToInsert(event);
          // entityClass is set after the base aboutToInsert runs, so this value replaces anything
          // the base hook assigned.
          this.entityClass = "PipeDirectionalityPipePipeTPRelRelDAO";
     }

}
