package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * This interface represents the database entity, GeographicAddressReservation.
 */
public interface GeographicAddressReservation extends GeographicAddressConsumer, Reservation {

	/**
	 * Database columns for the entity GeographicAddressReservation
	 */
	public static final EntityField _reservationType = new EntityField(GeographicAddressReservation.class, "reservationType");

	/**
	 * Binds the "reservedForType" property to GeographicAddressReservation.class. The string has
	 * to match the getReservedForType and setReservedForType accessor names, so change both
	 * together when renaming.
	 */
	public static final EntityField _reservedForType = new EntityField(GeographicAddressReservation.class, "reservedForType");

	/**
	 * reservedFor is a plain String. It is stored alongside the ReservedForType field above.
	 */
	public static final EntityField _reservedFor = new EntityField(GeographicAddressReservation.class, "reservedFor");

	/**
	 * Property name for getExpiry and setExpiry, which take and return a java.util.Date.
	 */
	public static final EntityField _expiry = new EntityField(GeographicAddressReservation.class, "expiry");

	/**
	 * A separate constant from any other _reason field, for example on
	 * GeographicLocationCondition, because each EntityField carries its own declaring class.
	 */
	public static final EntityField _reason = new EntityField(GeographicAddressReservation.class, "reason");

	/**
	 * reservationNumber is a primitive long, so unlike the other reservation fields it is never
	 * null through these accessors.
	 */
	public static final EntityField _reservationNumber = new EntityField(GeographicAddressReservation.class, "reservationNumber");

	/**
	 * Returns the ReservationType of this object.
	 * @return ReservationType
	 */
	@Override
	public ReservationType getReservationType();

	/**
	 * Sets ReservationType for this object.
	 * @param reservationType - ReservationType
	 */
	@Override
	public void setReservationType(ReservationType reservationType);

	/**
	 * Returns the ReservedForType of this object.
	 * @return ReservedForType
	 */
	@Override
	public ReservedForType getReservedForType();

	/**
	 * Sets ReservedForType for this object.
	 * @param reservedForType - ReservedForType
	 */
	@Override
	public void setReservedForType(ReservedForType reservedForType);

	/**
	 * Returns the ReservedFor of this object.
	 * @return String
	 */
	@Override
	public String getReservedFor();

	/**
	 * Sets ReservedFor for this object.
	 * @param reservedFor - String
	 */
	@Override
	public void setReservedFor(String reservedFor);

	/**
	 * Returns the expiry of this object.
	 * @return Date
	 */
	@Override
	public Date getExpiry();

	/**
	 * Sets Expiry for this object.
	 * @param expiry - Date
	 */
	@Override
	public void setExpiry(Date expiry);

	/**
	 * Returns the Reason of this object.
	 * @return String
	 */
	@Override
	public String getReason();

	/**
	 * Sets Reason for this object.
	 * @param reason - String
	 */
	@Override
	public void setReason(String reason);

	/**
	 * Returns the reservationNumber of this object.
	 * @return long
	 */
	@Override
	public long getReservationNumber();

	/**
	 * Sets reservationNumber for this object.
	 * @param reservationNumber - long
	 */
	@Override
	public void setReservationNumber(long reservationNumber);
}
