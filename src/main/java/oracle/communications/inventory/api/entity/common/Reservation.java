/*
 * Accessors for a reservation's type, the party it is reserved for, its expiry date, its numeric
 * reservation number and its reason.
 */
package oracle.communications.inventory.api.entity.common;

import java.util.Date;

import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;

/**
 * The reservation of a consumable resource.
 */
public interface Reservation {

	public ReservationType getReservationType();

	public void setReservationType(ReservationType reservationType);

	public ReservedForType getReservedForType();

	public void setReservedForType(ReservedForType reservedForType);

	/**
	 * reservedFor is a free string, and getReservedForType says what kind of value it is.
	 */
	public String getReservedFor();

	public void setReservedFor(String reservedFor);

	public Date getExpiry();

	public void setExpiry(Date expiry);

	public long getReservationNumber();

	public void setReservationNumber(long reservationNumber);

	public String getReason();

	public void setReason(String reason);
}
