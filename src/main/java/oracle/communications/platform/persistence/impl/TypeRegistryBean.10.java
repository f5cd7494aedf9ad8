package oracle.communications.platform.persistence.impl;
import java.util.HashMap;
import java.util.Map;
import oracle.communications.inventory.api.ConsumerData;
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
import oracle.communications.inventory.api.entity.CustNetAddrConsumer;
import oracle.communications.inventory.api.entity.CustNetAddrReservation;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectAssignment;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToNetwork;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToService;
import oracle.communications.inventory.api.entity.CustomObjectCondition;
import oracle.communications.inventory.api.entity.CustomObjectConsumer;
import oracle.communications.inventory.api.entity.CustomObjectReservation;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignment;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToService;
import oracle.communications.inventory.api.entity.DeviceInterfaceCondition;
import oracle.communications.inventory.api.entity.DeviceInterfaceConsumer;
import oracle.communications.inventory.api.entity.DeviceInterfaceReservation;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentAssignment;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentCondition;
import oracle.communications.inventory.api.entity.EquipmentConsumer;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignment;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentHolderCondition;
import oracle.communications.inventory.api.entity.EquipmentHolderConsumer;
import oracle.communications.inventory.api.entity.EquipmentHolderReservation;
import oracle.communications.inventory.api.entity.EquipmentReservation;
import oracle.communications.inventory.api.entity.EthernetENNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivity;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignment;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipe;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToService;
import oracle.communications.inventory.api.entity.FlowIdentifierCondition;
import oracle.communications.inventory.api.entity.FlowIdentifierConsumer;
import oracle.communications.inventory.api.entity.FlowIdentifierReservation;
import oracle.communications.inventory.api.entity.FlowInterface;
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignment;
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeoAddressRangeCondition;
import oracle.communications.inventory.api.entity.GeoAddressRangeConsumer;
import oracle.communications.inventory.api.entity.GeoAddressRangeReservation;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicAddressAssignment;
import oracle.communications.inventory.api.entity.GeographicAddressAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicAddressCondition;
import oracle.communications.inventory.api.entity.GeographicAddressConsumer;
import oracle.communications.inventory.api.entity.GeographicAddressRange;
import oracle.communications.inventory.api.entity.GeographicAddressReservation;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicLocationAssignment;
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToService;
import oracle.communications.inventory.api.entity.GeographicLocationCondition;
import oracle.communications.inventory.api.entity.GeographicLocationConsumer;
import oracle.communications.inventory.api.entity.GeographicLocationReservation;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteAssignment;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToService;
import oracle.communications.inventory.api.entity.GeographicSiteCondition;
import oracle.communications.inventory.api.entity.GeographicSiteConsumer;
import oracle.communications.inventory.api.entity.GeographicSiteReservation;
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPAddressAssignment;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToDeviceInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToService;
import oracle.communications.inventory.api.entity.IPAddressCondition;
import oracle.communications.inventory.api.entity.IPAddressConsumer;
import oracle.communications.inventory.api.entity.IPAddressReservation;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPSubnetAssignment;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToDeviceInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToService;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToServiceNetwork;
import oracle.communications.inventory.api.entity.IPSubnetCondition;
import oracle.communications.inventory.api.entity.IPSubnetConsumer;
import oracle.communications.inventory.api.entity.IPSubnetReservation;
import oracle.communications.inventory.api.entity.IPv4Address;
import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.api.entity.InterConnection;
import oracle.communications.inventory.api.entity.LDAccountAssignment;
import oracle.communications.inventory.api.entity.LDAccountAssignmentToService;
import oracle.communications.inventory.api.entity.LDAccountCondition;
import oracle.communications.inventory.api.entity.LDAccountConsumer;
import oracle.communications.inventory.api.entity.LDAccountReservation;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignment;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToNetwork;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.LogicalDeviceCondition;
import oracle.communications.inventory.api.entity.LogicalDeviceConsumer;
import oracle.communications.inventory.api.entity.LogicalDeviceReservation;
import oracle.communications.inventory.api.entity.MediaResource;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.MediaStreamAssignment;
import oracle.communications.inventory.api.entity.MediaStreamAssignmentToService;
import oracle.communications.inventory.api.entity.MediaStreamCondition;
import oracle.communications.inventory.api.entity.MediaStreamConsumer;
import oracle.communications.inventory.api.entity.MediaStreamReservation;
import oracle.communications.inventory.api.entity.MultiplexedConnectivity;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkAssignment;
import oracle.communications.inventory.api.entity.NetworkAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.NetworkAssignmentToService;
import oracle.communications.inventory.api.entity.NetworkCondition;
import oracle.communications.inventory.api.entity.NetworkConnectivity;
import oracle.communications.inventory.api.entity.NetworkConsumer;
import oracle.communications.inventory.api.entity.NetworkReservation;
import oracle.communications.inventory.api.entity.PacketConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivity;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignment;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalConnectorCondition;
import oracle.communications.inventory.api.entity.PhysicalConnectorConsumer;
import oracle.communications.inventory.api.entity.PhysicalConnectorReservation;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignment;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalDeviceCondition;
import oracle.communications.inventory.api.entity.PhysicalDeviceConsumer;
import oracle.communications.inventory.api.entity.PhysicalDeviceReservation;
import oracle.communications.inventory.api.entity.PhysicalJumper;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortAssignment;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalPortCondition;
import oracle.communications.inventory.api.entity.PhysicalPortConsumer;
import oracle.communications.inventory.api.entity.PhysicalPortReservation;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeAssignment;
import oracle.communications.inventory.api.entity.PipeAssignmentToPipe;
import oracle.communications.inventory.api.entity.PipeAssignmentToService;
import oracle.communications.inventory.api.entity.PipeCondition;
import oracle.communications.inventory.api.entity.PipeConsumer;
import oracle.communications.inventory.api.entity.PipeReservation;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PropertyAddress;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAssignment;
import oracle.communications.inventory.api.entity.ServiceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.ServiceAssignmentToService;
import oracle.communications.inventory.api.entity.ServiceCondition;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.ServiceConsumer;
import oracle.communications.inventory.api.entity.ServiceNetwork;
import oracle.communications.inventory.api.entity.ServiceReservation;
import oracle.communications.inventory.api.entity.TDMChannel;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.entity.TNAssignment;
import oracle.communications.inventory.api.entity.TNAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.TNAssignmentToService;
import oracle.communications.inventory.api.entity.TNCondition;
import oracle.communications.inventory.api.entity.TNConsumer;
import oracle.communications.inventory.api.entity.TNReservation;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.VirtualNetwork;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * Type registry. The consumer map pairs each entity type with its consumer
 * data and the assignment types that belong to it.
 */
@SuppressWarnings("rawtypes")
public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry {
	/**
	 * Holds null until initConsumerMap assigns it. Any read of this field before that call gets
	 * null rather than an empty map.
	 */
	private Map<Class, ConsumerData> consumerMap = null;

	@SuppressWarnings("unchecked")
	protected void initConsumerMap() {

		// Both locals are reused by every section below. Each section gives assignmentHashMap a
		// new HashMap before filling it and then builds a new ConsumerData. So no two ConsumerData
		// instances are handed the same map object, and nothing carries over from the section
		// above.
		HashMap<Class, Class> assignmentHashMap = null;
		ConsumerData consumerData = null;

		// Each call starts from an empty map and points the field at it. Calling initConsumerMap
		// again rebuilds every entry from scratch rather than adding to the earlier map.
		consumerMap = new HashMap<Class, ConsumerData>();

		// LogicalDevice Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		// In each assignment map the key is a target type, and the value is the assignment class
		// named for that resource and target. Here four targets give four entries; a target not
		// listed has no entry.
		assignmentHashMap.put(Network.class,
				LogicalDeviceAssignmentToNetwork.class);
		assignmentHashMap.put(GeographicSite.class,
				LogicalDeviceAssignmentToGeographicSite.class);
		assignmentHashMap.put(Service.class,
				LogicalDeviceAssignmentToService.class);
		// PipeTerminationPoint appears only as an assignment target in this method and never as a
		// key of consumerMap. A lookup of consumer data for it returns null.
		assignmentHashMap.put(PipeTerminationPoint.class,
				LogicalDeviceAssignmentToPipeTerminationPoint.class);

		// Every section passes its arguments in the same order: name, consumer class, reservation
		// class, assignment class, assignment map by target, condition class. Keep that order when
		// adding a section. All but the first are class literals, so a swap between two of them
		// may still compile.
		consumerData = new ConsumerData("logicalDevice",
				LogicalDeviceConsumer.class, LogicalDeviceReservation.class,
				LogicalDeviceAssignment.class, assignmentHashMap,
				LogicalDeviceCondition.class);

		// No entity class is put twice into consumerMap in this method. A second put with the same
		// key would silently replace the first entry, with no error. Check the existing keys
		// before adding one. The same holds for keys within one assignment map.
		consumerMap.put(LogicalDevice.class, consumerData);

		// LogicalDeviceAccount Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(Service.class,
				LDAccountAssignmentToService.class);

		consumerData = new ConsumerData("ldAccount", LDAccountConsumer.class,
				LDAccountReservation.class, LDAccountAssignment.class,
				assignmentHashMap, LDAccountCondition.class);

		consumerMap.put(LogicalDeviceAccount.class, consumerData);

		// Telephone Number Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(LogicalDeviceAccount.class,
				TNAssignmentToLogicalDeviceAccount.class);
		assignmentHashMap
				.put(Service.class, TNAssignmentToService.class);

		consumerData = new ConsumerData("telephoneNumber",
				TNConsumer.class, TNReservation.class, TNAssignment.class,
				assignmentHashMap, TNCondition.class);

		consumerMap.put(TelephoneNumber.class, consumerData);

		// GeographicAddressRange Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(GeographicSite.class,
				GeoAddressRangeAssignmentToGeographicSite.class);

		consumerData = new ConsumerData("geographicAddressRange",
				GeoAddressRangeConsumer.class,
				GeoAddressRangeReservation.class,
				GeoAddressRangeAssignment.class, assignmentHashMap,
				GeoAddressRangeCondition.class);

		consumerMap.put(GeographicAddressRange.class, consumerData);

		// Geographic Address Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(GeographicSite.class,
				GeographicAddressAssignmentToGeographicSite.class);

		consumerData = new ConsumerData("geographicAddress",
				GeographicAddressConsumer.class,
				GeographicAddressReservation.class,
				GeographicAddressAssignment.class, assignmentHashMap,
				GeographicAddressCondition.class);

		consumerMap.put(GeographicAddress.class, consumerData);
		// PropertyAddress is mapped to the same ConsumerData object as GeographicAddress. Both
		// keys yield the geographicAddress types and its single GeographicSite target.
		consumerMap.put(PropertyAddress.class, consumerData);

		// GeographicSite Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(GeographicSite.class,
				GeographicSiteAssignmentToGeographicSite.class);
		assignmentHashMap
				.put(Service.class, GeographicSiteAssignmentToService.class);

		consumerData = new ConsumerData("geographicSite",
				GeographicSiteConsumer.class,
				GeographicSiteReservation.class,
				GeographicSiteAssignment.class, assignmentHashMap,
				GeographicSiteCondition.class);

		consumerMap.put(GeographicSite.class, consumerData);

		// Service Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(GeographicSite.class,
				ServiceAssignmentToGeographicSite.class);
		// Service is both the resource and the target in this pairing, so a service can be
		// assigned to a service. GeographicSite and Pipe pair with themselves the same way in
		// their sections.
		assignmentHashMap.put(Service.class, ServiceAssignmentToService.class);

		consumerData = new ConsumerData("service", ServiceConsumer.class,
				ServiceReservation.class, ServiceAssignment.class,
				assignmentHashMap, ServiceCondition.class);

		consumerMap.put(Service.class, consumerData);

		// PhysicalDevice Stuff-----------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(GeographicSite.class,
				PhysicalDeviceAssignmentToGeographicSite.class);
		assignmentHashMap.put(Service.class,
				PhysicalDeviceAssignmentToService.class);
		assignmentHashMap.put(PipeTerminationPoint.class,
				PhysicalDeviceAssignmentToPipeTerminationPoint.class);

		consumerData = new ConsumerData("physicalDevice",
				PhysicalDeviceConsumer.class,
				PhysicalDeviceReservation.class,
				PhysicalDeviceAssignment.class, assignmentHashMap,
				PhysicalDeviceCondition.class);

		consumerMap.put(PhysicalDevice.class, consumerData);

		// FlowId Stuff ------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		// Only Pipe is keyed here among the connectivity types. The other sixteen types that share
		// the pipe entry are not targets of a flow identifier by exact-class lookup.
		assignmentHashMap.put(Pipe.class,
				FlowIdentifierAssignmentToPipe.class);
		assignmentHashMap.put(FlowInterface.class,
				FlowIdentifierAssignmentToFlowInterface.class);
		assignmentHashMap.put(Service.class,
				FlowIdentifierAssignmentToService.class);
		assignmentHashMap.put(PacketVirtualNetwork.class,
				FlowIdentifierAssignmentToPacketVirtualNetwork.class);

		consumerData = new ConsumerData("flowIdentifier",
				FlowIdentifierConsumer.class,
				FlowIdentifierReservation.class,
				FlowIdentifierAssignment.class, assignmentHashMap,
				FlowIdentifierCondition.class);

		consumerMap.put(FlowIdentifier.class, consumerData);

		// DeviceInterface Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		// DeviceInterface and FlowInterface share this map of five targets, including
		// LogicalDevice and PacketVirtualNetwork.
		assignmentHashMap.put(LogicalDevice.class,
				DeviceInterfaceAssignmentToLogicalDevice.class);
		assignmentHashMap.put(GeographicSite.class,
				DeviceInterfaceAssignmentToGeographicSite.class);
		assignmentHashMap.put(Service.class,
				DeviceInterfaceAssignmentToService.class);
		assignmentHashMap.put(PacketVirtualNetwork.class,
				DeviceInterfaceAssignmentToPacketVirtualNetwork.class);
		assignmentHashMap.put(PipeTerminationPoint.class,
				DeviceInterfaceAssignmentToPipeTerminationPoint.class);

		consumerData = new ConsumerData("deviceInterface",
				DeviceInterfaceConsumer.class,
				DeviceInterfaceReservation.class,
				DeviceInterfaceAssignment.class, assignmentHashMap,
				DeviceInterfaceCondition.class);

		consumerMap.put(DeviceInterface.class, consumerData);
		// FlowInterface is given the deviceInterface entry, so it resolves to the DeviceInterface
		// consumer, reservation, assignment and condition types. FlowInterface is also a separate
		// assignment target in the flowIdentifier, ipAddress and ipSubnet maps. Those keys are
		// looked up on their own and do not go through this entry.
		consumerMap.put(FlowInterface.class, consumerData);

		// GeographicLocation Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(GeographicSite.class,
				GeographicLocationAssignmentToGeographicSite.class);
		assignmentHashMap.put(Service.class,
				GeographicLocationAssignmentToService.class);

		consumerData = new ConsumerData("geographicLocation",
				GeographicLocationConsumer.class,
				GeographicLocationReservation.class,
				GeographicLocationAssignment.class, assignmentHashMap,
				GeographicLocationCondition.class);

		consumerMap.put(GeographicLocation.class, consumerData);
		// PropertyLocation shares the geographicLocation entry with GeographicLocation. Both
		// resolve to the same types and to the GeographicSite and Service targets.
		consumerMap.put(PropertyLocation.class, consumerData);

		// Pipe Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(Pipe.class, PipeAssignmentToPipe.class);
		assignmentHashMap.put(Service.class, PipeAssignmentToService.class);

		consumerData = new ConsumerData("pipe", PipeConsumer.class,
				PipeReservation.class, PipeAssignment.class,
				assignmentHashMap, PipeCondition.class);

		// From here on one ConsumerData instance is stored under seventeen keys, Pipe through
		// ServiceConnectivity. Every one of them gets the same "pipe" name and the same consumer,
		// reservation, assignment and condition types. The pipe assignment map has only Pipe and
		// Service as targets, so all seventeen share those two targets too.
		consumerMap.put(Pipe.class, consumerData);
		// The keys are Class objects, so a HashMap lookup finds only the exact class that was put,
		// never a superclass or subclass of it. That is why each connectivity type is listed on
		// its own. A type left off this list gets no consumer data at all, not the pipe entry.
		consumerMap.put(NetworkConnectivity.class, consumerData);
		consumerMap.put(TDMChannel.class, consumerData);
		consumerMap.put(Connectivity.class, consumerData);
		consumerMap.put(PacketNetworkAccessConnectivity.class, consumerData);
		consumerMap.put(ConnectivityGap.class, consumerData);
		consumerMap.put(InterConnection.class, consumerData);
		consumerMap.put(EthernetENNIConnectivity.class, consumerData);
		consumerMap.put(EthernetINNIConnectivity.class, consumerData);
		consumerMap.put(PacketNetworkConnectivity.class, consumerData);
		consumerMap.put(CrossConnect.class, consumerData);
		consumerMap.put(MultiplexedConnectivity.class, consumerData);
		consumerMap.put(EthernetUNIConnectivity.class, consumerData);
		consumerMap.put(TDMFacility.class, consumerData);
		consumerMap.put(PacketConnectivity.class, consumerData);
		consumerMap.put(PhysicalJumper.class, consumerData);
		consumerMap.put(ServiceConnectivity.class, consumerData);

		// CustomObject Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(LogicalDevice.class,
				CustomObjectAssignmentToLogicalDevice.class);
		assignmentHashMap.put(LogicalDeviceAccount.class,
				CustomObjectAssignmentToLogicalDeviceAccount.class);
		assignmentHashMap.put(Network.class,
				CustomObjectAssignmentToNetwork.class);
		assignmentHashMap.put(GeographicSite.class,
				CustomObjectAssignmentToGeographicSite.class);
		assignmentHashMap.put(Service.class,
				CustomObjectAssignmentToService.class);
		assignmentHashMap.put(PipeTerminationPoint.class,
				CustomObjectAssignmentToPipeTerminationPoint.class);

		consumerData = new ConsumerData("customObject",
				CustomObjectConsumer.class, CustomObjectReservation.class,
				CustomObjectAssignment.class, assignmentHashMap,
				CustomObjectCondition.class);

		consumerMap.put(CustomObject.class, consumerData);

		// MediaStream Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(Service.class,
				MediaStreamAssignmentToService.class);

		consumerData = new ConsumerData("mediaStream",
				MediaStreamConsumer.class, MediaStreamReservation.class,
				MediaStreamAssignment.class, assignmentHashMap,
				MediaStreamCondition.class);

		// MediaResource and MediaStream share one entry named "mediaStream". Both resolve to the
		// MediaStream types, with Service as the only assignment target.
		consumerMap.put(MediaResource.class, consumerData);
		consumerMap.put(MediaStream.class, consumerData);

		// PhysicalPort Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(Service.class,
				PhysicalPortAssignmentToService.class);
		assignmentHashMap.put(PipeTerminationPoint.class,
				PhysicalPortAssignmentToPipeTerminationPoint.class);

		consumerData = new ConsumerData("physicalPort",
				PhysicalPortConsumer.class, PhysicalPortReservation.class,
				PhysicalPortAssignment.class, assignmentHashMap,
				PhysicalPortCondition.class);

		consumerMap.put(PhysicalPort.class, consumerData);

		// Network Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(Service.class,
				NetworkAssignmentToService.class);
		assignmentHashMap.put(PipeTerminationPoint.class,
				NetworkAssignmentToPipeTerminationPoint.class);

		consumerData = new ConsumerData("network", NetworkConsumer.class,
				NetworkReservation.class, NetworkAssignment.class,
				assignmentHashMap, NetworkCondition.class);

		consumerMap.put(Network.class, consumerData);
		consumerMap.put(VirtualNetwork.class, consumerData);
		// VirtualNetwork, PacketVirtualNetwork and ServiceNetwork share the network entry here. As
		// assignment targets they stay distinct. The ipSubnet map keys Network, ServiceNetwork and
		// PacketVirtualNetwork separately. The logicalDevice, customObject and
		// customNetworkAddress maps key only Network, so an exact-class lookup there finds nothing
		// for the other network types.
		consumerMap.put(PacketVirtualNetwork.class, consumerData);
		consumerMap.put(ServiceNetwork.class, consumerData);

		// IPAddress Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(LogicalDevice.class,
				IPAddressAssignmentToLogicalDevice.class);
		assignmentHashMap.put(LogicalDeviceAccount.class,
				IPAddressAssignmentToLogicalDeviceAccount.class);
		assignmentHashMap.put(FlowInterface.class,
				IPAddressAssignmentToFlowInterface.class);
		assignmentHashMap.put(Service.class,
				IPAddressAssignmentToService.class);
		assignmentHashMap.put(DeviceInterface.class,
				IPAddressAssignmentToDeviceInterface.class);

		consumerData = new ConsumerData("ipAddress",
				IPAddressConsumer.class, IPAddressReservation.class,
				IPAddressAssignment.class, assignmentHashMap,
				IPAddressCondition.class);

		consumerMap.put(IPAddress.class, consumerData);
		// IPAddress, IPv4Address and IPv6Address each need their own key, because a lookup for one
		// never falls back to another. All three share the ipAddress entry and its five assignment
		// targets.
		consumerMap.put(IPv4Address.class, consumerData);
		consumerMap.put(IPv6Address.class, consumerData);

		// IPSubnet Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		// This is the largest assignment map, with eight targets. It is the only one that keys
		// ServiceNetwork.
		assignmentHashMap.put(LogicalDevice.class,
				IPSubnetAssignmentToLogicalDevice.class);
		assignmentHashMap.put(LogicalDeviceAccount.class,
				IPSubnetAssignmentToLogicalDeviceAccount.class);
		assignmentHashMap.put(Network.class,
				IPSubnetAssignmentToNetwork.class);
		assignmentHashMap.put(FlowInterface.class,
				IPSubnetAssignmentToFlowInterface.class);
		assignmentHashMap.put(Service.class,
				IPSubnetAssignmentToService.class);
		assignmentHashMap.put(ServiceNetwork.class,
				IPSubnetAssignmentToServiceNetwork.class);
		assignmentHashMap.put(DeviceInterface.class,
				IPSubnetAssignmentToDeviceInterface.class);
		assignmentHashMap.put(PacketVirtualNetwork.class,
				IPSubnetAssignmentToPacketVirtualNetwork.class);

		consumerData = new ConsumerData("ipSubnet", IPSubnetConsumer.class,
				IPSubnetReservation.class, IPSubnetAssignment.class,
				assignmentHashMap, IPSubnetCondition.class);

		consumerMap.put(IPSubnet.class, consumerData);

		// EquipmentHolder Stuff-----------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(Service.class,
				EquipmentHolderAssignmentToService.class);

		consumerData = new ConsumerData("equipmentHolder",
				EquipmentHolderConsumer.class,
				EquipmentHolderReservation.class,
				EquipmentHolderAssignment.class, assignmentHashMap,
				EquipmentHolderCondition.class);

		consumerMap.put(EquipmentHolder.class, consumerData);

		// Equipment Stuff-----------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(Service.class,
				EquipmentAssignmentToService.class);
		assignmentHashMap.put(PipeTerminationPoint.class,
				EquipmentAssignmentToPipeTerminationPoint.class);

		consumerData = new ConsumerData("equipment",
				EquipmentConsumer.class, EquipmentReservation.class,
				EquipmentAssignment.class, assignmentHashMap,
				EquipmentCondition.class);

		consumerMap.put(Equipment.class, consumerData);

		// PhysicalConnector Stuff-----------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(Service.class,
				PhysicalConnectorAssignmentToService.class);
		assignmentHashMap.put(PipeTerminationPoint.class,
				PhysicalConnectorAssignmentToPipeTerminationPoint.class);

		consumerData = new ConsumerData("physicalConnector",
				PhysicalConnectorConsumer.class,
				PhysicalConnectorReservation.class,
				PhysicalConnectorAssignment.class, assignmentHashMap,
				PhysicalConnectorCondition.class);

		consumerMap.put(PhysicalConnector.class, consumerData);

		// CustomNetworkAddress Stuff------------------------
		assignmentHashMap = new HashMap<Class, Class>();
		assignmentHashMap.put(LogicalDevice.class,
				CustNetAddrAssignmentToLogicalDevice.class);
		assignmentHashMap.put(LogicalDeviceAccount.class,
				CustNetAddrAssignmentToLogicalDeviceAccount.class);
		assignmentHashMap.put(Network.class,
				CustNetAddrAssignmentToNetwork.class);
		assignmentHashMap.put(GeographicSite.class,
				CustNetAddrAssignmentToGeographicSite.class);
		assignmentHashMap.put(Service.class,
				CustNetAddrAssignmentToService.class);
		assignmentHashMap.put(PipeTerminationPoint.class,
				CustNetAddrAssignmentToPipeTerminationPoint.class);

		consumerData = new ConsumerData("customNetworkAddress",
				CustNetAddrConsumer.class,
				CustNetAddrReservation.class, CustNetAddrAssignment.class,
				assignmentHashMap, CustNetAddrCondition.class);

		consumerMap.put(CustomNetworkAddress.class, consumerData);
	}
}
