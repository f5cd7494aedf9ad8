/*
 * Declares a reservation held on an equipment holder, joining EquipmentHolderConsumer with the
 * common Reservation contract. It adds a reservation type and who the holder is reserved for, as
 * both a ReservedForType and a free-text String. It also holds an expiry Date, a reason and a
 * numeric reservation number. Each property has an EntityField constant naming it and a
 * getter/setter pair.
 */
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.EntityField;

public interface EquipmentHolderReservation extends EquipmentHolderConsumer, Reservation
{
	
	public static final EntityField _reservationType = new EntityField(EquipmentHolderReservation.class, "reservationType");
	
	public static final EntityField _reservedForType = new EntityField(EquipmentHolderReservation.class, "reservedForType");
	
	public static final EntityField _reservedFor = new EntityField(EquipmentHolderReservation.class, "reservedFor");
	
	public static final EntityField _expiry = new EntityField(EquipmentHolderReservation.class, "expiry");
	
	public static final EntityField _reason = new EntityField(EquipmentHolderReservation.class, "reason");
	
	public static final EntityField _reservationNumber = new EntityField(EquipmentHolderReservation.class, "reservationNumber");
    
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
	 * A primitive long, so the reservation number is never null and callers cannot use null to
	 * mean unnumbered.
	 */
	public long getReservationNumber();
    
    public void setReservationNumber(long reservationNumber);
}
