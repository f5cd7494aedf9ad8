package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Assignment;

/**
 * A persistent entity for managing the assignment of a GeographicSite to an entity
 * Represents the link between the consumer of the assignment and the geographic site being assigned.
 */
public interface GeographicSiteAssignment extends GeographicSiteConsumer, Assignment {
    /**
     * Marker for GeographicSiteAssignment.stateExpiry field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _stateExpiry = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteAssignment.class, "stateExpiry");

    /**
     * Gets the date/time when the state of this assignment expires
     */
    public java.util.Date getStateExpiry();
    
    /**
     * Sets the date/time when the state of this assignment expires
     */
    public void setStateExpiry(java.util.Date stateExpiry);


    /**
     * Sets the assignment consumer
     */
    public void setConsumer(oracle.communications.platform.persistence.Persistent argValue);

    /**
     * Gets the assignment consumer
     */
    public oracle.communications.platform.persistence.Persistent getConsumer();

    
    /**
     * Check for pending disconnect state.
     * @return boolean true if this assignment is pending disconnect
     */
    public boolean getPendingDisconnect();

}
