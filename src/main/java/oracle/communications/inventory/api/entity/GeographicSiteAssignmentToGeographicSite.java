package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;

/**
 * A narrowed type of GeographicSiteAssignment, specifically targeting GeographicSite instances as consumers.
 */
public interface GeographicSiteAssignmentToGeographicSite extends GeographicSiteAssignment, AssignmentConfigurationItem, BusinessInteractionEnabled<GeographicSiteAssignmentToGeographicSiteVersion> {
    /**
     *  Marker for GeographicSiteAssignmentToGeographicSite.geographicSiteConsumer field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _geographicSiteConsumer = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteAssignmentToGeographicSite.class, "geographicSiteConsumer");

    /**
     *  Marker for GeographicSiteAssignmentToGeographicSite.versions field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _versions = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteAssignmentToGeographicSite.class, "versions");

    /**
     * Gets the GeographicSite assignment consumer
     */
    public oracle.communications.inventory.api.entity.GeographicSite getGeographicSiteConsumer();

    /**
     * Sets the GeographicSite assignment consumer
     */
    public void setGeographicSiteConsumer(oracle.communications.inventory.api.entity.GeographicSite argValue);


    /**
     * Sets the assignment consumer
     */
    public void setConsumer(oracle.communications.platform.persistence.Persistent argValue);

    /**
     * Gets the assignment consumer
     */
    public oracle.communications.inventory.api.entity.GeographicSite getConsumer();


}
