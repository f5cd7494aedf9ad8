package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The IP Address Reservation is the IP address aspect of the abstract Reservation interface. See the superinterface
 * {@link Reservation} for details.
 * See <i>Oracle Communications Unified Inventory Management Entity API Guide</i>.
 *
 */
public interface IPAddressReservation extends IPAddressConsumer, Reservation {

    /**
     * Extended field constant for field <code>reservationType</code>.
     */
    EntityField _reservationType = new EntityField(IPAddressReservation.class, "reservationType");

     /**
     * Extended field constant for field <code>reservedForType</code>.
     */
    EntityField _reservedForType = new EntityField(IPAddressReservation.class, "reservedForType");

    /**
     * Extended field constant for field <code>reservedFor</code>.
     */
    EntityField _reservedFor = new EntityField(IPAddressReservation.class, "reservedFor");

    /**
     * Extended field constant for field <code>expiry</code>.
     */
    EntityField _expiry = new EntityField(IPAddressReservation.class, "expiry");

    /**
     * Extended field constant for field <code>reason</code>.
     */
    EntityField _reason = new EntityField(IPAddressReservation.class, "reason");

    /**
     * Extended field constant for field <code>reservationNumber</code>.
     */
    EntityField _reservationNumber = new EntityField(IPAddressReservation.class, "reservationNumber");

    /**
     * Gets the type of reservation.
     *
     * @see Reservation#getReservationType
     * @return The {@link ReservationType} that defines this reservation as managed or static
     */
    ReservationType getReservationType();

    /**
     * Sets the type of reservation.
     *
     * @see Reservation#setReservationType
     * @param aReservationType The ReservationType, such as MANAGED
     */
    void setReservationType(ReservationType aReservationType);

    /**
     * Gets the user destination that is the object of this reservation.
     *
     * @see Reservation#getReservedFor
     * @return The user ID for which this resource is reserved.
     */
    String getReservedFor();

    /**
     * Sets the user destination of this reservation.
     *
     * @see Reservation#setReservedFor
     * @param aReservedFor The user ID for which this resource is reserved.
     */
    void setReservedFor(String aReservedFor);

    /**
     * Gets the type of destination that is the object of this reservation.
     *
     * @see Reservation#getReservedForType
     * @return The type of resource this reservation is for, such as a user or system.
     */
    ReservedForType getReservedForType();

    /**
     * Sets the type of destination for this reservation.
     *
     * @see Reservation#setReservedForType
     * @param aReservedForType  The type of resource this reservation is for, such as a user or system.
     */
    void setReservedForType(ReservedForType aReservedForType);

    /**
     * Gets the date when the reservation expires and may be re-used.
     *
     * @see Reservation#getExpiry
     * @return When the reservation expires.
     */
    Date getExpiry();

    /**
     * Sets the date when the reservation expires and the resource may be re-used.
     *
     * @see Reservation#setExpiry
     * @param expiry When the reservation expires.
     */
    void setExpiry(Date expiry);

    /**
     * Gets the reason for the reservation.
     *
     * @see Reservation#getReason
     * @return The reason for the reservation.
     */
    String getReason();

    /**
     * Sets the reason for the reservation.
     *
     * @see Reservation#setReason
     * @param aReason The reason for the reservation.
     */
    void setReason(String aReason);

    /**
     * Gets a reservation number that is associated with the reservation.
     * Reservation numbers are determined by the source that creates the reservations, such as a billing system.
     *
     * @see Reservation#getReservationNumber
     * @return The reservation number that is associated with the reservation.
     */
    long getReservationNumber();

    /**
     * Sets a reservation number that is associated with the reservation.
     *
     * @see Reservation#setReservationNumber
     * @param reservationNumber The reservation number that is associated with the reservation.
     */
    void setReservationNumber(long reservationNumber);
}
