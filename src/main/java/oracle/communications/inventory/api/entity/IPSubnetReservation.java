/*
 * Makes an IP subnet consumer a reservation by joining IPSubnetConsumer with the common
 * Reservation contract. It adds field descriptors for the reservation's type, the target it is
 * reserved for and that target's kind, its expiry, reason and number. The accessors are
 * re-declared from Reservation so that they resolve against this interface.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * Specialization of Resource Consumer interface for the temporary consumption of an Allocatable IPDA Resources.
 * For time-based validation, see {@link TimeBound}.
 */
public interface IPSubnetReservation extends IPSubnetConsumer, Reservation {

    // Business interaction fields.
    
    static final EntityField _reservationType = new EntityField(IPSubnetReservation.class, "reservationType");
    /**
     * The reserved-for target and its kind are kept as two separate fields, one a String and one a
     * ReservedForType.
     */
    static final EntityField _reservedForType = new EntityField(IPSubnetReservation.class, "reservedForType");
    static final EntityField _reservedFor = new EntityField(IPSubnetReservation.class, "reservedFor");
    static final EntityField _expiry = new EntityField(IPSubnetReservation.class, "expiry");
    static final EntityField _reason = new EntityField(IPSubnetReservation.class, "reason");
    static final EntityField _reservationNumber = new EntityField(IPSubnetReservation.class, "reservationNumber");

    @Override
    public ReservationType getReservationType();

    @Override
    public void setReservationType(final ReservationType reservationType);

    @Override
    public ReservedForType getReservedForType();

    @Override
    public void setReservedForType(final ReservedForType reservedForType);

    @Override
    public String getReservedFor();

    @Override
    public void setReservedFor(final String reservedFor);

    @Override
    public Date getExpiry();

    /**
     * Expiry is set as a java.util.Date, so it holds a date and a time together.
     */
    @Override
    public void setExpiry(final Date expiry);

    @Override
    public String getReason();

    @Override
    public void setReason(final String reason);

    /**
     * The reservation number is a primitive long, so unlike the other attributes it cannot be
     * null.
     */
    @Override
    public long getReservationNumber();

    @Override
    public void setReservationNumber(final long reservationNumber);
}
