/*
 * Maps one lock row to a JPA table, holding a single lockedEntityId (a unique column), audit users
 * and dates, and a start/end validity window. The window exists twice: as the persisted
 * startDate/endDate fields and as a transient TimePeriod, and getValidFor, setValidFor and
 * synchronizeDates keep the two aligned. JPA callbacks and EclipseLink DescriptorEvent overloads
 * switch the transient isTransient and useWrapper flags around each write and stamp a default end
 * date and audit values. Equality and hashing rest on an oid string built from the class name and
 * the generated entityId.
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
import oracle.communications.inventory.api.entity.LogicalDeviceRowLock;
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

@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceRowLock")
@Table(name = "LogicalDeviceRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue("LogicalDeviceRowLockDAO")
public class LogicalDeviceRowLockDAO extends PersistentImpl
    implements LogicalDeviceRowLock
{
    private static final long serialVersionUID = 0x01L;
    
    // Cached identity string filled lazily by getOid; not persisted, so a freshly loaded instance
    // rebuilds it from entityId on first use.
    @Transient
    protected String oid = null;
    
    // Free-form name/value pairs kept only in memory; the three accessors create the map on first
    // use, so callers never see null.
    @Transient
    protected Map<String, Object> extendedAttributes;


     // Database-generated key; stays 0 until the row is inserted, and getOid treats 0 as "no
     // identity yet".
     @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY,generator="RowLockEntitySeqGen")
    protected long entityId;

   protected String entityClass;

     // Optimistic-lock counter managed by JPA; isTransient also reads it, treating a detached
     // instance with version 0 as never written.
     @Version
    protected int entityVersion;

   


    // Unique column, so at most one row can hold a given locked entity id; inserting a second row
    // for the same id fails at the database.
    @Column (unique=true)
    private long lockedEntityId;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date createdDate;

    private String createdUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date startDate = new java.util.Date();

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private java.util.Date endDate;
    
    // In-memory view of startDate/endDate; rebuilt by getValidFor whenever it no longer matches
    // those two fields.
    @Transient
    private TimePeriod validFor;

    // Starts true and is cleared by every load, persist, update, remove, merge, build and refresh
    // callback; postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;

    // False only between an EclipseLink "pre" or "about to" event and its matching "post" event
    // for insert, update and delete.
    @Transient
    protected boolean useWrapper = true;

    
    /**
     * Checks if field is populated or not.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept for older callers; it answers with the dirty state, not with any separate populated
        // flag.
        return isDirty(fieldName);
    }

    /**
     * Checks whether fieldName is dirty or not
     * @param fieldName
     * @return 
     */
    public boolean isDirty(String fieldName) {
        // A detached instance is reported clean for every field without consulting the inherited
        // dirty tracking.
        if (isDetached())
            return false;                 
        return isDirty(this, fieldName);
    }

    /**
     * Unpopulates the field
     *
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(final String fieldName) {
    }

    
    /**
     * Constructor method for the class.
     */
    public LogicalDeviceRowLockDAO() {
        // Runs populateTimeBound and populateTrackable, so a new instance already has endDate from
        // Utils.getMaxDate() and both createdDate and lastModifiedDate set to now;
        // lastModifiedDate is null here, so isNew and isDirty are not consulted.
        populateAttributes();
    }



   /**
    * This method checks if obj is same as this
    * @param obj
    * @return 
    */
    @Override
    public boolean equals (Object obj) {
        // Anything that is not this class or a subclass is unequal, including other
        // LogicalDeviceRowLock implementations.
        if (obj instanceof LogicalDeviceRowLockDAO) {
        // equality rules
        // if instances has oid populated (not null) then compare the oid strings
        // else call super.equals(obj)
        // if obj is not a LogicalDeviceRowLockDAO instance then return false
        Persistent persistent = (Persistent) obj;
        // When both sides have an oid the comparison is by oid text, so two separate instances
        // loaded for the same row are equal; otherwise the inherited equals decides.
        if ((getOid() != null) && (persistent.getOid() != null))
            return getOid().toString().equals(persistent.getOid().toString());
        else
             return super.equals(obj);
         } else {
             return false;
          }
     }
    /**
     * This method creates hashcode for this object
     * @return 
     */
    @Override
    public int hashCode() {
          // Every instance without an id hashes to 0, and the hash changes once entityId is
          // assigned, so an instance added to a hash set before insert is looked up in the wrong
          // bucket afterwards.
          if (getOid() == null)
             return 0;
          return (getOid().hashCode());
    }


    /**
     * Create an identifier for the entity
     * @return entity identifier.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }


    /**
     * This method clones the object
     * @return 
     */
    @Override
    public Object clone() {
        // The new instance has already run populateAttributes in its constructor; copyTo then
        // overwrites those defaults with this instance's values, leaving entityId, entityVersion
        // and oid at their fresh values.
        LogicalDeviceRowLockDAO obj = new LogicalDeviceRowLockDAO ();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies Values from this entity to specified parameter target
     * @param obj target entity; nothing is copied when null
     */
    public void copyTo(LogicalDeviceRowLockDAO obj) {
        // Full copy: every date and user field is copied regardless of dirty state.
        copyTo(obj, false);
    }

    /**
     * Copies Values from this entity to specified parameter target.  Flag
     * indicates if copy should be of dirty field only.
     *
     * @param obj target entity; nothing is copied when null
     */
    public void copyTo(LogicalDeviceRowLockDAO obj, boolean dirtyFieldOnly) {

        if (obj == null) 
            return;

        // In dirty-only mode a clean source copies nothing at all, not even validFor or extended
        // attributes.
        if (dirtyFieldOnly && !isDirty()) // if source is not dirty then just
            // return
            return; // nothing to copy!

        Set<String> dirtySet = null;
        // Field names are collected into a map so each check below is a single lookup; in
        // full-copy mode the map stays empty and is never read.
        HashMap<String,String> dirtyMap =  new HashMap<String,String>();

        // OK, this source object is dirty so build list of all dirty fields
        if ( dirtyFieldOnly )
        {
            dirtySet = getDirtyAttributeNames( this );

            for ( String dirtyAttribute : dirtySet)
            {
                dirtyMap.put( dirtyAttribute,dirtyAttribute );
            }
        }

        // The period is copied in both modes; setValidFor on the target also runs synchronizeDates
        // there, so the target's dates follow the copied period before the explicit date copies
        // below may overwrite them.
        obj.setValidFor ( (getValidFor() != null) ? getValidFor().clone() : null ); 

        // In dirty-only mode a field is copied only when its name was reported dirty, for example
        // a source where only "endDate" changed copies endDate and leaves the target's
        // lockedEntityId as it was.
        if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null ))
            obj.setLockedEntityId( getLockedEntityId());

        if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null ))
            obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone() : null); 

        if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null ))
            obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null); 

        if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdDate") != null ))
            obj.setCreatedDate( (getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone() : null); 

        if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdUser") != null ))
            obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null); 

        if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("startDate") != null ))
            obj.setStartDate( (getStartDate() != null) ? (java.util.Date)getStartDate().clone() : null); 

        if ( !dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("endDate") != null ))
            obj.setEndDate( (getEndDate() != null) ? (java.util.Date)getEndDate().clone() : null); 

// Extended attributes are replaced wholesale in both modes, so the target loses any of its own
// entries; the map's values are shared, not cloned.
obj.getExtendedAttributes().clear();
obj.getExtendedAttributes().putAll(getExtendedAttributes());


    }

    // Copies the id and the six date and user fields without consulting dirty state and without
    // touching validFor or extended attributes.
    public void copyPrimitiveTypesTo( LogicalDeviceRowLock target )
    {

        if ( target == null ) 
            return;


// The target must be this class or a subclass; any other LogicalDeviceRowLock implementation
// raises ClassCastException here.
LogicalDeviceRowLockDAO obj =  (LogicalDeviceRowLockDAO) target;

obj.setLockedEntityId( getLockedEntityId());

obj.setLastModifiedDate( (getLastModifiedDate() != null) ? (java.util.Date)getLastModifiedDate().clone() : null); 

obj.setLastModifiedUser( (getLastModifiedUser() != null) ? getLastModifiedUser() : null); 

obj.setCreatedDate( (getCreatedDate() != null) ? (java.util.Date)getCreatedDate().clone() : null); 

obj.setCreatedUser( (getCreatedUser() != null) ? getCreatedUser() : null); 

obj.setStartDate( (getStartDate() != null) ? (java.util.Date)getStartDate().clone() : null); 

obj.setEndDate( (getEndDate() != null) ? (java.util.Date)getEndDate().clone() : null); 


    }


     public void copyFKRelationsTo( LogicalDeviceRowLock target )
        {}




    /**
     * Gets "getEntityType" attribute for this entity object
     * @return 
     */
    @Override
    public Class getEntityType() { return LogicalDeviceRowLock.class; }


    /**
     * create field name
     * @param  fieldName
     * @return 
     */
    protected String getFieldName(String fieldName) {
        // Prefixes the given name, for example "lockedEntityId" becomes
        // "FIELD_NAME_lockedEntityId".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }


    /**
     * Gets "entityVersion" attribute for this entity object
     * @return 
     */
    public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * 
     * @param entityVersion 
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }


    /**
     * Gets "extendedAttributes" attribute for this entity object
     * @return 
     */
    public Map getExtendedAttributes() {
        // Returns the live map, not a copy, so callers can add or remove entries directly.
        if (extendedAttributes == null)
            extendedAttributes = new HashMap ();
        return extendedAttributes;
    }

    /**
     * Gets "extendedAttribute" attribute for this entity object
     * @param  name
     * @return 
     */

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap ();
        // The cast is unchecked: a stored value of another type only fails when the caller assigns
        // the result.
        return (T) extendedAttributes.get(name);
    }

    /**
     * Sets "extendedAttribute" attribute for this entity object
     * @param name
     * @param value 
     */
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap ();
        // Returns the previous value for the name, or null when there was none.
        return extendedAttributes.put(name,value);
    }


   /**
    * Gets "lockedEntityId" attribute for this entity object
    * @return lockedEntityId
    */
    @Override
    public long getLockedEntityId() {
        return lockedEntityId ;        
    }

    /**
     * Sets "lockedEntityId" attribute for this entity object
     * @param lockedEntityId 
     */
    @Override
    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId  = lockedEntityId ;
    }

    
    /**
     * Gets "lastModifiedDate" attribute for this entity object
     * @return 
     */
    public java.util.Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets lastModifiedDate attribute for this entity object
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate) {
        // Values outside the Utils min/max range are logged at fatal level but are still stored;
        // the check never rejects or clamps the date.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate)))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        
        java.util.Date minDate = Utils.getMinDate();
        if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate)))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Gets "lastModifiedUser" attribute for this entity object
     * @return 
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets lastModifiedUser attribute for this entity object
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        
        // Stored without any check; aboutToInsert and preUpdate overwrite it from the user
        // environment when one is present.
        this.lastModifiedUser = lastModifiedUser;
    }


    /**
     * Gets "createdDate" attribute for this entity object
     * @return 
     */
    public java.util.Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets createdDate attribute for this entity object
     * @param createdDate
     */
    public void setCreatedDate(java.util.Date createdDate) {
        // Same range logging as setLastModifiedDate: the date is logged when out of range and
        // still assigned.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && (createdDate.after(maxDate)))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        
        java.util.Date minDate = Utils.getMinDate();
        if ((createdDate != null) && (createdDate.before(minDate)))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
        this.createdDate = createdDate;
    }

    /**
     * Gets "createdUser" attribute for this entity object
     * @return 
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets createdUser attribute for this entity object
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }


    /**
     * Gets "startDate" attribute for this entity object
     * @return 
     */
    public java.util.Date getStartDate() {
        return startDate;
    }

    /**
     * Sets startDate attribute for this entity object
     * @param startDate
     */
    public void setStartDate(java.util.Date startDate) {
        // Same range logging as the other date setters; null passes through unchecked.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && (startDate.after(maxDate)))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        
        java.util.Date minDate = Utils.getMinDate();
        if ((startDate != null) && (startDate.before(minDate)))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        this.startDate = startDate;
    }

    /**
     * Gets "endDate" attribute for this entity object
     * @return 
     */
    public java.util.Date getEndDate() {
        return endDate;
    }

    /**
     * Sets endDate attribute for this entity object
     * @param endDate
     */
    public void setEndDate(java.util.Date endDate) {
        // Same range logging; populateTimeBound, synchronizeDates and the write callbacks all
        // route through here when filling in the maximum date.
        java.util.Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && (endDate.after(maxDate)))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        
        java.util.Date minDate = Utils.getMinDate();
        if ((endDate != null) && (endDate.before(minDate)))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        this.endDate = endDate;
    }

    @Override
    public  String getOid ()
    {
        // The first non-null result is cached, so changing entityId later through setEntityId or
        // setPrimaryKey does not change the oid.
        if ( oid != null )
            return oid;

        if ( entityId == 0 )
            return null;

        // Uses the runtime class name, so an instance with entityId 42 gets
        // "oracle.communications.platform.entity.impl.LogicalDeviceRowLockDAO-42" and a subclass
        // instance gets its own class name in front.
        oid =  getClass().getName()+ "-" +entityId;

        return oid;
    }

    @Override
    public  long getEntityId ()
    {
        return this.entityId;
    }

    public void setEntityId (long entityId)
    {
        this.entityId = entityId;
    }

    /**
     *
     * @return primary key for this instance
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     *
     * @param pk primary key for this instance.
     */
    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted; any other key type, or null, leaves entityId unchanged without
        // an error.
        if ((pk != null) && (pk instanceof Long))
            this.entityId = ((Long) pk).longValue();
    }

    public String getEntityClass()
    {
        return entityClass;
    }

    public void setEntityClass (String entityClass)
    {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid()
    {
        // True once the database has assigned an identity; 0 and negative values count as unset.
        return ((entityId > 0) ? true : false);
    }


    @PostLoad
    public  void postLoad()
    {
        // Rows read with no discriminator value get this class's name so later code can rely on a
        // non-null entityClass.
        if ( getEntityClass() == null )
            setEntityClass("LogicalDeviceRowLockDAO");
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public  void preRemove()
    {
        isTransient = false;
   
    }

    @PrePersist
    public  void prePersist()
    {
        isTransient = false;
        // Refills the end date and audit dates just before JPA inserts the row.
        populateAttributes();
    }

    @PreUpdate
    public  void preUpdate()
    {
        isTransient = false;
        // Updates restamp lastModifiedDate only when the entity is dirty and not new, by the rules
        // in populateTrackable.
        populateAttributes();
   
    }

    protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }


    @Override
    public boolean isTransient()
    {
        // The flag answers first; otherwise a detached instance still at version 0 counts as
        // transient because no version was ever written for it.
        if ( isTransient )
            return true;

        if (isDetached() && (entityVersion == 0))
            return true;

        return false;
    }

    @Override
    public boolean isPersistent()
    {
        // Persistent means managed: neither transient nor detached.
        if ( !isTransient() && !isDetached())
            return true;

        return false;
    }

    public boolean isDetached()
    {
        // A transient instance is never reported detached, which also avoids asking the
        // persistence helper about an instance it has never seen.
        if ( isTransient )
            return false;
        
        // Looks up the entity manager through the PersistentBaseImpl cast and lets JpaEntityHelper
        // decide.
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager ();
        return JpaEntityHelper.isDetached(em, this);
    }


    public void setUseWrapper ( boolean useWrapper) 
    {
        this.useWrapper = useWrapper;
    }


    public void prePersist(DescriptorEvent event)
    {
        useWrapper = false;
    }


    public void aboutToInsert(DescriptorEvent event)
    {
        // The discriminator is forced to this class's name on every insert; the preceding null
        // check has no effect on the result.
        if ( getEntityClass() == null )
            setEntityClass("LogicalDeviceRowLockDAO" );
        entityClass = "LogicalDeviceRowLockDAO";
        // EclipseLink has already built the insert row at this event, so a default end date must
        // also be pushed into the row through updateAttributeWithObject or it would not be
        // written.
        if ( getEndDate() == null )
        {
            // Takes the maximum date from the inventory api Utils class, unlike populateTimeBound
            // and synchronizeDates, which use the imported platform Utils.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null)
        {
            // createdUser is set directly rather than through its setter, and createdDate is
            // restamped to now alongside it, overwriting the date set at construction.
            if (createdUser == null)
            {
                createdUser = userEnvironment.getUserName();
                setCreatedDate( new java.util.Date ());
            }

            setLastModifiedUser(userEnvironment.getUserName());
        }

        // A first write always gets a timestamp; when a value already exists it is kept for new or
        // clean entities, for example a loaded, unmodified row keeps its old lastModifiedDate.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if ( getLastModifiedDate() != null)
        {
            if (isNew() )
                newLastModifiedDate = null;
            else if ( !isDirty())
                newLastModifiedDate = null;
        }

        if (newLastModifiedDate != null)
            setLastModifiedDate( newLastModifiedDate );

        // Each audit value is copied into the insert row only when set, since changes made to
        // fields after the row is built are otherwise not written.
        if ( lastModifiedDate != null)
        {
            event.updateAttributeWithObject( "lastModifiedDate", lastModifiedDate );
         }
        if ( createdUser != null)
        {
            event.updateAttributeWithObject( "createdUser", createdUser );
         }
        if ( createdDate != null)
        {
            event.updateAttributeWithObject( "createdDate", createdDate );
         }
        if ( lastModifiedUser != null)
        {
            event.updateAttributeWithObject( "lastModifiedUser", lastModifiedUser );
         }
    }

    
    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }


    public void preUpdate(DescriptorEvent event)
    {
        // Mirrors aboutToInsert for updates but does not call updateAttributeWithObject, so these
        // values reach the database only through EclipseLink's normal change tracking of the
        // fields.
        if ( getEndDate() == null )
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

        UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
        if (userEnvironment != null) {
            if (createdUser == null) {
                createdUser = userEnvironment.getUserName();
                setCreatedDate(new java.util.Date());
            }

            setLastModifiedUser(userEnvironment.getUserName());

        }
        // Same stamping rule as aboutToInsert and populateTrackable: stamp when no value exists,
        // otherwise only for a dirty, non-new entity.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (getLastModifiedDate() != null) {
            if (isNew()) 
                // this will prevent lastModifiedDate being set if new entity
                newLastModifiedDate = null;
            else if (!isDirty())
                // this will prevent lastModifiedDate being set if entity not modified
                newLastModifiedDate = null;
        }

        if (newLastModifiedDate != null)
            setLastModifiedDate( newLastModifiedDate );
    }


    public void aboutToUpdate(DescriptorEvent event)
    {
        useWrapper = false;
    }

    
    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }

    
    public void preDelete(DescriptorEvent event)
    {
        useWrapper = false;
    }

    
    public void postDelete(DescriptorEvent event)
    {
        useWrapper = true;
        // After deletion the instance counts as transient again, so isDetached returns false and
        // isPersistent returns false.
        isTransient = true;
    }

    
    public void postMerge(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }

    
    public void postBuild(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }


    public void postRefresh(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = false;
    }


    // guards against recursive toString calls
    @Transient
    private boolean inToString = false;
      
    /**
     * Returns a string representation of the instance
     *
     * @return a string representation of the instance
     */
    @Override
    public String toString()
    {
        // inToString stops re-entry: a call made while building the long form gets only the short
        // class-and-oid form.
        if (! inToString) 
        {
            inToString = true;

            // Five flags are printed together after "!PTDND!", in the order persistent,
            // transactional, detached, new and deleted, each as T or F.
            char persistentFlag = isPersistent()? 'T' : 'F';
            char transactionalFlag = isTransactional()? 'T' : 'F';
            char detachedFlag = isDetached()? 'T' : 'F';
            char newFlag = isNew()? 'T' : 'F';
            char deletedFlag = isDeleted()? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag );
            builder.append(transactionalFlag );
            builder.append(detachedFlag );
            builder.append(newFlag );
            builder.append(deletedFlag );
            
            // Deleted instances print only the header and flags, skipping the version and field
            // values.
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
            return builder.toString();
        }
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }

    protected String getToString(StringBuilder builder)
    {
        // Appends only the id, creation audit fields and validity dates; the last-modified fields
        // are not included.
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
        // The cached period is reused only when it still reports the current start and end dates;
        // any direct setStartDate or setEndDate call makes the next read build a new TimePeriod.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor =  new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            // The listener is reattached on every read so the returned period always reports back
            // to this instance.
            validFor.setListener(this);
        }
        return validFor;
    }

    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        // Pushes the new period's dates into the persisted fields straight away, so startDate and
        // endDate never lag behind setValidFor.
        synchronizeDates();
    }

    private void synchronizeDates() {
        Date maxDate = Utils.getMaxDate();
        // Clearing the period clears the start date and resets a non-null end date to the maximum
        // date; a null end date stays null until populateTimeBound or a write callback fills it.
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
            // Each setter runs only when the value actually differs, which skips the range logging
            // for unchanged dates; a null period end maps to the maximum date rather than to null.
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

    protected void populateTimeBound() {
        // An open-ended lock is stored with the maximum date instead of null, so a null end date
        // never reaches the database through this path.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Fields are cleared directly without the setters, so no range logging runs; the next
        // prePersist or preUpdate stamps createdDate and lastModifiedDate again.
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is filled only when missing, so construction sets it once and later persists
        // and updates keep that value.
        if (getCreatedDate() == null)
            setCreatedDate(new java.util.Date());
        java.util.Date newLastModifiedDate = new java.util.Date();
        // For example, a loaded row that has a lastModifiedDate and no changes keeps it, while a
        // row with no lastModifiedDate always receives the current time.
        if (getLastModifiedDate() != null) {
            if (isNew()) 
                // this will prevent lastModifiedDate being set if new entity
                newLastModifiedDate = null;
            else if (!isDirty())
                // this will prevent lastModifiedDate being set if entity not modified
                newLastModifiedDate = null;
        }

        if (newLastModifiedDate != null)
            setLastModifiedDate(newLastModifiedDate);
        
    }

      

}
