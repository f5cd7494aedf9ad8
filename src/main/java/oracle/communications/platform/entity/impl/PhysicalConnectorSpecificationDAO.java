/*
 * Persists a physical connector specification as a JPA entity that adds one boolean, whether a
 * consumable may be shared, to the inherited resource specification state. The copy helpers first
 * pass the same target up to the superclass and then set that flag, either always or only when the
 * flag is in this object's dirty set. Lifecycle callbacks forward to the superclass, except that
 * load and insert also make sure the entity class name is filled. toString and getToString build a
 * diagnostic string that chains from this class up through the superclass.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.PhysicalConnectorSpecification;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorSpecification")
@Table(name = "PhysicalConnectorSpecification" )
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value="PhysicalConnectorSpecificationDAO")
public class PhysicalConnectorSpecificationDAO extends ResourceSpecificationDAO implements PhysicalConnectorSpecification {
	private static final long serialVersionUID = 1L;

	/**
	 * Mapped persistent flag; copyTo and copyPrimitiveTypesTo copy it, and getToString prints it.
	 */
	private boolean consumableMayBeShared;

	// Audit Support Methods
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Delegates to dirty tracking, so a field counts as populated only while it is dirty.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached object reports no field as dirty, whatever was changed on it.
		if (isDetached())
			return false;

		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	

	// keys
	private static final String[] keyFieldNames = new String[] { "name" };

	/**
	 * @return Identifier for this object
	 */
	@Override
	public Identifier makeIdentifier() {
		// The identifier is built from this object and the key field list, which holds only name.
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	@Override
	public Object clone() {
		// Starts from a fresh instance and copies every field, including extended attributes,
		// because copyTo(obj) passes false for dirty-only.
		PhysicalConnectorSpecificationDAO obj = new PhysicalConnectorSpecificationDAO();
		copyTo(obj);
		return obj;
	}

	public void copyTo(PhysicalConnectorSpecificationDAO obj) {
		copyTo(obj, false);
	}

	public void copyTo(PhysicalConnectorSpecificationDAO obj, boolean dirtyFieldOnly) {
		// A null target is ignored without error.
		if (obj == null) {
			return;
		}

		// If dirtyFieldOnly is true and this object is not dirty, nothing is copied
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		Set<String> dirtySet = null;
		// The map is only a membership test on attribute names, and it stays empty when all fields
		// are copied.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Superclass fields get dirtyFieldOnly too, so they are filtered by the dirty set like
		// consumableMayBeShared.
		super.copyTo(obj, dirtyFieldOnly);
		// Example: a dirty set of {consumableMayBeShared} copies the flag, while a dirty set of
		// {name} leaves the target's flag as it was.
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("consumableMayBeShared") != null)) {
			obj.setConsumableMayBeShared(getConsumableMayBeShared());
		}
		// Extended attributes are replaced wholesale, not merged, and this happens even in
		// dirty-only mode once the object is dirty.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(PhysicalConnectorSpecification target) {
		if (target == null) {
			return;
		}
		// Callers must pass a PhysicalConnectorSpecificationDAO, or the cast throws
		// ClassCastException; unlike copyTo, the flag is copied with no dirty check.
		PhysicalConnectorSpecificationDAO obj = (PhysicalConnectorSpecificationDAO) target;
		super.copyPrimitiveTypesTo(obj);
		obj.setConsumableMayBeShared(getConsumableMayBeShared());
	}

	/**
	 * Copies nothing at this level.
	 */
	public void copyFKRelationsTo(PhysicalConnectorSpecification target) {
	}
	/**
	 * @return corresponding interface for this object
	 */
	@Override
	public Class getEntityType() {
		return oracle.communications.inventory.api.entity.PhysicalConnectorSpecification.class;
	}

	@Override
	public void makeTransient() {
	}



	@Override
	public boolean getConsumableMayBeShared() {
		return consumableMayBeShared;
	}

	@Override
	public void setConsumableMayBeShared(boolean consumableMayBeShared) {
		this.consumableMayBeShared = consumableMayBeShared;
	}

	@Override
	public void postLoad() {
		// Fills the entity class only when loading left it null, so a stored value is kept.
		if(getEntityClass()==null) {
			setEntityClass("PhysicalConnectorSpecificationDAO");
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
		// Set before the superclass callback runs so that it sees a non-null value.
		if(getEntityClass()==null) {
			setEntityClass("PhysicalConnectorSpecificationDAO");
		}
		super.aboutToInsert(event);
		// Forced again afterwards so the row is written with this class's name, whatever the
		// superclass left in the field.
		entityClass = "PhysicalConnectorSpecificationDAO";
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
		// A nested call made while the string is being built takes the short oid-only branch at
		// the end instead of recursing.
		if (inToString == false) {
			inToString = true;
			char p = isPersistent() ? 'T' : 'F';
			char t = isTransactional() ?'T' : 'F';
			char d = isDetached() ? 'T' : 'F';
			char n = isNew() ? 'T' : 'F';
			char dd = isDeleted() ? 'T' : 'F';
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ").append(this.getClass().getSimpleName());
			builder.append(" oid=").append(this.getOid());
			// The flags are, in order, persistent, transactional, detached, new and deleted; an
			// object with only isNew true prints FFFTF.
			builder.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
			// Deleted objects stop here, without entity version or field values, and the guard is
			// cleared before returning.
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=").append(getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		inToString = false;
		return "[ " + this.getClass().getSimpleName() +
				" oid=" + this.getOid() +
				" ]";
	}

	@Override
	protected String getToString(StringBuilder builder) {
		// Superclass fields print first, then this class's flag, for example "
		// consumableMayBeShared=false".
		super.getToString(builder);
		builder.append(" consumableMayBeShared=");
		builder.append(getConsumableMayBeShared());
		return builder.toString();
	}

	

}
