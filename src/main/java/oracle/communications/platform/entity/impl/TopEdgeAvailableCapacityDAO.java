/*
 * Maps one capacity record of a topology edge (unit bit rate, maximum bandwidth, an availability
 * flag and a contiguous channel count) as a JPA entity, together with audit fields for who created
 * or last changed it and when, plus partition, owner and permissions strings. JPA callbacks
 * (postLoad, prePersist, preUpdate, preRemove) and EclipseLink descriptor events (aboutToInsert,
 * postDelete and the rest) share two flags, isTransient and useWrapper, and fill in the audit
 * fields before rows are written. isTransient(), isDetached() and isPersistent() combine the
 * isTransient flag with the entity manager's view. Identity comes from entityId through a cached
 * oid string, which equals and hashCode use. setTopologyEdge keeps the edge's availableCapacity
 * collection in step with this side of the link.
 */
package oracle.communications.platform.entity.impl;

import java.math.BigDecimal;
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
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.PostLoad;
import javax.persistence.PrePersist;
import javax.persistence.PreRemove;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.Version;

import oracle.communications.inventory.api.entity.TopEdgeAvailableCapacity;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.logging.LogFactory;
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
 * Rows use joined inheritance keyed by the ENTITYCLASS discriminator; this class's value matches
 * the simple class name that postLoad and aboutToInsert write into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="TopEdgeAvailableCapacity")
@Table(name="TopEdgeAvailableCapacity")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)

@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)			
@DiscriminatorValue(value="TopEdgeAvailableCapacityDAO")
public class TopEdgeAvailableCapacityDAO extends PersistentImpl implements TopEdgeAvailableCapacity
{
	private static final long serialVersionUID = 1L;

	/**
	 * Built lazily by getOid and cached; setEntityId does not clear it, so the string keeps the id
	 * seen on the first call that found a non-zero entityId.
	 */
	@Transient
	protected String oid = null;
	/**
	 * Not persisted; created on first use by any of the three extended-attribute accessors, and
	 * replaced wholesale on the target by copyTo.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * Zero means no id has been assigned yet: getOid returns null and isEntityIdValid returns
	 * false.
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY, generator="TopologySeqGen")
	protected long entityId;
	protected String entityClass;
	/**
	 * Optimistic-lock counter; isTransient() also treats a detached instance whose version is
	 * still 0 as never saved.
	 */
	@Version
	protected int entityVersion;

	/**
	 * Stored with 30 digits of precision, 8 of them after the decimal point.
	 */
	@Column(columnDefinition="NUMBER(30,8)")
	private BigDecimal unitBitRate;
	@Column(columnDefinition="NUMBER(30,8)")
	private BigDecimal maxBandwidth;
	private boolean isCapacityAvailable;
	private int maxContiguousChannels;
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

	/**
	 * Lazily fetched owning edge; the edge holds the inverse list through getAvailableCapacity,
	 * which setTopologyEdge updates.
	 */
	@ManyToOne(targetEntity=oracle.communications.platform.entity.impl.TopologyEdgeDAO.class, fetch=FetchType.LAZY)
	@JoinColumn(name="TOPOLOGYEDGE")
	private TopologyEdgeDAO topologyEdge;

	/**
	 * True for a freshly constructed instance; load, persist, update, remove, merge, build and
	 * refresh callbacks set it false, and postDelete sets it true again.
	 */
	@Transient
	protected boolean isTransient = true;
	/**
	 * Cleared by prePersist(DescriptorEvent), aboutToUpdate and preDelete while a write is under
	 * way, and set back by postInsert, postUpdate and postDelete.
	 */
	@Transient
	protected boolean useWrapper = true;

	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}

	/**
	 * A detached instance always reports clean; otherwise the check goes to the inherited
	 * two-argument form.
	 */
	public boolean isDirty(String fieldName)
	{
		if(isDetached()) return false;
		return isDirty(this, fieldName);
	}

	@Deprecated
	public void	unpopulate(String fieldName)
	{
		
	}
	/**
	 * Runs populateTrackable straight away, so a new instance already has createdDate and
	 * lastModifiedDate set to construction time, because both start null.
	 */
	public TopEdgeAvailableCapacityDAO()
	{
		populateAttributes();
	}

	/**
	 * Only instances of this class or a subclass can be equal. When either side has no oid yet,
	 * the inherited equals decides; otherwise the oid strings are compared, so two copies of row
	 * 42 loaded separately are equal.
	 */
	public boolean equals(Object obj)
	{
		if (obj instanceof TopEdgeAvailableCapacityDAO)
		{
			Persistent persistent = (Persistent) obj;
			if (getOid() == null || persistent.getOid() == null) return super.equals(obj);				
			else return getOid().toString().equals(persistent.getOid().toString());
		}
		return false;
	}
	public int hashCode()
	{
		// An instance without an id hashes to 0, which matches the inherited-equals fallback used
		// for such instances.
		if (getOid() == null) return 0;
		return getOid().hashCode();
	}

	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}
	
	/**
	 * The copy gets every scalar field and the extended attributes, but not entityId,
	 * entityVersion or topologyEdge, so it has no oid and no edge.
	 */
	public Object clone() 
	{
		TopEdgeAvailableCapacityDAO obj = new TopEdgeAvailableCapacityDAO();
		copyTo(obj);
		return obj;
	}

	public void	copyTo(TopEdgeAvailableCapacityDAO obj)
	{
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly, a clean source copies nothing at all. A dirty source copies only the
	 * fields named by getDirtyAttributeNames: if only "owner" is dirty, just setOwner runs, then
	 * the extended attributes are copied.
	 */
	public void	copyTo(TopEdgeAvailableCapacityDAO obj, boolean dirtyFieldOnly)
	{
		if(obj == null) return;
		if(dirtyFieldOnly && !isDirty()) return;

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute: dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Each guard reads "copy unless restricted to dirty fields and this name is absent".
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("unitBitRate") != null))
			obj.setUnitBitRate(getUnitBitRate());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("maxBandwidth") != null))
			obj.setMaxBandwidth(getMaxBandwidth());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isCapacityAvailable") != null))
			obj.setIsCapacityAvailable(getIsCapacityAvailable());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("maxContiguousChannels") != null))
			obj.setMaxContiguousChannels(getMaxContiguousChannels());
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null))
			obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null))
			obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null))
			obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser") != null))
			obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
			obj.setPartition(getPartition() != null ? getPartition() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
			obj.setOwner(getOwner() != null ? getOwner() : null);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
			obj.setPermissions(getPermissions() != null ? getPermissions() : null);

		// Runs whatever dirtyFieldOnly says; the target's map ends up holding the same value
		// objects as this one, not copies of them.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
	 * Copies every scalar field but leaves extended attributes alone; the cast throws
	 * ClassCastException if the target is another implementation of the interface.
	 */
	public void	copyPrimitiveTypesTo(TopEdgeAvailableCapacity target)
	{
		if(target == null) return;
		TopEdgeAvailableCapacityDAO obj = (TopEdgeAvailableCapacityDAO) target;
		obj.setUnitBitRate(getUnitBitRate());
		obj.setMaxBandwidth(getMaxBandwidth());
		obj.setIsCapacityAvailable(getIsCapacityAvailable());
		obj.setMaxContiguousChannels(getMaxContiguousChannels());
		obj.setLastModifiedDate(getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(getLastModifiedUser() != null ? getLastModifiedUser() : null);
		obj.setCreatedDate(getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
		obj.setCreatedUser(getCreatedUser() != null ? getCreatedUser() : null);
		obj.setPartition(getPartition() != null ? getPartition() : null);
		obj.setOwner(getOwner() != null ? getOwner() : null);
		obj.setPermissions(getPermissions() != null ? getPermissions() : null);
	}

	public void	copyFKRelationsTo(TopEdgeAvailableCapacity target)
	{
	}

	public Class getEntityType()
	{
		return TopEdgeAvailableCapacity.class;
	}
	/**
	 * Prefixes the given name, for example "owner" becomes "FIELD_NAME_owner".
	 */
	protected String getFieldName(String fieldName)
	{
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

	public void makeTransient()
	{
	}

	/**
	 * Returns the live map, so changes made by the caller change this entity's attributes.
	 */
	public Map getExtendedAttributes()
	{
		if(extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	/**
	 * The cast is unchecked, so a wrong type surfaces as ClassCastException where the caller
	 * assigns the result.
	 */
	public <T> T getExtendedAttribute(String name)
	{
		if(extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	/**
	 * Returns the value previously stored under the name, or null.
	 */
	public Object setExtendedAttribute(String name, Object value)
	{
		if(extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}
	public BigDecimal getUnitBitRate()
	{
		return this.unitBitRate;
	}

	public void setUnitBitRate(BigDecimal unitBitRate)
	{
		this.unitBitRate = unitBitRate;
	}

	public BigDecimal getMaxBandwidth()
	{
		return this.maxBandwidth;
	}

	public void setMaxBandwidth(BigDecimal maxBandwidth)
	{
		this.maxBandwidth = maxBandwidth;
	}

	public boolean getIsCapacityAvailable()
	{
		return this.isCapacityAvailable;
	}

	public void setIsCapacityAvailable(boolean isCapacityAvailable)
	{
		this.isCapacityAvailable = isCapacityAvailable;
	}

	public int getMaxContiguousChannels()
	{
		return this.maxContiguousChannels;
	}

	public void setMaxContiguousChannels(int maxContiguousChannels)
	{
		this.maxContiguousChannels = maxContiguousChannels;
	}

	public Date getLastModifiedDate()
	{
		return this.lastModifiedDate;
	}

	/**
	 * Values outside the bounds from Utils are logged as fatal under a message key, but they are
	 * still stored and no exception is raised.
	 */
	public void setLastModifiedDate(Date lastModifiedDate)
	{
		Date maxDate = Utils.getMaxDate();
		if(lastModifiedDate != null && lastModifiedDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"lastModifiedDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(lastModifiedDate != null && lastModifiedDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"lastModifiedDate", minDate});
		}
		this.lastModifiedDate = lastModifiedDate;
	}

	public String getLastModifiedUser()
	{
		return this.lastModifiedUser;
	}

	public void setLastModifiedUser(String lastModifiedUser)
	{
		this.lastModifiedUser = lastModifiedUser;
	}

	public Date getCreatedDate()
	{
		return this.createdDate;
	}

	/**
	 * Same range logging as setLastModifiedDate, reporting "createdDate" as the field.
	 */
	public void setCreatedDate(Date createdDate)
	{
		Date maxDate = Utils.getMaxDate();
		if(createdDate != null && createdDate.after(maxDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"createdDate", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(createdDate != null && createdDate.before(minDate))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"createdDate", minDate});
		}
		this.createdDate = createdDate;
	}

	public String getCreatedUser()
	{
		return this.createdUser;
	}

	public void setCreatedUser(String createdUser)
	{
		this.createdUser = createdUser;
	}

	public String getPartition()
	{
		return this.partition;
	}

	public void setPartition(String partition)
	{
		this.partition = partition;
	}

	public String getOwner()
	{
		return this.owner;
	}

	public void setOwner(String owner)
	{
		this.owner = owner;
	}

	public String getPermissions()
	{
		return this.permissions;
	}

	public void setPermissions(String permissions)
	{
		this.permissions = permissions;
	}

	public oracle.communications.inventory.api.entity.TopologyEdge getTopologyEdge()
	{
		return topologyEdge;
	}

	public void setTopologyEdge(oracle.communications.inventory.api.entity.TopologyEdge edge)
	{
		setTopologyEdge(edge, true);
	}

	/**
	 * The cast to TopologyEdgeDAO throws ClassCastException for other edge implementations. With
	 * updateCollection false, only the field changes. With it true, moving from edge A to edge B
	 * removes this from A's availableCapacity and adds it to B's; an edge that is deleted or has a
	 * null collection is skipped.
	 */
	public void setTopologyEdge(oracle.communications.inventory.api.entity.TopologyEdge edge, boolean updateCollection)
	{
		oracle.communications.platform.entity.impl.TopologyEdgeDAO topologyEdge = (oracle.communications.platform.entity.impl.TopologyEdgeDAO) edge;
		// A reference comparison, so the same edge object takes the else branch.
		if (topologyEdge != this.topologyEdge)
		{
			if (updateCollection)
			{
				if (this.topologyEdge != null && !this.topologyEdge.isDeleted())
				{
					if (this.topologyEdge.getAvailableCapacity() != null)
					{
						this.topologyEdge.getAvailableCapacity().remove(this);
					}
				}
			}
			this.topologyEdge = topologyEdge;
			if (updateCollection)
			{
				if (topologyEdge != null && !topologyEdge.isDeleted())
				{
					if (topologyEdge.getAvailableCapacity() != null)
					{
						topologyEdge.getAvailableCapacity().add(this);
					}
				}
			}
		}
		else
		{
			// Reassigning the current edge repairs its collection by adding this if it is missing;
			// contains relies on equals, and so on the oids.
			if (topologyEdge != null)
			{
				if (updateCollection)
				{
					if (this.topologyEdge.getAvailableCapacity() != null
						&& !this.topologyEdge.getAvailableCapacity().contains(this))
					{
						this.topologyEdge.getAvailableCapacity().add(this);
					}
				}
			}
		}
	}
	/**
	 * For entityId 42 this yields the runtime class name, a hyphen, and "42". When the id is 0 it
	 * returns null and caches nothing, so a later call after an id is assigned builds the string.
	 */
	public String getOid()
	{
		if (oid != null) return oid;
		if (this.entityId == 0) return null;
		oid = this.getClass().getName() + "-" + this.entityId;
		return oid;
	}
	public long getEntityId()
	{
		return entityId;
	}
	public void setEntityId(long entityId)
	{
		this.entityId = entityId;
	}
	
	/**
	 * Boxes the id, so an unsaved instance reports 0 rather than null.
	 */
	public Object getPrimaryKey()
	{
		return Long.valueOf(entityId);
	}
	/**
	 * This method checks for null and long type.
	 */
	public void setPrimaryKey(Object pk)
	{
		if (pk == null) return;
		// Keys of any other type, such as Integer, are ignored without an error.
		if (pk instanceof Long) this.entityId = ((Long)pk).longValue();
	}
	public String getEntityClass()
	{
		return entityClass;
	}
	public void setEntityClass(String entityClass)
	{
		this.entityClass = entityClass;
	}
	/**
	 * Only positive ids count; both zero and negative values give false.
	 */
	public boolean isEntityIdValid()
	{
		if (entityId > 0) return true;
		return false;
	}

	/**
	 * Rows loaded with an empty entityClass get the discriminator name, and a loaded instance is
	 * no longer transient.
	 */
	@PostLoad
	public void postLoad() 
	{
		if (getEntityClass() == null)
		{
			this.setEntityClass("TopEdgeAvailableCapacityDAO");
		}
		useWrapper = true;
		isTransient = false;
		
	}

	/**
	 * Unlinking through the collection-updating setter removes this from the edge's
	 * availableCapacity before the row goes away.
	 */
	@PreRemove
	public void preRemove() 
	{
		isTransient = false;

		this.setTopologyEdge(null);

	}

	/**
	 * Clears the transient flag before populateTrackable, which fills createdDate if it is missing
	 * and refreshes lastModifiedDate.
	 */
	@PrePersist
	public void prePersist() 
	{
		isTransient = false;

		populateAttributes();
	}
	@PreUpdate
	public void preUpdate() 
	{
		isTransient = false;

		populateAttributes();
	}
	protected void populateAttributes() 
	{
		populateTrackable(); // ensure trackables set
	}
	/**
	 * The flag wins, and otherwise a detached instance that was never versioned counts as
	 * transient.
	 */
	public boolean isTransient()
	{
		if (isTransient) return true;
		if (isDetached() && entityVersion == 0) return true;
		return false;
	}
	public boolean isPersistent()
	{
		if (this.isTransient() == true) return false;
		if (this.isDetached() == true) return false;
		return true;
	}
	/**
	 * Returns false for transient instances without asking the entity manager, which is why
	 * isTransient() can call it safely after checking the flag.
	 */
	public boolean isDetached()
	{
		if (isTransient) return false;
		EntityManager em = getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);		
	}

	public void setUseWrapper(boolean useWrapper)
	{
		this.useWrapper = useWrapper;
	}

	public void prePersist(DescriptorEvent event) 
	{
		this.useWrapper = false;
		
	}
	/**
	 * entityClass always ends as the simple class name. The user environment fills createdUser and
	 * createdDate only when createdUser is empty, and it always overwrites lastModifiedUser.
	 */
	public void aboutToInsert(DescriptorEvent event) 
	{
		// The EntityClass is the class of the Entity DAO
		if (getEntityClass() == null) this.setEntityClass(TopEdgeAvailableCapacityDAO.class.getSimpleName());
		this.entityClass = TopEdgeAvailableCapacityDAO.class.getSimpleName();

		UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
		if (env != null)
		{
			if (createdUser == null) 
			{
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		// If lastModifiedDate is null, it becomes now. If it is already set and the instance is
		// new or clean, the old value stays.
		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null)
		{
			if (isNew()) 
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
		// Values set on the fields during this event are pushed into the row being inserted
		// through the event, so they are written with it.
		if (lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
		if (createdUser != null) event.updateAttributeWithObject("createdUser", createdUser);
		if (createdDate != null) event.updateAttributeWithObject("createdDate", createdDate);
		if (lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
	}
	public void postInsert(DescriptorEvent event) 
	{
		useWrapper = true;		
	}
	/**
	 * Applies the same audit rules as aboutToInsert but does not copy the values into the event's
	 * row and does not touch entityClass.
	 */
	public void preUpdate(DescriptorEvent event) 
	{
		UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
		if (env != null)
		{
			if (createdUser == null) 
			{
				createdUser = env.getUserName();
				setCreatedDate(new java.util.Date());
			}
			setLastModifiedUser(env.getUserName());
		}

		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null)
		{
			if (isNew()) 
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
	public void aboutToUpdate(DescriptorEvent event) 
	{
		this.useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event) 
	{
		useWrapper = true;		
	}
	public void preDelete(DescriptorEvent event) 
	{
		useWrapper = false;		
	}
	/**
	 * After a delete, the instance reads as transient again, so isDetached() short-circuits to
	 * false.
	 */
	public void postDelete(DescriptorEvent event) 
	{
		useWrapper = true;		
		isTransient = true;
	}
	public void postMerge(DescriptorEvent event) 
	{
		useWrapper = true;		
		isTransient = false;
	}
	public void postBuild(DescriptorEvent event) 
	{
		useWrapper = true;		
		isTransient = false;
	}
	public void postRefresh(DescriptorEvent event) 
	{
		useWrapper = true;		
		isTransient = false;
	}	
	
	/**
	 * Guards toString against re-entry while a description is being built; a nested call gets the
	 * short form.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * The five flag letters stand for persistent, transactional, detached, new and deleted, so
	 * "TFFFF" means persistent only. A deleted instance stops after the flags and omits the
	 * version and fields.
	 */
	public String toString()
	{
		if (inToString == false)
		{
			inToString = true;
			char P = (isPersistent()) ? 'T' : 'F';
			char T = (isTransactional()) ? 'T' : 'F';
			char D = (isDetached()) ? 'T' : 'F';
			char N = ((isNew()) ? 'T' : 'F');
			char E = ((isDeleted()) ? 'T' : 'F');
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(P);
			builder.append(T);
			builder.append(D);
			builder.append(N);
			builder.append(E);
			if (isDeleted()) { inToString = false; return builder.append(" DELETED ]").toString(); }
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		
		return "[ "+ this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	}
	/**
	 * Adds the scalar and audit fields except lastModifiedDate, lastModifiedUser and the edge;
	 * toString ignores the returned string.
	 */
	protected String getToString(StringBuilder builder)
	{
		builder.append(" unitBitRate=");
		builder.append(getUnitBitRate());
		builder.append(" maxBandwidth=");
		builder.append(getMaxBandwidth());
		builder.append(" isCapacityAvailable=");
		builder.append(getIsCapacityAvailable());
		builder.append(" maxContiguousChannels=");
		builder.append(getMaxContiguousChannels());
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
	 * Writes the fields directly, so the setters' range logging does not run. A following
	 * prePersist then sets both dates to now.
	 */
	public void resetTrackable()
	{
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	/**
	 * createdDate is set only when it is missing. lastModifiedDate becomes now unless it is
	 * already set and the instance is either new or not dirty.
	 */
	protected void populateTrackable() 
	{
		if(getCreatedDate() == null) setCreatedDate(new java.util.Date());

		Date newLastModifiedDate = new java.util.Date();
		if (getLastModifiedDate() != null)
		{
			if (isNew()) 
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
