/*
 * A marker type with no members. It serves as LogicalDeviceAssignmentToService's version type
 * argument.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface LogicalDeviceAssignmentToServiceVersion extends Version {

}
