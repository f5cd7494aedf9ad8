package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A version for the physical jumper physical port relation entity for business interactions.
 * @see PhysicalJumperPhysicalPortRel
 */
public abstract interface PhysicalJumperPhysicalPortRelVersion
  extends Version
 {
}
