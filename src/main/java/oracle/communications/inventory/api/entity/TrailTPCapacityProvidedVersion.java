package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version of a TrailTPCapacityProvided.
 */
public interface TrailTPCapacityProvidedVersion extends Version {
}
