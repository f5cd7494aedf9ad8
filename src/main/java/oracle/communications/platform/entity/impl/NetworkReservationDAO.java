/*
 * Maps a network reservation entity onto its own table through JPA, with EclipseLink handling
 * copying and lifecycle events and extending the network consumer entity with reservation type,
 * reserved-for data, expiry, reason and a reservation number. The copy methods always run the
 * superclass copy first and then apply this class's fields, so the target holds the complete state
 * afterwards. Dirty checks, the copy methods and the lifecycle callbacks lean on superclass state
 * such as the detached, deleted and dirty-attribute tracking. The load and insert callbacks make
 * sure the entityClass discriminator string is set, and toString builds its text from the
 * superclass attributes followed by this class's.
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

import oracle.communications.inventory.api.entity.NetworkReservation;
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
 * The composite index lists entityId and reservationNumber together with unique set to "true", so
 * the pair is declared unique across reservations.
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkReservation")
@Table(name = "NetworkReservation")
@Customizer( PomsCustomizer.class )
@DiscriminatorValue("NetworkReservationDAO")
@CompositeIndexList(
		compositeIndex = { 
				@CompositeIndex(name = "IDX_NETR_EID_RNUM", unique = "true", columnNames = {"entityId", "reservationNumber"}) 
		} 
)
public class NetworkReservationDAO extends NetworkConsumerDAO implements NetworkReservation {

	private static final long serialVersionUID = 1L;

	// With EnumType.STRING the constant's name is stored in a column of at most 50 characters, so
	// renaming a constant stops stored rows from mapping back to it.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservationType reservationType;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ReservedForType reservedForType;

	private String reservedFor;

	// The column definition sets the database type to a timestamp with local time zone instead of
	// the provider's default timestamp mapping.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;

	private String reason;

	// As a primitive long this starts at 0 until set, and it is the second column of the composite
	// index declared on the class.
	private long reservationNumber;

	
	
	// --------------------------------------------
	//                 notification
	// --------------------------------------------

	/*
	 * @deprecated
	 * Use isDirty(String fieldName) instead.
	 */
	@Override
	@Deprecated
	public boolean isPopulated( String fieldName ) {
		return isDirty(fieldName);
	}
	
	
	@Override
    public boolean isDirty( String fieldName ) {
		// A detached entity always reports a field as clean, whatever has changed on it.
		if ( isDetached() ) {
			return false;
		}
		return isDirty( this, fieldName );
	}

	/*
	 * @deprecated
	 * no-op.
	 */
	@Override
	@Deprecated
	public void unpopulate( String fieldName ) {
		// no-op
	}
	
	// --------------------------------------------
    //                 identifier
    // --------------------------------------------


	public Identifier makeIdentifier() {
		// No key field names are passed, so the business identifier is built from this entity
		// alone.
		return new BusinessIdentifierImpl( this, null );
	}

	/**
	 * Copy all the fields to the target object.
	 */
	public void copyTo( NetworkReservationDAO obj ) {
		copyTo(obj, false);
	}

	// Each field of this class is copied when dirtyFieldOnly is false or its name is in the dirty
	// set. Superclass fields follow the same flag, and the extended attributes are always replaced.
	public void copyTo( NetworkReservationDAO obj, boolean dirtyFieldOnly ) {
		if ( obj == null ) {
			return;
		}
		// When only dirty fields are wanted and nothing is dirty, the method returns before
		// touching the target, so superclass fields and extended attributes stay as they were too.
		if ( dirtyFieldOnly && !isDirty() ) {
			return;
		}
		
		Set<String> dirtySet = null;
		// Dirty attribute names are put into a map keyed and valued by the name, so each field
		// check below is a lookup that is non-null only for a dirty field.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if ( dirtyFieldOnly ) {
			dirtySet = getDirtyAttributeNames(this);
        	for ( String dirtyAttribute : dirtySet) {
        		dirtyMap.put(dirtyAttribute, dirtyAttribute);
        	}
		}

		// The superclass copy runs first, and this class's fields are applied after it.
		super.copyTo(obj, dirtyFieldOnly);
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationType") != null) ) {
			obj.setReservationType( getReservationType() );
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null) ) {
			obj.setReservedForType( getReservedForType() );
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null) ) {
			obj.setReservedFor( getReservedFor() != null ? getReservedFor() : null );
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("expiry") != null) ) {
			// Cloning gives the target its own Date, so a later setTime on either object leaves
			// the other unchanged; the value also goes through setExpiry and its range logging.
			obj.setExpiry( getExpiry() != null ? (Date)getExpiry().clone() : null );
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null) ) {
			obj.setReason( getReason() != null ? getReason() : null );
		}
		if ( !dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null) ) {
			obj.setReservationNumber( getReservationNumber() );
		}

		// extendedAttributes
		obj.getExtendedAttributes().clear();
        // Clearing first drops target entries whose keys the source does not have, instead of
        // merging the two maps.
        obj.getExtendedAttributes().putAll( getExtendedAttributes() );
	}

	/**
	 * Copy primitive type fields only, not FK or collection.
	 * 
	 * @param target the target object to be copied to.
	 */
	public void copyPrimitiveTypesTo(NetworkReservation target) {

		if (target == null) {
			return;
		}
		// The cast needs the target to be a NetworkReservationDAO and throws ClassCastException
		// for any other implementation.
		NetworkReservationDAO obj =(NetworkReservationDAO)target;

		super.copyPrimitiveTypesTo(obj);

		// These assignments ignore dirty state and always overwrite the target, unlike copyTo with
		// dirtyFieldOnly set.
		obj.setReservationType( getReservationType() );
		obj.setReservedForType( getReservedForType() );
		obj.setReservedFor( getReservedFor() != null ? getReservedFor() : null );
		obj.setExpiry( getExpiry() != null ? (Date)getExpiry().clone() : null );
		obj.setReason( getReason() != null ? getReason() : null );
		obj.setReservationNumber( getReservationNumber() );

	}

	/**
	 * No FK relations or collections to copy at this level.
	 * 
	 * @param target the target object to be copied to.
	 */
	public void copyFKRelationsTo(NetworkReservation target) {

	}
	
	/**
	 * Gets the API entity type.
	 */
	public Class getEntityType() {
		return NetworkReservation.class;
	}

	// --------------------------------------------
    //          POMS life cycle callbacks
    // --------------------------------------------

	@Override
	public void makeTransient() {
		// no implementation.
	}


	public ReservationType getReservationType() {
		return this.reservationType;
	}

	public void setReservationType(ReservationType reservationType) {
		this.reservationType = reservationType;
	}

	public ReservedForType getReservedForType() {
		return this.reservedForType;
	}

	public void setReservedForType(ReservedForType reservedForType) {
		this.reservedForType = reservedForType;
	}

	public String getReservedFor() {
		return this.reservedFor;
	}

	public void setReservedFor(String reservedFor) {
		this.reservedFor = reservedFor;
	}

	public Date getExpiry() {
		return this.expiry;
	}

	public void setExpiry(Date expiry) {
		// An out-of-range expiry is only logged as fatal and is still stored; for example a date
		// after the max date logs "poms.pastMaxDate" with "expiry" and the limit, then the
		// assignment below runs anyway. A null expiry skips both checks.
		Date maxDate = Utils.getMaxDate();
		if ( expiry != null && expiry.after(maxDate) ) {
			LogFactory.getLog(getClass()).fatal("poms.pastMaxDate", new Object[]{"expiry", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if ( expiry != null && expiry.before(minDate) ) {
			LogFactory.getLog(getClass()).fatal("poms.beforeMinDate", new Object[]{"expiry", minDate});
		}

		this.expiry = expiry;
	}

	public String getReason() {
		return this.reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public long getReservationNumber() {
		return this.reservationNumber;
	}

	public void setReservationNumber(long reservationNumber) {
		this.reservationNumber = reservationNumber;
	}

	@Override
	public void postLoad() {

		// set the entityClass when it is missing
		if (getEntityClass() == null) {
			// Rows loaded without an entityClass get this class's name before the superclass
			// postLoad runs, so that code sees a non-null value.
			this.setEntityClass("NetworkReservationDAO");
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
	
	protected void populateAttributes() {
		super.populateAttributes();
	}
	
	/**
	* Descriptor event callbacks
	*/
		
	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		if (getEntityClass() == null) {
			this.setEntityClass("NetworkReservationDAO");
		}
		// The null check above fills entityClass before the superclass insert handling runs.
		super.aboutToInsert(event);
		// Assigning the field directly after the superclass call overwrites anything it set, so an
		// inserted row carries this class's name.
		entityClass = "NetworkReservationDAO";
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

    // --------------------------------------------
    //                  to string
    // --------------------------------------------
	@Transient
	private boolean inToString = false;
	
	/**
	 * Describes the entity's state flags, oid, version and attributes.
	 * A nested call during the same toString() returns only the class name and oid,
	 * guarding against recursion through bidirectional relations.
	 *
	 * Format: [ EntityName oid=... !PTDND!=flags entityVersion=... attributes ]
	 */

	public String toString() {
		if ( !inToString ) {
			inToString = true;
			// Each flag becomes 'T' or 'F' in the order persistent, transactional, detached, new,
			// deleted; a persistent entity that is none of the others prints "TFFFF".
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
			// A deleted entity stops after the flags, for example "[ NetworkReservationDAO oid=5
			// !PTDND!=TFFFT DELETED ]", with no version or attributes.
			if (isDeleted() ) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			// The builder is filled in place by the getToString chain, superclass attributes
			// first, and its return value is not needed here.
			getToString(builder);				
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]"; 
	}
	
	/**
	 * Appends this entity's attributes to the builder, each as " name=value".
	 * 
	 * @param s the string builder 
	 * @return the builder's content
	 */
	protected String getToString(StringBuilder s) {
		super.getToString(s);
		// These come after the superclass attributes in declaration order, and a null value is
		// appended as the text "null".
		s.append(" reservationType=");
		s.append(getReservationType());
		s.append(" reservedForType=");
		s.append(getReservedForType());
		s.append(" reservedFor=");
		s.append(getReservedFor());
		s.append(" expiry=");
		s.append(getExpiry());
		s.append(" reason=");
		s.append(getReason());
		s.append(" reservationNumber=");
		s.append(getReservationNumber());
        return s.toString();
	}
}
