/*
 * Declares a reservation held on equipment, joining EquipmentConsumer with the common Reservation
 * contract. It stores the same six properties as the equipment holder reservation: reservation
 * type, reserved-for type, reserved-for string, expiry Date, reason and reservation number. Each
 * of these has an EntityField constant and a getter/setter pair.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentReservation extends EquipmentConsumer, Reservation
{
	
	public static final EntityField _reservationType = new EntityField(EquipmentReservation.class, "reservationType");
	
	public static final EntityField _reservedForType = new EntityField(EquipmentReservation.class, "reservedForType");
	
	public static final EntityField _reservedFor = new EntityField(EquipmentReservation.class, "reservedFor");
	
	public static final EntityField _expiry = new EntityField(EquipmentReservation.class, "expiry");
	
	public static final EntityField _reason = new EntityField(EquipmentReservation.class, "reason");
	
	public static final EntityField _reservationNumber = new EntityField(EquipmentReservation.class, "reservationNumber");
    
    public ReservationType getReservationType();
    
    public void setReservationType(ReservationType reservationType);
	
	public ReservedForType getReservedForType();
    
    public void setReservedForType(ReservedForType reservedForType);
	
	public String getReservedFor();
    
    public void setReservedFor(String reservedFor);
	
	public Date getExpiry();
    
    public void setExpiry(Date expiry);
	
	public String getReason();
    
    public void setReason(String reason);
	
	/**
	 * The reservation number is a primitive long, so it always has a value and null cannot stand
	 * for an unnumbered reservation.
	 */
	public long getReservationNumber();
    
    public void setReservationNumber(long reservationNumber);
}
