/*
 * Maps one row of the EquipmentRowLock table, keyed by a generated entityId and holding a unique
 * lockedEntityId, audit fields (created and last-modified user and date) and a start/end validity
 * window. Date setters store whatever they are given, but log a fatal message for dates outside
 * the platform's min/max range. The constructor and the JPA and DescriptorEvent lifecycle
 * callbacks fill in defaults: an open end date at the max date, creation stamps from the current
 * user environment, and a refreshed last-modified date. The callbacks also flip the isTransient
 * and useWrapper flags, which isTransient, isDetached and isPersistent read. validFor mirrors
 * startDate and endDate as a TimePeriod that is kept in step with them.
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
import oracle.communications.inventory.api.entity.EquipmentRowLock;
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
 * Uses joined inheritance with ENTITYCLASS as the discriminator column; aboutToInsert forces
 * entityClass to the same string as the discriminator value declared below.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentRowLock")
@Table(name = "EquipmentRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("EquipmentRowLockDAO")
public class EquipmentRowLockDAO extends PersistentImpl implements EquipmentRowLock {

    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept as an alias, so it has the same detached rule as isDirty(String).
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName) {
        // A detached object reports no dirty fields without asking the tracking helper in the
        // superclass.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
        // do nothing
    }

    public EquipmentRowLockDAO() {
        // Field initializers run first, so startDate is already now here; populateAttributes then
        // sets endDate to the max date and createdDate to now, and sets lastModifiedDate to now
        // because it starts out null.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EquipmentRowLockDAO) {
            Persistent persistent = (Persistent)obj;
            // Two rows are equal when their oids match as strings, and the oid is built from class
            // name and entityId; when either side has no id yet, the comparison falls back to the
            // superclass.
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Before an id is assigned, getOid is null, so every unsaved instance hashes to 0.
        if (getOid() == null)
            return 0;
        return getOid().hashCode();
    }

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }


    private static final long serialVersionUID = 1L;


    public Object clone() {
        // The new instance has already run populateAttributes in its constructor; copyTo then
        // overwrites those defaults with this object's values.
        EquipmentRowLockDAO obj = new EquipmentRowLockDAO();
        copyTo(obj);
        return obj;
    }


    public void copyTo(EquipmentRowLockDAO obj) {
        copyTo(obj, false);
    }


    public void copyTo(EquipmentRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) return;
        // In dirty-only mode an unchanged source copies nothing at all, not even extended
        // attributes.
        if (dirtyFieldOnly && !isDirty()) return;

        Set<String> dirtySet = null;
        // The map only serves as a set of dirty attribute names, so each later check is a name
        // lookup.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // validFor is copied in both modes, and setValidFor on the target then aligns the target's
        // startDate and endDate with that period, whatever dirtyFieldOnly says.
        obj.setValidFor((getValidFor() != null ? getValidFor().clone() : null));
        // Each field below is copied when all fields are wanted, or when its name is dirty; for
        // example, if only "endDate" is dirty, only the endDate block runs among these.
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lockedEntityId") != null))) {
            obj.setLockedEntityId(getLockedEntityId());
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
            // Dates are cloned because java.util.Date is mutable, so later changes to one object's
            // date do not show up in the other.
            obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null));
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
            obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
            obj.setCreatedDate((getCreatedDate() != null ? (Date)getCreatedDate().clone() : null));
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
            obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
            obj.setStartDate((getStartDate() != null ? (Date)getStartDate().clone() : null));
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
            obj.setEndDate((getEndDate() != null ? (Date)getEndDate().clone() : null));
        }

        // Extended attributes are replaced as a whole in both modes; the map values are shared,
        // not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    public void copyPrimitiveTypesTo(EquipmentRowLock target) {

        if (target == null) return;

        // The target must be an EquipmentRowLockDAO, otherwise the cast throws ClassCastException;
        // validFor and extended attributes are not copied here.
        EquipmentRowLockDAO obj = (EquipmentRowLockDAO) target;
        obj.setLockedEntityId(getLockedEntityId());
        obj.setLastModifiedDate((getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null));
        obj.setLastModifiedUser((getLastModifiedUser() != null ? getLastModifiedUser() : null));
        obj.setCreatedDate((getCreatedDate() != null ? (Date)getCreatedDate().clone() : null));
        obj.setCreatedUser((getCreatedUser() != null ? getCreatedUser() : null));
        obj.setStartDate((getStartDate() != null ? (Date)getStartDate().clone() : null));
        obj.setEndDate((getEndDate() != null ? (Date)getEndDate().clone() : null));

    }

    public void copyFKRelationsTo(EquipmentRowLock target) {
        // nothing to do
    }


    public Class getEntityType() {
        return EquipmentRowLock.class;
    }


    protected String getFieldName(String fieldName) {
        // Builds the key for a field name, e.g. "endDate" becomes "FIELD_NAME_endDate".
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

    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;


    // Returns the live map, so callers' changes go straight into this object.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }


    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked: a mismatch between the stored value and the caller's expected
        // type fails with ClassCastException at the caller, not here.
        return (T)extendedAttributes.get(name);
    }


    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;

    protected String entityClass;

    @Version
    protected int entityVersion;

    // The unique constraint allows only one lock row per locked entity id; a second insert for the
    // same id fails in the database.
    @Column(unique = true)
    private long lockedEntityId;


    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;


    @Transient
    private TimePeriod validFor;

    public long getLockedEntityId() {
        return lockedEntityId;
    }


    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }


    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }


    public void setLastModifiedDate(Date lastModifiedDate) {
        // An out-of-range date is only logged; the assignment below still takes place.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"lastModifiedDate", minDate});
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
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"createdDate", minDate});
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
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"startDate", minDate});
        }
        this.startDate = startDate;
    }


    public Date getEndDate() {
        return endDate;
    }


    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"endDate", minDate});
        }
        this.endDate = endDate;
    }


    public String getOid() {
        // Once built, the cached value is returned as is, without looking at entityId again.
        if (oid != null) {
            return oid;
        }
        // No oid until the database has assigned an id; otherwise the result looks like the class
        // name, a hyphen and the id, e.g. entityId 42 gives "...EquipmentRowLockDAO-42".
        if (entityId == 0) return null;
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }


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
        // Keys of any type other than Long, and null, are ignored and leave entityId unchanged.
        if (pk != null && pk instanceof Long) {
            entityId = ((Long)pk).longValue();
        }
    }


    public String getEntityClass() {
        return entityClass;
    }


    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }


    public boolean isEntityIdValid() {
        // Generated ids are positive, so 0 (unsaved) and negative values count as invalid.
        return entityId > 0;
    }


    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator value get this class's name so later code sees a
        // non-null entityClass.
        if (getEntityClass() == null) setEntityClass("EquipmentRowLockDAO");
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
        // Refills end date and audit dates just before the first write, in case they were cleared
        // after construction.
        populateAttributes();
    }


    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }


    protected void populateAttributes() {
        // Order matters little here: populateTimeBound touches only endDate and populateTrackable
        // only createdDate and lastModifiedDate.
        populateTimeBound();
        populateTrackable();
    }

    // Toplink Lifecycle Callback Methods

    @Transient
    protected boolean isTransient = true;


    public boolean isTransient() {
        // A freshly built object is transient; a detached object counts as transient too when its
        // version is still 0, meaning it was never written.
        if (isTransient) return true;
        if (isDetached() && entityVersion == 0)
            return true;
        else
            return false;
    }


    public boolean isPersistent() {
        // Persistent means neither transient nor detached, so a loaded object that has left its
        // entity manager is not persistent.
        if (isTransient() || isDetached())
            return false;
        else
            return true;
    }


    public boolean isDetached() {
        // The flag is checked first so a new object never needs an entity manager lookup.
        if (isTransient) {
        return false;
        }
        // Assumes the PersistentImpl superclass chain includes PersistentBaseImpl, or the cast
        // fails at run time.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
            return JpaEntityHelper.isDetached(em, this);
    }

    @Transient
    protected boolean useWrapper = true;


    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
            }


    public void prePersist(DescriptorEvent event) {
        // useWrapper is false while a write is in progress and set back to true by postInsert,
        // postUpdate and postDelete.
        useWrapper = false;
    }


    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) setEntityClass("EquipmentRowLockDAO");

        // Overrides any value set earlier, so every inserted row carries this class's
        // discriminator string.
        entityClass = "EquipmentRowLockDAO";

        if (getEndDate() == null) {
            // An open-ended lock gets the max date as its end, and the value is pushed into the
            // row since the row may have been built before this point.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
        if (env1 != null) {
            // createdUser is assigned to the field directly; createdDate is stamped only at that
            // moment, so an existing creator keeps its original date.
            if (createdUser == null) {
                createdUser = env1.getUserName();
                setCreatedDate(new Date());
            }
            // The last-modified user is replaced on every insert when a user environment is
            // present; with no environment, all user fields stay as they are.
            setLastModifiedUser(env1.getUserName());
        }


        Date newLastModifiedDate = new Date();
        // A new timestamp is taken unless one exists and the object is either new or unchanged;
        // e.g. no prior value gives now, an existing value on a clean object is kept.
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        if(lastModifiedDate != null) {
            // updateAttributeWithObject pushes the values set in this callback into the row being
            // inserted, not only into the object. Only non-null values are pushed. entityClass is
            // not pushed here; endDate is pushed where it is defaulted.
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if(createdUser != null) {
            // Each audit field is pushed only when non-null, so a null leaves the row's own value.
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
        useWrapper = true;
    }


    public void preUpdate(DescriptorEvent event) {
        // Same defaults as aboutToInsert, but only on the object: no value is pushed through the
        // event here.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
        if (env1 != null) {
            if (createdUser == null) {
                createdUser = env1.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env1.getUserName());
        }

        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            // Keeps the existing last-modified date on new or clean objects, as in
            // populateTrackable.
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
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
        // A deleted object goes back to transient, so isTransient is true and isPersistent false
        // afterwards.
        isTransient = true;
    }


    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merged, built and refreshed objects all come from the database, so each marks itself
        // non-transient.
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

    // guards against recursive toString calls
    @Transient
    private boolean inToString = false;

    public String toString() {
        if (!inToString) {
            inToString = true;
        // The five flags are printed together after "!PTDND!" in this order: persistent,
        // transactional, detached, new, deleted, e.g. "TFFFF".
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
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(dd);
        if (isDeleted()) {
            // The flag must be reset on each return path, or every later call would get only the
            // short form.
            inToString = false;
            return builder.append(" DELETED ]").toString();
        }
        builder.append(" entityVersion=");
        builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
        } else {
            // Reached during a nested call; the flag is cleared here too, so the outer call's flag
            // is already false when it finishes.
            inToString = false;
            return  "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

    }
protected String getToString(StringBuilder builder){

        // lastModifiedDate and lastModifiedUser are left out of this listing.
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


    // The period is built from the current start and end dates, and built again when they have
    // changed. Otherwise later calls return the cached period and only re-attach this object as
    // its listener.
    public TimePeriod getValidFor() {
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }


    public void setValidFor(TimePeriod validFor) {
        // Registers this object as listener on the new period, then copies the period's dates into
        // startDate and endDate.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
    synchronizeDates();
    }

    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        // With no period, startDate is cleared and a set endDate becomes the max date; a null
        // endDate stays null.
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
        // A period without a start clears startDate; otherwise its start is copied when it
        // differs.
        if (validForStartDate == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }
            // An open period end maps to the max date, the same value populateTimeBound uses,
            // rather than to null.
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
        // A null end date means no end, stored as the max date so the column is never null after a
        // write.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }


    public void resetTrackable() {
        // Clears all four audit fields; the next prePersist, preUpdate or DescriptorEvent callback
        // fills them again.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }


    protected void populateTrackable() {
        // createdDate is set once and kept afterwards, unlike lastModifiedDate below.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        // Example: with lastModifiedDate null the current time is always stored; with a value on
        // an object that is dirty and not new, it is moved to now.
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

    }


}
