/*
 * JPA entity for a reservation on a geographic address range, mapped to its own table, where the
 * pair of entityId and reservationNumber must be unique through a composite index. It holds the
 * reservation type, what it is reserved for, an expiry date, a reason and a reservation number, on
 * top of the fields of GeoAddressRangeConsumerDAO. The copy methods move these values to another
 * instance, either all of them or, in copyTo, only the ones the persistence layer reports as
 * dirty. The persistence callbacks mostly hand straight to the parent; postLoad and aboutToInsert
 * also make sure entityClass holds this class's discriminator name. toString uses an instance flag
 * so that a nested call returns a short form instead of recursing.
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

import oracle.communications.inventory.api.entity.GeoAddressRangeReservation;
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
 * <p>Geographic Address Range Reservation entity.</p>
 * <p/>
 * The combination of entity id and reservation number is unique.
 */
@InstantiationCopyPolicy
@Entity(name = "GeoAddressRangeReservation")
@Table(name = "GeoAddressRangeReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("GeoAddressRangeReservationDAO")
@CompositeIndexList(
        compositeIndex = {
                @CompositeIndex(name = "IDX_GARNGR_EID_RNUM", unique = "true", columnNames = {"entityId", "reservationNumber"})
        }
)
public class GeoAddressRangeReservationDAO
		extends GeoAddressRangeConsumerDAO
		implements GeoAddressRangeReservation
{
    private static final long serialVersionUID = 1L;

    // Stored as the enum constant's name in a column of at most 50 characters, so renaming a
    // constant breaks rows already stored.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
	private ReservationType reservationType;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
	private ReservedForType reservedForType;

	private String reservedFor;

    // Kept in a TIMESTAMP WITH LOCAL TIME ZONE column, so the stored instant is converted to the
    // session's time zone when read.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;

	private String reason;

	// A primitive long, so an unset reservation number is 0. It is part of the unique index, so
	// two reservations for the same entityId cannot share a number.
	private long reservationNumber;

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Being populated means the same as being dirty here: a field counts only if isDirty
        // reports it changed.
        return isDirty(fieldName);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDirty(String fieldName) {
        // A detached object always reports every field as clean, whatever was changed on it while
        // detached.
        if (this.isDetached()) {
            return false;
        } else {
            return isDirty(this,fieldName);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName) {
        // No operation
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * <p>copyTo.</p>
     *
     * @param obj a {@link GeoAddressRangeReservationDAO} object.
     */
    public void copyTo(GeoAddressRangeReservationDAO obj) {
        // Full copy: every attribute is copied, whether or not it changed.
        copyTo(obj,false);
    }

    /**
	 * <p>copyTo.</p>
	 *
	 * @param obj a {@link oracle.communications.platform.entity.impl.GeoAddressRangeReservationDAO} object.
	 * @param dirtyFieldOnly copy only the attributes that are dirty on this object.
	 */
	public void copyTo(GeoAddressRangeReservationDAO obj, boolean dirtyFieldOnly) {
        // A null target is ignored.
        if (obj == null) {
            return;
        }
        // In dirty-only mode a clean object copies nothing at all, not even the extended
        // attributes at the end.
        if (dirtyFieldOnly && !isDirty())
            return;
        Set<String> dirtySet = null;
        // The keys and values of the map are both the dirty attribute names, so a non-null get
        // means that attribute is dirty. For example, if only "reason" is dirty, only setReason
        // runs of the six setters below.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for (String dirtyAttribute: dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The parent fields follow the same dirty-only mode as the fields below.
        super.copyTo(obj, dirtyFieldOnly);
        // Each guard passes either when everything is copied or when that attribute's name is in
        // the dirty map.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationType") != null)) {
            obj.setReservationType(getReservationType());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null)) {
            obj.setReservedForType(getReservedForType());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null)) {
            // Strings are immutable, so the target shares the same reference.
            obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("expiry") != null)) {
            // Date is mutable, so the target gets a clone and later changes to one object's date
            // do not show in the other.
            obj.setExpiry(getExpiry() != null ? (Date)getExpiry().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason(getReason() != null ? getReason() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null)) {
            obj.setReservationNumber(getReservationNumber());
        }
        // Extended attributes are copied in full whenever this point is reached: the target's map
        // is emptied and then filled with this object's entries, even in dirty-only mode.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    /**
     * Copies the simple attributes of this object to the target object, including
     * the attributes of the parent class.
     */
    public void copyPrimitiveTypesTo(GeoAddressRangeReservation target) {
        if (target == null) {
            return; // Nothing to do
        }
        // The target must be a GeoAddressRangeReservationDAO, or this cast throws
        // ClassCastException.
        GeoAddressRangeReservationDAO obj = (GeoAddressRangeReservationDAO) target;
        // Parent attributes are copied first, then this class's six fields are always copied.
        // Unlike copyTo, no dirty check is made and extended attributes are left alone.
        super.copyPrimitiveTypesTo(obj);
        obj.setReservationType(this.getReservationType());
        obj.setReservedForType(this.getReservedForType());
        obj.setReservedFor(this.getReservedFor() != null ? this.getReservedFor() : null);
        obj.setExpiry(this.getExpiry() != null ? (Date)this.getExpiry().clone() : null);
        obj.setReason(this.getReason() != null ? this.getReason() : null);
        obj.setReservationNumber(this.getReservationNumber());
    }

    /**
     * This entity has no foreign key attributes to copy.
     */
    public void copyFKRelationsTo(GeoAddressRangeReservation target) {
    }

    /**
     * <p>getEntityType.</p>
     *
     * @return This class type
     */
	@Override
	public Class getEntityType()
	{
		// Returns the API interface, not this implementation class.
		return GeoAddressRangeReservation.class;
	}

    /**
     * <p>makeTransient.</p>
     */
    @Override
    public void makeTransient()
    {
    }

    /**
     * <p>Getter for the field <code>reservationType</code>.</p>
     *
     * @return the reservationType
     */
	@Override
	public ReservationType getReservationType()
	{
		return reservationType;
	}

    /**
     * <p>Setter for the field <code>reservationType</code>.</p>
     *
     * @param reservationType the reservationType to set
     */
	@Override
	public void setReservationType(ReservationType reservationType)
	{
		this.reservationType = reservationType;
	}

    /**
     * <p>Getter for the field <code>reservedForType</code>.</p>
     *
     * @return the reservedForType
     */
	@Override
	public ReservedForType getReservedForType()
	{
		return reservedForType;
	}

    /**
     * <p>Setter for the field <code>reservedForType</code>.</p>
     *
     * @param reservedForType the reservedForType to set
     */
	@Override
	public void setReservedForType(ReservedForType reservedForType)
	{
		this.reservedForType = reservedForType;
	}

    /**
     * <p>Getter for the field <code>reservedFor</code>.</p>
     *
     * @return the reservedFor
     */
	@Override
	public String getReservedFor()
	{
		return reservedFor;
	}

    /**
     * <p>Setter for the field <code>reservedFor</code>.</p>
     *
     * @param reservedFor the reservedFor to set
     */
	@Override
	public void setReservedFor(String reservedFor)
	{
		this.reservedFor = reservedFor;
	}

    /**
     * <p>Getter for the field <code>expiry</code>.</p>
     *
     * @return the expiry
     */
	@Override
	public Date getExpiry()
	{
		return expiry;
	}

    /**
     * <p>Setter for the field <code>expiry</code>.</p>
     *
     * @param expiry the expiry to set
     */
	@Override
	public void setExpiry(Date expiry)
	{
        // Log a date after the supported maximum date
        final Date maxDate = Utils.getMaxDate();
        // A date outside the supported range is only logged at fatal level with the field name and
        // the limit. The value is still assigned below.
        if (expiry != null && expiry.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"expiry", maxDate});
        }

        // Log a date before the supported minimum date
        final Date minDate = Utils.getMinDate();
        if (expiry != null && expiry.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"expiry", minDate});
        }
        // Stored as the caller's own Date instance, with no clone.
        this.expiry = expiry;
	}

    /**
     * <p>Getter for the field <code>reason</code>.</p>
     *
     * @return the reason
     */
	@Override
	public String getReason()
	{
		return reason;
	}

    /**
     * <p>Setter for the field <code>reason</code>.</p>
     *
     * @param reason the reason to set
     */
	@Override
	public void setReason(String reason)
	{
		this.reason = reason;
	}

    /**
     * <p>getReservationNumber.</p>
     *
     * @return a long.
     */
	@Override
	public long getReservationNumber()
	{
		return reservationNumber;
	}

    /**
     * <p>setReservationNumber.</p>
     *
     * @param reservationNumber a long.
     */
	@Override
	public void setReservationNumber(long reservationNumber)
	{
		this.reservationNumber = reservationNumber;
	}

    /**
     * <p>PostLoad.</p>
     *
     */
    @Override
    public void postLoad() {
        // Rows loaded without a discriminator name get this class's name before the parent's
        // postLoad runs.
        if (getEntityClass() == null) {
            setEntityClass("GeoAddressRangeReservationDAO");
        }
        super.postLoad();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void preRemove() {
        super.preRemove();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void prePersist() {
        super.prePersist();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void preUpdate() {
        super.preUpdate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // The name is filled in before the parent callback, so the parent sees a non-null
        // entityClass.
        if (getEntityClass() == null) {
            setEntityClass("GeoAddressRangeReservationDAO");
        }
        super.aboutToInsert(event);
        // Set again after the parent call, so the inserted row carries this class's name whatever
        // the parent callback left in the field.
        this.entityClass = "GeoAddressRangeReservationDAO";
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void preUpdate(DescriptorEvent event) {
        super.preUpdate(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void postUpdate(DescriptorEvent event) {
        super.postUpdate(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void preDelete(DescriptorEvent event) {
        super.preDelete(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void postDelete(DescriptorEvent event) {
        super.postDelete(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void postMerge(DescriptorEvent event) {
        super.postMerge(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void postBuild(DescriptorEvent event) {
        super.postBuild(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

    // To prevent recursive toString() call stack overflows
    @Transient
    private boolean inToString = false;

    /**
     * <p>toString.</p>
     *
     * @return a {@link String} object.
     */
    @Override
    public String toString() {
        // On the first call the flag is false and the full text is built. A nested call on the
        // same object while that text is built finds the flag true and takes the short branch.
        if (!inToString) {
            inToString = true;
            // Five flags, each T or F, in the order persistent, transactional, detached, new and
            // deleted. For example, a new, transactional object that is not yet persistent shows
            // "FTFTF".
            char p = this.isPersistent() ? 'T' : 'F';
            char t = this.isTransactional() ? 'T' : 'F';
            char d = this.isDetached() ? 'T' : 'F';
            char n = this.isNew() ? 'T' : 'F';
            char dd = this.isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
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
            // A deleted object shows only its class, oid and flags, and none of its attributes.
            if (this.isDeleted()) {
                builder.append(" DELETED ]");
            } else {
                builder.append(" entityVersion=");
                builder.append(getEntityVersion());
                getToString(builder);
                builder.append(" ]");
            }
            inToString = false;
            return builder.toString();
        } else {
            // The nested branch returns only the class name and oid.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    /**
     * <p>getToString.</p>
     *
     * @param builder a {@link StringBuilder} object.
     * @return a {@link String} object.
     */
    @Override
    protected String getToString(StringBuilder builder) {
        // The parent's attributes are appended first, then this class's fields. The return value
        // is the builder's whole content, including anything appended before this call.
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
        // A reservation number that was never set prints as 0.
        builder.append(getReservationNumber());
        return builder.toString();
	}
}
