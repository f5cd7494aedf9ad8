/*
 * Abstract single-table base for assignments of a customer network address to a network, holding
 * the network consumer reference and the set of version rows that point back through
 * masterVersion. getVersions lazily creates that set and, when useWrapper is on and the stored set
 * is some other Set, returns a reused PomsHashSet wrapper around it; setVersions rebuilds
 * membership by pointing each given version at this object. setNetworkConsumer persists a
 * still-transient consumer inside an active transaction before linking it, while preRemove and
 * clearRelationships unlink it. keepHistory and visibility are static, so changing them affects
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToNetwork;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToNetworkVersion;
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

@InstantiationCopyPolicy
@Entity(name = "CustNetAddrAssignmentToNetworkBase")
@Table(name = "CustNetAddrAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("CustNetAddrAssignmentToNetworkDAO")
public abstract class CustNetAddrAssignmentToNetworkBaseDAO extends CustNetAddrAssignmentDAO implements
		CustNetAddrAssignmentToNetwork {
	/**
	 * Static, so these are class-wide settings read and written through the static accessors
	 * below, not persisted columns.
	 */
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	/**
	 * PrivateOwned together with the REMOVE cascade deletes versions dropped from this set as well
	 * as those of a removed master.
	 */
	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = CustNetAddrAssignmentToNetworkVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<CustNetAddrAssignmentToNetworkVersion> versions;

	/**
	 * Kept across calls so getVersions reuses one wrapper instead of building a new one each time.
	 */
	@Transient
	private PomsHashSet<CustNetAddrAssignmentToNetworkVersion> versionsWrapper = null;

	@Deprecated
	@Override
	public boolean isPopulated(String fieldName) {
		return isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached object reports no dirty fields, whatever was changed on it.
		if (isDetached())
			return false;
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

	public void copyTo(CustNetAddrAssignmentToNetworkBaseDAO obj) {
		this.copyTo(obj, false);
	}

	/**
	 * Returns without copying when the target is null, or when only dirty fields are wanted and
	 * nothing is dirty. After the inherited fields are copied, the target's extended attributes
	 * are replaced wholesale by this object's, even when dirtyFieldOnly is true.
	 */
	public void copyTo(CustNetAddrAssignmentToNetworkBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null)
			return;
		if (dirtyFieldOnly && !this.isDirty())
			return;

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = super.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		super.copyTo(obj, dirtyFieldOnly);
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(this.getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(CustNetAddrAssignmentToNetwork target) {
		if (target == null)
			return;
		CustNetAddrAssignmentToNetworkBaseDAO obj = (CustNetAddrAssignmentToNetworkBaseDAO) target;

		super.copyPrimitiveTypesTo(obj);

	}

	public void copyFKRelationsTo(CustNetAddrAssignmentToNetwork target) {
	}

	@Override
	public Class getEntityType() {
		return CustNetAddrAssignmentToNetwork.class;
	}

	@Override
	public void makeTransient() {
	}

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "NETWORKCONSUMER")
	private NetworkBaseDAO networkConsumer;

	@Override
	public Network getNetworkConsumer() {
		return networkConsumer;
	}

	@Override
	public void setNetworkConsumer(Network networkConsumerx) {
		NetworkBaseDAO networkConsumer = (NetworkBaseDAO) networkConsumerx;
		// The consumer is persisted first only when this assignment is already persistent in an
		// active transaction and the consumer is transient and not deleted, so the join column
		// refers to a managed object; otherwise the reference is simply set.
		if (this.isTransactionActive() && networkConsumer != null && !networkConsumer.isDeleted() && this.isPersistent()
				&& networkConsumer.isTransient()) {
			getPersistenceManager().persist(networkConsumer);
		}
		this.networkConsumer = networkConsumer;
	}

	@Override
	public void postLoad() {

		if (getEntityClass() == null) {
			setEntityClass("CustNetAddrAssignmentToNetworkDAO");
		}

		super.postLoad();
	}

	@Override
	public void preRemove() {
		// Cleared after the inherited removal handling; passing null means nothing is persisted by
		// the setter.
		super.preRemove();
		this.setNetworkConsumer(null);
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
		// The discriminator string is set before super.aboutToInsert so the inherited code sees a
		// value, and again afterwards so the row is inserted with it.
		if (getEntityClass() == null) {
			setEntityClass("CustNetAddrAssignmentToNetworkDAO");
		}
		super.aboutToInsert(event);
		entityClass = "CustNetAddrAssignmentToNetworkDAO";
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

		// Guards against recursion: if getToString leads back to this object's toString, the
		// nested call finds the flag set and returns a short oid-only form instead of looping.
		if (!inToString) {
			inToString = true;
			// The five letters after !PTDND! are persistent, transactional, detached, new and
			// deleted in that order; a persistent, non-transactional, attached, not new, not
			// deleted object shows TFFFF.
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
			builder.append(getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);

			// Deleted objects stop after the flags, skipping entityVersion and the attribute dump,
			// and reset the guard before returning.
			if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}

			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}

	}

	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public void setConsumer(Persistent obj) {
		// The cast throws ClassCastException unless obj is a Network or null, and
		// setNetworkConsumer then needs a NetworkBaseDAO.
		this.setNetworkConsumer((Network) obj);
	}

	@Override
	public Network getConsumer() {
		return this.getNetworkConsumer();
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
	public Set<CustNetAddrAssignmentToNetworkVersion> getVersions() {
		if (versions == null) {
			// Created on first access with no backing set, so this method does not return null.
			versions = new PomsHashSet<CustNetAddrAssignmentToNetworkVersion>(null, this, "versions",
					CustNetAddrAssignmentToNetwork.class, CustNetAddrAssignmentToNetworkVersionDAO.class,
					"masterVersion", false, true);
		}

		// When wrapping is on and the stored set is not a PomsHashSet, one wrapper is reused and
		// re-pointed at the current set whenever the field has been replaced.
		if (useWrapper && !(versions instanceof PomsHashSet)) {// need update
																// the proxy
			if (versionsWrapper == null)
				versionsWrapper = new PomsHashSet<CustNetAddrAssignmentToNetworkVersion>(versions, this, "versions",
						CustNetAddrAssignmentToNetwork.class, CustNetAddrAssignmentToNetworkVersionDAO.class,
						"masterVersion", false, true);
			else {
				if (versions != versionsWrapper.getProxy())
					versionsWrapper.setProxy(versions);
			}

			return versionsWrapper;
		}
		return versions;
	}

	public void setVersions(HashSet<CustNetAddrAssignmentToNetworkVersion> versions) {
		Set<CustNetAddrAssignmentToNetworkVersion> current = this.getVersions();
		// Passing the current set itself does nothing. Otherwise the current set is cleared and
		// each given version is pointed at this object through its setMasterVersion; the loop runs
		// over a copy so it is not disturbed if that call changes the given set.
		if (current != versions) {
			if (current != null)
				current.clear();
			if (versions != null) {
				for (CustNetAddrAssignmentToNetworkVersion element : new ArrayList<CustNetAddrAssignmentToNetworkVersion>(versions)) {
					((CustNetAddrAssignmentToNetworkVersionDAO) element).setMasterVersion((this));
				}
			}
		}
	}

	@Override
	public CustNetAddrAssignmentToNetworkVersionDAO makeVersionObject() {
		// Returns a new, empty version object that is neither linked to this master nor persisted
		// here.
		return new CustNetAddrAssignmentToNetworkVersionDAO();
	}

	// life cycle management
	public void clearRelationships() {
		this.clearRelationships(true);
	}

	/**
	 * The argument is not read; only the network consumer is cleared.
	 */
	public void clearRelationships(boolean clearRelsForSuperClass) {
		this.setNetworkConsumer(null);
	}

}
