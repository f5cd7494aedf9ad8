package oracle.communications.platform.entity.impl;

import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.InheritanceType;

@org.eclipse.persistence.annotations.InstantiationCopyPolicy
@javax.persistence.Entity(name="TopologyNode")
@javax.persistence.Table(name="TopologyNode")
@org.eclipse.persistence.annotations.Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@javax.persistence.Inheritance(strategy=InheritanceType.JOINED)
@javax.persistence.DiscriminatorColumn(name="ENTITYCLASS",discriminatorType=javax.persistence.DiscriminatorType.STRING,length=255)
@javax.persistence.EntityListeners(oracle.communications.platform.persistence.impl.JpaEntityLifeCycleEventListener.class)
@javax.persistence.DiscriminatorValue(value="TopologyNodeDAO")
@SuppressWarnings({"unchecked","rawtypes"})
public class TopologyNodeDAO extends oracle.communications.platform.persistence.impl.PersistentImpl implements oracle.communications.inventory.api.entity.TopologyNode
{
  /**
   * Serial version UID for this class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Cached string form of the object identifier, built on demand.
   */
  @javax.persistence.Transient
  protected String oid = null;

  /**
   * Holds the extended attributes, which are dynamic at runtime.
   */
  @javax.persistence.Transient
  protected java.util.Map<String,Object> extendedAttributes;

  /**
   * The unique primary key of the entity in the database
   */
  @javax.persistence.Id
  @javax.persistence.GeneratedValue(strategy=javax.persistence.GenerationType.IDENTITY, generator="TopologySeqGen")
  protected long entityId;

  protected String entityClass;

  /**
   * The version number as reported by the database, used for optimistic locking.
   */
  @javax.persistence.Version
  protected int entityVersion;

  /**
   * The unique string identifier of the node
   */
  private String id;

  /**
   * The name of the node
   */
  private String name;

  /**
   * Optional description of the node.
   */
  private String description;

  /**
   * Defines if node can be placed to Inventory
   */
  private boolean placeNode;

  /**
   * Defines if a node is at the top of the network
   */
  @oracle.communications.platform.annotations.ColumnIndex(unique=false)
  private boolean isTopLevelNode;

  /**
   * Latitude
   */
  private double latitude;

  /**
   * Longitude
   */
  private double longitude;

  /**
   * Child count
   */
  private int childCount;

  /**
   * The inventory status of the node
   */
  private String inventoryStatus;

  /**
   * Defines that a node can be taken from Inventory by Provisioning
   */
  private boolean nodeAvailable;

  /**
   * Reservation Identifier, used for provisioning and requesting
   */
  private long reservationNumber;

  /**
   * The ID of the business object attached to this node
   */
  private long businessObjectTypeId;

  /**
   * Geometry 2D, 3D(Zlevel)
   */
  @org.eclipse.persistence.annotations.Convert("JGeometry")
  @javax.persistence.Column(columnDefinition="MDSYS.SDO_GEOMETRY")
  @org.eclipse.persistence.annotations.StructConverter(name="JGeometry",converter="oracle.communications.platform.persistence.converters.PomsJGeometryConverter")
  @javax.persistence.Basic(fetch=FetchType.LAZY)
  private oracle.spatial.geometry.JGeometry geometry;

  /**
   * Defines the date/time when the object is last modified
   */
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  @javax.persistence.Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date lastModifiedDate;

  /**
   * Defines the username for the user that last modified the element.
   */
  private String lastModifiedUser;

  /**
   * Defines the date/time when the object is created
   */
  @javax.persistence.Temporal(javax.persistence.TemporalType.TIMESTAMP)
  @javax.persistence.Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date createdDate;

  /**
   * Defines the username of the user that created this object.
   */
  private String createdUser;

  /**
   * The partition for which the current object
   * belongs; used to manage the rights of access between objects and the
   *  role of a user of a specific partition.
   */
  private String partition;

  /**
   * The current owner of the object. This owner is a user and is associated
   * with a particular partition. Thus the user-partition combination is the
   * owner.
   */
  private String owner;

  /**
   * Defines the access permissions of an object. Use this to refine access
   * beyond the default per class permissions.
   */
  private String permissions;

  /**
   * The business object this topology node is associated with
   */
  @javax.persistence.OneToOne(cascade={CascadeType.MERGE,CascadeType.PERSIST,CascadeType.REMOVE},fetch=FetchType.LAZY,mappedBy="topologyNode")
  @org.eclipse.persistence.annotations.PrivateOwned()
  private TopNodeAssociationDAO businessObject;

  /**
   * Deprecated; calls ".isDirty(fieldName)", the method that should be used.
   */
  @Deprecated
  public boolean isPopulated(String fieldName) {
    return isDirty(fieldName);
  }

  public boolean isDirty(String fieldName) {
    // A detached node reports no field as dirty, whatever changed after detaching.
    if (isDetached()) return false;
    return isDirty(this, fieldName);
  }

  /**
   * Deprecated; does nothing.
   */
  @Deprecated
  public void unpopulate(String fieldName) {
  }

  /**
    * Constructor for TopologyNodeDAO
   */
  public TopologyNodeDAO() {
    // A new node starts with createdDate and lastModifiedDate set to construction time.
    // lastModifiedDate is still null here, so isNew() and isDirty() are not consulted. A subclass
    // override of populateAttributes runs before that subclass's own field initializers.
    populateAttributes();
  }

  //Entities are equal when their oids match.
    
  public boolean equals(Object obj) {
    if (!(obj instanceof TopologyNodeDAO)) return false;
        		
    oracle.communications.platform.persistence.Persistent persistent = (oracle.communications.platform.persistence.Persistent)obj;
        		
    // fall back to the default comparison unless both have an oid
    if ((getOid() == null) ||
    		(persistent.getOid()  == null)) {
      return super.equals(obj);
    }
    else {
    		  
      // Equality compares oid strings, which embed the runtime class name. A subclass instance and
      // a TopologyNodeDAO with the same entityId are therefore not equal.
      return getOid().toString().equals(persistent.getOid().toString());    
    }
  }
  
  //Generates a hash code for the receiver.
  
  public int hashCode() {
    // The hash is 0 while entityId is unset and becomes the oid's hash once it is set, so the
    // value changes when the entity first gets its key. Equal oids always give equal hashes.
    if (getOid() == null)
      return 0;
    else
      return getOid().hashCode();
  }

  // The business identifier of a node is built from the id field alone.
  private final static String[] keyFieldNames = new String[]{"id"};

  /**
   * This method makes an Identifier with key values loaded from the corresponding
   * object.
   * @return Identifier   
   */
  public oracle.communications.platform.persistence.Identifier makeIdentifier() {
    return new oracle.communications.platform.persistence.impl.BusinessIdentifierImpl(this,keyFieldNames);
  }

  /**
    * This method will return a clone of this class. 
    * @return Object 
   */
  public Object clone() {
    // Only attribute values and extended attributes are copied. entityId, entityVersion,
    // entityClass and businessObject are not, so the clone has no oid and counts as transient.
    TopologyNodeDAO obj = new TopologyNodeDAO();
    copyTo(obj);
    return obj;
  }

/**
	* This method will copy the contents to the target class. 
	* @param  obj The class this will be copied to.
	*/

	public void copyTo(TopologyNodeDAO obj) {
	copyTo(obj, false);
	}


	public void copyTo(TopologyNodeDAO obj, boolean dirtyFieldOnly) {

		if(obj == null){
			return;
		}
    
		// When nothing is dirty the method returns before copying anything, extended attributes
		// included.
		if (dirtyFieldOnly && !isDirty()) {
			return;
   }
		java.util.Set<String> dirtySet = null;
		java.util.HashMap<String,String> dirtyMap = new java.util.HashMap<String,String>();
		if (dirtyFieldOnly) {	
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		// In dirty-only mode a field is copied only if its name is in the dirty set; the map
		// serves only as a lookup of those names.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("id")!=null)) {
		obj.setId((getId() != null)?getId():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("name")!=null)) {
		obj.setName((getName() != null)?getName():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description")!=null)) {
		obj.setDescription((getDescription() != null)?getDescription():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("placeNode")!=null)) {
		obj.setPlaceNode(getPlaceNode());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isTopLevelNode")!=null)) {
		obj.setIsTopLevelNode(getIsTopLevelNode());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("latitude")!=null)) {
		obj.setLatitude(getLatitude());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("longitude")!=null)) {
		obj.setLongitude(getLongitude());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("childCount")!=null)) {
		obj.setChildCount(getChildCount());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("inventoryStatus")!=null)) {
		obj.setInventoryStatus((getInventoryStatus() != null)?getInventoryStatus():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("nodeAvailable")!=null)) {
		obj.setNodeAvailable(getNodeAvailable());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber")!=null)) {
		obj.setReservationNumber(getReservationNumber());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("businessObjectTypeId")!=null)) {
		obj.setBusinessObjectTypeId(getBusinessObjectTypeId());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("geometry")!=null)) {
		// Geometry and dates are cloned so the target gets its own mutable instances; strings are
		// immutable and are passed as they are.
		obj.setGeometry((getGeometry()!= null)?(oracle.spatial.geometry.JGeometry)getGeometry().clone():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedDate")!=null)) {
		obj.setLastModifiedDate((getLastModifiedDate() != null)?(java.util.Date)getLastModifiedDate().clone():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("lastModifiedUser")!=null)) {
		obj.setLastModifiedUser((getLastModifiedUser() != null)?getLastModifiedUser():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdDate")!=null)) {
		obj.setCreatedDate((getCreatedDate() != null)?(java.util.Date)getCreatedDate().clone():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("createdUser")!=null)) {
		obj.setCreatedUser((getCreatedUser() != null)?getCreatedUser():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition")!=null)) {
		obj.setPartition((getPartition() != null)?getPartition():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner")!=null)) {
		obj.setOwner((getOwner() != null)?getOwner():null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions")!=null)) {
		obj.setPermissions((getPermissions() != null)?getPermissions():null);
		}
		// Extended attributes are copied even in dirty-only mode once any field is dirty. The
		// target's own entries are dropped first, and the values are shared with the target rather
		// than copied.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

/**
	* This method will copy the simple attributes to the target class. 
	* @param  target The target object that will get the fields 
	*/
	public void copyPrimitiveTypesTo(oracle.communications.inventory.api.entity.TopologyNode target)	{
		if(target == null){
			return;
		}
		// target must be a TopologyNodeDAO, or this cast throws ClassCastException. Unlike copyTo,
		// dirty state is ignored and extended attributes are not copied.
		TopologyNodeDAO obj = (TopologyNodeDAO) target;
		obj.setId((getId() != null)?getId():null);
		obj.setName((getName() != null)?getName():null);
		obj.setDescription((getDescription() != null)?getDescription():null);
		obj.setPlaceNode(getPlaceNode());
		obj.setIsTopLevelNode(getIsTopLevelNode());
		obj.setLatitude(getLatitude());
		obj.setLongitude(getLongitude());
		obj.setChildCount(getChildCount());
		obj.setInventoryStatus((getInventoryStatus() != null)?getInventoryStatus():null);
		obj.setNodeAvailable(getNodeAvailable());
		obj.setReservationNumber(getReservationNumber());
		obj.setBusinessObjectTypeId(getBusinessObjectTypeId());
		obj.setGeometry((getGeometry()!= null)?(oracle.spatial.geometry.JGeometry)getGeometry().clone():null);
		obj.setLastModifiedDate((getLastModifiedDate() != null)?(java.util.Date)getLastModifiedDate().clone():null);
		obj.setLastModifiedUser((getLastModifiedUser() != null)?getLastModifiedUser():null);
		obj.setCreatedDate((getCreatedDate() != null)?(java.util.Date)getCreatedDate().clone():null);
		obj.setCreatedUser((getCreatedUser() != null)?getCreatedUser():null);
		obj.setPartition((getPartition() != null)?getPartition():null);
		obj.setOwner((getOwner() != null)?getOwner():null);
		obj.setPermissions((getPermissions() != null)?getPermissions():null);
	}

/**
	* This method will copy the related foreign relationships to the target class. 
	* @param  target The target object that will get the fields 
	*/
	public void copyFKRelationsTo(oracle.communications.inventory.api.entity.TopologyNode target) 	{
	}

	/**
	 * This method is used to get the entity type class that applies to this DAO.
	 */

	public Class getEntityType() {
		return oracle.communications.inventory.api.entity.TopologyNode.class;
	}

/**
	* This method will return the field name. 
	* @param fieldName  This is the field that will be returned
	* @return String
	*/
	protected String getFieldName(String fieldName) {
		// Example: "name" gives "FIELD_NAME_name".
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

  public void makeTransient()	{}

  // Extended attributes are held only in memory, since the field is transient. The map is created
  // on first access through any of these three methods.
  public java.util.Map getExtendedAttributes() {
    if (extendedAttributes == null) extendedAttributes = new java.util.HashMap<String,Object>();
      return extendedAttributes;
  }

  // T is unchecked, so a value of another type fails with ClassCastException where the caller
  // assigns the result.
  public <T extends Object> T  getExtendedAttribute(java.lang.String name) {
    T obj = null;
      if (extendedAttributes == null) extendedAttributes = new java.util.HashMap<String,Object>();
      obj = (T)extendedAttributes.get(name);
      return obj;
  }

  // Returns the previous value stored under name, or null.
  public Object setExtendedAttribute(java.lang.String name,Object value) {
    if (extendedAttributes == null)  extendedAttributes = new java.util.HashMap<String,Object>();
      return extendedAttributes.put(name,value);
  }

 /**
   * The unique string identifier of the node.
 */
  public String getId() {
       return this.id;
  }

 /**
   * The unique string identifier of the node; it may not begin or end with a space.
 */
  public void setId(String id) {
    // trim() strips every leading or trailing character up to the space, tabs included. So " N1"
    // and "N1\t" are rejected, while "N 1" and null are accepted.
    if (id != null && !id.equals(id.trim())) {
      String error = "The id field cannot begin or end with a space";
      throw new IllegalArgumentException(error);
    }
    this.id = id;
  }

 /**
   * The name of the node
 */
  public String getName() {
    return this.name;
  }

 /**
   * The name of the node
 */
  public void setName(String name) {
    this.name = name;
  }

 /**
   * Optional description of the node.
 */
  public String getDescription() {
    return this.description;
  }

 /**
   * Optional description of the node.
 */
  public void setDescription(String description) {
    this.description = description;
  }

 /**
   * Defines if node can be placed to Inventory
 */
  public boolean getPlaceNode() {
    return this.placeNode;
  }

 /**
   * Defines if node can be placed to Inventory
 */
  public void setPlaceNode(boolean placeNode) {
    this.placeNode = placeNode;
  }

 /**
   * Defines if a node is at the top of the network
 */
  public boolean getIsTopLevelNode() {
    return this.isTopLevelNode;
  }

 /**
   * Defines if a node is at the top of the network
 */
  public void setIsTopLevelNode(boolean isTopLevelNode) {
    this.isTopLevelNode = isTopLevelNode;
  }

 /**
   * Latitude
 */
  public double getLatitude() {
    return this.latitude;
  }

 /**
   * Latitude
 */
  public void setLatitude(double latitude) {
    this.latitude = latitude;
  }

 /**
   * Longitude
 */
  public double getLongitude() {
    return this.longitude;
  }

 /**
   * Longitude
 */
  public void setLongitude(double longitude) {
    this.longitude = longitude;
  }

 /**
   * Child count
 */
  public int getChildCount() {
    return this.childCount;
  }

 /**
   * Child count
 */
  public void setChildCount(int childCount) {
    this.childCount = childCount;
  }

 /**
   * The inventory status of the node
 */
  public String getInventoryStatus() {
    return this.inventoryStatus;
  }

 /**
   * The inventory status of the node
 */
  public void setInventoryStatus(String inventoryStatus) {
    this.inventoryStatus = inventoryStatus;
  }

 /**
   * Defines that a node can be taken from Inventory by Provisioning
 */
  public boolean getNodeAvailable() {
    return this.nodeAvailable;
  }

 /**
   * Defines that a node can be taken from Inventory by Provisioning
 */
  public void setNodeAvailable(boolean nodeAvailable) {
    this.nodeAvailable = nodeAvailable;
  }

 /**
   * Reservation Identifier, used for provisioning and requesting
 */
  public long getReservationNumber() {
    return this.reservationNumber;
  }

 /**
   * Reservation Identifier, used for provisioning and requesting
 */
  public void setReservationNumber(long reservationNumber) {
    this.reservationNumber = reservationNumber;
  }

 /**
   * The ID of the business object attached to this node
 */
  public long getBusinessObjectTypeId() {
    return this.businessObjectTypeId;
  }

 /**
   * The ID of the business object attached to this node
 */
  public void setBusinessObjectTypeId(long businessObjectTypeId) {
    this.businessObjectTypeId = businessObjectTypeId;
  }

 /**
   * Geometry 2D, 3D(Zlevel)
 */
  public oracle.spatial.geometry.JGeometry getGeometry() {
    return this.geometry;
  }

 /**
   * Geometry 2D, 3D(Zlevel)
 */
  public void setGeometry(oracle.spatial.geometry.JGeometry geometry) {
    this.geometry = geometry;
  }

 /**
   * Defines the date/time when the object is last modified
 */
  public java.util.Date getLastModifiedDate() {
    return this.lastModifiedDate;
  }

 /**
   * Defines the date/time when the object is last modified; dates outside
   * the supported range are logged.
 */
  public void setLastModifiedDate(java.util.Date lastModifiedDate) {
    // A date outside the Utils bounds is only logged at fatal level; it is still stored and no
    // exception is thrown.
    java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
    if( lastModifiedDate != null && lastModifiedDate.after(maxDate)) {
       	oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"lastModifiedDate", maxDate});     
    }
    java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if( lastModifiedDate != null && lastModifiedDate.before(minDate)) {
       	oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"lastModifiedDate", minDate});     
    }
    this.lastModifiedDate = lastModifiedDate;
  }

 /**
   * Defines the username for the user that last modified the element.
 */
  public String getLastModifiedUser() {
    return this.lastModifiedUser;
  }

 /**
   * Defines the username for the user that last modified the element.
 */
  public void setLastModifiedUser(String lastModifiedUser) {
    this.lastModifiedUser = lastModifiedUser;
  }

 /**
   * Defines the date/time when the object is created
 */
  public java.util.Date getCreatedDate() {
    return this.createdDate;
  }

 /**
   * Defines the date/time when the object is created; dates outside
   * the supported range are logged.
 */
  public void setCreatedDate(java.util.Date createdDate) {
    java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
    if( createdDate != null && createdDate.after(maxDate)) {
       	oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[]{"createdDate", maxDate});     
    }
    java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
    if( createdDate != null && createdDate.before(minDate)) {
       	oracle.communications.platform.logging.LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[]{"createdDate", minDate});     
    }
    this.createdDate = createdDate;
  }

 /**
   * Defines the username of the user that created this object.
 */
  public String getCreatedUser() {
    return this.createdUser;
  }

 /**
   * Defines the username of the user that created this object.
 */
  public void setCreatedUser(String createdUser) {
    this.createdUser = createdUser;
  }

 /**
   * Used to get the partition field. <p/>
   * The partition for which the current object
   * belongs; used to manage the rights of access between objects and the
   *  role of a user of a specific partition.
 */
  public String getPartition() {
    return this.partition;
  }

 /**
   * Used to set the partition field. <p/>
   * The partition for which the current object
   * belongs; used to manage the rights of access between objects and the
   *  role of a user of a specific partition.
 */
  public void setPartition(String partition) {
    this.partition = partition;
  }

 /**
   * Used to get the owner field. <p/>
   * The current owner of the object. This owner is a user and is associated
   * with a particular partition. Thus the user-partition combination is the
   * owner.
 */
  public String getOwner() {
    return this.owner;
  }

 /**
   * Used to set the owner field. <p/>
   * The current owner of the object. This owner is a user and is associated
   * with a particular partition. Thus the user-partition combination is the
   * owner.
 */
  public void setOwner(String owner) {
    this.owner = owner;
  }

 /**
   * Used to get the permissions field. <p/>
   * Defines the access permissions of an object. Use this to refine access
   * beyond the default per class permissions.
 */
  public String getPermissions() {
    return this.permissions;
  }

 /**
   * Used to set the permissions field. <p/>
   * Defines the access permissions of an object. Use this to refine access
   * beyond the default per class permissions.
 */
  public void setPermissions(String permissions) {
    this.permissions = permissions;
  }

 /**
   * The business object this topology node is associated with
 */
  public oracle.communications.inventory.api.entity.TopNodeAssociation getBusinessObject() {
    return this.businessObject;
  }

 /**
   * Sets the business object without updating the other side of the relationship.
 */
  public void setBusinessObjectOnly(oracle.communications.inventory.api.entity.TopNodeAssociation businessObject) {
    // Only this side changes. The association keeps whatever node it referred to, so the caller
    // must keep both sides consistent.
    this.businessObject = (TopNodeAssociationDAO)businessObject;
  }

 /**
   * Sets the business object and keeps both sides of the relationship in step.
 */
  public void setBusinessObject(oracle.communications.inventory.api.entity.TopNodeAssociation newBusinessObject) {
    // Order matters here. The field is cleared before the old association is released, and it is
    // set again before setTopologyNode(this) is called. So a call back into this method with the
    // same object stops at the identity check below. A TopNodeAssociation that is not a
    // TopNodeAssociationDAO fails this cast with ClassCastException.
    TopNodeAssociationDAO businessObject = (TopNodeAssociationDAO)newBusinessObject;
    oracle.communications.inventory.api.entity.TopNodeAssociation existingObj = getBusinessObject();
    if (businessObject != existingObj) {
      this.businessObject = null;
      if (existingObj != null) {
      	// A deleted old association is left as it is; otherwise only its reference to this node is
      	// cleared.
      	if (!existingObj.isDeleted()) ((TopNodeAssociationDAO)existingObj).setTopologyNodeOnly(null);
      }
      // A transient association is persisted only when this node is persistent and a transaction
      // is active; otherwise it is linked but not persisted here.
      if (isTransactionActive() && businessObject != null && !businessObject.isDeleted()) {
        if (isPersistent() && businessObject.isTransient())  {
          getPersistenceManager().persist(businessObject);
        }
      }
      this.businessObject = businessObject;
      if (businessObject != null && !businessObject.isDeleted()) businessObject.setTopologyNode(this);
    }
  }

  public String getOid() {
    // The oid is built once and cached; changing entityId later through setEntityId or
    // setPrimaryKey does not rebuild it. Example: a TopologyNodeDAO with entityId 42 gives
    // "oracle.communications.platform.entity.impl.TopologyNodeDAO-42".
    if (oid != null) return oid;
    // 0 is the unset key, so an unsaved node has no oid and equals falls back to the superclass
    // comparison.
    if (entityId == 0) return null;

    java.lang.StringBuilder buffer = new java.lang.StringBuilder(this.getClass().getName());
    buffer.append('-');
    buffer.append(entityId);
    oid = buffer.toString();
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
    // Only a Long is accepted; null, or an Integer such as 5, leaves entityId unchanged. The
    // cached oid is kept either way.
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
    // 0 is the unset default; negative values are also treated as invalid.
    return entityId > 0;
  }

  @javax.persistence.PostLoad
   public void postLoad() {
   // A row loaded with no entityClass gets this class's name, and a loaded node is never
   // transient.
   if (getEntityClass() == null) setEntityClass("TopologyNodeDAO");
   useWrapper = true;
   isTransient = false;
  }

  @javax.persistence.PreRemove
   public void preRemove() {
   isTransient = false;
   // Unlinking before removal clears the association's reference to this node, unless that
   // association is already deleted.
   setBusinessObject(null);
  }

  @javax.persistence.PrePersist
   public void prePersist() {
   isTransient = false;
  populateAttributes();
  }

  @javax.persistence.PreUpdate
   public void preUpdate() {
   isTransient = false;
  populateAttributes();
  }

  /**
   * Fills in the tracking dates before the object is stored.
   */
  protected void populateAttributes() { 
    populateTrackable();

  }

  public boolean isTransient() {
    if (isTransient) return true;
    // we are detached but never previously persisted
    if (isDetached() && entityVersion == 0)  return true;
    return false;
  }

  public boolean isPersistent() {
    // This depends on both isTransient() and isDetached(), so each call may query the
    // EntityManager.
    if (!isTransient() && !isDetached()) return true;
    return false;
  }

  public boolean isDetached() {
    // This reads the field, not isTransient(), which itself calls this method. A node flagged
    // transient is never reported detached, and the EntityManager is not consulted for it.
    if (isTransient) return false;
    EntityManager em = getPersistenceManager();
    return oracle.communications.platform.persistence.impl.JpaEntityHelper.isDetached(em, this);
  }

  //
  // True until the entity has been persisted or loaded
  //

  @javax.persistence.Transient
  protected boolean isTransient = true;

  //
  // Don't use our DAO property accessor methods
  //

  @javax.persistence.Transient
  protected boolean useWrapper = true;

  /**
    * This flag if set to false will not use the property wrapper
    * methods. This variable is used during certain operations like
    * the pre persist, pre delete, pre update, etc.
   */

  public void setUseWrapper(boolean useWrapper) {
  		this.useWrapper = useWrapper;
  }

  //
  // EclipseLink specific events
  //

  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // useWrapper stays false from here until postInsert, like the aboutToUpdate/postUpdate and
    // preDelete/postDelete pairs below. This method is separate from the annotated prePersist()
    // above.
    useWrapper = false;
  }

  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {

    // On insert, entityClass always ends up as "TopologyNodeDAO", whatever it held before.
    if (getEntityClass() == null) setEntityClass("TopologyNodeDAO");
      entityClass = "TopologyNodeDAO";
  
    oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();

    if(env != null) {
      if (createdUser == null) {
        createdUser = env.getUserName();
        // createdDate is reset to now whenever createdUser is still empty, overwriting the date
        // set when the object was constructed. With no user environment, neither user field is
        // filled.
        setCreatedDate(new Date());
      }
  
      setLastModifiedUser(env.getUserName());
    }
  
      //Set the last modified date -- unless it is already set and
      //this is a new version or there are no dirty fields.
      
      Date newLastModifiedDate  = new Date();
      // A node built by the constructor already has a lastModifiedDate, so if isNew() holds at
      // insert time, the construction time is kept rather than replaced.
      if (getLastModifiedDate() != null) {
        if (isNew())  {
          newLastModifiedDate = null;
        }
        else {
          if (! isDirty()) {
            newLastModifiedDate = null;
          }
        }
      }
      
      if (newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
      }

  
    // aboutToInsert runs after EclipseLink has built the insert row from the object. The tracking
    // values set above reach the database only by being written into that row through the event.
    if (lastModifiedDate != null) {
          event.updateAttributeWithObject("lastModifiedDate", lastModifiedDate);
     }

      if( createdUser != null ) {
          event.updateAttributeWithObject("createdUser", createdUser);
      }

      if( createdDate != null ) {
          event.updateAttributeWithObject("createdDate", createdDate);
      }

      if( lastModifiedUser != null ) {
          event.updateAttributeWithObject("lastModifiedUser", lastModifiedUser);
      }

  }

  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
  }

  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
  
    oracle.communications.inventory.api.framework.security.UserEnvironment env = oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory.getUserEnvironment();
    if(env != null) {

      if (createdUser == null) {
        createdUser = env.getUserName();
        setCreatedDate(new Date());
      }
    
      setLastModifiedUser(env.getUserName());
    }  
      //Set the last modified date -- unless it is already set and
      //this is a new version or there are no dirty fields.
      
      Date newLastModifiedDate  = new Date();
      if (getLastModifiedDate() != null) {
        if (isNew())  {
          newLastModifiedDate = null;
        }
        else {
          if (! isDirty()) {
            newLastModifiedDate = null;
          }
        }
      }
      
      if (newLastModifiedDate != null) {
        setLastModifiedDate(newLastModifiedDate);
      }

  }

  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = false;
  }

  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
  }

  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = false;
  }

   public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    // After deletion the node counts as transient again, so isDetached answers false without
    // asking the EntityManager.
    isTransient = true;
  }

  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    useWrapper = true;
    isTransient = false;
  }

  /**
   * Guards toString against recursive calls.
   */
  @javax.persistence.Transient
  private boolean inToString = false;
  
  public String toString() {
    // The flag stops a toString reached again, through getToString or a field's toString, from
    // recursing. The nested call clears the flag and returns the short form.
    if (! inToString) {
      inToString = true;
      char p = (isPersistent())?'T':'F';
      char t = (isTransactional())?'T':'F';
      char d = (isDetached())?'T':'F';
      char n = (isNew())?'T':'F';
      char e = (isDeleted())?'T':'F';
  
      StringBuilder buffer = new StringBuilder();
      buffer.append('[');
      buffer.append(' ');
      buffer.append(this.getClass().getSimpleName());
      buffer.append(" oid=");
      buffer.append(getOid());
      // The five letters after this label are persistent, transactional, detached, new and
      // deleted, in that order. For example, "!PTDND!=TFFFF" is a persistent node with the other
      // four false.
      buffer.append(" !PTDND!=");
      buffer.append(p);
      buffer.append(t);
      buffer.append(d);
      buffer.append(n);
      buffer.append(e);
      // A deleted node prints only its oid and flags, without version or attributes.
      if (isDeleted()) {
        inToString = false;
        return buffer.append(" DELETED ]").toString();
      }
      buffer.append(" entityVersion=");
      buffer.append(getEntityVersion());
      // Subclasses extend the output by overriding getToString; the returned string is not used
      // here. lastModifiedDate and lastModifiedUser are not printed.
      getToString(buffer);
      buffer.append(" ]");
      inToString = false;
      return buffer.toString();
    }
    else {
      inToString = false;
      return ("[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]");
    }
  }



  /**
   * Used within the toString method to print data
   * @param buffer
   * @return String
   */
  protected String getToString(StringBuilder buffer) {

    buffer.append(" id=");
    buffer.append(getId());
    buffer.append(" name=");
    buffer.append(getName());
    buffer.append(" description=");
    buffer.append(getDescription());
    buffer.append(" placeNode=");
    buffer.append(getPlaceNode());
    buffer.append(" isTopLevelNode=");
    buffer.append(getIsTopLevelNode());
    buffer.append(" latitude=");
    buffer.append(getLatitude());
    buffer.append(" longitude=");
    buffer.append(getLongitude());
    buffer.append(" childCount=");
    buffer.append(getChildCount());
    buffer.append(" inventoryStatus=");
    buffer.append(getInventoryStatus());
    buffer.append(" nodeAvailable=");
    buffer.append(getNodeAvailable());
    buffer.append(" reservationNumber=");
    buffer.append(getReservationNumber());
    buffer.append(" businessObjectTypeId=");
    buffer.append(getBusinessObjectTypeId());
    buffer.append(" geometry=");
    buffer.append(getGeometry());
    buffer.append(" createdDate=");
    buffer.append(getCreatedDate());
    buffer.append(" createdUser=");
    buffer.append(getCreatedUser());
    buffer.append(" partition=");
    buffer.append(getPartition());
    buffer.append(" owner=");
    buffer.append(getOwner());
    buffer.append(" permissions=");
    buffer.append(getPermissions());
    


    return buffer.toString();
  }

  //Clears the created and last modified tracking fields.

  public void resetTrackable()
  {
    // After a reset, the next prePersist or preUpdate callback refills both dates, and the
    // EclipseLink insert and update events refill the users when a user environment exists.
    this.createdUser = null;
    this.createdDate = null;
    this.lastModifiedUser = null;
    this.lastModifiedDate = null;

  }


  protected void populateTrackable()
  {

     //Always set the last modified date -- unless
     //its set and this is a new version or there are no dirty fields.
     if (getCreatedDate() == null) {
       setCreatedDate(new Date());
     }
     
     // Example: a loaded node that has a lastModifiedDate and was then edited is dirty and not
     // new, so its date moves to now; an unchanged one keeps its date.
     Date newLastModifiedDate  = new Date();
     if (getLastModifiedDate() != null) {
       if (isNew())  {
         newLastModifiedDate = null;
       }
       else {
         if (! isDirty()) {
           newLastModifiedDate = null;
         }
       }
     }
     
     if (newLastModifiedDate != null) {
       setLastModifiedDate(newLastModifiedDate);
     }
  }


}
