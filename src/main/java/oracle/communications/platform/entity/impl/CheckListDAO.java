/*
 * Maps a checklist to the CheckList table as a JPA entity, holding a name, description, ownership
 * strings, audit user and date fields, an optional specification and an ordered list of checklist
 * items. The constructor and the JPA and EclipseLink lifecycle callbacks fill the audit fields:
 * creation values are filled only while still null, and the last-modified date is set to now when
 * it is unset, or when the entity is dirty and not new. Two transient flags are shared by these
 * callbacks. isTransient drives isTransient, isPersistent and isDetached, and useWrapper decides
 * whether getCheckListItems returns an InvArrayList wrapper or the raw list; it is switched off
 * during insert, update and delete and back on afterwards. Identity is an oid string built from
 * the class name and the generated entityId, which equals and hashCode compare.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.CheckList;
import oracle.communications.inventory.api.entity.CheckListItem;
import oracle.communications.inventory.api.entity.common.InvArrayList;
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

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;

/**
 * Joined inheritance: subclasses keep their own tables joined to CheckList, and the ENTITYCLASS
 * column holds "CheckListDAO" for rows of this class.
 */
@InstantiationCopyPolicy
@Entity(name="CheckList")
@Table(name="CheckList")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value="CheckListDAO")
public class CheckListDAO extends PersistentImpl implements CheckList
{

private static final long serialVersionUID = 1L;

/** entity identifier euids */
@Transient
protected String oid = null;

@Transient
protected Map<String, Object> extendedAttributes;


// Assigned by the database identity column on insert; zero until then, which getOid and
// isEntityIdValid treat as "no id yet".
@Id
@GeneratedValue(strategy=GenerationType.IDENTITY, generator = "PKGen")
protected long entityId;

protected  String entityClass;


// JPA optimistic-lock version; isTransient also treats a detached entity whose version is still 0
// as never stored.
@Version
protected  int entityVersion;
private String name;
private String description;
// Both audit dates are stored in columns that carry local time zone semantics.
@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
private java.util.Date lastModifiedDate;
private String lastModifiedUser;
@Temporal(TemporalType.TIMESTAMP)
@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
private java.util.Date createdDate;
private String createdUser;
private String partition;
private String owner;
private String permissions;
// Lazily loaded; merge and persist cascade to the specification, but removal does not.
@OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST},fetch=FetchType.LAZY)
@JoinColumn(name="SPECIFICATION")
private CheckListSpecificationDAO specification;
// Items own the relation through their checkList field, keep their position in CL_CLI_ORDER, and,
// being private-owned, are deleted when removed from this list or when the checklist is removed.
@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=oracle.communications.platform.entity.impl.CheckListItemDAO.class,mappedBy="checkList")
@PrivateOwned
@OrderColumn(name="CL_CLI_ORDER")
private List<CheckListItem> checkListItems;

/** wrapper to cacheCheckListItem */
@Transient
private InvArrayList<CheckListItem> checkListItemsWrapper = null;

/** isTransient */
@Transient
protected boolean isTransient = true;

/** useWrapper */
@Transient
protected boolean useWrapper = true;
/**
     * Same as isDirty(fieldName).
     *
     * @param fieldName
     * @return false if this entity is detached, otherwise whether the field is dirty
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    /**
     * Return true if field name is dirty.
     *
     * @param fieldName
     * @return false if this entity is detached, otherwise whether the field is dirty
     */
    public boolean isDirty(String fieldName) {
        // A detached entity reports no dirty fields at all.
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
        // Not implemented
    }
// Calling populateAttributes here means every new instance already has createdDate and
// lastModifiedDate set to the construction time.
public CheckListDAO()
{
	super();
	populateAttributes();
}

/**
  * check object equality
  * @param obj
  *        POMS persistent object
  * @return true|false
  * @see oracle.communications.platform.persistence.impl.PersistentImpl
  */
public boolean equals(Object obj)
{
	// Only another CheckListDAO can be equal; when both oids exist they are compared as strings,
	// so ids of 42 on both sides match, otherwise the comparison falls back to the superclass.
	if (obj instanceof CheckListDAO)
	{
		Persistent persistent = (Persistent)obj;
		if (getOid() != null && persistent.getOid() != null)
		{
			return getOid().toString().equals(persistent.getOid().toString());
		}
		else
		{
			return super.equals(obj);
		}
	}
	else
	{
		return false;
	}
}

/**
  * return object hashcode
  * @return int
  * @see oracle.communications.platform.persistence.impl.PersistentImpl
  */
public int hashCode()
{
	// Instances without an oid all hash to 0; once entityId is assigned the hash comes from the
	// oid string.
	if (getOid() == null)
		return 0;
	else
		return getOid().hashCode();
}

/**
 * key field names of this object ( for business identify)
 */
private static final String[] keyFieldNames = { "name" };
  /**
   * make Identifier
   * @return Identifier
   */
public Identifier makeIdentifier()
{
	return new BusinessIdentifierImpl(this, keyFieldNames);
}

   public void copyTo(CheckListDAO obj)
   {
      copyTo(obj,false);
   }

   // With dirtyFieldOnly true, a clean source copies nothing, not even extended attributes.
   public void copyTo(CheckListDAO obj, boolean dirtyFieldOnly)
   {
		if (obj == null) { return; }
		if (dirtyFieldOnly == true && !isDirty()) { return; }

		Set<String>dirtySet=null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		// Dirty attribute names are collected into a map so each field below can test membership
		// by its name.
		if (dirtyFieldOnly) {
		dirtySet=getDirtyAttributeNames(this);

        Iterator dirtyiterator = dirtySet.iterator();
        while (dirtyiterator.hasNext())
        {
            String dirtyAttribute = (String) dirtyiterator.next();
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
        }
		}
		// Each of the nine scalar fields is copied when doing a full copy, or, in dirty mode, only
		// if its name was reported dirty; for example a change to only "owner" copies just the
		// owner.
		if (dirtyFieldOnly == false || (dirtyFieldOnly==true && dirtyMap.get("name")!= null)) {
		obj.setName(getName()!= null ?  getName() : null);}
		if (dirtyFieldOnly == false || (dirtyFieldOnly==true && dirtyMap.get("description")!= null)) {
		obj.setDescription(getDescription()!= null ?  getDescription() : null);}
		if (dirtyFieldOnly == false || (dirtyFieldOnly==true && dirtyMap.get("lastModifiedDate")!= null)) {
		// Dates are cloned so source and target never share one mutable Date instance.
		obj.setLastModifiedDate(getLastModifiedDate()!= null ? (java.util.Date) getLastModifiedDate().clone() : null);}
		if (dirtyFieldOnly == false || (dirtyFieldOnly==true && dirtyMap.get("lastModifiedUser")!= null)) {
		obj.setLastModifiedUser(getLastModifiedUser()!= null ?  getLastModifiedUser() : null);}
		if (dirtyFieldOnly == false || (dirtyFieldOnly==true && dirtyMap.get("createdDate")!= null)) {
		obj.setCreatedDate(getCreatedDate()!= null ? (java.util.Date) getCreatedDate().clone() : null);}
		if (dirtyFieldOnly == false || (dirtyFieldOnly==true && dirtyMap.get("createdUser")!= null)) {
		obj.setCreatedUser(getCreatedUser()!= null ?  getCreatedUser() : null);}
		if (dirtyFieldOnly == false || (dirtyFieldOnly==true && dirtyMap.get("partition")!= null)) {
		obj.setPartition(getPartition()!= null ?  getPartition() : null);}
		if (dirtyFieldOnly == false || (dirtyFieldOnly==true && dirtyMap.get("owner")!= null)) {
		obj.setOwner(getOwner()!= null ?  getOwner() : null);}
		if (dirtyFieldOnly == false || (dirtyFieldOnly==true && dirtyMap.get("permissions")!= null)) {
		obj.setPermissions(getPermissions()!= null ?  getPermissions() : null);}
		// Extended attributes are replaced wholesale on every copy that gets this far, regardless
		// of dirtyFieldOnly; specification and items are not copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	 }
   public void copyPrimitiveTypesTo(CheckList target)
   {
      if (target == null) { return; }

        // The target must be a CheckListDAO, otherwise the cast throws ClassCastException.
        CheckListDAO obj = (CheckListDAO) target;
		obj.setName(getName()!= null ?  getName() : null);
		obj.setDescription(getDescription()!= null ?  getDescription() : null);
		obj.setLastModifiedDate(getLastModifiedDate()!= null ? (java.util.Date) getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(getLastModifiedUser()!= null ?  getLastModifiedUser() : null);
		obj.setCreatedDate(getCreatedDate()!= null ? (java.util.Date) getCreatedDate().clone() : null);
		obj.setCreatedUser(getCreatedUser()!= null ?  getCreatedUser() : null);
		obj.setPartition(getPartition()!= null ?  getPartition() : null);
		obj.setOwner(getOwner()!= null ?  getOwner() : null);
		obj.setPermissions(getPermissions()!= null ?  getPermissions() : null);
   }

   // Relations are not copied by this class.
   public void copyFKRelationsTo(CheckList target)
   {
   }

	/** getEntityType
	 *  return java class for this entity
	 */
 	public Class getEntityType()
 	{
		return CheckList.class;
 	}

	/** get field name for the fieldName with the "FIELD_NAME_" prefix */
 	protected String getFieldName(String fieldName)
 	{
 		// For example "name" becomes "FIELD_NAME_name".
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
  
  public Map getExtendedAttributes()
  {
	// Lazily creating the map means callers can always add to the returned map directly.
	if (extendedAttributes == null)
	{
		extendedAttributes = new HashMap<String, Object>();
	}
	return extendedAttributes;
  }

  public <T> T getExtendedAttribute(String name)
  {
	  
	 if (extendedAttributes == null)
	 {
	 	extendedAttributes = new HashMap<String, Object>();
	 } 
	 // Unchecked cast: a stored value of a different type fails only where the caller uses the
	 // result.
	 return (T) extendedAttributes.get(name);
  }

  public Object setExtendedAttribute(String name, Object value)
  {
	 if (extendedAttributes == null)
	 {
	 	extendedAttributes = new HashMap<String, Object>();
	 } 	 
	 // Returns the previous value for the name, or null if there was none.
	 return extendedAttributes.put(name, value);
  }  
  
  
  
  
  
 	public String getName()
	{
		return this.name;
	}

  public void setName(String name)
  {
    this.name = name;
  }  	
  public String getDescription()
	{
		return this.description;
	}

  public void setDescription(String description)
  {
    this.description = description;
  }  	
  public java.util.Date getLastModifiedDate()
	{
		return this.lastModifiedDate;
	}

  public void setLastModifiedDate(java.util.Date lastModifiedDate)
  {
      // Values outside the platform's min/max date range are logged at fatal level, but the value
      // is still stored.
      java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
      if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
      {
         LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
      }
      java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
      if (lastModifiedDate != null && lastModifiedDate.before(minDate))
      {
          LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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
  public java.util.Date getCreatedDate()
	{
		return this.createdDate;
	}

  public void setCreatedDate(java.util.Date createdDate)
  {
      java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
      if (createdDate != null && createdDate.after(maxDate))
      {
         LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
      }
      java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
      if (createdDate != null && createdDate.before(minDate))
      {
          LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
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
  public String getPartition()
	{
		return this.partition;
	}

  public void setPartition(String partition)
  {
    this.partition = partition;
  }  	
  public String getOwner()
	{
		return this.owner;
	}

  public void setOwner(String owner)
  {
    this.owner = owner;
  }  	
  public String getPermissions()
	{
		return this.permissions;
	}

  public void setPermissions(String permissions)
  {
    this.permissions = permissions;
  }  	
  public oracle.communications.inventory.api.entity.CheckListSpecification getSpecification()
	{
		return this.specification;
	}

  public void setSpecification(oracle.communications.inventory.api.entity.CheckListSpecification checkListSpecification)
  {
     // Any other CheckListSpecification implementation makes this cast throw ClassCastException.
     CheckListSpecificationDAO specification  = (CheckListSpecificationDAO) checkListSpecification;    
     // Inside an active transaction, a new specification attached to an already persistent
     // checklist is persisted right away; deleted specifications and null are only assigned.
     if (isTransactionActive()) 
     {
          if (specification != null && !specification.isDeleted()) 
          {
             if (isPersistent() && specification.isTransient()) 
             {   	
                getPersistenceManager().persist(specification);
             }
          }
     }
     this.specification = specification;
  }  	
  public java.util.List<oracle.communications.inventory.api.entity.CheckListItem> getCheckListItems()
	{
		// A missing list is replaced by an empty InvArrayList bound to this entity, its order
		// column and the item back-reference "checkList".
		if (checkListItems == null) {checkListItems = new InvArrayList<CheckListItem>(null,this,"CL_CLI_ORDER","checkListItems" , CheckList.class , CheckListItemDAO.class , "checkList" , false, true);}
		// A list supplied by the persistence provider is not an InvArrayList, so while useWrapper
		// is on it is served through the cached wrapper, whose proxy is swapped when the provider
		// replaces the list instance.
		if (useWrapper && !(checkListItems instanceof InvArrayList)) {
			if (checkListItemsWrapper == null) {
				checkListItemsWrapper = new InvArrayList<CheckListItem>(checkListItems,this,"CL_CLI_ORDER", "checkListItems", CheckList.class , CheckListItemDAO.class , "checkList" , false, true);
			} else if (checkListItems != checkListItemsWrapper.getProxy()){
				checkListItemsWrapper.setProxy(checkListItems);
			}
			return checkListItemsWrapper;
		} else {
			return checkListItems;
		}
  }

  public void setCheckListItems(List<CheckListItem> items)
  {

      List<CheckListItem>checkListItems = items;
      List<CheckListItem> current = getCheckListItems();
      // Passing the list this method itself returns changes nothing.
      if (current != checkListItems)
      {
         if (current != null)
         {
            // Clearing goes through the current list or wrapper, so the removed items are taken
            // out of this checklist's collection.
            current.clear();
         }
   
         if (checkListItems != null)
         {
            // The loop walks a snapshot, so it is unaffected if setCheckList alters the passed
            // list; nothing is added here directly, each element is only handed this checklist.
            for (CheckListItem element: new ArrayList<CheckListItem>(checkListItems))
            {
               ((CheckListItemDAO)element).setCheckList(this);
            }
         }
      }
  }  	
  
  
   public String getOid()
  {
	 // Once built the oid never changes; while entityId is 0 it stays null and is not cached.
	 if (oid != null)  { return oid;}
	 if (entityId == 0) 
	 {
		 return null;
	 }
     // For entityId 42 this yields the fully qualified class name followed by "-42".
     oid = getClass().getName() + "-" + entityId;
	return oid;
  }	
  
  public long getEntityId()  { return this.entityId; }
  
  public void setEntityId(long entityId)  { this.entityId = entityId; }
  

  public Object getPrimaryKey() { return this.entityId; }
  

  public void setPrimaryKey(Object pk) 
  {
  	   // Only a Long key is accepted; null or any other type is ignored silently.
  	   if (pk != null && pk instanceof Long) { this.entityId = (Long) pk;}
  }
  

  /** getEntityClass */
  public  String getEntityClass() { return entityClass; }

  /** setEntityClass */
  public void setEntityClass(String entityClass) {this.entityClass = entityClass;}
  

   /**
    * return true if enityId is greater than zero
    */
   public boolean isEntityIdValid()
   {
   	return (this.entityId > 0);
   }
  
  @PostLoad
  public void postLoad()
  {
  		
  		// Loaded rows with no entity class are treated as this class; the wrapper is re-enabled
  		// and the entity is no longer transient.
  		if (getEntityClass() == null) { setEntityClass("CheckListDAO");}
    	useWrapper= true;
    	isTransient = false;
  }
  
  
  @PreRemove
  public void preRemove()
  {
    // mark not isTransient when remove 
    isTransient = false;
    
    // Clearing through the setter with null only drops the reference, since the persist step is
    // skipped for null.
    setSpecification(null);
  }  
   @PrePersist
  public void prePersist() 
  {
    // mark not transient when persist
    isTransient = false;
  	// Runs before the insert so the audit dates are filled even if they were reset after
  	// construction.
  	populateAttributes();
  }

  @PreUpdate
  public void preUpdate() 
  {
    isTransient = false;
  	populateAttributes();
  }  
  
  
  
  /**
   * populate trackable attributes
   */
  protected void populateAttributes()
  {
		populateTrackable();
		
  }
  
  public boolean isTransient()
  {
    // A detached entity with version 0 was never stored, so it also counts as transient.
    if (isTransient == true) return true;    
    if (isDetached() && entityVersion == 0) return true;    
    return false;
  }
  
  public boolean isPersistent()
  {
    if (!isTransient() && !isDetached()) return true;
    return false;
  }
  
  public boolean isDetached()
  {
    // A transient entity is never reported detached, which also keeps isTransient from looping
    // through this method.
    if (isTransient) return false;
    EntityManager em = getPersistenceManager();
    return JpaEntityHelper.isDetached(em, this);
  }

  /**
   * @param useWrapper  to set
   */
  public void setUseWrapper(boolean useWrapper) {
  	this.useWrapper = useWrapper;
  }


    // The wrapper is turned off for the whole insert so the provider works on the raw item list;
    // postInsert turns it back on.
    public  void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) 
   {    	
    	useWrapper = false;
   	 }



 	public  void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) 
 	{
  		
  		if (getEntityClass() == null) { setEntityClass("CheckListDAO");}
    	// The entity class is forced to "CheckListDAO" for every insert, whatever value was set
    	// before.
    	entityClass = "CheckListDAO";

 
   	
		// Without a user environment the audit users stay unchanged; only the last-modified date
		// rule below applies.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        
		if (env != null) 
		{
			
			// Creation user and date are filled together, and only when no creation user exists
			// yet.
			if (createdUser == null) { 
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			} 
			setLastModifiedUser(env.getUserName());
		}
		    // Set lastModifiedDate to the current time only if it is unset or the entity is dirty.
			java.util.Date newLastModifiedDate = new java.util.Date();
			// The date is set to now when unset; an existing value is kept for a new entity or a
			// clean one, so only a dirty, non-new entity gets a fresh timestamp.
			if (getLastModifiedDate() != null)
			{
				if (isNew())
				{
					// Set newLastModifiedDate to null to indicate skip setting lastModifiedDate for a new entity.
					newLastModifiedDate = null; 
				}
				else if (!isDirty())
				{
					// Set newLastModifiedDate to null to indicate skip setting lastModifiedDate for a clean entity.
					newLastModifiedDate = null;
				}
			}
			if (newLastModifiedDate != null)
			{
				setLastModifiedDate(newLastModifiedDate);
			}
        // Pushing the audit values into the event makes the row being inserted carry them, not
        // only the object.
        if (lastModifiedDate != null)
        {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null)
        {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null)
        {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null)
        {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }


    public  void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) 
   {
    	useWrapper = true;
   	 }



      
    // Applies the same user and last-modified rules as the insert callback, but writes only to the
    // object's fields.
    public  void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) 
 	{

			UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
			if (env != null) {
					if (createdUser == null) { 
						createdUser = env.getUserName();
						setCreatedDate(new java.util.Date());
					} 			
				setLastModifiedUser(env.getUserName());
			}


			// Set lastModifiedDate to the current time only if it is unset or the entity is dirty.
			java.util.Date newLastModifiedDate = new java.util.Date();
			if (getLastModifiedDate() != null)
			{
				if (isNew())
				{
					// Set newLastModifiedDate to null to indicate skip setting lastModifiedDate for a new entity.
					newLastModifiedDate = null; 
				}
				else if (!isDirty())
				{
					// Set newLastModifiedDate to null to indicate skip setting lastModifiedDate for a clean entity.
					newLastModifiedDate = null;
				}
			}
			if (newLastModifiedDate != null)
			{
				setLastModifiedDate(newLastModifiedDate);
			}
  	 }


 
        
 	// Turned off during the update and turned back on by postUpdate.
 	public  void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) 
 	{    	
    	useWrapper = false;
   	 }


    public  void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) 
   {
    	useWrapper = true;
   	 }



    // Turned off during deletion; postDelete turns it back on.
    public  void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) 
   {
    	useWrapper = false;
   	 }


    public  void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) 
   {
      
        useWrapper = true;
    	// After deletion the entity counts as transient again, so isPersistent returns false and
    	// isDetached returns false.
    	isTransient = true;
   	 }


    public  void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) 
   {
      
        useWrapper = true;
    	// Merged, built and refreshed instances are managed data, so the wrapper is on and the
    	// entity is not transient.
    	isTransient = false;
   	 }

	public  void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) 
	{
		useWrapper= true;
    	isTransient = false;
	}

	public  void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) 
	{
		  useWrapper= true;
    	isTransient = false;
	}
	
	/** in to string flag  */
	@Transient private boolean inToString = false;
	
  /**
   * Return string presentation of this object
   * 
   * @return string
   */
 	public String toString()
  	{
  		// The first call takes the full path; a nested call arrives with the flag set and returns
  		// only the class name and oid.
  		if (inToString == false)
  		{
  			inToString = true;
  		}
  		else
  		{
  			inToString = false;
  			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
  		}
	  	// The five flags after "!PTDND!=" stand for persistent, transactional, detached, new and
	  	// deleted, e.g. "TFFFF" for a stored, unmodified, attached entity.
	  	char persistentFlag = ( isPersistent()) ? 'T':'F'; 
	  	char transactionalFlag  = ( isTransactional()) ? 'T':'F';      
	  	char detachedFlag       = ( isDetached()) ? 'T':'F';
	  	char  newFlag        = (this.isNew()) ? 'T':'F';
	  	char  deletedFlag   = ( this.isDeleted()  ) ? 'T':'F';
		
		StringBuilder builder = new StringBuilder();
  		builder.append("[");
  		builder.append(" ");
  		builder.append(getClass().getSimpleName());
  		builder.append(" oid=");
  		builder.append(getOid());
  		builder.append(" !PTDND!=");
 		builder.append(persistentFlag) ;
 		builder.append(transactionalFlag );
 		builder.append(detachedFlag);
 		builder.append(newFlag);
 		builder.append(deletedFlag);
		
		// Deleted entities print no fields, just the flags and " DELETED ]".
		if (this.isDeleted())
		{
			builder.append(" DELETED ]");
			inToString = false;
			return builder.toString();
		}
  		builder.append(" entityVersion=");	
  		builder.append(getEntityVersion());
		
		getToString(builder);
  		builder.append(" ]");
  		// The flag is reset on every exit so the next top-level call prints in full.
  		inToString = false;
  		return builder.toString();
  	}
  	
  	protected String getToString(StringBuilder builder)
  	{
		// The last-modified fields are left out of this field list.
		builder.append(" name=");
		builder.append(getName());
		builder.append(" description=");
		builder.append(getDescription());
		builder.append(" createdDate=");
		builder.append(getCreatedDate());
		builder.append(" createdUser=");
		builder.append(getCreatedUser());
		builder.append(" partition=");
		builder.append(getPartition());
		builder.append(" owner=");
		builder.append(getOwner());
		builder.append(" permissions=");
		builder.append(getPermissions());
  		return builder.toString();
  	}

	// Clears all four audit fields so the next populateTrackable or insert and update callback
	// fills them again.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
  	
  
  protected void populateTrackable()
  {
  	
  	// createdDate is only filled when missing, so an existing creation time is never overwritten
  	// here.
  	if (getCreatedDate() == null)
  	{
  		setCreatedDate(new java.util.Date());
  	}
  	
  	// Set lastModifiedDate to the current time only if it is unset or the entity is dirty.
	java.util.Date newLastModifiedDate = new java.util.Date();
	// Same rule as the callbacks: during construction the date is still null and becomes now,
	// while for a stored entity it changes only if that entity is dirty.
	if (getLastModifiedDate() != null)
	{
		if (isNew())
		{
			// Set newLastModifiedDate to null to indicate skip setting lastModifiedDate for a new entity.
			newLastModifiedDate = null; 
		}
		else if (!isDirty())
		{
			// Set newLastModifiedDate to null to indicate skip setting lastModifiedDate for a clean entity.
			newLastModifiedDate = null;
		}
	}
	if (newLastModifiedDate != null)
	{
		setLastModifiedDate(newLastModifiedDate);
	}
  }

}
