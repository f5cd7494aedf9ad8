/*
 * Maps one version of a physical jumper onto the Pipe table through JPA and EclipseLink, using the
 * discriminator PhysicalJumperVersionDAO. It owns a lazily loaded set of jumper-to-port relations,
 * which getPhysicalPorts can hand out either directly or through a cached InvHashSet wrapper, and
 * which setPhysicalPorts rebuilds. Lifecycle callbacks set lifeCycleStatus and entityClass around
 * calls to the superclass. The copy methods leave most field copying to the superclass, and
 * copyToMasterObject pushes only primitive fields onto the master PhysicalJumperDAO. toString uses
 * an inToString flag to cut off re-entrant calls.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.InterConnectionLifeCycleBinding;
import oracle.communications.inventory.api.entity.PhysicalJumper;
import oracle.communications.inventory.api.entity.PhysicalJumperPhysicalPortRel;
import oracle.communications.inventory.api.entity.PhysicalJumperVersion;
import oracle.communications.inventory.api.entity.common.InvHashSet;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.annotations.PrivateOwned;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * Persistent implementation class for entity PhysicalJumperVersion.
 */
@InstantiationCopyPolicy
@Entity(name = "PhysicalJumperVersion")
@Table(name = "Pipe")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "PhysicalJumperVersionDAO")
public class PhysicalJumperVersionDAO extends InterConnectionVersionDAO implements
		PhysicalJumperVersion, PhysicalJumper {

	private static final long serialVersionUID = 1L;

	@OneToMany(cascade = { CascadeType.MERGE, CascadeType.PERSIST,
			CascadeType.REMOVE }, fetch = FetchType.LAZY, targetEntity = PhysicalJumperPhysicalPortRelDAO.class, mappedBy = "physicalJumper")
	@PrivateOwned
	private Set<PhysicalJumperPhysicalPortRel> physicalPorts;

	public PhysicalJumperVersionDAO() {
		// Default constructor for class PhysicalJumperVersionDAO
	}

	@Override
	@SuppressWarnings("rawtypes")
	public Class getEntityType() {
		return PhysicalJumper.class;
	}

	/**
	 * Prefixes the given name, so "physicalPorts" becomes "FIELD_NAME_physicalPorts".
	 */
	@Override
	protected String getFieldName(String fieldName) {
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}

	@Override
	public void makeTransient() {

	}

	/**
	 * Returns a map that contains the extended attributes of this entity. The
	 * keys in the returned map are the names of extended attributes, and the
	 * values are the values of extended attributes, which could be simple
	 * values or references to other entities. If there are no extended
	 * attributes currently, an empty map will be returned.
	 * 
	 * @return a map that contains the extended attributes of this entity.
	 */
	@Override
	public Map getExtendedAttributes() {
		// The map is created on first use, so callers never get null, and the same instance is
		// returned each time, so a caller's puts change this entity's extended attributes
		// directly.
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		// The cast is unchecked, so a wrong T only fails at the caller's assignment; an unknown
		// name yields null.
		return (T) extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap();
		}
		// Returns the value previously stored under name, or null if there was none.
		return extendedAttributes.put(name, value);
	}

	@Override
	public Set<PhysicalJumperPhysicalPortRel> getPhysicalPorts() {
		// If no set is held yet, an InvHashSet with no backing set is installed, so this method
		// never returns null.
		if (physicalPorts == null) {
			physicalPorts = new InvHashSet<PhysicalJumperPhysicalPortRel>(null,
					this, "physicalPorts", PhysicalJumper.class,
					PhysicalJumperPhysicalPortRelBaseDAO.class, "physicalJumper",
					false, true);
		}
		// When useWrapper is on and the field holds a set that is not an InvHashSet, one cached
		// wrapper is returned instead, and its proxy is re-pointed whenever the field has been
		// replaced by another set.
		if (useWrapper && !(physicalPorts instanceof InvHashSet)) {
			if (physicalPortsWrapper == null) {
				physicalPortsWrapper = new InvHashSet<PhysicalJumperPhysicalPortRel>(
						physicalPorts, this, "physicalPorts",
						PhysicalJumper.class,
						PhysicalJumperPhysicalPortRelBaseDAO.class, "physicalJumper",
						false, true);
			} else {
				if (physicalPorts != physicalPortsWrapper.getProxy()) {
					physicalPortsWrapper.setProxy(physicalPorts);
				}
			}
			return physicalPortsWrapper;
		}
		return physicalPorts;
	}

	/**
	 * This wrapper is not persisted and is reused across calls to getPhysicalPorts.
	 */
	@Transient
	private InvHashSet<PhysicalJumperPhysicalPortRel> physicalPortsWrapper = null;

	@Override
	public void setPhysicalPorts(Set<PhysicalJumperPhysicalPortRel> physicalPorts) {
		// current may be the wrapper, so clearing it goes through InvHashSet; passing the same
		// instance does nothing, and passing null only clears.
		Set<PhysicalJumperPhysicalPortRel> current = getPhysicalPorts();
		if (current != physicalPorts) {
			if (current != null) {
				current.clear();
			}
			if (physicalPorts != null) {
				// Nothing here adds to the set directly: membership comes only from each element's
				// setPhysicalJumper(this). Iterating a copy keeps changes to the incoming set
				// during that call from breaking the loop, and any element that is not a
				// PhysicalJumperPhysicalPortRelBaseDAO throws ClassCastException.
				Iterator<PhysicalJumperPhysicalPortRel> itr = new ArrayList<PhysicalJumperPhysicalPortRel>(physicalPorts).iterator();
				while (itr.hasNext()) {
					PhysicalJumperPhysicalPortRelBaseDAO element = (PhysicalJumperPhysicalPortRelBaseDAO) itr
							.next();
					element.setPhysicalJumper(this);
				}
			}
		}
	}

	/**
	 * True only when the lifecycle binding equals HARDWIRED; a null binding gives false.
	 */
	@Override
	public boolean isConsumableEntitySharable() {
		boolean isSharable = false;
		if (getLifeCycleBinding() != null) {
			if (getLifeCycleBinding().equals(
					InterConnectionLifeCycleBinding.HARDWIRED)) {
				isSharable = true;
			}
		}
		return isSharable;
	}

	@Override
	public Object clone() {
		PhysicalJumperVersionDAO obj = new PhysicalJumperVersionDAO();
		// The cast picks the copyTo(PhysicalJumper) overload, so a clone does not get the business
		// interaction or the master version.
		copyTo((PhysicalJumper) obj);
		return obj;
	}

	/**
	 * Copies the business interaction and master version only when they are non-null, so the
	 * target keeps its own otherwise, then runs the ordinary field copy.
	 */
	protected void copyTo(PhysicalJumperVersionDAO obj) {
		if (obj == null) {
			return;
		}
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}
		this.copyTo((PhysicalJumper) obj);
	}

	@Override
	public void postLoad() {
		// The status is reset before the superclass postLoad runs, and entityClass is defaulted
		// for rows loaded without it.
		lifeCycleStatus = 0;
		if (getEntityClass() == null) {
			setEntityClass("PhysicalJumperVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// Assigned after the superclass call so this value wins over anything the superclass set.
		entityClass = "PhysicalJumperVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		// Set before the superclass postMerge so that code already sees status 6.
		lifeCycleStatus = 6;
		super.postMerge(event);
	}

	@Override
	public void copyToMasterObject(Versioned masterVersion) {
		// The master must be a PhysicalJumperDAO, or the cast throws; only primitive fields are
		// copied.
		PhysicalJumperDAO versoned = (PhysicalJumperDAO) masterVersion;
		copyPrimitiveTypesTo(versoned);
	}

	public void copyTo(PhysicalJumper obj) {
		copyTo(obj, false);
	}

	public void copyTo(PhysicalJumper obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		// In a dirty-only copy, an unchanged entity leaves the target untouched.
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
		// The superclass does the actual copying with the same dirtyFieldOnly flag.
		super.copyTo(obj, dirtyFieldOnly);
	}

	public void copyPrimitiveTypesTo(PhysicalJumper obj) {
		if (obj == null) {
			return;
		}
		super.copyPrimitiveTypesTo(obj);
	}

	public void copyFKRelationsTo(PhysicalJumper obj) {
		// DO NOTHING as there are no FK relations to copy!
	}

	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// The output looks like "[ PhysicalJumperVersionDAO oid=… !PTDND!=TFFTF entityVersion=…
		// ]", with flags for persistent, transactional, detached, new and deleted. A deleted
		// entity stops after the flags with " DELETED ]", and a nested call takes the short form
		// below instead of recursing.
		if (!inToString) {
			inToString = true;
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
			builder.append(this.getOid());
			builder.append(" !PTDND!=");
			builder.append(p);
			builder.append(t);
			builder.append(d);
			builder.append(n);
			builder.append(dd);
			if (isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();
		} else {
			inToString = false;
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid()
					+ " ]";
		}
	}

	@Override
	protected String getToString(StringBuilder builder) {
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public PhysicalJumperVersionDAO makeVersionObject() {
		return new PhysicalJumperVersionDAO();
	}
}
