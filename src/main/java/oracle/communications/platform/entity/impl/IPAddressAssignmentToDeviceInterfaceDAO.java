/*
 * Extends the IP address assignment entity so that, while a business interaction is active, reads
 * and writes can go to a separate version object instead of only the base row. Each getter returns
 * the cached version's value when BusinessInteractionUtils reports a version, and each setter
 * writes the base field, mirrors it to that version, and records the attribute name as dirty. The
 * JPA lifecycle callbacks record which hook last ran and, in the persist and update hooks, flush
 * pending created, updated and deleted version objects through the entity manager. Version lookup
 * caches its result in biVersion, and the two copy methods move state between an entity and its
 * version with the ignore-version flags raised for the duration.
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
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItemVisibility;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.IPAddressAssignmentToDeviceInterfaceVersion;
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
 * Rows of this subtype live in the IPAddressAssignment table and are told apart by the
 * discriminator value, which aboutToInsert also writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "IPAddressAssignmentToDeviceInterface")
@Table(name = "IPAddressAssignment")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("IPAddressAssignmentToDeviceInterfaceDAO")
public class IPAddressAssignmentToDeviceInterfaceDAO extends IPAddressAssignmentToDeviceInterfaceBaseDAO {
	private static final long serialVersionUID = 1L;
	/**
	 * Cached version for the current business interaction, filled by the version lookups and
	 * setVersionObject and cleared when it is deleted or belongs to another interaction;
	 * transient, so it is never stored.
	 */
	protected transient IPAddressAssignmentToDeviceInterfaceVersionDAO biVersion = null;
	/**
	 * Raised while removal and both copy methods run, and lowered again before each returns.
	 */
	protected transient boolean ignoreVersion = false;
	protected transient boolean updateVersion = false;
	/**
	 * Set only while the no-argument preUpdate calls its super, so that preUpdate(DescriptorEvent)
	 * does nothing if it is reached during that call.
	 */
	protected transient boolean inPreUpdate = false;
	/**
	 * When set, the next full pass of preUpdate(DescriptorEvent) clears it and runs only the super
	 * update, without version processing.
	 */
	protected transient boolean versionRemoved = false;
	/**
	 * Records the last hook that ran: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
	 * prePersist(event), 5 preUpdate(event), 6 postMerge.
	 */
	protected transient int lifeCycleStatus = 0; 
	/**
	 * Pending version objects to persist, merge or remove; the hooks flush each one and then set
	 * it back to null, and preUpdate(event) tests these three for null to choose its path.
	 */
	protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
	protected transient Boolean isForTransfer = false;
	protected transient Boolean isForBICopyTo = false;
	/**
	 * Names of attributes changed through the overriding setters while a business interaction was
	 * active; cleared on load and carried over from the original object in postMerge.
	 */
	protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, setters stop recording dirty names; copyToVersionedObject turns it off on the
     * target while it copies.
     */
    protected transient boolean updateDirtyFields = true;
	
	public IPAddressAssignmentToDeviceInterfaceDAO() {
		UserEnvironment env = null;
		// New instances start hidden from business interaction item views.
		visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * Returns the superclass's dirty names plus the recorded setter names, e.g. {"name"} from
	 * super and {"adminState"} recorded gives {"name", "adminState"}.
	 */
	public Set<String> getDirtyAttributeNames(Persistent entity){
		Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);			
		dirtyAttributeList.addAll(dirtyFields);
		return dirtyAttributeList;
	}	
	
    public void postLoad() {
        // A freshly loaded object starts with no recorded dirty names.
        lifeCycleStatus = 0; 
        dirtyFields.clear();
        super.postLoad();
    }

    public void preRemove() {
        lifeCycleStatus = 1; 
        // A read-only object is only logged here; the removal still goes ahead.
        if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		
		// The object-state check and the disassociation run with ignoreVersion raised, and it is
		// lowered before super.preRemove runs.
		setIgnoreVersion(true);
		
		if (!ObjectState.ACTIVE.equals(getObjectState())) {
			// If not ACTIVE, then disassociate from BI.
			BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
		}
		
		setIgnoreVersion(false);
		super.preRemove();
    }

    
    public void prePersist() {
        lifeCycleStatus = 2; 
        // As in removal, a read-only object is only logged and persisting continues.
        if (BusinessInteractionUtils.isReadOnly(this)) {
			BusinessInteractionUtils.logUpdateOnReadOnly(this);
		}
		

		// Versioning preparation runs before the pending collections are read, so any objects it
		// queues are flushed in this same call.
		BusinessInteractionUtils.preStoreVersioned(this);

		updateVersion = true; 
		
		JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
        // Created objects are persisted before updated ones are merged; deleted objects are not
        // processed on insert.
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty()) {
            for (Object o : createdObjectsForVersioning) {
                jpaEM.persist(o);                   
            }
            // Nulling the collection stops a later callback from flushing the same objects again.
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


    public void preUpdate() {
        lifeCycleStatus = 3; 
        // While the flag is set, any preUpdate(DescriptorEvent) reached through super.preUpdate
        // returns at its first check.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    public void postInsert(DescriptorEvent event) {
        // Sets the inherited useWrapper flag before the superclass insert handling runs.
        useWrapper = true;
        super.postInsert(event);
  }

    public void postMerge(DescriptorEvent event) {
        lifeCycleStatus = 6; 
        super.postMerge(event);
        // The merged copy gets the cached version added back to its versions collection when it is
        // missing, without adding it twice.
        if (biVersion != null && getVersions() != null) {
            if (!getVersions().contains(biVersion)) {
                getVersions().add(biVersion);
            }
        }
        // Dirty names recorded on the original object are added to this merged copy, so
        // copyToVersionObject still sees them after the merge.
        IPAddressAssignmentToDeviceInterfaceDAO originalObject = (IPAddressAssignmentToDeviceInterfaceDAO)event.getOriginalObject();
		dirtyFields.addAll(originalObject.dirtyFields);
    }	

    public void prePersist(DescriptorEvent event) {
        lifeCycleStatus = 4; 
        super.prePersist(event);
    }

    public void preUpdate(DescriptorEvent event) {
        lifeCycleStatus = 5; 
        // Does nothing for a deleted object or while the no-argument preUpdate is running.
        if (!inPreUpdate && !isDeleted()){
            UnitOfWorkImpl uow =  (UnitOfWorkImpl)event.getSession();
            // The unit of work's recalculateChangeSet property, when present with any value, skips
            // all processing, including the super call.
            Object flag =  uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                // if we see flag, no need to process change set.
                return;
            }
            // The full versioning pass runs only when nothing is pending; if any of the three
            // collections is non-null, only the superclass update runs.
            if (deletedObjectsForVersioning == null && updatedObjectsForVersioning == null && createdObjectsForVersioning == null) {    
                if (versionRemoved) {
                    // Version was removed: do not update it, just reset the flag.
                    versionRemoved = false;
                    super.preUpdate(event);
                    return;
                }
                
                updateVersion = true;
                // A clean object returns here without calling super.preUpdate at all.
                if(!isDirty()) {
					updateVersion = false;
					return;
				}
                // Being read-only clears updateVersion and logs, but the update and the flush
                // below still run.
                if (BusinessInteractionUtils.isReadOnly(this)) {
                    updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this);
                }
                super.preUpdate(event);
				// Versioning preparation runs after the superclass update, and its queued objects
				// are flushed in order: removals, then merges, then persists.
				BusinessInteractionUtils.preStoreVersioned(this);
                JpaEntityManager jpaEM = JpaHelper.getEntityManager(getPersistenceManager());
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
                 // updateVersion stays raised only for the duration of this pass.
                 updateVersion = false;
            } else {
                 super.preUpdate(event);
            }
        }
    }

	public DeviceInterface getDeviceInterfaceConsumer() {
		// Reads come from the cached biVersion whenever the utility reports a version, otherwise
		// from the base fields; every getter below follows the same rule.
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getDeviceInterfaceConsumer();
		} else {
			return super.getDeviceInterfaceConsumer();
		}
	}
	
	/**
	 * The base field is always written first and then mirrored to the version. The name is
	 * recorded only when dirty tracking is on and a business interaction is set; e.g.
	 * setAdminState with an interaction active adds "adminState". The setters below work the same
	 * way with their own names.
	 */
	public void setDeviceInterfaceConsumer(DeviceInterface deviceInterfaceConsumer) {  
		super.setDeviceInterfaceConsumer(deviceInterfaceConsumer);
		if (BusinessInteractionUtils.hasVersion(this)) {
				biVersion.setDeviceInterfaceConsumer(deviceInterfaceConsumer);
		}
		if (updateDirtyFields && ((UserEnvironmentFactory.getBusinessInteraction() != null))) {
			dirtyFields.add("deviceInterfaceConsumer");
		}
	}
	public Date getStateExpiry() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStateExpiry();
		} else {
			return super.getStateExpiry();
		}
	}
	
	public void setStateExpiry(Date stateExpiry) {  
		super.setStateExpiry(stateExpiry);
		if (BusinessInteractionUtils.hasVersion(this)) {
				biVersion.setStateExpiry(stateExpiry);
		}
		if (updateDirtyFields && ((UserEnvironmentFactory.getBusinessInteraction() != null))) {
			dirtyFields.add("stateExpiry");
		}
	}
	/**
	 * The start and end dates, like the created date below, are routed for reading only; this
	 * class has no matching setter.
	 */
	public Date getStartDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getStartDate();
		} else {
			return super.getStartDate();
		}
	}
	
	public Date getEndDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getEndDate();
		} else {
			return super.getEndDate();
		}
	}
	public AssignmentState getAdminState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getAdminState();
		} else {
			return super.getAdminState();
		}
	}
	
	public void setAdminState(AssignmentState adminState) {  
		super.setAdminState(adminState);
		if (BusinessInteractionUtils.hasVersion(this)) {
				biVersion.setAdminState(adminState);
		}
		if (updateDirtyFields && ((UserEnvironmentFactory.getBusinessInteraction() != null))) {
			dirtyFields.add("adminState");
		}
	}
	public ObjectState getObjectState() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getObjectState();
		} else {
			return super.getObjectState();
		}
	}
	
	public void setObjectState(ObjectState objectState) {  
		super.setObjectState(objectState);
		if (BusinessInteractionUtils.hasVersion(this)) {
				biVersion.setObjectState(objectState);
		}
		if (updateDirtyFields && ((UserEnvironmentFactory.getBusinessInteraction() != null))) {
			dirtyFields.add("objectState");
		}
	}
	public Activity getActivity() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getActivity();
		} else {
			return super.getActivity();
		}
	}
	
	public void setActivity(Activity activity) {  
		super.setActivity(activity);
		if (BusinessInteractionUtils.hasVersion(this)) {
				biVersion.setActivity(activity);
		}
		if (updateDirtyFields && ((UserEnvironmentFactory.getBusinessInteraction() != null))) {
			dirtyFields.add("activity");
		}
	}
	public boolean getMaster() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getMaster();
		} else {
			return super.getMaster();
		}
	}
	
	public void setMaster(boolean master) {  
		super.setMaster(master);
		if (BusinessInteractionUtils.hasVersion(this)) {
				biVersion.setMaster(master);
		}
		if (updateDirtyFields && ((UserEnvironmentFactory.getBusinessInteraction() != null))) {
			dirtyFields.add("master");
		}
	}
	public Date getCreatedDate() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedDate();
		} else {
			return super.getCreatedDate();
		}
	}
	
	public String getCreatedUser() {
		if (BusinessInteractionUtils.hasVersion(this)) {
			return biVersion.getCreatedUser();
		} else {
			return super.getCreatedUser();
		}
	}
	
	public void setCreatedUser(String createdUser) {  
		super.setCreatedUser(createdUser);
		if (BusinessInteractionUtils.hasVersion(this)) {
				biVersion.setCreatedUser(createdUser);
		}
		if (updateDirtyFields && ((UserEnvironmentFactory.getBusinessInteraction() != null))) {
			dirtyFields.add("createdUser");
		}
	}
	
	/**
	 * Returns the cache as it stands, with no lookup and no check that it still matches the
	 * current interaction.
	 */
	public IPAddressAssignmentToDeviceInterfaceVersionDAO getCurrentVersionObject() {
        return biVersion;
    }
    
    /**
     * With returnDeleted true and a deleted cached version, that version is returned as is. With
     * false, the normal lookup runs, which skips deleted versions. Otherwise the lookup that also
     * accepts deleted versions runs.
     */
    public IPAddressAssignmentToDeviceInterfaceVersionDAO getVersionObject(boolean returnDeleted) {
        if (returnDeleted && (biVersion != null) && isDeleted(biVersion)) {
           return biVersion;
        } else if (!returnDeleted) {
           return getVersionObject();
        } else {
           return getVersionObjectWithDeleted(returnDeleted);
        }
    }
	
	/**
	 * With no business interaction in the user environment, this returns null and leaves the cache
	 * untouched.
	 */
	public IPAddressAssignmentToDeviceInterfaceVersionDAO getVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		if (bi == null) {
			return null;
		}
		
		// The cache is reused only if it is not deleted, belongs to an interaction with the same
		// oid, and has an entity id above zero; otherwise it is cleared and the versions are
		// searched again.
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				// NOTE: if we found a version object, but it has been deleted, we should not
				// use it. Else return.
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0)) {
					// Reuse the cached version only if it belongs to the current BI and
					// has an entity id; otherwise search the versions again.
					return biVersion;
				} else {
					biVersion = null;
				}	
			}
		} 
		
        Collection<IPAddressAssignmentToDeviceInterfaceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
            for( IPAddressAssignmentToDeviceInterfaceVersion version : theVersions) {
				
				// Deleted versions are passed over, so only live versions can be found and cached.
				if (isDeleted(version)) {
					// NOTE: if we found a version, but it has been deleted, we should not
					// use it.
					continue;
				}
				
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				// A version matches if its interaction has the current oid, or, when it has no
				// interaction, if its valid-for start equals the current interaction's valid-for
				// end; e.g. an interaction ending at time T matches an unattached version starting
				// at T.
				if (versionBI != null) {
					if(versionBI.getOid().equals(bi.getOid())) {
						found = true;
					} 
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				} 

				// The first match in iteration order is cached and returned; when nothing matches,
				// the cache stays cleared and null is returned.
				if (found) {
					biVersion = (IPAddressAssignmentToDeviceInterfaceVersionDAO)version;
					return biVersion;
				}
				
            }		
        }
		
		return null;
	}
	/**
	 * Follows the same steps as getVersionObject(), except that deleted versions are not skipped
	 * during the search, so a deleted version can be matched and cached.
	 */
	private IPAddressAssignmentToDeviceInterfaceVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		if (bi == null) {
			return null;
		}
		
		if (biVersion != null) {
			if (isDeleted(biVersion)) {
				// NOTE: if we found a version object, but it has been deleted, we should not
				// use it. Else return.
				biVersion = null;
			} else {
				BusinessInteraction previousBI = (BusinessInteraction) biVersion.getBusinessInteraction();
				if ((previousBI != null) && previousBI.getOid().equals(bi.getOid()) && (biVersion.getEntityId() > 0)) {
					// Reuse the cached version only if it belongs to the current BI and
					// has an entity id; otherwise search the versions again.
					return biVersion;
				} else {
					biVersion = null;
				}	
			}
		} 
		
        Collection<IPAddressAssignmentToDeviceInterfaceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
            for( IPAddressAssignmentToDeviceInterfaceVersion version : theVersions) {
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if(versionBI.getOid().equals(bi.getOid())) {
						found = true;
					} 
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				} 

				if (found) {
					biVersion = (IPAddressAssignmentToDeviceInterfaceVersionDAO)version;
					return biVersion;
				}
				
            }		
        }
		
		return null;
	}
    
    /**
     * Searches the versions with the same matching rules but never reads or writes biVersion, so
     * the cache is left as it was.
     */
    public IPAddressAssignmentToDeviceInterfaceVersionDAO getNonTransientVersionObject() {
		UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
		BusinessInteraction bi = null;
		if (env != null) {
			bi = (BusinessInteraction) env.getBusinessInteraction();
		}
		
		if (bi == null) {
			return null;
		}
		
        Collection<IPAddressAssignmentToDeviceInterfaceVersion> theVersions = getVersions();
		if (!Utils.isEmpty(getVersions())) {
            for( IPAddressAssignmentToDeviceInterfaceVersion version : theVersions) {
				
				if (isDeleted(version)) {
					// NOTE: if we found a version, but it has been deleted, we should not
					// use it.
					continue;
				}
				
				LifeCycleManaged lcm = (LifeCycleManaged)version;
				boolean found = false;
				
				BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
				TimePeriod tp = lcm.getValidFor();
				if (versionBI != null) {
					if(versionBI.getOid().equals(bi.getOid())) {
						found = true;
					} 
				} else {
					if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
						found = true;
					}
				} 

				if (found) {
					return (IPAddressAssignmentToDeviceInterfaceVersionDAO)version;
				}
				
            }		
        }
		
		return null;
	}
	
	public void setVersionObject(IPAddressAssignmentToDeviceInterfaceVersion version) {
		// The cast throws ClassCastException for any version that is not this DAO type.
		biVersion = (IPAddressAssignmentToDeviceInterfaceVersionDAO)version;
	}
	
	public void copyToVersionObject(Version versionObject) {
		// The copy runs with this object's ignoreVersion raised and the version's life-cycle
		// management suppressed; both are restored on each way out.
		setIgnoreVersion(true);
		versionObject.setIgnoreLifeCycleManaged(true);
		// A new version gets the plain copyTo, while an existing one gets the two-argument copyTo
		// with true.
		if(isNew(versionObject)){
		    copyTo((IPAddressAssignmentToDeviceInterfaceBaseDAO) versionObject);
		}else{
			copyTo((IPAddressAssignmentToDeviceInterfaceBaseDAO) versionObject, true);
		}

		// A new version always takes the consumer reference; an existing one takes it only when
		// "deviceInterfaceConsumer" is among the dirty names.
		if(isNew(versionObject)) {
		    ((IPAddressAssignmentToDeviceInterfaceBaseDAO) versionObject).setDeviceInterfaceConsumer(this.getDeviceInterfaceConsumer());
		}
		else {
			// A clean object resets the ignore flags and returns here.
			if(!isDirty()) {
		        versionObject.setIgnoreLifeCycleManaged(false);
		        setIgnoreVersion(false);
		        return;
			}
			
			Set<String> dirtySet2 = null;
		    // The dirty names are copied into a map keyed by name, so the test below is a non-null
		    // lookup.
		    HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
		      
		    dirtySet2 = this.getDirtyAttributeNames(this);
		        
		    for(String dirtyAttribute2 : dirtySet2) {
		    	dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
		    }
		    		    		        
		    if (dirtyMap2.get("deviceInterfaceConsumer") != null) {
		    	((IPAddressAssignmentToDeviceInterfaceBaseDAO) versionObject).setDeviceInterfaceConsumer(this.getDeviceInterfaceConsumer());
		    }
		}
		versionObject.setIgnoreLifeCycleManaged(false);
		setIgnoreVersion(false);
	}


	
	//////////////////////////////////////
	// CODE TO HANDLE BI VERSIONING
	//////////////////////////////////////
    public void copyToVersionedObject(Versioned versioned) {
		// NOTE: copy primitive types first, and then connect object references.
		((IPAddressAssignmentToDeviceInterfaceDAO) versioned).setUpdateDirtyFields(false);
		// Copies this entity's state into another entity with dirty recording off on the target
		// and ignoreVersion raised on both sides, so that the target's setter calls during the
		// copy are not recorded as dirty.
		this.setIgnoreVersion(true);
		versioned.setIgnoreVersion(true);
		
	    copyPrimitiveTypesTo((IPAddressAssignmentToDeviceInterfaceBaseDAO) versioned);
	
	    // A non-null consumer is passed through connect() before it is set on the target; a null
	    // consumer is copied as null.
	    if (this.getDeviceInterfaceConsumer() != null) {
			((IPAddressAssignmentToDeviceInterfaceBaseDAO) versioned).setDeviceInterfaceConsumer((DeviceInterface)this.getDeviceInterfaceConsumer().connect());
		} else {
		((IPAddressAssignmentToDeviceInterfaceBaseDAO) versioned).setDeviceInterfaceConsumer(this.getDeviceInterfaceConsumer());
		}


		((IPAddressAssignmentToDeviceInterfaceDAO) versioned).setUpdateDirtyFields(true);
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
     * The setters store the given collection reference; the persist and update hooks flush it and
     * reset it to null.
     */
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

    /**
     * Set by callers and cleared in preUpdate(DescriptorEvent), which then skips version
     * processing for that pass.
     */
    public boolean isVersionRemoved() {
        return versionRemoved;
    }

    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }
    
    /**
     * Returns the code of the last hook that ran, as listed on the lifeCycleStatus field.
     */
    public int getCurrentLifeCycleStatus() {
        return lifeCycleStatus;
    }
    
    
    /**
     * Adds nothing to the superclass handling.
     */
    public void aboutToUpdate(DescriptorEvent event) {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer) {
		this.isForTransfer = isForTransfer; 
	}

	/**
	 * Returned as stored; it starts false.
	 */
	public Boolean isForTransfer() {
		return isForTransfer;
	}

	/**
	 * The Boolean argument is unboxed into the primitive field, so passing null throws
	 * NullPointerException.
	 */
	public void setUpdateDirtyFields(Boolean updateDirtyFields) {
		this.updateDirtyFields = updateDirtyFields;
	}

    public void aboutToInsert(DescriptorEvent event) {
        super.aboutToInsert(event);
        // Runs after the superclass, so this value replaces anything the superclass set in
        // entityClass and matches the discriminator value.
        this.entityClass = "IPAddressAssignmentToDeviceInterfaceDAO";
    }
}
