/*
 * A marker type with no members. It serves as the version type argument for
 * LogicalDeviceAccountConfigurationReference.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface LogicalDeviceAccountConfigurationReferenceVersion extends Version {

}
