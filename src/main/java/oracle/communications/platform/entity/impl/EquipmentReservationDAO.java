/*
 * Persists an equipment reservation as a JPA entity on top of EquipmentConsumerDAO, adding
 * reservation type, reserved-for type and value, expiry, reason and a reservation number, with
 * entityId plus reservationNumber declared as a unique composite index. The copy methods let the
 * superclass copy its own fields and then set these six onto another instance, either all of them
 * or only those reported dirty. Lifecycle and EclipseLink descriptor callbacks forward to the
 * superclass, and the load and insert callbacks also make sure entityClass holds this class's
 * name. toString prints state flags and the version, then getToString has the superclass print its
 * part before this class appends its fields.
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

import oracle.communications.inventory.api.entity.EquipmentReservation;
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
 * Map equipment reservation-related data to the EquipmentReservation table in the database.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentReservation")
@Table(name = "EquipmentReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("EquipmentReservationDAO")
@CompositeIndexList(compositeIndex = {
    @CompositeIndex(name = "IDX_EQPR_EID_RNUM", unique = "true", columnNames = {
        "entityId", "reservationNumber"
    })
})
public class EquipmentReservationDAO
    extends EquipmentConsumerDAO
    implements EquipmentReservation {

    private static final long serialVersionUID = 1L;

    // Stored by enum constant name rather than ordinal, in a column of up to 50 characters, so
    // reordering the enum keeps stored values valid but renaming a constant does not.
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private ReservationType reservationType;

    // Also stored as the enum constant name in a 50-character column.
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private ReservedForType reservedForType;

    private String reservedFor;

    // Mapped as a timestamp with local time zone; setExpiry logs values outside the Utils min/max
    // range but still stores them.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date expiry;

    private String reason;

    // Primitive, so it is 0 until set; together with entityId it must be unique under the
    // composite index on the class.
    private long reservationNumber;

    @Override
    @Deprecated
    public boolean isPopulated(final String fieldName) {
        // Kept for the older API; it gives the same answer as isDirty for the named field.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(final String fieldName) {
        // Detached instances report no dirty fields at all; otherwise the inherited two-argument
        // check decides for this object.
        if (isDetached()) {
            // false when detached
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(final String fieldName) {
        // no-op, dirty information is now preserved for the life of the
        // transaction
    }

    @Override
    public Identifier makeIdentifier() {
        // The identifier is built from this entity, with null passed as the second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(final EquipmentReservationDAO obj) {
        // Full copy: every field is copied whatever its dirty state.
        copyTo(obj, false);
    }

    public void copyTo(final EquipmentReservationDAO obj, final boolean dirtyFieldOnly) {
        if (obj == null) {//do nothing if obj is null
            return;
        }
        // In dirty-only mode a clean source copies nothing, not even extended attributes, and the
        // superclass copy is skipped as well.
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        // The dirty attribute names go into a map so each field below can be tested by name; the
        // names must match the field names exactly, such as "expiry".
        if (dirtyFieldOnly) {
            //make a map of all the dirty attributes
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        // The superclass copies its own fields first, in the same mode, before the reservation
        // fields are set.
        super.copyTo(obj, dirtyFieldOnly);
        // Each block copies its field in full mode, or in dirty-only mode when its name is in the
        // map; with dirty names {"expiry", "reason"} only those two change on obj and the other
        // four keep their current values.
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("reservationType") != null)) {
            obj.setReservationType(getReservationType());
        }
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null)) {
            obj.setReservedForType(getReservedForType());
        }
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null)) {
            obj.setReservedFor(getReservedFor() != null ? getReservedFor()
                : null);
        }
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("expiry") != null)) {
            // The Date is cloned so the target never shares this object's mutable instance; the
            // target's setExpiry also runs its min/max logging.
            obj.setExpiry(getExpiry() != null ? (Date) getExpiry().clone()
                : null);
        }
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason(getReason() != null ? getReason() : null);
        }
        if (!dirtyFieldOnly
            || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null)) {
            obj.setReservationNumber(getReservationNumber());
        }
        // Extended attributes are replaced wholesale in both modes: the target's map is emptied
        // and refilled from this object's map.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(EquipmentReservation target) {
        if (target == null) {//do nothing if target is null
            return;
        }
        // The cast requires an EquipmentReservationDAO; any other implementation throws
        // ClassCastException.
        EquipmentReservationDAO obj = (EquipmentReservationDAO) target;
        // Superclass scalar fields come first, then all six reservation fields are set
        // unconditionally; unlike copyTo there is no dirty-only mode and extended attributes are
        // left alone.
        super.copyPrimitiveTypesTo(obj);

        /** Primitive types */
        obj.setReservationType(getReservationType());
        obj.setReservedForType(getReservedForType());
        obj.setReservedFor(getReservedFor() != null ? getReservedFor()
            : null);
        obj.setExpiry(getExpiry() != null ? (Date) getExpiry().clone()
            : null);
        obj.setReason(getReason() != null ? getReason() : null);
        obj.setReservationNumber(getReservationNumber());
    }

    public void copyFKRelationsTo(EquipmentReservation target) {
    }

    @Override
    public Class getEntityType() {
        // Reports the API interface rather than the DAO class, so callers see the entity as an
        // EquipmentReservation.
        return EquipmentReservation.class;
    }

    @Override
    public void makeTransient() {
        // no default operation for transient copy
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

    @Override
    public void setExpiry(final Date expiry) {
        // A date past the maximum or before the minimum is only logged as fatal; the assignment
        // below still happens, and null skips both checks.
        Date maxDate = Utils.getMaxDate();
        if ((expiry != null) && expiry.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"expiry", maxDate});
        }

        Date minDate = Utils.getMinDate();
        if ((expiry != null) && expiry.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"expiry", minDate});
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

    /** Callbacks for constraints and validations */
    @Override
    public void postLoad() {
        // Supplies this class's name when a loaded row has no entityClass, before the superclass
        // load handling runs.
        if (getEntityClass() == null) {
            setEntityClass("EquipmentReservationDAO");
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

    /** Override for base populate */
    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    /** EclipseLink callbacks */
    @Override
    public void prePersist(final DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(final DescriptorEvent event) {
        if (getEntityClass() == null) {
            setEntityClass("EquipmentReservationDAO");
        }
        super.aboutToInsert(event);
        // Assigned directly after the superclass callback, so when this method returns entityClass
        // holds this class's name whatever the inherited code set.
        this.entityClass = "EquipmentReservationDAO";    //add explicitly(at the end) at entity level
    }

    @Override
    public void postInsert(final DescriptorEvent event) {
        super.postInsert(event);
    }

    @Override
    public void preUpdate(final DescriptorEvent event) {
        super.preUpdate(event);
    }

    @Override
    public void aboutToUpdate(final DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    @Override
    public void postUpdate(final DescriptorEvent event) {
        super.postUpdate(event);
    }

    @Override
    public void preDelete(final DescriptorEvent event) {
        super.preDelete(event);
    }

    @Override
    public void postDelete(final DescriptorEvent event) {
        super.postDelete(event);
    }

    @Override
    public void postMerge(final DescriptorEvent event) {
        super.postMerge(event);
    }

    @Override
    public void postBuild(final DescriptorEvent event) {
        super.postBuild(event);
    }

    @Override
    public void postRefresh(final DescriptorEvent event) {
        super.postRefresh(event);
    }

    // Per-instance guard against recursive toString calls, marked transient so it is never
    // persisted.
    @Transient
    private boolean inToString = false;    // intentionally non-static, toString() is not thread safe anyways

    @Override
    public String toString() {
        // A nested call made while this instance is already printing returns only the class name
        // and oid; the flag is cleared on every return path.
        if (!inToString) {
            inToString = true;
            // toString is not thread-safe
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
            builder.append(getOid());
            // The five letters are T or F for persistent, transactional, detached, new and deleted
            // in that order, so TFFFF means persistent only.
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);

            // Deleted entities stop after the flags, so no version or field values are read.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(final StringBuilder builder) {
        // Superclass fields are appended first, then this class's six in declaration order; the
        // returned string is the whole builder, including text added before this call.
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
