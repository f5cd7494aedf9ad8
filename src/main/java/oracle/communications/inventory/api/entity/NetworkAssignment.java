/*
 * Extends the network-consumer and assignment contracts with a state-expiry Date and a consumer of
 * any Persistent type. Pending-disconnect status is exposed read-only, with no setter here.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface NetworkAssignment extends NetworkConsumer, Assignment
{
  public static final EntityField _stateExpiry = new EntityField(NetworkAssignment.class, "stateExpiry");
  
  public abstract Date getStateExpiry();
  
  public abstract void setStateExpiry(Date stateExpiry);
  
  public abstract void setConsumer(Persistent consumer);
  
  public abstract Persistent getConsumer();
  
  public abstract boolean getPendingDisconnect();
}
