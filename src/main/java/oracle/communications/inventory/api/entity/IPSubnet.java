package oracle.communications.inventory.api.entity;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.RowLockEnabled;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The IPSubnet extensible entity represents a block covering a range of IP addresses.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPSubnet extends NetworkAddressBlock, TimeBound, CharacteristicExtensible<IPSubnetCharacteristic>, RowLockEnabled, NetworkTargetEnabled,
        ExternalEnabled, LifeCycleManaged, GroupEnabled, ConfigurationReferenceEnabled, Cloneable, ConsumableResource {

 /**
  * Extended field constant for field <code>isIPNetwork</code>.
  */
 EntityField _isIPNetwork = new EntityField(IPSubnet.class, "isIPNetwork");
 /**
  * Extended field constant for field <code>isSubnetPartitioned</code>.
  */
 EntityField _isSubnetPartitioned = new EntityField(IPSubnet.class, "isSubnetPartitioned");
 /**
  * Extended field constant for field <code>addressVersion</code>.
  */
 EntityField _addressVersion = new EntityField(IPSubnet.class, "addressVersion");
 /**
  * Extended field constant for field <code>numericLowerAddress</code>.
  */
 EntityField _numericLowerAddress = new EntityField(IPSubnet.class, "numericLowerAddress");
 /**
  * Extended field constant for field <code>numericUpperAddress</code>.
  */
 EntityField _numericUpperAddress = new EntityField(IPSubnet.class, "numericUpperAddress");
 /**
  * Extended field constant for field <code>ipv6AddressType</code>.
  */
 EntityField _ipv6AddressType = new EntityField(IPSubnet.class, "ipv6AddressType");
 /**
  * Extended field constant for field <code>availableHostCount</code>.
  */
 EntityField _availableHostCount = new EntityField(IPSubnet.class, "availableHostCount");

  /**
   * Extended field constant for field <code>allowHostAtSubnetBoundaries</code>.
   */
  EntityField _allowHostAtSubnetBoundaries = new EntityField(IPSubnet.class, "allowHostAtSubnetBoundaries");

 /**
  * Extended field constant for field <code>adminState</code>.
  */
 EntityField _adminState = new EntityField(IPSubnet.class, "adminState");
 /**
  * Extended field constant for field <code>objectState</code>.
  */
 EntityField _objectState = new EntityField(IPSubnet.class, "objectState");
 /**
  * Extended field constant for field <code>activity</code>.
  */
 EntityField _activity = new EntityField(IPSubnet.class, "activity");
 /**
  * Extended field constant for field <code>externalObjectId</code>.
  */
 EntityField _externalObjectId = new EntityField(IPSubnet.class, "externalObjectId");
 /**
  * Extended field constant for field <code>externalName</code>.
  */
 EntityField _externalName = new EntityField(IPSubnet.class, "externalName");
 /**
  * Extended field constant for field <code>externalManagementDomain</code>.
  */
 EntityField _externalManagementDomain = new EntityField(IPSubnet.class, "externalManagementDomain");
 /**
  * Extended field constant for field <code>externalArrangement</code>.
  */
 EntityField _externalArrangement = new EntityField(IPSubnet.class, "externalArrangement");
 /**
  * Extended field constant for field <code>specification</code>.
  */
 EntityField _specification = new EntityField(IPSubnet.class, "specification");
 /**
  * Extended field constant for field <code>ipAddressDomain</code>.
  */
 EntityField _ipAddressDomain = new EntityField(IPSubnet.class, "ipAddressDomain");
 /**
  * Extended field constant for field <code>ipSubnetOwnedBy</code>.
  */
 EntityField _ipSubnetOwnedBy = new EntityField(IPSubnet.class, "ipSubnetOwnedBy");
 /**
  * Extended field constant for field <code>ipSubnetManagedBy</code>.
  */
 EntityField _ipSubnetManagedBy = new EntityField(IPSubnet.class, "ipSubnetManagedBy");
 /**
  * Extended field constant for field <code>rootParentBlock</code>.
  */
 EntityField _rootParentBlock = new EntityField(IPSubnet.class, "rootParentBlock");
 /**
  * Extended field constant for field <code>currentAssignment</code>.
  */
 EntityField _currentAssignment = new EntityField(IPSubnet.class, "currentAssignment");
 /**
  * Extended field constant for field <code>characteristics</code>.
  */
 EntityField _characteristics = new EntityField(IPSubnet.class, "characteristics");
 /**
  * Extended field constant for field <code>groups</code>.
  */
 EntityField _groups = new EntityField(IPSubnet.class, "groups");

     /**
       * Determines whether the subnet is an IP network.
       * @return <tt>true</tt> if the subnet provides for an IP network when the subnet
       * is being assigned to a service.
       */
      boolean getIsIPNetwork();

      /**
       * Sets whether the subnet is an IP network.
       * @param bool <tt>true</tt> if the subnet provides for an IP network; to be used when the subnet
       * is being assigned to a service.
       */
      void setIsIPNetwork(boolean bool);

    /**
     * Determines whether the IP subnet assignment provides for partitioning of the subnet.
     * The partitioning solution provides automatic partitioning where the network address range, which could encompass a CIDR or a contiguous range of IP addresses,
     * is partitioned into smaller subnets based on the value of the short name entity field.
     * <p>
     * In a partitioned subnet, the short name entity field specifies the characters that
     * designate the number of bits by which a CIDR notation's prefix length is to be extended.
     *<p>
     * For example, if an IP subnet is assigned from 203.0.113.0/24 and the short name is
     * 0x1 or 0x01, then the CIDR prefix length is extended by 1, which means that the range 203.0.113.0/24 is partitioned into two child blocks
     * (203.0.113.0/25 and 203.0.113.128/25).
     * <p>
     * A comma-separated list of prefix extensions for multiple partitioning is permitted (for example 0x2,0x01).
     *<p>
     * If the list of subnets exceeds the number of hosts supported by the network, the network address range is not modified in any way.
     *
     * <p>
     *Any value specified on the short name field must be configured against the Subnet Partitioning characteristic that is associated with the network address domain.
     * Inventory software does not validate the value specified on the short field to ensure it is configured against a network address domain.
     *
     * <p>
     * For partitioned subnets, the IPAddressByName and IPAddressMasklenSearch active queries support for support for searches for IPV4
     * addresses make use of the entity hierarchy.
     * <p>
	 * @return <tt>true</tt> if the IP subnet assignment provides for partitioning of the subnet.
     */
    boolean getIsSubnetPartitioned();

    /**
     * Sets the boolean flag that indicates whether the IP subnet assignment provides for partitioning of the subnet.
     * Valid values are:
     *
     * <ul>
     *
     * <li> <b>true</b>. The IP subnet is partitioned.
     *
     * <li> <b>false</b>. The IP subnet is not partitioned.
     * </ul>
     * <p>
     * <b>Note</b>: Subnet partitioning is permitted for a non-IP network block parent.
     *
     * @param isPartitioned  A boolean flag that indicates whether the IP subnet assignment provides for partitioning of the subnet.
     */
    void setIsSubnetPartitioned(boolean isPartitioned);

      /**
       * Gets the IP address version.
       * @return The <code>IPSubnetAddressVersion</code>entity field that identifies the version of the IP address that defines this subnet.
       */
      IPAddressVersion getAddressVersion();

      /**
       * Sets the IP address version.
       * @param ipVersion The <code>IPSubnetAddressVersion</code>entity field that identifies the version of the IP address that defines this subnet.
       */
      void setAddressVersion(IPAddressVersion ipVersion);

      /**
       * Gets the lowest numeric address that specifies the beginning of the subnet.
       * @return A numeric representation of the address taken from the <code>IPSubnetNumericLowerAddress</code>entity field
       */
      BigInteger getNumericLowerAddress();

      /**
       * Sets the lowest numeric address that specifies the beginning of the subnet.
       * @param numericAddr A numeric representation of the address
       * @see #setNumericUpperAddress
       */
      void setNumericLowerAddress(BigInteger numericAddr);

      /**
       * Gets the highest numeric address that specifies the end of the subnet.
       * @return A numeric representation of the address taken from the <code>IPSubnetNumericUpperAddress</code>entity field.
       */
      BigInteger getNumericUpperAddress();

      /**
       * Sets the highest numeric address that specifies the end of the subnet.
       * @param numericAddr A numeric representation of the address
       * @see #setNumericLowerAddress
       */
      void setNumericUpperAddress(BigInteger numericAddr);

      /**
       * Gets the IPv6 address type that determines if this is a unique global address or a per-host link-local address.
       * @return The <code>IPSubnetIPv6AddressType</code>entity field that contains the IPv6 address type that determines if this is a unique global address.
        */
      IPv6AddressType getIpv6AddressType();

      /**
       * Sets the IPv6 address type, which determines if it is a unique global address or a per-host link-local address.
       * @param ipv6AddressType The <code>IPSubnetIPv6AddressType</code>entity field for the IPv6 address type.
       */
      void setIpv6AddressType(IPv6AddressType ipv6AddressType);

    /**
     * Gets the available host count.
     *
     * @return A host count taken from the <code>IPSubnetAvailableHostCount</code>entity field.
     */
    BigInteger  getAvailableHostCount();

    /**
     * Sets the available host count.
     *
     * @param aHostCount A host count taken from the <code>IPSubnetAvailableHostCount</code>entity field.
     */
    void setAvailableHostCount(BigInteger aHostCount);

    /**
     * Gets the boolean value of whether an IP Host can be assigned at subnet boundaries,
     * at the NetworkAddress and IPv6 last address boundary.
     * @return The <code>IPSubnetHostAtSubnetBoundary</code>entity field.
     *
     */
    boolean getAllowHostAtSubnetBoundaries();

    /**
     * Sets whether the IPHost can be assigned at subnet boundaries,
     * at the NetworkAddres and IPv6 last address boundary.
     * @param allowHostAtSubnetBoundaries The <code>IPSubnetHostAtSubnetBoundary</code>entity field.
     */
    void setAllowHostAtSubnetBoundaries(boolean allowHostAtSubnetBoundaries);

    /**
     * Gets the administrative state.
     *
     * @return The <code>IPSubnetAdminState</code>entity field.
     */
    InventoryState getAdminState();

    /**
     * Sets the administrative state.
     *
     * @param adminState The <code>IPSubnetAdminState</code>entity field.
     */
    void setAdminState(InventoryState adminState);

    /**
     * Gets the object state.
     *
     * @return The <code>IPSubnetObjectState</code>entity field.
     */
    ObjectState getObjectState();

    /**
     * Sets the object state.
     *
     * @param objectState The <code>IPSubnetObjectState</code>entity field.
     */
    void setObjectState(ObjectState objectState);

    /**
     * Gets the activity for the entity.
     *
     * @return The <code>IPSubnetActivity</code>entity field.
     */
    oracle.communications.inventory.api.Activity getActivity();

    /**
     * Sets the activity for the entity.
     *
     * @param activity The <code>IPSubnetActivity</code>entity field.
     */
    void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Gets the external object ID. This is a unique identifier that associates an Inventory Management entity with an external system entity.
     *
     * @return The <code>IPSubnetExternalObjectId</code>entity field.
     */
    String getExternalObjectId();

    /**
     * Sets the external object id. This is a unique identifier that associates an Inventory Management entity with an external system entity.
     *
     * @param externalObjectId The <code>IPSubnetExternalObjectId</code>entity field.
     */
    void setExternalObjectId(String externalObjectId);

    /**
     * Gets the external name.
     *
     * @return The <code>IPSubnetExternalName</code>entity field.
     */
    String getExternalName();

    /**
     * Sets the external name.
     *
     * @param externalName The <code>IPSubnetExternalName</code>entity field.
     */
    void setExternalName(String externalName);

    /**
     * Gets the external domain name.
     *
     * @return The <code>IPSubnetExternalDomainName</code>entity field.
     */
    String getExternalManagementDomain();

    /**
     * Sets the external domain name.
     *
     * @param externalDomainName The <code>IPSubnetExternalDomainName</code>entity field.
     */
    void setExternalManagementDomain(String externalDomainName);

    /**
     * Gets the external arrangement for communicating with external entities.
     *
     * @return The <code>IPSubnetExternalArrangement</code>entity field.
     */
    ExternalArrangementType getExternalArrangement();

    /**
     * Sets the external arrangement for communicating with external entities.
     *
     * @param externalArrangement The <code>IPSubnetExternalArrangement</code>entity field.
     */
    void setExternalArrangement(ExternalArrangementType externalArrangement);

    /**
     * Gets the subnets specification.
     *
     * @return The <code>IPSubnetSpecification</code>entity field.
     */
    IPSubnetSpecification getSpecification();

    /**
     * Sets the subnets specification.
     *
     * @param specification The <code>IPSubnetSpecification</code> entity field.
     */
    void setSpecification(IPSubnetSpecification specification);

    /**
     * Gets the network address domain that specifies the IP address range.
     *
     * @return The <code>IPSubnetIPAddressDomain</code> entity field.
     */
    NetworkAddressDomain getIpAddressDomain();

    /**
     * Sets the network address domain that specifies the IP address range.
     *
     * @param addressDomain associated with this subnet.
     */
    void setIpAddressDomain(NetworkAddressDomain addressDomain);

    /**
     * Gets the party to which a subnet belongs.
     *
     * @return The <code>IPSubnetOwner</code>entity field.
     */
    Party getIpSubnetOwnedBy();

    /**
     * Sets the party to which a subnet belongs.
     *
     * @param party The <code>IPSubnetOwner</code>entity field.
     */
    void setIpSubnetOwnedBy(Party party);

    /**
     * Gets the party to which a subnet is managed.
     *
     * @return The <code>IPSubnetManagedBy</code>entity field.
     */
    Party getIpSubnetManagedBy();

    /**
     * Sets the party to which a subnet is managed.
     *
     * @param party The <code>IPSubnetManagedBy</code>entity field.
     */
    void setIpSubnetManagedBy(Party party);

     /**
       * Gets the root parent block.
       * @return When set, the <code>IPSubnetRootParentBlock</code> entity field.
       */
      IPSubnet getRootParentBlock();

      /**
       * Sets the root parent block.
       * @param rootBlock The <code>IPSubnetRootParentBlock</code> entity field.
       */
      void setRootParentBlock(IPSubnet rootBlock);


    /**
     * Gets the subnet assignment relationship for the IP subnet.
     *
     * @return When set, the assignment relationship for the IP subnet. This relationship highlights where in the hierarchy the IP subnet currently resides.
     */
    IPSubnetAssignment getCurrentAssignment();

    /**
     * Sets the subnet assignment relationship for the IP subnet.
     *
     * @param assignment The <code>IPSubnetCurrentAssignment</code>entity field.
     */
    void setCurrentAssignment(IPSubnetAssignment assignment);

    //collections...

	/**
	 * Gets subnet characteristic objects.
	 *
       * @return The <code>IPSubnetCharacteristics</code>entity field and subcomponent.
      * @see IPSubnetCharacteristic
	 */
    Set<IPSubnetCharacteristic> getCharacteristics();

	/**
	 * Sets subnet characteristic objects. This is a convenience method that provides the set, single-add, and single-remove behavior.
	 *
       * @param characteristics The <code>IPSubnetCharacteristics</code>entity field and subcomponent.
      * @see IPSubnetCharacteristic
	 */
    void setCharacteristics(Set<IPSubnetCharacteristic> characteristics);

    /**
     * Gets the groups to which the IP subnet belongs.
     *
     * @return The <code>IPSubnetGroups</code>entity field and subcomponent.
     * @see InvGroupRef
     */
    Set<InvGroupRef> getGroups();

    /**
     * Set the groups to which the IP subnet belongs. Will replace any existing
     * group associations.
     *
     * @see InvGroup
     * @param groups
     *            The <code>IPSubnetGroups</code>entity field and subcomponent.
     */
    void setGroups(Set<InvGroupRef> groups);

     /**
      * Gets information to display.
      * @return  A string of information to display.
      */
     String getDisplayInfo();
     
     /**
      * Returns a formatted string containing the {@code IPSubnet} start address.
      *
      * <p>For IPV4:
      * <pre>
      * <code>a.b.c.d/prefix_length</code>
      * </pre>
      * <p>For IPV6:
      * <pre>
      * <code>aaaa:bbbb::/prefix_length aaaa:bbbb:cccc:dddd/prefix_length</code>
      * </pre>
      * @return  A formatted {@code String} of the start address.
      */
     String getShortNotationStartAddress();

     /**
      * Returns a formatted string containing the {@code IPSubnet} end address.
      *
      * <p>For IPV4:
      * <pre>
      * <code>a.b.c.d/prefix_length</code>
      * </pre>
      * <p>For IPV6:
      * <pre>
      * <code>aaaa:bbbb::/prefix_length aaaa:bbbb:cccc:dddd/prefix_length</code>
      * </pre>
      * @return  A formatted {@code String} of the end address.
      */
     String getShortNotationEndAddress();

	/**
	  * Gets a string address representation of an {@code IPNetwork} taken from the numeric address fields.
	  *
	  * @return A readable formatted address version.
	  */
	String getNetworkAddressAsString();

     /**
      * Gets the ID. Never set this value.
      */
     String getId();

     /**
      * Sets the ID. Never set this value.
      *
      * @param id The ID.
      */
     void setId(String id);


    /**
     * Gets the <code>Class</code> reference of the <code>adminState</code> field.
     *
     * @return The <code>Class</code> reference of the <code>adminState</code> field
    */
    Class getAdminStateEnumType();

     /**
      * Gets the readonly maker. Readonly entity fields are flagged as being read only if the entity specification
      * specifying this entity has is marked as restricted or if the enumerated state has been marked as restricted in the
      * extensible enumeration definition states.
      *
      * @return Returns <tt>false</tt> if the entity states have been marked as restricted using the extensible enumeration support.
      */
     boolean getAdminStateRestricted();

    /**
	 * Determines whether the external entity field of an IP subnet block assigned to a network or geographic site is set.
	 * The value is ignored and no longer editable.
	 *
	 * @return The external field is set.
	 */
    boolean getIsExternal();

    /**
     * Determines whether the external entity field of an IP subnet block assigned to a network or geographic site is set.
     * The value is ignored and no longer editable.
     *
     * @return <tt>true</tt> if an IP subnet block assigned to a network or geographic site has the external entity field set.
     */
    boolean isFederated();

    /**
     * Determines whether an IP subnet block assigned to a network or geographic site is external.
     * The value is ignored and no longer editable.
     *
     * @return <tt>true</tt> if an IP subnet block assigned to a network or geographic site is external.
     */
    boolean isExternal();

    /**
     * Determines whether an IP subnet block assigned to a network or geographic site is external.
     * The value is ignored and no longer editable.
     *
     * @return <tt>true</tt> if an IP subnet block assigned to a network or geographic site is external.
     */
    boolean getExternal();

    /**
     * Sets whether an IP subnet block assigned to a network or geographic site is external.
     * The value is ignored and no longer editable.
     *
     * @param external <tt>true</tt> if an IP subnet block assigned to a network or geographic site is external.
     */
    void setExternal(boolean external);

	/**
	 * A temporary ID is set on new entities to allow unique map key to be generated in support of memory tuning.
	 * The new entity is structured in a graph that enables the entity to be linked with other entities. When a new entity is saved to the database,
	 * a real ID, which is unique to the managed system is obtained and set on this instance of the new entity. However, you must either use the
	 * reference that is returned from the save operation or the session to locate this entity in the map.
	 * See <i>Memory and Processing Tuning in Oracle Communications Unified Inventory Management System Administrator's Guide</i>.
	 *
	 */
	void setTemporaryEntityId();

	/**
	 * Unsets the entity temporary ID.
	 */
	void unsetTemporaryEntityId();

     /**
      * Gets a collection of network targets that are associated with this IP subnet.
      *
      * @see NetworkTarget
      * @return The network targets that represent the targets assigned to this device.
      */
     Collection<NetworkTarget> getNetworkTargets();

    /**
     * Gets the IP subnet characteristics mapped using name.
     *
     * @see IPSubnetCharacteristic
     * @return The <code>IPSubnetCharacteristics</code>entity field and subcomponent mapped by name.
     */
    Map<String, IPSubnetCharacteristic> getCharacteristicMap();

    /**
     * Causes the next invocation of getCharacteristicMap to recompute the characteristic map.
     */
    void resetCharacteristicMap();

    /**
     * Convenience method to make a new IP subnet characteristic instance.
     *
     * @return A new IP subnet characteristic instance.
     */
    IPSubnetCharacteristic makeCharacteristicInstance();

}
