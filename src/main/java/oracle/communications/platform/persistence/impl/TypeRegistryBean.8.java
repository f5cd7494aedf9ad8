package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.communications.inventory.api.ConfigurationData;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.ConnectivityGap;
import oracle.communications.inventory.api.entity.CrossConnect;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItem;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EthernetENNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivity;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowInterface;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicAddressRange;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPv4Address;
import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.api.entity.LDAccountConfigurationItem;
import oracle.communications.inventory.api.entity.LDAccountConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItem;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkConfigurationItem;
import oracle.communications.inventory.api.entity.NetworkConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivity;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalJumper;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PlaceConfigurationItem;
import oracle.communications.inventory.api.entity.PlaceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.ServiceNetwork;
import oracle.communications.inventory.api.entity.TDMChannel;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.common.FileAttachment;
import oracle.communications.inventory.api.entity.common.FileAttachmentEnabled;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * Holds lookup tables keyed by entity class or by DAO name. Each map stays null until its init
 * method runs, and calling an init method again replaces that map with a fresh one.
 */
public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry {

    /**
     * Keys are subclasses and values their base classes, as read by initVersionedMap. Null until
     * initBaseMap runs.
     */
    private Map<Class, Class> baseMap = null;

    private Map<Class, List<Class>> consumerConsumableResourceMap = null;

    private Map<String, String> rowLockEnabledMap = null;

    private Map<Class <? extends FileAttachmentEnabled>, Class<? extends FileAttachment<? extends FileAttachmentEnabled>>> fileAttachmentEnabledMap = null;

    /**
     * Base class to subclass, built from baseMap by initVersionedMap. Null until then.
     */
    private Map<Class, Class> versionedMap = null;

    private Map<Class, ConfigurationData> configurationMap = null;

    /**
     * Maps each listed consumer class to its list of resource classes. LogicalDevice,
     * DeviceInterface, FlowInterface and LogicalDeviceAccount list IPAddress then IPSubnet;
     * Network, ServiceNetwork and PacketVirtualNetwork list only IPSubnet. Any existing map is
     * replaced, and a class not listed gets null from get.
     */
    protected void initConsumerConsumableResourceMap() {
        consumerConsumableResourceMap = new HashMap<Class, List<Class>>();

        List<Class> asmtClassList = new ArrayList<Class>();
        asmtClassList.add(IPAddress.class);
        asmtClassList.add(IPSubnet.class);
        consumerConsumableResourceMap.put(LogicalDevice.class, asmtClassList);

        // A new list is made for every consumer because put stores the list reference. Reusing one
        // list would make later add calls also change every earlier consumer's entry.
        asmtClassList = new ArrayList<Class>();
        asmtClassList.add(IPSubnet.class);
        consumerConsumableResourceMap.put(Network.class, asmtClassList);

        asmtClassList = new ArrayList<Class>();
        asmtClassList.add(IPSubnet.class);
        consumerConsumableResourceMap.put(ServiceNetwork.class, asmtClassList);

        asmtClassList = new ArrayList<Class>();
        asmtClassList.add(IPSubnet.class);
        consumerConsumableResourceMap.put(PacketVirtualNetwork.class, asmtClassList);

        asmtClassList = new ArrayList<Class>();
        asmtClassList.add(IPAddress.class);
        asmtClassList.add(IPSubnet.class);
        consumerConsumableResourceMap.put(DeviceInterface.class, asmtClassList);

        asmtClassList = new ArrayList<Class>();
        asmtClassList.add(IPAddress.class);
        asmtClassList.add(IPSubnet.class);
        consumerConsumableResourceMap.put(FlowInterface.class, asmtClassList);

        asmtClassList = new ArrayList<Class>();
        asmtClassList.add(IPAddress.class);
        asmtClassList.add(IPSubnet.class);
        consumerConsumableResourceMap.put(LogicalDeviceAccount.class, asmtClassList);
    }

    /**
     * Keys and values are plain strings matched exactly, so a DAO name spelled differently, or not
     * listed, gets null from get. Some lock names are shortened forms, for example
     * EUNIConnectivityRowLock for EthernetUNIConnectivityDAO and PNConnectivityRowLock for
     * PacketNetworkConnectivityDAO. The value therefore cannot be derived from the key by adding a
     * suffix. A second put for the same key would replace the first value.
     */
    protected void initRowLockEnabledMap() {
        rowLockEnabledMap = new HashMap<String, String>();

        rowLockEnabledMap.put("ServiceConnectivityDAO",
                "ServiceConnectivityRowLock");
        rowLockEnabledMap.put("IPAddressDAO",
                "IPAddressRowLock");
        rowLockEnabledMap.put("NetworkDAO",
                "NetworkRowLock");
        rowLockEnabledMap.put("EthernetUNIConnectivityDAO",
                "EUNIConnectivityRowLock");
        rowLockEnabledMap.put("MediaStreamDAO",
                "MediaStreamRowLock");
        rowLockEnabledMap.put("DeviceInterfaceDAO",
                "DeviceInterfaceRowLock");
        rowLockEnabledMap.put("CustomObjectDAO",
                "CustomObjectRowLock");
        rowLockEnabledMap.put("PacketVirtualNetworkDAO",
                "PacketVirtualNetworkRowLock");
        rowLockEnabledMap.put("ServiceDAO",
                "ServiceRowLock");
        rowLockEnabledMap.put("PacketNetworkConnectivityDAO",
                "PNConnectivityRowLock");
        rowLockEnabledMap.put("PhysicalPortDAO",
                "PhysicalPortRowLock");
        rowLockEnabledMap.put("TDMFacilityDAO",
                "TDMFacilityRowLock");
        rowLockEnabledMap.put("EthernetINNIConnectivityDAO",
                "EINNIConnectivityRowLock");
        rowLockEnabledMap.put("PhysicalDeviceDAO",
                "PhysicalDeviceRowLock");
        rowLockEnabledMap.put("IPv4AddressDAO",
                "IPv4AddressRowLock");
        rowLockEnabledMap.put("PhysicalConnectorDAO",
                "PhysicalConnectorRowLock");
        rowLockEnabledMap.put("EquipmentHolderDAO",
                "EquipmentHolderRowLock");
        rowLockEnabledMap.put("PipeDAO",
                "PipeRowLock");
        rowLockEnabledMap.put("EquipmentDAO",
                "EquipmentRowLock");
        rowLockEnabledMap.put("CustomNetworkAddressDAO",
                "CustomNetworkAddressRowLock");
        rowLockEnabledMap.put("IPSubnetDAO",
                "IPSubnetRowLock");
        rowLockEnabledMap.put("FlowInterfaceDAO",
                "FlowInterfaceRowLock");
        rowLockEnabledMap.put("FlowIdentifierDAO", 
        		"FlowIdentifierRowLock");
        rowLockEnabledMap.put("EthernetENNIConnectivityDAO",
                "EENNIConnectivityRowLock");
        rowLockEnabledMap.put("IPv6AddressDAO",
                "IPv6AddressRowLock");
        rowLockEnabledMap.put("PacketNetworkAccessConnectivityDAO",
                "PNAccessConnectivityRowLock");
        rowLockEnabledMap.put("LogicalDeviceDAO",
                "LogicalDeviceRowLock");
        rowLockEnabledMap.put("NetworkAddressBlockDAO",
                "NetworkAddressBlockRowLock");
        rowLockEnabledMap.put("LogicalDeviceAccountDAO",
                "LogicalDeviceAccountRowLock");
        rowLockEnabledMap.put("ServiceNetworkDAO",
                "ServiceNetworkRowLock");
        rowLockEnabledMap.put("TelephoneNumberDAO",
                "TelephoneNumberRowLock");
    }

    /**
     * No entries are added, so every lookup on this map returns null until something puts into it.
     * Calling this again discards any entries added since.
     */
    protected void initFileAttachmentEnabledMap() {
        fileAttachmentEnabledMap = new HashMap<Class <? extends FileAttachmentEnabled>, Class<? extends FileAttachment<? extends FileAttachmentEnabled>>>();
    }

    // Maps each base class to its subclass, skipping subclasses that are Version types.
    protected void initVersionedMap() {
        versionedMap = new HashMap<Class, Class>();
        // baseMap is built on demand, so this method can run before baseMap has been set up. An
        // existing baseMap is reused as it is and is not rebuilt.
        if (baseMap == null) {
            initBaseMap();
        }

        Set entries = baseMap.entrySet();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Class subclass = (Class) entry.getKey();
            // isAssignableFrom matches Version itself and every subtype of it, so all of them are
            // left out of versionedMap. A null key in baseMap would throw NullPointerException
            // here.
            if (Version.class.isAssignableFrom(subclass)) {
                continue;
            }
            // The map is inverted here: the base class becomes the key and the subclass the value.
            // If two non-Version subclasses share one base class, each put overwrites the previous
            // one. Only the subclass iterated last is kept, so which one survives depends on
            // baseMap's iteration order.
            versionedMap.put((Class) entry.getValue(), subclass);
        }
    }

    /**
     * Builds one ConfigurationData per class with a configuration. Each holds a name, the version,
     * item and item-characteristic classes, the assignment class list, and a flag that is true for
     * every entry here. Some different keys share the same name and classes; see the pipe, network
     * and deviceInterface groups.
     */
    protected void initConfigurationMap() {
        configurationMap = new HashMap<Class, ConfigurationData>();
        ArrayList<Class> logicalDeviceAssignmentList = new ArrayList<Class>();
        ArrayList<Class> erList = new ArrayList<Class>();

        logicalDeviceAssignmentList.add(DeviceInterface.class);
        logicalDeviceAssignmentList.add(CustomNetworkAddress.class);
        logicalDeviceAssignmentList.add(CustomObject.class);
        logicalDeviceAssignmentList.add(IPSubnet.class);
        logicalDeviceAssignmentList.add(IPv4Address.class);
        logicalDeviceAssignmentList.add(IPv6Address.class);
        // LogicalDevice takes six assignment classes, and this list object is used by this entry
        // alone.
        configurationMap.put(LogicalDevice.class, new ConfigurationData("logicalDevice", LogicalDeviceConfigurationVersion.class, LogicalDeviceConfigurationItem.class, LogicalDeviceConfigurationItemCharacteristic.class, logicalDeviceAssignmentList, true));

        ArrayList<Class> pipeAssignmentList = new ArrayList<Class>();
        erList = new ArrayList<Class>();

        pipeAssignmentList.add(Pipe.class);
        pipeAssignmentList.add(PhysicalDevice.class);
        pipeAssignmentList.add(Equipment.class);
        pipeAssignmentList.add(PhysicalPort.class);
        pipeAssignmentList.add(PhysicalConnector.class);
        pipeAssignmentList.add(LogicalDevice.class);
        pipeAssignmentList.add(DeviceInterface.class);
        pipeAssignmentList.add(Network.class);
        pipeAssignmentList.add(Connectivity.class);
        pipeAssignmentList.add(ConnectivityGap.class);
        pipeAssignmentList.add(TDMChannel.class);
        pipeAssignmentList.add(PhysicalJumper.class);
        pipeAssignmentList.add(CrossConnect.class);
        pipeAssignmentList.add(TDMFacility.class);
        pipeAssignmentList.add(PacketNetworkConnectivity.class);
        pipeAssignmentList.add(EthernetUNIConnectivity.class);
        pipeAssignmentList.add(EthernetINNIConnectivity.class);
        pipeAssignmentList.add(EthernetENNIConnectivity.class);
        pipeAssignmentList.add(PacketNetworkAccessConnectivity.class);
        pipeAssignmentList.add(ServiceConnectivity.class);
        configurationMap.put(Pipe.class, new ConfigurationData("pipe", PipeConfigurationVersion.class, PipeConfigurationItem.class, PipeConfigurationItemCharacteristic.class, pipeAssignmentList, true));

        // Pipe and the seven types after it all receive the same pipeAssignmentList object and
        // identical settings. A class added to that list before these puts therefore appears in
        // all eight entries. Lookups use the exact Class as key, so a subclass of a registered
        // type that is not put here gets null from get, not its parent's entry.
        configurationMap.put(TDMFacility.class, new ConfigurationData("pipe", PipeConfigurationVersion.class, PipeConfigurationItem.class, PipeConfigurationItemCharacteristic.class, pipeAssignmentList, true));

        configurationMap.put(PacketNetworkConnectivity.class, new ConfigurationData("pipe", PipeConfigurationVersion.class, PipeConfigurationItem.class, PipeConfigurationItemCharacteristic.class, pipeAssignmentList, true));

        configurationMap.put(EthernetUNIConnectivity.class, new ConfigurationData("pipe", PipeConfigurationVersion.class, PipeConfigurationItem.class, PipeConfigurationItemCharacteristic.class, pipeAssignmentList, true));

        configurationMap.put(EthernetINNIConnectivity.class, new ConfigurationData("pipe", PipeConfigurationVersion.class, PipeConfigurationItem.class, PipeConfigurationItemCharacteristic.class, pipeAssignmentList, true));

        configurationMap.put(EthernetENNIConnectivity.class, new ConfigurationData("pipe", PipeConfigurationVersion.class, PipeConfigurationItem.class, PipeConfigurationItemCharacteristic.class, pipeAssignmentList, true));

        configurationMap.put(PacketNetworkAccessConnectivity.class, new ConfigurationData("pipe", PipeConfigurationVersion.class, PipeConfigurationItem.class, PipeConfigurationItemCharacteristic.class, pipeAssignmentList, true));

        configurationMap.put(ServiceConnectivity.class, new ConfigurationData("pipe", PipeConfigurationVersion.class, PipeConfigurationItem.class, PipeConfigurationItemCharacteristic.class, pipeAssignmentList, true));

        ArrayList<Class> lDAccountAssignmentList = new ArrayList<Class>();
        erList = new ArrayList<Class>();

        lDAccountAssignmentList.add(CustomNetworkAddress.class);
        lDAccountAssignmentList.add(TelephoneNumber.class);
        lDAccountAssignmentList.add(CustomObject.class);
        lDAccountAssignmentList.add(IPSubnet.class);
        lDAccountAssignmentList.add(IPv4Address.class);
        lDAccountAssignmentList.add(IPv6Address.class);
        // LogicalDeviceAccount uses its own "lDAccount" classes and a list of six, including
        // TelephoneNumber, which the LogicalDevice list does not have.
        configurationMap.put(LogicalDeviceAccount.class, new ConfigurationData("lDAccount", LDAccountConfigurationVersion.class, LDAccountConfigurationItem.class, LDAccountConfigurationItemCharacteristic.class, lDAccountAssignmentList, true));

        ArrayList<Class> placeAssignmentList = new ArrayList<Class>();
        erList = new ArrayList<Class>();

        placeAssignmentList.add(CustomNetworkAddress.class);
        placeAssignmentList.add(CustomObject.class);
        placeAssignmentList.add(DeviceInterface.class);
        placeAssignmentList.add(GeographicAddress.class);
        placeAssignmentList.add(GeographicAddressRange.class);
        placeAssignmentList.add(GeographicLocation.class);
        placeAssignmentList.add(GeographicSite.class);
        placeAssignmentList.add(LogicalDevice.class);
        placeAssignmentList.add(PhysicalDevice.class);
        placeAssignmentList.add(Service.class);
        // GeographicPlace is the only key using the "place" classes. Its list of ten includes
        // Service and the geographic types.
        configurationMap.put(GeographicPlace.class, new ConfigurationData("place", PlaceConfigurationVersion.class, PlaceConfigurationItem.class, PlaceConfigurationItemCharacteristic.class, placeAssignmentList, true));

        ArrayList<Class> networkAssignmentList = new ArrayList<Class>();
        erList = new ArrayList<Class>();

        networkAssignmentList.add(CustomNetworkAddress.class);
        networkAssignmentList.add(CustomObject.class);;
        networkAssignmentList.add(LogicalDevice.class);   
        networkAssignmentList.add(FlowInterface.class); 
        networkAssignmentList.add(FlowIdentifier.class);
        networkAssignmentList.add(IPSubnet.class);        
        configurationMap.put(Network.class, new ConfigurationData("network", NetworkConfigurationVersion.class, NetworkConfigurationItem.class, NetworkConfigurationItemCharacteristic.class, networkAssignmentList, true));

        // PacketVirtualNetwork and ServiceNetwork get the same networkAssignmentList object and
        // "network" settings as Network. A change to that list reaches all three entries.
        configurationMap.put(PacketVirtualNetwork.class, new ConfigurationData("network", NetworkConfigurationVersion.class, NetworkConfigurationItem.class, NetworkConfigurationItemCharacteristic.class, networkAssignmentList, true));

        configurationMap.put(ServiceNetwork.class, new ConfigurationData("network", NetworkConfigurationVersion.class, NetworkConfigurationItem.class, NetworkConfigurationItemCharacteristic.class, networkAssignmentList, true));

        ArrayList<Class> serviceAssignmentList = new ArrayList<Class>();
        erList = new ArrayList<Class>();

        serviceAssignmentList.add(CustomNetworkAddress.class);
        serviceAssignmentList.add(CustomObject.class);
        serviceAssignmentList.add(DeviceInterface.class);
        serviceAssignmentList.add(Equipment.class);
        serviceAssignmentList.add(EquipmentHolder.class);
        serviceAssignmentList.add(GeographicLocation.class);
        serviceAssignmentList.add(GeographicSite.class);
        serviceAssignmentList.add(LogicalDevice.class);
        serviceAssignmentList.add(LogicalDeviceAccount.class);
        serviceAssignmentList.add(Network.class);
        serviceAssignmentList.add(PhysicalConnector.class);
        serviceAssignmentList.add(PhysicalDevice.class);
        serviceAssignmentList.add(PhysicalPort.class);
        serviceAssignmentList.add(Pipe.class);
        serviceAssignmentList.add(Service.class);
        serviceAssignmentList.add(TelephoneNumber.class);
        serviceAssignmentList.add(MediaStream.class); 
        serviceAssignmentList.add(FlowIdentifier.class);        
        serviceAssignmentList.add(IPSubnet.class);
        serviceAssignmentList.add(IPv4Address.class);
        serviceAssignmentList.add(IPv6Address.class);
        serviceAssignmentList.add(ServiceConnectivity.class);
        serviceAssignmentList.add(Connectivity.class);
        // Service has the longest list, twenty-three classes, and it includes Service itself.
        configurationMap.put(Service.class, new ConfigurationData("service", ServiceConfigurationVersion.class, ServiceConfigurationItem.class, ServiceConfigurationItemCharacteristic.class, serviceAssignmentList, true));

        ArrayList<Class> deviceInterfaceAssignmentList= new ArrayList<Class>();
        erList = new ArrayList<Class>();
        
        deviceInterfaceAssignmentList.add(FlowIdentifier.class);
        // DeviceInterface and FlowInterface share deviceInterfaceAssignmentList, which holds only
        // FlowIdentifier. A change to that list reaches both entries.
        configurationMap.put(DeviceInterface.class, new ConfigurationData("deviceInterface", DeviceInterfaceConfigurationVersion.class,
        		DeviceInterfaceConfigurationItem.class, DeviceInterfaceConfigurationItemCharacteristic.class, deviceInterfaceAssignmentList, true));
        configurationMap.put(FlowInterface.class, new ConfigurationData("deviceInterface", DeviceInterfaceConfigurationVersion.class,
        		DeviceInterfaceConfigurationItem.class, DeviceInterfaceConfigurationItemCharacteristic.class, deviceInterfaceAssignmentList, true));        
 
    }

}
