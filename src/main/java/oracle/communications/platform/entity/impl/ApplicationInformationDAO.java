/*
 * Maps one application-information record (name, type, version, filename, status, build date,
 * validity window and audit fields) to the ApplicationInfo table as a JPA entity with joined
 * inheritance. The constructor and the JPA PrePersist and PreUpdate callbacks call
 * populateAttributes, which fills a missing end date with the maximum date and stamps the created
 * and last-modified dates. The overloads that take a DescriptorEvent stamp the current user and
 * write the audit values into the row. Across these callbacks they switch the isTransient and
 * useWrapper flags. Identity comes from an oid string built from the class name and the generated
 * entityId, while the business identity is the name. The transient validFor period and the
 * startDate and endDate fields are kept in step through getValidFor, setValidFor and
 * synchronizeDates.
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
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.ApplicationInformation;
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
 * The discriminator value "ApplicationInformationDAO" declared here is the same literal that
 * postLoad and aboutToInsert write into entityClass, so all three must change together.
 */
@InstantiationCopyPolicy
@Entity(name="ApplicationInformation")
@Table(name = "ApplicationInfo")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("ApplicationInformationDAO")
public class ApplicationInformationDAO extends PersistentImpl implements ApplicationInformation {

    private static final long serialVersionUID = 1L;
    // Cache for getOid; once filled it is returned unchanged, and setEntityId and setPrimaryKey do
    // not clear it.
    @Transient
    protected String oid = null;
    // Not persisted; created lazily by the three extended-attribute accessors, so it is null until
    // one of them is called.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Zero means no id has been assigned yet: getOid then returns null and isEntityIdValid returns
    // false.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;
    protected String entityClass;
    // Optimistic-lock counter; isTransient also treats a detached object whose version is still 0
    // as never having been stored.
    @Version
    protected int entityVersion;
    private String name;
    private String type;
    private String version;
    private String filename;
    private String status;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date buildDate;
    // Defaults to the moment of construction, so a new object's validity period starts now unless
    // it is overwritten.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    // A null end date is replaced by the maximum date in populateTimeBound, aboutToInsert and
    // preUpdate(DescriptorEvent), so a stored row has an end date whenever one of these runs.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    // Derived cache of startDate and endDate; it is not persisted and getValidFor rebuilds it when
    // the dates no longer match.
    @Transient
    private TimePeriod validFor;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached object always reports false here; otherwise the check goes to the inherited
    // two-argument isDirty with this object.
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    // Kept only for its signature; the call has no effect.
    @Deprecated
    public void unpopulate(String fieldName) {
        // nothing to do
    }
    // True until a load, persist, update, remove, merge, build or refresh callback clears it;
    // postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;
    // Set to false around the EclipseLink write events and back to true after them; this class
    // only writes the flag and never reads it.
    @Transient
    protected boolean useWrapper = true;

    // Because field initializers run first, a new instance ends up with startDate and createdDate
    // set to now, endDate set to the maximum date, and lastModifiedDate set to now, since it was
    // null before this call.
    public ApplicationInformationDAO() {
        populateAttributes();
    }

    /**
     *
     * @param obj
     * @return {@code true} if the passed in Object is an instance of this class
     * and the passed object has the same {@code id}.<br>
     * Otherwise a return value of {@code false} is passed back.<br>
     */
    @Override
    public boolean equals(Object obj) {
        // Two instances whose oids are both set are equal when the oid strings match; because the
        // oid embeds the runtime class name, a subclass instance with the same entityId is not
        // equal to this one.
        if (obj instanceof ApplicationInformationDAO) {
            Persistent persistent = (Persistent) obj;
            if ((this.getOid()!=null) && (persistent.getOid()!=null)) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            } else {
                // When either oid is still null, the result falls back to the inherited equals.
                return super.equals(obj);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns 0 until an id exists and the oid hash after that, so an instance added to a
        // hash-based collection before it is persisted hashes differently afterward.
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }
    // Business key used by makeIdentifier: only the name field identifies the record.
    private static final String[] keyFieldNames = {"name"};

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    // The constructor's defaults in the new instance are overwritten by the full copy, but
    // entityId, entityVersion, entityClass and the cached oid are not copied, so the clone has no
    // database identity.
    @Override
    public Object clone() {
        ApplicationInformationDAO obj = new ApplicationInformationDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copy the values of all of the attributes of this object to the
     * {@code object} <br>
     *
     * @param obj The object to copy to.
     */
    public void copyTo(ApplicationInformationDAO obj) {
        // Delegates with dirtyFieldOnly false, so every attribute and the extended attributes are
        // copied.
        copyTo(obj, false);
    }

    /**
     * Copy the values of the dirty attributes of this object to the specified object.<br>
     *
     * @param obj The object to copy to.
     * @param dirtyFieldOnly If set to true, copy only the dirty fields.<br>false, copy all the fields.<br>
     */
    public void copyTo(ApplicationInformationDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored, and in dirty-only mode an object with nothing dirty copies
        // nothing at all, not even validFor or the extended attributes.
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // Used only for membership lookups; each dirty attribute name is stored as both key and
        // value.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Copied in every mode; setValidFor on the target then calls synchronizeDates, which moves
        // the period's start and end into the target's date fields even when those fields are not
        // dirty here.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        // Each guard reduces to "copying everything, or this field is dirty". Strings are shared
        // because they are immutable, while the Date fields below are cloned so the two objects
        // never share one mutable Date.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(getName() != null ? getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
            obj.setType(getType() != null ? getType() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("version") != null)) {
            obj.setVersion(getVersion() != null ? getVersion() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("filename") != null)) {
            obj.setFilename(getFilename() != null ? getFilename() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("status") != null)) {
            obj.setStatus(getStatus() != null ? getStatus() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("buildDate") != null)) {
            obj.setBuildDate(getBuildDate() != null ? (Date) getBuildDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // The target's extended attributes are replaced wholesale in both modes; the values
        // themselves are shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copy the values of all the primitive (simple) fields to the
     * {@code target}
     */
    public void copyPrimitiveTypesTo(ApplicationInformation target) {
        // A null target is ignored; any non-null target must be an ApplicationInformationDAO, or
        // the cast below throws ClassCastException. validFor and the extended attributes are not
        // copied.
        if (target == null) {
            return;
        }
        ApplicationInformationDAO obj = (ApplicationInformationDAO) target;
        obj.setName(getName() != null ? getName() : null);
        obj.setType(getType() != null ? getType() : null);
        obj.setVersion(getVersion() != null ? getVersion() : null);
        obj.setFilename(getFilename() != null ? getFilename() : null);
        obj.setStatus(getStatus() != null ? getStatus() : null);
        obj.setBuildDate(getBuildDate() != null ? (Date) getBuildDate().clone() : null);
        obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }

    /**
     * Copy the values of all the foreign keys relationships to the
     * {@code target}
     */
    public void copyFKRelationsTo(ApplicationInformation target) {
    }

    // Reports the interface type, not this implementation class.
    @Override
    public Class getEntityType() {
        return ApplicationInformation.class;
    }

    // For example, "name" becomes "FIELD_NAME_name".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder();
        sb.append("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    // Has no effect here; the isTransient flag is left unchanged.
    public void makeTransient() {
    }

    // Returns the live map, so entries a caller adds or removes change this entity directly.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    // The cast is unchecked, so asking for the wrong type fails only when the caller assigns the
    // result.
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(name);
    }

    // Returns the value previously stored under the name, or null if there was none.
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getFilename() {
        return this.filename;
    }

    @Override
    public void setFilename(String filename) {
        this.filename = filename;
    }

    @Override
    public String getStatus() {
        return this.status;
    }

    @Override
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Date getBuildDate() {
        return this.buildDate;
    }

    // A date outside the range given by Utils.getMinDate and Utils.getMaxDate is logged as fatal
    // but still stored; null skips both checks.
    @Override
    public void setBuildDate(Date buildDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (buildDate != null && buildDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"buildDate", maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if (buildDate != null && buildDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"buildDate", minDate});
        }
        this.buildDate = buildDate;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    // Same range logging as setBuildDate; it does not touch validFor directly, but the next
    // getValidFor sees the changed date and rebuilds the period.
    public void setStartDate(Date startDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    // Same range logging as the other date setters; the value is stored whether or not it is in
    // range.
    public void setEndDate(Date endDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    // Same range logging as the other date setters; audit code reaches this through
    // populateTrackable and the descriptor callbacks.
    public void setLastModifiedDate(Date lastModifiedDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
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

    // Same range logging as the other date setters; aboutToInsert and preUpdate(DescriptorEvent)
    // also reset this date when they fill in a missing createdUser.
    public void setCreatedDate(Date createdDate) {
        java.util.Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        java.util.Date minDate = Utils.getMinDate();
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

    // Built once from the runtime class name and the id. For example, entityId 42 gives
    // "oracle.communications.platform.entity.impl.ApplicationInformationDAO-42", and a subclass
    // uses its own class name instead.
    @Override
    public String getOid() {
        if (oid != null) {
            return oid;
        }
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
        return entityId;
    }

    // Only a Long is accepted; null or any other type, for example an Integer 5, leaves entityId
    // unchanged without an error.
    public void setPrimaryKey(Object pk) {
        if (pk != null) {
            if (pk instanceof Long) {
                entityId = (Long) pk;
            }
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // Only positive ids count, so both 0 and negative values are invalid.
    public boolean isEntityIdValid() {
        return (entityId > 0);
    }

    // Rows read with no discriminator get the class's own value, and every loaded object is marked
    // as not transient.
    @PostLoad
    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("ApplicationInformationDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    // Clears the transient flag first, then applies the same defaults as the constructor before
    // the row is written.
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    // The time-bound defaults run before the audit defaults.
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     *
     * @return {@code true} if this Persistent has never been persisted, or
     * it is detached and has entity version 0.
     */
    @Override
    public boolean isTransient() {
        // The stored flag decides first. If it is false, a detached object whose version is still
        // 0 also counts as transient; for example, an object that was flagged non-transient and
        // then detached before any versioned write returns true.
        if (isTransient) {
            return true;
        }
        if (isDetached()) {
            if (entityVersion == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return {@code true} if this Persistent is neither transient nor
     * detached.
     */
    @Override
    public boolean isPersistent() {
        // Persistent means managed: both transient and detached objects return false.
        if (isTransient() || isDetached()) {
            return false;
        }
        return true;
    }

    /**
     * @return {@code true} if this Persistent had been persisted but no longer
     * persist.
     */
    public boolean isDetached() {
        // A never-persisted object is reported as not detached without looking up an
        // EntityManager; otherwise the cast assumes this class descends from PersistentBaseImpl.
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // This overload, which takes a DescriptorEvent, is separate from the JPA prePersist() above
    // and only switches useWrapper off for the write.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    // Defaults added here go through event.updateAttributeWithObject because, at this point of an
    // EclipseLink insert, a change made only to the object would not reach the row being inserted.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("ApplicationInformationDAO");
        }
        // Always overwrites entityClass with the discriminator value, whatever the check above
        // found.
        entityClass = "ApplicationInformationDAO";
        if (getEndDate() == null) {
            // The maximum date here comes from oracle.communications.inventory.api.util.Utils,
            // while the range checks in the setters use oracle.communications.platform.util.Utils.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Without a user environment no user fields are stamped. When createdUser is missing it is
        // set directly, and createdDate is reset to now, replacing the date the constructor set.
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnvironment.getUserName());
        }
        // The last-modified date becomes now unless one already exists and the object is new or
        // not dirty; for example, a dirty, non-new object with an old date gets the current time.
        Date newLastModifiedDate = new Date();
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
        // Only non-null audit values are pushed into the row.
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

    // Applies the same end-date and audit stamping as aboutToInsert but writes nothing through the
    // event and leaves entityClass alone.
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(userEnvironment.getUserName());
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
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    // The update-event overloads switch useWrapper off for the write and back on afterward.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // After a delete the object is treated as transient again, so isTransient returns true and
    // isDetached returns false.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // Merge, build and refresh all leave the object marked as non-transient with useWrapper on.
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

    // Set to "true" while in the {@code toString} method, so that a nested
    // call produces only the short description.
    @Transient
    private boolean inToString = false;

    /**
     * Produces an object description for debugging. Developers might need to
     * override it.<br>
     */
    @Override
    public String toString() {
        // The flag stops a nested call from printing the full description again. The flags after
        // "!PTDND!=" are, in order, persistent, transactional, detached, new and deleted, so
        // "TTFFF" means persistent and transactional.
        if (!inToString) {
            inToString = true;
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';
            StringBuilder b = new StringBuilder();
            b.append("[");
            b.append(" ");
            b.append(this.getClass().getSimpleName());
            b.append(" oid=");
            b.append(this.getOid());
            b.append(" !PTDND!=");
            b.append(persistentFlag);
            b.append(transactionalFlag);
            b.append(detachedFlag);
            b.append(newFlag);
            b.append(deletedFlag);
            // A deleted object prints only its header and "DELETED", and the flag is cleared
            // before returning.
            if (isDeleted()) {
                b.append(" DELETED ");
                b.append("]");
                inToString = false;
                return b.toString();
            }
            b.append(" entityVersion=");
            b.append(this.getEntityVersion());
            getToString(b);
            b.append(" ]");
            inToString = false;
            return b.toString();
        }
        // Reached only by a nested call, which prints just the class and oid.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid()
            + " ]";
    }

    /**
     * Helper for the {@code toString} method that appends the attribute
     * values and may be overridden in the inheritance hierarchy.<br>
     *
     * @param b Stringbuilder for the classes in the inheritance hierarchy to
     * append
     */
    protected String getToString(StringBuilder b) {
        // Appends the record fields to the shared builder and returns the text so far; the
        // last-modified date and user are not included.
        b.append(" name=");
        b.append(getName());
        b.append(" type=");
        b.append(getType());
        b.append(" version=");
        b.append(getVersion());
        b.append(" filename=");
        b.append(getFilename());
        b.append(" status=");
        b.append(getStatus());
        b.append(" buildDate=");
        b.append(getBuildDate());
        b.append(" startDate=");
        b.append(getStartDate());
        b.append(" endDate=");
        b.append(getEndDate());
        b.append(" createdDate=");
        b.append(getCreatedDate());
        b.append(" createdUser=");
        b.append(getCreatedUser());
        return b.toString();
    }

    @Override
    public TimePeriod getValidFor() {
        // Built from the current start and end dates, and built again when they have changed.
        // The listener is reattached on every call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    // The listener is attached before synchronizeDates copies the period's dates into startDate
    // and endDate.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    // With no period, startDate is cleared and endDate becomes the maximum date. With a period,
    // each date is copied over, except that a null period end also becomes the maximum date; an
    // endDate that is already null stays null in both cases.
    private void synchronizeDates() {
        java.util.Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (this.getStartDate() != null) {
                this.setStartDate(null);
            }
            if (getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                this.setEndDate(maxDate);
            }
        } else {
            java.util.Date validForStartDate = this.validFor.getStartDate();
            java.util.Date validForEndDate = this.validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    this.setStartDate(null);
                }
            } else {
                if (!validForStartDate.equals(this.getStartDate())) {
                    this.setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                    this.setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(this.getEndDate())) {
                    this.setEndDate(validForEndDate);
                }
            }
        }
    }

    // Only a null end date is changed; an existing end date is kept.
    protected void populateTimeBound() {
        if (this.getEndDate() == null) {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Reset the createdUser, createdDate, lastModifiedUser, and lastModifiedDate attributes to <code>null</code>.
     *
     */
    public void resetTrackable() {
        // Cleared audit values are filled in again by the next populateTrackable, aboutToInsert or
        // preUpdate(DescriptorEvent).
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    // createdDate is set only when it is missing. lastModifiedDate follows the same rule as
    // aboutToInsert: it becomes now unless it is already set and the object is new or not dirty.
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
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
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
