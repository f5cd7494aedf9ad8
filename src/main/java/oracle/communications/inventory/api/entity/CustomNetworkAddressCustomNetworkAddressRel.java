package oracle.communications.inventory.api.entity;

import java.io.Serializable;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * A relationship between two customNetworkAddresses.
 * 
 */
public interface CustomNetworkAddressCustomNetworkAddressRel extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<CustomNetworkAddressCustomNetworkAddressRelVersion>, LifeCycleManaged, Cloneable {

    /**
     * EntityField for the Partition property
     */
    public static final EntityField _partition = new EntityField(CustomNetworkAddressCustomNetworkAddressRel.class, "partition");
    
    /**
     * EntityField for the Owner property
     */
    public static final EntityField _owner = new EntityField(CustomNetworkAddressCustomNetworkAddressRel.class, "owner");
    
    /**
     * EntityField for the Permissions property
     */
    public static final EntityField _permissions = new EntityField(CustomNetworkAddressCustomNetworkAddressRel.class, "permissions");
    
    /**
     * EntityField for the AdminState property
     */
    public static final EntityField _adminState = new EntityField(CustomNetworkAddressCustomNetworkAddressRel.class, "adminState");
    
    /**
     * EntityField for the ObjectState property
     */
    public static final EntityField _objectState = new EntityField(CustomNetworkAddressCustomNetworkAddressRel.class, "objectState");
    
    /**
     * EntityField for the Activity property
     */
    public static final EntityField _activity = new EntityField(CustomNetworkAddressCustomNetworkAddressRel.class, "activity");
    
    /**
     * EntityField for the FromCustomNetworkAddress property
     */
    public static final EntityField _fromCustomNetworkAddress = new EntityField(CustomNetworkAddressCustomNetworkAddressRel.class, "fromCustomNetworkAddress");
    
    /**
     * EntityField for the ToCustomNetworkAddress property
     */
    public static final EntityField _toCustomNetworkAddress = new EntityField(CustomNetworkAddressCustomNetworkAddressRel.class, "toCustomNetworkAddress");

    /**
     * EntityField for the Versions property
     */
    public static final EntityField _versions = new EntityField(CustomNetworkAddressCustomNetworkAddressRel.class, "versions");

    /**
     * Clone instance.
     *
     * Clones all attributes and server generated identifier. The resulting object is not persistent.
     * Child relationships are not cloned.
     *
     * @return the cloned entity
     */
    Object clone();

    /**
     * Returns a raw Class, so a caller that needs a typed Class has to cast. The EntityField
     * constants above are built from this interface's class literal instead. The clone method
     * above copies the server generated identifier, so a clone and its source report the same
     * identifier even though only the source is persistent.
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
     * Get the entity partition value.
     *
     * The entity partition is a combination of entity type identifier and properties like
     * Role.getRoleCategory().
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
     * @see CustomNetworkAddressCustomNetworkAddressRel#getPartition()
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
     * @see CustomNetworkAddressCustomNetworkAddressRel#getOwner()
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
     * @see CustomNetworkAddressCustomNetworkAddressRel#getPermissions()
     */
    public void setPermissions(String permissions);

    /**
     * Get the entity adminState value.
     *
     * The adminState value is restricted to a set of java.lang.Integer 
     * values (e.g. WORKING, TROUBLE, PLANNED).
     *
     * @return the adminState value
     */
    public InventoryState getAdminState();

    /**
     * Set the entity adminState value.
     * 
     * The adminState value is restricted to a set of java.lang.Integer 
     * values (e.g. WORKING, TROUBLE, PLANNED).
     *
     * @param  adminState
     *
     * @see CustomNetworkAddressCustomNetworkAddressRel#getAdminState()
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
     * @see CustomNetworkAddressCustomNetworkAddressRel#getObjectState()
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
     * @see CustomNetworkAddressCustomNetworkAddressRel#getActivity()
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Get the entity fromCustomNetworkAddress value.
     *
     * The source customNetworkAddress of this relationship.
     *
     * @return the entity fromCustomNetworkAddress
     */
    public CustomNetworkAddress getFromCustomNetworkAddress();

    /**
     * Set the entity fromCustomNetworkAddress value.
     * 
     * The source customNetworkAddress of this relationship.
     *
     * @param  fromCustomNetworkAddress
     */
    public void setFromCustomNetworkAddress(CustomNetworkAddress fromCustomNetworkAddress);

    /**
     * Get the entity toCustomNetworkAddress value.
     *
     * The target customNetworkAddress for this relationship.
     *
     * @return the entity toCustomNetworkAddress
     */
    public CustomNetworkAddress getToCustomNetworkAddress();

    /**
     * Set the entity toCustomNetworkAddress value.
     * 
     * The target customNetworkAddress for this relationship.
     *
     * @param  toCustomNetworkAddress
     */
    public void setToCustomNetworkAddress(CustomNetworkAddress toCustomNetworkAddress);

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
     * values (e.g. WORKING, TROUBLE, PLANNED).
     *
     * @return the enum type of adminState
     */
    Class getAdminStateEnumType();

    /**
     * Get the is restricted value for adminState
     *
     * The adminState value is restricted to a set of java.lang.Integer 
     * values (e.g. WORKING, TROUBLE, PLANNED).
     *
     * @return the is restricted value for adminState
     */
    boolean getAdminStateRestricted();
   
}
