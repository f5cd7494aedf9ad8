/*
 * Persists a geographic site reservation as a JPA entity in the GeographicSiteReservation table,
 * adding reservation type, reserved-for type and value, expiry, reason and reservation number to
 * the GeographicSiteConsumerDAO state. copyTo moves either all fields or only the dirty ones onto
 * another instance: it copies the superclass part first, then its own fields, then replaces the
 * extended attributes. copyPrimitiveTypesTo copies the same fields with no dirty check. Most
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

import oracle.communications.inventory.api.entity.GeographicSiteReservation;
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
@Entity(name = "GeographicSiteReservation")
@Table(name = "GeographicSiteReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("GeographicSiteReservationDAO")
@CompositeIndexList(compositeIndex = {@CompositeIndex(name = "IDX_GSITER_EID_RNUM", unique = "true", columnNames= {"entityId", "reservationNumber"})})
public class GeographicSiteReservationDAO extends GeographicSiteConsumerDAO implements GeographicSiteReservation {
    private static final long serialVersionUID = 1L;
    // Enum values are stored by constant name in a column of up to 50 characters, so reordering
    // constants keeps stored rows valid but renaming a constant does not.
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ReservationType reservationType;
    @Enumerated(EnumType.STRING)
    @Column(length = 50)
    private ReservedForType reservedForType;
    // Free-text target of the reservation, read together with reservedForType.
    private String reservedFor;
    // Stored in a timestamp-with-local-time-zone column; setExpiry checks it against the platform
    // minimum and maximum dates.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
    private Date expiry;
    private String reason;
    // A primitive long, so it reads as 0 until set; it is half of the unique index declared above.
    private long reservationNumber;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName) {
        // Deprecated alias that reports dirtiness, not whether the field was ever populated.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName) {
        // A detached instance reports every field as clean, whatever was changed on it.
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
        // Builds the identifier from this entity with a null key-field list, whereas the activity
        // entity passes explicit key names.
        return new BusinessIdentifierImpl(this, null);
    }

    // Full copy: delegates with dirtyFieldOnly false, so every field is written to obj.
    public void copyTo(GeographicSiteReservationDAO obj) {
        copyTo(obj, false);
    }

    // Copies this reservation onto obj. When dirtyFieldOnly is set, only attributes returned by
    // getDirtyAttributeNames are copied. If nothing is dirty, the method returns before copying
    // anything, including the superclass part and the extended attributes. Otherwise the superclass
    // part is copied with the same flag.
    public void copyTo(GeographicSiteReservationDAO obj, boolean dirtyFieldOnly) {

        if (obj == null) return;

        if (dirtyFieldOnly && !isDirty()) {
            return;
        }

        // Dirty attribute names go into a map only for dirty-only copies; on a full copy the map
        // stays empty, and the !dirtyFieldOnly branch of each check means it is never read.
        Set<String> dirtySet = null;
        HashMap<String, String> dirtyMap = new HashMap<String, String>();

        if (dirtyFieldOnly) {
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }
        //copy superclass information
        super.copyTo(obj, dirtyFieldOnly);

        /*
         *  copy reservationType
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationType") != null)) {
            // Enum values are immutable, so the target shares the same constant.
            obj.setReservationType(this.getReservationType());
        }
        /*
         *  copy reservedForType
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null)) {
            obj.setReservedForType(this.getReservedForType());
        }
        /*
         *  copy reservedFor -
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null)) {
            // Strings are immutable, so sharing the reference leaves the two instances
            // independent.
            obj.setReservedFor(this.getReservedFor() != null ? this.getReservedFor() : null);
        }
        /*
         *  copy expiry -
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("expiry") != null)) {
            // Date is mutable, so it is cloned; without the clone, changing the target's expiry in
            // place would also change this one.
            obj.setExpiry(this.getExpiry() != null ? (Date)this.getExpiry().clone() : null);
        }
        /*
         *  copy reason -
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason(this.getReason() != null ? this.getReason() : null);
        }
        /*
         *  copy reservationNumber
         */
        if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null)) {
            obj.setReservationNumber(this.getReservationNumber());
        }
        //copy extendedAttributes information
        obj.getExtendedAttributes().clear();
        // The target is cleared before putAll, so keys missing from this entity are removed; this
        // step ignores dirtyFieldOnly and always copies the whole map.
        obj.getExtendedAttributes().putAll(getExtendedAttributes());

    }

    // Copies every scalar field unconditionally, including nulls, after the superclass's own
    // scalar copy.
    public void copyPrimitiveTypesTo(GeographicSiteReservation target) {

        // A null target is ignored; any other implementation of the interface fails the cast below
        // with ClassCastException.
        if (target == null) return;

        GeographicSiteReservationDAO obj = (GeographicSiteReservationDAO) target;
        //copy superclass information
        super.copyPrimitiveTypesTo(obj);

        /*
         *  copy reservationType
         */
        obj.setReservationType(this.getReservationType());
        /*
         *  copy reservedForType
         */
        obj.setReservedForType(this.getReservedForType());
        /*
         *  copy reservedFor -
         */
        obj.setReservedFor(this.getReservedFor() != null ? this.getReservedFor() : null);
        /*
         *  copy expiry -
         */
        obj.setExpiry(this.getExpiry() != null ? (Date)this.getExpiry().clone() : null);
        /*
         *  copy reason -
         */
        obj.setReason(this.getReason() != null ? this.getReason() : null);
        /*
         *  copy reservationNumber
         */
        obj.setReservationNumber(this.getReservationNumber());

    }

    public void copyFKRelationsTo(GeographicSiteReservation target) {



    }



    @Override
    public Class getEntityType() {
        // Reports the API interface rather than this DAO class as the entity type.
        return GeographicSiteReservation.class;
    }

    @Override
    public void makeTransient() {

    }

    @Override
    public ReservationType getReservationType() {
        return this.reservationType;
    }

    @Override
    public void setReservationType(ReservationType type) {
        this.reservationType = type;
    }

    @Override
    public ReservedForType getReservedForType() {
        return this.reservedForType;
    }

    @Override
    public void setReservedForType(ReservedForType type) {
        this.reservedForType = type;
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
        // An out-of-range expiry is logged at fatal level but still stored; a null expiry skips
        // both checks. For example, a date after Utils.getMaxDate() logs poms.pastMaxDate with
        // "expiry" and the max date, then the assignment still runs.
        Date maxDate = Utils.getMaxDate();
        if (expiry != null && expiry.after(maxDate))
            LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"expiry",maxDate});
        Date minDate = Utils.getMinDate();
        if (expiry != null && expiry.before(minDate))
            LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"expiry",minDate});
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
        // Rows loaded without a discriminator name get this class's name before the superclass
        // postLoad runs.
        if (getEntityClass() == null) {
            setEntityClass("GeographicSiteReservationDAO");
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
        // The name is set before the superclass insert hook and forced again afterwards, so the
        // inserted row carries GeographicSiteReservationDAO even if the superclass hook changes
        // entityClass.
        if (getEntityClass() == null) {
            setEntityClass("GeographicSiteReservationDAO");
        }
        super.aboutToInsert(event);
        entityClass = "GeographicSiteReservationDAO";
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

	// Re-entry guard for toString; it is @Transient, so it is never persisted.
	@Transient
	private boolean inToString = false;
 
	@Override
	public String toString() {
		
		// The outer call builds the full description; a call made while that build is still
		// running takes the else branch and returns only the class name and oid.
		if(inToString == false) {
			inToString = true;
			// Five state flags, rendered in order as persistent, transactional, detached, new and
			// deleted. For example, a persistent, non-transactional, attached, existing, live
			// entity renders "TFFFF".
			char p = this.isPersistent()      ? 'T' : 'F';
			char t = this.isTransactional() ? 'T' : 'F';
			char d = this.isDetached()        ? 'T' : 'F';
			char n = this.isNew()             ? 'T' : 'F';
			char dd = this.isDeleted()        ? 'T' : 'F';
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
	    	// For deleted entities the output stops here, leaving out the version and field
	    	// values, and the flag is reset before returning.
	    	if(this.isDeleted()) {
	        	inToString = false;
	        	return (builder.append(" DELETED ]")).toString();
        	}
        	builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
        	getToString(builder);
	    	builder.append(" ]");
			inToString = false;
	    	return builder.toString();
		}
		else {
			// Returns the short form and clears the flag; the outer call clears it again when it
			// finishes.
			inToString = false;
			return("[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]");
		}

    }

    @Override
    protected String getToString(StringBuilder builder) {
        // Superclass fields are appended first, then this entity's six fields. toString ignores
        // the returned string and uses the builder directly.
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
