package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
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

import oracle.communications.inventory.api.entity.RuleSetEntity;
import oracle.communications.inventory.api.entity.common.InvHashSet;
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
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "RuleSetEntity")
@Table(name = "RuleSetEntity")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("RuleSetEntityDAO")
public class RuleSetEntityDAO extends PersistentImpl implements RuleSetEntity {
	/**
	 * The serial version UID for Serializable class
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The saved OID used for fast reference to this object. All OIDs will be
	 * the full class name followed a dash (-) and the primary key.
	 */
	@Transient
	protected String oid = null;

	/**
	 * The map used to hold extended attributes for this entity.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * The primary key.
	 */

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;

	/**
	 * The field that gets used for the JPA inheritance discriminator
	 */
	protected java.lang.String entityClass;

	/**
	 * Version used for locking/concurrency/determine transient. Must be copied
	 * by implementors to constructor.
	 */
	@Version
	protected int entityVersion;

	@Deprecated
	public boolean isPopulated(String name) {
		return isDirty(name);
	}

	/**
	 * Determine if a field of this entity has been modified since last storage
	 * to the database. Any updates of this field will be ignored unless this
	 * field is dirty when flushed/stored.
	 *
	 * @param fieldName
	 *            the field to check those values are dirty
	 * @return true if the values have been modified since last storage.
	 */
	public boolean isDirty(String fieldName) {
		// A detached entity is always reported as not dirty.
		if (this.isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}

	/**
	 * Does nothing.
	 *
	 * @param fieldName
	 *            name of the field to unpopulate
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	public RuleSetEntityDAO() {
		populateAttributes();
	}

	/**
	 * Implement a generic equals test. Override in subclass if key is modified.
	 *
	 * @param obj The Object to be compared
	 * @return the result with boolean type to indicate whether two object are equal
	 *
	 */
	public boolean equals(Object obj) {
		if (obj instanceof RuleSetEntityDAO) {
			Persistent persistent = (Persistent) obj;
			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			}
			// need to handle new entity problem
			return super.equals(obj);
		} else {
			return false;
		}
	}

	/**
	 * Every entity without an id hashes to 0. The hash changes once an id is assigned.
	 */
	public int hashCode() {
		if (getOid() == null) {
			return 0;
		} else {
			return getOid().hashCode();
		}
	}

	/**
	 * The business identifier is built from name alone.
	 */
	private static final String[] keyFieldNames = { "name" };

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/**
	 * Copies all values from this object to the passed. In the
	 * event of an exception, some values may have been copied.
	 *
	 * @param newObj
	 *            The entity to receive the copied values.
	 */
	public void copyTo(RuleSetEntityDAO newObj) {
		this.copyTo(newObj, false);
	}

	/**
	 * Copies all or only dirtyData values from this object to the passed.
	 *
	 * In the event of an exception, some values may have been copied.
	 * <p>
	 *
	 * @param newObj The entity to receive the copied values.
	 *
	 * @param dirtyFieldOnly  if it is true, only dirty values will be copied
	 *                        and if it is false, all values will be copied.
	 */
	public void copyTo(RuleSetEntityDAO newObj, boolean dirtyFieldOnly) {
		if (newObj == null) {
			return;
		}

		if (dirtyFieldOnly && !this.isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String attrName : dirtySet) {
				dirtyMap.put(attrName, attrName);
			}
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
			newObj.setName(this.getName() != null ? this.getName() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
			newObj.setDescription(this.getDescription() != null ? this.getDescription() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
			newObj.setType(this.getType());
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("xml") != null)) {
			newObj.setXml(this.getXml() != null ? this.getXml() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("serxml") != null)) {
			newObj.setSerxml(this.getSerxml() != null ? this.getSerxml() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("active") != null)) {
			newObj.setActive(this.getActive());
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("extensionContent") != null)) {
			newObj.setExtensionContent(this.getExtensionContent() != null ? this.getExtensionContent() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("runExtensionLanguage") != null)) {
			newObj.setRunExtensionLanguage(this.getRunExtensionLanguage());
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			// Dates are cloned so source and target do not share a mutable Date. Strings and enums
			// are passed as is.
			newObj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			newObj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			newObj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			newObj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		}

		/* Copy the extended attributes. */
		newObj.getExtendedAttributes().clear();
		newObj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

    public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.RuleSetEntity obj)
    {
    	
    	if(obj == null) {
			return;
		}
    	
        // Throws ClassCastException for any RuleSetEntity that is not a RuleSetEntityDAO. Unlike
        // copyTo, this leaves the extended attributes untouched.
        RuleSetEntityDAO newObj = (RuleSetEntityDAO) obj;
   		newObj.setName(this.getName() != null ? this.getName() : null);    
   		newObj.setDescription(this.getDescription() != null ? this.getDescription() : null);    
   		newObj.setType(this.getType());    
   		newObj.setXml(this.getXml() != null ? this.getXml() : null);    
   		newObj.setSerxml(this.getSerxml() != null ? this.getSerxml() : null);    
   		newObj.setActive(this.getActive());
   		newObj.setExtensionContent(this.getExtensionContent() != null ? this.getExtensionContent() : null);    
   		newObj.setRunExtensionLanguage(this.getRunExtensionLanguage());    
   		newObj.setLastModifiedDate(this.getLastModifiedDate() != null ? (java.util.Date) this.getLastModifiedDate().clone() : null);    
   		newObj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null); 
   		newObj.setCreatedDate(this.getCreatedDate() != null ? (java.util.Date) this.getCreatedDate().clone() : null);    
   		newObj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);    
    }
    
    public void copyFKRelationsTo(oracle.communications.inventory.api.entity.RuleSetEntity newObj)
    {
    	
    }

	/**
	 * The public interface class that this implements. This is used for
	 * persistent equality comparisons and not Reflection to ensure that
	 * subclasses do not break this.
	 *
	 * @return The class that this DAO is persisting
	 */
	public Class getEntityType() {
		return oracle.communications.inventory.api.entity.RuleSetEntity.class;
	}

	/**
	 * helper method to get the field name based on a property name.
	 *
	 * @param propertyName
	 *            the name of the property whose field name is to be computed
	 * @return the field name
	 */
	protected String getFieldName(String propertyName) {
		// e.g. "name" gives "FIELD_NAME_name".
		StringBuilder buff = new StringBuilder("FIELD_NAME_");
		buff.append(propertyName);
		return buff.toString();
	}

	/**
	 * Used to compare entity versions. If the two mismatch it is an indicator
	 * of a concurrent update.
	 */
	public int getEntityVersion() {
		return entityVersion;
	}

	/**
	 * Used to compare entity versions. If the two mismatch it is an indicator
	 * of a concurrent update.
	 */
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	/**
	 * Does nothing; this entity has no related data to clean up.
	 */
	public void makeTransient() {
	}

	/**
	 * The map is created lazily, so this never returns null.
	 */
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		return extendedAttributes.put(name, value);
	}

	/*
	 *  Entity Related Helper Methods 
	 */

	// Beginning of single attribute ID name
    private String name;

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		this.name = value;
	}

	// End of single attribute ID name

	private String description;

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String value)
	{
		this.description = value;
	}

	@Enumerated(EnumType.STRING)
	// there is a enum type
	// need explicit maxlength
	@Column(length = 50)
	@Deprecated
	private oracle.communications.inventory.api.entity.RuleSetType type;

	public oracle.communications.inventory.api.entity.RuleSetType getType()
	{
		return type;
	}

	public void setType(oracle.communications.inventory.api.entity.RuleSetType value)
	{
		this.type = value;
	}

	@Lob
	@Deprecated
	private String xml;

	public String getXml()
	{
		return xml;
	}

	public void setXml(String value)
	{
		this.xml = value;
	}

	@Lob
	@Deprecated
	private String serxml;

	public String getSerxml()
	{
		return serxml;
	}

	public void setSerxml(String value)
	{
		this.serxml = value;
	}

	@Deprecated
	private boolean active;

	@SuppressWarnings("deprecation")
	public boolean getActive()
	{
		return active;
	}

	public void setActive(boolean value)
	{
		this.active = value;
	}

	@Lob
	private String extensionContent;

	public String getExtensionContent()
	{
		return extensionContent;
	}

	public void setExtensionContent(String value)
	{
		this.extensionContent = value;
	}

	@Enumerated(EnumType.STRING)
	// there is a enum type
	// need explicit maxlength
	@Column(length = 50)
	@Deprecated
	private oracle.communications.inventory.api.entity.ExtensionLanguageType runExtensionLanguage;

	public oracle.communications.inventory.api.entity.ExtensionLanguageType getRunExtensionLanguage()
	{
		return runExtensionLanguage;
	}

	public void setRunExtensionLanguage(oracle.communications.inventory.api.entity.ExtensionLanguageType value)
	{
		this.runExtensionLanguage = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date lastModifiedDate;

	public java.util.Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}

	/**
	 * A value outside the min/max range is only logged as fatal and is still stored.
	 */
	public void setLastModifiedDate(java.util.Date value)
	{
				Date maxDate = Utils.getMaxDate();
		if (value != null && value.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		}
				Date minDate = Utils.getMinDate();
		if (value != null && value.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
		}
				this.lastModifiedDate = value;
	}

	private java.lang.String lastModifiedUser;

	public java.lang.String getLastModifiedUser()
	{
		return lastModifiedUser;
	}

	public void setLastModifiedUser(java.lang.String value)
	{
		this.lastModifiedUser = value;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date createdDate;

	public java.util.Date getCreatedDate()
	{
		return createdDate;
	}

	public void setCreatedDate(java.util.Date value)
	{
				Date maxDate = Utils.getMaxDate();
		if (value != null && value.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		}
				Date minDate = Utils.getMinDate();
		if (value != null && value.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		}
				this.createdDate = value;
	}

	private java.lang.String createdUser;

	public java.lang.String getCreatedUser()
	{
		return createdUser;
	}

	public void setCreatedUser(java.lang.String value)
	{
		this.createdUser = value;
	}

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ExtensionPointRuleSetDAO.class, mappedBy = "ruleSetEntity")
	@PrivateOwned
	private Set<oracle.communications.inventory.api.entity.ExtensionPointRuleSet> extensionPointRuleSets;

	@Transient
	private InvHashSet<oracle.communications.inventory.api.entity.ExtensionPointRuleSet> extensionPointRuleSetsWrapper = null;

	/**
	 * A null set is replaced by an InvHashSet with no proxy. A set supplied by JPA is wrapped only
	 * while useWrapper is true. The wrapper is built once and re-pointed when the underlying set
	 * changes, so callers keep seeing the same wrapper instance.
	 */
	public Set<oracle.communications.inventory.api.entity.ExtensionPointRuleSet> getExtensionPointRuleSets()
	{
		if (this.extensionPointRuleSets == null) {
			this.extensionPointRuleSets = new InvHashSet<oracle.communications.inventory.api.entity.ExtensionPointRuleSet>(
					null, this, "extensionPointRuleSets",
					oracle.communications.inventory.api.entity.RuleSetEntity.class,
					ExtensionPointRuleSetDAO.class, "ruleSetEntity", false, true);
		}

		if (this.useWrapper && !(this.extensionPointRuleSets instanceof InvHashSet)) {
			if (this.extensionPointRuleSetsWrapper == null) {
				this.extensionPointRuleSetsWrapper = new InvHashSet<oracle.communications.inventory.api.entity.ExtensionPointRuleSet>(
						this.extensionPointRuleSets, this, "extensionPointRuleSets",
						oracle.communications.inventory.api.entity.RuleSetEntity.class,
						ExtensionPointRuleSetDAO.class, "ruleSetEntity", false,
						true);
			}
			// Re-point the existing wrapper when the underlying set was replaced
			else if (this.extensionPointRuleSets != this.extensionPointRuleSetsWrapper.getProxy()) {
				this.extensionPointRuleSetsWrapper.setProxy(this.extensionPointRuleSets);
			}
			return this.extensionPointRuleSetsWrapper;
		} else {
			return this.extensionPointRuleSets;
		}
	}

	/**
	 * Passing the current set does nothing. Otherwise the current set is cleared, and each new
	 * element gets this entity as its ruleSetEntity back-reference, which is the mapped side of
	 * the relation. Each element must be an ExtensionPointRuleSetDAO or the cast throws.
	 */
	public void setExtensionPointRuleSets(
			Set<oracle.communications.inventory.api.entity.ExtensionPointRuleSet> extensionPointRuleSets)
	{
		Set<oracle.communications.inventory.api.entity.ExtensionPointRuleSet> tmp = getExtensionPointRuleSets();
		if (tmp != extensionPointRuleSets) {
			if (tmp != null) {
				tmp.clear();
			}

			if (extensionPointRuleSets != null) {
				for (oracle.communications.inventory.api.entity.ExtensionPointRuleSet element : new ArrayList<oracle.communications.inventory.api.entity.ExtensionPointRuleSet>(extensionPointRuleSets)) {
					((ExtensionPointRuleSetDAO) element).setRuleSetEntity(this);
				}
			}
		}
	}

	// Beginning of single attribute ID oid
	/**
	 * Returns the unique object identifier for this entity instance. This
	 * method should be overridden in DAOs that do not use a single ID attribute
	 * for OID.
	 *
	 * @return String The unique object ID string
	 */
	public String getOid() {
		if (this.oid == null) {
			if (this.entityId != 0) {
				StringBuilder buffer = new StringBuilder(this.getClass().getName());
				buffer.append('-').append(this.entityId);
				this.oid = buffer.toString();
			} else {
				return null;
			}
		}
		return this.oid;
	}

	/**
	 * This secures the entity ID.
	 *
	 * @return The entity ID for this entity which is also its primary key.
	 */
	public long getEntityId() {
		return entityId;
	}

	/**
	 * Set the primary key for the entity.
	 *
	 * @param pk the entity primary key value.
	 */
	public void setEntityId(long pk) {
		this.entityId = pk;
	}

	/**
	 * Return the primary key.
	 *
	 * @return the Object of the primary key for this bean
	 */
	public Object getPrimaryKey() {
		return entityId;
	}

	/**
	 * Set the primary key for the entity.
	 *
	 * @param pk
	 *            the entity primary key value.
	 */
	public void setPrimaryKey(Object pk) {
		// Null and non-Long keys, such as an Integer, are ignored and leave the id unchanged.
		if (pk != null && pk instanceof Long) {
			this.entityId = (Long) pk;
		}
	}

	/**
	 * Returns the value of the jpa discriminator for this entity.
	 *
	 * @return the discriminator for this entity
	 */
	public String getEntityClass() {
		return this.entityClass;
	}

	/**
	 * Set the discriminator value for the entity.
	 *
	 * @param discriminator
	 *            the entity discriminator.
	 */
	public void setEntityClass(String discriminator) {
		this.entityClass = discriminator;
	}

	/**
	 * Returns true if a primary key has been assigned to this entity.
	 */
	public boolean isEntityIdValid() {
		// Zero and negative ids count as unassigned here, while getOid builds an OID for any
		// non-zero id.
		return entityId > 0;
	}

	// JPA LifeCycle Methods - start

	/**
	 * Post-Load method. Called by annotated callback to do any operations
	 * immediately post load.
	 */
	@PostLoad
	public void postLoad() {
		// Synchronize the discriminator field value with that of the POJO
		if (this.getEntityClass() == null) {
			this.setEntityClass("RuleSetEntityDAO");
		}
		this.useWrapper = true;
		// All persisted Entities will have the below flag set to false
		this.isTransient = false;
	}


	/**
	 * preRemove method. Called by annotated callback only. The entity will be
	 * marked as non-transient.
	 */
	@PreRemove
	public void preRemove() {
		isTransient = false;
	}

	/**
	 * prePersist method. Called by annotated callback only. The entity will be
	 * marked as non-transient after persist operation.
	 */
	@PrePersist
	public void prePersist() {
		// All the persisted Entity will have the below flag as false.
		isTransient = false;
		// Populate the trackable attributes.
		populateAttributes();
	}

	/**
	 * preUpdate method. Called by annotated callback only. The entity will be
	 * marked as non-transient after update operation.
	 */
	@PreUpdate
	public void preUpdate() {
		// All the persisted Entity will have the below flag as false
		isTransient = false;
		// Populate the trackable attributes.
		populateAttributes();
	}

	// JPA LifeCycle Methods - end

	/**
	 * populateAttributes.
	 */
	protected void populateAttributes() {
		populateTrackable();
	}

	/**
	 * This is an overrridden platform api which checks for DAO's internal flag
	 * instead of interrogating PM for the status. The flag is cleared by the
	 * PrePersist and PreRemove methods.
	 */
	public boolean isTransient() {
		// check local flag which is set if entity is marked transient by
		// a callback method which is implicitly invoked by JPA-PersistentBaseImpl
		// methods.
		if (isTransient) {
			return true;
		}
		// a detached entity without a version set yet is still transient
		if (isDetached() && entityVersion == 0) {
			return true;
		}
		return false;
	}


	/**
	 * The persistent state of an entity can be of the following types: Transient,
	 * Detached,Removed, and Managed.
	 *
	 * @return true if entity is managed else false
	 */
	public boolean isPersistent() {
		// check local flag which is set if entity is marked transient by
		// a callback method which is implicitly invoked by JPA-PersistentBaseImpl
		// methods.
		if (isTransient() || isDetached()) {
			return false;
		}
		return true;
	}

	/**
	 * This is an overrridden platform api which checks for DAO's internal flag
	 * instead of interrogating PM for the status. A transient entity is never
	 * detached; otherwise the status is determined from the persistence manager.
	 */
	public boolean isDetached() {
		// if the flag is set transient is false
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	@Transient
	protected boolean isTransient = true;

	@Transient
	protected boolean useWrapper = true; // Wrapper by default

	public void setUseWrapper(boolean checkDirty) {
		this.useWrapper = checkDirty;
	}

	/**
	 * The persistence callbacks turn useWrapper off while a row is written or deleted, so
	 * getExtensionPointRuleSets returns the raw mapped set. The matching post callbacks turn it
	 * back on.
	 */
	public void prePersist(DescriptorEvent event) {
		this.useWrapper = false;
	}

	/**
	 * Forces the discriminator to this class's value before the row is built. It then stamps
	 * createdUser and createdDate once and lastModifiedUser on every insert, but only when a user
	 * environment is available.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		if (this.getEntityClass() == null) {
			this.setEntityClass("RuleSetEntityDAO");
		}
		this.entityClass = "RuleSetEntityDAO";
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		Date lmoddt = new Date();
		boolean equal = false;
		Date objDate = this.getLastModifiedDate();
		// An existing lastModifiedDate is kept when the entity is new or not dirty. Otherwise it
		// is replaced with the current time.
		if (objDate != null) {
			if (this.isNew()) {
				equal = true;
			} else if (!this.isDirty()) {
				equal = true;
			}
		}
		if (equal) {
			lmoddt = null;
		}
		if (lmoddt != null) {
			setLastModifiedDate(lmoddt);
		}
		/** write the trackable values into the insert row **/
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

	/**
	 * Called after the entity has been inserted.
	 *
	 * @param event
	 *            DescriptorEvent object instance
	 */
	public void postInsert(DescriptorEvent event) {
		this.useWrapper = true;
	}

	/**
	 * Runs the same user and date stamping as aboutToInsert. The created fields are filled only
	 * when createdUser is still null, and lastModifiedUser is overwritten whenever a user
	 * environment exists. Unlike aboutToInsert, nothing is pushed into the event row here.
	 */
	public void preUpdate(DescriptorEvent event) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		Date lmoddt = new Date();
		boolean equal = false;
		Date objDate = this.getLastModifiedDate();
		if (objDate != null) {
			if (this.isNew()) {
				equal = true;
			} else if (!this.isDirty()) {
				equal = true;
			}
		}
		if (equal) {
			lmoddt = null;
		}
		if (lmoddt != null) {
			setLastModifiedDate(lmoddt);
		}
	}

	/**
	 * aboutToUpdate() update is invoked just before the Update SQL is written
	 *
	 * @param event
	 *            DescriptorEvent object instance
	 */
	public void aboutToUpdate(DescriptorEvent event) {
		this.useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		this.useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		this.useWrapper = false;
	}

	public void postDelete(DescriptorEvent event) {
		this.useWrapper = true;
		isTransient = true;

	}

	public void postMerge(DescriptorEvent event) {
		this.useWrapper = true;
		isTransient = false;
	}

	/**
	 * postBuild method. Called on the descriptor event. The entity will be
	 * marked as non-transient after build operation.
	 */
	public void postBuild(DescriptorEvent event) {
		this.useWrapper = true;
		isTransient = false;
	}

	public void postRefresh(DescriptorEvent event) {
		this.useWrapper = true;
		isTransient = false;
	}

	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {

		// The flag stops recursion when related objects print this entity. A nested call returns
		// only the class name and OID.
		if (!inToString) {
			inToString = true;
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ").append(getClass().getSimpleName());
			builder.append(" oid=").append(getOid());
			// The flag letters are persistent, transactional, detached, new, deleted in that
			// order, e.g. "TFFFF" for a managed entity.
			builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
			// A deleted entity prints no field values.
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=").append(getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}

	/**
	 * getToString.
	 *
	 * @param builder a StringBuilder
	 * @return String
	 */
	protected String getToString(StringBuilder builder) {
		builder.append(" name=").append(getName());
		builder.append(" description=").append(getDescription());
		builder.append(" type=").append(getType());
		builder.append(" xml=").append(getXml());
		builder.append(" serxml=").append(getSerxml());
		builder.append(" active=").append(getActive());
		builder.append(" extensionContent=").append(getExtensionContent());
		builder.append(" runExtensionLanguage=").append(getRunExtensionLanguage());
		builder.append(" createdDate=").append(getCreatedDate());
		builder.append(" createdUser=").append(getCreatedUser());
		return builder.toString();
	}

	/*
	 *  Trackable Related Helper Methods 
	 */

	/** Reset the values of the trackable data: createdUser, createdDate,
		lastModifiedUser, lastModifiedDate. */
	public void resetTrackable() {
		this.createdUser = null;
		this.createdDate = null;
		this.lastModifiedUser = null;
		this.lastModifiedDate = null;
	}

	/** Populate the values of the trackable data: createdDate,
	lastModifiedDate. */
	protected void populateTrackable() {
		if (this.getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
		Date lmoddt = new Date();

		boolean equal = false;
		Date objDate = this.getLastModifiedDate();
		if (objDate != null) {
			if (this.isNew()) {
				equal = true;
			} else if (!this.isDirty()) {
				equal = true;
			}
		}
		if (equal) {
			lmoddt = null;
		}
		if (lmoddt != null) {
			setLastModifiedDate(lmoddt);
		}
	}

}
