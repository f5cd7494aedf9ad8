/*
 * Persistent version record for packet network access connectivity, stored in the shared Pipe
 * table under its own discriminator value. Its lifecycle callbacks set the entity class string and
 * the lifecycle status on load, insert and merge. Its copy methods push state onto other
 * connectivity objects: copyTo takes the full or dirty-only path through the superclass, while
 * copyToMasterObject writes only primitive fields back to a master DAO. It declares no persistent
 * fields of its own, and toString uses an instance flag so a nested toString call returns a short
 * form instead of recursing.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivity;
import oracle.communications.inventory.api.entity.PacketNetworkAccessConnectivityVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Customizer(InventoryCustomizer.class)
@Entity(name = "PacketNetworkAccessConnectivityVersion")
@Table(name = "Pipe")
@DiscriminatorValue("PacketNetworkAccessConnectivityVersionDAO")
public class PacketNetworkAccessConnectivityVersionDAO extends PacketConnectivityVersionDAO implements PacketNetworkAccessConnectivityVersion, PacketNetworkAccessConnectivity {

	private static final long serialVersionUID = 1L;

	@Override
	public Class getEntityType() {
		return PacketNetworkAccessConnectivity.class;
	}

	@Override
	protected String getFieldName(String fieldName){
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(fieldName);
		return sb.toString();
	}
	
	@Override
	public void makeTransient() {

	}

	/**
	 * The map is created on first use by any of the three extended-attribute methods, so this
	 * getter never returns null.
	 */
	@Override
	public Map getExtendedAttributes() {
		if (extendedAttributes == null)
			extendedAttributes = new HashMap<String, Object>();
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null)
			extendedAttributes = new HashMap<String, Object>();
		return (T)extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null)
			extendedAttributes = new HashMap<String, Object>();
		return extendedAttributes.put(name, value);
	}

	/**
	 * The cast selects the interface overload of copyTo, so business interaction and master
	 * version are not copied into the clone, only what the superclass copy chain writes.
	 */
	@Override
	public Object clone() {
		PacketNetworkAccessConnectivityVersionDAO obj = new PacketNetworkAccessConnectivityVersionDAO();

		copyTo((PacketNetworkAccessConnectivity)obj);
		return obj;
	}

	/**
	 * Business interaction and master version are copied only when set here, so a null on this
	 * side leaves the target's values as they were; all remaining fields then go through the full
	 * interface copy.
	 */
	protected void copyTo(PacketNetworkAccessConnectivityVersionDAO obj) {

		if (obj == null) {
			return;
		}

		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}

		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion());
		}

		this.copyTo((PacketNetworkAccessConnectivity)obj);
	}

	/**
	 * Resets lifeCycleStatus and fills in a missing entity class name before the superclass
	 * postLoad runs, so the superclass sees both already set.
	 */
	@Override
	public void postLoad() {
		this.lifeCycleStatus = (short)0;
		if (getEntityClass() == null) setEntityClass("PacketNetworkAccessConnectivityVersionDAO");

		super.postLoad();
	}

	@Override
	public void preRemove() {
		super.preRemove();
	}

	/**
	 * The name is assigned after the superclass callback, so it overrides any value set there.
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		entityClass = "PacketNetworkAccessConnectivityVersionDAO";
	}

	/**
	 * The status is set first so the superclass postMerge runs with it already in place.
	 */
	@Override
	public void postMerge(DescriptorEvent event) {
		this.lifeCycleStatus = (short)6;
		super.postMerge(event);
	}

	/**
	 * The master must be a PacketNetworkAccessConnectivityDAO or the cast throws
	 * ClassCastException; only primitive-typed fields are copied, and relations on the master stay
	 * as they are.
	 */
	@Override
	public void copyToMasterObject(Versioned masterVersion) {
		PacketNetworkAccessConnectivityDAO versoned = (PacketNetworkAccessConnectivityDAO)masterVersion;

    	copyPrimitiveTypesTo(versoned);
	}

	public void copyTo(PacketNetworkAccessConnectivity obj) {
		copyTo(obj, false);
	}

	/**
	 * Returns without copying for a null target, or in dirty-only mode when nothing is dirty;
	 * otherwise the superclass decides field by field.
	 */
	public void copyTo(PacketNetworkAccessConnectivity obj, boolean dirtyFieldOnly) {

		if (obj == null) {
			return;
		}

		if (dirtyFieldOnly && (!isDirty())) {
			return;
		}

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);

			Iterator<String> itLocal = dirtySet.iterator();
			while (itLocal.hasNext()) {
				String dirtyAttribute = itLocal.next();
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// The superclass overload is called with the dirty-only flag.
		super.copyTo(obj, dirtyFieldOnly);
	}

	public void copyPrimitiveTypesTo(PacketNetworkAccessConnectivity target) {

		if (target == null) {
			return;
		}


		super.copyPrimitiveTypesTo(target);
	}

	public void copyFKRelationsTo(PacketNetworkAccessConnectivity target) {

	}

	// Guards against endless recursion between related entities' toString calls.
	@Transient
	private boolean inToString = false;

	/**
	 * On the first call it sets the flag and writes the class name, the oid and five T/F flags in
	 * the order persistent, transactional, detached, new, deleted. It then either stops with
	 * DELETED or adds entityVersion and the subclass fields, and it clears the flag on both exits.
	 * A nested call returns only the class name and oid, for example "[
	 * PacketNetworkAccessConnectivityVersionDAO oid=42 ]".
	 */
	@Override
	public String toString() {

		if (!inToString) {

			inToString = true;

			char p = isPersistent()? 'T': 'F';
			char t = isTransactional()? 'T': 'F';
			char d = isDetached()? 'T': 'F';
			char n = isNew()? 'T': 'F';
			char dd = isDeleted()? 'T': 'F';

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
		} else {

			inToString = false;

			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}


	/**
	 * Adds nothing beyond what the superclass writes.
	 */
	@Override
	protected String getToString(StringBuilder builder) {

		super.getToString(builder);

		return builder.toString();
	}

	/**
	 * Version objects made from this class are new instances of the same class.
	 */
	@Override
	public PacketNetworkAccessConnectivityVersionDAO makeVersionObject() {
		return new PacketNetworkAccessConnectivityVersionDAO();
	}
}
