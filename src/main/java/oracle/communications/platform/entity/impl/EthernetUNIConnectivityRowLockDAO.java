/*
 * Persists a row lock for one locked entity id, with created and modified user and date stamps and
 * a validity window held both as startDate/endDate and as a TimePeriod. Identity comes from a
 * database-generated entityId, from which getOid derives the cached string that equals and
 * hashCode use. The JPA callbacks and the DescriptorEvent methods fill defaults before writes
 * (open end date, timestamps, user names from UserEnvironment) and flip the isTransient and
 * useWrapper flags that isTransient, isPersistent and isDetached read. getValidFor and setValidFor
 * keep the TimePeriod and the two date fields in step, and copyTo and copyPrimitiveTypesTo copy
 * values to another instance, cloning mutable dates.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivityRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The persistent class for the EUNIConnectivityRowLock database table.
 */
@InstantiationCopyPolicy
@Entity(name = "EthernetUNIConnectivityRowLock")
@Table(name = "EUNIConnectivityRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("EthernetUNIConnectivityRowLockDAO")

public class EthernetUNIConnectivityRowLockDAO extends PersistentImpl implements EthernetUNIConnectivityRowLock
{

    private static final long serialVersionUID = 1L;

    // Cache for getOid; once built it is returned as is, and setEntityId and setPrimaryKey do not
    // clear it.
    @Transient
    protected String oid = null;
    // Created lazily by the extended attribute accessors; not mapped to a column, and copyTo
    // replaces the target's contents with this map's entries.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Assigned by the database identity column; 0 means no id yet, so getOid returns null and
    // isEntityIdValid returns false.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")

    protected long entityId;
    // Discriminator value; postLoad and aboutToInsert set it to
    // "EthernetUNIConnectivityRowLockDAO".
    protected String entityClass;

    // Optimistic lock counter; a detached instance still at version 0 is reported as transient by
    // isTransient.
    @Version
    protected int entityVersion;

    // Unique, so the table can hold at most one lock row per locked entity id.
    @Column(unique=true)
    private long lockedEntityId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    private String createdUser;

    // Defaults to the moment the instance is constructed; synchronizeDates may clear it to null.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();

    // Stays null until populateTimeBound, aboutToInsert or preUpdate(DescriptorEvent) sets it to
    // the maximum date, which marks an open-ended period.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;

    // Not stored; a view over startDate and endDate kept in step by getValidFor and setValidFor.
    @Transient
    private TimePeriod validFor;

    // True for new instances; cleared on persist, update, remove, load, merge, build and refresh,
    // and set again by postDelete.
    @Transient
    protected boolean isTransient = true;

    // Cleared for the duration of insert, update and delete descriptor events and set again when
    // they finish or when an instance is loaded, built, merged or refreshed.
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only as an alias that now answers from dirty tracking.
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached instance has no tracked changes here, so every field reads as clean;
        // otherwise the inherited two-argument check decides.
        if (isDetached()) {
            return false;
        }
        return this.isDirty(this, fieldName);
    }

    // Does nothing; field state comes from dirty tracking.
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public EthernetUNIConnectivityRowLockDAO() {
        // Fills defaults at once, so a fresh instance already has endDate at the maximum date and
        // createdDate and lastModifiedDate at the current time.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Two saved instances match when their oid strings match, e.g. both
        // "…EthernetUNIConnectivityRowLockDAO-42"; if either has no oid yet, the inherited equals
        // decides.
        if (obj instanceof EthernetUNIConnectivityRowLockDAO) {
            Persistent persistent = (Persistent) obj;
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            else {
                return super.equals(obj);
            }
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every instance without an id hashes to 0; the value changes once an entityId is assigned
        // and getOid can build the oid.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone() {
        // The constructor sets default dates first, and copyTo then overwrites every copied field;
        // entityId, entityVersion, entityClass and oid are not copied, so the clone has no oid.
        EthernetUNIConnectivityRowLockDAO obj = new EthernetUNIConnectivityRowLockDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(EthernetUNIConnectivityRowLockDAO obj) {
        this.copyTo(obj, false);
    }

    // With dirtyFieldOnly set, only attributes named in the inherited dirty set are copied, and
    // nothing happens when the instance is clean; the map serves just as a lookup of those names.
    public void copyTo(EthernetUNIConnectivityRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Copied regardless of dirtyFieldOnly; setValidFor on the target also rewrites the
        // target's start and end dates from the period, so those dates can change even when only,
        // say, lockedEntityId is dirty.
        obj.setValidFor(getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
            obj.setLockedEntityId(this.getLockedEntityId());
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
        }

        // The target keeps its own map object but ends with exactly this instance's entries; the
        // values themselves are shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Copies every scalar and date field unconditionally, cloning dates, but not validFor or
    // extended attributes; the cast throws ClassCastException if the target is another
    // implementation.
    public void copyPrimitiveTypesTo(EthernetUNIConnectivityRowLock target) {
        if (target == null) {
            return;
        }
        EthernetUNIConnectivityRowLockDAO obj = (EthernetUNIConnectivityRowLockDAO) target;
        obj.setLockedEntityId(this.getLockedEntityId());
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
    }

    // Has no foreign-key relations to copy.
    public void copyFKRelationsTo(EthernetUNIConnectivityRowLock target) {
    }

    @Override
    public Class getEntityType() {
        return EthernetUNIConnectivityRowLock.class;
    }

    // Builds a constant-style name, e.g. "endDate" becomes "FIELD_NAME_endDate".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    // Does nothing; transience is tracked through the isTransient flag instead.
    public void makeTransient() {
    }

    // Returns the live map, so changes made by callers are stored on this instance.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Unchecked cast: a value of another type fails only when the caller assigns the result.
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    @Override
    public long getLockedEntityId() {
        return lockedEntityId;
    }

    @Override
    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }

    public java.util.Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // A value outside the range from Utils.getMinDate to Utils.getMaxDate is logged as fatal
        // with the field name and the bound, but it is still stored; the other date setters do the
        // same.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public java.util.Date getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate) {
        // Same range check and logging as setLastModifiedDate, for the created date.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public java.util.Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        // Same range check; a null start date is accepted without logging.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        // Same range check; populateTimeBound and synchronizeDates pass Utils.getMaxDate here,
        // which is not after itself and so is not logged.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }

    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        // Unsaved instances have no oid; with entityId 42 the result is the runtime class name
        // followed by "-42".
        if (entityId == 0) {
            return null;
        }
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        // Boxed to a Long.
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Ignores null and any non-Long key, such as an Integer, leaving entityId unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Only positive ids count; 0 means no id has been assigned yet.
        return entityId > 0L;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator value get this class's value.
        if (this.getEntityClass() == null) {
            setEntityClass("EthernetUNIConnectivityRowLockDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // An instance being removed is treated as stored, not new.
        this.isTransient = false;
    }

    @PrePersist
    public void prePersist() {
        // Clears the transient flag, then fills default dates before the instance is first
        // written.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        // Same defaults before an update is written.
        isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        // Fills the open end date first, then the created and modified timestamps.
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // The flag wins; isDetached returns false while it is set, so the two checks never call
        // each other in a loop.
        if (this.isTransient) {
            return true;
        }
        // A detached copy whose version never advanced from 0 was never committed, so it still
        // counts as transient.
        if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if (this.isTransient() || this.isDetached()) {
            return false;
        }
        else {
            return true;
        }
    }

    public boolean isDetached() {
        if (this.isTransient) {
            return false;
        }
        // Asks JpaEntityHelper whether this instance is managed by the persistence manager taken
        // from the base class.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        // Whatever the current value is, entityClass ends up as
        // "EthernetUNIConnectivityRowLockDAO" before the insert.
        if (this.getEntityClass() == null) {
            setEntityClass("EthernetUNIConnectivityRowLockDAO");
        }
        this.entityClass = "EthernetUNIConnectivityRowLockDAO";
        if (this.getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // Passing the value to the event puts it into the row being inserted as well as onto
            // the object.
            event.updateAttributeWithObject("endDate", endDate);
        }
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment, the user names and the created date are left unchanged here.
        if (userEnvironment != null) {
            // Creator fields are stamped only once; the modifying user is overwritten on every
            // insert.
            if (this.createdUser == null) {
                this.createdUser = userEnvironment.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(userEnvironment.getUserName());
        }

        Date newLastModifiedDate = new java.util.Date();
        // A null lastModifiedDate is always stamped with now; an existing one is kept for new
        // instances and clean ones, and replaced with now only when a stored instance is dirty.
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        // Each stamped audit value is pushed into the event row; null values are skipped.
        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }

    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    // Same defaults and stamping as aboutToInsert, but entityClass is left alone and nothing is
    // pushed into the event.
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            if (this.createdUser == null) {
                this.createdUser = userEnvironment.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            setLastModifiedUser(userEnvironment.getUserName());
        }

        Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        // Cleared while the update runs; postUpdate sets it again.
        this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        // Cleared while the delete runs; postDelete sets it again.
        this.useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        // A deleted instance counts as new again, so isPersistent turns false.
        this.isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // A merged, built or refreshed instance mirrors a stored row, so it is no longer
        // transient.
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }
    // Guards against re-entry: a nested call made while the long form is being built gets the
    // short form instead.
    @Transient private boolean inToString = false;
    @Override
   public String toString() { 
       if (!inToString) {
           inToString = true;
           char p = isPersistent() ? 'T' : 'F';
           char t = isTransactional() ? 'T' : 'F';
           char d = isDetached() ? 'T' : 'F';
           char n = isNew() ? 'T' : 'F';
           char dd = isDeleted() ? 'T' : 'F';
                
           StringBuilder builder = new StringBuilder();
                
           builder.append("[");
           builder.append(" ").append(this.getClass().getSimpleName());
           builder.append(" oid=").append(this.getOid());
           // Status letters in order: persistent, transactional, detached, new, deleted, e.g.
           // "TFFFF" for a stored, unchanged instance outside a transaction.
           builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
           // Deleted instances show no field values; the guard is reset before returning.
           if (isDeleted()) { inToString = false; return builder.append(" DELETED ]").toString(); }
           builder.append(" entityVersion=").append(this.getEntityVersion());
           this.getToString(builder);
           builder.append(" ]");
           inToString = false;
           return builder.toString(); 
       }
       inToString = false;
       // Reached only on re-entry; shows just the class name and oid.
       return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]"; 
   }
    
    protected String getToString(StringBuilder builder) { 
        // Appends the lock and validity fields; the last-modified fields are not shown.
        builder.append(" lockedEntityId=").append(this.getLockedEntityId()); 
        builder.append(" createdDate=").append(this.getCreatedDate()); 
        builder.append(" createdUser=").append(this.getCreatedUser()); 
        builder.append(" startDate=").append(this.getStartDate()); 
        builder.append(" endDate=").append(this.getEndDate()); 
        // Returns everything in the builder, including text appended before this call.
        return builder.toString(); 
    }
    
    @Override
    public TimePeriod getValidFor() {
        // The period is built lazily from the current dates, and this instance is registered as
        // its listener. It is built again when those dates have changed.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        }
        else {
            validFor.setListener(this);
        }
        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        // Registers this instance as the period's listener before copying the period's dates into
        // the fields.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        // A missing period or missing end means open-ended: start becomes null and end becomes the
        // maximum date.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        }
        else {
            // Setters are called only when a value differs, e.g. a period with a start and no end
            // copies the start and sets an end that is not already the maximum date to the maximum
            // date.
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                 }
            }
            else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                 }
            }
            else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        // An absent end date means the lock never expires, so it becomes the maximum date.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Clears all four audit fields; the next populateTrackable sets createdDate and
        // lastModifiedDate to now, and aboutToInsert or preUpdate(DescriptorEvent) fills the user
        // names from the environment.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }
    
    /**
     * Sets the created date and last modified date
     */
    protected void populateTrackable() {
        // Set only once; an existing created date is never replaced here.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new java.util.Date());
        }
        Date newLastModifiedDate = new java.util.Date();
        // Same rule as aboutToInsert: null is stamped with now, and an existing value is replaced
        // only when a stored instance is dirty.
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            }
            else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
