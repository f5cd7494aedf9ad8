package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicAddressRange;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodeCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.NetNodeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetNodeDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.NetNodeEquipmentRel;
import oracle.communications.inventory.api.entity.NetNodeLogicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodeNetworkRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalPortRel;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PartyCustomObjectRel;
import oracle.communications.inventory.api.entity.PartyNetworkNodeRel;
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PartyProductRel;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeDirectionality;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PlaceCustomObjectRel;
import oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.PlaceEquipmentRel;
import oracle.communications.inventory.api.entity.PlaceInventoryGroupRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.PlaceNetworkNodeRel;
import oracle.communications.inventory.api.entity.PlaceNetworkRel;
import oracle.communications.inventory.api.entity.PlacePartyRel;
import oracle.communications.inventory.api.entity.PlacePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PlacePipeRel;
import oracle.communications.inventory.api.entity.PlacePipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PlaceRel;
import oracle.communications.inventory.api.entity.PlaceServiceRel;
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.inventory.api.entity.PropertyAddress;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TopologyEdge;
import oracle.communications.inventory.api.entity.TopologyNode;
import oracle.communications.inventory.api.entity.TopologyProfile;
import oracle.communications.inventory.api.entity.TopologyProfileEdge;
import oracle.communications.inventory.api.entity.TopologyProfileNode;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * Holds the fixed type tables behind both registry interfaces. Every field stays null until its
 * init method runs, and each init method replaces its field with a new collection, so calling one
 * again discards anything added since. Class keys match by exact class only, so a subclass or
 * proxy of a listed type is not found.
 */
public class TypeRegistryBean
implements TypeRegistry, PomsTypeRegistry {

    private Map<String, Class> discriminatorTypeMap = null;
    private Map<Class, String> typeDiscriminatorMap = null;
    private Map<Class, String> involvementMethodMap = null;
    private Map<Class, Class> placeRelationshipMap = null;
    private Map<Class, Class> partyRelationshipMap = null;
    private Map<String, Class> typeResourceMap = null;
    private Map<String, Class> topologyEnabledMap = null;
    private Map<String, Class> topologyEnabledRelsMap = null;
    private Map<String, Long> businessObjectTypeMap = null;
    private Map<String, String> networkAddressDomainEventListenerMap = null;
    private List<Class> childNotConsumableList = null;
    private List<Class> childNotReferenceableList = null;
    private List<Class> specOptionalEntityList = null;
    private List<Class> specBasedEntityList = null;

    /**
     * Builds the reverse of discriminatorTypeMap and fills that map first if it is still null. If
     * two discriminators name the same class, only one survives, and since HashMap iteration order
     * is unspecified, which one survives is not fixed.
     */
    protected void initTypeDiscriminatorMap() {
        // The target map is created fresh before the source is read, so a rebuild never keeps
        // stale entries from an earlier run.
        typeDiscriminatorMap = new HashMap<Class, String>();
        if (discriminatorTypeMap == null) {
            initDiscriminatorTypeMap();
        }
        Set entries = discriminatorTypeMap.entrySet();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            String key = (String)entry.getKey();
            typeDiscriminatorMap.put((Class)entry.getValue(), key);
        }
    }

    /**
     * PropertyAddress appears here and in childNotReferenceableList, while PropertyLocation
     * appears only here. A class must be listed in each list whose rule applies to it.
     */
    protected void initChildNotConsumableList() {
        childNotConsumableList = new ArrayList<Class>();

        childNotConsumableList.add(PropertyLocation.class);
        childNotConsumableList.add(PropertyAddress.class);
    }

    protected void initchildNotReferenceableList() {
        childNotReferenceableList = new ArrayList<Class>();

        childNotReferenceableList.add(PropertyAddress.class);
    }

    /**
     * Kept apart from specOptionalEntityList; as filled here the two lists share no class.
     */
    protected void initSpecBasedEntityList() {
        specBasedEntityList = new ArrayList<Class>();

        specBasedEntityList.add(PropertyLocation.class);
        specBasedEntityList.add(TDMFacility.class);
    }

    protected void initSpecOptionalEntityList() {
        specOptionalEntityList = new ArrayList<Class>();
        specOptionalEntityList.add(CustomObject.class);
        specOptionalEntityList.add(Network.class);
        specOptionalEntityList.add(CustomNetworkAddress.class);
        specOptionalEntityList.add(InventoryGroup.class);
        specOptionalEntityList.add(Party.class);
    }

    //Resource,Consumer bo involvement.
    protected void initInvolvementMethodMap() {
        // Every value is the name of a method as a plain string, so the compiler does not check
        // that the class declares it. Renaming that getter on any of these types leaves a name
        // that no longer matches.
        involvementMethodMap = new HashMap();
        involvementMethodMap.put(CustomNetworkAddress.class, "getId");
        involvementMethodMap.put(CustomObject.class, "getId");
        involvementMethodMap.put(NetworkNode.class, "getId");
        involvementMethodMap.put(Product.class, "getId");
        involvementMethodMap.put(PipeTerminationPoint.class, "getId");
        involvementMethodMap.put(Service.class, "getId");
        involvementMethodMap.put(DeviceInterface.class, "getId");
        involvementMethodMap.put(Equipment.class, "getId");
        involvementMethodMap.put(InventoryGroup.class, "getId");
        involvementMethodMap.put(LogicalDevice.class, "getId");
        involvementMethodMap.put(LogicalDeviceAccount.class, "getId");
        involvementMethodMap.put(Network.class, "getId");
        involvementMethodMap.put(Party.class, "getId");
        involvementMethodMap.put(PhysicalDevice.class, "getId");
        involvementMethodMap.put(Pipe.class, "getId");
    }

    //Place Relationship Maps
    protected void initPlaceRelationshipMap() {
        // Maps a business object type to the relationship class that links it to a place. Product
        // is absent, so a lookup for it returns null even though partyRelationshipMap has an entry
        // for it.
        placeRelationshipMap = new HashMap();
        placeRelationshipMap.put(CustomNetworkAddress.class, PlaceCustomNetworkAddressRel.class);
        placeRelationshipMap.put(CustomObject.class, PlaceCustomObjectRel.class);
        placeRelationshipMap.put(DeviceInterface.class, PlaceDeviceInterfaceRel.class);
        placeRelationshipMap.put(Equipment.class, PlaceEquipmentRel.class);
        placeRelationshipMap.put(InventoryGroup.class, PlaceInventoryGroupRel.class);
        placeRelationshipMap.put(LogicalDevice.class, PlaceLogicalDeviceRel.class);
        placeRelationshipMap.put(LogicalDeviceAccount.class, PlaceLogicalDeviceAccountRel.class);
        placeRelationshipMap.put(Network.class, PlaceNetworkRel.class);
        placeRelationshipMap.put(NetworkNode.class, PlaceNetworkNodeRel.class);
        placeRelationshipMap.put(Party.class, PlacePartyRel.class);
        placeRelationshipMap.put(PhysicalDevice.class, PlacePhysicalDeviceRel.class);
        placeRelationshipMap.put(Pipe.class, PlacePipeRel.class);
        placeRelationshipMap.put(PipeTerminationPoint.class, PlacePipeTerminationPointRel.class);
        placeRelationshipMap.put(Service.class, PlaceServiceRel.class);

    }

    //Party Relationship Maps
    protected void initPartyRelationshipMap() {
        // Covers only six types; every other class, including Party itself, gets null from a
        // lookup.
        partyRelationshipMap = new HashMap();
        partyRelationshipMap.put(CustomNetworkAddress.class, PartyCustomNetworkAddressRel.class);
        partyRelationshipMap.put(CustomObject.class, PartyCustomObjectRel.class);
        partyRelationshipMap.put(NetworkNode.class, PartyNetworkNodeRel.class);
        partyRelationshipMap.put(Product.class, PartyProductRel.class);
        partyRelationshipMap.put(PipeTerminationPoint.class, PartyPipeTerminationPointRel.class);
        partyRelationshipMap.put(Service.class, PartyServiceRel.class);
    }

    //Resource type codes mapped to their entity classes
    protected void initTypeResourceMap() {
        // Keys must match exactly. Some use hyphens and others underscores, for example
        // "LD-ACCOUNT" beside "LOGICAL_DEVICE", so normalising the separator breaks lookups.
        // GeographicPlace has no code here, only its subtypes do.
        typeResourceMap = new HashMap();
        typeResourceMap.put("LD-ACCOUNT", LogicalDeviceAccount.class);
        typeResourceMap.put("GEOLOCATION", GeographicLocation.class);
        typeResourceMap.put("GEOSITE", GeographicSite.class);
        typeResourceMap.put("EQUIPMENT-HOLDER", EquipmentHolder.class);
        typeResourceMap.put("SERVICE", Service.class);
        typeResourceMap.put("LOGICAL_DEVICE", LogicalDevice.class);
        typeResourceMap.put("CUSTOM_NETWORKADDRESS", CustomNetworkAddress.class);
        typeResourceMap.put("GEOADDRESS", GeographicAddress.class);
        typeResourceMap.put("EQUIPMENT", Equipment.class);
        typeResourceMap.put("PIPE", Pipe.class);
        typeResourceMap.put("NETWORK", Network.class);
        typeResourceMap.put("TELEPHONE-NUMBER", TelephoneNumber.class);
        typeResourceMap.put("DEVICE_INTERFACE", DeviceInterface.class);
        typeResourceMap.put("CUSTOM_OBJECT", CustomObject.class);
        typeResourceMap.put("GEOADDRESSRANGE", GeographicAddressRange.class);
        typeResourceMap.put("PHYSICAL_CONNECTOR", PhysicalConnector.class);
        typeResourceMap.put("PHYSICAL_PORT", PhysicalPort.class);
        typeResourceMap.put("PHYSICAL_DEVICE", PhysicalDevice.class);
        typeResourceMap.put("BUSINESS_INTERACTION", BusinessInteraction.class);
        typeResourceMap.put("INVENTORY_GROUP", InventoryGroup.class);
        typeResourceMap.put("PARTY", Party.class);
        typeResourceMap.put("PRODUCT", Product.class);
    }

    /**
     * Entity types enabled for topology, keyed by simple class name.
     */
    protected void initTopologyEnabledMap() {
        // Keys are simple names, so a lookup by Class.getSimpleName() matches case-sensitively.
        // Two classes with the same simple name in different packages would share one key.
        topologyEnabledMap = new HashMap();
        topologyEnabledMap.put("TopologyEdge", TopologyEdge.class);
        topologyEnabledMap.put("CustomObject", CustomObject.class);
        topologyEnabledMap.put("PhysicalDevice", PhysicalDevice.class);
        topologyEnabledMap.put("TopologyProfileEdge", TopologyProfileEdge.class);
        topologyEnabledMap.put("TopologyProfileNode", TopologyProfileNode.class);
        topologyEnabledMap.put("NetworkEdge", NetworkEdge.class);
        topologyEnabledMap.put("TopologyNode", TopologyNode.class);
        topologyEnabledMap.put("Network", Network.class);
        topologyEnabledMap.put("LogicalDevice", LogicalDevice.class);
        topologyEnabledMap.put("NetworkNode", NetworkNode.class);
        topologyEnabledMap.put("Equipment", Equipment.class);
        topologyEnabledMap.put("GeographicPlace", GeographicPlace.class);
        topologyEnabledMap.put("Pipe", Pipe.class);
        topologyEnabledMap.put("TopologyProfile", TopologyProfile.class);
        topologyEnabledMap.put("PropertyLocation", PropertyLocation.class);
        topologyEnabledMap.put("NetworkEntityCode", NetworkEntityCode.class);
    }

    /**
     * Relationship and related entity types enabled for topology, keyed by simple class name.
     */
    protected void initTopologyEnabledRelsMap() {
        // Besides Rel classes this also holds PipeTerminationPoint and PipeDirectionality. Each
        // key must equal its class's simple name, or a name-based lookup misses it.
        topologyEnabledRelsMap = new HashMap();
        topologyEnabledRelsMap.put("PlacePipeTerminationPointRel", PlacePipeTerminationPointRel.class);
        topologyEnabledRelsMap.put("PlaceNetworkRel", PlaceNetworkRel.class);
        topologyEnabledRelsMap.put("EquipmentEquipmentRel", EquipmentEquipmentRel.class);
        topologyEnabledRelsMap.put("PlaceCustomObjectRel", PlaceCustomObjectRel.class);
        topologyEnabledRelsMap.put("PlaceLogicalDeviceRel", PlaceLogicalDeviceRel.class);
        topologyEnabledRelsMap.put("LogicalDeviceLogicalDeviceRel", LogicalDeviceLogicalDeviceRel.class);
        topologyEnabledRelsMap.put("PlaceServiceRel", PlaceServiceRel.class);
        topologyEnabledRelsMap.put("NetNodeEquipmentRel", NetNodeEquipmentRel.class);
        topologyEnabledRelsMap.put("PlacePipeRel", PlacePipeRel.class);
        topologyEnabledRelsMap.put("NetNodeCustomNetworkAddressRel", NetNodeCustomNetworkAddressRel.class);
        topologyEnabledRelsMap.put("PlaceLogicalDeviceAccountRel", PlaceLogicalDeviceAccountRel.class);
        topologyEnabledRelsMap.put("PipeTerminationPoint", PipeTerminationPoint.class);
        topologyEnabledRelsMap.put("PlaceDeviceInterfaceRel", PlaceDeviceInterfaceRel.class);
        topologyEnabledRelsMap.put("NetNodeNetworkRel", NetNodeNetworkRel.class);
        topologyEnabledRelsMap.put("PlacePhysicalDeviceRel", PlacePhysicalDeviceRel.class);
        topologyEnabledRelsMap.put("PlaceNetworkNodeRel", PlaceNetworkNodeRel.class);
        topologyEnabledRelsMap.put("PlaceRel", PlaceRel.class);
        topologyEnabledRelsMap.put("PlaceCustomNetworkAddressRel", PlaceCustomNetworkAddressRel.class);
        topologyEnabledRelsMap.put("PhysicalDevicePhysicalDeviceRel", PhysicalDevicePhysicalDeviceRel.class);
        topologyEnabledRelsMap.put("PlaceEquipmentRel", PlaceEquipmentRel.class);
        topologyEnabledRelsMap.put("NetNodeDeviceInterfaceRel", NetNodeDeviceInterfaceRel.class);
        topologyEnabledRelsMap.put("NetNodePhysicalPortRel", NetNodePhysicalPortRel.class);
        topologyEnabledRelsMap.put("NetNodeCustomObjectRel", NetNodeCustomObjectRel.class);
        topologyEnabledRelsMap.put("PipeDirectionality", PipeDirectionality.class);
        topologyEnabledRelsMap.put("NetNodePhysicalDeviceRel", NetNodePhysicalDeviceRel.class);
        topologyEnabledRelsMap.put("PlacePartyRel", PlacePartyRel.class);
        topologyEnabledRelsMap.put("NetNodeLogicalDeviceRel", NetNodeLogicalDeviceRel.class);
        topologyEnabledRelsMap.put("PlaceInventoryGroupRel", PlaceInventoryGroupRel.class);
    }

    //Init Business Object Type
    protected void initBusinessObjectTypeMap() {
        // Keyed by DAO name, not by class. Several names share a code: 2 covers four geographic
        // DAOs and 19 covers five connectivity DAOs, so a code cannot be mapped back to one name.
        // GeographicSiteDAO has its own code of 14 rather than sharing 2.
        businessObjectTypeMap = new HashMap();
        // Values are boxed Longs. A name with no entry gives null, which throws a
        // NullPointerException if unboxed to long.
        businessObjectTypeMap.put("LogicalDeviceDAO", 1L);
        businessObjectTypeMap.put("GeographicPlaceDAO", 2L);
        businessObjectTypeMap.put("GeographicLocationDAO", 2L);
        businessObjectTypeMap.put("GeographicAddressDAO", 2L);
        businessObjectTypeMap.put("GeographicSiteDAO", 14L);
        businessObjectTypeMap.put("GeographicAddressRangeDAO", 2L);
        businessObjectTypeMap.put("PipeDAO", 3L);
        businessObjectTypeMap.put("PhysicalDeviceDAO", 4L);
        businessObjectTypeMap.put("NetworkDAO", 5L);
        businessObjectTypeMap.put("NetworkNodeDAO", 6L);
        businessObjectTypeMap.put("NetworkEdgeDAO", 7L);
        businessObjectTypeMap.put("EquipmentDAO", 8L);
        businessObjectTypeMap.put("PhysicalConnectorDAO", 9L);
        businessObjectTypeMap.put("PhysicalPortDAO", 10L);
        businessObjectTypeMap.put("EquipmentHolderDAO", 11L);
        businessObjectTypeMap.put("CustomObjectDAO", 12L);
        businessObjectTypeMap.put("ServiceDAO", 13L);
        businessObjectTypeMap.put("ServiceConfigurationVersionDAO", 15L);
        businessObjectTypeMap.put("NetworkEntityCodeDAO", 16L);
        businessObjectTypeMap.put("PropertyLocationDAO", 17L);
        businessObjectTypeMap.put("TDMFacilityDAO", 18L);
        businessObjectTypeMap.put("EthernetINNIConnectivityDAO", 19L);
        businessObjectTypeMap.put("EthernetENNIConnectivityDAO", 19L);
        businessObjectTypeMap.put("EthernetUNIConnectivityDAO", 19L);
        businessObjectTypeMap.put("PacketNetworkConnectivityDAO", 19L);
        businessObjectTypeMap.put("PacketNetworkAccessConnectivityDAO", 19L);
        // Unlike the other keys, this one is not a DAO name.
        businessObjectTypeMap.put("TopologyOnly", 9999L);
    }

    protected void initNADEventListenerMap() {
        // Values are fully qualified class names held as strings, so moving or renaming those
        // classes is not caught at compile time. Keys are domain codes and must match exactly.
        networkAddressDomainEventListenerMap = new HashMap();
        networkAddressDomainEventListenerMap.put("IP_SUBNET", "oracle.communications.inventory.api.ip.impl.IPNetworkManagerImpl");
        networkAddressDomainEventListenerMap.put("FLOW_IDENTIFIER", "oracle.communications.inventory.api.networkaddress.impl.FlowIdentifierManagerImpl");
    }
}
