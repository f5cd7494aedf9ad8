/*
 * A JPA entity that records a lock on another entity by its numeric id, held in a unique
 * lockedEntityId column, together with start and end validity dates and created and modified audit
 * fields. Date setters log values outside the min and max dates from Utils but still store them. A
 * transient TimePeriod view is kept in step with startDate and endDate through synchronizeDates.
 * JPA callbacks and EclipseLink descriptor-event methods fill in defaults before writes: a null
 * endDate becomes the max date, and audit users and timestamps come from the current
 * UserEnvironment. Those callbacks also flip the transient isTransient and useWrapper flags, which
 * drive isTransient, isDetached and isPersistent.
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
import oracle.communications.inventory.api.entity.PhysicalPortRowLock;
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
 * <p>
 * This class represents a PhysicalPortRowLock entity. 
 * For Interface implemented by this class, please see {@link oracle.communications.inventory.api.entity.PhysicalPortRowLock PhysicalPortRowLock}.
 * </p> 
 * 
 *
 * This class contains getter/setter methods to manage the following attributes:
 * <ul>
 *    <li>{@link oracle.communications.inventory.api.entity.PhysicalPortRowLock#getLockedEntityId lockedEntityId}</li>
 *    <li>{@link oracle.communications.inventory.api.entity.TimeBound#getStartDate startDate}</li>
 *    <li>{@link oracle.communications.inventory.api.entity.TimeBound#getEndDate endDate}</li>
 *    <li>{@link oracle.communications.inventory.api.entity.Trackable#getLastModifiedDate lastModifiedDate}</li>
 *    <li>{@link oracle.communications.inventory.api.entity.Trackable#getCreatedDate createdDate}</li>
 * </ul> 
 */
@Entity(name = "PhysicalPortRowLock")
@Table(name = "PhysicalPortRowLock")
@Customizer(PomsCustomizer.class)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length=255)
@DiscriminatorValue(value= "PhysicalPortRowLockDAO")
@InstantiationCopyPolicy
public class PhysicalPortRowLockDAO extends PersistentImpl implements PhysicalPortRowLock
{
    /**
    * The version number.
    */
    private static final long serialVersionUID = 1L;

    /**
     * Cache for getOid. Once it has been built from a non-zero entityId, it is returned as is,
     * even if entityId later changes through setEntityId or setPrimaryKey.
     */
    protected @Transient String oid = null;
    
    /**
     * Attribute identifying the entities.
    */
    protected @Id @GeneratedValue(strategy=GenerationType.IDENTITY, generator="RowLockEntitySeqGen") long entityId;

    /**
     * Discriminator String identifying entity class names
    */
    protected String entityClass;
    
    /**
     * Extended attributes map to manage additional attributes.
     * 
    */
    protected @Transient Map<String, Object> extendedAttributes;

    /**
    * An integer used for optimistic record locking
    */
    protected @Version int entityVersion;
  
    /**
     * The unique ID of the entity locked by this {@link PhysicalPortRowLock}.
     *
     * @see oracle.communications.inventory.api.entity.PhysicalPortRowLock#getLockedEntityId
     * @see #setLockedEntityId
     */
    private @Column(unique=true) long lockedEntityId;
    /**
     * The date that the {@link PhysicalPortRowLock} was last modified. System generated.
     *
     * @see oracle.communications.inventory.api.entity.Trackable#getLastModifiedDate
     * @see #setLastModifiedDate
     */
    private @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") Date lastModifiedDate;
    /**
     * The user name that last modified the {@link PhysicalPortRowLock}. System generated.
     *
     * @see oracle.communications.inventory.api.entity.Trackable#getLastModifiedUser
     * @see #setLastModifiedUser
     */
    private String lastModifiedUser;

    /**
     * The date that the {@link PhysicalPortRowLock} was created. System generated.
     *
     * @see oracle.communications.inventory.api.entity.Trackable#getCreatedDate
     * @see #setCreatedDate
     */
    private @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") Date createdDate;

    /**
     * The user name that created the {@link PhysicalPortRowLock}. System generated.
     *
     * @see oracle.communications.inventory.api.entity.Trackable#getCreatedUser
     * @see #setCreatedUser
     */
    private String createdUser;




    /**
     * The start date that the {@link PhysicalPortRowLock} becomes valid.
     *
     * @see oracle.communications.inventory.api.entity.TimeBound#getStartDate
     * @see #setStartDate
     */
    private @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") Date startDate = new Date();

    /**
     * The end date that the {@link PhysicalPortRowLock} stops being valid.
     *
     * @see oracle.communications.inventory.api.entity.TimeBound#getEndDate
     * @see #setEndDate
     */
    private @Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") Date endDate;


    /**
     * A TimePeriod view of startDate and endDate, built lazily by getValidFor and never persisted.
     * setValidFor pushes its dates back into the two columns.
     */
    private @Transient TimePeriod validFor;

    /**
      * Attribute describing the state of this instance.
      */
    protected @Transient boolean isTransient = true;

    /**
      * Attribute identifying whether the wrapper is used.
      */
    protected @Transient boolean useWrapper = true;

    /**
     * Answers the same question as isDirty, so a detached instance reports false for every field.
     */
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        return isDirty(fieldName);
    }
    
    /**
     * Returns false for a detached instance without consulting change tracking. Otherwise it
     * delegates to the inherited two-argument isDirty, passing this entity.
     */
    public boolean isDirty(String fieldName)
    {
        if(isDetached())
        {
            return false;
        }
        return isDirty(this, fieldName);
    }

    /**
     * Does nothing. isPopulated reports dirtiness, which this method leaves untouched.
     */
    @Deprecated
    public void unpopulate(String fieldName)
    {
    }

    /**
     * Initializes a default instance of PhysicalPortRowLockDAO.
     */
    public PhysicalPortRowLockDAO()
    {
        // Runs the same defaulting as prePersist, so a new instance starts with endDate at the max
        // date and with createdDate and lastModifiedDate at construction time. lastModifiedDate is
        // still null here, so populateTrackable never reaches its isNew or isDirty checks.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Instances of this class or a subclass compare by oid string once both sides have one, so
        // two separately loaded copies of the same row are equal. If either side has no oid yet,
        // the inherited equals decides.
        if(obj instanceof PhysicalPortRowLockDAO)
        {
            Persistent persistent;
            persistent = (Persistent)obj;
            if(getOid() == null || persistent.getOid() == null)
            {
                return super.equals(obj);
            } else
            {
                return getOid().toString().equals(persistent.getOid().toString());
            }
        } else
        {
            return false;
        }
    }
    /**
     * Consistent with equals on the oid. It returns 0 while entityId is 0 and no oid is cached,
     * and the oid's hash afterwards, so the value changes when an id is first assigned.
     */
    @Override
    public int hashCode()
    {
        if(getOid() == null)
        {
            return 0;
        } else
        {
            return getOid().hashCode();
        }
    }

    @Override
    public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Constructs a clone of this instance.
     * @return clone of this instance
     */
    @Override
	public Object clone()
    {
        // The new instance runs populateAttributes in its constructor, but copyTo then overwrites
        // every copied field. The clone therefore carries this entity's dates, not the time it was
        // cloned.
        PhysicalPortRowLockDAO obj = new PhysicalPortRowLockDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Copies all attributes of this {@link PhysicalPortRowLock} to the {@link PhysicalPortRowLock} that is passed in as a parameter.
     * 
     * 
     * @param obj The {@link PhysicalPortRowLock} that is the target of the copy.
     */
    public void copyTo(PhysicalPortRowLockDAO obj)
    {
        // Full copy: every attribute is written whatever its dirty state.
        copyTo(obj, false);
    }

    /**
     * With dirtyFieldOnly, only attributes named by getDirtyAttributeNames are written, and a
     * clean entity returns before anything is touched, including validFor and the extended
     * attributes. Dates are cloned so the target never shares a mutable Date with this entity;
     * strings are shared as they are.
     */
    public void copyTo(PhysicalPortRowLockDAO obj, boolean dirtyFieldOnly)
    {

        Set<String> dirtySet = null;
        // Each dirty name is stored as both key and value, so every check below is a single null
        // test on get.
        HashMap<String, String> dirtyMap = new HashMap();
        
        // A null target is ignored silently.
        if(obj == null) 
        {
          return;
        }

        if(dirtyFieldOnly == true)
        {
            if(isDirty() != true) return;
            dirtySet = getDirtyAttributeNames(this);

            Iterator<String> itr =  dirtySet.iterator();


            while(itr.hasNext())
            {
                String dirtyAttribute = itr.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // validFor is copied in both modes, before the per-field copies, and setValidFor makes the
        // target's dates follow it. In full mode the startDate and endDate copies below then write
        // the same values again. In dirty mode the target's dates can change here even when
        // neither date is dirty; for example, a clean startDate of 1 January on this entity still
        // reaches the target.
        obj.setValidFor (getValidFor() != null ? getValidFor().clone() : null);
        // The condition copies the field in full mode, or in dirty mode only when its name is in
        // dirtyMap. The same pattern guards each field below.
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null))
        {
            obj.setLockedEntityId(getLockedEntityId());
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
        {
            obj.setLastModifiedDate   (getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
        {
            obj.setLastModifiedUser   (getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
        {
            obj.setCreatedDate   (getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
        {
            obj.setCreatedUser   (getCreatedUser() != null ? (String)getCreatedUser() : null);
        }


        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
        {
            obj.setStartDate          (getStartDate() != null ? (Date)getStartDate().clone() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
        {
            obj.setEndDate            (getEndDate() != null ? (Date)getEndDate().clone() : null);
        }


        
        //Handling extended attributes separately
        obj.getExtendedAttributes().clear();
        // The target's extended attributes are replaced rather than merged, because its map is
        // cleared first. The values are shared references, not copies.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
        
    }

    /**
     * Copies the scalar and date fields unconditionally, without validFor or extended attributes.
     * The target must be a PhysicalPortRowLockDAO, or the cast throws ClassCastException.
     */
    public void copyPrimitiveTypesTo(PhysicalPortRowLock target)
    {
        if(target == null)
        {
            return;
        }
        PhysicalPortRowLockDAO obj = (PhysicalPortRowLockDAO)target;

        obj.setLockedEntityId    (getLockedEntityId());
        obj.setLastModifiedDate   (getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser   (getLastModifiedUser() != null ? (String)getLastModifiedUser() : null);
        obj.setCreatedDate   (getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser   (getCreatedUser() != null ? (String)getCreatedUser() : null);
        obj.setStartDate          (getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate            (getEndDate() != null ? (Date)getEndDate().clone() : null);

    }
    /**
     * Empty: this entity declares no relationship fields, only the lockedEntityId number.
     */
    public void copyFKRelationsTo(PhysicalPortRowLock target)
    {
    }
    

 
    /**
     * Reports the API interface rather than this implementation class.
     */
    @Override
    public Class getEntityType()
    {
    	return PhysicalPortRowLock.class;
    }

    /**
     * Example: "lockedEntityId" becomes "FIELD_NAME_lockedEntityId".
     */
    protected String getFieldName(String attributeName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(attributeName);
        return sb.toString();
    }
    
    
    public int getEntityVersion()
    {
        return entityVersion;
    }

    public void setEntityVersion(int version)
    {
        this.entityVersion = version;
    }
    
    
    /**
     * Does nothing. The isTransient flag changes only through the lifecycle callbacks below.
     */
    public void makeTransient()
    {
    }


    public Map getExtendedAttributes()
    {

        if(extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    /**
     * Unchecked cast to the caller's type: a wrong T shows up as ClassCastException at the call
     * site, not here. A missing name returns null.
     */
    @Override
    public <T> T getExtendedAttribute(String attrName)
    {

        if(extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }
        return (T) extendedAttributes.get(attrName);
    }

    /**
     * Returns the previous value for the name, or null if there was none, as Map.put does.
     */
    @Override
    public Object setExtendedAttribute(String attrName, Object obj)
    {
        if(extendedAttributes == null)
        {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes.put(attrName, obj);
    }

  

    /**
     * @see #setLockedEntityId
     */
    public long getLockedEntityId()
    {
        return lockedEntityId;
    }
    
    /**
     * @see oracle.communications.inventory.api.entity.PhysicalPortRowLock#getLockedEntityId
     */
    public void setLockedEntityId(long lockedEntityId)
    {
        this.lockedEntityId = lockedEntityId;
    }
    
    /**
     * @see #setLastModifiedDate
     */
    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }
    
    /**
     * @see oracle.communications.inventory.api.entity.Trackable#getLastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate)
    {
    	// A date past the max or before the min is logged as fatal under the poms message keys,
    	// but it is still stored; nothing here rejects it. The bounds come from the imported
    	// platform Utils.
    	Date maxDate = Utils.getMaxDate();
    	if(lastModifiedDate != null && lastModifiedDate.after(maxDate))
        {
        	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
        }
                
        Date minDate = Utils.getMinDate();
    	if(lastModifiedDate != null && lastModifiedDate.before(minDate))
        {
        	LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }
    
    /**
     * @see #setLastModifiedUser
     */
    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }
    
    /**
     * @see oracle.communications.inventory.api.entity.Trackable#getLastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }
    
    /**
     * @see #setCreatedDate
     */
    public Date getCreatedDate()
    {
        return createdDate;
    }
    
    /**
     * @see oracle.communications.inventory.api.entity.Trackable#getCreatedDate
     */
    public void setCreatedDate(Date createdDate)
    {   
        // Same range logging as setLastModifiedDate: an out-of-range value is logged but kept.
        Date maxDate = Utils.getMaxDate();
    	if(createdDate != null && createdDate.after(maxDate))
        {
        	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
        }
        
        Date minDate = Utils.getMinDate();
    	if(createdDate != null && createdDate.before(minDate))
        {
        	LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }
    
    /**
     * @see #setCreatedUser
     */
    public String getCreatedUser()
    {
        return createdUser;
    }
    
    /**
     * @see oracle.communications.inventory.api.entity.Trackable#getCreatedUser
     */
    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }
    
    
    /**
     * @see #setStartDate
     */
    public Date getStartDate()
    {
        return startDate;
    }
    
    /**
     * @see oracle.communications.inventory.api.entity.TimeBound#getStartDate
     */
    public void setStartDate(Date startDate)
    {
    	// Same range logging: an out-of-range startDate is logged but kept.
    	Date maxDate = Utils.getMaxDate();
    	if(startDate != null && startDate.after(maxDate))
        {
        	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }
        
        Date minDate = Utils.getMinDate();
    	if(startDate != null && startDate.before(minDate))
        {
        	LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }
        this.startDate = startDate;
    }
    
    /**
     * @see #setEndDate
     */
    public Date getEndDate()
    {
        return endDate;
    }
    
    /**
     * @see oracle.communications.inventory.api.entity.TimeBound#getEndDate
     */
    public void setEndDate(Date endDate)
    {
    	// Same range logging: an out-of-range endDate is logged but kept. synchronizeDates and the
    	// callbacks call this with the max date, which passes the after check because it is equal,
    	// not after.
    	Date maxDate = Utils.getMaxDate();
    	if(endDate != null && endDate.after(maxDate))
        {
        	LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }
        
        Date minDate = Utils.getMinDate();
    	if(endDate != null && endDate.before(minDate))
    	{
    		LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
    	}
        this.endDate = endDate;
    }
    
    
    public String getOid()
    {
        // Example: entityId 42 yields
        // "oracle.communications.platform.entity.impl.PhysicalPortRowLockDAO-42". Because
        // getClass() is used, a subclass instance gets its own class name. While entityId is 0,
        // null is returned and nothing is cached.
        if (oid != null) return oid;

        if (entityId == 0L) return null;

        oid = this.getClass().getName()+"-"+entityId;
        return oid;
    }

    /**
     * @see #getEntityId()
     */
    public long getEntityId()
    {
        return entityId;
    }

    /**
     * Setter for entity Id attribute
     * @param entityId
     *  
     */

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Autoboxes entityId to a Long, the only type setPrimaryKey accepts.
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk)
    {
        // Anything other than a non-null Long, such as an Integer, is ignored and entityId stays
        // unchanged.
        if(pk != null && (pk instanceof Long))
        {
            this.entityId = ((Long)pk).longValue();
        }
    }

    public String getEntityClass()
    {
        return entityClass;
    }

    /**
     * Setter for entity class attribute
     * @param entityClass
     */
    public void setEntityClass(String entityClass)
    {
        this.entityClass = entityClass;
    }

    /**
     * True only for a positive id, so 0 (unassigned) and negative values count as invalid.
     */
    public boolean isEntityIdValid()
    {
        return entityId > 0;
    }

   

        @PostLoad
    /**
	 * Callback executed post Load of PhysicalPortRowLock.
	 * 	 
	 */
    public void postLoad()
    {

        // A row read without a discriminator value gets this class's name, so getEntityClass never
        // returns null after a load. The instance is then marked non-transient.
        if (this.getEntityClass() == null) {
            this.setEntityClass("PhysicalPortRowLockDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    /**
     * Clearing the flag lets isDetached consult the entity manager while the removal runs.
     */
    @PreRemove
    /**
	 * Callback executed prior to remove of PhysicalPortRowLock.
	 *
	 */
    public void preRemove()
    {
        isTransient = false;
    }

    /**
     * Clears isTransient first, then fills endDate and the audit dates. populateTrackable
     * describes when lastModifiedDate is replaced.
     */
    @PrePersist
    /**
	 * Callback executed prior to persist of PhysicalPortRowLock.
	 *
	 */
    public void prePersist()
    {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Same steps as prePersist, applied before each update.
     */
    @PreUpdate
    /**
	 * Callback executed prior to update of PhysicalPortRowLock.
	 *
	 */
    public void preUpdate()
    {
        isTransient = false;
        populateAttributes();
    }

    /**
     * Shared by the constructor, prePersist and preUpdate. populateTimeBound touches only endDate
     * and populateTrackable only the audit dates, so the two steps do not interact.
     */
    protected void populateAttributes()
    {
        populateTimeBound();
        populateTrackable();
    }
 
    /**
     * Example: a new instance, with the flag still true, is transient. A detached instance whose
     * entityVersion is still 0 is also treated as transient. A detached instance with version 3 is
     * not.
     */
    @Override
    public boolean isTransient()
    {
        if(isTransient == true)
        {
            return true;
        }

        if(isDetached() == true && this.entityVersion == 0)
        {
            return true;
        } else
        {
            return false;
        }
    }


    /**
     * Persistent here means managed: neither transient nor detached. The check goes through
     * isDetached, which consults the entity manager.
     */
    @Override
    public boolean isPersistent()
    {
        return (isTransient() || isDetached()) ? false : true;
    }

    /**
     * A transient instance is never reported as detached. Otherwise the entity manager from
     * PersistentBaseImpl and JpaEntityHelper decide.
     */
    public boolean isDetached()
    {
        if(isTransient == true) 
        {
          return false;
        }

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean flag)
    {
        useWrapper = flag;
    }


    /**
     * The descriptor events bracket each write. useWrapper is false from prePersist, aboutToUpdate
     * or preDelete until the matching postInsert, postUpdate or postDelete sets it back to true.
     */
    public void prePersist(DescriptorEvent event)
    {
        useWrapper = false;
    }

    /**
     * Fills defaults and audit fields just before the insert row is written. Each value it sets is
     * also passed to event.updateAttributeWithObject, so it reaches the row as well as the object.
     */
    public void aboutToInsert(DescriptorEvent event)
    {
        if (this.getEntityClass() == null) {
            this.setEntityClass("PhysicalPortRowLockDAO");
        }
        // Forces the discriminator text even if some other value was set, so every inserted row
        // carries this class's name.
        this.entityClass = "PhysicalPortRowLockDAO";
        
        // Here the max date comes from the inventory API Utils, named in full, not from the
        // imported platform Utils.
        if(this.getEndDate() == null)
        {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", this.endDate);
        }
        // With no user environment, createdUser, createdDate and lastModifiedUser are left as they
        // are. createdUser is filled only once, with createdDate set at the same moment, while
        // lastModifiedUser is overwritten on every insert.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        
        if(env != null)
        {
            if(createdUser == null)
            {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        
        // Example: inserting a new entity whose lastModifiedDate was set to 1 March keeps 1 March,
        // and an entity that is neither new nor dirty keeps its old date. In every other case,
        // including a null lastModifiedDate, the date becomes now.
        Date newLastModifiedDate = new Date();
        if ( this.getLastModifiedDate() != null ) {
            if ( this.isNew() ) {
                // new do not update last modified date if the date was
                // explicitly set prior to save.
                newLastModifiedDate = null;

            } else if (!this.isDirty()) {
                // not dirty do not change last modified date.
                newLastModifiedDate = null;
            }
        }

       if ( newLastModifiedDate != null ) {
           this.setLastModifiedDate(newLastModifiedDate);
       }

        // Only non-null values are pushed into the row, so a null field leaves that column as the
        // row already had it.
        if(this.lastModifiedDate != null)
        {
            event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
        }
        


        if(this.createdUser != null)
        {
            event.updateAttributeWithObject("createdUser", this.createdUser);
        }
        

        if(this.createdDate != null)
        {
            event.updateAttributeWithObject("createdDate", this.createdDate);
        }
        


        if(this.lastModifiedUser != null)
        {
            event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
        }
        

        
    }

    /**
     * Ends the insert bracket opened by prePersist(DescriptorEvent).
     */
    public void postInsert(DescriptorEvent event)
    {
        useWrapper = true;
    }

    /**
     * Applies the same defaulting as aboutToInsert, but it changes only the object and pushes
     * nothing through the event. It also leaves entityClass untouched.
     */
    public void preUpdate(DescriptorEvent event)
    {

        if(this.getEndDate() == null)
        {
            this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        
        if(env != null)
        {
            if(createdUser == null)
            {
                createdUser = env.getUserName();
                this.setCreatedDate(new Date());
            }
            this.setLastModifiedUser(env.getUserName());
        }
        
        Date newLastModifiedDate = new Date();
        if ( this.getLastModifiedDate() != null ) {
            if ( this.isNew() ) {
                // new do not update last modified date if the date was
                // explicitly set prior to save.
                newLastModifiedDate = null;

            } else if (!this.isDirty()) {
                // not dirty do not change last modified date.
                newLastModifiedDate = null;
            }
        }

       if ( newLastModifiedDate != null ) {
           this.setLastModifiedDate(newLastModifiedDate);
       }

    }

    /**
     * Opens the update bracket that postUpdate closes.
     */
    public void aboutToUpdate(DescriptorEvent event)
    {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event)
    {
        useWrapper = true;
    }

    /**
     * Opens the delete bracket that postDelete closes.
     */
    public void preDelete(DescriptorEvent event)
    {
        useWrapper = false;
    }

    /**
     * After a delete the instance counts as transient again, so isDetached and isPersistent both
     * return false.
     */
    public void postDelete(DescriptorEvent event)
    {
        useWrapper = true;
        isTransient = true;
    }
    /**
     * Merge, build from a row, and refresh all leave a managed instance: wrapper on and not
     * transient.
     */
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


        /**
         * Guards against recursion. If toString is re-entered while the text is being built, the
         * nested call returns only the class name and oid.
         */
        @Transient private boolean inToString = false;  // re-entrant prevention
    public String toString()
    {
        if(inToString == false)
        {
            inToString = true;
            // The letters follow the !PTDND! label: persistent, transactional, detached, new,
            // deleted, each T or F. Example: an instance that is persistent but not transactional,
            // detached, new or deleted prints !PTDND!=TFFFF.
            char p = isPersistent() ? 'T':'F';
            char t = isTransactional() ? 'T':'F';
            char d = isDetached() ? 'T':'F';
            char n = isNew() ? 'T':'F';
            char dd = isDeleted() ? 'T':'F';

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

            // A deleted entity prints only DELETED, in place of its version and fields.
            if(isDeleted())
            {
                builder.append(" DELETED ");
            } else
            {
                builder.append(" entityVersion=");
                builder.append(this.getEntityVersion());
                getToString(builder);
            }
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else
        {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]" ;
        }
    }

    /**
     * Appends the lock id, the creation audit fields and the validity dates. The last-modified
     * fields are left out. The returned whole-builder string is ignored by toString.
     */
    protected String getToString(StringBuilder builder)
    {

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
     * Built lazily from the current start and end dates, with this entity as listener. Until those
     * dates change, later calls return the same instance and only re-register the listener.
     */
    @Override
    public TimePeriod getValidFor()
    {
        if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
        {
            validFor = new TimePeriod (getStartDate(), getEndDate(), this);
        }
        else
        {
            validFor.setListener(this);
        }
        return validFor;
    }

    /**
     * The given period becomes the source of the dates: the entity registers as its listener, and
     * synchronizeDates copies the period's dates into startDate and endDate. Passing null clears
     * startDate and resets a non-null endDate to the max date.
     */
    public void setValidFor(TimePeriod validFor)
    {
        this.validFor = validFor;
        if(validFor != null)
        {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    /**
     * Each setter runs only when the value actually differs, so unchanged columns are not written
     * and the range logging fires only for real changes. A null end in the period maps to the max
     * date, but only when endDate is already non-null; a null endDate stays null. Example: a
     * period from 1 January with a null end, applied while endDate is 30 June, gives startDate 1
     * January and endDate equal to the max date.
     */
    private void synchronizeDates()
    {
        Date maxDate = Utils.getMaxDate();
        if(validFor == null)
        {
            if(this.getStartDate() != null)
            {
                this.setStartDate(null);
            }

            if(this.getEndDate() != null && !this.getEndDate().equals(maxDate))
            {
                this.setEndDate(maxDate);
            }
        }
        else
        {
            Date validForStartDate = this.validFor.getStartDate();
            Date validForEndDate   = this.validFor.getEndDate();


            if(validForStartDate == null)
            {
                if(this.getStartDate() != null)
                {
                    this.setStartDate(null);
                }
            }
            else
            {
                if(!validForStartDate.equals(this.getStartDate()))
                {
                    this.setStartDate(validForStartDate);
                }
            }

            if(validForEndDate == null)
            {
                if(this.getEndDate() != null && !this.getEndDate().equals(maxDate))
                {
                    this.setEndDate(maxDate);
                }
            }
            else
            {
                if(!validForEndDate.equals(this.getEndDate()))
                {
                    this.setEndDate(validForEndDate);
                }
            }
        }

    }

    /**
     * Uses the imported platform Utils for the max date, so a new or saved entity never keeps a
     * null endDate.
     */
    protected void populateTimeBound()
    {
        if(this.getEndDate() == null)
        {
            this.setEndDate(Utils.getMaxDate());
        }
    }

    /**
     * Writes the fields directly, bypassing the range logging in the date setters. All four audit
     * fields stay null until populateTrackable or the descriptor callbacks fill them again.
     */
    public void resetTrackable()
    {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }

    /**
     * Sets createdDate only when it is absent, and never sets createdUser or lastModifiedUser; the
     * users come only from aboutToInsert and preUpdate(DescriptorEvent). lastModifiedDate follows
     * the same rule as in those methods: it is kept when already set and the entity is new or
     * clean, and set to now otherwise.
     */
    protected void populateTrackable()
    {


        if(this.getCreatedDate() == null)
        {
            this.setCreatedDate(new Date());
        }

        Date newLastModifiedDate = new Date();
        if ( this.getLastModifiedDate() != null ) {
            if ( this.isNew() ) {
                // new do not update last modified date if the date was
                // explicitly set prior to save.
                newLastModifiedDate = null;

            } else if (!this.isDirty()) {
                // not dirty do not change last modified date.
                newLastModifiedDate = null;
            }
        }

       if ( newLastModifiedDate != null ) {
           this.setLastModifiedDate(newLastModifiedDate);
       }

    }
    
    
}
