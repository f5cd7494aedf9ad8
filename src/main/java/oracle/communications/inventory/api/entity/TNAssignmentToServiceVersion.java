package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Versioned entity TNAssignmentToService.
 * 
 *
 */
public interface TNAssignmentToServiceVersion
  extends Version {

}
