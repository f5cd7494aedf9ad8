/*
 * Maps a custom-object-to-pipe-termination-point assignment onto the shared CustomObjectAssignment
 * table and keeps it paired with a per-business-interaction version object. When
 * BusinessInteractionUtils.hasVersion reports a version, most getters read from the cached version
 * in biVersion, and setters write both the base fields and that version. The version is found by
 * matching the current user environment's business interaction against the versions collection,
 * and it is cached in biVersion. While a business interaction is active, setters record attribute
 * names in dirtyFields; these join the dirty attribute names used when changes are copied to an
 * existing version. The JPA and EclipseLink lifecycle callbacks set lifeCycleStatus codes and
 * flush queued created, updated and deleted versioning objects through the entity manager.
 */
package oracle.communications.platform.entity.impl;

import java.util.Collection;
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
import oracle.communications.inventory.api.entity.CustomObjectAssignmentToPipeTerminationPointVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * Rows share the CustomObjectAssignment table with other assignment kinds and are told apart by
 * this discriminator value.
 */
@InstantiationCopyPolicy
@Entity(name="CustomObjectAssignmentToPipeTerminationPoint")
@Table(name="CustomObjectAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("CustomObjectAssignmentToPipeTerminationPointDAO")

public class CustomObjectAssignmentToPipeTerminationPointDAO extends CustomObjectAssignmentToPipeTerminationPointBaseDAO
{

	private static final long serialVersionUID = 1L;
  
  
    /**
     * Cached version for the current business interaction. It is set by the version lookups and
     * setVersionObject, and cleared when it is deleted or belongs to another interaction; getters
     * and setters use it only after hasVersion succeeds.
     */
    protected transient CustomObjectAssignmentToPipeTerminationPointVersionDAO     biVersion =
		null;
	/**
	 * Set true while copying to or from a version and while preRemove disassociates the object,
	 * and reset to false afterwards.
	 */
	protected transient boolean                ignoreVersion = false;
     /**
      * Set true by prePersist() and during preUpdate(event); cleared when the object is clean,
      * read-only, or its queued objects have been flushed.
      */
     protected transient boolean                updateVersion = false;
    /**
     * True only while the no-arg preUpdate runs; preUpdate(event) skips its whole body when it
     * sees this flag.
     */
    protected transient boolean            inPreUpdate           = false;
	/**
	 * One-shot flag: the next preUpdate(event) clears it and only delegates to super.
	 */
	protected transient boolean            versionRemoved = false;
	/**
	 * Last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert leaves it unchanged.
	 */
	protected transient int                lifeCycleStatus = 0;
     
 	/**
 	 * Null means nothing is queued. Each queue is flushed through the entity manager and then
 	 * reset to null, so its objects are applied once.
 	 */
 	protected transient Collection    createdObjectsForVersioning = null;
 	protected transient Collection    updatedObjectsForVersioning = null;
 	protected transient Collection    deletedObjectsForVersioning = null;
    
   	protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    
    /**
     * Names of attributes set through the setters while a business interaction exists; cleared on
     * load and carried over on merge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, setters skip recording into dirtyFields; copyToVersionedObject turns it off on
     * the target while copying.
     */
    protected transient boolean updateDirtyFields = true;
  
    /**
     * New assignments start hidden from business interaction item views.
     */
    public CustomObjectAssignmentToPipeTerminationPointDAO() {
      super();
    
      UserEnvironment env = null;
      visibility = BusinessInteractionItemVisibility.HIDE;
    }

   
    /**
     * The result is the superclass's dirty attribute set plus every name recorded in dirtyFields,
     * so attributes set during a business interaction count as dirty.
     */
    public Set<String> getDirtyAttributeNames(Persistent entity) {
      Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
      dirtyAttributeList.addAll(dirtyFields);
      return dirtyAttributeList;
    }

    /**
     * A freshly loaded object starts with status 0 and no recorded dirty attributes.
     */
    public void postLoad() {

		lifeCycleStatus = 0;
        dirtyFields.clear();

		super.postLoad();
	}

	public void preRemove() {
		lifeCycleStatus = 1;

		// A read-only object is only logged; the removal still proceeds.
		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

        setIgnoreVersion(true);

        // Only objects whose state is not ACTIVE are detached from their business interaction;
        // getObjectState may read the state from the version.
        if (! (ObjectState.ACTIVE.equals( getObjectState()))){
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);

		super.preRemove();
	}

	/**
	 * Marks the version for update and flushes queued versioning objects before the superclass
	 * persist logic runs.
	 */
	public void prePersist() {
		lifeCycleStatus = 2;

		if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}

        // Runs before the queues are read, so any objects it queues are persisted or merged in
        // this same call.
        BusinessInteractionUtils.preStoreVersioned(this);

        updateVersion = true;
        
    	JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
     
    	// Created objects are persisted and updated ones merged; the deleted queue is not handled
    	// in this callback.
    	if (createdObjectsForVersioning  != null  && !createdObjectsForVersioning.isEmpty()){
    		for(Object o: createdObjectsForVersioning)
    			jpaEM.persist(o);
    		createdObjectsForVersioning = null;
    	}
    	if (updatedObjectsForVersioning  != null  && !updatedObjectsForVersioning.isEmpty()){
    		for(Object o: updatedObjectsForVersioning)
    			jpaEM.merge(o);
    		updatedObjectsForVersioning = null;
    	}

		super.prePersist();
	}

	public void preUpdate() {
		lifeCycleStatus = 3;

		// Guards the event-based preUpdate from doing its versioning work if it is reached during
		// the superclass call.
		inPreUpdate = true;
		
		super.preUpdate();
        
        inPreUpdate = false;
    	
	}
		  
   
	public void postInsert(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{
        // The inherited wrapper flag is switched on before the superclass post-insert handling.
        useWrapper = true;
        super.postInsert(event);

	}
		 
   public void postMerge(org.eclipse.persistence.descriptors.DescriptorEvent event) {

     lifeCycleStatus = 6;

     super.postMerge(event);

     // Ensures the cached version is part of the merged object's versions collection without
     // adding it twice.
     if (biVersion != null && getVersions() != null){
     		if (!getVersions().contains(biVersion)){
         		getVersions().add(biVersion);
         	}      
         }

     // carry over the dirty fields of the original object
     CustomObjectAssignmentToPipeTerminationPointDAO originalObject = (CustomObjectAssignmentToPipeTerminationPointDAO) event.getOriginalObject();
     // The merged copy inherits the original's recorded dirty attributes, so a later copy to the
     // version still sees them.
     dirtyFields.addAll(originalObject.dirtyFields);
     
   }
		
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event )
	{
	  // Status 4 distinguishes this descriptor-event persist from the no-arg prePersist (status
	  // 2).
	  lifeCycleStatus = 4;      
       super.prePersist(event);
	
	}

 /**
  * Event-based update hook that stores versioning changes. It returns early when called inside the
  * no-arg preUpdate, for deleted objects, or when the unit of work only recalculates change sets.
  */
 public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
     lifeCycleStatus = 5;

     if (!inPreUpdate) {
       
       if (isDeleted()) {
         return;
       }

       UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
       
       
       // Any non-null value under this unit-of-work property means no commit follows, so no
       // versioning work is done.
       Object flag = uow.getProperties().get("recalculateChangeSet");
       
       if (flag != null) {
         // change sets are only being recalculated, no commit is performed
         return;
       }

   			// versioning objects are already pending
   			if ( deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null ){
   				super.preUpdate(event);
   				return;
   			}			
   				
          // The flag is cleared before super runs, so only one update cycle skips the versioning
          // step.
          if ( versionRemoved ){
              versionRemoved = false;
              super.preUpdate(event);
              return;
          }

	      updateVersion = true;

          // A clean object returns without calling super.preUpdate(event) at all.
          if ( ! isDirty() )
          {
             updateVersion = false;
             return;
          }
	        // A read-only object is logged and its version is not marked for update, but the
	        // superclass update and the flush below still run.
	        if (BusinessInteractionUtils.isReadOnly(this)) {
				updateVersion = false;
		      BusinessInteractionUtils.logUpdateOnReadOnly(this);
	        }

          super.preUpdate(event);

		  BusinessInteractionUtils.preStoreVersioned(this);
		  		  
      
		  JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());
		  
		  // Flush order is remove deleted, merge updated, persist created, with each queue nulled
		  // after use. For example, one queued deletion and one creation give one remove call
		  // followed by one persist call.
		  if (deletedObjectsForVersioning  != null && !deletedObjectsForVersioning.isEmpty())  {       
			  Iterator iter = deletedObjectsForVersioning.iterator();
			  Object o;
			  while (iter.hasNext()){
				  o = iter.next();
				  jpaEM.remove(o);
				  }
				  deletedObjectsForVersioning = null;
			  }
		  
		  if (updatedObjectsForVersioning  != null  && !updatedObjectsForVersioning.isEmpty())  {       
			  Iterator iter = updatedObjectsForVersioning.iterator();
			  Object o;
			  while (iter.hasNext()){
				  o = iter.next();
				  jpaEM.merge(o);
				  }
				  updatedObjectsForVersioning = null;
			  }
		  
		  if (createdObjectsForVersioning  != null && !createdObjectsForVersioning.isEmpty())  {       
			  Iterator iter = createdObjectsForVersioning.iterator();
			  Object o;
			  while (iter.hasNext()){
				  o = iter.next();
				  jpaEM.persist(o);
				  }
				  createdObjectsForVersioning = null;
			  }

		  updateVersion = false;
     }
	}


    /**
     * Reads come from the cached version when one exists for the current business interaction,
     * otherwise from the base fields; the same pattern holds for the getters below.
     */
    public PipeTerminationPoint  getPipeTerminationPointConsumer()
	{
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getPipeTerminationPointConsumer();
        }

        return super.getPipeTerminationPointConsumer();
	}

    public void setPipeTerminationPointConsumer(PipeTerminationPoint pipeTerminationPointConsumer)
	{

        // The base field is always written, the version only when hasVersion succeeds, so the two
        // stay equal during a business interaction.
        super.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);

        if (BusinessInteractionUtils.hasVersion(this))
		{
           biVersion.setPipeTerminationPointConsumer(pipeTerminationPointConsumer);
        }


        // Names are recorded only while dirty tracking is on and a business interaction is active;
        // copyToVersionObject relies on this name to copy the consumer to an existing version.
        if (
        	updateDirtyFields && 
			UserEnvironmentFactory.getBusinessInteraction() != null){
        	dirtyFields.add("pipeTerminationPointConsumer");
        }

	}

    /**
     * Read through the version when present; the local adds nothing beyond the plain return.
     */
    public java.util.Date  getStateExpiry()
	{
        if (BusinessInteractionUtils.hasVersion(this))
        {
            java.util.Date obj = biVersion.getStateExpiry();
            
            return obj;
        }

        return super.getStateExpiry();
	}

    /**
     * Writes both the base and version copies, and records the name under the same conditions as
     * the other setters.
     */
    public void setStateExpiry(java.util.Date stateExpiry)
	{

        
        super.setStateExpiry(stateExpiry);

        if (BusinessInteractionUtils.hasVersion(this))
		{
           biVersion.setStateExpiry(stateExpiry);

    	   
        }
        if (
        	updateDirtyFields && 
			UserEnvironmentFactory.getBusinessInteraction() != null
			){
        	dirtyFields.add("stateExpiry");
        }
        
	}

    /**
     * Start, end and created dates are read-only here: no setter in this class forwards them to
     * the version.
     */
    public java.util.Date  getStartDate()
	{
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getStartDate();
        }

        return super.getStartDate();
	}


    public java.util.Date  getEndDate()
	{
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getEndDate();
        }

        return super.getEndDate();
	}

    /**
     * Admin state is read from the version when one exists.
     */
    public oracle.communications.inventory.api.entity.AssignmentState  getAdminState()
	{
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getAdminState();
        }

        return super.getAdminState();
	}

    /**
     * Writes the admin state to base and version, recording the name under the same conditions as
     * the other setters.
     */
    public void setAdminState(oracle.communications.inventory.api.entity.AssignmentState adminState)
	{

        super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this))
		{
           biVersion.setAdminState(adminState);
        }

        if (
        	updateDirtyFields && 
			UserEnvironmentFactory.getBusinessInteraction() != null
			)
		{
          dirtyFields.add("adminState");
        }
	}

    /**
     * preRemove relies on this getter, so a version's state decides whether the object is
     * disassociated.
     */
    public oracle.communications.inventory.api.ObjectState  getObjectState()
	{
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getObjectState();
        }

        return super.getObjectState();
	}

    /**
     * Writes the object state to both the base and version copies, recording the name only when
     * tracking applies.
     */
    public void setObjectState(oracle.communications.inventory.api.ObjectState objectState)
	{

        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this))
		{
           biVersion.setObjectState(objectState);
        }

        if (
        	updateDirtyFields && 
			UserEnvironmentFactory.getBusinessInteraction() != null
			)
		{
          dirtyFields.add("objectState");
        }

	}

	/**
	 * Returns the version's activity if a version exists, else the base one.
	 */
	public Activity  getActivity()	{
		  
		if(BusinessInteractionUtils.hasVersion(this))
		{ 
			return biVersion.getActivity();
		}
		return	super.getActivity();
	}

    /**
     * Writes the activity to base and version, recording the name under the same conditions as the
     * other setters.
     */
    public void setActivity(Activity activity)
	{
		
	      
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this))
		{
           biVersion.setActivity(activity);
        }

		if(updateDirtyFields &&
        		UserEnvironmentFactory.getBusinessInteraction() != null)
		{
          dirtyFields.add("activity");
        }

	}

   /**
    * Returns the version's master flag when one exists.
    */
   public boolean  getMaster()
	{
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getMaster();
        }

        return super.getMaster();
	}

    /**
     * Writes the master flag to base and version, recording the name under the same conditions as
     * the other setters.
     */
    public void setMaster(boolean  master)
	{

        super.setMaster(master);

        if (BusinessInteractionUtils.hasVersion(this))
		{
           biVersion.setMaster(master);
        }

        if (
        	updateDirtyFields && 
			UserEnvironmentFactory.getBusinessInteraction() != null
			)
		{
          dirtyFields.add("master");
        }

	}

    public java.util.Date  getCreatedDate()
	{
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedDate();
        }

        return super.getCreatedDate();
	}


    /**
     * The created user comes from the version when one exists.
     */
    public String  getCreatedUser()
	{
        if (BusinessInteractionUtils.hasVersion(this))
        {
            return biVersion.getCreatedUser();
        }

        return super.getCreatedUser();
	}

    /**
     * Unlike the created date, the created user can be written, and the write also reaches the
     * version.
     */
    public void setCreatedUser(String createdUser)
	{

        super.setCreatedUser(createdUser);

        if (BusinessInteractionUtils.hasVersion(this))
		{
           biVersion.setCreatedUser(createdUser);
        }

        if (
        	updateDirtyFields && 
			UserEnvironmentFactory.getBusinessInteraction() != null
			)
		{
          dirtyFields.add("createdUser");
        }
	}
    
    /**
     * Returns the cache without any lookup, so it may be null or tied to an earlier business
     * interaction.
     */
    public CustomObjectAssignmentToPipeTerminationPointVersionDAO getCurrentVersionObject(){
      return biVersion;
  }

	/**
	 * With returnDeleted true and a deleted cached version, that version is returned at once.
	 * Otherwise false delegates to getVersionObject(), and true to the search that also accepts
	 * deleted versions.
	 */
	public CustomObjectAssignmentToPipeTerminationPointVersionDAO getVersionObject(boolean returnDeleted) {

    if (returnDeleted
    		&& biVersion != null
    		&& isDeleted(biVersion))
    {
      return biVersion;
    }

		if (!returnDeleted) {
			return getVersionObject();
		} else {
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

   /**
    * Needs a business interaction from the user environment, or returns null. A cached version is
    * reused only if it is not deleted, its interaction has the same oid and its entity id is
    * positive; otherwise the cache is cleared and the versions are searched.
    */
   public CustomObjectAssignmentToPipeTerminationPointVersionDAO getVersionObject() {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if (env != null)
			bi = (BusinessInteraction) env.getBusinessInteraction();

		// If there is no BI, there can be no Version object
		if (bi == null)
			return null;

		// There is a BI, so a Version object may exist.

		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null 
						&& previousBI.getOid().equals(bi.getOid())
						&& biVersion.getEntityId() > 0) {
					return biVersion;
				} else {
					// The biVersion's BI is not the current BI, we must search
					biVersion = null;
				}
			}
		}

      Collection<CustomObjectAssignmentToPipeTerminationPointVersion> theVersions = getVersions();

      if (!Utils.isEmpty(getVersions())) {
			// Deleted versions are skipped. A version matches if its interaction has the current
			// oid or, if it has none, if its validFor start date equals the interaction's validFor
			// end date. The first match is cached and returned.
			for (CustomObjectAssignmentToPipeTerminationPointVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}

				boolean found = false;
				LifeCycleManaged lcm = (LifeCycleManaged) version;

				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					// without a BI on the version, match its start date against the BI's end date
					found = true;
				}

				if (found) {
					biVersion = (CustomObjectAssignmentToPipeTerminationPointVersionDAO) version;
					return biVersion;
				}
			}
		}

		// Also returned when no versions exist or none match; any cache was cleared before the
		// search.
		return null;
	}


	/**
	 * Follows the same steps as getVersionObject, except the search loop also considers deleted
	 * versions.
	 */
	private CustomObjectAssignmentToPipeTerminationPointVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {

		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;

		if (env != null)
			bi = (BusinessInteraction)env.getBusinessInteraction();

		//If there is no BI, there can be no Version object
		if ( bi == null ){
           return null;
		}

		//There is a BI, so a Version object may exist.  verify that it is the correct one for this bi.
		if ( biVersion != null ){
			if (isDeleted(biVersion)) {
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

				if ( previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0 ){
		           return biVersion;
				} else {
	              //The biVersion's BI is not the current BI, we must search
					biVersion = null;
				}
			}
		}

        Collection<CustomObjectAssignmentToPipeTerminationPointVersion> theVersions = getVersions();

		if ( !Utils.isEmpty(getVersions())){
			// deleted versions are included in this search
			for (CustomObjectAssignmentToPipeTerminationPointVersion version : theVersions ){

				boolean found = false;
				LifeCycleManaged lcm = (LifeCycleManaged)version;

				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if( versionBI != null )
				{
					if ( versionBI.getOid().equals(bi.getOid())){
						found = true;
					}
				} else if ( tp.getStartDate().equals( bi.getValidFor().getEndDate() )){
					found = true;
				}

				if ( found ){
					biVersion = (CustomObjectAssignmentToPipeTerminationPointVersionDAO) version;
					return biVersion;
				}
			}
		}

		return null;
	}
	


    /**
     * Same matching rules as getVersionObject, skipping deleted versions, but it neither reads nor
     * updates the biVersion cache.
     */
    public CustomObjectAssignmentToPipeTerminationPointVersionDAO getNonTransientVersionObject()
	{
      UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
      BusinessInteraction bi = null;

      if (env != null)
         bi = (BusinessInteraction)env.getBusinessInteraction();

      //If there is no BI, there can be no Version object
      if ( bi == null ){
         return null;
      }

      Collection<CustomObjectAssignmentToPipeTerminationPointVersion> theVersions = getVersions();

		if ( !Utils.isEmpty(getVersions())) {
			for (CustomObjectAssignmentToPipeTerminationPointVersion version : theVersions) {
				if (isDeleted(version)) {
					continue;
				}

				boolean found = false;
				LifeCycleManaged lcm = (LifeCycleManaged) version;

				BusinessInteraction versionBI = (BusinessInteraction) version
						.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();

				if (versionBI != null) {
					if (versionBI.getOid().equals(bi.getOid())) {
						found = true;
					}
				} else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
					found = true;
				}

				if (found) {
					return (CustomObjectAssignmentToPipeTerminationPointVersionDAO) version;
				}
			}
		}

      return null;
	}
	

    public void setVersionObject(CustomObjectAssignmentToPipeTerminationPointVersion version)
	{

       // The cast needs the DAO implementation; any other Version type throws ClassCastException.
       biVersion = (CustomObjectAssignmentToPipeTerminationPointVersionDAO) version;

	}

   /**
    * A new version receives a full copy plus the consumer. An existing version receives only
    * changed fields, plus the consumer when "pipeTerminationPointConsumer" is among the dirty
    * attribute names, which include names in dirtyFields.
    */
   public void copyToVersionObject(Version versionObject) {

      setIgnoreVersion(true);
      versionObject.setIgnoreLifeCycleManaged(true);

		if (isNew(versionObject)) {
			copyTo((CustomObjectAssignmentToPipeTerminationPointBaseDAO) versionObject);
		} else {
			copyTo((CustomObjectAssignmentToPipeTerminationPointBaseDAO) versionObject, true /*changesOnly*/);
		}
      
  if (isNew(versionObject)) {
    ((CustomObjectAssignmentToPipeTerminationPointBaseDAO) versionObject).setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
  }
  else
  {
    if (isDirty()) {
      Set<String> dirtySet = null;
      // The map is keyed by attribute name so the consumer check is a lookup in the dirty set.
      HashMap<String, String> dirtyMap = new HashMap<String, String> ();

      dirtySet = getDirtyAttributeNames(this);

      Iterator<String> iter = dirtySet.iterator();
      String dirtyAttribute;

      while (iter.hasNext()) {
        dirtyAttribute = iter.next();
        dirtyMap.put(dirtyAttribute, dirtyAttribute);
      }

      if (dirtyMap.get("pipeTerminationPointConsumer") != null) {
        ((CustomObjectAssignmentToPipeTerminationPointBaseDAO) versionObject).setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
      }
    }
  }

      versionObject.setIgnoreLifeCycleManaged(false);
      setIgnoreVersion(false);

	}
   
   	/**
   	 * Copies from a version back into the versioned object. Dirty recording is turned off on the
   	 * target, so the copy does not mark its attributes as dirty.
   	 */
   	public void copyToVersionedObject(Versioned  versioned) {

		  ((CustomObjectAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(false);
      setIgnoreVersion(true);
      versioned.setIgnoreVersion(true);
      
    
      copyPrimitiveTypesTo((CustomObjectAssignmentToPipeTerminationPointBaseDAO) versioned);
	  
	  // A non-null consumer is passed through connect() before it is set on the target; a null one
	  // is copied as null.
	  if (this.getPipeTerminationPointConsumer() != null) {
		  ((CustomObjectAssignmentToPipeTerminationPointBaseDAO) versioned).setPipeTerminationPointConsumer((PipeTerminationPoint) this.getPipeTerminationPointConsumer().connect());
	  } else {
		  ((CustomObjectAssignmentToPipeTerminationPointBaseDAO) versioned).setPipeTerminationPointConsumer(this.getPipeTerminationPointConsumer());
	  }
      
      ((CustomObjectAssignmentToPipeTerminationPointDAO)versioned).setUpdateDirtyFields(true);
      
      setIgnoreVersion(false);
      versioned.setIgnoreVersion(false);
      
	}

    /**
     * Reports the flag that the copy methods and preRemove toggle.
     */
    public boolean isIgnoreVersion()
	{
        return ignoreVersion;
	}

    public void setIgnoreVersion(boolean  ignoreVersion)
	{
        this.ignoreVersion = ignoreVersion;
	}

	public Collection  getCreatedObjectsForVersioning()
	{
		return createdObjectsForVersioning;
	}

    /**
     * Objects queued through these setters are flushed by the next prePersist() or
     * preUpdate(event); a non-null queue at the start of preUpdate(event) makes it only call
     * super.
     */
    public void setCreatedObjectsForVersioning(Collection  createdObjectsForVersioning)
	{
        this.createdObjectsForVersioning = createdObjectsForVersioning;
	}

	public Collection  getUpdatedObjectsForVersioning()
	{
		return updatedObjectsForVersioning;
	}

    public void setUpdatedObjectsForVersioning(Collection  updatedObjectsForVersioning)
	{
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
	}

	public Collection  getDeletedObjectsForVersioning()
	{
		return deletedObjectsForVersioning;
	}

    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
	{
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
	}

	public boolean  isVersionRemoved() {
		return versionRemoved;
	}

	/**
	 * Consumed by the next preUpdate(event), which clears it.
	 */
	public void setVersionRemoved(boolean  versionRemoved) {
         this.versionRemoved = versionRemoved;
	}

	/**
	 * Returns the code of the last lifecycle callback that set one; see the field for the values.
	 */
	public int getCurrentLifeCycleStatus() {
         return lifeCycleStatus;
	}

	public void aboutToUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event) {

      super.aboutToUpdate(event);

	}

	public void setIsForTransfer(Boolean   isForTransfer){
   		this.isForTransfer = isForTransfer;
   	}
	   
	public Boolean isForTransfer(){
   		return isForTransfer;
   	}

	/**
	 * The Boolean is unboxed into the primitive field, so a null argument throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean   updateDirtyFields){
   		this.updateDirtyFields = updateDirtyFields;
   	}
   	  
    @Override
	public void aboutToInsert(org.eclipse.persistence.descriptors.DescriptorEvent event) {
    		super.aboutToInsert(event);
    		// Set after the superclass runs, so this value is the one stored on insert.
    		entityClass = "CustomObjectAssignmentToPipeTerminationPointDAO";
    	}
}
