/*
 * Defines a reservation held on a custom object. It is a CustomObjectConsumer that also satisfies
 * the common Reservation contract, adding reservation type, requester kind and identity, expiry,
 * reason and reservation number. Every accessor declared here carries @Override, while the
 * consumer link and states come from CustomObjectConsumer.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Represents a reservation of an Object by a reservation requestor.
 */
public interface CustomObjectReservation extends CustomObjectConsumer,  Reservation 
 {

    EntityField _reservationType = new EntityField(CustomObjectReservation.class, "reservationType");
    EntityField _reservedForType = new EntityField(CustomObjectReservation.class, "reservedForType");
    EntityField _reservedFor = new EntityField(CustomObjectReservation.class, "reservedFor");
    EntityField _expiry = new EntityField(CustomObjectReservation.class, "expiry");
    EntityField _reason = new EntityField(CustomObjectReservation.class, "reason");
    EntityField _reservationNumber = new EntityField(CustomObjectReservation.class, "reservationNumber");

    @Override
    public ReservationType getReservationType();

    @Override
    public void setReservationType(ReservationType value);

    @Override
    public ReservedForType getReservedForType();

    @Override
    public void setReservedForType(ReservedForType value);

    @Override
    public String getReservedFor();

    @Override
    public void setReservedFor(String value);

    @Override
    public Date getExpiry();

    @Override
    public void setExpiry(Date value);

    @Override
    public String getReason();

    @Override
    public void setReason(String value);

    /**
     * The reservation number is a primitive long, so unlike the string and date attributes it can
     * never be null.
     */
    @Override
    public long getReservationNumber();

    @Override
    public void setReservationNumber(long value);
}
