/*
 * A Version subtype with no members, serving as the version type of service-to-service
 * assignments.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

public abstract interface ServiceAssignmentToServiceVersion extends Version
{
}
