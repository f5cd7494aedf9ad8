/*
 * A JPA entity for an IP address reservation, stored in the IPAddressReservation table; it adds
 * reservation type, reserved-for type and value, expiry, reason and reservation number to the
 * consumer fields of its superclass. copyTo either copies every field or only the attributes
 * reported dirty, while copyPrimitiveTypesTo always copies every field. setExpiry logs a fatal
 * message for dates outside the Utils min/max range but stores them anyway. The lifecycle
 * overrides pass through to the superclass, except that postLoad and aboutToInsert fill in the
 * entity class name. toString guards against re-entry with a transient flag.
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

import oracle.communications.inventory.api.entity.IPAddressReservation;
import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="IPAddressReservation")
@Table(name="IPAddressReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("IPAddressReservationDAO") 
public class IPAddressReservationDAO
extends IPAddressConsumerDAO
implements IPAddressReservation
{
	private static final long serialVersionUID = 1L;

	/**
	 * Deprecated alias that answers exactly as isDirty does.
	 */
	@Deprecated
	@Override
	public boolean isPopulated(String fieldName)
	{
		return this.isDirty(fieldName);
	}

	/**
	 * A detached object always reports false; otherwise the two-argument isDirty inherited from
	 * the superclass decides.
	 */
	@Override
	public boolean isDirty(String fieldName)
	{
		if (this.isDetached())
		{
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * Does nothing; no field state is reset.
	 */
	@Deprecated
	@Override
	public void unpopulate(String fieldName)
	{
	}

	@Override
	public Identifier makeIdentifier()
	{
		// The identifier is built from this object, with null passed as the second argument.
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * Full copy: every field is copied, whatever its dirty state.
	 */
	public void copyTo(IPAddressReservationDAO obj)
	{
		this.copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly true, only the attributes reported dirty are copied, and nothing at all
	 * is copied when the object is clean. The superclass copy gets the same flag.
	 */
	public void copyTo(IPAddressReservationDAO obj, boolean dirtyFieldOnly)
	{
		if (obj == null)
		{
			return;
		}

		if (dirtyFieldOnly && !this.isDirty())
		{
			return;
		}

		// The dirty names are put into a map so each field below is decided by one lookup. For
		// example, dirty names {reason, expiry} copy only reason and expiry, plus the extended
		// attributes.
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap();

		if (dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet)
			{
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);

		// A field is copied on a full copy, or on a dirty-only copy when its name is among the
		// dirty attributes.
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservationType") != null))
		{
			obj.setReservationType(getReservationType());
		}

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null))
		{
			obj.setReservedForType(getReservedForType());
		}

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null))
		{
			obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
		}

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("expiry") != null))
		{
			// The Date is cloned so that the two objects do not share one mutable instance.
			obj.setExpiry(getExpiry() != null ? (Date)getExpiry().clone() : null);
		}

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reason") != null))
		{
			obj.setReason(getReason() != null ? getReason() : null);
		}

		if ((!dirtyFieldOnly) || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null))
		{
			obj.setReservationNumber(getReservationNumber());
		}

		// Extended attributes are replaced wholesale on every copy that gets this far, dirty-only
		// copies included: obj's map is cleared and then filled from this object's map.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
	 * Copies every reservation field unconditionally and ignores a null target. A target that is
	 * not an IPAddressReservationDAO throws a ClassCastException.
	 */
	public void copyPrimitiveTypesTo(IPAddressReservation target)
	{
		if (target == null)
		{
			return;
		}

		IPAddressReservationDAO obj = (IPAddressReservationDAO)target;
		super.copyPrimitiveTypesTo(obj);
		obj.setReservationType(getReservationType());
		obj.setReservedForType(getReservedForType());
		obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
		obj.setExpiry(getExpiry() != null ? (Date)getExpiry().clone() : null);
		obj.setReason(getReason() != null ? getReason() : null);
		obj.setReservationNumber(getReservationNumber());
	}

	/**
	 * Does nothing; this class copies no foreign-key relations here.
	 */
	public void copyFKRelationsTo(IPAddressReservation target)
	{
	}

	/**
	 * Returns the interface type, not this implementation class.
	 */
	public Class getEntityType()
	{
		return IPAddressReservation.class;
	}

	@Override
	public void makeTransient()
	{
	}

	/**
	 * Both enums are stored by constant name in 50-character columns, so renaming a constant stops
	 * existing rows from mapping to it.
	 */
	@Column(length=50) @Enumerated(EnumType.STRING) private ReservationType reservationType;
	@Column(length=50) @Enumerated(EnumType.STRING) private ReservedForType reservedForType;
	private String reservedFor;
	/**
	 * Stored as a timestamp in a TIMESTAMP WITH LOCAL TIME ZONE column.
	 */
	@Temporal(TemporalType.TIMESTAMP) @Column(columnDefinition="TIMESTAMP WITH LOCAL TIME ZONE") private Date expiry;
	private String reason;
	/**
	 * A primitive long, so it defaults to 0 and can never be null.
	 */
	private long reservationNumber;

	@Override
	public ReservationType getReservationType()
	{
		return this.reservationType;
	}

	@Override
	public void setReservationType(ReservationType reservationType)
	{
		this.reservationType = reservationType;
	}

	@Override
	public ReservedForType getReservedForType()
	{
		return this.reservedForType;
	}

	@Override
	public void setReservedForType(ReservedForType reservedForType)
	{
		this.reservedForType = reservedForType;
	}

	@Override
	public String getReservedFor()
	{
		return this.reservedFor;
	}

	@Override
	public void setReservedFor(String reservedFor)
	{
		this.reservedFor = reservedFor;
	}

	@Override
	public Date getExpiry()
	{
		return this.expiry;
	}

	/**
	 * Only logs when the date is out of range and never rejects it. For example, a date after
	 * Utils.getMaxDate() logs poms.pastMaxDate with the field name and the limit, and the value is
	 * still assigned. A null skips both checks.
	 */
	@Override
	public void setExpiry(Date expiry)
	{
		Date maxDate = Utils.getMaxDate();
		if ((expiry != null) && (expiry.after(maxDate)))
		{
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[] { "expiry", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((expiry != null) && (expiry.before(minDate)))
		{
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[] { "expiry", minDate });
		}
		this.expiry = expiry;
	}

	@Override
	public String getReason()
	{
		return this.reason;
	}

	@Override
	public void setReason(String reason)
	{
		this.reason = reason;
	}

	@Override
	public long getReservationNumber()
	{
		return this.reservationNumber;
	}

	@Override
	public void setReservationNumber(long reservationNumber)
	{
		this.reservationNumber = reservationNumber;
	}

	@Override
	public void postLoad()
	{
		// Rows loaded without an entity class get this class's discriminator name before the
		// superclass load logic runs.
		if (getEntityClass() == null)
		{
			setEntityClass("IPAddressReservationDAO");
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

	@Override
	public void prePersist(DescriptorEvent event)
	{
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event)
	{
		// The name is set before the superclass call so that the superclass sees a value, and it
		// is forced again afterwards in case the superclass changed it.
		if (getEntityClass() == null)
		{
			setEntityClass("IPAddressReservationDAO");
		}
		super.aboutToInsert(event);
		entityClass = "IPAddressReservationDAO";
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

	@Transient private boolean inToString = false;

	@Override
	public String toString()
	{
		if (!inToString)
		{
			inToString = true;
			// The five letters after !PTDND! are persistent, transactional, detached, new and
			// deleted, each T or F; for example, a persistent, transactional, live object shows
			// TTFFF.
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
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// Deleted objects get only the class, oid, flags and DELETED, with no field values.
			if (isDeleted())
			{
				builder.append(" DELETED ");
				builder.append("]");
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
		// Reached only on a nested call while the flag is set; it clears the flag and returns just
		// the class name and oid.
		inToString = false;

		return "[ " + getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
	}

	/**
	 * Appends this class's fields after the superclass's fields into the shared builder and
	 * returns the builder's text.
	 */
	@Override
	protected String getToString(StringBuilder builder)
	{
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
