/*
 * Extends TNConsumer with reservation data: a reservation type, what it is reserved for and that
 * target's type, an expiry date, a reason text and a long reservation number. The new constants
 * use TNReservation.class, while inherited ones such as _partition still name TNConsumer.class.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

public interface TNReservation
        extends TNConsumer, Reservation {
    EntityField _reservationType = new EntityField(TNReservation.class, "reservationType");
    EntityField _reservedForType = new EntityField(TNReservation.class, "reservedForType");
    EntityField _reservedFor = new EntityField(TNReservation.class, "reservedFor");
    EntityField _expiry = new EntityField(TNReservation.class, "expiry");
    EntityField _reason = new EntityField(TNReservation.class, "reason");
    EntityField _reservationNumber = new EntityField(TNReservation.class, "reservationNumber");

    ReservationType getReservationType();

    void setReservationType(ReservationType paramReservationType);

    ReservedForType getReservedForType();

    void setReservedForType(ReservedForType paramReservedForType);

    String getReservedFor();

    void setReservedFor(String paramReservedFor);

    Date getExpiry();

    void setExpiry(Date paramExpiry);

    String getReason();

    void setReason(String paramReason);

    /**
     * The reservation number is a primitive long, so an absent number cannot be signalled by null.
     */
    long getReservationNumber();

    void setReservationNumber(long paramReservationNumber);
}
