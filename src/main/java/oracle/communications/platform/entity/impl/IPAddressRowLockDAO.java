/*
 * Maps a database row that records a lock on one other entity, identified by a unique
 * lockedEntityId, together with audit fields (created and last-modified user and date) and a
 * validity window of start and end dates. JPA callbacks and EclipseLink descriptor event methods
 * move the transient-state and useWrapper flags through each load, insert, update, delete, merge
 * and refresh, and fill defaults before writing: an end date of Utils.getMaxDate(), the creation
 * date, the last-modified date and users from the current UserEnvironment. The validFor TimePeriod
 * mirrors startDate and endDate: setValidFor pushes the period's dates into the fields, and
 * getValidFor rebuilds the period whenever the fields have drifted from it. Identity rests on an
 * oid string built from the runtime class name and the generated entityId, which equals and
 * hashCode compare.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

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
import oracle.communications.inventory.api.entity.IPAddressRowLock;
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

@InstantiationCopyPolicy
@Entity(name = "IPAddressRowLock")
@Table(name = "IPAddressRowLock")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value = "IPAddressRowLockDAO")
public class IPAddressRowLockDAO
        extends PersistentImpl
        implements IPAddressRowLock {

    private static final long serialVersionUID = 1L;
    // Cached identity string, built lazily by getOid once entityId is non-zero and kept afterwards
    // even if setEntityId changes the id.
    @Transient
    protected String oid = null;
    // Lazily created by each accessor, so callers never see null; it is not persisted, and copyTo
    // replaces the target's contents with this map's entries.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Assigned by a database identity column; 0 means no id yet, so getOid returns null and
    // isEntityIdValid returns false.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;
    // Discriminator value, forced to "IPAddressRowLockDAO" on load when absent and on every
    // insert.
    protected String entityClass;
    // Optimistic-lock version; isTransient treats a detached instance still at version 0 as one
    // that was never stored.
    @Version
    protected int entityVersion;
    // Unique column, so at most one row can lock a given entity id; a second insert with the same
    // value fails on the constraint.
    @Column(unique = true)
    private long lockedEntityId;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    @Transient
    private TimePeriod validFor;
    // True from construction until a load, persist, update, remove, merge, build or refresh
    // callback clears it; postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;
    // Cleared between the pre and post descriptor events of insert, update and delete, and true at
    // all other times.
    @Transient
    protected boolean useWrapper = true;

    /**
     * Checks if the field is dirty in the transaction.
     *
     * @param fieldName name of the field.
     * @return true, if the field is modified in the transaction
     * @deprecated use {@link #isDirty(String)}.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached instance reports false without consulting change tracking; otherwise the check
    // goes to the inherited two-argument isDirty.
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing.
     *
     * @param fieldName
     * @deprecated
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    // populateAttributes runs here, so a fresh instance already has endDate at the maximum date
    // and both createdDate and lastModifiedDate set to now; lastModifiedDate is still null at this
    // point, so isNew is never consulted.
    public IPAddressRowLockDAO() {
        populateAttributes();
    }


    @Override
    public boolean equals(Object obj) {
        // Two instances with entityId 42 both yield the oid "<class name>-42" and are equal even
        // when they are separate objects; if either side has no oid yet, the superclass comparison
        // decides.
        if (obj instanceof IPAddressRowLockDAO) {
            Persistent persistent = (Persistent)obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash stays 0 until an id is assigned and then becomes the oid's hash, so it changes
        // once the first insert generates entityId.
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
        // The new instance gets constructor defaults, which copyTo then overwrites; entityId,
        // entityVersion, entityClass and oid are not copied, so the clone has no identity.
        IPAddressRowLockDAO obj = new IPAddressRowLockDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(IPAddressRowLockDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(IPAddressRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode, a clean source copies nothing at all, not even validFor or extended
        // attributes.
        if ((dirtyFieldOnly == true) && (isDirty() == false)) {
            return;
        }
        java.util.Set<String> dirtySet = null;
        // Dirty attribute names are indexed by name so each field below can check membership; in a
        // full copy the map stays empty and is never read.
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly == true) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // getValidFor never returns null, so the target always receives a clone of this period,
        // and its setValidFor aligns the target's start and end dates with that period even in
        // dirty-only mode.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
        if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("lockedEntityId") != null))) {
            obj.setLockedEntityId(this.getLockedEntityId());
        }
        if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("lastModifiedDate") != null))) {
            // Dates are mutable, so each is cloned to keep the target from sharing this instance's
            // Date; Strings are immutable and are passed as they are.
            obj.setLastModifiedDate(
                    getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        }
        if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);
        }
        if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        }
        if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : null);
        }
        if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        }
        if ((dirtyFieldOnly == false) || ((dirtyFieldOnly == true) && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        }


        // Extended attributes are replaced wholesale in both modes; putAll shares the value
        // objects rather than copying them.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(IPAddressRowLock target) {
        if (target == null) {
            return;
        }
        // Casting means any IPAddressRowLock implementation other than this class throws
        // ClassCastException; every column field is copied unconditionally, but validFor and
        // extended attributes are not.
        IPAddressRowLockDAO obj = (IPAddressRowLockDAO)target;
        obj.setLockedEntityId(this.getLockedEntityId());
        obj.setLastModifiedDate(
                getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : null);
        obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
    }

    // The entity holds no relation fields, so there is nothing to copy.
    public void copyFKRelationsTo(IPAddressRowLock target) {
    }

    @Override
    public Class getEntityType() {
        return IPAddressRowLock.class;
    }

    protected String getFieldName(String fieldName) {
        // For example, "lockedEntityId" becomes "FIELD_NAME_lockedEntityId".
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


    // Returns the live map, not a copy, so changes made through it affect this entity directly.
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        Object result = this.extendedAttributes.get(name);
        // The cast is unchecked, so a type mismatch surfaces as a ClassCastException at the
        // caller's assignment, not here.
        return (T)result;
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under the name, or null if there was none.
        return this.extendedAttributes.put(name, value);
    }


    @Override
    public long getLockedEntityId() {
        return lockedEntityId;
    }

    @Override
    public void setLockedEntityId(long value) {
        this.lockedEntityId = value;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date value) {
        // Values outside the range from Utils.getMinDate() to Utils.getMaxDate() are logged as
        // fatal but still stored; the bounds themselves pass, because after and before are strict
        // comparisons.
        Date maxDate = Utils.getMaxDate();
        if ((value != null) && (value.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((value != null) && (value.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = value;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String value) {
        this.lastModifiedUser = value;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date value) {
        // Same range check and logging as setLastModifiedDate; the value is stored regardless.
        Date maxDate = Utils.getMaxDate();
        if ((value != null) && (value.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((value != null) && (value.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = value;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String value) {
        this.createdUser = value;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date value) {
        // Same range check as the other date setters; the value is stored even when it is out of
        // range.
        Date maxDate = Utils.getMaxDate();
        if ((value != null) && (value.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((value != null) && (value.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = value;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date value) {
        // Same range check as the other date setters; setting exactly the maximum date, as the
        // callbacks do, logs nothing.
        Date maxDate = Utils.getMaxDate();
        if ((value != null) && (value.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((value != null) && (value.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = value;
    }

    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        // Nothing is cached while the id is 0, so the oid appears as soon as an id is assigned;
        // the runtime class name is used, so a subclass instance with id 42 gets its own class
        // name followed by "-42".
        if (entityId == 0) return null;
        oid = getClass().getName() + "-" + entityId;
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
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only Long keys are accepted; null or another type, such as Integer 5, is silently
        // ignored.
        if ((pk == null) || !(pk instanceof Long)) return;
        this.entityId = (Long)pk;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        return this.entityId > 0;
    }


    /**
     * callback for eclipselink
     */
    @PostLoad
    public void postLoad() {
        // Rows read without a discriminator are labelled with this class; a loaded instance is no
        // longer transient and uses the wrapper.
        if (this.getEntityClass() == null) {
            this.setEntityClass("IPAddressRowLockDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }


    /**
     * callback for eclipselink
     */
    @PreRemove
    public void preRemove() {
        this.isTransient = false;
    }


    /**
     * callback for eclipselink
     */
    @PrePersist
    public void prePersist() {
        // Clearing the flag first means isNew and isDirty inside populateTrackable see a
        // non-transient entity.
        this.isTransient = false;

        populateAttributes();
    }

    /**
     * callback for eclipselink
     */
    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;

        populateAttributes();
    }


    protected void populateAttributes() {
        // The end date is filled before the audit dates; the two steps touch separate fields.
        populateTimeBound();
        populateTrackable();
    }


    @Override
    public boolean isTransient() {
        // isDetached returns false while the flag is set, so the second test only runs for
        // instances that have passed through a persistence callback.
        if (this.isTransient) {
            return true;
        }
        if (isDetached() && (this.entityVersion == 0)) {
            return true;
        }
        return false;
    }


    @Override
    public boolean isPersistent() {
        // True only for a managed instance that is neither transient nor detached.
        if (isTransient() || isDetached()) {
            return false;
        }
        return true;
    }

    public boolean isDetached() {
        // A never-stored object counts as not detached; for the others, the answer comes from the
        // entity manager held by the base class.
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // An EclipseLink descriptor event, separate from the JPA prePersist() callback above; it only
    // clears useWrapper for the duration of the insert.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    // Changes to the object at this stage are not written unless they are also pushed into the row
    // through updateAttributeWithObject, which is why each filled value below is sent to the
    // event.
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("IPAddressRowLockDAO");
        }
        this.entityClass = "IPAddressRowLockDAO";
        if (getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // With no user environment the user fields are left as they are; otherwise the creator is
        // set once, together with a new createdDate, and the last modifier is always the current
        // user.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        // lastModifiedDate becomes now when it is null, or when it is set and the entity is
        // neither new nor clean; a set date on a new or unchanged entity is kept.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        // Only non-null audit values are pushed into the insert row; a null one leaves the row
        // value as it is.
        if (this.lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        if (this.createdUser != null)
            event.updateAttributeWithObject("createdUser", createdUser);
        if (this.createdDate != null)
            event.updateAttributeWithObject("createdDate", createdDate);
        if (this.lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Follows the same defaulting as aboutToInsert but changes only the object, sending nothing to
    // the event row and leaving entityClass as it is.
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // A deleted entity is marked transient again, so isTransient returns true and isDetached
    // returns false afterwards.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }


    // callbacks for creating wrapper
    public void postMerge(DescriptorEvent event) {
        // Instances produced by merge, build or refresh come from the database, so they are marked
        // non-transient and use the wrapper.
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (inToString == false) {
            inToString = true;
            // The five letters follow the !PTDND! label: persistent, transactional, detached, new,
            // deleted; a managed clean row could print "TFFFF".
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p).append(t).append(d).append(n).append(dd);
            // A deleted entity stops after the flags, so its field values are never printed.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            this.getToString(builder);
            builder.append(" ]");

            inToString = false;
            return builder.toString();
        } else {
            // The nested path resets the guard, leaving it false by the time the outer call
            // finishes.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

    }

    // Appends the lock target, creation audit fields and validity dates; the last-modified fields
    // are left out.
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


    /**
     * Get the effective time period for this entity.
     *
     * @return the time period
     */
    @Override
    public TimePeriod getValidFor() {
        // The cached period is rebuilt whenever its dates no longer match startDate and endDate,
        // for example after a direct setEndDate; otherwise it is rebound to this listener, so the
        // result is never null.
        if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Set the effective time period for this entity.
     *
     * @param validFor the effective time period for this entity
     */
    public void setValidFor(TimePeriod validFor) {
        // Passing null clears the period, and synchronizeDates then sets startDate to null and
        // endDate to the maximum date.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }


    // Each setter is called only when the value actually differs, which avoids repeated range
    // logging; an endDate that is null stays null when the period has no end, and
    // populateTimeBound fills it later.
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (this.getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else {
                // For example, a period starting at S with no end sets startDate to S and moves
                // any non-maximum endDate to the maximum date.
                if (!validForStartDate.equals(this.getStartDate())) {
                    this.setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(this.getEndDate())) {
                    this.setEndDate(validForEndDate);
                }
            }
        }
    }

    // Runs on construction, persist and update, so any stored endDate is at worst the maximum
    // date.
    protected void populateTimeBound() {
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }


    public void resetTrackable() {
        // The fields are cleared directly, bypassing the setters, so nothing is range-checked or
        // logged; the next populateTrackable or insert fills them again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }


    protected void populateTrackable() {
        // The creation date is set only once; later calls leave an existing value untouched.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new Date());
        }

        // Same rule as in the descriptor events: null becomes now, and a set date advances only
        // when the entity is neither new nor clean.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
