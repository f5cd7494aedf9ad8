/*
 * Persists a logical device reservation. It adds reservation type, reserved-for type and value,
 * expiry, reason and a reservation number to the consumer fields from LogicalDeviceConsumerDAO, in
 * the LogicalDeviceReservation table with a unique index on entityId and reservationNumber. The
 * copy methods move these values to another instance: all of them, or in copyTo only the
 * attributes the persistence layer reports as dirty. setExpiry logs values outside the platform
 * date range but stores them anyway. The lifecycle hooks defer to the base class except where the
 * entity class name is filled in, and toString guards against recursion while building its text.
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

import oracle.communications.inventory.api.entity.LogicalDeviceReservation;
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

@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceReservation")
@Table(name = "LogicalDeviceReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "LogicalDeviceReservationDAO")
@SuppressWarnings("deprecation")
@CompositeIndexList(compositeIndex = {
        @CompositeIndex(name = "IDX_LDR_EID_RNUM", unique = "true", columnNames = { "entityId", "reservationNumber" }) })
public class LogicalDeviceReservationDAO extends LogicalDeviceConsumerDAO implements LogicalDeviceReservation {
    private static final long serialVersionUID = 1L;

    // Stored by enum constant name in a column of up to 50 characters, so renaming a constant
    // stops existing rows from reading back.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ReservationType reservationType;

    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ReservedForType reservedForType;

    private String reservedFor;

    // Timestamp column with local time zone; the setter range-checks it only by logging.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date expiry;

    private String reason;

    // Primitive, so an unset number reads as 0; together with entityId it must be unique under the
    // composite index.
    private long reservationNumber;

    public LogicalDeviceReservationDAO() {
    }

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) { 
        // Deprecated alias for isDirty; unpopulate below has no body, so nothing is cleared.
        return isDirty(fieldName);
    }

    // A detached object always reports clean; otherwise the check goes to the inherited
    // two-argument isDirty for this object.
    public boolean isDirty(String fieldName) {
        if (isDetached()) {
            return false;
        }
        return isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName) { 
    }

    public Identifier makeIdentifier() {
        // The identifier wraps this object, with null as its second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(LogicalDeviceReservationDAO obj) {
        // Full copy of every local field and the extended attributes, with the dirty filter off.
        copyTo(obj, false);
    }

    // With dirtyFieldOnly, a clean object copies nothing. A dirty one copies only the local fields
    // whose names are dirty. super.copyTo gets the same flag.
    public void copyTo(LogicalDeviceReservationDAO obj, boolean dirtyFieldOnly) {
        if (obj == null) {
            return;
        }
        if (dirtyFieldOnly && !isDirty()) {
            return;
        }
        // The dirty names go into a map so each field below can test membership by name; the map
        // stays empty when copying everything.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly) {    
             dirtySet = getDirtyAttributeNames (this);
             for (String dirtyAttribute : dirtySet) {
                 dirtyMap.put(dirtyAttribute, dirtyAttribute);
             }
        }
        // Base fields are copied first under the same flag, then the local fields.
        super.copyTo(obj, dirtyFieldOnly);
        // Each local field is copied when the filter is off or its attribute name is dirty.
        // Example: with the filter on and only reason dirty, setReason is the only one of the six
        // setters that runs, and the base copy decides its own fields.
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationType") != null)) {
            obj.setReservationType(getReservationType());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null)) {
            obj.setReservedForType(getReservedForType());
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null)) {
            obj.setReservedFor(getReservedFor() != null ? ((String) getReservedFor()) : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("expiry") != null)) {
            // Expiry is cloned so the two objects don't share one mutable Date; the target's
            // setExpiry repeats the range logging.
            obj.setExpiry(getExpiry() != null ? (Date) getExpiry().clone() : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason(getReason() != null ? ((String) getReason()) : null);
        }
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null)) {
            obj.setReservationNumber(getReservationNumber());
        }
        // Extended attributes are replaced wholesale on every copy that gets this far, dirty
        // filter or not, so the target ends with exactly this object's entries.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies all six local fields unconditionally after the base fields, cloning expiry; unlike
    // copyTo, it leaves extended attributes alone. Any LogicalDeviceReservation that is not this
    // DAO class makes the cast throw.
    public void copyPrimitiveTypesTo(LogicalDeviceReservation target) {
        if (target == null) {
            return;
        }
        LogicalDeviceReservationDAO obj = (LogicalDeviceReservationDAO) target;
        super.copyPrimitiveTypesTo(obj);
        obj.setReservationType(getReservationType());
        obj.setReservedForType(getReservedForType());
        obj.setReservedFor(getReservedFor() != null ? ((String) getReservedFor()) : null);
        obj.setExpiry(getExpiry() != null ? (Date) getExpiry().clone() : null);
        obj.setReason(getReason() != null ? ((String) getReason()) : null);
        obj.setReservationNumber(getReservationNumber());
    }

    // Has no body, so no foreign-key relations are copied here.
    public void copyFKRelationsTo(LogicalDeviceReservation target) {
    }

    public Class getEntityType() {
        // Reports the interface type rather than this implementation class.
        return LogicalDeviceReservation.class;
    }

    public void makeTransient() {
    }

    public ReservationType getReservationType() {
        return reservationType;
    }

    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    public ReservedForType getReservedForType() {
        return reservedForType;
    }

    public void setReservedForType(ReservedForType reservedForType) {
        this.reservedForType = reservedForType;
    }

    public String getReservedFor() {
        return reservedFor;
    }

    public void setReservedFor(String reservedFor) {
        this.reservedFor = reservedFor;
    }

    public Date getExpiry() {
        return expiry;
    }

    public void setExpiry(Date expiry) {
        // A value after Utils.getMaxDate or before Utils.getMinDate is logged at fatal level with
        // the field name and the bound, yet still assigned. A value equal to a bound, or null,
        // logs nothing, since after and before are strict.
        Date maxDate = Utils.getMaxDate();
        if (expiry != null && expiry.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "expiry", maxDate });
        }
        Date minDate = Utils.getMinDate();
        if (expiry != null && expiry.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "expiry", minDate });
        }
        this.expiry = expiry;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getReservationNumber() {
        return reservationNumber;
    }

    public void setReservationNumber(long reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    public void postLoad() {
        if (getEntityClass() == null) {
            setEntityClass("LogicalDeviceReservationDAO");
        }
        super.postLoad();
    }

    public void preRemove() {
        super.preRemove();
    }

    public void prePersist() {
        super.prePersist();
    }

    public void preUpdate() {
        super.preUpdate();
    }

    @Override
    protected void populateAttributes() {
        super.populateAttributes();
    }

    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    public void aboutToInsert(DescriptorEvent event) {
        // The name is filled before the base hook so the base sees a value, and set again
        // afterwards so the stored name is always this class's.
        if (getEntityClass() == null) {
            setEntityClass("LogicalDeviceReservationDAO");
        }
        super.aboutToInsert(event);
        this.entityClass = "LogicalDeviceReservationDAO";
    }

    public void postInsert(DescriptorEvent event) {
        super.postInsert(event);
    }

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

    public void postRefresh(DescriptorEvent event) {
        super.postRefresh(event);
    }

    // Marked @Transient so JPA does not map it; it guards toString against re-entry on the same
    // object.
    @Transient
    private boolean inToString = false;

    // Builds a one-line description. The five flags after !PTDND! give persistent, transactional,
    // detached, new and deleted as T or F, e.g. TTFFF for a managed, existing object. A deleted
    // object stops after the flags. If getToString leads back into this method on the same object,
    // the guard is already set, so the short oid-only form is returned instead of recursing.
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
            builder.append(getClass().getSimpleName());
            builder.append(" oid=");
            builder.append(getOid());
            builder.append(" !PTDND!=");
            builder.append(p);
            builder.append(t);
            builder.append(d);
            builder.append(n);
            builder.append(dd);
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=");
            builder.append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    // Appends the base fields, then the six reservation fields in declaration order; callers use
    // the builder, and the returned string is its content so far.
    protected String getToString(StringBuilder builder) {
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
