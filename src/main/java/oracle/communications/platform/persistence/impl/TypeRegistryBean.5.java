package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import oracle.communications.inventory.api.entity.BusinessInteractionConfigurationReference;
import oracle.communications.inventory.api.entity.ConnectionTerminationPoint;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.ConnectivityGap;
import oracle.communications.inventory.api.entity.CrossConnect;
import oracle.communications.inventory.api.entity.CustNetAddrAssignment;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToNetwork;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToService;
import oracle.communications.inventory.api.entity.CustNetAddrCondition;
import oracle.communications.inventory.api.entity.CustNetAddrReservation;
import oracle.communications.inventory.api.entity.CustomInvolvementCharacteristic;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristic;
import oracle.communications.inventory.api.entity.CustomNetworkAddressConfigurationReference;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectAssignment;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetwork;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToService;
import oracle.communications.inventory.api.entity.CustomObjectCharacteristic;
import oracle.communications.inventory.api.entity.CustomObjectCondition;
import oracle.communications.inventory.api.entity.CustomObjectConfigurationReference;
import oracle.communications.inventory.api.entity.CustomObjectCustomObjectRel;
import oracle.communications.inventory.api.entity.CustomObjectReservation;
import oracle.communications.inventory.api.entity.CustomObjectRole;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignment;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToService;
import oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristic;
import oracle.communications.inventory.api.entity.DeviceInterfaceCondition;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReference;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.DeviceInterfaceReservation;
import oracle.communications.inventory.api.entity.DeviceInterfaceRole;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentAssignment;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentCondition;
import oracle.communications.inventory.api.entity.EquipmentConfigurationReference;
import oracle.communications.inventory.api.entity.EquipmentEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignment;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentHolderCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentHolderCondition;
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolderReservation;
import oracle.communications.inventory.api.entity.EquipmentReservation;
import oracle.communications.inventory.api.entity.EquipmentRole;
import oracle.communications.inventory.api.entity.EthernetENNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivity;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipe;
import oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReference;
import oracle.communications.inventory.api.entity.FlowInterface;
import oracle.communications.inventory.api.entity.GeoAddressRangeConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicAddressConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicAddressRange;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicLocationConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteConfigurationReference;
import oracle.communications.inventory.api.entity.GroomRehomeActivity;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToDeviceInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.IPAddressConfigurationReference;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToDeviceInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceNetwork;
import oracle.communications.inventory.api.entity.IPSubnetConfigurationReference;
import oracle.communications.inventory.api.entity.InterConnection;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryGroupConfigurationReference;
import oracle.communications.inventory.api.entity.LDAccountAssignment;
import oracle.communications.inventory.api.entity.LDAccountAssignmentToService;
import oracle.communications.inventory.api.entity.LDAccountCharacteristic;
import oracle.communications.inventory.api.entity.LDAccountCondition;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
import oracle.communications.inventory.api.entity.LDAccountReservation;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountConfigurationReference;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignment;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToNetwork;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDeviceCondition;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationReference;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.LogicalDeviceReservation;
import oracle.communications.inventory.api.entity.LogicalDeviceRole;
import oracle.communications.inventory.api.entity.MapProfile;
import oracle.communications.inventory.api.entity.MediaResource;
import oracle.communications.inventory.api.entity.MediaResourceCharacteristic;
import oracle.communications.inventory.api.entity.MediaResourceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.MediaStreamAssignment;
import oracle.communications.inventory.api.entity.MediaStreamAssignmentToService;
import oracle.communications.inventory.api.entity.MediaStreamCondition;
import oracle.communications.inventory.api.entity.MediaStreamConfigurationReference;
import oracle.communications.inventory.api.entity.MediaStreamReservation;
import oracle.communications.inventory.api.entity.MultiplexedConnectivity;
import oracle.communications.inventory.api.entity.NetEdgeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetEdgePipeRel;
import oracle.communications.inventory.api.entity.NetNodeCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.NetNodeCustomObjectRel;
import oracle.communications.inventory.api.entity.NetNodeDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.NetNodeEquipmentRel;
import oracle.communications.inventory.api.entity.NetNodeLogicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodeNetEdgeRel;
import oracle.communications.inventory.api.entity.NetNodeNetworkRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.NetNodePhysicalPortRel;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkAssignment;
import oracle.communications.inventory.api.entity.NetworkAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.NetworkAssignmentToService;
import oracle.communications.inventory.api.entity.NetworkCharacteristic;
import oracle.communications.inventory.api.entity.NetworkCondition;
import oracle.communications.inventory.api.entity.NetworkConfigurationReference;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
import oracle.communications.inventory.api.entity.NetworkConnectivity;
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.NetworkEdgeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkEdgeRole;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.NetworkEntityCodeConfigurationReference;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.NetworkNodeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkNodeRole;
import oracle.communications.inventory.api.entity.NetworkReconfigurationActivity;
import oracle.communications.inventory.api.entity.NetworkReservation;
import oracle.communications.inventory.api.entity.NetworkRole;
import oracle.communications.inventory.api.entity.PacketConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivity;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyConfigurationReference;
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PartyCustomObjectRel;
import oracle.communications.inventory.api.entity.PartyNetworkNodeRel;
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignment;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalConnectorCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalConnectorCondition;
import oracle.communications.inventory.api.entity.PhysicalConnectorConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalConnectorReservation;
import oracle.communications.inventory.api.entity.PhysicalConnectorRole;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignment;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalDeviceCondition;
import oracle.communications.inventory.api.entity.PhysicalDeviceConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRel;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PhysicalDeviceReservation;
import oracle.communications.inventory.api.entity.PhysicalDeviceRole;
import oracle.communications.inventory.api.entity.PhysicalJumper;
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRel;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortAssignment;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalPortCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalPortCondition;
import oracle.communications.inventory.api.entity.PhysicalPortConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalPortReservation;
import oracle.communications.inventory.api.entity.PhysicalPortRole;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeAssignment;
import oracle.communications.inventory.api.entity.PipeAssignmentToPipe;
import oracle.communications.inventory.api.entity.PipeAssignmentToService;
import oracle.communications.inventory.api.entity.PipeCapacityConsumption;
import oracle.communications.inventory.api.entity.PipeCapacityProvided;
import oracle.communications.inventory.api.entity.PipeCapacityRequired;
import oracle.communications.inventory.api.entity.PipeCharacteristic;
import oracle.communications.inventory.api.entity.PipeCondition;
import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationReference;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeDirectionality;
import oracle.communications.inventory.api.entity.PipeDirectionalityPipePipeTPRelRel;
import oracle.communications.inventory.api.entity.PipePipeTPRel;
import oracle.communications.inventory.api.entity.PipeRel;
import oracle.communications.inventory.api.entity.PipeReservation;
import oracle.communications.inventory.api.entity.PipeRole;
import oracle.communications.inventory.api.entity.PipeTPPipeTPRel;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic;
import oracle.communications.inventory.api.entity.PlaceCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PlaceCustomObjectRel;
import oracle.communications.inventory.api.entity.PlaceDeviceInterfaceRel;
import oracle.communications.inventory.api.entity.PlaceEquipmentRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceAccountRel;
import oracle.communications.inventory.api.entity.PlaceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.PlaceNetworkNodeRel;
import oracle.communications.inventory.api.entity.PlaceNetworkRel;
import oracle.communications.inventory.api.entity.PlacePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PlacePipeRel;
import oracle.communications.inventory.api.entity.PlacePipeTerminationPointRel;
import oracle.communications.inventory.api.entity.ProcessingSignal;
import oracle.communications.inventory.api.entity.ProductConfigurationReference;
import oracle.communications.inventory.api.entity.PropertyAddress;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.PropertyLocationConfigurationReference;
import oracle.communications.inventory.api.entity.ServiceConfigurationReference;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.ServiceNetwork;
import oracle.communications.inventory.api.entity.SignalTerminationPoint;
import oracle.communications.inventory.api.entity.TDMChannel;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.entity.TNAssignment;
import oracle.communications.inventory.api.entity.TNAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.TNAssignmentToService;
import oracle.communications.inventory.api.entity.TNCharacteristic;
import oracle.communications.inventory.api.entity.TNCondition;
import oracle.communications.inventory.api.entity.TNReservation;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TelephoneNumberConfigurationReference;
import oracle.communications.inventory.api.entity.TrailPath;
import oracle.communications.inventory.api.entity.TrailPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRel;
import oracle.communications.inventory.api.entity.TrailTPCapacityProvided;
import oracle.communications.inventory.api.entity.TrailTerminationPoint;
import oracle.communications.inventory.api.entity.VirtualNetwork;
import oracle.communications.inventory.api.entity.common.Attachment;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.RelationshipData;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * Type registry that keeps, for each entity class, the named relationships it
 * exposes together with their target classes, collection types and flags.
 */
public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry {
  /**
   * Maps each entity class to its relationships, keyed by property name. It stays null until
   * initRelationshipMap runs, so a reader that comes earlier gets null rather than an empty map.
   * Class keys match by identity. A class with no entry of its own finds nothing here, even when a
   * related class is registered, so every registered type needs its own full copy of any entries
   * it shares with another type.
   */
  private Map<Class, HashMap<String, RelationshipData>> relationshipMap=null;

  /**
   * Builds the relationship map, registering the relationships of every
   * entity class under their property names.
   */
  protected void initRelationshipMap() {
    // Every call builds the registry from scratch and replaces the field. Entries that other code
    // put into the earlier map are not carried over, and nothing stops a second call; a rerun just
    // builds the same content again.
    HashMap<String, RelationshipData>  relationships = null;
    // The field points at the new, still empty map before any entry goes in. A reader running
    // while this method executes can therefore see a partly filled registry.
    relationshipMap=new HashMap<Class, HashMap<String, RelationshipData>>();

    // Each block starts a fresh inner map before its puts. Without that reassignment, the next
    // class's entries would land in the previous class's map, and one shared map would be
    // registered under both classes. Within a block, each key is the same string as the first
    // constructor argument, and every entry here keeps that match. A repeated key would replace
    // the earlier entry, because HashMap.put overwrites.
    relationships=new HashMap<String, RelationshipData>();
    // Patterns that hold across the whole registry: the container class is null for single-valued
    // ends and is ArrayList or HashSet for collections. ArrayList keeps insertion order and allows
    // duplicates; HashSet does neither. A true fifth argument only ever appears together with a
    // null container. A true fourth argument appears on most collections and on just two
    // single-valued ends: PipeAssignmentToPipe "capacityConsumption" and Equipment
    // "physicalDevice".
    relationships.put("deviceInterfaceRels",new RelationshipData("deviceInterfaceRels", PlaceDeviceInterfaceRel.class,HashSet.class,true,false));
    relationships.put("pipeRels",new RelationshipData("pipeRels", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("customObjectRels",new RelationshipData("customObjectRels", PlaceCustomObjectRel.class,HashSet.class,true,false));
    relationships.put("customNetworkAddressRels",new RelationshipData("customNetworkAddressRels", PlaceCustomNetworkAddressRel.class,HashSet.class,true,false));
    relationships.put("networkRels",new RelationshipData("networkRels", PlaceNetworkRel.class,HashSet.class,true,false));
    relationships.put("pipeTerminationPointRels",new RelationshipData("pipeTerminationPointRels", PlacePipeTerminationPointRel.class,HashSet.class,true,false));
    relationships.put("networkNodeRels",new RelationshipData("networkNodeRels", PlaceNetworkNodeRel.class,HashSet.class,true,false));
    relationships.put("placeLogicalDeviceRels",new RelationshipData("placeLogicalDeviceRels", PlaceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("placeLDAcctRels",new RelationshipData("placeLDAcctRels", PlaceLogicalDeviceAccountRel.class,HashSet.class,true,false));
    relationships.put("placeEquipmentRels",new RelationshipData("placeEquipmentRels", PlaceEquipmentRel.class,HashSet.class,true,false));
    relationships.put("placePhysicalDeviceRels",new RelationshipData("placePhysicalDeviceRels", PlacePhysicalDeviceRel.class,HashSet.class,true,false));
    // The same eleven place relationships are registered, entry for entry, for
    // GeographicAddressRange, GeographicSite, GeographicPlace, GeographicLocation, PropertyAddress
    // and PropertyLocation. A change to this list has to be made in all seven. Each target link
    // type registers only its non-place end (PlacePipeRel has only "pipe", for example), so no
    // entry leads from a link back to its place.
    relationshipMap.put(GeographicAddress.class,relationships);

    // Link between NetworkNode and LogicalDevice, with both ends flagged. NetworkNode lists it
    // under "logicalDevice" as an ArrayList, and LogicalDevice lists it under "networkNodes" as a
    // HashSet. The same pair of names therefore runs in opposite directions on the two sides.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,true));
    relationshipMap.put(NetNodeLogicalDeviceRel.class,relationships);

    // Same five entries as Network, PacketVirtualNetwork and ServiceNetwork, which must be kept in
    // step. "networkNodes" targets NetworkNode directly, while "networkNetNodes" targets the link
    // type NetNodeNetworkRel, and both are kept. "networkEdges" is the only ordered list of the
    // five.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetworkNode.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetworkEdge.class,ArrayList.class,true,false));
    relationships.put("networkNetNodes",new RelationshipData("networkNetNodes", NetNodeNetworkRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlaceNetworkRel.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", NetworkCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(VirtualNetwork.class,relationships);

    // Both ends are flagged. PhysicalDevice lists this link under "equipment" as an ArrayList.
    // Equipment holds it under "physicalDevice" as a single value with the fourth flag, one of
    // only two single ends that carry that flag.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,true));
    relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,true));
    relationshipMap.put(PhysicalDeviceEquipmentRel.class,relationships);

    // PhysicalConnector and PhysicalPort share the flagged "equipment" and "physicalDevice" ends
    // and the unflagged "mappedDeviceInterface". PhysicalPort additionally has "networkNodes" and
    // "physicalJumper". Equipment and PhysicalDevice both list connectors as an ordered
    // "physicalConnectors".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,true));
    relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,true));
    // The mapping to DeviceInterface sets neither flag on either side. DeviceInterface lists
    // connectors under "mappedPhysicalConnectors" with the fourth flag false as well.
    relationships.put("mappedDeviceInterface",new RelationshipData("mappedDeviceInterface", DeviceInterface.class,null,false,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PhysicalConnectorCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(PhysicalConnector.class,relationships);

    // Each characteristic type registers only "charOwner", as a single flagged end. Its owner
    // lists it under "characteristics" as a HashSet with the fourth flag. LogicalDevice is the
    // owner here.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("charOwner",new RelationshipData("charOwner", LogicalDevice.class,null,false,true));
    relationshipMap.put(LogicalDeviceCharacteristic.class,relationships);

    // Same shape as CustomNetworkAddress: an ordered "to..." list and an unordered "from..." set,
    // both of the one link type CustomObjectCustomObjectRel. That link type flags both of its
    // ends.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("toCustomObjects",new RelationshipData("toCustomObjects", CustomObjectCustomObjectRel.class,ArrayList.class,true,false));
    relationships.put("fromCustomObjects",new RelationshipData("fromCustomObjects", CustomObjectCustomObjectRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlaceCustomObjectRel.class,HashSet.class,true,false));
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetNodeCustomObjectRel.class,HashSet.class,true,false));
    // NetworkEdge holds these links as an ordered "customObject" list. NetEdgeCustomObjectRel
    // flags both of its ends.
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgeCustomObjectRel.class,HashSet.class,true,false));
    // "party" is the one collection here with the fourth flag false. Party, by contrast, lists the
    // same PartyCustomObjectRel type under "customObject" with the fourth flag true.
    relationships.put("party",new RelationshipData("party", PartyCustomObjectRel.class,HashSet.class,false,false));
    relationships.put("characteristics",new RelationshipData("characteristics", CustomObjectCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(CustomObject.class,relationships);

    // Each role type registers only "roleEnabled", as a single flagged end. No owner type lists
    // its roles, so a role cannot be reached from its owner through this registry.
    relationships=new HashMap<String, RelationshipData>();
		relationships.put("roleEnabled",new RelationshipData("roleEnabled", CustomObject.class,null,false,true));
		relationshipMap.put(CustomObjectRole.class,relationships);

  	// Owner is Pipe. Every type that shares the pipe relationship set also lists
  	// PipeCharacteristic under "characteristics", not just Pipe.
  	relationships=new HashMap<String, RelationshipData>();
		relationships.put("charOwner",new RelationshipData("charOwner", Pipe.class,null,false,true));
		relationshipMap.put(PipeCharacteristic.class,relationships);

  	// Pipe relationship set, copied unchanged for TDMChannel, Connectivity, Pipe,
  	// PacketNetworkAccessConnectivity, ConnectivityGap, EthernetENNIConnectivity,
  	// EthernetINNIConnectivity, MultiplexedConnectivity, EthernetUNIConnectivity, TDMFacility,
  	// PacketConnectivity, ServiceConnectivity and PacketNetworkConnectivity. InterConnection and
  	// CrossConnect add "deviceInterfaces", and PhysicalJumper adds "physicalPorts" and
  	// "deviceInterfaces". Adding or renaming an entry means repeating it in every one of these
  	// blocks.
  	relationships=new HashMap<String, RelationshipData>();
   	// "parentPipe" goes through the link type PipeRel, whose own entries, "parentPipe" and
   	// "childPipe", both target Pipe with neither flag set. No pipe type lists its child PipeRel
   	// links.
   	relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    // "pipes" and "trails" both target TrailPipeRel as ordered lists. TrailPipeRel points back
    // with two single ends, "trail" and "pipe", and both carry the fifth flag. Which list a given
    // link belongs to is decided by the property name, not the target class.
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    // Here the PipePipeTPRel links are an ArrayList, while PipeTerminationPoint holds the same
    // link type under "pipes" as a HashSet. The two ends do not agree on ordering.
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    // NetEdgePipeRel is a HashSet on the pipe side, but NetworkEdge lists it under "pipe" as an
    // ArrayList. NetEdgePipeRel itself flags both of its ends.
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    // The capacity types point back with a single flagged end: PipeCapacityRequired through
    // "capacityConsumer" and PipeCapacityProvided through "capacityProvider", both targeting Pipe.
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(NetworkConnectivity.class,relationships);

  	// Every configuration-reference type carries the same three single ends, "logicalDevice",
  	// "network" and "logicalDeviceAccount", none of them flagged. Types that point at a specific
  	// entity add one "referenced..." entry in front of these three. The types without one are
  	// IPAddress, Service, NetworkEntityCode, FlowIdentifier, BusinessInteraction, Product,
  	// GeoAddressRange, PropertyLocation, GeographicAddress, GeographicLocation, InventoryGroup,
  	// Party, IPSubnet and GeographicSite.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("referencedCustomNetworkAddress",new RelationshipData("referencedCustomNetworkAddress", CustomNetworkAddress.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(CustomNetworkAddressConfigurationReference.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
	  relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(IPAddressConfigurationReference.class,relationships);

  	// IP address and subnet assignments register only their "...Consumer" end, with neither flag.
  	// Unlike the custom object and custom network address assignments, they have no entry for the
  	// assigned resource.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("logicalDeviceConsumer",new RelationshipData("logicalDeviceConsumer", LogicalDevice.class,null,false,false));
		relationshipMap.put(IPAddressAssignmentToLogicalDevice.class,relationships);

		// Owner is Network. VirtualNetwork, PacketVirtualNetwork and ServiceNetwork list
		// NetworkCharacteristic under "characteristics" too.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("charOwner",new RelationshipData("charOwner", Network.class,null,false,true));
		relationshipMap.put(NetworkCharacteristic.class,relationships);

		// Assignments to a pipe termination point name the consumer "pipeTerminationPointConsumer"
		// and the assigned resource by its own name. Neither end is flagged.
		relationships=new HashMap<String, RelationshipData>();
	  relationships.put("pipeTerminationPointConsumer",new RelationshipData("pipeTerminationPointConsumer", PipeTerminationPoint.class,null,false,false));
	  relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,false));
		relationshipMap.put(PhysicalDeviceAssignmentToPipeTerminationPoint.class,relationships);

		// Keys are case-sensitive strings. This block uses "ldAccount", while
		// LDAccountConfigurationVersion uses "lDAccount", so a lookup by one spelling will not
		// find the other.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("ldAccount",new RelationshipData("ldAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(LDAccountAssignmentToService.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(ServiceConfigurationReference.class,relationships);

		// Both ends are flagged. MediaResource and MediaStream list this link under
		// "logicalDevices", and LogicalDevice lists it under "mediaResources"; all three are
		// HashSets.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("mediaResource",new RelationshipData("mediaResource", MediaResource.class,null,false,true));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,true));
		relationshipMap.put(MediaResourceLogicalDeviceRel.class,relationships);

  	// Place link types register only the non-place end, flagged. CustomObject lists this type
  	// under "place".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,true));
		relationshipMap.put(PlaceCustomObjectRel.class,relationships);

		// Role type: only the flagged "roleEnabled" end, targeting PhysicalDevice.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("roleEnabled",new RelationshipData("roleEnabled", PhysicalDevice.class,null,false,true));
		relationshipMap.put(PhysicalDeviceRole.class,relationships);

		// Consumer-only assignment with neither flag; the assigned IP address has no entry.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("deviceInterfaceConsumer",new RelationshipData("deviceInterfaceConsumer", DeviceInterface.class,null,false,false));
		relationshipMap.put(IPAddressAssignmentToDeviceInterface.class,relationships);

		// "referencedNetwork" and the shared "network" both target Network but are separate keys;
		// each must stay its own entry.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("referencedNetwork",new RelationshipData("referencedNetwork", Network.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(NetworkConfigurationReference.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(NetworkEntityCodeConfigurationReference.class,relationships);

		// Consumer-only assignment, targeting ServiceNetwork.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("serviceNetworkConsumer",new RelationshipData("serviceNetworkConsumer", ServiceNetwork.class,null,false,false));
		relationshipMap.put(IPSubnetAssignmentToServiceNetwork.class,relationships);

		// Place link for pipes. Every type with the pipe relationship set lists it under "place".
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,true));
		relationshipMap.put(PlacePipeRel.class,relationships);

		// Characteristic owned by PhysicalDevice, which lists it under "characteristics".
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("charOwner",new RelationshipData("charOwner", PhysicalDevice.class,null,false,true));
		relationshipMap.put(PhysicalDeviceCharacteristic.class,relationships);

		// "referencedTelephoneNumber" plus the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("referencedTelephoneNumber",new RelationshipData("referencedTelephoneNumber", TelephoneNumber.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(TelephoneNumberConfigurationReference.class,relationships);

		// Both "pipeConsumer" and "pipe" target Pipe as separate keys. "capacityConsumption" is a
		// single end that still carries the fourth flag; PipeCapacityConsumption in turn points to
		// PipeCapacityProvided through a flagged "capacityProvided".
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipeConsumer",new RelationshipData("pipeConsumer", Pipe.class,null,false,false));
		relationships.put("capacityConsumption",new RelationshipData("capacityConsumption", PipeCapacityConsumption.class,null,true,false));
		relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,false));
		relationshipMap.put(PipeAssignmentToPipe.class,relationships);

		// Characteristic owned by PhysicalConnector.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("charOwner",new RelationshipData("charOwner", PhysicalConnector.class,null,false,true));
		relationshipMap.put(PhysicalConnectorCharacteristic.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(FlowIdentifierConfigurationReference.class,relationships);

		// Place link whose only entry is the flagged "logicalDeviceAccount" end.
		// LogicalDeviceAccount lists it under "place", and places list it under "placeLDAcctRels".
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,true));
		relationshipMap.put(PlaceLogicalDeviceAccountRel.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(BusinessInteractionConfigurationReference.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(ProductConfigurationReference.class,relationships);

		// Assignments to a service register only the assigned resource, with neither flag. No
		// owner type lists assignments, reservations or conditions.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,false));
		relationshipMap.put(PhysicalDeviceAssignmentToService.class,relationships);

		// Place link whose only entry is the flagged "customNetworkAddress" end.
		relationships=new HashMap<String, RelationshipData>();
    relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,true));
		relationshipMap.put(PlaceCustomNetworkAddressRel.class,relationships);

		// Parent end flagged, child end not. LogicalDevice lists these links as an ordered
		// "childLogicalDevices" and a single "parentLogicalDevice".
		// PhysicalDevicePhysicalDeviceRel and EquipmentEquipmentRel use the same split.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("parentLogicalDevice",new RelationshipData("parentLogicalDevice", LogicalDevice.class,null,false,true));
		relationships.put("childLogicalDevice",new RelationshipData("childLogicalDevice", LogicalDevice.class,null,false,false));
		relationshipMap.put(LogicalDeviceLogicalDeviceRel.class,relationships);

		// Reservation types register only the reserved resource, with neither flag.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
		relationshipMap.put(CustNetAddrReservation.class,relationships);

		// Role type targeting PhysicalPort.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("roleEnabled",new RelationshipData("roleEnabled", PhysicalPort.class,null,false,true));
		relationshipMap.put(PhysicalPortRole.class,relationships);

		// Plain assignment: only the assigned resource, with neither flag.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,false));
		relationshipMap.put(EquipmentAssignment.class,relationships);

  	// Must match Network, VirtualNetwork and ServiceNetwork entry for entry.
  	relationships=new HashMap<String, RelationshipData>();
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetworkNode.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetworkEdge.class,ArrayList.class,true,false));
    relationships.put("networkNetNodes",new RelationshipData("networkNetNodes", NetNodeNetworkRel.class, HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlaceNetworkRel.class, HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", NetworkCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(PacketVirtualNetwork.class,relationships);

		// Unlike PlaceCustomNetworkAddressRel, this party link leaves its "customNetworkAddress"
		// end unflagged. Party lists it with the fourth flag true, while CustomNetworkAddress
		// lists it under "party" with the fourth flag false.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
		relationshipMap.put(PartyCustomNetworkAddressRel.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(GeoAddressRangeConfigurationReference.class,relationships);

    // "connectionTPs" and "connectionTP" target the same type as a list and as a single value;
    // they are separate keys. The last three entries also appear on SignalTerminationPoint and
    // ConnectionTerminationPoint. TrailTPCapacityProvided points back through a flagged
    // "capacityProvider".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("connectionTPs",new RelationshipData("connectionTPs", ConnectionTerminationPoint.class,ArrayList.class,true,false));
    relationships.put("connectionTP",new RelationshipData("connectionTP", ConnectionTerminationPoint.class,null,false,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", TrailTPCapacityProvided.class,HashSet.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipeTerminationPoint.class,HashSet.class,false,false));
    relationships.put("deviceInterfaces",new RelationshipData("deviceInterfaces", DeviceInterface.class,HashSet.class,false,false));
    relationships.put("childProcessingSignals",new RelationshipData("childProcessingSignals", ProcessingSignal.class,ArrayList.class,true,false));
    relationshipMap.put(TrailTerminationPoint.class,relationships);

    // Same two entries as MediaResource, including its link and characteristic types.
    relationships=new HashMap<String, RelationshipData>();
  	relationships.put("logicalDevices",new RelationshipData("logicalDevices", MediaResourceLogicalDeviceRel.class,HashSet.class,true,false));
  	relationships.put("characteristics",new RelationshipData("characteristics", MediaResourceCharacteristic.class,HashSet.class,true,false));
		relationshipMap.put(MediaStream.class,relationships);

    // Self-referencing tree: the single parent end is flagged, and children form an ordered list
    // with the fourth flag. ConnectionTerminationPoint points back to this type through its own
    // flagged "parentProcessingSignal".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentProcessingSignal",new RelationshipData("parentProcessingSignal", ProcessingSignal.class,null,false,true));
    relationships.put("childProcessingSignals",new RelationshipData("childProcessingSignals", ProcessingSignal.class,ArrayList.class,true,false));
    relationships.put("childCTPs",new RelationshipData("childCTPs", ConnectionTerminationPoint.class,ArrayList.class,true,false));
    relationshipMap.put(ProcessingSignal.class, relationships);

    // Reservation of a Pipe; only the reserved end, with neither flag.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,false));
    relationshipMap.put(PipeReservation.class, relationships);

    // Names both the consumer account and the assigned TelephoneNumber, neither flagged.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDeviceAccountConsumer",new RelationshipData("logicalDeviceAccountConsumer", LogicalDeviceAccount.class,null,false,false));
		relationships.put("telephoneNumber",new RelationshipData("telephoneNumber", TelephoneNumber.class,null,false,false));
		relationshipMap.put(TNAssignmentToLogicalDeviceAccount.class,relationships);

		// Plain assignment: only the assigned CustomNetworkAddress.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
		relationshipMap.put(CustNetAddrAssignment.class,relationships);

		// Reservation of a DeviceInterface.
		relationships=new HashMap<String, RelationshipData>();
	  relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,false));
		relationshipMap.put(DeviceInterfaceReservation.class,relationships);

  	// Both ends are flagged. NetworkNode lists this link as an ordered "netNodeNetwork", and the
  	// network types list it as the unordered "networkNetNodes".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
  	relationships.put("network",new RelationshipData("network", Network.class,null,false,true));
    relationshipMap.put(NetNodeNetworkRel.class,relationships);

  	// Both ends are flagged. NetworkNode lists the link under "networkEdges" and NetworkEdge under
  	// "networkNodes", both as HashSets.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("networkEdge",new RelationshipData("networkEdge", NetworkEdge.class,null,false,true));
  	relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
    relationshipMap.put(NetNodeNetEdgeRel.class,relationships);

    // Names the consumer PacketVirtualNetwork and the assigned DeviceInterface, neither flagged.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("packetVirtualNetworkConsumer",new RelationshipData("packetVirtualNetworkConsumer", PacketVirtualNetwork.class,null,false,false));
	  relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,false));
		relationshipMap.put(DeviceInterfaceAssignmentToPacketVirtualNetwork.class,relationships);

		// "referencedCustomObject" plus the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("referencedCustomObject",new RelationshipData("referencedCustomObject", CustomObject.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(CustomObjectConfigurationReference.class,relationships);

		// Place link whose only entry is the flagged "network" end. The network types list it
		// under "place".
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("network",new RelationshipData("network", Network.class,null,false,true));
		relationshipMap.put(PlaceNetworkRel.class,relationships);

  	// Must match the pipe relationship set on NetworkConnectivity and the other connectivity
  	// types.
  	relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(TDMChannel.class, relationships);

   	// Reservation of a CustomObject.
   	relationships=new HashMap<String, RelationshipData>();
    relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
    relationshipMap.put(CustomObjectReservation.class, relationships);

    // Must match the pipe relationship set on NetworkConnectivity and the other connectivity
    // types.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(Connectivity.class, relationships);

    // Service assignment of a PhysicalPort; only the assigned end.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalPort",new RelationshipData("physicalPort", PhysicalPort.class,null,false,false));
    relationshipMap.put(PhysicalPortAssignmentToService.class, relationships);

    // Configuration-version types point to their owner through one flagged single end.
    // DeviceInterface itself lists no versions.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,true));
		relationshipMap.put(DeviceInterfaceConfigurationVersion.class,relationships);

		// Characteristic owned by CustomObject.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("charOwner",new RelationshipData("charOwner", CustomObject.class,null,false,true));
		relationshipMap.put(CustomObjectCharacteristic.class,relationships);

    // Role type targeting NetworkNode.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("roleEnabled",new RelationshipData("roleEnabled", NetworkNode.class,null,false,true));
    relationshipMap.put(NetworkNodeRole.class,relationships);

  	// Characteristic owned by NetworkEdge.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("charOwner",new RelationshipData("charOwner", NetworkEdge.class,null,false,true));
   	relationshipMap.put(NetworkEdgeCharacteristic.class,relationships);

   	// No "referenced..." entry; only the three shared configuration-reference ends.
   	relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(PropertyLocationConfigurationReference.class,relationships);

   	// Plain assignment of a Network.
   	relationships=new HashMap<String, RelationshipData>();
    relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
    relationshipMap.put(NetworkAssignment.class,relationships);

    // Names the consumer termination point and the assigned Equipment, neither flagged.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("pipeTerminationPointConsumer",new RelationshipData("pipeTerminationPointConsumer", PipeTerminationPoint.class,null,false,false));
    relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,false));
    relationshipMap.put(EquipmentAssignmentToPipeTerminationPoint.class,relationships);

    // Service assignment of a Network.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
    relationshipMap.put(NetworkAssignmentToService.class,relationships);

		// "pipe" is flagged. The set goes through PipeDirectionalityPipePipeTPRelRel, which flags
		// both of its ends and is also listed by PipePipeTPRel under "pipeDirectionalities".
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipePipeTPRels",new RelationshipData("pipePipeTPRels", PipeDirectionalityPipePipeTPRelRel.class,HashSet.class,true,false));
		relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,true));
		relationshipMap.put(PipeDirectionality.class,relationships);

	  // All four party collections carry the fourth flag. The link types register only their
	  // non-party end, flagged on the network node and termination point links and unflagged on
	  // the custom object and custom network address links.
	  relationships=new HashMap<String, RelationshipData>();
	  relationships.put("networkNodes",new RelationshipData("networkNodes", PartyNetworkNodeRel.class,HashSet.class,true,false));
	  relationships.put("customObject",new RelationshipData("customObject", PartyCustomObjectRel.class,HashSet.class,true,false));
	  relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", PartyCustomNetworkAddressRel.class,HashSet.class,true,false));
	  relationships.put("pipeTerminationPoint",new RelationshipData("pipeTerminationPoint", PartyPipeTerminationPointRel.class,HashSet.class,true,false));
		relationshipMap.put(Party.class,relationships);

		// Joins PipeDirectionality and PipePipeTPRel, with both ends flagged.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipeDirectionality",new RelationshipData("pipeDirectionality", PipeDirectionality.class,null,false,true));
	    relationships.put("pipePipeTPRel",new RelationshipData("pipePipeTPRel", PipePipeTPRel.class,null,false,true));
		relationshipMap.put(PipeDirectionalityPipePipeTPRelRel.class,relationships);

		// TelephoneNumber registers only its characteristics; TNCharacteristic points back through
		// "charOwner".
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("characteristics",new RelationshipData("characteristics", TNCharacteristic.class,HashSet.class,true,false));
		relationshipMap.put(TelephoneNumber.class,relationships);

		// "trail" is flagged and targets Pipe. "pipeSegments" goes through
		// TrailPipeRelTrailPathRel, which TrailPipeRel lists under its own "trailPaths". The pipe
		// types' "trailPaths" targets TrailPath directly, so the same key means different targets
		// depending on the owner class.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("trail",new RelationshipData("trail", Pipe.class,null,false,true));
		relationships.put("pipeSegments",new RelationshipData("pipeSegments", TrailPipeRelTrailPathRel.class,ArrayList.class,true,false));
		relationshipMap.put(TrailPath.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(GeographicAddressConfigurationReference.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(GeographicLocationConfigurationReference.class,relationships);

		// "referencedPhysicalPort" plus the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
	  relationships.put("referencedPhysicalPort",new RelationshipData("referencedPhysicalPort", PhysicalPort.class,null,false,false));
	  relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
	  relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
	  relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
	  relationshipMap.put(PhysicalPortConfigurationReference.class,relationships);

	  // The flagged "capacityProvider" points to Pipe. Each PipeCapacityConsumption in the set
	  // points back through its flagged "capacityProvided".
	  relationships=new HashMap<String, RelationshipData>();
	  relationships.put("capacityProvider",new RelationshipData("capacityProvider", Pipe.class,null,false,true));
	  relationships.put("capacityConsumptions",new RelationshipData("capacityConsumptions", PipeCapacityConsumption.class,HashSet.class,true,false));
	  relationshipMap.put(PipeCapacityProvided.class,relationships);

		// No "referenced..." entry; only the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(InventoryGroupConfigurationReference.class,relationships);

    // Reservation of a TelephoneNumber.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("telephoneNumber",new RelationshipData("telephoneNumber", TelephoneNumber.class,null,false,false));
    relationshipMap.put(TNReservation.class,relationships);

    // Reservation keyed "ldAccount", with lowercase "d".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("ldAccount",new RelationshipData("ldAccount", LogicalDeviceAccount.class,null,false,false));
    relationshipMap.put(LDAccountReservation.class,relationships);

		// Names the consumer Network and the assigned LogicalDevice.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("networkConsumer",new RelationshipData("networkConsumer", Network.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationshipMap.put(LogicalDeviceAssignmentToNetwork.class,relationships);

		// Consumer-only assignment targeting LogicalDeviceAccount.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDeviceAccountConsumer",new RelationshipData("logicalDeviceAccountConsumer", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(IPSubnetAssignmentToLogicalDeviceAccount.class,relationships);

		// Consumer-only assignment targeting Pipe.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipeConsumer",new RelationshipData("pipeConsumer", Pipe.class,null,false,false));
		relationshipMap.put(FlowIdentifierAssignmentToPipe.class,relationships);

    // Characteristic owned by NetworkNode.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("charOwner",new RelationshipData("charOwner", NetworkNode.class,null,false,true));
		relationshipMap.put(NetworkNodeCharacteristic.class,relationships);

		// Plain assignment of an EquipmentHolder.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("equipmentHolder",new RelationshipData("equipmentHolder", EquipmentHolder.class,null,false,false));
		relationshipMap.put(EquipmentHolderAssignment.class,relationships);

		// Characteristic owned by Equipment.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("charOwner",new RelationshipData("charOwner", Equipment.class,null,false,true));
		relationshipMap.put(EquipmentCharacteristic.class,relationships);

  	// Both ends are flagged. CustomObject lists this link under "networkEdges" as a HashSet, and
  	// NetworkEdge under "customObject" as an ArrayList.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("networkEdge",new RelationshipData("networkEdge", NetworkEdge.class,null,false,true));
  	relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,true));
    relationshipMap.put(NetEdgeCustomObjectRel.class,relationships);

    // Plain assignment of a PhysicalPort.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalPort",new RelationshipData("physicalPort", PhysicalPort.class,null,false,false));
    relationshipMap.put(PhysicalPortAssignment.class,relationships);

    // Reservation of a Network.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
    relationshipMap.put(NetworkReservation.class,relationships);

		// Names the consumer termination point and the assigned PhysicalConnector.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipeTerminationPointConsumer",new RelationshipData("pipeTerminationPointConsumer", PipeTerminationPoint.class,null,false,false));
		relationships.put("physicalConnector",new RelationshipData("physicalConnector", PhysicalConnector.class,null,false,false));
		relationshipMap.put(PhysicalConnectorAssignmentToPipeTerminationPoint.class,relationships);

		// "referencedEquipment" plus the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("referencedEquipment",new RelationshipData("referencedEquipment", Equipment.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(EquipmentConfigurationReference.class,relationships);

		// Its one end is flagged. PipeCapacityProvided lists these under "capacityConsumptions",
		// and PipeAssignmentToPipe refers to one through "capacityConsumption".
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,null,false,true));
		relationshipMap.put(PipeCapacityConsumption.class,relationships);

		// Consumer-only assignment targeting PacketVirtualNetwork.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("packetVirtualNetworkConsumer",new RelationshipData("packetVirtualNetworkConsumer", PacketVirtualNetwork.class,null,false,false));
		relationshipMap.put(FlowIdentifierAssignmentToPacketVirtualNetwork.class,relationships);

		// Condition types register only the resource they describe, with neither flag.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,false));
		relationshipMap.put(EquipmentCondition.class,relationships);

		// Service assignment of an EquipmentHolder.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("equipmentHolder",new RelationshipData("equipmentHolder", EquipmentHolder.class,null,false,false));
		relationshipMap.put(EquipmentHolderAssignmentToService.class,relationships);

  	// Parent end flagged, child end not, as on LogicalDeviceLogicalDeviceRel. PhysicalDevice lists
  	// these as an ordered "childPhysicalDevices" and a single "parentPhysicalDevice".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("parentPhysicalDevice",new RelationshipData("parentPhysicalDevice", PhysicalDevice.class,null,false,true));
  	relationships.put("childPhysicalDevice",new RelationshipData("childPhysicalDevice", PhysicalDevice.class,null,false,false));
    relationshipMap.put(PhysicalDevicePhysicalDeviceRel.class,relationships);

    // The owner is Attachment, not an inventory entity. Attachment lists this type under
    // "characteristics".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("charOwner",new RelationshipData("charOwner", Attachment.class,null,false,true));
    relationshipMap.put(CustomInvolvementCharacteristic.class,relationships);

    // Must match the place relationship set on GeographicAddress entry for entry.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaceRels",new RelationshipData("deviceInterfaceRels", PlaceDeviceInterfaceRel.class,HashSet.class,true,false));
    relationships.put("pipeRels",new RelationshipData("pipeRels", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("customObjectRels",new RelationshipData("customObjectRels", PlaceCustomObjectRel.class,HashSet.class,true,false));
    relationships.put("customNetworkAddressRels",new RelationshipData("customNetworkAddressRels", PlaceCustomNetworkAddressRel.class,HashSet.class,true,false));
    relationships.put("networkRels",new RelationshipData("networkRels", PlaceNetworkRel.class,HashSet.class,true,false));
    relationships.put("pipeTerminationPointRels",new RelationshipData("pipeTerminationPointRels", PlacePipeTerminationPointRel.class,HashSet.class,true,false));
    relationships.put("networkNodeRels",new RelationshipData("networkNodeRels", PlaceNetworkNodeRel.class,HashSet.class,true,false));
    relationships.put("placeLogicalDeviceRels",new RelationshipData("placeLogicalDeviceRels", PlaceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("placeLDAcctRels",new RelationshipData("placeLDAcctRels", PlaceLogicalDeviceAccountRel.class,HashSet.class,true,false));
    relationships.put("placeEquipmentRels",new RelationshipData("placeEquipmentRels", PlaceEquipmentRel.class,HashSet.class,true,false));
    relationships.put("placePhysicalDeviceRels",new RelationshipData("placePhysicalDeviceRels", PlacePhysicalDeviceRel.class,HashSet.class,true,false));
    relationshipMap.put(GeographicAddressRange.class,relationships);

    // Condition of a DeviceInterface.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,false));
    relationshipMap.put(DeviceInterfaceCondition.class,relationships);

    // Names the consumer account and the assigned CustomObject.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDeviceAccountConsumer",new RelationshipData("logicalDeviceAccountConsumer", LogicalDeviceAccount.class,null,false,false));
    relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
    relationshipMap.put(CustomObjectAssignmentToLogicalDeviceAccount.class,relationships);

    // Condition of a PhysicalConnector.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalConnector",new RelationshipData("physicalConnector", PhysicalConnector.class,null,false,false));
    relationshipMap.put(PhysicalConnectorCondition.class,relationships);

    // Characteristic owned by PipeTerminationPoint.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("charOwner",new RelationshipData("charOwner", PipeTerminationPoint.class,null,false,true));
    relationshipMap.put(PipeTerminationPointCharacteristic.class,relationships);

    // Pipe's own set must match the copies on the connectivity types.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(Pipe.class,relationships);

   	// Plain assignment of a TelephoneNumber.
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("telephoneNumber",new RelationshipData("telephoneNumber", TelephoneNumber.class,null,false,false));
    relationshipMap.put(TNAssignment.class,relationships);

    // Names the consumer account and the assigned CustomNetworkAddress.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDeviceAccountConsumer",new RelationshipData("logicalDeviceAccountConsumer", LogicalDeviceAccount.class,null,false,false));
		relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
		relationshipMap.put(CustNetAddrAssignmentToLogicalDeviceAccount.class,relationships);

		// Both ends are flagged. TrailPath lists this link under "pipeSegments" as an ArrayList,
		// and TrailPipeRel under "trailPaths" as a HashSet.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("trailPath",new RelationshipData("trailPath", TrailPath.class,null,false,true));
		relationships.put("trailPipeRel",new RelationshipData("trailPipeRel", TrailPipeRel.class,null,false,true));
		relationshipMap.put(TrailPipeRelTrailPathRel.class,relationships);

		// Service assignment of a Pipe.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,false));
		relationshipMap.put(PipeAssignmentToService.class,relationships);

		// Service assignment of a LogicalDevice.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationshipMap.put(LogicalDeviceAssignmentToService.class,relationships);

		// Consumer-only assignment targeting LogicalDeviceAccount.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDeviceAccountConsumer",new RelationshipData("logicalDeviceAccountConsumer", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(IPAddressAssignmentToLogicalDeviceAccount.class,relationships);

		// Service assignment of Equipment.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,false));
		relationshipMap.put(EquipmentAssignmentToService.class,relationships);

    // Every media stream condition, assignment, reservation and configuration reference targets
    // MediaResource.class under its media stream key; none targets MediaStream.class.
    relationships=new HashMap<String, RelationshipData>();
  	relationships.put("mediaStream",new RelationshipData("mediaStream", MediaResource.class,null,false,false));
		relationshipMap.put(MediaStreamCondition.class,relationships);

		// Party link whose only entry is the flagged "networkNode" end. NetworkNode lists it under
		// "party" as an ArrayList.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
		relationshipMap.put(PartyNetworkNodeRel.class,relationships);

		// Plain assignment of a PhysicalConnector.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("physicalConnector",new RelationshipData("physicalConnector", PhysicalConnector.class,null,false,false));
		relationshipMap.put(PhysicalConnectorAssignment.class,relationships);

		// Both ends are flagged. NetworkNode lists this link under "equipment" as an ArrayList,
		// and Equipment under "networkNodes" as a HashSet.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
		relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,true));
		relationshipMap.put(NetNodeEquipmentRel.class,relationships);

		// "referencedLogicalDeviceAccount" and the shared "logicalDeviceAccount" are separate keys
		// with the same target.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("referencedLogicalDeviceAccount",new RelationshipData("referencedLogicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(LogicalDeviceAccountConfigurationReference.class,relationships);

		// "deviceInterfaces" (ordered) and "allDeviceInterfaces" (unordered) both target
		// DeviceInterface as separate keys. "mappedPhysicalDevices" has neither flag, and
		// PhysicalDevice's "mappedLogicalDevice" is likewise unflagged.
		relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaces",new RelationshipData("deviceInterfaces", DeviceInterface.class,ArrayList.class,true,false));
    relationships.put("allDeviceInterfaces",new RelationshipData("allDeviceInterfaces", DeviceInterface.class,HashSet.class,true,false));
    relationships.put("childLogicalDevices",new RelationshipData("childLogicalDevices", LogicalDeviceLogicalDeviceRel.class,ArrayList.class,true,false));
    relationships.put("parentLogicalDevice",new RelationshipData("parentLogicalDevice", LogicalDeviceLogicalDeviceRel.class,null,false,false));
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetNodeLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("mappedPhysicalDevices",new RelationshipData("mappedPhysicalDevices", PhysicalDevice.class,ArrayList.class,false,false));
    relationships.put("place",new RelationshipData("place", PlaceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("mediaResources",new RelationshipData("mediaResources", MediaResourceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", LogicalDeviceCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(LogicalDevice.class,relationships);

    // Place link whose only entry is the flagged "equipment" end. Equipment lists it under
    // "place".
    relationships=new HashMap<String, RelationshipData>();
		relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,true));
		relationshipMap.put(PlaceEquipmentRel.class,relationships);

		// Same shape as CustomObject: ordered "to...", unordered "from...", and "party" as the one
		// collection with the fourth flag false. CustomNetworkAddressCustomNetworkAddressRel flags
		// both of its ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("toCustomNetworkAddresses",new RelationshipData("toCustomNetworkAddresses", CustomNetworkAddressCustomNetworkAddressRel.class,ArrayList.class,true,false));
		relationships.put("fromCustomNetworkAddresses",new RelationshipData("fromCustomNetworkAddresses", CustomNetworkAddressCustomNetworkAddressRel.class,HashSet.class,true,false));
		relationships.put("place",new RelationshipData("place", PlaceCustomNetworkAddressRel.class,HashSet.class,true,false));
		relationships.put("networkNodes",new RelationshipData("networkNodes", NetNodeCustomNetworkAddressRel.class,HashSet.class,true,false));
		relationships.put("party",new RelationshipData("party", PartyCustomNetworkAddressRel.class,HashSet.class,false,false));
		relationships.put("characteristics",new RelationshipData("characteristics", CustomNetworkAddressCharacteristic.class,HashSet.class,true,false));
		relationshipMap.put(CustomNetworkAddress.class,relationships);

   	// Targets MediaResource.class, like the other media stream keys.
   	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("mediaStream",new RelationshipData("mediaStream", MediaResource.class,null,false,false));
		relationshipMap.put(MediaStreamAssignment.class,relationships);

    // Characteristic owned by DeviceInterface. FlowInterface lists it too.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("charOwner",new RelationshipData("charOwner", DeviceInterface.class,null,false,true));
		relationshipMap.put(DeviceInterfaceCharacteristic.class,relationships);

    // Must match the place relationship set on GeographicAddress entry for entry.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaceRels",new RelationshipData("deviceInterfaceRels", PlaceDeviceInterfaceRel.class,HashSet.class,true,false));
    relationships.put("pipeRels",new RelationshipData("pipeRels", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("customObjectRels",new RelationshipData("customObjectRels", PlaceCustomObjectRel.class,HashSet.class,true,false));
    relationships.put("customNetworkAddressRels",new RelationshipData("customNetworkAddressRels", PlaceCustomNetworkAddressRel.class,HashSet.class,true,false));
    relationships.put("networkRels",new RelationshipData("networkRels", PlaceNetworkRel.class,HashSet.class,true,false));
    relationships.put("pipeTerminationPointRels",new RelationshipData("pipeTerminationPointRels", PlacePipeTerminationPointRel.class,HashSet.class,true,false));
    relationships.put("networkNodeRels",new RelationshipData("networkNodeRels", PlaceNetworkNodeRel.class,HashSet.class,true,false));
    relationships.put("placeLogicalDeviceRels",new RelationshipData("placeLogicalDeviceRels", PlaceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("placeLDAcctRels",new RelationshipData("placeLDAcctRels", PlaceLogicalDeviceAccountRel.class,HashSet.class,true,false));
    relationships.put("placeEquipmentRels",new RelationshipData("placeEquipmentRels", PlaceEquipmentRel.class,HashSet.class,true,false));
    relationships.put("placePhysicalDeviceRels",new RelationshipData("placePhysicalDeviceRels", PlacePhysicalDeviceRel.class,HashSet.class,true,false));
    relationshipMap.put(GeographicSite.class,relationships);

  	// Here the child end is flagged and the parent is not, the reverse of the device and equipment
  	// parent/child links. PipeTerminationPoint lists these under "parentPipeTerminationPoints",
  	// and PipeConfigurationVersion under "originatingTPs" and "terminatingTPs".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("parentPipeTerminationPoint",new RelationshipData("parentPipeTerminationPoint", PipeTerminationPoint.class,null,false,false));
  	relationships.put("childPipeTerminationPoint",new RelationshipData("childPipeTerminationPoint", PipeTerminationPoint.class,null,false,true));
    relationshipMap.put(PipeTPPipeTPRel.class,relationships);

    // Condition of a Network.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
    relationshipMap.put(NetworkCondition.class,relationships);

		// Must match the pipe relationship set on NetworkConnectivity and the other connectivity
		// types.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
		relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
		relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
		relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
		relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
		relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
		relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
		relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
		relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
		relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
		relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
		relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
		relationshipMap.put(PacketNetworkAccessConnectivity.class,relationships);

  	// Targets MediaResource.class, like the other media stream keys.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("mediaStream",new RelationshipData("mediaStream", MediaResource.class,null,false,false));
		relationshipMap.put(MediaStreamAssignmentToService.class,relationships);

    // Must match the place relationship set on GeographicAddress entry for entry.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaceRels",new RelationshipData("deviceInterfaceRels", PlaceDeviceInterfaceRel.class,HashSet.class,true,false));
    relationships.put("pipeRels",new RelationshipData("pipeRels", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("customObjectRels",new RelationshipData("customObjectRels", PlaceCustomObjectRel.class,HashSet.class,true,false));
    relationships.put("customNetworkAddressRels",new RelationshipData("customNetworkAddressRels", PlaceCustomNetworkAddressRel.class,HashSet.class,true,false));
    relationships.put("networkRels",new RelationshipData("networkRels", PlaceNetworkRel.class,HashSet.class,true,false));
    relationships.put("pipeTerminationPointRels",new RelationshipData("pipeTerminationPointRels", PlacePipeTerminationPointRel.class,HashSet.class,true,false));
    relationships.put("networkNodeRels",new RelationshipData("networkNodeRels", PlaceNetworkNodeRel.class,HashSet.class,true,false));
    relationships.put("placeLogicalDeviceRels",new RelationshipData("placeLogicalDeviceRels", PlaceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("placeLDAcctRels",new RelationshipData("placeLDAcctRels", PlaceLogicalDeviceAccountRel.class,HashSet.class,true,false));
    relationships.put("placeEquipmentRels",new RelationshipData("placeEquipmentRels", PlaceEquipmentRel.class,HashSet.class,true,false));
    relationships.put("placePhysicalDeviceRels",new RelationshipData("placePhysicalDeviceRels", PlacePhysicalDeviceRel.class,HashSet.class,true,false));
    relationshipMap.put(GeographicPlace.class,relationships);

    // "referencedMediaStream" targets MediaResource.class.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("referencedMediaStream",new RelationshipData("referencedMediaStream", MediaResource.class,null,false,false));
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
    relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
    relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
    relationshipMap.put(MediaStreamConfigurationReference.class,relationships);

    // Plain assignment of a CustomObject.
    relationships=new HashMap<String, RelationshipData>();
  	relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
		relationshipMap.put(CustomObjectAssignment.class,relationships);

    // Both ends are flagged. The pipe types list this link under "networkEdges", and NetworkEdge
    // under "pipe".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("networkEdge",new RelationshipData("networkEdge", NetworkEdge.class,null,false,true));
    relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,true));
    relationshipMap.put(NetEdgePipeRel.class,relationships);

    // Must match the place relationship set on GeographicAddress entry for entry.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaceRels",new RelationshipData("deviceInterfaceRels", PlaceDeviceInterfaceRel.class,HashSet.class,true,false));
    relationships.put("pipeRels",new RelationshipData("pipeRels", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("customObjectRels",new RelationshipData("customObjectRels", PlaceCustomObjectRel.class,HashSet.class,true,false));
    relationships.put("customNetworkAddressRels",new RelationshipData("customNetworkAddressRels", PlaceCustomNetworkAddressRel.class,HashSet.class,true,false));
    relationships.put("networkRels",new RelationshipData("networkRels", PlaceNetworkRel.class,HashSet.class,true,false));
    relationships.put("pipeTerminationPointRels",new RelationshipData("pipeTerminationPointRels", PlacePipeTerminationPointRel.class,HashSet.class,true,false));
    relationships.put("networkNodeRels",new RelationshipData("networkNodeRels", PlaceNetworkNodeRel.class,HashSet.class,true,false));
    relationships.put("placeLogicalDeviceRels",new RelationshipData("placeLogicalDeviceRels", PlaceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("placeLDAcctRels",new RelationshipData("placeLDAcctRels", PlaceLogicalDeviceAccountRel.class,HashSet.class,true,false));
    relationships.put("placeEquipmentRels",new RelationshipData("placeEquipmentRels", PlaceEquipmentRel.class,HashSet.class,true,false));
    relationships.put("placePhysicalDeviceRels",new RelationshipData("placePhysicalDeviceRels", PlacePhysicalDeviceRel.class,HashSet.class,true,false));
    relationshipMap.put(GeographicLocation.class,relationships);

    // Unlike PlaceCustomObjectRel and NetNodeCustomObjectRel, this link leaves its "customObject"
    // end unflagged.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
    relationshipMap.put(PartyCustomObjectRel.class,relationships);

  	// Both ends are flagged. NetworkNode lists this link as an ordered "customObject", and
  	// CustomObject as an unordered "networkNodes".
  	relationships=new HashMap<String, RelationshipData>();
		relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
		relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,true));
		relationshipMap.put(NetNodeCustomObjectRel.class,relationships);

  	// Place link whose only entry is the flagged "networkNode" end. NetworkNode lists it under
  	// "place".
  	relationships=new HashMap<String, RelationshipData>();
		relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
		relationshipMap.put(PlaceNetworkNodeRel.class,relationships);

		// "referencedLogicalDevice" and the shared "logicalDevice" are separate keys with the same
		// target.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("referencedLogicalDevice",new RelationshipData("referencedLogicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(LogicalDeviceConfigurationReference.class,relationships);

  	// Only the equipment end is flagged. Equipment lists these under "parentEquipmentHolders" as a
  	// HashSet, while EquipmentHolder holds one under "childEquipment" as an unflagged single
  	// value.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,true));
  	relationships.put("equipmentHolder",new RelationshipData("equipmentHolder", EquipmentHolder.class,null,false,false));
    relationshipMap.put(EquipmentHolderEquipmentRel.class,relationships);

  	// Parent end flagged, child end not. Equipment lists these as an ordered "childEquipment" and
  	// a single "parentEquipment".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("parentEquipment",new RelationshipData("parentEquipment", Equipment.class,null,false,true));
  	relationships.put("childEquipment",new RelationshipData("childEquipment", Equipment.class,null,false,false));
    relationshipMap.put(EquipmentEquipmentRel.class,relationships);

    // "physicalDevice" is single-valued yet carries the fourth flag. "supportedDeviceInterfaces"
    // is a collection with neither flag. Keys like "childEquipment" hold the link type, not
    // Equipment itself.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentEquipmentHolders",new RelationshipData("parentEquipmentHolders", EquipmentHolderEquipmentRel.class,HashSet.class,true,false));
    relationships.put("physicalPorts",new RelationshipData("physicalPorts", PhysicalPort.class,ArrayList.class,true,false));
    relationships.put("physicalConnectors",new RelationshipData("physicalConnectors", PhysicalConnector.class,ArrayList.class,true,false));
    relationships.put("equipmentHolders",new RelationshipData("equipmentHolders", EquipmentHolder.class,ArrayList.class,true,false));
    relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDeviceEquipmentRel.class,null,true,false));
    relationships.put("childEquipment",new RelationshipData("childEquipment", EquipmentEquipmentRel.class,ArrayList.class,true,false));
    relationships.put("parentEquipment",new RelationshipData("parentEquipment", EquipmentEquipmentRel.class,null,false,false));
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetNodeEquipmentRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlaceEquipmentRel.class,HashSet.class,true,false));
    relationships.put("supportedDeviceInterfaces",new RelationshipData("supportedDeviceInterfaces", DeviceInterface.class,HashSet.class,false,false));
    relationships.put("characteristics",new RelationshipData("characteristics", EquipmentCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(Equipment.class,relationships);

    // Condition of a LogicalDevice.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
    relationshipMap.put(LogicalDeviceCondition.class,relationships);

    // No "referenced..." entry; only the three shared configuration-reference ends.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
    relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
    relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
    relationshipMap.put(PartyConfigurationReference.class,relationships);

    // Service assignment of a DeviceInterface.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,false));
    relationshipMap.put(DeviceInterfaceAssignmentToService.class,relationships);

    // Names the consumer termination point and the assigned LogicalDevice.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("pipeTerminationPointConsumer",new RelationshipData("pipeTerminationPointConsumer", PipeTerminationPoint.class,null,false,false));
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
    relationshipMap.put(LogicalDeviceAssignmentToPipeTerminationPoint.class,relationships);

    // Characteristic owned by CustomNetworkAddress.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("charOwner",new RelationshipData("charOwner", CustomNetworkAddress.class,null,false,true));
    relationshipMap.put(CustomNetworkAddressCharacteristic.class,relationships);

    // Mapping ends ("mappedLogicalDevice", "mappedDeviceInterfaces") set neither flag. The
    // structural children and links carry the fourth flag.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalPorts",new RelationshipData("physicalPorts", PhysicalPort.class,ArrayList.class,true,false));
    relationships.put("physicalConnectors",new RelationshipData("physicalConnectors", PhysicalConnector.class,ArrayList.class,true,false));
    relationships.put("childPhysicalDevices",new RelationshipData("childPhysicalDevices", PhysicalDevicePhysicalDeviceRel.class,ArrayList.class,true,false));
    relationships.put("parentPhysicalDevice",new RelationshipData("parentPhysicalDevice", PhysicalDevicePhysicalDeviceRel.class,null,false,false));
    relationships.put("equipment",new RelationshipData("equipment", PhysicalDeviceEquipmentRel.class,ArrayList.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePhysicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetNodePhysicalDeviceRel.class,HashSet.class,true,false));
  	relationships.put("mappedLogicalDevice",new RelationshipData("mappedLogicalDevice", LogicalDevice.class, null,false,false));
  	relationships.put("mappedDeviceInterfaces",new RelationshipData("mappedDeviceInterfaces", DeviceInterface.class, HashSet.class,false,false));
  	relationships.put("characteristics",new RelationshipData("characteristics", PhysicalDeviceCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(PhysicalDevice.class,relationships);

    // Targets MediaResource.class, like the other media stream keys.
    relationships=new HashMap<String, RelationshipData>();
  	relationships.put("mediaStream",new RelationshipData("mediaStream", MediaResource.class,null,false,false));
		relationshipMap.put(MediaStreamReservation.class,relationships);

		// "network" is the one flagged single end. "pipe" and "customObject" hold link types as
		// ordered lists, while their owners hold the same links as sets.
		relationships=new HashMap<String, RelationshipData>();
    relationships.put("network",new RelationshipData("network", Network.class,null,false,true));
	  relationships.put("networkNodes",new RelationshipData("networkNodes", NetNodeNetEdgeRel.class,HashSet.class,true,false));
	  relationships.put("pipe",new RelationshipData("pipe", NetEdgePipeRel.class,ArrayList.class,true,false));
	  relationships.put("customObject",new RelationshipData("customObject", NetEdgeCustomObjectRel.class,ArrayList.class,true,false));
	  relationships.put("characteristics",new RelationshipData("characteristics", NetworkEdgeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(NetworkEdge.class,relationships);

   	// Names the consumer termination point and the assigned Network.
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("pipeTerminationPointConsumer",new RelationshipData("pipeTerminationPointConsumer", PipeTerminationPoint.class,null,false,false));
   	relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
    relationshipMap.put(NetworkAssignmentToPipeTerminationPoint.class,relationships);

  	// Both ends are flagged. NetworkNode lists this link as an ordered "customNetworkAddress", and
  	// CustomNetworkAddress as an unordered "networkNodes".
  	relationships=new HashMap<String, RelationshipData>();
		relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
		relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,true));
		relationshipMap.put(NetNodeCustomNetworkAddressRel.class,relationships);

    // Both ends are flagged. TrailPipeRel lists these as an ordered "childPipes", and the pipe
    // types as an unordered "trailPipeRels".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("childPipe",new RelationshipData("childPipe", Pipe.class,null,false,true));
    relationships.put("trailPipeRel",new RelationshipData("trailPipeRel", TrailPipeRel.class,null,false,true));
    relationshipMap.put(TrailPipeRelPipeRel.class,relationships);

    // Service assignment of a PhysicalConnector.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalConnector",new RelationshipData("physicalConnector", PhysicalConnector.class,null,false,false));
    relationshipMap.put(PhysicalConnectorAssignmentToService.class,relationships);

    // Party link whose only entry is the flagged "pipeTerminationPoint" end.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("pipeTerminationPoint",new RelationshipData("pipeTerminationPoint", PipeTerminationPoint.class,null,false,true));
    relationshipMap.put(PartyPipeTerminationPointRel.class,relationships);

    // Reservation of a PhysicalDevice.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,false));
    relationshipMap.put(PhysicalDeviceReservation.class,relationships);

		// Names the consumer termination point and the assigned CustomObject.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipeTerminationPointConsumer",new RelationshipData("pipeTerminationPointConsumer", PipeTerminationPoint.class,null,false,false));
		relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
		relationshipMap.put(CustomObjectAssignmentToPipeTerminationPoint.class,relationships);

    // "physicalJumper" holds the link type PhysicalJumperPhysicalPortRel unflagged. That link
    // flags its jumper end but not its port end.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,true));
    relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,true));
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetNodePhysicalPortRel.class,HashSet.class,true,false));
    relationships.put("mappedDeviceInterface",new RelationshipData("mappedDeviceInterface", DeviceInterface.class,null,false,false));
    relationships.put("physicalJumper",new RelationshipData("physicalJumper", PhysicalJumperPhysicalPortRel.class,null,false,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PhysicalPortCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(PhysicalPort.class,relationships);

	   	// Same two unflagged Network ends as GroomRehomeActivity.
	   	relationships=new HashMap<String, RelationshipData>();
	   	relationships.put("sourceNetwork",new RelationshipData("sourceNetwork", Network.class,null,false,false));
	   	relationships.put("targetNetwork",new RelationshipData("targetNetwork", Network.class,null,false,false));
	    relationshipMap.put(NetworkReconfigurationActivity.class,relationships);

		// Must match Network, VirtualNetwork and PacketVirtualNetwork entry for entry.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("networkNodes",new RelationshipData("networkNodes", NetworkNode.class,HashSet.class,true,false));
		relationships.put("networkEdges",new RelationshipData("networkEdges", NetworkEdge.class,ArrayList.class,true,false));
		relationships.put("networkNetNodes",new RelationshipData("networkNetNodes", NetNodeNetworkRel.class,HashSet.class,true,false));
		relationships.put("place",new RelationshipData("place", PlaceNetworkRel.class,HashSet.class,true,false));
		relationships.put("characteristics",new RelationshipData("characteristics", NetworkCharacteristic.class,HashSet.class,true,false));
		relationshipMap.put(ServiceNetwork.class,relationships);

    // Nine single ends, one per type a group reference can point to, and all of them flagged. No
    // registered type lists InvGroupRef.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,true));
    relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,true));
    relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,true));
    relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,true));
    relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,true));
    relationships.put("telephoneNumber",new RelationshipData("telephoneNumber", TelephoneNumber.class,null,false,true));
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,true));
    relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,true));
    relationships.put("pipeTerminationPoint",new RelationshipData("pipeTerminationPoint", PipeTerminationPoint.class,null,false,true));
		relationshipMap.put(InvGroupRef.class,relationships);

		// Here "logicalDevice" is an unflagged single end, and "place" holds the place link type.
		relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
    relationships.put("place",new RelationshipData("place", PlaceLogicalDeviceAccountRel.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", LDAccountCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(LogicalDeviceAccount.class,relationships);

    // Condition of an EquipmentHolder.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("equipmentHolder",new RelationshipData("equipmentHolder", EquipmentHolder.class,null,false,false));
    relationshipMap.put(EquipmentHolderCondition.class,relationships);

    // Shared entry for entry with FlowInterface. "logicalDevice", "parentLogicalDevice" and
    // "parentInterface" are flagged single ends, and the mapping and "interConnections"
    // collections set neither flag.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,true));
    relationships.put("parentLogicalDevice",new RelationshipData("parentLogicalDevice", LogicalDevice.class,null,false,true));
    relationships.put("subInterfaces",new RelationshipData("subInterfaces", DeviceInterface.class,ArrayList.class,true,false));
    relationships.put("parentInterface",new RelationshipData("parentInterface", DeviceInterface.class,null,false,true));
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetNodeDeviceInterfaceRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlaceDeviceInterfaceRel.class,HashSet.class,true,false));
   	relationships.put("mappedPhysicalPorts",new RelationshipData("mappedPhysicalPorts", PhysicalPort.class,ArrayList.class,false,false));
  	relationships.put("mappedPhysicalConnectors",new RelationshipData("mappedPhysicalConnectors", PhysicalConnector.class,ArrayList.class,false,false));
  	relationships.put("mappedPhysicalDevice",new RelationshipData("mappedPhysicalDevice", PhysicalDevice.class,null,false,false));
  	relationships.put("supportingEquipment",new RelationshipData("supportingEquipment", Equipment.class,HashSet.class,false,false));
  	relationships.put("interConnections",new RelationshipData("interConnections", InterConnection.class,HashSet.class,false,false));
  	relationships.put("characteristics",new RelationshipData("characteristics", DeviceInterfaceCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(DeviceInterface.class,relationships);

    // Consumer-only assignment targeting LogicalDevice.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDeviceConsumer",new RelationshipData("logicalDeviceConsumer", LogicalDevice.class,null,false,false));
		relationshipMap.put(IPSubnetAssignmentToLogicalDevice.class,relationships);

		// Must match the pipe relationship set on NetworkConnectivity and the other connectivity
		// types.
		relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(ConnectivityGap.class, relationships);

    // The pipe relationship set plus an unflagged "deviceInterfaces" set. DeviceInterface lists
    // InterConnection under "interConnections", also unflagged.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaces",new RelationshipData("deviceInterfaces", DeviceInterface.class, HashSet.class,false,false));
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(InterConnection.class, relationships);

  	// Condition of a CustomObject.
  	relationships=new HashMap<String, RelationshipData>();
    relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
		relationshipMap.put(CustomObjectCondition.class,relationships);

  	// Registers only the assigned CustomObject.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
		relationshipMap.put(CustomObjectAssignmentToGeographicSite.class,relationships);

    // Attachment's only entry. CustomInvolvementCharacteristic points back through a flagged
    // "charOwner".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("characteristics",new RelationshipData("characteristics", CustomInvolvementCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(Attachment.class,relationships);

		// Same two entries are registered for MediaStream.
		relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevices",new RelationshipData("logicalDevices", MediaResourceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", MediaResourceCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(MediaResource.class,relationships);

   	// Characteristic owned by PhysicalPort.
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("charOwner",new RelationshipData("charOwner", PhysicalPort.class,null,false,true));
		relationshipMap.put(PhysicalPortCharacteristic.class,relationships);

  	// Only the jumper end is flagged. PhysicalJumper lists these under "physicalPorts", and
  	// PhysicalPort holds one under "physicalJumper".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("physicalPort",new RelationshipData("physicalPort", PhysicalPort.class,null,false,false));
  	relationships.put("physicalJumper",new RelationshipData("physicalJumper", PhysicalJumper.class,null,false,true));
		relationshipMap.put(PhysicalJumperPhysicalPortRel.class,relationships);

    // Place link whose only entry is the flagged "logicalDevice" end. LogicalDevice lists it under
    // "place".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,true));
	  relationshipMap.put(PlaceLogicalDeviceRel.class,relationships);

  	// Role type targeting DeviceInterface.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("roleEnabled",new RelationshipData("roleEnabled", DeviceInterface.class,null,false,true));
		relationshipMap.put(DeviceInterfaceRole.class,relationships);

  	// Reservation of a PhysicalConnector.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("physicalConnector",new RelationshipData("physicalConnector", PhysicalConnector.class,null,false,false));
		relationshipMap.put(PhysicalConnectorReservation.class,relationships);

		// Service assignment of a TelephoneNumber.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("telephoneNumber",new RelationshipData("telephoneNumber", TelephoneNumber.class,null,false,false));
		relationshipMap.put(TNAssignmentToService.class,relationships);

		// Role type targeting Network.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("roleEnabled",new RelationshipData("roleEnabled", Network.class,null,false,true));
		relationshipMap.put(NetworkRole.class,relationships);

   	// Reservation of Equipment.
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,false));
    relationshipMap.put(EquipmentReservation.class,relationships);

  	// Same two unflagged Network ends as NetworkReconfigurationActivity.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("sourceNetwork",new RelationshipData("sourceNetwork", Network.class,null,false,false));
  	relationships.put("targetNetwork",new RelationshipData("targetNetwork", Network.class,null,false,false));
    relationshipMap.put(GroomRehomeActivity.class,relationships);

   	// Condition of a TelephoneNumber.
   	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("telephoneNumber",new RelationshipData("telephoneNumber", TelephoneNumber.class,null,false,false));
		relationshipMap.put(TNCondition.class,relationships);

		// Flagged "pipe" owner plus two ordered lists of PipeTPPipeTPRel links that share one
		// target type and are told apart only by key.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,true));
		relationships.put("originatingTPs",new RelationshipData("originatingTPs", PipeTPPipeTPRel.class,ArrayList.class,true,false));
		relationships.put("terminatingTPs",new RelationshipData("terminatingTPs", PipeTPPipeTPRel.class,ArrayList.class,true,false));
		relationshipMap.put(PipeConfigurationVersion.class,relationships);

		// "referencedPipe" plus the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("referencedPipe",new RelationshipData("referencedPipe", Pipe.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(PipeConfigurationReference.class,relationships);

    // Reservation of a PhysicalPort.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalPort",new RelationshipData("physicalPort", PhysicalPort.class,null,false,false));
    relationshipMap.put(PhysicalPortReservation.class,relationships);

    // Both ends are flagged. CustomNetworkAddress lists these as an ordered
    // "toCustomNetworkAddresses" and an unordered "fromCustomNetworkAddresses".
    relationships=new HashMap<String, RelationshipData>();
  	relationships.put("fromCustomNetworkAddress",new RelationshipData("fromCustomNetworkAddress", CustomNetworkAddress.class,null,false,true));
  	relationships.put("toCustomNetworkAddress",new RelationshipData("toCustomNetworkAddress", CustomNetworkAddress.class,null,false,true));
  	relationshipMap.put(CustomNetworkAddressCustomNetworkAddressRel.class, relationships);

  	// The a- and z-side entries mirror each other, and none of the six ends is flagged.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("aLogicalDevice",new RelationshipData("aLogicalDevice", LogicalDevice.class,null,false,false));
  	relationships.put("aDeviceInterface",new RelationshipData("aDeviceInterface", DeviceInterface.class,null,false,false));
  	relationships.put("designSegmentPipe",new RelationshipData("designSegmentPipe", Pipe.class,null,false,false));
  	relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
  	relationships.put("zLogicalDevice",new RelationshipData("zLogicalDevice", LogicalDevice.class,null,false,false));
  	relationships.put("zDeviceInterface",new RelationshipData("zDeviceInterface", DeviceInterface.class,null,false,false));
  	relationshipMap.put(PipeConfigurationItem.class, relationships);

    // Reservation of an EquipmentHolder.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("equipmentHolder",new RelationshipData("equipmentHolder", EquipmentHolder.class,null,false,false));
    relationshipMap.put(EquipmentHolderReservation.class,relationships);

   	// Names the consumer Network and the assigned CustomNetworkAddress.
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("networkConsumer",new RelationshipData("networkConsumer", Network.class,null,false,false));
   	relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
    relationshipMap.put(CustNetAddrAssignmentToNetwork.class,relationships);

    // "referencedDeviceInterface" plus the three shared configuration-reference ends.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("referencedDeviceInterface",new RelationshipData("referencedDeviceInterface", DeviceInterface.class,null,false,false));
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
    relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
    relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
    relationshipMap.put(DeviceInterfaceConfigurationReference.class,relationships);

    // Must match the pipe relationship set on NetworkConnectivity and the other connectivity
    // types.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(EthernetENNIConnectivity.class,relationships);

		// Plain assignment of a PhysicalDevice.
		relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,false));
		relationshipMap.put(PhysicalDeviceAssignment.class,relationships);

		// Plain assignment of a LogicalDevice.
		relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationshipMap.put(LogicalDeviceAssignment.class,relationships);

  	// Role type targeting NetworkEdge.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("roleEnabled",new RelationshipData("roleEnabled", NetworkEdge.class,null,false,true));
		relationshipMap.put(NetworkEdgeRole.class,relationships);

  	// Consumer-only assignment targeting PacketVirtualNetwork.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("packetVirtualNetworkConsumer",new RelationshipData("packetVirtualNetworkConsumer", PacketVirtualNetwork.class,null,false,false));
		relationshipMap.put(IPSubnetAssignmentToPacketVirtualNetwork.class,relationships);

		// Condition of a PhysicalDevice.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,false));
		relationshipMap.put(PhysicalDeviceCondition.class,relationships);

    // Service assignment of a CustomNetworkAddress.
    relationships=new HashMap<String, RelationshipData>();
  	relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
		relationshipMap.put(CustNetAddrAssignmentToService.class,relationships);

 	  // Names the consumer termination point and the assigned DeviceInterface.
 	  relationships=new HashMap<String, RelationshipData>();
 	  relationships.put("pipeTerminationPointConsumer",new RelationshipData("pipeTerminationPointConsumer", PipeTerminationPoint.class,null,false,false));
 	  relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,false));
		relationshipMap.put(DeviceInterfaceAssignmentToPipeTerminationPoint.class,relationships);

  	// The flagged "capacityConsumer" points to Pipe. The pipe types list this type under
  	// "capacityRequired".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("capacityConsumer",new RelationshipData("capacityConsumer", Pipe.class,null,false,true));
		relationshipMap.put(PipeCapacityRequired.class,relationships);

    // Plain assignment of a DeviceInterface.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,false));
    relationshipMap.put(DeviceInterfaceAssignment.class,relationships);

    // Role type targeting PhysicalConnector.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("roleEnabled",new RelationshipData("roleEnabled", PhysicalConnector.class,null,false,true));
    relationshipMap.put(PhysicalConnectorRole.class,relationships);

    // Same three entries as the tail of TrailTerminationPoint and ConnectionTerminationPoint.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipeTerminationPoint.class,HashSet.class,false,false));
    relationships.put("deviceInterfaces",new RelationshipData("deviceInterfaces", DeviceInterface.class,HashSet.class,false,false));
    relationships.put("childProcessingSignals",new RelationshipData("childProcessingSignals", ProcessingSignal.class,ArrayList.class,true,false));
    relationshipMap.put(SignalTerminationPoint.class,relationships);

    // No "referenced..." entry; only the three shared configuration-reference ends.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
    relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
    relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
    relationshipMap.put(IPSubnetConfigurationReference.class,relationships);

  	// Must match the pipe relationship set on NetworkConnectivity and the other connectivity
  	// types.
  	relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(EthernetINNIConnectivity.class,relationships);

  	// Role type targeting LogicalDevice.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("roleEnabled",new RelationshipData("roleEnabled", LogicalDevice.class,null,false,true));
		relationshipMap.put(LogicalDeviceRole.class,relationships);

  	// Place link whose only entry is the flagged "deviceInterface" end. DeviceInterface and
  	// FlowInterface list it under "place".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,true));
		relationshipMap.put(PlaceDeviceInterfaceRel.class,relationships);

    // Condition of a CustomNetworkAddress.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
    relationshipMap.put(CustNetAddrCondition.class,relationships);

    // Place link whose only entry is the flagged "physicalDevice" end. PhysicalDevice lists it
    // under "place".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,true));
    relationshipMap.put(PlacePhysicalDeviceRel.class,relationships);

		// Both ends are flagged. NetworkNode lists this link as an ordered "deviceInterface", and
		// DeviceInterface as an unordered "networkNodes".
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
		relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,true));
		relationshipMap.put(NetNodeDeviceInterfaceRel.class,relationships);

    // Registers only the assigned LogicalDevice.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
    relationshipMap.put(LogicalDeviceAssignmentToGeographicSite.class,relationships);

    // Must match the pipe relationship set on NetworkConnectivity and the other connectivity
    // types.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(PacketNetworkConnectivity.class,relationships);

  	// Network's own set must match VirtualNetwork, PacketVirtualNetwork and ServiceNetwork.
  	relationships=new HashMap<String, RelationshipData>();
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetworkNode.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetworkEdge.class,ArrayList.class,true,false));
    relationships.put("networkNetNodes",new RelationshipData("networkNetNodes", NetNodeNetworkRel.class, HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlaceNetworkRel.class, HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", NetworkCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(Network.class,relationships);

    // Condition of a PhysicalPort.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalPort",new RelationshipData("physicalPort", PhysicalPort.class,null,false,false));
    relationshipMap.put(PhysicalPortCondition.class,relationships);

   	// No "referenced..." entry; only the three shared configuration-reference ends.
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
   	relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
   	relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(GeographicSiteConfigurationReference.class,relationships);

   	// Reservation of a LogicalDevice.
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
    relationshipMap.put(LogicalDeviceReservation.class,relationships);

		// Configuration version owned by LogicalDevice through a flagged single end.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,true));
		relationshipMap.put(LogicalDeviceConfigurationVersion.class,relationships);

		// Plain assignment of a Pipe.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,false));
		relationshipMap.put(PipeAssignment.class,relationships);

		// Characteristic owned by EquipmentHolder.
		relationships=new HashMap<String, RelationshipData>();
	  relationships.put("charOwner",new RelationshipData("charOwner", EquipmentHolder.class,null,false,true));
		relationshipMap.put(EquipmentHolderCharacteristic.class,relationships);

    // Names the consumer LogicalDevice and the assigned DeviceInterface.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDeviceConsumer",new RelationshipData("logicalDeviceConsumer", LogicalDevice.class,null,false,false));
    relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,false));
    relationshipMap.put(DeviceInterfaceAssignmentToLogicalDevice.class,relationships);

    // "network" is the one flagged single end. The link collections keyed by singular names
    // ("logicalDevice", "equipment" and so on) are ordered lists of link types, while "place" and
    // "networkEdges" are sets.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("network",new RelationshipData("network", Network.class,null,false,true));
    relationships.put("place",new RelationshipData("place", PlaceNetworkNodeRel.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetNodeNetEdgeRel.class,HashSet.class,true,false));
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", NetNodeLogicalDeviceRel.class,ArrayList.class,true,false));
    relationships.put("deviceInterface",new RelationshipData("deviceInterface", NetNodeDeviceInterfaceRel.class,ArrayList.class,true,false));
    relationships.put("physicalDevice",new RelationshipData("physicalDevice", NetNodePhysicalDeviceRel.class,ArrayList.class,true,false));
    relationships.put("equipment",new RelationshipData("equipment", NetNodeEquipmentRel.class,ArrayList.class,true,false));
    relationships.put("physicalPort",new RelationshipData("physicalPort", NetNodePhysicalPortRel.class,ArrayList.class,true,false));
    relationships.put("netNodeNetwork",new RelationshipData("netNodeNetwork", NetNodeNetworkRel.class,ArrayList.class,true,false));
    relationships.put("party",new RelationshipData("party", PartyNetworkNodeRel.class,ArrayList.class,true,false));
    relationships.put("customObject",new RelationshipData("customObject", NetNodeCustomObjectRel.class,ArrayList.class,true,false));
    relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", NetNodeCustomNetworkAddressRel.class,ArrayList.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", NetworkNodeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(NetworkNode.class,relationships);

		// "referencedPhysicalDevice" plus the three shared configuration-reference ends.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("referencedPhysicalDevice",new RelationshipData("referencedPhysicalDevice", PhysicalDevice.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(PhysicalDeviceConfigurationReference.class,relationships);

		// Configuration version owned by Network through a flagged single end.
		relationships=new HashMap<String, RelationshipData>();
		relationships.put("network",new RelationshipData("network", Network.class,null,false,true));
		relationshipMap.put(NetworkConfigurationVersion.class,relationships);

  	// Role type targeting Pipe.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("roleEnabled",new RelationshipData("roleEnabled", Pipe.class,null,false,true));
		relationshipMap.put(PipeRole.class,relationships);

  	// The pipe relationship set plus an unflagged "deviceInterfaces" set, as on InterConnection.
  	relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaces",new RelationshipData("deviceInterfaces", DeviceInterface.class,HashSet.class,false,false));
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(CrossConnect.class, relationships);

  	// One flagged single end to Network. Network lists no map profiles.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("network",new RelationshipData("network", Network.class,null,false,true));
		relationshipMap.put(MapProfile.class,relationships);

	  // Key is "lDAccount", spelled differently from the "ldAccount" used elsewhere.
	  relationships=new HashMap<String, RelationshipData>();
	  relationships.put("lDAccount",new RelationshipData("lDAccount", LogicalDeviceAccount.class,null,false,true));
		relationshipMap.put(LDAccountConfigurationVersion.class,relationships);

	  // Condition keyed "ldAccount".
	  relationships=new HashMap<String, RelationshipData>();
	  relationships.put("ldAccount",new RelationshipData("ldAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(LDAccountCondition.class,relationships);

  	// Characteristic owned by TelephoneNumber.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("charOwner",new RelationshipData("charOwner", TelephoneNumber.class,null,false,true));
		relationshipMap.put(TNCharacteristic.class,relationships);

    // Must match the pipe relationship set on NetworkConnectivity and the other connectivity
    // types.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(MultiplexedConnectivity.class,relationships);

  	// Characteristic owned by LogicalDeviceAccount.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("charOwner",new RelationshipData("charOwner", LogicalDeviceAccount.class,null,false,true));
		relationshipMap.put(LDAccountCharacteristic.class,relationships);

    // Both ends are flagged. CustomObject lists these as an ordered "toCustomObjects" and an
    // unordered "fromCustomObjects".
    relationships=new HashMap<String, RelationshipData>();
  	relationships.put("fromCustomObject",new RelationshipData("fromCustomObject", CustomObject.class,null,false,true));
  	relationships.put("toCustomObject",new RelationshipData("toCustomObject", CustomObject.class,null,false,true));
  	relationshipMap.put(CustomObjectCustomObjectRel.class,relationships);

  	// Must match the place relationship set on GeographicAddress entry for entry.
  	relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaceRels",new RelationshipData("deviceInterfaceRels", PlaceDeviceInterfaceRel.class,HashSet.class,true,false));
    relationships.put("pipeRels",new RelationshipData("pipeRels", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("customObjectRels",new RelationshipData("customObjectRels", PlaceCustomObjectRel.class,HashSet.class,true,false));
    relationships.put("customNetworkAddressRels",new RelationshipData("customNetworkAddressRels", PlaceCustomNetworkAddressRel.class,HashSet.class,true,false));
    relationships.put("networkRels",new RelationshipData("networkRels", PlaceNetworkRel.class,HashSet.class,true,false));
    relationships.put("pipeTerminationPointRels",new RelationshipData("pipeTerminationPointRels", PlacePipeTerminationPointRel.class,HashSet.class,true,false));
    relationships.put("networkNodeRels",new RelationshipData("networkNodeRels", PlaceNetworkNodeRel.class,HashSet.class,true,false));
    relationships.put("placeLogicalDeviceRels",new RelationshipData("placeLogicalDeviceRels", PlaceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("placeLDAcctRels",new RelationshipData("placeLDAcctRels", PlaceLogicalDeviceAccountRel.class,HashSet.class,true,false));
    relationships.put("placeEquipmentRels",new RelationshipData("placeEquipmentRels", PlaceEquipmentRel.class,HashSet.class,true,false));
    relationships.put("placePhysicalDeviceRels",new RelationshipData("placePhysicalDeviceRels", PlacePhysicalDeviceRel.class,HashSet.class,true,false));
    relationshipMap.put(PropertyAddress.class,relationships);

    // "referencedPhysicalConnector" plus the three shared configuration-reference ends.
    relationships=new HashMap<String, RelationshipData>();
		relationships.put("referencedPhysicalConnector",new RelationshipData("referencedPhysicalConnector", PhysicalConnector.class,null,false,false));
		relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationships.put("network",new RelationshipData("network", Network.class,null,false,false));
		relationships.put("logicalDeviceAccount",new RelationshipData("logicalDeviceAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(PhysicalConnectorConfigurationReference.class,relationships);

    // Copy of DeviceInterface's set, including its characteristic type; the two must change
    // together.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,true));
    relationships.put("parentLogicalDevice",new RelationshipData("parentLogicalDevice", LogicalDevice.class,null,false,true));
    relationships.put("subInterfaces",new RelationshipData("subInterfaces", DeviceInterface.class,ArrayList.class,true,false));
    relationships.put("parentInterface",new RelationshipData("parentInterface", DeviceInterface.class,null,false,true));
    relationships.put("networkNodes",new RelationshipData("networkNodes", NetNodeDeviceInterfaceRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlaceDeviceInterfaceRel.class,HashSet.class,true,false));
   	relationships.put("mappedPhysicalPorts",new RelationshipData("mappedPhysicalPorts", PhysicalPort.class,ArrayList.class,false,false));
  	relationships.put("mappedPhysicalConnectors",new RelationshipData("mappedPhysicalConnectors", PhysicalConnector.class,ArrayList.class,false,false));
  	relationships.put("mappedPhysicalDevice",new RelationshipData("mappedPhysicalDevice", PhysicalDevice.class,null,false,false));
  	relationships.put("supportingEquipment",new RelationshipData("supportingEquipment", Equipment.class,HashSet.class,false,false));
  	relationships.put("interConnections",new RelationshipData("interConnections", InterConnection.class,HashSet.class,false,false));
  	relationships.put("characteristics",new RelationshipData("characteristics", DeviceInterfaceCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(FlowInterface.class,relationships);

    // Must match the place relationship set on GeographicAddress entry for entry.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaceRels",new RelationshipData("deviceInterfaceRels", PlaceDeviceInterfaceRel.class,HashSet.class,true,false));
    relationships.put("pipeRels",new RelationshipData("pipeRels", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("customObjectRels",new RelationshipData("customObjectRels", PlaceCustomObjectRel.class,HashSet.class,true,false));
    relationships.put("customNetworkAddressRels",new RelationshipData("customNetworkAddressRels", PlaceCustomNetworkAddressRel.class,HashSet.class,true,false));
    relationships.put("networkRels",new RelationshipData("networkRels", PlaceNetworkRel.class,HashSet.class,true,false));
    relationships.put("pipeTerminationPointRels",new RelationshipData("pipeTerminationPointRels", PlacePipeTerminationPointRel.class,HashSet.class,true,false));
    relationships.put("networkNodeRels",new RelationshipData("networkNodeRels", PlaceNetworkNodeRel.class,HashSet.class,true,false));
    relationships.put("placeLogicalDeviceRels",new RelationshipData("placeLogicalDeviceRels", PlaceLogicalDeviceRel.class,HashSet.class,true,false));
    relationships.put("placeLDAcctRels",new RelationshipData("placeLDAcctRels", PlaceLogicalDeviceAccountRel.class,HashSet.class,true,false));
    relationships.put("placeEquipmentRels",new RelationshipData("placeEquipmentRels", PlaceEquipmentRel.class,HashSet.class,true,false));
    relationships.put("placePhysicalDeviceRels",new RelationshipData("placePhysicalDeviceRels", PlacePhysicalDeviceRel.class,HashSet.class,true,false));
    relationshipMap.put(PropertyLocation.class,relationships);

    // Must match the pipe relationship set on NetworkConnectivity and the other connectivity
    // types.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(EthernetUNIConnectivity.class,relationships);

    // "parentCTP", "trailTP" and "parentProcessingSignal" are flagged single ends. "trailTPs" is
    // an unflagged list of the same type as "trailTP", and the last three entries repeat those of
    // SignalTerminationPoint.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("subCTPs",new RelationshipData("subCTPs", ConnectionTerminationPoint.class,ArrayList.class,true,false));
    relationships.put("parentCTP",new RelationshipData("parentCTP", ConnectionTerminationPoint.class,null,false,true));
    relationships.put("trailTP",new RelationshipData("trailTP", TrailTerminationPoint.class,null,false,true));
    relationships.put("trailTPs",new RelationshipData("trailTPs", TrailTerminationPoint.class,ArrayList.class,false,false));
    relationships.put("parentProcessingSignal",new RelationshipData("parentProcessingSignal", ProcessingSignal.class,null,false,true));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipeTerminationPoint.class,HashSet.class,false,false));
    relationships.put("deviceInterfaces",new RelationshipData("deviceInterfaces", DeviceInterface.class,HashSet.class,false,false));
    relationships.put("childProcessingSignals",new RelationshipData("childProcessingSignals", ProcessingSignal.class,ArrayList.class,true,false));
    relationshipMap.put(ConnectionTerminationPoint.class,relationships);

    // Names the consumer LogicalDevice and the assigned CustomObject.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDeviceConsumer",new RelationshipData("logicalDeviceConsumer", LogicalDevice.class,null,false,false));
    relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
    relationshipMap.put(CustomObjectAssignmentToLogicalDevice.class,relationships);

    // Both ends are flagged. NetworkNode lists this link as an ordered "physicalPort", and
    // PhysicalPort as an unordered "networkNodes".
    relationships=new HashMap<String, RelationshipData>();
  	relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
		relationships.put("physicalPort",new RelationshipData("physicalPort", PhysicalPort.class,null,false,true));
		relationshipMap.put(NetNodePhysicalPortRel.class,relationships);

    // Registers only the assigned DeviceInterface.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterface",new RelationshipData("deviceInterface", DeviceInterface.class,null,false,false));
    relationshipMap.put(DeviceInterfaceAssignmentToGeographicSite.class,relationships);

   	// One unflagged single end to LogicalDevice.
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("logicalDevice",new RelationshipData("logicalDevice", LogicalDevice.class,null,false,false));
		relationshipMap.put(NetworkEntityCode.class,relationships);

    // Names the consumer Network and the assigned CustomObject.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("networkConsumer",new RelationshipData("networkConsumer", Network.class,null,false,false));
    relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
    relationshipMap.put(CustomObjectAssignmentToNetwork.class,relationships);

   	// Must match the pipe relationship set on NetworkConnectivity and the other connectivity
   	// types.
   	relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(TDMFacility.class,relationships);

    // "equipment" is flagged; "childEquipment" is an unflagged single end holding the link type
    // EquipmentHolderEquipmentRel.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("equipment",new RelationshipData("equipment", Equipment.class,null,false,true));
    relationships.put("childEquipment",new RelationshipData("childEquipment", EquipmentHolderEquipmentRel.class,null,false,false));
    relationships.put("characteristics",new RelationshipData("characteristics", EquipmentHolderCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(EquipmentHolder.class,relationships);

    // Place link whose only entry is the flagged "pipeTerminationPoint" end. PipeTerminationPoint
    // lists it under "place".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("pipeTerminationPoint",new RelationshipData("pipeTerminationPoint", PipeTerminationPoint.class,null,false,true));
    relationshipMap.put(PlacePipeTerminationPointRel.class,relationships);

   	// Service assignment of a CustomObject.
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("customObject",new RelationshipData("customObject", CustomObject.class,null,false,false));
    relationshipMap.put(CustomObjectAssignmentToService.class,relationships);

    // Consumer-only assignment targeting Network.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("networkConsumer",new RelationshipData("networkConsumer", Network.class,null,false,false));
    relationshipMap.put(IPSubnetAssignmentToNetwork.class,relationships);

    // Names the consumer termination point and the assigned CustomNetworkAddress.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("pipeTerminationPointConsumer",new RelationshipData("pipeTerminationPointConsumer", PipeTerminationPoint.class,null,false,false));
  	relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
    relationshipMap.put(CustNetAddrAssignmentToPipeTerminationPoint.class,relationships);

   	// Both ends are flagged. NetworkNode lists this link as an ordered "physicalDevice", and
   	// PhysicalDevice as an unordered "networkNodes".
   	relationships=new HashMap<String, RelationshipData>();
   	relationships.put("networkNode",new RelationshipData("networkNode", NetworkNode.class,null,false,true));
   	relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,true));
		relationshipMap.put(NetNodePhysicalDeviceRel.class,relationships);

   	// Registers only the assigned PhysicalDevice.
   	relationships=new HashMap<String, RelationshipData>();
		relationships.put("physicalDevice",new RelationshipData("physicalDevice", PhysicalDevice.class,null,false,false));
		relationshipMap.put(PhysicalDeviceAssignmentToGeographicSite.class,relationships);

  	// Role type targeting Equipment.
  	relationships=new HashMap<String, RelationshipData>();
		relationships.put("roleEnabled",new RelationshipData("roleEnabled", Equipment.class,null,false,true));
		relationshipMap.put(EquipmentRole.class,relationships);

    // Names the consumer LogicalDevice and the assigned CustomNetworkAddress.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("logicalDeviceConsumer",new RelationshipData("logicalDeviceConsumer", LogicalDevice.class,null,false,false));
    relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
    relationshipMap.put(CustNetAddrAssignmentToLogicalDevice.class,relationships);

    // Condition of a Pipe.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,false));
    relationshipMap.put(PipeCondition.class,relationships);

    // Both ends target Pipe and neither is flagged. The pipe types reach this link only through
    // their single "parentPipe".
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", Pipe.class,null,false,false));
    relationships.put("childPipe",new RelationshipData("childPipe", Pipe.class,null,false,false));
    relationshipMap.put(PipeRel.class,relationships);

    // "trail" and "pipe" both target Pipe and both are flagged. "childPipes" and "trailPaths" hold
    // link types, ordered and unordered respectively.
    relationships=new HashMap<String, RelationshipData>();
  	relationships.put("trail",new RelationshipData("trail", Pipe.class,null,false,true));
  	relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,true));
    relationships.put("childPipes",new RelationshipData("childPipes", TrailPipeRelPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPipeRelTrailPathRel.class,HashSet.class,true,false));
    relationshipMap.put(TrailPipeRel.class, relationships);

    // Characteristic owned by MediaResource. MediaStream lists it too.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("charOwner",new RelationshipData("charOwner", MediaResource.class,null,false,true));
    relationshipMap.put(MediaResourceCharacteristic.class,relationships);

    // Consumer-only assignment targeting DeviceInterface.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("deviceInterfaceConsumer",new RelationshipData("deviceInterfaceConsumer", DeviceInterface.class,null,false,false));
    relationshipMap.put(IPSubnetAssignmentToDeviceInterface.class,relationships);

    // Every collection here is a HashSet with the fourth flag. "pipes" holds PipePipeTPRel, which
    // the pipe types hold as an ordered list.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("party",new RelationshipData("party", PartyPipeTerminationPointRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeTerminationPointRel.class,HashSet.class,true,false));
    relationships.put("pipes",new RelationshipData("pipes", PipePipeTPRel.class,HashSet.class,true,false));
    relationships.put("parentPipeTerminationPoints",new RelationshipData("parentPipeTerminationPoints", PipeTPPipeTPRel.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeTerminationPointCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(PipeTerminationPoint.class,relationships);

  	// "pipe" and "pipeTerminationPoint" are both flagged. The directionality links form a set that
  	// PipeDirectionality reaches through the same link type.
  	relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipe",new RelationshipData("pipe", Pipe.class,null,false,true));
		relationships.put("pipeTerminationPoint",new RelationshipData("pipeTerminationPoint", PipeTerminationPoint.class,null,false,true));
		relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionalityPipePipeTPRelRel.class,HashSet.class,true,false));
		relationshipMap.put(PipePipeTPRel.class,relationships);

   	// Names the consumer termination point and the assigned PhysicalPort.
   	relationships=new HashMap<String, RelationshipData>();
		relationships.put("pipeTerminationPointConsumer",new RelationshipData("pipeTerminationPointConsumer", PipeTerminationPoint.class,null,false,false));
		relationships.put("physicalPort",new RelationshipData("physicalPort", PhysicalPort.class,null,false,false));
		relationshipMap.put(PhysicalPortAssignmentToPipeTerminationPoint.class,relationships);

   	// Must match the pipe relationship set on NetworkConnectivity and the other connectivity
   	// types.
   	relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(PacketConnectivity.class,relationships);

  	// The pipe relationship set plus "physicalPorts", a set of the jumper/port link type with the
  	// fourth flag, and an unflagged "deviceInterfaces" set.
  	relationships=new HashMap<String, RelationshipData>();
    relationships.put("physicalPorts",new RelationshipData("physicalPorts", PhysicalJumperPhysicalPortRel.class,HashSet.class,true,false));
    relationships.put("deviceInterfaces",new RelationshipData("deviceInterfaces", DeviceInterface.class, HashSet.class,false,false));
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
  	relationshipMap.put(PhysicalJumper.class,relationships);

  	// Plain assignment keyed "ldAccount".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("ldAccount",new RelationshipData("ldAccount", LogicalDeviceAccount.class,null,false,false));
		relationshipMap.put(LDAccountAssignment.class,relationships);

  	// The flagged "capacityProvider" points to TrailTerminationPoint, which lists this type under
  	// "capacityProvided".
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("capacityProvider",new RelationshipData("capacityProvider", TrailTerminationPoint.class,null,false,true));
		relationshipMap.put(TrailTPCapacityProvided.class, relationships);

    // Must match the pipe relationship set on NetworkConnectivity and the other connectivity
    // types.
    relationships=new HashMap<String, RelationshipData>();
    relationships.put("parentPipe",new RelationshipData("parentPipe", PipeRel.class,null,false,false));
    relationships.put("pipes",new RelationshipData("pipes", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("trailPaths",new RelationshipData("trailPaths", TrailPath.class,ArrayList.class,true,false));
    relationships.put("trailPipeRels",new RelationshipData("trailPipeRels", TrailPipeRelPipeRel.class,HashSet.class,true,false));
    relationships.put("trails",new RelationshipData("trails", TrailPipeRel.class,ArrayList.class,true,false));
    relationships.put("pipeTerminationPoints",new RelationshipData("pipeTerminationPoints", PipePipeTPRel.class,ArrayList.class,true,false));
    relationships.put("pipeDirectionalities",new RelationshipData("pipeDirectionalities", PipeDirectionality.class,HashSet.class,true,false));
    relationships.put("networkEdges",new RelationshipData("networkEdges", NetEdgePipeRel.class,HashSet.class,true,false));
    relationships.put("place",new RelationshipData("place", PlacePipeRel.class,HashSet.class,true,false));
    relationships.put("capacityRequired",new RelationshipData("capacityRequired", PipeCapacityRequired.class,HashSet.class,true,false));
    relationships.put("capacityProvided",new RelationshipData("capacityProvided", PipeCapacityProvided.class,HashSet.class,true,false));
    relationships.put("characteristics",new RelationshipData("characteristics", PipeCharacteristic.class,HashSet.class,true,false));
    relationshipMap.put(ServiceConnectivity.class, relationships);

  	// Registers only the assigned CustomNetworkAddress.
  	relationships=new HashMap<String, RelationshipData>();
  	relationships.put("customNetworkAddress",new RelationshipData("customNetworkAddress", CustomNetworkAddress.class,null,false,false));
		relationshipMap.put(CustNetAddrAssignmentToGeographicSite.class,relationships);
  }
}
