/*
 * Maps an attachment, a stored link from one entity to another, onto one row of the Attachment
 * table, with ENTITYCLASS as the discriminator shared by every subclass. Each endpoint is saved as
 * a class name plus a numeric ref, and a transient WeakReferenceDAO for it is rebuilt from that
 * pair on load and on each access. JPA callbacks and EclipseLink DescriptorEvent methods fill in
 * the end date, the created and modified stamps and the object and admin state before writes. They
 * also flip the useWrapper and isTransient flags, which decide whether the characteristics and
 * versions sets are handed out wrapped or raw. The start and end dates are mirrored into the
 * TimePeriod returned by getValidFor, and identity comes from an oid built from the class name and
 * the generated entityId.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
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
import javax.persistence.OneToMany;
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

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AttachmentType;
import oracle.communications.inventory.api.entity.AttachmentVersion;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustomInvolvementCharacteristic;
import oracle.communications.inventory.api.entity.CustomInvolvementSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Attachment;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.IESWeakRefIdentifier;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.persistence.impl.WeakReferenceDAO;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Attachments define associations between a "from" entity and a "to" entity.
 */
@InstantiationCopyPolicy
@Entity(name = "AttachmentBase")
@Table(name = "Attachment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
public abstract class AttachmentBaseDAO extends PersistentImpl implements Attachment {

	/**
	 * A detached instance always reports clean here, whatever has changed; otherwise the inherited
	 * per-field check on this object decides.
	 */
	public boolean isDirty( String fieldName ) {
		if (isDetached()) {
			return false;
		} else {
			return isDirty(this, fieldName);
		}
	}

	/**
	 * Gives the same answer as isDirty(fieldName), so it is also false for every field while the
	 * entity is detached.
	 */
	@Deprecated()
	public boolean isPopulated( String fieldName ) {
		return isDirty(fieldName);
	}
	
	@Deprecated()
	public void unpopulate( String fieldName ) {
	}
	
	/**
	 * Runs populateAttributes at once, so a new instance starts with endDate at the platform max
	 * date and createdDate and lastModifiedDate at construction time; startDate and activity come
	 * from their field initializers, which run before this body.
	 */
	public AttachmentBaseDAO() {
		populateAttributes();
	}
	
	/**
	 * Two attachments with oids compare by oid text, so the same entityId in different subclasses
	 * is unequal because the class name is part of the oid; if either side has no oid yet, the
	 * inherited equals decides, and any object that is not an AttachmentBaseDAO is unequal.
	 */
	public boolean equals(Object obj) {

		if (obj instanceof AttachmentBaseDAO) {
			Persistent persistent = (Persistent) obj;
			if (getOid() == null || persistent.getOid() == null) {
				return super.equals(obj);
			} else {
				return getOid().toString().equals(persistent.getOid().toString());
			}
		}
		return false;
	}

	/**
	 * Returns 0 until an oid exists and the oid's hash afterwards, so the value changes when
	 * entityId is first assigned and getOid first builds the oid.
	 */
	public int hashCode() {

		if (getOid() == null) {
			return 0;
		}
		return getOid().hashCode();
	}

	//Don't call this; use makeIdentifier() from outside
	private static final String [] keyFieldNames = new String []{   "id"   };
	
	@Override
	public Identifier makeIdentifier() {
		// The identifier is built from this entity and the "id" key field only.
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

 	public void copyTo(AttachmentBaseDAO obj) {
 		// Full copy: every listed attribute is written, whether or not it changed.
 		copyTo(obj, false);
    }
 	
	/**
	 * Writes this entity's attribute values onto obj. A null target, or a dirty-only copy of a
	 * clean entity, returns without touching anything. The characteristics, versions and
	 * specification links are not copied.
	 */
	public void copyTo(AttachmentBaseDAO obj, boolean dirtyFieldOnly) { 
		
		if (obj == null) { 
			return; 
		}
 		
		if (dirtyFieldOnly && !isDirty()) { 
			return; 
		}
 		
 		Set<String> dirtySet = null;
 		// Used only as a membership lookup keyed and valued by the same attribute name; in
 		// full-copy mode it stays empty and the conditions below never consult it.
 		HashMap<String,String> dirtyMap = new HashMap<String,String>();
 		if (dirtyFieldOnly) {
 			dirtySet = getDirtyAttributeNames(this);
 			for (String dirtyAttribute : dirtySet) {
 				dirtyMap.put(dirtyAttribute, dirtyAttribute);
 			}
 		}

		// Runs even in dirty-only mode; setValidFor on the target calls synchronizeDates, which
		// overwrites the target's startDate and endDate from this period before the startDate and
		// endDate checks further down run.
		obj.setValidFor( getValidFor() != null? getValidFor().clone(): null );
		// Each guard reads: copy in full mode, or in dirty-only mode when the attribute name was
		// reported dirty; for example, if only "name" is dirty, only setName among these guarded
		// calls runs.
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("id") != null) {
			obj.setId( getId() != null? getId(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("name") != null) {
			obj.setName( getName() != null? getName(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("description") != null) {
			obj.setDescription( getDescription() != null? getDescription(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("toEntityRoleKey") != null) {
			obj.setToEntityRoleKey( getToEntityRoleKey() != null? getToEntityRoleKey(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("fromEntityRoleKey") != null) {
			obj.setFromEntityRoleKey( getFromEntityRoleKey() != null? getFromEntityRoleKey(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("relType") != null) {
			obj.setRelType( getRelType() );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("attachmentType") != null) {
			obj.setAttachmentType( getAttachmentType() );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("direction") != null) {
			obj.setDirection( getDirection() != null? getDirection(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("fromEntityId") != null) {
			obj.setFromEntityId( getFromEntityId() != null? getFromEntityId(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("fromEntityName") != null) {
			obj.setFromEntityName( getFromEntityName() != null? getFromEntityName(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("fromEntitySpecName") != null) {
			obj.setFromEntitySpecName( getFromEntitySpecName() != null? getFromEntitySpecName(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("toEntityId") != null) {
			obj.setToEntityId( getToEntityId() != null? getToEntityId(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("toEntityName") != null) {
			obj.setToEntityName( getToEntityName() != null? getToEntityName(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("toEntitySpecName") != null) {
			obj.setToEntitySpecName( getToEntitySpecName() != null? getToEntitySpecName(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("fromEntity") != null) {
			// setFromEntity on the target also rewrites its fromEntityClass and fromEntityRef from
			// the wrapper; the explicit class and ref copies that follow then replace them with
			// this entity's stored values.
			obj.setFromEntity( getFromEntity() );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("fromEntityClass") != null) {
			obj.setFromEntityClass( getFromEntityClass() != null? getFromEntityClass(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("fromEntityRef") != null) {
			obj.setFromEntityRef( getFromEntityRef() );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("toEntity") != null) {
			// Same ordering as the from side: the toEntityClass and toEntityRef copies below win
			// over what setToEntity derived.
			obj.setToEntity( getToEntity() );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("toEntityClass") != null) {
			obj.setToEntityClass( getToEntityClass() != null? getToEntityClass(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("toEntityRef") != null) {
			obj.setToEntityRef( getToEntityRef() );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
			// Dates are cloned so the two entities never share a mutable Date instance.
			obj.setLastModifiedDate( getLastModifiedDate() != null? (Date)getLastModifiedDate().clone() : null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
			obj.setLastModifiedUser( getLastModifiedUser() != null? getLastModifiedUser(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
			obj.setCreatedDate( getCreatedDate() != null? (Date)getCreatedDate().clone() : null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
			obj.setCreatedUser( getCreatedUser() != null? getCreatedUser(): null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("startDate") != null) {
			obj.setStartDate( getStartDate() != null? (Date)getStartDate().clone() : null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("endDate") != null) {
			obj.setEndDate( getEndDate() != null? (Date)getEndDate().clone() : null );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("adminState") != null) {
			obj.setAdminState( getAdminState() );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("objectState") != null) {
			obj.setObjectState( getObjectState() );
		}
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("activity") != null) {
			obj.setActivity( getActivity() );
		}
		// Extended attributes are always replaced, even in dirty-only mode: the target's map is
		// emptied and refilled with this entity's entries, and the values themselves are shared,
		// not cloned.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	
	/**
	 * Copies the same attributes as a full copyTo, but without validFor or extended attributes;
	 * the target must be an AttachmentBaseDAO, or the cast throws ClassCastException.
	 */
	public void copyPrimitiveTypesTo(Attachment target) {
		
		if (target == null) { 
			return; 
		}
		AttachmentBaseDAO obj = (AttachmentBaseDAO) target;
			
		obj.setId( getId() != null? getId(): null );
		obj.setName( getName() != null? getName(): null );
		obj.setDescription( getDescription() != null? getDescription(): null );
		obj.setToEntityRoleKey( getToEntityRoleKey() != null? getToEntityRoleKey(): null );
		obj.setFromEntityRoleKey( getFromEntityRoleKey() != null? getFromEntityRoleKey(): null );
		obj.setRelType( getRelType() );
		obj.setAttachmentType( getAttachmentType() );
		obj.setDirection( getDirection() != null? getDirection(): null );
		obj.setFromEntityId( getFromEntityId() != null? getFromEntityId(): null );
		obj.setFromEntityName( getFromEntityName() != null? getFromEntityName(): null );
		obj.setFromEntitySpecName( getFromEntitySpecName() != null? getFromEntitySpecName(): null );
		obj.setToEntityId( getToEntityId() != null? getToEntityId(): null );
		obj.setToEntityName( getToEntityName() != null? getToEntityName(): null );
		obj.setToEntitySpecName( getToEntitySpecName() != null? getToEntitySpecName(): null );
		obj.setFromEntity( getFromEntity() );
		obj.setFromEntityClass( getFromEntityClass() != null? getFromEntityClass(): null );
		obj.setFromEntityRef( getFromEntityRef() );
		obj.setToEntity( getToEntity() );
		obj.setToEntityClass( getToEntityClass() != null? getToEntityClass(): null );
		obj.setToEntityRef( getToEntityRef() );
		obj.setLastModifiedDate( getLastModifiedDate() != null? (Date)getLastModifiedDate().clone() : null );
		obj.setLastModifiedUser( getLastModifiedUser() != null? getLastModifiedUser(): null );
		obj.setCreatedDate( getCreatedDate() != null? (Date)getCreatedDate().clone() : null );
		obj.setCreatedUser( getCreatedUser() != null? getCreatedUser(): null );
		obj.setStartDate( getStartDate() != null? (Date)getStartDate().clone() : null );
		obj.setEndDate( getEndDate() != null? (Date)getEndDate().clone() : null );
		obj.setAdminState( getAdminState() );
		obj.setObjectState( getObjectState() );
		obj.setActivity( getActivity() );
	}
	
	public void copyFKRelationsTo(Attachment target) {
	}
	
	public Class getEntityType() {
		// Every subclass reports the Attachment interface here unless it overrides this method.
		return Attachment.class;
	}
	
	protected String getFieldName(String fieldName) {
		// Prefixes the attribute name, so "name" becomes "FIELD_NAME_name".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return this.entityVersion;
	}

	public void setEntityVersion(int aVers) {
		this.entityVersion = aVers;
	}
	
	public void makeTransient() {
    }
	
    /**
     * Cache for getOid; once set it is returned as is, even if entityId changes later.
     */
    @Transient
	protected String oid = null;

    /**
     * Not persisted; the accessors below create the map on first use.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
	
	/**
	 * Hands out the live map, so callers that change it change this entity's extended attributes
	 * directly; copyTo relies on this.
	 */
	public Map getExtendedAttributes() {

		if (this.extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/**
	 * Unchecked cast: a missing name gives null, and a stored value of another type fails with
	 * ClassCastException where the caller uses it.
	 */
	@Override
	public <T> T getExtendedAttribute(String name) {

		if (this.extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {

		if (this.extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return this.extendedAttributes.put(name, value);
	}

	/**
	 * Surrogate key filled by a database identity column; 0 means not yet assigned, which getOid
	 * and isEntityIdValid both test.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "AttachmentSeqGen")
	protected long entityId; // pk

	/**
	 * Set to "AttachmentDAO" by postLoad when it is missing and always by aboutToInsert.
	 */
	protected String entityClass;
	
	/**
	 * Optimistic-lock counter; isTransient treats a detached instance whose version is still 0 as
	 * never saved.
	 */
	@Version
	protected int entityVersion; // version
		
	/**
	 * Business key used by makeIdentifier; setId rejects values with leading or trailing blanks.
	 */
	private String id;
	private String name;
	private String description;
	
	private String toEntityRoleKey;
	private String fromEntityRoleKey;
	
	/**
	 * Enums are stored by constant name in a 50-character column, so renaming a constant leaves
	 * rows that no longer match it.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private RelType relType;
	
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private AttachmentType attachmentType;
	
	private String direction;
	
	private String fromEntityId;
	private String fromEntityName;
	private String fromEntitySpecName;
	private String toEntityId;
	private String toEntityName;
	private String toEntitySpecName;
	
	/**
	 * Not persisted itself; the saved form of this link is the fromEntityClass and fromEntityRef
	 * pair, and the annotation on fromEntityRef ties that ref back to this field.
	 */
	@Transient
	private WeakReferenceDAO fromEntity = new WeakReferenceDAO();
	private String  fromEntityClass;
	
	/**
	 * A ref of 0 or less counts as no reference: the getters and postLoad then leave the wrapper's
	 * class and ref unchanged.
	 */
	@IESWeakRefIdentifier(fieldName = "fromEntity")
	private long fromEntityRef;
	
	@Transient
	private WeakReferenceDAO toEntity = new WeakReferenceDAO();
	private String  toEntityClass;
	
	@IESWeakRefIdentifier(fieldName = "toEntity")
	private long toEntityRef;
	
	/**
	 * Stored as a database timestamp with local time zone; the same mapping applies to every date
	 * field below.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	
	/**
	 * Defaults to the moment the Java object is created, not the moment it is saved.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private  InventoryState adminState;

	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private  ObjectState objectState;

	/**
	 * New attachments start with the CREATE activity.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private Activity activity = Activity.CREATE;

	
	@Override
	public String getId() {
		return this.id;
	}	

	@Override
	public void setId(String id) {
		if(id != null && !id.equals(id.trim())) {
			String error = "The id field cannot begin or end with a space";
			throw new IllegalArgumentException(error);
		}
		this.id = id;
	}	

	@Override
	public String getName() {
		return this.name;
	}	

	@Override
	public void setName(String name) {
		this.name = name;
	}	

	@Override
	public String getDescription() {
		return this.description;
	}	

	@Override
	public void setDescription(String description) {
		this.description = description;
	}	

	@Override
	public String getToEntityRoleKey() {
		return this.toEntityRoleKey;
	}	

	@Override
	public void setToEntityRoleKey(String toEntityRoleKey) {
		this.toEntityRoleKey = toEntityRoleKey;
	}	

	@Override
	public String getFromEntityRoleKey() {
		return this.fromEntityRoleKey;
	}	

	@Override
	public void setFromEntityRoleKey(String fromEntityRoleKey) {
		this.fromEntityRoleKey = fromEntityRoleKey;
	}	

	@Override
	public RelType getRelType() {
		return this.relType;
	}	

	@Override
	public void setRelType(RelType relType) {
		this.relType = relType;
	}	

	@Override
	public AttachmentType getAttachmentType() {
		return this.attachmentType;
	}	

	@Override
	public void setAttachmentType(AttachmentType attachmentType) {
		this.attachmentType = attachmentType;
	}	

	public String getDirection() {
		return this.direction;
	}	

	public void setDirection(String direction) {
		this.direction = direction;
	}	

	@Override
	public String getFromEntityId() {
		return this.fromEntityId;
	}	

	@Override
	public void setFromEntityId(String fromEntityId) {
		this.fromEntityId = fromEntityId;
	}	

	@Override
	public String getFromEntityName() {
		return this.fromEntityName;
	}	

	@Override
	public void setFromEntityName(String fromEntityName) {
		this.fromEntityName = fromEntityName;
	}	

	@Override
	public String getFromEntitySpecName() {
		return this.fromEntitySpecName;
	}	

	@Override
	public void setFromEntitySpecName(String fromEntitySpecName) {
		this.fromEntitySpecName = fromEntitySpecName;
	}	

	@Override
	public String getToEntityId() {
		return this.toEntityId;
	}	

	@Override
	public void setToEntityId(String toEntityId) {
		this.toEntityId = toEntityId;
	}	

	@Override
	public String getToEntityName() {
		return this.toEntityName;
	}	

	@Override
	public void setToEntityName(String toEntityName) {
		this.toEntityName = toEntityName;
	}	

	@Override
	public String getToEntitySpecName() {
		return this.toEntitySpecName;
	}	

	@Override
	public void setToEntitySpecName(String toEntitySpecName) {
		this.toEntitySpecName = toEntitySpecName;
	}	

	@Override
	public Persistent getFromEntity() {
		if (this.fromEntity == null) {
			this.fromEntity = new WeakReferenceDAO();
		}
		
		if ((this.fromEntityClass != null) && (this.fromEntityRef > 0)) {
			this.fromEntity.setKlass(this.fromEntityClass);
			this.fromEntity.setRef(this.fromEntityRef);
		}
		
		return this.fromEntity.getObject();
	}	

	@Override
	public void setFromEntity(Persistent obj) {
		if (this.fromEntity == null) {
			this.fromEntity = new WeakReferenceDAO();
		}

		this.fromEntity.setObject(obj);
		this.fromEntityClass = this.fromEntity.getKlass();
		this.fromEntityRef = this.fromEntity.getRef();
	}

	@Override
	public boolean fromEntityReferences(Persistent obj) {
		if (this.fromEntity == null) {
			this.fromEntity = new WeakReferenceDAO();
		}
		
		if ((this.fromEntityClass != null) && (this.fromEntityRef > 0)) {
			this.fromEntity.setKlass(this.fromEntityClass);
			this.fromEntity.setRef(this.fromEntityRef);
		}
		return this.fromEntity.references(obj);
	}

	@Override
	public String getFromEntityClass() {
		return this.fromEntityClass;
	}

	@Override
	public void setFromEntityClass(String fromEntityClass) {
		this.fromEntityClass = fromEntityClass;
	}

	public long getFromEntityRef() {
		return this.fromEntityRef;
	}

	public void setFromEntityRef(long fromEntityRef) {
		this.fromEntityRef = fromEntityRef;
	}

	@Override
	public Persistent getToEntity() {
		if (this.toEntity == null) {
			this.toEntity = new WeakReferenceDAO();
		}
		
		if ((this.toEntityClass != null) && (this.toEntityRef > 0)) {
			this.toEntity.setKlass(this.toEntityClass);
			this.toEntity.setRef(this.toEntityRef);
		}
		
		return this.toEntity.getObject();
	}	

	@Override
	public void setToEntity(Persistent obj) {
		if (this.toEntity == null) {
			this.toEntity = new WeakReferenceDAO();
		}

		this.toEntity.setObject(obj);
		this.toEntityClass = this.toEntity.getKlass();
		this.toEntityRef = this.toEntity.getRef();
	}

	@Override
	public boolean toEntityReferences(Persistent obj) {
		if (this.toEntity == null) {
			this.toEntity = new WeakReferenceDAO();
		}
		
		if ((this.toEntityClass != null) && (this.toEntityRef > 0)) {
			this.toEntity.setKlass(this.toEntityClass);
			this.toEntity.setRef(this.toEntityRef);
		}
		return this.toEntity.references(obj);
	}

	@Override
	public String getToEntityClass() {
		return this.toEntityClass;
	}

	@Override
	public void setToEntityClass(String toEntityClass) {
		this.toEntityClass = toEntityClass;
	}

	public long getToEntityRef() {
		return this.toEntityRef;
	}

	public void setToEntityRef(long toEntityRef) {
		this.toEntityRef = toEntityRef;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}	

	public void setLastModifiedDate(Date lastModifiedDate) {

		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		}
	
		this.lastModifiedDate = lastModifiedDate;
	}	

	public String getLastModifiedUser() {
		return this.lastModifiedUser;
	}	

	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}	

	public Date getCreatedDate() {
		return this.createdDate;
	}	

	public void setCreatedDate(Date createdDate) {

		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		}
	
		this.createdDate = createdDate;
	}	

	public String getCreatedUser() {
		return this.createdUser;
	}	

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}	

	public Date getStartDate() {
		return this.startDate;
	}	

	public void setStartDate(Date startDate) {

		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		}
	
		this.startDate = startDate;
	}	

	public Date getEndDate() {
		return this.endDate;
	}	

	public void setEndDate(Date endDate) {

		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		}
	
		this.endDate = endDate;
	}	

	@Override
	public InventoryState getAdminState() {
		return this.adminState;
	}	

	@Override
	public void setAdminState(InventoryState adminState) {
		this.adminState = adminState;
	}	

	@Override
	public ObjectState getObjectState() {
		return this.objectState;
	}	

	@Override
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}	

	@Override
	public Activity getActivity() {
		return this.activity;
	}	

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}	

	@OneToOne(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST
		}, fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMINVOLVEMENTSPECIFICATION")
	private CustomInvolvementSpecificationDAO customInvolvementSpecification;

	@Override
	public CustomInvolvementSpecification getCustomInvolvementSpecification() {
		return this.customInvolvementSpecification;
	}
	
	@Override
	public void setCustomInvolvementSpecification(
			CustomInvolvementSpecification customInvolvementSpecificationx) {
		// The argument must be a CustomInvolvementSpecificationDAO or null; any other
		// implementation fails this cast.
		CustomInvolvementSpecificationDAO customInvolvementSpecification = 
				(CustomInvolvementSpecificationDAO)customInvolvementSpecificationx;
		
		// During an active transaction, a new, not deleted specification linked to an already
		// managed attachment is persisted first, so the attachment points at a managed entity;
		// null simply clears the link, as preRemove and clearRelationships use it.
		if (this.isTransactionActive()
				&& customInvolvementSpecification != null
				&& !customInvolvementSpecification.isDeleted()
				&& isPersistent()
				&& customInvolvementSpecification.isTransient()) {
			getPersistenceManager().persist(customInvolvementSpecification);
		}

		this.customInvolvementSpecification = customInvolvementSpecification;
	}
	
	@OneToMany(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST,
		javax.persistence.CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = CustomInvolvementCharacteristicDAO.class, mappedBy = "charOwner")
	@PrivateOwned
	private Set<CustomInvolvementCharacteristic> characteristics;
	/**
	 * Cached wrapper reused across calls so callers keep one set object while the provider swaps
	 * the set underneath.
	 */
	@Transient
	private InvHashSet<CustomInvolvementCharacteristic> characteristicsWrapper = null;
	
	@Override
	public Set<CustomInvolvementCharacteristic> getCharacteristics() {
		// A missing set is replaced by an empty InvHashSet built over no backing set.
		if (characteristics == null) {
			characteristics = new InvHashSet<CustomInvolvementCharacteristic>(null, this, "characteristics", Attachment.class, CustomInvolvementCharacteristicBaseDAO.class, "charOwner", false,true);
		}

		// While useWrapper is true and the provider has supplied a plain set, callers get the
		// cached InvHashSet pointed at that set, re-pointed when the provider has replaced it;
		// during write callbacks useWrapper is false and the raw field is returned so the provider
		// works on its own collection.
		if (useWrapper 
				&& !(characteristics instanceof InvHashSet)) {
			if (characteristicsWrapper == null) {
				characteristicsWrapper = new InvHashSet<CustomInvolvementCharacteristic>(characteristics, this, "characteristics", Attachment.class, CustomInvolvementCharacteristicBaseDAO.class, "charOwner", false,true);
			} else if (characteristics != characteristicsWrapper.getProxy()) {
				characteristicsWrapper.setProxy(characteristics);
			}
			return characteristicsWrapper;
		} else {
			return characteristics;
		}
	}
	
	@Override
	public void setCharacteristics(Set<CustomInvolvementCharacteristic> characteristics) {
		// Passing the current set does nothing; otherwise the current set is cleared and each new
		// element gets this attachment as its charOwner, and that call is the only link the loop
		// makes.
		Set<CustomInvolvementCharacteristic> current = getCharacteristics();
		if (current != characteristics) {
			if (current != null) {
				current.clear();
			}
			if (characteristics != null) {
				// Iterates over a copy so the loop is unaffected if setCharOwner changes the
				// passed set.
				for (CustomInvolvementCharacteristic element : new ArrayList<CustomInvolvementCharacteristic>(characteristics)) {
					((CustomInvolvementCharacteristicBaseDAO) element).setCharOwner(this);
				}
			}
		}
	}
	
	@Override
	public String getOid() {
		// Builds and caches "<class name>-<entityId>", for example entityId 42 on
		// com.x.AttachmentDAO gives "com.x.AttachmentDAO-42"; while entityId is 0 it returns null
		// and caches nothing.
		if (oid != null) {
			return oid;
		} else if (entityId == 0l) {
			return null;
		} else {
			oid = this.getClass().getName() + "-" + entityId;
			return oid;
		}
	}

	@Override
	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Only a Long is accepted; null, an Integer or any other type is ignored and leaves
		// entityId unchanged.
		if ((pk != null) && (pk instanceof Long)) {
			this.entityId = (Long)pk;
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// Only a positive id counts as valid; 0 means not yet assigned.
		return entityId > 0;
	}

	@PostLoad
	public void postLoad() {
		// Rows without a discriminator text get the default; the object is marked non-transient
		// and wrapped, and both transient endpoint wrappers are rebuilt from their stored class
		// and ref because loading does not fill them.
		if (this.getEntityClass() == null) {
			this.setEntityClass("AttachmentDAO");
		}
		useWrapper = true;
		isTransient = false;
		
		fromEntity = new WeakReferenceDAO();
		if ((fromEntityClass != null) && (fromEntityRef > 0)) {
			fromEntity.setKlass(fromEntityClass);
			fromEntity.setRef(fromEntityRef);
		}
		
		toEntity = new WeakReferenceDAO();
		if ((toEntityClass != null) && (toEntityRef > 0)) {
			toEntity.setKlass(toEntityClass);
			toEntity.setRef(toEntityRef);
		}
	}

	@PreRemove
	public void preRemove() {
		// Marks the entity non-transient, drops the specification link and then passes the entity
		// to the JPA event handler.
		isTransient = false;
		setCustomInvolvementSpecification(null);
		InventoryJPAEventHandler.handleEvent(this, "3");
	}

	@PrePersist
	public void prePersist() {
		// Before insert, makes sure endDate and the created and last-modified dates are set.
		isTransient = false;
		populateAttributes();
	}
	
	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		// Repeats the prePersist defaults before an update.
		populateAttributes();
	}

	protected void populateAttributes() {
		// The end date is filled before the tracking dates.
		populateTimeBound();
		populateTrackable();
	}

    /**
     * True for a freshly built object; load, persist, update, merge, build and refresh callbacks
     * clear it, and postDelete sets it again.
     */
    @Transient
    protected boolean isTransient = true;
    
	@Override
	public boolean isTransient() {
		// The flag decides first; a detached copy whose entityVersion is still 0 also counts as
		// transient, for example one built from a row that was never written through a versioned
		// update.
		if (isTransient) {
			return true;
		}
		
		if (isDetached()) {
			if (entityVersion == 0) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean isPersistent() {
		// Persistent means neither transient nor detached, that is, managed by the current entity
		// manager.
		if (isTransient() || isDetached()) {
			return false;
		} else {
			return true;
		}
	}
	
	public boolean isDetached() {
		// A transient object is never reported detached; otherwise JpaEntityHelper compares it
		// against the current entity manager.
		if (isTransient) {
			return false;
		}
		
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
	
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

    /**
     * Switched off during provider write phases so the collection getters return raw sets, and on
     * again after them.
     */
    @Transient
    protected boolean useWrapper = true;
    
    public void prePersist(DescriptorEvent event) {
    	// Raw sets are exposed from here until postInsert, and the JPA event handler is told about
    	// the insert.
    	useWrapper=false;
    	InventoryJPAEventHandler.handleEvent(this, "1");
    }
    
    public void aboutToInsert(DescriptorEvent event) {
    	// The discriminator text is forced to "AttachmentDAO" whatever was there before.
    	if (this.getEntityClass() == null) {
    		this.setEntityClass("AttachmentDAO");
    	}
    	this.entityClass = "AttachmentDAO";

    	// An open end date becomes the max date from the inventory API's Utils, a different class
    	// from the platform Utils used elsewhere here, and is pushed into the event so the insert
    	// carries it.
    	if( getEndDate() == null) {
   			this.setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() ); 
   			event.updateAttributeWithObject("endDate", this.endDate);
    	}
    	
    	// With a user context, createdUser and createdDate are filled only when createdUser is
    	// missing, while lastModifiedUser always becomes the current user; without a context none
    	// of these change.
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	if (env != null) { 
			if (createdUser == null) { 
			    createdUser = env.getUserName(); 
			    setCreatedDate(new Date());	
			}
			setLastModifiedUser(env.getUserName());
		}
			
		// lastModifiedDate becomes now only when it is missing, or when the entity is neither new
		// nor clean; a new attachment keeps the timestamp set at construction.
		Date newLastModifiedDate = new Date();
 		if (getLastModifiedDate() != null) {
			if ( isNew() ) {
	 		    newLastModifiedDate = null;
			} else if ( !isDirty() ) {
	 		    newLastModifiedDate = null;
 		    }
		}
 		if (newLastModifiedDate != null) {
 			setLastModifiedDate( newLastModifiedDate );
 		}

			// Only non-null tracking values are pushed into the event; a null leaves whatever the
			// insert row already had.
			if ( this.lastModifiedDate != null ) {
				event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
			}

			if ( this.createdUser != null ) {
				event.updateAttributeWithObject("createdUser", this.createdUser);
			}

			if ( this.createdDate != null ) {
				event.updateAttributeWithObject("createdDate", this.createdDate);
			}

			if ( this.lastModifiedUser != null ) {
				event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
			}

		
		// With no objectState yet, the CREATE transition is applied, and whatever objectState and
		// adminState it leaves are pushed into the insert.
		if( this.objectState == null ){
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			
			event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}

	}

    public void postInsert(DescriptorEvent event) {
    	// Wrapped sets are handed out again once the insert is done.
    	useWrapper=true;
    }

    public void preUpdate(DescriptorEvent event) {
    	// Applies the same end-date and tracking defaults as aboutToInsert after notifying the
    	// event handler, but pushes nothing into the event and leaves useWrapper alone;
    	// aboutToUpdate turns wrapping off.
    	InventoryJPAEventHandler.handleEvent(this, "2");

    	if( getEndDate() == null)
   			this.setEndDate( oracle.communications.inventory.api.util.Utils.getMaxDate() ); 
    	
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	if (env != null) { 
			if (createdUser == null) { 
			    createdUser = env.getUserName(); 
			    setCreatedDate(new Date());	
			}
			setLastModifiedUser(env.getUserName());
		}	
		
			
		Date newLastModifiedDate = new Date();
 		if (getLastModifiedDate() != null) {
			if ( isNew() ) {
	 		    newLastModifiedDate = null;
			} else if ( !isDirty() ) {
	 		    newLastModifiedDate = null;
 		    }
		}
 		if (newLastModifiedDate != null) {
 			setLastModifiedDate( newLastModifiedDate );
 		}

    }

    public void aboutToUpdate(DescriptorEvent event) {
    	// Raw sets are exposed while the update is written, until postUpdate.
    	useWrapper=false;
    }
    
    public void postUpdate(DescriptorEvent event) {
    	useWrapper=true;
    }

    public void preDelete(DescriptorEvent event) {
    	// Raw sets are exposed while the delete is written.
    	useWrapper=false;
    }

    public void postDelete(DescriptorEvent event) {
    	// After deletion the object counts as transient again, so isPersistent returns false.
    	useWrapper=true;
    	isTransient = true;
    }
    
    public void postMerge(DescriptorEvent event) {
    	// After a merge, build or refresh the object is wrapped again and no longer transient.
    	useWrapper=true;
    	isTransient = false;
    }
    
    public void postBuild(DescriptorEvent event) {
       	useWrapper=true;
       	isTransient = false;
    }
    
    public void postRefresh(DescriptorEvent event) {
    	useWrapper=true;
    	isTransient = false;
    }
    
   /**
    * Set while toString runs, so a nested call back into toString gets the short form.
    */
   @Transient
    private boolean inToString = false;

	@Override
	public String toString() {
		// The five-letter flag string is persistent, transactional, detached, new, deleted in that
		// order, for example "TTFFF" for a managed attachment inside a transaction; a deleted
		// attachment shows only DELETED, not its fields.
		if (!inToString) {
			inToString = true;
			char p = isPersistent()? 'T': 'F';
			char t = isTransactional()? 'T': 'F';
			char d = isDetached()? 'T': 'F';
			char n = isNew()? 'T': 'F';
			char dd = isDeleted()? 'T': 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("["); 
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");builder.append(getOid());
			builder.append(" !PTDND!=");builder.append(p);builder.append(t);builder.append(d);builder.append(n);builder.append(dd);
			if (isDeleted()) {
				builder.append(" DELETED"); 
			} else {
				builder.append(" entityVersion=");builder.append(this.getEntityVersion());
				this.getToString(builder);
			}
			builder.append(" ]"); 
			inToString=false;
			return builder.toString();	
		} else {
			// Nested call: only the class name and oid, with no field access that could recurse
			// again.
			inToString=false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}

	protected String getToString(StringBuilder builder) {
        // Appends the attribute values; lastModifiedDate, lastModifiedUser, extended attributes
        // and the resolved endpoint objects are not included, and the returned string holds
        // everything already in the builder.
        builder.append(" id=");builder.append(getId());
        builder.append(" name=");builder.append(getName());
        builder.append(" description=");builder.append(getDescription());
        builder.append(" toEntityRoleKey=");builder.append(getToEntityRoleKey());
        builder.append(" fromEntityRoleKey=");builder.append(getFromEntityRoleKey());
        builder.append(" relType=");builder.append(getRelType());
        builder.append(" attachmentType=");builder.append(getAttachmentType());
        builder.append(" direction=");builder.append(getDirection());
        builder.append(" fromEntityId=");builder.append(getFromEntityId());
        builder.append(" fromEntityName=");builder.append(getFromEntityName());
        builder.append(" fromEntitySpecName=");builder.append(getFromEntitySpecName());
        builder.append(" toEntityId=");builder.append(getToEntityId());
        builder.append(" toEntityName=");builder.append(getToEntityName());
        builder.append(" toEntitySpecName=");builder.append(getToEntitySpecName());
        builder.append(" fromEntityClass=");builder.append(getFromEntityClass());
        builder.append(" fromEntityRef=");builder.append(getFromEntityRef());
        builder.append(" toEntityClass=");builder.append(getToEntityClass());
        builder.append(" toEntityRef=");builder.append(getToEntityRef());
        builder.append(" createdDate=");builder.append(getCreatedDate());
        builder.append(" createdUser=");builder.append(getCreatedUser());
        builder.append(" startDate=");builder.append(getStartDate());
        builder.append(" endDate=");builder.append(getEndDate());
        builder.append(" adminState=");builder.append(getAdminState());
        builder.append(" objectState=");builder.append(getObjectState());
        builder.append(" activity=");builder.append(getActivity());
		return builder.toString();
	}

	// spec
	@Override
	public Specification getSpecification() {
		// The specification of an attachment is its custom involvement specification.
		return getCustomInvolvementSpecification();
	}

	@Override
	public void setSpecification(Specification specification) {
		// The argument must also pass the CustomInvolvementSpecificationDAO cast in
		// setCustomInvolvementSpecification.
		setCustomInvolvementSpecification((CustomInvolvementSpecification) specification);
	}  
	public boolean validate() {
		// Reads the wrapper fields directly, so it sees only what setFromEntity, setToEntity,
		// postLoad or an earlier getter put there. Succeeds only when both endpoints resolve to
		// distinct objects and the from wrapper does not reference the to object; direction then
		// becomes "<from class>__TO__<to class>", for example "a.B__TO__c.D", and on every other
		// path it stays null.
		setDirection(null);
		if (this.fromEntity!=null&&this.fromEntity.getObject()!=null){
			if (this.toEntity!=null&&this.toEntity.getObject()!=null){
				if (fromEntity!=toEntity && fromEntity.getObject()!=toEntity.getObject()) {
				    if (fromEntity.references(toEntity.getObject())) {
					    return false;
				    } else {
				    	String refDir = fromEntity.getObject().getClass().getName() + "__TO__" + toEntity.getObject().getClass().getName();
				    	setDirection(refDir);
					    return true;
					}	
				}
			}
		} 
		return false;
	}

	@Override
	public Class getAdminStateEnumType() {
		return InventoryState.class;
	}

	@Override
	public boolean getAdminStateRestricted() {
		// Always reports that the admin state is restricted.
		return true;
	}

	@Override
	public void setAdminState(AdminStateEnum adminState) {
		// Only InventoryState values pass this cast; any other AdminStateEnum throws
		// ClassCastException.
		setAdminState((InventoryState)adminState);
	}
	
	/**
	 * Static, so one flag is shared by every attachment in the class loader.
	 */
	private static boolean keepHistory = true;
	
	public static boolean isKeepHistory() {
		return keepHistory;
	}
	
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}
	
    /**
     * Static and shared by every instance; starts at HIDE.
     */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}
	
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}
	
	
	/**
	 * Owned version rows keyed by masterVersion; removing one from the set or removing the
	 * attachment deletes it.
	 */
	@OneToMany(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST,
			javax.persistence.CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = AttachmentVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<AttachmentVersion> versions;
	@Transient
	private PomsHashSet<AttachmentVersion> versionsWrapper = null;
	
	@Override
	public Set<AttachmentVersion> getVersions() {
		// Built and wrapped the same way as getCharacteristics, with PomsHashSet as the wrapper
		// type.
		if (versions == null)
			versions = new PomsHashSet(null, this, "versions", Attachment.class, AttachmentVersionDAO.class,
					"masterVersion", false, true);
		if (useWrapper 
				&& !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet(versions, this, "versions", Attachment.class, AttachmentVersionDAO.class, "masterVersion", false, true);
			} else if (versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		} else {
			return versions;
		}
	}
	
	public void setVersions(HashSet<AttachmentVersion> versions) {
		// Same approach as setCharacteristics: the current set is cleared and each new version
		// gets this attachment as masterVersion.
		Set<AttachmentVersion> current = getVersions();
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				for (AttachmentVersion element : new ArrayList<AttachmentVersion>(versions)) {
					((AttachmentVersionDAO) element).setMasterVersion(this);
				}
			}
		}
	}
	
	@Override
	public AttachmentVersionDAO makeVersionObject() {
		// The new version object is returned unlinked; it is not added to versions.
		return new AttachmentVersionDAO();
	}
	
	public void clearRelationships() {
		// Clears only the specification link.
		clearRelationships(true);
	}
	
    public void clearRelationships(boolean clearRelsForSuperClass) {
		setCustomInvolvementSpecification(null);
	}
	
	/**
	 * Cached period kept in step with startDate and endDate; not persisted.
	 */
	@Transient
	private TimePeriod validFor;
	
	@Override
	public TimePeriod getValidFor() {
		// The cached period is rebuilt whenever its dates no longer match startDate and endDate,
		// so this never returns null; otherwise the entity is registered again as its listener.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}
	
	@Override
	public void setValidFor(TimePeriod validFor) {
		// Registers this entity as the period's listener and then copies its dates into the
		// fields.
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	private void synchronizeDates() {
        // A null period, or a period with no start, clears startDate, and a missing end becomes
        // the max date; other dates are copied. Setters run only when the value differs, so a
        // period that already matches leaves both fields untouched.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) {
                setStartDate(null);
            }
            if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                setEndDate(maxDate);
            }
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) {
                    setStartDate(null);
                }
            } else if (!validForStartDate.equals(getStartDate())) {
                setStartDate(validForStartDate);
            }

            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else if (!validForEndDate.equals(getEndDate())) {
                setEndDate(validForEndDate);
            }
        }
	}
	
	protected void populateTimeBound() {
		// An open end date is stored as the platform max date.
		if (getEndDate() == null)
			setEndDate(Utils.getMaxDate());
	}
	
	public void resetTrackable() {
        // After clearing, populateTrackable refills both dates, and the next aboutToInsert or
        // preUpdate refills the user names when a user context exists.
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// createdDate is set only when missing; lastModifiedDate follows the same rule as in
		// aboutToInsert.
		if (getCreatedDate() == null)
			setCreatedDate(new Date());
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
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


	/* Characteristic implementation specific */

	public CustomInvolvementCharacteristic makeCharacteristicInstance() {
		// The concrete characteristic class comes from the type registry and is built with its
		// no-argument constructor; access and instantiation failures are rethrown as
		// IllegalArgumentException.
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(CustomInvolvementCharacteristic.class);
	    try {
	    	return (CustomInvolvementCharacteristic)concrete.newInstance();
		} catch (IllegalAccessException iae) {
			throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.CustomInvolvementCharacteristic, the class or its nullary constructor is not accessible: " + iae.getMessage());
		} catch (InstantiationException ie) {
			throw new IllegalArgumentException("Error making an entity from class oracle.communications.inventory.api.entity.CustomInvolvementCharacteristic, the class or its nullary constructor is not accessible: " + ie.getMessage());
		}
	}
	
	/**
	 * Excluded from both JPA mapping and Java serialization.
	 */
	@Transient
	private transient Map<String,CustomInvolvementCharacteristic> characteristicMap = null;
	
	public Map<String,CustomInvolvementCharacteristic> getCharacteristicMap()  {
		// Built once over the set getCharacteristics returns at that moment; later calls reuse
		// that map even if the getter would now hand out another set object, until
		// resetCharacteristicMap clears the cache.
		if (characteristicMap != null) {
			return characteristicMap;
		}
		Set<CustomInvolvementCharacteristic> set = getCharacteristics();
		characteristicMap = new PomsCharacteristicMap(CustomInvolvementCharacteristic.class, set);
		return characteristicMap;
	}
	
	public void resetCharacteristicMap() {
		characteristicMap = null;
	}

}
