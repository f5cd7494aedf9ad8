/*
 * Persists a row lock that records the id of a locked entity, together with created and
 * last-modified audit fields and a start/end validity period. JPA callbacks (@PostLoad,
 * @PrePersist, @PreUpdate, @PreRemove) and EclipseLink DescriptorEvent hooks fill in defaults: a
 * null end date becomes the max date, and the created and last-modified user and date are stamped.
 * The same hooks flip two transient flags, isTransient and useWrapper, across insert, update,
 * delete, merge, build and refresh. Identity comes from entityId: getOid builds and caches "class
 * name-id", and equals and hashCode rely on it. The transient TimePeriod validFor mirrors
 * startDate and endDate in both directions, and the copy methods duplicate field values, cloning
 * each Date.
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
import oracle.communications.inventory.api.entity.EthernetINNIConnectivityRowLock;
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
 * Mapped with joined inheritance. Subclass rows are told apart by the ENTITYCLASS string column,
 * and this class's rows carry the value "EthernetINNIConnectivityRowLockDAO".
 */
@InstantiationCopyPolicy
@Entity(name = "EthernetINNIConnectivityRowLock")
@Table(name = "EINNIConnectivityRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS",
                     discriminatorType = DiscriminatorType.STRING,
                     length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "EthernetINNIConnectivityRowLockDAO")
public class EthernetINNIConnectivityRowLockDAO extends PersistentImpl
    implements    EthernetINNIConnectivityRowLock   {

    private static final long serialVersionUID = 1L;

    /**
     * Cached by getOid and never persisted. Once built, it is returned as is, even if entityId is
     * later set to another value.
     */
    @Transient
    protected String oid = null;

    /**
     * Not persisted. The accessors below create it lazily, so a new instance starts with null here
     * until one of them is called.
     */
    @Transient
    protected Map<String,Object> extendedAttributes;

    /**
     * Assigned by a database identity column on insert. The value 0 means not yet assigned: getOid
     * then returns null and isEntityIdValid returns false.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "RowLockEntitySeqGen")
    protected long entityId;

    /**
     * Set to "EthernetINNIConnectivityRowLockDAO" by postLoad when null and by aboutToInsert on
     * every insert.
     */
    protected String entityClass;

    /**
     * Optimistic-locking version managed by JPA. isTransient treats a detached instance whose
     * version is still 0 as never stored.
     */
    @Version
    protected int entityVersion;
    /**
     * The unique constraint on the lockedEntityId column allows at most one lock row for each
     * locked entity id, so a second insert for the same id fails in the database.
     */
    @Column(unique = true)

    private long lockedEntityId;

    /**
     * Stored with a local time zone. It is stamped by populateTrackable, aboutToInsert and
     * preUpdate(DescriptorEvent) under the same rule: it is kept only when already set on a new or
     * non-dirty entity.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    /**
     * Defaults to the moment the instance is constructed, so a new lock starts out valid from its
     * creation time.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    /**
     * Null means open-ended. populateTimeBound, aboutToInsert and preUpdate(DescriptorEvent)
     * replace null with the max date before the row is written.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    /**
     * Cached view of startDate and endDate. It is rebuilt by getValidFor whenever those dates
     * differ from the cached ones.
     */
    @Transient
    private TimePeriod validFor;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Kept only as an alias: it answers exactly what isDirty answers for the same field name.
        return isDirty(fieldName);
    }

    /**
     * A detached instance always reports false. Otherwise the check is delegated to the inherited
     * two-argument isDirty for this instance.
     */
    public boolean isDirty(String fieldName) {
        if(this.isDetached()){
            return false;
        }
        return this.isDirty(this , fieldName);
    }

    /**
     * Does nothing; the field's value and its dirty state are left as they are.
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public EthernetINNIConnectivityRowLockDAO() {
        // Running the defaults here means a fresh instance already has endDate set to the max date
        // and createdDate and lastModifiedDate set to now. Because lastModifiedDate is null at
        // this point, isNew and isDirty are not consulted.
        this.populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Matches this class and its subclasses only. Two instances whose entityId is 5 both have
        // the oid "…EthernetINNIConnectivityRowLockDAO-5" and are equal even when they are
        // distinct objects. If either oid is null, the inherited equals decides.
        if (obj instanceof EthernetINNIConnectivityRowLockDAO) {
            Persistent persistent = (Persistent)obj;
            if ((this.getOid() != null) &&
                (persistent.getOid() != null)) {
                return (this.getOid().toString().equals(persistent.getOid().toString()));
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Unsaved instances all hash to 0. The hash switches to the oid's hash once entityId is
        // assigned, so a set that holds an instance across its insert will see a different hash.
        if (this.getOid() == null)
            return 0;
        else
            return this.getOid().hashCode();
    }

    @Override
    public Identifier makeIdentifier() {
        // Create a Business Level Identifier
       return new BusinessIdentifierImpl(this,null);
    }

    @Override
   public Object clone()
   {
        // The constructor first fills in defaults, and copyTo then overwrites them. entityId,
        // entityVersion, entityClass and oid are not copied, so the clone has entityId 0 and a
        // null oid.
        EthernetINNIConnectivityRowLockDAO obj = new EthernetINNIConnectivityRowLockDAO();
        this.copyTo(obj);
        return obj;
   }

    public void copyTo(EthernetINNIConnectivityRowLockDAO obj)
    {
        this.copyTo(obj,false);
    }

    /**
     * A null target is ignored. In dirty-only mode, a source with no dirty fields copies nothing
     * at all, not even validFor or the extended attributes.
     */
    public void copyTo(EthernetINNIConnectivityRowLockDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null)
            return;

        if( dirtyFieldOnly && !this.isDirty()){
            return;
        }

        Set<String> dirtySet = null;
        // Dirty attribute names are stored as both key and value, so a non-null get means the
        // field is dirty. The map stays empty for a full copy.
        HashMap<String,String> dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly) {
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet){
                dirtyMap.put(dirtyAttribute , dirtyAttribute);
            }
        }


        // Copied in both modes. The target's setValidFor pushes the period's dates into the
        // target's startDate and endDate through synchronizeDates, before any of the dirty checks
        // below run.
        obj.setValidFor(this.getValidFor()!=null?this.getValidFor().clone():null);
        // Each field is copied on a full copy, or on a dirty-only copy when its name appears in
        // the dirty set.
        if( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lockedEntityId") != null)) ){
          obj.setLockedEntityId(this.getLockedEntityId());
        }

        if( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null)) ){
          // Dates are cloned so the source and target never share one mutable Date.
          obj.setLastModifiedDate(this.getLastModifiedDate()!=null?(Date)this.getLastModifiedDate().clone():null);
        }

        if( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null)) ){
          // Strings are immutable, so the reference is passed straight over.
          obj.setLastModifiedUser(this.getLastModifiedUser()!=null?this.getLastModifiedUser():null);
        }

        if( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null)) ){
          obj.setCreatedDate(this.getCreatedDate()!=null?(Date)this.getCreatedDate().clone():null);
        }

        if( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null)) ){
          obj.setCreatedUser(this.getCreatedUser()!=null?this.getCreatedUser():null);
        }

        if( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null)) ){
          obj.setStartDate(this.getStartDate()!=null?(Date)this.getStartDate().clone():null);
        }

        if( !dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null)) ){
          obj.setEndDate(this.getEndDate()!=null?(Date)this.getEndDate().clone():null);
        }


        // Replaced in both modes: the target's old entries are dropped and the source's entries
        // are added. The values themselves are shared between the two maps, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /**
     * Copies the seven column values unconditionally, with no dirty check, no validFor and no
     * extended attributes. The target must be this DAO class or a subclass, because any other
     * implementation fails the cast with a ClassCastException.
     */
    public void copyPrimitiveTypesTo(EthernetINNIConnectivityRowLock target)
    {
       if( target == null){
         return;
       }
       EthernetINNIConnectivityRowLockDAO obj = (EthernetINNIConnectivityRowLockDAO) target;
       obj.setLockedEntityId(this.getLockedEntityId());
       obj.setLastModifiedDate(this.getLastModifiedDate()!=null?(Date)this.getLastModifiedDate().clone():null);
       obj.setLastModifiedUser(this.getLastModifiedUser()!=null?this.getLastModifiedUser():null);
       obj.setCreatedDate(this.getCreatedDate()!=null?(Date)this.getCreatedDate().clone():null);
       obj.setCreatedUser(this.getCreatedUser()!=null?this.getCreatedUser():null);
       obj.setStartDate(this.getStartDate()!=null?(Date)this.getStartDate().clone():null);
       obj.setEndDate(this.getEndDate()!=null?(Date)this.getEndDate().clone():null);
    }

    /**
     * Does nothing; the entity declares no relationship fields to copy.
     */
    public void copyFKRelationsTo(EthernetINNIConnectivityRowLock target)
    {
    }

    @Override
    public Class getEntityType()
    {
      // Reports the interface type rather than this implementation class.
      return EthernetINNIConnectivityRowLock.class;
    }

    protected String getFieldName(String fieldName) {
        // For example, "endDate" becomes "FIELD_NAME_endDate".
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
     * Does nothing; the isTransient flag and all field values stay unchanged.
     */
    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
        // Returns the live map, so changes made by the caller go straight into this entity's
        // extended attributes.
        if(this.extendedAttributes == null){
            this.extendedAttributes = new HashMap<String,Object>();
        }
        return this.extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name) {
        if(this.extendedAttributes == null){
            this.extendedAttributes = new HashMap<String,Object>();
        }
       // The cast is unchecked, so a wrong expected type only fails with a ClassCastException
       // where the caller assigns the result.
       return (T)this.extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name , Object value) {
        if(this.extendedAttributes == null){
            this.extendedAttributes = new HashMap<String,Object>();
        }
       // Returns the value previously stored under the name, or null if there was none.
       return this.extendedAttributes.put(name, value);
    }

    @Override
    public long getLockedEntityId(){
        return lockedEntityId;
    }

    @Override
    public void setLockedEntityId(long lockedEntityId){
        this.lockedEntityId = lockedEntityId;
    }

    public Date getLastModifiedDate(){
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate){
        // Out-of-range dates are only logged at fatal level against the bounds from Utils, and the
        // value is still stored. The three date setters below follow the same rule.
        Date maxDate = Utils.getMaxDate();
        if(lastModifiedDate != null && lastModifiedDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});

        Date minDate = Utils.getMinDate();
        if(lastModifiedDate != null && lastModifiedDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});

        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser(){
        return lastModifiedUser;
    }

    public void setLastModifiedUser(String lastModifiedUser){
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate(){
        return createdDate;
    }

    public void setCreatedDate(Date createdDate){
        Date maxDate = Utils.getMaxDate();
        if(createdDate != null && createdDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});

        Date minDate = Utils.getMinDate();
        if(createdDate != null && createdDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});

        this.createdDate = createdDate;
    }

    public String getCreatedUser(){
        return createdUser;
    }

    public void setCreatedUser(String createdUser){
        this.createdUser = createdUser;
    }

    public Date getStartDate(){
        return startDate;
    }

    public void setStartDate(Date startDate){
        Date maxDate = Utils.getMaxDate();
        if(startDate != null && startDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});

        Date minDate = Utils.getMinDate();
        if(startDate != null && startDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});

        this.startDate = startDate;
    }

    public Date getEndDate(){
        return endDate;
    }

    public void setEndDate(Date endDate){
        Date maxDate = Utils.getMaxDate();
        if(endDate != null && endDate.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});

        Date minDate = Utils.getMinDate();
        if(endDate != null && endDate.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});

        this.endDate = endDate;
    }

    /**
     * Returns the Persistent Object Id of this Persistent instance.
     *
     * @return the Persistent Object Id of this Persistent instance, may be null.
     */
    @Override
    public String getOid() {
       // The oid uses the runtime class name, so for entityId 42 a subclass instance yields
       // "<subclass name>-42". A null result is not cached, so the oid is built on the first call
       // after an id is assigned.
       if (oid != null)
           return oid;
       if (this.entityId ==0L)
           return null;
       this.oid = getClass().getName() + "-"  + this.entityId;
       return this.oid;
    }

    /**
     * @return the entityId of this entity; 0L if not set.
     */
    @Override
    public long getEntityId() {
        return entityId;
    }

    /**
     * Set the persistent entityId. Should only be used by the persistence
     * layer when constructing business logic instance.
     *
     * @param entityId the entity id
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Return the identifier of the entity.
     *
     * @return the entity id
     */
    public Object getPrimaryKey() {
        // Returned boxed as a Long, so an unsaved entity yields 0L rather than null.
        return this.entityId;
    }

    /**
     * Set the identifier of the entity. Only Long values are accepted.
     *
     * @param pk primary key
     */
    public void setPrimaryKey(Object pk) {
        // Values of any other type, such as an Integer 5, are ignored and leave entityId
        // unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // Only positive ids count as valid, so both 0 and negative values fail.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded with no entityClass get this class's value in memory. The flags then mark
        // the instance as stored and loaded.
        if(getEntityClass() == null) {
            setEntityClass("EthernetINNIConnectivityRowLockDAO");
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
        // Clears the transient flag and fills in defaults before JPA inserts the row.
        isTransient = false;
        populateAttributes();

    }

    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes() {
        // The time bound is filled first, then the audit fields. Neither step depends on the
        // other's result.
        populateTimeBound();
        populateTrackable();

    }

    /**
     * True only until a lifecycle hook marks the instance as stored. postDelete sets it back to
     * true.
     */
    @Transient
    protected boolean isTransient = true;

    @Override
    public boolean isTransient() {
        // Either the flag is still set, or the instance is detached with entityVersion 0, meaning
        // it was never written to the database.
        if (isTransient)
            return true;
        if (isDetached() && entityVersion == 0)
            return true;
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached.
        if (isTransient() || isDetached())
            return false;
        else
            return true;
    }

    public boolean isDetached() {
        // An instance still flagged transient is never reported as detached. Otherwise the helper
        // checks it against the entity manager obtained from the base class.
        if (isTransient) return false;
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    /**
     * Set to false during EclipseLink's insert, update and delete windows (prePersist(event),
     * aboutToUpdate, preDelete) and back to true in the matching post hooks and in postMerge,
     * postBuild, postRefresh and postLoad.
     */
    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    /**
     * It is invoked just before the entity is inserted. Fills the end date
     * with the max date, sets the created and last modified tracking values
     * and writes them into the insert event.
     *
     * @param event the DescriptorEvent
     */
    public void aboutToInsert(DescriptorEvent event) {
        if(getEntityClass() == null) {
            setEntityClass("EthernetINNIConnectivityRowLockDAO");
        }

        // Assigned unconditionally after the null check, so every inserted row gets this class's
        // value.
        this.entityClass = "EthernetINNIConnectivityRowLockDAO";

        // updateAttributeWithObject also writes the value into the row being inserted, since that
        // row was built before this hook ran.
        if(getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // Without a user environment, the user fields are left untouched. With one, createdUser
        // and createdDate are set only the first time, while lastModifiedUser is set on every
        // insert.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        // Now is used unless a date already exists on a new or non-dirty entity. For example, an
        // instance built by the constructor is new and keeps its constructor timestamp, while a
        // loaded and edited entity is dirty and gets the current time.
        Date newLastModifiedDate = new Date();
        if( getLastModifiedDate() != null) {
            if( this.isNew() ) {
                // new entity which has new date set previously
                newLastModifiedDate = null;
            } else {
                if( this.isDirty() == false) {
                    // non-dirty entity which means date isn't set
                    newLastModifiedDate = null;
                }
            }
        }
        if( newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

        // Only non-null audit values are written into the insert row.
        if(lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }

        if(createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }

        if(createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }

        if(lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }

    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    /**
     * Applies the same defaults and stamping as aboutToInsert, but writes nothing into the event,
     * so the values are set on the object only.
     */
    public void preUpdate(DescriptorEvent event) {
        if(getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null)
        {
           if (createdUser == null) {
               createdUser =  env.getUserName();
               setCreatedDate(new Date());
           }
           setLastModifiedUser(env.getUserName());
        }

        // Uses the same rule as aboutToInsert: an existing date on a new or non-dirty entity is
        // kept, and any other case gets the current time.
        Date newLastModifiedDate = new Date();
        if( getLastModifiedDate() != null) {
            if( this.isNew() ) {
                // new entity which has last modified date set previously
                newLastModifiedDate = null;
            } else {
                if( this.isDirty() == false) {
                    // non-dirty entity which means date isn't set
                    newLastModifiedDate = null;
                }
            }
        }
        if( newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * The hooks from here to postRefresh only flip flags; none of them changes a field value.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
        // After a delete the instance counts as transient again, so isPersistent returns false.
        useWrapper = true;
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
        // Merge, build and refresh each leave an instance that represents a stored row.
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
     * Guards against recursion: a nested toString call made while building the full text gets the
     * short form instead.
     */
    @Transient
    private boolean inToString = false;

    /**
     * Appends the locked id, the created fields and the validity dates, but not the last-modified
     * fields. It returns the builder's whole text, including anything appended before it.
     */
    protected String getToString(StringBuilder builder){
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
    public String toString() {
      if( !inToString ) {
        inToString = true;
        // The five letters after "!PTDND!=" stand for persistent, transactional, detached, new and
        // deleted, in that order. For example, a stored, non-transactional, attached, old and live
        // entity shows "TFFFF".
        char bRetrieved = this.isPersistent() ? 'T' : 'F';
        char bTrans = this.isTransactional() ? 'T' : 'F';
        char bDetach = this.isDetached() ? 'T' : 'F';
        char bNew = this.isNew() ? 'T' : 'F';
        char bDeleted = this.isDeleted() ? 'T' : 'F';

        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ");
        builder.append( this.getClass().getSimpleName());
        builder.append(" oid=");
        builder.append(this.getOid());
        builder.append(" !PTDND!=");
        builder.append(bRetrieved);
        builder.append(bTrans);
        builder.append(bDetach);
        builder.append(bNew);
        builder.append(bDeleted);

        // For a deleted entity, the output stops after the status letters and clears the guard
        // first.
        if (this.isDeleted()) {
           inToString = false;
           return builder.append(" DELETED ]").toString();
        }

        builder.append(" entityVersion=");
        builder.append(this.getEntityVersion());

        getToString(builder);

        builder.append(" ]");
        inToString = false;
        return builder.toString();
      }
      else {
        // A nested call returns only the class name and oid, and also clears the guard.
        inToString = false;
        return "[ " +  this.getClass().getSimpleName()
             + " oid=" + this.getOid()
             + " ]";
      }

    }

    /*To get the TimePeriod of this entity,
    * TimePeriod is not persistent class, use startDate and endDate to create the TimePeriod.
    * @return this entity's TimePeriod
    */
    @Override
    public TimePeriod getValidFor(){
        // The period is built from the current dates and cached, and built again when they have
        // changed. The listener is reattached on every call.
        if(this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())){
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        }else{
            this.validFor.setListener(this);
        }

        return this.validFor;
    }

    /*To set the TimePeriod for this entity and synchronize the start and end dates.
      *
      * @param validFor
      */
    public void setValidFor(TimePeriod validFor){
        // The period is kept by reference, and this entity is registered as its listener.
        // synchronizeDates then copies its dates into the entity's fields.
        this.validFor = validFor;
        if(validFor!=null){
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * With no period, startDate becomes null and endDate the max date. With a period, its start is
     * copied (null clears startDate) and its end is copied (null becomes the max date). Each
     * setter runs only when the value actually differs.
     */
    private void synchronizeDates(){
        Date maxDate = Utils.getMaxDate();

        if(this.validFor == null){
            if(getStartDate()!= null){
                setStartDate(null);
            }

            if(getEndDate() != null && !getEndDate().equals(maxDate)){
                setEndDate(maxDate);
            }
        }else{
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate = this.validFor.getEndDate();

            if(validForStartDate==null){
                if(getStartDate() != null){
                    setStartDate(null);
                }
            }else {
                if(!(validForStartDate.equals(getStartDate()) )){
                    setStartDate(validForStartDate);
                }
            }

            if(validForEndDate==null){
                if(getEndDate() != null && !getEndDate().equals(maxDate)){
                    setEndDate(maxDate);
                }
            }else{
                if(!validForEndDate.equals(getEndDate())){
                    setEndDate(validForEndDate);
                }
            }
        }
    }

      protected void populateTimeBound() {
            // Open-ended validity is stored as the max date rather than null.
            if(getEndDate() == null){
                setEndDate(Utils.getMaxDate());
            }
      }

    public void resetTrackable() {
        // Clears all four audit fields. On the next insert, aboutToInsert sees a null createdUser
        // and sets createdUser and createdDate again when a user environment is present.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }

    protected void populateTrackable(){
       // The creation date is set only once, and user names are never filled in here.
       if(getCreatedDate() == null) {
           setCreatedDate(new Date());
       }

       // Uses the same keep-or-stamp rule as the insert and update hooks: an existing date
       // survives only on a new or non-dirty entity.
       Date newLastModifiedDate = new Date();
       if( getLastModifiedDate() != null) {
            if( this.isNew() ) {
                // new entity which has new date set previously
                newLastModifiedDate = null;
            } else {
                if( this.isDirty() == false) {
                    // non-dirty entity which means date isn't set
                    newLastModifiedDate = null;
                }
            }
        }
        if( newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

}
