package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * This class represents the dynamic version - or snapshot - of a pipe capacity provided.
 */
public interface PipeCapacityProvidedVersion extends Version {
}
