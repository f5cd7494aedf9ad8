/*
 * Stores a reservation against a geographic address in its own table, extending the
 * address-consumer entity with a reservation type, reserved-for type and text, expiry, reason and
 * number. copyTo copies these fields either all or only those the change tracker marks as dirty.
 * copyPrimitiveTypesTo always copies all of them. setExpiry checks the value against platform
 * minimum and maximum dates but stores it even when it falls outside them. The lifecycle callbacks
 * pass through to the superclass, apart from defaulting the entity class name on load and insert.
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

import oracle.communications.inventory.api.entity.GeographicAddressReservation;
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
 * The unique composite index forbids two rows with the same entityId and reservationNumber.
 */
@Entity(name = "GeographicAddressReservation")
@Table(name = "GeographicAddressReservation")
@DiscriminatorValue(value = "GeographicAddressReservationDAO")
@Customizer(PomsCustomizer.class)

@CompositeIndexList(compositeIndex =
    @CompositeIndex(name = "IDX_GADDR_EID_RNUM", unique = "true", columnNames =
        { "entityId", "reservationNumber" }))

@InstantiationCopyPolicy
public class GeographicAddressReservationDAO extends GeographicAddressConsumerDAO implements GeographicAddressReservation
{
    private static final long serialVersionUID = 1L;

    //--------------------------------------------------------------------------- Other Attributes
   @Enumerated(EnumType.STRING)
   @Column(length = 50)
   private ReservationType                       reservationType;

   // Both enums are stored by constant name in columns of up to 50 characters, so renaming a
   // constant stops existing rows from mapping back to it.
   @Enumerated(EnumType.STRING)
   @Column(length = 50)
   private ReservedForType                       reservedForType;

   private String                                  reservedFor;

   // The expiry is kept as a timestamp with local time zone rather than a plain date.
   @Temporal(TemporalType.TIMESTAMP)
   @Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
   private Date                                  expiry;

   private String                                  reason;

   // As a primitive long, the reservation number is 0 until set and can never be null.
   private long                                 reservationNumber;

    //--------------------------------------------------------------------------- populate / polymorphism
    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public boolean isPopulated(final String fieldName)
    {
        // Forwards to isDirty, so a detached reservation reports no populated fields.
        return isDirty(fieldName);
    }

    /**
     * Determine if the field is dirty. Always <code>false</code> for a detached object.
     * 
     * @parameter fieldName The field we want to check if dirty
     * @return <code>True</code> if the field is dirty, <code>false</code> otherwise
     */
    @Override
    public boolean isDirty(final String fieldName)
    {
        if(isDetached())
	    {
	        return false;
	    }
        else
        {
            // Asks the inherited tracker whether the named attribute of this entity has changed.
            return isDirty(this, fieldName);
        }
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public void unpopulate(String fieldName)
    {
        // NOOP
    }

    @Override
    public Identifier makeIdentifier()
    {
        // Builds the identifier from this entity with a null second argument.
        return new BusinessIdentifierImpl(this, null);
    }

    public void copyTo(final GeographicAddressReservationDAO obj)
    {
        // The one-argument form is a full copy with dirty filtering off.
        copyTo(obj, false);
    }

    public void copyTo(final GeographicAddressReservationDAO obj, final boolean dirtyFieldOnly)
    {
        // ---------------------------------------------------------------------- Copy persistent fields
        if(obj == null)
        {
               // A null target is ignored.
               return;
        }

        // If the caller wants a dirty copy and this entity is not dirty, we can immediately return
        if(dirtyFieldOnly && !isDirty())
        {
               // An unchanged reservation in a dirty-only copy leaves the target untouched,
               // extended attributes included.
               return;
        }

        Set<String>                 dirtySet = null;
        HashMap<String, String>        dirtyMap = new HashMap<String, String>();
        if(dirtyFieldOnly)
        {
            // The dirty attribute names are indexed by name, so each field below can test its own
            // membership. For example, if only "reason" and "expiry" are dirty, just those two of
            // the six fields are copied here.
            dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet)
            {
                dirtyMap.put(dirtyAttribute, dirtyAttribute);
            }
        }

        // Inherited fields get the same flag, so a dirty-only copy copies only the dirty ones.
        super.copyTo(obj, dirtyFieldOnly);

        // A field is copied when this is a full copy or when its name is among the dirty
        // attributes. The six blocks below use the same test with their own attribute names.
        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservationType") != null)))
        {
               obj.setReservationType(getReservationType());
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservedForType") != null)))
        {
               obj.setReservedForType(getReservedForType());
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservedFor") != null)))
        {
               obj.setReservedFor((getReservedFor() != null) ? getReservedFor() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("expiry") != null)))
        {
            // The Date is cloned so the two entities do not share one mutable instance.
            obj.setExpiry((getExpiry() != null) ? (Date) getExpiry().clone() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reason") != null)))
        {
               obj.setReason((getReason() != null) ? getReason() : null);
        }

        if(!dirtyFieldOnly || (dirtyFieldOnly && (dirtyMap.get("reservationNumber") != null)))
        {
               // The number is copied by value, so a dirty-only copy of an unset number writes 0.
               obj.setReservationNumber(getReservationNumber());
        }

        // The extended attributes are replaced wholesale in both modes, and the target's own extra
        // entries are discarded.
        obj.getExtendedAttributes().clear();
        obj.getExtendedAttributes().putAll(getExtendedAttributes());
    }

    public void copyPrimitiveTypesTo(final GeographicAddressReservation target)
    {
        if(target == null)
        {
               return;
        }

        // The target must be a GeographicAddressReservationDAO, or this cast throws
        // ClassCastException.
        GeographicAddressReservationDAO obj = (GeographicAddressReservationDAO)target;
        super.copyPrimitiveTypesTo(obj);
        // Unlike copyTo, all six reservation fields are copied here with no dirty check, right
        // after the superclass primitives.
        obj.setReservationType(getReservationType());
        obj.setReservedForType(getReservedForType());
        obj.setReservedFor((getReservedFor() != null) ? getReservedFor() : null);
        // Setting the expiry goes through setExpiry, so an out-of-range value is logged here too.
        obj.setExpiry((getExpiry() != null) ? (Date)getExpiry().clone() : null);
        obj.setReason((getReason() != null) ? getReason() : null);
        obj.setReservationNumber(getReservationNumber());
    }

    // No foreign-key relations are copied for this type.
    public void copyFKRelationsTo(final GeographicAddressReservation target)
    {
        // NOOP
    }

    @Override
    public Class getEntityType()
    {
        // Reports the API interface as the entity type, not the DAO class.
        return GeographicAddressReservation.class;
    }

    @Override
    public void makeTransient()
    {
        // NOOP by default
    }

    //--------------------------------------------------------------------------- Relationships / Pojo
   @Override
   public ReservationType getReservationType()
   {
      return this.reservationType;
   }

   @Override
   public void setReservationType(final ReservationType reservationType)
   {
      this.reservationType = reservationType;
   }

   @Override
   public ReservedForType getReservedForType()
   {
      return this.reservedForType;
   }

   @Override
   public void setReservedForType(final ReservedForType reservedForType)
   {
      this.reservedForType = reservedForType;
   }

   @Override
   public String getReservedFor()
   {
      return this.reservedFor;
   }

   @Override
   public void setReservedFor(final String reservedFor)
   {
      this.reservedFor = reservedFor;
   }

   @Override
   public Date getExpiry()
   {
      return this.expiry;
   }

   @Override
   public void setExpiry(final Date expiry)
   {
      // The upper bound comes from the platform utilities. A later date is logged at fatal level
      // with the message key, the field name and the bound.
      final Date maxDate = Utils.getMaxDate();
      if(expiry != null && expiry.after(maxDate))
      {
         LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "expiry", maxDate });
      }
      final Date minDate = Utils.getMinDate();
      // A date before the platform minimum is logged the same way under its own message key.
      if(expiry != null && expiry.before(minDate))
      {
         LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "expiry", minDate });
      }
      // Neither check throws, so the value is stored even after a range message.
      this.expiry = expiry;
   }

   @Override
   public String getReason()
   {
      return this.reason;
   }

   @Override
   public void setReason(final String reason)
   {
      this.reason = reason;
   }

   @Override
   public long getReservationNumber()
    {
        return reservationNumber;
    }

    @Override
    public void setReservationNumber(final long reservationNumber)
    {
        this.reservationNumber = reservationNumber;
    }

    //--------------------------------------------------------------------------- Jpa Callbacks
    @Override
    public void postLoad()
    {
        // A loaded row with no entity class gets this class name before the superclass post-load
        // logic runs.
        if(getEntityClass() == null)
        {
            setEntityClass("GeographicAddressReservationDAO");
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

    //--------------------------------------------------------------------------- DynamicEntity
    @Override
    protected void populateAttributes()
    {
        super.populateAttributes();
    }

    //--------------------------------------------------------------------------- DescriptorEventListener
    @Override
    public void prePersist(DescriptorEvent event)
    {
        super.prePersist(event);
    }

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        if(getEntityClass() == null)
        {
            setEntityClass("GeographicAddressReservationDAO");
        }
        super.aboutToInsert(event);
        // The field is written again after the superclass insert handling, so every inserted row
        // carries this class name.
        this.entityClass = "GeographicAddressReservationDAO";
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

    //--------------------------------------------------------------------------- Object
    @Transient
    private boolean inToString = false;

    @Override
    public String toString()
    {
        // The flag stops recursion: if a nested call reaches this method again, it returns the
        // short form instead of rebuilding.
        if(!inToString)
        {
            inToString = true;
            final char p = isPersistent() ? 'T' : 'F';
            final char t = isTransactional() ? 'T' : 'F';
            final char d = isDetached() ? 'T' : 'F';
            final char n = isNew() ? 'T' : 'F';
            final char dd = isDeleted() ? 'T' : 'F';

            final StringBuilder builder = new StringBuilder();
            builder.append("[");
            builder.append(" ").append(getClass().getSimpleName());
            builder.append(" oid=").append(getOid());
            // The flags read persistent, transactional, detached, new, deleted. For example,
            // "TFFTF" is a persistent, transactional, new entity.
            builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
            // A deleted reservation prints only its class, oid and flags.
            if(isDeleted())
            {
                builder.append(" DELETED ");
                builder.append("]");
                inToString = false;
                return builder.toString();
            }

            // The version goes out before the attribute dump, so it is missing only from deleted
            // entities.
            builder.append(" entityVersion=").append(getEntityVersion());

            getToString(builder);
            builder.append(" ]");
            inToString = false;
            return builder.toString();
        }
        else
        {
            // The short form also resets the flag before returning.
            inToString = false;
            return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
        }
    }

    @Override
    protected String getToString(final StringBuilder builder)
    {
        super.getToString(builder);
        // The superclass fields are appended first, then the six reservation fields in declaration
        // order. A null value prints as "null".
        builder.append(" reservationType=").append(getReservationType());
        builder.append(" reservedForType=").append(getReservedForType());
        builder.append(" reservedFor=").append(getReservedFor());
        builder.append(" expiry=").append(getExpiry());
        builder.append(" reason=").append(getReason());
        builder.append(" reservationNumber=").append(getReservationNumber());
        // The returned string is the whole builder, including anything appended before this call.
        return builder.toString();
    }

}
