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
 * Logical device configuration reference.
 */
public interface LogicalDeviceConfigurationReference extends Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, BusinessInteractionEnabled<LogicalDeviceConfigurationReferenceVersion>, LifeCycleManaged {

    /**
     * Constants for the lifecycle and access-control properties. The strings match the accessor
     * names below, such as "adminState" with getAdminState, and must be renamed with them.
     */
    public static final EntityField _adminState = new EntityField(LogicalDeviceConfigurationReference.class, "adminState"); //$NON-NLS-1$
    public static final EntityField _objectState = new EntityField(LogicalDeviceConfigurationReference.class, "objectState"); //$NON-NLS-1$
    public static final EntityField _activity = new EntityField(LogicalDeviceConfigurationReference.class, "activity"); //$NON-NLS-1$
    public static final EntityField _partition = new EntityField(LogicalDeviceConfigurationReference.class, "partition"); //$NON-NLS-1$
    public static final EntityField _owner = new EntityField(LogicalDeviceConfigurationReference.class, "owner"); //$NON-NLS-1$
    public static final EntityField _permissions = new EntityField(LogicalDeviceConfigurationReference.class, "permissions"); //$NON-NLS-1$

    /**
     * referencedLogicalDevice and logicalDevice are both LogicalDevice, so swapping the two
     * setters still compiles. The first is the referenced target and the second is the owning
     * source, and only the choice of setter keeps them apart.
     */
    public static final EntityField _referencedLogicalDevice = new EntityField(LogicalDeviceConfigurationReference.class, "referencedLogicalDevice"); //$NON-NLS-1$
    public static final EntityField _logicalDevice = new EntityField(LogicalDeviceConfigurationReference.class, "logicalDevice"); //$NON-NLS-1$
    public static final EntityField _service = new EntityField(LogicalDeviceConfigurationReference.class, "service"); //$NON-NLS-1$
    public static final EntityField _geographicSite = new EntityField(LogicalDeviceConfigurationReference.class, "geographicSite"); //$NON-NLS-1$
    public static final EntityField _network = new EntityField(LogicalDeviceConfigurationReference.class, "network"); //$NON-NLS-1$
    public static final EntityField _logicalDeviceAccount = new EntityField(LogicalDeviceConfigurationReference.class, "logicalDeviceAccount"); //$NON-NLS-1$

    /**
     * Versions of this reference are LogicalDeviceConfigurationReferenceVersion, the type argument
     * given to BusinessInteractionEnabled.
     */
    public static final EntityField _versions = new EntityField(LogicalDeviceConfigurationReference.class, "versions"); //$NON-NLS-1$

    /**
     * The return is a raw Class, so callers get no generic type check on it.
     */
    @Override
    public Class getEntityType();

    public Identifier makeIdentifier();

    /**
     * Get the admin state.
     * @return the property.
     */
    @Override
    public ConfigurationReferenceState getAdminState();

    /**
     * Set the admin state.
     * @param adminState the new value to set.
     */
    @Override
    public void setAdminState(ConfigurationReferenceState adminState);

    /**
     * Get the object state.
     * @return the property.
     */
    @Override
    public ObjectState getObjectState();

    /**
     * Set the object state.
     * @param objectState the new value to set.
     */
    public void setObjectState(ObjectState objectState);

    /**
     * Get the activity associated with this logical device configuration reference.
     * @return the property.
     */
    @Override
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     * Set the activity associated with this logical device configuration reference.
     * @param activity the new value to set.
     */
    @Override
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * Get the partition.
     * @return the partition property.
     */
    public java.lang.String getPartition();

    /**
     * Set the partition.
     * @param partition the new partition value.
     */
    public void setPartition(java.lang.String partition);

    /**
     * Get the owner.
     * @return the owner property.
     */
    public java.lang.String getOwner();

    /**
     * Set the owner.
     * @param owner the new owner value.
     */
    public void setOwner(java.lang.String owner);

    /**
     * Get the permissions.
     * @return the permissions property.
     */
    public java.lang.String getPermissions();

    /**
     * Set the permissions.
     * @param permissions the new permissions value.
     */
    public void setPermissions(java.lang.String permissions);

    /**
     * Get the logical device referenced by the logical device configuration target reference.
     * @return the referencedLogicalDevice property.
     */
    public LogicalDevice getReferencedLogicalDevice();

    /**
     * Set the logical device referenced by the logical device configuration target reference.
     * @param referencedLogicalDevice the new referencedLogicalDevice value.
     */
    public void setReferencedLogicalDevice(LogicalDevice referencedLogicalDevice);

    /**
     * Get the source logical device that owns this logical device configuration reference.
     * @return the logicalDevice property.
     */
    public LogicalDevice getLogicalDevice();

    /**
     * Set the source logical device that owns this logical device configuration reference.
     * @param logicalDevice the new logicalDevice value.
     */
    public void setLogicalDevice(LogicalDevice logicalDevice);

    /**
     * Get the service.
     * @return the service property.
     */
    public Service getService();

    /**
     * Set the service.
     * @param service the new service value.
     */
    public void setService(Service service);

    /**
     * Get the geographic site.
     * @return the geographicSite property.
     */
    public GeographicSite getGeographicSite();

    /**
     * Set the geographic site.
     * @param geographicSite the new geographic site value.
     */
    public void setGeographicSite(GeographicSite geographicSite);

    /**
     * Get the network.
     * @return the network property.
     */
    public Network getNetwork();

    /**
     * Set the network.
     * @param network the new network value.
     */
    public void setNetwork(Network network);

    /**
     * Get the logical device account.
     * @return the logicalDeviceAccount property.
     */
    public LogicalDeviceAccount getLogicalDeviceAccount();

    /**
     * Set the logical device account.
     * @param logicalDeviceAccount the new logical device account value.
     */
    public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount);

    /**
     * T is chosen at the call site and erased at run time, so nothing is checked inside the
     * method. A wrong target type surfaces as a ClassCastException where the result is assigned.
     */
    public <T> T getExtendedAttribute(String name);

    /**
     * Returns Object rather than T, so read typed values back through getExtendedAttribute.
     */
    public Object setExtendedAttribute(String name, Object value);

    /**
     * Returns a raw Class. Nothing in the signature ties it to ConfigurationReferenceState, the
     * type getAdminState returns.
     */
    public Class getAdminStateEnumType();

    public boolean getAdminStateRestricted();

   /**
    * Typed as the general Configurable rather than LogicalDevice, so any Configurable can be
    * passed here.
    */
   @Override
   public void setReferencedBy(Configurable referencedBy);

   /**
    * Returns Configurable, so a caller that needs a LogicalDevice must check and cast.
    */
   @Override
   public Configurable getReferencedBy();
}
