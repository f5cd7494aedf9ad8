package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PhysicalDeviceReservation;
import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;
import oracle.communications.platform.annotations.CompositeIndex;
import oracle.communications.platform.annotations.CompositeIndexList;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;

/**  Top level entity that represents a physicalDeviceConsumer that is reserved by an object in the system.
 **/
@InstantiationCopyPolicy
@Entity(name = "PhysicalDeviceReservation")
@Table(name = "PhysicalDeviceReservation")
@Customizer(oracle.communications.platform.persistence.impl.PomsCustomizer.class)
@DiscriminatorValue("PhysicalDeviceReservationDAO")
@CompositeIndexList(
		compositeIndex={@CompositeIndex(name="IDX_PDR_EID_RNUM",unique="true",columnNames={"entityId","reservationNumber"})}
		)
public class PhysicalDeviceReservationDAO
	extends PhysicalDeviceConsumerDAO
	implements PhysicalDeviceReservation
{
	private static final long serialVersionUID = 1L;

	// Stored as the enum constant's name in a 50-character column, so rows stored under an old
	// constant name no longer map after a rename.
	@Enumerated(EnumType.STRING)
	@Column (length=50)
	private ReservationType reservationType;

	@Enumerated(EnumType.STRING)
	@Column (length=50)
	private ReservedForType reservedForType;

	private String reservedFor;
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;
	private String reason;
	// Must be unique per entityId, as declared by the IDX_PDR_EID_RNUM composite index on this
	// class.
	private long reservationNumber;

	/**
	* 	 No-arg constructor for Reservation.
	*/
	public PhysicalDeviceReservationDAO()
	{
	}

	/**
	 *   @deprecated use isDirty() instead
	 */
	@Deprecated
	@Override
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

  	/**
  	 *   Checks if a field value has been touched.
  	 *   @return true if the field's value has changed or been loaded.
  	 */
  	@Override
  	public boolean isDirty(String fieldName) {
		// A detached object reports no field as dirty, whatever has been set on it.
		if (isDetached()) return false;	// no dirty searching necessary
		return isDirty(this, fieldName);
  	}

  	/**
  	 *   @deprecated This method does nothing in this product.
  	 */
  	@Deprecated
  	@Override
  	public void unpopulate(String fieldName) { }

	/**
	 *   @return an Identifier object representing this entity
	 **/
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(PhysicalDeviceReservationDAO obj) {
		this.copyTo(obj, false);
	}

	// Copies this reservation's fields into obj. With dirtyFieldOnly, nothing is copied when this
	// object is not dirty; otherwise only fields named by getDirtyAttributeNames are copied. For
	// example, if only reason is dirty, setReason is the only setter for this class's fields that
	// runs.
	public void copyTo(PhysicalDeviceReservationDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}
		// if using dirtyOnly Copy and object is not dirty, then no need to copy
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		java.util.Set<String> dirtySet = null; // must be Java Set not a PoMS Collection
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}



		// Superclass fields go through the superclass copyTo, which receives the same dirty flag.
		super.copyTo(obj, dirtyFieldOnly);

		if (!dirtyFieldOnly || ( dirtyFieldOnly && (dirtyMap.get("reservationType") != null) ) ) {
			obj.setReservationType(this.getReservationType());
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && (dirtyMap.get("reservedForType") != null) ) ) {
			obj.setReservedForType(this.getReservedForType());
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && (dirtyMap.get("reservedFor") != null) ) ) {
			obj.setReservedFor((this.getReservedFor() != null)?this.getReservedFor():null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && (dirtyMap.get("expiry") != null) ) ) {
			// Date is mutable, so the target gets its own clone instead of sharing this instance.
			obj.setExpiry((this.getExpiry() != null)?(Date)this.getExpiry().clone():null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && (dirtyMap.get("reason") != null) ) ) {
			obj.setReason((this.getReason() != null)?this.getReason():null);
		}
		if (!dirtyFieldOnly || ( dirtyFieldOnly && (dirtyMap.get("reservationNumber") != null) ) ) {
			obj.setReservationNumber(this.getReservationNumber());
		}
		// extended attributes are always copied in full, even when using dirtyFieldOnly
		obj.getExtendedAttributes().clear();
		// Together with the clear above, this drops keys present only on the target, so the target
		// ends with exactly this object's extended attributes.
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(PhysicalDeviceReservation target) {
		if (target == null) {
			return;
		}
		// Throws ClassCastException unless target is a PhysicalDeviceReservationDAO. Unlike
		// copyTo, every field is copied with no dirty check, and extended attributes are left
		// alone.
		final PhysicalDeviceReservationDAO obj = (PhysicalDeviceReservationDAO) target;

		super.copyPrimitiveTypesTo(obj);

				obj.setReservationType(this.getReservationType());
				obj.setReservedForType(this.getReservedForType());
				obj.setReservedFor((this.getReservedFor() != null)?this.getReservedFor():null);
				obj.setExpiry((this.getExpiry() != null)?(Date)this.getExpiry().clone():null);
				obj.setReason((this.getReason() != null)?this.getReason():null);
				obj.setReservationNumber(this.getReservationNumber());
			}

	public void copyFKRelationsTo(PhysicalDeviceReservation target) {
	}

	@Override
	public Class getEntityType() {
		return PhysicalDeviceReservation.class;
	}

	@Override
	public void makeTransient() {
		// do nothing;
	}

	/**
	 *   Get the ReservationType for this entity.
	 */
	@Override
	public ReservationType getReservationType()
	{
		return reservationType;
	}

	/**
	 *   Set the ReservationType for this entity.
	 */
	@Override
	public void setReservationType(ReservationType reservationType)
	{
		this.reservationType = reservationType;
	}

	/**
	 *   Get the ReservedForType for this entity.
	 */
	@Override
	public ReservedForType getReservedForType()
	{
		return reservedForType;
	}

	/**
	 *   Set the ReservedForType for this entity.
	 */
	@Override
	public void setReservedForType(ReservedForType reservedForType)
	{
		this.reservedForType = reservedForType;
	}

	/**
	 *   Get object on that this reservation is held for.
	 */
	@Override
	public String getReservedFor()
	{
		return reservedFor;
	}

	/**
	 *   Set object on that this reservation is held for.
	 */
	@Override
	public void setReservedFor(String reservedFor)
	{
		this.reservedFor = reservedFor;
	}

	/**
	 *   Get date and time at which reservation expires.
	 */
	@Override
	public Date getExpiry()
	{
		return expiry;
	}

	/**
	 *   Set date and time at which reservation expires.
	 */
	@Override
	public void setExpiry(Date expiry)
	{
		Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		// A value outside the min/max range is logged as fatal but still stored. Null skips both
		// checks.
		if ((expiry != null) && expiry.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{ "expiry", maxDate });
		}

		Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if ((expiry != null) && expiry.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{ "expiry", minDate });
		}

		this.expiry = expiry;
	}

	/**
	 *   Get reason for reservation.
	 */
	@Override
	public String getReason()
	{
		return reason;
	}

	/**
	 *   Set reason for reservation.
	 */
	@Override
	public void setReason(String reason)
	{
		this.reason = reason;
	}

	/**
	 *   Get the reservation number.
	 */
	@Override
	public long getReservationNumber()
	{
		return reservationNumber;
	}

	/**
	 *   Set the reservation number.
	 */
	@Override
	public void setReservationNumber(long reservationNumber)
	{
		this.reservationNumber = reservationNumber;
	}

	/**
	 *  A JPA callback placed on the onLoad() event.
	 */
  	@Override
  	public void postLoad() {
  		// Fills entityClass only when the loaded row has none.
  		if (this.getEntityClass() == null) {
  			this.setEntityClass("PhysicalDeviceReservationDAO");
  		}
  		super.postLoad();
  	}

	/**
	 *  A JPA callback placed on the preRemove() event.
	 */
	@Override
	public void preRemove() {
		super.preRemove();
	}

	/**
	 *  A JPA callback placed on the prePersist() event.
	 */
	@Override
	public void prePersist() {
		super.prePersist();
	}

	/**
	 *  A JPA callback placed on the preUpdate() event.
	 */
	@Override
	public void preUpdate() {
		super.preUpdate();
	}



  	/**
   	 *   Set some attributes.
   	 */
  	@Override
  	protected void populateAttributes() {
  		super.populateAttributes();
  	}

	/**
	 * A POMS callback placed on the prePersist event.
	 */
	@Override
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
			super.prePersist(event);
	}

	/**
	 * A POMS callback placed on the aboutToInsert event.
	 */
	@Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// entityClass is filled before the superclass callback if missing. It is then forced to
		// this class's name afterwards, overwriting whatever the superclass set.
		if (this.getEntityClass() == null) {
			this.setEntityClass("PhysicalDeviceReservationDAO");
		}
		super.aboutToInsert(event);
		entityClass = "PhysicalDeviceReservationDAO";
	}

	/**
	 * A POMS callback placed on the postInsert event.
	 */
	@Override
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
			super.postInsert(event);
	}



	/**
	 * A POMS callback placed on the preUpdate event.
	 */
	@Override
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.preUpdate(event);
	}

	/**
	 * A POMS callback placed on the aboutToUpdate event.
	 */
	@Override
	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	/**
	 * A POMS callback placed on the postUpdate event.
	 */
	@Override
	public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postUpdate(event);
	}

	/**
	 * A POMS callback placed on the preDelete event.
	 */
	@Override
	public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.preDelete(event);
	}

	/**
	 * A POMS callback placed on the postDelete event.
	 */
	@Override
	public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postDelete(event);
	}


	/**
	 * A POMS callback placed on the postMerge event.
	 */
	@Override
	public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postMerge(event);
	}

	/**
	 * A POMS callback placed on the postBuild event.
	 */
	@Override
	public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postBuild(event);
	}

	/**
	 * A POMS callback placed on the postRefresh event.
	 */
	@Override
	public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postRefresh(event);
	}

	// When rendering we must detect infinite recursion.
	@Transient 
    private boolean inToString = false;

	@Override
	public String toString() {
		// inToString is set before getToString runs, so if rendering reaches this object again,
		// the nested call takes the short branch instead of recursing.
		if (!inToString) {
			inToString = true;
			// Five T/F flags are printed after !PTDND! in this order: persistent, transactional,
			// detached, new, deleted. A new, persistent object that is neither transactional,
			// detached nor deleted shows TFFTF.
			char p = isPersistent()    ? 'T' : 'F';
			char t = isTransactional() ? 'T' : 'F';
			char d = isDetached()      ? 'T' : 'F';
			char n = isNew()           ? 'T' : 'F';
			char dd = isDeleted()      ? 'T' : 'F';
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
			// A deleted object prints only its header, with no entity version or field values.
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
			}
			else {
				builder.append(" entityVersion=");
				builder.append(this.getEntityVersion());
				getToString(builder);
				builder.append(" ]");
				inToString = false;
			}
			return builder.toString();
		}
		else {
			// In a nested call, the flag is cleared and only the class name and oid are printed.
			inToString = false;
			return new StringBuilder().append("[ ").append(this.getClass().getSimpleName()).append(" oid=").append(this.getOid()).append(" ]").toString();
		}
	}

	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);	
				builder.append(" reservationType=");
				builder.append(this.getReservationType());
				builder.append(" reservedForType=");
				builder.append(this.getReservedForType());
				builder.append(" reservedFor=");
				builder.append(this.getReservedFor());
				builder.append(" expiry=");
				builder.append(this.getExpiry());
				builder.append(" reason=");
				builder.append(this.getReason());
				builder.append(" reservationNumber=");
				builder.append(this.getReservationNumber());
		// Returns the whole builder contents, including anything appended before this call.
		return builder.toString();
	}

}
