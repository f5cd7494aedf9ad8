/*
 * Narrows the logical device assignment to a GeographicSite consumer. It also makes the assignment
 * versioned and a configuration item.
 */
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface LogicalDeviceAssignmentToGeographicSite extends LogicalDeviceAssignment, BusinessInteractionEnabled<LogicalDeviceAssignmentToGeographicSiteVersion>, AssignmentConfigurationItem {

    public final static EntityField _geographicSiteConsumer = new EntityField(LogicalDeviceAssignmentToGeographicSite.class, "geographicSiteConsumer");
    public final static EntityField _versions = new EntityField(LogicalDeviceAssignmentToGeographicSite.class, "versions");

    /**
     * The typed accessor pair works with GeographicSite. setConsumer still accepts any Persistent,
     * so only the typed setter checks the consumer type at compile time.
     */
    GeographicSite getGeographicSiteConsumer();

    void setGeographicSiteConsumer(GeographicSite gs);

    void setConsumer(Persistent consumer);

    /**
     * A covariant override that returns GeographicSite instead of Persistent. For this to compile,
     * GeographicSite must be a Persistent.
     */
    GeographicSite getConsumer();
}
