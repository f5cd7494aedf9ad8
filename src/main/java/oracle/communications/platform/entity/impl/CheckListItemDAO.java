/*
 * Maps one checklist item to the CheckListItem table, holding its name, status, comments and
 * completion date, audit users and dates, and a lazy link to its parent CheckListDAO. Audit dates
 * are stamped by the constructor and the JPA prePersist/preUpdate callbacks through
 * populateTrackable. The DescriptorEvent methods also fill the audit users from the current
 * UserEnvironment. The oid is built from the class name and the database id, and equals and
 * hashCode use it. The isTransient and useWrapper flags are switched by the lifecycle callbacks
 * and event methods, and isTransient feeds isDetached, isPersistent and toString.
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
import javax.persistence.EntityListeners;
import javax.persistence.EntityManager;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import oracle.communications.inventory.api.entity.CheckList;
import oracle.communications.inventory.api.entity.CheckListItem;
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

import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance uses the ENTITYCLASS string discriminator, and "CheckListItemDAO" is the same
 * value that postLoad and aboutToInsert write into entityClass.
 */
@javax.persistence.Entity(name = "CheckListItem")
@Table(name = "CheckListItem")
@org.eclipse.persistence.annotations.Customizer(PomsCustomizer.class)
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({ JpaEntityLifeCycleEventListener.class })
@DiscriminatorValue(value = "CheckListItemDAO")
public class CheckListItemDAO extends PersistentImpl implements CheckListItem
{
	private static final long serialVersionUID = 1L;
	// getOid fills this cache on first use and reuses it afterwards, so later changes to entityId
	// do not change an oid that has already been built.
	@javax.persistence.Transient
	protected String oid = null;

	// This map is not persisted and is created lazily by its accessors, so a new or loaded item
	// starts with no map.
	@javax.persistence.Transient
	protected Map<String, Object> extendedAttributes;

	// The database assigns this id on insert, so it stays 0 until then; while it is 0, getOid
	// returns null and isEntityIdValid returns false.
	@javax.persistence.Id
	@javax.persistence.GeneratedValue(strategy = javax.persistence.GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId; //DB generated primary key

	protected String entityClass;
	
	// This is the optimistic-lock version; isTransient also treats a detached item whose version
	// is still 0 as never saved.
	@javax.persistence.Version
	protected int entityVersion;

	private String name;

	private boolean status;

	private String comments;

	// setCompletionDate logs values outside the Utils min/max range but still stores them.
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date completionDate;

	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	
	private String lastModifiedUser;
	
	@javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	
	private String createdUser;

	// setCheckList keeps this lazy reference in step with the parent's item collection.
	@javax.persistence.ManyToOne(targetEntity = oracle.communications.platform.entity.impl.CheckListDAO.class, fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumn(name = "CHECKLIST")
	private CheckListDAO checkList;

	// New instances start as transient; most lifecycle callbacks and events clear this flag, and
	// postDelete sets it again.
	@javax.persistence.Transient
	protected boolean isTransient = true;

	// The descriptor events set this to false between prePersist(event) and postInsert,
	// aboutToUpdate and postUpdate, and preDelete and postDelete, and set it back to true
	// afterwards.
	@javax.persistence.Transient
	protected boolean useWrapper = true;

	/**
	 * @deprecated Use isDirty()
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	// A detached item reports every field as clean; otherwise the check goes to the inherited
	// two-argument isDirty.
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * @deprecated Has no effect.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	// populateAttributes runs here, so a new item already has createdDate and lastModifiedDate set
	// to the time it was built, because both start null in populateTrackable.
	public CheckListItemDAO() {
		populateAttributes();
	}

	// Two items with oids are equal when their oid strings match, for example two loads of id 42;
	// if either oid is null, the inherited equals decides. Any object that is not a
	// CheckListItemDAO is never equal.
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof CheckListItemDAO) {
			Persistent persistent = (Persistent) obj;
			if (this.getOid() != null && persistent.getOid() != null) {
				return this.getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}

	// Every item without an oid hashes to 0; once entityId is set, the hash becomes the hash of
	// the oid string.
	@Override
	public int hashCode() {
		if (this.getOid() == null) {
			return 0;
		}
		return this.getOid().hashCode();
	}
	
    // The name field alone forms the business key that makeIdentifier passes to
    // BusinessIdentifierImpl.
    private static final String[] keyFieldNames = {"name"};

	@Override
	public Identifier makeIdentifier()
	{
	    return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	// The new instance gets constructor-time dates, which copyTo then overwrites. entityId,
	// version, checkList and oid are not copied, so the clone has no oid until it gets an id of
	// its own.
	@Override
	public Object clone()
	{
	    CheckListItemDAO obj = new CheckListItemDAO();
	    copyTo(obj);
	    return obj;
	}

	
	public void copyTo(CheckListItemDAO obj)
	{
		copyTo(obj, false);
	}

	// Returns at once on a null target, or in dirty-only mode when nothing is dirty. Otherwise
	// each of the eight attributes is copied when dirtyFieldOnly is false, or when its name is
	// among this item's dirty attribute names. Date fields are cloned so that the two items never
	// share a mutable Date. For example, with only "comments" dirty, only comments and the
	// extended attributes reach the target.
	public void copyTo(CheckListItemDAO obj, boolean dirtyFieldOnly)
	{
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
	    	for (String dirtyAttribute: dirtySet) {
	    		dirtyMap.put(dirtyAttribute, dirtyAttribute);
	    	}
		}
	
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
			obj.setName( getName() != null ? getName() : null );
		}
	
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("status") != null)) {
			obj.setStatus(getStatus());
		}
	
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("comments") != null)) {
			obj.setComments( getComments() != null ? getComments() : null );
		}
	
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("completionDate") != null)) {
			obj.setCompletionDate( getCompletionDate() != null ? (Date) getCompletionDate().clone() : null );
		}
	
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
			obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null );
		}
	
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
			obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
		}
	
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
			obj.setCreatedDate( getCreatedDate() != null ? (Date) getCreatedDate().clone() : null );
		}
	
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
			obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
		}
	
		// The extended attributes are replaced in both modes; putAll copies the entries, so the
		// map values themselves stay shared between the two items.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	
	}

	// Copies the same eight attributes without any dirty check, and leaves the extended attributes
	// and checkList alone. The target must be a CheckListItemDAO, or the cast throws
	// ClassCastException.
	public void copyPrimitiveTypesTo(CheckListItem target)
	{
		if (target == null) {
			return;
		}
		CheckListItemDAO obj = (CheckListItemDAO)target;
	
		obj.setName( getName() != null ? getName() : null );
	
		obj.setStatus(getStatus());
	
		obj.setComments( getComments() != null ? getComments() : null );
	
		obj.setCompletionDate( getCompletionDate() != null ? (Date) getCompletionDate().clone() : null );
	
		obj.setLastModifiedDate( getLastModifiedDate() != null ? (Date) getLastModifiedDate().clone() : null );
	
		obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
	
		obj.setCreatedDate( getCreatedDate() != null ? (Date) getCreatedDate().clone() : null );
	
		obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
	}

	public void copyFKRelationsTo(CheckListItem target)
	{
	}

	@Override
	public Class getEntityType()
	{
		return CheckListItem.class;
	}
	
	// Prefixes the given name, so "name" becomes "FIELD_NAME_name".
	protected String getFieldName(String fieldName)
	{
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
	    sb.append(fieldName);
	    return sb.toString();
	}

	/* START : entityId and entityVersion */

	public int getEntityVersion() {
		return entityVersion;
	}

	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

	public void makeTransient() {
	}
	
	// The map is created on first call, so callers never get null and can add to it directly.
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		return extendedAttributes;
	}
	
	// The cast is unchecked, so a wrong type fails with ClassCastException where the caller
	// assigns the result; an unknown name returns null.
	@Override
    public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		return (T)extendedAttributes.get(name);
    }
	// Returns the value previously stored under the name, or null if there was none.
	@Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<>();
        }
        return extendedAttributes.put(name, value);
    }

	/* END: entityId and entityVersion */	

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public boolean getStatus() {
		return status;
	}

	@Override
	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
	public String getComments() {
		return comments;
	}

	@Override
	public void setComments(String comments) {
		this.comments = comments;
	}

	@Override
	public Date getCompletionDate() {
		return completionDate;
	}

	// A null date skips both checks. A date past Utils.getMaxDate or before Utils.getMinDate is
	// logged as fatal with the field name and the bound, and is still assigned; the other date
	// setters follow the same pattern.
	@Override
	public void setCompletionDate(Date completionDate) {
		Date maxDate = Utils.getMaxDate();
		if (completionDate != null && completionDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"completionDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (completionDate != null && completionDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"completionDate", minDate});
		}

		this.completionDate = completionDate;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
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
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
		}

		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}

	/* START navigation methods */

	@Override
	public CheckList getCheckList() {
		return checkList;
	}

	@Override
	public void setCheckList(CheckList checkList) {
		setCheckList(checkList, true);
	}

	// Casts to CheckListDAO, so any other CheckList implementation throws. When the parent changes
	// and updateCollection is true, the item leaves the old parent's collection and joins the new
	// one's, but only where that parent is not deleted and its collection is non-null. With
	// updateCollection false, only this side's reference changes.
	public void setCheckList(CheckList checkList, boolean updateCollection) {
		CheckListDAO checkListDAO = (CheckListDAO) checkList;
		if (checkListDAO != this.checkList) {
			if (updateCollection && this.checkList != null && !this.checkList.isDeleted() && this.checkList.getCheckListItems() != null) {
				this.checkList.getCheckListItems().remove(this);
			}
			// Set the reference.
			this.checkList = checkListDAO;
			// Set the other side of the relationship, if it is not already set.
			if (updateCollection && checkListDAO != null && !checkListDAO.isDeleted() && checkListDAO.getCheckListItems() != null) {
				checkListDAO.getCheckListItems().add(this);
			}
		}
		else if (checkListDAO != null && updateCollection && (this.checkList.getCheckListItems() != null && !this.checkList.getCheckListItems().contains(this))) {
			this.checkList.getCheckListItems().add(this);
		}
	}

	/* END navigation methods */

    /* START: oid, entityId, primary key methods */

	@Override
	public String getOid() {
		// For id 42 the oid is the runtime class name followed by "-42"; getClass() makes a
		// subclass use its own name.
		if (oid != null) {
			return oid;
		}
		if (entityId == 0) {
			return null;
		}
		oid = this.getClass().getName() + "-" + entityId;
		return oid;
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
		// Only a Long is accepted; null or any other type leaves entityId unchanged, and an oid
		// already cached is not rebuilt.
		if (pk != null && pk instanceof Long) {
			entityId = (Long) pk;
		}
	}
	
	public String getEntityClass() {
		return this.entityClass;
	}
	
	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	// Valid only for positive ids, so the initial 0 counts as not yet saved.
	public boolean isEntityIdValid() {
		return (entityId > 0);
	}
	
    /* END: oid, entityId, primary key methods */
	
	/* START: lifecycle */

	@javax.persistence.PostLoad
	public void postLoad()
	{
		// Loaded rows are marked non-transient, and the discriminator is set to "CheckListItemDAO"
		// when it was not loaded.
		if (this.getEntityClass() == null) {
			// default the discriminator when it was not loaded
			this.setEntityClass("CheckListItemDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

    @javax.persistence.PreRemove
	public void preRemove() {
		// setCheckList(null) removes this item from its parent's collection before removal, unless
		// the parent is deleted.
		isTransient = false;
		setCheckList(null);
	}

	@javax.persistence.PrePersist
	public void prePersist()
	{
		// Persisting and updating both restamp the audit dates through populateAttributes.
		isTransient = false;
		populateAttributes();
	}

	@javax.persistence.PreUpdate
	public void preUpdate()
	{
		isTransient = false;
		populateAttributes();
	}

    /* START: override methods */
    
	protected void populateAttributes()
	{
		populateTrackable();
	}

	@Override
	public boolean isTransient() {
		// Transient means either the flag is set, or the item is detached with entityVersion still
		// 0. isDetached returns false while the flag is set, so the two methods do not call each
		// other endlessly.
		if (isTransient) {
			return true;
		} else if (isDetached() && entityVersion == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isPersistent() {
		// Persistent means neither transient nor detached, for example a loaded item that is still
		// managed.
		if (!isTransient() && !isDetached()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isDetached() {
		// A transient item is never detached; otherwise JpaEntityHelper decides, using the entity
		// manager returned by getPersistenceManager.
		if (isTransient) return false;
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	////////////////////////////////////////////////////////////////////////
	//                          EVENT LISTENERS                           //
	////////////////////////////////////////////////////////////////////////

	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}
	public void aboutToInsert(DescriptorEvent event) {
		// entityClass ends as "CheckListItemDAO" in every case, because it is assigned after the
		// null check as well.
		if (this.getEntityClass() == null) {
			this.setEntityClass("CheckListItemDAO");
		}
		this.entityClass = "CheckListItemDAO";
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		// Without a UserEnvironment, no user is stamped. With one, createdUser and createdDate are
		// filled only when createdUser is null, while lastModifiedUser is set on every insert.
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		// lastModifiedDate becomes now unless it is already set and the item is new or not dirty.
		// For example, a null date becomes now, and a clean loaded item keeps its existing date.
		Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
        	if (this.isNew() == true) {
        		// keep the lastModifiedDate already set on a new object
                newLastModifiedDate = null;
        	} else if (this.isDirty() == false) {
        		// nothing changed, so lastModifiedDate stays as it is
        		newLastModifiedDate = null;
        	}
        }
        if (newLastModifiedDate != null) {
    		this.setLastModifiedDate(newLastModifiedDate);
        }

		// Each non-null audit value is also written into the event's row, so the INSERT carries
		// the values stamped during this event.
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
	public void preUpdate(DescriptorEvent event) {
		// Stamps users and lastModifiedDate the same way as aboutToInsert, but writes nothing into
		// the event row and leaves entityClass alone.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
        	if (this.isNew() == true) {
        		// keep the lastModifiedDate already set on a new object
                newLastModifiedDate = null;
        	} else if (this.isDirty() == false) {
        		// nothing changed, so lastModifiedDate stays as it is
        		newLastModifiedDate = null;
        	}
        }
        if (newLastModifiedDate != null) {
    		this.setLastModifiedDate(newLastModifiedDate);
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

		// A deleted item counts as transient again, so isDetached returns false and isPersistent
		// returns false for it.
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

	/////////////////////////////////////////////////////////////////
	//                      TO STRING                              //
	/////////////////////////////////////////////////////////////////

	@javax.persistence.Transient
	private boolean inToString = false;

	/** Returns a string representation of the persistent object. */
	@Override
	public String toString()
	{
		// A nested call made while this method is running, for example from a getter that prints
		// this item, gets the short form; that call also clears the guard.
		if (inToString) {
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}

		inToString = true;

		// Each flag is T or F in the order persistent, transactional, detached, new, deleted; for
		// example "TFFFF" marks an item that is persistent and nothing else.
		String persistent = this.isPersistent() ? "T" : "F";
		String transactional = this.isTransactional() ? "T" : "F";
		String detached = this.isDetached() ? "T" : "F";
		String novalues = this.isNew() ? "T" : "F";
		String deleted = this.isDeleted() ? "T" : "F";

		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ");
		builder.append(getClass().getSimpleName());
		builder.append(" oid=");
		builder.append(this.getOid());
		builder.append(" !PTDND!=");
		builder.append(persistent);
		builder.append(transactional);
		builder.append(detached);
		builder.append(novalues);
		builder.append(deleted);
		// Deleted items stop after the flags, without the version or attribute values, and the
		// guard is cleared before returning.
		if(this.isDeleted()) { builder.append(" DELETED ]"); inToString = false; return builder.toString(); }
		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());
		getToString(builder);
		builder.append(" ]");

		inToString = false;

		return builder.toString();
	}

	// Appends the attributes that are shown, leaving out the lastModified fields, and returns the
	// whole builder text, including anything toString added earlier.
	protected String getToString(StringBuilder builder)
	{
		builder.append(" name=");
		builder.append(this.getName());
		builder.append(" status=");
		builder.append(this.getStatus());
		builder.append(" comments=");
		builder.append(this.getComments());
		builder.append(" completionDate=");
		builder.append(this.getCompletionDate());
		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());
		return builder.toString();
	}
	
	// Clears all four audit fields, so the next populateTrackable or insert event stamps them
	// afresh.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// createdDate is set only when it is missing, so an existing creation time is kept;
		// lastModifiedDate follows the same keep-or-replace rule as in aboutToInsert.
		if (this.getCreatedDate() == null) {
			this.setCreatedDate(new Date());
		}
        Date newLastModifiedDate = new Date();
        if (this.getLastModifiedDate() != null) {
        	if (this.isNew() == true) {
        		// keep the lastModifiedDate already set on a new object
                newLastModifiedDate = null;
        	} else if (this.isDirty() == false) {
        		// nothing changed, so lastModifiedDate stays as it is
        		newLastModifiedDate = null;
        	}
        }
        if (newLastModifiedDate != null) {
    		this.setLastModifiedDate(newLastModifiedDate);
        }
	}
	
}
