/*
 * Maps one row of the PNConnectivityRowLock table, which holds a unique locked entity id plus
 * creation, modification and validity dates, as a JPA entity with an oid-based identity. The
 * constructor and the pre-persist and pre-update callbacks fill default dates through
 * populateAttributes. The handlers that take a DescriptorEvent stamp the user and dates on insert
 * and update, and toggle the shared useWrapper and isTransient flags as the row moves through
 * build, insert, update, merge and delete. isTransient, isDetached and isPersistent read those
 * flags together with the persistence manager. The validFor period and the start and end date
 * fields are kept in step in both directions.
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
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivityRowLock;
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
 * This is the JPA Data Access Object(DAO) for PacketNetworkConnectivityRowLockDAO. It is used to map PacketNetworkConnectivityRowLockDAO objects
 * into the database.
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "PacketNetworkConnectivityRowLock")
@Table(name = "PNConnectivityRowLock")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("PacketNetworkConnectivityRowLockDAO")
public class PacketNetworkConnectivityRowLockDAO extends PersistentImpl implements PacketNetworkConnectivityRowLock  {

	private static final long serialVersionUID = 1L;
	
	

	/**
	 * This will return true if field is populated.
	 * 
	 * @param fieldName the column name of the field
	 * @return true if field is populated
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Delegates to isDirty(String), so a detached instance always reports a field as not
		// populated.
		return isDirty(fieldName);
	}
	
	/**
	 * This will return true if field is dirty.
	 * 
	 * @param fieldName the column name of the field
	 * @return true if field is dirty
	 */
	public boolean isDirty(String fieldName) {
		// A detached instance has no tracked changes to consult, so every field counts as clean.
		if (isDetached()) {
			return false;
		}
		
		// Asks the inherited change tracking whether this named attribute differs from its loaded
		// state.
		return isDirty(this, fieldName);
	}

	/**
	 * Not applicable
	 * 
	 * @param fieldName ignored
	 */
	@Deprecated
	public void unpopulate(String fieldName) {}

	// Non persistent attributes
	@Transient
	protected String oid = null;
	/**
	 * Created lazily by the extended-attribute accessors, so it stays null until first used.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;
	
	/**
	 * Zero until an id is assigned; getOid and isEntityIdValid both treat zero as having no id
	 * yet.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator="RowLockEntitySeqGen")
	protected long entityId;

	protected String entityClass;										// Entity Class API Name

	@Version
	protected int entityVersion;										// Version number to support optimistic locking

	/**
	 * Unique, so the table can hold at most one row for any one locked entity id.
	 */
	@Column(unique=true)
	private long lockedEntityId;

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	@Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@Transient
    private TimePeriod validFor;

	// True until the entity has been loaded, built, merged, persisted or removed; set true again after delete.
	@Transient
	protected boolean isTransient = true;

	/**
	 * Cleared while an insert, update or delete is being written and set again once it finishes or
	 * the row is built, merged or refreshed.
	 */
	@Transient
	protected boolean useWrapper = true;

	public PacketNetworkConnectivityRowLockDAO() {
		// Fills a maximum end date, a created date and a last-modified date, so a new instance
		// never starts with these null.
		populateAttributes();
	}

  	public boolean equals(Object obj) {
  		if (obj instanceof PacketNetworkConnectivityRowLockDAO) {
  			Persistent persistent = (Persistent) obj;
  			
			// Without an oid on both sides, falls back to the inherited equality check.
			if ((getOid() == null) || (persistent.getOid() == null)) {
  				return super.equals(obj);
  			}
  			
  			// Two instances with the same class name and entityId produce equal oid strings, even
  			// when they are different objects.
  			return getOid().toString().equals(persistent.getOid().toString());
  		}
  	return false;
  }
  
  public int hashCode() {
  	// An instance hashes to 0 until it has an entityId, and then hashes as its oid string.
  	if (getOid() == null) {
  		return 0;
  	}
  	
  	return getOid().hashCode();
  }
  
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}
	
	

	
	public Object clone() {
		// The constructor sets default dates first; copyTo then overwrites them with this object's
		// values.
		PacketNetworkConnectivityRowLockDAO obj = new PacketNetworkConnectivityRowLockDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(PacketNetworkConnectivityRowLockDAO obj) {
		// Copies every field, not only the changed ones.
		copyTo(obj, false);
	}

	public void copyTo (PacketNetworkConnectivityRowLockDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
   
		// In dirty-only mode, a clean source leaves the target untouched, including its extended
		// attributes.
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
   
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			// The change set is turned into a map so that each field check below is a single key
			// lookup.
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
	      // Runs before the date copies and is not filtered by the dirty set, so setValidFor's
	      // date sync on the target happens first. The copies that follow then overwrite the dates
	      // they cover.
	      obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
	      // In dirty-only mode only changed fields are copied. For example, when only
	      // lockedEntityId is dirty, none of the date or user fields below is copied.
	      if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lockedEntityId") != null) {
	    	  obj.setLockedEntityId(this.getLockedEntityId());
	      }
	      if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) {
	    	  // Dates are cloned so that the target never shares a mutable Date with this object.
	    	  obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
	      }
	      if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) {
	    	  obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
	      }
	      if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdDate") != null) {
	    	  obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
	      }
	      if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("createdUser") != null) {
	    	  obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
	      }
	      if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("startDate") != null) {
	    	  obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
	      }
	      if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("endDate") != null) {
	    	  obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
	      }
	       
	      // Replaces the target's map contents with this object's entries; the values themselves
	      // are shared, not copied. The id, version and entity class are not copied at all.
	      obj.getExtendedAttributes().clear();
	      obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
}

  	public void copyPrimitiveTypesTo (PacketNetworkConnectivityRowLock obj) {
  		if (obj == null) {
  			return;
  		}
  		// The cast throws ClassCastException if another implementation of the interface is passed.
  		PacketNetworkConnectivityRowLockDAO rObj = (PacketNetworkConnectivityRowLockDAO) obj;
         // Copies only the plain columns, always all of them and with Dates cloned; validFor and
         // extended attributes are not copied.
         rObj.setLockedEntityId (getLockedEntityId());
         rObj.setLastModifiedDate (getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null);
         rObj.setLastModifiedUser (getLastModifiedUser() != null ? getLastModifiedUser() : null);
         rObj.setCreatedDate (getCreatedDate() != null ? (Date) getCreatedDate().clone() : null);
         rObj.setCreatedUser (getCreatedUser() != null ? getCreatedUser() : null);
         rObj.setStartDate (getStartDate() != null ? (Date) getStartDate().clone() : null);
         rObj.setEndDate (getEndDate() != null ? (Date) getEndDate().clone() : null);
  	}
  
  	public void copyFKRelationsTo(PacketNetworkConnectivityRowLock obj) {}
  	/**
  	 * Get the entity type.
  	 * 
  	 * @return the entity type
  	 */
  	@SuppressWarnings("unchecked")
	public Class getEntityType() {
  		return PacketNetworkConnectivityRowLock.class;
  	}
  	
  	/**
  	 * @param propertyName
  	 * @return String
  	 */
  	protected String getFieldName(String propertyName) {
  		 // For example, propertyName "lockedEntityId" yields "FIELD_NAME_lockedEntityId".
  		 StringBuilder sb = new StringBuilder ("FIELD_NAME_"); 
  		 sb.append(propertyName);
  		 return sb.toString();
  	}
  	
   	/**
 	 * Get the version number.
 	 * 
 	 * @return the version number
 	 */
 	public int getEntityVersion() {
 		return entityVersion;
 	}


  	public void setEntityVersion(int version) {
  		this.entityVersion = version;
  	}

	public void makeTransient() {
	}
	
	/**
	 * Get extended attributes.
	 * 
	 * @return map of extended attributes
	 */
	public Map getExtendedAttributes() {
		// Created on demand, so callers can add entries through the returned map without a null
		// check.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}

		return extendedAttributes;
	}
	
	public <T> T getExtendedAttribute(String key) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		
		// Unchecked cast: a value of the wrong type surfaces as ClassCastException only where the
		// caller assigns the result.
		return (T) extendedAttributes.get(key);
	}

	public Object setExtendedAttribute(String key, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		
		// Returns the previous value for the key, or null if there was none.
		return extendedAttributes.put(key, value);
	}

	public long getLockedEntityId() {
		return lockedEntityId;
	}
	
	public void setLockedEntityId(long aVal) {
			
			this.lockedEntityId = aVal;
		}
	
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}
	
	public void setLastModifiedDate(Date aVal) {
					// The date setters only log a fatal message for a value outside the min to max
					// range; the value is still stored.
					Date maxDate = Utils.getMaxDate();
		if (aVal != null && aVal.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if (aVal != null && aVal.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		}
		
			this.lastModifiedDate = aVal;
		}
	
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}
	
	public void setLastModifiedUser(String aVal) {
			
			this.lastModifiedUser = aVal;
		}
	
	public Date getCreatedDate() {
		return createdDate;
	}
	
	public void setCreatedDate(Date aVal) {
					Date maxDate = Utils.getMaxDate();
		if (aVal != null && aVal.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if (aVal != null && aVal.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		}
		
			this.createdDate = aVal;
		}
	
	public String getCreatedUser() {
		return createdUser;
	}
	
	public void setCreatedUser(String aVal) {
			
			this.createdUser = aVal;
		}
	
	public Date getStartDate() {
		return startDate;
	}
	
	public void setStartDate(Date aVal) {
					Date maxDate = Utils.getMaxDate();
		if (aVal != null && aVal.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if (aVal != null && aVal.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
		}
		
			this.startDate = aVal;
		}
	
	public Date getEndDate() {
		return endDate;
	}
	
	public void setEndDate(Date aVal) {
					Date maxDate = Utils.getMaxDate();
		if (aVal != null && aVal.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
		}
		
		Date minDate = Utils.getMinDate();
		if (aVal != null && aVal.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
		}
		
			this.endDate = aVal;
		}
	

	/**
	 * Built once and cached, so a later change to entityId does not change an oid that was already
	 * computed.
	 */
	public String getOid() {
		if (oid != null) {
			return oid;
		}
		
		// Zero means no id has been assigned yet, and then no oid exists.
		if (entityId == 0) {
			return null;
		}
		
		// For example, entityId 42 gives the fully qualified class name followed by "-42".
		oid = getClass().getName() + "-" + entityId;
		return oid;
	}

	/**
	 * Get the entityId.
	 * 
	 * @return the entityId
	 */
	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long pk) {
		this.entityId = pk;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	public void setPrimaryKey(Object pk) {
		// Only a Long is accepted; null, an Integer or any other type leaves entityId unchanged.
		if (pk == null || !(pk instanceof Long)) {
			return;
		}

		this.entityId = (Long) pk;
	}

	/**
	 * Get the entity class.
	 * 
	 * @return the entity class
	 */
	public String getEntityClass() {
		return entityClass;
	}

	/**
	 * Set the entity class.
	 * 
	 * @param entityClass the entityClass to set
	 */
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	/**
	 * Indicates if the entity id is valid.
	 * 
	 * @return true if valid, else false
	 */
	public boolean isEntityIdValid() {
		// Zero means not yet generated, and negative values are rejected as well.
		return (entityId > 0);
	}

 	@PostLoad
 	public void postLoad() {
		if (getEntityClass() == null) {
			// Rows loaded without a discriminator value get this class's name.
			setEntityClass("PacketNetworkConnectivityRowLockDAO");
		}

		useWrapper = true;
		// Marks a loaded row as managed, which lets isDetached query the persistence manager.
		isTransient = false;

 	}
	
 	@PreRemove
 	public void preRemove() {
		isTransient = false;
 	}
 	
 	@PrePersist
 	public void prePersist() {
		isTransient = false;
		// Refills a null end date and the trackable dates just before the insert.
		populateAttributes();
 	}
 	
 	@PreUpdate
 	public void preUpdate() {
		isTransient = false;
		// A dirty row with an existing lastModifiedDate gets the current time here, through
		// populateTrackable.
		populateAttributes();
 	}
 	
 	
 	protected void populateAttributes() {
 		populateTimeBound();
 		populateTrackable();
 	}
 	
 
	public boolean isTransient() {
		// The flag comes first: an instance that has never been persisted or loaded counts as
		// transient whatever the manager says.
		if (isTransient) { // transient target must be persisted first before it can reach to another stage 
			return true;
		}

		// A detached instance with version 0 was never written, so it is also treated as
		// transient.
		if (isDetached() && entityVersion == 0) {
			return true;
		}

		return false;
	}

	public boolean isPersistent() {
		// Persistent means neither transient nor detached; a new instance is not persistent until
		// the flag is cleared by a lifecycle callback.
		if (!isTransient() && !isDetached()) {
			return true;
		}
		return false;
	}

	public boolean isDetached() {
		// A transient instance is not reported as detached, so isDirty goes on to consult change
		// tracking for new objects.
		if (isTransient) { // transient target must be persisted first before it can reach to another stage
			return false;
		}

		// The detached test needs the entity manager that owns this instance, which comes from the
		// persistence base class.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	
 	public void  prePersist(DescriptorEvent event) {
 		useWrapper = false;
 	}
 	
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("PacketNetworkConnectivityRowLockDAO");
		}
		// Forces the discriminator to this class's name on every insert, whatever value was set
		// before.
		entityClass = "PacketNetworkConnectivityRowLockDAO";
		// make time bound fields always have non-null value
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			// The row for the insert has already been built, so each changed value must also be
			// written into the event to reach the INSERT statement.
			event.updateAttributeWithObject("endDate", endDate);
		}


		// fill trackable fields from the current user environment
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			// The creator is taken from the user environment only once, when no creator is set
			// yet; later inserts and updates keep it.
			if (createdUser == null) { // creator should not be changed
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			
			// The last-modified user is overwritten on every insert whenever a user environment is
			// present.
			setLastModifiedUser(env.getUserName());
		}

		// an existing lastModifiedDate is kept for new rows and rows that are not dirty
		Date newLastModifiedDate = new Date();
		// No last-modified date yet means the current time. An existing date is kept if the row is
		// new or not dirty; otherwise it is replaced by now.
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
	
		// Only non-null values are pushed into the event, so a null field leaves the built row's
		// column as it was.
		if (lastModifiedDate != null) {
	        event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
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

	/**
	 * Applies the same defaults and user stamping as aboutToInsert but writes nothing into the
	 * event, so it relies on the later change calculation to pick up the new values.
	 */
	public void preUpdate(DescriptorEvent event) { 
		// make time bound fields always have non-null value
		if (getEndDate() == null) {
			// Uses the same inventory-API maximum date as aboutToInsert rather than the platform
			// Utils maximum used elsewhere in this class.
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}


		// fill trackable fields from the current user environment
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) { // creator should not be changed
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			
			setLastModifiedUser(env.getUserName());
		}

		// an existing lastModifiedDate is kept for new rows and rows that are not dirty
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

	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		// After a delete the instance is treated as new again, so isTransient reports true and
		// isDetached reports false.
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

	// guards toString against recursion
	@Transient
	private boolean inToString = false;
	
	/**
     * Returns a string description of this object.
     * 
     * @return a string description of this object.
     */
    public String toString() {
    	// The first call sets the guard. A nested call, such as a field's own toString coming back
    	// to this object, gets only the short form with the oid and clears the guard.
    	if (!inToString) {
    		inToString = true;
    	} else {
    		inToString = false;
    		return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    	}

		// Each flag becomes 'T' or 'F' in the order persistent, transactional, detached, new and
		// deleted. For example, a freshly loaded row prints !PTDND!=T?FFF, where ? is its
		// transactional flag.
		char p = isPersistent() ? 'T':'F';
		char t = isTransactional() ? 'T':'F';
		char d = isDetached() ? 'T':'F';
		char n = isNew() ? 'T':'F';
		char dd = isDeleted() ? 'T':'F';
		
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ");
		builder.append(this.getClass().getSimpleName());
		builder.append(" oid=");
		builder.append(getOid());
		builder.append(" !PTDND!=");
		builder.append(p);builder.append(t);builder.append(d);builder.append(n);builder.append(dd);
		
		if (isDeleted()) {
			// A deleted row prints only its oid and flags; the guard must be cleared before every
			// return or later calls would print the short form.
			builder.append(" DELETED ]");
			inToString = false;
			
			return builder.toString();
		}
		
		builder.append(" entityVersion=");builder.append(this.getEntityVersion());
		// Appends the column values; the last-modified date and user are left out of the
		// description.
		getToString(builder);
		builder.append(" ]");
		inToString = false;
        return builder.toString();
    }

    protected String getToString(StringBuilder builder) {
    	builder.append(" lockedEntityId=");builder.append(this.getLockedEntityId());
    	builder.append(" createdDate=");builder.append(this.getCreatedDate());
    	builder.append(" createdUser=");builder.append(this.getCreatedUser());
    	builder.append(" startDate=");builder.append(this.getStartDate());
    	builder.append(" endDate=");builder.append(this.getEndDate());
		 return builder.toString();
    }

	/**
	 * Get valid for time bound.
	 * 
	 * @return the time bound for the entity
	 */
	public TimePeriod getValidFor() {
	      // Built lazily from the current dates, and rebuilt when they have changed. The listener
	      // is reattached on every call.
	      if (validFor == null || !validFor.hasDates(this.getStartDate(), this.getEndDate())) {
	          // A new period is built whenever none exists or hasDates reports that it no longer
	          // matches the current start and end dates, with this entity as its listener.
	          validFor = new TimePeriod(this.getStartDate(), this.getEndDate(), this);
	      }
	      else {
	          validFor.setListener(this);
	      }

	      return validFor;
	}

    /**
     * Set valid for.
     * 
     * @param validFor the Time Bound for the entity
     */
    public void setValidFor(TimePeriod validFor) {
          // The period is stored first and the date fields are then copied from it, so the two
          // views agree after the call.
          this.validFor = validFor;
          if (validFor != null) {
                validFor.setListener(this);
          }

          // Passing null clears startDate and resets a non-null endDate to the maximum date.
          synchronizeDates();
    }

    /**
     * Bi-directional support between start date, end date and the time bound.
     */
    private void synchronizeDates() {
          // The maximum date stands for an open end, so a missing end date becomes maxDate rather
          // than null.
          Date maxDate = Utils.getMaxDate();
          if (validFor == null) {
                // With no period, a set start date is cleared. An end date of null is left null,
                // and any other end date that is not already maxDate becomes maxDate.
                if (this.getStartDate() != null) {
                      this.setStartDate(null);
                }

                if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                      this.setEndDate(maxDate);
                }
          } else {
                Date validForStartDate = validFor.getStartDate();
                Date validForEndDate = validFor.getEndDate();
                // Each setter is called only when the value actually differs. For example, a
                // period whose start equals startDate and whose end is null changes only an
                // endDate that is neither null nor maxDate.
                if (validForStartDate == null) {
                      if (this.getStartDate() != null) {
                            this.setStartDate(null);
                      }
                } 
                else if (!validForStartDate.equals(this.getStartDate())) {
                      this.setStartDate(validForStartDate);
                }

                if (validForEndDate == null) {
                      if (this.getEndDate() != null && !this.getEndDate().equals(maxDate)) {
                            this.setEndDate(maxDate);
                      }
                } else if (!validForEndDate.equals(this.getEndDate())) {
                      this.setEndDate(validForEndDate);
                }
          }
    }


    protected void populateTimeBound() {
          // make time bound fields always have non-null value
          if (getEndDate() == null) {
                // Runs from the constructor and from the pre-persist and pre-update callbacks, so
                // a saved row always has an end date.
                setEndDate(Utils.getMaxDate());
          }
    }



    public void resetTrackable() {
          // Clears all four audit fields; the next populateTrackable or insert handler refills
          // them, and a null creator is taken from the user environment again.
          this.createdUser = null;
          this.createdDate = null;
          this.lastModifiedUser = null;
          this.lastModifiedDate = null;
    }


    protected void populateTrackable() {
          // make trackable fields always have non-null value
          if (getCreatedDate() == null) {
                // The created date is filled only once; an existing value is never overwritten
                // here.
                setCreatedDate(new Date());
          }

          // an existing lastModifiedDate is kept for new rows and rows that are not dirty
          Date newLastModifiedDate = new Date();
          // For example, a non-new, dirty row loaded with lastModifiedDate January 1 is moved to
          // now, while a clean row keeps January 1.
          if (getLastModifiedDate() != null) {
                if (isNew()) {
                      newLastModifiedDate = null;
                }
                else if (!isDirty()) {
                      newLastModifiedDate = null;
                }
          }

          if (newLastModifiedDate != null) {
                setLastModifiedDate(newLastModifiedDate);
          }
    }

}
