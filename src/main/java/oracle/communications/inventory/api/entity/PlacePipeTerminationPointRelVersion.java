package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The PlacePipeTerminationPointRelVersion entity stores details about different versions of a PlacePipeTerminationPointRel entity.
 *
 * @see PlacePipeTerminationPointRel
 * @see Version
 */
public interface PlacePipeTerminationPointRelVersion extends Version
{
}
