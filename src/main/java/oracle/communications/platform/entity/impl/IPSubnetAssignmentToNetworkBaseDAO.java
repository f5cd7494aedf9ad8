/*
 * Abstract base entity for assignments of an IP subnet to a network, stored in the single
 * IPSubnetAssignment table under the IPSubnetAssignmentToNetworkDAO discriminator. It holds the
 * network consumer link and a set of version objects mapped by their masterVersion field, handing
 * that set out inside a PomsHashSet. Copy helpers move all fields, or only dirty ones, onto
 * another instance, always replacing extended attributes wholesale. Most lifecycle callbacks
 * delegate to the superclass; load and insert default entityClass, and removal clears the
 * consumer. Static fields hold class-wide history and visibility settings shared by every
 * instance.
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
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToNetwork;
import oracle.communications.inventory.api.entity.IPSubnetAssignmentToNetworkVersion;
import oracle.communications.inventory.api.entity.Network;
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
 * Base class for the relationship between an IP subnet assignment and a Network object.
 */
@InstantiationCopyPolicy
@Entity(name = "IPSubnetAssignmentToNetworkBase")
@Table(name = "IPSubnetAssignment")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "IPSubnetAssignmentToNetworkDAO")
abstract public class IPSubnetAssignmentToNetworkBaseDAO extends IPSubnetAssignmentDAO implements IPSubnetAssignmentToNetwork {

	/** {@inheritDoc} */
	@Override
	@Deprecated
	public boolean isPopulated(String fieldName) {
		// Deprecated alias that answers with isDirty.
		return isDirty(fieldName);
	}

	/** {@inheritDoc} */
	@Override
	public boolean isDirty(String fieldName) {
		// Detached objects always report a field as clean, whatever has changed.
		if (isDetached() == true) {
			return false;
		}
		return isDirty(this, fieldName);
	}

	/** {@inheritDoc} */
	@Override
	@Deprecated
	public void unpopulate(String fieldName) {

	}

	@Override
	public Identifier makeIdentifier() {
		// Builds a business identifier from this object, with null as the second argument.
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(IPSubnetAssignmentToNetworkBaseDAO obj) {
		// Full copy: every field, not only dirty ones.
		this.copyTo(obj, false);
		return;
	}

	public void copyTo(IPSubnetAssignmentToNetworkBaseDAO obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}

		// In dirty-only mode a clean object copies nothing, not even extended attributes.
		if (dirtyFieldOnly) {
			if (isDirty() == false) {
				return;
			}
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

		// Extended attributes are copied in full in both modes, first clearing the target's map so
		// none of its old entries survive.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(IPSubnetAssignmentToNetwork target) {

		if (target == null) {
			return;
		}

		// The target must be an IPSubnetAssignmentToNetworkBaseDAO or the cast throws.
		IPSubnetAssignmentToNetworkBaseDAO obj = (IPSubnetAssignmentToNetworkBaseDAO) target;
		super.copyPrimitiveTypesTo(obj);
	}

	/**
	 * Copies no foreign-key relations at this level.
	 */
	public void copyFKRelationsTo(IPSubnetAssignmentToNetwork target) {
	}

	@Override
	public Class getEntityType() {
		return IPSubnetAssignmentToNetwork.class;
	}

	@Override
	public void makeTransient() {

	}

	@Override
	public Network getNetworkConsumer() {
		return networkConsumer;
	}

	/**
	 * Sets the network consumer, persisting it first if it is transient and this object is persistent.
	 */
	@Override
	public void setNetworkConsumer(Network networkConsumer) {
		// A transient consumer is persisted first only when a transaction is active, the consumer
		// is non-null and not deleted, and this object is persistent. For example, a new network
		// set on a persistent assignment inside a transaction is persisted and then linked, while
		// outside a transaction it is only linked. The argument must be a NetworkBaseDAO or null.
		NetworkBaseDAO consumer = (NetworkBaseDAO) networkConsumer;
		if (isTransactionActive()) {
			if (consumer != null) {
				if (consumer.isDeleted() == false) {
					if (isPersistent()) {
						if (consumer.isTransient()) {
							getPersistenceManager().persist(consumer);
						}
					}
				}
			}
		}
		this.networkConsumer = consumer;
		return;
	}

	@Override
	public void postLoad() {

		if (this.getEntityClass() == null) {
			this.setEntityClass("IPSubnetAssignmentToNetworkDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		// The superclass callback runs first; the consumer link is cleared afterwards through the
		// normal setter.
		super.preRemove();
		setNetworkConsumer(null);
	}

	@Override
	public void prePersist() {
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		super.preUpdate();
	}

	/** Guards toString against recursion */
	@Transient
	private boolean inToString = false;

	/** {@inheritDoc} */
	@Override
	public String toString() {
		// Re-entry while a string is being built, such as a related object printing this one,
		// yields a short form with only class and oid, and resets the guard. The five letters that
		// follow give persistent, transactional, detached, new and deleted as T or F.
		if (this.inToString) {
			this.inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
		this.inToString = true;
		char p = this.isPersistent() ? 'T' : 'F';
		char t = this.isTransactional() ? 'T' : 'F';
		char d = this.isDetached() ? 'T' : 'F';
		char n = this.isNew() ? 'T' : 'F';
		char dd = this.isDeleted() ? 'T' : 'F';
		StringBuilder builder = new StringBuilder();
		builder.append("[").append(" ").append(this.getClass().getSimpleName()).append(" oid=").append(this.getOid())
				.append(" !PTDND!=").append(p).append(t).append(d).append(n).append(dd);
		// Deleted objects stop here, without entity version or the fields appended by getToString.
		if (this.isDeleted()) {
			this.inToString = false;
			return builder.append(" DELETED ]").toString();
		} else {
			builder.append(" entityVersion=").append(this.getEntityVersion());
		}
		// Appends the superclass's fields to the builder.
		getToString(builder);
		builder.append(" ]");
		this.inToString = false;
		return builder.toString();
	}

	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		return builder.toString();
	}

	/** {@inheritDoc} */
	@Override
	protected void populateAttributes() {
		super.populateAttributes();
	}

	@Override
	public void setConsumer(Persistent obj) {
		// The generic consumer must be a Network, or the cast throws.
		setNetworkConsumer((Network) obj);
	}

	@Override
	public Network getConsumer() {
		return getNetworkConsumer();
	}

	/**
	 * Whether relationship history is kept. By default, keep history is true.
	 */

	private static boolean keepHistory = true;

	/**
	 * Static, so the setting is shared by every instance of this class.
	 */
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	/**
	 * Change whether history is kept or not
	 * 
	 * @param flag the new value, true is keep history, false is not
	 */
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	/**
	 * The display level for this object tree. By default it is HIDE.
	 */

	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	/**
	 * Class-wide setting, HIDE until setVisibility changes it.
	 */
	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	/**
	 * Set the value of the display level for this object tree. See {@link BusinessInteractionItemVisibility}
	 * 
	 * @param displayLevel the new level
	 */
	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}

	/**
	 * The versions of a IPSubnetAssignmentToNetwork object
	 */
	@PrivateOwned
	@OneToMany(targetEntity = IPSubnetAssignmentToNetworkVersionDAO.class, cascade = { CascadeType.PERSIST, CascadeType.MERGE,
			CascadeType.REMOVE }, mappedBy = "masterVersion", fetch = FetchType.LAZY)
	protected Set<IPSubnetAssignmentToNetworkVersion> versions;

	@Transient
	private PomsHashSet<IPSubnetAssignmentToNetworkVersion> versionsWrapper = null;

	@Override
	public Set<IPSubnetAssignmentToNetworkVersion> getVersions() {
		// A missing set is created lazily as an empty PomsHashSet with no backing collection.
		if (versions == null) {
			versions = new PomsHashSet<IPSubnetAssignmentToNetworkVersion>(null, this, "versions",
					IPSubnetAssignmentToNetwork.class, IPSubnetAssignmentToNetworkVersionDAO.class, "masterVersion", false,
					true);
		}

		// When the wrapper is in use and the stored set is not already a PomsHashSet, a cached
		// wrapper is returned instead, repointed whenever the stored set has been replaced since
		// the last call.
		if (useWrapper && !(versions instanceof PomsHashSet)) {
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet<IPSubnetAssignmentToNetworkVersion>(versions, this, "versions",
						IPSubnetAssignmentToNetwork.class, IPSubnetAssignmentToNetworkVersionDAO.class, "masterVersion",
						false, true);
			} else {
				if (versions != versionsWrapper.getProxy()) {
					versionsWrapper.setProxy(versions);
				}
			}
			return versionsWrapper;
		}
		return versions;

	}

	public void setVersions(HashSet<IPSubnetAssignmentToNetworkVersion> versions) {

		// Passing the set already held returns at once. Otherwise the current set is cleared, and
		// each element is attached by its own setMasterVersion(this) rather than added directly;
		// the loop walks a snapshot copy, so changes to the argument during reattachment do not
		// disturb it.
		Set<IPSubnetAssignmentToNetworkVersion> current = getVersions();

		if (current == versions) {

			return;
		}
		if (current != null) {
			current.clear();
		}
		if (versions != null) {

			for (final IPSubnetAssignmentToNetworkVersion element : new ArrayList<IPSubnetAssignmentToNetworkVersion>(versions)) {
				((IPSubnetAssignmentToNetworkVersionDAO) element).setMasterVersion(this);
			}
		}

	}

	@Override
	public IPSubnetAssignmentToNetworkVersionDAO makeVersionObject() {

		// Returns a new version object that is not yet linked to this master.
		return new IPSubnetAssignmentToNetworkVersionDAO();

	}

	/** {@inheritDoc} */
	@Override
	public void aboutToInsert(DescriptorEvent event) {

		// The default applies only while entityClass is null, but the value is set again after the
		// superclass call, so it always ends as this name.
		if (this.getEntityClass() == null) {
			this.setEntityClass("IPSubnetAssignmentToNetworkDAO");
		}
		super.aboutToInsert(event);
		this.entityClass = "IPSubnetAssignmentToNetworkDAO";
	}

	/** {@inheritDoc} */
	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	/** {@inheritDoc} */
	@Override
	public void postInsert(DescriptorEvent event) {
		super.postInsert(event);
	}

	/** {@inheritDoc} */
	@Override
	public void preUpdate(DescriptorEvent event) {
		super.preUpdate(event);
	}

	/** {@inheritDoc} */
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	/** {@inheritDoc} */
	@Override
	public void postUpdate(DescriptorEvent event) {
		super.postUpdate(event);
	}

	/** {@inheritDoc} */
	@Override
	public void preDelete(DescriptorEvent event) {
		super.preDelete(event);
	}

	/** {@inheritDoc} */
	@Override
	public void postDelete(DescriptorEvent event) {
		super.postDelete(event);
	}

	/** {@inheritDoc} */
	@Override
	public void postMerge(DescriptorEvent event) {
		super.postMerge(event);
	}

	/** {@inheritDoc} */
	@Override
	public void postBuild(DescriptorEvent event) {
		super.postBuild(event);
	}

	/** {@inheritDoc} */
	@Override
	public void postRefresh(DescriptorEvent event) {
		super.postRefresh(event);
	}

	/**
	 * Merges and persists cascade to the network through the NETWORKCONSUMER column.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "NETWORKCONSUMER")
	private NetworkBaseDAO networkConsumer;

	public void clearRelationships() {
		clearRelationships(true);
	}

	/**
	 * The flag is ignored; only the network consumer is cleared, through setNetworkConsumer.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {

		setNetworkConsumer(null);
	}

}
