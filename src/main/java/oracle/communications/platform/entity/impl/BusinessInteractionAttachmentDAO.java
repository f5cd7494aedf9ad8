/*
 * JPA entity that stores one named attachment of a business interaction: a lazily loaded byte
 * payload, a category, audit dates and users, and partition, owner and permission strings.
 * Attachments form a tree through the parentAttachment and childAttachments pair and also point to
 * one owning BusinessInteractionDAO; the two-argument setters keep both sides of each link in
 * step. JPA callbacks and EclipseLink DescriptorEvent methods share the isTransient and useWrapper
 * flags: during flushes the raw child list is exposed, and otherwise it is wrapped in an
 * InvArrayList. Audit fields are filled at construction, on persist and update, and again while
 * the row is written.
 */
package oracle.communications.platform.entity.impl;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EntityListeners;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionAttachment;
import oracle.communications.inventory.api.entity.EntityAttachmentCategory;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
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
 * An attachment can be associated with a BusinessInteraction. An
 * attachment can be associated with another attachment.
 */
@InstantiationCopyPolicy
@Entity(name="BusinessInteractionAttachment")
@Table(name="BusinessInteractionAttachment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value="BusinessInteractionAttachmentDAO")
public class BusinessInteractionAttachmentDAO extends PersistentImpl implements BusinessInteractionAttachment {
  private static final long serialVersionUID = 1L;

  /**
   * Cached object id built by getOid; null until entityId becomes non-zero.
   */
  @Transient
  protected String oid = null;
  /**
   * Free-form name/value pairs kept only in memory; created on first access by the accessors
   * below.
   */
  @Transient
  protected Map<String, Object> extendedAttributes;

  /**
   * Database-assigned key; 0 means no id has been assigned yet, which getOid and isEntityIdValid
   * rely on.
   */
  @Id 
  @GeneratedValue(strategy=GenerationType.IDENTITY, generator="BISeqGen")
  protected long entityId;
  /**
   * Discriminator value; aboutToInsert forces it to this class's simple name before a row is
   * written.
   */
  protected String entityClass;
  /**
   * Optimistic-lock counter; isTransient also treats a detached instance whose version is still 0
   * as transient.
   */
  @Version 
  protected int entityVersion;
  
  @Column(length=50)
  private String name;
  @Basic(fetch=FetchType.LAZY)
  @Lob
  private byte[] content;
  @Enumerated(EnumType.STRING)
  @Column(length=50)
  private EntityAttachmentCategory category;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date lastModifiedDate;
  private String lastModifiedUser;
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date createdDate;
  private String createdUser;
  private String partition;
  private String owner;
  private String permissions;
    
  // owning BusinessInteraction
  @ManyToOne(targetEntity=BusinessInteractionDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="BUSINESSINTERACTION")
  private BusinessInteractionDAO businessInteraction;

  	  
  // list of BusinessInteractionAttachment
  @OneToMany(
      cascade={CascadeType.MERGE,CascadeType.PERSIST}, 
      fetch=FetchType.LAZY, 
      targetEntity=BusinessInteractionAttachmentDAO.class, 
      mappedBy="parentAttachment")
  @OrderColumn(name="BIA_CHILDATTACHMENTS_ORDER")
  private List<BusinessInteractionAttachment> childAttachments;
  /**
   * Wrapper returned by getChildAttachments when the mapped list is not itself an InvArrayList;
   * rebuilt lazily and re-pointed at the current list when that list changes.
   */
  @Transient
  private InvArrayList<BusinessInteractionAttachment> childAttachmentsWrapper = null;

  // parent BusinessInteractionAttachment
  @ManyToOne(targetEntity=BusinessInteractionAttachmentDAO.class, fetch=FetchType.LAZY)
  @JoinColumn(name="PARENTATTACHMENT")
  private BusinessInteractionAttachmentDAO parentAttachment;


  /** Transient attributes start **/
  @Transient protected boolean isTransient = true;
  /**
   * When false, getChildAttachments returns the raw mapped list; the descriptor events switch it
   * off around insert, update and delete and back on afterwards.
   */
  @Transient protected boolean useWrapper = true;

  @Deprecated
  public boolean isPopulated(String attrName) {
    // Kept for callers of the old name; the answer is the same as isDirty.
    return isDirty(attrName);
  }

  public boolean isDirty(String attrName) {
    // A detached instance reports no dirty attributes, without asking the inherited dirty
    // tracking.
    if (isDetached()) return false;
    return isDirty(this, attrName);
  }

  @Deprecated 
  public void unpopulate(String attrName) {
  }

  
  /**
   * A new instance goes through populateAttributes, so createdDate and lastModifiedDate are
   * already set before it is ever persisted.
   */
  public BusinessInteractionAttachmentDAO() {
    super();

    populateAttributes();
  }


  @Override
  public boolean equals(Object object) {
      // Only instances of this class can be equal; any other type, including null, gives false.
      if(object instanceof BusinessInteractionAttachmentDAO){
          oracle.communications.platform.persistence.Persistent po = (oracle.communications.platform.persistence.Persistent)object;
          // Without an oid on either side (no id yet), identity falls back to the inherited
          // equals.
          if(this.getOid() == null || po.getOid() == null){
              return super.equals(object);
          }
          // Two instances with the same class name and entityId, for example both
          // "...BusinessInteractionAttachmentDAO-42", are equal even if they are different
          // objects.
          return this.getOid().toString().equals(po.getOid().toString());
      }
      return false;
  }

  /**
   * Objects with the same oid have the same hash code.
   */
  @Override
  public int hashCode() {
      // Returns 0 while entityId is 0; after an id is assigned the hash comes from the oid string,
      // so the value differs before and after the first insert.
      if (getOid() == null) return 0;
      return getOid().hashCode();
  }

  

  /**
   * The attachment name is the only field used to build the business identifier.
   */
  private static final String keyFieldNames [] = {"name"};


  @Override
  public Identifier makeIdentifier() {
    // The identifier is built from this instance and the "name" key field.
    return new BusinessIdentifierImpl(this, keyFieldNames);
  }

  /** 
   * clone the entity.
   *
   * @return object cloned object
   */
  @Override
  public Object clone() {
    // A fresh instance already has its audit dates set by the constructor; copyTo then overwrites
    // them and every other attribute with this object's values.
    BusinessInteractionAttachmentDAO obj = new BusinessInteractionAttachmentDAO();
    copyTo(obj);
    return obj;
  }

  
  /**
   * Copy all attributes and extended attributes from this object to the target object.
   * @param obj copy to the object
   */
  public void copyTo(BusinessInteractionAttachmentDAO obj) {
    
    // Full copy: every attribute plus the extended attributes, regardless of what is dirty.
    copyTo(obj, false);
  }
  
  /**
   * Copy the attributes which are dirty, and the extended attributes, from this object to the target object.
   * @param obj the target to copy
   * @param dirtyFieldOnly <code>true</code> if only the dirty fields need be copied otherwise <code>false</code>
   */
  public void copyTo(BusinessInteractionAttachmentDAO obj, boolean dirtyFieldOnly) {
    
    // a null object cannot be taken seriously
    if (obj == null) return;

    // if only the dirty fields are required and this object is not dirty, there is
    // nothing to do
    if (dirtyFieldOnly && !isDirty()) return;

    // In dirty-only mode dirtyMap holds each dirty attribute name as its own key, so a non-null
    // lookup means that field changed.
    Set<String> dirtySet = null;
	HashMap<String, String> dirtyMap = new HashMap<String, String>();
    
    // In full-copy mode the map stays empty and only the dirtyFieldOnly == false half of each test
    // below decides.
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);

  	    // put the names into a HashMap so we can perform a quick and easy check
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }		

    // copy all of the attributes
    //
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
      // Strings are immutable, so sharing the reference is enough; the null check only keeps null
      // as null.
      obj.setName((getName() != null) ? getName() : null);
    }
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("content") != null)) {
      // The byte array is cloned so the target never shares a mutable buffer with this object.
      obj.setContent((getContent() != null) ? (byte []) getContent().clone() : null);
    }
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("category") != null)) {
      // Enum constants are shared singletons, so no copy is needed.
      obj.setCategory(getCategory());
    }
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
      // Date is mutable and is cloned for the same reason as content.
      obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
    }
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
      obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
    }
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
      obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
    }
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
      obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
    }
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
      obj.setPartition((getPartition() != null) ? getPartition() : null);
    }
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
      obj.setOwner((getOwner() != null) ? getOwner() : null);
    }
    
    if (dirtyFieldOnly == false || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
      obj.setPermissions((getPermissions() != null) ? getPermissions() : null);
    }
    

    // extended attributes
    obj.getExtendedAttributes().clear();
    // The target's map is emptied and refilled with this object's entries; the values themselves
    // are shared, not cloned. This step also runs in dirty-only mode once the object is dirty.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  /** 
   * Copy all of the attributes from this object to the target object.
   *
   * @param target The target to copy
   */
  public void copyPrimitiveTypesTo(BusinessInteractionAttachment target) {
    // A null target is ignored; a target of another BusinessInteractionAttachment class fails with
    // ClassCastException at the cast below.
    if (target == null) return;

    // Unlike copyTo, extended attributes and relationships are not copied here, only the mapped
    // simple fields.
    BusinessInteractionAttachmentDAO obj = (BusinessInteractionAttachmentDAO)target;
    
    // first copy the attributes
    obj.setName((getName() != null) ? getName() : null);
    obj.setContent((getContent() != null) ? (byte []) getContent().clone() : null);
    obj.setCategory(getCategory());
    obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date) getLastModifiedDate().clone() : null);
    obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null);
    obj.setCreatedDate((getCreatedDate() != null) ? (Date) getCreatedDate().clone() : null);
    obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null);
    obj.setPartition((getPartition() != null) ? getPartition() : null);
    obj.setOwner((getOwner() != null) ? getOwner() : null);
    obj.setPermissions((getPermissions() != null) ? getPermissions() : null);


  }

  /** 
   * This entity has no many-to-1 relationships to copy, so this does nothing.
   *
   * @param target The target to copy
   */
  public void copyFKRelationsTo(BusinessInteractionAttachment target) {
  }

  /**
   * Return the type of entity.
   */
  @Override
  public Class getEntityType() {
    // Callers get the interface type rather than this implementation class.
    return BusinessInteractionAttachment.class;
  }


  /**
   * Return the field name based on the specified one.
   * @param name The name of field.
   * @return The field name based on the specified one.
   */
  protected String getFieldName(String name) {
    // Prefixes the given name, so "owner" gives "FIELD_NAME_owner".
    StringBuilder sb = new StringBuilder("FIELD_NAME_");
    sb.append(name);
    return sb.toString();
  }
  
  /*
   * Get Entity Version.
  */
  public int getEntityVersion() {
    // Read-only use is expected; the persistence provider manages this counter through @Version.
    return entityVersion;
  }

  /*
   * Set Entity Version.
  */
   public void setEntityVersion(int entityVersion) {
    this.entityVersion = entityVersion;
  }


  /**
   * Has no body; calling it changes no state.
   */
  public void makeTransient() {


  }

  /**
   * Return the extended attributes for this entity.
   *
   * @return the extended attributes for this entity.
   */
  public Map getExtendedAttributes() {
     // Created on demand, so callers always get a live map they can modify, never null.
     if (extendedAttributes == null)
       extendedAttributes = new HashMap<String, Object>();
  	return extendedAttributes;
  }

  //This method is being overridden to add the generic type and avoid having to cast the value when invoking this method.
@SuppressWarnings("unchecked")
  @Override
  public <T> T getExtendedAttribute(String name) { 
    // The unchecked cast means a wrong expected type fails with ClassCastException at the caller's
    // assignment, not here.
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();
    return (T)extendedAttributes.get(name);
  }


  @Override
  public Object setExtendedAttribute(String name, Object value) {
    // Same lazy creation as the other accessors, so the first put never hits a null map.
    if (extendedAttributes == null)
      extendedAttributes = new HashMap<String, Object>();

   // Returns the value previously stored under the name, or null if there was none.
   return extendedAttributes.put(name, value);
  }

  

  // name
  @Override
  public String getName() {
    // The content column is mapped LAZY, unlike name, which is a plain column.
    return this.name;
  }

  @Override
  public void setName(String name) {
     
    // The column length is 50; this setter does not check length.
    this.name = name;
  }


  // content
  @Override
  public byte[] getContent() {
    // Returns the stored array itself, not a copy, so changes to it by the caller affect this
    // entity.
    return this.content;
  }

  @Override
  public void setContent(byte[] content) {
     
    // Stores the caller's array reference directly; copyTo and copyPrimitiveTypesTo clone when
    // copying between instances.
    this.content = content;
  }

  // Use this method to populate the byte[] attribute "content" from a String.
  // Returns null if the conversion fails.
  @Override
  public byte[] convertStringToContent(String s) {
		// Only returns the bytes; the caller must pass them to setContent to store them.
		byte[] b = null;
		try {
		  ByteArrayOutputStream baos = new ByteArrayOutputStream();
		  // PrintWriter encodes with the platform default charset; a null s is written as the four
		  // characters "null", not as an empty array.
		  PrintWriter pw = new PrintWriter(baos);
		  pw.print(s);
		  // Closing flushes the writer into the byte stream; toByteArray before this could miss
		  // buffered characters.
		  pw.close();
		  baos.close();
		  b = baos.toByteArray();
		} catch (Exception e) {
		  return null;
		}
		
		return b;
  }

  // Use this method to populate a String from the byte[] attribute "content".
  // Returns null if there is no content or the conversion fails.
  @Override
  public String convertContentToString() {
		
		String s = null;
		
		// Reads the field directly, which touches the lazily loaded content column.
		byte[] b = this.content;
		if (b == null) {
		  return s;
		}
		
		try {
		  // Decodes with the platform default charset, the same one convertStringToContent uses,
		  // so a round trip on one JVM returns the original text.
		  s = new String(b);
		} catch (Exception e) {
		  return null;
		}
		
		return s;
		
  }
  
  // category
  @Override
  public EntityAttachmentCategory getCategory() {
    // Stored by constant name (EnumType.STRING), so renaming a constant breaks reading existing
    // rows.
    return this.category;
  }

  @Override
  public void setCategory(EntityAttachmentCategory category) {
     
    // Written as the constant's name into a 50-character column.
    this.category = category;
  }


  /**
   * set entity trackable properties to null values.
   */
  public void resetTrackable() {

     // Clears both users and both dates; the next persist or update callback sets them again.
     createdUser = null;
     createdDate = null;
     lastModifiedUser = null;
     lastModifiedDate = null;

   }
   
   /**
    * populate trackable properties if necessary.
    */
   protected void populateTrackable() {
      // createdDate is filled once and never overwritten here.
      if (getCreatedDate() == null) {
        setCreatedDate(new Date());
      }

    // Default is to stamp lastModifiedDate with the current time.
    Date newDate = new Date();

    // When a lastModifiedDate already exists, a new instance keeps it and an unchanged one is not
    // re-stamped. Example: right after construction the date is null, so it is set to now.
    if (getLastModifiedDate() != null) {
      if (isNew()) {
        // Insert situation we should default to same value as createdDate
        newDate = null;
      } else if (!isDirty()) {
        newDate = null;
      }
    }
    
    
    if (newDate != null) {
      setLastModifiedDate(newDate);
    }

   }

  // lastModifiedDate
  public Date getLastModifiedDate() {
    return this.lastModifiedDate;
  }

  public void setLastModifiedDate(Date lastModifiedDate) {
     // Bounds come from Utils; a date outside them is only logged as fatal and is still stored
     // below.
     Date tmp = Utils.getMaxDate();
     if (lastModifiedDate != null && lastModifiedDate.after(tmp)) 
     {
       LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", 
       new Object[] {"lastModifiedDate", tmp});
     }
     tmp = Utils.getMinDate();
     if (lastModifiedDate != null && lastModifiedDate.before(tmp)) 
     {
       LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", 
       new Object[] {"lastModifiedDate", tmp});
     }
    this.lastModifiedDate = lastModifiedDate;
  }


  // lastModifiedUser
  public String getLastModifiedUser() {
    return this.lastModifiedUser;
  }

  public void setLastModifiedUser(String lastModifiedUser) {
    // No validation; the update callbacks overwrite it with the current user's name when a user
    // environment exists.
    this.lastModifiedUser = lastModifiedUser;
  }


  // createdDate
  public Date getCreatedDate() {
    return this.createdDate;
  }

  public void setCreatedDate(Date createdDate) {
     // Same bound checks as setLastModifiedDate: logged, not rejected.
     Date tmp = Utils.getMaxDate();
     if (createdDate != null && createdDate.after(tmp)) 
     {
        LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", 
        new Object[] {"createdDate", tmp});
     }
     tmp = Utils.getMinDate();
     if (createdDate != null && createdDate.before(tmp)) 
     {
       LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", 
       new Object[] {"createdDate", tmp});
     }
    this.createdDate = createdDate;
  }

  // createdUser
  public String getCreatedUser() {
    return this.createdUser;
  }

  public void setCreatedUser(String createdUser) {
    // The insert and update callbacks only fill this when it is still null, so an explicit value
    // set here is kept.
    this.createdUser = createdUser;
  }

  // partition
  @Override
  public String getPartition() {
    return this.partition;
  }

  @Override
  public void setPartition(String partition) {
     
    // Stored as given; no checks are made.
    this.partition = partition;
  }

  // owner
  @Override
  public String getOwner() {
    return this.owner;
  }

  @Override
  public void setOwner(String owner) {
     
    // Stored as given; no checks are made.
    this.owner = owner;
  }

  // permissions
  @Override
  public String getPermissions() {
    return this.permissions;
  }

  @Override
  public void setPermissions(String permissions) {
     
    // Stored as given; no checks are made.
    this.permissions = permissions;
  }
  // businessInteraction
	@Override
	public BusinessInteraction getBusinessInteraction() {
	  // Typed as the interface, but the field always holds a BusinessInteractionDAO because the
	  // setter casts.
	  return this.businessInteraction;
	}

	@Override
	public void setBusinessInteraction(
	  BusinessInteraction businessInteraction) {
		
        // The public setter always keeps the owner's attachments collection in step.
        setBusinessInteraction(businessInteraction, true);
    }    

	public void setBusinessInteraction(
		  BusinessInteraction crm_businessInteraction, boolean updateCollection) {
			
            // Any BusinessInteraction that is not a BusinessInteractionDAO fails here with
            // ClassCastException.
            BusinessInteractionDAO businessInteraction = (BusinessInteractionDAO) crm_businessInteraction;
   			// On a real change, this attachment leaves the old owner's list (unless that owner is
   			// deleted) and joins the new one's.
   			if (businessInteraction != this.businessInteraction) 
			{
      			// Removing first keeps an attachment from appearing in two owners' lists after a
      			// move.
      			if (updateCollection && this.businessInteraction != null && !this.businessInteraction.isDeleted() && this.businessInteraction.getAttachments()!=null) {
        			this.businessInteraction.getAttachments().remove(this);
      			}
      			// The field changes even when updateCollection is false; that flag only skips the
      			// collection work.
      			this.businessInteraction = businessInteraction;
      			if (updateCollection && businessInteraction != null && !businessInteraction.isDeleted()) {
						if(businessInteraction.getAttachments()!=null)
        					businessInteraction.getAttachments().add(this);
      			}
    		}
    		else 
			{
  				// Same owner set again: the link is repaired by adding this attachment if the
  				// owner's list lacks it, so repeated calls never add duplicates.
  				if (businessInteraction != null && updateCollection) {
					if(this.businessInteraction.getAttachments()!=null && !this.businessInteraction.getAttachments().contains(this))
    					this.businessInteraction.getAttachments().add(this);
      			}
    		}
		}
    

  // list of childAttachments
  @Override
  public List<BusinessInteractionAttachment> getChildAttachments() {
     // Created on first use as an InvArrayList bound to this object, the "parentAttachment" back
     // reference and the order column.
     if (childAttachments == null)
     {
       childAttachments = new InvArrayList<BusinessInteractionAttachment>(null, this,
           "BIA_CHILDATTACHMENTS_ORDER",
           "childAttachments", BusinessInteractionAttachment.class,
           BusinessInteractionAttachmentDAO.class,
           "parentAttachment", false, false);
     }
     
     // A loaded or merged entity can hold a list that is not an InvArrayList; while useWrapper is
     // true it is wrapped before being returned.
     if (useWrapper && !(childAttachments instanceof InvArrayList)) {
 
      // The wrapper is built once and then reused across calls.
      if (childAttachmentsWrapper == null) 
      {
        childAttachmentsWrapper = new InvArrayList<BusinessInteractionAttachment>(childAttachments, this,
           "BIA_CHILDATTACHMENTS_ORDER",
           "childAttachments", BusinessInteractionAttachment.class,
           BusinessInteractionAttachmentDAO.class,
           "parentAttachment", false, false);
      } 
      else if (childAttachments != childAttachmentsWrapper.getProxy()) 
      {
        // If the mapped list has been replaced since the wrapper was built, the wrapper is
        // re-pointed at the new list instead of being rebuilt.
        childAttachmentsWrapper.setProxy(childAttachments);
      }


      // Callers get the wrapper, so its bookkeeping applies to each change made through it.
      return childAttachmentsWrapper;
     }
     else 
     return childAttachments;
  }

  @Override
  public void setChildAttachments(List<BusinessInteractionAttachment> childAttachments) {
    // Goes through the getter so the clear below acts on the wrapped list when wrapping is active.
    List<BusinessInteractionAttachment> current = getChildAttachments();

    // Passing the list already returned by the getter changes nothing.
    if (current != childAttachments)
    {
      if (current != null)
      {
        // The old children are removed from the current list before the new ones are linked.
        current.clear();
      
      }
    
      if (childAttachments != null)
      {
        // Iterates over a copy because setParentAttachment can remove an element from its old
        // parent's list; if the argument is another attachment's child list, iterating it directly
        // would change it mid-loop.
        for (BusinessInteractionAttachment element : new ArrayList<BusinessInteractionAttachment>(childAttachments))
        {
          ((BusinessInteractionAttachmentDAO)element).setParentAttachment(this);
        }
      }
    }
 
  }

    


  // parentAttachment
  @Override
  public BusinessInteractionAttachment getParentAttachment() {
    // Returns the parent in the attachment tree, or null for a top-level attachment.
    return this.parentAttachment;
  }

  @Override
  public void setParentAttachment(BusinessInteractionAttachment parentAttachment) {
		
		// The public setter always keeps the parent's childAttachments list in step.
		setParentAttachment(parentAttachment, true);
		
  }
                      
  public void setParentAttachment(BusinessInteractionAttachment crm_parentAttachment, boolean updateCollection) {
		
		// Non-DAO implementations fail here with ClassCastException, as in setBusinessInteraction.
		BusinessInteractionAttachmentDAO parentAttachment = (BusinessInteractionAttachmentDAO) crm_parentAttachment;
    	// Same move logic as setBusinessInteraction: leave the old parent's child list (skipped if
    	// it is deleted), set the field, then join the new parent's list.
    	if (parentAttachment != this.parentAttachment) {
      		if (updateCollection && this.parentAttachment != null && !this.parentAttachment.isDeleted() && 
          		this.parentAttachment.getChildAttachments()!=null) {
        		this.parentAttachment.getChildAttachments().remove(this);
      		}
      		this.parentAttachment = parentAttachment;
      		if (updateCollection && parentAttachment != null && !parentAttachment.isDeleted()) {
        		if(parentAttachment.getChildAttachments() != null)
          			parentAttachment.getChildAttachments().add(this);
      		}
    	} else {
      		// Re-setting the same parent only re-adds this attachment if it is missing from the
      		// parent's child list.
      		if (parentAttachment != null && updateCollection) {
        		if(this.parentAttachment.getChildAttachments() != null && !this.parentAttachment.getChildAttachments().contains(this))
          			this.parentAttachment.getChildAttachments().add(this);
      		}
    	}
		
	}


  @Override
  public String getOid() {
    // Once built, the cached oid is returned even if entityId changes later.
    if (oid != null) {
      return oid;
    } else {
      // No id yet, so no oid; equals and hashCode then use their fallbacks.
      if (entityId ==0) {
        return null;
      }
      // Example: entityId 42 gives the fully qualified class name followed by "-42".
      oid = this.getClass().getName() + "-" + entityId;
      return oid;
    }
  }
  
  @Override
  public long getEntityId(){
    return entityId;
  }

  public void setEntityId(long id) 
  {
    // Does not clear a cached oid built from an earlier id.
    this.entityId = id;
  }

  public Object getPrimaryKey()
  {
    // The primitive key is boxed to a Long.
    return entityId;
  }

  public void setPrimaryKey(Object pk)
  {
    // Null or non-Long keys are ignored and entityId stays unchanged.
    if (pk != null)
    {
      if (pk instanceof Long)
      {
        this.entityId = ((Long) pk).longValue();
      }
    }
  }

  public String getEntityClass() {
    // May be null until postLoad or aboutToInsert fills it.
    return entityClass;
  }
  
  public void setEntityClass(String entityClass){
    // aboutToInsert overwrites whatever was set here with the fixed discriminator value.
    this.entityClass = entityClass;
  }
  
  
  /**
   * Returns whether this object has a valid entityId.  This method may be
   * used to verify whether this object is Transient (entityIdValid ==
   * false) or Persistent (entityIdValid == true).
   *
   * @returns true if this object has a valid entityId
   */
  public boolean isEntityIdValid() 
  {
    // check to see whether the id is greater than zero
    return (entityId > 0);
  }

  /**
   * Fills a missing discriminator and marks the loaded instance as no longer transient, with
   * wrapping on.
   */
  @javax.persistence.PostLoad
  public void postLoad() {
    if (getEntityClass() == null) {
      setEntityClass("BusinessInteractionAttachmentDAO");
    }
    useWrapper = true;
    isTransient = false;
  }

  @javax.persistence.PreRemove
  public void preRemove() {
    
    
    // Cleared before unlinking so the collection updates below see a persistent instance.
    isTransient = false;

  	// Unlinking from both the owner and the parent removes this attachment from their in-memory
  	// collections.
  	setBusinessInteraction(null);
  	setParentAttachment(null);
    
  }

  @javax.persistence.PrePersist
  public void prePersist() {
    // Audit dates are filled again just before the insert.
    isTransient = false;

	// set trackable properties
    populateAttributes();

  }

  @javax.persistence.PreUpdate
  public void preUpdate() {
    // Runs populateTrackable again so lastModifiedDate is refreshed when the instance is dirty.
    isTransient = false;

	// set trackable properties
    populateAttributes();
  }

    /**
     * populate the trackable properties of the entity if necessary.
     */
	protected void populateAttributes() {
		// Only the audit fields are populated here.
		populateTrackable();
	}

  /**
   * If this entity has just been instantiated (i.e. via 'new') and has not
   * been persisted to the datastore it is considered to be transient.
   *
   * @return <code>true</code> if entity has not yet been persisted.
   */
  @Override
  public boolean isTransient() {
    // The flag starts true and is cleared by the persistence callbacks; postDelete sets it again.
    if (isTransient)
    {
      return true;
    }
    else if (isDetached() && entityVersion == 0)
    {
      return true;
    }
    return false;
  }

  /**
   * If this entity instance has been persisted to the datastore it is
   * considered to be persistent.
   *
   * @return <code>true</code> if this entity instance is persistent
   */
  @Override
  public boolean isPersistent() {
    // Persistent means stored and currently managed, so detached instances report false.
    if (!isTransient() && !isDetached())
    {
      return true;
    }
    return false;
  }

  /**
   * detached entity is an entity which is not managed by the persistence context.
   *
   * @return detached entity.
   */
  public boolean isDetached() {
    // A transient instance returns early without looking up an entity manager.
    if (isTransient)
    {
      return false;
    }
    javax.persistence.EntityManager em = getPersistenceManager();
    // Otherwise the helper decides using the current persistence manager.
    return JpaEntityHelper.isDetached(em, this);
  }
  

  public void setUseWrapper(boolean useWrapperFlag) {
    // Lets callers switch child-list wrapping on or off outside the descriptor events.
    useWrapper = useWrapperFlag;
  }

  public void prePersist(DescriptorEvent event) {
    // EclipseLink event before the object is persisted; the raw child list is used from here until
    // postInsert.
    useWrapper = false;
  }

  public void aboutToInsert(DescriptorEvent event) {
    

    if (getEntityClass() == null) {
      setEntityClass("BusinessInteractionAttachmentDAO");
    }
    // The discriminator is always forced to this class's value, even if it was set to something
    // else.
    entityClass = "BusinessInteractionAttachmentDAO";

    // set trackable properties
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
    // With no user environment, the user fields are left as they are and only the dates below are
    // handled.
    if (userEnv != null) {
      // createdUser and createdDate are filled together, once; lastModifiedUser is updated on
      // every call.
      if (createdUser == null) {
        createdUser = userEnv.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(userEnv.getUserName());
    }
    
    Date newDate = new Date();

    // Same lastModifiedDate rule as populateTrackable.
    if ( getLastModifiedDate() != null ) {
      if (isNew()) {
        // Insert situation we should default to same value as createdDate
        newDate = null;
      } else if (!isDirty()) {
        newDate = null;
      }
    }
    
    if ( newDate != null ) {
      setLastModifiedDate(newDate);
    }

    

    // Set the trackable fields.
    if (getLastModifiedDate() != null) {
      // Each non-null audit value is also written into the row being inserted through the event,
      // so it reaches the INSERT and not only the Java field.
      event.updateAttributeWithObject("lastModifiedDate", getLastModifiedDate());
    }
    if (getCreatedUser() != null) {
      event.updateAttributeWithObject("createdUser", getCreatedUser());
    }
    if (getCreatedDate() != null) {
      event.updateAttributeWithObject("createdDate", getCreatedDate());
    }
    if (getLastModifiedUser() != null) {
      event.updateAttributeWithObject("lastModifiedUser", getLastModifiedUser());
    }
  }

  public void postInsert(DescriptorEvent event) {
    // Wrapping resumes once the insert is done.
    useWrapper = true;
  }

  public void preUpdate(DescriptorEvent event) {
    // Same audit stamping as aboutToInsert, but the values are only set on the fields, not pushed
    // through the event.
    UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
    if (userEnv != null) {
      if (createdUser == null) {
        createdUser = userEnv.getUserName();
        setCreatedDate(new Date());
      }
      setLastModifiedUser(userEnv.getUserName());
    }

    // lastModifiedDate is re-stamped only for a dirty instance that already has a date, or when
    // none is set.
    Date newDate = new Date();

    if ( getLastModifiedDate() != null ) {
      if (isNew()) {
        // Insert situation we should default to same value as createdDate
        newDate = null;
      } else if (!isDirty()) {
        newDate = null;
      }
    }
    
    if ( newDate != null ) {
      setLastModifiedDate(newDate);
    }
  }

  public void aboutToUpdate(DescriptorEvent event) {
    // Wrapping is off while the update row is built; postUpdate turns it back on.
    useWrapper = false;

    
  }

  public void postUpdate(DescriptorEvent event) {
    // Wrapping resumes once the update is done.
    useWrapper = true;
  }

  public void preDelete(DescriptorEvent event) {
    // Wrapping is off while the delete runs; postDelete turns it back on.
    useWrapper = false;
  }

  public void postDelete(DescriptorEvent event) {
    useWrapper = true;
    // After a delete the instance counts as transient again, so isDetached and isPersistent both
    // return false.
    isTransient = true;
  }

  public void postMerge(DescriptorEvent event) {
    // Merge results are managed instances, so wrapping is on and the transient flag is cleared.
    useWrapper = true;
    isTransient = false;
  }
  
  public void postBuild(DescriptorEvent event) {
    // Instances built from database rows are treated like loaded ones.
    useWrapper = true;
    isTransient = false;
  }
  
  public void postRefresh(DescriptorEvent event) {
    // A refresh reloads state, so the instance is likewise marked as not transient.
    useWrapper = true;
    isTransient = false;
  }
    

    
    

  /**
   * Records whether toString() is already running on this object, so that
   * mutually referencing objects do not recurse infinitely.
   */

  @Transient private boolean inToString = false;

  /**
   * Return the String represenation of this object.
   *
   * @return the String represenation of this object.
   */
  @Override
  public String toString() {
    // A nested call made while this object is already being printed returns a short form and
    // clears the guard.
    if (inToString)
    {
      inToString = false;
      return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    else
    {
      // The guard is set before printing anything that could lead back to this object's toString.
      inToString = true;

      // The five letters after "!PTDND!=" are T/F for persistent, transactional, detached, new and
      // deleted, in that order; for example "TFFFF" for a managed, unchanged instance outside a
      // transaction.
      char p = isPersistent() ?'T':'F';
      char t = isTransactional() ?'T':'F';
      char d = isDetached() ?'T':'F';
      char n = isNew() ?'T':'F';
      char dd = isDeleted() ?'T':'F';


      StringBuilder sb = new StringBuilder();
      sb.append("[");
      sb.append(" ").append(this.getClass().getSimpleName());
      sb.append(" oid=").append(getOid());
	  sb.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
      
      // Deleted instances print only the header, without field values.
      if (isDeleted())
      {
	    sb.append(" DELETED ]");
	    // Each exit path resets the guard so the next call prints the full form.
	    inToString = false;
      }
      else
      {

      sb.append(" entityVersion=").append(getEntityVersion());
      // Appends the field values through the protected hook, which a subclass can override.
      getToString(sb);
      sb.append(" ]");

      inToString = false;
      }

      return sb.toString();
    }
  }

	/**
	 * Appends to the given builder and also returns its whole text; lastModifiedDate and
	 * lastModifiedUser are not included.
	 */
	protected String getToString(StringBuilder sb) {
	      sb.append(" name=").append(getName());
	      // A byte array appends as its type and identity hash, not as its bytes or text.
	      sb.append(" content=").append(getContent());
	      sb.append(" category=").append(getCategory());
	      sb.append(" createdDate=").append(getCreatedDate());
	      sb.append(" createdUser=").append(getCreatedUser());
	      sb.append(" partition=").append(getPartition());
	      sb.append(" owner=").append(getOwner());
	      sb.append(" permissions=").append(getPermissions());

	      return sb.toString();
	}

}
