/*
 * A JPA entity for a physical port characteristic that keeps a per-business-interaction version
 * object next to its own stored values. Getters read from the cached version object (biVersion)
 * when BusinessInteractionUtils.hasVersion reports one, and setters write to both places. While a
 * business interaction is active, setters also record the name of each changed attribute in
 * dirtyFields, which feeds isDirty and getDirtyAttributeNames. The lifecycle callbacks log writes
 * to read-only entities and call preStoreVersioned. They then flush queued created, updated and
 * deleted versioning objects through the JPA entity manager and clear those queues.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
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
import oracle.communications.inventory.api.entity.PhysicalPortCharacteristicVersion;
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
 * Mapped to PHYSICALPORT_CHAR with its own discriminator value, so rows of this subtype are told
 * apart from other rows of the base mapping.
 */
@InstantiationCopyPolicy
@Entity(name ="PhysicalPortCharacteristic")
@Table(name="PHYSICALPORT_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PhysicalPortCharacteristicDAO")
public class PhysicalPortCharacteristicDAO extends PhysicalPortCharacteristicBaseDAO {

	private static final long serialVersionUID = 1L;

	/**
	 * Cached version object for the current business interaction. Lookups drop it when it is
	 * deleted, belongs to another interaction, or has no entity id above zero yet.
	 */
	protected transient PhysicalPortCharacteristicVersionDAO biVersion = null;

    /**
     * Raised only for the length of a copy or a business-interaction disassociation, then lowered
     * again before the method returns.
     */
    protected transient boolean ignoreVersion = false;

    /**
     * True from the start of prePersist, and during preUpdate(event) while versioning work runs.
     * preUpdate(event) resets it on each of its exits after it has been set; prePersist never
     * resets it.
     */
    protected transient boolean updateVersion = false;

    /**
     * True only while the no-arg preUpdate runs super.preUpdate, so preUpdate(event), if reached
     * during that time, does none of its versioning work.
     */
    protected transient boolean inPreUpdate = false;

    /**
     * When set, the next preUpdate(event) clears it and only calls super, skipping the dirty check
     * and the flush of versioning objects.
     */
    protected transient boolean versionRemoved=false;
    
    /**
     * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    protected transient int lifeCycleStatus=0;

	/**
	 * Queued objects for persist, merge or remove through the entity manager; each queue is set to
	 * null once flushed. preUpdate(event) returns early if any queue is non-null, even an empty
	 * one.
	 */
	protected transient Collection createdObjectsForVersioning = null;

	protected transient Collection updatedObjectsForVersioning = null;

	protected transient Collection deletedObjectsForVersioning = null;

	protected transient Boolean isForTransfer = false;

	protected transient Boolean isForBICopyTo = false;

	/**
	 * Attribute names set through the setters while a business interaction was active. postLoad
	 * clears it, and postMerge copies it from the original object.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();

	/**
	 * Turned off on the target during copyToVersionedObject, so values copied in are not recorded
	 * as user edits.
	 */
	protected transient boolean updateDirtyFields = true;

	@SuppressWarnings("unused")
	public PhysicalPortCharacteristicDAO() {

		UserEnvironment env = null;
		// New instances start hidden, including those made by clone before copyTo runs.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	public Object clone() {
        // Built with the no-arg constructor, so the copy starts from constructor defaults and
        // gains only what copyTo copies.
        PhysicalPortCharacteristicDAO obj = new PhysicalPortCharacteristicDAO();
        copyTo(obj);
        return obj;
    }

	public Set<String> getDirtyAttributeNames(Persistent entity) {

		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);

		// Adds into the set that super returned. For example, {label} from super plus {name} here
		// gives {label, name}.
		dirtyAttributeList.addAll(dirtyFields);

		return dirtyAttributeList;

	}

	
	 public void postLoad() {
		 lifeCycleStatus=0;
		 // Clearing here keeps a freshly loaded entity from counting as dirty through dirtyFields.
		 dirtyFields.clear();
	     super.postLoad(); 
	    }

    public void preRemove() {
    	lifeCycleStatus=1;
    	// A read-only entity is only logged here; the removal still goes ahead.
    	if(BusinessInteractionUtils.isReadOnly(this)){
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		setIgnoreVersion(true);
		// Only non-active objects are disassociated. ignoreVersion is raised around this call and
		// lowered before super.preRemove.
		if(!ObjectState.ACTIVE.equals(getObjectState())){			
			// objects that are not active are detached from the business interaction
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		setIgnoreVersion(false);
		super.preRemove();
		
    }

    public void prePersist() {
    	lifeCycleStatus=2;
    	
    	if(BusinessInteractionUtils.isReadOnly(this)){
    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
    	}
    	
    	// Runs before the queues are flushed, so anything it adds to the created or updated queues
    	// is persisted or merged below in the same callback.
    	BusinessInteractionUtils.preStoreVersioned(this);
    	
    	updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    	// Created objects are persisted before updated ones are merged. The deleted queue is not
    	// processed in this callback.
    	if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
            for(Object co : createdObjectsForVersioning)
                jpaEM.persist(co);
			createdObjectsForVersioning = null;
		}

		if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
 
			for(Object co : updatedObjectsForVersioning)
				jpaEM.merge(co);
			updatedObjectsForVersioning = null;
			
		}
    	super.prePersist();
    }

    public void preUpdate() {
    	lifeCycleStatus=3;
    	// The flag brackets only the super call, so preUpdate(event) can tell it is nested inside
    	// this one.
    	inPreUpdate = true;
    	super.preUpdate();
    	inPreUpdate = false;
    }

    public void postInsert(DescriptorEvent event){    	
    	// The inherited wrapper flag is set before super handles the insert event.
    	useWrapper = true;
    	super.postInsert(event);
    }

    public void postMerge(DescriptorEvent event){    	
    	lifeCycleStatus=6;
    	super.postMerge(event);
        // Puts the cached version back into the merged copy's versions when the merge left it out,
        // so later lookups still find it.
        if(biVersion != null && getVersions()!=null && !getVersions().contains(biVersion))
            getVersions().add(biVersion);
		// The cast assumes the original object of the merge is this same class. Its recorded dirty
		// names carry over, so the merged copy still reports isDirty.
		PhysicalPortCharacteristicDAO originalObject = (PhysicalPortCharacteristicDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
    }

    public void prePersist(DescriptorEvent event){
    	lifeCycleStatus=4;
        super.prePersist(event);  
    }

    public void preUpdate(DescriptorEvent event){
    	lifeCycleStatus=5;
        if(!inPreUpdate && !isDeleted()){
            UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
	        // Any non-null value under this unit-of-work property makes the callback return
	        // without calling super or doing versioning.
	        Object flag = uow.getProperties().get("recalculateChangeSet");
	        if(flag != null)
	        	 return;
			// pending versioning objects: let changes be saved as part of this transaction
			if(deletedObjectsForVersioning != null || updatedObjectsForVersioning !=null || createdObjectsForVersioning !=null ){
		        super.preUpdate(event);
				return;
		    }
			if(versionRemoved){
				versionRemoved=false;//reset
				super.preUpdate(event);
		        return;
			}
			updateVersion=true;
			// Nothing changed, so there is nothing to version. super.preUpdate is not called on
			// this path.
			if(!isDirty()){
				updateVersion=false;
				return;
			}
			// A read-only entity is logged and updateVersion is cleared, but super.preUpdate and
			// the flush below still run.
			if(BusinessInteractionUtils.isReadOnly(this)){
				updateVersion=false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}

            super.preUpdate(event);
           
	        BusinessInteractionUtils.preStoreVersioned(this);

        	JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

            // Flush order here is remove, then merge, then persist. Each queue is set to null
            // afterwards, so a later callback does not apply it twice.
            if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()){
                for(Object o: deletedObjectsForVersioning){
                    jpaEM.remove(o);
                }
            	deletedObjectsForVersioning = null;
			}
        	if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
                for(Object o : updatedObjectsForVersioning){
                    jpaEM.merge(o);
                }
            	updatedObjectsForVersioning = null;
			}
    		if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
                for(Object o : createdObjectsForVersioning){
                    jpaEM.persist(o);
                }
    			createdObjectsForVersioning = null;
			}
 
        	updateVersion=false;
        }
    }

	public boolean isDirty(){

		// Any recorded setter change counts as dirty before the base check runs.
		if(!dirtyFields.isEmpty()){
			return true;
		}

		return super.isDirty();

	}

    public java.util.Date getStartDate(){
    	// The same pattern holds for each getter below. When hasVersion reports a version, the
    	// value comes from biVersion, otherwise from the entity's own stored field.
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getStartDate();
    	}
    	return super.getStartDate();
    }//end getStartDate

    public java.util.Date getEndDate(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getEndDate();
    	}
    	return super.getEndDate();
    }//end getEndDate

    public java.lang.String getName(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getName();
    	}
    	return super.getName();
    }//end getName

	/**
	 * The base field is always written and mirrored to the version when one exists. For example,
	 * setName("A") with an active interaction and updateDirtyFields true adds "name" to
	 * dirtyFields, so isDirty returns true.
	 */
	public void setName(String name) {
		super.setName(name);

    	if(BusinessInteractionUtils.hasVersion(this)) biVersion.setName(name);

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("name");
	}

    public java.lang.String getValue(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getValue();
    	}
    	return super.getValue();
    }//end getValue

	public void setValue(String value) {
		super.setValue(value);

    	if(BusinessInteractionUtils.hasVersion(this)) biVersion.setValue(value);

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("value");
	}

    public java.lang.String getLabel(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getLabel();
    	}
    	return super.getLabel();
    }//end getLabel

	public void setLabel(String label) {
		super.setLabel(label);

    	if(BusinessInteractionUtils.hasVersion(this)) biVersion.setLabel(label);

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("label");
	}

    public boolean getIsReturnOID(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getIsReturnOID();
    	}
    	return super.getIsReturnOID();
    }//end getIsReturnOID

    public void setIsReturnOID(boolean isReturnOID){
    	super.setIsReturnOID(isReturnOID);

    	if(BusinessInteractionUtils.hasVersion(this)) biVersion.setIsReturnOID(isReturnOID);

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("isReturnOID");
    }//end setIsReturnOID

   	/**
   	 * Unlike the other getters, this one always reads the entity's own field, although
   	 * setAdminState also writes to the version.
   	 */
   	public InventoryState getAdminState(){
    	return super.getAdminState();
    }//end getAdminState

    public void setAdminState(InventoryState adminState){
    	super.setAdminState(adminState);

    	if(BusinessInteractionUtils.hasVersion(this)) biVersion.setAdminState(adminState);

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("adminState");
    }//end setAdminState

    public oracle.communications.inventory.api.ObjectState getObjectState(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getObjectState();
    	}
    	return super.getObjectState();
    }//end getObjectState

    public void setObjectState(oracle.communications.inventory.api.ObjectState objectState){
    	super.setObjectState(objectState);

    	if(BusinessInteractionUtils.hasVersion(this)) biVersion.setObjectState(objectState);

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("objectState");
    }//end setObjectState

    public Activity getActivity(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getActivity();
    	}
    	return super.getActivity();
    }//end getActivity

    public void setActivity(Activity activity){
    	super.setActivity(activity);

    	if(BusinessInteractionUtils.hasVersion(this)) biVersion.setActivity(activity);

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("activity");
    }//end setActivity

    public java.util.Date getLastModifiedDate(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getLastModifiedDate();
    	}
    	return super.getLastModifiedDate();
    }//end getLastModifiedDate

    public java.lang.String getLastModifiedUser(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getLastModifiedUser();
    	}
    	return super.getLastModifiedUser();
    }//end getLastModifiedUser

    public java.util.Date getCreatedDate(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getCreatedDate();
    	}
    	return super.getCreatedDate();
    }//end getCreatedDate

    public java.lang.String getCreatedUser(){
    	if(BusinessInteractionUtils.hasVersion(this)){
	    	return biVersion.getCreatedUser();
    	}
    	return super.getCreatedUser();
    }//end getCreatedUser

	public void setCreatedUser(java.lang.String createdUser){
		super.setCreatedUser(createdUser);

		if(BusinessInteractionUtils.hasVersion(this)) biVersion.setCreatedUser(createdUser);

		if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) dirtyFields.add("createdUser");

    }//end setCreatedUser

	/**
	 * Returns the cache as it stands, with no lookup: it can be null, or a version of another
	 * interaction.
	 */
	public PhysicalPortCharacteristicVersionDAO getCurrentVersionObject() {
		return biVersion;
	}

	public PhysicalPortCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {

		// A cached version that is already deleted is returned only when the caller asks for
		// deleted ones.
		if(returnDeleted && biVersion != null && isDeleted(biVersion)){
			//return deleted version object
			return biVersion;
		}
		if(!returnDeleted)
			return getVersionObject();
		return getVersionObjectWithDeleted(returnDeleted);
	}
	
    /**
     * Without a current business interaction the result is null. A cached version is reused only
     * if it is not deleted, belongs to the same interaction oid and has an entity id above zero.
     * Otherwise the versions are scanned.
     */
    public PhysicalPortCharacteristicVersionDAO getVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();

        if (bi == null)
            return null;
        
        if(biVersion != null){
        	if(isDeleted(biVersion)){
        		biVersion = null; //Setting biVersion to null will cause entity lookup loop below to execute.
        	}else{
		        BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
		        // For example, a cached version whose entity id is still 0 is dropped and looked
		        // up again, even if its interaction matches.
		        if ((previousBI != null && previousBI.getOid().equals(bi.getOid())) && biVersion.getEntityId() > 0L) {
		        	return biVersion;
		        } else {
		        	biVersion = null;
		        }
        	}
        }

        Collection<PhysicalPortCharacteristicVersion> theVersions = getVersions();
        if(!Utils.isEmpty(getVersions())){
            for (PhysicalPortCharacteristicVersion version:theVersions) {
            	//ignore deleted object
            	if(isDeleted(version))
            		continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                // A version matches if its interaction oid equals the current one. A version with
                // no interaction matches when its validFor start equals the interaction's validFor
                // end date. The first match is cached and returned.
                if(versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }
                if (found)
                {
                    biVersion = (PhysicalPortCharacteristicVersionDAO) version;
                    return biVersion;
                }
            }
        }

        return null;
    }

	/**
	 * Same lookup as getVersionObject, except the scan below does not skip deleted versions, so a
	 * deleted version can be matched and cached.
	 */
	private PhysicalPortCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();

		if (bi == null)
			return null;

		if (biVersion != null) {
			if(isDeleted(biVersion)){
				biVersion = null; //Setting biVersion to null will cause entity lookup loop below to execute.
			}else{
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();
				if ((previousBI != null && previousBI.getOid().equals(bi.getOid())) && biVersion.getEntityId() > 0L) {
					return biVersion;
				} else {
					biVersion = null;
				}
			}
		}

		Collection<PhysicalPortCharacteristicVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())){
			for (PhysicalPortCharacteristicVersion version:theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
				boolean found = false;
				TimePeriod tp = lcm.getValidFor();
				if(versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid()))
						found = true;
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
						found = true;
				}
				if (found)
				{
					biVersion = (PhysicalPortCharacteristicVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;

	}

    /**
     * Scans the versions with the same matching rules but ignores the cache and never stores the
     * match in biVersion.
     */
    public PhysicalPortCharacteristicVersionDAO getNonTransientVersionObject() {

        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
            bi = (BusinessInteraction)env.getBusinessInteraction();

        if (bi == null)
            return null;
        
        Collection<PhysicalPortCharacteristicVersion> theVersions = getVersions();
		if(!Utils.isEmpty(getVersions())){
            for (PhysicalPortCharacteristicVersion version:theVersions) {
            	//ignore deleted object
            	if(isDeleted(version))
            		continue;
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI != null) {
                    if (versionBI.getOid().equals(bi.getOid()))
                        found = true;
                } else {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        found = true;
                }
                if (found)
                    return (PhysicalPortCharacteristicVersionDAO) version;
            }
		}

        return null;
    }

    public void setVersionObject(PhysicalPortCharacteristicVersion version) {
        // The cast requires the version to be a PhysicalPortCharacteristicVersionDAO; any other
        // implementation throws ClassCastException.
        biVersion = (PhysicalPortCharacteristicVersionDAO)version;
    }

	/**
	 * This method is used for copying the properties of the entity to its version objects.
	 * Here copyTo is overloaded and called with extra arguments for copying the properties.
	 */
	public void copyToVersionObject(Version versionObject) {
		setIgnoreVersion(true);
		setIsReturnOID(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version object gets the plain copyTo; an existing one gets the overload with the
		// extra true argument.
		if(isNew(versionObject)){
		copyTo((PhysicalPortCharacteristicBaseDAO)versionObject);
		}else{
			copyTo((PhysicalPortCharacteristicBaseDAO)versionObject,true);
		}

		if(!isNew(versionObject)){
			// Both exit paths restore the same three flags in the same order, so a version object
			// is never left with lifecycle handling off.
			if(!isDirty()){
				versionObject.setIgnoreLifeCycleManaged(false);
				setIsReturnOID(false);
				setIgnoreVersion(false);
				return;
			}
			Set<String> dirtySet = null;
			HashMap<String, String> dirtyMap = new HashMap<String, String>();
			dirtySet = getDirtyAttributeNames(this);
			for(String dirtyAttribute : dirtySet){
				dirtyMap.put(dirtyAttribute, dirtyAttribute);
			}
		}

		versionObject.setIgnoreLifeCycleManaged(false);
		setIsReturnOID(false);
		setIgnoreVersion(false);
	}

	public void copyToVersionedObject(Versioned versioned) {
		((PhysicalPortCharacteristicDAO)versioned).setUpdateDirtyFields(false);
		setIgnoreVersion(true);
		setIsReturnOID(true);
		// Both sides ignore versioning during the copy, and both are switched back once it ends.
		versioned.setIgnoreVersion(true);
		copyPrimitiveTypesTo((PhysicalPortCharacteristicBaseDAO)versioned);
		((PhysicalPortCharacteristicDAO)versioned).setUpdateDirtyFields(true);
		setIgnoreVersion(false);
		setIsReturnOID(false);
		versioned.setIgnoreVersion(false);
	}

	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}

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

	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
	public int getCurrentLifeCycleStatus(){
		// The value follows the codes listed on lifeCycleStatus; it is 0 for a new instance or
		// after postLoad.
		return lifeCycleStatus;
	}

    public void aboutToUpdate(DescriptorEvent event) {
    	super.aboutToUpdate(event);
    }

	public void setIsForTransfer(Boolean isForTransfer){

		this.isForTransfer = isForTransfer;

	}

	public Boolean isForTransfer(){

		return this.isForTransfer;

	}

	/**
	 * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields){

		this.updateDirtyFields = updateDirtyFields;

	}

    public void aboutToInsert(DescriptorEvent event) 	{
    	super.aboutToInsert(event);
        // Set after super returns, so this subtype name is what is written for the insert.
        entityClass = "PhysicalPortCharacteristicDAO";
    }
}
