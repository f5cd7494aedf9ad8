package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * Version of a TrailTerminationPoint.
 */
public interface TrailTerminationPointVersion extends Version {
}
