/*
 * Holds one named user preference string and keeps its created/last-modified user and timestamp
 * stamps current. It also tracks its own lifecycle state across JPA and EclipseLink events. JPA
 * callbacks (postLoad, prePersist, preUpdate, preRemove) and the methods taking a DescriptorEvent,
 * the EclipseLink descriptor event type, update the isTransient and useWrapper flags.
 * Constructing, persisting or updating the entity runs populateTrackable to fill in the dates.
 * aboutToInsert and preUpdate(DescriptorEvent) also stamp the current user from the
 * UserEnvironment. isTransient, isDetached and isPersistent combine the flag with the entity
 * manager's view, and toString reports that state.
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
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.UserPreference;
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
 * Uses joined inheritance; the ENTITYCLASS discriminator value "UserPreferenceDAO" is the same
 * string postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "UserPreference")
@Table(name = "UserPreference")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("UserPreferenceDAO")
@NamedQueries({
		// Both queries match on the user who created the row and return the most recently modified
		// preferences first; the second also matches an exact preference name, so duplicates by
		// name come back newest first.
		@NamedQuery(name = "UserPreference.findUserPreferencesByUserid",
				query = "SELECT o                        FROM UserPreference o                        WHERE o.createdUser = :userid                        ORDER BY o.lastModifiedDate desc"),
		@NamedQuery(name = "UserPreference.findUserPreferenceByUseridAndPreferenceName",
				query = "SELECT o                        FROM UserPreference o                        WHERE o.createdUser = :userid and o.preferenceName = :preferenceName                        ORDER BY o.lastModifiedDate desc")
})
public class UserPreferenceDAO extends PersistentImpl   implements UserPreference{
 
	private static final long serialVersionUID = 1L;

	// Kept for callers of the old API; the answer is just the dirty state of the named field.
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}
 
   	// Cached business key built lazily by getOid; once set it is returned as is, even if entityId
   	// changes later.
   	@Transient
	protected String oid = null;
 
	// Not persisted; created on first access by any of the three extended-attribute methods, so it
	// is never null after one of them runs.
	@Transient
	protected Map<String,Object> extendedAttributes;

	// Database-assigned identity; it stays 0 until the row is inserted, which getOid and
	// isEntityIdValid use to detect an unsaved entity.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;

	protected String entityClass;

	@Version
	protected int entityVersion;

	// preferenceValue is mapped as a large object; the two date fields are stored as timestamps
	// with local time zone.
	private String preferenceName;	@Lob
	private String preferenceValue;	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;

  	// Starts true for new instances; the persist, update, remove, load, merge, build and refresh
  	// callbacks clear it, and postDelete sets it back.
  	@Transient
	protected boolean isTransient=true;

	// Cleared by prePersist(DescriptorEvent), aboutToUpdate and preDelete, and set again by the
	// matching post events and by postLoad, postBuild and postRefresh.
	@Transient
	protected boolean useWrapper=true;


	/**
	 * Constructor
	 */
	public UserPreferenceDAO()
	{
		// Runs populateTrackable at construction; since lastModifiedDate is still null, both dates
		// become "now" without calling isNew or isDirty.
		populateAttributes();
	}

	/**
	 * Method that compares this UserPreferenceDAO with the specified Object for equality.
	 * @param obj - the Object to be compared for equality with this UserPreferenceDAO
	 * @return true if UserPreferenceDAO is the same as the obj argument; false otherwise.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof UserPreferenceDAO)
		{
			Persistent persistent = (Persistent) obj;
			// Two instances with assigned ids compare by oid text, e.g. both with entityId 7 are
			// equal; if either has no id yet, the superclass comparison decides.
			if (this.getOid() != null && persistent.getOid() != null)
				return this.getOid().toString().equals(persistent.getOid().toString());
			else
				return super.equals(obj);
		}
		else
		{
			return false;
		}
	}

	/**
	 * Method that returns a hashCode.
	 * @return hash code for this UserPreferenceDAO
	 */
	@Override
	public int hashCode()
	{
		// Every instance without an id hashes to 0, so unsaved entities share one bucket until the
		// id is assigned.
		if (this.getOid() == null)
			return 0;
		return this.getOid().hashCode();
	}

	/**
	 * Method to create and return an Identifier object for UserPreference.
	 * @return Identifier object for UserPreference
	 */
	@Override
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}
	
 	
	public void copyTo(UserPreferenceDAO obj)
	{
		copyTo(obj, false);
	}
			
	/** 
	 * Copy the field values from one entity to another.
	 * @param obj - target object of copy.
	 * @param dirtyFieldOnly - copy only the dirty fields.
	 */
	public void copyTo(UserPreferenceDAO obj, boolean dirtyFieldOnly)
	{
 		if (obj == null) return;
 		// In dirty-only mode an entity with no changes copies nothing, including its extended
 		// attributes.
 		if ( dirtyFieldOnly && ( !isDirty() ) ) return;

		Set<String> dirtySet = null;
		// The map only mirrors the dirty set so each field test is a lookup; it stays empty when
		// copying all fields.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly == true)
		{
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute: dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}

		// Each field is copied either always or only when named in the dirty set; for example,
		// dirty set {"preferenceValue"} copies just that field here.
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("preferenceName") != null) )
		{
			obj.setPreferenceName((this.getPreferenceName() != null) ? this.getPreferenceName() : null);
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("preferenceValue") != null) )
		{
			obj.setPreferenceValue((this.getPreferenceValue() != null) ? this.getPreferenceValue() : null);
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) )
		{
			// Dates are cloned so the target never shares a mutable Date with this entity; strings
			// are shared as they are immutable.
			obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone() : null);
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) )
		{
			obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null) )
		{
			obj.setCreatedDate((this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone() : null);
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null) )
		{
			obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
		}
		// Extended attributes replace the target's whole map on every copy that gets this far,
		// dirty-only mode included.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
		
		
	}

	public void copyPrimitiveTypesTo(UserPreference target)
	{
		if(target == null)
		{
			return;
		}
		// The target is cast to this class, so the copy assumes it is a UserPreferenceDAO.
		UserPreferenceDAO obj = (UserPreferenceDAO)target;
		obj.setPreferenceName((this.getPreferenceName() != null) ? this.getPreferenceName() : null);
		obj.setPreferenceValue((this.getPreferenceValue() != null) ? this.getPreferenceValue() : null);
		obj.setLastModifiedDate((this.getLastModifiedDate() != null) ? (Date)this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser((this.getLastModifiedUser() != null) ? this.getLastModifiedUser() : null);
		obj.setCreatedDate((this.getCreatedDate() != null) ? (Date)this.getCreatedDate().clone() : null);
		obj.setCreatedUser((this.getCreatedUser() != null) ? this.getCreatedUser() : null);
 
	}
	
	public void copyFKRelationsTo(UserPreference target)
	{
	}

	/**
	 * return the governing interface that defines this persistent enitity.
	 * This is needed because sometimes subclasses are used for implementation.
	 */
	@Override
	public Class getEntityType()
	{
		return UserPreference.class;
	}

	/**
	 * 
	 * @see oracle.communications.platform.persistence.EntityPersister.isDirty(Object entity)
	 */ 
	public boolean isDirty(String fieldName)
	{
		// A detached entity reports clean for every field, whatever has been set on it.
		if (this.isDetached())
		{
			return false; // detached object can not be dirty.
		}
		return isDirty(this, fieldName);
	}

	/**
	 * 
	 * @deprecated unpopulate is not being used.
	 */
	@Deprecated
	public void unpopulate(java.lang.String fieldName)
	{
	}

	/**
	 * Method to get the specific field name for the entity.
	 * @param fieldName - The attribute reference.
	 * @return Fully qualified name for the field.
	 */
	protected String getFieldName(String fieldName)
	{
		// For example, "preferenceName" becomes "FIELD_NAME_preferenceName".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
	
	public int getEntityVersion()
	{
		return this.entityVersion;
	}

	public void setEntityVersion(int entityVersion)
	{
		 this.entityVersion = entityVersion;
	}

	public void makeTransient()
	{
		
	}

	// Returns the live map, not a copy; changes made by callers, such as copyTo's clear and
	// putAll, act directly on this entity.
	public Map getExtendedAttributes()
	{
		if (this.extendedAttributes == null)
		{
			this.extendedAttributes = new HashMap<String,Object>();
		}
		return this.extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name)
	{
		if (this.extendedAttributes == null)
		{
			this.extendedAttributes = new HashMap<String,Object>();
		}
		return (T) this.extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value)
	{
		if (this.extendedAttributes == null)
		{
			this.extendedAttributes = new HashMap<String,Object>();
		}
		// Returns the value previously stored under the name, or null if there was none.
		return this.extendedAttributes.put(name,value);
	}

	@Override
	public String getPreferenceName()
	{
		 return this.preferenceName;
	}

	@Override
	public void setPreferenceName(String preferenceName)
	{
		this.preferenceName = preferenceName;
	}

	@Override
	public String getPreferenceValue()
	{
		 return this.preferenceValue;
	}

	@Override
	public void setPreferenceValue(String preferenceValue)
	{
		this.preferenceValue = preferenceValue;
	}

	public Date getLastModifiedDate()
	{
		 return this.lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate)
	{
		// Dates outside the Utils min/max range are logged at fatal level with the field name and
		// the bound; nothing in this method blocks the assignment.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).
		fatal("poms.pastMaxDate", new Object [] {"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).
		fatal("poms.beforeMinDate", new Object [] {"lastModifiedDate", minDate});
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser()
	{
		 return this.lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate()
	{
		 return this.createdDate;
	}

	public void setCreatedDate(Date createdDate)
	{
		// Same range logging as setLastModifiedDate, tagged with the createdDate field name.
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).
		fatal("poms.pastMaxDate", new Object [] {"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).
		fatal("poms.beforeMinDate", new Object [] {"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser()
	{
		 return this.createdUser;
	}

	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}
			 
	@Override
	public String getOid()
	{
		if (oid != null)
			return oid;
			
		// With no id yet there is no key, and nothing is cached, so a later call after insert can
		// still build one.
		if (entityId == 0)
			return null;
		
		// Create a default Business Key
		oid = this.getClass().getName() + "-" + entityId;
		return oid;

	}

	@Override
	public long getEntityId()
	{
		return this.entityId;
	}

	public void setEntityId(long entityId)
	{
		this.entityId = entityId;
	}

	public Object getPrimaryKey()
	{
		return this.entityId;
	}

	public void setPrimaryKey(Object pk)
	{
		// Only a Long is accepted; an Integer 5 or null leaves entityId unchanged.
		if ((pk!= null ) && (pk instanceof Long))
			this.entityId = (Long) pk;
	}

	public String getEntityClass()
	{
		return this.entityClass;
	}

	public void setEntityClass(String entityClass)
	{
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid()
	{
		// An unsaved entity still has the default 0, so this is false until the database assigns
		// an id.
		return (this.entityId > 0);
	}

	@PostLoad
	public void postLoad()
	{
		// Rows loaded without a discriminator value get this class's name so getEntityClass is
		// never null after load.
		if(this.getEntityClass() == null)
			this.setEntityClass("UserPreferenceDAO");
		this.useWrapper = true;
		this.isTransient=false;
	}

	@PreRemove
	public void preRemove()
	{
		this.isTransient=false;
	}

	@PrePersist
	public void prePersist()
	{
		this.isTransient=false;
		// Re-stamps the dates just before the entity is first written.
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate()
	{
		this.isTransient=false;
		populateAttributes();
	}

	protected void populateAttributes()
	{
		populateTrackable();
	}

	@Override
	public boolean isTransient()
	{
		// New instances are transient by flag; otherwise a detached copy that was never versioned,
		// with entityVersion 0, also counts as transient.
		if(isTransient)
			return true;
			
		if(this.isDetached() && this.entityVersion == 0)
			return true;
			
		return false;
}

	@Override
	public boolean isPersistent()
	{
		// Persistent means neither transient nor detached; isTransient runs first and returns
		// early for new instances.
		if((!isTransient()) && (!this.isDetached()))
		return true;
		return false;
	}

	public boolean isDetached()
	{
		// A flagged-transient entity is never reported as detached, which also keeps isTransient
		// from looping back through this method.
		if(isTransient == true)
			return false;
			
		// Otherwise the entity manager held by the base class decides detachment through
		// JpaEntityHelper.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper=useWrapper;
	}

    // Overload taking the EclipseLink event; unlike the JPA prePersist() it only clears useWrapper
    // and does not stamp dates.
    public void prePersist(DescriptorEvent event)
    {
        this.useWrapper=false;
 
    }

	 public void aboutToInsert(DescriptorEvent event)
	 {
		// entityClass is set to this class's name regardless, so the inserted discriminator always
		// matches this class.
		if(this.getEntityClass() == null)
			this.setEntityClass("UserPreferenceDAO");
				
		this.entityClass = "UserPreferenceDAO";
 
  
		UserEnvironment env;
		// When a user environment exists, the first write without a creator records that user and
		// resets createdDate to now; the last-modified user is overwritten each time.
		env = UserEnvironmentFactory.getUserEnvironment();

		if (env != null)
		{
			if (this.createdUser == null)
			{
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		java.util.Date newLastModifiedDate = new java.util.Date();
		// lastModifiedDate becomes now when it is unset, or when the entity is neither new nor
		// clean; a new entity with a date already set keeps it.
		if (this.getLastModifiedDate() != null)
		{
			if (this.isNew())
				newLastModifiedDate = null;
			else if (!this.isDirty())
				newLastModifiedDate = null;
		}

		if (newLastModifiedDate != null)
		{
			// Set LastModificationDate into Object
			setLastModifiedDate(newLastModifiedDate);
		}

		// Pushes the stamped values into the event so they reach the row being inserted, not only
		// this object; null values are left alone.
		if (this.lastModifiedDate != null)
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);

		if (this.createdUser != null)
			event.updateAttributeWithObject("createdUser", this.createdUser);

		if (this.createdDate != null)
			event.updateAttributeWithObject("createdDate", this.createdDate);

		if (this.lastModifiedUser != null)
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);


	 }

	 public void postInsert(DescriptorEvent event)
	 {
		 this.useWrapper=true;
	 }

	 public void preUpdate(DescriptorEvent event)
	 {

		UserEnvironment env;
		env = UserEnvironmentFactory.getUserEnvironment();

		// Applies the same user and date stamping as aboutToInsert before an update.
		if (env != null)
		{
			if (this.createdUser == null)
			{
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		java.util.Date newLastModifiedDate = new java.util.Date();
		if (this.getLastModifiedDate() != null)
		{
			if (this.isNew())
				newLastModifiedDate = null;
			else if (!this.isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
		{
			// Set LastModificationDate into Object
			setLastModifiedDate(newLastModifiedDate);
		}

	 }

	 public void aboutToUpdate(DescriptorEvent event)
	 {

		this.useWrapper=false;

	 }

	 public void postUpdate(DescriptorEvent event)
	 {
		 this.useWrapper=true;
	 }

	 public void preDelete(DescriptorEvent event)
	 {
		this.useWrapper=false;
	 }

	 public void postDelete(DescriptorEvent event)
	 {
		// After a delete the entity counts as transient again, so isTransient is true and
		// isPersistent false.
		this.useWrapper=true;
		this.isTransient=true;
	 }

	 public void postMerge(DescriptorEvent event)
	 {
		 this.useWrapper=true;
		 this.isTransient=false;
	 }

	 public void postBuild(DescriptorEvent event)
	 {
		this.useWrapper=true;
		this.isTransient=false;
	 }

	 public void postRefresh(DescriptorEvent event)
	 { 	   
	 	this.useWrapper=true;
	 	this.isTransient=false;
	 	
 
	 }

	@Transient
    private boolean inToString=false;

	@Override
	public String toString()
	{
		// Guards against re-entry: if a call below leads back into toString, the short form
		// without state flags is returned instead of recursing.
		if(inToString==false)
		{
		inToString=true;
		// The five letters after "!PTDND!" read persistent, transactional, detached, new, deleted;
		// for example "TFFFF" is a persistent entity outside a transaction that is neither
		// detached, new nor deleted.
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
		builder.append(this.getOid());
		builder.append(" !PTDND!=");
		builder.append(p);
		builder.append(t);
		builder.append(d);
		builder.append(n);
		builder.append(dd);


		// Deleted entities stop after the flags; the flag is reset before each return so later
		// calls print fully.
		if (this.isDeleted()) {
			builder.append(" DELETED ]");
			inToString=false;
			return builder.toString();
		}
		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());
		
		getToString(builder);
		
		builder.append(" ]");
		inToString=false;
		
		return builder.toString();
		}
		// Reached only on re-entry; the reset here also lets the outer call's later calls start
		// clean.
		inToString=false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		
	}

	// Appends only name, value, creator and creation date; last-modified fields are left out.
	// Returns the builder's text, though toString uses the builder directly.
	protected String getToString(StringBuilder builder)
	{
		builder.append(" preferenceName=");
		builder.append(this.getPreferenceName());
		builder.append(" preferenceValue=");
		builder.append(this.getPreferenceValue());
		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());
		
		return builder.toString();
	}
	
	// Clears all four audit fields so the next populateTrackable or insert stamping fills them
	// afresh.
	public void resetTrackable()
	{
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}
	
	protected void populateTrackable()
	{
		// createdDate is filled only when missing, so an existing creation time survives every
		// update.
		if (this.getCreatedDate() == null)
		{
			setCreatedDate(new Date());
		}
		java.util.Date newLastModifiedDate = new java.util.Date();
			// An existing lastModifiedDate is kept for new or unchanged entities and replaced with
			// now otherwise; a null one is always set to now.
			if (this.getLastModifiedDate() != null)
			{
				if (this.isNew())
				{
					newLastModifiedDate = null;
				}
				else if (!this.isDirty())
				{
					newLastModifiedDate = null;
				}
			}

			if (newLastModifiedDate != null)
			{
			// Set LastModificationDate into Object
			setLastModifiedDate(newLastModifiedDate);
			}
	}

}
