/*
 * A Version subtype with no members, serving as the version type of geographic-site service
 * assignments.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public abstract interface ServiceAssignmentToGeographicSiteVersion extends Version
{
}
