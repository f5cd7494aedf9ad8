/*
 * Persists a row lock for another entity, keyed by a unique locked entity id, with audit fields
 * (created and modified user and date) and a validity window (start and end date). JPA lifecycle
 * callbacks and the methods taking a DescriptorEvent switch two non-persistent flags, isTransient
 * and useWrapper, and fill in defaults such as the end date and audit values before rows are
 * written. Equality and hashing use an OID string built lazily from the class name and entityId.
 * The cached validFor TimePeriod and the start and end date fields are kept in step through
 * getValidFor, setValidFor and synchronizeDates. The copy methods duplicate field values onto
 * another instance, cloning each Date.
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
import oracle.communications.inventory.api.entity.FlowIdentifierRowLock;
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
 * This class is used for flow identifier row lock
 */
@InstantiationCopyPolicy
@Entity(name="FlowIdentifierRowLock")
@Table(name="FlowIdentifierRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("FlowIdentifierRowLockDAO")
public class FlowIdentifierRowLockDAO extends PersistentImpl implements FlowIdentifierRowLock {

    private static final long serialVersionUID = 1L;

    /**
     * The unique OID for this entity
     */
    @Transient
    protected String oid = null;

    /**
     * This entity's optional extended attributes
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Primary key
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="RowLockEntitySeqGen")
    protected long entityId;

    /**
     * Discriminator name of the entity class
     */
    protected String entityClass;

    /**
     * Entity Version
     */
    @Version
    protected int entityVersion;

    // The column is declared unique, so each locked entity id can appear in at most one row of
    // this table.
    @Column(unique = true)
    private long lockedEntityId;

    // Refreshed by populateTrackable, aboutToInsert and preUpdate under the same rule: set to now
    // when null, otherwise only when the entity is neither new nor clean.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    // Overwritten with the current user name in aboutToInsert and preUpdate whenever a
    // UserEnvironment is available.
    private String lastModifiedUser;

    // Filled with the current time when null; aboutToInsert and preUpdate also reset it to now
    // when they first assign createdUser.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    // Assigned directly from the UserEnvironment, without the setter, only while it is still null.
    private String createdUser;

    // Defaults to the moment the instance is built, so a fresh object starts its validity window
    // at construction time.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // A null end date is replaced with a maximum date by populateTimeBound, aboutToInsert and
    // preUpdate.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    // Cached period, not persisted; getValidFor rebuilds it from startDate and endDate whenever
    // they no longer match.
    @Transient
    private TimePeriod validFor;

    // True for a fresh instance; cleared by load, persist, update, remove, merge, build and
    // refresh callbacks, and set true again only by postDelete.
    @Transient
    protected boolean isTransient = true;

    // Set false by the pre-insert, pre-update and pre-delete descriptor events and back to true
    // after each write, load, merge, build or refresh.
    @Transient
    protected boolean useWrapper = true;

    /**
     * Check if the field is populated.
     * @param fieldName name of the field.
     * @return true if it is populated
     */
    @Deprecated
    public boolean isPopulated(final String fieldName) {
        // Kept only as an alias of isDirty.
        return isDirty(fieldName);
    }

    public boolean isDirty(final String fieldName) {
        // A detached instance reports every field as clean, so the inherited dirty check is never
        // reached for it.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    // Does nothing; fields cannot be marked unpopulated.
    @Deprecated
    public void unpopulate(final String fieldName) {
    }

    public FlowIdentifierRowLockDAO() {
        super();
        // A new instance leaves the constructor with endDate set to the maximum date and both
        // createdDate and lastModifiedDate set to now, because lastModifiedDate is still null
        // here.
        populateAttributes();
    }

    @Override
    public boolean equals(final Object obj) {
        // Only instances of this class or its subclasses can be equal; any other type returns
        // false.
        if (obj instanceof FlowIdentifierRowLockDAO) {
            final Persistent persistent = (Persistent)obj;
            // When either side has no OID yet (entityId 0), identity falls back to the inherited
            // equality.
            if (this.getOid() == null || persistent.getOid() == null) {
                return super.equals(obj);
            }
            // Both OIDs are class name, a dash and the entity id, so two loaded copies with
            // entityId 42 compare equal even if they are different objects.
            return this.getOid().toString().equals(persistent.getOid().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every unsaved instance hashes to 0, which stays consistent with equals because OID-based
        // equality only applies once both OIDs exist.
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
        // The copy passes through the constructor, so it gets fresh audit defaults before copyTo
        // overwrites them; entityId, entityVersion and the OID are not copied, so the clone has no
        // OID.
        final FlowIdentifierRowLockDAO obj = new FlowIdentifierRowLockDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(final FlowIdentifierRowLockDAO obj) {
        copyTo(obj, false);
    }

    // With dirtyFieldOnly false every field is copied; with true only fields named in the source's
    // dirty set are copied.
    public void copyTo(final FlowIdentifierRowLockDAO obj, final boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // If only dirty fields are wanted and nothing is dirty, the target is left untouched,
        // extended attributes included.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        // The map serves as a name lookup; a field is copied when its name maps to a non-null
        // value.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // validFor is copied even in dirty-only mode, and setValidFor on the target runs
        // synchronizeDates, which writes the period's start and end into the target's date fields.
        obj.setValidFor(getValidFor() != null ?
                    (TimePeriod)getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
            obj.setLockedEntityId(this.getLockedEntityId());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so source and target never share a mutable Date; Strings are shared
            // since they are immutable.
            obj.setLastModifiedDate(getLastModifiedDate() != null ?
                (Date)this.getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ?
                (Date)this.getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(getStartDate() != null ?
                (Date)this.getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ?
                (Date)this.getEndDate().clone() : null);
        }
        // Extended attributes are replaced as a whole and copied shallowly, so the values
        // themselves are shared with the source.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies the seven persistent value fields unconditionally, without validFor or extended
    // attributes; the cast throws ClassCastException for any other FlowIdentifierRowLock
    // implementation.
    public void copyPrimitiveTypesTo(final FlowIdentifierRowLock target) {
        if (target == null) {
            return;
        }
        final FlowIdentifierRowLockDAO obj = (FlowIdentifierRowLockDAO) target;
        obj.setLockedEntityId(this.getLockedEntityId());
        obj.setLastModifiedDate(getLastModifiedDate() != null ?
            (Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ?
            (Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setStartDate(getStartDate() != null ?
            (Date)this.getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ?
            (Date)this.getEndDate().clone() : null);
    }

    // No foreign-key relations exist on this entity, so there is nothing to copy.
    public void copyFKRelationsTo(final FlowIdentifierRowLock target) {
    }

    @Override
    public Class getEntityType() {
        return FlowIdentifierRowLock.class;
    }

    // Prefixes the name, so "endDate" becomes "FIELD_NAME_endDate".
    protected String getFieldName(final String fieldName) {
        final StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    // entityVersion is the @Version column the persistence provider uses for optimistic locking;
    // isTransient also treats version 0 on a detached instance as never written.
    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(final int entityVersion) {
        this.entityVersion = entityVersion;
    }

    // No-op; transient state is driven only by the lifecycle callbacks.
    public void makeTransient() {
    }

    // Created lazily and returned live, so callers that modify the returned map change this
    // entity's attributes directly.
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(final String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        // Returns null for an unknown name; the unchecked cast means a wrong type only fails with
        // ClassCastException where the caller assigns the result.
        return (T) this.extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(final String name, final Object value) {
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
    public void setLockedEntityId(final long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(final Date lastModifiedDate) {
        // Dates outside the range given by Utils.getMinDate and Utils.getMaxDate are logged at
        // fatal level but still stored; the same check appears in every date setter.
        final Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                new Object[]{"lastModifiedDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(final String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(final Date createdDate) {
        final Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                new Object[]{"createdDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(final String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * @return the startDate
     */
    public Date getStartDate() {
        return this.startDate;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(final Date startDate) {
        final Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                new Object[]{"startDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(final Date endDate) {
        final Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                new Object[]{"endDate", maxDate});
        }
        final Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }

    @Override
    public String getOid() {
        // Once built the OID is cached, so a later setEntityId does not change it.
        if (oid != null) {
            return oid;
        }
        // A zero id returns null without caching, so the OID is built on the first call after an
        // id is assigned; entityId 42 gives the class name followed by "-42".
        if (this.entityId == 0) {
            return null;
        }
        oid = this.getClass().getName() + "-" + this.entityId;
        return oid;
    }

    @Override
    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(final long entityId) {
        this.entityId = entityId;
    }

    // The primary key is the entity id boxed as a Long.
    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(final Object pk) {
        // Only a Long is accepted; null, an Integer or any other type leaves entityId unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long)pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(final String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Generated ids are positive, so 0 (unsaved) and negatives are both invalid.
        return (this.entityId > 0);
    }

    /**
     * Post load method, resets attributes.
     */
    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator value get this class's own name.
        if (getEntityClass() == null) {
            setEntityClass("FlowIdentifierRowLockDAO");
        }
        this.useWrapper = true;
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        this.isTransient = false;
    }

    @PrePersist
    public void prePersist() {
        this.isTransient = false;
        // Defaults are applied again just before the first write, so an instance whose dates were
        // cleared after construction still gets an end date and audit dates.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        populateAttributes();
    }

    /**
     * Populate time bound and trackable attributes.
     */
    protected void populateAttributes() {
        // The time bound runs first so endDate is never null by the time audit dates are handled.
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // The flag alone decides for never-saved instances; otherwise a detached object whose
        // version is still 0 was never written and also counts as transient.
        if (isTransient) {
            return true;
        }
        if (this.isDetached() && this.entityVersion == 0) {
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
        return true;
    }

    public boolean isDetached() {
        // Transient instances are never detached, which also skips the entity manager lookup and
        // keeps isTransient from recursing through here.
        if (isTransient) {
            return false;
        }
        // Detachment is decided by JpaEntityHelper against the entity manager this instance holds.
        final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(final boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(final DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void aboutToInsert(final DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("FlowIdentifierRowLockDAO");
        }
        // The discriminator is forced to this class's name before every insert, whatever value it
        // held.
        this.entityClass = "FlowIdentifierRowLockDAO";
        // The default end date is also pushed into the event, so the row being inserted carries it
        // as well as the object.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        final UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            // createdUser and createdDate are assigned together, only the first time a user is
            // known, replacing the creation date set in the constructor.
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnvironment.getUserName());

        }
        // Example: a new entity whose lastModifiedDate is already set keeps it; a loaded, modified
        // entity gets now; a loaded, unmodified one keeps its old value.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        // Each non-null audit value is written into the event, so the values set during this
        // callback reach the inserted row.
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
    }

    public void postInsert(final DescriptorEvent event) {
        this.useWrapper = true;
    }

    // Applies the same end-date and audit defaults as aboutToInsert but leaves the discriminator
    // alone and does not push values into the event.
    public void preUpdate(final DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        final UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnvironment.getUserName());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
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

    public void aboutToUpdate(final DescriptorEvent event) {
        this.useWrapper = false;
    }

    public void postUpdate(final DescriptorEvent event) {
        this.useWrapper = true;
    }

    public void preDelete(final DescriptorEvent event) {
        this.useWrapper = false;
    }

    // After a delete the instance is treated as transient again, so isPersistent returns false.
    public void postDelete(final DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
    }

    public void postMerge(final DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postBuild(final DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    public void postRefresh(final DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // The five letters follow the order in the " !PTDND!=" label: persistent,
            // transactional, detached, new, deleted; "TFFFF" means persistent only.
            final char persistentFlag = (isPersistent() ? 'T' : 'F');
            final char transactionalFlag = (isTransactional() ? 'T' : 'F');
            final char detachedFlag = (isDetached() ? 'T' : 'F');
            final char newFlag = (isNew() ? 'T' : 'F');
            final char deletedFlag = (isDeleted() ? 'T' : 'F');
            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            // A deleted entity stops after the flags and omits its version and field values.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    // The last-modified user and date are left out of the description.
    protected String getToString(final StringBuilder builder) {
        builder.append(" lockedEntityId=");
        builder.append(getLockedEntityId());

        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        return builder.toString();
    }

    /**
     * Get the validFor time period of this entity, built from the
     * startDate and endDate attributes when not yet set or when they have changed.
     *
     * @return TimePeriod
     */
    @Override
    public TimePeriod getValidFor() {
        // A new period is built when none is cached or when hasDates reports it no longer matches
        // the current start and end; otherwise the cached one is registered with this entity as
        // listener again.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Set the value on validFor.
     *
     * The startDate and endDate attributes are synchronized with the
     * given time period.
     *
     * @param value the value to set
     */
    public void setValidFor(final TimePeriod value) {
        // The period is stored before synchronizeDates runs, since that method reads it to update
        // the date fields.
        this.validFor = value;
        if (value != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    private void synchronizeDates() {
        // Example: a period starting 1 January with no end sets startDate to 1 January and endDate
        // to the maximum date; a null period clears startDate and also sets the maximum end.
        final Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            // Setters are called only when the value actually differs, so unchanged dates are not
            // reassigned.
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null &&
                !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            final Date validForStartDate = validFor.getStartDate();
            final Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if (getEndDate() != null &&
                    !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        // Only a null end date is filled; an explicit end date is kept.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Clears the audit fields directly, bypassing the range checks; populateTrackable,
        // aboutToInsert or preUpdate fill them again on the next write.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // Only a missing creation date is filled, so one already set is never moved.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        // Same rule as the descriptor events: a null date becomes now; a set date is refreshed
        // only when the entity is neither new nor clean.
        if (getLastModifiedDate() != null) {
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
