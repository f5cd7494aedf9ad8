/*
 * Maps a project to one row of the PROJECT table. The row holds its name, dates, audit fields and
 * state enums, and the entity has lazy links to activities, business interactions, a specification
 * and characteristics. Collection getters return InvArrayList or InvHashSet wrappers around the
 * provider's lists while useWrapper is true. The JPA callbacks and the methods named after
 * EclipseLink descriptor events switch useWrapper off around insert, update and delete and back on
 * afterwards, and they keep isTransient in step with the entity's lifecycle. populateAttributes
 * fills the end date and the audit dates at construction and before persist or update. Identity
 * comes from a cached oid built from the class name and the generated id.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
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
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.OrderColumn;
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
import oracle.communications.inventory.api.PomsCharacteristicMap;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.Project;
import oracle.communications.inventory.api.entity.ProjectCharacteristic;
import oracle.communications.inventory.api.entity.ProjectSpecification;
import oracle.communications.inventory.api.entity.ProjectState;
import oracle.communications.inventory.api.entity.common.InvArrayList;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.entity.handler.InventoryJPAEventHandler;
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
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Represents a set of related activities.
 */
@InstantiationCopyPolicy
@Entity(name = "Project")
@Table(name = "PROJECT")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "ProjectDAO")
@CompositeIndexList(compositeIndex = {
		@CompositeIndex(name = "IDX_PROJECT_NAME", unique = "true", columnNames = { "name" }) })
public class ProjectDAO extends PersistentImpl implements Project {

    /**
     * Serial version identifier for this class.
     */
    private static final long serialVersionUID = 1L;
    
    // Cache for getOid; filled on the first call made after entityId becomes non-zero and never
    // cleared by this class.
    @Transient
    protected String oid = null;

    /**
     * Transient map to hold the extended attributes.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;

    /**
     * Attribute for unique persistent identifier.  Internal use
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ProjectSeqGen")
    protected long entityId;

    /**
     * Attribute for entity class name to support Single Table Inheritance.  Internal use.
     */
    protected String entityClass;

    /**
     * Attribute for tracking optimistic locking.
     */
    @Version
    protected int entityVersion;

    /**
     * Holds the value of the name attribute.
     */
    @Column(length = 50)
    private String name;
    /**
     * Holds the value of the description attribute.
     */
    private String description;
    
    /**
     * Holds the value of the dueDate attribute.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date dueDate;

    /**
     * Holds the value of the completedActivityCount attribute.
     */
    private int completedActivityCount;

    /**
     * Holds the value of the lastModifiedDate attribute.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    /**
     * Holds the value of the lastModifiedUser attribute.
     */
    private String lastModifiedUser;

    /**
     * Holds the value of the createdDate attribute.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    /**
     * Holds the value of the createdUser attribute.
     */
    private String createdUser;

    /**
     * Holds the value of the partition.
     */
    private String partition;

    /**
     * Holds the value of the owner.
     */
    private String owner;

    /**
     * Holds the value of the permissions.
     */
    private String permissions;

    /**
     * Holds the value of the startDate attribute.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();
    /**
     * Holds the value of the endDate attribute.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;
    /**
     * Admin state, object state and current activity of the entity.
     */
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ProjectState adminState;
    // Set together with adminState by BusinessInteractionUtils.transition in aboutToInsert when it
    // is still null at insert time.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ObjectState objectState;
    // New instances start with CREATE; copyTo and copyPrimitiveTypesTo carry this value to the
    // target.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private Activity activity = Activity.CREATE;

    /**
     * Time bound range
     */
    @Transient
    private TimePeriod validFor;
    
    /**
     * Characteristic map.
     */
    @Transient
    private transient Map<String,ProjectCharacteristic> characteristicMap = null;
    
    

    // Owned ordered list: cascades merge, persist and remove, and keeps element order in the
    // P_ACTIVITIES_ORDER column. The inverse side is the project field of ActivityDAO.
    @OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ActivityDAO.class, mappedBy = "project")
	@PrivateOwned
	@OrderColumn(name = "P_ACTIVITIES_ORDER")
	private List<oracle.communications.inventory.api.entity.Activity> activities;
	// Cached wrapper returned by getActivities when useWrapper is true and the mapped list is not
	// already an InvArrayList.
	@Transient
	private InvArrayList<oracle.communications.inventory.api.entity.Activity> activitiesWrapper = null;
	// Unlike activities, this list has no REMOVE cascade and no @PrivateOwned, so removing a
	// project does not cascade a delete to its business interactions.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY, targetEntity = BusinessInteractionDAO.class, mappedBy = "project")
	@OrderColumn(name = "P_BI_ORDER")
	private List<BusinessInteraction> businessInteractions;
	// Cached wrapper returned by getBusinessInteractions, kept pointing at the current mapped
	// list.
	@Transient
	private InvArrayList<BusinessInteraction> businessInteractionsWrapper = null;
	// Stored as the concrete DAO type; setSpecification casts whatever ProjectSpecification it
	// receives to ProjectSpecificationDAO.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "SPECIFICATION")
	private ProjectSpecificationDAO specification;
	// Owned set of characteristics, linked back through the charOwner field of
	// ProjectCharacteristicDAO; getCharacteristicMap builds its map from this set.
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = ProjectCharacteristicDAO.class, mappedBy = "charOwner")
	@PrivateOwned
	private Set<ProjectCharacteristic> characteristics;
	// Cached wrapper returned by getCharacteristics, kept pointing at the current mapped set.
	@Transient
	private InvHashSet<ProjectCharacteristic> characteristicsWrapper = null;
	/**
	 * Attribute for tracking transient states of this entity.  Internal use.
	 */
	@Transient
	protected boolean isTransient = true;
	
	// Returns exactly what isDirty returns for the field.
	@Deprecated
    public boolean isPopulated(String fieldName) {
    	return this.isDirty(fieldName);
    }

    // A detached instance always reports false; otherwise the inherited two-argument isDirty
    // decides.
    public boolean isDirty(String fieldName) {
    	if ( this.isDetached() ) {
    		return false;
    	}
    	return this.isDirty(this, fieldName);
    }

    @Deprecated
    public void unpopulate(String fieldName) {
    	return;
    }

    /**
     * Base constructor to use.
     */
    public ProjectDAO() {
        // Gives a new instance the max end date, a created date and a last-modified date of now;
        // lastModifiedDate is still null here, so populateTrackable never calls isNew or isDirty.
        populateAttributes();
    }

    /**
     * Determines if this instance is equal to another object
     * @param obj Object to compare to
     * @return true if the object is equal to this instance
     */
    @Override
	public boolean equals(Object obj) {
        // Two ProjectDAO objects that both have an oid are equal exactly when their oid strings
        // match, whatever their other fields hold. Any object that is not a ProjectDAO, null
        // included, is unequal.
        if (obj instanceof ProjectDAO) {
            Persistent persistent = (Persistent) obj;
            if (this.getOid() != null && persistent.getOid() != null) {
                return this.getOid().toString().equals(persistent.getOid().toString());
            }
        } else {
            return false;
        }
        // Reached only when one side has no oid yet (entityId still 0), so the inherited equals
        // decides.
        return super.equals(obj);
    }

    /**
     * @see #equals
     * @return hashCode
     */
    @Override
	public int hashCode() {
    	// Unsaved instances all hash to 0. The hash changes once an id is assigned, so a transient
    	// instance placed in a hash set and then persisted can no longer be found under its old
    	// hash.
    	if (this.getOid() == null) {
    		return 0;
    	}
        return this.getOid().hashCode();
    }

    // Business key fields for makeIdentifier: only name, the same column the unique
    // IDX_PROJECT_NAME index covers.
    private static final String[] keyFieldNames = {"name"};

    /**
     * Supports Poms Identifier
     * @return Identifier
     */
    @Override
	public Identifier makeIdentifier() {
        // The identifier is built from this entity and the name field, so two projects with the
        // same name give equal business keys.
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }

    public void copyTo(ProjectDAO obj) {
        copyTo(obj,false);
    }

    // Copies this entity's scalar state into obj. With dirtyFieldOnly true, only attributes
    // reported dirty are copied, and nothing at all is copied when the entity is not dirty.
    // Relations and ids are not copied.
    public void copyTo(ProjectDAO obj,boolean dirtyFieldOnly) {
        if( obj == null ) return;
        // This early return also skips validFor and the extended attributes, which are otherwise
        // copied regardless of dirtiness.
        if( dirtyFieldOnly && !this.isDirty() ) return;
        Set<String> dirtySet = null;
        // Dirty names go into a map so each attribute below can be tested by key; the map stays
        // empty when all fields are copied.
        HashMap<String,String> dirtyMap = new HashMap<String,String>();
        if( dirtyFieldOnly ) {
            dirtySet = this.getDirtyAttributeNames(this);
            for(String dirtyAttribute:dirtySet) dirtyMap.put(dirtyAttribute,dirtyAttribute);
        }
		// Copied in both modes. setValidFor on the target calls synchronizeDates, so the target's
		// start and end dates are reset from a clone of this entity's period even when those dates
		// are not dirty.
		obj.setValidFor((this.getValidFor() != null ? (TimePeriod)this.getValidFor().clone():null));
        // Each line copies one attribute when copying everything or when its name is in dirtyMap;
        // Date values are cloned so the two entities never share a mutable Date.
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) { obj.setName((this.getName() != null ? this.getName():null )); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) { obj.setDescription((this.getDescription() != null ? this.getDescription():null )); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("dueDate") != null)) { obj.setDueDate((this.getDueDate() != null ? (Date)this.getDueDate().clone():null)); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("completedActivityCount") != null)) { obj.setCompletedActivityCount(this.getCompletedActivityCount()); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) { obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone():null)); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) { obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser():null )); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) { obj.setCreatedDate((this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone():null)); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null)) { obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser():null )); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null)) { obj.setPartition((this.getPartition() != null ? this.getPartition():null )); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null)) { obj.setOwner((this.getOwner() != null ? this.getOwner():null )); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null)) { obj.setPermissions((this.getPermissions() != null ? this.getPermissions():null )); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null)) { obj.setStartDate((this.getStartDate() != null ? (Date)this.getStartDate().clone():null)); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null)) { obj.setEndDate((this.getEndDate() != null ? (Date)this.getEndDate().clone():null)); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null)) { obj.setAdminState(this.getAdminState()); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null)) { obj.setObjectState(this.getObjectState()); }
        if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null)) { obj.setActivity(this.getActivity()); }
        // Extended attributes are replaced wholesale: the target's map is emptied and then
        // refilled with this entity's entries. The values themselves are shared, not cloned.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
     }

    // Copies every scalar attribute unconditionally but not validFor, extended attributes,
    // relations or ids. target must be a ProjectDAO or the cast throws ClassCastException.
    public void copyPrimitiveTypesTo(Project target) {
        if( target == null ) return;
        ProjectDAO obj = (ProjectDAO) target;
        obj.setName((this.getName() != null ? this.getName():null )); 
        obj.setDescription((this.getDescription() != null ? this.getDescription():null )); 
        obj.setDueDate((this.getDueDate() != null ? (Date)this.getDueDate().clone():null)); 
        obj.setCompletedActivityCount(this.getCompletedActivityCount()); 
        obj.setLastModifiedDate((this.getLastModifiedDate() != null ? (Date)this.getLastModifiedDate().clone():null)); 
        obj.setLastModifiedUser((this.getLastModifiedUser() != null ? this.getLastModifiedUser():null )); 
        obj.setCreatedDate((this.getCreatedDate() != null ? (Date)this.getCreatedDate().clone():null)); 
        obj.setCreatedUser((this.getCreatedUser() != null ? this.getCreatedUser():null )); 
        obj.setPartition((this.getPartition() != null ? this.getPartition():null )); 
        obj.setOwner((this.getOwner() != null ? this.getOwner():null )); 
        obj.setPermissions((this.getPermissions() != null ? this.getPermissions():null )); 
        obj.setStartDate((this.getStartDate() != null ? (Date)this.getStartDate().clone():null)); 
        obj.setEndDate((this.getEndDate() != null ? (Date)this.getEndDate().clone():null)); 
        obj.setAdminState(this.getAdminState()); 
        obj.setObjectState(this.getObjectState()); 
        obj.setActivity(this.getActivity()); 
     }

    public void copyFKRelationsTo(Project target) {
        if( target == null ) return;
     }

    // Reports the Project interface, not this implementation class.
    @Override
    public Class getEntityType() { 
		return Project.class; 
	}

	// Prefixes the name, so "name" gives "FIELD_NAME_name".
	protected String getFieldName(String name)
	{
		return (new StringBuilder())
			.append("FIELD_NAME_")
			.append(name)
			.toString();
	}

    /**
     * Gets the entity version
     * @return entityVersion
     */
     public int getEntityVersion() {
        return entityVersion;
    }

    /**
     * Sets the entity version
     * @param entityVersion number
     */
    public void setEntityVersion(int entityVersion) {
        this.entityVersion = entityVersion;
    }

	public void makeTransient() {
        
    }

	// Returns the live map, creating it on first use; changes made by the caller go straight into
	// this entity's extended attributes.
	public Map getExtendedAttributes() {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return extendedAttributes;
    }

    @Override
	@SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        return (T)extendedAttributes.get(name);
    }
    
    @Override
	public Object setExtendedAttribute(String name, Object value) {
        if (extendedAttributes == null) {
            extendedAttributes = new HashMap<String, Object>();
        }
        // Returns the value previously held under name, or null if there was none.
        return extendedAttributes.put(name, value);
    }
    
    /**
     * @return the name attribute
     */
    @Override
	public String getName() {
        return name;
    }

    /**
     * Sets  the value of name attribute.
     * @param name
     */
    @Override
	public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the description attribute
     */
    @Override
	public String getDescription() {
        return description;
    }

    /**
     * Sets  the value of description attribute.
     * @param description
     */
    @Override
	public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the dueDate attribute
     */
    @Override
	public Date getDueDate() {
        return dueDate;
    }

    /**
     * Sets  the value of dueDate attribute.
     * @param dueDate
     */
    @Override
	public void setDueDate(Date dueDate) {
        // An out-of-range date is logged as fatal but is still stored below; the same check
        // appears in every date setter.
        Date maxDate = Utils.getMaxDate();
		if ((dueDate != null) && dueDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "dueDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((dueDate != null) && dueDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "dueDate", minDate });
		}
        this.dueDate = dueDate;
    }

    /**
     * @return the completedActivityCount attribute
     */
    @Override
	public int getCompletedActivityCount() {
        return completedActivityCount;
    }

    /**
     * Sets  the value of completedActivityCount attribute.
     * @param completedActivityCount
     */
    @Override
	public void setCompletedActivityCount(int completedActivityCount) {
        this.completedActivityCount = completedActivityCount;
    }

    /**
     * @return the lastModifiedDate attribute
     */
    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Sets  the value of lastModifiedDate attribute.
     * @param lastModifiedDate
     */
    public void setLastModifiedDate(Date lastModifiedDate) {
        Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
		}
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * @return the lastModifiedUser attribute
     */
    public String getLastModifiedUser() {
        return lastModifiedUser;
    }

    /**
     * Sets  the value of lastModifiedUser attribute.
     * @param lastModifiedUser
     */
    public void setLastModifiedUser(String lastModifiedUser) {
        this.lastModifiedUser = lastModifiedUser;
    }

    /**
     * @return the createdDate attribute
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets  the value of createdDate attribute.
     * @param createdDate
     */
    public void setCreatedDate(Date createdDate) {
        Date maxDate = Utils.getMaxDate();
		if ((createdDate != null) && createdDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((createdDate != null) && createdDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
		}
        this.createdDate = createdDate;
    }

    /**
     * @return the createdUser attribute
     */
    public String getCreatedUser() {
        return createdUser;
    }

    /**
     * Sets  the value of createdUser attribute.
     * @param createdUser
     */
    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    /**
     * @return the partition attribute
     */
    @Override
	public String getPartition() {
        return partition;
    }

    /**
     * Sets  the value of partition attribute.
     * @param partition
     */
    @Override
	public void setPartition(String partition) {
        this.partition = partition;
    }

    /**
     * @return the owner attribute
     */
    @Override
	public String getOwner() {
        return owner;
    }

    /**
     * Sets  the value of owner attribute.
     * @param owner
     */
    @Override
	public void setOwner(String owner) {
        this.owner = owner;
    }

    /**
     * @return the permissions attribute
     */
    @Override
	public String getPermissions() {
        return permissions;
    }

    /**
     * Sets  the value of permissions attribute.
     * @param permissions
     */
    @Override
	public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    /**
     * @return the startDate attribute
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Sets  the value of startDate attribute.
     * @param startDate
     */
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
		if ((startDate != null) && startDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "startDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((startDate != null) && startDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "startDate", minDate });
		}
        this.startDate = startDate;
    }

    /**
     * @return the endDate attribute
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * Sets  the value of endDate attribute.
     * @param endDate
     */
    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
		if ((endDate != null) && endDate.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "endDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((endDate != null) && endDate.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "endDate", minDate });
		}
        this.endDate = endDate;
    }

    /**
     * @return the adminState attribute
     */
    @Override
	public ProjectState getAdminState() {
        return adminState;
    }

    /**
     * Sets  the value of adminState attribute.
     * @param adminState
     */
    @Override
	public void setAdminState(ProjectState adminState) {
        this.adminState = adminState;
    }

    /**
     * @return the objectState attribute
     */
    @Override
	public ObjectState getObjectState() {
        return objectState;
    }

    /**
     * Sets  the value of objectState attribute.
     * @param objectState
     */
    @Override
	public void setObjectState(ObjectState objectState) {
        this.objectState = objectState;
    }

    /**
     * @return the activity attribute
     */
    @Override
	public Activity getActivity() {
        return activity;
    }

    /**
     * Sets  the value of activity attribute.
     * @param activity
     */
    @Override
	public void setActivity(Activity activity) {
        this.activity = activity;
    }

	@Override
	public List<oracle.communications.inventory.api.entity.Activity> getActivities() {
		// A brand-new entity gets an empty InvArrayList with no backing list, so the list is never
		// null for callers.
		if (activities == null) {
			activities = new InvArrayList<oracle.communications.inventory.api.entity.Activity>(null, this, "P_ACTIVITIES_ORDER", "activities", Project.class, ActivityDAO.class, "project", false, true);
		}
		// After a load the provider supplies its own list type; while useWrapper is true, callers
		// get the cached wrapper instead of that raw list.
		if (useWrapper && !(activities instanceof InvArrayList)) {
			if (activitiesWrapper == null) {
				activitiesWrapper = new InvArrayList<oracle.communications.inventory.api.entity.Activity>(activities, this, "P_ACTIVITIES_ORDER", "activities", Project.class, ActivityDAO.class, "project", false, true);
			} else {
				// When the mapped list has been replaced, the existing wrapper is re-pointed at it
				// rather than building a new wrapper.
				if (activities != activitiesWrapper.getProxy())
				{
					activitiesWrapper.setProxy(activities);
				}
			}
			return activitiesWrapper;
		}
		return activities;
	}


	@Override
	public void setActivities(List<oracle.communications.inventory.api.entity.Activity> activities) {
		// Clears the current list and then links each given element back through
		// ActivityDAO.setProject; nothing is added to current directly here. Passing the very list
		// the getter returned changes nothing, and passing null only clears.
		List<oracle.communications.inventory.api.entity.Activity>  current = getActivities();
		if (current != activities) {

		   if (current != null) {
			   current.clear();
		   }
			if (activities != null) {
				// Iterates a copy so the loop stays valid even if setProject alters the given
				// list. Each element must be an ActivityDAO or the cast throws.
				for (oracle.communications.inventory.api.entity.Activity element : new ArrayList<oracle.communications.inventory.api.entity.Activity>(activities)) {
					((ActivityDAO)element).setProject(this);
			    }
			}
		}
	}


	@Override
	public List<BusinessInteraction> getBusinessInteractions() {
		// Same lazy creation and wrapping as getActivities, using the P_BI_ORDER order column and
		// the businessInteractions field.
		if (businessInteractions == null) {
			businessInteractions = new InvArrayList<BusinessInteraction>(null, this, "P_BI_ORDER", "businessInteractions", Project.class, BusinessInteractionDAO.class, "project", false, false);
		}
		if (useWrapper && !(businessInteractions instanceof InvArrayList)) {
			if (businessInteractionsWrapper == null) {
				businessInteractionsWrapper = new InvArrayList<BusinessInteraction>(businessInteractions, this, "P_BI_ORDER", "businessInteractions", Project.class, BusinessInteractionDAO.class, "project", false, false);
			} else {
				if (businessInteractions != businessInteractionsWrapper.getProxy())
				{
					businessInteractionsWrapper.setProxy(businessInteractions);
				}
			}
			return businessInteractionsWrapper;
		}
		return businessInteractions;
	}


	@Override
	public void setBusinessInteractions(List<BusinessInteraction> businessInteractions) {
		// Same clear-then-relink pattern as setActivities, with each element cast to
		// BusinessInteractionDAO.
		List<BusinessInteraction>  current = getBusinessInteractions();
		if (current != businessInteractions) {

		   if (current != null) {
			   current.clear();
		   }
			if (businessInteractions != null) {
				for (BusinessInteraction element : new ArrayList<BusinessInteraction>(businessInteractions)) {
					((BusinessInteractionDAO)element).setProject(this);
			    }
			}
		}
	}


	@Override
	public ProjectSpecification getSpecification() {
		return specification;
	}
	
	@Override
	public void setSpecification(ProjectSpecification specificationx) {
		ProjectSpecificationDAO specification = (ProjectSpecificationDAO)specificationx;
		// A new specification is persisted immediately, but only inside an active transaction,
		// when this project is already persistent, and when the specification is transient and not
		// deleted. In every other case only the reference is set.
		if ( this.isTransactionActive() && specification != null &&
		!specification.isDeleted() && this.isPersistent() && specification.isTransient() ) {
			this.getPersistenceManager().persist(specification);
		}
		this.specification = specification;
	}



	@Override
	public Set<ProjectCharacteristic> getCharacteristics() {
		// Same lazy creation and wrapping as getActivities, but for a set with no order column.
		if (characteristics == null) {
			characteristics = new InvHashSet<ProjectCharacteristic>(null, this, "characteristics", Project.class, ProjectCharacteristicDAO.class, "charOwner", false, true);
		}
		if (useWrapper && !(characteristics instanceof InvHashSet)) {
			if (characteristicsWrapper == null) {
				characteristicsWrapper = new InvHashSet<ProjectCharacteristic>(characteristics, this, "characteristics", Project.class, ProjectCharacteristicDAO.class, "charOwner", false, true);
			} else {
				if (characteristics != characteristicsWrapper.getProxy())
				{
					characteristicsWrapper.setProxy(characteristics);
				}
			}
			return characteristicsWrapper;
		}
		return characteristics;
	}


	@Override
	public void setCharacteristics(Set<ProjectCharacteristic> characteristics) {
		// Same clear-then-relink pattern as setActivities; each element must be a
		// ProjectCharacteristicDAO and is linked through setCharOwner.
		Set<ProjectCharacteristic>  current = getCharacteristics();
		if (current != characteristics) {

		   if (current != null) {
			   current.clear();
		   }
			if (characteristics != null) {
				for (ProjectCharacteristic element : new ArrayList<ProjectCharacteristic>(characteristics)) {
					((ProjectCharacteristicDAO)element).setCharOwner(this);
			    }
			}
		}
	}

    @Override
    public String getOid() {
        // Once computed, the oid stays fixed even if setEntityId later changes entityId.
        if (oid != null) {
            return oid;
        }
        if (entityId == 0) {
            return null;
        }

        // For example, an entityId of 42 gives the fully qualified class name followed by "-42".
        oid = this.getClass().getName()  + "-" + entityId ;
        return oid;
    }

    /**
     * Gets entity id attribute for the primary key
     *
     * @return the entityId
     */
    @Override
	public long getEntityId() {
        return entityId;
    }

    /**
     * Sets the entity id attribute for the entity.
     *
     * @param entityId the entityId to set
     */
    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    /**
     * Getter method for the primary key.
     *
     * @return the entityId
     */
    public Object getPrimaryKey() {
        return entityId;
    }

    /**
     * Setter method for the primary key; only Long values are accepted.
     *
     * @param pk
     */
    public void setPrimaryKey(Object pk) {
        // Any value that is not a Long, such as an Integer 5 or null, is ignored and entityId
        // keeps its old value.
        if (pk != null && pk instanceof Long) {
            this.entityId = (Long) pk;
        }
    }

    /**
     * Returns the name of the entity that is mapped to a discriminator value column to distinguish between entity classes.
     *
     * @return the entity class name
     */
    public String getEntityClass() {
        return entityClass;
    }

    /**
     * Sets the name of the entity that is mapped to a discriminator value column to distinguish between entity classes.
     *
     * @param entityClass
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    /**
     * Determines whether entityId attribute was set.
     *
     * @return true if entityId is greater than zero
     */
	public boolean isEntityIdValid() {
        // Zero means no id has been generated yet; negative values also count as invalid.
        return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
        // Rows loaded without a discriminator get the default ProjectDAO; a loaded entity then
        // hands out wrapped collections and is no longer transient.
        if (getEntityClass() == null) {
            setEntityClass("ProjectDAO");
        }
        useWrapper = true;
        isTransient = false;
        
    }

    /**
     * Call back method that will get called by JPA provider before deleting an instance of this class
     */
    @PreRemove
    public void preRemove() {
    	isTransient = false;
    	// The specification link is cleared before removal, and the handler is then called with
    	// the code "3". Clearing the flag first stops setSpecification from treating this entity
    	// as transient.
    	setSpecification(null);
        InventoryJPAEventHandler.handleEvent(this, "3");
    }

    /**
     * Call back method that will get called by JPA provider before inserting an instance of this class
     */
    @PrePersist
    public void prePersist() {
    	isTransient = false;
        // The flag is cleared before populateAttributes, so any isNew or isDirty check it makes
        // sees a non-transient entity.
        populateAttributes();
        
    }

    /**
     * Call back method that will get called by JPA provider before updating an instance of this class
     */
    @PreUpdate
    public void preUpdate() {
        isTransient = false;
        populateAttributes();
        
    }

    /**
     * This is used to populate any field that needs to be set before persistence
     */
     protected void populateAttributes() {
        populateTimeBound();
        populateTrackable();
    }

    /**
     * Determines whether the persistent object corresponds to a new/transient JPA entity.
     *
     * @return true if entity is a transient false otherwise
     */
    @Override
	public boolean isTransient() {
    	// An instance stays transient until a lifecycle callback clears the flag. A detached
    	// instance whose entityVersion is still 0 also counts as transient.
    	if (isTransient) {
    		return true;
    	}
    	if (this.isDetached() && this.entityVersion == 0) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Determines whether the persistent object corresponds to a persistent JPA entity.
     *
     * @return true if entity is persisted entity in the database, false otherwise.
     */
   @Override
    public boolean isPersistent() {
        if (this.isTransient() || this.isDetached()) {
            return false;
        }
        return true;
    }
    
    /**
     * Determines whether the persistent object corresponds to a detached JPA entity.
     *
     * @return true if entity is detached, false otherwise.
     */
    public boolean isDetached() {
       // Returns false while the flag is set, without asking the entity manager; isTransient
       // relies on this to avoid recursion.
       if (isTransient) {return false;}
       EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
       return JpaEntityHelper.isDetached(em, this);
    }
   
   /**
    * @param useWrapper the useWrapper to set
    */
	public void setUseWrapper(boolean useWrapper) {
       this.useWrapper = useWrapper;
   }
   
    @Transient
    protected boolean useWrapper = true;

	// Switches the collections to their raw form before the handler runs with code "1"; postInsert
	// switches them back.
	public void prePersist(DescriptorEvent event) {
		this.useWrapper = false;
		InventoryJPAEventHandler.handleEvent(this, "1");
	}

	public void aboutToInsert(DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("ProjectDAO");
        }
        // Whatever the check above found, the discriminator always ends up as ProjectDAO before
        // insert.
        entityClass = "ProjectDAO";
		// Each value changed here is also written into the event with updateAttributeWithObject,
		// so the row being inserted carries it and not only the object.
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}
		// Audit users are filled only when a user environment exists. createdUser and createdDate
		// are set once, while lastModifiedUser is overwritten on every insert.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null) {
			if (createdUser == null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		// Set to now when there is no last-modified date yet. An existing date is kept if the
		// entity is new or not dirty and replaced with now otherwise, so 10:00 on a clean entity
		// stays 10:00.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
		// Null audit values are left out of the row update rather than written as null.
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
		// A state that is still missing is derived by a CREATE transition, and both resulting
		// enums are pushed into the insert row.
		if (objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
	}

	public void postInsert(DescriptorEvent event) {
		this.useWrapper = true;
	}

	// Runs the handler with code "2", then applies the same end-date default and audit rules as
	// aboutToInsert. These values are set only on the object; nothing is pushed into the event
	// here.
	public void preUpdate(DescriptorEvent event) {
		InventoryJPAEventHandler.handleEvent(this, "2");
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
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}

	public void aboutToUpdate(DescriptorEvent event) {
		// Collections stay raw for the duration of the update; postUpdate restores the wrappers.
		this.useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) {
		this.useWrapper = true;
	}

	public void preDelete(DescriptorEvent event) {
		this.useWrapper = false;
	}

	// After a delete the instance counts as transient again, so isPersistent reports false for it.
	public void postDelete(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = true;
	}

	// The merge, build and refresh callbacks all leave the instance wrapped and non-transient, the
	// same as postLoad.
	public void postMerge(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postBuild(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}

	public void postRefresh(DescriptorEvent event) {
		this.useWrapper = true;
		this.isTransient = false;
	}
    
@Transient
private boolean inToString = false;


@Override
public String toString() {
	// inToString guards against re-entry: a nested call made while the full form is being built
	// returns only the short class-and-oid form.
	if (!inToString) {
	    inToString = true;
		// The five flags print in P T D N D order: persistent, transactional, detached, new,
		// deleted; a persistent entity that is not transactional, detached, new or deleted prints
		// "!PTDND!=TFFFF".
		char persistentFlag = this.isPersistent() ? 'T' : 'F';
		char transactionalFlag = this.isTransactional() ? 'T' : 'F';
		char detachedFlag = this.isDetached() ? 'T' : 'F';
	    char newFlag = this.isNew() ? 'T' : 'F';
	    char deletedFlag = this.isDeleted() ? 'T' : 'F';
		StringBuilder builder = new StringBuilder();
	
	    builder.append("[");
	    builder.append(" ");
	    builder.append(getClass().getSimpleName());
	    builder.append(" oid=");
	    builder.append(getOid());
	    builder.append(" !PTDND!=");
	    builder.append(persistentFlag);
	    builder.append(transactionalFlag);
	    builder.append(detachedFlag);
	    builder.append(newFlag);
	    builder.append(deletedFlag);
	
	    // A deleted entity stops after the flags, with no version or attributes.
	    if (this.isDeleted()) {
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
	} else {
		// Short form for nested calls; the flag is cleared here as well.
		inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}
}

// Appends the scalar attributes as " key=value" pairs, but not the last-modified date or user, and
// returns the whole builder text.
protected String getToString(StringBuilder builder) {
    builder.append(" name");
    builder.append("=");
    builder.append(getName());
    builder.append(" description");
    builder.append("=");
    builder.append(getDescription());
    builder.append(" dueDate");
    builder.append("=");
    builder.append(getDueDate());
    builder.append(" completedActivityCount");
    builder.append("=");
    builder.append(getCompletedActivityCount());
    builder.append(" createdDate");
    builder.append("=");
    builder.append(getCreatedDate());
    builder.append(" createdUser");
    builder.append("=");
    builder.append(getCreatedUser());
    builder.append(" partition");
    builder.append("=");
    builder.append(getPartition());
    builder.append(" owner");
    builder.append("=");
    builder.append(getOwner());
    builder.append(" permissions");
    builder.append("=");
    builder.append(getPermissions());
    builder.append(" startDate");
    builder.append("=");
    builder.append(getStartDate());
    builder.append(" endDate");
    builder.append("=");
    builder.append(getEndDate());
    builder.append(" adminState");
    builder.append("=");
    builder.append(getAdminState());
    builder.append(" objectState");
    builder.append("=");
    builder.append(getObjectState());
    builder.append(" activity");
    builder.append("=");
    builder.append(getActivity());
    return builder.toString();
}


	@Override
	public Class getAdminStateEnumType() {
		return (ProjectState.class);
	}
	
	@Override
	public boolean getAdminStateRestricted() {
		return true;
	}
	@Override
	public void setAdminState(AdminStateEnum adminState) {
		// Accepts only ProjectState values; any other AdminStateEnum fails the cast with
		// ClassCastException.
		this.setAdminState((ProjectState)adminState);
	}


    // Built from the current start and end dates, and built again when they have changed since.
    // Otherwise later calls only attach this entity as the period's listener again.
    @Override
	public TimePeriod getValidFor() {
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		} else {
			validFor.setListener(this);
		}
		return validFor;
	}

    @Override
	public void setValidFor(TimePeriod validFor) {
		// The setter also makes this entity the period's listener, and then copies the period's
		// dates into startDate and endDate.
		this.validFor = validFor;
		if (validFor != null) {
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		// With no period, the start date is cleared and the end date goes to the max date; an end
		// date already equal to the max date is not set again.
		if (validFor == null) {
			if (getStartDate() != null) {
				setStartDate(null);
			}
			if ((getEndDate() != null) && (!getEndDate().equals(maxDate))) {
				setEndDate(maxDate);
			}
		} else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			// A period with no start clears startDate; a period with a start copies it in only
			// when it differs.
			if (validForStartDate == null) {
				if (getStartDate() != null) {
					setStartDate(null);
				}
			} else {
				if (!(validForStartDate.equals(getStartDate()))) {
					setStartDate(validForStartDate);
				}
			}
			// A period with no end maps to the max date, not to null, so for example (Jan 1, null)
			// gives startDate Jan 1 and endDate the max date.
			if (validForEndDate == null) {
				if ((getEndDate() != null) && (!(getEndDate().equals(maxDate)))) {
					setEndDate(maxDate);
				}
			} else {
				if (!(validForEndDate.equals(getEndDate()))) {
					setEndDate(validForEndDate);
				}
			}
		}

	}

	protected void populateTimeBound() {
		// A null end date means open-ended and is stored as the max date, so a saved project
		// always has an end date.
		if (getEndDate() == null) {
			setEndDate(Utils.getMaxDate());
		}
	}


	public void resetTrackable() {
		// Clears all four audit fields; the next populateTrackable or aboutToInsert fills them
		// again.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}

	protected void populateTrackable() {
		// createdDate is set only when absent, so an existing creation date survives every update.
		if (getCreatedDate() == null) {
			setCreatedDate(new Date());
		}
		// Same rule as aboutToInsert: a missing date becomes now, and an existing date is replaced
		// only on a dirty entity that is not new.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null) {
			if (this.isNew()) {
				newLastModifiedDate = null;
			} else {
				if (!this.isDirty()) {
					newLastModifiedDate = null;
				}
			}
		}
		if (newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}


	@Override
	public ProjectCharacteristic makeCharacteristicInstance() {
		// The concrete characteristic class comes from the type registry, so the object returned
		// may be a registered subclass of ProjectCharacteristicDAO.
		Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(ProjectCharacteristic.class);
		Object obj = null;
		// Reflection needs a public no-argument constructor; either reflection failure is rethrown
		// as IllegalArgumentException carrying the original message.
		try {
			obj = concrete.newInstance();
		} catch(IllegalAccessException iae) {
			throw new IllegalArgumentException("Error making an entity from class " +
				"oracle.communications.inventory.api.entity.ProjectCharacteristic, " + 
				"the class or its nullary constructor is not accessible: " + iae.getMessage());
		} catch(InstantiationException ie) {
			throw new IllegalArgumentException("Error making an entity from class " +
				"oracle.communications.inventory.api.entity.ProjectCharacteristic, " + 
				"the class or its nullary constructor is not accessible: " + ie.getMessage());
		}
		return (ProjectCharacteristic)obj;
	}


    @Override
	public Map<String,ProjectCharacteristic> getCharacteristicMap() {
		// The map is built once and then reused until resetCharacteristicMap is called.
		if (characteristicMap != null) {
			return characteristicMap;
		}
		// Built over the set from getCharacteristics, which on a loaded entity is the wrapper
		// rather than the raw provider set.
		Set<ProjectCharacteristic> set = getCharacteristics();
		characteristicMap = new PomsCharacteristicMap<ProjectCharacteristic>(ProjectCharacteristic.class, set);
		return characteristicMap;
	}

    /**
	 * Resets characteristicMap so that the next getCharacteristicMap call
	 * builds a fresh one.
     */
    @Override
	public void resetCharacteristicMap()
    {
        characteristicMap = null;
    }

}
