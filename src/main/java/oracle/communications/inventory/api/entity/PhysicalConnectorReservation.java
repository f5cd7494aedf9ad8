package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * <p>Interface which matches the Physical Connector Reservation entity in the data model</p>.
 *
 */
public interface PhysicalConnectorReservation extends PhysicalConnectorConsumer, Reservation {

  /**
   * The _reservationType field on the entity
   */
  static final public EntityField _reservationType=
          new EntityField(PhysicalConnectorReservation.class, "reservationType");

  /**
   * The _reservedForType field on the entity
   */
  static final public EntityField _reservedForType=
          new EntityField(PhysicalConnectorReservation.class, "reservedForType");

  /**
   * The _reservedFor field on the entity
   */
  static final public EntityField _reservedFor=
          new EntityField(PhysicalConnectorReservation.class, "reservedFor");

  /**
   * The _expiry field on the entity
   */
  static final public EntityField _expiry=
          new EntityField(PhysicalConnectorReservation.class, "expiry");


  /**
   * The _reason field on the entity
   */
  static final public EntityField _reason=
          new EntityField(PhysicalConnectorReservation.class, "reason");


  /**
   * The _reservationNumber field on the entity
   */
  static final public EntityField _reservationNumber=
          new EntityField(PhysicalConnectorReservation.class, "reservationNumber");



  /**
   * These reservation properties come on top of everything inherited from
   * PhysicalConnectorConsumer, including the connector and the admin state.
   */
  public ReservationType getReservationType();
  public void setReservationType(oracle.communications.inventory.api.entity.ReservationType reservationType);

  public ReservedForType getReservedForType();
  public void setReservedForType(oracle.communications.inventory.api.entity.ReservedForType reservedForType);

  /**
   * The reservedFor string and reservedForType are stored as two separate properties. Neither
   * setter here checks the other.
   */
  public String getReservedFor();
  public void setReservedFor(String reservedFor);

  /**
   * A Date reference can be null, unlike reservationNumber.
   */
  public Date getExpiry();
  public void setExpiry(Date expiry);

  public String getReason();
  public void setReason(String reason);

  /**
   * A primitive long, so it is never null and reads 0 until set.
   */
  public long getReservationNumber();
  public void setReservationNumber(long reservationNumber);
}
