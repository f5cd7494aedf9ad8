package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/** MediaStreamAssignmentToService Version.  <p>
 */
public interface MediaStreamAssignmentToServiceVersion extends Version {

}
