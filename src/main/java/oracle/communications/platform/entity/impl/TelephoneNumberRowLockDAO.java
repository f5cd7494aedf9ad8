/*
 * JPA entity for one row-lock record, keyed by a unique lockedEntityId, that also carries audit
 * fields (created and last-modified user and date) and a validity window (startDate and endDate).
 * The constructor and the JPA callbacks (postLoad, prePersist, preUpdate, preRemove) fill in
 * defaults and set isTransient. The overloads that take a DescriptorEvent toggle useWrapper around
 * writes, fill in audit values and push them into the event. The transient validFor TimePeriod
 * mirrors startDate and endDate: setValidFor writes its dates back through synchronizeDates, and
 * getValidFor rebuilds it from the fields. getOid derives a string id from the class name and
 * entityId; equals and hashCode compare by that id, and copyTo copies either all fields or only
 * the dirty ones to another instance.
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
import oracle.communications.inventory.api.entity.TelephoneNumberRowLock;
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
 * Joined inheritance with an ENTITYCLASS discriminator; this class's value,
 * "TelephoneNumberRowLockDAO", is the same literal that postLoad and aboutToInsert write into
 * entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="TelephoneNumberRowLock")
@Table(name="TelephoneNumberRowLock")
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value={JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value="TelephoneNumberRowLockDAO")
public class TelephoneNumberRowLockDAO
extends PersistentImpl
implements TelephoneNumberRowLock {
    private static final long serialVersionUID = 1;
    // Cache for getOid; it stays null until entityId is nonzero, and once built it is returned as
    // is.
    @Transient
    protected String oid = null;
    // Not persisted; created lazily by the three extended-attribute accessors, which share this
    // one map.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Database-assigned identity; it stays 0 until assigned, and while it is 0 getOid returns null
    // and isEntityIdValid returns false.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="RowLockEntitySeqGen")
    protected long entityId;
    protected String entityClass;
    // Optimistic-lock counter; isTransient treats a detached instance whose version is still 0 as
    // never saved.
    @Version
    protected int entityVersion;
    // The unique column allows at most one lock row for any given locked entity id.
    @Column(unique=true)
    private long lockedEntityId;
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(value=TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    // Cached view of startDate and endDate, kept out of the database and rebuilt by getValidFor
    // when the dates no longer match.
    @Transient
    private TimePeriod validFor;
    // True for a newly built object; lifecycle callbacks set it false, and postDelete sets it true
    // again.
    @Transient
    protected boolean isTransient = true;
    // Set false by the pre-insert, pre-update and pre-delete event methods and back to true by
    // their post counterparts.
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return this.isDirty(fieldName);
    }

    // A detached instance always reports clean; otherwise the check is delegated to the inherited
    // per-field dirty tracking.
    public boolean isDirty(String fieldName) {
        if (this.isDetached()) {
            return false;
        }
        return this.isDirty(this, fieldName);
    }

    // Intentionally empty; the deprecated populate/unpopulate pair is kept only for interface
    // compatibility.
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    // For a fresh instance, populateAttributes sets endDate to the max date and sets createdDate
    // and lastModifiedDate to now, because both start out null.
    public TelephoneNumberRowLockDAO() {
        this.populateAttributes();
    }

    // Two saved rows compare by oid, so two instances with entityId 42 are equal; if either side
    // has no oid yet, the inherited equality decides.
    public boolean equals(Object obj) {
        if (obj instanceof TelephoneNumberRowLockDAO) {
            Persistent persistent = (Persistent)obj;
            if (this.getOid() == null || persistent.getOid() == null) {
                return super.equals(obj);
            }
            return this.getOid().toString().equals(persistent.getOid().toString());
        }
        return false;
    }

    // Every unsaved instance hashes to 0, and the hash changes once an id is assigned, so an
    // instance put into a hash-based collection before being saved may not be found there
    // afterwards.
    public int hashCode() {
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    // The constructor fills defaults, and copyTo then overwrites them; entityId, entityVersion,
    // entityClass and oid are not copied, so the clone has no oid.
    public Object clone() {
        TelephoneNumberRowLockDAO obj = new TelephoneNumberRowLockDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(TelephoneNumberRowLockDAO obj) {
        this.copyTo(obj, false);
    }

    // With dirtyFieldOnly set, only the fields whose names appear in the inherited dirty-attribute
    // set are copied; Dates are cloned so that source and target never share a mutable Date.
    public void copyTo(TelephoneNumberRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // Nothing dirty means nothing to copy, and in that case even validFor and the extended
        // attributes are left untouched.
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Runs in both modes, and setValidFor synchronizes the target's start and end dates to
        // this cloned period, so those two dates are set even when they are not dirty.
        obj.setValidFor(this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null);
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null) {
            obj.setLockedEntityId(this.getLockedEntityId());
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("startDate") != null) {
            obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("endDate") != null) {
            obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        }
        // In both modes the target's extended attributes are replaced by this map's entries; the
        // values themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    // Copies every scalar field without checking dirtiness, but neither validFor nor the extended
    // attributes; the cast throws ClassCastException for a target of any other implementation.
    public void copyPrimitiveTypesTo(TelephoneNumberRowLock target) {
        if (target == null) {
            return;
        }
        TelephoneNumberRowLockDAO obj = (TelephoneNumberRowLockDAO)target;
        obj.setLockedEntityId(this.getLockedEntityId());
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
    }

    // Empty because this entity has no foreign-key relationship fields to copy.
    public void copyFKRelationsTo(TelephoneNumberRowLock target) {
    }

    public Class getEntityType() {
        return TelephoneNumberRowLock.class;
    }

    // Prefixes the given name, so "endDate" becomes "FIELD_NAME_endDate".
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

    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes;
    }

    // Unchecked cast: a mismatched type fails with ClassCastException at the caller's assignment,
    // not here.
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return (T)this.extendedAttributes.get(name);
    }

    // Returns the value previously stored under the name, or null if there was none.
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap();
        }
        return this.extendedAttributes.put(name, value);
    }

    public long getLockedEntityId() {
        return this.lockedEntityId;
    }

    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    // Out-of-range values are logged as fatal but still stored; a null value skips both checks.
    // The other date setters follow the same pattern.
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        // after() is strict, so a value exactly equal to the max date passes, which is what
        // populateTimeBound and synchronizeDates store as the open end.
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    // A null start is accepted silently, which synchronizeDates relies on when the period has no
    // start.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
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

    // For entityId 42 this yields the runtime class name followed by "-42"; a subclass instance
    // therefore gets its own class name in its oid.
    public String getOid() {
        if (this.oid != null) {
            return this.oid;
        }
        if (this.entityId == 0) {
            return null;
        }
        this.oid = this.getClass().getName() + "-" + this.entityId;
        return this.oid;
    }

    public long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    // The long is boxed to a Long.
    public Object getPrimaryKey() {
        return this.entityId;
    }

    // Any other key type is ignored, so an Integer of 5 leaves entityId unchanged.
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long)pk;
        }
    }

    public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        return this.entityId > 0;
    }

    // A loaded row may carry no discriminator value; the default keeps getEntityClass non-null,
    // and the instance is then marked as not transient.
    @PostLoad
    public void postLoad() {
        if (this.getEntityClass() == null) {
            this.setEntityClass("TelephoneNumberRowLockDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        this.isTransient = false;
    }

    // Clears the transient flag and fills in the end date and timestamps before JPA writes the
    // row.
    @PrePersist
    public void prePersist() {
        this.isTransient = false;
        this.populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        this.populateAttributes();
    }

    // The end date is filled first, then the audit timestamps.
    protected void populateAttributes() {
        this.populateTimeBound();
        this.populateTrackable();
    }

    // isDetached returns false while the flag is set, so these two checks never call each other in
    // a loop.
    public boolean isTransient() {
        if (this.isTransient) {
            return true;
        }
        if (this.isDetached() && this.entityVersion == 0) {
            return true;
        }
        return false;
    }

    // Persistent means managed: neither never-saved nor detached.
    public boolean isPersistent() {
        if (this.isTransient() || this.isDetached()) {
            return false;
        }
        return true;
    }

    // A transient object is never reported as detached; otherwise the answer comes from the JPA
    // helper, using the entity manager held by the base class.
    public boolean isDetached() {
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // A separate overload from the no-argument JPA prePersist above; it only switches off the
    // wrapper for the duration of the write.
    public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;
    }

    // Prepares the values of the row to be inserted: updateAttributeWithObject puts each value set
    // here into the event as well, so the insert carries it.
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("TelephoneNumberRowLockDAO");
        }
        // The literal is assigned unconditionally, so a subclass instance is still stored with
        // this class's discriminator value.
        this.entityClass = "TelephoneNumberRowLockDAO";
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }
        // With no user environment, the audit user fields keep whatever they already hold, and
        // createdDate comes only from populateTrackable.
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            // The creator is recorded only once: an existing createdUser leaves both the creator
            // and createdDate unchanged, while the last modifier is replaced on every insert.
            if (this.createdUser == null) {
                this.createdUser = userEnvironment.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnvironment.getUserName());
        }
        // The timestamp becomes now unless one already exists and the object is new or not dirty;
        // for example, a value set by the constructor is kept when isNew() returns true.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        if (this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if (this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if (this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
    }

    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    // Applies the same defaults as aboutToInsert, but changes only the object: nothing is pushed
    // into the event, and entityClass is left as it is.
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            if (this.createdUser == null) {
                this.createdUser = userEnvironment.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnvironment.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
    }

    // After a delete, isTransient() returns true again, so isPersistent() reports false.
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
    }

    // Merge, build and refresh all leave the instance treated as a loaded, non-transient row.
    public void postMerge(DescriptorEvent event) {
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

    // Guards against re-entry: a nested toString call made while one is already running gets the
    // short form.
    @Transient
    private boolean inToString = false;

    // The flag block lists, in order, persistent, transactional, detached, new and deleted, each
    // as T or F; for example, "TFFFF" is a persistent instance that is not transactional,
    // detached, new or deleted.
    public String toString() {
        char d;
        char t;
        char p;
        char n;
        if (!this.inToString) {
            this.inToString = true;
            p = this.isPersistent() ? (char)'T' : 'F';
            t = this.isTransactional() ? (char)'T' : 'F';
            d = this.isDetached() ? (char)'T' : 'F';
            n = this.isNew() ? (char)'T' : 'F';
            char dd = this.isDeleted() ? (char)'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            // A deleted instance reports only its oid and flags, with no field values.
            if (this.isDeleted()) {
                this.inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            this.getToString(builder);
            builder.append(" ]");
            this.inToString = false;
            return builder.toString();
        }
        this.inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

    // Appends the lock id, the creation audit fields and the validity dates, leaves out the
    // last-modified fields, and returns the whole builder text so far.
    protected String getToString(StringBuilder builder) {
        builder.append(" lockedEntityId=");
        builder.append(this.getLockedEntityId());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        return builder.toString();
    }

    public TimePeriod getValidFor() {
        // Built lazily from the current dates, and built again when they have changed since.
        if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            // The cached period is kept, but this entity is registered as its listener again on
            // every call.
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    // Stores the given period itself rather than a copy, registers this entity as its listener,
    // and then copies its dates into the fields.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        this.synchronizeDates();
    }

    // A null period clears the start date and opens the end at the max date; a period with a null
    // start or end does the same for that side only. Setters are called only when a value actually
    // changes.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            // A null end date stays null here; populateTimeBound fills it in later.
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else if (!validForStartDate.equals(this.getStartDate())) {
                this.setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }

    // A null end means open-ended and is stored as the max date.
    protected void populateTimeBound() {
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    // Assigns the fields directly, bypassing the date checks; the next prePersist or preUpdate
    // refills createdDate and lastModifiedDate through populateTrackable.
    public void resetTrackable() {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    // createdDate is set only when it is missing; lastModifiedDate follows the same
    // keep-or-refresh rule as aboutToInsert.
    protected void populateTrackable() {
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
