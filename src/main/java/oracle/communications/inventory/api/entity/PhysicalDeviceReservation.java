/*
 * Declares a reservation held against a physical device. It adds to PhysicalDeviceConsumer a
 * reservation type, the party it is reserved for and that party's kind, an expiry date, a reason
 * and a numeric reservation number.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

public interface PhysicalDeviceReservation extends PhysicalDeviceConsumer, Reservation
{
	public final static EntityField _reservationType = new EntityField(PhysicalDeviceReservation.class, "reservationType");
	public final static EntityField _reservedForType = new EntityField(PhysicalDeviceReservation.class, "reservedForType");
	public final static EntityField _reservedFor = new EntityField(PhysicalDeviceReservation.class, "reservedFor");
	public final static EntityField _expiry = new EntityField(PhysicalDeviceReservation.class, "expiry");
	public final static EntityField _reason = new EntityField(PhysicalDeviceReservation.class, "reason");
	public final static EntityField _reservationNumber = new EntityField(PhysicalDeviceReservation.class, "reservationNumber");

	public ReservationType getReservationType();
	public void setReservationType( ReservationType reservationType );

	public ReservedForType getReservedForType();
	public void setReservedForType( ReservedForType reservedForType );

	/**
	 * reservedFor is a free string, and its kind is carried separately in reservedForType.
	 */
	public String getReservedFor();
	public void setReservedFor( String reservedFor );

	public Date getExpiry();
	public void setExpiry( Date expiry );

	public String getReason();
	public void setReason( String reason );

	/**
	 * reservationNumber is a primitive long, so it cannot be null and has no built-in unset
	 * marker.
	 */
	public long getReservationNumber();
	public void setReservationNumber( long reservationNumber );
}
