package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkAddress;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.Persistent;

/**
 * An IP address.
 */
public interface IPAddress extends java.io.Serializable, Persistent, TimeBound, Trackable, AccessControlled, RowLockEnabled, NetworkTargetEnabled, CharacteristicExtensible<IPAddressCharacteristic>, ExternalEnabled, LifeCycleManaged, NetworkAddress, GroupEnabled, ConfigurationReferenceEnabled, Cloneable, ConsumableResource {
    /**
     *  Marker for IPAddress.address field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _address = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "address");

    /**
     *  Marker for IPAddress.macAddress field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _macAddress = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "macAddress");

    /**
     *  Marker for IPAddress.ipAddressDomainName field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _ipAddressDomainName = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "ipAddressDomainName");

    /**
     *  Marker for IPAddress.macAddressType field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _macAddressType = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "macAddressType");

    /**
     *  Marker for IPAddress.numericAddress field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _numericAddress = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "numericAddress");

    /**
     *  Marker for IPAddress.name field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _name = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "name");

    /**
     *  Marker for IPAddress.description field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _description = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "description");

    /**
     *  Marker for IPAddress.partition field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _partition = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "partition");

    /**
     *  Marker for IPAddress.owner field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _owner = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "owner");

    /**
     *  Marker for IPAddress.permissions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _permissions = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "permissions");

    /**
     *  Marker for IPAddress.adminState field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _adminState = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "adminState");

    /**
     *  Marker for IPAddress.objectState field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _objectState = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "objectState");

    /**
     *  Marker for IPAddress.activity field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _activity = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "activity");

    /**
     *  Marker for IPAddress.externalObjectId field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _externalObjectId = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "externalObjectId");

    /**
     *  Marker for IPAddress.externalName field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _externalName = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "externalName");

    /**
     *  Marker for IPAddress.externalManagementDomain field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _externalManagementDomain = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "externalManagementDomain");

    /**
     *  Marker for IPAddress.externalArrangement field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _externalArrangement = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "externalArrangement");

    /**
     *  Marker for IPAddress.specification field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _specification = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "specification");

    /**
     *  Marker for IPAddress.ipAddressManagedBy field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _ipAddressManagedBy = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "ipAddressManagedBy");

    /**
     *  Marker for IPAddress.parentBlock field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _parentBlock = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "parentBlock");

    /**
     *  Marker for IPAddress.currentAssignment field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _currentAssignment = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "currentAssignment");

    /**
     *  Marker for IPAddress.characteristics field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _characteristics = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "characteristics");

    /**
     *  Marker for IPAddress.groups field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _groups = new oracle.communications.platform.persistence.impl.EntityField(IPAddress.class, "groups");

    /**
     * This redeclares Object.clone as public and without CloneNotSupportedException, so callers
     * need no try/catch and implementations cannot throw that checked exception. The result is
     * Object and must be cast to IPAddress.
     */
    Object clone();
    /**
     *  Returns the entity type.
     */
    public Class getEntityType();
    
	/**
	 *  Returns the identifier for this entity.
	 */ 
	public oracle.communications.platform.persistence.Identifier makeIdentifier();


    /**
     * The actual value of the IP Address.
     */
    public String getAddress();

    /**
     * Sets the actual value of the IP Address
     */
    public void setAddress(String address);


    /**
     * The MAC address in a string-based representation.
     */
    public String getMacAddress();

    /**
     * Sets the MAC address in a string-based representation.
     */
    public void setMacAddress(String macAddress);


    /**
     * The Domain name for the specified address.
     */
    public String getIpAddressDomainName();

    /**
     * This pairs with getIpAddressDomainName and the _ipAddressDomainName marker.
     */
    public void setIpAddressDomainName(String ipAddressDomainName);


    /**
     * The MAC Address Type.
     */
    public MacAddressType getMacAddressType();

    /**
     * Sets the MAC Address Type.
     */
    public void setMacAddressType(MacAddressType type);


    /**
     * BigInteger holds values beyond the 64-bit range of long. The interface does not tie this
     * value to getAddress; each has its own setter and marker.
     */
    public java.math.BigInteger getNumericAddress();

    /**
     * Setting this leaves the string form from getAddress untouched, since the two are separate
     * properties.
     */
    public void setNumericAddress(java.math.BigInteger numericAddress);


    /**
     * The name of the IPAddress
     */
    public String getName();

    /**
     * This pairs with getName and the _name marker.
     */
    public void setName(String name);


    /**
     * A description for the IPAddress
     */
    public String getDescription();

    /**
     * This pairs with getDescription and the _description marker.
     */
    public void setDescription(String description);


    /**
     * The partition for a given instance.
     */
    public String getPartition();
    
    /**
     * Sets the partition value for a given instance.
     */
    public void setPartition(String partition);


    /**
     * The owner of the entity.
     */
    public String getOwner();
    
    /**
     * Sets the owner value of the entity 
     */
    public void setOwner(String owner);


    /**
     * The instance permissions for the entity.
     */
    public String getPermissions();
    
    /**
     * Sets the instance permissions for the entity
     */
    public void setPermissions(String permissions);


    /**
     * Administrative state of the IP Address.
     */
    public InventoryState getAdminState();

    /**
     *  Sets the admin state of the object.
     */
    public void setAdminState(InventoryState adminState);


    /**
     * Gets the object state of the entity.
     */
    public ObjectState getObjectState();

    /**
     * Sets the object state of the entity.
     */
    public void setObjectState(ObjectState objectState);


    /**
     * Gets the current activity of the IPAddress.
     */
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Sets the current activity of the IPAddress.
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);


    /**
     * External identity comes in four fields (externalObjectId, externalName,
     * externalManagementDomain, externalArrangement), each with its own marker.
     */
    public String getExternalObjectId();
    
    /**
     * This sets only the id. The other three external fields keep their values.
     */
    public void setExternalObjectId(String externalObjectId);


    /**
     * This reads the field marked _externalName.
     */
    public String getExternalName();
    
    /**
     * This sets only the name. The other external fields are unaffected.
     */
    public void setExternalName(String externalName);


    /**
     * This reads the field marked _externalManagementDomain.
     */
    public String getExternalManagementDomain();
    
    /**
     * This sets only the management domain. The other external fields are unaffected.
     */
    public void setExternalManagementDomain(String externalManagementDomain);


    /**
     * This is typed as the ExternalArrangementType enum, unlike the three string external fields.
     */
    public ExternalArrangementType getExternalArrangement();
    
    /**
     * This sets only the arrangement. The other external fields are unaffected.
     */
    public void setExternalArrangement(ExternalArrangementType externalArrangement);


    /**
     * The IPAddressSpecification that is related to this IP address.
     */
    public oracle.communications.inventory.api.entity.IPAddressSpecification getSpecification();

    /**
     *  Sets the specification that is related to this IP address.
     */
    public void setSpecification(oracle.communications.inventory.api.entity.IPAddressSpecification specification);


    /**
     * The Party that manages this IP Address.
     */
    public Party getIpAddressManagedBy();

    /**
     *  Sets the Party that manages this IP Address.
     */
    public void setIpAddressManagedBy(Party ipAddressManagedBy);


    /**
     * Gets the IPSubnet to which this address belongs if known
     */
    public oracle.communications.inventory.api.entity.IPSubnet getParentBlock();

    /**
     * getParentBlock is documented as returning the subnet only if known, so callers of the getter
     * have to allow for it being unset.
     */
    public void setParentBlock(oracle.communications.inventory.api.entity.IPSubnet parentBlock);


    /**
     * The declared type is the base IPAddressAssignment. Any of the narrowed assignment types
     * (DeviceInterface, FlowInterface, LogicalDevice, LogicalDeviceAccount) may be held here.
     */
    public oracle.communications.inventory.api.entity.IPAddressAssignment getCurrentAssignment();

    /**
     * A narrowed assignment fits here. Its getConsumer then returns the narrowed consumer type.
     */
    public void setCurrentAssignment(oracle.communications.inventory.api.entity.IPAddressAssignment currentAssignment);


    /**
     * This is a Set, so elements equal under equals appear once.
     */
    public java.util.Set<IPAddressCharacteristic> getCharacteristics();
    
    /**
     * This replaces the whole Set. getCharacteristicMap is a separate accessor with its own reset
     * call.
     */
    public void setCharacteristics(java.util.Set<IPAddressCharacteristic> characteristics);


    /**
     * Group references are kept as a Set of InvGroupRef, so equal references collapse to one.
     */
    public java.util.Set<oracle.communications.inventory.api.entity.InvGroupRef> getGroups();
    
    /**
     * This replaces the whole Set rather than adding to it.
     */
    public void setGroups(java.util.Set<oracle.communications.inventory.api.entity.InvGroupRef> groups);


    /**
     * The caller chooses T and Java erases it, so a mismatched type fails as ClassCastException at
     * the caller's assignment.
     */
    public <T> T getExtendedAttribute(java.lang.String argExtAttrName);
    
    /**
     * The result is untyped Object, and its meaning is not defined by this declaration.
     */
    public Object setExtendedAttribute(java.lang.String argExtAttrName,
                                       Object argExtAttrValue);
    
    
    /**
     * This returns a plain String and is not backed by any marker field in this interface.
     */
    public java.lang.String getDisplayInfo();
    
    /**
     * This id is a String, distinct from the Identifier returned by makeIdentifier.
     */
    public String getId();
    
    /**
     * setTemporaryEntityId and unsetTemporaryEntityId are declared separately from this setter.
     */
    public void setId(java.lang.String argId);
    
    /**
     * The return type is a raw Class, while getAdminState is typed InventoryState. No compile-time
     * check links them.
     */
    public Class getAdminStateEnumType();
    
    /**
     * No EntityField marker exists for this flag, unlike adminState.
     */
    public boolean getAdminStateRestricted();
    
    /**
     * This boolean has no marker field and no setter in this interface.
     */
    public boolean isFederated();
    

    /**
     * Sets a temporary id for this entity
     */
    public void setTemporaryEntityId();
    
    /**
     * Unsets a previously set temporary id for this entity
     */
    public void unsetTemporaryEntityId();
    
    /**
     * Three external-flag readers exist: this one, isExternal and getExternal. Only getExternal is
     * paired with a setter, setExternal.
     */
    public boolean getIsExternal();
    
    /**
     * No marker field is declared for any of the three external-flag readers.
     */
    public boolean isExternal();
    

    /**
     * True if this entity instance is external.  False otherwise.
     */
    public boolean getExternal();

    /**
     * Sets whether this IP address is external.
     */
    public void setExternal(boolean external);

    

	/**
	 * The NetworkTarget(s) this entity references 
	 */
	public java.util.Collection<NetworkTarget> getNetworkTargets();	
	

    
    /**
     * A Map holds one value per key, so two characteristics with the same key cannot both appear
     * here.
     */
    public java.util.Map<String,IPAddressCharacteristic> getCharacteristicMap();        
    /**
     * This takes no arguments and returns nothing. The characteristics Set has its own setter.
     */
    public void resetCharacteristicMap();
    /**
     * Nothing in this declaration adds the new instance to getCharacteristics.
     */
    public IPAddressCharacteristic makeCharacteristicInstance();

}
