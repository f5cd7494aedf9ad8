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
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.NetNodeCustomNetworkAddressRelVersion;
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
 * This is an implementation class for the NetNodeCustomNetworkAddressRelBase entity.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "NetNodeCustomNetworkAddressRelBase")
@Table(name = "NetNode_CustNetworkAddressRel")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "ENTITYCLASS", discriminatorType = DiscriminatorType.STRING, length = 255)
@EntityListeners(JpaEntityLifeCycleEventListener.class)
public abstract class NetNodeCustomNetworkAddressRelBaseDAO extends PersistentImpl implements NetNodeCustomNetworkAddressRel {
	@Transient
	protected String oid = null;

	@Transient
	protected Map<String, Object> extendedAttributes;

	/**
	 * The database identity assigns this on insert; it stays 0 until then, and isEntityIdValid and
	 * getOid depend on that.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY, generator = "NetworkSeqGen")
	protected long entityId;

	protected String entityClass;

	/**
	 * This is the optimistic lock counter. It is 0 for an instance never written, which
	 * isTransient relies on for detached copies.
	 */
	@Version
	protected int entityVersion;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date lastModifiedDate;

	private String lastModifiedUser;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date createdDate;

	private String createdUser;

	private String partition;

	private String owner;

	private String permissions;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date startDate = new Date();

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date endDate;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private InventoryState adminState;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ObjectState objectState;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private Activity activity = Activity.CREATE;

	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	/**
	 * Persist, merge and remove cascade to the versions. With PrivateOwned, a version removed from
	 * this set is deleted rather than left orphaned.
	 */
	@OneToMany(cascade = {CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE},
		fetch = FetchType.LAZY, 
		targetEntity = NetNodeCustomNetworkAddressRelVersionDAO.class,
		mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<NetNodeCustomNetworkAddressRelVersion> versions;

	@Transient
	private PomsHashSet<NetNodeCustomNetworkAddressRelVersion> versionsWrapper = null;

	@Transient
	private TimePeriod validFor;

	@ManyToOne(targetEntity = NetworkNodeDAO.class,
			fetch = FetchType.LAZY)
	@JoinColumn(name = "NETWORKNODE")
	private NetworkNodeBaseDAO networkNode;

	@ManyToOne(targetEntity = CustomNetworkAddressDAO.class,
			fetch = FetchType.LAZY)
	@JoinColumn(name = "CUSTOMNETWORKADDRESS")
	private CustomNetworkAddressBaseDAO customNetworkAddress;


	@Transient
	protected boolean isTransient = true;

	@Transient
	protected boolean useWrapper = true;

	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	public boolean isDirty(String fieldName) {

		// A detached entity always reports no dirty fields.
		if (isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);

	}

	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * The default, no-argument constructor for the NetNodeCustomNetworkAddressRelBaseDAO class. This constructor is required by JPA.
	 * The constructor creates an instance but does not add it to the persistence manager.
	 */
	public NetNodeCustomNetworkAddressRelBaseDAO() {

		// Because populateAttributes runs here, a fresh instance already has endDate at the max
		// date and createdDate and lastModifiedDate at the current time.
		populateAttributes();
	}

	/**
	 * Indicates whether the given object is equal to this object.
	 *
	 * @param obj is the object to compare.
	 */
	@Override
	public boolean equals(Object obj) {

		if (obj instanceof NetNodeCustomNetworkAddressRelBaseDAO) {
			Persistent persistent = (Persistent) obj;
			// Two entities compare by oid text only when both have one; otherwise the superclass
			// comparison decides.
			if (getOid() != null && persistent.getOid() != null) {
				return ((persistent != null) && (getOid().toString().equals(persistent.getOid().toString())));
			} else {
				return super.equals(obj);
			}
		}

		return false;

	}

	/**
	 * Generates a hash code for this object.
	 */
	@Override
	public int hashCode() {

		if (getOid() == null) {
			return 0;
		}
		// All entities without an id hash to 0. Once an id is assigned the hash becomes that of
		// the oid string, so the value before and after the first insert differs.
		return getOid().hashCode();

	}

	/**
	 * Creates an identifier for the persistent entity.
	 *
	 * @return the identifier for the persistent entity.
	 */
	@Override
	public Identifier makeIdentifier() {

		return new BusinessIdentifierImpl(this, null);

	}

	/**
	 * Creates a copy of the entity.
	 *

	 * @return a clone of the entity.
	 */
	@Override
	public abstract Object clone();

	/**
   * Copy the contents of the entity to the {@code obj}.
   * @param obj the entity to which the contents of the current instance are copied
	 */
	public void copyTo(NetNodeCustomNetworkAddressRelBaseDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * Copy the contents of the entity to the {@code obj}.
	 * @param obj the entity to which the contents of the current instance are copied
	 * @param dirtyFieldOnly If true, copies the field which are dirty only
	 */
	public void copyTo(NetNodeCustomNetworkAddressRelBaseDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}

		//Nothing to copy when only dirty fields are requested and none are dirty
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		// The map serves as a set of dirty attribute names for the lookups below.
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// validFor is copied even in dirty-only mode. setValidFor rewrites the target's start and
		// end dates, and the individual date copies below then run after it.
		obj.setValidFor(this.getValidFor() != null ? (TimePeriod) this.getValidFor().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedDate") != null))) {
			// Dates are cloned because Date is mutable. Strings and enums are shared.
			obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("lastModifiedUser") != null))) {
			obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdDate") != null))) {
			obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("createdUser") != null))) {
			obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("partition") != null))) {
			obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("owner") != null))) {
			obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("permissions") != null))) {
			obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("startDate") != null))) {
			obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("endDate") != null))) {
			obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("adminState") != null))) {
			obj.setAdminState(this.getAdminState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("objectState") != null))) {
			obj.setObjectState(this.getObjectState());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("activity") != null))) {
			obj.setActivity(this.getActivity());
		}

		// Extended attributes are replaced wholesale in both modes. The values themselves are
		// shared, not copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	/**
	 * Copy the primitive values of the entity to the {@code target}.
	 * @param target the entity to which the contents of the current instance are copied
	 */
	public void copyPrimitiveTypesTo(NetNodeCustomNetworkAddressRel target) {

		if (target == null) {
			return;
		}
		// A target that is not this DAO type throws ClassCastException. Unlike copyTo, validFor
		// and extended attributes are not copied.
		NetNodeCustomNetworkAddressRelBaseDAO obj = (NetNodeCustomNetworkAddressRelBaseDAO) target;

		obj.setLastModifiedDate(this.getLastModifiedDate() != null ? (Date) this.getLastModifiedDate().clone() : null);
		obj.setLastModifiedUser(this.getLastModifiedUser() != null ? this.getLastModifiedUser() : null);
		obj.setCreatedDate(this.getCreatedDate() != null ? (Date) this.getCreatedDate().clone() : null);
		obj.setCreatedUser(this.getCreatedUser() != null ? this.getCreatedUser() : null);
		obj.setPartition(this.getPartition() != null ? this.getPartition() : null);
		obj.setOwner(this.getOwner() != null ? this.getOwner() : null);
		obj.setPermissions(this.getPermissions() != null ? this.getPermissions() : null);
		obj.setStartDate(this.getStartDate() != null ? (Date) this.getStartDate().clone() : null);
		obj.setEndDate(this.getEndDate() != null ? (Date) this.getEndDate().clone() : null);
		obj.setAdminState(this.getAdminState());
		obj.setObjectState(this.getObjectState());
		obj.setActivity(this.getActivity());

	}

	/**
	 * Copy the relationships of the entity to the {@code target}.
	 * @param target the entity to which the contents of the current instance are copied
	 */
	public void copyFKRelationsTo(NetNodeCustomNetworkAddressRel target) {
	}

	/**
	 * Returns the interface which represents this entity type.
   * @return the entity type
	 */
	@Override
	public Class getEntityType() {
		return NetNodeCustomNetworkAddressRel.class;
	}

	protected String getFieldName(String fieldName) {
		// Example: "startDate" gives "FIELD_NAME_startDate".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	/**
	 * Returns the optimistic locking version number for this entity.
	 * @return optimistic locking version number for this entity
	 */
	public int getEntityVersion() {
		return entityVersion;
	}

	/**
   * Sets the version of the optimistic locking for this entity.
	 * @param entityVersion the optimistic locking version number to assign
	 */
	public void setEntityVersion(int entityVersion) {
		this.entityVersion = entityVersion;
	}

  /**
   * Assigns the transient property to the entity.
   */
	public void makeTransient() {
  }

	/**
	 * Returns a map of the entity's extended attributes.
   * The map key indicates the name of the extended attribute, and the value indicates the value of that attribute.
	 * @return the map of the extended attributes
	 */
	public Map getExtendedAttributes() {
		// The map is created on first access, so this never returns null.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
  	return extendedAttributes;
	}

	/**
	 * Returns the value of the specified extended attribute.
   * <p>
   * @param <T> the expected type of the value
   * @param name the name of the extended attribute
   * @return the value of the requested extended attribute
   *         or null if no value is stored for the specified name
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T>T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}
		return (T) extendedAttributes.get(name);
	}

	/**
   * Assigns the specified value to the specified extended attribute.
	 * @param name the name of the extended attribute
	 * @param value the value of the extended attribute
   * @return the previous value of the extended attribute, or null if there was none
	 */
	@Override
	public Object setExtendedAttribute(String name, Object value){
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String,Object>();
		}

		return extendedAttributes.put(name, value);
	}

	/**
	 * Returns the time when this record was last modified.
   */
	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	/**
	 * Sets the time when this record was last modified.
	 */
	public void setLastModifiedDate(Date lastModifiedDate) {

		Date maxDate = Utils.getMaxDate();
		if ((lastModifiedDate != null) && (lastModifiedDate.after(maxDate))) {
			// A date outside the range is only logged; it is still stored below. The same holds in
			// the other date setters.
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"lastModifiedDate", maxDate});
		}

		Date minDate = Utils.getMinDate();
		if ((lastModifiedDate != null) && (lastModifiedDate.before(minDate))) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"lastModifiedDate", minDate});
		}

		this.lastModifiedDate = lastModifiedDate;
	}

	/**
	 * Returns the name of the user who last modified this record.
   */
	public String getLastModifiedUser() {
		return lastModifiedUser;
	}

	/**
	 * Sets the name of the user who last modified this record.
	 */
	public void setLastModifiedUser(String lastModifiedUser) {
		this.lastModifiedUser = lastModifiedUser;
	}

	/**
	 * Returns the time when this record was created.
   */
	public Date getCreatedDate() {
		return createdDate;
	}

	/**
	 * Sets the time when this record was created.
	 */
	public void setCreatedDate(Date createdDate) {

    	Date maxDate = Utils.getMaxDate();
    	if ((createdDate != null) && (createdDate.after(maxDate))) {
      		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"createdDate", maxDate});
    	}

    	Date minDate = Utils.getMinDate();
    	if ((createdDate != null) && (createdDate.before(minDate))) {
      		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"createdDate", minDate});
    	}

    	this.createdDate = createdDate;
  	}

	/**
	 * Returns the name of the user who created this record.
   */
	public String getCreatedUser() {
		return createdUser;
	}

	/**
	 * Sets the name of the user who created this record.
	 */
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
	public String getPermissions () {
		return permissions;
	}

	@Override
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {

    	Date maxDate = Utils.getMaxDate();
    	if ((startDate != null) && (startDate.after(maxDate))) {
      		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"startDate", maxDate});
    	}

    	Date minDate = Utils.getMinDate();
    	if ((startDate != null) && (startDate.before(minDate))) {
      		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"startDate", minDate});
    	}

    	this.startDate = startDate;
  	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {

    	Date maxDate = Utils.getMaxDate();
    	if ((endDate != null) && (endDate.after(maxDate))) {
      		LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"endDate", maxDate});
    	}

    	Date minDate = Utils.getMinDate();
    	if ((endDate != null) && (endDate.before(minDate))) {
      		LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"endDate", minDate});
    	}

    	this.endDate = endDate;
  	}

	/**
	 * Returns the administration state of this inventory object.
   */
	@Override
	public InventoryState getAdminState() {
		return adminState;
	}


	/**
	 * Sets the administration state of this inventory object.
	 */
	@Override
	public void setAdminState(InventoryState adminState) {
		this.adminState = adminState;
	}

	/**
	 * Returns the state of the inventory object.
   */
	@Override
	public ObjectState getObjectState() {
		return objectState;
	}

	/**
	 * Sets the state of the inventory object.
	 */
	@Override
	public void setObjectState(ObjectState objectState) {
		this.objectState = objectState;
	}

	/**
	 * Returns the activity that is currently assigned to the inventory object.
   */
	@Override
	public Activity getActivity() {
		return activity;
	}

	/**
	 * Sets the activity that is currently assigned to the inventory object.
	 */
	@Override
	public void setActivity(Activity activity) {
		this.activity = activity;
	}




	/**
	 * Returns the network node of this relationship.
   */
	@Override
	public NetworkNode getNetworkNode() {
		return networkNode;
	}

	/**
	 * Sets the network node of this relationship.
	 */
	@Override
	public void setNetworkNode(NetworkNode networkNode) {
		setNetworkNode(networkNode, true);
	}

	/**
	* Sets the network node of this relationship.
	* Updates the network node's customNetworkAddress collection if the argument "updateCollection" is set to true.
	*/
	public void setNetworkNode(NetworkNode networkNode, boolean updateCollection) {
		NetworkNodeBaseDAO networkNodeDAO = (NetworkNodeBaseDAO) networkNode;

		// This keeps the node's customNetworkAddress collection in step: the relationship leaves
		// the old node's collection and joins the new one's. Deleted nodes and nodes with a null
		// collection are skipped. With updateCollection false only this side changes.
		if (networkNodeDAO != this.networkNode) {
			//Update the inverse relationship.
			if (updateCollection) {
				if ((this.networkNode != null) && (!this.networkNode.isDeleted())) {
					if (this.networkNode.getCustomNetworkAddress() != null) {
						this.networkNode.getCustomNetworkAddress().remove(this);
					}
				}
			}

			this.networkNode = networkNodeDAO;

			//Update the inverse relationship.
			if (updateCollection) {
				if ((networkNodeDAO != null) && (!networkNodeDAO.isDeleted())) {
					if (networkNodeDAO.getCustomNetworkAddress() != null) {
						networkNodeDAO.getCustomNetworkAddress().add(this);
					}
				}
			}
		} else {
			//The relationship has not changed
			if ((networkNodeDAO != null) && (updateCollection)) {
				//Check for the object exists in the collection
				if (this.networkNode.getCustomNetworkAddress() != null) {
					// Reassigning the same node re-adds this relationship if the node's collection
					// lacks it. The contains check prevents a duplicate add.
					if (!this.networkNode.getCustomNetworkAddress().contains(this)) {
						this.networkNode.getCustomNetworkAddress().add(this);
					}
				}
			}
		}
	}

	/**
	 * Returns the custom network address of this relationship.
   */
	@Override
	public CustomNetworkAddress getCustomNetworkAddress() {
		return customNetworkAddress;
	}

	/**
	 * Sets the custom network address of this relationship.
	 */
	@Override
	public void setCustomNetworkAddress(CustomNetworkAddress customNetworkAddress) {
		setCustomNetworkAddress(customNetworkAddress, true);
	}

	/**
	* Sets the custom network address of this relationship.
	* Updates the custom network address's networkNodes collection if the argument "updateCollection" is set to true.
	*/
	public void setCustomNetworkAddress(CustomNetworkAddress customNetworkAddress, boolean updateCollection) {
		CustomNetworkAddressBaseDAO customNetworkAddressDAO = (CustomNetworkAddressBaseDAO) customNetworkAddress;

		// This mirrors setNetworkNode for the address's networkNodes collection, with the same
		// skips for deleted addresses and null collections.
		if (customNetworkAddressDAO != this.customNetworkAddress) {
			//Update the inverse relationship.
			if (updateCollection) {
				if ((this.customNetworkAddress != null) && (!this.customNetworkAddress.isDeleted())) {
					if (this.customNetworkAddress.getNetworkNodes() != null) {
						this.customNetworkAddress.getNetworkNodes().remove(this);
					}
				}
			}

			this.customNetworkAddress = customNetworkAddressDAO;

			//Update the inverse relationship.
			if (updateCollection) {
				if ((customNetworkAddressDAO != null) && (!customNetworkAddressDAO.isDeleted())) {
					if (customNetworkAddressDAO.getNetworkNodes() != null) {
						customNetworkAddressDAO.getNetworkNodes().add(this);
					}
				}
			}
		} else {
			//The relationship has not changed
			if ((customNetworkAddressDAO != null) && (updateCollection)) {
				//Check for the object exists in the collection
				if (this.customNetworkAddress.getNetworkNodes() != null) {
					// Reassigning the same address re-adds this relationship only if it is missing
					// from the collection.
					if (!this.customNetworkAddress.getNetworkNodes().contains(this)) {
						this.customNetworkAddress.getNetworkNodes().add(this);
					}
				}
			}
		}
	}

	/**
	 * Returns the object identifier as a string.
   */
	@Override
	public String getOid() {
		if (oid != null) {
			return oid;
		}

		// The database assigns the id on insert, so 0 means not yet stored and there is no oid
		// yet.
		if (entityId == 0) {
			return null;
		}

		// The oid is cached on the first call with a non-zero id and never recomputed, so a later
		// setEntityId does not change it. Example: entityId 42 on runtime class a.b.Foo gives
		// "a.b.Foo-42". Because the runtime class name is used, different subclasses with the same
		// id get different oids.
		oid = this.getClass().getName() + "-" + entityId;

		return oid;
	}

	/**
	 * Returns the unique identifier for this entity.
   */
	@Override
	public long getEntityId() {
		return entityId;
	}

	/**
	 * Sets the unique identifier for this entity.
	 */
	public void setEntityId(long id) {
		entityId = id;
	}

	public Object getPrimaryKey() {
		return entityId;
	}

	public void setPrimaryKey(Object pk) {

		// A key that is null or not a Long is ignored, and the id stays as it was.
		if ((pk != null) && (pk instanceof Long)) {
			entityId = (Long) pk;
		}

	}

	/**
	 * Returns the name of the entity's class.
   */
	public String getEntityClass() {
		return entityClass;
	}

	/**
   * Sets the name of the entity's class.
	 */
	public void setEntityClass(String entityclass) {
		entityClass = entityclass;
	}

	/**
	 * Returns true if the identifier is valid, or false if it is not valid.
   */
	public boolean isEntityIdValid() {
		return (entityId > 0);
	}

	/**
	 * Calls postLoad method of JPA. This method should not be explicitly called in application code.
   */
	@PostLoad
	public void postLoad() {

		// A row loaded without an entity class gets the default name.
		if (getEntityClass() == null) {
			setEntityClass("NetNodeCustomNetworkAddressRelDAO");
		}
		useWrapper = true;
		isTransient = false;
	}

	/**
	 * Calls preRemove method of JPA. This method should not be explicitly called in application code.
   */
	@PreRemove
	public void preRemove() {
		isTransient = false;
		// Clearing both ends through the setters takes this relationship out of both parents'
		// collections before removal.
		setNetworkNode(null);
		setCustomNetworkAddress(null);
	}

	/**
	 * Calls prePersist method of JPA. This method should not be explicitly called in application code.
   */
	@PrePersist
	public void prePersist() {
		isTransient = false;
		this.populateAttributes();
	}

	/**
	 * Calls preUpdate method of JPA. This method should not be explicitly called in application code.
   */
	@PreUpdate
	public void preUpdate() {
		isTransient = false;
		this.populateAttributes();
	}

	/**
	 * Populates the object's attributes with default values.
   */
	protected void populateAttributes() {
		this.populateTimeBound();
		this.populateTrackable();
	}

	/**
	 * Returns true if the entity is in the created state, or false if it is not.
   */
	public boolean isTransient() {
		// Transient covers new instances and instances reset by postDelete. A detached copy whose
		// entityVersion is still 0 was never written, so it counts as transient too.
		if (isTransient) {
			return true;
		}
		if (this.isDetached()) {
			if (entityVersion == 0) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Returns true if the entity is in the persistent state.
   */
	public boolean isPersistent() {
		if ((!this.isTransient()) && (!this.isDetached())) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if the entity is in the detached state, or false if it is not.
   */
	public boolean isDetached() {
		// A transient entity is never detached; the entity manager is not consulted for it.
		if (isTransient) {
			return false;
		}

		EntityManager em = ((PersistentBaseImpl) this).getPersistenceManager();

		return JpaEntityHelper.isDetached(em, this);
	}

	/**
	 * Sets whether to return the attribute as a wrapper class property.
	 */
	public void setUseWrapper(boolean useWrapper) {
		this.useWrapper = useWrapper;
	}

	/**
	 * JPA Entity Life Cycle Event. This method performs pre-persist operations.
   */
	public void prePersist(DescriptorEvent event) {
		// The write events switch useWrapper off so getVersions hands out the raw set. The
		// matching post events switch it back on.
		useWrapper = false;
	}

	/**
	 * JPA Entity Life Cycle Event. This method performs the operations before insert.
   */
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			setEntityClass("NetNodeCustomNetworkAddressRelDAO");
		}

		// This always overwrites, so the value stored is this string whatever the check above or
		// an earlier setEntityClass produced.
		this.entityClass = "NetNodeCustomNetworkAddressRelDAO";

		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
			event.updateAttributeWithObject("endDate", endDate);
		}

		UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();

		if (userEnvironment != null) {
			// The creator and created date are filled only once, while createdUser is still null.
			// The last modifier is set on every pass. Without a user environment neither is
			// touched.
			if (this.createdUser == null) {
				this.createdUser = userEnvironment.getUserName();
				setCreatedDate(new Date());
			}
			this.setLastModifiedUser(userEnvironment.getUserName());
		}

		// lastModifiedDate becomes now when it is null, or when the entity is neither new nor
		// clean. A new entity or an unchanged stored one keeps its existing value. Example: a
		// stored entity with a date and one dirty field gets the current time; with no dirty
		// fields it keeps the old date.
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

		// Fields changed at this point are not in the row already built for the insert, so each
		// value is pushed into the row explicitly. Null values are left out.
		if (lastModifiedDate != null) {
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

		// A relationship inserted without an object state goes through the CREATE transition, and
		// both resulting states are written into the row.
		if (this.objectState == null) {
			BusinessInteractionUtils.transition(this, null, Activity.CREATE);
			event.updateAttributeWithObject("objectState", this.objectState);
			event.updateAttributeWithObject("adminState", this.adminState);
		}

	}

	/**
	 * JPA Entity Life Cycle Event. This method performs the operations after insert.
   */
	public void postInsert(DescriptorEvent event) {
		useWrapper = true;
	}

	/**
	 * JPA Entity Life Cycle Event. This method performs the operations before update.
   */
	public void preUpdate(DescriptorEvent event) {

		// This does the same bookkeeping as aboutToInsert, but it leaves entityClass and the
		// states alone and writes nothing into the event row.
		if (getEndDate() == null) {
			setEndDate(oracle.communications.inventory.api.util.Utils.getMaxDate());
		}

		UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();

		if (userEnvironment != null) {
			if (this.createdUser == null) {
				this.createdUser = userEnvironment.getUserName();
				setCreatedDate(new Date());
			}
			this.setLastModifiedUser(userEnvironment.getUserName());
		}

		// Same rule as in aboutToInsert: refresh only when null, or when stored and dirty.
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

	/**
	 * JPA Entity Life Cycle Event. This method performs the operations before update.
   */
	public void aboutToUpdate(DescriptorEvent event) {
		useWrapper = false;
	}

	/**
	 * JPA Entity Life Cycle Event. This method performs the operations after update.
   */
	public void postUpdate(DescriptorEvent event) {
		useWrapper = true;
	}

	/**
	 * JPA Entity Life Cycle Event. This method performs the operations before delete.
   */
	public void preDelete(DescriptorEvent event) {
		useWrapper = false;
	}

	/**
	 * JPA Entity Life Cycle Event. This method performs the operations after delete.
	 */
	public void postDelete(DescriptorEvent event) {
		useWrapper = true;
		isTransient = true;
	}


	/**
	* JPA Entity Life Cycle Event, called on a successful completion of the merge operation.
 	*/
	public void postMerge(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	/**
	* JPA Entity Life Cycle Event, called on a successful completion of the build operation.
 	*/
	public void postBuild(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	/**
	* JPA Entity Life Cycle Event, called on a successful completion of the refresh operation.
 	*/
	public void postRefresh(DescriptorEvent event) {
		useWrapper = true;
		isTransient = false;
	}

	@Transient
	private boolean inToString = false;

	/**
	 * Creates a string representation of the entity.
   */
	public String toString() {
		if (!inToString) {

			inToString = true;
			// The flag stops recursion when a related entity's toString leads back here; the
			// nested call gets the short form. The five letters are persistent, transactional,
			// detached, new and deleted, for example "!PTDND!=TTFFF".
			char isPersistentCh = (this.isPersistent()) ? 'T' : 'F';
			char isTransactionalCh = (this.isTransactional()) ? 'T' : 'F';
			char isDetachedCh = (this.isDetached()) ? 'T' : 'F';
			char isNewCh = (this.isNew()) ? 'T' : 'F';
			char isDeletedCh = (this.isDeleted()) ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(isPersistentCh);
			builder.append(isTransactionalCh);
			builder.append(isDetachedCh);
			builder.append(isNewCh);
			builder.append(isDeletedCh);
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}

			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());

			getToString(builder);
      builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return ("[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]");
		}
	}

	/**
	 * Creates a string representation of the entity.
	 */
	protected String getToString(StringBuilder builder) {

		builder.append(" createdDate=");
		builder.append(this.getCreatedDate());
		builder.append(" createdUser=");
		builder.append(this.getCreatedUser());
		builder.append(" partition=");
		builder.append(this.getPartition());
		builder.append(" owner=");
		builder.append(this.getOwner());
		builder.append(" permissions=");
		builder.append(this.getPermissions());
		builder.append(" startDate=");
		builder.append(this.getStartDate());
		builder.append(" endDate=");
		builder.append(this.getEndDate());
		builder.append(" adminState=");
		builder.append(this.getAdminState());
		builder.append(" objectState=");
		builder.append(this.getObjectState());
		builder.append(" activity=");
		builder.append(this.getActivity());

		return builder.toString();
	}
	@Override
	public RelType getRelType() { return null; }
	@Override
	public void setRelType(RelType relType) {}

	@Override
	public Specification getSpecification() { return null;	}
	@Override
	public void setSpecification(Specification spec) {}

	@Override
	public Persistent getFromEntity() {	return getNetworkNode(); }
	/**
	 * The field is assigned directly, unlike setNetworkNode, so the node's collection is not
	 * updated. An argument that is not a NetworkNodeBaseDAO throws ClassCastException.
	 */
	@Override
	public void setFromEntity(Persistent from) { networkNode = (NetworkNodeBaseDAO) from; }

	@Override
	public Persistent getToEntity() { return getCustomNetworkAddress(); }
	/**
	 * Direct assignment with no inverse update. An argument that is not a
	 * CustomNetworkAddressBaseDAO throws ClassCastException.
	 */
	@Override
	public void setToEntity(Persistent to) { customNetworkAddress = (CustomNetworkAddressBaseDAO) to; }

	@Override
	public String getFromEntityRoleKey() { return null; }
	@Override
	public void setFromEntityRoleKey(String key) { }
	@Override
	public String getToEntityRoleKey() { return null; }
	@Override
	public void setToEntityRoleKey(String key) { }

	@Override
	public Class getAdminStateEnumType() {
		return InventoryState.class;
	}

	@Override
	public boolean getAdminStateRestricted() { return true; }

	@Override
	public void setAdminState(AdminStateEnum adminState) {
		// Any AdminStateEnum that is not an InventoryState throws ClassCastException.
		setAdminState((InventoryState)adminState); }

	public static boolean isKeepHistory() {
		return keepHistory;
	}

	/**
	 * This is static, so it applies to every instance of the class.
	 */
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	/**
	 * This is static and shared by every instance of the class.
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		NetNodeCustomNetworkAddressRelBaseDAO.visibility = displayLevel;
	}

	@Override
	public Set<NetNodeCustomNetworkAddressRelVersion> getVersions(){
	    if (versions == null) {
	      // The set is created lazily, so this method never returns null.
	      versions = new PomsHashSet<NetNodeCustomNetworkAddressRelVersion>(null, this, "versions", NetNodeCustomNetworkAddressRel.class,NetNodeCustomNetworkAddressRelVersionDAO.class,"masterVersion",false,true);
	    }
		// With useWrapper off the raw set is returned. A raw set that is not a PomsHashSet is
		// exposed through one reused wrapper, which is repointed whenever the underlying set
		// instance changes.
		if (useWrapper) {
			if (!(versions instanceof PomsHashSet)) {
				if (versionsWrapper == null) {
					versionsWrapper = new PomsHashSet<NetNodeCustomNetworkAddressRelVersion>(versions, this, "versions", NetNodeCustomNetworkAddressRel.class,NetNodeCustomNetworkAddressRelVersionDAO.class,"masterVersion",false,true);
				} else if (versions != versionsWrapper.getProxy()) {
					versionsWrapper.setProxy(versions);
				}
				return versionsWrapper;
			} else {
				return versions;
			}
		} else {
			return versions;
		}
	  }

	  public void setVersions(HashSet<NetNodeCustomNetworkAddressRelVersion> versions) {
	      Set<NetNodeCustomNetworkAddressRelVersion> current = getVersions();
	      // Passing the set already held does nothing. Otherwise the current versions are cleared
	      // and each new element gets this entity as its master. The elements are not added to the
	      // set here.
	      if (current != versions) {
	        if (current != null) {
	          current.clear();
	        }
	        if (versions != null) {
	        	for (NetNodeCustomNetworkAddressRelVersion element : new ArrayList<NetNodeCustomNetworkAddressRelVersion>(versions))
	        	{
	            ((NetNodeCustomNetworkAddressRelVersionDAO)element).setMasterVersion(this);
	        	}
	        }
	      }
	    }

	public NetNodeCustomNetworkAddressRelVersionDAO makeVersionObject() {
		    // No master is set on the new version here.
		    return new NetNodeCustomNetworkAddressRelVersionDAO();
	  }

    public void clearRelationships()
    {
      clearRelationships(true);
    }
    public void clearRelationships(boolean clearRelsForSuperClass) {

		// The setters are used so both inverse collections lose this relationship as well.
		setNetworkNode(null);
		setCustomNetworkAddress(null);
	}

  @Override
  public TimePeriod getValidFor() {

    // validFor is built from the current dates, and built again when they have changed since. The
    // listener is reattached on every call.
    if (validFor == null || !validFor.hasDates(getStartDate(), getEndDate())) {
      validFor = new TimePeriod(getStartDate(), getEndDate(), this);
    } else {
      validFor.setListener(this);
    }
    return validFor;
  }

  public void setValidFor(TimePeriod validFor){
    this.validFor = validFor;
    if (validFor != null) {
      validFor.setListener(this);
    }
    // Assigning validFor overwrites startDate and endDate from it.
    synchronizeDates();
  }

  private void synchronizeDates(){
    Date maxDate = Utils.getMaxDate();
    // With no validFor, the start date is cleared and a non-null end date becomes the max date; a
    // null end date stays null. Otherwise the dates follow validFor, and a null validFor end maps
    // to the max date only when an end date is already set.
    if (this.validFor == null) {
      if (getStartDate() != null) {
        setStartDate(null);
      }
      if (getEndDate() != null) {
        if (!getEndDate().equals(maxDate) ) {
          setEndDate(maxDate);
        }
      }
    } else {
      Date validForStartDate = validFor.getStartDate();
      Date validForEndDate = validFor.getEndDate();
      if (validForStartDate == null) {
        if (getStartDate() != null) {
          setStartDate(null);
        }
      } else if (!validForStartDate.equals(getStartDate())) {
        setStartDate(validForStartDate);
      }

      if (validForEndDate == null) {
        if (getEndDate() != null) {
          if (!getEndDate().equals(maxDate) ) {
            setEndDate(maxDate);
          }
        }
      } else if (!validForEndDate.equals(getEndDate())) {
        setEndDate(validForEndDate);
      }
    }
  }

  protected void populateTimeBound() {
    // An open end is stored as the max date rather than as null.
    if (getEndDate() == null) {
      setEndDate(Utils.getMaxDate());
    }
  }

  public void resetTrackable() {
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;
  }

  protected void populateTrackable() {
    if (getCreatedDate() == null) {
      setCreatedDate(new Date());
    }
    // Same rule as in aboutToInsert. At construction lastModifiedDate is null, so it is always set
    // then.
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
}
