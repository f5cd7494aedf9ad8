/*
 * Persists an equipment characteristic as a JPA entity that keeps a separate version record for
 * each business interaction (BI). When BusinessInteractionUtils.hasVersion reports a version, most
 * getters read from the cached version in biVersion, and every setter writes both to the base
 * fields and to that version. While a BI is active in the user environment, setters also record
 * the changed field name in dirtyFields, which feeds isDirty and getDirtyAttributeNames. The
 * lifecycle callbacks record a status code in lifeCycleStatus and flush the queued created,
 * updated and deleted objects through the JPA entity manager. The copy methods set ignoreVersion
 * and isReturnOID before copying and reset them afterwards.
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
import oracle.communications.inventory.api.entity.EquipmentCharacteristicVersion;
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

@InstantiationCopyPolicy
@Entity(name="EquipmentCharacteristic")
@Table(name="EQUIPMENT_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EquipmentCharacteristicDAO")
public class EquipmentCharacteristicDAO extends EquipmentCharacteristicBaseDAO {
	
    private static final long serialVersionUID = 1L;
    
	/**
	 * Cached version for the current BI, filled by getVersionObject and setVersionObject. Lookups
	 * drop it when it is deleted, when it belongs to another BI, or when its entity id is below 1.
	 * It is transient, so it is never persisted and is lost on reload.
	 */
	protected transient EquipmentCharacteristicVersionDAO biVersion = null;
	/**
	 * property to control whether the transient versioning related attributes and collections in the entity and its associations are ignored during copyTo() & copyToVersionedObject function calls. Not persisted
	 */
	protected transient boolean ignoreVersion = false;
   	/**
	 * Set while versioned changes are being stored.
	 */
	protected transient boolean updateVersion = false;
   	/**
   	 * True only while preUpdate() runs super.preUpdate(). If preUpdate(DescriptorEvent) is called
   	 * in that window, it returns at once.
   	 */
   	protected transient boolean inPreUpdate = false;
    /**
   	 * To mark that an intended version object is already removed from collection
   	 */
   	protected transient boolean versionRemoved = false;

	
	/**
	 * Attribute to indicate the life cycle status 
	 *
	 * Value is  
	 *      0 for undefined
	 *      1 for preremove
	 *      2 for prepersist
	 *      3 for preupdate
	 *      4 for prepersist descriptor event
	 *      5 for preupdate descriptor event
	 *      6 for postmerge
	 */
	protected transient int lifeCycleStatus = 0;
    /**
     * Queues of objects that the next prePersist or preUpdate(DescriptorEvent) persists, merges or
     * removes. Each queue is reset to null once it has been processed. While any queue is
     * non-null, even if it is empty, preUpdate(DescriptorEvent) only calls super and skips the
     * dirty check.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null; 
    /**
     * Only stored and returned here. Because it is a boxed Boolean, the setter can make it null.
     */
    protected transient Boolean isForTransfer = false;
   	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of fields changed by setters while a BI is active. It is merged into
	 * getDirtyAttributeNames, makes isDirty true, is cleared by postLoad, and gains the original
	 * object's names in postMerge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
	/**
	 * When false, setters stop adding names to dirtyFields. copyToVersionedObject turns it off on
	 * the target so that copied values are not recorded as changes.
	 */
	protected transient boolean updateDirtyFields = true;
	
	public EquipmentCharacteristicDAO() {

		super();
		UserEnvironment env=null;
		// New instances start with HIDE visibility.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}
	
	@Override
    public Object clone() {
        // Builds a fresh instance through the constructor, so it starts from the constructor
        // defaults before copyTo fills it. It does not use Object.clone.
        EquipmentCharacteristicDAO obj = new EquipmentCharacteristicDAO();
        copyTo(obj);
        return obj;
    }

	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// Adds this instance's recorded names to the set returned by super, mutating that set. The
		// result is the union, for example {"name"} plus {"value"} gives {"name","value"}.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad() {
		// After a load, status returns to undefined and recorded names are discarded, so only what
		// super reports counts as dirty.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}

	@Override
	public void preRemove() {
		lifeCycleStatus = 1;
		 if (BusinessInteractionUtils.isReadOnly(this))
	            BusinessInteractionUtils.logUpdateOnReadOnly(this);
		// ignoreVersion is set before the entity is disassociated from its BI, and reset before
		// super.preRemove. Disassociation happens only when the object state is not ACTIVE.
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
        if (BusinessInteractionUtils.isReadOnly(this))
               BusinessInteractionUtils.logUpdateOnReadOnly(this);
        // preStoreVersioned runs before the queues are flushed. updateVersion is set here and this
        // method does not clear it.
        BusinessInteractionUtils.preStoreVersioned(this);
       	updateVersion = true; 
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        //process any new objects added to the biversion
        if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()){ 
        	for(Object o: createdObjectsForVersioning){
        		jpaEM.persist(o);
        	}
        	createdObjectsForVersioning = null; 
        }
        // process any updates that were made to the biversion
        if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()){
        	for(Object o: updatedObjectsForVersioning){
        		jpaEM.merge(o);
        	}
        	updatedObjectsForVersioning = null;
        }
		super.prePersist();
	}

	
	@Override
	public void preUpdate() {
		lifeCycleStatus = 3;
		// Marks the window in which the descriptor-event preUpdate must return early.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	
	@Override
	public void postInsert(DescriptorEvent event) {
		// useWrapper is set before super.postInsert runs.
		useWrapper = true;
		super.postInsert(event);
	}

	
	@Override
	public void postMerge(DescriptorEvent event) {
		lifeCycleStatus = 6;
		super.postMerge(event);
		// If the cached version is missing from the versions collection after the merge, it is
		// added back. Nothing is added when that collection is null.
		if (biVersion != null) {
            if (getVersions() != null && !getVersions().contains(biVersion)) {
            	getVersions().add(biVersion);
            }
		}
		// The event's original object is cast to this class. Its recorded dirty names are carried
		// into the merged copy, so the copy still reports them.
		EquipmentCharacteristicDAO originalObject = (EquipmentCharacteristicDAO)event.getOriginalObject();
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
		// Exit order: this returns inside the preUpdate() window or when the entity is deleted; it
		// returns when the session has a recalculateChangeSet property; when any queue is non-null
		// it calls super only; when versionRemoved is set it clears it and calls super; otherwise
		// it goes on to the full dirty-check path.
		if (inPreUpdate || isDeleted()) {
			return;
		} else {
			// The event's session must be a UnitOfWorkImpl, or this cast throws
			// ClassCastException.
			UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
			Object flag = uow.getProperties().get("recalculateChangeSet");
			if (flag != null) {
				return;
			} 
	        if(deletedObjectsForVersioning!= null || updatedObjectsForVersioning!= null || createdObjectsForVersioning!= null){
	        	super.preUpdate(event);
	        	return;
	
	        }
	        else if(versionRemoved)
	        {
	        	// The flag is consumed here, so only the next update takes this shortcut.
	        	versionRemoved = false;
	        	super.preUpdate(event);
				return;
	        }
	       
	        // updateVersion is true during the isDirty check. If nothing is dirty it is cleared
	        // and the method returns without calling super.
	        updateVersion = true;
			if (!isDirty()) {
				updateVersion = false;
			    return;
			}
            
            // For a read-only object this logs the update and clears updateVersion, but processing
            // still continues into super and the queue flush.
            if (BusinessInteractionUtils.isReadOnly(this)) {
                updateVersion = false;
            	BusinessInteractionUtils.logUpdateOnReadOnly(this);
            }
            super.preUpdate(event);
            BusinessInteractionUtils.preStoreVersioned(this);
           
            JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
            // remove collections first
            if(deletedObjectsForVersioning!=null && !deletedObjectsForVersioning.isEmpty()){
            	for(Object o: deletedObjectsForVersioning){
            		jpaEM.remove(o);
            	}
            	deletedObjectsForVersioning = null;
            }
            if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()){
            	for(Object o: updatedObjectsForVersioning){
            		jpaEM.merge(o);
            	}
            	updatedObjectsForVersioning = null;
            }
            if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()){
            	for(Object o: createdObjectsForVersioning){
            		jpaEM.persist(o);
            	}
            	createdObjectsForVersioning = null;
            }
            // Clears the flag once the versioned changes are stored.
            updateVersion = false;
		}
	}

	@Override
	public boolean isDirty() {
		// Any recorded name makes the entity dirty even when super sees no change.
		if (!dirtyFields.isEmpty())
			return true;
		return super.isDirty();
	}

	@Override
	public Date getStartDate() {
		// Every read-redirecting getter follows this pattern: when hasVersion holds, it returns
		// the value from biVersion; otherwise it returns the base field.
		if(BusinessInteractionUtils.hasVersion(this)){
			Date obj = biVersion.getStartDate();
			
			return obj;
		}
		
		return super.getStartDate();
	}

	@Override
	public Date getEndDate() {
		if(BusinessInteractionUtils.hasVersion(this)){
			Date obj = biVersion.getEndDate();
			
			return obj;
		}
		
		return super.getEndDate();
	}

	@Override
	public String getName() {
		if(BusinessInteractionUtils.hasVersion(this)){
			String obj = biVersion.getName();
			
			return obj;
		}		
		return super.getName();
	}



	@Override
	public void setName(java.lang.String name) {
		// Setter pattern: write the base field, mirror the value into biVersion when a version
		// exists, then record the field name. For example, setName("x") with a BI active and
		// updateDirtyFields true adds "name" to dirtyFields, so isDirty returns true.
		super.setName(name);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setName(name);
		}
		// Names are recorded only when the factory reports a current BI and tracking has not been
		// switched off.
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("name");
	}

	@Override
	public String getValue() {
		if(BusinessInteractionUtils.hasVersion(this)){
			String obj = biVersion.getValue();
			
			return obj;
		}		
		return super.getValue();
	}

	@Override
	public void setValue(java.lang.String value) {
		super.setValue(value);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setValue(value);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("value");
	}

	@Override
	public String getLabel() {
		if(BusinessInteractionUtils.hasVersion(this)){
			String obj = biVersion.getLabel();
			
			return obj;
		}		
		return super.getLabel();
	}

	@Override
	public void setLabel(java.lang.String label) {
		super.setLabel(label);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setLabel(label);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("label");
	}
	
	
	    @Override
	    public boolean getIsReturnOID() {
	    	// Reads the version's flag when a version exists. The copy methods set this flag to
	    	// true while copying and false afterwards.
	    	if(BusinessInteractionUtils.hasVersion(this)){
				boolean obj = biVersion.getIsReturnOID();
				
				return obj;
			}	
	    	return super.getIsReturnOID();
	    }

	    @Override
	    public void setIsReturnOID(boolean isReturnOID) {
	        super.setIsReturnOID(isReturnOID);
	        if(BusinessInteractionUtils.hasVersion(this)){
	        	biVersion.setIsReturnOID(isReturnOID);
	        }
	        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
				dirtyFields.add("isReturnOID");
	    }

	    @Override
	    public InventoryState getAdminState() {
			// Unlike the other getters, this reads only the base value, although setAdminState
			// writes to both.
			return super.getAdminState();
		}

		@Override
		public void setAdminState(InventoryState adminState) {
			super.setAdminState(adminState);
			if(BusinessInteractionUtils.hasVersion(this)){
				biVersion.setAdminState(adminState);
			}
			if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
				dirtyFields.add("adminState");
		}

	@Override
	public ObjectState getObjectState() {
		if(BusinessInteractionUtils.hasVersion(this)){
			ObjectState obj = biVersion.getObjectState();
			
			return obj;
		}	
		return super.getObjectState();
	}

	@Override
	public void setObjectState(ObjectState objectState) {
		super.setObjectState(objectState);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("objectState");
	}
	
	@Override
	public Activity getActivity() {
		if(BusinessInteractionUtils.hasVersion(this)){
			Activity obj = biVersion.getActivity();
			
			return obj;
		}	
		return super.getActivity();
	}

	@Override
	public void setActivity(Activity activity) {
		super.setActivity(activity);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setActivity(activity);
		}
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("activity");
	}


	/**
	 * The last-modified and created values below come from the version when one exists. Only
	 * createdUser has a setter in this class.
	 */
	@Override
	public Date getLastModifiedDate() {
		if(BusinessInteractionUtils.hasVersion(this)){
			Date obj = biVersion.getLastModifiedDate();
			
			return obj;
		}	
		return super.getLastModifiedDate();
	}

	@Override
	public String getLastModifiedUser() {
		if(BusinessInteractionUtils.hasVersion(this)){
			String obj = biVersion.getLastModifiedUser();
			
			return obj;
		}	
		return super.getLastModifiedUser();
	}

	@Override
	public Date getCreatedDate() {
		if(BusinessInteractionUtils.hasVersion(this)){
			Date obj = biVersion.getCreatedDate();
			
			return obj;
		}	
		return super.getCreatedDate();
	}

	@Override
	public String getCreatedUser() {
		if(BusinessInteractionUtils.hasVersion(this)){
			String obj = biVersion.getCreatedUser();
			
			return obj;
		}	
		return super.getCreatedUser();
	}

	@Override
	public void setCreatedUser(String createdUser) {
		super.setCreatedUser(createdUser);
		if(BusinessInteractionUtils.hasVersion(this)){
			biVersion.setCreatedUser(createdUser);
		}	
		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
			dirtyFields.add("createdUser");
	}
	
		
    /**
     * @return The EquipmentCharacteristicVersionDAO object for the current BI. Don't search if not available in the collection
     */
	@Override
	public EquipmentCharacteristicVersionDAO getCurrentVersionObject() {
	  // Returns the cache as it stands, with no lookup, so the result may be null or belong to an
	  // earlier BI.
	  return biVersion;
	}
	
	/**
	 * Returns the current version object. If calling function does not want deleted object, then call getVersionObject(false)
	 * @param returnDeleted whether a deleted version object may be returned
	 * @return EquipmentCharacteristicVersionDAO object for the current BI.
	 */
	@Override
	public EquipmentCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
		// A cached version that is deleted is returned directly only when deleted results are
		// allowed. With returnDeleted false this delegates to getVersionObject(), and otherwise it
		// searches including deleted versions.
		if(returnDeleted && biVersion != null && isDeleted(biVersion))
		{
			return biVersion;
		}
		else if(!returnDeleted)
		{
			return getVersionObject();
		}else 
		{				
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}
    
    @Override
    public EquipmentCharacteristicVersionDAO getVersionObject() {
        // With no user environment or no current BI, the result is null and the cache is left
        // unchanged.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();
		if (bi == null)return null;
	
		// The cache is reused only when it is not deleted, its BI has the current BI's oid, and
		// its entity id is at least 1. In every other case it is cleared and the versions are
		// searched.
		if (biVersion != null) {
			if (isDeleted(biVersion)) { 
				biVersion = null;
			} else {
				BusinessInteraction previousBI = 
						(BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI == null || 
				    !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() < 1L) {
					biVersion = null;
				} else {					
				   return biVersion;
				}
			} 
		}
    	
        Collection<EquipmentCharacteristicVersion> theVersions = getVersions();
    	
    	// The first non-deleted version that matches is cached and returned. A version matches
    	// when its BI oid equals the current oid or, when it has no BI, when its validFor start
    	// equals the current BI's validFor end. For example, a version with no BI that starts on
    	// the day the BI's period ends is selected.
    	if (!Utils.isEmpty(getVersions())) {
	       for (EquipmentCharacteristicVersion version : theVersions) {
	          if (!isDeleted (version)) {
				 LifeCycleManaged lcm = (LifeCycleManaged)version;
				 boolean found = false;
				 BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				 TimePeriod tp = lcm.getValidFor();
				 if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				 } else {
					 if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						 found = true;
				 }
				if (found) {
					biVersion = (EquipmentCharacteristicVersionDAO)version; 
					return biVersion;
				} 
			  }
	       }
		}
		return null;
    }
	
	
	/**
	 * Same lookup as getVersionObject, except that the scan also accepts deleted versions. The
	 * cache check still drops a deleted cached version before the scan.
	 */
	private EquipmentCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();
		if (bi == null)return null;
	
		if (biVersion != null) {
			if (isDeleted(biVersion)) { 
				biVersion = null;
			} else {
				BusinessInteraction previousBI = 
						(BusinessInteraction)biVersion.getBusinessInteraction();
				if (previousBI == null || 
				    !previousBI.getOid().equals(bi.getOid()) || biVersion.getEntityId() < 1L) {
					biVersion = null;
				} else {					
				   return biVersion;
				}
			} 
		}
    	
        Collection<EquipmentCharacteristicVersion> theVersions = getVersions();
    	
    	if (!Utils.isEmpty(getVersions())) {
	       for (EquipmentCharacteristicVersion version : theVersions) {
				 LifeCycleManaged lcm = (LifeCycleManaged)version;
				 boolean found = false;
				 BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				 TimePeriod tp = lcm.getValidFor();
				 if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				 } else {
					 if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						 found = true;
				 }
				if (found) {
					biVersion = (EquipmentCharacteristicVersionDAO)version; 
					return biVersion;
				} 
	       }
		}
		return null;
	}
	
	/**
	 * @return The EquipmentCharacteristicVersionDAO object not transient.
	 */
	@Override
	public EquipmentCharacteristicVersionDAO getNonTransientVersionObject() {
        // Same matching scan as getVersionObject, skipping deleted versions, but it neither reads
        // nor updates biVersion.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();
		if (bi == null)return null;
	
    	
        Collection<EquipmentCharacteristicVersion> theVersions = getVersions();
    	
    	if (!Utils.isEmpty(getVersions())) {
	       for (EquipmentCharacteristicVersion version : theVersions) {
	          if (!isDeleted (version)) {
				 LifeCycleManaged lcm = (LifeCycleManaged)version;
				 boolean found = false;
				 BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				 TimePeriod tp = lcm.getValidFor();
				 if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				 } else {
					 if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						 found = true;
				 }
				if (found) {
					return (EquipmentCharacteristicVersionDAO)version; 
					
				} 
			  }
	       }
		}
		return null;
	}

	
	@Override
	public void setVersionObject(EquipmentCharacteristicVersion version)
	{
		// The argument must be an EquipmentCharacteristicVersionDAO, or the cast throws
		// ClassCastException. null clears the cache.
		biVersion = (EquipmentCharacteristicVersionDAO)version;
	}
	
	@Override
	public void copyToVersionObject(Version versionObject)
	{
			// The flags set here are reset on both exits: the early return when the entity is not
			// dirty, and the end of the method.
			setIgnoreVersion(true);
			setIsReturnOID(true);
			versionObject.setIgnoreLifeCycleManaged(true);
			// A new version object gets the plain copyTo. An existing one gets the two-argument
			// copyTo with true.
			if(isNew(versionObject)){
				this.copyTo((EquipmentCharacteristicBaseDAO)versionObject);				
			}else{
				this.copyTo((EquipmentCharacteristicBaseDAO)versionObject,true);
			}
	   		if(!isNew(versionObject))
			{
				if (!isDirty()){
					versionObject.setIgnoreLifeCycleManaged(false);
					setIsReturnOID(false);
					setIgnoreVersion(false);
					return;
				}
				Set<String> dirtySet2 = null;
				HashMap<String,String> dirtyMap2 = new HashMap<String,String>();
				dirtySet2 = getDirtyAttributeNames(this);
				for (String dirtyAttribute2 : dirtySet2) {
					dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
				}
			}
			versionObject.setIgnoreLifeCycleManaged(false);
			setIsReturnOID(false);
			setIgnoreVersion(false);
	}


	@Override
	public void copyToVersionedObject(Versioned versioned) 
	{
		((EquipmentCharacteristicDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		setIsReturnOID(true);
		versioned.setIgnoreVersion(true);
		// Only primitive-type fields are copied. The target's dirty tracking is turned off during
		// the copy and back on afterwards, and ignoreVersion is set on both sides and then
		// cleared.
		copyPrimitiveTypesTo((EquipmentCharacteristicBaseDAO) versioned);
		((EquipmentCharacteristicDAO)versioned).setUpdateDirtyFields(true);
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
	
	
	/**
	 * @return the createdObjectsForVersioning
	 */
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}

	/**
	 * @param createdObjectsForVersioning the createdObjectsForVersioning to set
	 */
	@Override
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}
	
	

	/**
	 * @return the updatedObjectsForVersioning
	 */
	public Collection getUpdatedObjectsForVersioning() {
		return updatedObjectsForVersioning;
	}

	/**
	 * @param updatedObjectsForVersioning the updatedObjectsForVersioning to set
	 */
	@Override
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	/**
	 * @return the deletedObjectsForVersioning
	 */
	public Collection getDeletedObjectsForVersioning() {
		return deletedObjectsForVersioning;
	}

	/**
	 * @param deletedObjectsForVersioning the deletedObjectsForVersioning to set
	 */
	@Override
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
        
    /**
	 * @return the versionRemoved
	 */
	public boolean isVersionRemoved() {
		// Read and cleared by preUpdate(DescriptorEvent), which then only calls super for that
		// update.
		return versionRemoved;
	}

	/**
	 * @param versionRemoved the versionRemoved to set
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	} 
        


	/*
	 * To know the current life cycle status; see lifeCycleStatus for the values.
	 */
	public int getCurrentLifeCycleStatus() {
		// Returns the code of the most recent lifecycle callback, from 0 for undefined to 6 for
		// postmerge. postLoad resets it to 0.
		return lifeCycleStatus;
	}

	
	@Override
	public void aboutToUpdate(DescriptorEvent event) {
		super.aboutToUpdate(event);
	}

	/**
	 * @param isForTransfer the isForTransfer to set
	 */
	public void setIsForTransfer(Boolean isForTransfer) {
		// Accepts null, since the field is a boxed Boolean.
		this.isForTransfer = isForTransfer;
	}

	/**
	 * @return the isForTransfer
	 */
	public Boolean isForTransfer() {
		return isForTransfer;
	}
	
	/**
	 * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event); 
		// Assigned after super.aboutToInsert, so this value replaces anything set there.
		entityClass = "EquipmentCharacteristicDAO";
	}

	

}
