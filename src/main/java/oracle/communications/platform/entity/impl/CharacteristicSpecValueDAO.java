/*
 * Maps a characteristic specification value to a JPA entity stored in a joined-inheritance table,
 * with validity dates, created and modified audit fields, and a database-generated numeric id. Two
 * flags, isTransient and useWrapper, are switched by the JPA callbacks (PostLoad, PrePersist,
 * PreUpdate, PreRemove) and by the methods that take an EclipseLink DescriptorEvent. isTransient
 * in turn drives isTransient(), isDetached() and isPersistent(). Before an insert or update, the
 * hooks fill in an open end date, user names and timestamps, and aboutToInsert also writes them
 * into the row being inserted. The validFor period and the startDate and endDate fields are kept
 * in step in both directions, and identity comes from entityId through a cached oid string that
 * equals and hashCode rely on.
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

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecValue;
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
 * The ENTITYCLASS discriminator holds "CharacteristicSpecValueDAO" for this class; postLoad and
 * aboutToInsert set it when it is missing.
 */
@InstantiationCopyPolicy
@Entity(name = "CharacteristicSpecValue")
@Table(name = "CharacteristicSpecValue")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue(value = "CharacteristicSpecValueDAO")
public class CharacteristicSpecValueDAO extends PersistentImpl implements CharacteristicSpecValue {
    private static final long serialVersionUID = 1L;

	// Answers exactly as isDirty does for the same field name.
	@Deprecated
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }

    // A detached instance reports every field as clean; otherwise the check goes to the inherited
    // two-argument isDirty with this instance.
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
	
	// Does nothing, so the field keeps its value and its dirty state.
	@Deprecated
	public void unpopulate(String fieldName) {
	}
	
    // Field initializers run first, so startDate is already now. populateAttributes then sets
    // endDate to the max date and stamps createdDate and lastModifiedDate with now, because both
    // are still null at this point.
    public CharacteristicSpecValueDAO() {
        populateAttributes();
    }
    
    // Two instances of this class are compared by the string form of their oids when both have
    // one, so copies of the same row are equal. If either oid is null (entityId 0), the superclass
    // equality decides, and an object of any other class is unequal.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CharacteristicSpecValueDAO) {
            Persistent persistent = (Persistent)obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            }
            return super.equals(obj);
        }
        return false;
    }

    // Every instance without an oid hashes to 0, so a new instance's hash changes to that of its
    // oid string once entityId becomes non-zero and getOid is called.
    @Override
    public int hashCode() {
        if (this.getOid() == null) {
            return 0;
        }
        return this.getOid().hashCode();
    }
    
    
    // Wraps this instance in a business identifier, passing null as the second argument.
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
    
    // The copy is built through the constructor, so its defaults are set first and then
    // overwritten by a full copyTo. entityId, entityVersion, entityClass and the state flags are
    // not copied, so the clone starts out transient.
    @Override
    public Object clone() {
		CharacteristicSpecValueDAO obj = new CharacteristicSpecValueDAO();
        copyTo(obj);
        return obj;
    }

    public void copyTo(CharacteristicSpecValueDAO obj) {
         copyTo(obj, false);
    }

    // With dirtyFieldOnly, nothing is copied unless this instance is dirty, and each audit field
    // is then copied only if its name appears in getDirtyAttributeNames. For example, if only
    // endDate is dirty, the target keeps its own createdDate and createdUser. Dates are cloned so
    // that the two instances never share a mutable Date.
    public void copyTo(CharacteristicSpecValueDAO obj, boolean dirtyFieldOnly) {

        if (obj == null) {
            return;
        }
        
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        
        // set up the dirty attributes to use
        Set<String> dirtySet = null;
        
        // The map stays empty in full mode; the lookups below are never reached there because
        // !dirtyFieldOnly short-circuits them.
        HashMap<String,String> dirtyMap = new HashMap();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // getValidFor never returns null, so in either mode the target receives a cloned period,
        // and its setValidFor then rewrites the target's startDate and endDate from that period.
        obj.setValidFor((getValidFor() != null) ? (TimePeriod)getValidFor().clone() : null); 
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null); 
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null); 
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null); 
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            // Strings are immutable, so the reference is copied as is.
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null); 
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null); 
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null); 
        }

        // The target's extended attributes are replaced in both modes, and the values themselves
        // are shared between the two maps rather than copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    // Copies all six audit and date fields without any dirty check, and leaves out validFor and
    // the extended attributes. The cast throws ClassCastException if target is not a
    // CharacteristicSpecValueDAO.
    public void copyPrimitiveTypesTo(CharacteristicSpecValue target) {
        if (target == null) {
            return;
        }
        CharacteristicSpecValueDAO obj = (CharacteristicSpecValueDAO)target;

            
            obj.setStartDate((getStartDate() != null) ? (Date)getStartDate().clone() : null); 
            obj.setEndDate((getEndDate() != null) ? (Date)getEndDate().clone() : null); 
            obj.setLastModifiedDate((getLastModifiedDate() != null) ? (Date)getLastModifiedDate().clone() : null); 
            obj.setLastModifiedUser((getLastModifiedUser() != null) ? getLastModifiedUser() : null); 
            obj.setCreatedDate((getCreatedDate() != null) ? (Date)getCreatedDate().clone() : null); 
            obj.setCreatedUser((getCreatedUser() != null) ? getCreatedUser() : null); 
    }

    // This class declares no relation fields, so apart from the null check there is nothing to
    // copy.
    public void copyFKRelationsTo(CharacteristicSpecValue target) {
        if (target == null){
            return;
        }
    }

    // Reports the API interface rather than this implementation class.
    @Override
    public Class getEntityType() {
        return oracle.communications.inventory.api.entity.CharacteristicSpecValue.class;
    }
    



    // For example, "endDate" becomes "FIELD_NAME_endDate".
    protected String getFieldName(String fieldName) {
        StringBuilder sb = new StringBuilder();        
        sb.append("FIELD_NAME_");       
        sb.append(fieldName);        
        return sb.toString();
    }

    // Generated by the database; it stays 0 until assigned, and getOid and isEntityIdValid treat 0
    // as having no id.
    @Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="PKGen")
	protected long entityId;

	// Discriminator value for the joined hierarchy, filled in on load when absent and always
	// before an insert.
	protected String entityClass;



    // Optimistic-lock counter managed by JPA; isTransient treats a detached instance still at
    // version 0 as never stored.
    @Version
    protected int entityVersion;
    
    public int getEntityVersion() {
        return entityVersion;
    }
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }
    
    // Has no effect, so the isTransient flag is left as it is.
    public void makeTransient() {
    }
    
	// Cached identity string, built on demand by getOid and never persisted.
	@Transient
	protected String oid = null;
	

	// Per-instance values that are not persisted; each accessor below creates the map on first
	// use, so callers never see null.
	@Transient
	protected Map<String, Object> extendedAttributes;
	
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return extendedAttributes;
    }

    // The cast is unchecked: the caller's target type decides T, and a mismatch fails as a
    // ClassCastException at the call site.
    @Override
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return (T) extendedAttributes.get(name);
    }

    // Returns the value previously stored under the name, or null if there was none.
    @Override
    public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap();
        }
        return  extendedAttributes.put(name, value);
    }
    // Holds the moment of construction by default; populateTimeBound never changes it.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
 
    private Date startDate = new Date();

    public Date getStartDate() {
        return startDate;
    }

    // A value outside Utils' min and max dates is only logged at fatal level with the field name
    // and the bound it crossed; it is still stored. Null skips both checks.
    public void setStartDate(Date startDate) {

        // Log invalid date values
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", 
                        new Object[] { "startDate", maxDate });
        }
        Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", 
                        new Object[] { "startDate", minDate });
        }
        
        this.startDate = startDate;
          
    }
	
    // Null means open-ended until populateTimeBound, aboutToInsert or preUpdate sets it to the max
    // date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
 
    private Date endDate;

    public Date getEndDate() {
        return endDate;
    }

    // Uses the same range logging as setStartDate; null is accepted and stored.
    public void setEndDate(Date endDate) {

        // Log invalid date values
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", 
                        new Object[] { "endDate", maxDate });
        }
        Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", 
                        new Object[] { "endDate", minDate });
        }
        
        this.endDate = endDate;
          
    }
	
    // Either stamped with now or kept as it is, following the rule in populateTrackable and the
    // two hook methods.
    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	 
	private Date lastModifiedDate;
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }
	
    public void setLastModifiedDate(Date lastModifiedDate) {

        // Log invalid date values
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", 
                        new Object[] { "lastModifiedDate", maxDate });
        }
        Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", 
                        new Object[] { "lastModifiedDate", minDate });
        }
        
        this.lastModifiedDate = lastModifiedDate;
          
    }
	
    
	// Overwritten with the current user name on each insert or update when a user environment is
	// available.
	private String lastModifiedUser;
  
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }
    
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }
    
    // Set when null, either to now or together with createdUser in the hooks; after that it is
    // kept.
    @Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	 
	private Date createdDate;
    public Date getCreatedDate() {
        return createdDate;
    }
	
    public void setCreatedDate(Date createdDate) {

        // Log invalid date values
        Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", 
                        new Object[] { "createdDate", maxDate });
        }
        Date minDate = oracle.communications.platform.util.Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", 
                        new Object[] { "createdDate", minDate });
        }
        
        this.createdDate = createdDate;
          
    }
	
    
	// Filled only while null, together with a fresh createdDate, so the first user who saves the
	// entity stays recorded.
	private String createdUser;
  
    public String getCreatedUser() {
        return createdUser;
    }
    
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }
    
// For example, entityId 42 gives the fully qualified runtime class name followed by "-42". The
// first non-null result is cached, so a later setEntityId does not change the oid.
@Override
	public String getOid() {
		// return cached value if present
		if (oid != null)
			return oid;

		// only generate the cached value if we have a significant value
		if (entityId == 0)
			return null;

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
    
    // Only a Long is applied; any other type, or null, leaves entityId unchanged.
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long){
            this.entityId = ((Long)pk).longValue();
        }
    }
    
    public String getEntityClass() {
        return entityClass;

    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }
    
    // Only positive ids count as valid; 0 (unassigned) and negative values do not.
    public boolean isEntityIdValid() {
        if (this.entityId > 0) return true;
        return false;
    }

    // A loaded instance is stored data, so it is marked non-transient with wrapper use on. A row
    // with no discriminator gets this class's value.
    @PostLoad
    public void postLoad() {
        if ( this.getEntityClass() == null) {
            this.setEntityClass("CharacteristicSpecValueDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

	// True from construction until a load, persist, update, remove, merge, build or refresh marks
	// the instance as stored; postDelete sets it back to true.
	@Transient
	protected boolean isTransient = true;

	@PreRemove
    public void preRemove() {
		isTransient = false;
	}

	// Marks the instance as stored and refills the end date and audit dates before JPA writes it.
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
    
    // Fills defaults: first a null endDate becomes the max date, then populateTrackable sets
    // createdDate and lastModifiedDate.
    protected void populateAttributes() {
            populateTimeBound();
            populateTrackable();    
    }

    // Besides the flag, an instance that is detached but was never versioned (entityVersion 0)
    // also counts as transient.
    @Override 
    public boolean isTransient() {
        if(isTransient) {
		    return true;
        }

        if (isDetached() && entityVersion == 0) {
            return true;
        }

        return false;
    }

	// True only when the instance is neither transient nor detached.
	@Override
	public boolean isPersistent() {
		if (!isTransient() && !isDetached())
			return true;

		return false;
	}

    
    // An instance still flagged transient is never reported as detached; otherwise JpaEntityHelper
    // decides, using the entity manager from the base class.
    public boolean isDetached() {
        if (isTransient)
            return false;

        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }
    

    // Switched off during insert, update and delete writes, and back on after them and after load,
    // merge, build and refresh.
    @Transient
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // The descriptor-event pre-insert step; it only turns wrapper use off and is separate from the
    // no-argument JPA prePersist.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    // Runs just before the row is inserted. Every audit value set here is also written into the
    // event with updateAttributeWithObject, so the INSERT carries it and not only the object.
    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("CharacteristicSpecValueDAO");
        }
        entityClass="CharacteristicSpecValueDAO";
        // An open end date becomes the max date in the object and in the row alike.
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }
        // With no user environment, the user fields keep whatever they held, and the date logic
        // below still runs.
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // createdUser and createdDate are filled only while createdUser is null, whereas
            // lastModifiedUser always takes the current user.
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            
            setLastModifiedUser(env.getUserName());
        }
        
        // An existing lastModifiedDate is kept when the instance is new or has no changes; in
        // every other case it is stamped with now. For example, a new instance keeps the date its
        // constructor already stamped.
        Date newLastModifiedDate = new Date();
        // if it has already been set to some value and the entity is new or not modified
        // then we need not change it, else we can update it
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // entity is not new and is not dirty, so the
                // current lastModifiedDate is kept.
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        
        // Only non-null audit values are pushed into the row; the row keeps its own value for any
        // field left null.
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

    // Wrapper use resumes once the insert has finished.
    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    // Applies the same defaults as aboutToInsert but only to the object; nothing is written into
    // the event here.
    public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        }
        oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            
            setLastModifiedUser(env.getUserName());
        }
        
        Date newLastModifiedDate = new Date();
        // if it has already been set to some value and the entity is new or not modified
        // then we need not change it, else we can update it
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // entity is not new and is not dirty, so the
                // current lastModifiedDate is kept.
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    // Wrapper use is off while the update is written.
    public void aboutToUpdate(DescriptorEvent event) {
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
        useWrapper = true;
    }

    // Wrapper use is off while the delete runs.
    public void preDelete(DescriptorEvent event) {
        useWrapper = false;
    }

    // After a delete the instance counts as transient again, so isPersistent becomes false.
    public void postDelete(DescriptorEvent event) {
        useWrapper = true;
        isTransient = true;
    }

    // A merged, built or refreshed instance is marked as stored data with wrapper use on, the same
    // as after postLoad.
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
    // Guards toString against re-entry, for example when a flag check or getToString ends up
    // calling toString on this same instance.
    @Transient
    private boolean inToString = false;
// The output looks like "[ CharacteristicSpecValueDAO oid=... !PTDND!=TFFFF entityVersion=3
// startDate=... ]", where the five letters are the persistent, transactional, detached, new and
// deleted flags in that order. A deleted instance stops after the flags. A nested call returns
// only the class name and oid.
@Override
	public String toString() {
		//  prevent infinite recursion
		if (inToString == false) {
			inToString = true;

			// add flags info to dump
			char T = 'T';
			char F = 'F';

			char PERSISTENT = isPersistent() ? T : F;
			char TRANSACTIONAL = isTransactional() ? T : F;
			char DETACHED = isDetached() ? T : F;
			char NEW = isNew() ? T : F;
			char DELETED = isDeleted() ? T : F;

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(PERSISTENT);
			builder.append(TRANSACTIONAL);
			builder.append(DETACHED);
			builder.append(NEW);
			builder.append(DELETED);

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

		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	}
	
    // Appends the two validity dates, createdDate and createdUser, leaving out the lastModified
    // fields, and returns the builder's full text.
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(this.getStartDate());
        builder.append(" endDate=");
        builder.append(this.getEndDate());
        builder.append(" createdDate=");
        builder.append(this.getCreatedDate());
        builder.append(" createdUser=");
        builder.append(this.getCreatedUser());
        return builder.toString();
    }

    // Cached period view of startDate and endDate; it is not persisted.
    @Transient
    private TimePeriod validFor;

    // Whether the cache is reused or rebuilt, this instance ends up registered as the period's
    // listener.
    @Override
    public TimePeriod getValidFor() {
        // validFor is built from the current dates, and built again when they have changed.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        }
        return validFor;
    }

    // Stores the period, registers this instance as its listener, and copies the period's dates
    // into startDate and endDate.
    public void setValidFor(TimePeriod validFor) {
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }

    // Writes a field only when it differs from the target value. A null period or a null period
    // start clears startDate; a null period or a null period end sets endDate to the max date. For
    // example, a period with start S and no end leaves startDate S and endDate the max date.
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
            } else {
                if (!validForStartDate.equals(getStartDate())) {
                    setStartDate(validForStartDate);
                }
            }
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) {
                    setEndDate(maxDate);
                }
            } else {
                if (!validForEndDate.equals(getEndDate())) {
                    setEndDate(validForEndDate);
                }
            }
        }
    }

    
    // Only a null endDate is filled; an existing end date is kept even if it is already past.
    protected void populateTimeBound() {
        if (getEndDate() == null) {
            setEndDate(Utils.getMaxDate());
        }
    }
    
    
    
    
    

    // Clears the four audit fields directly, bypassing the setters' range logging. Later hooks
    // stamp the dates again, but the user names come back only when a user environment is present.
    public void resetTrackable() {
        createdUser = null;
        createdDate = null;
        lastModifiedUser = null;
        lastModifiedDate = null;
    }
    
    // createdDate is set only once. lastModifiedDate follows the same keep-or-stamp rule as
    // aboutToInsert, and no user names are set here.
    protected void populateTrackable() {
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        }
        Date newLastModifiedDate = new Date();
        // if it has already been set to some value and the entity is new or not modified
        // then we need not change it, else we can update it
        if (getLastModifiedDate() != null) {
            if (isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                // entity is not new and is not dirty, so the
                // current lastModifiedDate is kept.
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        
    }
    
    
    
 }
