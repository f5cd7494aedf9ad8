/*
 * A JPA entity, mapped to the TNAssignment table, that holds one version row of a TN assignment to
 * a service, linked by lazy foreign keys to a master record and a business interaction. Each
 * lifecycle callback records which hook last ran in a transient status code, which
 * getCurrentLifeCycleStatus returns. The load and insert hooks also set the entity class name.
 * setMasterVersion keeps the master's versions collection in step with this object's back
 * reference, while the version-of-a-version accessors return null or ignore their input.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.TNAssignmentToService;
import oracle.communications.inventory.api.entity.TNAssignmentToServiceVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy()
@Entity(name="TNAssignmentToServiceVersion")
@Table(name="TNAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TNAssignmentToServiceVersionDAO")
public class TNAssignmentToServiceVersionDAO extends TNAssignmentToServiceBaseDAO implements TNAssignmentToServiceVersion {

    private static final long serialVersionUID = 1L;

    /**
     * The masterVersion join column links this version row to its master record, and
     * setMasterVersion keeps the master's versions collection consistent with it.
     */
    @ManyToOne(targetEntity=TNAssignmentToServiceBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private TNAssignmentToServiceDAO masterVersion;

    /**
     * Persist and merge cascade to the business interaction, so saving this version also saves a
     * new or detached interaction; removal does not cascade.
     */
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name="businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    /**
     * While true, setActivity, setObjectState and setValidFor return without changing anything.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

    protected transient boolean isInPreUpdate = false;

    /**
     * Code of the last hook run: 0 load, 1 preRemove, 2 prePersist, 3 preUpdate, 4 and 5 the
     * descriptor-event persist and update hooks, 6 postMerge; being transient, it is never stored.
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * Each reference is copied only when it is non-null here, so a null on this object leaves the
     * target's value as it was; the base class then copies the remaining state.
     */
    protected void copyTo(TNAssignmentToServiceVersionDAO obj){
        if(obj == null)
            return;
        if(getBusinessInteraction() != null){
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if(getMasterVersion() != null){
            obj.setMasterVersion(getMasterVersion());
        }
        super.copyTo(obj);
    }
    @Override
    public void postLoad(){
         lifeCycleStatus = 0;
        // A row loaded with no entity class gets this class's name filled in.
        if(getEntityClass() == null) {
            this.setEntityClass("TNAssignmentToServiceVersionDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove(){
        lifeCycleStatus = 1;

        // Clearing the master through the default path also removes this version from the master's
        // versions collection, unless that master is deleted.
        setMasterVersion(null);
        setBusinessInteraction(null);
         super.preRemove();
    }
    @Override
    public void prePersist(){
         lifeCycleStatus = 2;
         super.prePersist();
    }

    @Override
    public void preUpdate(){
        lifeCycleStatus = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event){
        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event){
        super.aboutToInsert(event);
        // This runs after the base hook, so this class name overrides anything the base wrote to
        // entityClass.
        this.entityClass = "TNAssignmentToServiceVersionDAO";
    }
    @Override
    public void postMerge(DescriptorEvent event){
        lifeCycleStatus = 6;
        super.postMerge(event);
    }
    
    @Override
    public void prePersist(DescriptorEvent event){
        lifeCycleStatus = 4;

        super.prePersist(event);
    }
    @Override
    public void preUpdate(DescriptorEvent event){
        lifeCycleStatus = 5;

        super.preUpdate(event);
    }

    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        // The cast throws ClassCastException for any Persistent that is not a
        // BusinessInteractionDAO.
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

   @Override
    public TNAssignmentToServiceDAO getMasterVersion() {
        return masterVersion;
    }

    @Override
    public void setMasterVersion(Versioned masterVersion){
        // The cast throws ClassCastException if the argument is not a TNAssignmentToService.
        setMasterVersion((TNAssignmentToService)masterVersion, true);
    }

    public void setMasterVersion(TNAssignmentToService masterVersion) {
         setMasterVersion(masterVersion, true);
    }

    /**
     * When the master changes and updateCollection is true, this object is removed from the old
     * master's versions and added to the new master's, skipping a deleted master or a null
     * collection; for example, moving from master A to master B takes it out of A's versions and
     * puts it into B's. Passing the current master again re-adds this object only if it is
     * missing, which repairs the collection without making duplicates. With updateCollection
     * false, only the field changes.
     */
    public void setMasterVersion(TNAssignmentToService masterVersion, boolean updateCollection) {
             if(this.masterVersion != masterVersion){
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
                 this.masterVersion.getVersions().remove(this);
            }
            this.masterVersion = (TNAssignmentToServiceDAO)masterVersion;

            if(updateCollection && this.masterVersion != null  && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null){
                 this.masterVersion.getVersions().add(this);
            }
        }else{
            if(updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this) ){
                 this.masterVersion.getVersions().add(this);
            }
        }
     }


    public void copyToMasterObject(Versioned masterVersion) {
        // Only primitive fields are copied back to the master; references such as the business
        // interaction are left alone.
        TNAssignmentToServiceBaseDAO versoned = (TNAssignmentToServiceBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);
    }

    @Override
    public TNAssignmentToServiceVersionDAO getVersionObject(boolean returnDeleted){
        // A version object has no version of its own, so these accessors return null and the
        // matching setters below ignore their input.
        return null;
    }

    @Override
    public TNAssignmentToServiceVersionDAO getNonTransientVersionObject(){
        return null;
    }

    @Override
    public TNAssignmentToServiceVersionDAO getVersionObject(){
        return null;
    }

    @Override
    public TNAssignmentToServiceVersionDAO getCurrentVersionObject(){
        return null;
    }

    @Override
    public void setVersionObject(TNAssignmentToServiceVersion version) { }

    @Override
    public void copyToVersionObject(Version versionObject) {
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
    }

    @Override
    public boolean isIgnoreVersion() {
        // Returns true regardless of setIgnoreVersion, which stores nothing.
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {}

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) { }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) { }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) { }

    @Override
    public void setActivity(Activity activity){
        // This guard lets a caller freeze lifecycle-managed fields while copying or updating other
        // state.
        if(ignoreLifeCycleManaged) {
            return;
        }

        super.setActivity(activity);

    }

    @Override
    public void setObjectState(ObjectState objectstate){
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectstate);
    }

    @Override
    public void setStartDate(Date startDate){
        // Start and end dates pass straight to the base class without the ignore guard, unlike
        // setValidFor.
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate){
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor(TimePeriod value) {
        if(ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(value);
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    @Override
     public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }
    public boolean isVersionRemoved() {
        // Always returns false, and the setter below discards its value.
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {}

    public int getCurrentLifeCycleStatus() {
        // Returns the code from the last lifecycle hook that ran, or 0 if none has run since
        // construction.
        return lifeCycleStatus;
    }

}
