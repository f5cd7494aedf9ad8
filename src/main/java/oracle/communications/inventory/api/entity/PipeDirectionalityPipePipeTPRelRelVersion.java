/*
 * Member-less Version subtype that types PipeDirectionalityPipePipeTPRelRel's versions.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public abstract interface PipeDirectionalityPipePipeTPRelRelVersion
  extends Version {
//not adding fields
}
