/*
 * Declares an assignment of a service to a consumer, with a state expiry date and a pending
 * disconnect flag.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface ServiceAssignment extends ServiceConsumer, Assignment
{
  public static final EntityField _stateExpiry = new EntityField(ServiceAssignment.class, "stateExpiry");

  public abstract Date getStateExpiry();

  public abstract void setStateExpiry(Date stateExpiry);

  /**
   * The consumer is any Persistent here. Subtypes narrow getConsumer's return type but keep this
   * Persistent parameter, so the compiler does not reject a mismatched consumer.
   */
  public abstract void setConsumer(Persistent consumer);

  public abstract Persistent getConsumer();

  public abstract boolean getPendingDisconnect();
}
