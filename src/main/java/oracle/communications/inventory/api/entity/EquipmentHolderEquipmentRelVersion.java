/*
 * Version type for holder-to-equipment links, adding nothing to Version.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface EquipmentHolderEquipmentRelVersion extends Version 
{
}
