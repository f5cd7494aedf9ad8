/*
 * JPA entity for one row of the IPSUBNET_CHAR table: a named characteristic value owned by an IP
 * subnet and tied to a characteristic specification. The start and end date columns are mirrored
 * by a cached TimePeriod, and setValidFor writes the period's dates back into the fields. getValue
 * resolves values whose specification marks them as entity references into the referenced entity's
 * name through a PersistenceManagerBean lookup. The annotated JPA callbacks, and public methods
 * taking an EclipseLink DescriptorEvent, fill the default end date and the audit columns. Those
 * callbacks also flip the isTransient and useWrapper flags that isTransient, isPersistent and
 * isDetached read.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
import javax.persistence.ManyToOne;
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPSubnetCharacteristic;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance is used, with a string discriminator in ENTITYCLASS. The discriminator value
 * here is the same literal that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="IPSubnetCharacteristic")
@Table(name="IPSUBNET_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy= InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType= DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value="IPSubnetCharacteristicDAO")
public class IPSubnetCharacteristicDAO extends PersistentImpl   implements IPSubnetCharacteristic    {

	private static final long serialVersionUID = 1L; 
	// Cache filled by getOid; it is never stored as a column.
	@Transient
	protected String oid = null;
	// Created lazily by each accessor below, so it is never null once any of them has run.
	@Transient
	protected Map<String,Object> extendedAttributes;

	// Zero means no id has been assigned yet; getOid returns null and isEntityIdValid returns
	// false in that state.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="CharacteristicSeqGen")
	protected long entityId;
	protected String entityClass;
	// Optimistic-lock version. isTransient also reads it: a detached instance still at version 0
	// counts as transient.
	@Version 
	protected int entityVersion;

	
	// Defaults to the moment of construction, because the initializer runs before the constructor
	// body.
	@Temporal(TemporalType.TIMESTAMP)
	 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate=new Date();

	// Set to Utils.getMaxDate by populateTimeBound or aboutToInsert whenever it is null, so a
	// saved row never keeps an open end.
	@Temporal(TemporalType.TIMESTAMP)
	 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	private String name;

	private String value;

	private String label;

	// When true, getValue returns the stored string without resolving entity references.
	// getReferencedEntityOID sets it briefly for that purpose.
	@Transient
	private boolean isReturnOID = false;

	@Temporal(TemporalType.TIMESTAMP)
	 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	 @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	// Rebuilt by getValidFor whenever its dates no longer match startDate and endDate.
	@Transient
	private TimePeriod validFor;

	// bi-directional many-to-one association to IpSubnet
	@ManyToOne(targetEntity=IPSubnetDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="CHAROWNER")
	private IPSubnetDAO charOwner;

	// uni-directional one-to-one association to CharacteristicSpecification
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
			@JoinColumn(name="CHARACTERISTICSPECIFICATION")
			private  CharacteristicSpecificationDAO characteristicSpecification;

	// Starts true for new instances. postLoad, postBuild, postMerge, postRefresh and the
	// pre-callbacks set it false, and postDelete sets it true again.
	@Transient
	protected boolean  isTransient=true;

	// Set false by the about-to-write and pre-delete event methods, and true again by the
	// post-event methods.
	@Transient
	protected boolean useWrapper = true;




	// Kept only as an alias of isDirty.
	@Deprecated
	public boolean isPopulated(String fieldName)  {
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName)  {
		// A detached instance reports no dirty fields without consulting change tracking.
		if (isDetached()) {
			return false;
		}
		return  isDirty(this, fieldName);

	} 

	@Deprecated
	public void unpopulate(String fieldName) {
		//NOOP
	}

	// Runs populateAttributes, so a new instance already has endDate set to the max date and both
	// createdDate and lastModifiedDate set to now. isNew is not reached here, because
	// lastModifiedDate is still null.
	public IPSubnetCharacteristicDAO () {
		populateAttributes();
	}


	/**
	 * Compares the object to another object to determine if they are the same.
	 *  
	 * @param obj the other object to compare to
	 */
	@Override
	public boolean equals(Object obj) {
		// Only instances of this class can be equal. Two persisted instances match on their oid
		// strings; if either side has no oid, the comparison falls back to the superclass.
		if (obj instanceof IPSubnetCharacteristicDAO) {
			Persistent persistent = (Persistent) obj;
			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj); // NOSONAR
			}
		}
		return false;
	}

	/**
	 * The hashcode for an instance of this entity is just the hashcode for the oid
	 *  
	 * <p> If the entity does not have an oid (for example while it is transient) the hashcode is 0.
	 */
	@Override
	public int hashCode() {
		// The hash moves from 0 to the oid's hash once entityId is assigned and getOid builds the
		// oid.
		if (getOid() == null) {
			return 0;
		} else {
			return getOid().hashCode();
		}
	}
	
	// The business key is the name alone, so two characteristics with the same name produce
	// matching identifiers.
	private static final String[] keyFieldNames = { "name" };

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames) ;
	}



	/**
	 * Returns a copy of the object.
	 *  
	 * @return a copy of the object
	 */
	@Override
	public Object clone() {
		// The new instance's constructor has already set default dates; copyTo then overwrites
		// them.
		IPSubnetCharacteristicDAO obj = new IPSubnetCharacteristicDAO (); //NOSONAR
		copyTo(obj);
		return obj;
	}

	public void copyTo(IPSubnetCharacteristicDAO  obj)  { //NOSONAR
		copyTo(obj, false);
	} 

	// The relations (charOwner, characteristicSpecification) and entityId are never copied. With
	// dirtyFieldOnly set, a clean source copies nothing; otherwise only the fields reported dirty
	// are copied.
	public void copyTo(IPSubnetCharacteristicDAO  obj, boolean  dirtyFieldOnly)  {  //NOSONAR
		if (obj == null) {
			return;
		}
		if ((dirtyFieldOnly) && (!isDirty())) {
			return;
		}
		Set dirtySet = null;
		HashMap dirtyMap = new HashMap();
		if (dirtyFieldOnly) {
			// Dirty names are placed into a map so that each field test below is a single lookup.
			dirtySet = getDirtyAttributeNames(this); 
			Iterator iterator = dirtySet.iterator();

			// fill quick dirty Map
			while (iterator.hasNext()) {
				String dirtyAttribute = (String)iterator.next();
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}

		// The period is copied in every mode, and setValidFor immediately syncs obj's dates to it.
		// The later setStartDate and setEndDate calls then overwrite those dates when they run.
		// For example, with dirtyFieldOnly set and only name dirty, obj's dates end up equal to
		// this period's dates.
		obj.setValidFor(getValidFor()!=null ? (TimePeriod)getValidFor().clone() :null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate")!=null) ) {
			// Dates are cloned so the two objects never share a mutable Date, while Strings are
			// passed as they are.
			obj.setStartDate(getStartDate()!=null ? (Date)getStartDate().clone() :null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate")!=null) ) {
			obj.setEndDate(getEndDate()!=null ? (Date)getEndDate().clone() :null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name")!=null) ) {
			obj.setName(getName()!=null ? getName() :null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value")!=null) ) {
			// Copies the raw field rather than getValue, so a reference value is copied as stored
			// and not resolved.
			obj.setValue(value);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label")!=null) ) {
			obj.setLabel(getLabel()!=null ? getLabel() :null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!=null) ) {
			obj.setLastModifiedDate(getLastModifiedDate()!=null ? (Date)getLastModifiedDate().clone() :null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!=null) ) {
			obj.setLastModifiedUser(getLastModifiedUser()!=null ? getLastModifiedUser() :null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate")!=null) ) {
			obj.setCreatedDate(getCreatedDate()!=null ? (Date)getCreatedDate().clone() :null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser")!=null) ) {
			obj.setCreatedUser(getCreatedUser()!=null ? getCreatedUser() :null);
		}

		
	

		// The target's map is replaced entry by entry; the values themselves are shared, not
		// copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());

	}

	// The target must be an IPSubnetCharacteristicDAO, or the cast throws ClassCastException.
	// Unlike copyTo, this copies the nine columns unconditionally and skips validFor and extended
	// attributes.
	public void copyPrimitiveTypesTo(IPSubnetCharacteristic target) {
		if (target==null) {
			return;
		}
		IPSubnetCharacteristicDAO obj = (IPSubnetCharacteristicDAO ) target;

		obj.setStartDate(getStartDate()!=null ? (Date)getStartDate().clone() :null); 
		obj.setEndDate(getEndDate()!=null ? (Date)getEndDate().clone() :null); 
		obj.setName(getName()!=null ? getName() :null); 
		obj.setValue(value); 
		obj.setLabel(getLabel()!=null ? getLabel() :null); 
		obj.setLastModifiedDate(getLastModifiedDate()!=null ? (Date)getLastModifiedDate().clone() :null); 
		obj.setLastModifiedUser(getLastModifiedUser()!=null ? getLastModifiedUser() :null); 
		obj.setCreatedDate(getCreatedDate()!=null ? (Date)getCreatedDate().clone() :null); 
		obj.setCreatedUser(getCreatedUser()!=null ? getCreatedUser() :null); 

	}

	public void copyFKRelationsTo(IPSubnetCharacteristic target)  {
	}

	@Override
	public Class getEntityType() {
		return IPSubnetCharacteristic.class;
	}

	// For example, "name" yields "FIELD_NAME_name".
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder();
		sb.append("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}


	/**
	 * Return the version number of the entity 
	 */
	public int getEntityVersion() {
		return this.entityVersion;
	}

	/**
	 * Set the version number of the entity
	 */
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}


	public void makeTransient() {
	}

	/**
	 * Return extended attributes.
	 */
	public Map getExtendedAttributes() {
		// Returns the live map, so changes made by callers are seen by the entity and by copyTo.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return this.extendedAttributes;
	}




	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		// The cast is unchecked, so a type mismatch only surfaces where the caller uses the
		// result.
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		// Returns the previous value for the name, or null if there was none.
		return extendedAttributes.put(name,value);
	}	

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date startDate) {

		// Dates after Utils.getMaxDate or before Utils.getMinDate are logged at fatal level but
		// still stored, and null skips both checks. The other date setters follow the same
		// pattern.
		Date lDate = Utils.getMaxDate();
		if (startDate!=null && startDate.after(lDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", lDate});

		}
		lDate = Utils.getMinDate();
		if (startDate!=null && startDate.before(lDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", lDate});
		}
 

		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {

		Date lDate = Utils.getMaxDate();
		if (endDate!=null && endDate.after(lDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", lDate});

		}
		lDate = Utils.getMinDate();
		if (endDate!=null && endDate.before(lDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", lDate});
		}
 

		this.endDate = endDate;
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
	public String getValue() {
		// Null, blank or raw-mode values are returned unchanged, before any specification lookup.
		if (isReturnOID || value==null || value.trim().length()==0) {
			return value;
		}

		final CharacteristicSpecification charSpec = getCharacteristicSpecification();
		if (charSpec != null 
				&& charSpec.getIsEntityReference() ) {
			// A referenced value is expected to look like a getOid result, for example
			// "pkg.IPSubnetDAO-42", which splits into two parts. A value with no hyphen or with
			// extra hyphens returns null rather than the raw string.
			String[] separatedValues = value.split("-");
			if (separatedValues.length != 2) {
				return null;
			}
			// Each call creates its own PersistenceManagerBean and performs a lookup, so getValue
			// can hit the database. A missing entity yields null.
			PersistenceManager manager = new PersistenceManagerBean();
			Persistent persistent = (Persistent)manager.getObjectById(value);
			if (persistent == null) {
				return null;
			}

			// A root entity shows its name if that is non-blank, otherwise its display info. Any
			// other kind of entity falls through to return the raw value.
			if (persistent instanceof RootEntity) {
				RootEntity rootEntity = (RootEntity)persistent;
				if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
					return rootEntity.getName();
				} else {
					return rootEntity.getDisplayInfo();
				}
			}
		}
		return value;
	}
	
	@Override
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String getLabel() {
		return this.label;
	}

	@Override
	public void setLabel(String label) {
		this.label = label;
	}
	
	@Override
	public boolean getIsReturnOID() {
		return this.isReturnOID;
	}

	@Override
	public void setIsReturnOID(boolean isReturnOID) {
		this.isReturnOID = isReturnOID;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {

		Date lDate = Utils.getMaxDate();
		if (lastModifiedDate!=null && lastModifiedDate.after(lDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", lDate});

		}
		lDate = Utils.getMinDate();
		if (lastModifiedDate!=null && lastModifiedDate.before(lDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", lDate});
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

		Date lDate = Utils.getMaxDate();
		if (createdDate!=null && createdDate.after(lDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", lDate});

		}
		lDate = Utils.getMinDate();
		if (createdDate!=null && createdDate.before(lDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", lDate});
		}
 

		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public IPSubnet getCharOwner() {
		return this.charOwner;
	}

	@Override
	public void setCharOwner(IPSubnet charOwner)  {	
		setCharOwner(charOwner, true);
	}
	// Keeps both sides of the bidirectional link consistent. On a change of owner, this object is
	// removed from the old owner's collection and added to the new one's, skipping owners that are
	// deleted or have a null collection. With updateCollection false, only the field changes. The
	// argument must be an IPSubnetDAO, or the cast fails.
	public void setCharOwner(IPSubnet charOwnerx, boolean updateCollection)  {
		IPSubnetDAO charOwner = (IPSubnetDAO)charOwnerx;
		
		if (!(charOwner==(this.charOwner))) {
			if (updateCollection && this.charOwner != null && !this.charOwner.isDeleted()  &&
					this.charOwner.getCharacteristics()!=null) {
				this.charOwner.getCharacteristics().remove(this);
			}
			this.charOwner = charOwner;	
			if (updateCollection && charOwner != null && !charOwner.isDeleted() && 
					charOwner.getCharacteristics()!=null) {
				charOwner.getCharacteristics().add(this);
			}
		} else {
			// For the same owner, this object is added only if it is missing, so repeated calls
			// never add duplicates. A non-null argument implies this.charOwner is non-null, since
			// the two are identical here.
			if (charOwner != null && updateCollection && this.charOwner.getCharacteristics()!= null &&
					!this.charOwner.getCharacteristics().contains(this)) {	
				this.charOwner.getCharacteristics().add(this);
			}
		}

	}

	@Override
	public CharacteristicSpecification getCharacteristicSpecification() {
		return this.characteristicSpecification;
	}

	@Override
	public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecificationx) {
		// A transient specification is persisted right away, but only inside an active transaction
		// and only while this entity is itself persistent. Null or deleted specifications skip the
		// persist and are just stored.
		CharacteristicSpecificationDAO characteristicSpecification = (CharacteristicSpecificationDAO)characteristicSpecificationx;
		if ( isTransactionActive() && characteristicSpecification != null && !characteristicSpecification.isDeleted() && isPersistent() && characteristicSpecification.isTransient() ) {	
			getPersistenceManager().persist(characteristicSpecification);
		}
		this.characteristicSpecification = characteristicSpecification;
	}

	// The oid is computed once and then cached. For example, entityId 42 gives
	// "oracle.communications.platform.entity.impl.IPSubnetCharacteristicDAO-42", or the runtime
	// subclass name in its place. A later setEntityId does not change the cached value.
	public String getOid() {
		if (oid != null) {
			return oid;
		}
		if (entityId == 0) {
			//not persistent yet
			return null;
		}
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
	}


	/**
	 * See {@link Persistent#getEntityId()}
	 */
	@Override
	public long getEntityId() {
		return this.entityId;
	}

	public void setEntityId(long entityId) {
		this.entityId = entityId;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Anything that is not a Long is ignored without error.
		if (pk != null && pk instanceof Long) {
			entityId = (Long)pk;
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		return entityId>0 ? true : false;
	}


	// Rows loaded from the database are never transient, and older rows with a null discriminator
	// get the default class name.
	@PostLoad
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("IPSubnetCharacteristicDAO") ;
		}
		this.useWrapper = true;
		this.isTransient = false;

	}

	// setCharOwner(null) removes this object from the owner's characteristics collection before
	// the delete. Clearing the specification with null never triggers a persist.
	@PreRemove
	public void preRemove() {
		isTransient = false;
		setCharOwner(null);
		setCharacteristicSpecification(null);
	}

	// Refills the end date and the audit dates before insert; the annotated preUpdate does the
	// same before update.
	@PrePersist
	public void prePersist() { 
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
		populateTimeBound();
	populateTrackable();
	}

	@Override
	public boolean isTransient() {
		// Detached at version 0 means the instance was never committed, so it still counts as
		// transient.
		if (isTransient) {
			return true;
		}
		if (isDetached() && this.entityVersion==0){
			return true;
		}
		return false;
	}

	@Override
	public boolean isPersistent() {
		// Persistent means managed: neither transient nor detached.
		if (isTransient() || isDetached()) {
			return false;
		} else {			
			return true;
		}
	}

	public boolean isDetached() {
		// A transient instance is never reported as detached, so no entity manager is consulted
		// for it.
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}
	// Always stamps entityClass with the discriminator string.
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("IPSubnetCharacteristicDAO") ;
		}
		this.entityClass  ="IPSubnetCharacteristicDAO";
	
		//set end date
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);

		}
		UserEnvironment  env =  UserEnvironmentFactory.getUserEnvironment();
		if (env  != null) {
			// The creator and creation date are filled only once; the modifying user is refreshed
			// on every write when a user environment exists.
			if (this.createdUser  == null) {
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());	
		    }		
		    setLastModifiedUser(env.getUserName());
		}	
		
		// The rule for lastModifiedDate: if null, it becomes now; if set on a new record, it is
		// kept; if set on an existing record, it becomes now only when the entity is dirty.
		Date newLastModifiedDate = new Date();

		//Set last modified date if null or if this is an update and payload is dirty
		if (getLastModifiedDate() != null) {
			//Persist with new last modified date.
			if (isNew()) {
				//This is new record so start with existing last modified date.
				newLastModifiedDate = null;
			} else {
				//Update and dirty so persist with new last modified date.
				//However if record is not dirty we do not need to update the lastModifiedDate. 
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}
		
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	 
		if (this.lastModifiedDate != null) {
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
		}

	    if (this.createdUser != null) {
	    	event.updateAttributeWithObject("createdUser", this.createdUser);
	    }
	
	    if (this.createdDate != null) {
	    	event.updateAttributeWithObject("createdDate", this.createdDate);
	    }	

	 
	    if (this.lastModifiedUser != null) {
	    	event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
	    }

	}
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;

	}
	// Applies the same end-date and audit rules as aboutToInsert, but changes only the object,
	// with no updateAttributeWithObject calls.
	public void preUpdate(DescriptorEvent event) {
	

		//set end date
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		UserEnvironment  env =  UserEnvironmentFactory.getUserEnvironment();
		if (env  != null) {
			if (this.createdUser  == null) {
				this.createdUser = env.getUserName();
				setCreatedDate(new Date());	
		    }
		  
		    setLastModifiedUser(env.getUserName());
		}	
		Date newLastModifiedDate = new Date();
	 
	
		//Set last modified date if null or if this is an update and payload is dirty
		if (getLastModifiedDate() != null) {
			//Persist with new last modified date.
			if (isNew()) {
				//This is new record so start with existing last modified date.
				newLastModifiedDate = null;			
			} else {
				//Update and dirty so persist with new last modified date.
				//However if record is not dirty we do not need to update the lastModifiedDate. 
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}
		
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
		
	}
	public void aboutToUpdate(DescriptorEvent event) {	
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;

	}
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}
	// After a delete, the instance is treated as transient again, so isDetached and isPersistent
	// report false.
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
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



	// Re-entry guard: a nested toString call on the same instance gets the short oid-only form.
	// That nested call also clears the flag.
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		if (!inToString) {
		inToString=true;	
		// The five letters after "!PTDND!=" give, in order, persistent, transactional, detached,
		// new and deleted as T or F, for example "TFFFF".
		char p = isPersistent() ? 'T' : 'F';
		char t = isTransactional() ? 'T' : 'F';
		char d = isDetached() ? 'T' : 'F';
		char n = isNew() ? 'T' : 'F';
		char dd = isDeleted() ? 'T' : 'F';


		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ");
		builder.append(this.getClass().getSimpleName());
		builder.append(" oid=");
		builder.append(getOid());
		builder.append(" !PTDND!=");
		builder.append(p);
		builder.append(t);
		builder.append(d);
		builder.append(n);
		builder.append(dd);

		if (isDeleted()) {
			builder.append(" DELETED");
		}
		else {
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			// For a deleted entity only the oid and flags are printed, and no field values.
			getToString(builder);
		}

		builder.append(" ]");
		inToString = false;
		return builder.toString();
		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}



	// The value goes through getValue, so printing can resolve an entity reference through a
	// lookup. The lastModified fields are not printed.
	protected String getToString(StringBuilder builder) {
		builder.append(" startDate=");
		builder.append(getStartDate());
		builder.append(" endDate=");
		builder.append(getEndDate());
		builder.append(" name=");
		builder.append(getName());
		builder.append(" value=");
		builder.append(getValue());
		builder.append(" label=");
		builder.append(getLabel());
		builder.append(" createdDate=");
		builder.append(getCreatedDate());
		builder.append(" createdUser=");
		builder.append(getCreatedUser());
		return builder.toString();
	}

	@Override
    public Persistent getReferencedEntity() {
		// Uses the stored string, so the same two-part split check as in getValue applies before
		// the lookup.
		String oid = getReferencedEntityOID();
		if (oid != null) {
			String[] separatedValues = oid.split("-");
			if (separatedValues.length != 2) {
				return null;
			}

			PersistenceManager manager = new PersistenceManagerBean();
			return (Persistent)manager.getObjectById(oid);
		}
		return null;
	}

	@Override
	public String getReferencedEntityOID() {
		// With the flag set, getValue returns the stored string at its first test. The previous
		// flag value is restored afterwards.
		boolean oldValue = getIsReturnOID();
		setIsReturnOID(true);
		String oid = getValue();
		setIsReturnOID(oldValue);
		return oid;
	}

	@Override
	public TimePeriod getValidFor()
	{
		// The period is built lazily from the current dates, and built again when they have changed
		// since.
		if(validFor == null || !validFor.hasDates(getStartDate() , getEndDate()))
		{
			validFor = new TimePeriod (getStartDate() , getEndDate(),this);
		}
		else
		{
			// The reused period is re-pointed at this instance as its listener.
			validFor.setListener(this);
			  
		}
		  
		return validFor;

	}

	// Syncs the entity's date fields to the given period, or clears them when the period is null.
	public void setValidFor(TimePeriod validFor)
	{
		this.validFor = validFor;
		if(validFor!=null )
		{
			validFor.setListener(this);
		}
		synchronizeDates();

	}

	private void synchronizeDates()
	{  
		Date maxDate = Utils.getMaxDate();
		// With no period, the start is cleared and the end reset to the max date. Setters are
		// called only when a value actually changes.
		if(validFor == null)
		{  
			if(getStartDate() != null)
			{
				setStartDate(null);
			}
			if(getEndDate() != null && !getEndDate().equals(maxDate))
			{
				setEndDate(maxDate);
			}
		}
		else
		{
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			// A null period start clears startDate, while a null period end becomes the max date,
			// not null.
			if(validForStartDate == null)
			{
				if(getStartDate() != null)
				{ 
					setStartDate(null);
				}
			}
			else if(!validForStartDate.equals(getStartDate()))
			{  
				setStartDate(validForStartDate);
			}
			if(validForEndDate == null)
			{
				if(getEndDate() != null && !getEndDate().equals(maxDate))
				{
					setEndDate(maxDate);
				}
			}
			else if(!validForEndDate.equals(getEndDate()))
			{   
				setEndDate(validForEndDate);
			}
		}

	}



	// Ensures the end date is never left open; an existing end date is kept.
	protected void populateTimeBound() {

		if ( getEndDate() == null ) {
			setEndDate(Utils.getMaxDate());
		}
	}

	// Clears the audit fields directly, bypassing the range-checked setters. The next
	// populateTrackable or write event fills them again.
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// The creation date is set only when it is missing, so later updates keep the original
		// value.
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}

		//Set last modified date if null or if this is an update and payload is dirty
		Date newLastModifiedDate = new Date();
		// The same lastModifiedDate rule as the write events: a null date becomes now, a new
		// record keeps an existing date, and an existing record gets now only when dirty.
		if (getLastModifiedDate() != null) {
			//Persist with new last modified date.
			if (isNew()) {
				//This is new record so start with existing last modified date.
				newLastModifiedDate = null;			
			} else {
				//Update and dirty so persist with new last modified date.
				//However if record is not dirty we do not need to update the lastModifiedDate. 
				if (!isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}
		
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
