/*
 * Maps one profile edge to the TopologyProfileEdge table through JPA and EclipseLink, holding
 * string and long attributes, audit stamps, a lazy one-to-one link to an edge and to a "from" and
 * "to" profile node, and a many-to-one link to a profile. Identity comes from an oid string built
 * from the class name and the generated entityId; equals and hashCode both rest on it. JPA
 * callbacks and EclipseLink DescriptorEvent methods flip the shared isTransient and useWrapper
 * flags and fill the created and last-modified stamps. copyTo copies attributes (all of them or
 * only the dirty ones) and the extended-attribute map, but never the relations. setTopologyProfile
 * keeps the profile's edge collection in step with this side.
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

import oracle.communications.inventory.api.entity.TopologyEdge;
import oracle.communications.inventory.api.entity.TopologyProfile;
import oracle.communications.inventory.api.entity.TopologyProfileEdge;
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
 * Joined inheritance with ENTITYCLASS as discriminator; aboutToInsert writes the simple class name
 * into entityClass, which is the same text as the discriminator value declared here.
 */
@Entity(name = "TopologyProfileEdge")
@DiscriminatorValue("TopologyProfileEdgeDAO")
@Table(name = "TopologyProfileEdge")
@InstantiationCopyPolicy
@EntityListeners(value = { JpaEntityLifeCycleEventListener.class })
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.JOINED)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
public class TopologyProfileEdgeDAO extends PersistentImpl implements TopologyProfileEdge {

	private static final long serialVersionUID = 1L;

	// Not persisted; filled on first call to getOid and then served from this cache.
	@Transient
	protected String oid = null;

	// Not persisted; each accessor creates the map on first use, and copyTo replaces the target's
	// contents with this map's entries.
	@Transient
	protected Map<String,Object> extendedAttributes;

	// Generated by the database on insert; 0 (INVALID_PERSISTENT_ENTITY_ID) means no key yet, and
	// getOid then returns null.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "TopologySeqGen")
	protected long entityId;

	protected String entityClass;

	// Optimistic-lock counter; isTransient treats a detached instance whose version is still 0 as
	// transient.
	@Version
	protected int entityVersion;

	private String id;

	private String name;

	private String description;

	private String lineType;

	private String lineColor;

	private long businessObjectTypeId;

	private long referenceId;

	// The setter logs values outside Utils' min/max range at fatal level but still stores them.
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column (columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(value = TemporalType.TIMESTAMP)
	@Column (columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	private String partition;

	private String owner;

	private String permissions;

	// Merge and persist cascade here; the setter also persists a transient edge itself when a
	// transaction is active.
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "TOPOLOGYEDGE")
	private TopologyEdgeDAO topologyEdge;

	// No cascade; setTopologyProfile keeps the profile's edge collection in sync with this field.
	@ManyToOne(targetEntity = oracle.communications.platform.entity.impl.TopologyProfileDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "TOPOLOGYPROFILE")
	private TopologyProfileDAO topologyProfile;

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "FROMPROFILENODE")
	private TopologyProfileNodeDAO fromProfileNode;

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "TOPROFILENODE")
	private TopologyProfileNodeDAO toProfileNode;	

	/**
	 * @deprecated
	 * Use {@link #isDirty(String)} instead.
	 */
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		// Pure delegate, so it carries the same detached rule as isDirty.
		return isDirty(fieldName);
	}

	/**
	 * This method returns a boolean indicating whether the <code>fieldName</code>
	 * of an instance is dirty.
	 * <br/><br/>
	 *
	 * <b>Note: It always returns <code>false</code> if the
	 * instance of the persistent class is <code>detached</code>.</b>
	 *
	 * @param fieldName the property name
	 * @return true if the <code>fieldName</code> of this instance is dirty
	 */
	public boolean isDirty(String fieldName)
	{
		// A detached instance reports false for every field without consulting change tracking.
		if(isDetached()) {
			return false;
		}

		// Delegates to the two-argument isDirty, passing this instance and the field name.
		return isDirty(this, fieldName);
	}

	/**
	 * This method does nothing.
	 *
	 * @param fieldName the property name
	 * @deprecated
	 */
	@Deprecated
	public void unpopulate(String fieldName)
	{
	}

	/**
	 * POMS empty default constructor for TopologyProfileEdgeDAO.
	 *
	 */
	public TopologyProfileEdgeDAO()
	{
		// Runs the tracking fill at construction. Both dates are null here, so createdDate and
		// lastModifiedDate are each set to the current time.
		populateAttributes();
	}

	@Override
	public boolean equals(Object obj)
	{
		// Two instances with oids compare by oid text. If either side has no oid yet, the result
		// falls back to super.equals.
		if (obj instanceof TopologyProfileEdgeDAO)
		{
			final Persistent persistent = (Persistent) obj;

			if ((getOid() != null) && (persistent.getOid() != null))
			{
				return getOid().toString().equals(persistent.getOid().toString());
			}
			return super.equals(obj);
		}
		return false;
	}

	@Override
	public int hashCode()
	{
		// All instances without an oid hash to 0. An instance's hash therefore changes once its
		// entityId is assigned and getOid starts returning a value.
		if (getOid() == null)
		{
			return 0;
		}
		return getOid().hashCode();
	}

	// The business key is the id field alone; makeIdentifier hands these names to
	// BusinessIdentifierImpl.
	private static final String[] keyFieldNames = {"id"  
	};

	@Override
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	/**
	 * Create and return a new TopologyProfileEdgeDAO holding a copy of the
	 * attribute values of this one.
	 *
	 * @return a copy of the object this is called on
	 */
	@Override
	public Object clone()
	{
		// The new instance's constructor stamps current dates first. copyTo then overwrites them
		// with this object's values, so the clone carries the source's tracking fields. entityId
		// and relations are not copied.
		TopologyProfileEdgeDAO obj = new TopologyProfileEdgeDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Copy the fields from this TopologyProfileEdgeDAO into
	 * the passed in TopologyProfileEdgeDAO.
	 *
	 * @param obj will have the fields of this object copied in
	 */
	public void copyTo(TopologyProfileEdgeDAO obj)
	{
		copyTo(obj,false);
	}

	/** 
	 * Copy the fields from this TopologyProfileEdgeDAO into
	 * the passed in TopologyProfileEdgeDAO.
	 *
	 * @param obj will have the fields of this object copied into
	 * @param dirtyFieldOnly will copy only dirty fields of this TopologyProfileEdgeDAO into the passed in {@link TopologyProfileEdgeDAO}
	 */	
	public void copyTo(TopologyProfileEdgeDAO obj, boolean dirtyFieldOnly)
	{
		// A null target is ignored rather than rejected.
		if(obj == null)
		{
			return;
		}
		
		// With dirtyFieldOnly and nothing dirty, the method returns before the extended-attribute
		// copy, so the target's map is left as it was.
		if (dirtyFieldOnly && !isDirty()){
			return;
		}
		
		Set<String> dirtySet = null;
		// The map only mirrors the dirty set for key lookups; it stays empty on a full copy, where
		// the lookups are never reached.
		HashMap<String,String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}   		
		}

		// Each block copies a field when doing a full copy or when that field name is in the dirty
		// set. For example, if only "name" is dirty, only setName runs among these setters.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id")!=null)) {
			obj.setId(getId()!= null?getId():null);	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name")!=null)) {
			obj.setName(getName()!= null?getName():null);	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description")!=null)) {
			obj.setDescription(getDescription()!= null?getDescription():null);	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lineType")!=null)) {
			obj.setLineType(getLineType()!= null?getLineType():null);	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lineColor")!=null)) {
			obj.setLineColor(getLineColor()!= null?getLineColor():null);	
		}

		// Primitive longs are copied as-is; a 0 is copied like any other value.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("businessObjectTypeId")!=null)) {
			obj.setBusinessObjectTypeId(getBusinessObjectTypeId());	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("referenceId")!=null)) {
			obj.setReferenceId(getReferenceId());	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!=null)) {
			// Dates are cloned so the target does not share a mutable Date with this instance; the
			// target's setter then runs its range logging.
			obj.setLastModifiedDate(getLastModifiedDate()!= null?(Date)getLastModifiedDate().clone():null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!=null)) {
			obj.setLastModifiedUser(getLastModifiedUser()!= null?getLastModifiedUser():null);	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate")!=null)) {
			obj.setCreatedDate(getCreatedDate()!= null?(Date)getCreatedDate().clone():null);
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser")!=null)) {
			obj.setCreatedUser(getCreatedUser()!= null?getCreatedUser():null);	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition")!=null)) {
			obj.setPartition(getPartition()!= null?getPartition():null);	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner")!=null)) {
			obj.setOwner(getOwner()!= null?getOwner():null);	
		}

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions")!=null)) {
			obj.setPermissions(getPermissions()!= null?getPermissions():null);	
		}

		// fill it up with the current attributes
		obj.getExtendedAttributes().clear();
		// Runs on every path that gets this far, including dirty-only copies. Map entries are
		// copied by reference, so mutable values end up shared between both instances.
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
	 * Copy the primitive, String and Date fields from this
	 * {@link TopologyProfileEdgeDAO} into this passed in {@link TopologyProfileEdge}.
	 *
	 * @param target the target TopologyProfileEdgeDAO to copy primitive fields into
	 */
	public void copyPrimitiveTypesTo(TopologyProfileEdge target)
	{
		if(target == null)
		{
			return;
		}

		// The target must be a TopologyProfileEdgeDAO or the cast throws. Unlike copyTo, this
		// copies every simple field unconditionally and leaves extended attributes alone.
		TopologyProfileEdgeDAO obj = (TopologyProfileEdgeDAO)target;


		obj.setId(getId()!= null?getId():null);		

		obj.setName(getName()!= null?getName():null);		

		obj.setDescription(getDescription()!= null?getDescription():null);		

		obj.setLineType(getLineType()!= null?getLineType():null);		

		obj.setLineColor(getLineColor()!= null?getLineColor():null);		

		obj.setBusinessObjectTypeId(getBusinessObjectTypeId());
		
		obj.setReferenceId(getReferenceId());

		obj.setLastModifiedDate(getLastModifiedDate()!= null?(Date)getLastModifiedDate().clone():null);

		obj.setLastModifiedUser(getLastModifiedUser()!= null?getLastModifiedUser():null);		

		obj.setCreatedDate(getCreatedDate()!= null?(Date)getCreatedDate().clone():null);

		obj.setCreatedUser(getCreatedUser()!= null?getCreatedUser():null);		

		obj.setPartition(getPartition()!= null?getPartition():null);		

		obj.setOwner(getOwner()!= null?getOwner():null);		

		obj.setPermissions(getPermissions()!= null?getPermissions():null);		

		
	}

	/**
	 * Foreign key relations of a {@link TopologyProfileEdgeDAO} are not copied;
	 * this method does nothing.
	 *
	 * @param target the target TopologyProfileEdge
	 */
	public void copyFKRelationsTo(TopologyProfileEdge target)
	{
	}

    @Override
    public Class getEntityType() {
        // Reports the interface type, not this implementation class.
        return TopologyProfileEdge.class;
    }

	protected String getFieldName(String fieldName)
	{
		// Prefixes the given name, e.g. "lineColor" becomes "FIELD_NAME_lineColor".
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

	// Returns the live map, so callers' changes go straight into this instance's extended
	// attributes.
	public Map getExtendedAttributes() {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();  
		}
		return extendedAttributes;
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getExtendedAttribute(String name)
	{
		if(extendedAttributes == null)
		{
			extendedAttributes = new HashMap<String,Object>();  
		}
		// Missing names yield null. The unchecked cast means a wrong T fails with
		// ClassCastException at the caller's assignment, not here.
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if(extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();  
		}

		// Returns the previous value for the name, or null if there was none.
		return extendedAttributes.put(name, value);
	}


	@Override
	public String getId() {
		return id;
	}

	// Rejects ids whose trimmed form differs from the original. For example, " E1" throws
	// IllegalArgumentException, while null is accepted.
	@Override
	public void setId(String id) {
		/** The business key may not begin or end with a space **/
		if(id!=null &&  !id.equals(id.trim())) {
			String error = "The id field cannot begin or end with a space";
			throw new IllegalArgumentException(error);
		}
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String getLineType() {
		return lineType;
	}

	@Override
	public void setLineType(String lineType) {
		this.lineType = lineType;
	}

	@Override
	public String getLineColor() {
		return lineColor;
	}

	@Override
	public void setLineColor(String lineColor) {
		this.lineColor = lineColor;
	}

	@Override
	public long getBusinessObjectTypeId() {
		return businessObjectTypeId;
	}

	@Override
	public void setBusinessObjectTypeId(long businessObjectTypeId) {
		this.businessObjectTypeId = businessObjectTypeId;
	}
	
	
	@Override
	public long getReferenceId() {
		return referenceId;
	}

	@Override
	public void setReferenceId(long referenceId) {
		this.referenceId = referenceId;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		// Out-of-range dates are only logged, not refused; the value is stored either way.
		Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null) && lastModifiedDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "lastModifiedDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null) && lastModifiedDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "lastModifiedDate", minDate });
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
		// The same logging-only range check as lastModifiedDate applies to createdDate.
		Date maxDate = Utils.getMaxDate();
		if ((createdDate != null) && createdDate.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "createdDate", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((createdDate != null) && createdDate.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "createdDate", minDate });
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
    public void setPartition(String partition) 
    {
        this.partition = partition;
    }

    @Override
    public String getOwner() 
    {
        return owner;
    }

    @Override
    public void setOwner(String owner) 
    {
        this.owner = owner;
    }

    @Override
    public String getPermissions() 
    {
        return permissions;
    }

    @Override
    public void setPermissions(String permissions) 
    {
        this.permissions = permissions;
    }
    

	
	@Override
	public TopologyEdge getTopologyEdge() {
		return topologyEdge;
	}

	@Override
	public void setTopologyEdge(TopologyEdge topologyEdge) {
		// Other TopologyEdge implementations fail the cast. The edge is persisted only when a
		// transaction is active, this edge is persistent, and the given edge is transient and not
		// deleted. Null just clears the link.
		TopologyEdgeDAO topologyEdgeDao = (TopologyEdgeDAO)topologyEdge;
		if (isTransactionActive() && topologyEdgeDao != null && !topologyEdgeDao.isDeleted() && isPersistent() && topologyEdgeDao.isTransient()) {
			getPersistenceManager().persist(topologyEdgeDao);
		}

		this.topologyEdge = topologyEdgeDao;
	}
	
	

	@Override
	public TopologyProfile getTopologyProfile() {
		return topologyProfile;
	}

	@Override
	public void setTopologyProfile(TopologyProfile topologyProfile) {
		// The public setter always updates the profile-side collection.
		setTopologyProfile(topologyProfile, true);
	}

	public void setTopologyProfile(TopologyProfile topologyProfile, boolean updateCollection) {
		TopologyProfileDAO topologyProfileDao = (TopologyProfileDAO) topologyProfile;

		// Compares by reference. On a change, this edge is removed from the old profile's
		// collection if that profile is not deleted and has a collection. The field is then set
		// and this edge is added to the new profile's collection under the same conditions. With
		// updateCollection false, only the field changes.
		if (topologyProfileDao != this.topologyProfile) {
			if (updateCollection) {
				if (this.topologyProfile != null && !this.topologyProfile.isDeleted() && (this.topologyProfile.getTopologyProfileEdges() != null)) {
					this.topologyProfile.getTopologyProfileEdges().remove(this);
				}
			}

			this.topologyProfile = topologyProfileDao;

			if (updateCollection) {
				if (topologyProfileDao != null && !topologyProfileDao.isDeleted() && (topologyProfileDao.getTopologyProfileEdges() != null)) {
					topologyProfileDao.getTopologyProfileEdges().add(this);
				}
			}
		} else if (topologyProfileDao != null) {
			// Setting the same profile again adds this edge only if it is missing, so repeated
			// calls do not create duplicates.
			if (updateCollection) {
				if ((this.topologyProfile.getTopologyProfileEdges() != null) && !this.topologyProfile.getTopologyProfileEdges().contains(this)) {
					this.topologyProfile.getTopologyProfileEdges().add(this);
				}
			}
		}
	}
	

	@Override
	public TopologyProfileNode getFromProfileNode() {
		return fromProfileNode;
	}

	@Override
	public void setFromProfileNode(TopologyProfileNode fromProfileNode) {
		TopologyProfileNodeDAO fromProfileNodeDao = (TopologyProfileNodeDAO)fromProfileNode;
		// Persists a transient from-node under the same conditions as setTopologyEdge before
		// linking it.
		if (isTransactionActive() && fromProfileNodeDao != null && !fromProfileNodeDao.isDeleted() && isPersistent() && fromProfileNodeDao.isTransient()) {
			getPersistenceManager().persist(fromProfileNodeDao);
		}

		this.fromProfileNode = fromProfileNodeDao;
	}
	
	

	@Override
	public TopologyProfileNode getToProfileNode() {
		return toProfileNode;
	}

	@Override
	public void setToProfileNode(TopologyProfileNode toProfileNode) {
		TopologyProfileNodeDAO toProfileNodeDao = (TopologyProfileNodeDAO)toProfileNode;
		// Persists a transient to-node under the same conditions as setTopologyEdge before linking
		// it.
		if (isTransactionActive() && toProfileNodeDao != null && !toProfileNodeDao.isDeleted() && isPersistent() && toProfileNodeDao.isTransient()) {
			getPersistenceManager().persist(toProfileNodeDao);
		}

		this.toProfileNode = toProfileNodeDao;
	}
	

	@Override
	public String getOid() {
		// Once cached, the oid is not recomputed by any method here, even if setEntityId later
		// changes the key.
		if (oid != null) {
			return oid;
		}

		if  (entityId == INVALID_PERSISTENT_ENTITY_ID) {
			return null;
		}

		// For this class with entityId 42, the oid is
		// "oracle.communications.platform.entity.impl.TopologyProfileEdgeDAO-42"; a subclass puts
		// its own name before the dash.
		oid = getClass().getName() + "-" + entityId;
		return oid;
	}

	// Marks an unassigned key. isEntityIdValid needs a value strictly above it, so negatives are
	// invalid too.
	protected static final long INVALID_PERSISTENT_ENTITY_ID = 0L;

	@Override
	public long getEntityId() {
		return entityId;
	}

	public void setEntityId(long pk) {
		this.entityId = pk;
	}

	public Object getPrimaryKey() {
		return Long.valueOf(entityId);
	}

	public void setPrimaryKey(Object pk) {
		// Only a Long is applied; null or any other type leaves entityId unchanged without error.
		if ((pk != null) && (pk instanceof Long)) {
			this.entityId = ((Long) pk).longValue();
		}
	}

	public String getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(String entityClass) {
		this.entityClass = entityClass;
	}

	public boolean isEntityIdValid() {
		// For example, 0 or -5 gives false and 7 gives true.
		if (entityId > INVALID_PERSISTENT_ENTITY_ID) {
			return true;
		}
		return false;
	}

	/**
	 * This method resets the value of entityClass on post load if it is not set already.
	 */
	@PostLoad
	public void postLoad() 
	{
		// Rows loaded with a null entityClass get the simple class name. The loaded instance is
		// then marked non-transient with the wrapper on.
		if (getEntityClass() == null)
		{
			setEntityClass(TopologyProfileEdgeDAO.class.getSimpleName());
		}
		useWrapper = true;
		isTransient = false;
	}
	
	@PreRemove
	public void preRemove()
	{
		// Set the transient attribute
		isTransient = false;
		// Clears all four links before deletion; the profile call also removes this edge from the
		// profile's collection. With null arguments, the other setters skip their persist step.
		setTopologyEdge(null);
		setTopologyProfile(null);
		setFromProfileNode(null);
		setToProfileNode(null);
	}

	/**
	 * This method sets the data member <code>isTransient</code> to false and populates the tracking attributes.
	 */
	@PrePersist
	public void prePersist()
	{
		// Set the transient attribute
		isTransient = false;
		// The flag is cleared first so the instance already counts as non-transient while the
		// stamps are filled.
		populateAttributes();
	}
	
	@PreUpdate
	public void preUpdate()
	{
		// Set the transient attribute
		isTransient = false;
		populateAttributes();
	}

	protected void populateAttributes() {
		populateTrackable();
	}

	// Starts true for new objects. Load, build, merge, refresh and the pre-write callbacks set it
	// false, and postDelete sets it back to true.
	@Transient protected boolean isTransient = true;

	/**
	 * This method returns a boolean indicating whether this instance is a transient object,
	 * or a detached object that has never been versioned.
	 *
	 * @return true if this instance is transient, or detached with entity version 0
	 */
	@Override
	public boolean isTransient() {
		// A detached instance with entityVersion 0 still counts as transient.
		if(isTransient) return true;
		if(isDetached() && entityVersion == 0) {
			return true;
		}
		return false;
	}

	/**
	 * This method returns a boolean indicating whether this instance is persistent.
	 *
	 * @return true if the instance is persistent, i.e. not transient and not detached
	 * @see {@link #isTransient()}, {@link #isDetached()}
	 */
	@Override
	public boolean isPersistent()
	{
		// True only when the instance is neither transient nor detached.
		if (!isTransient() && !isDetached())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * This method returns a boolean indicating whether this non-transient instance
	 * is detached from its entity manager.
	 *
	 * @return true if this instance is detached
	 */
	public boolean isDetached() {
		// A transient instance short-circuits here, so no entity manager lookup happens for new
		// objects.
		if(isTransient) {
			return false;
		}

		final EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();  
		return JpaEntityHelper.isDetached(em, this);
	}

	// Switched off by prePersist, aboutToUpdate and preDelete events and back on after insert,
	// update, delete, merge, build, refresh and load.
	@Transient
	protected boolean useWrapper = true;

	/**
	 * Sets whether the wrapper is used.
	 *
	 * @param useWrapper
	 */
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
    	}

	public void prePersist(DescriptorEvent event)
	{
		// This is the EclipseLink event variant; it is distinct from the JPA prePersist() callback
		// above.
		useWrapper = false;
	}

	public void aboutToInsert(DescriptorEvent event)
	{
		if (getEntityClass() == null)
		{
			setEntityClass(TopologyProfileEdgeDAO.class.getSimpleName());
		}
		// entityClass ends up as the simple class name whatever it held before.
		entityClass = TopologyProfileEdgeDAO.class.getSimpleName();
    	// Without a user environment, no user stamps are written. With one, createdUser and
    	// createdDate are set only when createdUser is still null, and lastModifiedUser is set
    	// every time.
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null)
		{
			if(createdUser==null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}
			setLastModifiedUser(env.getUserName());
		}
		// A fresh date is used unless a date already exists and the instance is new or clean. For
		// example, an existing date on a dirty, non-new instance is replaced with now, while the
		// same date on a clean instance is kept.
		Date newLastModifiedDate = new Date();
		// an existing date is kept for new or clean instances
		if(getLastModifiedDate() != null) {
			if(isNew()) {
				newLastModifiedDate = null;
			} else if(isDirty() == false) {
				newLastModifiedDate = null;
			}
		}
		if(newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
		
        // These stamps were changed after the event was raised, so they are written back through
        // the event for the insert to carry them; null stamps are skipped.
        if (lastModifiedDate!= null) {
        	event.updateAttributeWithObject("lastModifiedDate",lastModifiedDate);
        }
        if (createdUser!= null) {
            event.updateAttributeWithObject("createdUser",createdUser);
        }
        if (createdDate!= null) {
             event.updateAttributeWithObject("createdDate",createdDate);
        }
        if (lastModifiedUser!= null) {
             event.updateAttributeWithObject("lastModifiedUser",lastModifiedUser);
        }

	}

	public void postInsert(DescriptorEvent event)
	{
		useWrapper = true;
	}

	public void preUpdate(DescriptorEvent event)
	{
		// Applies the same user and date rules as aboutToInsert but does not push the values
		// through the event.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		if (env != null)
		{
			if(createdUser==null) {
				createdUser = env.getUserName();
				setCreatedDate(new Date());
			}

			setLastModifiedUser(env.getUserName());
		}
		Date newLastModifiedDate = new Date();
		// an existing date is kept for new or clean instances
		if(getLastModifiedDate() != null) {
			if(isNew()) {
				newLastModifiedDate = null;
			} else if(isDirty() == false) {
				newLastModifiedDate = null;
			}
		}
		if(newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
		
	}

	public void aboutToUpdate(DescriptorEvent event)
	{
		useWrapper = false;
	}

	public void postUpdate(DescriptorEvent event)
	{
		useWrapper = true;
	}

	public void preDelete(DescriptorEvent event)
	{
		useWrapper = false;
	}

	public void postDelete(DescriptorEvent event)
	{
		useWrapper = true;
		// Marking the instance transient again makes isDetached return false and isPersistent
		// false after deletion.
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

	@Transient
	private boolean inToString = false;
	@Override
	public String toString()
	{
		// The flag stops recursion when a related object prints this one: a nested call returns
		// only the short class-and-oid form. The five letters are persistent, transactional,
		// detached, new and deleted, each as T or F.
		if(inToString == false)
		{
			inToString = true;
			char p = isPersistent()?'T':'F';
			char t = isTransactional()?'T':'F';
			char d = isDetached()?'T':'F';
			char n = isNew()?'T':'F';
			char r = isDeleted()?'T':'F';
			StringBuilder sb = new StringBuilder();
			sb.append("[");
			sb.append(" ");
			sb.append(getClass().getSimpleName());
			sb.append(" oid=");
			sb.append(getOid());
			sb.append(" !PTDND!=");
			sb.append(p).append(t).append(d).append(n).append(r);
			// A deleted instance stops after the flags and omits its version and field values.
			if(isDeleted()) {sb.append(" DELETED "); sb.append("]"); inToString = false; return sb.toString();}
			sb.append(" entityVersion=");
			sb.append(getEntityVersion());

			getToString(sb);      

			sb.append(" ]");
			inToString = false;
			return sb.toString();
		}
		inToString = false;
		return"[ "+getClass().getSimpleName()+" oid="+getOid()+" ]";
	}

	// Appends the field values to the shared builder and returns its whole text; toString ignores
	// that return value.
	protected String getToString(StringBuilder sb)
	{
		sb.append(" id=");
		sb.append(getId());
		sb.append(" name=");
		sb.append(getName());
		sb.append(" description=");
		sb.append(getDescription());
		sb.append(" lineType=");
		sb.append(getLineType());
		sb.append(" lineColor=");
		sb.append(getLineColor());
		sb.append(" businessObjectTypeId=");
		sb.append(getBusinessObjectTypeId());
		sb.append(" referenceId=");
		sb.append(getReferenceId());		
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

		return sb.toString();
	}
	
	

	// Writes the fields directly, so the setters' range logging is bypassed and all four stamps
	// become null.
	public void resetTrackable() {
		this.createdDate = null;
		this.createdUser = null;
		this.lastModifiedDate = null;
		this.lastModifiedUser = null;
	}

	// createdDate is filled only when null. lastModifiedDate follows the same keep-or-refresh rule
	// as the insert path, so a new instance that already has a date keeps it.
	protected void populateTrackable() {
		if(getCreatedDate() == null) {
			setCreatedDate(new Date());
		}

		Date newLastModifiedDate = new Date();
		// an existing date is kept for new or clean instances
		if(getLastModifiedDate() != null) {
			if(isNew()) {
				newLastModifiedDate = null;
			} else if(isDirty() == false) {
				newLastModifiedDate = null;
			}
		}
		if(newLastModifiedDate != null) {
			setLastModifiedDate(newLastModifiedDate);
		}
	}
}
