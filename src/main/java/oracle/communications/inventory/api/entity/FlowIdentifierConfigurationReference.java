/*
 * Interface for a persistent record through which a configuration points at a flow identifier.
 * referencedFlowIdentifier holds the target, referencedBy holds the Configurable that holds the
 * reference, and five further fields link a logical device, service, geographic site, network and
 * logical device account. Its admin state is a ConfigurationReferenceState, not the InventoryState
 * used by FlowIdentifier. Versions come through BusinessInteractionEnabled, typed with
 * FlowIdentifierConfigurationReferenceVersion.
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

/**
 * The FlowIdentifierConfigurationReference instance references a flow identifier from a configuration.
 */
public interface FlowIdentifierConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, BusinessInteractionEnabled<FlowIdentifierConfigurationReferenceVersion>, LifeCycleManaged {

    /**
     * Each constant pairs this interface with one property name string. Thirteen are declared, and
     * twelve match accessor pairs below. _versions has no accessor in this interface.
     */
    public static final EntityField _adminState = new EntityField(FlowIdentifierConfigurationReference.class, "adminState");
    public static final EntityField _objectState = new EntityField(FlowIdentifierConfigurationReference.class, "objectState");
    public static final EntityField _activity = new EntityField(FlowIdentifierConfigurationReference.class, "activity");
    public static final EntityField _partition = new EntityField(FlowIdentifierConfigurationReference.class, "partition");
    public static final EntityField _owner = new EntityField(FlowIdentifierConfigurationReference.class, "owner");
    public static final EntityField _permissions = new EntityField(FlowIdentifierConfigurationReference.class, "permissions");
    /**
     * The reference target. FlowIdentifier in turn extends ConfigurationReferenceEnabled.
     */
    public static final EntityField _referencedFlowIdentifier = new EntityField(FlowIdentifierConfigurationReference.class, "referencedFlowIdentifier");
    /**
     * These five links each have their own getter and setter pair below. No method in this
     * interface chooses among them or requires any of them.
     */
    public static final EntityField _logicalDevice = new EntityField(FlowIdentifierConfigurationReference.class, "logicalDevice");
    public static final EntityField _service = new EntityField(FlowIdentifierConfigurationReference.class, "service");
    public static final EntityField _geographicSite = new EntityField(FlowIdentifierConfigurationReference.class, "geographicSite");
    public static final EntityField _network = new EntityField(FlowIdentifierConfigurationReference.class, "network");
    public static final EntityField _logicalDeviceAccount = new EntityField(FlowIdentifierConfigurationReference.class, "logicalDeviceAccount");
    public static final EntityField _versions = new EntityField(FlowIdentifierConfigurationReference.class, "versions");

    /**
     * getEntityType returns a raw Class, and makeIdentifier returns the platform Identifier for
     * this record.
     */
    @Override
    public Class getEntityType();
    public Identifier makeIdentifier();

    // Inherited from ConfigurationReference
    @Override
    public ConfigurationReferenceState getAdminState();
    // Inherited from ConfigurationReference
    @Override
    public void setAdminState(ConfigurationReferenceState adminState);

    @Override
    public ObjectState getObjectState();
    public void setObjectState(ObjectState objectState);

    @Override
    public oracle.communications.inventory.api.Activity getActivity();
    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Gets the name of the partition to which this configuration reference is assigned.
     * @return The name of the partition to which this configuration reference is assigned.
     */
    public String getPartition();
    /**
     * Sets the name of the partition to which this configuration reference is assigned.
     * @param partition The name of the partition to which this configuration reference is assigned.
     */
    public void setPartition(String partition);

    public String getOwner();
    public void setOwner(String owner);

    public String getPermissions();
    public void setPermissions(String permissions);

    /**
     * Typed as FlowIdentifier, while getReferencedBy below returns the more general Configurable.
     */
    public FlowIdentifier getReferencedFlowIdentifier();
    public void setReferencedFlowIdentifier(FlowIdentifier referencedFlowIdentifier);

    public LogicalDevice getLogicalDevice();
    public void setLogicalDevice(LogicalDevice logicalDevice);

    public Service getService();
    public void setService(Service service);

    public GeographicSite getGeographicSite();
    public void setGeographicSite(GeographicSite geographicSite);

    public Network getNetwork();
    public void setNetwork(Network network);

    public LogicalDeviceAccount getLogicalDeviceAccount();
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

    /**
     * The type T is chosen at the call site, so a stored value of another type fails only when the
     * caller assigns it.
     */
    public <T> T getExtendedAttribute(String attributeName);
    public Object setExtendedAttribute(String attributeName, Object attributeValue);

    public Class getAdminStateEnumType();

    /**
     * Returns a primitive boolean, so it always gives a value and never null.
     */
    public boolean getAdminStateRestricted();

    /**
     * Both override ConfigurationReference and deal in the general Configurable type, apart from
     * the five typed links declared above.
     */
    @Override
    void setReferencedBy(Configurable referencedBy);
    @Override
    Configurable getReferencedBy();
}
