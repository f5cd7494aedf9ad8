/*
 * JPA entity for a network condition that adds a type, a reason and a description to the network
 * consumer base. The copy methods copy either every field or only the fields named in the dirty
 * attribute set, and both pass the same choice to the base copy. Dirty checks report false for
 * detached instances. Most lifecycle hooks only delegate, but postLoad and aboutToInsert also fill
 * entityClass, and toString is guarded against re-entry.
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
import oracle.communications.inventory.api.entity.NetworkCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * JPA implementation of the {@link NetworkCondition} entity
 * 
 * 
 */
@InstantiationCopyPolicy
@Entity(name = "NetworkCondition")
@Table(name = "NetworkCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("NetworkConditionDAO")
public class NetworkConditionDAO extends NetworkConsumerDAO implements NetworkCondition {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as the enum constant's name in a column of at most 50 characters.
	 */
	@Enumerated(EnumType.STRING)
	@Column(length=50)
	private ConditionType type;
	
	private String reason;
	
	private String description;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Deprecated alias that only forwards to isDirty.
		return isDirty(fieldName);
	}
	
	@Override
	public boolean isDirty(String fieldName)
	{
		// A detached instance reports every field as clean, whatever has changed on it.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}
	
	@Override
	@Deprecated
	public void unpopulate(String fieldName) {

	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(NetworkConditionDAO obj) {
		// Full copy: every field is copied whatever its dirty state.
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly, nothing is copied when this is clean. Otherwise only the type, reason
	 * and description named in the dirty attribute set are copied. super.copyTo gets the same flag,
	 * and the extended attributes on obj are always replaced wholesale.
	 */
	public void copyTo(NetworkConditionDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !isDirty()) {
			return;
		} 
		
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		// The dirty names are only gathered in dirty-only mode. In that mode, with a dirty set of
		// {"reason"}, only reason of the three local fields is copied, and obj keeps its own type
		// and description.
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}	
		// The base fields are copied first, using the same dirty-only flag.
		super.copyTo(obj, dirtyFieldOnly);
	
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("type") != null)))  
		obj.setType(this.getType());
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("reason") != null)))  
		obj.setReason((this.getReason() != null) ? this.getReason() : null);
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("description") != null)))  
		obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);
	
		// The extended attributes are replaced in either mode. Entries on obj that this object
		// lacks are dropped, so obj ends with exactly this object's map entries.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(NetworkCondition target) {

		if (target == null) {
			return;
		}
		// A target that is not a NetworkConditionDAO throws ClassCastException. After the base
		// fields, all three local fields are copied with no dirty check.
		NetworkConditionDAO obj = (NetworkConditionDAO) target;
		super.copyPrimitiveTypesTo(obj);

		obj.setType(this.getType());
		obj.setReason((this.getReason() != null) ? this.getReason() : null);
		obj.setDescription((this.getDescription() != null) ? this.getDescription() : null);
	}

	public void copyFKRelationsTo(NetworkCondition target) {

	}
	
	@Override
	public Class getEntityType() {
		return NetworkCondition.class;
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
@Override
	public void postLoad() {
		if (getEntityClass() == null) {		
			setEntityClass("NetworkConditionDAO");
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
   protected void populateAttributes()
   {
	      super.populateAttributes();
   }

	
	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		// A null entityClass is filled before the base insert runs. It is set again afterwards, so
		// the final value is always this class's name.
		if (getEntityClass() == null) {		
			setEntityClass("NetworkConditionDAO");
		}
		super.aboutToInsert(event);
		entityClass = "NetworkConditionDAO";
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
	
	/**
	 * Transient re-entry guard. If toString is reached again while getToString is running, it
	 * returns only the class name and oid, which avoids endless recursion through related objects.
	 */
	@Transient
    private boolean inToString = false;
    
	@Override
		public String toString() {
			if (!inToString) {
				inToString = true;
				// Flags for persistent, transactional, detached, new and deleted, printed in that
				// order as T or F after the !PTDND! label.
				char p = isPersistent() ? 'T' : 'F';  
				char t = isTransactional() ? 'T' : 'F';  
				char d = isDetached() ? 'T' : 'F';  
				char n = isNew() ? 'T' : 'F';
				char dd = isDeleted() ? 'T' : 'F';
				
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
			    // A deleted instance prints only its header and state flags, and entityVersion and
			    // the field details are not read.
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
			}  else {
				inToString = false;
				return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
			}
		}
		
	/**
	 * Override this to add more properties to the 
	 * output of the <code>toString</code>
	 * @param builder a string builder to add info to.
	 * @return the contents of the string builder.
	 */
	@Override
	protected String getToString(StringBuilder builder) {
		// Adds the type, reason and description after whatever the base class appended, and
		// returns the whole builder contents.
		super.getToString(builder);
		builder.append(" type=");
		builder.append(this.getType());
		builder.append(" reason=");
		builder.append(this.getReason());
		builder.append(" description=");
		builder.append(this.getDescription());
		
		return builder.toString();
	}
}
