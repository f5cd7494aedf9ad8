package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.BusinessInteractionEnabled;
import oracle.communications.inventory.api.entity.common.AssignmentConfigurationItem;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Assignment of a custom object to a geographic site.
 * 
 */
public interface CustomObjectAssignmentToGeographicSite extends CustomObjectAssignment, AssignmentConfigurationItem,BusinessInteractionEnabled<CustomObjectAssignmentToGeographicSiteVersion> {

    /**
     * EntityField for the GeographicSiteConsumer property
     */
    public static final EntityField _geographicSiteConsumer = new EntityField(CustomObjectAssignmentToGeographicSite.class, "geographicSiteConsumer");
    
    /**
     * EntityField for the Versions property
     */
    public static final EntityField _versions = new EntityField(CustomObjectAssignmentToGeographicSite.class, "versions");

    /**
     * Get the entity geographicSiteConsumer value.
     *
     * The geographicSite consumer for this assignment.
     * 
     * @return the entity geographicSiteConsumer
     * 
     */
    public GeographicSite getGeographicSiteConsumer();

    /**
     * Set the entity geographicSiteConsumer value.
     *
     * The geographicSite consumer for this assignment.
     * 
     * @param  geographicSiteConsumer
     * 
     */
    public void setGeographicSiteConsumer(GeographicSite geographicSiteConsumer);

    /**
     * Still takes Persistent although getConsumer below returns GeographicSite, so the compiler
     * will not stop another entity kind from being passed here. setGeographicSiteConsumer above
     * accepts only a GeographicSite.
     */
    void setConsumer(Persistent consumer);

    /**
     * Narrows the inherited Persistent return to GeographicSite, so callers that hold this type
     * need no cast. Callers that hold only CustomObjectAssignment still receive Persistent.
     */
    GeographicSite getConsumer();

}
