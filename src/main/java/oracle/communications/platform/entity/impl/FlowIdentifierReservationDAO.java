/*
 * Persistent entity for a reservation, adding to the consumer superclass a reservation type and
 * reserved-for type stored as enum names, a reserved-for string, an expiry timestamp, a reason and
 * a reservation number. copyTo and copyPrimitiveTypesTo move these values to another instance,
 * either fully or limited to the attributes the persistence layer reports as dirty. Most lifecycle
 * and descriptor callbacks delegate straight to the superclass; the ones on load and insert also
 * make sure the stored entity-class value is set. toString builds a status summary and guards
 * against re-entry.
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

import oracle.communications.inventory.api.entity.FlowIdentifierReservation;
import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The Implementation class for FlowIdentifierReservation.
 */
@InstantiationCopyPolicy
@Entity(name = "FlowIdentifierReservation")
@Table(name = "FlowIdentifierReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("FlowIdentifierReservationDAO")
public class FlowIdentifierReservationDAO extends FlowIdentifierConsumerDAO implements FlowIdentifierReservation {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as the enum constant's name in a column of at most 50 characters, so renaming a
	 * constant leaves existing rows unreadable as that constant.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservationType reservationType;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservedForType reservedForType;

	private String reservedFor;
	/**
	 * The column is declared TIMESTAMP WITH LOCAL TIME ZONE. setExpiry only logs values out of
	 * range and still stores them.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;

	private String reason;
	/**
	 * A primitive long, so an unset number reads as 0 rather than null.
	 */
	private long reservationNumber;




	/**
	 * Answers the same question as isDirty, which it calls.
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return this.isDirty(fieldName);
	}
	
    /**
     * A detached instance always reports false. Otherwise the check is delegated to the
     * two-argument form, with this object as the first argument.
     */
    @Override
    public boolean isDirty(String fieldName) {
        if(this.isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }
    @Override
    @Deprecated
	public void unpopulate(String fieldName) {
		// do nothing
	}
	
	@Override
	public Identifier makeIdentifier() {
    	return new BusinessIdentifierImpl(this, null);
     }




	public void copyTo(FlowIdentifierReservationDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly false, every field is copied. With true, the call returns at once when
	 * nothing is dirty; otherwise each of this class's fields is copied only if its name is among
	 * the dirty attribute names. For example, if only expiry changed, only a cloned expiry is set
	 * here, though the superclass copy and the extended-attribute replacement still run.
	 */
	public void copyTo(FlowIdentifierReservationDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}

		if (dirtyFieldOnly && !isDirty())
			return;

		Set<String> dirtySet = null;
		// Created even in full-copy mode, where it stays empty and the first condition of each
		// test below short-circuits, so no lookup meets a null map.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);

		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationType") != null))
			obj.setReservationType(this.getReservationType());
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null))
			obj.setReservedForType(this.getReservedForType());
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null))
			obj.setReservedFor(this.getReservedFor() != null ? this.getReservedFor() : null);
		// Cloned so the target does not share this object's mutable Date.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("expiry") != null))
			obj.setExpiry(this.getExpiry() != null ? (Date) this.getExpiry().clone() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null))
			obj.setReason(this.getReason() != null ? this.getReason() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null))
			obj.setReservationNumber(this.getReservationNumber());

		// Replaced wholesale in both modes: the target's map is cleared and refilled from this
		// object, which drops any keys only the target had.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	/**
	 * Copies every one of this class's scalar fields unconditionally, after the superclass part. A
	 * null target is ignored, and a target that is not a FlowIdentifierReservationDAO makes the
	 * cast throw ClassCastException.
	 */
	public void copyPrimitiveTypesTo(FlowIdentifierReservation target) {

		if (target == null) {
			return;
		}

		FlowIdentifierReservationDAO obj = (FlowIdentifierReservationDAO) target;

		super.copyPrimitiveTypesTo(obj);
		obj.setReservationType(this.getReservationType());
		obj.setReservedForType(this.getReservedForType());
		obj.setReservedFor(this.getReservedFor() != null ? this.getReservedFor() : null);
		obj.setExpiry(this.getExpiry() != null ? (Date) this.getExpiry().clone() : null);
		obj.setReason(this.getReason() != null ? this.getReason() : null);
		obj.setReservationNumber(this.getReservationNumber());

	}

	public void copyFKRelationsTo(FlowIdentifierReservation target) {
	}


	@Override
	public Class getEntityType() {
		return FlowIdentifierReservation.class;
	}

	@Override
	public void makeTransient() {

	}

	@Override
	public ReservationType getReservationType() {
		return this.reservationType;
	}

	@Override
	public void setReservationType(ReservationType reservationType) {
		this.reservationType = reservationType;
	}

	@Override
	public ReservedForType getReservedForType() {
		return this.reservedForType;
	}

	@Override
	public void setReservedForType(ReservedForType reservedForType) {
		this.reservedForType = reservedForType;
	}

	@Override
	public String getReservedFor() {
		return this.reservedFor;
	}

	@Override
	public void setReservedFor(String reservedFor) {
		this.reservedFor = reservedFor;
	}

	@Override
	public Date getExpiry() {
		return this.expiry;
	}

	@Override
	public void setExpiry(Date expiry) {
		// Bounds come from Utils. A value past either bound is logged at fatal level with the
		// field name and the bound, but it is still assigned and no exception reaches the caller.
		Date maxDate = Utils.getMaxDate();
		if (expiry != null && expiry.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "expiry", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if (expiry != null && expiry.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "expiry", minDate });
		}
		this.expiry = expiry;
	}

	@Override
	public String getReason() {
		return this.reason;
	}

	@Override
	public void setReason(String reason) {
		this.reason = reason;
	}

	@Override
	public long getReservationNumber() {
		return this.reservationNumber;
	}

	@Override
	public void setReservationNumber(long reservationNumber) {
		this.reservationNumber = reservationNumber;
	}

	@Override
	public void postLoad() {
		// Sets the entity class only when it is absent, so any value already loaded is kept.
		if(getEntityClass() == null) {
    		this.setEntityClass("FlowIdentifierReservationDAO");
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

		// Set before the superclass runs so its insert logic sees a value, then forced again
		// afterwards so the inserted row carries this class name even if the superclass changed
		// it.
		if(getEntityClass() == null) {
    		this.setEntityClass("FlowIdentifierReservationDAO");
    	}

		super.aboutToInsert(event);
		this.entityClass = "FlowIdentifierReservationDAO";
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

	/**
	 * If toString is re-entered on this instance while it is still building, this guard makes the
	 * inner call return the short form instead of building again.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * The characters after !PTDND! are T or F for persistent, transactional, detached, new and
	 * deleted, in that order. For example, a persistent, transactional object that is not
	 * detached, new or deleted shows TTFFF. A deleted object's string stops after the flags with
	 * DELETED, and a re-entrant call gets only the class name and oid and clears the guard.
	 */
	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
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
			if (this.isDeleted()) {
				builder.append(" DELETED ");
				builder.append("]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	}

	/**
	 * Appends this class's fields after the superclass's, so they appear last. It returns the
	 * whole buffer's text, not just the part appended here.
	 */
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
		return builder.toString();
	}

}
