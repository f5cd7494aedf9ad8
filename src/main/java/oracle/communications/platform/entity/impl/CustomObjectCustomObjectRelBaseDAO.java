package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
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

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectCustomObjectRel;
import oracle.communications.inventory.api.entity.CustomObjectCustomObjectRelVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * BaseDAO class for the CustomObjectCustomObjectRel entity
 *
 */
@InstantiationCopyPolicy
@Entity(name = "CustomObjectCustomObjectRelBase")
@Table(name = "CustObject_CustObjectRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners( {JpaEntityLifeCycleEventListener.class})
public abstract class CustomObjectCustomObjectRelBaseDAO extends PersistentImpl
        implements
            CustomObjectCustomObjectRel {

    // Cache for getOid, not persisted.
    @Transient
    protected String oid = null;
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "CustObjectSeqGen")
    protected long entityId;
    protected String entityClass;
    @Version
    protected int entityVersion;
    /**
     * Last Modified Date
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;
    /**
     * Last Modified User
     */
    private String lastModifiedUser;
    /**
     * Created Date
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;
    /**
     * Created User
     */
    private String createdUser;
    /**
     * Partition
     */
    private String partition;
    /**
     * Owner
     */
    private String owner;
    /**
     * Permissions
     */
    private String permissions;
    
    /**
     * The start date from which this entity will be in effect/ is relevant.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /**
     * The end date until which this entity will be in effect/ is relevant.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    /**
     * Specifies the availability of the entity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private InventoryState adminState;
    /**
     * The ObjectState for the entity (the current status it is in)
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    /**
     * The Activity for the entity (what it is going to do)
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    
    
    /**
     * Indicates whether we should track the history of entities
     */
    private static boolean keepHistory = true;
    /** Determine whether to display this entity in a BI */
    protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

    /**
     * Before image objects of this entity
     */
    @OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,
    		   targetEntity = CustomObjectCustomObjectRelVersionDAO.class, mappedBy = "masterVersion")
    @PrivateOwned
    protected Set<CustomObjectCustomObjectRelVersion> versions;  
    @Transient
    private PomsHashSet<CustomObjectCustomObjectRelVersion> versionsWrapper = null;
    
        
    @Transient
    private TimePeriod validFor;
    
    
    
    /**
     * FromCustomObject
     * By default this adds to the fromCustomObject.toCustomObjects collection.
     * If you do not wish the collection to be updated
     * simply call the 'setter' on each side of the relationship
     */
    @ManyToOne(targetEntity = CustomObjectDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "FROMCUSTOMOBJECT")
    
    private CustomObjectBaseDAO fromCustomObject;
    
    /**
     * ToCustomObject
     * By default this adds to the toCustomObject.fromCustomObjects
     * collection. If you do not wish the collection to be updated
     * simply call the 'setter' on each side of the relationship
     */
    @ManyToOne(targetEntity = CustomObjectDAO.class, fetch = FetchType.LAZY)
    @JoinColumn(name = "TOCUSTOMOBJECT")
    
    private CustomObjectBaseDAO toCustomObject;
    
    // New instances start transient. The flag is cleared by load, persist, update, merge, build,
    // refresh and remove events, and set again after delete.
    @Transient
    protected boolean isTransient = true;

    @Transient
    protected boolean useWrapper = true;

    /**
     * Test whether a field is populated
     *
     * @param fieldName field to test
     * @return True if the field is populated
     * @Deprecated
     */
    @Deprecated
    public boolean isPopulated(final String fieldName) {
    	return isDirty(fieldName);
    }

    /**
     * Test whether a field is dirty
     *
     * @param fieldName field to test
     * @return True if the field is dirty
     */
    public boolean isDirty(final String fieldName) {
    	// Detached instances report nothing dirty, without consulting change tracking.
    	if (isDetached()) {
    		return false;
    	}
    	return isDirty(this, fieldName);
    }

    /**
     * Unpopulate the field
     *
     * @param fieldName field to unpopulate
     * @Deprecated
     */
    @Deprecated
    public void unpopulate(final String fieldName) {
        // no operation
    }

    

	/**
	 * Default constructor
	 */
	public CustomObjectCustomObjectRelBaseDAO() {
		// The constructor calls the overridable populateAttributes before any subclass field
		// initializers run. Overrides must not depend on subclass fields. A new instance already
		// has endDate set to the max date and createdDate and lastModifiedDate set to now.
		populateAttributes();
	}

    /**
     * All business entities may need to be compared in order to determine when to take update actions.
     * Direct object instance comparisons using equals() may fail when two instances represent the same business
     * entity but are not the same instance. It is recommended that "business entity equality" be implemented
     * by comparing the entity OID.
     * 
     * @param   obj   another Business Entity object
     * @return  True when the obj instance represents the same business entity as this object.
     *          False otherwise.
     */
    @Override
    public boolean equals(final Object obj) {
        // Equality is by the oid string once both sides have one, and the oid includes the class
        // name. Rows of different subclasses with the same entityId are therefore unequal. Until
        // then, it falls back to the superclass comparison.
        if (obj instanceof CustomObjectCustomObjectRelBaseDAO) {
            final Persistent persistent = (Persistent)obj;
            if (getOid() != null && persistent.getOid() != null) {
                return getOid().toString().equals(persistent.getOid().toString());
            } else {
                return super.equals(obj);
            }
        } else {
            return false;
        }
    }

    /**
     * Returns a hashcode for this entity based on it'oid.
     *
     * @return hashcode of the value of oid or 0 when the
     * oid has not been assigned yet.
     */
    @Override
    public int hashCode() {
        // The hash is 0 until entityId is assigned, then the oid's hash. An instance placed in a
        // hash-based set or map before the insert therefore hashes differently afterwards.
        if (getOid() == null) {
            return 0;
        }
        return getOid().hashCode();
        
    }

    /**
     * Returns an object identifier formed from a CustomObjectCustomObjectRel Business Entity object
     * 
     * @return An object identifier formed from a CustomObjectCustomObjectRel Business Entity object
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }
    
    /**
     * Returns a copy of the entity
     * 
     * @return the copied instance
     */
    @Override
    public abstract Object clone();

    /**
     * Copy the values of this entity to another (including business relationships)
     *
     * @param obj the object to copy the values into
     */
    public void copyTo(final CustomObjectCustomObjectRelBaseDAO obj) {
    	copyTo(obj, false);
    }

    /**
     * Copy the values of this entity to another (including business relationships)
     *
     * @param obj the object to copy the values into
     * @param dirtyFieldOnly whether to copy only modified fields
     */
    public void copyTo(final CustomObjectCustomObjectRelBaseDAO obj, final boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }

        // In dirty-only mode, a clean source copies nothing, not even validFor or extended
        // attributes.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        Set<String> dirtySet = null;
        final HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
        	dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
            	dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }


        // validFor is copied first and in every mode. setValidFor synchronises the target's start
        // and end dates, and the later startDate and endDate copies then override them only when
        // those fields qualify.
        obj.setValidFor(getValidFor() != null ? (TimePeriod)getValidFor().clone() : null);
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            // Dates are cloned so the target never shares a mutable Date with this entity. Strings
            // and enums are immutable and are passed as is.
            obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) {
            obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) {
            obj.setPartition(getPartition() != null ? getPartition() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) {
            obj.setOwner(getOwner() != null ? getOwner() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) {
            obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        }
        
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) {
            obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) {
            obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) {
            obj.setAdminState(getAdminState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) {
            obj.setObjectState(getObjectState());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) {
            obj.setActivity(getActivity());
        }
        
        // Extended attributes are replaced wholesale, even in dirty-only mode.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

        
        
    }

    /**
     * Copy the primitive type values of this entity to another.  User may invoke this method to copy
     * the primitive type values to an entity that was obtained with a query where the primitive types
     * are not included in the query's return.
     * 
     * @param target  the entity that will receive the primitive type values from this entity
     */
    public void copyPrimitiveTypesTo(final CustomObjectCustomObjectRel target) {
    	if (target == null) {
    		return;
    	}
    	// The target must be a CustomObjectCustomObjectRelBaseDAO. validFor and extended
    	// attributes are not copied here.
    	final CustomObjectCustomObjectRelBaseDAO obj = (CustomObjectCustomObjectRelBaseDAO)target;
        
        obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
        obj.setPartition(getPartition() != null ? getPartition() : null);
        obj.setOwner(getOwner() != null ? getOwner() : null);
        obj.setPermissions(getPermissions() != null ? getPermissions() : null);
        obj.setStartDate(getStartDate() != null ? (Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() != null ? (Date)getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
    }

    /**
     * Copy the foreign key relationships of this entity to another. This entity has no
     * foreign key relationships to copy, so nothing is done.
     *
     * @param target  the entity that would receive the foreign key relationship entities from this entity
     */
    public void copyFKRelationsTo(final CustomObjectCustomObjectRel target) {
    }

    /**
     * Return the type of this entity class
     * @return type of this entity
     */
    public Class getEntityType() {
        return CustomObjectCustomObjectRel.class;
    }

    protected String getFieldName(String fieldName) {
		// Example: "startDate" gives "FIELD_NAME_startDate".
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
    
    /**
     * Make this entity transient
     */
    public void makeTransient() {
        // not implemented
    }
    
    // Created lazily, so callers never get null. The map is not persisted.
    public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
        	extendedAttributes = new HashMap<String,Object>();
        }
        return extendedAttributes;
    }

    /**
     * Gets a the value of an extended dynamic attribute.
     * 
     * @param name Name of the attribute
     * @return Value of the attribute.
     */
    @SuppressWarnings({"unchecked"})
    public <T> T getExtendedAttribute(final String name) {
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String, Object>();
    	}
    	return (T) extendedAttributes.get(name);
    }

    /**
     * Sets the value of an extended dynamic attribute.
     * 
     * @param name Name of the attribute
     * @param value Value of the attribute
     * @return The old value of the attribute
     */
    @SuppressWarnings({"unchecked"})
    public Object setExtendedAttribute(String name, Object value) {
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String, Object>();
    	}
        return extendedAttributes.put(name, value);
    }
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets the date when the entity was last modified.
     *
     * @param lastModifiedDate the date when the entity was last modified.
     */
    public void setLastModifiedDate(final Date lastModifiedDate) {
        final Date maxDate = Utils.getMaxDate();
        // Dates outside the range from Utils.getMinDate to Utils.getMaxDate are logged at fatal
        // level with the field name and the bound that was crossed.
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                                            new Object[]{"lastModifiedDate", maxDate});
            
        }

        final Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                                            new Object[]{"lastModifiedDate", minDate});
        }

        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets the id of the user who last modified the entity.
     *
     * @param lastModifiedUser the id who last modified the entity.
     */
    public void setLastModifiedUser(final String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the date when the entity was created.
     *
     * @param createdDate the date when the entity was created.
     */
    public void setCreatedDate(final Date createdDate) {
        final Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",
                                            new Object[]{"createdDate", maxDate});

        }

        final Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",
                                            new Object[]{"createdDate", minDate});
        }

        this.createdDate = createdDate;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets the user who created the entity.
     *
     * @param createdUser the user who created the entity.
     */
    public void setCreatedUser(final String createdUser) {
        this.createdUser = createdUser;
    }
    /**
     * Enterprise Partition Identifier, Identifier of a subset of users sharing similar enterprise entries information
     * @return the Partition
     */
    public String getPartition() {
        return partition;
    }

    /**
     * Set the Partition
     * @param partition the Partition to set
     */
    public void setPartition(final String partition) {
        this.partition = partition;
    }

    /**
     * Permissions owner
     * @return the Owner
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Set the Owner
     * @param owner the Owner to set
     */
    public void setOwner(final String owner) {
        this.owner = owner;
    }

    /**
     * A string containing the permissions of the entity
     * @return the Permissions
     */
    public String getPermissions() {
        return permissions;
    }

    /**
     * Set the Permissions
     * @param permissions the Permissions to set
     */
    public void setPermissions(final String permissions) {
        this.permissions = permissions;
    }
    /**
     * The start date from which this entity will be in effect/ is relevant.
     *
     * @return start date.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets the start date from which this entity will be in effect/is relevant.
     *
     * @param startDate start date.
     */
    public void setStartDate(final Date startDate) {
        final Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
        }

        final Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
        }

        this.startDate = startDate;
    }

    /**
     * The end date until which this entity will be in effect/ is relevant.
     *
     * @return end date.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets the end date until which this entity will be in effect/ is relevant.
     *
     * @param endDate end date.
     */
    public void setEndDate(final Date endDate) {
        final Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
        }

        final Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
        }

        this.endDate = endDate;
    }

    /**
     * Specifies the availability of the entity.
     * Examples are INSTALLED, DE_ACTIVATED, AVAILABLE...
     *
     * @return availability of the entity.
     */
    public InventoryState getAdminState() {
        return adminState;
    }

    /**
     * Specifies the availability of the entity.
     *
     * @param adminState specifies the availability of the entity.
     */
    public void setAdminState(final InventoryState adminState) {
        this.adminState = adminState;
    }
    
	/** 
     * Returns the object state of the entity 
     * 
     * @return the object state of the entity
     */
	public ObjectState getObjectState() {
		return objectState;
	}

	/**
	 * Sets the object state of the entity.  A null state may be provided to indicate that there is
	 * no current object state defined for the entity.
	 * 
	 * @param objectState The object state to be set.
	 */
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}
	
	/** 
	 * Returns the current activity for the entity
	 * 
	 * @return the current activity for the entity 
	 */
	public Activity getActivity() {
		return activity;
	}
	
	/**
	 * Sets the current activity for the entity. 
	 * 
	 * @param activity the activity to set
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

    /**
     * FromCustomObject
     * By default this adds to the fromCustomObject.toCustomObjects collection.
     * If you do not wish the collection to be updated 
     * simply call the 'setter' on each side of the relationship
     * @return the fromCustomObject
     * 
     */
    public CustomObject getFromCustomObject() {
        return fromCustomObject;
    }

    /**
     * FromCustomObject
     * By default this adds to the fromCustomObject.toCustomObjects collection.
     * If you do not wish the collection to be updated 
     * simply call the 'setter' on each side of the relationship
     * 
     * @param   customObject the fromCustomObject to set
     */
    public void setFromCustomObject(final CustomObject customObject) {
    	setFromCustomObject(customObject, true);
    }

    /**
     * FromCustomObject
     * By default this adds to the fromCustomObject.toCustomObjects collection.
     * If you do not wish the collection to be updated 
     * simply call the 'setter' on each side of the relationship
     * 
     * @param   customObject the fromCustomObject to set
     * @param   updateCollection whether to update the collection
     */
    public void setFromCustomObject(final CustomObject customObject, final boolean updateCollection) {
    	// The argument must be a CustomObjectBaseDAO or null; any other CustomObject
    	// implementation fails this cast.
    	CustomObjectBaseDAO fromCustomObject = (CustomObjectBaseDAO)customObject;
        // Owners are compared by reference. On a change, this relation is removed from the old
        // owner's toCustomObjects and added to the new owner's. Owners that are deleted, or whose
        // collection is null, are left untouched. With updateCollection false, only the field
        // changes.
        if (fromCustomObject != this.fromCustomObject) {
            if (updateCollection && this.fromCustomObject != null && !this.fromCustomObject.isDeleted()) {
                if (this.fromCustomObject.getToCustomObjects() != null) {
                    this.fromCustomObject.getToCustomObjects().remove(this);
                }
            }
            this.fromCustomObject = fromCustomObject;
            if (updateCollection && fromCustomObject != null && !fromCustomObject.isDeleted()) {
                if (fromCustomObject.getToCustomObjects() != null) {
                    fromCustomObject.getToCustomObjects().add(this);
                }
            }  
        } else {
            // Same owner: the relation is added back to the owner's collection if it is missing,
            // so repeating the setter repairs the inverse side.
            if (fromCustomObject != null && updateCollection) {
                if (this.fromCustomObject.getToCustomObjects() != null) {
                    if (!this.fromCustomObject.getToCustomObjects().contains(this)) {
                        this.fromCustomObject.getToCustomObjects().add(this);
                    }
                }
            }
        }
    }
    /**
     * ToCustomObject
     * By default this adds to the toCustomObject.fromCustomObjects collection.
     * If you do not wish the collection to be updated 
     * simply call the 'setter' on each side of the relationship
     * @return the toCustomObject
     * 
     */
    public CustomObject getToCustomObject() {
        return toCustomObject;
    }

    /**
     * ToCustomObject
     * By default this adds to the toCustomObject.fromCustomObjects collection.
     * If you do not wish the collection to be updated 
     * simply call the 'setter' on each side of the relationship
     * 
     * @param   customObject the toCustomObject to set
     */
    public void setToCustomObject(final CustomObject customObject) {
    	setToCustomObject(customObject, true);
    }

    /**
     * ToCustomObject
     * By default this adds to the toCustomObject.fromCustomObjects collection.
     * If you do not wish the collection to be updated 
     * simply call the 'setter' on each side of the relationship
     * 
     * @param   customObject the toCustomObject to set
     * @param   updateCollection whether to update the collection
     */
    public void setToCustomObject(final CustomObject customObject, final boolean updateCollection) {
    	CustomObjectBaseDAO toCustomObject = (CustomObjectBaseDAO)customObject;
        // Mirrors setFromCustomObject, keeping toCustomObject.fromCustomObjects in step with this
        // field.
        if (toCustomObject != this.toCustomObject) {
            if (updateCollection && this.toCustomObject != null && !this.toCustomObject.isDeleted()) {
                if (this.toCustomObject.getFromCustomObjects() != null) {
                    this.toCustomObject.getFromCustomObjects().remove(this);
                }
            }
            this.toCustomObject = toCustomObject;
            if (updateCollection && toCustomObject != null && !toCustomObject.isDeleted()) {
                if (toCustomObject.getFromCustomObjects() != null) {
                    toCustomObject.getFromCustomObjects().add(this);
                }
            }  
        } else {
            if (toCustomObject != null && updateCollection) {
                if (this.toCustomObject.getFromCustomObjects() != null) {
                    if (!this.toCustomObject.getFromCustomObjects().contains(this)) {
                        this.toCustomObject.getFromCustomObjects().add(this);
                    }
                }
            }
        }
    }
    /**
     * Get an oid for an entity
     * 
     * @return Oid of the entity
     */
    public String getOid() {
        // The oid is built once and cached. An entityId of 0 means the row has no identity yet, so
        // the result is null and nothing is cached. Example: class a.b.RelDAO with entityId 42
        // gives "a.b.RelDAO-42". The runtime class name is used, so each subclass yields its own
        // prefix.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }
        final StringBuilder oidBuilder = new StringBuilder();
        oidBuilder.append(this.getClass().getName()).append("-").append(entityId);
        this.oid = oidBuilder.toString();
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

    public void setPrimaryKey(Object pk) {
        // Only a non-null Long is accepted; anything else leaves entityId unchanged.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long)pk;
        }
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
        // entityId comes from an identity column, so it stays 0 until the row has been inserted.
        return entityId > 0;
    }

    // Rows loaded with no discriminator value are given this class's discriminator. Loaded
    // instances are marked non-transient with the wrapper on.
    @PostLoad
    public void postLoad() {
        if ( getEntityClass() == null) {
            setEntityClass("CustomObjectCustomObjectRelDAO");
        }
        useWrapper = true;
        isTransient = false;
    }

    @PreRemove
    public void preRemove() {
        isTransient = false;
        // Unlinking both ends before removal takes this relation out of both owners' inverse
        // collections.
        setFromCustomObject(null);
        setToCustomObject(null);
    }

    @PrePersist
    public void prePersist() {
        isTransient = false;
        // Audit and time-bound fields are refreshed before every persist and update.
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

    public boolean isTransient() {
    	if (isTransient) {
    		return true;
    	}
    	// A detached copy whose version is still 0 is treated as never stored.
    	if (this.isDetached() && entityVersion == 0) {
            return true;
        }
        return false;
    }

    public boolean isPersistent() {
        if (!isTransient() && !this.isDetached()) {
            return true;
        }
        return false;
    }
 
    public boolean isDetached() {
    	// Instances still flagged transient never count as detached, and this check skips the
    	// entity manager lookup.
    	if (isTransient) {
    		return false;
    	}    
        EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
    	return JpaEntityHelper.isDetached(em, this);
    }
    
    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

    // useWrapper is false from prePersist, aboutToUpdate and preDelete until the matching post
    // event. During writes, getVersions hands back the raw field instead of the wrapper.
    public void prePersist(DescriptorEvent event) {
        useWrapper = false;
    }

    public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("CustomObjectCustomObjectRelDAO");
        }
        // The discriminator is forced to this value on every insert, whatever was set before.
        this.entityClass = "CustomObjectCustomObjectRelDAO";
        if (getEndDate() == null) {
            // On insert, a missing end date defaults to the max date from the inventory API's
            // Utils, not the platform Utils used by the setters.
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
            // createdUser and createdDate are stamped only when no creator is recorded yet.
            // lastModifiedUser is overwritten on every write that has a user environment.
            if (createdUser == null) {
                createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
            setLastModifiedUser(env.getUserName());
        }

        Date newLastModifiedDate = new Date();
        // An existing lastModifiedDate is kept when the entity is new or unchanged; otherwise it
        // becomes now. A null date is always filled.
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
            // Values changed inside aboutToInsert are pushed into the insert row through the
            // event. Without this, the audit and state values stamped here would reach the object
            // but not the row being written.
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
    	// update the state value
        if (objectState == null){
        	// A row with no object state is moved through a CREATE transition. Both state columns
        	// are then copied into the insert row, because they may have changed during this
        	// event.
        	BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
        }
    }

    public void postInsert(DescriptorEvent event) {
        useWrapper = true;
    }

    public void preUpdate(DescriptorEvent event) {
        // Same default end date and audit stamping as on insert. Nothing is pushed through the
        // event here.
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

    // After a delete, the instance counts as transient again.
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



    @Transient
    private boolean inToString = false;

    // Recursion guard: if rendering this entity leads back into its own toString, the nested call
    // returns only the short "[ Class oid=… ]" form and clears the flag. The outer call clears the
    // flag again on both of its exits.
    public String toString() {
        if (inToString) {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
        inToString = true;
        char persistent = isPersistent() ? 'T' : 'F';
        char transactional = isTransactional() ? 'T' : 'F';
        char detached = isDetached() ? 'T' : 'F';
        char isNew = isNew() ? 'T' : 'F';
        char deleted = isDeleted() ? 'T' : 'F';
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(" ").append(this.getClass().getSimpleName());
        builder.append(" oid=").append(getOid());
        // The five flags are, in order, persistent, transactional, detached, new and deleted, each
        // T or F. For example, "TFFFF" is a persistent entity outside a transaction that is
        // neither detached, new nor deleted.
        builder.append(" !PTDND!=").append(persistent).append(transactional).append(detached).append(isNew).append(deleted);
        if (isDeleted()) {
            builder.append(" DELETED ");
            builder.append("]");
            inToString = false;
            return builder.toString();
        }
        builder.append(" entityVersion=").append(getEntityVersion());
        getToString(builder);
        builder.append(" ]");
        inToString = false;
        return builder.toString();
    }

    protected String getToString(StringBuilder builder) {
        builder.append(" createdDate=").append(getCreatedDate());
        builder.append(" createdUser=").append(getCreatedUser());
        builder.append(" partition=").append(getPartition());
        builder.append(" owner=").append(getOwner());
        builder.append(" permissions=").append(getPermissions());
        builder.append(" startDate=").append(getStartDate());
        builder.append(" endDate=").append(getEndDate());
        builder.append(" adminState=").append(getAdminState());
        builder.append(" objectState=").append(getObjectState());
        builder.append(" activity=").append(getActivity());
        return builder.toString();
    }

    @Override
    public Class getAdminStateEnumType() {
        return InventoryState.class;
    }

    @Override
    public boolean getAdminStateRestricted() {
        return true;
    }

    @Override
    public void setAdminState(final AdminStateEnum adminState) {
        // Any AdminStateEnum other than an InventoryState fails this cast.
        setAdminState((InventoryState)adminState);
    }

    /**
     * <p>Indicates whether we should track the history of an entity</p>
     *
     * @return boolean weather we should track the history of an entity
     */
    public static boolean isKeepHistory() {
        // Static: shared by every instance of this class and its subclasses.
        return keepHistory;
    }

    /**
     * <p>Indicates whether we should track the history of an entity</p>
     *
     * @param flag the keepHistory to set
     */
    public static void setKeepHistory(final boolean flag) {
        keepHistory = flag;
    }

    /** 
     * Returns the visibility to use for this entity in a BusinessInteraction
     * 
     * @return the visibility to use for this entity in a BusinessInteraction
     */
    public static BusinessInteractionItemVisibility getVisibility() {
        // Static: one setting for all instances of this class and its subclasses. The default is
        // HIDE.
        return visibility;
    }
    
    /** 
     * Sets the visibility to use for this entity in a BusinessInteraction.
     * By default HIDE is assigned.
     * 
     * @param displayLevel the visibility to use for entity in a BusinessInteraction
     */
    public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
        visibility = displayLevel;
    }

    public Set<CustomObjectCustomObjectRelVersion> getVersions() {
        if (versions == null) {
            // The first access creates the set lazily, so getVersions never returns null.
            versions = new PomsHashSet(null, CustomObjectCustomObjectRelBaseDAO.this, "versions", CustomObjectCustomObjectRel.class,
                    CustomObjectCustomObjectRelVersionDAO.class, "masterVersion", false, true);
        }
        
        // While useWrapper is set and the field holds a plain set, for instance one installed by
        // the persistence layer, callers get a PomsHashSet wrapper around it. The wrapper is
        // reused and re-pointed whenever the underlying set object changes.
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet(versions, this, "versions", CustomObjectCustomObjectRel.class, CustomObjectCustomObjectRelVersionDAO.class, "masterVersion", false, true);
            } else {
                if (versions != versionsWrapper.getProxy()) {
                    versionsWrapper.setProxy(versions);
                }
            }
            return versionsWrapper;
        } else {
            return versions;
        }
    }
     
    // When the new set differs from the current one, the current set is cleared first. Each new
    // element then gets this entity as its masterVersion. Passing null just clears the current
    // versions. Passing the set already held does nothing.
    public void setVersions(HashSet<CustomObjectCustomObjectRelVersion> versions) {
        Set<CustomObjectCustomObjectRelVersion> current = getVersions();
        if (current != versions) {
            if (current != null) {
                current.clear();
            }
            if (versions != null) {
                for (CustomObjectCustomObjectRelVersion element : new ArrayList<CustomObjectCustomObjectRelVersion>(versions)) {
                    ((CustomObjectCustomObjectRelVersionDAO)element).setMasterVersion(this);
                }
            }
        }
    }

    // The new version object is not linked to this entity. The caller must set its masterVersion.
    public CustomObjectCustomObjectRelVersionDAO makeVersionObject() {
        return new CustomObjectCustomObjectRelVersionDAO();
    }
    
    public void clearRelationships() {
        clearRelationships(true);
    }

    public void clearRelationships(boolean clearRelsForSuperClass) {
    	// Both ends are unlinked through the setters, so the owners' inverse collections are
    	// updated too. The flag argument has no effect here.
    	setFromCustomObject(null);
    	setToCustomObject(null);
    }
	public  TimePeriod getValidFor() {
		// Built lazily from the current start and end dates. This entity is registered as the
		// period's listener on every call.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}
	
	public void setValidFor(TimePeriod validFor) {
		this.validFor = validFor;
		// Registering as listener ties the period to this entity before the dates are synchronised
		// from it.
		if (validFor != null) {
			// set ourselves as a listener
			validFor.setListener(this);
		}
		synchronizeDates();
	}
	
	/**
	 * Synchronizes the start and end dates from the timePeriod
	 */
	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		// With no period, the start date is cleared and the end date is reset to the max date.
		// Otherwise each date follows the period, and a null period end maps to the max date.
		// Setters are called only when a value actually differs.
		if (validFor == null) {
			// clear the start date and reset the end date to the max date
			if (getStartDate() != null) {
				setStartDate(null);;
			}
			if (getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();

			// start date
			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			} else if (!validForStartDate.equals(getStartDate())) {
				setStartDate(validForStartDate);
			}
			// end date
			if (validForEndDate == null) {
				if (getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			} else if (!validForEndDate.equals(getEndDate())) {
				setEndDate(validForEndDate);
			}
		}
	}
	/**
	 * Make sure time bound fields are populate (TIME_BOUND)
	 */
	protected void populateTimeBound() {
		// Time-bound rule: a stored row always has an end date, with the max date meaning
		// open-ended.
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}
	/**
	 * Reset all tracking audit fields
	 */
	public void resetTrackable() {
		// The audit fields are cleared directly, bypassing the setters' range logging.
		createdUser = null;
		createdDate = null;
	    lastModifiedUser = null;
	    lastModifiedDate = null;
	}
	/**
	 * Make sure audit tracking fields are populate (TRACKABLE)
	 */
	protected void populateTrackable() {
	    if (getCreatedDate() == null) {
	        setCreatedDate(new Date());
	    }
	    // an existing last modified date is kept for new or unchanged entities
	    Date newLastModifiedDate = new Date();
	    if (getLastModifiedDate() != null) {
	        if (isNew()) {
	        	newLastModifiedDate = null;
	        } else if(!isDirty()) {
	        	newLastModifiedDate = null;
	        }
	    }
	    if (newLastModifiedDate != null) {
	        setLastModifiedDate(newLastModifiedDate);
	    }
	}

}
