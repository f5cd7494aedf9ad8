/*
 * Maps a reservation held on a physical port, adding reservation type, reserved-for type and
 * holder, expiry, reason and a reservation number to the consumer mapping. A unique composite
 * index pairs entityId with reservationNumber. copyTo copies either every field or, in dirty-only
 * mode, just the attributes the dirty tracker reports; copyPrimitiveTypesTo copies all scalar
 * fields unconditionally. Lifecycle and descriptor callbacks delegate to the base, with postLoad
 * and aboutToInsert also setting the entityClass discriminator. toString builds a status summary
 * and uses a transient flag to cut off re-entrant calls.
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

import oracle.communications.inventory.api.entity.PhysicalPortReservation;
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
@Entity(name = "PhysicalPortReservation")
@Table(name = "PhysicalPortReservation")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue(value = "PhysicalPortReservationDAO")
@CompositeIndexList(
	compositeIndex = @CompositeIndex(
		name = "IDX_PPR_EID_RNUM",
		unique = "true",
		columnNames = {
			"entityId",
			"reservationNumber"
		}
	)
)
public class PhysicalPortReservationDAO extends PhysicalPortConsumerDAO implements PhysicalPortReservation {

	private static final long serialVersionUID = 1L;

	// Stored as the constant's name in up to 50 characters, so renaming an enum constant leaves
	// existing rows unreadable.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservationType reservationType;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservedForType reservedForType;
	private String reservedFor;

	// Stored as a timestamp with local time zone. The setter logs values outside the utility min
	// and max dates.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;

	private String reason;
	// Must be unique together with entityId because of the composite index; as a primitive it
	// defaults to 0.
	private long reservationNumber;


	/**
	 * @deprecated Use {@link #isDirty(String)} Instead
	 */
	@Override
	@Deprecated
		public boolean isPopulated( String fieldName ) {
		return isDirty( fieldName );
	}

	// Detached objects always report false. Otherwise the base dirty check decides for the named
	// field.
	@Override
	public boolean isDirty( String fieldName ) {
		// No dirty checking on detached objects.
		// Return false
		if( isDetached() ) {
			return false;
		}

		return isDirty( this, fieldName );
	}

	@Deprecated
		@Override
	public void unpopulate( String fieldName ) {
	}

	@Override
		public Identifier makeIdentifier() {
		// Builds a business identifier from this entity with a null second argument.
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(final PhysicalPortReservationDAO obj) {
		copyTo(obj, false);
	}

	// In dirty-only mode the method returns at once if nothing is dirty. Otherwise it copies just
	// the attributes the tracker names. Example: if only reason and expiry are dirty, just those
	// two setters run at this level, whereas full mode runs all six. In both modes the extended
	// attributes are replaced at the end.
	public void copyTo(final PhysicalPortReservationDAO obj, boolean dirtyFieldOnly) {

		if( obj == null )
			return;

		if( dirtyFieldOnly ) {
			if( ! isDirty() ) {
				return;
			}
		}

		Set<String> dirtySet = null;
		// Mirrors the dirty set so each field check below is a single lookup, where a non-null
		// result means the field is dirty.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if( dirtyFieldOnly ) {
			dirtySet = getDirtyAttributeNames( this );
			for(String dirtyAttribute: dirtySet) {
				dirtyMap.put( dirtyAttribute, dirtyAttribute );
			}
		}

		// The superclass fields get the same flag, so dirty-only mode copies only dirty ones.
		super.copyTo(obj, dirtyFieldOnly);

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "reservationType" ) != null )) {
			obj.setReservationType(getReservationType());
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "reservedForType" ) != null )) {
			obj.setReservedForType(getReservedForType());
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "reservedFor" ) != null )) {
			obj.setReservedFor((getReservedFor() != null ? getReservedFor() : null));
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "expiry" ) != null )) {
			// The Date is cloned so source and target never share one mutable instance; strings
			// and enums are copied by reference.
			obj.setExpiry((getExpiry() != null ? (Date)getExpiry().clone() : null));
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "reason" ) != null )) {
			obj.setReason((getReason() != null ? getReason() : null));
		}

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get( "reservationNumber" ) != null )) {
			obj.setReservationNumber(getReservationNumber());
		}

		// Clearing before putAll makes the target's map equal the source's, dropping any keys that
		// only the target had.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll( this.getExtendedAttributes() );

	}

	public void copyPrimitiveTypesTo(PhysicalPortReservation target) {
		if(target == null)
			return;

		// A null target returns at once, and a target that is not a PhysicalPortReservationDAO
		// throws ClassCastException. All six fields are copied regardless of dirtiness, but
		// extended attributes are not.
		PhysicalPortReservationDAO obj = (PhysicalPortReservationDAO)target;

		super.copyPrimitiveTypesTo(obj);

		obj.setReservationType(getReservationType());
		obj.setReservedForType(getReservedForType());
		obj.setReservedFor((getReservedFor() != null ? getReservedFor() : null));
		obj.setExpiry((getExpiry() != null ? (Date)getExpiry().clone() : null));
		obj.setReason((getReason() != null ? getReason() : null));
		obj.setReservationNumber(getReservationNumber());
	}

	public void copyFKRelationsTo(PhysicalPortReservation target) {
	}

	@Override
	public Class getEntityType()
	{
		return PhysicalPortReservation.class;
	}

	@Override
	public void makeTransient() {
	}

	@Override
	public ReservationType getReservationType() {
		return reservationType;
	}

	@Override
	public void setReservationType(ReservationType reservationType) {
		this.reservationType = reservationType;
	}

	@Override
	public ReservedForType getReservedForType() {
		return reservedForType;
	}

	@Override
	public void setReservedForType(ReservedForType reservedForType) {
		this.reservedForType = reservedForType;
	}

	@Override
	public String getReservedFor() {
		return reservedFor;
	}

	@Override
	public void setReservedFor(String reservedFor) {
		this.reservedFor = reservedFor;
	}

	@Override
	public Date getExpiry() {
		return expiry;
	}

	@Override
	public void setExpiry(final Date expiry) {

		// An out-of-range expiry is only logged as fatal and is still stored. A null expiry skips
		// both checks.
		final Date maxDate = Utils.getMaxDate();
		if (expiry != null && expiry.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "expiry", maxDate });
		}
		final Date minDate = Utils.getMinDate();
		if (expiry != null && expiry.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "expiry", minDate });
		}
		this.expiry = expiry;
	}

	@Override
	public String getReason() {
		return reason;
	}

	@Override
	public void setReason(String reason) {
		this.reason = reason;
	}

	@Override
	public long getReservationNumber() {
		return reservationNumber;
	}

	@Override
	public void setReservationNumber(long reservationNumber) {
		this.reservationNumber = reservationNumber;
	}

	@Override
		public void postLoad() {
		if (getEntityClass() == null)
			setEntityClass("PhysicalPortReservationDAO");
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

		// The discriminator is set before the base call so the base sees a value, then forced
		// again afterwards so the row always carries this class name.
		if (getEntityClass() == null)
			setEntityClass("PhysicalPortReservationDAO");
		super.aboutToInsert(event);
		entityClass = "PhysicalPortReservationDAO";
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


	// Transient re-entry guard: if building the field summary leads back to this object's
	// toString, the inner call returns only the class name and oid instead of recursing.
	@Transient
	private boolean inToString = false;

	@Override
	public String toString()
	{

		if( ! inToString )
		{
			inToString = true;

			// The five letters follow the PTDND label in order: persistent, transactional,
			// detached, new, deleted. For example, a persistent object in a transaction that is
			// neither detached, new nor deleted prints TTFFF.
			char p = isPersistent() ?    'T':'F';
			char t = isTransactional() ? 'T':'F';
			char d = isDetached() ?      'T':'F';
			char n = isNew() ?           'T':'F';
			char dd = isDeleted() ?      'T':'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append( getOid() );
			builder.append(" !PTDND!=");
			builder.append( p );
			builder.append( t );
			builder.append( d );
			builder.append( n );
			builder.append( dd );
			// Deleted objects stop after the flags and skip the version and field values.
			if( isDeleted() )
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
			// The re-entrant call clears the flag and returns the short form.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	// Appends the base fields first, then this class's six fields, and returns the builder's whole
	// accumulated text.
	@Override
	protected String getToString(StringBuilder builder )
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
