/*
 * Declares a persisted, versioned reference entity that points at a LogicalDeviceAccount. It
 * carries separate links to a logical device, a service, a geographic site, a network and a second
 * account, plus the Configurable that refers to it. Its own admin state type, object state,
 * activity and ownership fields sit alongside time-bounded, tracked, access-controlled and
 * lifecycle behavior from its super-interfaces. The EntityField constants name each persisted
 * property by string, and those names match the accessor pairs below.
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

public interface LogicalDeviceAccountConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, BusinessInteractionEnabled<LogicalDeviceAccountConfigurationReferenceVersion>, LifeCycleManaged {

    /**
     * The string in each descriptor must keep matching its accessor's property name. adminState
     * here is backed by ConfigurationReferenceState, not by the InventoryState that the account
     * uses.
     */
    public final static EntityField _adminState = new EntityField(LogicalDeviceAccountConfigurationReference.class, "adminState");
    public final static EntityField _objectState = new EntityField(LogicalDeviceAccountConfigurationReference.class, "objectState");
    public final static EntityField _activity = new EntityField(LogicalDeviceAccountConfigurationReference.class, "activity");
    public final static EntityField _partition = new EntityField(LogicalDeviceAccountConfigurationReference.class, "partition");
    public final static EntityField _owner = new EntityField(LogicalDeviceAccountConfigurationReference.class, "owner");
    public final static EntityField _permissions = new EntityField(LogicalDeviceAccountConfigurationReference.class, "permissions");
    /**
     * referencedLogicalDeviceAccount and logicalDeviceAccount further down are two distinct
     * account properties with distinct accessors. Code that reads one must not assume it holds the
     * other's value.
     */
    public final static EntityField _referencedLogicalDeviceAccount = new EntityField(LogicalDeviceAccountConfigurationReference.class, "referencedLogicalDeviceAccount");
    public final static EntityField _logicalDevice = new EntityField(LogicalDeviceAccountConfigurationReference.class, "logicalDevice");
    public final static EntityField _service = new EntityField(LogicalDeviceAccountConfigurationReference.class, "service");
    public final static EntityField _geographicSite = new EntityField(LogicalDeviceAccountConfigurationReference.class, "geographicSite");
    public final static EntityField _network = new EntityField(LogicalDeviceAccountConfigurationReference.class, "network");
    public final static EntityField _logicalDeviceAccount = new EntityField(LogicalDeviceAccountConfigurationReference.class, "logicalDeviceAccount");
    public final static EntityField _versions = new EntityField(LogicalDeviceAccountConfigurationReference.class, "versions");

    Class getEntityType();

    Identifier makeIdentifier();

    /**
     * Because this admin state is a ConfigurationReferenceState, an account's InventoryState
     * cannot be passed here without conversion.
     */
    ConfigurationReferenceState getAdminState();

    void setAdminState(ConfigurationReferenceState loc);

    ObjectState getObjectState();

    void setObjectState(ObjectState state);

    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity loc);

    String getPartition();

    void setPartition(String value);

    String getOwner();

    void setOwner(String value);
    
    String getPermissions();

    void setPermissions(String value);

    LogicalDeviceAccount getReferencedLogicalDeviceAccount();

    /**
     * The parameter is named like the other account link, but this is the setter for the
     * referenced account.
     */
    void setReferencedLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

    LogicalDevice getLogicalDevice();

    void setLogicalDevice(LogicalDevice value);

    Service getService();

    void setService(Service value);

    GeographicSite getGeographicSite();

    void setGeographicSite(GeographicSite value);

    Network getNetwork();

    void setNetwork(Network value);

    LogicalDeviceAccount getLogicalDeviceAccount();

    void setLogicalDeviceAccount(LogicalDeviceAccount value);

    <T extends Object> T getExtendedAttribute(String key);

    Object setExtendedAttribute(String key, Object value);
    
    Class getAdminStateEnumType();
    
    boolean getAdminStateRestricted();
    
    /**
     * Any Configurable is accepted. LogicalDeviceAccount itself extends Configurable, so an
     * account can be passed as the referrer.
     */
    public void setReferencedBy(Configurable configuration);

    public Configurable getReferencedBy();
}
