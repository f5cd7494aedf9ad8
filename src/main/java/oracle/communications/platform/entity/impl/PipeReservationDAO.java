/*
 * Maps a reservation held on a pipe to its own table, where the pair of entityId and
 * reservationNumber must be unique. It stores the reservation and reserved-for types, the
 * reserved-for value, an expiry timestamp, a reason and the reservation number. Most lifecycle
 * callbacks pass straight to the parent class. postLoad and aboutToInsert also stamp entityClass
 * with the discriminator name. copyTo copies state into another instance, either in full or only
 * for attributes reported dirty. copyPrimitiveTypesTo copies every scalar field with no filter,
 * and toString uses a transient flag so a call made during its own run gets a short form.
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

import oracle.communications.inventory.api.entity.PipeReservation;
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

@InstantiationCopyPolicy
@Entity(name = "PipeReservation")
@Table(name = "PipeReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PipeReservationDAO")
@CompositeIndexList(compositeIndex = { @CompositeIndex(name = "IDX_PIPER_EID_RNUM", unique = "true", columnNames = {
		"entityId", "reservationNumber" }) })
public class PipeReservationDAO extends PipeConsumerDAO implements PipeReservation {

	private static final long serialVersionUID = 1L;

	// Stored by constant name in a column of at most 50 characters, so renaming a ReservationType
	// constant stops existing rows from loading.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservationType reservationType;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservedForType reservedForType;

	private String reservedFor;

	// Kept as a timestamp with local time zone, so the database adjusts the stored instant to the
	// session's zone when it is read.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;

	private String reason;

	// Part of the unique index with entityId; as a primitive long it reads 0 until it is set.
	private long reservationNumber;

	@Override
	@Deprecated
	public boolean isPopulated(final String fieldName) {
		// Kept only for the deprecated API; the answer comes entirely from isDirty.
		return isDirty(fieldName);
	}

	/**
	 * Replaces isPopulated.
	 */
	@Override
	public boolean isDirty(final String fieldName) {
		// A detached instance reports no field as dirty, whatever has changed on it.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	// Empty body: calling it leaves the entity unchanged.
	@Override
	@Deprecated
	public void unpopulate(final String fieldName) {

	}

	/**
	 * @return Identifier that is BusinessIdentifier
	 */
	@Override
	public Identifier makeIdentifier() {
		// The identifier is built from this entity itself, with the second argument passed as
		// null.
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(final PipeReservationDAO obj) {
		copyTo(obj, false);
	}

	// With dirtyFieldOnly false, every field below is copied. With it true, nothing is copied when
	// the entity is clean; otherwise only the attributes named dirty are copied. For example, if
	// only reason is dirty, the target gets the new reason and keeps its own expiry and
	// reservationNumber. Extended attributes are replaced in both modes.
	public void copyTo(final PipeReservationDAO obj, final boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		// Dirty names go into a map so each field check below is one lookup; a match needs the
		// exact field name, such as "reservedFor".
		final HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (final String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Inherited state is copied here with the same dirty filter, which also applies below to
		// fields declared in this class.
		super.copyTo(obj, dirtyFieldOnly);
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservationType") != null)) {
			obj.setReservationType(getReservationType());
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null)) {
			obj.setReservedForType(getReservedForType());
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null)) {
			obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("expiry") != null)) {
			// Date is mutable, so the target gets its own copy, and later changes to either expiry
			// do not reach the other.
			obj.setExpiry(getExpiry() != null ? (Date) getExpiry().clone() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
			obj.setReason(getReason() != null ? getReason() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null)) {
			obj.setReservationNumber(getReservationNumber());
		}
		// The target's extended attributes are cleared first, so afterwards it holds exactly this
		// entity's entries, and stale keys are dropped even in dirty-only mode.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	// Copies the parent's scalar state and then all six fields of this class, without the dirty
	// filter and without touching extended attributes. A null target is ignored, and a target that
	// is not a PipeReservationDAO fails the cast with ClassCastException.
	public void copyPrimitiveTypesTo(final PipeReservation target) {
		if (target == null) {
			return;
		}
		final PipeReservationDAO obj = (PipeReservationDAO) target;
		super.copyPrimitiveTypesTo(obj);
		obj.setReservationType(getReservationType());
		obj.setReservedForType(getReservedForType());
		obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
		obj.setExpiry(getExpiry() != null ? (Date) getExpiry().clone() : null);
		obj.setReason(getReason() != null ? getReason() : null);
		obj.setReservationNumber(getReservationNumber());
	}

	// Empty body: calling it copies nothing to the target.
	public void copyFKRelationsTo(final PipeReservation target) {

	}

	@Override
	public Class getEntityType() {
		// Reports the public interface rather than this implementation class.
		return PipeReservation.class;
	}

	@Override
	public void makeTransient() {
	}

	@Override
	public ReservationType getReservationType() {
		return this.reservationType;
	}

	@Override
	public void setReservationType(final ReservationType reservationType) {
		this.reservationType = reservationType;
	}

	@Override
	public ReservedForType getReservedForType() {
		return this.reservedForType;
	}

	@Override
	public void setReservedForType(final ReservedForType reservedForType) {
		this.reservedForType = reservedForType;
	}

	@Override
	public String getReservedFor() {
		return this.reservedFor;
	}

	@Override
	public void setReservedFor(final String reservedFor) {
		this.reservedFor = reservedFor;
	}

	@Override
	public Date getExpiry() {
		return this.expiry;
	}

	// A value outside the range from Utils.getMinDate to Utils.getMaxDate only logs a fatal
	// message. It is still stored, so an expiry past the maximum is both logged and assigned. A
	// null expiry skips both checks.
	@Override
	public void setExpiry(final Date expiry) {
		final Date maxDate = Utils.getMaxDate();
		if ((expiry != null) && expiry.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "expiry", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if ((expiry != null) && expiry.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "expiry", minDate });
		}

		this.expiry = expiry;
	}

	@Override
	public String getReason() {
		return this.reason;
	}

	@Override
	public void setReason(final String reason) {
		this.reason = reason;
	}

	@Override
	public long getReservationNumber() {
		return this.reservationNumber;
	}

	@Override
	public void setReservationNumber(final long reservationNumber) {
		this.reservationNumber = reservationNumber;
	}

	@Override
	public void postLoad() {
		// Fills a missing entityClass before the parent's postLoad runs, so the parent sees the
		// discriminator name.
		if (getEntityClass() == null) {
			setEntityClass("PipeReservationDAO");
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
	public void prePersist(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		// entityClass is set before the parent call and then set again after it, so the inserted
		// row carries "PipeReservationDAO" whatever the parent assigned.
		if (getEntityClass() == null) {
			setEntityClass("PipeReservationDAO");
		}
		super.aboutToInsert(event);
		this.entityClass = "PipeReservationDAO";
	}

	@Override
	public void postInsert(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postInsert(event);
	}

	@Override
	public void preUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.preUpdate(event);
	}

	@Override
	public void aboutToUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	@Override
	public void postUpdate(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postUpdate(event);
	}

	@Override
	public void preDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.preDelete(event);
	}

	@Override
	public void postDelete(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postDelete(event);
	}

	@Override
	public void postMerge(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postMerge(event);
	}

	@Override
	public void postBuild(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postBuild(event);
	}

	@Override
	public void postRefresh(final org.eclipse.persistence.descriptors.DescriptorEvent event) {
		super.postRefresh(event);
	}

	@Transient
	private boolean inToString = false;

	// The first entry builds the full text. A call made while that is in progress returns only the
	// class name and oid. The five letters after !PTDND! are persistent, transactional, detached,
	// new and deleted, in that order, so a stored entity that is neither detached, new nor deleted
	// gives "TTFFF" if it is in a transaction. A deleted entity stops after the flags with
	// DELETED.
	@Override
	public String toString() {
		if (!this.inToString) {
			this.inToString = true;
			final char p = isPersistent() ? 'T' : 'F';
			final char t = isTransactional() ? 'T' : 'F';
			final char d = isDetached() ? 'T' : 'F';
			final char n = isNew() ? 'T' : 'F';
			final char dd = isDeleted() ? 'T' : 'F';
			final StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// The flag is cleared before this early return so the next call builds the full text
			// again.
			if (isDeleted()) {
				this.inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			this.inToString = false;
			return builder.toString();
		}
		this.inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	@Override
	protected String getToString(final StringBuilder builder) {
		super.getToString(builder);
		builder.append(" ");
		builder.append("reservationType");
		builder.append("=");
		builder.append(getReservationType());
		builder.append(" ");
		builder.append("reservedForType");
		builder.append("=");
		builder.append(getReservedForType());
		builder.append(" ");
		builder.append("reservedFor");
		builder.append("=");
		builder.append(getReservedFor());
		builder.append(" ");
		builder.append("expiry");
		builder.append("=");
		builder.append(getExpiry());
		builder.append(" ");
		builder.append("reason");
		builder.append("=");
		builder.append(getReason());
		builder.append(" ");
		builder.append("reservationNumber");
		builder.append("=");
		builder.append(getReservationNumber());
		return builder.toString();
	}

}
