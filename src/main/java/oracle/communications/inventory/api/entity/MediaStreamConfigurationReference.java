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
 * Specifies the place that the media resource configuration applied on a
 * specific facility instance.
 */
public interface MediaStreamConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, BusinessInteractionEnabled<MediaStreamConfigurationReferenceVersion>, ConfigurationReference, LifeCycleManaged {

    // Accessor for Attribute: adminState
    static final EntityField _adminState = new EntityField(MediaStreamConfigurationReference.class, "adminState");
    // Accessor for Attribute: objectState
    static final EntityField _objectState = new EntityField(MediaStreamConfigurationReference.class, "objectState");
    // Accessor for Attribute: activity
    static final EntityField _activity = new EntityField(MediaStreamConfigurationReference.class, "activity");
    // Accessor for Attribute: partition
    static final EntityField _partition = new EntityField(MediaStreamConfigurationReference.class, "partition");
    // Accessor for Attribute: owner
    static final EntityField _owner = new EntityField(MediaStreamConfigurationReference.class, "owner");
    // Accessor for Attribute: permissions
    static final EntityField _permissions = new EntityField(MediaStreamConfigurationReference.class, "permissions");
    // Accessor for Association: referencedMediaStream
    static final EntityField _referencedMediaStream = new EntityField(MediaStreamConfigurationReference.class, "referencedMediaStream");
    // Accessor for Association: logicalDevice
    static final EntityField _logicalDevice = new EntityField(MediaStreamConfigurationReference.class, "logicalDevice");
    // Accessor for Association: service
    static final EntityField _service = new EntityField(MediaStreamConfigurationReference.class, "service");
    // Accessor for Association: geographicSite
    static final EntityField _geographicSite = new EntityField(MediaStreamConfigurationReference.class, "geographicSite");
    // Accessor for Association: network
    static final EntityField _network = new EntityField(MediaStreamConfigurationReference.class, "network");
    // Accessor for Association: logicalDeviceAccount
    static final EntityField _logicalDeviceAccount = new EntityField(MediaStreamConfigurationReference.class, "logicalDeviceAccount");
    // Accessor for Association: versions
    static final EntityField _versions = new EntityField(MediaStreamConfigurationReference.class, "versions");

    /**
     * Returns the entity type of this entity as a Java class instance.
     *
     * @return the entity type of this entity as a Java class instance
     */
    public Class getEntityType();

    /**
     * Creates and returns an Identifier instance using the object's current attribute values.
     *
     * @return an Identifier instance based on the object's current attribute values
     */
    public Identifier makeIdentifier();

    /**
     * Accesses the att: adminState
     *
     * @return the getAdminState return value
     */
    public ConfigurationReferenceState getAdminState();

    /**
     * Accesses the att: adminState.
     *
     * @param adminState the new adminState value
     */
    public void setAdminState(ConfigurationReferenceState adminState);

    /**
     * Accesses the att: objectState
     *
     * @return the getObjectState return value
     */
    public ObjectState getObjectState();

    /**
     * Accesses the att: objectState.
     *
     * @param objectState the new objectState value
     */
    public void setObjectState(ObjectState objectState);

    /**
     * Accesses the att: activity
     *
     * @return the getActivity return value
     */
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Accesses the att: activity.
     *
     * @param activity the new activity value
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Accesses the att: partition
     *
     * @return the getPartition return value
     */
    public String getPartition();

    /**
     * Accesses the att: partition.
     *
     * @param partition the new partition value
     */
    public void setPartition(String partition);

    /**
     * Accesses the att: owner
     *
     * @return the getOwner return value
     */
    public String getOwner();

    /**
     * Accesses the att: owner.
     *
     * @param owner the new owner value
     */
    public void setOwner(String owner);

    /**
     * Accesses the att: permissions
     *
     * @return the getPermissions return value
     */
    public String getPermissions();

    /**
     * Accesses the att: permissions.
     *
     * @param permissions the new permissions value
     */
    public void setPermissions(String permissions);

    /**
     * Accesses the assoc: referencedMediaStream
     *
     * @return the getReferencedMediaStream return value
     */
    public MediaResource getReferencedMediaStream();

    /**
     * Accesses the assoc: referencedMediaStream.
     *
     * @param referencedMediaStream the new referencedMediaStream value
     */
    public void setReferencedMediaStream(MediaResource referencedMediaStream);

    /**
     * Accesses the assoc: logicalDevice
     *
     * @return the getLogicalDevice return value
     */
    public LogicalDevice getLogicalDevice();

    /**
     * Accesses the assoc: logicalDevice.
     *
     * @param logicalDevice the new logicalDevice value
     */
    public void setLogicalDevice(LogicalDevice logicalDevice);

    /**
     * Accesses the assoc: service
     *
     * @return the getService return value
     */
    public Service getService();

    /**
     * Accesses the assoc: service.
     *
     * @param service the new service value
     */
    public void setService(Service service);

    /**
     * Accesses the assoc: geographicSite
     *
     * @return the getGeographicSite return value
     */
    public GeographicSite getGeographicSite();

    /**
     * Accesses the assoc: geographicSite.
     *
     * @param geographicSite the new geographicSite value
     */
    public void setGeographicSite(GeographicSite geographicSite);

    /**
     * Accesses the assoc: network
     *
     * @return the getNetwork return value
     */
    public Network getNetwork();

    /**
     * Accesses the assoc: network.
     *
     * @param network the new network value
     */
    public void setNetwork(Network network);

    /**
     * Accesses the assoc: logicalDeviceAccount
     *
     * @return the getLogicalDeviceAccount return value
     */
    public LogicalDeviceAccount getLogicalDeviceAccount();

    /**
     * Accesses the assoc: logicalDeviceAccount.
     *
     * @param logicalDeviceAccount the new logicalDeviceAccount value
     */
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

    /**
     * Retrieves the extended attribute with the specified name.
     *
     * @param attributeName the name of the extended attribute to be retrieved
     * @return the extended value for the specified name. A null value is returned if the specified name does not exist.
     */
    public <T> T getExtendedAttribute(String attributeName);

    /**
     * Sets the value of an extended attribute with the specified name.
     *
     * @param attributeName  the name of the attribute to set
     * @param attributeValue the value of the attribute to be set
     * @return the previous attribute value
     */
    public Object setExtendedAttribute(String attributeName, Object attributeValue);

    /**
     * Gets the enum type of the adminState attribute.
     *
     * @return the enum type of the adminState attribute.
     */
    public Class getAdminStateEnumType();

    /**
     * Gets the flag indicating whether the enum type is restricted.
     *
     * @return the flag indicating whether the enum type is restricted.
     */
    public boolean getAdminStateRestricted();

    /**
     * Links this reference to the entity that holds the configuration, typed only as the
     * Configurable interface. Any configurable entity type can be passed here, unlike the typed
     * associations above (logicalDevice, service, geographicSite, network, logicalDeviceAccount),
     * each of which has its own EntityField constant. This interface declares no EntityField
     * constant for referencedBy, so this link cannot be named through the constants listed at the
     * top of the type. The declaration does not say whether a null argument clears the link or is
     * rejected.
     */
    public void setReferencedBy(Configurable configurable);

    /**
     * Read side of setReferencedBy, returned as the Configurable interface only. Callers that need
     * a concrete holder such as a LogicalDevice or Service must either cast the result or use the
     * typed association getters above. This declaration does not tie referencedBy to those
     * getters, so the two views are not kept consistent by anything shown here.
     */
    public Configurable getReferencedBy();
}
