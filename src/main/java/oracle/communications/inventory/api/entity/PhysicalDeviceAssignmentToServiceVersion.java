package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.Version;

/**
 * <p>Interface of the entity object that matches the Physical Device Assignment to Service Version data model entity.</p>
 *
 */
public interface PhysicalDeviceAssignmentToServiceVersion extends Version {


}
