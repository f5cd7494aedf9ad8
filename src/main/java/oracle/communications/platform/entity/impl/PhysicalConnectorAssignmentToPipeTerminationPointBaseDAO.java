/*
 * Abstract JPA base for a physical connector assignment whose consumer is a pipe termination
 * point, stored in the same PhysicalConnectorAssignment table under single-table inheritance. It
 * adds a lazily fetched one-to-one link to the consumer and a privately owned set of version
 * records that point back through their masterVersion field. Setting the consumer inside an active
 * transaction persists a transient consumer when this assignment is already persistent; preRemove
 * and clearRelationships both set the link to null. The static keepHistory and visibility settings
 * are shared by every instance in the JVM. getVersions hands out either the raw set or a
 * PomsHashSet wrapper, depending on the inherited useWrapper flag.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.PhysicalConnectorAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "PhysicalConnectorAssignmentToPipeTerminationPointBase")
@Table(name = "PhysicalConnectorAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PhysicalConnectorAssignmentToPipeTerminationPointDAO")
public abstract class PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO extends PhysicalConnectorAssignmentDAO
				implements PhysicalConnectorAssignmentToPipeTerminationPoint {

	/**
	 * Static, so a change made through setKeepHistory or setVisibility applies to every instance
	 * at once.
	 */
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// Detached objects report every field as clean; only attached objects reach the
		// two-argument dirty check.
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

	public void copyTo(PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO obj) {
		copyTo(obj, false);
	}

	/**
	 * The flag controls the early return when nothing is dirty and is passed to super.copyTo, so in
	 * dirty-only mode only dirty inherited fields, stateExpiry included, are copied. The consumer
	 * and versions relationships are not copied.
	 */
	public void copyTo(PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO obj, boolean dirtyFieldOnly) {

		if (obj == null)
			return;

		if (dirtyFieldOnly && !this.isDirty())
			return;

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// Copy primitive types of any super classes.
		super.copyTo(obj, dirtyFieldOnly);

		// super.copyTo has already cleared and refilled the extended attributes under the same
		// conditions, so the target ends up with the source's map either way.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());

	}

	/**
	 * Adds no fields of its own, so only the inherited primitive fields, stateExpiry among them,
	 * reach the target; target must be a PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO,
	 * or the cast fails.
	 */
	public void copyPrimitiveTypesTo(PhysicalConnectorAssignmentToPipeTerminationPoint target) {
		if (target == null)
			return;

		// typecasting is required
		PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO obj = (oracle.communications.platform.entity.impl.PhysicalConnectorAssignmentToPipeTerminationPointBaseDAO) target;

		// Copy primitive types of any super classes.
		super.copyPrimitiveTypesTo(obj);

	}

	public void copyFKRelationsTo(PhysicalConnectorAssignmentToPipeTerminationPoint target) {

	}

	public Class getEntityType() {

		return PhysicalConnectorAssignmentToPipeTerminationPoint.class;
	}

	public void makeTransient() {

	}

	/**
	 * Merge and persist cascade to the consumer but removal does not, so deleting this assignment
	 * leaves the pipe termination point row in place.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "PIPETERMINATIONPOINTCONSUMER")
	private PipeTerminationPointBaseDAO pipeTerminationPointConsumer;

	public PipeTerminationPoint getPipeTerminationPointConsumer() {
		return this.pipeTerminationPointConsumer;
	}

	public void setPipeTerminationPointConsumer(PipeTerminationPoint consumer) {
		// The cast needs consumer to be null or a PipeTerminationPointBaseDAO; any other
		// PipeTerminationPoint implementation throws ClassCastException.
		PipeTerminationPointBaseDAO pipeTerminationPointConsumer = (PipeTerminationPointBaseDAO) consumer;
		// Inside an active transaction, a transient consumer that is not deleted is persisted
		// first when this assignment is already persistent. Outside a transaction, or before this
		// object is persisted, the field is only assigned, and the PERSIST cascade on the mapping
		// can carry the consumer along later.
		if (isTransactionActive()) {
			if (pipeTerminationPointConsumer != null) {
				if (!pipeTerminationPointConsumer.isDeleted() && isPersistent()
						&& pipeTerminationPointConsumer.isTransient()) {
					getPersistenceManager().persist(pipeTerminationPointConsumer);
				}
			}
		}
		this.pipeTerminationPointConsumer = pipeTerminationPointConsumer;
	}

	@Override
	public void postLoad() {
		if (this.getEntityClass() == null) {
			this.setEntityClass("PhysicalConnectorAssignmentToPipeTerminationPointDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
		// The consumer link is set to null after the superclass pre-remove; because REMOVE is not
		// cascaded, this detaches the consumer without deleting it.
		setPipeTerminationPointConsumer(null);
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

	public void aboutToInsert(DescriptorEvent event) {
		if (this.getEntityClass() == null) {
			this.setEntityClass("PhysicalConnectorAssignmentToPipeTerminationPointDAO");
		}
		super.aboutToInsert(event);
		// This runs after the parent's aboutToInsert, which writes
		// "PhysicalConnectorAssignmentDAO" as its last step, so inserted rows end up with this
		// class's discriminator instead.
		this.entityClass = "PhysicalConnectorAssignmentToPipeTerminationPointDAO";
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
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}

	}

	protected String getToString(StringBuilder builder) {

		// Adds nothing to the inherited fields; the consumer and versions are left out of the
		// string, so printing does not touch the lazy relations.
		super.getToString(builder);

		return builder.toString();
	}

	/**
	 * Generic consumer access goes through the pipe termination point link; an argument that is
	 * not a PipeTerminationPoint makes the cast throw ClassCastException.
	 */
	public void setConsumer(Persistent obj) {
		setPipeTerminationPointConsumer((PipeTerminationPoint) obj);
	}

	public PipeTerminationPoint getConsumer() {
		return getPipeTerminationPointConsumer();
	}

	public static boolean isKeepHistory() {
		return keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<PhysicalConnectorAssignmentToPipeTerminationPointVersion> versions;

	@Transient
	private PomsHashSet<PhysicalConnectorAssignmentToPipeTerminationPointVersion> versionsWrapper = null;

	public Set<PhysicalConnectorAssignmentToPipeTerminationPointVersion> getVersions() {
		// On first access a null set is replaced by an empty PomsHashSet, so callers never get
		// null back.
		if (versions == null) {
			versions = new PomsHashSet<PhysicalConnectorAssignmentToPipeTerminationPointVersion>(null, this, "versions",
							PhysicalConnectorAssignmentToPipeTerminationPoint.class, PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
		}
		// When useWrapper is on and the set is not already a PomsHashSet, it is wrapped in a
		// PomsHashSet that is built once and later re-pointed through setProxy whenever the
		// underlying set instance changes.
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<PhysicalConnectorAssignmentToPipeTerminationPointVersion>(versions, this,
								"versions", PhysicalConnectorAssignmentToPipeTerminationPoint.class,
								PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion",
								false, true);
			} else if (versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		} else {
			return versions;
		}
	}

	/**
	 * Stores no new set: it clears the current set and then points each supplied element's
	 * masterVersion at this object; passing the current set itself does nothing, and null only
	 * clears.
	 */
	public void setVersions(HashSet<PhysicalConnectorAssignmentToPipeTerminationPointVersion> versions) {
		Set<PhysicalConnectorAssignmentToPipeTerminationPointVersion> current = getVersions();
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				// Iterates over an ArrayList copy, so any change setMasterVersion makes to the
				// supplied set cannot disturb the loop.
				for (PhysicalConnectorAssignmentToPipeTerminationPointVersion element : new ArrayList<PhysicalConnectorAssignmentToPipeTerminationPointVersion>(versions)) {
					((PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO) element).setMasterVersion(this);
				}
			}
		}
	}

	public PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO makeVersionObject() {
		return new PhysicalConnectorAssignmentToPipeTerminationPointVersionDAO();
	}

	public void clearRelationships() {
		clearRelationships(true);
	}

	/**
	 * Clears only the consumer link; the versions set is left as it is.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
		setPipeTerminationPointConsumer(null);
	}

}
