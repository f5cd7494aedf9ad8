/*
 * Persists the link between an equipment holder and its child equipment, and layers
 * business-interaction versioning on top of the base entity. When a business interaction is active
 * and BusinessInteractionUtils.hasVersion reports a version, most getters read from the cached
 * version object in biVersion. Setters write both the base field and that version, and record the
 * attribute name in dirtyFields. The JPA lifecycle callbacks record a numeric lifeCycleStatus and
 * flush any queued created, updated or deleted version objects through the entity manager around
 * the base-class write. The getVersionObject variants find that version by business-interaction
 * oid or by date and cache it, while getEquipmentHolder re-queries the owning holder and
 * setEquipmentHolder keeps both ends of the link in step.
 */
package oracle.communications.platform.entity.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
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
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderEquipmentRelVersion;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.utils.BusinessInteractionUtils;
import oracle.communications.inventory.api.framework.persistence.customizer.InventoryCustomizer;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.UserEnvironmentFactory;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.FinderBean;
import oracle.communications.platform.util.Utils;

import org.eclipse.persistence.annotations.Customizer;
import org.eclipse.persistence.annotations.InstantiationCopyPolicy;
import org.eclipse.persistence.descriptors.DescriptorEvent;
import org.eclipse.persistence.internal.sessions.UnitOfWorkImpl;
import org.eclipse.persistence.jpa.JpaEntityManager;
import org.eclipse.persistence.jpa.JpaHelper;

/**
 * DAO for EquipmentHolderEquipmentRel entity.
 */
@InstantiationCopyPolicy
@Entity(name = "EquipmentHolderEquipmentRel")
@Table(name = "EqHolder_EqRel")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("EquipmentHolderEquipmentRelDAO")
public class EquipmentHolderEquipmentRelDAO extends EquipmentHolderEquipmentRelBaseDAO
{

    private static final long serialVersionUID = 1L;
    /**
     * Version for the current business interaction, cached by getVersionObject,
     * getVersionObjectWithDeleted and setVersionObject. The lookups drop it when it is deleted or
     * belongs to another interaction. postMerge adds it back to the versions collection if it is
     * missing there.
     */
    protected transient EquipmentHolderEquipmentRelVersionDAO biVersion = null;
    /**
     * Raised only for the span of preRemove's state check, copyToVersionObject and
     * copyToVersionedObject, then lowered again. Other code reads it through isIgnoreVersion.
     */
    protected transient boolean ignoreVersion = false;
    /**
     * Set true by prePersist. preUpdate(DescriptorEvent) holds it true while it does version work
     * and clears it on every exit path of that branch.
     */
    protected transient boolean updateVersion = false;
    /**
     * True only while the no-argument preUpdate runs super.preUpdate. If
     * preUpdate(DescriptorEvent) is called in that window, it returns at once.
     */
    protected transient boolean inPreUpdate = false;
    /**
     * One-shot flag: the next preUpdate(DescriptorEvent) that finds no queued collections clears
     * it and only calls super, skipping the dirty check and preStoreVersioned.
     */
    protected transient boolean versionRemoved = false;
    /**
     * Last callback seen. The codes are 0 postLoad, 1 preRemove, 2 prePersist(), 3 preUpdate(), 4
     * prePersist(event), 5 preUpdate(event) and 6 postMerge, and they are exposed by
     * getCurrentLifeCycleStatus.
     */
    protected transient int lifeCycleStatus = 0;
    /**
     * Pending version objects, drained by persist, merge or remove in the callbacks and then set
     * to null so each batch is flushed once. prePersist drains only the created and updated
     * queues, never the deleted one.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    /**
     * Plain flag with no effect on the logic shown here; it is only stored and returned by
     * setIsForTransfer and isForTransfer.
     */
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;
    /**
     * Names of attributes changed through the setters while a business interaction is active. It
     * is merged into getDirtyAttributeNames, cleared by postLoad and carried over from the
     * original object in postMerge.
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, setters skip recording into dirtyFields. copyToVersionedObject turns it off on
     * the target during the copy so copied values are not logged as changes.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     * Default constructor, hides this item from business interaction views.
     */
    public EquipmentHolderEquipmentRelDAO()
    {
        UserEnvironment env = null;

        this.visibility = BusinessInteractionItemVisibility.HIDE;
    }

    /**
     * Returns a copy of this object.
     * 
     * @return a clone of this object.
     */
    public Object clone()
    {
        // The copy is built with the default constructor, so its transient fields hold their
        // initial values when copyTo starts filling it from this object.
        EquipmentHolderEquipmentRelDAO obj = new EquipmentHolderEquipmentRelDAO();
        copyTo(obj);
        return obj;
    }

    /**
     * Retrieves all the dirty attribute names for this object.
     *
     * @return Set a set of Strings
     */
    public Set<String> getDirtyAttributeNames(Persistent entity)
    {
        // Adds the setter-recorded names to the set the base class returns. An attribute changed
        // inside a business interaction is therefore reported as dirty even if base tracking does
        // not list it.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames(entity);
        dirtyAttributeList.addAll(dirtyFields);
        return dirtyAttributeList;
    }


    @Override
    public void postLoad()
    {
        // A freshly loaded row starts at status 0 with no recorded field changes, so stale names
        // from an earlier use of the instance are not reported.
        this.lifeCycleStatus = 0;
        this.dirtyFields.clear();
        super.postLoad();
    }



    @Override
    public void preRemove()
    {
        // The read-only check below only logs; the removal still goes ahead.
        this.lifeCycleStatus = 1;
        if ( BusinessInteractionUtils.isReadOnly( this ) )
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        // ignoreVersion stays raised across the object-state check and the possible
        // disassociation, and is lowered before super.preRemove runs.
        setIgnoreVersion(true);
        
            // Only a non-ACTIVE relationship is detached from its business interaction; an ACTIVE
            // one keeps its association through removal.
            if ( ! ObjectState.ACTIVE.equals(getObjectState()))
            {
                BusinessInteractionUtils.disassociateWithBusinessInteraction(this);
            }

        setIgnoreVersion(false);
        super.preRemove();
    }



    @Override
    public void prePersist()
    {
        // Like preRemove, a read-only object is logged, not blocked.
        this.lifeCycleStatus = 2;
        if ( BusinessInteractionUtils.isReadOnly( this ) )
        {
            BusinessInteractionUtils.logUpdateOnReadOnly(this);
        }
        
        // preStoreVersioned runs before the queues are drained, so anything queued by then is
        // flushed in this pass.
        BusinessInteractionUtils.preStoreVersioned(this);
        
        // updateVersion is left true after this method returns; nothing here resets it.
        this.updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager( getPersistenceManager() );
        // Created objects are persisted and updated ones merged through the JPA entity manager of
        // this object's persistence manager. Each queue is nulled afterwards so a later callback
        // does not write it again.
        if ( this.createdObjectsForVersioning != null && ! this.createdObjectsForVersioning.isEmpty() )
        {
            for ( Object o : this.createdObjectsForVersioning )
            {
                jpaEM.persist( o );
            }
            this.createdObjectsForVersioning = null;
        }
        if ( this.updatedObjectsForVersioning != null && ! this.updatedObjectsForVersioning.isEmpty() )
        {
            for ( Object o : this.updatedObjectsForVersioning )
            {
                jpaEM.merge( o );
            }
            this.updatedObjectsForVersioning = null;
        }
        
        // The base prePersist runs last, after all version objects have been handed to the entity
        // manager.
        super.prePersist();
    }



    @Override
    public void preUpdate()
    {
        this.lifeCycleStatus = 3;
        // The flag is raised only around super.preUpdate, so preUpdate(DescriptorEvent) can tell
        // it is being reached from inside this call.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }
    


    /**
     * Callback Method for PostInsert.
     */
    @Override
    public void postInsert( DescriptorEvent event )
    {
        // useWrapper is a base-class flag, switched on before the base postInsert handling runs.
        useWrapper = true;
        super.postInsert( event );
    }

    @Override
    public void postMerge( DescriptorEvent event )
    {
        this.lifeCycleStatus = 6;
        super.postMerge( event );
        // Re-adds the cached version to the versions collection when it is missing, so the merged
        // instance still lists the version it had cached.
        if ( this.biVersion != null  && getVersions() != null && (! getVersions().contains( this.biVersion )))
        {
            getVersions().add( this.biVersion );
        }
        
        // The event's original object is cast to this class, so merging from any other type would
        // throw ClassCastException. Its recorded dirty names are unioned in so changes made before
        // the merge still count.
        EquipmentHolderEquipmentRelDAO originalObject = (EquipmentHolderEquipmentRelDAO)event.getOriginalObject();
        this.dirtyFields.addAll(originalObject.dirtyFields);
    }


    @Override
    public void prePersist( DescriptorEvent event )
    {
        // Only records status 4; the rest is left to the base class.
        this.lifeCycleStatus = 4;
        super.prePersist( event );
    }

    @Override
    public void preUpdate( DescriptorEvent event )
    {
        this.lifeCycleStatus = 5;

        // Returns with no work while the no-argument preUpdate is running or once the object is
        // marked deleted; super.preUpdate(event) is not called in either case.
        if (this.inPreUpdate || this.isDeleted())
        {
            return;
        }

            // Any non-null "recalculateChangeSet" property on the unit of work makes this callback
            // skip all work, including super.preUpdate.
            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            Object flag = uow.getProperties().get("recalculateChangeSet");

            if (flag != null)
            {
                return;
            }

        // Version work runs only when all three queues are null. If any queue is already set, the
        // else branch just calls super and leaves the queues for a later callback. Inside this
        // branch, the drains can only act on queues filled by super.preUpdate or
        // preStoreVersioned.
        if ( this.deletedObjectsForVersioning == null
             && this.updatedObjectsForVersioning == null
             && this.createdObjectsForVersioning == null)
        {
            // A pending versionRemoved is consumed here: it is cleared and only the base update
            // runs.
            if ( this.versionRemoved )
            {
                this.versionRemoved = false;
                super.preUpdate( event );
                return;
            }

            this.updateVersion = true;
            // An object that is not dirty returns without calling super.preUpdate and leaves
            // updateVersion false.
            if (!this.isDirty() )
            {
                this.updateVersion = false;
                return;
            }
            
            // A read-only object is logged and marked as not updating its version, but the base
            // update and version store still run below.
            if ( BusinessInteractionUtils.isReadOnly( this ) )
            {
                this.updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly( this );
            }
            // Order matters: the base update first, then preStoreVersioned, then deletes, merges
            // and persists of queued version objects. Each queue is nulled after it is drained.
            super.preUpdate( event );
            BusinessInteractionUtils.preStoreVersioned(this);
            
            JpaEntityManager jpaEM = JpaHelper.getEntityManager( getPersistenceManager() );
            if ( this.deletedObjectsForVersioning != null && ! this.deletedObjectsForVersioning.isEmpty() )
            {
                for ( Object o : this.deletedObjectsForVersioning )
                {
                    jpaEM.remove( o );
                }
                this.deletedObjectsForVersioning = null;
            }
            if ( this.updatedObjectsForVersioning != null && ! this.updatedObjectsForVersioning.isEmpty() )
            {
                for ( Object o : this.updatedObjectsForVersioning )
                {
                    jpaEM.merge( o );
                }
                this.updatedObjectsForVersioning = null;
            }
            if ( this.createdObjectsForVersioning != null && ! this.createdObjectsForVersioning.isEmpty() )
            {
                for ( Object o : this.createdObjectsForVersioning )
                {
                    jpaEM.persist( o );
                }
                this.createdObjectsForVersioning = null;
            }
            this.updateVersion = false;
        }
        else
        {
            super.preUpdate( event );
        }
    }



    
    /**
     *
     * Get the order in group for this object.
     *
     * @return the order in group of this object
     */
    public int getOrderInGroup()
    {
        // With a version present, the value comes from the cached biVersion field rather than the
        // base column; otherwise the base value is returned.
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getOrderInGroup();
        }
        return super.getOrderInGroup();
    }

    

    /**
     *
     * Set the order in group for this object.
     *
     * @param orderInGroup - orderInGroup
     */
    public void setOrderInGroup(int orderInGroup)
    {
        // Setters follow one pattern: write the base field, mirror it onto the version if one
        // exists, then record the name. For example, setOrderInGroup(3) inside an interaction with
        // a version sets both fields to 3 and adds "orderInGroup"; outside an interaction only the
        // base field changes and nothing is recorded.
        super.setOrderInGroup( orderInGroup );
        
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
             this.biVersion.setOrderInGroup(orderInGroup);
        }
        // UserEnvironmentFactory.getBusinessInteraction() returning null means no interaction, so
        // changes made outside one are never added to dirtyFields.
        if(this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            this.dirtyFields.add("orderInGroup");
        }       
    }
    


    /**
     * Returns the Date representing the time at which this object was last
     * modified.
     *
     * @return - the last modified date
     */
    public java.util.Date getLastModifiedDate()
    {
        // The audit getters for modified and created date and user read from the version when one
        // exists, so inside an interaction they report the version's audit values.
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getLastModifiedDate();
        }
        return super.getLastModifiedDate();
    }

    /**
     * Returns the last modified user for this object
     *
     * @return - the last modified user
     */
    public String getLastModifiedUser()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getLastModifiedUser();
        }
        return super.getLastModifiedUser();
    }

    /**
     * Returns the Date representing the time at which this object was created.
     *
     * @return - the instantiated date
     */
    public java.util.Date getCreatedDate()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getCreatedDate();
        }
        return super.getCreatedDate();
    }

    /**
     * Returns the user who created this object.
     *
     * @return - the created user
     */
    public String getCreatedUser()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getCreatedUser();
        }
        return super.getCreatedUser();
    }

    /**
     * Setter for the createdUser.
     *
     * @param createdUser the user who created this object
     */
    public void setCreatedUser(String createdUser)
    {
        // Unlike the date getters, the created user can also be set, and the value is mirrored
        // onto the version the same way as the other fields.
        super.setCreatedUser(createdUser);
        
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
             this.biVersion.setCreatedUser(createdUser);
        }
        if(this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            this.dirtyFields.add("createdUser");
        }       
    }
    

    /**
     *
     * Get the partition for this object.
     *
     * @return the partition of this object
     */
    public String getPartition()
    {
        // Partition, owner and permissions share the same read-through-version rule.
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getPartition();
        }
        return super.getPartition();
    }

    

    /**
     *
     * Set the partition for this object.
     *
     * @param partition - partition
     */
    public void setPartition(String partition)
    {
        // Writes the base partition first, then the version's, then records "partition" when
        // recording is enabled and an interaction exists.
        super.setPartition( partition );
        
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
             this.biVersion.setPartition(partition);
        }
        if(this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            this.dirtyFields.add("partition");
        }       
    }
    


    /**
     *
     * Get the owner for this object.
     *
     * @return the owner of this object
     */
    public String getOwner()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getOwner();
        }
        return super.getOwner();
    }

    

    /**
     *
     * Set the owner for this object.
     *
     * @param owner - owner
     */
    public void setOwner(String owner)
    {
        // Mirrors the owner onto the version so later reads through getOwner see the same value
        // inside the interaction.
        super.setOwner( owner );
        
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
             this.biVersion.setOwner(owner);
        }
        if(this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            this.dirtyFields.add("owner");
        }       
    }
    


    /**
     *
     * Get the permissions for this object.
     *
     * @return the permissions of this object
     */
    public String getPermissions()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getPermissions();
        }
        return super.getPermissions();
    }

    

    /**
     *
     * Set the permissions for this object.
     *
     * @param permissions - permissions
     */
    public void setPermissions(String permissions)
    {
        // Permissions follow the same write-both-then-record sequence as owner and partition.
        super.setPermissions( permissions );
        
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
             this.biVersion.setPermissions(permissions);
        }
        if(this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            this.dirtyFields.add("permissions");
        }       
    }
    


    /**
     * Get validity start date.
     *
     * @return java.util.Date Effective start date for this object
     */
    public java.util.Date getStartDate()
    {
        // The validity dates come from the version when one exists; this class gives them no
        // setters.
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getStartDate();
        }
        return super.getStartDate();
    }

    /**
     * Get the validity end date.
     *
     * @return java.util.Date Effective end date for this object
     */
    public java.util.Date getEndDate()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getEndDate();
        }
        return super.getEndDate();
    }


    

    /**
     *
     * Get the administration state for this object.
     *
     * @return the administration state of this object
     */
    public InventoryState getAdminState()
    {
        // Unlike the other getters, the admin state is always read from the base field, even
        // though setAdminState also writes it onto the version.
        return super.getAdminState();
    }

    

    /**
     *
     * Set the administration state for this object.
     *
     * @param adminState - administration state
     *
     */
    public void setAdminState(InventoryState adminState)
    {
        // The base state is written even when a version exists, so the base and version copies
        // stay equal after this call.
        super.setAdminState( adminState );
        
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
             this.biVersion.setAdminState(adminState);
        }
        if(this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            this.dirtyFields.add("adminState");
        }       
    }
    


    /**
     *
     * Get the object state for this object.
     *
     * @return the object state of this object
     */
    public ObjectState getObjectState()
    {
        // The object state inside an interaction is the version's state. preRemove and
        // getEquipmentHolder rely on this when they compare states.
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getObjectState();
        }
        return super.getObjectState();
    }

    /**
     * 
     * Set the object state for this object.
     *
     * @param objectState - object state
     *
     */
    public void setObjectState(ObjectState objectState)
    {
        // Records "objectState" only when updateDirtyFields is on; copyToVersionedObject turns it
        // off so copied states are not logged.
        super.setObjectState( objectState );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
             this.biVersion.setObjectState( objectState );
        }
        if(this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            this.dirtyFields.add("objectState");
        }
    }

    /**
     *
     * Get the activity for this object.
     *
     * @return the activity of this object
     */
    public Activity getActivity()
    {
        // The activity is read from the version when present, as getEquipmentHolder does when it
        // checks for a DELETE activity.
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
                    return this.biVersion.getActivity();
        }
        return super.getActivity();
    }

    

    /**
     *
     * Set the activity type for this object.
     *
     * @param activity - activity type
     *
     */
    public void setActivity(Activity activity)
    {
        // Written to both copies, then recorded as "activity" under the same conditions as the
        // other setters.
        super.setActivity( activity );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
             this.biVersion.setActivity( activity );
        }
        
        if(this.updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null)
        {
            this.dirtyFields.add("activity");
        }       
    }
    


    

    /**
     * 
     * Get the master entity for this object.
     *
     * @return an EquipmentHolder
     *
     */
    public EquipmentHolder getEquipmentHolder()
    {
        EquipmentHolder current = super.getEquipmentHolder();
        // No lookup is done when there is no holder, when this or the holder is new or transient,
        // or when the equipmentHolder attribute is dirty; the in-memory holder is returned as is.
        if (current == null || isNew() || isTransient() || (current.isNew()) || isDirty(this,"equipmentHolder"))
        {
            return current;
        }
        Finder f = null;
        try
        {
            // Queries holders whose childEquipment has this object's entityId. It uses named
            // parameters kept in two parallel lists, whose order must match.
            f = new FinderBean();
            List<String> params = new ArrayList<String>(4);
            List<Object> values = new ArrayList<Object>(4);
            f.setResultClass(EquipmentHolder.class);
            String filter = null;
            filter = "o.childEquipment.entityId = :masterEntityIdParam AND ";
            long masterEntityId = getEntityId();
            params.add("masterEntityIdParam");
            values.add(masterEntityId);
            
            BusinessInteraction bi = (BusinessInteraction)
            UserEnvironmentFactory.getBusinessInteraction();      
            // Only holders in ACTIVE, INACTIVE or QUEUED state are candidates.
            filter = filter + "(o.objectState = :activeParam OR o.objectState = :inactiveParam OR o.objectState = :queuedParam)";
            params.add("activeParam");
            values.add(ObjectState.ACTIVE);
            params.add("inactiveParam");
            values.add(ObjectState.INACTIVE);
            params.add("queuedParam");
            values.add(ObjectState.QUEUED);
        
           f.setJPQLFilter(filter);
           f.setParameters(params.toArray(new String[params.size()]), values.toArray(new Object[values.size()]));
           // With descending entityId ordering, the first result is the matching holder with the
           // highest entityId; any others are ignored.
           f.addDescendingOrdering(new String[]{"entityId"} );
    
           Collection<EquipmentHolder> objects = f.findMatches();
           EquipmentHolder target = null;
           
           if (objects.size() > 0 )
           {
               target = objects.iterator().next();
           }

           // No matching row gives null even though a holder is set in memory.
           if (target == null)
           {
               return null; 
           }
           // Outside an interaction, the holder's base state is read with its version ignored. A
           // DELETED or PLANNED holder is not returned here and falls through to the oid
           // comparison below.
           if (bi == null && Versioned.class.isAssignableFrom(target.getClass()))
           {
               target.setIgnoreVersion( true );
               ObjectState objState = target.getObjectState();
               target.setIgnoreVersion( false );
               if ( ! ObjectState.DELETED.equals(objState) && ! ObjectState.PLANNED.equals(objState))
               {
                   return target; 
               }
           }
           else if (bi != null && Versioned.class.isAssignableFrom(target.getClass()))
           {
                // Inside an interaction, a holder whose version is QUEUED, PLANNED or DELETED with
                // activity DELETE counts as removed, and null is returned. A holder without a
                // version is checked on its base state, as in the branch above.
                Versioned theMaster = target;
                if ( BusinessInteractionUtils.hasVersion( target) )
                {                        
                    Version theVersion =  theMaster.getVersionObject();
                    ObjectState objState = ((LifeCycleManaged)theVersion).getObjectState();
                    if (( ObjectState.QUEUED.equals(objState) || ObjectState.PLANNED.equals(objState) || ObjectState.DELETED.equals(objState))                    
                    && Activity.DELETE.equals(((LifeCycleManaged)theVersion).getActivity()))
                    {
                        return null; 
                    }
                }
                else
                {
                    target.setIgnoreVersion( true );
                    ObjectState objState = target.getObjectState();
                    target.setIgnoreVersion( false );
                    if (! ObjectState.DELETED.equals(objState) && ! ObjectState.PLANNED.equals(objState))
                    {
                        return target; 
                    }

                }
                if ( BusinessInteractionUtils.hasVersion( this ) )
                {                        
                    if ( current == null )
                    {
                        return null; 
                    }
                    // If this object has a version and the in-memory holder is itself a Version,
                    // its master version is returned instead of the queried holder.
                    if ( Version.class.isAssignableFrom( current.getClass() ) )
                    {
                        return (EquipmentHolder)((Version)current).getMasterVersion();
                    }
               }
           }
           // For example, if the query finds oid 42 and the in-memory holder also has oid 42, the
           // in-memory instance is returned so its unsaved state is kept. Otherwise the queried
           // holder is returned.
           if ( current != null && target.getOid().equals(current.getOid()))
           {
               return current;
           }
           else
           {
               current = target;
               return current;
           }
        }
        finally
        {
            // The finder is closed on every exit path, including the early returns inside the try.
            if (f != null)
            {
                f.close();
            }
        }        
    }

    
    /**
     * Set the owner for this relationship.
     *
     * @param equipmentHolderParam - the EquipmentHolderEquipmentRelDAO's
     *  owner
     */
    public void setEquipmentHolder(EquipmentHolder equipmentHolderParam)
    {
        // Any holder that is not an EquipmentHolderBaseDAO makes this cast throw
        // ClassCastException; null passes through.
        EquipmentHolderBaseDAO equipmentHolder = (EquipmentHolderBaseDAO) equipmentHolderParam;

        /* Triggers fetching of owner from cache, if not already loaded */
        getEquipmentHolder();

        // Reads the raw base field after the lookup above, so the comparison uses the holder as
        // currently stored.
        EquipmentHolder existingObj = super.getEquipmentHolder();

        // This is a reference comparison: passing the same instance again changes nothing.
        if (equipmentHolder != existingObj)
        {
            // disconnect us from our previous existingObj, if any
            super.setEquipmentHolderOnly( null );

            /* The previous owner only releases its child when it is neither queued nor planned
             * outside a business interaction, or when it is queued with a version inside one.
             */
            BusinessInteraction bi = (BusinessInteraction)
            UserEnvironmentFactory.getBusinessInteraction();
            if ( existingObj != null && !existingObj.isDeleted() &&
                ((bi == null &&
                    (existingObj.getObjectState() != ObjectState.QUEUED &&
                        existingObj.getObjectState() != ObjectState.PLANNED)) ||
                    (bi != null &&
                        (existingObj.getObjectState() == ObjectState.QUEUED &&
                            existingObj.getVersionObject() != null))))            
            {
                ((EquipmentHolderBaseDAO)existingObj).setChildEquipmentOnly( null );
            }

            // connect equipmentHolder to us
            if (isTransactionActive() && equipmentHolder != null &&
                !equipmentHolder.isDeleted() && isPersistent() &&
                equipmentHolder.isTransient())
            {
                // A transient new holder is persisted first, but only inside an active transaction
                // and when this relationship is itself persistent.
                getPersistenceManager().persist(equipmentHolder);
            }
            // Our side is set before the holder's side, and a deleted or null holder is not told
            // about this child.
            super.setEquipmentHolderOnly( equipmentHolder );
            if (equipmentHolder != null && ! equipmentHolder.isDeleted())
            {
                equipmentHolder.setChildEquipment(this);
            }
        }
    }



    /**
     * Returns the cache as is, with no lookup and no check against the current interaction, so it
     * may be null or refer to an earlier one.
     */
    public EquipmentHolderEquipmentRelVersionDAO getCurrentVersionObject()
    {
        return this.biVersion;
    }

    /**
     * Chooses among three results. With returnDeleted true and a deleted cached version, that
     * version is returned. With returnDeleted false, the normal lookup runs and skips deleted
     * versions. Otherwise the lookup that also accepts deleted versions runs.
     */
    public EquipmentHolderEquipmentRelVersionDAO getVersionObject(boolean returnDeleted)
    {
         if ( returnDeleted && this.biVersion != null && this.isDeleted( this.biVersion ) )
         {
            return this.biVersion; 
         }
         else if ( ! returnDeleted )
         {
              return getVersionObject();
         }
         else
         {
             return getVersionObjectWithDeleted( returnDeleted ); 
         }
    }

    /**
     * The cache is reused only when its interaction has the same oid as the current one and its
     * entityId is above 0. In any other case the cache is cleared and the versions collection is
     * rescanned.
     */
    public EquipmentHolderEquipmentRelVersionDAO getVersionObject()
    {
        /**
         * Returns the version belonging to the current business interaction,
         * or null if there is no business interaction or no matching version.
         */
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi= null;
        if ( env != null )
        {
            bi=(BusinessInteraction) env.getBusinessInteraction();
        }
        if ( bi == null )
        {
            return null;
        }
        if ( this.biVersion != null )
        {
            if (this.isDeleted( this.biVersion ) )
            {
                this.biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if ( previousBI != null && previousBI.getOid().equals( bi.getOid() ) && this.biVersion.getEntityId() > 0 ) 
                {
                    return this.biVersion;
                }
                else
                {
                    this.biVersion = null;
                }
            }
        }
        // The first non-deleted version that matches is cached in biVersion and returned, so the
        // order of the versions collection decides which one wins among several matches.
        Collection<EquipmentHolderEquipmentRelVersion> theVersions = getVersions();
        if ( ! Utils.isEmpty( getVersions() ) )
        {
            for ( EquipmentHolderEquipmentRelVersion version : theVersions )
            {
                if ( this.isDeleted( version ) )
                {
                    continue;
                }
                else
                {
                    LifeCycleManaged lcm = (LifeCycleManaged) version;
                    boolean found = false;
                    BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                    // The validity period is consulted only for versions with no business
                    // interaction. For example, a version starting on the same instant the
                    // interaction's validity ends is treated as that interaction's version.
                    TimePeriod tp = lcm.getValidFor();
                    if(versionBI != null) 
                    {
                        if(versionBI.getOid().equals(bi.getOid()))
                        {
                          found = true;
                        }
                    } 
                    else 
                    {
                        //A version without a business interaction is matched by the
                        //BI end date against the version's valid for start date
                        if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        {
                           found = true;
                        }
                    }

                    if ( found ) 
                    {
                        this.biVersion = (EquipmentHolderEquipmentRelVersionDAO)version;
                        return this.biVersion;
                    }
                }
            }
        }

        return null;
    }


    private EquipmentHolderEquipmentRelVersionDAO getVersionObjectWithDeleted(boolean returnDeleted)
    {
        /**
         * Same as getVersionObject(), but deleted versions in the collection are considered too.
         */
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi= null;
        if ( env != null )
        {
            bi=(BusinessInteraction) env.getBusinessInteraction();
        }
        if ( bi == null )
        {
            return null;
        }
        if ( this.biVersion != null )
        {
            if (this.isDeleted( this.biVersion ) )
            {
                this.biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI = (BusinessInteraction)this.biVersion.getBusinessInteraction();
                if ( previousBI != null && previousBI.getOid().equals( bi.getOid() ) && this.biVersion.getEntityId() > 0 ) 
                {
                    return this.biVersion;
                }
                else
                {
                    this.biVersion = null;
                }
            }
        }
        Collection<EquipmentHolderEquipmentRelVersion> theVersions = getVersions();
        if ( ! Utils.isEmpty( getVersions() ) )
        {
            for ( EquipmentHolderEquipmentRelVersion version : theVersions )
            {
                // Unlike getVersionObject, deleted entries are not skipped in this loop, so a
                // deleted version can be returned and cached in biVersion.
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if(versionBI != null) 
                {
                    if(versionBI.getOid().equals(bi.getOid()))
                    {
                      found = true;
                    }
                } 
                else 
                {
                    //A version without a business interaction is matched by the
                    //BI end date against the version's valid for start date
                    if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                    {
                       found = true;
                    }
                }

                if ( found ) 
                {
                    this.biVersion = (EquipmentHolderEquipmentRelVersionDAO)version;
                    return this.biVersion;
                }
            }
        }

        return null;
    }
    /**
     * Runs the same search as getVersionObject, skipping deleted versions, but never reads or
     * updates biVersion, so calling it leaves the cache unchanged.
     */
    public EquipmentHolderEquipmentRelVersionDAO getNonTransientVersionObject()
    {
        UserEnvironment env=UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi=null;
        if ( env != null )
        {
            bi=(BusinessInteraction) env.getBusinessInteraction();
        }
        if ( bi == null )
        {
            return null;
        }

        Collection<EquipmentHolderEquipmentRelVersion> theVersions = getVersions();
        if ( ! Utils.isEmpty( getVersions() ) )
        {
            for ( EquipmentHolderEquipmentRelVersion version : theVersions )
            {
                if ( this.isDeleted( version ) )
                {
                    continue;
                }
                else
                {
                    LifeCycleManaged lcm = (LifeCycleManaged) version;
                    boolean found = false;
                    BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();
                    TimePeriod tp = lcm.getValidFor();
                    if(versionBI != null) 
                    {
                        if(versionBI.getOid().equals(bi.getOid())) 
                        {
                            found = true;
                        }
                    } 
                    else 
                    {
                        //A version without a business interaction is matched by the
                        //BI end date against the version's valid for start date
                        if(tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                        {
                           found = true;
                        }
                    }

                    if ( found ) 
                    {
                        return (EquipmentHolderEquipmentRelVersionDAO)version;
                    }
                }
            }
        }
        return null;
    }
        /**
         * The argument is cast to the DAO type, so other Version implementations throw
         * ClassCastException; null clears the cache.
         */
        public void setVersionObject(EquipmentHolderEquipmentRelVersion version)
    {
        this.biVersion = (EquipmentHolderEquipmentRelVersionDAO)version;
    }

    /**
     * Copies this object's fields into a version with version handling and the version's lifecycle
     * handling switched off. A new version gets a full copyTo, while an existing one takes the
     * two-argument form with true.
     */
    public void copyToVersionObject( Version versionObject )
    {
        setIgnoreVersion(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        if ( isNew(versionObject) )
        {
            copyTo((EquipmentHolderEquipmentRelBaseDAO)versionObject);
        }
        else
        {
            copyTo((EquipmentHolderEquipmentRelBaseDAO)versionObject, true);
        }
        
        if ( ! isNew( versionObject ) )
        { 
            // An unchanged object lowers both flags and returns early; the path below lowers them
            // the same way after collecting dirty names.
            if ( ! isDirty() )
            {
                versionObject.setIgnoreLifeCycleManaged(false);
                setIgnoreVersion(false);
                return ;
            }
            
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();

            dirtySet = getDirtyAttributeNames(this);

            for ( String dirtyAttribute : dirtySet )
            {
                dirtyMap.put( dirtyAttribute, dirtyAttribute );
            }

        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIgnoreVersion(false);

    }



     /**
      * Copies only primitive-typed fields back onto the versioned object. The target must be this
      * DAO class, or the casts throw. Its dirty recording is off during the copy so the copied
      * values are not logged as user changes.
      */
     public void copyToVersionedObject( Versioned versioned )
    {
        
        ((EquipmentHolderEquipmentRelDAO)versioned).setUpdateDirtyFields(false);
        setIgnoreVersion(true);
        versioned.setIgnoreVersion(true);
        copyPrimitiveTypesTo((EquipmentHolderEquipmentRelBaseDAO)versioned);
        ((EquipmentHolderEquipmentRelDAO)versioned).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        versioned.setIgnoreVersion(false);
    }

    /**
     * Exposes the flag raised around preRemove's state check and the copy methods.
     */
    public boolean isIgnoreVersion()
    {
        return ignoreVersion;
    }

    public void setIgnoreVersion(boolean ignoreVersion)
    {
        this.ignoreVersion = ignoreVersion;
    }
    
    public Collection getCreatedObjectsForVersioning()
    {
        return createdObjectsForVersioning;
    }
    /**
     * A collection set here is drained and nulled by the next prePersist or by a
     * preUpdate(DescriptorEvent) whose queues start out null. An empty collection is simply nulled
     * without any call to the entity manager.
     */
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning)
    {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning()
    {
        return updatedObjectsForVersioning;
    }
    /**
     * Updated objects are merged, not persisted, when the queue is drained.
     */
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning)
    {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }


    public Collection getDeletedObjectsForVersioning()
    {
        return deletedObjectsForVersioning;
    }
    /**
     * Only preUpdate(DescriptorEvent) drains this queue; prePersist leaves deleted objects queued.
     */
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning)
    {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }


    public boolean isVersionRemoved()
    {
        return versionRemoved;
    }
    /**
     * Setting true makes the next eligible preUpdate(DescriptorEvent) skip version work once and
     * then clear the flag.
     */
    public void setVersionRemoved(boolean versionRemoved)
    {
        this.versionRemoved = versionRemoved;
    }

    /**
     * Returns the code recorded by the most recent callback; the values are listed at the
     * lifeCycleStatus field.
     */
    public int getCurrentLifeCycleStatus()
    {
        return this.lifeCycleStatus;
    }

    /**
     * Delegates directly to the base class with no added handling.
     */
    public void aboutToUpdate(DescriptorEvent event)
    {
        super.aboutToUpdate( event ); 
    }
    public void setIsForTransfer(Boolean isForTransfer)
    {
        this.isForTransfer = isForTransfer ;
    }
    public Boolean isForTransfer()
    {
        return this.isForTransfer ;
    }
    /**
     * The Boolean is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setUpdateDirtyFields(Boolean updateDirtyFields)
    {
        this.updateDirtyFields = updateDirtyFields ;
    }        

    /**
     * Callback method for Insert.
     *
     * @param event - DescriptorEvent
     */
    public void aboutToInsert(DescriptorEvent event)
    {
        // The discriminator is set after the base aboutToInsert so this value is the one stored;
        // it matches the class's DiscriminatorValue.
        super.aboutToInsert(event);
        // store the discriminator value explicitly
        this.entityClass = "EquipmentHolderEquipmentRelDAO";
    }

}
