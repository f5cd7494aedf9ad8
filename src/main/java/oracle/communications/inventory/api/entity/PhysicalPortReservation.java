/*
 * Records a reservation on a physical port. It stores who or what the port is held for (a
 * ReservedForType plus free-text reservedFor), a ReservationType, an expiry date, a reason and a
 * numeric reservation number. These sit on top of the port link and state inherited from
 * PhysicalPortConsumer.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Superclass for a physical port reservation.
 * The reservation notes how long a physical port can be held.
 * @see PhysicalPort
 */
public abstract interface PhysicalPortReservation
  extends PhysicalPortConsumer, Reservation
 {
  /**
   * Each name mirrors one of the overridden Reservation accessor pairs below.
   */
  public static final EntityField _reservationType = new EntityField(PhysicalPortReservation.class, "reservationType");
  public static final EntityField _reservedForType = new EntityField(PhysicalPortReservation.class, "reservedForType");
  public static final EntityField _reservedFor = new EntityField(PhysicalPortReservation.class, "reservedFor");
  public static final EntityField _expiry = new EntityField(PhysicalPortReservation.class, "expiry");
  public static final EntityField _reason = new EntityField(PhysicalPortReservation.class, "reason");
  public static final EntityField _reservationNumber = new EntityField(PhysicalPortReservation.class, "reservationNumber");

  @Override
  public abstract ReservationType getReservationType();

  @Override
  public abstract void setReservationType(ReservationType paramReservationType);

  /**
   * reservedForType classifies the holder, while the reservedFor string identifies it.
   */
  @Override
  public abstract ReservedForType getReservedForType();

  @Override
  public abstract void setReservedForType(ReservedForType paramReservedForType);

  @Override
  public abstract String getReservedFor();

  @Override
  public abstract void setReservedFor(String paramString);

  /**
   * Expiry is a java.util.Date, the same type used by PhysicalPortAssignment for its state expiry.
   */
  @Override
  public abstract Date getExpiry();

  @Override
  public abstract void setExpiry(Date paramDate);

  @Override
  public abstract String getReason();

  @Override
  public abstract void setReason(String paramString);

  /**
   * The reservation number is a primitive long, so it is never null.
   */
  @Override
  public abstract long getReservationNumber();

  @Override
  public abstract void setReservationNumber(long paramLong);
}
