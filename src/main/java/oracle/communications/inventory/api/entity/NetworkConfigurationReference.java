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
 * An extension of the common {@link ConfigurationReference} interface, representing a reference to a
 * configuration in Network
 */
public interface NetworkConfigurationReference
      extends Serializable,
              Persistent,
              TimeBound,
              Trackable,
              AccessControlled,
              ConfigurationReference,
              LifeCycleManaged,
              BusinessInteractionEnabled<NetworkConfigurationReferenceVersion>
{
   /**
    * Admin state here is a ConfigurationReferenceState, not the InventoryState used by
    * NetworkCharacteristic.
    */
   public static final EntityField _adminState = new EntityField(NetworkConfigurationReference.class, "adminState");
   public static final EntityField _objectState = new EntityField(NetworkConfigurationReference.class, "objectState");
   public static final EntityField _activity = new EntityField(NetworkConfigurationReference.class, "activity");
   /**
    * Partition, owner and permissions come from AccessControlled and are each held as a plain
    * String.
    */
   public static final EntityField _partition = new EntityField(NetworkConfigurationReference.class, "partition");
   public static final EntityField _owner = new EntityField(NetworkConfigurationReference.class, "owner");
   public static final EntityField _permissions = new EntityField(NetworkConfigurationReference.class, "permissions");
   /**
    * Separate from _network below. Both hold a Network, and each has its own accessor pair.
    */
   public static final EntityField _referencedNetwork =
      new EntityField(NetworkConfigurationReference.class, "referencedNetwork");
   /**
    * One field per kind of referenced entity: LogicalDevice, Service, GeographicSite, Network and
    * LogicalDeviceAccount, each with a getter and setter below.
    */
   public static final EntityField _logicalDevice = new EntityField(NetworkConfigurationReference.class, "logicalDevice");
   public static final EntityField _service = new EntityField(NetworkConfigurationReference.class, "service");
   public static final EntityField _geographicSite = new EntityField(NetworkConfigurationReference.class, "geographicSite");
   public static final EntityField _network = new EntityField(NetworkConfigurationReference.class, "network");
   public static final EntityField _logicalDeviceAccount =
      new EntityField(NetworkConfigurationReference.class, "logicalDeviceAccount");
   /**
    * No accessor for versions is declared here. The type is tied to
    * NetworkConfigurationReferenceVersion through BusinessInteractionEnabled.
    */
   public static final EntityField _versions = new EntityField(
      NetworkConfigurationReference.class,
      "versions");


   public Class getEntityType();

   public Identifier makeIdentifier();

   /**
    * @see ConfigurationReference#getAdminState()
    */
   public ConfigurationReferenceState getAdminState();


   /**
    * @see ConfigurationReference#setAdminState(ConfigurationReferenceState)
    */
   public void setAdminState(ConfigurationReferenceState state);


   /**
    * @see LifeCycleManaged#getObjectState()
    */
   public ObjectState getObjectState();


   /**
    * @see LifeCycleManaged#setObjectState(ObjectState)
    */
   public void setObjectState(ObjectState state);


   /**
    * @see Trackable#getActivity()
    */
   public oracle.communications.inventory.api.Activity getActivity();


   /**
    * @see Trackable#setActivity(oracle.communications.inventory.api.Activity)
    */
   public void setActivity(oracle.communications.inventory.api.Activity activity);


   /**
    * @see AccessControlled#getPartition()
    */
   public String getPartition();


   /**
    * @see AccessControlled#setPartition(java.lang.String)
    */
   public void setPartition(String partition);


   /**
    * @see AccessControlled#getOwner()
    */
   public String getOwner();


   /**
    * @see AccessControlled#setOwner(java.lang.String)
    */
   public void setOwner(String owner);


   /**
    * @see AccessControlled#getPermissions()
    */
   public String getPermissions();


   /**
    * @see AccessControlled#setPermissions(java.lang.String)
    */
   public void setPermissions(String permissions);

   /**
    * Returns the referenced Network.
    *
    * @return the referencedNetwork
    */
   public Network getReferencedNetwork();


   /**
    * Sets the referenced Network.
    *
    * @param referencedNetwork the referencedNetwork to set
    */
   public void setReferencedNetwork(Network referencedNetwork);

   /**
    * Returns the referenced LogicalDevice.
    *
    * @return the logicalDevice
    */
   public LogicalDevice getLogicalDevice();


   /**
    * Sets the referenced LogicalDevice.
    *
    * @param logicalDevice the logicalDevice to set
    */
   public void setLogicalDevice(LogicalDevice logicalDevice);


   /**
    * Returns the referenced Service.
    *
    * @return the service
    */
   public Service getService();


   /**
    * Sets the referenced Service.
    *
    * @param service the service to set
    */
   public void setService(Service service);


   /**
    * Returns the referenced GeographicSite.
    *
    * @return the geographic site
    */
   public GeographicSite getGeographicSite();


   /**
    * Sets the referenced GeographicSite.
    *
    * @param site the GeographicSite to set
    */
   public void setGeographicSite(GeographicSite site);


   /**
    * Returns the referenced Network.
    *
    * @return the network
    */
   public Network getNetwork();


   /**
    * Sets the referenced Network.
    *
    * @param network the network to set
    */
   public void setNetwork(Network network);


   /**
    * Returns the referenced LogicalDeviceAccount.
    *
    * @return the LogicalDeviceAccount
    */
   public LogicalDeviceAccount getLogicalDeviceAccount();


   /**
    * Sets the referenced LogicalDeviceAccount.
    *
    * @param account referenced by this reference
    */
   public void setLogicalDeviceAccount(LogicalDeviceAccount account);


   /**
    * T is inferred from the caller's assignment and cannot be checked at run time. A wrong type
    * fails with ClassCastException where the result is used.
    */
   public <T> T getExtendedAttribute(String attr);


   public Object setExtendedAttribute(String attr,
         Object val);


   /**
    * Raw Class, so callers get no compile-time link to ConfigurationReferenceState.
    */
   public Class getAdminStateEnumType();


   public boolean getAdminStateRestricted();


   /**
    * Takes a Configurable and has no EntityField constant above, unlike the referenced entities.
    */
   public void setReferencedBy(Configurable consumer);


   public Configurable getReferencedBy();
}
