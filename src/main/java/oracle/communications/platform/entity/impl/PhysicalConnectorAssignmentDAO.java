/*
 * Persists a physical connector assignment as an EclipseLink JPA entity in the
 * PhysicalConnectorAssignment table, adding one stateExpiry timestamp to what
 * PhysicalConnectorConsumerDAO holds. The copy methods call the superclass first and then copy
 * stateExpiry as a cloned Date, so source and target do not share one mutable Date. Most lifecycle
 * callbacks only delegate upward; postLoad and aboutToInsert also stamp the entity class name so
 * that rows read or written without one carry this class's discriminator. toString keeps a
 * per-instance flag so that printing related objects that point back here cannot recurse without
 * end.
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
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignment;
import oracle.communications.platform.logging.LogFactory;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorAssignment")
@Table(name = "PhysicalConnectorAssignment")
@Customizer(PomsCustomizer.class)
@DiscriminatorValue("PhysicalConnectorAssignmentDAO")
public class PhysicalConnectorAssignmentDAO extends PhysicalConnectorConsumerDAO
		implements PhysicalConnectorAssignment {

	private static final long serialVersionUID = 1L;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Delegates to isDirty, so a field counts as populated only when it is dirty on an
		// attached object.
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached object reports every field as clean; only attached objects reach the
		// two-argument dirty check.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/**
	 * Does nothing, so a field cannot be reset to unpopulated through this class.
	 */
	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(PhysicalConnectorAssignmentDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly false, everything is copied. With true, nothing is copied unless this
	 * object is dirty, and then stateExpiry and the superclass fields are filtered by dirty names;
	 * extended attributes are still copied in full.
	 */
	public void copyTo(PhysicalConnectorAssignmentDAO obj, boolean dirtyFieldOnly) {

		if (obj == null)
			return;

		// In dirty-only mode a clean source leaves the target untouched, including its extended
		// attributes.
		if (dirtyFieldOnly && !this.isDirty())
			return;

		Set<String> dirtySet = null;
		// The dirty names go into a map so each field test is one lookup; in full-copy mode the
		// map stays empty and is never read, because the !dirtyFieldOnly test short-circuits
		// first.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Copy primitive types of any super classes.
		super.copyTo(obj, dirtyFieldOnly);

		// primitive types
		if (!dirtyFieldOnly || (dirtyFieldOnly && dirtyMap.get("stateExpiry") != null))
			obj.setStateExpiry(this.getStateExpiry() != null ? (Date) this.getStateExpiry().clone() : null);

		// Extended attributes are replaced as a whole by clear then putAll, so keys missing from
		// the source are dropped from the target; the values themselves are copied by reference.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	/**
	 * Copies the inherited primitive fields and then stateExpiry, with no dirty filter and no
	 * extended attributes; target must be a PhysicalConnectorAssignmentDAO, or the cast throws
	 * ClassCastException.
	 */
	public void copyPrimitiveTypesTo(PhysicalConnectorAssignment target) {
		if (target == null)
			return;

		// typecasting is required
		PhysicalConnectorAssignmentDAO obj = (PhysicalConnectorAssignmentDAO) target;

		// Copy primitive types of any super classes.
		super.copyPrimitiveTypesTo(obj);

		// primitive types
		obj.setStateExpiry(this.getStateExpiry() != null ? (Date) this.getStateExpiry().clone() : null);

	}

	/**
	 * No foreign-key relations are copied at this level.
	 */
	public void copyFKRelationsTo(PhysicalConnectorAssignment target) {

	}

	public Class getEntityType() {

		return PhysicalConnectorAssignment.class;
	}

	public void makeTransient() {

	}

	/**
	 * Stored as a timestamp with local time zone and may be null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(columnDefinition = "TIMESTAMP WITH LOCAL TIME ZONE")
	private Date stateExpiry;

	public Date getStateExpiry() {
		return this.stateExpiry;
	}

	/**
	 * A value after Utils.getMaxDate or before Utils.getMinDate is logged as fatal but is still
	 * stored, because the checks do not return or throw; null skips both checks.
	 */
	public void setStateExpiry(Date stateExpiry) {
		Date maxDate = Utils.getMaxDate();
		if (stateExpiry != null && stateExpiry.after(maxDate))
			LogFactory.getLog(this.getClass()).fatal("poms.pastMaxDate", new Object[] { "stateExpiry", maxDate });

		Date minDate = Utils.getMinDate();
		if (stateExpiry != null && stateExpiry.before(minDate))
			LogFactory.getLog(this.getClass()).fatal("poms.beforeMinDate", new Object[] { "stateExpiry", minDate });
		this.stateExpiry = stateExpiry;
	}

	@Override
	public void postLoad() {
		// A row loaded without an entity class gets this class's discriminator name before the
		// superclass post-load runs.
		if (this.getEntityClass() == null) {
			this.setEntityClass("PhysicalConnectorAssignmentDAO");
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

	protected void populateAttributes() {
		super.populateAttributes();
	}

	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	/**
	 * The name is set before super.aboutToInsert so the superclass sees a value, and again
	 * afterwards so that whatever the superclass left there is overwritten with this class's name.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		if (this.getEntityClass() == null) {
			this.setEntityClass("PhysicalConnectorAssignmentDAO");
		}
		super.aboutToInsert(event);
		this.entityClass = "PhysicalConnectorAssignmentDAO";
	}

	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}

	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);
	}

	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
	}

	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}

	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}

	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}

	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}

	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}

	@Transient
	private boolean inToString = false;

	public String toString() {

		if (!inToString) {
			inToString = true;

			// The five flags print in the order persistent, transactional, detached, new, deleted
			// after !PTDND!; an object that is only persistent and transactional prints TTFFF.
			char p = (this.isPersistent() ? 'T' : 'F');
			char t = (this.isTransactional() ? 'T' : 'F');
			char d = (this.isDetached() ? 'T' : 'F');
			char n = (this.isNew() ? 'T' : 'F');
			char dd = (this.isDeleted() ? 'T' : 'F');

			StringBuilder builder = new StringBuilder();

			builder.append("[");

			builder.append(" ");

			builder.append(getClass().getSimpleName());

			builder.append(" oid=");
			builder.append(this.getOid());

			builder.append(" !PTDND!=");

			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// A deleted object prints only its class, oid and flags, without the version or field
			// values.
			if (this.isDeleted()) {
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

		} else {
			// A nested call while a print is already running returns only the class name and oid.
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}

	}

	protected String getToString(StringBuilder builder) {

		super.getToString(builder);

		builder.append(" stateExpiry=");
		builder.append(this.getStateExpiry());

		return builder.toString();
	}

	/**
	 * No consumer is held at this level; subclasses such as the pipe termination point base
	 * override both accessors.
	 */
	public void setConsumer(Persistent obj) {
	}

	public Persistent getConsumer() {
		return null;
	}

	@Override
	public boolean getPendingDisconnect() {
		// True only when the admin state equals PENDING_UNASSIGN; any other state, null included,
		// gives false.
		if (AssignmentState.PENDING_UNASSIGN.equals(this.getAdminState())) {
			return true;
		}
		return false;
	}

}
