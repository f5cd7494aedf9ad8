/*
 * Stores one characteristic of a logical device account as a JPA entity in the single table
 * LDACCOUNT_CHAR. Each row holds a name, a value and a label, plus validity dates, audit fields,
 * lifecycle state and a private-owned set of version records. JPA callbacks and descriptor event
 * callbacks stamp the end date and audit fields. They also flip the isTransient and useWrapper
 * flags, which drive the persistence-state answers and whether getVersions hands out a wrapper.
 * The value may hold another entity's OID; getValue resolves that to a display name unless
 * isReturnOID is set. The start and end dates back a transient TimePeriod that getValidFor and
 * setValidFor keep in step.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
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
import javax.persistence.ManyToOne;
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
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LDAccountCharacteristic;
import oracle.communications.inventory.api.entity.LDAccountCharacteristicVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="LDAccountCharacteristicBase")
@Table(name="LDACCOUNT_CHAR")
@Customizer(value=PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(value={JpaEntityLifeCycleEventListener.class})
public abstract class LDAccountCharacteristicBaseDAO extends oracle.communications.platform.persistence.impl.PersistentImpl implements LDAccountCharacteristic
{
	// Cache for getOid; it stays null until an entity id exists and is then built once.
	@Transient
	protected String oid = null;
	// Free-form attributes kept only in memory; the getters below create the map on first use, so
	// callers never see null.
	@Transient
	protected Map<String, Object> extendedAttributes;
	// Database-generated key; 0 means not yet assigned, which getOid and isEntityIdValid treat as
	// "no identity".
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
	protected long entityId;
	// Value of the ENTITYCLASS discriminator column; postLoad and aboutToInsert set it to
	// "LDAccountCharacteristicDAO" when it is missing.
	protected String entityClass;
	// Optimistic-lock counter maintained by JPA; isTransient also reads 0 here as "never saved"
	// for detached objects.
	@Version
	protected int entityVersion;
	// Initialised to the moment of construction, so a new characteristic is valid from creation
	// unless changed.
	@Temporal(value=TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	@Temporal(value=TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	/**
	 * The name of this LDAccountCharacteristic
	 */
	private String name;
	/**
	 * The value of this LDAccountCharacteristic
	 */
	private String value;
	/**
	 * The label of this LDAccountCharacteristic
	 */
	private String label;
	// When true, getValue returns the stored string as is instead of resolving an entity
	// reference; getReferencedEntityOID toggles it.
	@Transient
	private boolean isReturnOID;
	/**
	 * The state of this LDAccountCharacteristic
	 */
	@Enumerated(value=EnumType.STRING)
	@Column(length=50)
	private InventoryState adminState;
	/**
	 * The state of this LDAccountCharacteristic
	 */
	@Enumerated(value=EnumType.STRING)
	@Column(length=50)
	private ObjectState objectState;
	/**
	 * the current activity for a unmanaged LDAccountCharacteristic
	 */
	@Enumerated(value=EnumType.STRING)
	@Column(length=50)
	private Activity activity = Activity.CREATE;
	@Temporal(value=TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	/**
	 * The user id of the last modifying user.
	 */
	private String lastModifiedUser;
	@Temporal(value=TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	/**
	 * The createdUser for this LDAccountCharacteristic
	 */
	private String createdUser;
	// Class-wide switches shared by every instance, read and written only through the static
	// accessors below.
	private static  boolean keepHistory = true;
	protected static  BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	// Removing an element from this private-owned set also deletes that version row.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch=FetchType.LAZY, targetEntity=LDAccountCharacteristicVersionDAO.class, mappedBy="masterVersion")
	@PrivateOwned
	protected Set<LDAccountCharacteristicVersion> versions;
	// Cached wrapper returned by getVersions when the loaded set is not already a PomsHashSet; it
	// is reused and re-pointed rather than rebuilt.
	@Transient
	private PomsHashSet<LDAccountCharacteristicVersion> versionsWrapper = null;
	// In-memory view of startDate and endDate; it is rebuilt by getValidFor whenever its dates no
	// longer match.
	@Transient
	private TimePeriod validFor;
	/**
	 * The reference to the LogicalDeviceAccount associated with this LDAccountCharacteristic
	 */
	@ManyToOne(targetEntity=LogicalDeviceAccountDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="CHAROWNER")
	private LogicalDeviceAccountBaseDAO charOwner;
	/**
	 * The reference to the CharacteristicSpecification associated with this LDAccountCharacteristic
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="CHARACTERISTICSPECIFICATION")
	private CharacteristicSpecificationDAO characteristicSpecification;
	// Starts true for new objects; the load, persist, update, merge, build and refresh callbacks
	// clear it, and postDelete sets it again.
	@Transient
	protected boolean isTransient = true;
	// Cleared during descriptor writes so getVersions returns the raw set, and restored after each
	// write completes.
	@Transient
	protected boolean useWrapper = true;
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}
	// A detached object reports no dirty fields without asking the inherited check.
	public  boolean isDirty(String fieldName)
	{
		if (isDetached()) return false;
		return isDirty(this, fieldName);
	}
	@Deprecated
	public void unpopulate(String fieldName)
	{
	}
	// Because populateAttributes runs here, a fresh instance already has endDate at the maximum
	// date and createdDate and lastModifiedDate set to now.
	public LDAccountCharacteristicBaseDAO()
	{
		super();
		populateAttributes();
	}
	@Override
	public  boolean equals(Object obj)
	{
		// Two saved characteristics are equal when their OID strings match; if either side has no
		// OID yet, the inherited equality decides.
		if (obj instanceof LDAccountCharacteristicBaseDAO) {
			oracle.communications.platform.persistence.Persistent persistent = (oracle.communications.platform.persistence.Persistent) obj;
			if (getOid() == null || persistent.getOid() == null) {
				return super.equals(obj);
			}
			return getOid().toString().equals(persistent.getOid().toString());
		} else {
			return false;
		}
	}
	@Override
	public  int hashCode()
	{
		// Unsaved objects all hash to 0, so their hash changes once an id is assigned; keep them
		// out of hash sets across a save.
		if (getOid() == null) return 0;
		return getOid().hashCode();
	}
    // The business identity built by makeIdentifier is keyed only on the name attribute.
    private static final String[] keyFieldNames = {"name"};
	@Override
	public  oracle.communications.platform.persistence.Identifier makeIdentifier()
	{
		return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this, keyFieldNames);
	}
	@Override
	public abstract Object clone();
	public void copyTo(LDAccountCharacteristicBaseDAO obj)
	{
		copyTo(obj, false);
	}
	// With dirtyFieldOnly false, every attribute is copied. With true, only attributes named in
	// the dirty set are copied, and a clean source returns at once without touching the target.
	public void copyTo(LDAccountCharacteristicBaseDAO obj, boolean dirtyFieldOnly)
	{
		if (obj == null) return;
		if (dirtyFieldOnly && !isDirty()) return;
		// Dirty names are copied into a map so each attribute check below is a simple lookup.
		java.util.Set<String> dirtySet = null;
		java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
		if (dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// validFor is copied whatever the dirty set holds. The target's setValidFor re-syncs its
		// own dates, which the later startDate and endDate steps may then overwrite.
		obj.setValidFor(getValidFor() != null ? (TimePeriod) getValidFor().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
		{
			// Dates are cloned so the target cannot alter the source's mutable Date objects;
			// strings and enums are shared as they are immutable.
			obj.setStartDate(getStartDate() != null ? ((Date) getStartDate().clone()) : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
		{
			obj.setEndDate(getEndDate() != null ? ((Date) getEndDate().clone()) : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null))
		{
			obj.setName(getName() != null ? (getName()) : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null))
		{
			obj.setValue(getValue() != null ? (getValue()) : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null))
		{
			obj.setLabel(getLabel() != null ? (getLabel()) : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
		{
			obj.setAdminState(getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
		{
			obj.setObjectState(getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
		{
			obj.setActivity(getActivity());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
		{
			obj.setLastModifiedDate(getLastModifiedDate() != null ? ((Date) getLastModifiedDate().clone()) : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
		{
			obj.setLastModifiedUser(getLastModifiedUser() != null ? (getLastModifiedUser()) : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
		{
			obj.setCreatedDate(getCreatedDate() != null ? ((Date) getCreatedDate().clone()) : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
		{
			obj.setCreatedUser(getCreatedUser() != null ? (getCreatedUser()) : null);
		}
		// Extended attributes are always replaced wholesale, even in dirty-only mode.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	// Copies every scalar attribute unconditionally, but not validFor, the extended attributes or
	// relationships; the target must be an instance of this class because of the cast.
	public  void copyPrimitiveTypesTo(LDAccountCharacteristic target)
	{
		if (target == null) return;
		LDAccountCharacteristicBaseDAO obj = (LDAccountCharacteristicBaseDAO) target;
		obj.setStartDate(getStartDate() != null ? ((Date) getStartDate().clone()) : null);
		obj.setEndDate(getEndDate() != null ? ((Date) getEndDate().clone()) : null);
		obj.setName(getName() != null ? (getName()) : null);
		obj.setValue(getValue() != null ? (getValue()) : null);
		obj.setLabel(getLabel() != null ? (getLabel()) : null);
		obj.setAdminState(getAdminState());
		obj.setObjectState(getObjectState());
		obj.setActivity(getActivity());
		obj.setLastModifiedDate(getLastModifiedDate() != null ? ((Date) getLastModifiedDate().clone()) : null);
		obj.setLastModifiedUser(getLastModifiedUser() != null ? (getLastModifiedUser()) : null);
		obj.setCreatedDate(getCreatedDate() != null ? ((Date) getCreatedDate().clone()) : null);
		obj.setCreatedUser(getCreatedUser() != null ? (getCreatedUser()) : null);
	}
	public  void copyFKRelationsTo(LDAccountCharacteristic target)
	{
	}
	@Override
	public  Class getEntityType()
	{
		return LDAccountCharacteristic.class;
	}
	// Builds a constant-style key, e.g. "name" gives "FIELD_NAME_name".
	protected String getFieldName(String fieldName)
	{
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
	public  int getEntityVersion()
	{
		return entityVersion;
	}
	public  void setEntityVersion(int entityVersion)
	{
		this.entityVersion = entityVersion;
	}
	public  void makeTransient()
	{
	}
	public Map getExtendedAttributes()
	{
		if (extendedAttributes == null) extendedAttributes = new java.util.HashMap<String, Object>();
		return extendedAttributes;
	}
	public  <T> T getExtendedAttribute(String name)
	{
		if (extendedAttributes == null) extendedAttributes = new java.util.HashMap<String, Object>();
		return (T) extendedAttributes.get(name);
	}
	public  Object setExtendedAttribute(String name, Object value)
	{
		if (extendedAttributes == null) extendedAttributes = new java.util.HashMap<String, Object>();
		return extendedAttributes.put(name, value);
	}
	public Date getStartDate()
	{
		return startDate;
	}
	// Dates outside Utils' min and max range are logged as fatal but still stored; the same check
	// appears in each date setter below.
	public void setStartDate(Date startDate)
	{
		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate)) {
			oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (startDate != null && startDate.before(minDate)) {
			oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		}
		this.startDate = startDate;
	}
	public Date getEndDate()
	{
		return endDate;
	}
	public void setEndDate(Date endDate)
	{
		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (endDate != null && endDate.before(minDate)) {
			oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		}
		this.endDate = endDate;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	// With isReturnOID false and an entity-reference specification, the stored text is treated as
	// an OID. Values that do not split on "-" into exactly two parts, or whose lookup finds
	// nothing, give null. A RootEntity yields its non-blank name, or otherwise its display info;
	// any other object yields the raw value. For example, "x-y-z" splits into three parts and
	// returns null.
	public String getValue()
	{
		if (!isReturnOID && value != null && value.trim().length() != 0 ) {
			CharacteristicSpecification charSpec = getCharacteristicSpecification();
			if (charSpec != null && charSpec.getIsEntityReference()) {
				String[] separatedValues = value.split("-");
				if (separatedValues.length != 2) return null;
				PersistenceManager manager = new PersistenceManagerBean();
				Persistent persistent = (Persistent)manager.getObjectById(value);
				if (persistent == null) return null;
				if (persistent instanceof RootEntity) {
					RootEntity rootEntity = (RootEntity)persistent;
					if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) return rootEntity.getName();
					return rootEntity.getDisplayInfo();
				}
			}
			return value;
		} else {
			return value;
		}
	}
	public void setValue(String value)
	{
		this.value = value;
	}
	public String getLabel()
	{
		return label;
	}
	public void setLabel(String label)
	{
		this.label = label;
	}
	public boolean getIsReturnOID()
	{
		return isReturnOID;
	}
	public void setIsReturnOID(boolean isReturnOID)
	{
		this.isReturnOID = isReturnOID;
	}
	public InventoryState getAdminState()
	{
		return adminState;
	}
	public void setAdminState(InventoryState adminState)
	{
		this.adminState = adminState;
	}
	public ObjectState getObjectState()
	{
		return objectState;
	}
	public void setObjectState(ObjectState objectState)
	{
		this.objectState = objectState;
	}
	public Activity getActivity()
	{
		return activity;
	}
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}
	public Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}
	public void setLastModifiedDate(Date lastModifiedDate)
	{
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		}
		this.lastModifiedDate = lastModifiedDate;
	}
	public String getLastModifiedUser()
	{
		return lastModifiedUser;
	}
	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}
	public Date getCreatedDate()
	{
		return createdDate;
	}
	public void setCreatedDate(Date createdDate)
	{
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}
	public String getCreatedUser()
	{
		return createdUser;
	}
	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}
	public  LogicalDeviceAccount getCharOwner()
	{
		return charOwner;
	}
	public  void setCharOwner(LogicalDeviceAccount charOwner)
	{
		setCharOwner(charOwner, true);
	}
	// Keeps the owner's characteristics collection in step. Moving to a new owner removes this
	// from the old owner's collection and adds it to the new one, skipping owners marked deleted.
	// Passing the same owner again re-adds this if it is missing. With updateCollection false,
	// only the reference is changed.
	public  void setCharOwner(LogicalDeviceAccount charOwnerx, boolean updateCollection)
	{
		LogicalDeviceAccountBaseDAO charOwner = (LogicalDeviceAccountBaseDAO) charOwnerx;
		if (charOwner != this.charOwner) {
			if (updateCollection) {
				if (this.charOwner != null) {
					if (!this.charOwner.isDeleted()) {
						if (this.charOwner.getCharacteristics() != null) {
							this.charOwner.getCharacteristics().remove(this);
						}
					}
				}
			}
			this.charOwner = charOwner;
			if (updateCollection) {
				if (charOwner != null) {
					if (!charOwner.isDeleted()) {
						if (charOwner.getCharacteristics() != null) {
							charOwner.getCharacteristics().add(this);
						}
					}
				}
			}
		} else {
			if (charOwner != null) {
				if (updateCollection) {
					if (this.charOwner.getCharacteristics() != null) {
						if (!this.charOwner.getCharacteristics().contains(this)) {
							this.charOwner.getCharacteristics().add(this);
						}
					}
				}
			}
		}
	}
	public  CharacteristicSpecification getCharacteristicSpecification()
	{
		return characteristicSpecification;
	}
	// When this object is already persistent inside an active transaction, a transient
	// specification is persisted first, so the reference points at a saved row.
	public  void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx)
	{
		CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO) characteristicSpecificationx;
		if (isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted() && isPersistent() && characteristicSpecification.isTransient()) {
			getPersistenceManager().persist(characteristicSpecification);
		}
		this.characteristicSpecification = characteristicSpecification;
	}
	// The OID is the concrete class's full name, a hyphen and the id; an id of 42 gives "<class
	// name>-42". That two-part form is what getValue and getReferencedEntity split on.
	public  String getOid()
	{
		if (oid != null) return oid;
		if (entityId == 0) return null;
		oid = getClass().getName() + "-" + entityId; //$NON-NLS-1$
		return oid;
	}
	public  long getEntityId()
	{
		return entityId;
	}
	public  void setEntityId(long entityId)
	{
		this.entityId = entityId;
	}
	public Object getPrimaryKey()
	{
		return entityId;
	}
	// Only a Long is accepted; null or any other type leaves the id unchanged.
	public void setPrimaryKey(Object pk)
	{
		if(pk != null && pk instanceof Long)
		{
			this.entityId = (Long) pk;
		}
	}
	public  String getEntityClass()
	{
		return entityClass;
	}
	public  void setEntityClass(String entityClass)
	{
		this.entityClass = entityClass;
	}
	public  boolean isEntityIdValid()
	{
		return entityId > 0;
	}
	// Runs after JPA loads the row: it fills a missing discriminator and marks the object as
	// loaded rather than new.
	@PostLoad
	public void postLoad()
	{
		if (getEntityClass() == null) {
			setEntityClass("LDAccountCharacteristicDAO");
		}
		useWrapper = true;
		isTransient = false;
	}
	// Detaching both relationships before removal also drops this object from the owner's
	// characteristics collection.
	@PreRemove
	public void preRemove()
	{
		isTransient = false;
		setCharOwner(null);
		setCharacteristicSpecification(null);
	}
	@PrePersist
	public void prePersist()
	{
		isTransient = false;
		populateAttributes();
	}
	@PreUpdate
	public void preUpdate()
	{
		isTransient = false;
		populateAttributes();
	}
	// Shared by the constructor, prePersist and preUpdate, so defaults are applied again before
	// every write.
	protected void populateAttributes()
	{
		populateTimeBound();
		populateTrackable();
	}
	// An object counts as transient while the flag is set, or when it is detached but was never
	// saved, which shows as entityVersion 0.
	@Override
	public boolean isTransient()
	{
		if (isTransient) return true;
		if (isDetached() && entityVersion == 0) return true;
		return false;
	}
	@Override
	public boolean isPersistent()
	{
		if (!isTransient() && !isDetached()) {
			return true;
		} else { 
			return false;
		}
	}
	// While the transient flag is set, the entity manager is not consulted and the answer is
	// false; this also keeps isTransient from recursing here.
	public boolean isDetached()
	{
		if (isTransient) return false;
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return oracle.communications.platform.persistence.impl.JpaEntityHelper.isDetached(em, this);
	}
	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper = useWrapper;
	}
	// The descriptor write callbacks below switch useWrapper off for the duration of a write and
	// back on afterwards.
	public void prePersist(DescriptorEvent event)
	{
		useWrapper = false;
	}
	// Forces the discriminator, defaults endDate and stamps the audit fields. Each value is pushed
	// into the outgoing row with updateAttributeWithObject, because changes made to the object at
	// this point would not otherwise reach the insert.
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("LDAccountCharacteristicDAO");
		}
		entityClass = "LDAccountCharacteristicDAO";
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		// Without a user environment the created and last-modified users are left as they are.
		oracle.communications.inventory.api.framework.security.UserEnvironment env1 = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
		if (env1 != null) {
			if (createdUser == null) {
				createdUser = env1.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env1.getUserName());
		}
		Date newLastModifiedDate = new java.util.Date();
		// An existing modification date is kept for new objects and for unmodified ones.
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null; // save of an existing domain object it was not modfified so leave it be.			
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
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
		if (this.objectState == null) {
			// A new row with no object state is moved through the CREATE transition, and both
			// resulting states are written into the row.
			oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
 	}
	public void postInsert(DescriptorEvent event)
	{
		useWrapper = true;
	}
	// Applies the same end-date and audit stamping as aboutToInsert, but changes only the object
	// and not the event's row.
	public void preUpdate(DescriptorEvent event)
	{
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}
		oracle.communications.inventory.api.framework.security.UserEnvironment env1 = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
		if (env1 != null) {
			if (createdUser == null) {
				createdUser = env1.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env1.getUserName());		
		}
		Date newLastModifiedDate = new java.util.Date();
		// An existing modification date is kept for new objects and for unmodified ones.
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null; // save of an existing domain object it was not modfified so leave it be.			
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
	public void aboutToUpdate(DescriptorEvent event)
	{
		useWrapper = false;
	}
	public void postUpdate(DescriptorEvent event)
	{
		useWrapper = true;
	}
	public void preDelete(DescriptorEvent event)
	{
		useWrapper = false;
	}
	// After deletion the object is treated as transient again, so isPersistent and isDetached
	// answer as for a new object.
	public void postDelete(DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = true;
	}
	public void postMerge(DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}
	public void postBuild(DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}
	public void postRefresh(DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}
	@Transient
	private boolean inToString = false;
	// The inToString flag stops recursion when printing an attribute leads back to this object.
	// Such an inner call prints only the class and OID. The five letters after "!PTDND!" report
	// persistent, transactional, detached, new and deleted as T or F.
	public String toString()
	{
		if (! inToString) {
			inToString = true;
			char p = (isPersistent() ? 'T' : 'F');
			char t = (isTransactional() ? 'T': 'F');
			char d = (isDetached() ? 'T' : 'F');
			char n = (isNew() ? 'T' : 'F');
			char dd =(isDeleted() ? 'T' : 'F');
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName()); builder.append(" oid="); builder.append(getOid());
			builder.append(" "+ "!PTDND!" +"=");//persistent, transactional, detached, new, deleted
			builder.append(p);builder.append(t);builder.append(d);builder.append(n);builder.append(dd);
			// Deleted objects print only the header, without reading their attributes.
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion="); builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() +" ]";
		}
	}
	protected String getToString(StringBuilder builder)
	{
		builder.append(" startDate="); builder.append(getStartDate());
		builder.append(" endDate="); builder.append(getEndDate());
		builder.append(" name="); builder.append(getName());
		// Printing the value goes through getValue, so an entity-reference value may trigger a
		// lookup of the referenced object.
		builder.append(" value="); builder.append(getValue());
		builder.append(" label="); builder.append(getLabel());
		builder.append(" adminState="); builder.append(getAdminState());
		builder.append(" objectState="); builder.append(getObjectState());
		builder.append(" activity="); builder.append(getActivity());
		builder.append(" createdDate="); builder.append(getCreatedDate());
		builder.append(" createdUser="); builder.append(getCreatedUser());
		return builder.toString();
	}
	// Resolves the stored OID to an entity, returning null when there is no value or it does not
	// split into exactly two parts on "-".
	public  oracle.communications.platform.persistence.Persistent getReferencedEntity()
	{
		 String oid = getReferencedEntityOID(); 
		 if(oid != null)
		 {
			String[] separatedValues = oid.split("-");
			if (separatedValues.length != 2) return null;
			PersistenceManager manager = new PersistenceManagerBean();
			return (Persistent)manager.getObjectById(oid);

		 }
		 return null;
	}
	
	// Temporarily turns isReturnOID on so getValue returns the raw stored string, then restores
	// the caller's previous setting.
	public  String getReferencedEntityOID()
	{
		boolean oldValue = getIsReturnOID();
		setIsReturnOID(true);
		String oid = getValue();
		setIsReturnOID(oldValue);		
		return oid;
	}
	public  Class getAdminStateEnumType()
	{
		return InventoryState.class;	
	}
	public  boolean getAdminStateRestricted()
	{
		return true;	
	}
	// Accepts the generic admin-state type but casts it, so anything other than an InventoryState
	// fails here.
	public  void setAdminState(oracle.communications.platform.persistence.AdminStateEnum adminState)
	{   
		setAdminState((InventoryState)adminState);
	}
	public static boolean isKeepHistory()
	{
	    return keepHistory;
	}
	public static void setKeepHistory(boolean flag)
	{
	    keepHistory = flag;
	}
	public static  BusinessInteractionItemVisibility getVisibility()
	{
	    return visibility;
	}
	public static  void setVisibility(BusinessInteractionItemVisibility displayLevel)
	{
	    visibility = displayLevel;
	}
	// Creates an empty PomsHashSet on first use. When useWrapper is on and the set loaded by JPA
	// is a plain set, the cached wrapper is returned and re-pointed if the underlying set instance
	// has changed.
	public  Set<LDAccountCharacteristicVersion> getVersions()
	{
		if (versions == null) {
			versions = new oracle.communications.platform.persistence.impl.PomsHashSet<LDAccountCharacteristicVersion>(null, this, "versions", LDAccountCharacteristic.class, LDAccountCharacteristicVersionDAO.class, "masterVersion", false, true);
		}
		if (useWrapper) {
			if (! (versions instanceof PomsHashSet ) ) {
				if (versionsWrapper == null) {
					versionsWrapper = new oracle.communications.platform.persistence.impl.PomsHashSet<LDAccountCharacteristicVersion>(versions, this, "versions", LDAccountCharacteristic.class, LDAccountCharacteristicVersionDAO.class, "masterVersion", false, true);
				} else {
					if (versions != versionsWrapper.getProxy()) {
						versionsWrapper.setProxy(versions);
					}
				}
				return versionsWrapper;
			}
		}
		return versions;
	}
	// Passing the current set itself does nothing. Otherwise the current set is cleared and each
	// new element is pointed at this object, iterating over a copy so the loop is unaffected if
	// the given set changes meanwhile.
	public  void setVersions(HashSet<LDAccountCharacteristicVersion> versions)
	{
		Set<LDAccountCharacteristicVersion> current = getVersions();
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				for (LDAccountCharacteristicVersion element : new ArrayList<LDAccountCharacteristicVersion>(versions)) {
					((LDAccountCharacteristicVersionDAO) element).setMasterVersion(this);
				}
			}
		}
	}
	public LDAccountCharacteristicVersionDAO makeVersionObject()
	{
		return new LDAccountCharacteristicVersionDAO();
	}
	public void clearRelationships() 
	{ 
		clearRelationships(true); 
	}
	// Clears the owner and the specification through their setters, so the owner's collection is
	// updated as well.
	public void clearRelationships(boolean clearRelsForSuperClass) 
	{ 
		setCharOwner(null);
		setCharacteristicSpecification(null);
	}
	// A cached TimePeriod is reused only while its dates still match this object's start and end
	// dates.
	public  TimePeriod getValidFor()
	{
		//Build the TimePeriod from the persisted dates, or reattach this object as its listener.
		if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}
	// Storing the TimePeriod copies its dates into this object's persisted fields.
	public  void setValidFor(TimePeriod validFor)
	{
		//Copy data from the TimePeriod to this instance of the object and attach a listener to the TimePeriod object.
		this.validFor = validFor;
		if(validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}
	// A null period clears startDate and resets a non-null endDate to the maximum date. Otherwise
	// the period's start is copied, and a null period end means the maximum date. A null endDate
	// is left null in both cases. For example, start S with no end gives startDate S, and an
	// endDate of D becomes the maximum date.
	private void synchronizeDates()
	{
		Date maxDate = Utils.getMaxDate();
		if (validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
				setEndDate(maxDate);
			}
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			} else {
				if (!validForStartDate.equals(getStartDate())) {
					setStartDate(validForStartDate);
				}
			}
			if (validForEndDate == null) {
				if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
					setEndDate(maxDate);
				}
			} else {
				if (!validForEndDate.equals(getEndDate())) {
					setEndDate(validForEndDate);
				}
			}
		
		}
	}
	// A missing end date means open-ended, stored as the maximum date.
	protected void populateTimeBound()
	{
		if (getEndDate() == null){
			setEndDate(oracle.communications.platform.util.Utils.getMaxDate());
		}
	}
	public void resetTrackable()
	{
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	// createdDate is set only once. lastModifiedDate is set to now when it is empty, or when an
	// existing, non-new object is dirty. For example, a loaded object whose name changed gets
	// today's date, while an untouched one keeps its old date.
	protected void populateTrackable()
	{
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
		Date newLastModifiedDate = new java.util.Date();
		// An existing modification date is kept for new objects and for unmodified ones.
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if (!isDirty()) {
				newLastModifiedDate = null; // save of an existing domain object it was not modfified so leave it be.			
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
