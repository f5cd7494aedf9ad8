/*
 * Empty subtype of Version, used by TrailPipeRel as its BusinessInteractionEnabled type argument.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface TrailPipeRelVersion extends Version {
}
