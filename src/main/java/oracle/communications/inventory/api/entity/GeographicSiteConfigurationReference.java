package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.AccessControlled;
import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimeBound;
import oracle.communications.inventory.api.Trackable;
import oracle.communications.inventory.api.entity.common.ConfigurationReference;
import oracle.communications.platform.persistence.Persistent;

/**
 * A persistent entity for managing the configuration of a GeographicSite
 */
public interface GeographicSiteConfigurationReference extends java.io.Serializable, Persistent, TimeBound, Trackable, AccessControlled, ConfigurationReference, BusinessInteractionEnabled<GeographicSiteConfigurationReferenceVersion>, LifeCycleManaged {
    /**
     *  Marker for GeographicSiteConfigurationReference.adminState field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _adminState = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "adminState");

    /**
     *  Marker for GeographicSiteConfigurationReference.objectState field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _objectState = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "objectState");

    /**
     *  Marker for GeographicSiteConfigurationReference.activity field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _activity = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "activity");

    /**
     *  Marker for GeographicSiteConfigurationReference.partition field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _partition = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "partition");

    /**
     *  Marker for GeographicSiteConfigurationReference.owner field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _owner = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "owner");

    /**
     *  Marker for GeographicSiteConfigurationReference.permissions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _permissions = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "permissions");

    /**
     *  Marker for GeographicSiteConfigurationReference.referencedGeographicSite field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _referencedGeographicSite = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "referencedGeographicSite");

    /**
     *  Marker for GeographicSiteConfigurationReference.logicalDevice field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _logicalDevice = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "logicalDevice");

    /**
     *  Marker for GeographicSiteConfigurationReference.service field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _service = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "service");

    /**
     *  Marker for GeographicSiteConfigurationReference.geographicSite field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _geographicSite = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "geographicSite");

    /**
     *  Marker for GeographicSiteConfigurationReference.network field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _network = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "network");

    /**
     *  Marker for GeographicSiteConfigurationReference.logicalDeviceAccount field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _logicalDeviceAccount = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "logicalDeviceAccount");

    /**
     *  Marker for GeographicSiteConfigurationReference.versions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _versions = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteConfigurationReference.class, "versions");

    /**
     *  Returns the entity type.
     */
    public Class getEntityType();
    
	/**
	 *  Returns the identifier for this entity.
	 */ 
	public oracle.communications.platform.persistence.Identifier makeIdentifier();


    /**
     *  The administrative state of the object.
     */
    public oracle.communications.inventory.api.entity.ConfigurationReferenceState getAdminState();

    /**
     *  Sets the administrative state of the object.
     */
    public void setAdminState(oracle.communications.inventory.api.entity.ConfigurationReferenceState adminState);
    /**
     * Gets the object state of the entity.
     */
    public ObjectState getObjectState();

    /**
     * Sets the object state of the entity.
     */
    public void setObjectState(ObjectState objectState);

    /**
     *  Gets the current activity of a GeographicSiteConfigurationReference.
     */
    public oracle.communications.inventory.api.Activity getActivity();

    /**
     *  Sets the current activity of a GeographicSiteConfigurationReference.
     */
    public void setActivity(oracle.communications.inventory.api.Activity activity);

    /**
     * the appliesTo partition
     */
    public String getPartition();
    
    /**
     * Sets the appliesTo partition
     */
    public void setPartition(String partition);


    /**
     * the applies to owner
     */
    public String getOwner();
    
    /**
     * Sets the appliesTo owner
     */
    public void setOwner(String owner);


    /**
     * the appliesTo permissions
     */
    public String getPermissions();
    
    /**
     * Sets the appliesTo permissions
     */
    public void setPermissions(String permissions);


    /**
     *  The GeographicSite that this GeographicSiteConfigurationReference references
     */
    public oracle.communications.inventory.api.entity.GeographicSite getReferencedGeographicSite();

    /**
     * Sets the GeographicSite that this GeographicSiteConfigurationReference references
     */
    public void setReferencedGeographicSite(oracle.communications.inventory.api.entity.GeographicSite referencedGeographicSite);


    /**
     * Gets the LogicalDevice for this geographicSiteConfigurationReference
     */
    public oracle.communications.inventory.api.entity.LogicalDevice getLogicalDevice();

    /**
     * Sets the LogicalDevice for this geographicSiteConfigurationReference
     */
    public void setLogicalDevice(oracle.communications.inventory.api.entity.LogicalDevice logicalDevice);


    /**
     * Gets the Service for this geographicSiteConfigurationReference
     */
    public oracle.communications.inventory.api.entity.Service getService();

    /**
     * Sets the Service for this geographicSiteConfigurationReference
     */
    public void setService(oracle.communications.inventory.api.entity.Service service);


    /**
     * Gets the GeographicSite for this geographicSiteConfigurationReference
     */
    public oracle.communications.inventory.api.entity.GeographicSite getGeographicSite();

    /**
     * Sets the GeographicSite for this geographicSiteConfigurationReference
     */
    public void setGeographicSite(oracle.communications.inventory.api.entity.GeographicSite geographicSite);


    /**
     * Gets the Network for this geographicSiteConfigurationReference
     */
    public oracle.communications.inventory.api.entity.Network getNetwork();

    /**
     * Sets the Network for this geographicSiteConfigurationReference
     */
    public void setNetwork(oracle.communications.inventory.api.entity.Network network);


    /**
     * Gets the LogicalDeviceAccount for this geographicSiteConfigurationReference
     */
    public oracle.communications.inventory.api.entity.LogicalDeviceAccount getLogicalDeviceAccount();

    /**
     * Sets the LogicalDeviceAccount for this geographicSiteConfigurationReference
     */
    public void setLogicalDeviceAccount(oracle.communications.inventory.api.entity.LogicalDeviceAccount logicalDeviceAccount);


    /**
     * The caller picks T, and Java erases it at run time. A value of another type therefore fails
     * with ClassCastException where the caller assigns it, not inside this method.
     */
    public <T> T getExtendedAttribute(java.lang.String argExtAttrName);
    
    /**
     * The return type is plain Object, so this declaration does not say what comes back. A caller
     * reading it must cast.
     */
    public Object setExtendedAttribute(java.lang.String argExtAttrName,
                                       Object argExtAttrValue);
    
    
    /**
     * The return type is a raw Class, while getAdminState here is typed
     * ConfigurationReferenceState. The compiler does not check that the two agree, so any
     * comparison between them happens at run time.
     */
    public Class getAdminStateEnumType();
    
    /**
     * Unlike adminState, this flag has no EntityField marker in this interface, so no marker
     * constant can name it.
     */
    public boolean getAdminStateRestricted();


    /**
     * Gets the entity that referenced this configuration reference
     */
    public oracle.communications.inventory.api.entity.common.Configurable getReferencedBy();
    
    /**
     * Sets the Configurable entity that referenced this configuration reference
     */
    public void setReferencedBy(oracle.communications.inventory.api.entity.common.Configurable argValue);

}
