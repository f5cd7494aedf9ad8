package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Reservation;

/**
 * A persistent entity for managing the reservation of a geographicSite
 */
public interface GeographicSiteReservation extends GeographicSiteConsumer, Reservation {
    /**
     * Marker for GeographicSiteReservation.reservationType field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _reservationType = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteReservation.class, "reservationType");

    /**
     * Marker for GeographicSiteReservation.reservedForType field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _reservedForType = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteReservation.class, "reservedForType");

    /**
     * Marker for GeographicSiteReservation.reservedFor field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _reservedFor = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteReservation.class, "reservedFor");

    /**
     * Marker for GeographicSiteReservation.expiry field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _expiry = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteReservation.class, "expiry");

    /**
     * Marker for GeographicSiteReservation.reason field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _reason = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteReservation.class, "reason");

    /**
     * Marker for GeographicSiteReservation.reservationNumber field.
     */
    public static final oracle.communications.platform.persistence.impl.EntityField _reservationNumber = new oracle.communications.platform.persistence.impl.EntityField(GeographicSiteReservation.class, "reservationNumber");

    /**
     * Gets the reservation type
     */
    public ReservationType getReservationType();
    
    /**
     * Sets the reservation type to a user-provided value
     */
    public void setReservationType(ReservationType reservationType);


    /**
     * Gets the reservedForType for the geographicSiteReservation
     */
    public ReservedForType getReservedForType();
    
    /**
     * Sets the reservedForType for the geographicSiteReservation to a user provided value
     */
    public void setReservedForType(ReservedForType reservedForType);


    /**
     * Gets the value identifying who/what the geographicSiteReservation is reserved for
     */
    public String getReservedFor();
    
    /**
     * Sets the value identifying who/what the geographicSiteReservation is reserved for to a user provided value
     */
    public void setReservedFor(String reservedFor);


    /**
     * Date/time when the reservation expires
     */
    public java.util.Date getExpiry();
    
    /**
     * Set the date/time when the reservation expires to a user-provided value
     */
    public void setExpiry(java.util.Date expiry);


    /**
     * Gets the reason for the geographicSiteReservation
     */
    public String getReason();
    
    /**
     * Sets the reason for the geographicSiteReservation to a user-provided value
     */
    public void setReason(String reason);


    /**
     * Gets the number for this geographicSiteReservation
     */
    public long getReservationNumber();
    
    /**
     * Sets the number for this geographicSiteReservation
     */
    public void setReservationNumber(long reservationNumber);


}
