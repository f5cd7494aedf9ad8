package oracle.communications.platform.persistence.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * Registry of class-to-class lookups, served through both registry interfaces. Each of the four
 * maps starts null and is built by an init method. The init methods assign fresh HashMaps without
 * any locking, so callers that may run them concurrently must coordinate among themselves.
 */
public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry {

	/**
	 * Source for interfaceMap. Its keys become interfaceMap values and its values become
	 * interfaceMap keys. initInterfaceMap builds it on demand when it is still null.
	 */
	private Map<Class, Class> typeMap = null;
	/**
	 * Inverse of typeMap, keyed by typeMap's values. Where overrideMap has an entry for a typeMap
	 * key, the override class is stored in place of that key.
	 */
	private Map<Class, Class> interfaceMap = null;
	/**
	 * Maps each DAO class and its Version counterpart to the one class they share. Lookups for
	 * either class of a pair therefore give the same answer.
	 */
	private Map<Class, Class> baseMap = null;
	/**
	 * Keyed by typeMap keys. initInterfaceMap reads it without a null check, so it must be
	 * assigned before that method runs.
	 */
	private Map<Class, Class> overrideMap = null;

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


}
