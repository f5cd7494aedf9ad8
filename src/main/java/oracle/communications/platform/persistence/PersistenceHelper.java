/*
 * Central static factory for the inventory API. It hands out new entities, finders, persistence
 * managers and many manager, mapper and policy implementations, so callers depend on interfaces
 * while this class picks the concrete class. Entity creation asks a type registry to map an entity
 * interface to its concrete class. A static table maps concrete DAO classes to the manager class
 * that handles them. Class loading fills that table and then caches a type registry in a public
 * field. makeConfigurationManager and makeTransitionManager build a manager from the table by
 * reflection and fall back to null or a default manager when the lookup or the construction fails.
 */
package oracle.communications.platform.persistence;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.admin.impl.SecurityManagerImpl;
import oracle.communications.inventory.api.bom.BOMManager;
import oracle.communications.inventory.api.bom.impl.BOMManagerImpl;
import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;
import oracle.communications.inventory.api.businessinteraction.WorkflowManager;
import oracle.communications.inventory.api.businessinteraction.impl.BusinessInteractionManagerImpl;
import oracle.communications.inventory.api.businessinteraction.impl.WorkflowManagerImpl;
import oracle.communications.inventory.api.capacity.CapacityManager;
import oracle.communications.inventory.api.capacity.impl.CapacityManagerImpl;
import oracle.communications.inventory.api.characteristic.CharacteristicManager;
import oracle.communications.inventory.api.characteristic.impl.CharacteristicManagerImpl;
import oracle.communications.inventory.api.common.AttachmentManager;
import oracle.communications.inventory.api.common.ConfigurationInputManager;
import oracle.communications.inventory.api.common.EntityIdGenerator;
import oracle.communications.inventory.api.common.FederationManager;
import oracle.communications.inventory.api.common.RowLockManager;
import oracle.communications.inventory.api.common.SequenceGenerator;
import oracle.communications.inventory.api.common.TransactionManager;
import oracle.communications.inventory.api.common.TransitionManager;
import oracle.communications.inventory.api.common.impl.AttachmentManagerImpl;
import oracle.communications.inventory.api.common.impl.ConfigurationInputManagerImpl;
import oracle.communications.inventory.api.common.impl.EntityIdGeneratorImpl;
import oracle.communications.inventory.api.common.impl.FederationManagerImpl;
import oracle.communications.inventory.api.common.impl.RowLockManagerImpl;
import oracle.communications.inventory.api.common.impl.SequenceGeneratorImpl;
import oracle.communications.inventory.api.common.impl.TransactionManagerImpl;
import oracle.communications.inventory.api.common.impl.TransitionManagerImpl;
import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.configuration.ConfigurationManager;
import oracle.communications.inventory.api.configuration.impl.ConfigurationManagerImpl;
import oracle.communications.inventory.api.connectivity.ConnectivityManager;
import oracle.communications.inventory.api.connectivity.GroomRehomeManager;
import oracle.communications.inventory.api.connectivity.PacketConnectivityManager;
import oracle.communications.inventory.api.connectivity.PipeConfigurationManager;
import oracle.communications.inventory.api.connectivity.PipeManager;
import oracle.communications.inventory.api.connectivity.ServiceConnectivityManager;
import oracle.communications.inventory.api.connectivity.impl.ConnectivityManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.GroomRehomeManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.MultiplexedConnectivityManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.PacketConnectivityManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.PipeConfigurationManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.PipeManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.ServiceConnectivityManagerImpl;
import oracle.communications.inventory.api.connectivity.impl.TDMConnectivityManagerImpl;
import oracle.communications.inventory.api.consumer.AssignmentManager;
import oracle.communications.inventory.api.consumer.ConditionManager;
import oracle.communications.inventory.api.consumer.ConsumerManager;
import oracle.communications.inventory.api.consumer.ReservationManager;
import oracle.communications.inventory.api.consumer.impl.AssignmentManagerImpl;
import oracle.communications.inventory.api.consumer.impl.ConditionManagerImpl;
import oracle.communications.inventory.api.consumer.impl.ConsumerManagerImpl;
import oracle.communications.inventory.api.consumer.impl.ReservationManagerImpl;
import oracle.communications.inventory.api.custom.CustomNetworkAddressManager;
import oracle.communications.inventory.api.custom.CustomObjectManager;
import oracle.communications.inventory.api.custom.impl.CustomNetworkAddressManagerImpl;
import oracle.communications.inventory.api.custom.impl.CustomObjectManagerImpl;
import oracle.communications.inventory.api.entity.ActivityType;
import oracle.communications.inventory.api.entity.MultiplexedConnectivity;
import oracle.communications.inventory.api.entity.PacketConnectivity;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.common.TDMConnectivity;
import oracle.communications.inventory.api.equipment.EquipmentManager;
import oracle.communications.inventory.api.equipment.impl.EquipmentManagerImpl;
import oracle.communications.inventory.api.framework.persistence.impl.InventoryFinderImpl;
import oracle.communications.inventory.api.framework.policy.LockPolicy;
import oracle.communications.inventory.api.framework.policy.SearchPolicy;
import oracle.communications.inventory.api.framework.policy.impl.LockPolicyImpl;
import oracle.communications.inventory.api.framework.policy.impl.SearchPolicyImpl;
import oracle.communications.inventory.api.group.InventoryGroupManager;
import oracle.communications.inventory.api.group.impl.InventoryGroupManagerImpl;
import oracle.communications.inventory.api.ip.IPNetworkManager;
import oracle.communications.inventory.api.ip.IPv4AddressManager;
import oracle.communications.inventory.api.ip.IPv6AddressManager;
import oracle.communications.inventory.api.ip.impl.IPNetworkManagerImpl;
import oracle.communications.inventory.api.ip.impl.IPv4AddressManagerImpl;
import oracle.communications.inventory.api.ip.impl.IPv6AddressManagerImpl;
import oracle.communications.inventory.api.location.LocationManager;
import oracle.communications.inventory.api.location.impl.LocationManagerImpl;
import oracle.communications.inventory.api.logicaldevice.LogicalDeviceManager;
import oracle.communications.inventory.api.logicaldevice.account.LogicalDeviceAccountManager;
import oracle.communications.inventory.api.logicaldevice.account.impl.LogicalDeviceAccountManagerImpl;
import oracle.communications.inventory.api.logicaldevice.impl.LogicalDeviceManagerImpl;
import oracle.communications.inventory.api.media.MediaManager;
import oracle.communications.inventory.api.media.impl.MediaManagerImpl;
import oracle.communications.inventory.api.mediaresource.MediaResourceManager;
import oracle.communications.inventory.api.mediaresource.impl.MediaResourceManagerImpl;
import oracle.communications.inventory.api.network.NetworkManager;
import oracle.communications.inventory.api.network.VirtualNetworkManager;
import oracle.communications.inventory.api.network.impl.NetworkManagerImpl;
import oracle.communications.inventory.api.network.impl.VirtualNetworkManagerImpl;
import oracle.communications.inventory.api.networkaddress.FlowIdentifierManager;
import oracle.communications.inventory.api.networkaddress.NetworkAddressDomainManager;
import oracle.communications.inventory.api.networkaddress.impl.FlowIdentifierManagerImpl;
import oracle.communications.inventory.api.networkaddress.impl.NetworkAddressDomainManagerImpl;
import oracle.communications.inventory.api.number.TelephoneNumberManager;
import oracle.communications.inventory.api.number.impl.TelephoneNumberManagerImpl;
import oracle.communications.inventory.api.party.PartyManager;
import oracle.communications.inventory.api.party.impl.PartyManagerImpl;
import oracle.communications.inventory.api.place.AddressRangeManager;
import oracle.communications.inventory.api.place.PlaceConfigurationManager;
import oracle.communications.inventory.api.place.PlaceManager;
import oracle.communications.inventory.api.place.impl.AddressRangeManagerImpl;
import oracle.communications.inventory.api.place.impl.PlaceConfigurationManagerImpl;
import oracle.communications.inventory.api.place.impl.PlaceManagerImpl;
import oracle.communications.inventory.api.product.ProductManager;
import oracle.communications.inventory.api.product.impl.ProductManagerImpl;
import oracle.communications.inventory.api.project.ProjectManager;
import oracle.communications.inventory.api.project.activity.ActivityManager;
import oracle.communications.inventory.api.project.activity.impl.ActivityManagerImpl;
import oracle.communications.inventory.api.project.activity.impl.GroomRehomeActivityManagerImpl;
import oracle.communications.inventory.api.project.activity.impl.NetworkReconfigurationActivityManagerImpl;
import oracle.communications.inventory.api.project.impl.ProjectManagerImpl;
import oracle.communications.inventory.api.role.RoleManager;
import oracle.communications.inventory.api.role.impl.RoleManagerImpl;
import oracle.communications.inventory.api.service.ServiceConfigurationManager;
import oracle.communications.inventory.api.service.ServiceManager;
import oracle.communications.inventory.api.service.impl.ServiceConfigurationManagerImpl;
import oracle.communications.inventory.api.service.impl.ServiceManagerImpl;
import oracle.communications.inventory.api.signalterminationpoint.SignalTerminationPointManager;
import oracle.communications.inventory.api.signalterminationpoint.impl.SignalTerminationPointManagerImpl;
import oracle.communications.inventory.api.specification.SpecManager;
import oracle.communications.inventory.api.specification.impl.SpecManagerImpl;
import oracle.communications.inventory.api.tag.TagManager;
import oracle.communications.inventory.api.tag.impl.TagManagerImpl;
import oracle.communications.inventory.api.topology.PathAnalysisManager;
import oracle.communications.inventory.api.topology.TopologyManager;
import oracle.communications.inventory.api.topology.impl.PathAnalysisManagerImpl;
import oracle.communications.inventory.api.topology.impl.TopologyManagerImpl;
import oracle.communications.inventory.api.topology.mapper.PathAnalysisMapper;
import oracle.communications.inventory.api.topology.mapper.TopologyMapper;
import oracle.communications.inventory.api.topology.mapper.TopologyProfileMapper;
import oracle.communications.inventory.api.topology.mapper.impl.PathAnalysisMapperImpl;
import oracle.communications.inventory.api.topology.mapper.impl.TopologyMapperImpl;
import oracle.communications.inventory.api.topology.mapper.impl.TopologyProfileMapperImpl;
import oracle.communications.inventory.extensibility.rules.ExtensionPointManager;
import oracle.communications.inventory.extensibility.rules.GroovyRulesExecutor;
import oracle.communications.inventory.extensibility.rules.RulesAdministrator;
import oracle.communications.inventory.extensibility.rules.RulesExecutor;
import oracle.communications.inventory.extensibility.rules.impl.ExtensionPointManagerImpl;
import oracle.communications.inventory.extensibility.rules.impl.GroovyRulesExecutorImpl;
import oracle.communications.inventory.extensibility.rules.impl.RulesAdministratorImpl;
import oracle.communications.inventory.extensibility.rules.impl.RulesExecutorImpl;
import oracle.communications.platform.entity.impl.ActivityDAO;
import oracle.communications.platform.entity.impl.ActivityItemDAO;
import oracle.communications.platform.entity.impl.ChangeItemDAO;
import oracle.communications.platform.entity.impl.ConnectivityChangeItemDAO;
import oracle.communications.platform.entity.impl.CustNetAddrAssignmentDAO;
import oracle.communications.platform.entity.impl.CustomNetworkAddressCustomNetworkAddressRelDAO;
import oracle.communications.platform.entity.impl.CustomNetworkAddressDAO;
import oracle.communications.platform.entity.impl.CustomObjectAssignmentDAO;
import oracle.communications.platform.entity.impl.CustomObjectCustomObjectRelDAO;
import oracle.communications.platform.entity.impl.CustomObjectDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceAssignmentDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceDAO;
import oracle.communications.platform.entity.impl.EquipmentAssignmentDAO;
import oracle.communications.platform.entity.impl.EquipmentDAO;
import oracle.communications.platform.entity.impl.EquipmentEquipmentRelDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderAssignmentDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderEquipmentRelDAO;
import oracle.communications.platform.entity.impl.EthernetENNIConnectivityDAO;
import oracle.communications.platform.entity.impl.EthernetINNIConnectivityDAO;
import oracle.communications.platform.entity.impl.EthernetUNIConnectivityDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierAssignmentDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierDAO;
import oracle.communications.platform.entity.impl.FlowInterfaceDAO;
import oracle.communications.platform.entity.impl.GeoAddressRangeAssignmentDAO;
import oracle.communications.platform.entity.impl.GeographicAddressAssignmentDAO;
import oracle.communications.platform.entity.impl.GeographicLocationAssignmentDAO;
import oracle.communications.platform.entity.impl.GeographicSiteAssignmentDAO;
import oracle.communications.platform.entity.impl.GroomRehomeActivityDAO;
import oracle.communications.platform.entity.impl.IPAddressAssignmentDAO;
import oracle.communications.platform.entity.impl.IPSubnetAssignmentDAO;
import oracle.communications.platform.entity.impl.IPSubnetDAO;
import oracle.communications.platform.entity.impl.IPv4AddressDAO;
import oracle.communications.platform.entity.impl.IPv6AddressDAO;
import oracle.communications.platform.entity.impl.ImpactItemDAO;
import oracle.communications.platform.entity.impl.LDAccountAssignmentDAO;
import oracle.communications.platform.entity.impl.LDAccountConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAccountDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceAssignmentDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceLogicalDeviceRelDAO;
import oracle.communications.platform.entity.impl.MediaStreamAssignmentDAO;
import oracle.communications.platform.entity.impl.MediaStreamDAO;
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
import oracle.communications.platform.entity.impl.NetworkAddressDomainDAO;
import oracle.communications.platform.entity.impl.NetworkAssignmentDAO;
import oracle.communications.platform.entity.impl.NetworkConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.NetworkDAO;
import oracle.communications.platform.entity.impl.NetworkEdgeDAO;
import oracle.communications.platform.entity.impl.NetworkNodeDAO;
import oracle.communications.platform.entity.impl.NetworkReconfigurationActivityDAO;
import oracle.communications.platform.entity.impl.PacketNetworkAccessConnectivityDAO;
import oracle.communications.platform.entity.impl.PacketNetworkConnectivityDAO;
import oracle.communications.platform.entity.impl.PacketVirtualNetworkDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceAssignmentDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceEquipmentRelDAO;
import oracle.communications.platform.entity.impl.PhysicalDevicePhysicalDeviceRelDAO;
import oracle.communications.platform.entity.impl.PhysicalJumperDAO;
import oracle.communications.platform.entity.impl.PhysicalPortAssignmentDAO;
import oracle.communications.platform.entity.impl.PhysicalPortDAO;
import oracle.communications.platform.entity.impl.PipeAssignmentDAO;
import oracle.communications.platform.entity.impl.PipeConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.PipeDAO;
import oracle.communications.platform.entity.impl.PlaceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.ProjectDAO;
import oracle.communications.platform.entity.impl.PropertyLocationDAO;
import oracle.communications.platform.entity.impl.ServiceAssignmentDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.ServiceConnectivityDAO;
import oracle.communications.platform.entity.impl.ServiceDAO;
import oracle.communications.platform.entity.impl.ServiceNetworkDAO;
import oracle.communications.platform.entity.impl.TDMFacilityDAO;
import oracle.communications.platform.entity.impl.TNAssignmentDAO;
import oracle.communications.platform.entity.impl.TelephoneNumberDAO;
import oracle.communications.platform.persistence.impl.AppKeyStoreManagerBean;
import oracle.communications.platform.persistence.impl.ApplicationInfoManagerBean;
import oracle.communications.platform.persistence.impl.CartridgeCancelCounterManagerBean;
import oracle.communications.platform.persistence.impl.CartridgeInfoManagerBean;
import oracle.communications.platform.persistence.impl.CartridgeLockManagerBean;
import oracle.communications.platform.persistence.impl.CartridgeStatusManagerBean;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;
import oracle.communications.platform.persistence.impl.PomsTypeRegistryBean;
import oracle.communications.platform.persistence.impl.TypeRegistryBean;
import oracle.communications.platform.util.Utils;

/**
 * Provides methods to create manager, finder, or
 * persistence manager instances.
 */
public class PersistenceHelper
{
    /**
     * Cached registry read by getTypeRegistry and makeConfigurationManager. Its null initializer
     * runs before the static block because it is declared earlier; moved below the block, it would
     * reset the cached registry to null after the block had set it. The field is public and not
     * final, so any caller can replace it, and makeConfigurationManager uses whatever is stored
     * here at the time.
     */
    public static TypeRegistry typeRegistry = null;

	/*Mapping of concrete entity class to its associated manager implementation */
	private static Map<Class, Class> managerMap = null;

	static {
		// Keys are concrete DAO classes, and HashMap lookups on Class use identity, so only the
		// exact runtime class matches; a subclass of a listed DAO, or its entity interface, finds
		// nothing. Putting the same key twice would keep only the later manager. The map is
		// private and is written only in this block, so later unsynchronized reads see a fixed
		// table.
		managerMap = new HashMap<Class, Class>();
		// Every NetNode…Rel and NetEdge…Rel key in this table maps to NetworkManagerImpl,
		// whichever object sits on the other end of the relationship.
		managerMap.put(NetNodeLogicalDeviceRelDAO.class, NetworkManagerImpl.class);
		// ChangeItemDAO, like the other keys whose names contain ItemDAO (ImpactItemDAO,
		// ActivityItemDAO, ConnectivityChangeItemDAO), is never found by makeConfigurationManager,
		// which rewrites ItemDAO to VersionDAO before looking up. These entries are reached only
		// through getManagerType or makeTransitionManager.
		managerMap.put(ChangeItemDAO.class, ActivityManagerImpl.class);
		managerMap.put(PhysicalDeviceEquipmentRelDAO.class, EquipmentManagerImpl.class);
		managerMap.put(PhysicalConnectorDAO.class, EquipmentManagerImpl.class);
		managerMap.put(CustomObjectDAO.class, CustomObjectManagerImpl.class);
		managerMap.put(IPv4AddressDAO.class,IPv4AddressManagerImpl.class);
		// Every key ending in AssignmentDAO in this table maps to the single
		// AssignmentManagerImpl, not to the manager of the assigned resource. For example,
		// IPAddressAssignmentDAO does not go to IPv4AddressManagerImpl.
		managerMap.put(GeographicSiteAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(GeographicAddressAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(IPAddressAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(ServiceDAO.class, ServiceManagerImpl.class);
		managerMap.put(FlowIdentifierAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(LogicalDeviceLogicalDeviceRelDAO.class, LogicalDeviceManagerImpl.class);
		managerMap.put(EquipmentAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(PacketVirtualNetworkDAO.class, VirtualNetworkManagerImpl.class);
		managerMap.put(MediaStreamDAO.class, MediaResourceManagerImpl.class);
		managerMap.put(ProjectDAO.class, ProjectManagerImpl.class);
		managerMap.put(CustNetAddrAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(NetNodeNetworkRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(NetNodeNetEdgeRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(FlowIdentifierDAO.class, FlowIdentifierManagerImpl.class);
		managerMap.put(ActivityDAO.class, ActivityManagerImpl.class);
		// The seven keys ending in ConfigurationVersionDAO are the classes that
		// makeConfigurationManager's Version and ItemDAO handling normalizes names toward. The
		// manager listed for each is what that method constructs and casts to
		// BaseConfigurationManager. This one maps to LogicalDeviceManagerImpl rather than to a
		// separate configuration manager.
		managerMap.put(DeviceInterfaceConfigurationVersionDAO.class, LogicalDeviceManagerImpl.class);
		managerMap.put(PlaceConfigurationVersionDAO.class, PlaceConfigurationManagerImpl.class);
		managerMap.put(NetworkAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(IPSubnetDAO.class, IPNetworkManagerImpl.class);
		managerMap.put(ServiceConfigurationVersionDAO.class, ServiceConfigurationManagerImpl.class);
		managerMap.put(TelephoneNumberDAO.class, TelephoneNumberManagerImpl.class);
		managerMap.put(EquipmentHolderAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(NetEdgeCustomObjectRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(PhysicalPortAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(PhysicalDevicePhysicalDeviceRelDAO.class, EquipmentManagerImpl.class);
		managerMap.put(PipeDAO.class, PipeManagerImpl.class);
		managerMap.put(TNAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(GeographicLocationAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(PhysicalConnectorAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(NetNodeEquipmentRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(LogicalDeviceDAO.class, LogicalDeviceManagerImpl.class);
		managerMap.put(CustomNetworkAddressDAO.class, CustomNetworkAddressManagerImpl.class);
		managerMap.put(MediaStreamAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(IPv6AddressDAO.class, IPv6AddressManagerImpl.class);
		// The packet and Ethernet connectivity DAOs (access, network, ENNI, INNI, UNI) all map to
		// PacketConnectivityManagerImpl. That is the same class makeConnectivityManager(Class)
		// returns for types assignable to PacketConnectivity.
		managerMap.put(PacketNetworkAccessConnectivityDAO.class, PacketConnectivityManagerImpl.class);
		managerMap.put(CustomObjectAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(NetEdgePipeRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(NetNodeCustomObjectRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(EquipmentHolderEquipmentRelDAO.class, EquipmentManagerImpl.class);
		managerMap.put(EquipmentEquipmentRelDAO.class, EquipmentManagerImpl.class);
		managerMap.put(EquipmentDAO.class, EquipmentManagerImpl.class);
		managerMap.put(ImpactItemDAO.class, ActivityManagerImpl.class);
		managerMap.put(PhysicalDeviceDAO.class, EquipmentManagerImpl.class);
		managerMap.put(NetworkEdgeDAO.class, NetworkManagerImpl.class);
		managerMap.put(NetNodeCustomNetworkAddressRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(PhysicalPortDAO.class, EquipmentManagerImpl.class);
		managerMap.put(NetworkReconfigurationActivityDAO.class, ActivityManagerImpl.class);
		managerMap.put(ServiceNetworkDAO.class, VirtualNetworkManagerImpl.class);
		managerMap.put(LogicalDeviceAccountDAO.class, LogicalDeviceAccountManagerImpl.class);
		managerMap.put(DeviceInterfaceDAO.class, LogicalDeviceManagerImpl.class);
		managerMap.put(GroomRehomeActivityDAO.class, ActivityManagerImpl.class);
		managerMap.put(PipeConfigurationVersionDAO.class, PipeConfigurationManagerImpl.class);
		managerMap.put(ActivityItemDAO.class, ActivityManagerImpl.class);
		managerMap.put(CustomNetworkAddressCustomNetworkAddressRelDAO.class, CustomNetworkAddressManagerImpl.class);
		managerMap.put(EthernetENNIConnectivityDAO.class, PacketConnectivityManagerImpl.class);
		managerMap.put(PhysicalDeviceAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(LogicalDeviceAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(GeoAddressRangeAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(NetworkAddressDomainDAO.class, NetworkAddressDomainManagerImpl.class);
		managerMap.put(DeviceInterfaceAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(EthernetINNIConnectivityDAO.class, PacketConnectivityManagerImpl.class);
		managerMap.put(NetNodeDeviceInterfaceRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(PacketNetworkConnectivityDAO.class, PacketConnectivityManagerImpl.class);
		managerMap.put(NetworkDAO.class, NetworkManagerImpl.class);
		managerMap.put(LogicalDeviceConfigurationVersionDAO.class, LogicalDeviceManagerImpl.class);
		managerMap.put(PipeAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(NetworkNodeDAO.class, NetworkManagerImpl.class);
		managerMap.put(ServiceAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(NetworkConfigurationVersionDAO.class, NetworkManagerImpl.class);
		managerMap.put(LDAccountConfigurationVersionDAO.class, LogicalDeviceAccountManagerImpl.class);
		managerMap.put(CustomObjectCustomObjectRelDAO.class, CustomObjectManagerImpl.class);
		managerMap.put(FlowInterfaceDAO.class, LogicalDeviceManagerImpl.class);
		managerMap.put(PropertyLocationDAO.class, LocationManagerImpl.class);
		managerMap.put(EthernetUNIConnectivityDAO.class, PacketConnectivityManagerImpl.class);
		managerMap.put(NetNodePhysicalPortRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(ConnectivityChangeItemDAO.class, ActivityManagerImpl.class);
		// getManagerType yields ConnectivityManagerImpl for TDMFacilityDAO. The class-based
		// makeConnectivityManager overload decides by interface instead and is independent of this
		// table.
		managerMap.put(TDMFacilityDAO.class, ConnectivityManagerImpl.class);
		managerMap.put(EquipmentHolderDAO.class, EquipmentManagerImpl.class);
		managerMap.put(IPSubnetAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(NetNodePhysicalDeviceRelDAO.class, NetworkManagerImpl.class);
		managerMap.put(PhysicalJumperDAO.class, PipeManagerImpl.class);
		managerMap.put(LDAccountAssignmentDAO.class, AssignmentManagerImpl.class);
		managerMap.put(ServiceConnectivityDAO.class, ServiceConnectivityManagerImpl.class);
		// Runs after the map is filled, so the registry is cached during class initialization.
		// makeConfigurationManager reads the typeRegistry field directly instead of calling this
		// getter, so it relies on this call having run.
		getTypeRegistry();
    }

    /**
     * Every member is static. The protected constructor keeps code outside this package and its
     * subclasses from creating instances, while still allowing a subclass to be declared.
     */
    protected PersistenceHelper(){
    }

    /**
     * Make an {@code entity} instance. The {@code entity} type <strong>must</strong> be one of the
     * concrete class/interfaces from the entity package, such as {@code Assignment.class}, {@code
     * Instrument.class}, {@code Party.class}, etc.
     *
     * @param entity entity type
     * @param <E>    is the java type of entity
     *
     * @return an instance of E
     *
     * @see #getTypeRegistry()
     * @see oracle.communications.platform.persistence.TypeRegistry#classFor(Class)
     * @see oracle.communications.platform.persistence.TypeRegistry#typeId(Class)
     * @see oracle.communications.platform.persistence.TypeRegistry#typeId(Object)
     */
    @SuppressWarnings("unchecked")
    public static <E> E makeEntity(Class<E> entity){
        // Rejecting null up front gives a clear message instead of a NullPointerException from the
        // registry lookup or from getSimpleName in the error paths below.
        if ( entity == null ) {
            throw new IllegalArgumentException("null entity");
        }

        // Resolution goes through PomsTypeRegistryBean's registry, not the typeRegistry field
        // cached here, so replacing that public field has no effect on this method. classFor turns
        // the requested type into a concrete class. A null result means the type is unknown and
        // ends in the "invalid entity" exception at the bottom.
        Class concrete = PomsTypeRegistryBean.getTypeRegistry().classFor(entity);
        if ( concrete != null ) {
            E entityImpl = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor. Because of
                // erasure, the unchecked cast cannot fail here; a wrong class would surface as
                // ClassCastException in the caller. newInstance also rethrows any exception the
                // constructor throws, checked or not, without wrapping it, so only the two
                // reflective failures below become IllegalArgumentException.
                entityImpl = (E)concrete.newInstance();
            }
            catch (IllegalAccessException iae) {
                // Reached when the concrete class or its no-argument constructor is not accessible
                // from this class. The message names the requested type's simple name, not the
                // concrete class that failed.
                throw new IllegalArgumentException("Error making an entity from class "+entity.getSimpleName()+", " +
                        "the class or its nullary constructor is not accessible: " +
                        iae.getMessage());
            }
            catch (InstantiationException ie) {
                // Reached when the concrete class cannot be instantiated, for example when it is
                // abstract, is an interface, or has no no-argument constructor.
                throw new IllegalArgumentException("Error making an entity from class "+entity.getSimpleName()+", " +
                        "with instantiation error: " +
                        ie.getMessage());
            }
            return entityImpl;
        } else {
            // Unlike the two reflective errors, this message carries the fully qualified name of
            // the requested type.
            throw new IllegalArgumentException("invalid entity:" + entity.getName());
    	}
    }

   /**
    * Exact-class lookup in the table, returning a Class, not an instance; the caller must
    * construct it. NetworkDAO.class gives NetworkManagerImpl.class. An entity interface, a
    * subclass of a listed DAO, an unlisted class or null all give null, since HashMap accepts a
    * null key.
    */
   public static Class getManagerType(Class entityImplClass) {
		return managerMap.get(entityImplClass);
	}

    /**
     * Make a {@code Finder}.
     *
     * @return a {@code finder} instance
     */
    public static Finder makeFinder(){
        // A new finder is built on every call; nothing is cached or shared between callers.
        return new InventoryFinderImpl();
    }

    /**
     * Make a {@code PersistenceManager}.
     *
     * @return a {@code persistenceManager} instance.
     */
    public static PersistenceManager makePersistenceManager(){
        // Like makeFinder, each call returns a fresh PersistenceManagerBean.
        return new PersistenceManagerBean();
    }

    /**
     * This and the other no-argument factories below construct a new implementation with new on
     * every call, with no caching. Code that wants to share one manager must keep the reference
     * itself.
     */
    public static RoleManager makeRoleManager(){
        return new RoleManagerImpl();
    }

    public static ReservationManager makeReservationManager(){
        return new ReservationManagerImpl();
    }

    public static ConditionManager makeConditionManager(){
        return new ConditionManagerImpl();
    }

    public static PlaceConfigurationManager makePlaceConfigurationManager(){
        return new PlaceConfigurationManagerImpl();
    }

    /**
     * Always the plain ActivityManagerImpl. The ActivityType overload further down returns the
     * groom/rehome or network-reconfiguration variants for those type names.
     */
    public static ActivityManager makeActivityManager(){
        return new ActivityManagerImpl();
    }
    public static PathAnalysisManager makePathAnalysisManager() {
        return new PathAnalysisManagerImpl();
    }

    public static VirtualNetworkManager makeVirtualNetworkManager(){
        return new VirtualNetworkManagerImpl();
    }

    /**
     * Returns the connectivity-side GroomRehomeManagerImpl, which is a different class from the
     * GroomRehomeActivityManagerImpl returned by makeActivityManager(ActivityType).
     */
    public static GroomRehomeManager makeGroomRehomeManager() {
    	return new GroomRehomeManagerImpl();
    }

    /**
	 * Make a {@code InventoryGroupManager} instance.
	 *
	 * @return a {@code InventoryGroupManager} instance
	 *
	 * @see InventoryGroupManager
	 */
	public static InventoryGroupManager makeInventoryGroupManager() {
		return new InventoryGroupManagerImpl();
	}
	/**
	 * Creates a BOM manager.
	 * @return the BOM manager.
	 */
	public static BOMManager makeBOMManager(){
		return new BOMManagerImpl();
	}
    public static ConfigurationInputManager makeConfigurationInputManager(){
        return new ConfigurationInputManagerImpl();
    }
    public static CapacityManager makeCapacityManager(){
        return new CapacityManagerImpl();
    }
    public static PlaceManager makePlaceManager() {
        return new PlaceManagerImpl();
    }
    /**
     * Plain rules executor; makeGroovyRulesExecutor below returns the Groovy-specific
     * implementation instead.
     */
    public static RulesExecutor makeRulesExecutor(){
        return new RulesExecutorImpl();
    }

    public static NetworkManager makeNetworkManager() {
		return new NetworkManagerImpl();
	}

    public static MediaManager makeMediaManager(){
        return new MediaManagerImpl();
    }

    public static SpecManager makeSpecManager(){
        return new SpecManagerImpl();
    }

    public static ExtensionPointManager makeExtensionPointManager() {
        return new ExtensionPointManagerImpl();
    }

    public static BusinessInteractionManager makeBusinessInteractionManager() {
        return new BusinessInteractionManagerImpl();
    }

	/**
	 * Same implementation that makeConnectivityManager(Class) returns for PacketConnectivity
	 * types, obtained here without naming a class.
	 */
	public static PacketConnectivityManager makePacketConnectivityManager() {
		return new PacketConnectivityManagerImpl();
	}

    public static RulesAdministrator makeRulesAdministrator() {
        return new RulesAdministratorImpl();
    }

	/**
	 * The Cartridge… factories return beans from the persistence impl package rather than
	 * inventory API implementations. Each call still creates a new bean.
	 */
	public static CartridgeInfoManager makeCartridgeInfoManager() {
	    return new CartridgeInfoManagerBean();
	}

	/**
     * Make an {@code AssignmentManager}.
     *
     * @return a {@code assignmentManager} instance
     */
    public static AssignmentManager makeAssignmentManager(){
        return new AssignmentManagerImpl();
    }

    public static SearchPolicy makeSearchPolicy() {
        return new SearchPolicyImpl();
    }

	public static CartridgeLockManager makeCartridgeLockManager() {
		return new CartridgeLockManagerBean();
	}


    public static ConsumerManager makeConsumerManager(){
        return  new ConsumerManagerImpl();
    }

	public static EquipmentManager makeEquipmentManager() {
		return new EquipmentManagerImpl();
	}

	public static LogicalDeviceManager makeLogicalDeviceManager(){
		return new LogicalDeviceManagerImpl();
	}

	/**
	 * A new generator object per call. Anything it needs to keep identifiers distinct across
	 * instances is handled inside EntityIdGeneratorImpl, not here.
	 */
	public static EntityIdGenerator makeEntityIdGenerator(){
		return new EntityIdGeneratorImpl();
	}

    public static SequenceGenerator makeSequenceGenerator() {
        return new SequenceGeneratorImpl();
    }

	public static ServiceManager makeServiceManager() {
		return new ServiceManagerImpl();
	}

    public static TopologyMapper makeTopologyMapper() {
        return new TopologyMapperImpl();
    }

    public static AttachmentManager makeAttachmentManager() {
        return new AttachmentManagerImpl();
    }

    public static ServiceConfigurationManager makeServiceConfigurationManager() {
        return new ServiceConfigurationManagerImpl();
    }

    public static IPv4AddressManager makeIPv4AddressManager() {
       return new IPv4AddressManagerImpl();

    }

    public static PartyManager makePartyManager() {
        return new PartyManagerImpl();
    }

    public static GroovyRulesExecutor makeGroovyRulesExecutor() {
		return new GroovyRulesExecutorImpl();
	}

    public static LogicalDeviceAccountManager makeLogicalDeviceAccountManager() {
        return new LogicalDeviceAccountManagerImpl();
    }

    public static PathAnalysisMapper makePathAnalysisMapper() {
        return  new PathAnalysisMapperImpl();
    }

    public static CartridgeCancelCounterManager makeCartridgeCancelCounterManager() {
        return new CartridgeCancelCounterManagerBean();
    }

    public static TelephoneNumberManager makeTelephoneNumberManager() {
        		return new TelephoneNumberManagerImpl();
    }

    public static CartridgeStatusManager makeCartridgeStatusManager() {
        return new CartridgeStatusManagerBean();
    }

    /**
     * The return type is fully qualified because the simple name SecurityManager would otherwise
     * resolve to the implicitly imported java.lang.SecurityManager.
     */
    public static oracle.communications.inventory.api.admin.SecurityManager makeSecurityManager(){
        return new SecurityManagerImpl();
    }

    public static IPv6AddressManager makeIPv6AddressManager() {

       return new IPv6AddressManagerImpl();
    }

    public static IPNetworkManager makeIPNetworkManager() {
    	return new IPNetworkManagerImpl();
    }

	public static WorkflowManager makeWorkflowManager() {
		return new WorkflowManagerImpl();
	}

    public static ConfigurationManager makeConfigurationManager() {
        return new ConfigurationManagerImpl();
    }

    public static SignalTerminationPointManager makeSignalTerminationPointManager() {
        return  new SignalTerminationPointManagerImpl();
    }

    public static PipeManager makePipeManager() {
        return new PipeManagerImpl();
    }
    public static FlowIdentifierManager makeFlowIdentifierManager() {
	  return new FlowIdentifierManagerImpl();
}

	/**
	 * A fresh AppKeyStoreManagerBean per call, like the other bean factories in this class.
	 */
	public static AppKeyStoreManager makeAppKeyStoreManager() {
		return new AppKeyStoreManagerBean();
	}

    public static ApplicationInfoManager makeApplicationInfoManager() {
        return new ApplicationInfoManagerBean();
    }

    public static CharacteristicManager makeCharacteristicManager() {
        return new CharacteristicManagerImpl();
    }

    public static LockPolicy makeLockPolicy() {
        return new LockPolicyImpl();
    }

    public static TagManager makeTagManager() {
    	return new TagManagerImpl();
    }

    public static CustomNetworkAddressManager makeCustomNetworkAddressManager() {
        return new CustomNetworkAddressManagerImpl();
    }
    public static AddressRangeManager makeAddressRangeManager() {
        return new AddressRangeManagerImpl();
    }

    /**
     * Same result as makeConnectivityManager(Class) when that overload gets null or a class
     * matching none of its connectivity interfaces.
     */
    public static ConnectivityManager makeConnectivityManager() {
        return new ConnectivityManagerImpl();
    }

    public static CustomObjectManager makeCustomObjectManager() {
        return new CustomObjectManagerImpl();
    }

	public static TopologyProfileMapper makeTopologyProfileMapper() {
		return new TopologyProfileMapperImpl();
	}

    public static PipeConfigurationManager makePipeConfigurationManager() {
        return  new PipeConfigurationManagerImpl();
    }

	public static LocationManager makeLocationManager(){
		return new LocationManagerImpl();
	}

    public static ProductManager makeProductManager() {
        return new ProductManagerImpl();
    }

    public static NetworkAddressDomainManager makeNetworkAddressDomainManager() {
     return new NetworkAddressDomainManagerImpl();
    }

    /**
     * Default transition manager. makeTransitionManager(LifeCycleManaged) returns this when the
     * entity's class has no usable entry in the table.
     */
    public static TransitionManager makeTransitionManager() {
     return new TransitionManagerImpl();
    }

    public static FederationManager makeFederationManager() {
        return new FederationManagerImpl();
    }

    public static ProjectManager makeProjectManager() {
        return new ProjectManagerImpl();
    }

    public static RowLockManager makeRowLockManager(){
    	return new RowLockManagerImpl();
    }

	public static ServiceConnectivityManager makeServiceConnectivityManager() {
		return new ServiceConnectivityManagerImpl();
	}

	public static MediaResourceManager makeMediaResourceManager() {
		return new MediaResourceManagerImpl();
	}

	public static TopologyManager makeTopologyManager() {
		return new TopologyManagerImpl();
	}
	/**
	 * Obtain the TypeRegistry. The
	 * TypeRegistry can be used to perform run-time
	 * introspection of entity types.
	 *
	 * @return The TypeRegistry
	 */
	 public static TypeRegistry getTypeRegistry() {
	    // After class initialization the static block has normally set the field, so this branch
	    // runs only if the field is still null. That happens if getInstance gave null or a caller
	    // cleared the public field; the next call then fetches the instance again.
	    if ( typeRegistry == null ) {
	    	typeRegistry = TypeRegistryBean.getInstance();
	    }
	    return typeRegistry;
	  }

	public static Date getMaxDate() {
	    // Delegates to Utils so callers of the persistence API can get the maximum date without
	    // depending on the util package.
	    return Utils.getMaxDate();
	    }

	/**
	 * Make a {@code TransactionManager} instance.
	 */
	public static TransactionManager makeTransactionManager() { return TransactionManagerImpl.getInstance(); }
	/**
	 * Creates a connectivity manager, instance of that matches the requested class, or
	 * returns a ConnectivityManagerImpl.
	 * @return the connectivity manager.
	 */
	@SuppressWarnings("unchecked")
	public static <E extends ConnectivityManager> E makeConnectivityManager(Class klass){
		// Checks run in order and the first match wins, so a class assignable to both
		// TDMConnectivity and PacketConnectivity gets the TDM manager. isAssignableFrom accepts
		// interfaces, implementations and subclasses, unlike the exact-match table. The klass !=
		// null guard on every branch sends null to the default ConnectivityManagerImpl.
		if (klass != null && TDMConnectivity.class.isAssignableFrom(klass) )
		{
		    // E is inferred from the caller's target type. The unchecked cast is erased, so asking
		    // for a mismatched E fails with ClassCastException at the caller's assignment, not
		    // here.
		    return (E)new TDMConnectivityManagerImpl();
		}else if (klass != null && MultiplexedConnectivity.class.isAssignableFrom(klass)) {
				return (E) new MultiplexedConnectivityManagerImpl();
		}else if (klass != null && PacketConnectivity.class.isAssignableFrom(klass)) {
				return (E) new PacketConnectivityManagerImpl();
		}else if(klass != null && ServiceConnectivity.class.isAssignableFrom(klass)) {
				return (E) new ServiceConnectivityManagerImpl();
		} else {
	       // Default for null or any class that matches none of the four interfaces.
	       return  (E)new ConnectivityManagerImpl();
		}
	}

	/**
	 * Make a activity manager from given ActivityType.
	 *
	 * @param activityType optional
	 *
	 * @return an instance of E
	 *
	 * @see ActivityManager
	 */
	@SuppressWarnings("unchecked")
	public static <E extends ActivityManager> E makeActivityManager(ActivityType activityType){
		// Names are compared with case-sensitive equals, so "groom" or "Groom" falls through to
		// the default. A null activityType or a null name skips every special case and yields
		// ActivityManagerImpl, which is why the parameter is optional.
		if(activityType != null && activityType.getName() != null && activityType.getName().equals("GROOM")){
			// GROOM and REHOME share GroomRehomeActivityManagerImpl.
			return  (E)new GroomRehomeActivityManagerImpl();
		}else if(activityType != null && activityType.getName() != null && activityType.getName().equals("REHOME")){
			return  (E)new GroomRehomeActivityManagerImpl();
		}else if(activityType != null && activityType.getName() != null && activityType.getName().equals("INSERT_NODE")){
			// INSERT_NODE and REMOVE_NODE share NetworkReconfigurationActivityManagerImpl.
			return  (E)new NetworkReconfigurationActivityManagerImpl();
		}else if(activityType != null && activityType.getName() != null && activityType.getName().equals("REMOVE_NODE")){
			return  (E)new NetworkReconfigurationActivityManagerImpl();
		} else {
       // Same class as the no-argument makeActivityManager returns.
       return  (E)new ActivityManagerImpl();
		}
	}

	/**
	 * Make a ConfigurationManager instance from the given class
	 *
	 * @param klass corresponding Entity type
	 */
	public static BaseConfigurationManager makeConfigurationManager(Class klass) {
		// Null yields null rather than an exception, unlike makeEntity, so callers must check the
		// result.
		if (klass == null) {
			return null;
		}
		String className = klass.getName();
		// This is a substring test on the fully qualified name. A name containing Version but not
		// VersionDAO is treated as a non-concrete type and translated to its concrete class
		// through the registry. A name already containing VersionDAO is used as it is.
		if (className.contains("Version") && (!className.contains("VersionDAO"))) {
	    	// This uses the static field cached during class initialization, not
	    	// getTypeRegistry(). The lookup sits outside the try block, so if classFor returns
	    	// null, the NullPointerException from cls.getName() reaches the caller instead of
	    	// turning into a null result.
	    	Class cls = typeRegistry.classFor(klass);
	    	className = cls.getName();
	    }
		// Every occurrence of ItemDAO becomes VersionDAO, so an item class is looked up under its
		// version class name. For example, ChangeItemDAO becomes ChangeVersionDAO. If no class has
		// the rewritten name, Class.forName throws, the catch swallows it and the method returns
		// null.
		if(className.contains("ItemDAO")) {
			className = className.replace("ItemDAO", "VersionDAO");
		}
		try {
		    // The name is loaded again with Class.forName because the table keys are Class
		    // objects. The rewritten name must be a loadable class before the lookup can find an
		    // entry.
		    klass = Class.forName(className);
			// Exact-key lookup on the normalized class; a key missing from the table leaves
			// mgrClass null and falls to the null return.
			Class mgrClass = managerMap.get(klass);
			if(mgrClass != null) {
				// A new manager is built on every call. If the mapped class has no usable
				// no-argument constructor, or does not implement BaseConfigurationManager, the
				// exception is swallowed by the catch below and the result is null.
				return (BaseConfigurationManager) mgrClass.newInstance();
			}
		} catch (Exception e) {
			//do nothing
		}
		// One null result covers a missing table entry, a failed class load and a failed
		// construction or cast, so callers cannot tell these cases apart.
		return null;
	}

	public static TransitionManager makeTransitionManager(LifeCycleManaged entity) {
		// A null entity yields null, not the default manager that unmapped entities get at the
		// end.
		if ( entity == null ) {
			return null;
		}

		// The key is the entity object's runtime class, so only an instance whose class is exactly
		// a table key matches. For example, a NetworkDAO instance gives NetworkManagerImpl. A
		// subclass or proxy of a DAO misses and gets the default.
		Class mgrClass = managerMap.get(entity.getClass());
			try {
			if (mgrClass != null) {
				// A constructor failure, or a mapped manager that does not implement
				// TransitionManager, raises an exception that is swallowed here. Control then
				// falls through to the default manager.
				return (TransitionManager) mgrClass.newInstance();
			}
			} catch (Exception e) {
				//do nothing
		}
		// Fallback for entities whose class has no entry, or whose mapped manager could not be
		// built or cast.
		return makeTransitionManager();
	}

}
