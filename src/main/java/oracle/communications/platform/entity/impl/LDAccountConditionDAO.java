/*
 * JPA entity, configured through EclipseLink, for an LD account condition that adds a type, reason
 * and description to the fields inherited from LDAccountConsumerDAO. Field-level dirty checks go
 * through isDirty, which reports nothing for detached instances. copyTo can copy everything or
 * only dirty fields, while copyPrimitiveTypesTo copies the three fields unconditionally. Most
 * lifecycle callbacks only delegate to the superclass, but postLoad and aboutToInsert fix the
 * entityClass discriminator. toString uses a transient flag to cut short reentrant calls.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.ConditionType;
import oracle.communications.inventory.api.entity.LDAccountCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "LDAccountCondition")
@Table(name="LDAccountCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("LDAccountConditionDAO")
public class LDAccountConditionDAO extends LDAccountConsumerDAO implements LDAccountCondition {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as the constant's name in a column of up to 50 characters, so renaming a
	 * ConditionType constant leaves existing rows unmatched.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConditionType type;

	private String reason;
	private String description;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept as an alias: it gives the same answer as isDirty.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached entity reports every field as clean, even one changed after detaching.
		if (this.isDetached()) {
			return false;
		}

		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}
	
	@Override
	public Identifier makeIdentifier(){
		return new BusinessIdentifierImpl(this, null);
	}
	
	public void copyTo(LDAccountConditionDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly, nothing at all is copied when the entity is clean. Otherwise only dirty
	 * type, reason and description are copied, superclass fields follow the same flag, and extended
	 * attributes are copied in full.
	 */
	public void copyTo(LDAccountConditionDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;

		if(dirtyFieldOnly && !isDirty()) {
			return;
		}
		
		Set<String> dirtySet = null;
		// Each dirty name maps to itself, so get(name) != null tests membership. For example, if
		// only "reason" is dirty, only reason is copied among the three fields below.
		HashMap<String, String> dirtyMap = new HashMap<>();
		
		if(dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			
			for(String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		
		// Superclass fields are copied first, under the same dirty-only flag.
		super.copyTo(obj, dirtyFieldOnly);

		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
			obj.setType(getType());
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
			obj.setReason((getReason() != null) ? getReason() : null);
		}
		if(!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
			obj.setDescription((getDescription() != null) ? getDescription() : null);
		}

		// Clearing before putAll removes target keys that the source lacks, so the target ends
		// with exactly the source's extended attributes.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
		
	} // end of copyTo

	public void copyPrimitiveTypesTo(LDAccountCondition target) {
		if(target == null) {
			return;
		}
		// A null target returns early, but a non-DAO target throws ClassCastException.
		LDAccountConditionDAO obj = (LDAccountConditionDAO) target;

		super.copyPrimitiveTypesTo(obj);

		obj.setType(getType());
		obj.setReason((getReason() != null) ? getReason() : null);
		obj.setDescription((getDescription() != null) ? getDescription() : null);
	}	//end of copyPrimitiveTypesTo
	
	public void copyFKRelationsTo(LDAccountCondition target) {
	}

	@Override
	public Class getEntityType() {
		// Reports the interface, not this DAO class, as the entity type.
		return LDAccountCondition.class;
	}
	
	@Override
	public void makeTransient() {
	}

	@Override
	public ConditionType getType(){
		return this.type;
	}

	@Override
	public void setType(ConditionType type){
		this.type = type;		
	}

	@Override
	public String getReason(){
		return this.reason;
	}

	@Override
	public void setReason(String reason){
		this.reason = reason;		
	}

	@Override
	public String getDescription(){
		return this.description;
	}

	@Override
	public void setDescription(String description){
		this.description = description;		
	}


	@Override
	public void postLoad() {
		if (getEntityClass() == null) {
			setEntityClass("LDAccountConditionDAO");
		}

		super.postLoad();
	}// end of postLoad

	@Override
	public void preRemove() {
		super.preRemove();
	}// end of preRemove

	@Override
	public void prePersist() {

		super.prePersist();
	}// end of prePersist

	@Override
	public void preUpdate() {

		super.preUpdate();
	}// end of preUpdate
	
	@Override
	protected void populateAttributes() {

		super.populateAttributes();
	}// end of populateAttributes
	
	@Override
	public void prePersist(DescriptorEvent event) {

		super.prePersist(event);
	}// end of prePersist
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		// The discriminator is set before super.aboutToInsert if it is missing, and forced again
		// afterwards, so the inserted value is this class's name either way.
		if (getEntityClass() == null) {
			setEntityClass("LDAccountConditionDAO");
		}

		super.aboutToInsert(event);

		entityClass = "LDAccountConditionDAO";

	}// end of aboutToInsert

	@Override
	public void postInsert(DescriptorEvent event) {

		super.postInsert(event);
	}// end of postInsert
	
	@Override
	public void preUpdate(DescriptorEvent event) {

		super.preUpdate(event);
	}// end of preUpdate

	@Override
	public void aboutToUpdate(DescriptorEvent event) {

		super.aboutToUpdate(event);

	}// end of aboutToUpdate

	@Override
	public void postUpdate(DescriptorEvent event) {

		super.postUpdate(event);
	}// end of postUpdate

	@Override
	public void preDelete(DescriptorEvent event) {

		super.preDelete(event);
	}// end of preDelete

	@Override
	public void postDelete(DescriptorEvent event) {

		super.postDelete(event);
	}// end of postDelete

	@Override
	public void postMerge(DescriptorEvent event) {

		super.postMerge(event);
	}// end of postMerge

	@Override
	public void postBuild(DescriptorEvent event) {

		super.postBuild(event);
	}// end of postBuild
	
	@Override
	public void postRefresh(DescriptorEvent event) {

		super.postRefresh(event);
	}// end of postRefresh
	
	/**
	 * Transient for both serialization and persistence; it is true only while a toString call is
	 * building its output.
	 */
	@Transient
	private boolean inToString = false;
	
	@Override
	public String toString() {

		// A reentrant call, for example from a related object printing this one back, gets the
		// short oid-only form instead of recursing.
		if(!inToString) {
			inToString = true;
			// Flags are printed in PTDND order as T or F: persistent, transactional, detached,
			// new, deleted. For example, "TTFFF" means persistent and transactional but not
			// detached, new or deleted.
			char p = (isPersistent() ? 'T' : 'F');
			char t = (isTransactional() ? 'T' : 'F');
			char d = (isDetached() ? 'T' : 'F');
			char n = (isNew() ? 'T' : 'F');
			char dd = (isDeleted() ? 'T' : 'F');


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
			// Deleted entities show no entity version and no field values.
			if(isDeleted()) {
				builder.append(" DELETED ]");
			}else {
				builder.append(" entityVersion=");
				builder.append(getEntityVersion());
				getToString(builder);
				builder.append(" ]");
			}
			
			inToString = false;
			return builder.toString();
		}else {
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}
	
	@Override
	protected String getToString(StringBuilder builder) {
		// Superclass fields are appended before type, reason and description. The returned string
		// is ignored by toString, which reads the builder itself.
		super.getToString(builder);
		builder.append(" type=");
		builder.append(getType());
		builder.append(" reason=");
		builder.append(getReason());
		builder.append(" description=");
		builder.append(getDescription());

		return builder.toString();
	}
}
