package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The reservation for a customer network address.
 *
 */
public interface CustNetAddrReservation extends CustNetAddrConsumer, Reservation {

  public static final EntityField _reservationType = new EntityField<CustNetAddrReservation, ReservationType>(CustNetAddrReservation.class, "reservationType");
  /**
   * reservedFor is a plain String kept alongside its ReservedForType, so this interface does not
   * check the string against the type.
   */
  public static final EntityField _reservedForType = new EntityField<CustNetAddrReservation, ReservedForType>(CustNetAddrReservation.class, "reservedForType");
  public static final EntityField _reservedFor = new EntityField<CustNetAddrReservation, String>(CustNetAddrReservation.class, "reservedFor");
  public static final EntityField _expiry = new EntityField<CustNetAddrReservation, Date>(CustNetAddrReservation.class, "expiry");
  /**
   * Shares the _reason name with CustNetAddrCondition; qualify it with the interface name wherever
   * both are inherited.
   */
  public static final EntityField _reason = new EntityField<CustNetAddrReservation, String>(CustNetAddrReservation.class, "reason");
  /**
   * Declared as Long, but getReservationNumber returns primitive long, so an absent number cannot
   * be reported as null through the getter.
   */
  public static final EntityField _reservationNumber = new EntityField<CustNetAddrReservation, Long>(CustNetAddrReservation.class, "reservationNumber");

  public ReservationType getReservationType();
  public void setReservationType(final ReservationType reservationType);

  public ReservedForType getReservedForType();
  public void setReservedForType(final ReservedForType reservedForType);

  public String getReservedFor();
  public void setReservedFor(final String reservedFor);

  public Date getExpiry();
  public void setExpiry(final Date expiry);

  public String getReason();
  public void setReason(final String reason);

  /**
   * Returns the reservation number associated with this reservation.
   * @return the number associated with this reservation
   */
  public long getReservationNumber();

  /**
   * Sets the reservation number associated with this reservation.
   * @param number the number associated with this reservation
   */
  public void setReservationNumber(long number);
}
