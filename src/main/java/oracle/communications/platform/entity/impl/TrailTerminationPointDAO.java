/*
 * JPA entity for a trail termination point that keeps an optional business-interaction version
 * object beside its own state and routes most attribute reads and writes through it. Getters
 * return the value from biVersion whenever BusinessInteractionUtils.hasVersion(this) is true, and
 * setters write both this entity and biVersion. Setters also record field names in dirtyFields
 * while a business interaction is active, and getDirtyAttributeNames adds those names to the
 * change set. The JPA and EclipseLink lifecycle callbacks set lifeCycleStatus, and prePersist and
 * preUpdate(event) flush the queued version objects. The version lookups share and refresh the
 * biVersion cache against the current UserEnvironment business interaction.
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
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.TerminationPointSignalType;
import oracle.communications.inventory.api.entity.TrailTerminationPointVersion;
import oracle.communications.inventory.api.entity.TransmissionSignalType;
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

/**
 * Maps the class as the TrailTerminationPoint entity on the table of that name, with discriminator
 * value TrailTerminationPointDAO; aboutToInsert writes the same string into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name="TrailTerminationPoint")
@Table(name="TrailTerminationPoint")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("TrailTerminationPointDAO")
public class TrailTerminationPointDAO extends TrailTerminationPointBaseDAO {

	private static final long serialVersionUID = 1L;
	/**
	 * Cached version object for the current business interaction; the getVersionObject variants
	 * check it, drop it or replace it on each lookup.
	 */
	protected transient TrailTerminationPointVersionDAO biVersion = null;
	/**
	 * Raised around copies between the entity and its version object and around disassociation in
	 * preRemove, then lowered again; isIgnoreVersion exposes it.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set true in prePersist and during the dirty branch of preUpdate(event); that branch clears
	 * it again on every exit it takes.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs, so a preUpdate(event) callback reached from inside it
	 * returns at once instead of versioning twice.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag; preUpdate(event) clears it and calls only super.preUpdate, skipping the dirty
	 * check and the queue flush.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Queues of objects to persist, merge or remove with this entity; the callbacks flush each
	 * queue and then set it to null so it runs once.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = Boolean.FALSE;
	protected transient Boolean isForBICopyTo = Boolean.FALSE;
	/**
	 * Names of attributes changed through the setters below while a business interaction was
	 * active; postLoad empties it and postMerge copies it from the merged original.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, setters still write the value but record nothing in dirtyFields;
	 * copyToVersionedObject turns it off on the target during its copy.
	 */
	protected transient boolean updateDirtyFields = true;
    
	public TrailTerminationPointDAO() {
		UserEnvironment env = null;
		// New instances start hidden from business-interaction item views.
		this.visibility = BusinessInteractionItemVisibility.HIDE;

	}
	/**
	 * Returns the superclass's dirty names plus every name in dirtyFields, so a field set on the
	 * entity also counts as changed when the superclass does not report it.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}


	/**
	 * Freshly loaded state matches the database, so any names recorded earlier no longer describe
	 * pending changes.
	 */
	public void postLoad() {
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * Only entities whose object state (read from biVersion when one exists) is not ACTIVE are
     * disassociated from their business interaction; ignoreVersion is held true just for that step
     * and dropped before super.preRemove.
     */
    public void preRemove() {
        lifeCycleStatus = 1;
        if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
    	setIgnoreVersion(true);
		if (!(ObjectState.ACTIVE.equals(this.getObjectState()))) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
        super.preRemove();
    }

    /**
     * Runs before insert: it lets BusinessInteractionUtils prepare version data, then persists
     * each queued created object and merges each queued updated object. The deleted queue is not
     * flushed here. Both flushed queues become null so a later callback does not repeat them.
     */
    public void prePersist() {
        lifeCycleStatus = 2;
        if (BusinessInteractionUtils.isReadOnly(this)) {
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        BusinessInteractionUtils.preStoreVersioned(this);
        updateVersion = true;
		final JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
            for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist(o);
            }
            this.createdObjectsForVersioning = null;
        }
        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
            for (Object o : this.updatedObjectsForVersioning) {
                jpaEM.merge(o);
            }
            this.updatedObjectsForVersioning = null;
        }
        super.prePersist();
    }

    /**
     * inPreUpdate brackets super.preUpdate() so that preUpdate(event) ignores any nested call made
     * during it.
     */
    public void preUpdate() {
        lifeCycleStatus = 3;
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    public void postInsert(DescriptorEvent event) {
        // useWrapper is switched on before the superclass handles the insert event.
        this.useWrapper = true;
        super.postInsert(event);
    }

    /**
     * After a merge, the cached version is added to getVersions() if that collection exists and
     * lacks it. Dirty names from the object passed to merge are copied in, so changes recorded on
     * a detached copy survive; the event's original object must be a TrailTerminationPointDAO or
     * the cast fails.
     */
    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6;
        super.postMerge(event);
        if (this.biVersion != null && getVersions() != null && !getVersions().contains(this.biVersion)) {
            getVersions().add(this.biVersion);
        }
        TrailTerminationPointDAO originalObject = (TrailTerminationPointDAO) event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
    }


    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4;
        super.prePersist(event);
    }

    /**
     * EclipseLink update callback with several early exits: inside preUpdate(), on a deleted
     * entity, or when the unit of work carries a recalculateChangeSet property, it does nothing at
     * all, not even the superclass call.
     */
    @Override
    public void preUpdate(DescriptorEvent event) {

    	lifeCycleStatus = 5;
    	if (this.inPreUpdate || this.isDeleted()) {
    		return;
    	}
    	final UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
    	Object flag = uow.getProperties().get("recalculateChangeSet");
    	if (flag != null) {
    		return;
    	}

		// The versioning path runs only when all three queues are null on entry. If any queue is
		// already set, control skips to the final super.preUpdate(event) and the queues stay for a
		// later callback.
		if (this.deletedObjectsForVersioning == null && this.updatedObjectsForVersioning == null && this.createdObjectsForVersioning == null) {
			if (this.versionRemoved) {
				this.versionRemoved = false;
				super.preUpdate(event);
				return;
			}	
	    	this.updateVersion = true;
			// A clean entity returns without calling super.preUpdate, so no version work happens;
			// updateVersion is reset first.
			if (!isDirty()) {
				this.updateVersion = false;
				return;
			}	
			// A read-only entity is logged and updateVersion cleared, but processing still
			// continues into the superclass and the version flush.
			if (BusinessInteractionUtils.isReadOnly(this)) {
				this.updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}
			super.preUpdate(event);
	        // The queues were null on entry, so the flushes below act only on lists filled during
	        // super.preUpdate or preStoreVersioned. They run in the order remove, merge, persist,
	        // and each queue is nulled afterward.
	        BusinessInteractionUtils.preStoreVersioned(this);
			final JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
	        if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
	            for (Object o : this.deletedObjectsForVersioning) {
	            	jpaEM.remove(o); 
	            }
	            this.deletedObjectsForVersioning = null;
	        }
	        if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
	            for (Object o : this.updatedObjectsForVersioning) {
	                jpaEM.merge(o);
	            }
	            this.updatedObjectsForVersioning = null;
	        }
	        if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
	            for (Object o : this.createdObjectsForVersioning) {
	                jpaEM.persist(o);
	            }
	            this.createdObjectsForVersioning = null;
	        }
    		this.updateVersion = false;
    		return;
		}
	    super.preUpdate(event);
	}

    /**
     * Each getter follows the same rule: when hasVersion(this) holds, the value comes from
     * biVersion, otherwise from the superclass field.
     */
    @Override
	public  Date getStartDate() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getStartDate();
		}
		return super.getStartDate();
	}

    public  Date getEndDate() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getEndDate();
		}
		return super.getEndDate();
	}
	
    /**
     * Unlike the other getters, admin state is always read from the superclass, even though
     * setAdminState also writes it to biVersion.
     */
    public  InventoryState getAdminState() {
    	return super.getAdminState();
	}

	/**
	 * Each setter follows the same rule: write the superclass field, mirror the value into
	 * biVersion when hasVersion holds, and record the attribute name only if updateDirtyFields is
	 * on and UserEnvironmentFactory reports a business interaction.
	 */
	public void setAdminState( InventoryState adminState) {
		super.setAdminState(adminState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setAdminState(adminState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("adminState");
		}

	}

    public  ObjectState getObjectState() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	/**
	 * With a version present, getObjectState returns the version's value, which preRemove uses to
	 * decide on disassociation.
	 */
	public void setObjectState( ObjectState objectState) {
		super.setObjectState(objectState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setObjectState(objectState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("objectState");
		}

	}

    public  Activity getActivity() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getActivity();
		}
    	return super.getActivity();
	}

	public void setActivity( Activity activity) {
		super.setActivity(activity);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setActivity(activity);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("activity");
		}
	}

    /**
     * The id is versioned too, so getId can differ from the stored field while a version is
     * active.
     */
    @Override
	public String getId() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getId();
		}
		return super.getId();
	}

	public void setId(String id) {
		super.setId(id);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setId(id);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("id");
		}

	}

    @Override
	public String getName() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getName();
		}
		return super.getName();
	}

	public void setName(String name) {
		super.setName(name);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setName(name);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("name");
		}

	}

    @Override
	public String getDescription() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getDescription();
		}
		return super.getDescription();
	}

	public void setDescription(String description) {
		super.setDescription(description);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setDescription(description);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("description");
		}

	}

    /**
     * The primitive flag follows the same rule; with no version it falls back to the superclass
     * value.
     */
    @Override
	public boolean getNoSpec() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getNoSpec();
		}
		return super.getNoSpec();
	}

	public void setNoSpec(boolean noSpec) {
		super.setNoSpec(noSpec);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setNoSpec(noSpec);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("noSpec");
		}

	}

    public  String getNativeEMSName() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getNativeEMSName();
		}
		return super.getNativeEMSName();
	}

	public void setNativeEMSName( String nativeEMSName) {
		super.setNativeEMSName(nativeEMSName);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setNativeEMSName(nativeEMSName);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("nativeEMSName");
		}

	}

    public  EMSServiceState getNativeEMSServiceState() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getNativeEMSServiceState();
		}
		return super.getNativeEMSServiceState();
	}

	public void setNativeEMSServiceState( EMSServiceState nativeEMSServiceState) {
		super.setNativeEMSServiceState(nativeEMSServiceState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setNativeEMSServiceState(nativeEMSServiceState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("nativeEMSServiceState");
		}

	}

    public  EMSServiceState getNativeEMSAdminServiceState() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getNativeEMSAdminServiceState();
		}
		return super.getNativeEMSAdminServiceState();
	}

	public void setNativeEMSAdminServiceState( EMSServiceState nativeEMSAdminServiceState) {
		super.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setNativeEMSAdminServiceState(nativeEMSAdminServiceState);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("nativeEMSAdminServiceState");
		}

	}

    @Override
	public String getPhysicalLocation() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getPhysicalLocation();
		}
		return super.getPhysicalLocation();
	}

	public void setPhysicalLocation(String physicalLocation) {
		super.setPhysicalLocation(physicalLocation);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setPhysicalLocation(physicalLocation);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("physicalLocation");
		}

	}

    public  TerminationPointSignalType getTerminationPointSignalType() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getTerminationPointSignalType();
		}
		return super.getTerminationPointSignalType();
	}

	public void setTerminationPointSignalType( TerminationPointSignalType terminationPointSignalType) {
		super.setTerminationPointSignalType(terminationPointSignalType);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setTerminationPointSignalType(terminationPointSignalType);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("terminationPointSignalType");
		}

	}

    public  TransmissionSignalType getTransmissionSignalType() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getTransmissionSignalType();
		}
		return super.getTransmissionSignalType();
	}

	public void setTransmissionSignalType( TransmissionSignalType transmissionSignalType) {
		super.setTransmissionSignalType(transmissionSignalType);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setTransmissionSignalType(transmissionSignalType);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("transmissionSignalType");
		}

	}

    @Override
	public String getSignalAddress() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getSignalAddress();
		}
		return super.getSignalAddress();
	}

	public void setSignalAddress(String signalAddress) {
		super.setSignalAddress(signalAddress);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setSignalAddress(signalAddress);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("signalAddress");
		}

	}

    /**
     * Created date is read from the version when present, and this class declares no setter for
     * it.
     */
    public  Date getCreatedDate() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

    @Override
	public String getCreatedUser() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}

	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setCreatedUser(createdUser);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("createdUser");
		}

	}

    @Override
	public String getPartition() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getPartition();
		}
		return super.getPartition();
	}

	public void setPartition(String partition) {
		super.setPartition(partition);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setPartition(partition);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("partition");
		}

	}

    @Override
	public String getOwner() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getOwner();
		}
		return super.getOwner();
	}

	public void setOwner(String owner) {
		super.setOwner(owner);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setOwner(owner);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("owner");
		}

	}

    @Override
	public String getPermissions() {
		if(BusinessInteractionUtils.hasVersion(this)) {
			return this.biVersion.getPermissions();
		}
		return super.getPermissions();
	}

	public void setPermissions(String permissions) {
		super.setPermissions(permissions);
		if(BusinessInteractionUtils.hasVersion(this)) {
			this.biVersion.setPermissions(permissions);
		}
		if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null ) {
			dirtyFields.add("permissions");
		}

	}

	/**
	 * Returns the cache as is, without checking it against the current business interaction.
	 */
	public TrailTerminationPointVersionDAO getCurrentVersionObject() {
        return this.biVersion;
    }

    /**
     * Three cases: with returnDeleted true and a deleted cached version, that version is returned
     * at once. With returnDeleted false, the lookup skips deleted versions. Otherwise the scan may
     * also match deleted versions.
     */
    public TrailTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {
		if (returnDeleted && this.biVersion != null && isDeleted(this.biVersion))  {
			return this.biVersion;
   		}
		if (!returnDeleted) {
			return getVersionObject();
		}
 		return getVersionObjectWithDeleted(returnDeleted);
 	}
 
	/**
	 * Returns null when there is no user environment or no business interaction. The cache is kept
	 * only if it is not deleted, names a business interaction with the same oid, and has an entity
	 * id above 0; otherwise it is cleared.
	 */
	public TrailTerminationPointVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		} 
		if (bi == null) {
			return null;
		}
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				this.biVersion = null;				
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
				if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || this.biVersion.getEntityId() <= 0L) {
					this.biVersion = null;
				} else {
					return this.biVersion;
				}
			}
		}
		// Scans non-deleted versions in collection order and caches the first match. A version
		// matches when its business interaction has the current oid, or when it has no business
		// interaction and its validFor start equals the current interaction's validFor end. For
		// example, if the interaction ends at date D, a version with no interaction starting at D
		// matches.
		Collection<TrailTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
			for(TrailTerminationPointVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if (found) {
					this.biVersion = (TrailTerminationPointVersionDAO)version;
					return this.biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Same cache check and matching as getVersionObject, but the scan does not skip deleted
	 * versions, so a deleted version can be found and cached.
	 */
	private TrailTerminationPointVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		} 
		if (bi == null) {
			return null;
		}
		if (this.biVersion != null) {
			if (isDeleted(this.biVersion)) {
				this.biVersion = null;				
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
				if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || this.biVersion.getEntityId() <= 0L) {
					this.biVersion = null;
				} else {
					return this.biVersion;
				}
			}
		}
		Collection<TrailTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
			for(TrailTerminationPointVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if (found) {
					this.biVersion = (TrailTerminationPointVersionDAO)version;
					return this.biVersion;
				}
			}
		}
		return null;
	}

  
 	/**
 	 * Same matching as getVersionObject, skipping deleted versions, but it neither reads nor sets
 	 * biVersion. A match is therefore found even when the cache holds a version whose entity id is
 	 * 0 or below.
 	 */
 	public TrailTerminationPointVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		} 
		if (bi == null) {
			return null;
		}
		Collection<TrailTerminationPointVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions())) {
			for(TrailTerminationPointVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}
				if (found) {
					return (TrailTerminationPointVersionDAO)version;
				}
			}
		}
		return null;
	}

    /**
     * The argument must be a TrailTerminationPointVersionDAO or the cast throws
     * ClassCastException.
     */
    public void setVersionObject(TrailTerminationPointVersion version) {
        this.biVersion = (TrailTerminationPointVersionDAO)version;
    }

	/**
	 * Copies this entity's state into a version object while both ignore flags are raised. A new
	 * version gets a full copyTo, and an existing one gets copyTo with the extra true argument.
	 * Both return paths lower the flags again.
	 */
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (isNew(versionObject)) {
			this.copyTo((TrailTerminationPointBaseDAO)versionObject);
		} else {
			this.copyTo((TrailTerminationPointBaseDAO)versionObject, true);
    	}
		// For an existing version with no pending changes, the flags are reset and the method
		// returns early.
		if (!isNew(versionObject)) {
			if (!isDirty()) {
	    		versionObject.setIgnoreLifeCycleManaged(false);
	    		setIgnoreVersion(false);
	    		return;
	    	}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = this.getDirtyAttributeNames(this);
			for (String dirtyAttribute : dirtySet) {
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}	
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	/**
	 * Copies primitive fields back onto another TrailTerminationPointDAO. Dirty recording is off
	 * on the target during the copy, so the copied values do not appear as user changes in its
	 * dirtyFields, and both sides ignore versioning meanwhile.
	 */
	public void copyToVersionedObject(Versioned versioned) {
		((TrailTerminationPointDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		this.copyPrimitiveTypesTo((TrailTerminationPointBaseDAO)versioned);
		((TrailTerminationPointDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
        return this.ignoreVersion;
    }
    
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

	/**
	 * Queue accessors; whatever is set here is flushed by the next prePersist or preUpdate(event)
	 * that reaches its flush step, then set back to null.
	 */
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * Set this to make the next preUpdate(event) skip dirty checking once; that callback clears
	 * it.
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	/**
	 * Returns the code recorded by the latest lifecycle callback, 0 to 6 as listed at the field.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

	 public void aboutToUpdate (DescriptorEvent event) {
		 super.aboutToUpdate(event);

	 }
	/**
	 * Plain holder with no effect on the callbacks above.
	 */
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	public Boolean isForTransfer() {
		return isForTransfer;
	}
   	/**
   	 * The Boolean is unboxed into the primitive field, so passing null throws
   	 * NullPointerException.
   	 */
   	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
    
	/**
	 * entityClass is assigned after super.aboutToInsert, so this string is the value the entity
	 * carries into the insert.
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		this.entityClass = "TrailTerminationPointDAO";
	}

}
