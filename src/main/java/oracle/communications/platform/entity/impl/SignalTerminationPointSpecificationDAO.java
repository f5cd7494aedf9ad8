/*
 * Maps a signal termination point specification entity that extends ResourceSpecificationDAO. It
 * adds signal types, partition, owner, permissions and capacity flags, a capacity amount, and two
 * lazy one-to-one references: a RateCodeDAO and a UnitOfMeasureDAO. The copy methods copy the
 * scalar fields only; the two references are set through setters that may persist a transient
 * referenced object, and preRemove clears both. getCapacityAmount and setCapacityAmount pair
 * capacityUnitAmount with capacityUnitOfMeasure, the second routed through the same persisting
 * setter. Lifecycle hooks delegate to the superclass, and postLoad and aboutToInsert fill
 * entityClass with the discriminator string.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.RateCode;
import oracle.communications.inventory.api.entity.SignalTerminationPointSpecification;
import oracle.communications.inventory.api.entity.TerminationPointSignalType;
import oracle.communications.inventory.api.entity.TransmissionSignalType;
import oracle.communications.inventory.api.entity.UnitOfMeasure;
import oracle.communications.inventory.api.entity.common.capacity.CapacityAmount;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * The discriminator "SignalTerminationPointSpecificationDAO" is the same literal written into
 * entityClass by postLoad and aboutToInsert. The table name "SignalTPSpecification" differs from
 * the entity name "SignalTerminationPointSpecification".
 */
@InstantiationCopyPolicy
@Entity(name = "SignalTerminationPointSpecification")
@Table(name = "SignalTPSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("SignalTerminationPointSpecificationDAO")
public class SignalTerminationPointSpecificationDAO extends ResourceSpecificationDAO implements SignalTerminationPointSpecification {

	private static final long serialVersionUID = 1L;
	
	private boolean isValidForFacility;
	
	/**
	 * Both signal-type enums are stored by constant name in columns up to 50 characters, so
	 * renaming a constant strands stored rows.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private TerminationPointSignalType terminationPointSignalType;

	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private TransmissionSignalType transmissionSignalType;
	
	private String partition;
	
	private String owner;
	
	private String permissions;
	
	private boolean isCapacityUnit;
	
	/**
	 * NUMBER(30,8) allows 22 digits before the decimal point and 8 after.
	 */
	@Column(columnDefinition="NUMBER(30,8)")
	private java.math.BigDecimal capacityUnitAmount;
	
	/**
	 * Cascade covers MERGE and PERSIST but not REMOVE, so deleting this entity never deletes the
	 * rate code. The field is typed as the DAO class, which forces the cast in setRateCode.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="RATECODE")
	private RateCodeDAO rateCode;
	
	/**
	 * Same cascade and lazy fetch as rateCode. The unit of measure is also reached through
	 * getCapacityAmount and setCapacityAmount.
	 */
	@OneToOne(cascade={CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="CAPACITYUNITOFMEASURE")
	private UnitOfMeasureDAO capacityUnitOfMeasure;
	
	
	@Deprecated
	public boolean isPopulated(String field){
		return isDirty(field);
	}
 
	/**
	 * A detached entity reports every field as clean. Otherwise the inherited two-argument isDirty
	 * decides.
	 */
	public boolean isDirty(String field){
		if(isDetached()){
			return false;
		}
		return isDirty(this, field);
	}
	
	/**
	 * Does nothing.
	 */
	@Deprecated
	public void unpopulate(String field){
	}
	
	/**
	 * The business identifier is built from the name field alone.
	 */
	private static final String[] keyFieldNames = {"name"};
	
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this,keyFieldNames);
	}
 

	/**
	 * Uses the no-argument constructor plus a full copyTo, so the clone gets no rateCode or
	 * capacityUnitOfMeasure.
	 */
	public Object clone(){
		SignalTerminationPointSpecificationDAO obj = new SignalTerminationPointSpecificationDAO();
 		copyTo(obj);
		return obj;
	}

 	public void copyTo(SignalTerminationPointSpecificationDAO obj) {
		copyTo(obj,false);
	}
	
	/**
	 * With dirtyFieldOnly set, nothing is copied when nothing is dirty; otherwise only this
	 * class's fields named in the dirty set are copied. The rateCode and capacityUnitOfMeasure
	 * references are never copied here, so the target keeps its own. The superclass copy gets the
	 * same flag, and the extended attributes are applied in full either way.
	 */
	public void copyTo(SignalTerminationPointSpecificationDAO obj,boolean dirtyFieldOnly) {
		if (obj == null)
			return;
		if(dirtyFieldOnly && !isDirty()){
			return;
		}
		Set<String> dirtySet=null;
		// The map is filled only in dirty-only mode. For example, a dirty set {"owner",
		// "capacityUnitAmount"} runs just those two setters among this class's eight fields.
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if(dirtyFieldOnly){
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute:dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		
		// Superclass fields are copied first under the same flag.
		super.copyTo(obj, dirtyFieldOnly);
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isValidForFacility") != null))
			obj.setIsValidForFacility(getIsValidForFacility());

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("terminationPointSignalType") != null))
			obj.setTerminationPointSignalType(getTerminationPointSignalType());

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("transmissionSignalType") != null))
			obj.setTransmissionSignalType(getTransmissionSignalType());

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partition") != null))
			obj.setPartition(getPartition() != null?getPartition():null);

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("owner") != null))
			obj.setOwner(getOwner() != null?getOwner():null);

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("permissions") != null))
			obj.setPermissions(getPermissions() != null?getPermissions():null);

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("isCapacityUnit") != null))
			obj.setIsCapacityUnit(getIsCapacityUnit());

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("capacityUnitAmount") != null))
			obj.setCapacityUnitAmount(getCapacityUnitAmount());
 
		// The target's extended attributes are replaced wholesale even in dirty-only mode. Keys
		// present only on the target are lost.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	/**
	 * Copies the same eight scalar fields as copyTo, unconditionally, but not the two references
	 * or the extended attributes. A target of any other class fails the cast with
	 * ClassCastException.
	 */
	public void copyPrimitiveTypesTo(SignalTerminationPointSpecification target) {
		if (target == null)
			return;
		SignalTerminationPointSpecificationDAO obj = (SignalTerminationPointSpecificationDAO) target;
		super.copyPrimitiveTypesTo(obj);
		obj.setIsValidForFacility(getIsValidForFacility());

		obj.setTerminationPointSignalType(getTerminationPointSignalType());

		obj.setTransmissionSignalType(getTransmissionSignalType());

		obj.setPartition(getPartition() != null?getPartition():null);

		obj.setOwner(getOwner() != null?getOwner():null);

		obj.setPermissions(getPermissions() != null?getPermissions():null);

		obj.setIsCapacityUnit(getIsCapacityUnit());

		obj.setCapacityUnitAmount(getCapacityUnitAmount());

	}

	/**
	 * Empty, so rateCode and capacityUnitOfMeasure are not copied here either.
	 */
	public void copyFKRelationsTo(SignalTerminationPointSpecification target) {
	}
	
	/**
	 * Returns the interface type, not this implementation class.
	 */
	public Class getEntityType() {
		return SignalTerminationPointSpecification.class;
	}
	
	public void makeTransient() {
	}

	public boolean getIsValidForFacility() {
        return isValidForFacility;
    }
	
	public void setIsValidForFacility( boolean isValidForFacility ) {
        this.isValidForFacility = isValidForFacility;
    }
 
	public TerminationPointSignalType getTerminationPointSignalType() {
        return terminationPointSignalType;
    }
	
	public void setTerminationPointSignalType( TerminationPointSignalType terminationPointSignalType ) {
        this.terminationPointSignalType = terminationPointSignalType;
    }
 
	public TransmissionSignalType getTransmissionSignalType() {
        return transmissionSignalType;
    }
	
	public void setTransmissionSignalType( TransmissionSignalType transmissionSignalType ) {
        this.transmissionSignalType = transmissionSignalType;
    }
	
	public String getPartition() {
		return partition;
	}
	
	public void setPartition(String partition) {
		this.partition = partition;
	}
	
	public String getOwner() {
		return owner;
	}
	
	public void setOwner(String owner) {
		this.owner = owner;
	}
	
	public String getPermissions() {
		return permissions;
	}
	
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}
	
	public boolean getIsCapacityUnit() {
        return isCapacityUnit;
    }
	
	public void setIsCapacityUnit( boolean isCapacityUnit ) {
        this.isCapacityUnit = isCapacityUnit;
    }
 
	public java.math.BigDecimal getCapacityUnitAmount() {
        return capacityUnitAmount;
    }
	
	public void setCapacityUnitAmount( java.math.BigDecimal capacityUnitAmount ) {
        this.capacityUnitAmount = capacityUnitAmount;
    }

	public RateCode getRateCode() {
		return rateCode;
	}

	/**
	 * The cast throws ClassCastException for any RateCode not implemented by RateCodeDAO. The
	 * persist call runs only when a transaction is active, the argument is non-null and not
	 * deleted, this entity is persistent, and the argument is transient. In every case the field
	 * is then assigned.
	 */
	public void setRateCode(RateCode rateCodex) {
		RateCodeDAO rateCode = (RateCodeDAO) rateCodex;
		if(isTransactionActive() ){
			if(rateCode != null && !rateCode.isDeleted() && isPersistent() && rateCode.isTransient() ){
				getPersistenceManager().persist(rateCode);
			}
		}
		this.rateCode = rateCode;
	}
	
	public UnitOfMeasure getCapacityUnitOfMeasure() {
		return capacityUnitOfMeasure;
	}

	/**
	 * Follows the same cast and persist conditions as setRateCode, applied to the unit of measure.
	 */
	public void setCapacityUnitOfMeasure(UnitOfMeasure capacityUnitOfMeasurex) {
		UnitOfMeasureDAO capacityUnitOfMeasure = (UnitOfMeasureDAO) capacityUnitOfMeasurex;
		if(isTransactionActive() ){
			if(capacityUnitOfMeasure != null && !capacityUnitOfMeasure.isDeleted() && isPersistent() && capacityUnitOfMeasure.isTransient() ){
				getPersistenceManager().persist(capacityUnitOfMeasure);
			}
		}
		this.capacityUnitOfMeasure = capacityUnitOfMeasure;
	}
	 

	/**
	 * entityClass is filled before the superclass postLoad, so that code already sees a value.
	 */
	public void postLoad() {
		if(getEntityClass() == null) {
			setEntityClass("SignalTerminationPointSpecificationDAO");
		}
		super.postLoad();
	}

	public void preRemove() {
		super.preRemove();
		// Clearing both references after the superclass removal step detaches the lazy one-to-one
		// targets. Passing null skips the persist branch in both setters.
		setRateCode(null);
		setCapacityUnitOfMeasure(null);
	}

	public void prePersist() {
		super.prePersist();
	}

	public void preUpdate() {
		super.preUpdate();
	}
	
	protected void populateAttributes() {
		super.populateAttributes();
	}
 
	
 	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
 	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		if(getEntityClass() == null) {
			setEntityClass("SignalTerminationPointSpecificationDAO");
		}
		super.aboutToInsert(event);
		entityClass = "SignalTerminationPointSpecificationDAO";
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
 
	
	// Guards against endless recursion when related entities print this one.
    @Transient
	private boolean inToString =false;
    
	/**
	 * The flag letters after "!PTDND!=" stand for persistent, transactional, detached, new and
	 * deleted, each T or F. A deleted entity's output ends after the flags with " DELETED ".
	 */
	public String toString() {
	 	if(!inToString){
	 		inToString = true;
	 		char p = isPersistent()?'T':'F';
	 		char t = isTransactional()?'T':'F';
	 		char d = isDetached()?'T':'F';
	 		char n = isNew()?'T':'F';
	 		char dd = isDeleted()?'T':'F';
		 	StringBuilder builder = new StringBuilder();
		 	builder.append("[");
		 	builder.append(" ");
		 	builder.append(getClass().getSimpleName());
		 	builder.append(" ");
		 	builder.append("oid=");
		 	builder.append(getOid());
		 	builder.append(" !PTDND!=");
		 	builder.append(p);
		 	builder.append(t);
		 	builder.append(d);
			builder.append(n);
			builder.append(dd);
			if(isDeleted()){
			 	builder.append(" DELETED ");
		 	 	builder.append("]");
			 	inToString = false;
			 	return builder.toString();
			}
			builder.append(" entityVersion=");
		 	builder.append(getEntityVersion());
		 	getToString(builder);
		 	builder.append(" ");
		 	builder.append("]");
		 	inToString = false;
		 	return builder.toString();
	 	}
	 	// Reached on re-entry while an outer call is still building. Only the class name and oid
	 	// are printed.
	 	inToString = false;
	 	return "[ "+getClass().getSimpleName()+" oid="+getOid()+" ]";

	}
	
	/**
	 * Appends the eight scalar fields after the superclass output. rateCode and
	 * capacityUnitOfMeasure are left out, so printing does not touch the lazy references.
	 */
	protected String getToString(StringBuilder builder) {
 		super.getToString(builder);
		builder.append(" ");
		builder.append("isValidForFacility=");
		builder.append(getIsValidForFacility());
		builder.append(" ");
		builder.append("terminationPointSignalType=");
		builder.append(getTerminationPointSignalType());
		builder.append(" ");
		builder.append("transmissionSignalType=");
		builder.append(getTransmissionSignalType());
		builder.append(" ");
		builder.append("partition=");
		builder.append(getPartition());
		builder.append(" ");
		builder.append("owner=");
		builder.append(getOwner());
		builder.append(" ");
		builder.append("permissions=");
		builder.append(getPermissions());
		builder.append(" ");
		builder.append("isCapacityUnit=");
		builder.append(getIsCapacityUnit());
		builder.append(" ");
		builder.append("capacityUnitAmount=");
		builder.append(getCapacityUnitAmount());
		
		
		
 		return builder.toString();
	}

	/**
	 * Builds a new CapacityAmount on each call from the current amount and unit of measure, either
	 * of which may be null.
	 */
	@Override
	public CapacityAmount getCapacityAmount() {
		return new CapacityAmount(getCapacityUnitAmount(), getCapacityUnitOfMeasure());
	}

	/**
	 * A null amount leaves both fields untouched. Otherwise both are overwritten, even when the
	 * new value or unit is null. The unit goes through setCapacityUnitOfMeasure, so its cast and
	 * persist rules apply.
	 */
	@Override
	public void setCapacityAmount(CapacityAmount amount) {
		if (amount == null) {
			return;
		}
		
		this.setCapacityUnitAmount(amount.getValue());
		this.setCapacityUnitOfMeasure(amount.getUom());
		
	}

	
	
}
