package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * 
 * This interface describes attributes of the NetworkEntityCodeConfigurationReferenceVersion entity.
 * Contains extra information about a version
 * 
 */
public interface NetworkEntityCodeConfigurationReferenceVersion extends Version
{
}
