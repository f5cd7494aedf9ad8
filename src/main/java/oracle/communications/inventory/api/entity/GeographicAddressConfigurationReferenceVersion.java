package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 *
 * This interface is to support configuration versioning for GeographicAddressConfigurationReference class.
 *
 */
public interface GeographicAddressConfigurationReferenceVersion extends Version
{
}
