/*
 * Maps a logical device specification to the LogicalDeviceSpecification table as an
 * EclipseLink/JPA entity. It adds five attributes to the inherited resource specification: two
 * sharing flags and model, part and vendor strings. Copying runs along three paths. clone does a
 * full copyTo, copyTo can be limited to attributes the persistence layer reports as dirty, and
 * copyPrimitiveTypesTo copies unconditionally. Most lifecycle hooks only delegate upward, but
 * postLoad and aboutToInsert also fill in the entity class name. toString shares a transient flag
 * with nested calls so that recursion falls back to a short form.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.LogicalDeviceSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "LogicalDeviceSpecification")
@Table(name="LogicalDeviceSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("LogicalDeviceSpecificationDAO")

public class LogicalDeviceSpecificationDAO extends ResourceSpecificationDAO implements LogicalDeviceSpecification{
	private static final long serialVersionUID = 1L;
	private boolean consumableMayBeShared;
	private boolean consumerAllowSharedConsumption;
	private String modelNumber;
	private String partNumber;
	private String vendorName;
	
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Deprecated path that now reports dirty state rather than a separate populated state.
		return this.isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String attributeName) {
	    // A detached instance reports every attribute as clean without consulting the tracked
	    // dirty names.
	    if(isDetached()) 
	        return false;
	    return isDirty(this, attributeName);
	}	

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * Only the name field forms the business key handed to BusinessIdentifierImpl.
	 */
	private static final String[] keyFieldNames = {"name"};
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}	

	@Override
    public Object clone() {
		// Uses full-copy mode, so superclass fields, the five own fields and extended attributes
		// all reach the new instance.
		LogicalDeviceSpecificationDAO obj = new LogicalDeviceSpecificationDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(LogicalDeviceSpecificationDAO obj) {
		copyTo(obj, false);
	}
	public void copyTo(LogicalDeviceSpecificationDAO obj, boolean dirtyFieldOnly) {		
		if (obj == null)
			return;	
		// In dirty-only mode a clean source returns here, before the superclass copy and before
		// extended attributes are touched.
		if(dirtyFieldOnly)
			if(!isDirty())
				return;
		Set<String> dirtySet =  null;
		// Each dirty name maps to itself, so a non-null get below means that attribute is dirty.
		// For example, if only "partNumber" is dirty, setPartNumber is the only one of the five
		// setters that runs.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if(dirtyFieldOnly)
		{
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet)
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
		}			
		// The superclass copy gets the same flag, so it is filtered by dirty state too. After the
		// field copies, the target's extended attributes are cleared and refilled from this
		// instance in both modes, so a dirty-only copy still overwrites them.
		super.copyTo(obj, dirtyFieldOnly);	 
		// Each own field is copied in full mode, or in dirty-only mode when its exact attribute
		// name is in the map.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null)) 
			obj.setConsumableMayBeShared(getConsumableMayBeShared());
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumerAllowSharedConsumption") != null)) 
			obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("modelNumber") != null)) 
			obj.setModelNumber(getModelNumber()!=null ? getModelNumber() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("partNumber") != null)) 
			obj.setPartNumber(getPartNumber()!=null ? getPartNumber() : null);
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("vendorName") != null)) 
			obj.setVendorName(getVendorName()!=null ? getVendorName() : null);
		// Begin Ext Attribs 
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
		// End Ext Attribs
		
	}
	
	/**
	 * Copies all five own fields regardless of dirty state, after the superclass primitives. A
	 * null target returns silently, and a target that is not a LogicalDeviceSpecificationDAO fails
	 * the cast.
	 */
	public void copyPrimitiveTypesTo(LogicalDeviceSpecification target) {		
		if (target == null)
			return;	
				
		LogicalDeviceSpecificationDAO obj = (LogicalDeviceSpecificationDAO) target;
		super.copyPrimitiveTypesTo(obj);				
		obj.setConsumableMayBeShared(getConsumableMayBeShared());
		obj.setConsumerAllowSharedConsumption(getConsumerAllowSharedConsumption());
		obj.setModelNumber(getModelNumber()!=null ? getModelNumber() : null);
		obj.setPartNumber(getPartNumber()!=null ? getPartNumber() : null);
		obj.setVendorName(getVendorName()!=null ? getVendorName() : null);
		
	}
	
	/**
	 * No relations are copied at this level.
	 */
	public void copyFKRelationsTo(LogicalDeviceSpecification target) {}
			
	@Override
	public Class getEntityType(){
		// Reports the API interface, not this DAO class, as the entity type.
		return LogicalDeviceSpecification.class;
	}
	
	@Override
	public void makeTransient() {		
	}
	
	@Override
	public boolean getConsumableMayBeShared() {
		return this.consumableMayBeShared;
	}

	@Override
	public void setConsumableMayBeShared(boolean consumableMayBeShared) {
		this.consumableMayBeShared = consumableMayBeShared;
		
	}

	@Override
	public boolean getConsumerAllowSharedConsumption() {
		return this.consumerAllowSharedConsumption;
	}

	@Override
	public void setConsumerAllowSharedConsumption(boolean consumerAllowSharedConsumption) {
		this.consumerAllowSharedConsumption = consumerAllowSharedConsumption;
		
	}

	@Override
	public String getModelNumber() {
		return this.modelNumber;
	}

	@Override
	public void setModelNumber(String modelNumber) {
		this.modelNumber = modelNumber;
		
	}

	@Override
	public String getPartNumber() {
		return this.partNumber;
	}

	@Override
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
		
	}

	@Override
	public String getVendorName() {
		return this.vendorName;
	}

	@Override
	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
		
	}

	
	
	
	/**
	 * Only a missing entity class is defaulted, and this happens before the superclass postLoad
	 * runs, so an existing value is kept.
	 */
	@Override
	public void postLoad() {
		//Override the postload with an entity Name
		if(getEntityClass() == null){
			setEntityClass("LogicalDeviceSpecificationDAO");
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
		//set entity name
		if(getEntityClass() == null){
			setEntityClass("LogicalDeviceSpecificationDAO");
		}
		super.aboutToInsert(event);
		// Unlike the guarded assignment above, this runs after the superclass and overwrites any
		// value, so the inserted row always carries this class name.
		entityClass = "LogicalDeviceSpecificationDAO";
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
	
	@Transient
	private boolean inToString = false;
	@Override
	public String toString() {
		// The outer call builds the full text. A nested call made while the text is being built
		// takes the else branch and returns only class and oid.
		if(!inToString){
			inToString=true;
			// Five T/F letters follow in the order persistent, transactional, detached, new,
			// deleted. For example, "TFFFF" means persistent only.
			char p = isPersistent() ? 'T': 'F';
			char t = isTransactional() ? 'T': 'F';
			char d = isDetached() ? 'T': 'F';
			char n = isNew() ? 'T': 'F';
			char dd = isDeleted() ?'T': 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			// A deleted instance stops after the flags, without entity version or fields. The
			// guard is reset first so that later calls print in full.
			if(isDeleted()){
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
				 // The return value is ignored because the builder is filled in place.
				 getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}else{
			// The short branch also clears the guard.
			inToString=false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}	
	/**
	 * Appends the superclass fields first, then the five own fields in declared order, with null
	 * strings printed as "null". Returns the whole builder contents, including text appended
	 * before the call.
	 */
	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		builder.append(" consumableMayBeShared=");
		builder.append(this.getConsumableMayBeShared());
		builder.append(" consumerAllowSharedConsumption=");
		builder.append(this.getConsumerAllowSharedConsumption());
		builder.append(" modelNumber=");
		builder.append(this.getModelNumber());
		builder.append(" partNumber=");
		builder.append(this.getPartNumber());
		builder.append(" vendorName=");
		builder.append(this.getVendorName());
		
		return builder.toString();
	}	
	
}
