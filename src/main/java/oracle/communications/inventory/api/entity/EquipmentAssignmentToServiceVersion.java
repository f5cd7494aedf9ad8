/*
 * Memberless Version subtype that parameterizes BusinessInteractionEnabled for service equipment
 * assignments.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface EquipmentAssignmentToServiceVersion extends Version {

}
