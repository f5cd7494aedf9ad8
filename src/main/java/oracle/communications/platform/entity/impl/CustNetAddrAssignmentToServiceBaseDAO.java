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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToService;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToServiceVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;
import oracle.communications.platform.persistence.impl.PomsHashSet;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Base persistent class for the CustNetAddrAssignmentToService entity.
 */
@Entity(name = "CustNetAddrAssignmentToServiceBase")
@Table(name = "CustNetAddrAssignment")
@DiscriminatorValue("CustNetAddrAssignmentToServiceDAO")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@InstantiationCopyPolicy
@Customizer(value = PomsCustomizer.class)
@SuppressWarnings({ "unchecked", "unused" })
public abstract class CustNetAddrAssignmentToServiceBaseDAO extends CustNetAddrAssignmentDAO implements CustNetAddrAssignmentToService {
	// Static, so one flag is shared by every instance of this class.
	private static boolean keepHistory = true;
	
	// Class-wide default of HIDE. setVisibility changes it for all instances.
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	/** {@inheritDoc} */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Kept only for compatibility. Same result as isDirty.
		return isDirty(fieldName);
	}

	/** {@inheritDoc} */
	@Override
	public boolean isDirty(String fieldName) {
		// A detached object reports no field as dirty.
		if (isDetached())
			return false;
		return super.isDirty(this, fieldName);
	}
	
	/** {@inheritDoc} */
	@Override
	@Deprecated
	public void unpopulate(String fieldName) {
	}

	/** {@inheritDoc} */
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Called when generating the output of the toString() method.
	 */
	@Override
	protected String getToString(StringBuilder builder) {
		// Appends the superclass fields to the caller's builder. Returns the builder's whole
		// contents, including text appended earlier.
		super.getToString(builder);
		return builder.toString();
	}

	/**
	 * Wrapper handed out by getVersions() when the versions set is not a PomsHashSet.
	 */
	@Transient
	private PomsHashSet<CustNetAddrAssignmentToServiceVersion> versionsWrapper = null;

	@Transient
	private boolean inToString = false;

	/**
	 * Builds a short description of this object; a nested call while building returns only the class name and oid.
	 */
	@Override
	public String toString() {
		// Guards against re-entry. A nested toString call while the description is being built
		// gets only the short "[ Class oid=... ]" form.
		if (!inToString) {
			inToString = true;

			// construct a short String mark each of the ObjectMode attributes with a single character
			char p = (isPersistent()) ? 'T' : 'F';
			char t = (isTransactional()) ? 'T' : 'F';
			char d = (isDetached()) ? 'T' : 'F';
			char n = (isNew()) ? 'T' : 'F';
			char dd = (isDeleted()) ? 'T' : 'F';

			StringBuilder builder = new StringBuilder();
			builder.append('[');
			builder.append(' ');
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			// One flag per state, in the order persistent, transactional, detached, new, deleted.
			// Example: a persistent, transactional, unmodified object shows "!PTDND!=TTFFF".
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// Deleted objects stop here, without entityVersion or subclass fields.
			if (isDeleted()) {
				builder.append(" DELETED ");
				builder.append(']');
				// The flag is reset before the early return so later calls build the full form
				// again.
				inToString = false;
				return builder.toString();
			} else {
				builder.append(" entityVersion=");
				builder.append(getEntityVersion());
			}

			getToString(builder);

			builder.append(" ]");
			inToString = false;

			return builder.toString();
		}
		inToString = false;
		return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
	}
	
	// Full copy: every field is copied, not just dirty ones.
	public void copyTo(final CustNetAddrAssignmentToServiceBaseDAO obj) {
		copyTo(obj, false);
	}
	
	/**
	 * Copies the attributes of this object to obj.
	 *
	 * @param obj
	 */
	public void copyTo(final CustNetAddrAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;

		// With dirtyFieldOnly set and nothing dirty, obj is left untouched.
		if (dirtyFieldOnly && !isDirty())
			return;

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		super.copyTo(obj, dirtyFieldOnly);

		// Clear then putAll, so obj ends with exactly this object's extended attributes. Keys only
		// obj had are removed.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	/**
	 * Copy the core primitive types between a CustNetAddrAssignmentToServiceBaseDAO object and another Its clear that this doesn't include the PK
	 */
	public void copyPrimitiveTypesTo(CustNetAddrAssignmentToService target) {
		// A null target is a no-op. Any other type than this class throws ClassCastException.
		if (target == null)
			return;
		final CustNetAddrAssignmentToServiceBaseDAO obj = (CustNetAddrAssignmentToServiceBaseDAO) target;
		super.copyPrimitiveTypesTo(obj);
	}

	/**
	 * Copy the FK relations to the given object. Currently a no-op.
	 */
	public void copyFKRelationsTo(CustNetAddrAssignmentToService target) {
	}

	@Override
	public Class getEntityType() {
		return CustNetAddrAssignmentToService.class;
	}

	/**
	 * Set any transient attributes on this object to their default values.<br>
	 * This class has none, so this is a no-op.
	 */
	@Override
	public void makeTransient() {
	}

	/**
	 * The Service which owns this assignment.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICECONSUMER")
	private ServiceDAO serviceConsumer;

	/**
	 * Gets the Service which owns this CustNetAddrAssignmentToService.
	 *
	 * @return the Service which owns this CustNetAddrAssignmentToService
	 */
	@Override
	public Service getServiceConsumer() {
		return serviceConsumer;
	}

	/**
	 * Sets the Service which owns this CustNetAddrAssignmentToService.
	 *
	 * @param consumer the Service which owns this CustNetAddrAssignmentToService
	 */
	@Override
	public void setServiceConsumer(Service consumer) {
		// A Service that is not a ServiceDAO throws ClassCastException. Null clears the link.
		ServiceDAO serviceConsumer = (ServiceDAO) consumer;
		// Persist a transient consumer when linking it to a persistent object inside a transaction
		if (isTransactionActive() && serviceConsumer != null && !serviceConsumer.isDeleted() && isPersistent() && serviceConsumer.isTransient()) {
			getPersistenceManager().persist(serviceConsumer);
		}
		this.serviceConsumer = serviceConsumer;
	}

	@Override
	public void postLoad() {
 		// Fills in a missing entityClass only.
 		if (getEntityClass() == null)
			setEntityClass("CustNetAddrAssignmentToServiceDAO");
		super.postLoad();
	}
	
	/** {@inheritDoc} */
	@Override
	public void preRemove() {
		super.preRemove();
		// The consumer is cleared after the superclass callback, the reverse of the order in the
		// version class.
		setServiceConsumer(null);
	}

	/** {@inheritDoc} */
	@Override
	public void prePersist() {
		super.prePersist();
	}

	/** {@inheritDoc} */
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
		// A default is set before super so the superclass callback sees a non-null value. The
		// value is then forced again afterwards.
		if (getEntityClass() == null)
			setEntityClass("CustNetAddrAssignmentToServiceDAO");
		super.aboutToInsert(event);
		// Always set the entityClass column when inserting records
		entityClass = "CustNetAddrAssignmentToServiceDAO";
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

	@Override
	public void setConsumer(Persistent obj) {
		// A consumer that is not a Service throws ClassCastException.
		setServiceConsumer((Service)obj);
	}

	@Override
	public Service getConsumer() {
		return getServiceConsumer();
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
	public Set<CustNetAddrAssignmentToServiceVersion> getVersions() {
		// Created lazily with no backing set, so the method never returns null.
		if (versions == null) {
			versions = new PomsHashSet<CustNetAddrAssignmentToServiceVersion>(null, this, "versions", CustNetAddrAssignmentToService.class, CustNetAddrAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
		}
		// When the field holds a set that is not a PomsHashSet and useWrapper is on, callers get a
		// PomsHashSet wrapped around it.
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<CustNetAddrAssignmentToServiceVersion>(versions, this, "versions", CustNetAddrAssignmentToService.class, CustNetAddrAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
			} else if (versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		}
		return versions;
	}
	
	/** 
	 * @param versions
	 */
	public void setVersions(HashSet<CustNetAddrAssignmentToServiceVersion> versions) {
		final Set<CustNetAddrAssignmentToServiceVersion> current = getVersions();
		// Passing the current set itself changes nothing.
		if (current != versions) {
			if (current != null)
				current.clear();
			// Each new element is attached through setMasterVersion, which also adds it to this
			// object's set. A null argument just leaves the set empty.
			if (versions != null) {
				for (final CustNetAddrAssignmentToServiceVersion element : new ArrayList<CustNetAddrAssignmentToServiceVersion>(versions)) {
					((CustNetAddrAssignmentToServiceVersionDAO) element).setMasterVersion(this);
				}
			}
		}
	}

	/**
	 * Version objects of this assignment.
	 */
	@OneToMany(mappedBy = "masterVersion", fetch = FetchType.LAZY, targetEntity = CustNetAddrAssignmentToServiceVersionDAO.class, cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE })
	@PrivateOwned	
	protected Set<CustNetAddrAssignmentToServiceVersion> versions;

	@Override
	public CustNetAddrAssignmentToServiceVersionDAO makeVersionObject() {
		// The new version object has no master. The caller must link it.
		return new CustNetAddrAssignmentToServiceVersionDAO();
	}

	/**
	 * This method will be called when deleting the current object.
	 */
	public void clearRelationships() {
		clearRelationships(true);
	}

	/**
	 * This method will be called when deleting the current object.
	 * 
	 * @param clearRelsForSuperClass - currently not used
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
		// Only the service consumer is cleared. The versions set is left as it is.
		setServiceConsumer((ServiceDAO)null);
	}

}
