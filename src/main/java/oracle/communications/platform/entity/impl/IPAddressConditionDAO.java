/*
 * A JPA entity for a condition on an IP address, stored in the IPAddressCondition table with a
 * condition type, a reason and a description. It builds on a consumer entity and adds copy
 * helpers: copyTo copies either all fields or only the dirty ones, and copyPrimitiveTypesTo copies
 * the scalar fields unconditionally. Most lifecycle callbacks only delegate to the superclass. The
 * load and insert hooks set entityClass to this class's simple name. toString uses the inToString
 * flag so that a nested call gets a short form instead of the full field dump.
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
import oracle.communications.inventory.api.entity.IPAddressCondition;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "IPAddressCondition")
@Table(name = "IPAddressCondition")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("IPAddressConditionDAO")
@SuppressWarnings({ "rawtypes", "unchecked" })
public class IPAddressConditionDAO extends IPAddressConsumerDAO implements IPAddressCondition {

	private static final long serialVersionUID = 1L;

	// Stored as the constant's name in a 50-character column, so renaming a ConditionType constant
	// stops existing rows from mapping back.
	@Enumerated(EnumType.STRING)
	@Column(length = 50)
	private ConditionType type;
	private String reason;
	private String description;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept only for compatibility; it gives the same answer as isDirty, and unpopulate does
		// nothing.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {

		// A detached entity reports every field as clean.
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
		// The identifier wraps this entity with a null second argument.
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(IPAddressConditionDAO obj) {
		copyTo(obj, false);
	}

	// With dirtyFieldOnly, a clean entity copies nothing. Otherwise type, reason and description
	// are copied only when named as dirty. Example: a dirty set of {"reason"} copies just reason,
	// and obj keeps its type and description. The super fields follow the same flag, and extended
	// attributes are always copied.
	public void copyTo(IPAddressConditionDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}

		if (dirtyFieldOnly && !isDirty()) {
			return;
		}

		Set<String> dirtySet = null;

		// Each name maps to itself, so a non-null lookup of "type", "reason" or "description"
		// means that field is dirty; in a full copy the map stays empty and the flag checks skip
		// it.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {

			dirtySet = this.getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet) {

				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Inherited fields are copied before this class's own fields.
		super.copyTo(obj, dirtyFieldOnly);
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("type") != null))) {
			obj.setType(getType());
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("reason") != null))) {
			obj.setReason((getReason() != null) ? getReason() : null);
		}
		if ((!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("description") != null))) {
			obj.setDescription((getDescription() != null) ? getDescription() : null);
		}
		// Clearing first makes obj's extended attributes an exact copy, dropping any keys that
		// only obj had.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(IPAddressCondition target) {

		if (target == null) {
			return;
		}

		// The cast throws ClassCastException for any IPAddressCondition that is not this DAO.
		// Unlike copyTo, there is no dirty check and extended attributes are not copied.
		IPAddressConditionDAO obj = (IPAddressConditionDAO) target;
		super.copyPrimitiveTypesTo(obj);
		obj.setType(getType());
		obj.setReason((getReason() != null) ? getReason() : null);
		obj.setDescription((getDescription() != null) ? getDescription() : null);
	}

	// Does nothing, so no foreign-key relations are copied.
	public void copyFKRelationsTo(IPAddressCondition target) {
	}

	@Override
	public Class getEntityType() {
		return IPAddressCondition.class;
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
			setEntityClass(IPAddressConditionDAO.class.getSimpleName());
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

	// CALLBACK METHODS
	@Override
	public void prePersist(DescriptorEvent event) {

		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {

		// Fills entityClass before the super hook runs, so the base sees a non-null value. The
		// assignment after it then forces this class's name.
		if (getEntityClass() == null) {
			setEntityClass(IPAddressConditionDAO.class.getSimpleName());
		}

		super.aboutToInsert(event);

		entityClass = IPAddressConditionDAO.class.getSimpleName();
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

		if (!inToString) {

			inToString = true;

			// The five flags print as T or F after "!PTDND!=" in the order persistent,
			// transactional, detached, new, deleted. Example: a stored, attached, non-deleted
			// entity in a transaction prints TTFFF.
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
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// A deleted entity prints only the header and DELETED, without its version or fields.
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
		} else {

			inToString = false;

			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	@Override
	protected String getToString(StringBuilder builder) {

		// Base fields are appended first, then type, reason and description; the return value is
		// the whole builder so far, not just these additions.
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
