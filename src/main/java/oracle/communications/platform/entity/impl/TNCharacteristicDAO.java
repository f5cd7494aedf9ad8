/*
 * Persists a TN characteristic whose visible fields can be overlaid by a version object tied to
 * the current business interaction. Getters read the cached biVersion when
 * BusinessInteractionUtils.hasVersion reports a version, and fall back to the base fields
 * otherwise. Setters write the base field, mirror the value into biVersion, and record the
 * attribute name in dirtyFields; dirtyFields then drives isDirty and getDirtyAttributeNames. The
 * JPA/EclipseLink lifecycle callbacks record a status code, run
 * BusinessInteractionUtils.preStoreVersioned and flush queued created, updated and deleted objects
 * through the entity manager. Version lookup matches a version to the current business interaction
 * by OID, or by validity dates when the version has none, and caches the match in biVersion.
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
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.TNCharacteristicVersion;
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
 * InstantiationCopyPolicy makes EclipseLink build working copies by instantiating a new object
 * instead of calling clone(). Rows share the TN_CHAR table and are told apart by the discriminator
 * "TNCharacteristicDAO", which aboutToInsert also writes into entityClass.
 */
@InstantiationCopyPolicy
@Entity(name = "TNCharacteristic")
@Table(name = "TN_CHAR")
@Customizer(InventoryCustomizer.class)

@DiscriminatorValue(value = "TNCharacteristicDAO")
public class TNCharacteristicDAO extends TNCharacteristicBaseDAO
{
      
    private static final long serialVersionUID = 1L;
    
    /**
     * Cached version object for the current business interaction. It is set by the lookups and by
     * setVersionObject, and dropped when it is deleted, has a non-positive entity id or belongs to
     * another interaction. Being transient, it is neither persisted nor serialized.
     */
    protected transient TNCharacteristicVersionDAO biVersion = null;
    
    /**
     * Raised only for the duration of copy and disassociation steps in this class and reset right
     * after them; exposed through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    
    /**
     * True from the start of prePersist() on, and during the dirty-check branch of
     * preUpdate(DescriptorEvent). That branch clears it when it exits early, when the entity is
     * read-only and when it finishes.
     */
    protected transient boolean updateVersion = false;

    /**
     * True only while preUpdate() is running super.preUpdate(). preUpdate(DescriptorEvent) skips
     * all of its work while this is set.
     */
    protected transient boolean inPreUpdate = false;
    
    /**
     * One-shot flag: when set and no objects are queued, the next preUpdate(DescriptorEvent)
     * clears it and runs only super.preUpdate(event), skipping the dirty check and
     * preStoreVersioned.
     */
    protected transient boolean versionRemoved = false; 
    
    /**
     * Code of the last callback seen: 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event), 6 postMerge. Read through getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    
    /**
     * Null means nothing is queued. A non-null value, even an empty collection, still changes
     * which branch preUpdate(DescriptorEvent) takes.
     */
    protected transient Collection createdObjectsForVersioning = null;
    
    protected transient Collection updatedObjectsForVersioning = null;
    
    protected transient Collection deletedObjectsForVersioning = null;
    
    protected transient Boolean isForTransfer = false;
    
    protected transient Boolean isForBICopyTo = false;  
    
    /**
     * Names of attributes changed through the overriding setters while a business interaction was
     * current. The set is cleared on load and copied across on merge, and any entry makes isDirty
     * true.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    
    /**
     * Switched off on the target by copyToVersionedObject, so the overriding setters record no
     * dirty names while values are copied in.
     */
    protected transient boolean updateDirtyFields = true;
	
    public TNCharacteristicDAO()
    {
		UserEnvironment env = null;
		
		// New instances, including those made by clone(), start hidden from business interaction
		// item views.
		visibility = BusinessInteractionItemVisibility.HIDE;
    }
    
    @Override
    public Object clone()
    {
        // Built through the constructor, so the copy starts with HIDE visibility and fresh
        // transient state; copyTo decides which values it then receives.
        final TNCharacteristicDAO obj = new TNCharacteristicDAO();

        copyTo(obj);
        
        return obj;
    }

    @Override
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        // Adds into the set returned by the superclass; for example, a base result of {adminState}
        // and dirtyFields {name} gives {adminState, name}.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        // Add bi version dirty attribute list.
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }

    @Override
    public void postLoad()
    {
        // A freshly loaded row carries no pending status or setter-recorded changes, so both are
        // reset before the base class handles the load.
        lifeCycleStatus = 0;
        
        dirtyFields.clear();
        
        super.postLoad();
    }
    
    @Override
    public void preRemove()
    {
		lifeCycleStatus = 1;
		  
	     // A read-only entity is only logged here; the removal still goes ahead.
	     if (BusinessInteractionUtils.isReadOnly(this))
	     {
	          BusinessInteractionUtils.logUpdateOnReadOnly(this); 
	     }
		        
        // ignoreVersion stays raised only while the entity is detached from its business
        // interaction, and is lowered before the base callback runs.
        setIgnoreVersion(true);

        // Only entities whose object state (read from the version object when one exists) is not
        // ACTIVE are disassociated; ACTIVE ones keep their association.
        if (!ObjectState.ACTIVE.equals(getObjectState()))
        {
            BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
        }

        setIgnoreVersion(false);
        
        super.preRemove();
    }

    @Override
    public void prePersist()
    {
		lifeCycleStatus = 2;
		
        if (BusinessInteractionUtils.isReadOnly(this))
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this); 
        }
          
        // The queues are read after preStoreVersioned, so whatever is queued by the time it
        // returns gets persisted or merged in this same callback.
        BusinessInteractionUtils.preStoreVersioned(this);

        // Not reset in this method, so it stays true after prePersist() returns.
        updateVersion = true;

        // The queued objects are written through the entity manager behind this entity's
        // persistence manager, within the same persistence context.
        JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

        // Only the created and updated queues are flushed on insert; a deleted queue is left as it
        // is.
        if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
        {
            Iterator ite = createdObjectsForVersioning.iterator();

            while (ite.hasNext()) 
            {
                jpaEM.persist(ite.next());
            }

            // Cleared so that a later callback does not persist the same objects a second time.
            createdObjectsForVersioning = null;
        }

        if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
        {
            Iterator ite = updatedObjectsForVersioning.iterator();
            
            while (ite.hasNext()) 
            {
                jpaEM.merge(ite.next());
            }
            
            updatedObjectsForVersioning = null;
        }
        
        super.prePersist();
    }

    @Override
    public void preUpdate()
    {
		lifeCycleStatus = 3;
		
        // Lets preUpdate(DescriptorEvent) recognise that it is being reached during this call and
        // do nothing.
        inPreUpdate = true;

        super.preUpdate();

        inPreUpdate = false;
    }

    /**
     * @param event object
     */
    @Override
    public void postInsert(DescriptorEvent event)
    {
        // The inherited useWrapper flag is raised before the base postInsert handling runs.
        useWrapper = true;
        
        super.postInsert(event);
    }

    /**
     * @param event object
     */
    @Override
    public void postMerge(DescriptorEvent event)
    {
		lifeCycleStatus = 6;
		
        super.postMerge(event);
        // The merged copy may lack the cached version in its versions collection, so it is added
        // unless it is already present.
        if (this.biVersion != null && this.getVersions() != null && !getVersions().contains(this.biVersion))
        {
            this.getVersions().add(this.biVersion);
        }
        
        // Dirty names from the object being merged are carried over so isDirty and
        // getDirtyAttributeNames on the merged copy still see them. The cast requires the original
        // to be a TNCharacteristicDAO.
        TNCharacteristicDAO originalObject = (TNCharacteristicDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }

    /**
     * @param event object
     */
    @Override
    public void prePersist(DescriptorEvent event)
    {
		lifeCycleStatus = 4;
		
        super.prePersist(event);
    }
    
    /**
     * @param event object
     */
    @Override
    public void preUpdate(DescriptorEvent event)
    {
        lifeCycleStatus = 5;
        
        // Does nothing when preUpdate() is in progress or the entity is deleted.
        if (!inPreUpdate && !isDeleted())
        {
            UnitOfWorkImpl uow = (UnitOfWorkImpl)event.getSession();

            // Any non-null "recalculateChangeSet" property on the unit of work makes this callback
            // return without calling the base class.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null)
            {
                return;
            }

            // If any queue is non-null, even an empty one, only the base callback runs and the
            // queues are left in place.
            if (deletedObjectsForVersioning != null || updatedObjectsForVersioning != null || createdObjectsForVersioning != null)
            {
                super.preUpdate(event);
            }
            else
            {
                // Clears versionRemoved and runs only the base callback, skipping the dirty check,
                // preStoreVersioned and queue processing.
                if (versionRemoved)
                {
                    versionRemoved = false;

                    super.preUpdate(event);

                    return;
                }

                updateVersion  = true;

                // Without dirty names or base dirtiness, the callback returns before the base
                // class runs, and updateVersion goes back to false.
                if (!isDirty())
                {
                    updateVersion = false;
                    return;
                }
                
                // A read-only entity is logged and updateVersion is cleared, but the rest of the
                // branch (base callback, preStoreVersioned, flushing) still runs.
                if (BusinessInteractionUtils.isReadOnly(this))
                {
                    updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly(this); 
                }

                super.preUpdate(event);

                // Example: with dirtyFields {"value"} and not read-only, updateVersion stays true
                // through the base callback and this call, then is cleared at the end.
                BusinessInteractionUtils.preStoreVersioned(this);
                
                JpaEntityManager jpaEM = JpaHelper.getEntityManager(this.getPersistenceManager());

                // All three queues were null when this branch was chosen, so the loops below see
                // only objects queued by super.preUpdate(event) or preStoreVersioned. They are
                // processed in the order remove, merge, then persist.
                if (deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty())
                {
                    Iterator ite = deletedObjectsForVersioning.iterator();

                    while (ite.hasNext()) 
                    {
                        jpaEM.remove(ite.next());
                    }

                    deletedObjectsForVersioning = null;
                }

                if (updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty())
                {
                    Iterator ite = updatedObjectsForVersioning.iterator();

                    while (ite.hasNext()) 
                    {
                        jpaEM.merge(ite.next());
                    }

                    updatedObjectsForVersioning = null;
                }

                if (createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty())
                {
                    Iterator ite = createdObjectsForVersioning.iterator();

                    while (ite.hasNext()) 
                    {
                        jpaEM.persist(ite.next());
                    }

                    createdObjectsForVersioning = null;
                }

                updateVersion  = false;
			}
		}
    }

    @Override
    public boolean isDirty()
    {
        // Any name recorded by the setters or carried over on merge is enough to count as dirty,
        // whatever the base class reports.
        if (!dirtyFields.isEmpty())
        {
            return true;
        }
        
        return super.isDirty();
    }

    /**
     * @return date
     */
    @Override
    public Date getStartDate()
    {
        // With a version, the date comes from the cached biVersion rather than the base column;
        // the other overridden getters follow the same pattern.
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Date obj = biVersion.getStartDate();

            return obj;
        }
        return super.getStartDate();
    }
    
    /**
     * @return date
     */
    @Override
    public Date getEndDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Date obj = biVersion.getEndDate();

            return obj;
        }
        return super.getEndDate();
    }
    
    @Override
    public String getName()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getName();

            return obj;
        }
        return super.getName();
    }
    
    /**
     *
     * @param  name object
     */
    @Override
    public void setName(String name)
    {
        // The base value is written first, then mirrored into the version. The name is recorded
        // only while updateDirtyFields is set and a business interaction is current. For example,
        // setName("A") inside an interaction leaves both name fields at "A" and adds "name", so
        // isDirty becomes true.
        super.setName(name);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setName(name);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("name");
        }
    }
    
    @Override
    public String getValue()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getValue();

            return obj;
        }
        return super.getValue();
    }
    
    /**
     *
     * @param value object
     */
    @Override
    public void setValue(String value)
    {
        // Same pattern as setName; records "value".
        super.setValue(value);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setValue(value);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("value");
        }
    }
    
    @Override
    public String getLabel()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getLabel();

            return obj;
        }
        return super.getLabel();
    }
    
    /**
     *
     * @param  label object
     */
    @Override
    public void setLabel(String label)
    {
        // Same pattern as setName; records "label".
        super.setLabel(label);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setLabel(label);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("label");
        }
    }
    
    @Override
    public boolean getIsReturnOID()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            boolean obj = biVersion.getIsReturnOID();

            return obj;
        }
        return super.getIsReturnOID();
    }
    
    /**
     *
     * @param isReturnOID object
     */
    @Override
    public void setIsReturnOID(boolean isReturnOID)
    {
        // Same pattern as setName; records "isReturnOID", which also happens when the copy methods
        // raise and lower this flag.
        super.setIsReturnOID(isReturnOID);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setIsReturnOID(isReturnOID);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("isReturnOID");
        }
    }
    
    /**
     * @return custom object
     */
    @Override
    public InventoryState getAdminState()
    {
        // Reads the base value only, with no version lookup, while setAdminState still writes
        // through to the version.
        return super.getAdminState();
    }
    
    /**
     *
     * @param  adminState object
     */
    @Override
    public void setAdminState(InventoryState adminState)
    {
        // Same pattern as setName; records "adminState".
        super.setAdminState(adminState);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setAdminState(adminState);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("adminState");
        }
    }
    
     /**
     * @return returns Object
     */
    @Override
    public ObjectState getObjectState()
    {
        // A version's object state takes precedence; preRemove relies on this to decide whether to
        // disassociate.
        if (BusinessInteractionUtils.hasVersion(this))
        {
            ObjectState obj = biVersion.getObjectState();

            return obj;
        }
        return super.getObjectState();
    }

    /**
     *
     * @param objectState objectState
     */
    @Override
    public void setObjectState(ObjectState objectState)
    {
        // Same pattern as setName; records "objectState".
        super.setObjectState(objectState);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setObjectState(objectState);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("objectState");
        }
    }

    /**
     * @return custom object
     */
    @Override
    public Activity getActivity()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Activity obj = biVersion.getActivity();

            return obj;
        }
        return super.getActivity();
    }
    
    /**
     *
     * @param  activity object
     */
    @Override
    public void setActivity(Activity activity)
    {
        // Same pattern as setName; records "activity".
        super.setActivity(activity);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setActivity(activity);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("activity");
        }
    }

	
	/**
     * @return returns date
     */
	@Override
	public Date getLastModifiedDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Date obj = biVersion.getLastModifiedDate();

            return obj;
        }
        return super.getLastModifiedDate();
    }
	
	/**
     * @return String
     */
	@Override
	public String getLastModifiedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getLastModifiedUser();

            return obj;
        }
        return super.getLastModifiedUser();
    }
    
    /**
     * @return returns date
     */
    @Override
    public Date getCreatedDate()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            Date obj = biVersion.getCreatedDate();

            return obj;
        }
        return super.getCreatedDate();
    }
	/**
     * @param  createdUser object
     */
    @Override
    public void setCreatedUser(String createdUser)
    {
        // Same pattern as setName; records "createdUser".
        super.setCreatedUser(createdUser);

        if (BusinessInteractionUtils.hasVersion(this))
        {
            biVersion.setCreatedUser(createdUser);
        }
        
        if(updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            dirtyFields.add("createdUser");
        }
    }
	/**
     * @return String
     */
	@Override
	public String getCreatedUser()
    {
        if (BusinessInteractionUtils.hasVersion(this))
        {
            String obj = biVersion.getCreatedUser();

            return obj;
        }
        return super.getCreatedUser();
    }
    
     /**
     * @return the cached version object
     */
    @Override
    public TNCharacteristicVersionDAO getCurrentVersionObject()
    {
        // Returns the cache as it stands, with no lookup or validation, so the result may be null
        // or from an earlier interaction.
        return this.biVersion;
    }
    
    /**
     * Returns the version object of the current business interaction.
     * @param returnDeleted whether deleted versions may be returned
     * @return the version object
     */
    @Override
    public TNCharacteristicVersionDAO getVersionObject(boolean returnDeleted)
    {
        // A deleted cached version is returned directly here, because getVersionObjectWithDeleted
        // would drop a deleted cache before scanning.
        if (returnDeleted && biVersion != null && isDeleted(biVersion))
        {
            return biVersion;
        }
    
        if (!returnDeleted)
        {
            return this.getVersionObject();
        }
        else
        {
            // Get deleted versions.
            return this.getVersionObjectWithDeleted(returnDeleted);
        }
    }
	
    /**
     * Returns the non-deleted version object of the current business interaction.
     * @return the version object
     */
    @Override
    public TNCharacteristicVersionDAO getVersionObject()
    {
        // Without a user environment or a current business interaction the result is null and the
        // cache is left untouched.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        
        if (env != null)
        {
            bi =  (BusinessInteraction)env.getBusinessInteraction();
        }
        
        if (bi == null)
        {
            return null;
        }

        if (this.biVersion != null)
        {
            if (!isDeleted(biVersion))
            {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

                // The cache is reused only when it is not deleted, belongs to the interaction with
                // the same OID and has a positive entity id. Otherwise it is cleared and the
                // versions are scanned again.
                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                {
                    return biVersion;
                }
                else
                {
                    this.biVersion = null;
                }
            }
            else
            {
                this.biVersion = null;
            }
        }

        // Deleted versions are skipped, and the first match is cached and returned. If nothing
        // matches, the result is null and the cache stays cleared.
        Collection<TNCharacteristicVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {            
            for (TNCharacteristicVersion version : theVersions) 
            {
                if (isDeleted(version))
                {
                    continue;
                }
                    
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                
                // A version linked to an interaction matches by OID. An unlinked one matches when
                // its validFor start equals the interaction's validFor end. For example, an
                // interaction ending at D matches an unlinked version starting at D. Such a
                // version must have a validFor with a start date.
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else
                {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                }
                
                if (found)
                {
                    this.biVersion = (TNCharacteristicVersionDAO)version;
                    return this.biVersion;                        
                }
            }
        }

        return null;
    }
    
    /**
    * Like getVersionObject, but also considers deleted versions.
    */
    private TNCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        
        if (env != null)
        {
            bi =  (BusinessInteraction)env.getBusinessInteraction();
        }
        
        if (bi == null)
        {
            return null;
        }

        // The cache check is the same as in getVersionObject, so a deleted cached version is
        // dropped here too.
        if (this.biVersion != null)
        {
            if (!isDeleted(biVersion))
            {
                BusinessInteraction previousBI = (BusinessInteraction)biVersion.getBusinessInteraction();

                if (previousBI != null && previousBI.getOid().equals(bi.getOid()) && biVersion.getEntityId() > 0)
                {
                    return biVersion;
                }
                else
                {
                    this.biVersion = null;
                }
            }
            else
            {
                this.biVersion = null;
            }
        }

        Collection<TNCharacteristicVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
            // Unlike getVersionObject, this scan does not skip deleted versions, so a deleted
            // version of the current interaction can be found and cached.
            for (TNCharacteristicVersion version : theVersions) 
            {
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else
                {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                }
                
                if (found)
                {
                    this.biVersion = (TNCharacteristicVersionDAO)version;
                    return this.biVersion;                        
                }
            }
        }

        return null;
    }

    /**
     * Searches the versions for the one belonging to the current business interaction,
     * without using or updating the cached version object.
     */
    @Override
    public TNCharacteristicVersionDAO getNonTransientVersionObject()
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        
        if (env != null)
        {
            bi =  (BusinessInteraction)env.getBusinessInteraction();
        }
        
        if (bi == null)
        {
            return null;
        }

        // Same matching rules as getVersionObject, but biVersion is neither read nor updated.
        Collection<TNCharacteristicVersion> theVersions = getVersions();
        if (!Utils.isEmpty(getVersions()))
        {
            for (TNCharacteristicVersion version : theVersions) 
            {
                if (isDeleted(version))
                {
                    continue;
                }
                
                LifeCycleManaged lcm = (LifeCycleManaged)version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction)version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                
                if (versionBI != null)
                {
                    if (versionBI.getOid().equals(bi.getOid()))
                    {
                        found = true;
                    }
                }
                else
                {
                    if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    {
                        found = true;
                    }
                }
                
                if (found)
                {
                    return (TNCharacteristicVersionDAO)version;
                }
            }
        }

        return null;
    }
    
    /**
     * Sets the cached version object.
     */
    @Override
    public void setVersionObject(TNCharacteristicVersion version)
    {
        // The argument must be a TNCharacteristicVersionDAO or null; null clears the cache.
        this.biVersion = (TNCharacteristicVersionDAO)version;
    }

    /**
     * Copies the values of this TNCharacteristic to its TNCharacteristicVersion.
     * @param versionObject to copy values to
     * 
     */     
    @Override
    public void copyToVersionObject(oracle.communications.inventory.api.Version versionObject)
    {
        // ignoreVersion, isReturnOID on this entity and ignoreLifeCycleManaged on the target are
        // raised for the copy and lowered again on both exits.
        setIgnoreVersion(true);

        // Because this goes through the overriding setter, it also writes biVersion when a version
        // exists. It records "isReturnOID" when updateDirtyFields is set and an interaction is
        // current.
        setIsReturnOID(true);

        versionObject.setIgnoreLifeCycleManaged(true);

        // A new version receives a plain copyTo; an existing one uses the two-argument form with
        // true.
        if(isNew(versionObject))
            copyTo((TNCharacteristicBaseDAO)versionObject);
        else
            copyTo((TNCharacteristicBaseDAO)versionObject,true);

        if (!isNew(versionObject))
        {
            // An existing version of an entity that is not dirty returns early after restoring the
            // three flags.
            if (!isDirty())
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIsReturnOID(false);
                setIgnoreVersion(false);
                return;
            }
            Set<String> dirtySet2 = null;
            HashMap<String, String> dirtyMap2 = new HashMap();
         dirtySet2 = getDirtyAttributeNames(this);
            Iterator<String> dirtyKeyIterator2 = dirtySet2.iterator();
            while (dirtyKeyIterator2.hasNext()) 
            {
                String dirtyAttribute2 = dirtyKeyIterator2.next();
                dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
            }
        }

        // Restores the flags on the normal path, in reverse order of setting.
        versionObject.setIgnoreLifeCycleManaged(false);

        setIsReturnOID(false);     

        setIgnoreVersion(false);
    }

    /**
     * Copies the primitive values of this object to the versioned TNCharacteristic.
     * @param versioned ref object
     * 
     */     
    @Override
    public void copyToVersionedObject(Versioned versioned)
    {
        ((TNCharacteristicDAO)versioned).setUpdateDirtyFields(false);
        
        // Besides turning off dirty tracking on the target, both objects get ignoreVersion raised
        // and this entity's isReturnOID is set. The target must be a TNCharacteristicDAO.
        setIgnoreVersion(true);

        setIsReturnOID(true);

        versioned.setIgnoreVersion(true);

        // Copies only primitive-typed values into the versioned object.
        copyPrimitiveTypesTo((TNCharacteristicBaseDAO)versioned);

        ((TNCharacteristicDAO)versioned).setUpdateDirtyFields(true);
        
        // Dirty tracking on the target is switched back on unconditionally, whatever it was before
        // the call.
        setIgnoreVersion(false);

        setIsReturnOID(false);     

        versioned.setIgnoreVersion(false);
    }

    /**
     * Is version ignored
     * @return boolean ind
     */
    @Override
    public boolean isIgnoreVersion()
    {
        return ignoreVersion;
    }

    /**
     * Set ignore version
     * @param ignoreVersion ignore version
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion)
    {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning()
    {
        return createdObjectsForVersioning;
    }
    
    /**
    * Objects to persist along with this entity. 
    */     
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
        // Consumed by prePersist() and preUpdate(DescriptorEvent), which persist the objects and
        // reset this to null.
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning()
    {
        return updatedObjectsForVersioning;
    }
    
    /**
    * Objects to merge along with this entity. 
    */     
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {
        // Consumed by prePersist() and preUpdate(DescriptorEvent), which merge the objects and
        // reset this to null.
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning()
    {
        return deletedObjectsForVersioning;
    }
    
    /**
    * Objects to remove along with this entity. 
    */     
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
        // Consumed only by preUpdate(DescriptorEvent), which removes the objects and resets this
        // to null.
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    public boolean isVersionRemoved()
    {
        return versionRemoved;
    }

    /**
     * Setting this to true makes the next eligible preUpdate(DescriptorEvent) take its short path.
     */
    public void setVersionRemoved(boolean versionRemoved)
    {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code of the last callback, as listed at the lifeCycleStatus field.
     */
    public int getCurrentLifeCycleStatus()
    {
        return lifeCycleStatus;
    }
    
    @Override
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate(event);
    }

    public void setIsForTransfer(Boolean isForTransfer) 
    {
        // Only stored and returned here; nothing else in this class reads it.
        this.isForTransfer = isForTransfer;
    }
    
    public Boolean isForTransfer() 
    {
        return isForTransfer;
    }

    public void setUpdateDirtyFields(Boolean updateDirtyFields) 
    {
        // The Boolean is unboxed into a primitive field, so passing null throws a
        // NullPointerException.
        this.updateDirtyFields = updateDirtyFields;
    }

    @Override
    public void aboutToInsert(DescriptorEvent event)
    {
        super.aboutToInsert(event);
        // Set after the base callback, so this value is the one that remains; it matches the
        // discriminator value.
        this.entityClass = "TNCharacteristicDAO";
    }
}
