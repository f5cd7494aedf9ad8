/*
 * A marker type with no members. It serves as LogicalDeviceAccount's version type argument.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface LogicalDeviceAccountVersion extends Version {

}
