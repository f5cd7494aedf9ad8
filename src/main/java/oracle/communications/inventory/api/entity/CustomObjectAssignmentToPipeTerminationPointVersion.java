package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * CustomObjectAssignmentToPipeTerminationPointVersion
 * The CustomObjectAssignmentToPipeTerminationPointVersion is used to hold information about what version value was created or deleted by a given BusinessInteraction.
 *         
 * 
 */
public interface CustomObjectAssignmentToPipeTerminationPointVersion extends Version {

}
