package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * This interface is home to methods relevant to the entity GeographicLocationConfigurationReferenceVersion.
 *
 */
public interface GeographicLocationConfigurationReferenceVersion extends Version{
}
