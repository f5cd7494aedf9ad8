/*
 * Persists one row-lock record per locked entity id, holding audit users and dates and a validity
 * period whose start and end dates can also be read and written as a TimePeriod. Construction and
 * the JPA and EclipseLink lifecycle callbacks fill in defaults: an open-ended end date, created
 * and last-modified dates and users. A transient flag, cleared or set by those callbacks, works
 * with the entity manager lookup in isDetached to decide isTransient, isPersistent and isDetached.
 * Copy helpers move column values between instances, either all of them or only the attributes
 * reported dirty.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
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
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivityRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

//CHECKSTYLE:OFF
@InstantiationCopyPolicy
@Entity(name = "PacketNetworkAccessConnectivityRowLock")
@Table(name = "PNAccessConnectivityRowLock")
@Customizer(value = oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = javax.persistence.DiscriminatorType.STRING, length = 255)
@EntityListeners(value = oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("PacketNetworkAccessConnectivityRowLockDAO")
public class PacketNetworkAccessConnectivityRowLockDAO extends PersistentImpl implements PacketNetworkAccessConnectivityRowLock {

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
    @Column(unique = true)
    private long lockedEntityId;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
    private String createdUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;
    @Transient
    private TimePeriod validFor;
    @Transient
    protected boolean isTransient = true;

    /**
     * Determines whether or not attribute has been populated.
     *
     * @deprecated Replaced by {@link #isDirty(java.lang.String) isDirty}
     * @param fieldName attribute name
     * @return TRUE if populated else FALSE
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Determines whether an attribute is dirty.
     *
     * @param fieldName attribute name
     * @return TRUE if the attribute has unsaved changes else FALSE
     */
    public boolean isDirty(String fieldName) {
        // A detached instance always reports no unsaved changes, without asking the superclass
        // change tracking.
        if (isDetached()) {
            return false;
        }
        return super.isDirty(this, fieldName);
    }

    /**
     * Unpopulates an attribute.
     *
     * @deprecated Has no effect.
     * @param fieldName attribute name
     */
    @Deprecated
    public void unpopulate(String fieldName) {
        //nop
    }

    public PacketNetworkAccessConnectivityRowLockDAO() {
        // Fills defaults at once: endDate becomes the max date, and createdDate and
        // lastModifiedDate become now. Because lastModifiedDate is still null here,
        // populateTrackable sets it without calling isNew or isDirty.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PacketNetworkAccessConnectivityRowLockDAO) {
            Persistent persistent = (Persistent) obj;
            // Two instances with ids compare by oid text, which is the runtime class name plus the
            // id. Instances still lacking an oid fall back to the superclass comparison.
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance without an id hashes to 0, and the hash changes to the oid's hash once an
        // id is assigned and getOid is first called.
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public Object clone() {
        // The constructor sets fresh default dates, which copyTo then overwrites. Id, version, oid
        // and entityClass are not copied, so the clone has entityId 0 and getOid returns null.
        PacketNetworkAccessConnectivityRowLockDAO obj = new PacketNetworkAccessConnectivityRowLockDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(PacketNetworkAccessConnectivityRowLockDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(PacketNetworkAccessConnectivityRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean source copies nothing at all, not even its extended
        // attributes.
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // Mirrors the dirty attribute names so each field below can be tested by name; it stays
        // empty when every field is copied.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Copied in both modes and before the date fields. setValidFor resynchronizes the target's
        // start and end dates from the period, and the date copies below then write the same
        // values again.
        obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
        // Example: in dirty-only mode with only "endDate" dirty, just endDate is copied among
        // these fields, along with the period and the extended attributes.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
            obj.setLockedEntityId(this.getLockedEntityId());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so that source and target never share a mutable Date; strings are
            // shared as they are immutable.
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
        }
        // The target's map is emptied and refilled with the same value objects, so its extended
        // attributes end up equal to the source's.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PacketNetworkAccessConnectivityRowLock target) {
        if (target == null) {
            return;
        }
        // The target must be this class or a subclass; any other implementation of the interface
        // throws ClassCastException here.
        PacketNetworkAccessConnectivityRowLockDAO obj = (PacketNetworkAccessConnectivityRowLockDAO) target;
        // All seven column values are copied unconditionally, but not the id, version, validity
        // period or extended attributes.
        obj.setLockedEntityId(this.getLockedEntityId());
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);

    }

    public void copyFKRelationsTo(PacketNetworkAccessConnectivityRowLock target) {
    }

    public Class getEntityType() {
        return PacketNetworkAccessConnectivityRowLock.class;
    }

    protected String getFieldName(String fieldName) {
        // Example: "endDate" becomes "FIELD_NAME_endDate".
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
        //nop
    }

    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new java.util.HashMap<String, Object>();
        }
        return this.extendedAttributes;
    }

    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new java.util.HashMap<String, Object>();
        }
        // Unchecked cast: the caller's expected type is not verified, so a mismatch fails where
        // the caller uses the result.
        return (T) this.extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new java.util.HashMap<String, Object>();
        }
        return this.extendedAttributes.put(name, value);
    }

    public long getLockedEntityId() {
        return this.lockedEntityId;
    }

    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }

    public java.util.Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // Out-of-range dates are only logged at fatal level; the value is still stored afterwards.
        // The same check is made in each date setter below.
        Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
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

    public java.util.Date getCreatedDate() {
        return this.createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(minDate))) {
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

    public java.util.Date getStartDate() {
        return this.startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && (startDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((startDate != null) && (startDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public java.util.Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && (endDate.after(maxDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if ((endDate != null) && (endDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }

    @Override
    public String getOid() {
        // Example: entityId 42 yields the fully qualified runtime class name followed by "-42",
        // and that string is cached.
        if (oid != null) {
            return oid;
        }

        if (this.entityId == 0) {
            return null;
        }

        oid = this.getClass().getName() + "-" + this.entityId;
        return oid;
    }

    public long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted; null or any other type, such as an Integer, leaves entityId
        // unchanged without an error.
        if ((pk != null) && (pk instanceof Long)) {
            this.entityId = ((Long) pk).longValue();
        }
    }

    public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // False for the 0 of an unsaved instance, and for any negative id.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // A row loaded without a discriminator value gets this class's value, so getEntityClass
        // does not return null afterwards.
        if (this.getEntityClass() == null) {
            this.setEntityClass("PacketNetworkAccessConnectivityRowLockDAO");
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
        // The flag is cleared before populateAttributes, so the isDirty check inside
        // populateTrackable goes through isDetached's entity-manager lookup.
        isTransient = false;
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
        // The flag is checked first; a detached instance with version 0 also counts as transient,
        // since it was never written.
        if (isTransient) {
            return true;
        }
        if (this.isDetached() && this.entityVersion == 0) {
            return true;
        }
        return false;
    }

    public boolean isPersistent() {
        // True only when the instance is neither transient nor detached.
        if (isTransient() || isDetached()) {
            return false;
        }
        return true;
    }

    public boolean isDetached() {
        // A transient instance is never reported detached, so no entity manager is consulted in
        // that case.
        if (isTransient) {
            return false;
        }
        EntityManager em = this.getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * This EclipseLink descriptor-event overload is distinct from the no-argument JPA prePersist
     * above. useWrapper stays false from here until postInsert.
     */
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("PacketNetworkAccessConnectivityRowLockDAO");
        }
        // The discriminator is forced to this class's value on every insert, whatever the caller
        // set before.
        this.entityClass = "PacketNetworkAccessConnectivityRowLockDAO";
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // Values changed in this callback are also written into the row being inserted via
            // updateAttributeWithObject; otherwise the object and the row would disagree.
            event.updateAttributeWithObject("endDate", this.endDate);
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // The creator and created date are set only when no creator was recorded yet; the
            // last-modified user is overwritten on every insert. Without a user environment, both
            // are left unchanged.
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        // Now is used unless a last-modified date exists and the instance is new or not dirty.
        // Example: a new instance that already carries a date keeps it.
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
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

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // Same audit rules as aboutToInsert, but nothing is pushed into the row through the event
        // here.
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new java.util.Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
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

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        // useWrapper stays false from here until postUpdate, and likewise from preDelete until
        // postDelete.
        useWrapper = false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        // A deleted instance counts as transient again, so isTransient returns true and
        // isPersistent returns false.
        isTransient = true;
    }

    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // Guards against re-entry: a nested call made while this one is building the string
        // returns only the class name and oid.
        if (!inToString) {
            inToString = true;
            boolean p = isPersistent();
            boolean t = isTransactional();
            boolean d = isDetached();
            boolean n = isNew();
            boolean e = isDeleted();
            // The five flags print in the order persistent, transactional, detached, new, deleted.
            // Example: "TFFFF" for a persistent instance outside a transaction.
            char pC = (p ? 'T' : 'F');
            char tC = (t ? 'T' : 'F');
            char dC = (d ? 'T' : 'F');
            char nC = (n ? 'T' : 'F');
            char eC = (e ? 'T' : 'F');
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(pC);
            builder.append(tC);
            builder.append(dC);
            builder.append(nC);
            builder.append(eC);
            // A deleted instance stops after the flags and shows " DELETED ]" instead of its
            // version and fields.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    protected String getToString(StringBuilder builder) {
        // Lists the locked entity id, the created date and user, and the start and end dates; the
        // last-modified fields are not shown.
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
     * Return the time period.
     *
     * @return time period
     */
    @Override
    public TimePeriod getValidFor() {
        // A cached period is reused only while it still holds the current start and end dates;
        // otherwise a new one is built from them. In both cases this entity is registered as its
        // listener.
        if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        } else {
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Sets the time period.
     *
     * @param validFor a time period
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            this.validFor.setListener(this);
        }
        // Pushes the period's dates into startDate and endDate, so the persisted columns match the
        // period just set.
        this.synchronizeDates();
    }

    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        // With no period, startDate becomes null and a non-null endDate becomes the max date. An
        // endDate that is already null stays null.
        if (this.validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate))) {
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
            // A period with no end maps to the max date, which is the same open end used by
            // populateTimeBound. Example: a period from today to null gives endDate equal to
            // Utils.getMaxDate(), unless endDate is null, in which case it stays null.
            if (validForEndDate == null) {
                if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate))) {
                    this.setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }

        }
    }

    protected void populateTimeBound() {
        // A null end date means the period is open-ended, and it is stored as the max date.
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Reset the last modified and created users and dates. The users and dates
     * will be populated when this entity is written to the database
     */
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // Only a missing created date is filled in; an existing one is never changed here.
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new java.util.Date());
        }
        // Same rule as the insert and update callbacks: now is used unless a last-modified date
        // exists and the instance is new or not dirty. Example: an existing, dirty instance gets
        // the current time.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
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
//CHECKSTYLE:ON
