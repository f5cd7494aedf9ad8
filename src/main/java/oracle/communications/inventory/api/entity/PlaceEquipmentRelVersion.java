/*
 * Empty Version subtype; PlaceEquipmentRel uses it as its BusinessInteractionEnabled type
 * argument.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface PlaceEquipmentRelVersion extends Version
{
 
}
