/*
 * Persistent entity for a net-node-to-physical-device relationship that adds business-interaction
 * versioning on top of its base entity's fields. When BusinessInteractionUtils.hasVersion reports
 * a version, getters for audit data, ownership, partition, object state, dates and activity read
 * from the version object cached in biVersion. Setters write to both the entity and that version,
 * and record the attribute name in dirtyFields while a business interaction is active. JPA and
 * EclipseLink lifecycle callbacks set lifeCycleStatus, run versioning preparation and flush queued
 * created, updated and deleted objects through the JPA entity manager. ignoreVersion and
 * updateDirtyFields are switched on and off around removal and around copies between the entity
 * and its versions.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodePhysicalDeviceRelVersion;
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
 * Rows of this subtype carry the discriminator NetNodePhysicalDeviceRelDAO, the same string
 * aboutToInsert writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "NetNodePhysicalDeviceRel")
@Table(name = "NetNode_PhyDevRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue(value = "NetNodePhysicalDeviceRelDAO")
public class NetNodePhysicalDeviceRelDAO
		extends  NetNodePhysicalDeviceRelBaseDAO
{
	private static final long	serialVersionUID	= 1L;

		/**
		 * Cached version for the current business interaction. getVersionObject and
		 * setVersionObject fill it, and getVersionObject clears it when it is deleted or belongs
		 * to another interaction. Because it is transient, it is neither persisted nor serialized.
		 */
		protected transient NetNodePhysicalDeviceRelVersionDAO biVersion = null;
		/**
		 * Held true by preRemove only across its disassociation call, and by the copy methods only
		 * while they copy, then reset to false.
		 */
		protected transient boolean ignoreVersion = false;
		/**
		 * Set true by prePersist() and for the span of preUpdate(event)'s versioning work.
		 * preUpdate(event) resets it to false when the entity is not dirty, when it is read-only,
		 * or when the work finishes.
		 */
		protected transient boolean updateVersion = false;

	    /**
	     * True only while preUpdate() runs its super call, so that a nested preUpdate(event)
	     * returns before doing any versioning.
	     */
	    protected transient boolean inPreUpdate = false;

		/**
		 * One-shot flag: the next preUpdate(event) that finds no queued objects clears it and does
		 * only the base update handling.
		 */
		protected transient boolean versionRemoved = false;
		/**
		 * Codes written by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(),
		 * 4 prePersist(event), 5 preUpdate(event), 6 postMerge. getCurrentLifeCycleStatus exposes
		 * the last one.
		 */
		protected transient int lifeCycleStatus = 0;
		/**
		 * Queues of related objects to persist, merge or remove during the next persist or update
		 * callback. null means nothing is queued, and each queue is reset to null once it has been
		 * flushed.
		 */
		protected transient Collection createdObjectsForVersioning = null;
		protected transient Collection updatedObjectsForVersioning = null;
		protected transient Collection deletedObjectsForVersioning = null;

		protected transient Boolean isForTransfer = false;
		protected transient Boolean isForBICopyTo = false;
		/**
		 * Names of attributes set through the overriding setters while a business interaction is
		 * active. getDirtyAttributeNames adds them to the base set, postLoad clears them, and
		 * postMerge copies them from the original object.
		 */
		protected transient HashSet<String> dirtyFields = new HashSet<String>();
		/**
		 * When false, the setters skip recording in dirtyFields. copyToVersionedObject turns it
		 * off on the target while primitive values are copied.
		 */
		protected transient boolean updateDirtyFields = true;
	
	public NetNodePhysicalDeviceRelDAO() {
		UserEnvironment env = null;
		// New instances start hidden from business-interaction visibility.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
			}

	@Override
	public Object clone()
	{
		// Builds the copy through the no-arg constructor, so it starts with visibility HIDE and
		// default transient flags before copyTo fills it.
		NetNodePhysicalDeviceRelDAO obj = new NetNodePhysicalDeviceRelDAO();
		copyTo(obj);
		return obj;
	}
	
	/**
     * Lets the caller know which attributes of the entity are modified
     * in the current unit of work
     *
     * @param entity
     * 			The entity object that you want to know about
     * @return Set
     * 			A set of attributes as Strings, if any, that are different
     * 			in the working copy from the backup copy
     */
    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
    	// Adds the setter-recorded names to the set returned by the base class, changing that set
    	// in place. For example, base {name} plus dirtyFields {owner} gives {name, owner}.
    	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    	dirtyAttributeList.addAll(dirtyFields);
    	return dirtyAttributeList;
    }
	 	
    @Override
	public void postLoad() {
		// A freshly loaded object starts with no recorded changes.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only entity is only logged here; removal still goes ahead.
		if ( BusinessInteractionUtils.isReadOnly( this) ) {
			BusinessInteractionUtils.logUpdateOnReadOnly( this);
		}
		setIgnoreVersion(true);
    	// Only entities whose object state is not ACTIVE are detached from the business
    	// interaction. The state comes from getObjectState, which may read the cached version.
    	if ( !ObjectState.ACTIVE.equals(getObjectState()) ) {
    		BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
    	}
    	setIgnoreVersion(false);
		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		// As in preRemove, read-only is logged but does not stop the persist.
		if ( BusinessInteractionUtils.isReadOnly( this) ) {
			BusinessInteractionUtils.logUpdateOnReadOnly( this);
		}

		// Versioning preparation runs before the queues are flushed, and updateVersion stays true
		// for the rest of this callback.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		
    	// Created objects are persisted before updated ones are merged. The deleted queue is not
    	// handled here, only in preUpdate(event).
    	JpaEntityManager jpaEM = JpaHelper.getEntityManager( getPersistenceManager() );
    	if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty() ) {
    		for ( Object o : createdObjectsForVersioning ) {
    			jpaEM.persist(o);
    		}
    		createdObjectsForVersioning = null;
    	}
    	if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty() ) {
    		for ( Object o : updatedObjectsForVersioning ) {
    			jpaEM.merge(o);
    		}
    		updatedObjectsForVersioning = null;
    	}
		
		super.prePersist();
	}

	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
        // Brackets the super call so that preUpdate(event), if reached during it, returns at its
        // first check.
        inPreUpdate = true;
		super.preUpdate();
        inPreUpdate = false;
	}


    @Override
    public void postInsert(DescriptorEvent event) {
    	// useWrapper is switched on before the base post-insert handling runs.
    	this.useWrapper = true;
    	super.postInsert(event);
    }

	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
        // Puts the cached version back into the versions collection if the merged copy lacks it,
        // with no duplicate added.
        if (biVersion != null && this.getVersions() != null && !this.getVersions().contains(biVersion)) {
            this.getVersions().add(biVersion);
        }
        
        //update the dirty fields so they can get logged in a subsequent write on this object
        NetNodePhysicalDeviceRelDAO originalObject = (NetNodePhysicalDeviceRelDAO)event.getOriginalObject();
        dirtyFields.addAll(originalObject.dirtyFields);
	}

	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event) {
		lifeCycleStatus = 5;

		// lifeCycleStatus is already 5 when this returns early, inside preUpdate() or for a
		// deleted entity.
		if ( inPreUpdate || isDeleted() ) {
			return;
		}

		//  If we are in the middle of a call to recalculateChangeSet, we
		//  don't want to cause multiple calls to preUpdate
		UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		// Any non-null value stored under this session property skips all further update handling.
		Object flag = uow.getProperties().get("recalculateChangeSet");
		if ( flag != null )
		{
			return;
		}

    	// Versioning work runs only when no queue was set before this callback. If any queue is
    	// pending, only the base update runs, in the else branch.
    	if ( deletedObjectsForVersioning == null && updatedObjectsForVersioning == null &&
    		createdObjectsForVersioning == null) {
        	//  Once the version has been removed, only the default update handling is done
    		if (versionRemoved) {
        		versionRemoved = false;
    			super.preUpdate(event);
    			return;
    		}
        	
    		updateVersion = true;
			
			//  If we aren't dirty, don't version -OR- do anything else.
			if ( !isDirty() ) 
			{
				updateVersion = false;
				return;
			}
    		

			// A read-only entity clears updateVersion and is logged, but still gets the base
			// update and versioning preparation below.
			if ( BusinessInteractionUtils.isReadOnly( this) ) {
				updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly( this);
			}
			// Order: base update, then versioning preparation, then the queues. Queues filled
			// during preparation are flushed as removals first, then merges, then persists.
			super.preUpdate(event);
			BusinessInteractionUtils.preStoreVersioned(this);

        	JpaEntityManager jpaEM = JpaHelper.getEntityManager( getPersistenceManager() );
			if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty() ) {
				for ( Object o : deletedObjectsForVersioning ) {
					jpaEM.remove(o);
					
				}
				deletedObjectsForVersioning = null;
			}
			if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty() ) {
	    		for ( Object o : updatedObjectsForVersioning ) {
	    			jpaEM.merge(o);
	    		}
	    		updatedObjectsForVersioning = null;
	    	}
			if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty() ) {
	    		for ( Object o : createdObjectsForVersioning ) {
	    			jpaEM.persist(o);
	    		}
	    		createdObjectsForVersioning = null;
	    	}
        	updateVersion = false;

    	}
    	else {
            super.preUpdate(event);
            return;
    	}
	}

	@Override
	public Date getLastModifiedDate() {
		// Same pattern for every overriding getter here: the cached version's value when a version
		// exists, otherwise the entity's own field.
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}

	@Override
	public String getLastModifiedUser() {
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}

	@Override
	public Date getCreatedDate() {
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser() {
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}

	@Override
	public void setCreatedUser(String createdUser) {
		// Same pattern for every overriding setter: the base field is written first, then mirrored
		// onto the cached version. The name is recorded only if updateDirtyFields is on and a
		// business interaction is active, for example setOwner("x") adds "owner".
		super.setCreatedUser(createdUser);
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setCreatedUser(createdUser);
		}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("createdUser");
        }		
	}

	@Override
	public String getPartition() {
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getPartition();
		}
		return super.getPartition();
	}

	@Override
	public void setPartition(String partition) {
		super.setPartition(partition);
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setPartition(partition);
		}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("partition");
        }		
	}

	@Override
	public String getOwner() {
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getOwner();
		}
		return super.getOwner();
	}

	@Override
	public void setOwner(String owner) {
		super.setOwner(owner);
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setOwner(owner);
		}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("owner");
        }		
	}

	@Override
	public String getPermissions() {
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getPermissions();
		}
		return super.getPermissions();
	}

	@Override
	public void setPermissions(String permissions) {
		super.setPermissions(permissions);
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setPermissions(permissions);
		}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("permissions");
        }		
	}

	@Override
	public Date getStartDate() {
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}

	@Override
	public Date getEndDate() {
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}

	@Override
	public InventoryState getAdminState() {
		//if the entity does not have a version then just get it from the super class
		//we do not look at the version because adminState and objectState have 
		//been backported to the parent and version costs more in terms of performance
		return super.getAdminState();
	}

	@Override
	public void setAdminState(InventoryState adminState) {
		super.setAdminState(adminState);
		//we also set the adminState on the version so we leave the adminState on the version
		//so we do not have to do any logic and figure out which one to go to
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setAdminState(adminState);
		}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("adminState");
        }		
	}

	@Override
	public ObjectState getObjectState() {
		// Unlike getAdminState, object state is read from the version when one exists.
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		//we also set the objectState on the version so we leave the objectState on the version
		//so we do not have to do any logic and figure out which one to go to
		if ( BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setObjectState(objectState);
		}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("objectState");
        }		
	}

    @Override
    public Activity getActivity(){
        if ( BusinessInteractionUtils.hasVersion(this) ) {
            return biVersion.getActivity();
        }
        return super.getActivity();
    }

    @Override
    public void setActivity(Activity activity) {
        super.setActivity(activity);
        if ( BusinessInteractionUtils.hasVersion(this) ) {
        	biVersion.setActivity(activity);
        }
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
            this.dirtyFields.add("activity");
        }       
    }
		   
	@Override
	public NetNodePhysicalDeviceRelVersionDAO getCurrentVersionObject() {
		// Returns the cached field with no lookup, so it may be null or belong to an earlier
		// business interaction.
		return biVersion;
	}

	@Override
	public NetNodePhysicalDeviceRelVersionDAO getVersionObject(boolean returnDeleted) {
		//if we are looking for a deleted version and we already have a version object
		//and the version object is deleted then return the version object
		if ( returnDeleted && biVersion != null && isDeleted(biVersion) ) {
			return biVersion;
		}
		
		//if we are not returning deleted versions then we can just delegate to the normal method to get the version
		if ( ! returnDeleted ) {
			return getVersionObject();
		}

		return getVersionObjectWithDeleted(returnDeleted);
	}
	
	@Override
	public NetNodePhysicalDeviceRelVersionDAO getVersionObject() {
		// With no user environment or no business interaction, this returns null and leaves the
		// cache as it was.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		// The cache is reused only if its business interaction has the same oid and its entityId
		// is positive. Otherwise it is cleared, so a null result below always leaves biVersion
		// null.
		if (biVersion != null) {
			if (isDeleted(biVersion) ) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
	            if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
	                return biVersion;
	            } else {
					biVersion = null;
				}
			}
		}

		// Non-deleted versions are scanned in collection order. A version matches if its business
		// interaction has the current oid, or if it has none and its validFor start equals the
		// current interaction's validFor end. The first match is cached and returned.
		Collection<NetNodePhysicalDeviceRelVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (NetNodePhysicalDeviceRelVersion version : theVersions) {
				//look at the next version, if it is deleted do not even look at it as
				//we only want to find non-deleted versions with this method
				if ( isDeleted(version) ) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if ( versionBI.getOid().equals(bi.getOid()) ) {
						found = true;
					}
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}

				if (found) {
					biVersion = (NetNodePhysicalDeviceRelVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}

	/**
	 * Like getVersionObject(), but deleted versions are considered too,
	 * so that a deleted version object can be found to either undelete
	 * it or get some data off of it.
	 */
	private NetNodePhysicalDeviceRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		// Same lookup as getVersionObject, except deleted versions in the collection are also
		// matched. A cached deleted version is cleared first, and may be found again by the scan.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		if (biVersion != null) {
			if (isDeleted(biVersion) ) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
	            if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
	                return biVersion;
	            } else {
					biVersion = null;
				}
			}
		}

		Collection<NetNodePhysicalDeviceRelVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (NetNodePhysicalDeviceRelVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if ( versionBI.getOid().equals(bi.getOid()) ) {
						found = true;
					}
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}

				if (found) {
					biVersion = (NetNodePhysicalDeviceRelVersionDAO)version;
					return biVersion;
				}
			}
		}
		return null;
	}
	
	
	@Override
	public NetNodePhysicalDeviceRelVersionDAO getNonTransientVersionObject() {
		// Same matching as getVersionObject, but it never reads or writes biVersion, so each call
		// scans the collection afresh.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}

		if (bi == null) {
			return null;
		}

		Collection<NetNodePhysicalDeviceRelVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
			for (NetNodePhysicalDeviceRelVersion version : theVersions) {
				//look at the next version, if it is deleted do not even look at it as
				//we only want to find non-deleted versions with this method
				if ( isDeleted(version) ) {
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if ( versionBI.getOid().equals(bi.getOid()) ) {
						found = true;
					}
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				}

				if (found) {
					return (NetNodePhysicalDeviceRelVersionDAO)version;
				}
			}
		}
		return null;
	}


	@Override
	public void setVersionObject(NetNodePhysicalDeviceRelVersion version) {
		// Replaces the cache without checking which business interaction the version belongs to.
		// The cast requires the DAO implementation.
		biVersion = (NetNodePhysicalDeviceRelVersionDAO)version;
	}

	@Override
	public void copyToVersionObject(Version versionObject) {
		// Both flags are set before copying and cleared on each exit path, including the early
		// return for a clean entity.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);

		// A new version gets a plain copyTo. An existing version is copied with the two-argument
		// overload.
		if ( isNew( versionObject) ) {
			copyTo( (NetNodePhysicalDeviceRelBaseDAO) versionObject);
		} else {
			copyTo( (NetNodePhysicalDeviceRelBaseDAO) versionObject, true);
		}

		if ( !isNew( versionObject) ) {
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();

				dirtySet = getDirtyAttributeNames(this);
				for (String dirtyAttribute : dirtySet) {
					dirtyMap.put(dirtyAttribute, dirtyAttribute);
				}

		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}
	
	@Override
	public void copyToVersionedObject(Versioned versioned) {
		((NetNodePhysicalDeviceRelDAO) versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		
		//we specifically do not want to call copyTo, because we don't want to copy over the Versions associations on the entity
		copyPrimitiveTypesTo( (NetNodePhysicalDeviceRelBaseDAO) versioned);
				
		((NetNodePhysicalDeviceRelDAO) versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	}
	
	@Override
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

	/**
	 * normal getter
	 */
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		// Consumed and reset to null by prePersist() or by preUpdate(event)'s versioning path.
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	/**
	 * normal getter
	 */
	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	/**
	 * normal getter
	 */
	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		// Only preUpdate(event) removes these objects; prePersist does not read this queue.
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	/**
	 * normal getter
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * normal setter
	 * @param versionRemoved
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		// preUpdate(event) consumes a true value once, then resets it to false.
		this.versionRemoved = versionRemoved;
	}

	/**
	 * normal getter
	 */
	public int getCurrentLifeCycleStatus() {
		// Reports the last callback reached. For example, it is 5 after preUpdate(event), even if
		// that call returned early.
		return lifeCycleStatus;
	}

	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	/**
	 * normal setter
	 * @param isForTransfer
	 */
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	/**
	 * normal getter
	 */
	public Boolean isForTransfer() {
		return isForTransfer;
	}

	/**
	 * normal setter
	 * @param updateDirtyFields
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		// The Boolean is unboxed into the primitive field, so passing null throws
		// NullPointerException.
		this.updateDirtyFields = updateDirtyFields;
	}

	    @Override
		public void aboutToInsert(DescriptorEvent event) {
		    super.aboutToInsert(event);
		    // Set after the base pre-insert handling, so the discriminator string is what gets
		    // written.
		    this.entityClass = "NetNodePhysicalDeviceRelDAO";
    }

}
