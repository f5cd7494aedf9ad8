/*
 * A JPA entity for a row lock on another entity, stored in table FlowInterfaceRowLock under the
 * lockedEntityId column, which has a unique constraint. It also carries audit fields (created and
 * last-modified user and date) and validity dates. The JPA callbacks and the methods that take an
 * EclipseLink DescriptorEvent flip the isTransient and useWrapper flags and fill in defaults
 * before writes: the end date becomes the max date, and the users and timestamps are set. The oid
 * is built from the class name and entityId and then cached. equals and hashCode rely on it. The
 * validFor TimePeriod and the startDate/endDate fields are kept in step by getValidFor,
 * setValidFor and synchronizeDates.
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
import oracle.communications.inventory.api.entity.FlowInterfaceRowLock;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

@InstantiationCopyPolicy
@Entity(name = "FlowInterfaceRowLock")
@Table(name = "FlowInterfaceRowLock")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class )
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("FlowInterfaceRowLockDAO")
public class FlowInterfaceRowLockDAO  extends PersistentImpl implements FlowInterfaceRowLock{
    private static final long serialVersionUID = 1L;

    // oid is not persisted; it caches the value computed by getOid.
    @Transient protected String oid = null;
/**
 * Holds attributes that are not mapped and never stored. The map is created lazily by its three
 * accessors, so it is null until one of them is first called.
 */
@Transient
protected Map<String, Object> extendedAttributes;

    /**
     * Starts true for new instances and is cleared by the load, persist, update, remove, merge,
     * build and refresh callbacks. postDelete sets it back to true.
     */
    @Transient protected boolean isTransient = true;

    /**
     * Set to false just before insert, update and delete events and back to true after them. No
     * code here reads it.
     */
    @Transient  protected boolean useWrapper = true;

/**
 * 0 means no id has been assigned yet: getOid returns null and isEntityIdValid returns false until
 * the database supplies a value.
 */
@Id
@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen" )
    protected long entityId;

/**
 * Forced to the literal "FlowInterfaceRowLockDAO" on insert, and filled with it on load when null.
 */
protected String entityClass;



    /**
     * The version of an entity used to achieve optimistic locking.
     */
@Version
    protected int entityVersion;


    /**
     * The unique constraint lets the database hold at most one lock row for any given locked
     * entity id.
     */
    @Column(unique=true)
    private long lockedEntityId;


    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    /**
     * Business date when the entity is expected to come into effect.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * Business date when the entity is expected to become invalid.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * TimePeriod representing the startDate and endDate attributes.
     */
    @Transient private TimePeriod validFor;

/**
 * @param    field    String containing name of field. 
 * @return true if field is dirty, false if not.
 * @deprecated
 */
@Deprecated
public boolean isPopulated(String field) {
    return isDirty(field);
     
   }
        
/**
 * A detached instance always reports not dirty. Otherwise the check is delegated to the inherited
 * isDirty(Persistent, String).
 */
public boolean isDirty( String field){
 if (isDetached()){
     return false;
 }


        return isDirty(this, field); 
   }

/**
 * Does nothing.
 * @deprecated
 * @param field 
 */
@Deprecated
public void unpopulate(String field){;}        

        /**
         * populateAttributes runs here, so a new instance already has endDate set to the max date
         * and createdDate and lastModifiedDate set to now.
         */
        public FlowInterfaceRowLockDAO() {
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses. When both oids exist they are compared as strings,
        // which include the runtime class name. If either oid is missing, the inherited equals
        // decides.
        if (obj instanceof FlowInterfaceRowLockDAO) {
            Persistent persistent = (Persistent)obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is 0 until entityId is assigned and then becomes the oid's hash. It therefore
        // changes when an id is first assigned.
        if (getOid() == null) return 0;
        return getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    @Override
    public Object clone() {
        // The copy starts from the constructor's defaults, and copyTo then overwrites every field,
        // so the clone has no entityId, version or oid.
        FlowInterfaceRowLockDAO obj = new FlowInterfaceRowLockDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * copy this ROWLOCK to the given instance
     */
    public void copyTo(FlowInterfaceRowLockDAO obj) {
            copyTo(obj, false);
    }
    
	/**
     * copy this ROWLOCK to the given instance, optionally only the dirty fields
     */
    public void copyTo(FlowInterfaceRowLockDAO obj, boolean dirtyFieldOnly) {
            // With dirtyFieldOnly set and nothing dirty, the target is left completely untouched,
            // including validFor and extended attributes.
            if (obj == null) return;
            if (dirtyFieldOnly && !isDirty())
                return;
            Set<String> dirty = null;
            // Only key presence is tested, so the set of dirty attribute names is copied into a
            // map and looked up by name below.
            HashMap<String, String> dirtyHash = new HashMap<String, String>();
            if (dirtyFieldOnly) {
                dirty = getDirtyAttributeNames(this);
                for (String name : dirty) {
                    dirtyHash.put(name, name);
                }
            }
            // validFor is copied even in dirty-only mode. The target's setValidFor then syncs its
            // start and end dates from the period, so those dates change even when they are not
            // dirty. Example: with only "endDate" dirty, the target gets both dates from the
            // period, then endDate again explicitly.
            obj.setValidFor(getValidFor() != null ? 
                            (TimePeriod)getValidFor().clone() : null);
            if (!dirtyFieldOnly || (dirtyFieldOnly && 
                     dirtyHash.get("lockedEntityId") != null)) 
                obj.setLockedEntityId(getLockedEntityId());
            if (!dirtyFieldOnly || (dirtyFieldOnly && 
                     dirtyHash.get("lastModifiedDate") != null)) 
                obj.setLastModifiedDate(getLastModifiedDate() != null ? 
                                        (Date)getLastModifiedDate().clone() : null);
            if (!dirtyFieldOnly || (dirtyFieldOnly && 
                     dirtyHash.get("lastModifiedUser") != null)) 
                obj.setLastModifiedUser(getLastModifiedUser() != null ? 
                                        getLastModifiedUser() : null);
            if (!dirtyFieldOnly || (dirtyFieldOnly && 
                     dirtyHash.get("createdDate") != null)) 
                obj.setCreatedDate(getCreatedDate() != null ? 
                                   (Date)getCreatedDate().clone() : null);
            if (!dirtyFieldOnly || (dirtyFieldOnly && 
                     dirtyHash.get("createdUser") != null)) 
                obj.setCreatedUser(getCreatedUser() != null ? 
                                   getCreatedUser() : null);
            if (!dirtyFieldOnly || (dirtyFieldOnly && 
                     dirtyHash.get("startDate") != null)) 
                obj.setStartDate(getStartDate() != null ? 
                                 (Date)getStartDate().clone() : null);
            if (!dirtyFieldOnly || (dirtyFieldOnly && 
                     dirtyHash.get("endDate") != null)) 
                obj.setEndDate(getEndDate() != null ? 
                               (Date)getEndDate().clone() : null);
            // Extended attributes on the target are replaced wholesale. putAll shares the value
            // objects rather than copying them.
            obj.getExtendedAttributes().clear();
            obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }
	
	/**
	 * Bulk copy method moves instance primitive type attributes to provided target.
	 *
	 * @param target the FlowInterfaceRowLockDAO to move instance attribute values.
	 */
	public void copyPrimitiveTypesTo(FlowInterfaceRowLock target){
        if (target == null) {
            return;
        }
        // The cast throws ClassCastException for any other implementation of FlowInterfaceRowLock.
        // Unlike copyTo, neither validFor nor extended attributes are copied.
        FlowInterfaceRowLockDAO obj = (FlowInterfaceRowLockDAO)target;
    	obj.setLockedEntityId(getLockedEntityId());
        obj.setLastModifiedDate(getLastModifiedDate() != null?(Date)getLastModifiedDate().clone():null);
        obj.setLastModifiedUser(getLastModifiedUser() != null?getLastModifiedUser():null);
        obj.setCreatedDate(getCreatedDate() != null?(Date)getCreatedDate().clone():null);
        obj.setCreatedUser(getCreatedUser() != null?getCreatedUser():null);
        obj.setStartDate(getStartDate() != null?(Date)getStartDate().clone():null);
        obj.setEndDate(getEndDate() != null?(Date)getEndDate().clone():null);
	}

    /**
     * This entity has no foreign key (FK) relations, so nothing is copied.
     *
     * @param target the FlowInterfaceRowLockDAO to move instance attribute values.
     */
    public void copyFKRelationsTo(FlowInterfaceRowLock target) {
        ;
    }

@Override
public Class getEntityType(){
return oracle.communications.inventory.api.entity.FlowInterfaceRowLock.class;
}

    /**
     * Override in subclasses if value of field name is different than domain object attribute name.  
     * <p>One could return a table column name for example.</p>
     * @param attrName    String containing name of field.     
     * @return String name of field which may differ from attribute name.
     */
    protected String getFieldName(String attrName) {
        // For example, "startDate" becomes "FIELD_NAME_startDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        return sb.append(attrName).toString();
    }
    
    
    /**
     * Get the Entity version used for optimistic locking.
     * @return the entity version.
     */
public int getEntityVersion() {
        return this.entityVersion;
    }
public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }
    
public void makeTransient() {
        }
    
    
public Map getExtendedAttributes(){
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes;
    }
@Override
public <T> T getExtendedAttribute(String attributeName){
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
	    // The cast is unchecked, so a wrong type parameter fails with ClassCastException at the
	    // caller's assignment, not here.
	    return (T)extendedAttributes.get(attributeName);
    }
@Override
public Object setExtendedAttribute(String attributeName, Object value){
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String, Object>();
	    // Returns the value previously stored under the name, or null.
	    return extendedAttributes.put(attributeName, value);
    }
    
    @Override
    public long getLockedEntityId() {        
        return this.lockedEntityId;
    }

    @Override
    public void setLockedEntityId(long lockedEntityId) {
        this.lockedEntityId = lockedEntityId;
    }


    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // An out-of-range date is logged as fatal against the platform Utils bounds, but it is
        // still assigned. The other three date setters follow the same pattern.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new
                      Object[] { "lastModifiedDate", maxDate });            
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new
                      Object[] { "lastModifiedDate", minDate });            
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
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new
                      Object[] { "createdDate", maxDate });            
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new
                      Object[] { "createdDate", minDate });            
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
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new
                      Object[] { "startDate", maxDate });            
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new
                      Object[] { "startDate", minDate });            
        }

        this.startDate = startDate;
    }


    public Date getEndDate() {
        return this.endDate;
    }

    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new
                      Object[] { "endDate", maxDate });            
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new
                      Object[] { "endDate", minDate });            
        }

        this.endDate = endDate;
    }

@Override
public String getOid() {
    // Once computed, the oid stays cached, so a later change to entityId does not change it.
    // Example: entityId 42 gives
    // "oracle.communications.platform.entity.impl.FlowInterfaceRowLockDAO-42", using the runtime
    // class name.
    if (oid != null)
        return oid;

    if (entityId == 0) return null;

    oid = this.getClass().getName() + "-" + entityId;
    return oid;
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
    
    public void setPrimaryKey(Object pk) {
        // Only a Long is accepted. A null or any other type leaves entityId unchanged without an
        // error.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long)pk;
        }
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
    
    @PostLoad
    public void postLoad() {
        // Rows loaded without a stored class name are labelled with this class's discriminator
        // value.
        if (getEntityClass() == null)
            setEntityClass("FlowInterfaceRowLockDAO");
        
        this.useWrapper = true;
        this.isTransient = false;
    }
    
    @PreRemove
    public void preRemove(){
    	this.isTransient = false;
    }

    @PrePersist
    public void prePersist(){
    	this.isTransient = false;
        // Fills the end date and audit timestamps before the row is first written.
        populateAttributes();
    }
    
    @PreUpdate
    public void preUpdate(){
    	this.isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes(){
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // The flag alone marks new instances. Otherwise, a detached instance whose version is
        // still 0 was never stored, so it also counts as transient.
        if (this.isTransient) {
            return true;
        }

        //Entity did not exist in database.
        if (isDetached() && this.entityVersion == 0) {
            return true;
        }
          
        return false;
    }

    @Override
    public boolean isPersistent() {
        if (isTransient()||isDetached()) {
            return false;
        }
        else {
          return true;
        }
    }

    public boolean isDetached() {
        // A flagged-transient instance is never reported detached. This also stops isTransient and
        // isDetached from calling each other endlessly. Otherwise JpaEntityHelper checks the
        // entity against this instance's EntityManager.
        if (this.isTransient) {
            return false;
        }
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper){
    	this.useWrapper = useWrapper;
    }

    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event){
        this.useWrapper = false;
    }

    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event){
		 // entityClass always ends up as the literal, whatever value it held before.
		 if(getEntityClass() == null) setEntityClass("FlowInterfaceRowLockDAO"); this.entityClass = "FlowInterfaceRowLockDAO"; 
		 // The default max date here comes from the inventory Utils class, not the platform Utils
		 // that the setters check against. It is written into the event as well as the field so
		 // the insert includes it.
		 if(getEndDate() == null)
        {
    
            /* Initialize the end date to the inventory max date. */
	         setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	         event.updateAttributeWithObject("endDate", endDate);
        }
		
        if(true){
            oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
            // Without a user environment no audit users are touched. createdUser and createdDate
            // are filled only the first time, while lastModifiedUser is overwritten on every
            // insert.
            if(env!=null){
                if(this.createdUser == null){
                    this.createdUser = env.getUserName();
                    setCreatedDate(new Date());
                }
                setLastModifiedUser(env.getUserName());
            }
        }
        // The timestamp moves to now unless one already exists and the entity is new or unchanged.
        // Example: a new entity built by the constructor already has lastModifiedDate, so the
        // constructor's value is kept.
        Date newLastModifiedDate = new Date();
        if(getLastModifiedDate() != null){
            if(isNew()) {
                newLastModifiedDate = null;
            } else if(!isDirty()){
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
        // Each non-null audit value is written into the event so it reaches the inserted row.
        if(this.lastModifiedDate!=null) event.updateAttributeWithObject("lastModifiedDate",this.lastModifiedDate);
        if(this.createdUser!=null) event.updateAttributeWithObject("createdUser",this.createdUser);
        if(this.createdDate!=null) event.updateAttributeWithObject("createdDate",this.createdDate);
        if(this.lastModifiedUser!=null) event.updateAttributeWithObject("lastModifiedUser",this.lastModifiedUser);
    }
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event){
        this.useWrapper = true;
    }
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event){
		 // Applies the same end-date and audit defaults as aboutToInsert, but only to the object's
		 // fields. Nothing is written into the event here.
		 if(getEndDate() == null) 
 { 
	 
	 /* Initialize the end date to the inventory max date. */
	 setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate()); } 
if(true){ 
oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment(); 
if(env!=null){ 
if(this.createdUser == null){ 
this.createdUser = env.getUserName(); 
setCreatedDate(new Date()); }
setLastModifiedUser(env.getUserName()); } }
 Date newLastModifiedDate = new Date(); 
if(getLastModifiedDate() != null){ 
if(isNew()) newLastModifiedDate = null; 
else if(!isDirty()) newLastModifiedDate = null; } 
if(newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
    }
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event){
        this.useWrapper = false;
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event){
        this.useWrapper = true;

    }
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event){
	this.useWrapper = false;
    }
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event){
        this.useWrapper = true;
        // After deletion the instance counts as transient again, so isTransient returns true and
        // isPersistent returns false.
        this.isTransient = true;
     }
    
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event){
        this.useWrapper = true;
        this.isTransient = false;
    }
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event){
        this.useWrapper = true;
        this.isTransient = false;
    }
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event){
        this.useWrapper = true;
        
    	this.isTransient = false;
    }

    /**
     * Guards toString against re-entry when a method it calls leads back to toString.
     */
    @Transient private boolean inToString = false;

    @Override
    public String toString(){
    // The five flag letters are persistent, transactional, detached, new and deleted, each T or F.
    // Example output: "[ FlowInterfaceRowLockDAO oid=…-42 !PTDND!=TFFFF entityVersion=1
    // lockedEntityId=7 …]".
    if(!inToString){
        inToString = true;
    char p = (isPersistent()? 'T' : 'F');
    char t = (isTransactional()? 'T' : 'F');
    char d = (isDetached()? 'T' : 'F');
    char n = (isNew()? 'T' : 'F');
    char dd = (isDeleted()? 'T' : 'F');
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
        
    // A deleted entity prints only its identity and DELETED, skipping the version and attributes.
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
        // A nested call returns only the short identity form. It also clears the flag, so the
        // outer call's later reset finds it already false.
        inToString = false;
        return  "[ " + 
        this.getClass().getSimpleName() +
        " oid=" 
        + getOid()
        + " ]";
    }
    }
    /**
     * Appends this entity's attributes to the given builder.
     */
    protected String getToString(StringBuilder builder){
    // The last-modified user and date are not included.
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

    /**
     * Retrieve startDate and endDate and return as TimePeriod.
     * As TimePeriod is not persistent, construct or update the TimePeriod, then return it
     * to the caller.
     * @return TimePeriod - the time period this entity is valid.
     */
    @Override
    public TimePeriod getValidFor() { 
        // The period is built from the current dates, and built again when they have changed.
        // The listener is re-attached on each call.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            // A new period is built when none exists or when hasDates reports the stored dates
            // differ, for example after setStartDate was called directly.
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
    return validFor; 
    }



    /**
     * Set startDate and endDate to new values from validFor
     * @param validFor TimePeriod - the new time period this entity is valid.
     */
    public void setValidFor(TimePeriod validFor) {
        // The period becomes the source of truth. Its dates are copied into startDate and endDate
        // right away.
        this.validFor = validFor;
            if (validFor != null)
                validFor.setListener(this);
            synchronizeDates();
    }

    private void synchronizeDates(){
        Date maxDate = Utils.getMaxDate();
        // With no period, the entity is treated as unbounded: startDate is cleared and endDate is
        // set to the max date rather than to null.
        if (validFor == null) {
            if (getStartDate() != null)
                setStartDate(null);
            // Setters are called only when the value actually differs, which avoids redundant
            // range checks and logging.
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
            return;
        }
        Date validForStartDate = validFor.getStartDate();
        Date validForEndDate = validFor.getEndDate();
        if (validForStartDate == null) {
            if (getStartDate() != null)
                setStartDate(null);
        } else if (!validForStartDate.equals(getStartDate())) {
            setStartDate(validForStartDate);
        }
        // A period with no end maps to the max date, so a stored endDate is never left null by
        // this sync.
        if (validForEndDate == null) {
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                setEndDate(maxDate);
        } else if (!validForEndDate.equals(getEndDate())) {
            setEndDate(validForEndDate);
        }
    }
    /** 
     * Default for TimeBound EndDate is Max Date.
     */
    protected void populateTimeBound(){
        // An open-ended validity is stored as the max date, not null.
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }

/**
 * Clears all four audit fields. The next populateTrackable or write event fills them again.
 */
public void resetTrackable(){
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }
    /**
     * Default for Trackable createdDate/lastModifiedDate is current date.
     */
protected void populateTrackable(){
        // createdDate is set once and kept. lastModifiedDate follows the same rule as in
        // aboutToInsert: if none exists, it becomes now.
        if(this.getCreatedDate()==null) setCreatedDate(new Date());
        Date newLastModifiedDate = new Date(); 
        if(getLastModifiedDate() != null){ 
            if(isNew()) newLastModifiedDate = null; 
            else if(!isDirty()) newLastModifiedDate = null; } 
        if(newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
    }

}
