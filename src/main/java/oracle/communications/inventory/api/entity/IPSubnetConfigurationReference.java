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
 * ConfigurationReference contains the ones with time bounds for restricting a desired action.
 * For time-based validation, see {@link TimeBound}.
 */
public interface IPSubnetConfigurationReference extends Serializable, Persistent, TimeBound, Trackable,
        AccessControlled, ConfigurationReference, LifeCycleManaged,
        BusinessInteractionEnabled<IPSubnetConfigurationReferenceVersion> {

    // Business interaction fields.
    static final EntityField _adminState = new EntityField(IPSubnetConfigurationReference.class, "adminState");
    /**
     * Handles for the lifecycle and access-control properties. Partition, owner and permissions
     * are plain Strings.
     */
    static final EntityField _objectState = new EntityField(IPSubnetConfigurationReference.class, "objectState");
    static final EntityField _activity = new EntityField(IPSubnetConfigurationReference.class, "activity");
    static final EntityField _partition = new EntityField(IPSubnetConfigurationReference.class, "partition");
    static final EntityField _owner = new EntityField(IPSubnetConfigurationReference.class, "owner");
    static final EntityField _permissions = new EntityField(IPSubnetConfigurationReference.class, "permissions");


    /**
     * One handle for the referenced subnet and one for each kind of referencing entity set through
     * the typed setters below.
     */
    static final EntityField _referencedIPSubnet = new EntityField(IPSubnetConfigurationReference.class, "referencedIPSubnet");
    static final EntityField _logicalDevice = new EntityField(IPSubnetConfigurationReference.class, "logicalDevice");
    static final EntityField _service = new EntityField(IPSubnetConfigurationReference.class, "service");
    static final EntityField _geographicSite = new EntityField(IPSubnetConfigurationReference.class, "geographicSite");
    static final EntityField _network = new EntityField(IPSubnetConfigurationReference.class, "network");
    static final EntityField _logicalDeviceAccount = new EntityField(IPSubnetConfigurationReference.class, "logicalDeviceAccount");
    /**
     * Versions are typed IPSubnetConfigurationReferenceVersion through BusinessInteractionEnabled.
     */
    static final EntityField _versions = new EntityField(IPSubnetConfigurationReference.class, "versions");

    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    /**
     * Admin state here is a ConfigurationReferenceState, unlike the AssignmentState used by
     * IPSubnetConsumer, so the two state sets must not be mixed.
     */
    @Override
    ConfigurationReferenceState getAdminState();

    @Override
    void setAdminState(ConfigurationReferenceState adminstate);

    @Override
    ObjectState getObjectState();

    void setObjectState(ObjectState objectState);

    /**
     * Activity is written fully qualified, so no import is needed and the inventory api type is
     * the one bound.
     */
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
     * The subnet being referenced. The entity holding the reference is reached through
     * getReferencedBy instead.
     */
    IPSubnet getReferencedIPSubnet();

    void setReferencedIPSubnet(IPSubnet referencedIPSubnet);

    LogicalDevice getLogicalDevice();

    void setLogicalDevice(LogicalDevice logicalDevice);

    Service getService();

    void setService(Service service);

    GeographicSite getGeographicSite();

    void setGeographicSite(GeographicSite geographicSite);

    Network getNetwork();

    void setNetwork(Network network);

    LogicalDeviceAccount getLogicalDeviceAccount();

    void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

    /**
     * Gets the value of an extended attribute.
     * <p>An extended attribute is an entity attribute that does not have a getter/setter method in the
     * definition of the entity.  Extended attributes are used to provide an easy way for customers to add
     * fields to entities.</p>
     * <p>Note that when providing extended attributes, a well-written application will test all of the
     * get* methods from the definition of the entity as well as any extended attributes.
     *
     * @param fieldName the name of the field.
     * @return the value of the extended field
     */
    <T> T getExtendedAttribute(final String fieldName);

    /**
     * Sets the value of an extended attribute.
     * <p>An extended attribute is an entity attribute that does not have a getter/setter method in the
     * definition of the entity.  Extended attributes are used to provide an easy way for customers to add
     * fields to entities.</p>
     * <p>Note that when providing extended attributes, a well-written application will test all of the
     * get* methods from the definition of the entity as well as any extended attributes.
     * 
     * @param fieldName the name of the field.
     * @param value the value of the extended attribute.
     * @return the value of the extended attribute that was set
     */
    Object setExtendedAttribute(final String fieldName, final Object value);

    /**
     * Class of the admin state enum, paired with getAdminState, which returns
     * ConfigurationReferenceState here.
     */
    Class getAdminStateEnumType();

    /**
     * A primitive boolean, so this never returns null.
     */
    boolean getAdminStateRestricted();

    /**
     * Takes the general Configurable type, unlike the typed setters above, which each name one
     * entity kind.
     */
    @Override
    void setReferencedBy(Configurable referencedBy);

    /**
     * Returns Configurable, so a caller needing a specific entity type must cast.
     */
    @Override
    Configurable getReferencedBy();

}
