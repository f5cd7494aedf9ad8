package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The IPAddressAssignmentToLogicalDeviceVersion interface is used for IP address version
 * tracking in an IP address carry forward assignment to a logical device that
 * occurs when the IP address assignment to logical device object is placed in a Project.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressAssignmentToLogicalDeviceVersion extends Version {
}
