/*
 * Empty subtype of Version, used as the BusinessInteractionEnabled type argument of
 * NetNodeNetEdgeRel.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface NetNodeNetEdgeRelVersion extends Version {

}
