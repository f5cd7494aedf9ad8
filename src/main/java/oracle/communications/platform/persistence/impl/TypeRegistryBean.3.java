package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import oracle.communications.platform.entity.impl.ActivityCharacteristicDAO;
import oracle.communications.platform.entity.impl.BusinessInteractionCharDAO;
import oracle.communications.platform.entity.impl.CustomInvolvementCharacteristicDAO;
import oracle.communications.platform.entity.impl.CustomNetworkAddressCharacteristicDAO;
import oracle.communications.platform.entity.impl.CustomObjectCharacteristicDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceCharacteristicDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.DeviceInterfaceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.EquipmentCharacteristicDAO;
import oracle.communications.platform.entity.impl.EquipmentHolderCharacteristicDAO;
import oracle.communications.platform.entity.impl.FlowIdentifierCharacteristicDAO;
import oracle.communications.platform.entity.impl.IPAddressCharacteristicDAO;
import oracle.communications.platform.entity.impl.IPSubnetCharacteristicDAO;
import oracle.communications.platform.entity.impl.InvRoleCharacteristicDAO;
import oracle.communications.platform.entity.impl.InventoryGroupCharacteristicDAO;
import oracle.communications.platform.entity.impl.InventoryGroupTypeDAO;
import oracle.communications.platform.entity.impl.LDAccountCharacteristicDAO;
import oracle.communications.platform.entity.impl.LDAccountConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.LDAccountConfigurationItemDAO;
import oracle.communications.platform.entity.impl.LDAccountConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceCharacteristicDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.LogicalDeviceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.MediaResourceCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkAddressDomainCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkConfigurationItemDAO;
import oracle.communications.platform.entity.impl.NetworkConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.NetworkEdgeCharacteristicDAO;
import oracle.communications.platform.entity.impl.NetworkNodeCharacteristicDAO;
import oracle.communications.platform.entity.impl.PartyCharacteristicDAO;
import oracle.communications.platform.entity.impl.PhysicalConnectorCharacteristicDAO;
import oracle.communications.platform.entity.impl.PhysicalDeviceCharacteristicDAO;
import oracle.communications.platform.entity.impl.PhysicalPortCharacteristicDAO;
import oracle.communications.platform.entity.impl.PipeCharacteristicDAO;
import oracle.communications.platform.entity.impl.PipeConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.PipeConfigurationItemDAO;
import oracle.communications.platform.entity.impl.PipeConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.PipeTerminationPointCharacteristicDAO;
import oracle.communications.platform.entity.impl.PlaceCharacteristicDAO;
import oracle.communications.platform.entity.impl.PlaceConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.PlaceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.PlaceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.ProductCharacteristicDAO;
import oracle.communications.platform.entity.impl.ProjectCharacteristicDAO;
import oracle.communications.platform.entity.impl.ServiceCharacteristicDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationItemCharacteristicDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationItemDAO;
import oracle.communications.platform.entity.impl.ServiceConfigurationVersionDAO;
import oracle.communications.platform.entity.impl.SignalTerminationPointCharacteristicDAO;
import oracle.communications.platform.entity.impl.TNCharacteristicDAO;
import oracle.communications.platform.persistence.PomsTypeRegistry;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * One object serves both registry interfaces, so callers of either one share the same map and
 * list.
 */
public class TypeRegistryBean implements TypeRegistry, PomsTypeRegistry {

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
}
