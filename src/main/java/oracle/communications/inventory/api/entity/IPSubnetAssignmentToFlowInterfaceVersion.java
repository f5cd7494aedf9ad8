package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The IPSubnetAssignmentToFlowInterfaceVersion interface is used for IP subnet version tracking
 * in an IP subnet assignment assigned to a flow interface that
 * occurs when the IP subnet assignment to flow interface object is placed in a Project.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPSubnetAssignmentToFlowInterfaceVersion extends Version
{
}
