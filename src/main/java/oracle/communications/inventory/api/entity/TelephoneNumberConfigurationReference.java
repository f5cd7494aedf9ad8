/*
 * Declares the record that ties a TelephoneNumber to whatever references it in configuration. The
 * referencedTelephoneNumber property names the number, and five typed properties plus the
 * Configurable returned by getReferencedBy describe the referring side; the five are logical
 * device, service, geographic site, network and logical device account. The record also carries
 * admin and lifecycle state, an activity and partition, owner and permissions fields. Its
 * BusinessInteractionEnabled type argument fixes versions to
 * TelephoneNumberConfigurationReferenceVersion, and TelephoneNumber in turn extends
 * ConfigurationReferenceEnabled.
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

public interface TelephoneNumberConfigurationReference
        extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, LifeCycleManaged,
        BusinessInteractionEnabled<TelephoneNumberConfigurationReferenceVersion> {
    /**
     * Each of the thirteen constants names one property with
     * TelephoneNumberConfigurationReference.class. None of them covers the referencedBy pair
     * declared at the end, unlike the five typed referrer properties.
     */
    EntityField _adminState = new EntityField(TelephoneNumberConfigurationReference.class, "adminState");
    EntityField _objectState = new EntityField(TelephoneNumberConfigurationReference.class, "objectState");
    EntityField _activity = new EntityField(TelephoneNumberConfigurationReference.class, "activity");
    EntityField _partition = new EntityField(TelephoneNumberConfigurationReference.class, "partition");
    EntityField _owner = new EntityField(TelephoneNumberConfigurationReference.class, "owner");
    EntityField _permissions = new EntityField(TelephoneNumberConfigurationReference.class, "permissions");
    EntityField _referencedTelephoneNumber = new EntityField(TelephoneNumberConfigurationReference.class, "referencedTelephoneNumber");
    EntityField _logicalDevice = new EntityField(TelephoneNumberConfigurationReference.class, "logicalDevice");
    EntityField _service = new EntityField(TelephoneNumberConfigurationReference.class, "service");
    EntityField _geographicSite = new EntityField(TelephoneNumberConfigurationReference.class, "geographicSite");
    EntityField _network = new EntityField(TelephoneNumberConfigurationReference.class, "network");
    EntityField _logicalDeviceAccount = new EntityField(TelephoneNumberConfigurationReference.class, "logicalDeviceAccount");
    EntityField _versions = new EntityField(TelephoneNumberConfigurationReference.class, "versions");

    @Override
    Class getEntityType();

    Identifier makeIdentifier();

    ConfigurationReferenceState getAdminState();

    @Override
    void setAdminState(ConfigurationReferenceState paramAdminState);

    ObjectState getObjectState();

    void setObjectState(ObjectState paramObjectState);

    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity paramActivity);

    String getPartition();

    void setPartition(String paramPartition);

    String getOwner();

    void setOwner(String paramOwner);

    String getPermissions();

    void setPermissions(String paramPermissions);

    TelephoneNumber getReferencedTelephoneNumber();

    void setReferencedTelephoneNumber(TelephoneNumber paramReferencedTelephoneNumber);

    /**
     * The five typed referrer properties are independent getter/setter pairs. Nothing in the
     * interface limits how many of them are set at once or relates them to getReferencedBy.
     */
    LogicalDevice getLogicalDevice();

    void setLogicalDevice(LogicalDevice paramLogicalDevice);

    Service getService();

    void setService(Service paramService);

    GeographicSite getGeographicSite();

    void setGeographicSite(GeographicSite paramGeographicSite);

    Network getNetwork();

    void setNetwork(Network paramNetwork);

    LogicalDeviceAccount getLogicalDeviceAccount();

    void setLogicalDeviceAccount(LogicalDeviceAccount paramLogicalDeviceAccount);

    <T> T getExtendedAttribute(String key);

    Object setExtendedAttribute(String key, Object value);

    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();

    /**
     * This pair works on the Configurable supertype and overrides inherited declarations, so code
     * that holds only a Configurable uses it instead of the typed properties above.
     */
    @Override
    void setReferencedBy(Configurable paramConfigurable);

    @Override
    Configurable getReferencedBy();
}
