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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.NetNodeNetworkRelVersion;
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
 * NetNodeNetworkRelDAO DAO class.
 * Concrete DAO for NetNodeNetworkRel.
 * Any persistence implementation specific operations are encapsulated here. 
 */

@InstantiationCopyPolicy
@Entity(name="NetNodeNetworkRel")
@Table(name="NetNode_NetworkRel") 
@Customizer(value=InventoryCustomizer.class)
@DiscriminatorValue(value="NetNodeNetworkRelDAO")
public class NetNodeNetworkRelDAO extends NetNodeNetworkRelBaseDAO {

	private static final long serialVersionUID = 1L;

	public NetNodeNetworkRelDAO() {
		UserEnvironment env = null;
		
		// New instances start hidden from business interactions.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}

    /**
     * Clone a new NetNodeNetworkRelDAO object with the parms from the existing one.
     */
	public Object clone() {
		NetNodeNetworkRelDAO obj = new NetNodeNetworkRelDAO();
		copyTo(obj);
		return obj;
	}
	//Backing instances for version data for versioned entity
	protected transient NetNodeNetworkRelVersionDAO biVersion = null;
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	protected transient boolean inPreUpdate = false;
	protected transient boolean versionRemoved = false;
	protected transient int lifeCycleStatus = 0;
	//Collection objects for dirty fields
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	//Flag for identifying the invocation source of this entity i.e, transfer or BICopyTo
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	//Collection object for dirty attributes
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	//Control Flag for discriminating the dirty fields update
	protected transient boolean updateDirtyFields = true;
	/**
	 * getDirtyAttributeNames
	 * This is a getter method for persistence returning all changed dirty fields
	 *
	 * @return Set<String> - returns a set of dirty fields.
	 **/
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// Returns the superclass set with the locally tracked names added. For example, {"name"}
		// plus {"owner"} gives {"name","owner"}.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	/**
	 * postLoad
	 * This is a lifecycle callback for persistence
	 * @return void
	 **/
	public void postLoad() {
		// A freshly loaded entity starts with status 0 and no locally tracked dirty fields.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}
	/**
	 * preRemove
	 * This is a lifecycle callback for persistence
	 * @return void
	 **/
	public void preRemove() {
		// A read-only entity is only logged here; removal continues.
		lifeCycleStatus = 1;
		if (BusinessInteractionUtils.isReadOnly(this)) {
		  BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		// ignoreVersion is raised only around the disassociation and lowered before the superclass
		// callback. Only objects whose state is not ACTIVE are disassociated.
		this.setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(this.getObjectState()))
		{
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		this.setIgnoreVersion(false);
		super.preRemove();
	}
	/**
	 * prePersist
	 * This is a lifecycle callback for persistence
	 * @return void
	 **/
	public void prePersist() {
		// The version object is prepared before queued objects are written. Created objects are
		// persisted and updated ones merged, then each list is nulled; queued deletions are not
		// handled on insert.
		lifeCycleStatus = 2;
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		BusinessInteractionUtils.preStoreVersioned(this);
		updateVersion = true;
		// Queued objects go through the JPA entity manager of this entity's persistence manager,
		// so they join the same unit of work.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
			  jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		}
		if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
			  jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		}
		super.prePersist();
	}
    
	/**
	 * preUpdate
	 * This is a lifecycle callback for persistence
	 * @return void
	 **/
	public void preUpdate() {
		lifeCycleStatus = 3;
		// inPreUpdate is true only while the superclass runs, so the event-based preUpdate skips
		// its versioning work during that window.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	/**
	 * postInsert
	 * This is a lifecycle callback for persistence
	 * @param DescriptorEvent event - Variable of DescriptorEvent type.
	 * @return void
	 **/
	@Override
	public void postInsert(DescriptorEvent event) {
		// useWrapper is set before the superclass handles the insert.
		useWrapper = true;
		super.postInsert(event);
	}
	/**
	 * postMerge
	 * This is a lifecycle callback for persistence
	 * @param DescriptorEvent event - Variable of DescriptorEvent type.
	 * @return void
	 **/
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		// After the merge, the cached version is put back into the versions collection if missing,
		// so it is not lost from the merged copy.
		super.postMerge(event);
		if (biVersion != null && this.getVersions() != null) {
			if (!this.getVersions().contains(biVersion)) {
				this.getVersions().add(biVersion);
			}
		}
		// The original object must be a NetNodeNetworkRelDAO. Its dirty field names are carried
		// over, so fields changed before the merge still count as dirty.
		NetNodeNetworkRelDAO originalObject = (NetNodeNetworkRelDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}
	/**
	 * prePersist
	 * This is a lifecycle callback for persistence
	 * @param DescriptorEvent event - Variable of DescriptorEvent type.
	 * @return void
	 **/
	@Override
	public void prePersist(DescriptorEvent event) {
		lifeCycleStatus = 4;
		super.prePersist(event);
	}
	/**
	 * preUpdate
	 * This is a lifecycle callback for persistence
	 * @param DescriptorEvent event - Variable of DescriptorEvent type.
	 * @return void
	 **/
	@Override
	public void preUpdate(DescriptorEvent event) {
		// Runs only outside the no-arg preUpdate (inPreUpdate false) and only for entities not
		// deleted. Codes set so far: 0 load, 1 remove, 2 and 4 persist, 3 and 5 update, 6 merge.
		lifeCycleStatus = 5;
		if (!inPreUpdate && !isDeleted()) {
		 UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		 // When the session carries a "recalculateChangeSet" property, this returns at once. It
		 // skips even super.preUpdate, so no versioning work is repeated.
		 Object flag = uow.getProperties().get("recalculateChangeSet");
		 if (flag != null) {
			return;
		 }
		 // While any pending versioning collection is non-null, only the superclass runs. The
		 // collections stay queued and are not flushed by this call.
		 if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null) {
		  super.preUpdate(event);
		  return;
		 }
		 // The removed-version flag is consumed once: it is reset here so the next update takes
		 // the full path.
		 if (versionRemoved) {
		  versionRemoved = false;
		  super.preUpdate(event);
		  return;
		 }
		 // updateVersion stays true only while the version work below runs. It is false on every
		 // exit from this block.
		 updateVersion = true;
		 if (!isDirty()) {
		  updateVersion = false;
		  return;
		 }
		 // A read-only entity is logged, not rejected. The update still runs, but with
		 // updateVersion false.
		 if (BusinessInteractionUtils.isReadOnly(this)) {
		   updateVersion = false;
		   BusinessInteractionUtils.logUpdateOnReadOnly(this);
		 }
		 super.preUpdate(event);
		 BusinessInteractionUtils.preStoreVersioned(this);
		 JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		 // Flush order is remove, merge, persist. Each collection is nulled afterwards so a later
		 // callback does not replay it.
		 if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()) {
			for (Object o : deletedObjectsForVersioning) {
			  jpaEM.remove(o);
			}
			deletedObjectsForVersioning = null;
		 }
		 if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()) {
			for (Object o : updatedObjectsForVersioning) {
			  jpaEM.merge(o);
			}
			updatedObjectsForVersioning = null;
		 }
		 if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
			for (Object o : createdObjectsForVersioning) {
			  jpaEM.persist(o);
			}
			createdObjectsForVersioning = null;
		 }
		 updateVersion = false;
		}
	}
	/**
	 * getLastModifiedDate
	 * This is a getter method for persistence
	 * @return Date - Date object containing last modification date.
	 **/
	public Date getLastModifiedDate() {
		// While a version object is in effect, audit and state values are read from biVersion
		// rather than from this entity's own fields.
		if (BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getLastModifiedDate();
		}
		return super.getLastModifiedDate();
	}
	/**
	 * getLastModifiedUser
	 * This is a getter method for persistence
	 * @return String - containing last modified user
	 **/
	public String getLastModifiedUser() {
		if (BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getLastModifiedUser();
		}
		return super.getLastModifiedUser();
	}
	/**
	 * getCreatedDate
	 * This is a getter method for persistence
	 * @return Date - Date object containing created date.
	 **/
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getCreatedDate();
		}
		return super.getCreatedDate();
	}
	/**
	 * getCreatedUser
	 * This is a getter method for persistence
	 * @return String - String value containing created user.
	 **/
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getCreatedUser();
		}
		return super.getCreatedUser();
	}
	/**
	 * setCreatedUser
	 * This is a setter method for persistence
	 * @param newCreatedUser - String value containing created user.
	 * @return void
	 **/
	public void setCreatedUser(String  newCreatedUser) {
		// The entity's own field is written first, then mirrored to the version object when one is
		// in effect. The name is recorded as dirty only when tracking is on and a business
		// interaction is current.
		super.setCreatedUser(newCreatedUser);
		if (BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setCreatedUser(newCreatedUser);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
			dirtyFields.add("createdUser");
		}
	}
	/**
	 * getPartition
	 * This is a getter method for persistence
	 * @return String - String value containing partition.
	 **/
	public String getPartition() {
		if (BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getPartition();
		}
		return super.getPartition();
	}
	/**
	 * setPartition
	 * This is a setter method for persistence
	 * @param newPartition - String value containing partition.
	 * @return void
	 **/
	public void setPartition(String  newPartition) {
		super.setPartition(newPartition);
		if (BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setPartition(newPartition);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
			dirtyFields.add("partition");
		}
	}
	/**
	 * getOwner
	 * This is a getter method for persistence
	 * @return String - String value containing Owner.
	 **/
	public String getOwner() {
		if (BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getOwner();
		}
		return super.getOwner();
	}
	/**
	 * setOwner
	 * This is a setter method for persistence
	 * @param newOwner - String value containing Owner.
	 * @return void
	 **/
	public void setOwner(String  newOwner) {
		super.setOwner(newOwner);
		if (BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setOwner(newOwner);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
			dirtyFields.add("owner");
		}
	}
	/**
	 * getPermissions
	 * This is a getter method for persistence
	 * @return String - String value containing Permissions.
	 **/
	public String getPermissions() {
		if (BusinessInteractionUtils.hasVersion(this) ) {
			return biVersion.getPermissions();
		}
		return super.getPermissions();
	}
	/**
	 * setPermissions
	 * This is a setter method for persistence
	 * @param newPermissions - String value containing Permissions.
	 * @return void
	 **/
	public void setPermissions(String  newPermissions) {
		super.setPermissions(newPermissions);
		if (BusinessInteractionUtils.hasVersion(this) ) {
			biVersion.setPermissions(newPermissions);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
			dirtyFields.add("permissions");
		}
	}
	/**
	 * getStartDate
	 * This is a getter method for persistence
	 * @return Date - Date value containing Start Date.
	 **/
	public Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		}
		return super.getStartDate();
	}
	/**
	 * getEndDate
	 * This is a getter method for persistence
	 * @return Date - Date value containing End Date.
	 **/
	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		}
		return super.getEndDate();
	}
	/**
	 * getAdminState
	 * This is a getter method for persistence
	 * @return InventoryState - InventoryState value containing Admin State.
	 **/
	public InventoryState getAdminState() {
		return super.getAdminState();
	}
	/**
	 * setAdminState
	 * This is a setter method for persistence
	 * @param newAdminState - InventoryState value containing Admin State.
	 * @return void
	 **/
	public void setAdminState(InventoryState newAdminState) {
		super.setAdminState(newAdminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState(newAdminState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
			dirtyFields.add("adminState");
		}
	}
	/**
	 * getObjectState
	 * This is a getter method for persistence
	 * @return ObjectState - ObjectState value containing Object State.
	 **/
	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		}
		return super.getObjectState();
	}
	/**
	 * setObjectState
	 * This is a setter method for persistence
	 * @param newObjectState - ObjectState value containing Object State.
	 * @return void
	 **/
	public void setObjectState(ObjectState newObjectState) {
		super.setObjectState(newObjectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState(newObjectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
			dirtyFields.add("objectState");
		}
	}
	/**
	 * getActivity
	 * This is a getter method for persistence
	 * @return Activity - Activity object.
	 **/
	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		}
		return super.getActivity();
	}
	/**
	 * setActivity
	 * This is a setter method for persistence
	 * @param newActivity - Activity object.
	 * @return void
	 **/
	public void setActivity(Activity newActivity) {
		super.setActivity(newActivity);
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity(newActivity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
			dirtyFields.add("activity");
		}
	}
	/**
	 * getCurrentVersionObject
	 * This is a getter method for persistence
	 * @return NetNodeNetworkRelVersionDAO - Object containing the current version of NetNodeNetworkRelVersionDAO
	 **/
	public NetNodeNetworkRelVersionDAO getCurrentVersionObject() {
		return biVersion;
	}
	
	public NetNodeNetworkRelVersionDAO getVersionObject(boolean returnDeleted) {
	  // With returnDeleted, a cached version that is deleted is returned as is. Without it, the
	  // lookup that skips deleted versions is used.
	  if (returnDeleted && biVersion != null) {
		if (isDeleted(biVersion)) {
		  return biVersion;
		}
	  }
	  if (!returnDeleted) {
		return getVersionObject();
	  }
	  return getVersionObjectWithDeleted(returnDeleted);
	}
	/**
	 * getVersionObject
	 * This is a getter method for persistence
	 * @return NetNodeNetworkRelVersionDAO - Object containing the version of NetNodeNetworkRelVersionDAO
	 **/
	public NetNodeNetworkRelVersionDAO getVersionObject() {
		  // Without a current business interaction there is no version to return, and the cache is
		  // left unchanged.
		  UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		  BusinessInteraction bi = null;
		  if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		  }
		  if (bi == null) {
			return null;
		  }
		  if (biVersion != null) {
			if (isDeleted(biVersion)) {
			   biVersion = null;
			} else {
			  BusinessInteraction previousBI =(BusinessInteraction)biVersion.getBusinessInteraction();
			  // The cached version is reused only if it belongs to the current interaction and has
			  // a positive entity id. Otherwise it is dropped and searched again.
			  if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0) {
				biVersion = null;
			  } else {
				return biVersion;
			  }
			}
		  }
	    Collection<NetNodeNetworkRelVersion> theVersions =
	        this.getVersions();
	    //Find the NetNodeNetworkRelVersionDAO version for the current BI. 
	    //If the bi version exists for the current bi, this bi version 
	    //might have been update but may not be flushed to DB yet.
		    if (! Utils.isEmpty(this.getVersions()) ) {
	            for (Object o : theVersions) {
	            	// Deleted versions never match.
	            	if (isDeleted((NetNodeNetworkRelVersion)o)) {
	            		continue;
	            	}                                              
		        LifeCycleManaged lcm = (LifeCycleManaged)o;
	            boolean found = false;
		        BusinessInteraction versionBI = (BusinessInteraction)((NetNodeNetworkRelVersion)o).getBusinessInteraction();
		        TimePeriod  tp = lcm.getValidFor();
	            if (versionBI != null) { 
	            	if (versionBI.getOid().equals(bi.getOid())) {
	            		found = true;
	            	}
	            } else {
	            	// A version with no interaction of its own matches when its validity starts
	            	// exactly where the current interaction's validity ends.
	            	if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
	            		found = true;
	            	}
	            }
	            if (found) {
				    // The first match is cached in biVersion, so later getters read from it.
				    biVersion = (NetNodeNetworkRelVersionDAO)o;
	            	return biVersion;
	            }
		   }
		}
		return null;
	}
	
	private NetNodeNetworkRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
	  UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	  BusinessInteraction bi = null;
	  if (env != null) {
	    bi = (BusinessInteraction)env.getBusinessInteraction();
	  }
	  if (bi == null) {
	    return null;
	  }
	  if (biVersion != null) {
		if (isDeleted(biVersion)) {
		  biVersion = null;
		} else {
		  BusinessInteraction previousBI =(BusinessInteraction)biVersion.getBusinessInteraction();
		  if (previousBI == null || !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() <= 0) {
			biVersion = null;
		  } else {
		    return biVersion;
		  }
		}
	  }
	  Collection<NetNodeNetworkRelVersion> theVersions =
	      this.getVersions();
	  //Find the NetNodeNetworkRelVersionDAO version for the current BI, including deleted ones. 
	  //If the bi version exists for the current bi, this bi version 
	  //might have been update but may not be flushed to DB yet.
	  if (! Utils.isEmpty(this.getVersions()) ) {
	    // Unlike getVersionObject, deleted versions may match here. The matching rules are
	    // otherwise the same, and the match is cached.
	    for (Object o : theVersions) {
                                                      
          LifeCycleManaged lcm = (LifeCycleManaged)o;
          boolean found = false;
          BusinessInteraction versionBI = (BusinessInteraction)((NetNodeNetworkRelVersion)o).getBusinessInteraction();
          TimePeriod  tp = lcm.getValidFor();
          if (versionBI != null) { 
          	if (versionBI.getOid().equals(bi.getOid())) {
          		found = true;
          	}
          } else {
          	if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
          		found = true;
          	}
          }
          if (found) {
          	biVersion = (NetNodeNetworkRelVersionDAO)o;
          	return biVersion;
          }
	     }
	   }
	return null;
	}
	
	/**
	 * getNonTransientVersionObject
	 * This is a getter method for persistence
	 * @return NetNodeNetworkRelVersionDAO - Object containing the non-transient version of NetNodeNetworkRelVersionDAO
	 **/
	public NetNodeNetworkRelVersionDAO getNonTransientVersionObject() {
		  // Same search as getVersionObject, but it neither reads nor updates the cached
		  // biVersion.
		  UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		  BusinessInteraction bi = null;
		  if (env != null) {
			bi = (BusinessInteraction)env.getBusinessInteraction();
		  }
		  if (bi == null) {
			return null;
		  }
	    Collection<NetNodeNetworkRelVersion> theVersions =
	        this.getVersions();
	    //Find the NetNodeNetworkRelVersionDAO version for the current BI. 
	    //If the bi version exists for the current bi, this bi version 
	    //might have been update but may not be flushed to DB yet.
	    if (! Utils.isEmpty(this.getVersions()) ) {
	            for (Object o : theVersions) {
	            	if (isDeleted((NetNodeNetworkRelVersion)o)) {
	            		continue;
	            	}                                              
		        LifeCycleManaged lcm = (LifeCycleManaged)o;
	            boolean found = false;
		        BusinessInteraction versionBI = (BusinessInteraction)((NetNodeNetworkRelVersion)o).getBusinessInteraction();
		        TimePeriod  tp = lcm.getValidFor();
	            if (versionBI != null) { 
	            	if (versionBI.getOid().equals(bi.getOid())) {
	            		found = true;
	            	}
	            } else {
	            	if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
	            		found = true;
	            	}
	            }
	            if (found) {
	            	return (NetNodeNetworkRelVersionDAO)o;
	            }
		   }
		}
		return null;
	}

	/**
	 * setVersionObject
	 * This is a setter method for persistence
	 * @param version - Contains NetNodeNetworkRelVersion
	 * @return void
	 **/
	public void setVersionObject(NetNodeNetworkRelVersion version) {
		biVersion = (NetNodeNetworkRelVersionDAO)version;
	}
	/**
	 * copyToVersionObject
	 * This is a setter method for persistence
	 * @param version - Version object
	 * @return void
	 **/
	@Override
    public void copyToVersionObject(Version version) 
    {
		// ignoreVersion and ignoreLifeCycleManaged are raised while values are copied into the
		// version. A new version gets a plain copy; an existing one uses the copyTo variant with
		// the extra flag.
		this.setIgnoreVersion(true);
		version.setIgnoreLifeCycleManaged(true);
		if (isNew(version)) {
		  this.copyTo((NetNodeNetworkRelBaseDAO)version);
		} else {
		  this.copyTo((NetNodeNetworkRelBaseDAO)version,true);
		}
		if (!isNew(version)) {
			 // For an existing version, a clean entity returns here.
			 if (!isDirty()) {
			   version.setIgnoreLifeCycleManaged(false);
			   this.setIgnoreVersion(false);
			   return;
			 }
			 Set<String> dirtySet = null;
			 HashMap<String,String>  dirtyMap = new HashMap<String,String>();
			 dirtySet = this.getDirtyAttributeNames(this);
			 Iterator<String> setIt = dirtySet.iterator();
			 while (setIt.hasNext()){
				 String dirtyAttribute = setIt.next();
				 dirtyMap.put(dirtyAttribute,dirtyAttribute);
			 }
        }
		version.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
    }
	/**
	 * copyToVersionedObject
	 * This is a setter method for persistence
	 * @param versioned - Versioned object
	 * @return void
	 **/
	public void copyToVersionedObject(Versioned versioned) 
	{
    ((NetNodeNetworkRelDAO)versioned).setUpdateDirtyFields(false);
	// Dirty tracking on the target is off during the copy, so copied values are not recorded as
	// user changes. ignoreVersion is raised on both objects and then restored.
	this.setIgnoreVersion(true);
	versioned.setIgnoreVersion(true);
	this.copyPrimitiveTypesTo((NetNodeNetworkRelBaseDAO)versioned);
    ((NetNodeNetworkRelDAO)versioned).setUpdateDirtyFields(true);
	this.setIgnoreVersion(false);
	versioned.setIgnoreVersion(false);
	}
	/**
	 * isIgnoreVersion
	 * This is a getter method for persistence
	 * @return boolean value.
	 **/
	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}
	/**
	 * setIgnoreVersion
	 * This is a setter method for persistence
	 * @param value - Contains a boolean value.
	 * @return void
	 **/
	public void setIgnoreVersion(boolean value) {
		ignoreVersion = value;
		return;
	}
	/**
	 * getCreatedObjectsForVersioning
	 * This is a getter method for persistence
	 * @return Collection - Collection of objects
	 **/
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}
	/**
	 * setCreatedObjectsForVersioning
	 * This is a setter method for persistence
	 * @param createdObjectsForVersioning Collection - Collection of objects 
	 * @return void
	 **/
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		// A non-null collection, even an empty one, makes the event-based preUpdate take the
		// superclass-only path.
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}
	/**
	 * getUpdatedObjectsForVersioning
	 * This is a getter method for persistence
	 * @return Collection - Collection of updated objects
	 **/
	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}
	/**
	 * setUpdatedObjectsForVersioning
	 * This is a setter method for persistence
	 * @param updatedObjectsForVersioning Collection - Collection of updated objects 
	 * @return void
	 **/
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
	/**
	 * getDeletedObjectsForVersioning
	 * This is a getter method for persistence
	 * @return Collection - Collection of deleted objects
	 **/
	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}
  public boolean isVersionRemoved() {
		return versionRemoved;
	}
	public void setVersionRemoved(boolean versionRemoved) {
		// When set, the next event-based preUpdate clears it and skips the versioning work.
		this.versionRemoved = versionRemoved;
	}


  /**
	 * setDeletedObjectsForVersioning
	 * This is a setter method for persistence
	 * @param deletedObjectsForVersioning Collection - Collection of deleted objects 
	 * @return void
	 **/
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}


  public int getCurrentLifeCycleStatus() {
    // Last lifecycle callback seen: 0 load, 1 remove, 2 and 4 persist, 3 and 5 update, 6 merge.
    return lifeCycleStatus;
  }

 @Override
  public void aboutToUpdate(DescriptorEvent event) {
    super.aboutToUpdate(event);
  }

    /**
	 * setIsForTransfer
	 * This is a setter method for persistence
	 * @param Boolean isForTransfer
	 * @return void
	 **/
	public void setIsForTransfer(java.lang.Boolean isForTransfer){
		this.isForTransfer = isForTransfer;
	}
	/**
	 * isForTransfer
	 * This is a getter method for persistence
	 * @return Boolean- whether the entity is part of a transfer operation
	 **/
	public Boolean isForTransfer(){
		return isForTransfer;
	}
	/**
	 * setUpdateDirtyFields
	 * This is a setter method for persistence
	 * @param Boolean updateDirtyFields
	 * @return void
	 **/
	public void setUpdateDirtyFields(java.lang.Boolean updateDirtyFields){
	   // The Boolean is unboxed into a primitive, so a null argument throws a
	   // NullPointerException.
	   this.updateDirtyFields = updateDirtyFields;
    }
	/**
	 * aboutToInsert
	 * This is a lifecycle callback for persistence
	 * @return void
	 **/
	@Override
	public void aboutToInsert(DescriptorEvent event) {
	  super.aboutToInsert(event);
	  // entityClass is assigned after the superclass insert callback has run.
	  entityClass =   "NetNodeNetworkRelDAO";
	}
}
