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
import oracle.communications.inventory.api.entity.LogicalDeviceCharacteristicVersion;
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

@InstantiationCopyPolicy()
@Entity(name = "LogicalDeviceCharacteristic")
@Table(name = "LOGICALDEVICE_CHAR")
@Customizer(InventoryCustomizer.class)
@DiscriminatorValue("LogicalDeviceCharacteristicDAO")
public class LogicalDeviceCharacteristicDAO extends LogicalDeviceCharacteristicBaseDAO {
    /**
     * The serial version UID for serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds the BI version of this object.
     */
    protected transient LogicalDeviceCharacteristicVersionDAO biVersion = null;

    /**
     * Flag indicating that version information should be ignored for this
     * entity
     */
    protected transient boolean ignoreVersion = false;

    /**
     * Flag indicating the update on this object is for versioning purposes.
     */
    protected transient boolean updateVersion = false;

    /**
     * flag indicating we are in preUpdate - used to avoid recusion.
     */
    protected transient boolean inPreUpdate = false;

    /**
     * flag to indicate that the version has been removed - used to avoid
     * recusion.
     */
    protected transient boolean versionRemoved = false;

    /**
     * 0 - none, 1 - preRemove, 2 - prePersist, 3 - preUpdate, 4 - prePersist
     * event, 5 - preUpdate event, 6 - postMerge event
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * used for copying the versioned objects
     */
    protected transient Collection createdObjectsForVersioning = null;
    
    /**
     * Objects merged by prePersist and preUpdate. Null or empty means nothing is pending.
     */
    protected transient Collection updatedObjectsForVersioning = null;
    
    /**
     * Objects removed by preUpdate only. prePersist does not read this queue.
     */
    protected transient Collection deletedObjectsForVersioning = null;

    /**
     * set to true when the object is for transfer
     */
    protected transient Boolean isForTransfer = false;

    /**
     * set to true when the object is for BusinessInteraction Copy
     */
    protected transient Boolean isForBICopyTo = false;

    /**
     * used to keep track of fields that have changed
     */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();

    /**
     * used to over ride the setters in order not to add fields to the dirty
     * field collection
     */
    protected transient boolean updateDirtyFields = true;
    
	public LogicalDeviceCharacteristicDAO() {
		UserEnvironment env = null;
		
        // New instances start hidden from business interaction item visibility.
        visibility = BusinessInteractionItemVisibility.HIDE;
	}

	/**
	 * clone
	 */
	@Override
	public Object clone() {
		// The clone is a new instance filled by copyTo, so its transient flags and queues start at
		// their defaults and its visibility starts as HIDE.
		LogicalDeviceCharacteristicDAO obj = new LogicalDeviceCharacteristicDAO();
		copyTo(obj);
		return obj;
	}

    /**
     * Gets the list of dirty attribute names, including the fields tracked
     * by this object.
     * 
     * @param entity
     *            The entity to test.
     * @return A Set of attribute names that are dirty.
     */
    @Override
    public Set<String> getDirtyAttributeNames( Persistent entity ) {
        // dirtyFields is added to the set returned by super itself, not to a copy.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames( entity );
        dirtyAttributeList.addAll( dirtyFields );
        return dirtyAttributeList;
    }

    /**
     * postLoad
     */
    @Override
    public void postLoad() {
        // Clears the status and dirtyFields, so values just read from the database are not taken
        // for changes.
        lifeCycleStatus = 0;
        dirtyFields.clear();
        super.postLoad();
    }

    /**
     * preRemove
     */
    @Override
    public void preRemove() {
        lifeCycleStatus = 1;
        if ( BusinessInteractionUtils.isReadOnly( this ) ) {
            BusinessInteractionUtils.logUpdateOnReadOnly( this );
        }
        // ignoreVersion is on only around the disassociation and is turned off again before
        // super.preRemove. Only objects whose state is not ACTIVE are disassociated from their
        // business interaction.
        setIgnoreVersion( true );
        if ( !ObjectState.ACTIVE.equals( this.getObjectState() ) ) {
            BusinessInteractionUtils.disassociateWithBusinessInteraction( this );
        }
        setIgnoreVersion( false );
        super.preRemove();
    }

    /**
     * prePersist
     */
    @Override
    public void prePersist() {
        lifeCycleStatus = 2;

        if ( BusinessInteractionUtils.isReadOnly( this ) ) {
            BusinessInteractionUtils.logUpdateOnReadOnly( this );
        }

        // Queued created objects are persisted before queued updates are merged. Each queue is
        // nulled so the next flush does not apply it again. The deleted queue is not read on
        // insert.
        BusinessInteractionUtils.preStoreVersioned( this );
        updateVersion = true;

        JpaEntityManager jpaEM = JpaHelper.getEntityManager( getPersistenceManager() );
        if ( createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty() ) {
            
            for ( Object o : createdObjectsForVersioning ) {
                jpaEM.persist( o );
            }
            createdObjectsForVersioning = null;
            
        } 
        if ( updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty() ) {
            
            for ( Object o : updatedObjectsForVersioning ) {
                jpaEM.merge( o );
            }
            updatedObjectsForVersioning = null;
            
        }

        super.prePersist();
    }

    /**
     * preUpdate
     */
    @Override
    public void preUpdate() {
        lifeCycleStatus = 3;
        // inPreUpdate is true only while super.preUpdate() runs, which makes
        // preUpdate(DescriptorEvent) a no-op if it is reached during that call.
        inPreUpdate = true;
        super.preUpdate();
        inPreUpdate = false;
    }

    /**
     * Turns on the wrapper before the super class handles the insert.
     */
    @Override
    public void postInsert( DescriptorEvent event ) {
        // useWrapper is set before super.postInsert runs, so it is already true during that call.
        useWrapper = true;
        super.postInsert( event );
    }

    /**
     * postMerge
     */
    @Override
    public void postMerge( DescriptorEvent event ) {
        lifeCycleStatus = 6;
        super.postMerge( event );
        // Puts the cached biVersion back into versions if the merge left it out. The contains
        // check keeps it from being added twice.
        if ( biVersion != null && getVersions() != null && !getVersions().contains( biVersion ) ) {
            getVersions().add( biVersion );
        }
        // merge fields from the original object
        LogicalDeviceCharacteristicDAO originalObject = (LogicalDeviceCharacteristicDAO) event.getOriginalObject();
        // The original object's dirty field names are added to this object's set. Since it is a
        // set, a name already present is not duplicated. The cast requires the original object to
        // be this class.
        dirtyFields.addAll( originalObject.dirtyFields );
    }

    /**
     * prePersist
     */
    @Override
    public void prePersist( DescriptorEvent event ) {
        lifeCycleStatus = 4;
        super.prePersist( event );
    }

    /**
     * preUpdate
     */
    @Override
    public void preUpdate( DescriptorEvent event ) {
        lifeCycleStatus = 5;

        // Does nothing when entered from inside preUpdate() (inPreUpdate is set around its super
        // call) or when this object is deleted, so a nested flush never re-runs the versioning
        // work.
        if (!inPreUpdate && !this.isDeleted()) {
            UnitOfWorkImpl uow = (UnitOfWorkImpl) event.getSession();
            // A non-null "recalculateChangeSet" property on the unit of work makes this return
            // before super.preUpdate and before any versioning work, so a change-set recalculation
            // does not repeat them.
            Object flag = uow.getProperties().get("recalculateChangeSet");
            if (flag != null) {
                return;
            }

            // The versioning path runs only when no created, updated or deleted objects are still
            // queued. If any queue is non-null, only super.preUpdate runs and the queued objects
            // are left as they are.
            if ( deletedObjectsForVersioning == null && updatedObjectsForVersioning == null  && createdObjectsForVersioning == null ) {

                // versionRemoved is a one-shot flag. It is cleared here and this update goes to
                // super without preStoreVersioned or draining any queue.
                if ( versionRemoved ) {
                    versionRemoved = false;
                    super.preUpdate( event );
                    return;
                }

                // updateVersion marks this as a versioning update for the duration of
                // super.preUpdate and preStoreVersioned. Every exit from this branch sets it back
                // to false.
                updateVersion = true;
                // isDirty also counts names in dirtyFields, so a field set inside a business
                // interaction is enough to get past this check.
                if ( !this.isDirty() ) {
                    updateVersion = false;
                    return;
                }
                // A read-only object is only logged, not stopped. Clearing updateVersion makes the
                // rest of the pass run as a non-versioning update.
                if ( BusinessInteractionUtils.isReadOnly( this ) ) {
                    updateVersion = false;
                    BusinessInteractionUtils.logUpdateOnReadOnly( this );
                }

                super.preUpdate( event );

                // Queued objects are handed to the entity manager in this order: removals, then
                // merges, then persists. Each queue is set to null once applied, so the check at
                // the top of this branch passes again on the next flush.
                BusinessInteractionUtils.preStoreVersioned( this );
                
                JpaEntityManager jpaEM = JpaHelper.getEntityManager( getPersistenceManager() );
                if ( deletedObjectsForVersioning != null && !deletedObjectsForVersioning.isEmpty() ) {
                    
                    for ( Object o : deletedObjectsForVersioning ) {
                        jpaEM.remove( o );
                    }
                    deletedObjectsForVersioning = null;
                    
                } 
                if ( updatedObjectsForVersioning != null && !updatedObjectsForVersioning.isEmpty() ) {
                    
                    for ( Object o : updatedObjectsForVersioning ) {
                        jpaEM.merge( o );
                    }
                    updatedObjectsForVersioning = null;
                    
                } 
                if ( createdObjectsForVersioning != null && !createdObjectsForVersioning.isEmpty() ) {
                    
                    for ( Object o : createdObjectsForVersioning ) {
                        jpaEM.persist( o );
                    }
                    createdObjectsForVersioning = null;
                    
                }
                updateVersion = false;

                return;
            }
            super.preUpdate( event );
        }

    }

   /**
     * Determine if the object is dirty by looking at the dirtyFields flag
     *  and super class's dirty flag
     *  @return true if dirty, false if not.
     */
    @Override
    public boolean isDirty() {
        // Any entry in dirtyFields makes the object dirty, whatever the super flag says.
        if ( !dirtyFields.isEmpty() )
            return true;
        return super.isDirty();
    }

    /**
     * Get startDate value from versioning object.
     * @return The startDate attribute value.
     */
    @Override
    public Date getStartDate() {
        // When a version applies to this object, reads come from biVersion. Otherwise they come
        // from this object's own fields.
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getStartDate();
        } else {
            return super.getStartDate();
        }
    }

    /**
     * Get endDate value from versioning object.
     * @return The endDate attribute value.
     */
    @Override
    public Date getEndDate() {
        if (BusinessInteractionUtils.hasVersion(this)) {
            return biVersion.getEndDate();
        } else {
            return super.getEndDate();
        }
    }
    
    /**
     * Get name value from versioning object.
     * @return The name attribute value.
     */
    @Override
    public String getName() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getName();
        } else {
            return super.getName();
        }   
    }

    /**
     * Set name on this object and on the versioning object, if there is one.
     * @param name The new name attribute value.
     */
    @Override
    public void setName( String name ) {
        // Each versioned setter writes this row and, when a version applies, biVersion as well. A
        // field name is added to dirtyFields only while updateDirtyFields is on and a business
        // interaction is active, so edits outside an interaction do not make the object dirty.
        super.setName( name );
        if( BusinessInteractionUtils.hasVersion( this ) ) {
             biVersion.setName( name );
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
            this.dirtyFields.add( "name" );
     }

    /**
     * Get value value from versioning object.
     * @return The value attribute value.
     */
    @Override
    public String getValue() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getValue();
        } else {
            return super.getValue();
        }   
    }

    /**
     * Set value on this object and on the versioning object, if there is one.
     * @param value The new value attribute value.
     */
    @Override
    public void setValue( String value ) {
        super.setValue( value );
        if( BusinessInteractionUtils.hasVersion( this ) ) {
             biVersion.setValue( value );
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
            this.dirtyFields.add( "value" );
     }

    /**
     * Get label value from versioning object.
     * @return The label attribute value.
     */
    @Override
    public String getLabel() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getLabel();
        } else {
            return super.getLabel();
        }   
    }

    /**
     * Set label on this object and on the versioning object, if there is one.
     * @param label The new label attribute value.
     */
    @Override
    public void setLabel( String label ) {
        super.setLabel( label );
        if( BusinessInteractionUtils.hasVersion( this ) ) {
             biVersion.setLabel( label );
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
            this.dirtyFields.add( "label" );
     }

    /**
     * Get isReturnOID value from versioning object.
     * @return The isReturnOID attribute value.
     */
    @Override
    public boolean getIsReturnOID() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getIsReturnOID();
        } else {
            return super.getIsReturnOID();
        }   
    }

    /**
     * Set isReturnOID on this object and on the versioning object, if there is one.
     * @param isReturnOID The new isReturnOID attribute value.
     */
    @Override
    public void setIsReturnOID( boolean isReturnOID ) {
        super.setIsReturnOID( isReturnOID );
        if( BusinessInteractionUtils.hasVersion( this ) ) {
             biVersion.setIsReturnOID( isReturnOID );
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
            this.dirtyFields.add( "isReturnOID" );
     }

    /**
     * Get adminState value of this object.
     * @return The adminState attribute value.
     */
    @Override
    public InventoryState getAdminState() {
            // adminState is always read from this object, even though setAdminState also writes
            // biVersion.
            return super.getAdminState();
    }

    /**
     * Set adminState on this object and on the versioning object, if there is one.
     * @param adminState The new adminState attribute value.
     */
    @Override
    public void setAdminState( InventoryState adminState ) {
        super.setAdminState( adminState );
        if( BusinessInteractionUtils.hasVersion( this ) ) {
             biVersion.setAdminState( adminState );
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
            this.dirtyFields.add( "adminState" );
     }

    /**
     * Get objectState value from versioning object.
     * @return The objectState attribute value.
     */
    @Override
    public ObjectState getObjectState() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getObjectState();
        } else {
            return super.getObjectState();
        }   
    }

    /**
     * Set objectState on this object and on the versioning object, if there is one.
     * @param objectState The new objectState attribute value.
     */
    @Override
    public void setObjectState( ObjectState objectState ) {
        super.setObjectState( objectState );
        if( BusinessInteractionUtils.hasVersion( this ) ) {
             biVersion.setObjectState( objectState );
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
            this.dirtyFields.add( "objectState" );
     }

    /**
     * Get acitivty value from versioning object.
     * @return The acitivty attribute value.
     */
    @Override
    public Activity getActivity() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getActivity();
        } else {
            return super.getActivity();
        }   
    }

    /**
     * Set activity on this object.
     * @param activity The new acitivty attribute value.
     */
    @Override
    public void setActivity( Activity activity ) {
        super.setActivity( activity );
        if( BusinessInteractionUtils.hasVersion( this ) ) {
             biVersion.setActivity( activity );
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
            this.dirtyFields.add( "activity" );
     }

    /**
     * Get lastModifiedDate value from versioning object.
     * @return The lastModifiedDate attribute value.
     */
    @Override
    public Date getLastModifiedDate() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getLastModifiedDate();
        } else {
            return super.getLastModifiedDate();
        }   
    }
    
    /**
     * Get lastModifiedUser value from versioning object.
     * @return The lastModifiedUser attribute value.
     */
    @Override
    public String getLastModifiedUser() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getLastModifiedUser();
        } else {
            return super.getLastModifiedUser();
        }   
    }
     
    
    /**
     * Get createdDate value from versioning object.
     * @return The createdDate attribute value.
     */
    @Override
    public Date getCreatedDate() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getCreatedDate();
        } else {
            return super.getCreatedDate();
        }   
    }
    
    /**
     * Get createdUser value from versioning object.
     * @return The createdUser attribute value.
     */
    @Override
    public String getCreatedUser() {
        if(BusinessInteractionUtils.hasVersion(this)){
            return biVersion.getCreatedUser();
        } else {
            return super.getCreatedUser();
        }   
    }
    
    /**
     * Set createdUser on this object and on the versioning object, if there is one.
     * @param createdUser The new createdUser attribute value.
     */
    @Override
    public void setCreatedUser( String createdUser ) {
        super.setCreatedUser( createdUser );
        if( BusinessInteractionUtils.hasVersion( this ) ) {
             biVersion.setCreatedUser( createdUser );
        }
        if ( updateDirtyFields && UserEnvironmentFactory.getBusinessInteraction() != null )
            this.dirtyFields.add( "createdUser" );
     }
    
    
    /**
     * Get versionning object with no recalculation of data related to Business Interaction.
     * Developers should call getVersionObject() instead
     * @return The version object.
     */
    @Override
    public LogicalDeviceCharacteristicVersionDAO getCurrentVersionObject() {
        return this.biVersion;
    }
    
    /**
     * Get versionning object. Optionally consider deleted versions as well.
     * @param returnDeleted Whether to consider deleted versions or not.
     * @return The version object.
     */
    @Override
    public LogicalDeviceCharacteristicVersionDAO getVersionObject(boolean returnDeleted) {
        // With returnDeleted and a cached biVersion that is deleted, that version is returned
        // as-is without checking its business interaction.
        if (returnDeleted && this.biVersion != null && this.isDeleted(biVersion)) {
            return this.biVersion;
        } else if (!returnDeleted) {
            return getVersionObject();
        } else {
            return getVersionObjectWithDeleted(returnDeleted);
        }
    }
    

    /**
     * Get related version object.
     * @return The version object.
     */
    @Override
    public LogicalDeviceCharacteristicVersionDAO getVersionObject() { 
        // Returns null when there is no user environment or no current business interaction. The
        // cached biVersion is reused only if it is not deleted, belongs to the same business
        // interaction by oid, and has an entityId above zero. Otherwise the cache is cleared and
        // the versions are searched.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if(bi == null) return null;
       
        if(this.biVersion != null) {
            if(this.isDeleted(biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                // An entityId above zero is required before the cached version is reused.
                if ( previousBI != null && previousBI.getOid().equals( bi.getOid() ) && biVersion.getEntityId() > 0 ) {
                    return biVersion;
                } else
                    this.biVersion = null;
            }
        }
        
        Collection<LogicalDeviceCharacteristicVersion> theVersions = this.getVersions();
        
        if ( !Utils.isEmpty( this.getVersions() ) ) {
            for ( LogicalDeviceCharacteristicVersion version : theVersions ) {
                if ( isDeleted( version ) ) {
                    continue;
                }

                // A version matches if its business interaction has the current one's oid. A
                // version with no business interaction matches if its validFor start equals the
                // current interaction's validFor end. The first match in collection order is
                // cached and returned.
                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null)
                {
                    if ( versionBI.getOid().equals( bi.getOid() ) )
                    {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if ( found ) {
                    this.biVersion = (LogicalDeviceCharacteristicVersionDAO) version;
                    return this.biVersion;
                }
            }
        }

        return null;
    }
 
    
    /** Get related version object including deleted object
     * @return The version object.
     */
    private LogicalDeviceCharacteristicVersionDAO getVersionObjectWithDeleted(boolean returnDeleted) {
        // Same as getVersionObject(), except deleted versions are not skipped in the search, so a
        // deleted version can be cached and returned.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if(env != null) {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if(bi == null) return null;
       
        if(this.biVersion != null) {
            if(this.isDeleted(biVersion)) {
                this.biVersion = null;
            } else {
                BusinessInteraction previousBI = (BusinessInteraction) this.biVersion.getBusinessInteraction();
                if ( previousBI != null && previousBI.getOid().equals( bi.getOid() ) && biVersion.getEntityId() > 0 ) {
                    return biVersion;
                } else
                    this.biVersion = null;
            }
        }
        
        Collection<LogicalDeviceCharacteristicVersion> theVersions = this.getVersions();
        
        if ( !Utils.isEmpty( this.getVersions() ) ) {
            for ( LogicalDeviceCharacteristicVersion version : theVersions ) {
                

                LifeCycleManaged lcm = (LifeCycleManaged) version;
                boolean found = false;
                BusinessInteraction versionBI = (BusinessInteraction) version.getBusinessInteraction();

                TimePeriod tp = lcm.getValidFor();
                if (versionBI != null)
                {
                    if ( versionBI.getOid().equals( bi.getOid() ) )
                    {
                        found = true;
                    }
                } else if (tp.getStartDate().equals(bi.getValidFor().getEndDate())) {
                    found = true;
                }
                if ( found ) {
                    this.biVersion = (LogicalDeviceCharacteristicVersionDAO) version;
                    return this.biVersion;
                }
            }
        }

        return null;
    }
 
    /**
     * Get the non-deleted version object for the current business interaction
     * without caching it.
     * @return The version object.
     */
    @Override
    public LogicalDeviceCharacteristicVersionDAO getNonTransientVersionObject() {
        // Uses the same match rule as getVersionObject() but ignores biVersion and never writes
        // it, so calling this leaves the cache unchanged.
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if (env != null)
        {
            bi = (BusinessInteraction) env.getBusinessInteraction();
        }
        if (bi == null)
            return null;

        Collection<LogicalDeviceCharacteristicVersion> theVersions = this.getVersions();

        if (!Utils.isEmpty(this.getVersions()))
        {
            for (LogicalDeviceCharacteristicVersion version : theVersions)
            {
                if ( isDeleted( version ) ) {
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
                else if (tp.getStartDate().equals(bi.getValidFor().getEndDate()))
                {
                    found = true;
                }
                if (found)
                {
                    return (LogicalDeviceCharacteristicVersionDAO) version;
                }
            }
        }

        return null;
    }

    /**
     * Set versionning object.
     * @param version The version object to set.
     */
    @Override
    public void setVersionObject(LogicalDeviceCharacteristicVersion version) {
        // The argument must be a LogicalDeviceCharacteristicVersionDAO (or null), or the cast
        // throws ClassCastException.
        this.biVersion = (LogicalDeviceCharacteristicVersionDAO) version;
    }
    
    /**
     * Copy the fields of this object to the version object.
     * @param versionObject
     * 
     */
    @Override
    public void copyToVersionObject(Version versionObject) {
        // These flags are held on for the copy and restored afterwards. setIsReturnOID goes
        // through the overriding setter, so when a business interaction is active it also adds
        // "isReturnOID" to dirtyFields.
        setIgnoreVersion(true);        
        setIsReturnOID(true);
        versionObject.setIgnoreLifeCycleManaged(true);
        
        // A new version object gets a full copyTo. An existing one gets copyTo with the extra true
        // argument.
        if (isNew(versionObject)) {
            copyTo((LogicalDeviceCharacteristicBaseDAO) versionObject);
        } else {
            copyTo((LogicalDeviceCharacteristicBaseDAO) versionObject,true);
            if (!isNew(versionObject)) {
                if (!isDirty()) {
                    versionObject.setIgnoreLifeCycleManaged(false);
                    setIsReturnOID(false);
                    setIgnoreVersion(false);
                    return;
                }
                // get first attribute list
                Set<String> dirtySet2 = null;
                HashMap<String, String> dirtyMap2 = new HashMap<String, String>();
                
                dirtySet2 = this.getDirtyAttributeNames(this);
                for (String dirtyAttribute2 : dirtySet2) {
                    dirtyMap2.put(dirtyAttribute2, dirtyAttribute2);
                }
            }
        }
        versionObject.setIgnoreLifeCycleManaged(false);
        setIsReturnOID(false);
        setIgnoreVersion(false);
    }

    /**
     * Copy primitive types to the target object
     * @param  versionObject 
     * @see Versioned
     */
    @Override
    public void copyToVersionedObject(Versioned versionObject) {
    	((LogicalDeviceCharacteristicDAO)versionObject).setUpdateDirtyFields(false);
    	// The target's dirty tracking was switched off just before this, so copying primitives
    	// into it records no dirty fields. ignoreVersion is held on for both objects during the
    	// copy, and every flag is put back afterwards.
    	setIgnoreVersion(true);
        setIsReturnOID(true);
        versionObject.setIgnoreVersion(true);
        copyPrimitiveTypesTo( (LogicalDeviceCharacteristicBaseDAO) versionObject);
        ((LogicalDeviceCharacteristicDAO)versionObject).setUpdateDirtyFields(true);
        setIgnoreVersion(false);
        setIsReturnOID(false);
        versionObject.setIgnoreVersion(false);
    }


    /**
     * Get the flag that instructs this object to ignore version information
     * @return The flag
     */
    @Override
    public boolean isIgnoreVersion() {
        return ignoreVersion;
    }

    /**
     * Set the flag that indicates this object should ignore version information
     * @param ignoreVersion versioning flag
     * @see Versioned
     */
    @Override
    public void setIgnoreVersion(boolean ignoreVersion) {
        this.ignoreVersion = ignoreVersion;
    }

    /**
     * Get the collection of objects created during update to this object that
     * need to be versioned along with this object.
     * @return A collection of objects.
     */
    public Collection getCreatedObjectsForVersioning() {
        return this.createdObjectsForVersioning;
    }

    /**
     * Sets the collection of objects created during update to this object that
     * need to be versioned along with this object.
     * @param createdObjectsForVersioning A collection of objects.
     */
    @Override
    public void setCreatedObjectsForVersioning(Collection createdObjectsForVersioning) {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }
    
    /**
     * Get the collection of objects updated during update to this object that
     * need to be versioned along with this object.
     * @return A collection of objects.
     */
    public Collection getUpdatedObjectsForVersioning() {
        return this.updatedObjectsForVersioning;
    }

    /**
     * Sets the collection of objects updated during update to this object that
     * need to be versioned along with this object.
     * @param updatedObjectsForVersioning A collection of objects.
     */
    @Override
    public void setUpdatedObjectsForVersioning(Collection updatedObjectsForVersioning) {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }
    
    /**
     * Get the collection of objects deleted during update to this object that
     * need to be versioned along with this object.
     * @return A collection of objects.
     */
    public Collection getDeletedObjectsForVersioning() {
        return this.deletedObjectsForVersioning;
    }

    /**
     * Sets the collection of objects deleted during update to this object that
     * need to be versioned along with this object.
     * @param deletedObjectsForVersioning A collection of objects.
     */
    @Override
    public void setDeletedObjectsForVersioning(Collection deletedObjectsForVersioning) {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    
    /** @return Flag to indicate this version has been removed
     */
    public boolean isVersionRemoved() {
     return this.versionRemoved;
    }
    
    /**
     * @param versionRemoved Flag to set that a version has been removed
     */
    public void setVersionRemoved(boolean versionRemoved) {
        this.versionRemoved = versionRemoved;
    }


    /** 
     * @return lifeCycleStatus
     */
    public int getCurrentLifeCycleStatus() {
        return this.lifeCycleStatus;
    }
    /**
     * aboutToUpdate
     */
    @Override
    public void aboutToUpdate( DescriptorEvent event ) {
        super.aboutToUpdate( event );
    }

    
    public void setIsForTransfer(Boolean isForTransfer) {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer() {
        return this.isForTransfer;
    }
    
    /**
     * @param updateDirtyFields the updateDirtyFields to set
     */
    public void setUpdateDirtyFields( Boolean updateDirtyFields ) {
        this.updateDirtyFields = updateDirtyFields;
    }

    /**
     * aboutToInsert
     */
    @Override
    public void aboutToInsert( DescriptorEvent event ) {
        super.aboutToInsert( event );
        // entityClass is assigned after super.aboutToInsert, so this value replaces whatever the
        // super call left there.
        this.entityClass = "LogicalDeviceCharacteristicDAO";
    }
}
