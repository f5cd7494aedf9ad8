package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The FlowIdentifierReservation instance describes a reservation placed on a flow identifier consumer such as a flow interface, service, pipe or packet virtual network.
 */
public interface FlowIdentifierReservation extends FlowIdentifierConsumer, Reservation {

    /**
     * A reservation adds these fields on top of the consumer fields it inherits from
     * FlowIdentifierConsumer.
     */
    public static final EntityField _reservationType = new EntityField(FlowIdentifierReservation.class, "reservationType");
    public static final EntityField _reservedForType = new EntityField(FlowIdentifierReservation.class, "reservedForType");
    public static final EntityField _reservedFor = new EntityField(FlowIdentifierReservation.class, "reservedFor");
    /**
     * The expiry is a java.util.Date, which is a mutable object.
     */
    public static final EntityField _expiry = new EntityField(FlowIdentifierReservation.class, "expiry");
    public static final EntityField _reason = new EntityField(FlowIdentifierReservation.class, "reason");
    /**
     * The reservation number is a primitive long, so it reads 0 rather than null when never set.
     */
    public static final EntityField _reservationNumber = new EntityField(FlowIdentifierReservation.class, "reservationNumber");

    // Inherited from Reservation
    @Override
    public ReservationType getReservationType();
    @Override
    public void setReservationType(ReservationType reservationType);

    // Inherited from Reservation
    @Override
    public ReservedForType getReservedForType();
    /**
     * The reservedForType value says what kind of thing the reservedFor String names.
     */
    @Override
    public void setReservedForType(ReservedForType reservedForType);

    // Inherited from Reservation
    @Override
    public String getReservedFor();
    /**
     * reservedFor is a free String read together with reservedForType.
     */
    @Override
    public void setReservedFor(String reservedFor);

    // Inherited from Reservation
    @Override
    public Date getExpiry();
    @Override
    public void setExpiry(Date expiry);

    // Inherited from Reservation
    @Override
    public String getReason();
    @Override
    public void setReason(String reason);

    // Inherited from Reservation
    @Override
    public long getReservationNumber();
    /**
     * The parameter is a primitive long, matching getReservationNumber.
     */
    @Override
    public void setReservationNumber(long reservationNumber);

}
