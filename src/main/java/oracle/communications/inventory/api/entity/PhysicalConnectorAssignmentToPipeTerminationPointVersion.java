package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/*
 * Version history of PhysicalConnectorAssignmentToPipeTerminationPoint.
 */
public interface PhysicalConnectorAssignmentToPipeTerminationPointVersion extends Version {
}
