/*
 * Declares a persistent, lifecycle-managed reference to a Product. Besides the referenced product
 * it has slots for a LogicalDevice, Service, GeographicSite, Network and LogicalDeviceAccount. It
 * also carries an administrative state typed ConfigurationReferenceState, an ObjectState, the
 * current api-level Activity and the partition, owner and permissions strings. Versions are typed
 * as ProductConfigurationReferenceVersion through BusinessInteractionEnabled, and a Configurable
 * is set and read through setReferencedBy and getReferencedBy.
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

public interface ProductConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<ProductConfigurationReferenceVersion>, ConfigurationReference, LifeCycleManaged {
    /**
     * Thirteen property-name constants follow; _versions has no matching accessor in this
     * interface, while referencedBy has accessors but no constant.
     */
    public static final EntityField _adminState = new EntityField(ProductConfigurationReference.class, "adminState");
    public static final EntityField _objectState = new EntityField(ProductConfigurationReference.class, "objectState");
    public static final EntityField _activity = new EntityField(ProductConfigurationReference.class, "activity");
    public static final EntityField _partition = new EntityField(ProductConfigurationReference.class, "partition");
    public static final EntityField _owner = new EntityField(ProductConfigurationReference.class, "owner");
    public static final EntityField _permissions = new EntityField(ProductConfigurationReference.class, "permissions");
    public static final EntityField _referencedProduct = new EntityField(ProductConfigurationReference.class, "referencedProduct");
    public static final EntityField _logicalDevice = new EntityField(ProductConfigurationReference.class, "logicalDevice");
    public static final EntityField _service = new EntityField(ProductConfigurationReference.class, "service");
    public static final EntityField _geographicSite = new EntityField(ProductConfigurationReference.class, "geographicSite");
    public static final EntityField _network = new EntityField(ProductConfigurationReference.class, "network");
    public static final EntityField _logicalDeviceAccount = new EntityField(ProductConfigurationReference.class, "logicalDeviceAccount");
    public static final EntityField _versions = new EntityField(ProductConfigurationReference.class, "versions");

    Class getEntityType();

    Identifier makeIdentifier();

    ConfigurationReferenceState getAdminState();

    void setAdminState(ConfigurationReferenceState configurationReferenceState);

    ObjectState getObjectState();

    void setObjectState(ObjectState objectState);

    /**
     * Fully qualified because this package has its own Activity type, which Project uses
     * unqualified for its activity list; this accessor takes the api-level Activity instead.
     */
    oracle.communications.inventory.api.Activity getActivity();

    void setActivity(oracle.communications.inventory.api.Activity activity);

    String getPartition();

    void setPartition(String partition);

    String getOwner();

    void setOwner(String owner);

    String getPermissions();

    void setPermissions(String permissions);

    Product getReferencedProduct();

    void setReferencedProduct(Product product);

    /**
     * Each of the five slots from here down to the account holds a different entity type, and this
     * interface places no rule on how many of them are set at once.
     */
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

    <T> T getExtendedAttribute(String name);

    Object setExtendedAttribute(String name, Object value);

    Class getAdminStateEnumType();

    boolean getAdminStateRestricted();

    /**
     * This is the only link typed as the broad Configurable interface, and unlike the properties
     * above, it has no EntityField constant.
     */
    void setReferencedBy(Configurable configurable);

    Configurable getReferencedBy();
}
