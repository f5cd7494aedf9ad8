/*
 * JPA entity for a business interaction row: it holds scalar audit, validity-date and
 * external-reference columns, plus lazy links to a specification, a parent interaction and its
 * children, a project, ordered attachments and characteristics. Collection getters install empty
 * InvHashSet or InvArrayList containers on first access. While useWrapper is true, they return one
 * cached wrapper around whatever collection is in the field. The methods taking a DescriptorEvent
 * turn useWrapper off around insert, update and delete and back on afterwards. Relationship
 * setters keep both ends in step, and the lifecycle callbacks fill in end date and audit fields
 * before rows are written. The isTransient flag starts true and is cleared by load, persist,
 * merge, build and refresh callbacks; isTransient, isDetached and isPersistent all read it.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import javax.persistence.ManyToOne;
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

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionAttachment;
import oracle.communications.inventory.api.entity.BusinessInteractionChar;
import oracle.communications.inventory.api.entity.BusinessInteractionSpec;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.Project;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.ColumnIndex;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.annotations.FunctionIndex;
import oracle.communications.platform.annotations.FunctionIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Entity implementation class for Entity: BusinessInteractionDAO
 *
 */

@InstantiationCopyPolicy
@Entity(name = "BusinessInteraction")
@Table(name = "BusinessInteraction")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)        
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue(value = "BusinessInteractionDAO")
 
@CompositeIndexList (compositeIndex = { 
		         @CompositeIndex(name = "IDX_BI_CLS_AS_EID", unique ="true", columnNames = { "entityClass", "adminState", "entityId" }),
		         @CompositeIndex(name = "IDX_BI_CLS_AS_ID_EID", unique ="true", columnNames = { "entityClass", "adminState", "id" , "entityId"  }),
		         @CompositeIndex(name = "IDX_BI_CLS_ID_EID", unique ="true", columnNames = { "entityClass", "id" , "entityId"  }),
		         @CompositeIndex(name = "IDX_BI_CLS_NAME_EID", unique ="true", columnNames = { "entityClass", "name" , "entityId"  }),
		         @CompositeIndex(name = "IDX_BI_CLS_ID_EDATE_EID", unique ="true", columnNames = { "entityClass", "id" , "effDate" , "entityId"  })
}
)
@FunctionIndexList (functionIndex = { 
		         @FunctionIndex(name = "IDX_BI_UPPER_ID", unique ="false", functions = "UPPER(id)"),
		         @FunctionIndex(name = "IDX_BI_UPPER_NAME", unique ="false", functions = "UPPER(name)")
		         }
)
public class BusinessInteractionDAO extends PersistentImpl implements BusinessInteraction {

	private static final long serialVersionUID = 1L;

	// Object id cached by getOid from the runtime class name and entityId. It stays null while
	// entityId is 0, and only unsetTemporaryEntityId sets it back to null.
	@Transient
	protected String oid    = null;
 
	// Name/value map that is not mapped to a column. It is created on first use by any of the
	// three extended-attribute methods, and copyTo replaces the target's contents wholesale.
	@Transient	protected Map<String,Object> extendedAttributes;

	// Zero means no key has been assigned yet, which getOid reports as a null oid and
	// isEntityIdValid as false. For federated interactions, setTemporaryEntityId can put a
	// synthetic value here before the entity is stored.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "BISeqGen" )
	protected long entityId;
	
	// Value of the ENTITYCLASS discriminator column. postLoad fills it with the simple class name
	// when it is null, and aboutToInsert overwrites it with a fixed literal before each insert.
	protected String entityClass;
	

	// Optimistic-lock version kept by JPA. isTransient also treats a detached instance whose
	// version is still 0 as one that was never stored.
	@Version
	protected int entityVersion;
	
	
 // Business key used by makeIdentifier and shown first by getDisplayInfo. setId rejects any value
 // with leading or trailing whitespace.
 private String id;
	 
 
 private String name;
	 
 
 private String description;
	 @Temporal(TemporalType.TIMESTAMP)
	 @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
 private Date effDate;
	 
 
 private String workflowTemplate;
	 @Temporal(TemporalType.TIMESTAMP)
	 @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
 private Date lastModifiedDate;
	 
	@ColumnIndex(unique = false)
 private String lastModifiedUser;
	 @Temporal(TemporalType.TIMESTAMP)
	 @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
 private Date createdDate;
	 
 private String createdUser;
	 
 private String partition;
	 
 private String owner;
	 
 private String permissions;
	 // Defaults to the moment of construction. synchronizeDates sets it to null when the validity
	 // period has no start.
	 @Temporal(TemporalType.TIMESTAMP)
	 @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
 private Date startDate = new Date();
	 // populateTimeBound, aboutToInsert and preUpdate replace a null with Utils.getMaxDate(), so a
	 // written row carries a far end date rather than null.
	 @Temporal(TemporalType.TIMESTAMP)
	 @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
 private Date endDate;
	 @Enumerated(EnumType.STRING)
  @Column(length = 50)
private  BusinessInteractionState adminState;
	 @Enumerated(EnumType.STRING)
  @Column(length = 50)
private  ObjectState objectState;
	 // New instances start with the CREATE activity. copyTo and copyPrimitiveTypesTo overwrite it
	 // with the source's value.
	 @Enumerated(EnumType.STRING)
  @Column(length = 50)
private  Activity activity = Activity.CREATE;
	 
 private String externalObjectId;
	 
 private String externalName;
	 
 private String externalManagementDomain;
	 @Enumerated(EnumType.STRING)
  @Column(length = 50)
private  ExternalArrangementType externalArrangement;
	 // Holds the result of the last isExternal call, which recomputes it every time. setExternal
	 // can also set it directly until the next isExternal call.
	 @Transient
private  boolean external = false;
	 // validFor is a TimePeriod over startDate and endDate, rebuilt by getValidFor whenever its
	 // dates no longer match. characteristicMap is a name-keyed view of characteristics, built on
	 // first request and dropped by resetCharacteristicMap.
	 @Transient
private  TimePeriod validFor;@Transient private transient Map<String,BusinessInteractionChar> characteristicMap = null;
	 // Cascades persist and merge, so a new specification linked here is saved with this
	 // interaction. setSpecification may also persist it immediately.
	 @OneToOne(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch = javax.persistence.FetchType.LAZY)
  @JoinColumn(name = "SPECIFICATION")
private  BusinessInteractionSpecDAO specification;
	 // Inverse side of parentBusinessInteraction, filled from the children's
	 // PARENTBUSINESSINTERACTION column. Persist and merge cascade to children; remove does not.
	 @OneToMany(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch = javax.persistence.FetchType.LAZY, targetEntity = BusinessInteractionDAO.class, mappedBy = "parentBusinessInteraction")
 private  Set<BusinessInteraction> childBusinessInteractions;
 	// This is an optimization to minimize the number of wrappers created each time the collection is accessed.
	@Transient 
	private InvHashSet<BusinessInteraction> childBusinessInteractionsWrapper = null;
	   	 // Owning side of the parent/child link. setParentBusinessInteraction keeps the parent's
	   	 // child set matching this field.
	   	 @ManyToOne(targetEntity = BusinessInteractionDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "PARENTBUSINESSINTERACTION")
private  BusinessInteractionDAO parentBusinessInteraction;
	 // Privately owned, with remove cascaded. Attachments removed from this list, or belonging to
	 // a removed interaction, are deleted by EclipseLink. Their list position is stored in
	 // BI_ATTACHMENTS_ORDER.
	 @OneToMany(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch = javax.persistence.FetchType.LAZY, targetEntity = BusinessInteractionAttachmentDAO.class, mappedBy = "businessInteraction")
  @PrivateOwned
 @OrderColumn(name="BI_ATTACHMENTS_ORDER") 
  private List<BusinessInteractionAttachment>  attachments;
 	// This is an optimization to minimize the number of wrappers created each time the collection is accessed.
	@Transient 
	private InvArrayList<BusinessInteractionAttachment> attachmentsWrapper = null;
	   	 // Owning side of the link to a project. setProject keeps the project's
	   	 // business-interaction collection matching this field.
	   	 @ManyToOne(targetEntity = ProjectDAO.class, fetch = FetchType.LAZY)
  @JoinColumn(name = "PROJECT")
private  ProjectDAO project;
	 // Privately owned and cascaded on remove, like attachments. The owning column on each
	 // characteristic is mapped by its charOwner field.
	 @OneToMany(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE}, fetch = javax.persistence.FetchType.LAZY, targetEntity = BusinessInteractionCharDAO.class, mappedBy = "charOwner")
 @PrivateOwned
 private  Set<BusinessInteractionChar> characteristics;
 	// This is an optimization to minimize the number of wrappers created each time the collection is accessed.
	@Transient 
	private InvHashSet<BusinessInteractionChar> characteristicsWrapper = null;
	// True from construction until a load, persist, update, merge, build or refresh callback
	// clears it; postDelete sets it back to true. isTransient and isDetached test it before
	// anything else.
	@Transient protected boolean isTransient = true;
	// When false, collection getters return the underlying collection instead of a wrapper.
	@Transient protected boolean useWrapper = true;

	
			/**
	 * @deprecated Use {@link #isDirty(String)}.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	// A detached instance always reports false without consulting the persistence layer. Otherwise
	// the inherited per-field check decides.
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	
		// Does nothing, so calling it has no effect on dirty tracking.
		@Deprecated
	public void unpopulate(String fieldName) {}
	
	// Runs populateAttributes, so a fresh instance already has endDate set to the max date and
	// createdDate and lastModifiedDate set to the current time. lastModifiedDate is still null at
	// that point, so the isNew and isDirty checks are not reached.
	public BusinessInteractionDAO() {
		populateAttributes();		
	}

	// Two instances of this class or a subclass are equal by oid string when both have an oid;
	// otherwise the inherited equality decides. Objects of any other type are never equal, even if
	// they implement Persistent.
	public boolean equals(Object obj) {
		if (obj instanceof BusinessInteractionDAO) {
			Persistent persistent = (Persistent) obj;
			// Check if oid is not null for both the obj and this
			if (this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		}
		return false;
	}


	// Returns 0 while there is no oid, so every unsaved instance shares one hash value. The hash
	// changes once an entityId gives the instance an oid.
	public int hashCode() {
		if (getOid() == null) {
			// all transient entities with a null oid are not equal - use uber default
			return 0;
		} else {
			return getOid().hashCode();
		}
	}
	
			
	// Field names passed to BusinessIdentifierImpl by makeIdentifier; only id makes up the
	// business key.
	private static final String[] keyFieldNames = {
		
		"id" }
	;

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	// Creates a new instance, whose constructor defaults are then overwritten by copyTo. The copy
	// gets the validity period, every scalar column and the extended attributes. entityId,
	// version, oid and all relationships stay at their defaults.
	public Object clone() {
		BusinessInteractionDAO obj = new BusinessInteractionDAO();

		this.copyTo(obj);

		return obj;
	}

	public void copyTo(BusinessInteractionDAO obj) {
	    copyTo(obj, false);
	}
	
	// A null target is ignored. When dirtyFieldOnly is true, nothing is copied if this entity is
	// not dirty at all, and otherwise only attributes named by getDirtyAttributeNames are written.
	// The validity period and the extended attributes are copied whatever the flag says.
	public void copyTo(BusinessInteractionDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		
		Set<String> dirtySet = null;
		// The dirty names are put into a map only so each field test below can check membership
		// with get(...) != null. In full-copy mode the map stays empty and is never read.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		
		// Runs before the field copies. setValidFor on the target rewrites its startDate and
		// endDate from the cloned period, so even in dirty-only mode the target's dates follow
		// this entity's period. The startDate and endDate branches below may then set them again.
		obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);
						
		
			
		// Example: with dirtyFieldOnly true and only name dirty, dirtyMap holds just name. This
		// test and every other field test except the name test fail, so only name, validFor and
		// the extended attributes reach the target.
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("id") != null))) {
			obj.setId(getId() != null ? getId(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("name") != null))) {
			obj.setName(getName() != null ? getName(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("description") != null))) {
			obj.setDescription(getDescription() != null ? getDescription(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("effDate") != null))) {
			// Dates are cloned so that the target and this entity never share a mutable Date.
			obj.setEffDate(getEffDate() != null ? (Date) getEffDate().clone(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("workflowTemplate") != null))) {
			obj.setWorkflowTemplate(getWorkflowTemplate() != null ? getWorkflowTemplate(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
			obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
			obj.setPartition(getPartition() != null ? getPartition(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
			obj.setOwner(getOwner() != null ? getOwner(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
			obj.setPermissions(getPermissions() != null ? getPermissions(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
			obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
			obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
			// Enum values are assigned as they are, since they are immutable constants.
			obj.setAdminState(getAdminState());
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
			obj.setObjectState(getObjectState());
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
			obj.setActivity(getActivity());
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalObjectId") != null))) {
			obj.setExternalObjectId(getExternalObjectId() != null ? getExternalObjectId(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalName") != null))) {
			obj.setExternalName(getExternalName() != null ? getExternalName(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalManagementDomain") != null))) {
			obj.setExternalManagementDomain(getExternalManagementDomain() != null ? getExternalManagementDomain(): null);
		}

		
			
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("externalArrangement") != null))) {
			obj.setExternalArrangement(getExternalArrangement());
		}

		
			
							
			
			// The target's map is cleared before refilling, so keys it held that this entity lacks
			// are dropped. putAll shares the value objects; it does not copy them.
			obj.getExtendedAttributes().clear();
			obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
		}

	// Copies the same scalar columns as a full copyTo, cloning dates, but neither validFor nor the
	// extended attributes. A null target is ignored. A target that is not a BusinessInteractionDAO
	// makes the cast throw ClassCastException.
	public void copyPrimitiveTypesTo(BusinessInteraction target) {
		if (target == null) {
			return;
		}

		BusinessInteractionDAO obj = (BusinessInteractionDAO) target;

		
		
			
			obj.setId(getId() != null ? getId(): null);

		
		
			
			obj.setName(getName() != null ? getName(): null);

		
		
			
			obj.setDescription(getDescription() != null ? getDescription(): null);

		
		
			
			obj.setEffDate(getEffDate() != null ? (Date) getEffDate().clone(): null);

		
		
			
			obj.setWorkflowTemplate(getWorkflowTemplate() != null ? getWorkflowTemplate(): null);

		
		
			
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone(): null);

		
		
			
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser(): null);

		
		
			
			obj.setCreatedDate(getCreatedDate() != null ? (Date) getCreatedDate().clone(): null);

		
		
			
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser(): null);

		
		
			
			obj.setPartition(getPartition() != null ? getPartition(): null);

		
		
			
			obj.setOwner(getOwner() != null ? getOwner(): null);

		
		
			
			obj.setPermissions(getPermissions() != null ? getPermissions(): null);

		
		
			
			obj.setStartDate(getStartDate() != null ? (Date) getStartDate().clone(): null);

		
		
			
			obj.setEndDate(getEndDate() != null ? (Date) getEndDate().clone(): null);

		
		
			
			obj.setAdminState(getAdminState());

		
		
			
			obj.setObjectState(getObjectState());

		
		
			
			obj.setActivity(getActivity());

		
		
			
			obj.setExternalObjectId(getExternalObjectId() != null ? getExternalObjectId(): null);

		
		
			
			obj.setExternalName(getExternalName() != null ? getExternalName(): null);

		
		
			
			obj.setExternalManagementDomain(getExternalManagementDomain() != null ? getExternalManagementDomain(): null);

		
		
			
			obj.setExternalArrangement(getExternalArrangement());

		
		

	}
	
		
	
			
	public void copyFKRelationsTo(BusinessInteraction target) {
		
			
					}


	
  		
	
	// Reports the API interface rather than this implementation class, so subclasses that do not
	// override it report the same type.
	public Class getEntityType() {
		return BusinessInteraction.class;
	}
	
	
	// Example: "id" becomes "FIELD_NAME_id".
	protected String getFieldName(String fieldName) {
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
	
	// Returns the live map, creating it on first call, so changes made by callers apply directly
	// to this entity.
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return extendedAttributes;
	}


	// The cast is unchecked, so a value of the wrong type surfaces as ClassCastException where the
	// caller uses it. A name with no entry returns null.
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return (T) extendedAttributes.get(name);
	}
	    
	// Returns the value previously stored under the name, or null if there was none.
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}
	
				 
 
	public String getId() { 
		 return id; 
	 }  
    

	// Compares the value with its trimmed form. Example: " A1" and "A1 " throw
	// IllegalArgumentException, while "A1", "A 1" and null are stored.
	public void setId(String id) {   
			if(id != null && !id.equals(id.trim())) {
			String error = "The id field cannot begin or end with a space";
			throw new IllegalArgumentException(error);
		}
		this.id = id;
		  
	}
	
		 
 
	public String getName() { 
		 return name; 
	 }  
    

	public void setName(String name) {   
		this.name = name;
		  
	}
	
		 
 
	public String getDescription() { 
		 return description; 
	 }  
    

	public void setDescription(String description) {   
		this.description = description;
		  
	}
	
		 
 
	public Date getEffDate() { 
		 return effDate; 
	 }  
    

	// Dates outside Utils.getMinDate() to Utils.getMaxDate() are only logged at fatal level under
	// poms.pastMaxDate or poms.beforeMinDate; the value is stored anyway. The other date setters
	// below follow the same pattern.
	public void setEffDate(Date effDate) {   
		Date maxDate = Utils.getMaxDate();
		if (effDate != null && effDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate", 
					new Object[] { "effDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		
		if (effDate != null && effDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate", 
					new Object[] { "effDate", minDate });
		}
		this.effDate = effDate;
		  
	}
	
		 
 
	public String getWorkflowTemplate() { 
		 return workflowTemplate; 
	 }  
    

	public void setWorkflowTemplate(String workflowTemplate) {   
		this.workflowTemplate = workflowTemplate;
		  
	}
	
		 
 
	public Date getLastModifiedDate() { 
		 return lastModifiedDate; 
	 }  
    

	// Same range logging as setEffDate; out-of-range values are still assigned.
	public void setLastModifiedDate(Date lastModifiedDate) {   
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate", 
					new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate", 
					new Object[] { "lastModifiedDate", minDate });
		}
		this.lastModifiedDate = lastModifiedDate;
		  
	}
	
		 
 
	public String getLastModifiedUser() { 
		 return lastModifiedUser; 
	 }  
    

	public void setLastModifiedUser(String lastModifiedUser) {   
		this.lastModifiedUser = lastModifiedUser;
		  
	}
	
		 
 
	public Date getCreatedDate() { 
		 return createdDate; 
	 }  
    

	// Same range logging as setEffDate; insert and update callbacks call it with the current time
	// when createdUser is first filled.
	public void setCreatedDate(Date createdDate) {   
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate", 
					new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate", 
					new Object[] { "createdDate", minDate });
		}
		this.createdDate = createdDate;
		  
	}
	
		 
 
	public String getCreatedUser() { 
		 return createdUser; 
	 }  
    

	public void setCreatedUser(String createdUser) {   
		this.createdUser = createdUser;
		  
	}
	
		 
 
	public String getPartition() { 
		 return partition; 
	 }  
    

	public void setPartition(String partition) {   
		this.partition = partition;
		  
	}
	
		 
 
	public String getOwner() { 
		 return owner; 
	 }  
    

	public void setOwner(String owner) {   
		this.owner = owner;
		  
	}
	
		 
 
	public String getPermissions() { 
		 return permissions; 
	 }  
    

	public void setPermissions(String permissions) {   
		this.permissions = permissions;
		  
	}
	
		 
 
	public Date getStartDate() { 
		 return startDate; 
	 }  
    

	// Same range logging; synchronizeDates calls it with null when the validity period has no
	// start.
	public void setStartDate(Date startDate) {   
		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate", 
					new Object[] { "startDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate", 
					new Object[] { "startDate", minDate });
		}
		this.startDate = startDate;
		  
	}
	
		 
 
	public Date getEndDate() { 
		 return endDate; 
	 }  
    

	// Same range logging; populateTimeBound and the write callbacks call it with the max date,
	// which passes the upper check.
	public void setEndDate(Date endDate) {   
		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate", 
					new Object[] { "endDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate", 
					new Object[] { "endDate", minDate });
		}
		this.endDate = endDate;
		  
	}
	
		 
 
	public BusinessInteractionState getAdminState() { 
		 return adminState; 
	 }  
    

	public void setAdminState(BusinessInteractionState adminState) {   
		this.adminState = adminState;
		  
	}
	
		 
 
	public ObjectState getObjectState() { 
		 return objectState; 
	 }  
    

	public void setObjectState(ObjectState objectState) {   
		this.objectState = objectState;
		  
	}
	
		 
 
	public Activity getActivity() { 
		 return activity; 
	 }  
    

	public void setActivity(Activity activity) {   
		this.activity = activity;
		  
	}
	
		 
 
	public String getExternalObjectId() { 
		 return externalObjectId; 
	 }  
    

	public void setExternalObjectId(String externalObjectId) {   
		this.externalObjectId = externalObjectId;
		  
	}
	
		 
 
	public String getExternalName() { 
		 return externalName; 
	 }  
    

	public void setExternalName(String externalName) {   
		this.externalName = externalName;
		  
	}
	
		 
 
	public String getExternalManagementDomain() { 
		 return externalManagementDomain; 
	 }  
    

	public void setExternalManagementDomain(String externalManagementDomain) {   
		this.externalManagementDomain = externalManagementDomain;
		  
	}
	
		 
 
	public ExternalArrangementType getExternalArrangement() { 
		 return externalArrangement; 
	 }  
    

	public void setExternalArrangement(ExternalArrangementType externalArrangement) {   
		this.externalArrangement = externalArrangement;
		  
	}
	
			
 
	public BusinessInteractionSpec getSpecification() { 
		 return specification; 
	 }

 
	// If a transaction is active, this entity is already persistent and the new specification is
	// transient and not deleted, the specification is persisted immediately. Otherwise it is only
	// linked, leaving the PERSIST cascade to save it with this entity. A
	// non-BusinessInteractionSpecDAO argument throws ClassCastException.
	public void setSpecification(BusinessInteractionSpec specification) { 
		BusinessInteractionSpecDAO specificationDAO = (BusinessInteractionSpecDAO) specification;
		if ((this.isTransactionActive()) && (specificationDAO!= null) && (!specificationDAO.isDeleted()) && (this.isPersistent()) && (specificationDAO.isTransient())) {
			this.getPersistenceManager().persist(specificationDAO);
			}		
		this.specification = specificationDAO;
	}
	
	 		
 
	// A null field is replaced by an empty InvHashSet with no backing set. While useWrapper is
	// true and the field holds some other Set, one cached InvHashSet wrapper around it is
	// returned. With useWrapper false the field itself is returned.
	public Set<BusinessInteraction> getChildBusinessInteractions() {
		if(childBusinessInteractions == null) {
			   
			   childBusinessInteractions = new InvHashSet<BusinessInteraction>(
						null,
						this,
						"childBusinessInteractions",
						BusinessInteraction.class,
						BusinessInteractionDAO.class,
					                            "parentBusinessInteraction",
                         false,  
						false);
		   }
		
		// A field that already holds an InvHashSet is returned directly, so it is not wrapped a
		// second time.
		if(useWrapper && !(childBusinessInteractions instanceof InvHashSet)) {
			   if(childBusinessInteractionsWrapper == null) {
				   childBusinessInteractionsWrapper = new InvHashSet<BusinessInteraction>(
					          childBusinessInteractions,
					          this,
						       "childBusinessInteractions",
							   BusinessInteraction.class,
					           BusinessInteractionDAO.class,
					                            "parentBusinessInteraction",
                         false,  
							    false);

			  } else if(childBusinessInteractions != childBusinessInteractionsWrapper.getProxy()){
				  childBusinessInteractionsWrapper.setProxy(childBusinessInteractions);
				}
			return childBusinessInteractionsWrapper;
		  }

		   return childBusinessInteractions;
		   }

	// Passing the set the getter currently returns does nothing. Otherwise the current children
	// are cleared and each given element gets this as its parent, which adds it back through
	// setParentBusinessInteraction. The argument is copied to an ArrayList first because those
	// calls change child sets, possibly including the argument itself.
	public void setChildBusinessInteractions(Set<BusinessInteraction> childBusinessInteractions) {
		
		 Set<BusinessInteraction> current = getChildBusinessInteractions();
		 if(current != childBusinessInteractions) {
		 if(current != null) {
		 current.clear();
		 }
		 if(childBusinessInteractions != null) {
			 for(BusinessInteraction element : new ArrayList<BusinessInteraction>(childBusinessInteractions)) {				 
				 ((BusinessInteractionDAO)element).setParentBusinessInteraction(this);		
				 }
			 }
		 }
	}	 		

	
    
	
	public BusinessInteraction getParentBusinessInteraction() {
		 return parentBusinessInteraction;
		 }
	
	// Delegates with updateCollection true, so the old and new parents' child sets are both
	// updated.
	public void setParentBusinessInteraction(BusinessInteraction parentBusinessInteraction) {		
			setParentBusinessInteraction(parentBusinessInteraction,true);
	 }

	
	// On a change of parent, this entity leaves the old parent's child set and joins the new
	// parent's, skipping any parent that is deleted. With updateCollection false only the field
	// changes. A non-BusinessInteractionDAO argument throws ClassCastException.
	public void setParentBusinessInteraction(BusinessInteraction newParent, boolean updateCollection) {
		BusinessInteractionDAO parentBusinessInteraction = (BusinessInteractionDAO) newParent;
			
		if (parentBusinessInteraction != this.parentBusinessInteraction) {
		 if (updateCollection) {
			 if ((this.parentBusinessInteraction != null) && (!this.parentBusinessInteraction.isDeleted())) {
			 if ((this.parentBusinessInteraction.getChildBusinessInteractions() != null)) {
			 this.parentBusinessInteraction.getChildBusinessInteractions().remove(this);
			 }
		 }
		 }
		
		this.parentBusinessInteraction = parentBusinessInteraction;
		if (updateCollection) {
			if ((parentBusinessInteraction != null) && (!parentBusinessInteraction.isDeleted())) {
			 if ((parentBusinessInteraction.getChildBusinessInteractions() != null)) {
			 parentBusinessInteraction.getChildBusinessInteractions().add(this);
			 }
		 }
		 }
		 } else {
		 // Same parent as before: this entity is added to the child set again only if the set no
		 // longer contains it.
		 if ((parentBusinessInteraction != null) && updateCollection) {
		 if ((this.parentBusinessInteraction.getChildBusinessInteractions() != null) && (!this.parentBusinessInteraction.getChildBusinessInteractions().contains(this))) {
		 this.parentBusinessInteraction.getChildBusinessInteractions().add(this);
		 }
	 }
	}
	}
	  		
	 		
 
	// Same lazy-creation and wrapper scheme as getChildBusinessInteractions, using InvArrayList so
	// the list keeps the order stored in BI_ATTACHMENTS_ORDER.
	public List<BusinessInteractionAttachment> getAttachments() {
		if(attachments == null) {
			   
			   attachments = new InvArrayList<BusinessInteractionAttachment>(
						null,this,"BI_ATTACHMENTS_ORDER",
						"attachments",
						BusinessInteraction.class,
						BusinessInteractionAttachmentDAO.class,
					                            "businessInteraction",
                         false,  
						true);
		   }
		
		if(useWrapper && !(attachments instanceof InvArrayList)) {
			   if(attachmentsWrapper == null) {
				   attachmentsWrapper = new InvArrayList<BusinessInteractionAttachment>(
					          attachments,this,"BI_ATTACHMENTS_ORDER",
						       "attachments",
							   BusinessInteraction.class,
					           BusinessInteractionAttachmentDAO.class,
					                            "businessInteraction",
                         false,  
							    true);

			  } else if(attachments != attachmentsWrapper.getProxy()){
				  attachmentsWrapper.setProxy(attachments);
				}
			return attachmentsWrapper;
		  }

		   return attachments;
		   }

	// Passing the list the getter currently returns does nothing. Otherwise the current list is
	// cleared and each given attachment is pointed at this interaction through
	// setBusinessInteraction. The argument list itself is never stored, and it is copied before
	// iterating because those calls can change it.
	public void setAttachments(List<BusinessInteractionAttachment> attachments) {
		
		 List<BusinessInteractionAttachment> current = getAttachments();
		 if(current != attachments) {
		 if(current != null) {
		 current.clear();
		 }
		 if(attachments != null) {
			 for(BusinessInteractionAttachment element : new ArrayList<BusinessInteractionAttachment>(attachments)) {				 
				 ((BusinessInteractionAttachmentDAO)element).setBusinessInteraction(this);		
				 }
			 }
		 }
	}	 		

	 		
 
	public Project getProject() {
		 return project;
		 }
	
	// Delegates with updateCollection true, so both projects' business-interaction collections
	// stay in step.
	public void setProject(Project project) {		
			setProject(project,true);
	 }

	
	// Mirrors setParentBusinessInteraction. It removes this entity from the old project's
	// collection and adds it to the new one's, skipping deleted projects. If the project is
	// unchanged, it re-adds this entity only when missing. A non-ProjectDAO argument throws
	// ClassCastException.
	public void setProject(Project newProject, boolean updateCollection) {
		ProjectDAO project = (ProjectDAO) newProject;
			
		if (project != this.project) {
		 if (updateCollection) {
			 if ((this.project != null) && (!this.project.isDeleted())) {
			 if ((this.project.getBusinessInteractions() != null)) {
			 this.project.getBusinessInteractions().remove(this);
			 }
		 }
		 }
		
		this.project = project;
		if (updateCollection) {
			if ((project != null) && (!project.isDeleted())) {
			 if ((project.getBusinessInteractions() != null)) {
			 project.getBusinessInteractions().add(this);
			 }
		 }
		 }
		 } else {
		 if ((project != null) && updateCollection) {
		 if ((this.project.getBusinessInteractions() != null) && (!this.project.getBusinessInteractions().contains(this))) {
		 this.project.getBusinessInteractions().add(this);
		 }
	 }
	}
	}
	  		
	 		
 
	// Same lazy-creation and wrapper scheme as getChildBusinessInteractions. getCharacteristicMap
	// builds its view over whichever set this returns.
	public Set<BusinessInteractionChar> getCharacteristics() {
		if(characteristics == null) {
			   
			   characteristics = new InvHashSet<BusinessInteractionChar>(
						null,
						this,
						"characteristics",
						BusinessInteraction.class,
						BusinessInteractionCharDAO.class,
					                            "charOwner",
                         false,  
						true);
		   }
		
		if(useWrapper && !(characteristics instanceof InvHashSet)) {
			   if(characteristicsWrapper == null) {
				   characteristicsWrapper = new InvHashSet<BusinessInteractionChar>(
					          characteristics,
					          this,
						       "characteristics",
							   BusinessInteraction.class,
					           BusinessInteractionCharDAO.class,
					                            "charOwner",
                         false,  
							    true);

			  } else if(characteristics != characteristicsWrapper.getProxy()){
				  characteristicsWrapper.setProxy(characteristics);
				}
			return characteristicsWrapper;
		  }

		   return characteristics;
		   }

	// Passing the set the getter currently returns does nothing. Otherwise the current
	// characteristics are cleared and each given one is pointed at this interaction through
	// setCharOwner, after copying the argument so those calls can change it safely.
	public void setCharacteristics(Set<BusinessInteractionChar> characteristics) {
		
		 Set<BusinessInteractionChar> current = getCharacteristics();
		 if(current != characteristics) {
		 if(current != null) {
		 current.clear();
		 }
		 if(characteristics != null) {
			 for(BusinessInteractionChar element : new ArrayList<BusinessInteractionChar>(characteristics)) {				 
				 ((BusinessInteractionCharDAO)element).setCharOwner(this);		
				 }
			 }
		 }
	}	 		

	



	
		// Example: entityId 42 gives the runtime class name followed by -42, which is then cached.
		// Because of the cache, a later setEntityId or setPrimaryKey does not change an oid that
		// has already been built.
		@Override
	public String getOid() {
		if (oid != null) {
			return oid;
		}
		if(entityId == 0) {
			return null;
		}
		
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}	
		public long getEntityId() {
		return entityId;
		}
	
	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}
	
    // Returns entityId autoboxed as a Long, which is 0 before a key is assigned.
    public Object getPrimaryKey() {
      return entityId;
    }
    
    // Only a Long is used; null or any other type leaves entityId unchanged.
    public void setPrimaryKey(Object pk){
        if(pk != null && pk instanceof Long){
            this.entityId = ((Long) pk).longValue();
        }
    }
	
	

	public String getEntityClass() {
		return entityClass;
	}
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}
	
	// Generated keys and positive temporary keys from setTemporaryEntityId both count as valid.
	public boolean isEntityIdValid() {
		return (entityId > 0);
    }
	
	@SuppressWarnings("unused")
	@PostLoad
	public void postLoad() {
		// Rows loaded with no discriminator value get the simple class name.
		if ( getEntityClass() == null ){
			setEntityClass(BusinessInteractionDAO.class.getSimpleName());
		}
		useWrapper=true;
		isTransient = false;
		
	} 
	
	// Before deletion, this entity drops its references to specification, parent and project.
	// Parent and project go through the collection-updating setters, so their in-memory
	// collections drop this entity as well. After that, InventoryJPAEventHandler is notified.
	@SuppressWarnings("unused")
	@PreRemove
	public void preRemove() {
		isTransient = false;
	// Remove reference to specification
		setSpecification(null);
		
		
		// Remove reference to parent
		setParentBusinessInteraction(null);
		// Remove reference to parent
		setProject(null);
		InventoryJPAEventHandler.handleEvent(this, "3");
		
	} 
	
	@SuppressWarnings("unused")
	@PrePersist
	public void prePersist() {
		// Cleared before populateAttributes, so the isNew and isDirty checks inside it see an
		// entity that is no longer flagged transient.
		isTransient = false;
		populateAttributes();
		
	} 
	
	@SuppressWarnings("unused")
	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		// Refreshes the end date and last-modified time before each JPA update.
		populateAttributes();
		
	} 
		
	// Fills endDate first, then the created and last-modified timestamps. Both steps are
	// protected, so subclasses can extend them.
	protected void populateAttributes() {	
		populateTimeBound();
        populateTrackable();		
	}
	
	// True while the flag is set. Otherwise it is true only when the persistence layer reports the
	// instance detached and its version is still 0.
	public boolean isTransient() {
		if(isTransient) return true;			
		if(isDetached() && entityVersion == 0) return true;
		return false;		
	}
	
	public boolean isPersistent(){
		if(this.isTransient() || this.isDetached()) return false;
		return true;
	}	
		
	// Always false while the transient flag is set. Otherwise JpaEntityHelper decides using this
	// entity's EntityManager.
	public boolean isDetached() {
		if(isTransient) return false;
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
	    	this.useWrapper = useWrapper;
	}
	
	// Collection getters hand out raw collections from here until postInsert turns wrapping back
	// on. InventoryJPAEventHandler is then notified.
	@SuppressWarnings("unused")
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
					InventoryJPAEventHandler.handleEvent(this, "1");
			}

	// Changes made to fields at this point are not automatically in the insert row, so each value
	// set here is also written into the row with event.updateAttributeWithObject.
	@SuppressWarnings("unused")
	public void aboutToInsert(DescriptorEvent event) {
	if(this.getEntityClass() == null) {
			this.setEntityClass("BusinessInteractionDAO");
		}
		// Overwrites whatever value the preceding lines left, so the inserted ENTITYCLASS is this
		// literal for any instance this method runs on.
		this.entityClass = "BusinessInteractionDAO";
		if (this.getEndDate() == null) {
	    this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	    event.updateAttributeWithObject("endDate", endDate);
	 }

	// Without a user environment, the created and modified user fields keep whatever they held.
	// createdDate is refreshed only when createdUser was still empty.
	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	if (env != null) {
		if (this.createdUser == null) {
		this.createdUser = env.getUserName();
		this.setCreatedDate(new Date());
		}
	this.setLastModifiedUser(env.getUserName());
	}
	// Example: a first insert with lastModifiedDate still null gets the current time. If it is
	// already set, it is kept when isNew() is true or nothing is dirty, and replaced with the
	// current time otherwise.
	Date newLastModifiedDate = new Date();

	if (this.getLastModifiedDate() != null) {
		if (this.isNew()) {
			newLastModifiedDate = null;
		} else if (!this.isDirty()) {
		    newLastModifiedDate = null;
		}
	}
	
	if (newLastModifiedDate != null) {
		this.setLastModifiedDate(newLastModifiedDate);
	}

	
	// Each non-null audit value is written into the pending insert row as well as the object.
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

		// A new row with no object state is moved through the CREATE transition first, and the
		// resulting states (a configuration version's configuration state too) are written into
		// the insert row.
		if (this.objectState == null) {
		BusinessInteractionUtils.transition(this, null, Activity.CREATE);
	    event.updateAttributeWithObject("objectState", this.objectState);
	    event.updateAttributeWithObject("adminState", this.adminState);
	    if (this instanceof InventoryConfigurationVersion)
	    	event.updateAttributeWithObject("configState", ((InventoryConfigurationVersion) this).getConfigState());
	}
			}

		// Turns collection wrapping back on once the insert is done.
		@SuppressWarnings("unused")
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
			}

	// Same end-date and audit refresh as aboutToInsert, but the values are only set on the object,
	// not pushed into a row through the event. The handler is notified first.
	@SuppressWarnings("unused")
	public void preUpdate(DescriptorEvent event) {
					InventoryJPAEventHandler.handleEvent(this, "2");
			
		if (this.getEndDate() == null) {
	    this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	 }

	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	if (env != null) {
		if (this.createdUser == null) {
		this.createdUser = env.getUserName();
		this.setCreatedDate(new Date());
		}
	this.setLastModifiedUser(env.getUserName());
	}
	Date newLastModifiedDate = new Date();

	if (this.getLastModifiedDate() != null) {
		if (this.isNew()) {
			newLastModifiedDate = null;
		} else if (!this.isDirty()) {
		    newLastModifiedDate = null;
		}
	}
	
	if (newLastModifiedDate != null) {
		this.setLastModifiedDate(newLastModifiedDate);
	}

			}

		// Collection getters return raw collections while the update row is built; postUpdate
		// turns wrapping back on.
		@SuppressWarnings("unused")
	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
			}

		@SuppressWarnings("unused")
	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
			}

		// Collection getters return raw collections during the delete; postDelete turns wrapping
		// back on.
		@SuppressWarnings("unused")
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
			}

		// Marks the instance transient again, so afterwards isPersistent and isDetached both
		// return false.
		@SuppressWarnings("unused")
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
			}

		// After a merge, the instance counts as stored and collection access is wrapped again.
		// postBuild and postRefresh below do the same after building and refreshing.
		@SuppressWarnings("unused")
	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
			}

		@SuppressWarnings("unused")
	public void postBuild(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
			}

		@SuppressWarnings("unused")
	public void postRefresh(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
			}

	// Reentrancy guard: a toString call made while one is already running on this instance returns
	// the short form instead of recursing.
	@Transient private boolean inToString = false;

	// Flags are printed in the order persistent, transactional, detached, new, deleted, each as T
	// or F. Example: a deleted instance prints "[ BusinessInteractionDAO oid=... !PTDND!="
	// followed by its five flags and " DELETED ]", with no field values.
	public String toString() {
		
		String result = null;
		if( !inToString ) {
			inToString = true;

			char persistentFlag      = this.isPersistent()      ? 'T' : 'F';
			char transactionalFlag   = this.isTransactional()   ? 'T' : 'F';
			char detachedFlag        = this.isDetached()        ? 'T' : 'F';
			char newFlag             = this.isNew()             ? 'T' : 'F';
			char deletedFlag         = this.isDeleted()         ? 'T' : 'F';
		
			StringBuilder builder = new StringBuilder();
			builder.append( "[" );
			builder.append( " " );
			builder.append( getClass().getSimpleName() );
			builder.append( " oid=" );
			builder.append( this.getOid() );
			
			builder.append( " !PTDND!=" );
			builder.append( persistentFlag );
			builder.append( transactionalFlag );
			builder.append( detachedFlag );
			builder.append( newFlag );
			builder.append( deletedFlag );
			if (this.isDeleted()){
				builder.append( " DELETED" );
				builder.append( " ]" );
				result = builder.toString();			
			} else 
			{
			builder.append( " entityVersion=" );
			builder.append( this.getEntityVersion() );
			this.getToString(builder);
			
			builder.append( " ]" );
			
			result = builder.toString();
			}
			inToString=false;		
			
		}else{
			// Nested call: only the class name and oid are printed, and the guard is reset.
			inToString=false;
			result = "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
			
		}
		
		return result;
	}

	// Appends the scalar columns in declaration order, leaving out lastModifiedDate and
	// lastModifiedUser, and returns the builder's whole text. toString ignores the return value
	// and uses the builder.
	protected String getToString(StringBuilder builder) {
		
		builder.append( " id=" );			
			builder.append( getId() );
			
		builder.append( " name=" );			
			builder.append( getName() );
			
		builder.append( " description=" );			
			builder.append( getDescription() );
			
		builder.append( " effDate=" );			
			builder.append( getEffDate() );
			
		builder.append( " workflowTemplate=" );			
			builder.append( getWorkflowTemplate() );
			
		builder.append( " createdDate=" );			
			builder.append( getCreatedDate() );
			
		builder.append( " createdUser=" );			
			builder.append( getCreatedUser() );
			
		builder.append( " partition=" );			
			builder.append( getPartition() );
			
		builder.append( " owner=" );			
			builder.append( getOwner() );
			
		builder.append( " permissions=" );			
			builder.append( getPermissions() );
			
		builder.append( " startDate=" );			
			builder.append( getStartDate() );
			
		builder.append( " endDate=" );			
			builder.append( getEndDate() );
			
		builder.append( " adminState=" );			
			builder.append( getAdminState() );
			
		builder.append( " objectState=" );			
			builder.append( getObjectState() );
			
		builder.append( " activity=" );			
			builder.append( getActivity() );
			
		builder.append( " externalObjectId=" );			
			builder.append( getExternalObjectId() );
			
		builder.append( " externalName=" );			
			builder.append( getExternalName() );
			
		builder.append( " externalManagementDomain=" );			
			builder.append( getExternalManagementDomain() );
			
		builder.append( " externalArrangement=" );			
			builder.append( getExternalArrangement() );

		return builder.toString();		
	}
		
	
    // java interface code	
	public String getDisplayInfo() {
		// Example: id A1 and name Main give "A1 - Main". Only an id gives "A1 - ", only a name
		// gives "Main", and neither gives an empty string.
		String label = "";
		if (this.getId() != null) {
			label += this.getId();
		}
		if (label.length() > 0) {
			label += " - ";
		}
		if (this.getName() != null) {
			label += this.getName();
		}
		return label;
  }
  
	public Class getAdminStateEnumType() {
    	return oracle.communications.inventory.api.entity.BusinessInteractionState.class;
  }

  	// Always true for this class; the admin state must be a BusinessInteractionState, as
  	// getAdminStateEnumType reports.
  	public boolean getAdminStateRestricted() {
    	return true;
  }

		// True only for the FEDERATED arrangement; a null arrangement gives false.
		public boolean isFederated() {
		return ExternalArrangementType.FEDERATED.equals(this.getExternalArrangement());
	}

	
		// Only for federated interactions. The key is derived from the external object id's hash
		// plus a random 0 to 999999, falling back to the current time in milliseconds as text. The
		// sum is a long, so Math.abs makes it non-negative. Example: hash -5 and random 3 give 2.
		// An oid already cached is not rebuilt.
		public void setTemporaryEntityId() {
		if (!this.isFederated()) return;
	
		String extid = this.getExternalObjectId();
		if (extid == null) {
			extid = "" + (new Date()).getTime();
		}
		this.entityId = Math.abs(extid.hashCode() + Math.round(Math.random() * 999999));
	}
	
		// This returns the id to 0. An oid cached while the temporary id was set is cleared.
		public void unsetTemporaryEntityId() {
		if (!this.isFederated()) return;
		this.entityId = 0;
		this.oid = null;
	}
	
	

	
	
		// Bean-style alias that recomputes the result through isExternal.
		public boolean getIsExternal() {
		return isExternal();
	}
	
		// Any one of these marks the interaction external: an arrangement is set, or the
		// management domain or external object id is non-blank. Example: a domain of only spaces
		// and no other value gives false. The result always overwrites the external field.
		public boolean isExternal() {
		if (this.getExternalArrangement() != null) {
			external = true;
			return external;
		}
		if (this.getExternalManagementDomain() != null && this.getExternalManagementDomain().trim().length() > 0) {
			external = true;
			return external;
		}
		if (this.getExternalObjectId() != null && this.getExternalObjectId().trim().length() > 0) {
			external = true;
			return external;
		}
		external = false;
		return external;
	}
	
		public boolean getExternal() {
		return isExternal();
	}

	
		// Setting true on a federated instance without a key assigns a temporary entityId. The
		// next isExternal call overwrites the stored flag.
		public void setExternal(boolean external) {
		this.external = external;
		if (this.external && this.entityId == 0 && this.isFederated()) {
			this.setTemporaryEntityId();
		}
	}
		// A value that is not a BusinessInteractionState throws ClassCastException.
		public void setAdminState(AdminStateEnum adminState) {
		this.setAdminState((BusinessInteractionState) adminState);
	}

	
		// The cached period is reused while its dates still match startDate and endDate; otherwise
		// a new one is built from them. Either way this entity is set as its listener.
		public TimePeriod getValidFor() {
		if (this.validFor == null || !this.validFor.hasDates(this.getStartDate(), this.getEndDate())) {
			this.validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
		} else {
			this.validFor.setListener(this);
		}
		return this.validFor;
	}
	
	
				// Null is accepted and treated by synchronizeDates as having no validity period.
				public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		this.synchronizeDates();
	}
	
	
				// With no period, startDate is cleared and a non-null endDate is reset to the max
				// date, while a null endDate stays null. With a period, a null start clears
				// startDate and a null end means the max date. Other values are copied only when
				// they differ, avoiding setter calls and their range logging.
				private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		if (this.validFor == null) {
			if (this.getStartDate()!= null) {
				this.setStartDate(null);
			}
			if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate))) {
				this.setEndDate(maxDate);
			}
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			if (validForStartDate == null) {
				if (this.getStartDate()!= null) {
					this.setStartDate(null);
				}
			} else if (!validForStartDate.equals(this.getStartDate())) {
				this.setStartDate(validForStartDate);
			}
			if (validForEndDate == null) {
				if ((this.getEndDate() != null) && (!this.getEndDate().equals(maxDate))) {
					this.setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(this.getEndDate())) {
				this.setEndDate(validForEndDate);
			}
		}
	}

	
		
// Only a null endDate is changed; any other value, including one past the max date, is kept.
protected void populateTimeBound() {
	if (this.getEndDate() == null) {
	    this.setEndDate(Utils.getMaxDate());
	 }
		}

	
	
	// Clears the four audit fields directly, without the setters. populateTrackable and the write
	// callbacks fill them again on the next persist or update.
	public void resetTrackable() {
		this.createdUser=null;
		this.createdDate=null;
		this.lastModifiedUser=null;
		this.lastModifiedDate=null;
	}
	

// createdDate is set only when missing. lastModifiedDate follows the same rule as in
// aboutToInsert. Unlike the insert and update callbacks, this method never touches the user
// fields.
protected void populateTrackable() {

	if (this.getCreatedDate() == null) {
	    this.setCreatedDate(new Date());
	 }
	Date newLastModifiedDate = new Date();

	if (this.getLastModifiedDate() != null) {
		if (this.isNew()) {
			newLastModifiedDate = null;
		} else if (!this.isDirty()) {
		    newLastModifiedDate = null;
		}
	}
	
	if (newLastModifiedDate != null) {
		this.setLastModifiedDate(newLastModifiedDate);
	}

	
}

	

	
		// Asks the type registry for the concrete class registered for BusinessInteractionChar and
		// instantiates it with its no-argument constructor. Both reflection failures become
		// IllegalArgumentException carrying the cause's message. The new characteristic is not
		// added to this interaction.
		public BusinessInteractionChar makeCharacteristicInstance() {
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(BusinessInteractionChar.class);
		try {
			return (BusinessInteractionChar) concrete.newInstance();
		} catch (IllegalAccessException iae) {
			throw new IllegalArgumentException("Error making an entity from class " +
					"oracle.communications.inventory.api.entity." +
					"BusinessInteractionChar, the class or its nullary constructor is not accessible: "
					+ iae.getMessage());
		} catch (InstantiationException ie) {
			throw new IllegalArgumentException(
					"Error making an entity from class " +
					"oracle.communications.inventory.api.entity." +
					"BusinessInteractionChar, the class or its nullary constructor is not accessible: "
					+ ie.getMessage());
		}		
	}
	

	// Built once over the set getCharacteristics returns (the wrapper while useWrapper is true),
	// then cached until resetCharacteristicMap clears it.
	public Map<String, BusinessInteractionChar> getCharacteristicMap() {
		if (characteristicMap != null) {
			return characteristicMap;
		}
		Set<BusinessInteractionChar> set = this.getCharacteristics();
		characteristicMap = new PomsCharacteristicMap(BusinessInteractionChar.class, set);		
		return characteristicMap;
	}
	
	
	 public void resetCharacteristicMap() {
		 characteristicMap = null;
	}
		
}
