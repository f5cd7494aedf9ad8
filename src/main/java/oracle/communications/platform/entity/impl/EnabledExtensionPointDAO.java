/*
 * Maps one row of the EnabledExtensionPoint table, which links an extension point, plus a
 * deprecated specification type, to a class name and keeps created and last-modified user and date
 * audit fields. The row id comes from an identity column, and the oid string built from it drives
 * equals and hashCode. JPA callbacks and the methods that take an EclipseLink DescriptorEvent
 * toggle the shared isTransient and useWrapper flags and stamp the audit fields. isTransient,
 * isDetached and isPersistent derive the object's state from those flags, entityVersion and the
 * entity manager. The relationship setters also keep the parent's enabledExtensionPoints
 * collection in step with this side.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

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
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.EnabledExtensionPoint;
import oracle.communications.inventory.api.entity.ExtensionPoint;
import oracle.communications.inventory.api.entity.SpecificationType;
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

/**
 * Joined inheritance means each subclass adds its own table; the ENTITYCLASS discriminator holds
 * the string "EnabledExtensionPointDAO" for this class, the same value postLoad and aboutToInsert
 * write into entityClass.
 */
@Entity(name="EnabledExtensionPoint")
@Table(name="EnabledExtensionPoint")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@InstantiationCopyPolicy
@DiscriminatorValue(value="EnabledExtensionPointDAO")
public class EnabledExtensionPointDAO extends PersistentImpl implements EnabledExtensionPoint {

	private static final long serialVersionUID = 1L;

	// Cached by getOid and never stored; it stays null until entityId is nonzero.
	@Transient
	protected String oid = null;
	
	// Not persisted; created lazily by its three accessors, so it may be null until one of them
	// runs.
	@Transient
	protected Map<String, Object> extendedAttributes;
	
	// Assigned by the database on insert; 0 means no id yet, which getOid and isEntityIdValid rely
	// on.
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")
	protected long entityId;

	// Discriminator value; filled in by postLoad when a loaded row lacks it, and forced by
	// aboutToInsert.
	protected String entityClass;
	
	// Optimistic-lock version; isTransient treats a detached instance with version 0 as never
	// committed.
	@Version
	protected int entityVersion;


	// Same answer as isDirty(fieldName).
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}
	
	// A detached instance always reports false; otherwise the inherited isDirty(this, fieldName)
	// decides.
	public boolean isDirty(String fieldName)
	{
		if (this.isDetached())
			return false;
		return isDirty(this, fieldName);
	}
	
	@Deprecated
	public void unpopulate(String attributeName)
	{
		
	}

	// Runs populateTrackable, so a new instance starts with createdDate and lastModifiedDate set
	// to now, since lastModifiedDate is still null at that point.
	public EnabledExtensionPointDAO() {
		populateAttributes();
	}

	// Instances of this class compare by oid string when both have one, else by the superclass
	// equals; any other type is unequal. The oid includes the runtime class name, so equal ids in
	// different subclasses do not match.
	public boolean equals(Object obj) {

		if (obj instanceof EnabledExtensionPointDAO)	{
			Persistent myObject = (Persistent) obj;

			if (getOid() !=null && myObject.getOid()!=null)
				return getOid().toString().equals(myObject.getOid().toString());
			else
				return super.equals(obj);
		}
		return false;
	}

	// Every instance without an id hashes to 0, and the hash changes once the id is assigned, so
	// an unsaved instance put into a hash-based set may not be found there after insert.
	public int hashCode() {
 		return getOid() == null ? 0 : getOid().hashCode();
	}

	// The business key: extensionPoint and className together identify a row for
	// BusinessIdentifierImpl.
	private static final String keyFieldNames [] = new String [] { "extensionPoint","className"};


	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl ( this, EnabledExtensionPointDAO.keyFieldNames);
	}

	public void copyTo(EnabledExtensionPointDAO obj) {
		copyTo(obj, false);
	}

	// Returns early for a null target, or when dirtyFieldOnly is set and nothing is dirty. With
	// the flag, only attributes whose names appear in the dirty set are copied; dates are cloned
	// so the two objects never share a Date. Extended attributes are always replaced in full
	// whatever the flag, and relationships are not copied.
	public void copyTo(EnabledExtensionPointDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;

		if (dirtyFieldOnly) {
			if (!this.isDirty())
				return;
		}

		Set<String> dirtySet = null;
		// Maps each dirty attribute name to itself, so a non-null get means that attribute
		// changed.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if ( dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}


		// Persistent object.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("className") != null))
			obj.setClassName(getClassName() != null ?  getClassName(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
			obj.setLastModifiedUser(getLastModifiedUser() != null ?  getLastModifiedUser(): null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
			obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
			obj.setCreatedUser(getCreatedUser() != null ?  getCreatedUser(): null);

		//copy 'extendedAttributes' 
		obj.getExtendedAttributes().clear();
		// putAll copies the entries only; the value objects are shared by both maps.
		obj.getExtendedAttributes().putAll(getExtendedAttributes());	
	}

	//primitive types and base types
	public void copyPrimitiveTypesTo(EnabledExtensionPoint target) {
		// The target must be an EnabledExtensionPointDAO or the cast below throws
		// ClassCastException. Copies the five scalar attributes unconditionally, cloning dates,
		// without extended attributes or relationships.
		if (target == null)
			return;

			EnabledExtensionPointDAO obj = (EnabledExtensionPointDAO)target;

			// Persistent object.
			obj.setClassName(getClassName() != null ?  getClassName(): null);
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
			obj.setLastModifiedUser(getLastModifiedUser() != null ?  getLastModifiedUser(): null);
			obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
			obj.setCreatedUser(getCreatedUser() != null ?  getCreatedUser(): null);
	}

	//foreign keys relationship fields
	public void copyFKRelationsTo(EnabledExtensionPoint target) {
		if (target == null){
			return;
		}
	}

	// Reports the interface type, not this implementation class.
	@Override
	public Class getEntityType() {
		return EnabledExtensionPoint.class;
	}

	// For example, "className" becomes "FIELD_NAME_className".
	protected String getFieldName(String attr) {
		StringBuilder strBuilder = new StringBuilder("FIELD_NAME_");
		strBuilder.append(attr);
		return strBuilder.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
	}

	// Returns the live map, so callers' edits change this object's attributes directly.
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	// Unchecked cast: a missing name gives null, and a wrong T fails with ClassCastException where
	// the caller assigns the result.
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	// Returns the previous value for the name, or null if there was none.
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	// attribute fields below
	private String className;

	// Stored as a timestamp with local time zone, the same as createdDate.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	
	// Lazily loaded through the SPECIFICATIONTYPE column; preRemove clears it before deletion.
	@Deprecated
	@ManyToOne(targetEntity = SpecificationTypeDAO.class, fetch=FetchType.LAZY )
	@JoinColumn(name="SPECIFICATIONTYPE")
	private SpecificationTypeDAO specificationType;
	// Lazily loaded through the EXTENSIONPOINT column; also one half of the business key.
	@ManyToOne(targetEntity = ExtensionPointDAO.class, fetch=FetchType.LAZY )
	@JoinColumn(name="EXTENSIONPOINT")
	private ExtensionPointDAO extensionPoint;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	// A value outside the Utils min and max dates is logged as fatal but still stored; null skips
	// both checks.
	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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

	// Same range logging as setLastModifiedDate; out-of-range dates are still stored.
	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	public SpecificationType getSpecificationType() {
		return specificationType;
	}

	public void setSpecificationType(SpecificationType specificationType) {
		setSpecificationType (specificationType, true);
	}

	// The argument must be a SpecificationTypeDAO or null. If it differs by reference from the
	// current one, this is removed from the old parent's collection, assigned, then added to the
	// new parent's collection, skipping deleted parents or null collections. If it is the same
	// non-null parent, this is added only when absent, so repeated calls add no duplicates. With
	// updateCollection false only this side changes.
	public void setSpecificationType(SpecificationType specificationTypeArg, boolean updateCollection) {
		SpecificationTypeDAO specificationType = (SpecificationTypeDAO) specificationTypeArg;
		if ( specificationType != this.specificationType ) {
			if (updateCollection && this.specificationType != null && !this.specificationType.isDeleted() ) {
				if (this.specificationType.getEnabledExtensionPoints() != null) {
					this.specificationType.getEnabledExtensionPoints().remove(this);
				}			
			}
			this.specificationType = specificationType;
			if (updateCollection && specificationType != null && !specificationType.isDeleted()) {
				if (specificationType.getEnabledExtensionPoints() != null) {
					specificationType.getEnabledExtensionPoints().add(this);
				}
			}			
		} else if (specificationType != null) {
			if(updateCollection) {
				if (this.specificationType.getEnabledExtensionPoints() != null  &&  !this.specificationType.getEnabledExtensionPoints().contains(this)) {
					this.specificationType.getEnabledExtensionPoints().add(this);
				}
			}					
		}
	}
	public ExtensionPoint getExtensionPoint() {
		return extensionPoint;
	}

	public void setExtensionPoint(ExtensionPoint extensionPoint) {
		setExtensionPoint (extensionPoint, true);
	}

	// Same collection bookkeeping as setSpecificationType, applied to the ExtensionPointDAO side;
	// the argument must be an ExtensionPointDAO or null.
	public void setExtensionPoint(ExtensionPoint extensionPointArg, boolean updateCollection) {
		ExtensionPointDAO extensionPoint = (ExtensionPointDAO) extensionPointArg;
		if ( extensionPoint != this.extensionPoint ) {
			if (updateCollection && this.extensionPoint != null && !this.extensionPoint.isDeleted() ) {
				if (this.extensionPoint.getEnabledExtensionPoints() != null) {
					this.extensionPoint.getEnabledExtensionPoints().remove(this);
				}			
			}
			this.extensionPoint = extensionPoint;
			if (updateCollection && extensionPoint != null && !extensionPoint.isDeleted()) {
				if (extensionPoint.getEnabledExtensionPoints() != null) {
					extensionPoint.getEnabledExtensionPoints().add(this);
				}
			}			
		} else if (extensionPoint != null) {
			if(updateCollection) {
				if (this.extensionPoint.getEnabledExtensionPoints() != null  &&  !this.extensionPoint.getEnabledExtensionPoints().contains(this)) {
					this.extensionPoint.getEnabledExtensionPoints().add(this);
				}
			}					
		}
	}

	// For example, entityId 42 gives the runtime class name followed by "-42"; id 0 gives null and
	// nothing is cached, so the oid appears once the id is assigned.
	public String getOid() {
		if (oid != null) {
			return oid;
		}
		if (entityId == 0) {
			return null;
		}
		oid = EnabledExtensionPointDAO.this.getClass().getName() + "-" + entityId;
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

	// Anything other than a Long, including an Integer, is ignored and entityId keeps its value.
	public void setPrimaryKey(Object pk) {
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


	// Only positive ids count; 0 means not yet assigned.
	public boolean isEntityIdValid() {
		return entityId > 0;
	}

	// Marks a loaded instance as managed and fills a missing discriminator with this class's
	// value.
	@PostLoad
	public void postLoad(){
		if (this.getEntityClass() == null) {
			this.setEntityClass("EnabledExtensionPointDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	// Clearing both references with collection updates removes this object from each parent's
	// enabledExtensionPoints before the delete.
	@PreRemove
	public void preRemove(){
		isTransient = false;
		setSpecificationType(null);
		setExtensionPoint(null);
	}

	// Marks the instance managed and refreshes the audit dates through populateTrackable, as
	// preUpdate does.
	@PrePersist
	public void prePersist(){
		isTransient = false;
		populateAttributes();
	}
	@PreUpdate
	public void preUpdate(){
		isTransient = false;
		populateAttributes();
	}

	// Called from the constructor as well as the pre-persist and pre-update callbacks, so a
	// subclass override runs during construction before the subclass's own fields are initialized.
	protected void populateAttributes() {
		populateTrackable();
	}
	
	// True from construction until a load, persist, update, merge, build or refresh callback
	// clears it; postDelete sets it back.
	@Transient
	protected boolean isTransient = true;

	// Transient when the flag is set, or when detached with version 0, meaning the row was never
	// committed.
	public boolean isTransient() {
		if (isTransient) {
			return true;
		}
		if (isDetached() && entityVersion == 0) {
			return true;
		}
		return false;
	}

	// Persistent only when neither transient nor detached.
	public boolean isPersistent() {
		if (isTransient()){
			return false;
		}
		else if (isDetached()) {
			return false;
		} else 
			return true;
}
	
	// A transient object is never reported as detached; otherwise the check uses the entity
	// manager from the PersistentBaseImpl superclass.
	public boolean isDetached() {
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);

	}
	
	// useWrapper is false between the about-to and post steps of insert, update and delete, and
	// true after each post step.
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}	

	// Entity Listener methods
	@Transient
	protected boolean useWrapper = true;
	
	// Distinct from the no-argument JPA prePersist; it only turns the wrapper off.
	public void prePersist(DescriptorEvent event){
		useWrapper = false;
	}
	// Forces the discriminator, then, when a user environment exists, sets createdUser and
	// createdDate only if createdUser is unset and always sets lastModifiedUser. lastModifiedDate
	// becomes now when it is null, or when it is set and the object is neither new nor clean. For
	// example, a new object whose date is already set keeps it.
	public void aboutToInsert(DescriptorEvent event){
		if (this.getEntityClass() == null) {
			this.setEntityClass("EnabledExtensionPointDAO");
		}
		entityClass = "EnabledExtensionPointDAO";
		UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
		if (userEnv != null){
			if (this.createdUser == null) {
				this.createdUser = userEnv.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(userEnv.getUserName());			
		}
		Date nowLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				// Don't set the last modified date for this new object
				nowLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					// Don't set the last modified date because this object is not dirty.
					nowLastModifiedDate = null;
				}
			}
		}
		if (nowLastModifiedDate != null) {
			setLastModifiedDate(nowLastModifiedDate);
		}
		// Pushes each non-null audit value into the event so values set here reach the inserted
		// row.
		if (this.lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
		if (this.createdUser != null) event.updateAttributeWithObject("createdUser", this.createdUser);
		if (this.createdDate != null) event.updateAttributeWithObject("createdDate", this.createdDate);
		if (this.lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
	}
	public void postInsert(DescriptorEvent event){
		useWrapper = true;
	}
	// Same audit stamping as aboutToInsert but without writing the values into the event.
	public void preUpdate(DescriptorEvent event){
		UserEnvironment userEnv = UserEnvironmentFactory.getUserEnvironment();
		if (userEnv != null){
			if (this.createdUser == null) {
				this.createdUser = userEnv.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(userEnv.getUserName());			
		}
		Date nowLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				// Don't set the last modified date for this new object
				nowLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					// Don't set the last modified date because this object is not dirty.
					nowLastModifiedDate = null;
				}
			}
		}
		if (nowLastModifiedDate != null) {
			setLastModifiedDate(nowLastModifiedDate);
		}
  }
	public void aboutToUpdate(DescriptorEvent event){
		useWrapper = false;
	}
	public void postUpdate(DescriptorEvent event){
		useWrapper = true;
	}
	public void preDelete(DescriptorEvent event){
		useWrapper = false;
	}
	// Marks the object transient again, so isDetached returns false and isPersistent false.
	public void postDelete(DescriptorEvent event){
		useWrapper = true;
		isTransient = true;
	}
	// Merge, build and refresh all leave the object managed with the wrapper enabled.
	public void postMerge(DescriptorEvent event){
		useWrapper = true;
		isTransient = false;
	}
	public void postBuild(DescriptorEvent event){
		useWrapper = true;
		isTransient = false;
	}
	public void postRefresh(DescriptorEvent event){
		useWrapper = true;
		isTransient = false;
	}
	
	// Set while toString runs so a nested call returns the short form with only the class name and
	// oid.
	@Transient
	private boolean inToString = false;

	// The five flags are, in order, persistent, transactional, detached, new and deleted, each T
	// or F; for example TFFFF means only persistent is true. A deleted object omits the version
	// and attribute details.
	public String toString() {
		if (!inToString ) {
			inToString = true;
		char pFlag = isPersistent() ? 'T' : 'F';
		char tFlag = isTransactional() ? 'T' : 'F';
		char dFlag = isDetached() ? 'T' : 'F';
		char nFlag = isNew() ? 'T' : 'F';
		char delFlag = isDeleted() ? 'T' : 'F';
		StringBuilder str = new StringBuilder();
		str.append("[");
			str.append(" ");
			str.append(this.getClass().getSimpleName());
			str.append(" oid=");
			str.append(getOid());
			str.append(" !PTDND!=");
			str.append(pFlag);
			str.append(tFlag);
			str.append(dFlag);
			str.append(nFlag);
			str.append(delFlag);
			if (isDeleted())
				str.append(" DELETED ]" );
			else {
			str.append(" entityVersion=");
			str.append(getEntityVersion());
			getToString(str);
			str.append(" ]");
			inToString = false;
			return str.toString();
		}
			inToString = false;
			return str.toString();
		} 
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}
	// Appends className, createdDate and createdUser only; toString ignores the returned string.
	protected String getToString(StringBuilder builder) {
		builder.append(" className="); 
		builder.append(getClassName());
		builder.append(" createdDate="); 
		builder.append(getCreatedDate());
		builder.append(" createdUser="); 
		builder.append(getCreatedUser());
		return builder.toString();
	}
	
  // Clears all four audit fields directly, bypassing the date range logging in the setters.
  public void resetTrackable() {
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }
  
  // createdDate is set only when it is null. lastModifiedDate becomes now when it is null, or when
  // the object is not new and is dirty; a new object, or a clean one that already has a date,
  // keeps its existing date.
  protected void populateTrackable() {

		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
		Date nowLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				// Don't set the last modified date for this new object
				nowLastModifiedDate = null;
			} else {
				if (!isDirty()) {
					// Don't set the last modified date because this object is not dirty.
					nowLastModifiedDate = null;
				}
			}
		}
		if (nowLastModifiedDate != null) {
			setLastModifiedDate(nowLastModifiedDate);
		}
  }
}
