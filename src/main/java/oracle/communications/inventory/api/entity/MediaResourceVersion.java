package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/** MediaResource Version.  <p>
 */
public interface MediaResourceVersion extends Version {
}
