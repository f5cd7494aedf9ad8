/*
 * Member-less Version subtype used as PipeDirectionality's BusinessInteractionEnabled type
 * argument.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public abstract interface PipeDirectionalityVersion
  extends Version {
//not adding fields
}
