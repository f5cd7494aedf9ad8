/*
 * Version type for equipment holders, adding nothing to Version.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface EquipmentHolderVersion extends Version 
{
}
