/*
 * Persists one version row of a custom involvement characteristic in table CUSTOMINVOLVEMENT_CHAR.
 * Each row is linked to its master characteristic and to an optional business interaction.
 * setMasterVersion keeps the master's versions collection in step with that link, and preRemove
 * clears both links before deletion. Each persistence callback records a numeric code in
 * lifeCycleStatus, which getCurrentLifeCycleStatus exposes. getValue turns an entity-reference
 * value into the referenced entity's name, and the isReturnOID flag switches that off so the
 * stored text is read instead. The nested-versioning methods return null, return true or do
 * nothing.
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
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.CustomInvolvementCharacteristic;
import oracle.communications.inventory.api.entity.CustomInvolvementCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "CustomInvolvementCharacteristicVersion")
@Table(name = "CUSTOMINVOLVEMENT_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomInvolvementCharacteristicVersionDAO")
public class CustomInvolvementCharacteristicVersionDAO extends CustomInvolvementCharacteristicBaseDAO
		implements CustomInvolvementCharacteristicVersion {
	private static final long serialVersionUID = 1L;

	/**
	 * Mapped with the base class as target entity but held as CustomInvolvementCharacteristicDAO;
	 * setMasterVersion casts its argument to that type, so any other implementation fails with
	 * ClassCastException.
	 */
	@ManyToOne(targetEntity = CustomInvolvementCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private CustomInvolvementCharacteristicDAO masterVersion;

	/**
	 * Merge and persist of this version cascade to the business interaction; removal does not
	 * cascade, and preRemove sets this link to null instead.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * When true, setActivity, setObjectState and setValidFor return without changing anything;
	 * setStartDate and setEndDate are not guarded. Being transient, the flag is neither serialized
	 * nor persisted.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;

	protected transient boolean isInPreUpdate = false;

	/**
	 * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist, 3 preUpdate, 4
	 * prePersist event, 5 preUpdate event, 6 postMerge event.
	 */
	protected transient int lifeCycleStatus = 0;

	public CustomInvolvementCharacteristicVersionDAO() {
	}

	@Override
	public Object clone() {
		// The clone shares the master and business interaction references rather than copying
		// those entities.
		CustomInvolvementCharacteristicVersionDAO obj = new CustomInvolvementCharacteristicVersionDAO();
		copyTo(obj);
		return obj;
	}

	protected void copyTo(CustomInvolvementCharacteristicVersionDAO obj) {
		if (obj == null) {
			return;
		}
		// A null link on this object leaves the target's link as it was, so copying onto a reused
		// object does not clear it.
		if (getBusinessInteraction() != null) {
			obj.setBusinessInteraction(getBusinessInteraction());
		}
		// Both setter overloads pass updateCollection true, so the copy is also added to the
		// master's versions collection unless the master is deleted or has no collection.
		if (getMasterVersion() != null) {
			obj.setMasterVersion(getMasterVersion());
		}
		super.copyTo(obj);
	}

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;

		// Rows loaded without an entity class get this class's name before the superclass load
		// logic runs.
		if (this.getEntityClass() == null) {
			this.setEntityClass("CustomInvolvementCharacteristicVersionDAO");
		}
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Goes through the updating setter, so this version is also taken out of the old master's
		// versions collection unless that master is already deleted or has no collection.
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
		// Assigned after the superclass hook so the row is inserted with this class's name,
		// whatever the superclass set.
		entityClass = "CustomInvolvementCharacteristicVersionDAO";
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
		// Any Persistent that is not a BusinessInteractionDAO throws ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}

	@Override
	public CustomInvolvementCharacteristicDAO getMasterVersion() {
		return masterVersion;
	}

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((CustomInvolvementCharacteristic) masterVersion, true);
	}

	public void setMasterVersion(CustomInvolvementCharacteristic masterVersion) {
		setMasterVersion(masterVersion, true);
	}

	/**
	 * With updateCollection false only the field changes. Moving from master A to B removes this
	 * from A's versions and adds it to B's, skipping a deleted master or a null collection.
	 * Setting the same master again re-adds this only when the collection lacks it, and that
	 * branch does not check isDeleted.
	 */
	public void setMasterVersion(CustomInvolvementCharacteristic masterVersion, boolean updateCollection) {
		if (this.masterVersion != masterVersion) {
			if (updateCollection && (this.masterVersion != null) && (!this.masterVersion.isDeleted())
					&& (this.masterVersion.getVersions() != null)) {
				this.masterVersion.getVersions().remove(this);
			}
			this.masterVersion = (CustomInvolvementCharacteristicDAO) masterVersion;

			if (updateCollection && (this.masterVersion != null) && (!this.masterVersion.isDeleted())
					&& (this.masterVersion.getVersions() != null)) {
				this.masterVersion.getVersions().add(this);
			}
		} else if ((updateCollection) && (this.masterVersion != null) && (this.masterVersion.getVersions() != null)
				&& (!this.masterVersion.getVersions().contains(this))) {
			this.masterVersion.getVersions().add(this);
		}
	}

	/**
	 * Turns the return-OID flag on while copying primitive fields into the master, so getValue
	 * here returns the stored string instead of a resolved name. The previous flag value is put
	 * back afterwards.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		CustomInvolvementCharacteristicBaseDAO versoned = (CustomInvolvementCharacteristicBaseDAO) masterVersion;
		boolean oldVal = getIsReturnOID();
		setIsReturnOID(true);
		copyPrimitiveTypesTo(versoned);
		setIsReturnOID(oldVal);
	}

	/**
	 * The stored string is returned with the flag on, or when the master or its specification is
	 * missing or is not an entity reference. Otherwise the stored value is looked up through a new
	 * PersistenceManagerBean: a missing object gives null, a RootEntity gives its name, and
	 * anything else falls through to the stored string.
	 */
	@Override
	public String getValue() {
		if (getIsReturnOID()) {
			return super.getValue();
		}
		CustomInvolvementCharacteristicBaseDAO masterDAO = getMasterVersion();
		CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;
		// Always false here, because the flag-on case returned above, so each restore below
		// switches the flag back off.
		boolean oldValue = getIsReturnOID();
		if ((charSpec != null) && (charSpec.getIsEntityReference())) {
			setIsReturnOID(true);
			String oid = super.getValue();
			setIsReturnOID(oldValue);
			if (oid == null) {
				return oid;
			}
			// The value must split into exactly two parts, e.g. "12-3". "123" gives one part and
			// throws. "12-" also throws, since split drops the trailing empty string.
			String[] separatedValues = oid.split("-");
			if (separatedValues.length != 2) {
				throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
			}
			PersistenceManager manager = new PersistenceManagerBean();
			Persistent persistent = (Persistent) manager.getObjectById(oid);

			if (persistent == null) {
				return null;
			}
			if ((persistent instanceof RootEntity)) {
				RootEntity rootEntity = (RootEntity) persistent;
				return rootEntity.getName();
			}
		}
		setIsReturnOID(true);
		String val = super.getValue();
		setIsReturnOID(oldValue);
		return val;
	}

	/**
	 * All four version-lookup methods return null, and the versioning setters below ignore their
	 * arguments.
	 */
	@Override
	public CustomInvolvementCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		return null;
	}

	@Override
	public CustomInvolvementCharacteristicVersionDAO getNonTransientVersionObject() {
		return null;
	}

	@Override
	public CustomInvolvementCharacteristicVersionDAO getVersionObject() {
		return null;
	}

	@Override
	public CustomInvolvementCharacteristicVersionDAO getCurrentVersionObject() {
		return null;
	}

	@Override
	public void setVersionObject(CustomInvolvementCharacteristicVersion version) {
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	/**
	 * Always true; setIgnoreVersion does not change it.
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
	 * Always false; setVersionRemoved ignores its argument.
	 */
	public boolean isVersionRemoved() {
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
