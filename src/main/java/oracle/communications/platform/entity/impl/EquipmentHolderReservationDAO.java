/*
 * JPA entity for an equipment-holder reservation, adding a reservation type, a reserved-for type
 * and value, an expiry, a reason and a reservation number to the consumer fields it inherits.
 * copyTo copies either everything or only the fields named in the dirty set, while
 * copyPrimitiveTypesTo copies every field of this class unconditionally. setExpiry logs a fatal
 * message for dates outside the Utils bounds but stores the value anyway. The lifecycle callbacks
 * delegate to the superclass, with postLoad and aboutToInsert also making sure the entity class
 * name is set. toString uses the inToString flag so that a nested call gets a short form instead
 * of recursing.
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

import oracle.communications.inventory.api.entity.EquipmentHolderReservation;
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

@Customizer(PomsCustomizer.class)
@DiscriminatorValue("EquipmentHolderReservationDAO")
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderReservation")
@Table(name = "EquipmentHolderReservation")
@CompositeIndexList(compositeIndex = {
		@CompositeIndex(columnNames = { "entityId", "reservationNumber" }, unique = "true", name = "IDX_EHR_EID_RNUM") })
public class EquipmentHolderReservationDAO extends EquipmentHolderConsumerDAO implements EquipmentHolderReservation {

	private static final long serialVersionUID = 1L;

	// Stored as the enum constant's name in a 50-character column, so renaming a constant leaves
	// existing rows unreadable as that constant.
	@Column(length = 50)
	@Enumerated(EnumType.STRING)
	private ReservationType reservationType;

	@Column(length = 50)
	@Enumerated(EnumType.STRING)
	private ReservedForType reservedForType;

	private java.lang.String reservedFor;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;

	private java.lang.String reason;

	// Primitive, so an unset reservation number is 0 rather than null.
	private long reservationNumber;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached object always reports every field as clean, whatever was changed on it.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {

	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(EquipmentHolderReservationDAO obj) {
		copyTo(obj, false);
	}

	// With dirtyFieldOnly, nothing at all is copied when this object is clean. Otherwise only the
	// fields whose names are in the dirty set are copied. super.copyTo, which gets the same flag,
	// and the extended attributes are copied in both modes.
	public void copyTo(EquipmentHolderReservationDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly) {
			if (!isDirty()) {
				return;
			}
		}
		Set<String> dirtySet = null;
		// Filled only in dirty-only mode and used as a set lookup; if the dirty set is {"reason",
		// "expiry"}, only those two of this class's six fields are copied.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Inherited fields are copied first, with the same dirty-only flag.
		super.copyTo(obj, dirtyFieldOnly);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationType") != null)) {
			obj.setReservationType(getReservationType());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null)) {
			obj.setReservedForType(getReservedForType());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null)) {
			obj.setReservedFor((getReservedFor() != null ? getReservedFor() : null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("expiry") != null)) {
			// Date is mutable, so expiry is cloned to keep later changes on either object from
			// reaching the other; the String fields are shared because strings are immutable.
			obj.setExpiry((getExpiry() != null ? ((Date) getExpiry().clone()) : null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
			obj.setReason((getReason() != null ? getReason() : null));
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null)) {
			obj.setReservationNumber(getReservationNumber());
		}
		// Extended attributes are replaced wholesale: keys on the target that are absent here are
		// dropped, even in dirty-only mode.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(EquipmentHolderReservation target) {
		if (target == null) {
			return;
		}

		// A target that is not an EquipmentHolderReservationDAO throws ClassCastException; unlike
		// copyTo, extended attributes are not copied.
		EquipmentHolderReservationDAO obj = (EquipmentHolderReservationDAO) target;
		super.copyPrimitiveTypesTo(obj);
		obj.setReservationType(getReservationType());
		obj.setReservedForType(getReservedForType());
		obj.setReservedFor((getReservedFor() != null ? getReservedFor() : null));
		obj.setExpiry((getExpiry() != null ? ((Date) getExpiry().clone()) : null));
		obj.setReason((getReason() != null ? getReason() : null));
		obj.setReservationNumber(getReservationNumber());
	}

	public void copyFKRelationsTo(EquipmentHolderReservation target) {

	}

	@Override
	public Class getEntityType() {
		return EquipmentHolderReservation.class;
	}

	@Override
	public void makeTransient() {

	}

	@Override
	public ReservationType getReservationType() {
		return reservationType;
	}

	@Override
	public void setReservationType(ReservationType reservationType) {
		this.reservationType = reservationType;
	}

	@Override
	public ReservedForType getReservedForType() {
		return reservedForType;
	}

	@Override
	public void setReservedForType(ReservedForType reservedForType) {
		this.reservedForType = reservedForType;
	}

	@Override
	public java.lang.String getReservedFor() {
		return reservedFor;
	}

	@Override
	public void setReservedFor(java.lang.String reservedFor) {
		this.reservedFor = reservedFor;
	}

	@Override
	public Date getExpiry() {
		return expiry;
	}

	@Override
	public void setExpiry(Date expiry) {
		// For example, an expiry after Utils.getMaxDate() logs "poms.pastMaxDate" with the field
		// name and the bound, then is stored anyway; null skips both checks.
		final Date maxDate = Utils.getMaxDate();
		if (expiry != null && expiry.after(maxDate)) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "expiry", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if (expiry != null && expiry.before(minDate)) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "expiry", minDate });
		}
		this.expiry = expiry;
	}

	@Override
	public java.lang.String getReason() {
		return reason;
	}

	@Override
	public void setReason(java.lang.String reason) {
		this.reason = reason;
	}

	@Override
	public long getReservationNumber() {
		return reservationNumber;
	}

	@Override
	public void setReservationNumber(long reservationNumber) {
		this.reservationNumber = reservationNumber;
	}

	@Override
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("EquipmentHolderReservationDAO");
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
		// Set before super.aboutToInsert so the superclass sees a non-null value, then forced
		// again afterwards in case the superclass changed it.
		if (this.getEntityClass() == null) {
			this.setEntityClass("EquipmentHolderReservationDAO");
		}
		super.aboutToInsert(event);
		entityClass = "EquipmentHolderReservationDAO";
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

	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
			// The five letters after "!PTDND!=" are, in order, persistent, transactional,
			// detached, new and deleted, e.g. "TTFFF" for a persistent, transactional object that
			// is not detached, new or deleted.
			final char persistentFlag = isPersistent() ? 'T' : 'F';
			final char transactionalFlag = isTransactional() ? 'T' : 'F';
			final char detachedFlag = isDetached() ? 'T' : 'F';
			final char newFlag = isNew() ? 'T' : 'F';
			final char deletedFlag = isDeleted() ? 'T' : 'F';
			final StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ").append(getClass().getSimpleName());
			builder.append(" oid=").append(getOid());
			builder.append(" !PTDND!=").append(persistentFlag).append(transactionalFlag).append(detachedFlag)
					.append(newFlag).append(deletedFlag);
      		// A deleted object stops after the flags, with no entityVersion or field values, and
      		// the flag is cleared before returning.
      		if (isDeleted()) {
      			inToString = false;
         		return builder.append(" DELETED ]").toString();
      		}
			builder.append(" entityVersion=").append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	@Override
	protected String getToString(final StringBuilder builder) {
		// Superclass fields are appended before this class's; toString uses only the side effect
		// on the builder and ignores the returned string.
		super.getToString(builder);
		builder.append(" reservationType=").append(this.getReservationType());
		builder.append(" reservedForType=").append(this.getReservedForType());
		builder.append(" reservedFor=").append(this.getReservedFor());
		builder.append(" expiry=").append(this.getExpiry());
		builder.append(" reason=").append(this.getReason());
		builder.append(" reservationNumber=").append(this.getReservationNumber());
		return builder.toString();
	}
}
