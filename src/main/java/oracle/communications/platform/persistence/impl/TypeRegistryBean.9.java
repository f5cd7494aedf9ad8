package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.communications.inventory.api.CapacityData;
import oracle.communications.inventory.api.ReferenceData;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionConfigurationReference;
import oracle.communications.inventory.api.entity.ConnectionTerminationPoint;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.ConnectivityGap;
import oracle.communications.inventory.api.entity.CrossConnect;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomNetworkAddressConfigurationReference;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectConfigurationReference;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReference;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentConfigurationReference;
import oracle.communications.inventory.api.entity.EthernetENNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivity;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReference;
import oracle.communications.inventory.api.entity.GeoAddressRangeConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicAddressConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicAddressRange;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicLocationConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteConfigurationReference;
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPAddressConfigurationReference;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPSubnetConfigurationReference;
import oracle.communications.inventory.api.entity.IPv4Address;
import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.api.entity.InterConnection;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryGroupConfigurationReference;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountConfigurationReference;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationReference;
import oracle.communications.inventory.api.entity.MediaResource;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.MediaStreamConfigurationReference;
import oracle.communications.inventory.api.entity.MultiplexedConnectivity;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkConfigurationReference;
import oracle.communications.inventory.api.entity.NetworkConnectivity;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.NetworkEntityCodeConfigurationReference;
import oracle.communications.inventory.api.entity.PacketConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivity;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalJumper;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortConfigurationReference;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeCapacityConsumption;
import oracle.communications.inventory.api.entity.PipeCapacityProvided;
import oracle.communications.inventory.api.entity.PipeCapacityRequired;
import oracle.communications.inventory.api.entity.PipeConfigurationReference;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.inventory.api.entity.ProductConfigurationReference;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.PropertyLocationConfigurationReference;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationReference;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.ServiceNetwork;
import oracle.communications.inventory.api.entity.SignalTerminationPointSpecification;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.TDMChannel;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TelephoneNumberConfigurationReference;
import oracle.communications.inventory.api.entity.TrailTPCapacityProvided;
import oracle.communications.inventory.api.entity.TrailTerminationPoint;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * Registry of per-entity-class metadata: role classes, reference data, group-enabled classes and
 * capacity data. Each collection stays null until its protected init method runs. Calling an init
 * method again replaces that collection with a new one, so entries added to the old one after
 * construction are dropped.
 */
public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry {

    private List<Class> indexedForOracleTextSearch;
    private Map<Class, Class> roleEnabledMap;
    private Map<Class, ReferenceData> referenceMap;
    private Map<Class, Class> groupEnabledMap;
    private Map<Class, CapacityData> capacityMap;

    /**
     * Creates an empty list and adds nothing to it, so the registry lists no class for this search
     * unless something else fills the list.
     */
    protected void initIndexedForOracleTextSearchList() {
        indexedForOracleTextSearch = new ArrayList();
    }

    /**
     * Maps each role-enabled entity class to its role class. HashMap lookups match the exact Class
     * object used as the key, so a subtype that is not listed itself gets null from get.
     */
    protected void initRoleEnabledMap() {
        roleEnabledMap = new HashMap();
        roleEnabledMap.put(oracle.communications.inventory.api.entity.PhysicalConnector.class, oracle.communications.inventory.api.entity.PhysicalConnectorRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.CustomObject.class, oracle.communications.inventory.api.entity.CustomObjectRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.Party.class, oracle.communications.inventory.api.entity.PartyRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.Pipe.class, oracle.communications.inventory.api.entity.PipeRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.LogicalDevice.class, oracle.communications.inventory.api.entity.LogicalDeviceRole.class);
        // GeographicPlace maps to PlaceRole, whose name does not follow the entity-name-plus-Role
        // pattern used by the other entries.
        roleEnabledMap.put(oracle.communications.inventory.api.entity.GeographicPlace.class, oracle.communications.inventory.api.entity.PlaceRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.Equipment.class, oracle.communications.inventory.api.entity.EquipmentRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.PhysicalDevice.class, oracle.communications.inventory.api.entity.PhysicalDeviceRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.NetworkEdge.class, oracle.communications.inventory.api.entity.NetworkEdgeRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.PhysicalPort.class, oracle.communications.inventory.api.entity.PhysicalPortRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.DeviceInterface.class, oracle.communications.inventory.api.entity.DeviceInterfaceRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.Network.class, oracle.communications.inventory.api.entity.NetworkRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.NetworkNode.class, oracle.communications.inventory.api.entity.NetworkNodeRole.class);
        // ServiceNetwork, PacketVirtualNetwork and VirtualNetwork reuse NetworkRole instead of a
        // role type of their own. All four network types therefore resolve to the same role class.
        roleEnabledMap.put(oracle.communications.inventory.api.entity.ServiceNetwork.class, oracle.communications.inventory.api.entity.NetworkRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.PacketVirtualNetwork.class, oracle.communications.inventory.api.entity.NetworkRole.class);
        roleEnabledMap.put(oracle.communications.inventory.api.entity.VirtualNetwork.class, oracle.communications.inventory.api.entity.NetworkRole.class);
    }

    /**
     * Maps each referenceable entity class to its ReferenceData. Each ReferenceData takes a
     * lowercase name, the matching configuration-reference class and a "referenced" name. Keys are
     * unique here; a second put on the same key would silently replace the first.
     */
    protected void initReferenceMap() {
        referenceMap = new HashMap();
        referenceMap.put(BusinessInteraction.class, new ReferenceData("businessInteraction", BusinessInteractionConfigurationReference.class, "referencedBusinessInteraction"));
        referenceMap.put(LogicalDeviceAccount.class, new ReferenceData("logicalDeviceAccount", LogicalDeviceAccountConfigurationReference.class, "referencedLogicalDeviceAccount"));
        referenceMap.put(GeographicAddressRange.class, new ReferenceData("geographicAddressRange", GeoAddressRangeConfigurationReference.class, "referencedGeoAddressRange"));
        referenceMap.put(Service.class, new ReferenceData("service", ServiceConfigurationReference.class, "referencedService"));
        referenceMap.put(PhysicalDevice.class, new ReferenceData("physicalDevice", PhysicalDeviceConfigurationReference.class, "referencedPhysicalDevice"));
        referenceMap.put(GeographicLocation.class, new ReferenceData("geographicLocation", GeographicLocationConfigurationReference.class, "referencedGeographicLocation"));
        // Connectivity subtypes all map to the "pipe" name with PipeConfigurationReference, the
        // same data as Pipe itself. They are referenced through pipe configuration rather than
        // through a type of their own.
        referenceMap.put(PacketNetworkAccessConnectivity.class, new ReferenceData("pipe", PipeConfigurationReference.class, "referencedPipe"));
        referenceMap.put(EthernetUNIConnectivity.class, new ReferenceData("pipe", PipeConfigurationReference.class, "referencedPipe"));
        referenceMap.put(CustomObject.class, new ReferenceData("customObject", CustomObjectConfigurationReference.class, "referencedCustomObject"));
        referenceMap.put(MediaStream.class, new ReferenceData("mediaStream", MediaStreamConfigurationReference.class, "referencedMediaStream"));
        referenceMap.put(PhysicalPort.class, new ReferenceData("physicalPort", PhysicalPortConfigurationReference.class, "referencedPhysicalPort"));
        referenceMap.put(Product.class, new ReferenceData("product", ProductConfigurationReference.class, "referencedProduct"));
        referenceMap.put(Party.class, new ReferenceData("party", PartyConfigurationReference.class, "referencedParty"));
        referenceMap.put(PacketNetworkConnectivity.class, new ReferenceData("pipe", PipeConfigurationReference.class, "referencedPipe"));
        referenceMap.put(Equipment.class, new ReferenceData("equipment", EquipmentConfigurationReference.class, "referencedEquipment"));
        referenceMap.put(PropertyLocation.class, new ReferenceData("propertyLocation", PropertyLocationConfigurationReference.class, "referencedPropertyLocation"));
        referenceMap.put(PhysicalConnector.class, new ReferenceData("physicalConnector", PhysicalConnectorConfigurationReference.class, "referencedPhysicalConnector"));
        referenceMap.put(EthernetENNIConnectivity.class, new ReferenceData("pipe", PipeConfigurationReference.class, "referencedPipe"));
        referenceMap.put(NetworkEntityCode.class, new ReferenceData("networkEntityCode", NetworkEntityCodeConfigurationReference.class, "referencedNetworkEntityCode"));
        referenceMap.put(LogicalDevice.class, new ReferenceData("logicalDevice", LogicalDeviceConfigurationReference.class, "referencedLogicalDevice"));
        referenceMap.put(TelephoneNumber.class, new ReferenceData("telephoneNumber", TelephoneNumberConfigurationReference.class, "referencedTelephoneNumber"));
        referenceMap.put(GeographicAddress.class, new ReferenceData("geographicAddress", GeographicAddressConfigurationReference.class, "referencedGeographicAddress"));
        referenceMap.put(GeographicSite.class, new ReferenceData("geographicSite", GeographicSiteConfigurationReference.class, "referencedGeographicSite"));
        referenceMap.put(FlowIdentifier.class, new ReferenceData("flowIdentifier", FlowIdentifierConfigurationReference.class, "referencedFlowIdentifier"));
        // ServiceNetwork and PacketVirtualNetwork share the network reference data with Network.
        referenceMap.put(ServiceNetwork.class, new ReferenceData("network", NetworkConfigurationReference.class, "referencedNetwork"));
        referenceMap.put(ServiceConnectivity.class, new ReferenceData("pipe", PipeConfigurationReference.class, "referencedPipe"));
        referenceMap.put(DeviceInterface.class, new ReferenceData("deviceInterface", DeviceInterfaceConfigurationReference.class, "referencedDeviceInterface"));
        referenceMap.put(EthernetINNIConnectivity.class, new ReferenceData("pipe", PipeConfigurationReference.class, "referencedPipe"));
        referenceMap.put(Pipe.class, new ReferenceData("pipe", PipeConfigurationReference.class, "referencedPipe"));
        // IPv6Address and IPv4Address share the ipAddress reference data with IPAddress, so both
        // address versions resolve to the same configuration-reference class.
        referenceMap.put(IPv6Address.class, new ReferenceData("ipAddress", IPAddressConfigurationReference.class, "referencedIPAddress"));
        referenceMap.put(IPv4Address.class, new ReferenceData("ipAddress", IPAddressConfigurationReference.class, "referencedIPAddress"));
        // MediaResource reuses the mediaStream reference data rather than having a name of its
        // own.
        referenceMap.put(MediaResource.class, new ReferenceData("mediaStream", MediaStreamConfigurationReference.class, "referencedMediaStream"));
        referenceMap.put(IPAddress.class, new ReferenceData("ipAddress", IPAddressConfigurationReference.class, "referencedIPAddress"));
        referenceMap.put(Network.class, new ReferenceData("network", NetworkConfigurationReference.class, "referencedNetwork"));
        referenceMap.put(IPSubnet.class, new ReferenceData("ipSubnet", IPSubnetConfigurationReference.class, "referencedIPSubnet"));
        referenceMap.put(InventoryGroup.class, new ReferenceData("inventoryGroup", InventoryGroupConfigurationReference.class, "referencedInventoryGroup"));
        // TDMFacility is referenced through pipe configuration, like the other connectivity
        // subtypes above.
        referenceMap.put(TDMFacility.class, new ReferenceData("pipe", PipeConfigurationReference.class, "referencedPipe"));
        referenceMap.put(PacketVirtualNetwork.class, new ReferenceData("network", NetworkConfigurationReference.class, "referencedNetwork"));
        referenceMap.put(CustomNetworkAddress.class, new ReferenceData("customNetworkAddress", CustomNetworkAddressConfigurationReference.class, "referencedCustomNetworkAddress"));
    }

    /**
     * Every key maps to itself, so the map works as a set of group-enabled classes. The value adds
     * nothing beyond the key, and only whether the key is present carries meaning.
     */
    protected void initGroupEnabledMap() {
        groupEnabledMap = new HashMap();
        groupEnabledMap.put(CustomObject.class, CustomObject.class);
        groupEnabledMap.put(IPAddress.class, IPAddress.class);
        groupEnabledMap.put(Specification.class, Specification.class);
        groupEnabledMap.put(FlowIdentifier.class, FlowIdentifier.class);
        groupEnabledMap.put(Party.class, Party.class);
        groupEnabledMap.put(IPSubnet.class, IPSubnet.class);
        groupEnabledMap.put(TelephoneNumber.class, TelephoneNumber.class);
        groupEnabledMap.put(Pipe.class, Pipe.class);
        groupEnabledMap.put(LogicalDevice.class, LogicalDevice.class);
        groupEnabledMap.put(CustomNetworkAddress.class, CustomNetworkAddress.class);
        groupEnabledMap.put(Equipment.class, Equipment.class);
        groupEnabledMap.put(PhysicalDevice.class, PhysicalDevice.class);
        groupEnabledMap.put(LogicalDeviceAccount.class, LogicalDeviceAccount.class);
        groupEnabledMap.put(PropertyLocation.class, PropertyLocation.class);
        groupEnabledMap.put(Product.class, Product.class);
        groupEnabledMap.put(PipeTerminationPoint.class, PipeTerminationPoint.class);
    }

    /**
     * Builds the capacity lookup: every pipe-family class maps to one shared description, and
     * TrailTerminationPoint maps to its own.
     */
    protected void initCapacityMap() {
        capacityMap = new HashMap<Class, CapacityData>();
        CapacityData cd = null;
        // One CapacityData instance is built here and stored under every pipe-family key below, so
        // all of those keys return the same object. Any state changed on it through one key is
        // seen through all of them. The last argument is null for this family, while the trail
        // termination point entry supplies a specification class in that position.
        cd = new CapacityData(PipeCapacityProvided.class, PipeCapacityRequired.class,
                              PipeCapacityConsumption.class, Pipe.class, null);
        capacityMap.put(Pipe.class, cd);
        capacityMap.put(NetworkConnectivity.class, cd);
        capacityMap.put(TDMChannel.class, cd);
        capacityMap.put(Connectivity.class, cd);
        capacityMap.put(PacketNetworkAccessConnectivity.class, cd);
        capacityMap.put(ConnectivityGap.class, cd);
        capacityMap.put(InterConnection.class, cd);
        capacityMap.put(EthernetENNIConnectivity.class, cd);
        capacityMap.put(EthernetINNIConnectivity.class, cd);
        capacityMap.put(PacketNetworkConnectivity.class, cd);
        capacityMap.put(CrossConnect.class, cd);
        capacityMap.put(MultiplexedConnectivity.class, cd);
        capacityMap.put(EthernetUNIConnectivity.class, cd);
        capacityMap.put(TDMFacility.class, cd);
        capacityMap.put(PacketConnectivity.class, cd);
        capacityMap.put(PhysicalJumper.class, cd);
        capacityMap.put(ServiceConnectivity.class, cd);

        // Reassigning cd does not alter the entries already stored above. Each put kept a
        // reference to the earlier object, so the pipe-family keys still share that first instance
        // and only TrailTerminationPoint receives this one. The pipe-family puts must stay before
        // this line, or they would store the trail termination point data instead.
        cd = new CapacityData(TrailTPCapacityProvided.class, null,
                              null, ConnectionTerminationPoint.class,
                              SignalTerminationPointSpecification.class);
        // This entry passes null as the second and third arguments, so code reading those classes
        // from it gets null, unlike the pipe-family entry.
        capacityMap.put(TrailTerminationPoint.class, cd);
    }

}
