/*
 * Maps a criterion record through JPA and EclipseLink, keeping audit fields (created and last
 * modified user and date), a lazily built map of extended attributes that is not stored, and a
 * private-owned set of QueryAdditionalInfo children. Identity comes from an oid built from the
 * runtime class name and the database-generated entityId, and equals and hashCode both use it. The
 * JPA callbacks and the DescriptorEvent methods switch two transient flags: isTransient, which
 * drives isTransient, isDetached and isPersistent, and useWrapper, which decides whether
 * getAdditionalInfo hands out the raw set or an InvHashSet wrapper. The audit fields are filled at
 * construction, before persist and update, and again in aboutToInsert, which also writes them into
 * the insert row.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.entity.QueryAdditionalInfo;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * <b>The base class for criterion. Criterion is a JPA entity.</b>
 */
@InstantiationCopyPolicy
@Entity(name="CriterionEntity")
@Table(name="CriterionEntity")
@Customizer(PomsCustomizer.class)
@Inheritance (strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("CriterionEntityDAO")
public class CriterionEntityDAO extends PersistentImpl implements CriterionEntity {

	private static final long serialVersionUID = 1L;

 

  	/*
   	 * Cached unique identifier, derived from the class name and the entity id.
	 */
	@Transient
	protected String oid = null;
	
	// Not stored and null until one of the three extended-attribute accessors creates it.
	@Transient
	protected Map<String,Object> extendedAttributes;

   	// Assigned by a database identity column, so it stays 0 until insert; while 0, getOid returns
   	// null and isEntityIdValid returns false.
   	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
 	protected long entityId;

	// Discriminator value; postLoad fills it when it is null, and aboutToInsert always sets it to
	// "CriterionEntityDAO".
	protected String entityClass;

	// Optimistic-lock version; isTransient also treats a detached entity whose version is still 0
	// as never saved.
	@Version
	protected int entityVersion;

	/*
	 * The last modified date of this class.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition= "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	// Overwritten with the current user name in aboutToInsert and preUpdate(DescriptorEvent)
	// whenever a user environment exists.
	private String lastModifiedUser;

	/*
	 * The creation date for this class.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	// Filled only while null, so the first user recorded is kept across later saves.
	private String createdUser;
	
	// Children are joined on their CRITERIONENTITY column to this ENTITYID; @PrivateOwned makes
	// EclipseLink delete a child once it is removed from this set.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, 
			fetch=FetchType.LAZY, targetEntity=QueryAdditionalInfoDAO.class)
	@JoinColumn(name="CRITERIONENTITY", referencedColumnName="ENTITYID")
	@PrivateOwned
	private Set<QueryAdditionalInfo>  additionalInfo;
	// Cached so repeated getAdditionalInfo calls return the same wrapper; its proxy is rebound
	// when the underlying set changes.
	@Transient
	private InvHashSet<QueryAdditionalInfo> additionalInfoWrapper = null;

	/**
	 * @deprecated use isDirty(String fieldName) instead.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Same result as isDirty(fieldName), including false when the entity is detached.
		return isDirty(fieldName);
	}
	
	/**
	 * Tell whether this field is changed since last commit.
	 * @param fieldName the field name of the checked field.
	 * @return true if this field is changed with a new value but not yet committed; false if detached.
	 */
	public boolean isDirty(String fieldName){
		// A detached entity reports every field as clean without consulting change tracking.
		if (isDetached()) {
			return false;
		} else {
			// Uses the two-argument isDirty that this class inherits.
			return isDirty(this, fieldName);
	}
 }

 	// Kept for callers but has no effect.
 	@Deprecated
	public void unpopulate(String fieldName) {
 	 }

 

	/**
	 * Default Constructor
	 */
	public CriterionEntityDAO() {
		// Runs populateTrackable, so a new object starts with createdDate and lastModifiedDate
		// both set to the current time, because lastModifiedDate is still null.
		populateAttributes();
	}

	// Two instances with oids compare by oid string, so two loaded copies of row 42 of the same
	// class are equal. If either side has no oid, the inherited equals decides.
	public boolean equals(Object obj) {
		if (obj instanceof CriterionEntityDAO) {
			Persistent persistent = (Persistent) obj;
			if (getOid() == null || persistent.getOid() == null) {
				return super.equals(obj);
			}
			return getOid().toString().equals(persistent.getOid().toString());
		} else {
			return false;
		}
	}

	// Consistent with equals: both rely on the oid, and every object without one hashes to 0.
	public int hashCode() {
		if (getOid() == null) {
			return 0;
		} else {
			return getOid().hashCode();
		}
	}


	// Builds the identifier from this entity, passing null as its second argument.
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(CriterionEntityDAO obj) {
		copyTo(obj, false);
	}

	// With dirtyFieldOnly, copying stops at once if the entity is clean. Otherwise each audit
	// field is copied only when its name is in the dirty set. Example: if only lastModifiedUser is
	// dirty, only that field and the extended attributes reach obj.
	public void copyTo(CriterionEntityDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}

		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		// dirtyMap maps each dirty name to itself and serves only as a lookup by name.
		Set dirtySet = null;
		HashMap dirtyMap = new HashMap();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (Object dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Without dirtyFieldOnly every audit field is copied; with it, only the names found in
		// dirtyMap.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			// Dates are cloned so the target does not share a mutable Date; strings are immutable
			// and are shared.
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		}

		// Extended attributes are replaced whatever dirtyFieldOnly says, as a shallow copy: the
		// values themselves are shared.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copy the non FK relationships to a new object. This method will clone any date objects.
	 *
	 * @param target The target object. Usually this is a brand-new object.
	 *
	 */
 	public void copyPrimitiveTypesTo(CriterionEntity target) {
		if (target == null) {
			return;
		}
 
		// Throws ClassCastException if target is not a CriterionEntityDAO; unlike copyTo, extended
		// attributes are not copied.
		CriterionEntityDAO obj = (CriterionEntityDAO) target;
  		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
 		
		obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
 		
		obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
 		
		obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
 
 	}
 
   	// Does nothing here, so additionalInfo is not copied by this method.
   	public void copyFKRelationsTo(CriterionEntity target){
	}
 
	/*
	 *	Get entity type
	 *
	 */
	
	public  Class getEntityType() {
  	 // Returns the interface rather than the runtime class, so a subclass reports CriterionEntity
  	 // unless it overrides this.
  	 return CriterionEntity.class;
}





	// For example, "createdUser" becomes "FIELD_NAME_createdUser".
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	
	public int getEntityVersion(){
		return this.entityVersion;
	}
	
	public void setEntityVersion(int entityVersion){
		this.entityVersion = entityVersion;
	}

	/*
	 *	Does nothing here; subclasses may override.
	 */
	public void makeTransient() {
		
  	}

 // Returns the live map, so changes made through it change this entity's attributes.
 public Map getExtendedAttributes() {
	 if (this.extendedAttributes == null) {
		 this.extendedAttributes = new HashMap<String,Object>();
	 }
	 return this.extendedAttributes;
 }

 @SuppressWarnings("unchecked")
 public <T> T getExtendedAttribute(String name) {
	 if (this.extendedAttributes == null) {
		 this.extendedAttributes = new HashMap<String,Object>();
	 }
	 return (T) this.extendedAttributes.get(name);
 }

 // Returns the value previously stored under name, or null.
 public Object setExtendedAttribute(String name,Object value) {
	 if (this.extendedAttributes == null) {
		 this.extendedAttributes = new HashMap<String,Object>();
	 }
	 return this.extendedAttributes.put(name,value);
 }

	/**
	 *  The last modified date of this class.
	 *
	 */
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 *  The last modified date of this class.
	 *
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {
		// A date outside Utils' min and max range is only logged as fatal; the value is still
		// stored below.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
		}
		// The reference is kept as given, not cloned.
		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 *  The user who last modified this object.
	 *
	 */
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	/**
	 *  The user who last modified this object.
	 *
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
 	}

	/**
	 *  The creation date for this class.
	 *
	 */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 *  The creation date for this class.
	 *
	 */
	public void setCreatedDate(Date createdDate) {
		// Same bounds check as for lastModifiedDate: an out-of-range date is logged, not rejected.
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
	}

	/**
	 *  The user who created this object.
	 *
	 */
	public String getCreatedUser() {
		return createdUser;
	}

	/**
	 *  The user who created this object.
	 *
	 */
	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
 	}

  
	/**
	 * @return Return a Set of QueryAdditionalInfo.
 		*/
		@Override
	 public Set<QueryAdditionalInfo> getAdditionalInfo() {
		// A missing set becomes an InvHashSet with no backing set; because it is already an
		// InvHashSet, the wrapper branch below is skipped.
		if (additionalInfo == null) {
			additionalInfo = new InvHashSet(null, this, "additionalInfo",
				CriterionEntity.class, QueryAdditionalInfoDAO.class, null, false, true);
		}
		// When the field holds a plain set, for example one built by the persistence provider,
		// callers get the cached wrapper around it while useWrapper is on. During insert, update
		// and delete useWrapper is off and the raw set is returned.
		if (useWrapper && !(additionalInfo instanceof InvHashSet)) {
			if (additionalInfoWrapper == null) {
				additionalInfoWrapper = new InvHashSet(additionalInfo, this, "additionalInfo",
					CriterionEntity.class, QueryAdditionalInfoDAO.class, null, false, true);
			} else if (additionalInfo != additionalInfoWrapper.getProxy()) {
				additionalInfoWrapper.setProxy(additionalInfo);
			}
			return additionalInfoWrapper;
		}
		return additionalInfo;
	}

	/**
	 * Set a Set of QueryAdditionalInfo on this CriterionEntity.
	 */
		@Override
 	public void setAdditionalInfo(Set<QueryAdditionalInfo> newAdditionalInfo) {
		// Copying first keeps setAdditionalInfo(getAdditionalInfo()) from wiping its own contents:
		// the copy survives the clear below and is added back.
		Set<QueryAdditionalInfo> additionalInfo = newAdditionalInfo == null ? null
				: new HashSet<QueryAdditionalInfo>(newAdditionalInfo);
		if (this.additionalInfo == null) {
			// Makes sure the field is non-null before it is cleared.
			getAdditionalInfo();
		}
		// A null argument leaves an empty set, not a null field.
		this.additionalInfo.clear();
		if (additionalInfo != null) {
			this.additionalInfo.addAll(additionalInfo);
		} 
	}

	/**
 	* Gets the unique identifier.
 	* @return the unique identifier as a String.
  */
 public String getOid(){
	 // Once computed the oid is cached, and a later setEntityId does not change it.
	 if(oid!=null)
		return this.oid;

	 // While no id is assigned, null is returned and nothing is cached, so the oid is built on the
	 // first call after insert.
	 if(this.entityId == 0)
		 return null;

    // For example, this class with entityId 42 gives
    // "oracle.communications.platform.entity.impl.CriterionEntityDAO-42".
    this.oid = this.getClass().getName() + "-" + this.entityId;
	 return this.oid;
 } 
//Primary key getter
 public long getEntityId( ) {
	 return entityId;
	}

	/**
	* Sets the primary key.
	*/
	
 	public void setEntityId(long entityId) {
		this.entityId = entityId;
 	}

 //Get PK
 	public Object getPrimaryKey() {
		// The long is boxed into a Long.
		return entityId;
	}

	//Set PK
	public void setPrimaryKey(Object pk) {
		// Any non-Long key, such as an Integer or a String, is ignored and leaves entityId
		// unchanged.
		if(pk != null && pk instanceof Long)
			entityId = (Long)pk;
	}

	// Entity class name to be used for resolving Polymorphism
	public String getEntityClass() {
		return this.entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

       /**
         * Tells whether an entity id has been assigned.
         * @return boolean.
         */
        public boolean isEntityIdValid() {
		// Generated ids are positive, so 0 means not yet inserted.
		return entityId > 0;
	}

	@PostLoad
        	public void postLoad() {

		// Rows loaded with a null discriminator get this class's value.
		if (getEntityClass() == null) {
		setEntityClass("CriterionEntityDAO");
		}

			// A loaded entity wraps its collections and is never treated as new.
			useWrapper = true;
        	isTransient = false;
	}

        	@PreRemove
        	public void preRemove() {
			// An entity being removed is no longer new.
			isTransient = false;
        	}

        	@PrePersist
        	public void prePersist() {
			// Refreshes the audit dates before the first insert.
			isTransient = false;
                 populateAttributes();
        	}

        	@PreUpdate
        	public void preUpdate() {
			isTransient = false;
                 // Refreshes lastModifiedDate before an update if the entity is dirty.
                 populateAttributes();
        	}

	// Subclasses can override this to fill more fields; the constructor, prePersist and preUpdate
	// all call it.
	protected void populateAttributes() {
          populateTrackable();
	}

	// Starts true for objects created with new; lifecycle callbacks clear it, and postDelete sets
	// it again.
	@Transient
 protected boolean isTransient = true;

 // An entity is transient when flagged as such, or when it is detached and its version is still 0.
 public boolean isTransient(){
	 if(isTransient)
		 return true;

	 if(isDetached() && this.entityVersion == 0)
		 return true;

	 return false;
 }

 // Persistent means neither transient nor detached.
 public boolean isPersistent(){
	 if (!isTransient() && !isDetached())
		 return true;
	 return false;
 }

 public boolean isDetached(){
	// A flagged transient entity is never detached; otherwise JpaEntityHelper decides using this
	// entity's EntityManager.
	if(isTransient)
		 return false;

	 EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
	 return JpaEntityHelper.isDetached(em, this);
 }

 // Controls whether getAdditionalInfo wraps the raw set; the DescriptorEvent methods turn it off
 // before writes and back on afterwards.
 @Transient
 protected boolean useWrapper = true;
 
 public void setUseWrapper(boolean useWrapper) {
     this.useWrapper = useWrapper;
 }

	// Raw collections are used while the object is being persisted; postInsert turns the wrapper
	// back on.
	public void prePersist(DescriptorEvent event){
	  useWrapper = false;
	}

	// Whatever entityClass held before, it ends up as "CriterionEntityDAO" after the assignment
	// below.
	public void aboutToInsert(DescriptorEvent event) {

		if (getEntityClass() == null) {
		setEntityClass("CriterionEntityDAO");
		}
		this.entityClass = "CriterionEntityDAO";
	 // With no user environment the user fields are left unchanged.
	 UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	 if ( env != null ){

		 if(this.createdUser == null){
			 // Setting createdUser here also resets createdDate to the current time.
			 this.createdUser = env.getUserName();
			 setCreatedDate(new java.util.Date());
		 }

		 this.setLastModifiedUser(env.getUserName());
	 }
	  // Traced: a null lastModifiedDate becomes now; an existing one is kept if the entity is new
	  // or clean, and replaced with now if it is dirty.
	  java.util.Date newLastModifiedDate = new java.util.Date();
	 if ( this.getLastModifiedDate() != null ) {
    if(isNew()) {
		  newLastModifiedDate = null;
	 }else if(!isDirty()) {
		  newLastModifiedDate = null;
	 }
	 }
	 if(newLastModifiedDate!=null)
		 setLastModifiedDate(newLastModifiedDate);

    // Only non-null values are written into the event, so they reach the row being inserted.
    if(this.lastModifiedDate != null)
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate );

    if(this.createdUser != null)
			event.updateAttributeWithObject("createdUser", this.createdUser );

    if(this.createdDate != null)
			event.updateAttributeWithObject("createdDate", this.createdDate );

    if(this.lastModifiedUser != null)
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser );

	}
	
	public void postInsert(DescriptorEvent event) {
   useWrapper = true;
	}

	// Same audit steps as aboutToInsert, but entityClass is untouched and no values are written
	// into the event.
	public void preUpdate(DescriptorEvent event) {
	 UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	 if ( env != null ){
		 if(this.createdUser == null){
			 this.createdUser = env.getUserName();
			 setCreatedDate(new java.util.Date());
		 }

		 this.setLastModifiedUser(env.getUserName());
	 }
	  java.util.Date newLastModifiedDate = new java.util.Date();
	 if ( this.getLastModifiedDate() != null ) {
    if(isNew()) {
		  newLastModifiedDate = null;
	 }else if(!isDirty()) {
		  newLastModifiedDate = null;
	 }
	 }
	 if(newLastModifiedDate!=null)
		 setLastModifiedDate(newLastModifiedDate);

	}

	public void aboutToUpdate(DescriptorEvent event){
  
	 // Raw collections are used while the update runs; postUpdate turns the wrapper back on.
	 useWrapper = false;
	} 

	public void postUpdate(DescriptorEvent event) {
   useWrapper = true;
	}

	public void preDelete(DescriptorEvent event){
		// Raw collections are used while the delete runs.
		useWrapper = false;
	}
	
	public void postDelete(DescriptorEvent event) {
   useWrapper = true;
	 // After delete the object counts as transient again, so isDetached returns false.
	 isTransient = true;
 }

 	public void postMerge(DescriptorEvent event) {
   // A merged copy is treated as managed, with wrapping enabled.
   useWrapper = true;
	isTransient = false;
 }

	public void postBuild(DescriptorEvent event) {
        	// An object built from a row is treated as loaded, like postLoad.
        	useWrapper=true;
	isTransient = false;
	}

  	public void postRefresh(DescriptorEvent event) {
  		// A refreshed object is marked non-transient with wrapping on.
  		useWrapper=true;
		isTransient = false;
	}

    // Set while toString runs, so a nested toString call on the same object returns the short form
    // instead of recursing.
    @Transient
    private boolean inToString = false;

 /**
  * Describes the entity state; a re-entrant call gets a short form.
  */
 public String toString() {
   if(! inToString) {
     inToString = true;
     // The five flags are, in order, persistent, transactional, detached, new and deleted; for
     // example, "TTFFF" is an attached, transactional, saved object.
     char p = this.isPersistent()?'T':'F';
     char t = this.isTransactional()?'T':'F';
     char d = this.isDetached()?'T':'F';
     char n = this.isNew()?'T':'F';
     char dd = this.isDeleted()?'T':'F';

     StringBuilder builder = new StringBuilder();
     builder.append("[");
     builder.append(" ");
     builder.append(this.getClass().getSimpleName());
     builder.append(" oid=");
     builder.append(this.getOid());
     builder.append(" !PTDND!=");
     builder.append(p).append(t).append(d).append(n).append(dd);

     // Deleted entities omit the version and the subclass details.
     if ( this.isDeleted() ) {
       builder.append(" DELETED ]");
       inToString = false;
       return builder.toString();
    }
     builder.append(" entityVersion=");
     builder.append(this.getEntityVersion());
      getToString(builder);
     builder.append(" ]");
     inToString = false;
     return builder.toString();
   }
      inToString = false;
      return "[ "+ this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
    }

 // Subclasses append their own fields here; the return value is the builder's whole content so
 // far.
 protected String getToString(StringBuilder builder) {
  	 	builder.append(" createdDate=");
  	 builder.append(this.getCreatedDate());
 		 	builder.append(" createdUser=");
  	 builder.append(this.getCreatedUser());
  	 
   return builder.toString();
 }

   // Clears all four audit fields; the next populateTrackable or aboutToInsert fills them again.
   public void resetTrackable() {
     createdUser = null;
     createdDate = null;
     lastModifiedUser = null;
     lastModifiedDate = null;
   }

  protected void populateTrackable() {
    // createdDate is set only once, when it is still null.
    if (this.getCreatedDate() == null) {
      setCreatedDate(new Date());
    }

    // lastModifiedDate becomes now when it is null, or when the entity is neither new nor clean; a
    // loaded, unchanged entity keeps its existing date.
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



}
