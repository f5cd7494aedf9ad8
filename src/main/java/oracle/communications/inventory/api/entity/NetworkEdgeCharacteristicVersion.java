package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * 
 * This interface describes attributes of the NetworkEdgeCharacteristicVersion entity.
 * Contains extra information about a version
 * 
 */
public interface NetworkEdgeCharacteristicVersion extends Version
{
}
