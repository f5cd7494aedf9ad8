package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A version for a physical port configuration reference
 * entry subclass for business interactions.
 * @see PhysicalPortConfigurationReference
 */
public abstract interface PhysicalPortConfigurationReferenceVersion
  extends Version
 {
}
