package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>Interface of the entity object that matches the Physical Device Assignment data model entity.</p>
 *
 */
public interface PhysicalDeviceAssignment extends PhysicalDeviceConsumer, Assignment {
  /**
   * The stateExpiry field on the entity
   */
  static final public EntityField _stateExpiry=
          new EntityField(PhysicalDeviceAssignment.class, "stateExpiry");

  public Date getStateExpiry();
  public void setStateExpiry(Date stateExpiry);

  /**
   * Takes any Persistent. The subinterfaces narrow getConsumer to a specific type but keep this
   * Persistent parameter, so a consumer of the wrong kind still compiles.
   */
  public void setConsumer(Persistent consumer);
  public Persistent getConsumer();

  /**
   * Read-only here, with no setter and no EntityField constant.
   */
  public boolean getPendingDisconnect();

}
