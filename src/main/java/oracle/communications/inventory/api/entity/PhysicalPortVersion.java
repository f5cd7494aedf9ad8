package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A version of a physical port.
 */
public interface PhysicalPortVersion extends Version
{   
}
