/*
 * An EclipseLink entity for one version row of a place–custom-object relationship, stored in
 * Place_CustomObjectRel under its own discriminator. Each version points to its master through
 * masterVersion, and the setMasterVersion overloads keep the master's versions collection in step
 * from this side. Persistence callbacks record a numeric code in lifeCycleStatus, which
 * getCurrentLifeCycleStatus exposes. The versioning hooks required by the interface either return
 * null or do nothing, and isIgnoreVersion reports true. While ignoreLifeCycleManaged is set, the
 * activity, object-state and validity setters leave the inherited values untouched.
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
import oracle.communications.inventory.api.entity.PlaceCustomObjectRel;
import oracle.communications.inventory.api.entity.PlaceCustomObjectRelVersion;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.Persistent;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name="PlaceCustomObjectRelVersion")
@Table(name="Place_CustomObjectRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PlaceCustomObjectRelVersionDAO")
public class PlaceCustomObjectRelVersionDAO extends PlaceCustomObjectRelBaseDAO implements PlaceCustomObjectRelVersion {

    private static final long serialVersionUID = 1L;

	/**
	 * The mapping targets the base DAO class, but the field is typed as PlaceCustomObjectRelDAO,
	 * so a loaded master must be of that subtype.
	 */
	@ManyToOne(targetEntity=PlaceCustomObjectRelBaseDAO.class, fetch=FetchType.LAZY)
    @JoinColumn(name="masterVersion")
    private PlaceCustomObjectRelDAO masterVersion;

	/**
	 * Merge and persist cascade, so saving or merging this version also saves or merges its
	 * business interaction.
	 */
	@OneToOne(cascade = {CascadeType.MERGE, CascadeType.PERSIST}, fetch=FetchType.LAZY)
	@JoinColumn(name="businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

    /**
     * Transient flags are not stored and start at their defaults on every instance; this one gates
     * setActivity, setObjectState and setValidFor.
     */
    protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;
    /**
     * Codes set by the callbacks below: 0 after load, 1 pre-remove, 2 and 3 for the no-argument
     * pre-persist and pre-update, 4 and 5 for their event forms, 6 after merge.
     */
    protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		// Builds a fresh instance and fills it through copyTo instead of using Object.clone.
		PlaceCustomObjectRelVersionDAO obj = new PlaceCustomObjectRelVersionDAO();
		this.copyTo(obj);
		return obj;
	}

	/**
	 * A null target is ignored, and a null reference here leaves the target's own value in place.
	 * References are shared, not deep-copied. Setting the master on the copy also adds the copy to
	 * that master's versions collection.
	 */
	protected void copyTo(PlaceCustomObjectRelVersionDAO obj) {
		if (obj == null) {
            return;
        }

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
        // Gives loaded rows that lack an entity class this class's name before the base handling
        // runs.
        if (this.getEntityClass() == null) {
			this.setEntityClass("PlaceCustomObjectRelVersionDAO");
		}
		super.postLoad();
	}

    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        // Detaching here also removes this version from the master's versions collection, unless
        // the master is marked deleted.
        this.setMasterVersion(null);
        this.setBusinessInteraction(null);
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
        // Assigned after the base call, so this name wins over any value the base set during
        // insert.
        this.entityClass = "PlaceCustomObjectRelVersionDAO";
	}

    @Override
    public void postMerge(DescriptorEvent event) {
        this.lifeCycleStatus = 6;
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
        return this.businessInteraction;
	}

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {
        this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public PlaceCustomObjectRelDAO getMasterVersion() {
        return this.masterVersion;
	}

    @Override
    public void setMasterVersion(Versioned masterVersion) {
		// A Versioned that is not a PlaceCustomObjectRel fails this cast with a
		// ClassCastException.
		setMasterVersion((PlaceCustomObjectRel) masterVersion, true);
	}

	public void setMasterVersion(PlaceCustomObjectRel masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * If the master changes, this version leaves the old master's collection and joins the new
	 * one; deleted masters and null collections are skipped. If the master is unchanged, it is
	 * only re-added when missing. Example: moving V from A to B removes V from A.versions and adds
	 * it to B.versions. Passing null only removes. With updateCollection false, only the field
	 * changes.
	 */
	@SuppressWarnings("unchecked")
	public void setMasterVersion(PlaceCustomObjectRel masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() &&
					this.masterVersion.getVersions() != null)
				this.masterVersion.getVersions().remove(this);
			this.masterVersion = (PlaceCustomObjectRelDAO) masterVersion;
			if (updateCollection && this.masterVersion != null && !this.masterVersion.isDeleted() &&
					this.masterVersion.getVersions() != null)
				this.masterVersion.getVersions().add(this);
		}
		else {
			if (updateCollection && this.masterVersion != null &&
					this.masterVersion.getVersions() != null && !this.masterVersion.getVersions().contains(this))
				this.masterVersion.getVersions().add(this);
		}
	}

    public void copyToMasterObject(Versioned masterVersion) {

        // Only primitive-typed fields are copied to the master; references such as the business
        // interaction stay as they are.
        PlaceCustomObjectRelBaseDAO versoned = (PlaceCustomObjectRelBaseDAO) masterVersion;

        this.copyPrimitiveTypesTo(versoned);
	}

	/**
	 * Each version-lookup method returns null, whatever its argument.
	 */
	@Override
	public PlaceCustomObjectRelVersionDAO getVersionObject(boolean returnDeleted) {
        return null;
    }

    @Override
	public PlaceCustomObjectRelVersionDAO getNonTransientVersionObject() {
        return null;
    }

    @Override
    public PlaceCustomObjectRelVersionDAO getVersionObject() {
		return null;
	}

    @Override
    public PlaceCustomObjectRelVersionDAO getCurrentVersionObject() {
		return null;
	}
	@Override
	public void setVersionObject(PlaceCustomObjectRelVersion version) {

	}

    @Override
    public void copyToVersionObject(Version versionObject) {

    }

    @Override
    public void copyToVersionedObject(Versioned versioned) {

    }

    /**
     * Always true; the matching setter discards its argument.
     */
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
        // While the flag is set, the call returns early and the inherited activity stays as it
        // was.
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

	/**
	 * Unlike setValidFor, the start and end date setters pass through even while
	 * ignoreLifeCycleManaged is set.
	 */
	@Override
    public void setStartDate(Date startDate) {
        super.setStartDate(startDate);
    }

    @Override
    public void setEndDate(Date endDate) {
        super.setEndDate(endDate);
	}
	@Override
    public void setValidFor(TimePeriod validFor) {
        if (ignoreLifeCycleManaged) {
            return;
        }
		super.setValidFor(validFor);
	}

    public boolean isIgnoreLifeCycleManaged() {
        return ignoreLifeCycleManaged;
	}

    @Override
    public void setIgnoreLifeCycleManaged(boolean ignoreLifeCycleManaged) {
        this.ignoreLifeCycleManaged = ignoreLifeCycleManaged;
	}

    /**
     * Always false; setVersionRemoved stores nothing.
     */
    public boolean isVersionRemoved() {
        return false;
    }

    public void setVersionRemoved(boolean versionRemoved) {
	}

    /**
     * Returns the code left by the most recent callback, or 0 if none has run on this instance.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
}
