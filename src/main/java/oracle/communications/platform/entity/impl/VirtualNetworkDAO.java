/*
 * Persists a virtual network as a single-table subtype of the network entity, tagged by its own
 * discriminator value, and it adds no columns of its own. Most lifecycle hooks just forward to the
 * network superclass, and the ones that do work keep the entity class name filled in on load and
 * insert. Copying runs through copyTo, which copies either every field or only the dirty ones. The
 * versioning methods wrap those copies in ignore flags that are raised before the copy and lowered
 * after it.
 */
package oracle.communications.platform.entity.impl;

import java.util.HashMap;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;

import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.VirtualNetwork;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

/**
 *
 * VirtualNetworkDAO is the implementation class of VirtualNetwork.
 *
 */
@InstantiationCopyPolicy
@Entity(name = "VirtualNetwork")
@Table(name = "Network")
@Customizer(value = PomsCustomizer.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorValue(value = "VirtualNetworkDAO")
@SuppressWarnings({"deprecation", "unchecked"})
public class VirtualNetworkDAO extends NetworkDAO implements VirtualNetwork {
	private static final long serialVersionUID = 1L;

	@Override
	public Class getEntityType() {
		// Reports the API interface, not this implementation class, as the entity type; the
		// version DAO returns the same interface.
		return VirtualNetwork.class;
	}

	@Override
	public void makeTransient() {

	}

	@Override
	public void postLoad() {

		// Records loaded without an entity class get this class's name before the superclass load
		// logic runs.
		if (getEntityClass() == null) {
			setEntityClass("VirtualNetworkDAO");
		}

		super.postLoad();
    }

	@Override
	public void preRemove() {
		super.preRemove();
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
		// The name is filled in before the superclass insert hook when it is absent, and set again
		// after that hook, so the stored value is this class's name whatever the superclass left
		// there.
		if (getEntityClass() == null) {
			setEntityClass("VirtualNetworkDAO");
		}

    	super.aboutToInsert(event);
        this.entityClass = "VirtualNetworkDAO";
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

	/** public constructor */
	public VirtualNetworkDAO() {
		UserEnvironment env = null;
		// New instances start with SHOW visibility.
		visibility = BusinessInteractionItemVisibility.SHOW;
	}

    /** clone support */
	@Override
	public Object clone() {

		// Builds a fresh instance and copies every field into it through copyTo with dirty-only
		// off; how deep that copy goes is decided by the superclass copy.
		VirtualNetworkDAO obj = new VirtualNetworkDAO();

		copyTo((VirtualNetwork) obj);

		return obj;
	}

	@Override
	public void copyToVersionObject(Version version) {

		// Both objects ignore versioning while fields move, and each exit path below lowers the
		// flags again.
		this.setIgnoreVersion(true);
		version.setIgnoreLifeCycleManaged(true);

		VirtualNetwork versionObject = (VirtualNetwork) version;

		// A new version receives every field, while an existing one receives only the fields that
		// are dirty on this object.
		if (this.isNew(version)) {
			copyTo(versionObject);
		} else {
			copyTo(versionObject, true);
		}

		if (!this.isNew(version)) {

			// update operation
	    	if (! this.isDirty()) {
	    		// A clean object resets the flags and returns here.
	    		version.setIgnoreLifeCycleManaged(false);
	    		this.setIgnoreVersion(false);
	    		return;
	    	}

			Set<String> dirtySet = null;
	    	HashMap<String, String> dirtyMap = new HashMap<String, String>();

	    	dirtySet = this.getDirtyAttributeNames(this);
	    	for (String dirtyAttribute:dirtySet){
	    		dirtyMap.put(dirtyAttribute, dirtyAttribute);
	    	}

		}

		// Reached for new versions and for dirty existing ones; the flags are lowered in the
		// reverse order of raising.
		version.setIgnoreLifeCycleManaged(false);

		this.setIgnoreVersion(false);

	}

	@SuppressWarnings("rawtypes")
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		// The argument must be a VirtualNetworkDAO or the cast throws ClassCastException.
		// Dirty-field updating on the target is off during the copy and switched back on
		// afterwards.
		VirtualNetworkDAO versionObject = (VirtualNetworkDAO) versioned;
		versionObject.setUpdateDirtyFields(false);

		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		this.copyPrimitiveTypesTo(versionObject);
		versionObject.setUpdateDirtyFields(true);
		this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);

	}

	public void copyTo(VirtualNetwork obj) {
        copyTo(obj, false);
	}

	public void copyTo(VirtualNetwork obj, boolean dirtyFieldOnly) {

	   	// A null target is ignored, and in dirty-only mode a clean object copies nothing.
	   	if ( obj == null) {
			return;
	   	}

	   	if ( dirtyFieldOnly && (!this.isDirty())) {
			return;
	   	}

		Set<String> dirtySet = null;
	   	HashMap<String, String> dirtyMap = new HashMap<String, String>();
		if (dirtyFieldOnly) {
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute:dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		// The network-base copy does all the work, since this class declares no persistent fields
		// of its own, so obj must be a NetworkBaseDAO.
		super.copyTo((NetworkBaseDAO)obj, dirtyFieldOnly);
		// No attributes
	}

	public void copyPrimitiveTypesTo(VirtualNetwork obj) {

	   	if ( obj == null) {
			return;
	   	}

		super.copyPrimitiveTypesTo(obj);
		// No attributes

	}

	public void copyFKRelationsTo(VirtualNetwork obj) {

	}

	// Re-entry guard for toString, kept out of persistence by @Transient.
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		// A nested call made while the full form is being built returns only the class name and
		// oid. The five T/F characters follow the checks in order: persistent, transactional,
		// detached, new, deleted. A persistent, transactional, attached, existing, live object
		// therefore shows TTFFF.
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
			// A deleted object stops after the flags and shows DELETED instead of its version and
			// fields.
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
		// Only superclass fields are appended because this class adds none; the whole buffer text
		// is returned.
		super.getToString(builder);
		return builder.toString();
	}

	@Override
	public VirtualNetworkVersionDAO makeVersionObject() {
		// Versions of this entity are created as VirtualNetworkVersionDAO instances.
		return new VirtualNetworkVersionDAO();
	}

	@Override
	public void clearRelationships() {
		clearRelationships(true);
	}

	@Override
	public void clearRelationships(boolean clearRelsForSuperClass) {
		// With false, nothing is cleared at this level.
		if (clearRelsForSuperClass) {
			super.clearRelationships(clearRelsForSuperClass);
		}

    }

}
