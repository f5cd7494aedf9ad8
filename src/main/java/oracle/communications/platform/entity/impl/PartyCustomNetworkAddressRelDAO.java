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
import oracle.communications.inventory.api.entity.PartyCustomNetworkAddressRelVersion;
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
 * The concrete class for the PartyCustomNetworkAddressRel.
 */
@InstantiationCopyPolicy
@Entity(name = "PartyCustomNetworkAddressRel")
@Table(name = "Party_CustomNetworkAddressRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("PartyCustomNetworkAddressRelDAO")
public class PartyCustomNetworkAddressRelDAO extends PartyCustomNetworkAddressRelBaseDAO {
	
	private static final long serialVersionUID = 1L;
	
	 /** A transient reference to the BI version entity.**/
    protected transient PartyCustomNetworkAddressRelVersionDAO biVersion = null;

    
    /** A holder for variable ignoreVersion.**/
    protected transient boolean ignoreVersion = false;
    
    /* Determine if we should create the version. */
    protected transient boolean updateVersion = false;
    
    /* Prevent recursive creation of version. */
    protected transient boolean inPreUpdate = false;
    
    /* Set when the version was removed; the next update then skips versioning. */
    protected transient boolean versionRemoved = false;
    
    /* Store the current lifecycle status of the managed object */
    protected transient int lifeCycleStatus = 0;

    /* Objects that are to be persisted during prePersist callback. */
    protected transient Collection createdObjectsForVersioning = null;
    
    /* Objects whose state is to be updated during preUpdate callback. */
    protected transient Collection updatedObjectsForVersioning = null;
    
    /* Objects that are to be removed during preUpdate callback. */
    protected transient Collection deletedObjectsForVersioning = null;
    
    /**
     * Boolean objects default to false here, so isForTransfer() returns non-null until a caller
     * passes null.
     */
    protected transient Boolean isForTransfer = false;
    
    protected transient Boolean isForBICopyTo = false;

    /**
     * Names of attributes changed through setters while a business interaction is active. Cleared
     * on postLoad and extended from the original object on postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    
    /**
     * When false, setters still write values but do not record attribute names in dirtyFields.
     */
    protected transient boolean updateDirtyFields = true;

    
    public PartyCustomNetworkAddressRelDAO() {	
    	 UserEnvironment env = null;
    	// New instances start hidden from business-interaction views.
    	this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

	@Override
	public Object clone() {
		// The clone is a fresh instance filled by copyTo. Transient fields start from their
		// defaults unless copyTo sets them.
		PartyCustomNetworkAddressRelDAO obj = new PartyCustomNetworkAddressRelDAO();
		copyTo(obj);
		return obj;
	}
	
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		 // The attributes reported are those from super plus every name recorded by the setters
		 // since the last load or merge. A name in both appears once, since the result is a Set.
		 Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
	     dirtyAttributeList.addAll(this.dirtyFields);
	     return dirtyAttributeList;
	}
	
	
	

	@Override
	public void postLoad() {
		this.lifeCycleStatus = 0;
		// Freshly loaded state has no pending changes, so the names recorded by the setters are
		// discarded.
		this.dirtyFields.clear();
		super.postLoad();
	}


	   @Override
	    public void preRemove() {
	    	this.lifeCycleStatus = 1;
	 	      	
	    	if(BusinessInteractionUtils.isReadOnly(this)){
	    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
	    	}

	    	// ignoreVersion is raised only for the disassociation call and lowered again before
	    	// super.preRemove().
	    	setIgnoreVersion(true);			
	    	
		// Only objects whose state is not ACTIVE are detached from their business interaction. The
		// state is read through getObjectState(), so it comes from the current version when one
		// exists.
		if(!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}			

		setIgnoreVersion(false);

		super.preRemove();
		
	 }

	   @Override
	    public void prePersist() {
	    	this.lifeCycleStatus = 2;

	       	  
	    	if(BusinessInteractionUtils.isReadOnly(this)){
	    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
	    	}
	    	
	    	//make a copy of the this object for the version object
	    	BusinessInteractionUtils.preStoreVersioned(this);
	    	
	    	
	    	this.updateVersion = true;
	    	JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());

		    //persist any new objects created
			if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
				Iterator i = createdObjectsForVersioning.iterator();
				while(i.hasNext()){
					Object o = i.next();
					jpaEM.persist(o);
				}
				
				// The collection is nulled rather than cleared. A later preUpdate(DescriptorEvent)
				// treats only null collections as nothing queued.
				createdObjectsForVersioning = null;
			}
			
			//merge any objects queued for update
			if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
				Iterator i = updatedObjectsForVersioning.iterator();
				while(i.hasNext()){
					Object o = i.next();
					jpaEM.merge(o);
				}
				
				updatedObjectsForVersioning = null;
			}


		    super.prePersist();
	    }

	    @Override
	    public void preUpdate() {
	    	this.lifeCycleStatus = 3;
	        // inPreUpdate is true only while super.preUpdate() runs. It is reset only on normal
	        // return.
	        this.inPreUpdate = true;
	    	
	    	super.preUpdate();
		    this.inPreUpdate = false;
	    }
	    
	    @Override
	    public void postInsert(DescriptorEvent event) {
	    	// useWrapper is set before super.postInsert so the superclass sees it during the
	    	// callback.
	    	this.useWrapper = true;
	    	super.postInsert( event);
	    }

	    
	    @Override
	    public void postMerge(DescriptorEvent event) {
	    	this.lifeCycleStatus = 6;
	    	super.postMerge(event);
	    	
	    	// The current business-interaction version is added to the versions collection if it
	    	// is missing. This assumes that collection is not null.
	    	if(biVersion != null){
	    		// keep the current BI version in the versions collection
	    		if(getVersions() != null && !getVersions().contains(biVersion))
	    			getVersions().add(biVersion);
	    	}
	    	
	    	// The original object's setter-tracked names are carried onto this merged instance, so
	    	// getDirtyAttributeNames still reports them after the merge.
	    	PartyCustomNetworkAddressRelDAO originalObject = (PartyCustomNetworkAddressRelDAO)event.getOriginalObject();
	    	this.dirtyFields.addAll(originalObject.dirtyFields);
	    }

	    public void prePersist(DescriptorEvent event) {
	    	this.lifeCycleStatus = 4;
	    	super.prePersist(event);
	    	
	    }
	    
	    @Override
	    public void preUpdate(DescriptorEvent event) {
	    	this.lifeCycleStatus = 5;
	    	// Runs the versioning path only outside preUpdate() and only for entities that are not
	    	// deleted. Without the inPreUpdate guard, the work done by super.preUpdate() in
	    	// preUpdate() would re-enter this method and version twice.
	    	if(!inPreUpdate && !isDeleted()) {
		    	//do nothing while the change set is being recalculated
		    	
		    	UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
		    	
		    	// While the unit of work carries a "recalculateChangeSet" property, any non-null
		    	// value makes this callback do nothing. Recalculating the change set must not
		    	// create or flush version objects again.
		    	Object flag = uow.getProperties().get("recalculateChangeSet");
		    	
		    	if(flag != null){
		    		return;
		    	}
			    
				    // Full versioning happens only when no deletions, updates or creations are
				    // queued. Otherwise the update is passed to super unchanged. So any collection
				    // found non-null further down was queued by super.preUpdate() or
				    // preStoreVersioned() during this call.
				    if(deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {
				    	// versionRemoved is a one-shot flag. It is cleared here, and the single
				    	// update that consumes it is stored without touching any version.
				    	if(versionRemoved){
					    	versionRemoved = false;

					        super.preUpdate(event);
					    	
					    	return;
				    	}
				    	else {
				    		this.updateVersion = true;
				    	}
				    	
				    	// A clean object produces no version work, and updateVersion is reset so
				    	// nothing downstream acts on it.
				    	if(!isDirty()){
				    		this.updateVersion = false;
				    		
				    		return;
				    	}
		    	
				    	// A read-only object is still stored and still copied for its version.
				    	// Only updateVersion is turned off, and the update is logged.
				    	if(BusinessInteractionUtils.isReadOnly(this)){
				    		this.updateVersion = false;
				    		BusinessInteractionUtils.logUpdateOnReadOnly(this);
				    	}

				    	//takes care of the updates themselves
				        //this will add the update to the change set
				        super.preUpdate(event);
				        
				        //make a copy of the this object for the version object
				    	BusinessInteractionUtils.preStoreVersioned(this);
				    	

				    	JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
				    	//remove any objects queued for deletion
				    	if(deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty()){
				    		Iterator i = deletedObjectsForVersioning.iterator();
				    		while(i.hasNext()){
				    			Object o = i.next();
				    			
				    			jpaEM.remove(o);
				    		}
				  
				    		deletedObjectsForVersioning = null;
				 	
				    	}

				    	
				    	//merge any objects queued for update
				    	if(updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty()){
				    		Iterator i = updatedObjectsForVersioning.iterator();
				    		while(i.hasNext()){
				    			Object o = i.next();
				    			jpaEM.merge(o);
				    		}
				    		
				    		updatedObjectsForVersioning = null;
				    	}


				    	if(createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()){
				    		Iterator i = createdObjectsForVersioning.iterator();
				    		while(i.hasNext()){
				    			Object o = i.next();
				    			
				    			jpaEM.persist(o);
				    		}
				    	
				    		createdObjectsForVersioning = null;
				    	}
				    	
				    	// updateVersion stays true only for the span of this callback.
				    	this.updateVersion = false;
				 	}
				    else {
				    	//takes care of the updates themselves
				        //this will add the update to the change set
				        super.preUpdate(event);
				    }

		    
	    	}
	    }

    /**
     * Get the string representation of the To Entity Role attribute. 
     * 
     * @return the string representation of the To Entity Role attribute.
     */
    public String getToEntityRoleKey() {
    	// While a version exists for the current business interaction, reads come from that
    	// version rather than from this object's own fields.
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getToEntityRoleKey();
    	}
    	
    	return super.getToEntityRoleKey();
    }

    /**
     * Set the string representation of the To Entity Role attribute. 
     * 
     * @param toEntityRoleKey a To Entity Role string value.
     */
    public void setToEntityRoleKey(String toEntityRoleKey) {
    	// The value is always written to this object, and mirrored into the current version when
    	// one exists.
    	super.setToEntityRoleKey(toEntityRoleKey);    	
    	if(BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setToEntityRoleKey(toEntityRoleKey);
    	}
    	
    	// The name is recorded only while tracking is on and a business interaction is set in the
    	// environment. Outside a business interaction, changes leave dirtyFields untouched.
    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("toEntityRoleKey");
    	}
    }

    /**
     * Get the string representation of the From Entity Role attribute. 
     * 
     * @return the string representation of the From Entity Role attribute.
     */
    public String getFromEntityRoleKey() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getFromEntityRoleKey();
    	}
    	
    	return super.getFromEntityRoleKey();
    }

    /**
     * Set the string representation of the From Entity Role attribute. 
     * 
     * @param fromEntityRoleKey a From Entity Role string value.
     */
    public void setFromEntityRoleKey(String fromEntityRoleKey) {
    	super.setFromEntityRoleKey(fromEntityRoleKey);
    	if(BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setFromEntityRoleKey(fromEntityRoleKey);
    	}
    	
    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("fromEntityRoleKey");
    	}
    }

    /**
     * Get the last modified date.
     * @return the lastModifiedDate the lastModifiedDate.
     */
    public Date getLastModifiedDate() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getLastModifiedDate();
    	}
    	
    	return super.getLastModifiedDate();
    }

    /**
     * Get the last modified user. 
     * 
     * @return the last modified user.
     */
    public String getLastModifiedUser() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getLastModifiedUser();
    	}
    	
    	return super.getLastModifiedUser();
    }

    /**
     * Get the creation date.
     * 
     * @return the created date.
     */
    public Date getCreatedDate() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getCreatedDate();
    	}
    	
    	return super.getCreatedDate();
    }

    /**
     * Get the created user. 
     * 
     * @return the created user.
     */
    public String getCreatedUser() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getCreatedUser();
    	}
    	
    	return super.getCreatedUser();
    }

    /**
     * Set the created user. 
     * 
     * @param createdUser a created user string value.
     */
    public void setCreatedUser(String createdUser) {
    	super.setCreatedUser(createdUser);
    	if(BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setCreatedUser(createdUser);
    	}
    	
    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("createdUser");
    	}
    }

    /**
     * Get the partition reference. 
     * 
     * @return the partition reference string.
     */
    public String getPartition() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getPartition();
    	}
    	
    	return super.getPartition();
    }

    /**
     * Set the partition reference. 
     * 
     * @param partition a partition string value.
     */
    public void setPartition(String partition) {
    	super.setPartition(partition);
    	if(BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setPartition(partition);
    	}
    	
    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("partition");
    	}
    }

    /**
     * Get the owner attribute.
     * 
     * @return the owner attribute.
     */
    public String getOwner() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getOwner();
    	}
    	
    	return super.getOwner();
    }

    /**
     * Set the owner attribute.
     * 
     * @param owner a owner string value.
     */
    public void setOwner(String owner) {
    	super.setOwner(owner);
    	if(BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setOwner(owner);
    	}
    	
    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("owner");
    	}
    }

    /**
     * Get permissions.
     * 
     * @return the permissions.
     */
    public String getPermissions() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getPermissions();
    	}
    	
    	return super.getPermissions();
    }

    /**
     * Set permissions.
     * 
     * @param permissions a permission string value.
     */
    public void setPermissions(String permissions) {
    	super.setPermissions(permissions);
    	if(BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setPermissions(permissions);
    	}
    	
    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("permissions");
    	}
    }

    /**
     * Get the start date of this role. 
     * 
     * @return the start date.
     */
    public Date getStartDate() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getStartDate();
    	}
    	
    	return super.getStartDate();
    }
    
    /**
     * Get the end date of this role.
     * 
     * @return the end date.
     */
    public Date getEndDate() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getEndDate();
    	}
    	
    	return super.getEndDate();
    }

    /**
     * Get the administrative state tied to this role and its inventory governor.
     * 
     * @return the administrative state.
     */
    public InventoryState getAdminState() {
    	// The admin state is always read from this object, even when a version exists.
    	return super.getAdminState();
    }

    /**
     * Set the administrative state tied to this role and its inventory governor.
     * 
     * @param adminState a administrative state as InventoryState.
     */
    public void setAdminState(InventoryState adminState) {
    	super.setAdminState(adminState);
    	if(BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setAdminState(adminState);
    	}
    	
    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("adminState");
    	}
    }

    /**
     * Get the object state of this role. 
     * 
     * @return  the object state as ObjectState.
     */
    public ObjectState getObjectState() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getObjectState();
    	}
    	
    	return super.getObjectState();
    }

    /**
     * Set the object state of this role. 
     * 
     * @param objectState an object state as ObjectState.
     */
    public void setObjectState(ObjectState objectState) {
    	super.setObjectState(objectState);
    	if(BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setObjectState(objectState);
    	}
    	
    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("objectState");
    	}
    }

    /**
     * Get the activity last processing this entity.
     * 
     * @return the last processing activity.
     */
    public Activity getActivity() {
    	if(BusinessInteractionUtils.hasVersion(this)){
    	return biVersion.getActivity();
    	}
    	
    	return super.getActivity();
    }

    /**
     * Set the activity last processing this entity.
     * 
     * @param activity a activity object.
     */
    public void setActivity(Activity activity) {
    	super.setActivity(activity);
    	if(BusinessInteractionUtils.hasVersion(this)){
    		biVersion.setActivity(activity);
    	}
    	if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null){
    		dirtyFields.add("activity");
    	}
    }
    
    /**
     * Returns the cached version without checking its business interaction or deleted state.
     */
    public PartyCustomNetworkAddressRelVersionDAO getCurrentVersionObject(){
    	return biVersion;
    }

    public PartyCustomNetworkAddressRelVersionDAO getVersionObject(boolean returnDeleted){
    	// With returnDeleted, a cached biVersion that is deleted is returned as is. Otherwise the
    	// lookup also considers deleted versions. Without returnDeleted this is the normal lookup.
    	if(returnDeleted && biVersion != null && isDeleted(biVersion)) {
    		return biVersion;
    	}
    	else if(!returnDeleted) {
    		return getVersionObject();
    	}
    	else {
    		return getVersionObjectWithDeleted(returnDeleted);
    	}
    }

    /**
     * @return <code>Version</code> object for this <code>Versioned</code> object.
     */
    public PartyCustomNetworkAddressRelVersionDAO getVersionObject(){
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;
    	if(env != null)
    		bi = (BusinessInteraction)env.getBusinessInteraction();
    	
    	// Without a business interaction in the user environment there is never a version, and the
    	// cached biVersion is left as is.
    	if(bi == null){
    		return null;
    	}
    	else if(biVersion != null){
    		if(isDeleted(biVersion)) {
    			biVersion = null;
    		}
    		else {
    			BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

    			// The cached version is reused only when it is not deleted, belongs to the current
    			// business interaction by oid, and has an entity id above zero. In any other case
    			// it is dropped and the versions are searched again.
    			if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
    				return biVersion;
    			}
    			else {
    				biVersion = null;
    			}
    		}
    	}
    	
    	Collection<PartyCustomNetworkAddressRelVersion> theVersions = this.getVersions();
    	if(!Utils.isEmpty(getVersions())){
	    	for(PartyCustomNetworkAddressRelVersion version : theVersions){
		    	if(isDeleted(version)) {
		    		continue;
		    	}

		    	LifeCycleManaged lcm = (LifeCycleManaged)version;

		    	boolean found = false;
		    	
		    	/* Match the version by its business interaction; a version without one
		    	 * is matched by its start date against the business interaction's end date.
		    	 */
		    	BusinessInteraction versionBI = ((BusinessInteraction)version.getBusinessInteraction());
		    	// A version with its own business interaction matches only on equal oid. A version
		    	// without one matches when its validFor start date equals the business
		    	// interaction's validFor end date. The first match wins and becomes the cached
		    	// biVersion.
		    	TimePeriod tp = lcm.getValidFor();

		    	if(versionBI != null){
		    		if(versionBI.getOid().equals(bi.getOid())){
		    			found = true;
		    		}
		    	}
		    	else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
		    		found = true;
		    	}
		    	
		    	if(found){
		    		biVersion = (PartyCustomNetworkAddressRelVersionDAO)version;

		    		return biVersion;
		    	}
		    }
    	}
    	
    	return null;
    }

    private PartyCustomNetworkAddressRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted){
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;
    	if(env != null)
    		bi = (BusinessInteraction)env.getBusinessInteraction();
    	
    	if(bi == null){
    		return null;
    	}
    	else if(biVersion != null){
    		if(isDeleted(biVersion)) {
    			biVersion = null;
    		}
    		else {
    			BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

    			if(previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0) {
    				return biVersion;
    			}
    			else {
    				biVersion = null;
    			}
    		}
    	}
    	
    	Collection<PartyCustomNetworkAddressRelVersion> theVersions = this.getVersions();
    	if(!Utils.isEmpty(getVersions())){
	    	// Unlike getVersionObject(), deleted versions take part in the search here, so a
	    	// deleted version can become the cached biVersion.
	    	for(PartyCustomNetworkAddressRelVersion version : theVersions){
		    	

		    	LifeCycleManaged lcm = (LifeCycleManaged)version;

		    	boolean found = false;
		    	
		    	/* Match the version by its business interaction; a version without one
		    	 * is matched by its start date against the business interaction's end date.
		    	 */
		    	BusinessInteraction versionBI = ((BusinessInteraction)version.getBusinessInteraction());
		    	TimePeriod tp = lcm.getValidFor();

		    	if(versionBI != null){
		    		if(versionBI.getOid().equals(bi.getOid())){
		    			found = true;
		    		}
		    	}
		    	else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
		    		found = true;
		    	}
		    	
		    	if(found){
		    		biVersion = (PartyCustomNetworkAddressRelVersionDAO)version;

		    		return biVersion;
		    	}
		    }
    	}
    	
    	return null;
    }
    
    /**
     * @return <code>Version</code> object for this <code>Versioned</code> object.
     */
    public PartyCustomNetworkAddressRelVersionDAO getNonTransientVersionObject(){
    	UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
    	BusinessInteraction bi = null;
    	if(env != null)
    		bi = (BusinessInteraction)env.getBusinessInteraction();
    	
    	if(bi == null){
    		return null;
    	}
    	
    	// Same matching as getVersionObject(), but the cached biVersion is neither read nor
    	// replaced.
    	Collection<PartyCustomNetworkAddressRelVersion> theVersions = this.getVersions();
    	if(!Utils.isEmpty(getVersions())){
	    	for(PartyCustomNetworkAddressRelVersion version : theVersions){
		    	if(isDeleted(version)) {
		    		continue;
		    	}

		    	LifeCycleManaged lcm = (LifeCycleManaged)version;

		    	boolean found = false;
		    	
		    	/* Match the version by its business interaction; a version without one
		    	 * is matched by its start date against the business interaction's end date.
		    	 */
		    	BusinessInteraction versionBI = ((BusinessInteraction)version.getBusinessInteraction());
		    	TimePeriod tp = lcm.getValidFor();

		    	if(versionBI != null){
		    		if(versionBI.getOid().equals(bi.getOid())){
		    			found = true;
		    		}
		    	}
		    	else if(tp.getStartDate().equals(bi.getValidFor().getEndDate())){
		    		found = true;
		    	}
		    	
		    	if(found){
		    		return (PartyCustomNetworkAddressRelVersionDAO)version;
		    	}
		    }
    	}
    	return null;
    }

	/**
	 * Sets the cache directly. Later lookups still revalidate it against the current business
	 * interaction.
	 */
	public void setVersionObject(PartyCustomNetworkAddressRelVersion version){
		this.biVersion = (PartyCustomNetworkAddressRelVersionDAO)version;
	}
	
    /**
     * Copy all values from this <code>Versioned</code> object into <code>Version</code> counterpart.
     */
	public void copyToVersionObject(Version versionObject){
    	this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		
		// A new version receives a full copyTo. An existing one gets copyTo(..., true). Both
		// ignore flags are raised around the copy.
		if(isNew(versionObject)) {
			copyTo((PartyCustomNetworkAddressRelBaseDAO)versionObject);
		}
		else {
			copyTo((PartyCustomNetworkAddressRelBaseDAO)versionObject, true);
		}
		if(!isNew(versionObject)){
	    	if(!isDirty()){
	    		versionObject.setIgnoreLifeCycleManaged(false);
	    		this.setIgnoreVersion(false);
	    		return;
	    	}
	    	
	    	Set<String> dirtySet = null;
	    	HashMap<String, String> dirtyMap = new HashMap();
	    	dirtySet = getDirtyAttributeNames(this);
	    	for(String dirtyAttribute : dirtySet) {
	    		dirtyMap.put(dirtyAttribute, dirtyAttribute);
	    	}
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);
    }
    
    public void copyToVersionedObject(Versioned versioned){
    	((PartyCustomNetworkAddressRelDAO)versioned).setUpdateDirtyFields(false);
    	this.setIgnoreVersion(true);
    	versioned.setIgnoreVersion(true);
    	copyPrimitiveTypesTo((PartyCustomNetworkAddressRelBaseDAO)versioned);
    	
    	((PartyCustomNetworkAddressRelDAO)versioned).setUpdateDirtyFields(true);
	
    		this.setIgnoreVersion(false);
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
	 *@return the createdObjectsForVersioning
	 */
	public Collection getCreatedObjectsForVersioning() {
		return createdObjectsForVersioning;
	}
	
	/**
	 * @param createdObjectsForVersioning the createdObjectsForVersioning to set
	 */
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
	public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
		this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}
	
	/**
	 * @return the versionRemoved
	 */
	public boolean isVersionRemoved() {
		return versionRemoved;
	}
	
	/**
	 * @param versionRemoved the versionRemoved to set
	 */
	public void setVersionRemoved(boolean versionRemoved) {
		this.versionRemoved = versionRemoved;
	}
	
    /**
     * Codes as set by the callbacks: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge.
     */
    public int getCurrentLifeCycleStatus() {
    	return lifeCycleStatus;
    }
    
    @Override
    public void aboutToUpdate(DescriptorEvent event) {
    	super.aboutToUpdate(event);
    }
    
    public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer() {
		return isForTransfer;
	}

	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
      public void aboutToInsert(DescriptorEvent event) {
           super.aboutToInsert(event);
           // entityClass is assigned after super.aboutToInsert, so this value is the one stored,
           // whatever the superclass set.
           entityClass = "PartyCustomNetworkAddressRelDAO";
       }

}
