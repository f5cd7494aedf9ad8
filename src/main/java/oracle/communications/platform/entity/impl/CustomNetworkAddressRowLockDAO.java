/*
 * Maps a row-lock record to a JPA table, one row per locked entity id, holding audit fields
 * (created and modified user and date) and a start/end validity window. JPA lifecycle callbacks
 * and EclipseLink descriptor events keep the transient flag and the useWrapper flag in step, and
 * fill in defaults before writes: end date set to the maximum date, users taken from the current
 * user environment, and timestamps. The validity window is also offered as a cached TimePeriod,
 * rebuilt when the stored dates no longer match it; assigning a TimePeriod writes its dates back
 * through synchronizeDates. copyTo and copyPrimitiveTypesTo copy values into another instance,
 * cloning each Date so the two objects never share one.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;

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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CustomNetworkAddressRowLock;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**
 * Joined inheritance, with the subtype named in the ENTITYCLASS column; this class's value is the
 * same string that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="CustomNetworkAddressRowLock")
@Table(name="CustomNetworkAddressRowLock")
@Customizer(PomsCustomizer.class) 
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255) 
@EntityListeners({oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value="CustomNetworkAddressRowLockDAO")

public class CustomNetworkAddressRowLockDAO  extends PersistentImpl implements CustomNetworkAddressRowLock {
   	private static final long serialVersionUID = 1L;

	// Not stored; getOid builds it lazily from the class name and entityId and then keeps it.
	@Transient
	protected String oid = null;

	// Not stored and created lazily by the accessors below, so it may be null until first used.
	@Transient
	protected Map<String, Object> extendedAttributes;

	
	// Assigned by the database on insert; it stays 0 until then, which getOid and isEntityIdValid
	// both treat as no id.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="RowLockEntitySeqGen")
	protected long entityId;
	

	protected String entityClass;
	
	// Optimistic-lock counter; isTransient treats a detached object whose version is still 0 as
	// never stored.
	@Version
	protected int entityVersion;

	
	// Unique, so a second row for the same locked entity id is rejected by the database.
	@Column(unique=true)
	private long lockedEntityId;
 

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;
 

	
	private String lastModifiedUser;
	
 

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;
 

	
	private String createdUser;
	
 

	// Defaults to the time the object is constructed.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date startDate = new java.util.Date();
 

	// A null end date is replaced with Utils.getMaxDate() by populateTimeBound and the
	// insert/update events, so a stored open-ended row carries the maximum date.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date endDate;
 
	 

	// Cache filled by getValidFor; it is not stored.
	@Transient
	private TimePeriod validFor;





   /**
    * Returns isDirty status of field.
    * 
    * @deprecated use the isDirty(String).
    * @param fieldName Attribute Field Name
    * @return true when dirty, false when not dirty
    */
   @Deprecated
   public boolean isPopulated (String fieldName) {
      return isDirty(fieldName);
   }

   /**
    * Returns whether the given attribute is dirty.
    * @param fieldName  Attribute to check
    * @return true when dirty, false when not dirty or detached
*/
   public boolean isDirty(String fieldName) {
      // Detached objects report clean without consulting change tracking; the two-argument isDirty
      // is inherited.
      if (isDetached()) return false;
      return isDirty(this, fieldName);
   }

   /**
    * Does nothing.
    * @deprecated No longer used.
    * @param fieldName  Attribute to check
    */
   @Deprecated
   public void unpopulate(String fieldName) {
   }
	
   // True for a newly built object; load, persist, merge, build and refresh callbacks clear it,
   // and postDelete sets it again.
   @Transient
   protected boolean isTransient = true;

   // Cleared during the insert, update and delete descriptor events and set again after each one.
   @Transient
   protected boolean useWrapper = true;
   
   public CustomNetworkAddressRowLockDAO () {
		// On a fresh object this sets endDate to the maximum date, and createdDate and
		// lastModifiedDate to now, because lastModifiedDate is still null.
		populateAttributes();
	}
	
	/*
	 * Compares by oid when both objects have one.
	 */
	@Override
	public boolean equals(Object obj) {
        // Also rejects null, so the cast below cannot fail.
        if (!(obj instanceof CustomNetworkAddressRowLockDAO)) {
            return false;
        }
        oracle.communications.platform.persistence.Persistent persistent = (oracle.communications.platform.persistence.Persistent)obj;
		// Unsaved objects (entityId 0) have no oid, so equality falls back to the superclass.
		if((getOid() == null) || (persistent.getOid() == null))
          return super.equals(obj);
      // Two copies loaded from the row with entityId 42 both have an oid ending in "-42" and so
      // compare equal.
      return getOid().toString().equals(persistent.getOid().toString());
   }

  	/*
	 * Hashes by oid, consistent with equals().
	 */
	@Override
	public int hashCode() {
		// Every object without an oid hashes to 0.
		if (getOid() == null) 
			return 0;
		return getOid().hashCode();
   }
    
    public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
    }

	@Override
	public Object clone() {
		// Built through the constructor, so defaults run first; copyTo then overwrites them, but
		// it does not copy entityId, entityVersion or entityClass, so the clone has no id.
		CustomNetworkAddressRowLockDAO obj = new CustomNetworkAddressRowLockDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(CustomNetworkAddressRowLockDAO obj) {
		copyTo(obj, false);
	}

	public void copyTo(CustomNetworkAddressRowLockDAO obj, boolean dirtyFieldOnly) {
		
		if (obj == null) return;
		// In dirty-only mode a clean source copies nothing at all, not even validFor or extended
		// attributes.
		if (dirtyFieldOnly && !isDirty()) return;
		
		java.util.Set<String> dirtySet = null;
		// Used only as a set of the dirty attribute names.
		java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
		if (dirtyFieldOnly) {

	       	dirtySet = getDirtyAttributeNames(this);
       		for (String s : dirtySet) {
	       		dirtyMap.put(s, s);
	       	}
		}
		
		// Copied in both modes. getValidFor builds a TimePeriod when needed, and setValidFor on
		// the target runs synchronizeDates. So even when only lockedEntityId is dirty, the target
		// still takes the source's start and end dates.
		obj.setValidFor(getValidFor() != null ?  (TimePeriod)getValidFor().clone(): (TimePeriod)null); 


		// Each field is copied when copying everything, or when its name is in the dirty set;
		// Dates are cloned and Strings are shared because they are immutable.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null)) {
			
			obj.setLockedEntityId(getLockedEntityId());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(getLastModifiedDate() != null ?  (java.util.Date)getLastModifiedDate().clone() : (java.util.Date)null); 
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : (String)null); 
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(getCreatedDate() != null ?  (java.util.Date)getCreatedDate().clone() : (java.util.Date)null); 
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : (String)null); 
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			obj.setStartDate(getStartDate() != null ?  (java.util.Date)getStartDate().clone() : (java.util.Date)null); 
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(getEndDate() != null ?  (java.util.Date)getEndDate().clone() : (java.util.Date)null); 
		}
		
 		// The target's extended attributes are replaced outright; the map values themselves are
 		// shared, not copied.
 		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(CustomNetworkAddressRowLock target) {
		if (target == null) return;

		// The target must be this class or a subclass, or a ClassCastException is thrown; all
		// columns are copied whatever their dirty state, but validFor and extended attributes are
		// left alone.
		CustomNetworkAddressRowLockDAO obj = (CustomNetworkAddressRowLockDAO)target;
		

			obj.setLockedEntityId(getLockedEntityId());
			obj.setLastModifiedDate(getLastModifiedDate() != null ?  (java.util.Date)getLastModifiedDate().clone() : (java.util.Date)null); 
			obj.setLastModifiedUser(getLastModifiedUser() != null ? (String)getLastModifiedUser() : (String)null); 
			obj.setCreatedDate(getCreatedDate() != null ?  (java.util.Date)getCreatedDate().clone() : (java.util.Date)null); 
			obj.setCreatedUser(getCreatedUser() != null ? (String)getCreatedUser() : (String)null); 
			obj.setStartDate(getStartDate() != null ?  (java.util.Date)getStartDate().clone() : (java.util.Date)null); 
			obj.setEndDate(getEndDate() != null ?  (java.util.Date)getEndDate().clone() : (java.util.Date)null); 
	}

	// The entity has no relation fields, so there is nothing to copy.
	public void copyFKRelationsTo(CustomNetworkAddressRowLock target) {
	}

	public Class getEntityType() {
		return CustomNetworkAddressRowLock.class;
	}
	
	protected String getFieldName(String fieldName) {
		// For example, "lockedEntityId" gives "FIELD_NAME_lockedEntityId".
		StringBuilder sb = new StringBuilder ("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return this.entityVersion;		
	}

	public void setEntityVersion(int entityVersion) {		
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
		}

    // Returns the live map, so a caller's changes alter this object directly.
    public Map getExtendedAttributes() {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return this.extendedAttributes;
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        return (T) this.extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value) {
        if (this.extendedAttributes == null) {
            this.extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the previous value for the name, or null if there was none.
        return this.extendedAttributes.put(name, value);
    }
		

 


			public long getLockedEntityId(){
		    return this.lockedEntityId;
		}
			public void setLockedEntityId(long lockedEntityId){
			this.lockedEntityId = lockedEntityId;
		}
				public java.util.Date getLastModifiedDate() {
	    		return this.lastModifiedDate;
	    	}

		// Values outside Utils' minimum and maximum dates are only logged at fatal level with the
		// field name; the value is still stored, and null skips both checks. The other date
		// setters follow the same rule.
		public void setLastModifiedDate(java.util.Date lastModifiedDate){

			java.util.Date maxDate = Utils.getMaxDate();
			if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate}); 
			}


				java.util.Date minDate = Utils.getMinDate();
				if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
					LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate}); 
				}
    	this.lastModifiedDate = lastModifiedDate;		
		}
			public String getLastModifiedUser() {
	    		return this.lastModifiedUser;
	    	}

		public void setLastModifiedUser(String lastModifiedUser){

			this.lastModifiedUser = lastModifiedUser;		
		}
				public java.util.Date getCreatedDate() {
	    		return this.createdDate;
	    	}

		public void setCreatedDate(java.util.Date createdDate){

			java.util.Date maxDate = Utils.getMaxDate();
			if (createdDate != null && createdDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate}); 
			}


				java.util.Date minDate = Utils.getMinDate();
				if (createdDate != null && createdDate.before(minDate)) {
					LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate}); 
				}
    	this.createdDate = createdDate;		
		}
			public String getCreatedUser() {
	    		return this.createdUser;
	    	}

		public void setCreatedUser(String createdUser){

			this.createdUser = createdUser;		
		}
				public java.util.Date getStartDate() {
	    		return this.startDate;
	    	}

		// startDate may be set to null, for example by synchronizeDates when validFor has no
		// start.
		public void setStartDate(java.util.Date startDate){

			java.util.Date maxDate = Utils.getMaxDate();
			if (startDate != null && startDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate}); 
			}


				java.util.Date minDate = Utils.getMinDate();
				if (startDate != null && startDate.before(minDate)) {
					LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate}); 
				}
    	this.startDate = startDate;		
		}
			public java.util.Date getEndDate() {
	    		return this.endDate;
	    	}

		public void setEndDate(java.util.Date endDate){

			java.util.Date maxDate = Utils.getMaxDate();
			if (endDate != null && endDate.after(maxDate)) {
				LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate}); 
			}


				java.util.Date minDate = Utils.getMinDate();
				if (endDate != null && endDate.before(minDate)) {
					LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate}); 
				}
    	this.endDate = endDate;		
		}
	

	public String getOid(){
		// Once built, the oid is kept, so a later setEntityId does not change it.
		if (oid != null) return oid;
		if (entityId == 0) return null;
		// Uses the runtime class name, so a subclass gets its own prefix; for example, entityId 42
		// gives the class name followed by "-42".
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}

	public long getEntityId() {
		return this.entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return Long.valueOf(entityId);
	}

	public void setPrimaryKey(Object pk){
		// A null or non-Long key is silently ignored.
		if (pk != null && pk instanceof Long) {
			this.entityId = ((Long)pk).longValue();
		}
	}

	public String getEntityClass() {
		return entityClass;		
	}
	
	public void setEntityClass(String entityClass) {
		
		this.entityClass = entityClass;
	}
	
	public boolean isEntityIdValid(){
		return (this.entityId > 0);
	}

	/**
	 * This Method initializes the persistent object to indicate that 
	 * this object exists in the database.
	 */
	@javax.persistence.PostLoad
	public void postLoad() {	
		// Rows loaded without a class name get this class's name, and the object is marked as
		// loaded.
		if (getEntityClass() == null) {
			this.setEntityClass("CustomNetworkAddressRowLockDAO");
		}
		this.useWrapper = true;
		this.isTransient = false;		
	}
	
	@javax.persistence.PreRemove
	public void preRemove() {		
		this.isTransient = false;		
	}

	@javax.persistence.PrePersist

	public void prePersist() {
		// Marks the object as stored and fills the end date and audit dates before the insert.
		this.isTransient = false;
		populateAttributes();
	}

	@javax.persistence.PreUpdate

	public void preUpdate() {
		this.isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
				// Time bounds first, then audit fields.
				populateTimeBound();
		populateTrackable();
		 
	}

	public boolean isTransient(){
		if(this.isTransient)return(true);
		// A detached object that was never versioned is still treated as unsaved.
		if(this.isDetached() && this.entityVersion == 0)return(true);
		return(false);
	}
	
	public boolean isPersistent() {
		if (isTransient()) {
			return false;
		} else {
			if(this.isDetached()) {
				return false;
			}
			return(true);
		}
	}

	public boolean isDetached(){
		// Transient objects never report detached; otherwise the check uses this object's
		// EntityManager.
		if(isTransient) return(false);
		EntityManager em = this.getPersistenceManager();
		return(JpaEntityHelper.isDetached(em, this));
	}

	public void setUseWrapper(boolean b) {
		this.useWrapper = b;
	}

		
    // EclipseLink descriptor-event overloads, told apart from the JPA callbacks of the same name
    // by their parameter.
    public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	    useWrapper = false;
    }

    public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		if (getEntityClass() == null) {
			this.setEntityClass  ("CustomNetworkAddressRowLockDAO");
		}
		entityClass = "CustomNetworkAddressRowLockDAO";
	// Changing the field is not enough at this stage, so the max end date is also put into the
	// event to reach the row being written.
	if (this.getEndDate() == null) {
		java.util.Date md = oracle.communications.inventory.api.util.Utils.getMaxDate();
    	this.setEndDate(md);
    	event.updateAttributeWithObject("endDate", endDate);
    }
				// With no user environment the user fields are left untouched. createdUser is set
				// only once, and at that moment createdDate is reset to now; lastModifiedUser
				// always becomes the current user.
				UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			String UserName = env.getUserName();
			
				if (this.createdUser == null) {
			    	this.createdUser = env.getUserName();
					this.setCreatedDate(new java.util.Date());
				}
				this.setLastModifiedUser(UserName);
		}
    	// lastModifiedDate becomes now when it is null; when it is already set, it is kept for new
    	// or clean objects and refreshed only for dirty objects that are not new. An object built
    	// by the constructor therefore keeps its construction time at insert.
    	java.util.Date d = null;
		d = new java.util.Date();
			if (this.getLastModifiedDate() != null) {
			if (this.isNew()){
				d = null;
			}else{
				if(!this.isDirty())d = null;
			}
		}
		if(d != null)this.setLastModifiedDate(d);

    	// Only non-null audit values are pushed into the event's row.
    	if (lastModifiedDate != null)	event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate); 	
		if (createdUser != null)	event.updateAttributeWithObject("createdUser", createdUser); 	
		if (createdDate != null)	event.updateAttributeWithObject("createdDate", createdDate); 	
		if (lastModifiedUser != null)	event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser); 	
    
    }

    public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	    useWrapper = true;
    }

    // Applies the same defaults as aboutToInsert, but only to the fields; nothing is pushed into
    // the event.
    public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    	java.util.Date d = null;
    	if (this.getEndDate() == null) {
			java.util.Date md = oracle.communications.inventory.api.util.Utils.getMaxDate();
    		this.setEndDate(md);
    	}
				UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			String UserName = env.getUserName();
			
				if (this.createdUser == null) {
			    	this.createdUser = env.getUserName();
					this.setCreatedDate(new java.util.Date());
				}
				this.setLastModifiedUser(UserName);
		}
		d = new java.util.Date();
			if (this.getLastModifiedDate() != null) {
			if (this.isNew()){
				d = null;
			}else{
				if(!this.isDirty())d = null;
			}
		}
		if(d != null)this.setLastModifiedDate(d);

    }

    public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	    useWrapper = false;  
    }

    public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	    useWrapper = true;   
    }

    public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	    useWrapper = false;   
    }

    public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper = true;    
	    // After the delete, the object counts as unsaved again, so isPersistent returns false.
	    this.isTransient=true;
		    }

	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// Merge, build and refresh all yield an in-memory copy of a stored row, so each one marks
		// it as not transient.
		useWrapper = true;		    
	    this.isTransient = false;
	}

    public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
	    useWrapper=true;	    
	    this.isTransient = false;
	}

	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		useWrapper=true;	    
	    this.isTransient = false;
	}

	// Guards against recursive toString() calls.
	@javax.persistence.Transient
	private boolean inToString = false;

	public String toString() {
		// The flag protects against toString calls that lead back here
		// and would otherwise loop forever. It is set on entry and cleared
		// on exit. This implementation is not thread safe.
		if(!inToString) {
		    inToString = true;
		    // The flags are written in order: persistent, transactional, detached, new, deleted,
		    // each as T or F after "!PTDND!=".
		    char p  = isPersistent() ? 'T' : 'F';
		    char t  = isTransactional() ?  'T' : 'F';
		    char d  = isDetached() ?  'T' : 'F';
		    char n  = isNew() ?  'T' : 'F';
		    char dd = isDeleted() ?  'T' : 'F';

		    StringBuilder builder = new StringBuilder ();
		    builder.append("[");
		    builder.append(" ");
			builder.append(this.getClass().getSimpleName());
		    builder.append(" oid=");
		    builder.append(this.getOid());
			builder.append(" ");
			builder.append("!PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// For a deleted object the text ends after the flags, without the version or field
			// values.
			if (this.isDeleted())
			{
				builder.append(" DELETED ]");
				inToString = false;
				return(builder.toString());
			}		
		    builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());

		    // Appends the field values to builder; the returned string is not used here. The
		    // last-modified fields are not included.
		    getToString(builder);

			builder.append(" ]");
			inToString = false;

			return builder.toString();
		}
	    // A call made while toString is already running gets the short form with only the class
	    // name and oid.
	    inToString = false;
		return(new StringBuilder().append("[ ")
		.append(this.getClass().getSimpleName())
		.append(" oid=").append(this.getOid()).append(" ]").toString());
	}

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


   		return(builder.toString());
	
	}

   	// Never returns null; a TimePeriod is built even when both dates are null.
   	public TimePeriod getValidFor(){
   		if (this.validFor == null || !this.validFor.hasDates(getStartDate(), getEndDate())) {
   			// Built from the current dates and cached, and built again when they have changed.
   			// The listener is set again on every call.
   			this.validFor = new TimePeriod (getStartDate(), getEndDate(), this);
   		} else {
			validFor.setListener(this); 		
   		}
   		return this.validFor;
   	}
   	
   	// Passing null makes synchronizeDates clear startDate and reset endDate to the maximum date.
   	public void setValidFor(TimePeriod validFor){
   		this.validFor = validFor;
		if (validFor != null)
			validFor.setListener(this); 		
   		this.synchronizeDates();
		return;
   	}
   	
	// Copies validFor's dates into the stored fields, storing an open end as the maximum date. For
	// example, a start S with a null end sets startDate to S and endDate to the maximum date; a
	// null endDate stays null here, and populateTimeBound fills it later.
	private void synchronizeDates() {
		java.util.Date maxDate = Utils.getMaxDate();
		
		if (this.validFor == null) {
			if (this.getStartDate() != null)
				this.setStartDate(null);
			if (this.getEndDate() != null && !(getEndDate().equals(maxDate)))
				this.setEndDate(maxDate);
		} else {
  			java.util.Date vfsd = this.validFor.getStartDate();
  			java.util.Date vfed = this.validFor.getEndDate();

			if (vfsd == null) {
				if (this.getStartDate() != null)
					this.setStartDate(null);
			} else {
				// Setters run only when the value differs, so unchanged dates skip the range
				// logging.
				if(!vfsd.equals(this.getStartDate()))
					this.setStartDate(vfsd);
			}

			if (vfed == null) { // Logical Maximum represented by null value
				if (((this.getEndDate() != null) && !(this.getEndDate().equals(maxDate))))
					this.setEndDate(maxDate);
			} else {
				if(!vfed.equals(this.getEndDate()))
					this.setEndDate(vfed);
			}
		}
	
	}
	

	    	// Called by populateAttributes from the constructor and from the JPA prePersist and
	    	// preUpdate callbacks.
	    	protected void populateTimeBound(){
			   if (getEndDate() == null) {
				   this.setEndDate(Utils.getMaxDate());
		       }
	    	}
	    
		public void resetTrackable() {
			// Fields are cleared directly, bypassing the setters; the next populateTrackable or
			// aboutToInsert fills them again.
			this.createdUser = null;
			this.createdDate = null;
			this.lastModifiedUser = null;
			this.lastModifiedDate = null;
		}
		
    	// Same lastModifiedDate rule as the descriptor events, but it never touches the user
    	// fields.
    	protected void populateTrackable(){
			if (this.getCreatedDate() == null) {
			    this.setCreatedDate(new java.util.Date());
			}
			java.util.Date d = null;
			d = new java.util.Date();
			if (this.getLastModifiedDate() != null) {
			 	if (this.isNew()){
			 		d = null;
			 	}else{
			 		 if(!this.isDirty())d = null;
			 	}
			}
			if(d != null)this.setLastModifiedDate(d);
	 	}



}
