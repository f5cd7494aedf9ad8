package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Marker interface for a version entity.
 * versionedEntity = PipeTPPipeTPRel
 * @see oracle.communications.inventory.api.BusinessInteractionEnabled
 */
public interface PipeTPPipeTPRelVersion extends Version {

	
}
