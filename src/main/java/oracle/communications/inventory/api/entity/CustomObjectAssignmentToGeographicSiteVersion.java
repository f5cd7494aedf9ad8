package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * CustomObjectAssignmentToGeographicSiteVersion
 * The CustomObjectAssignmentToGeographicSiteVersion is used to hold information about what version value was created or deleted by a given BusinessInteraction.
 *         
 * 
 */
public interface CustomObjectAssignmentToGeographicSiteVersion extends Version {

}
