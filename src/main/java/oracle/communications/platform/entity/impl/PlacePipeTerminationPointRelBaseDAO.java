/*
 * Maps a JPA entity that links a geographic place (the "from" end) to a pipe termination point
 * (the "to" end), with audit fields, validity dates, state enums and a private-owned set of
 * version records, all in one single-table hierarchy. Identity rests on an oid string built from
 * the runtime class name and the generated id. JPA callbacks and EclipseLink descriptor-event
 * methods fill in the end date, audit users and dates, and the initial states before writes, and
 * they toggle the useWrapper and isTransient flags. getVersions reads useWrapper to decide whether
 * callers get the raw mapped set or a PomsHashSet wrapper. The two end setters keep the inverse
 * collections on the linked entities in step.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PlacePipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PlacePipeTerminationPointRelVersion;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Abstract because clone() is left to subclasses. Rows of every subclass share the
 * Place_PipeTerminationPointRel table and are told apart by the ENTITYCLASS string column, which
 * postLoad and aboutToInsert fill with "PlacePipeTerminationPointRelDAO".
 */
@InstantiationCopyPolicy
@Entity(name = "PlacePipeTerminationPointRelBase")
@Table(name = "Place_PipeTerminationPointRel")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = {JpaEntityLifeCycleEventListener.class})
public abstract class PlacePipeTerminationPointRelBaseDAO extends
        PersistentImpl implements PlacePipeTerminationPointRel {

  /**
   * @deprecated Use {@link #isDirty(String)} instead.
   */
  @Deprecated
  public boolean isPopulated(String attrName) {
    // Same answer as isDirty, so a detached instance always reports false here.
    return isDirty(attrName);
  }

  // Detached instances report no dirty field. Otherwise the check is passed to the inherited
  // two-argument isDirty with this object.
  public boolean isDirty(String name) {
    if(isDetached()) {
      return false;
    }
    return isDirty(this,  name);
  }

  // Does nothing. It remains only so older callers still compile.
  @Deprecated
  public void unpopulate(String fieldName) {
  }

  // Running populateAttributes here gives every new instance an endDate of the maximum date, a
  // createdDate of now and, since lastModifiedDate starts null, a lastModifiedDate of now.
  public PlacePipeTerminationPointRelBaseDAO()  {
      populateAttributes();
  }

    // Cache for getOid. It is filled on the first call made after entityId is non-zero and is
    // never cleared afterwards.
    @Transient
    protected String oid = null;

    // Two instances that both have an oid are equal when the oid strings match, so separate
    // objects loaded for the same row compare equal. If either side has no oid (id 0), the
    // inherited equals decides. Objects that are not of this DAO type are never equal.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PlacePipeTerminationPointRelBaseDAO) {
            Persistent other = (Persistent) obj;
            // null check is equivalent to isTransient
            if (getOid() == null || other.getOid() == null) {
            return super.equals(obj);  // test using == instead of our own logic
            }
            else {
                return getOid().toString().equals(other.getOid().toString());
            }
        }
        else {
            return false;
        }
    }

    // Agrees with equals: equal oids give equal hashes. Every transient instance hashes to 0, so
    // such instances share one bucket until they receive an id.
    @Override
    public int hashCode() {
      // no ClassCastException if Persistent obects are in same hashMap or hashSet

        // null oid means transient object
        if (getOid() == null) {
            return 0;
        }

        // the price of this working is that when an instance is added to Set or Map and it's PK later changes, object will be lost
        // in practive, PK does not change during persistent object lifecycle
        return getOid().hashCode();
    }

     // Each concrete subclass must supply its own copy.
     @Override
    public abstract Object clone();

    /**
     * Makes a business identifier for this instance.
     *
     * @return The new identifier
     */
    @Override
    public Identifier makeIdentifier() {

      // The identifier wraps this instance; the second argument is passed as null.
      return new BusinessIdentifierImpl(this, null);
    }

    // Full copy: every listed attribute is written, whether or not it changed.
    public void copyTo(PlacePipeTerminationPointRelBaseDAO obj)
    {
      copyTo (obj, false);
    }

    // With dirtyFieldOnly set, nothing is copied when this object has no dirty fields. Otherwise
    // only the fields named by getDirtyAttributeNames are copied, except validFor and the extended
    // attributes, which are always copied. For example, with only "owner" dirty, the target
    // receives validFor (and through it the start and end dates), owner and the extended map, and
    // nothing else.
    public void copyTo(PlacePipeTerminationPointRelBaseDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
        {
            return;
        }
        if (dirtyFieldOnly && !isDirty())
        {
            return;
        }

        // Contains names of fields which are different from default.
        java.util.Set <String> dirtySet = null;
        // Holds each dirty name as both key and value, so that a non-null get() means "this field
        // is dirty".
        HashMap dirtyMap = new HashMap();
        if (dirtyFieldOnly)
        {
            dirtySet = getDirtyAttributeNames(this);
            // Change Set to a Map for easy search using get() method.
            String key;
            for (String entry : dirtySet)
            {
                key = entry;
                dirtyMap.put(key, key);
            }
        }

        // Copied first and always. The clone gives the target its own TimePeriod, and setValidFor
        // on the target reattaches the listener and rewrites the target's startDate and endDate
        // from the period. The later startDate and endDate lines then apply only when those fields
        // are dirty or a full copy is made.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null))
            obj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null))
            obj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);
        // Dates are cloned because java.util.Date is mutable. Strings and enums are passed by
        // reference.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
            obj.setPartition(getPartition() != null ? getPartition() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
            obj.setOwner(getOwner() != null ? getOwner() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

        // Enum states are copied as they are, including null.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
            obj.setAdminState(getAdminState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
            obj.setObjectState(getObjectState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
            obj.setActivity(getActivity());

        // The target map is emptied and then filled with this object's entries. Keys and values
        // are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the plain attributes of this <code>Object</code>
     * (strings, dates and states) to the given <code>Object</code>.
     * @param obj the <code>Object</code> the attributes of this
     * <code>Object</code> are copied to.
     * @see #copyFKRelationsTo
     * @see #copyTo
     */
    public void copyPrimitiveTypesTo(PlacePipeTerminationPointRel obj) {
        // A null target does nothing. Any target that is not this DAO type fails on the cast below
        // with a ClassCastException.
        if (obj == null) {
            return;
        }
        // Unlike copyTo, this copies neither validFor nor the extended attributes. It writes
        // startDate and endDate directly instead of going through a TimePeriod.
        PlacePipeTerminationPointRelBaseDAO tmpObj = (PlacePipeTerminationPointRelBaseDAO) obj;

        tmpObj.setToEntityRoleKey(getToEntityRoleKey() != null ? getToEntityRoleKey() : null);
        tmpObj.setFromEntityRoleKey(getFromEntityRoleKey() != null ? getFromEntityRoleKey() : null);
        tmpObj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        tmpObj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        tmpObj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        tmpObj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        tmpObj.setPartition(getPartition() != null ? getPartition() : null);
        tmpObj.setOwner(getOwner() != null ? getOwner() : null);
        tmpObj.setPermissions(getPermissions() != null ? getPermissions() : null);
        tmpObj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        tmpObj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        tmpObj.setAdminState(getAdminState());
        tmpObj.setObjectState(getObjectState());
        tmpObj.setActivity(getActivity());

    }

    /**
     * Copies the foreign key relations of this <code>DAO</code> to the given
     * <code>Object</code>. This class copies no relations.
     * @param obj the <code>Object</code> the foreign key relations
     * would be copied to.
     * @see #copyPrimitiveTypesTo
     * @see #copyTo
     */
    public void copyFKRelationsTo(PlacePipeTerminationPointRel obj) {
    }

    @Override
    public java.lang.Class getEntityType() {
        // Reports the public interface rather than the DAO class.
        return PlacePipeTerminationPointRel.class;
    }

    // Adds a fixed prefix, so "owner" becomes "FIELD_NAME_owner".
    protected String getFieldName(String fieldName)
            {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);

        return sb.toString();
    }

    // Optimistic-lock counter managed by the persistence provider. isTransient treats a detached
    // instance whose version is still 0 as transient.
    @Version
    protected int entityVersion;

    public int getEntityVersion(){
          return entityVersion;
    }

    public void setEntityVersion(int version) {
        entityVersion = version;
    }

    // Intentionally empty; transient state here is driven by the isTransient flag and the
    // lifecycle callbacks.
    public void makeTransient() {
    }

    /**
     * A Map used to append extended attributes. Also the Map
     * is used to add extended key:value pairs from POMS
     * so that the client applications can retrieve
     * values based on a string key.
     */
    @Transient
    protected Map extendedAttributes;

    /**
     Getter for extendedAttributes.
     */
    public Map getExtendedAttributes() {
        // Created on first use. The map is @Transient, so its entries live only in memory and are
        // never stored with the row.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    // Unchecked cast: a value of the wrong type fails with a ClassCastException where the caller
    // assigns it. A missing key gives null.
    @Override
    public <T> T getExtendedAttribute(String key) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return (T) extendedAttributes.get(key);
    }
    // Returns the value previously stored under the key, or null if there was none.
    @Override
    public Object setExtendedAttribute(String key, Object value)
    {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes.put(key, value);
    }

    /**
      The primary key for this entity.
    */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PlaceSeqGen")
    protected long entityId;

    // Discriminator value written to ENTITYCLASS. aboutToInsert always overwrites it with the
    // concrete DAO name.
    protected String entityClass;

    // Role key for the pipe termination point end; it is copied and printed but never interpreted
    // here.
    private String toEntityRoleKey;

    private String fromEntityRoleKey;

    // Stored as a timestamp column with local time zone. It is set by populateTrackable,
    // aboutToInsert and preUpdate.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    // Filled from the user environment on the first insert or update that finds it null.
    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Defaults to the construction time, so a new relation is valid from the moment it is created
    // unless a caller changes it.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // A null end means "open-ended". populateTimeBound and the write callbacks replace null with
    // the maximum date before storage.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    // Enum stored by name in a column of up to 50 characters. On first insert it is set together
    // with objectState by the CREATE transition.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;

    // A new instance starts with the CREATE activity.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    // Static, so one flag is shared by all instances of this class and its subclasses.
    private static boolean keepHistory = true;

    // Static default visibility shared by every instance; it starts as HIDE.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // Inverse side of the version's masterVersion. Merge, persist and remove cascade to the
    // versions, and @PrivateOwned makes EclipseLink delete a version once it is removed from this
    // set. The set is loaded lazily.
    @javax.persistence.OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST,
    CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PlacePipeTerminationPointRelVersionDAO.class, mappedBy = "masterVersion")@PrivateOwned
    protected Set<PlacePipeTerminationPointRelVersion> versions;

    /**
     * A wrapped version of the Set object for publicly accessible collection fields.  This wrapper will monitor
     * the state of the Set if modifications are made, and those changes will be applied to the main Set.
     * This insures consistency of the data on and after save().
     */
    @Transient
    private PomsHashSet<PlacePipeTerminationPointRelVersion> versionsWrapper = null;

    // Not stored. It is rebuilt by getValidFor from startDate and endDate, and its dates are
    // pushed back into those fields by setValidFor.
    @Transient
    private TimePeriod validFor;

    // The "from" end, loaded lazily and joined on the GEOGRAPHICPLACE column. Change it only
    // through setGeographicPlace so that the place's rel collection stays consistent.
    @javax.persistence.ManyToOne(targetEntity = GeographicPlaceDAO.class,
    fetch = javax.persistence.FetchType.LAZY)
    @JoinColumn(name = "GEOGRAPHICPLACE")
    private GeographicPlaceDAO geographicPlace;

    // The "to" end. The mapping targets PipeTerminationPointDAO while the field holds the base DAO
    // type, and it is joined on PIPETERMINATIONPOINT.
    @javax.persistence.ManyToOne(targetEntity = PipeTerminationPointDAO.class,
    fetch = javax.persistence.FetchType.LAZY)
    @JoinColumn(name = "PIPETERMINATIONPOINT")
    private PipeTerminationPointBaseDAO pipeTerminationPoint;

    // Starts true for new instances. postLoad, prePersist, preUpdate, preRemove, postMerge,
    // postBuild and postRefresh clear it, and postDelete sets it back.
    @Transient
    protected boolean isTransient = true;

    // Rows read without a discriminator value get the default name. Setting the flags marks the
    // loaded instance as managed and makes getVersions hand out the wrapper.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("PlacePipeTerminationPointRelDAO");
        }

        // prevents next entity from assigning wrapper to current entity instead of itself
        useWrapper = true;
        isTransient = false;
    }

    // Clearing the flag first makes the setters below treat this object as managed.
    @PreRemove
    public void preRemove() {

        // okay to mutate during delete
        isTransient = false;

        // when removing entity, remove from parents who hold onto collections, in case not using cascadeType=REMOVE, prevent setting
        // deleted object into new transaction because this will cause deleted object to be added into database from memory
        setGeographicPlace(null);
        // Both setters run with updateCollection true, so this relation is taken out of the
        // place's and the termination point's collections before deletion.
        setPipeTerminationPoint(null);

        // calling isDetached will fail because this entity is no longer on the persistentContext after preRemove
    }

    @PrePersist
    public void prePersist() {

        // Cleared before populateAttributes so that isDetached, reached through isDirty, asks the
        // entity manager instead of returning early.
        isTransient = false;

        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {

        isTransient = false;

        populateAttributes();
    }

    // The end date is defaulted first, then the audit dates. Subclasses may override this; the
    // constructor calls it too.
    protected void populateAttributes() {

        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {

        // The in-memory flag wins. A fresh instance is transient without asking the entity
        // manager.
        if (isTransient) {
            return true;
        }

        // A detached instance whose version counter is still 0 has never been written, so it also
        // counts as transient.
        if (isDetached() && entityVersion == 0) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isPersistent() {

        // Persistent means neither transient nor detached; isDetached may be evaluated twice on
        // this path.
        if (isTransient() || isDetached()) {
            return false;
        }

        return true;
    }

    public boolean isDetached() {

        // A transient instance is never reported as detached. This also skips the entity-manager
        // lookup for new objects.
        if (isTransient) {
            return false;
        }

        // Detachment is decided by JpaEntityHelper against this object's own persistence manager.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        boolean isDetached = JpaEntityHelper.isDetached(em, this);

        return isDetached;
    }

    // When true, getVersions returns the PomsHashSet wrapper. The descriptor events set it to
    // false while EclipseLink writes, so the provider sees its own collection, and set it back to
    // true afterwards.
    @Transient
    protected boolean useWrapper = true;


    // Lets callers switch the versions wrapper on or off outside the lifecycle events.
    public void setUseWrapper(boolean b) {
        this.useWrapper = b;
    }

    // PrePersist, PreUpdate, PreDelete occur before data is written and during all writes in a transaction
    // PostPersist, PostUpdate, PostDelete occur after data is written and during all writes in a transaction

    public void prePersist(DescriptorEvent event) {
        // From here until postInsert, getVersions returns the raw set to the persistence layer.
        useWrapper = false;
    }

    // EclipseLink has already built the insert row at this point, so each default assigned below
    // is also written into that row through event.updateAttributeWithObject; a plain field change
    // would not reach the database in this insert.
    public void aboutToInsert(DescriptorEvent event) {

        if(getEntityClass() == null)
        {
            setEntityClass("PlacePipeTerminationPointRelDAO");
        }

        // Forces the concrete discriminator, whatever value was set before.
        entityClass = "PlacePipeTerminationPointRelDAO";

        if (getEndDate() == null)
            {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Without a user environment, no audit user is set; createdDate is set here only together
        // with a first createdUser.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // Worked cases: a null lastModifiedDate becomes now; a set date is kept when isNew() is
        // true or nothing is dirty; a set date on a dirty, non-new object becomes now.
        Date lastModDate = new Date();

        if(getLastModifiedDate() != null){
            if(isNew()){
                lastModDate = null;
            }
            else if(!isDirty()){
                lastModDate = null;
            }
        }
        if(lastModDate != null){
            setLastModifiedDate(lastModDate);
        }

        // Only non-null audit values are pushed into the row, so nulls never overwrite columns.
        if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }

        // When no state is set yet, the CREATE transition chooses objectState and adminState, and
        // both are copied into the row.
        if (this.objectState == null)
        {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", this.objectState);
            event.updateAttributeWithObject("adminState", this.adminState);
        }
     }

    public void postInsert(DescriptorEvent event) {
        // Insert done; callers get the wrapped versions set again.
        useWrapper = true;
    }

    // Applies the same end-date and audit rules as aboutToInsert. It changes only the object, not
    // the event row, so these values reach the update through normal change detection.
    public void preUpdate(DescriptorEvent event) {

        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            if (createdUser == null)
            {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        Date lastModDate = new Date();

        if(getLastModifiedDate() != null){
            if(isNew()){
                lastModDate = null;
            }
            else if(!isDirty()){
                lastModDate = null;
            }
        }
        if(lastModDate != null){
            setLastModifiedDate(lastModDate);
        }
     }

    public void aboutToUpdate(DescriptorEvent event) {
        // Raw versions set during the update write, until postUpdate restores the wrapper.
        useWrapper = false;
     }

    public void postUpdate(DescriptorEvent event) {
            useWrapper = true;
     }

    public void preDelete(DescriptorEvent event) {
        // Raw versions set during the delete, until postDelete.
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {

        useWrapper = true;
        // After deletion the object counts as transient again, so isDetached returns false without
        // asking the entity manager, and isPersistent returns false.
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merge, build and refresh all produce a managed instance, so each restores the wrapper
        // and clears the transient flag.
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        this.isTransient = false;
    }

    // Guard against re-entry: a nested toString call on this instance, for example from a subclass
    // getToString that prints related objects, gets the short form instead of recursing.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {

        // The guard is reset on every return path of the full form.
        if (inToString == false) {

            inToString = true;

            // 5 chars for 5 states, not ordered alphabetically (just using partial anagram to make it easier to remember)
            char b1 = isPersistent() == true ? 'T' : 'F'; // persistent
            // The flags print in the order persistent, transactional, detached, new, deleted; for
            // example "TTFFF" means persistent and transactional but not detached, new or deleted.
            char b2 = isTransactional() == true ? 'T' : 'F'; // transactional
            char b3 = isDetached() == true ? 'T' : 'F'; // detached
            char b4 = isNew() == true ? 'T' : 'F'; // new
            char b5 = isDeleted() == true ? 'T' : 'F'; // deleted

            StringBuilder xbi = new StringBuilder();
            xbi.append("[");
            xbi.append(" ");
            xbi.append(this.getClass().getSimpleName());
            xbi.append(" oid=");
            xbi.append(getOid());
            xbi.append(" !PTDND!=");
            xbi.append(b1);
            xbi.append(b2);
            xbi.append(b3);
            xbi.append(b4);
            xbi.append(b5);

            // A deleted instance prints only its class, oid and flags.
            if (isDeleted()) {
                // nothing else to see
                xbi.append(" DELETED ]");
                inToString = false;
                return xbi.toString();
            }

            xbi.append(" entityVersion=");
            xbi.append(getEntityVersion());

            // Subclasses extend the output by overriding getToString.
            getToString(xbi);

            xbi.append(" ]");
            inToString = false;
            return xbi.toString();
        }

        inToString = false;
        // Short form for the re-entrant case.
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    // Appends the main attributes to the shared buffer and returns its whole content; the
    // last-modified fields are not printed.
    protected String getToString(StringBuilder xbi) {

        xbi.append(" toEntityRoleKey=");
        xbi.append(this.getToEntityRoleKey());
        xbi.append(" fromEntityRoleKey=");
        xbi.append(this.getFromEntityRoleKey());
        xbi.append(" createdDate=");
        xbi.append(this.getCreatedDate());
        xbi.append(" createdUser=");
        xbi.append(this.getCreatedUser());
        xbi.append(" partition=");
        xbi.append(this.getPartition());
        xbi.append(" owner=");
        xbi.append(this.getOwner());
        xbi.append(" permissions=");
        xbi.append(this.getPermissions());
        xbi.append(" startDate=");
        xbi.append(this.getStartDate());
        xbi.append(" endDate=");
        xbi.append(this.getEndDate());
        xbi.append(" adminState=");
        xbi.append(this.getAdminState());
        xbi.append(" objectState=");
        xbi.append(this.getObjectState());
        xbi.append(" activity=");
        xbi.append(this.getActivity());

        return xbi.toString();
    }


     @Override
     public RelType getRelType()
     {
         // This relation type has no RelType; the getter always returns null and the setter below
         // ignores its argument.
         return null;
     }


     @Override
     public void setRelType(RelType relType)
     {
     }


     @Override
     public Specification getSpecification()
     {
         // Likewise, no specification: the getter returns null and the setter ignores its
         // argument.
         return null;
     }


     @Override
     public void setSpecification(Specification specification)
     {
     }

       @Override
       public GeographicPlace getGeographicPlace()
     {
        return geographicPlace;
     }

     @Override
     public Persistent getFromEntity()
     {
         // The generic "from" end of the relation is the geographic place.
         return getGeographicPlace();
     }

     @Override
     public void setFromEntity(Persistent entity)
     {
         // Any entity that is not a GeographicPlaceDAO fails on the cast; null clears the end.
         setGeographicPlace((GeographicPlaceDAO)entity);
     }


     @Override
     public void setGeographicPlace(oracle.communications.inventory.api.entity.GeographicPlace geographicPlace)
     {
         // Always updates the inverse collections.
         setGeographicPlace(geographicPlace, true);
     }

     // Keeps both sides consistent. Moving from place A to place B removes this relation from A's
     // getPipeTerminationPointRels() and then adds it to B's. Deleted places and null collections
     // are skipped. With updateCollection false, only the reference changes.
     public void setGeographicPlace(oracle.communications.inventory.api.entity.GeographicPlace ge, boolean updateCollection)
     {
         GeographicPlaceDAO geographicPlace = (GeographicPlaceDAO)ge;

         if (geographicPlace != this.geographicPlace)
         {
             // if reference changed, remove this reference from old entity and add this reference to new entity
             if (updateCollection)
             {
                 // The old place is handled before the field is reassigned, because the reference
                 // to it is lost afterwards.
                 if (this.geographicPlace != null && !this.geographicPlace.isDeleted() && this.geographicPlace.getPipeTerminationPointRels() != null)
                 {
                     this.geographicPlace.getPipeTerminationPointRels().remove(this);
                 }
             }

             this.geographicPlace = geographicPlace;

             if (updateCollection)
             {
                 if (geographicPlace != null && !geographicPlace.isDeleted() && geographicPlace.getPipeTerminationPointRels() != null)
                 {
                     geographicPlace.getPipeTerminationPointRels().add(this);
                 }
             }

         }
         else
         {
             // Same place again: the relation is added back only if the place's collection does
             // not already hold it.
             if (geographicPlace != null && updateCollection)  // this happens when relationship exists in memory but not ld
             {
                 if (this.geographicPlace.getPipeTerminationPointRels() != null && !this.geographicPlace.getPipeTerminationPointRels().contains(this))
                 {
                     this.geographicPlace.getPipeTerminationPointRels().add(this);
                 }
             }
         }
     }

         @Override
         public PipeTerminationPoint getPipeTerminationPoint()
     {
        return pipeTerminationPoint;
     }

     @Override
     public Persistent getToEntity()
     {
         // The generic "to" end is the pipe termination point.
         return getPipeTerminationPoint();
     }

     @Override
     public void setToEntity(Persistent entity)
     {
         // The cast requires a PipeTerminationPointDAO; null clears the end.
         setPipeTerminationPoint((PipeTerminationPointDAO)entity);
     }


     @Override
     public void setPipeTerminationPoint(oracle.communications.inventory.api.entity.PipeTerminationPoint pipeTerminationPoint)
     {
         setPipeTerminationPoint(pipeTerminationPoint, true);
     }

     // Same bidirectional rules as setGeographicPlace, using the termination point's getPlace()
     // collection as the inverse side.
     public void setPipeTerminationPoint(oracle.communications.inventory.api.entity.PipeTerminationPoint te, boolean updateCollection)
     {
         PipeTerminationPointBaseDAO pipeTerminationPoint = (PipeTerminationPointBaseDAO)te;

         if (pipeTerminationPoint != this.pipeTerminationPoint)
         {
             // if reference changed, remove this reference from old entity and add this reference to new entity
             if (updateCollection)
             {
                 // Removes this relation from the old termination point before the field is
                 // replaced; deleted termination points are left alone.
                 if (this.pipeTerminationPoint != null && !this.pipeTerminationPoint.isDeleted() && this.pipeTerminationPoint.getPlace() != null)
                 {
                     this.pipeTerminationPoint.getPlace().remove(this);
                 }
             }

             this.pipeTerminationPoint = pipeTerminationPoint;

             if (updateCollection)
             {
                 if (pipeTerminationPoint != null && !pipeTerminationPoint.isDeleted() && pipeTerminationPoint.getPlace() != null)
                 {
                     pipeTerminationPoint.getPlace().add(this);
                 }
             }

         }
         else
         {
             // Same termination point again: this relation is added back only if it is missing
             // from getPlace().
             if (pipeTerminationPoint != null && updateCollection)   // this happens when relationship exists in memory but not ld
             {
                 if (this.pipeTerminationPoint.getPlace() != null && !this.pipeTerminationPoint.getPlace().contains(this))
                 {
                     this.pipeTerminationPoint.getPlace().add(this);
                 }
             }
         }
     }

    @Override
    public String getOid() {

        // Once built, the cached oid is returned even if setEntityId later changes the id.
        if (oid != null) {
            return oid;
        }

        // 0 means transient instance
        if (entityId == 0){
            // An unassigned id gives null and caches nothing, so later calls retry.
            return null;
        }

        // Uses the runtime class name; for example, id 42 on PlacePipeTerminationPointRelDAO gives
        // its fully qualified name followed by "-42".
        oid = this.getClass().getName()+ "-" + entityId;

        return oid;
    }

    @Override
    public long getEntityId()
    {
        return entityId;
    }

    public void setEntityId(long entityId)
    {
        // Does not reset the cached oid.
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
          // Returns the id boxed as a Long.
          return entityId;
        }

        public void setPrimaryKey(Object pk) {
             // Only a Long is accepted; null or any other type is silently ignored.
             if ((pk != null) && (pk instanceof Long))  entityId = ((Long) pk).longValue();
        }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * This method returns true if the owned entity ID has been populated.
     */
    public boolean isEntityIdValid() {
        // Ids from the identity generator are positive; 0 means none has been assigned yet.
        return entityId > 0;
    }



     @Override
     public String getToEntityRoleKey()
     {
        return toEntityRoleKey;
     }

     @Override
     public void setToEntityRoleKey(String toEntityRoleKey)
     {
         this.toEntityRoleKey = toEntityRoleKey;
     }

     @Override
     public String getFromEntityRoleKey()
     {
        return fromEntityRoleKey;
     }

     @Override
     public void setFromEntityRoleKey(String fromEntityRoleKey)
     {
         this.fromEntityRoleKey = fromEntityRoleKey;
     }

    public java.util.Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(final Date lastModifiedDate)
    {
      // Dates outside the bounds from Utils are logged as fatal but still stored; a date after the
      // maximum logs "poms.pastMaxDate" with the field name and that maximum.
      final Date maxDate = Utils.getMaxDate();
      if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate",maxDate});
      final Date minDate = Utils.getMinDate();
      if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }

    public java.util.Date getCreatedDate()
    {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate)
    {
      // Same range check as setLastModifiedDate: out-of-range values are logged, not rejected.
      final Date maxDate = Utils.getMaxDate();
      if (createdDate != null && createdDate.after(maxDate))
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate",maxDate});
      final Date minDate = Utils.getMinDate();
      if (createdDate != null && createdDate.before(minDate))
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        this.createdDate = createdDate;
    }

    public String getCreatedUser()
    {
        return createdUser;
    }

    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }

    @Override
    public String getPartition()
    {
        return partition;
    }

    @Override
    public void setPartition(String partition)
    {
        this.partition = partition;
    }

    @Override
    public String getOwner()
    {
        return owner;
    }

    @Override
    public void setOwner(String owner)
    {
        this.owner = owner;
    }

    @Override
    public String getPermissions()
    {
        return permissions;
    }

    @Override
    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }

    public java.util.Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
      // Same logged, not enforced, range check.
      final Date maxDate = Utils.getMaxDate();
      if (startDate != null && startDate.after(maxDate))
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate",maxDate});
      final Date minDate = Utils.getMinDate();
      if (startDate != null && startDate.before(minDate))
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        this.startDate = startDate;
    }

    public java.util.Date getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Date endDate)
    {
      // Same logged, not enforced, range check; the maximum date itself passes because only dates
      // strictly after it are logged.
      final Date maxDate = Utils.getMaxDate();
      if (endDate != null && endDate.after(maxDate))
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate",maxDate});
      final Date minDate = Utils.getMinDate();
      if (endDate != null && endDate.before(minDate))
        LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        this.endDate = endDate;
    }

    @Override
    public InventoryState getAdminState()
    {
        return adminState;
    }

    @Override
    public void setAdminState(InventoryState adminState)
    {
        this.adminState = adminState;
    }

    @Override
    public ObjectState getObjectState()
    {
        return objectState;
    }

    @Override
    public void setObjectState(ObjectState objectState)
    {
        this.objectState = objectState;
    }

    @Override
    public Activity getActivity()
    {
        return activity;
    }

    @Override
    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public Class getAdminStateEnumType()
    {
        // Admin states of this entity are InventoryState values.
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted()
    {
        // Reports admin state changes as restricted.
        return true;
    }

    @Override
    public void setAdminState(AdminStateEnum adminState)
    {
        // Any AdminStateEnum that is not an InventoryState fails on the cast.
        setAdminState((InventoryState) adminState);
    }

     /**
     * Flag to see if we are keeping history of objects for this object.
     */
    public static boolean isKeepHistory()
    {
        // Reads the static flag shared by the whole class hierarchy.
        return keepHistory;
    }

    public static void setKeepHistory(boolean flag)
    {
        // Changes the flag for every instance at once.
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility getVisibility()
    {
        return visibility;
    }
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel)
    {
        // Changes the default visibility for every instance at once.
        visibility = displayLevel;
    }

   /**
     * Get the versions bound to this object.
   * @return Set object containing the versions.
   */
    @Override
    public Set<PlacePipeTerminationPointRelVersion> getVersions() {
        // A missing set becomes a PomsHashSet with no proxy. Because it is already a PomsHashSet,
        // it is later returned as it is.
        if (this.versions == null) {
            this.versions = new PomsHashSet(null, this, "versions", PlacePipeTerminationPointRel.class, PlacePipeTerminationPointRelVersionDAO.class, "masterVersion", false, true);
        }
        // When the provider has installed its own collection and wrapping is on, the wrapper is
        // returned. It is created once and re-pointed whenever the provider swaps in a different
        // collection object.
        if (this.useWrapper && !(versions instanceof PomsHashSet)) {
            // entity object returned is original object managed by persistence layer plus this wrapper object will be returned instead
            if (this.versionsWrapper == null) {
                this.versionsWrapper = new PomsHashSet(versions, this, "versions", PlacePipeTerminationPointRel.class, PlacePipeTerminationPointRelVersionDAO.class, "masterVersion", false, true);
            }
            else if (this.versions != this.versionsWrapper.getProxy()) {
                // if object changed, swap out internal proxy object
                this.versionsWrapper.setProxy(this.versions);
            }
            return this.versionsWrapper;
        }
        // With useWrapper false, during writes, the provider's own collection is returned.
        return this.versions;
    }

   /**
     * Clears the current versions collection and makes this object
   * the master of each of the given versions.
   * @param newObjects - the versions to be bound to this object
   */
    public void setVersions(HashSet<PlacePipeTerminationPointRelVersion> newObjects) {
        // Obtained through getVersions, so clearing goes through the wrapper when one is active.
        Set<PlacePipeTerminationPointRelVersion> theItems;
        theItems = this.getVersions();
        // Passing the current set again changes nothing.
        if (theItems != newObjects) {
        if (theItems != null) {
            theItems.clear();
        }
        if (newObjects != null) {
        // Iterates a copy, so the loop is not disturbed if setMasterVersion changes newObjects.
        // Each item is linked by setMasterVersion; newObjects itself is not stored.
        for (PlacePipeTerminationPointRelVersion item : new ArrayList<PlacePipeTerminationPointRelVersion>(newObjects))
            ((PlacePipeTerminationPointRelVersionDAO) item).setMasterVersion(this);
        }
        }
    }

   /**
     * Generate and return a new, empty version object (does not persist)
   * @return PlacePipeTerminationPointRelVersion new version object
   */
    @Override
    public  PlacePipeTerminationPointRelVersionDAO makeVersionObject() {
        // The version is not attached to this object or persisted.
        return new PlacePipeTerminationPointRelVersionDAO();
    }

    public void clearRelationships() {
        // Both ends are cleared with their inverse collections updated.
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearSuperRels) {
        // The cast selects the one-argument interface setter, which updates the place's
        // collection.
        setGeographicPlace((GeographicPlace) null);

        setPipeTerminationPoint((PipeTerminationPoint) null);

    }



     /**
     * Gets the valid for.
     *
     * @return the valid for.
     */
    @Override
    public TimePeriod getValidFor() {
        // The period is built from the current dates, and built again when they have changed
        // since. The listener is reattached on each call, so it points at this object even after a
        // copy.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            this.validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else {
            validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Sets the valid for.
     *
     * @param validFor the valid for.
     */
    @Override
    public void setValidFor(TimePeriod validFor) {
        // Attaches the listener and then copies the period's dates into startDate and endDate; a
        // null period clears startDate and sets endDate to the maximum date.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * Synchronizes "startDate" and "endDate" with "validFor".
     */
    private void synchronizeDates() {

        // A null end always maps to the maximum date and never to null, while a null start stays
        // null. Each setter runs only when the value differs. For example, a period with start S
        // and no end sets startDate to S and endDate to the maximum date.
        final Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        }
        else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            }
            else {
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            }
            else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }


    // Open-ended relations are stored with the maximum date as their end.
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }




    // Assigns the fields directly, bypassing the range checks; the next populateTrackable or
    // insert callback fills them in again.
    public void resetTrackable() {

        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    // Only dates are set here; the audit users come from the user environment in aboutToInsert and
    // preUpdate.
    protected void populateTrackable()
    {

        if(this.getCreatedDate() == null)
        {
            this.setCreatedDate(new Date());
        }
        Date lastModDate = new Date();

        // Same cases as in aboutToInsert: a set date is kept when the object is new or not dirty.
        if(this.getLastModifiedDate() != null){
            if(isNew()){
                lastModDate = null;
            }
            else if(!isDirty()){
                lastModDate = null;
            }
        }
        if(lastModDate != null){
            this.setLastModifiedDate(lastModDate);
        }
    }

}
