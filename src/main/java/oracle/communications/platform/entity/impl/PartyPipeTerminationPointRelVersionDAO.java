/*
 * Persists one version of a party-to-pipe termination point relation in the Party_PipeTPRel table,
 * tied to its master relation and to an optional business interaction. Setting the master keeps
 * the master's versions collection in step, so the link can be followed from both ends. Each JPA
 * or descriptor lifecycle callback records a numeric code in lifeCycleStatus before delegating to
 * the superclass, and preRemove unlinks both associations first. The Version interface hooks are
 * inert here, while ignoreLifeCycleManaged can freeze activity, object state and validity period
 * against later setter calls.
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
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PartyPipeTerminationPointRelVersion")
@Table(name = "Party_PipeTPRel")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "PartyPipeTerminationPointRelVersionDAO")
public class PartyPipeTerminationPointRelVersionDAO
    extends PartyPipeTerminationPointRelBaseDAO implements PartyPipeTerminationPointRelVersion {

    private static final long serialVersionUID = 1L;
    /**
     * Lazy link to the master relation this row is a version of; change it through
     * setMasterVersion so the master's versions collection follows.
     */
    @ManyToOne(targetEntity = PartyPipeTerminationPointRelBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private PartyPipeTerminationPointRelDAO masterVersion;

    /**
     * Cascades merge and persist, so saving this version also saves a new or detached business
     * interaction it points at; removal is not cascaded.
     */
    @OneToOne(cascade = {CascadeType.MERGE,CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;


    @Override
    public Object clone() {
        // Builds the copy with the constructor plus copyTo rather than Object.clone, so every
        // copied field goes through copyTo's rules.
        PartyPipeTerminationPointRelVersionDAO obj = new PartyPipeTerminationPointRelVersionDAO();
        copyTo(obj);
        return obj;
    }

    protected void copyTo(PartyPipeTerminationPointRelVersionDAO obj) {
        if (obj == null) return;

        // Null values on this side are skipped, so the target keeps what it already held; setting
        // the master takes the collection-updating path, so a clone is also added to the master's
        // versions collection.
        if (this.getBusinessInteraction() != null)
                obj.setBusinessInteraction(this.getBusinessInteraction());
        if (this.getMasterVersion() != null)
                        obj.setMasterVersion((Versioned)this.getMasterVersion());
        super.copyTo(obj);
    }

    @Override
    public void postLoad() {

        this.lifeCycleStatus = 0;
        // Supplies this class's name only when the loaded row has none, leaving a stored value
        // intact.
        if (getEntityClass() == null)
                setEntityClass("PartyPipeTerminationPointRelVersionDAO");
        super.postLoad();
    }
    @Override
    public void preRemove() {

        this.lifeCycleStatus = 1;
        // Clearing the master with collection updates removes this version from the old master's
        // versions collection, unless that master is already deleted, before the superclass
        // removal logic runs.
        this.setMasterVersion((Versioned)null);
        this.setBusinessInteraction((Persistent)null);
        super.preRemove();
    }

    @Override
    public void prePersist() {

        this.lifeCycleStatus = 2;
        super.prePersist();
    }

    @Override
    public void preUpdate() {

        this.lifeCycleStatus = 3;
        super.preUpdate();
    }

    @Override
    public void aboutToUpdate(DescriptorEvent event) {

        super.aboutToUpdate(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {

        super.aboutToInsert(event);
        // Assigned after the superclass call, so this class name is what gets inserted whatever
        // the superclass set.
        this.entityClass = "PartyPipeTerminationPointRelVersionDAO";
    }

    @Override
    public void postMerge(DescriptorEvent event) {

        this.lifeCycleStatus = 6;
        super.postMerge(event);
    }

    @Override
    public void prePersist(DescriptorEvent event) {

        this.lifeCycleStatus = 4;
        super.prePersist(event);
    }

    @Override
    public void preUpdate(DescriptorEvent event) {
            this.lifeCycleStatus = 5;
            super.preUpdate(event);
    }

    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }


    public void setBusinessInteraction(Persistent businessInteraction) {
        // The cast accepts only BusinessInteractionDAO instances or null; any other Persistent
        // throws ClassCastException.
        this.businessInteraction = (BusinessInteractionDAO)businessInteraction;
    }

    public PartyPipeTerminationPointRelDAO getMasterVersion() {
        return masterVersion;
    }

    public void setMasterVersion(Versioned masterVersion) {
        this.setMasterVersion((PartyPipeTerminationPointRel)masterVersion, true);
    }
    public void setMasterVersion(PartyPipeTerminationPointRel masterVersion) {
        this.setMasterVersion(masterVersion, true);
    }


    public void setMasterVersion(PartyPipeTerminationPointRel masterVersion, boolean updateCollection) {

        // Three outcomes: a new master moves this version from the old master's collection to the
        // new one, an unchanged master gets this version re-added if it is missing, and
        // updateCollection false only changes the field. Example: switching from master A to B
        // removes this from A.getVersions() and adds it to B.getVersions(); deleted masters and
        // null collections are skipped when switching.
        if (this.masterVersion != masterVersion) {
            if(updateCollection &&  this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().remove(this);
            }
            // Throws ClassCastException for any implementation other than
            // PartyPipeTerminationPointRelDAO.
            this.masterVersion = (PartyPipeTerminationPointRelDAO)masterVersion;
            if(updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() && this.masterVersion.getVersions() != null) {
                this.masterVersion.getVersions().add(this);
            }
        }else if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)){
            // the masterVersion is unchanged but its collection does not hold this version yet
            this.masterVersion.getVersions().add(this);
        }

    }

    public void copyToMasterObject(Versioned masterVersion) {

        // Casts to the base DAO and delegates to the inherited copyPrimitiveTypesTo; a master of
        // another type throws ClassCastException.
        PartyPipeTerminationPointRelBaseDAO versoned = (PartyPipeTerminationPointRelBaseDAO)masterVersion;
        copyPrimitiveTypesTo(versoned);
    }


    public PartyPipeTerminationPointRelVersionDAO getVersionObject(boolean returnDeleted) {

        return null;
    }
    public PartyPipeTerminationPointRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    public PartyPipeTerminationPointRelVersionDAO getVersionObject() {
        return null;
    }
    public PartyPipeTerminationPointRelVersionDAO getCurrentVersionObject() {
        return null;
    }

    public void setVersionObject(PartyPipeTerminationPointRelVersion version) {

        return;
    }
    public void copyToVersionObject(Version versionObject){
    }

    public void copyToVersionedObject(Versioned versioned){
    }

    /**
     * Always true for this class; the version accessors here return null and the versioning
     * setters do nothing.
     */
    public boolean isIgnoreVersion() {
        return true;
    }


    public void setIgnoreVersion(boolean ignoreVersion)
    {
        return;
    }


    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    }


    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        return;
    }


    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        return;
    }

    /**
     * When true, setActivity, setObjectState and setValidFor return without changing anything,
     * while setStartDate and setEndDate stay unguarded; being transient, it is false again after
     * deserialization.
     */
    protected transient boolean ignoreLifeCycleManaged = false;
    protected transient boolean isInPreUpdate = false;
    // last lifecycle callback: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate,
    // 4 prePersist(event), 5 preUpdate(event), 6 postMerge(event)
    protected transient int lifeCycleStatus = 0;

    @Override
    public void setActivity(Activity activity) {
        if(this.ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    @Override
    public void setObjectState(ObjectState objectState) {
        if(this.ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    @Override
    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    @Override
    public void setValidFor (TimePeriod validFor) {
        if(this.ignoreLifeCycleManaged) {
            return;
        }
        super.setValidFor(validFor);
    }

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    public boolean isVersionRemoved(){
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

    /**
     * Reads the code written by the latest callback; the field is transient, so it is 0 on a new
     * or deserialized instance until a callback runs.
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }

}
