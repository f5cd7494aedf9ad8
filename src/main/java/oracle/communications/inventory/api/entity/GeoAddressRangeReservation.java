package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Use this entity to record the limited term reservation relationship between a 
 * consumer and this parent entity
 *
 */
public interface GeoAddressRangeReservation extends GeoAddressRangeConsumer, Reservation
{
  /** Entity field constant for entity field 'reservationType'. */
  public static final EntityField _reservationType = new EntityField(GeoAddressRangeReservation.class,"reservationType");
  
  /** Entity field constant for entity field 'reservedForType'. */
  public static final EntityField _reservedForType = new EntityField(GeoAddressRangeReservation.class,"reservedForType");
  
  /** Entity field constant for entity field 'reservedFor'. */
  public static final EntityField _reservedFor = new EntityField(GeoAddressRangeReservation.class,"reservedFor");

  /** Entity field constant for entity field 'expiry'. */
  public static final EntityField _expiry = new EntityField(GeoAddressRangeReservation.class,"expiry");

  /** Entity field constant for entity field 'reason'. */
  public static final EntityField _reason = new EntityField(GeoAddressRangeReservation.class,"reason");

  /** Entity field constant for entity field 'reservationNumber'. */
  public static final EntityField _reservationNumber = new EntityField(GeoAddressRangeReservation.class,"reservationNumber");
  
  /**
   * getter on entity field - 'reservationType'
   *
   * @return reservationType
   * @see oracle.communications.inventory.api.entity.common.Reservation#getReservationType()
   */
  public ReservationType getReservationType();
  /**
   * setter on entity field - 'reservationType'
   *
   * @param reservationType
   * @see oracle.communications.inventory.api.entity.common.Reservation#setReservationType(ReservationType)
   */
  public void setReservationType(ReservationType reservationType);
  
  
  /**
   * getter on entity field - 'reservedForType'
   *
   * @return reservedForType
   * @see oracle.communications.inventory.api.entity.common.Reservation#getReservedForType()
   */
  public ReservedForType getReservedForType();
  /**
   * setter on entity field - 'reservedForType'
   *
   * @param reservedForType
   * @see oracle.communications.inventory.api.entity.common.Reservation#setReservedForType(ReservedForType)
   */
  public void setReservedForType(ReservedForType reservedForType);
  
  /**
   * getter on entity field - 'reservedFor'
   *
   * @return reservedFor
   * @see oracle.communications.inventory.api.entity.common.Reservation#getReservedFor()
   */
  
  public String getReservedFor();
  /**
   * setter on entity field - 'reservedFor'
   *
   * @param reservedFor 
   * @see oracle.communications.inventory.api.entity.common.Reservation#setReservedFor(String)
   */
  public void setReservedFor(String reservedFor);
  
  /**
   * getter on entity field - 'expiry'
   *
   * @return expiry 
   * @see oracle.communications.inventory.api.entity.common.Reservation#getExpiry()
   */
  public Date getExpiry();
  
  /**
   * setter on entity field - 'expiry'
   *
   * @param expiry
   * @see oracle.communications.inventory.api.entity.common.Reservation#setExpiry(Date)
   */
  public void setExpiry(Date expiry);
  /**
   * getter on entity field - 'reason'
   *
   * @return reason 
   * @see oracle.communications.inventory.api.entity.common.Reservation#getReason()
   */
  public String getReason();
  /**
   * setter on entity field - 'reason'
   *
   * @param reason
   * @see oracle.communications.inventory.api.entity.common.Reservation#setReason(String)
   */
  public void setReason(String reason);
  /**
   * getter on entity field - 'reservationNumber'
   *
   * @return reservationNumber
   * @see oracle.communications.inventory.api.entity.common.Reservation#getReservationNumber()
   */
  public long getReservationNumber();
  /**
   * setter on entity field - 'reservationNumber'
   *
   * @param reservationNumber
   * @see oracle.communications.inventory.api.entity.common.Reservation#setReservationNumber(long)
   */
  public void setReservationNumber(long reservationNumber);
}
