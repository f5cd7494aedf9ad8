/*
 * Maps a row-lock record to a JPA entity table, keyed by a database-generated id and holding a
 * unique lockedEntityId with audit fields (creator, modifier and their dates) and a start/end
 * validity window. The no-argument JPA callbacks and the methods taking an EclipseLink
 * DescriptorEvent fill in defaults before a write: the end date becomes the maximum date, creator
 * and modifier come from the current user environment, and the last-modified date is refreshed.
 * The same hooks flip the isTransient and useWrapper flags, and isTransient, isPersistent and
 * isDetached read isTransient. getValidFor builds a TimePeriod from startDate and endDate, and
 * setValidFor pushes a period's dates back into those fields through synchronizeDates.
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
import oracle.communications.inventory.api.entity.NetworkAddressBlockRowLock;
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
 * Network Address Block Row Lock entity class.
 *
 *
 */
@Entity(name = "NetworkAddressBlockRowLock")
@Table(name = "NetworkAddressBlockRowLock")
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@InstantiationCopyPolicy
@DiscriminatorValue("NetworkAddressBlockRowLockDAO")
@Customizer(PomsCustomizer.class)
public class NetworkAddressBlockRowLockDAO extends PersistentImpl implements NetworkAddressBlockRowLock {

    private static final long serialVersionUID = 1L;

    /**
     * Cached by getOid from the class name and entityId, and never persisted; it stays null while
     * entityId is 0.
     */
    @Transient
    protected String oid = null;

    /**
     * Created lazily by the three accessors below and never persisted; copyTo replaces the
     * target's whole map with this one's entries.
     */
    @Transient
    protected Map<String,Object> extendedAttributes;

    /**
     * Primary key taken from an identity column, so it stays 0 until the row is inserted; getOid
     * and isEntityIdValid treat 0 as no identity.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="RowLockEntitySeqGen")
    protected long entityId;

    /**
     * Discriminator value; postLoad fills it when null, and aboutToInsert always sets it to
     * NetworkAddressBlockRowLockDAO.
     */
    protected String entityClass;

    /**
     * Optimistic-lock version; isTransient counts a detached instance whose version is still 0 as
     * never stored.
     */
    @Version
    protected int entityVersion;

    /**
     * Unique column, so the table can hold at most one row for any locked entity id.
     */
    @Column(unique=true)
    private long lockedEntityId;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    /**
     * Defaults to the construction time; synchronizeDates can set it to null when the period has
     * no start.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * Cache for getValidFor; not persisted and rebuilt whenever startDate or endDate no longer
     * match it.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * True for a new instance; the JPA callbacks and postMerge, postBuild and postRefresh clear
     * it, and postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * Set to false by the pre-write DescriptorEvent hooks and back to true by the matching post
     * hooks; nothing in this class reads it.
     */
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName)  {
        return isDirty(fieldName);
    }

    /**
     * A detached instance always reports clean, so copyTo with dirtyFieldOnly copies nothing from
     * a detached source.
     */
    public boolean isDirty(String fieldName)  {
        if (this.isDetached()) {
            return false;
        } else {
            return super.isDirty(this, fieldName);
        }
    }

    /**
     * @deprecated
     * No-op; fields cannot be unpopulated.
     */
    @Deprecated
    public void unpopulate(String fieldName)  {
    }

    /**
     * Fills defaults at construction: endDate becomes the maximum date, and createdDate and
     * lastModifiedDate become now. Because lastModifiedDate starts null, populateTrackable sets it
     * without calling isNew or isDirty.
     */
    public NetworkAddressBlockRowLockDAO() {
        populateAttributes();
	}

    @Override
    public boolean equals(Object obj) {
    	// Two instances with oids are equal when the oid strings match; if either oid is null,
    	// equality falls back to the superclass.
    	if (obj instanceof NetworkAddressBlockRowLockDAO) {
    		Persistent persistent = (Persistent) obj;
    		if (getOid() == null || persistent.getOid() == null) {
    			return super.equals(obj);
    		}
       		return getOid().toString().equals(persistent.getOid().toString());
    	} else {
    		return false;
    	}
    }

    @Override
    public int hashCode() {
    	// An instance without an id hashes to 0 and then to its oid's hash once entityId is set,
    	// so its hash code changes after insert.
    	if (getOid() == null) {
    		return 0;
    	}
       	return getOid().hashCode();
    }


    @Override
    public Identifier makeIdentifier()  {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone()  {
        // The fresh instance gets the constructor defaults, and then copyTo overwrites them.
        // entityId, entityVersion, entityClass and oid are not copied, so the clone has no
        // database identity.
        NetworkAddressBlockRowLockDAO obj = new NetworkAddressBlockRowLockDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(NetworkAddressBlockRowLockDAO obj) {
        this.copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly false, every field is copied. With it true, only fields named in the
     * superclass's dirty-attribute set are copied, and nothing at all is copied when this instance
     * is not dirty.
     */
    public void copyTo(NetworkAddressBlockRowLockDAO obj, boolean dirtyFieldOnly)  {
        if ( obj == null ) {
            return;
        }
        // Do not copy if only to be copying dirty fields and this instance of entity is not dirty
        if ( dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;

        // Used only as a lookup of dirty names; it stays empty in full-copy mode, where the checks
        // below never consult it.
        HashMap<String, String> dirtyMap = new HashMap<>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);

            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The period is copied in both modes, and setValidFor on the target runs synchronizeDates.
        // So even in dirty-only mode the target's startDate and endDate take this entity's period
        // dates, for example a non-dirty endDate still arrives here.
        obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);
        // Each field is copied when a full copy is requested or its name is dirty; Date values are
        // cloned so the two entities never share a mutable Date, while Strings are passed as they
        // are.
        if (!dirtyFieldOnly  || (dirtyFieldOnly && (dirtyMap.get("lockedEntityId") != null))) {
            obj.setLockedEntityId(getLockedEntityId());
        }
        if (!dirtyFieldOnly  || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly  || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)(getLastModifiedUser()) : null);
        }
        if (!dirtyFieldOnly  || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly  || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser(getCreatedUser() != null ? (String)(getCreatedUser()) : null);
        }
        if (!dirtyFieldOnly  || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly  || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);
        }

        // Extended attributes are replaced in both modes; putAll copies references, so the two
        // maps share the same value objects.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies every scalar field without any dirty check and leaves validFor and extended
     * attributes alone. The cast means any target that is not this class throws
     * ClassCastException.
     */
    public void copyPrimitiveTypesTo(NetworkAddressBlockRowLock target)  {
        if ( target == null ) return;
        NetworkAddressBlockRowLockDAO obj = (NetworkAddressBlockRowLockDAO) target;
        obj.setLockedEntityId(getLockedEntityId());
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
            obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)(getLastModifiedUser()) : null);
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
            obj.setCreatedUser(getCreatedUser() != null ? (String)(getCreatedUser()) : null);
            obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone() : null);
            obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone() : null);

    }

    public void copyFKRelationsTo(NetworkAddressBlockRowLock target)  {
    }

    @Override
    public Class getEntityType()  {
        return NetworkAddressBlockRowLock.class;
    }

    /**
     * Prefixes the name, so "endDate" gives "FIELD_NAME_endDate".
     */
    protected String getFieldName( String fieldName) {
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

    public void makeTransient()  {
    }

    /**
     * Returns the live map, so a caller's changes go straight into this entity.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * The cast is unchecked; a wrong T shows up only as a ClassCastException where the caller
     * assigns the result.
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null when there was none.
        return extendedAttributes.put(name, value);
    }

    @Override
    public long getLockedEntityId()  {
        return this.lockedEntityId;
    }

    @Override
    public void setLockedEntityId(long lockedEntityId)  {
        this.lockedEntityId = lockedEntityId;
    }

    public Date getLastModifiedDate()  {
        return lastModifiedDate;
    }

    /**
     * Dates past Utils.getMaxDate or before Utils.getMinDate are logged at fatal level but still
     * stored; null skips both checks. The three date setters below follow the same rule.
     */
    public void setLastModifiedDate(Date lastModifiedDate)  {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && (lastModifiedDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser()  {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser)  {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate()  {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate)  {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && (createdDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }

        this.createdDate = createdDate;
    }

    public String getCreatedUser()  {
        return createdUser;
    }

    public void setCreatedUser(String createdUser)  {
        this.createdUser = createdUser;
    }

    public Date getStartDate()  {
        return startDate;
    }

    public void setStartDate(Date startDate)  {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && (startDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }

        this.startDate = startDate;
    }

    public Date getEndDate()  {
        return endDate;
    }

    public void setEndDate(Date endDate)  {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && (endDate.before(minDate))) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }

        this.endDate = endDate;
    }

    /**
     * Builds the class name, a dash and the id, for example id 42 gives
     * "…NetworkAddressBlockRowLockDAO-42"; getClass makes a subclass use its own name. Once
     * cached, the oid is not rebuilt if setEntityId changes the id later.
     */
    @Override
    public String getOid() {
        if ( this.oid != null ) {
            return this.oid;
        }
        if ( entityId == 0 ) {
            return null;
        }
        this.oid = this.getClass().getName()+ "-" + entityId;
        return this.oid;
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

    /**
     * Ignores null and any non-Long key; setting a key does not clear an oid that is already
     * cached.
     */
    public void setPrimaryKey(Object pk) {
        if ( pk == null || !(pk instanceof Long)) {
            return;
        }

        entityId = (Long)pk;
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Only a positive id counts, so the default 0 and any negative value are invalid.
     */
    public boolean isEntityIdValid() {
        return (entityId > 0L);
    }

    /**
     * Rows loaded without a discriminator get the default class name, and a loaded instance is no
     * longer transient.
     */
    @PostLoad
    public void postLoad() {

        if(getEntityClass() == null) {
            setEntityClass("NetworkAddressBlockRowLockDAO");
        }

        this.useWrapper = true;
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        this.isTransient = false;
    }

    /**
     * Clears the flag and then re-runs the defaults, so persisting refreshes lastModifiedDate
     * unless the entity is new or clean and already has one.
     */
    @PrePersist
    public void prePersist() {
        this.isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * The explicit flag wins; otherwise an instance that is detached with version 0 still counts
     * as transient.
     */
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached() && (this.entityVersion == 0)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isPersistent() {
        if (isTransient() || isDetached()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * A transient instance returns false without asking any entity manager; otherwise
     * JpaEntityHelper decides with this entity's persistence manager.
     */
    public boolean isDetached() {
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper)  {
        this.useWrapper = useWrapper;
    }

    /**
     * This overload takes a DescriptorEvent and only changes useWrapper; the no-argument
     * prePersist above is the JPA callback.
     */
    public void prePersist(DescriptorEvent event) {
        this.useWrapper = false;
    }

    /**
     * Before an insert: it forces the discriminator, defaults endDate, sets the creator once, and
     * sets the modifier from the user environment each time. It then decides the last-modified
     * date and writes each non-null audit value into the event.
     */
    public void aboutToInsert(DescriptorEvent event) {

        if(getEntityClass() == null) {
            setEntityClass("NetworkAddressBlockRowLockDAO");
        }

        // Overwrites any value, so the discriminator is always this class name at insert time.
        this.entityClass = "NetworkAddressBlockRowLockDAO";

        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // Writing through the event means the new end date reaches the row being inserted, not
            // only this object.
            event.updateAttributeWithObject("endDate", endDate);
        }

        // With no user environment, the creator and modifier are left as they are and createdDate
        // is not set here.
        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            if(this.createdUser == null) {
                // Assigned directly, and createdDate is set only in this branch, so both are fixed
                // at the first write that has a user environment.
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }

        // The existing date is kept when the entity is new or unchanged; it becomes now when it is
        // null or when a stored entity has dirty fields. For example, a loaded row with an older
        // date and one changed field gets the current time.
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                // keep the existing last modified date
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                // keep the existing last modified date
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }

        if(lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }

        if(createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }

        if(createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }

        if(lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }

    }

    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * Applies the same defaults as aboutToInsert but does not touch entityClass and writes nothing
     * into the event.
     */
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
        if (userEnv != null) {
            if(this.createdUser == null) {
                this.createdUser = userEnv.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(userEnv.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                // keep the existing last modified date
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                // keep the existing last modified date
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

    /**
     * Marks the instance transient again, so isPersistent reports false after a delete.
     */
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        this.isTransient = true;
    }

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

    /**
     * Guard for nested calls: a toString reached while one is already building returns the short
     * form with only class and oid, and clears the flag.
     */
    @Transient
    private boolean inToString = false;
    @Override
    public String toString() {

        if (inToString) {
            inToString = false;
            return "[" + " " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

        inToString = true;

        // The five flags follow the "PTDND" label order: persistent, transactional, detached, new,
        // deleted. For example, "TFFFF" means persistent only.
        char pFlag = (isPersistent() == true ? 'T': 'F');
        char tFlag = (isTransactional() == true ? 'T': 'F');
        char dFlag = (isDetached() == true ? 'T': 'F');
        char nFlag = (isNew() == true ? 'T': 'F');
        char ddFlag = (isDeleted() == true ? 'T': 'F');

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(getOid());
        builder.append(" !PTDND!=");
        builder.append(pFlag);
        builder.append(tFlag);
        builder.append(dFlag);
        builder.append(nFlag);
        builder.append(ddFlag);
        // A deleted instance stops after the flags, without its version or field values.
        if (isDeleted()) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }

        builder.append(" entityVersion=");
        builder.append(getEntityVersion());

        getToString(builder);

        builder.append(" ]");
        inToString = false;
        return builder.toString() ;
    }

    /**
     * Appends lockedEntityId, the creation fields and the validity dates but not the last-modified
     * fields; toString ignores the returned string.
     */
    protected String getToString(StringBuilder builder)  {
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

    @Override
    public TimePeriod getValidFor() {
        // The period is built from the current dates, and rebuilt when they have changed. Each call
        // re-registers this entity as the period's listener.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * The given period becomes the source of the dates: it is linked back to this entity, and
     * synchronizeDates copies its start and end into the persisted fields.
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * Reconcile the values in timeBound and the contained validFor TimePeriod
     * object to always be in sync.
     */
    private void synchronizeDates() {
        // A missing period, or a period without an end, leaves endDate at the maximum date rather
        // than null; a missing start clears startDate. For example, a period with a start and no
        // end gives that start and the maximum date.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // Setters run only when a value actually differs, so matching dates are not
            // reassigned.
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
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
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
    }

    /**
     * Only a null end date is replaced; startDate may stay null.
     */
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }


    /**
     * Clears the audit fields directly, without the range-checking setters. The next
     * populateTrackable sets createdDate and lastModifiedDate to now, and a write hook with a user
     * environment refills the user names.
     */
    public void resetTrackable(){
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * Unlike the DescriptorEvent hooks, this sets only the two audit dates and never the user
     * names.
     */
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                // keep the existing last modified date
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                // keep the existing last modified date
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
