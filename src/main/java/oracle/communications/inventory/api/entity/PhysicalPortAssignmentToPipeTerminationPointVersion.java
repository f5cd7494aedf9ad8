package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A version for a physical port pipe termination point business interaction version.
 * @see PhysicalPortAssignmentToPipeTerminationPoint
 */
public abstract interface PhysicalPortAssignmentToPipeTerminationPointVersion
  extends Version
 {
}
