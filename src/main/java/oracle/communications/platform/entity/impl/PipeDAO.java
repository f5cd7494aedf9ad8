/*
 * Maps a pipe inventory record as a JPA entity and, while a business interaction is active, sends
 * its properties to a per-interaction version object. When BusinessInteractionUtils.hasVersion
 * reports a version, most property getters read from biVersion. Each property setter writes the
 * base field, then the version, then records the attribute name in dirtyFields. getVersionObject
 * and its variants find and cache that version by matching the current business interaction. The
 * lifecycle callbacks record a status code, log writes to read-only items and push queued version
 * objects through the JPA entity manager, while the parent-pipe accessors keep the relationship
 * and its back-link consistent and getOid builds identifiers for transient federated pipes.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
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
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Medium;
import oracle.communications.inventory.api.entity.PipeRel;
import oracle.communications.inventory.api.entity.PipeVersion;
import oracle.communications.inventory.api.entity.TransmissionSignalType;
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
 * Stored in table Pipe under discriminator value PipeDAO, with InventoryCustomizer adjusting the
 * mapping descriptor; the instantiation copy policy makes EclipseLink build its copies through the
 * public no-argument constructor, so the defaults set there apply to those copies too.
 */
@InstantiationCopyPolicy    
@Entity(name = "Pipe")
@Table(name = "Pipe")  
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PipeDAO") 
@SuppressWarnings({ "rawtypes", "unchecked" })
public class PipeDAO extends PipeBaseDAO
{
    private static final long serialVersionUID = 1L;
    
    
    // Version object cached for the business interaction last matched by getVersionObject or
    // handed to setVersionObject; accessors read and write through it whenever hasVersion reports
    // a version. Being transient, it is neither persisted nor serialized, so it is null on a
    // deserialized instance until a lookup fills it.
    protected transient PipeVersionDAO biVersion = null;
    // Raised only around copyToVersionObject, copyToVersionedObject and the state check in
    // preRemove, and lowered again at the end of each; exposed through isIgnoreVersion.
    protected transient boolean ignoreVersion = false;
    // Set by prePersist() and by preUpdate(event) while a dirty pipe is being versioned;
    // preUpdate(event) lowers it when the pipe is clean, when it is read-only, and once the
    // version and queues are written.
    protected transient boolean updateVersion = false;
    // True only while the no-argument preUpdate runs its superclass handler; preUpdate(event)
    // returns at once during that window so the versioning work is not repeated from inside that
    // call.
    protected transient boolean inPreUpdate = false;
    // One-shot signal: the next preUpdate(event) that reaches its check clears it and runs only
    // the superclass handler, skipping the dirty check and version storing.
    protected transient boolean versionRemoved = false;
    // Code of the last lifecycle step seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3
    // preUpdate(), 4 prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert leaves it
    // unchanged.
    protected transient int lifeCycleStatus = 0;    
    // Objects waiting to be written for versioning: prePersist() persists the created ones and
    // merges the updated ones, preUpdate(event) removes, merges and persists, and each collection
    // is set to null once drained so its members are written only once.
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    // prePersist() never drains this queue; only preUpdate(event) removes its members.
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    
    // Names of attributes set while a business interaction is active; getDirtyAttributeNames adds
    // them to the superclass's dirty set, postLoad clears them and postMerge copies them over from
    // the original object.
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    
    // When false, setters change values without recording them in dirtyFields;
    // copyToVersionedObject lowers it on the target for the length of the copy.
    protected transient boolean updateDirtyFields = true;
    
    public PipeDAO() {
        super();
        UserEnvironment env = null;   

        // New pipes start with the inherited visibility field set to SHOW.
        visibility = BusinessInteractionItemVisibility.SHOW;
        
        
    }
    
    // Builds the copy through copyTo rather than Object.clone, so the result holds whatever copyTo
    // transfers and the constructor's defaults for everything else.
    public Object clone() {
        PipeDAO obj = new PipeDAO();
        copyTo(obj);
        return obj;
    }

    // Union of the superclass's set and the names recorded by the setters, built by adding into
    // the set the superclass returned; for example {"name"} from the superclass plus recorded
    // {"name","owner"} gives {"name","owner"}, since a set holds each name once.
    public Set<String> getDirtyAttributeNames(Persistent entity) {
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(this.dirtyFields);
        return dirtyAttributeList;
    }
    
    // Freshly loaded state starts with no recorded edits, so dirtyFields is emptied before the
    // superclass handler runs.
    public void postLoad() {
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        
        
        
        super.postLoad();
    }

    
    // Removing a read-only pipe is only logged here, not blocked, and the removal carries on.
    public void preRemove() {
        this.lifeCycleStatus = 1;
        
        
        if(BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);

        
        // The version flag is raised only around the state check and the detaching, then lowered
        // before the superclass handler; an ACTIVE pipe stays associated with its business
        // interaction.
        setIgnoreVersion(true);            
        if (!ObjectState.ACTIVE.equals(getObjectState()))
        {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }            
        setIgnoreVersion(false);
        super.preRemove();
    }

    // Runs before the first insert: logs writes to a read-only pipe without stopping them,
    // prepares the version through preStoreVersioned, then writes the queued created and updated
    // objects; updateVersion stays true after this returns.
    public void prePersist() {
        this.lifeCycleStatus = 2;
        
        
        if(BusinessInteractionUtils.isReadOnly(this))
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        
        BusinessInteractionUtils.preStoreVersioned(this);
        this.updateVersion = true;
        
        // The entity manager is obtained from this pipe's persistence manager and used for every
        // queued write below.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (final Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            // Nulling the collection after writing keeps a later callback from persisting the same
            // objects again.
            this.createdObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (final Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        
        super.prePersist();
    }

    // The flag brackets the superclass call so that a preUpdate(event) reached during it returns
    // early instead of versioning the pipe a second time.
    public void preUpdate() {
        this.lifeCycleStatus = 3;
        
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    
    // useWrapper is switched on before the superclass postInsert runs, so that handler already
    // sees it.
    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
        super.postInsert(event);
    }

    // After the superclass handler, the cached version is put back into versions when that
    // collection exists and lacks it.
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
        super.postMerge(event);
        if (this.biVersion != null && getVersions() != null && !getVersions().contains(this.biVersion))
            getVersions().add(this.biVersion);

        
        
        // The event's original object must be a PipeDAO or the cast throws; its recorded dirty
        // names are added to this copy's, so edits noted before the merge still count afterwards.
        PipeDAO originalObject = (PipeDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
        
            
    }

    // Only records status 4 before delegating; the versioning work for inserts sits in
    // prePersist().
    public void prePersist(DescriptorEvent event) {
        this.lifeCycleStatus = 4;        
        super.prePersist(event);
    }

    // Stores the pipe's version ahead of an update, and each early return below skips that.
    // Nothing happens while the no-argument preUpdate is running, when the pipe is deleted, or
    // when the unit of work carries a recalculateChangeSet property.
    public void preUpdate(DescriptorEvent event) {
        this.lifeCycleStatus = 5;
        
        if (this.inPreUpdate || isDeleted()) {
            return;
        }
        
        // The event's session is cast to the EclipseLink unit of work to read its properties; only
        // the presence of the key matters, not its value.
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }
        
        
        
        // Any queue already set means versioning work is pending, so only the superclass handler
        // runs and the queues stay untouched; the queues reach the draining steps below only if
        // the calls in between fill them.
        if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null) {
            
            
            super.preUpdate(event);
            return;
        }
        
        // Example: after setVersionRemoved(true), the first update through here clears the flag
        // and runs only the superclass handler; the next update is versioned normally.
        if (this.versionRemoved) {
            this.versionRemoved = false;
            super.preUpdate(event);
            return;
        }
        
        // A clean pipe returns here with updateVersion false and without calling the superclass
        // handler.
        this.updateVersion = true;
        if (!isDirty()) {
            this.updateVersion = false;
            return;
        }
        
        
        // A read-only pipe is logged and updateVersion lowered, but the update still goes through
        // the steps below.
        if(BusinessInteractionUtils.isReadOnly(this))
        {
            this.updateVersion = false;
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        super.preUpdate(event);
        
        // preStoreVersioned runs after the superclass handler; the queues are then written in the
        // order remove, merge, persist, whereas prePersist() persists before it merges.
        BusinessInteractionUtils.preStoreVersioned(this);        
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        
        
        if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
            for (final Object o : this.deletedObjectsForVersioning) {
                jpaEM.remove(o);
            }
            this.deletedObjectsForVersioning = null;
        }
        
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (final Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (final Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        
        // Lowered once the version and all queues are written.
        this.updateVersion = false;
        return;
    }
    
    // Getters here share one shape: when hasVersion reports a version the value comes from
    // biVersion, otherwise from the base field; for example, with a version holding id "P2" over a
    // base id "P1", getId returns "P2".
    public String getId() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getId();
            return(obj);
        }
        
        
        
        
        return(super.getId());
        
    }
    
    // Setters here share one shape: the base field is written first, then the version when one
    // exists, and the property name is added to dirtyFields only when updateDirtyFields is true
    // and a business interaction is present.
    public void setId(String id) {
        super.setId(id);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setId(id);
            
            
            
            
        }
        
        
        
        
        // The recorded name is the property name reported by getDirtyAttributeNames; it is added
        // even when the new value equals the old one.
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("id");
        }
        
    }
    public String getName() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getName();
            return(obj);
        }
        
        
        
        
        return(super.getName());
        
    }
    
    // Example: setName("X") with an interaction active and a version present puts "X" in both
    // objects and "name" in dirtyFields; with no interaction, dirtyFields is left untouched.
    public void setName(String name) {
        super.setName(name);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setName(name);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("name");
        }
        
    }
    public String getDescription() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getDescription();
            return(obj);
        }
        
        
        
        
        return(super.getDescription());
        
    }
    
    public void setDescription(String description) {
        super.setDescription(description);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setDescription(description);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("description");
        }
        
    }
    public boolean getNoSpec() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            boolean obj = this.biVersion.getNoSpec();
            return(obj);
        }
        
        
        
        
        return(super.getNoSpec());
        
    }
    
    public void setNoSpec(boolean noSpec) {
        super.setNoSpec(noSpec);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setNoSpec(noSpec);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("noSpec");
        }
        
    }
    // The versioned flag is itself read from the version when one exists, so the version can
    // report a value different from the base record.
    public boolean getVersioned() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            boolean obj = this.biVersion.getVersioned();
            return(obj);
        }
        
        
        
        
        return(super.getVersioned());
        
    }
    
    public void setVersioned(boolean versioned) {
        super.setVersioned(versioned);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setVersioned(versioned);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("versioned");
        }
        
    }
    public boolean getGapPipe() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            boolean obj = this.biVersion.getGapPipe();
            return(obj);
        }
        
        
        
        
        return(super.getGapPipe());
        
    }
    
    public void setGapPipe(boolean gapPipe) {
        super.setGapPipe(gapPipe);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setGapPipe(gapPipe);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("gapPipe");
        }
        
    }
    public Medium getMedium() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            Medium obj = this.biVersion.getMedium();
            return(obj);
        }
        
        
        
        
        return(super.getMedium());
        
    }
    
    public void setMedium(Medium medium) {
        super.setMedium(medium);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setMedium(medium);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("medium");
        }
        
    }
    public TransmissionSignalType getTransmissionSignalType() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            TransmissionSignalType obj = this.biVersion.getTransmissionSignalType();
            return(obj);
        }
        
        
        
        
        return(super.getTransmissionSignalType());
        
    }
    
    public void setTransmissionSignalType(TransmissionSignalType transmissionSignalType) {
        super.setTransmissionSignalType(transmissionSignalType);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setTransmissionSignalType(transmissionSignalType);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("transmissionSignalType");
        }
        
    }
    public int getMinTrailPaths() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            int obj = this.biVersion.getMinTrailPaths();
            return(obj);
        }
        
        
        
        
        return(super.getMinTrailPaths());
        
    }
    
    public void setMinTrailPaths(int minTrailPaths) {
        super.setMinTrailPaths(minTrailPaths);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setMinTrailPaths(minTrailPaths);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("minTrailPaths");
        }
        
    }
    public int getMaxTrailPaths() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            int obj = this.biVersion.getMaxTrailPaths();
            return(obj);
        }
        
        
        
        
        return(super.getMaxTrailPaths());
        
    }
    
    public void setMaxTrailPaths(int maxTrailPaths) {
        super.setMaxTrailPaths(maxTrailPaths);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setMaxTrailPaths(maxTrailPaths);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("maxTrailPaths");
        }
        
    }
    public String getNativeEMSName() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getNativeEMSName();
            return(obj);
        }
        
        
        
        
        return(super.getNativeEMSName());
        
    }
    
    public void setNativeEMSName(String nativeEMSName) {
        super.setNativeEMSName(nativeEMSName);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setNativeEMSName(nativeEMSName);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("nativeEMSName");
        }
        
    }
    public EMSServiceState getNativeEMSServiceState() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            EMSServiceState obj = this.biVersion.getNativeEMSServiceState();
            return(obj);
        }
        
        
        
        
        return(super.getNativeEMSServiceState());
        
    }
    
    public void setNativeEMSServiceState(EMSServiceState nativeEMSServiceState) {
        super.setNativeEMSServiceState(nativeEMSServiceState);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setNativeEMSServiceState(nativeEMSServiceState);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("nativeEMSServiceState");
        }
        
    }
    public EMSServiceState getNativeEMSAdminServiceState() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            EMSServiceState obj = this.biVersion.getNativeEMSAdminServiceState();
            return(obj);
        }
        
        
        
        
        return(super.getNativeEMSAdminServiceState());
        
    }
    
    public void setNativeEMSAdminServiceState(EMSServiceState nativeEMSAdminServiceState) {
        super.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("nativeEMSAdminServiceState");
        }
        
    }
    public String getPhysicalLocation() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getPhysicalLocation();
            return(obj);
        }
        
        
        
        
        return(super.getPhysicalLocation());
        
    }
    
    public void setPhysicalLocation(String physicalLocation) {
        super.setPhysicalLocation(physicalLocation);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setPhysicalLocation(physicalLocation);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("physicalLocation");
        }
        
    }
    // Only the getter is overridden for this value, so any setter comes from the superclass
    // unchanged and is neither written to the version nor recorded in dirtyFields.
    public Date getLastModifiedDate() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            Date obj = this.biVersion.getLastModifiedDate();
            return(obj);
        }
        
        
        
        
        return(super.getLastModifiedDate());
        
    }
    
    public String getLastModifiedUser() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getLastModifiedUser();
            return(obj);
        }
        
        
        
        
        return(super.getLastModifiedUser());
        
    }
    
    // Like the last-modified values, the created date has only a getter here.
    public Date getCreatedDate() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            Date obj = this.biVersion.getCreatedDate();
            return(obj);
        }
        
        
        
        
        return(super.getCreatedDate());
        
    }
    
    public String getCreatedUser() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getCreatedUser();
            return(obj);
        }
        
        
        
        
        return(super.getCreatedUser());
        
    }
    
    // Unlike the created date, the created user is written through to the version and recorded as
    // dirty.
    public void setCreatedUser(String createdUser) {
        super.setCreatedUser(createdUser);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setCreatedUser(createdUser);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("createdUser");
        }
        
    }
    public String getPartition() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getPartition();
            return(obj);
        }
        
        
        
        
        return(super.getPartition());
        
    }
    
    public void setPartition(String partition) {
        super.setPartition(partition);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setPartition(partition);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("partition");
        }
        
    }
    public String getOwner() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getOwner();
            return(obj);
        }
        
        
        
        
        return(super.getOwner());
        
    }
    
    public void setOwner(String owner) {
        super.setOwner(owner);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setOwner(owner);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("owner");
        }
        
    }
    public String getPermissions() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getPermissions();
            return(obj);
        }
        
        
        
        
        return(super.getPermissions());
        
    }
    
    public void setPermissions(String permissions) {
        super.setPermissions(permissions);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setPermissions(permissions);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("permissions");
        }
        
    }
    // Start and end dates are read from the version when present, but this class overrides no
    // setter for them.
    public Date getStartDate() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            Date obj = this.biVersion.getStartDate();
            return(obj);
        }
        
        
        
        
        return(super.getStartDate());
        
    }
    
    public Date getEndDate() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            Date obj = this.biVersion.getEndDate();
            return(obj);
        }
        
        
        
        
        return(super.getEndDate());
        
    }
    
    // Unlike the other getters, this one always reads the base field, even when a version exists.
    public InventoryState getAdminState() {
        
        
        
        
        return(super.getAdminState());
    }

    // Writes through to the version like the other setters, although getAdminState never reads it
    // back from there.
    public void setAdminState(InventoryState adminState) {
        super.setAdminState(adminState);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setAdminState(adminState);            
            
        }
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("adminState");
        }
    }

    // preRemove reads this with the version flag raised before deciding whether to detach the pipe
    // from its business interaction.
    public ObjectState getObjectState() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            ObjectState obj = this.biVersion.getObjectState();
            return(obj);
        }
        
        
        
        
        return(super.getObjectState());
        
    }
    
    public void setObjectState(ObjectState objectState) {
        super.setObjectState(objectState);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setObjectState(objectState);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("objectState");
        }
        
    }
    public Activity getActivity() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            Activity obj = this.biVersion.getActivity();
            return(obj);
        }
        
        
        
        
        return(super.getActivity());
        
    }
    
    public void setActivity(Activity activity) {
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this)) {
            this.biVersion.setActivity(activity);
        }
                
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
        }
        
    }
    public boolean getIsCapacityUnit() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            boolean obj = this.biVersion.getIsCapacityUnit();
            return(obj);
        }
        
        
        
        
        return(super.getIsCapacityUnit());
        
    }
    
    public void setIsCapacityUnit(boolean isCapacityUnit) {
        super.setIsCapacityUnit(isCapacityUnit);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setIsCapacityUnit(isCapacityUnit);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("isCapacityUnit");
        }
        
    }
    public BigDecimal getCapacityUnitAmount() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            BigDecimal obj = this.biVersion.getCapacityUnitAmount();
            return(obj);
        }
        
        
        
        
        return(super.getCapacityUnitAmount());
        
    }
    
    public void setCapacityUnitAmount(BigDecimal capacityUnitAmount) {
        super.setCapacityUnitAmount(capacityUnitAmount);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setCapacityUnitAmount(capacityUnitAmount);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("capacityUnitAmount");
        }
        
    }
    // getOid uses this value, so when a version exists a federated oid is built from the version's
    // external id.
    public String getExternalObjectId() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getExternalObjectId();
            return(obj);
        }
        
        
        
        
        return(super.getExternalObjectId());
        
    }
    
    public void setExternalObjectId(String externalObjectId) {
        super.setExternalObjectId(externalObjectId);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setExternalObjectId(externalObjectId);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("externalObjectId");
        }
        
    }
    public String getExternalName() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getExternalName();
            return(obj);
        }
        
        
        
        
        return(super.getExternalName());
        
    }
    
    public void setExternalName(String externalName) {
        super.setExternalName(externalName);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setExternalName(externalName);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("externalName");
        }
        
    }
    public String getExternalManagementDomain() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            String obj = this.biVersion.getExternalManagementDomain();
            return(obj);
        }
        
        
        
        
        return(super.getExternalManagementDomain());
        
    }
    
    public void setExternalManagementDomain(String externalManagementDomain) {
        super.setExternalManagementDomain(externalManagementDomain);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setExternalManagementDomain(externalManagementDomain);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("externalManagementDomain");
        }
        
    }
    public ExternalArrangementType getExternalArrangement() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            ExternalArrangementType obj = this.biVersion.getExternalArrangement();
            return(obj);
        }
        
        
        
        
        return(super.getExternalArrangement());
        
    }
    
    public void setExternalArrangement(ExternalArrangementType externalArrangement) {
        super.setExternalArrangement(externalArrangement);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setExternalArrangement(externalArrangement);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("externalArrangement");
        }
        
    }
    public boolean getExternal() {
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {            
            boolean obj = this.biVersion.getExternal();
            return(obj);
        }
        
        
        
        
        return(super.getExternal());
        
    }
    
    public void setExternal(boolean external) {
        super.setExternal(external);
        
        
        if (BusinessInteractionUtils.hasVersion(this)) {
            
            this.biVersion.setExternal(external);
            
            
            
            
        }
        
        
        
        
        if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("external");
        }
        
    }
    // The base relation is returned as is for a new or transient pipe, for a new relation, or when
    // parentPipe has been changed; otherwise a query runs, and if it finds nothing the result is
    // null even though a base relation is set.
    public PipeRel getParentPipe() {        
        PipeRel obj = super.getParentPipe();           
        
        // For stored objects, re-read the newest live relationship whose child is this pipe
        if((obj != null) && !isNew() && !isTransient() && !obj.isNew() && !isDirty(this,"parentPipe")) {
            Finder f = null;
            try {
                f = new FinderBean();        
                
                List<String> params = new ArrayList<String>(4); 
                List<Object> values = new ArrayList<Object>(4);
                PipeRel target = null;
                
                f.setResultClass(PipeRel.class);
                
                
                
                // Selects relationships whose child is this pipe by entityId and whose state is
                // ACTIVE, INACTIVE or QUEUED, with all four values bound as named parameters.
                String filter = "o.childPipe.entityId = :masterEntityIdParam AND ";
                params.add("masterEntityIdParam");
                values.add(Long.valueOf(this.getEntityId()));            
                
            
                
        
                // The interaction does not narrow the query; it only picks which state check
                // applies below.
                BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();                          
                filter += "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";  
                params.add("activeParam");
                values.add(ObjectState.ACTIVE);          
                params.add("inactiveParam");
                values.add(ObjectState.INACTIVE); 
                params.add("queuedParam");
                values.add(ObjectState.QUEUED); 
                
                f.setJPQLFilter(filter);
                
                f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));

      
                // Descending by entityId, so the first result is the match with the highest
                // entityId, and only that one is used.
                f.addDescendingOrdering(new String[] { "entityId" });
                            
                Collection<PipeRel> objects = f.findMatches();
                
                if (objects.size() > 0) 
                    target = objects.iterator().next();
            
                if(target == null)
                {
                    return null;                    
                }
                
                
                // Without an interaction, the relationship's base state is read with its version
                // flag raised, and any state other than DELETED or PLANNED returns the
                // relationship at once.
                if(bi == null && Versioned.class.isAssignableFrom(((Object)target).getClass()))       
                {
                    target.setIgnoreVersion(true);                    
                    ObjectState objState = target.getObjectState();
                    target.setIgnoreVersion(false);
                    
                    if (!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState)) 
                    {
                        return target;
                    }                
                } 
                else if (bi != null && Versioned.class.isAssignableFrom(((Object)target).getClass())) 
                {
                    // With an interaction and a version on the relationship, a version whose
                    // activity is DELETE and whose state is QUEUED, PLANNED or DELETED hides the
                    // parent and null is returned; otherwise control falls through to the oid
                    // check.
                    if(BusinessInteractionUtils.hasVersion(target))
                    {
                        Versioned theMaster = target;
                        Version theVersion = theMaster.getVersionObject();
                        ObjectState objState = ((LifeCycleManaged)theVersion).getObjectState();
                                       
                        if ((ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState)) && 
                            Activity.DELETE.equals(((LifeCycleManaged)theVersion).getActivity()))
                            return null;
                            
                    }
                    else
                    {
                        // With an interaction but no version on the relationship, the same
                        // base-state check as the no-interaction case applies.
                        target.setIgnoreVersion(true);                        
                        ObjectState objState = target.getObjectState();
                        target.setIgnoreVersion(false);
                        
                        if (!ObjectState.DELETED.equals(objState) && !ObjectState.PLANNED.equals(objState)) 
                            return target;
                    }
                }                       
                
                // When no branch returned, the base relation is kept if it has the same oid as the
                // query result, so the caller gets the instance already held; otherwise the query
                // result is returned.
                if(obj!=null)
                    if(target.getOid().equals(obj.getOid()))
                        return obj;
                
                obj = target;
                            
            } 
            finally 
            {
                // The finder is closed on every path, including the early returns inside the try
                // block.
                if (f != null) f.close();
            }
        } 
        
        return obj;                                          
    
    }  
    
    // The argument must be a PipeRelBaseDAO or null, or the cast throws. Passing the relation
    // already held returns at once; otherwise the old link is cleared, the old relationship may
    // lose its child link, a transient new relationship may be persisted, and the new link and its
    // back-link are set.
    public void setParentPipe(PipeRel parentPipeRel) {
        PipeRelBaseDAO parentPipe = (PipeRelBaseDAO)parentPipeRel;
                        
                
        getParentPipe();
        
        PipeRel existingObj = super.getParentPipe();
        if (parentPipe == existingObj) 
        {
            return; 
        }
        
        // Only this side's base field is cleared here, without touching the old relationship's own
        // link.
        super.setParentPipeOnly(null);                                    
        
        
        BusinessInteraction bi = (BusinessInteraction)UserEnvironmentFactory.getBusinessInteraction();
        // The old relationship loses its child link when no interaction is active and it is
        // neither QUEUED nor PLANNED, or when an interaction is active, it is QUEUED and it has a
        // version object; a deleted old relationship is left alone.
        if(existingObj != null && !existingObj.isDeleted())
        {
            if (((bi == null) && (existingObj.getObjectState() != ObjectState.QUEUED 
                && existingObj.getObjectState() != ObjectState.PLANNED))  
                || ((bi != null) && (existingObj.getObjectState() == ObjectState.QUEUED) && (existingObj.getVersionObject() != null))
                )
                ((PipeRelBaseDAO)existingObj).setChildPipeOnly(null);      
        }
                
        // A new relationship is persisted only inside an active transaction, when this pipe is
        // already persistent and the relationship is transient and not deleted.
        if  (isTransactionActive())
            if(parentPipe != null && !parentPipe.isDeleted())
                if (isPersistent() && parentPipe.isTransient())
                    getPersistenceManager().persist(parentPipe);

        // The base link is set without side effects, then the back-link goes through the
        // relationship's full setChildPipe rather than setChildPipeOnly.
        super.setParentPipeOnly(parentPipe);

        if(parentPipe != null && !parentPipe.isDeleted())
        {
            if (parentPipe != null ) {
                parentPipe.setChildPipe(this);
            }
        }

    }
    
    // Returns the cache as it stands, without checking the current interaction, so it can be null
    // or belong to an earlier interaction.
    public PipeVersionDAO getCurrentVersionObject() {
        return(this.biVersion);
    }
    
    // With returnDeleted true and a deleted cached version, that version comes back; with false,
    // the normal lookup runs and skips deleted versions; with true otherwise, the lookup that also
    // accepts deleted versions runs.
    public PipeVersionDAO getVersionObject(boolean returnDeleted) {
        if(returnDeleted && this.biVersion != null && this.isDeleted(this.biVersion))
            return this.biVersion;
        else if(!returnDeleted)
            return getVersionObject();
        else
             return getVersionObjectWithDeleted(returnDeleted);
    }
    
    // Returns null when there is no user environment or no interaction, leaving the cache alone. A
    // cached version is reused only if it is not deleted, belongs to the same interaction by oid
    // and has a positive entityId; otherwise the cache is dropped and versions is scanned.
    public PipeVersionDAO getVersionObject() {
        
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null; 
        if(env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
                       
        if(bi == null)
            return null;


        
        if (this.biVersion != null) {
            if(this.isDeleted(this.biVersion))
            {
                this.biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                // A cached version with entityId 0 fails this test even for the same interaction,
                // so the scan below runs and may select it again.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0L) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        Collection <PipeVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            for (final PipeVersion version : theVersions) {
                if(this.isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version matches by its interaction's oid or, when it has no interaction, when
                // its validFor start equals the interaction's validFor end; for example an
                // interaction valid until date D matches an unassigned version starting at D. The
                // first match in iteration order is cached and returned.
                if (versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid()))
                        found = true;
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                
                if (found) {
                    this.biVersion = (PipeVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        
        return null;
    }
    
    // Same lookup and caching as getVersionObject(), except that the scan does not skip deleted
    // versions.
    private PipeVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {                
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null; 
        if(env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
                       
        if(bi == null)
            return null;


        
        if (this.biVersion != null) {
            if(this.isDeleted(this.biVersion))            
                this.biVersion = null;            
            else
            {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && this.biVersion.getEntityId() > 0L) {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        Collection <PipeVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            for (final PipeVersion version : theVersions) {                
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid()))
                        found = true;
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                
                if (found) {
                    this.biVersion = (PipeVersionDAO)version;
                    return this.biVersion;
                }
            }
        }
        
        return null;
    }
    
    // Same matching as getVersionObject(), but the cache is neither read nor updated, so the
    // result always comes straight from versions.
    public PipeVersionDAO getNonTransientVersionObject() {
        
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null; 
        if(env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();
                       
        if(bi == null)
            return null;
                        
        Collection <PipeVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())) {
            for (final PipeVersion version : theVersions) {
                if(this.isDeleted(version))
                    continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null) {
                    if(versionBI.getOid().equals(bi.getOid()))
                        found = true;
                }
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    found = true;
                
                if (found) {
                    return (PipeVersionDAO)version;
                }
            }
        }
        
        return null;
    }
    
    // The cast requires a PipeVersionDAO; no interaction check is made here, and getVersionObject
    // still discards the cached value if it belongs to another interaction or has entityId 0.
    public void setVersionObject(PipeVersion version) {
        this.biVersion = (PipeVersionDAO)version;    
    }
    
    // Copies this pipe's values onto its version with this pipe's version flag and the target's
    // lifecycle handling suppressed; a new version gets the plain copyTo and a stored one the
    // two-argument copyTo with true. Both flags are lowered on each normal return, including the
    // early one for a clean pipe.
    public void copyToVersionObject(Version versionObject) {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        
        if (isNew(versionObject)) {
            
            copyTo((PipeBaseDAO)versionObject);
        } else {
            
            copyTo((PipeBaseDAO)versionObject, true);
        }
        if (!isNew(versionObject))
        {
            if (!isDirty())
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return;
            }
            
            Set<String> dirtySet = null;
            
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
            dirtySet = getDirtyAttributeNames(this);            
            for(String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
            
        }                
        
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);
    }
    
    // Copies only primitive-type values from this object onto the versioned pipe, which must be a
    // PipeDAO. Dirty tracking on the target is off during the copy so copied values are not
    // recorded as edits, and both objects have the version flag raised meanwhile.
    public void copyToVersionedObject(Versioned versioned) {
        ((PipeDAO)versioned).setUpdateDirtyFields(false);
        
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((PipeBaseDAO)versioned);
        ((PipeDAO)versioned).setUpdateDirtyFields(true);
    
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
        return this.createdObjectsForVersioning;
    }
    
    // The collection is kept as given; the lifecycle callbacks write its members and then set the
    // field to null.
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }
        
    public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }
    
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }
    
    public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
    }
    
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }
    
    public boolean isVersionRemoved() {
        return this.versionRemoved;
    }

    // Read and cleared by the next preUpdate(event) that gets past the deleted, change-set and
    // pending-queue checks.
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }            


    // Returns the code of the last lifecycle step as listed on lifeCycleStatus; 0 also covers an
    // instance on which no callback has run yet.
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }    
    
         
    
    
    
    
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    
        
                
    }    
    
    
    
    // Stored and returned as a Boolean object, so null passes through unchanged.
    public void setIsForTransfer(Boolean isForTransfer)  {
        this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer()  {
        return this.isForTransfer;
    }

    // The Boolean argument is unboxed into a boolean field, so passing null throws
    // NullPointerException.
    public void setUpdateDirtyFields(Boolean updateDirtyFields)  {
        this.updateDirtyFields = updateDirtyFields;
    }
    
// entityClass is assigned after the superclass handler runs, and getOid uses it when building an
// oid for a transient federated pipe.
public void aboutToInsert(DescriptorEvent event) {
    super.aboutToInsert(event);
    super.entityClass = "PipeDAO";
    
}


// A stored oid is returned first; for example, with no stored oid, a transient federated pipe with
// entityClass "PipeDAO", id "P1" and external id "X7" gets the package prefix followed by
// "PipeDAO-EXTERNAL-P1.X7", and every other case falls back to the superclass's oid.
public String getOid() {    
    if(this.oid != null){
        return this.oid;
    }

    // Transient federated objects get an oid built from their external id
    if(isFederated() && isTransient() && getExternalObjectId() != null )
        return "oracle.communications.platform.entity.impl."+this.entityClass + "-EXTERNAL-" + getId() + "." + getExternalObjectId();
    else
    {
        String oidL = super.getOid();    
        
        return oidL;
    }
}




}
