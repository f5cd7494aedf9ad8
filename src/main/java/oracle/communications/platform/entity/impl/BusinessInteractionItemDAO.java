/*
 * JPA entity for one item of a business interaction. It stores an action, status and visibility,
 * three participating-entity strings, audit users and dates, a lazy link to its business
 * interaction, a parent/child graph of other items in one self-join table, and a weak reference to
 * any persistent target that is stored only as a class name plus a numeric ref. The JPA callbacks
 * and the methods taking a DescriptorEvent share two flags. isTransient marks an instance that has
 * not been loaded or stored yet. useWrapper decides whether the collection getters hand out
 * InvHashSet wrappers: the before-write callbacks turn it off and the after-write callbacks turn
 * it back on. The audit fields are stamped at construction, prePersist, preUpdate and the two
 * write callbacks.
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItem;
import oracle.communications.inventory.api.entity.BusinessInteractionItemAction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemStatus;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.IESWeakRefIdentifier;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.WeakReferenceDAO;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Subclass rows join to this table, and ENTITYCLASS holds the discriminator. The composite index
 * covers the two columns that store the weak reference's class and ref.
 */
@InstantiationCopyPolicy
@Entity(name = "BusinessInteractionItem")
@Table(name = "BusinessInteractionItem")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("BusinessInteractionItemDAO")
@CompositeIndexList(compositeIndex = {
	@CompositeIndex(name = "idx_bi_eclass_entityref", unique = "false", columnNames = {"toentityclass", "toentityref"})
})
public class BusinessInteractionItemDAO extends PersistentImpl implements BusinessInteractionItem {
    private static final long serialVersionUID = 1L;
    
    /**
     * Entity Object ID
     */
    @Transient
    protected String oid = null;
    
    // Created on first use by each of the three extended-attribute accessors and never persisted.
    // copyTo replaces the target's whole map with this one's entries.
    @Transient
    protected Map<String, Object> extendedAttributes;
        
    /**
     * The DB Primary Key for the object. Only to be used by Persistence Services
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "BIItemSeqGen")
    protected long entityId;
    
    /**
     * The class to which the DB Primary Key belongs. 
     */
    protected String entityClass;

    // Optimistic-lock version kept by the persistence provider. isTransient also treats a detached
    // instance whose version is still 0 as never stored.
    @Version
    protected int entityVersion;
    
  	// Enum constants are stored by name in 50-character columns, so renaming a constant leaves
  	// existing rows unreadable.
  	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private BusinessInteractionItemAction action;
  	
  	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private BusinessInteractionItemStatus status;
  	
  	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private BusinessInteractionItemVisibility visibilityLevel;
  	
  	private String participatingEntityId;
  	
  	private String participatingEntityName;
  	
  	private String participatingEntitySpecName;

	// Not mapped. It is rebuilt from toEntityClass and toEntityRef by getToEntity,
	// toEntityReferences, postLoad and postRefresh, and only when the class is non-null and the
	// ref is above 0.
	@Transient
	private WeakReferenceDAO toEntity = new WeakReferenceDAO();
	
	private String toEntityClass;
	
	// A ref of 0 means the target has no id yet. aboutToInsert fills it from the target's entityId
	// when it is still 0 and the weak reference holds an object.
	@IESWeakRefIdentifier(fieldName="toEntity")
	private long toEntityRef;	
  	
  	// The date setters log a fatal message when a value falls outside Utils min/max, but they
  	// store the value anyway and throw nothing.
  	@Temporal(TemporalType.TIMESTAMP)
  	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	
	private String lastModifiedUser;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;	
		
	private String createdUser;
	
	// Only persist and merge cascade, so removing an item never removes its interaction. preRemove
	// sets this link to null first.
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="BUSINESSINTERACTION")
	private BusinessInteractionDAO businessInteraction;
	
	// The owning side of the self-relation. In BIITEM_BIITEM, PARENT holds this item's key and
	// CHILD holds each child's key.
	@ManyToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY, targetEntity = BusinessInteractionItemDAO.class)
	@JoinTable(	name = "BIITEM_BIITEM", joinColumns = {@JoinColumn(name = "PARENT")}, inverseJoinColumns = {@JoinColumn(name = "CHILD")})
	private Set<BusinessInteractionItem> children; 
	// getChildren returns this wrapper while useWrapper is on and the mapped set is not already an
	// InvHashSet. It is reused and re-pointed whenever the underlying set is replaced.
	@Transient
	private InvHashSet<BusinessInteractionItem> childrenWrapper = null;
	
	// The inverse side, mapped by children, so join rows come only from the children side. For
	// this reason setParents also edits each parent's children set.
	@ManyToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY, targetEntity = BusinessInteractionItemDAO.class, mappedBy="children")
	@JoinTable(	name = "BIITEM_BIITEM", joinColumns = {@JoinColumn(name = "PARENT")}, inverseJoinColumns = {@JoinColumn(name = "CHILD")})
	private Set<BusinessInteractionItem> parents; 
	// Plays the same role for parents that childrenWrapper plays for children.
	@Transient
	private InvHashSet<BusinessInteractionItem> parentsWrapper = null;

    // True from construction. The load, persist, update, merge, build and refresh callbacks clear
    // it, and postDelete sets it again. While it is set, isDetached answers false without asking
    // the entity manager.
    @Transient
    protected boolean isTransient = true;

    /**
     * Whether the collection getters wrap their sets in an {@link InvHashSet}.
     */
    @Transient
    protected boolean useWrapper = true;
    
    @Deprecated
    public boolean isPopulated(String fieldName){
    	// Kept only for callers of the old name; the answer is exactly isDirty(fieldName).
    	return isDirty(fieldName);
    }    
    
  	/**
	 * Determines whether the given field is dirty. Always false for a detached instance.
     * 
     * @param fieldName field name
     * @return boolean true if it was dirty otherwise false
     */    
    public boolean isDirty(String fieldName){
    	// A detached instance reports every field as clean before the two-argument isDirty lookup
    	// is consulted.
    	if(isDetached()){
    		return false;
    	}
    	
    	return isDirty(this, fieldName);
    }    
	  
    /**
     * Does nothing.
	 * 
	 * @param fieldName field name
	 */
    @Deprecated
    public void unpopulate(String fieldName){
    	//no-op
    }

    
    /**
     * Creates a new instance of this class
     */
    public BusinessInteractionItemDAO() {
        // Stamps the audit dates through populateTrackable. On a new instance both dates are null,
        // so createdDate and lastModifiedDate each become the current time.
        populateAttributes();
    }
    
    /**
     * Returns true if the other object is a BusinessInteractionItemDAO with the same oid,
     * otherwise falls back to the superclass comparison.
     */
    @Override
    public boolean equals(Object obj) {
        // Two items whose oids are both set are equal when the oid strings match, even as separate
        // objects, e.g. both "...BusinessInteractionItemDAO-42". Because the oid embeds the
        // runtime class name, a subclass instance with the same id does not match. If either oid
        // is null, the superclass comparison decides.
        if (obj instanceof  BusinessInteractionItemDAO) {
            Persistent persistent = (Persistent) obj;
            if (getOid() != null && persistent.getOid() != null)
                return getOid().toString().equals(persistent.getOid().toString());
            return super.equals(obj);
        }
        return false;
    }
    
    /**
     * Hash code based on the oid.
     */
    @Override
    public int hashCode() {
        // The hash is 0 until entityId is nonzero and then follows the oid, so it changes once an
        // id is assigned.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
    }
    
    /**
     * Creates a business identifier for this instance.
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
    
    /**
     * Returns a clone of this instance.
     */
    @Override
    public Object clone() {
        // The constructor stamps fresh audit dates, and the full copyTo then overwrites them with
        // this item's values, nulls included. Id, version, interaction, children and parents are
        // not copied.
        BusinessInteractionItemDAO obj = new BusinessInteractionItemDAO();
        copyTo(obj);
        return obj;
    }
    
    /**
     * Copies this instance to the given target instance.
     * 
     * @param obj Target BusinessInteractionItem instance to copy to
     */
    public void copyTo(BusinessInteractionItemDAO obj) {
    	copyTo(obj, false); 
    }

    /**
     * Copies this instance either entirely or only its dirty fields to the given target instance
     * based on dirtyFieldOnly.
     * 
     * NOTE: entity references will be copied as well.
     * 
     * @param obj target instance to copy to
     * @param dirtyFieldOnly true means only dirty fields. 
     *        false means entire instance should be copied 
     */
    public void copyTo(BusinessInteractionItemDAO obj, boolean dirtyFieldOnly) {
    	if(obj == null){
    		return;
    	}
    	
    	// A dirty-only copy of an unchanged item returns here and skips the extended-attribute
    	// copy as well.
    	if(dirtyFieldOnly && !isDirty()){
    		return;
    	}
    	
    	Set<String> dirtySet = null;
    	// Holds the dirty attribute names for lookup. Each field below is copied on a full copy,
    	// or when its name is dirty: a dirty set of {"status"} copies only status and then the
    	// extended attributes.
    	HashMap<String, String> dirtyMap = new HashMap<String, String>();
    	if(dirtyFieldOnly){
    		dirtySet = getDirtyAttributeNames(this);
    		for (String dirtyAttribute : dirtySet) {
          		dirtyMap.put(dirtyAttribute, dirtyAttribute);        		    			
    		} 
    	}
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("action") != null)){
            obj.setAction(getAction());
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("status") != null)){
            obj.setStatus(getStatus());
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("visibilityLevel") != null)){
            obj.setVisibilityLevel(getVisibilityLevel());
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("participatingEntityId") != null)){
            obj.setParticipatingEntityId(getParticipatingEntityId() != null ? getParticipatingEntityId() : null);
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("participatingEntityName") != null)){
            obj.setParticipatingEntityName(getParticipatingEntityName() != null ? getParticipatingEntityName() : null);
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("participatingEntitySpecName") != null)){
            obj.setParticipatingEntitySpecName(getParticipatingEntitySpecName() != null ? getParticipatingEntitySpecName() : null);
        }
    // Goes through setToEntity, so the target resolves the source's referenced object. The class
    // and ref lines that follow then set the persisted pair directly to the source's raw values.
    if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("toEntity") != null)){
      obj.setToEntity(getToEntity());
    }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("toEntityClass") != null)){
            obj.setToEntityClass(getToEntityClass() != null ? getToEntityClass() : null);
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("toEntityRef") != null)){
            obj.setToEntityRef(getToEntityRef());
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)){
            // Both dates are cloned, so source and target never share a mutable Date.
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)){
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)){
            obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
        }
            if(!dirtyFieldOnly  || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)){
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        // Runs in both modes. Keys that exist only on the target are dropped.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }   
    
    /**
     * Copies the primitive types of this instance to the given target instance.
     * 
     * NOTE: entity references will not be copied.
     * 
     * @param target - Target instance to copy to
     */
    public void copyPrimitiveTypesTo(BusinessInteractionItem target) {
    	if(target == null){
    		return;
    	} 
    	
    	// Any BusinessInteractionItem implementation other than this class fails here with
    	// ClassCastException.
    	BusinessInteractionItemDAO obj = (BusinessInteractionItemDAO)target;
             obj.setAction(getAction());
             obj.setStatus(getStatus());
             obj.setVisibilityLevel(getVisibilityLevel());
                 obj.setParticipatingEntityId(getParticipatingEntityId() != null ? getParticipatingEntityId() : null);
             obj.setParticipatingEntityName(getParticipatingEntityName() != null ? getParticipatingEntityName() : null);
             obj.setParticipatingEntitySpecName(getParticipatingEntitySpecName() != null ? getParticipatingEntitySpecName() : null);
        // The weak-reference target is copied too. Only businessInteraction, children and parents
        // are left untouched.
        obj.setToEntity(getToEntity());
            obj.setToEntityClass(getToEntityClass() != null ? getToEntityClass() : null);
            obj.setToEntityRef(getToEntityRef());
                 obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
             obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
                 obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
             obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
    }
    
    /**
     * Copies the FK entity references of this instance to the given target instance.
     * 
     * @param target - Target instance to copy to
     */    
    public void copyFKRelationsTo(BusinessInteractionItem target) {
    }

    /**
     * Returns the interface class for which this impl class is a subtype.
     * @return The entity interface type for this instance
     */
    @Override
    public Class getEntityType() {
        // Callers get the API interface, not this implementation class.
        return BusinessInteractionItem.class;
    }
    
    /**
     *  Builds the field name constant name for the given field.
     *  @param fieldName
     *
     */
    protected String getFieldName(String fieldName) {
        // For example, "status" becomes "FIELD_NAME_status".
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
    
    public void makeTransient() {
    }

    public Map getExtendedAttributes() {
    	// Returns the live map, so changes made by callers affect this instance directly.
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String, Object>();
    	}
        return extendedAttributes;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getExtendedAttribute(String name) {
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String, Object>();
    	}
        // The unchecked cast is erased, so a wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name, Object value) {
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String, Object>();
    	}
        // Returns the value previously stored under the name, or null.
        return extendedAttributes.put(name, value);
    }

@Override
public BusinessInteractionItemAction getAction() {
    return action;
}
@Override
public void setAction(
    oracle.communications.inventory.api.entity.BusinessInteractionItemAction value) {
	
        this.action = value;
    
}

@Override
public BusinessInteractionItemStatus getStatus() {
    return status;
}
@Override
public void setStatus(
    oracle.communications.inventory.api.entity.BusinessInteractionItemStatus value) {
	
        this.status = value;
    
}

@Override
public BusinessInteractionItemVisibility getVisibilityLevel() {
    return visibilityLevel;
}
@Override
public void setVisibilityLevel(
    oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility value) {
	
        this.visibilityLevel = value;
    
}

@Override
public String getParticipatingEntityId() {
    return participatingEntityId;
}
@Override
public void setParticipatingEntityId(String value) {
        this.participatingEntityId = value;
}

@Override
public String getParticipatingEntityName() {
    return participatingEntityName;
}
@Override
public void setParticipatingEntityName(String value) {
        this.participatingEntityName = value;
}

@Override
public String getParticipatingEntitySpecName() {
    return participatingEntitySpecName;
}
@Override
public void setParticipatingEntitySpecName(String value) {
        this.participatingEntitySpecName = value;
}

	@Override
	public Persistent getToEntity() {
		// Reseeds the weak reference from the persisted pair on each call when both parts are set.
		// Otherwise it returns whatever object the reference already holds, such as one given to
		// setToEntity before any ref existed.
		if(toEntity == null){
			toEntity = new WeakReferenceDAO();
		}

		if(toEntityClass != null && toEntityRef > 0) {
			toEntity.setKlass(toEntityClass);
			toEntity.setRef(toEntityRef);
		}
		
		return toEntity.getObject();
	}
	@Override
	public void setToEntity(Persistent obj) {
		if(toEntity == null){
			toEntity = new WeakReferenceDAO();
		}
		
		// The stored class and ref are read back from the weak reference after it takes the
		// object, so the persisted pair always follows the last object set here.
		toEntity.setObject(obj);
		this.toEntityClass = toEntity.getKlass();
		this.toEntityRef = toEntity.getRef();
	}

	/**
	* Checks whether the weak reference points to the given object.
	* @return boolean true if equals else false
	*/
	@Override
	public boolean toEntityReferences(Persistent obj){
		// Uses the same seeding as getToEntity, then lets the weak reference compare itself with
		// the given object.
		if(toEntity == null){
			toEntity = new WeakReferenceDAO();
		}
		if(toEntityClass != null && toEntityRef > 0) {
			toEntity.setKlass(toEntityClass);
			toEntity.setRef(toEntityRef);
		}
		return toEntity.references(obj);
	}

	
	// Changing the class or ref here does not touch toEntity until the next call that reseeds it
	// from the pair.
	public String getToEntityClass() {
		return toEntityClass;
	}

	public void setToEntityClass(String toEntityClass) {
		this.toEntityClass = toEntityClass;
	}

	public long getToEntityRef() {
		return toEntityRef;

	}

	public void setToEntityRef(long toEntityRef) {
		this.toEntityRef = toEntityRef;
	}
	
public Date getLastModifiedDate() {
    return lastModifiedDate;
}
public void setLastModifiedDate(Date value) {
    // A value after the maximum or before the minimum only produces a log entry, and the
    // assignment below still happens.
    Date maxDate = Utils.getMaxDate();
    if (value != null && value.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
    }

    Date minDate = Utils.getMinDate();
    if (value != null && value.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
    }

    this.lastModifiedDate = value;
}

public String getLastModifiedUser() {
    return lastModifiedUser;
}
public void setLastModifiedUser(String value) {
        this.lastModifiedUser = value;
}

public Date getCreatedDate() {
    return createdDate;
}
public void setCreatedDate(Date value) {
    Date maxDate = Utils.getMaxDate();
    if (value != null && value.after(maxDate)) {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    }

    Date minDate = Utils.getMinDate();
    if (value != null && value.before(minDate)) {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
    }

    this.createdDate = value;
}

public String getCreatedUser() {
    return createdUser;
}
public void setCreatedUser(String value) {
        this.createdUser = value;
}

  @Override
  public BusinessInteraction getBusinessInteraction(){
	return this.businessInteraction;  
  }
  @Override
  public void setBusinessInteraction(BusinessInteraction businessInteractionx){
		// A null argument passes the cast; any other BusinessInteraction implementation fails with
		// ClassCastException.
		BusinessInteractionDAO businessInteraction = (BusinessInteractionDAO)businessInteractionx;

		//persist a transient business interaction explicitly
		if(this.isTransactionActive() && businessInteraction != null && !businessInteraction.isDeleted()) {
	  		if(this.isPersistent()) {
				if(businessInteraction.isTransient()) {
					getPersistenceManager().persist(businessInteraction);
				}
			}
		}
		
		this.businessInteraction = businessInteraction;
	}
	
	 @Override
	 public Set<BusinessInteractionItem> getChildren(){
	  if(children == null){
	  // The lazily created set is an InvHashSet with no backing set, so the wrapper branch below
	  // is skipped and this set is returned directly.
	  children = new InvHashSet(null, this, "children", BusinessInteractionItem.class, BusinessInteractionItemDAO.class,  "parents", true, false);
	  }

	  //We use this wrapper until it is time for flush
	  if(useWrapper && !(children instanceof InvHashSet)) {
	    if(childrenWrapper == null){
	    	childrenWrapper = new InvHashSet(children, this, "children", BusinessInteractionItem.class, BusinessInteractionItemDAO.class,  "parents", true, false);
	    }else if (children != childrenWrapper.getProxy()){
	    	childrenWrapper.setProxy(children);
	    }
	    return childrenWrapper;
	  }

	  return children;
	}
	@Override
	public void setChildren(Set<BusinessInteractionItem> children){

	  //initialize the collection if it is not set yet
	  if(this.children == null){
	    // Makes sure a set exists before the identity check and the removal loop below.
	    getChildren();
	  }

	  // Passing the same set is a no-op. Passing the wrapper from getChildren does not match here,
	  // because the field holds the underlying set, so that call takes the full remove-and-add
	  // path.
	  if(children == this.children){
	    return;
	  }

	  //remove the inverse references of the existing children
	  if(this.children != null){
	    // Iterating over a copy keeps the loop independent of any change that the inverse removals
	    // make to this.children.
	    HashSet<BusinessInteractionItem> target = new HashSet<BusinessInteractionItem>(this.children);
	    BusinessInteractionItemDAO pImpl;
	    for (BusinessInteractionItem p : target) {
	      pImpl = (BusinessInteractionItemDAO)p;
		  // Deleted children are skipped, and their parents sets are left as they are.
		  if(!pImpl.isDeleted() && pImpl.getParents() != null) {
		   pImpl.getParents().remove(this);
		  }
	    }
	  }

	  //set the new children
	  this.children = children;

	  //set the inverse reference for the newly added children
	  if(children != null){
	    BusinessInteractionItemDAO pImpl;
	    // Each new child gains this item as a parent. For example, on A with old children {C},
	    // setChildren({B}) removes A from C's parents and adds A to B's parents.
	    for (BusinessInteractionItem p : this.children) {
	      pImpl = (BusinessInteractionItemDAO)p;
	      if(!pImpl.isDeleted() && pImpl.getParents() != null) {
		 pImpl.getParents().add(this);
		}
	    }
	  }

	}
	@Override
	public Set<BusinessInteractionItem> getParents(){
	  if(parents == null){
	  // Mirrors getChildren, with field "parents" and inverse "children".
	  parents = new InvHashSet(null, this, "parents", BusinessInteractionItem.class, BusinessInteractionItemDAO.class,  "children", true, false);
	  }

	  //We use this wrapper until it is time for flush
	  if(useWrapper && !(parents instanceof InvHashSet)) {
	    if(parentsWrapper == null){
	    	parentsWrapper = new InvHashSet(parents, this, "parents", BusinessInteractionItem.class, BusinessInteractionItemDAO.class,  "children", true, false);
	    }else if (parents != parentsWrapper.getProxy()){
	    	parentsWrapper.setProxy(parents);
	    }
	    return parentsWrapper;
	  }

	  return parents;
	}
	@Override
	public void setParents(Set<BusinessInteractionItem> parents){

	  //initialize the collection if it is not set yet
	  if(this.parents == null){
	    // Works like setChildren with the two sides swapped. Each old parent loses this item from
	    // its children, and each new parent gains it.
	    getParents();
	  }

	  if(parents == this.parents){
	    return;
	  }

	  //remove the inverse references of the existing parents
	  if(this.parents != null){
	    // A copy is iterated for the same reason as in setChildren.
	    HashSet<BusinessInteractionItem> target = new HashSet<BusinessInteractionItem>(this.parents);
	    BusinessInteractionItemDAO pImpl;
	    for (BusinessInteractionItem p : target) {
	      pImpl = (BusinessInteractionItemDAO)p;
		  if(!pImpl.isDeleted() && pImpl.getChildren() != null) {
		   pImpl.getChildren().remove(this);
		  }
	    }
	  }

	  //set the new parents
	  this.parents = parents;

	  //set the inverse reference for the newly added parents
	  if(parents != null){
	    BusinessInteractionItemDAO pImpl;
	    for (BusinessInteractionItem p : this.parents) {
	      pImpl = (BusinessInteractionItemDAO)p;
	      if(!pImpl.isDeleted() && pImpl.getChildren() != null) {
		 pImpl.getChildren().add(this);
		}
	    }
	  }

	}

    @Override
    public String getOid() {
        // Built once from the runtime class name and the id, e.g.
        // "...BusinessInteractionItemDAO-42". It is null while the id is 0 and, once cached, is
        // not rebuilt even if setEntityId changes the id.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0)
            return null;
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }
   
    @Override
    public long getEntityId()

    {
        return entityId;
    }

    public void setEntityId(long value)
    {

		entityId = value;
    }

	public Object getPrimaryKey() {
		return entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Only a Long is accepted. An Integer or any other type leaves entityId unchanged without
		// error.
		if (pk != null && pk instanceof Long)
			entityId = (Long) pk;
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

    public boolean isEntityIdValid() {
        // Generated ids are positive, and 0 means none has been assigned.
        return entityId > 0;
    }    

    @PostLoad
    public void postLoad()
    {	
        // Fills in the discriminator when the loaded row had none. The item is then marked as
        // loaded and wrappers are re-enabled.
        if (getEntityClass() == null) {
            setEntityClass("BusinessInteractionItemDAO");
        }
        useWrapper = true;
        isTransient = false;

		//load the object weakreferences
		toEntity = new WeakReferenceDAO();
		// The weak reference is always replaced here, and it is seeded only when both persisted
		// parts are set.
		if(toEntityClass != null && toEntityRef > 0) {
			toEntity.setKlass(toEntityClass);
			toEntity.setRef(toEntityRef);
		}
		
    }

    @PreRemove
    public void preRemove()
    {
        // Breaks every in-memory link before removal. Passing null skips the persist branch of
        // setBusinessInteraction, and clearing children and parents also removes this item from
        // each related item's inverse set.
        isTransient = false;
		setBusinessInteraction(null);
		setChildren(null);
		setParents(null);
    }
   
    @PrePersist
    public void prePersist()
    {
        isTransient = false;
        // Re-stamps the audit dates just before the entity is persisted.
        populateAttributes();
    }
    
    @PreUpdate
    public void preUpdate()
    {
        isTransient = false;
        // Re-stamps the audit dates just before the entity is updated.
        populateAttributes();
    }
    
    /**
     * Populates the trackable attributes.
     */
    protected void populateAttributes() {
      populateTrackable();
    }
			
  
  /**
   * Returns true if the instance has not been persisted yet, or is detached
   * and has never been versioned.
   * 
   * @return true if this instance is transient
   */
  @Override
  public boolean isTransient() {
      // A new instance is transient. A loaded one is transient only if it is detached with version
      // 0: detached with version 3 gives false.
      if(isTransient) return true;
      if(isDetached() && entityVersion == 0){
          return true;
      }
      return false;
  }
  
  /**
   * Returns true if the instance is neither transient nor detached.
   * 
   * @return true if this instance is persistent
   */
  @Override
  public boolean isPersistent() {
      // True only for an instance that was stored or loaded and is still attached.
      if(isTransient() || isDetached()){
          return false;
      }
      
      return true;
  }

  public boolean isDetached() {
	  // A new instance is never detached, and this check avoids an entity-manager lookup for it.
	  if(isTransient) {
	    return false;
	  }

	  EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
	  return JpaEntityHelper.isDetached(em, this); 
  }


    /**
     * 
     * @param useWrapper whether the collection getters wrap their sets in an {@link InvHashSet}
     */
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    

    // An overload separate from the JPA prePersist(). It only turns the wrappers off, so
    // collection getters return the raw sets while the row is written.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }    

    
    // Sets the discriminator, audit fields and weak ref just before the row is inserted.
    // updateAttributeWithObject writes each value into the row being built as well as into the
    // attribute.
    public void aboutToInsert(DescriptorEvent event) {
      if (getEntityClass() == null) {
        setEntityClass("BusinessInteractionItemDAO");
      }
      // Runs unconditionally, so the column gets "BusinessInteractionItemDAO" even for a subclass
      // instance.
      entityClass = "BusinessInteractionItemDAO";

        //Get the user environment
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env  != null) {
            // fill createdUser and createdDate
        	if(createdUser == null) {
            	createdUser = env.getUserName();
        	    setCreatedDate(new java.util.Date());
        	}
            setLastModifiedUser(env.getUserName());
            
        }
        
        // A null lastModifiedDate becomes now. An existing one is kept if the item is new or not
        // dirty, and replaced with now only when a stored item is dirty.
        Date newLastModifiedDate = new java.util.Date();
        if(getLastModifiedDate() != null) {
            if(isNew()){newLastModifiedDate = null;}
            else if(!isDirty()){newLastModifiedDate = null;}
        }       
        
        if(newLastModifiedDate != null){
            setLastModifiedDate(newLastModifiedDate);
        }

		    // Each audit value is pushed into the insert row only when it is non-null.
		    if (lastModifiedDate != null) {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if (createdUser != null) {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if (createdDate != null) {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if (lastModifiedUser != null) {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }


		//the weak ref has new ids so we should update the references
		if(toEntityRef == 0 && toEntity != null && toEntity.getObject() != null) {
			toEntityRef = toEntity.getObject().getEntityId();
			toEntity.setRef(toEntityRef);
			event.updateAttributeWithObject("toEntityRef", toEntityRef);
		}
	  
    }

    public void postInsert(DescriptorEvent event) {
        // After the insert, collection getters return wrappers again.
        useWrapper = true;
    }

    // Fills the same audit fields as aboutToInsert, but only on the object; nothing is pushed into
    // an event row here.
    public void preUpdate(DescriptorEvent event) {
      //Get the user environment
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      if (env  != null) {
    	  // fill createdUser and createdDate
      	  if(createdUser == null) {
      		createdUser = env.getUserName();
          	setCreatedDate(new java.util.Date());
      	  }
          setLastModifiedUser(env.getUserName());
          
      }
      
      Date newLastModifiedDate = new java.util.Date();
      if(getLastModifiedDate() != null) {
          if(isNew()){newLastModifiedDate = null;}
          else if(!isDirty()){newLastModifiedDate = null;}
      }       
      
      if(newLastModifiedDate != null){
          setLastModifiedDate(newLastModifiedDate);
      }      
		
    }    

    public void aboutToUpdate(DescriptorEvent event) {
        // Turns the wrappers off for the update write; postUpdate turns them back on.
        useWrapper = false;

    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

	public void preDelete(DescriptorEvent event) {
        // Turns the wrappers off for the delete write; postDelete turns them back on.
        useWrapper = false;
	}
    
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        // A deleted instance counts as new again, so isDetached answers false and isPersistent
        // answers false.
        isTransient = true;
        
    }
    
    public void postMerge(DescriptorEvent event) {
        // A merged instance counts as stored, with wrappers enabled.
        useWrapper = true;
        isTransient = false;
    }
    
    
    public void postBuild(DescriptorEvent event) {
        // An instance built from a row counts as stored, with wrappers enabled.
        useWrapper = true;
        isTransient = false;
    }
   
    public void postRefresh(DescriptorEvent event) {
        useWrapper = true;
        isTransient = false;

		//reload the weak reference
		if(toEntityClass != null && toEntityRef > 0) {
			// Unlike postLoad, this keeps the existing weak reference when the persisted pair is
			// incomplete.
			toEntity = new WeakReferenceDAO();
			toEntity.setKlass(toEntityClass);
			toEntity.setRef(toEntityRef);
		}
		
    }

    
    /**
     * Guards toString against recursion.
     */
    @Transient
	private boolean inToString = false;
    
    /**
     * @return the string representation of this entity.
     */
    @Override
    public String toString() {

        // A nested call made while this one is running gets only the short "[ SimpleName oid=...
        // ]" form.
        if (!inToString)  {
            inToString = true;
            // The five flags come out in order as persistent, transactional, detached, new and
            // deleted. A stored item outside a transaction shows "TFFFF".
            char p = isPersistent() ? 'T' : 'F';
            char t = isTransactional() ? 'T' : 'F';
            char d = isDetached() ? 'T' : 'F';
            char n = isNew() ? 'T' : 'F';
            char del = isDeleted() ? 'T' : 'F';
            StringBuilder b = new StringBuilder();
            b.append("[");
            b.append(" ");
            b.append(this.getClass().getSimpleName());
            b.append(" oid=");
            b.append(getOid());
            b.append(" !PTDND!=");
            b.append(p); b.append(t); b.append(d); b.append(n); b.append(del);
            // A deleted item stops after the flags, and the guard is reset before returning.
            if (isDeleted()) {
                inToString = false;
                return b.append(" DELETED ]").toString();
            }
            b.append(" entityVersion=");
            b.append(getEntityVersion());
            getToString(b);
            b.append(" ]");            
            inToString = false;
            return b.toString();
        }
        inToString = false;
	return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    
    protected String getToString(StringBuilder builder) {

                // Appends this item's own fields. The last-modified values and the relationships
                // are left out, and the builder's full text is returned.
                builder.append(" action=");
                builder.append(getAction());
                builder.append(" status=");
                builder.append(getStatus());
                builder.append(" visibilityLevel=");
                builder.append(getVisibilityLevel());
                builder.append(" participatingEntityId=");
                builder.append(getParticipatingEntityId());
                builder.append(" participatingEntityName=");
                builder.append(getParticipatingEntityName());
                builder.append(" participatingEntitySpecName=");
                builder.append(getParticipatingEntitySpecName());
                builder.append(" toEntityClass=");
        builder.append(getToEntityClass());
        builder.append(" toEntityRef=");
        builder.append(getToEntityRef());

                builder.append(" createdDate=");
                builder.append(getCreatedDate());
                builder.append(" createdUser=");
                builder.append(getCreatedUser());
                return builder.toString();
    }

	/**
	* Returns the referenced entity, optionally reinitializing the weak reference.
	* @return the referenced entity
	*/
	@Override
	public Persistent getToEntity(boolean reinitialize){
		// With reinitialize set, the weak reference is rebuilt whenever both persisted parts
		// exist. Without it, a rebuild happens only when the current reference resolves to null.
		// Otherwise the existing reference answers.
		if(reinitialize && toEntityClass != null && toEntityRef > 0) {
			toEntity = new WeakReferenceDAO();
			toEntity.setKlass(toEntityClass);
			toEntity.setRef(toEntityRef);
		}else if(!reinitialize && this.toEntity != null && this.toEntity.getObject() == null && toEntityClass != null && toEntityRef > 0) {
			//check if the weak reference can be resolved
			toEntity = new WeakReferenceDAO();
			toEntity.setKlass(toEntityClass);
			toEntity.setRef(toEntityRef);
		}
		
		return toEntity.getObject();
	}

    
    /**
     * Resets all trackable attributes to null.
     */
    public void resetTrackable() {
      // Clears all four audit fields. The next populateTrackable or aboutToInsert fills the dates
      // again, and aboutToInsert or preUpdate fills the users again.
      createdUser = null;
      createdDate = null;
      lastModifiedUser = null;
      lastModifiedDate = null;
    }    
    
    /**
     * Populates the trackable dates.
     */
    protected void populateTrackable() {
      //Populate Trackable Attributes. 
    if (getCreatedDate() == null) {
      // The creation date is set only once and is never moved forward here.
      setCreatedDate(new java.util.Date());
    }

    // Uses the same rule as aboutToInsert: an existing date is kept for a new or unchanged item
    // and replaced with now for a dirty stored one.
    Date newLastModifiedDate = new java.util.Date();
    if(getLastModifiedDate() != null) {
      if(isNew()){newLastModifiedDate = null;}
      else if(!isDirty()){newLastModifiedDate = null;}
    }

    if(newLastModifiedDate != null){
        setLastModifiedDate(newLastModifiedDate);
    }
      

    }
}
