package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The IPSubnetAssignmentToDeviceInterfaceVersion interface is used for IP subnet version tracking
 * in an IP subnet assignment assigned to a device interface
 * that occurs when the IP subnet assignment to device interface object is placed in a Project.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPSubnetAssignmentToDeviceInterfaceVersion extends Version
{
}
