package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A version for a physical port service's business interaction version.
 * @see PhysicalPortAssignmentToService
 */
public abstract interface PhysicalPortAssignmentToServiceVersion
  extends Version
 {
}
