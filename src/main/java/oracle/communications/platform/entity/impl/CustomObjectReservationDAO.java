/*
 * A JPA entity for the CustomObjectReservation table that holds reservation details: type, the
 * reserved-for kind and value, expiry, reason and a reservation number kept unique per entityId by
 * a composite index. copyTo copies either every field or only those reported dirty, then replaces
 * the target's extended attributes outright; copyPrimitiveTypesTo copies the same fields
 * unconditionally. setExpiry logs fatal messages for dates outside the Utils minimum and maximum
 * but still stores them. Most callbacks just delegate, while postLoad and aboutToInsert make sure
 * entityClass holds the discriminator name. toString uses a transient flag so that a nested call
 * returns a short form.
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

import oracle.communications.inventory.api.entity.CustomObjectReservation;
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
@Entity(name = "CustomObjectReservation")
@Table(name = "CustomObjectReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("CustomObjectReservationDAO")
@CompositeIndexList(compositeIndex =
  { @CompositeIndex(name = "IDX_COR_EID_RNUM", unique = "true", columnNames =
    { "entityId", "reservationNumber" }) })
public class CustomObjectReservationDAO extends CustomObjectConsumerDAO
    implements CustomObjectReservation
{

  private static final long serialVersionUID = 1L;

  // Both enums are stored by name in columns of at most 50 characters.
  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ReservationType reservationType;

  @Enumerated(EnumType.STRING)
  @Column(length = 50)
  private ReservedForType reservedForType;

  private String reservedFor;

  // Stored as TIMESTAMP WITH LOCAL TIME ZONE.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
  private Date expiry;

  private String reason;

  // Paired with entityId in the unique IDX_COR_EID_RNUM index, so two rows with the same entityId
  // cannot share a number.
  private long reservationNumber;

  /**
   * Use {@link #isDirty(String)}.
   */
  @Override
  @Deprecated
  public boolean isPopulated(String attributeName)
  {
    return isDirty(attributeName);
  }

  @Override
  public boolean isDirty(String attributeName)
  {
    // A detached entity reports no dirty attributes at all, before any per-attribute check.
    if (isDetached())
    {
      return false;
    }
    return isDirty(this, attributeName);
  }

  // Does nothing, so an attribute cannot be unmarked through this method.
  @Override
  @Deprecated
  public void unpopulate(String attributeName)
  {
    // NOOP
  }

  @Override
  public Identifier makeIdentifier()
  {
    return new BusinessIdentifierImpl(this, null);
  }

  public void copyTo(CustomObjectReservationDAO obj)
  {
    // Full copy: every field is written, dirty or not.
    copyTo(obj, false);
  }

  /**
   * Object state information from the source is copied to the target if the
   * state is dirty.
   * 
   * @param obj
   * @param dirtyFieldOnly
   */
  public void copyTo(CustomObjectReservationDAO obj, boolean dirtyFieldOnly)
  {
    if (obj == null)
    {
      return;
    }
    // In dirty-only mode, a clean source returns here, before even the extended attributes are
    // replaced.
    if (dirtyFieldOnly && !isDirty())
    {
      return;
    }

    Set<String> dirtySet = null;
    // Dirty attribute names are loaded into a map used as a lookup set. For example, if only
    // reason and expiry are dirty, only setReason and setExpiry run among this class's fields.
    HashMap<String, String> dirtyMap = new HashMap<String, String>();
    if (dirtyFieldOnly)
    {
      dirtySet = getDirtyAttributeNames(this);
      for (String dirtyAttribute : dirtySet)
      {
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }
    }

    // copy aggregate entity fields and enumerations
    super.copyTo(obj, dirtyFieldOnly);

    // Each field below is copied when copying everything, or when its attribute name is in the
    // dirty map.
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationType") != null))
      obj.setReservationType(getReservationType());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null))
      obj.setReservedForType(getReservedForType());
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null))
      obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("expiry") != null))
      obj.setExpiry(getExpiry() != null ? (Date) getExpiry().clone() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null))
      obj.setReason(getReason() != null ? getReason() : null);
    if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null))
      obj.setReservationNumber(getReservationNumber());

    // copy extended attributes: the target is cleared and then all of the
    // source's extended attributes are copied in.
    obj.getExtendedAttributes().clear();
    // This also runs in dirty-only mode, so the target's extended attributes always end up
    // matching the source's.
    obj.getExtendedAttributes().putAll(getExtendedAttributes());
  }

  public void copyPrimitiveTypesTo(CustomObjectReservation target)
  {
    if (target == null)
    {
      return;
    }
    // Null returns early; any other CustomObjectReservation implementation fails this cast.
    CustomObjectReservationDAO obj = (CustomObjectReservationDAO) target;
    // copy aggregate entity fields and enumerations
    super.copyPrimitiveTypesTo(obj);

    obj.setReservationType(getReservationType());
    obj.setReservedForType(getReservedForType());
    obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
    // Cloned for the same reason as in copyTo, so source and target never share a Date.
    obj.setExpiry(getExpiry() != null ? (Date) getExpiry().clone() : null);
    obj.setReason(getReason() != null ? getReason() : null);
    obj.setReservationNumber(getReservationNumber());
  }

  // Empty: no relation is copied to the target.
  public void copyFKRelationsTo(CustomObjectReservation target)
  {
  }

  @Override
  public Class getEntityType()
  {
    // Reports the API interface, not this DAO class, as the entity type.
    return oracle.communications.inventory.api.entity.CustomObjectReservation.class;
  }

  @Override
  public void makeTransient()
  {
    // NOOP
  }

  @Override
  public ReservationType getReservationType()
  {
    return reservationType;
  }

  @Override
  public void setReservationType(ReservationType reservationType)
  {
    this.reservationType = reservationType;
  }

  @Override
  public ReservedForType getReservedForType()
  {
    return reservedForType;
  }

  @Override
  public void setReservedForType(ReservedForType reservedForType)
  {
    this.reservedForType = reservedForType;
  }

  @Override
  public String getReservedFor()
  {
    return reservedFor;
  }

  @Override
  public void setReservedFor(String reservedFor)
  {
    this.reservedFor = reservedFor;
  }

  @Override
  public Date getExpiry()
  {
    return expiry;
  }

  @Override
  public void setExpiry(Date expiry)
  {
    // Out-of-range values are only logged, never rejected. An expiry after the maximum is logged
    // with "expiry" and the maximum date, then stored anyway. Null skips both checks.
    final Date maxDate = Utils.getMaxDate();
    if (expiry != null && expiry.after(maxDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "expiry", maxDate });
    }
    final Date minDate = Utils.getMinDate();
    if (expiry != null && expiry.before(minDate))
    {
      LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "expiry", minDate });
    }
    this.expiry = expiry;
  }

  @Override
  public String getReason()
  {
    return reason;
  }

  @Override
  public void setReason(String reason)
  {
    this.reason = reason;
  }

  @Override
  public long getReservationNumber()
  {
    return reservationNumber;
  }

  @Override
  public void setReservationNumber(long reservationNumber)
  {
    this.reservationNumber = reservationNumber;
  }

  @Override
  public void postLoad()
  {
    // Fills in the discriminator name when the loaded row left entityClass null, before the
    // superclass's own postLoad runs.
    if (getEntityClass() == null)
    {
      setEntityClass("CustomObjectReservationDAO");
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
    // cache all of the state fields so that the field state can be
    // determined is dirty.
    super.populateAttributes();
  }

  @Override
  public void prePersist(DescriptorEvent event)
  {
    super.prePersist(event);
  }

  @Override
  public void aboutToInsert(DescriptorEvent event)
  {
    // Set before the superclass runs so that it sees a non-null value, and again afterward so the
    // row is always inserted under this name.
    if (getEntityClass() == null)
    {
      setEntityClass("CustomObjectReservationDAO");
    }
    super.aboutToInsert(event);
    entityClass = "CustomObjectReservationDAO";
  }

  @Override
  public void postInsert(DescriptorEvent event)
  {
    super.postInsert(event);
  }

  @Override
  public void preUpdate(DescriptorEvent event)
  {
    super.preUpdate(event);
  }

  @Override
  public void aboutToUpdate(DescriptorEvent event)
  {
    super.aboutToUpdate(event);
  }

  @Override
  public void postUpdate(DescriptorEvent event)
  {
    super.postUpdate(event);
  }

  @Override
  public void preDelete(DescriptorEvent event)
  {
    super.preDelete(event);
  }

  @Override
  public void postDelete(DescriptorEvent event)
  {
    super.postDelete(event);
  }

  @Override
  public void postMerge(DescriptorEvent event)
  {
    super.postMerge(event);
  }

  @Override
  public void postBuild(DescriptorEvent event)
  {
    super.postBuild(event);
  }

  @Override
  public void postRefresh(DescriptorEvent event)
  {
    super.postRefresh(event);
  }

  // Transient, so it is never persisted. It is true only while toString is building the full form.
  @Transient
  private boolean inToString = false;

  @Override
  public String toString()
  {
    // A call made while the flag is set, for example through an object reached from getToString,
    // gets the short "[ Name oid=... ]" form instead of recursing.
    if (!inToString)
    {
      inToString = true;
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
      // Five T/F letters in the order persistent, transactional, detached, new, deleted. A
      // persistent object that is not transactional, detached, new or deleted shows !PTDND!=TFFFF.
      builder.append(" !PTDND!=");
      builder.append(p).append(t).append(d).append(n).append(dd);
      // Deleted objects stop before entityVersion and field values, and the flag is cleared before
      // returning.
      if (isDeleted())
      {
        inToString = false;
        return builder.append(" DELETED ]").toString();
      }
      builder.append(" entityVersion=");
      builder.append(getEntityVersion());
      getToString(builder);
      builder.append(" ]");
      inToString = false;
      return builder.toString();
    }
    else
    {
      inToString = false;
      return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
    }
  }

  @Override
  protected String getToString(StringBuilder builder)
  {
    // Superclass fields are appended first, then this class's six fields; the result is the
    // builder's full content, including anything already in it.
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
