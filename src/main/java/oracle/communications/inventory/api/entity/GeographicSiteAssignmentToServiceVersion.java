/*
 * Empty Version subtype that types the versions of GeographicSiteAssignmentToService.
 */
package oracle.communications.inventory.api.entity;

public interface GeographicSiteAssignmentToServiceVersion extends oracle.communications.inventory.api.Version {
}
