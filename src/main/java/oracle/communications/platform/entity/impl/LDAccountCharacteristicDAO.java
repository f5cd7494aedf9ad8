/*
 * Maps the LDACCOUNT_CHAR rows of the LDAccountCharacteristic entity and adds business-interaction
 * versioning on top of the inherited fields. While BusinessInteractionUtils.hasVersion reports a
 * version, getters read from the cached version object biVersion. Setters write both the inherited
 * field and that version, and they record the changed field name in dirtyFields when a business
 * interaction is current. getVersionObject finds the version that belongs to the user
 * environment's current business interaction and caches it. JPA and EclipseLink lifecycle
 * callbacks record a numeric status, hand pending versioning objects to the entity manager, and
 * judge dirtiness from the recorded names plus the inherited check.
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
import oracle.communications.inventory.api.entity.LDAccountCharacteristicVersion;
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
 * The discriminator value and the entityClass string assigned in aboutToInsert are the same class
 * name, and EclipseLink applies InventoryCustomizer to this descriptor.
 */
@InstantiationCopyPolicy
@Entity(name="LDAccountCharacteristic")
@Table(name="LDACCOUNT_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LDAccountCharacteristicDAO" )
public class LDAccountCharacteristicDAO extends LDAccountCharacteristicBaseDAO 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction, filled by getVersionObject,
	 * getVersionObjectWithDeleted or setVersionObject; the versioned getters and setters
	 * dereference it whenever hasVersion reports true. Being transient, it is not stored with the
	 * row.
	 */
	protected transient LDAccountCharacteristicVersionDAO biVersion = null;
	/**
	 * Raised around the internal copies and the disassociation step (preRemove,
	 * copyToVersionObject, copyToVersionedObject) and lowered again at the end of each; read
	 * through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * Set to true in prePersist() and inside preUpdate(DescriptorEvent); the event handler lowers
	 * it when the entity is clean, when it is read-only, and on its last line.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while preUpdate() runs the superclass hook, so a preUpdate(DescriptorEvent) call
	 * in that window returns at once.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: when preUpdate(DescriptorEvent) finds it set, it clears it, runs only the
	 * superclass handling and returns.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Last lifecycle callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; exposed by getCurrentLifeCycleStatus.
	 */
	protected transient int lifeCycleStatus = 0;
	/**
	 * Pending objects handed in by callers; prePersist persists the created list, merges the
	 * updated list, then sets each list to null so the same objects are not given to the entity
	 * manager twice.
	 */
	protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of fields changed through this class's setters while a business interaction was
	 * current; cleared in postLoad, extended from the original object in postMerge, and used by
	 * getDirtyAttributeNames and isDirty.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>(); 
	protected transient boolean updateDirtyFields = true; // Whether setters record dirty field names
 
	public LDAccountCharacteristicDAO()
	{
		UserEnvironment env = null;
		// New instances start with HIDE visibility.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}
	
	public Object clone()
	{
		// Builds a fresh instance through the constructor and lets copyTo fill it, so transient
		// fields of the clone such as biVersion and dirtyFields keep their defaults unless copyTo
		// sets them.
		LDAccountCharacteristicDAO obj = new LDAccountCharacteristicDAO();
		copyTo(obj);
		return obj;
	}
	
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity)
	{
		Set<String> dirtyAttributeList;
		dirtyAttributeList = super.getDirtyAttributeNames(entity);
		// The set returned by the superclass gains the setter-recorded names; for example, a
		// setName call under a business interaction adds "name" even if the superclass did not
		// report it.
		dirtyAttributeList.addAll(dirtyFields); // add the fields recorded by the setters
		return dirtyAttributeList;
	}
	
	@Override
	public void postLoad()
	{
		// A freshly loaded row starts with status 0 and no recorded names, so isDirty falls back
		// to the superclass check until a setter runs.
		lifeCycleStatus = 0;
		dirtyFields.clear();
		super.postLoad();
	}
	
	@Override
	public void preRemove()
	{
		lifeCycleStatus = 1;
		if(BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		
		// Version redirection is switched off only for the disassociation step; an object whose
		// state is not ACTIVE is detached from its business interaction before the superclass
		// removal hook runs.
		setIgnoreVersion(true);
		if(!ObjectState.ACTIVE.equals(getObjectState()))
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		setIgnoreVersion(false);
		super.preRemove();
	}
		
	@Override
	public void prePersist()
	{
		lifeCycleStatus = 2;
		// A read-only object is only logged here; the persist still goes ahead.
		if(BusinessInteractionUtils.isReadOnly(this))
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		
		// Copy the versioned state before the insert
		BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true;

		// The pending lists are flushed through the entity manager of this object's persistence
		// manager: created objects are persisted first, then updated objects are merged.
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()){
			for(Object o: createdObjectsForVersioning){
				jpaEM.persist(o);
			}
			createdObjectsForVersioning = null; //clear the created Object list
		}
		
		if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()){
			for(Object o: updatedObjectsForVersioning){
				jpaEM.merge(o);
			}
			
			updatedObjectsForVersioning = null; //clear the updated object list
		}
		
		super.prePersist();
	}
	
	@Override
	public void preUpdate()
	{
		lifeCycleStatus = 3;
		// Marks the window in which preUpdate(DescriptorEvent) must do nothing.
		inPreUpdate = true;
		super.preUpdate();
		inPreUpdate = false;
	}

	@Override
    public void postInsert(DescriptorEvent event)
    {
        // Turns on the inherited useWrapper flag before the superclass post-insert handling runs.
        useWrapper = true;
        super.postInsert(event);
    }
	
	@Override
	public void postMerge(DescriptorEvent event) 
	{	
		lifeCycleStatus = 6;
	 	super.postMerge(event);

		// After the merge, the cached version is put back into the versions collection if it is
		// missing, so later list searches in getVersionObject can still find it.
		if(biVersion!=null && getVersions()!=null && !getVersions().contains(biVersion)){
			getVersions().add(biVersion);
		}
		// The merge event's original object holds the names recorded before the merge; copying
		// them keeps isDirty true on the merged copy. The cast requires the original to be of this
		// class.
		LDAccountCharacteristicDAO originalObject = (LDAccountCharacteristicDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
	}
	
	@Override
	public void prePersist(DescriptorEvent event)
	{
		lifeCycleStatus = 4;
		super.prePersist(event);
	}
	
	@Override
	public void preUpdate(DescriptorEvent event) 
	{
		lifeCycleStatus = 5;
		// Skips all work while preUpdate() is in progress or the object is deleted.
		if(inPreUpdate || isDeleted())
		{
			return;
		}

        // Nothing to do while the change set is being recalculated
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        // Any non-null value of this session property counts, whatever its content; the session is
        // cast to UnitOfWorkImpl so that its properties map can be read.
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if(flag != null) {
            return;
        }

		// When any pending list has been set, even an empty one, only the superclass update
		// handling runs and the method returns here.
		if( deletedObjectsForVersioning!=null || updatedObjectsForVersioning!=null || createdObjectsForVersioning!=null){
			super.preUpdate(event);
			return;
		}

		if(versionRemoved)
		{
			//reset the versionRemoved flag
			versionRemoved = false;
			super.preUpdate(event);
			return;
		}

		updateVersion = true;

		// A clean object (no recorded names and a clean superclass state) returns with
		// updateVersion false and without calling the superclass hook.
		if(!isDirty())
		{
	        updateVersion = false;
	        return;
		}

		// A read-only object is logged and updateVersion is dropped, but the update handling below
		// still runs.
		if(BusinessInteractionUtils.isReadOnly(this))
        {
        	updateVersion = false;
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
		super.preUpdate(event);
        
		// Copy the versioned state before the update
		BusinessInteractionUtils.preStoreVersioned(this);
		
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
		if(deletedObjectsForVersioning!=null && !deletedObjectsForVersioning.isEmpty()){
			for(Object o: deletedObjectsForVersioning){
				jpaEM.remove(o);
			}
			deletedObjectsForVersioning = null;//clear the deleted object list
		}
		
		if(updatedObjectsForVersioning!=null && !updatedObjectsForVersioning.isEmpty()){
			for(Object o: updatedObjectsForVersioning){
				jpaEM.merge(o);
			}
			
			updatedObjectsForVersioning = null; //clear the updated object list
		}
		
		if(createdObjectsForVersioning!=null && !createdObjectsForVersioning.isEmpty()){
			for(Object o: createdObjectsForVersioning){
				jpaEM.persist(o);
			}
			
			createdObjectsForVersioning = null; //clear the created Object list
		}

		// Lowered once the handler completes.
		updateVersion = false;
	}

	/**
     * @return boolean return true if any field is dirty
     */
	@Override
	public boolean isDirty() 
	{
		// Any setter-recorded name makes the object dirty without consulting the superclass.
		if(!dirtyFields.isEmpty())
		{
			return true;
		}
		return super.isDirty();
	}
	/**
	 * @return Date
	 */
	public Date getStartDate() 
	{
		// While a version exists, the start date comes from the version object rather than the
		// inherited field; the other getters below use the same redirect.
		if(BusinessInteractionUtils.hasVersion(this))
     	{
     		return biVersion.getStartDate();
     	}
		else
		{
			return super.getStartDate();
		}
	}

	/**
	 * @return Date
	 */
	public Date getEndDate() 
	{
		if(BusinessInteractionUtils.hasVersion(this))
     	{
     		return biVersion.getEndDate();
     	}
		else
		{
			return super.getEndDate();
		}
	}
	
	/** 
     * This method provides name of the entity.
     * @return Returns the name.
     */
	public String getName() {
     	if( BusinessInteractionUtils.hasVersion(this))
     	{
     		return biVersion.getName();
     	}
     	else
     	{
     		return super.getName();
     	}
     }
	
	 /** 
     * This method sets the entity name
     * @param name The name to set.
     */
    public void setName(String name) 
    {
        // The inherited field is written first and then mirrored to the version, so both hold the
        // same name. The field name is recorded only when recording is enabled and
        // UserEnvironmentFactory reports a current business interaction; during
        // copyToVersionedObject, for example, recording is off on the target.
        super.setName(name);
        if( BusinessInteractionUtils.hasVersion(this))
        {
        	biVersion.setName(name);
        }
        if((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null))        
        	dirtyFields.add("name");
    }
    
    
	/** 
     * This method provides value of the entity.
     * @return Returns the value.
     */
	public String getValue() {
     	if( BusinessInteractionUtils.hasVersion(this))
     	{
     		return biVersion.getValue();
     	}
     	else
     	{
     		return super.getValue();
     	}
     }
	
	 /** 
     * This method sets the entity value
     * @param value The value to set.
     */
    public void setValue(String value) 
    {
        // Same pattern as setName; "value" is the name recorded for dirtiness.
        super.setValue(value);
        if( BusinessInteractionUtils.hasVersion(this))
        {
        	biVersion.setValue(value);
        }
        if((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null))        	
        	dirtyFields.add("value");
    }
    
	/** 
     * This method provides label of the entity.
     * @return Returns the label.
     */
	public String getLabel() {
     	if( BusinessInteractionUtils.hasVersion(this))
     	{
     		return biVersion.getLabel();
     	}
     	else
     	{
     		return super.getLabel();
     	}
     }
	
	 /** 
     * This method sets the label
     * @param label The label to set.
     */
    public void setLabel(String label) 
    {
        super.setLabel(label);
        if( BusinessInteractionUtils.hasVersion(this))
        {
        	biVersion.setLabel(label);
        }
        if((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null))
        	dirtyFields.add("label");
    }
	
	/**
     * @return boolean return isReturnOID
     */
	public boolean getIsReturnOID()
	{
		if( BusinessInteractionUtils.hasVersion(this))
     	{
			return biVersion.getIsReturnOID();
     	}
		else
		{
			return super.getIsReturnOID();
		}
	}

    /**
     * Sets the isReturnOID flag.
     * @param isReturnOID
     */
    public void setIsReturnOID(boolean isReturnOID)
    {
    	// copyToVersionObject and copyToVersionedObject also call this setter, so their toggling
    	// goes through the same mirroring and recording rule.
    	super.setIsReturnOID(isReturnOID);
        if( BusinessInteractionUtils.hasVersion(this))
        {
        	biVersion.setIsReturnOID(isReturnOID);
        }
        if((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null))
        	dirtyFields.add("isReturnOID");
    }
    
  	 /**
     * @return InventoryState return getAdminState
     */
	public InventoryState getAdminState() 
	{
		return super.getAdminState();
	}

	/**
     * @param adminState the admin state to set
     */
	public void setAdminState(InventoryState adminState) 
	{
		super.setAdminState(adminState);
        if( BusinessInteractionUtils.hasVersion(this))
        {
        	biVersion.setAdminState(adminState);
        }
        if((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null))
        	dirtyFields.add("adminState");
	}

	 /**
     * @return objectState return the objectState
     */
	public ObjectState getObjectState() 
	{
		if( BusinessInteractionUtils.hasVersion(this))
     	{
			return biVersion.getObjectState();
     	}
		else
		{
			return super.getObjectState();
		}
	}
	
	/**
     * @param objectState The object state to set.
     */
	public void setObjectState(ObjectState objectState) 
	{
		// preRemove compares getObjectState with ACTIVE to decide whether removal disassociates
		// the object from its business interaction.
		super.setObjectState(objectState);
        if( BusinessInteractionUtils.hasVersion(this))
        {
        	biVersion.setObjectState(objectState);
        }
    	if((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null))
    		dirtyFields.add("objectState");
	}

	/**
     * @return Activity return getActivity
     */
	public Activity getActivity()
	{
		if( BusinessInteractionUtils.hasVersion(this))
     	{
			return biVersion.getActivity();
     	}
		else
		{
			return super.getActivity();
		}
	}
	
	/**
     * @param activity the activity to set
     */
	public void setActivity(Activity activity )
	{
		super.setActivity(activity);
		if( BusinessInteractionUtils.hasVersion(this))
		{
			biVersion.setActivity(activity);
		}
		if((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null))
			dirtyFields.add("activity");
	}
	
	/**
     * @return Date return getLastModifiedDate()
     */
	public Date getLastModifiedDate()
	{
		// The audit values (last modified and created) follow the same version redirect; of these,
		// only createdUser has a setter here.
		if( BusinessInteractionUtils.hasVersion(this))
     	{
			return biVersion.getLastModifiedDate();
     	}
		else
		{
			return super.getLastModifiedDate();
		}
	}
	
	/**
     * @return String return getLastModifiedUser()
     */
	public String getLastModifiedUser()
	{
		if( BusinessInteractionUtils.hasVersion(this))
     	{
			return biVersion.getLastModifiedUser();
     	}
		else
		{
			return super.getLastModifiedUser();
		}
	}
	
	/**
     * @return Date return getCreatedDate()
     */
	public Date getCreatedDate()
	{
		if( BusinessInteractionUtils.hasVersion(this))
     	{
			return biVersion.getCreatedDate();
     	}
		else
		{
			return super.getCreatedDate();
		}
	}
	
	/**
     * @return String return getCreatedUser()
     */
	public String getCreatedUser()
	{
		if( BusinessInteractionUtils.hasVersion(this))
     	{
			return biVersion.getCreatedUser();
     	}
		else
		{
			return super.getCreatedUser();
		}
	}
	
	public void setCreatedUser(String createdUser)
	{
		// Mirrors createdUser to the version and records it like the other setters.
		super.setCreatedUser(createdUser);
        if( BusinessInteractionUtils.hasVersion(this))
        {
        	biVersion.setCreatedUser(createdUser);
        }
    	if((updateDirtyFields) && (UserEnvironmentFactory.getBusinessInteraction() != null))
    		dirtyFields.add("createdUser");
	}
	

	/**
	 * Returns the cached field without searching or checking the business interaction, so the
	 * result may be null.
	 */
	public LDAccountCharacteristicVersionDAO getCurrentVersionObject()
	{
		return biVersion;
	}
	
	public LDAccountCharacteristicVersionDAO getVersionObject(boolean returnDeleted)
	{
		
		// With returnDeleted true, a cached version that is deleted is returned directly.
		// Otherwise the choice is between the search that skips deleted versions and the one that
		// includes them.
		if(returnDeleted && this.biVersion != null && isDeleted(this.biVersion)){
			return this.biVersion;
		}
		if(!returnDeleted)
			return getVersionObject();
		
		return getVersionObjectWithDeleted(returnDeleted);
	}

	public LDAccountCharacteristicVersionDAO getVersionObject()
	{
		
		// Without a user environment or a current business interaction there is nothing to match,
		// so null is returned and the cache is left as it was.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
	    if( env != null )
	    {
	    	bi = (BusinessInteraction)env.getBusinessInteraction();
	    }

	    // If there is no BI then don't process
     	if( bi == null )
     	{
     		return null;
     	}
     	
     	// First check if a local versionObject is already present
     	if( biVersion != null )
     	{
     		// A deleted cached version is dropped. A live one is reused only if it belongs to the
     		// same business interaction (compared by OID) and has a positive entity id; otherwise
     		// the cache is cleared and the list is searched.
     		if(isDeleted(this.biVersion)){
       			this.biVersion = null;
       		}else{
       			BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	            // Then check that the previous BI match the current BI and that the version is not transient
	            // Return the biVersion if they match, otherwise check the list in case it is in there but the
	            // local pointer is not set
	     		if(previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId()>0){
	     			return biVersion;
	     		}else{
	     			this.biVersion = null;
       		}
       	}	
			
     	}
     	
     	// A version matches when its own business interaction has the current OID, or, if it has
     	// none, when its validFor start date equals the end date of the current interaction's
     	// validFor. For example, if the current interaction ends on date D, a version with no
     	// interaction whose period starts on D is chosen. The first match in iteration order is
     	// cached and returned.
     	Collection<LDAccountCharacteristicVersion> theVersions = getVersions();
     	if(!Utils.isEmpty(getVersions()))
     	{
     		for(LDAccountCharacteristicVersion version : theVersions)
         	{
     			// Deleted versions are skipped in this search.
     			if(isDeleted(version))
       			{
       			    continue;
       			 }

     			LifeCycleManaged lcm = (LifeCycleManaged)version;
     			boolean found = false;
     			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
     			TimePeriod tp = lcm.getValidFor();
     			if( versionBI != null )
     			{
     				if( versionBI.getOid().equals(bi.getOid()) )
     				{
     					found = true;
     				}
     			}
     			else
     			{
     				if( tp.getStartDate().equals(bi.getValidFor().getEndDate()) )
     				{
     					found = true;
     				}
     			}

     			if( found )
     			{
     				biVersion = (LDAccountCharacteristicVersionDAO)version;
     				return biVersion;
     			}
         	}
     	}
     	// With no match, biVersion stays null if it was cleared above.
     	return null;
	}
	

/**
 * Same lookup as getVersionObject, except that the list search includes deleted versions; the
 * cached-version check still drops a deleted cache first.
 */
private LDAccountCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
	{
		
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
	    if( env != null )
	    {
	    	bi = (BusinessInteraction)env.getBusinessInteraction();
	    }

	    // If there is no BI then don't process
     	if( bi == null )
     	{
     		return null;
     	}
     	
     	// First check if a local versionObject is already present
     	if( biVersion != null )
     	{
     		if(isDeleted(this.biVersion)){
       			this.biVersion = null;
       		}else{
       			BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
	            // Then check that the previous BI match the current BI and that the version is not transient
	            // Return the biVersion if they match, otherwise check the list in case it is in there but the
	            // local pointer is not set
	     		if(previousBI!=null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId()>0){
	     			return biVersion;
	     		}else{
	     			this.biVersion = null;
       		}
       	}	
			
     	}
     	
     	// Deleted versions are included in this search
     	Collection<LDAccountCharacteristicVersion> theVersions = getVersions();
     	if(!Utils.isEmpty(getVersions()))
     	{
     		for(LDAccountCharacteristicVersion version : theVersions)
         	{
     			
     			LifeCycleManaged lcm = (LifeCycleManaged)version;
     			boolean found = false;
     			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
     			TimePeriod tp = lcm.getValidFor();
     			if( versionBI != null )
     			{
     				if( versionBI.getOid().equals(bi.getOid()) )
     				{
     					found = true;
     				}
     			}
     			else
     			{
     				if( tp.getStartDate().equals(bi.getValidFor().getEndDate()) )
     				{
     					found = true;
     				}
     			}

     			if( found )
     			{
     				biVersion = (LDAccountCharacteristicVersionDAO)version;
     				return biVersion;
     			}
         	}
     	}
     	return null;
	}
		
	/*
	 * Returns the version object of the current BI from the version list
	 * without caching it locally
	 */
	public LDAccountCharacteristicVersionDAO getNonTransientVersionObject()
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
	    if( env != null )
	    {
	    	bi = (BusinessInteraction)env.getBusinessInteraction();
	    }

		// If there is no BI then don't process
     	if( bi == null )
     	{
     		return null;
     	}
     	
     	// Uses the same matching rule and skips deleted versions, but neither reads nor writes
     	// biVersion and applies no entity-id check, so a version without an id can be returned.
     	Collection<LDAccountCharacteristicVersion> theVersions = getVersions();
     	if(!Utils.isEmpty(getVersions()))
     	{
     		for(LDAccountCharacteristicVersion version : theVersions)
         	{
     			
     			if(isDeleted(version))
       			{
                    continue;
       			}
     			LifeCycleManaged lcm = (LifeCycleManaged)version;
     			boolean found = false;
     			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
     			TimePeriod tp = lcm.getValidFor();
     			if( versionBI != null )
     			{
     				if( versionBI.getOid().equals(bi.getOid()) )
     				{
     					found = true;
     				}
     			}
     			else
     			{
     				if( tp.getStartDate().equals(bi.getValidFor().getEndDate()) )
     				{
     					found = true;
     				}
     			}

     			if( found )
     			{
     				return (LDAccountCharacteristicVersionDAO)version;
     			}
         	}
     	}
     	return null;
	}
	
	public void setVersionObject(LDAccountCharacteristicVersion version)
	{
		// The cast requires an LDAccountCharacteristicVersionDAO; any other implementation throws
		// ClassCastException.
		biVersion = (LDAccountCharacteristicVersionDAO)version;
	}

	/**
  	 * This method copies the contents of this object to a LDAccountCharacteristicVersion object.
  	 */
	public void copyToVersionObject(Version versionObject)
	{	
        // Version redirection on this object and lifecycle handling on the version are suspended
        // during the copy and restored on both exit paths.
        setIgnoreVersion(true);
        setIsReturnOID(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        // A version not yet stored receives a full copyTo; a stored one goes through the
        // two-argument copyTo overload.
        if( isNew(versionObject) )
        {
        	//Copy everything over since in-memory version is transient
            copyTo((LDAccountCharacteristicBaseDAO)versionObject);
        }
        else
        {
            copyTo((LDAccountCharacteristicBaseDAO)versionObject, true);
        }

        if(!isNew(versionObject))
        {
        	 // A stored version with a clean source object returns early, after restoring the same
        	 // three flags.
        	 if(!isDirty()){
  	               versionObject.setIgnoreLifeCycleManaged(false);
  	               setIsReturnOID(false);
  	               setIgnoreVersion(false);
  	               return;
  	         }
        	Set<String> dirtySet;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();
        	dirtySet = getDirtyAttributeNames(this);
            for(String dirtyAttribute : dirtySet){ //Build a Map to make it easier to lookup
                dirtyMap.put(dirtyAttribute, dirtyAttribute);    
            }
        }

        versionObject.setIgnoreLifeCycleManaged(false);
        setIsReturnOID(false);
        setIgnoreVersion(false);
        
	}

	public void copyToVersionedObject(Versioned versioned)
	{
		((LDAccountCharacteristicDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        setIsReturnOID(true);
        // Both objects ignore versioning during copyPrimitiveTypesTo, and afterwards the flags are
        // set to false whatever their earlier values.
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((LDAccountCharacteristicBaseDAO)versioned);
        ((LDAccountCharacteristicDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        setIsReturnOID(false);
        versioned.setIgnoreVersion(false);
	}
	
	
	public boolean isIgnoreVersion()
	{
		return ignoreVersion;
	}
	
	public void setIgnoreVersion( boolean ignoreVersion )
	{
		this.ignoreVersion = ignoreVersion;
	}
	
	
	/**
	 * The three pending lists are held by reference, not copied. prePersist flushes the created
	 * and updated lists and sets them to null, and a non-null list also changes the path taken by
	 * preUpdate(DescriptorEvent).
	 */
	public Collection getCreatedObjectsForVersioning(){
		return this.createdObjectsForVersioning;
	}
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning){
		this.createdObjectsForVersioning = createdObjectsForVersioning;
	}
	public Collection getUpdatedObjectsForVersioning(){
		return this.updatedObjectsForVersioning;
	}
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning){
		this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}
	public Collection getDeletedObjectsForVersioning(){
		return this.deletedObjectsForVersioning;
	}
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning){
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	
	public boolean isVersionRemoved()
	{
		return versionRemoved;
	}
	
	public void setVersionRemoved(boolean versionRemoved)
	{
		this.versionRemoved = versionRemoved;
	}
	
	/**
	 * The codes are listed at the lifeCycleStatus field; the value is 0 right after a load.
	 */
	public int getCurrentLifeCycleStatus(){
		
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
		this.isForTransfer = isForTransfer;
	}
	/**
	 * @return the isForTransfer
	 */
	public Boolean isForTransfer() {
		return isForTransfer;
	}
	
	
	/**
	 * Takes a Boolean and unboxes it into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}
														
	// Records the concrete entity class before the insert
	public void aboutToInsert(DescriptorEvent event)
	{
		// entityClass is assigned after the superclass hook, so this name, which matches the
		// discriminator value, is the one left on the object for the insert.
		super.aboutToInsert(event);
		entityClass = "LDAccountCharacteristicDAO";
	}
}
