/*
 * Maps one row of a single-table JPA entity that links a physical jumper to a physical port. The
 * row also carries audit fields, validity dates, inventory states and owned version rows, and
 * keeps an in-memory map of extended attributes. The port and jumper setters update the other side
 * of each link so both ends stay in step. JPA lifecycle annotations and EclipseLink
 * descriptor-event methods flip the isTransient and useWrapper flags and fill defaults before
 * writes: end date, audit users and dates, and object state. isTransient, isDetached and
 * isPersistent work out the instance's state from that flag together with the persistence manager.
 */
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
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.PhysicalJumper;
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRel;
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRelVersion;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.AdminStateEnum;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.JpaEntityHelper;
import oracle.communications.platform.persistence.impl.PersistentImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;

/**
 * Abstract because subclasses must supply clone(); all subclasses share one table and are told
 * apart by ENTITYCLASS, which postLoad and aboutToInsert fill with the name
 * PhysicalJumperPhysicalPortRelDAO.
 */
@SuppressWarnings("unchecked")
@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@Entity(name = "PhysicalJumperPhysicalPortRelBase")
@Table(name = "physicaljumper_physicalportrel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class)
public abstract class PhysicalJumperPhysicalPortRelBaseDAO extends PersistentImpl implements PhysicalJumperPhysicalPortRel
{
	/**
	 * Cached identity string built by getOid from the runtime class name and entityId; it is not a
	 * column.
	 */
	@Transient
	protected String oid = null;
	/**
	 * Not persisted; the three extended-attribute accessors create it on first use, so none of
	 * them sees a null map.
	 */
	@Transient
	protected Map<String,Object> extendedAttributes;
	/**
	 * Database identity; 0 means no id has been assigned yet, which getOid and isEntityIdValid
	 * both depend on.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "ConnectivitySeqGen")
	protected long entityId;
	protected String entityClass;
	/**
	 * Optimistic-lock counter kept by JPA; isTransient treats a detached instance whose version is
	 * still 0 as never stored.
	 */
	@Version
	protected int entityVersion;
	
	/**
	 * The four audit fields are stamped by populateTrackable, aboutToInsert and preUpdate(event);
	 * resetTrackable clears them all.
	 */
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;
	/**
	 * Starts at construction time; endDate stays null until populateTimeBound or a write hook sets
	 * it to the maximum date.
	 */
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private Date startDate = new Date();
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private Date endDate;
	@Enumerated(EnumType.STRING) @Column(length = 50)private InventoryState adminState;
	@Enumerated(EnumType.STRING) @Column(length = 50)private ObjectState objectState;
	/**
	 * A new relation starts with activity CREATE; objectState stays null until aboutToInsert runs
	 * the CREATE transition.
	 */
	@Enumerated(EnumType.STRING) @Column(length = 50)private Activity activity = Activity.CREATE;
	
	/**
	 * Static, so one value is shared by every instance and subclass in the JVM.
	 */
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	/**
	 * Version rows owned by this relation; PrivateOwned makes EclipseLink delete a version row
	 * once it is removed from the set, and persist, merge and remove cascade to the rows.
	 */
	@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY, targetEntity = PhysicalJumperPhysicalPortRelVersionDAO.class, mappedBy = "masterVersion")
	@org.eclipse.persistence.annotations.PrivateOwned
	protected Set<PhysicalJumperPhysicalPortRelVersion> versions;
	
	/**
	 * Wrapper handed out by getVersions while useWrapper is true; it is reused and pointed at a
	 * new underlying set whenever that set changes.
	 */
	@Transient
	private PomsHashSet<PhysicalJumperPhysicalPortRelVersion> versionsWrapper = null;
	
	/**
	 * Mirror of startDate and endDate; getValidFor rebuilds it when the dates drift, and
	 * setValidFor pushes its dates back into the fields.
	 */
	@Transient
	private TimePeriod validFor;
	/**
	 * Cascades persist and merge but not remove, so deleting this relation does not delete the
	 * port.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "PHYSICALPORT")
	private PhysicalPortBaseDAO physicalPort;

	/**
	 * The other side of this link is the collection returned by the jumper's getPhysicalPorts,
	 * which setPhysicalJumper keeps in step.
	 */
	@ManyToOne(targetEntity = PhysicalJumperDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "PHYSICALJUMPER")
	private PhysicalJumperDAO physicalJumper;

	/**
	 * True until a load, persist, update, merge, build or refresh callback clears it; postDelete
	 * sets it back to true.
	 */
	@Transient
	protected boolean isTransient = true;
	
	/**
	 * Cleared by the EclipseLink write events so that getVersions returns the raw set during a
	 * write; the matching post-events set it again.
	 */
	@Transient
	protected boolean useWrapper = true;
	
	/**
	 * Determine if a persistent managed instance field is populated or not.
	 * Instead you can use isDirty(fieldName) instead.
	 *
	 * @param field name
	 * @return true if field is populated, false otherwise
	 */
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}

	/**
	 *
	 * @param field name
	 * @return true if field is dirty, false otherwise
	 */
	public boolean isDirty(String fieldName)
	{
		// A detached instance always reports "not dirty" and never reaches the change check.
		if (isDetached())
		{
			return false;
		}
		return isDirty(this, fieldName);
	}
	

	/**
	 * This method is no longer supported.
	 */
	@Deprecated
	public void unpopulate(String fieldName)
	{
		return;
	}
	
	public PhysicalJumperPhysicalPortRelBaseDAO()
	{
		// Runs populateAttributes so that a new instance already has endDate set to the maximum
		// date and createdDate and lastModifiedDate set to now.
		populateAttributes();
	}
	
	public boolean equals(Object obj)
	{
		// Equality holds only against this base type; when both objects have an oid, the oid
		// strings are compared, otherwise super.equals decides.
		if( obj instanceof PhysicalJumperPhysicalPortRelBaseDAO)
		{
			Persistent persistent = (Persistent)obj;
			if( this.getOid() == null || persistent.getOid() == null)
			{
				return super.equals(obj);
			}
			// The oid includes the runtime class name, so two subclasses that share entityId 42
			// are still unequal.
			return this.getOid().toString().equals(persistent.getOid().toString());
		}
		return false;
	}
	
	public int hashCode()
	{
		// An unsaved instance hashes to 0; once an entityId exists the hash becomes that of the
		// oid string, so its hash bucket moves at that point.
		if( this.getOid() == null)
		{
			return 0;
		}
		return this.getOid().hashCode();
	}
	
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}
	
	public abstract Object clone();
	
	public void copyTo(PhysicalJumperPhysicalPortRelBaseDAO obj)
	{
		// Full copy: every scalar field plus the validity period and the extended attributes.
		copyTo(obj, false);
	}

	public void copyTo(PhysicalJumperPhysicalPortRelBaseDAO obj, boolean dirtyFieldOnly)
	{
		// A null target is ignored without error.
		if (obj == null)
		{
			return;
		}
		
		// In dirty-only mode with nothing dirty, nothing is copied at all, not even validFor or
		// the extended attributes.
		if (dirtyFieldOnly == true && !isDirty())
		{
			return;
		}
		Set<String> dirtySet = null;
		// Used only as a lookup of dirty attribute names; a name is present exactly when it
		// appears in dirtySet.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Copied in every mode; the target's setValidFor calls synchronizeDates, so the target's
		// startDate and endDate follow this period even when the date fields themselves were not
		// dirty.
		obj.setValidFor( getValidFor() != null ? getValidFor().clone() : null );
		
		// Each block copies when this is a full copy or the attribute name is in the dirty set;
		// Date values are cloned so the two objects never share a mutable Date.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
		{
			obj.setLastModifiedDate( getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
		{
			obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
		{
			obj.setCreatedDate( getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
		{
			obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
		{
			obj.setPartition( getPartition() != null ? getPartition() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
		{
			obj.setOwner( getOwner() != null ? getOwner() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
		{
			obj.setPermissions( getPermissions() != null ? getPermissions() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("startDate") != null))
		{
			obj.setStartDate( getStartDate() != null ? (java.util.Date)getStartDate().clone() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("endDate") != null))
		{
			obj.setEndDate( getEndDate() != null ? (java.util.Date)getEndDate().clone() : null );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("adminState") != null))
		{
			// Enum values are assigned directly because they are immutable.
			obj.setAdminState( getAdminState() );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("objectState") != null))
		{
			obj.setObjectState( getObjectState() );
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("activity") != null))
		{
			obj.setActivity( getActivity() );
		}

		// Replaces the target's whole map with this one's entries; the entry values themselves are
		// shared, not copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	/**
	 * Copies the same scalar fields as a full copyTo, but leaves out validFor and the extended
	 * attributes.
	 */
	public void copyPrimitiveTypesTo(PhysicalJumperPhysicalPortRel target)
	{
		if (target == null)
		{
			return;
		}
		// A target that is not this base type throws ClassCastException here.
		PhysicalJumperPhysicalPortRelBaseDAO obj = (PhysicalJumperPhysicalPortRelBaseDAO)target;
		obj.setLastModifiedDate( getLastModifiedDate() != null ? (java.util.Date)getLastModifiedDate().clone() : null );
		obj.setLastModifiedUser( getLastModifiedUser() != null ? getLastModifiedUser() : null );
		obj.setCreatedDate( getCreatedDate() != null ? (java.util.Date)getCreatedDate().clone() : null );
		obj.setCreatedUser( getCreatedUser() != null ? getCreatedUser() : null );
		obj.setPartition( getPartition() != null ? getPartition() : null );
		obj.setOwner( getOwner() != null ? getOwner() : null );
		obj.setPermissions( getPermissions() != null ? getPermissions() : null );
		obj.setStartDate( getStartDate() != null ? (java.util.Date)getStartDate().clone() : null );
		obj.setEndDate( getEndDate() != null ? (java.util.Date)getEndDate().clone() : null );
		obj.setAdminState( getAdminState() );
		obj.setObjectState( getObjectState() );
		obj.setActivity( getActivity() );

	}

	/**
	 * Empty, so the port and jumper links are never carried to the target.
	 */
	public void copyFKRelationsTo(PhysicalJumperPhysicalPortRel target)
	{
	}

	public Class getEntityType()
	{
		return PhysicalJumperPhysicalPortRel.class;
	}

	protected String getFieldName(String fieldName)
	{
		// Example: "owner" becomes "FIELD_NAME_owner".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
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


	
	/**
	 * Does nothing; the isTransient flag is left unchanged.
	 */
	public void makeTransient()
	{
	}
	
	/**
	 * Returns the live map, so a caller's changes alter this entity's attributes directly.
	 */
	public Map getExtendedAttributes()
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}
	
	public <T> T getExtendedAttribute(String name)
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String, Object>();
		}
		// The cast is unchecked; a wrong expected type fails with ClassCastException at the
		// caller's assignment, not here.
		return (T) extendedAttributes.get(name);
	}
	
	public Object setExtendedAttribute(String name, Object value)
	{
		if (extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String, Object>();
		}
		// Returns the previous value for the name, or null when there was none.
		return extendedAttributes.put(name, value);
	}


	public java.util.Date getLastModifiedDate()
	{
		return lastModifiedDate;
	}
	
	public void setLastModifiedDate(java.util.Date lastModifiedDate) 
	{
		// A value outside the Utils min/max range is only logged as fatal; it is still stored on
		// the last line.
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if (lastModifiedDate != null && lastModifiedDate.after(maxDate))
		{
			oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if (lastModifiedDate != null && lastModifiedDate.before(minDate))
		{
			oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser()
	{
		return lastModifiedUser;
	}
	
	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}

	public java.util.Date getCreatedDate()
	{
		return createdDate;
	}
	
	public void setCreatedDate(java.util.Date createdDate) 
	{
		// Same range check as the other date setters; an out-of-range value is logged and then
		// stored anyway.
		java.util.Date maxDate = Utils.getMaxDate();
		if (createdDate != null && createdDate.after(maxDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		}
		java.util.Date minDate = Utils.getMinDate();
		if (createdDate != null && createdDate.before(minDate))
		{
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser()
	{
		return createdUser;
	}
	
	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}

	public String getPartition()
	{
		return partition;
	}
	
	public void setPartition(String partition)
	{
		this.partition = partition;
	}

	public String getOwner()
	{
		return owner;
	}
	
	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public String getPermissions()
	{
		return permissions;
	}
	
	public void setPermissions(String permissions)
	{
		this.permissions = permissions;
	}

	public java.util.Date getStartDate()
	{
		return startDate;
	}
	
	public void setStartDate(java.util.Date startDate) 
	{
		// Range check as above; synchronizeDates and copyTo both pass through this setter.
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if (startDate != null && startDate.after(maxDate))
		{
			oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"startDate", maxDate});
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if (startDate != null && startDate.before(minDate))
		{
			oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"startDate", minDate});
		}
		this.startDate = startDate;
	}

	public java.util.Date getEndDate()
	{
		return endDate;
	}
	
	public void setEndDate(java.util.Date endDate) 
	{
		// Range check as above; populateTimeBound and the write hooks pass the maximum date
		// through here.
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if (endDate != null && endDate.after(maxDate))
		{
			oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"endDate", maxDate});
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if (endDate != null && endDate.before(minDate))
		{
			oracle.communications.platform.logging.LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"endDate", minDate});
		}
		this.endDate = endDate;
	}

	public InventoryState getAdminState()
	{
		return adminState;
	}
	
	public void setAdminState(InventoryState adminState)
	{
		this.adminState = adminState;
	}

	public ObjectState getObjectState()
	{
		return objectState;
	}
	
	public void setObjectState(ObjectState objectState)
	{
		this.objectState = objectState;
	}

	public Activity getActivity()
	{
		return activity;
	}
	
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public PhysicalPort getPhysicalPort()
	{
		return this.physicalPort;
	}

	public void setPhysicalPortOnly(PhysicalPort physicalPort)

	{
		// Sets the field alone, with no back-reference update and no persist; a PhysicalPort that
		// is not a PhysicalPortBaseDAO throws ClassCastException.
		this.physicalPort = (PhysicalPortBaseDAO) physicalPort;
	}

	public void setPhysicalPort(PhysicalPort newPhysicalPort)

	{
		PhysicalPortBaseDAO physicalPort = (PhysicalPortBaseDAO) newPhysicalPort;
		PhysicalPort existingObj = getPhysicalPort();
		// Compares by reference; an early return on the same port also ends any call back into
		// this method with that port.
		if (physicalPort == existingObj)
		{
			return;
		}

		// -- set to null to avoid a recursion
		this.physicalPort = null;

		// A deleted old port is left as it is; any other old port has its back-reference cleared
		// without calling back here.
		if (existingObj != null && !existingObj.isDeleted())
		{
			((PhysicalPortBaseDAO)existingObj).setPhysicalJumperOnly(null);
		}

		// -- set to the new obj or null
		if (this.isTransactionActive()
		&& physicalPort != null
		&& !physicalPort.isDeleted()
		&& this.isPersistent() 
		&& physicalPort.isTransient())
		{
			// -- persist the new transient port along with this managed relation
			getPersistenceManager().persist(physicalPort);
		}
		// Assigned after the optional persist, so the new port is already managed when it is
		// linked.
		this.physicalPort = physicalPort;
		// The back-reference is set only on a non-deleted port; passing null just clears the link.
		if (physicalPort != null && !physicalPort.isDeleted())
		{			physicalPort.setPhysicalJumper(this);
		}

	}


	public PhysicalJumper getPhysicalJumper()
	{
		return this.physicalJumper;
	}

	public void setPhysicalJumper(PhysicalJumper physicalJumper)
	{
		// The default keeps the jumper's physicalPorts collection in step.
		setPhysicalJumper(physicalJumper, true);
	}

	public void setPhysicalJumper(PhysicalJumper newPhysicalJumper, boolean updateCollection)
	{
		PhysicalJumperDAO physicalJumper = (PhysicalJumperDAO) newPhysicalJumper;
		// Same jumper: only membership is checked, and contains guards against adding this twice,
		// so a relation dropped from the collection is added back.
		if (physicalJumper == this.physicalJumper)
		{
			// -- make sure the jumper's physicalPorts contains this
			if (physicalJumper != null && updateCollection)
			{
				if (this.physicalJumper.getPhysicalPorts() != null && !this.physicalJumper.getPhysicalPorts().contains(this))
				{
					this.physicalJumper.getPhysicalPorts().add(this);
				}
			}
			return;
		}

		// Leaves a deleted old jumper's collection alone; with updateCollection false only the
		// field changes.
		if (updateCollection)
		{
			//-- remove this from physicalJumper physicalPorts
			if (this.physicalJumper != null && !this.physicalJumper.isDeleted())
			{
				if (this.physicalJumper.getPhysicalPorts() != null)
				{
					this.physicalJumper.getPhysicalPorts().remove(this);
				}
			}
		}

		// Assigned after the removal from the old collection and before the add to the new one, so
		// both collections are handled against the right jumper.
		this.physicalJumper = physicalJumper;

		if (updateCollection)
		{
			//--add this to new physicalJumper->physicalPorts
			if (physicalJumper != null && !physicalJumper.isDeleted())
			{
				if (physicalJumper.getPhysicalPorts() != null)
				{
					physicalJumper.getPhysicalPorts().add(this);
				}
			}
		}

	}

	public String getOid()
	{
		// Once built, the oid is never rebuilt, even if setEntityId later changes the id.
		if (this.oid != null)
		{
			return this.oid;
		}
		if (this.entityId == 0)
		{
			// Not cached, so a later call after the id is assigned builds the real oid.
			return null; 
		}
		// Example: entityId 1001 gives the runtime class's full name followed by "-1001".
		this.oid = this.getClass().getName() + "-" + this.entityId;
		return this.oid;
	}

	public long getEntityId()
	{
		return entityId;
	}

	public void setEntityId(long entityId)
	{
		this.entityId = entityId;
	}
	
	public Object getPrimaryKey()
	{
		return this.entityId;
	}
	
	public void setPrimaryKey(Object pk)
	{
		// Any value that is not a Long is ignored without error; for example, an Integer 5 leaves
		// entityId unchanged.
		if (pk != null && pk instanceof Long)
		{
			this.entityId = (Long) pk;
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
		// Only positive ids count; the unassigned value 0 and negative ids are invalid.
		return (this.entityId > 0);
	}

	
	@PostLoad
	public void postLoad()
	{
		// Rows loaded without a discriminator get the default DAO name; the loaded instance is
		// then marked managed and wrapped.
		if( getEntityClass() == null )
			setEntityClass("PhysicalJumperPhysicalPortRelDAO");
		useWrapper = true;
		isTransient = false;
	}

	@PreRemove public void preRemove()
	{
		// The flag is set first so the relationship clears below see a managed instance; they then
		// detach the port and drop this from the jumper's collection.
		isTransient = false;
		//relationship maintenance logic
		this.setPhysicalPort( null);
		this.setPhysicalJumper( null);
	}
	

	@PrePersist
	public void prePersist()
	{
		// Fills the end date and audit dates just before JPA persists the instance.
		isTransient = false;
		populateAttributes();
	}
	
	@PreUpdate
	public void preUpdate()
	{
		// Repeats the persist defaults before each JPA update.
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes()
	{
		// The end date is filled first, then the created and last-modified dates.
		populateTimeBound();
		populateTrackable();
	}
	
	//----------------------------------
	//
	// PersistentObject implementation
	public boolean isTransient()
	{
		// True while the flag is set, or when the instance is detached and was never versioned
		// (entityVersion 0).
		if (isTransient)
		{
			return true;
		}
		if (isDetached() && (entityVersion == 0) )
		{
			return true;
		}
		return false;
	}
	
	public boolean isPersistent()
	{
		// Managed means neither transient nor detached.
		if (!isTransient() && !isDetached())
		{
			return true;
		}
		return false;
	}
	
	public boolean isDetached()
	{
		// A flagged-transient instance returns early, which also avoids any recursion with
		// isTransient and skips the persistence-manager lookup.
		if( isTransient )
		{
			return false;
		}
		EntityManager em = this.getPersistenceManager();
		return JpaEntityHelper.isDetached( em, this);
	}
	

	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper = useWrapper;
	}

	

	/**
	 * With useWrapper false during the write, getVersions hands out the raw set instead of the
	 * wrapper.
	 */
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = false;
	}
	
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// The discriminator is forced to the DAO name whatever value it held before.
		if( getEntityClass() == null )
			setEntityClass("PhysicalJumperPhysicalPortRelDAO");
		this.entityClass = "PhysicalJumperPhysicalPortRelDAO";
		
		if (this.getEndDate() == null)
		{
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			// updateAttributeWithObject writes the new value into the pending insert row as well
			// as the object, so late changes reach the SQL.
			event.updateAttributeWithObject("endDate", this.endDate);
		}
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null)
		{
			// The creator and creation time are stamped only once; the last-modified user is
			// overwritten on every insert that has a user environment.
			if (this.createdUser == null)
			{
				this.createdUser = env.getUserName();
				this.setCreatedDate(new Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}
		// The time becomes now unless a date already exists and the object is new or not dirty;
		// for example, a date set at construction is kept when isNew() is true.
		Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null)
		{
			if( isNew() )
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
		{
			setLastModifiedDate(newLastModifiedDate);
		}
		// Only non-null audit values are pushed into the row.
		if (null != this.lastModifiedDate)
		{
			event.updateAttributeWithObject("lastModifiedDate", this.lastModifiedDate);
		}
		if (null != this.createdUser)
		{
			event.updateAttributeWithObject("createdUser", this.createdUser);
		}
		if (null != this.createdDate)
		{
			event.updateAttributeWithObject("createdDate", this.createdDate);
		}
		if (null != this.lastModifiedUser)
		{
			event.updateAttributeWithObject("lastModifiedUser", this.lastModifiedUser);
		}
		// With no objectState, the CREATE transition fills the states, and both objectState and
		// adminState are then written to the row.
		if (this.objectState == null)
		{
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}
	}
	
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
	}
	
	/**
	 * Unlike aboutToInsert, the values set here change only the object, and neither the
	 * discriminator nor objectState is touched.
	 */
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		if (this.getEndDate() == null)
		{
			this.setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

	  UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    if (env != null)
    {
      if (this.createdUser == null)
      {
        this.createdUser = env.getUserName();
        this.setCreatedDate(new Date());
      }
      this.setLastModifiedUser(env.getUserName());
    }
    Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null)
		{
			if( isNew() )
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
		{
		  setLastModifiedDate(newLastModifiedDate);
		}
	}
	
	/**
	 * The raw set is exposed for the whole update.
	 */
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = false;
	}

	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
	}

	/**
	 * The raw set is exposed during the delete.
	 */
	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = false;
	}

	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
		// After a delete the instance counts as transient again, so isPersistent becomes false.
		isTransient = true;
	}

	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		// Merge, build and refresh all leave the instance managed and wrapped.
		useWrapper = true;
		isTransient = false;
	}

	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}

	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Set while toString builds its output; a nested toString on the same instance returns the
	 * short form instead of recursing.
	 */
	@Transient
	private boolean inToString = false;
	public String toString()
	{
		String thisClassName = this.getClass().getSimpleName();
		
		if( inToString == false )
		{
			inToString = true;
			
			// The five flags print in PTDND order; for example, a persistent, non-transactional,
			// attached, old, live object shows TFFFF.
			char persistentFlag = isPersistent() ? 'T' : 'F';
			char transactionalFlag = isTransactional() ? 'T' : 'F';
			char detachedFlag = isDetached() ? 'T' : 'F';
			char newFlag = isNew() ? 'T' : 'F';
			char deletedFlag = isDeleted() ? 'T' : 'F';
			
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(thisClassName);
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);
			// A deleted object prints only its flags and skips entityVersion and the field dump.
			if( isDeleted() )
			{
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else
		{
			// This is the nested branch: it returns only the class name and oid.
			inToString = false;
			return "[ " + thisClassName + " oid=" + this.getOid() + " ]";
		}
	}
		

	/**
	 * Appends the fields and returns the whole builder's contents, not just the appended part; the
	 * last-modified fields are not printed.
	 */
	protected String getToString(StringBuilder builder)
	{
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
		return builder.toString();
	}
	
	@Override
	public Class getAdminStateEnumType()
	{
		return InventoryState.class;
	}

	@Override
	public boolean getAdminStateRestricted()
	{
		return true;
	}

	@Override
	public void setAdminState(AdminStateEnum adminState)
	{
		// Any AdminStateEnum that is not an InventoryState throws ClassCastException.
		setAdminState((InventoryState)adminState);
	}

	public static boolean isKeepHistory()
	{
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag)
	{
		// Changes the setting for every instance at once.
		keepHistory = flag;
	}
	
	public static BusinessInteractionItemVisibility getVisibility()
	{
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) 
	{
		visibility = displayLevel;
	}
	/**
	 * Creates a PomsHashSet when the field is null; a set that JPA loaded and that is not a
	 * PomsHashSet is wrapped instead, unless a write event has cleared useWrapper.
	 */
	public Set<PhysicalJumperPhysicalPortRelVersion> getVersions()
	{
		if (versions == null)
			versions = new PomsHashSet(null, this, "versions", PhysicalJumperPhysicalPortRel.class, PhysicalJumperPhysicalPortRelVersionDAO.class, "masterVersion", false, true);
		if (useWrapper && !(versions instanceof PomsHashSet))
		{
			// The wrapper is built once and then pointed at a new underlying set whenever the
			// field is replaced.
			if (versionsWrapper == null)
				versionsWrapper = new PomsHashSet(versions, this, "versions", PhysicalJumperPhysicalPortRel.class, PhysicalJumperPhysicalPortRelVersionDAO.class, "masterVersion", false, true);
			else if (versions != versionsWrapper.getProxy())
				versionsWrapper.setProxy(versions);
			return versionsWrapper;
		}
		return versions;
	}

	public void setVersions(HashSet<PhysicalJumperPhysicalPortRelVersion> versions)
	{
		// Passing in the set getVersions returns does nothing; otherwise the current contents are
		// cleared first.
		Set<PhysicalJumperPhysicalPortRelVersion> current = getVersions();
		if (current == versions)
			return;
		if (current != null)
			current.clear();
		if (null == versions)
			return;
		// Elements join only through setMasterVersion; the ArrayList snapshot keeps the loop
		// stable if the given set changes during it.
		for (PhysicalJumperPhysicalPortRelVersion element : new ArrayList<PhysicalJumperPhysicalPortRelVersion>(versions))
		{
			((PhysicalJumperPhysicalPortRelVersionDAO)element).setMasterVersion(this);
		}
	}
	
	public PhysicalJumperPhysicalPortRelVersionDAO makeVersionObject()
	{
		// Returns a new version object that is not yet attached to this relation.
		return new PhysicalJumperPhysicalPortRelVersionDAO();
	}


	public void clearRelationships()
	{
	      // The flag has no effect here; only the port and jumper links are cleared.
	      clearRelationships(true);
	}
	  
    public void clearRelationships(boolean clearRelsForSuperClass)
    {
    	setPhysicalPort( null);
    	setPhysicalJumper( null);

	}

	/**
	 * The period is built from the current dates, and rebuilt when they have changed. The
	 * listener is re-registered on every call.
	 */
	public TimePeriod getValidFor() 
	{
		// Rebuilt only when the cached period's dates no longer match the fields; this instance is
		// passed in as the listener.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate()))
		{
		    validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		}
		else
		{
			validFor.setListener(this);
		}
		return validFor;
	}
    
	public void setValidFor(TimePeriod validFor) 
	{
		// After storing the period, synchronizeDates copies its dates into startDate and endDate.
		this.validFor = validFor;
		if (validFor != null)
		{
			validFor.setListener(this);
		}
		synchronizeDates();
	}

	private void synchronizeDates()
	{
		// A null period clears startDate and sets endDate to the maximum date; a period with a
		// null end does the same to endDate; each setter runs only when the value actually
		// differs.
		java.util.Date maxDate = Utils.getMaxDate();
		if( validFor == null )
		{
			if (getStartDate() != null)
			{
				setStartDate(null);
			}
			if ((getEndDate() != null) && (!getEndDate().equals(maxDate)))
			{
				setEndDate(maxDate);
			}
		}
		else
		{
			java.util.Date validForStartDate = validFor.getStartDate();
			java.util.Date validForEndDate = validFor.getEndDate();
			if(validForStartDate == null)
			{
				if (getStartDate() != null)
				{
					setStartDate(null);
				}
			}
			else if( !validForStartDate.equals(getStartDate()))
			{
				setStartDate(validForStartDate);
			}
			if(validForEndDate == null)
			{
				if ((getEndDate() != null) && (!getEndDate().equals(maxDate)))
				{
					setEndDate(maxDate);
				}
			}
			else if( !validForEndDate.equals(getEndDate()))
			{
				setEndDate(validForEndDate);
			}
		}
	}

	protected void populateTimeBound()
	{
		// A null end date means open-ended and is stored as the maximum date.
		if (this.getEndDate() == null)
		{
			this.setEndDate(Utils.getMaxDate());
		}
	}

	public void resetTrackable()
	{
		// Assigns the fields directly, skipping the setters' range checks; the next
		// populateTrackable or write hook stamps them again.
		this.createdUser = null;
    		this.createdDate = null;
    		this.lastModifiedUser = null;
    		this.lastModifiedDate = null;
	}
  
  protected void populateTrackable()
  {
    // createdDate is stamped only once; the last-modified rule matches the write hooks, but no
    // user is set here.
    if (this.getCreatedDate() == null)
    {
      this.setCreatedDate(new Date());
    }
    Date newLastModifiedDate = new Date();
		if (getLastModifiedDate() != null)
		{
			if( isNew() )
				newLastModifiedDate = null;
			else if (!isDirty())
				newLastModifiedDate = null;
		}
		if (newLastModifiedDate != null)
		{
		  setLastModifiedDate(newLastModifiedDate);
		}
  }

}
