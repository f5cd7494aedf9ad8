/*
 * JPA entity for the IPv4AddressRowLock table, holding one row per locked entity id because
 * lockedEntityId is a unique column. It also carries audit fields (created and last-modified user
 * and date) and a validity window (startDate, endDate), which is mirrored as a transient
 * TimePeriod and kept in step with the two dates. JPA annotated callbacks and EclipseLink
 * DescriptorEvent methods drive two transient flags, isTransient and useWrapper, and fill in
 * default dates and users before rows are written. Identity comes from an oid built from the
 * runtime class name and the generated entityId, and equals and hashCode both rely on it. The copy
 * methods move column values, with Date objects cloned, onto another instance of this class.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.IPv4AddressRowLock;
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
 * Joined inheritance with a string ENTITYCLASS discriminator; the value "IPv4AddressRowLockDAO"
 * matches the literal that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "IPv4AddressRowLock")
@Table(name = "IPv4AddressRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("IPv4AddressRowLockDAO")
public class IPv4AddressRowLockDAO extends PersistentImpl implements IPv4AddressRowLock {

    private static final long serialVersionUID = 1l;

    /** The oid of this object. */
    @Transient
    protected String oid = null;
    /**
     * Not persisted, and created lazily by each accessor so it is never read while null.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Database-generated; 0 means not yet assigned, and in that case getOid returns null and
     * isEntityIdValid returns false.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;
    protected String entityClass;
    /**
     * Optimistic-lock counter; isTransient treats a detached instance still at version 0 as never
     * stored.
     */
    @Version
    protected int entityVersion;

    /**
     * Unique, so inserting a second row for the same locked entity id is rejected by the database.
     */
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
    /**
     * Defaults to the moment of construction, so a new instance starts valid from now.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    /**
     * Transient view over startDate and endDate, rebuilt by getValidFor whenever it no longer
     * matches them.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * True for a new instance; the load, persist, update, merge, build and refresh callbacks clear
     * it, and postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;

    /**
     * Set false by prePersist(event), aboutToUpdate and preDelete and back to true by the matching
     * post callbacks; only this class writes it.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Use isDirty(String fieldName) instead.
     * 
     * @deprecated
     * @param fieldName
     * @return the result of isDirty(fieldName)
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Returns true if the given attribute <code>fieldName</code>
     * has been changed since the entity has been attached to a persistence context.
     *
     * When the entity is detached, this method returns false.
     *
     * @param fieldName the name of the attribute to check
     * @return true if the attribute value has been changed, false otherwise
     */
    public boolean isDirty(String fieldName) {
        // A detached instance is never reported dirty, whatever its fields hold.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * This method does nothing.
     * @deprecated
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * populateAttributes runs here, so a fresh instance already has endDate at the max date,
     * createdDate set, and lastModifiedDate set to now, because lastModifiedDate starts null.
     */
    public IPv4AddressRowLockDAO() {
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal by oid string once both have one, otherwise by super.equals. The
        // oid contains the runtime class name, so a subclass instance with the same entityId is
        // not equal.
        if (obj instanceof IPv4AddressRowLockDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash moves from 0 to the oid's hash once entityId is assigned.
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
        // The constructor fills defaults first, then copyTo overwrites them; entityId,
        // entityVersion and entityClass are not copied, so the clone has no oid.
        IPv4AddressRowLockDAO obj = new IPv4AddressRowLockDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(IPv4AddressRowLockDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly false every column is copied; with it true only attributes named by
     * getDirtyAttributeNames are copied, and nothing at all when isDirty() is false.
     */
    public void copyTo(IPv4AddressRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        //
        //  If we are only interested in the attributes that have changed
        //  and nothing on this object has changed then we can safely return.
        //
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        // The map serves only as a membership lookup, with each dirty attribute name mapped to
        // itself.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        //
        //  If we only want to copy the changed attributes, then create
        //  a set of those attributes that will be copied.
        //
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            Iterator<String> it = dirtySet.iterator();
            while (it.hasNext()) {
                String dirtyAttribute = it.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied even in dirty-only mode, and setValidFor then pushes the period's
        // dates into the target's startDate and endDate. For example, if only "endDate" is dirty,
        // the target still takes the source's startDate here, before endDate is copied again
        // below.
        obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lockedEntityId") != null))) {
            obj.setLockedEntityId(getLockedEntityId());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            // Dates are cloned so the two instances never share a mutable Date; Strings are
            // immutable and are assigned as they are.
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        }
        // Extended attributes always replace the target's whole map, even in dirty-only mode;
        // putAll copies the references, not the values.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies every column unconditionally, but not validFor or extended attributes. The cast
     * throws ClassCastException for any other IPv4AddressRowLock implementation.
     */
    public void copyPrimitiveTypesTo(IPv4AddressRowLock target) {
        if (target == null) {
            return;
        }
        IPv4AddressRowLockDAO obj = (IPv4AddressRowLockDAO) target;
        obj.setLockedEntityId(getLockedEntityId());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
    }

    public void copyFKRelationsTo(IPv4AddressRowLock target) {
    }

    /**
     * Returns the entity interface.
     * @return the entity interface.
     */
    @Override
    public Class getEntityType() {
        return IPv4AddressRowLock.class;
    }

    /**
     * For example, "endDate" becomes "FIELD_NAME_endDate".
     */
    protected String getFieldName(String fieldName) {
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

    /**
     * Lazily created so that callers such as copyTo can clear and fill the target's map without a
     * null check.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Unchecked cast: a mismatched T shows up as a ClassCastException where the caller assigns
        // the result.
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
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

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // A date outside the min/max range is only logged at fatal level; it is still stored and
        // nothing is thrown. The other three date setters follow the same rule.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }

    @Override
    public String getOid() {
        // The oid is cached on first use, so a later setEntityId does not change it. For example,
        // entityId 42 gives "oracle.communications.platform.entity.impl.IPv4AddressRowLockDAO-42".
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }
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
        // Any non-Long key, an Integer included, is ignored and entityId is left unchanged.
        if (pk != null && pk instanceof Long) {
            entityId = (Long) pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded with a null discriminator get this class's value, and a loaded instance is
        // marked as no longer transient.
        if (getEntityClass() == null) {
            setEntityClass("IPv4AddressRowLockDAO");
        }

        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    @PrePersist
    public void prePersist() {
        // JPA callback; it refreshes the defaults so endDate and the tracking dates are set before
        // the insert.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Called from the constructor and the prePersist and preUpdate callbacks
     * to populate default values on some entity attributes.
     *
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // Transient if still flagged as such, or if it is detached but was never versioned by a
        // write.
        if (isTransient) {
            return true;
        }
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached, so both checks go through isDetached
        // and the persistence helper.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    /**
     * Determines whether this Persistent instance represents a detached instance; or,
     * in other words, if this instance was previously persisted and consequently represents
     * a row in the database; however, it is not attached to a persistence context.
     *
     * A transient instance is never reported as detached.
     */
    public boolean isDetached() {

        // Checked first so a transient instance never reaches the persistence manager lookup.
        if (isTransient) {
            return false;
        }

        // The detached decision is delegated to JpaEntityHelper, using this entity's own
        // persistence manager.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * Invoked before an entity is inserted.
     *
     * @param event
     */
    public void prePersist(DescriptorEvent event) {
        // EclipseLink insert callback, separate from the no-argument JPA prePersist above; here it
        // only clears useWrapper until postInsert.
        useWrapper = false;
    }

    /**
     * Invoked just before an entity is inserted.
     *
     * @param event
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("IPv4AddressRowLockDAO");
        }
        // Whatever value was there before, entityClass ends as this literal.
        entityClass = "IPv4AddressRowLockDAO";

        if (getEndDate() == null) {
            // At this stage EclipseLink has already built the insert row, so each value changed
            // here is also pushed into the row through updateAttributeWithObject.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // With no user environment, the user fields are left as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // createdUser is filled only once, and createdDate is reset to now together with it;
            // lastModifiedUser is overwritten on every insert.
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // lastModifiedDate becomes now if it was null, or if the instance is neither new nor
        // clean. An existing date is kept when isNew() is true or isDirty() is false.
        Date newLastModifiedDate = new Date();
        // Handle dirtyness - start
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // End - Handle dirtyness 

        // Push the tracking values into the row being inserted.
        if (lastModifiedDate != null) {
            // The tracking values set above reach the inserted row only through these calls.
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

    /**
     * Invoked immediately after an entity is inserted.
     *
     * @param event
     */
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Invoked before an entity is updated.
     *
     * @param event
     */
    public void preUpdate(DescriptorEvent event) {

        // Same defaults as aboutToInsert, but the values are only set on the object; nothing is
        // pushed through the event here.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        // Handle dirtyness - start
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // End - Handle dirtyness 
    }

    /**
     * Invoked just before an entity is updated.
     *
     * @param event
     */
    public void aboutToUpdate(DescriptorEvent event) {
        // Cleared during the update and restored in postUpdate.
        useWrapper = false;
    }

    /**
     * Invoked immediately after an entity is updated.
     *
     * @param event
     */
    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Invoked immediately before an entity is deleted. 
     *
     * @param event
     */
    public void preDelete(DescriptorEvent event) {
        // Cleared for the delete; postDelete restores it.
        useWrapper = false;
    }

    /**
     * Invoked immediately after an entity is deleted.
     *
     * @param event
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After a delete the instance counts as transient again, so isDetached and isPersistent
        // both return false.
        isTransient = true;
    }

    /**
     * Invoked immediately after an entity is merged.
     *
     * @param event
     */
    public void postMerge(DescriptorEvent event) {
        // A merged instance is treated as a stored entity again.
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Invoked immediately after a newly instantiated ORM entity is loaded from the database. 
     *
     * @param event
     */
    public void postBuild(DescriptorEvent event) {
        // Instances built from a database row start as non-transient.
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Invoked immediately after an entity is refreshed. 
     *
     * @param event
     */
    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Guards toString against re-entering itself while it is already building output.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // A re-entrant call takes the else branch and returns the short form with only the class
        // name and oid.
        if (!inToString) {
            inToString = true;
            // The five flags are appended in the order persistent, transactional, detached, new,
            // deleted, matching the "PTDND" label.
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();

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
            // A deleted instance stops after the flags and shows no attribute values.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            // The return value of getToString is ignored; only the builder contents are used.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * Appends the entity attributes to the given builder.
     * @param builder
     * @return the builder contents
     */
    protected String getToString(StringBuilder builder) {
        // lastModifiedDate and lastModifiedUser are not included in the output.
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
     * Returns the validFor attribute.
     * @return The value of validFor
     */
    @Override
    public TimePeriod getValidFor() {
        // Built lazily from the current dates, and built again when they have changed since.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            // The period is built from the current dates with this entity as its listener.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            // Set the listener
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Sets the validFor attribute.
     * @param validFor Value to set validFor to
     */
    public void setValidFor(TimePeriod validFor) {
        // Assigning a period, or null, immediately rewrites startDate and endDate to match it.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * A null period, or a null start in the period, clears startDate. A null end resets endDate to
     * the max date. For example, setValidFor(null) on an entity ending at some past date moves
     * endDate to the max date.
     */
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();

        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // Setters are called only when a value actually changes, which avoids repeated range
            // checks and logging.
            if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            if (validForEndDate == null) {
                if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    /**
     * A null endDate means open-ended and is stored as the max date.
     */
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Clears the four tracking fields directly, bypassing the setters' range checks. The next
     * populateTrackable refills createdDate and lastModifiedDate, while the users are refilled
     * only by aboutToInsert or preUpdate(event) when a user environment exists.
     */
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;

    }

    /**
     * Sets a value on the <code>createdDate</code> attribute if it is null.
     * Also sets a value on the lastModifiedDate attribute.
     *
     */
    protected void populateTrackable() {
        // createdDate is set once and kept on later calls.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        // Same rule as in aboutToInsert: the date is refreshed when it is missing, or when the
        // instance is neither new nor clean.
        Date newLastModifiedDate = new Date();
        // Handle dirtyness - start
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
