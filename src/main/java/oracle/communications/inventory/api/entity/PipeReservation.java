/*
 * Extends PipeConsumer with reservation data: a ReservationType, who or what the reservation is
 * for (a type plus a string), an expiry Date, a reason and a long reservation number. As a
 * PipeConsumer it also carries the pipe link, admin state and access-control properties declared
 * there. Its own EntityField constants name only the added properties.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

public abstract interface PipeReservation
  extends PipeConsumer, Reservation {

  public static EntityField _reservationType = new EntityField(PipeReservation.class,"reservationType");
  public static EntityField _reservedForType = new EntityField(PipeReservation.class,"reservedForType");
  public static EntityField _reservedFor = new EntityField(PipeReservation.class,"reservedFor");
  public static EntityField _expiry = new EntityField(PipeReservation.class,"expiry");
  public static EntityField _reason = new EntityField(PipeReservation.class,"reason");
  public static EntityField _reservationNumber = new EntityField(PipeReservation.class,"reservationNumber");

  public ReservationType getReservationType();

  public void setReservationType(ReservationType reservationType);

  public ReservedForType getReservedForType();

  public void setReservedForType(ReservedForType reservedForType);

  public String getReservedFor();

  public void setReservedFor(String reservedFor);

  public Date getExpiry();

  public void setExpiry(Date expiry);

  public String getReason();

  public void setReason(String reason);

  /**
   * Primitive long, so the reservation number cannot be null.
   */
  public long getReservationNumber();

  public void setReservationNumber(long reservationNumber);
}
