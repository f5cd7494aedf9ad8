/*
 * Empty Version subtype that types the versions of GeographicSiteConfigurationReference.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public interface GeographicSiteConfigurationReferenceVersion extends Version {
}
