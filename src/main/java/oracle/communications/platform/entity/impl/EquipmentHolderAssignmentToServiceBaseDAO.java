/*
 * Maps assignments of an equipment holder to a service, abstract and sharing the
 * EquipmentHolderAssignment table through single-table inheritance with the discriminator
 * "EquipmentHolderAssignmentToServiceDAO". Two relationships are added: a lazily loaded, privately
 * owned set of version objects, linked back through their masterVersion, and a one-to-one link to
 * a ServiceDAO stored in column SERVICECONSUMER. The generic consumer accessors are routed onto
 * that service link, and preRemove and clearRelationships clear it. Two static settings,
 * keepHistory and visibility, are shared by every instance. Copying delegates to the superclass,
 * and postLoad and aboutToInsert stamp entityClass as the parent class does.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.Table;

import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToService;
import oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToServiceVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.platform.persistence.Identifier;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.BusinessIdentifierImpl;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderAssignmentToServiceBase")
@Table(name = "EquipmentHolderAssignment")
@Customizer(value = PomsCustomizer.class)
@javax.persistence.Inheritance(strategy = javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("EquipmentHolderAssignmentToServiceDAO")
public abstract class EquipmentHolderAssignmentToServiceBaseDAO extends oracle.communications.platform.entity.impl.EquipmentHolderAssignmentDAO  implements oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToService  {


	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// True exactly when isDirty reports the field modified.
		return isDirty(fieldName);
	}

	/**
	 * Return true iff this object exists (is not detached)
	 * and its field specified has been modified.
	 */
	@Override
	public boolean isDirty(String fieldName) {
		// Detached objects report every field as clean.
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

	public void copyTo(EquipmentHolderAssignmentToServiceBaseDAO obj) {
		// Full copy of all fields.
		copyTo(obj, false);
	}

	public void copyTo(EquipmentHolderAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
		// A null target is ignored.
		if (obj == null)
			return;

		// In dirty-only mode with nothing modified, the target is left untouched.
		if (dirtyFieldOnly && !isDirty())
			return;

		Set<String> dirtySet = null;
		HashMap<String, String>dirtyMap = new HashMap<String, String>();

		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// This class adds no copied fields of its own; the superclass copies stateExpiry and the
		// inherited fields under the same flag.
		super.copyTo(obj, dirtyFieldOnly);
		// Extended attributes are replaced from this object once more after the superclass copy,
		// so the target ends with exactly this object's entries.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(EquipmentHolderAssignmentToService target) {
		if (target == null)
			return;
		// Throws ClassCastException for a target of any other implementation.
		EquipmentHolderAssignmentToServiceBaseDAO obj = (EquipmentHolderAssignmentToServiceBaseDAO)target;
		// The superclass copies stateExpiry and its primitive fields; there are none at this
		// level.
		super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(EquipmentHolderAssignmentToService target) {
	}

	@Override
	public Class getEntityType() {
		// Reports the service-assignment interface rather than the parent assignment interface.
		return EquipmentHolderAssignmentToService.class;
	}



	@Override
	public void makeTransient() {
	}


	@Override
	public void postLoad()
	{
		// Rows loaded without a class name receive this class's discriminator before the
		// superclass runs.
		if(getEntityClass() == null)
			setEntityClass("EquipmentHolderAssignmentToServiceDAO");
		super.postLoad();
	}


	@Override
	public void preRemove() {
		super.preRemove();
		// Runs after the superclass hook, so the assignment being removed no longer refers to its
		// service.
		setServiceConsumer(null);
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
		// Filled in before super so the superclass sees a non-null value.
		if(getEntityClass() == null)
			setEntityClass("EquipmentHolderAssignmentToServiceDAO");
		super.aboutToInsert(event);
		// Forced after super, so the inserted row always carries this discriminator.
		this.entityClass = "EquipmentHolderAssignmentToServiceDAO";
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

	@javax.persistence.Transient
	private boolean inToString = false;


	@Override
	public String toString()
	{
		if( ! inToString )
		{
			// Guards against recursion: a nested call on this object returns the short form in the
			// else branch.
			inToString = true;
			// Flags print as T/F for persistent, transactional, detached, new and deleted, in that
			// order.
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
			// A deleted object stops after the flags, and the guard is cleared first.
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
			return "[ "+this.getClass().getSimpleName()+" oid="+getOid()+" ]";
		}
	}



	@Override
	protected String getToString(StringBuilder builder)
	{
		// No fields of its own are added; the output is what the superclass appends.
		super.getToString(builder);
		return builder.toString();
	}








	@Override
	public void setConsumer(Persistent obj) {
		// Throws ClassCastException for any Persistent that is not a Service; null clears the
		// link.
		setServiceConsumer((Service)obj);
	}

	@Override
	public Service getConsumer() {
		// The generic consumer is always the service link.
		return getServiceConsumer();
	}

/* Get the current setting for the history functionality. */
public static boolean isKeepHistory() { return keepHistory; }

/* Set the current setting for the history functionality. */
public static void setKeepHistory(boolean flag) { keepHistory = flag; }

/* Get the current visibility setting. */
public static BusinessInteractionItemVisibility getVisibility() { return visibility; }

/* Set the current visibility setting. */
public static void setVisibility(BusinessInteractionItemVisibility displayLevel) { visibility = displayLevel; }


	@javax.persistence.OneToMany(cascade = { javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST, javax.persistence.CascadeType.REMOVE }, fetch = javax.persistence.FetchType.LAZY, targetEntity = oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected java.util.Set<oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToServiceVersion> versions;

	/**
	 * A transient wrapper cached across getVersions calls so one wrapper instance is reused.
	 */
	@javax.persistence.Transient private oracle.communications.platform.persistence.impl.PomsHashSet<EquipmentHolderAssignmentToServiceVersion> versionsWrapper = null;

	@Override
	public java.util.Set<EquipmentHolderAssignmentToServiceVersion> getVersions() {
		// The first access installs an empty PomsHashSet, so callers never receive null.
		if (versions == null) {
  			versions = new oracle.communications.platform.persistence.impl.PomsHashSet<EquipmentHolderAssignmentToServiceVersion>(null, this, "versions", oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToService.class, oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
		}
		// When wrapping is enabled and the current collection is not a PomsHashSet, it is wrapped.
		// The cached wrapper is created once and only re-pointed when versions has been replaced.
		if (useWrapper && !(versions instanceof oracle.communications.platform.persistence.impl.PomsHashSet<?>)) {
			if (versionsWrapper == null)
				versionsWrapper = new oracle.communications.platform.persistence.impl.PomsHashSet<EquipmentHolderAssignmentToServiceVersion>(versions, this, "versions", oracle.communications.inventory.api.entity.EquipmentHolderAssignmentToService.class, oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
			else if (versions != versionsWrapper.getProxy())
				versionsWrapper.setProxy(versions);
			return versionsWrapper;
		}
		return versions;
    }

	/**
	 * The given set is never stored. The current versions are cleared, then setMasterVersion(this)
	 * is called on each element, which must be an EquipmentHolderAssignmentToServiceVersionDAO or
	 * a ClassCastException is thrown.
	 */
	public void setVersions(java.util.HashSet<EquipmentHolderAssignmentToServiceVersion> versions) {
		java.util.Set<EquipmentHolderAssignmentToServiceVersion> current = getVersions();
		// Passing the very collection currently held changes nothing, which also keeps it from
		// being cleared.
		if (current == versions)
			return;
		if (current != null) {
			current.clear();
		}
		if (versions != null) {
			// Iterating over an ArrayList copy means changes made to the passed set during the
			// loop cannot disturb iteration.
			Iterator<EquipmentHolderAssignmentToServiceVersion> iter = new ArrayList<EquipmentHolderAssignmentToServiceVersion>(versions).iterator();
			while (iter.hasNext()) {
				((EquipmentHolderAssignmentToServiceVersionDAO) iter.next()).setMasterVersion(this);
			}
		}
	}

	@Override
	public oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceVersionDAO makeVersionObject() {
		// Each call returns a new, unlinked version object.
		return new oracle.communications.platform.entity.impl.EquipmentHolderAssignmentToServiceVersionDAO();
	}

	/**
	 * Static: one history setting for all instances, true until changed.
	 */
	private static boolean keepHistory = true;

	/**
	 * Static: one visibility level shared by all instances, HIDE until changed.
	 */
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	public void clearRelationships() {
		// Equivalent to clearRelationships(true).
		clearRelationships(true);
	}

	public void clearRelationships(boolean clearRelsForSuperClass) {
		// Only the service link is dropped; the versions set is not touched.
		setServiceConsumer(null);
	}

	/**
	 * Merge and persist cascade to the service, but removal does not, so deleting an assignment
	 * leaves the service row in place.
	 */
	@javax.persistence.OneToOne(cascade = {javax.persistence.CascadeType.MERGE, javax.persistence.CascadeType.PERSIST}, fetch = javax.persistence.FetchType.LAZY)
	@JoinColumn(name = "SERVICECONSUMER")
	private ServiceDAO serviceConsumer;
	@Override
	public Service getServiceConsumer() {
			return serviceConsumer;
	}
	@Override
	public void setServiceConsumer(Service serviceConsumerx) {
		ServiceDAO serviceConsumer = (ServiceDAO) serviceConsumerx;
		// The service is persisted here only when all five conditions hold. For example, a new,
		// never-saved service passed to a persistent assignment inside an active transaction is
		// persisted first. The same service passed outside a transaction is only referenced.
		if(isTransactionActive() && serviceConsumer != null && !(serviceConsumer.isDeleted()) && isPersistent() && serviceConsumer.isTransient()) {
			getPersistenceManager().persist(serviceConsumer);
		}
		// Assigned in every case, so null clears the link.
		this.serviceConsumer = serviceConsumer;
	}


}
