/*
 * Maps a lock row, one per locked entity id, to a JPA/EclipseLink entity. The row also carries
 * audit fields (creator, last modifier and their times) and a validity period made of start and
 * end dates. The constructor and the JPA @PrePersist/@PreUpdate callbacks fill defaults through
 * populateAttributes. The EclipseLink aboutToInsert and preUpdate(DescriptorEvent) callbacks fill
 * the users from the current UserEnvironment and refresh lastModifiedDate. Those callbacks also
 * switch two in-memory flags, isTransient and useWrapper, around each load, write and delete;
 * isTransient, isDetached and isPersistent derive the entity's state from the first flag and the
 * entity manager. The transient validFor period is kept in step with the start and end date fields
 * by getValidFor, setValidFor and synchronizeDates.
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
import oracle.communications.inventory.api.entity.DeviceInterfaceRowLock;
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
 * DeviceInterfaceRowLockDAO Data Access Object.
 */
@InstantiationCopyPolicy
@Entity(name = "DeviceInterfaceRowLock")
@Table(name = "DeviceInterfaceRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners( { JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue("DeviceInterfaceRowLockDAO")
public class DeviceInterfaceRowLockDAO
    extends PersistentImpl implements DeviceInterfaceRowLock
{
    private static final long serialVersionUID = 1L;


    // Not a JPA column; built by getOid once entityId is nonzero and kept from then on.
    @Transient
    protected String oid = null;

    // Not mapped by JPA and created lazily by the three extended-attribute accessors, so it may be
    // null until one of them runs.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Assigned by the database identity column on insert and 0 before that, which getOid and
    // isEntityIdValid treat as having no id.
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="RowLockEntitySeqGen")
    protected long entityId;
    // Holds the discriminator value; postLoad supplies a default when the loaded value is null,
    // and aboutToInsert sets it before each insert.
    protected String entityClass;

    // JPA optimistic-lock version; isTransient also treats 0 on a detached instance as an entity
    // that was never stored.
    @Version
    protected int entityVersion;

    // Declared as a unique column, so the mapping allows one row per locked entity id.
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
    // Defaults to the moment the object is built, so a new row is valid from its creation unless a
    // caller sets another start.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    // Null until populateTimeBound, aboutToInsert or preUpdate(DescriptorEvent) replaces it with
    // the max date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;


    // Cached period, not persisted; getValidFor builds it again whenever it no longer matches the
    // start and end dates.
    @Transient
    private TimePeriod validFor;

    // True for an object built in memory. The JPA and EclipseLink callbacks clear it after a load,
    // merge, build, refresh, persist, update or remove, and postDelete sets it again.
    @Transient
    protected boolean isTransient = true;

    /**
     * @deprecated use isDirty instead.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }


    /**
     * Determine if a particular field is dirty.
     *
     * @param fieldName name of field to check
     * @see Persistent#isDirty(String)
     */
    public boolean isDirty(final String fieldName)
    {
        // a detached object is never reported as dirty

        if (isDetached())
        {
            return false;
        }
        else
        {
            // Defers to the inherited two-argument check, passing this entity.
            return isDirty(this, fieldName);
        }
    }
    /**
     * @deprecated no longer used.
     *
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
        // intentionally empty
    }

    // Running populateAttributes here means even an unsaved instance already has endDate at the
    // max date, and createdDate and lastModifiedDate at the current time.
    public DeviceInterfaceRowLockDAO() {
        super();
        populateAttributes();
    }

    /**
     * @param obj
     *            to compare
     * @return equals
     */
    @Override
    public boolean equals(Object obj) {
        // When both sides have an oid, compares them as strings; if either still lacks one
        // (entityId 0), the inherited equality decides. Subclass instances pass the instanceof
        // test.
        if (obj instanceof DeviceInterfaceRowLockDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() == null || persistent.getOid() == null) {
                return super.equals(obj);
            } else {
                return getOid().toString().equals(persistent.getOid().toString());
            }
        } else {
            return false;
        }
    }

    /**
     * @return int hash
     */
    @Override
    public int hashCode() {
        // Returns 0 until entityId is nonzero, then the hash of the oid string, matching the oid
        // comparison in equals.
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public Object clone()
    {
        // The new instance first gets fresh defaults from the constructor, then copyTo overwrites
        // the data fields. entityId, entityVersion, entityClass and oid are not copied, so the
        // clone has no oid and counts as transient.
        DeviceInterfaceRowLockDAO obj = new DeviceInterfaceRowLockDAO();
        copyTo(obj);
        return obj;
    }

    /**
     *
     * {@inheritDoc}
     */
    public void copyTo(DeviceInterfaceRowLockDAO obj)
    {
        copyTo(obj, false);
    }

    /**
     *
     * {@inheritDoc}
     */
    public void copyTo(DeviceInterfaceRowLockDAO obj, boolean dirtyFieldOnly)
    {
        // A null target is ignored without error.
        if (null == obj)
        {
            return;
        }

        // if dirtyFieldOnly return if object isn't dirty
        if (dirtyFieldOnly && !this.isDirty())
        {
            // In dirty-only mode an unchanged source leaves the target untouched, its extended
            // attributes included.
            return;
        }

        Set<String> dirtySet = null;

        // The map only mirrors the dirty set so each field below can be looked up by name; in
        // full-copy mode it stays empty and the short-circuit means it is never read.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly)
        {
          dirtySet = getDirtyAttributeNames(this);
          for(String dirtyAttribute : dirtySet)
          {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
          }
        }


        // set primitive types
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        // The validFor period is copied just before this in both modes, and setValidFor on the
        // target aligns the target's dates with it. Each field here is copied either on a full
        // copy or when its name is in the dirty set. Dates are cloned so source and target never
        // share a mutable Date, while Strings are shared because they are immutable.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) obj.setLockedEntityId(getLockedEntityId());
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);

        // copy extended attributes
        obj.getExtendedAttributes().clear();
        // The target's extended attributes are replaced, not merged: the map is cleared and then
        // refilled. Values are copied by reference, so mutable values end up shared between both
        // entities.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copy only the primitive types for this entity to the target object.
     *
     * @param target the object to which the primitive types will be copied.
     */
    public void copyPrimitiveTypesTo(DeviceInterfaceRowLock target)
    {
        // A null target is ignored.
        if (null == target)
        {
            return;
        }
        // set primitive types
        DeviceInterfaceRowLockDAO obj = (DeviceInterfaceRowLockDAO) target;
        // The cast throws ClassCastException if target is another implementation of the interface.
        // Unlike copyTo, this copies neither validFor nor extended attributes. The target's cached
        // period is rebuilt from the new dates the next time its getValidFor runs.
        obj.setLockedEntityId(getLockedEntityId());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
    }

    /**
     * Copies the foreign key relations for this entity to the target object.
     *
     * @param target the object to which the foreign key relations will be copied.
     */
    public void copyFKRelationsTo(DeviceInterfaceRowLock target)
    {
    }
    /**
     * Returns the entity interface of the bean.
     *
     * @return The entity interface of the bean.
     */
    @Override
    public Class getEntityType() {
        // Reports the API interface rather than this implementation class.
        return DeviceInterfaceRowLock.class;
    }

    protected String getFieldName(String fieldName) {
        // Example: "endDate" gives "FIELD_NAME_endDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }
    // ////////////////////////////////////////////////////////////////////
    // ---------------- Attributes ----------------------------------
    // ////////////////////////////////////////////////////////////////////

    /**
     * @return entityVersion.
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * @param entityVersion
     *            entityVersion to set.
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * {@inheritDoc}
     */
    public void makeTransient() {
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
    public Map getExtendedAttributes()
    {
        // Created on first use and returned by reference, so a caller that puts into this map
        // changes this entity's attributes directly.
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked: a caller expecting the wrong type gets ClassCastException where
        // it assigns the result. An unknown name returns null.
        return (T) extendedAttributes.get(name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    // ////////////////////////////////////////////////////////////////////
    // ---------------- Instance Methods ------------------------------
    // ////////////////////////////////////////////////////////////////////
    /**
     * Get lockedEntityId
     * @return the lockedEntityId
     */
    @Override
    public long getLockedEntityId()
    {
        return lockedEntityId;
    }
    /**
     * Set lockedEntityId
     * @param lockedEntityId the lockedEntityId to set
     */
    @Override
    public void setLockedEntityId(long lockedEntityId)
    {
        this.lockedEntityId = lockedEntityId;
    }
    // ----------------------------------
    // lastModifiedDate
    // ----------------------------------
    /**
     * Get last modified date
     *
     * @return the lastModifiedDate
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Set last modified date
     *
     * @param lastModifiedDate
     *            the lastModifiedDate to set
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // A date past Utils.getMaxDate or before Utils.getMinDate is only logged as fatal and is
        // still stored. A null skips both checks and clears the field. A date equal to either
        // bound passes, because after and before are strict.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate });
        }

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Get last modified user
     *
     * @return the lastModifiedUser
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Set last modified user
     *
     * @param lastModifiedUser
     *            the lastModifiedUser to set
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    // ----------------------------------
    // createdDate
    // ----------------------------------
    /**
     * Get created date
     *
     * @return the createdDate
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Set created date
     *
     * @param createdDate
     *            the createdDate to set
     */

    public void setCreatedDate(Date createdDate) {
        // Same bounds rule as setLastModifiedDate: an out-of-range date is logged and still kept.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    /**
     * Get created user
     *
     * @return the createdUser
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Set created user
     *
     * @param createdUser
     *            the createdUser to set
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    // ----------------------------------
    // startDate
    // ----------------------------------
    /**
     * {@inheritDoc}
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * {@inheritDoc}
     */
    public void setStartDate(Date startDate) {
        // Same bounds rule: out-of-range dates are logged but stored, and null is accepted.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate });
        }

        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate });
        }
        this.startDate = startDate;
    }

    // ----------------------------------
    // endDate
    // ----------------------------------
    /**
     * {@inheritDoc}
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * {@inheritDoc}
     */
    public void setEndDate(Date endDate) {
        // Same bounds rule; the callbacks and synchronizeDates pass the max date here to mean
        // open-ended.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate });
        }

        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate });
        }
        this.endDate = endDate;
    }
    // ----------------------------------
    // oid property
    // ----------------------------------
    /**
     * @return OID property of the entity.
     */
    @Override
    public String getOid() {
        // With entityId 0, returns null and caches nothing, so the oid appears only once the
        // database has assigned the id. Example: entityId 42 gives the runtime class's full name
        // followed by "-42".
        if (oid != null)
            return oid;
        if (entityId == 0) {
            return null;
        }
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }
    // ////////////////////////////////////////////////////////////////////
    // ---------------- Getters -----------------------------------
    // ////////////////////////////////////////////////////////////////////

    // ----------------------------------
    // entityId property
    // ----------------------------------
    /**
     *
     * {@inheritDoc}
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * {@inheritDoc}
     */
    public void setEntityId(long entityId) {
        // A cached oid is not reset here, so it keeps the id it was built from.
        this.entityId = entityId;
    }

    // ----------------------------------
    // primaryKey
    // ----------------------------------

    public Object getPrimaryKey() {
        // Returns the id boxed as a Long.
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is taken; any other type, such as an Integer, or null leaves entityId
        // unchanged without error.
        if ( pk != null &&  pk instanceof Long)
            entityId = (Long)pk;
    }
    // ------------------------------------------------------------
    // Entity class (discriminator) property
    // ------------------------------------------------------------
    /**
     * Entity class / discriminator property.
     *
     * @return the discriminator.
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * setEntityClass.
     *
     * @param entityClass
     *            arg.
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    // ////////////////////////////////////////////////////////////////////
    // ------------------- Other Local Methods -----------------------
    // ////////////////////////////////////////////////////////////////////
    /**
     * @return true if the entity is valid (the id is set)
     */
    public boolean isEntityIdValid() {
        // Zero, which is the value before the database assigns an id, and negative values both
        // count as invalid.
        return (entityId > 0);
    }

    // //////////////////////////////////////////////////////////////////
    // ----------------- Standalone JPA Methods and WLS ---------------
    // //////////////////////////////////////////////////////////////////
    @PostLoad
    public void postLoad() {
        // sets a default if no value was found in DB.
        if (getEntityClass() == null)
            setEntityClass("DeviceInterfaceRowLockDAO");
        // After a load the object counts as stored, so from now on isTransient depends on the
        // detached check.
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        // Clears the in-memory flag so isDetached consults the entity manager during removal.
        isTransient = false;
    }

    @PrePersist
    public void prePersist() {
        // Applies the defaults again just before the insert, so endDate and createdDate are filled
        // if a caller cleared them after construction.
        isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        // Before an update the same defaults run. An existing lastModifiedDate is refreshed only
        // when the entity is not new and is dirty.
        isTransient = false;
        populateAttributes();
    }


    protected void populateAttributes() {
        // Time-bound defaults are applied first, then the audit dates.
        populateTimeBound();
        populateTrackable();
    }
    @Override
    public boolean isTransient() {
        // Example: a new instance with the flag set is transient, and so is a loaded instance that
        // is now detached with entityVersion 0. A loaded, attached instance is not transient.
        if (isTransient)
            return true;
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        // True only for an entity whose flag was cleared by a callback and that is still attached
        // to its entity manager.
        if (!isTransient() && !isDetached())
            return true;
        return false;
    }

    public boolean isDetached() {
        // While the in-memory flag is set the entity never reports as detached, so no
        // entity-manager lookup runs for objects never stored.
        if (isTransient) return false;
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        // Asks JpaEntityHelper whether this entity is detached from the entity manager it holds.
        return JpaEntityHelper.isDetached(em, this);
    }

    // Cleared by the EclipseLink callbacks while an insert, update or delete is written, and set
    // again afterwards; postLoad, postMerge, postBuild and postRefresh also set it.
    @Transient
    protected boolean useWrapper = true;

    /*
     * {@inheritDoc}
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // ///////////////////////////////////////////////////////////////
    // NOTE:
    // The following event callbacks are invoked by EclipseLink.
    //
    // ///////////////////////////////////////////////////////////////

    /**
     * {@inheritDoc}
     */
    public void prePersist(DescriptorEvent event) {
        // Stays false until postInsert sets it back.
        useWrapper = false;
    }

    /**
     * {@inheritDoc}
     */
    public void aboutToInsert(DescriptorEvent event)
    {
        if (getEntityClass() == null)
        {
            setEntityClass("DeviceInterfaceRowLockDAO");
        }
        // The field is set to this class's value whatever it held before.
        entityClass = "DeviceInterfaceRowLockDAO";
        // set time-bound dates
        if (getEndDate() == null)
        {
            // Uses the inventory API's Utils.getMaxDate. updateAttributeWithObject changes both
            // the object and the row EclipseLink is about to insert, which is already built at
            // this point.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // Populate trackable fields (createdUser/createdDate) only if not yet set
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment the user fields keep whatever values they already held.
        if (env != null)
        {
            // insert only if new
            if (createdUser == null)
            {
                // A null createdUser marks a first save, so the current user and time become the
                // creator and creation time.
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }

            // Each insert that has an environment records the current user as the last modifier.
            setLastModifiedUser(env.getUserName());
        }

        // Refresh the last modified date unless it is already set and the entity is new or unchanged.
        Date newLastModifiedDate = new Date();
        // A null lastModifiedDate always gets the current time. An existing one is kept when isNew
        // is true, replaced when the entity is not new but dirty, and kept when it is not new and
        // clean.
        if (getLastModifiedDate()!= null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else
            {
                if (!isDirty())
                {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }

        // Each audit value that is set is pushed into the insert row the same way; null values are
        // skipped.
        if (lastModifiedDate != null)
        {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null)
        {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null)
        {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null)
        {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }

    /**
     *
     *
     * {@inheritDoc}
     */
    public void postInsert(DescriptorEvent event) {
        // Writing is over, so the flag returns to true.
        useWrapper = true;
    }

    /**
     * {@inheritDoc}
     */
    public void preUpdate(DescriptorEvent event)
    {
        // Unlike aboutToInsert, this callback only changes fields and never calls
        // updateAttributeWithObject. The end date comes from the inventory API's Utils.getMaxDate.
        if (getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        // Populate trackable fields (createdUser/createdDate) only if not yet set
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            // insert only if new
            if (createdUser == null)
            {
                // As on insert, an entity with no creator gets the current user and time.
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }

            // Each update that has an environment records the current user as the last modifier.
            setLastModifiedUser(env.getUserName());
        }

        // Refresh the last modified date unless it is already set and the entity is new or unchanged.
        Date newLastModifiedDate = new Date();
        // Same refresh rule as in aboutToInsert.
        if (getLastModifiedDate()!= null)
        {
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else
            {
                if (!isDirty())
                {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event)
    {
        // Cleared for the update write; postUpdate sets it back. preDelete and postDelete do the
        // same around a delete.
        useWrapper = false;
    }
    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // After a delete the object counts as transient again, so isDetached stops consulting the
        // entity manager and isPersistent returns false.
        isTransient = true;
    }
    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merge, build and refresh each leave an in-memory copy of a stored row, so the flags
        // match those set by postLoad.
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

    // ////////////////////////////////////////////////////////////////////
    // ---------------- handle toString infinite recursion -----------
    // ////////////////////////////////////////////////////////////////////

    @Transient
    private boolean inToString = false;

    /**
     * Overridden so that toString is not called recursively.
     *
     * @see Object#toString()
     */
    @Override
    public String toString() {
        // simply do not do this again if the method is recursively re-entered
        // by a circular reference to another entity which in turn, refers back to this one!
        if (!inToString) {
            // Set before any other call, so if another entity's toString reaches back to this one,
            // the short form below is printed instead of recursing.
            inToString = true;

            // The five letters print in the order persistent, transactional, detached, new,
            // deleted. For example, an attached stored entity that is not in a transaction, not
            // new and not deleted prints TFFFF.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("["); //$NON-NLS-1$
            builder.append(" "); //$NON-NLS-1$
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid="); //$NON-NLS-1$
            builder.append(getOid());
            builder.append(" !PTDND!="); //$NON-NLS-1$
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

            if (isDeleted()) {
                // The flag is cleared before each return so a later call prints in full again.
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }

            builder.append(" entityVersion="); //$NON-NLS-1$
            builder.append(getEntityVersion());

            // Subclasses can override getToString to add fields. Its return value is ignored here
            // because it writes into the same builder.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]"; //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    protected String getToString(final StringBuilder builder) {
           // The last-modified date and user are not printed.
           builder.append(" lockedEntityId="); //$NON-NLS-1$
           builder.append(getLockedEntityId());
           builder.append(" createdDate="); //$NON-NLS-1$
           builder.append(getCreatedDate());
           builder.append(" createdUser="); //$NON-NLS-1$
           builder.append(getCreatedUser());
           builder.append(" startDate="); //$NON-NLS-1$
           builder.append(getStartDate());
           builder.append(" endDate="); //$NON-NLS-1$
           builder.append(getEndDate());

           return builder.toString();
    }

    /**
     * @return the validFor
     */
    @Override
    public TimePeriod getValidFor()
    {
        // The period is built lazily from the current start and end dates, and built again when
        // they have changed. The listener is reattached on each call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
        {
            // Example: after setEndDate changes endDate, hasDates is false for the cached period,
            // so the next call builds a new one from the current dates.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        }
        else
        {
            // Make sure the time period listener is set
            validFor.setListener(this);
        }
        return validFor;
    }
    /**
     * @param validFor the validFor to set
     */
    public void setValidFor(TimePeriod validFor)
    {
        // The period is stored as given, not copied, with this entity set as its listener.
        this.validFor = validFor;
        if (validFor != null)
        {
            validFor.setListener(this);
        }
        // Then the start and end date fields are brought in line with the new period.
        synchronizeDates();
    }
    private void synchronizeDates()
    {
        // A missing end date is stored as this max date rather than as null.
        Date maxDate = Utils.getMaxDate();

        // Example: setValidFor(null) clears startDate and moves any endDate other than the max
        // date to the max date.
        if (validFor == null)
        {
            if (getStartDate() != null)
            {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate))
            {
                setEndDate(maxDate);
            }
        }
        else
        {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();

            if (validForStartDate == null)
            {
                if (getStartDate() != null)
                {
                    setStartDate(null);
                }
            }
            else
            {
                // The setters run only when the value differs, so an equal date does not go
                // through the setter again.
                if (!validForStartDate.equals(getStartDate()))
                {
                    setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null)
            {
                if (getEndDate() != null && !getEndDate().equals(maxDate))
                {
                    setEndDate(maxDate);
                }
            }
            else
            {
                if (!validForEndDate.equals(getEndDate()))
                {
                    setEndDate(validForEndDate);
                }
            }
        }
    }

    protected void populateTimeBound()
    {
        // A null end date means open-ended and is stored as the max date from the platform Utils.
        if (getEndDate() == null)
        {
            setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * {@inheritDoc}
     */
    public void resetTrackable()
    {
        // The fields are cleared directly, so the setters' range checks do not run.
        // populateTrackable refills the two dates, and aboutToInsert or preUpdate(DescriptorEvent)
        // refill the users when a user environment exists.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable()
    {
        // Only the date is filled here; the creating user is filled by aboutToInsert or
        // preUpdate(DescriptorEvent).
        if (getCreatedDate() ==  null)
        {
            setCreatedDate(new Date());
        }

        // Refresh the last modified date unless it is already set and the entity is new or unchanged.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() !=  null)
        {
            // Example: during construction lastModifiedDate is null, so the current time is stored
            // without calling isNew or isDirty. On a later update of a stored, dirty entity, it is
            // replaced with the new time.
            if (isNew())
            {
                newLastModifiedDate = null;
            }
            else
            {
                if (!isDirty())
                {
                    newLastModifiedDate = null;
                }
            }
        }
        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
