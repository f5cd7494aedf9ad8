package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Marker interface for a version entity.
 * versionedEntity = PipeTerminationPoint
 * @see oracle.communications.inventory.api.BusinessInteractionEnabled
 */
public interface PipeTerminationPointVersion extends Version {

	
}
