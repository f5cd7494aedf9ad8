/*
 * Maps a row-lock record to the EENNIConnectivityRowLock table through JPA and EclipseLink. Each
 * record is keyed uniquely by the id of the entity it locks, and it also holds audit fields
 * (creator, modifier and their times) and a validity range from startDate to endDate. JPA
 * callbacks and EclipseLink descriptor-event methods share two flags, isTransient and useWrapper,
 * which change as the entity is loaded, inserted, updated, merged or deleted. The write callbacks
 * fill defaults such as a maximum end date and the current user's name. setValidFor and
 * synchronizeDates keep the date fields in step with the in-memory TimePeriod, and equals and
 * hashCode rest on the cached business id built by getOid.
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
import oracle.communications.inventory.api.entity.EthernetENNIConnectivityRowLock;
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
 * Joined inheritance with an ENTITYCLASS string discriminator. Subclasses get their own tables
 * joined to this one, and rows of this class carry the value EthernetENNIConnectivityRowLockDAO,
 * which postLoad and aboutToInsert also put into the entityClass field.
 */
@SuppressWarnings("rawtypes")
@InstantiationCopyPolicy
@Entity(name = "EthernetENNIConnectivityRowLock")
@Table(name = "EENNIConnectivityRowLock")

@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("EthernetENNIConnectivityRowLockDAO")

public class EthernetENNIConnectivityRowLockDAO extends PersistentImpl implements EthernetENNIConnectivityRowLock {
    private static final long serialVersionUID = 1L;

    /**
     * Cached business id. getOid builds it lazily, and once it is set it is returned unchanged,
     * even if entityId changes later.
     */
    @Transient
    protected String oid = null; // AKA BUID
    /**
     * Free-form name/value pairs kept only in memory. Each accessor creates the map on first use,
     * so it is not null once any of them has run.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
     
    /**
     * Database-generated key that stays 0 until the row is inserted. getOid, isEntityIdValid and
     * the equality methods treat 0 as not yet saved.
     */
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;
    /**
     * Holds the discriminator value for the ENTITYCLASS column.
     */
    protected String entityClass;
    /**
     * Optimistic-lock counter managed by the provider. isTransient also reads a value of 0 on a
     * detached instance as never saved.
     */
    @Version
    protected int entityVersion;

    /**
     * Unique, so the table holds at most one lock row per locked entity id, and a second row with
     * the same id is refused by the database.
     */
    @Column(unique=true)
    private long lockedEntityId;

    // Trackable Fields	
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;
    
    private String lastModifiedUser;
    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // Dates outside the platform's min/max range are only logged at fatal level and the value
        // is stored either way. The createdDate, startDate and endDate setters follow the same
        // pattern.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                    new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                    new Object[] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;
    
    private String createdUser;
    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                    new Object[] { "createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                    new Object[] { "createdDate", minDate });
        }
        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();
    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                    new Object[] { "startDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                    new Object[] { "startDate", minDate });
        }
        this.startDate = startDate;
    }

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;
    public java.util.Date getEndDate() {
        return endDate;
    }

    public void setEndDate(java.util.Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                    new Object[] { "endDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                    new Object[] { "endDate", minDate });
        }
        this.endDate = endDate;
    }

    @Transient
    private TimePeriod validFor;
    /**
     * Starts true for objects built with new. Lifecycle callbacks clear it once the provider
     * loads, merges, builds, refreshes or writes the entity, and postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;
    /**
     * Cleared by the EclipseLink prePersist, aboutToUpdate and preDelete events, and set again
     * after insert, update, delete, merge, build, refresh and JPA load.
     */
    @Transient
    protected boolean useWrapper = true;

    /**
     * Delegates to isDirty, so it has the same detached rule.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * A detached instance reports false for every field.
     */
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }

        return isDirty(this, fieldName);

    }
    
    /**
     * Has no effect.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    /** 
     * Creates a new instance with its time bound and trackable attributes populated.
     **/
    public EthernetENNIConnectivityRowLockDAO() {
        // Sets endDate to the maximum date and createdDate and lastModifiedDate to now.
        // lastModifiedDate is still null at this point, so populateTrackable never reaches its
        // isNew check here.
        populateAttributes();
    }

    /** Equals comparison to another object
     *
     * Objects that have a BUID (OID) will be compared on BUID*/
    @Override
    public boolean equals(Object obj) {
        // Two instances that both have business ids match when the id strings are equal, for
        // example both ending in -42. If either id is missing, the comparison falls back to the
        // superclass.
        if (obj instanceof EthernetENNIConnectivityRowLockDAO) {
        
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
        // All unsaved instances hash to 0, so an instance's hash changes once it gets its first
        // id.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }

    /** Returns a business identifier for this entity.
    *   This method can be overwritten to return a more intelligent value*/
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /** Create a new instance and copy all attribute values using copyTo method */
    @Override
    public Object clone() {
        // copyTo overwrites the defaults that the constructor sets on the new instance.
        EthernetENNIConnectivityRowLockDAO obj = new EthernetENNIConnectivityRowLockDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copy all attributes to the destination object.
     * 
     * The copy will include clones of the date attributes.
     * 
     * Creation and modified times are also copied.
     * The extended attributes of the target are replaced by those of the source.
     * 
     * @param obj the target object must be a subclass of the source
     */
    public void copyTo(EthernetENNIConnectivityRowLockDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copy all attributes to the destination object.
     * 
     * The copy will include clones of the date attributes.
     * 
     * Creation and modified times are also copied.
     * The extended attributes of the target are replaced by those of the source.
     * 
     * @param obj the target object if null no copy is performed
     * @param dirtyFieldOnly do not copy fields that have not been modified
     *        in the source object.
     *        If the source object is not dirty no is copy is performed.
     */
    public void copyTo(EthernetENNIConnectivityRowLockDAO obj, boolean dirtyFieldOnly) {
         
        if(obj == null){
            return;
        }
      
        // In dirty-only mode a clean source leaves the target untouched, including its extended
        // attributes.
        if(dirtyFieldOnly && !isDirty()) {
            return;
        }
            
        Set<String> dirtySet = null;
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if(dirtyFieldOnly) {
            // The dirty names go into a map so that each field below can be checked with one key
            // lookup.
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute:dirtySet) {
                dirtyMap.put(dirtyAttribute,dirtyAttribute);
            }
        }
            
        // validFor is copied in both modes. setValidFor on the target then calls synchronizeDates,
        // which sets the target's startDate and endDate from that period.
        obj.setValidFor        (getValidFor() != null ?getValidFor().clone(): null);
        // A field is copied in full mode, or when its name is in the dirty map. For example, with
        // only endDate dirty, only the endDate block runs, besides validFor and the extended
        // attributes.
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
            obj.setLockedEntityId       (getLockedEntityId());
        }
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so that the target never shares a mutable Date object with the
            // source; strings are passed as they are, since they are immutable.
            obj.setLastModifiedDate     (getLastModifiedDate()     != null ? (java.util.Date) getLastModifiedDate().clone():null);
        }
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser     (getLastModifiedUser()     != null ? getLastModifiedUser():null);
        }
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate          (getCreatedDate()          != null ? (java.util.Date) getCreatedDate().clone():null);
        }
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser          (getCreatedUser()          != null ? getCreatedUser():null);
        }
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate            (getStartDate()            != null ? (java.util.Date) getStartDate().clone():null);
        }
        if (!dirtyFieldOnly ||
            (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate              (getEndDate()              != null ? (java.util.Date) getEndDate().clone():null);
        }
        // Extended attributes are replaced in both modes: the target's map is emptied and then
        // filled with the source's entries, whose values are shared rather than copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
            
            
    /**
     * Copy all primitive attributes to the destination object.
     * For 'this' source instance all primitive attributes are copied
     * onto the 'target' parameter object.
     * This would include 'first level' attributes like String,Integer, Double,
     * enum(string), Date, etc.
     *
     * @param target the target object must be a subclass of the source
     */
    public void copyPrimitiveTypesTo(EthernetENNIConnectivityRowLock target) {
         
        if(target == null){
            return;
        }
        // The cast requires the target to be this DAO or a subclass; any other implementation
        // throws ClassCastException. Unlike copyTo, this copies neither validFor nor the extended
        // attributes.
        EthernetENNIConnectivityRowLockDAO obj = (EthernetENNIConnectivityRowLockDAO) target;
        obj.setLockedEntityId(getLockedEntityId());
        obj.setLastModifiedDate     (getLastModifiedDate()     != null? (java.util.Date) getLastModifiedDate().clone():null);
        obj.setLastModifiedUser     (getLastModifiedUser()     != null? getLastModifiedUser():null);
        obj.setCreatedDate          (getCreatedDate()          != null? (java.util.Date) getCreatedDate().clone():null);
        obj.setCreatedUser          (getCreatedUser()          != null? getCreatedUser():null);
        obj.setStartDate            (getStartDate()            != null? (java.util.Date) getStartDate().clone():null);
        obj.setEndDate              (getEndDate()              != null? (java.util.Date) getEndDate().clone():null);
    }


    /**
     * Copy all relationships to the destination object.
     * This entity has no relationships, so nothing is copied.
     *
     * @param target the target object must be a subclass of the source
     */
    public void copyFKRelationsTo(EthernetENNIConnectivityRowLock target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface, not this DAO class, as the entity type.
        return EthernetENNIConnectivityRowLock.class;
    }

    protected String getFieldName(String fieldName) {
        // For example, endDate becomes FIELD_NAME_endDate.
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

    /**
     * Has no effect on this entity.
     */
    public void makeTransient() {
    }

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

        // The cast is unchecked, so a wrong T shows up as a ClassCastException at the caller's
        // assignment, not here.
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        Object obj = null;
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously stored under the name, or null when there was none.
        obj = extendedAttributes.put(name, value);
        return obj;
    }



    // default setters and getter 

    @Override
    public long getLockedEntityId() {
        return lockedEntityId;
    }

    @Override
    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }


    /** Get the Business Unique Indentifier (BUID)
     *
     * The BUID is always defined in the form className-entityId
     */
    @Override
    public String getOid() {
        // For example, entityId 42 gives the runtime class name followed by -42. Because getClass
        // is used, a subclass instance gets its own class name in the id.
        if (oid != null) {
            return oid;
        }

        // this is a new object, not persisted
        if (entityId == 0 ) {
            return null;
        }

        oid = getClass().getName() + "-" + entityId;
        return oid;
    }

    @Override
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
        // Only Long keys are accepted. Null or any other type, such as Integer, leaves entityId
        // unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = ((Long) pk).longValue();
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }


    public boolean isEntityIdValid() {
        // 0 means no key has been generated yet, and negative values are also reported as invalid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator value get this class's value as a default.
        if ( this.getEntityClass() == null) {
            this.setEntityClass("EthernetENNIConnectivityRowLockDAO");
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
        // Defaults are filled before the provider writes, so endDate and the trackable fields are
        // set on both insert and update.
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

    @Override
    public boolean isTransient() {
        // The explicit flag wins. Otherwise, a detached instance whose version is still 0 counts
        // as never saved.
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
        // Persistent means known to the store and still attached to an entity manager.
        if (!isTransient() && !isDetached()) {
            return true;
        }
        return false;

    }

    public boolean isDetached() {

        // if we are a transient object get out early
        if (isTransient) {
            return false;
        }

        // check for persistence manager issues
        EntityManager em = getPersistenceManager();
        // JpaEntityHelper decides detachment against the entity manager returned by
        // getPersistenceManager.
        if(JpaEntityHelper.isDetached(em, this) == true) {
            return true;
        }
        return false;

    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }


    /* ****************************************************************************
      EclipseLink Listeners
    **************************************************************************** */

    public void prePersist(DescriptorEvent event) {
        // These overloads take EclipseLink DescriptorEvent arguments and are separate from the
        // no-argument JPA callbacks of the same name. This one only clears useWrapper.
        useWrapper = false;
    }

    public void aboutToInsert (DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("EthernetENNIConnectivityRowLockDAO");
        }

        entityClass = "EthernetENNIConnectivityRowLockDAO";
        // An open-ended lock gets the maximum date as its end. updateAttributeWithObject passes
        // the new value to the event so the insert carries it, as with the audit fields below.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if(env != null) {
          // only set if it has not been set manually
          if(createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate (new Date());
            }
            // While a user environment exists, lastModifiedUser is overwritten on every insert.
            // With no environment, both user fields stay as they are.
            setLastModifiedUser(env.getUserName());
        }
        // With no previous lastModifiedDate, it becomes now. An existing value is kept when the
        // object is new or not dirty, and a dirty object that is not new gets now.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
          if(isNew()) {
                newLastModifiedDate = null; 
            } else if(!isDirty()) {
                newLastModifiedDate = null; 
            }    
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);    
        } 

      // we must add these changes to any open UnitOfWork changeSets
      if(lastModifiedDate != null)  event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
      if(createdUser != null)  event.updateAttributeWithObject("createdUser", createdUser);
      if(createdDate != null)     event.updateAttributeWithObject("createdDate", createdDate);
      if(lastModifiedUser != null)  event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);

    }

    public void postInsert (DescriptorEvent event) {
        useWrapper = true;
        return;
    }

    /**
     * Applies the same defaults as aboutToInsert, but only sets them on the object; no
     * updateAttributeWithObject calls are made here.
     */
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if(env != null) {
          // only set if it has not been set manually
          if(createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate (new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
          if(isNew()) {
                newLastModifiedDate = null; 
            } else if(!isDirty()) {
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


    public void postUpdate (DescriptorEvent event) {
        useWrapper = true;
        return;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete (DescriptorEvent event) {
        useWrapper = true;
        // A deleted instance is treated as transient again, so isDetached then returns false for
        // it.
        isTransient = true;
        return;
    }

    /**
     * Merge, build and refresh each leave the instance non-transient with useWrapper set, as
     * postLoad does.
     */
    public void postMerge (DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
        return;
    }

    public void postBuild (DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
        return;
    }

    public void postRefresh (DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;
        return;
    }

    // used to track if we are already in the toString method
    @Transient
    private boolean inToString = false;
    
    /**
     * Returns a formatted string containing the oracle.communications.inventory.api.entity.EthernetENNIConnectivityRowLock fields.
     */
    @Override
    public String toString() {
        // guard against recursive loop during toString
        if (!inToString) {
            inToString = true;
        } else {
            // A re-entrant call, such as one made through an object that prints this one, gets the
            // short form with only the oid and resets the flag. The outer call resets it again
            // when it finishes.
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

        // The flags follow the !PTDND! label order: persistent, transactional, detached, new,
        // deleted, each T or F. For example, FFFTF means that only isNew returned true.
        char persistentFlag = isPersistent()?'T':'F';
        char transactionalFlag = isTransactional()?'T':'F';
        char detachedFlag = isDetached()?'T':'F';
        char newFlag = isNew()?'T':'F';
        char deletedFlag = isDeleted()?'T':'F';

        StringBuilder builder = new StringBuilder();

        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid=");builder.append(getOid());
        builder.append(" !PTDND!=");builder.append(persistentFlag);builder.append(transactionalFlag);builder.append(detachedFlag);builder.append(newFlag);builder.append(deletedFlag);
        // Deleted entities print only the flags and DELETED, without version or field values.
        if (isDeleted()) {
            builder.append(" DELETED ]");
            inToString = false;
            return builder.toString();
        }
        
        builder.append(" entityVersion=");builder.append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");

        inToString = false;
        return builder.toString();
    }

    /**
     * Appends lockedEntityId, the creation fields and the date range to the shared builder. The
     * returned string is the builder's whole contents, which toString does not use.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" lockedEntityId=");builder.append(getLockedEntityId());
        builder.append(" createdDate=");builder.append(getCreatedDate());
        builder.append(" createdUser=");builder.append(getCreatedUser());    
        builder.append(" startDate=");builder.append(getStartDate());
        builder.append(" endDate=");builder.append(getEndDate());
        return builder.toString();
    }

    @Override
    public TimePeriod getValidFor() {
        // Built from the current dates and registered with this entity as listener. It is built
        // again when those dates have changed.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);   
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }
    
    /**
     * The period gets this entity as its listener, and then the start and end date fields are
     * brought in line with it.
     */
    public void setValidFor(TimePeriod validFor) { 
        this.validFor = validFor; 
         if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }
    
    private void synchronizeDates() {
        
        Date maxDate=Utils.getMaxDate();
        
        // Without a period, startDate is cleared and a non-null endDate becomes the maximum date;
        // a null endDate stays null here.
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null) {
                if (!(getEndDate().equals(maxDate))) {
                    setEndDate(maxDate); 
                }
            }
        } else { //validFor != null
        
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
        
            // For example, a period from S with no end sets startDate to S and, if endDate was
            // set, replaces it with the maximum date. Setters are called only when the value
            // actually differs.
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else {
                if (!(validForStartDate.equals(getStartDate()))) {
                    setStartDate(validForStartDate);
                }
            }

            if (validForEndDate == null) {
                if (getEndDate() != null) {
                    if (!(getEndDate().equals(maxDate))) {
                        setEndDate(maxDate); 
                    }
                }

            } else {
                if (!(validForEndDate.equals(getEndDate()))) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }
    
    
    protected void populateTimeBound() {

        // A missing end date means open-ended, which is stored as the maximum date rather than
        // null.
        if (getEndDate() == null) {
          setEndDate (Utils.getMaxDate());
        } 
    }

    public void resetTrackable() {
      // The fields are cleared directly, without the setters. The next populateTrackable,
      // aboutToInsert or preUpdate refills createdDate, and also createdUser when a user
      // environment exists.
      this.createdUser = null;
      this.createdDate = null;    
      this.lastModifiedUser = null;
      this.lastModifiedDate = null;    
    }

    protected void populateTrackable() {
     
        // createdDate is set once and then kept; lastModifiedDate follows the same rules as in
        // aboutToInsert.
        if(getCreatedDate() == null)    setCreatedDate (new Date());
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
          if(isNew()) {
                newLastModifiedDate = null; 
            } else if(!isDirty()) {
                newLastModifiedDate = null; 
            }    
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);    
        } 
    }
}
