/*
 * Maps one characteristic of a business interaction to the BUSINESSINTERACTION_CHAR table. The
 * characteristic is a named string value with a label, validity dates and audit fields, and the
 * class is the root of a JOINED hierarchy. Date setters log out-of-range values but still store
 * them, and getValidFor and setValidFor keep a TimePeriod and the start and end dates in step. JPA
 * callbacks and the DescriptorEvent hooks track the transient and useWrapper flags, fill a default
 * end date and the audit fields before writes, and clear the owner and specification before
 * removal. setCharOwner keeps the owning interaction's characteristics collection consistent, and
 * getValue can turn an entity-reference OID into a display name.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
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
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionChar;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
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

@InstantiationCopyPolicy
@Entity(name="BusinessInteractionChar")
@Table(name="BUSINESSINTERACTION_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue("BusinessInteractionCharDAO")
public class BusinessInteractionCharDAO extends PersistentImpl implements BusinessInteractionChar
{
	private static final long serialVersionUID = 1L;

	// Answers exactly what isDirty gives for the same field name.
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	// A detached instance always reports false here; otherwise the two-argument isDirty overload
	// decides for this object and field.
	public boolean isDirty(String fieldName) {
		if(isDetached())
		{
			return false;
		}
		
		return isDirty(this, fieldName);
	}
	
	@Deprecated
	public void unpopulate(String fieldName) {
		
	}
	

	// Runs populateAttributes at once, so a new instance already has an end date (the max date), a
	// created date and a last-modified date before it is first persisted; startDate comes from its
	// field initializer.
	public BusinessInteractionCharDAO() {
		populateAttributes();
	}
	
	// Two instances are equal when both have an OID and the OID strings match; if either OID is
	// null (entityId still 0), the superclass equals decides. Objects that are not this class or a
	// subclass are never equal.
	public boolean equals(Object obj) {
		if (obj instanceof BusinessInteractionCharDAO) {
			Persistent persistent = (Persistent)obj;
			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		}
		return false;
	}

	// Consistent with equals for saved instances; every instance without an OID hashes to 0, and
	// the hash changes once an id is assigned and getOid becomes non-null.
	public int hashCode() {
		if (getOid() == null) {
	    	return 0;
	    }
	    return getOid().hashCode();
	}

	// Business key used by makeIdentifier: the characteristic is identified by its name alone.
	private static final String[] keyFieldNames = {"name"};

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, BusinessInteractionCharDAO.keyFieldNames);
	}

	// The new instance's constructor runs populateAttributes, then copyTo overwrites its fields;
	// entityId, oid, entityVersion, isReturnOID and the owner and specification relations are not
	// copied.
	public Object clone() {
		BusinessInteractionCharDAO obj = new BusinessInteractionCharDAO();
		copyTo(obj);
		return obj;
	}

		// Full copy of every listed attribute, whatever its dirty state.
		public void copyTo(BusinessInteractionCharDAO obj) {
		copyTo(obj, false);
	}

	// With dirtyFieldOnly it returns at once when nothing is dirty, and otherwise copies only
	// attributes named in the dirty set; the names are put in a map so each check below is a
	// single lookup.
	public void copyTo(BusinessInteractionCharDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}
		
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}


		// The period is copied in both modes, and setValidFor on the target also syncs the
		// target's start and end dates to it before the dirty-gated date copies below run.
		obj.setValidFor(getValidFor() != null ?  getValidFor().clone() : null);
		
		
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
			obj.setStartDate(getStartDate() != null ?  (Date)getStartDate().clone() : null);
		}
		

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
			obj.setEndDate(getEndDate() != null ?  (Date)getEndDate().clone() : null);
		}
		

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
			obj.setName(getName() != null ? getName() : null);
		}
		

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) {
			// Copies the raw field, not getValue(), so an entity-reference OID is kept as the OID
			// instead of being resolved to a display name.
			obj.setValue(value);
		}
		

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) {
			obj.setLabel(getLabel() != null ? getLabel() : null);
		}
		

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate(getLastModifiedDate() != null ?  (Date)getLastModifiedDate().clone() : null);
		}
		

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		}
		

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate(getCreatedDate() != null ?  (Date)getCreatedDate().clone() : null);
		}
		

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		}

		

		// The target's extended attributes are replaced in both modes; the map entries are shared,
		// not cloned.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

		// Copies the same scalar attributes as a full copyTo, but not validFor or extended
		// attributes. Dates are cloned so the two objects never share a mutable Date, and a target
		// that is not this class or a subclass fails the cast with ClassCastException.
		public void copyPrimitiveTypesTo(BusinessInteractionChar target) {
		if (target == null) {
			return;
		}

		BusinessInteractionCharDAO obj = (BusinessInteractionCharDAO)target;
		
		obj.setStartDate(getStartDate() != null ?  (Date)getStartDate().clone() : null);
		obj.setEndDate(getEndDate() != null ?  (Date)getEndDate().clone() : null);
		obj.setName(getName() != null ? getName() : null);
		obj.setValue(value);
		obj.setLabel(getLabel() != null ? getLabel() : null);
		obj.setLastModifiedDate(getLastModifiedDate() != null ?  (Date)getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		obj.setCreatedDate(getCreatedDate() != null ?  (Date)getCreatedDate().clone() : null);
		obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
	}

		public void copyFKRelationsTo(BusinessInteractionChar target) {
		if (target == null) {
			return;
		}
		
	}

		// Reports the API interface, not the concrete class, as the entity type.
		public Class getEntityType() {
		return BusinessInteractionChar.class;
	}

		// Prefixes the attribute name, e.g. "name" becomes "FIELD_NAME_name".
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

		// The map is created on first use; callers receive the live map, so changes to it write
		// straight through.
		public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}

		// Unchecked cast to the caller's expected type, so a wrong type fails only where the
		// result is used; an unknown name gives null.
		public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		
		return (T)extendedAttributes.get(name);
	}

		// Returns the value previously stored under the name, or null if there was none.
		public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes.put(name, value);
	}

		public Date getStartDate() {
		return this.startDate;
	}

		// Values after Utils.getMaxDate() or before Utils.getMinDate() are logged as fatal but
		// still stored; every date setter in this class applies the same check.
		public void setStartDate(Date startDate) {

		Date maxDate = Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                                                new Object[] { "startDate", maxDate });
		}
		
		Date minDate = Utils.getMinDate();
		if (startDate!= null && startDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                                                new Object[] { "startDate", minDate });
		}
		

		this.startDate = startDate;
	}

		public Date getEndDate() {
		return this.endDate;
	}

		public void setEndDate(Date endDate) {

		Date maxDate = Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                                                new Object[] { "endDate", maxDate });
		}
		
		Date minDate = Utils.getMinDate();
		if (endDate!= null && endDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                                                new Object[] { "endDate", minDate });
		}
		

		this.endDate = endDate;
	}

		public String getName() {
		return this.name;
	}

		public void setName(String name) {
		this.name = name;
	}

		// With isReturnOID set, or a null or blank value, the stored string is returned unchanged.
		// Resolution happens only when a characteristic specification is set and marks an entity
		// reference; in every other case the stored string is returned.
		public String getValue() {
		if (isReturnOID || value == null || value.trim().length() ==  0) {
			return value;
		}
		CharacteristicSpecification charSpec = getCharacteristicSpecification();
		if (charSpec != null) {
			boolean isEntityRef = charSpec.getIsEntityReference();
			if (isEntityRef) {
				// an entity reference holds an OID of the form "<class>-<id>"; resolve it to a display value
				String[] separatedValues = value.split("-");
				// For example "pkg.Foo-42" splits into two parts and is looked up, while
				// "pkg.Foo-42-7" splits into three and the method returns null; an OID that loads
				// nothing also gives null.
				if (separatedValues.length != 2) {
					return null;
				}
				
				PersistenceManager manager = new PersistenceManagerBean();
				Persistent persistent = (Persistent) manager.getObjectById(value);
				if (persistent == null) {
					return null;
				}

				// A loaded object that is not a RootEntity falls through, and the raw OID string
				// is returned.
				if (persistent instanceof RootEntity) {
					RootEntity rootEntity = (RootEntity) persistent;
					if (rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
						return rootEntity.getName();
					}
					return rootEntity.getDisplayInfo();
				}
				
			}
		}
		
		return this.value;
	}

		public void setValue(String value) {
		this.value = value;
	}

		public String getLabel() {
		return this.label;
	}

		public void setLabel(String label) {
		this.label = label;
	}

		public boolean getIsReturnOID() {
		return this.isReturnOID;
	}

		public void setIsReturnOID(boolean isReturnOID) {
		this.isReturnOID = isReturnOID;
	}

		public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

		public void setLastModifiedDate(Date lastModifiedDate) {

		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                                                new Object[] { "lastModifiedDate", maxDate });
		}
		
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate!= null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                                                new Object[] { "lastModifiedDate", minDate });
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
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                                                new Object[] { "createdDate", maxDate });
		}
		
		Date minDate = Utils.getMinDate();
		if (createdDate!= null && createdDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                                                new Object[] { "createdDate", minDate });
		}
		

		this.createdDate = createdDate;
	}

		public String getCreatedUser() {
		return this.createdUser;
	}

		public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

		public BusinessInteraction getCharOwner() {
		return this.charOwner;
	}

		public void setCharOwner(BusinessInteraction charOwner) {
		setCharOwner(charOwner, true);
	}

		// On a real change it removes this from the old owner's collection and adds it to the new
		// owner's, skipping deleted owners and null collections. Passing the current owner again
		// only re-adds this if it is missing. With updateCollection false only the reference is
		// set. An owner that is not a BusinessInteractionDAO fails the cast.
		public void setCharOwner(BusinessInteraction charOwner, boolean updateCollection) {
				BusinessInteractionDAO owner = (BusinessInteractionDAO)charOwner;
		// Compared by reference, so a different instance representing the same owner counts as a
		// change.
		if (owner != this.charOwner) {
			if (updateCollection) {
				if (this.charOwner != null
					&& !this.charOwner.isDeleted() 
			        && this.charOwner.getCharacteristics() != null) {
				   this.charOwner.getCharacteristics().remove(this);
				}
			}
			this.charOwner = owner;
			if (updateCollection) {
				if (owner != null
					&& !owner.isDeleted() 
			        && owner.getCharacteristics() != null) {
				   owner.getCharacteristics().add(this);
				}
			}
		} else if (owner != null && updateCollection) {
			if (this.charOwner.getCharacteristics() != null) {
				if (!this.charOwner.getCharacteristics().contains(this)) {
					this.charOwner.getCharacteristics().add(this);
				}
			}
		}

	}

		public CharacteristicSpecification getCharacteristicSpecification() {
		return this.characteristicSpecification;
	}

		// Inside an active transaction, when this characteristic is already managed and the
		// specification is new and not deleted, the specification is persisted first so the
		// reference points to a managed entity. The field is then set in every case, including to
		// null.
		public void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification) {
				CharacteristicSpecificationDAO spec = (CharacteristicSpecificationDAO)characteristicSpecification;
		
		if (isTransactionActive() && spec != null && !spec.isDeleted())
		{
			if(isPersistent() && spec.isTransient())
			{
				getPersistenceManager().persist(spec);
				
			}
		}
			
		
		this.characteristicSpecification = spec;

	}

			// The OID is built once and cached: the runtime class's fully qualified name, "-",
			// then entityId, so entityId 42 gives that name followed by "-42". While entityId is 0
			// it returns null and caches nothing; a later setEntityId does not change an OID
			// already cached.
			public String getOid() {
		if(oid != null)
		{
			return oid;
		}
		if (entityId == 0)
		{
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

		public Object getPrimaryKey() {
		return entityId;
	}

		// Accepts only a Long; null or any other type leaves entityId unchanged.
		public void setPrimaryKey(Object pk) {
			if (pk != null)
			{
				if (pk instanceof Long)
				{
					entityId = (Long)pk;
				}
			}
	}

		public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	// Only ids above zero count as valid; 0 is the default before the database assigns one.
	public boolean isEntityIdValid()
	{
		return (entityId > 0 ? true : false);
	}




	// Rows loaded without a discriminator get this class's name, and a loaded instance is marked
	// non-transient, so isDetached and isPersistent consult the persistence manager from then on.
	@PostLoad
    public void postLoad () {
		if (getEntityClass() == null)
		{
			setEntityClass("BusinessInteractionCharDAO");
		}
	    useWrapper = true;
    	isTransient = false;
    }

	// Clears both relations before removal; setCharOwner(null) also removes this from the current
	// owner's characteristics collection unless that owner is deleted.
	@PreRemove
	public void preRemove () {
		isTransient = false;
         setCharOwner(null);
         setCharacteristicSpecification(null);
	}

	 // Before each insert the default end date and the audit dates are filled again, as in the
	 // constructor.
	 @PrePersist
	    public void prePersist () {
		 isTransient = false;
		 populateAttributes();
	 }

	// Same refresh before each update, so lastModifiedDate moves forward when attributes are
	// dirty.
	@PreUpdate
	    public void preUpdate () {
		 isTransient = false;
		 populateAttributes();
	}

	protected void populateAttributes () {
		populateTimeBound();
		populateTrackable();
	}

	  // Transient when the flag is set, or when detached with entityVersion still 0, meaning the
	  // version field was never assigned by a save.
	  public boolean isTransient()
	  {
		if (isTransient)
		{
			return true;
		}

		if (isDetached() && entityVersion == 0)
		{
			 return true;
		}


		return false;

	  }

	  public boolean isPersistent()
	  {
		if (!isTransient() && !isDetached())
		{
			return true;
		}

		return false;
	  }

	  // A transient instance is never reported detached; otherwise JpaEntityHelper decides, using
	  // this object's entity manager.
	  public boolean isDetached() {
		if (isTransient)
		{
			return false;
		}

		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

    // Starts true for new objects; postLoad, prePersist, preUpdate, preRemove, postMerge,
    // postBuild and postRefresh clear it, and postDelete sets it again.
    @Transient
	protected boolean isTransient = true;


    // Cleared by the DescriptorEvent hooks at the start of insert, update and delete, and set
    // again when each of them completes.
    @Transient
	protected boolean useWrapper = true;

	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper = useWrapper;
	}

	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}

	// Runs just before the insert row is written. It forces the discriminator, fills a missing end
	// date with the max date, and sets created user and date on first save. When a user
	// environment exists it also sets the last-modified user and refreshes lastModifiedDate. Each
	// non-null audit value is then pushed into the event with updateAttributeWithObject, so the
	// row being written carries it, not only the object.
	public void aboutToInsert(DescriptorEvent event) {
				if (getEntityClass() == null)
		{
			setEntityClass("BusinessInteractionCharDAO");
		}
		entityClass = "BusinessInteractionCharDAO";
		if (getEndDate() == null) {
		   setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		   event.updateAttributeWithObject("endDate", endDate);
		}

		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) { 
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			setLastModifiedUser(env.getUserName());
		}
		
		
		// lastModifiedDate becomes now when it is null; an existing value is kept for new objects
		// and for objects with no dirty attributes, and replaced otherwise.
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
			}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	// Applies the same end-date and audit defaults as aboutToInsert, but only to the object's
	// fields; nothing is pushed into the event here.
	public void preUpdate(DescriptorEvent event) {
				if (getEndDate() == null) {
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

	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}

	// After deletion the instance counts as transient again, so isDetached reports false.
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

	
		// guards against endless recursion through related entities
		@Transient
    private boolean inToString = false;


    // Output looks like "[ BusinessInteractionCharDAO oid=... !PTDND!=TFFFF entityVersion=3
    // startDate=... ]". The five letters are the persistent, transactional, detached, new and
    // deleted flags in that order, and deleted instances stop after the flags. A call made while
    // this one is still building returns the short oid-only form.
    @Override
    public String toString() {

					

        if (!inToString) {
            inToString = true;

								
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
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());

			getToString(builder);
            builder.append(" ]");

            inToString = false;
            return builder.toString();
        } else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

			// Appends attributes through their getters, so value may trigger the entity-reference
			// lookup in getValue; the last-modified fields are not included.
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
	
	// Reads the stored OID through getReferencedEntityOID and loads it only if it splits on "-"
	// into exactly two parts; otherwise, or when the value is null, it returns null. The
	// specification's entity-reference flag is not checked here.
	public Persistent getReferencedEntity() {
		String oid = getReferencedEntityOID();
		if (oid != null) {
			String[] separatedValues = oid.split("-");
			if (separatedValues.length != 2) {
				return null;
			}
			PersistenceManager manager = new PersistenceManagerBean();
			return (Persistent) manager.getObjectById(oid);
		}
		return null;
	}

	// Sets isReturnOID only for the getValue call, so the stored string comes back unresolved,
	// then restores the caller's previous setting.
	public String getReferencedEntityOID() {
		boolean oldValue = getIsReturnOID();
		setIsReturnOID(true);
		String oid = getValue();
		setIsReturnOID(oldValue);
		return oid;
	}

	// The period is built from the current start and end dates, and built again when they have
	// changed. The listener is re-attached on each call.
	public TimePeriod getValidFor() {
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

	// Registers this object as the period's listener, then copies the period's dates into the
	// persistent fields; the period itself is not stored, so the fields are what get saved.
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	// A null period, or a period with a null start, clears the start date. A null period or a null
	// period end sets the end to Utils.getMaxDate(), unless the end is already null, which is left
	// as is. Setters run only when the value differs, so unchanged fields are not touched.
	private void synchronizeDates() {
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

	// A missing end date means open-ended and is stored as the max date.
	protected void populateTimeBound() {
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}

	// Clears all four audit fields; the next prePersist or preUpdate fills the dates again, and
	// aboutToInsert refills the users when a user environment exists.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	// createdDate is set only when missing; lastModifiedDate follows the same rule as in
	// aboutToInsert.
	protected void populateTrackable() {
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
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
        
                                
    // Assigned by the database identity column on insert and 0 until then, which getOid and
    // isEntityIdValid treat as unsaved.
    @Id
	@GeneratedValue(strategy=GenerationType.IDENTITY,generator="CharacteristicSeqGen")
	protected long entityId;
	// postLoad sets this when it is missing, and aboutToInsert always sets it to
	// "BusinessInteractionCharDAO".
	protected String entityClass;

    
    // Cache filled by getOid; not persisted.
    @Transient
    protected String oid = null;

    @Transient
    protected Map<String, Object> extendedAttributes;

						// Optimistic-lock version kept by JPA; isTransient treats 0 on a detached
						// object as never saved.
						@Version
    			protected int entityVersion;

        	
		// Defaults to the moment the object is constructed.
		@Temporal ( value= TemporalType.TIMESTAMP )
		@Column ( columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE" )
	private Date startDate = new Date();
	    @Temporal ( value= TemporalType.TIMESTAMP )
	    @Column ( columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE" )
	private Date endDate;
			private String name;
			private String value;
			private String label;
			// Not persisted; when true, getValue returns the stored string without resolving
			// entity references.
			@Transient
			private boolean isReturnOID;
	    @Temporal ( value= TemporalType.TIMESTAMP )
	    @Column ( columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE" )
	private Date lastModifiedDate;
	private String lastModifiedUser;
	    @Temporal ( value= TemporalType.TIMESTAMP )
	    @Column ( columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE" )
	private Date createdDate;
	private String createdUser;
		// Not persisted; getValidFor rebuilds it from startDate and endDate whenever they differ
		// from it.
		@Transient
	private TimePeriod validFor;
	    // Loaded lazily; setCharOwner keeps the owner's characteristics collection in step with
	    // this reference.
	    @ManyToOne (targetEntity=BusinessInteractionDAO.class, fetch=FetchType.LAZY)
		@JoinColumn (name="CHAROWNER")
   	private BusinessInteractionDAO charOwner;
		    // Persist and merge cascade from this characteristic to its specification.
		    @OneToOne ( cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY )
	    @JoinColumn (name="CHARACTERISTICSPECIFICATION")
	private CharacteristicSpecificationDAO characteristicSpecification;
	}
