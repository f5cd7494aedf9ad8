/*
 * Maps a physical port assignment onto its own table through JPA and EclipseLink, adding a
 * stateExpiry timestamp to what PhysicalPortConsumerDAO holds. The setter logs a fatal message
 * when the date lies outside the Utils minimum or maximum date, but it stores the value either
 * way. The copy methods clone the Date so source and target never share one mutable instance, and
 * copyTo also replaces the target's extended attributes. Most lifecycle callbacks only delegate to
 * the superclass; postLoad and aboutToInsert also make sure entityClass is set. The consumer
 * accessors do nothing, and the pending-disconnect flag comes from the admin state.
 */
package oracle.communications.platform.entity.impl;

import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.PhysicalPortAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persistent implementation class for entity PhysicalPortAssignment.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalPortAssignment")
@Table(name = "PhysicalPortAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue(value = "PhysicalPortAssignmentDAO")
public class PhysicalPortAssignmentDAO extends PhysicalPortConsumerDAO
		implements PhysicalPortAssignment {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as TIMESTAMP WITH LOCAL TIME ZONE.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date stateExpiry;

	public PhysicalPortAssignmentDAO() {
		// Default constructor for class PhysicalPortAssignmentDAO
	}

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept for old callers; it gives the same answer as isDirty.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached entity always reports not dirty; otherwise the superclass checks the named
		// field.
		if (isDetached()) {
			return false;
		}
		return super.isDirty(this, fieldName);
	}

	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(PhysicalPortAssignmentDAO obj) {
		this.copyTo(obj, false);
	}

	public void copyTo(PhysicalPortAssignmentDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		if (dirtyFieldOnly && !isDirty()) {
			return;
		}
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		super.copyTo(obj, dirtyFieldOnly);
		// stateExpiry is copied on a full copy, or on a dirty-only copy when it is among the dirty
		// names: with dirty names {"name"}, the target keeps its own stateExpiry.
		if (!dirtyFieldOnly || dirtyFieldOnly && (dirtyMap.get("stateExpiry") != null)) {
			obj.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry()
							.clone() : null);
		}
		//copy over the contents of the extended attributes
		obj.getExtendedAttributes().clear();
		// This replacement runs in both full and dirty-only copies; putAll copies the entries, but
		// the target shares the value objects with this entity.
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(PhysicalPortAssignment target) {
		if (target == null) {
			return;
		}
		// The target must be a PhysicalPortAssignmentDAO or the cast throws; unlike copyTo, this
		// leaves extended attributes alone.
		PhysicalPortAssignmentDAO obj = (PhysicalPortAssignmentDAO) target;
		super.copyPrimitiveTypesTo(obj);
		obj.setStateExpiry(getStateExpiry() != null ? (Date) getStateExpiry()
						.clone() : null);

	}

	public void copyFKRelationsTo(PhysicalPortAssignment obj) {
		// DO NOTHING as there are no FK relations to copy!
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Class getEntityType() {
		return PhysicalPortAssignment.class;
	}

	@Override
	public void makeTransient() {
	}

	@Override
	public Date getStateExpiry() {
		return stateExpiry;
	}

	@Override
	public void setStateExpiry(Date stateExpiry) {
		// An out-of-range date is only logged, never rejected, and it is still assigned below;
		// null skips both checks.
		Date maxDate = Utils.getMaxDate();
		if ((stateExpiry != null) && stateExpiry.after(maxDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.pastMaxDate",
					new Object[] { "stateExpiry", maxDate });
		}
		Date minDate = Utils.getMinDate();
		if ((stateExpiry != null) && stateExpiry.before(minDate)) {
			LogFactory.getLog(this.getClass()).fatal(
					"poms.beforeMinDate",
					new Object[] { "stateExpiry", minDate });
		}
		this.stateExpiry = stateExpiry;
	}

	@Override
	public void postLoad() {
		// Rows loaded without an entityClass get this class's discriminator value.
		if (getEntityClass() == null) {
			setEntityClass("PhysicalPortAssignmentDAO");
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
		// entityClass is defaulted before the superclass call and set again afterwards, so it ends
		// up as this class name whatever the superclass did.
		if (getEntityClass() == null) {
			setEntityClass("PhysicalPortAssignmentDAO");
		}
		super.aboutToInsert(event);
		entityClass = "PhysicalPortAssignmentDAO";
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
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()
					+ " ]";
		}
	}

	/**
	 * Appends " stateExpiry=" and the date after the superclass fields; a null date prints as
	 * "null".
	 */
	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		builder.append(" stateExpiry=");
		builder.append(getStateExpiry());
		return builder.toString();
	}

	@Override
	public void setConsumer(Persistent obj) {
	}

	@Override
	public Persistent getConsumer() {
		return null;
	}

	@Override
	public boolean getPendingDisconnect() {
		// True only when the admin state equals PENDING_UNASSIGN; a null admin state gives false.
		if (AssignmentState.PENDING_UNASSIGN.equals(getAdminState())) {
			return true;
		}
		return false;
	}
}
