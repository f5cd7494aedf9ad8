/*
 * Describes assigning a media stream to a consumer, adding a state expiry date and a
 * pending-disconnect flag to the shared Assignment contract. The consumer is typed only as
 * Persistent here.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface MediaStreamAssignment extends MediaStreamConsumer, Assignment {

    // entity field constants

    public static final EntityField _stateExpiry = new EntityField(MediaStreamAssignment.class, "stateExpiry");

    // access methods

    Date getStateExpiry();
    void setStateExpiry(Date stateExpiry);

    /**
     * Consumer accepts any Persistent; MediaStreamAssignmentToService narrows the getter's return
     * to Service.
     */
    void setConsumer(Persistent consumer);
    Persistent getConsumer();

    /**
     * Read-only flag; no setter for it is declared here.
     */
    boolean getPendingDisconnect();
}
