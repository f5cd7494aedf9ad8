/*
 * Maps one row of the ProcessSequence table: a counter value (nextValue) kept for a pair of
 * process type and context string, plus created and last-modified user and date. JPA callbacks
 * (@PostLoad, @PrePersist, @PreUpdate, @PreRemove) and EclipseLink DescriptorEvent hooks move the
 * instance between transient and managed states through the shared isTransient and useWrapper
 * flags, and fill in the audit fields. Identity comes from a lazily cached oid built from the
 * class name and the generated entityId, and equals and hashCode use that oid. The copy methods
 * move field values to another instance, either all of them or only the fields reported as dirty.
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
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

import oracle.communications.inventory.api.entity.ProcessSequence;
import oracle.communications.inventory.api.entity.SequenceProcessType;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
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
 * Uses joined inheritance keyed on the ENTITYCLASS discriminator, and declares a unique composite
 * index over the process and context columns.
 */
@InstantiationCopyPolicy
@Entity(name = "ProcessSequence")
@Table(name = "ProcessSequence")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(value = JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "ProcessSequenceDAO")
@CompositeIndexList(compositeIndex =
	@CompositeIndex(name = "IDX_PS_PR_CTXT", unique = "true", columnNames = { "process", "context" })
)
public class ProcessSequenceDAO extends PersistentImpl implements ProcessSequence {

	private static final long serialVersionUID = 1L;


	// Cached by getOid once entityId is non-zero, and not rebuilt afterwards.
	@Transient
	protected String oid = null;
	// Not persisted; created on first use by any of the three extended-attribute accessors.
	@Transient
	protected Map<String, Object> extendedAttributes;

	// Filled in by a database identity column; 0 means no id yet, so getOid returns null and
	// isEntityIdValid returns false.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "PKGen")
	protected long entityId;

	protected String entityClass;

	// Optimistic-lock version; isTransient treats a detached instance still at version 0 as never
	// saved.
	@Version
	protected int entityVersion;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept only as an alias for isDirty.
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// A detached instance always reports clean without the inherited check being consulted.
		if ( isDetached() ) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private SequenceProcessType process;

	@Column(length = 255)
	private String context;

	// The column holds at most six digits even though the field is a Java int.
	@Column(columnDefinition = "NUMBER(6,0)")
	private int nextValue;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	// True for a newly constructed instance. The load, persist, update, remove, merge, build and
	// refresh callbacks clear it, and postDelete sets it again; while it is true, isDetached
	// returns false without asking the entity manager.
	@Transient
	protected boolean isTransient = true;

	// Cleared by the EclipseLink prePersist, aboutToUpdate and preDelete hooks, and set again by
	// postInsert, postUpdate, postDelete and the load-style hooks.
	@Transient
	protected boolean useWrapper = true;

	public ProcessSequenceDAO() {
		// Through populateTrackable, a new instance already has createdDate and lastModifiedDate
		// set to the construction time.
		populateAttributes();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ProcessSequenceDAO) {
			Persistent persistent = (Persistent)obj;

			// Two instances with oids are equal when the oid strings match; if either oid is null,
			// the check falls back to the inherited equality.
			if (getOid() != null && persistent.getOid() != null) {
				return (getOid().toString().equals(persistent.getOid().toString()));
			} else {
				return super.equals(obj);
			}
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// An unsaved instance hashes to 0, and its hash changes to the oid's hash once entityId is
		// assigned.
		if (getOid() == null) return 0;
		return getOid().hashCode();
	}

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public Object clone() {
		// The constructor stamps fresh dates, and copyTo then overwrites them; entityId,
		// entityVersion and oid are not copied, so the clone has no oid.
		ProcessSequenceDAO obj = new ProcessSequenceDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(ProcessSequenceDAO obj) {
		copyTo(obj, false);
	}

	public void copyTo(ProcessSequenceDAO obj, boolean dirtyFieldOnly) {
		if (obj ==null) {
			return;
		}
		// In dirty-only mode with nothing dirty, the method returns before any field or the
		// extended attributes are touched.
		if ( dirtyFieldOnly && !isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		// Filled only in dirty-only mode; in full mode every field is copied. For example, a dirty
		// set of {"context"} copies only context.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if ( dirtyFieldOnly ) {
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute: dirtySet) { dirtyMap.put(dirtyAttribute, dirtyAttribute); };
		}
		
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("process") != null) ) {
			obj.setProcess(getProcess());
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("context") != null) ) {
			obj.setContext(getContext()!=null ? getContext() : null);
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nextValue") != null) ) {
			obj.setNextValue(getNextValue());
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) ) {
			// Date is mutable, so it is cloned to keep the two instances from sharing one object;
			// strings and the enum are shared as they are.
			obj.setLastModifiedDate(getLastModifiedDate()!=null?(Date)getLastModifiedDate().clone():null);
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) ) {
			obj.setLastModifiedUser(getLastModifiedUser()!=null?getLastModifiedUser() : null);
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null) ) {
			obj.setCreatedDate(getCreatedDate()!=null?(Date)getCreatedDate().clone():null);
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null) ) {
			obj.setCreatedUser(getCreatedUser()!=null?getCreatedUser() : null);
		}
		// The target's extended attributes are replaced in both modes, and the values are shared,
		// not cloned.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	// Copies all seven mapped fields without any dirty check and leaves extended attributes alone;
	// a target that is not a ProcessSequenceDAO makes the cast throw ClassCastException.
	public void copyPrimitiveTypesTo(ProcessSequence target) {
		if (target == null) {
			return;
		}
		ProcessSequenceDAO obj = (ProcessSequenceDAO)target;
		obj.setProcess(getProcess());
		obj.setContext(getContext()!=null ? getContext() : null);
		obj.setNextValue(getNextValue());
		obj.setLastModifiedDate(getLastModifiedDate()!=null?(Date)getLastModifiedDate().clone():null);
		obj.setLastModifiedUser(getLastModifiedUser()!=null?getLastModifiedUser() : null);
		obj.setCreatedDate(getCreatedDate()!=null?(Date)getCreatedDate().clone():null);
		obj.setCreatedUser(getCreatedUser()!=null?getCreatedUser() : null);
	}

	// The entity has no foreign-key relations, so nothing is copied after the null check.
	public void copyFKRelationsTo(ProcessSequence target) {
		if (target == null) {
			return;
		}

	}

	public Class getEntityType() {
	    return ProcessSequence.class;
	}

	protected String getFieldName(String fieldName) {
	    // For example, "context" becomes "FIELD_NAME_context".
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

	public void makeTransient(){
	}

	// Returns the live map, so a caller's changes to it change this entity.
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return extendedAttributes;
	}

	// The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller uses
	// the result.
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return (T)extendedAttributes.get(name);
	}

	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		// Returns the previous value for the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}
	public SequenceProcessType getProcess() {
		return process;
	}

	public void setProcess(SequenceProcessType process) {
		this.process = process;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public int getNextValue() {
		return nextValue;
	}

	public void setNextValue(int nextValue) {
		this.nextValue = nextValue;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		// A date outside the range from Utils.getMinDate to Utils.getMaxDate is logged as fatal
		// but still stored, and null is stored without any check.
		Date maxDate = Utils.getMaxDate();
		if (lastModifiedDate!=null && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (lastModifiedDate!=null && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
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
		// Uses the same range check as setLastModifiedDate: a value outside the range is logged as
		// fatal but still assigned.
		Date maxDate = Utils.getMaxDate();
		if (createdDate!=null && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (createdDate!=null && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser() {
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
	}


	public String getOid() {
		if (oid != null) {
			return oid;
		}
		if (entityId == 0) return null;
		// The name comes from the runtime class, so for entityId 42 this gives
		// "oracle.communications.platform.entity.impl.ProcessSequenceDAO-42".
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
		return this.entityId;
	}

	public void setPrimaryKey(Object pk) {
		// A null key or a non-Long key, such as an Integer, is ignored without any error.
		if (pk != null && pk instanceof Long) {
			this.entityId = ((Long)pk).longValue();
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		return (this.entityId > 0);
	}

	@PostLoad
	public void postLoad() {
		// Rows that were loaded without a discriminator value get this class's name.
		if (getEntityClass()==null) {
			setEntityClass("ProcessSequenceDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove
	public void preRemove() {
	    isTransient = false;
	}

	@PrePersist
	public void prePersist() {
		// Clears the flag before populateAttributes runs, so the dirty and new checks inside
		// populateTrackable see the instance as no longer transient.
		isTransient = false;
		populateAttributes();
	}

	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		populateAttributes();
	}

    // A hook for subclasses; here it only stamps the audit dates.
    protected void populateAttributes() {

	    populateTrackable();
    }

	public boolean isTransient() {
		// The flag wins first; otherwise only a detached instance that was never versioned counts
		// as transient.
		if (isTransient) {
			return true;
		}
		if (isDetached()) {
			if ( entityVersion == 0 ) {
				return true;
			}
		}
		return false;
	}

	public boolean isPersistent() {
	    if (!isTransient() && !isDetached()) {
		    return true;
	    }
	    else return false;
	}

	public boolean isDetached() {
		// Unsaved instances never count as detached; any other instance is judged by
		// JpaEntityHelper against the entity manager returned by getPersistenceManager.
		if (isTransient) {
			return false;
		}
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}

	public void setUseWrapper(boolean useWrapper) {
	     this.useWrapper = useWrapper;
	}

	// The EclipseLink descriptor-event counterpart, told apart from the JPA @PrePersist callback
	// by its DescriptorEvent parameter.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass()==null) {
        	setEntityClass("ProcessSequenceDAO");
        }
        // The discriminator is forced to this class's name whatever was set before.
        entityClass = "ProcessSequenceDAO";
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		// When a user environment exists, the creator and creation date are filled in only once
		// (while createdUser is null), and the modifier is always the current user name.
		if (env1 != null){
			if (createdUser == null) {
				createdUser = env1.getUserName();
				setCreatedDate(new Date());
			}
		    setLastModifiedUser(env1.getUserName());
		}
                // If lastModifiedDate is null, it becomes now; if it is set and the instance is
                // new, or it is set and nothing is dirty, it is kept; if it is set, the instance
                // is not new and something is dirty, it becomes now.
                Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if ( !isDirty() ) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

		// Writes each stamped audit value into the row being inserted as well, so values set
		// during this event reach the INSERT and not only the object.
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

	// Uses the same user and date stamping as aboutToInsert, applied only to the object's fields.
	public void preUpdate(DescriptorEvent event) {
		UserEnvironment env1 = UserEnvironmentFactory.getUserEnvironment();
		if (env1 != null){
			if (createdUser == null) {
					createdUser = env1.getUserName();
					setCreatedDate(new Date());
				}
			    setLastModifiedUser(env1.getUserName());
		}
                Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if ( !isDirty() ) {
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
		// A deleted instance goes back to transient, so isDetached short-circuits again.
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

	// Guards against recursion: a nested toString call during a build returns the short oid form
	// and clears the flag.
	@Transient
	private boolean inToString = false;

	public String toString() {
		if (inToString) {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
		inToString = true;

		// The five letters follow the order persistent, transactional, detached, new and deleted;
		// for example, a persistent, transactional instance that is not detached, new or deleted
		// shows TTFFF.
		char p = (isPersistent()? 'T' : 'F');
		char t = (isTransactional()? 'T' : 'F');
		char d = (isDetached()? 'T' : 'F');
		char n = (isNew()? 'T' : 'F');
		char dd = (isDeleted()? 'T' : 'F');

		StringBuilder builder = new StringBuilder();
		builder.append("[");
		builder.append(" ").append(this.getClass().getSimpleName());
		builder.append(" oid=").append(getOid());
		builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
		// For a deleted instance the output stops after the flags, without the version or field
		// values.
		if (isDeleted()) {
			inToString = false;
			return builder.append(" DELETED ]").toString();
		} else {
			builder.append(" entityVersion=").append(getEntityVersion());
		}
		
		getToString(builder);
		builder.append(" ]");

		inToString = false;
		return builder.toString();
	}

	// Appends the process, context, counter and creation fields but not the last-modified ones,
	// and returns the builder's whole contents.
	protected String getToString(StringBuilder builder) {
		builder.append(" process=").append(getProcess());
		builder.append(" context=").append(getContext());
		builder.append(" nextValue=").append(getNextValue());
		builder.append(" createdDate=").append(getCreatedDate());
		builder.append(" createdUser=").append(getCreatedUser());
		return builder.toString();
	}

	// Clears all four audit fields, so the next populateTrackable or insert hook stamps them
	// again.
	public void resetTrackable() {
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

        protected void populateTrackable() {
        	// Only the creation date is set here; createdUser is filled in only by the
        	// descriptor-event hooks from the user environment.
        	if (getCreatedDate() == null) {
        		setCreatedDate(new Date());
        	}
        	Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (isNew()) {
				newLastModifiedDate = null;
			} else if ( !isDirty() ) {
				newLastModifiedDate = null;
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
