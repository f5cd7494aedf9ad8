/*
 * Maps an IP subnet reservation (its reservation type, who it is reserved for, expiry, reason and
 * number) to the IPSubnetReservation table. copyTo copies these fields to another instance, either
 * all of them or only the dirty ones. copyPrimitiveTypesTo always copies all of them. setExpiry
 * logs out-of-range dates but stores them anyway. The lifecycle callbacks delegate to the base
 * class, and postLoad and aboutToInsert also make sure entityClass holds this class's
 * discriminator. toString guards against re-entry through a transient flag.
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

import oracle.communications.inventory.api.entity.IPSubnetReservation;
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
@Entity(name = "IPSubnetReservation")
@Table(name = "IPSubnetReservation")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("IPSubnetReservationDAO")
public class IPSubnetReservationDAO extends IPSubnetConsumerDAO implements
		IPSubnetReservation {
	
	public IPSubnetReservationDAO() {
		super();
	}

	private static final long serialVersionUID = 1L;

	/**
	 * The enum constant's name is stored as text in a column of at most 50 characters. The same
	 * holds for reservedForType.
	 */
	@Enumerated(value=EnumType.STRING)
	@Column(length=50)
	private ReservationType reservationType;
	
	@Enumerated(value=EnumType.STRING)
	@Column(length=50)
	private ReservedForType reservedForType;

	private String reservedFor;

	/**
	 * The range of this value is checked in setExpiry, but only by logging.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date expiry;

	private String reason;

	/**
	 * A primitive, so it is 0 on a new instance and can never be null.
	 */
	private long reservationNumber;

	/**
	 * Returns true if the specified property is populated. 
	 * @param fieldName
	 * @return true if the field is populated.
	 * @deprecated use {@link #isDirty(String)}
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName)
	{
		return isDirty(fieldName);
	}

	/**
	 * Returns true if the specified property is dirty. 
	 * @param fieldName
	 * @return true if the field is dirty.
	 */
	@Override
	public boolean isDirty(String fieldName)
	{
		// A detached instance reports every field as clean, however it was changed.
		if(isDetached())
		{
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * Unpopulate specified property. Does nothing.
	 * @param fieldName
	 * @deprecated
	 */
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
	
	/**
	 * Performs a full copy, ignoring dirtiness.
	 */
	public void copyTo(IPSubnetReservationDAO obj){
		copyTo(obj, false);
	}
	
	/**
	 * With dirtyFieldOnly and nothing dirty, nothing is copied at all, not even extended
	 * attributes. Otherwise super.copyTo and the fields below are all filtered by the same flag.
	 */
	public void copyTo(IPSubnetReservationDAO obj, boolean dirtyFieldOnly){
		if(obj == null){
			return;
		}
		if(dirtyFieldOnly && !isDirty()){
			return;
		}
		Set<String> dirtySet = null;
		// Used only as a set of dirty attribute names. When dirtyFieldOnly is false it stays empty
		// and is never consulted.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}			
		}
		
		super.copyTo(obj, dirtyFieldOnly);
		// Example: with dirtyFieldOnly true and only "expiry" and "reason" dirty, only those two
		// are copied here. The expiry Date is cloned, so obj never shares a mutable Date with this
		// object.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationType") != null)) {obj.setReservationType(getReservationType()); }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedForType") != null)) {obj.setReservedForType(getReservedForType()); }
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservedFor") != null)) { obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null); } 
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("expiry") != null)) { obj.setExpiry(getExpiry() != null ? (java.util.Date) getExpiry().clone() : null); } 
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) { obj.setReason(getReason() != null ? getReason() : null); } 
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reservationNumber") != null)) {obj.setReservationNumber(getReservationNumber()); }
			
		// The extended attributes on obj are replaced wholesale in both modes. They are not
		// filtered by dirtiness, so any extras on obj are lost.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
			
	}

	public void copyPrimitiveTypesTo(IPSubnetReservation target){
		if(target == null){
			return;
		}
		// The target must be an IPSubnetReservationDAO or the cast throws. All six fields are
		// copied regardless of dirtiness, and expiry is cloned.
		IPSubnetReservationDAO obj = (IPSubnetReservationDAO)target;
		super.copyPrimitiveTypesTo(obj);
		
		
		obj.setReservationType(getReservationType());
		obj.setReservedForType(getReservedForType());
		obj.setReservedFor(getReservedFor() != null ? getReservedFor() : null);
		obj.setExpiry(getExpiry() != null ? (java.util.Date) getExpiry().clone() : null);
		obj.setReason(getReason() != null ? getReason() : null);
		obj.setReservationNumber(getReservationNumber());
	}

	/**
	 * No foreign-key relations are copied at this level.
	 */
	public void copyFKRelationsTo(IPSubnetReservation target){

	}	

	
	@Override
	public Class getEntityType()
	{
		// Returns the API interface, not the DAO class.
		return IPSubnetReservation.class;
	}
	
	@Override
	public void makeTransient()
	{
	}

	
	
	@Override
	public ReservationType getReservationType() {
		return this.reservationType;
	}

	@Override
	public void setReservationType(ReservationType value) {
		this.reservationType = value;
	}
	
	@Override
	public ReservedForType getReservedForType() {
		return this.reservedForType;
	}

	@Override
	public void setReservedForType(ReservedForType value) {
		this.reservedForType = value;
	}
	
	@Override
	public String getReservedFor() {
		return this.reservedFor;
	}

	@Override
	public void setReservedFor(String value) {
		this.reservedFor = value;
	}
	
	@Override
	public Date getExpiry() {
		return this.expiry;
	}

	@Override
	public void setExpiry(Date value) {
		//validate expiry value
		Date maxDate = Utils.getMaxDate();
		// Dates after the maximum or before the minimum are logged as fatal with the field name
		// and the bound, then assigned anyway. A null value skips both checks and clears the
		// field.
		if(value != null && value.after(maxDate)){
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[]{"expiry", maxDate});
		}
		Date minDate = Utils.getMinDate();
		if(value != null && value.before(minDate)){
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[]{"expiry", minDate});
		}
		this.expiry = value;
	}
	
	@Override
	public String getReason() {
		return this.reason;
	}

	@Override
	public void setReason(String value) {
		this.reason = value;
	}
	
	@Override
	public long getReservationNumber() {
		return this.reservationNumber;
	}

	@Override
	public void setReservationNumber(long value) {
		this.reservationNumber = value;
	}
	

	@Override
	public void postLoad()
	{
		// Fills in the discriminator for rows loaded without one, before the base class continues
		// loading.
		if(getEntityClass() == null){
			setEntityClass("IPSubnetReservationDAO");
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
		if(getEntityClass() == null){
			setEntityClass("IPSubnetReservationDAO");
		}
		super.aboutToInsert(event);
		// Set again after the base call, so the value inserted is this class's name even if
		// super.aboutToInsert changed it.
		entityClass = "IPSubnetReservationDAO";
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
	/**
	 * Marks that a toString call is already building output for this object. A nested call then
	 * gets the short form instead of recursing.
	 */
	@Transient
	   private boolean inToString = false;

	   @Override
	   public String toString()
	   {
	 	  // A call made while the flag is set skips to the short oid-only string at the end.
	 	  if (!inToString)
	 	  {
	 	      inToString = true;
	 	      char p = isPersistent() ? 'T' : 'F';
	 	      char t = isTransactional() ? 'T' : 'F';
	 	      char d = isDetached() ? 'T' : 'F';
	 	      char n = isNew() ? 'T' : 'F';
	 	      char dd = isDeleted() ? 'T' : 'F';
	           StringBuilder builder = new StringBuilder();

	 	      builder.append("["); 
	 	      builder.append(" ");
	 	      builder.append(this.getClass().getSimpleName());
	 	      builder.append(" oid="); builder.append(getOid());
	 	      // The five letters are T or F for persistent, transactional, detached, new and
	 	      // deleted, in that order. For example, a persistent, attached, non-transactional,
	 	      // non-new, live object shows TFFFF.
	 	      builder.append(" !PTDND!=");
	 	      builder.append(p);
	 	      builder.append(t);
	 	      builder.append(d);
	 	      builder.append(n);
	 	      builder.append(dd);
	 	      
	 	      // A deleted object stops after the flags and omits the entity version and all field
	 	      // values. The flag is cleared before returning.
	 	      if (isDeleted())
	 	      {
	 	    	  inToString = false;
	 	    	  return builder.append(" DELETED ]").toString();
	 	      }
	 	      builder.append(" entityVersion=");builder.append(getEntityVersion());
	 	      getToString( builder );
	 
	 	      builder.append(" ]");
	 	      
	 	      inToString = false;
	 
	 	      return builder.toString();
	 	  }
	 	  inToString = false;
	 	  return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
	   }
	   
	   

		@Override
		protected String getToString( StringBuilder builder)
		{
			// The base class's fields are appended first, then this class's six fields. The result
			// is the builder's whole contents, including anything appended earlier by toString.
			super.getToString(builder);

		 	builder.append(" reservationType="); builder.append(getReservationType());
		 	builder.append(" reservedForType="); builder.append(getReservedForType());
		 	builder.append(" reservedFor="); builder.append(getReservedFor());
		 	builder.append(" expiry="); builder.append(getExpiry());
		 	builder.append(" reason="); builder.append(getReason());
		 	builder.append(" reservationNumber="); builder.append(getReservationNumber());
			
			return builder.toString();
		}
		
}
