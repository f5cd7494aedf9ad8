package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Superclass for a physical port assignment (a consumption of the physical port).
 * <p>
 * The consumer is a {@link Persistent} object.
 * @see PhysicalPort
 */
public abstract interface PhysicalPortAssignment
  extends PhysicalPortConsumer, Assignment
 {
  public static final EntityField _stateExpiry = new EntityField(PhysicalPortAssignment.class, "stateExpiry");

  @Override
  public abstract Date getStateExpiry();

  @Override
  public abstract void setStateExpiry(Date paramDate);

  /**
   * setConsumer accepts any Persistent here, and the service and pipe termination point subtypes
   * narrow getConsumer to their own consumer type.
   */
  @Override
  public abstract void setConsumer(Persistent paramPersistent);

  @Override
  public abstract Persistent getConsumer();

  @Override
  public abstract boolean getPendingDisconnect();
}
