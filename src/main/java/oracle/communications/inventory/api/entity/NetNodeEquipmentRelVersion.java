/*
 * Empty subtype of Version, used as the BusinessInteractionEnabled type argument of
 * NetNodeEquipmentRel.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface NetNodeEquipmentRelVersion extends Version {

}
