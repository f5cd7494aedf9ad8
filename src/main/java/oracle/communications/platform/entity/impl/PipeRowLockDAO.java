/*
 * JPA entity, mapped with EclipseLink, for a row that records a lock on another entity by its
 * numeric id, with audit fields (created and last-modified user and date) and a validity period
 * held as start and end dates. Its identity comes from a database-generated entityId, from which
 * getOid derives a cached string id that equals and hashCode use. JPA callbacks and EclipseLink
 * DescriptorEvent methods keep the isTransient and useWrapper flags in step with the persistence
 * lifecycle and fill defaults: an open-ended end date, creation data and a refreshed last-modified
 * date. The transient validFor TimePeriod mirrors startDate and endDate; getValidFor rebuilds it
 * from the fields, and setValidFor writes its dates back through synchronizeDates. copyTo, clone
 * and copyPrimitiveTypesTo copy state between instances and clone each Date, so copies never share
 * a mutable Date.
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
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.PipeRowLock;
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
 * Joined inheritance: the ENTITYCLASS column holds "PipeRowLockDAO" for this class, and the
 * EclipseLink descriptor is passed to PomsCustomizer.
 */
@InstantiationCopyPolicy
@Entity(name = "PipeRowLock")
@Table(name = "PipeRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = javax.persistence.InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners( value = {JpaEntityLifeCycleEventListener.class} )
@DiscriminatorValue(value="PipeRowLockDAO")

public class PipeRowLockDAO extends PersistentImpl implements PipeRowLock {

    private static final long serialVersionUID = 1L;

    // Cached string id built lazily by getOid; it is not stored in the table.
    @Transient
    protected String oid = null;

    // Ad hoc attributes that are not persisted; created on first access by each of the three
    // accessors below.
    @Transient
    protected Map<String, Object> extendedAttributes;

    // Assigned by the database on insert; 0 means no id yet, which getOid and isEntityIdValid both
    // rely on.
    @Id 
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")  
    protected long entityId;
    
    // Mapped column holding the discriminator value; postLoad and aboutToInsert fill it when it is
    // null.
    protected String entityClass;

    // JPA optimistic-lock version; isTransient() treats a detached instance whose version is still
    // 0 as never saved.
    @Version
    protected int entityVersion;
    // Declared unique, so a schema generated from this mapping holds at most one lock row per
    // locked entity id.
    @Column(unique=true)
    private long lockedEntityId;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    // Defaults to the moment the instance is constructed.
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    // A null end date is replaced by a maximum date in populateTimeBound, aboutToInsert and
    // preUpdate(DescriptorEvent), making the period open-ended.
    @Temporal(javax.persistence.TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    // View of startDate and endDate, kept in step by getValidFor and synchronizeDates.
    @Transient
    private TimePeriod validFor;

    // True from construction until a lifecycle callback clears it; postDelete sets it back to
    // true.
    @Transient
    protected boolean isTransient = true;

    // Cleared while EclipseLink writes the row (insert, update, delete) and set again afterwards.
    @Transient
    protected boolean useWrapper = true;

    /**
     * @deprecated
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Same answer as isDirty, including false for a detached instance.
        return isDirty(fieldName);
    }

    /**
     * Return true if the field has been modified.
     *
     * @param fieldName the field/property to check
     * @return true if the field has been modified.
     */
    public boolean isDirty(String fieldName) {
         // A detached instance reports no changes without consulting the inherited change
         // tracking.
         if ( isDetached() ) {
            return false;
        }
        return isDirty(this, fieldName); 
    }

    /**
     * Deprecated! Has no effect.
     * Use resetTrackable or at specific field level use setters or discard to remove changes in cache
     *
     * @param fieldName the field/property to roll back
     */
      @Deprecated
      public void unpopulate(String fieldName) {
      } 
     

    /**
     * Default Constructor.
     */
    
    public PipeRowLockDAO(){
        // Defaults for a new instance: endDate becomes the maximum date, and createdDate and
        // lastModifiedDate become now, because lastModifiedDate is still null.
        populateAttributes();
    }
    
    
    // Two instances with oids are equal when their oid strings match; if either oid is null, the
    // inherited comparison is used.
    public boolean equals(Object obj) {
        if (obj instanceof PipeRowLockDAO) {
            Persistent persistent = (Persistent)obj;
            if ( getOid() != null && persistent.getOid() != null) {
                return ( getOid().toString().equals(persistent.getOid().toString()) );
            }
            else {
                // use object identifier in comparison.
                return super.equals(obj);
            }
        }
        return false;
    }

    // Unsaved instances all hash to 0; once an id exists and getOid is called, the hash becomes
    // that of the oid string.
    public int hashCode() {
        if (getOid() == null) {
            return 0;
        } else {
            return getOid().hashCode();
        }
    }

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    // The fresh instance gets constructor defaults, then copyTo overwrites them; entityId,
    // entityVersion, oid and entityClass are not copied, so the clone has no oid.
    public Object clone() {
        PipeRowLockDAO obj = new PipeRowLockDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(PipeRowLockDAO obj) {
        copyTo(obj, false);
    }

    // With dirtyFieldOnly, only attributes named in the dirty set are copied. For example, if just
    // endDate is dirty, lockedEntityId and the audit fields keep the target's values.
    public void copyTo(PipeRowLockDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        // Nothing is copied, not even validFor or extended attributes, when only dirty fields are
        // wanted and none are dirty.
        if ( dirtyFieldOnly && ! isDirty()) {
            return;
        }
        
        Set<String> dirtySet = null;
        // Keys map to themselves so that get(name) != null tests membership.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet =  getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
          
        // validFor is copied whatever the dirty set holds, and setValidFor runs synchronizeDates
        // on the target, so its start and end dates can change even when they are not dirty.
        obj.setValidFor((getValidFor() != null) ? getValidFor().clone(): null);
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null) ){
            obj.setLockedEntityId(getLockedEntityId());
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) ){
            obj.setLastModifiedDate((getLastModifiedDate() != null) ?  (Date) getLastModifiedDate().clone(): null);
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) ){
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser(): null);
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null) ){
            obj.setCreatedDate((getCreatedDate() != null) ?  (Date) getCreatedDate().clone(): null);
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null) ){
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser(): null);
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null) ){
            obj.setStartDate((getStartDate() != null) ?  (Date) getStartDate().clone(): null);
        }
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null) ){
            obj.setEndDate((getEndDate() != null) ?  (Date) getEndDate().clone(): null);
        }        
        // Extended attributes are always replaced as a whole; their values are shared between both
        // instances, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PipeRowLock target) {
        if (target == null) {
            return;
        }
        // Any PipeRowLock that is not a PipeRowLockDAO fails this cast; unlike copyTo, validFor
        // and extended attributes are left alone.
        PipeRowLockDAO obj = (PipeRowLockDAO) target;
        obj.setLockedEntityId(getLockedEntityId());
        obj.setLastModifiedDate((getLastModifiedDate() != null) ?  (Date) getLastModifiedDate().clone(): null);
        obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser(): null);
        obj.setCreatedDate((getCreatedDate() != null) ?  (Date) getCreatedDate().clone(): null);
        obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser(): null);
        obj.setStartDate((getStartDate() != null) ?  (Date) getStartDate().clone(): null);
        obj.setEndDate((getEndDate() != null) ?  (Date) getEndDate().clone(): null);
    }

    public void copyFKRelationsTo(PipeRowLock target) {
    }

    /**
     * @return  type of related entity
     */
    public Class  getEntityType() {
        return PipeRowLock.class;
    }


    /**
     * Get fully qualified field name
     */
    protected String getFieldName(String fieldName) {
       // For example, "startDate" yields "FIELD_NAME_startDate".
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
     * No-op for this entity; see Persistent.makeTransient.
     */
    public void makeTransient() {

    }

    /**
     * see Populatable.getExtendedAttributes
     */
    public Map getExtendedAttributes() {
        // Returns the live map, so callers' changes go straight into this instance.
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return extendedAttributes;
    }

    /**
     * see Populatable.getExtendedAttribute
     */
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        // Unchecked cast: a value of another type fails only where the caller assigns the result.
        return (T)extendedAttributes.get(name);
    }

    /**
     * see Populatable.setExtendedAttribute
     */
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        return extendedAttributes.put(name, value);
    }




    public long getLockedEntityId() {
        return this.lockedEntityId;
    }

    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }

    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        // Out-of-range dates are logged at fatal level under a message key with the field name and
        // limit, but the value is still stored. The same check appears in each date setter.
        if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate=Utils.getMinDate();
        if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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

    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if ((createdDate != null) && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate=Utils.getMinDate();
        if ((createdDate != null) && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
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

    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if ((startDate != null) && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        Date minDate=Utils.getMinDate();
        if ((startDate != null) && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if ((endDate != null) && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
        }
        Date minDate=Utils.getMinDate();
        if ((endDate != null) && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
        }
        this.endDate = endDate;
    }


    /**
     * Identifiable api
     */
    public String getOid() {

        // Once built, the oid is kept even if entityId changes later.
        if (oid != null) {
            return oid;
        }

        // Without a generated id there is no oid, which puts equals and hashCode on their fallback
        // paths.
        if (entityId == 0) {
            return null;
        }

        // Class instance identifier is entity class name plus concatenated entity id
        oid = getClass().getName() + "-" + entityId;

        return oid;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey() {
        return this.entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted; for example, an Integer 5 or null leaves entityId unchanged.
        if ((pk != null) && (pk instanceof Long)) {
            this.entityId = ((Long)pk).longValue();
        }
    }


    public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * @return business identifiable status.
     */
    public boolean isEntityIdValid() {
     // A positive id means the database has assigned one.
     return ( (entityId > 0) );
    }



    
    @PostLoad
    public void postLoad(){      
        // Rows loaded without a discriminator value get this class's value.
        if( getEntityClass() == null ) {
           setEntityClass("PipeRowLockDAO");
        }
        useWrapper = true;
        isTransient = false;
    }
    
    
    
    @PreRemove
    public void preRemove() {
        // With the flag cleared, isDetached asks the EntityManager instead of answering false.
        isTransient = false;
    }

    
    @PrePersist
    public void prePersist(){      
        // Defaults are applied again just before insert, so an end date or created date cleared
        // after construction is refilled.
        isTransient = false;            
        populateAttributes();       
    }


    @PreUpdate
    public void preUpdate(){            
        isTransient = false;
        populateAttributes();        
    }


    /**
     * populateAttributes() hanlder.
     */
    protected void populateAttributes() {
        // The end date is set first, then the audit dates; neither step touches the user fields.
        populateTimeBound();        
        populateTrackable();
    }

    public boolean isTransient() {

        // The flag decides first; only when it is false is the EntityManager asked whether the
        // instance is detached.
        if (isTransient ) {
            return true;
        }

        if (isDetached() && entityVersion == 0) {
            return true;
        }

        return false;
    }

    public boolean isPersistent() {

        // Persistent means neither transient nor detached; both checks can query the
        // EntityManager.
        if ( !isTransient() && !isDetached()) {
            return true;
        }

        return false;
    }

    public boolean isDetached() {
        
        // While the flag is set, no EntityManager lookup is made and the answer is false.
        if ( isTransient ) {
            return false;
        }
        EntityManager em  = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }


    /**
     * Control if UserEnvironmentWrapper will be applied to entity instance.
     * 
     *@param useWrapper enable or disable UserEnvironmentWrapper user.  
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;        
    }

    public void prePersist(DescriptorEvent event) {          
        // This EclipseLink event overload differs from the JPA prePersist above: it only clears
        // useWrapper until postInsert sets it again.
        useWrapper = false;        
    }

    public void aboutToInsert(DescriptorEvent event) {
          
        if( getEntityClass() == null ){
            setEntityClass("PipeRowLockDAO");
        }
        
        // After this line the value is "PipeRowLockDAO" in every case, so the null check above
        // changes nothing.
        entityClass =  "PipeRowLockDAO";
        
        // EclipseLink has already built the row by this event, so a changed field reaches the
        // INSERT only through updateAttributeWithObject.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        
        
        // With a user environment, the creator is recorded only once, together with a new created
        // date; the last modifier is always overwritten. Without one, the user fields are left
        // alone.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        
        // Same rule as populateTrackable: a missing last-modified date becomes now; an existing
        // one is kept for a new instance or one without changes, and replaced only when a stored
        // instance is dirty.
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
        // Each audit value that is non-null is written into the row being inserted as well as the
        // field.
        if (lastModifiedDate != null){
          event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        
        if (createdUser != null){
          event.updateAttributeWithObject("createdUser", createdUser);
        }
        
        if (createdDate != null){
          event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null){
          event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }

    public void postInsert(DescriptorEvent event) {        
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {            
        // Same defaults as aboutToInsert, but only the fields are changed; no values are pushed
        // into the event.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        
        
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
        
        // For example, a stored, dirty instance gets now; a stored, unchanged one keeps its old
        // date.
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

    public void aboutToUpdate(DescriptorEvent event){               
        // useWrapper stays off while the update row is written; postUpdate turns it back on.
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
        // After deletion the instance counts as transient again, so isDetached stops querying the
        // EntityManager.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        useWrapper = true;
        // Merged, built and refreshed instances are all treated as managed, with useWrapper on.
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event){
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event){
        useWrapper = true;
        isTransient = false;
    }


    // Guards toString against re-entry while it is running.
    @Transient
    private boolean inToString = false;
    
    public String toString() {
        // The first call builds the full form; a re-entrant call gets the short form below.
        if ( ! inToString ) {
            inToString = true;

            // Five flag letters in the order persistent, transactional, detached, new, deleted;
            // for example, "TTFFF" means persistent and transactional only.
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char dd = isDeleted() ? 'T' : 'F';

            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());

            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            
            
            // For a deleted instance the output stops after the flags and the flag is cleared
            // before returning.
            if ( this.isDeleted() ) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();            
            }            
            
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());

            getToString( builder);

            builder.append(" ]");
            inToString = false;

            return builder.toString();
        }
        else {
            // The flag is cleared here too, so the outer call's later return leaves it false.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    // Appends field values to the caller's builder and returns the builder's whole contents; the
    // last-modified fields are not included.
    protected String getToString( StringBuilder builder) {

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

    public TimePeriod getValidFor() {
        // validFor is built lazily from the current dates, and built again when they have changed
        // since. Otherwise only the listener is re-attached.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * Sets the value of the validFor property.
     *
     * @param value allowed object is {@link TimePeriod}
     */
    public void setValidFor(TimePeriod value) {
        // The listener is attached before the dates are copied, then synchronizeDates writes the
        // period's dates into startDate and endDate.
        this.validFor = value;
        if (validFor != null) {
            validFor.setListener(this);
        }

        // Update start/end dates with validFor values.
        synchronizeDates();
    }

    /**
     * Get validFor and entity time bounds in sync.
     */
    private void synchronizeDates() {
        // A missing period or missing end date means open-ended: startDate becomes null and
        // endDate the maximum date. For example, with validFor null, a startDate of now and an
        // endDate of 2 days ahead, startDate ends up null and endDate ends up at the maximum.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null)
                setStartDate(null);
            // A null endDate stays null here; only a non-maximum value is replaced.
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null)
                    setStartDate(null);
            } else {
                // The setters run only when a value differs, so equal dates are not written again.
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate))
                    setEndDate(maxDate);
            } else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }

    protected void populateTimeBound() {
        // A null end date means the lock has no end, stored as the maximum date.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

    public void resetTrackable() {
        // Assigns the fields directly, skipping the setters' range logging; the next prePersist or
        // preUpdate refills both dates with now.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }
    /**
     * Populate trackable fields.
     */
    protected void populateTrackable() {
        // The created date is only set when missing, so it keeps its first value across updates.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        // A missing last-modified date always becomes now; an existing one is replaced only for a
        // stored instance that is dirty.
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
