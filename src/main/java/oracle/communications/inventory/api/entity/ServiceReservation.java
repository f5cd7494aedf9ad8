/*
 * Combines ServiceConsumer with Reservation, so one record carries the consumer's admin state,
 * partition, owner and service together with the reservation's type, who it is reserved for,
 * expiry date, reason and reservation number. Each accessor below overrides a Reservation
 * declaration, and the EntityField constants name the same properties for persistence and queries.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Service implementation of a reservation
 * <p/>
 */
public interface ServiceReservation extends ServiceConsumer, Reservation {

  /**
   * These six descriptors name the properties behind the accessors below; reservationType and
   * reservedForType hold enum values, and reservedFor holds a plain string.
   */
  static final EntityField _reservationType = new EntityField(ServiceReservation.class, "reservationType");
  static final EntityField _reservedForType = new EntityField(ServiceReservation.class, "reservedForType");
  static final EntityField _reservedFor = new EntityField(ServiceReservation.class, "reservedFor");
  static final EntityField _expiry = new EntityField(ServiceReservation.class, "expiry");
  static final EntityField _reason = new EntityField(ServiceReservation.class, "reason");
  /**
   * The reservation number is read and written as a primitive long, so a reservation with no
   * number assigned reads as 0.
   */
  static final EntityField _reservationNumber = new EntityField(ServiceReservation.class, "reservationNumber");

  @Override
  ReservationType getReservationType();

  /**
   * The reservation type is set independently of reservedForType and reservedFor, so changing it
   * leaves those values unchanged.
   */
  @Override
  void setReservationType(ReservationType reservationType);

  /**
   * @return  ReservedForType
   */
  @Override
  ReservedForType getReservedForType();

  /**
   * @param reservedForType
   */
  @Override
  void setReservedForType(ReservedForType reservedForType);

  /**
   * @return  reserved for
   */
  @Override
  String getReservedFor();

  /**
   * @param reservedFor
   */
  @Override
  void setReservedFor(String reservedFor);

  /**
   * @return  expiration date
   */
  @Override
  Date getExpiry();

  /**
   * @param expiry
   */
  @Override
  void setExpiry(Date expiry);

  /**
   * @return  reason
   */
  @Override
  String getReason();

  /**
   * @param reason
   */
  @Override
  void setReason(String reason);

  /**
   * @return  reservation number
   */
  @Override
  long getReservationNumber();

  /**
   * @param reservationNumber
   */
  @Override
  void setReservationNumber(long reservationNumber);
}
