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
 * The IP address configuration reference interface references configuration with a device.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, LifeCycleManaged, BusinessInteractionEnabled<IPAddressConfigurationReferenceVersion>

{
    /**
     * Extended field constant for field <code>adminState</code>.
     */
    EntityField _adminState = new EntityField(IPAddressConfigurationReference.class, "adminState");
    /**
     * Extended field constant for field <code>objectState</code>.
     */
    EntityField _objectState = new EntityField(IPAddressConfigurationReference.class, "objectState");
    /**
     * Extended field constant for field <code>activity</code>.
     */
    EntityField _activity = new EntityField(IPAddressConfigurationReference.class, "activity");
    /**
     * Extended field constant for field <code>partition</code>.
     */
    EntityField _partition = new EntityField(IPAddressConfigurationReference.class, "partition");
    /**
     * Extended field constant for field <code>owner</code>.
     */
    EntityField _owner = new EntityField(IPAddressConfigurationReference.class, "owner");
    /**
     * Extended field constant for field <code>permissions</code>.
     */
    EntityField _permissions = new EntityField(IPAddressConfigurationReference.class, "permissions");
    /**
     * Extended field constant for field <code>referencedIPAddress</code>.
     */
    EntityField _referencedIPAddress = new EntityField(IPAddressConfigurationReference.class, "referencedIPAddress");

    /**
     * Extended field constant for field <code>logicalDevice</code>.
     */
    EntityField _logicalDevice = new EntityField(IPAddressConfigurationReference.class, "logicalDevice");

    /**
     * Extended field constant for field <code>service</code>.
     */
    EntityField _service = new EntityField(IPAddressConfigurationReference.class, "service");

    /**
     * Extended field constant for field <code>geographicSite</code>.
     */
    EntityField _geographicSite = new EntityField(IPAddressConfigurationReference.class, "geographicSite");

    /**
     * Extended field constant for field <code>network</code>.
     */
    EntityField _network = new EntityField(IPAddressConfigurationReference.class, "network");

    /**
     * Extended field constant for field <code>logicalDeviceAccount</code>.
     */
    EntityField _logicalDeviceAccount = new EntityField(IPAddressConfigurationReference.class, "logicalDeviceAccount");

    /**
     * Extended field constant for field <code>versions</code>.
     */
    EntityField _versions = new EntityField(IPAddressConfigurationReference.class, "versions");

    /**
     * Gets the entity type reference. The entity type reference is persisted with the entity to maintain type integrity when persisting inheritance.
     * @return The MdbEntityType for this entity type
     */
    Class getEntityType();

    /**
     * Makes the identifier.
     *
     * @return The entity identifier.
     * @see Identifier
     */
    Identifier makeIdentifier();

    /**
     * Gets the configuration reference state.
     *
     * @return The <code>IPAddressConfigReferenceAdminState</code>entity field.
     */
    ConfigurationReferenceState getAdminState();

    /**
     * Sets the configuration reference state.
     *
     * @param adminState The <code>IPAddressConfigReferenceAdminState</code>entity field.
     */
    void setAdminState(ConfigurationReferenceState adminState);

    /**
     * Gets the configuration reference object state.
     *
     * @return The <code>IPAddressConfigReferenceObjectState</code>entity field.
     */
    ObjectState getObjectState();

    /**
     * Sets the configuration reference object state.
     *
     * @param objectState The <code>IPAddressConfigReferenceObjectState</code>entity field.
     */
    void setObjectState(ObjectState objectState);

    /**
     * Gets the activity associated with this entity.
     *
     * @return A single activity.
     */
    oracle.communications.inventory.api.Activity getActivity();

    /**
     * Sets the activity associated with this entity.
     *
     * @param activity A single activity.
     */
    void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Gets the partition owner.
     *
     * @return The <code>IPAddressConfigReferencePartition</code>entity field.
     */
    String getPartition();

    /**
     * Sets the partition owner.
     *
     * @param partition The <code>IPAddressConfigReferencePartition</code>entity field.
     */
    void setPartition(String partition);

    /**
     * Gets the user ID of the entity owner.
     *
     * @return The <code>IPAddressConfigReferenceOwner</code>entity field.
     */
    String getOwner();

    /**
     * Sets the user ID of the entity owner.
     *
     * @param owner The <code>IPAddressConfigReferenceOwner</code>entity field.
     */
    void setOwner(String owner);

    /**
     * Gets the entity permission (read/write) of the owner.
     *
     * @return The <code>IPAddressConfigReferencePermissions</code>entity field.
     */
    String getPermissions();

    /**
     * Sets the entity permission of the owner.
     *
     * @param permissions The <code>IPAddressConfigReferencePermissions</code>entity field.
     */
    void setPermissions(String permissions);

    /**
     * Gets the IP address entity that is subject to the reference. Only the root IP address can reference a device.
     *
     * @return The <code>IPAddressConfigReferenceReferencedIPAddress</code>entity field.
     */
    IPAddress getReferencedIPAddress();

    /**
     * Sets the IP address that is subject to the reference. Only the root IP address can reference a device.
     *
     * @param ipAddress The <code>IPAddressConfigReferenceReferencedIPAddress</code>entity field.
     */
    void setReferencedIPAddress(IPAddress ipAddress);

    /**
     * Gets the logical device entity that is subject to the reference.
     *
     * @return The <code>IPAddressConfigReferenceLogicalDevice</code>entity field.
     */
    LogicalDevice getLogicalDevice();

    /**
     * Sets the logical device that is subject to the reference.
     *
     * @param logicalDevice The <code>IPAddressConfigReferenceLogicalDevice</code>entity field.
     */
    void setLogicalDevice(LogicalDevice logicalDevice);

    /**
     * Gets the service that is subject to the reference.
     *
     * @return The <code>IPAddressConfigReferenceService</code>entity field.
     */
    Service getService();

    /**
     * Sets the service that is subject to the reference.
     *
     * @param service The <code>IPAddressConfigReferenceService</code>entity field.
     */
    void setService(Service service);

    /**
     * Gets the geographic site that is subject to the reference.
     *
     * @return The <code>IPAddressConfigReferenceGeographicSite</code>entity field.
     */
    GeographicSite getGeographicSite();

    /**
     * Sets the geographic site that is subject to the reference.
     *
     * @param geographicSite
     *            The <code>IPAddressConfigReferenceGeographicSite</code>entity field.
     */
    void setGeographicSite(GeographicSite geographicSite);

    /**
     * Gets the network to which some configuration is associated.
     *
     * @return The <code>IPAddressConfigReferenceNetwork</code> entity field.
     */
    Network getNetwork();

    /**
     * Sets the network to which some configuration is associated.
     *
     * @param network The <code>IPAddressConfigReferenceNetwork</code> entity field.
     */
    void setNetwork(Network network);

    /**
     * Gets the logical device account that is subject to the reference.
     *
     * @return The <code>IPAddressConfigReferenceLogicalDeviceAccount</code>entity field.
     */
    LogicalDeviceAccount getLogicalDeviceAccount();

    /**
     * Sets the logical device account that is subject to the reference.
     *
     * @param logicalDeviceAccount The <code>IPAddressConfigReferenceLogicalDeviceAccount</code>entity field.
     */
    void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

    /**
     * Gets an extended attribute on this entity.
     *
     * See <i>Entity Field and Extended Attribute Extension in Oracle Communications Unified Inventory Management System Administrator's Guide</i>.
     *
     * @param name Specifies the field or extended attribute name.
     * @return The value.
     */
    <T> T getExtendedAttribute(String name);

    /**
     * Sets an extended attribute on this entity.
     *
     * See <i>Entity Field and Extended Attribute Extension in Oracle Communications Unified Inventory Management System Administrator's Guide</i>.
     *
     * @param name Specifies the field or extended attribute name.
     * @param value Specifies the value. A null value removes the binding.
     * @return The replaced value.
     */
    Object setExtendedAttribute(String name, Object value);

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
     * Sets the entity referencing this configuration.
     * @param someReference The referencing entity.
     */
    void setReferencedBy(Configurable someReference);

    /**
     * Get the entity referencing this configuration.
     * @return The referencing entity.
     */
    Configurable getReferencedBy();


}
