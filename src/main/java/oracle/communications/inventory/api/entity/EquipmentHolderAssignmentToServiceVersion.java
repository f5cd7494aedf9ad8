package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A <code>EquipmentHolderAssignmentToServiceVersion</code> is an encapsulation of
 * the state of a versioned {@link EquipmentHolderAssignmentToService} entity at
 * specified time.
 * 
 *
 */
public interface EquipmentHolderAssignmentToServiceVersion extends Version {
  // no special attributes or business methods
}
