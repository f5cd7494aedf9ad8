package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The configurations of an assignment to a pipe termination point.
 * 
 * 
 */
public interface DeviceInterfaceAssignmentToPipeTerminationPointVersion extends Version {

}
