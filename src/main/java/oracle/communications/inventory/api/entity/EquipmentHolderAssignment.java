package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * An <code>EquipmentHolderAssignment</code> is a managed placement of a consumer on a
 * {@link EquipmentHolder}.
 *
 * This class can be extended into discrete Assignment types for all discrete
 * holder consuming entity subclasses
 *
 */
public interface EquipmentHolderAssignment extends EquipmentHolderConsumer, Assignment {

  /**
   * The only field this type adds: the time at which the pending state ends. Inherited constants
   * such as _adminState come from EquipmentHolderConsumer and still name
   * EquipmentHolderConsumer.class.
   */
  public static final EntityField _stateExpiry = new EntityField(EquipmentHolderAssignment.class,
      "stateExpiry");

  /**
   * Return time at which the pending state ends.
   */
  @Override
  public Date getStateExpiry();

  /**
   * Set time at which the pending state ends.
   *
   * @param stateExpiry
   *            States Expiry of state
   */
  @Override
  public void setStateExpiry(final Date stateExpiry);

  /**
   * Set a consumer to this equipment holder assignment.
   */
  @Override
  public void setConsumer(final Persistent consumer);

  /**
   * Return the consumer that uses the holder, or <code>null</code>.
   *
   * @return The consumer of the equipment holder
   */
  @Override
  public Persistent getConsumer();

  /**
   * Return if there is a pending action that affects the resource driving this assignment
   *
   * @return Boolean The pending disconnect action on The equipment holder
   */
  @Override
  public boolean getPendingDisconnect();
}
