/*
 * Defines a persisted, versioned reference between a configuration and a custom object, carrying
 * admin and object state, activity, access-control strings and extended attributes. Besides the
 * referenced custom object, it holds separate typed references to a logical device, service,
 * geographic site, network and logical device account. It also exposes the referring side
 * generically through setReferencedBy and getReferencedBy, which take a Configurable. The
 * EntityField constants name each of these attributes.
 */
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

public interface CustomObjectConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, BusinessInteractionEnabled<CustomObjectConfigurationReferenceVersion>, LifeCycleManaged
 {

    /**
     * Admin state here is a ConfigurationReferenceState, unlike the InventoryState or
     * AssignmentState used by sibling custom object entities, so code comparing states across them
     * must handle distinct types.
     */
    EntityField _adminState = new EntityField(CustomObjectConfigurationReference.class, "adminState");
    EntityField _objectState = new EntityField(CustomObjectConfigurationReference.class, "objectState");
    EntityField _activity = new EntityField(CustomObjectConfigurationReference.class, "activity");
    /**
     * Partition, owner and permissions are plain strings, declared alongside the AccessControlled
     * contract that this interface extends.
     */
    EntityField _partition = new EntityField(CustomObjectConfigurationReference.class, "partition");
    EntityField _owner = new EntityField(CustomObjectConfigurationReference.class, "owner");
    EntityField _permissions = new EntityField(CustomObjectConfigurationReference.class, "permissions");
    EntityField _referencedCustomObject = new EntityField(CustomObjectConfigurationReference.class, "referencedCustomObject");
    /**
     * Each of the five constants from here on names a differently typed related entity, one per
     * accessor pair below.
     */
    EntityField _logicalDevice = new EntityField(CustomObjectConfigurationReference.class, "logicalDevice");
    EntityField _service = new EntityField(CustomObjectConfigurationReference.class, "service");
    EntityField _geographicSite = new EntityField(CustomObjectConfigurationReference.class, "geographicSite");
    EntityField _network = new EntityField(CustomObjectConfigurationReference.class, "network");
    EntityField _logicalDeviceAccount = new EntityField(CustomObjectConfigurationReference.class, "logicalDeviceAccount");
    EntityField _versions = new EntityField(CustomObjectConfigurationReference.class, "versions");

    public Class getEntityType();

    public Identifier makeIdentifier();

    @Override
    public ConfigurationReferenceState getAdminState();

    @Override
    public void setAdminState(ConfigurationReferenceState value);

    @Override
    public ObjectState getObjectState();

    public void setObjectState(ObjectState value);

    @Override
    public oracle.communications.inventory.api.Activity getActivity();

    @Override
    public void setActivity(oracle.communications.inventory.api.Activity value);

    public String getPartition();

    public void setPartition(String value);

    public String getOwner();

    public void setOwner(String value);

    public String getPermissions();

    public void setPermissions(String value);

    public CustomObject getReferencedCustomObject();

    public void setReferencedCustomObject(CustomObject value);

    public LogicalDevice getLogicalDevice();

    public void setLogicalDevice(LogicalDevice value);

    public Service getService();

    public void setService(Service value);

    public GeographicSite getGeographicSite();

    public void setGeographicSite(GeographicSite value);

    public Network getNetwork();

    public void setNetwork(Network value);

    public LogicalDeviceAccount getLogicalDeviceAccount();

    public void setLogicalDeviceAccount(LogicalDeviceAccount value);

    /**
     * As in the other custom object entities, this generic getter leaves the type check to the
     * cast at the caller's target type.
     */
    public <T> T getExtendedAttribute(String attributeName);

    public Object setExtendedAttribute(String attributeName, Object attributeValue);

    public Class getAdminStateEnumType();

    public boolean getAdminStateRestricted();

    /**
     * These two come from ConfigurationReference and use the general Configurable type, alongside
     * the entity-specific accessors above.
     */
    @Override
    public void setReferencedBy(Configurable value);

    @Override
    public Configurable getReferencedBy();
}
