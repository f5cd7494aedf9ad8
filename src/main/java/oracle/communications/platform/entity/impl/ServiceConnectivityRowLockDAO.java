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
import oracle.communications.inventory.api.entity.ServiceConnectivityRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * @see oracle.communications.inventory.api.entity.ServiceConnectivityRowLock
 */
// CHECKSTYLE:OFF 
@InstantiationCopyPolicy
@Entity(name = "ServiceConnectivityRowLock")
@Table(name = "ServiceConnectivityRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("ServiceConnectivityRowLockDAO")
// CHECKSTYLE:ON
public class ServiceConnectivityRowLockDAO extends PersistentImpl implements ServiceConnectivityRowLock {

    private static final long serialVersionUID = 1L;
    
    @Transient
    protected String oid = null;
    
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Stays 0 until the database assigns the identity on insert. getOid and isEntityIdValid both
     * rely on that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;

    protected String entityClass;

    /**
     * Optimistic lock counter maintained by JPA. An update carrying a stale version fails instead
     * of overwriting.
     */
    @Version
    protected int entityVersion;
 
    // CHECKSTYLE:OFF 
    /**
    * Unique constraint: every service connectivity entity which should be locked uniquely
    * is associated with a single row in this table.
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
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Transient
    private TimePeriod validFor;

    /**
     * @deprecated this method is deprecated. The method isDirty(String attr) should
     * be used instead of this.
     * @param fieldName field name of the field to test.
     * @return true if the field already populated before persisting.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Same result as isDirty, including false for detached instances.
        return isDirty(fieldName);
    }

    /**
     * Used to verify if a particular field of the persistent
     * has been modified.
     *
     * @param fieldName Java entityName of the persistent attribute
     * @return true if attribute has been modified
     */
    public boolean isDirty(String fieldName) {
        // Detached instances always report clean.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing.
     *
     * @param fieldName field name of the field to test.
     * @deprecated This method is deprecated as unpopulate() as
     * functionality is now supported by isDirty(String attr)
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /**
     * Creates a new <code>ServiceConnectivityRowLockDAO</code> instance.
     */
    public ServiceConnectivityRowLockDAO() {
        // Runs the persist-time defaults at construction, so a new instance already has
        // createdDate, lastModifiedDate and an endDate set to the max date.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances with oids are equal when their oid strings match. If either side has no
        // oid yet, the comparison falls back to the superclass.
        if (obj instanceof ServiceConnectivityRowLockDAO) {
            Persistent persistent = (Persistent)obj;
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every unsaved instance hashes to 0, and the hash changes once an id is assigned. Putting
        // an instance into a hash-based collection before insert and looking it up after can
        // therefore miss.
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }

    /**
     * Returns the business identifier based on the
     * business model contributed or a persistent business identifier
     * based on the persistent OID for business entity.
     * An implementation of this method should do the following:
     * <ul>
     * <li>Implement business logic to construct a unique BusinessIdentifier
     * from a business entity's identification attributes.</li>
     * <li>Return persistent OID as identifier, if there is a failure
     * to use business logic for constructing BusinessIdentifier.</li>
     * </ul>
     *
     * @return the actual <code>Identifier</code> of the persistent business object.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * The clone of a persistent object returns an identical
     * deep copy of the object but is not associated with
     * any transaction context.
     *
     * @return an identical deep copy of this object (copy of the persistent's attributes)
     */
    @Override
    public Object clone() {
        ServiceConnectivityRowLockDAO obj = new ServiceConnectivityRowLockDAO();
        this.copyTo(obj);
        return obj;
    }

    /**
     * Copy value object to the other persistent.
     *
     * @param obj value object where attributes will be copied to
     */
    public void copyTo(ServiceConnectivityRowLockDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copy dirty fields of entity object to the supplied persistent value object.
     *
     * @param obj value object where attributes will be copied to
     * @param dirtyFieldOnly copy only the dirty fields of the object
     */
    public void copyTo(ServiceConnectivityRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // Nothing is copied, including extended attributes, when only dirty fields are wanted and
        // the object is clean.
        if (dirtyFieldOnly) {
            if (!this.isDirty()) {
                return;
            }
        }
        
        // add the dirtyAttributes into a hashmap for faster processing.
        Set<String> dirtyAttributes = null;
        final HashMap<String, String> dirtyMap = new HashMap<>();
        if (dirtyFieldOnly) {
            dirtyAttributes = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtyAttributes) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied first, and setValidFor re-syncs the target's start and end dates from
        // it. With dirtyFieldOnly, undirty date fields on the target therefore still follow this
        // object's validFor. getValidFor builds one when absent, so a clone is always passed.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
            obj.setLockedEntityId(getLockedEntityId());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }

        // Extended attributes are replaced wholesale even when only dirty fields are copied.
        // Entries are shared, not deep-copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copy primitive types (including enumerations) of this object to a given persistent.
     * Enumeration fields are copied as is since they are immutable.
     *
     * @param target Inventory persistent object (e.g. Location)
     */
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.ServiceConnectivityRowLock target) {
        if (target == null) {
            return;
        }
        // Throws ClassCastException for any implementation other than this class.
        ServiceConnectivityRowLockDAO obj = (ServiceConnectivityRowLockDAO)target;
        obj.setLockedEntityId(getLockedEntityId());
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
    }

    /**
     * Copy foreign relationships of this object to a given persistent.
     *
     * @param target Inventory persistent object (e.g. Location)
     */
    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.ServiceConnectivityRowLock target) {
    }

    /**
     * Get business interface class type for which persistent class is created.
     *
     * @return class that interface class type for which persistent class is created.
     */
    @Override
    public Class getEntityType() {
        return ServiceConnectivityRowLock.class;
    }

    /**
     * Translates java bean style field names
     * to their corresponding DAO field names.
     * In translation it prefixes the field name with
     * string 'FIELD_NAME_'
     *
     * @param fieldName java name of the field.
     * @return corresponding dao field name
     */
    protected String getFieldName(String fieldName) {
        // CHECKSTYLE:OFF
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        // CHECKSTYLE:ON
        sb.append(fieldName);
        return sb.toString();
    }

    /**
     * Get entity version.
     *
     * @return backend version of the persistent object
     */
    public int getEntityVersion() {
        return this.entityVersion;
    }

    /**
     * Set entity version.
     *
     * @param entityVersion Entity version
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    /**
     * This method will be called when we want persistent
     * object to be transient.
     */
    public void makeTransient() {
    }

    /**
     * Get the in memory map for extended attributes.
     *
     * @return Map of extended attributes.
     */
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    /**
     * Get the extendedAttribute for name.
     *
     * @param name String name of extended attribute.
     * @return extendedAttribute value.
     */
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked. A wrong expected type surfaces as ClassCastException where the
        // caller assigns the result.
        return (T)this.extendedAttributes.get(name);
    }

    /**
     * Set the extendedAttribute for name.
     *
     * @param name String name of extendedAttribute.
     * @param value Object value for extendedAttribute.
     * @return Object old value (null if it had not previously been set)
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes.put(name, value);
    }

    /**
     * Get the locked EntityId.
     *
     * @return long locked EntityId .
     */
    @Override
    public long getLockedEntityId() {
        return this.lockedEntityId;
    }

    /**
     * Set the Locked EntityId.
     *
     * @param lockedEntityId the entity Id to be locked.
     */
    @Override
    public void setLockedEntityId(final long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }

    /**
     * Returns the lastModifiedDate attribute.
     *
     * @return lastModifiedDate attribute
     */
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    /**
     * Sets the lastModifiedDate attribute.
     *
     * @param lastModifiedDate lastModifiedDate value
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        // Out-of-range dates are only logged as fatal. The value is still stored.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Returns the lastModifiedUser attribute.
     *
     * @return lastModifiedUser attribute
     */
    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }

    /**
     * Sets the lastModifiedUser attribute.
     *
     * @param lastModifiedUser lastModifiedUser value
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * Returns the createdDate attribute.
     *
     * @return createdDate attribute
     */
    public Date getCreatedDate() {
        return this.createdDate;
    }

    /**
     * Sets the createdDate attribute.
     *
     * @param createdDate createdDate value
     */
    public void setCreatedDate(Date createdDate) {
        // As with lastModifiedDate, an out-of-range value is logged and then stored anyway.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }

    /**
     * Returns the createdUser attribute.
     *
     * @return createdUser attribute
     */
    public String getCreatedUser() {
        return this.createdUser;
    }

    /**
     * Sets the createdUser attribute.
     *
     * @param createdUser createdUser value
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * Returns the startDate attribute.
     *
     * @return startDate attribute
     */
    public Date getStartDate() {
        return this.startDate;
    }

    /**
     * Sets the startDate attribute.
     *
     * @param startDate startDate value
     */
    public void setStartDate(Date startDate) {
        // As with lastModifiedDate, an out-of-range value is logged and then stored anyway.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
        this.startDate = startDate;
    }

    /**
     * Returns the endDate attribute.
     *
     * @return endDate attribute
     */
    public Date getEndDate() {
        return this.endDate;
    }

    /**
     * Sets the endDate attribute.
     *
     * @param endDate endDate value
     */
    public void setEndDate(Date endDate) {
        // As with lastModifiedDate, an out-of-range value is logged and then stored anyway.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
        this.endDate = endDate;
    }

    /**
     * Return logical ID that uniquely identifies the persistent instance.
     *
     * @return logical ID that uniquely identifies the persistent instance.
     */
    @Override
    public String getOid() {
        // The oid is built once and cached, so later changes to entityId do not change it. With
        // entityId 0 (not yet inserted), it stays null and nothing is cached. Example: entityId 42
        // gives the class name, then "-42".
        if (this.oid != null) {
            return this.oid;
        }
        if (this.entityId == 0) {
            return null;
        }
        this.oid = this.getClass().getName() + "-" + this.entityId;
        return this.oid;
    }

    /**
     * Return EntityId id that uniquely identifies the persistent instance.
     *
     * @return EntityId that uniquely identifies the persistent instance
     */
    @Override
    public long getEntityId() {
        return this.entityId;
    }

    /**
     * Set row entityId.
     *
     * @param entityId entityId
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return this.entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. Any other key type, including Integer, is ignored and leaves
        // entityId unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long)pk;
        }
    }

    /**
     * Get entity class.
     *
     * @return EntityClass String.
     */
    public String getEntityClass() {
        return this.entityClass;
    }

    /**
     * Set entity class.
     *
     * @param entityClass entity class.
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Check whether Entity Id is valid or not.
     *
     * @return boolean true if Id is valid ,recommend to use in place of oid check.
     */
    public boolean isEntityIdValid() {
        // Zero (not yet inserted) and negative ids are both reported as invalid.
        if (this.entityId <= 0) {
            return false;
        }
        return true;
    }

    /**
     * This method is called when an entity is loaded.
     */
    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator value get this class name.
        if (getEntityClass() == null) {
            setEntityClass("ServiceConnectivityRowLockDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    /**
     * This method is called when an entity is transitioning from persistent to transient.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
    }

    /**
     * This method is called when an entity is transitioning from transient to persistent.
     */
    @PrePersist
    public void prePersist() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * This method is called before an entity is updated.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Populate system fields; timeBound, trackable.
     */
    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    @Override
    public boolean isTransient() {
        if (this.isTransient) {
            return true;
        }
        // A detached copy that still has version 0 was never committed, so it counts as transient.
        if (isDetached() && this.entityVersion == 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent() {
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached() {
        // A transient instance is never detached, and the entity manager is not consulted for it.
        if (this.isTransient) {
            return false;
        }
        EntityManager em = this.getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    /**
     * This entity listener callback method gets invoked prior to
     * the database INSERT and/or UPDATE operation.
     *
     * @param event DescriptorEvent
     */
    public void prePersist(DescriptorEvent event) {
        // useWrapper is false for the span of each database write or delete and set back to true
        // in the matching post callback.
        this.useWrapper = false;
    }

    /**
     * This entity listener callback method gets invoked prior to
     * the database INSERT operation.
     *
     * @param event DescriptorEvent
     */
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("ServiceConnectivityRowLockDAO");
        }
        // The discriminator is forced to this class name on every insert, whatever value was set
        // before.
        entityClass = "ServiceConnectivityRowLockDAO";
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();

        if (userEnvironment != null) {
            // createdUser and createdDate are filled only on the first pass that sees no creator.
            // Later passes change only lastModifiedUser. Without a user environment, no user field
            // is touched.
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                setCreatedDate(new Date());
            }

            setLastModifiedUser(userEnvironment.getUserName());
        }
        // The timestamp is refreshed only when none exists yet, or when one exists and the entity
        // is neither new nor clean. For example, a loaded, unmodified row keeps its old
        // lastModifiedDate, while a loaded row with a changed field gets the current time.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) { // may as well leave it set to null 
                newLastModifiedDate = null; 
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            } // else leave it set to current date
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // push the populated tracking fields into the insert row
        if (lastModifiedDate != null) {
            // The row for the INSERT is already built when aboutToInsert runs, so values assigned
            // above reach the database only if they are pushed into the event here. Dropping these
            // calls would store the entity with the tracking columns empty.
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }

        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }

        if (this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }

    /**
     * This entity listener callback method gets invoked after
     * the database INSERT operation.
     *
     * @param event DescriptorEvent
     */
    public void postInsert(DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * This entity listener callback method gets invoked prior to
     * the database UPDATE operation.
     *
     * @param event DescriptorEvent
     */
    public void preUpdate(DescriptorEvent event) {
        // Unlike aboutToInsert, this only updates the fields and does not write them into the
        // event's row.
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
            if (this.isNew()) { // may as well leave it set to null 
                newLastModifiedDate = null; 
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            } // else leave it set to current date
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * This entity listener callback method gets invoked prior to
     * the database UPDATE operation.
     *
     * @param event DescriptorEvent
     */
    public void aboutToUpdate(DescriptorEvent event) {
        this.useWrapper = false;
    }

    /**
     * This entity listener callback method gets invoked after
     * the database UPDATE operation.
     *
     * @param event DescriptorEvent
     */
    public void postUpdate(DescriptorEvent event) {
        this.useWrapper = true;
    }

    /**
     * This entity listener callback method gets invoked prior to
     * the database DELETE operation.
     *
     * @param event DescriptorEvent
     */
    public void preDelete(DescriptorEvent event) {
        this.useWrapper = false;
    }

    /**
     * This entity listener callback method gets invoked after
     * the database DELETE operation.
     *
     * @param event DescriptorEvent
     */
    public void postDelete(DescriptorEvent event) {
        this.useWrapper = true;
        // After a delete the instance counts as transient again. Merge, build and refresh below
        // mark it non-transient.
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

    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        // inToString guards against re-entry while getToString runs. A nested call gets the short
        // form with the oid only, which keeps a cycle from recursing without end.
        if (!this.inToString) {
            this.inToString = true;
            char persistentFlag = (this.isPersistent() ? 'T' : 'F');
            char transactionalFlag = (this.isTransactional() ? 'T' : 'F');
            char detachedFlag = (this.isDetached() ? 'T' : 'F');
            char newFlag = (this.isNew() ? 'T' : 'F');
            char deletedFlag = (this.isDeleted() ? 'T' : 'F');
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            // The five letters follow the flag order below: persistent, transactional, detached,
            // new, deleted. For example, "TTFFF" means persistent and transactional, not detached,
            // not new and not deleted.
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(deletedFlag);
            // Deleted entities print only their flags and oid, never their field values.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                this.inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            this.getToString(builder);
            builder.append(" ]");
            this.inToString = false;
            return builder.toString();
        }
        this.inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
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

    // ---------------------------------------------------------
    // Concrete PersistentImpl specific methods
    // ---------------------------------------------------------
    /**
     * Get time bound characteristic.
     *
     * @return TimePeriod
     */
    @Override
    public TimePeriod getValidFor() {
        // The period is built from the current dates, and built again when they have changed
        // since. The listener is re-attached on every call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }

        return validFor;
    }

    /**
     * Set time bound characteristic.
     *
     * @param validFor time bound characteristic
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * Keeps the persisted startDate and endDate in line with validFor. A missing period, or a
     * missing end, maps to the max date for endDate. A missing start maps to a null startDate. An
     * endDate that is already null is left null here.
     */
    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        if (this.validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        }
        else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();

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
     * This operation will populate the time bound characteristic.
     * This operation will be used by persistence management API.
     */
    protected void populateTimeBound() {
        // A missing endDate means open-ended and is stored as the max date.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    // ---------------------------------------------------------
    // START TRACKABLE TYPE: Trackable
    // ---------------------------------------------------------

    /**
     * Reset trackable characteristic.
     */
    public void resetTrackable() {
        // Clears all four tracking fields, so the next populate or insert pass treats the entity
        // as never tracked and refills creator and timestamps.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * This operation will populate the trackable characteristic.
     * This operation will be used by persistence management API.
     */
    protected void populateTrackable() {
        // createdDate is set once and never overwritten here. The lastModifiedDate rule matches
        // aboutToInsert.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) { // may as well set it to null
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            } // else leave it set to current date
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
    // ---------------------------------------------------------
    // END TRACKABLE TYPE: Trackable
    // ---------------------------------------------------------
}
