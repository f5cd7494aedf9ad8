/*
 * JPA entity for a sequence specification: a named range of long values with a minimum, maximum
 * and step, a start/end validity window and creation and modification audit fields. Defaults are
 * filled in at several points. The constructor and the JPA persist and update callbacks call
 * populateAttributes, which sets a max end date and the audit dates. The EclipseLink descriptor
 * event methods then take user names from the current UserEnvironment, and aboutToInsert also
 * writes the audit values into the row being inserted. Two transient flags, isTransient and
 * useWrapper, are flipped by these callbacks, and isTransient, isPersistent and isDetached read
 * the state back. startDate and endDate are kept in step with a transient TimePeriod, and identity
 * and equality rest on an oid built from the class name and entityId.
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
import oracle.communications.inventory.api.entity.SequenceSpecification;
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

@InstantiationCopyPolicy
@Entity(name = "SequenceSpecification")
@Table(name = "SequenceSpecification")
 @Customizer(value=PomsCustomizer.class)@Inheritance(strategy = InheritanceType.JOINED) 
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)@DiscriminatorValue("SequenceSpecificationDAO")
public class SequenceSpecificationDAO  extends PersistentImpl implements SequenceSpecification{
 private static final long serialVersionUID = 1L;
 @Transient
 protected String oid = null;
 @Transient
 protected Map<String, Object> extendedAttributes;
 /**
  * 0 means no id has been assigned yet: getOid returns null and isEntityIdValid returns false
  * until the database supplies a value.
  */
 @Id 
 @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen") 
 protected long entityId;
 
 /**
  * Discriminator value; postLoad and aboutToInsert set it to "SequenceSpecificationDAO".
  */
 protected String entityClass;
 
 /**
  * Optimistic-lock counter; isTransient also treats a detached instance whose version is still 0
  * as never stored.
  */
 @Version
 protected int entityVersion;
 private String name;
 private String description;
 private long minValue;
 private long maxValue;
 /**
  * A new specification steps by 1 unless a caller sets another increment.
  */
 private long incrementValue = 1;
 @Temporal(TemporalType.TIMESTAMP)	
 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 private Date startDate = new Date();
 @Temporal(TemporalType.TIMESTAMP)	
 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 private Date endDate;
 @Temporal(TemporalType.TIMESTAMP)	
 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 private Date lastModifiedDate;
 private String lastModifiedUser;
 @Temporal(TemporalType.TIMESTAMP)	
 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
 private Date createdDate;
 private String createdUser;
 
 @Transient
 private TimePeriod validFor;
 
 @Transient
 protected boolean isTransient = true;
 
 /**
  * The EclipseLink descriptor callbacks set it to false before insert, update and delete and back
  * to true afterwards.
  */
 @Transient
 protected boolean useWrapper = true;

 @Deprecated
 public boolean isPopulated(String fieldName){
 	// Delegates to isDirty, so a populated field here means a changed field.
 	return isDirty(fieldName);
 }
 
 public boolean isDirty(String fieldName){
	 // A detached instance reports no dirty fields; otherwise the check goes to the inherited
	 // two-argument isDirty.
	 if (isDetached()){
		 return false;
	 }
 	return isDirty(this, fieldName);
 }
 
 /**
 * @deprecated Instead use the class level @Customizer(PomsCustomizer.class) to
 *             handle attribute updates.
 */
 @Deprecated
 public void unpopulate(String fieldName){
 	// Do nothing.
}

 public SequenceSpecificationDAO()
 {
  super();
  // Runs the defaults here so that a fresh instance already has an end date of Utils.getMaxDate()
  // and a created and last-modified date of now.
  populateAttributes();
 }

 public boolean equals(Object obj) {
    if ((obj instanceof SequenceSpecificationDAO)) {
       Persistent persistent = (Persistent)obj;
       // If either side has no oid yet, for example because it was never saved, the inherited
       // equals decides.
       if ((getOid() == null) || (persistent.getOid() == null)) {
          return super.equals(obj);
       }
       // Compares oid strings, so two instances loaded separately for the same row are equal; the
       // class name inside the oid keeps a subclass row with the same id distinct.
       return getOid().toString().equals(persistent.getOid().toString());
   } else {
      return false;
    }
 }

 public int hashCode() {
    // Every instance without an oid hashes to 0; otherwise the hash is that of the oid string that
    // equals compares.
    if (getOid() == null) {
        return 0;
     } else {
        return getOid().hashCode();
     }
 }

 /**
  * "name" is the business key that makeIdentifier hands to BusinessIdentifierImpl.
  */
 private static final String[] keyFieldNames = {"name"};;
  public  Identifier makeIdentifier() {
     return new BusinessIdentifierImpl(this, keyFieldNames);
  }
  
  public Object clone() {
	    // The new instance goes through the constructor, so it gets fresh defaults. Only the
	    // fields that copyTo handles are copied; entityId, entityVersion and entityClass are not,
	    // so the clone has no oid.
	    SequenceSpecificationDAO obj = new SequenceSpecificationDAO();
	    this.copyTo(obj);
	    return obj;
  }

  public void copyTo(SequenceSpecificationDAO obj)
  {
    this.copyTo(obj,false);
  }

  public void copyTo(SequenceSpecificationDAO obj,boolean dirtyFieldOnly) {
	  if (obj == null){
		return;
	}else if (dirtyFieldOnly && !isDirty()){
		return;
	} else{
		Set<String> dirtySet = null;
		// The set of dirty names becomes map keys. Each field below is copied when all fields are
		// wanted or when its name is among those keys.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
			Iterator<String> iter = dirtySet.iterator();
			while(iter.hasNext()){
				String dirtyAttribute = iter.next();
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		// validFor is copied as a clone whether or not dirtyFieldOnly is set. The target's
		// setValidFor then aligns the target's start and end dates to that period before the date
		// fields below are copied.
		obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("name")!=null)){
    		    obj.setName(this.getName() != null ? (java.lang.String) this.getName() : null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("description")!=null)){
    		    obj.setDescription(this.getDescription() != null ? (java.lang.String) this.getDescription() : null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("minValue")!=null)){
    		    obj.setMinValue(this.getMinValue());
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("maxValue")!=null)){
    		    obj.setMaxValue(this.getMaxValue());
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("incrementValue")!=null)){
    		    obj.setIncrementValue(this.getIncrementValue());
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("startDate")!=null)){
    		    // Dates are cloned so that later changes to one instance's Date objects do not
    		    // show up in the other; Strings are immutable and are shared.
    		    obj.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("endDate")!=null)){
    		    obj.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!=null)){
    		    obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!=null)){
    		    obj.setLastModifiedUser(this.getLastModifiedUser() != null ? (java.lang.String) this.getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdDate")!=null)){
    		    obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdUser")!=null)){
    		    obj.setCreatedUser(this.getCreatedUser() != null ? (java.lang.String) this.getCreatedUser() : null);
		}
		// The target's extended attributes are replaced wholesale. putAll shares the value
		// objects, so the values are not deep-copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}
  }
	
	public void copyPrimitiveTypesTo(SequenceSpecification target){
		if (target == null){
			return;
		}
		// The target must be a SequenceSpecificationDAO or the cast throws. Every scalar field is
		// copied with no dirty filter, and validFor and the extended attributes are left out.
		SequenceSpecificationDAO obj = (SequenceSpecificationDAO) target;
	    obj.setName(this.getName() != null ? (java.lang.String) this.getName() : null);
	    obj.setDescription(this.getDescription() != null ? (java.lang.String) this.getDescription() : null);
	    obj.setMinValue(this.getMinValue());
	    obj.setMaxValue(this.getMaxValue());
	    obj.setIncrementValue(this.getIncrementValue());
	    obj.setStartDate(this.getStartDate() != null ? (java.util.Date) this.getStartDate().clone() : null);
	    obj.setEndDate(this.getEndDate() != null ? (java.util.Date) this.getEndDate().clone() : null);
	    obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
	    obj.setLastModifiedUser(this.getLastModifiedUser() != null ? (java.lang.String) this.getLastModifiedUser() : null);
	    obj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
	    obj.setCreatedUser(this.getCreatedUser() != null ? (java.lang.String) this.getCreatedUser() : null);
	}
	/**
	 * Has an empty body: no foreign-key fields are copied.
	 */
	public void copyFKRelationsTo(SequenceSpecification target){
	}
	
	/**
	 * Returns the entityType of class this represents
	 */
	public Class getEntityType(){
		return SequenceSpecification.class;
	}

	protected String getFieldName(String fieldName){
		// For example, "minValue" becomes "FIELD_NAME_minValue".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion()
	{
       return entityVersion;
	}

	public void setEntityVersion(int entityVersion)
	{
   	this.entityVersion=entityVersion;
	}

	public void makeTransient(){
	}
	public Map getExtendedAttributes() {
      if (extendedAttributes == null) {
         extendedAttributes = new HashMap();
      }
       return extendedAttributes;
   }

    @Override
   public <T> T getExtendedAttribute(String name) {
      if (extendedAttributes == null) {
         extendedAttributes = new HashMap();
      }
      // Unchecked cast to the caller's type; an absent name yields null.
      return (T) extendedAttributes.get(name);
   }

   public Object setExtendedAttribute(String name, Object value) {
      if (extendedAttributes == null) {
         extendedAttributes = new HashMap();
      }
       // Returns the previous value for the name, or null if there was none.
       return extendedAttributes.put(name,value);
   }

 public  String getName()
 {
    return this.name;
 }
 
 public  void setName(String name)
 {
   this.name = name;
 }
 public  String getDescription()
 {
    return this.description;
 }
 
 public  void setDescription(String description)
 {
   this.description = description;
 }
 public  long getMinValue()
 {
    return this.minValue;
 }
 
 public  void setMinValue(long minValue)
 {
   this.minValue = minValue;
 }
 public  long getMaxValue()
 {
    return this.maxValue;
 }
 
 public  void setMaxValue(long maxValue)
 {
   this.maxValue = maxValue;
 }
 public  long getIncrementValue()
 {
    return this.incrementValue;
 }
 
 public  void setIncrementValue(long incrementValue)
 {
   this.incrementValue = incrementValue;
 }
 public  Date getStartDate()
 {
    return this.startDate;
 }
 
 public  void setStartDate(Date startDate)
 {
        // A date outside the Utils min/max range is logged at fatal level but is still assigned;
        // null skips both checks. The other date setters follow the same pattern.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"startDate",maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"startDate",minDate});
        }

   this.startDate = startDate;
 }
 public  Date getEndDate()
 {
    return this.endDate;
 }
 
 public  void setEndDate(Date endDate)
 {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"endDate",maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"endDate",minDate});
        }

   this.endDate = endDate;
 }
 public  Date getLastModifiedDate()
 {
    return this.lastModifiedDate;
 }
 
 public  void setLastModifiedDate(Date lastModifiedDate)
 {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate",maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate",minDate});
        }

   this.lastModifiedDate = lastModifiedDate;
 }
 public  String getLastModifiedUser()
 {
    return this.lastModifiedUser;
 }
 
 public  void setLastModifiedUser(String lastModifiedUser)
 {
   this.lastModifiedUser = lastModifiedUser;
 }
 public  Date getCreatedDate()
 {
    return this.createdDate;
 }
 
 public  void setCreatedDate(Date createdDate)
 {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate",maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate",minDate});
        }

   this.createdDate = createdDate;
 }
 public  String getCreatedUser()
 {
    return this.createdUser;
 }
 
 public  void setCreatedUser(String createdUser)
 {
   this.createdUser = createdUser;
 }
 
 public  String getOid()
 {
	 // Once built, the oid is returned as cached even if entityId changes later.
	 if(oid!=null) return oid;
   // No id yet, so no oid is cached and the check repeats on later calls.
   if (entityId ==0) {
      return null;
   } 
   // For example, entityId 42 gives the runtime class name followed by "-42".
   oid = this.getClass().getName()+"-"+entityId;
   return oid;
 }
 
 
 public  long getEntityId(){
	   return entityId;
}
	   
public void setEntityId(long entityId){
	   this.entityId= entityId;
}
	   
public Object getPrimaryKey(){
	   return entityId;
}
	   
public void setPrimaryKey(Object pk){
	// Any key that is null or not a Long is ignored and entityId stays as it was.
	if(pk != null && pk instanceof java.lang.Long) {
		entityId= (java.lang.Long) pk;
    }
}

public String getEntityClass() {
	return entityClass;
}

public void setEntityClass(String entityClass) {
	this.entityClass = entityClass;
}
	   
public boolean isEntityIdValid() {
	// The database-generated identity values counted as valid are positive.
	return (entityId > 0);
}

@PostLoad		
public void postLoad(){
 // A row loaded without a discriminator value gets this class's value.
 if(getEntityClass() == null){
  	setEntityClass("SequenceSpecificationDAO");
 }
		
 // A loaded instance counts as stored, with the wrapper flag back on.
 useWrapper = true;
 isTransient = false;
}

@PreRemove		
public void preRemove(){
 isTransient = false;
}

@PrePersist		
public void prePersist(){
 isTransient = false;
  // Re-runs the defaults so the row gets an end date and audit dates even if they were cleared
  // after construction.
  populateAttributes();
}

@PreUpdate		
public void preUpdate(){
 isTransient = false;
  // The same defaults are applied on update, so a changed entity gets a fresh lastModifiedDate
  // through populateTrackable.
  populateAttributes();
}

protected void populateAttributes(){
  populateTimeBound();
  populateTrackable();
}  

public boolean isTransient() {
	// The flag means the instance has never been stored. A detached instance still at version 0
	// also counts as never written.
	if(isTransient) return true;
	if (isDetached() && entityVersion == 0) return true;
	return false;
}

public boolean isPersistent(){
	// Persistent means stored and still attached to an entity manager.
	if ( isTransient() || isDetached()) return false;
	else return true;
}

public boolean isDetached(){
	// A transient instance is never reported detached. Otherwise the answer comes from
	// JpaEntityHelper, using the entity manager held by the PersistentBaseImpl base.
	if (isTransient) return false;
	else {	    
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
                return JpaEntityHelper.isDetached(em, this);
	}
}

public void setUseWrapper(boolean useWrapper) {
	this.useWrapper = useWrapper;
}   

/**
 * This EclipseLink event overload is separate from the no-argument JPA prePersist above; it only
 * switches the wrapper off for the insert.
 */
public void prePersist(DescriptorEvent event) {
	useWrapper = false;
}

public void aboutToInsert(DescriptorEvent event) {
   	if (getEntityClass() == null) {
      	setEntityClass("SequenceSpecificationDAO");
   	}

    // Forces the discriminator on every insert, whatever value it held before.
    entityClass = "SequenceSpecificationDAO";

    if(getEndDate() == null){
		setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		// updateAttributeWithObject pushes the value into the row EclipseLink is about to write,
		// so the insert carries the max end date.
		event.updateAttributeWithObject("endDate", endDate);
	}
	// Without a user environment the user fields are left as they are, while the dates are still
	// handled below.
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null) {
    	// createdUser is set only once; when it is first filled, createdDate is reset to now.
    	if (createdUser == null) {
    		createdUser = env.getUserName();
    		setCreatedDate(new Date());
    	}
       setLastModifiedUser(env.getUserName());
    }
   	// Now is used unless a date already exists and the entity is new or unchanged. A new instance
   	// keeps the date set by its constructor.
   	Date newLastModifiedDate = new Date();
	if(getLastModifiedDate()!=null){
		if(isNew()){
			newLastModifiedDate = null;
		}else if(!isDirty()){
			newLastModifiedDate = null;
		}
	}
	if(newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
    // Each non-null audit value is written into the outgoing row.
    if (lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);

    if (createdUser != null) event.updateAttributeWithObject("createdUser", createdUser);

    if (createdDate != null) event.updateAttributeWithObject("createdDate", createdDate);

    if (lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
}

public void postInsert(DescriptorEvent event) {
	useWrapper = true;
}

public void preUpdate(DescriptorEvent event) {
		// Same defaults as aboutToInsert, but the values are only set on the object: no row
		// attributes are written and entityClass is not touched.
		if(getEndDate() == null){
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	    if (env != null) {
	    	if (createdUser == null) {
	    		createdUser = env.getUserName();
	    		setCreatedDate(new Date());
	    	}
	       setLastModifiedUser(env.getUserName());
	    }
	   	Date newLastModifiedDate = new Date();
		if(getLastModifiedDate()!=null){
			if(isNew()){
				newLastModifiedDate = null;
			}else if(!isDirty()){
				newLastModifiedDate = null;
			}
		}
		if(newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
}

public void aboutToUpdate(DescriptorEvent event) {
	// The wrapper stays off until postUpdate turns it back on.
	useWrapper = false;
}

public void postUpdate(DescriptorEvent event) {
	useWrapper = true;
}

public void preDelete(DescriptorEvent event) {
	useWrapper = false;
}

public void postDelete(DescriptorEvent event) {
	useWrapper = true;
	// After deletion the instance counts as never stored again.
	isTransient = true;
}

public void postMerge(DescriptorEvent event) {
	useWrapper = true;
	// Merged, built and refreshed instances all come back as stored with the wrapper on.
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

 @Transient
  private boolean inToString = false;

public String toString(){
  StringBuilder sb = null;
    // inToString detects a nested call made while the full form is being built, and that nested
    // call gets the short oid-only form.
    if(!inToString) {
     inToString =true;
   	 // The five flags are appended in the order shown by the "!PTDND!" marker: persistent,
   	 // transactional, detached, new, deleted.
   	 char persistentFlag = isPersistent()? 'T' : 'F';
     char transactionalFlag = isTransactional()? 'T' : 'F';
     char detachedFlag = isDetached()? 'T' : 'F';
     char newFlag = isNew()? 'T' : 'F';
     char deletedFlag = isDeleted()? 'T' : 'F';
     sb = new StringBuilder();
     sb.append("[");
     sb.append(" ").append(this.getClass().getSimpleName());
     sb = sb.append(" oid=").append(this.getOid() );
     sb.append(" !PTDND!=");
     sb.append(persistentFlag);
     sb.append(transactionalFlag);
     sb.append(detachedFlag);
     sb.append(newFlag);
     sb.append(deletedFlag);
     
     // A deleted entity's output stops after the flags, with no version or field values.
     if(isDeleted()) {
      sb.append(" DELETED ]");
      inToString =false;
      return sb.toString();
     }
	 sb.append(" entityVersion=").append(this.getEntityVersion());
     // Appends the attribute values in place; the returned string is not used here.
     getToString(sb);
     sb.append( " ]");
     inToString =false;
     return sb.toString();
   } else {
    inToString =false;
    return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]"; 
   }
} 

protected String getToString(StringBuilder builder){
    // The last-modified date and user are not included in the output.
    builder.append(" name=").append(this.getName() );
    builder.append(" description=").append(this.getDescription() );
    builder.append(" minValue=").append(this.getMinValue() );
    builder.append(" maxValue=").append(this.getMaxValue() );
    builder.append(" incrementValue=").append(this.getIncrementValue() );
    builder.append(" startDate=").append(this.getStartDate() );
    builder.append(" endDate=").append(this.getEndDate() );
    builder.append(" createdDate=").append(this.getCreatedDate() );
    builder.append(" createdUser=").append(this.getCreatedUser() );
    return builder.toString();
}

 /**
  * Get the value of the ValidFor attribute.
  * 
  * @return the ValidFor value. 
  */
 public  TimePeriod getValidFor()  {
	 // Auto create the Time Period sub-entity as needed.
	 if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
		 // Rebuilt when it is missing or its dates differ from startDate and endDate, with this
		 // entity as the listener, so the view always reflects the current fields.
		 validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
	 } else {
		 // The existing period is reused, and this entity is registered again as its listener.
		 validFor.setListener(this);
	 }
	 return validFor;
 }

 /**
  * Set the ValidFor value.
  * 
  * @param validFor the new ValidFor value. 
  */
 public  void setValidFor(TimePeriod validFor)  {
     // The period is stored first and then synchronizeDates copies its dates into the fields, so
     // getValidFor will find matching dates.
     this.validFor = validFor;
     if (validFor != null) {
    	 validFor.setListener(this);
     }
     synchronizeDates();
 }
 
 /**
  * Sync dates with validFor time period sub-entity.
  */
 private void synchronizeDates() {
	 // Sync dates with the Valid For time period Sub-Entity and update the bounding time period.
	 Date maxDate = Utils.getMaxDate();
	 // With no period, startDate is cleared and endDate goes to the max date, not null.
	 if (this.validFor == null) {
		 // Clear dates:
		 if (this.getStartDate() != null) {
			 this.setStartDate(null);
		 }
		 if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
			 this.setEndDate(maxDate);
		 }
	 } else {
		 Date validForStartDate = this.validFor.getStartDate();
		 Date validForEndDate = this.validFor.getEndDate();
		 // Update Start Date:
		 if (validForStartDate == null) {
			 if (this.getStartDate() != null) {
				 this.setStartDate(null);
			 }
		 } else if (!validForStartDate.equals(this.getStartDate())) {
			 this.setStartDate(validForStartDate);
		 }
		 // Update End Date:
		 if (validForEndDate == null) {
			 if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
				 this.setEndDate(maxDate);
			 }
		 } else if (!validForEndDate.equals(this.getEndDate())) {
			 this.setEndDate(validForEndDate);
		 }
	 }
 }

 /**
  * Default the time bound attributes.
  */
 protected void populateTimeBound()
 {
   // A missing end date means no end, stored as Utils.getMaxDate().
   if(this.getEndDate() == null)
   {
     this.setEndDate(Utils.getMaxDate());
   }

 }
 
 /**
  * Reset the Creation and Modification audit fields.
  */
 public void resetTrackable() {
	 // Clears all four audit fields; the next populateTrackable or insert/update callback fills
	 // them in again.
	 createdUser = null;
	 createdDate = null;
     lastModifiedUser = null;
     lastModifiedDate = null;
 } 
 
 /**
  * Default the trackable attributes.  NOTE: createdUser and lastModifiedUser will be populated by an EclipseLink Event Listener (if configured).
  */
  protected void populateTrackable()
  {
    // createdDate is only ever filled when it is missing, so an existing creation time is kept.
    if(this.getCreatedDate() == null)
    {
      this.setCreatedDate(new Date());
    }
    // For example, an entity loaded with a last-modified date that is neither new nor dirty keeps
    // that date, while a dirty one gets now.
    Date newLastModifiedDate = new Date();
    if(this.getLastModifiedDate()!=null){
		if(this.isNew()){
			newLastModifiedDate = null;
		}else if(!this.isDirty()){
			newLastModifiedDate = null;
		}
	}
	if(newLastModifiedDate != null) this.setLastModifiedDate(newLastModifiedDate);
  }

}
