package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/** MediaResourceLogicalDeviceRel Version.  <p>
 */
public interface MediaResourceLogicalDeviceRelVersion extends Version {
}
