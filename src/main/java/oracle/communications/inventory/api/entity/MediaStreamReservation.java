package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * The entity interface representing a reservation of a media stream.
 */
public interface MediaStreamReservation extends MediaStreamConsumer, Reservation {

    // Accessor for Attribute: reservationType
    static final EntityField _reservationType = new EntityField(MediaStreamReservation.class, "reservationType");
    // Accessor for Attribute: reservedForType
    static final EntityField _reservedForType = new EntityField(MediaStreamReservation.class, "reservedForType");
    // Accessor for Attribute: reservedFor
    static final EntityField _reservedFor = new EntityField(MediaStreamReservation.class, "reservedFor");
    // Accessor for Attribute: expiry
    static final EntityField _expiry = new EntityField(MediaStreamReservation.class, "expiry");
    // Accessor for Attribute: reason
    static final EntityField _reason = new EntityField(MediaStreamReservation.class, "reason");
    // Accessor for Attribute: reservationNumber
    static final EntityField _reservationNumber = new EntityField(MediaStreamReservation.class, "reservationNumber");


    /**
     * Accesses the att: reservationType
     *
     * @return the getReservationType return value
     */
    public ReservationType getReservationType();

    /**
     * Accesses the att: reservationType.
     *
     * @param reservationType the new reservationType value
     */
    public void setReservationType(ReservationType reservationType);

    /**
     * Accesses the att: reservedForType
     *
     * @return the getReservedForType return value
     */
    public ReservedForType getReservedForType();

    /**
     * Accesses the att: reservedForType.
     *
     * @param reservedForType the new reservedForType value
     */
    public void setReservedForType(ReservedForType reservedForType);

    /**
     * Accesses the att: reservedFor
     *
     * @return the getReservedFor return value
     */
    public String getReservedFor();

    /**
     * Accesses the att: reservedFor.
     *
     * @param reservedFor the new reservedFor value
     */
    public void setReservedFor(String reservedFor);

    /**
     * Accesses the att: expiry
     *
     * @return the getExpiry return value
     */
    public Date getExpiry();

    /**
     * Accesses the att: expiry.
     *
     * @param expiry the new expiry value
     */
    public void setExpiry(Date expiry);

    /**
     * Accesses the att: reason
     *
     * @return the getReason return value
     */
    public String getReason();

    /**
     * Accesses the att: reason.
     *
     * @param reason the new reason value
     */
    public void setReason(String reason);

    /**
     * Accesses the att: reservationNumber
     *
     * @return the getReservationNumber return value
     */
    public long getReservationNumber();

    /**
     * Accesses the att: reservationNumber.
     *
     * @param reservationNumber the new reservationNumber value
     */
    public void setReservationNumber(long reservationNumber);

}
