package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * A PlacePipeRelVersion entity stores details about different versions of a PlacePipeRel entity.
 *
 * @see PlacePipeRel
 * @see Version
 */
public interface PlacePipeRelVersion extends Version
{
}
