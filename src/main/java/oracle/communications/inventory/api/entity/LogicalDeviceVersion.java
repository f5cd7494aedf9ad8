package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/** LogicalDevice Version.  <p>
 */
public interface LogicalDeviceVersion extends Version {
}
