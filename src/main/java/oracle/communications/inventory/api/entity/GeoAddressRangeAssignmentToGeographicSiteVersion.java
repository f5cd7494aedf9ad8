package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 *
 * This interface is to support configuration versioning for GeoAddressRangeAssignmentToGeographicSite class.
 *
 */
public interface GeoAddressRangeAssignmentToGeographicSiteVersion extends Version
{
}
