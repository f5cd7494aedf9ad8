/*
 * Memberless Version subtype that parameterizes BusinessInteractionEnabled for pipe termination
 * point equipment assignments.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface EquipmentAssignmentToPipeTerminationPointVersion extends Version{

}
