/*
 * Persistent entity for geographic-location configuration references that adds
 * business-interaction versioning and attribute change tracking on top of the base persistence
 * class. When the versioning helper reports a version object for the current business interaction,
 * the getters read from that version, and the setters write both to this entity and to the
 * version. The setters also record attribute names in dirtyFields, which feed
 * getDirtyAttributeNames and decide which references copyToVersionObject copies. JPA and
 * EclipseLink lifecycle callbacks record a numeric stage in lifeCycleStatus, and prePersist and
 * the event-based preUpdate hand pending created, updated and deleted side objects to the entity
 * manager. copyToVersionObject and copyToVersionedObject move state between the entity and its
 * version, raising and then restoring the ignore flags around each copy.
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
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.GeographicLocationConfigurationReferenceVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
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
 * Extends the base DAO with EclipseLink lifecycle hooks and business
 * interaction versioning.
 * 
 * Note: The base DAO classes provide the access methods such as getters
 * and setters.
 */
@InstantiationCopyPolicy
@Entity(name = "GeographicLocationConfigurationReference")
@Table(name = "GeographicLocationCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("GeographicLocationConfigurationReferenceDAO")
public class GeographicLocationConfigurationReferenceDAO
	extends
		GeographicLocationConfigurationReferenceBaseDAO
{

	private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction. The getVersionObject lookups and
	 * setVersionObject fill it; the lookups clear it when it is deleted or belongs to another
	 * interaction. postMerge adds it back into the versions collection.
	 */
	protected transient GeographicLocationConfigurationReferenceVersionDAO biVersion = null;
	/**
	 * Raised during both copy methods and around the disassociation in preRemove, then lowered
	 * again; exposed through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
	/**
	 * True while prePersist or the event-based preUpdate is storing a version; the event-based
	 * preUpdate lowers it early when nothing is dirty or the interaction is read-only.
	 */
	protected transient boolean updateVersion = false;
	/**
	 * True only while the JPA preUpdate runs its super call, so any call to the event-based
	 * preUpdate made in that window returns at once.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * One-shot flag: the next event-based preUpdate clears it and only calls super, skipping the
	 * dirty check and the flushing of pending objects.
	 */
	protected transient boolean versionRemoved = false;
    /**
     * Stage of the last callback: 0 postLoad, 1 preRemove, 2 JPA prePersist, 3 JPA preUpdate, 4
     * event prePersist, 5 event preUpdate, 6 postMerge; read through getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending side objects; null means nothing is pending. A collection is reset to null only
     * after a non-empty one has been processed, so an empty but non-null collection stays and
     * still sends the event-based preUpdate down its early-return branch.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Only stored and returned by setIsForTransfer and isForTransfer.
     */
    protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes set through the overridden setters while a business interaction is
	 * active and updateDirtyFields is true; cleared on postLoad and carried across merges in
	 * postMerge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet();
	/**
	 * Lowered on the target by copyToVersionedObject so that values copied from a version are not
	 * recorded as user changes.
	 */
	protected transient boolean updateDirtyFields = true;
    
	/**
	 * Default constructor.
	 *
	 * Constructs an object of the {@code GeographicLocationConfigurationReferenceDAO} class
	 */
	public GeographicLocationConfigurationReferenceDAO()
	{
		super();
		
		@SuppressWarnings("unused")
		UserEnvironment env = null;
		
		// New instances start hidden from business-interaction views until other code changes the
		// visibility.
		this.visibility = BusinessInteractionItemVisibility.HIDE;
	}
    
	@Override
	public Set<String> getDirtyAttributeNames(Persistent entity) {
		// Adds the recorded names into the set the base returns and returns that same set. For
		// example, base {"name"} plus dirtyFields {"network"} gives {"name","network"}.
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}

	@Override
	public void postLoad() 
	{
      // Resetting the names here means a freshly loaded entity reports only changes the base
      // detects itself.
      this.lifeCycleStatus = 0;
      dirtyFields.clear();
      super.postLoad();
	}
	
	@Override
	public void preRemove() 
	{
		// A read-only interaction is only logged here; removal still goes ahead.
		this.lifeCycleStatus = 1;
	    if ( BusinessInteractionUtils.isReadOnly(this))
        {
			//Trace DAO objects that are being updated while the BI is in
			//a read-only state.
        	BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }

        // The flag is held only for the disassociation call. Only objects whose state is not
        // ACTIVE are disassociated, and that state is read through getObjectState, so it can come
        // from the version.
        this.setIgnoreVersion(true);
	    if (!ObjectState.ACTIVE.equals(this.getObjectState())) {
	        BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
	    }
	    this.setIgnoreVersion(false);
		super.preRemove();
	}	
	
	
	/**
	 * Override base prePersist to store versioned objects
	 */
	@Override
	public void prePersist() 
	{
      // Same read-only logging as in preRemove, done before any versioning work.
      this.lifeCycleStatus = 2;
      if ( BusinessInteractionUtils.isReadOnly(this))
      {
    	  //Trace DAO objects that are being updated while the BI is in
    	  //a read-only state.
    	  BusinessInteractionUtils.logUpdateOnReadOnly(this);
      }
        
		// Version bookkeeping runs first, then pending created objects are persisted and updated
		// ones merged; the deleted collection is not touched on this path.
		BusinessInteractionUtils.preStoreVersioned(this);	
        this.updateVersion = true;
        
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Handle objects that were created
        if (createdObjectsForVersioning != null) {
            if (!createdObjectsForVersioning.isEmpty()) {
                Iterator iter = createdObjectsForVersioning.iterator();
                while (iter.hasNext()) {
                    Object o = iter.next();
                    jpaEM.persist(o);
                }
                createdObjectsForVersioning = null;
            }
        }
       
        // Handle objects that were updated
        if (updatedObjectsForVersioning != null) {
            if (!updatedObjectsForVersioning.isEmpty()) {
                Iterator iter = updatedObjectsForVersioning.iterator();
                while (iter.hasNext()) {
                    Object o = iter.next();
                    jpaEM.merge(o);
                }
                updatedObjectsForVersioning = null;
            }
        }
        
		// The base prePersist runs last, after the pending side objects have been handed to the
		// entity manager.
		super.prePersist();
	}
	
	@Override
	public void preUpdate() 
	{
      this.lifeCycleStatus = 3;
      // The flag brackets only the super call; see the first check in the event-based preUpdate.
      this.inPreUpdate = true;
      super.preUpdate();
      this.inPreUpdate = false;
	}
	
		
	@Override
	public void postInsert(DescriptorEvent event) 
    {
		// The wrapper flag is set before the base insert handling runs.
		this.useWrapper = true;
		super.postInsert(event);
	} 

	@Override
	public void postMerge(DescriptorEvent event) 
	{
	  this.lifeCycleStatus = 6;
      super.postMerge(event);

      // A cached version missing from the versions collection is added back; nothing is added when
      // the collection is null.
      if (biVersion != null) 
      {
    	if(getVersions() != null && !getVersions().contains(biVersion))
    	{
    		getVersions().add(biVersion);
    	}
      }
      
      // The original object is cast to this class, so it must be one. Its recorded names are
      // copied so that changes made before the merge are not lost on the merged copy.
      GeographicLocationConfigurationReferenceDAO  originalObject = (GeographicLocationConfigurationReferenceDAO) event.getOriginalObject();
      this.dirtyFields.addAll(originalObject.dirtyFields);
      
	}
	
	//for versioning
	@Override
	public void prePersist(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
      this.lifeCycleStatus = 4;
      // Only records the stage; all other handling belongs to the base.
      super.prePersist(event);
	}

	//for versioning
	@Override
	public void preUpdate(org.eclipse.persistence.descriptors.DescriptorEvent event)
	{
      this.lifeCycleStatus = 5;
      // Exits in order: inside the JPA preUpdate or deleted; change-set recalculation flagged on
      // the unit of work; pending collections present; version just removed; nothing dirty.
      if (inPreUpdate || isDeleted())
      {
          return;
      }
      else
      {          
          UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
          // Any non-null value under this unit-of-work property skips all versioning on this pass.
          Object flag = uow.getProperties().get("recalculateChangeSet");
          if (flag != null){
              return;
          }

          // Because this branch returns whenever a collection is non-null, the loops below only
          // see collections that were filled after this check, during super.preUpdate or
          // preStoreVersioned.
          if(deletedObjectsForVersioning != null || 
              updatedObjectsForVersioning != null || 
              createdObjectsForVersioning != null){
              super.preUpdate(event);
              return;         
          }

          // Consumes the one-shot flag so that only this single update skips the versioning steps.
          if(this.versionRemoved){
              this.versionRemoved = false;
              super.preUpdate(event);
              return;         
          }
          
          this.updateVersion = true;
          // With nothing dirty the update is a no-op for versioning, and updateVersion is lowered
          // again.
          if ( !isDirty())
          {
              this.updateVersion = false;
              return;
          }
          
          // A read-only interaction lowers updateVersion and logs the update, but the base update
          // and version storing below still run.
          if ( BusinessInteractionUtils.isReadOnly(this))
          {
              this.updateVersion = false;
              BusinessInteractionUtils.logUpdateOnReadOnly(this);
          }
          // The base update runs before the version is stored, and the pending side objects are
          // flushed after that.
          super.preUpdate(event);
          BusinessInteractionUtils.preStoreVersioned(this);
          JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
          // Handle objects that were deleted
          if (deletedObjectsForVersioning != null) {
              // Pending objects are handled deleted first, then updated, then created, each
              // collection nulled once processed.
              if (!deletedObjectsForVersioning.isEmpty()) {
                  Iterator iter = deletedObjectsForVersioning.iterator();
                  while (iter.hasNext()) {
                      Object o = iter.next();
                      jpaEM.remove(o);
                  }
                  deletedObjectsForVersioning = null;
              }
          }
          
          // Handle objects that were updated
          if (updatedObjectsForVersioning != null) {
              if (!updatedObjectsForVersioning.isEmpty()) {
                  Iterator iter = updatedObjectsForVersioning.iterator();
                  while (iter.hasNext()) {
                      Object o = iter.next();
                      jpaEM.merge(o);
                  }
                  updatedObjectsForVersioning = null;
              }
          }
          
          // Handle objects that were created
          if (createdObjectsForVersioning != null) {
              if (!createdObjectsForVersioning.isEmpty()) {
                  Iterator iter = createdObjectsForVersioning.iterator();
                  while (iter.hasNext()) {
                      Object o = iter.next();
                      jpaEM.persist(o);
                  }
                  createdObjectsForVersioning = null;
              }
          }
          
          // Lowered at the end so later setters are not treated as part of this version store.
          this.updateVersion = false;
      }
	}
    
	@Override
	public Date getStartDate()
	{

	// Each versioned getter follows this pattern: when the helper reports a version, its value
	// wins, even when it is null; otherwise the entity's own field is returned.
	if (BusinessInteractionUtils.hasVersion(this))
    {
		Date value = biVersion.getStartDate();
		
		return value;
	}

	return super.getStartDate();
	}
		
	@Override
	public Date getEndDate()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		Date value = biVersion.getEndDate();
		
		return value;
	}

	return super.getEndDate();
	}
		
	@Override
	public ConfigurationReferenceState getAdminState()
	{

	// Reads only the entity's own field, although setAdminState also writes the value to the
	// version.
	return super.getAdminState();
	}

	@Override
	public void setAdminState(ConfigurationReferenceState adminState)
	{
	// Each setter writes the entity field, then the version if one is reported, then records the
	// attribute name.
	super.setAdminState( adminState);
		
	if (BusinessInteractionUtils.hasVersion(this))
	{
		biVersion.setAdminState( adminState);
	}
        // The name is recorded only when recording is enabled and a business interaction is
        // active. For example, setNetwork(n) under an interaction adds "network", and
        // copyToVersionObject later copies the network to an existing version.
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	this.dirtyFields.add("adminState");
	}
	}
		
	@Override
	public ObjectState getObjectState()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		ObjectState value = biVersion.getObjectState();
		
		return value;
	}

	return super.getObjectState();
	}

	@Override
	public void setObjectState(ObjectState objectState)
	{
	super.setObjectState( objectState);
		
	if (BusinessInteractionUtils.hasVersion(this))
	{
		biVersion.setObjectState( objectState);
	}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	this.dirtyFields.add("objectState");
	}
	}
		
	@Override
	public Activity getActivity()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		Activity value = biVersion.getActivity();
		
		return value;
	}

	return super.getActivity();
	}

	@Override
	public void setActivity(Activity activity)
	{
	super.setActivity( activity);

	if (BusinessInteractionUtils.hasVersion(this))
	{
		biVersion.setActivity( activity);
	}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	this.dirtyFields.add("activity");
	}
	}
		
	@Override
	public Date getLastModifiedDate()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		Date value = biVersion.getLastModifiedDate();
		
		return value;
	}

	return super.getLastModifiedDate();
	}
		
	@Override
	public String getLastModifiedUser()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		String value = biVersion.getLastModifiedUser();
		
		return value;
	}

	return super.getLastModifiedUser();
	}
		
	@Override
	public Date getCreatedDate()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		Date value = biVersion.getCreatedDate();
		
		return value;
	}

	return super.getCreatedDate();
	}
		
	@Override
	public String getCreatedUser()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		String value = biVersion.getCreatedUser();
		
		return value;
	}

	return super.getCreatedUser();
	}

	@Override
	public void setCreatedUser(String createdUser)
	{
	super.setCreatedUser( createdUser);
		
	if (BusinessInteractionUtils.hasVersion(this))
	{
		biVersion.setCreatedUser( createdUser);
	}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	this.dirtyFields.add("createdUser");
	}
	}
		
	@Override
	public LogicalDevice getLogicalDevice()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		LogicalDevice value = biVersion.getLogicalDevice();
		
		return value;
	}

	return super.getLogicalDevice();
	}

	@Override
	public void setLogicalDevice(LogicalDevice logicalDevice)
	{
	super.setLogicalDevice( logicalDevice);
		
	if (BusinessInteractionUtils.hasVersion(this))
	{
		biVersion.setLogicalDevice( logicalDevice);
	}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	this.dirtyFields.add("logicalDevice");
	}
	}
		
	@Override
	public Network getNetwork()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		Network value = biVersion.getNetwork();
		
		return value;
	}

	return super.getNetwork();
	}

	@Override
	public void setNetwork(Network network)
	{
	super.setNetwork( network);
		
	if (BusinessInteractionUtils.hasVersion(this))
	{
		biVersion.setNetwork( network);
	}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	this.dirtyFields.add("network");
	}
	}
		
	@Override
	public LogicalDeviceAccount getLogicalDeviceAccount()
	{

	if (BusinessInteractionUtils.hasVersion(this))
    {
		LogicalDeviceAccount value = biVersion.getLogicalDeviceAccount();
		
		return value;
	}

	return super.getLogicalDeviceAccount();
	}

	@Override
	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount)
	{
	super.setLogicalDeviceAccount( logicalDeviceAccount);
		
	if (BusinessInteractionUtils.hasVersion(this))
	{
		biVersion.setLogicalDeviceAccount( logicalDeviceAccount);
	}
        if (updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
	this.dirtyFields.add("logicalDeviceAccount");
	}
	}
		
	@Override
	public GeographicLocationConfigurationReferenceVersionDAO getCurrentVersionObject()
	{
		// Returns the cache as it stands, with no lookup, so the result can be null or belong to
		// another interaction.
		return biVersion;
	}

	@Override
	public GeographicLocationConfigurationReferenceVersionDAO getVersionObject(boolean returnDeleted)
	{
		// With returnDeleted set, a cached version that is deleted is returned at once; otherwise
		// the call goes to the lookup that matches the flag.
		if (returnDeleted && biVersion != null && isDeleted(biVersion))
		{		
			return biVersion;
		}
		if (!returnDeleted)
		{
			return getVersionObject();
		}
		else 
		{
			return getVersionObjectWithDeleted(returnDeleted);
		}
	}

	@Override
	public GeographicLocationConfigurationReferenceVersionDAO getVersionObject()
	{
		// Determine if our cached version is current.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		// With no user environment or no active interaction there is no current version, and the
		// cache is left as it is.
		BusinessInteraction bi = null;
		if (env != null)
		{ 
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null)
		{
			return null;
		}
		if (biVersion != null)
		{
			if (isDeleted(biVersion)) 
			{
				biVersion = null;
			} 
			else 
			{
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				// The cache is reused only for the same interaction oid and a positive entity id;
				// otherwise it is dropped and the versions are searched again.
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
				{
					return biVersion;
				}
				biVersion = null;
			}
		}
	
		// Try to find the version that is part of the current Business Interaction
		Collection<GeographicLocationConfigurationReferenceVersion> theVersions = this.getVersions();
		// Deleted versions are skipped. A version matches by interaction oid or, when it has no
		// interaction, when its valid-for start equals the interaction's valid-for end. For
		// example, an interaction whose period ends at T matches an unattached version starting at
		// T. The first match is cached and returned.
		if (!Utils.isEmpty(this.getVersions()))
		{
			for (GeographicLocationConfigurationReferenceVersion version : theVersions) 
			{
				if (isDeleted(version))
				{
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				if (versionBI != null) 
				{
					if (versionBI.getOid().equals(bi.getOid()))
					{
						found = true;
					}
				}
				else // If no BI is associated with the version, compare the dates
				{
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) 
					{
						found = true;
					}
				}
				if (found) 
				{
					biVersion = (GeographicLocationConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		}
	
		return null;
	}
	
	/**
	 * Same cache check and search as getVersionObject, except that the loop also considers deleted
	 * versions.
	 */
	private GeographicLocationConfigurationReferenceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
	{
		// Determine if our cached version is current.
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
		{ 
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null)
		{
			return null;
		}

		if (biVersion != null)
		{
			if (isDeleted(biVersion)) 
			{
				biVersion = null;
			} 
			else 
			{
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
				{
					return biVersion;
				}
				biVersion = null;
			}
		}
		// Try to find the version that is part of the current Business Interaction, including deleted ones
		Collection<GeographicLocationConfigurationReferenceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions()))
		{
			for (GeographicLocationConfigurationReferenceVersion version : theVersions) 
			{
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				if (versionBI != null) 
				{
					if (versionBI.getOid().equals(bi.getOid()))
					{
						found = true;
					}
				}
				else // If no BI is associated with the version, compare the dates
				{
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) 
					{
						found = true;
					}
				}
				if (found) 
				{
					biVersion = (GeographicLocationConfigurationReferenceVersionDAO) version;
					return biVersion;
				}
			}
		}
	
		return null;
	}	
	
	/**
	 * Same search as getVersionObject, but the cache is neither read nor updated, so every call
	 * scans the versions.
	 */
	@Override
	public GeographicLocationConfigurationReferenceVersionDAO getNonTransientVersionObject()
	{
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null)
		{ 
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		if (bi == null)
		{
			return null;
		}
	
		// Try to find the version that is part of the current Business Interaction
		Collection<GeographicLocationConfigurationReferenceVersion> theVersions = this.getVersions();
		if (!Utils.isEmpty(this.getVersions()))
		{
			for (GeographicLocationConfigurationReferenceVersion version : theVersions) 
			{
				if (isDeleted(version))
				{
					continue;
				}
				LifeCycleManaged lcm = (LifeCycleManaged) version;
				boolean found = false;
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				
				if (versionBI != null) 
				{
					if (versionBI.getOid().equals(bi.getOid()))
					{
						found = true;
					}
				}
				else // If no BI is associated with the version, compare the dates
				{
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) 
					{
						found = true;
					}
				}
				if (found) 
				{
					return (GeographicLocationConfigurationReferenceVersionDAO) version;
				}
			}
		}
	
		return null;
	}
	
	@Override
	public void setVersionObject(GeographicLocationConfigurationReferenceVersion version)
	{
		// The cast requires the DAO type; any other implementation causes a ClassCastException.
		this.biVersion = (GeographicLocationConfigurationReferenceVersionDAO) version;
	}	

	@Override
	public void copyToVersionObject(Version versionObject)
	{
		// Don't keep setting the version object while copying
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		
		// A new version gets a full copy plus all three references. An existing version gets the
		// two-argument copy, and then only the references whose names are dirty.
		if (isNew(versionObject))
		{
			copyTo((GeographicLocationConfigurationReferenceBaseDAO)versionObject);
		}
		else
		{
			copyTo((GeographicLocationConfigurationReferenceBaseDAO)versionObject, true);
		}
		
		if (isNew(versionObject))
		{
		((GeographicLocationConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
		((GeographicLocationConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
		((GeographicLocationConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}else
		{
		// When nothing is dirty the flags are restored before the early return, so neither side is
		// left ignoring versioning.
		if (!isDirty())
		{
			versionObject.setIgnoreLifeCycleManaged(false);
			this.setIgnoreVersion(false);
			return;
		}
		Set<String> dirtySet = null;
		HashMap<String, String> dirtyMap=  new HashMap<String, String>();

		// The names are put into a map that serves only as a membership lookup. For example, dirty
		// names {"network"} copy only the network reference.
		dirtySet = getDirtyAttributeNames( this );
		for (String dirtyAttribute: dirtySet)
		{
			dirtyMap.put(dirtyAttribute,dirtyAttribute);
		}
		
		if (dirtyMap.get("logicalDevice") != null) {
	
		((GeographicLocationConfigurationReferenceBaseDAO)versionObject).setLogicalDevice(getLogicalDevice());
		}
		if (dirtyMap.get("network") != null) {
	
		((GeographicLocationConfigurationReferenceBaseDAO)versionObject).setNetwork(getNetwork());
		}
		if (dirtyMap.get("logicalDeviceAccount") != null) {
	
		((GeographicLocationConfigurationReferenceBaseDAO)versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}
		}
		
		// Both flags are restored for each path that reaches the end.
		versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);		
	}
	
	@Override
	public void copyToVersionedObject(Versioned  versioned)
	{
	    ((GeographicLocationConfigurationReferenceDAO)versioned).setUpdateDirtyFields(false);
	    this.setIgnoreVersion(true);
		
	    versioned.setIgnoreVersion(true);
		// Plain values are copied first. Each non-null reference is then passed through connect()
		// before it is set, and a null reference is set as null.
		copyPrimitiveTypesTo((GeographicLocationConfigurationReferenceBaseDAO)versioned);
		if (getLogicalDevice() != null) 
		{
			((GeographicLocationConfigurationReferenceBaseDAO)versioned).setLogicalDevice((LogicalDevice)getLogicalDevice().connect());
		}
		else 
		{
			((GeographicLocationConfigurationReferenceBaseDAO)versioned).setLogicalDevice(getLogicalDevice());
		}
		if (getNetwork() != null) 
		{
			((GeographicLocationConfigurationReferenceBaseDAO)versioned).setNetwork((Network)getNetwork().connect());
		}
		else 
		{
			((GeographicLocationConfigurationReferenceBaseDAO)versioned).setNetwork(getNetwork());
		}
		if (getLogicalDeviceAccount() != null) 
		{
			((GeographicLocationConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount((LogicalDeviceAccount)getLogicalDeviceAccount().connect());
		}
		else 
		{
			((GeographicLocationConfigurationReferenceBaseDAO)versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}
        ((GeographicLocationConfigurationReferenceDAO)versioned).setUpdateDirtyFields(true);
	    this.setIgnoreVersion(false);
	    versioned.setIgnoreVersion(false);
	}

	@Override
	public boolean isIgnoreVersion()
	{
		return ignoreVersion;
	}

	@Override
	public void setIgnoreVersion(boolean ignoreVersion)
	{
		this.ignoreVersion = ignoreVersion;
	}

    /**
     * Returns the pending collection as held, or null when nothing is pending.
     */
    public Collection getCreatedObjectsForVersioning()
    {
        return createdObjectsForVersioning;
    }
    
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }
    
    public Collection getUpdatedObjectsForVersioning()
    {
        return updatedObjectsForVersioning;
    }
    
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }
    
    public Collection getDeletedObjectsForVersioning()
    {
        return deletedObjectsForVersioning;
    }
    
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }
   
    public boolean isVersionRemoved(){
        return this.versionRemoved;
    }
    
    /**
     * Set by other code; the next event-based preUpdate reads it and resets it.
     */
    public void setVersionRemoved(boolean versionRemoved){
        this.versionRemoved = versionRemoved;
    }
    
    public int getCurrentLifeCycleStatus(){
      return this.lifeCycleStatus;
    }
	@Override
	public void aboutToUpdate(DescriptorEvent event)
	{
		super.aboutToUpdate(event);
	}

	public void setIsForTransfer(Boolean isForTransfer)
	{
		this.isForTransfer = isForTransfer;
	}

	public Boolean isForTransfer()
	{
		return isForTransfer;
	}

	/**
	 * The Boolean is unboxed into the primitive field, so passing null throws a
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields)
	{
		this.updateDirtyFields = updateDirtyFields;
	}

	@Override
	public void aboutToInsert(DescriptorEvent event) {
		    super.aboutToInsert(event);
			// Set after the base handling, to the same name the discriminator value uses.
			this.entityClass =  "GeographicLocationConfigurationReferenceDAO";
		}
}
