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
import oracle.communications.inventory.api.entity.NetworkRowLock;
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
 * JPA entity for one row lock, keyed uniquely by lockedEntityId and stored with joined inheritance
 * under the discriminator "NetworkRowLockDAO". Two sets of callbacks keep its state: the JPA
 * annotations and the EclipseLink DescriptorEvent methods. Both maintain the isTransient and
 * useWrapper flags and stamp the audit fields, so a change to one set usually needs the matching
 * change in the other.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkRowLock")
@Table(name = "NetworkRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("NetworkRowLockDAO")
public class NetworkRowLockDAO extends PersistentImpl implements NetworkRowLock {

    private static final long serialVersionUID = 1L;

    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;

    protected String entityClass;

    @Version
    protected int entityVersion;

    /**
     * The id of the locked entity. Uniquely identifies a row to be locked.
     */
    @Column(unique = true)
    private long lockedEntityId;

    /**
     * The date and time of the last modification to this row. Updated when changes are made to the row.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    /**
     * The name of the user responsible for the last modification to this row. Updated when changes are made to the
     * row.
     */
    private String lastModifiedUser;

    /**
     * The date and time that this row was created. Set once when the row is created using the time of creation.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /**
     * The name of the user responsible for creating this row. Set once when the row is created using the current user
     * id.
     */
    private String createdUser;

    /**
     * The start date/time of this row's validity.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * The end date/time of this row's validity. Defaults to the maximum date when not set.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Transient
    private TimePeriod validFor;

    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    /**
     * Returns true if this field is 'dirty'.
     * <p>
     * @param fieldName
     * the name of the field to check
     * @return
     * true if field is dirty
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Same as isDirty; kept only for older callers.
        return isDirty(fieldName);
    }

    /**
     * Returns true if this field is 'dirty'. Always false while detached.
     * <p>
     * @param fieldName
     * the name of the field to check
     * @return
     * true if field is dirty
     */
    public boolean isDirty(String fieldName) {
        // Detached objects report no dirty fields without consulting change tracking.
        if (isDetached()) {
            return false;
        }
        
        return isDirty(this, fieldName);
    }

    /**
     * Has no effect.
     * <p>
     * @param fieldName
     * the field name (ignored)
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public NetworkRowLockDAO() {
        // A new instance starts with endDate at the maximum date and createdDate and
        // lastModifiedDate at now. Because lastModifiedDate is still null at this point,
        // populateTrackable does not call isNew from the constructor.
        populateAttributes();
    }

    public boolean equals(Object obj) {
        if (obj instanceof NetworkRowLockDAO) {
            Persistent persistent = (Persistent) obj;
            // An entity without an oid falls back to the superclass comparison.
            if (getOid() == null || persistent.getOid() == null) {
                return super.equals(obj);
            }

            // The oid string includes the runtime class name, so instances of different classes
            // with the same entityId are not equal.
            return getOid().toString().equals(persistent.getOid().toString());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The hash is 0 until entityId is set and then becomes the oid's hash. An instance placed
        // in a hash-based collection before it gets an id hashes differently afterwards.
        if (getOid() == null) {
            return 0;
        }

        return getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public Object clone() {
        NetworkRowLockDAO obj = new NetworkRowLockDAO();
        copyTo(obj);

        return obj;
    }

    public void copyTo(NetworkRowLockDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(NetworkRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        // In dirty-only mode with nothing dirty, nothing is copied at all, including validFor and
        // the extended attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied even in dirty-only mode. getValidFor never returns null, because it
        // builds a period from the dates. setValidFor on the target then resynchronizes the
        // target's startDate and endDate from that period, before the per-field date copies below
        // run.
        obj.setValidFor((getValidFor() != null ? (TimePeriod) getValidFor().clone() : null));

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
            obj.setLockedEntityId(getLockedEntityId());
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so the target can change them without touching this object. Strings
            // are immutable and are shared.
            obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser((getLastModifiedUser() != null ? (String) getLastModifiedUser() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser((getCreatedUser() != null ? (String) getCreatedUser() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate((getStartDate() != null ? (Date) getStartDate().clone() : null));
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate((getEndDate() != null ? (Date) getEndDate().clone() : null));
        }

        // Extended attributes replace the target's map in both modes. Only the map entries are
        // copied; the value objects are shared with the source.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies every persisted field unconditionally, but not validFor or the extended attributes.
    // The target must be a NetworkRowLockDAO, or the cast fails.
    public void copyPrimitiveTypesTo(NetworkRowLock target) {
        if (target == null) {
            return;
        }

        NetworkRowLockDAO obj = (NetworkRowLockDAO) target;

        obj.setLockedEntityId(getLockedEntityId());
        obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null));
        obj.setLastModifiedUser((getLastModifiedUser() != null ? (String) getLastModifiedUser() : null));
        obj.setCreatedDate((getCreatedDate() != null ? (Date) getCreatedDate().clone() : null));
        obj.setCreatedUser((getCreatedUser() != null ? (String) getCreatedUser() : null));
        obj.setStartDate((getStartDate() != null ? (Date) getStartDate().clone() : null));
        obj.setEndDate((getEndDate() != null ? (Date) getEndDate().clone() : null));
    }

    public void copyFKRelationsTo(NetworkRowLock target) {

    }

    public Class getEntityType() {
        return oracle.communications.inventory.api.entity.NetworkRowLock.class;
    }

    protected String getFieldName(String fieldName) {
        // For example, "endDate" gives "FIELD_NAME_endDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    @SuppressWarnings("rawtypes")
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return extendedAttributes;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getExtendedAttribute(String name) {
        // Even a read creates the map, so getExtendedAttributes never returns null afterwards.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return (T) extendedAttributes.get(name);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return extendedAttributes.put(name, value);
    }

    /**
     * Retrieves the lockedEntityId.
     * <p>
     * <p>
     * The description of lockedEntityId is:
     * <p>
     * The id of the locked entity. Uniquely identifies a row to be locked.
     * 
     * @return lockedEntityId
     */
    public long getLockedEntityId() {
        return lockedEntityId;
    }

    /**
     * Changes the lockedEntityId to the indicated value.
     * <p>
     * <p>
     * The description of lockedEntityId is:
     * <p>
     * The id of the locked entity. Uniquely identifies a row to be locked.
     * 
     * @param lockedEntityId
     * the lockedEntityId
     */
    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }

    /**
     * Retrieves the lastModifiedDate.
     * <p>
     * <p>
     * The description of lastModifiedDate is:
     * <p>
     * The date and time of the last modification to this row. Updated when changes are made to the row.
     *
     * @return lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Changes the lastModifiedDate to the indicated value.
     * <p>
     * <p>
     * The description of lastModifiedDate is:
     * <p>
     * The date and time of the last modification to this row. Updated when changes are made to the row.
     *
     * @param lastModifiedDate
     * the lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // A date outside the min/max range is only logged at fatal level. The value is still
        // stored and no exception is thrown.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass())
                .fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass())
                .fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Retrieves the lastModifiedUser.
     * <p>
     * <p>
     * The description of lastModifiedUser is:
     * <p>
     * The name of the user responsible for the last modification to this row. Updated when changes are made to the row.
     *
     * @return lastModifiedUser
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Changes the lastModifiedUser to the indicated value.
     * <p>
     * <p>
     * The description of lastModifiedUser is:
     * <p>
     * The name of the user responsible for the last modification to this row. Updated when changes are made to the row.
     *
     * @param lastModifiedUser
     * the lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Retrieves the createdDate.
     * <p>
     * <p>
     * The description of createdDate is:
     * <p>
     * The date and time that this row was created. Set once when the row is created using the time of creation.
     *
     * @return createdDate
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Changes the createdDate to the indicated value.
     * <p>
     * <p>
     * The description of createdDate is:
     * <p>
     * The date and time that this row was created. Set once when the row is created using the time of creation.
     *
     * @param createdDate
     * the createdDate
     */
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass())
                .fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass())
                .fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }

        this.createdDate = createdDate;
    }

    /**
     * Retrieves the createdUser.
     * <p>
     * <p>
     * The description of createdUser is:
     * <p>
     * The name of the user responsible for creating this row. Set once when the row is created using the current user
     * id.
     *
     * @return createdUser
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Changes the createdUser to the indicated value.
     * <p>
     * <p>
     * The description of createdUser is:
     * <p>
     * The name of the user responsible for creating this row. Set once when the row is created using the current user
     * id.
     *
     * @param createdUser
     * the createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Retrieves the startDate.
     * <p>
     * <p>
     * The description of startDate is:
     * <p>
     * The start date/time of this row's validity.
     * 
     * @return startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Changes the startDate to the indicated value.
     * <p>
     * <p>
     * The description of startDate is:
     * <p>
     * The start date/time of this row's validity.
     * 
     * @param startDate
     * the startDate
     */
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass())
                .fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass())
                .fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }

        this.startDate = startDate;
    }

    /**
     * Retrieves the endDate.
     * <p>
     * <p>
     * The description of endDate is:
     * <p>
     * The end date/time of this row's validity. Defaults to the maximum date when not set.
     * 
     * @return endDate
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Changes the endDate to the indicated value.
     * <p>
     * <p>
     * The description of endDate is:
     * <p>
     * The end date/time of this row's validity. Defaults to the maximum date when not set.
     * 
     * @param endDate
     * the endDate
     */
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass())
                .fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass())
                .fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }

        this.endDate = endDate;
    }

    public String getOid() {
        if (oid != null) {
            return oid;
        }

        // An id of 0 means no id has been assigned yet. Nothing is cached, so a later call can
        // still build the oid.
        if (entityId == 0) {
            return null;
        }

        // The oid is built once, on first use after an id exists, and then cached. For example,
        // entityId 42 gives "oracle.communications.platform.entity.impl.NetworkRowLockDAO-42". A
        // later setEntityId does not change a cached oid.
        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return Long.valueOf(entityId);
    }

    public void setPrimaryKey(Object pk) {
        // Any key that is not a Long is ignored without error; for example, Integer 5 leaves
        // entityId unchanged.
        if (pk == null || !(pk instanceof Long)) {
            return;
        }

        this.entityId = ((Long) pk).longValue();
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // Generated ids are positive. 0 is the default of an unsaved object.
    public boolean isEntityIdValid() {
        return (entityId > 0);
    }

    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("NetworkRowLockDAO");
        }

        // An object loaded from the database is never transient.
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // The end date and audit dates are filled just before each write, so a stored row always
        // has them.
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    public boolean isTransient() {
        // isTransient stays true until a load, persist, update, remove, merge, build or refresh
        // callback clears it. A detached copy whose version is still 0 is also reported as
        // transient.
        if (isTransient) {
            return true;
        }

        if (isDetached() && (entityVersion == 0)) {
            return true;
        }

        return false;
    }

    public boolean isPersistent() {
        if (isTransient() || isDetached()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isDetached() {
        // A transient object is never detached, so the persistence manager lookup is skipped.
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // useWrapper is false between the pre and post events of each insert, update and delete, and
    // is restored to true afterwards.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("NetworkRowLockDAO");
        }
        // The discriminator value is forced on every insert, whatever value was set before.
        entityClass = "NetworkRowLockDAO";

        // An open-ended row is stored with the maximum date, never with a null end date.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            // createdUser and createdDate are filled only once, together. lastModifiedUser is
            // overwritten on every insert. With no user environment, neither user field is
            // touched.
            if (createdUser == null) {
                createdUser = userEnv.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnv.getUserName());
        }

        // lastModifiedDate is set to now when it is empty. Otherwise it is kept for a new object
        // and refreshed only for an existing object that has dirty fields.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // These fields were assigned directly on the object during this event. Each one is pushed
        // into the row being inserted here; without this, values set in aboutToInsert would not
        // reach the insert statement.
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

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            if (createdUser == null) {
                createdUser = userEnv.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnv.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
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

    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After a delete the object counts as transient again.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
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

    public String toString() {
        // The flag stops recursion if building the text re-enters toString. A nested call returns
        // only the short form with the class and oid.
        if (!inToString) {
            inToString = true;
            // The five letters after "!PTDND!=" are persistent, transactional, detached, new and
            // deleted, in that order. For example, "TTFFF" is a persistent, transactional object.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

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
        return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    protected String getToString(StringBuilder builder) {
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

    public TimePeriod getValidFor() {
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            // The period is built from the current dates and cached until they change.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            // The listener is re-registered on every call, so a period copied in from another
            // object reports back to this one.
            validFor.setListener(this);
        }

        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;

        if (validFor != null) {
            validFor.setListener(this);
        }

        synchronizeDates();
    }

    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();

        // No period means no start date and an open end. A non-null end date is reset to the
        // maximum date, but a null end date stays null here; populateTimeBound fills it later.
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }

            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            // Each date is written only when it differs, so unchanged fields are not rewritten
            // through the setters.
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }

            // A period with no end maps to the maximum date, matching the default in
            // populateTimeBound.
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    // Clearing all four audit fields makes the next persist or insert stamp creation and
    // modification afresh.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // Only the creation date is stamped here. createdUser comes from the user environment in
        // aboutToInsert or preUpdate.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else {
                if (!isDirty()) {
                    newLastModifiedDate = null;
                }
            }
        }

        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
