package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Custom Network Address Configuration Reference.
 * 
 */
public interface CustomNetworkAddressConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, LifeCycleManaged, BusinessInteractionEnabled<CustomNetworkAddressConfigurationReferenceVersion> {

    /**
     * EntityField for the AdminState property
     */
    public static final EntityField _adminState = new EntityField(CustomNetworkAddressConfigurationReference.class, "adminState");
    
    /**
     * EntityField for the ObjectState property
     */
    public static final EntityField _objectState = new EntityField(CustomNetworkAddressConfigurationReference.class, "objectState");
    
    /**
     * EntityField for the Activity property
     */
    public static final EntityField _activity = new EntityField(CustomNetworkAddressConfigurationReference.class, "activity");
    
    /**
     * EntityField for the Partition property
     */
    public static final EntityField _partition = new EntityField(CustomNetworkAddressConfigurationReference.class, "partition");
    
    /**
     * EntityField for the Owner property
     */
    public static final EntityField _owner = new EntityField(CustomNetworkAddressConfigurationReference.class, "owner");
    
    /**
     * EntityField for the Permissions property
     */
    public static final EntityField _permissions = new EntityField(CustomNetworkAddressConfigurationReference.class, "permissions");
    
    /**
     * EntityField for the ReferencedCustomNetworkAddress property
     */
    public static final EntityField _referencedCustomNetworkAddress = new EntityField(CustomNetworkAddressConfigurationReference.class, "referencedCustomNetworkAddress");
    
    /**
     * EntityField for the LogicalDevice property
     */
    public static final EntityField _logicalDevice = new EntityField(CustomNetworkAddressConfigurationReference.class, "logicalDevice");
    
    /**
     * EntityField for the Service property
     */
    public static final EntityField _service = new EntityField(CustomNetworkAddressConfigurationReference.class, "service");
    
    /**
     * EntityField for the GeographicSite property
     */
    public static final EntityField _geographicSite = new EntityField(CustomNetworkAddressConfigurationReference.class, "geographicSite");
    
    /**
     * EntityField for the Network property
     */
    public static final EntityField _network = new EntityField(CustomNetworkAddressConfigurationReference.class, "network");
    
    /**
     * EntityField for the LogicalDeviceAccount property
     */
    public static final EntityField _logicalDeviceAccount = new EntityField(CustomNetworkAddressConfigurationReference.class, "logicalDeviceAccount");

    /**
     * EntityField for the Versions property
     */
    public static final EntityField _versions = new EntityField(CustomNetworkAddressConfigurationReference.class, "versions");

    /**
     * Returns a raw Class, so a caller that needs a typed Class has to cast. The EntityField
     * constants above are built from the class literal of this interface, not from the value this
     * method returns. They name the same type whatever implementation sits behind this method.
     */
    Class getEntityType();

    /**
     * Get the identifier portion of this entity.
     *
     * The method may return null if identifier is not assigned yet.     
     *
     * @return the Id object or null
     * @see oracle.communications.platform.persistence.Identifier
     */
    Identifier makeIdentifier();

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
    public ConfigurationReferenceState getAdminState();

    /**
     * Set the entity adminState value.
     * 
     * The adminState value is restricted to a set of java.lang.Integer 
     * values (e.g. WORKING, TROUBLE, PLANNED) that provide more detailed
     * specification of the lifecycle stage represented by the entity.
     * The set of adminState values may be determined at any time by 
     * invoking the entity.getAdminStateRestricted() and 
     * entity.getAdminStateEnumType() methods.
     *
     * @param  adminState
     *
     * @see CustomNetworkAddressConfigurationReference#getAdminState()
     */
    public void setAdminState(ConfigurationReferenceState adminState);
    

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
     * @see CustomNetworkAddressConfigurationReference#getObjectState()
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
     * @see CustomNetworkAddressConfigurationReference#getActivity()
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Get the entity partition value.
     *
     * The entity partition is a combination of entity type identifier and properties like
     * CustomNetworkAddressRoleRelationship.getRole().getRoleCategory().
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
     * @see CustomNetworkAddressConfigurationReference#getPartition()
     */
    public void setPartition(String partition);

    /**
     * Get the entity owner value.
     *
     * The entity owner is used by the access control feature (e.g. CustomNetworkAddressRoleRelationship) to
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
     * @see CustomNetworkAddressConfigurationReference#getOwner()
     */
    public void setOwner(String owner);

    /**
     * Get the entity permissions value.
     *
     * The entity permission is used by the access control feature (e.g. CustomNetworkAddressRoleRelationship) to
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
     * @see CustomNetworkAddressConfigurationReference#getPermissions()
     */
    public void setPermissions(String permissions);

    /**
     * Get the entity referencedCustomNetworkAddress value.
     *
     * The customNetworkAddress represented by this entity.
     *
     * @return the entity referencedCustomNetworkAddress
     */
    public CustomNetworkAddress getReferencedCustomNetworkAddress();

    /**
     * Set the entity referencedCustomNetworkAddress value.
     * 
     * The customNetworkAddress referenced by this entity.
     *
     * @param  referencedCustomNetworkAddress
     *
     * @see CustomNetworkAddressConfigurationReference#getReferencedCustomNetworkAddress()
     */
    public void setReferencedCustomNetworkAddress(CustomNetworkAddress referencedCustomNetworkAddress);

    /**
     * Get the entity logicalDevice value.
     *
     * The logicalDevice referenced by this entity.
     *
     * @return the entity logicalDevice
     */
    public LogicalDevice getLogicalDevice();

    /**
     * Set the entity logicalDevice value.
     * 
     * The logicalDevice referenced by this entity.
     *
     * @param  logicalDevice
     */
    public void setLogicalDevice(LogicalDevice logicalDevice);

    /**
     * Get the entity service value.
     *
     * The service referenced by this entity.
     *
     * @return the entity service
     */
    public Service getService();

    /**
     * Set the entity service value.
     * 
     * The service referenced by this entity.
     *
     * @param  service
     */
    public void setService(Service service);

    /**
     * Get the entity geographicSite value.
     *
     * The geographicSite referenced by this entity.
     *
     * @return the entity geographicSite
     */
    public GeographicSite getGeographicSite();

    /**
     * Set the entity geographicSite value.
     * 
     * The geographicSite referenced by this entity.
     *
     * @param  geographicSite
     */
    public void setGeographicSite(GeographicSite geographicSite);

    /**
     * Get the entity network value.
     *
     * The network referenced by this entity.
     *
     * @return the entity network
     */
    public Network getNetwork();

    /**
     * Set the entity network value.
     * 
     * The network referenced by this entity.
     *
     * @param  network
     */
    public void setNetwork(Network network);

    /**
     * Get the entity logicalDeviceAccount value.
     *
     * The LogicalDeviceAccount referenced by this entity.
     *
     * @return the entity logicalDeviceAccount
     */
    public LogicalDeviceAccount getLogicalDeviceAccount();

    /**
     * Set the entity logicalDeviceAccount value.
     * 
     * The LogicalDeviceAccount referenced by this entity.
     *
     * @param  logicalDeviceAccount
     */
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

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
     * Records the Configurable that holds this reference. The parameter is only the common
     * Configurable type, so nothing here limits it to the kinds that also have typed setters
     * above: logical device, service, geographic site, network and logical device account. Nothing
     * in this interface keeps the value passed here in step with those typed properties. A caller
     * that sets the owner one way and reads it the other must set both.
     */
    void setReferencedBy(Configurable referencedBy);

    /**
     * Counterpart of setReferencedBy. The result is typed only as Configurable, so a caller that
     * needs the concrete owner must either cast it or use the typed getter for that kind, such as
     * getLogicalDevice or getNetwork.
     */
    Configurable getReferencedBy();
    
}
