package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The reservation entity specifically for logical device accounts
 */
public interface LDAccountReservation extends LDAccountConsumer, Reservation {

    /**
     * These fields add the reservation-specific properties. Constants such as _adminState are
     * inherited from LDAccountConsumer, so LDAccountReservation._adminState is the same object,
     * built with LDAccountConsumer.class.
     */
    static EntityField _reservationType = new EntityField(LDAccountReservation.class, "reservationType");
    static EntityField _reservedForType = new EntityField(LDAccountReservation.class, "reservedForType");
    static EntityField _reservedFor = new EntityField(LDAccountReservation.class, "reservedFor");
    static EntityField _expiry = new EntityField(LDAccountReservation.class, "expiry");
    /**
     * Per the setter's documentation, the reason is an optional description.
     */
    static EntityField _reason = new EntityField(LDAccountReservation.class, "reason");
    /**
     * The reservation number is a primitive long, so getReservationNumber never returns null.
     */
    static EntityField _reservationNumber = new EntityField(LDAccountReservation.class, "reservationNumber");


    /**
     * Returns the reservation type for the reservation request
     * @return {@link ReservationType}
     */

    public ReservationType getReservationType();

    /**
     * Sets the reservation type for the reservation request
     * @param reservationType
     */
    public void setReservationType(ReservationType reservationType);

    /**
     * Returns the type of entity that is making the reservation
     * @return {@link ReservedForType}
     */
    public ReservedForType getReservedForType();

    /**
     * Sets the type of entity that is making the reservation
     * @param reservedForType
     */
    public void setReservedForType(ReservedForType reservedForType);

    /**
     * Returns the entity details for which the reservation is made for
     * @return {@link String}
     */
    public String getReservedFor();

    /**
     * Sets the entity details for which the reservation is made for
     * @param reservedFor
     */
    public void setReservedFor(String reservedFor);

    /**
     * Returns the date when this reservation is going to expire
     * @return date on which the reservation is going to expire
     */
    public Date getExpiry();

    /**
     * Sets the date for when this reservation is going to expire for the reservation.
     * @param expiry
     */
    public void setExpiry(Date expiry);

    /**
     * Returns the description for the given reservation request
     * @return {@link String} 
     */
    public String getReason();

    /**
     * Sets the optional description for the given reservation request
     * @param reason
     */
    public void setReason(String reason);

    /**
     * Returns the reservation number for this reservation
     * @return long
     */
    public long getReservationNumber();

    /**
     * Sets the reservation number for this reservation
     * @param reservationNumber
     */
    public void setReservationNumber(long reservationNumber);
}
