/*
 * Maps one row of table TopologyProfileNode as a JPA entity: a node placed in a topology profile,
 * with a business id, name, description, x/y position, image name, type and reference ids, audit
 * users and dates, partition, owner and permissions, plus lazy links to one topology node and to
 * the owning profile. Two transient flags, isTransient and useWrapper, are switched by the JPA
 * callbacks (postLoad, prePersist, preUpdate, preRemove) and by the EclipseLink descriptor-event
 * methods as the object moves between new, managed, detached and deleted. Audit dates are filled
 * by populateTrackable at construction and before persist or update, and aboutToInsert also writes
 * the audit values into the insert row. Equality and hashing use the oid string built from the
 * runtime class name and the generated entityId.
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

import oracle.communications.inventory.api.entity.TopologyNode;
import oracle.communications.inventory.api.entity.TopologyProfile;
import oracle.communications.inventory.api.entity.TopologyProfileNode;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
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
 * JOINED inheritance keeps subclass columns in their own tables, and the ENTITYCLASS discriminator
 * value "TopologyProfileNodeDAO" marks rows of this exact class.
 */
@InstantiationCopyPolicy
@Entity(name="TopologyProfileNode")
@Table(name = "TopologyProfileNode")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType=DiscriminatorType.STRING, length=255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
@DiscriminatorValue(value = "TopologyProfileNodeDAO")
public class TopologyProfileNodeDAO extends PersistentImpl implements TopologyProfileNode {

    
	private static final long serialVersionUID = 1L;

    /**
     * Cache for getOid; it is built from the class name and entityId once entityId is non-zero,
     * and it is not stored.
     */
    @Transient
    protected String oid = null;
    
    /**
     * Not persisted; created lazily by each accessor, so the three extended-attribute methods
     * never see null.
     */
    @Transient
    protected Map<String, Object> extendedAttributes;
    
    /**
     * Assigned by the database on insert; it stays 0 until then, and getOid returns null and
     * isEntityIdValid returns false while it is 0.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY, generator="TopologySeqGen")
    protected long entityId;
    
    /**
     * Discriminator value; postLoad fills it when null, and aboutToInsert always sets it to
     * "TopologyProfileNodeDAO".
     */
    protected String entityClass;
    
    /**
     * Optimistic-lock version; isTransient treats a detached entity whose version is still 0 as
     * never stored.
     */
    @Version
    protected int entityVersion;
    

    /**
     * Single business key listed in keyFieldNames; setId rejects values with leading or trailing
     * whitespace.
     */
    private String id;
    
    private String name;
    
    private String description;
    
    private int xPos;
    
    private int yPos;
    
    private String imageName;
    
    private long businessObjectTypeId;
    
    private long referenceId;
    
    /**
     * The setter logs at fatal level when the value is outside Utils' min and max dates, but it
     * still stores the value.
     */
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

    @Deprecated
    /**
     *
     * Deprecated, please use {@link #isDirty(String)} instead.
     *
     * @return true if fieldName has been changed.
     */
    public boolean isPopulated(String fieldName) {
        return isDirty(fieldName);
    }
    /**
     * @return true if attribute has been changed from its persisted state
     */
    public boolean isDirty(String fieldName)
    {
        if(this.isDetached())
        {
            //A detached object has no dirty field
            return false;
        }
        // Delegates to the inherited two-argument check, passing the attribute name as spelled in
        // the field declarations, for example "xPos".
        return isDirty(this, fieldName);
    }
    /**
     * Deprecated; does nothing.
     * @param fieldName
     */
    @Deprecated
    public void unpopulate(String fieldName) {
    	//DO NOTHING
    }
	    
    /**
     * Cascades persist and merge but not remove; setTopologyNode may also persist a new node right
     * away.
     */
    @OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
    @JoinColumn(name = "TOPOLOGYNODE")
    private TopologyNodeDAO topologyNode;
	
	
    /**
     * setTopologyProfile keeps the profile's node collection in step with this reference.
     */
    @ManyToOne(targetEntity=TopologyProfileDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name = "TOPOLOGYPROFILE")
    private TopologyProfileDAO topologyProfile;
    
    /**
     * True from construction until a load, persist, update, remove, merge, build or refresh
     * callback clears it; postDelete sets it back to true.
     */
    @Transient
    protected boolean isTransient = true;
    
    /**
     * Set to false while EclipseLink processes an insert, update or delete, and back to true in
     * the matching post event or after load, merge, build or refresh.
     */
    @Transient
    protected boolean useWrapper = true;

    public TopologyProfileNodeDAO() {
        super();
    	// Both createdDate and lastModifiedDate are null here, so populateTrackable sets both to
    	// the construction time.
    	populateAttributes();
    }
    
    /**
     * Only TopologyProfileNodeDAO instances, subclasses included, can be equal. If either side has
     * no oid yet (entityId 0), the superclass equality decides. Otherwise the oid strings are
     * compared, and because the oid contains the runtime class name, a subclass instance with the
     * same entityId is not equal.
     */
    public boolean equals(Object obj) {
	if(obj instanceof TopologyProfileNodeDAO) {
	    Persistent persistent = (Persistent)obj;

	    //check if I am new
	    if(getOid() == null || persistent.getOid() == null) {
		return super.equals(obj);
	    }
	    return getOid().toString().equals(persistent.getOid().toString());
	}
	else {
	    return false;
	}
	
    }
    
    /**
     * Returns 0 for every unsaved entity, then the oid hash once entityId is assigned, so the hash
     * of an instance changes at insert time.
     */
    public int hashCode() {
	if(getOid() == null) {
	    return 0;
	}
	return getOid().hashCode();
    }
    
    /**
     * The business identifier is made from the "id" field alone.
     */
    private static final String[] keyFieldNames = {"id",};

    public Identifier makeIdentifier(){
        return new BusinessIdentifierImpl(this, keyFieldNames);
    }
    
    /**
     * The constructor first stamps the audit dates with the current time, then copyTo overwrites
     * every simple field. entityId, entityVersion and both relations are not copied, so the clone
     * is an unsaved entity with no links.
     */
    public Object clone() {
        TopologyProfileNodeDAO obj = new TopologyProfileNodeDAO();
        this.copyTo(obj);
        return obj;
    }
    
    public void copyTo(TopologyProfileNodeDAO obj) {
    	copyTo(obj, false);
    }
    
    /**
     * Returns without change when obj is null, or when dirtyFieldOnly is set and nothing is dirty.
     * In dirty-only mode a field is copied only if its attribute name is in the dirty set; for
     * example, if only "name" changed, only setName is called on obj. The two dates are cloned so
     * obj never shares a Date instance with this entity.
     */
    public void copyTo(TopologyProfileNodeDAO obj, boolean dirtyFieldOnly) {
    	if (obj == null) {
    		return;
    	}
    	if (dirtyFieldOnly && !isDirty()) {
    		return;
    	}
    	Set<String> dirtySet = null;
		// The dirty names are loaded into a map keyed by themselves, so each test below is a get
		// that returns non-null when present.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id") != null)) {
            obj.setId(getId() != null ? getId() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name") != null)) {
            obj.setName(getName() != null ? getName() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
            obj.setDescription(getDescription() != null ? getDescription() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("xPos") != null)) {
            obj.setXPos(getXPos());
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("yPos") != null)) {
            obj.setYPos(getYPos());
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("imageName") != null)) {
            obj.setImageName(getImageName() != null ? getImageName() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("businessObjectTypeId") != null)) {
            obj.setBusinessObjectTypeId(getBusinessObjectTypeId());
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("referenceId") != null)) {
            obj.setReferenceId(getReferenceId());
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate") != null)) {
            obj.setLastModifiedDate (getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser") != null)) {
            obj.setLastModifiedUser (getLastModifiedUser() != null ? getLastModifiedUser() : null);
        }

        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate") != null)) {
            obj.setCreatedDate (getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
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

        // This step runs in both modes, so even a dirty-only copy replaces the target's whole
        // extended-attribute map with this entity's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

         
	/**
	 * Copies the same fields as a full copyTo but leaves extended attributes alone; a target that
	 * is not a TopologyProfileNodeDAO fails the cast with ClassCastException.
	 */
	public void copyPrimitiveTypesTo(TopologyProfileNode target) {
    	if (target == null) return;
	    TopologyProfileNodeDAO obj = (TopologyProfileNodeDAO)target;
		
	    obj.setId (getId() != null ? getId() : null);
	    obj.setName (getName() != null ? getName() : null);
	    obj.setDescription (getDescription() != null ? getDescription() : null);
	    obj.setXPos (getXPos());
	    obj.setYPos (getYPos());
	    obj.setImageName (getImageName() != null ? getImageName() : null);
	    obj.setBusinessObjectTypeId (getBusinessObjectTypeId());
	    obj.setReferenceId (getReferenceId());
	    obj.setLastModifiedDate (getLastModifiedDate() != null ? (Date)getLastModifiedDate().clone() : null);
	    obj.setLastModifiedUser (getLastModifiedUser() != null ? getLastModifiedUser() : null);
	    obj.setCreatedDate (getCreatedDate() != null ? (Date)getCreatedDate().clone() : null);
	    obj.setCreatedUser (getCreatedUser() != null ? getCreatedUser() : null);
	    obj.setPartition (getPartition() != null ? getPartition() : null);
	    obj.setOwner (getOwner() != null ? getOwner() : null);
	    obj.setPermissions (getPermissions() != null ? getPermissions() : null);
    }
    
    public void copyFKRelationsTo(TopologyProfileNode target) {
    }

    /**
     * Returns the API interface rather than the runtime class, so subclasses report the same type.
     */
    public Class getEntityType() {
    	return TopologyProfileNode.class;
    }
	
	/**
	 * Prefixes the name, for example "name" becomes "FIELD_NAME_name".
	 */
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

    public int getEntityVersion() {
        return this.entityVersion;
    
    }
    
    public void setEntityVersion (int val) {
        this.entityVersion = val;
    }

    public void makeTransient() {
    }
    
    public Map getExtendedAttributes() {
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String,Object>();
    	}
		return extendedAttributes;
    }
    
    /**
     * The unchecked cast means a wrong T fails only when the caller uses the result; an unknown
     * name returns null.
     */
    public <T> T getExtendedAttribute(String name) {
    	
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String,Object>();
    	}
    	return (T)extendedAttributes.get(name);

    }
    
    /**
     * Returns the value the name had before, or null if it had none.
     */
    public Object setExtendedAttribute(String name, Object value) {
    	if (extendedAttributes == null) {
    		extendedAttributes = new HashMap<String,Object>();
    	}   	
     	return extendedAttributes.put(name, value);

    }
    
    public String getId() {
        return this.id;
    }
    
    public void setId(String val) {
		// The check compares the value with its trimmed form: "A1" and "" pass, null passes, and "
		// A1" or "   " throw IllegalArgumentException.
		if (val!=null && !val.equals(val.trim())) {
        	final String error = "The id field cannot begin or end with a space";
			throw new IllegalArgumentException(error);
		}
        this.id = val;
    }

    
    public String getName() {
        return this.name;
    }
    
    public void setName(String val) {
        this.name = val;
    }

    
    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String val) {
        this.description = val;
    }

    
    public int getXPos() {
        return this.xPos;
    }
    
    public void setXPos(int val) {
        this.xPos = val;
    }

    
    public int getYPos() {
        return this.yPos;
    }
    
    public void setYPos(int val) {
        this.yPos = val;
    }

    
    public String getImageName() {
        return this.imageName;
    }
    
    public void setImageName(String val) {
        this.imageName = val;
    }

    
    public long getBusinessObjectTypeId() {
        return this.businessObjectTypeId;
    }
    
    public void setBusinessObjectTypeId(long val) {
        this.businessObjectTypeId = val;
    }

    
    public long getReferenceId() {
        return this.referenceId;
    }
    
    public void setReferenceId(long val) {
        this.referenceId = val;
    }

    
    public Date getLastModifiedDate() {
        return this.lastModifiedDate;
    }
    
    /**
     * The min and max checks are independent, and each only logs, so an out-of-range date is still
     * stored.
     */
    public void setLastModifiedDate(Date val) {
        Date maxDate = Utils.getMaxDate();
        if((val != null) && (val.after(maxDate)))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object [] { "lastModifiedDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if((val != null) && (val.before(minDate)))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object [] { "lastModifiedDate", minDate });
        }
        this.lastModifiedDate = val;
    }

    
    public String getLastModifiedUser() {
        return this.lastModifiedUser;
    }
    
    public void setLastModifiedUser(String val) {
        this.lastModifiedUser = val;
    }

    
    public Date getCreatedDate() {
        return this.createdDate;
    }
    
    /**
     * Same rule as setLastModifiedDate: out-of-range values are logged at fatal level and still
     * stored.
     */
    public void setCreatedDate(Date val) {
        Date maxDate = Utils.getMaxDate();
        if((val != null) && (val.after(maxDate)))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object [] { "createdDate", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if((val != null) && (val.before(minDate)))
        {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object [] { "createdDate", minDate });
        }
        this.createdDate = val;
    }

    
    public String getCreatedUser() {
        return this.createdUser;
    }
    
    public void setCreatedUser(String val) {
        this.createdUser = val;
    }

    
    public String getPartition() { 
        return this.partition;
    }
    
    public void setPartition(String val) {
        
        this.partition = val;
    }

    
    public String getOwner() { 
        return this.owner;
    }
    
    public void setOwner(String val) {
        
        this.owner = val;
    }

    
    public String getPermissions() { 
        return this.permissions;
    }
    
    public void setPermissions(String val) {
        
        this.permissions = val;
    }
    

	public TopologyNode getTopologyNode() {
    
    
        return this.topologyNode;
    }
	
	/**
	 * The node is persisted right away only when a transaction is active, the node is non-null,
	 * not deleted and still transient, and this entity is managed. In every other case, including
	 * null, the reference is just assigned.
	 */
	public void setTopologyNode(TopologyNode topologyNodex) {
        TopologyNodeDAO topologyNode = (TopologyNodeDAO) topologyNodex;
        if (isTransactionActive() && topologyNode!=null && !topologyNode.isDeleted() && this.isPersistent() && topologyNode.isTransient()) {
            getPersistenceManager().persist(topologyNode);
	     }
			
        this.topologyNode = topologyNode;        
    }

    
	public TopologyProfile getTopologyProfile() {
    
    
        return this.topologyProfile;
    }
	
	/**
	 * Keeps the profile's node collection in step by passing updateCollection as true.
	 */
	public void setTopologyProfile(TopologyProfile topologyProfilex) {
	    setTopologyProfile(topologyProfilex, true);
	}
	// The updateCollection parameter controls whether the profile's node
	// collection is kept in step with this reference.
    public void setTopologyProfile(TopologyProfile topologyProfilex, boolean updateCollection) {
        TopologyProfileDAO topologyProfile = (TopologyProfileDAO) topologyProfilex;
        // Profiles are compared by identity. When the profile changes, this node is removed from
        // the old profile's collection and added to the new one's, unless that profile is deleted
        // or its collection is null; for example, moving from P1 to P2 updates both collections.
        // When the same non-null profile is set again, the node is re-added only if the collection
        // lacks it.
        if (topologyProfile != this.topologyProfile) {
            if (updateCollection && (this.topologyProfile != null)) {
		        if (!this.topologyProfile.isDeleted() && this.topologyProfile.getTopologyProfileNodes() != null) {
	               	this.topologyProfile.getTopologyProfileNodes().remove(this);
			}
            }
            this.topologyProfile = topologyProfile;
            if (updateCollection && topologyProfile != null) {
	       		if (!topologyProfile.isDeleted() && topologyProfile.getTopologyProfileNodes() != null) {
			        topologyProfile.getTopologyProfileNodes().add(this);
			}
		}
        } else if (topologyProfile != null && updateCollection) {
		if (this.topologyProfile.getTopologyProfileNodes() != null && !this.topologyProfile.getTopologyProfileNodes().contains(this)) {
		        this.topologyProfile.getTopologyProfileNodes().add(this);
		}        
	}
    }

    /**
     * The first non-zero entityId fixes the cached value; for entityId 42 the result is the fully
     * qualified runtime class name plus "-42". A later setEntityId does not change an oid that is
     * already cached.
     */
    public String getOid() {
        if (oid != null) {
            return oid;
        }
        if (this.entityId == 0)
        {
            return null;
        }
        oid=this.getClass().getName() + "-" + this.entityId;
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
    
    /**
     * Any key that is not a Long is ignored; for example, Integer 5 leaves entityId unchanged.
     */
    public void setPrimaryKey(Object pk) {
        if (pk != null && pk instanceof Long) {
            entityId = (Long)pk;
        }
    }
    
    public String getEntityClass() {
        return entityClass;
    }
    
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    
    }
    
    public boolean isEntityIdValid()
    {
        return this.entityId > 0;
    }
    
    
    /**
     * Anything loaded from the database counts as stored; a missing discriminator gets this
     * class's value.
     */
    @PostLoad
    public void postLoad() {
    	if (getEntityClass() == null) {
    		setEntityClass("TopologyProfileNodeDAO");
    	}
    	useWrapper = true;
    	isTransient = false;
    }
    
    /**
     * Clearing the node link with null persists nothing, and clearing the profile removes this
     * node from the old profile's collection.
     */
    @PreRemove
    public void preRemove() {
    	//release references to related entities.
    	isTransient = false;
    	setTopologyNode(null);
    	setTopologyProfile(null);
    	
    }
    
    /**
     * Marks the entity as stored and refreshes the audit dates before the insert.
     */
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
    
    protected void populateAttributes() {
    	//fill in the attributes that should always exist    	
    	populateTrackable();
    }
    
    /**
     * Returns true while no lifecycle callback has run, or when the entity is detached with
     * entityVersion 0.
     */
    public boolean isTransient() {
    	//the lifecycle callbacks clear isTransient; a detached entity with
    	// version 0 has never been stored.
    	if (isTransient) return true;
        if (isDetached() && entityVersion ==0) {return true;}
    	return false;
    }
    
    /**
     * Managed means neither transient nor detached.
     */
    public boolean isPersistent() {
    	if (!isTransient() && !isDetached()) {
			return true;
		}
    	return false;
    }
    
    /**
     * A transient entity is never reported as detached; otherwise JpaEntityHelper decides using
     * this entity's entity manager.
     */
    public boolean isDetached() {
    	if (isTransient) return false;
    	EntityManager em = ((PersistentBaseImpl)this).getPersistenceManager();
		return JpaEntityHelper.isDetached(em, this);		
    }
    public void setUseWrapper (boolean val) {
    	useWrapper = val;
    }
    
    /**
     * EclipseLink descriptor-event overload, separate from the no-argument JPA prePersist above.
     */
    public void prePersist(DescriptorEvent event) {
    	useWrapper =false;
    }
    
    /**
     * createdUser and createdDate are filled only when createdUser is null, while lastModifiedUser
     * is always overwritten when a user environment exists. An existing lastModifiedDate is kept
     * when the entity is new or not dirty; otherwise it becomes now. For example, a new node with
     * no lastModifiedDate gets the current time, and one that already has a date keeps it.
     */
    public void aboutToInsert(DescriptorEvent event) {
    	if (getEntityClass() == null) {
    		setEntityClass("TopologyProfileNodeDAO");
    	}
	    entityClass = "TopologyProfileNodeDAO";
	    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if(env != null) {
			if (createdUser == null) {
		        createdUser = env.getUserName();
		        this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

        java.util.Date newLastModifiedDate = new java.util.Date();

        if(this.getLastModifiedDate() != null)
        {
            //Keep an existing lastModifiedDate for new or unmodified objects.
            if(this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if(!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }

		
        // Update the attributes to store in the DB. Note that these values will not get updated in memory.
        if(lastModifiedDate != null)
        {
            event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
        }
        if(createdUser != null)
        {
            event.updateAttributeWithObject("createdUser", createdUser);
        }
        if(createdDate != null)
        {
            event.updateAttributeWithObject("createdDate", createdDate);
        }
        if(lastModifiedUser != null)
        {
            event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
        }
    }
    /**
     * Ends the insert phase that prePersist(DescriptorEvent) started by setting useWrapper back to
     * true.
     */
    public void postInsert(DescriptorEvent event) {
    	useWrapper = true;
    }
    /**
     * Applies the same user and lastModifiedDate rules as aboutToInsert, but changes only the
     * in-memory fields and does not touch the discriminator or the event row.
     */
    public void preUpdate(DescriptorEvent event) {
	    UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if(env != null) {
			if (createdUser == null) {
		        createdUser = env.getUserName();
		        this.setCreatedDate(new java.util.Date());
			}
			this.setLastModifiedUser(env.getUserName());
		}

        java.util.Date newLastModifiedDate = new java.util.Date();

        if(this.getLastModifiedDate() != null)
        {
            //Keep an existing lastModifiedDate for new or unmodified objects.
            if(this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if(!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }
        if(newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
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
    /**
     * Afterwards isTransient returns true and isDetached returns false, so the deleted object is
     * treated as new.
     */
    public void postDelete(DescriptorEvent event) {
    	useWrapper = true;
    	isTransient = true;
    }
    public void postMerge(DescriptorEvent event) {
    	useWrapper = true;
    	isTransient = false;
    }
    /**
     * Built, refreshed and merged objects come from stored rows, so each is marked as not
     * transient.
     */
    public void postBuild(DescriptorEvent event) {
    	useWrapper = true;
    	isTransient = false;
    }
    public void postRefresh(DescriptorEvent event) {
    	useWrapper = true;
    	isTransient = false;
    }
    
    /**
     * Guards toString against re-entry when a related object prints this one back.
     */
    @Transient
    private boolean inToString = false;

    /**
     * The flag block lists persistent, transactional, detached, new and deleted in that order, so
     * "TFFFF" is a managed entity outside a transaction that is not new or deleted. A deleted
     * entity stops after the flags, and a re-entrant call returns only the class name and oid.
     */
    public String toString() {
        if (inToString == false) {
            inToString = true;
            char p = this.isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = this.isDetached() ? 'T' : 'F';
            char n = this.isNew() ? 'T' : 'F';
            char dd = this.isDeleted() ? 'T' : 'F';
            
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ");
            builder.append(this.getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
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
        inToString = false; //to reset incase the toString is interrupted during debugging.
        return "[ " + this.getClass().getSimpleName() +" oid=" + getOid() +" ]";
        
    }
    
    /**
     * Prints every simple field except lastModifiedDate and lastModifiedUser, and returns the
     * builder's full contents.
     */
    protected String getToString(StringBuilder builder) {
        builder.append(" id=");
        builder.append(getId());

        builder.append(" name=");
        builder.append(getName());

        builder.append(" description=");
        builder.append(getDescription());

        builder.append(" xPos=");
        builder.append(getXPos());

        builder.append(" yPos=");
        builder.append(getYPos());

        builder.append(" imageName=");
        builder.append(getImageName());

        builder.append(" businessObjectTypeId=");
        builder.append(getBusinessObjectTypeId());

        builder.append(" referenceId=");
        builder.append(getReferenceId());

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
     * Clears all four audit fields; populateTrackable or the insert and update events fill them
     * again.
     */
    public void resetTrackable()
    {
        this.createdUser = null;
        this.createdDate = null;
        this.lastModifiedUser = null;
        this.lastModifiedDate = null;
    }
    /**
     * createdDate is set only when null. lastModifiedDate becomes now unless it already has a
     * value and the entity is new or unchanged; for example, a loaded node with a date and one
     * edited field gets the current time.
     */
    protected void populateTrackable()
    {
        if (this.getCreatedDate() == null)
        {
            this.setCreatedDate(new java.util.Date());
        }

        java.util.Date newLastModifiedDate = new java.util.Date();

        if(this.getLastModifiedDate() != null)
        {
            if(this.isNew())
            {
                newLastModifiedDate = null;
            }
            else if(!this.isDirty())
            {
                newLastModifiedDate = null;
            }
        }
        
        if(newLastModifiedDate != null)
        {
            this.setLastModifiedDate(newLastModifiedDate);
        }
    }
}
