package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.GeographicLocationReservation;
import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Entity row in table GeographicLocationReservation, told apart by the discriminator value below.
 * The composite index is unique, so no two rows may share the same entityId and reservationNumber.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicLocationReservation")
@Table(name = "GeographicLocationReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("GeographicLocationReservationDAO")
@CompositeIndexList(compositeIndex = {@CompositeIndex(name = "IDX_GLR_EID_RNUM", unique = "true", 
                                columnNames = {"entityId", "reservationNumber"} )
})

public  class GeographicLocationReservationDAO
    extends GeographicLocationConsumerDAO
    implements GeographicLocationReservation
{	

        /**	 
	 * Standard Serializable Long.
	 */
	private static final long serialVersionUID = 1L;

	// ==================== Attributes (Begin) ====================

	/**
	 * The GeographicLocationReservation reservationType attribute. 
	 */
	@Enumerated(EnumType.STRING)
		@Column(length = 50)
	private ReservationType reservationType;
	/**
	 * The GeographicLocationReservation reservedForType attribute. 
	 */
	@Enumerated(EnumType.STRING)
		@Column(length = 50)
	private ReservedForType reservedForType;
	/**
	 * The GeographicLocationReservation reservedFor attribute. 
	 */
	private String reservedFor;
	/**
	 * The GeographicLocationReservation expiry attribute. 
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;
	/**
	 * The GeographicLocationReservation reason attribute. 
	 */
	private String reason;
	/**
	 * The GeographicLocationReservation reservationNumber attribute. 
	 */
	private long reservationNumber;
	// ==================== Attributes (End) ====================

	/**
	 * @deprecated Use isDirty(String fieldName) instead.
	 */

	@Deprecated
	public boolean isPopulated(String fieldName){
		return isDirty(fieldName);
	}

	// A detached instance always reports false, whatever its fields hold, so dirty checks only
	// mean something while attached.
	public boolean isDirty(String fieldName){
		if (isDetached()) return false;
		return isDirty(this,fieldName);
	}

	/**
	 * @deprecated Has no effect.
	 */
	@Deprecated
	public void unpopulate(String fieldName){
		// Defaulted to Dirty Checking
	}
	
	/** 
	 * Create a Detached Business Identifier for this entity.
	 */
	public Identifier makeIdentifier()
	{
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(GeographicLocationReservationDAO obj)
	{
		copyTo(obj,false);
	}
	
	// With dirtyFieldOnly, a clean source copies nothing at all, not even extended attributes.
	// Superclass fields follow the same flag, because super.copyTo is given it.
	public void copyTo(GeographicLocationReservationDAO obj, boolean dirtyFieldOnly)
	{
		if(obj==null) return;
		if(dirtyFieldOnly && !this.isDirty()) return;
	
		Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute: dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}
	
		super.copyTo(obj, dirtyFieldOnly);
	
		// Dirty attributes are matched by name string. Renaming a field without changing its
		// string here means it is never copied in dirty-only mode.
		if((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservationType")!=null))
			obj.setReservationType(getReservationType());
		if((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservedForType")!=null))
			obj.setReservedForType(getReservedForType());
		if((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservedFor")!=null))
			obj.setReservedFor(getReservedFor()!=null ? getReservedFor() : null);
		if((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("expiry")!=null))
			obj.setExpiry(getExpiry()!=null ? (Date)getExpiry().clone() : null);
		if((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reason")!=null))
			obj.setReason(getReason()!=null ? getReason() : null);
		if((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservationNumber")!=null))
			obj.setReservationNumber(getReservationNumber());
			
		// Extended attributes are replaced, not merged. Keys found only on the target are dropped,
		// in both full and dirty-only mode.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	// Copies every own attribute whatever its dirty state, and leaves extended attributes alone. A
	// target that is not a GeographicLocationReservationDAO fails the cast with
	// ClassCastException.
	public void copyPrimitiveTypesTo(GeographicLocationReservation target)
	{
		if (target == null) {
                        return; }
		GeographicLocationReservationDAO obj = (GeographicLocationReservationDAO) target;
		super.copyPrimitiveTypesTo(obj);
	
		obj.setReservationType(getReservationType());
		obj.setReservedForType(getReservedForType());
		obj.setReservedFor(getReservedFor()!=null ? getReservedFor() : null);
		obj.setExpiry(getExpiry()!=null ? (Date)getExpiry().clone() : null);
		obj.setReason(getReason()!=null ? getReason() : null);
		obj.setReservationNumber(getReservationNumber());
	}

	// This class declares no relation fields of its own, so there is nothing to copy here.
	public void copyFKRelationsTo(GeographicLocationReservation target)
	{
	}

	/**
	 * Get the Entity Type.
	 */
	public Class getEntityType()
	{
		return GeographicLocationReservation.class;
	}

	// ==================== Business Methods (Begin) ====================
	public void makeTransient(){

			
	}
	

	/**
	 * Get the reservationType value related to the GeographicLocationReservation Attribute reservationType.
	 * @return The reservationType value.
	 */
	public ReservationType getReservationType(){
		return reservationType;
	}
	
	/** 
	 * Set the reservationType value related to the GeographicLocationReservation Attribute reservationType.
	 * @param newReservationType The new reservationType value.
	 */
	public void setReservationType(ReservationType newReservationType){
		this.reservationType = newReservationType;
	}

	/**
	 * Get the reservedForType value related to the GeographicLocationReservation Attribute reservedForType.
	 * @return The reservedForType value.
	 */
	public ReservedForType getReservedForType(){
		return reservedForType;
	}
	
	/** 
	 * Set the reservedForType value related to the GeographicLocationReservation Attribute reservedForType.
	 * @param newReservedForType The new reservedForType value.
	 */
	public void setReservedForType(ReservedForType newReservedForType){
		this.reservedForType = newReservedForType;
	}

	/**
	 * Get the reservedFor value related to the GeographicLocationReservation Attribute reservedFor.
	 * @return The reservedFor value.
	 */
	public String getReservedFor(){
		return reservedFor;
	}
	
	/** 
	 * Set the reservedFor value related to the GeographicLocationReservation Attribute reservedFor.
	 * @param newReservedFor The new reservedFor value.
	 */
	public void setReservedFor(String newReservedFor){
		this.reservedFor = newReservedFor;
	}

	/**
	 * Get the expiry value related to the GeographicLocationReservation Attribute expiry.
	 * @return The expiry value.
	 */
	public Date getExpiry(){
		return expiry;
	}
	
	/** 
	 * Set the expiry value related to the GeographicLocationReservation Attribute expiry.
	 * @param newExpiry The new expiry value.
	 */
	public void setExpiry(Date newExpiry){
            // Out-of-range dates are only logged as fatal. The value is still stored, and null
            // skips both checks.
            Date maxDate = Utils.getMaxDate();
            if (newExpiry!=null && newExpiry.after(maxDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"expiry",maxDate});
            }
            Date minDate = Utils.getMinDate();
            if (newExpiry!=null && newExpiry.before(minDate)) {
                LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"expiry",minDate});
            }
		this.expiry = newExpiry;
	}

	/**
	 * Get the reason value related to the GeographicLocationReservation Attribute reason.
	 * @return The reason value.
	 */
	public String getReason(){
		return reason;
	}
	
	/** 
	 * Set the reason value related to the GeographicLocationReservation Attribute reason.
	 * @param newReason The new reason value.
	 */
	public void setReason(String newReason){
		this.reason = newReason;
	}

	/**
	 * Get the reservationNumber value related to the GeographicLocationReservation Attribute reservationNumber.
	 * @return The reservationNumber value.
	 */
	public long getReservationNumber(){
		return reservationNumber;
	}
	
	/** 
	 * Set the reservationNumber value related to the GeographicLocationReservation Attribute reservationNumber.
	 * @param newReservationNumber The new reservationNumber value.
	 */
	public void setReservationNumber(long newReservationNumber){
		// Primitive long, so an unset number is 0. Two reservations with the same entityId both
		// left at 0 would break the unique index.
		this.reservationNumber = newReservationNumber;
	}



	// ==================== Business Methods (End) ====================
	
	public void postLoad() {
		// Rows loaded with no entityClass get this class's discriminator name before the
		// superclass load logic runs.
		if(this.getEntityClass()==null) {
			this.setEntityClass("GeographicLocationReservationDAO");
		}
		super.postLoad();
	}
	
	public void preRemove(){
		super.preRemove();
	}
	
	public void prePersist(){
		super.prePersist();
	
	}
	
	public void preUpdate(){
		super.preUpdate();
	}
	
	@Override
	protected void populateAttributes() {

		super.populateAttributes();
	}


	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	
	}
	
	// Set before super so the superclass insert logic sees a value. It is assigned again
	// afterwards, so whatever super leaves in the field is overwritten with this class name.
	public void aboutToInsert(DescriptorEvent event) {
		if(this.getEntityClass()==null) {
			this.setEntityClass("GeographicLocationReservationDAO");
		}
		super.aboutToInsert(event);
		entityClass = "GeographicLocationReservationDAO";
	}

	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);

	}

	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
	}

	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}

	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}
	
	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}
	
	
	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}
	

	@Override
	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}

	// recursion proof toString()
	@Transient private boolean inToString = false;
	
	/**
	 * Get a String representation of this GeographicLocationReservation.
	 * @return The String representation.
	 */
	public String toString()
	{
		// Guard for cycles: if getToString leads back here through a related object, the nested
		// call gets the short oid-only form.
		if(!inToString) {
			inToString = true;
			// Flags print in the order persistent, transactional, detached, new, deleted. For
			// example, TFFFF means persistent only.
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';
			
			StringBuilder builder = new StringBuilder();
			
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// Deleted entities show only oid and flags; no attribute values are read.
			if(isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
				
			getToString(builder);
			builder.append(" ]");
			inToString = false;

			return builder.toString();
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}
	
	// Superclass fields are appended first, then this class's fields, and the whole builder
	// content is returned.
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
		
		builder.append(" reservationType=");
		builder.append(getReservationType());
		builder.append(" reservedForType=");
		builder.append(getReservedForType());
		builder.append(" reservedFor=");
		builder.append(getReservedFor());
		builder.append(" expiry=");
		builder.append(getExpiry());
		builder.append(" reason=");
		builder.append(getReason());
		builder.append(" reservationNumber=");
		builder.append(getReservationNumber());


		return builder.toString();
	}

}
