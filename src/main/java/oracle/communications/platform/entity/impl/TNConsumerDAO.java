/*
 * Maps one consumer of a telephone number to the TNConsumer table, as the root of a joined
 * inheritance tree with a lazy one-to-one link to a TelephoneNumberBaseDAO, validity dates,
 * assignment and object states, and audit user and time fields. Defaults are filled from two
 * sides: the JPA callbacks (@PostLoad, @PrePersist, @PreUpdate, @PreRemove) and the EclipseLink
 * descriptor-event methods both set a missing end date to the max date and stamp the audit fields,
 * and aboutToInsert also runs a CREATE transition when no object state is set. The transient flags
 * isTransient and useWrapper are shared state that these callbacks flip, and isTransient() and
 * isDetached() read the first one. Identity is a cached string oid built from the runtime class
 * name and the generated entityId, and validFor is a transient TimePeriod kept in step with
 * startDate and endDate.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.TNConsumer;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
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
 * Declares two unique composite indexes, (entityClass, entityId) and (adminState, telephoneNumber,
 * entityId), and stores the discriminator value TNConsumerDAO in the ENTITYCLASS column for rows
 * of this class.
 */
@InstantiationCopyPolicy
@Entity(name = "TNConsumer")
@Table(name = "TNConsumer")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "TNConsumerDAO")
@CompositeIndexList(


compositeIndex = {
        @CompositeIndex(name="IDX_TNC_CLS_EID",unique = "true", columnNames = {"entityClass", "entityId"}) ,
        
          @CompositeIndex(name="IDX_TNC_AS_TN_EID",unique = "true", columnNames = {"adminState", "telephoneNumber", "entityId"}) 
        }

)
 
public class TNConsumerDAO extends PersistentImpl implements TNConsumer { 
   
    private static final long serialVersionUID = 1L;
    // Cached identity string, built on first call to getOid once entityId is non-zero and not
    // rebuilt afterwards.
    @Transient
    protected String oid = null;
    // Free-form values that are never persisted; every accessor creates the map on first use, so
    // it is never null once touched.
    @Transient
    protected Map<String, Object> extendedAttributes;
    // Assigned by the database on insert; 0 means no row yet, which getOid and isEntityIdValid
    // both rely on.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY,generator = "ConsumerSeqGen")
    protected long entityId;
        
    // Discriminator text; postLoad fills it when a loaded row has none, and aboutToInsert sets it
    // before each insert.
    protected String entityClass;
    // Optimistic-lock counter; isTransient() treats a detached instance still at version 0 as one
    // that was never written.
    @Version
    protected int entityVersion;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    @Enumerated (EnumType.STRING)
    @Column(length = 50)
    private AssignmentState adminState;
    @Enumerated (EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    // New instances start as CREATE; aboutToInsert passes CREATE to the state transition when no
    // object state exists.
    @Enumerated (EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;
    private boolean master;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
    // Not a column; derived from startDate and endDate by getValidFor and written back through
    // setValidFor.
    @Transient
    private TimePeriod validFor;
    // Loaded lazily; merge and persist cascade to the number, and preRemove clears the link before
    // the consumer row goes.
    @OneToOne (fetch = FetchType.LAZY, cascade = {CascadeType.MERGE, CascadeType.PERSIST})
    @JoinColumn(name = "TELEPHONENUMBER")
    private TelephoneNumberBaseDAO telephoneNumber;
    // True until a load, persist, update, merge, build or refresh callback shows a stored row;
    // postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;
    // Set false between EclipseLink's pre and post insert, update and delete events and true
    // afterwards.
    @Transient
    protected boolean useWrapper = true;
    
    // Kept for older callers; answers exactly as isDirty does.
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return this.isDirty(fieldName);
    }
    // A detached instance always reports no change; otherwise the base class decides from its own
    // change tracking.
    public boolean isDirty(String fieldName) {
        if (this.isDetached()) {
            return false; 
        }
        return super.isDirty(this,fieldName);
    }
    
    // Intentionally does nothing; field state is left as it is.
    @Deprecated
    public void unpopulate(String fieldName) {
    }
    
    
    public TNConsumerDAO() {
        super();
        // Running populateAttributes here means a new instance already has the max end date plus
        // created and last-modified times set to now before any persist callback runs.
        this.populateAttributes();
    }
      
    
    // Two instances with oids compare by oid text, so different objects both holding entityId 42
    // of the same runtime class are equal; if either oid is null the base class equality decides,
    // and non-TNConsumerDAO arguments are never equal.
    public boolean equals(Object obj) {
        if (obj instanceof TNConsumerDAO ) {
            Persistent persistentObj = (Persistent)obj;
            String objOid = null;
            String oid = this.getOid();
            if ((oid != null) && ((objOid = persistentObj.getOid()) != null)) {
                return (oid.toString().equals(objOid.toString()));
            } else {
                return super.equals(obj);
            }

        } else {
            return false;
        }
    }
   
    
    // Agrees with equals for stored instances; before an id exists every instance hashes to 0, and
    // the value changes once entityId is assigned.
    public int hashCode() {
        String oid = this.getOid();
        if (oid == null) {
            return 0;
        } else {
            return oid.hashCode();
        }
    }
    
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
    public void copyTo(TNConsumerDAO obj) { 
        copyTo(obj, false);
    }
    
    // Copies scalar fields, cloning each Date so the two instances never share one; with
    // dirtyFieldOnly set, only fields named by getDirtyAttributeNames are copied, while validFor
    // and the extended attributes are handled without that check; the telephone number link,
    // entityId and entityVersion are not copied here.
    public void copyTo(TNConsumerDAO obj, boolean dirtyFieldOnly) { 
        if (obj == null)
            return;
        // In dirty-only mode an unchanged source copies nothing at all, not even the extended
        // attributes.
        if ((dirtyFieldOnly) && (!this.isDirty())) {
            return;
        }
        Set<String> dirtySet = null;
        // The dirty names are copied into a map so each step below can test membership with a get
        // against null.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // Runs before the per-field steps: getValidFor builds the period from this entity's dates,
        // and obj.setValidFor then calls synchronizeDates, which sets obj's start and end dates
        // from that clone; a null clone resets obj's start to null and end to the max date.
        obj.setValidFor(this.getValidFor() != null ? this.getValidFor().clone()
                      : null);
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone()
                           : null);
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(this.getEndDate() != null ? (Date)(this.getEndDate().clone())
                         : null);
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(this.getAdminState());
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(this.getObjectState());
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(this.getActivity());
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("master") != null)) {
            obj.setMaster(this.getMaster());
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)(this.getLastModifiedDate().clone())
                                  : null);
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser()
                                  : null);
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(this.getCreatedDate() != null ? (Date)(this.getCreatedDate().clone())
                             : null);
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser()
                             : null);
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(this.getPartition() != null ? this.getPartition()
                           : null);
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(this.getOwner() != null ? this.getOwner()
                       : null);
        }
        if (!dirtyFieldOnly || 
        (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(this.getPermissions() != null ? this.getPermissions()
                             : null);
        }
        // Replaces the target's map wholesale; the entries are shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }
    
    // Unconditionally copies the same scalar fields as copyTo, without validFor, extended
    // attributes or the telephone number; a target that is not a TNConsumerDAO fails the cast with
    // ClassCastException.
    public void copyPrimitiveTypesTo(TNConsumer target) {
        if (target == null) {
            return;
        }
        TNConsumerDAO obj = (TNConsumerDAO)target;
        obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone()
                       : null);
        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        obj.setAdminState(this.getAdminState());
        obj.setObjectState(this.getObjectState());
        obj.setActivity(this.getActivity());
        obj.setMaster(this.getMaster());
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone()
                              : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser()
                              : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone()
                         : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
        obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
        obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
    }
    
    // Empty, so the telephone number link is not carried over by this call.
    public void copyFKRelationsTo(TNConsumer target) {
    }
    
    // Reports the TNConsumer interface rather than this implementation class.
    public Class getEntityType() {
        return TNConsumer.class;
    }
    
    // Prefixes the name, so startDate becomes FIELD_NAME_startDate.
    protected String getFieldName(String fieldName) {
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
    
    // Does nothing; the isTransient flag is changed only by the lifecycle callbacks.
    public void makeTransient() {
    }
    
    // Returns the live map, so changes made by the caller are kept on this entity.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<>();
        return extendedAttributes;
    }
    
    // The unchecked cast means a wrong T fails only where the caller assigns the result; a missing
    // name yields null.
    public <T> T getExtendedAttribute(String name) {   
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<>();
        return (T) extendedAttributes.get(name);
    }
   
    // Returns the value the name held before, or null if it had none.
    public Object setExtendedAttribute(String name, Object value) {   
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<>();
        return extendedAttributes.put(name, value); 
    } 
     
    public Date getStartDate() {
        return startDate;
    }
    
    // A date after Utils.getMaxDate() or before Utils.getMinDate() is logged at fatal level with
    // the field name and the bound, but still stored; the bounds themselves pass, and null skips
    // both checks. setEndDate, setLastModifiedDate and setCreatedDate follow the same rule.
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    } 
    
    public Date getEndDate() {
        return endDate;
    }
    
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }
        this.endDate = endDate;
    } 
    
    
    public AssignmentState getAdminState() {
        return adminState;
    }
    
    public void setAdminState(AssignmentState adminState) {
        this.adminState = adminState;
    } 
    
    public ObjectState getObjectState(){
        return objectState;
    }
    
    public void setObjectState(ObjectState objectState){
        this.objectState = objectState;
    }   
    
    public Activity getActivity(){
        return activity;
    }
    
    public void setActivity(Activity activity){
        this.activity = activity;
    }   
    
    public boolean getMaster() {
        return master;
    }
    
    public void setMaster(boolean master) {
        this.master = master;
    } 
    
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }
    
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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
        if (createdDate != null && createdDate.after(maxDate)){
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    } 
    
    public String getCreatedUser(){
        return createdUser;
    }
    
    public void setCreatedUser(String createdUser){
        this.createdUser = createdUser;
    } 
    
    public String getPartition() {
        return partition;
    }
    
    public void setPartition(String partition) {
        this.partition = partition;
    } 
    
    public String getOwner() {
        return owner;
    }
    
    public void setOwner(String owner) {
        this.owner = owner;
    } 

    public String getPermissions() {
        return permissions;
    }
    
    public void setPermissions(String permissions) {
        this.permissions = permissions;
    } 
    
    public TelephoneNumber getTelephoneNumber(){
        return telephoneNumber;
    }
    
    // When a transaction is active, this consumer is persistent and the new number is unsaved and
    // not deleted, the number is persisted first so the link points at a managed row; in every
    // other case, including null, the reference is simply stored. Any TelephoneNumber that is not
    // a TelephoneNumberBaseDAO fails the cast.
    public void setTelephoneNumber(TelephoneNumber telephoneNumber) {
        TelephoneNumberBaseDAO value =(TelephoneNumberBaseDAO) telephoneNumber;
        if ((isTransactionActive()) && (value != null) 
            && !value.isDeleted() && this.isPersistent() && value.isTransient()) {
            getPersistenceManager().persist(value);
        }
        this.telephoneNumber = value;
    }
    
    
    // For entityId 42 this yields the runtime class name, then -42, so subclasses get their own
    // prefix; null is returned while the id is 0 and nothing is cached then.
    public String getOid() {
        if (this.oid != null) {
            return this.oid;
        } else if (this.entityId == 0) {
            return null;
        } else {
            this.oid = this.getClass().getName() + "-" + 
                       entityId;
            return this.oid;
        }
    }
    
    
    public long getEntityId() {
        return entityId;
    }
    
    
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }
    
    // The long id is returned boxed as a Long.
    public Object getPrimaryKey(){
        return entityId;
    }
    
    // Only a Long is accepted; null, or an Integer 5, leaves entityId unchanged, and the cached
    // oid is not rebuilt.
    public void setPrimaryKey(Object pk) {
        if (pk != null) {
            if (pk instanceof Long) {
                this.entityId = ((Long)pk).longValue();
            }
        }
    }
    
    public String getEntityClass() {
        return entityClass;
    }
    
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    
    // Only positive ids count; both 0 and negative values are reported invalid.
    public boolean isEntityIdValid() {
       return (entityId > 0) ? true : false;
    }
    
    // Every loaded instance counts as stored, and rows whose discriminator came back null get
    // TNConsumerDAO.
    @PostLoad
    public void postLoad() {
        if (this.getEntityClass() == null) {
            this.setEntityClass("TNConsumerDAO");
        }
        useWrapper = true;
        isTransient = false;
    }
    
    // Marks the instance as stored, then drops the link; with null, setTelephoneNumber skips its
    // persist branch and only clears the reference.
    @PreRemove
    public void preRemove() {      
        
        this.isTransient = false;
        this.setTelephoneNumber(null);
        
    }
    
    
    // Refills a missing end date and the audit times before the first insert.
    @PrePersist 
    public void prePersist() {
        this.isTransient = false;
        this.populateAttributes();
        
    }
    
    // Same refill as prePersist, so an update also restamps the last-modified time when isDirty()
    // reports changes.
    @PreUpdate
    public void preUpdate() {
        this.isTransient = false;
        this.populateAttributes();
    }
        
    
    // The end date is settled before the audit times are stamped.
    protected void populateAttributes() {
        this.populateTimeBound();
        this.populateTrackable();
    }
    
    // Also true for a detached copy still at entityVersion 0, that is, one never written even
    // though its flag was cleared.
    public boolean isTransient() { 
        if (isTransient) {   
            return true;    
        } else if (this.isDetached() && (this.entityVersion==0)) {   
            return true;  
        } else {            
            return false;  
        }
    }
    
    // Requires both a stored row and attachment to a persistence manager.
    public boolean isPersistent() {      
        if (!this.isTransient() && !this.isDetached()) {  
            return true;    
        } else { 
            return false;      
        }
    }  
    
    // A transient instance short-circuits to false without consulting the EntityManager; otherwise
    // JpaEntityHelper answers for this entity's own persistence manager.
    public boolean isDetached() { 
        if (isTransient) { 
            return false;  
        }   
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);  
    }
    
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    
    // Overloads the JPA prePersist() but only clears useWrapper; the end date and audit stamping
    // live in the JPA callback.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }
    
    // Before the insert row is written: sets the discriminator, replaces a null end date with the
    // max date, stamps audit users and times, and runs a CREATE transition when no object state
    // exists. Each changed value is also pushed into the pending row through
    // event.updateAttributeWithObject, since setting the field alone would not reach the row
    // already built.
    public void aboutToInsert(DescriptorEvent event) {
        if (this.getEntityClass() == null) {
            this.setEntityClass("TNConsumerDAO");
        }
        entityClass ="TNConsumerDAO";
        if (this.getEndDate() == null) {
            
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
       }
        // With a user environment, createdUser and createdDate are set together only the first
        // time, while lastModifiedUser is overwritten on every insert; without one, the audit
        // users stay as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser==null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        // A null lastModifiedDate always becomes now; an existing one is kept when isNew() is true
        // or isDirty() is false, and is replaced by now only when isNew() is false and isDirty()
        // is true.
        Date newLastModifiedDate = new Date();
        
        if ( this.getLastModifiedDate() != null ) {
            if (isNew()) {
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        
        if (newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
        
        
        // Each non-null audit value is written into the insert row; null values leave the row as
        // it was built.
        if (lastModifiedDate != null) {        
            event.updateAttributeWithObject("lastModifiedDate",lastModifiedDate);
        }
        
        if (createdUser != null) {        
            event.updateAttributeWithObject("createdUser",createdUser);
        }
        
        if (createdDate != null) {        
            event.updateAttributeWithObject("createdDate",createdDate);
        }
        
        if (lastModifiedUser != null) {        
            event.updateAttributeWithObject("lastModifiedUser",lastModifiedUser);
        }
        
        // With no object state yet, the transition is run with a null first argument and the
        // CREATE activity, and the resulting objectState and adminState are written into the row.
        if (objectState == null) {
            BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);        
            event.updateAttributeWithObject("adminState", adminState);
        }
    }
    
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }
    
    // Repeats the end date and audit stamping of aboutToInsert on the object only: nothing is
    // written into the event row, and neither the discriminator nor the state transition is
    // touched.
    public void preUpdate(DescriptorEvent event) {
        if (this.getEndDate() == null) {
            
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
       }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser==null) {
                this.createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        Date newLastModifiedDate = new Date();
        
        if ( this.getLastModifiedDate() != null ) {
            if (isNew()) {
                newLastModifiedDate = null;
            }
            else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
       
        if (newLastModifiedDate != null) {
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
    
    // After a delete the instance counts as transient again, so isPersistent() becomes false.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }
    
    // Merged, built and refreshed instances are all treated as stored rows.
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
    
    // Guards against recursion when related entities print this one.
    @Transient private boolean inToString = false;
    
    // Prints a header, the flag letters and, unless deleted, the fields; a re-entrant call made
    // while printing gets only the short class and oid form.
    public String toString() {
        if (!this.inToString) {
            this.inToString = true;
        // Each flag is T or F in the order persistent, transactional, detached, new, deleted; so a
        // flag group of TFFFF says persistent and nothing else.
        char p, t, d, n, r;
        p =this.isPersistent() ? 'T':'F' ;
        t =this.isTransactional()  ? 'T':'F' ;
        d =this.isDetached()  ? 'T':'F' ;
        n =this.isNew()  ? 'T':'F' ;
        r = this.isDeleted()? 'T':'F' ;
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append(this.getClass().getSimpleName());
        builder.append(" oid="); 
        builder.append(this.getOid());
        builder.append(" !PTDND!="); 
        builder.append(p);
        builder.append(t);
        builder.append(d);
        builder.append(n);
        builder.append(r);
        
        // A deleted entity prints only its header and flags, skipping the version and fields.
        if (this.isDeleted()) {
            builder.append(" DELETED ");
            builder.append("]");
            this.inToString = false;
            return builder.toString();
            }
        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());
        // Appends into the shared builder; the string it returns is not used here.
        this.getToString(builder);
        builder.append(" ]");
        this.inToString = false;
        return builder.toString();
    } else {
            this.inToString = false;
            return "[ " +  this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
            
        }
        
    }
    
    // Leaves out the last-modified fields and the telephone number, so printing never touches the
    // lazy link.
    protected String getToString(StringBuilder builder){
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" adminState=");
        builder.append(this.getAdminState());
        builder.append(" objectState=");
        builder.append(this.getObjectState());
        builder.append(" activity=");
        builder.append(this.getActivity());
builder.append(" master=");
        builder.append(this.getMaster());
builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        builder.append(" partition=");
        builder.append(this.getPartition());
builder.append(" owner=");
        builder.append(this.getOwner());
builder.append(" permissions=");
        builder.append(this.getPermissions());
        return builder.toString();
    }
    
    public Class getAdminStateEnumType(){
        return AssignmentState.class;
    }
    
    public boolean getAdminStateRestricted(){
        return true;
    }
    
    public ConsumableResource getResource() {
        // The link is typed TelephoneNumberBaseDAO; a linked number of another subtype fails this
        // cast with ClassCastException.
        return (TelephoneNumberDAO)telephoneNumber;
    }
    
    // Only null, which clears the link, or a TelephoneNumberDAO is accepted; any other resource
    // type throws IllegalArgumentException.
    public void setResource(ConsumableResource resource) throws IllegalArgumentException {
       if ((resource == null) || (resource instanceof TelephoneNumberDAO)) {
           this.setTelephoneNumber((TelephoneNumberDAO)resource);
       } else {
           throw new IllegalArgumentException("The resource type is incorrect.");
       } 
    }
    
    // Any AdminStateEnum that is not an AssignmentState fails the cast with ClassCastException.
    public void setAdminState(AdminStateEnum adminState) {
        this.setAdminState((AssignmentState)adminState);
    }
     
    // Builds the period from the current dates, and again when they have changed since. Every call
    // re-registers this entity as the period's listener.
    public TimePeriod getValidFor() {
      if ( validFor == null || !validFor.hasDates(getStartDate() , getEndDate()) ) { 
         validFor = new TimePeriod( getStartDate() , getEndDate(), this);
      } else {
          validFor.setListener(this);
      }
      return validFor;
    }
    
    // Registers this entity as the new period's listener, then copies the period's dates onto
    // startDate and endDate.
    public void setValidFor(TimePeriod validFor) {
       this.validFor = validFor;
       if ( validFor != null ) {
        validFor.setListener(this);
       }
       this.synchronizeDates();
    }
	
    // Makes the two date fields mirror validFor, calling a setter only when the value actually
    // differs: a null period clears the start and sets the end to the max date; a null start in
    // the period clears startDate; a null end in the period becomes the max date, never null.
    private void synchronizeDates(){
       Date maxDate = Utils.getMaxDate();
       if ( validFor== null ) {
        if ( getStartDate() != null ) {
            this.setStartDate( null );
        }
        // A null end date is left null here; only a non-null end that is not already the max date
        // is replaced by it.
        if ( (getEndDate() != null) && (getEndDate()).equals(maxDate) == false ) {
            this.setEndDate(  maxDate);
        }
       } else {
          Date validForStartDate = validFor.getStartDate(); 
          Date validForEndDate = validFor.getEndDate();
          if (validForStartDate == null) {
           if (getStartDate() != null) {
            this.setStartDate( null  );
           }
          } else {
           if (validForStartDate.equals(getStartDate()) == false) {
            this.setStartDate(  validForStartDate );
           }
          }
          if (validForEndDate == null) {
           if ((getEndDate() != null) && (getEndDate()).equals(maxDate) == false) {
            this.setEndDate( maxDate );
           }
          } else {
           if (validForEndDate.equals(getEndDate()) == false) {
            this.setEndDate( validForEndDate );
           }
          }
       }
    }
    
    // An open-ended record is stored with the max date as its end rather than null.
    protected void populateTimeBound() {
         if ( this.getEndDate() == null ) {
            this.setEndDate( Utils.getMaxDate() ); 
        }
    }
    
    // Writes the fields directly, bypassing the range-checking setters; the next populateTrackable
    // or insert stamps them again.
    public void resetTrackable() {
       createdUser = null;
       createdDate = null;
       lastModifiedUser = null;
       lastModifiedDate = null;
    }
    
    // The created time is set only when missing, so it survives later calls; the last-modified
    // time follows the same keep-or-replace rule as aboutToInsert.
    protected void populateTrackable() {
      if ( this.getCreatedDate() == null ) {
          this.setCreatedDate( new Date() ); 
      } 
      Date newLastModifiedDate = new Date();
      if ( this.getLastModifiedDate() != null ) {
         if (isNew()) {
            newLastModifiedDate = null;
         }
         else if (!isDirty()) {
            newLastModifiedDate = null;
         }
      }
      if (newLastModifiedDate != null) {
        this.setLastModifiedDate( newLastModifiedDate );
      }
    }

}
