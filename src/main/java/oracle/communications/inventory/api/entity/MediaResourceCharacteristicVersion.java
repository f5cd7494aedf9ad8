package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/** MediaResourceCharacteristic Version.  <p>
 */
public interface MediaResourceCharacteristicVersion extends Version {
}
