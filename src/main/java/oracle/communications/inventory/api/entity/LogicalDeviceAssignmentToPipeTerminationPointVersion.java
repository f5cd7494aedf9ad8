/*
 * A marker type with no members. It serves as LogicalDeviceAssignmentToPipeTerminationPoint's
 * version type argument.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface LogicalDeviceAssignmentToPipeTerminationPointVersion extends Version {

}
