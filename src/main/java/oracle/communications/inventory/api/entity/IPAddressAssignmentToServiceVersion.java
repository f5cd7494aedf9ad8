package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The IPAddressAssignmentToServiceVersion interface is used for IP address version
 * tracking in an IP address assignment to a service that occurs when the IP address assignment to service
 * object is placed in a Project.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressAssignmentToServiceVersion extends Version {
}
