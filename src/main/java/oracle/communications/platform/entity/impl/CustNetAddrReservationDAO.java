/*
 * JPA and EclipseLink entity that stores one reservation on a customer network address: its
 * reservation type, what kind of party it is held for and that party's identifier, an expiry time,
 * a reason and a reservation number. It maps to table CustNetAddrReservation, where entityId plus
 * reservationNumber must be unique. Copying runs superclass first and subclass fields second, with
 * copyTo filtering by dirty attribute names when asked. Lifecycle callbacks mostly pass straight
 * to the superclass, except that postLoad and aboutToInsert make sure entityClass holds this
 * class's name. toString uses the inToString flag to stop recursion.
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

import oracle.communications.inventory.api.entity.CustNetAddrReservation;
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
 * CustNetAddrReservationDAO class
 * Customer Network Address Reservation entity implementation class
 */
@InstantiationCopyPolicy
@Entity(name="CustNetAddrReservation")
@Table(name="CustNetAddrReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("CustNetAddrReservationDAO")
@CompositeIndexList(compositeIndex = @CompositeIndex(name = "IDX_CNAR_EID_RNUM", unique = "true", columnNames = { "entityId", "reservationNumber" }))
public class CustNetAddrReservationDAO
    extends CustNetAddrConsumerDAO
    implements CustNetAddrReservation
{
    private static final long serialVersionUID = 1L;

    // Stored as the enum constant's name in a column of at most 50 characters, so renaming a
    // constant leaves existing rows unreadable as that constant.
    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ReservationType reservationType;

    @Enumerated(EnumType.STRING)
    @Column(length=50)
    private ReservedForType reservedForType;

    private String reservedFor;

    // The setter logs values outside the Utils minimum and maximum dates but still stores them.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE")
    private Date expiry;

    private String reason;

    // Together with entityId this must be unique under index IDX_CNAR_EID_RNUM; as a primitive it
    // is 0 until set.
    private long reservationNumber;

    @Override
    @Deprecated
    public boolean isPopulated(String fieldName)
    {
        // Kept for the interface: "populated" now means the same as changed since load.
        return isDirty(fieldName);
    }

    @Override
    public boolean isDirty(String fieldName)
    {
        // A detached instance reports every field as clean, whatever was set on it.
        if (isDetached()) {
            return false;
        }
        return super.isDirty(this, fieldName);
    }

    @Override
    @Deprecated
    public void unpopulate(String fieldName)
    {
        // Deprecated method
    }

    @Override
    public Identifier makeIdentifier()
    {
        // Passes no key field names, unlike the specification entity, which keys on "name".
        return new BusinessIdentifierImpl(this, null);
    }

    /**
     * Deep copy all attributes of this object to the given CustNetAddrReservationDAO obj.
     *
     * @param obj the object to which it will copy attributes to.
     */
    public void copyTo(CustNetAddrReservationDAO obj)
    {
        copyTo(obj, false);
    }

    /* For copying dirty fields only */
    public void copyTo(CustNetAddrReservationDAO obj, boolean dirtyFieldOnly)
    {
        if (obj == null) {
           return;
        }
        // In dirty-only mode with nothing changed, the method returns before any copying, so the
        // target also keeps its own extended attributes.
        if ((dirtyFieldOnly == true) && (!this.isDirty())) {
           return;
        }

        Set<String> dirtySet = null;
        // Used only as a name lookup; in full-copy mode it stays empty and each check below
        // short-circuits on !dirtyFieldOnly.
        HashMap<String, String> dirtyMap = new HashMap<String, String>();
        if (dirtyFieldOnly == true) {
            dirtySet = this.getDirtyAttributeNames(this);
            for (String dirtyAttribute : dirtySet) {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Inherited attributes are copied first with the same mode, then this class's six fields.
        super.copyTo(obj, dirtyFieldOnly);

        // Example: with dirtyFieldOnly true and only "expiry" in the dirty set, just the expiry
        // block below runs and the other five fields on the target keep their values.
        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservationType") != null)) {
            obj.setReservationType(this.getReservationType());
        }

        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null)) {
            obj.setReservedForType(this.getReservedForType());
        }

        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null)) {
            obj.setReservedFor((this.getReservedFor() != null) ? this.getReservedFor() : null);
        }

        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("expiry") != null)) {
            // Date is mutable, so the target gets its own copy rather than sharing the source's
            // instance.
            obj.setExpiry((this.getExpiry() != null) ? (Date) this.getExpiry().clone() : null);
        }

        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
            obj.setReason((this.getReason() != null) ? this.getReason() : null);
        }

        if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null)) {
            // Copied even when it is 0, since a primitive has no null to test.
            obj.setReservationNumber(this.getReservationNumber());
        }


        // Runs in both modes: the target's extended attributes are always replaced by the source's
        // full map, even when only one field was dirty.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
    }

    /* @see CustNetAddrReservationDAO#copyTo(CustNetAddrReservationDAO) */
    public void copyPrimitiveTypesTo(CustNetAddrReservation target) {
        if (target == null) {
            return;
        }

        // Throws ClassCastException if target is some other implementation of
        // CustNetAddrReservation.
        CustNetAddrReservationDAO obj = (CustNetAddrReservationDAO) target;

        // Unlike copyTo there is no dirty filtering, and the extended attributes map is left as it
        // is.
        super.copyPrimitiveTypesTo(obj);

        // ReservationType
        obj.setReservationType(this.getReservationType());

        // ReservedForType
        obj.setReservedForType(this.getReservedForType());

        // String
        obj.setReservedFor((this.getReservedFor() != null) ? this.getReservedFor() : null);

        // Date
        obj.setExpiry((this.getExpiry() != null) ? (Date) this.getExpiry().clone() : null);

        // String
        obj.setReason((this.getReason() != null) ? this.getReason() : null);

        // long
        obj.setReservationNumber(this.getReservationNumber());
    }

    /* @see CustNetAddrReservationDAO#copyTo(CustNetAddrReservationDAO) */
    public void copyFKRelationsTo(CustNetAddrReservation target) {
        // CustNetAddrReservationDAO does not have FK relation objects.
    }

    @Override
    public Class getEntityType()
    {
        // Returns the API interface rather than this DAO class.
        return CustNetAddrReservation.class;
    }

    @Override
    public void makeTransient()
    {
    }

    /**
     * Gets the reservationType attribute. 
     * @return Returns the reservationType.
     */
    @Override
    public ReservationType getReservationType() {
        return this.reservationType;
    }

    /**
     * Sets the reservationType attribute value. 
     *
     * @param reservationType The reservationType to set.
     */
    @Override
    public void setReservationType(ReservationType reservationType) {
        this.reservationType = reservationType;
    }

    /**
     * Gets the reservedForType attribute. 
     * @return Returns the reservedForType.
     */
    @Override
    public ReservedForType getReservedForType() {
        return this.reservedForType;
    }

    /**
     * Sets the reservedForType attribute value. 
     *
     * @param reservedForType The reservedForType to set.
     */
    @Override
    public void setReservedForType(ReservedForType reservedForType) {
        this.reservedForType = reservedForType;
    }

    /**
     * Gets the reservedFor attribute. 
     * @return Returns the reservedFor.
     */
    @Override
    public String getReservedFor() {
        return this.reservedFor;
    }

    /**
     * Sets the reservedFor attribute value.
     *
     * @param reservedFor The reservedFor to set.
     */
    @Override
    public void setReservedFor(String reservedFor) {
        this.reservedFor = reservedFor;
    }

    /**
     * Gets the expiry attribute. 
     * @return Returns the expiry.
     */
    @Override
    public Date getExpiry() {
        return this.expiry;
    }

    /**
     * Sets the expiry attribute value. 
     *
     * @param expiry The expiry to set.
     */
    @Override
    public void setExpiry(Date expiry) {
        // Out-of-range values are only reported through the log with the message key, the field
        // name and the bound; this method does not reject them.
        Date maxDate = Utils.getMaxDate();
        if ((expiry != null) && expiry.after(maxDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",
                new Object[] { "expiry", maxDate });
        }
        Date minDate = Utils.getMinDate();
        // A null expiry skips both checks and clears the field.
        if ((expiry != null) && expiry.before(minDate)) {
            LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",
                new Object[] { "expiry", minDate });
        }
        this.expiry = expiry;
    }

    /**
     * Gets the reason attribute. 
     * @return Returns the reason.
     */
    @Override
    public String getReason() {
        return this.reason;
    }

    /**
     * Sets the reason attribute value. 
     *
     * @param reason The reason to set.
     */
    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Gets the reservationNumber attribute. 
     * @return Returns the reservationNumber.
     */
    @Override
    public long getReservationNumber() {
        return this.reservationNumber;
    }

    /**
     * Sets the reservationNumber attribute value.
     * @param reservationNumber The reservationNumber to set.
     */
    @Override
    public void setReservationNumber(long reservationNumber) {
        this.reservationNumber = reservationNumber;
    }

    /*
     *  ******************* JPA Callback Methods *******************
     */

    @Override
    public void postLoad()
    {
        // Rows loaded without an entity class name get this class's name before the superclass
        // post-load logic sees the entity.
        if (getEntityClass() == null) {
            setEntityClass("CustNetAddrReservationDAO");
        }
        super.postLoad();
    }

    @Override
    public void preRemove()
    {
        super.preRemove();
    }

    @Override
    public void prePersist()
    {
        super.prePersist();
    }

    @Override
    public void preUpdate()
    {
        super.preUpdate();
    }

    @Override
    protected void populateAttributes()
    {
        super.populateAttributes();
    }

    /*
     *  ******************* EclipseLink Callback Methods *******************
     */

    @Override
    public void prePersist(DescriptorEvent event) {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event) {
        // Setting the name before the superclass call lets its insert logic see a value.
        if (getEntityClass() == null) {
            setEntityClass("CustNetAddrReservationDAO");
        }
        super.aboutToInsert(event);
        // Set again after the superclass runs, so whatever the superclass left in entityClass, the
        // inserted row carries this class's name.
        entityClass = "CustNetAddrReservationDAO";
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

    @Override
    public String toString()
    {
        // If building the string calls back into this method on the same instance, the nested call
        // takes the else branch and returns just the class name and oid.
        if (!inToString) {
            inToString = true;
            char persistentFlag = isPersistent() ? 'T' : 'F';
            char transactionalFlag = isTransactional() ? 'T' : 'F';
            char detachedFlag = isDetached() ? 'T' : 'F';
            char newFlag = isNew() ? 'T' : 'F';
            char deletedFlag = isDeleted() ? 'T' : 'F';
            StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(this.getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // The five flags print in the order persistent, transactional, detached, new, deleted;
            // a new, unsaved entity might print "FFFTF".
            builder.append(" !PTDND!=")
                .append(persistentFlag)
                .append(transactionalFlag)
                .append(detachedFlag)
                .append(newFlag)
                .append(deletedFlag);
            // Deleted entities omit the version and attributes, and the flag is cleared before the
            // early return so later calls print in full.
            if (isDeleted()) {
                inToString = false;
                return builder.append(" DELETED ]").toString();
            }
            builder.append(" entityVersion=").append(getEntityVersion());
            // Appends the superclass attributes first, then this class's fields.
            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else {
            inToString = false;
            return "[ " + this.getClass().getSimpleName() + 
                   " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(StringBuilder builder)
    {
        super.getToString(builder);
        // Null values are appended as the text "null" by StringBuilder.
        builder.append(" reservationType=").append(getReservationType());

        builder.append(" reservedForType=").append(getReservedForType());

        builder.append(" reservedFor=").append(getReservedFor());

        builder.append(" expiry=").append(getExpiry());

        builder.append(" reason=").append(getReason());

        builder.append(" reservationNumber=").append(getReservationNumber());

        return builder.toString();
    }

    // A plain per-instance field with no synchronization, and excluded from persistence.
    @Transient
    private boolean inToString = false;
}
