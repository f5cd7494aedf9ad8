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
 * Reference to a property location within a configuration.
 */
public interface PropertyLocationConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference,
        BusinessInteractionEnabled<PropertyLocationConfigurationReferenceVersion>, LifeCycleManaged {

    /**
     * Field descriptors for this entity's persistent properties. Each name string matches a
     * getter/setter pair below, such as "adminState" for getAdminState. Interface fields are
     * implicitly public static final, so these are shared constants.
     */
    EntityField _adminState = new EntityField(PropertyLocationConfigurationReference.class, "adminState");
    EntityField _objectState = new EntityField(PropertyLocationConfigurationReference.class, "objectState");
    EntityField _activity = new EntityField(PropertyLocationConfigurationReference.class, "activity");
    EntityField _partition = new EntityField(PropertyLocationConfigurationReference.class, "partition");
    EntityField _owner = new EntityField(PropertyLocationConfigurationReference.class, "owner");
    EntityField _permissions = new EntityField(PropertyLocationConfigurationReference.class, "permissions");
    /**
     * The container fields (logicalDevice, service, geographicSite, network and
     * logicalDeviceAccount) each hold null when this reference is not part of that kind of owner.
     */
    EntityField _referencedPropertyLocation = new EntityField(PropertyLocationConfigurationReference.class, "referencedPropertyLocation");
    EntityField _logicalDevice = new EntityField(PropertyLocationConfigurationReference.class, "logicalDevice");
    EntityField _service = new EntityField(PropertyLocationConfigurationReference.class, "service");
    EntityField _geographicSite = new EntityField(PropertyLocationConfigurationReference.class, "geographicSite");
    EntityField _network = new EntityField(PropertyLocationConfigurationReference.class, "network");
    EntityField _logicalDeviceAccount = new EntityField(PropertyLocationConfigurationReference.class, "logicalDeviceAccount");
    EntityField _versions = new EntityField(PropertyLocationConfigurationReference.class, "versions");

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    /**
     * Narrows the admin state to ConfigurationReferenceState, and the matching setter accepts only
     * that type.
     */
    @Override
    ConfigurationReferenceState getAdminState();

    @Override
    void setAdminState(ConfigurationReferenceState adminState);

    @Override
    ObjectState getObjectState();

    void setObjectState(ObjectState objectState);

    @Override
    oracle.communications.inventory.api.Activity getActivity();

    @Override
    void setActivity(oracle.communications.inventory.api.Activity activity);

    String getPartition();

    void setPartition(String partition);

    String getOwner();

    void setOwner(String owner);

    String getPermissions();

    void setPermissions(String permissions);

    /**
     * Gets the referencedPropertyLocation
     *
     * @return the referencedPropertyLocation
     */
    PropertyLocation getReferencedPropertyLocation();

    /**
     * Sets the referencedPropertyLocation
     *
     * @param referencedPropertyLocation the new referencedPropertyLocation
     */
    void setReferencedPropertyLocation(PropertyLocation referencedPropertyLocation);

    /**
     * Gets the logicalDevice containing this propertyLocationConfigurationReference
     *
     * @return the logicalDevice or {@code null} if this is not part of a logicalDevice
     */
    LogicalDevice getLogicalDevice();

    /**
     * Sets the logicalDevice for the propertyLocationConfigurationReference
     *
     * @param logicalDevice the logicalDevice or {@code null} if not part of a logicalDevice
     */
    void setLogicalDevice(LogicalDevice logicalDevice);

    /**
     * Gets the service containing this propertyLocationConfigurationReference
     *
     * @return the service or {@code null} if this is not part of a service
     */
    Service getService();

    /**
     * Sets the service for the propertyLocationConfigurationReference
     *
     * @param service the service or {@code null} if not part of a service
     */
    void setService(Service service);

    /**
     * Gets the geographicSite containing this propertyLocationConfigurationReference
     *
     * @return the geographicSite or {@code null} if this is not part of a geographicSite
     */
    GeographicSite getGeographicSite();

    /**
     * Sets the geographicSite for the propertyLocationConfigurationReference
     *
     * @param geographicSite the geographicSite or {@code null} if not part of a geographicSite
     */
    void setGeographicSite(GeographicSite geographicSite);

    /**
     * Gets the network containing this propertyLocationConfigurationReference
     *
     * @return the network or {@code null} if this is not part of a network
     */
    Network getNetwork();

    /**
     * Sets the network for the propertyLocationConfigurationReference
     *
     * @param network the network or {@code null} if not part of a network
     */
    void setNetwork(Network network);

    /**
     * Gets the logicalDeviceAccount in which the propertyLocationConfigurationReference is contained
     *
     * @return the logicalDeviceAccount or null if the propertyLocationConfigurationReference is not associated to a logicalDeviceAccount
     */
    LogicalDeviceAccount getLogicalDeviceAccount();

    /**
     * Sets the logicalDeviceAccount to include the propertyLocationConfigurationReference
     *
     * @param logicalDeviceAccount the logicalDeviceAccount or {@code null}
     */
    void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

    <T> T getExtendedAttribute(String key);

    /**
     * getExtendedAttribute infers T from the call site. A caller that assigns the result to the
     * wrong type gets a ClassCastException at that assignment, not inside the getter.
     */
    Object setExtendedAttribute(String key, Object value);

    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();

    /**
     * Back-pointer to the Configurable that holds this reference, as declared by
     * ConfigurationReference.
     */
    @Override
    void setReferencedBy(Configurable referencedBy);

    @Override
    Configurable getReferencedBy();
}
