/*
 * Maps a device interface reservation to its own table as a persistent entity. It adds a
 * reservation type, a reserved-for type and holder, an expiry, a reason and a reservation number
 * to what DeviceInterfaceConsumerDAO holds. copyTo first delegates to the superclass, then copies
 * this class's fields (either all of them or only those reported dirty), and last replaces the
 * target's extended attributes. Most persistence callbacks pass straight to the superclass;
 * postLoad and aboutToInsert also make sure the entity class name is set. toString uses an
 * instance flag so that a call made while it is already running returns a short form.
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

import oracle.communications.inventory.api.entity.DeviceInterfaceReservation;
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
 * The unique composite index lets no two rows share the same pair of entityId and
 * reservationNumber values.
 */
@Entity (name = "DeviceInterfaceReservation")
@Table (name = "DeviceInterfaceReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("DeviceInterfaceReservationDAO")
@InstantiationCopyPolicy
@CompositeIndexList
   ( compositeIndex =
      { @CompositeIndex(  name = "IDX_DIR_EID_RNUM", unique  = "true", columnNames =
         {
            "entityId",
            "reservationNumber",
         }),
      }
   )

public class DeviceInterfaceReservationDAO extends DeviceInterfaceConsumerDAO implements DeviceInterfaceReservation
{
   private static final long serialVersionUID = 1L;

   // Stored as the constant's name string of up to 50 characters, so renaming a constant changes
   // what is written to, and read back from, existing rows.
   @Enumerated(value = EnumType.STRING)
   @Column(length=50)
   private ReservationType reservationType;

   @Enumerated(value = EnumType.STRING)
   @Column(length=50)
   private ReservedForType reservedForType;

   private String reservedFor;

   // Kept as a timestamp with local time zone; setExpiry checks the value against the platform's
   // minimum and maximum dates.
   @Temporal(TemporalType.TIMESTAMP)
   @Column (columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date expiry;

   private String reason;

   // A primitive long, so an unset reservation number reads as 0, and that 0 still counts toward
   // the unique index with entityId.
   private long reservationNumber;


   @Override
@Deprecated
   public boolean isPopulated(String fieldName)
   {
      return isDirty(fieldName);
   }

   @Override
   public boolean isDirty(String fieldName)
   {
      // A detached instance reports every field as not dirty, whatever changed on it.
      if ( isDetached() )
         return false;
      return isDirty(this,fieldName);
   }

   // Intentionally empty; nothing is reset here.
   @Override
@Deprecated
   public void unpopulate(String fieldName)
   {

   }

   @Override
   public Identifier makeIdentifier()
   {
      return new BusinessIdentifierImpl(this, null);
   }

   public void copyTo(DeviceInterfaceReservationDAO obj)
   {
      // Non-dirty mode: every field of this class is copied regardless of change state.
      copyTo(obj, false);
   }

   public void copyTo(DeviceInterfaceReservationDAO obj, boolean dirtyFieldOnly)
   {
      if (obj == null)
         return;

      // In dirty mode with nothing dirty the method returns before touching the target, so even
      // its extended attributes are left as they were.
      if (dirtyFieldOnly && !isDirty())
         return;

      Set<String>                  dirtySet = null;
      HashMap<String, String>  dirtyMap = new HashMap<String, String>();

      // The dirty attribute names become map keys, and each field copy below tests its own name
      // for presence.
      if (dirtyFieldOnly)
      {
         dirtySet = getDirtyAttributeNames(this);
         for (String dirtyAttribute : dirtySet)
         {
            dirtyMap.put(dirtyAttribute, dirtyAttribute);
         }
      }

      // The superclass copy is called with the dirty flag, so inherited attributes follow the same
      // mode.
      super.copyTo(obj, dirtyFieldOnly);

      // copy all the concrete attributes
      if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservationType") != null)))
         obj.setReservationType(getReservationType() != null ? getReservationType() : null);
      // Like reservationType above, each field is copied when not in dirty mode or when its name
      // is in the dirty set; with only "reason" dirty, only setReason runs among these.
      if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservedForType") != null)))
         obj.setReservedForType(getReservedForType() != null ? getReservedForType() : null);
      if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservedFor") != null)))
         obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
      // The expiry Date is cloned so source and target do not share one mutable Date.
      if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("expiry") != null)))
         obj.setExpiry(getExpiry() != null ? (Date)getExpiry().clone() : null);
      if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reason") != null)))
         obj.setReason(getReason() != null ? getReason() : null);
      // The primitive number is copied as is, 0 included.
      if (!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservationNumber") != null)))
         obj.setReservationNumber(getReservationNumber());
      // copy all the extendedAttributes
      obj.getExtendedAttributes().clear();
      // Clearing first makes the target end with exactly the source's extended attributes, in both
      // modes, not a merge of old and new.
      obj.getExtendedAttributes().putAll(getExtendedAttributes());
   }

   // Copies every field with no dirty check; target is cast, so it must be a
   // DeviceInterfaceReservationDAO or a ClassCastException is thrown.
   public void copyPrimitiveTypesTo(DeviceInterfaceReservation target)
   {
      if (target == null)
         return;

      DeviceInterfaceReservationDAO obj = (DeviceInterfaceReservationDAO)target;

      super.copyPrimitiveTypesTo(obj);
      obj.setReservationType(getReservationType() != null ? getReservationType() : null);
      obj.setReservedForType(getReservedForType() != null ? getReservedForType() : null);
      obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
      obj.setExpiry(getExpiry() != null ? (Date)getExpiry().clone() : null);
      obj.setReason(getReason() != null ? getReason() : null);
      obj.setReservationNumber(getReservationNumber());
   }

   // Empty: this class declares no relation fields of its own to copy.
   public void copyFKRelationsTo(DeviceInterfaceReservation target)
   {

   }

   @Override
   public Class getEntityType()
   {
      // Reports the API interface, not this DAO class, as the entity type.
      return DeviceInterfaceReservation.class;
   }


   @Override
   public void makeTransient()
   {

   }

   @Override
   public ReservationType getReservationType()
   {
      return this.reservationType;
   }

   @Override
   public void setReservationType(ReservationType value)
   {
      this.reservationType = value;
   }

   @Override
   public ReservedForType getReservedForType()
   {
      return this.reservedForType;
   }

   @Override
   public void setReservedForType(ReservedForType value)
   {
      this.reservedForType = value;
   }

   @Override
   public String getReservedFor()
   {
      return this.reservedFor;
   }

   @Override
   public void setReservedFor(String value)
   {
      this.reservedFor = value;
   }

   @Override
   public Date getExpiry()
   {
      return this.expiry;
   }

   @Override
   public void setExpiry(Date value)
   {
      // A null value skips both range checks and is stored as null.
      Date maxDate = Utils.getMaxDate();

      if (value != null && value.after(maxDate))
      {
         // A value after the maximum is logged with the field name and the bound.
         LogFactory.getLog(getClass()).fatal("poms.pastMaxDate",new Object[] { "expiry", maxDate });
      }

      Date minDate = Utils.getMinDate();

      if (value != null && value.before(minDate))
      {
         LogFactory.getLog(getClass()).fatal("poms.beforeMinDate",new Object[] { "expiry", minDate });
      }

      this.expiry = value;
   }

   @Override
   public String getReason()
   {
      return this.reason;
   }

   @Override
   public void setReason(String value)
   {
      this.reason = value;
   }

   @Override
   public long getReservationNumber()
   {
      return this.reservationNumber;
   }

   @Override
   public void setReservationNumber(long value)
   {
      this.reservationNumber = value;
   }

   @Override
  public void postLoad()
  {
      // Fills in the entity class name for loaded rows that have none, before the superclass load
      // handling runs.
      if (getEntityClass() == null)
      {
          setEntityClass("DeviceInterfaceReservationDAO");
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


   @Override
  public void prePersist(DescriptorEvent event)
  {
     super.prePersist(event);
  }

   @Override
  public void aboutToInsert(DescriptorEvent event)
  {
     // The name is set if missing before the superclass insert handling.
     if (getEntityClass() == null)
     {
         setEntityClass("DeviceInterfaceReservationDAO");
     }
     super.aboutToInsert(event);
     // After the superclass call the field is assigned directly, so the inserted row carries this
     // class's name whatever the superclass left there.
     entityClass = "DeviceInterfaceReservationDAO";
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

  // Transient, so never persisted; it is true only while toString is building output.
  @Transient
  private boolean inToString = false;

  /**
   * Returns a brief string representation of this entity instance.
   * @return a brief string representation of this entity instance.
   */
   @Override
  public String toString()
 {
        // A nested call made while output is being built takes the else branch and gets only class
        // name and oid.
        if (!inToString)
        {
            inToString = true;

            // Five state flags are printed as T or F in the order persistent, transactional,
            // detached, new, deleted; a persistent, transactional, attached, not new, not deleted
            // entity prints TTFFF.
            char p = (this.isPersistent() ? 'T' : 'F');
            char t = (this.isTransactional() ? 'T' : 'F');
            char d = (this.isDetached() ? 'T' : 'F');
            char n = (this.isNew() ? 'T' : 'F');
            char dd = (this.isDeleted() ? 'T' : 'F');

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


            // For a deleted entity the output stops after the flags and no field values are read.
            if (this.isDeleted())
            {
                builder.append(" DELETED ]");
                inToString = false;
                return builder.toString();
            }

            builder.append(" entityVersion=");
           builder.append(getEntityVersion());
           this.getToString(builder);
           builder.append(" ]");
           inToString = false;
           return builder.toString();
        }
        else
        {
            // This also clears the flag set by the outer call.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

  @Override
  protected String getToString(StringBuilder builder) {
     // Superclass fields are appended first, then this class's fields; the whole buffer is
     // returned.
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
