/*
 * JPA entity, mapped with EclipseLink extras, that stores a consumer record pointing at a
 * geographic location. It carries validity dates mirrored by a TimePeriod, assignment and object
 * states, audit fields (created and modified user and date), ownership fields and an in-memory map
 * of extended attributes. Whether it counts as transient, persistent or detached comes from the
 * isTransient flag plus an entity-manager detachment check. JPA callbacks and the DescriptorEvent
 * methods flip that flag and useWrapper around writes and fill in defaults before saving. Before
 * an insert, the end date defaults to a max date, audit fields are taken from the current user
 * environment, and a missing object state triggers a CREATE transition.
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
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicLocationConsumer;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Joined inheritance gives subclasses their own tables, and the ENTITYCLASS column records the
 * concrete type, here "GeographicLocationConsumerDAO". Both declared composite indexes are unique:
 * one over (entityClass, entityId), the other over (adminState, geographicLocation, entityId).
 */
@InstantiationCopyPolicy
@Entity(name="GeographicLocationConsumer")
@Table(name="GeographicLocationConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("GeographicLocationConsumerDAO")
@CompositeIndexList (compositeIndex = {
 @CompositeIndex(name= "IDX_GLC_CLS_EID", unique = "true", columnNames = {"entityClass", "entityId" }),
 @CompositeIndex(name= "IDX_GLC_AS_GL_EID", unique = "true", columnNames = {"adminState", "geographicLocation","entityId" })
})
public class GeographicLocationConsumerDAO extends PersistentImpl 
   implements GeographicLocationConsumer {
	private static final long serialVersionUID = 1L;
	// Cached object identifier, built lazily by getOid; marked transient, so it never reaches the
	// table.
	@Transient protected String oid =null; /** object Identifier */
    // Created on first access by any of the extended-attribute accessors; marked transient, so JPA
    // does not map its entries to columns.
    @Transient protected Map<String, Object> extendedAttributes; /** extended attributes */
	// Database-generated key; 0 means no key has been assigned yet, which getOid and
	// isEntityIdValid treat as having no identity.
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY,generator="ConsumerSeqGen") 
	protected long entityId;
	protected String entityClass;
	// Optimistic-locking counter; isTransient also treats a detached object whose version is still
	// 0 as never saved.
	@Version protected int entityVersion;
	// Defaults to the moment of construction; the column keeps the local time zone.
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();
	@Temporal(TemporalType.TIMESTAMP)@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
    @Enumerated(EnumType.STRING) @Column(length = 50)
	private AssignmentState adminState;
    @Enumerated(EnumType.STRING) @Column(length = 50)
	private ObjectState objectState;
    // New instances start with the CREATE activity.
    @Enumerated(EnumType.STRING) @Column(length = 50)
	private Activity activity =Activity.CREATE;
	private boolean master;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;
	// Derived view of startDate and endDate that getValidFor rebuilds when needed; it is not
	// mapped to a column.
	@Transient private TimePeriod validFor;

	// Lazily loaded link to the consumed location. Persist and merge cascade to it, and the
	// foreign key lives in the GEOGRAPHICLOCATION column.
	@OneToOne(cascade= {CascadeType.MERGE, CascadeType.PERSIST}, fetch= FetchType.LAZY)
	@JoinColumn(name="GEOGRAPHICLOCATION") private GeographicLocationDAO geographicLocation;
	
    // True from construction until a load, persist, update, remove, merge, build or refresh
    // callback clears it; postDelete sets it back to true.
    @Transient protected boolean isTransient = true;
    // Set false during write events and true after them; in this class only the setter and those
    // event methods change it.
    @Transient protected boolean useWrapper = true; /** internal use only */

	/**
	 * @deprecated This method has been deprecated by {@link #isDirty()}.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	
	// A detached object reports nothing as dirty; otherwise the inherited isDirty(Object, String)
	// check decides for the named attribute.
	public boolean isDirty(String fieldName) {
		if (isDetached()) return false;
		return isDirty(this, fieldName);
	}

	/**
	 * @deprecated Do nothing.
	 */
	@Deprecated
	public void unpopulate(String fieldName) {}
/*------------------------*/
/*      Constructors      */
/*------------------------*/
	public GeographicLocationConsumerDAO () {
		// Because this runs before any persistence callback, a new object already has endDate at
		// the max date and createdDate and lastModifiedDate set to now. lastModifiedDate is still
		// null here, so isNew is not consulted.
		populateAttributes();
	}
	
	@Override
	public boolean equals(Object obj) {
		// Two instances that both have an oid are equal exactly when the oid strings match, so two
		// objects loaded separately for entity id 7 compare equal. If either oid is null the
		// inherited equals decides, and an object of another type is never equal.
		if (obj instanceof GeographicLocationConsumerDAO) {
			Persistent persistent = (Persistent) obj;
			int sz = getOid() == null || persistent.getOid() == null 
				   ? -1 : 1;
			if (sz == 1) return getOid().toString().equals(persistent.getOid().toString());
		} else {
			return false;
		}
		return super.equals(obj);
	}
	
	@Override
	public int hashCode() {
	    // Unsaved objects (entity id 0, so no oid) all hash to 0. The hash changes once an id is
	    // assigned and getOid starts returning a string.
	    if (getOid() == null) return 0;
		return getOid().hashCode();
	}
	
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

    /**
     * Copy the values of this object to the target, including attributes on the
     * super.  isDirty fields are ignored.
     * 
     * @param obj
     */
    public void copyTo(GeographicLocationConsumerDAO obj) {
        copyTo(obj, false);
    }

    /**
     * Copy the values of this object to the target, including attributes on the
     * super.
     * 
     * @param obj
     * @param dirtyFieldOnly only copy the fields that are dirty
     */
    public void copyTo(GeographicLocationConsumerDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) return;
        // In dirty-only mode nothing is copied when this object has no dirty attributes, not even
        // validFor or the extended attributes.
        if (dirtyFieldOnly && !isDirty()) return;
        
        Set<String> dirtySet = null;
        // Names from getDirtyAttributeNames become keys of this map, so each field below can be
        // tested by name; the map stays empty when copying everything.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        
        // Copied in both modes. The target's setValidFor then sets its startDate and endDate from
        // the cloned period, so in dirty-only mode the target's dates still follow this object's
        // period even when startDate and endDate were not dirty.
        obj.setValidFor (getValidFor() != null ? getValidFor().clone() : null);
        
        // Dates are cloned so the target never shares a mutable Date with this object; the Strings
        // below are passed as they are.
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("startDate") != null)) obj.setStartDate (getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("endDate") != null)) obj.setEndDate (getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("adminState") != null)) obj.setAdminState (getAdminState());
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("objectState") != null)) obj.setObjectState (getObjectState());
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("activity") != null)) obj.setActivity (getActivity());
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("master") != null)) obj.setMaster (getMaster());
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) obj.setLastModifiedDate (getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) obj.setLastModifiedUser (getLastModifiedUser() != null ? (java.lang.String) getLastModifiedUser() : null);
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdDate") != null)) obj.setCreatedDate (getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("createdUser") != null)) obj.setCreatedUser (getCreatedUser() != null ? (java.lang.String) getCreatedUser() : null);
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("partition") != null)) obj.setPartition (getPartition() != null ? (java.lang.String) getPartition() : null);
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("owner") != null)) obj.setOwner (getOwner() != null ? (java.lang.String) getOwner() : null);
        
        if (!dirtyFieldOnly || ( dirtyFieldOnly && dirtyMap.get("permissions") != null)) obj.setPermissions (getPermissions() != null ? (java.lang.String) getPermissions() : null);
        
        // In both modes the target's extended attributes are replaced wholesale by this object's
        // entries; the values themselves are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(GeographicLocationConsumer target)
    {
        if (target == null) return;
        
        // Throws ClassCastException for a GeographicLocationConsumer that is not this DAO type.
        // Copies the same scalar fields as copyTo, without validFor, extended attributes or the
        // location link.
        GeographicLocationConsumerDAO obj = (GeographicLocationConsumerDAO) target;
        obj.setStartDate (getStartDate() != null ? (java.util.Date) getStartDate().clone() : null);
        
        obj.setEndDate (getEndDate() != null ? (java.util.Date) getEndDate().clone() : null);
        
        obj.setAdminState (getAdminState());
        
        obj.setObjectState (getObjectState());
        
        obj.setActivity (getActivity());
        
        obj.setMaster (getMaster());
        
        obj.setLastModifiedDate (getLastModifiedDate() != null ? (java.util.Date) getLastModifiedDate().clone() : null);
        
        obj.setLastModifiedUser (getLastModifiedUser() != null ? (java.lang.String) getLastModifiedUser() : null);
        
        obj.setCreatedDate (getCreatedDate() != null ? (java.util.Date) getCreatedDate().clone() : null);
        
        obj.setCreatedUser (getCreatedUser() != null ? (java.lang.String) getCreatedUser() : null);
        
        obj.setPartition (getPartition() != null ? (java.lang.String) getPartition() : null);
        
        obj.setOwner (getOwner() != null ? (java.lang.String) getOwner() : null);
        
        obj.setPermissions (getPermissions() != null ? (java.lang.String) getPermissions() : null);
    }
    
    public void copyFKRelationsTo(GeographicLocationConsumer target)
    {
    }
/*------------------*/
/*      Methods     */
/*------------------*/
	@Override
	public Class getEntityType() {
	    // Reports the public interface rather than this implementation class.
	    return GeographicLocationConsumer.class;
	}

	/**
	 * Returns the field name prefixed with FIELD_NAME_.
	 */
	protected String getFieldName(String fieldName) {
	    // For "owner" this yields "FIELD_NAME_owner".
	    StringBuilder sb = new StringBuilder ("FIELD_NAME_");
	    sb.append (fieldName);
	    return sb.toString();
	}

	/**
	 * Get the entity version that is used for optimistic locking
	 */
	public int getEntityVersion() {
		return entityVersion;
	}

	/**
	 * Set the entity version that is used for optimistic locking
	 */
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}
	


    public void makeTransient() {
 }

	/**
	 * Get the extended attribute.
	 * These attributes are not part of the base schema.
     * This is a Map.
	 */
    public Map getExtendedAttributes() {
		// Thanks to lazy creation, callers always get a live, mutable map, never null; changing it
		// changes this object's extended attributes directly.
		if (extendedAttributes == null) {
		    extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/**
	 * Get the extended attribute.
	 * These attributes are not part of the base schema.
     * This is a Map.
	 */
	@Override
	@SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
		    extendedAttributes = new HashMap<String, Object>();
		}
		// Returns null for an unknown name. Because the cast is unchecked, a wrong T fails with
		// ClassCastException at the caller's assignment, not here.
		return (T) extendedAttributes.get(name);
	}

	/**
	 * Set the extended attribute.
     * This is a Map.
	 * These attributes are not part of the base schema.
	 */
	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
		    extendedAttributes = new HashMap<String, Object>();
		}
		// Returns the previous value stored under the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
        // Out-of-range dates are only logged as fatal; the value is still stored and the caller
        // gets no exception. The other date setters follow the same rule.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)){ 
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
        }
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
        Date ed = Utils.getMaxDate();
        if (endDate != null && endDate.after(ed)) {
           LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", ed});
        }
        Date sd = Utils.getMinDate();
        if (endDate != null && endDate.before(sd)){ 
           LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", sd});
        }
		this.endDate = endDate;
	}

	@Override
	public AssignmentState getAdminState() {
		return adminState;
	}

	@Override
	public void setAdminState(AssignmentState adminState) {
		this.adminState = adminState;
	}

	@Override
	public ObjectState getObjectState() {
		return objectState;
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	@Override
	public Activity getActivity() {
		return activity;
	}

	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean getMaster() {
		return master;
	}

	@Override
	public void setMaster(boolean master) {
		this.master = master;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)){ 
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

	public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
        }
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)){ 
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

	@Override
	public GeographicLocation getGeographicLocation() {
		return geographicLocation;
	}

	@Override
	public void setGeographicLocation(GeographicLocation loc) {
		// Any GeographicLocation that is not the DAO type fails this cast with ClassCastException.
		GeographicLocationDAO geographicLocation = (GeographicLocationDAO) loc;
		// The location is persisted first only inside an active transaction, and only when this
		// consumer is already persistent and the new location is transient and not deleted. In
		// every other case the reference is just stored.
		if (isTransactionActive()) {
			if(geographicLocation != null && !geographicLocation.isDeleted()) {
				if (isPersistent() && geographicLocation.isTransient()) {
					getPersistenceManager().persist(geographicLocation);  
				}
			}
		}
		this.geographicLocation = geographicLocation;
	}
	
	@Override
	public String getOid() {
        // The identifier is cached on first success. With entity id 42 it becomes the runtime
        // class name, a hyphen and 42, and later id changes do not alter it. While the id is 0,
        // nothing is cached and null is returned.
        if (oid != null) return oid;
        if (entityId == 0) return null;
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
	    // Only a Long key is accepted; an Integer 5 or a String "5" is silently ignored and
	    // entityId stays unchanged.
	    if (pk != null && pk instanceof Long) {
	        entityId = ((Long)pk).longValue();
	    }
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}
	
    public boolean isEntityIdValid() {
        // Both 0, meaning unsaved, and negative values count as invalid.
        return entityId > 0;
    }

    /**
     * The entity is loaded from the database.
     */
    @PostLoad
    public void postLoad() {
        // A row loaded with an empty ENTITYCLASS gets this class's discriminator value in memory.
        if (getEntityClass() == null) {
            setEntityClass("GeographicLocationConsumerDAO");
        }
        // A freshly loaded object is neither transient nor in a write phase.
        useWrapper = true;
        isTransient = false;
    }
    
    /**
     * Before deleting entity from the database.
     */
    @PreRemove
    public void preRemove() {
        isTransient = false;
        // Clearing through the setter with null never triggers its persist branch; it only drops
        // the link before removal.
        setGeographicLocation(null);
    }
    
    /**
     * Before saving entity to the database.
     */
    @PrePersist
    public void prePersist() {
    	isTransient = false;
    	// Re-running populateAttributes fills endDate, createdDate and lastModifiedDate just
    	// before the insert.
    	populateAttributes();
    }
    
    /**
     * Before updating entity in the database.
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        // Runs on every JPA update, so endDate and lastModifiedDate are refreshed by the same
        // rules as on persist.
        populateAttributes();
    }
    
    /**
     * Fills in the time-bound and trackable attributes.
     */
    protected void populateAttributes() {
    	// The end-date default is applied first, then the audit dates.
    	populateTimeBound();
    	populateTrackable();
    }

    @Override
    public boolean isTransient() {
        // An explicit transient flag wins. Otherwise a detached object whose version is still 0
        // was never written, so it also counts as transient.
        if (isTransient) return true;
        if (isDetached() && entityVersion == 0) return true;
        return false;
    }

    @Override
    public boolean isPersistent() {
        // Persistent means neither transient nor detached, so an object after postDelete, with
        // isTransient true, reports false.
        if (isTransient() || isDetached()) return false;
        return true;
    }
    
    public boolean isDetached() {
        // An object flagged transient is never reported as detached, so the entity-manager check
        // runs only for objects that have been loaded or saved.
        if (isTransient) return false;
        EntityManager em = getPersistenceManager();
        return JpaEntityHelper.isDetached(em, this);
    }

    public void setUseWrapper(boolean useWrapper) {
        this.useWrapper = useWrapper;
    }

	// The DescriptorEvent methods are named after EclipseLink descriptor events. useWrapper is
	// false from here, and from aboutToUpdate and preDelete, until the matching post event sets it
	// back to true.
	public void prePersist(DescriptorEvent event) {
		useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event) {
    	if (getEntityClass() == null) {
    		setEntityClass("GeographicLocationConsumerDAO");
    	}
		// Overwrites whatever value was set above or by a caller, so the inserted row always gets
		// this class's discriminator string.
		entityClass = "GeographicLocationConsumerDAO";
	    // Changes made at this point are pushed with updateAttributeWithObject so they are written
	    // into the row being inserted, not only set on the field.
	    if (getEndDate() == null) {
	        setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
	        event.updateAttributeWithObject("endDate", endDate);
	    }
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if (env != null) {
        	// The creator and creation date are stamped only when no creator exists yet, while the
        	// modifying user is stamped on every insert. With no user environment, none of the
        	// user fields change.
        	if (createdUser == null) {
        		createdUser = env.getUserName();
            	setCreatedDate(new Date());
        	}
        	setLastModifiedUser(env.getUserName());

        }
        // Worked cases: a null lastModifiedDate becomes now. An existing one is kept on a new
        // object or on an object with no dirty attributes. An existing one on a non-new, dirty
        // object becomes now.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
        // Each audit value is pushed only when non-null, so a null never overwrites the row value
        // here.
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
     	// An object with no object state yet goes through a CREATE transition with a null first
     	// argument; whatever object and admin state that leaves are then written with the row.
     	if (objectState == null) {
    		BusinessInteractionUtils.transition(this, null, Activity.CREATE);
            event.updateAttributeWithObject("objectState", objectState);
            event.updateAttributeWithObject("adminState", adminState);
    	}
	}

	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	public void preUpdate(DescriptorEvent event) {
	    // Applies the same defaults as aboutToInsert, but only sets the object's fields; no
	    // updateAttributeWithObject calls are made here.
	    if (getEndDate() == null) setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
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
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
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
		// After deletion the object counts as transient again, so isPersistent is false and
		// isDetached skips the entity-manager check.
		isTransient = true;
	}

	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
		// Merge, build and refresh all leave the object non-transient with useWrapper restored.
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
    // Guards against re-entry: if a getter reached from toString calls toString on this object
    // again, the inner call returns the short form instead of recursing.
    @Transient private boolean inToString = false;
    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
	        // Each state is printed as T or F, in the order persistent, transactional, detached,
	        // new, deleted.
	        char p = this.isPersistent() ?'T':'F';
	        char t = this.isTransactional() ?'T':'F';
	        char d = this.isDetached() ?'T':'F';
	        char n = this.isNew() ?'T':'F';
	        char dd = this.isDeleted() ? 'T' : 'F';
	        StringBuilder builder = new StringBuilder();
	        builder.append("[");
	        builder.append(" ");
	        builder.append(this.getClass().getSimpleName());
	        builder.append(" oid=");
	        builder.append(getOid());
	        builder.append(" !PTDND!="); // !PTDND! indicates = Persistent, Transactional, Detached, New and !!Deleted!!
	        builder.append(p);
	        builder.append(t);
	        builder.append(d);
	        builder.append(n);
	        builder.append(dd);
	        // A deleted object prints only its identity and flags, skipping the version and the
	        // field values.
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
        // Reached only on re-entry; returns just the class name and oid without reading any of the
        // state flags.
        inToString = false;
        return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
    
    // Appends the scalar fields and returns the builder's whole text; lastModifiedDate,
    // lastModifiedUser and the location are not included.
    protected String getToString(StringBuilder builder) {
        builder.append(" startDate=");
        builder.append(getStartDate());
        builder.append(" endDate=");
        builder.append(getEndDate());
        builder.append(" adminState=");
        builder.append(getAdminState());
        builder.append(" objectState=");
        builder.append(getObjectState());
        builder.append(" activity=");
        builder.append(getActivity());
        builder.append(" master=");
        builder.append(getMaster());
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
    
/*------------------------*/
/*   Business Methods     */
/*------------------------*/
	@Override
	public Class getAdminStateEnumType() {
		return AssignmentState.class;
	}

	@Override
	public boolean getAdminStateRestricted() {
		// Always true for this entity.
		return true;
	}

    @Override
    public ConsumableResource getResource() {
        return geographicLocation;
    }

    @Override
    public void setResource(ConsumableResource resource) throws IllegalArgumentException {
        // A null resource passes the check and clears the location through setGeographicLocation;
        // any other resource type is rejected before anything changes.
        if (resource != null && !(resource instanceof GeographicLocationDAO)) {
            throw new IllegalArgumentException("The resource type is incorrect.");
        }
        setGeographicLocation((GeographicLocationDAO) resource);
    }

    @Override
    public void setAdminState(AdminStateEnum adminState)
    {
        // Throws ClassCastException if the value is not an AssignmentState.
        setAdminState((AssignmentState) adminState);
    }

    @Override
    public TimePeriod getValidFor() {
        // The held period is reused only while validFor.hasDates(startDate, endDate) returns true;
        // otherwise a new one is built from the current dates with this object as listener.
        if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
            validFor = new TimePeriod(getStartDate(), getEndDate(), this);
        } else {
            validFor.setListener(this);
        } 
        return validFor;
    }

    @Override
    public void setValidFor(TimePeriod validFor) {
        // Registering this object as listener and then syncing makes startDate and endDate follow
        // the new period at once.
        this.validFor = validFor;
        if (validFor != null) {
            validFor.setListener(this);
        }
        synchronizeDates();
    }
    
    /**
     * The purpose of this method is to ensure that startDate and endDate are always synchronized 
     * with validFor.
     */
    private void synchronizeDates() 
    {
        // Examples: setValidFor(null) leaves startDate null and endDate at the max date. A period
        // with start S and no end sets startDate to S and endDate to the max date. A period from S
        // to E sets both. Setters are called only when a value actually changes, so no redundant
        // range checks run.
        Date maxDate = Utils.getMaxDate();
        if (validFor == null) {
            if (getStartDate() != null) setStartDate(null);
            if (getEndDate() != null && !getEndDate().equals(maxDate)) setEndDate(maxDate);
        } else {
            Date validForStartDate = validFor.getStartDate();
            Date validForEndDate = validFor.getEndDate();
            if (validForStartDate == null) {
                if (getStartDate() != null) setStartDate(null);
            } else if (!validForStartDate.equals(getStartDate())) setStartDate(validForStartDate);
            if (validForEndDate == null) {
                if (getEndDate() != null && !getEndDate().equals(maxDate)) setEndDate(maxDate);
            } else if (!validForEndDate.equals(getEndDate())) setEndDate(validForEndDate);
        }
    }

    protected void populateTimeBound() {
    	// An open end is stored as the platform max date rather than null.
    	if (getEndDate() == null) setEndDate(Utils.getMaxDate());
    }

    // Clears all four audit fields so they are stamped afresh: populateTrackable then sets both
    // dates to now, and an insert also takes createdUser and createdDate from the user
    // environment.
    public void resetTrackable() {
    	createdUser = null;
    	createdDate = null;
    	lastModifiedUser = null;
    	lastModifiedDate = null;
    }

    protected void populateTrackable() {
        // createdDate is filled only when missing, so an existing creation time survives updates.
        if (getCreatedDate() == null) {
            setCreatedDate(new Date());
        } 
        // Follows the same rule as the insert hook: a missing lastModifiedDate becomes now, and an
        // existing one is refreshed only for a non-new object with dirty attributes.
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if (this.isNew()) {
                newLastModifiedDate = null;
            } else if (!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if (newLastModifiedDate != null) setLastModifiedDate(newLastModifiedDate);
    }
}
