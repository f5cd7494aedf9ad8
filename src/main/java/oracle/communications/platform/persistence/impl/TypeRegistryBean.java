package oracle.communications.platform.persistence.impl;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.CapacityData;
import oracle.communications.inventory.api.ConfigurationData;
import oracle.communications.inventory.api.ConsumerData;
import oracle.communications.inventory.api.ReferenceData;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.entity.Activity;
import oracle.communications.inventory.api.entity.ActivityCharacteristic;
import oracle.communications.inventory.api.entity.ActivityItem;
import oracle.communications.inventory.api.entity.ActivityItemAction;
import oracle.communications.inventory.api.entity.ActivitySpecification;
import oracle.communications.inventory.api.entity.ActivityType;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionAttachment;
import oracle.communications.inventory.api.entity.BusinessInteractionChar;
import oracle.communications.inventory.api.entity.BusinessInteractionConfigurationReference;
import oracle.communications.inventory.api.entity.BusinessInteractionItem;
import oracle.communications.inventory.api.entity.BusinessInteractionSpec;
import oracle.communications.inventory.api.entity.CapacityProvidedSpecification;
import oracle.communications.inventory.api.entity.CapacityRequiredSpecification;
import oracle.communications.inventory.api.entity.CapacityType;
import oracle.communications.inventory.api.entity.ChangeItem;
import oracle.communications.inventory.api.entity.CharInventoryConfigSpecOption;
import oracle.communications.inventory.api.entity.CharacteristicSpecRel;
import oracle.communications.inventory.api.entity.CharacteristicSpecUsage;
import oracle.communications.inventory.api.entity.CharacteristicSpecValue;
import oracle.communications.inventory.api.entity.CharacteristicSpecValueUsage;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.CheckList;
import oracle.communications.inventory.api.entity.CheckListItem;
import oracle.communications.inventory.api.entity.CheckListSpecification;
import oracle.communications.inventory.api.entity.ConfigurationInput;
import oracle.communications.inventory.api.entity.ConnectionTerminationPoint;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.ConnectivityChangeItem;
import oracle.communications.inventory.api.entity.ConnectivityFunction;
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
import oracle.communications.inventory.api.entity.CustNetAddrSpecification;
import oracle.communications.inventory.api.entity.CustomInvolvementCharacteristic;
import oracle.communications.inventory.api.entity.CustomInvolvementSpecification;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristic;
import oracle.communications.inventory.api.entity.CustomNetworkAddressConfigurationReference;
import oracle.communications.inventory.api.entity.CustomNetworkAddressCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.CustomNetworkAddressRowLock;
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
import oracle.communications.inventory.api.entity.CustomObjectConsumer;
import oracle.communications.inventory.api.entity.CustomObjectCustomObjectRel;
import oracle.communications.inventory.api.entity.CustomObjectReservation;
import oracle.communications.inventory.api.entity.CustomObjectRole;
import oracle.communications.inventory.api.entity.CustomObjectRowLock;
import oracle.communications.inventory.api.entity.CustomObjectSpecification;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignment;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.DeviceInterfaceAssignmentToService;
import oracle.communications.inventory.api.entity.DeviceInterfaceCharacteristic;
import oracle.communications.inventory.api.entity.DeviceInterfaceCondition;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItem;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationReference;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.DeviceInterfaceConsumer;
import oracle.communications.inventory.api.entity.DeviceInterfaceReservation;
import oracle.communications.inventory.api.entity.DeviceInterfaceRole;
import oracle.communications.inventory.api.entity.DeviceInterfaceRowLock;
import oracle.communications.inventory.api.entity.DeviceInterfaceSpecification;
import oracle.communications.inventory.api.entity.DiscreteCharSpecValue;
import oracle.communications.inventory.api.entity.DiscreteCharSpecValueUsage;
import oracle.communications.inventory.api.entity.EnabledExtensionPoint;
import oracle.communications.inventory.api.entity.EntityIdentificationSpecification;
import oracle.communications.inventory.api.entity.EntityLinkCharSpecValue;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentAssignment;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.EquipmentAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentCondition;
import oracle.communications.inventory.api.entity.EquipmentConfigurationReference;
import oracle.communications.inventory.api.entity.EquipmentConsumer;
import oracle.communications.inventory.api.entity.EquipmentEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignment;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentHolderCharacteristic;
import oracle.communications.inventory.api.entity.EquipmentHolderCondition;
import oracle.communications.inventory.api.entity.EquipmentHolderConsumer;
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRel;
import oracle.communications.inventory.api.entity.EquipmentHolderReservation;
import oracle.communications.inventory.api.entity.EquipmentHolderRowLock;
import oracle.communications.inventory.api.entity.EquipmentHolderSpecification;
import oracle.communications.inventory.api.entity.EquipmentReservation;
import oracle.communications.inventory.api.entity.EquipmentRole;
import oracle.communications.inventory.api.entity.EquipmentRowLock;
import oracle.communications.inventory.api.entity.EquipmentSpecification;
import oracle.communications.inventory.api.entity.EquipmentSpecificationIlogData;
import oracle.communications.inventory.api.entity.EthernetENNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetENNIConnectivityRowLock;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivityRowLock;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivityRowLock;
import oracle.communications.inventory.api.entity.ExtensionPoint;
import oracle.communications.inventory.api.entity.ExtensionPointRuleSet;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignment;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPacketVirtualNetwork;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToPipe;
import oracle.communications.inventory.api.entity.FlowIdentifierAssignmentToService;
import oracle.communications.inventory.api.entity.FlowIdentifierCharacteristic;
import oracle.communications.inventory.api.entity.FlowIdentifierCondition;
import oracle.communications.inventory.api.entity.FlowIdentifierConfigurationReference;
import oracle.communications.inventory.api.entity.FlowIdentifierConsumer;
import oracle.communications.inventory.api.entity.FlowIdentifierReservation;
import oracle.communications.inventory.api.entity.FlowIdentifierRowLock;
import oracle.communications.inventory.api.entity.FlowIdentifierSpecification;
import oracle.communications.inventory.api.entity.FlowInterface;
import oracle.communications.inventory.api.entity.FlowInterfaceRowLock;
import oracle.communications.inventory.api.entity.FlowInterfaceSpecification;
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignment;
import oracle.communications.inventory.api.entity.GeoAddressRangeAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeoAddressRangeCondition;
import oracle.communications.inventory.api.entity.GeoAddressRangeConfigurationReference;
import oracle.communications.inventory.api.entity.GeoAddressRangeConsumer;
import oracle.communications.inventory.api.entity.GeoAddressRangeReservation;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicAddressAssignment;
import oracle.communications.inventory.api.entity.GeographicAddressAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicAddressCondition;
import oracle.communications.inventory.api.entity.GeographicAddressConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicAddressConsumer;
import oracle.communications.inventory.api.entity.GeographicAddressRange;
import oracle.communications.inventory.api.entity.GeographicAddressReservation;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicLocationAssignment;
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToService;
import oracle.communications.inventory.api.entity.GeographicLocationCondition;
import oracle.communications.inventory.api.entity.GeographicLocationConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicLocationConsumer;
import oracle.communications.inventory.api.entity.GeographicLocationReservation;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteAssignment;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.GeographicSiteAssignmentToService;
import oracle.communications.inventory.api.entity.GeographicSiteCondition;
import oracle.communications.inventory.api.entity.GeographicSiteConfigurationReference;
import oracle.communications.inventory.api.entity.GeographicSiteConsumer;
import oracle.communications.inventory.api.entity.GeographicSiteReservation;
import oracle.communications.inventory.api.entity.GroomRehomeActivity;
import oracle.communications.inventory.api.entity.IPAddress;
import oracle.communications.inventory.api.entity.IPAddressAssignment;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToDeviceInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToFlowInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDevice;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToService;
import oracle.communications.inventory.api.entity.IPAddressCharacteristic;
import oracle.communications.inventory.api.entity.IPAddressCondition;
import oracle.communications.inventory.api.entity.IPAddressConfigurationReference;
import oracle.communications.inventory.api.entity.IPAddressConsumer;
import oracle.communications.inventory.api.entity.IPAddressReservation;
import oracle.communications.inventory.api.entity.IPAddressRowLock;
import oracle.communications.inventory.api.entity.IPAddressSpecification;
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
import oracle.communications.inventory.api.entity.IPSubnetCharacteristic;
import oracle.communications.inventory.api.entity.IPSubnetCondition;
import oracle.communications.inventory.api.entity.IPSubnetConfigurationReference;
import oracle.communications.inventory.api.entity.IPSubnetConsumer;
import oracle.communications.inventory.api.entity.IPSubnetReservation;
import oracle.communications.inventory.api.entity.IPSubnetRowLock;
import oracle.communications.inventory.api.entity.IPSubnetSpecification;
import oracle.communications.inventory.api.entity.IPv4Address;
import oracle.communications.inventory.api.entity.IPv4AddressRowLock;
import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.api.entity.IPv6AddressRowLock;
import oracle.communications.inventory.api.entity.ImpactItem;
import oracle.communications.inventory.api.entity.InterConnection;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InvGroupRel;
import oracle.communications.inventory.api.entity.InvRoleCharacteristic;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryConfigSpecOption;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryGroupCharacteristic;
import oracle.communications.inventory.api.entity.InventoryGroupConfigurationReference;
import oracle.communications.inventory.api.entity.InventoryGroupSpecification;
import oracle.communications.inventory.api.entity.InventoryGroupType;
import oracle.communications.inventory.api.entity.InventoryRole;
import oracle.communications.inventory.api.entity.LDAccountAssignment;
import oracle.communications.inventory.api.entity.LDAccountAssignmentToService;
import oracle.communications.inventory.api.entity.LDAccountCharacteristic;
import oracle.communications.inventory.api.entity.LDAccountCondition;
import oracle.communications.inventory.api.entity.LDAccountConfigurationItem;
import oracle.communications.inventory.api.entity.LDAccountConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
import oracle.communications.inventory.api.entity.LDAccountConsumer;
import oracle.communications.inventory.api.entity.LDAccountReservation;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountConfigurationReference;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountRowLock;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignment;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToNetwork;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.LogicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.LogicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDeviceCondition;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItem;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationReference;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceConsumer;
import oracle.communications.inventory.api.entity.LogicalDeviceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.LogicalDeviceReservation;
import oracle.communications.inventory.api.entity.LogicalDeviceRole;
import oracle.communications.inventory.api.entity.LogicalDeviceRowLock;
import oracle.communications.inventory.api.entity.LogicalDeviceSpecification;
import oracle.communications.inventory.api.entity.MapProfile;
import oracle.communications.inventory.api.entity.Media;
import oracle.communications.inventory.api.entity.MediaResource;
import oracle.communications.inventory.api.entity.MediaResourceCharacteristic;
import oracle.communications.inventory.api.entity.MediaResourceLogicalDeviceRel;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.MediaStreamAssignment;
import oracle.communications.inventory.api.entity.MediaStreamAssignmentToService;
import oracle.communications.inventory.api.entity.MediaStreamCondition;
import oracle.communications.inventory.api.entity.MediaStreamConfigurationReference;
import oracle.communications.inventory.api.entity.MediaStreamConsumer;
import oracle.communications.inventory.api.entity.MediaStreamReservation;
import oracle.communications.inventory.api.entity.MediaStreamRowLock;
import oracle.communications.inventory.api.entity.MediaStreamSpecification;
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
import oracle.communications.inventory.api.entity.NetworkAddressBlock;
import oracle.communications.inventory.api.entity.NetworkAddressBlockRowLock;
import oracle.communications.inventory.api.entity.NetworkAddressDomain;
import oracle.communications.inventory.api.entity.NetworkAddressDomainCharacteristic;
import oracle.communications.inventory.api.entity.NetworkAddressDomainSpec;
import oracle.communications.inventory.api.entity.NetworkAssignment;
import oracle.communications.inventory.api.entity.NetworkAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.NetworkAssignmentToService;
import oracle.communications.inventory.api.entity.NetworkCharacteristic;
import oracle.communications.inventory.api.entity.NetworkCondition;
import oracle.communications.inventory.api.entity.NetworkConfigurationItem;
import oracle.communications.inventory.api.entity.NetworkConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.NetworkConfigurationReference;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
import oracle.communications.inventory.api.entity.NetworkConnectivity;
import oracle.communications.inventory.api.entity.NetworkConsumer;
import oracle.communications.inventory.api.entity.NetworkEdge;
import oracle.communications.inventory.api.entity.NetworkEdgeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkEdgeRole;
import oracle.communications.inventory.api.entity.NetworkEdgeSpecification;
import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.NetworkEntityCodeConfigurationReference;
import oracle.communications.inventory.api.entity.NetworkNode;
import oracle.communications.inventory.api.entity.NetworkNodeCharacteristic;
import oracle.communications.inventory.api.entity.NetworkNodeRole;
import oracle.communications.inventory.api.entity.NetworkNodeSpecification;
import oracle.communications.inventory.api.entity.NetworkReconfigurationActivity;
import oracle.communications.inventory.api.entity.NetworkReservation;
import oracle.communications.inventory.api.entity.NetworkRole;
import oracle.communications.inventory.api.entity.NetworkRowLock;
import oracle.communications.inventory.api.entity.NetworkSpecification;
import oracle.communications.inventory.api.entity.PacketConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivityRowLock;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkConnectivityRowLock;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.entity.PacketVirtualNetworkRowLock;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyCharacteristic;
import oracle.communications.inventory.api.entity.PartyConfigurationReference;
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRel;
import oracle.communications.inventory.api.entity.PartyCustomObjectRel;
import oracle.communications.inventory.api.entity.PartyNetworkNodeRel;
import oracle.communications.inventory.api.entity.PartyPipeTerminationPointRel;
import oracle.communications.inventory.api.entity.PartyProductRel;
import oracle.communications.inventory.api.entity.PartyRole;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignment;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalConnectorCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalConnectorCondition;
import oracle.communications.inventory.api.entity.PhysicalConnectorConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalConnectorConsumer;
import oracle.communications.inventory.api.entity.PhysicalConnectorReservation;
import oracle.communications.inventory.api.entity.PhysicalConnectorRole;
import oracle.communications.inventory.api.entity.PhysicalConnectorRowLock;
import oracle.communications.inventory.api.entity.PhysicalConnectorSpecification;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignment;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalDeviceCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalDeviceCondition;
import oracle.communications.inventory.api.entity.PhysicalDeviceConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalDeviceConsumer;
import oracle.communications.inventory.api.entity.PhysicalDeviceEquipmentRel;
import oracle.communications.inventory.api.entity.PhysicalDevicePhysicalDeviceRel;
import oracle.communications.inventory.api.entity.PhysicalDeviceReservation;
import oracle.communications.inventory.api.entity.PhysicalDeviceRole;
import oracle.communications.inventory.api.entity.PhysicalDeviceRowLock;
import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.inventory.api.entity.PhysicalJumper;
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRel;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortAssignment;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalPortAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalPortCharacteristic;
import oracle.communications.inventory.api.entity.PhysicalPortCondition;
import oracle.communications.inventory.api.entity.PhysicalPortConfigurationReference;
import oracle.communications.inventory.api.entity.PhysicalPortConsumer;
import oracle.communications.inventory.api.entity.PhysicalPortReservation;
import oracle.communications.inventory.api.entity.PhysicalPortRole;
import oracle.communications.inventory.api.entity.PhysicalPortRowLock;
import oracle.communications.inventory.api.entity.PhysicalPortSpecification;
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
import oracle.communications.inventory.api.entity.PipeConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.PipeConfigurationReference;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeConsumer;
import oracle.communications.inventory.api.entity.PipeDirectionality;
import oracle.communications.inventory.api.entity.PipeDirectionalityPipePipeTPRelRel;
import oracle.communications.inventory.api.entity.PipePipeTPRel;
import oracle.communications.inventory.api.entity.PipeRel;
import oracle.communications.inventory.api.entity.PipeReservation;
import oracle.communications.inventory.api.entity.PipeRole;
import oracle.communications.inventory.api.entity.PipeRowLock;
import oracle.communications.inventory.api.entity.PipeSpecification;
import oracle.communications.inventory.api.entity.PipeTPPipeTPRel;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.PipeTerminationPointCharacteristic;
import oracle.communications.inventory.api.entity.PipeTerminationPointSpecification;
import oracle.communications.inventory.api.entity.PlaceCharacteristic;
import oracle.communications.inventory.api.entity.PlaceConfigurationItem;
import oracle.communications.inventory.api.entity.PlaceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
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
import oracle.communications.inventory.api.entity.PlaceRole;
import oracle.communications.inventory.api.entity.PlaceServiceRel;
import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.inventory.api.entity.ProcessSequence;
import oracle.communications.inventory.api.entity.ProcessingSignal;
import oracle.communications.inventory.api.entity.ProcessingSignalSpecification;
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.inventory.api.entity.ProductCharacteristic;
import oracle.communications.inventory.api.entity.ProductConfigurationReference;
import oracle.communications.inventory.api.entity.ProductSpecification;
import oracle.communications.inventory.api.entity.Project;
import oracle.communications.inventory.api.entity.ProjectCharacteristic;
import oracle.communications.inventory.api.entity.ProjectSpecification;
import oracle.communications.inventory.api.entity.PropertyAddress;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.PropertyLocationConfigurationReference;
import oracle.communications.inventory.api.entity.QueryCharSpecValue;
import oracle.communications.inventory.api.entity.RangeCharSpecValue;
import oracle.communications.inventory.api.entity.RangeCharSpecValueUsage;
import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.ResourceSpecification;
import oracle.communications.inventory.api.entity.RuleSetEntity;
import oracle.communications.inventory.api.entity.SequenceSpecification;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAssignment;
import oracle.communications.inventory.api.entity.ServiceAssignmentToGeographicSite;
import oracle.communications.inventory.api.entity.ServiceAssignmentToService;
import oracle.communications.inventory.api.entity.ServiceCharacteristic;
import oracle.communications.inventory.api.entity.ServiceCondition;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationItemCharacteristic;
import oracle.communications.inventory.api.entity.ServiceConfigurationReference;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.ServiceConnectivityRowLock;
import oracle.communications.inventory.api.entity.ServiceConsumer;
import oracle.communications.inventory.api.entity.ServiceNetwork;
import oracle.communications.inventory.api.entity.ServiceNetworkRowLock;
import oracle.communications.inventory.api.entity.ServiceReservation;
import oracle.communications.inventory.api.entity.ServiceRowLock;
import oracle.communications.inventory.api.entity.ServiceSpecification;
import oracle.communications.inventory.api.entity.SignalTerminationPoint;
import oracle.communications.inventory.api.entity.SignalTerminationPointCharacteristic;
import oracle.communications.inventory.api.entity.SignalTerminationPointSpecification;
import oracle.communications.inventory.api.entity.SpecInventoryConfigSpecOption;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.SpecificationMediaRel;
import oracle.communications.inventory.api.entity.SpecificationRel;
import oracle.communications.inventory.api.entity.SpecificationType;
import oracle.communications.inventory.api.entity.TDMChannel;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.entity.TDMFacilityRowLock;
import oracle.communications.inventory.api.entity.TNAssignment;
import oracle.communications.inventory.api.entity.TNAssignmentToLogicalDeviceAccount;
import oracle.communications.inventory.api.entity.TNAssignmentToService;
import oracle.communications.inventory.api.entity.TNCharacteristic;
import oracle.communications.inventory.api.entity.TNCondition;
import oracle.communications.inventory.api.entity.TNConsumer;
import oracle.communications.inventory.api.entity.TNReservation;
import oracle.communications.inventory.api.entity.Tag;
import oracle.communications.inventory.api.entity.TagSpecificationRel;
import oracle.communications.inventory.api.entity.Technology;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TelephoneNumberConfigurationReference;
import oracle.communications.inventory.api.entity.TelephoneNumberRowLock;
import oracle.communications.inventory.api.entity.TelephoneNumberSpecification;
import oracle.communications.inventory.api.entity.TopEdgeAssociation;
import oracle.communications.inventory.api.entity.TopEdgeAvailableCapacity;
import oracle.communications.inventory.api.entity.TopNodeAssociation;
import oracle.communications.inventory.api.entity.TopologyEdge;
import oracle.communications.inventory.api.entity.TopologyNode;
import oracle.communications.inventory.api.entity.TopologyProfile;
import oracle.communications.inventory.api.entity.TopologyProfileEdge;
import oracle.communications.inventory.api.entity.TopologyProfileNode;
import oracle.communications.inventory.api.entity.TrailPath;
import oracle.communications.inventory.api.entity.TrailPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelPipeRel;
import oracle.communications.inventory.api.entity.TrailPipeRelTrailPathRel;
import oracle.communications.inventory.api.entity.TrailTPCapacityProvided;
import oracle.communications.inventory.api.entity.TrailTerminationPoint;
import oracle.communications.inventory.api.entity.TypeOfMeasurement;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.VirtualNetwork;
import oracle.communications.inventory.api.entity.WorkflowSpecification;
import oracle.communications.inventory.api.entity.common.Attachment;
import oracle.communications.inventory.api.entity.common.FileAttachment;
import oracle.communications.inventory.api.entity.common.FileAttachmentEnabled;
import oracle.communications.platform.entity.CriterionEntity;
import oracle.communications.platform.entity.impl.ActivityCharacteristicDAO;
import oracle.communications.platform.entity.impl.ActivityDAO;
import oracle.communications.platform.entity.impl.ActivityItemActionDAO;
import oracle.communications.platform.entity.impl.ActivityItemDAO;
import oracle.communications.platform.entity.impl.ActivitySpecificationDAO;
import oracle.communications.platform.entity.impl.ActivityTypeDAO;
import oracle.communications.platform.entity.impl.AppKeyStoreDAO;
import oracle.communications.platform.entity.impl.ApplicationInformationDAO;
import oracle.communications.platform.entity.impl.AttachmentDAO;
import oracle.communications.platform.entity.impl.AttributeCriterionEntityDAO;
import oracle.communications.platform.entity.impl.AttributeCriterionValueDAO;
import oracle.communications.platform.entity.impl.BusinessInteractionAttachmentDAO;
import oracle.communications.platform.entity.impl.BusinessInteractionCharDAO;
import oracle.communications.platform.entity.impl.BusinessInteractionConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.BusinessInteractionDAO;
import oracle.communications.platform.entity.impl.BusinessInteractionItemDAO;
import oracle.communications.platform.entity.impl.BusinessInteractionSpecDAO;
import oracle.communications.platform.entity.impl.CapacityProvidedSpecificationDAO;
import oracle.communications.platform.entity.impl.CapacityRequiredSpecificationDAO;
import oracle.communications.platform.entity.impl.CapacityTypeDAO;
import oracle.communications.platform.entity.impl.CartridgeCancelCounterDAO;
import oracle.communications.platform.entity.impl.CartridgeInformationDAO;
import oracle.communications.platform.entity.impl.CartridgeLockDAO;
import oracle.communications.platform.entity.impl.CartridgeStatusDAO;
import oracle.communications.platform.entity.impl.ChangeItemDAO;
import oracle.communications.platform.entity.impl.CharInventoryConfigSpecOptionDAO;
import oracle.communications.platform.entity.impl.CharacteristicSpecRelDAO;
import oracle.communications.platform.entity.impl.CharacteristicSpecUsageDAO;
import oracle.communications.platform.entity.impl.CharacteristicSpecValueDAO;
import oracle.communications.platform.entity.impl.CharacteristicSpecValueUsageDAO;
import oracle.communications.platform.entity.impl.CharacteristicSpecificationDAO;
import oracle.communications.platform.entity.impl.CheckListDAO;
import oracle.communications.platform.entity.impl.CheckListItemDAO;
import oracle.communications.platform.entity.impl.CheckListSpecificationDAO;
import oracle.communications.platform.entity.impl.ConfigurationInputDAO;
import oracle.communications.platform.entity.impl.ConjunctionCriterionEntityDAO;
import oracle.communications.platform.entity.impl.ConnectionTerminationPointDAO;
import oracle.communications.platform.entity.impl.ConnectivityChangeItemDAO;
import oracle.communications.platform.entity.impl.ConnectivityDAO;
import oracle.communications.platform.entity.impl.ConnectivityFunctionDAO;
import oracle.communications.platform.entity.impl.ConnectivityGapDAO;
import oracle.communications.platform.entity.impl.CriterionEntityDAO;
import oracle.communications.platform.entity.impl.CrossConnectDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceAccountDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentToNetworkDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentToPipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.CustNetAddrConditionDAO;
import oracle.communications.platform.entity.impl.CustNetAddrConsumerDAO;
import oracle.communications.platform.entity.impl.CustNetAddrReservationDAO;
import oracle.communications.platform.entity.impl.CustNetAddrSpecificationDAO;
import oracle.communications.platform.entity.impl.CustomInvolvementCharacteristicDAO;
import oracle.communications.platform.entity.impl.CustomInvolvementSpecificationDAO;
import oracle.communications.platform.entity.impl.CustomNetworkAddressCharacteristicDAO;
import oracle.communications.platform.entity.impl.CustomNetworkAddressConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.CustomNetworkAddressCustomNetworkAddressRelDAO;
import oracle.communications.platform.entity.impl.CustomNetworkAddressDAO;
import oracle.communications.platform.entity.impl.CustomNetworkAddressRowLockDAO;
import oracle.communications.platform.entity.impl.CustomObjectAssignmentDAO;
import oracle.communications.platform.entity.impl.CustomObjectAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceAccountDAO;
import oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceDAO;
import oracle.communications.platform.entity.impl.CustomObjectAssignmentToNetworkDAO;
import oracle.communications.platform.entity.impl.CustomObjectAssignmentToPipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.CustomObjectAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.CustomObjectCharacteristicDAO;
import oracle.communications.platform.entity.impl.CustomObjectConditionDAO;
import oracle.communications.platform.entity.impl.CustomObjectConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.CustomObjectConsumerDAO;
import oracle.communications.platform.entity.impl.CustomObjectCustomObjectRelDAO;
import oracle.communications.platform.entity.impl.CustomObjectDAO;
import oracle.communications.platform.entity.impl.CustomObjectReservationDAO;
import oracle.communications.platform.entity.impl.CustomObjectRoleDAO;
import oracle.communications.platform.entity.impl.CustomObjectRowLockDAO;
import oracle.communications.platform.entity.impl.CustomObjectSpecificationDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToLogicalDeviceDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPacketVirtualNetworkDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceCharacteristicDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConditionDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConsumerDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceReservationDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceRoleDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceRowLockDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceSpecificationDAO;
import oracle.communications.platform.entity.impl.DiscreteCharSpecValueDAO;
import oracle.communications.platform.entity.impl.DiscreteCharSpecValueUsageDAO;
import oracle.communications.platform.entity.impl.EnabledExtensionPointDAO;
import oracle.communications.platform.entity.impl.EntityIdentificationSpecificationDAO;
import oracle.communications.platform.entity.impl.EntityLinkCharSpecValueDAO;
import oracle.communications.platform.entity.impl.EquipmentAssignmentDAO;
import oracle.communications.platform.entity.impl.EquipmentAssignmentToPipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.EquipmentAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.EquipmentCharacteristicDAO;
import oracle.communications.platform.entity.impl.EquipmentConditionDAO;
import oracle.communications.platform.entity.impl.EquipmentConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.EquipmentConsumerDAO;
import oracle.communications.platform.entity.impl.EquipmentDAO;
import oracle.communications.platform.entity.impl.EquipmentEquipmentRelDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderAssignmentDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderCharacteristicDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderConditionDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderConsumerDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderEquipmentRelDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderReservationDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderRowLockDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderSpecificationDAO;
import oracle.communications.platform.entity.impl.EquipmentReservationDAO;
import oracle.communications.platform.entity.impl.EquipmentRoleDAO;
import oracle.communications.platform.entity.impl.EquipmentRowLockDAO;
import oracle.communications.platform.entity.impl.EquipmentSpecificationDAO;
import oracle.communications.platform.entity.impl.EquipmentSpecificationIlogDataDAO;
import oracle.communications.platform.entity.impl.EthernetENNIConnectivityDAO;
import oracle.communications.platform.entity.impl.EthernetENNIConnectivityRowLockDAO;
import oracle.communications.platform.entity.impl.EthernetINNIConnectivityDAO;
import oracle.communications.platform.entity.impl.EthernetINNIConnectivityRowLockDAO;
import oracle.communications.platform.entity.impl.EthernetUNIConnectivityDAO;
import oracle.communications.platform.entity.impl.EthernetUNIConnectivityRowLockDAO;
import oracle.communications.platform.entity.impl.ExtensionPointDAO;
import oracle.communications.platform.entity.impl.ExtensionPointRuleSetDAO;
import oracle.communications.platform.entity.impl.FavoriteItemDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierAssignmentDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToFlowInterfaceDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPacketVirtualNetworkDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPipeDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierCharacteristicDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierConditionDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierConsumerDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierReservationDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierRowLockDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierSpecificationDAO;
import oracle.communications.platform.entity.impl.FlowInterfaceDAO;
import oracle.communications.platform.entity.impl.FlowInterfaceRowLockDAO;
import oracle.communications.platform.entity.impl.FlowInterfaceSpecificationDAO;
import oracle.communications.platform.entity.impl.GeoAddressRangeAssignmentDAO;
import oracle.communications.platform.entity.impl.GeoAddressRangeAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.GeoAddressRangeConditionDAO;
import oracle.communications.platform.entity.impl.GeoAddressRangeConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.GeoAddressRangeConsumerDAO;
import oracle.communications.platform.entity.impl.GeoAddressRangeReservationDAO;
import oracle.communications.platform.entity.impl.GeographicAddressAssignmentDAO;
import oracle.communications.platform.entity.impl.GeographicAddressAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.GeographicAddressConditionDAO;
import oracle.communications.platform.entity.impl.GeographicAddressConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.GeographicAddressConsumerDAO;
import oracle.communications.platform.entity.impl.GeographicAddressDAO;
import oracle.communications.platform.entity.impl.GeographicAddressRangeDAO;
import oracle.communications.platform.entity.impl.GeographicAddressReservationDAO;
import oracle.communications.platform.entity.impl.GeographicLocationAssignmentDAO;
import oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.GeographicLocationAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.GeographicLocationConditionDAO;
import oracle.communications.platform.entity.impl.GeographicLocationConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.GeographicLocationConsumerDAO;
import oracle.communications.platform.entity.impl.GeographicLocationDAO;
import oracle.communications.platform.entity.impl.GeographicLocationReservationDAO;
import oracle.communications.platform.entity.impl.GeographicPlaceDAO;
import oracle.communications.platform.entity.impl.GeographicSiteAssignmentDAO;
import oracle.communications.platform.entity.impl.GeographicSiteAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.GeographicSiteAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.GeographicSiteConditionDAO;
import oracle.communications.platform.entity.impl.GeographicSiteConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.GeographicSiteConsumerDAO;
import oracle.communications.platform.entity.impl.GeographicSiteDAO;
import oracle.communications.platform.entity.impl.GeographicSiteReservationDAO;
import oracle.communications.platform.entity.impl.GroomRehomeActivityDAO;
import oracle.communications.platform.entity.impl.GuidsDAO;
import oracle.communications.platform.entity.impl.IPAddressAssignmentDAO;
import oracle.communications.platform.entity.impl.IPAddressAssignmentToDeviceInterfaceDAO;
import oracle.communications.platform.entity.impl.IPAddressAssignmentToFlowInterfaceDAO;
import oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceAccountDAO;
import oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceDAO;
import oracle.communications.platform.entity.impl.IPAddressAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.IPAddressCharacteristicDAO;
import oracle.communications.platform.entity.impl.IPAddressConditionDAO;
import oracle.communications.platform.entity.impl.IPAddressConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.IPAddressConsumerDAO;
import oracle.communications.platform.entity.impl.IPAddressDAO;
import oracle.communications.platform.entity.impl.IPAddressReservationDAO;
import oracle.communications.platform.entity.impl.IPAddressRowLockDAO;
import oracle.communications.platform.entity.impl.IPAddressSpecificationDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentToDeviceInterfaceDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentToFlowInterfaceDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceAccountDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentToNetworkDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentToPacketVirtualNetworkDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceNetworkDAO;
import oracle.communications.platform.entity.impl.IPSubnetCharacteristicDAO;
import oracle.communications.platform.entity.impl.IPSubnetConditionDAO;
import oracle.communications.platform.entity.impl.IPSubnetConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.IPSubnetConsumerDAO;
import oracle.communications.platform.entity.impl.IPSubnetDAO;
import oracle.communications.platform.entity.impl.IPSubnetReservationDAO;
import oracle.communications.platform.entity.impl.IPSubnetRowLockDAO;
import oracle.communications.platform.entity.impl.IPSubnetSpecificationDAO;
import oracle.communications.platform.entity.impl.IPv4AddressDAO;
import oracle.communications.platform.entity.impl.IPv4AddressRowLockDAO;
import oracle.communications.platform.entity.impl.IPv6AddressDAO;
import oracle.communications.platform.entity.impl.IPv6AddressRowLockDAO;
import oracle.communications.platform.entity.impl.ImpactItemDAO;
import oracle.communications.platform.entity.impl.InterConnectionDAO;
import oracle.communications.platform.entity.impl.InvGroupRefDAO;
import oracle.communications.platform.entity.impl.InvGroupRelDAO;
import oracle.communications.platform.entity.impl.InvRoleCharacteristicDAO;
import oracle.communications.platform.entity.impl.InvRoleSpecificationDAO;
import oracle.communications.platform.entity.impl.InventoryConfigSpecOptionDAO;
import oracle.communications.platform.entity.impl.InventoryConfigurationSpecDAO;
import oracle.communications.platform.entity.impl.InventoryGroupCharacteristicDAO;
import oracle.communications.platform.entity.impl.InventoryGroupConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.InventoryGroupDAO;
import oracle.communications.platform.entity.impl.InventoryGroupSpecificationDAO;
import oracle.communications.platform.entity.impl.InventoryGroupTypeDAO;
import oracle.communications.platform.entity.impl.InventoryRoleDAO;
import oracle.communications.platform.entity.impl.LDAccountAssignmentDAO;
import oracle.communications.platform.entity.impl.LDAccountAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.LDAccountCharacteristicDAO;
import oracle.communications.platform.entity.impl.LDAccountConditionDAO;
import oracle.communications.platform.entity.impl.LDAccountConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.LDAccountConfigurationItemDAO;
import oracle.communications.platform.entity.impl.LDAccountConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.LDAccountConsumerDAO;
import oracle.communications.platform.entity.impl.LDAccountReservationDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAccountConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAccountDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAccountRowLockDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAccountSpecificationDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAssignmentDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToNetworkDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToPipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceCharacteristicDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConditionDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConsumerDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceLogicalDeviceRelDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceReservationDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceRoleDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceRowLockDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceSpecificationDAO;
import oracle.communications.platform.entity.impl.MapProfileDAO;
import oracle.communications.platform.entity.impl.MediaDAO;
import oracle.communications.platform.entity.impl.MediaResourceCharacteristicDAO;
import oracle.communications.platform.entity.impl.MediaResourceDAO;
import oracle.communications.platform.entity.impl.MediaResourceLogicalDeviceRelDAO;
import oracle.communications.platform.entity.impl.MediaStreamAssignmentDAO;
import oracle.communications.platform.entity.impl.MediaStreamAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.MediaStreamConditionDAO;
import oracle.communications.platform.entity.impl.MediaStreamConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.MediaStreamConsumerDAO;
import oracle.communications.platform.entity.impl.MediaStreamDAO;
import oracle.communications.platform.entity.impl.MediaStreamReservationDAO;
import oracle.communications.platform.entity.impl.MediaStreamRowLockDAO;
import oracle.communications.platform.entity.impl.MediaStreamSpecificationDAO;
import oracle.communications.platform.entity.impl.MultiplexedConnectivityDAO;
import oracle.communications.platform.entity.impl.NetEdgeCustomObjectRelDAO;
import oracle.communications.platform.entity.impl.NetEdgePipeRelDAO;
import oracle.communications.platform.entity.impl.NetNodeCustomNetworkAddressRelDAO;
import oracle.communications.platform.entity.impl.NetNodeCustomObjectRelDAO;
import oracle.communications.platform.entity.impl.NetNodeDeviceInterfaceRelDAO;
import oracle.communications.platform.entity.impl.NetNodeEquipmentRelDAO;
import oracle.communications.platform.entity.impl.NetNodeLogicalDeviceRelDAO;
import oracle.communications.platform.entity.impl.NetNodeNetEdgeRelDAO;
import oracle.communications.platform.entity.impl.NetNodeNetworkRelDAO;
import oracle.communications.platform.entity.impl.NetNodePhysicalDeviceRelDAO;
import oracle.communications.platform.entity.impl.NetNodePhysicalPortRelDAO;
import oracle.communications.platform.entity.impl.NetworkAddressBlockDAO;
import oracle.communications.platform.entity.impl.NetworkAddressBlockRowLockDAO;
import oracle.communications.platform.entity.impl.NetworkAddressDomainCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkAddressDomainDAO;
import oracle.communications.platform.entity.impl.NetworkAddressDomainSpecDAO;
import oracle.communications.platform.entity.impl.NetworkAssignmentDAO;
import oracle.communications.platform.entity.impl.NetworkAssignmentToPipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.NetworkAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.NetworkCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkConditionDAO;
import oracle.communications.platform.entity.impl.NetworkConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkConfigurationItemDAO;
import oracle.communications.platform.entity.impl.NetworkConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.NetworkConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.NetworkConnectivityDAO;
import oracle.communications.platform.entity.impl.NetworkConsumerDAO;
import oracle.communications.platform.entity.impl.NetworkDAO;
import oracle.communications.platform.entity.impl.NetworkEdgeCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkEdgeDAO;
import oracle.communications.platform.entity.impl.NetworkEdgeRoleDAO;
import oracle.communications.platform.entity.impl.NetworkEdgeSpecificationDAO;
import oracle.communications.platform.entity.impl.NetworkEntityCodeConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.NetworkEntityCodeDAO;
import oracle.communications.platform.entity.impl.NetworkNodeCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkNodeDAO;
import oracle.communications.platform.entity.impl.NetworkNodeRoleDAO;
import oracle.communications.platform.entity.impl.NetworkNodeSpecificationDAO;
import oracle.communications.platform.entity.impl.NetworkReconfigurationActivityDAO;
import oracle.communications.platform.entity.impl.NetworkReservationDAO;
import oracle.communications.platform.entity.impl.NetworkRoleDAO;
import oracle.communications.platform.entity.impl.NetworkRowLockDAO;
import oracle.communications.platform.entity.impl.NetworkSpecificationDAO;
import oracle.communications.platform.entity.impl.PacketConnectivityDAO;
import oracle.communications.platform.entity.impl.PacketNetworkAccessConnectivityDAO;
import oracle.communications.platform.entity.impl.PacketNetworkAccessConnectivityRowLockDAO;
import oracle.communications.platform.entity.impl.PacketNetworkConnectivityDAO;
import oracle.communications.platform.entity.impl.PacketNetworkConnectivityRowLockDAO;
import oracle.communications.platform.entity.impl.PacketVirtualNetworkDAO;
import oracle.communications.platform.entity.impl.PacketVirtualNetworkRowLockDAO;
import oracle.communications.platform.entity.impl.PartyCharacteristicDAO;
import oracle.communications.platform.entity.impl.PartyConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.PartyCustomNetworkAddressRelDAO;
import oracle.communications.platform.entity.impl.PartyCustomObjectRelDAO;
import oracle.communications.platform.entity.impl.PartyDAO;
import oracle.communications.platform.entity.impl.PartyNetworkNodeRelDAO;
import oracle.communications.platform.entity.impl.PartyPipeTerminationPointRelDAO;
import oracle.communications.platform.entity.impl.PartyProductRelDAO;
import oracle.communications.platform.entity.impl.PartyRoleDAO;
import oracle.communications.platform.entity.impl.PartyServiceRelDAO;
import oracle.communications.platform.entity.impl.PartySpecificationDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToPipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorCharacteristicDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorConditionDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorConsumerDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorReservationDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorRoleDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorRowLockDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorSpecificationDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToPipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceCharacteristicDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceConditionDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceConsumerDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceEquipmentRelDAO;
import oracle.communications.platform.entity.impl.PhysicalDevicePhysicalDeviceRelDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceReservationDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceRoleDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceRowLockDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceSpecificationDAO;
import oracle.communications.platform.entity.impl.PhysicalJumperDAO;
import oracle.communications.platform.entity.impl.PhysicalJumperPhysicalPortRelDAO;
import oracle.communications.platform.entity.impl.PhysicalPortAssignmentDAO;
import oracle.communications.platform.entity.impl.PhysicalPortAssignmentToPipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.PhysicalPortAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.PhysicalPortCharacteristicDAO;
import oracle.communications.platform.entity.impl.PhysicalPortConditionDAO;
import oracle.communications.platform.entity.impl.PhysicalPortConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.PhysicalPortConsumerDAO;
import oracle.communications.platform.entity.impl.PhysicalPortDAO;
import oracle.communications.platform.entity.impl.PhysicalPortReservationDAO;
import oracle.communications.platform.entity.impl.PhysicalPortRoleDAO;
import oracle.communications.platform.entity.impl.PhysicalPortRowLockDAO;
import oracle.communications.platform.entity.impl.PhysicalPortSpecificationDAO;
import oracle.communications.platform.entity.impl.PipeAssignmentDAO;
import oracle.communications.platform.entity.impl.PipeAssignmentToPipeDAO;
import oracle.communications.platform.entity.impl.PipeAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.PipeCapacityConsumptionDAO;
import oracle.communications.platform.entity.impl.PipeCapacityProvidedDAO;
import oracle.communications.platform.entity.impl.PipeCapacityRequiredDAO;
import oracle.communications.platform.entity.impl.PipeCharacteristicDAO;
import oracle.communications.platform.entity.impl.PipeConditionDAO;
import oracle.communications.platform.entity.impl.PipeConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.PipeConfigurationItemDAO;
import oracle.communications.platform.entity.impl.PipeConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.PipeConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.PipeConsumerDAO;
import oracle.communications.platform.entity.impl.PipeDAO;
import oracle.communications.platform.entity.impl.PipeDirectionalityDAO;
import oracle.communications.platform.entity.impl.PipeDirectionalityPipePipeTPRelRelDAO;
import oracle.communications.platform.entity.impl.PipePipeTPRelDAO;
import oracle.communications.platform.entity.impl.PipeRelDAO;
import oracle.communications.platform.entity.impl.PipeReservationDAO;
import oracle.communications.platform.entity.impl.PipeRoleDAO;
import oracle.communications.platform.entity.impl.PipeRowLockDAO;
import oracle.communications.platform.entity.impl.PipeSpecificationDAO;
import oracle.communications.platform.entity.impl.PipeTPPipeTPRelDAO;
import oracle.communications.platform.entity.impl.PipeTerminationPointCharacteristicDAO;
import oracle.communications.platform.entity.impl.PipeTerminationPointDAO;
import oracle.communications.platform.entity.impl.PipeTerminationPointSpecificationDAO;
import oracle.communications.platform.entity.impl.PlaceCharacteristicDAO;
import oracle.communications.platform.entity.impl.PlaceConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.PlaceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.PlaceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.PlaceCustomNetworkAddressRelDAO;
import oracle.communications.platform.entity.impl.PlaceCustomObjectRelDAO;
import oracle.communications.platform.entity.impl.PlaceDeviceInterfaceRelDAO;
import oracle.communications.platform.entity.impl.PlaceEquipmentRelDAO;
import oracle.communications.platform.entity.impl.PlaceInventoryGroupRelDAO;
import oracle.communications.platform.entity.impl.PlaceLogicalDeviceAccountRelDAO;
import oracle.communications.platform.entity.impl.PlaceLogicalDeviceRelDAO;
import oracle.communications.platform.entity.impl.PlaceNetworkNodeRelDAO;
import oracle.communications.platform.entity.impl.PlaceNetworkRelDAO;
import oracle.communications.platform.entity.impl.PlacePartyRelDAO;
import oracle.communications.platform.entity.impl.PlacePhysicalDeviceRelDAO;
import oracle.communications.platform.entity.impl.PlacePipeRelDAO;
import oracle.communications.platform.entity.impl.PlacePipeTerminationPointRelDAO;
import oracle.communications.platform.entity.impl.PlaceRelDAO;
import oracle.communications.platform.entity.impl.PlaceRoleDAO;
import oracle.communications.platform.entity.impl.PlaceServiceRelDAO;
import oracle.communications.platform.entity.impl.PlaceSpecificationDAO;
import oracle.communications.platform.entity.impl.ProcessSequenceDAO;
import oracle.communications.platform.entity.impl.ProcessingSignalDAO;
import oracle.communications.platform.entity.impl.ProcessingSignalSpecificationDAO;
import oracle.communications.platform.entity.impl.ProductCharacteristicDAO;
import oracle.communications.platform.entity.impl.ProductConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.ProductDAO;
import oracle.communications.platform.entity.impl.ProductSpecificationDAO;
import oracle.communications.platform.entity.impl.ProjectCharacteristicDAO;
import oracle.communications.platform.entity.impl.ProjectDAO;
import oracle.communications.platform.entity.impl.ProjectSpecificationDAO;
import oracle.communications.platform.entity.impl.PropertyAddressDAO;
import oracle.communications.platform.entity.impl.PropertyLocationConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.PropertyLocationDAO;
import oracle.communications.platform.entity.impl.QueryAdditionalInfoDAO;
import oracle.communications.platform.entity.impl.QueryCharSpecValueDAO;
import oracle.communications.platform.entity.impl.QueryDescriptorEntityDAO;
import oracle.communications.platform.entity.impl.RangeCharSpecValueDAO;
import oracle.communications.platform.entity.impl.RangeCharSpecValueUsageDAO;
import oracle.communications.platform.entity.impl.RateCodeDAO;
import oracle.communications.platform.entity.impl.ResourceSpecificationDAO;
import oracle.communications.platform.entity.impl.RuleSetEntityDAO;
import oracle.communications.platform.entity.impl.SequenceSpecificationDAO;
import oracle.communications.platform.entity.impl.ServiceAssignmentDAO;
import oracle.communications.platform.entity.impl.ServiceAssignmentToGeographicSiteDAO;
import oracle.communications.platform.entity.impl.ServiceAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.ServiceCharacteristicDAO;
import oracle.communications.platform.entity.impl.ServiceConditionDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.ServiceConnectivityDAO;
import oracle.communications.platform.entity.impl.ServiceConnectivityRowLockDAO;
import oracle.communications.platform.entity.impl.ServiceConsumerDAO;
import oracle.communications.platform.entity.impl.ServiceDAO;
import oracle.communications.platform.entity.impl.ServiceNetworkDAO;
import oracle.communications.platform.entity.impl.ServiceNetworkRowLockDAO;
import oracle.communications.platform.entity.impl.ServiceReservationDAO;
import oracle.communications.platform.entity.impl.ServiceRowLockDAO;
import oracle.communications.platform.entity.impl.ServiceSpecificationDAO;
import oracle.communications.platform.entity.impl.SignalTerminationPointCharacteristicDAO;
import oracle.communications.platform.entity.impl.SignalTerminationPointDAO;
import oracle.communications.platform.entity.impl.SignalTerminationPointSpecificationDAO;
import oracle.communications.platform.entity.impl.SpecInventoryConfigSpecOptionDAO;
import oracle.communications.platform.entity.impl.SpecificationDAO;
import oracle.communications.platform.entity.impl.SpecificationMediaRelDAO;
import oracle.communications.platform.entity.impl.SpecificationRelDAO;
import oracle.communications.platform.entity.impl.SpecificationTypeDAO;
import oracle.communications.platform.entity.impl.TDMChannelDAO;
import oracle.communications.platform.entity.impl.TDMFacilityDAO;
import oracle.communications.platform.entity.impl.TDMFacilityRowLockDAO;
import oracle.communications.platform.entity.impl.TNAssignmentDAO;
import oracle.communications.platform.entity.impl.TNAssignmentToLogicalDeviceAccountDAO;
import oracle.communications.platform.entity.impl.TNAssignmentToServiceDAO;
import oracle.communications.platform.entity.impl.TNCharacteristicDAO;
import oracle.communications.platform.entity.impl.TNConditionDAO;
import oracle.communications.platform.entity.impl.TNConsumerDAO;
import oracle.communications.platform.entity.impl.TNReservationDAO;
import oracle.communications.platform.entity.impl.TagDAO;
import oracle.communications.platform.entity.impl.TagSpecificationRelDAO;
import oracle.communications.platform.entity.impl.TaskFlowAdditionalInfoDAO;
import oracle.communications.platform.entity.impl.TaskFlowObjectDAO;
import oracle.communications.platform.entity.impl.TechnologyDAO;
import oracle.communications.platform.entity.impl.TelephoneNumberConfigurationReferenceDAO;
import oracle.communications.platform.entity.impl.TelephoneNumberDAO;
import oracle.communications.platform.entity.impl.TelephoneNumberRowLockDAO;
import oracle.communications.platform.entity.impl.TelephoneNumberSpecificationDAO;
import oracle.communications.platform.entity.impl.TopEdgeAssociationDAO;
import oracle.communications.platform.entity.impl.TopEdgeAvailableCapacityDAO;
import oracle.communications.platform.entity.impl.TopNodeAssociationDAO;
import oracle.communications.platform.entity.impl.TopologyEdgeDAO;
import oracle.communications.platform.entity.impl.TopologyNodeDAO;
import oracle.communications.platform.entity.impl.TopologyProfileDAO;
import oracle.communications.platform.entity.impl.TopologyProfileEdgeDAO;
import oracle.communications.platform.entity.impl.TopologyProfileNodeDAO;
import oracle.communications.platform.entity.impl.TrailPathDAO;
import oracle.communications.platform.entity.impl.TrailPipeRelDAO;
import oracle.communications.platform.entity.impl.TrailPipeRelPipeRelDAO;
import oracle.communications.platform.entity.impl.TrailPipeRelTrailPathRelDAO;
import oracle.communications.platform.entity.impl.TrailTPCapacityProvidedDAO;
import oracle.communications.platform.entity.impl.TrailTerminationPointDAO;
import oracle.communications.platform.entity.impl.TypeOfMeasurementDAO;
import oracle.communications.platform.entity.impl.UnitOfMeasureDAO;
import oracle.communications.platform.entity.impl.UserPreferenceDAO;
import oracle.communications.platform.entity.impl.VirtualNetworkDAO;
import oracle.communications.platform.entity.impl.WorkflowSpecificationDAO;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.RelationshipData;
import oracle.communications.platform.persistence.TypeRegistry;
import oracle.communications.platform.persistence.WeakReference;
import oracle.communications.platform.persistence.entity.AppKeyStore;
import oracle.communications.platform.persistence.entity.ApplicationInformation;
import oracle.communications.platform.persistence.entity.AttributeCriterionEntity;
import oracle.communications.platform.persistence.entity.AttributeCriterionValue;
import oracle.communications.platform.persistence.entity.CartridgeCancelCounter;
import oracle.communications.platform.persistence.entity.CartridgeInformation;
import oracle.communications.platform.persistence.entity.CartridgeLock;
import oracle.communications.platform.persistence.entity.CartridgeStatus;
import oracle.communications.platform.persistence.entity.ConjunctionCriterionEntity;
import oracle.communications.platform.persistence.entity.FavoriteItem;
import oracle.communications.platform.persistence.entity.Guids;
import oracle.communications.platform.persistence.entity.QueryAdditionalInfo;
import oracle.communications.platform.persistence.entity.QueryDescriptorEntity;
import oracle.communications.platform.persistence.entity.TaskFlowAdditionalInfo;
import oracle.communications.platform.persistence.entity.TaskFlowObject;
import oracle.communications.platform.persistence.entity.UserPreference;

/**
 * One instance serves both registry interfaces; callers reach it only through getInstance.
 * <p>
 * Type registry holding the mappings from entity types to their DAO types.
 * <p>
 * One object serves both registry interfaces, so callers of either one share the same map and
 * list.
 * <p>
 * Registry of class-to-class lookups, served through both registry interfaces. Each of the four
 * maps starts null and is built by an init method. The init methods assign fresh HashMaps without
 * any locking, so callers that may run them concurrently must coordinate among themselves.
 * <p>
 * Type registry that keeps, for each entity class, the named relationships it
 * exposes together with their target classes, collection types and flags.
 * <p>
 * Registry that resolves a discriminator string to its entity class through discriminatorTypeMap.
 * The field starts as null and holds no map until initDiscriminatorTypeMap has run, so a lookup
 * made before that finds no map at all. The method is protected, so a subclass can override it. An
 * override that calls this version first and then makes its own put calls can replace any entry
 * here, because a later put with the same key wins.
 * <p>
 * Holds the fixed type tables behind both registry interfaces. Every field stays null until its
 * init method runs, and each init method replaces its field with a new collection, so calling one
 * again discards anything added since. Class keys match by exact class only, so a subclass or
 * proxy of a listed type is not found.
 * <p>
 * Holds lookup tables keyed by entity class or by DAO name. Each map stays null until its init
 * method runs, and calling an init method again replaces that map with a fresh one.
 * <p>
 * Registry of per-entity-class metadata: role classes, reference data, group-enabled classes and
 * capacity data. Each collection stays null until its protected init method runs. Calling an init
 * method again replaces that collection with a new one, so entries added to the old one after
 * construction are dropped.
 * <p>
 * Type registry. The consumer map pairs each entity type with its consumer
 * data and the assignment types that belong to it.
 * <p>
 * Registry that maps persistence types among implementation classes, interfaces, base classes and
 * discriminators, and holds per-type metadata maps. Some maps are built lazily on first lookup;
 * the rest are returned as they are currently held.
 */
@SuppressWarnings("rawtypes")
public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry {

	/**
	 * Every field below stays null until the constructor's matching init call assigns it.
	 */

    /**
     * Stays null until initTypeMap runs, so any read before that sees null rather than an empty
     * map. Keys and values are raw Class objects. Nothing at compile time ties a key to its DAO,
     * so a mismatched pair still compiles and is only caught when it is used.
	 * Source for interfaceMap. Its keys become interfaceMap values and its values become
	 * interfaceMap keys. initInterfaceMap builds it on demand when it is still null.
     */
	private Map<Class, Class> typeMap = null;
    /**
     * Both fields stay null until the matching init method runs. Anything that reads them before
     * that sees null, not an empty collection.
     */
	private Map<Class, Class> externalTypeMap = null;
    /**
     * Holds Class objects as raw types, so any class can be added, not only the DAO types listed
     * below.
     */
	private List<Class> searchableClasses = null;
	/**
	 * Inverse of typeMap, keyed by typeMap's values. Where overrideMap has an entry for a typeMap
	 * key, the override class is stored in place of that key.
	 */
	private Map<Class, Class> interfaceMap = null;
	/**
	 * Maps each DAO class and its Version counterpart to the one class they share. Lookups for
	 * either class of a pair therefore give the same answer.
     * Keys are subclasses and values their base classes, as read by initVersionedMap. Null until
     * initBaseMap runs.
	 */
	private Map<Class, Class> baseMap = null;
  /**
   * Maps each entity class to its relationships, keyed by property name. It stays null until
   * initRelationshipMap runs, so a reader that comes earlier gets null rather than an empty map.
   * Class keys match by identity. A class with no entry of its own finds nothing here, even when a
   * related class is registered, so every registered type needs its own full copy of any entries
   * it shares with another type.
   */
	private Map<Class, HashMap<String, RelationshipData>> relationshipMap = null;

    /**
     * weak reference map
     */
	private Map<Class, HashMap<String, RelationshipData>> weakReferenceMap = null;

	private Map<Class, Class> entitySpecRelationshipMap = null;

	/**
	 * Keyed by typeMap keys. initInterfaceMap reads it without a null check, so it must be
	 * assigned before that method runs.
	 */
	private Map<Class, Class> overrideMap = null;

	// Map of discriminator value to entity classes
	private Map<String, Class> discriminatorTypeMap = null;
	private Map<Class, String> typeDiscriminatorMap = null;
	private static TypeRegistry _singleton = null;

	private Map<Class, String> involvementMethodMap = null;

	private Map<Class, Class> placeRelationshipMap = null;

	private Map<Class, Class> partyRelationshipMap = null;

	private Map<String, Class> typeResourceMap = null;

    /**
     * topology enabled map
     */
	private Map<String, Class> topologyEnabledMap = null;

	private Map<String, Class> topologyEnabledRelsMap = null;

	private Map<String, Long> businessObjectTypeMap = null;

	private Map<String, String> networkAddressDomainEventListenerMap = null;

	private List<Class> childNotConsumableList = null;

	private List<Class> childNotReferenceableList = null;

	private List<Class> specOptionalEntityList = null;

	private List<Class> specBasedEntityList = null;

	private Map<Class, List<Class>>consumerConsumableResourceMap = null;

	private Map<String, String> rowLockEnabledMap = null;

	private Map<Class<? extends FileAttachmentEnabled>, Class<? extends FileAttachment<? extends FileAttachmentEnabled>>> fileAttachmentEnabledMap = null;

    /**
     * Base class to subclass, built from baseMap by initVersionedMap. Null until then.
     */
	private Map<Class, Class> versionedMap = null;

	private Map<Class, ConfigurationData> configurationMap = null;

	private List<Class> indexedForOracleTextSearch = null;

	private Map<Class, Class> roleEnabledMap = null;

	private Map<Class, ReferenceData> referenceMap = null;

	private Map<Class, Class> groupEnabledMap = null;

	private Map<Class, CapacityData> capacityMap = null;

	/**
	 * Holds null until initConsumerMap assigns it. Any read of this field before that call gets
	 * null rather than an empty map.
	 */
	private Map<Class, ConsumerData> consumerMap = null;

	static {
		// Runs once when the class initializes. JVM class initialization makes the finished
		// instance visible to every thread without extra locking.
		_singleton = new TypeRegistryBean();
	}

	/**
	 * Private, so the instance built in the static block is the only one. A map is null until its
	 * own init call runs, so any init that reads another map must come after that map's init.
	 */
	private TypeRegistryBean() {
		initTypeMap();
		initExternalTypeMap();
		initOverrideMap();
		initInterfaceMap();
		initSearchableClassesList();
		initBaseMap();
		initRelationshipMap();
		initWeakReferenceMap();
		initEntitySpecRelationshipMap();
		initDiscriminatorTypeMap();
		initTypeDiscriminatorMap();
		initInvolvementMethodMap();
		initPlaceRelationshipMap();
		initPartyRelationshipMap();
		initTypeResourceMap();
		initTopologyEnabledMap();
		initTopologyEnabledRelsMap();
		initBusinessObjectTypeMap();
		initNADEventListenerMap();
		initChildNotConsumableList();
		initchildNotReferenceableList();
		initSpecOptionalEntityList();
		initSpecBasedEntityList();
		initConsumerConsumableResourceMap();
		initRowLockEnabledMap();
		initFileAttachmentEnabledMap();
		initVersionedMap();
		initConfigurationMap();
		initIndexedForOracleTextSearchList();
		initRoleEnabledMap();
		initReferenceMap();
		initGroupEnabledMap();
		initCapacityMap();
		initConsumerMap();
	}

	/**
	 * Always returns the single instance built in the static block, never a new one.
	 */
	public static final TypeRegistry getInstance() {
		return _singleton;
	}

	/**
	 * Leaves overrideMap as a new empty map with no entries.
	 */
	protected void initOverrideMap() {
		overrideMap = new HashMap<Class, Class>();
	}

	/**
	 * Describes, per entity interface, the untyped references its DAO keeps in a WeakReferenceDAO
	 * (stored as a class and a ref column), in the form of the relationship map. Subtypes share
	 * the map of the DAO that declares the fields.
	 */
	protected void initWeakReferenceMap() {
		weakReferenceMap = new HashMap<Class, HashMap<String, RelationshipData>>();
		HashMap<String, RelationshipData> weakReferences = new HashMap<String, RelationshipData>();
		weakReferences.put("fromEntity", new RelationshipData("fromEntity", Persistent.class, null, false, false));
		weakReferences.put("toEntity", new RelationshipData("toEntity", Persistent.class, null, false, false));
		weakReferenceMap.put(Attachment.class, weakReferences);

		weakReferences = new HashMap<String, RelationshipData>();
		weakReferences.put("consumer", new RelationshipData("consumer", Persistent.class, null, false, false));
		weakReferences.put("capacityRequired", new RelationshipData("capacityRequired", Persistent.class, null, false, false));
		weakReferences.put("capacityUnit", new RelationshipData("capacityUnit", Persistent.class, null, false, false));
		weakReferenceMap.put(PipeCapacityConsumption.class, weakReferences);

		weakReferences = new HashMap<String, RelationshipData>();
		weakReferences.put("changedEntity", new RelationshipData("changedEntity", Persistent.class, null, false, false));
		weakReferenceMap.put(ActivityItem.class, weakReferences);
		weakReferenceMap.put(ChangeItem.class, weakReferences);
		weakReferenceMap.put(ImpactItem.class, weakReferences);
		weakReferenceMap.put(ConnectivityChangeItem.class, weakReferences);

		weakReferences = new HashMap<String, RelationshipData>();
		weakReferences.put("toEntity", new RelationshipData("toEntity", Persistent.class, null, false, false));
		weakReferenceMap.put(BusinessInteractionItem.class, weakReferences);
		weakReferenceMap.put(DeviceInterfaceConfigurationItem.class, weakReferences);
		weakReferenceMap.put(LDAccountConfigurationItem.class, weakReferences);
		weakReferenceMap.put(LogicalDeviceConfigurationItem.class, weakReferences);
		weakReferenceMap.put(NetworkConfigurationItem.class, weakReferences);
		weakReferenceMap.put(PipeConfigurationItem.class, weakReferences);
		weakReferenceMap.put(PlaceConfigurationItem.class, weakReferences);
		weakReferenceMap.put(ServiceConfigurationItem.class, weakReferences);
	}

	/**
	 * Pairs each registered entity interface that has getSpecification() with the type that
	 * method returns (the most specific one). Reads typeMap, so it runs after initTypeMap.
	 */
	protected void initEntitySpecRelationshipMap() {
		entitySpecRelationshipMap = new HashMap<Class, Class>();
		for (Class entity : typeMap.keySet()) {
			try {
				entitySpecRelationshipMap.put(entity, entity.getMethod("getSpecification").getReturnType());
			} catch (NoSuchMethodException e) {
				// not specification based
			}
		}
	}

    /**
     * Fills the registry with one entry per persisted type, keyed by the type and holding its DAO
     * class. It must run before anything reads typeMap. Each call assigns a brand-new map, so
     * entries added to the previous map by any other path are lost. A subclass that overrides this
     * to add entries has to call this version first; puts made before that call would land in the
     * map it then replaces.
     */
    protected void initTypeMap()
    {
        // The field is assigned before any put, so until this method returns typeMap is visible
        // but only partly filled. A lookup made in that window, from this thread or another, can
        // miss a type that is registered a few lines later. HashMap does no locking, so this
        // should finish before the map is shared across threads. With 514 puts, the default
        // capacity of 16 and load factor 0.75, the table resizes six times (16, 32, 64, 128, 256,
        // 512, 1024). It ends at 1024 buckets because 512 buckets allow only 384 entries.
        typeMap = new HashMap<Class, Class>();	// type --> dao type
        // The order of the puts has no effect: HashMap lookups do not depend on insertion order,
        // and iteration order is unrelated to it. New entries can go anywhere in the list.
        // WeakReferenceDAO has no import, so it resolves to the class of that name in this
        // package. Its key, WeakReference, comes from the persistence package, not from the
        // inventory entity package.
        typeMap.put(WeakReference.class, WeakReferenceDAO.class);
        // Entries here follow the pattern of key simple name plus "DAO". Keys match by exact Class
        // object, because Class equality is identity. A type that extends or implements a key is
        // not found under that key; it needs its own entry. If the same key is put twice, the
        // later DAO silently replaces the earlier one and the map ends with one entry fewer than
        // the number of puts.
        typeMap.put(GeographicAddress.class, GeographicAddressDAO.class);
        typeMap.put(NetNodeLogicalDeviceRel.class, NetNodeLogicalDeviceRelDAO.class);
        typeMap.put(VirtualNetwork.class, VirtualNetworkDAO.class);
        typeMap.put(LogicalDeviceSpecification.class, LogicalDeviceSpecificationDAO.class);
        typeMap.put(Media.class, MediaDAO.class);
        typeMap.put(IPSubnetSpecification.class, IPSubnetSpecificationDAO.class);
        typeMap.put(FlowIdentifierCondition.class, FlowIdentifierConditionDAO.class);
        typeMap.put(ChangeItem.class, ChangeItemDAO.class);
        typeMap.put(PhysicalDeviceEquipmentRel.class, PhysicalDeviceEquipmentRelDAO.class);
        typeMap.put(PhysicalConnector.class, PhysicalConnectorDAO.class);
        typeMap.put(LogicalDeviceCharacteristic.class, LogicalDeviceCharacteristicDAO.class);
        typeMap.put(CustomObject.class, CustomObjectDAO.class);
        // Each ...RowLock type is a key of its own, separate from the entity whose name it shares.
        // Registering PhysicalPort does not register PhysicalPortRowLock, and removing one leaves
        // the other in place. The same holds for every other RowLock pair in this method.
        typeMap.put(PhysicalPortRowLock.class, PhysicalPortRowLockDAO.class);
        typeMap.put(ProductSpecification.class, ProductSpecificationDAO.class);
        typeMap.put(CustomObjectRole.class, CustomObjectRoleDAO.class);
        typeMap.put(PipeCharacteristic.class, PipeCharacteristicDAO.class);
        typeMap.put(GeographicLocationReservation.class, GeographicLocationReservationDAO.class);
        // IPv4Address, IPv6Address and IPAddress (just below) are three independent keys. A lookup
        // with IPv4Address.class finds IPv4AddressDAO and never falls back to IPAddressDAO.
        // Dropping the IPv4Address entry would not make IPAddressDAO serve it.
        typeMap.put(IPv4Address.class, IPv4AddressDAO.class);
        typeMap.put(NetworkConnectivity.class, NetworkConnectivityDAO.class);
        typeMap.put(IPAddress.class, IPAddressDAO.class);
        typeMap.put(CustomNetworkAddressConfigurationReference.class, CustomNetworkAddressConfigurationReferenceDAO.class);
        typeMap.put(NetworkAddressBlock.class, NetworkAddressBlockDAO.class);
        typeMap.put(IPAddressConfigurationReference.class, IPAddressConfigurationReferenceDAO.class);
        // TNConsumer and the other TN... keys pair with DAO classes carrying the same TN prefix.
        // They are entries separate from the TelephoneNumber... keys, and each set must be kept up
        // to date on its own.
        typeMap.put(TNConsumer.class, TNConsumerDAO.class);
        // CartridgeCancelCounter, like the other Cartridge... types, Guids, AppKeyStore,
        // UserPreference, FavoriteItem and the Query... and TaskFlow... types, comes from the
        // platform persistence entity package. They share this one map with the inventory
        // entities. Keys from different packages never collide because they are distinct Class
        // objects. However, only one type per simple name can be imported here, so two same-named
        // types could not both be listed this way.
        typeMap.put(CartridgeCancelCounter.class, CartridgeCancelCounterDAO.class);
        typeMap.put(GeoAddressRangeReservation.class, GeoAddressRangeReservationDAO.class);
        typeMap.put(EnabledExtensionPoint.class, EnabledExtensionPointDAO.class);
        typeMap.put(GeographicSiteAssignment.class, GeographicSiteAssignmentDAO.class);
        typeMap.put(IPAddressAssignmentToLogicalDevice.class, IPAddressAssignmentToLogicalDeviceDAO.class);
        typeMap.put(IPSubnetReservation.class, IPSubnetReservationDAO.class);
        typeMap.put(CapacityProvidedSpecification.class, CapacityProvidedSpecificationDAO.class);
        typeMap.put(NetworkCharacteristic.class, NetworkCharacteristicDAO.class);
        typeMap.put(SignalTerminationPointSpecification.class, SignalTerminationPointSpecificationDAO.class);
        typeMap.put(FlowIdentifierReservation.class, FlowIdentifierReservationDAO.class);
        typeMap.put(PhysicalDeviceAssignmentToPipeTerminationPoint.class, PhysicalDeviceAssignmentToPipeTerminationPointDAO.class);
        typeMap.put(FlowIdentifierAssignmentToFlowInterface.class, FlowIdentifierAssignmentToFlowInterfaceDAO.class);
        typeMap.put(LDAccountAssignmentToService.class, LDAccountAssignmentToServiceDAO.class);
        typeMap.put(IPSubnetCondition.class, IPSubnetConditionDAO.class);
        typeMap.put(DeviceInterfaceConfigurationItemCharacteristic.class, DeviceInterfaceConfigurationItemCharacteristicDAO.class);
        typeMap.put(PartyProductRel.class, PartyProductRelDAO.class);
        typeMap.put(BusinessInteractionAttachment.class, BusinessInteractionAttachmentDAO.class);
        typeMap.put(GeographicAddressAssignment.class, GeographicAddressAssignmentDAO.class);
        typeMap.put(ServiceConfigurationReference.class, ServiceConfigurationReferenceDAO.class);
        typeMap.put(MediaResourceLogicalDeviceRel.class, MediaResourceLogicalDeviceRelDAO.class);
        // IPAddressAssignment and each IPAddressAssignmentTo... type are registered one by one.
        // The same pattern repeats for every ...Assignment family in this method. Adding a new
        // AssignmentTo... type needs its own put; the base assignment entry does not cover it.
        typeMap.put(IPAddressAssignment.class, IPAddressAssignmentDAO.class);
        typeMap.put(PlaceCustomObjectRel.class, PlaceCustomObjectRelDAO.class);
        typeMap.put(TDMFacilityRowLock.class, TDMFacilityRowLockDAO.class);
        typeMap.put(NetworkSpecification.class, NetworkSpecificationDAO.class);
        typeMap.put(PhysicalDeviceRole.class, PhysicalDeviceRoleDAO.class);
        typeMap.put(EthernetINNIConnectivityRowLock.class, EthernetINNIConnectivityRowLockDAO.class);
        typeMap.put(IPAddressAssignmentToDeviceInterface.class, IPAddressAssignmentToDeviceInterfaceDAO.class);
        typeMap.put(Service.class, ServiceDAO.class);
        typeMap.put(InventoryGroupSpecification.class, InventoryGroupSpecificationDAO.class);
        typeMap.put(IPSubnetRowLock.class, IPSubnetRowLockDAO.class);
        typeMap.put(NetworkConfigurationReference.class, NetworkConfigurationReferenceDAO.class);
        typeMap.put(NetworkEntityCodeConfigurationReference.class, NetworkEntityCodeConfigurationReferenceDAO.class);
        typeMap.put(IPSubnetAssignmentToServiceNetwork.class, IPSubnetAssignmentToServiceNetworkDAO.class);
        typeMap.put(PlacePipeRel.class, PlacePipeRelDAO.class);
        typeMap.put(PhysicalDeviceCharacteristic.class, PhysicalDeviceCharacteristicDAO.class);
        typeMap.put(TelephoneNumberConfigurationReference.class, TelephoneNumberConfigurationReferenceDAO.class);
        typeMap.put(PipeAssignmentToPipe.class, PipeAssignmentToPipeDAO.class);
        typeMap.put(NetworkRowLock.class, NetworkRowLockDAO.class);
        typeMap.put(PhysicalConnectorCharacteristic.class, PhysicalConnectorCharacteristicDAO.class);
        typeMap.put(PlaceInventoryGroupRel.class, PlaceInventoryGroupRelDAO.class);
        typeMap.put(FlowIdentifierConfigurationReference.class, FlowIdentifierConfigurationReferenceDAO.class);
        typeMap.put(PlaceLogicalDeviceAccountRel.class, PlaceLogicalDeviceAccountRelDAO.class);
        typeMap.put(BusinessInteractionConfigurationReference.class, BusinessInteractionConfigurationReferenceDAO.class);
        typeMap.put(ProductConfigurationReference.class, ProductConfigurationReferenceDAO.class);
        typeMap.put(ServiceConnectivityRowLock.class, ServiceConnectivityRowLockDAO.class);
        typeMap.put(FlowIdentifierAssignment.class, FlowIdentifierAssignmentDAO.class);
        // AttributeCriterionEntity and ConjunctionCriterionEntity come from the platform
        // persistence entity package. CriterionEntity, registered further down, is imported from
        // the platform entity package. The three are separate keys regardless of how their names
        // relate.
        typeMap.put(AttributeCriterionEntity.class, AttributeCriterionEntityDAO.class);
        typeMap.put(AttributeCriterionValue.class, AttributeCriterionValueDAO.class);
        typeMap.put(PhysicalDeviceAssignmentToService.class, PhysicalDeviceAssignmentToServiceDAO.class);
        typeMap.put(PlaceCustomNetworkAddressRel.class, PlaceCustomNetworkAddressRelDAO.class);
        typeMap.put(LogicalDeviceLogicalDeviceRel.class, LogicalDeviceLogicalDeviceRelDAO.class);
        typeMap.put(ProjectCharacteristic.class, ProjectCharacteristicDAO.class);
        typeMap.put(PlaceConfigurationItem.class, PlaceConfigurationItemDAO.class);
        typeMap.put(GeographicLocationAssignmentToGeographicSite.class, GeographicLocationAssignmentToGeographicSiteDAO.class);
        typeMap.put(FlowIdentifierRowLock.class, FlowIdentifierRowLockDAO.class);
        typeMap.put(CustNetAddrReservation.class, CustNetAddrReservationDAO.class);
        typeMap.put(PhysicalPortRole.class, PhysicalPortRoleDAO.class);
        typeMap.put(BusinessInteractionSpec.class, BusinessInteractionSpecDAO.class);
        typeMap.put(EquipmentAssignment.class, EquipmentAssignmentDAO.class);
        typeMap.put(PacketVirtualNetwork.class, PacketVirtualNetworkDAO.class);
        typeMap.put(PartyCustomNetworkAddressRel.class, PartyCustomNetworkAddressRelDAO.class);
        typeMap.put(WorkflowSpecification.class, WorkflowSpecificationDAO.class);
        typeMap.put(GeoAddressRangeConfigurationReference.class, GeoAddressRangeConfigurationReferenceDAO.class);
        typeMap.put(TrailTerminationPoint.class, TrailTerminationPointDAO.class);
        typeMap.put(PartyCharacteristic.class, PartyCharacteristicDAO.class);
        // Specification, ResourceSpecification and each named ...Specification type are
        // independent keys. A specification type without its own entry here is not resolved
        // through Specification.
        typeMap.put(Specification.class, SpecificationDAO.class);
        typeMap.put(IPAddressAssignmentToService.class, IPAddressAssignmentToServiceDAO.class);
        typeMap.put(GeoAddressRangeAssignmentToGeographicSite.class, GeoAddressRangeAssignmentToGeographicSiteDAO.class);
        typeMap.put(MediaStream.class, MediaStreamDAO.class);
        typeMap.put(FlowInterfaceRowLock.class, FlowInterfaceRowLockDAO.class);
        typeMap.put(TopNodeAssociation.class, TopNodeAssociationDAO.class);
        typeMap.put(Project.class, ProjectDAO.class);
        typeMap.put(CharacteristicSpecValue.class, CharacteristicSpecValueDAO.class);
        typeMap.put(ProcessingSignal.class, ProcessingSignalDAO.class);
        typeMap.put(PipeReservation.class, PipeReservationDAO.class);
        typeMap.put(IPAddressRowLock.class, IPAddressRowLockDAO.class);
        typeMap.put(TNAssignmentToLogicalDeviceAccount.class, TNAssignmentToLogicalDeviceAccountDAO.class);
        typeMap.put(Guids.class, GuidsDAO.class);
        typeMap.put(CustNetAddrAssignment.class, CustNetAddrAssignmentDAO.class);
        typeMap.put(DeviceInterfaceReservation.class, DeviceInterfaceReservationDAO.class);
        typeMap.put(NetNodeNetworkRel.class, NetNodeNetworkRelDAO.class);
        typeMap.put(NetNodeNetEdgeRel.class, NetNodeNetEdgeRelDAO.class);
        typeMap.put(PhysicalConnectorRowLock.class, PhysicalConnectorRowLockDAO.class);
        typeMap.put(DeviceInterfaceAssignmentToPacketVirtualNetwork.class, DeviceInterfaceAssignmentToPacketVirtualNetworkDAO.class);
        typeMap.put(CustomObjectConfigurationReference.class, CustomObjectConfigurationReferenceDAO.class);
        typeMap.put(ServiceAssignmentToGeographicSite.class, ServiceAssignmentToGeographicSiteDAO.class);
        typeMap.put(AppKeyStore.class, AppKeyStoreDAO.class);
        typeMap.put(PlaceNetworkRel.class, PlaceNetworkRelDAO.class);
        typeMap.put(FlowIdentifier.class, FlowIdentifierDAO.class);
        typeMap.put(RangeCharSpecValue.class, RangeCharSpecValueDAO.class);
        typeMap.put(Activity.class, ActivityDAO.class);
        typeMap.put(TDMChannel.class, TDMChannelDAO.class);
        typeMap.put(CustomObjectReservation.class, CustomObjectReservationDAO.class);
        // Connectivity and each of NetworkConnectivity, PacketConnectivity, ServiceConnectivity,
        // MultiplexedConnectivity, PacketNetworkConnectivity, PacketNetworkAccessConnectivity and
        // the three Ethernet...Connectivity types have their own entry. Exact-class matching means
        // none of them inherits another's DAO.
        typeMap.put(Connectivity.class, ConnectivityDAO.class);
        typeMap.put(PhysicalPortAssignmentToService.class, PhysicalPortAssignmentToServiceDAO.class);
        typeMap.put(DeviceInterfaceConfigurationVersion.class, DeviceInterfaceConfigurationVersionDAO.class);
        typeMap.put(EquipmentConsumer.class, EquipmentConsumerDAO.class);
        typeMap.put(RuleSetEntity.class, RuleSetEntityDAO.class);
        typeMap.put(CustomObjectCharacteristic.class, CustomObjectCharacteristicDAO.class);
        typeMap.put(NetworkNodeRole.class, NetworkNodeRoleDAO.class);
        typeMap.put(NetworkEdgeCharacteristic.class, NetworkEdgeCharacteristicDAO.class);
        typeMap.put(InvRoleCharacteristic.class, InvRoleCharacteristicDAO.class);
        typeMap.put(FlowIdentifierSpecification.class, FlowIdentifierSpecificationDAO.class);
        typeMap.put(PropertyLocationConfigurationReference.class, PropertyLocationConfigurationReferenceDAO.class);
        typeMap.put(PlaceConfigurationVersion.class, PlaceConfigurationVersionDAO.class);
        typeMap.put(PhysicalConnectorConsumer.class, PhysicalConnectorConsumerDAO.class);
        typeMap.put(TaskFlowAdditionalInfo.class, TaskFlowAdditionalInfoDAO.class);
        typeMap.put(CustNetAddrSpecification.class, CustNetAddrSpecificationDAO.class);
        typeMap.put(NetworkAssignment.class, NetworkAssignmentDAO.class);
        typeMap.put(EquipmentAssignmentToPipeTerminationPoint.class, EquipmentAssignmentToPipeTerminationPointDAO.class);
        typeMap.put(NetworkAssignmentToService.class, NetworkAssignmentToServiceDAO.class);
        // PipeDirectionality, PipePipeTPRel and PipeDirectionalityPipePipeTPRelRel (next below)
        // are three distinct keys with three distinct DAOs. Changing or removing one entry has no
        // effect on the others.
        typeMap.put(PipeDirectionality.class, PipeDirectionalityDAO.class);
        typeMap.put(CustNetAddrConsumer.class, CustNetAddrConsumerDAO.class);
        typeMap.put(EquipmentHolderRowLock.class, EquipmentHolderRowLockDAO.class);
        typeMap.put(Party.class, PartyDAO.class);
        typeMap.put(LogicalDeviceConfigurationItemCharacteristic.class, LogicalDeviceConfigurationItemCharacteristicDAO.class);
        typeMap.put(EthernetENNIConnectivityRowLock.class, EthernetENNIConnectivityRowLockDAO.class);
        typeMap.put(IPSubnet.class, IPSubnetDAO.class);
        typeMap.put(ConjunctionCriterionEntity.class, ConjunctionCriterionEntityDAO.class);
        typeMap.put(ServiceConfigurationVersion.class, ServiceConfigurationVersionDAO.class);
        // This key ends in "RelRel", and its DAO name repeats that suffix exactly. The DAO class
        // name is built from the full key name, not from a shortened one.
        typeMap.put(PipeDirectionalityPipePipeTPRelRel.class, PipeDirectionalityPipePipeTPRelRelDAO.class);
        typeMap.put(TelephoneNumber.class, TelephoneNumberDAO.class);
        typeMap.put(CheckList.class, CheckListDAO.class);
        typeMap.put(TrailPath.class, TrailPathDAO.class);
        typeMap.put(LogicalDeviceConfigurationItem.class, LogicalDeviceConfigurationItemDAO.class);
        typeMap.put(GeographicAddressConfigurationReference.class, GeographicAddressConfigurationReferenceDAO.class);
        typeMap.put(SpecInventoryConfigSpecOption.class, SpecInventoryConfigSpecOptionDAO.class);
        typeMap.put(GeographicLocationConfigurationReference.class, GeographicLocationConfigurationReferenceDAO.class);
        typeMap.put(SpecificationRel.class, SpecificationRelDAO.class);
        typeMap.put(PhysicalPortConfigurationReference.class, PhysicalPortConfigurationReferenceDAO.class);
        typeMap.put(PipeCapacityProvided.class, PipeCapacityProvidedDAO.class);
        typeMap.put(IPSubnetAssignmentToFlowInterface.class, IPSubnetAssignmentToFlowInterfaceDAO.class);
        typeMap.put(InventoryGroupConfigurationReference.class, InventoryGroupConfigurationReferenceDAO.class);
        typeMap.put(BusinessInteraction.class, BusinessInteractionDAO.class);
        typeMap.put(TNReservation.class, TNReservationDAO.class);
        typeMap.put(NetworkConsumer.class, NetworkConsumerDAO.class);
        typeMap.put(PipeConfigurationItemCharacteristic.class, PipeConfigurationItemCharacteristicDAO.class);
        typeMap.put(GeographicAddressReservation.class, GeographicAddressReservationDAO.class);
        typeMap.put(LDAccountReservation.class, LDAccountReservationDAO.class);
        typeMap.put(SignalTerminationPointCharacteristic.class, SignalTerminationPointCharacteristicDAO.class);
        typeMap.put(LogicalDeviceAssignmentToNetwork.class, LogicalDeviceAssignmentToNetworkDAO.class);
        typeMap.put(IPSubnetAssignmentToLogicalDeviceAccount.class, IPSubnetAssignmentToLogicalDeviceAccountDAO.class);
        typeMap.put(FlowIdentifierAssignmentToPipe.class, FlowIdentifierAssignmentToPipeDAO.class);
        typeMap.put(LDAccountConfigurationItemCharacteristic.class, LDAccountConfigurationItemCharacteristicDAO.class);
        typeMap.put(NetworkNodeCharacteristic.class, NetworkNodeCharacteristicDAO.class);
        typeMap.put(EquipmentHolderAssignment.class, EquipmentHolderAssignmentDAO.class);
        typeMap.put(EquipmentCharacteristic.class, EquipmentCharacteristicDAO.class);
        typeMap.put(NetworkAddressDomainCharacteristic.class, NetworkAddressDomainCharacteristicDAO.class);
        typeMap.put(GeographicLocationConsumer.class, GeographicLocationConsumerDAO.class);
        typeMap.put(CustomNetworkAddressRowLock.class, CustomNetworkAddressRowLockDAO.class);
        typeMap.put(CharacteristicSpecification.class, CharacteristicSpecificationDAO.class);
        typeMap.put(NetEdgeCustomObjectRel.class, NetEdgeCustomObjectRelDAO.class);
        typeMap.put(PhysicalPortAssignment.class, PhysicalPortAssignmentDAO.class);
        typeMap.put(PipeConsumer.class, PipeConsumerDAO.class);
        typeMap.put(NetworkReservation.class, NetworkReservationDAO.class);
        typeMap.put(ActivityItemAction.class, ActivityItemActionDAO.class);
        // CriterionEntity is the only key imported from the platform entity package; its DAO sits
        // in the same impl package as the rest. Swapping the import for a same-named type from
        // another package would register a different Class and leave this one unmapped.
        typeMap.put(CriterionEntity.class, CriterionEntityDAO.class);
        typeMap.put(PhysicalConnectorAssignmentToPipeTerminationPoint.class, PhysicalConnectorAssignmentToPipeTerminationPointDAO.class);
        typeMap.put(EquipmentConfigurationReference.class, EquipmentConfigurationReferenceDAO.class);
        typeMap.put(ProductCharacteristic.class, ProductCharacteristicDAO.class);
        typeMap.put(PipeCapacityConsumption.class, PipeCapacityConsumptionDAO.class);
        typeMap.put(FlowIdentifierAssignmentToPacketVirtualNetwork.class, FlowIdentifierAssignmentToPacketVirtualNetworkDAO.class);
        typeMap.put(EquipmentCondition.class, EquipmentConditionDAO.class);
        typeMap.put(TopologyProfileNode.class, TopologyProfileNodeDAO.class);
        typeMap.put(EquipmentHolderAssignmentToService.class, EquipmentHolderAssignmentToServiceDAO.class);
        typeMap.put(LDAccountConsumer.class, LDAccountConsumerDAO.class);
        typeMap.put(EquipmentRowLock.class, EquipmentRowLockDAO.class);
        typeMap.put(FlowInterfaceSpecification.class, FlowInterfaceSpecificationDAO.class);
        typeMap.put(PacketVirtualNetworkRowLock.class, PacketVirtualNetworkRowLockDAO.class);
        typeMap.put(EquipmentSpecificationIlogData.class, EquipmentSpecificationIlogDataDAO.class);
        typeMap.put(PhysicalDevicePhysicalDeviceRel.class, PhysicalDevicePhysicalDeviceRelDAO.class);
        typeMap.put(CustomInvolvementCharacteristic.class, CustomInvolvementCharacteristicDAO.class);
        typeMap.put(PartySpecification.class, PartySpecificationDAO.class);
        typeMap.put(GeographicAddressRange.class, GeographicAddressRangeDAO.class);
        typeMap.put(DeviceInterfaceCondition.class, DeviceInterfaceConditionDAO.class);
        typeMap.put(IPAddressReservation.class, IPAddressReservationDAO.class);
        typeMap.put(CustomObjectAssignmentToLogicalDeviceAccount.class, CustomObjectAssignmentToLogicalDeviceAccountDAO.class);
        typeMap.put(PhysicalConnectorCondition.class, PhysicalConnectorConditionDAO.class);
        typeMap.put(PipeTerminationPointCharacteristic.class, PipeTerminationPointCharacteristicDAO.class);
        typeMap.put(PlaceServiceRel.class, PlaceServiceRelDAO.class);
        typeMap.put(Pipe.class, PipeDAO.class);
        typeMap.put(TNAssignment.class, TNAssignmentDAO.class);
        typeMap.put(EquipmentHolderSpecification.class, EquipmentHolderSpecificationDAO.class);
        typeMap.put(PhysicalConnectorSpecification.class, PhysicalConnectorSpecificationDAO.class);
        typeMap.put(ExtensionPointRuleSet.class, ExtensionPointRuleSetDAO.class);
        typeMap.put(CheckListItem.class, CheckListItemDAO.class);
        typeMap.put(IPSubnetConsumer.class, IPSubnetConsumerDAO.class);
        typeMap.put(CustNetAddrAssignmentToLogicalDeviceAccount.class, CustNetAddrAssignmentToLogicalDeviceAccountDAO.class);
        typeMap.put(FlowIdentifierAssignmentToService.class, FlowIdentifierAssignmentToServiceDAO.class);
        typeMap.put(QueryAdditionalInfo.class, QueryAdditionalInfoDAO.class);
        // TrailPipeRelTrailPathRel, TrailPipeRelPipeRel and TrailPipeRel are separate keys, even
        // though the first two carry TrailPipeRel in their names. Each needs its own entry.
        typeMap.put(TrailPipeRelTrailPathRel.class, TrailPipeRelTrailPathRelDAO.class);
        typeMap.put(PipeAssignmentToService.class, PipeAssignmentToServiceDAO.class);
        typeMap.put(GeographicLocationAssignment.class, GeographicLocationAssignmentDAO.class);
        typeMap.put(LogicalDeviceAssignmentToService.class, LogicalDeviceAssignmentToServiceDAO.class);
        typeMap.put(IPAddressAssignmentToLogicalDeviceAccount.class, IPAddressAssignmentToLogicalDeviceAccountDAO.class);
        typeMap.put(PipeSpecification.class, PipeSpecificationDAO.class);
        typeMap.put(ResourceSpecification.class, ResourceSpecificationDAO.class);
        typeMap.put(NetworkNodeSpecification.class, NetworkNodeSpecificationDAO.class);
        typeMap.put(EquipmentAssignmentToService.class, EquipmentAssignmentToServiceDAO.class);
        typeMap.put(IPv6AddressRowLock.class, IPv6AddressRowLockDAO.class);
        typeMap.put(IPSubnetAssignmentToService.class, IPSubnetAssignmentToServiceDAO.class);
        typeMap.put(TopEdgeAssociation.class, TopEdgeAssociationDAO.class);
        typeMap.put(PartyRole.class, PartyRoleDAO.class);
        typeMap.put(GeographicSiteAssignmentToGeographicSite.class, GeographicSiteAssignmentToGeographicSiteDAO.class);
        typeMap.put(ProjectSpecification.class, ProjectSpecificationDAO.class);
        typeMap.put(MediaStreamCondition.class, MediaStreamConditionDAO.class);
        typeMap.put(PartyNetworkNodeRel.class, PartyNetworkNodeRelDAO.class);
        typeMap.put(CartridgeLock.class, CartridgeLockDAO.class);
        typeMap.put(PhysicalConnectorAssignment.class, PhysicalConnectorAssignmentDAO.class);
        typeMap.put(ServiceAssignmentToService.class, ServiceAssignmentToServiceDAO.class);
        typeMap.put(NetNodeEquipmentRel.class, NetNodeEquipmentRelDAO.class);
        typeMap.put(LogicalDeviceAccountConfigurationReference.class, LogicalDeviceAccountConfigurationReferenceDAO.class);
        typeMap.put(CustomObjectRowLock.class, CustomObjectRowLockDAO.class);
        typeMap.put(LogicalDevice.class, LogicalDeviceDAO.class);
        typeMap.put(PlaceEquipmentRel.class, PlaceEquipmentRelDAO.class);
        typeMap.put(CustomNetworkAddress.class, CustomNetworkAddressDAO.class);
        typeMap.put(CharInventoryConfigSpecOption.class, CharInventoryConfigSpecOptionDAO.class);
        typeMap.put(MediaStreamAssignment.class, MediaStreamAssignmentDAO.class);
        typeMap.put(IPv6Address.class, IPv6AddressDAO.class);
        typeMap.put(DeviceInterfaceCharacteristic.class, DeviceInterfaceCharacteristicDAO.class);
        typeMap.put(GeographicSite.class, GeographicSiteDAO.class);
        typeMap.put(PipeTPPipeTPRel.class, PipeTPPipeTPRelDAO.class);
        typeMap.put(NetworkCondition.class, NetworkConditionDAO.class);
        typeMap.put(PacketNetworkAccessConnectivity.class, PacketNetworkAccessConnectivityDAO.class);
        typeMap.put(ServiceConfigurationItem.class, ServiceConfigurationItemDAO.class);
        typeMap.put(MediaStreamAssignmentToService.class, MediaStreamAssignmentToServiceDAO.class);
        typeMap.put(LogicalDeviceAccountRowLock.class, LogicalDeviceAccountRowLockDAO.class);
        typeMap.put(GeographicPlace.class, GeographicPlaceDAO.class);
        typeMap.put(MediaStreamConfigurationReference.class, MediaStreamConfigurationReferenceDAO.class);
        typeMap.put(GeoAddressRangeCondition.class, GeoAddressRangeConditionDAO.class);
        typeMap.put(NetworkConfigurationItemCharacteristic.class, NetworkConfigurationItemCharacteristicDAO.class);
        typeMap.put(PlaceConfigurationItemCharacteristic.class, PlaceConfigurationItemCharacteristicDAO.class);
        typeMap.put(CustomObjectAssignment.class, CustomObjectAssignmentDAO.class);
        typeMap.put(CharacteristicSpecRel.class, CharacteristicSpecRelDAO.class);
        typeMap.put(NetEdgePipeRel.class, NetEdgePipeRelDAO.class);
        typeMap.put(LogicalDeviceRowLock.class, LogicalDeviceRowLockDAO.class);
        typeMap.put(GeographicLocation.class, GeographicLocationDAO.class);
        typeMap.put(PartyCustomObjectRel.class, PartyCustomObjectRelDAO.class);
        typeMap.put(EntityLinkCharSpecValue.class, EntityLinkCharSpecValueDAO.class);
        typeMap.put(EquipmentHolderConsumer.class, EquipmentHolderConsumerDAO.class);
        typeMap.put(NetNodeCustomObjectRel.class, NetNodeCustomObjectRelDAO.class);
        typeMap.put(PlaceNetworkNodeRel.class, PlaceNetworkNodeRelDAO.class);
        typeMap.put(LogicalDeviceConfigurationReference.class, LogicalDeviceConfigurationReferenceDAO.class);
        typeMap.put(InvRoleSpecification.class, InvRoleSpecificationDAO.class);
        typeMap.put(PhysicalDeviceConsumer.class, PhysicalDeviceConsumerDAO.class);
        typeMap.put(EquipmentHolderEquipmentRel.class, EquipmentHolderEquipmentRelDAO.class);
        typeMap.put(EntityIdentificationSpecification.class, EntityIdentificationSpecificationDAO.class);
        typeMap.put(NetworkConfigurationItem.class, NetworkConfigurationItemDAO.class);
        typeMap.put(LDAccountConfigurationItem.class, LDAccountConfigurationItemDAO.class);
        typeMap.put(EquipmentEquipmentRel.class, EquipmentEquipmentRelDAO.class);
        typeMap.put(Equipment.class, EquipmentDAO.class);
        typeMap.put(IPAddressConsumer.class, IPAddressConsumerDAO.class);
        typeMap.put(CheckListSpecification.class, CheckListSpecificationDAO.class);
        typeMap.put(LogicalDeviceCondition.class, LogicalDeviceConditionDAO.class);
        typeMap.put(ImpactItem.class, ImpactItemDAO.class);
        typeMap.put(CharacteristicSpecValueUsage.class, CharacteristicSpecValueUsageDAO.class);
        typeMap.put(PartyConfigurationReference.class, PartyConfigurationReferenceDAO.class);
        typeMap.put(CartridgeStatus.class, CartridgeStatusDAO.class);
        typeMap.put(SequenceSpecification.class, SequenceSpecificationDAO.class);
        typeMap.put(ProcessSequence.class, ProcessSequenceDAO.class);
        typeMap.put(QueryDescriptorEntity.class, QueryDescriptorEntityDAO.class);
        typeMap.put(IPv4AddressRowLock.class, IPv4AddressRowLockDAO.class);
        typeMap.put(DeviceInterfaceAssignmentToService.class, DeviceInterfaceAssignmentToServiceDAO.class);
        typeMap.put(LogicalDeviceAssignmentToPipeTerminationPoint.class, LogicalDeviceAssignmentToPipeTerminationPointDAO.class);
        typeMap.put(CustomNetworkAddressCharacteristic.class, CustomNetworkAddressCharacteristicDAO.class);
        typeMap.put(TopologyNode.class, TopologyNodeDAO.class);
        typeMap.put(EquipmentSpecification.class, EquipmentSpecificationDAO.class);
        typeMap.put(ActivityType.class, ActivityTypeDAO.class);
        typeMap.put(GeographicLocationCondition.class, GeographicLocationConditionDAO.class);
        typeMap.put(PhysicalDevice.class, PhysicalDeviceDAO.class);
        typeMap.put(PlaceRel.class, PlaceRelDAO.class);
        typeMap.put(MediaStreamReservation.class, MediaStreamReservationDAO.class);
        typeMap.put(MediaStreamConsumer.class, MediaStreamConsumerDAO.class);
        typeMap.put(NetworkEdge.class, NetworkEdgeDAO.class);
        typeMap.put(NetworkAssignmentToPipeTerminationPoint.class, NetworkAssignmentToPipeTerminationPointDAO.class);
        typeMap.put(IPSubnetCharacteristic.class, IPSubnetCharacteristicDAO.class);
        typeMap.put(NetNodeCustomNetworkAddressRel.class, NetNodeCustomNetworkAddressRelDAO.class);
        // TrailPipeRelPipeRel is distinct from both TrailPipeRel and PipeRel. A lookup for it
        // finds only TrailPipeRelPipeRelDAO.
        typeMap.put(TrailPipeRelPipeRel.class, TrailPipeRelPipeRelDAO.class);
        typeMap.put(PhysicalConnectorAssignmentToService.class, PhysicalConnectorAssignmentToServiceDAO.class);
        typeMap.put(ConnectivityFunction.class, ConnectivityFunctionDAO.class);
        typeMap.put(PartyPipeTerminationPointRel.class, PartyPipeTerminationPointRelDAO.class);
        typeMap.put(PhysicalDeviceReservation.class, PhysicalDeviceReservationDAO.class);
        typeMap.put(CustomObjectAssignmentToPipeTerminationPoint.class, CustomObjectAssignmentToPipeTerminationPointDAO.class);
        typeMap.put(PhysicalPort.class, PhysicalPortDAO.class);
        typeMap.put(NetworkReconfigurationActivity.class, NetworkReconfigurationActivityDAO.class);
        typeMap.put(TelephoneNumberSpecification.class, TelephoneNumberSpecificationDAO.class);
        typeMap.put(InvGroupRel.class, InvGroupRelDAO.class);
        typeMap.put(ServiceNetwork.class, ServiceNetworkDAO.class);
        typeMap.put(GeographicSiteCondition.class, GeographicSiteConditionDAO.class);
        typeMap.put(InvGroupRef.class, InvGroupRefDAO.class);
        typeMap.put(CustomObjectConsumer.class, CustomObjectConsumerDAO.class);
        typeMap.put(PipeRowLock.class, PipeRowLockDAO.class);
        typeMap.put(TaskFlowObject.class, TaskFlowObjectDAO.class);
        typeMap.put(LogicalDeviceAccount.class, LogicalDeviceAccountDAO.class);
        typeMap.put(EquipmentHolderCondition.class, EquipmentHolderConditionDAO.class);
        typeMap.put(ServiceRowLock.class, ServiceRowLockDAO.class);
        typeMap.put(ProcessingSignalSpecification.class, ProcessingSignalSpecificationDAO.class);
        typeMap.put(DeviceInterface.class, DeviceInterfaceDAO.class);
        typeMap.put(GeographicSiteReservation.class, GeographicSiteReservationDAO.class);
        typeMap.put(IPSubnetAssignmentToLogicalDevice.class, IPSubnetAssignmentToLogicalDeviceDAO.class);
        typeMap.put(ConnectivityGap.class, ConnectivityGapDAO.class);
        typeMap.put(UnitOfMeasure.class, UnitOfMeasureDAO.class);
        typeMap.put(BusinessInteractionItem.class, BusinessInteractionItemDAO.class);
        typeMap.put(InventoryGroup.class, InventoryGroupDAO.class);
        typeMap.put(PlaceCharacteristic.class, PlaceCharacteristicDAO.class);
        typeMap.put(ActivityCharacteristic.class, ActivityCharacteristicDAO.class);
        typeMap.put(InterConnection.class, InterConnectionDAO.class);
        typeMap.put(CustomObjectCondition.class, CustomObjectConditionDAO.class);
        typeMap.put(Technology.class, TechnologyDAO.class);
        typeMap.put(CustomObjectAssignmentToGeographicSite.class, CustomObjectAssignmentToGeographicSiteDAO.class);
        typeMap.put(FlowIdentifierCharacteristic.class, FlowIdentifierCharacteristicDAO.class);
        // Attachment is imported from the common entity subpackage, not the main inventory entity
        // package. BusinessInteractionAttachment, registered above, is a separate key with its own
        // DAO.
        typeMap.put(Attachment.class, AttachmentDAO.class);
        typeMap.put(MediaResource.class, MediaResourceDAO.class);
        typeMap.put(PhysicalPortCharacteristic.class, PhysicalPortCharacteristicDAO.class);
        typeMap.put(MediaStreamRowLock.class, MediaStreamRowLockDAO.class);
        typeMap.put(PhysicalJumperPhysicalPortRel.class, PhysicalJumperPhysicalPortRelDAO.class);
        typeMap.put(SpecificationMediaRel.class, SpecificationMediaRelDAO.class);
        typeMap.put(PlaceLogicalDeviceRel.class, PlaceLogicalDeviceRelDAO.class);
        typeMap.put(DeviceInterfaceRole.class, DeviceInterfaceRoleDAO.class);
        typeMap.put(NetworkEdgeSpecification.class, NetworkEdgeSpecificationDAO.class);
        typeMap.put(PhysicalConnectorReservation.class, PhysicalConnectorReservationDAO.class);
        typeMap.put(PacketNetworkAccessConnectivityRowLock.class, PacketNetworkAccessConnectivityRowLockDAO.class);
        typeMap.put(TNAssignmentToService.class, TNAssignmentToServiceDAO.class);
        typeMap.put(NetworkRole.class, NetworkRoleDAO.class);
        typeMap.put(IPAddressCondition.class, IPAddressConditionDAO.class);
        typeMap.put(EquipmentReservation.class, EquipmentReservationDAO.class);
        typeMap.put(PlaceSpecification.class, PlaceSpecificationDAO.class);
        typeMap.put(GroomRehomeActivity.class, GroomRehomeActivityDAO.class);
        typeMap.put(TNCondition.class, TNConditionDAO.class);
        typeMap.put(GeographicSiteAssignmentToService.class, GeographicSiteAssignmentToServiceDAO.class);
        typeMap.put(PipeConfigurationVersion.class, PipeConfigurationVersionDAO.class);
        typeMap.put(ActivityItem.class, ActivityItemDAO.class);
        typeMap.put(PipeConfigurationReference.class, PipeConfigurationReferenceDAO.class);
        typeMap.put(PhysicalPortReservation.class, PhysicalPortReservationDAO.class);
        typeMap.put(ExtensionPoint.class, ExtensionPointDAO.class);
        typeMap.put(IPAddressCharacteristic.class, IPAddressCharacteristicDAO.class);
        typeMap.put(CustomNetworkAddressCustomNetworkAddressRel.class, CustomNetworkAddressCustomNetworkAddressRelDAO.class);
        typeMap.put(PipeConfigurationItem.class, PipeConfigurationItemDAO.class);
        typeMap.put(EquipmentHolderReservation.class, EquipmentHolderReservationDAO.class);
        typeMap.put(CustNetAddrAssignmentToNetwork.class, CustNetAddrAssignmentToNetworkDAO.class);
        typeMap.put(DeviceInterfaceConsumer.class, DeviceInterfaceConsumerDAO.class);
        typeMap.put(DeviceInterfaceConfigurationReference.class, DeviceInterfaceConfigurationReferenceDAO.class);
        typeMap.put(EthernetENNIConnectivity.class, EthernetENNIConnectivityDAO.class);
        typeMap.put(PhysicalDeviceAssignment.class, PhysicalDeviceAssignmentDAO.class);
        typeMap.put(LogicalDeviceAssignment.class, LogicalDeviceAssignmentDAO.class);
        typeMap.put(IPAddressSpecification.class, IPAddressSpecificationDAO.class);
        typeMap.put(NetworkEdgeRole.class, NetworkEdgeRoleDAO.class);
        typeMap.put(IPSubnetAssignmentToPacketVirtualNetwork.class, IPSubnetAssignmentToPacketVirtualNetworkDAO.class);
        typeMap.put(PhysicalDeviceCondition.class, PhysicalDeviceConditionDAO.class);
        typeMap.put(GeoAddressRangeAssignment.class, GeoAddressRangeAssignmentDAO.class);
        typeMap.put(PlaceRole.class, PlaceRoleDAO.class);
        typeMap.put(PlacePartyRel.class, PlacePartyRelDAO.class);
        typeMap.put(CustNetAddrAssignmentToService.class, CustNetAddrAssignmentToServiceDAO.class);
        typeMap.put(DeviceInterfaceAssignmentToPipeTerminationPoint.class, DeviceInterfaceAssignmentToPipeTerminationPointDAO.class);
        typeMap.put(PipeCapacityRequired.class, PipeCapacityRequiredDAO.class);
        typeMap.put(UserPreference.class, UserPreferenceDAO.class);
        typeMap.put(NetworkAddressDomain.class, NetworkAddressDomainDAO.class);
        typeMap.put(DeviceInterfaceAssignment.class, DeviceInterfaceAssignmentDAO.class);
        typeMap.put(PhysicalConnectorRole.class, PhysicalConnectorRoleDAO.class);
        typeMap.put(SignalTerminationPoint.class, SignalTerminationPointDAO.class);
        typeMap.put(IPSubnetConfigurationReference.class, IPSubnetConfigurationReferenceDAO.class);
        typeMap.put(EthernetINNIConnectivity.class, EthernetINNIConnectivityDAO.class);
        typeMap.put(ServiceReservation.class, ServiceReservationDAO.class);
        typeMap.put(CapacityRequiredSpecification.class, CapacityRequiredSpecificationDAO.class);
        typeMap.put(LogicalDeviceRole.class, LogicalDeviceRoleDAO.class);
        typeMap.put(PlaceDeviceInterfaceRel.class, PlaceDeviceInterfaceRelDAO.class);
        typeMap.put(ConfigurationInput.class, ConfigurationInputDAO.class);
        typeMap.put(ServiceConsumer.class, ServiceConsumerDAO.class);
        typeMap.put(RateCode.class, RateCodeDAO.class);
        typeMap.put(CustNetAddrCondition.class, CustNetAddrConditionDAO.class);
        typeMap.put(GeographicAddressConsumer.class, GeographicAddressConsumerDAO.class);
        typeMap.put(TopologyProfileEdge.class, TopologyProfileEdgeDAO.class);
        typeMap.put(TopologyProfile.class, TopologyProfileDAO.class);
        typeMap.put(TypeOfMeasurement.class, TypeOfMeasurementDAO.class);
        typeMap.put(PlacePhysicalDeviceRel.class, PlacePhysicalDeviceRelDAO.class);
        typeMap.put(CustomObjectSpecification.class, CustomObjectSpecificationDAO.class);
        typeMap.put(NetNodeDeviceInterfaceRel.class, NetNodeDeviceInterfaceRelDAO.class);
        typeMap.put(LogicalDeviceAssignmentToGeographicSite.class, LogicalDeviceAssignmentToGeographicSiteDAO.class);
        typeMap.put(PacketNetworkConnectivity.class, PacketNetworkConnectivityDAO.class);
        typeMap.put(MediaStreamSpecification.class, MediaStreamSpecificationDAO.class);
        typeMap.put(PhysicalDeviceSpecification.class, PhysicalDeviceSpecificationDAO.class);
        typeMap.put(NetworkAddressBlockRowLock.class, NetworkAddressBlockRowLockDAO.class);
        typeMap.put(GeographicSiteConsumer.class, GeographicSiteConsumerDAO.class);
        typeMap.put(Network.class, NetworkDAO.class);
        typeMap.put(PhysicalPortCondition.class, PhysicalPortConditionDAO.class);
        typeMap.put(TagSpecificationRel.class, TagSpecificationRelDAO.class);
        typeMap.put(PhysicalPortConsumer.class, PhysicalPortConsumerDAO.class);
        typeMap.put(PartyServiceRel.class, PartyServiceRelDAO.class);
        typeMap.put(TopologyEdge.class, TopologyEdgeDAO.class);
        typeMap.put(GeographicSiteConfigurationReference.class, GeographicSiteConfigurationReferenceDAO.class);
        typeMap.put(LogicalDeviceReservation.class, LogicalDeviceReservationDAO.class);
        typeMap.put(DeviceInterfaceConfigurationItem.class, DeviceInterfaceConfigurationItemDAO.class);
        typeMap.put(LogicalDeviceConfigurationVersion.class, LogicalDeviceConfigurationVersionDAO.class);
        typeMap.put(PipeAssignment.class, PipeAssignmentDAO.class);
        typeMap.put(CustomInvolvementSpecification.class, CustomInvolvementSpecificationDAO.class);
        typeMap.put(GeographicLocationAssignmentToService.class, GeographicLocationAssignmentToServiceDAO.class);
        typeMap.put(ServiceConfigurationItemCharacteristic.class, ServiceConfigurationItemCharacteristicDAO.class);
        typeMap.put(EquipmentHolderCharacteristic.class, EquipmentHolderCharacteristicDAO.class);
        typeMap.put(CartridgeInformation.class, CartridgeInformationDAO.class);
        typeMap.put(DeviceInterfaceSpecification.class, DeviceInterfaceSpecificationDAO.class);
        typeMap.put(DeviceInterfaceAssignmentToLogicalDevice.class, DeviceInterfaceAssignmentToLogicalDeviceDAO.class);
        typeMap.put(NetworkNode.class, NetworkNodeDAO.class);
        typeMap.put(PipeTerminationPointSpecification.class, PipeTerminationPointSpecificationDAO.class);
        typeMap.put(ServiceAssignment.class, ServiceAssignmentDAO.class);
        typeMap.put(PhysicalDeviceConfigurationReference.class, PhysicalDeviceConfigurationReferenceDAO.class);
        typeMap.put(NetworkConfigurationVersion.class, NetworkConfigurationVersionDAO.class);
        typeMap.put(SpecificationType.class, SpecificationTypeDAO.class);
        typeMap.put(PhysicalPortSpecification.class, PhysicalPortSpecificationDAO.class);
        typeMap.put(PipeRole.class, PipeRoleDAO.class);
        typeMap.put(CrossConnect.class, CrossConnectDAO.class);
        typeMap.put(CharacteristicSpecUsage.class, CharacteristicSpecUsageDAO.class);
        typeMap.put(QueryCharSpecValue.class, QueryCharSpecValueDAO.class);
        typeMap.put(MapProfile.class, MapProfileDAO.class);
        typeMap.put(InventoryRole.class, InventoryRoleDAO.class);
        typeMap.put(LDAccountConfigurationVersion.class, LDAccountConfigurationVersionDAO.class);
        typeMap.put(LogicalDeviceAccountSpecification.class, LogicalDeviceAccountSpecificationDAO.class);
        typeMap.put(LDAccountCondition.class, LDAccountConditionDAO.class);
        typeMap.put(FlowIdentifierConsumer.class, FlowIdentifierConsumerDAO.class);
        typeMap.put(LogicalDeviceConsumer.class, LogicalDeviceConsumerDAO.class);
        typeMap.put(PacketNetworkConnectivityRowLock.class, PacketNetworkConnectivityRowLockDAO.class);
        typeMap.put(GeographicAddressAssignmentToGeographicSite.class, GeographicAddressAssignmentToGeographicSiteDAO.class);
        typeMap.put(ServiceNetworkRowLock.class, ServiceNetworkRowLockDAO.class);
        typeMap.put(ServiceCondition.class, ServiceConditionDAO.class);
        typeMap.put(TNCharacteristic.class, TNCharacteristicDAO.class);
        typeMap.put(MultiplexedConnectivity.class, MultiplexedConnectivityDAO.class);
        typeMap.put(LDAccountCharacteristic.class, LDAccountCharacteristicDAO.class);
        typeMap.put(CustomObjectCustomObjectRel.class, CustomObjectCustomObjectRelDAO.class);
        typeMap.put(PropertyAddress.class, PropertyAddressDAO.class);
        typeMap.put(PhysicalConnectorConfigurationReference.class, PhysicalConnectorConfigurationReferenceDAO.class);
        typeMap.put(FlowInterface.class, FlowInterfaceDAO.class);
        typeMap.put(PropertyLocation.class, PropertyLocationDAO.class);
        typeMap.put(DiscreteCharSpecValue.class, DiscreteCharSpecValueDAO.class);
        typeMap.put(PhysicalDeviceRowLock.class, PhysicalDeviceRowLockDAO.class);
        typeMap.put(EthernetUNIConnectivity.class, EthernetUNIConnectivityDAO.class);
        typeMap.put(ConnectionTerminationPoint.class, ConnectionTerminationPointDAO.class);
        typeMap.put(CustomObjectAssignmentToLogicalDevice.class, CustomObjectAssignmentToLogicalDeviceDAO.class);
        typeMap.put(NetNodePhysicalPortRel.class, NetNodePhysicalPortRelDAO.class);
        typeMap.put(ConnectivityChangeItem.class, ConnectivityChangeItemDAO.class);
        typeMap.put(GeoAddressRangeConsumer.class, GeoAddressRangeConsumerDAO.class);
        typeMap.put(DeviceInterfaceAssignmentToGeographicSite.class, DeviceInterfaceAssignmentToGeographicSiteDAO.class);
        typeMap.put(NetworkEntityCode.class, NetworkEntityCodeDAO.class);
        typeMap.put(CustomObjectAssignmentToNetwork.class, CustomObjectAssignmentToNetworkDAO.class);
        typeMap.put(TDMFacility.class, TDMFacilityDAO.class);
        // EquipmentHolder and Equipment are separate keys. The EquipmentHolder... entries
        // (assignment, condition, consumer, reservation, row lock, specification and so on) form a
        // family parallel to the Equipment... one, and one family does not stand in for the other.
        typeMap.put(EquipmentHolder.class, EquipmentHolderDAO.class);
        typeMap.put(ActivitySpecification.class, ActivitySpecificationDAO.class);
        typeMap.put(PlacePipeTerminationPointRel.class, PlacePipeTerminationPointRelDAO.class);
        typeMap.put(CustomObjectAssignmentToService.class, CustomObjectAssignmentToServiceDAO.class);
        typeMap.put(IPSubnetAssignmentToNetwork.class, IPSubnetAssignmentToNetworkDAO.class);
        typeMap.put(IPSubnetAssignment.class, IPSubnetAssignmentDAO.class);
        typeMap.put(InventoryConfigurationSpec.class, InventoryConfigurationSpecDAO.class);
        typeMap.put(CustNetAddrAssignmentToPipeTerminationPoint.class, CustNetAddrAssignmentToPipeTerminationPointDAO.class);
        typeMap.put(GeographicAddressCondition.class, GeographicAddressConditionDAO.class);
        typeMap.put(TopEdgeAvailableCapacity.class, TopEdgeAvailableCapacityDAO.class);
        typeMap.put(TelephoneNumberRowLock.class, TelephoneNumberRowLockDAO.class);
        typeMap.put(NetNodePhysicalDeviceRel.class, NetNodePhysicalDeviceRelDAO.class);
        typeMap.put(InventoryConfigSpecOption.class, InventoryConfigSpecOptionDAO.class);
        typeMap.put(InventoryGroupType.class, InventoryGroupTypeDAO.class);
        typeMap.put(PhysicalDeviceAssignmentToGeographicSite.class, PhysicalDeviceAssignmentToGeographicSiteDAO.class);
        typeMap.put(EquipmentRole.class, EquipmentRoleDAO.class);
        typeMap.put(FavoriteItem.class, FavoriteItemDAO.class);
        typeMap.put(CustNetAddrAssignmentToLogicalDevice.class, CustNetAddrAssignmentToLogicalDeviceDAO.class);
        typeMap.put(Tag.class, TagDAO.class);
        typeMap.put(PipeCondition.class, PipeConditionDAO.class);
        typeMap.put(Product.class, ProductDAO.class);
        typeMap.put(NetworkAddressDomainSpec.class, NetworkAddressDomainSpecDAO.class);
        typeMap.put(InventoryGroupCharacteristic.class, InventoryGroupCharacteristicDAO.class);
        typeMap.put(PipeRel.class, PipeRelDAO.class);
        typeMap.put(TrailPipeRel.class, TrailPipeRelDAO.class);
        typeMap.put(ApplicationInformation.class, ApplicationInformationDAO.class);
        typeMap.put(CapacityType.class, CapacityTypeDAO.class);
        typeMap.put(DeviceInterfaceRowLock.class, DeviceInterfaceRowLockDAO.class);
        typeMap.put(MediaResourceCharacteristic.class, MediaResourceCharacteristicDAO.class);
        typeMap.put(IPSubnetAssignmentToDeviceInterface.class, IPSubnetAssignmentToDeviceInterfaceDAO.class);
        typeMap.put(PipeTerminationPoint.class, PipeTerminationPointDAO.class);
        typeMap.put(IPAddressAssignmentToFlowInterface.class, IPAddressAssignmentToFlowInterfaceDAO.class);
        typeMap.put(PipePipeTPRel.class, PipePipeTPRelDAO.class);
        typeMap.put(PhysicalPortAssignmentToPipeTerminationPoint.class, PhysicalPortAssignmentToPipeTerminationPointDAO.class);
        typeMap.put(BusinessInteractionChar.class, BusinessInteractionCharDAO.class);
        typeMap.put(EthernetUNIConnectivityRowLock.class, EthernetUNIConnectivityRowLockDAO.class);
        typeMap.put(PacketConnectivity.class, PacketConnectivityDAO.class);
        typeMap.put(PhysicalJumper.class, PhysicalJumperDAO.class);
        typeMap.put(RangeCharSpecValueUsage.class, RangeCharSpecValueUsageDAO.class);
        typeMap.put(LDAccountAssignment.class, LDAccountAssignmentDAO.class);
        typeMap.put(TrailTPCapacityProvided.class, TrailTPCapacityProvidedDAO.class);
        typeMap.put(DiscreteCharSpecValueUsage.class, DiscreteCharSpecValueUsageDAO.class);
        typeMap.put(ServiceConnectivity.class, ServiceConnectivityDAO.class);
        typeMap.put(ServiceSpecification.class, ServiceSpecificationDAO.class);
        typeMap.put(ServiceCharacteristic.class, ServiceCharacteristicDAO.class);
        // This is the last put. The map holds only what was put above, so a type added to the
        // model gets no DAO from this registry until a matching line is added here.
        typeMap.put(CustNetAddrAssignmentToGeographicSite.class, CustNetAddrAssignmentToGeographicSiteDAO.class);
    }

    /**
     * Calling this again replaces the map with a new empty one, so any mappings added since the
     * last call are lost.
     */
    protected void initExternalTypeMap() {
        // The map is left empty here. It only holds entries that some other code puts into it
        // after this call.
        externalTypeMap = new HashMap<Class, Class>();        
    }

    /**
     * Fills the registry with 54 DAO classes, one for each import in this file. Most are
     * characteristic DAOs. The rest are configuration item DAOs, configuration version DAOs and
     * the inventory group type DAO.
     */
    protected void initSearchableClassesList() {
        // Each call assigns a fresh list, so any earlier contents are dropped. A subclass override
        // that adds its own classes must call this method first, or the call will replace what it
        // added.
        searchableClasses = new ArrayList<Class>();
        // The list keeps insertion order and is never sorted or checked for duplicates here.
        // Adding a class that is already present gives it a second entry rather than being
        // ignored.
        searchableClasses.add(LogicalDeviceCharacteristicDAO.class);
        searchableClasses.add(PipeCharacteristicDAO.class);
        searchableClasses.add(NetworkCharacteristicDAO.class);
        searchableClasses.add(DeviceInterfaceConfigurationItemCharacteristicDAO.class);
        searchableClasses.add(PhysicalDeviceCharacteristicDAO.class);
        searchableClasses.add(PhysicalConnectorCharacteristicDAO.class);
        searchableClasses.add(ProjectCharacteristicDAO.class);
        searchableClasses.add(PlaceConfigurationItemDAO.class);
        searchableClasses.add(PartyCharacteristicDAO.class);
        searchableClasses.add(DeviceInterfaceConfigurationVersionDAO.class);
        searchableClasses.add(CustomObjectCharacteristicDAO.class);
        searchableClasses.add(NetworkEdgeCharacteristicDAO.class);
        searchableClasses.add(InvRoleCharacteristicDAO.class);
        searchableClasses.add(PlaceConfigurationVersionDAO.class);
        searchableClasses.add(LogicalDeviceConfigurationItemCharacteristicDAO.class);
        searchableClasses.add(ServiceConfigurationVersionDAO.class);
		searchableClasses.add(LogicalDeviceConfigurationItemDAO.class);
        searchableClasses.add(PipeConfigurationItemCharacteristicDAO.class);
        searchableClasses.add(SignalTerminationPointCharacteristicDAO.class);
		searchableClasses.add(LDAccountConfigurationItemCharacteristicDAO.class);
        searchableClasses.add(NetworkNodeCharacteristicDAO.class);
        searchableClasses.add(EquipmentCharacteristicDAO.class);
        searchableClasses.add(NetworkAddressDomainCharacteristicDAO.class);
        searchableClasses.add(ProductCharacteristicDAO.class);
        searchableClasses.add(CustomInvolvementCharacteristicDAO.class);
        searchableClasses.add(PipeTerminationPointCharacteristicDAO.class);
        searchableClasses.add(DeviceInterfaceCharacteristicDAO.class);
        searchableClasses.add(ServiceConfigurationItemDAO.class);
        searchableClasses.add(NetworkConfigurationItemCharacteristicDAO.class);
        searchableClasses.add(PlaceConfigurationItemCharacteristicDAO.class);
        searchableClasses.add(NetworkConfigurationItemDAO.class);
        searchableClasses.add(LDAccountConfigurationItemDAO.class);
        searchableClasses.add(CustomNetworkAddressCharacteristicDAO.class);
        searchableClasses.add(IPSubnetCharacteristicDAO.class);
        searchableClasses.add(PlaceCharacteristicDAO.class);
        searchableClasses.add(ActivityCharacteristicDAO.class);
        searchableClasses.add(FlowIdentifierCharacteristicDAO.class);
        searchableClasses.add(PhysicalPortCharacteristicDAO.class);
        searchableClasses.add(PipeConfigurationVersionDAO.class);
        searchableClasses.add(IPAddressCharacteristicDAO.class);
        searchableClasses.add(PipeConfigurationItemDAO.class);
        searchableClasses.add(DeviceInterfaceConfigurationItemDAO.class);
        searchableClasses.add(LogicalDeviceConfigurationVersionDAO.class);
        searchableClasses.add(ServiceConfigurationItemCharacteristicDAO.class);
        searchableClasses.add(EquipmentHolderCharacteristicDAO.class);
        searchableClasses.add(NetworkConfigurationVersionDAO.class);
        searchableClasses.add(LDAccountConfigurationVersionDAO.class);
        searchableClasses.add(TNCharacteristicDAO.class);
        searchableClasses.add(LDAccountCharacteristicDAO.class);
        searchableClasses.add(InventoryGroupTypeDAO.class);
        searchableClasses.add(InventoryGroupCharacteristicDAO.class);
        searchableClasses.add(MediaResourceCharacteristicDAO.class);
        searchableClasses.add(BusinessInteractionCharDAO.class);
        searchableClasses.add(ServiceCharacteristicDAO.class);
    }

    /**
     * Builds baseMap from a fixed list. HashMap does not keep insertion order, so the order of the
     * puts below has no effect on lookups. Only a repeated key would change the result, and then
     * the later put silently replaces the earlier one.
     */
    protected void initBaseMap()
    {
        // A fresh map is assigned on every call, so entries added by any earlier call or by other
        // code are discarded.
        baseMap = new HashMap<>();
        // Entries are written in pairs: the plain DAO and its Version DAO, both pointing at the
        // same target. Within a pair the two lines may come in either order. When adding an
        // entity, add both of its keys so that neither class misses the lookup.
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeLogicalDeviceRelDAO.class, oracle.communications.platform.entity.impl.NetNodeLogicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeLogicalDeviceRelVersionDAO.class, oracle.communications.platform.entity.impl.NetNodeLogicalDeviceRelBaseDAO.class);
        // Here there is no separate Base class in the pair. The Version DAO maps to the plain DAO,
        // and the next line maps the plain DAO to itself. Self-mapping keeps the lookup non-null
        // for the plain class too.
        baseMap.put(oracle.communications.platform.entity.impl.VirtualNetworkVersionDAO.class, oracle.communications.platform.entity.impl.VirtualNetworkDAO.class);
        // Self-mapping entry. Without it, a lookup for VirtualNetworkDAO would return null while
        // its Version class would resolve.
        baseMap.put(oracle.communications.platform.entity.impl.VirtualNetworkDAO.class, oracle.communications.platform.entity.impl.VirtualNetworkDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceEquipmentRelDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceEquipmentRelVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceCharacteristicDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectDAO.class, oracle.communications.platform.entity.impl.CustomObjectBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeCharacteristicDAO.class, oracle.communications.platform.entity.impl.PipeCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.PipeCharacteristicBaseDAO.class);
        // Same self-mapping shape as the VirtualNetwork pair. Both the plain and the Version class
        // resolve to NetworkConnectivityDAO.
        baseMap.put(oracle.communications.platform.entity.impl.NetworkConnectivityDAO.class, oracle.communications.platform.entity.impl.NetworkConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.NetworkConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomNetworkAddressConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.CustomNetworkAddressConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomNetworkAddressConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.CustomNetworkAddressConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.IPAddressConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.IPAddressConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceVersionDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.NetworkCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkCharacteristicDAO.class, oracle.communications.platform.entity.impl.NetworkCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToPipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToPipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToFlowInterfaceVersionDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToFlowInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToFlowInterfaceDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToFlowInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LDAccountAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.LDAccountAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LDAccountAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.LDAccountAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ServiceConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.ServiceConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ServiceConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.ServiceConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaResourceLogicalDeviceRelVersionDAO.class, oracle.communications.platform.entity.impl.MediaResourceLogicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaResourceLogicalDeviceRelDAO.class, oracle.communications.platform.entity.impl.MediaResourceLogicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceCustomObjectRelVersionDAO.class, oracle.communications.platform.entity.impl.PlaceCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceCustomObjectRelDAO.class, oracle.communications.platform.entity.impl.PlaceCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToDeviceInterfaceVersionDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToDeviceInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToDeviceInterfaceDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToDeviceInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.NetworkConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.NetworkConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkEntityCodeConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.NetworkEntityCodeConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkEntityCodeConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.NetworkEntityCodeConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceNetworkVersionDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceNetworkDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlacePipeRelVersionDAO.class, oracle.communications.platform.entity.impl.PlacePipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlacePipeRelDAO.class, oracle.communications.platform.entity.impl.PlacePipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceCharacteristicDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TelephoneNumberConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.TelephoneNumberConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TelephoneNumberConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.TelephoneNumberConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeAssignmentToPipeDAO.class, oracle.communications.platform.entity.impl.PipeAssignmentToPipeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeAssignmentToPipeVersionDAO.class, oracle.communications.platform.entity.impl.PipeAssignmentToPipeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorCharacteristicDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceLogicalDeviceAccountRelVersionDAO.class, oracle.communications.platform.entity.impl.PlaceLogicalDeviceAccountRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceLogicalDeviceAccountRelDAO.class, oracle.communications.platform.entity.impl.PlaceLogicalDeviceAccountRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.BusinessInteractionConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.BusinessInteractionConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.BusinessInteractionConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.BusinessInteractionConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ProductConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.ProductConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ProductConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.ProductConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceCustomNetworkAddressRelDAO.class, oracle.communications.platform.entity.impl.PlaceCustomNetworkAddressRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceCustomNetworkAddressRelVersionDAO.class, oracle.communications.platform.entity.impl.PlaceCustomNetworkAddressRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceLogicalDeviceRelVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceLogicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceLogicalDeviceRelDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceLogicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.GeographicLocationAssignmentToGeographicSiteBaseDAO.class);
        // PacketVirtualNetwork follows the self-mapping shape as well. The target is the plain
        // DAO, not a Base class.
        baseMap.put(oracle.communications.platform.entity.impl.PacketVirtualNetworkVersionDAO.class, oracle.communications.platform.entity.impl.PacketVirtualNetworkDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PacketVirtualNetworkDAO.class, oracle.communications.platform.entity.impl.PacketVirtualNetworkDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyCustomNetworkAddressRelVersionDAO.class, oracle.communications.platform.entity.impl.PartyCustomNetworkAddressRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyCustomNetworkAddressRelDAO.class, oracle.communications.platform.entity.impl.PartyCustomNetworkAddressRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeoAddressRangeConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.GeoAddressRangeConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeoAddressRangeConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.GeoAddressRangeConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailTerminationPointDAO.class, oracle.communications.platform.entity.impl.TrailTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.TrailTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeoAddressRangeAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.GeoAddressRangeAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeoAddressRangeAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.GeoAddressRangeAssignmentToGeographicSiteBaseDAO.class);
        // MediaStream resolves to its own plain DAO, and the Version class follows on the next
        // line.
        baseMap.put(oracle.communications.platform.entity.impl.MediaStreamDAO.class, oracle.communications.platform.entity.impl.MediaStreamDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaStreamVersionDAO.class, oracle.communications.platform.entity.impl.MediaStreamDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ProcessingSignalDAO.class, oracle.communications.platform.entity.impl.ProcessingSignalBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ProcessingSignalVersionDAO.class, oracle.communications.platform.entity.impl.ProcessingSignalBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TNAssignmentToLogicalDeviceAccountVersionDAO.class, oracle.communications.platform.entity.impl.TNAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TNAssignmentToLogicalDeviceAccountDAO.class, oracle.communications.platform.entity.impl.TNAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeNetworkRelDAO.class, oracle.communications.platform.entity.impl.NetNodeNetworkRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeNetworkRelVersionDAO.class, oracle.communications.platform.entity.impl.NetNodeNetworkRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeNetEdgeRelVersionDAO.class, oracle.communications.platform.entity.impl.NetNodeNetEdgeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeNetEdgeRelDAO.class, oracle.communications.platform.entity.impl.NetNodeNetEdgeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPacketVirtualNetworkDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPacketVirtualNetworkVersionDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPacketVirtualNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.CustomObjectConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ServiceAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.ServiceAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ServiceAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.ServiceAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceNetworkRelDAO.class, oracle.communications.platform.entity.impl.PlaceNetworkRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceNetworkRelVersionDAO.class, oracle.communications.platform.entity.impl.PlaceNetworkRelBaseDAO.class);
        // TDMChannel and Connectivity, on the next pairs, both use the self-mapping shape.
        baseMap.put(oracle.communications.platform.entity.impl.TDMChannelDAO.class, oracle.communications.platform.entity.impl.TDMChannelDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TDMChannelVersionDAO.class, oracle.communications.platform.entity.impl.TDMChannelDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ConnectivityDAO.class, oracle.communications.platform.entity.impl.ConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.ConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.PhysicalPortAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalPortAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectCharacteristicDAO.class, oracle.communications.platform.entity.impl.CustomObjectCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkEdgeCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.NetworkEdgeCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkEdgeCharacteristicDAO.class, oracle.communications.platform.entity.impl.NetworkEdgeCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PropertyLocationConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.PropertyLocationConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PropertyLocationConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.PropertyLocationConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentAssignmentToPipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentAssignmentToPipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.EquipmentAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.NetworkAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.NetworkAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeDirectionalityVersionDAO.class, oracle.communications.platform.entity.impl.PipeDirectionalityBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeDirectionalityDAO.class, oracle.communications.platform.entity.impl.PipeDirectionalityBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeDirectionalityPipePipeTPRelRelVersionDAO.class, oracle.communications.platform.entity.impl.PipeDirectionalityPipePipeTPRelRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeDirectionalityPipePipeTPRelRelDAO.class, oracle.communications.platform.entity.impl.PipeDirectionalityPipePipeTPRelRelBaseDAO.class);
        // Across the whole list, no key maps to a Version class. Every target is either a Base
        // class or a plain DAO that is also its own key.
        baseMap.put(oracle.communications.platform.entity.impl.TelephoneNumberDAO.class, oracle.communications.platform.entity.impl.TelephoneNumberBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TelephoneNumberVersionDAO.class, oracle.communications.platform.entity.impl.TelephoneNumberBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailPathVersionDAO.class, oracle.communications.platform.entity.impl.TrailPathBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailPathDAO.class, oracle.communications.platform.entity.impl.TrailPathBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicAddressConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.GeographicAddressConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicAddressConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.GeographicAddressConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicLocationConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.GeographicLocationConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicLocationConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.GeographicLocationConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.PhysicalPortConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalPortConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeCapacityProvidedDAO.class, oracle.communications.platform.entity.impl.PipeCapacityProvidedBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeCapacityProvidedVersionDAO.class, oracle.communications.platform.entity.impl.PipeCapacityProvidedBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToFlowInterfaceVersionDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToFlowInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToFlowInterfaceDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToFlowInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.InventoryGroupConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.InventoryGroupConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.InventoryGroupConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.InventoryGroupConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToNetworkVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToNetworkDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceAccountVersionDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceAccountDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPipeDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPipeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPipeVersionDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPipeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkNodeCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.NetworkNodeCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkNodeCharacteristicDAO.class, oracle.communications.platform.entity.impl.NetworkNodeCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentCharacteristicDAO.class, oracle.communications.platform.entity.impl.EquipmentCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetEdgeCustomObjectRelDAO.class, oracle.communications.platform.entity.impl.NetEdgeCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetEdgeCustomObjectRelVersionDAO.class, oracle.communications.platform.entity.impl.NetEdgeCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToPipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.EquipmentConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeCapacityConsumptionDAO.class, oracle.communications.platform.entity.impl.PipeCapacityConsumptionBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeCapacityConsumptionVersionDAO.class, oracle.communications.platform.entity.impl.PipeCapacityConsumptionBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPacketVirtualNetworkVersionDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPacketVirtualNetworkDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToPacketVirtualNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDevicePhysicalDeviceRelVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalDevicePhysicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDevicePhysicalDeviceRelDAO.class, oracle.communications.platform.entity.impl.PhysicalDevicePhysicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomInvolvementCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.CustomInvolvementCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomInvolvementCharacteristicDAO.class, oracle.communications.platform.entity.impl.CustomInvolvementCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceAccountDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceAccountVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeTerminationPointCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.PipeTerminationPointCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeTerminationPointCharacteristicDAO.class, oracle.communications.platform.entity.impl.PipeTerminationPointCharacteristicBaseDAO.class);
        // The Pipe pair maps to PipeBaseDAO. Other Pipe-prefixed entities keep their own Base
        // targets; they do not share this one.
        baseMap.put(oracle.communications.platform.entity.impl.PipeVersionDAO.class, oracle.communications.platform.entity.impl.PipeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeDAO.class, oracle.communications.platform.entity.impl.PipeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceAccountVersionDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceAccountDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.FlowIdentifierAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailPipeRelTrailPathRelVersionDAO.class, oracle.communications.platform.entity.impl.TrailPipeRelTrailPathRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailPipeRelTrailPathRelDAO.class, oracle.communications.platform.entity.impl.TrailPipeRelTrailPathRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.PipeAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.PipeAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceAccountDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceAccountVersionDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToLogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.EquipmentAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicSiteAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.GeographicSiteAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicSiteAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.GeographicSiteAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyNetworkNodeRelVersionDAO.class, oracle.communications.platform.entity.impl.PartyNetworkNodeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyNetworkNodeRelDAO.class, oracle.communications.platform.entity.impl.PartyNetworkNodeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ServiceAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.ServiceAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ServiceAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.ServiceAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeEquipmentRelVersionDAO.class, oracle.communications.platform.entity.impl.NetNodeEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeEquipmentRelDAO.class, oracle.communications.platform.entity.impl.NetNodeEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAccountConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAccountConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAccountConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAccountConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceEquipmentRelDAO.class, oracle.communications.platform.entity.impl.PlaceEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceEquipmentRelVersionDAO.class, oracle.communications.platform.entity.impl.PlaceEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomNetworkAddressDAO.class, oracle.communications.platform.entity.impl.CustomNetworkAddressBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomNetworkAddressVersionDAO.class, oracle.communications.platform.entity.impl.CustomNetworkAddressBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceCharacteristicDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeTPPipeTPRelDAO.class, oracle.communications.platform.entity.impl.PipeTPPipeTPRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeTPPipeTPRelVersionDAO.class, oracle.communications.platform.entity.impl.PipeTPPipeTPRelBaseDAO.class);
        // Self-mapping pair for PacketNetworkAccessConnectivity.
        baseMap.put(oracle.communications.platform.entity.impl.PacketNetworkAccessConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.PacketNetworkAccessConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PacketNetworkAccessConnectivityDAO.class, oracle.communications.platform.entity.impl.PacketNetworkAccessConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaStreamAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.MediaStreamAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaStreamAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.MediaStreamAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaStreamConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.MediaStreamConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaStreamConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.MediaStreamConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetEdgePipeRelDAO.class, oracle.communications.platform.entity.impl.NetEdgePipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetEdgePipeRelVersionDAO.class, oracle.communications.platform.entity.impl.NetEdgePipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyCustomObjectRelDAO.class, oracle.communications.platform.entity.impl.PartyCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyCustomObjectRelVersionDAO.class, oracle.communications.platform.entity.impl.PartyCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeCustomObjectRelVersionDAO.class, oracle.communications.platform.entity.impl.NetNodeCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeCustomObjectRelDAO.class, oracle.communications.platform.entity.impl.NetNodeCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceNetworkNodeRelDAO.class, oracle.communications.platform.entity.impl.PlaceNetworkNodeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceNetworkNodeRelVersionDAO.class, oracle.communications.platform.entity.impl.PlaceNetworkNodeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentHolderEquipmentRelVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentHolderEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentHolderEquipmentRelDAO.class, oracle.communications.platform.entity.impl.EquipmentHolderEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentEquipmentRelVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentEquipmentRelDAO.class, oracle.communications.platform.entity.impl.EquipmentEquipmentRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentDAO.class, oracle.communications.platform.entity.impl.EquipmentBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.PartyConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToPipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToPipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomNetworkAddressCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.CustomNetworkAddressCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomNetworkAddressCharacteristicDAO.class, oracle.communications.platform.entity.impl.CustomNetworkAddressCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkEdgeDAO.class, oracle.communications.platform.entity.impl.NetworkEdgeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkEdgeVersionDAO.class, oracle.communications.platform.entity.impl.NetworkEdgeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkAssignmentToPipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.NetworkAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkAssignmentToPipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.NetworkAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeCustomNetworkAddressRelDAO.class, oracle.communications.platform.entity.impl.NetNodeCustomNetworkAddressRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeCustomNetworkAddressRelVersionDAO.class, oracle.communications.platform.entity.impl.NetNodeCustomNetworkAddressRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailPipeRelPipeRelDAO.class, oracle.communications.platform.entity.impl.TrailPipeRelPipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailPipeRelPipeRelVersionDAO.class, oracle.communications.platform.entity.impl.TrailPipeRelPipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyPipeTerminationPointRelDAO.class, oracle.communications.platform.entity.impl.PartyPipeTerminationPointRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PartyPipeTerminationPointRelVersionDAO.class, oracle.communications.platform.entity.impl.PartyPipeTerminationPointRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToPipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToPipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortDAO.class, oracle.communications.platform.entity.impl.PhysicalPortBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalPortBaseDAO.class);
        // ServiceNetwork resolves to its own plain DAO.
        baseMap.put(oracle.communications.platform.entity.impl.ServiceNetworkDAO.class, oracle.communications.platform.entity.impl.ServiceNetworkDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ServiceNetworkVersionDAO.class, oracle.communications.platform.entity.impl.ServiceNetworkDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAccountVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAccountDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAccountBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceVersionDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceVersionDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToLogicalDeviceBaseDAO.class);
        // ConnectivityGap and InterConnection, on the next pair, both map to their plain DAO.
        baseMap.put(oracle.communications.platform.entity.impl.ConnectivityGapVersionDAO.class, oracle.communications.platform.entity.impl.ConnectivityGapDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ConnectivityGapDAO.class, oracle.communications.platform.entity.impl.ConnectivityGapDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.InterConnectionVersionDAO.class, oracle.communications.platform.entity.impl.InterConnectionDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.InterConnectionDAO.class, oracle.communications.platform.entity.impl.InterConnectionDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.AttachmentDAO.class, oracle.communications.platform.entity.impl.AttachmentBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.AttachmentVersionDAO.class, oracle.communications.platform.entity.impl.AttachmentBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaResourceVersionDAO.class, oracle.communications.platform.entity.impl.MediaResourceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaResourceDAO.class, oracle.communications.platform.entity.impl.MediaResourceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortCharacteristicDAO.class, oracle.communications.platform.entity.impl.PhysicalPortCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalPortCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalJumperPhysicalPortRelVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalJumperPhysicalPortRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalJumperPhysicalPortRelDAO.class, oracle.communications.platform.entity.impl.PhysicalJumperPhysicalPortRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceLogicalDeviceRelDAO.class, oracle.communications.platform.entity.impl.PlaceLogicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceLogicalDeviceRelVersionDAO.class, oracle.communications.platform.entity.impl.PlaceLogicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TNAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.TNAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TNAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.TNAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicSiteAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.GeographicSiteAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicSiteAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.GeographicSiteAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.PipeConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.PipeConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomNetworkAddressCustomNetworkAddressRelVersionDAO.class, oracle.communications.platform.entity.impl.CustomNetworkAddressCustomNetworkAddressRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomNetworkAddressCustomNetworkAddressRelDAO.class, oracle.communications.platform.entity.impl.CustomNetworkAddressCustomNetworkAddressRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToNetworkVersionDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToNetworkDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationReferenceBaseDAO.class);
        // The Ethernet ENNI, INNI and UNI connectivity pairs all use the self-mapping shape.
        baseMap.put(oracle.communications.platform.entity.impl.EthernetENNIConnectivityDAO.class, oracle.communications.platform.entity.impl.EthernetENNIConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EthernetENNIConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.EthernetENNIConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToPacketVirtualNetworkDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToPacketVirtualNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToPacketVirtualNetworkVersionDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToPacketVirtualNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeCapacityRequiredDAO.class, oracle.communications.platform.entity.impl.PipeCapacityRequiredBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeCapacityRequiredVersionDAO.class, oracle.communications.platform.entity.impl.PipeCapacityRequiredBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.IPSubnetConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.IPSubnetConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EthernetINNIConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.EthernetINNIConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EthernetINNIConnectivityDAO.class, oracle.communications.platform.entity.impl.EthernetINNIConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceDeviceInterfaceRelDAO.class, oracle.communications.platform.entity.impl.PlaceDeviceInterfaceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlaceDeviceInterfaceRelVersionDAO.class, oracle.communications.platform.entity.impl.PlaceDeviceInterfaceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlacePhysicalDeviceRelDAO.class, oracle.communications.platform.entity.impl.PlacePhysicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlacePhysicalDeviceRelVersionDAO.class, oracle.communications.platform.entity.impl.PlacePhysicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeDeviceInterfaceRelDAO.class, oracle.communications.platform.entity.impl.NetNodeDeviceInterfaceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodeDeviceInterfaceRelVersionDAO.class, oracle.communications.platform.entity.impl.NetNodeDeviceInterfaceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.LogicalDeviceAssignmentToGeographicSiteBaseDAO.class);
        // Self-mapping pair for PacketNetworkConnectivity.
        baseMap.put(oracle.communications.platform.entity.impl.PacketNetworkConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.PacketNetworkConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PacketNetworkConnectivityDAO.class, oracle.communications.platform.entity.impl.PacketNetworkConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkDAO.class, oracle.communications.platform.entity.impl.NetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkVersionDAO.class, oracle.communications.platform.entity.impl.NetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicSiteConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.GeographicSiteConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicSiteConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.GeographicSiteConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicLocationAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.GeographicLocationAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicLocationAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.GeographicLocationAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentHolderCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentHolderCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentHolderCharacteristicDAO.class, oracle.communications.platform.entity.impl.EquipmentHolderCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToLogicalDeviceDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToLogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToLogicalDeviceVersionDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToLogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkNodeVersionDAO.class, oracle.communications.platform.entity.impl.NetworkNodeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetworkNodeDAO.class, oracle.communications.platform.entity.impl.NetworkNodeBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceConfigurationReferenceBaseDAO.class);
        // CrossConnect and MultiplexedConnectivity are self-mapping pairs.
        baseMap.put(oracle.communications.platform.entity.impl.CrossConnectDAO.class, oracle.communications.platform.entity.impl.CrossConnectDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CrossConnectVersionDAO.class, oracle.communications.platform.entity.impl.CrossConnectDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicAddressAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.GeographicAddressAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.GeographicAddressAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.GeographicAddressAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TNCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.TNCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TNCharacteristicDAO.class, oracle.communications.platform.entity.impl.TNCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MultiplexedConnectivityDAO.class, oracle.communications.platform.entity.impl.MultiplexedConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MultiplexedConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.MultiplexedConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LDAccountCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.LDAccountCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.LDAccountCharacteristicDAO.class, oracle.communications.platform.entity.impl.LDAccountCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectCustomObjectRelDAO.class, oracle.communications.platform.entity.impl.CustomObjectCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectCustomObjectRelVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectCustomObjectRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorConfigurationReferenceVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalConnectorConfigurationReferenceDAO.class, oracle.communications.platform.entity.impl.PhysicalConnectorConfigurationReferenceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EthernetUNIConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.EthernetUNIConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EthernetUNIConnectivityDAO.class, oracle.communications.platform.entity.impl.EthernetUNIConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ConnectionTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.ConnectionTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ConnectionTerminationPointDAO.class, oracle.communications.platform.entity.impl.ConnectionTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToLogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodePhysicalPortRelDAO.class, oracle.communications.platform.entity.impl.NetNodePhysicalPortRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodePhysicalPortRelVersionDAO.class, oracle.communications.platform.entity.impl.NetNodePhysicalPortRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToNetworkVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToNetworkDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToNetworkBaseDAO.class);
        // TDMFacility maps to its own plain DAO.
        baseMap.put(oracle.communications.platform.entity.impl.TDMFacilityVersionDAO.class, oracle.communications.platform.entity.impl.TDMFacilityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TDMFacilityDAO.class, oracle.communications.platform.entity.impl.TDMFacilityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentHolderVersionDAO.class, oracle.communications.platform.entity.impl.EquipmentHolderBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.EquipmentHolderDAO.class, oracle.communications.platform.entity.impl.EquipmentHolderBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlacePipeTerminationPointRelVersionDAO.class, oracle.communications.platform.entity.impl.PlacePipeTerminationPointRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PlacePipeTerminationPointRelDAO.class, oracle.communications.platform.entity.impl.PlacePipeTerminationPointRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToServiceVersionDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustomObjectAssignmentToServiceDAO.class, oracle.communications.platform.entity.impl.CustomObjectAssignmentToServiceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToNetworkVersionDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToNetworkDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToNetworkBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToPipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToPipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodePhysicalDeviceRelVersionDAO.class, oracle.communications.platform.entity.impl.NetNodePhysicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.NetNodePhysicalDeviceRelDAO.class, oracle.communications.platform.entity.impl.NetNodePhysicalDeviceRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentToGeographicSiteBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceVersionDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToLogicalDeviceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeRelDAO.class, oracle.communications.platform.entity.impl.PipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeRelVersionDAO.class, oracle.communications.platform.entity.impl.PipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailPipeRelDAO.class, oracle.communications.platform.entity.impl.TrailPipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailPipeRelVersionDAO.class, oracle.communications.platform.entity.impl.TrailPipeRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaResourceCharacteristicVersionDAO.class, oracle.communications.platform.entity.impl.MediaResourceCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.MediaResourceCharacteristicDAO.class, oracle.communications.platform.entity.impl.MediaResourceCharacteristicBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToDeviceInterfaceDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToDeviceInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPSubnetAssignmentToDeviceInterfaceVersionDAO.class, oracle.communications.platform.entity.impl.IPSubnetAssignmentToDeviceInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.PipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.PipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToFlowInterfaceVersionDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToFlowInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.IPAddressAssignmentToFlowInterfaceDAO.class, oracle.communications.platform.entity.impl.IPAddressAssignmentToFlowInterfaceBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipePipeTPRelVersionDAO.class, oracle.communications.platform.entity.impl.PipePipeTPRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PipePipeTPRelDAO.class, oracle.communications.platform.entity.impl.PipePipeTPRelBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortAssignmentToPipeTerminationPointDAO.class, oracle.communications.platform.entity.impl.PhysicalPortAssignmentToPipeTerminationPointBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalPortAssignmentToPipeTerminationPointVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalPortAssignmentToPipeTerminationPointBaseDAO.class);
        // PacketConnectivity, PhysicalJumper and ServiceConnectivity, over the next pairs, are
        // self-mapping. PhysicalJumperPhysicalPortRel, by contrast, has a Base class of its own.
        baseMap.put(oracle.communications.platform.entity.impl.PacketConnectivityDAO.class, oracle.communications.platform.entity.impl.PacketConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PacketConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.PacketConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalJumperDAO.class, oracle.communications.platform.entity.impl.PhysicalJumperDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.PhysicalJumperVersionDAO.class, oracle.communications.platform.entity.impl.PhysicalJumperDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailTPCapacityProvidedDAO.class, oracle.communications.platform.entity.impl.TrailTPCapacityProvidedBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.TrailTPCapacityProvidedVersionDAO.class, oracle.communications.platform.entity.impl.TrailTPCapacityProvidedBaseDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ServiceConnectivityVersionDAO.class, oracle.communications.platform.entity.impl.ServiceConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.ServiceConnectivityDAO.class, oracle.communications.platform.entity.impl.ServiceConnectivityDAO.class);
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToGeographicSiteVersionDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToGeographicSiteBaseDAO.class);
        // Last entry. Any key not listed here gives null from baseMap lookups.
        baseMap.put(oracle.communications.platform.entity.impl.CustNetAddrAssignmentToGeographicSiteDAO.class, oracle.communications.platform.entity.impl.CustNetAddrAssignmentToGeographicSiteBaseDAO.class);
    }

    // Reverses the type map (implementation -> interface), preferring a registered override for the interface.
    protected void initInterfaceMap()
    {
        // interfaceMap is assigned before typeMap is built. If initTypeMap throws, interfaceMap is
        // left non-null but empty.
        interfaceMap = new HashMap<>();
        // Builds typeMap on demand. The loop below needs it non-null.
        if (typeMap == null) {
            initTypeMap();
        }

        // The raw Set and Iterator types are the reason for the casts on each entry below.
        Set entries = typeMap.entrySet();
        Iterator it = entries.iterator();
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The typeMap key becomes the value of the reversed entry unless an override replaces
            // it.
            Class key = (Class) entry.getKey();
            // If overrideMap is still null, this call throws NullPointerException before any entry
            // is reversed.
            Class overrider = overrideMap.get(key);
            // A null override, or a key absent from overrideMap, leaves the original typeMap key
            // in place.
            if (overrider != null) {
                key = overrider;
            }
            // The reversal keeps one entry per typeMap value. If two keys share a value, whichever
            // comes last in typeMap's iteration order wins. For example, with A->X and B->X, X
            // ends up mapped to A or B depending on that order. If overrideMap also holds A->C and
            // A is visited last, X maps to C.
            interfaceMap.put((Class)entry.getValue(), key);

        }
    }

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

    /**
     * Create the mapping from discriminator value to entity class
     */
    protected void initDiscriminatorTypeMap() {
        // Every call creates a fresh map, so calling this method again discards the previous map
        // and anything added to it from outside this method. The field points at the new, empty
        // map before the first put. Code that reads the field while this method is still running
        // therefore sees only the entries added so far. If a class literal below cannot be
        // resolved when its line runs, a NoClassDefFoundError stops the method at that line, and
        // the field keeps the partly filled map.
        discriminatorTypeMap = new HashMap<String, Class>();
        
        // Every key in this method is the simple name of the class it maps to, written out as a
        // string literal. The compiler checks the class literal but not the string, so renaming a
        // class updates the right-hand side and leaves the old key in place; both must be changed
        // together. Keys match by exact, case-sensitive String equality, so a discriminator that
        // differs only in case finds no entry. HashMap keeps no insertion order, so the order of
        // these lines has no effect, except when a key repeats: then the later put silently
        // replaces the earlier one. Values are raw Class objects, so the map gives a caller no
        // compile-time type for what it returns. There are 513 put calls in this method. If all
        // keys are distinct, the default HashMap (capacity 16, load factor 0.75) resizes when the
        // 13th, 25th, 49th, 97th, 193rd and 385th entries go in, and it ends at capacity 1024 with
        // a threshold of 768.
        discriminatorTypeMap.put("GeographicAddressDAO",GeographicAddressDAO.class);
        discriminatorTypeMap.put("NetNodeLogicalDeviceRelDAO",NetNodeLogicalDeviceRelDAO.class);
        discriminatorTypeMap.put("VirtualNetworkDAO", VirtualNetworkDAO.class);
        discriminatorTypeMap.put("LogicalDeviceSpecificationDAO",LogicalDeviceSpecificationDAO.class);
        discriminatorTypeMap.put("MediaDAO",MediaDAO.class);
        discriminatorTypeMap.put("IPSubnetSpecificationDAO",  IPSubnetSpecificationDAO.class);
        discriminatorTypeMap.put("FlowIdentifierConditionDAO",  FlowIdentifierConditionDAO.class);
        discriminatorTypeMap.put("ChangeItemDAO", ChangeItemDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceEquipmentRelDAO", PhysicalDeviceEquipmentRelDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorDAO", PhysicalConnectorDAO.class);
    discriminatorTypeMap.put("LogicalDeviceCharacteristicDAO", LogicalDeviceCharacteristicDAO.class);
        discriminatorTypeMap.put("CustomObjectDAO",CustomObjectDAO.class);
        discriminatorTypeMap.put("PhysicalPortRowLockDAO", PhysicalPortRowLockDAO.class);
        discriminatorTypeMap.put("ProductSpecificationDAO", ProductSpecificationDAO.class);        
        discriminatorTypeMap.put("CustomObjectRoleDAO", CustomObjectRoleDAO.class);
        discriminatorTypeMap.put("PipeCharacteristicDAO",  PipeCharacteristicDAO.class);
        discriminatorTypeMap.put("GeographicLocationReservationDAO", GeographicLocationReservationDAO.class);
        discriminatorTypeMap.put("IPv4AddressDAO", IPv4AddressDAO.class);
        discriminatorTypeMap.put("NetworkConnectivityDAO", NetworkConnectivityDAO.class);
        discriminatorTypeMap.put("IPAddressDAO", IPAddressDAO.class);
        discriminatorTypeMap.put("CustomNetworkAddressConfigurationReferenceDAO", CustomNetworkAddressConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("NetworkAddressBlockDAO", NetworkAddressBlockDAO.class);
        discriminatorTypeMap.put("IPAddressConfigurationReferenceDAO", IPAddressConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("TNConsumerDAO", TNConsumerDAO.class);        
        discriminatorTypeMap.put("CartridgeCancelCounterDAO", CartridgeCancelCounterDAO.class);
        discriminatorTypeMap.put("GeoAddressRangeReservationDAO", GeoAddressRangeReservationDAO.class);
        discriminatorTypeMap.put("EnabledExtensionPointDAO", EnabledExtensionPointDAO.class);
        discriminatorTypeMap.put("GeographicSiteAssignmentDAO", GeographicSiteAssignmentDAO.class);
        discriminatorTypeMap.put("IPAddressAssignmentToLogicalDeviceDAO", IPAddressAssignmentToLogicalDeviceDAO.class);
        discriminatorTypeMap.put("IPSubnetReservationDAO", IPSubnetReservationDAO.class);
        discriminatorTypeMap.put("CapacityProvidedSpecificationDAO", CapacityProvidedSpecificationDAO.class);
        discriminatorTypeMap.put("NetworkCharacteristicDAO", NetworkCharacteristicDAO.class);
        discriminatorTypeMap.put("SignalTerminationPointSpecificationDAO", SignalTerminationPointSpecificationDAO.class);
        discriminatorTypeMap.put("FlowIdentifierReservationDAO", FlowIdentifierReservationDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceAssignmentToPipeTerminationPointDAO", PhysicalDeviceAssignmentToPipeTerminationPointDAO.class);
        discriminatorTypeMap.put("FlowIdentifierAssignmentToFlowInterfaceDAO", FlowIdentifierAssignmentToFlowInterfaceDAO.class);
        discriminatorTypeMap.put("LDAccountAssignmentToServiceDAO", LDAccountAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("IPSubnetConditionDAO", IPSubnetConditionDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceConfigurationItemCharacteristicDAO", DeviceInterfaceConfigurationItemCharacteristicDAO.class);
        discriminatorTypeMap.put("PartyProductRelDAO", PartyProductRelDAO.class);
        discriminatorTypeMap.put("BusinessInteractionAttachmentDAO", BusinessInteractionAttachmentDAO.class);
        discriminatorTypeMap.put("GeographicAddressAssignmentDAO", GeographicAddressAssignmentDAO.class);
        discriminatorTypeMap.put("ServiceConfigurationReferenceDAO", ServiceConfigurationReferenceDAO.class);    
        discriminatorTypeMap.put("MediaResourceLogicalDeviceRelDAO", MediaResourceLogicalDeviceRelDAO.class);
        discriminatorTypeMap.put("IPAddressAssignmentDAO", IPAddressAssignmentDAO.class);
        discriminatorTypeMap.put("PlaceCustomObjectRelDAO",PlaceCustomObjectRelDAO.class);
        discriminatorTypeMap.put("TDMFacilityRowLockDAO", TDMFacilityRowLockDAO.class);
        discriminatorTypeMap.put("NetworkSpecificationDAO", NetworkSpecificationDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceRoleDAO", PhysicalDeviceRoleDAO.class);
        discriminatorTypeMap.put("EthernetINNIConnectivityRowLockDAO",EthernetINNIConnectivityRowLockDAO.class);
        discriminatorTypeMap.put("IPAddressAssignmentToDeviceInterfaceDAO",IPAddressAssignmentToDeviceInterfaceDAO.class);
        discriminatorTypeMap.put("ServiceDAO",ServiceDAO.class);
        discriminatorTypeMap.put("InventoryGroupSpecificationDAO",InventoryGroupSpecificationDAO.class);
        discriminatorTypeMap.put("IPSubnetRowLockDAO",IPSubnetRowLockDAO.class);
        discriminatorTypeMap.put("NetworkConfigurationReferenceDAO",NetworkConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("NetworkEntityCodeConfigurationReferenceDAO",NetworkEntityCodeConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("IPSubnetAssignmentToServiceNetworkDAO", IPSubnetAssignmentToServiceNetworkDAO.class);
        discriminatorTypeMap.put("PlacePipeRelDAO",PlacePipeRelDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceCharacteristicDAO",PhysicalDeviceCharacteristicDAO.class);
        discriminatorTypeMap.put("TelephoneNumberConfigurationReferenceDAO",TelephoneNumberConfigurationReferenceDAO.class); 
        discriminatorTypeMap.put("PipeAssignmentToPipeDAO",PipeAssignmentToPipeDAO.class);
        discriminatorTypeMap.put("NetworkRowLockDAO",NetworkRowLockDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorCharacteristicDAO",PhysicalConnectorCharacteristicDAO.class);
        discriminatorTypeMap.put("PlaceInventoryGroupRelDAO", PlaceInventoryGroupRelDAO.class);		
        discriminatorTypeMap.put("FlowIdentifierConfigurationReferenceDAO",FlowIdentifierConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("PlaceLogicalDeviceAccountRelDAO",PlaceLogicalDeviceAccountRelDAO.class);
        discriminatorTypeMap.put("BusinessInteractionConfigurationReferenceDAO",BusinessInteractionConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("ProductConfigurationReferenceDAO",ProductConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("ServiceConnectivityRowLockDAO",ServiceConnectivityRowLockDAO.class);
        discriminatorTypeMap.put("FlowIdentifierAssignmentDAO",FlowIdentifierAssignmentDAO.class);
        discriminatorTypeMap.put("AttributeCriterionEntityDAO", AttributeCriterionEntityDAO.class);
        discriminatorTypeMap.put("AttributeCriterionValueDAO", AttributeCriterionValueDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceAssignmentToServiceDAO", PhysicalDeviceAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("PlaceCustomNetworkAddressRelDAO",PlaceCustomNetworkAddressRelDAO.class);
        discriminatorTypeMap.put("LogicalDeviceLogicalDeviceRelDAO",LogicalDeviceLogicalDeviceRelDAO.class);
        discriminatorTypeMap.put("ProjectCharacteristicDAO",ProjectCharacteristicDAO.class);
        discriminatorTypeMap.put("PlaceConfigurationItemDAO",PlaceConfigurationItemDAO.class);
        discriminatorTypeMap.put("GeographicLocationAssignmentToGeographicSiteDAO", GeographicLocationAssignmentToGeographicSiteDAO.class);
        discriminatorTypeMap.put("FlowIdentifierRowLockDAO",FlowIdentifierRowLockDAO.class);
        discriminatorTypeMap.put("CustNetAddrReservationDAO",CustNetAddrReservationDAO.class);
        discriminatorTypeMap.put("PhysicalPortRoleDAO",PhysicalPortRoleDAO.class);
        discriminatorTypeMap.put("BusinessInteractionSpecDAO", BusinessInteractionSpecDAO.class);
        discriminatorTypeMap.put("EquipmentAssignmentDAO", EquipmentAssignmentDAO.class);
        discriminatorTypeMap.put("PacketVirtualNetworkDAO", PacketVirtualNetworkDAO.class);
        discriminatorTypeMap.put("PartyCustomNetworkAddressRelDAO", PartyCustomNetworkAddressRelDAO.class);
        discriminatorTypeMap.put("WorkflowSpecificationDAO",WorkflowSpecificationDAO.class);
        discriminatorTypeMap.put("GeoAddressRangeConfigurationReferenceDAO",GeoAddressRangeConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("TrailTerminationPointDAO",TrailTerminationPointDAO.class);
        discriminatorTypeMap.put("PartyCharacteristicDAO",PartyCharacteristicDAO.class);
        discriminatorTypeMap.put("SpecificationDAO",SpecificationDAO.class);
        discriminatorTypeMap.put("IPAddressAssignmentToServiceDAO",IPAddressAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("GeoAddressRangeAssignmentToGeographicSiteDAO",GeoAddressRangeAssignmentToGeographicSiteDAO.class);
        discriminatorTypeMap.put("MediaStreamDAO",MediaStreamDAO.class);
        discriminatorTypeMap.put("FlowInterfaceRowLockDAO",FlowInterfaceRowLockDAO.class);
        discriminatorTypeMap.put("TopNodeAssociationDAO",TopNodeAssociationDAO.class);
        discriminatorTypeMap.put("ProjectDAO",ProjectDAO.class);
        discriminatorTypeMap.put("CharacteristicSpecValueDAO", CharacteristicSpecValueDAO.class);
        discriminatorTypeMap.put("ProcessingSignalDAO",ProcessingSignalDAO.class);
        discriminatorTypeMap.put("PipeReservationDAO", PipeReservationDAO.class);
        discriminatorTypeMap.put("IPAddressRowLockDAO",IPAddressRowLockDAO.class);
        discriminatorTypeMap.put("TNAssignmentToLogicalDeviceAccountDAO",TNAssignmentToLogicalDeviceAccountDAO.class);
        discriminatorTypeMap.put("GuidsDAO",GuidsDAO.class);
        discriminatorTypeMap.put("CustNetAddrAssignmentDAO",CustNetAddrAssignmentDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceReservationDAO",DeviceInterfaceReservationDAO.class);
        discriminatorTypeMap.put("NetNodeNetworkRelDAO",NetNodeNetworkRelDAO.class);
        discriminatorTypeMap.put("NetNodeNetEdgeRelDAO",NetNodeNetEdgeRelDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorRowLockDAO",PhysicalConnectorRowLockDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceAssignmentToPacketVirtualNetworkDAO",DeviceInterfaceAssignmentToPacketVirtualNetworkDAO.class);
        discriminatorTypeMap.put("CustomObjectConfigurationReferenceDAO",CustomObjectConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("ServiceAssignmentToGeographicSiteDAO",ServiceAssignmentToGeographicSiteDAO.class);
        discriminatorTypeMap.put("AppKeyStoreDAO",AppKeyStoreDAO.class);        
        discriminatorTypeMap.put("PlaceNetworkRelDAO",PlaceNetworkRelDAO.class);
        discriminatorTypeMap.put("FlowIdentifierDAO",FlowIdentifierDAO.class);
        discriminatorTypeMap.put("RangeCharSpecValueDAO", RangeCharSpecValueDAO.class);
        discriminatorTypeMap.put("ActivityDAO",ActivityDAO.class);
        discriminatorTypeMap.put("TDMChannelDAO",TDMChannelDAO.class);
        discriminatorTypeMap.put("CustomObjectReservationDAO",CustomObjectReservationDAO.class);
        discriminatorTypeMap.put("ConnectivityDAO",ConnectivityDAO.class);
        discriminatorTypeMap.put("PhysicalPortAssignmentToServiceDAO",PhysicalPortAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceConfigurationVersionDAO",DeviceInterfaceConfigurationVersionDAO.class);
        discriminatorTypeMap.put("EquipmentConsumerDAO", EquipmentConsumerDAO.class);
        discriminatorTypeMap.put("RuleSetEntityDAO",RuleSetEntityDAO.class);
        discriminatorTypeMap.put("CustomObjectCharacteristicDAO",CustomObjectCharacteristicDAO.class);
        discriminatorTypeMap.put("NetworkNodeRoleDAO",NetworkNodeRoleDAO.class);
        discriminatorTypeMap.put("NetworkEdgeCharacteristicDAO", NetworkEdgeCharacteristicDAO.class);
        discriminatorTypeMap.put("InvRoleCharacteristicDAO",InvRoleCharacteristicDAO.class);
        discriminatorTypeMap.put("FlowIdentifierSpecificationDAO",FlowIdentifierSpecificationDAO.class);
        discriminatorTypeMap.put("PropertyLocationConfigurationReferenceDAO",PropertyLocationConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("PlaceConfigurationVersionDAO",PlaceConfigurationVersionDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorConsumerDAO", PhysicalConnectorConsumerDAO.class);
        discriminatorTypeMap.put("TaskFlowAdditionalInfoDAO",TaskFlowAdditionalInfoDAO.class);
        discriminatorTypeMap.put("CustNetAddrSpecificationDAO",CustNetAddrSpecificationDAO.class);
        discriminatorTypeMap.put("NetworkAssignmentDAO",NetworkAssignmentDAO.class);
        discriminatorTypeMap.put("EquipmentAssignmentToPipeTerminationPointDAO",EquipmentAssignmentToPipeTerminationPointDAO.class);
        discriminatorTypeMap.put("NetworkAssignmentToServiceDAO",NetworkAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("PipeDirectionalityDAO",PipeDirectionalityDAO.class);
        discriminatorTypeMap.put("CustNetAddrConsumerDAO",CustNetAddrConsumerDAO.class);
        discriminatorTypeMap.put("EquipmentHolderRowLockDAO",EquipmentHolderRowLockDAO.class);
        discriminatorTypeMap.put("PartyDAO",PartyDAO.class);
        discriminatorTypeMap.put("LogicalDeviceConfigurationItemCharacteristicDAO",LogicalDeviceConfigurationItemCharacteristicDAO.class);
        discriminatorTypeMap.put("EthernetENNIConnectivityRowLockDAO", EthernetENNIConnectivityRowLockDAO.class);
        discriminatorTypeMap.put("IPSubnetDAO",IPSubnetDAO.class);
        discriminatorTypeMap.put("ConjunctionCriterionEntityDAO", ConjunctionCriterionEntityDAO.class);
        discriminatorTypeMap.put("ServiceConfigurationVersionDAO",ServiceConfigurationVersionDAO.class);
        discriminatorTypeMap.put("PipeDirectionalityPipePipeTPRelRelDAO",PipeDirectionalityPipePipeTPRelRelDAO.class);
        discriminatorTypeMap.put("TelephoneNumberDAO",TelephoneNumberDAO.class);
        discriminatorTypeMap.put("CheckListDAO",CheckListDAO.class);
        discriminatorTypeMap.put("TrailPathDAO",TrailPathDAO.class);
        discriminatorTypeMap.put("LogicalDeviceConfigurationItemDAO", LogicalDeviceConfigurationItemDAO.class);
        discriminatorTypeMap.put("GeographicAddressConfigurationReferenceDAO", GeographicAddressConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("SpecInventoryConfigSpecOptionDAO", SpecInventoryConfigSpecOptionDAO.class);  
        discriminatorTypeMap.put("GeographicLocationConfigurationReferenceDAO", GeographicLocationConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("SpecificationRelDAO",SpecificationRelDAO.class);
        discriminatorTypeMap.put("PhysicalPortConfigurationReferenceDAO",PhysicalPortConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("PipeCapacityProvidedDAO",PipeCapacityProvidedDAO.class);
        discriminatorTypeMap.put("IPSubnetAssignmentToFlowInterfaceDAO", IPSubnetAssignmentToFlowInterfaceDAO.class);
        discriminatorTypeMap.put("InventoryGroupConfigurationReferenceDAO", InventoryGroupConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("BusinessInteractionDAO", BusinessInteractionDAO.class);
        discriminatorTypeMap.put("TNReservationDAO",TNReservationDAO.class);
        discriminatorTypeMap.put("NetworkConsumerDAO",NetworkConsumerDAO.class);
        discriminatorTypeMap.put("PipeConfigurationItemCharacteristicDAO",PipeConfigurationItemCharacteristicDAO.class);
        discriminatorTypeMap.put("GeographicAddressReservationDAO",GeographicAddressReservationDAO.class);
        discriminatorTypeMap.put("LDAccountReservationDAO",LDAccountReservationDAO.class);
        discriminatorTypeMap.put("SignalTerminationPointCharacteristicDAO",SignalTerminationPointCharacteristicDAO.class);
        discriminatorTypeMap.put("LogicalDeviceAssignmentToNetworkDAO", LogicalDeviceAssignmentToNetworkDAO.class);
        discriminatorTypeMap.put("IPSubnetAssignmentToLogicalDeviceAccountDAO",IPSubnetAssignmentToLogicalDeviceAccountDAO.class);
        discriminatorTypeMap.put("FlowIdentifierAssignmentToPipeDAO",FlowIdentifierAssignmentToPipeDAO.class);
        discriminatorTypeMap.put("LDAccountConfigurationItemCharacteristicDAO",LDAccountConfigurationItemCharacteristicDAO.class);
        discriminatorTypeMap.put("NetworkNodeCharacteristicDAO",NetworkNodeCharacteristicDAO.class);
        discriminatorTypeMap.put("EquipmentHolderAssignmentDAO", EquipmentHolderAssignmentDAO.class);
        discriminatorTypeMap.put("EquipmentCharacteristicDAO", EquipmentCharacteristicDAO.class);
        discriminatorTypeMap.put("NetworkAddressDomainCharacteristicDAO",NetworkAddressDomainCharacteristicDAO.class);
        discriminatorTypeMap.put("GeographicLocationConsumerDAO",GeographicLocationConsumerDAO.class);
        discriminatorTypeMap.put("CustomNetworkAddressRowLockDAO",CustomNetworkAddressRowLockDAO.class);
        discriminatorTypeMap.put("CharacteristicSpecificationDAO", CharacteristicSpecificationDAO.class);
        discriminatorTypeMap.put("NetEdgeCustomObjectRelDAO",NetEdgeCustomObjectRelDAO.class);
        discriminatorTypeMap.put("PhysicalPortAssignmentDAO",PhysicalPortAssignmentDAO.class);
        discriminatorTypeMap.put("PipeConsumerDAO",PipeConsumerDAO.class);
        discriminatorTypeMap.put("NetworkReservationDAO",NetworkReservationDAO.class);
        discriminatorTypeMap.put("ActivityItemActionDAO",ActivityItemActionDAO.class);
        discriminatorTypeMap.put("CriterionEntityDAO", CriterionEntityDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorAssignmentToPipeTerminationPointDAO",PhysicalConnectorAssignmentToPipeTerminationPointDAO.class);
        discriminatorTypeMap.put("EquipmentConfigurationReferenceDAO",EquipmentConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("ProductCharacteristicDAO",ProductCharacteristicDAO.class);
        discriminatorTypeMap.put("PipeCapacityConsumptionDAO",PipeCapacityConsumptionDAO.class);
        discriminatorTypeMap.put("FlowIdentifierAssignmentToPacketVirtualNetworkDAO", FlowIdentifierAssignmentToPacketVirtualNetworkDAO.class);
        discriminatorTypeMap.put("EquipmentConditionDAO",EquipmentConditionDAO.class);
        discriminatorTypeMap.put("TopologyProfileNodeDAO",TopologyProfileNodeDAO.class);
        discriminatorTypeMap.put("EquipmentHolderAssignmentToServiceDAO",EquipmentHolderAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("LDAccountConsumerDAO", LDAccountConsumerDAO.class);
        discriminatorTypeMap.put("EquipmentRowLockDAO",EquipmentRowLockDAO.class);
        discriminatorTypeMap.put("FlowInterfaceSpecificationDAO",FlowInterfaceSpecificationDAO.class);
        discriminatorTypeMap.put("PacketVirtualNetworkRowLockDAO",PacketVirtualNetworkRowLockDAO.class);
        discriminatorTypeMap.put("EquipmentSpecificationIlogDataDAO",EquipmentSpecificationIlogDataDAO.class);
        discriminatorTypeMap.put("PhysicalDevicePhysicalDeviceRelDAO",PhysicalDevicePhysicalDeviceRelDAO.class);
        discriminatorTypeMap.put("CustomInvolvementCharacteristicDAO",CustomInvolvementCharacteristicDAO.class);
        discriminatorTypeMap.put("PartySpecificationDAO",PartySpecificationDAO.class);
        discriminatorTypeMap.put("GeographicAddressRangeDAO",GeographicAddressRangeDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceConditionDAO",DeviceInterfaceConditionDAO.class);
        discriminatorTypeMap.put("IPAddressReservationDAO",IPAddressReservationDAO.class);
        discriminatorTypeMap.put("CustomObjectAssignmentToLogicalDeviceAccountDAO",CustomObjectAssignmentToLogicalDeviceAccountDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorConditionDAO",PhysicalConnectorConditionDAO.class);
        discriminatorTypeMap.put("PipeTerminationPointCharacteristicDAO",PipeTerminationPointCharacteristicDAO.class);
        discriminatorTypeMap.put("PlaceServiceRelDAO",PlaceServiceRelDAO.class);
        discriminatorTypeMap.put("PipeDAO",PipeDAO.class);
        discriminatorTypeMap.put("TNAssignmentDAO", TNAssignmentDAO.class);
        discriminatorTypeMap.put("EquipmentHolderSpecificationDAO",EquipmentHolderSpecificationDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorSpecificationDAO",PhysicalConnectorSpecificationDAO.class);            
        discriminatorTypeMap.put("ExtensionPointRuleSetDAO",ExtensionPointRuleSetDAO.class);
        discriminatorTypeMap.put("CheckListItemDAO",CheckListItemDAO.class);
        discriminatorTypeMap.put("IPSubnetConsumerDAO",IPSubnetConsumerDAO.class);
        discriminatorTypeMap.put("CustNetAddrAssignmentToLogicalDeviceAccountDAO",CustNetAddrAssignmentToLogicalDeviceAccountDAO.class);
        discriminatorTypeMap.put("FlowIdentifierAssignmentToServiceDAO",FlowIdentifierAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("QueryAdditionalInfoDAO", QueryAdditionalInfoDAO.class);
        discriminatorTypeMap.put("TrailPipeRelTrailPathRelDAO", TrailPipeRelTrailPathRelDAO.class);
        discriminatorTypeMap.put("PipeAssignmentToServiceDAO",PipeAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("GeographicLocationAssignmentDAO", GeographicLocationAssignmentDAO.class);
        discriminatorTypeMap.put("LogicalDeviceAssignmentToServiceDAO", LogicalDeviceAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("IPAddressAssignmentToLogicalDeviceAccountDAO",IPAddressAssignmentToLogicalDeviceAccountDAO.class);
        discriminatorTypeMap.put("PipeSpecificationDAO",PipeSpecificationDAO.class);
        discriminatorTypeMap.put("ResourceSpecificationDAO",ResourceSpecificationDAO.class);
        discriminatorTypeMap.put("NetworkNodeSpecificationDAO",NetworkNodeSpecificationDAO.class);
        discriminatorTypeMap.put("EquipmentAssignmentToServiceDAO",EquipmentAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("IPv6AddressRowLockDAO",IPv6AddressRowLockDAO.class);
        discriminatorTypeMap.put("IPSubnetAssignmentToServiceDAO",IPSubnetAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("TopEdgeAssociationDAO",TopEdgeAssociationDAO.class);
        discriminatorTypeMap.put("PartyRoleDAO",PartyRoleDAO.class);
        discriminatorTypeMap.put("GeographicSiteAssignmentToGeographicSiteDAO", GeographicSiteAssignmentToGeographicSiteDAO.class);
        discriminatorTypeMap.put("ProjectSpecificationDAO",ProjectSpecificationDAO.class);
        discriminatorTypeMap.put("MediaStreamConditionDAO",MediaStreamConditionDAO.class);
        discriminatorTypeMap.put("PartyNetworkNodeRelDAO",PartyNetworkNodeRelDAO.class);
        discriminatorTypeMap.put("CartridgeLockDAO",CartridgeLockDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorAssignmentDAO",PhysicalConnectorAssignmentDAO.class);
        discriminatorTypeMap.put("ServiceAssignmentToServiceDAO",ServiceAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("NetNodeEquipmentRelDAO",NetNodeEquipmentRelDAO.class);
        discriminatorTypeMap.put("LogicalDeviceAccountConfigurationReferenceDAO",LogicalDeviceAccountConfigurationReferenceDAO.class);            
        discriminatorTypeMap.put("CustomObjectRowLockDAO",CustomObjectRowLockDAO.class);
        discriminatorTypeMap.put("LogicalDeviceDAO",LogicalDeviceDAO.class);
        discriminatorTypeMap.put("PlaceEquipmentRelDAO",PlaceEquipmentRelDAO.class);
        discriminatorTypeMap.put("CustomNetworkAddressDAO",CustomNetworkAddressDAO.class);
        discriminatorTypeMap.put("CharInventoryConfigSpecOptionDAO",CharInventoryConfigSpecOptionDAO.class);
        discriminatorTypeMap.put("MediaStreamAssignmentDAO",MediaStreamAssignmentDAO.class);
        discriminatorTypeMap.put("IPv6AddressDAO",IPv6AddressDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceCharacteristicDAO", DeviceInterfaceCharacteristicDAO.class);
        discriminatorTypeMap.put("GeographicSiteDAO",GeographicSiteDAO.class);
        discriminatorTypeMap.put("PipeTPPipeTPRelDAO",PipeTPPipeTPRelDAO.class);
        discriminatorTypeMap.put("NetworkConditionDAO",NetworkConditionDAO.class);
        discriminatorTypeMap.put("PacketNetworkAccessConnectivityDAO",     PacketNetworkAccessConnectivityDAO.class);
        discriminatorTypeMap.put("ServiceConfigurationItemDAO",ServiceConfigurationItemDAO.class);
        discriminatorTypeMap.put("MediaStreamAssignmentToServiceDAO",MediaStreamAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("LogicalDeviceAccountRowLockDAO",LogicalDeviceAccountRowLockDAO.class);
        discriminatorTypeMap.put("GeographicPlaceDAO",GeographicPlaceDAO.class);
        discriminatorTypeMap.put("MediaStreamConfigurationReferenceDAO", MediaStreamConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("GeoAddressRangeConditionDAO",GeoAddressRangeConditionDAO.class);
        discriminatorTypeMap.put("NetworkConfigurationItemCharacteristicDAO",NetworkConfigurationItemCharacteristicDAO.class);
        discriminatorTypeMap.put("PlaceConfigurationItemCharacteristicDAO",     PlaceConfigurationItemCharacteristicDAO.class);
        discriminatorTypeMap.put("CustomObjectAssignmentDAO",CustomObjectAssignmentDAO.class);
        discriminatorTypeMap.put("CharacteristicSpecRelDAO",CharacteristicSpecRelDAO.class);
        discriminatorTypeMap.put("NetEdgePipeRelDAO",NetEdgePipeRelDAO.class);
        discriminatorTypeMap.put("LogicalDeviceRowLockDAO",     LogicalDeviceRowLockDAO.class);
        discriminatorTypeMap.put("GeographicLocationDAO",     GeographicLocationDAO.class);
        discriminatorTypeMap.put("PartyCustomObjectRelDAO",  PartyCustomObjectRelDAO.class);
        discriminatorTypeMap.put("EntityLinkCharSpecValueDAO",EntityLinkCharSpecValueDAO.class);
        discriminatorTypeMap.put("EquipmentHolderConsumerDAO",EquipmentHolderConsumerDAO.class);        
        discriminatorTypeMap.put("NetNodeCustomObjectRelDAO",NetNodeCustomObjectRelDAO.class);
        discriminatorTypeMap.put("PlaceNetworkNodeRelDAO",PlaceNetworkNodeRelDAO.class);
        discriminatorTypeMap.put("LogicalDeviceConfigurationReferenceDAO",LogicalDeviceConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("InvRoleSpecificationDAO",InvRoleSpecificationDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceConsumerDAO",   PhysicalDeviceConsumerDAO.class);
        discriminatorTypeMap.put("EquipmentHolderEquipmentRelDAO",   EquipmentHolderEquipmentRelDAO.class);
        discriminatorTypeMap.put("EntityIdentificationSpecificationDAO", EntityIdentificationSpecificationDAO.class);
        discriminatorTypeMap.put("NetworkConfigurationItemDAO", NetworkConfigurationItemDAO.class);
        discriminatorTypeMap.put("LDAccountConfigurationItemDAO",LDAccountConfigurationItemDAO.class);
        discriminatorTypeMap.put("EquipmentEquipmentRelDAO",EquipmentEquipmentRelDAO.class);
        discriminatorTypeMap.put("EquipmentDAO",EquipmentDAO.class);        
        discriminatorTypeMap.put("IPAddressConsumerDAO",IPAddressConsumerDAO.class);
        discriminatorTypeMap.put("CheckListSpecificationDAO",CheckListSpecificationDAO.class);
        discriminatorTypeMap.put("LogicalDeviceConditionDAO",LogicalDeviceConditionDAO.class);
        discriminatorTypeMap.put("ImpactItemDAO",ImpactItemDAO.class);
        discriminatorTypeMap.put("CharacteristicSpecValueUsageDAO",CharacteristicSpecValueUsageDAO.class);
        discriminatorTypeMap.put("PartyConfigurationReferenceDAO",PartyConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("CartridgeStatusDAO",CartridgeStatusDAO.class);
        discriminatorTypeMap.put("SequenceSpecificationDAO",SequenceSpecificationDAO.class);
        discriminatorTypeMap.put("ProcessSequenceDAO",ProcessSequenceDAO.class);
        discriminatorTypeMap.put("QueryDescriptorEntityDAO", QueryDescriptorEntityDAO.class);
        discriminatorTypeMap.put("IPv4AddressRowLockDAO",IPv4AddressRowLockDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceAssignmentToServiceDAO",DeviceInterfaceAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("LogicalDeviceAssignmentToPipeTerminationPointDAO",LogicalDeviceAssignmentToPipeTerminationPointDAO.class);
        discriminatorTypeMap.put("CustomNetworkAddressCharacteristicDAO", CustomNetworkAddressCharacteristicDAO.class);
        discriminatorTypeMap.put("TopologyNodeDAO",TopologyNodeDAO.class);
        discriminatorTypeMap.put("EquipmentSpecificationDAO",EquipmentSpecificationDAO.class);
        discriminatorTypeMap.put("ActivityTypeDAO",ActivityTypeDAO.class);
        discriminatorTypeMap.put("GeographicLocationConditionDAO",GeographicLocationConditionDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceDAO",PhysicalDeviceDAO.class);
        discriminatorTypeMap.put("PlaceRelDAO",PlaceRelDAO.class);
        discriminatorTypeMap.put("MediaStreamReservationDAO",MediaStreamReservationDAO.class);
        discriminatorTypeMap.put("MediaStreamConsumerDAO",MediaStreamConsumerDAO.class);
        discriminatorTypeMap.put("NetworkEdgeDAO",NetworkEdgeDAO.class);
        discriminatorTypeMap.put("NetworkAssignmentToPipeTerminationPointDAO",NetworkAssignmentToPipeTerminationPointDAO.class);
        discriminatorTypeMap.put("IPSubnetCharacteristicDAO",IPSubnetCharacteristicDAO.class);
        discriminatorTypeMap.put("NetNodeCustomNetworkAddressRelDAO",NetNodeCustomNetworkAddressRelDAO.class);
        discriminatorTypeMap.put("TrailPipeRelPipeRelDAO",TrailPipeRelPipeRelDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorAssignmentToServiceDAO",PhysicalConnectorAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("ConnectivityFunctionDAO",ConnectivityFunctionDAO.class);
        discriminatorTypeMap.put("PartyPipeTerminationPointRelDAO",PartyPipeTerminationPointRelDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceReservationDAO",PhysicalDeviceReservationDAO.class);  
        discriminatorTypeMap.put("CustomObjectAssignmentToPipeTerminationPointDAO",CustomObjectAssignmentToPipeTerminationPointDAO.class);
        discriminatorTypeMap.put("PhysicalPortDAO",PhysicalPortDAO.class);
        discriminatorTypeMap.put("NetworkReconfigurationActivityDAO",   NetworkReconfigurationActivityDAO.class);
        discriminatorTypeMap.put("TelephoneNumberSpecificationDAO",TelephoneNumberSpecificationDAO.class);    
        discriminatorTypeMap.put("InvGroupRelDAO",InvGroupRelDAO.class);
        discriminatorTypeMap.put("ServiceNetworkDAO",ServiceNetworkDAO.class);
        discriminatorTypeMap.put("GeographicSiteConditionDAO",GeographicSiteConditionDAO.class);
        discriminatorTypeMap.put("InvGroupRefDAO",InvGroupRefDAO.class);
        discriminatorTypeMap.put("CustomObjectConsumerDAO",CustomObjectConsumerDAO.class);
        discriminatorTypeMap.put("PipeRowLockDAO",PipeRowLockDAO.class);
        discriminatorTypeMap.put("TaskFlowObjectDAO",TaskFlowObjectDAO.class);
        discriminatorTypeMap.put("LogicalDeviceAccountDAO",LogicalDeviceAccountDAO.class);
        discriminatorTypeMap.put("EquipmentHolderConditionDAO",EquipmentHolderConditionDAO.class);
        discriminatorTypeMap.put("ServiceRowLockDAO",ServiceRowLockDAO.class);
        discriminatorTypeMap.put("ProcessingSignalSpecificationDAO", ProcessingSignalSpecificationDAO.class);        
        discriminatorTypeMap.put("DeviceInterfaceDAO",DeviceInterfaceDAO.class);
        discriminatorTypeMap.put("GeographicSiteReservationDAO",GeographicSiteReservationDAO.class);
        discriminatorTypeMap.put("IPSubnetAssignmentToLogicalDeviceDAO",IPSubnetAssignmentToLogicalDeviceDAO.class);
        discriminatorTypeMap.put("ConnectivityGapDAO",ConnectivityGapDAO.class);
        discriminatorTypeMap.put("UnitOfMeasureDAO", UnitOfMeasureDAO.class);
        discriminatorTypeMap.put("BusinessInteractionItemDAO", BusinessInteractionItemDAO.class);        
        discriminatorTypeMap.put("InventoryGroupDAO",InventoryGroupDAO.class);
        discriminatorTypeMap.put("PlaceCharacteristicDAO",PlaceCharacteristicDAO.class);
        discriminatorTypeMap.put("ActivityCharacteristicDAO",ActivityCharacteristicDAO.class);
        discriminatorTypeMap.put("InterConnectionDAO",InterConnectionDAO.class);
        discriminatorTypeMap.put("CustomObjectConditionDAO",CustomObjectConditionDAO.class);
        discriminatorTypeMap.put("TechnologyDAO",TechnologyDAO.class);
        discriminatorTypeMap.put("CustomObjectAssignmentToGeographicSiteDAO",CustomObjectAssignmentToGeographicSiteDAO.class);
        discriminatorTypeMap.put("FlowIdentifierCharacteristicDAO",FlowIdentifierCharacteristicDAO.class);
        discriminatorTypeMap.put("AttachmentDAO",AttachmentDAO.class);
        discriminatorTypeMap.put("MediaResourceDAO",MediaResourceDAO.class);
        discriminatorTypeMap.put("PhysicalPortCharacteristicDAO",PhysicalPortCharacteristicDAO.class);
        discriminatorTypeMap.put("MediaStreamRowLockDAO",MediaStreamRowLockDAO.class);
        discriminatorTypeMap.put("PhysicalJumperPhysicalPortRelDAO",PhysicalJumperPhysicalPortRelDAO.class);
        discriminatorTypeMap.put("SpecificationMediaRelDAO",SpecificationMediaRelDAO.class);
        discriminatorTypeMap.put("PlaceLogicalDeviceRelDAO",PlaceLogicalDeviceRelDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceRoleDAO",   DeviceInterfaceRoleDAO.class);
        discriminatorTypeMap.put("NetworkEdgeSpecificationDAO",   NetworkEdgeSpecificationDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorReservationDAO",PhysicalConnectorReservationDAO.class);
        discriminatorTypeMap.put("PacketNetworkAccessConnectivityRowLockDAO", PacketNetworkAccessConnectivityRowLockDAO.class);
        discriminatorTypeMap.put("TNAssignmentToServiceDAO",TNAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("NetworkRoleDAO",NetworkRoleDAO.class);
        discriminatorTypeMap.put("IPAddressConditionDAO",IPAddressConditionDAO.class);
        discriminatorTypeMap.put("EquipmentReservationDAO",EquipmentReservationDAO.class);
        discriminatorTypeMap.put("PlaceSpecificationDAO",PlaceSpecificationDAO.class);
        discriminatorTypeMap.put("GroomRehomeActivityDAO",GroomRehomeActivityDAO.class);
        discriminatorTypeMap.put("TNConditionDAO",TNConditionDAO.class);
        discriminatorTypeMap.put("GeographicSiteAssignmentToServiceDAO",GeographicSiteAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("PipeConfigurationVersionDAO",PipeConfigurationVersionDAO.class);
        discriminatorTypeMap.put("ActivityItemDAO",ActivityItemDAO.class);
        discriminatorTypeMap.put("PipeConfigurationReferenceDAO",PipeConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("PhysicalPortReservationDAO",PhysicalPortReservationDAO.class);
        discriminatorTypeMap.put("ExtensionPointDAO",ExtensionPointDAO.class);
        discriminatorTypeMap.put("IPAddressCharacteristicDAO",   IPAddressCharacteristicDAO.class);
        discriminatorTypeMap.put("CustomNetworkAddressCustomNetworkAddressRelDAO",   CustomNetworkAddressCustomNetworkAddressRelDAO.class);
        discriminatorTypeMap.put("PipeConfigurationItemDAO",PipeConfigurationItemDAO.class);
        discriminatorTypeMap.put("EquipmentHolderReservationDAO",   EquipmentHolderReservationDAO.class);
        discriminatorTypeMap.put("CustNetAddrAssignmentToNetworkDAO",CustNetAddrAssignmentToNetworkDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceConsumerDAO",DeviceInterfaceConsumerDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceConfigurationReferenceDAO",DeviceInterfaceConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("EthernetENNIConnectivityDAO",              EthernetENNIConnectivityDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceAssignmentDAO",              PhysicalDeviceAssignmentDAO.class);
        discriminatorTypeMap.put("LogicalDeviceAssignmentDAO",LogicalDeviceAssignmentDAO.class);
        discriminatorTypeMap.put("IPAddressSpecificationDAO",IPAddressSpecificationDAO.class);
        discriminatorTypeMap.put("NetworkEdgeRoleDAO",NetworkEdgeRoleDAO.class);
        discriminatorTypeMap.put("IPSubnetAssignmentToPacketVirtualNetworkDAO",     IPSubnetAssignmentToPacketVirtualNetworkDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceConditionDAO",PhysicalDeviceConditionDAO.class);
        discriminatorTypeMap.put("GeoAddressRangeAssignmentDAO",GeoAddressRangeAssignmentDAO.class);
        discriminatorTypeMap.put("PlaceRoleDAO",PlaceRoleDAO.class);
        discriminatorTypeMap.put("PlacePartyRelDAO",PlacePartyRelDAO.class);
        discriminatorTypeMap.put("CustNetAddrAssignmentToServiceDAO",CustNetAddrAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceAssignmentToPipeTerminationPointDAO",DeviceInterfaceAssignmentToPipeTerminationPointDAO.class);
        discriminatorTypeMap.put("PipeCapacityRequiredDAO",PipeCapacityRequiredDAO.class);
        discriminatorTypeMap.put("UserPreferenceDAO",UserPreferenceDAO.class);
        discriminatorTypeMap.put("NetworkAddressDomainDAO", NetworkAddressDomainDAO.class);                       
        discriminatorTypeMap.put("DeviceInterfaceAssignmentDAO", DeviceInterfaceAssignmentDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorRoleDAO", PhysicalConnectorRoleDAO.class);
        discriminatorTypeMap.put("SignalTerminationPointDAO", SignalTerminationPointDAO.class);
        discriminatorTypeMap.put("IPSubnetConfigurationReferenceDAO", IPSubnetConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("EthernetINNIConnectivityDAO",              EthernetINNIConnectivityDAO.class);
        discriminatorTypeMap.put("ServiceReservationDAO",              ServiceReservationDAO.class);
        discriminatorTypeMap.put("CapacityRequiredSpecificationDAO",     CapacityRequiredSpecificationDAO.class);        
        discriminatorTypeMap.put("LogicalDeviceRoleDAO",     LogicalDeviceRoleDAO.class);
        discriminatorTypeMap.put("PlaceDeviceInterfaceRelDAO",     PlaceDeviceInterfaceRelDAO.class);
        discriminatorTypeMap.put("ConfigurationInputDAO",     ConfigurationInputDAO.class);
        discriminatorTypeMap.put("ServiceConsumerDAO",ServiceConsumerDAO.class);                    
        discriminatorTypeMap.put("RateCodeDAO",               RateCodeDAO.class);
        discriminatorTypeMap.put("CustNetAddrConditionDAO",CustNetAddrConditionDAO.class);        
        discriminatorTypeMap.put("GeographicAddressConsumerDAO",GeographicAddressConsumerDAO.class);
        discriminatorTypeMap.put("TopologyProfileEdgeDAO",TopologyProfileEdgeDAO.class);
        discriminatorTypeMap.put("TopologyProfileDAO", TopologyProfileDAO.class);                    
        discriminatorTypeMap.put("TypeOfMeasurementDAO",TypeOfMeasurementDAO.class);        
        discriminatorTypeMap.put("PlacePhysicalDeviceRelDAO",PlacePhysicalDeviceRelDAO.class);
        discriminatorTypeMap.put("CustomObjectSpecificationDAO", CustomObjectSpecificationDAO.class);
        discriminatorTypeMap.put("NetNodeDeviceInterfaceRelDAO",NetNodeDeviceInterfaceRelDAO.class);        
        discriminatorTypeMap.put("LogicalDeviceAssignmentToGeographicSiteDAO",     LogicalDeviceAssignmentToGeographicSiteDAO.class);
        discriminatorTypeMap.put("PacketNetworkConnectivityDAO",PacketNetworkConnectivityDAO.class);        
        discriminatorTypeMap.put("MediaStreamSpecificationDAO",MediaStreamSpecificationDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceSpecificationDAO",PhysicalDeviceSpecificationDAO.class);   
        discriminatorTypeMap.put("NetworkAddressBlockRowLockDAO",NetworkAddressBlockRowLockDAO.class);        
        discriminatorTypeMap.put("GeographicSiteConsumerDAO",GeographicSiteConsumerDAO.class);        
        discriminatorTypeMap.put("NetworkDAO",NetworkDAO.class);
        discriminatorTypeMap.put("PhysicalPortConditionDAO",     PhysicalPortConditionDAO.class);
        discriminatorTypeMap.put("TagSpecificationRelDAO",     TagSpecificationRelDAO.class);
        discriminatorTypeMap.put("PhysicalPortConsumerDAO",PhysicalPortConsumerDAO.class);        
        discriminatorTypeMap.put("PartyServiceRelDAO",PartyServiceRelDAO.class);        
        discriminatorTypeMap.put("TopologyEdgeDAO",TopologyEdgeDAO.class);
        discriminatorTypeMap.put("GeographicSiteConfigurationReferenceDAO", GeographicSiteConfigurationReferenceDAO.class);
        discriminatorTypeMap.put("LogicalDeviceReservationDAO",LogicalDeviceReservationDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceConfigurationItemDAO",     DeviceInterfaceConfigurationItemDAO.class);
        discriminatorTypeMap.put("LogicalDeviceConfigurationVersionDAO",LogicalDeviceConfigurationVersionDAO.class);
        discriminatorTypeMap.put("PipeAssignmentDAO",PipeAssignmentDAO.class);                
        discriminatorTypeMap.put("CustomInvolvementSpecificationDAO", CustomInvolvementSpecificationDAO.class);
        discriminatorTypeMap.put("GeographicLocationAssignmentToServiceDAO", GeographicLocationAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("ServiceConfigurationItemCharacteristicDAO",ServiceConfigurationItemCharacteristicDAO.class);
        discriminatorTypeMap.put("EquipmentHolderCharacteristicDAO",EquipmentHolderCharacteristicDAO.class);
        discriminatorTypeMap.put("CartridgeInformationDAO",CartridgeInformationDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceSpecificationDAO", DeviceInterfaceSpecificationDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceAssignmentToLogicalDeviceDAO",     DeviceInterfaceAssignmentToLogicalDeviceDAO.class);
        discriminatorTypeMap.put("NetworkNodeDAO",NetworkNodeDAO.class);
        discriminatorTypeMap.put("PipeTerminationPointSpecificationDAO",     PipeTerminationPointSpecificationDAO.class);
        discriminatorTypeMap.put("ServiceAssignmentDAO", ServiceAssignmentDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceConfigurationReferenceDAO",     PhysicalDeviceConfigurationReferenceDAO.class);  
        discriminatorTypeMap.put("NetworkConfigurationVersionDAO", NetworkConfigurationVersionDAO.class);
        discriminatorTypeMap.put("SpecificationTypeDAO",SpecificationTypeDAO.class);
        discriminatorTypeMap.put("PhysicalPortSpecificationDAO", PhysicalPortSpecificationDAO.class);
        discriminatorTypeMap.put("PipeRoleDAO",PipeRoleDAO.class);
        discriminatorTypeMap.put("CrossConnectDAO",CrossConnectDAO.class);        
        discriminatorTypeMap.put("CharacteristicSpecUsageDAO",CharacteristicSpecUsageDAO.class);
        discriminatorTypeMap.put("QueryCharSpecValueDAO", QueryCharSpecValueDAO.class);
        discriminatorTypeMap.put("MapProfileDAO",MapProfileDAO.class);
        discriminatorTypeMap.put("InventoryRoleDAO",InventoryRoleDAO.class);
        discriminatorTypeMap.put("LDAccountConfigurationVersionDAO",LDAccountConfigurationVersionDAO.class);
        discriminatorTypeMap.put("LogicalDeviceAccountSpecificationDAO",LogicalDeviceAccountSpecificationDAO.class);
        discriminatorTypeMap.put("LDAccountConditionDAO",LDAccountConditionDAO.class);
        discriminatorTypeMap.put("FlowIdentifierConsumerDAO",     FlowIdentifierConsumerDAO.class);
        discriminatorTypeMap.put("LogicalDeviceConsumerDAO",LogicalDeviceConsumerDAO.class);
        discriminatorTypeMap.put("PacketNetworkConnectivityRowLockDAO", PacketNetworkConnectivityRowLockDAO.class);
        discriminatorTypeMap.put("GeographicAddressAssignmentToGeographicSiteDAO",GeographicAddressAssignmentToGeographicSiteDAO.class); 
        discriminatorTypeMap.put("ServiceNetworkRowLockDAO",ServiceNetworkRowLockDAO.class);        
        discriminatorTypeMap.put("ServiceConditionDAO",ServiceConditionDAO.class);
        discriminatorTypeMap.put("TNCharacteristicDAO",TNCharacteristicDAO.class);
        discriminatorTypeMap.put("MultiplexedConnectivityDAO", MultiplexedConnectivityDAO.class);        
        discriminatorTypeMap.put("LDAccountCharacteristicDAO",LDAccountCharacteristicDAO.class);
        discriminatorTypeMap.put("CustomObjectCustomObjectRelDAO",CustomObjectCustomObjectRelDAO.class);        
        discriminatorTypeMap.put("PropertyAddressDAO",PropertyAddressDAO.class);
        discriminatorTypeMap.put("PhysicalConnectorConfigurationReferenceDAO",     PhysicalConnectorConfigurationReferenceDAO.class);   
        discriminatorTypeMap.put("FlowInterfaceDAO",     FlowInterfaceDAO.class);
        discriminatorTypeMap.put("PropertyLocationDAO",     PropertyLocationDAO.class);
        discriminatorTypeMap.put("DiscreteCharSpecValueDAO", DiscreteCharSpecValueDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceRowLockDAO",     PhysicalDeviceRowLockDAO.class);
        discriminatorTypeMap.put("EthernetUNIConnectivityDAO",     EthernetUNIConnectivityDAO.class); 
        discriminatorTypeMap.put("ConnectionTerminationPointDAO",     ConnectionTerminationPointDAO.class);
        discriminatorTypeMap.put("CustomObjectAssignmentToLogicalDeviceDAO",     CustomObjectAssignmentToLogicalDeviceDAO.class);
        discriminatorTypeMap.put("NetNodePhysicalPortRelDAO",     NetNodePhysicalPortRelDAO.class);
        discriminatorTypeMap.put("ConnectivityChangeItemDAO",     ConnectivityChangeItemDAO.class);
        discriminatorTypeMap.put("GeoAddressRangeConsumerDAO",     GeoAddressRangeConsumerDAO.class); 
        discriminatorTypeMap.put("DeviceInterfaceAssignmentToGeographicSiteDAO",     DeviceInterfaceAssignmentToGeographicSiteDAO.class);
        discriminatorTypeMap.put("NetworkEntityCodeDAO",     NetworkEntityCodeDAO.class);
        discriminatorTypeMap.put("CustomObjectAssignmentToNetworkDAO", CustomObjectAssignmentToNetworkDAO.class);        
        discriminatorTypeMap.put("TDMFacilityDAO", TDMFacilityDAO.class);
        discriminatorTypeMap.put("EquipmentHolderDAO", EquipmentHolderDAO.class);
        discriminatorTypeMap.put("ActivitySpecificationDAO",   ActivitySpecificationDAO.class);
        discriminatorTypeMap.put("PlacePipeTerminationPointRelDAO",     PlacePipeTerminationPointRelDAO.class);
        discriminatorTypeMap.put("CustomObjectAssignmentToServiceDAO", CustomObjectAssignmentToServiceDAO.class);
        discriminatorTypeMap.put("IPSubnetAssignmentToNetworkDAO", IPSubnetAssignmentToNetworkDAO.class);
        discriminatorTypeMap.put("IPSubnetAssignmentDAO",IPSubnetAssignmentDAO.class);
        discriminatorTypeMap.put("InventoryConfigurationSpecDAO",      InventoryConfigurationSpecDAO.class);
        discriminatorTypeMap.put("CustNetAddrAssignmentToPipeTerminationPointDAO",     CustNetAddrAssignmentToPipeTerminationPointDAO.class);
        discriminatorTypeMap.put("GeographicAddressConditionDAO",     GeographicAddressConditionDAO.class);
        discriminatorTypeMap.put("TopEdgeAvailableCapacityDAO",     TopEdgeAvailableCapacityDAO.class);
        discriminatorTypeMap.put("TelephoneNumberRowLockDAO",     TelephoneNumberRowLockDAO.class);
        discriminatorTypeMap.put("NetNodePhysicalDeviceRelDAO",NetNodePhysicalDeviceRelDAO.class);
        discriminatorTypeMap.put("InventoryConfigSpecOptionDAO",InventoryConfigSpecOptionDAO.class);
        discriminatorTypeMap.put("InventoryGroupTypeDAO",InventoryGroupTypeDAO.class);
        discriminatorTypeMap.put("PhysicalDeviceAssignmentToGeographicSiteDAO",     PhysicalDeviceAssignmentToGeographicSiteDAO.class);  
        discriminatorTypeMap.put("EquipmentRoleDAO",EquipmentRoleDAO.class);
        discriminatorTypeMap.put("FavoriteItemDAO", FavoriteItemDAO.class);
        
        // The entries after the blank line belong to the same map. Their place at the end means
        // nothing to a HashMap, and only a repeated key would make their position matter.
        discriminatorTypeMap.put("CustNetAddrAssignmentToLogicalDeviceDAO", CustNetAddrAssignmentToLogicalDeviceDAO.class);
        discriminatorTypeMap.put("TagDAO", TagDAO.class);        
        discriminatorTypeMap.put("PipeConditionDAO",     PipeConditionDAO.class);
        discriminatorTypeMap.put("ProductDAO", ProductDAO.class);
        discriminatorTypeMap.put("NetworkAddressDomainSpecDAO",NetworkAddressDomainSpecDAO.class);
        discriminatorTypeMap.put("InventoryGroupCharacteristicDAO",     InventoryGroupCharacteristicDAO.class);
        discriminatorTypeMap.put("PipeRelDAO",  PipeRelDAO.class);
        discriminatorTypeMap.put("TrailPipeRelDAO",  TrailPipeRelDAO.class);
        discriminatorTypeMap.put("ApplicationInformationDAO",  ApplicationInformationDAO.class);
        discriminatorTypeMap.put("CapacityTypeDAO", CapacityTypeDAO.class);
        discriminatorTypeMap.put("DeviceInterfaceRowLockDAO",DeviceInterfaceRowLockDAO.class);
        discriminatorTypeMap.put("MediaResourceCharacteristicDAO",MediaResourceCharacteristicDAO.class);
        discriminatorTypeMap.put("IPSubnetAssignmentToDeviceInterfaceDAO",IPSubnetAssignmentToDeviceInterfaceDAO.class);
        discriminatorTypeMap.put("PipeTerminationPointDAO", PipeTerminationPointDAO.class);
        discriminatorTypeMap.put("IPAddressAssignmentToFlowInterfaceDAO", IPAddressAssignmentToFlowInterfaceDAO.class);
        discriminatorTypeMap.put("PipePipeTPRelDAO",PipePipeTPRelDAO.class);
        discriminatorTypeMap.put("PhysicalPortAssignmentToPipeTerminationPointDAO",     PhysicalPortAssignmentToPipeTerminationPointDAO.class);    
        discriminatorTypeMap.put("BusinessInteractionCharDAO",BusinessInteractionCharDAO.class);   
        discriminatorTypeMap.put("EthernetUNIConnectivityRowLockDAO", EthernetUNIConnectivityRowLockDAO.class);        
        discriminatorTypeMap.put("PacketConnectivityDAO",PacketConnectivityDAO.class);
        discriminatorTypeMap.put("PhysicalJumperDAO",PhysicalJumperDAO.class);
        discriminatorTypeMap.put("RangeCharSpecValueUsageDAO", RangeCharSpecValueUsageDAO.class);
        discriminatorTypeMap.put("LDAccountAssignmentDAO",LDAccountAssignmentDAO.class);
        discriminatorTypeMap.put("TrailTPCapacityProvidedDAO",TrailTPCapacityProvidedDAO.class);
        discriminatorTypeMap.put("DiscreteCharSpecValueUsageDAO", DiscreteCharSpecValueUsageDAO.class);
        discriminatorTypeMap.put("ServiceConnectivityDAO",ServiceConnectivityDAO.class);
        discriminatorTypeMap.put("ServiceSpecificationDAO",ServiceSpecificationDAO.class);
        discriminatorTypeMap.put("ServiceCharacteristicDAO",ServiceCharacteristicDAO.class);
        // This is the last entry. When the method returns, the map holds one entry for each
        // distinct key above. It stays a plain, modifiable HashMap, reachable only through the
        // private field.
        discriminatorTypeMap.put("CustNetAddrAssignmentToGeographicSiteDAO",CustNetAddrAssignmentToGeographicSiteDAO.class);
        
    }    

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
        
        deviceInterfaceAssignmentList.add(FlowIdentifier.class);
        // DeviceInterface and FlowInterface share deviceInterfaceAssignmentList, which holds only
        // FlowIdentifier. A change to that list reaches both entries.
        configurationMap.put(DeviceInterface.class, new ConfigurationData("deviceInterface", DeviceInterfaceConfigurationVersion.class,
        		DeviceInterfaceConfigurationItem.class, DeviceInterfaceConfigurationItemCharacteristic.class, deviceInterfaceAssignmentList, true));
        configurationMap.put(FlowInterface.class, new ConfigurationData("deviceInterface", DeviceInterfaceConfigurationVersion.class,
        		DeviceInterfaceConfigurationItem.class, DeviceInterfaceConfigurationItemCharacteristic.class, deviceInterfaceAssignmentList, true));        
 
    }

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

	@Override
	public Class classFor(Class type) {
		if (typeMap == null)
			initTypeMap();
		if (type == null)
			return null;
		// Lookup order is typeMap, then externalTypeMap, then the type itself when it is a base
		// map key or has a registered interface. Earlier maps win.
		Class c = typeMap.get(type);
		if (c != null)
			return c;
        c = externalTypeMap.get(type);
        if (c != null)
            return c;
		if (baseMap.get(type) != null)
			c = type;
		// Passing false stops interfaceFor from calling back into classFor, which would otherwise
		// recurse between the two methods without end.
		if (interfaceFor(type, false) != null)
			c = type;
		return c;
	}

	@Override
	public Class baseClassFor(Class type) {
		if (baseMap == null)
			initBaseMap();
		if (type == null)
			return null;
		return baseMap.get(type);
	}

	@Override
	public Class interfaceFor(Class klass) {
		return interfaceFor(klass, true);
	}

	/**
	 * With tryClassFor set, a class that has no interface entry but is known to classFor is
	 * returned as its own interface.
	 */
	public Class interfaceFor(Class klass, boolean tryClassFor) {
		if (interfaceMap == null)
			initInterfaceMap();
		if (klass == null)
			return null;
		Class c = interfaceMap.get(klass);
		if (c == null && tryClassFor && classFor(klass) != null)
			c = klass;
		return c;
	}

	@Override
	public Collection<Class> subtypesOf(Class type) {
		Collection<Class> result = new ArrayList<Class>();
		// Expects typeMap to be built already; this method does not build it. Only the keys are
		// tested, so the result may include interfaces and abstract types.
		Set keys = typeMap.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			Class key = (Class) it.next();
			if (type.isAssignableFrom(key)) {
				result.add(key);
			}
		}
		return result;
	}

	@Override
	public Collection<Class> concreteTypesOf(Class type) {
		Collection<Class> result = new ArrayList<Class>();
		// Only the values are tested, and abstract classes are dropped. The result is a list, so a
		// class mapped from several keys appears once per key.
		Collection<Class> classes = typeMap.values();
		for (Class klass : classes) {
			if (type.isAssignableFrom(klass)
					&& (klass.getModifiers() & Modifier.ABSTRACT) == 0) {
				result.add(klass);
			}
		}
		return result;
	}

	@Override
	public List<Class> getSearchableClasses() {
		if (searchableClasses == null)
			initSearchableClassesList();
		return searchableClasses;
	}

	@Override
	public Map<Class, HashMap<String, RelationshipData>> getRelationshipMap() {
		return relationshipMap;
	}

	@Override
	public HashMap<String, RelationshipData> getRelationshipData(
                                Class entityType) {
		// Relationship data is keyed by interface, so an implementation class is resolved to its
		// interface first.
		return relationshipMap.get(interfaceFor(entityType));
	}

    /**
     * Getter for weak reference map for generic use.
     *
     * @return the weak reference map for generic types.
     */
    @Override
    public Map<Class, HashMap<String, RelationshipData>> getWeakReferenceMap() {
        return weakReferenceMap;
    }

    /**
     * Getter for weak reference map for a specific type.
     *
     * @param entityType the class to use in the look up.
     *
     * @return the weak reference map for the given type.
     */
    @Override
    public HashMap<String, RelationshipData> getWeakReferenceData(Class entityType){
        // Keyed by interface, like the relationship map.
        return weakReferenceMap.get(interfaceFor(entityType));
    }

	@Override
	public Map<Class, Class> getEntitySpecRelationshipMap() {
		return entitySpecRelationshipMap;
	}

	public Class classForDiscriminator(String discriminator) {
        // A null discriminator returns before the lazy map build, so a null lookup never triggers
        // initialisation.
        if (discriminator == null)
            return null;

		if (discriminatorTypeMap == null)
			initDiscriminatorTypeMap();
		return discriminatorTypeMap.get(discriminator);
	}

	public String discriminatorForClass(Class type) {
		// A null type returns before the lazy map build, as in classForDiscriminator.
		if (type == null)
			return null;

		if (typeDiscriminatorMap == null)
			initTypeDiscriminatorMap();
		return typeDiscriminatorMap.get(type);
	}

	/**
	 * Getter for method involvement map for generic access.
	 *
	 * @return the involvement method map for generic types.
	 */
	@Override
	public Map<Class, String> getMethodInvolvementMap() {
		return involvementMethodMap;
	}

	@Override
	public Map<Class, List<Class>> getConsumerConsumableResourceMap() {
		return consumerConsumableResourceMap;
	}

	@Override
	public Map<Class, Class> getPlaceRelationshipMap() {
		return placeRelationshipMap;
	}

	@Override
	public Map<Class, Class> getPartyRelationshipMap() {
		return partyRelationshipMap;
	}

	@Override
	public Map<String, Class> getTypeResourceMap() {
		return typeResourceMap;
	}


    /**
     * Getter for topology enabled map for generic use.
     *
     * @return the topology map for generic types.
     */
    @Override
    public Map<String, Class> getTopologyEnabledMap() {
        return topologyEnabledMap;
    }

	@Override
	public Map<String, Class> getTopologyEnabledRelsMap() {
		return topologyEnabledRelsMap;
	}

	@Override
	public Map<String, Long> getBusinessObjectTypeMap() {
		return businessObjectTypeMap;
	}

    /**
     * Getter for NetworkAddressDomainEventListeners map
     *
     * @return the map
     */
    @Override
    public Map<String, String> getNetworkAddressDomainEventListenerMap() {
        return networkAddressDomainEventListenerMap;
    }

	@Override
	public List<Class> getChildNotConsumableList() {
		return childNotConsumableList;
	}

	@Override
	public List<Class> getChildNotReferenceableList() {
		return childNotReferenceableList;
	}

	@Override
	public List<Class> getSpecOptionalEntityList() {
		return specOptionalEntityList;
	}

	@Override
	public List<Class> getSpecBasedEntityList() {
		return specBasedEntityList;
	}

    /**
     * Getter for the base class map.
     */
    @Override
    public Map<Class, Class> getBaseMap() {
        return baseMap;
    }

    /**
     * Getter for the versioned class map.
     */
    @Override
    public Map<Class, Class> getVersionedMap() {
        return versionedMap;
    }

    /**
     * Getter for the get row lock enabled map.
     *
     * @return the row lock enabled map.
     */
    @Override
    public Map<String, String> getRowLockEnabledMap() {
        return rowLockEnabledMap;
    }

	@Override
	public Class<? extends FileAttachment<? extends FileAttachmentEnabled>> getFileAttachmentClass(
			Class<? extends FileAttachmentEnabled> fileAttachmentEnabledClass) {
		if (fileAttachmentEnabledClass == null)
			return null;
		// The attachment map is keyed by interface. A class with no known interface yields null at
		// once.
		Class intf = interfaceFor(fileAttachmentEnabledClass);
		if (intf == null)
			return null;
		Class fileAttachmentClass = fileAttachmentEnabledMap.get(intf);
		if (fileAttachmentClass != null)
			return fileAttachmentClass;
		// not found, then let's go deeper
		Class[] interfaces = intf.getInterfaces();
		if (interfaces != null && interfaces.length > 0) {
			for (Class k : interfaces) {
				Class x = getFileAttachmentClass(k);
				if (x != null)
					return x;
			}
		}
		return null;
	}

    @Override
    public Class versionedClassFor(Class type) {
        if (versionedMap == null)
            initVersionedMap();
        if (type == null)
            return null;
        return versionedMap.get(type);
    }

    /**
     * Getter for the get configuration map.
     * @return the configuration map.
     */
    @Override
    public Map<Class, ConfigurationData> getConfigurationMap() {
        return configurationMap;
    }

    @Override
    public Class getConfigurableEntityClass(Class klass) {
        Class configurableEntityClass = interfaceFor(klass);

        // Configuration data is keyed by interface.
        ConfigurationData cd = getConfigurationMap().get(configurableEntityClass);
        if (cd == null) {

            // let's try the superclass
            Class superKlass = klass.getSuperclass();

            configurableEntityClass = interfaceFor(superKlass);
            cd = getConfigurationMap().get(configurableEntityClass);
            if (cd != null) {
                return superKlass;
            }
        }

        // The given class is returned even when neither it nor its superclass has configuration
        // data, so callers cannot tell a match from a fallback.
        return klass;
    }

    /**
     *
     * @return the classes indexed for Oracle Text search
     */
    @Override
    public List<Class> getIndexedForOracleTextSearchClasses() {
        if (indexedForOracleTextSearch == null)
            initIndexedForOracleTextSearchList();
        return indexedForOracleTextSearch;
    }

    /**
     * Getter for the role enabled map.
     *
     *
     * @return the role enabled map.
     */
    @Override
    public Map<Class, Class> getRoleEnabledMap() {
        return roleEnabledMap;
    }

    /**
     * Getter for the get reference data map.
     *
     *
     * @return the reference data map.
     */
    @Override
    public Map<Class, ReferenceData> getReferenceMap() {
        return referenceMap;
    }

    @Override
    public Class getGroupEnabledClass(Class entityType) {
        if (entityType == null)
            return null;
        Class intf = interfaceFor(entityType);
        if (intf == null)
            return null;
        Class groupEnabledClass = groupEnabledMap.get(intf);
        if (groupEnabledClass != null)
            return groupEnabledClass;
        // not found, then let's go deeper
        Class[] interfaces = intf.getInterfaces();
        if (interfaces != null && interfaces.length > 0) {
            for (Class k : interfaces) {
                Class x = getGroupEnabledClass(k);
                if (x != null)
                    return x;
            }
        }
        return null;
    }

    @Override
    public String getGroupEnabledName(Class entityType) {
        if (entityType == null)
            return null;
        Class groupEnabledClass = getGroupEnabledClass(entityType);
        if (groupEnabledClass == null)
            return null;
        // The name is taken from the interface of the group-enabled class, not from the class
        // found in the map.
        String interfaceName = interfaceFor(groupEnabledClass).getSimpleName();
        // Lower-cases only the first character. For example, "FooBar" becomes "fooBar".
        interfaceName = interfaceName.substring(0,1).toLowerCase() + interfaceName.substring(1);
        return interfaceName;
    }

    /**
     * Getter for the capacity management entity map.
     *
     * @return the map
     */
    @Override
    public Map<Class, CapacityData> getCapacityMap() {
        return capacityMap;
    }

    /**
     * Getter for the inventory consumer map.
     *
     * @return the consumer map.
     */
    @Override
    public Map<Class, ConsumerData> getConsumerMap() {
        return consumerMap;
    }

}
