/*
 * An abstract single-table JPA base for assigning a customer network address to a pipe termination
 * point, stored in the CustNetAddrAssignment table. It holds the lazy consumer link and the
 * versions set, which is mapped by each version's masterVersion, cascaded on remove and privately
 * owned. getVersions creates the set on first use and may return a reusable PomsHashSet wrapper
 * around it. setVersions rebuilds membership by calling setMasterVersion on each given version.
 * Most lifecycle callbacks just delegate to super. Load and insert make sure entityClass carries
 * the concrete DAO name. keepHistory and visibility are static, so they apply to every instance in
 * the class loader.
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
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToPipeTerminationPoint;
import oracle.communications.inventory.api.entity.CustNetAddrAssignmentToPipeTerminationPointVersion;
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

/**
 * This is the base class for the CustNetAddrAssignmentToPipeTerminationPoint Entity bean.
 */

@InstantiationCopyPolicy
@Entity(name = "CustNetAddrAssignmentToPipeTerminationPointBase")
@Table(name = "CustNetAddrAssignment")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("CustNetAddrAssignmentToPipeTerminationPointDAO")
public abstract class CustNetAddrAssignmentToPipeTerminationPointBaseDAO extends CustNetAddrAssignmentDAO implements
		CustNetAddrAssignmentToPipeTerminationPoint {
	
	/**
	 * Static fields are not persisted, and a change affects every instance. The defaults are
	 * history kept and visibility HIDE.
	 */
	private static boolean keepHistory = true;
	protected static BusinessInteractionItemVisibility visibility = BusinessInteractionItemVisibility.HIDE;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = CustNetAddrAssignmentToPipeTerminationPointVersionDAO.class, mappedBy = "masterVersion")
	@PrivateOwned
	protected Set<CustNetAddrAssignmentToPipeTerminationPointVersion> versions;

	/**
	 * Not persisted. It is created once by getVersions and re-pointed when the versions field is
	 * replaced.
	 */
	@Transient
	private PomsHashSet<CustNetAddrAssignmentToPipeTerminationPointVersion> versionsWrapper = null;

	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "PIPETERMINATIONPOINTCONSUMER")
	private PipeTerminationPointBaseDAO pipeTerminationPointConsumer;

	/* CDM level */
	@Deprecated
	@Override
	public boolean isPopulated(String fieldName) {
		// A deprecated alias: populated means dirty.
		return this.isDirty(fieldName);
	}

	@Override
	public boolean isDirty(String fieldName) {
		// A detached object reports every field as clean.
		if (this.isDetached()) {
			return false;
		}
		return this.isDirty(this, fieldName);
	}

	@Deprecated
	@Override
	public void unpopulate(String fieldName) {
		// Deprecated and does nothing.
		return;
	}

	@Override
	public Identifier makeIdentifier() {
		// The identifier wraps this object, with null as the second argument.
		return new BusinessIdentifierImpl(this, null);
	}

	public void copyTo(CustNetAddrAssignmentToPipeTerminationPointBaseDAO obj) {
		copyTo(obj, false);
	}

	public void copyTo(CustNetAddrAssignmentToPipeTerminationPointBaseDAO obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		// With dirtyFieldOnly, a clean source copies nothing at all, including its extended
		// attributes.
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
		// The dirtyFieldOnly flag is passed on, so the base class decides which fields to copy.
		super.copyTo(obj, dirtyFieldOnly);

		// Extended attributes are replaced as a whole even in dirty-only mode. For example, a
		// target holding {a, b} and a source holding {a} ends with {a}.
		obj.getExtendedAttributes().clear();
		obj.getExtendedAttributes().putAll(getExtendedAttributes());
	}

	public void copyPrimitiveTypesTo(CustNetAddrAssignmentToPipeTerminationPoint target) {
		if (target == null) {
			return;
		}
		CustNetAddrAssignmentToPipeTerminationPointBaseDAO obj = (CustNetAddrAssignmentToPipeTerminationPointBaseDAO) target;
		super.copyPrimitiveTypesTo(obj);
	}

	/**
	 * Does nothing, so the consumer link is not copied.
	 */
	public void copyFKRelationsTo(CustNetAddrAssignmentToPipeTerminationPoint target) {
		return;
	}

	@Override
	public Class getEntityType() {
		return CustNetAddrAssignmentToPipeTerminationPoint.class;
	}

	@Override
	public void makeTransient() {
		// Does nothing.
		return;
	}

	/* CRUDL level */
	
	/**
	 * PipeTerminationPointConsumer accessor that is called by the App Server
	 * 
	 * @return PipeTerminationPoint
	 */
	@Override
	public PipeTerminationPoint getPipeTerminationPointConsumer() {
		return pipeTerminationPointConsumer;
	}

	/**
	 * PipeTerminationPointConsumer setter that is called by the App Server
	 * 
	 * @param pipeTerminationPoint
	 */
	@Override
	public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPoint) {
		PipeTerminationPointBaseDAO pipeTerminationPointConsumer = (PipeTerminationPointBaseDAO) pipeTerminationPoint;
		// A transient consumer is persisted first, but only when a transaction is active, this
		// object is persistent and the consumer is not deleted. Otherwise the reference is just
		// assigned. Null simply clears it.
		if (this.isTransactionActive() && pipeTerminationPointConsumer != null && !pipeTerminationPointConsumer.isDeleted()
				&& this.isPersistent() && pipeTerminationPointConsumer.isTransient()) {
			this.getPersistenceManager().persist(pipeTerminationPointConsumer);
		}
		this.pipeTerminationPointConsumer = pipeTerminationPointConsumer;
	}

	/**
	 * PostLoad callback method
	 */
	@Override
	public void postLoad() {
		// Fills in the concrete class name for rows loaded without one.
		if (getEntityClass() == null) {
			setEntityClass("CustNetAddrAssignmentToPipeTerminationPointDAO");
		}
		super.postLoad();
	}

	/**
	 * PreRemove callback method
	 */
	@Override
	public void preRemove() {
		super.preRemove();
		// Runs after the base preRemove. With null, the setter never calls persist; it only clears
		// the link.
		setPipeTerminationPointConsumer(null);
	}

	/**
	 * PrePersist callback method
	 */
	@Override
	public void prePersist() {
		super.prePersist();
	}

	/**
	 * PreUpdate callback method
	 */
	@Override
	public void preUpdate() {
		super.preUpdate();
	}

	/**
	 * Builds magic attributes which are not loaded by default from database.
	 */
	@Override
	protected void populateAttributes() {
		super.populateAttributes();
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		super.prePersist(event);
	}

	/**
	 * raised when the object is about to be inserted into the database. the discriminator column uses the discriminator information
	 * always set this field to the name of the concrete implementation
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		// Set before super so the base insert logic sees a value, then overwritten after it so the
		// concrete name is stored.
		if (getEntityClass() == null) {
			setEntityClass("CustNetAddrAssignmentToPipeTerminationPointDAO");
		}
		super.aboutToInsert(event);
		entityClass = "CustNetAddrAssignmentToPipeTerminationPointDAO";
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

	/**
	 * get string representation. For debug use (logs, etc).
	 * 
	 * @return a string representation off the dao.
	 */
	@Transient
	private boolean inToString = false;
	/**
	 * inToString guards against re-entry. If getToString leads back into toString on this object,
	 * the nested call returns only the class and oid.
	 */
	@Override
	public String toString() {
		// override to produce a meaningful toString result using the fields of the dao.
		if (inToString == false) {
			inToString = true;
			// The five flags print as T or F in this order: persistent, transactional, detached,
			// new, deleted. For example, a loaded object in a transaction prints TTFFF.
			char p = (isPersistent() ? 'T' : 'F');
			char t = (isTransactional() ? 'T' : 'F');
			char d = (isDetached() ? 'T' : 'F');
			char n = (isNew() ? 'T' : 'F');
			char dd = (isDeleted() ? 'T' : 'F');
	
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
			// Deleted objects print without entityVersion or field details.
			if (isDeleted()) {
				inToString = false;
				return builder.append(" DELETED ]").toString();
			} else {
				builder.append(" entityVersion=");
				builder.append(this.getEntityVersion());
				getToString(builder);
				builder.append(" ]");
				inToString = false;
				return builder.toString();
			}
		} else {
			// Reached only by a nested call. It returns the short form and resets the guard.
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}
	}

	@Override
	protected String getToString(StringBuilder builder) {
		// override this method to produce a meaningful toString result using the fields of the dao.
		super.getToString(builder);
		// The result contains the whole buffer, including text appended before this call.
		return builder.toString();
	}

	/**
	 * dataInterface method. Proxy to sort out how JPA wants accessor names to be called.
	 */
	@Override
	public void setConsumer(Persistent obj) {
		// Anything that is not a PipeTerminationPoint throws ClassCastException.
		setPipeTerminationPointConsumer((PipeTerminationPoint) obj);
	}

	/**
	 * dataInterface method. Proxy to sort out how JPA wants accessor names to be called.
	 * 
	 * @return
	 */
	@Override
	public PipeTerminationPoint getConsumer() {
		return getPipeTerminationPointConsumer();
	}

	/**
	 * Is version history kept.
	 * @return the boolean value
	 */
	public static boolean isKeepHistory() {
		return keepHistory;
	}

	/**
	 * Set to keep version history
	 * @param flag
	 */
	public static void setKeepHistory(boolean flag) {
		keepHistory = flag;
	}

	public static BusinessInteractionItemVisibility getVisibility() {
		return visibility;
	}

	public static void setVisibility(BusinessInteractionItemVisibility displayLevel) {
		visibility = displayLevel;
	}	

	/**
	 * Gets versions of the entity
	 * 
	 * @return
	 */
	@Override
	public Set<CustNetAddrAssignmentToPipeTerminationPointVersion> getVersions() {
		// The set is created on first access, so this never returns null. When useWrapper is set
		// and the stored set is not already a PomsHashSet, callers get the shared wrapper around
		// it instead.
		if (versions == null) {
			versions = new PomsHashSet(null, this, "versions",
					CustNetAddrAssignmentToPipeTerminationPoint.class,
					CustNetAddrAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
		}
		if( useWrapper && !(versions instanceof PomsHashSet)){
			if (versionsWrapper == null) {
				versionsWrapper = new PomsHashSet(versions, this, "versions",
						CustNetAddrAssignmentToPipeTerminationPoint.class,
						CustNetAddrAssignmentToPipeTerminationPointVersionDAO.class, "masterVersion", false, true);
			} else if (versions != versionsWrapper.getProxy()) {
				versionsWrapper.setProxy(versions);
			}
			return versionsWrapper;
		}
		return versions;
	}

	public void setVersions(HashSet<CustNetAddrAssignmentToPipeTerminationPointVersion> versions) {
		// current may be the wrapper, so passing the wrapper itself does nothing. Otherwise the
		// current set is cleared, and each given version joins through its own setMasterVersion.
		// The loop runs over a copy, so changes made to the given set while linking do not disturb
		// it. Passing null only clears.
		Set<CustNetAddrAssignmentToPipeTerminationPointVersion> current = this.getVersions();
		if (current != versions) {
			if (current != null) {
				current.clear();
			}
			if (versions != null) {
				for (CustNetAddrAssignmentToPipeTerminationPointVersion element : new ArrayList<CustNetAddrAssignmentToPipeTerminationPointVersion>(versions)) {
					((CustNetAddrAssignmentToPipeTerminationPointVersionDAO) element).setMasterVersion(this);
				}
			}
		}
	}

	@Override
	public CustNetAddrAssignmentToPipeTerminationPointVersionDAO makeVersionObject() {
		// The new version has no master; the caller has to link it.
		return new CustNetAddrAssignmentToPipeTerminationPointVersionDAO();
	}
	
	public void clearRelationships() {
		clearRelationships(true);
	}

	public void clearRelationships(boolean clearRelsForSuperClass) {
		// The flag is ignored. Only the consumer link is cleared; versions stay as they are.
		this.setPipeTerminationPointConsumer(null);
	}

}
