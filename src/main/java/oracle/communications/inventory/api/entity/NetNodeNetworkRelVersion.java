/*
 * Empty subtype of Version, used as the BusinessInteractionEnabled type argument of
 * NetNodeNetworkRel.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface NetNodeNetworkRelVersion extends Version {

}
