/*
 * An assignment of equipment to a consumer that merges EquipmentConsumer and Assignment and
 * re-declares their state-expiry, consumer and pending-disconnect accessors.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentAssignment extends EquipmentConsumer, Assignment {

    public static EntityField _stateExpiry = new EntityField(EquipmentAssignment.class, "stateExpiry");

    @Override
    public Date getStateExpiry();
    
    @Override
    public void setStateExpiry(Date value);

    /**
     * The consumer is typed Persistent here, so any persistent entity type-checks; subinterfaces
     * narrow only the getter.
     */
    @Override
    public void setConsumer(Persistent value);

    @Override
    public Persistent getConsumer();

    @Override
    public boolean getPendingDisconnect();
}
