/*
 * Abstract base entity for multiplexed connectivity, stored in the single Pipe table with
 * subclasses told apart by discriminator, that adds an isConfiguredForUse flag to the inherited
 * network connectivity fields. The flag's accessors read from, and write through to, a
 * business-interaction version object when one exists. The setter also records the field as dirty
 * when a business interaction is current. copyToVersionObject and copyToVersionedObject move
 * fields between this object and its version counterpart with setIgnoreVersion, and for version
 * objects setIgnoreLifeCycleManaged, raised during the copy and lowered afterwards. The other
 * persistence callbacks pass through to the parent, apart from the entity-class default on load
 * and insert.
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
import oracle.communications.inventory.api.entity.MultiplexedConnectivity;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.impl.PomsCustomizer;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "MultiplexedConnectivity")
@Table(name="Pipe")
@Customizer(PomsCustomizer.class)
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorValue("MultiplexedConnectivityDAO")
public abstract class MultiplexedConnectivityDAO
	extends NetworkConnectivityDAO
	implements MultiplexedConnectivity
{
	private static final long serialVersionUID = 1L;

	@Override
	public Class getEntityType() {
		return MultiplexedConnectivity.class;
	}

	@Override
	public void makeTransient() {
	}

    @Override
    public void postLoad() {
		// Rows loaded without an entity class get this type's discriminator text before the
		// parent's load handling runs.
		if (getEntityClass() == null)
			setEntityClass("MultiplexedConnectivityDAO");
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
		// The default is set before the parent handles the insert, and the field is written again
		// afterwards, so the inserted entity carries this type's name whatever the parent left in
		// it.
		if (getEntityClass() == null)
			setEntityClass("MultiplexedConnectivityDAO");
	super.aboutToInsert(event);
		entityClass = "MultiplexedConnectivityDAO";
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
    public void postBuild(DescriptorEvent event){
    	super.postBuild(event);
    }
                    
    @Override
    public void postRefresh(DescriptorEvent event) {
    	super.postRefresh(event);
    }
    
	/**
	 * Local copy of the flag; while a business-interaction version exists, the getter reads the
	 * version object instead, so this value can differ from what callers see.
	 */
	private boolean isConfiguredForUse;

    @Override
    public void setIsConfiguredForUse(boolean isConfiguredForUse){
        // With a version present the value goes to the version object as well, and it is still
        // stored locally below.
        if (BusinessInteractionUtils.hasVersion(this)) {
        	((MultiplexedConnectivityVersionDAO)biVersion).setIsConfiguredForUse(isConfiguredForUse);
        }
	// The field name is recorded as dirty only when dirty tracking is on and a business
	// interaction is current in the user environment; copyToVersionedObject turns tracking off on
	// its target so that its own copy does not mark the field.
	if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
				dirtyFields.add("isConfiguredForUse");
			}
        this.isConfiguredForUse = isConfiguredForUse;
    }

    /**
     * New instances start with HIDE visibility.
     */
    public MultiplexedConnectivityDAO() {
        UserEnvironment env = null;
		visibility = BusinessInteractionItemVisibility.HIDE;
    }

    @Override
    public boolean getIsConfiguredForUse(){
        // The cast assumes the version object is a MultiplexedConnectivityVersionDAO.
        if (BusinessInteractionUtils.hasVersion(this)) {
                 return ((MultiplexedConnectivityVersionDAO)biVersion).getIsConfiguredForUse();

        }
        return isConfiguredForUse;
    }

	@Override
	public void copyToVersionObject(Version versionObject)
	{
		//setIgnoreVersion must be true before we copy primitive types
		setIgnoreVersion(true);										// this covers copyTo and copyPrimitiveTypes
		// Raised on the version object for the copy, and lowered again both on the early return
		// and at the end.
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version object receives a full copy; an existing one receives only the attributes
		// this object reports as dirty.
		if (isNew(versionObject))
		{
			copyTo((MultiplexedConnectivity)versionObject);
		}
		else
		{
			// copy dirty fields only
			copyTo((MultiplexedConnectivity)versionObject, true);
                        // If nothing is dirty, the dirty-only copy did nothing, so both flags are
                        // restored and the method returns early.
                        if (!isDirty()) { versionObject.setIgnoreLifeCycleManaged(false); setIgnoreVersion(false); return; }

			Set<String> dirtySet = null;
			HashMap<String,String> dirtyMap = new HashMap<String,String>();
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}

	@Override
	public void copyToVersionedObject(Versioned versioned)
	{
		((MultiplexedConnectivityDAO)versioned).setUpdateDirtyFields(false);
		// Dirty tracking on the target was switched off just before this, so the setter calls made
		// during the copy add nothing to its dirtyFields; tracking is switched back on afterwards.
		// Both objects ignore versions while the primitive fields are copied, and the target must
		// be a MultiplexedConnectivityDAO.
		setIgnoreVersion(true);								// this covers copyTo and copyPrimitiveTypes
		versioned.setIgnoreVersion(true);		// this covers copyTo and copyPrimitiveTypes
		copyPrimitiveTypesTo((MultiplexedConnectivityDAO)versioned);
		((MultiplexedConnectivityDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public void copyTo(MultiplexedConnectivity obj) {
		copyTo(obj, false);
	}

	public void copyTo(MultiplexedConnectivity obj,boolean dirtyFieldOnly) {

		if (obj==null)
			return;
		// In dirty-only mode, a clean source copies nothing, not even the parent's fields.
		if (dirtyFieldOnly && ( !isDirty() ))
			return;

		Set<String> dirtySet = null;
		HashMap<String,String> dirtyMap = new HashMap<String,String>();
		if (dirtyFieldOnly) {
			dirtySet = getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute,dirtyAttribute);
			}
		}
		// Parent fields are copied first with the same flag.
		super.copyTo(obj, dirtyFieldOnly);

	// Example: with dirty names {isConfiguredForUse} the flag is copied; with dirty names that
	// lack it, the target's flag is left untouched. The value comes through the getter, so a
	// version object's value is used when one exists.
	if ( (!dirtyFieldOnly) || (dirtyFieldOnly && (dirtyMap.get("isConfiguredForUse") != null)   )) {
			obj.setIsConfiguredForUse(getIsConfiguredForUse());
		}
	}

	public void copyPrimitiveTypesTo(MultiplexedConnectivity target) {

		if (target == null)
			return;
		super.copyPrimitiveTypesTo(target);
		// Copied unconditionally and read through the getter, unlike the dirty-only path of
		// copyTo.
		target.setIsConfiguredForUse(getIsConfiguredForUse());
	}

	public void copyFKRelationsTo(MultiplexedConnectivity target) {

	}
	/**
	 * Re-entry guard for toString, not persisted; while it is true, a nested call returns only the
	 * class name and oid instead of the full text.
	 */
	@Transient
	private boolean inToString = false;

	@Override
	public String toString() {
		if (!inToString)
		{
			inToString = true;
			// Five one-letter flags follow the !PTDND! marker in the order persistent,
			// transactional, detached, new, deleted; an object that is only persistent prints
			// TFFFF.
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
			// A deleted object stops here, before its version and fields are read.
			if (this.isDeleted())
			{
				inToString = false;
				return builder.append(" DELETED ]").toString();
			}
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
			return "[ " + this.getClass().getSimpleName() + " oid=" + getOid() + " ]";
		}
	}

	@Override
	protected String getToString(StringBuilder builder)
	{
		super.getToString(builder);
		// Appended after the parent's fields, for example " isConfiguredForUse=true".
		builder.append(" isConfiguredForUse=");	builder.append(getIsConfiguredForUse());
		return builder.toString();
	}

	@Override
	public void clearRelationships() {
		// By default the parent's relationships are cleared as well.
		clearRelationships(true);
	}

	@Override
	public void clearRelationships(boolean clearRelsForSuperClass) {
		// With false nothing is cleared, since this class holds no relationships of its own.
		if(clearRelsForSuperClass) {
			super.clearRelationships(clearRelsForSuperClass);
		}

		//no relationships to clear
	}
}
