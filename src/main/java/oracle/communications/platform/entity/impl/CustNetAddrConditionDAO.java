/*
 * Maps a condition on a customer network address on top of the consumer fields inherited from
 * CustNetAddrConsumerDAO. The condition holds a type, stored as its enum name in at most 50
 * characters, plus a reason and a description. copyTo copies these either in full or only for
 * attributes reported dirty, while copyPrimitiveTypesTo copies them unconditionally. The lifecycle
 * callbacks delegate to the superclass, apart from keeping the stored entity class set to this
 * class's discriminator value, and toString prints state flags and attributes with a guard against
 * re-entrant calls.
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
import oracle.communications.inventory.api.entity.CustNetAddrCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustNetAddrCondition")
@Table(name = "CustNetAddrCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("CustNetAddrConditionDAO")
public class CustNetAddrConditionDAO extends CustNetAddrConsumerDAO implements CustNetAddrCondition {

	/**
	* serialVersionUID
	*/
	private static final long serialVersionUID = 1L;

	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConditionType type;
	private String reason;
	private String description;
	

    
	@Override
    @Deprecated
	/**
	 * @see #isDirty(String) <<Deprecated>>
	 * @param fieldName
	 * @return
	 */
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached instance always reports clean, whatever was changed on it; otherwise the
		// inherited isDirty(Object, String) decides.
		if (isDetached() == true) {
			return false;
		}
		return isDirty(this, fieldName);
	}
	
	@Override
	@Deprecated
	/**
	 * Does nothing.
	 * @param fieldName
	 */
	public void unpopulate(String fieldName) {
		
	}

        
	@Override
 	public Identifier makeIdentifier() {
 	    return new BusinessIdentifierImpl(this, null);
 	}

	public void copyTo(CustNetAddrConditionDAO obj) {
		copyTo(obj, false);
	}
	
	public void copyTo(CustNetAddrConditionDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		
		// In dirty-only mode, a clean source copies nothing at all, not even extended attributes.
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		// The map serves only as a name lookup. In full mode it stays empty and is never read,
		// because each condition below short-circuits on !dirtyFieldOnly.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();		
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// The inherited fields are copied in the same mode as dirtyFieldOnly.
		super.copyTo(obj, dirtyFieldOnly);
		
		//Update attributes.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("type") != null)) {
			// Each attribute is copied in full mode, or in dirty mode when its name is in the
			// dirty set. For example, a dirty set of {reason} copies only reason among these three
			// and leaves the target's type and description unchanged.
			obj.setType(this.getType());
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("reason") != null)) {
			obj.setReason(this.getReason() != null ? this.getReason() : null);
		}
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("description") != null)) {
			obj.setDescription(this.getDescription() != null ? this.getDescription() : null);
		}

		// Extended attributes are replaced wholesale in both modes, so the target ends with
		// exactly the source's entries even when only one plain attribute was dirty.
		obj.getExtendedAttributes().clear();		
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	public void copyPrimitiveTypesTo(CustNetAddrCondition target) {
		if (target == null) {
			return;
		}
		// The target must be this DAO class, or the cast throws ClassCastException. Unlike copyTo,
		// all three attributes are copied and extended attributes are left alone.
		CustNetAddrConditionDAO obj = (CustNetAddrConditionDAO) target;
		super.copyPrimitiveTypesTo(obj);
		
				
		//Update attributes

		obj.setType(this.getType());
		obj.setReason(this.getReason() != null ? this.getReason() : null);
		obj.setDescription(this.getDescription() != null ? this.getDescription() : null);

	}
	

	public void copyFKRelationsTo(CustNetAddrCondition target) {
        	}

	@Override
	public Class getEntityType() {
		// Reports the public interface rather than this implementation class as the entity type.
		return CustNetAddrCondition.class;
	}
	
	
	@Override
	public void makeTransient() {
	}
	
	

	@Override
	public ConditionType getType() {
		return type;
	}
	@Override
	public void setType(ConditionType type) {
		this.type = type;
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
	public String getDescription() {
		return description;
	}
	@Override
	public void setDescription(String description) {
		this.description = description;
	}

// Persistence Life-Cycle Callbacks

	@Override
	public void postLoad() {
		// Fills the entity class only when the loaded row left it empty, so a stored value is
		// kept.
		if (this.getEntityClass() == null) {
			this.setEntityClass("CustNetAddrConditionDAO");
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
		// Set before super.aboutToInsert so it already has a value while the superclass runs, then
		// forced again afterwards so the inserted row carries this class's discriminator value.
		if (this.getEntityClass() == null) {
			this.setEntityClass("CustNetAddrConditionDAO");
		}
		super.aboutToInsert(event);
		
		this.entityClass = "CustNetAddrConditionDAO";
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
	
// toString                                                                                                                                        
//                                                                                                                                                  
// Used to quickly view entity attribute values.                                                                                                    
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// A call made while this method is already building output skips to the short form with
		// class name and oid only.
		if (!inToString) {
			inToString = true;
			char p = isPersistent() 	? 'T':'F';
			char t = isTransactional() 	? 'T':'F';
			char d = isDetached() 		? 'T':'F';
			char n = isNew() 			? 'T':'F';
			char dd = isDeleted() 			? 'T':'F';
			
			StringBuilder builder = new StringBuilder();

			builder.append("[");
			builder.append(" ");

			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			// The five flag letters follow the order persistent, transactional, detached, new,
			// deleted. For example, a persistent, non-transactional, attached, existing, undeleted
			// entity shows TFFFF.
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			
			// A deleted entity stops here, without entity version or attributes.
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}

			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());

			getToString(builder);
			
			builder.append(" ]");
			inToString = false;
			return builder.toString();
			}
			inToString = false;
			return "[ "+ this.getClass().getSimpleName() + " oid=" + this.getOid() +" ]";
	}
	
	
	/**
	 * Appends this entity's attributes, after those of {@link CustNetAddrConsumerDAO#getToString(StringBuilder)},
	 * to the given builder for use by {@link #toString()}.
	 * @param builder
	 */

	 
	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		builder.append(" type=");
		builder.append(this.getType());
		builder.append(" reason=");
		builder.append(this.getReason());
		builder.append(" description=");
		builder.append(this.getDescription());

		// Returns the whole builder contents, including text appended before this call; toString
		// ignores the return value and uses the builder itself.
		return builder.toString();
	}

	
}
