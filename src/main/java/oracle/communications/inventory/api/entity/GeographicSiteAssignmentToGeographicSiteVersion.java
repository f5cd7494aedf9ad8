/*
 * Empty Version subtype that types the versions of GeographicSiteAssignmentToGeographicSite.
 */
package oracle.communications.inventory.api.entity;

public interface GeographicSiteAssignmentToGeographicSiteVersion extends oracle.communications.inventory.api.Version {
}
