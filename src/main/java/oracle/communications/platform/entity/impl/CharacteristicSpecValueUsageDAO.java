/*
 * Maps one characteristic spec value usage row with a validity period and created/modified audit
 * fields, and keeps those fields filled through the persistence life cycle. Identity comes from an
 * oid string built from the class name and the generated entityId, and equals and hashCode use it.
 * The JPA callbacks and the methods that take an EclipseLink DescriptorEvent default the end date
 * to the maximum date, stamp users and timestamps, and flip the shared isTransient and useWrapper
 * flags. A cached TimePeriod in validFor is kept in step with startDate and endDate. The copy
 * methods move column values into another instance.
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
import oracle.communications.inventory.api.entity.CharacteristicSpecValueUsage;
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
 * Persistent implementation of CharacteristicSpecValueUsage.
 */
@InstantiationCopyPolicy
@Entity(name = "CharacteristicSpecValueUsage")
@Table(name = "CharacteristicSpecValueUsage")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("CharacteristicSpecValueUsageDAO")
public class CharacteristicSpecValueUsageDAO extends PersistentImpl implements CharacteristicSpecValueUsage {

    private static final long serialVersionUID = 1L;
    /**
     * Cached identity string, not persisted; getOid fills it lazily once entityId is non-zero.
     */
    @Transient
    protected String oid = null;
    /**
     * Free-form name/value pairs held only in memory; created lazily by each accessor, so it can
     * be null until first use.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    /**
     * Database-generated key; 0 means none has been assigned yet, which makes getOid return null
     * and isEntityIdValid return false.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
    protected long entityId;
    protected String entityClass;
    /**
     * Optimistic-lock version; isTransient also treats a detached instance whose version is still
     * 0 as transient.
     */
    @Version
    protected int entityVersion;
    /**
     * Defaults to the moment the instance is built, so a new instance starts with a start date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /**
     * Filled with the maximum date by the constructor's populateTimeBound call, and again on
     * persist, update and insert if it becomes null.
     */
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
    /**
     * In-memory view of startDate/endDate; getValidFor rebuilds it whenever its dates no longer
     * match the fields.
     */
    @Transient
    private TimePeriod validFor;
    /**
     * Starts true for new instances; load, persist, update, remove, merge, build and refresh clear
     * it, and postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * Cleared around EclipseLink insert, update and delete and set back afterwards.
     */
    @Transient
    protected boolean useWrapper = true;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * A detached instance always reports false; otherwise the inherited two-argument check
     * decides.
     */
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        } else {
            return isDirty(this, fieldName);
        }
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Create a CharacteristicSpecValueUsageDAO instance.
     */
    public CharacteristicSpecValueUsageDAO() {
        // Runs populateAttributes, so a fresh instance already has endDate set to the maximum date
        // and createdDate and lastModifiedDate set to now.
        populateAttributes();
    }

    /**
     * Two instances with assigned ids compare by oid strings; for example both with entityId 5 and
     * the same class give equal oids. If either oid is null, the superclass decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CharacteristicSpecValueUsageDAO) {
            Persistent persistent = (Persistent) obj;
            if ((getOid() != null) && (persistent.getOid() != null)) {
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
        // Returns 0 until an entityId exists, then the oid's hash, so the hash of an instance
        // changes when its id is assigned.
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * The new instance gets its constructor defaults first, then every copied field; entityId,
     * version and oid are not copied, so the clone has no identity.
     */
    @Override
    public Object clone() {
        CharacteristicSpecValueUsageDAO obj = new CharacteristicSpecValueUsageDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copy all attributes to a CharacteristicSpecValueUsage instance.
     *
     * @param obj A CharacteristicSpecValueUsage instance.
     */
    public void copyTo(CharacteristicSpecValueUsageDAO obj) {
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, returns early when nothing is dirty; otherwise each audit column is
     * copied only if its name is among this instance's dirty attributes. Dates are cloned so the
     * two objects never share a mutable Date.
     */
    public void copyTo(CharacteristicSpecValueUsageDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        } else if (dirtyFieldOnly && !isDirty()) {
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
        // Copied whatever dirtyFieldOnly says; getValidFor builds a period when none is cached,
        // and the target's setValidFor then synchronizes the target's start and end dates from the
        // period it receives.
        obj.setValidFor(getValidFor() != null ? (oracle.communications.inventory.api.TimePeriod) getValidFor().clone() : null);
        // Example: with dirty names {"endDate"}, only the endDate branch among these six copies a
        // value.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }

        // extendedAttributes
        obj.getExtendedAttributes().clear();
        // The target map was cleared just before, so it ends up holding exactly this instance's
        // entries; the values are shared, not copied.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    /**
     * Copies the six column values unconditionally, with no validFor, extended attributes or
     * identity. The cast fails with ClassCastException for a target of any other implementation.
     */
    public void copyPrimitiveTypesTo(CharacteristicSpecValueUsage target) {
        if (target == null) {
            return;
        }

        CharacteristicSpecValueUsageDAO obj = (CharacteristicSpecValueUsageDAO) target;

        obj.setStartDate(getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

    }

    public void copyFKRelationsTo(CharacteristicSpecValueUsage target) {
    }

    /**
     * Reports the API interface rather than this implementation class.
     */
    @Override
    public Class getEntityType() {
        return oracle.communications.inventory.api.entity.CharacteristicSpecValueUsage.class;
    }

    protected String getFieldName(String fieldName) {
        // Example: "startDate" becomes "FIELD_NAME_startDate".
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
     * Returns the live map, so changes a caller makes through it change this instance.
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
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(name, value);
    }

    /**
     * Get the value of the startDate field.
     *
     * @return The value of the startDate field.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Set the value of the startDate field. Values outside the minimum and maximum dates are logged.
     *
     * @param startDate The value to set startDate to.
     */
    public void setStartDate(Date startDate) {
        // Out-of-range values are only logged as fatal, with the field name and the exceeded
        // limit, and are still stored; a null skips both checks.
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

    /**
     * Get the value of the endDate field.
     *
     * @return The value of the endDate field.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Set the value of the endDate field. Values outside the minimum and maximum dates are logged.
     *
     * @param endDate The value to set endDate to.
     */
    public void setEndDate(Date endDate) {
        // The same range logging as setStartDate; note that the maximum date itself passes, since
        // only values after it are reported.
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

    /**
     * Get the value of the lastModifiedDate field.
     *
     * @return The value of the lastModifiedDate field.
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Set the value of the lastModifiedDate field.
     *
     * @param lastModifiedDate The value to set lastModifiedDate to.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Also checks the range against the minimum and maximum dates and logs, then stores the
        // value regardless.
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

    /**
     * Get the value of the lastModifiedUser field.
     *
     * @return The value of the lastModifiedUser field.
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Set the value of the lastModifiedUser field.
     *
     * @param lastModifiedUser The value to set lastModifiedUser to.
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Get the value of the createdDate field.
     *
     * @return The value of the createdDate field.
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Set the value of the createdDate field. Values outside the minimum and maximum dates are logged.
     *
     * @param createdDate The value to set createdDate to.
     *
     */
    public void setCreatedDate(Date createdDate) {
        // Called with new Date() by populateTrackable, aboutToInsert and preUpdate, so normally
        // within range.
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

    /**
     * Get the value of the createdUser field.
     *
     * @return The value of the createdUser field.
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Set the value of the createdUser field.
     * @param createdUser The value to set createdUser to.
     *
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    @Override
    public String getOid() {
        // Once cached, the oid is returned as is; later setEntityId or setPrimaryKey calls do not
        // change it.
        if (oid != null) {
            return oid;
        } else if (entityId == 0) {
            return null;
        } else {
            oid = (getClass()).getName() + "-" + entityId;
            return oid;
        }
    }

    /**
     * Get the value of the entityId field.
     *
     * @return The value of the entityId field.
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Set the value of the entityId field.
     *
     * @param entityId The value to set entityId to.
     */
    public void setEntityId(long entityId) {
        // Leaves a cached oid untouched.
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        // The long is returned boxed as a Long.
        return entityId;
    }

    /**
     * Set the primary key value.
     *
     * @param pk The primary key (a Long).
     */
    public void setPrimaryKey(Object pk) {
        // Anything other than a Long is ignored without notice; for example an Integer 5 leaves
        // entityId unchanged.
        if (pk != null && pk instanceof Long) {
            entityId = ((Long) pk).longValue();
        }
    }

    /**
     * Get the value of the entityClass field.
     *
     * @return The value of the entityClass field.
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Set the value of the entityClass field.
     *
     * @param entityClass The value to set entityClass to.
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Only positive ids count; 0 and negatives are reported as invalid.
        return entityId > 0;
    }

    /**
     * A loaded row with no discriminator value gets this class's name; the instance is then marked
     * as not transient.
     */
    @PostLoad
    public void postLoad() {
{
            if (getEntityClass() == null) {
                setEntityClass("CharacteristicSpecValueUsageDAO");
            }
        }
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    /**
     * The flag is cleared before populateAttributes so that the instance is no longer seen as
     * transient while the defaults are re-applied.
     */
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

    /**
     * Populate attributes.
     */
    protected void populateAttributes() {
        // End date default first, then created and last-modified timestamps.
        populateTimeBound();
        populateTrackable();
    }

    /**
     * True while the flag is set, or when the instance is detached but its version is still 0.
     */
    @Override
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached() && (entityVersion == 0)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if (isTransient() || isDetached()) {
            return false;
        }
        return true;
    }

    public boolean isDetached() {
        // A new instance is never reported as detached; only after the flag is cleared is the
        // entity manager consulted.
        if (isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * Set useWrapper flag which indicate if getter should behave in user friendly manner.
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * EclipseLink-side counterpart of prePersist; useWrapper stays false until postInsert.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
	}

    /**
     * Ends with entityClass set to the literal "CharacteristicSpecValueUsageDAO" whatever it held
     * before. It also fills the end date and audit fields, and pushes each non-null value into the
     * event so the pending insert carries it.
     */
    public void aboutToInsert(DescriptorEvent event) {
        // Set the default model based entityClass.
        if (getEntityClass() == null) {
            setEntityClass("CharacteristicSpecValueUsageDAO");
        }

        // Modify entityClass to match the CharacteristicSpecValueUsageDAO mapping.
{
            // Reset entityClass to CharacteristicSpecValueUsageDAO.
            entityClass = "CharacteristicSpecValueUsageDAO";
        }

        // A null end date becomes the maximum date, in the object and in the insert row.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
    	}

        // Initialize trackable fields
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment the user fields are left as they are and only the dates below
        // are considered.
        if (env != null) {
            // The creator is stamped only once; createdDate is reset to now together with it.
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        // The default is now; an existing value is kept if the instance is new or has no dirty
        // fields. Example: a just-built instance already has its constructor timestamp and isNew
        // holds, so that timestamp is kept.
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

        // Update the attributes with their dirty values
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

    /**
     * The same end-date and audit logic as aboutToInsert, but it only sets the object's fields and
     * writes nothing into the event.
     */
    public void preUpdate(DescriptorEvent event) {
         if (getEndDate() == null) {
             setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
         }

        // Initialize trackable fields
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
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

    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
	}

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
	}

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
	}

    /**
     * After deletion the instance counts as transient again, so isDetached returns false and
     * isPersistent returns false.
     */
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    /**
     * Merge, build and refresh all leave the instance backed by the database, so it is marked not
     * transient.
     */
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



    /**
     * Guards against re-entry while toString is running; a nested call returns only the short
     * class-and-oid form.
     */
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // The flag letters follow the order persistent, transactional, detached, new, deleted.
        // Example: "[ CharacteristicSpecValueUsageDAO oid=...-7 !PTDND!=TFFFF entityVersion=1
        // startDate=... ]".
        if (!inToString) {
            inToString = true;
            char persistentFlag = 'F';
            char transactionalFlag = 'F';
            char detachedFlag = 'F';
            char newFlag = 'F';
            char deletedFlag = 'F';
            persistentFlag = isPersistent() ? 'T' : 'F';
            transactionalFlag = isTransactional() ? 'T' : 'F';
            detachedFlag = isDetached() ? 'T' : 'F';
            newFlag = isNew() ? 'T' : 'F';
            deletedFlag = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            // Deleted instances stop after the flags, with no version or field values.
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
        } else {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * Appends the start and end dates, createdDate and createdUser, but not the last-modified
     * fields; it is protected, so subclasses can override it to add more, and it returns the
     * builder's whole text.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" createdDate=");
        builder.append(getCreatedDate());
        builder.append(" createdUser=");
        builder.append(getCreatedUser());
        return builder.toString();

    }

    /**
     * Get the validity period, built from the start and end dates when not yet set.
     *
     * @return TimePeriod containing start and end dates of time period row is valid for.
     */
    @Override
    public TimePeriod getValidFor() {
        // The period is built from the current dates and then cached, and built again when they
        // have changed.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            // This instance is registered again as the period's listener on every call.
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * The period is stored first, then its dates are pushed into startDate and endDate; a null
     * period clears startDate and moves a non-null endDate to the maximum date.
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * Copies the validFor dates into startDate and endDate; a missing start date becomes null,
     * a missing end date becomes the maximum date.
     */
    private void synchronizeDates() {
        // Setters run only when a value differs. Example: a period with start S and no end sets
        // startDate to S and turns a non-null endDate D into the maximum date.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            // A null endDate is left null here; only a non-null date other than the maximum is
            // replaced.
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
            } else {
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                // As above, a missing period end keeps a null endDate null instead of filling it.
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }

    /**
     * Populate the bound attributes.
     */
    protected void populateTimeBound() {
        // A null end date means open-ended, stored as the maximum date.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
    	}
    }

    /**
     * Resets trackable attributes.
     */
    public void resetTrackable()  {
        // Clears the fields directly, without the setters' range logging; the next
        // populateTrackable or aboutToInsert fills them again.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    /**
     * Populate the trackable attributes.
     */
    protected void populateTrackable() {
        // Only the created date is filled here; createdUser is set only from the user environment
        // in aboutToInsert and preUpdate.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        // The same rule as in aboutToInsert: now, unless a last-modified date already exists and
        // the instance is new or has no dirty fields.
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

}
