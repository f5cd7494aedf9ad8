/*
 * Stores one LDAccountReservation as a JPA entity. It extends LDAccountConsumerDAO with six
 * fields: reservation type, reserved-for type and value, expiry, reason and reservation number.
 * The copy methods write these fields onto another instance, either all of them or only the ones
 * that are dirty. The inherited copy always runs before this class's own fields are copied. Most
 * lifecycle callbacks only delegate to the superclass, but postLoad and aboutToInsert make sure
 * the entityClass discriminator name is set. toString uses a transient flag so that a re-entrant
 * call returns a short form instead of recursing.
 */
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

import oracle.communications.inventory.api.entity.LDAccountReservation;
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
 * The composite index makes the pair of entityId and reservationNumber unique, so two reservations
 * of one entity cannot share a number.
 */
@InstantiationCopyPolicy()
@Entity(name = "LDAccountReservation")
@Table(name = "LDAccountReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("LDAccountReservationDAO")
@CompositeIndexList(
compositeIndex = @CompositeIndex(name="IDX_LDAR_EID_RNUM", unique = "true", columnNames={"entityId", "reservationNumber"})
)
public class LDAccountReservationDAO extends LDAccountConsumerDAO implements LDAccountReservation {

	private static final long serialVersionUID = 1L;
	// Enum values are stored by constant name in a column of up to 50 characters, so renaming a
	// constant leaves existing rows unreadable as that value.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservationType reservationType;
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservedForType reservedForType;
	private String reservedFor;
	// The expiry timestamp is stored with local time zone semantics.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;
	private String reason;
	// This is a primitive long, so it is 0 until it is set, and it is part of the unique index
	// above.
	private long reservationNumber;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// This delegates to dirty tracking, so a detached entity reports every field as not
		// populated.
		return isDirty(fieldName);
	}
	
	@Override
	public boolean isDirty(String fieldName) {
		// A detached entity is not tracked, so every field reads as clean here.
		if (isDetached()) {
			return false;
		}
		else {
			return super.isDirty(this, fieldName);
		}
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
		// Do Nothing, not allowed
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(LDAccountReservationDAO obj) {
		 // This is a full copy: every field is written to the target regardless of dirty state.
		 copyTo(obj, false);
	}
	
	public void copyTo(LDAccountReservationDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}

		// In dirty-only mode with nothing dirty, the target is left untouched, including its
		// extended attributes.
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		// The map is used only as a membership test on attribute names. It stays empty in
		// full-copy mode, where each condition below short-circuits on !dirtyFieldOnly and never
		// looks at it.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// The inherited copy is called with the dirty flag, before this class's own fields.
		super.copyTo(obj, dirtyFieldOnly);
	
				
		// copy reservationType field
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservationType") != null))) {
			// For example, if only "reason" is dirty in dirty-only mode, reason is the only one of
			// this class's six fields written to the target.
			obj.setReservationType(getReservationType());
		}
				
		// copy reservedForType field
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservedForType") != null))) {
			obj.setReservedForType(getReservedForType());
		}
				
		// copy reservedFor field
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservedFor") != null))) {
			final java.lang.String innerField = getReservedFor() != null ? getReservedFor() : null;
			obj.setReservedFor(innerField);
		}
		// copy expiry field
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("expiry") != null))) {
			// Expiry is cloned so that the target does not share the mutable Date, while Strings
			// are immutable and are passed by reference.
			final java.util.Date innerField = getExpiry() != null ? (Date) getExpiry().clone() : null;
			obj.setExpiry(innerField);
		}
		// copy reason field
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reason") != null))) {
			final java.lang.String innerField = getReason() != null ? getReason() : null;
			obj.setReason(innerField);
		}
		
				
		// copy reservationNumber field
		if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservationNumber") != null))) {
			obj.setReservationNumber(getReservationNumber());
		}
		// Extended attributes are replaced wholesale on the target, even in dirty-only mode, once
		// the early return above has been passed.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());

	 }

	// Every field is copied unconditionally, and a target that is not an LDAccountReservationDAO
	// fails the cast with ClassCastException.
	public void copyPrimitiveTypesTo(LDAccountReservation target) {
		if (target == null) {
			return;
		}
		LDAccountReservationDAO obj = (LDAccountReservationDAO) target;

		super.copyPrimitiveTypesTo(obj);

		
				
		// copy reservationType field
				

		obj.setReservationType(getReservationType());
				
		// copy reservedForType field
				

		obj.setReservedForType(getReservedForType());
				
		// copy reservedFor field
				

		final java.lang.String innerField = getReservedFor() != null ? getReservedFor() : null;
		obj.setReservedFor(innerField);
		// copy expiry field
				

		final java.util.Date innerField1 = getExpiry() != null ? (Date) getExpiry().clone() : null;
		obj.setExpiry(innerField1);
		// copy reason field
				

		final java.lang.String innerField2 = getReason() != null ? getReason() : null;
		obj.setReason(innerField2);
		
				
		// copy reservationNumber field
				

		obj.setReservationNumber(getReservationNumber());
	}

	// This entity adds no foreign-key relations of its own, so there is nothing to copy.
	public void copyFKRelationsTo(LDAccountReservation target) {//Nothing to do
	}

	@Override
	public Class getEntityType() {
		return LDAccountReservation.class;
	}

	@Override
	public void makeTransient() {
	}

	/**
	 * Get reservationType field.
	 *
	 * @return The reservationType field.
	 */
	@Override
	public ReservationType getReservationType() {
		return reservationType;
	}

	/**
	 * Set reservationType field.
	 *
	 * @param reservationType - The reservationType field.
	 */
	@Override
	public void setReservationType(ReservationType reservationType) {
		this.reservationType = reservationType;
	}
		
	/**
	 * Get reservedForType field.
	 *
	 * @return The reservedForType field.
	 */
	@Override
	public ReservedForType getReservedForType() {
		return reservedForType;
	}

	/**
	 * Set reservedForType field.
	 *
	 * @param reservedForType - The reservedForType field.
	 */
	@Override
	public void setReservedForType(ReservedForType reservedForType) {
		this.reservedForType = reservedForType;
	}
		
	/**
	 * Get reservedFor field.
	 *
	 * @return The reservedFor field.
	 */
	@Override
	public String getReservedFor() {
		return reservedFor;
	}

	/**
	 * Set reservedFor field.
	 *
	 * @param reservedFor - The reservedFor field.
	 */
	@Override
	public void setReservedFor(String reservedFor) {
		this.reservedFor = reservedFor;
	}
		
	/**
	 * Get expiry field.
	 *
	 * @return The expiry field.
	 */
	@Override
	public Date getExpiry() {
		return expiry;
	}

	/**
	 * Set expiry field.
	 *
	 * @param expiry - The expiry field.
	 */
	@Override
	public void setExpiry(Date expiry) {
		// An expiry outside the range from Utils.getMinDate() to Utils.getMaxDate() is logged at
		// fatal level but is still stored, and no exception is thrown.
		Date maxDate = Utils.getMaxDate();
		if (expiry != null && expiry.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] {"expiry", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if (expiry != null && expiry.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] {"expiry", minDate});
		}
		this.expiry = expiry;
	}
		
	/**
	 * Get reason field.
	 *
	 * @return The reason field.
	 */
	@Override
	public String getReason() {
		return reason;
	}

	/**
	 * Set reason field.
	 *
	 * @param reason - The reason field.
	 */
	@Override
	public void setReason(String reason) {
		this.reason = reason;
	}
		
	/**
	 * Get reservationNumber field.
	 *
	 * @return The reservationNumber field.
	 */
	@Override
	public long getReservationNumber() {
		return reservationNumber;
	}

	/**
	 * Set reservationNumber field.
	 *
	 * @param reservationNumber - The reservationNumber field.
	 */
	@Override
	public void setReservationNumber(long reservationNumber) {
		this.reservationNumber = reservationNumber;
	}

	@Override
	public void postLoad() {
		// The discriminator name is filled in before the superclass handles the load.
		if (this.getEntityClass() == null) {
	   		this.setEntityClass("LDAccountReservationDAO");
	   	}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
	}

	@Override
	public void prePersist() {
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		super.preUpdate();
	}
	@Override
	protected void populateAttributes() {
		super.populateAttributes();
		
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		if (this.getEntityClass() == null) {
	   		this.setEntityClass("LDAccountReservationDAO");
	   	}
		super.aboutToInsert(event);
		// The name is written again after the superclass runs, so any value the superclass set
		// during insert is overwritten.
		this.entityClass="LDAccountReservationDAO";
	}

	@Override
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);
	}
	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	

	@Override
	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
	}

	@Override
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}
	

	@Override
	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}

	@Override
	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}

	@Override
	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}

	// This flag is transient and guards toString against re-entry, for example when a related
	// object's toString calls back into this one.
	@Transient
	private boolean inToString = false;

	/**
	 * toString method for a POMS entity.
	 */
	@Override
	public String toString() {
		// On re-entry, the method returns only the class name and oid and does not read any
		// fields.
		if (!this.inToString) {
		this.inToString = true;
		// The five flags print in the order persistent, transactional, detached, new, deleted. For
		// example, a persistent, transactional object that is not detached, new or deleted prints
		// "!PTDND!=TTFFF".
		char p = this.isPersistent() ? 'T' : 'F';
		char t = this.isTransactional() ? 'T' : 'F';
		char d = this.isDetached() ? 'T' : 'F';
		char n = this.isNew() ? 'T' : 'F';
		char dd = this.isDeleted() ? 'T' : 'F';
		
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
		// A deleted entity stops after the flags and never reads its version or fields. The flag
		// is reset before returning.
		if (this.isDeleted()) {
			builder.append(" DELETED ]");
			this.inToString = false;
			return builder.toString();
		}
		
		builder.append(" entityVersion=");
		builder.append(this.getEntityVersion());
		
		getToString(builder);
		
		builder.append(" ]");
		this.inToString = false;
		return builder.toString();
		}
		
		else {
		this.inToString = false;
		return "[ " + this.getClass().getSimpleName()+ " oid=" + this.getOid() + " ]";
		}
	}

	@Override
	protected String getToString(StringBuilder builder) {
		// Superclass fields are appended first, then this class's six fields in declaration order.
		super.getToString(builder);

		
		
		//no persistent objects to iterate
		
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
		
		return builder.toString();
	}
}
