/*
 * Maps one row of the PipeRel table, which links a parent pipe to a child pipe, as an abstract JPA
 * entity base stored with single-table inheritance keyed by the ENTITYCLASS column. It keeps
 * audit, time and state fields, lazy links to the two pipes and a privately owned set of version
 * rows, plus transient flags that track whether the instance is new, loaded or deleted. JPA
 * callbacks and the methods taking a DescriptorEvent fill in missing end dates, users and
 * timestamps before writes, and switch useWrapper off while a write is under way. isTransient and
 * isDetached decide isPersistent, which the pipe setters check before cascading a persist. The
 * validFor period is rebuilt from startDate and endDate, and setting it writes its dates back into
 * those columns.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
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
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeRel;
import oracle.communications.inventory.api.entity.PipeRelVersion;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**    
 * The Base class for the persistent implementation of {@link PipeRel}.
 * <p>
 */
@InstantiationCopyPolicy
@Entity (name = "PipeRelBase")
@Table(name = "PipeRel")
@Customizer (PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)  
@EntityListeners(JpaEntityLifeCycleEventListener.class)

public abstract class PipeRelBaseDAO extends oracle.communications.platform.persistence.impl.PersistentImpl
            implements oracle.communications.inventory.api.entity.PipeRel{

    // Cached identity string built by getOid; it stays null while entityId is 0 and, once built,
    // is not recomputed.
    @Transient
    protected String oid = null;

    /**
     * Map containing any extended attributes of this object.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;    
        
    // Database identity key; 0 means no key has been assigned yet, so getOid returns null and
    // isEntityIdValid returns false.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
    protected long entityId;
        
    // Discriminator value for single-table inheritance; postLoad fills it when null and
    // aboutToInsert overwrites it with "PipeRelDAO".
    protected String entityClass;
        
    // Optimistic-lock counter; isTransient also reads it, treating a detached instance whose
    // version is still 0 as never stored.
    @Version protected int entityVersion;

    // Plain int column, copied by both copy methods and printed by getToString.
    private int childPipes_order;
    // Defaults to the moment the object is constructed, so a new relationship is valid from
    // creation unless the caller changes it.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new java.util.Date();
    // Null until populateTimeBound, aboutToInsert or the DescriptorEvent preUpdate replaces a null
    // value with the platform maximum date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    // Kept or refreshed by populateTrackable, aboutToInsert and the DescriptorEvent preUpdate,
    // which share the same keep-or-refresh rule.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    private String lastModifiedUser;
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    private String createdUser;
    private String partition;
    private String owner;
    private String permissions;
    // Stored as the enum constant's name in a column of at most 50 characters;
    // setAdminState(AdminStateEnum) casts into this type.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private oracle.communications.inventory.api.entity.InventoryState adminState;
    // When still null at insert time, aboutToInsert runs the CREATE transition and writes both
    // objectState and adminState into the insert.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;
    // New instances start with the CREATE activity.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;

    // Static, so one value is shared by every instance in the JVM and changed only through
    // setKeepHistory.
    private static boolean keepHistory = true;
    // Static display level shared by every instance; getVisibility and setVisibility read and
    // replace it.
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    // Owned by PipeRelVersionDAO.masterVersion; persist, merge and remove cascade to the versions,
    // and EclipseLink's private ownership also deletes a version row once it is taken out of this
    // set.
    @OneToMany(
            cascade = { javax.persistence.CascadeType.MERGE, 
                    javax.persistence.CascadeType.PERSIST, 
                    javax.persistence.CascadeType.REMOVE }, 
                        fetch = javax.persistence.FetchType.LAZY, targetEntity=PipeRelVersionDAO.class, mappedBy = "masterVersion")
    @org.eclipse.persistence.annotations.PrivateOwned
    protected Set<PipeRelVersion> versions;
    // Cached PomsHashSet around versions, reused by getVersions whenever versions is not itself a
    // PomsHashSet.
    @Transient private PomsHashSet<PipeRelVersion> versionsWrapper = null;
    // Not stored; getValidFor rebuilds it from startDate and endDate whenever they drift apart
    // from it.
    @Transient private oracle.communications.inventory.api.TimePeriod validFor;

    // Lazily loaded parent link in the PARENTPIPE column; only merge and persist cascade, so
    // removing this row never removes the pipe.
    @OneToOne(cascade = { javax.persistence.CascadeType.MERGE, 
             javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @JoinColumn(name = "PARENTPIPE") 
    private PipeBaseDAO parentPipe;
    
   
    // Lazily loaded child link in the CHILDPIPE column, cascading only merge and persist;
    // setChildPipe also keeps the child's parent side in step.
    @OneToOne(cascade = { javax.persistence.CascadeType.MERGE,
        javax.persistence.CascadeType.PERSIST }, fetch = javax.persistence.FetchType.LAZY)
    @JoinColumn(name = "CHILDPIPE")
    private PipeBaseDAO childPipe;


  
    // True from construction until a JPA callback or a build, merge or refresh event marks the
    // instance as stored; postDelete sets it back to true.
    @Transient
    protected boolean isTransient = true;

    // Read by getVersions; the write events switch it off so that the raw versions set is handed
    // out, and the post events switch it back on.
    @Transient
    protected boolean useWrapper = true;
    
  
 	
    /**
     * Returns true if the field is dirty. 
     * 
     * @deprecated
     * Use isDirty(String fieldName) instead.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Only a delegate, so the detached rule of isDirty applies here too.
        return isDirty(fieldName);
    }

    /**
     * Returns if the field is dirty. 
     * A detached entity never reports a dirty field.
     */
    public boolean isDirty(String fieldName) {
        // Dirty tracking is not consulted for a detached instance.
        if ( isDetached() ) {
            return false;
        }
        
        // Passes this object to the inherited two-argument helper that checks tracked changes for
        // the named attribute.
        return isDirty(this, fieldName);
    }
    
    /**
     * @deprecated
     * This method is no longer supported.
     */
    @Deprecated
    public void unpopulate(java.lang.String fieldName){
    }    
        
    // Runs populateAttributes at construction, so a new object already has endDate at the maximum
    // date and createdDate and lastModifiedDate at now; lastModifiedDate starts null here, so the
    // isNew and isDirty checks are skipped.
    public PipeRelBaseDAO() {
        super();
        populateAttributes();
    }
    
    // Two instances with identifiers are equal when their oid strings match, for example two loads
    // of the same row; if either lacks an oid, the inherited equality decides.
    public boolean equals(Object obj) {
        if (obj instanceof PipeRelBaseDAO) {
            Persistent persistent = (Persistent)obj;
            if ( getOid() != null && persistent.getOid() != null ) {
               //Note: oid is unique depending on the implementation. 
               return getOid().toString().equals(persistent.getOid().toString());   
            }
            
            //Default implementation.
            return super.equals(obj);
        }
        
        return false;
    }

    /**
     * Return a hash code for this.  The hash code is generated
     * from the oid attribute.
     */
    public int hashCode() {
        // Follows getOid, so the hash is 0 before a key is assigned and changes once entityId is
        // set and the oid is built.
        if (this.getOid() == null) {
            return 0;
        }
        else {
            return this.getOid().hashCode();
        }
    }
    
    /**
     * Return an instance of <code>oracle.communications.platform.persistence.Identifier</code>
     * describing this object.
     *
     * @return a value of type 'Identifier'
     *
     */
    public oracle.communications.platform.persistence.Identifier makeIdentifier(){
        // Wraps this entity in a BusinessIdentifierImpl whose second argument is null.
        return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, null);
    }
		
    /**
     * Create a copy of this object
     *
     * @return an Object that is a copy of this object
     */
    public abstract Object clone();
    
    public void copyTo(PipeRelBaseDAO obj) 
    {
        // Full copy: every scalar field, the validity period and the extended attributes.
        copyTo(obj, false /*allFields*/);
    }
    
    /**
     * Copies the values of this object into the target object supplied.
     * @param dirtyFieldOnly if true, copies only the attributes that are dirty
     */
    
    public void copyTo(PipeRelBaseDAO obj, boolean dirtyFieldOnly)
    {
        // A null target is ignored without error.
        if (obj == null) {
            return;
        }

        // When only dirty fields are asked for and nothing is dirty, the target is left untouched,
        // extended attributes included.
        if (dirtyFieldOnly && !this.isDirty()) {
        	// no dirty fields so no need to copy
        	return;
        }

        // dirtySet stays null and dirtyMap stays empty for a full copy; the per-field checks then
        // pass because dirtyFieldOnly is false.
        java.util.Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
        if (dirtyFieldOnly) {
        	dirtySet = getDirtyAttributeNames(this);
        	for (String dirtyAttribute : dirtySet) {
        		// Each dirty attribute name is keyed to itself, so each field block below only
        		// tests for presence; with dirty names {"endDate"}, only the endDate block copies.
        		dirtyMap.put(dirtyAttribute, dirtyAttribute);
        	}
        }

        // Copied before and regardless of the dirty filter, and getValidFor always returns a
        // period built from this object's dates, so the target's setValidFor synchronizes the
        // target's start and end dates from the cloned period.
        obj.setValidFor(getValidFor()!=null ? (oracle.communications.inventory.api.TimePeriod)getValidFor().clone() : null);

        //Primitive types
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("childPipes_order") != null)) {
            // The remaining blocks share the same test: copy when this is a full copy or when the
            // field name is in the dirty set.
            obj.setChildPipes_order(getChildPipes_order());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            // Dates are cloned so source and target do not share one mutable Date; strings and
            // enums below are assigned directly.
            obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            // Enum values are immutable and are assigned as-is.
            obj.setAdminState(getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(getActivity());
        }
                  
        
        //Extended Attributes
        obj.getExtendedAttributes().clear();
        // Runs whatever the dirty filter is: the target's extended attributes are replaced by this
        // object's entries, and the value objects themselves are shared, not cloned.
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }
    
    
    /**
     * Copies only the attributes that are PRIMITIVE TYPES. 
     */
    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.PipeRel target){
        
        // A null target is ignored.
        if (target == null) {
            return;
        }
        
        // The target must be a PipeRelBaseDAO, or this cast throws ClassCastException.
        PipeRelBaseDAO obj = (PipeRelBaseDAO)target;
        
        // Attributes
        obj.setChildPipes_order(getChildPipes_order());
        // Same field set as copyTo, but with no dirty filter, no validity period and no extended
        // attributes; dates are cloned and other values are assigned.
        obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }
    

    /**
     * Copies no external relationships here.
     */
    public void copyFKRelationsTo(PipeRel target){
    }

    public Class getEntityType() {
        // Reports the API interface, not the concrete DAO class.
        return oracle.communications.inventory.api.entity.PipeRel.class;
    }


    protected String getFieldName(String fieldName){
        // Prefixes the attribute name, so "startDate" becomes "FIELD_NAME_startDate".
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
     * Nothing here.
     */
    public void makeTransient(){
    }

    public Map getExtendedAttributes() {
        // Created on first access, and the same map instance is returned each time, so callers may
        // change it in place.
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    public <T> T getExtendedAttribute(String name)
    {
       if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }
        // Unchecked cast: a missing name yields null, and a value of another type fails with
        // ClassCastException at the caller's assignment.
        return (T) extendedAttributes.get(name);
    }

    public  Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }
        // Returns the value previously stored under the name, or null if there was none.
        return extendedAttributes.put(name, value);
    }

    public int getChildPipes_order(){
        return childPipes_order;
    }

    public void setChildPipes_order(int childPipes_order){
    
       
           this.childPipes_order = childPipes_order;
    }
    public java.util.Date getStartDate(){
        return startDate;
    }

    public void setStartDate(java.util.Date startDate){
        // The bounds come from the platform Utils; a date outside them is logged as fatal but is
        // still stored, and the other date setters below follow the same pattern.
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (startDate != null &&  startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }        
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (startDate != null &&  startDate.before(minDate)) {
           LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }        
       
        this.startDate = startDate;
    }
    public java.util.Date getEndDate(){
        return endDate;
    }

    public void setEndDate(java.util.Date endDate){
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (endDate != null &&  endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }        
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate(); 
        if (endDate != null &&   endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }        
       
        this.endDate = endDate;
    }
    public java.util.Date getLastModifiedDate(){
        return lastModifiedDate;
    }

    public void setLastModifiedDate(java.util.Date lastModifiedDate){
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (lastModifiedDate != null &&  lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }        
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (lastModifiedDate != null &&   lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }        
       
        this.lastModifiedDate = lastModifiedDate;
    }
    public String getLastModifiedUser(){
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser){
    
       
           this.lastModifiedUser = lastModifiedUser;
    }
    public java.util.Date getCreatedDate(){
        return createdDate;
    }

    public void setCreatedDate(java.util.Date createdDate){
        java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (createdDate != null &&  createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }        
        java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (createdDate != null &&   createdDate.before(minDate)) {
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
    /** @inheritDoc */
    public String getPartition(){
        return partition;
    }

    /** @inheritDoc */
    public void setPartition(String partition){
        this.partition = partition;
    }
    /** @inheritDoc */
    public String getOwner(){
        return owner;
    }

    /** @inheritDoc */
    public void setOwner(String owner){
        this.owner = owner;
    }
    /** @inheritDoc */
    public String getPermissions(){
        return permissions;
    }

    /** @inheritDoc */
    public void setPermissions(String permissions){
        this.permissions = permissions;
    }
    /** @inheritDoc */
    public oracle.communications.inventory.api.entity.InventoryState getAdminState(){
        return adminState;
    }

    /** @inheritDoc */
    public void setAdminState(oracle.communications.inventory.api.entity.InventoryState adminState){
        this.adminState = adminState;
    }
    /** @inheritDoc */
    public ObjectState getObjectState(){
        return objectState;
    }

    /** @inheritDoc */
    public void setObjectState(ObjectState objectState){
        this.objectState = objectState;
    }
    /** @inheritDoc */
    public Activity getActivity(){
        return activity;
    }

    /** @inheritDoc */
    public void setActivity(Activity activity){
        this.activity = activity;
    }
  
    
    public Pipe getParentPipe(){
        return parentPipe;
    }
    
    public void setParentPipe(Pipe pipe){
        // The argument must be a PipeBaseDAO, or this cast throws ClassCastException.
        PipeBaseDAO parentPipeDAO = (PipeBaseDAO)pipe;
        // Persists a new parent only inside an active transaction, when this row is already
        // persistent and the parent is transient and not deleted; unlike setChildPipe, the pipe's
        // side of the link is not updated.
        if (isTransactionActive() && parentPipeDAO != null && !parentPipeDAO.isDeleted() && isPersistent() && parentPipeDAO.isTransient()) {
            getPersistenceManager().persist(parentPipeDAO);
        }
         this.parentPipe = parentPipeDAO;
    }
    
    public Pipe getChildPipe(){
        return childPipe;
    }
   
    public void setChildPipeOnly(Pipe childPipe){
        // Sets the field only, with no cascade persist and no update of the pipe's parent link.
        this.childPipe =  (PipeBaseDAO)childPipe;
    }

    public void setChildPipe(Pipe pipe){
        PipeBaseDAO childPipeDAO = (PipeBaseDAO)pipe;
 
        getChildPipe();
        Pipe existingObj = this.childPipe;
        // Identity comparison: passing the instance that is already linked does nothing.
        if (childPipeDAO!= existingObj) {
            
            // The field is cleared before the old child is detached, so the old child's link and
            // this one are both empty before the new value goes in.
            this.childPipe = null;
            
            //Make sure the relationship is cleaned up on the old value if old value is not deleted 
            if (existingObj != null && ! existingObj.isDeleted()) {
                ((PipeBaseDAO)existingObj).setParentPipeOnly(null);
            }
            
            //Cascade persist if we are persisted
            if (isTransactionActive() && childPipeDAO != null && !childPipeDAO.isDeleted() && isPersistent() && childPipeDAO.isTransient()) {
                // Cascade persist under the same conditions as setParentPipe: active transaction,
                // this row persistent, new child transient and not deleted.
                getPersistenceManager().persist(childPipeDAO);
            }
        
            this.childPipe = childPipeDAO;
            
            //Now set the other direction.
            if ( childPipeDAO != null && !childPipeDAO.isDeleted()) {
                // The child is given this relationship as its parent so that both sides agree; a
                // null or deleted child is not touched.
                childPipeDAO.setParentPipe(this);
            }            
        }
    }
   
    public String getOid() {
        
        // Once built, the oid is reused even if entityId changes later.
        if(oid !=null){
            return oid;
        }
        
        if(this.entityId == 0L){
            return null;
        }
        // Uses the runtime class name, so a subclass instance named PipeRelDAO with id 42 yields
        // that class's full name followed by "-42".
        oid = this.getClass().getName()+"-"+entityId;
        return oid;
    }    
        
    public long getEntityId() {
        return entityId;
    }
    
    public void setEntityId(long entityId){
        // Does not clear a cached oid.
        this.entityId = entityId;

    }

    public java.lang.Object getPrimaryKey(){
        return this.entityId;
    }
    public void setPrimaryKey(java.lang.Object pk){
        // Only a Long is accepted; null or any other type, such as an Integer 5, leaves entityId
        // unchanged.
        if( pk != null && pk instanceof Long){
            this.entityId = (Long)pk;
        }   
    }
    
    public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
       this.entityClass = entityClass;
    }
    
    
    public boolean isEntityIdValid() {
        // Negative values are treated as invalid, just like the unassigned 0.
        return this.entityId > 0;
    }    

    @PostLoad
    public void postLoad() {
        // Rows loaded with no discriminator value get "PipeRelDAO".
        if (getEntityClass() == null) {
            this.setEntityClass("PipeRelDAO");
        }
        // A loaded instance is no longer transient, and getVersions goes back to handing out the
        // wrapper.
        useWrapper = true;
        isTransient = false;
    }
    
    @PreRemove
    public void preRemove(){
       // Marked not transient first so that the pipe setters below can see the instance as
       // persistent.
       isTransient = false;
        // clear parent and child relationships
        setParentPipe(null);
        // Unlinks both pipes before removal; setChildPipe also clears the old child's parent link
        // unless that child is deleted.
        setChildPipe(null);
    }
    
    
    @PrePersist
    public void prePersist(){
        // Marked stored before populateAttributes, so later isTransient checks reflect the write
        // in progress.
        isTransient = false;
        populateAttributes();
    }
    
    @PreUpdate
    public void preUpdate(){
        isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes(){
        // Meant for overriding
        populateTimeBound();
        // Order matters only within each step: the end date is filled first, then the created and
        // modified timestamps.
        populateTrackable();
        
    }

    /**
     * Return true if this is a transient entity.
     */
    public boolean isTransient(){
        
        // The flag wins outright; the detached check below only matters once the flag is false.
        if (isTransient){
            return true;
        }
        
        //a detached entity that was never versioned is still transient
        if( this.isDetached() && this.entityVersion == 0 ) {
           return true;
        }
        
        return false;
    }
 
    /**
     * Returns true if the entity is persistent. False if its transient or detached.
     */
    public boolean isPersistent(){
        // Persistent means neither transient nor detached, and this is the test the pipe setters
        // use before cascading a persist.
        if (this.isTransient() == false && this.isDetached() == false  ) {
            return true;
        }
        
        return false;
    }
    
    public boolean isDetached() {
        
        // A transient instance is never reported as detached, and no EntityManager is consulted.
        if (isTransient){
            return false;
        }
        
        javax.persistence.EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
        
        // Asks the JPA helper, using this entity's persistence manager, whether the instance is
        // detached from it.
        return JpaEntityHelper.isDetached(em, this);
    }
    
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent e){
        // Descriptor-event counterpart of the JPA prePersist; it only switches getVersions to the
        // raw set for the write.
        useWrapper = false;
    }
 
    public void aboutToInsert(DescriptorEvent event) {

        if (this.getEntityClass() == null) {
            this.setEntityClass("PipeRelDAO");
        }
        
        // Whatever value was set above or earlier, the discriminator written at insert is always
        // "PipeRelDAO".
        this.entityClass = "PipeRelDAO";
        
        // if no end date, use max date
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            // Changes made during this event are written to the insert row only when they are
            // passed to updateAttributeWithObject, which is why each filled-in field below is
            // pushed this way.
            event.updateAttributeWithObject("endDate", this.endDate);
        }
        
        // if a user is available, fill in the created user and date when missing
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        // Without a user environment, the created and modified user fields are left as they are.
        if (env != null) {
            if (this.createdUser == null) {
               this.createdUser = env.getUserName();
               // The created date is reset to now only together with a missing created user, so a
               // date set at construction is replaced here when no user was recorded.
               this.setCreatedDate(new Date()); 
            }
            
            // always set last modified user
            setLastModifiedUser(env.getUserName());
        }

        // refresh the lastModifiedDate unless it is set and the entity is new or unchanged
        java.util.Date newLastModifiedDate = new java.util.Date();
        // The current lastModifiedDate is kept when it is already set and the entity is new or
        // unchanged; otherwise it becomes now, and a null value always becomes now.
        if (this.getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // force the lastModifiedDate to be updated
        if (this.lastModifiedDate != null)
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        
        // force the user fields to be updated
        if (this.createdUser != null)
            event.updateAttributeWithObject("createdUser", this.createdUser);
        // Each audit field is pushed into the insert only when non-null, so a null field keeps
        // whatever the write already holds.
        if (this.createdDate != null)
            event.updateAttributeWithObject("createdDate", this.createdDate);
        if (this.lastModifiedUser != null)
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);

        // check that objectStatus is set
        if (objectState == null) {
             // Applies the CREATE transition to this object, then writes both the object and admin
             // states into the insert.
             oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(this, null, oracle.communications.inventory.api.Activity.CREATE);              
             event.updateAttributeWithObject("objectState", this.objectState);
             event.updateAttributeWithObject("adminState", this.adminState);
        }
    }
    
    
    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent e){
        // The insert is complete, so getVersions returns the wrapper again.
        useWrapper = true;
    }
    
    
    // Same end-date and audit filling as aboutToInsert, but no values are pushed through the
    // event, and neither the discriminator nor objectState is handled.
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
        
        // if no end date, use max date
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        
        // if a user is available, fill in the created user and date when missing
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (this.createdUser == null) {
               this.createdUser = env.getUserName();
               this.setCreatedDate(new Date()); 
            }
            
            // always set last modified user
            setLastModifiedUser(env.getUserName());
        }
        
        // refresh the lastModifiedDate unless it is set and the entity is new or unchanged
        java.util.Date newLastModifiedDate = new java.util.Date();
        if (this.getLastModifiedDate() != null) {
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
    
    
  
    
    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent e){
        // The update, delete, merge, build and refresh handlers below only toggle useWrapper and
        // isTransient around those operations.
        useWrapper = false;
    }
    
    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent e){
        useWrapper = true;
    }
    
    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent e){
        useWrapper = false;
    }
    
    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent e){
        useWrapper = true;
        // A deleted instance counts as transient again, so isPersistent returns false afterward.
        isTransient = true;
    }
    
    public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent e){
        useWrapper = true;
        // Merge, build and refresh all mark the instance as stored and restore the wrapper.
        isTransient =false;
    }
    
    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent e){
        useWrapper = true;
        isTransient =false;
    }
    
    public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent e){
        useWrapper = true;
        isTransient =false;
    }




    // Guards toString against re-entry; a nested call while a description is being built gets only
    // the short class-and-oid form.
    @Transient
    private boolean inToString = false;
    
	/**
	 * Returns a string describing the state of the object.
	 * 
	 * @return string - describing the state of the object
	 */
    @Override
    public String toString() 
    {
    	if (!inToString) {
    		inToString = true;
    		
    		// Flag letters follow the P T D N D label: persistent, transactional, detached, new,
    		// deleted; for example "TTFFF" is a persistent, transactional, attached, not new and
    		// not deleted entity.
    		char transientFlag = this.isPersistent() ? 'T':'F';
    		char transFlag  = this.isTransactional() ? 'T':'F';
    		char detachedFlag = this.isDetached() ? 'T':'F';
    		char dirtyFlag = this.isNew() ? 'T':'F';
    		char deletedFlag = this.isDeleted() ? 'T':'F';
    		 
    		StringBuilder builder = new StringBuilder();
    		builder.append("[");
    		builder.append(" ");
    		builder.append(this.getClass().getSimpleName());
    		builder.append(" oid=");
    		builder.append(this.getOid());
    		builder.append(" !PTDND!=");
    		builder.append(transientFlag);
    		builder.append(transFlag);
    		builder.append(detachedFlag);
    		builder.append(dirtyFlag);
    		builder.append(deletedFlag);

    		// A deleted entity shows only its flags, not its fields; the guard is reset before
    		// returning.
    		if (isDeleted()) {
    			builder.append(" DELETED ]");
    			inToString = false;
    			return builder.toString();
    		}
    		
    		builder.append(" entityVersion=");
    		builder.append(this.getEntityVersion());

            // Appends the field values; subclasses can override getToString to add more.
            getToString(builder);
            
    		builder.append(" ]");
    		inToString = false;
    		return builder.toString();    		
    	}
    	// Reached only on a re-entrant call.
    	inToString = false;

        return "[ "+this.getClass().getSimpleName()+" oid="+this.getOid()+" ]";
    }
 
    protected String getToString(StringBuilder builder) {

    	// lastModifiedDate and lastModifiedUser are not included in the output.
    	builder.append(" childPipes_order=");
        builder.append(this.getChildPipes_order());
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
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
        builder.append(" adminState=");
        builder.append(this.getAdminState());
        builder.append(" objectState=");
        builder.append(this.getObjectState());
        builder.append(" activity=");
        builder.append(this.getActivity());
        return builder.toString();
    }
	
	 public Class getAdminStateEnumType() {
        // Admin state values for this entity come from InventoryState.
        return oracle.communications.inventory.api.entity.InventoryState.class;
     }
    
    public boolean getAdminStateRestricted() {
        return true;
     }

    public void setAdminState( AdminStateEnum adminState) {
        // The argument must be an InventoryState, or this cast throws ClassCastException.
        setAdminState((oracle.communications.inventory.api.entity.InventoryState)adminState);
    }

    public static boolean isKeepHistory() {
       return keepHistory;
    }

    public static void setKeepHistory(boolean flag) {
        keepHistory = flag;
    }

    public static BusinessInteractionItemVisibility  getVisibility() {
        return visibility;
    }

    /**
     * 
     * @param displayLevel
     * 
     * This is used for setting the display level of the entities
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        // Replaces the static display level shared by every instance.
        visibility = displayLevel;
    }
 

	@Override
    public Set<PipeRelVersion> getVersions() {
		// A missing set is replaced by a PomsHashSet with no backing set, bound to this entity's
		// versions and to PipeRelVersionDAO.masterVersion.
		if(versions == null) {
          versions = new oracle.communications.platform.persistence.impl.PomsHashSet(null, this, "versions", oracle.communications.inventory.api.entity.PipeRel.class, PipeRelVersionDAO.class, "masterVersion" ,false, true);
		}
		
		if(useWrapper) {
		    // When wrapping is on and versions is a plain set, for example the collection loaded
		    // by the persistence provider, the cached wrapper is created once and re-pointed if
		    // the raw set has been swapped since.
		    if ((!(versions instanceof PomsHashSet ))) {
		       if ( versionsWrapper == null ) {
			       versionsWrapper = new oracle.communications.platform.persistence.impl.PomsHashSet(versions, this, "versions", oracle.communications.inventory.api.entity.PipeRel.class, PipeRelVersionDAO.class, "masterVersion" ,false, true);
		       }
		       else {
		       if (versions != versionsWrapper.getProxy()) {
			        versionsWrapper.setProxy(versions);
		           }
		       }
               return versionsWrapper;
		    }
		}
         
        // Reached when wrapping is off during a write, or when versions is already a PomsHashSet.
        return versions;
	}

	public void setVersions(HashSet<PipeRelVersion> newVersions) {
		Set<PipeRelVersion> current = getVersions();
		// Passing the same set instance that is already held does nothing.
		if(current != newVersions) {
			if (current != null) {
				// Clears the set returned by getVersions, which is the wrapper when wrapping is
				// on.
				current.clear();
			}
			
			if (newVersions != null) {
				// Iterates over a copy, so newVersions can change while masterVersion is set;
				// elements join this entity only through what setMasterVersion does.
				for (PipeRelVersion element : new ArrayList<PipeRelVersion>(newVersions)) {
					PipeRelVersionDAO entity = (PipeRelVersionDAO)element;
					entity.setMasterVersion (this);
			 
				}
			}
		
		}        
	}
		
	@Override
	public PipeRelVersionDAO makeVersionObject() {
		// Returns a new, unattached version row; nothing links it to this entity here.
		return new PipeRelVersionDAO();
	}

	/**
	 * Clears the parent and child pipe relationships of this class.
	 */
	public void clearRelationships() {
		// Same as passing true; the flag has no effect in this class.
		this.clearRelationships(true);
	}

	/**
	 * Clears the parent and child pipe relationships of this class.
	 * 
	 * @param clearRelsForSuperClass - not used here
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
        // delete parent and child relationships
        setParentPipe(null);
        // Unlinks the child after the parent, clearing the old child's parent link unless that
        // child is deleted.
        setChildPipe(null);
	}

	
	//**TIME BASED MANAGED CODE**
    /**
	 * Return the <code>oracle.communications.inventory.api.TimePeriod</code> defining the time interval 
	 * during which the current instance is, might have been, or might be active.
	 * 
	 * @return the value of property 'validFor'.
	 */
	public oracle.communications.inventory.api.TimePeriod getValidFor(){

	    // Rebuilt when missing or when its dates no longer match startDate and endDate; otherwise
	    // the cached period is kept and this entity is registered again as its listener.
	    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())){
            validFor = new oracle.communications.inventory.api.TimePeriod(getStartDate(), getEndDate(), this);   
        } else {
            validFor.setListener(this);
        }
	    
		return validFor;
		
	}    
    
	
	/**
	 * Update the value of the temporal validity period during which the current 
	 * instance is, might have been, or might be active.
	 *
	 * @param validFor - of type oracle.communications.inventory.api.TimePeriod
	 */
	public void setValidFor(oracle.communications.inventory.api.TimePeriod validFor){
        // The period is stored first so that synchronizeDates reads the new value, and registering
        // this entity as listener lets later changes to the period reach it.
        this.validFor = validFor;

        if (validFor != null){
            validFor.setListener(this);
        }
        
        synchronizeDates();
    }

	/**
	 * Copies the dates of the <code>validFor</code> TimePeriod into the start and end date columns.
	 */
	private void synchronizeDates() {
	    // With no period, startDate becomes null and a non-null endDate becomes the maximum date;
	    // for example, setValidFor(null) on a row ending on some fixed day moves its end to the
	    // maximum date.
	    java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();

	    if (validFor == null) {
            if (getStartDate() != null)
                this.setStartDate(null);
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                this.setEndDate(maxDate);
            return;
        }
	    java.util.Date validForStartDate = validFor.getStartDate();
	    java.util.Date validForEndDate = validFor.getEndDate();
	    
	    // A null period start clears startDate; a different start replaces it, and an equal start
	    // leaves the field untouched.
	    if (validForStartDate == null) {
            if (getStartDate() != null)
                this.setStartDate(null);
	    }
	    else if (validForStartDate.equals(getStartDate()) == false) {
	        this.setStartDate(validForStartDate);
	    }
	    
        // A null period end means open-ended, stored as the maximum date, while a null endDate
        // stays null; a different end replaces it.
        if (validForEndDate == null) {
            if (getEndDate() != null && !getEndDate().equals(maxDate))
                this.setEndDate(maxDate);
        }
        else if (validForEndDate.equals(getEndDate()) == false) {
            this.setEndDate(validForEndDate);
	    }		
	}
 
	
    protected void populateTimeBound() {
        
        // Only a null end date is filled, so an explicit end date is kept.
        if (this.getEndDate() == null) {
            this.setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
        }              
    }

    /**
     * Set created by, created date, last modified by and last modified date to null.
     */
    public void resetTrackable() {
       // Clears all four audit fields directly, bypassing the setters' range logging; the next
       // populateTrackable or insert event fills them again.
       createdUser = null;
       createdDate = null;
       lastModifiedUser = null;
       lastModifiedDate = null;
    }
    
    protected void populateTrackable() {
        
        // set the createdDate to now if it is not set yet
        if (this.getCreatedDate() == null) {
            this.setCreatedDate(new java.util.Date());
        }
        
        // refresh the lastModifiedDate unless it is set and the entity is new or unchanged
        java.util.Date newLastModifiedDate = new java.util.Date();
        // With lastModifiedDate set, it is kept when the entity is new or not dirty and refreshed
        // otherwise; a null value is always set to now.
        if (this.getLastModifiedDate() != null) {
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
