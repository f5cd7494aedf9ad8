/*
 * Persistent reservation entity stored in the ServiceReservation table, extending the service
 * consumer entity with reservation type, reserved-for type and value, expiry, reason and a
 * reservation number. Attribute accessors are plain field reads and writes except setExpiry, which
 * logs out-of-range dates. Dirty checks, identifier creation and the copy helpers build on
 * inherited state tracking. copyTo copies each field either always or only when its name is in the
 * dirty-attribute set, then replaces the target's extended attributes wholesale. Most lifecycle
 * callbacks only delegate to the parent; the load and insert hooks also record this class name as
 * the entity class.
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

import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;
import oracle.communications.inventory.api.entity.ServiceReservation;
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
 * The combination of entityId and reservationNumber must be unique across rows.
 */
@InstantiationCopyPolicy
@CompositeIndexList( compositeIndex = @CompositeIndex( 
	name="IDX_SRVR_EID_RNUM",
	unique = "true",
	columnNames= {"entityId", "reservationNumber"} )
)
@Entity (name="ServiceReservation")
@Table(name="ServiceReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("ServiceReservationDAO")
public class ServiceReservationDAO extends ServiceConsumerDAO implements ServiceReservation{

	private static final long serialVersionUID = 1L;

	/**
	 * <b>DEPRECATED</b><br>
	 * Use {@link #isDirty(String)}
	 * @deprecated
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String attribute) {
		// The result is exactly that of isDirty(attribute).
		return isDirty(attribute);
	}

	/**
	 * Checks whether the given model attribute has been modified.
	 * 
	 * @param attribute   Any model attribute.
	 * @return <code>true</code> if the attribute has been changed; always <code>false</code> for a detached object.
	 */
	@Override
	public boolean isDirty(String attribute){
		if (this.isDetached())
			return false;  // an object serialized to another machine cannot be dirty
		// Delegates to the inherited two-argument check with this object as the subject.
		return isDirty(this,  attribute); 
	}

	/**
	 * <b>DEPRECATED because it no longer does anything.</b><br>
	 * @deprecated
	 */
	@Override
	@Deprecated
	public void unpopulate(String attribute) {
	}

	@Override
   	public Identifier makeIdentifier(){
        	// The identifier is built from this object with a null second argument.
        	return new BusinessIdentifierImpl(this,null);
	}
	public void copyTo(ServiceReservationDAO obj) {
		copyTo(obj,false);
	}

	/**
	 * Copies this object's attributes to the target; with dirtyFieldOnly only the modified ones.
	 */
	public void copyTo(ServiceReservationDAO obj,boolean dirtyFieldOnly) {
		if (obj == null)  {
			return;
		} else {
			if (dirtyFieldOnly) {
				// A clean object in dirty-only mode returns here, so neither fields nor extended
				// attributes reach the target.
				if (!this.isDirty()) {
					return;
				}
			}
		}
		Set<String> attrSet = null;
		HashMap<String, String> dirtyMap = new HashMap<>();
		if (dirtyFieldOnly) {
			// The dirty names are copied into a map only for lookups; each field below checks its
			// own name against it.
			attrSet = this.getDirtyAttributeNames(this);
			for (String attr : attrSet) {
				dirtyMap.put(attr,attr);
			}
		} 

		// Parent attributes are copied first, so this class's fields are written afterwards on the
		// same target.
		super.copyTo( obj, dirtyFieldOnly );
				// Each block copies when dirtyFieldOnly is false, or when the attribute's name is
				// among the dirty names; e.g. dirty names {"reason"} copy only the reason in this
				// class.
				if( (dirtyFieldOnly == false) || (dirtyFieldOnly && (dirtyMap.get("reservationType") != null) ))  {
				obj.setReservationType(this.getReservationType());  
			}
				if( (dirtyFieldOnly == false) || (dirtyFieldOnly && (dirtyMap.get("reservedForType") != null) ))  {
				obj.setReservedForType(this.getReservedForType());  
			}
				if( (dirtyFieldOnly == false) || (dirtyFieldOnly && (dirtyMap.get("reservedFor") != null) ))  {
				obj.setReservedFor(this.getReservedFor()!=null?this.getReservedFor():null);  
			}
				if( (dirtyFieldOnly == false) || (dirtyFieldOnly && (dirtyMap.get("expiry") != null) ))  {
				// The expiry is cloned so later changes to one object's Date do not show up in the
				// other.
				obj.setExpiry(this.getExpiry()!=null?(Date)this.getExpiry().clone():null);  
			}
				if( (dirtyFieldOnly == false) || (dirtyFieldOnly && (dirtyMap.get("reason") != null) ))  {
				obj.setReason(this.getReason()!=null?this.getReason():null);  
			}
				if( (dirtyFieldOnly == false) || (dirtyFieldOnly && (dirtyMap.get("reservationNumber") != null) ))  {
				obj.setReservationNumber(this.getReservationNumber());  
			}
		// Runs in both modes: the target's extended attributes become an exact copy of this
		// object's, dropping any keys only the target had.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());

	}


	public void copyPrimitiveTypesTo(ServiceReservation target) {
		if (target == null)  {
			return;
		}
		// Targets that are not ServiceReservationDAO throw ClassCastException.
		ServiceReservationDAO obj =  (ServiceReservationDAO ) target;
		super.copyPrimitiveTypesTo( obj );
		// Unlike copyTo, all six fields are copied with no dirty check, and extended attributes
		// are left alone.
		obj.setReservationType(this.getReservationType()); 
		obj.setReservedForType(this.getReservedForType()); 
		obj.setReservedFor(this.getReservedFor()!=null?this.getReservedFor():null); 
		obj.setExpiry(this.getExpiry()!=null?(Date)this.getExpiry().clone():null); 
		obj.setReason(this.getReason()!=null?this.getReason():null); 
		obj.setReservationNumber(this.getReservationNumber()); 
	}

	public void copyFKRelationsTo(ServiceReservation target) {
	}	

	@Override
	public Class getEntityType() {
		return ServiceReservation.class;
	}


	@Override
	public void makeTransient() {
	}


	// Stored as the enum constant's name in a column of up to 50 characters.
	@Enumerated (value=EnumType.STRING)
	@Column (length = 50)
	private ReservationType  reservationType ;

	@Override
	public ReservationType getReservationType(){
		return reservationType;
	}

	@Override
	public void setReservationType(ReservationType value){
		reservationType  = value;
	}


	@Enumerated (value=EnumType.STRING)
	@Column (length = 50)
	private ReservedForType  reservedForType ;

	@Override
	public ReservedForType getReservedForType(){
		return reservedForType;
	}

	@Override
	public void setReservedForType(ReservedForType value){
		reservedForType  = value;
	}


	@Override
	public String getReservedFor(){
		return reservedFor;
	}

	@Override
	public void setReservedFor(String value){
		reservedFor  = value;
	}

	private String reservedFor ;


	@Override
	public Date getExpiry(){
		return expiry;
	}

	/**
	 * Logs a fatal message when the value lies outside the supported date range, then stores it anyway.
	 */
	@Override
	public void setExpiry(Date value){
		// Both limits come from Utils and are compared strictly, so a value exactly equal to
		// either limit is not logged; the log arguments are the field name and the limit crossed.
		Date  maxDate = Utils.getMaxDate();
		if(value != null && value.after(maxDate))
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate",new Object[]{"expiry",maxDate});
		Date  minDate = Utils.getMinDate();
		if(value != null && value.before(minDate))
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate",new Object[]{"expiry",minDate});
		// Out-of-range values are still stored; null passes both checks and clears the expiry.
		expiry  = value;
	}

	// Kept as a full timestamp in an Oracle TIMESTAMP WITH LOCAL TIME ZONE column, so the stored
	// instant is shown in the session's time zone when read.
	@Temporal(TemporalType.TIMESTAMP )
	@Column (columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry ;


	@Override
	public String getReason(){
		return reason;
	}

	@Override
	public void setReason(String value){
		reason  = value;
	}

	private String reason ;


	@Override
	public long getReservationNumber(){
		return reservationNumber;
	}

	@Override
	public void setReservationNumber(long value){
		reservationNumber  = value;
	}

	// A primitive, so an unset reservation number reads as 0 rather than null.
	private long reservationNumber ;




	@Override
	public void postLoad() {
		// Rows loaded without a stored class name get this class's name before the parent's load
		// handling.
		if (getEntityClass() == null) setEntityClass ("ServiceReservationDAO");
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
	public void prePersist (DescriptorEvent event) {
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert (DescriptorEvent event) {
		// The name is filled in before the parent's insert handling if still unset, and forced
		// again afterwards so this class name is what gets written.
		if (getEntityClass() == null) setEntityClass ("ServiceReservationDAO");
		super.aboutToInsert(event);
		entityClass = "ServiceReservationDAO";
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

    	// Set while a toString call is in progress so a nested call through related objects
    	// returns only the class name and oid.
    	@Transient
	private boolean inToString = false;

	/**
	 * Guards against recursion: a nested call returns only the class name and oid.
	 */
	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
		} else {
			// The nested call clears the flag, and the outer call clears it again before it
			// returns.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() +
					" oid=" + getOid() +
					" ]";
		}
		// Flags follow the PTDND label order: persistent, transactional, detached, new, deleted;
		// e.g. a new, non-persistent, live object prints FFFTF.
		char p = isPersistent()?'T':'F';
		char t = isTransactional()?'T':'F';
		char d = isDetached()?'T':'F';
		char n = isNew()?'T':'F';
		char x = isDeleted()?'T':'F';
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		sb.append(" ");
		sb.append(this.getClass().getSimpleName());
		sb.append(" oid=");
		sb.append(getOid());
		sb.append(" !PTDND!=");
		sb.append(p);
		sb.append(t);
		sb.append(d);
		sb.append(n);
		sb.append(x);
		// Deleted objects stop after the flags, without entity version or attribute values.
		if (isDeleted()) {
			sb.append(" DELETED ]");
			inToString = false;
			return sb.toString();
		}
		sb.append(" entityVersion=");
		sb.append(getEntityVersion());
		getToString(sb);
		sb.append(" ]");
		
		inToString = false;
		return sb.toString();
	}	
	@Override
	protected String getToString(StringBuilder sb) {
		// Parent attributes come first, then the six reservation fields in declaration order; null
		// values print as "null", and the caller uses the appended builder.
		super.getToString(sb);
		sb.append(" reservationType=");
		sb.append(getReservationType());
		sb.append(" reservedForType=");
		sb.append(getReservedForType());
		sb.append(" reservedFor=");
		sb.append(getReservedFor());
		sb.append(" expiry=");
		sb.append(getExpiry());
		sb.append(" reason=");
		sb.append(getReason());
		sb.append(" reservationNumber=");
		sb.append(getReservationNumber());
		return sb.toString();
	}	

}
