/*
 * Abstract base entity for assigning a geographic location to a service consumer, stored in the
 * GeographicLocationAssignment table under single-table inheritance. It holds a lazy one-to-one
 * serviceConsumer link, persisting a transient consumer when one is set on a persistent object
 * inside an active transaction. It also owns the versions collection, mapped back through each
 * version's masterVersion field with merge, persist and remove cascading. getVersions creates the
 * set lazily and may wrap it in a PomsHashSet. setVersions rebuilds the set by pointing each
 * incoming version at this master. The static keepHistory and visibility settings are shared by
 * every instance.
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
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToService;
import oracle.communications.inventory.api.entity.GeographicLocationAssignmentToServiceVersion;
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
 * GeographicLocationAssignmentToServiceBaseDAO - DAO of the
 * GeographicLocationAssignmentToServiceBase object.
 *
 */

@Customizer(value = PomsCustomizer.class)
@Entity(name = "GeographicLocationAssignmentToServiceBase")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@Table(name = "GeographicLocationAssignment")
@DiscriminatorValue(value = "GeographicLocationAssignmentToServiceDAO")
@InstantiationCopyPolicy

public abstract class GeographicLocationAssignmentToServiceBaseDAO extends GeographicLocationAssignmentDAO implements
		GeographicLocationAssignmentToService {
	/**
	 * Static, so setKeepHistory changes the value for every instance at once; visibility below
	 * works the same way.
	 */
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	@Deprecated
	public boolean isPopulated(String attributeName) {
		return isDirty(attributeName);
	}

	public boolean isDirty(String attributeName) {
		// Detached objects report every attribute as clean without asking the superclass.
		if (this.isDetached()) {
			return false;
		}
		return super.isDirty(this, attributeName);
	}

	@Deprecated
	public void unpopulate(String attributeName) {
		return;
	}

	public Identifier makeIdentifier() {
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(GeographicLocationAssignmentToServiceBaseDAO obj) {
		this.copyTo(obj, false);
	}

	/**
	 * Returns early for a null target, or when only dirty fields are requested and nothing is
	 * dirty. After the superclass copy, obj's extended attributes are replaced wholesale by this
	 * object's entries, even in dirty-only mode.
	 */
	public void copyTo(GeographicLocationAssignmentToServiceBaseDAO obj, boolean dirtyFieldOnly) {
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

	public void copyPrimitiveTypesTo(GeographicLocationAssignmentToService target) {
		if (target == null) {
			return;
		}
		// The target must be a GeographicLocationAssignmentToServiceBaseDAO, or the cast throws
		// ClassCastException.
		GeographicLocationAssignmentToServiceBaseDAO obj = (GeographicLocationAssignmentToServiceBaseDAO) target;
		super.copyPrimitiveTypesTo(obj);
	}

	/**
	 * Copies nothing, so serviceConsumer and versions are not carried to the target by this
	 * method.
	 */
	public void copyFKRelationsTo(GeographicLocationAssignmentToService target) {
		return;
	}

	public Class getEntityType() {
		return GeographicLocationAssignmentToService.class;
	}

	@Override
	public void makeTransient() {
		return;
	}

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICECONSUMER")
	private ServiceDAO serviceConsumer;

	public Service getServiceConsumer() {
		return this.serviceConsumer;
	}

	/**
	 * Example: this object is persistent, a transaction is active, and the new consumer is
	 * transient and not deleted; the consumer is persisted through the persistence manager before
	 * being linked. In any other case the consumer is only assigned. Null clears the link.
	 */
	public void setServiceConsumer(Service serviceConsumerx) {
		ServiceDAO serviceConsumer = (ServiceDAO) serviceConsumerx;
		if (this.isTransactionActive() && serviceConsumer != null && !serviceConsumer.isDeleted()
				&& this.isPersistent() && serviceConsumer.isTransient()) {
			this.getPersistenceManager().persist(serviceConsumer);
		}
		this.serviceConsumer = serviceConsumer;
	}

	@Override
	public void postLoad() {
		// Fills in the entity class for loaded rows that lack one, before the superclass post-load
		// logic runs.
		if (getEntityClass() == null) {
			setEntityClass("GeographicLocationAssignmentToServiceDAO");
		}
		super.postLoad();
	}

	/**
	 * prepare for deletion
	 */
	@Override
	public void preRemove() {
		super.preRemove();
		// The superclass removal logic runs while the consumer is still linked; the link is
		// cleared afterwards.
		setServiceConsumer((Service) null);
	}

	/**
	 * prepare for persist
	 */
	@Override
	public void prePersist() {
		super.prePersist();

	}

	/**
	 * prepare for update
	 */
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
		// The class name is set before the superclass call if it is missing, and forced again
		// afterwards, so the inserted row always carries it.
		if (getEntityClass() == null) {
			setEntityClass("GeographicLocationAssignmentToServiceDAO");
		}
		super.aboutToInsert(event);
		entityClass = "GeographicLocationAssignmentToServiceDAO";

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

	/**
	 * The five letters after !PTDND! are T/F flags for persistent, transactional, detached, new
	 * and deleted, in that order. For example, a persistent, transactional, non-deleted object
	 * prints TTFFF. Deleted objects stop after the flags. A nested call made while building the
	 * string returns only the class name and oid.
	 */
	public String toString() {
		if (!inToString) {
			inToString = true;
			char p = this.isPersistent() ? 'T' : 'F';
			char t = this.isTransactional() ? 'T' : 'F';
			char d = this.isDetached() ? 'T' : 'F';
			char n = this.isNew() ? 'T' : 'F';
			char dd = this.isDeleted() ? 'T' : 'F';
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
			if (this.isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			// Lets the superclass chain append its own attribute text into the shared builder.
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}

	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public void setConsumer(Persistent obj) {
		this.setServiceConsumer((Service) obj);
	}

	public Service getConsumer() {
		return this.getServiceConsumer();
	}

	public static boolean isKeepHistory() {
		return GeographicLocationAssignmentToServiceBaseDAO.keepHistory;
	}

	public static void setKeepHistory(boolean flag) {
		GeographicLocationAssignmentToServiceBaseDAO.keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return GeographicLocationAssignmentToServiceBaseDAO.visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		GeographicLocationAssignmentToServiceBaseDAO.visibility = displayLevel;
	}

	/**
	 * Owned by each version's masterVersion field. Because of PrivateOwned, a version dropped from
	 * this set is deleted along with the relationship.
	 */
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = GeographicLocationAssignmentToServiceVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned()
	protected Set<GeographicLocationAssignmentToServiceVersion> versions;

	@Transient
	private PomsHashSet<GeographicLocationAssignmentToServiceVersion> versionsWrapper = null;

	/**
	 * On first access this creates an empty PomsHashSet with no backing set. If useWrapper is on
	 * and the persistence layer has put in a set that is not a PomsHashSet, it returns a cached
	 * wrapper around that set, re-pointing the wrapper's proxy whenever the underlying set has
	 * been replaced.
	 */
	public Set<GeographicLocationAssignmentToServiceVersion> getVersions() {
		if (versions == null) {
			versions = new PomsHashSet<GeographicLocationAssignmentToServiceVersion>(null, this, "versions",
					GeographicLocationAssignmentToService.class, GeographicLocationAssignmentToServiceVersionDAO.class,
					"masterVersion", false, true);
		}
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<GeographicLocationAssignmentToServiceVersion>(versions, this,
						"versions", GeographicLocationAssignmentToService.class,
						GeographicLocationAssignmentToServiceVersionDAO.class, "masterVersion", false, true);
			} else {
				if (versions != versionsWrapper.getProxy()) {
					versionsWrapper.setProxy(versions);
				}
			}
			return versionsWrapper;
		}
		return versions;
	}

	/**
	 * Does nothing if the same set instance is passed. Otherwise it empties the current set first,
	 * so null leaves it empty. It then walks a copy of the argument, so changes to that set during
	 * the loop do not disturb iteration, and points each element at this master.
	 */
	public void setVersions(HashSet<GeographicLocationAssignmentToServiceVersion> versions) {
		Set<GeographicLocationAssignmentToServiceVersion> current = getVersions();
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				for (final GeographicLocationAssignmentToServiceVersion element : new ArrayList<GeographicLocationAssignmentToServiceVersion>(versions)) {
					((GeographicLocationAssignmentToServiceVersionDAO) element).setMasterVersion(this);
				}
			}
		}
	}

	/**
	 * Returns a new version DAO that is not linked to this master; the caller must attach it.
	 */
	public GeographicLocationAssignmentToServiceVersionDAO makeVersionObject() {
		return new GeographicLocationAssignmentToServiceVersionDAO();
	}

	public void clearRelationships() {
		clearRelationships(true);
	}

	/**
	 * Ignores its flag and clears only the service consumer; versions are left as they are.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
		this.setServiceConsumer((Service) null);
	}

}
