package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/*
 * Version history of PhysicalConnectorAssignmentToService.
 */
public interface PhysicalConnectorAssignmentToServiceVersion extends Version {
}
