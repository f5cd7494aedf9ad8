/*
 * Maps an equipment holder assignment to the EquipmentHolderAssignment table through EclipseLink
 * with the discriminator "EquipmentHolderAssignmentDAO", adding a stateExpiry timestamp to the
 * fields the superclass holds. Both copy paths let the superclass copy its fields first and then
 * copy stateExpiry as a cloned Date. Most lifecycle callbacks only delegate to the superclass.
 * postLoad and aboutToInsert fill in entityClass with the discriminator string. toString uses an
 * instance flag to stop recursive printing. At this level the generic consumer holds nothing, and
 * the pending-disconnect flag is worked out from the admin state.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderAssignment")
@Table(name = "EquipmentHolderAssignment")
@Customizer(value = PomsCustomizer.class)
@DiscriminatorValue("EquipmentHolderAssignmentDAO")
public class EquipmentHolderAssignmentDAO extends oracle.communications.platform.entity.impl.EquipmentHolderConsumerDAO  implements oracle.communications.inventory.api.entity.EquipmentHolderAssignment  {


	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// A field counts as populated exactly when isDirty reports it modified, so detached
		// objects report nothing populated.
		return isDirty(fieldName);
	}

	/**
	 * Return true iff this object exists (is not detached)
	 * and its field specified has been modified.
	 */
	@Override
	public boolean isDirty(String fieldName) {
		// A detached copy reports every field as clean without calling the two-argument check.
		if(isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	@Override
	/**
	 * Creates an {@link Identifier} for the identity of this object.
	 */
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(EquipmentHolderAssignmentDAO obj) {
		// A full copy: every field is copied whether or not it was modified.
		copyTo(obj, false);
	}

	public void copyTo(EquipmentHolderAssignmentDAO obj, boolean dirtyFieldOnly) {
		// A null target is ignored silently.
		if (obj == null)
			return;

		// In dirty-only mode, an object with no pending changes leaves the target fully untouched,
		// including its extended attributes.
		if (dirtyFieldOnly && !isDirty())
			return;

		Set<String> dirtySet = null;
		// The map only serves as a membership test for dirty attribute names; it stays empty for a
		// full copy, which is why the condition below also tests !dirtyFieldOnly.
		HashMap<String, String>dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Inherited fields are copied first, under the same dirty-only rule.
		super.copyTo(obj, dirtyFieldOnly);
		// For example, with dirtyFieldOnly true and dirty names {"stateExpiry"}, the date is
		// copied; if stateExpiry is not among the dirty names, the target keeps its own value. The
		// clone gives the target its own Date instance.
		if (!dirtyFieldOnly || dirtyFieldOnly && dirtyMap.get("stateExpiry") != null)
			obj.setStateExpiry(getStateExpiry() != null ? (java.util.Date) getStateExpiry().clone() : null);

		// Extended attributes are replaced wholesale on every copy that passes the early returns,
		// even in dirty-only mode.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(EquipmentHolderAssignment target) {
		if (target == null)
			return;
		// Throws ClassCastException if target is not an EquipmentHolderAssignmentDAO.
		EquipmentHolderAssignmentDAO obj = (EquipmentHolderAssignmentDAO)target;
		super.copyPrimitiveTypesTo(obj);
		// Unlike copyTo, this copies stateExpiry unconditionally.
		obj.setStateExpiry(getStateExpiry() != null ? (java.util.Date) getStateExpiry().clone() : null);
	}

	public void copyFKRelationsTo(EquipmentHolderAssignment target) {
	}

	@Override
	public Class getEntityType() {
		return EquipmentHolderAssignment.class;
	}



	@Override
	public void makeTransient() {
	}

	/**
	 * The date/time when the current administrative state of this assignment expires.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private java.util.Date stateExpiry;
	@Override
	public java.util.Date getStateExpiry() {
		return stateExpiry;
	}
	@Override
	public void setStateExpiry(java.util.Date stateExpiry) {
		// An out-of-range date is only logged at fatal level and is still stored. The setter never
		// rejects a value, and null skips both checks.
		java.util.Date maxDate = oracle.communications.platform.util.Utils.getMaxDate();
		if (stateExpiry != null && stateExpiry.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "stateExpiry", maxDate });
		}
		java.util.Date minDate = oracle.communications.platform.util.Utils.getMinDate();
		if (stateExpiry != null && stateExpiry.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "stateExpiry", minDate });
		}
		this.stateExpiry = stateExpiry;
	}


	private static final long serialVersionUID = 1L;


	@Override
	public void postLoad()
	{
		// Rows loaded without a class name get this entity's discriminator string before the
		// superclass handles the load.
		if(getEntityClass() == null)
			setEntityClass("EquipmentHolderAssignmentDAO");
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
		// Setting the name before super lets the superclass see a non-null value.
		if(getEntityClass() == null)
			setEntityClass("EquipmentHolderAssignmentDAO");
		super.aboutToInsert(event);
		// Forced again after super, so the row always carries this class's name whatever super
		// left in the field.
		this.entityClass = "EquipmentHolderAssignmentDAO";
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
	 * Marks a toString call in progress, so a nested call on this same object returns a short form
	 * instead of recursing.
	 */
	@javax.persistence.Transient
	private boolean inToString = false;


	@Override
	public String toString()
	{
		if( ! inToString )
		{
			inToString = true;
			// The five flags print as T/F in the order persistent, transactional, detached, new,
			// deleted. For example, "TTFFF" means persistent and transactional only.
			char p = isPersistent() ? 'T': 'F';
			char t = isTransactional() ? 'T': 'F';
			char d = isDetached() ? 'T': 'F';
			char n = isNew() ? 'T': 'F';
			char dd = isDeleted() ? 'T': 'F';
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
			// A deleted object stops after the flags, and the guard is reset before returning.
			if(isDeleted()) { inToString = false; return builder.append(" DELETED ]").toString(); }
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else
		{
			inToString = false;
			// Nested call: only the class name and oid are printed.
			return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
		}
	}



	@Override
	protected String getToString(StringBuilder builder)
	{
		// stateExpiry follows the superclass fields, and a null date prints as "null".
		super.getToString(builder);
		builder.append(" stateExpiry=");
		builder.append(getStateExpiry());
		return builder.toString();
	}








	/**
	 * No consumer is kept at this level, so the value passed in is discarded.
	 */
	@Override
	public void setConsumer(Persistent obj) {

	}

	@Override
	public Persistent getConsumer() {
		return null;
	}

	@Override
	public boolean getPendingDisconnect(){
		// Calling equals on the constant means a null admin state yields false rather than an
		// exception.
		if(AssignmentState.PENDING_UNASSIGN.equals(getAdminState())){
			return true;
		}
		return false;
	}
}
