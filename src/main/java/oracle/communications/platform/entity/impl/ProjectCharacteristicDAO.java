/*
 * Persists one named characteristic of a project in the PROJECT_CHAR table: a name, a string value
 * and a label, a validity window, audit user and date fields, and links to the owning project and
 * a characteristic specification. Defaults are filled by populateAttributes at construction and in
 * the JPA @PrePersist/@PreUpdate callbacks, and again by the methods taking an EclipseLink
 * DescriptorEvent, which also toggle the useWrapper and isTransient flags around insert, update
 * and delete. The value can hold another entity's OID; getValue turns it into that entity's name
 * when the specification marks it as an entity reference. The copy methods clone each Date so
 * source and target never share one.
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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.Project;
import oracle.communications.inventory.api.entity.ProjectCharacteristic;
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
 * @see ProjectCharacteristic
 */
@InstantiationCopyPolicy
@Entity(name = "ProjectCharacteristic")
@Table(name="PROJECT_CHAR")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue("ProjectCharacteristicDAO")
public class ProjectCharacteristicDAO 
    extends PersistentImpl
    implements ProjectCharacteristic {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Cache for the string built by getOid; stays null while entityId is 0, and once filled it is
     * returned even if entityId later changes. Not persisted.
     */
    @Transient
    protected String oid = null;
    
    /** allows setting of values where there isn't a field for that value */
    @Transient
    protected Map<String,Object> extendedAttributes;
    
    /**
     * @deprecated isDirty should be used
     */
    @Deprecated
    public boolean isPopulated(String fieldName) {
    	// Delegates to isDirty, so a detached entity answers false here too.
    	return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {
		// A detached entity reports no field as dirty; otherwise the inherited check is asked with
		// this entity.
		if (isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}
    
    /**
     * @deprecated does nothing
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    }

    public ProjectCharacteristicDAO() {
        // Runs the same defaulting as a persist, so a fresh instance already has a max end date, a
        // created date and a last modified date.
        populateAttributes();
    }

    @Override
    public boolean equals(Object obj) {
        // Any subclass instance passes this test; objects of other types are never equal.
        if (obj instanceof ProjectCharacteristicDAO) {
            Persistent persistent = (Persistent)obj;
            // Two saved entities are equal when their OID strings match; if either OID is null,
            // the inherited comparison decides.
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());                
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every unsaved entity hashes to 0; once an id is assigned the hash becomes that of the
        // OID string, so the value changes across the first save.
        if (this.getOid() == null) {
            return 0;
        } else {
            return this.getOid().hashCode();
        }
    }

    /**
     * The business key is the name alone.
     */
    private static final String[] keyFieldNames = { "name" };

    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    /** Creates and returns a copy of this object. */
    @Override
    public Object clone() {
        // Builds the copy through the constructor, so defaults run first and are then overwritten
        // by a full copy; entityId, entityVersion, owner and specification are not copied.
        ProjectCharacteristicDAO obj = new ProjectCharacteristicDAO();
        this.copyTo(obj);
        return obj;
    }

    public void copyTo(ProjectCharacteristicDAO obj) {
        copyTo(obj, false);
    }

    
    /**
     * Copies field values onto obj; with dirtyFieldOnly true, only the fields this entity reports
     * as dirty are copied. A null target is ignored.
     */
    public void copyTo(ProjectCharacteristicDAO obj, boolean dirtyFieldOnly) {
    
        if (obj == null) {
            return;
        }

        // Dirty-only mode with nothing dirty leaves the target untouched, extended attributes
        // included.
        if (dirtyFieldOnly && !this.isDirty()) {
            return;
        }
        
        Set<String> dirtySet = null;
        // A name is present in this map only when it is dirty, so a non-null get marks a field to
        // copy; in full-copy mode the map stays empty and is not consulted.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
            	dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        // Copied in every mode. getValidFor never returns null, so the target receives a clone,
        // and setValidFor then aligns the target's start and end dates with that period even when
        // those fields are not dirty.
        obj.setValidFor(this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone() : null); 

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) { 
        	// Each guarded field is copied in full mode or when its name is dirty; Date values are
        	// cloned so later changes on one entity don't show on the other.
        	obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) { 
        	obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) { 
        	obj.setName(this.getName() != null ? this.getName() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("value") != null)) { 
        	// Reads the field directly, not getValue, so the raw stored value (an OID for entity
        	// references) is copied rather than the resolved display name.
        	obj.setValue(this.value);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("label") != null)) { 
        	obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) { 
        	obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) { 
        	obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) { 
        	obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) { 
        	obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
        }

        // The target's map is replaced entry by entry; the values themselves are shared between
        // both entities.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    
    }

    /**
     * Same as a full copyTo except that validFor and extended attributes are left alone. The cast
     * throws ClassCastException for any other ProjectCharacteristic implementation.
     */
    public void copyPrimitiveTypesTo(ProjectCharacteristic target) {
    
        if (target == null) {
            return;
        }
        ProjectCharacteristicDAO obj = (ProjectCharacteristicDAO) target;
        
        obj.setStartDate(this.getStartDate() != null ? (Date)this.getStartDate().clone() : null);
        obj.setEndDate(this.getEndDate() != null ? (Date)this.getEndDate().clone() : null);
        obj.setName(this.getName() != null ? this.getName() : null);
        obj.setValue(this.value);
        obj.setLabel(this.getLabel() != null ? this.getLabel() : null);
        obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
        obj.setCreatedDate(this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone() : null);
        obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
    
    }

    /**
     * This entity has no foreign key relationships to copy; does nothing.
     */
    public void copyFKRelationsTo(ProjectCharacteristic target) {
    
    }

    public Class getEntityType() {
        return ProjectCharacteristic.class;
    }

    protected String getFieldName(String fieldName) {
        // Prefixes the given name, so "name" becomes "FIELD_NAME_name".
        StringBuilder sb = new StringBuilder("FIELD_NAME_");
        sb.append(fieldName);
        return sb.toString();
    }

    // entityVersion
    
    @Version
    protected int entityVersion;
    
    public int getEntityVersion() {
        return this.entityVersion;
    }
    
    public void setEntityVersion(int v) {
        this.entityVersion = v;
    }

    public void makeTransient() {
    }

    /**
     * Returns the live map, created on first use, so changes made by callers act on this entity;
     * entries are not persisted.
     */
    public Map getExtendedAttributes() {
    	if (this.extendedAttributes == null) {
    		this.extendedAttributes = new HashMap<String,Object>();
    	}
    	return this.extendedAttributes;
    }

    /**
     * The cast is unchecked: a wrong T only fails with ClassCastException where the caller uses
     * the result. A missing name gives null.
     */
    public <T> T getExtendedAttribute(String name) {
    	if (this.extendedAttributes == null) {
    		this.extendedAttributes = new HashMap<String,Object>();
    	}
    	return (T)this.extendedAttributes.get(name);
    }

    /**
     * Returns the value previously stored under name, or null.
     */
    public Object setExtendedAttribute(String name, Object value) {
    	if (this.extendedAttributes == null) {
    		this.extendedAttributes = new HashMap<String,Object>();
    	}
    	return this.extendedAttributes.put(name, value);
    }
        
    /**
     * Filled by database identity generation; 0 means not yet assigned, which getOid and
     * isEntityIdValid rely on.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CharacteristicSeqGen") 
    protected long entityId;

    /**
     * Holds the discriminator text; postLoad fills it when missing and aboutToInsert forces it
     * before each insert.
     */
    protected String entityClass;

    /**
     * Defaults to the instant the object is built.
     */
    @Temporal(value= TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    
	/**
	 * Null until populateTimeBound or an insert or update callback sets the max date.
	 */
	@Temporal(value= TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
    
    private String name;
    
    /**
     * Raw stored text; when the specification is an entity reference this is an OID of the form
     * "className-id".
     */
    private String value;
    
    private String label;
    
    /** whether getValue returns the raw stored value (the referenced entity's OID); not persisted */
    @Transient
    private boolean isReturnOID;

    @Temporal(value= TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    
    private String lastModifiedUser;
    
    @Temporal(value= TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    
   
    private String createdUser;
    
    /**
     * Not persisted: a period view over startDate and endDate, rebuilt by getValidFor when they no
     * longer match.
     */
    @Transient
    private TimePeriod validFor;

    /**
     * Loaded lazily from column CHAROWNER; setCharOwner keeps the owner's characteristics
     * collection in step with this reference.
     */
    @ManyToOne(targetEntity=ProjectDAO.class,fetch=FetchType.LAZY)
    @JoinColumn(name="CHAROWNER")
    private ProjectDAO charOwner;

    /**
     * Persisting or merging this entity cascades to the specification.
     */
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST},fetch = FetchType.LAZY)
    @JoinColumn(name="CHARACTERISTICSPECIFICATION")
    private CharacteristicSpecificationDAO characteristicSpecification;
    
    @PostLoad 
    public void postLoad() {
    	
        // Rows loaded without a discriminator value get this class's name.
        if (getEntityClass() == null) {
            setEntityClass("ProjectCharacteristicDAO"); 
        }
		// A loaded entity is by definition saved, so it is marked non-transient.
		this.useWrapper = true;
		this.isTransient = false;
		
    }

	@PreRemove
	public void preRemove() {
		
	    this.isTransient = false; // the object is no longer transient
		
		// Detaches from both links before the delete; setCharOwner(null) also removes this entity
		// from the owner's collection.
		this.setCharOwner(null);
		this.setCharacteristicSpecification(null);
		
	}

    @PrePersist
    public void prePersist() {

        // Sets the flag before populateAttributes so isTransient and isDetached answer as for a
        // saved object while the defaults run.
        this.isTransient = false; // the object is saved and is no longer transient


        populateAttributes();
		
    }

    @PreUpdate
    public void preUpdate() {
    
        this.isTransient = false; // the object is saved and is no longer transient
    
    	populateAttributes();
    	
    }

    protected void populateAttributes() {

        // End date first, then audit dates.
        populateTimeBound();
        
        populateTrackable();
        
    }

	/**
	 * True for a new instance; lifecycle callbacks clear it and postDelete sets it again.
	 */
	@Transient
	protected boolean isTransient = true;
	
    public boolean isTransient() {
    	if (this.isTransient) {
    		return true;
    	}
    	
    	// A detached copy with entityVersion 0 never reached the database, so it is still reported
    	// as transient.
    	if (isDetached() && (this.entityVersion == 0)) {
    		return true;
    	}

    	return false;
    }

    public boolean isPersistent() {
    	// Persistent means managed: neither transient nor detached.
    	if (isTransient() || isDetached()) {
    		return false;
    	} else {
    		return true;
    	}
    }

	public boolean isDetached() {
		// Skips the entity manager lookup for unsaved objects.
		if (this.isTransient) { // a transient object is never detached
			return false;
		}
		// Asks the helper whether this instance is detached from the entity manager supplied by
		// the base class.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);
	}
    
    public String getOid() {
        if (oid != null) {
            return oid;
        } else if (this.entityId == 0L) {
            return null; // transient data
        }
        // For entityId 42 this gives
        // "oracle.communications.platform.entity.impl.ProjectCharacteristicDAO-42", using the
        // runtime class, so a subclass gets its own name.
        oid = this.getClass().getName() + "-" + this.entityId;
        return oid;
    }

    public long getEntityId() {
        return entityId;
    }
    public void setEntityId(long id) {
        entityId = id;
    }

    public Object getPrimaryKey() {
        return entityId;
    }

    public void setPrimaryKey(Object pk) {
        // Only Long keys are accepted; null, Integer or any other type leaves entityId unchanged.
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
        // Identity values are positive, so 0 or less means no id yet.
        return entityId > 0L;
    }

    /**
     * Set to false while an insert, update or delete is in progress and back to true afterwards.
     */
    protected boolean useWrapper = true;

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }
    
    public void prePersist(DescriptorEvent event) {
		// Only clears useWrapper; defaults are filled by the JPA prePersist and aboutToInsert.
		useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {

        // The assignment after this check overwrites entityClass anyway, so every insert through
        // this method stores "ProjectCharacteristicDAO".
        if (getEntityClass() == null) {
            setEntityClass("ProjectCharacteristicDAO"); 
        }

        this.entityClass = "ProjectCharacteristicDAO";

		if (getEndDate() == null) {
			// updateAttributeWithObject writes the default into the row being inserted as well as
			// into this object.
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		
        // With no user environment, the user fields and createdDate are left as they are.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    
        if (env != null) {
            // The creator is recorded only once; createdDate is reset together with it.
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
    
        // A last modified date is set to now when none exists; when one exists it is kept if the
        // entity is new or has no dirty fields, and replaced by now otherwise.
        Date newLastModifiedDate = new Date();

        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
    
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        
        // Each audit value reaches the insert row only when non-null, so a null never overwrites a
        // value already in the row.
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
		// Insert finished; the wrapper flag returns to its normal state.
		useWrapper = true;
    }

    /**
     * Applies the same end date and audit defaults as aboutToInsert, but changes only this object
     * and pushes nothing into a row.
     */
    public void preUpdate(DescriptorEvent event) {
    
    	if (getEndDate() == null) {
    		setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    	}

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        
        if (env != null) {
            if (this.createdUser == null) {
                this.createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }
    
        Date newLastModifiedDate = new Date();

        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!this.isDirty()) {
                newLastModifiedDate = null;
            }
        }
    
        if (newLastModifiedDate != null) {
            setLastModifiedDate(newLastModifiedDate);
        }
        
    }

    public void aboutToUpdate(DescriptorEvent event) {
        // Cleared for the update itself; postUpdate sets it back.
        useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
    }

    public void preDelete(DescriptorEvent event) {
		// Cleared for the delete; postDelete sets it back.
		useWrapper = false;
    }

    public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		// A deleted entity counts as transient again, so isDetached and isPersistent both answer
		// false.
		isTransient = true;
    }

    public void postMerge(DescriptorEvent event) {
	    useWrapper = true;
	    // Merge, build and refresh all yield an entity backed by the database, so each marks it
	    // saved.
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

    /**
     * Set while toString runs; a nested call on the same entity takes the short form instead of
     * recursing.
     */
    @Transient
    private boolean inToString=false;

	public String toString() {
		if (!inToString) {
			inToString=true;
			
			// The five letters after "!PTDND!=" are, in order, persistent, transactional,
			// detached, new and deleted, each T or F.
			char persistentFlag = isPersistent() ? 'T' : 'F';
			char transactionalFlag = isTransactional() ? 'T' : 'F';
			char detachedFlag = isDetached() ? 'T' : 'F';
			char newFlag = isNew() ? 'T' : 'F';
			char deletedFlag = isDeleted() ? 'T' : 'F';
	
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);
	
			// Deleted entities print only the header and flags, without version or fields.
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString=false;
				return builder.toString();
			}

			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
		
			// getValue is called while building this text, so printing an entity-reference
			// characteristic can look up the referenced entity.
			getToString(builder);
			
	    	builder.append(" ]");
	    	inToString=false;
			return builder.toString();
		}
		else {
			// Reached only when toString re-enters itself; it resets the flag and returns the
			// short form.
			inToString=false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
    }


    /**
     * Appends this entity's fields to the builder and returns its content.
     */
    protected String getToString(StringBuilder builder) {
        // Appends fields in a fixed order and returns the builder's whole text, including anything
        // already in it.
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

	/**
	 *  Looks up the entity whose OID is stored in the value
	 */
	public Persistent getReferencedEntity() {
		// Reads the raw OID even when isReturnOID is false.
		String oid = this.getReferencedEntityOID();
		if (oid != null) {
			String[] separatedValues = oid.split("-");	// split by "-" and get the id
			
			// The OID must split on "-" into exactly two parts: "a.b.C-42" gives ["a.b.C","42"]
			// and is looked up, while a class name containing a hyphen, or a string without one,
			// gives null.
			if(separatedValues.length != 2){
				return null;
			}		
			
			// A new persistence manager is created on each call, and the whole OID string is
			// passed to the lookup.
			PersistenceManager manager = new PersistenceManagerBean();
	        return (Persistent)manager.getObjectById(oid);
		}
		
		return null;
	}

	/**
	 * @return the raw stored value, i.e. the OID of the referenced entity
	 */
	public String getReferencedEntityOID() {
		String oid = null;
		// Switches getValue into raw mode just for this read and restores the caller's previous
		// setting afterwards.
		boolean oldValue = this.getIsReturnOID();
		this.setIsReturnOID(true);
		oid = this.getValue();
		this.setIsReturnOID(oldValue);
		return oid;
	}
	
	public TimePeriod getValidFor() {
		// Rebuilt when absent or when the entity's start or end date has changed since it was
		// built.
		if (validFor==null || !validFor.hasDates(getStartDate(), getEndDate())) {
			// Built from the current start and end dates, and built again when they have changed
			// since, with this entity as its listener.
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		}
		else {
			// make sure the listener points to this entity
			validFor.setListener(this);
		}
		return validFor;
	}

		
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		// Registers this entity as the period's listener so later changes to the period can reach
		// it.
		if (validFor != null) {
			validFor.setListener(this);
		}
		// Copies the new period's dates onto startDate and endDate.
		synchronizeDates();
	}

	/**
	 * Makes startDate and endDate agree with validFor. A null period clears startDate and sets
	 * endDate to the max date; a null end inside a period likewise means max. An endDate that is
	 * null is left null in these cases.
	 */
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		if (this.validFor == null) {
			// Setters run only when the value actually differs, which avoids needless field
			// changes.
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if (getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		}
		else {
			Date validForStartDate = this.validFor.getStartDate();
			Date validForEndDate = this.validFor.getEndDate();

			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			}
			else if (!validForStartDate.equals(getStartDate())) {
				setStartDate(validForStartDate);
			}
			if (validForEndDate == null) {
				if (getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			}
			else if (!validForEndDate.equals(getEndDate())) {
				setEndDate(validForEndDate);
			}
		}
	}
	
    protected void populateTimeBound() {
    	// A null end date means open-ended and is stored as the max date.
    	if (getEndDate() == null) {
    		setEndDate(Utils.getMaxDate());
    	}
    }

    public void resetTrackable() {
    	// Clears all four audit fields; the next populateTrackable or insert callback fills the
    	// dates again, and the insert or update callbacks also fill the users.
    	this.createdUser = null;
    	this.createdDate = null;
    	this.lastModifiedUser = null;
    	this.lastModifiedDate = null;
    }    
    
	protected void populateTrackable() {

		// The created date is set only if missing; users are not touched here.
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}

		Date newLastModifiedDate = new Date();

		// Same rule as the callbacks: an existing last modified date stays when the entity is new
		// or has no dirty fields, and otherwise becomes now.
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else if (!this.isDirty()) {
				newLastModifiedDate = null;
			}
		}

		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}

	}
    
    // ---- startDate -----
    
    /**
     * The date from which the object instance is valid
     * Default is today's date
     */
    public Date getStartDate() {
        return startDate;
    }   

    public void setStartDate(Date startDate) {
        // check if the value exceeds the upper limit for Date
        Date maxDate = Utils.getMaxDate();
        // Out-of-range dates are logged as fatal but still stored; null is stored without any
        // check.
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[] {"startDate", maxDate});
        }
        // check if the value exceeds the lower limit for Date
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[] {"startDate", minDate});
        }
        this.startDate = startDate;
    }


    // ---- endDate -----
    
	/**
	 * The date until which the object instance is valid
	 * @default max date {@link Utils#getMaxDate()} 
	 */
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        // check if the value exceeds the upper limit for Date
        Date maxDate = Utils.getMaxDate();
        // Same range handling as setStartDate: the out-of-range value is logged and then kept.
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                    new Object[] {"endDate", maxDate});
        }
        // check if the value exceeds the lower limit for Date
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                    new Object[] {"endDate", minDate});
        }
        this.endDate = endDate;
    }
   

    // name...
    
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    

    // value...
    
    public String getValue() {
		// returns the stored value (the OID when it's an entity reference)
		if (isReturnOID) {
			return value;
		}

		
		// Null or blank values are returned as they are, without a lookup.
		if (value == null || value.trim().length() == 0) {
			return value;
		}
		
		// Entity-reference values are resolved: a value that does not split into exactly two parts
		// gives null, a missing entity gives null, and a RootEntity yields its non-blank name or
		// else its display info.
		CharacteristicSpecification charSpec = getCharacteristicSpecification();			
		if (charSpec != null && charSpec.getIsEntityReference()) {	// if the value is a reference to an entity
			String[] separatedValues = value.split("-");	// split by "-" and get the id
			
			if(separatedValues.length != 2){
				return null;
			}		
			
			PersistenceManager manager = new PersistenceManagerBean();
	        // Each call creates a new persistence manager and does a lookup.
	        Persistent persistent = (Persistent)manager.getObjectById(value);
			if(persistent == null) {
				return null;
			}
			
			if (persistent instanceof RootEntity) {
				RootEntity rootEntity = (RootEntity)persistent;
				if(rootEntity.getName() != null && !rootEntity.getName().trim().equals("")) {
					return rootEntity.getName();
				}else {
					return rootEntity.getDisplayInfo();
				}
			}
		}
				
		// default behavior just return the value
		return value;
    }
	
    public void setValue(String value) {
        // Stores the raw text; no check against the specification's entity-reference flag is made.
        this.value = value;
    }

  
    // label...
    
    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    
    public boolean getIsReturnOID() {
		return isReturnOID;
	}

    /**
     * @param isReturnOID sets whether the value should return the stored OID in case it references an entity
     */
	public void setIsReturnOID(boolean isReturnOID) {
		this.isReturnOID = isReturnOID;
	}
	/**
	 * The date on which the object was last modified
	 */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Set the date on which the object was last modified
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        // Out-of-range values are logged as fatal and stored anyway.
        if (lastModifiedDate != null
                && lastModifiedDate.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                        new Object[] {"lastModifiedDate",maxDate});
        }
        // check if the value exceeds the lower limit for Date
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null
                && lastModifiedDate.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                        new Object[] {"lastModifiedDate",minDate});
        }
        this.lastModifiedDate = lastModifiedDate;
    }


	/**
	 * The lastModifiedUser is user who last modified the object
	 */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Set the username of the user who last modified the object
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

	/**
	 * The date on which the object was created
	 */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Set the date on which the object was created
     * @param createdDate
     */
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        // Out-of-range values are logged as fatal and stored anyway.
        if (createdDate != null
                && createdDate.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                        new Object[] {"createdDate",maxDate });
        }
        // check if the value exceeds the lower limit for Date
        Date minDate = Utils.getMinDate();
        if (createdDate != null
                && createdDate.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                        new Object[] {"createdDate", minDate});
        }
        this.createdDate = createdDate;
    }
   
	/**
	 * The createdUser is user who created the object
	 */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Set the username of the user who created the object
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public Project getCharOwner() {
		return charOwner;
	}

	public void setCharOwner(Project charOwnerx) {
        // Keeps the owner's characteristics collection in step with this reference.
        setCharOwner(charOwnerx, true);
	}

    public void setCharOwner(Project charOwnerx, boolean updateCollection) {
        
		// Throws ClassCastException for any Project implementation other than ProjectDAO.
		ProjectDAO charOwner = (ProjectDAO)charOwnerx;
		
        // Compares references, not equals, so a different instance of the same project counts as a
        // change.
        if (charOwner != this.charOwner) {
        	// The old owner's collection is updated only when it exists and the old owner is not
        	// deleted.
        	if (updateCollection && this.charOwner != null && !this.charOwner.isDeleted() && this.charOwner.getCharacteristics() != null) {
        		this.charOwner.getCharacteristics().remove(this);
        	}
        	// Assigned between the removal and the addition, so the collection calls run against
        	// the right owner.
        	this.charOwner = charOwner;
        	if (updateCollection && charOwner != null && !charOwner.isDeleted() && charOwner.getCharacteristics()!=null) {
        		charOwner.getCharacteristics().add(this);
        	}
		} else if (charOwner != null && updateCollection && this.charOwner.getCharacteristics()!= null && !this.charOwner.getCharacteristics().contains(this)) {
			// With the same owner, this entity is added back only if the collection no longer
			// contains it.
			this.charOwner.getCharacteristics().add(this);			
		}
	}
    
	public CharacteristicSpecification getCharacteristicSpecification() {
		return characteristicSpecification;
	}

	public void setCharacteristicSpecification(
			CharacteristicSpecification characteristicSpecificationx) {
		
		// Throws ClassCastException for any implementation other than
		// CharacteristicSpecificationDAO.
		CharacteristicSpecificationDAO characteristicSpecification = 
			(CharacteristicSpecificationDAO)characteristicSpecificationx;
		
		// An unsaved, non-deleted specification attached to an already saved characteristic inside
		// an active transaction is persisted at once; in every other case the reference is only
		// assigned.
		if ( isTransactionActive()
				&& characteristicSpecification != null 
				&& !characteristicSpecification.isDeleted() 
				&& isPersistent() 
				&& characteristicSpecification.isTransient()) {
				getPersistenceManager().persist(characteristicSpecification);
		}
		
		this.characteristicSpecification = characteristicSpecification;
	}
    
}
