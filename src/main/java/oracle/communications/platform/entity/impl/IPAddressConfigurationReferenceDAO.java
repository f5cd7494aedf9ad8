/*
 * JPA entity for an IP address configuration reference that keeps a version object for the current
 * business interaction alongside its own base fields. Most getters return the cached version's
 * value whenever BusinessInteractionUtils.hasVersion reports one. The versioned setters write the
 * base field, then the version if present, and record the field name in dirtyFields while a
 * business interaction is active. getVersionObject finds and caches that version by matching the
 * current business interaction, and copyToVersionObject and copyToVersionedObject move state
 * between entity and version with the ignore flags raised. The EclipseLink and JPA lifecycle
 * callbacks stamp lifeCycleStatus, and prePersist and preUpdate(DescriptorEvent) persist, merge or
 * remove the objects queued in the three ForVersioning collections.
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
import oracle.communications.inventory.api.entity.IPAddressConfigurationReferenceVersion;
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
 * Mapped as entity IPAddressConfigurationReference on table IPAddressCONFIGREF, with
 * InventoryCustomizer adjusting the descriptor and the discriminator value matching the string
 * aboutToInsert writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressConfigurationReference")
@Table(name = "IPAddressCONFIGREF")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressConfigurationReferenceDAO")
public class IPAddressConfigurationReferenceDAO extends IPAddressConfigurationReferenceBaseDAO {

    private static final long serialVersionUID = 1L;

	/**
	 * Cached version for the current business interaction; filled by getVersionObject,
	 * getVersionObjectWithDeleted and setVersionObject, dropped when it is deleted or belongs to
	 * another interaction, and read directly by the delegating getters. Like the other transient
	 * fields it is not persisted.
	 */
	protected transient IPAddressConfigurationReferenceVersionDAO biVersion = null;
	
	/**
	 * Raised around the disassociation in preRemove and around both copy methods, and lowered
	 * right after; other code reads it through isIgnoreVersion.
	 */
	protected transient boolean ignoreVersion = false;
    /**
     * Set in prePersist and held true only while preUpdate(DescriptorEvent) runs its dirty path;
     * that path clears it on every exit.
     */
    protected transient boolean updateVersion = false;

    
    /**
     * True only while the no-argument preUpdate is inside super.preUpdate, so a
     * preUpdate(DescriptorEvent) fired in that window does nothing beyond stamping status 5.
     */
    protected transient boolean inPreUpdate = false;
    
    /**
     * One-shot signal: preUpdate(DescriptorEvent) clears it and then runs only the superclass
     * hook.
     */
    protected transient boolean versionRemoved = false;

    /**
     * Last lifecycle hook seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge; postInsert, aboutToInsert and
     * aboutToUpdate leave it unchanged.
     */
    protected transient int lifeCycleStatus = 0;
    
    /**
     * Work queues flushed through the JPA entity manager and then set back to null; a non-null
     * queue, even an empty one, sends preUpdate(DescriptorEvent) down its short branch.
     */
    protected transient Collection createdObjectsForVersioning = null;
	protected transient Collection updatedObjectsForVersioning = null;
	protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;


	/**
	 * Names of fields set through the versioned setters while a business interaction was active;
	 * cleared on load, carried across merges and added to the dirty attribute names.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
    
    /**
     * Turned off on the target by copyToVersionedObject so that copying does not mark fields as
     * dirty.
     */
    protected transient boolean updateDirtyFields = true;
    


    public IPAddressConfigurationReferenceDAO() {
        UserEnvironment env = null;
        
        
        // New instances start with HIDE visibility.
        this.visibility = BusinessInteractionItemVisibility.HIDE;
	}



	/**
	 * Adds the names recorded by the setters to the set the superclass returns, so a field set
	 * under a business interaction is reported dirty even when the superclass would not list it;
	 * copyToVersionObject relies on this set.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity) {
    	
    	Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
    	
    	dirtyAttributeList.addAll(this.dirtyFields);
    	
    	return dirtyAttributeList;
    }
	
	/**
	 * Clearing dirtyFields here means names recorded before a reload do not leak into the next
	 * change set.
	 */
	public void postLoad() {
		this.lifeCycleStatus = 0;
		this.dirtyFields.clear();
		
		super.postLoad();
	}
	
	/**
	 * The read-only case is only logged and removal proceeds. Disassociation from the business
	 * interaction happens only when the object state, possibly read from the version, is not
	 * ACTIVE, with ignoreVersion held true just for that call.
	 */
	public void preRemove() {
		this.lifeCycleStatus = 1;
		
		if (BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		setIgnoreVersion(true);
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		} 
		setIgnoreVersion(false);
		
    	super.preRemove();
    }
	
    /**
     * Order matters: preStoreVersioned runs first so anything it queues is picked up by the loops
     * below. Created objects are persisted and updated ones merged, each queue then nulled; the
     * deleted queue is not handled on insert.
     */
    public void prePersist() {
    	this.lifeCycleStatus = 2;
    	
    	if (BusinessInteractionUtils.isReadOnly(this)){
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
    	
    	BusinessInteractionUtils.preStoreVersioned(this);
    	
    	
    	updateVersion = true;
    	
    	JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
    	if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
    		for (Object o : this.createdObjectsForVersioning) {
                jpaEM.persist( o );
    		}
    		this.createdObjectsForVersioning = null;
    	}
		if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
	    	for (Object o : this.updatedObjectsForVersioning) {
	    		jpaEM.merge( o );
	    	}
	    	this.updatedObjectsForVersioning = null;
	    }


		
    	super.prePersist();
	}
    
    /**
     * The flag brackets super.preUpdate so the event-based preUpdate can tell it is being reached
     * from inside this call.
     */
    public void preUpdate() {
    	
		this.lifeCycleStatus = 3;
    	
    	this.inPreUpdate = true;
    	super.preUpdate();
    	this.inPreUpdate = false;
    	
    	
    }
    
   /**
    * useWrapper is set before the superclass hook runs, so that hook already sees it.
    */
   public void postInsert(DescriptorEvent event) {
	   
	   this.useWrapper = true;
    	
	   super.postInsert(event);
	      
   }
  
  
   /**
    * After the superclass merge, the cached version is added back to the versions collection when
    * it is missing, so a version created in this interaction stays attached to the merged copy.
    */
   public void postMerge(DescriptorEvent event ) {
       this.lifeCycleStatus = 6;
       
       super.postMerge(event);
       

       
       if (biVersion != null) {
			if (getVersions()!=null) {
				if (!getVersions().contains(biVersion)) {
					getVersions().add(biVersion);
				}
			}
		}
     
       
       // The original object must be this same class; its recorded dirty names are copied so
       // setter tracking made on it survives the merge.
       IPAddressConfigurationReferenceDAO originalObject = (IPAddressConfigurationReferenceDAO) event.getOriginalObject();
       this.dirtyFields.addAll(originalObject.dirtyFields);
   }


public void prePersist(DescriptorEvent event ) {
	
	this.lifeCycleStatus = 4;
	
	super.prePersist(event);
	
}

/**
 * Chooses one of four paths. A deleted entity, or a call made while inPreUpdate is set, does
 * nothing else, and the session property recalculateChangeSet also stops it. Pending queues or
 * versionRemoved only trigger the superclass hook. Otherwise the dirty path stores the version and
 * flushes queues.
 */
public void preUpdate(DescriptorEvent event ) {	
	
	this.lifeCycleStatus = 5;
	
	if ( !this.inPreUpdate && !isDeleted()) {
        // The session is cast to UnitOfWorkImpl to reach its properties map; any non-null
        // recalculateChangeSet value returns before the superclass hook runs.
        UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();
        Object flag = uow.getProperties().get("recalculateChangeSet");
        if (flag != null) {
            return;
        }
        
       
        
        // The queues are not flushed on this branch; they stay set until a later prePersist or
        // dirty-path preUpdate handles them.
        if (this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null) {        	
        	
        	
        	super.preUpdate(event);
        	
        	return;
        	
        	
        } else if (this.versionRemoved) {
			
			
			this.versionRemoved = false;
			
			super.preUpdate(event);
			
			return;
		} else {
			
						
			// Dirty path. A clean entity returns at once with updateVersion reset. A read-only
			// entity still proceeds, but with updateVersion false after the update is logged.
			this.updateVersion = true;
			if (!isDirty()) {
				this.updateVersion = false;
				return;
			} 
			
			if (BusinessInteractionUtils.isReadOnly(this)){
				this.updateVersion = false;
				BusinessInteractionUtils.logUpdateOnReadOnly(this);
			}
			
			super.preUpdate(event);
			BusinessInteractionUtils.preStoreVersioned(this);
			
			// All three queues were null at the check above, so these loops only act on objects
			// queued during the superclass hook and preStoreVersioned just before. Order is
			// remove, then merge, then persist, each queue nulled after use.
			JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
			if (this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty()) {
		    	for (Object o : this.deletedObjectsForVersioning) {
		    		jpaEM.remove( o );
		    	}
		    	this.deletedObjectsForVersioning = null;
		    }
			if (this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty()) {
		    	for (Object o : this.updatedObjectsForVersioning) {
		    		jpaEM.merge( o );
		    	}
		    	this.updatedObjectsForVersioning = null;
		    }
			if (this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty()) {
		    	for (Object o : this.createdObjectsForVersioning) {
		    		jpaEM.persist( o );
		    	}
		    	this.createdObjectsForVersioning = null;
		    }
			
			
	        this.updateVersion = false;
	        
	        return;
		}



           
        
    }

}
	

	
	
	
	
	/**
	 * Reads the cached biVersion field directly rather than calling getVersionObject, so it
	 * depends on that field being set whenever hasVersion reports true; the other delegating
	 * getters follow the same rule.
	 */
	public Date getStartDate() {
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			
			Date obj = biVersion.getStartDate();
			
			return obj;
		} else {
			return super.getStartDate();
		}
	}
	
	public Date getEndDate() {
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			
			Date obj = biVersion.getEndDate();
			
			return obj;
		} else {
			return super.getEndDate();
		}		
	}
	
	
	
	
	
	/**
	 * Unlike the other getters, admin state is always read from the base field, even when a
	 * version exists.
	 */
	public ConfigurationReferenceState getAdminState() {
		
		
			return super.getAdminState();
		
			
	}
	
	/**
	 * Example: with a business interaction in the user environment, updateDirtyFields true and a
	 * version present, setAdminState(x) writes x to this entity and to biVersion and adds
	 * "adminState" to dirtyFields. With no business interaction only the writes happen, and
	 * nothing is recorded.
	 */
	public void setAdminState(ConfigurationReferenceState adminState) {
		
		super.setAdminState( adminState );		
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setAdminState( adminState );			
		}
		
		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
    		this.dirtyFields.add("adminState");	 
    	}
		
		
	}
	
	
	
	
	
	
	
	
	
	
	public ObjectState getObjectState() {
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			
			ObjectState obj = biVersion.getObjectState();
			
			return obj;
		} else {
			return super.getObjectState();
		}		
	}
	
	/**
	 * Writes both copies, so getObjectState returns the new value whether or not a version is
	 * present.
	 */
	public void setObjectState(ObjectState objectState) {
		
		super.setObjectState( objectState );		
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setObjectState( objectState );			
		}
		
		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
    		this.dirtyFields.add("objectState");	 
    	}
	}
	
	
	
	
	
	
	
	
	
	
	public Activity getActivity() {
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			
			Activity obj = biVersion.getActivity();
			
			return obj;
		} else {
			return super.getActivity();
		}
			
	}
	
	public void setActivity(Activity activity) {
		
		super.setActivity( activity );

		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setActivity( activity );
		}
		
		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
    		this.dirtyFields.add("activity");	 
    	}		
		
	}
	
	
	
	
	
	
	


	public Date getLastModifiedDate() {
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			
			Date obj = biVersion.getLastModifiedDate();
			
			return obj;
		} else {
			return super.getLastModifiedDate();
		}
	}

	
	
	public String getLastModifiedUser() {
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			
			String obj = biVersion.getLastModifiedUser();
			
			return obj;
		} else {
			return super.getLastModifiedUser();
		}
	}

	
	
	public Date getCreatedDate() {
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			
			Date obj = biVersion.getCreatedDate();
			
			return obj;
		} else {
			return super.getCreatedDate();
		}
	}
	
	public String getCreatedUser() {
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			
			String obj = biVersion.getCreatedUser();
			
			return obj;
		} else {
			return super.getCreatedUser();
		}
	}
	
	
	/**
	 * Unlike the other audit values, createdUser has a versioned setter here and is recorded as
	 * dirty under a business interaction.
	 */
	public void setCreatedUser(String createdUser) {
		
		super.setCreatedUser( createdUser );		
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setCreatedUser( createdUser );			
		}
		
		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
    		this.dirtyFields.add("createdUser");	 
    	}
		
	}
	
	
	
	
	
	

	/**
	 * The logical device, network and account links are versioned the same way as the scalar
	 * fields, and copyToVersionObject copies them explicitly.
	 */
	public LogicalDevice getLogicalDevice() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			
			LogicalDevice obj = biVersion.getLogicalDevice();
			
			return obj;
		} else {
			return super.getLogicalDevice();
		}

	}

	public void setLogicalDevice(LogicalDevice logicalDevice) {

		super.setLogicalDevice(logicalDevice);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDevice(logicalDevice);			
		}
		
		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
    		this.dirtyFields.add("logicalDevice");	 
    	}

	}

    

	public Network getNetwork() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			
			Network obj = biVersion.getNetwork();
			
			return obj;
		} else {
			return super.getNetwork();
		}
	

	}

	public void setNetwork(
			Network network) {

		super.setNetwork( network );
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setNetwork(network);			
		}
		
		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
    		this.dirtyFields.add("network");	 
    	}

	}

    

	public LogicalDeviceAccount getLogicalDeviceAccount() {

		if (BusinessInteractionUtils.hasVersion(this)) {
			
			LogicalDeviceAccount obj = biVersion.getLogicalDeviceAccount();
			
			return obj;
		} else {
			return super.getLogicalDeviceAccount();
		}

	}

	public void setLogicalDeviceAccount(LogicalDeviceAccount logicalDeviceAccount) {

		super.setLogicalDeviceAccount(logicalDeviceAccount);
		
		if (BusinessInteractionUtils.hasVersion(this)) {
			biVersion.setLogicalDeviceAccount(logicalDeviceAccount);			
		}
		
		if (this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null) {
    		this.dirtyFields.add("logicalDeviceAccount");	 
    	}

	}

    
	
	
	
	

	
	
	
	
	
	
	
	/**
	 * Returns the cached field with no lookup, so it may be null or tied to a different business
	 * interaction than the current one.
	 */
	public IPAddressConfigurationReferenceVersionDAO getCurrentVersionObject() {
		
		return this.biVersion;
	}
	
	/**
	 * With returnDeleted, a cached version that is deleted is returned as is; otherwise the lookup
	 * runs again, skipping deleted versions only when returnDeleted is false.
	 */
	public IPAddressConfigurationReferenceVersionDAO getVersionObject (boolean returnDeleted) {
		
		if (returnDeleted && biVersion != null && isDeleted(biVersion)) {
			return this.biVersion;
		}
		
		if (!returnDeleted) {
			return getVersionObject();
		} else {
			
			return getVersionObjectWithDeleted(returnDeleted);
		}
		
		
	}
	
	/**
	 * Returns null when there is no user environment or business interaction. A cached version is
	 * reused only when it is not deleted, its business interaction has the same oid as the current
	 * one and its entityId is above zero; otherwise the cache is cleared and the versions are
	 * scanned.
	 */
	public IPAddressConfigurationReferenceVersionDAO getVersionObject() {
		
		   UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	       
	       BusinessInteraction bi = null;
	       if (env != null)
	           bi = (BusinessInteraction) env.getBusinessInteraction();
	       
	       if (bi == null )
	           return null;
	       	       
	       
	       if ( this.biVersion != null) {
	    	   
	    	   
	    	   if (isDeleted(this.biVersion)) {
	    		   this.biVersion = null;
	    	   } else {
	    		   
	    		   BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
		    	   
		    	   // Example: cache from interaction oid A with the current one at oid B clears
		    	   // the cache, and the scan below looks for B. A cache with entityId 0 is also
		    	   // re-resolved even when the oids match.
		    	   if ( previousBI != null && previousBI.getOid().equals(bi.getOid() ) && this.biVersion.getEntityId() > 0L ) {
		    		   return this.biVersion;
		    	   } else {
		    		   
		    		   
		    		   this.biVersion = null;
		    	   }
	    	   }
	    	   
	    	   
	       }

	   	Collection<IPAddressConfigurationReferenceVersion> theVersions = getVersions(); 
	  	
	  	if (!Utils.isEmpty(getVersions())) {
	  		
	  		for (IPAddressConfigurationReferenceVersion version : theVersions) {
	  			
	  			if (isDeleted(version)) {
	  				continue;
	  			}
	  			
	  			LifeCycleManaged lcm = (LifeCycleManaged)version;
	  			boolean found = false;
	  			
	  			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	  			TimePeriod tp = lcm.getValidFor();
	  			
	  			
	  			/*
	  			 * Match on the business interaction, or on the start date when the version has none
	  			 */
	  			if( versionBI != null )
	  			{
	  				// A version with an interaction matches on oid. A version without one matches
	  				// when its validFor start date equals the end date of the current
	  				// interaction's validFor. The first match is cached and returned.
	  				if( versionBI.getOid().equals( bi.getOid() ) )
	  					found = true; 
	  			}
	  			else if( tp.getStartDate().equals( bi.getValidFor().getEndDate() ) )
	  			{
	  				found = true;
	  			}
	  			
	  			if (found) {
	  				this.biVersion = (IPAddressConfigurationReferenceVersionDAO) version;
	  				return this.biVersion;
	  			}
	  		}
	  		
	  	}
	  				
		return null;
}



/**
 * Same lookup as getVersionObject except the scan does not skip deleted versions, so a deleted
 * version for this interaction can be returned and cached; a deleted cached version is still
 * dropped before the scan.
 */
private IPAddressConfigurationReferenceVersionDAO getVersionObjectWithDeleted (boolean returnDeleted) {
		
		   UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	       
	       BusinessInteraction bi = null;
	       if (env != null)
	           bi = (BusinessInteraction) env.getBusinessInteraction();
	       
	       if (bi == null )
	           return null;
	       	       
	       
	       if ( this.biVersion != null) {
	    	   
	    	   
	    	   if (isDeleted(this.biVersion)) {
	    		   this.biVersion = null;
	    	   } else {
	    		   
	    		   BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
		    	   
		    	   if ( previousBI != null && previousBI.getOid().equals(bi.getOid() ) && this.biVersion.getEntityId() > 0L ) {
		    		   return this.biVersion;
		    	   } else {
		    		   
		    		   
		    		   this.biVersion = null;
		    	   }
	    	   }
	    	   
	    	   
	       }

	   	Collection<IPAddressConfigurationReferenceVersion> theVersions = getVersions(); 
	  	
	  	if (!Utils.isEmpty(getVersions())) {
	  		
	  		for (IPAddressConfigurationReferenceVersion version : theVersions) {
	  			
	  			
	  			LifeCycleManaged lcm = (LifeCycleManaged)version;
	  			boolean found = false;
	  			
	  			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
	  			TimePeriod tp = lcm.getValidFor();
	  			
	  			
	  			/*
	  			 * Match on the business interaction, or on the start date when the version has none
	  			 */
	  			if( versionBI != null )
	  			{
	  				if( versionBI.getOid().equals( bi.getOid() ) )
	  					found = true; 
	  			}
	  			else if( tp.getStartDate().equals( bi.getValidFor().getEndDate() ) )
	  			{
	  				found = true;
	  			}
	  			
	  			if (found) {
	  				this.biVersion = (IPAddressConfigurationReferenceVersionDAO) version;
	  				return this.biVersion;
	  			}
	  		}
	  		
	  	}
	  				
		return null;
}
    
	
	
	
	/**
	 * Same matching rules as getVersionObject, but the cached field is neither read nor written,
	 * so every call scans the versions.
	 */
	public IPAddressConfigurationReferenceVersionDAO getNonTransientVersionObject() {
		
	       UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
	       
	       BusinessInteraction bi = null;
	       if (env != null)
	           bi = (BusinessInteraction) env.getBusinessInteraction();
	       
	       if (bi == null )
	           return null;
	       
	       		  	
		  	Collection<IPAddressConfigurationReferenceVersion> theVersions = getVersions(); 
		  	
		  	if (!Utils.isEmpty(getVersions())) {
		  		
		  		for (IPAddressConfigurationReferenceVersion version : theVersions) {
		  			
		  			if (isDeleted(version)) {
		  				continue;
		  			}
		  			
		  			LifeCycleManaged lcm = (LifeCycleManaged)version;
		  			boolean found = false;
		  			BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
		  			
		  			TimePeriod tp = lcm.getValidFor();
		  			
		  			
		  			/*
		  			 * Match on the business interaction, or on the start date when the version has none
		  			 */
		  			if( versionBI != null )
		  			{
		  				if( versionBI.getOid().equals( bi.getOid() ) )
		  					found = true; 
		  			}
		  			else if( tp.getStartDate().equals( bi.getValidFor().getEndDate() ) )
		  			{
		  				found = true;
		  			}
		  			
		  			if (found) {
		  				
		  				return (IPAddressConfigurationReferenceVersionDAO) version;
		  			}
		  		}
		  		
		  	}
		  				
			return null;
	}

	/**
	 * The argument must be an IPAddressConfigurationReferenceVersionDAO, or the cast fails.
	 */
	public void setVersionObject(IPAddressConfigurationReferenceVersion version) {
		this.biVersion = (IPAddressConfigurationReferenceVersionDAO) version;

	}

	/**
	 * Pushes this entity's state into a version with ignore flags raised on both sides. A new
	 * version gets a full copy plus all three links. An existing one gets copyTo(..., true) and
	 * then only the links named among the dirty attributes. Both flags must be lowered on every
	 * exit, including the early return for a clean entity.
	 */
	public void copyToVersionObject(Version versionObject) {
		
		this.setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		if (isNew(versionObject)) {
			copyTo((IPAddressConfigurationReferenceBaseDAO) versionObject);
		} else {
			copyTo((IPAddressConfigurationReferenceBaseDAO) versionObject, true);
		}
		
		if (isNew(versionObject)) {
        	
				((IPAddressConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
				((IPAddressConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
				((IPAddressConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
			
		} else {
			
			if (!isDirty()) {
				versionObject.setIgnoreLifeCycleManaged(false);
				this.setIgnoreVersion(false);
				return;
			}
			
			Set<String> dirtySet2 = null;
	       	// The map stores each name under itself, so a non-null get below is a membership test;
	       	// for dirty names {"network", "adminState"} only setNetwork is copied among the links.
	       	HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
	       	
	       	dirtySet2 = getDirtyAttributeNames(this);
	       	
	       	Iterator<String> iterator2 = dirtySet2.iterator();

	  		while (iterator2.hasNext()) 
	  		 {
	  			String dirtyAttribute2 = iterator2.next();
	  			dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
	  		}
	  		

			if (dirtyMap2.get("logicalDevice") != null) {
				((IPAddressConfigurationReferenceBaseDAO) versionObject).setLogicalDevice(getLogicalDevice());
			}

			if (dirtyMap2.get("network") != null) {
				((IPAddressConfigurationReferenceBaseDAO) versionObject).setNetwork(getNetwork());
			}

			if (dirtyMap2.get("logicalDeviceAccount") != null) {
				((IPAddressConfigurationReferenceBaseDAO) versionObject).setLogicalDeviceAccount(getLogicalDeviceAccount());
			}

			
			
		}
		
		
	 	versionObject.setIgnoreLifeCycleManaged(false);
		this.setIgnoreVersion(false);	
		
	}

	/**
	 * Copies primitive fields and the three links into the versioned target. Each non-null link is
	 * passed through connect() first, while a null link is copied as null. The target must be an
	 * IPAddressConfigurationReferenceDAO, and its dirty tracking is off during the copy and turned
	 * back on at the end.
	 */
	public void copyToVersionedObject(Versioned versioned) {
		
		((IPAddressConfigurationReferenceDAO) versioned).setUpdateDirtyFields(false);
		
		this.setIgnoreVersion(true);
	 	versioned.setIgnoreVersion(true);
	 	this.copyPrimitiveTypesTo((IPAddressConfigurationReferenceBaseDAO) versioned);
	 	
	 	
	 	if (this.getLogicalDevice() != null) {
			((IPAddressConfigurationReferenceBaseDAO) versioned).setLogicalDevice((LogicalDevice) getLogicalDevice().connect());
		} else {
			((IPAddressConfigurationReferenceBaseDAO) versioned).setLogicalDevice(getLogicalDevice());
		}
		if (this.getNetwork() != null) {
			((IPAddressConfigurationReferenceBaseDAO) versioned).setNetwork((Network) getNetwork().connect());
		} else {
			((IPAddressConfigurationReferenceBaseDAO) versioned).setNetwork(getNetwork());
		}
		if (this.getLogicalDeviceAccount() != null) {
			((IPAddressConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount((LogicalDeviceAccount) getLogicalDeviceAccount().connect());
		} else {
			((IPAddressConfigurationReferenceBaseDAO) versioned).setLogicalDeviceAccount(getLogicalDeviceAccount());
		}

	 	((IPAddressConfigurationReferenceDAO) versioned).setUpdateDirtyFields(true);
	 	
	 	this.setIgnoreVersion(false);
		versioned.setIgnoreVersion(false);
	 	
	}
	
	
	
	
    
    
	

	public boolean isIgnoreVersion() {
		return ignoreVersion;
	}

	public void setIgnoreVersion(boolean ignoreVersion) {
		this.ignoreVersion = ignoreVersion;
	}
	
	
	/**
	 * Queued here, these objects are flushed by prePersist or the dirty path of
	 * preUpdate(DescriptorEvent), which then set the queue back to null.
	 */
	public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }
	
	public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }
	
	public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }
	
	public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }
	
	public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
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
	
	
	/**
	 * Returns the code stamped by the most recent lifecycle hook; see the codes on
	 * lifeCycleStatus.
	 */
	public int getCurrentLifeCycleStatus() {
		return this.lifeCycleStatus;
	}
	
	
	

	
	public void aboutToUpdate(DescriptorEvent event) {
		
	      super.aboutToUpdate(event);
	      
	      
	      
	  }
	
	/**
	 * Only stored and returned here.
	 */
	public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer;
	}
	
	public Boolean isForTransfer() {
		return this.isForTransfer;
	}

	/**
	 * The Boolean is unboxed into the boolean field, so the argument must not be null.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields){
		this.updateDirtyFields = updateDirtyFields;
	}



	/**
	 * entityClass is assigned after super.aboutToInsert, so this name is the value the entity
	 * holds once the hook returns.
	 */
	@Override
	public void aboutToInsert(DescriptorEvent event) {
		super.aboutToInsert(event);
		this.entityClass = "IPAddressConfigurationReferenceDAO";
	}
	

	
}
