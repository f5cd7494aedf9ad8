/*
 * Abstract single-table base entity for assignments of a physical device to a service, holding the
 * service consumer and the private-owned set of version rows that point back through
 * masterVersion. Persistence callbacks mostly delegate upward; insert and load make sure the
 * discriminator string is stored as the entity class. Setting the service consumer while a
 * transaction is active persists a transient consumer first. The versions set is created lazily
 * and may be wrapped in a PomsHashSet when useWrapper is set. Static history and visibility
 * settings are shared by every instance.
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
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToService;
import oracle.communications.inventory.api.entity.PhysicalDeviceAssignmentToServiceVersion;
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
 * Base class for PhysicalDeviceAssignmentToService implementation.
 */

@InstantiationCopyPolicy
@Entity (name = "PhysicalDeviceAssignmentToServiceBase")
@Table (name = "PhysicalDeviceAssignment")
@Customizer (PomsCustomizer.class)
@Inheritance (strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("PhysicalDeviceAssignmentToServiceDAO")
public abstract class PhysicalDeviceAssignmentToServiceBaseDAO extends PhysicalDeviceAssignmentDAO implements PhysicalDeviceAssignmentToService
{
	// Static, so changing either setting affects every instance of this class and its subclasses
	// at once.
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;
	
	// Version rows are private-owned and cascade removal, so deleting the master also deletes its
	// versions, and a version dropped from this set is deleted as an orphan.
	@OneToMany(cascade={CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE}, fetch = FetchType.LAZY,  
		targetEntity=PhysicalDeviceAssignmentToServiceVersionDAO.class, mappedBy="masterVersion")
	@PrivateOwned
	protected Set<PhysicalDeviceAssignmentToServiceVersion> versions;
	// Not persisted; it is built by getVersions to wrap a persistence-provided set and reused on
	// later calls.
	@Transient
	private PomsHashSet<PhysicalDeviceAssignmentToServiceVersion> versionsWrapper = null;
	// Merge and persist cascade to the service, and the link is stored in the SERVICECONSUMER
	// column.
	@OneToOne (cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch = FetchType.LAZY)
	@JoinColumn (name = "SERVICECONSUMER")
	private ServiceDAO serviceConsumer;

	@Deprecated
	@Override
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}
	@Override
	public boolean isDirty(String fieldName) {
		// A detached instance reports no field as dirty, and the deprecated isPopulated inherits
		// this behaviour.
		if (isDetached()) {
			return false;
		}
		return isDirty(this, fieldName);
	}
	
	@Deprecated
	@Override
	public void unpopulate(String fieldName) {
	}
	@Override
	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}
	
	public void copyTo(PhysicalDeviceAssignmentToServiceBaseDAO obj) {
		copyTo(obj, false);
	}
	public void copyTo(PhysicalDeviceAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;
		// When only dirty fields are requested and nothing has changed, the target is left
		// untouched.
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
		// The base class copies the inherited fields, honouring the dirty-only flag.
		super.copyTo(obj, dirtyFieldOnly);
	    // Extended attributes are always replaced wholesale, even in dirty-only mode, so the
	    // target ends with exactly this object's map.
	    obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}
	public void copyPrimitiveTypesTo (PhysicalDeviceAssignmentToService target)	{
		if (target == null)
			return;
		// The target must be a PhysicalDeviceAssignmentToServiceBaseDAO, otherwise the cast throws
		// ClassCastException.
		PhysicalDeviceAssignmentToServiceBaseDAO obj = (PhysicalDeviceAssignmentToServiceBaseDAO) target;
		super.copyPrimitiveTypesTo(obj);
	}
	public void copyFKRelationsTo(PhysicalDeviceAssignmentToService target) {
	}
	@Override
	public java.lang.Class getEntityType() {
		return PhysicalDeviceAssignmentToService.class;
	}
	
	@Override
	public void makeTransient() {
	}

	@Override
	public Service getServiceConsumer ()	{
		return serviceConsumer;
	}
	
	@Override
	public void setServiceConsumer (Service consumer)	{
		ServiceDAO serviceConsumer = (ServiceDAO)consumer;
		// A transient consumer is persisted first only when a transaction is active, this
		// assignment is already persistent, and the consumer is non-null and not deleted;
		// otherwise it is just assigned.
		if (this.isTransactionActive() && ((serviceConsumer != null) && !serviceConsumer.isDeleted()) && (this.isPersistent())) {
			if (serviceConsumer.isTransient())
				this.getPersistenceManager().persist(serviceConsumer);
		}
		this.serviceConsumer = serviceConsumer;
	}
	
	@Override
	public void postLoad() {
		if (getEntityClass() == null)
			setEntityClass("PhysicalDeviceAssignmentToServiceDAO");
		super.postLoad();
	}
	
	@Override
	public void preRemove() {
		// The base removal handling runs first, and only then is the consumer link cleared.
		super.preRemove();
		setServiceConsumer((Service)null);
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
		// Filling a missing entity class before the base call means the base insert handling
		// already sees the discriminator; it is forced again afterwards in case the base changed
		// it.
		if (getEntityClass() == null)
			setEntityClass("PhysicalDeviceAssignmentToServiceDAO");
		super.aboutToInsert(event);
		entityClass = "PhysicalDeviceAssignmentToServiceDAO";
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
	
	/* Guards against recursion when related objects print this one */
	@Transient	private boolean inToString = false;
	@Override
	public String toString() {
		// The flag stops recursion: a nested call made while this object is being printed returns
		// only the class name and oid.
		if (inToString == false) {
			inToString = true;
			char persistentFlag = (isPersistent() ? 'T' : 'F');
			char transactionalFlag = (isTransactional() ? 'T' : 'F');
			char detachedFlag = (isDetached() ? 'T' : 'F');
			char newFlag = (isNew() ? 'T' : 'F');
			char deletedFlag = (isDeleted() ? 'T' : 'F');
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(persistentFlag);
			builder.append(transactionalFlag);
			builder.append(detachedFlag);
			builder.append(newFlag);
			builder.append(deletedFlag);
			// Deleted objects print only their flags, skipping the entity version and the base
			// class's fields.
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		}
		else {
			// Nested calls clear the flag too, so after a recursive print the outer call is no
			// longer guarded.
			inToString = false;
			return "[ " + getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}
	
	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		return builder.toString();
	}
	
	@Override
	public void setConsumer(Persistent obj) {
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
	public Set<PhysicalDeviceAssignmentToServiceVersion> getVersions() {
		// First access creates a PomsHashSet with no backing set, bound to this owner and to the
		// inverse masterVersion attribute.
		if (versions == null) {
			versions = new PomsHashSet(null, this, "versions", PhysicalDeviceAssignmentToService.class, PhysicalDeviceAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
		}
		
		// A plain set, such as one supplied by the persistence layer, is wrapped so that changes
		// pass through PomsHashSet handling.
		if (useWrapper && (!(versions instanceof PomsHashSet))) {
			if (versionsWrapper == null) {
				PomsHashSet hashSet = new PomsHashSet(versions, this, "versions", PhysicalDeviceAssignmentToService.class, PhysicalDeviceAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
				versionsWrapper = hashSet;
			}
			else if (versions != versionsWrapper.getProxy()) {
				// When the field has been replaced by a different set, the wrapper is repointed to
				// it instead of being rebuilt.
				versionsWrapper.setProxy(versions);
				
			}
			// Callers then receive the wrapper, not the raw field.
			return versionsWrapper;
		}
		else 	
			return versions;
	}
	
	public void setVersions(HashSet<PhysicalDeviceAssignmentToServiceVersion> versions) {
		// Reading through getVersions makes sure current is the lazily created or wrapped set, not
		// a null field.
		Set current = getVersions();
		
		// Passing the set already in use changes nothing; otherwise the current set is cleared and
		// each element is relinked.
		if (current != versions) {
			if (current != null)
				current.clear();
			if (versions != null) {
				// Iterating over a copy means the passed set can change while elements are
				// relinked without breaking the loop; membership depends on each element's
				// setMasterVersion.
				for (PhysicalDeviceAssignmentToServiceVersion element : new ArrayList<PhysicalDeviceAssignmentToServiceVersion>(versions)) {
					((PhysicalDeviceAssignmentToServiceVersionDAO)element).setMasterVersion(this);
				}
			}
		}
	}
	
	@Override
	public PhysicalDeviceAssignmentToServiceVersionDAO makeVersionObject() {
		return new PhysicalDeviceAssignmentToServiceVersionDAO();
	}
	
	public void clearRelationships() {
		clearRelationships(true);
	}

	public void clearRelationships(boolean clearRelsForSuperClass) {
		// Only the consumer link is cleared here; the flag for superclass relationships is not
		// read.
		setServiceConsumer((Service)null);
	}
	
}
