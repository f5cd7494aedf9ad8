/*
 * Abstract base entity for the master record of a custom object assigned to a pipe termination
 * point, sharing the CustomObjectAssignment table through single-table inheritance. It owns a set
 * of version entities, which the version DAO's masterVersion column maps. getVersions creates that
 * set lazily and may hand out a cached PomsHashSet wrapper, and setVersions rebuilds membership by
 * calling setMasterVersion on each element. A consumer link to a pipe termination point is
 * persisted on assignment when needed and cleared in preRemove and clearRelationships. The
 * keepHistory and visibility settings are static, so they apply to every instance.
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToPipeTerminationPointVersion;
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
@Entity(name = "CustomObjectAssignmentToPipeTerminationPointBase")
@Table(name = "CustomObjectAssignment")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "CustomObjectAssignmentToPipeTerminationPointDAO")
public abstract class CustomObjectAssignmentToPipeTerminationPointBaseDAO extends CustomObjectAssignmentDAO implements
		CustomObjectAssignmentToPipeTerminationPoint {

	/**
	 * Static and unsynchronized, so a change through setKeepHistory affects every instance in the
	 * class loader.
	 */
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	/**
	 * PrivateOwned together with REMOVE cascade means versions dropped from this set, or left when
	 * the master is removed, are deleted rather than orphaned.
	 */
	@OneToMany(cascade = {
			CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE
	}, fetch = FetchType.LAZY, targetEntity = CustomObjectAssignmentToPipeTerminationPointVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<CustomObjectAssignmentToPipeTerminationPointVersion> versions;

	/**
	 * Cached across getVersions calls so the same wrapper object is returned while useWrapper is
	 * on; not mapped to a column.
	 */
	@Transient
	private PomsHashSet<CustomObjectAssignmentToPipeTerminationPointVersion> versionsWrapper = null;

	@OneToOne(cascade = {
			CascadeType.MERGE, CascadeType.PERSIST
	}, fetch = FetchType.LAZY)
	@JoinColumn(name = "PIPETERMINATIONPOINTCONSUMER")
	private PipeTerminationPointBaseDAO pipeTerminationPointConsumer;

	/**
	 * @deprecated Replaced by {@link #isDirty(String)}
	 */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached object reports no field as dirty, whatever was changed on it.
		if (this.isDetached()) {
			return false;
		} else {
			return isDirty(this, fieldName);
		}
	}

	/**
	 * @deprecated Has no effect.
	 */
	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(CustomObjectAssignmentToPipeTerminationPointBaseDAO obj) {
		this.copyTo(obj, false);
	}

	/**
	 * With dirtyFieldOnly true and nothing dirty, the target is left untouched; otherwise the
	 * superclass copies fields. The target's extended attributes are then replaced wholesale, even
	 * in dirty-only mode.
	 */
	public void copyTo(CustomObjectAssignmentToPipeTerminationPointBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		
		if (dirtyFieldOnly && !this.isDirty()) {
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

		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
		
	}

	public void copyPrimitiveTypesTo(CustomObjectAssignmentToPipeTerminationPoint target) {

		if (target == null) {
			return;
		}
		
		// The target must be this DAO hierarchy, or the cast throws ClassCastException.
		CustomObjectAssignmentToPipeTerminationPointBaseDAO obj = (CustomObjectAssignmentToPipeTerminationPointBaseDAO) target;

		super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(CustomObjectAssignmentToPipeTerminationPoint target) {
	
	}

	@Override
	public Class getEntityType() {
		return CustomObjectAssignmentToPipeTerminationPoint.class;
	}

	@Override
	public void makeTransient() {
	}

	@Override
	public PipeTerminationPoint getPipeTerminationPointConsumer() {
		return pipeTerminationPointConsumer;
	}

	@Override
	public void setPipeTerminationPointConsumer(PipeTerminationPoint consumer) {

		PipeTerminationPointBaseDAO pipeTerminationPointConsumer = (PipeTerminationPointBaseDAO) consumer;
		// Only inside an active transaction, and only when this object is persistent, is a
		// transient, non-deleted consumer persisted first through the persistence manager. Outside
		// a transaction, or for a null consumer, only the field is assigned.
		if (this.isTransactionActive()) {
			if (pipeTerminationPointConsumer != null && !pipeTerminationPointConsumer.isDeleted()
					&& this.isPersistent() && pipeTerminationPointConsumer.isTransient()) {
				this.getPersistenceManager().persist(pipeTerminationPointConsumer);
			}
		}

		this.pipeTerminationPointConsumer = pipeTerminationPointConsumer;
	}

	@Override
	public void postLoad() {

		if (getEntityClass() == null) {
			setEntityClass("CustomObjectAssignmentToPipeTerminationPointDAO");
		}

		super.postLoad();

	}

	@Override
	public void preRemove() {
		super.preRemove();

		// The consumer is cleared after the superclass removal logic has run.
		this.setPipeTerminationPointConsumer(null);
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

	//JPA 2 ListerMethods start
	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {

		// Sets the entity class before the superclass insert logic when missing, then forces it
		// again afterwards so the superclass cannot leave a different value.
		if (getEntityClass() == null) {
			setEntityClass("CustomObjectAssignmentToPipeTerminationPointDAO");
		}

		super.aboutToInsert(event);

		this.entityClass = "CustomObjectAssignmentToPipeTerminationPointDAO";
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

	//JPA 2 ListerMethods end

	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {

		// inToString guards against recursion: a nested call made while the full text is being
		// built returns only the short "[ Name oid=... ]" form.
		if (!inToString) {
			inToString = true;

			// The five flags print in order persistent, transactional, detached, new, deleted; a
			// persistent object that is none of the others shows as TFFFF.
			char persistentFlag = isPersistent() ? 'T' : 'F';
			char transactionalFlag = isTransactional() ? 'T' : 'F';
			char detachedFlag = isDetached() ? 'T' : 'F';
			char newFlag = isNew() ? 'T' : 'F';
			char deletedFlag = isDeleted() ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);
			// Deleted objects stop after the flags, for example "[ Name oid=5 !PTDND!=TFFFT
			// DELETED ]", and skip entityVersion and the attribute text.
			if (isDeleted()) {
				builder.append(" DELETED ");
				builder.append("]");

				inToString = false;

				return builder.toString();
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

	/**
	 * Appends the attribute values to the builder and returns its contents.
	 * 
	 * @param builder
	 */
	@Override
	protected String getToString(StringBuilder builder) {
		// The returned string is the whole builder content, including any text appended before
		// this call.
		super.getToString(builder);

		return builder.toString();
	}

	@Override
	public void setConsumer(Persistent obj) {
		// Any value that is not a PipeTerminationPoint throws ClassCastException; the assignment
		// goes through the setter, so the transactional persist rule applies.
		setPipeTerminationPointConsumer((PipeTerminationPoint) obj);

	}

	@Override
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

	@Override
	public Set<CustomObjectAssignmentToPipeTerminationPointVersion> getVersions() {

		// A missing set is replaced by an empty PomsHashSet bound to this master and the
		// masterVersion back-reference.
		if (versions == null) {
			versions = new PomsHashSet<CustomObjectAssignmentToPipeTerminationPointVersion>(null, this, "versions",
					CustomObjectAssignmentToPipeTerminationPoint.class,
					CustomObjectAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);

		}
		// When useWrapper is on and the field holds a plain set, a cached wrapper is returned; if
		// the field was replaced, the wrapper is re-pointed at the new set rather than rebuilt.
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<CustomObjectAssignmentToPipeTerminationPointVersion>(versions, this,
						"versions", CustomObjectAssignmentToPipeTerminationPoint.class,
                        CustomObjectAssignmentToPipeTerminationPointVersionDAO.class,
						"masterVersion", false, true);
			} else {
				if (versions != versionsWrapper.getProxy()) {
					versionsWrapper.setProxy(versions);
				}
			}
			return versionsWrapper;
		} else {
			return versions;
		}
	}

	public void setVersions(
			HashSet<CustomObjectAssignmentToPipeTerminationPointVersion> versions) {


		Set<CustomObjectAssignmentToPipeTerminationPointVersion> current = getVersions();
		// Passing the current set does nothing, and null only clears it. Otherwise the current set
		// is emptied and each element of the argument joins through setMasterVersion(this).
		// Iterating over a copy keeps the loop off the argument set while membership changes.
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				for (CustomObjectAssignmentToPipeTerminationPointVersion element : new ArrayList<CustomObjectAssignmentToPipeTerminationPointVersion>(versions)) {
					((CustomObjectAssignmentToPipeTerminationPointVersionDAO) element).setMasterVersion(this);
				}
			}
		}
	}

	@Override
	public CustomObjectAssignmentToPipeTerminationPointVersionDAO makeVersionObject() {

		// The new version is not linked to this master; the caller has to set its masterVersion.
		CustomObjectAssignmentToPipeTerminationPointVersionDAO obj = new CustomObjectAssignmentToPipeTerminationPointVersionDAO();

		return obj;
	}

	public void clearRelationships() {
		this
				.clearRelationships(true);
	}

	public void clearRelationships(boolean clearRelsForSuperClass) {
		// Clears the consumer through its setter; the versions set is left as is.
		this.setPipeTerminationPointConsumer(null);

	}
}
