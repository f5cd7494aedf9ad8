package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version type for equipment, adding nothing to Version.
 */
public interface EquipmentVersion extends Version 
{
}
