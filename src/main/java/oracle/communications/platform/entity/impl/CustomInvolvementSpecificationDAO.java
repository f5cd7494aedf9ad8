/*
 * Persists a custom involvement specification, adding a relType value (stored as its enum name) to
 * the fields SpecificationDAO handles. Its business identifier is built from the name field alone.
 * copyTo copies either everything or, in dirty-only mode, just the changed fields, and
 * copyPrimitiveTypesTo copies relType after the superclass's primitive fields. The insert hooks
 * fill in this class's name as entity class, and toString builds a state summary guarded against
 * re-entry. Most other lifecycle and descriptor callbacks only pass through to the superclass.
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

import oracle.communications.inventory.api.entity.CustomInvolvementSpecification;
import oracle.communications.inventory.api.entity.RelType;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomInvolvementSpecification")
@Table(name = "CustomInvolvementSpecification")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "CustomInvolvementSpecificationDAO")
public class CustomInvolvementSpecificationDAO extends SpecificationDAO implements CustomInvolvementSpecification {
	private static final long serialVersionUID = 1L;

	/**
	 * Stored as the enum constant's name in a column of at most 50 characters.
	 */
	@Deprecated
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private RelType relType;

	/**
	 * Answers from dirty tracking alone, so a detached object reports every field as not
	 * populated.
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/**
	 * The identifier built in makeIdentifier uses only the name field as its key.
	 */
	private static final String[] keyFieldNames = { "name" };

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, keyFieldNames);
	}

	@Override
	public Object clone() {
		CustomInvolvementSpecificationDAO obj = new CustomInvolvementSpecificationDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Passes false, so every field is copied whatever the dirty state.
	 */
	public void copyTo(CustomInvolvementSpecificationDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly, nothing is copied if this object is not dirty. Otherwise relType is
	 * copied only when it appears among the dirty attribute names. The map mirrors that set for
	 * lookup. super.copyTo gets the same flag. Extended attributes are always replaced wholesale.
	 */
	public void copyTo(CustomInvolvementSpecificationDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}

		if ((dirtyFieldOnly) && (!isDirty())) {
			return;
		}
		Set<String> dirtySet = null;
		// Stays empty unless dirtyFieldOnly is set, so the relType lookup below only matters in
		// that mode.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);
		if ((!dirtyFieldOnly)
				|| ((dirtyFieldOnly) && (dirtyMap.get("relType") != null))) {
			obj.setRelType(getRelType());
		}
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(CustomInvolvementSpecification target) {
		if (target == null) {
			return;
		}
		// The target must be a CustomInvolvementSpecificationDAO; any other implementation throws
		// ClassCastException.
		CustomInvolvementSpecificationDAO obj = (CustomInvolvementSpecificationDAO) target;
		super.copyPrimitiveTypesTo(obj);

		obj.setRelType(getRelType());
	}

	/**
	 * Has no body, so no foreign-key relations are copied at this level.
	 */
	public void copyFKRelationsTo(CustomInvolvementSpecification target) {
	}

	@Override
	public Class getEntityType() {
		return CustomInvolvementSpecification.class;
	}

	@Override
	public void makeTransient() {
	}

	@Override
	public RelType getRelType() {
		return relType;
	}

	@Override
	public void setRelType(RelType relType) {
		this.relType = relType;
	}

	@Override
	public void postLoad() {
		if (this.getEntityClass() == null) {
			this.setEntityClass("CustomInvolvementSpecificationDAO");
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
		// Fills a missing entity class before the superclass hook and forces it again afterwards,
		// so the inserted row carries this class's name whatever the superclass set.
		if (this.getEntityClass() == null) {
			this.setEntityClass("CustomInvolvementSpecificationDAO");
		}
		super.aboutToInsert(event);
		entityClass = "CustomInvolvementSpecificationDAO";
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
	 * Re-entry guard for toString, marked JPA transient so it is never persisted.
	 */
	@Transient
	private boolean inToString = false;

	/**
	 * The first entry writes the class name, the oid and five T/F flags for persistent,
	 * transactional, detached, new and deleted. For example, TTFFF means persistent,
	 * transactional, not detached, not new, not deleted. A deleted object ends there with "
	 * DELETED ]"; otherwise entityVersion and the getToString fields follow. A nested call made
	 * while building returns only the short class-and-oid form, which stops endless recursion
	 * through linked objects.
	 */
	@Override
	public String toString() {
		if (!inToString) {
			inToString = true;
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

			if (isDeleted()) {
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
		inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}

	@Override
	protected String getToString(StringBuilder builder) {
		// Superclass fields are written first, then relType. The returned string is the whole
		// builder, including anything appended before this call.
		super.getToString(builder);

		builder.append(" relType=");
		builder.append(getRelType());
		return builder.toString();
	}
}
