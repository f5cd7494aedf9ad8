/*
 * A JPA entity for the CustomNetworkAddress table, stored under the discriminator
 * "CustomNetworkAddressVersionDAO", that holds a version record linked to a master
 * CustomNetworkAddressDAO and to a business interaction. The setMasterVersion overloads set the
 * master link and keep the master's versions collection in step with it. Each lifecycle callback
 * records which callback ran last in a transient status code and then passes control to the base
 * class. A transient ignoreLifeCycleManaged flag makes the activity, object-state and
 * validity-period setters return without changing anything.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomNetworkAddressVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomNetworkAddressVersion")
@Table(name = "CustomNetworkAddress")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomNetworkAddressVersionDAO")
public class CustomNetworkAddressVersionDAO extends CustomNetworkAddressBaseDAO implements CustomNetworkAddressVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * The mapping targets the base DAO class, while the field is typed as CustomNetworkAddressDAO.
	 * The relation loads lazily through the masterVersion column. Change it through
	 * setMasterVersion so that the master's versions collection stays consistent.
	 */
	@ManyToOne(targetEntity = CustomNetworkAddressBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustomNetworkAddressDAO masterVersion;

	/**
	 * Because MERGE and PERSIST cascade, persisting or merging this version also persists or
	 * merges the business interaction it references.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * The transient fields below are never written to the table. While this flag is true,
	 * setActivity, setObjectState and setValidFor return early and leave the inherited state
	 * unchanged.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Each callback writes its own code: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge. The value stays 0 on a new instance
	 * until a callback runs.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		// copyTo gives the new instance this version's master version and business interaction.
		CustomNetworkAddressVersionDAO obj = new CustomNetworkAddressVersionDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * A null target is ignored. A relation that is null on this side is not copied, so the target
	 * keeps whatever it already held. The base copyTo then copies the inherited fields.
	 */
	protected void copyTo(CustomNetworkAddressVersionDAO obj) {
		if (obj == null) {
			return;
		}
		// Relations are copied only when this version holds one.
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}
		super.copyTo(obj);
	}

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		// The entity class name is filled in on load only when the loaded row has none.
		if (getEntityClass() == null) {
			setEntityClass("CustomNetworkAddressVersionDAO");
		}

		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// This goes through setMasterVersion(null, true), so this version is removed from the old
		// master's versions unless that master is already deleted. Both links are cleared before
		// the base removal logic runs.
		setMasterVersion(null);
		setBusinessInteraction(null);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		super.preUpdate();
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}
	
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		// The assignment runs after the base hook and unconditionally, so the row is always
		// inserted with this class's entity name, whatever the base hook set.
		entityClass = "CustomNetworkAddressVersionDAO";
	}

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
	}
	
	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;
		super.preUpdate(event);
	}

	@Override
	public Persistent getBusinessInteraction() {
		return businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
		// Null is accepted. Any other Persistent that is not a BusinessInteractionDAO fails with a
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public CustomNetworkAddressDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		// The cast fails with a ClassCastException for a Versioned object that is not a
		// CustomNetworkAddress. The collection on the master is always maintained here.
		this.setMasterVersion((CustomNetworkAddress) masterVersion, true);
	}

    public void setMasterVersion(CustomNetworkAddress masterVersion) {
		this.setMasterVersion(masterVersion, true);
	}

    /**
     * Sets the master version and optionally maintain its collection of versions.
     */
    public void setMasterVersion(CustomNetworkAddress masterVersion, boolean updateCollection) {
		// Masters are compared by reference. For example, moving from master A to master B removes
		// this object from A's versions (if A is not deleted and its collection is non-null),
		// stores B, and then adds this object to B's versions under the same checks. Passing null
		// only removes the object from the old master.
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()) {
				if (this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().remove(this);
				}
			}
			// The cast requires the DAO implementation. Any other CustomNetworkAddress
			// implementation throws here after the old master's collection has already been
			// changed.
			this.masterVersion = (CustomNetworkAddressDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted()) {
				if (this.masterVersion.getVersions() != null) {
					this.masterVersion.getVersions().add(this);
				}
			}
		} else { // this.masterVersion == masterVersion
			// The master is unchanged, so only a missing entry is repaired. The contains check
			// prevents a duplicate add, and this branch does not look at isDeleted.
			if (updateCollection && this.masterVersion != null) {
				if (this.masterVersion.getVersions() != null) {
					if (!this.masterVersion.getVersions().contains(this) ) {
						this.masterVersion.getVersions().add(this);
					}
				}
			}
		}
	}

    public void copyToMasterObject(Versioned masterVersion) {
		// Only the primitive-typed fields go to the master, through copyPrimitiveTypesTo.
		// Relations such as the business interaction are left untouched. The argument must be a
		// CustomNetworkAddressBaseDAO.
		CustomNetworkAddressBaseDAO versoned = (CustomNetworkAddressBaseDAO) masterVersion;
		this.copyPrimitiveTypesTo(versoned);
	}

	@Override
    public CustomNetworkAddressVersionDAO getVersionObject(boolean returnDeleted) {
    	return null;
    }

	@Override
    public CustomNetworkAddressVersionDAO getNonTransientVersionObject() {
    	return null;
    }

	@Override
    public CustomNetworkAddressVersionDAO getVersionObject() {
    	return null;
    }

	@Override
    public CustomNetworkAddressVersionDAO getCurrentVersionObject() {
    	return null;
    }

	@Override
    public void setVersionObject(CustomNetworkAddressVersion version) {
    }

    public boolean isVersionRemoved() {
    	return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
    }

	@Override
    public void copyToVersionObject(Version versionObject) {
    }

	@Override
    public void copyToVersionedObject(Versioned versioned) {
    }

	@Override
    public boolean isIgnoreVersion() {
    	return true;
    }

	@Override
    public void setIgnoreVersion(boolean ignoreVersion) {
    }

	@Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
    }

	@Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
    }

	@Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
    }

	@Override
    public void setActivity(Activity activity) {
		// While lifecycle management is ignored, the activity passed in is discarded.
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setActivity(activity);
    }

	@Override
    public void setObjectState(ObjectState objectState) {
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setObjectState(objectState);
    }

	@Override
	public void setStartDate(Date startDate) {
		super.setStartDate(startDate);
	}
    
	@Override
	public void setEndDate(Date endDate) {
		super.setEndDate(endDate);
	}

	@Override
	public void setValidFor(TimePeriod period) {
		// The same guard applies here. setStartDate and setEndDate above carry no guard and always
		// reach the base class.
		if (ignoreLifeCycleManaged) {
			return;
		}
		super.setValidFor(period);
	}

    public boolean isIgnoreLifeCycleManaged() {
		return ignoreLifeCycleManaged;
	}
	
	@Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
		this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

    /**
     * Returns the code of the last callback that ran, using the codes listed at the field
     * declaration.
     */
    public int getCurrentLifeCycleStatus() {
    	return lifeCycleStatus;
    }
    
}
