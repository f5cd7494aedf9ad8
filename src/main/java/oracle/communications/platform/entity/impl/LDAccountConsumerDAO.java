/*
 * Defines the persistent record of something that consumes a logical device account. It holds
 * validity dates, assignment and object state, an activity, audit fields and a lazily loaded link
 * to the account. JPA callbacks and EclipseLink descriptor events fill in defaults at each stage:
 * a maximum end date, created and modified timestamps and users, and an initial state on insert. A
 * transient flag, together with the persistence manager's detached check, classifies each instance
 * as transient, persistent or detached, and that classification gates dirty checks and the
 * cascading persist in setLdAccount. The derived validFor period is kept in step with startDate
 * and endDate, and the copy methods move field values onto another instance.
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
import oracle.communications.inventory.api.entity.LDAccountConsumer;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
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
import oracle.communications.platform.persistence.impl.PersistentBaseImpl;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Mapped with joined inheritance, so each subclass's columns live in their own table and the
 * ENTITYCLASS discriminator picks the concrete class. The two unique composite indexes let each
 * entityId appear only once per entityClass, and only once per combination of admin state and
 * account.
 */
@InstantiationCopyPolicy
@Entity (name="LDAccountConsumer")
@Table (name="LDAccountConsumer")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name="ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners ({JpaEntityLifeCycleEventListener.class})
@DiscriminatorValue("LDAccountConsumerDAO")
@CompositeIndexList(compositeIndex={
				@CompositeIndex(name="IDX_LDAC_CLS_EID", unique="true", columnNames={"entityClass","entityId"}),
				@CompositeIndex(name="IDX_LDAC_AS_LDA_EID", unique="true", columnNames={"adminState","ldAccount","entityId"})
				} )
		
public class LDAccountConsumerDAO extends PersistentImpl
    implements LDAccountConsumer
{
    private static final long serialVersionUID = 1L;

    // Cache for getOid, built lazily from the class name and entityId; it is not persisted.
    @Transient protected String			oid = null;
    // In-memory extension values, created on first access by the accessors below and not mapped to
    // any column.
    @Transient protected Map<String,Object>		extendedAttributes;

	// Entity stored key
	@Id 
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="ConsumerSeqGen") 
	protected long				entityId;

    // Discriminator text; postLoad and aboutToInsert fill it with "LDAccountConsumerDAO".
    protected String			entityClass;

    // Optimistic-lock counter maintained by JPA; isTransient also treats a detached instance whose
    // version is still 0 as never saved.
    @Version
    protected int entityVersion;
    
    // Defaults to the moment of construction, so a new consumer is valid from now unless a caller
    // changes it.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date startDate = new Date();

    // Left null by the field declaration, but populateTimeBound replaces null with the platform
    // maximum date, starting in the constructor.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date endDate;

    // Restricted to AssignmentState values (see getAdminStateEnumType); the setter overload taking
    // AdminStateEnum casts to this type.
    @Enumerated(value=EnumType.STRING)
    @Column(length=50)
    private AssignmentState adminState;

    // If still null at insert time, aboutToInsert runs the CREATE transition and writes the
    // resulting state into the row.
    @Enumerated(value=EnumType.STRING)
    @Column(length=50)
    private ObjectState objectState;

    // Every new instance starts with the CREATE activity.
    @Enumerated(value=EnumType.STRING)
    @Column(length=50)
    private Activity activity = Activity.CREATE;
    
    private boolean master;

    // Set by populateTrackable and the update events; once it has a value it only advances when
    // the instance is neither new nor clean.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date lastModifiedDate;

    // Filled with the current user's name by aboutToInsert and preUpdate whenever a user
    // environment exists.
    private String lastModifiedUser;

    // Set to the current time by populateTrackable when null; aboutToInsert and preUpdate reset it
    // to now when they fill a missing createdUser.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date createdDate;

    // Assigned directly, without the setter, from the user environment, and only while it is null.
    private String createdUser;

    private String partition;

    private String owner;

    private String permissions;

    // Derived view of startDate and endDate; it is not stored, and it is rebuilt by getValidFor or
    // replaced by setValidFor.
    @Transient
	private TimePeriod validFor;

    // Lazy one-to-one whose merge and persist cascade to the account; the foreign key is held in
    // column LDACCOUNT.
    @OneToOne( 
    	cascade = { CascadeType.MERGE, CascadeType.PERSIST },
        fetch = FetchType.LAZY
    )
    @JoinColumn (name="LDACCOUNT")
    private LogicalDeviceAccountBaseDAO ldAccount;
    
	// True until a JPA or EclipseLink lifecycle event marks the instance as stored or loaded;
	// postDelete sets it back to true.
	@Transient protected boolean		isTransient = true;
	// Cleared by the EclipseLink pre-write events and set again by the post events, so it is false
	// only while a write is under way.
	@Transient protected boolean		useWrapper = true;

	/**
	 *  Return whether the given field has been set with a non-default value.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		// Answers through isDirty, so a detached instance always reports false here.
		return isDirty(fieldName);
	}

	/**
	 *  Return whether the given field has been modified.
	 */
	public boolean isDirty(String fieldName)
	{
		// A detached instance has no change tracking to consult, so it is reported as unmodified
		// without asking.
		if (isDetached())
        {
			return false;
        }
		// Delegates to the inherited per-field dirty check.
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void unpopulate(String fieldName) {}


    /**
     * The default constructor for the Entity class.
     */
    public LDAccountConsumerDAO()
    {
    	// Because defaults are applied here, a new instance already has endDate set to the maximum
    	// date and both createdDate and lastModifiedDate set to the current time.
    	populateAttributes();
    }
    
    /**
     * @see oracle.communications.platform.persistence.Persistent#equals(java.lang.Object)
     */
    @Override
	public boolean equals(Object obj)
    {
        // Only instances of this class, or of its subclasses, can compare equal; any other type
        // returns false.
        if (obj instanceof LDAccountConsumerDAO)
        {
            Persistent pr = (Persistent) obj;
            // When both sides have an oid, identity is the string form of the oid, for example
            // "…LDAccountConsumerDAO-42" on both sides. If either side has no oid yet because its
            // entityId is 0, the comparison falls back to the inherited equals.
            if (getOid() != null && pr.getOid() != null)
                return getOid().toString().equals(pr.getOid().toString());
            else
                return super.equals(obj);
        } 
        else
        {
            return false;
        }
   }

    /**
     * @see oracle.communications.platform.persistence.impl.PersistentImpl#hashCode()
     */
    @Override
	public int hashCode()
    {
        // Unsaved instances all hash to 0; after an id exists the hash comes from the cached oid,
        // which matches the oid comparison in equals.
        return getOid() == null ? 0 : getOid().hashCode();
    }

    /**
     * @see oracle.communications.platform.persistence.impl.PersistentImpl#makeIdentifier()
     */
    @Override
	public Identifier makeIdentifier()
    {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(LDAccountConsumerDAO obj) 
    {
        // Full copy: every listed field is overwritten, whatever its dirty state.
        copyTo(obj, false);
    }

    public void copyTo(LDAccountConsumerDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null) 
            return;
        // In dirty-only mode a clean source leaves the target untouched, including its extended
        // attributes.
        if (dirtyFieldOnly && !isDirty())
            return;

        // save all the dirty attributes
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            // The map only serves as a membership test: a field is copied when its name appears
            // among this instance's dirty attribute names.
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // This runs in both modes. setValidFor on the target runs its synchronizeDates, which can
        // change the target's start and end dates before the guarded copies below run.
        obj.setValidFor(getValidFor() != null ? getValidFor().clone() : null);
        // Example: if the dirty set is {"endDate"}, only endDate passes among the guarded fields,
        // and validFor and the extended attributes are still copied.
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null) )
			obj.setStartDate((getStartDate() != null )? (Date)getStartDate().clone() : null );
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null) )
			obj.setEndDate((getEndDate() != null )? (Date)getEndDate().clone() : null );
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null) )
			obj.setAdminState(getAdminState());
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null) )
			obj.setObjectState(getObjectState());
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null) )
			obj.setActivity(getActivity());
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("master") != null) )
			obj.setMaster(getMaster());
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null) )
			obj.setLastModifiedDate((getLastModifiedDate() != null )? (Date)getLastModifiedDate().clone() : null );
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null) )
			obj.setLastModifiedUser((getLastModifiedUser() != null )? getLastModifiedUser() : null );
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null) )
			obj.setCreatedDate((getCreatedDate() != null )? (Date)getCreatedDate().clone() : null );
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null) )
			obj.setCreatedUser((getCreatedUser() != null )? getCreatedUser() : null );
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null) )
			obj.setPartition((getPartition() != null )? getPartition() : null );
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null) )
			obj.setOwner((getOwner() != null )? getOwner() : null );
        if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null) )
			obj.setPermissions((getPermissions() != null )? getPermissions() : null );
        // The target's extension map is always replaced with this one's entries, even in
        // dirty-only mode; the ldAccount link is not copied by this method.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }
    public void copyPrimitiveTypesTo(LDAccountConsumer target)
    {
        if (target == null)
            return;
        // The target must be this implementation class, or the cast throws ClassCastException.
        LDAccountConsumerDAO obj = (LDAccountConsumerDAO)target;

					// Copies the same scalar fields as copyTo, with Date values cloned, but does
					// not touch validFor or the extended attributes.
					obj.setStartDate((getStartDate() != null )? (Date)getStartDate().clone() : null );
					obj.setEndDate((getEndDate() != null )? (Date)getEndDate().clone() : null );
					obj.setAdminState(getAdminState());
					obj.setObjectState(getObjectState());
					obj.setActivity(getActivity());
					obj.setMaster(getMaster());
					obj.setLastModifiedDate((getLastModifiedDate() != null )? (Date)getLastModifiedDate().clone() : null );
					obj.setLastModifiedUser((getLastModifiedUser() != null )? getLastModifiedUser() : null );
					obj.setCreatedDate((getCreatedDate() != null )? (Date)getCreatedDate().clone() : null );
					obj.setCreatedUser((getCreatedUser() != null )? getCreatedUser() : null );
					obj.setPartition((getPartition() != null )? getPartition() : null );
					obj.setOwner((getOwner() != null )? getOwner() : null );
					obj.setPermissions((getPermissions() != null )? getPermissions() : null );
    }
    public void copyFKRelationsTo(LDAccountConsumer  target)
    {
    }

    /**
     * @see oracle.communications.platform.persistence.Persistent#getEntityType()
     */
    @Override
    public Class getEntityType()
    {
        return LDAccountConsumer.class;
    }

    protected String getFieldName(String fieldName)
    {
        // Prefixes the name, so "startDate" becomes "FIELD_NAME_startDate".
        StringBuilder sb = new StringBuilder("FIELD_NAME_").append(fieldName);
        return sb.toString();
    }

    public int getEntityVersion()
    {
        return entityVersion;
    }

    public void setEntityVersion(int entityVersion)
    {
        this.entityVersion = entityVersion;
    }

    public void makeTransient()
	{
	}
    
    /**
     * Get the Map of extended attributes
     */
    public Map getExtendedAttributes()
    {
        // Created on first use so that callers never get null and can add entries straight into
        // the returned map.
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String,Object>();
        return extendedAttributes;
    }

    /**
     * Get an extended attribute
     */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name)
    {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String,Object>();
		// The cast is unchecked, so a type mismatch only appears as ClassCastException where the
		// caller assigns the result.
		return (T)extendedAttributes.get(name);
    }

    /**
     * Set an extended attribute
     */
    @Override
    public Object setExtendedAttribute(String name, Object value)
    {
        if (extendedAttributes == null)
            extendedAttributes = new HashMap<String,Object>();
		// Returns the previous value stored under the name, or null if there was none.
		return extendedAttributes.put(name, value);
    }

 
 	/** 
 	 * Attribute getter for attribute 'startDate'.
     * 
 	 */
    public Date getStartDate() 
    {
        return startDate;
    }


	/** 
	 * Attribute setter for attribute 'startDate'.
     * 
	 */
    public void setStartDate(
    		Date startDate)
    {
        // Dates after the platform maximum or before the minimum are logged at fatal level, but
        // they are still stored; the check never rejects a value.
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate))
        	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate",maxDate});

        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate))
        	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate",minDate});
        this.startDate = startDate;
    }


 	/** 
 	 * Attribute getter for attribute 'endDate'.
     * 
 	 */
    public Date getEndDate() 
    {
        return endDate;
    }


	/** 
	 * Attribute setter for attribute 'endDate'.
     * 
	 */
    public void setEndDate(
    		Date endDate)
    {
        // Same range logging as setStartDate; populateTimeBound and synchronizeDates pass the
        // maximum date itself, which does not trigger the after-max message.
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate))
        	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate",maxDate});

        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate))
        	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate",minDate});
        this.endDate = endDate;
    }


 	/** 
 	 * Attribute getter for attribute 'adminState'.
     * 
 	 */
    @Override
    public AssignmentState getAdminState() 
    {
        return adminState;
    }


	/** 
	 * Attribute setter for attribute 'adminState'.
     * 
	 */
    @Override
    public void setAdminState(
    		AssignmentState adminState)
    {
        this.adminState = adminState;
    }


 	/** 
 	 * Attribute getter for attribute 'objectState'.
     * 
 	 */
    @Override
    public ObjectState getObjectState() 
    {
        return objectState;
    }


	/** 
	 * Attribute setter for attribute 'objectState'.
     * 
	 */
    @Override
    public void setObjectState(
    		ObjectState objectState)
    {
        this.objectState = objectState;
    }


 	/** 
 	 * Attribute getter for attribute 'activity'.
     * 
 	 */
    @Override
    public Activity getActivity() 
    {
        return activity;
    }


	/** 
	 * Attribute setter for attribute 'activity'.
     * 
	 */
    @Override
    public void setActivity(
    		Activity activity)
    {
        this.activity = activity;
    }


 	/** 
 	 * Attribute getter for attribute 'master'.
     * 
 	 */
    @Override
    public boolean getMaster() 
    {
        return master;
    }


	/** 
	 * Attribute setter for attribute 'master'.
     * 
	 */
    @Override
    public void setMaster(
    		boolean master)
    {
        this.master = master;
    }


 	/** 
 	 * Attribute getter for attribute 'lastModifiedDate'.
     * 
 	 */
    public Date getLastModifiedDate() 
    {
        return lastModifiedDate;
    }


	/** 
	 * Attribute setter for attribute 'lastModifiedDate'.
     * 
	 */
    public void setLastModifiedDate(
    		Date lastModifiedDate)
    {
        // Same range logging; populateTrackable and the update events pass the current time.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
        	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate",maxDate});

        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate))
        	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate",minDate});
        this.lastModifiedDate = lastModifiedDate;
    }


 	/** 
 	 * Attribute getter for attribute 'lastModifiedUser'.
     * 
 	 */
    public String getLastModifiedUser() 
    {
        return lastModifiedUser;
    }


	/** 
	 * Attribute setter for attribute 'lastModifiedUser'.
     * 
	 */
    public void setLastModifiedUser(
    		String lastModifiedUser)
    {
        this.lastModifiedUser = lastModifiedUser;
    }


 	/** 
 	 * Attribute getter for attribute 'createdDate'.
     * 
 	 */
    public Date getCreatedDate() 
    {
        return createdDate;
    }


	/** 
	 * Attribute setter for attribute 'createdDate'.
     * 
	 */
    public void setCreatedDate(
    		Date createdDate)
    {
        // Same range logging; aboutToInsert and preUpdate call this with the current time when
        // they fill in createdUser.
        Date maxDate = Utils.getMaxDate();
        if (createdDate != null && createdDate.after(maxDate))
        	LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate",maxDate});

        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate))
        	LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate",minDate});
        this.createdDate = createdDate;
    }


 	/** 
 	 * Attribute getter for attribute 'createdUser'.
     * 
 	 */
    public String getCreatedUser() 
    {
        return createdUser;
    }


	/** 
	 * Attribute setter for attribute 'createdUser'.
     * 
	 */
    public void setCreatedUser(
    		String createdUser)
    {
        this.createdUser = createdUser;
    }


 	/** 
 	 * Attribute getter for attribute 'partition'.
     * 
 	 */
    @Override
    public String getPartition() 
    {
        return partition;
    }


	/** 
	 * Attribute setter for attribute 'partition'.
     * 
	 */
    @Override
    public void setPartition(
    		String partition)
    {
        this.partition = partition;
    }


 	/** 
 	 * Attribute getter for attribute 'owner'.
     * 
 	 */
    @Override
    public String getOwner() 
    {
        return owner;
    }


	/** 
	 * Attribute setter for attribute 'owner'.
     * 
	 */
    @Override
    public void setOwner(
    		String owner)
    {
        this.owner = owner;
    }


 	/** 
 	 * Attribute getter for attribute 'permissions'.
     * 
 	 */
    @Override
    public String getPermissions() 
    {
        return permissions;
    }


	/** 
	 * Attribute setter for attribute 'permissions'.
     * 
	 */
    @Override
    public void setPermissions(
    		String permissions)
    {
        this.permissions = permissions;
    }


 	/** 
 	 * Attribute getter for attribute 'ldAccount'.
     * 
 	 */
    @Override
    public LogicalDeviceAccount getLdAccount() 
    {
        return ldAccount;
    }


	/** 
	 * Attribute setter for attribute 'ldAccount'.
     * 
	 */
    @Override
    public void setLdAccount(
    		LogicalDeviceAccount ldAccountx)
    {
	    // The argument must be a LogicalDeviceAccountBaseDAO, or the cast throws.
	    LogicalDeviceAccountBaseDAO ldAccount = (LogicalDeviceAccountBaseDAO) ldAccountx;
	    
        // Persists the account explicitly only when a transaction is active, this consumer is
        // already persistent, and the account is new and not deleted. In every other case,
        // including null, the account is just linked, and the PERSIST cascade handles it when this
        // consumer is persisted.
        if (isTransactionActive() && ldAccount != null && !ldAccount.isDeleted() && isPersistent() && ldAccount.isTransient())
        	getPersistenceManager().persist(ldAccount);

		this.ldAccount = ldAccount;
    }



    /** 
     * Attribute getter for entity unique identifier oid.
     * 
     */
    @Override
    public String getOid()
    {
        // After the first computation the cached value is returned, even if entityId changes
        // later.
        if (oid != null)
            return oid;
        // An id of 0 means no database id has been generated yet, so there is no oid.
        if(entityId == 0)
            return null;
        else 
        {
        	// Example: entityId 42 gives the class name followed by "-42".
        	oid = this.getClass().getName() + "-" + entityId;
        	return oid;
        }
    }


	/**
	 * Attribute getter for attribute 'entityId'
     *
	 */
	@Override
	public long getEntityId()
	{
		return entityId;
	}


	/**
	 * Attribute setter for attribute 'entityId'
     *
	 */
	public void setEntityId(long entityId)
	{
		this.entityId	= entityId;
	}

	public Object getPrimaryKey()
	{
		// Returned boxed as a Long, which is the only type setPrimaryKey accepts.
		return entityId;
	}

	public void setPrimaryKey(Object pk)
    {
        // A null key or a key of another type, such as an Integer, leaves entityId unchanged.
        if (pk != null)
        {
            // Assign only if Long type
            if (pk instanceof Long)
            {
                entityId = ((Long)pk).longValue();
            }
        }
    }

	public String getEntityClass()
	{
		return entityClass;
	}

	public void setEntityClass(String entityClass)
	{
		this.entityClass = entityClass;
	}

    public boolean isEntityIdValid()
    {
     // Generated identity values are positive, so 0, the value of an unsaved instance, is invalid.
     return entityId > 0L;
    }

    @PostLoad
    public void postLoad()
    {
    	// Rows loaded without a discriminator value get this class's name.
    	if (getEntityClass() == null)
    		setEntityClass("LDAccountConsumerDAO");

        useWrapper = true;
        // A loaded instance is no longer transient, so isPersistent and isDetached now depend on
        // the persistence manager.
        isTransient = false;
    }

	// JPA Pre remove event
    @PreRemove
    public void preRemove()
    {
    	isTransient = false;
    	// Unlinks the account before removal; because isTransient is already false, setLdAccount's
    	// isPersistent check runs against the live entity manager.
    	setLdAccount(null);
    }

    @PrePersist
    public void prePersist()
    {
    	isTransient = false;

		// Reapplies the end date default and the timestamp rules just before the first save.
		populateAttributes();
    }


    @PreUpdate
    public void preUpdate()
    {
    	// Reapplies the timestamp rules before an update, so lastModifiedDate moves to now when
    	// the instance is dirty and not new.
    	isTransient = false;

		populateAttributes();
    }

    // Populate attributes
    protected void populateAttributes()
    {
		// Start date end date time bound
		populateTimeBound();

		// Time stamp and user name
		populateTrackable();
    }

    /**
     * @see oracle.communications.platform.persistence.Persistent#isTransient()
     */
	@Override
	public boolean isTransient()
	{
		// A set flag always wins. Otherwise a detached instance whose version is still 0 was never
		// saved, so it is also treated as transient.
		if (isTransient)
		{
			return true;
		}
		else if (isDetached() && entityVersion == 0)
		{
			return true;
		}
		return false;
	}

    /**
     * @see oracle.communications.platform.persistence.Persistent#isPersistent()
     */
	@Override
	public boolean isPersistent()
	{
		// Persistent means the instance is known to the database and is still attached to the
		// persistence manager.
		if (!isTransient() && !isDetached())
		{
			return true;
		}
		return false;
	}

	/**
	 * Determine whether this instance is detached.
	 * @return true if entity is detached, false otherwise.  
	 */
	public boolean isDetached()
	{
		// Check if this instance is transient
		if (isTransient)
		{
			// A transient instance is never considered detached; this also keeps isTransient's
			// detached check from recursing back into this method.
			return false;
		}

		// This instance has been persisted.  Check if it is attached or detached.
		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
		// The attached-or-detached decision is made by the helper, using this instance's entity
		// manager.
		return JpaEntityHelper.isDetached(em, this);
	}


	// ========================== Events methods ==============================

	/* Control attribute populating for one save operation */
	public void setUseWrapper(boolean value)
	{
		// Lets a caller change the wrapper flag for a single save; the EclipseLink event methods
		// below set it again at each write phase.
		useWrapper = value;
	}

    // -------------------- EclipseLink events methods ---------------------
    /**
     * Before insert to DB
     * @param event
     */
	public void prePersist(DescriptorEvent event)
	{
		// EclipseLink descriptor event, separate from the JPA prePersist above: the wrapper is
		// switched off until postInsert.
		useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event)
    {

		if (getEntityClass() == null)
			setEntityClass("LDAccountConsumerDAO");


   		entityClass = "LDAccountConsumerDAO";

		// A missing end date becomes the maximum date from the inventory Utils class, not the
		// platform Utils used by populateTimeBound. It is pushed into the event because the row
		// being inserted has already been built from the object.
		if (getEndDate() == null)
        {
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
            event.updateAttributeWithObject("endDate", endDate);
        }

        // With no user environment, the user fields keep whatever values they already have.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if( env != null )
        {
            // The first writer becomes the creator, and createdDate is reset to now at the same
            // moment, replacing any value populateTrackable set earlier.
            if(createdUser == null ) 
            {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }

            setLastModifiedUser(env.getUserName());
        }

        // Same rule as populateTrackable: an existing lastModifiedDate is kept when the instance
        // is new or clean, and a missing one becomes now.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if(getLastModifiedDate() != null) 
        {
            // it will be weird that newly created object has last modified date!
            if(isNew() )
            {
                newLastModifiedDate = null;
            }
            else if (!isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }

        // Every audit value that is now non-null is written into the event, so changes made during
        // this callback reach the inserted row.
        if(lastModifiedDate != null ) 
        {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }

        if (createdUser != null)
        {
            event.updateAttributeWithObject("createdUser", createdUser);
        } 

        if (createdDate != null)
        {
            event.updateAttributeWithObject("createdDate", createdDate);
        }

        if (lastModifiedUser != null)
        {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }

		// Only an instance with no object state gets the initial CREATE transition; the object and
		// admin state it ends up with are pushed into the row.
		if (objectState == null)
        {
			// populate the initial state attributes
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
        }
    }

    /**
     * Base implementation for after insert
     * Reset the wrapper variable to true to allow setters to be called at any time
     */
	public void postInsert(DescriptorEvent event)
	{
		// The insert has finished, so the wrapper flag is back on.
		useWrapper = true;
	}

	/**
	* Before DB update
	* @param event
	*/
    public void preUpdate(DescriptorEvent event)
    {
        // Same defaults as aboutToInsert, but nothing is pushed into the event here; the changes
        // are only made on the object.
        if (getEndDate() == null)
            setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());

        // With a user environment, the current user becomes lastModifiedUser, and a missing
        // creator is filled in together with a new createdDate.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        if( env != null )
        {
            if(createdUser == null ) 
            {
                createdUser = env.getUserName();
                setCreatedDate(new java.util.Date());
            }

            setLastModifiedUser(env.getUserName());
        }

        // Example: an instance that is not new and has dirty fields gets lastModifiedDate set to
        // now; a clean one keeps its old date.
        java.util.Date newLastModifiedDate = new java.util.Date();
        if(getLastModifiedDate() != null) 
        {
            // it will be weird that newly created object has last modified date!
            if(isNew() )
            {
                newLastModifiedDate = null;
            }
            else if (!isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
    }

    /**
     * Base implementation for about to update
     */
    public void aboutToUpdate(DescriptorEvent event)
    {
		// The wrapper is off while the update is written, and postUpdate turns it back on.
		useWrapper = false;
    }

    public void postUpdate(DescriptorEvent event)
    {
		useWrapper = true;
    }

    /**
     * Base impl for before delete
     */
    public void preDelete(DescriptorEvent event)
    {
		// The wrapper is off while the delete runs, and postDelete turns it back on.
		useWrapper = false;
    }

    /**
     * Base implementation for after delete
     */
   	public void postDelete(DescriptorEvent event)
	{
		useWrapper = true;
		// After a delete the instance counts as transient again, so isDetached returns false and
		// no entity manager is consulted.
		isTransient = true;
    }
    
    public void postMerge(DescriptorEvent event)
    {
    	// A merged, built or refreshed instance reflects database state, so each of these events
    	// clears the transient flag.
    	useWrapper = true;
    	isTransient = false;
    }

    /**
     * Base impl for post build - when entity is loaded from DB
     * Reset the wrapper variable to true;
     */
    public void postBuild(DescriptorEvent event)
    {
		// Runs when EclipseLink builds the object from a row, the same point at which JPA's
		// postLoad runs.
		useWrapper = true;
		isTransient = false;
    }

	// Post refresh member
    public void postRefresh(DescriptorEvent event)
	{
		// Same flag reset as postBuild, for a refresh from the database.
		useWrapper = true;
		isTransient = false;
	}
	
	// Prevent cyclic dependencies when logging the oid of the persistent (Persistent implements a 
	// toString which logs this and related objects)
	@Transient
	private boolean inToString = false;
  
	@Override
    public String toString()
    {
		// The flag stops recursion when a related object's toString calls back into this one. A
		// nested call gets the short form below.
		if (!inToString)
	
		{
	
			inToString = true;
	
			// The five letters stand for persistent, transactional, detached, new and deleted,
			// each T or F; for example "TTFFF" is persistent and transactional.
			char p = (isPersistent() ? 'T':'F');
	
			char t = (isTransactional() ? 'T':'F');
	
			char d = (isDetached() ? 'T':'F');
	
			char n = (isNew() ? 'T':'F');
	
			char dd = (isDeleted() ? 'T':'F');
	
			StringBuilder builder = new StringBuilder();
	
			builder.append("[");
	
			builder.append(" ");
	
			builder.append(this.getClass().getSimpleName());
	
			builder.append(" oid=");
	
			builder.append(getOid());
	
			builder.append(" !PTDND!=");
	
			builder.append(p).append(t).append(d).append(n).append(dd);
	
			// A deleted instance is printed without its field values, and the guard is cleared
			// before returning early.
			if (isDeleted())
	
			{
	
				 inToString = false;
	
				 return builder.append(" DELETED ]").toString();
	
			}
	
	
			builder.append(" entityVersion=");
	    	builder.append(getEntityVersion());
			// Appends the scalar fields; ldAccount is not printed here.
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();

		}
		// Short form used for a nested call: class name and oid only.
		inToString = false;
        return "[ "
                + this.getClass().getSimpleName() + " oid=" + getOid()
                + " ]";
	}
	// Appends to the caller's builder and returns the builder's whole contents, not only the part
	// added here.
	protected String getToString(StringBuilder builder)
	{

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
	
	@Override
	public Class getAdminStateEnumType()
	{
		return AssignmentState.class;
	}
	
	@Override
	public boolean getAdminStateRestricted()
	{
		// Marks the admin state as limited to the enum type returned above.
		return true;
	}

	@Override
	public ConsumableResource getResource() 
	{
		// The linked account must be a LogicalDeviceAccountDAO; any other subclass of the base
		// type makes this cast throw.
		return (LogicalDeviceAccountDAO)ldAccount;
	}

	@Override
	public void setResource( ConsumableResource resource ) throws IllegalArgumentException 
	{
		// null is allowed and unlinks the account; any other resource must be a
		// LogicalDeviceAccountDAO.
		if ( resource != null && !( resource instanceof LogicalDeviceAccountDAO ) )
		{
			throw new IllegalArgumentException("The resource type is incorrect.");
		}
		
		setLdAccount( (LogicalDeviceAccountDAO)resource );
	}
	
	@Override
	public void setAdminState(AdminStateEnum adminState)
	{
		// Accepts only AssignmentState values; any other AdminStateEnum throws ClassCastException.
		setAdminState( (AssignmentState) adminState );
	}

	@Override
	public TimePeriod getValidFor()
	{
		// The period is built from the current dates, and built again when they have changed since.
		// The listener is re-bound to this instance on every call.
		if(validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) { 
			validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		}
		else {
			// When the cached period still matches the dates, the same object is returned, so
			// changes a caller makes to it are seen through the listener.
			validFor.setListener(this);
		}

		return validFor;
	}

	@Override
	public void setValidFor(TimePeriod validFor)
	{
		// The period is stored before synchronizeDates reads it; this instance is registered as
		// the period's listener.
		this.validFor = validFor;
		if(validFor != null) {
				validFor.setListener(this);
			}
		// Copies the period's dates onto the stored fields, which are what JPA persists.
		synchronizeDates();
	}

	private void synchronizeDates()
	{
		// endDate never becomes null through this sync: an open end maps to the maximum date,
		// while an open start maps to null.
		final Date maxDate = Utils.getMaxDate();

		// Removing the period clears startDate and sets endDate to the maximum date.
		if(validFor == null) {
			if(getStartDate() != null) {
				setStartDate(null);
			}
			if(getEndDate() != null && !getEndDate().equals(maxDate)) {
				setEndDate(maxDate);
			}
		}
		else {
			Date validForStartDate = validFor.getStartDate();
			Date validForEndDate = validFor.getEndDate();
			// Each setter runs only when the value actually differs, so unchanged dates are not
			// reassigned.
			if(validForStartDate == null) {
				if(getStartDate() != null) {
					setStartDate(null);
				}
			}
			else {
				if(!validForStartDate.equals(getStartDate())) {
					setStartDate(validForStartDate);
				}
			}
			// Example: a period from some date with no end sets startDate to that date and, unless
			// it already is, endDate to the maximum date.
			if(validForEndDate == null) {
				if(getEndDate() != null && !getEndDate().equals(maxDate)) {
					setEndDate(maxDate);
				}
			}
			else {
				if(!validForEndDate.equals(getEndDate())) {
					setEndDate(validForEndDate);
				}
			}
		}
	}

    protected void populateTimeBound()
    {
        // Only a null end is replaced; an explicit end date is left as it is.
        if (getEndDate() == null)
        {
            setEndDate(Utils.getMaxDate());
        }
    }

    // Clears all four audit fields directly, without the setters. Afterwards populateTrackable
    // sets both dates to now, and aboutToInsert or preUpdate fills in createdUser and
    // lastModifiedUser again.
    public void resetTrackable()
    {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }
    
    protected void populateTrackable()
    {
        // createdDate is set only once, when it is missing.
        if (getCreatedDate() == null)
        {
            setCreatedDate(new java.util.Date());
        }

        java.util.Date newLastModifiedDate = new java.util.Date();
        // A null lastModifiedDate always becomes now. An existing one moves to now only for an
        // instance that is neither new nor clean; for example, a dirty loaded entity gets the new
        // time, while a new or clean one keeps its old value.
        if(getLastModifiedDate() != null) 
        {
            // it will be weird that newly created object has last modified date!
            if(isNew() )
            {
                newLastModifiedDate = null;
            }
            else if (!isDirty())
            {
                newLastModifiedDate = null;
            }
        }

        if (newLastModifiedDate != null)
        {
            setLastModifiedDate(newLastModifiedDate);
        }
    }
}
