package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Logical device reservation entity interface
 */
public interface LogicalDeviceReservation extends LogicalDeviceConsumer, Reservation {
    
    /**
     * Only these six constants are built with LogicalDeviceReservation.class. The consumer
     * properties use the constants declared in LogicalDeviceConsumer, which carry that interface's
     * class.
     */
    public static final EntityField _reservationType = new EntityField(LogicalDeviceReservation.class, "reservationType"); //$NON-NLS-1$
    public static final EntityField _reservedForType = new EntityField(LogicalDeviceReservation.class, "reservedForType"); //$NON-NLS-1$
    public static final EntityField _reservedFor = new EntityField(LogicalDeviceReservation.class, "reservedFor"); //$NON-NLS-1$
    /**
     * expiry is a java.util.Date, which is mutable, so change a copy rather than the instance
     * getExpiry returns.
     */
    public static final EntityField _expiry = new EntityField(LogicalDeviceReservation.class, "expiry"); //$NON-NLS-1$
    public static final EntityField _reason = new EntityField(LogicalDeviceReservation.class, "reason"); //$NON-NLS-1$
    /**
     * reservationNumber is a primitive long, so it is never null.
     */
    public static final EntityField _reservationNumber = new EntityField(LogicalDeviceReservation.class, "reservationNumber"); //$NON-NLS-1$
	
    /**
     * Get the reservation type
     * @return the reservation type
     */
    @Override
    public ReservationType getReservationType();

    /**
     * Set the reservation type
     * @param reservationType the reservation type
     */
    @Override
    public void setReservationType(ReservationType reservationType);

    /**
     * Get the reserved for type for this reservation
     * @return the reserved for type for this reservation
     */
    @Override
    public ReservedForType getReservedForType();

    /**
     * Set the reserved for type for this reservation
     * @param reservedForType the reserved for type for this reservation
     */
    @Override
    public void setReservedForType(ReservedForType reservedForType);

    /**
     * Get the "reserved for" value for this reservation
     * @return the "reserved for" value for this reservation
     */
    @Override
    public String getReservedFor();

    /**
     * Set the "reserved for" value for this reservation
     * @param reservedFor the "reserved for" value for this reservation
     */
    @Override
    public void setReservedFor(String reservedFor);

    /**
     * Gets the date when this reservation will expire
     * @return the date when this reservation will expire
     */
    @Override
    public Date getExpiry();

    /**
     * Sets the date when the reservation will expire
     * @param expiry the date when this reservation will expire
     */
    @Override
    public void setExpiry(Date expiry);

    /**
     * Gets the reason for this reservation
     * @return the reason for this reservation
     */
    @Override
    public String getReason();

    /**
     * Sets the reason for this reservation
     * @param reason the reason for this reservation
     */
    @Override
    public void setReason(String reason);

    /**
     * Get the reservation number
     * @return the reference number for this reservation
     */

    @Override
    public long getReservationNumber();

    /**
     * Set the reservation number
     * @param reservationNumber the reference number for this reservation
     */
    @Override
    public void setReservationNumber(long reservationNumber);

}
