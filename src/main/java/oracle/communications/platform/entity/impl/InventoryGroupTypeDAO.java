/*
 * Maps the inventory group type to a JPA entity stored with joined inheritance, where the
 * ENTITYCLASS discriminator column names the concrete class and the single "name" field forms the
 * business identifier. The JPA callbacks (postLoad, prePersist, preUpdate, preRemove) and the
 * methods taking an EclipseLink DescriptorEvent share two flags, isTransient and useWrapper, that
 * record where the instance is in its lifecycle. The same methods stamp the created and
 * last-modified user and timestamps, taking the user name from the current UserEnvironment when
 * one exists. Identity comes from the database-generated entityId, which getOid turns into a
 * cached string used by equals and hashCode. The copy methods copy field values to another
 * instance, cloning dates.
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
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.InventoryGroupType;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.ColumnIndex;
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
 * Every row of this entity carries "InventoryGroupTypeDAO" in ENTITYCLASS, and with JOINED
 * inheritance any subclass keeps its own columns in a separate table joined to this one.
 */
@InstantiationCopyPolicy
@Entity(name = "InventoryGroupType")
@Table(name = "InventoryGroupType")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("InventoryGroupTypeDAO")
public class InventoryGroupTypeDAO extends PersistentImpl implements InventoryGroupType {
	private static final long serialVersionUID = 1L;
	/**
	 * Cached string identity built lazily by getOid; it is not stored in the database.
	 */
	@Transient
	protected String oid = null;
	/**
	 * Free-form attributes kept only in memory; the map is created on first access by any of the
	 * three accessor methods below.
	 */
	@Transient
	protected Map<String,Object> extendedAttributes;
	/**
	 * Assigned by the database identity column; 0 means not yet assigned, so getOid returns null
	 * and isEntityIdValid returns false.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;
	protected String entityClass;
	/**
	 * Optimistic-lock version; isTransient treats a detached instance whose version is still 0 as
	 * never having been stored.
	 */
	@Version
	protected int entityVersion;
	/**
	 * Sole business key (see keyFieldNames), indexed without uniqueness and limited to 50
	 * characters.
	 */
	@ColumnIndex(unique = false)
	@Column(length = 50)
	private String name;
	private String description;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;

	/** @return whether a value has ever been assigned to a field of the entity
	 */
	@Deprecated
	public boolean isPopulated(String fieldName){
	    // Delegates to isDirty, so it returns false for detached instances.
	    return isDirty(fieldName);
	}

	/** @return whether a value has been assigned to a field of the entity since it was persisted to the database
	 */
	public boolean isDirty(String fieldName){
	    // A detached instance reports every field as clean without consulting change tracking.
	    if (isDetached()){
	        return false;
	    }
	    return isDirty(this, fieldName);
	}

	/** This method doesn't do anything
	 */
	@Deprecated
	public void unpopulate(String fieldName){
	}


	/**
	 * Stays true from construction until a load, persist, update, remove, merge, build or refresh
	 * callback clears it; postDelete sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;
	/**
	 * Set false by the insert, update and delete descriptor events before the write and back to
	 * true after it.
	 */
	@Transient
	protected boolean useWrapper = true;

    public InventoryGroupTypeDAO() {
    	super();
		// Stamps timestamps at construction: both dates are null at this point, so
		// populateTrackable sets createdDate and lastModifiedDate to the current time.
		populateAttributes();
    }

    @Override
	public boolean equals( Object obj ) {
    	// When both sides have an oid they are compared as strings, so two loaded copies of the
    	// same row are equal; otherwise the superclass decides.
    	if (obj instanceof InventoryGroupTypeDAO) {
	        Persistent persistent = (Persistent) obj;
			if (getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			}
			return super.equals(obj);
    	} else {
			return false;
		}
    }

    @Override
	public int hashCode() {
    	// Unsaved instances all hash to 0, and the hash changes once the entity gets an id and
    	// getOid starts returning a value.
    	if (getOid() == null) {
			return 0;
		} else {
			return getOid().hashCode();
		}
    }


	/**
	 * Field names passed to BusinessIdentifierImpl by makeIdentifier.
	 */
	private static final String [] keyFieldNames = { "name" };

	@Override
	public Identifier makeIdentifier(){
		return new BusinessIdentifierImpl(this,keyFieldNames);
	}

	@Override
	public Object clone() {
		// The new instance gets its own construction-time dates, and copyTo then overwrites them;
		// entityId, version and oid are not copied, so the clone has no database identity.
		InventoryGroupTypeDAO obj = new InventoryGroupTypeDAO();
		copyTo( obj);
		return obj;
	}

	public void copyTo(InventoryGroupTypeDAO obj) {
		copyTo(obj, false);
	}
	public void copyTo( InventoryGroupTypeDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		// In dirty-only mode a clean source returns at once, leaving even the target's extended
		// attributes untouched.
		if (dirtyFieldOnly && !isDirty())
			return;

		Set<String> dirtySet = null;
		// Filled only in dirty-only mode; a field is copied when its name is a key here.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}

		// With dirtyFieldOnly true and only "description" dirty, every condition but the
		// description one is false, so only the description and the extended attributes reach the
		// target.
		if( !dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("name") == null)))
			obj.setName( getName() != null ? (getName()) : null);
		if( !dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("description") == null)))
			obj.setDescription( getDescription() != null ? (getDescription()) : null);
		if( !dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("lastModifiedDate") == null)))
			obj.setLastModifiedDate( getLastModifiedDate() != null ? ((Date)getLastModifiedDate().clone()) : null);
		if( !dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("lastModifiedUser") == null)))
			obj.setLastModifiedUser( getLastModifiedUser() != null ? (getLastModifiedUser()) : null);
		if( !dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("createdDate") == null)))
			obj.setCreatedDate( getCreatedDate() != null ? ((Date)getCreatedDate().clone()) : null);
		if( !dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("createdUser") == null)))
			obj.setCreatedUser( getCreatedUser() != null ? (getCreatedUser()) : null);
		if( !dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("partition") == null)))
			obj.setPartition( getPartition() != null ? (getPartition()) : null);
		if( !dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("owner") == null)))
			obj.setOwner( getOwner() != null ? (getOwner()) : null);
		if( !dirtyFieldOnly || (dirtyFieldOnly && !(dirtyMap.get("permissions") == null)))
			obj.setPermissions( getPermissions() != null ? (getPermissions()) : null);
		// The extended attributes are always replaced in full, even in dirty-only mode; putAll
		// copies references, so the values themselves are shared.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo( InventoryGroupType target) {
		if (target==null) {
			return;
		}
		// Throws ClassCastException for any other InventoryGroupType implementation; unlike
		// copyTo, this copies no extended attributes.
		InventoryGroupTypeDAO obj = (InventoryGroupTypeDAO)target;
		obj.setName( getName() != null ? (getName()) : null);
		obj.setDescription( getDescription() != null ? (getDescription()) : null);
		obj.setLastModifiedDate( getLastModifiedDate() != null ? ((Date)getLastModifiedDate().clone()) : null);
		obj.setLastModifiedUser( getLastModifiedUser() != null ? (getLastModifiedUser()) : null);
		obj.setCreatedDate( getCreatedDate() != null ? ((Date)getCreatedDate().clone()) : null);
		obj.setCreatedUser( getCreatedUser() != null ? (getCreatedUser()) : null);
		obj.setPartition( getPartition() != null ? (getPartition()) : null);
		obj.setOwner( getOwner() != null ? (getOwner()) : null);
		obj.setPermissions( getPermissions() != null ? (getPermissions()) : null);
	}
	public void copyFKRelationsTo( InventoryGroupType obj) {
	}

	@Override
	public Class getEntityType() {
		// Reports the interface rather than this implementation class.
		return InventoryGroupType.class;
	}
	/**
	 * For example, "name" gives "FIELD_NAME_name".
	 */
	protected String getFieldName(String fieldName){
		StringBuilder sb= new StringBuilder();
		sb.append("FIELD_NAME_");
		sb.append( fieldName);
		return sb.toString();
	}

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion( int entityVersion ) {
		this.entityVersion = entityVersion;
	}
	public void makeTransient(){
	}


    public Map getExtendedAttributes(){
        if (extendedAttributes == null){
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
    public <T> T getExtendedAttribute(String name){
        if (extendedAttributes == null){
            extendedAttributes = new HashMap<String, Object>();
        }
        // The cast is unchecked, so a type mismatch only fails at the caller's assignment.
        return (T)extendedAttributes.get(name);
    }

    @Override
    public Object setExtendedAttribute(String name,Object value){
        if (extendedAttributes == null){
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value the name held before, or null if there was none.
        return extendedAttributes.put(name,value);
    }

    /**
     * Get Method for Name
     *
     */
	@Override
	public String getName() {
		return name;
	}

    /**
     * Set Method for Name
     *
     * @param name
     */
	@Override
	public void setName(String name) {
		this.name = name;
	}

    /**
     * Get Method for Description
     *
     */
	@Override
	public String getDescription() {
		return description;
	}

    /**
     * Set Method for Description
     *
     * @param description
     */
	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		// A date outside the min/max range is logged as fatal but still stored.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"lastModifiedDate",maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"lastModifiedDate",minDate});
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

	public void setCreatedDate(Date createdDate) {
		Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[] {"createdDate",maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[] {"createdDate",minDate});
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	@Override
	public String getPartition() {
		return partition;
	}

	@Override
	public void setPartition(String partition) {
		this.partition = partition;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public void setOwner(String owner) {
		this.owner = owner;
	}

	@Override
	public String getPermissions() {
		return permissions;
	}

	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

    /** Get the oid
     *
     */
	@Override
	public String getOid() {
        // Once built, the oid is cached and not recomputed even if setEntityId later changes the
        // id.
        if (oid != null) {
			return oid;
		}

		if( entityId == 0){
            return null;
        }

        // Uses the runtime class name, e.g. entityId 42 gives
        // "oracle.communications.platform.entity.impl.InventoryGroupTypeDAO-42".
        oid = this.getClass().getName() + "-" + entityId;
        return oid;
    }
    /** Get the entityId
     *
     */
	@Override
	public long getEntityId() {
        return entityId;
    }
    /** Set the entityId
     *
     */
	public void setEntityId( long entityId ) {
        this.entityId = entityId;
    }

    public Object getPrimaryKey(){
        return entityId;
    }

    public void setPrimaryKey( Object pk){
        // Values that are null or not a Long are ignored without error.
        if( pk != null && pk instanceof java.lang.Long){
            entityId = (java.lang.Long)pk;
        }
    }

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		return (entityId > 0);
	}

	@PostLoad
	public void postLoad(){
		// Loaded rows with no discriminator get this class's value, and the instance is marked as
		// not transient.
		if ( getEntityClass() == null)
			setEntityClass("InventoryGroupTypeDAO");
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove(){
		isTransient = false;
	}


	@PrePersist
	public void prePersist(){
		isTransient = false;
		// Stamps the created and last-modified dates just before JPA persists the entity.
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate(){
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes(){
		populateTrackable();
	}

	@Override
	public boolean isTransient(){
		if (isTransient) {
			return true;
	    }

	    // A detached instance with version 0 was never committed, so it still counts as transient.
	    if(isDetached() && entityVersion == 0) {
			return true;
	    }

	    return false;
	}

	@Override
	public boolean isPersistent(){
		if(!isTransient() && !isDetached()){
			return true;
		}
		return false;
	}

	public boolean isDetached() {
		// A transient instance is never reported as detached, which also skips the entity manager
		// lookup.
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached( em, this);
	}

	public void setUseWrapper(boolean useWrapper){
		this.useWrapper = useWrapper;
	}


	public void prePersist(DescriptorEvent event) {
		useWrapper=false;
	}


	public void aboutToInsert(DescriptorEvent event) {
		if(getEntityClass() == null) {
			setEntityClass("InventoryGroupTypeDAO");
		}

		// The discriminator is always set to this class's value before insert, whatever it held
		// before.
		this.entityClass = "InventoryGroupTypeDAO";

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		// Without a user environment the user fields stay as they are, but the dates below are
		// still handled.
		if(env != null) {
			// The creator is recorded only once; createdDate is reset to now together with it.
			if(createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new Date();

		// An existing lastModifiedDate is kept when the entity is new or clean; it is replaced by
		// the current time when it is null or the entity is dirty.
		if (getLastModifiedDate() != null)
			if (isNew())
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;

		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);

		// Pushes the values set in this callback into the event so the row being inserted carries
		// them.
		if (this.lastModifiedDate != null)
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
		if (this.createdUser != null)
			event.updateAttributeWithObject("createdUser", this.createdUser);
		if (this.createdDate != null)
			event.updateAttributeWithObject("createdDate", this.createdDate);
		if (this.lastModifiedUser != null)
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preUpdate(DescriptorEvent event) {
		// Same stamping as aboutToInsert, but neither the discriminator nor the event row is
		// updated here.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if(createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new Date();

		if (getLastModifiedDate() != null)
			if (isNew())
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;

		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);
	}


	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper=false;
	}

	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}

	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		// After deletion the instance counts as transient again, so isDetached skips the entity
		// manager.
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

	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// The flag guards against reentry, so a nested call returns the short form and clears the
		// flag.
		if (inToString == false) {
			inToString = true;

			// The five letters follow the "PTDND" label, e.g. a new, unsaved instance gives
			// "FFFTF".
			char p = (isPersistent())?'T':'F';
			char t = (isTransactional())?'T':'F';
			char d = (isDetached())?'T':'F';
			char n = (isNew())?'T':'F';
			char dd = (isDeleted())?'T':'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// For a deleted entity only the header and the flags are printed.
			if (isDeleted()) {
				builder.append(" DELETED ");
				builder.append("]");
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
			return "[ "+getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}


	/**
	 * Appends the field values, leaving out the last-modified user and date, and returns the whole
	 * builder content.
	 */
	protected String getToString(StringBuilder builder) {
		builder.append(" name=");
		builder.append(getName());
		builder.append(" description=");
		builder.append(getDescription());
		builder.append(" createdDate=");
		builder.append(getCreatedDate());
		builder.append(" createdUser=");
		builder.append(getCreatedUser());
		builder.append(" partition=");
		builder.append(getPartition());
		builder.append(" owner=");
		builder.append(getOwner());
		builder.append(" permissions=");
		builder.append(getPermissions());

		return builder.toString();
	}

	/**
	 * After the clear, the next populateTrackable or insert stamps the fields again.
	 */
	public void resetTrackable(){
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
    }

	protected void populateTrackable(){
		// For example, with both dates null, createdDate and lastModifiedDate both become the
		// current time; with lastModifiedDate already set on a new entity, only the missing
		// createdDate is filled.
		if (getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew())
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;
			}
		if (newLastModifiedDate != null)
			setLastModifiedDate(newLastModifiedDate);
    }

}
