package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;

/**
 * A narrowed type of GeographicSiteAssignment, specifically targeting Service instances as consumers.
 */
public interface GeographicSiteAssignmentToService extends GeographicSiteAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<GeographicSiteAssignmentToServiceVersion> {
    /**
     *  Marker for GeographicSiteAssignmentToService.serviceConsumer field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _serviceConsumer = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteAssignmentToService.class, "serviceConsumer");

    /**
     *  Marker for GeographicSiteAssignmentToService.versions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _versions = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteAssignmentToService.class, "versions");

    /**
     * Gets the Service assignment consumer
     */
    public oracle.communications.inventory.api.entity.Service getServiceConsumer();

    /**
     * Sets the Service assignment consumer
     */
    public void setServiceConsumer(oracle.communications.inventory.api.entity.Service argValue);


    /**
     * Sets the assignment consumer
     */
    public void setConsumer(oracle.communications.platform.persistence.Persistent argValue);

    /**
     * Gets the assignment consumer
     */
    public oracle.communications.inventory.api.entity.Service getConsumer();


}
