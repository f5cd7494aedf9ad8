package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/*  NetworkReservation
 *
 *  This interface represents a reservation for inventory item.
 *  NetworkReservation application entity.
 */
public interface NetworkReservation extends NetworkConsumer, Reservation {

   /*--- Entity Fields ---*/

   public static final EntityField _reservationType = new EntityField(NetworkReservation.class, "reservationType");
   /**
    * These names must stay equal to the property names of the accessors below, for example
    * "reservedForType" for getReservedForType and setReservedForType.
    */
   public static final EntityField _reservedForType = new EntityField(NetworkReservation.class, "reservedForType");
   public static final EntityField _reservedFor = new EntityField(NetworkReservation.class, "reservedFor");
   public static final EntityField _expiry = new EntityField(NetworkReservation.class, "expiry");
   public static final EntityField _reason = new EntityField(NetworkReservation.class, "reason");
   public static final EntityField _reservationNumber = new EntityField(NetworkReservation.class, "reservationNumber");

   // Basic properties

   /**
    *  getReservationType - the reservation type.
    *
    *  (/inv/common/reservationType) - (mdllib:a_inv_ReservationType)
    */
   public ReservationType getReservationType();

   /**
    *  setReservationType - the reservation type.
    */
   public void setReservationType(ReservationType reservationType);

   /**
    * reservedForType - internal, external etc...
    * (/inv/common/reservedForType) - (mdllib:a_inv_ReservedForType) 
    */
   public ReservedForType getReservedForType();
   /**
    * reservedForType is the ReservedForType enum, kept apart from the free-text reservedFor name
    * below.
    */
   public void setReservedForType(ReservedForType reservedForType);

   /**
    * getReservedFor - the name of the party for whom the reservation is made.
    *
    * (/inv/common/reservedFor)
    */
   public String getReservedFor();

   /**
    * setReservedFor - the name of the party for whom the reservation is made.
    */
   public void setReservedFor(String reservedFor);

   /**
    * getExpiry - the date and time when the reservation expires.
    *
    *  (/inv/common/expiry)
    */
   public Date getExpiry();

   /**
    * setExpiry - the date and time when the reservation expires.
    */
   public void setExpiry(Date expiry);

   /**
    * getReason - the reason for the reservation.
    *
    *  (/inv/common/reason)
    */
   public String getReason();

   /**
    * setReason - the reason for the reservation.
    */
   public void setReason(String reason);

   /**
    * As a primitive long the reservation number can never be null. Callers cannot use a null check
    * to tell whether a number was assigned.
    */
   public long getReservationNumber();
   public void setReservationNumber(long reservationNumber);
   }
