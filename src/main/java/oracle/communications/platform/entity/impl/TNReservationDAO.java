/*
 * Maps a TNReservation entity onto its own table through JPA and EclipseLink. On top of what
 * TNConsumerDAO holds, it adds a reservation type, a reserved-for type and value, an expiry, a
 * reason and a reservation number. The copy methods write these fields onto another instance,
 * either all of them or only those the persistence layer reports as dirty, and they hand the
 * inherited fields to the superclass first. Load and insert callbacks stamp the entity class name
 * when none is set, and the other lifecycle callbacks defer to the superclass. toString uses an
 * instance flag so that a re-entrant call on the same object returns a short form.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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

import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;
import oracle.communications.inventory.api.entity.TNReservation;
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
 * under one entity cannot share a number.
 */
@InstantiationCopyPolicy
@Entity(name = "TNReservation")
@Table(name = "TNReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("TNReservationDAO")
@CompositeIndexList(
compositeIndex = { @CompositeIndex(name = "IDX_TNR_EID_RNUM", unique = "true", columnNames = {
        "entityId", "reservationNumber" })
})
public class TNReservationDAO extends TNConsumerDAO
implements TNReservation {

    private static final long serialVersionUID = 1L;

    public TNReservationDAO() {
        super();
    }

    // Stored as the enum constant's name in a column of up to 50 characters, so renaming a
    // constant leaves existing rows unreadable.
    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private ReservationType reservationType;

    @Enumerated(value = EnumType.STRING)
    @Column(length = 50)
    private ReservedForType reservedForType;

    private String reservedFor;

    // The column definition is passed as written into the generated DDL, so the target database
    // must support that column type.
    @Temporal(value = TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date expiry;

    private String reason;

    @Override
    @Deprecated
    public boolean isPopulated(final String fieldName) {
        // Deprecated alias that reports dirtiness and does not track population separately.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(final String fieldName) {
        // A detached instance reports every field as clean, whatever has changed on it.
        if (isDetached()) {
            return false;
        }
        return super.isDirty(this, fieldName);
    }

    // Intentionally does nothing; there is no separate populated state to clear.
    @Override
    @Deprecated
    public void unpopulate(final String fieldName) {
    }

    @Override
    public Identifier makeIdentifier() {
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(final TNReservationDAO obj) {
        // Copies every field, the same as calling the two-argument form with false.
        copyTo(obj, false);
    }

    // @param dirtyFieldOnly if true only copy dirty attributes
    public void copyTo(final TNReservationDAO obj,
            final boolean dirtyFieldOnly) {
        // A null target is ignored silently.
        if (obj == null) {
            return;
        }

        // When only dirty fields are wanted and nothing is dirty, this returns before the
        // superclass copy and the extended-attribute replacement, so the target is left untouched.
        if (dirtyFieldOnly && !this.isDirty()) {
            // Nothing dirty to copy
            return;
        }

        Set<String> dirtySet = null;
        // Used as a set of dirty attribute names, with each name stored as both key and value; it
        // stays empty when copying everything.
        final HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = super.getDirtyAttributeNames(this);
            final Iterator<String> iter = dirtySet.iterator();
            while (iter.hasNext()) {
                final String dirtyAttribute = iter.next();
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // The superclass copy gets the same flag, so dirtyFieldOnly filters it too.
        super.copyTo(obj, dirtyFieldOnly);
        // Each field below is copied either when copying everything or when its attribute name is
        // in the dirty set. For example, if only "expiry" is dirty, expiry is the only one of
        // these six fields written to the target.
        if (!dirtyFieldOnly || (dirtyFieldOnly
                && (dirtyMap.get("reservationType") != null))) {
            obj.setReservationType(getReservationType());

        }
        if (!dirtyFieldOnly || (dirtyFieldOnly
                && (dirtyMap.get("reservedForType") != null))) {
            obj.setReservedForType(getReservedForType());

        }
        if (!dirtyFieldOnly || (dirtyFieldOnly
                && (dirtyMap.get("reservedFor") != null))) {
            obj.setReservedFor((getReservedFor() != null)
                    ? getReservedFor()
                            : null);

        }
        if (!dirtyFieldOnly || (dirtyFieldOnly
                && (dirtyMap.get("expiry") != null))) {
            // The Date is cloned so that source and target do not share one mutable object; the
            // String fields are immutable, so they are assigned directly.
            obj.setExpiry((getExpiry() != null) ?
                    (Date) getExpiry().clone()
                    : null);

        }
        if (!dirtyFieldOnly || (dirtyFieldOnly
                && (dirtyMap.get("reason") != null))) {
            obj.setReason((getReason() != null)
                    ? getReason()
                            : null);

        }
        if (!dirtyFieldOnly || (dirtyFieldOnly
                && (dirtyMap.get("reservationNumber") != null))) {
            obj.setReservationNumber(getReservationNumber());

        }

        // Copy extended attributes
        obj.getExtendedAttributes().clear();
        // This runs even in dirty-only mode, and because the map was cleared first, the target
        // ends up with exactly the source's extended-attribute entries.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    // Copies the same six fields as the full copy, with no dirty check. The cast throws
    // ClassCastException if the target is not a TNReservationDAO.
    public void copyPrimitiveTypesTo(final TNReservation target) {
        if (target == null) {
            return;
        }
        final TNReservationDAO obj = (TNReservationDAO) target;
        super.copyPrimitiveTypesTo(obj);
        obj.setReservationType(getReservationType());

        obj.setReservedForType(getReservedForType());

        obj.setReservedFor((getReservedFor() != null)
                ? getReservedFor()
                        : null);

        obj.setExpiry((getExpiry() != null) ?
                (Date) getExpiry().clone()
                : null);

        obj.setReason((getReason() != null)
                ? getReason()
                        : null);

        obj.setReservationNumber(getReservationNumber());

    }

    public void copyFKRelationsTo(final TNReservation target) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public Class getEntityType() {
        // Reports the API interface as the entity type, not this implementation class.
        return TNReservation.class;
    }

    @Override
    public void makeTransient() {

    }

    @Override
    public ReservationType getReservationType() {
        return reservationType;
    }

    @Override
    public void setReservationType(final ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    @Override
    public ReservedForType getReservedForType() {
        return reservedForType;
    }

    @Override
    public void setReservedForType(final ReservedForType reservedForType) {
        this.reservedForType = reservedForType;
    }

    @Override
    public String getReservedFor() {
        return reservedFor;
    }

    @Override
    public void setReservedFor(final String reservedFor) {
        this.reservedFor = reservedFor;
    }

    @Override
    public Date getExpiry() {
        return expiry;
    }

    @Override
    public void setExpiry(final Date expiry) {
        // A value outside the range given by Utils is logged at fatal level but is still stored,
        // so callers must not rely on this setter to reject it.
        final Date maxDate = Utils.getMaxDate();
        if (expiry != null && expiry.after(maxDate)) {
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] {"expiry", maxDate });
        }
        final Date minDate = Utils.getMinDate();
        if (expiry != null && expiry.before(minDate)) {
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] {"expiry", minDate });
        }
        this.expiry = expiry;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public void setReason(final String reason) {
        this.reason = reason;
    }

    // A primitive field, so it is 0 until set. Together with entityId it forms the unique index,
    // which means two unset reservations under one entity would collide.
    private long reservationNumber;

    @Override
    public long getReservationNumber() {
        return reservationNumber;
    }

    @Override
    public void setReservationNumber(final long reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    @Override
    public void postLoad() {
        // Rows loaded without an entity class get this class's discriminator name before the
        // superclass post-load logic runs.
        if (getEntityClass() == null) {
            setEntityClass("TNReservationDAO");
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
    public void prePersist(final DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(final DescriptorEvent event) {
        // Set beforehand so the superclass insert handling sees a non-null entity class.
        if (getEntityClass() == null) {
            setEntityClass("TNReservationDAO");
        }
        super.aboutToInsert(event);
        // Reassigned after the superclass handler, so the inserted row always carries this name
        // even if the superclass changed the field.
        entityClass = "TNReservationDAO";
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

    // Transient, so it is never persisted. It is true only while a toString call on this instance
    // is building its text.
    @Transient
    private boolean inToString = false;

    @Override
    public String toString() {
        if (!inToString) {
            inToString = true;
            // These five flags are printed in the order persistent, transactional, detached, new,
            // deleted; an instance that is only persistent prints "TFFFF".
            final char p = isPersistent() ? 'T' : 'F';
            final char t = isTransactional() ? 'T' : 'F';
            final char d = isDetached() ? 'T' : 'F';
            final char n = isNew() ? 'T' : 'F';
            final char dd = isDeleted() ? 'T' : 'F';

            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            builder.append(" !PTDND!=" + p + t + d + n + dd);
            // For a deleted entity only the class, oid and flags are shown, with no version and no
            // field values.
            if (isDeleted()) {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }
            builder.append(" entityVersion=").append(getEntityVersion());
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        } else {
            inToString = false;
            // This branch is reached when toString runs again on the same instance while an
            // earlier call is still building, for example through a field that refers back to it.
            // It returns only the class and oid, which stops the recursion.
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(final StringBuilder builder) {
        // The superclass fields are appended first, then this class's six fields. The returned
        // string is the whole builder content, including anything appended before this call.
        super.getToString(builder);
        builder.append(" reservationType=").append(getReservationType());
        builder.append(" reservedForType=").append(getReservedForType());
        builder.append(" reservedFor=").append(getReservedFor());
        builder.append(" expiry=").append(getExpiry());
        builder.append(" reason=").append(getReason());
        builder.append(" reservationNumber=").append(getReservationNumber());
        return builder.toString();
    }

}
