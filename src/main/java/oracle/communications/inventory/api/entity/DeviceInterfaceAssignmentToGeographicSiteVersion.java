package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * The configurations of an assignment to a geographic site.
 * 
 * 
 */
public interface DeviceInterfaceAssignmentToGeographicSiteVersion extends Version {

}
