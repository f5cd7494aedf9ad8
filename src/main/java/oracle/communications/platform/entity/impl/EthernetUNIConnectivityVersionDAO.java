/*
 * JPA entity for one version of an Ethernet UNI connectivity, stored in the shared Pipe table and
 * told apart by its discriminator value. It adds five fields to the inherited version state: four
 * boolean flags and a maximum packet virtual network count. The copyTo overloads push these
 * values, either all of them or only the dirty ones, into any EthernetUNIConnectivity, and
 * copyToMasterObject pushes the primitive fields into the master entity. The lifecycle callbacks
 * postLoad, aboutToInsert and postMerge set lifeCycleStatus and entityClass before or after their
 * super calls. toString prints a state summary and guards against re-entry.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivity;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "EthernetUNIConnectivityVersion")
@Table(name = "Pipe")
@Customizer(value = oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer.class)
@DiscriminatorValue(value = "EthernetUNIConnectivityVersionDAO")
public class EthernetUNIConnectivityVersionDAO extends oracle.communications.platform.entity.impl.PacketNetworkAccessConnectivityVersionDAO implements oracle.communications.inventory.api.entity.EthernetUNIConnectivityVersion, oracle.communications.inventory.api.entity.EthernetUNIConnectivity {

	private static final long serialVersionUID = 1L;
	private boolean isServiceMultiplexing;
	private boolean isAllToOneBundling;
	private boolean isBundling;
	private int maxPacketVirtualNetworkCount;
	private boolean isVLANBased;

	/**
	 * Callers get the entity interface here, not this DAO class.
	 */
	public Class getEntityType() {
		return EthernetUNIConnectivity.class;
	}

	/**
	 * For example, "isBundling" becomes "FIELD_NAME_isBundling".
	 */
	protected String getFieldName(String fieldName) {
		StringBuilder builder1 = new StringBuilder("FIELD_NAME");
		builder1.append("_");
		builder1.append(fieldName);
		return builder1.toString();
	}

	public void makeTransient() {
	}

	/**
	 * The map is created on first access, and the live field is returned, so changes a caller
	 * makes to it change this object.
	 */
	public Map getExtendedAttributes() {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes;
	}

	@SuppressWarnings(value = "unchecked")
	public <T> T getExtendedAttribute(String name) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return (T)(extendedAttributes.get(name));
	}

	/**
	 * Returns the value the name held before, or null if it held none.
	 */
	public Object setExtendedAttribute(String name, Object value) {
		if (extendedAttributes == null) {
			extendedAttributes = new HashMap<String, Object>();
		}
		return extendedAttributes.put(name, value);
	}

	public boolean getIsServiceMultiplexing() {
		return this.isServiceMultiplexing;
	}

	public void setIsServiceMultiplexing(boolean isServiceMultiplexing) {
		this.isServiceMultiplexing = isServiceMultiplexing;
	}

	public boolean getIsAllToOneBundling() {
		return this.isAllToOneBundling;
	}

	public void setIsAllToOneBundling(boolean isAllToOneBundling) {
		this.isAllToOneBundling = isAllToOneBundling;
	}

	public boolean getIsBundling() {
		return this.isBundling;
	}

	public void setIsBundling(boolean isBundling) {
		this.isBundling = isBundling;
	}

	public int getMaxPacketVirtualNetworkCount() {
		return this.maxPacketVirtualNetworkCount;
	}

	public void setMaxPacketVirtualNetworkCount(int maxPacketVirtualNetworkCount) {
		this.maxPacketVirtualNetworkCount = maxPacketVirtualNetworkCount;
	}

	public boolean getIsVLANBased() {
		return this.isVLANBased;
	}

	public void setIsVLANBased(boolean isVLANBased) {
		this.isVLANBased = isVLANBased;
	}

	/**
	 * The cast picks the interface overload, which copies every field. It skips the DAO overload,
	 * so the business interaction and master version are not carried into the clone.
	 */
	public Object clone() {
		EthernetUNIConnectivityVersionDAO obj = new EthernetUNIConnectivityVersionDAO();
		copyTo(((EthernetUNIConnectivity)(obj)));
		return obj;
	}

	/**
	 * Business interaction and master version are copied only when this object holds a non-null
	 * value; otherwise the target keeps its own.
	 */
	protected void copyTo(EthernetUNIConnectivityVersionDAO obj) {
		if (obj == null) {
			return;
		}
		if (((getBusinessInteraction()) != null)) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (((getMasterVersion()) != null)) {
			obj.setMasterVersion(getMasterVersion());
		}
		// Without this cast, Java would pick this same DAO overload and recurse without end. The
		// cast routes the call to the field copy.
		copyTo(((EthernetUNIConnectivity)(obj)));
	}

	public void postLoad() {
		// Each load resets lifeCycleStatus to 0. Rows whose entityClass is null get this class
		// name filled in.
		this.lifeCycleStatus = 0;
		if ((this.getEntityClass()) == null) {
			this.setEntityClass("EthernetUNIConnectivityVersionDAO");
		}
		super.postLoad();
	}

	public void preRemove() {
		super.preRemove();
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// This assignment runs after super.aboutToInsert, so this name wins over anything the
		// superclass set.
		this.entityClass = "EthernetUNIConnectivityVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		// Status 6 is set before super.postMerge runs, so the superclass already sees it.
		this.lifeCycleStatus = 6;
		super.postMerge(event);
	}

	public void copyToMasterObject(Versioned masterVersion) {
		// Any argument that is not an EthernetUNIConnectivityDAO throws ClassCastException. Only
		// primitive fields are copied, not relations.
		EthernetUNIConnectivityDAO versoned = ((EthernetUNIConnectivityDAO)(masterVersion));
		copyPrimitiveTypesTo(versoned);
		return;
	}

	public void copyTo(EthernetUNIConnectivity obj) {
		copyTo(obj, false);
	}

	public void copyTo(EthernetUNIConnectivity obj, boolean dirtyFieldOnly) {
		if (obj == null) {
			return;
		}
		// In dirty-only mode, a clean object copies nothing at all, not even inherited fields.
		if (dirtyFieldOnly) {
			if ((this.isDirty()) == false) {
				return;
			}
		}
		Set<String> dirtySet = null;
		// In a full copy this map stays empty, and the dirtyFieldOnly == false test lets every
		// field through.
		HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		// Inherited fields go through super.copyTo, which gets the same dirty flag.
		super.copyTo(obj, dirtyFieldOnly);
		// Each field is copied only if its attribute name is in the dirty set. For example, with
		// dirty names {"isBundling"}, setIsBundling is the only one of these five setters called.
		if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("isServiceMultiplexing")) != null)) {
			obj.setIsServiceMultiplexing(this.getIsServiceMultiplexing());
		}
		if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("isAllToOneBundling")) != null)) {
			obj.setIsAllToOneBundling(this.getIsAllToOneBundling());
		}
		if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("isBundling")) != null)) {
			obj.setIsBundling(this.getIsBundling());
		}
		if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("maxPacketVirtualNetworkCount")) != null)) {
			obj.setMaxPacketVirtualNetworkCount(this.getMaxPacketVirtualNetworkCount());
		}
		if (dirtyFieldOnly == false || (dirtyFieldOnly && (dirtyMap.get("isVLANBased")) != null)) {
			obj.setIsVLANBased(this.getIsVLANBased());
		}
	}

	public void copyPrimitiveTypesTo(EthernetUNIConnectivity target) {
		if (target == null) {
			return;
		}
		// Unlike copyTo, this copies every field without checking dirtiness.
		super.copyPrimitiveTypesTo(target);
		target.setIsServiceMultiplexing(this.getIsServiceMultiplexing());
		target.setIsAllToOneBundling(this.getIsAllToOneBundling());
		target.setIsBundling(this.getIsBundling());
		target.setMaxPacketVirtualNetworkCount(this.getMaxPacketVirtualNetworkCount());
		target.setIsVLANBased(this.getIsVLANBased());
	}

	/**
	 * This type has no foreign-key relations of its own to copy.
	 */
	public void copyFKRelationsTo(EthernetUNIConnectivity target) {
		return;
	}

	// Guards against endless recursion when toString is re-entered
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// On first entry the flag is set. A nested call made while the flag is set takes the else
		// branch and prints only the class name and oid.
		if ((this.inToString) == false) {
			this.inToString = true;
			// The five letters follow the label PTDND: persistent, transactional, detached, new,
			// deleted. For example, "TFFFF" means persistent only.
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
			// For a deleted object the output stops after the flags, and no field values are read.
			if (this.isDeleted()) {
				builder.append(" DELETED ]");
				this.inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			getToString(builder);
			builder.append(" ]");
			// The flag is cleared before returning, so the next top-level call prints in full
			// again.
			this.inToString = false;
			return builder.toString();
		}
		else {
			this.inToString = false;
			StringBuilder builder = new StringBuilder();
			builder.append("[");
			builder.append(" ");
			builder.append(this.getClass().getSimpleName());
			builder.append(" oid=");
			builder.append(this.getOid());
			builder.append(" ]");
			return builder.toString();
		}
	}

	protected String getToString(StringBuilder builder) {
		// The superclass fields are appended first, then these five. The return value is the whole
		// builder content so far.
		super.getToString(builder);
		builder.append(" isServiceMultiplexing=");
		builder.append(this.getIsServiceMultiplexing());
		builder.append(" isAllToOneBundling=");
		builder.append(this.getIsAllToOneBundling());
		builder.append(" isBundling=");
		builder.append(this.getIsBundling());
		builder.append(" maxPacketVirtualNetworkCount=");
		builder.append(this.getMaxPacketVirtualNetworkCount());
		builder.append(" isVLANBased=");
		builder.append(this.getIsVLANBased());
		return builder.toString();
	}

	public EthernetUNIConnectivityVersionDAO makeVersionObject() {
		// The new instance is empty; no field of this object is copied into it.
		return new EthernetUNIConnectivityVersionDAO();
	}

}
