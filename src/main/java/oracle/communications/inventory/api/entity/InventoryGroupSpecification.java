package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.impl.EntityField;

public interface InventoryGroupSpecification extends Specification, Cloneable {
	/**
	 * The EntityField that represents the isSpecificationAllowed attribute.
	 */
	public static final EntityField _isSpecificationAllowed = new EntityField(InventoryGroupSpecification.class, "isSpecificationAllowed");
	
	/**
	 * The EntityField that represents the isCustomObjectAllowed attribute.
	 */
	public static final EntityField _isCustomObjectAllowed = new EntityField(InventoryGroupSpecification.class, "isCustomObjectAllowed");

	/**
	 * The EntityField that represents the isIPv4AddressAllowed attribute.
	 */
	public static final EntityField _isIPv4AddressAllowed = new EntityField(InventoryGroupSpecification.class, "isIPv4AddressAllowed");

	/**
	 * The EntityField that represents the isIPv6AddressAllowed attribute.
	 */
	public static final EntityField _isIPv6AddressAllowed = new EntityField(InventoryGroupSpecification.class, "isIPv6AddressAllowed");
	
	/**
	 * The EntityField that represents the isPipeAllowed attribute.
	 */
	public static final EntityField _isPipeAllowed = new EntityField(InventoryGroupSpecification.class, "isPipeAllowed");
	
	/**
	 * The EntityField that represents the isEquipmentAllowed attribute.
	 */
	public static final EntityField _isEquipmentAllowed = new EntityField(InventoryGroupSpecification.class, "isEquipmentAllowed");

	/**
	 * The EntityField that represents the isPhysicalDeviceAllowed attribute.
	 */
	public static final EntityField _isPhysicalDeviceAllowed = new EntityField(InventoryGroupSpecification.class, "isPhysicalDeviceAllowed");
	
	/**
	 * The EntityField that represents the isLogicalDeviceAccountAllowed attribute.
	 */
	public static final EntityField _isLogicalDeviceAccountAllowed = new EntityField(InventoryGroupSpecification.class, "isLogicalDeviceAccountAllowed");
	
	/**
	 * The EntityField that represents the isFlowIdentifierAllowed attribute.
	 */
	public static final EntityField _isFlowIdentifierAllowed = new EntityField(InventoryGroupSpecification.class, "isFlowIdentifierAllowed");
	
	/**
	 * The EntityField that represents the isPartyAllowed attribute.
	 */
	public static final EntityField _isPartyAllowed = new EntityField(InventoryGroupSpecification.class, "isPartyAllowed");
	
	/**
	 * The EntityField that represents the isIPSubnetAllowed attribute.
	 */
	public static final EntityField _isIPSubnetAllowed = new EntityField(InventoryGroupSpecification.class, "isIPSubnetAllowed");

	/**
	 * The EntityField that represents the isTelephoneNumberAllowed attribute.
	 */
	public static final EntityField _isTelephoneNumberAllowed = new EntityField(InventoryGroupSpecification.class, "isTelephoneNumberAllowed");	
	
	/**
	 * The EntityField that represents the isPropertyLocationAllowed attribute.
	 */
	public static final EntityField _isPropertyLocationAllowed = new EntityField(InventoryGroupSpecification.class, "isPropertyLocationAllowed");	

	/**
	 * The EntityField that represents the isProductAllowed attribute.
	 */
	public static final EntityField _isProductAllowed = new EntityField(InventoryGroupSpecification.class, "isProductAllowed");	

	/**
	 * The EntityField that represents the isLogicalDeviceAllowed attribute.
	 */
	public static final EntityField _isLogicalDeviceAllowed = new EntityField(InventoryGroupSpecification.class, "isLogicalDeviceAllowed");
	
	/**
	 * The EntityField that represents the isCustomNetworkAddressAllowed attribute.
	 */
	public static final EntityField _isCustomNetworkAddressAllowed = new EntityField(InventoryGroupSpecification.class, "isCustomNetworkAddressAllowed");	

	/**
	 * The EntityField that represents the isPipeTerminationPointAllowed attribute.
	 */
	public static final EntityField _isPipeTerminationPointAllowed = new EntityField(InventoryGroupSpecification.class, "isPipeTerminationPointAllowed");	
	
	/**
	 * The EntityField that represents the inventoryGroupType attribute.
	 */
	public static final EntityField _inventoryGroupType = new EntityField(InventoryGroupSpecification.class, "inventoryGroupType");
	
	/**
	 * Gets whether any Specification can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if any Specification can be referenced.

	 */
	boolean getIsSpecificationAllowed();
	
	/**
	 * Sets whether any Specification can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isSpecificationAllowed 
	 */
	void setIsSpecificationAllowed(boolean isSpecificationAllowed);
	
	/**
	 * Gets whether a CustomObject can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a CustomObject can be referenced.

	 */
	boolean getIsCustomObjectAllowed();
	
	/**
	 * Sets whether a CustomObject can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isCustomObjectAllowed 
	 */
	void setIsCustomObjectAllowed(boolean isCustomObjectAllowed);

	/**
	 * Gets whether an IPv4Address can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if an IPv4Address can be referenced.
	 */
	boolean getIsIPv4AddressAllowed();
	
	/**
	 * Sets whether an IPv4Address can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isIPv4AddressAllowed 
	 */
	void setIsIPv4AddressAllowed(boolean isIPv4AddressAllowed);

	/**
	 * Gets whether an IPv6Address can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if an IPv6Address can be referenced.
	 */
	boolean getIsIPv6AddressAllowed();
	
	/**
	 * Sets whether an IPv6Address can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isIPv6AddressAllowed 
	 */
	void setIsIPv6AddressAllowed(boolean isIPv6AddressAllowed);
	
	/**
	 * Gets whether a Pipe can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a Pipe can be referenced.
	 */
	boolean getIsPipeAllowed();
	
	/**
	 * Sets whether a Pipe can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isPipeAllowed 
	 */
	void setIsPipeAllowed(boolean isPipeAllowed);
	
	/**
	 * Gets whether an Equipment can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if an Equipment can be referenced.
	 */
	boolean getIsEquipmentAllowed();
	
	/**
	 * Sets whether an Equipment can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isEquipmentAllowed 
	 */
	void setIsEquipmentAllowed(boolean isEquipmentAllowed);
	
	/**
	 * Gets whether a PhysicalDevice can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a PhysicalDevice can be referenced.

	 */
	boolean getIsPhysicalDeviceAllowed();
	
	/**
	 * Sets whether an PhysicalDevice can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isPhysicalDeviceAllowed
	 */
	void setIsPhysicalDeviceAllowed(boolean isPhysicalDeviceAllowed);
	
	/**
	 * Gets whether a LogicalDeviceAccount can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a LogicalDeviceAccount can be referenced.

	 */
	boolean getIsLogicalDeviceAccountAllowed();
	
	/**
	 * Sets whether a LogicalDeviceAccount can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isLogicalDeviceAccountAllowed 
	 */
	void setIsLogicalDeviceAccountAllowed(boolean isLogicalDeviceAccountAllowed);	
	
	/**
	 * Gets whether a FlowIdentifier can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a FlowIdentifier can be referenced.

	 */
	boolean getIsFlowIdentifierAllowed();
	
	/**
	 * Sets whether a FlowIdentifier can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isFlowIdentifierAllowed 
	 */
	void setIsFlowIdentifierAllowed(boolean isFlowIdentifierAllowed);
	
	/**
	 * Gets whether a Party can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a Party can be referenced.

	 */
	boolean getIsPartyAllowed();
	
	/**
	 * Sets whether a Party can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isPartyAllowed 
	 */
	void setIsPartyAllowed(boolean isPartyAllowed);	
	
	/**
	 * Gets whether a IPSubnet can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a IPSubnet can be referenced.
	 */
	boolean getIsIPSubnetAllowed();
	
	/**
	 * Sets whether a IPSubnet can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isIPSubnetAllowed 
	 */
	void setIsIPSubnetAllowed(boolean isIPSubnetAllowed);
	
	/**
	 * Gets whether a TelephoneNumber can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a TelephoneNumber can be referenced.
	 */
	boolean getIsTelephoneNumberAllowed();
	
	/**
	 * Sets whether a TelephoneNumber can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isTelephoneNumberAllowed
	 */
	void setIsTelephoneNumberAllowed(boolean isTelephoneNumberAllowed);	
	
	/**
	 * Gets whether a PropertyLocation can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a PropertyLoction can be referenced.
	 */
	boolean getIsPropertyLocationAllowed();
	
	/**
	 * Sets whether a PropertyLocation can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isPropertyLocationAllowed
	 */
	void setIsPropertyLocationAllowed(boolean isPropertyLocationAllowed);	
	
	/**
	 * Gets whether a Product can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a Product can be referenced.
	 */
	boolean getIsProductAllowed();
	
	/**
	 * Sets whether a Product can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isProductAllowed
	 */
	void setIsProductAllowed(boolean isProductAllowed);	
	
	/**
	 * Gets whether a LogicalDevice can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a LogicalDevice can be referenced.
	 */
	boolean getIsLogicalDeviceAllowed();
	
	/**
	 * Sets whether a LogicalDevice can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isLogicalDeviceAllowed 
	 */
	void setIsLogicalDeviceAllowed(boolean isLogicalDeviceAllowed);
	
	/**
	 * Gets whether a CustomNetworkAddress can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a CustomNetworkAddress can be referenced.
	 */
	boolean getIsCustomNetworkAddressAllowed();
	
	/**
	 * Sets whether a CustomNetworkAddress can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isCustomNetworkAddressAllowed
	 */
	void setIsCustomNetworkAddressAllowed(boolean isCustomNetworkAddressAllowed);
	
	/**
	 * Gets whether a PipeTerminationPoint can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @return True if a PipeTerminationPoint can be referenced.

	 */
	boolean getIsPipeTerminationPointAllowed();
	
	/**
	 * Sets whether a PipeTerminationPoint can be referenced by the InventoryGroup created based on this InventoryGroupSpecification.
	 * @param isPipeTerminationPointAllowed 
	 */
	void setIsPipeTerminationPointAllowed(boolean isPipeTerminationPointAllowed);		
	
	/**
	 * Gets the InventoryGroupType to which this InventoryGroupSpecification belongs.
	 * @return The InventoryGroupType to which this InventoryGroupSpecification belongs.

	 */
	InventoryGroupType getInventoryGroupType();
	
	/**
	 * Sets the InventoryGroupType to which this InventoryGroupSpecification belongs.
	 * @param inventoryGroupType
	 */
	void setInventoryGroupType(InventoryGroupType inventoryGroupType);
}
