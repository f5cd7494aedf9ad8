package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

/**
 * It is a reservation consumer for a device interface resource.
 */

public interface DeviceInterfaceReservation extends DeviceInterfaceConsumer
		,Reservation

{

	/**
	 * These add the reservation properties to the ones inherited from DeviceInterfaceConsumer.
	 * Each string must match its accessor's property name.
	 */
	static final EntityField _reservationType = new EntityField(DeviceInterfaceReservation.class
			,"reservationType");

	static final EntityField _reservedForType = new EntityField(DeviceInterfaceReservation.class
			,"reservedForType");

	static final EntityField _reservedFor = new EntityField(DeviceInterfaceReservation.class
			,"reservedFor");

	/**
	 * java.util.Date is mutable, so pass a Date that will not be changed afterwards.
	 */
	static final EntityField _expiry = new EntityField(DeviceInterfaceReservation.class
			,"expiry");

	static final EntityField _reason = new EntityField(DeviceInterfaceReservation.class
			,"reason");

	/**
	 * reservationNumber is a primitive long, so it is never null.
	 */
	static final EntityField _reservationNumber = new EntityField(DeviceInterfaceReservation.class
			,"reservationNumber");

	/**
	 * Reservation type(Hard, Soft).
	 */
	@Override
	public ReservationType getReservationType() ;

	/**
	 * Reservation type(Hard, Soft).
	 */
	@Override
	public void setReservationType(ReservationType reservationType) ;

	/**
	 * Type of resource to which the reservation applies.
	 */
	@Override
	public ReservedForType getReservedForType() ;

	/**
	 * Type of resource to which the reservation applies.
	 */
	@Override
	public void setReservedForType(ReservedForType reservedForType) ;

	/**
	 * To whom reservation is done.
	 */
	@Override
	public String getReservedFor() ;

	/**
	 * To whom reservation is done.
	 */
	@Override
	public void setReservedFor(String reservedFor) ;

	/**
	 * The date to which the reservation should be expired.
	 */
	@Override
	public Date getExpiry() ;

	/**
	 * The date to which the reservation should be expired.
	 */
	@Override
	public void setExpiry(Date expiry) ;

	/**
	 * Cause the reservation.
	 */
	@Override
	public String getReason() ;

	/**
	 * Cause the reservation.
	 */
	@Override
	public void setReason(String reason) ;

	/**
	 * The reservation Number.
	 */
	@Override
	public long getReservationNumber() ;

	/**
	 * The reservation Number.
	 */
	@Override
	public void setReservationNumber(long reservationNumber) ;

}
