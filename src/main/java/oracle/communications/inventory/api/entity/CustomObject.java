package oracle.communications.inventory.api.entity;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkEdgeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkNodeEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.inventory.api.entity.common.TopologyObject;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A custom inventory object with its specification, relationships, characteristics and roles.
 * 
 */
public interface CustomObject extends Serializable, 
                                      Persistent, 
                                      TimeBound, 
                                      AccessControlled, 
                                      Trackable, 
                                      BusinessInteractionEnabled<CustomObjectVersion>,
                                      NetworkEdgeEnabled,
                                      RowLockEnabled,
                                      NetworkTargetEnabled,
                                      NetworkNodeEnabled,
                                      LifeCycleManaged,
                                      ConfigurationReferenceEnabled,
                                      Cloneable,
                                      CharacteristicExtensible<CustomObjectCharacteristic>,
                                      RoleEnabled<CustomObjectRole>,
                                      TopologyObject,
                                      RootEntity,
                                      ExternalEnabled,
                                      GroupEnabled,
                                      ConsumableResource {

    /**
     * EntityField for the Id property
     */
    public static final EntityField _id = new EntityField(CustomObject.class, "id");
    
    /**
     * EntityField for the Name property
     */
    public static final EntityField _name = new EntityField(CustomObject.class, "name");
    
    /**
     * EntityField for the Description property
     */
    public static final EntityField _description = new EntityField(CustomObject.class, "description");
    
    /**
     * EntityField for the NoSpec property
     */
    public static final EntityField _noSpec = new EntityField(CustomObject.class, "noSpec");
    
    /**
     * EntityField for the Partition property
     */
    public static final EntityField _partition = new EntityField(CustomObject.class, "partition");
    
    /**
     * EntityField for the Owner property
     */
    public static final EntityField _owner = new EntityField(CustomObject.class, "owner");
    
    /**
     * EntityField for the Permissions property
     */
    public static final EntityField _permissions = new EntityField(CustomObject.class, "permissions");
    
    /**
     * EntityField for the AdminState property
     */
    public static final EntityField _adminState = new EntityField(CustomObject.class, "adminState");
    
    /**
     * EntityField for the ObjectState property
     */
    public static final EntityField _objectState = new EntityField(CustomObject.class, "objectState");
    
    /**
     * EntityField for the Activity property
     */
    public static final EntityField _activity = new EntityField(CustomObject.class, "activity");
    
    /**
     * EntityField for the ExternalObjectId property
     */
    public static final EntityField _externalObjectId = new EntityField(CustomObject.class, "externalObjectId");
    
    /**
     * EntityField for the ExternalName property
     */
    public static final EntityField _externalName = new EntityField(CustomObject.class, "externalName");
    
    /**
     * EntityField for the ExternalManagementDomain property
     */
    public static final EntityField _externalManagementDomain = new EntityField(CustomObject.class, "externalManagementDomain");
    
    /**
     * EntityField for the ExternalArrangement property
     */
    public static final EntityField _externalArrangement = new EntityField(CustomObject.class, "externalArrangement");
    
    /**
     * EntityField for the Specification property
     */
    public static final EntityField _specification = new EntityField(CustomObject.class, "specification");
    
    /**
     * EntityField for the ToCustomObjects property
     */
    public static final EntityField _toCustomObjects = new EntityField(CustomObject.class, "toCustomObjects");
    
    /**
     * EntityField for the FromCustomObjects property
     */
    public static final EntityField _fromCustomObjects = new EntityField(CustomObject.class, "fromCustomObjects");
    
    /**
     * EntityField for the Place property
     */
    public static final EntityField _place = new EntityField(CustomObject.class, "place");
    
    /**
     * EntityField for the NetworkNodes property
     */
    public static final EntityField _networkNodes = new EntityField(CustomObject.class, "networkNodes");
    
    /**
     * EntityField for the NetworkEdges property
     */
    public static final EntityField _networkEdges = new EntityField(CustomObject.class, "networkEdges");
    
    /**
     * EntityField for the Party property
     */
    public static final EntityField _party = new EntityField(CustomObject.class, "party");
    
    /**
     * EntityField for the CurrentAssignment property
     */
    public static final EntityField _currentAssignment = new EntityField(CustomObject.class, "currentAssignment");
    
    /**
     * EntityField for the Characteristics property
     */
    public static final EntityField _characteristics = new EntityField(CustomObject.class, "characteristics");
    
    /**
     * EntityField for the Groups property
     */
    public static final EntityField _groups = new EntityField(CustomObject.class, "groups");
    
    /**
     * EntityField for the InvRoles property
     */
    public static final EntityField _invRoles = new EntityField(CustomObject.class, "invRoles");
    
    /**
     * EntityField for the Versions property
     */
    public static final EntityField _versions = new EntityField(CustomObject.class, "versions");
    
    
    /**
     * Clone instance.
     * 
     * Clones all attributes and server generated identifier. The resulting
     * object is not persistent. Child relationships are not cloned.
     * 
     * @return the cloned entity
     */
    Object clone();

    /**
     * Returns a raw Class, so a caller that needs a typed Class has to cast. The EntityField
     * constants above are built from CustomObject.class, not from the value returned here. Several
     * collection properties below differ in kind. getToCustomObjects returns a List, which keeps
     * order and can hold the same relationship twice. getFromCustomObjects, getPlace, getParty and
     * the other collections return a Set, which holds each element at most once. clone copies the
     * server generated identifier. setTemporaryEntityId assigns an in-memory id and
     * unsetTemporaryEntityId reverts it to the prior state, so the two are meant to be called as a
     * pair. getCharacteristicMap is documented never to return null. Call resetCharacteristicMap
     * after changing the characteristics set so that the cached map does not serve stale entries.
     */
    Class getEntityType();

    /**
     * Get the identifier portion of this entity. 
     *        
     * The method may return null if identifier is not assigned yet.
     * @return the Id object or null
     * @see oracle.communications.platform.persistence.Identifier
     */
    Identifier makeIdentifier();

    /**
     * Get the entity id value.
     *
     * @return the entity id
     */
    public String getId();

    /**
     * Set the entity id value.
     *
     * @param  id
     *
     * @see CustomObject#getId()
     */
    public void setId(String id);

    /**
     * Get the entity name value.
     *
     * @return the entity name
     */
    public String getName();

    /**
     * Set the entity name value.
     *
     * @param  name
     *
     * @see CustomObject#getName()
     */
    public void setName(String name);

    /**
     * Get the entity description value.
     *
     * The entity description provides more detail about what is represented by that entity.
     *
     * @return the entity description
     */
    public String getDescription();

    /**
     * Set the entity description value.
     * 
     * Developers can assign a description (strictly) to displayable entities for the 
     * benefit of both other developers and (via APIs) clients. 
     *
     * @param  description
     *
     * @see CustomObject#getDescription()
     */
    public void setDescription(String description);

    /**
     * Get the entity noSpec value.
     *
     * If true, no specification is matched with that entity - if unspecified, noSpec is false.
     *
     * @return the entity noSpec
     */
    public boolean getNoSpec();

    /**
     * Set the entity noSpec value.
     * 
     * Indicates that no specification is necessary.
     *
     * @param  noSpec
     */
    public void setNoSpec(boolean noSpec);

    /**
     * Get the entity partition value.
     *
     * The entity partition is a combination of entity type identifier and properties like
     * CustomObjectRole.getRole().getRoleCategory().
     * This value is read-only. It is automatically maintained by the API.
     *
     * @return the entity partition
     */
    public String getPartition();

    /**
     * Set the entity partition value.
     * 
     * The partition identifies the list of entities in the same group.
     * The partition may be anything at the developer's discretion.
     *
     * @param  partition
     *
     * @see CustomObject#getPartition()
     */
    public void setPartition(String partition);

    /**
     * Get the entity owner value.
     *
     * The entity owner is used by the access control feature (e.g. CustomObjectRole) to
     * identify the creator of that entity. This value is read-only. It is
     * automatically maintained by the API.
     *
     * @return the entity owner
     */
    public String getOwner();

    /**
     * Set the entity owner value.
     *
     * The owner indicates the user who is the "owner" of the entity.
     * The owner may be anything at the developer's discretion.
     *
     * @param  owner
     * 
     * @see CustomObject#getOwner()
     */
    public void setOwner(String owner);

    /**
     * Get the entity permissions value.
     *
     * The entity permission is used by the access control feature (e.g. CustomObjectRole) to
     * control access to that entity.
     * This value is read-only. It is automatically maintained by the API.
     *
     * @return the entity permissions
     */
    public String getPermissions();

    /**
     * Set the entity permissions value.
     * 
     * Any "permissions" may be established for the entity at the developer's discretion.
     *
     * @param  permissions
     *
     * @see CustomObject#getPermissions()
     */
    public void setPermissions(String permissions);

    /**
     * Get the entity adminState value.
     *
     * The adminState value is restricted to a set of java.lang.Integer 
     * values (e.g. WORKING, TROUBLE, PLANNED) that provide more detailed
     * specification of the lifecycle stage represented by the entity.
     * The set of adminState values may be determined at any time by 
     * invoking the entity.getAdminStateRestricted() and 
     * entity.getAdminStateEnumType() methods.
     *
     * The commonly used values are WORKING, PLANNED, PRE_OPERATIONAL, TESTING, TROUBLE, RESERVED,
     * WARM_STANDBY, HOT_STANDBY, PROVISIONED, ACTIVATED, SWACTED
     *
     * Some values may not be available for every entity type. Please refer to the entity 
     * specific API documentation for details.
     *
     * @return the adminState value
     */
    public InventoryState getAdminState();

    /**
     * Set the entity adminState value.
     * 
     * The adminState value is restricted to a set of java.lang.Integer 
     * values (e.g. WORKING, TROUBLE, PLANNED) that provide more detailed
     * specification of the lifecycle stage represented by the entity.
     *
     * @param  adminState
     *
     * @see CustomObject#getAdminState()
     */
    public void setAdminState(InventoryState adminState);

    /**
     * Get the object state value.
     *
     * The ObjectState provides an indication of whether the entity is in a 
     * consistent state at a point in time (that is, if it has been activated).
     * 
     * The object state value is read-only. It is automatically maintained 
     * by the API.
     *
     * @return the objectState
     */
    public ObjectState getObjectState();

    /**
     * Set the object state value.
     *
     * The ObjectState provides an indication of whether the entity is in a 
     * consistent state at a point in time (that is, if it has been activated).
     * 
     * The object state value is read-only. It is automatically maintained 
     * by the API.
     *
     * @param  objectState
     *
     * @see CustomObject#getObjectState()
     */
    public void setObjectState(ObjectState objectState);

    /**
     * Get the entity activity value.
     *
     * The activity value is an enumeration of predefined values that
     * provide information on the current activity (action) upon the
     * entity.
     * 
     * The activity value is available only for the duration of the 
     * persistence context.
     * 
     * @return the activity value or null if not available
     */
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Set the entity activity value.
     *
     * The activity value is an enumeration of predefined values that
     * provide information on the current activity (action) upon the
     * entity.
     * 
     * The activity value is available only for the duration of the 
     * persistence context.
     * 
     * @param activity
     *
     * @see CustomObject#getActivity()
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Get the entity externalObjectId value.
     *
     * A unique identifier for the entity to an external inventory.
     *
     * @return the entity externalObjectId
     */
    public String getExternalObjectId();

    /**
     * Set the entity externalObjectId value.
     * 
     * An identifier for the entity which will allow it to be associated with an inventory external to this one.
     *
     * @param  externalObjectId
     *
     * @see CustomObject#getExternalObjectId()
     */
    public void setExternalObjectId(String externalObjectId);

    /**
     * Get the entity externalName value.
     *
     * The name of the entity as used in another, usually external, inventory database.
     *
     * @return the entity externalName
     */
    public String getExternalName();

    /**
     * Set the entity externalName value.
     * 
     * A name for the entity to an external inventory.
     *
     * @param  externalName
     *
     * @see CustomObject#getExternalName()
     */
    public void setExternalName(String externalName);

    /**
     * Get the entity externalManagementDomain value.
     *
     * The external inventory that contains the entity.
     *
     * @return the entity externalManagementDomain
     */
    public String getExternalManagementDomain();

    /**
     * Set the entity externalManagementDomain value.
     * 
     * An inventory domain for this entity, separate from the domain used by this inventory.
     *
     * @param  externalManagementDomain
     *
     * @see CustomObject#getExternalManagementDomain()
     */
    public void setExternalManagementDomain(String externalManagementDomain);

    /**
     * Get the entity externalArrangement value.
     *
     * The mechanism of information exchange between external management domain and this inventory.
     *
     * @return the entity externalArrangement
     */
    public ExternalArrangementType getExternalArrangement();

    /**
     * Set the entity externalArrangement value.
     * 
     * The mechanism of information exchange between external management domain and this inventory.
     *
     * @param  externalArrangement
     */
    public void setExternalArrangement(ExternalArrangementType externalArrangement);

    /**
     * Get the entity specification value.
     *
     * The specification of this entity.
     *
     * @return the entity specification
     */
    public CustomObjectSpecification getSpecification();

    /**
     * Set the entity specification value.
     * 
     * The specification of this entity.
     *
     * @param  specification
     */
    public void setSpecification(CustomObjectSpecification specification);

    /**
     * Get the entity toCustomObjects value.
     *
     * The toCustomObjects of this entity.
     *
     * @return the entity toCustomObjects
     */
    public List<CustomObjectCustomObjectRel> getToCustomObjects();

    /**
     * Set the entity toCustomObjects value.
     * 
     * The toCustomObjects of this entity.
     *
     * @param  toCustomObjects
     */
    public void setToCustomObjects(List<CustomObjectCustomObjectRel> toCustomObjects);

    /**
     * Get the entity fromCustomObjects value.
     *
     * The fromCustomObjects of this entity.
     *
     * @return the entity fromCustomObjects
     */
    public Set<CustomObjectCustomObjectRel> getFromCustomObjects();

    /**
     * Set the entity fromCustomObjects value.
     * 
     * The fromCustomObjects of this entity.
     *
     * @param  fromCustomObjects
     */
    public void setFromCustomObjects(Set<CustomObjectCustomObjectRel> fromCustomObjects);

    /**
     * Get the entity place value.
     *
     * The addresses for the object.
     *
     * @return the entity place
     */
    public Set<PlaceCustomObjectRel> getPlace();

    /**
     * Set the entity place value.
     * 
     * The addresses for the object.
     *
     * @param  place
     */
    public void setPlace(Set<PlaceCustomObjectRel> place);

    /**
     * Get the entity networkNodes value.
     *
     * The nodes for the object.
     * 
     * @return the entity networkNodes
     */
    public Set<NetNodeCustomObjectRel> getNetworkNodes();

    /**
     * Set the entity networkNodes value.
     * 
     * The nodes for the object.
     *
     * @param  networkNodes
     */
	public void setNetworkNodes(Set<NetNodeCustomObjectRel> networkNodes);

    /**
     * Get the entity networkEdges value.
     *
     * The edges for the object.
     *
     * @return the entity networkEdges
     */
    public Set<NetEdgeCustomObjectRel> getNetworkEdges();

    /**
     * Set the entity networkEdges value.
     * 
     * The edges for the object.
     *
     * @param  networkEdges
     */
	public void setNetworkEdges(Set<NetEdgeCustomObjectRel> networkEdges);

    /**
     * Get the entity party value.
     *
     * The parties related to this object.
     *
     * @return the entity party
     */
    public Set<PartyCustomObjectRel> getParty();

    /**
     * Set the entity party value.
     * 
     * The parties related to this object.
     *
     * @param  party
     */
    public void setParty(Set<PartyCustomObjectRel> party);

    /**
     * Get the entity currentAssignment value.
     *
     * The current assignment of this object.
     *
     * @return the entity currentAssignment
     */
    public CustomObjectAssignment getCurrentAssignment();

    /**
     * Set the entity currentAssignment value.
     * 
     * The current assignment of this object.
     *
     * @param  currentAssignment
     */
    public void setCurrentAssignment(CustomObjectAssignment currentAssignment);

    /**
     * Get the entity characteristics value.
     *
     * Collections of CustomObjectCharacteristic value.
     *
     * @return the entity characteristics
     */
    public Set<CustomObjectCharacteristic> getCharacteristics();

    /**
     * Set the entity characteristics value.
     * 
     * Collections of CustomObjectCharacteristic value.
     *
     * @param  characteristics
     */
    public void setCharacteristics(Set<CustomObjectCharacteristic> characteristics);

    /**
     * Get the entity groups value.
     *
     * Collections of InvGroupRef value.
     *
     * @return the entity groups
     */
    public Set<InvGroupRef> getGroups();

    /**
     * Set the entity groups value.
     * 
     * Collections of InvGroupRef value.
     *
     * @param  groups
     */
    public void setGroups(Set<InvGroupRef> groups);

    /**
     * Get the entity invRoles value.
     *
     * Collections of CustomObjectRole value.
     *
     * @return the entity invRoles
     */
    public Set<CustomObjectRole> getInvRoles();

    /**
     * Set the entity invRoles value.
     * 
     * Collections of CustomObjectRole value.
     *
     * @param  invRoles
     */
    public void setInvRoles(Set<CustomObjectRole> invRoles);

    /**
     * Retrieve the custom attribute data identified by the specified key in the underlying records.
     *
     * @param key - custom attribute name
     * 
     * @return custom attribute value
     */
    public <T> T getExtendedAttribute(String key);

    /**
     * Adds new custom attribute value to the existing ones identified with the specified key in the underlying records.
     *
     * @param key - custom attribute name
     * @param value - attribute value
     * 
     * @return previous entry if the key already exists
     */
    public Object setExtendedAttribute(String key, Object value);

    /**
     * Returns the display information for this custom object.
     *
     * @return the display information
     */
    public String getDisplayInfo();

    /**
     * Get the enum type for adminState
     *
     * The adminState value is restricted to a set of java.lang.Integer 
     * values (e.g. WORKING, TROUBLE, PLANNED) that provide more detailed
     * specification of the lifecycle stage represented by the entity.
     * The set of adminState values may be determined at any time by 
     * invoking the entity.getAdminStateRestricted() and 
     * entity.getAdminStateEnumType() methods.
     *
     * @return the enum type of adminState
     */
    Class getAdminStateEnumType();

    /**
     * Get the is restricted value for adminState
     *
     * The adminState value is restricted to a set of java.lang.Integer 
     * values (e.g. WORKING, TROUBLE, PLANNED) that provide more detailed
     * specification of the lifecycle stage represented by the entity.
     * The set of adminState values may be determined at any time by 
     * invoking the entity.getAdminStateRestricted() and 
     * entity.getAdminStateEnumType() methods.
     *
     * @return the is restricted value for adminState
     */
    boolean getAdminStateRestricted();

    /**
     * Whether this entity is federated.
     *
     * @return true if federated, false otherwise
     */
    boolean isFederated();

    /**
     * Assigns next new in memory id to this object.
     *
     */
    void setTemporaryEntityId();

    /**
     * Reverts the temporary entity id back to prior state.
     *
     */
    void unsetTemporaryEntityId();

    /**
     * Whether the entity is managed externally.
     *
     * @return true if externally managed, false otherwise.
     * @see #getExternalManagementDomain()
     */
    boolean getIsExternal();

    /**
     * Whether the entity is managed externally.
     *
     * @return true if externally managed, false otherwise.
     * @see #getExternalManagementDomain()
     */
    boolean isExternal();

    /**
     * Get the entity external value.
     *
     * @return the entity external value
     */
    boolean getExternal();

    /**
     * Set the entity external value.
     * 
     * Specify that the entity is external.
     *
     * @param  external
     */
    void setExternal(boolean external);

    /**
     * Obtain the NetworkTarget objects from the user role relationships.
     * 
     * @return Collection of NetworkTarget object.
     */
    public Collection<NetworkTarget> getNetworkTargets();

    /**
     * Get the transient characteristic map for this CustomObject instance.
     *
     * This map is used as a cache of characteristics.
     *
     * @return Map<String, CustomObjectCharacteristic> the transient characteristic map. Must never be null.
     */
    Map<String, CustomObjectCharacteristic> getCharacteristicMap();

    /**
     * Reset the transient characteristic map to its initial state.
     */
    void resetCharacteristicMap();

    /**
     * A factory method to create new instances of the entity.
     *
     * This method is primarily designed to be used
     * by other entities that need to create instances
     * of this entity. The method does not require the
     * caller to know the entity implementation.
     *
     */
    CustomObjectCharacteristic makeCharacteristicInstance();
    
}
