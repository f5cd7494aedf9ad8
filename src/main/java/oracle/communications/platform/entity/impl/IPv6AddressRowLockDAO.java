/*
 * Maps one row-lock record, keyed by a unique locked entity id, to the IPv6AddressRowLock table
 * and keeps its tracking and time-bound columns filled in. The constructor and the JPA pre-persist
 * and pre-update callbacks default the end date, created date and last-modified date. The
 * EclipseLink descriptor-event methods also stamp user names from the current user environment
 * and, on insert, write the defaulted values into the outgoing row. The isTransient and useWrapper
 * flags are state that the lifecycle callbacks flip as the entity is loaded, written, merged or
 * deleted, and isTransient, isDetached and isPersistent read them. The validFor period is not
 * stored: it is rebuilt from the start and end dates, and setting it pushes its dates back into
 * them.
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
import oracle.communications.inventory.api.entity.IPv6AddressRowLock;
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
 * Joined inheritance with a string ENTITYCLASS discriminator, so subclasses keep their own tables
 * and this class's rows carry the value "IPv6AddressRowLockDAO"; JPA lifecycle events go through
 * the listener class as well as the annotated callbacks below.
 */
@InstantiationCopyPolicy
@Entity(name = "IPv6AddressRowLock")
@Table(name = "IPv6AddressRowLock")
@Customizer(PomsCustomizer.class)@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("IPv6AddressRowLockDAO")
public class IPv6AddressRowLockDAO extends PersistentImpl implements IPv6AddressRowLock {
    private static final long serialVersionUID=1L;
    
    @Deprecated() public boolean isPopulated(String fieldName) {return isDirty(fieldName);} 
    // isDirty based on field name.
    public boolean isDirty(String fieldName) { 
       // A detached entity always reports false here, whatever its field values, because change
       // tracking is only consulted while attached.
       if (this.isDetached()) { return false;} 
       return isDirty(this, fieldName); 
    }
    // unpopulate fieldName
    @Deprecated() public void unpopulate(String fieldName) { }
    /**
     * Filling defaults at construction means a fresh instance already has an end date of the max
     * date and created and last-modified dates of now; lastModifiedDate is still null at that
     * point, so populateTrackable never consults isNew or isDirty here.
     */
    public IPv6AddressRowLockDAO() {
        populateAttributes();
    }
    /**
     * Two instances with assigned oids are equal when the oid strings match, even if they are
     * different objects; without both oids it falls back to the inherited equals.
     */
    public boolean equals(Object obj) {
        if (obj instanceof IPv6AddressRowLockDAO) {
            Persistent persistent=(Persistent) obj;
            if (this.getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }
    /**
     * Matches equals: entities without an oid (entityId 0) all hash to 0, and those with one hash
     * by the oid string.
     */
    public int hashCode() {
        if(getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
    /**
     * The copy starts from a new instance, so it already holds constructor defaults before copyTo
     * overwrites them; no identity, version or oid is copied.
     */
    public Object clone() {
        IPv6AddressRowLockDAO obj=new IPv6AddressRowLockDAO();
        copyTo(obj);
        return obj;
    }
    public void copyTo(IPv6AddressRowLockDAO obj) {
        copyTo(obj, false);
    }
    /**
     * With dirtyFieldOnly true, only attributes reported dirty are copied, and nothing at all
     * happens when the source is not dirty; with false, every tracked field is copied.
     */
    public void copyTo(IPv6AddressRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !this.isDirty()) {
            return ;
        }
        Set<String> dirtySet = null;
        // The map only acts as a name lookup: each dirty attribute name maps to itself, so a
        // non-null get means the field changed.
        HashMap<String, String> dirtyMap = new HashMap<String,String>();
         if (dirtyFieldOnly) {
             dirtySet = getDirtyAttributeNames(this);
             Iterator<String> it = dirtySet.iterator();
             while (it.hasNext()) {
             String dirtyAttribute = it.next();
             dirtyMap.put(dirtyAttribute, dirtyAttribute);
             }
         }
        // validFor is copied even in dirty-only mode, and setValidFor on the target re-syncs the
        // target's start and end dates to the period before the per-field lines below run.
        obj.setValidFor(this.getValidFor() != null? ((TimePeriod) this.getValidFor().clone()) : null);
       // Dates are copied as clones so the two objects never share a mutable Date.
       if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) obj.setLockedEntityId(this.getLockedEntityId());
       if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) obj.setLastModifiedDate(this.getLastModifiedDate() != null? (Date) this.getLastModifiedDate().clone() : null);
       if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) obj.setLastModifiedUser(this.getLastModifiedUser() != null? (String) this.getLastModifiedUser() : null);
       if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) obj.setCreatedDate(this.getCreatedDate() != null? (Date) this.getCreatedDate().clone() : null);
       if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) obj.setCreatedUser(this.getCreatedUser() != null? (String) this.getCreatedUser() : null);
       if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) obj.setStartDate(this.getStartDate() != null? (Date) this.getStartDate().clone() : null);
       if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) obj.setEndDate(this.getEndDate() != null? (Date) this.getEndDate().clone() : null);
       // Extended attributes are replaced wholesale rather than merged, in both modes; the map's
       // values themselves are shared, not cloned.
       obj.getExtendedAttributes().clear();
       obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }
    /**
     * The target must be an IPv6AddressRowLockDAO or the cast throws ClassCastException; unlike
     * copyTo there is no dirty filter and validFor and extended attributes are left alone.
     */
    public void copyPrimitiveTypesTo(IPv6AddressRowLock target) {
        if (target == null) {
            return;
        }
        IPv6AddressRowLockDAO obj=(IPv6AddressRowLockDAO) target;
        obj.setLockedEntityId(this.getLockedEntityId());
        obj.setLastModifiedDate((this.getLastModifiedDate() != null)? (Date) this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser((this.getLastModifiedUser() != null)? (String) this.getLastModifiedUser() : null);
        obj.setCreatedDate((this.getCreatedDate() != null)? (Date) this.getCreatedDate().clone() : null);
        obj.setCreatedUser((this.getCreatedUser() != null)? (String) this.getCreatedUser() : null);
        obj.setStartDate((this.getStartDate() != null)? (Date) this.getStartDate().clone() : null);
        obj.setEndDate((this.getEndDate() != null)? (Date) this.getEndDate().clone() : null);
    }
    public void copyFKRelationsTo(IPv6AddressRowLock target) {
    }
    public Class getEntityType() {
        return IPv6AddressRowLock.class;
    }
    /**
     * For example "startDate" becomes "FIELD_NAME_startDate".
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
        this.entityVersion=entityVersion;
    }
    public void makeTransient() {
    }
    /**
     * Created on first access, so callers never get null and may write into the returned map
     * directly.
     */
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes=new HashMap<String, Object>();
        }
          return extendedAttributes;
      }
      
      /**
       * The cast is unchecked, so asking for the wrong type only fails with ClassCastException
       * where the caller assigns the result.
       */
      public <T> T getExtendedAttribute(String name) {
          if (extendedAttributes == null) {
              extendedAttributes=new HashMap<String, Object>();
          }
          return (T) extendedAttributes.get(name);
      }
      
      /**
       * Returns the value previously stored under the name, or null if there was none.
       */
      public Object setExtendedAttribute(String name, Object value) {
          if (extendedAttributes == null) {
              extendedAttributes=new HashMap<String, Object>();
          }
          return extendedAttributes.put(name,value);
      }
        

    /**
     * Cached by getOid and not stored in a column.
     */
    @Transient 
    protected String oid = null;
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    // properties for PrimaryKey
    @Id @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;
    /**
     * Holds the discriminator value; postLoad and aboutToInsert default it when null.
     */
    protected String entityClass;
    /**
     * Optimistic-lock version maintained by the persistence provider; isTransient treats a
     * detached entity whose version is still 0 as never saved.
     */
    @Version
    protected int entityVersion;
    
    // basic
    @Column(unique = true)
    private long lockedEntityId; 
    
    
    // following properties for tracking, time bounds
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate; 
    private String lastModifiedUser; 
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate; 
    private String createdUser; 
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date(); 
    @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    @Transient
    private TimePeriod validFor;
    
    public long getLockedEntityId() {
        return this.lockedEntityId;
    }
    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }
    
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    
    /**
     * Out-of-range dates are only logged as fatal with the field name and the bound; no exception
     * is thrown and the value is still stored.
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        {
            Date maxDate=Utils.getMaxDate();
            if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate",maxDate});
                
            }
        }
        {
            Date minDate=Utils.getMinDate();
            if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate",minDate});
            }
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
    
    /**
     * Same bound checks as the other date setters: logged, never rejected.
     */
    public void setCreatedDate(Date createdDate) {
        {
            Date maxDate=Utils.getMaxDate();
            if (createdDate != null && createdDate.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate",maxDate});
                
            }
        }
        {
            Date minDate=Utils.getMinDate();
            if (createdDate != null && createdDate.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate",minDate});
            }
        }
        this.createdDate = createdDate;
    }
    public String getCreatedUser() {
        return this.createdUser;
    }
    
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    public Date getStartDate() {
        return this.startDate;
    }
    
    /**
     * Same logging-only bound checks; a null date skips both checks.
     */
    public void setStartDate(Date startDate) {
        {
            Date maxDate=Utils.getMaxDate();
            if (startDate != null && startDate.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate",maxDate});
                
            }
        }
        {
            Date minDate=Utils.getMinDate();
            if (startDate != null && startDate.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate",minDate});
            }
        }
        this.startDate = startDate;
    }
    public Date getEndDate() {
        return this.endDate;
    }
    
    /**
     * Same logging-only bound checks; a null date skips both checks.
     */
    public void setEndDate(Date endDate) {
        {
            Date maxDate=Utils.getMaxDate();
            if (endDate != null && endDate.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate",maxDate});
                
            }
        }
        {
            Date minDate=Utils.getMinDate();
            if (endDate != null && endDate.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate",minDate});
            }
        }
        this.endDate = endDate;
    }
    /**
     * Built once and cached: with entityId 42 it is the class's full name followed by "-42"; later
     * changes to entityId do not change a cached oid, and while the id is 0 it returns null
     * without caching.
     */
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if(entityId == 0 ) return null;
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }
    
    
    
    public long getEntityId() {
        return entityId;
    }
    
    public void setEntityId(long entityId) {
        this.entityId=entityId;
    }
    public Object getPrimaryKey() {
        return entityId;
    }
    /**
     * Only a Long is accepted; any other type, such as an Integer, is silently ignored and the id
     * stays unchanged.
     */
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
            this.entityId=((Long) pk).longValue();
        }
        return ;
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
      
    /**
     * Rows read with a null discriminator get this class's value, and a loaded entity is marked as
     * no longer transient.
     */
    @PostLoad public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("IPv6AddressRowLockDAO");;
        }
        useWrapper = true;
        isTransient = false;
    }
    @PreRemove public void preRemove() {
        isTransient = false;
    }
    /**
     * Running populateAttributes just before the write fills any end date, created date or
     * last-modified date still missing.
     */
    @PrePersist public void prePersist() {
        isTransient = false;
        populateAttributes();
    }
    @PreUpdate public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }
    
    //populate default values for tracking and time bounds
    protected void populateAttributes(){
        populateTimeBound();
        populateTrackable();    
    }
    
    @Transient
    protected boolean isTransient = true;
    /**
     * The flag is checked first, and isDetached itself returns false while the flag is set, so a
     * new unsaved instance counts as transient without touching the entity manager.
     */
    public boolean isTransient() {
        if (isTransient) {
            return true;
        }
        if (isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }
    /**
     * True only for an entity that has been saved or loaded and is still attached.
     */
    public boolean isPersistent() {
        if( !isTransient() && !isDetached() ) return true;
        return false;
    }     
    /**
     * Asks the helper with the current entity manager, except for flagged-transient instances,
     * which are never detached.
     */
    public boolean isDetached() {
        if( isTransient ) return false;
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    
    @Transient 
    protected boolean useWrapper = true;
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
        
    /**
     * useWrapper is false while the provider is writing the object and set back to true by the
     * matching post events.
     */
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
        
    }
           
        
        public void aboutToInsert(DescriptorEvent event) {
            // default values for tracking and time bounds.
            if (this.getEntityClass() == null) {
                this.setEntityClass("IPv6AddressRowLockDAO");;
            }
            // Whatever value was present, the inserted row always carries this class's
            // discriminator.
            this.entityClass="IPv6AddressRowLockDAO";;
                      
            // The end date is written into the event's row as well as the field, because a plain
            // field change at this point would not reach the row being inserted.
            if ( this.getEndDate() == null) {
                this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
                event.updateAttributeWithObject("endDate", this.endDate);
            }

            UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
            if ( env != null ) {
                // Created user and date are stamped only once, when no created user exists yet;
                // last-modified user is refreshed on every insert, and nothing is stamped when
                // there is no user environment.
                if ( createdUser == null ) {
                    this.createdUser = env.getUserName();
                    this.setCreatedDate(new Date());
                }
               this.setLastModifiedUser(env.getUserName());
            }
            // Last-modified date becomes now unless it already has a value and the entity is new
            // or unchanged; for example a first insert with a null date gets now, and a clean
            // reinsert keeps its date.
            Date newLastModifiedDate = new Date();
            if (getLastModifiedDate() != null) {
                if (isNew()) {
                    newLastModifiedDate = null;
                }
                else if (isDirty() == false) {
                    newLastModifiedDate = null;
                }
            }
            if(newLastModifiedDate != null){
                this.setLastModifiedDate(newLastModifiedDate);
            }
            
        
            // We need to put fields in DatabaseRow
            if ( this.lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate) ;
            if ( this.createdUser != null) event.updateAttributeWithObject("createdUser", this.createdUser) ;
            if ( this.createdDate != null) event.updateAttributeWithObject("createdDate", this.createdDate) ;
            if ( this.lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser) ;
        }
        public void postInsert(DescriptorEvent event) {
           useWrapper = true;
        }
        
        public void postMerge(DescriptorEvent event) {
           useWrapper = true;
           isTransient = false;
        }
        /**
         * Same defaulting as aboutToInsert, but it only changes fields and writes nothing into the
         * event's row.
         */
        public void preUpdate(DescriptorEvent event) {
            if ( this.getEndDate() == null) {
                this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            }
            UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
            if ( env != null ) {
                if ( createdUser == null ) {
                    this.createdUser = env.getUserName();
                    this.setCreatedDate(new Date());
                }
               this.setLastModifiedUser(env.getUserName());
            }
            Date newLastModifiedDate = new Date();
            if (getLastModifiedDate() != null) {
                if (isNew()) {
                    newLastModifiedDate = null;
                }
                else if (isDirty() == false) {
                    newLastModifiedDate = null;
                }
            }
            if(newLastModifiedDate != null){
                this.setLastModifiedDate(newLastModifiedDate);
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
         * After deletion the entity counts as transient again, so isDetached and isPersistent both
         * report false.
         */
        public void postDelete(DescriptorEvent event) {
            useWrapper = true;
            isTransient = true;
        }
        
        /**
         * BuildEvent is fired by back end read in the data into individual object
         * @param event
         */
        public void postBuild(DescriptorEvent event) {
            useWrapper = true;
            isTransient = false;
        }
        /**
         * A refreshed entity is treated like a freshly built one: wrapped and not transient.
         */
        public void postRefresh(DescriptorEvent event) {
            useWrapper = true;
            isTransient = false;
        }
        /**
         * Guards against toString re-entering itself through the calls it makes.
         */
        @Transient private boolean inToString = false;
        public String toString() {
            // The first call sets the flag and prints the full form; a nested call sees it set,
            // clears it and returns only the class name and oid.
            if (!inToString) {
                inToString = true;
            } else {
                inToString = false;
                return ("[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]");
            }
            // The five flag letters are, in order, persistent, transactional, detached, new and
            // deleted, each T or F; for example a loaded attached entity that is unchanged could
            // print TFFFF, depending on the inherited checks.
            char persistentFlag = isPersistent()?'T':'F';
            char transactionalFlag = isTransactional()?'T':'F';
            char detachedFlag = isDetached()?'T':'F';
            char newFlag = isNew()?'T':'F';
            char changeFlag = isDeleted()?'T':'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(this.getOid());
            builder.append(" !PTDND!=");
            builder.append(persistentFlag);
            builder.append(transactionalFlag);
            builder.append(detachedFlag);
            builder.append(newFlag);
            builder.append(changeFlag);
            // A deleted entity stops after the flags, so no version or field values are read.
            if(isDeleted() == true){
                builder.append(" DELETED ]");
                // The flag is cleared on each return path so the next call prints the full form
                // again.
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(this.getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }            
        /**
         * Appends the locked id, created fields and time bounds to the caller's builder; the
         * last-modified fields are not printed.
         */
        protected String getToString(StringBuilder builder) {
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
        
        @Override
        public TimePeriod getValidFor() {
            // The period is built lazily from the current dates, and built again when they have
            // changed since.
            if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
                this.validFor= new TimePeriod(this.getStartDate(), this.getEndDate(),this);
            }
            else this.validFor.setListener(this);
                return this.validFor;
        }
    /**
     * Assigning the period immediately rewrites startDate and endDate to match it, through their
     * setters and bound logging.
     */
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if(validFor != null) validFor.setListener(this);
        synchronizeDates();
    }
    
    //Called when validFor is set
    private  void synchronizeDates() {
        Date maxDate=Utils.getMaxDate();
        // With no period, startDate is cleared and a non-null endDate is reset to the max date; a
        // null endDate stays null.
        if(this.validFor == null) {
            if(this.getStartDate() != null)
                this.setStartDate(null);
            if(this.getEndDate() != null && !this.getEndDate().equals(maxDate))
                this.setEndDate(maxDate);
        }
        else {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();

            // A null period start clears startDate; otherwise the date is copied only when it
            // differs.
            if(validForStartDate == null) {
                if(this.getStartDate() != null)
                    this.setStartDate(null);
            }
            else if(!validForStartDate.equals(this.getStartDate()) ) {
                this.setStartDate(validForStartDate);
            }
            // A null period end means open-ended, so a set endDate becomes the max date; for
            // example a period from S with no end changes an endDate E to the max date.
            if(validForEndDate == null) {
                if(this.getEndDate() != null && !this.getEndDate().equals(maxDate))
                    this.setEndDate(maxDate);
            }
            else if(!validForEndDate.equals(this.getEndDate())) {
                this.setEndDate(validForEndDate);
            }
        }
    }
    
    /**
     * Only fills a missing end date; an existing one, even before startDate, is left as is.
     */
    protected void populateTimeBound() {
            if ( this.getEndDate() == null) {
                this.setEndDate(Utils.getMaxDate());
            }
        }
    /**
     * Clears the four fields directly, bypassing the setters and their logging; the next
     * populateTrackable refills the dates, but the user names are only refilled by the descriptor
     * events when a user environment exists.
     */
    public void resetTrackable() {
        this.createdUser = null; 
        this.createdDate = null; 
        this.lastModifiedUser = null; 
        this.lastModifiedDate = null;  
    }
    /**
     * createdDate is set only if missing; lastModifiedDate follows the same rule as in
     * aboutToInsert, so a null value always becomes now and an existing one is replaced only for
     * an entity that is neither new nor clean.
     */
    protected void populateTrackable() {
            if ( this.getCreatedDate() == null) {
                this.setCreatedDate(new Date());
            }
            Date newLastModifiedDate = new Date();
            if (getLastModifiedDate() != null) {
                if (isNew()) {
                    newLastModifiedDate = null;
                }
                else if (isDirty() == false) {
                    newLastModifiedDate = null;
                }
            }
            if(newLastModifiedDate != null){
                this.setLastModifiedDate(newLastModifiedDate);
            }
        }
}
