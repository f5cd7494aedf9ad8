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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.MediaResourceCharacteristic;
import oracle.communications.inventory.api.entity.MediaResourceCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * This object is a Data Access Object (DAO) for the 'MediaResourceCharacteristicVersion' JPA entity.
 */
@InstantiationCopyPolicy
    @Entity(name = "MediaResourceCharacteristicVersion")
@Table(name = "MEDIARESOURCE_CHAR")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "MediaResourceCharacteristicVersionDAO")
public class MediaResourceCharacteristicVersionDAO extends MediaResourceCharacteristicBaseDAO implements MediaResourceCharacteristicVersion {

    /**
     * Default version ID used by Java Serialization mechanisms to imply serialized instances are of an identical
     * version.
     */
    private static final long serialVersionUID = 1L;

    /**
    * masterVersion - MediaResourceCharacteristicDAO
    */
    @ManyToOne(targetEntity = MediaResourceCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "masterVersion")
    private MediaResourceCharacteristicDAO masterVersion;

    /**
    * businessInteraction - BusinessInteractionDAO
    */
    @OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
    @JoinColumn(name = "businessInteraction")
    protected BusinessInteractionDAO businessInteraction;

    // When set, activity, object state and validity period are not changed through the setters
    protected transient boolean ignoreLifeCycleManaged = false;

    // Flag, indicating that we are in pre-update state
    protected transient boolean isInPreUpdate = false;

    // Current life cycle status of an instance of this class
    protected transient int lifeCycleStatus = 0;
    /**
     * Public no-argument constructor, as required for JPA entity classes.
     */
    public MediaResourceCharacteristicVersionDAO() {
        super();
    }

    /**
    * Creates a new instance and copies the members of this object into it.
    */
    @Override
    public Object clone() {
        // The copy is built through the no-argument constructor, so transient flags start at their
        // defaults.
        MediaResourceCharacteristicVersionDAO obj = new MediaResourceCharacteristicVersionDAO();
        copyTo(obj);
        return obj;
    }

    /**
    * copyTo() is used internally to copy object attributes to the destination object.
    *
    * @param obj Object to copy properties to.
    */
    protected void copyTo(MediaResourceCharacteristicVersionDAO obj) {
        if (obj == null) {
            return;
        }
        // The relations are copied only when this object's value is non-null.
        if (getBusinessInteraction() != null) {
            obj.setBusinessInteraction(getBusinessInteraction());
        }
        if (getMasterVersion() != null) {
            obj.setMasterVersion(getMasterVersion());
        }
        // Inherited attributes are copied after the relations of this class.
        super.copyTo(obj);
    }

    /**
    * EclipseLink post-load event: resets the life cycle status and sets the entity class if it is missing.
    */
    @Override
    public void postLoad() {
        // Each event hook records its own code before calling super; getCurrentLifeCycleStatus
        // maps the codes.
        lifeCycleStatus = 0;
        // Only fills a missing entity class, before the superclass post-load logic runs.
        if(getEntityClass() == null){
            setEntityClass("MediaResourceCharacteristicVersionDAO");
        }
        super.postLoad();
    }

    /**
    * EclipseLink pre-remove event: detaches the master version and the business interaction.
    */
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Detaching through the setter also drops this instance from the master's versions
        // collection, unless the master is already deleted.
        setMasterVersion(null);
        setBusinessInteraction(null);
        super.preRemove();
    }

    /**
    * Pre-persist event.
    */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;
        super.prePersist();
    }

    /**
    * Pre-update event.
    */
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        super.preUpdate();
    }

    /**
    * EclipseLink about-to-update descriptor event.
    */
    @Override
    public void aboutToUpdate(DescriptorEvent event){
        super.aboutToUpdate(event);
    }

    /**
    * EclipseLink about-to-insert descriptor event: stores the entity class name.
    */
    @Override
    public void aboutToInsert(DescriptorEvent event){
        super.aboutToInsert(event);
        // Set after super.aboutToInsert, so this name is what gets inserted whatever the
        // superclass set.
        this.entityClass = "MediaResourceCharacteristicVersionDAO";
    }

    /**
    * EclipseLink post-merge descriptor event.
    */
    @Override
    public void postMerge(DescriptorEvent event){
        lifeCycleStatus = 6;
        super.postMerge(event);
    }

    /**
    * EclipseLink pre-persist descriptor event.
    */
    @Override
    public void prePersist(DescriptorEvent event){
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
    * EclipseLink pre-update descriptor event.
    */
    @Override
    public void preUpdate(DescriptorEvent event){
        lifeCycleStatus = 5;
        super.preUpdate(event);
    }

    /**
    * GETTER method for --> Persistent (BusinessInteractionDAO) businessInteraction.
    */
    @Override
    public Persistent getBusinessInteraction() {
        return businessInteraction;
    }

    /**
    * SETTER method for --> Persistent (BusinessInteractionDAO) businessInteraction.
    */
    @Override
    public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
    }

    /**
    * GETTER method for --> (MediaResourceCharacteristicDAO) masterVersion.
    */
    @Override
    public MediaResourceCharacteristicDAO getMasterVersion() {
        return masterVersion;
    }

    /**
    * SETTER method for --> Versioned (MediaResourceCharacteristicDAO) masterVersion.
    */
    @Override
    public void setMasterVersion(Versioned masterVersion) {
        // Any Versioned that is not a MediaResourceCharacteristic fails this cast with a
        // ClassCastException.
        this.setMasterVersion((MediaResourceCharacteristic) masterVersion, true);
    }

    /**
    * Sets the masterVersion and updates the collection of versions in the masterVersion object.
    */
    public void setMasterVersion(MediaResourceCharacteristic masterVersion) {
        this.setMasterVersion(masterVersion, true);
    }

    /**
    * Form of setMasterVersion() with a second argument, that provides ability to change whether or not the collection
    * in the masterVersion object is updated.
    */
    public void setMasterVersion(MediaResourceCharacteristic masterVersionVal, boolean updateCollection) {
        // Keeps the master's versions collection in step with this reference: leave the old
        // master's collection before reassigning and join the new one's after. A deleted master or
        // one with a null collection is not touched. With updateCollection false, only the
        // reference changes.
        if (this.masterVersion != masterVersionVal) {
            if (updateCollection == true) {
                if (this.masterVersion != null && !(this.masterVersion.isDeleted()) && this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().remove(this);
                }
            }
            this.masterVersion = (MediaResourceCharacteristicDAO) masterVersionVal;
            if (updateCollection == true) {
                if (this.masterVersion != null && !(this.masterVersion.isDeleted()) && this.masterVersion.getVersions() != null) {
                    this.masterVersion.getVersions().add(this);
                }
            }
        } else if (updateCollection == true && this.masterVersion != null && this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this)) {
            this.masterVersion.getVersions().add(this);
        }
    }

    /**
    * This method provides a way for the MediaResourceCharacteristicVersion instance to copy information into a
    * Versioned MediaResourceCharacteristic object.
    */
    public void copyToMasterObject(Versioned masterVersion) {
        // The argument must be a MediaResourceCharacteristicBaseDAO, or this cast fails.
        MediaResourceCharacteristicBaseDAO versoned = (MediaResourceCharacteristicBaseDAO) masterVersion;
        boolean oldVal = this.getIsReturnOID();
        // isReturnOID is held true during the copy so getValue yields the stored OID, not a
        // resolved entity name. The previous setting is then restored.
        this.setIsReturnOID(true);
        copyPrimitiveTypesTo(versoned);
        this.setIsReturnOID(oldVal);
    }

    /**
    * GETTER method for --> (String) value.
    * If the characteristic is an entity reference, the name of the referenced entity is returned.
    */
    @Override
    public String getValue(){
        // With isReturnOID set, the raw stored value is returned and no entity lookup is made.
        if (this.getIsReturnOID()){
            return super.getValue();
        }

        // The characteristic specification is read from the master version, when one is set.
        MediaResourceCharacteristicBaseDAO masterDAO = this.getMasterVersion();
        CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
        boolean oldValue = this.getIsReturnOID();
        if(charSpec != null && charSpec.getIsEntityReference()){
            // The flag is raised only around the super call and restored before the OID is
            // checked, so the exception below leaves the caller's setting unchanged.
            this.setIsReturnOID(true);
            String oid = super.getValue();
            this.setIsReturnOID(oldValue);
            if (oid == null){
                return oid;
            }
               String separatedValues[] = oid.split("-");
               // An entity reference OID must split on "-" into exactly two parts; "a-b" passes,
               // while "a" or "a-b-c" throws.
               if(separatedValues.length != 2) {
                   throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
               }

            // Resolve the referenced entity by its OID.
            PersistenceManager manager =  new PersistenceManagerBean();
            Persistent persistent = (Persistent) manager.getObjectById(oid);

            // An OID that resolves to no object yields null instead of the stored OID.
            if( persistent == null){
                return null;
            }

            if (persistent instanceof RootEntity){
                RootEntity rootEntity = (RootEntity)persistent;
                return rootEntity.getName();
            }
        }
        // Plain values, and references that resolve to something other than a RootEntity, fall
        // through to the raw stored value.
        this.setIsReturnOID(true);
        String val = super.getValue();
        this.setIsReturnOID(oldValue);
        return val;
    }

    @Override
    public MediaResourceCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        // This entity is itself a version, so the versioning hooks below return null or do
        // nothing.
        return null;
    }

    @Override
    public MediaResourceCharacteristicVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public MediaResourceCharacteristicVersionDAO getVersionObject() {
        return null;
    }

    @Override
    public MediaResourceCharacteristicVersionDAO getCurrentVersionObject() {
        return null;
    }

    @Override
    public void setVersionObject(MediaResourceCharacteristicVersion version) {
        return;
    }

    @Override
    public void copyToVersionObject(Version versionObject) {
        return;
    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {
        return;
    }

    @Override
    public boolean isIgnoreVersion() {
        // Always true, so versioning is skipped for this entity.
        return true;
    }

    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        // The argument is ignored; isIgnoreVersion stays true.
        return;
    }

    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        return;
    }

    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        return;
    }

    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        return;
    }

    /**
    * Sets the activity, unless ignoreLifeCycleManaged is set.
    */
    @Override
    public void setActivity(Activity activity) {
        // While ignoreLifeCycleManaged is set, the call is dropped silently and the current
        // activity is kept.
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setActivity(activity);
    }

    /**
    * Sets the object state, unless ignoreLifeCycleManaged is set.
    */
    @Override
    public void setObjectState(ObjectState objectState) {
        if (this.ignoreLifeCycleManaged) {
            return;
        }
        super.setObjectState(objectState);
    }

    /**
    * Sets the start date; not affected by ignoreLifeCycleManaged.
    */
    @Override
    public void setStartDate(Date startDate) {
        // Unlike setValidFor, start and end dates are set even while ignoreLifeCycleManaged is
        // set.
        super.setStartDate(startDate);
    }

    /**
    * Sets the end date; not affected by ignoreLifeCycleManaged.
    */
    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
    }

    /**
    * SETTER method for --> (TimePeriod) validFor, unless ignoreLifeCycleManaged is set.
    */
    @Override
    public void setValidFor(TimePeriod validFor) {
        // Dropped silently while ignoreLifeCycleManaged is set, so the current validity period is
        // kept.
        if (this.ignoreLifeCycleManaged){
            return;
        }
        super.setValidFor(validFor);
    }

    /**
    * GETTER method for --> (boolean) ignoreLifeCycleManaged -- turns off LifeCycle Mgmt of a
    * specific entity instance.
    */
    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
    }

    /**
    * SETTER method for --> (boolean) ignoreLifeCycleManaged.
    */
    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        // The flag is transient, so it is not persisted and starts false on every new instance.
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
    }

    /**
    * Always returns false for this entity.
    */
    public boolean isVersionRemoved(){
        // Instances of this class never report themselves as removed versions.
        return false;
    }

    /**
    * SETTER method for --> setVersionRemoved attribute of Version entities; does nothing here.
    */
    public void setVersionRemoved(boolean versionRemoved){
    }

    /**
    * GETTER method for --> (int) lifeCycleStatus, attribute of the class. Will return one of the following:
    * 0 (loaded), 1 (remove), 2 (persist), 3 (update), 4 (descriptor persist), 5 (descriptor update), 6 (merge)
    */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }
}
