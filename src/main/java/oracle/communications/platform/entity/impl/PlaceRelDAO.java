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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.PlaceRel;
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
 * A place relationship links two geographic places, a parent and a child.
 */
@InstantiationCopyPolicy
@Entity(name="PlaceRel")
@Table(name="PlaceRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("PlaceRelDAO")
public class PlaceRelDAO extends PersistentImpl implements PlaceRel
{
    /**
     * The serializable class ID
     */
    private static final long serialVersionUID=1L;

    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    public boolean isDirty(String fieldName)
    {
        // Detached instances always report no dirty fields.
        if(isDetached())
        {
           return false;
        }
        else
        {
           return super.isDirty(this, fieldName);
        }
    }

    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof PlaceRelDAO) {
            Persistent p = (Persistent)obj;
            // Until both sides have an oid, equality is left to the superclass; after that two
            // instances are equal exactly when their oid strings match, which includes the runtime
            // class name.
            if(getOid() == null || p.getOid() == null)
                return super.equals(obj);
            return getOid().toString().equals(p.getOid().toString());
        }
        return false;
    }
    @Override
    public int hashCode() {
        // All instances without an id hash to 0, and the hash changes once an id is assigned and
        // the oid is built.
        if(getOid() == null)
            return 0;
        return getOid().hashCode();
    }
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(PlaceRelDAO obj) {
        copyTo(obj, false);
    }

    public void copyTo(PlaceRelDAO obj,  boolean dirtyFieldOnly) {

        if(obj == null)
            return;
        // When only dirty fields are wanted and nothing is dirty, nothing is copied, including the
        // extended attributes.
        if(dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        // Names are stored as both key and value, so a non-null lookup below means that attribute
        // is dirty.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if(dirtyFieldOnly) {
           dirtySet = getDirtyAttributeNames(this);
           for(String dirtyAttribute : dirtySet) {
              dirtyMap.put(dirtyAttribute, dirtyAttribute);
           }
        }

        // validFor is copied even when only dirty fields are wanted, and setValidFor on the target
        // rewrites its startDate and endDate from that period, whatever the dirty set says.
        obj.setValidFor(getValidFor()!= null? getValidFor().clone() : null);
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("relType") != null)) {
             obj.setRelType(getRelType() != null ? getRelType() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
        {
             obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
        {
             obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
        {
             obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
             obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
        {
             obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
             obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }

        // The target's extended attributes are replaced as a whole, not merged; the values
        // themselves are shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(PlaceRel target){
        if(target == null) {
           return;
        }

        // Any PlaceRel that is not a PlaceRelDAO fails here with a ClassCastException.
        PlaceRelDAO obj = (PlaceRelDAO)target;

        // Only the scalar fields are copied; validFor, extended attributes, parent and child are
        // left as they are on the target.
        obj.setRelType(getRelType() != null ? getRelType() : null);
        obj.setStartDate(getStartDate() != null ? (java.util.Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (java.util.Date)getEndDate().clone() : null);
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);

    }

    public void copyFKRelationsTo(PlaceRel target){
        // NO FK to copy
    }

    @Override
    public Class getEntityType()
    {
        return PlaceRel.class;
    }

    protected String getFieldName(String fieldName) {
        // E.g. "relType" gives "FIELD_NAME_relType".
        StringBuilder sb = new StringBuilder( "FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion() {
        return this.entityVersion;
    }

    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
        // Created on first use, so callers never get null.
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name) {
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }

        // The cast is unchecked; a wrong type parameter fails only where the caller uses the
        // value.
        return (T)extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if(extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return extendedAttributes.put(name, value) ;
    }


    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator="PlaceSeqGen")
    protected long entityId;

    protected String entityClass;

    @Version
    protected int entityVersion;

    private String relType;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    private String lastModifiedUser;

    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    private String createdUser;

    @Transient
    private TimePeriod validFor;

    @ManyToOne(targetEntity=GeographicPlaceDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="PARENT")
    private GeographicPlaceDAO parent;

    @ManyToOne(targetEntity=GeographicPlaceDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="CHILD")
    private GeographicPlaceDAO child;

    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    /**
     * Constructor
     */
    public PlaceRelDAO()
    {
        super();
        // Runs after the field initializers, so a new instance starts with startDate and
        // createdDate at the current time and endDate at the maximum date.
        populateAttributes();

    }

    /**
     * Returns the RelType of this PlaceRel instance
     * @return The RelType (or null if not set)
     */
    @Override
    public String getRelType()
    {
        return relType;
    }



    /**
     * Sets the RelType of this PlaceRel instance.
     * No type check is performed on the specified type; null is allowed.
     *
     * @param relType
     */
    @Override
    public void setRelType(java.lang.String relType)
    {
        this.relType = relType;
    }

    /**
     * Returns the start date of the validity period
     * @return The start date or null if not set
     */
    public java.util.Date getStartDate()
    {
        return startDate;
    }



    /**
     * Sets the start date of the validity period
     *
     * @param startDate the start date of the validity period
     *
     */
    public void setStartDate(java.util.Date startDate)
    {
        // A date past the maximum or before the minimum is only logged; the value is stored
        // anyway.
        java.util.Date grandMaxDate=oracle.communications.platform.util.Utils.getMaxDate();
        if((startDate != null && startDate.after(grandMaxDate) ) )
        {
            // past max date: log fatal
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"startDate", grandMaxDate});
        }
        java.util.Date grandMinDate=oracle.communications.platform.util.Utils.getMinDate();
        if((startDate != null && startDate.before(grandMinDate) ))
        {
            // before min date: log fatal
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"startDate", grandMinDate});
        }
        this.startDate= startDate;
    }
    /**
     * Returns the end date of the validity period
     *
     * @return The value of the field (or null if not set)
     */
    public java.util.Date getEndDate()
    {
        return endDate;
    }



    /**
     * Sets the end date of the validity period
     *
     * @param endDate the end date of the validity period
     *
     */
    public void setEndDate(java.util.Date endDate)
    {
        java.util.Date grandMaxDate=oracle.communications.platform.util.Utils.getMaxDate();
        if((endDate != null && endDate.after(grandMaxDate) ) )
        {
            // past max date: log fatal
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"endDate", grandMaxDate});
        }
        java.util.Date grandMinDate=oracle.communications.platform.util.Utils.getMinDate();
        if((endDate != null && endDate.before(grandMinDate) ))
        {
            // before min date: log fatal
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"endDate", grandMinDate});
        }
        this.endDate= endDate;
    }
    /**
     * Returns the lastModifiedDate attribute which represents the last time date that row was modified
     *
     * @return The value of the field (or null if not set)
     */
    public java.util.Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }



    /**
     * Sets the lastModifiedDate attribute which represents the last time date that row was modified
     *
     * @param lastModifiedDate the lastModifiedDate attribute which represents the last time date that row was modified
     *
     */
    public void setLastModifiedDate(java.util.Date lastModifiedDate)
    {
        java.util.Date grandMaxDate=oracle.communications.platform.util.Utils.getMaxDate();
        if((lastModifiedDate != null && lastModifiedDate.after(grandMaxDate) ) )
        {
            // past max date: log fatal
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate", grandMaxDate});
        }
        java.util.Date grandMinDate=oracle.communications.platform.util.Utils.getMinDate();
        if((lastModifiedDate != null && lastModifiedDate.before(grandMinDate) ))
        {
            // before min date: log fatal
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate", grandMinDate});
        }
        this.lastModifiedDate= lastModifiedDate;
    }
    /**
     * Returns the lastModifiedUser attribute which represents the last time username that modify the instance
     *
     * @return The value of the field (or null if not set)
     */
    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }



    /**
     * Sets the lastModifiedUser attribute which represents the last time username that modify the instance
     *
     * @param lastModifiedUser the lastModifiedUser attribute which represents the last time username that modify the instance
     *
     */
    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser= lastModifiedUser;
    }
    /**
     * Returns the createdDate attribute which represents the first time date that modify the instance
     *
     * @return The value of the field (or null if not set)
     */
    public java.util.Date getCreatedDate()
    {
        return createdDate;
    }



    /**
     * Sets the createdDate attribute which represents the first time date that modify the instance
     *
     * @param createdDate the createdDate attribute which represents the first time date that modify the instance
     *
     */
    public void setCreatedDate(java.util.Date createdDate)
    {
        java.util.Date grandMaxDate=oracle.communications.platform.util.Utils.getMaxDate();
        if((createdDate != null && createdDate.after(grandMaxDate) ) )
        {
            // past max date: log fatal
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate", grandMaxDate});
        }
        java.util.Date grandMinDate=oracle.communications.platform.util.Utils.getMinDate();
        if((createdDate != null && createdDate.before(grandMinDate) ))
        {
            // before min date: log fatal
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate", grandMinDate});
        }
        this.createdDate= createdDate;
    }
    /**
     * Returns the createdUser attribute which represents the first time username that modify the instance
     *
     * @return The value of the field (or null if not set)
     */
    public String getCreatedUser()
    {
        return createdUser;
    }



    /**
     * Sets the createdUser attribute which represents the first time username that modify the instance
     *
     * @param createdUser the createdUser attribute which represents the first time username that modify the instance
     *
     */
    public void setCreatedUser(String createdUser)
    {
        this.createdUser= createdUser;
    }


    /**
     * Returns the parent entity linked with this instance
     * A reference to the GeographicPlace that is the parent of the PlaceRel.
     *
     * @return the parent entity ref or null
     *
     */
    @Override
    public GeographicPlace getParent()
    {
        return parent;
    }

    /**
     * Sets the parent entity for this instance
     * The reference to the other side is set as well,
     * meaning that the bi-directional reference is updated as well, if available.
     *
     */
    @Override
    public void setParent(GeographicPlace parent)
    {
        this.setParent(parent, true);
    }

    public void setParent(GeographicPlace parentx, boolean updateCollection)
    {
        GeographicPlaceDAO parent = (GeographicPlaceDAO) parentx;

        if(parent != this.parent) {
             if(updateCollection) {
                // The old parent is only unlinked when it is not deleted and has a childPlaces
                // collection.
                if(this.parent != null && this.parent.isDeleted() == false &&  this.parent.getChildPlaces() != null) {
                    this.parent.getChildPlaces().remove(this);
                }
             }
             this.parent = parent;
             if(updateCollection) {
                // Adds this relationship to the new parent's childPlaces so both sides agree;
                // deleted parents and null collections are skipped.
                if(parent != null && parent.isDeleted() == false && parent.getChildPlaces() != null) {
                    parent.getChildPlaces().add(this);
                }
             }
        }
        else {
                 // Same parent again: the link is kept and only re-added to childPlaces if it is
                 // missing, so repeated calls never add duplicates.
                 if(parent != null && updateCollection && this.parent.getChildPlaces() != null && !this.parent.getChildPlaces().contains(this)) {
                    this.parent.getChildPlaces().add(this);
                 }
        }
    }



    /**
     * Returns the child entity linked with this instance
     * A reference to the GeographicPlace that is the child of the PlaceRel.
     *
     * @return the child entity ref or null
     *
     */
    @Override
    public GeographicPlace getChild()
    {
        return child;
    }

    /**
     * Sets the child entity for this instance
     * The reference to the other side is set as well,
     * meaning that the bi-directional reference is updated as well, if available.
     *
     */
    @Override
    public void setChild(GeographicPlace child)
    {
        this.setChild(child, true);
    }

    public void setChild(GeographicPlace childx, boolean updateCollection)
    {
        GeographicPlaceDAO child = (GeographicPlaceDAO) childx;
        if(child != this.child) {
             if(updateCollection) {
                // The child side keeps this relationship in parentPlaces, the mirror of
                // childPlaces on the parent side.
                if(this.child != null && this.child.isDeleted() == false &&  this.child.getParentPlaces() != null) {
                    this.child.getParentPlaces().remove(this);
                }
             }
             this.child = child;
             if(updateCollection) {
                if(child != null && child.isDeleted() == false && child.getParentPlaces() != null) {
                    child.getParentPlaces().add(this);
                }
             }
        }
        else {
                 // Same child again: re-adds to parentPlaces only when missing, so repeated calls
                 // never add duplicates.
                 if(child != null && updateCollection && this.child.getParentPlaces() != null && !this.child.getParentPlaces().contains(this)) {
                    this.child.getParentPlaces().add(this);
                 }
        }
    }

    /**
     * Returns the Object ID of the entity.
     * The ID is in the following format:<br/>
     * &lt;entity implementation class-name>-&lt;entity id>
     *
     * @return The Object ID, or null if the entity id is not set
     *
     */
    @Override
    public String getOid()
    {
        // Lazy computation of the oid
        if (oid != null)
        {
            // oid string already built, return it
            return oid;
        }

        // Zero means no id has been assigned yet, so no oid is built or cached; the next call
        // tries again.
        if (entityId == 0L)
        {
            return null;
        }

        // Cached on first success, so a later setEntityId does not change it; getClass() puts the
        // runtime subclass name in it, e.g.
        // "oracle.communications.platform.entity.impl.PlaceRelDAO-42" for entityId 42.
        oid = this.getClass().getName() + "-" + entityId;

        return oid;
    }
    /**
     * Returns the entity Id of the entity.
     *
     * @return The <b>numerical</b> Entity ID
     */
    @Override
    public long getEntityId()
    {
        return entityId;
    }

    /**
     * Sets the entity Id
     * @param entityId The value to be set
     */
    public void setEntityId(long entityId)
    {
        this.entityId = entityId;
    }

    /**
     * Get the technical object entityId
     * @return An Object containing the raw ID.
     */
    public Object getPrimaryKey()
    {
        return entityId;
    }

    /**
     * Set the technical object entityId
     * @param pk A Long entityId
     */
    public void setPrimaryKey(Object pk)
    {
        // Only a Long is accepted; any other type, such as an Integer, is silently ignored and the
        // id stays unchanged.
        if(pk != null && pk instanceof Long)
        {
            this.entityId = ((Long)pk).longValue();
        }
    }


    public String getEntityClass() {
        return this.entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid()
    {
        // Zero and negative ids are both treated as not assigned.
        return (entityId > 0);
    }

     @PostLoad
    public void postLoad() {
         // Rows loaded without a discriminator value get the simple class name.
         if (getEntityClass() == null) {
             setEntityClass(PlaceRelDAO.class.getSimpleName());
         }
        useWrapper = true;
        // Anything loaded from the database counts as stored.
        this.isTransient = false;
    }

    @PreRemove
    public void preRemove()
    {
        this.isTransient = false;
        // Clearing both ends removes this relationship from the parent's childPlaces and the
        // child's parentPlaces before it is deleted.
        this.setParent(null);
        this.setChild(null);
    }

    @PrePersist
    public void prePersist()
    {
        this.isTransient = false;
        populateAttributes();
    }

    @PreUpdate
    public void preUpdate()
    {
        this.isTransient = false;
        populateAttributes();
    }

    protected void populateAttributes()
    {
        populateTimeBound();
        populateTrackable();
    }

    @Override
    public boolean isTransient(){
        if(isTransient) {
            return true;
        }
        // A detached instance that never got a version greater than 0 is still treated as not yet
        // stored.
        if(isDetached() && entityVersion == 0) {

                return true;
        }
        return false;
    }

    @Override
    public boolean isPersistent(){
        if(!isTransient() && !isDetached()) {
            return true;
        }
        return false;
    }

    public boolean isDetached(){
        // A transient instance is never reported as detached, and the entity manager is not
        // consulted.
        if(isTransient) {
            return false;
        }
        EntityManager em = getPersistenceManager();

        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean flag){
        this.useWrapper = flag;
    }

    public void prePersist(DescriptorEvent event){
        // useWrapper is false while a write event is running and is set back to true when it
        // finishes.
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event){
       // Whatever value was set earlier, the next line always stores the simple class name,
       // "PlaceRelDAO", for the row being inserted.
       if (getEntityClass() == null) {
            setEntityClass(PlaceRelDAO.class.getSimpleName());
        }
        entityClass = PlaceRelDAO.class.getSimpleName();

        // A missing end date is stored as the maximum date, so a relationship with no end is
        // open-ended rather than null.
        if(this.getEndDate()  == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if(env != null) {
            // createdUser and createdDate are filled only once, on the first write that has a user
            // environment; later writes keep them.
            if(this.createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
         Date newLastModifiedDate = new Date();
        // The timestamp becomes now unless one is already set and the entity is either new or has
        // no dirty fields; e.g. a new entity with lastModifiedDate already set keeps it, while a
        // changed loaded entity gets the current time.
        if(getLastModifiedDate() != null) {
            if(isNew()){
                newLastModifiedDate = null;
            }else if(!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        // Values assigned during this event are also written into the row being inserted through
        // the event, one attribute at a time, each only when not null.
        if(this.lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        if(this.createdUser != null) {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        if(this.createdDate != null) {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        if(this.lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
    }

    public void postInsert(DescriptorEvent event){
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event){

        // Same defaults as on insert, but here the values are only set on the object, not written
        // through the event.
        if(this.getEndDate()  == null) {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if(env != null) {
            if(this.createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
         Date newLastModifiedDate = new Date();
        if(getLastModifiedDate() != null) {
            if(isNew()){
                newLastModifiedDate = null;
            }else if(!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    public void aboutToUpdate(DescriptorEvent event){
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event){
        useWrapper = true;
    }

     public void preDelete(DescriptorEvent event){
        useWrapper = false;
    }

    public void postDelete(DescriptorEvent event){
        useWrapper = true;
        // After deletion the instance counts as transient again.
        isTransient = true;
    }

    public void postMerge(DescriptorEvent event){
        useWrapper = true;
        isTransient = false;
    }

    public void postBuild(DescriptorEvent event){
        useWrapper = true;
        isTransient = false;
    }

    public void postRefresh(DescriptorEvent event){
        useWrapper = true;
        isTransient = false;
    }

    @Transient
    private boolean inToString = false;

    @Override
    public String toString ()
    {
        // Guards against recursion: a nested toString call while one is running returns the short
        // form and resets the flag.
        if(inToString == false)
        {
           inToString = true;

           // Five flags in this order: persistent, transactional, detached, new, deleted; e.g.
           // "TFFTF".
           char p = isPersistent() ? 'T' : 'F';
           char t = isTransactional() ? 'T' : 'F';
           char d = isDetached() ? 'T' : 'F';
           char n = isNew() ? 'T' : 'F';
           char dd = isDeleted() ? 'T' : 'F';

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

           // Deleted instances print only the flags, not their field values.
           if(isDeleted()){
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
        else
        {
           inToString = false;
           return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }

    }

    protected String getToString(StringBuilder builder){

        builder.append(" relType=");
        builder.append(this.getRelType());
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());

        return builder.toString();
    }


    /**
     * Returns this entity associated TimePeriod instance
     * @return the TimePeriod instance associated with this entity instance, if not already set or its dates have changed, a new instance is created from the temporal fields (startDate and endDate)
     *
     */
    @Override
    public TimePeriod getValidFor()
    {
        if(validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
            // Built lazily from the current start and end dates; on later calls the listener is
            // registered again so this entity stays notified of changes to the period.
            this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
        }else {
            this.validFor.setListener(this);
        }
        return this.validFor;
    }

    /**
     * Sets this entity temporal values with the specified TimePeriod instance
     * @param validFor The TimePeriod instance to be set
     *
     */
    public void setValidFor(TimePeriod validFor)
    {
        // Setting the period immediately rewrites startDate and endDate to match it; passing null
        // clears the start date and sets the end date to the maximum date.
        this.validFor = validFor;
        if(validFor != null){
            this.validFor.setListener(this);
        }
        this.synchronizeDates();
    }

    private void synchronizeDates() {
        java.util.Date grandMaxDate=oracle.communications.platform.util.Utils.getMaxDate();

        if(this.validFor == null){
            // No period means no start date and an end date at the maximum date.
            if(this.getStartDate() != null){
                this.setStartDate(null);
            }
            // The equals checks avoid calling the setters, and their range logging, when the value
            // already matches.
            if(this.getEndDate() != null && !this.getEndDate().equals(grandMaxDate)){
                this.setEndDate(grandMaxDate);
            }
        }
        else
        {
            java.util.Date validForStartDate = this.validFor.getStartDate();
            java.util.Date validForEndDate = this.validFor.getEndDate();

            // A period with no start clears startDate; a period with no end leaves endDate at the
            // maximum date rather than null.
            if(validForStartDate == null){
                if(this.getStartDate() != null){
                    this.setStartDate(null);
                }
            }
            else if(!validForStartDate.equals(this.getStartDate())){
                this.setStartDate(validForStartDate);
            }

            if(validForEndDate == null){
                if(this.getEndDate() != null && !this.getEndDate().equals(grandMaxDate)){
                    this.setEndDate(grandMaxDate);
                }
            }
            else if(!validForEndDate.equals(this.getEndDate())){
                this.setEndDate(validForEndDate);
            }
        }
    }


    protected void populateTimeBound() {
        // Open-ended relationships get the maximum date as end date.
        if(this.getEndDate()  == null) {
            this.setEndDate(Utils.getMaxDate());
        }

    }

    public void resetTrackable(){
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;

    }

    protected void populateTrackable() {
        // createdDate is set once and not changed by later calls.
        if(getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        // Same rule as on insert: an existing timestamp is kept when the entity is new or not
        // dirty, otherwise it becomes now.
        if(getLastModifiedDate() != null) {
            if(isNew()){
                newLastModifiedDate = null;
            }else if(!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }

    }


}
