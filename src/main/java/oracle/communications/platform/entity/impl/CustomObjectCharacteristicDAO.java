/*
 * A JPA entity for a custom object characteristic that layers business-interaction versioning over
 * its base class. While the base utilities report a version, the property getters read from the
 * cached version object biVersion and the setters write to both the entity and that version.
 * Setters also record changed attribute names in dirtyFields, which feed isDirty and
 * getDirtyAttributeNames. The EclipseLink descriptor callbacks stamp lifeCycleStatus and flush
 * three queued collections through the JPA entity manager: created objects are persisted, updated
 * ones merged and deleted ones removed. The copy helpers set ignoreVersion and isReturnOID before
 * each copy and reset them afterward.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Table;

import oracle.communications.inventory.api.Activity;
import oracle.communications.inventory.api.LifeCycleManaged;
import oracle.communications.inventory.api.ObjectState;
import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.Version;
import oracle.communications.inventory.api.Versioned;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.CustomObjectCharacteristicVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

@InstantiationCopyPolicy()
@Entity(name = "CustomObjectCharacteristic")
@Table(name = "CUSTOMOBJECT_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "CustomObjectCharacteristicDAO")
public class CustomObjectCharacteristicDAO extends
		CustomObjectCharacteristicBaseDAO {
	private static final long serialVersionUID = 1L;
	/**
	 * Version for the current business interaction, cached by getVersionObject; it is dropped when
	 * deleted, when it belongs to another interaction, or when its entity id is not above zero.
	 */
	protected transient CustomObjectCharacteristicVersionDAO biVersion = null;
	/**
	 * Turned on around copies and around disassociation in preRemove, and turned off again
	 * afterward.
	 */
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	/**
	 * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; read through getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Versioning objects queued through the setters below; the persist and update callbacks flush
	 * each non-empty collection and then set it to null so it is not flushed twice.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = Boolean.valueOf(false);
	protected transient Boolean isForBICopyTo = Boolean.valueOf(false);
	// attribute names changed while a business interaction is active
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, setters change values without recording names in dirtyFields;
	 * copyToVersionedObject turns it off on the target during a copy.
	 */
	protected transient boolean updateDirtyFields = true;

	/**
	 * New characteristics start hidden from business-interaction views.
	 */
	public CustomObjectCharacteristicDAO() {
		UserEnvironment env = null;
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Builds a fresh instance with its own field initializers, then lets copyTo fill in the
	 * persistent values.
	 */
	public Object clone() {
		CustomObjectCharacteristicDAO obj = new CustomObjectCharacteristicDAO();
		copyTo(obj);
		return obj;
	}

	/**
	 * Adds the names recorded by this class's setters to the set returned by the base class and
	 * returns that same set.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	/**
	 * A freshly loaded row has no pending changes, so names recorded earlier are cleared before
	 * the base handling runs.
	 */
	public void postLoad() {
		this.lifeCycleStatus = 0;
		this.dirtyFields.clear();
		super.postLoad();
	}

	/**
	 * A read-only entity is only logged; removal still goes ahead. Disassociation from the
	 * interaction happens only when the object state is not ACTIVE, and that state may itself come
	 * from biVersion.
	 */
	public void preRemove() {
		this.lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);

		super.preRemove();
	}

	/**
	 * Runs preStoreVersioned first, then persists queued created objects and merges queued updated
	 * objects; queued deleted objects are left alone here. updateVersion stays true after this
	 * method returns.
	 */
	public void prePersist() {
		this.lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		BusinessInteractionUtils.preStoreVersioned(this);
		this.updateVersion = true;

		JpaEntityManager jpaEM = JpaHelper
				.getEntityManager(getPersistenceManager());

		if ((this.createdObjectsForVersioning != null)
				&& (!this.createdObjectsForVersioning.isEmpty())) {
			for (Object o : this.createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			this.createdObjectsForVersioning = null;
		}

		if ((this.updatedObjectsForVersioning != null)
				&& (!this.updatedObjectsForVersioning.isEmpty())) {
			for (Object o : this.updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			this.updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

	/**
	 * inPreUpdate is true while the base preUpdate runs, so preUpdate(event) returns at once if it
	 * is reached during that call.
	 */
	public void preUpdate() {
		this.lifeCycleStatus = 3;
		this.inPreUpdate = true;
		super.preUpdate();
		this.inPreUpdate = false;
	}

	/**
	 * useWrapper is set before the base postInsert runs.
	 */
	public void postInsert(DescriptorEvent event) {
		this.useWrapper = true;
		super.postInsert(event);
	}

	/**
	 * After a merge, the cached version is added back to the versions collection if it is missing.
	 * The original object's recorded names are copied in so the merged copy still counts as dirty;
	 * the cast requires the original to be this class.
	 */
	public void postMerge(DescriptorEvent event) {
		this.lifeCycleStatus = 6;
		super.postMerge(event);
		if ((this.biVersion != null) && (getVersions() != null )
				&& (!getVersions().contains(this.biVersion)))
			getVersions().add(this.biVersion);
		CustomObjectCharacteristicDAO originalObject = (CustomObjectCharacteristicDAO)event.getOriginalObject();
		this.dirtyFields.addAll(originalObject.dirtyFields);
	}

	public void prePersist(DescriptorEvent event) {
		this.lifeCycleStatus = 4;
		super.prePersist(event);
	}

	/**
	 * Ends early when called inside preUpdate(), for deleted entities, or when the session carries
	 * a recalculateChangeSet property.
	 */
	public void preUpdate(DescriptorEvent event) {
		this.lifeCycleStatus = 5;

		if ((this.inPreUpdate) || (isDeleted())) {
			return;
		}

		UnitOfWorkImpl uow = ((UnitOfWorkImpl) event.getSession());
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if (flag != null) {
			return;
		}

		// If any queue is already set, only the base handling runs and nothing is flushed here. So
		// at the flush below all three queues started as null, and any entries must have been
		// queued by super.preUpdate(event) or preStoreVersioned.
		if ((this.deletedObjectsForVersioning != null)|| (this.updatedObjectsForVersioning != null)
				|| (this.createdObjectsForVersioning != null)) {
			super.preUpdate(event);
			return;
		}

		// One-shot flag: it is cleared, and only the base update runs.
		if (this.versionRemoved) {
			this.versionRemoved = false;
			super.preUpdate(event);
			return;
		}

		// updateVersion is true only while the store work runs. It is turned off on every exit
		// from here: no changes, read-only, or the end of the flush.
		this.updateVersion = true;
		if (!(isDirty())) {
			this.updateVersion = false;
			return;
		}

		// A read-only entity is logged and updateVersion turned off, but the base update and
		// preStoreVersioned still run.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			this.updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		super.preUpdate(event);
		BusinessInteractionUtils.preStoreVersioned(this);

		JpaEntityManager jpaEM = JpaHelper
				.getEntityManager(getPersistenceManager());

		// Flush order is remove, then merge, then persist.
		if ((this.deletedObjectsForVersioning != null)
				&& (!this.deletedObjectsForVersioning.isEmpty())) {
			for (Object o : this.deletedObjectsForVersioning) {
				jpaEM.remove(o);
			}
			this.deletedObjectsForVersioning = null;
		}

		if ((this.updatedObjectsForVersioning != null)
				&& (!this.updatedObjectsForVersioning.isEmpty())) {
			for (Object o : this.updatedObjectsForVersioning) {
				jpaEM.merge(o);
			}
			this.updatedObjectsForVersioning = null;
		}

		if ((this.createdObjectsForVersioning != null)
				&& (!this.createdObjectsForVersioning.isEmpty())) {
			for (Object o : this.createdObjectsForVersioning) {
				jpaEM.persist(o);
			}
			this.createdObjectsForVersioning = null;
		}
		this.updateVersion = false;
	}

	/**
	 * Recorded names make the entity dirty even when the base comparison finds no change.
	 */
	public boolean isDirty() {
		if (!dirtyFields.isEmpty())
			return true;
		return super.isDirty();
	}

	/**
	 * Each getter below reads from biVersion whenever hasVersion reports one, and otherwise reads
	 * the entity's own value.
	 */
	public Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	public String getName() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getName();
		}
		return super.getName();
	}

	/**
	 * Writes the entity first and then the version. The name is recorded only when recording is on
	 * and a business interaction is current; for example, setName("x") with no interaction leaves
	 * dirtyFields unchanged.
	 */
	public void setName(String name) {
		super.setName(name);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setName(name);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("name");
	}

	public String getValue() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getValue();
		}
		return super.getValue();
	}

	public void setValue(String value) {
		super.setValue(value);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setValue(value);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("value");
	}

	public String getLabel() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLabel();
		}
		return super.getLabel();
	}

	public void setLabel(String label) {
		super.setLabel(label);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setLabel(label);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("label");
	}

	public boolean getIsReturnOID() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getIsReturnOID();
		}
		return super.getIsReturnOID();
	}

	public void setIsReturnOID(boolean isReturnOID) {
		super.setIsReturnOID(isReturnOID);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setIsReturnOID(isReturnOID);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("isReturnOID");
	}

	/**
	 * Always reads the entity's own value, even though setAdminState also writes to the version.
	 */
	public InventoryState getAdminState() {
		return super.getAdminState();
	}

	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("adminState");
	}

	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("objectState");
	}

	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getActivity();
		}
		return super.getActivity();
	}

	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("activity");
	}

	/**
	 * The audit getters below have no setter here, so they only choose between version and entity.
	 */
	public Date getLastModifiedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}

	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}

	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}

	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			this.dirtyFields.add("createdUser");
	}

	/**
	 * Returns the cached version without any lookup, so it may be null or left over from an
	 * earlier interaction.
	 */
	public CustomObjectCharacteristicVersionDAO getCurrentVersionObject() {
		return this.biVersion;
	}

	/**
	 * A deleted cached version is returned only when returnDeleted is true. Otherwise false goes
	 * to the normal lookup and true goes to the lookup that also accepts deleted versions.
	 */
	public CustomObjectCharacteristicVersionDAO getVersionObject(
			boolean returnDeleted) {
		if ((returnDeleted) && (this.biVersion != null)
				&& (isDeleted(this.biVersion))) {
			return this.biVersion;
		}
		if (!returnDeleted) {
			return getVersionObject();
		}
		return getVersionObjectWithDeleted(returnDeleted);
	}

	/**
	 * Returns null when there is no user environment or no current interaction. The cache is
	 * reused only if it is not deleted, has the same interaction oid and has an entity id above
	 * zero; otherwise it is cleared and the versions are scanned.
	 */
	public CustomObjectCharacteristicVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				this.biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) this.biVersion
						.getBusinessInteraction();
				if ((previousBI != null)
						&& (previousBI.getOid().equals(bi.getOid()))
						&& (this.biVersion.getEntityId() > 0L)) {
					return this.biVersion;
				}

				this.biVersion = null;
			}
		}
		Collection<CustomObjectCharacteristicVersion> theVersions = getVersions();
		if (!(Utils.isEmpty(getVersions()))) {
			// The first non-deleted version that matches is cached and returned. A version matches
			// if its interaction has the current oid, or if it has no interaction and its start
			// date equals the current interaction's end date D.
			for (CustomObjectCharacteristicVersion version : theVersions) {
				if (!isDeleted(version)) {
					LifeCycleManaged lcm = (LifeCycleManaged) version;
					boolean found = false;
					BusinessInteraction versionBI = (BusinessInteraction) version
							.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();
					if (versionBI != null) {
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					} else if (tp.getStartDate().equals(
							bi.getValidFor().getEndDate())) {
						found = true;
					}

					if (!(found))
						continue;
					this.biVersion = ((CustomObjectCharacteristicVersionDAO) version);

					return this.biVersion;
				}
			}
		}

		return null;
	}

	/**
	 * Same cache check and match rules as getVersionObject, except that the scan does not skip
	 * deleted versions, so a deleted match can be cached and returned.
	 */
	private CustomObjectCharacteristicVersionDAO getVersionObjectWithDeleted(
			boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				this.biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) this.biVersion
						.getBusinessInteraction();
				if ((previousBI != null)
						&& (previousBI.getOid().equals(bi.getOid()))
						&& (this.biVersion.getEntityId() > 0L)) {
					return this.biVersion;
				}

				this.biVersion = null;
			}
		}
		Collection<CustomObjectCharacteristicVersion> theVersions = getVersions();
		if (!(Utils.isEmpty(getVersions()))) {
			for (CustomObjectCharacteristicVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate()
						.equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (!(found))
					continue;
				this.biVersion = ((CustomObjectCharacteristicVersionDAO) version);

				return this.biVersion;
			}

		}

		return null;
	}

	/**
	 * Uses the same match rules as getVersionObject but neither reads nor updates biVersion, so
	 * each call scans the versions again.
	 */
	public CustomObjectCharacteristicVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null) {
			return null;
		}
		Collection<CustomObjectCharacteristicVersion> theVersions = getVersions();
		if (!(Utils.isEmpty(getVersions()))) {
			for (CustomObjectCharacteristicVersion version : theVersions) {
				if (!isDeleted(version)) {
					LifeCycleManaged lcm = (LifeCycleManaged) version;
					boolean found = false;
					BusinessInteraction versionBI = (BusinessInteraction) version
							.getBusinessInteraction();
					TimePeriod tp = lcm.getValidFor();
					if (versionBI != null) {
						if (versionBI.getOid().equals(bi.getOid())) {
							found = true;
						}
					} else if (tp.getStartDate().equals(
							bi.getValidFor().getEndDate())) {
						found = true;
					}

					if (!(found))
						continue;
					return (CustomObjectCharacteristicVersionDAO) version;
				}
			}

		}

		return null;
	}

	/**
	 * The cast means any version that is not a CustomObjectCharacteristicVersionDAO throws
	 * ClassCastException.
	 */
	public void setVersionObject(CustomObjectCharacteristicVersion version) {
		this.biVersion = ((CustomObjectCharacteristicVersionDAO) version);
	}

	/**
	 * A new version gets the full copyTo, and an existing one gets the two-argument overload. The
	 * flags set at the start are reset at the end in reverse order.
	 */
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		setIsReturnOID(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		if (isNew(versionObject))
			copyTo((CustomObjectCharacteristicBaseDAO) versionObject);
		else {
			copyTo((CustomObjectCharacteristicBaseDAO) versionObject, true);
		}

		if (!isNew(versionObject) && isDirty()) {
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();

			dirtySet = getDirtyAttributeNames(this);

			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIsReturnOID(false);
		setIgnoreVersion(false);
	}

	/**
	 * Recording is turned off on the target so that values copied into it are not recorded as user
	 * changes; the target must be a CustomObjectCharacteristicDAO.
	 */
	public void copyToVersionedObject(Versioned versioned) {
		((CustomObjectCharacteristicDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		setIsReturnOID(true);
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((CustomObjectCharacteristicBaseDAO) versioned);
		((CustomObjectCharacteristicDAO) versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		setIsReturnOID(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return this.ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	public Collection getCreatedObjectsForVersioning() {
		return this.createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(
			Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return this.updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(
			Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return this.deletedObjectsForVersioning;
	}

	public void setDeletedObjectsForVersioning(
			Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean isVersionRemoved() {
		return this.versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}

	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer() {
		return this.isForTransfer;
	}
	
	/**
	 * Takes a Boolean that is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	/**
	 * The class name is set after the base call, matching the DiscriminatorValue, so it is in
	 * place as the insert goes ahead.
	 */
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		this.entityClass = "CustomObjectCharacteristicDAO";
	}
}
