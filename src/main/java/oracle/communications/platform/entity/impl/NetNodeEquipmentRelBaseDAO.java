/*
 * Maps a persisted relationship row that links one network node to one piece of equipment. The row
 * also holds audit stamps (created and modified user and date), a start and end validity window,
 * and administrative, object and activity states. Setting either end through setNetworkNode or
 * setEquipment also updates that end's collection, so both sides stay consistent. JPA callbacks
 * and the DescriptorEvent methods flip the isTransient and useWrapper flags and fill defaults
 * before a write: the end date, the audit stamps, the entity class and the initial state.
 * getValidFor and setValidFor keep a TimePeriod aligned with startDate and endDate.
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
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeEquipmentRel;
import oracle.communications.inventory.api.entity.NetNodeEquipmentRelVersion;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.inventory.api.entity.Specification;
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
 * All subclasses share the NetNode_EquipRel table, and the ENTITYCLASS string column tells their
 * rows apart; aboutToInsert always writes "NetNodeEquipmentRelDAO" there, and postLoad falls back
 * to that value when the column is null.
 */
@InstantiationCopyPolicy()
@Entity(name = "NetNodeEquipmentRelBase")
@Table(name = "NetNode_EquipRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class NetNodeEquipmentRelBaseDAO extends PersistentImpl implements NetNodeEquipmentRel {
	/**
	 * Caches the identifier built by getOid; once set it is returned as is, even if entityId
	 * changes afterwards.
	 */
	@Transient
	@SuppressWarnings("unused")
    protected String oid  =  null ;
	/**
	 * Not persisted; created on first use by any of the three extended-attribute accessors, and
	 * copyTo replaces the target's contents wholesale.
	 */
	@Transient
	protected Map<String, Object> extendedAttributes;
	/**
	 * Zero means no identity yet: getOid returns null and isEntityIdValid returns false until the
	 * provider assigns a value.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator="NetworkSeqGen")
	protected long entityId;
	protected String entityClass;
	/**
	 * Optimistic-lock counter; isTransient also reads it, treating a detached copy still at
	 * version 0 as never saved.
	 */
	@Version()
	protected int entityVersion;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;
	private String lastModifiedUser;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;
	private String createdUser;
	private String partition;
	private String owner;
	private String permissions;
	/**
	 * Defaults to the moment of construction, so a new relationship is valid from creation time
	 * unless changed.
	 */
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate  =  new Date() ;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;
	@Enumerated(EnumType.STRING) @Column(length = 50)
	private InventoryState adminState;
	@Enumerated(EnumType.STRING) @Column(length = 50)
	private ObjectState objectState;
	/**
	 * States are stored by enum name in columns of at most 50 characters; activity starts as
	 * CREATE.
	 */
	@Enumerated(EnumType.STRING) @Column(length = 50)
	private Activity activity  =  Activity.CREATE ;
	/**
	 * Static, so the flag is shared by every instance of this class and its subclasses.
	 */
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	/**
	 * Version rows point back through their masterVersion field; merge, persist and remove cascade
	 * to them, and PrivateOwned makes a version removed from this set be deleted too.
	 */
	@OneToMany(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,targetEntity=NetNodeEquipmentRelVersionDAO.class,mappedBy="masterVersion") 
	@PrivateOwned
	protected Set<NetNodeEquipmentRelVersion> versions;
	/**
	 * Reused wrapper around the raw versions collection; getVersions builds it once and repoints
	 * its proxy whenever the raw collection object is replaced.
	 */
	@Transient
	private PomsHashSet<NetNodeEquipmentRelVersion> versionsWrapper = null;
	/**
	 * Derived view over startDate and endDate, rebuilt by getValidFor whenever those dates no
	 * longer match it.
	 */
	@Transient
	private TimePeriod  validFor;
	/**
	 * Declared as the base DAO type but mapped to the concrete NetworkNodeDAO entity, loaded
	 * lazily through the NETWORKNODE column; the equipment end below works the same way through
	 * the EQUIPMENT column.
	 */
	@ManyToOne(targetEntity = NetworkNodeDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name ="NETWORKNODE")
	private NetworkNodeBaseDAO networkNode;
	@ManyToOne(targetEntity = EquipmentDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name ="EQUIPMENT")
	private EquipmentBaseDAO equipment;
	/**
	 * Starts true for a new object and is cleared by load, persist, update, remove, merge, build
	 * and refresh callbacks; postDelete sets it back to true.
	 */
	@Transient
	protected boolean  isTransient  =  true ;
	/**
	 * Set false by the prePersist, aboutToUpdate and preDelete events and back to true afterwards,
	 * so getVersions hands out the raw collection during those writes instead of the wrapper.
	 */
	@Transient
	@SuppressWarnings("unused")
    protected boolean  useWrapper  =  true ;

	/**
	 *@deprecated  replaced by {@link #isDirty(String)}
	 */
	@Deprecated
    public boolean isPopulated(String attribute) {
		return isDirty(attribute);
	}

    /**
     * A detached object always reports clean; otherwise the check is delegated to the inherited
     * two-argument isDirty.
     */
    public boolean isDirty(String attribute) {
        if (isDetached()) return  false ;
        return isDirty(this, attribute);
    }

    /**
	 *@deprecated  DECLARE it but do NOT use this method
	 */
	@Deprecated
	public void unpopulate(String attributeName) {
	}

	public NetNodeEquipmentRelBaseDAO() {
		// Runs the same defaults as a save, so a new instance already has endDate at the maximum
		// date and both createdDate and lastModifiedDate set to now.
		populateAttributes();
	}

	@Override
    public boolean equals(Object obj) {
		// Objects are equal only if both are of this type; when both have an oid the oid strings
		// decide, otherwise the inherited equals does.
		if(obj instanceof NetNodeEquipmentRelBaseDAO) {
			Persistent persistent = (Persistent)obj;
			if(getOid() != null && persistent.getOid() != null) {
				return getOid().toString().equals(persistent.getOid().toString());
			} else {
				return super.equals(obj);
			}	
		} else {
			return  false ;
		}
	}

	@Override
	public int hashCode() {
		// The hash is 0 while entityId is 0 and becomes the oid's hash once an id exists, so it
		// changes when the object first receives an id.
		if(getOid() == null) return  0 ;
		return getOid().hashCode();
	}

	@Override
    public Identifier makeIdentifier() {
		return  new BusinessIdentifierImpl(this,  null ) ;
	}

    @Override
    public abstract  Object clone();

    public void copyTo(NetNodeEquipmentRelBaseDAO obj) {
		copyTo(obj, false);
	}

    /**
     * With dirtyFieldOnly false every scalar field is copied; with it true the method returns at
     * once for a clean object and otherwise copies only fields named in the dirty set. Dates are
     * cloned, while strings and enums are shared.
     */
    public void copyTo(NetNodeEquipmentRelBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) return;
		if (dirtyFieldOnly && !isDirty()) return;
		Set<String> s = null;
		// Used only as a membership lookup for dirty attribute names.
		HashMap<String, String> m = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			s = getDirtyAttributeNames(this);
			for (String k : s)
				m.put(k, k);
		}
        // Runs even in dirty-only mode; setValidFor on the target then aligns the target's start
        // and end dates with this object's period, so those two dates follow the source whatever
        // the dirty set says.
        obj.setValidFor(getValidFor() !=  null  ? (TimePeriod)getValidFor().clone() : null);
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("lastModifiedDate") != null)) obj.setLastModifiedDate((getLastModifiedDate() !=  null  ? (Date)getLastModifiedDate().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("lastModifiedUser") != null)) obj.setLastModifiedUser((getLastModifiedUser() !=  null  ? (String)getLastModifiedUser() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("createdDate") != null)) obj.setCreatedDate((getCreatedDate() !=  null  ? (Date)getCreatedDate().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("createdUser") != null)) obj.setCreatedUser((getCreatedUser() !=  null  ? (String)getCreatedUser() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("partition") != null)) obj.setPartition((getPartition() !=  null  ? (String)getPartition() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("owner") != null)) obj.setOwner((getOwner() !=  null  ? (String)getOwner() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("permissions") != null)) obj.setPermissions((getPermissions() !=  null  ? (String)getPermissions() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("startDate") != null)) obj.setStartDate((getStartDate() !=  null  ? (Date)getStartDate().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("endDate") != null)) obj.setEndDate((getEndDate() !=  null  ? (Date)getEndDate().clone() : null));
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("adminState") != null)) obj.setAdminState(getAdminState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("objectState") != null)) obj.setObjectState(getObjectState());
        if (!dirtyFieldOnly || (dirtyFieldOnly && m.get("activity") != null)) obj.setActivity(getActivity());
        // Always replaces the target's extended attributes, in both modes; the values themselves
        // are shared, not copied.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(NetNodeEquipmentRel target) {
		if (target == null) return;
		// The cast throws ClassCastException for any target that is not this DAO type. Unlike
		// copyTo, every scalar field is copied unconditionally, and validFor, extended attributes
		// and both relationship ends are left alone.
		NetNodeEquipmentRelBaseDAO obj = (NetNodeEquipmentRelBaseDAO)target;
        obj.setLastModifiedDate(getLastModifiedDate() !=  null  ? (Date)getLastModifiedDate().clone() : null);
        obj.setLastModifiedUser(getLastModifiedUser() !=  null  ? (String)getLastModifiedUser() : null);
        obj.setCreatedDate(getCreatedDate() !=  null  ? (Date)getCreatedDate().clone() : null);
        obj.setCreatedUser(getCreatedUser() !=  null  ? (String)getCreatedUser() : null);
        obj.setPartition(getPartition() !=  null  ? (String)getPartition() : null);
        obj.setOwner(getOwner() !=  null  ? (String)getOwner() : null);
        obj.setPermissions(getPermissions() !=  null  ? (String)getPermissions() : null);
        obj.setStartDate(getStartDate() !=  null  ? (Date)getStartDate().clone() : null);
        obj.setEndDate(getEndDate() !=  null  ? (Date)getEndDate().clone() : null);
        obj.setAdminState(getAdminState());
        obj.setObjectState(getObjectState());
        obj.setActivity(getActivity());
	}

	public void copyFKRelationsTo(NetNodeEquipmentRel target) {
	}

	public Class getEntityType() {
		return NetNodeEquipmentRel.class;
	}

	protected String getFieldName(String fieldName)
	{
		// For example, "owner" yields "FIELD_NAME_owner".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	public int getEntityVersion()
	{
		return entityVersion;
	}

	public void setEntityVersion(int version)
	{
		entityVersion = version;
	}

	public void makeTransient() {
	}

    /**
     * Never returns null, because the map is created on first access; the returned map is the live
     * one, so changes to it act on this entity.
     */
    public Map getExtendedAttributes() {
        if(extendedAttributes==null)
            extendedAttributes = new HashMap<String, Object>();
        return extendedAttributes;
    }

    @SuppressWarnings("unchecked")
    public <T> T getExtendedAttribute(String name){
        if(extendedAttributes==null)
            extendedAttributes = new HashMap<String, Object>();
        return (T)extendedAttributes.get(name);
    }

    public Object setExtendedAttribute(String name, Object value){
        if(extendedAttributes==null)
            extendedAttributes = new HashMap<String, Object>();
        // Returns the value previously stored under the name, or null.
        return extendedAttributes.put(name, value);
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        // A date past Utils.getMaxDate or before Utils.getMinDate is logged as fatal with the
        // field name and the bound, but it is still stored; the created, start and end date
        // setters apply the same check.
        Date maxDate = Utils.getMaxDate();
        if (lastModifiedDate != null && lastModifiedDate.after(maxDate)) LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate",maxDate});
        Date minDate = Utils.getMinDate();
        if (lastModifiedDate != null && lastModifiedDate.before(minDate)) LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate",minDate});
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
        if (createdDate != null && createdDate.after(maxDate)) LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate",maxDate});
        Date minDate = Utils.getMinDate();
        if (createdDate != null && createdDate.before(minDate)) LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate",minDate});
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

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Writing startDate or endDate directly does not touch validFor; the next getValidFor notices
     * the mismatch and builds a new period.
     */
    public void setStartDate(Date startDate) {
        Date maxDate = Utils.getMaxDate();
        if (startDate != null && startDate.after(maxDate)) LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate",maxDate});
        Date minDate = Utils.getMinDate();
        if (startDate != null && startDate.before(minDate)) LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate",minDate});
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        Date maxDate = Utils.getMaxDate();
        if (endDate != null && endDate.after(maxDate)) LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate",maxDate});
        Date minDate = Utils.getMinDate();
        if (endDate != null && endDate.before(minDate)) LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate",minDate});    
        this.endDate = endDate;
    }

    @Override
    public InventoryState getAdminState() {
        return adminState;
    }

    @Override
    public void setAdminState(InventoryState adminState) {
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
    public NetworkNode getNetworkNode() {
        return networkNode;
    }

    @Override
    public void setNetworkNode(NetworkNode networkNodeValue)
    {
        // The single-argument form always keeps the network node's equipment collection in step.
        setNetworkNode(networkNodeValue, true);
    }

    /**
     * The cast throws for a NetworkNode that is not a NetworkNodeBaseDAO. When the node changes,
     * this relationship is removed from the old node's equipment collection and added to the new
     * one's, skipping a node that is deleted or has a null collection; setting the same node again
     * only re-adds the relationship if it is missing. With updateCollection false only the field
     * changes.
     */
    public void setNetworkNode(NetworkNode networkNodeValue, boolean updateCollection)
    {
        NetworkNodeBaseDAO obj = (NetworkNodeBaseDAO)networkNodeValue;
        if (obj != networkNode) {
            // For example, moving from node A to node B removes this object from A.getEquipment()
            // and adds it to B.getEquipment().
            if (updateCollection && this.networkNode != null && !this.networkNode.isDeleted() && this.networkNode.getEquipment() != null) {
                this.networkNode.getEquipment().remove(this);
            }
            networkNode = obj;
            if (updateCollection && obj != null && !obj.isDeleted() && obj.getEquipment() != null) {
                obj.getEquipment().add(this);
            }
        } else if (obj != null && updateCollection && this.networkNode.getEquipment() != null) {
            if (!this.networkNode.getEquipment().contains(this)) {
                this.networkNode.getEquipment().add(this);
            }
        }
    }

    @Override
    public Equipment getEquipment() {
        return equipment;
    }

    @Override
    public void setEquipment(Equipment equipmentValue)
    {
        setEquipment(equipmentValue, true);
    }

    /**
     * Same pattern as setNetworkNode, mirrored on the equipment's getNetworkNodes collection.
     */
    public void setEquipment(Equipment equipmentValue, boolean updateCollection)
    {
        EquipmentBaseDAO obj = (EquipmentBaseDAO)equipmentValue;
        if (obj != equipment) {
            if (updateCollection && this.equipment != null && !this.equipment.isDeleted() && this.equipment.getNetworkNodes() != null) {
                this.equipment.getNetworkNodes().remove(this);
            }
            equipment = obj;
            if (updateCollection && obj != null && !obj.isDeleted() && obj.getNetworkNodes() != null) {
                obj.getNetworkNodes().add(this);
            }
        } else if (obj != null && updateCollection && this.equipment.getNetworkNodes() != null) {
            if (!this.equipment.getNetworkNodes().contains(this)) {
                this.equipment.getNetworkNodes().add(this);
            }
        }
    }

    @Override
    public String getOid() {
        // Built from the runtime class name, so a subclass instance with id 42 gets "<subclass
        // name>-42"; while entityId is 0 the result is null and nothing is cached.
        if (oid != null) return oid;
        if (entityId == 0L) return null;
        StringBuilder sb = new StringBuilder(this.getClass().getName());
        sb.append("-");
        sb.append(entityId);
        oid = sb.toString();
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

    public void setPrimaryKey(Object primaryKey) {
        // Only a Long is accepted; null or any other type, for example an Integer 5, is silently
        // ignored.
        if (primaryKey == null || !(primaryKey instanceof Long)) return;
        this.entityId = ((Long)primaryKey).longValue();
    }

    public String getEntityClass() {
        return entityClass;
    }

    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public boolean isEntityIdValid() {
    	return entityId > 0;
    }

    @PostLoad
    public void postLoad() {
		// default the entity class when it was not loaded
		if(getEntityClass()==null) {
			setEntityClass("NetNodeEquipmentRelDAO");
		}
        useWrapper  = true;
        isTransient  =  false ;
    }

    @PreRemove
    public void preRemove() {
        isTransient  =  false ;
        // Clearing both ends through the collection-aware setters removes this relationship from
        // the node's and the equipment's collections before deletion.
        setNetworkNode(null);
        setEquipment(null);
    }

    @PrePersist 
    public void prePersist() {
        // Both pre-save callbacks apply the end-date default and refresh the audit dates on every
        // persist or update.
        isTransient  =  false ;
		populateAttributes();
    }

    @PreUpdate
    public void preUpdate() {
        isTransient  =  false ;
    	populateAttributes();
    }

    protected void populateAttributes() {
    	// populateTimeBound runs first, then populateTrackable.
    	populateTimeBound();
    	populateTrackable();
    }

    public boolean isTransient() {
		if (isTransient) return  true ;
		// A detached copy still at version 0 has never been saved, so it counts as transient as
		// well.
		if (isDetached() && entityVersion == 0) return  true ;
		return  false ;
    }

    public boolean isPersistent(){
        // Persistent means neither transient nor detached.
        if(isTransient() || isDetached()){
           return  false ;
        }
        return  true ;
    }

    /***
	 * check if the object is detached
	 */
	public boolean isDetached() {
		// While the transient flag is set, the entity manager is not consulted at all; otherwise
		// JpaEntityHelper decides using the entity manager held by PersistentBaseImpl.
		if (isTransient) {
            return  false ;
        } else {
        	EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();
            return JpaEntityHelper.isDetached(em, this);
        }
    }

    public void setUseWrapper(boolean b) {
		this.useWrapper = b;
	}
	
	@SuppressWarnings("unused")
	public void prePersist(DescriptorEvent event) {
		// Keeps getVersions on the raw collection until postInsert turns the wrapper back on.
		useWrapper  =  false ;
	}

	public void aboutToInsert(DescriptorEvent event) {
		// The next line overwrites entityClass unconditionally, so every inserted row gets
		// "NetNodeEquipmentRelDAO" in ENTITYCLASS.
		if(getEntityClass() == null) setEntityClass("NetNodeEquipmentRelDAO");
		entityClass = "NetNodeEquipmentRelDAO";
        // Field changes made during this event reach the row being inserted only through
        // event.updateAttributeWithObject, which is why each default below is also pushed through
        // the event.
        if (getEndDate() == null) {
        	setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
        	event.updateAttributeWithObject("endDate", endDate);
        }
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	if(env != null) {
    		// createdUser and createdDate are filled only once, from the current user environment;
    		// lastModifiedUser is overwritten with the current user on every insert. With no user
    		// environment, neither user is touched.
    		if(createdUser == null) {
            	createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
    		setLastModifiedUser(env.getUserName());
    	}
    	// The stored modification date is kept when one exists and the object is new or clean;
    	// otherwise, including when none exists, it becomes now.
    	Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
			if(isNew()) {
				newLastModifiedDate = null;
			} else if(!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
        	setLastModifiedDate(newLastModifiedDate);
        }
    	if(lastModifiedDate != null) event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        if(createdUser != null) event.updateAttributeWithObject("createdUser", createdUser);
        if(createdDate != null) event.updateAttributeWithObject("createdDate", createdDate);
    	if(lastModifiedUser != null) event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        // An object with no state yet goes through the CREATE transition, and both resulting
        // states are written into the insert row.
        if(objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", objectState);
			event.updateAttributeWithObject("adminState", adminState);
		}
	}

	@SuppressWarnings("unused")
	public void postInsert(DescriptorEvent event) {
		useWrapper  =  true ;
	}

	/**
	 * Applies the same end-date, user and modification-date defaults as aboutToInsert, but it
	 * pushes nothing through the event and leaves entityClass and the states alone.
	 */
	public void preUpdate(DescriptorEvent event) {
        if (getEndDate() == null) setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	if(env != null) {
    		if(createdUser == null) {
            	createdUser = env.getUserName();
                setCreatedDate(new Date());
            }
    		setLastModifiedUser(env.getUserName());
    	}
    	Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
			if(isNew()) {
				newLastModifiedDate = null;
			} else if(!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
        	setLastModifiedDate(newLastModifiedDate);
        }
	}

	@SuppressWarnings("unused")
	public void aboutToUpdate(DescriptorEvent event) {
		// useWrapper stays false between aboutToUpdate and postUpdate, and between preDelete and
		// postDelete.
		useWrapper  =  false ;
	}

	@SuppressWarnings("unused")
	public void postUpdate(DescriptorEvent event) {
		useWrapper  =  true ;
	}

	@SuppressWarnings("unused")
	public void preDelete(DescriptorEvent event) {
		useWrapper  =  false ;
	}

	@SuppressWarnings("unused")
	public void postDelete(DescriptorEvent event) {
		useWrapper  =  true ;
		// After deletion the object is again treated as transient.
		isTransient  =  true ;
	}

	@SuppressWarnings("unused")
	public void postMerge(DescriptorEvent event) {
        // Merge, build and refresh all leave the object managed with the wrapper enabled.
        useWrapper  =  true ;
        isTransient  =  false ;
	}

	@SuppressWarnings("unused")
	public void postBuild(DescriptorEvent event) {
        useWrapper  =  true ;
        isTransient  =  false ;
	}

	@SuppressWarnings("unused")
	public void postRefresh(DescriptorEvent event) {
		useWrapper  =  true ;
        isTransient  =  false ;
	}

	@Transient
	private boolean  inToString  =  false ;
	
	@Override
    public String toString() {
		StringBuilder sb = null;
		if (!inToString) {
			inToString = true;
			// The five letters after !PTDND! are, in order, persistent, transactional, detached,
			// new and deleted, so a managed, saved and unchanged row typically shows TT then three
			// flags such as FFF.
			char isPersistent = isPersistent() ? 'T' : 'F';
			char isTransactional = isTransactional() ? 'T' : 'F';
			char isDetached = isDetached() ? 'T' : 'F';
			char isNew = isNew() ? 'T' : 'F';
			char isDeleted = isDeleted() ? 'T' : 'F';
			sb = new StringBuilder();
			sb.append("[");
			sb.append(" ");
			sb.append(this.getClass().getSimpleName());
			sb.append(" oid=");
			sb.append(getOid());
			sb.append(" !PTDND!=");
			sb.append(isPersistent);
			sb.append(isTransactional);
			sb.append(isDetached);
			sb.append(isNew);
			sb.append(isDeleted);
			// A deleted object stops after the flags and shows DELETED instead of its fields.
			if (isDeleted()) {
				inToString = false;
				return sb.append(" DELETED ]").toString();
			}
			sb.append(" entityVersion=");
			sb.append(getEntityVersion());
			getToString(sb);
			sb.append(" ]");
			inToString = false;
			return sb.toString();
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	/**
	 * Appends the scalar fields except the last-modified pair, and returns the whole buffer,
	 * including anything the caller had already written.
	 */
	protected String getToString(final StringBuilder sb){
			sb.append(" createdDate=");
			sb.append(getCreatedDate());
			sb.append(" createdUser=");
			sb.append(getCreatedUser());
			sb.append(" partition=");
			sb.append(getPartition());
			sb.append(" owner=");
			sb.append(getOwner());
			sb.append(" permissions=");
			sb.append(getPermissions());
			sb.append(" startDate=");
			sb.append(getStartDate());
			sb.append(" endDate=");
			sb.append(getEndDate());
			sb.append(" adminState=");
			sb.append(getAdminState());
			sb.append(" objectState=");
			sb.append(getObjectState());
			sb.append(" activity=");
			sb.append(getActivity());
		return  sb.toString();
	}

    /**
     * In the generic relationship contract, the network node is the from-end and the equipment is
     * the to-end; the type, specification and role keys are always null, and their setters do
     * nothing.
     */
    public RelType getRelType() { return null; }
    public void setRelType(RelType relType) { }
    public Specification getSpecification() { return null; }
    public void setSpecification(Specification specification) { }
    public Persistent getFromEntity() {
        return this.getNetworkNode();
    }

    public void setFromEntity(Persistent fromEntity) {
        // Assigns the field directly, unlike setNetworkNode, so the node's equipment collection is
        // not updated; setToEntity does the same for the equipment end.
        this.networkNode = (NetworkNodeBaseDAO)fromEntity;
    }

    public Persistent getToEntity() {
        return this.getEquipment();
    }

    public void setToEntity(Persistent toEntity) {
        this.equipment = (EquipmentBaseDAO)toEntity;
    }

    public String getFromEntityRoleKey() { return null; }
    public void setFromEntityRoleKey(String fromKey) { }
    public String getToEntityRoleKey() { return null; }
    public void setToEntityRoleKey(String toKey) { }
    public Class getAdminStateEnumType() { return InventoryState.class; }
    public boolean getAdminStateRestricted() {return true;}
    /**
     * The cast throws for any AdminStateEnum that is not an InventoryState.
     */
    public void setAdminState(AdminStateEnum adminState) {setAdminState((InventoryState)adminState);}

    public static boolean isKeepHistory() {
        return keepHistory;
    }

    public static void setKeepHistory(boolean keepHistory) {
        NetNodeEquipmentRelBaseDAO.keepHistory = keepHistory;
    }

    public static BusinessInteractionItemVisibility getVisibility() {
        return visibility;
    }

    public static void setVisibility(BusinessInteractionItemVisibility visibility) {
        NetNodeEquipmentRelBaseDAO.visibility = visibility;
    }

    public Set<NetNodeEquipmentRelVersion> getVersions() {
        // When versions is null, an empty PomsHashSet bound to masterVersion is created. When the
        // wrapper is enabled and the raw set is some other collection, such as one supplied on
        // load, the cached wrapper is returned and pointed at it. In every other case the raw set
        // is returned.
        if (versions == null) versions = new PomsHashSet<NetNodeEquipmentRelVersion>(null, this, "versions", NetNodeEquipmentRel.class, NetNodeEquipmentRelVersionDAO.class, "masterVersion", false, true);
        if (useWrapper && !(versions instanceof PomsHashSet)) {
            if (versionsWrapper == null) {
                versionsWrapper = new PomsHashSet<NetNodeEquipmentRelVersion>(versions, this, "versions", NetNodeEquipmentRel.class, NetNodeEquipmentRelVersionDAO.class, "masterVersion", false, true);
            } else if (versions != versionsWrapper.getProxy()) {
                versionsWrapper.setProxy(versions);
            }
            return versionsWrapper;
        } else {
            return versions;
        }
    }

    public void setVersions(HashSet<NetNodeEquipmentRelVersion> newVersions) {
        Set<NetNodeEquipmentRelVersion> s = getVersions();
		// Passing the current set itself does nothing; otherwise the current set is emptied and
		// each new version is attached through setMasterVersion. This method never adds to the set
		// directly.
		if (s != newVersions) {
			if (s != null) s.clear();
			// Iterates over a copy, so the loop is not disturbed if setMasterVersion changes the
			// set that was passed in.
			if (newVersions != null) for (NetNodeEquipmentRelVersion k : new ArrayList<NetNodeEquipmentRelVersion>(newVersions)) {
				((NetNodeEquipmentRelVersionDAO)k).setMasterVersion(this);
			}
		}
    }

    public NetNodeEquipmentRelVersionDAO makeVersionObject() {
        return new NetNodeEquipmentRelVersionDAO();
    }

	public void clearRelationships() {
		clearRelationships(true);
	}

	/**
	 * The boolean is ignored; both ends are cleared with their collections updated.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
		setNetworkNode(null);
		setEquipment(null);
	}

	public TimePeriod getValidFor()
	{
		// Never returns null: the period is rebuilt from startDate and endDate when missing or out
		// of date; otherwise this entity is registered as its listener again.
		if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) validFor = new TimePeriod(getStartDate(), getEndDate(), this);
		else validFor.setListener(this);
		return validFor;
	}

	public void setValidFor(TimePeriod obj)
	{
		// A null period is allowed and resets the dates, leaving startDate null and endDate at the
		// maximum date.
		validFor = obj;
		if(validFor != null) validFor.setListener(this);
		synchronizeDates();
	}

	private void synchronizeDates() {
		Date maxDate = Utils.getMaxDate();
		// Fields are written only when they differ. A period with start S and no end gives
		// startDate S and endDate at the maximum date; no period at all clears startDate and also
		// sets endDate to the maximum.
		if (validFor == null) {
			if (getStartDate() != null) setStartDate(null);
			if (getEndDate() != null && ! getEndDate().equals(maxDate)) setEndDate(maxDate);
		} else {
			Date vfs = validFor.getStartDate();
			Date vfe = validFor.getEndDate();
			if (vfs == null) {
				if (getStartDate() != null) setStartDate(null);
			} else if (!vfs.equals(getStartDate())) setStartDate(vfs);

			if (vfe == null) {
				if (getEndDate() != null && ! getEndDate().equals(maxDate)) setEndDate(maxDate);
			} else if (!vfe.equals(getEndDate())) setEndDate(vfe);
		}
	}

	/**
	 * Defaults the end date to the maximum date when it is unset.
	 */
	protected void populateTimeBound() {
		// Reached from the constructor and from both pre-save callbacks through
		// populateAttributes.
		if (getEndDate() == null) 	this.setEndDate(Utils.getMaxDate());
	}

	/**
	 * Clears the created and last modified user and date.
	 */
	public void resetTrackable() {
		// Writes the fields directly, bypassing the date range checks; the next populateTrackable
		// or aboutToInsert fills them in again.
		createdUser = null;
		createdDate = null;
		lastModifiedUser = null;
		lastModifiedDate = null;
	}
	
	/**
	 * Fills in the created date and refreshes the last modified date.
	 */
	protected void populateTrackable() {
		// createdDate is set only when missing. For lastModifiedDate, an existing value is kept
		// when the object is new or clean, and is otherwise, or when missing, set to now.
		if (getCreatedDate() == null) this.setCreatedDate(new Date());
        Date newLastModifiedDate = new Date();
        if (getLastModifiedDate() != null) {
            if(isNew()) {
                newLastModifiedDate = null;
            } else if(!isDirty()) {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null) {
            this.setLastModifiedDate(newLastModifiedDate);
        }
	}
}
