/*
 * JPA entity, configured through EclipseLink, for a version row of an LD account characteristic in
 * the LDACCOUNT_CHAR table. It is linked lazily to its master characteristic and to a business
 * interaction. setMasterVersion keeps the master's versions collection in step with this object,
 * and getValue can turn an entity-reference value stored as an OID into the referenced entity's
 * name. The lifecycle callbacks record which of them ran last in a transient status code, and
 * postLoad and aboutToInsert set the entityClass discriminator string. The base class's versioning
 * hooks are overridden to return null, true or nothing, and a transient flag can make the
 * activity, state and validity setters skip.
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
import oracle.communications.inventory.api.entity.LDAccountCharacteristic;
import oracle.communications.inventory.api.entity.LDAccountCharacteristicVersion;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.PersistenceManagerBean;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;

@InstantiationCopyPolicy
@Entity(name = "LDAccountCharacteristicVersion")
@Table(name = "LDACCOUNT_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LDAccountCharacteristicVersionDAO")
public class LDAccountCharacteristicVersionDAO extends LDAccountCharacteristicBaseDAO implements LDAccountCharacteristicVersion {

	private static final long serialVersionUID = 1L;

	/**
	 * Lazy link through the masterVersion column. The mapped target is the base DAO class while
	 * the field holds the concrete master DAO, so setters cast to it.
	 */
	@ManyToOne(targetEntity = LDAccountCharacteristicBaseDAO.class, fetch = FetchType.LAZY)
	@JoinColumn(name = "masterVersion")
	private LDAccountCharacteristicDAO masterVersion;

	/**
	 * Merging or persisting this version cascades the merge or persist to the linked business
	 * interaction.
	 */
	@OneToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST }, fetch = FetchType.LAZY)
	@JoinColumn(name = "businessInteraction")
	protected BusinessInteractionDAO businessInteraction;

	/**
	 * Transient, so this flag is not stored. While it is true, setActivity, setObjectState and
	 * setValidFor return without changing anything.
	 */
	protected transient boolean ignoreLifeCycleManaged = false;
	protected transient boolean isInPreUpdate = false;
	/**
	 * Code of the last callback that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
	 * 4 prePersist(event), 5 preUpdate(event), 6 postMerge. getCurrentLifeCycleStatus reads it.
	 */
	protected transient int lifeCycleStatus = 0;

	@Override
	public Object clone() {
		// The copy shares this object's master and interaction references. Setting the master on
		// it also adds the copy to the master's versions collection.
		LDAccountCharacteristicVersionDAO obj = new LDAccountCharacteristicVersionDAO();
		copyTo(obj);

		return obj;
	}// end of clone

	protected void copyTo(LDAccountCharacteristicVersionDAO obj) {
		if (obj == null)
			return;

		// A null link on this object is skipped, so the target keeps whatever link it already had.
		if (getBusinessInteraction() != null)
			obj.setBusinessInteraction(getBusinessInteraction());
		if (getMasterVersion() != null)
			obj.setMasterVersion(getMasterVersion());
		super.copyTo(obj);

	}// end of copyTo

	@Override
	public void postLoad() {
		lifeCycleStatus = 0;
		if (getEntityClass() == null) {
			setEntityClass("LDAccountCharacteristicVersionDAO");
		}

		super.postLoad();
	}// end of postLoad

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// Setting the master to null removes this version from its old master's versions
		// collection, unless that master is deleted, before removal continues in the superclass.
		setMasterVersion((LDAccountCharacteristicDAO) null);
		setBusinessInteraction((BusinessInteractionDAO) null);

		super.preRemove();
	}// end of preRemove

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;

		super.prePersist();
	}// end of prePersist

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;

		super.preUpdate();
	}// end of preUpdate

	@Override
	public void aboutToUpdate(DescriptorEvent event) {

		super.aboutToUpdate(event);

	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {

		super.aboutToInsert(event);

		// Set after super.aboutToInsert, so the inserted discriminator is this class's name
		// whatever the superclass assigned.
		entityClass = "LDAccountCharacteristicVersionDAO";

	}// end of aboutToInsert

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;

		super.postMerge(event);
	}// end of postMerge

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;

		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;

		super.preUpdate(event);
	}// end of preUpdate

	@Override
	public Persistent getBusinessInteraction() {

		return businessInteraction;
	}// end of getBusinessInteraction

	@Override
	public void setBusinessInteraction(Persistent businessInteraction) {

		// Null passes through the cast, but any object that is not a BusinessInteractionDAO throws
		// ClassCastException.
		this.businessInteraction = (BusinessInteractionDAO) businessInteraction;
	}// end of setBusinessInteraction

	@Override
	public LDAccountCharacteristicDAO getMasterVersion() {

		return masterVersion;
	}// end of getMasterVersion

	@Override
	public void setMasterVersion(Versioned masterVersion) {
		setMasterVersion((LDAccountCharacteristic) masterVersion, true);
	}// end of setMasterVersion

	public void setMasterVersion(LDAccountCharacteristic masterVersion) {
		setMasterVersion(masterVersion, true);
	}// end of setMasterVersion

	public void setMasterVersion(LDAccountCharacteristic masterVersion, boolean updateCollection) {

		// The comparison is by reference. Switching from master A to master B removes this from
		// A's versions and adds it to B's; a deleted master or a null collection is left alone.
		// With updateCollection false, only the field changes.
		if (this.masterVersion != masterVersion) {
			// Existing object is different than new object

			// If the existing object exists in the new object's collection, then remove it from that collection
			if (updateCollection && this.masterVersion != null && (!this.masterVersion.isDeleted()) && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().remove(this);
			}

			// A master of any other LDAccountCharacteristic implementation throws
			// ClassCastException here, after the old master's collection has already been updated.
			this.masterVersion = (LDAccountCharacteristicDAO) masterVersion;

			// And if the new object is not null, set its collection to contain this object
			if (updateCollection && this.masterVersion != null && (!this.masterVersion.isDeleted()) && this.masterVersion.getVersions() != null) {
				this.masterVersion.getVersions().add(this);
			}
		} else {
			// The existing object and the new object is same object, check whether
			// this object is in collection or not. If not then add

			if (updateCollection && this.masterVersion != null && this.masterVersion.getVersions() != null) {

				// The same-master branch does not check isDeleted, so a missing entry is added
				// even to a deleted master's collection.
				if (!this.masterVersion.getVersions().contains(this)) {
					this.masterVersion.getVersions().add(this);
				} // end if
			} // end if
		} // end if

	} // end of setMasterVersion

	/**
	 * isReturnOID is forced true during the copy so that any getValue call made inside it returns
	 * the stored value rather than a resolved name. The caller's setting is restored afterwards.
	 */
	public void copyToMasterObject(Versioned masterVersion) {
		LDAccountCharacteristicBaseDAO versoned = (LDAccountCharacteristicBaseDAO) masterVersion;

		boolean oldVal = getIsReturnOID();
		setIsReturnOID(true);

		this.copyPrimitiveTypesTo(versoned);

		setIsReturnOID(oldVal);
	}

	@Override
	public String getValue() {

		// When the caller already asked for the raw OID, no resolution is attempted.
		if (getIsReturnOID()) {
			return super.getValue();
		}

		// The master version, when set, supplies the characteristic specification.
		LDAccountCharacteristicBaseDAO masterDAO = getMasterVersion();
		CharacteristicSpecification charSpec = masterDAO != null ? masterDAO.getCharacteristicSpecification() : null;

		boolean oldValue = getIsReturnOID();

		// Resolution happens only when the master exists and its specification says the value is
		// an entity reference. The stored value is read with the flag set, and the previous flag
		// is then restored.
		if (charSpec != null && charSpec.getIsEntityReference()) {
			setIsReturnOID(true);
			String oid = super.getValue();
			setIsReturnOID(oldValue);

			if (oid == null) {
				return oid;
			}

			// The OID must split on "-" into exactly two parts. "A-B" passes, while "AB" or
			// "A-B-C" throws IllegalArgumentException.
			String[] separatedValues = oid.split("-");

			// 2 values expected from the separated string.
			if (separatedValues.length != 2) {
				throw new IllegalArgumentException("Invalid OID for Entity Link Characteristic");
			}

			// A new manager is created on each call, and the whole OID string is used for the
			// lookup.
			PersistenceManager manager = new PersistenceManagerBean();
			Persistent persistent = (Persistent) manager.getObjectById(oid);

			if (persistent == null) {
				return null;
			}

			// A found object that is not a RootEntity falls through and the stored OID is returned
			// instead of a name.
			if (persistent instanceof RootEntity) {
				RootEntity rootEntity = (RootEntity) persistent;
				return rootEntity.getName();
			}
		}

		// Non-reference characteristics, and references without a master or specification, return
		// the stored value.
		setIsReturnOID(true);
		String val = super.getValue();
		setIsReturnOID(oldValue);

		return val;
	}

	/*
	 * The following methods are override the corresponding methods of LDAccountCharacteristicBaseDAO
	 * This class is not supported the versioning
	 */
	@Override
	public LDAccountCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {

		// These versions have no version objects of their own, so each getter returns null and the
		// matching setters and copy methods do nothing.
		return null;
	}

	@Override
	public LDAccountCharacteristicVersionDAO getNonTransientVersionObject() {

		return null;
	}

	@Override
	public LDAccountCharacteristicVersionDAO getVersionObject() {

		return null;
	}

	@Override
	public LDAccountCharacteristicVersionDAO getCurrentVersionObject() {

		return null;
	}

	@Override
	public void setVersionObject(LDAccountCharacteristicVersion version) {

	}

	@Override
	public void copyToVersionObject(Version versionObject) {
	}

	@Override
	public void copyToVersionedObject(Versioned versioned) {
	}

	@Override
	public boolean isIgnoreVersion() {

		// Always true, so callers treat this object as excluded from versioning; the setter below
		// ignores its argument.
		return true;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		// LDAccountCharacteristicVersionDAO does not support variables in createdObjectsForVersioning
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		// LDAccountCharacteristicVersionDAO does not support variables in updatedObjectsForVersioning
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		// LDAccountCharacteristicVersionDAO does not support variables in deletedObjectsForVersioning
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

	/**
	 * Unlike setValidFor, the start and end date setters are not blocked by
	 * ignoreLifeCycleManaged.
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

	public boolean isVersionRemoved() {
		// Always false; setVersionRemoved ignores its argument.
		return false;
	}

	public void setVersionRemoved(boolean versionRemoved) {
	}

	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}
}
