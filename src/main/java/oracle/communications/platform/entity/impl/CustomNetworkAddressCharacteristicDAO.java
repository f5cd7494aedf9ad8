/*
 * A JPA entity for a network address characteristic row that keeps a separate version object for
 * the business interaction active in the user environment. Most getters read from the cached
 * version `biVersion` once `BusinessInteractionUtils.hasVersion` reports one. Setters write the
 * entity's own field, copy the value to that version, and record the attribute name in
 * `dirtyFields` while an interaction is present. The JPA and descriptor callbacks record a numeric
 * lifecycle stage and flush queued version objects through the entity manager (persist, merge or
 * remove). The transient flags `ignoreVersion`, `updateDirtyFields` and `inPreUpdate` are switched
 * on and off around copies and nested callbacks so the two sides can exchange values without
 * re-triggering that work.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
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
import oracle.communications.inventory.api.entity.CustomNetworkAddressCharacteristicVersion;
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

/**
 * The instantiation copy policy and the `InventoryCustomizer` descriptor customizer apply to this
 * entity, and its rows carry the discriminator value shown below.
 */
@InstantiationCopyPolicy
@Entity( name = "CustomNetworkAddressCharacteristic" )
@Table( name = "CUSTOMNETWORKADDRESS_CHAR" )
@Customizer( InventoryCustomizer.class )
@DiscriminatorValue( value = "CustomNetworkAddressCharacteristicDAO" )
public class CustomNetworkAddressCharacteristicDAO extends CustomNetworkAddressCharacteristicBaseDAO {

private static final long serialVersionUID = 1L;

	/**
	 * Cache for the version matching the current business interaction, filled by
	 * `getVersionObject`, its variants or `setVersionObject`. Being a transient field, it is
	 * neither persisted by JPA nor serialized.
	 */
	protected transient CustomNetworkAddressCharacteristicVersionDAO biVersion = null;
	/**
	 * Raised around disassociation and around copies between the entity and its version, then
	 * lowered again.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set true while `prePersist` and `preUpdate(event)` do versioning work; `preUpdate(event)`
	 * clears it on each of its exits after this point.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while `preUpdate()` runs `super.preUpdate()`, so a nested `preUpdate(event)` skips
	 * its own processing.
	 */
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	/**
	 * Last callback stage: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0;

	/**
	 * Version objects waiting to be written; the callbacks drain each non-empty queue and then set
	 * it to null so the same objects are not written twice.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	
	/**
	 * Names of attributes changed through the setters while an interaction is active; they make
	 * `isDirty` true and are added to the dirty attribute set.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * Turned off on a target entity while values are copied back from its version, so those copies
	 * are not recorded as user changes.
	 */
	protected transient boolean updateDirtyFields = true;
	
  /**
   * New instances start with HIDE visibility; `clone` relies on this constructor, so clones start
   * that way before fields are copied.
   */
  public CustomNetworkAddressCharacteristicDAO() {
    UserEnvironment env = null;
    visibility = BusinessInteractionItemVisibility.HIDE;
  }


  @Override
  public Object clone() {
    // Builds a fresh instance so transient state starts at its defaults, then lets `copyTo` fill
    // in the persistent fields.
    CustomNetworkAddressCharacteristicDAO obj = new CustomNetworkAddressCharacteristicDAO();
    copyTo(obj);
    return obj;
  }

  @Override
  public Set<String> getDirtyAttributeNames(Persistent entity) {
    // Adds this entity's own dirty names to the set returned by the superclass; that set is
    // changed in place and returned.
    Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    dirtyAttributeList.addAll(dirtyFields);
    return dirtyAttributeList;
  }
  
  
  @Override
  public void postLoad() {
  	// Freshly loaded state counts as clean, so changes recorded earlier are dropped before the
  	// superclass handles the load.
  	lifeCycleStatus = 0;
  	dirtyFields.clear();
  	super.postLoad();
  }

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		// A read-only entity is only logged here; the removal still goes ahead.
		if (BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// The version is ignored only while the link to the interaction may be removed. That
		// happens only when the object state, which may be read from the version, is not ACTIVE.
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);

		super.preRemove();
	}

	@Override
	public void prePersist() {
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

		// Versioning preparation runs before the queues are drained, so objects it queues are
		// written in this same call.
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		// Add version objects to create
		if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			Iterator iter = createdObjectsForVersioning.iterator();
			while (iter.hasNext()) {
				jpaEM.persist(iter.next());
			}
			createdObjectsForVersioning = null;
		}
		// Add version objects to merge
		if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			Iterator iter = updatedObjectsForVersioning.iterator();
			while (iter.hasNext()) {
				jpaEM.merge(iter.next());
			}
			updatedObjectsForVersioning = null;
		}

		super.prePersist();
	}

  @Override
  public void preUpdate() {
  	lifeCycleStatus = 3;
  	// The flag tells `preUpdate(event)` that it is being called from inside this method.
  	inPreUpdate = true;
  	super.preUpdate();
  	inPreUpdate = false;
  }

  @Override
  public void postInsert(DescriptorEvent event) {
	  // `useWrapper` is set before the superclass handles the insert.
	  useWrapper = true;
  	super.postInsert(event);
  }

  @Override
  public void postMerge(DescriptorEvent event) {
  	lifeCycleStatus = 6;
    super.postMerge(event);
    
    // The merged copy may lack the cached version in its versions collection; it is added back
    // only when the collection exists and does not already contain it.
    if(biVersion != null && getVersions() != null && getVersions().contains(biVersion) == false) {
    	getVersions().add(biVersion);
    }
    // Dirty names from the source object carry over, so the merged copy reports the same changed
    // attributes.
    CustomNetworkAddressCharacteristicDAO originalObject = (CustomNetworkAddressCharacteristicDAO) event.getOriginalObject();
    dirtyFields.addAll(originalObject.dirtyFields);
  }

  @Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}

	@Override
	public void preUpdate(DescriptorEvent event){

		lifeCycleStatus = 5;
		// Skipped when nested inside `preUpdate()` or when the entity is deleted.
		if (!inPreUpdate && !isDeleted()) {
			UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
			// Was a recalculation of change set forced, if yes, skip our processing
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if(flag != null){
				return;
			}
	    // If any queue is non-null, only the superclass runs. Code below this check is therefore
	    // reached with all three queues null, and anything drained later was queued by the
	    // `super.preUpdate` or `preStoreVersioned` calls.
	    if (deletedObjectsForVersioning != null
	    		|| updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
	    	super.preUpdate(event);
	    	return;
	    }

	    // One-shot flag: it is cleared here, so only the next update takes this shortcut.
	    if (versionRemoved) {
	    	versionRemoved = false;
	    	super.preUpdate(event);
	    	return;
	    }

	  	updateVersion = true;
	  	// With nothing changed there is nothing to version, so the method returns before calling
	  	// the superclass.
	  	if (!isDirty()) {
	  		updateVersion = false;
	  		return;
	  	}
			// A read-only entity turns off `updateVersion` and is logged, but the update still
			// continues.
			if(BusinessInteractionUtils.isReadOnly(this)){
	  	  	updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}

	  	super.preUpdate(event);

			BusinessInteractionUtils.preStoreVersioned(this);
			JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
			// Add version objects to remove
			if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
				Iterator iter = deletedObjectsForVersioning.iterator();
				while (iter.hasNext()) {
					jpaEM.remove(iter.next());
				}
				deletedObjectsForVersioning = null;
			}
			// Add version objects to merge
			if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
				Iterator iter = updatedObjectsForVersioning.iterator();
				while (iter.hasNext()) {
					jpaEM.merge(iter.next());
				}
				updatedObjectsForVersioning = null;
			}
			// Add version objects to create
			if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
				Iterator iter = createdObjectsForVersioning.iterator();
				while (iter.hasNext()) {
					jpaEM.persist(iter.next());
				}
				createdObjectsForVersioning = null;
			}
			updateVersion = false;
		}
	}
	
  @Override
  public boolean isDirty() {
	// A change recorded by the setters counts as dirty even when the superclass sees none.
	if (!dirtyFields.isEmpty()) {
		return true;
	}
  	return super.isDirty();
  }

  @Override
  public Date getStartDate() {
    // Getter pattern used below: read from `biVersion` when a version exists for the interaction,
    // otherwise read the entity's own field.
    if (!BusinessInteractionUtils.hasVersion(this)) {
      return super.getStartDate();
    }
    else {
      return biVersion.getStartDate();
     }
  }

  @Override
  public Date getEndDate() {
    if (!BusinessInteractionUtils.hasVersion(this)) {
      return super.getEndDate();
    }
    else {
      return biVersion.getEndDate();
     }
  }

  @Override
  public String getName() {
    if (!BusinessInteractionUtils.hasVersion(this)) {
      return super.getName();
    }
    else {
      return biVersion.getName();
    }
  }

  @Override
  public void setName(String name) {
  	// Setter pattern used below. For example, `setName("x")` with an active interaction and a
  	// version writes "x" to both objects and adds "name" to `dirtyFields`. With
  	// `updateDirtyFields` off, nothing is recorded.
  	super.setName(name);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setName(name);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("name");
    }
  }
  
  @Override
  public String getValue() {
    if (!BusinessInteractionUtils.hasVersion(this)) {
      return super.getValue();
    }
    else {
      return biVersion.getValue();
    }
  }

  @Override
  public void setValue(String value) {
  	super.setValue(value);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setValue(value);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("value");
    }
  }
  
  
  @Override
  public String getLabel() {
    if (!BusinessInteractionUtils.hasVersion(this)) {
      return super.getLabel();
    }
    else {
      return biVersion.getLabel();
    }
  }

  @Override
  public void setLabel(String label) {
  	super.setLabel(label);
    if (BusinessInteractionUtils.hasVersion(this)) {
      biVersion.setLabel(label);
    }

    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
      dirtyFields.add("label");
    }
  }
  
  @Override
	public boolean getIsReturnOID() {
	    if (!BusinessInteractionUtils.hasVersion(this)) {
	      return super.getIsReturnOID();
	    }
	    else {
	      return biVersion.getIsReturnOID();
	    }
	  }

	  @Override
	  public void setIsReturnOID(boolean isReturnOID) {
		  super.setIsReturnOID(isReturnOID);
	    if (BusinessInteractionUtils.hasVersion(this)) {
	      biVersion.setIsReturnOID(isReturnOID);
	    }

	    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	      dirtyFields.add("isReturnOID");
	    }
	  }

  @Override
  public InventoryState getAdminState() {
	    // Unlike the other getters, this one always reads the entity's own field, although
	    // `setAdminState` also writes the value to the version.
	    return super.getAdminState();
  }
  
  @Override
  public void setAdminState(InventoryState adminState) {
	 	super.setAdminState(adminState);
	    if (BusinessInteractionUtils.hasVersion(this)) {
	      biVersion.setAdminState(adminState);
	    }

	    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	      dirtyFields.add("adminState");
	    }
  }

  @Override
  public ObjectState getObjectState() {
    if (!BusinessInteractionUtils.hasVersion(this)) {
      return super.getObjectState();
    }
    else {
      return biVersion.getObjectState();
     }
  }

  @Override
  public void setObjectState(ObjectState objectState) {
	  	super.setObjectState(objectState);
	    if (BusinessInteractionUtils.hasVersion(this)) {
	      biVersion.setObjectState(objectState);
	    }

	    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	      dirtyFields.add("objectState");
	    }
  }

  @Override
  public Activity getActivity() {
    if (!BusinessInteractionUtils.hasVersion(this)) {
      return super.getActivity();
    }
    else {
      return biVersion.getActivity();
     }
  }

  @Override
  public void setActivity(Activity activity) {
	  	super.setActivity(activity);
	    if (BusinessInteractionUtils.hasVersion(this)) {
	      biVersion.setActivity(activity);
	    }

	    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	      dirtyFields.add("activity");
	    }
  }

	@Override
	public Date getLastModifiedDate() {
	    // The audit getters read from the version when one exists; of the audit fields, only
	    // `createdUser` has a setter here.
	    if (!BusinessInteractionUtils.hasVersion(this)) {
	      return super.getLastModifiedDate();
	    }
	    else {
	    	return biVersion.getLastModifiedDate();
	    }
	}

	@Override
	public String getLastModifiedUser() {
	    if (!BusinessInteractionUtils.hasVersion(this)) {
	      return super.getLastModifiedUser();
	    }
	    else {
	      return biVersion.getLastModifiedUser();
	    }
	}

	@Override
	public Date getCreatedDate() {
	    if (!BusinessInteractionUtils.hasVersion(this)) {
	      return super.getCreatedDate();
	    }
	    else {
	      return biVersion.getCreatedDate();
	    }
	}

	@Override
	public String getCreatedUser() {
	    if (!BusinessInteractionUtils.hasVersion(this)) {
	      return super.getCreatedUser();
	    }
	    else {
	      return biVersion.getCreatedUser();
	    }
	}
	
	
	
	  @Override
	  public void setCreatedUser(String createdUser) {
		  super.setCreatedUser(createdUser);
	    if (BusinessInteractionUtils.hasVersion(this)) {
	      biVersion.setCreatedUser(createdUser);
	    }
	    if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	      dirtyFields.add("createdUser");
	    }
	  }
	  
  @Override
  public CustomNetworkAddressCharacteristicVersionDAO getCurrentVersionObject() {
  	// Returns the cached version without any lookup, so it may be null or belong to an earlier
  	// interaction.
  	return biVersion;
  }

  @Override
	public CustomNetworkAddressCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		// A cached version that is deleted is returned only when the caller asks for deleted ones.
		if (returnDeleted && biVersion != null && isDeleted(biVersion))
			return biVersion;

		if (!returnDeleted) {
			return getVersionObject();
		} else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}
	
  @Override
  public CustomNetworkAddressCharacteristicVersionDAO getVersionObject() {
  	// Without an interaction in the user environment there is no version to look up.
  	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
  	BusinessInteraction bi = null;
  	if (env != null) {
  		bi = (BusinessInteraction) env.getBusinessInteraction();
  	}
  	if (bi == null) return null;
  	// The cache is reused only if the version is not deleted, belongs to the same interaction oid
  	// and has an entity id above 0. Otherwise it is cleared and the versions are scanned.
  	if (biVersion != null) {
	    if (isDeleted(biVersion)) {
	    	biVersion = null;
	    } else {
      BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
	    	if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
	    		return biVersion;
	    	biVersion = null;
	    }
  	}
    Collection<CustomNetworkAddressCharacteristicVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
    	// The first non-deleted match is cached and returned. A match is a version whose
    	// interaction has the same oid, or a version with no interaction whose validity start
    	// equals the interaction's validity end.
    	for (CustomNetworkAddressCharacteristicVersion version : theVersions) {
	    		if (isDeleted(version))
	    			continue;
					LifeCycleManaged lcm = (LifeCycleManaged)version;
					boolean found = false;
	    		BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
	    		TimePeriod tp = lcm.getValidFor();
	    		if (versionBI != null){
	    			if (versionBI.getOid().equals(bi.getOid()))
	    				found = true;
	    		} else {
    	    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
    	    	found = true;
    	    }
	    		}
	    		if (found){
    	    biVersion = (CustomNetworkAddressCharacteristicVersionDAO) version;
    	    return biVersion;
	    		}
    	}
  	}	
  	return null;
  }
  
  	/**
  	 * Same lookup as `getVersionObject`, except the scan also accepts deleted versions; the match
  	 * is still cached in `biVersion`.
  	 */
  	private CustomNetworkAddressCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
  	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
  	BusinessInteraction bi = null;
  	if (env != null) {
  		bi = (BusinessInteraction) env.getBusinessInteraction();
  	}
  	if (bi == null) return null;
  	if (biVersion != null) {
  		if (isDeleted(biVersion)) {
  			biVersion = null;
  		} else {
    	BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
  			if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
    		return biVersion;
    	biVersion = null;
  		}
  	}
  	Collection<CustomNetworkAddressCharacteristicVersion> theVersions = getVersions();
  	if (!Utils.isEmpty(getVersions())) {
  		for (CustomNetworkAddressCharacteristicVersion version : theVersions) {
					LifeCycleManaged lcm = (LifeCycleManaged)version;
					boolean found = false;
	    		BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
	    		TimePeriod tp = lcm.getValidFor();
	    		if (versionBI != null){
	    			if (versionBI.getOid().equals(bi.getOid()))
	    				found = true;
	    		} else {
    	    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
    	    	found = true;
    	} 
	    		}
	    		if (found){
    	    biVersion = (CustomNetworkAddressCharacteristicVersionDAO) version;
    	    return biVersion;
	    		}
    	}
  	}	
  	return null;
  }
  	
  @Override
  public CustomNetworkAddressCharacteristicVersionDAO getNonTransientVersionObject() {
  	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
  	BusinessInteraction bi = null;
  	if (env != null) {
  		bi = (BusinessInteraction) env.getBusinessInteraction();
  	}
  	if (bi == null) return null;

  	Collection<CustomNetworkAddressCharacteristicVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
    	for (CustomNetworkAddressCharacteristicVersion version : theVersions) {
	    		if (isDeleted(version))
	    			continue;
					LifeCycleManaged lcm = (LifeCycleManaged)version;
					boolean found = false;
	    		BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
	    		TimePeriod tp = lcm.getValidFor();
	    		if (versionBI != null){
	    			if (versionBI.getOid().equals(bi.getOid()))
	    				found = true;
	    		} else {
    	    if (tp.getStartDate().equals(bi.getValidFor().getEndDate())){
    	    	found = true;
    	} 
	    		}
	    		if (found){
    	    return (CustomNetworkAddressCharacteristicVersionDAO) version;
	    		}
    	}
  	}	
  	return null;
  }
  
  @Override
  public void setVersionObject(CustomNetworkAddressCharacteristicVersion version) {
		// Sets the cache directly with no check against the current interaction; the cast fails
		// for any other version class.
		biVersion = (CustomNetworkAddressCharacteristicVersionDAO) version;
  }

  @Override
  public void copyToVersionObject( Version versionObject ) {
		// Version handling and lifecycle management are suspended for the copy and restored in
		// reverse order afterwards.
		setIgnoreVersion(true);
		setIsReturnOID(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version receives a full copy, while an existing one receives the `copyTo` overload
		// with the extra true flag.
		if (isNew(versionObject)) {
			copyTo((CustomNetworkAddressCharacteristicBaseDAO) versionObject);
		} else {
			copyTo((CustomNetworkAddressCharacteristicBaseDAO) versionObject, true);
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
	 
	@Override
  public void copyToVersionedObject(Versioned versioned) {
		((CustomNetworkAddressCharacteristicDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		setIsReturnOID(true);
		versioned.setIgnoreVersion(true);
		// Only primitive-typed attributes are copied, with both objects ignoring versioning until
		// the flags are restored below.
		copyPrimitiveTypesTo((CustomNetworkAddressCharacteristicBaseDAO) versioned);
		((CustomNetworkAddressCharacteristicDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
	  	setIsReturnOID(false);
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

	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
	
	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	
	public boolean isVersionRemoved() {
		return versionRemoved;
	}

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}

	/**
	 * Reports the code of the most recent lifecycle callback, as listed for `lifeCycleStatus`.
	 */
	public int getCurrentLifeCycleStatus() {
		return lifeCycleStatus;
	}

    @Override
    public void aboutToUpdate(DescriptorEvent event) {
    	super.aboutToUpdate(event);
    }

	public void setIsForTransfer(Boolean isForTransfer){
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer(){
		return isForTransfer;
	}

	/**
	 * Controls whether the setters record changed attribute names in `dirtyFields`.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields){
		this.updateDirtyFields = updateDirtyFields;
	}

  @Override
  public void aboutToInsert(DescriptorEvent event) {
      super.aboutToInsert(event);
      // `entityClass` is set after the superclass has prepared the insert, so this value is the
      // one that takes effect.
      entityClass = "CustomNetworkAddressCharacteristicDAO";
  }
}
