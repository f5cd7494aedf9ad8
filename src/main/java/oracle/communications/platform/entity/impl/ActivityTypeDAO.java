/*
 * Maps the activity type record to the ACTIVITYTYPE table and carries the persistence bookkeeping
 * around it. The business fields are name, description, partition, owner and permissions, and
 * there are four audit fields for the creator, the creation time, the last modifier and the last
 * modification time. The constructor and the JPA and EclipseLink callbacks fill the audit fields.
 * The JPA callbacks also keep the isTransient flag current, and the EclipseLink descriptor
 * callbacks switch useWrapper off while a row is inserted, updated or deleted. The oid is built
 * from the generated entityId and drives equals and hashCode, and copyTo moves field values
 * between instances, either all of them or only the dirty ones.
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

import oracle.communications.inventory.api.entity.ActivityType;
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
 * Entity for activity types, using joined-table inheritance: the ENTITYCLASS discriminator column
 * holds "ActivityTypeDAO" for rows of this class, and lifecycle events go to
 * JpaEntityLifeCycleEventListener and the PomsCustomizer descriptor customizer.
 */
@InstantiationCopyPolicy
@Entity(name="ActivityType")
@Table(name="ACTIVITYTYPE")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("ActivityTypeDAO")
public class ActivityTypeDAO  extends PersistentImpl  implements ActivityType
    {
    private static final long serialVersionUID = 1L;

    /**
     * Cached object id string, built lazily by getOid; not stored as a column.
     */
    @Transient 
    protected String oid = null;

    /**
     * Free-form attributes kept only in memory, since the field is transient; the accessors below
     * create the map on first use.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

	/**
	 * Database-generated identity; it stays 0 until the row is inserted, and getOid treats 0 as
	 * "no id yet".
	 */
	@Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator = "ProjectSeqGen")
	protected long entityId;

	/**
	 * Discriminator value; postLoad and aboutToInsert set it to "ActivityTypeDAO" when it is
	 * missing.
	 */
	protected String entityClass;

    /**
     * Optimistic-lock version maintained by JPA; isTransient treats a detached instance whose
     * version is still 0 as never stored.
     */
    @Version
    protected int entityVersion;

    @Column(length=50)    
    private String name;
    
    private String description;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    
    private String lastModifiedUser;
    
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
    private String createdUser;
    
    private    String partition;
    
    private    String owner;
    
    private    String permissions;
    
    
    /**
     * Kept for older callers and now just the dirty check.
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
    	return isDirty(fieldName);
    }

    /**
     * A detached instance always reports clean here, so the inherited dirty tracking is consulted
     * only while the object is transient or attached.
     */
    public boolean isDirty(String fieldName) {
    	if ( isDetached() ) {
    		return false;
    	}
    	return isDirty(this,fieldName);
    }
    
    @Deprecated
    public void unpopulate(String fieldName) {
    	//dirty bit will handle this
    }

    /**
     * populateAttributes stamps createdDate and lastModifiedDate with the current time at
     * construction, because both are still null here.
     */
    public ActivityTypeDAO() { 
    	populateAttributes(); 
    }
    
    /**
     * Two instances that both have an oid are equal when their oid strings match, for example both
     * "...ActivityTypeDAO-42". If either oid is null, because no id has been assigned yet, the
     * superclass comparison decides.
     */
    public boolean equals(Object obj) {
		if (obj instanceof ActivityTypeDAO ) {
			Persistent persistent = ( Persistent ) obj;
           	if ( this.getOid() != null && persistent.getOid() != null ) {
				return this.getOid().toString().equals(persistent.getOid().toString());
			} 
			else {
				return super.equals(obj);
			}
		}
        return false;
    }

	/**
	 * Consistent with equals while the oid is set; every instance without an oid hashes to 0.
	 */
	public int hashCode() {
		Object id = this.getOid();
		if (id == null)
			return 0;
		else
			return this.getOid().hashCode();
	}

    /**
     * The name is the only business key field used to build the identifier.
     */
    private static final String[] keyFieldNames = { "name" };
    
    public Identifier makeIdentifier() {
    	return new BusinessIdentifierImpl(this, keyFieldNames);
    }

	public void copyTo(ActivityTypeDAO obj) {
		copyTo(obj,false);
	}

    /**
     * With dirtyFieldOnly set, returns at once when this instance is clean and otherwise copies
     * only the fields whose names appear in the inherited dirty-attribute set; with it clear,
     * every field is copied. Dates are cloned so the target never shares a mutable Date with this
     * instance. The id, version and entityClass are not copied. A null target is ignored.
     */
    public void copyTo(ActivityTypeDAO obj, boolean dirtyFieldOnly) {
    	if (obj == null) return;
    	if (dirtyFieldOnly) {
    		if (!isDirty())
    			return;
    	}
	    Set<String> dirtySet = null;
		// The dirty names are loaded into a map so that each field check below is a single lookup;
		// in full-copy mode the map stays empty and is never read.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name")!= null)) {
			obj.setName(  (this.getName() != null ? this.getName() : null));
		}
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description")!= null)) {
			obj.setDescription(  (this.getDescription() != null ? this.getDescription() : null));
		}
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!= null)) {
			obj.setLastModifiedDate(  (this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null));
		}
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!= null)) {
			obj.setLastModifiedUser(  (this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
		}
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate")!= null)) {
			obj.setCreatedDate(  (this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null));
		}
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser")!= null)) {
			obj.setCreatedUser(  (this.getCreatedUser() != null ? this.getCreatedUser() : null));
		}        		
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition")!= null)) {
        	obj.setPartition(  (this.getPartition() != null ? this.getPartition() : null));        			
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner")!= null)) {
        	obj.setOwner(  (this.getOwner() != null ? this.getOwner() : null));        			
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions")!= null)) {
        	obj.setPermissions(  (this.getPermissions() != null ? this.getPermissions() : null));        			
        }
        
		// Extended attributes are replaced as a whole, even in dirty-only mode: the target's map
		// is cleared and then filled with this instance's entries.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
    
    /**
     * Unconditional copy of every scalar field, with dates cloned; the target must be an
     * ActivityTypeDAO, otherwise the cast throws ClassCastException.
     */
    public void copyPrimitiveTypesTo(ActivityType target) {
    	if (target == null) return;
    	ActivityTypeDAO obj = (ActivityTypeDAO)target;
		obj.setName(  (this.getName() != null ? this.getName() : null));
		obj.setDescription(  (this.getDescription() != null ? this.getDescription() : null));
		obj.setLastModifiedDate(  (this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone(): null));
		obj.setLastModifiedUser(  (this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null));
		obj.setCreatedDate(  (this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null));
		obj.setCreatedUser(  (this.getCreatedUser() != null ? this.getCreatedUser() : null));
		obj.setPartition(  (this.getPartition() != null ? this.getPartition() : null));        			
		obj.setOwner(  (this.getOwner() != null ? this.getOwner() : null));        			
		obj.setPermissions(  (this.getPermissions() != null ? this.getPermissions() : null));        			
	}
    
    public void copyFKRelationsTo(ActivityType target) {
    }
    
    
    public Class getEntityType() {
    	return ActivityType.class;
    }

    

    /**
     * Prefixes the given name, so "name" becomes "FIELD_NAME_name".
     */
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }
      
    public int getEntityVersion() {
        return this.entityVersion;
    }
    
    public void setEntityVersion(int version) {
    	this.entityVersion = version;
    }
    
    
    public void makeTransient() {
    }
        
    public Map getExtendedAttributes() {
        if (extendedAttributes == null){
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }
    
    /**
     * The cast is unchecked, so a wrong type parameter only fails with ClassCastException where
     * the caller assigns the result; a missing key returns null.
     */
    public<T> T getExtendedAttribute(String attrName){
        if (extendedAttributes == null){
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T) extendedAttributes.get(attrName);
    }
    
    /**
     * Returns the previous value stored under the name, or null when there was none.
     */
    public Object setExtendedAttribute(String attrName, Object value) {
        if (extendedAttributes == null){
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes.put(attrName, value);
    }
    
    
    
    /**
     * Gets the name attribute. 
     * @return Returns the name.
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Sets the name attribute value.
     * @param name The name to set.
     */
    
    public void setName(String name)
    {
        this.name = name;
    }
    
    
    /**
     * Gets the description attribute. 
     * @return Returns the description.
     */
    public String getDescription()
    {
        return description;
    }
    
    /**
     * Sets the description attribute value.
     * @param description The description to set.
     */
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    
    /**
     * Gets the lastModifiedDate attribute. 
     * @return Returns the lastModifiedDate.
     */
    public Date getLastModifiedDate()
    {
        return lastModifiedDate;
    }
    
    /**
     * Sets the lastModifiedDate attribute value.
     * @param lastModifiedDate The lastModifiedDate to set.
     */
    
    public void setLastModifiedDate(Date lastModifiedDate)
    {
    	// A date outside the Utils bounds is logged as fatal but is still stored; the checks never
    	// reject the value.
    	Date maxDate = Utils.getMaxDate();
    	if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate",maxDate});
    	Date minDate = Utils.getMinDate();
    	if (lastModifiedDate != null && lastModifiedDate.before(minDate))
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate",minDate});
        this.lastModifiedDate = lastModifiedDate;
    }
    
    
    /**
     * Gets the lastModifiedUser attribute. 
     * @return Returns the lastModifiedUser.
     */
    public String getLastModifiedUser()
    {
        return lastModifiedUser;
    }
    
    /**
     * Sets the lastModifiedUser attribute value.
     * @param lastModifiedUser The lastModifiedUser to set.
     */
    
    public void setLastModifiedUser(String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }
    
    
    /**
     * Gets the createdDate attribute. 
     * @return Returns the createdDate.
     */
    public Date getCreatedDate()
    {
        return createdDate;
    }
    
    /**
     * Sets the createdDate attribute value.
     * @param createdDate The createdDate to set.
     */
    
    public void setCreatedDate(Date createdDate)
    {
    	// Same bounds check as setLastModifiedDate: values outside the range are logged and then
    	// stored anyway.
    	Date maxDate = Utils.getMaxDate();
    	if (createdDate != null && createdDate.after(maxDate))
    		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate",maxDate});
    	Date minDate = Utils.getMinDate();
    	if (createdDate != null && createdDate.before(minDate))
    		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate",minDate});
        this.createdDate = createdDate;
    }
    
    
    /**
     * Gets the createdUser attribute. 
     * @return Returns the createdUser.
     */
    public String getCreatedUser()
    {
        return createdUser;
    }
    
    /**
     * Sets the createdUser attribute value.
     * @param createdUser The createdUser to set.
     */
    
    public void setCreatedUser(String createdUser)
    {
        this.createdUser = createdUser;
    }
    
    
    /**
     * Gets the partition attribute. 
     * @return Returns the partition.
     */
    public String getPartition()
    {
        return partition;
    }
    
    /**
     * Sets the partition attribute value.
     * @param partition The partition to set.
     */
    
    public void setPartition(String partition)
    {
        this.partition = partition;
    }
    
    
    /**
     * Gets the owner attribute. 
     * @return Returns the owner.
     */
    public String getOwner()
    {
        return owner;
    }
    
    /**
     * Sets the owner attribute value.
     * @param owner The owner to set.
     */
    
    public void setOwner(String owner)
    {
        this.owner = owner;
    }
    
    
    /**
     * Gets the permissions attribute. 
     * @return Returns the permissions.
     */
    public String getPermissions()
    {
        return permissions;
    }
    
    /**
     * Sets the permissions attribute value.
     * @param permissions The permissions to set.
     */
    
    public void setPermissions(String permissions)
    {
        this.permissions = permissions;
    }
    

    /**
     * Builds the oid once from the runtime class name and the id, so entityId 42 gives
     * "oracle.communications.platform.entity.impl.ActivityTypeDAO-42". It returns null while
     * entityId is 0, and after caching it does not change even if setEntityId is called later.
     */
    public String getOid() {
    	if (oid != null)
    		return oid;
    	if (entityId == 0)
    		return null;
    	oid = this.getClass().getName() + "-" + entityId;
    	return oid;
    }

    
    public long getEntityId() {
    	return entityId;
    }
    
    public void setEntityId(long generatedId) {
    	this.entityId = generatedId;
    }
    
    public Object getPrimaryKey() {
    	return this.entityId;
    }
    
    /**
     * Only a Long is accepted; null or any other type leaves entityId unchanged without an error.
     */
    public void setPrimaryKey(Object pk) {
    	if ((pk != null) && (pk instanceof Long))
    		entityId = ((Long)pk).longValue();
    }
    
    public String getEntityClass() {
    	return this.entityClass;
    }
    
    public void setEntityClass(String className) {
    	this.entityClass = className;
    }
    

    /**
     * Generated identities are positive, so 0 (not yet inserted) or a negative value counts as
     * invalid.
     */
    public boolean isEntityIdValid() {
    	return entityId > 0;
    }
    
    /**
     * A loaded row is no longer transient; rows read with a null discriminator get this class's
     * value.
     */
    @PostLoad
    public void postLoad() {
    	if (getEntityClass() == null) {
    		setEntityClass("ActivityTypeDAO");
    	}
    	useWrapper = true;
    	isTransient = false;
    }
    
    @PreRemove
    public  void preRemove() {
    	isTransient = false;
    }
    
    /**
     * The JPA callbacks before persist and before update clear the transient flag and refresh the
     * audit timestamps through populateTrackable.
     */
    @PrePersist
    public  void prePersist() {
    	isTransient = false;
    	populateAttributes();
    }
    @PreUpdate
    public  void preUpdate() {
    	isTransient = false;
    	populateAttributes();
    }
    
    protected void populateAttributes(){
       	populateTrackable();                		
    }
    
    
    /**
     * Starts true for objects built with new; the load, persist, update, remove, merge, build and
     * refresh callbacks clear it, and postDelete sets it again.
     */
    @Transient protected boolean isTransient = true;

    /**
     * Transient when the flag is set, or when the instance is detached with entityVersion 0, which
     * means it was never written.
     */
    public boolean isTransient() {
    	if ( isTransient )
    		return true;
    	if ( isDetached() && this.entityVersion == 0 )
    		return true;
    	else
    		return false;
    }
    
    public boolean isPersistent() {
    	if ( !isTransient() && !isDetached() )
    		return true;
    	else
    		return false;
    }
    
    /**
     * A transient object is never reported as detached; otherwise the inherited entity manager and
     * JpaEntityHelper decide.
     */
    public boolean isDetached() {
    	if (isTransient) {
    		return false;
    	}
    	EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em,this);
    }
    
    /**
     * Switched off by the EclipseLink callbacks for the span of an insert, update or delete and
     * back on afterwards.
     */
    @Transient protected boolean useWrapper = true;
	public void setUseWrapper(boolean b) { useWrapper = b; }

    public void prePersist(DescriptorEvent event) {
	    this.useWrapper = false;
	}

    /**
     * Runs as EclipseLink builds the insert row. When a user environment exists, it fills
     * createdUser and createdDate if no creator is set, and it always sets lastModifiedUser. The
     * audit values are then written through the event so that the changes made during this
     * callback reach the row being inserted; null values are not pushed.
     */
    public void aboutToInsert(DescriptorEvent event) {
    	if( getEntityClass() == null ) {
    		setEntityClass("ActivityTypeDAO");
        }
    	this.entityClass  = "ActivityTypeDAO";
     	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
     	if ( env != null ) {
			if ( createdUser == null ) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
     		setLastModifiedUser(env.getUserName());
     	}
		// Keeps an existing lastModifiedDate when the object is new or clean; otherwise it stamps
		// the current time. For example, a dirty, non-new object with an old date gets the current
		// time, and one with no date always gets the current time.
		Date newLastModifiedDate =  new Date();
		if (getLastModifiedDate() != null ) {
			if ( isNew() ) {
				newLastModifiedDate = null;
			}
			else if( ! isDirty() ) {
				newLastModifiedDate = null;
			}
		}		
		if ( newLastModifiedDate != null ) {
			setLastModifiedDate(newLastModifiedDate);
		}
		if (this.lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
		}
		if (this.createdUser != null) {
			event.updateAttributeWithObject("createdUser", this.createdUser);
		}
		if (this.createdDate != null) {
			event.updateAttributeWithObject("createdDate", this.createdDate);
		}
		if (this.lastModifiedUser != null) {
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
		}
		
     }

    public void postInsert(DescriptorEvent event) {
    	this.useWrapper = true;    		
    }

    /**
     * Same audit stamping as aboutToInsert, but the values are only set on the object and are not
     * written through the event.
     */
    public void preUpdate(DescriptorEvent event) {
     	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
     	if ( env != null ) {
			if ( createdUser == null ) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
     		setLastModifiedUser(env.getUserName());
     	}
		Date newLastModifiedDate =  new Date();
		if (getLastModifiedDate() != null ) {
			if ( isNew() ) {
				newLastModifiedDate = null;
			}
			else if( ! isDirty() ) {
				newLastModifiedDate = null;
			}
		}		
		if ( newLastModifiedDate != null ) {
			setLastModifiedDate(newLastModifiedDate);
		}
     }

    public void aboutToUpdate(DescriptorEvent event) {
		this.useWrapper = false;    		
    }
    
    public void postUpdate(DescriptorEvent event) {
    	this.useWrapper = true;    		
    }
    
    public void preDelete(DescriptorEvent event) {
		this.useWrapper = false;
    }
    
    /**
     * After a delete, the instance is marked transient again, so isTransient reports true.
     */
    public void postDelete(DescriptorEvent event) {
    	this.useWrapper = true;    		
    	this.isTransient = true;
    }
    
    public void postMerge(DescriptorEvent event) {
    	this.useWrapper = true;    		
    	this.isTransient = false; 
   }
    
    public void postBuild(DescriptorEvent event) {
    	this.useWrapper = true;    		
    	this.isTransient = false; 
   }
    
    public void postRefresh(DescriptorEvent event) {
    	this.useWrapper = true;    		
    	this.isTransient = false; 
	}
    
    /**
     * Guard against re-entry: a toString reached again while one is already running gets the short
     * form instead of recursing through the state checks and the field dump.
     */
    @Transient private boolean inToString = false;
    public String toString() {
    	if (!inToString){
    		inToString = true;
			// The five flags follow the !PTDND! label: persistent, transactional, detached, new
			// and deleted, each shown as T or F. A persistent, clean, attached object prints
			// "TFFFF" when it is neither transactional, new nor deleted.
			char p = (isPersistent())? 'T' : 'F';
			char t = (isTransactional())? 'T' : 'F';
			char d = (isDetached())? 'T' : 'F';
			char n = (isNew())? 'T' : 'F';
			char dd = (isDeleted())? 'T' : 'F';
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
			builder.append(dd);

	    	// For a deleted object only the header is printed and the field values are skipped;
	    	// the guard is reset before returning.
	    	if (isDeleted()) {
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
    		inToString = false;
    		return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    	}
    	
	}    
    
    /**
     * Appends the business fields and the creator fields; lastModifiedDate and lastModifiedUser
     * are not included.
     */
    protected String getToString(StringBuilder builder) {
			builder.append(" name=");
			builder.append(this.getName());
			builder.append(" description=");
			builder.append(this.getDescription());
			builder.append(" createdDate=");
			builder.append(this.getCreatedDate());
			builder.append(" createdUser=");
			builder.append(this.getCreatedUser());
  			builder.append(" partition=");
			builder.append(getPartition());
 			builder.append(" owner=");
			builder.append(getOwner());
 			builder.append(" permissions=");
			builder.append(getPermissions());
    	return builder.toString();
    }    

    
    /**
     * Clears all four audit fields, so the next populateTrackable or insert callback stamps them
     * again.
     */
    public void resetTrackable() {
      	createdUser = null;
    	createdDate = null;
      	lastModifiedUser = null;
    	lastModifiedDate = null;
    }
    
    /**
     * Sets createdDate only when it is missing. It then applies the same lastModifiedDate rule as
     * the EclipseLink callbacks: an existing date is kept when the object is new or clean and is
     * replaced by the current time otherwise.
     */
    protected void populateTrackable() {
          	if ( this.getCreatedDate() == null ) {  
        		setCreatedDate(new Date());
           	}
    		Date newLastModifiedDate =  new Date();
    		if (getLastModifiedDate() != null ) {
    			if ( isNew() ) {
    				newLastModifiedDate = null;
    			}
    			else if( ! isDirty() ) {
    				newLastModifiedDate = null;
    			}
    		}		
    		if ( newLastModifiedDate != null ) {
    			setLastModifiedDate(newLastModifiedDate);
    		}
    }

    
    	
}
