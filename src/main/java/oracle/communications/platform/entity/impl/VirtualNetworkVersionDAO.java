/*
 * Persists a version copy of a virtual network in the same network table under its own
 * discriminator value. It implements both the version and the plain virtual network interfaces, so
 * it can be passed to the shared copy methods. Fields go back to the master through
 * copyToMasterObject, which moves primitive fields only, and forward through copyTo, which can
 * limit itself to dirty fields. Extended attributes live in a lazily created map, and the load and
 * merge hooks set the life-cycle status before they call the superclass.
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
import oracle.communications.inventory.api.entity.VirtualNetwork;
import oracle.communications.inventory.api.entity.VirtualNetworkVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 * VirtualNetworkVersionDAO is the implementation class of VirtualNetworkVersion.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "VirtualNetworkVersion")
@Table(name = "Network")
@Customizer(value = InventoryCustomizer.class)
@DiscriminatorValue(value = "VirtualNetworkVersionDAO")
@SuppressWarnings({"deprecation", "unchecked"})
public class VirtualNetworkVersionDAO extends NetworkVersionDAO
	implements VirtualNetworkVersion, VirtualNetwork {

    private static final long serialVersionUID = 1L;

	@Override
	public Class getEntityType() {
		return VirtualNetwork.class;
	}

	@Override
	protected String getFieldName(String name) {
		// Prefixes the given name, so "name" becomes "FIELD_NAME_name".
		StringBuilder sb = new StringBuilder("FIELD_NAME_");
		sb.append(name);
		return sb.toString();
	}

	@Override
	public void makeTransient() {

	}

	@Override
	public Map getExtendedAttributes(){
		// The map is created on first use, so this getter never returns null.
		if (this.extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		return extendedAttributes;
	}

	@Override
	public <T> T getExtendedAttribute(String name){
		if (this.extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		// A missing name yields null, and the unchecked cast means a wrong T only fails where the
		// caller assigns the result.
		return (T) this.extendedAttributes.get(name);
	}

	@Override
	public Object setExtendedAttribute(String name, Object newValue){
		if (this.extendedAttributes == null) {
			extendedAttributes = new HashMap<>();
		}
		// Returns the previous value for the name, or null when there was none.
		return this.extendedAttributes.put(name, newValue);

	}

	/** clone support */
	@Override
	public Object clone() {

		VirtualNetworkVersionDAO obj = new VirtualNetworkVersionDAO();

		// The cast picks the public VirtualNetwork overload. A clone therefore gets the copied
		// fields but not the business interaction or master version that the protected overload
		// handles.
		copyTo((VirtualNetwork) obj);

		return obj;
	}

	protected void copyTo(VirtualNetworkVersionDAO obj) {
	   	if ( obj == null) {
			return;
	   	}

		// Business interaction and master version are copied only when this object holds one;
		// otherwise the target keeps its own.
		if (this.getBusinessInteraction() != null) {
			obj.setBusinessInteraction(this.getBusinessInteraction());
		}

		if (this.getMasterVersion() != null) {
			obj.setMasterVersion(this.getMasterVersion());
		}

	    // The cast sends the call to the VirtualNetwork overload; without it, this method would
	    // call itself.
	    copyTo((VirtualNetwork)obj);
	}

    @Override
    public void postLoad() {

		// The status is set to 0 before the superclass load hook runs, and records without an
		// entity class then get this class's name.
		this.lifeCycleStatus = 0;

		if (getEntityClass() == null) {
			setEntityClass("VirtualNetworkVersionDAO");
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
    	// Set after the superclass hook, so the stored name is always this class's.
    	this.entityClass = "VirtualNetworkVersionDAO";
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public void postMerge(DescriptorEvent event) {

		// Merged versions get status 6 before the superclass merge hook runs.
		this.lifeCycleStatus = 6;

		super.postMerge(event);
	}

	@Override
	public void copyToMasterObject(Versioned masterVersion){
		// The master must be a VirtualNetworkDAO or the cast throws; only primitive fields are
		// copied back, not relations.
		VirtualNetworkDAO versionObject = (VirtualNetworkDAO) masterVersion;

		this.copyPrimitiveTypesTo(versionObject);

	}

	public void copyTo(VirtualNetwork obj) {
        copyTo(obj, false);
	}

	public void copyTo(VirtualNetwork obj, boolean dirtyFieldOnly) {

	   	if ( obj == null) {
			return;
	   	}

		// In dirty-only mode a clean object copies nothing.
		if ( dirtyFieldOnly && (!this.isDirty())) {
			return;
		}

		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap = new HashMap<>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute:dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// All copying is done by the network-base copy, so obj must be a NetworkBaseDAO.
		super.copyTo((NetworkBaseDAO)obj, dirtyFieldOnly);
	}

	public void copyPrimitiveTypesTo(VirtualNetwork obj) {
	   	if ( obj == null) {
			return;
	   	}

		super.copyPrimitiveTypesTo(obj);

	}

	public void copyFKRelationsTo(VirtualNetwork obj) {

	}

	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// Uses the same re-entry guard and format as VirtualNetworkDAO.toString: a nested call
		// yields only the class name and oid, and the flags read persistent, transactional,
		// detached, new, deleted.
		if (!inToString) {
			inToString = true;
			char p = this.isPersistent() ? 'T' : 'F';
			char t = this.isTransactional() ? 'T' : 'F';
			char d = this.isDetached() ? 'T' : 'F';
			char n = this.isNew() ? 'T' :  'F';
			char dd = this.isDeleted() ? 'T' :  'F';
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
			// Deleted versions stop after the flags.
			if (this.isDeleted()) {
				builder.append(" DELETED ]");
				inToString = false;
				return builder.toString();
			}
			builder.append(" entityVersion=");
			builder.append(this.getEntityVersion());
			this.getToString(builder);
			builder.append(" ]");
			inToString = false;
			return builder.toString();

		} else {
			inToString = false;
			return  "[ " + this.getClass().getSimpleName() + " oid=" + this.getOid() + " ]";
		}

	}

	@Override
	protected String getToString(StringBuilder builder){
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public VirtualNetworkVersionDAO makeVersionObject() {
		return new VirtualNetworkVersionDAO();
	}

}
