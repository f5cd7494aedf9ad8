/*
 * Member-less Version subtype used as PipePipeTPRel's BusinessInteractionEnabled type argument.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public abstract interface PipePipeTPRelVersion
  extends Version {
//not adding fields
}
