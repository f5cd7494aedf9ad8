/*
 * Maps a media stream reservation to its own MediaStreamReservation table, on top of the
 * attributes inherited from MediaStreamConsumerDAO. It stores the reservation type, the
 * reserved-for type and value, the expiry, the reason and the reservation number; the pair
 * entityId and reservationNumber must be unique. copyTo copies either everything or only the
 * attributes named in the dirty attribute set, while copyPrimitiveTypesTo always copies all of
 * them; both clone the expiry Date. The expiry setter logs at fatal level when a date falls
 * outside the configured bounds, but it still stores the date. The lifecycle hooks delegate to the
 * superclass, apart from filling entityClass on load and before insert.
 */
package oracle.communications.platform.entity.impl;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import oracle.communications.inventory.api.entity.MediaStreamReservation;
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

/**
 * Two reservations with the same entityId cannot share a reservationNumber, because the composite
 * index is unique.
 */
@InstantiationCopyPolicy
@Entity(name = "MediaStreamReservation")
@Table(name = "MediaStreamReservation")
@Customizer(PomsCustomizer.class)
@CompositeIndexList (compositeIndex = {
  @CompositeIndex(name="IDX_MSR_EID_RNUM", 
                  unique = "true",
                  columnNames = {"entityId","reservationNumber"})
})
@DiscriminatorValue("MediaStreamReservationDAO")
public class MediaStreamReservationDAO extends MediaStreamConsumerDAO implements MediaStreamReservation {

  private static final long serialVersionUID = 1L;

  @Override
  @Deprecated
  public boolean isPopulated(String fieldName) {
    // The deprecated populated check now answers with the dirty state of the field.
    return this.isDirty(fieldName);
  }

  @Override
  public boolean isDirty(String fieldName) {
    // Detached objects always report false. Otherwise the check goes to the two-argument isDirty
    // for this object.
    if (this.isDetached()) return false;
    return this.isDirty(this, fieldName);
  }

  @Override
  @Deprecated
  public void unpopulate(String fieldName) {
    // Deprecated; it has no effect.
    return;
  }

  @Override
  public Identifier makeIdentifier() {
    return new BusinessIdentifierImpl(this, null);
  }

  public void copyTo(MediaStreamReservationDAO obj) {
    copyTo(obj, false);
  }

  public void copyTo(MediaStreamReservationDAO obj, boolean dirtyFieldOnly) {
    if (obj == null) return;

    // In dirty-only mode a clean object copies nothing. A null target also returns at once.
    if (dirtyFieldOnly && (!isDirty())) return;

    java.util.Set<String> dirtySet = null;
        java.util.HashMap<String, String> dirtyMap = new java.util.HashMap<String, String>();
    // The dirty set is only read in dirty-only mode. Each block below then looks up its literal
    // attribute name, so a name that does not match exactly is never copied.
    if (dirtyFieldOnly) {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet) {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }


    // Passes dirtyFieldOnly to the inherited copy, so the inherited attributes are filtered by the
    // dirty set as well as the attributes below.
    super.copyTo(obj, dirtyFieldOnly);

    // Primitive Types

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationType") != null)) {
      // For example, if the dirty set is {"expiry"}, only the expiry block of these six runs; in
      // full mode all six run.
      obj.setReservationType(getReservationType());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null)) {
      obj.setReservedForType(getReservedForType());
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null)) {
      obj.setReservedFor((getReservedFor() != null) ? getReservedFor() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("expiry") != null)) {
      // The Date is cloned so that source and target do not share one mutable object; changing one
      // later leaves the other unchanged.
      obj.setExpiry(((getExpiry() != null) ? (java.util.Date) getExpiry().clone() : null));
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
      obj.setReason((getReason() != null) ?  getReason() : null);
    }

    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null)) {
      obj.setReservationNumber(getReservationNumber());
    }

    // Extended attributes
    obj.getExtendedAttributes().clear();
    // Together with the clear above, this replaces the target's extended attributes with an exact
    // copy of this object's map. Keys the source lacks are removed, and this happens in dirty-only
    // mode too.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(MediaStreamReservation target) {
    if (target == null) return;
    // The target must be a MediaStreamReservationDAO, or the cast throws. A null target returns
    // first.
    MediaStreamReservationDAO obj = (MediaStreamReservationDAO)target;
    super.copyPrimitiveTypesTo(obj);

    obj.setReservationType(getReservationType());

    obj.setReservedForType(getReservedForType());

    obj.setReservedFor((getReservedFor() != null) ? getReservedFor() : null);

    // The expiry is cloned here as well, as in copyTo.
    obj.setExpiry(((getExpiry() != null) ? (java.util.Date) getExpiry().clone() : null));

    obj.setReason((getReason() != null) ?  getReason() : null);

    obj.setReservationNumber(getReservationNumber());

  }

  public void copyFKRelationsTo(MediaStreamReservation target) {
  }

  public Class getEntityType() { return MediaStreamReservation.class; }
  public void makeTransient() { }

  /**
   * {@inheritDoc}
   */
  public ReservationType getReservationType() { return reservationType; }

  /**
   * {@inheritDoc}
   */
  public void setReservationType(ReservationType arg) {
    this.reservationType = arg;
  }

  // Stored as the enum constant's name in a column of up to 50 characters, so renaming a constant
  // stops existing rows from mapping back to it.
  @Enumerated(EnumType.STRING)
  @Column (length = 50)
  private ReservationType reservationType;

  /**
   * {@inheritDoc}
   */
  public ReservedForType getReservedForType() { return reservedForType; }

  /**
   * {@inheritDoc}
   */
  public void setReservedForType(ReservedForType arg) {
    this.reservedForType = arg;
  }

  @Enumerated(EnumType.STRING)
  @Column (length = 50)
  private ReservedForType reservedForType;

  /**
   * {@inheritDoc}
   */
  public String getReservedFor() { return reservedFor; }

  /**
   * {@inheritDoc}
   */
  public void setReservedFor(String arg) {
    this.reservedFor = arg;
  }

  private String reservedFor;

  /**
   * {@inheritDoc}
   */
  public java.util.Date getExpiry() { return expiry; }

  /**
   * {@inheritDoc}
   */
  public void setExpiry(java.util.Date arg) {
    // A non-null date after Utils.getMaxDate() or before Utils.getMinDate() is logged at fatal
    // level with the attribute name and the bound it crossed. The date is still assigned, and a
    // null skips both checks.
    java.util.Date maxDate = Utils.getMaxDate();
    if (arg != null && arg.after(maxDate)) {

      LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"expiry",
          maxDate});
          }

    java.util.Date minDate = Utils.getMinDate();
    if (arg != null && arg.before(minDate)) {

      LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"expiry",
          minDate});
          }

    this.expiry = arg;
  }

  // Persisted as a timestamp column with local time zone semantics.
  @Temporal(TemporalType.TIMESTAMP)
  @Column (columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private java.util.Date expiry;

  /**
   * {@inheritDoc}
   */
  public String getReason() { return reason; }

  /**
   * {@inheritDoc}
   */
  public void setReason(String arg) {
    this.reason = arg;
  }

  private String reason;

  /**
   * {@inheritDoc}
   */
  public long getReservationNumber() { return reservationNumber; }

  /**
   * {@inheritDoc}
   */
  public void setReservationNumber(long arg) {
    this.reservationNumber = arg;
  }

  // A primitive long, so a reservation that was never numbered holds 0, never null.
  private long reservationNumber;


  @Override
  public void postLoad() 
  {
    // As in the other entity hooks, entityClass is filled before the superclass sees the loaded
    // row.
    if (getEntityClass() == null) {
      setEntityClass("MediaStreamReservationDAO");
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

  protected void populateAttributes()
  {
    super.populateAttributes();
  }

  /* Event Methods */
  @Override
  public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.prePersist(event);

  }

  @Override
  public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    // Filling the field first keeps super.aboutToInsert from seeing null. The assignment
    // afterwards sets the inserted value to "MediaStreamReservationDAO".
    if (getEntityClass() == null) {
      setEntityClass("MediaStreamReservationDAO");
    }
    super.aboutToInsert(event);
    entityClass = "MediaStreamReservationDAO";

  }

  @Override
  public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postInsert(event);

  }

  @Override
  public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.preUpdate(event);

  }

  @Override
  public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.aboutToUpdate(event);

  }

  @Override
  public void postUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postUpdate(event);

  }

  @Override
  public void preDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.preDelete(event);

  }

  @Override
  public void postDelete(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postDelete(event);

  }

  @Override
  public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postMerge(event);
  }

  @Override
  public void postBuild(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postBuild(event);
  }

  @Override
  public void postRefresh(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    super.postRefresh(event);

  }



  // A transient re-entry guard, so that a nested toString call on this object prints only its
  // class and oid.
  @javax.persistence.Transient
  private boolean inToString = false;

  public String toString() {

    if(!inToString) {
      inToString = true;
    } else {
      inToString = false;
      return "[ " +this.getClass().getSimpleName()+ " oid=" + getOid() + " ]";
    }

    char p = this.isPersistent() ? 'T' : 'F';
    char t = this.isTransactional() ? 'T' : 'F';
    char d = this.isDetached() ? 'T' : 'F';
    char n = this.isNew() ? 'T' : 'F';
    char dd = this.isDeleted() ? 'T' : 'F';

    StringBuilder builder = new StringBuilder();
    builder.append("[");

    builder.append(" ").append(this.getClass().getSimpleName());
    builder.append(" oid=").append(getOid());
    builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);

    // Deleted reservations print only their identity and flags, and the guard is cleared before
    // returning.
    if (isDeleted()) {
      builder.append(" DELETED ]");
      inToString = false;
      return builder.toString();
    }

    builder.append(" entityVersion=").append(getEntityVersion());

    // Appends the inherited attributes and then this class's six attributes to the same builder.
    getToString(builder);

    builder.append(" ]");

    inToString = false;
    return builder.toString();
  }

  protected String getToString(StringBuilder builder)
  {
    super.getToString(builder);

    // Each attribute is appended after the superclass text, in declaration order. A null value
    // prints as "null", and expiry uses Date.toString.
    builder.append(" reservationType=").append(getReservationType());
    builder.append(" reservedForType=").append(getReservedForType());
    builder.append(" reservedFor=").append(getReservedFor());
    builder.append(" expiry=").append(getExpiry());
    builder.append(" reason=").append(getReason());
    builder.append(" reservationNumber=").append(getReservationNumber());

    return(builder.toString());
  }
}
