/*
 * Maps the CustomNetworkAddress table as an EclipseLink JPA entity whose attributes can be viewed
 * and edited through a version object tied to the current business interaction (BI) held in the
 * user environment. Most getters read from the cached biVersion when
 * BusinessInteractionUtils.hasVersion reports one, and otherwise fall back to the stored master
 * field. Setters write the master first, then the version, and record the attribute name in
 * dirtyFields while a BI is active. That set is merged into getDirtyAttributeNames and carried
 * across merges by postMerge. The JPA and descriptor callbacks set lifeCycleStatus and flush the
 * queued created, updated and deleted versioning objects through the JpaEntityManager, and the
 * getVersionObject family finds and caches the version that matches the current BI.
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
import oracle.communications.inventory.api.entity.CustomNetworkAddressVersion;
import oracle.communications.inventory.api.entity.EMSServiceState;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.InventoryState;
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
 * Entity name and table are both CustomNetworkAddress, and rows of this class carry the
 * discriminator CustomNetworkAddressDAO. InstantiationCopyPolicy makes EclipseLink build working
 * copies by instantiating a new object rather than calling clone().
 */
@Entity(name = "CustomNetworkAddress")
@DiscriminatorValue("CustomNetworkAddressDAO")
@Table(name = "CustomNetworkAddress")
@Customizer(InventoryCustomizer.class)
@InstantiationCopyPolicy
public class CustomNetworkAddressDAO extends CustomNetworkAddressBaseDAO {

    private static final long serialVersionUID = 1L;

    //transient used to cache the version for the current BI
    protected transient CustomNetworkAddressVersionDAO biVersion = null;
    //transient used to create a copy from version to master without updating the version
    protected transient boolean ignoreVersion = false;

    protected transient boolean updateVersion = false; //transient to flag the version needs to be updated
    protected transient boolean inPreUpdate = false; //used to determine if preUpdate has already been called for this object
    /**
     * A one-shot flag raised through setVersionRemoved. The next preUpdate(event) on a non-deleted
     * object that gets past the recalculation and queue checks clears it and calls only
     * super.preUpdate(event), skipping the dirty check and the queue flush.
     */
    protected transient boolean versionRemoved = false;
    /*
     * 0 none, 1 remove, 2 persist, 3 update preUpdate, 4 update persist, 5 update
     * preUpdate event, 6 merge
     */
    protected transient int lifeCycleStatus = 0;

    /**
     * These queues are filled only through their setters. prePersist() persists the created queue
     * and then merges the updated queue, while preUpdate(event) removes, merges and then persists;
     * each queue is set to null once flushed, so a later callback does not process it again. In
     * preUpdate(event), any non-null queue, even an empty one, makes the method defer to super
     * without flushing.
     */
    protected transient Collection createdObjectsForVersioning = null;
    protected transient Collection updatedObjectsForVersioning = null;
    protected transient Collection deletedObjectsForVersioning = null;
    protected transient Boolean isForTransfer = false;
    protected transient Boolean isForBICopyTo = false;


    public CustomNetworkAddressDAO()
    {
        UserEnvironment env = null;
        // Every instance, including the ones clone() builds, starts out visible (SHOW).
        this.visibility = BusinessInteractionItemVisibility.SHOW;
    }

    /**
     * Builds a fresh instance through the constructor and then copyTo, so transient state comes
     * from the field initializers plus whatever copyTo sets, not from a field-by-field copy by
     * Object.clone.
     */
    public Object clone()
    {
        CustomNetworkAddressDAO obj = new CustomNetworkAddressDAO();
        this.copyTo( obj );
        return obj;
    }

    /* dirty flag tracking */
    protected transient HashSet<String> dirtyFields = new HashSet<String>();
    /**
     * When false, the overridden setters below stop adding names to dirtyFields.
     * copyToVersionedObject clears it on the target for the length of its copy.
     */
    protected transient boolean updateDirtyFields = true;

    /**
     *  Override implementation to add dirty fields that are local to this layer
     */
    public Set<String> getDirtyAttributeNames( Persistent entity )
    {
        // Call base class implementation to populate returned set.
        Set<String> dirtyAttributeList = super.getDirtyAttributeNames( entity );

        // Add dirty fields from the DAO layer.
        dirtyAttributeList.addAll( dirtyFields );

        return dirtyAttributeList;
    }


    public void postLoad()
    {
        // A freshly read object starts with status 0 and no recorded changes, so a later
        // getDirtyAttributeNames reports only what is changed after the load.
        lifeCycleStatus = 0;
        dirtyFields.clear( );
        super.postLoad();
    }

    public void preRemove()
    {
        // lifeCycleStatus codes come from the callbacks: postLoad 0, preRemove 1, prePersist() 2,
        // preUpdate() 3, prePersist(event) 4, preUpdate(event) 5, postMerge 6.
        lifeCycleStatus = 1;

        // row level read-only check for BI copy Transaction.  This will
        // result in a warning being logged, but the specific update will
        // have been prevented.
        if ( BusinessInteractionUtils.isReadOnly( this ) ) {
            // The read-only check only logs; the removal carries on.
            BusinessInteractionUtils.logUpdateOnReadOnly( this );
        }

        // ignoreVersion stays raised only while the object is disassociated from its BI, and is
        // lowered before super.preRemove runs.
        setIgnoreVersion( true );
        // getObjectState reads the version's state when one applies, so this test uses the BI's
        // view; only non-ACTIVE objects are disassociated.
        if ( !ObjectState.ACTIVE.equals( getObjectState() ) )
        {
            BusinessInteractionUtils.disassociateWithBusinessInteraction( this );
        }
        setIgnoreVersion( false );


        super.preRemove();
    }

    public void prePersist()
    {
        lifeCycleStatus = 2;

        // row level read-only check for BI copy Transaction.  This will
        // result in a warning being logged, but the specific update will
        // have been prevented.
        if ( BusinessInteractionUtils.isReadOnly( this ) ) {
            // The read-only check only logs here as well; the persist and the queue flush still
            // run.
            BusinessInteractionUtils.logUpdateOnReadOnly( this );
        }

        BusinessInteractionUtils.preStoreVersioned( this );
        // updateVersion is left true when this method returns; only the preUpdate(event) path
        // resets it.
        this.updateVersion = true;
        JpaEntityManager jpaEM = JpaHelper.getEntityManager( getPersistenceManager() );

        // Created objects are persisted before updated ones are merged. The deleted queue is not
        // processed in this callback.
        if ( this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty() )
        {
            for ( Object o : this.createdObjectsForVersioning )
            {
                jpaEM.persist( o );
            }
            this.createdObjectsForVersioning = null;
        }

        if ( this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty() )
        {
            for ( Object o : this.updatedObjectsForVersioning )
            {
                jpaEM.merge( o );
            }
            this.updatedObjectsForVersioning = null;
        }

        super.prePersist();

    }

    public void preUpdate()
    {
        lifeCycleStatus = 3;
        // While super.preUpdate() runs, any call to preUpdate(event) sets status 5 and returns at
        // once, so the versioning work in that method is skipped for this path.
        this.inPreUpdate = true;
        super.preUpdate();
        this.inPreUpdate = false;
    }

    public void postInsert( DescriptorEvent event )
    {
        // useWrapper is set before the base postInsert runs, so the base code sees it during that
        // call.
        this.useWrapper = true;
        super.postInsert( event );
    }

    public void postMerge( DescriptorEvent event )
    {
        lifeCycleStatus = 6;
        super.postMerge( event );

        // Puts the cached BI version back into the versions collection if the merged copy lacks
        // it, so later lookups in getVersionObject can find it there.
        if ( this.biVersion != null && getVersions( ) != null && !getVersions( ).contains( this.biVersion ) )
            getVersions( ).add( this.biVersion );

        // Gather dirty field value from merge originalObject
        CustomNetworkAddressDAO originalObject = (CustomNetworkAddressDAO)event.getOriginalObject( );
        // Names recorded on the merge source are added to this copy, so getDirtyAttributeNames on
        // the merged object also reports changes made before the merge.
        this.dirtyFields.addAll( originalObject.dirtyFields );
    }

    public void prePersist( DescriptorEvent event )
    {
        lifeCycleStatus = 4;
        super.prePersist( event );
    }

    /**
     * The method exits at the first of these conditions that holds: re-entry from preUpdate(), a
     * deleted object, a recalculated change set, pending queues, a removed version, or a clean
     * object. Only an object that passes all of them gets the full versioning work.
     */
    public void preUpdate( DescriptorEvent event )
    {
        lifeCycleStatus = 5;
        // Status is set to 5 before this guard, so even an ignored call is visible through
        // getCurrentLifeCycleStatus.
        if ( this.inPreUpdate )
            return;
        if ( ! isDeleted() ) // only do this if we are not deleted
        {
            UnitOfWorkImpl uow = ( UnitOfWorkImpl ) event.getSession();
            // Any non-null value under this UnitOfWork property makes the method return without
            // calling super, so a recalculated change set does not repeat the versioning work.
            Object flag = uow.getProperties().get( "recalculateChangeSet" );
            if ( flag != null )
            {
                return;
            }

            // Queues set before this callback are left untouched here; only super.preUpdate(event)
            // runs.
            if ( this.deletedObjectsForVersioning != null || this.updatedObjectsForVersioning != null || this.createdObjectsForVersioning != null )
            {
                super.preUpdate( event );
                return;
            }

            if ( this.versionRemoved )
            {
                // The flag is consumed, so only the first update after setVersionRemoved takes
                // this short path.
                this.versionRemoved = false;
                super.preUpdate( event );
                return;
            }
            // updateVersion is true from here until the end of this method, except on the
            // clean-object exit and after a read-only hit.
            updateVersion = true;

            if ( !this.isDirty() )
            {
                // A clean object returns without calling super.preUpdate(event).
                updateVersion = false;
                return;
            }

            // extent level read-only check for BI copy Transaction.  This will
            // result in a warning being logged, but the specific update will
            // have been prevented.
            if ( BusinessInteractionUtils.isReadOnly( this ) ) {
                // A read-only hit clears updateVersion and logs, but processing continues into
                // super and the queue flush.
                this.updateVersion = false;
                BusinessInteractionUtils.logUpdateOnReadOnly( this );
            }

            // Super runs before preStoreVersioned. All three queues were null on reaching this
            // point, so anything flushed below was set during these two calls.
            super.preUpdate(event);

            BusinessInteractionUtils.preStoreVersioned( this );
            JpaEntityManager jpaEM = JpaHelper.getEntityManager( getPersistenceManager() );

            // Order of the flush: deleted objects are removed, updated ones merged, then created
            // ones persisted. Each queue is nulled after it is processed.
            if ( this.deletedObjectsForVersioning != null && !this.deletedObjectsForVersioning.isEmpty() )
            {
                for ( Object o : this.deletedObjectsForVersioning )
                {
                    jpaEM.remove( o );
                }
                this.deletedObjectsForVersioning = null;
            }
            
            if ( this.updatedObjectsForVersioning != null && !this.updatedObjectsForVersioning.isEmpty() )
            {
                for ( Object o : this.updatedObjectsForVersioning )
                {
                    jpaEM.merge( o );
                }
                this.updatedObjectsForVersioning = null;
            }

            if ( this.createdObjectsForVersioning != null && !this.createdObjectsForVersioning.isEmpty() )
            {
                for ( Object o : this.createdObjectsForVersioning )
                {
                    jpaEM.persist( o );
                }
                this.createdObjectsForVersioning = null;
            }
            // Reset after a full run, so updateVersion is true only while the versioning work is
            // in progress.
            updateVersion = false;

        }
    }

    //Begin Master Methods.

    public String getId()
    {
        // Most getters in this section follow this shape: when hasVersion reports a version, the
        // value comes from biVersion, and otherwise from the master field held by the base class.
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getId( );
        }
        else
        {
            return super.getId( );
        }
    }

    public void setId( String id )
    {
        // Most setters in this section write the master first, then the version when one applies,
        // and record the attribute name only if updateDirtyFields is on and a BI is present. For
        // example, with a BI active, setId("A1") sets both copies and adds "id", which
        // getDirtyAttributeNames then reports.
        super.setId( id );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setId( id );
        }
        // With no BI present the name is not recorded, although both master and version were still
        // written.
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "id" );
    }



    public String getName()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getName( );
        }
        else
        {
            return super.getName( );
        }
    }

    public void setName( String name )
    {
        super.setName( name );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setName( name );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "name" );
    }



    public String getDescription()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getDescription( );
        }
        else
        {
            return super.getDescription( );
        }
    }

    public void setDescription( String description )
    {
        super.setDescription( description );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setDescription( description );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "description" );
    }



    public boolean getNoSpec()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getNoSpec( );
        }
        else
        {
            return super.getNoSpec( );
        }
    }

    public void setNoSpec( boolean noSpec )
    {
        super.setNoSpec( noSpec );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setNoSpec( noSpec );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "noSpec" );
    }



    public String getNativeEMSName()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getNativeEMSName( );
        }
        else
        {
            return super.getNativeEMSName( );
        }
    }

    public void setNativeEMSName( String nativeEMSName )
    {
        super.setNativeEMSName( nativeEMSName );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setNativeEMSName( nativeEMSName );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "nativeEMSName" );
    }



    public EMSServiceState getNativeEMSServiceState()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getNativeEMSServiceState( );
        }
        else
        {
            return super.getNativeEMSServiceState( );
        }
    }

    public void setNativeEMSServiceState( EMSServiceState nativeEMSServiceState )
    {
        super.setNativeEMSServiceState( nativeEMSServiceState );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setNativeEMSServiceState( nativeEMSServiceState );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "nativeEMSServiceState" );
    }



    public EMSServiceState getNativeEMSAdminServiceState()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getNativeEMSAdminServiceState( );
        }
        else
        {
            return super.getNativeEMSAdminServiceState( );
        }
    }

    public void setNativeEMSAdminServiceState( EMSServiceState nativeEMSAdminServiceState )
    {
        super.setNativeEMSAdminServiceState( nativeEMSAdminServiceState );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setNativeEMSAdminServiceState( nativeEMSAdminServiceState );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "nativeEMSAdminServiceState" );
    }



    public String getPhysicalLocation()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getPhysicalLocation( );
        }
        else
        {
            return super.getPhysicalLocation( );
        }
    }

    public void setPhysicalLocation( String physicalLocation )
    {
        super.setPhysicalLocation( physicalLocation );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setPhysicalLocation( physicalLocation );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "physicalLocation" );
    }



    /**
     * This class overrides no setter for this attribute, so a write is neither mirrored to
     * biVersion nor recorded in dirtyFields by this class. The same holds for lastModifiedUser,
     * createdDate, startDate and endDate.
     */
    public Date getLastModifiedDate()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getLastModifiedDate( );
        }
        else
        {
            return super.getLastModifiedDate( );
        }
    }



    public String getLastModifiedUser()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getLastModifiedUser( );
        }
        else
        {
            return super.getLastModifiedUser( );
        }
    }



    public Date getCreatedDate()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getCreatedDate( );
        }
        else
        {
            return super.getCreatedDate( );
        }
    }



    public String getCreatedUser()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getCreatedUser( );
        }
        else
        {
            return super.getCreatedUser( );
        }
    }

    /**
     * createdUser has a getter that goes to the version and a setter that mirrors and records,
     * like the other editable attributes.
     */
    public void setCreatedUser( String createdUser )
    {
        super.setCreatedUser( createdUser );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setCreatedUser( createdUser );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "createdUser" );
    }



    public String getPartition()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getPartition( );
        }
        else
        {
            return super.getPartition( );
        }
    }

    public void setPartition( String partition )
    {
        super.setPartition( partition );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setPartition( partition );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "partition" );
    }



    public String getOwner()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getOwner( );
        }
        else
        {
            return super.getOwner( );
        }
    }

    public void setOwner( String owner )
    {
        super.setOwner( owner );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setOwner( owner );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "owner" );
    }



    public String getPermissions()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getPermissions( );
        }
        else
        {
            return super.getPermissions( );
        }
    }

    public void setPermissions( String permissions )
    {
        super.setPermissions( permissions );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setPermissions( permissions );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "permissions" );
    }



    public Date getStartDate()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getStartDate( );
        }
        else
        {
            return super.getStartDate( );
        }
    }



    public Date getEndDate()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getEndDate( );
        }
        else
        {
            return super.getEndDate( );
        }
    }



    /**
     * Unlike the other getters, this one always returns the master value, even though
     * setAdminState also writes the version.
     */
    public InventoryState getAdminState()
    {

        return super.getAdminState( );

    }

    public void setAdminState( InventoryState adminState )
    {
        super.setAdminState( adminState );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setAdminState( adminState );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "adminState" );
    }



    /**
     * preRemove uses this getter, so its ACTIVE test sees the version's state whenever hasVersion
     * reports one.
     */
    public ObjectState getObjectState()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getObjectState( );
        }
        else
        {
            return super.getObjectState( );
        }
    }

    public void setObjectState( ObjectState objectState )
    {
        super.setObjectState( objectState );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setObjectState( objectState );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "objectState" );
    }



    public Activity getActivity()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getActivity( );
        }
        else
        {
            return super.getActivity( );
        }
    }

    public void setActivity( Activity activity )
    {
        // The master is written first, then the cached version that getActivity reads when one is
        // present.
        super.setActivity( activity );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setActivity( activity );
        }

        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "activity" );
    }



    public String getExternalObjectId()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getExternalObjectId( );
        }
        else
        {
            return super.getExternalObjectId( );
        }
    }

    public void setExternalObjectId( String externalObjectId )
    {
        super.setExternalObjectId( externalObjectId );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setExternalObjectId( externalObjectId );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "externalObjectId" );
    }



    public String getExternalName()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getExternalName( );
        }
        else
        {
            return super.getExternalName( );
        }
    }

    public void setExternalName( String externalName )
    {
        super.setExternalName( externalName );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setExternalName( externalName );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "externalName" );
    }



    public String getExternalManagementDomain()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getExternalManagementDomain( );
        }
        else
        {
            return super.getExternalManagementDomain( );
        }
    }

    public void setExternalManagementDomain( String externalManagementDomain )
    {
        super.setExternalManagementDomain( externalManagementDomain );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setExternalManagementDomain( externalManagementDomain );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "externalManagementDomain" );
    }



    public ExternalArrangementType getExternalArrangement()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getExternalArrangement( );
        }
        else
        {
            return super.getExternalArrangement( );
        }
    }

    public void setExternalArrangement( ExternalArrangementType externalArrangement )
    {
        super.setExternalArrangement( externalArrangement );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setExternalArrangement( externalArrangement );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "externalArrangement" );
    }



    public boolean getExternal()
    {
        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            return this.biVersion.getExternal( );
        }
        else
        {
            return super.getExternal( );
        }
    }

    public void setExternal( boolean external )
    {
        super.setExternal( external );

        if ( BusinessInteractionUtils.hasVersion( this ) )
        {
            this.biVersion.setExternal( external );
        }
        if ( updateDirtyFields && ( UserEnvironmentFactory.getBusinessInteraction( ) != null ) )
            dirtyFields.add( "external" );
    }



    //End Master Methods.

    //Begin Version Methods.

    public CustomNetworkAddressVersionDAO getCurrentVersionObject()
    {
        // Returns the cache as it stands, with no lookup and no check that it belongs to the
        // current BI, so it can be null or left over from an earlier call.
        return this.biVersion;
    }

    /**
     * With returnDeleted true and a deleted version in the cache, that version is returned
     * directly. With returnDeleted false the normal lookup runs, which skips deleted versions.
     * With true and no deleted version cached, the lookup that also accepts deleted versions runs.
     */
    public CustomNetworkAddressVersionDAO getVersionObject( boolean returnDeleted )
    {
        if ( returnDeleted && this.biVersion != null && isDeleted( this.biVersion ) )
        {
            return this.biVersion;
        }
        if ( !returnDeleted )
        {
            return this.getVersionObject();
        }
        return getVersionObjectWithDeleted( returnDeleted );
    }

    /**
     * The result depends on the BI held by the current user environment and is cached in biVersion
     * for the getters and setters to use.
     */
    public CustomNetworkAddressVersionDAO getVersionObject()
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if ( env != null )
        {
            bi = ( BusinessInteraction ) env.getBusinessInteraction();

        }
        if ( bi == null )
        {
            // With no environment or no BI there is nothing to match, so null is returned and the
            // cache is left as it was.
            return null;
        }
        // A cached version is reused only when it is not deleted, belongs to a BI with the same
        // oid as the current one, and has an entity id above 0. Otherwise the cache is cleared and
        // the versions are searched again.
        if ( this.biVersion != null )
        {
            if ( isDeleted( this.biVersion ) )
            {
                this.biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI = ( BusinessInteraction ) this.biVersion.getBusinessInteraction();
                if ( previousBI != null && previousBI.getOid().equals( bi.getOid() ) && this.biVersion.getEntityId() > 0 )
                {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        Collection<CustomNetworkAddressVersion> theVersions = this.getVersions();
        if ( !Utils.isEmpty( this.getVersions() ) )
        {
            // Deleted versions are skipped. A version matches when its own BI has the current BI's
            // oid, or, when it has no BI, when its validFor start date equals the current BI's
            // validFor end date. The first match in iteration order is cached and returned.
            for ( CustomNetworkAddressVersion version : theVersions )
            {
                if ( isDeleted( version ) )
                {
                    continue;
                }
                LifeCycleManaged lcm = ( LifeCycleManaged ) version;
                boolean found = false;
                BusinessInteraction versionBI = ( BusinessInteraction ) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if ( versionBI != null )
                {
                    if ( versionBI.getOid().equals( bi.getOid() ) )
                    {
                        found = true;
                    }
                }
                else
                {
                    if ( tp.getStartDate().equals( bi.getValidFor().getEndDate() ) )
                    {
                        found = true;
                    }
                }
                if ( found )
                {
                    this.biVersion = ( CustomNetworkAddressVersionDAO ) version;
                    return this.biVersion;
                }
            }
        }
        // Reaching here leaves biVersion null, so the getters fall back to master values whenever
        // hasVersion depends on that cache.
        return null;
    }

    /**
     * Same as getVersionObject(), except that the search loop does not skip deleted versions, so a
     * deleted version can be matched and cached. The returnDeleted parameter is not read.
     */
    private CustomNetworkAddressVersionDAO getVersionObjectWithDeleted( boolean returnDeleted )
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if ( env != null )
        {
            bi = ( BusinessInteraction ) env.getBusinessInteraction();
        }
        if ( bi == null )
        {
            return null;
        }
        // A deleted version already in the cache is still dropped here and looked up again.
        // getVersionObject(boolean) returns such a version before calling this method.
        if ( this.biVersion != null )
        {
            if ( isDeleted( this.biVersion ) )
            {
                this.biVersion = null;
            }
            else
            {
                BusinessInteraction previousBI = ( BusinessInteraction ) this.biVersion.getBusinessInteraction();
                if ( previousBI != null && previousBI.getOid().equals( bi.getOid() ) && this.biVersion.getEntityId() > 0 )
                {
                    return this.biVersion;
                }
                this.biVersion = null;
            }
        }
        Collection<CustomNetworkAddressVersion> theVersions = this.getVersions();
        if ( !Utils.isEmpty( this.getVersions() ) )
        {
            for ( CustomNetworkAddressVersion version : theVersions )
            {
                LifeCycleManaged lcm = ( LifeCycleManaged ) version;
                boolean found = false;
                BusinessInteraction versionBI = ( BusinessInteraction ) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if ( versionBI != null )
                {
                    if ( versionBI.getOid().equals( bi.getOid() ) )
                    {
                        found = true;
                    }
                }
                else
                {
                    if ( tp.getStartDate().equals( bi.getValidFor().getEndDate() ) )
                    {
                        found = true;
                    }
                }
                if ( found )
                {
                    this.biVersion = ( CustomNetworkAddressVersionDAO ) version;
                    return this.biVersion;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same matching rules as getVersionObject() and skips deleted versions, but neither
     * reads nor updates biVersion. The caller gets the version from the versions collection,
     * whatever the cache holds.
     */
    public CustomNetworkAddressVersionDAO getNonTransientVersionObject()
    {
        UserEnvironment env = UserEnvironmentFactory.getUserEnvironment();
        BusinessInteraction bi = null;
        if ( env != null )
        {
            bi = ( BusinessInteraction ) env.getBusinessInteraction();
        }
        if ( bi == null )
        {
            return null;
        }
        Collection<CustomNetworkAddressVersion> theVersions = this.getVersions();
        if ( !Utils.isEmpty( this.getVersions() ) )
        {
            for ( CustomNetworkAddressVersion version : theVersions )
            {
                if ( isDeleted( version ) )
                {
                    continue;
                }
                LifeCycleManaged lcm = ( LifeCycleManaged ) version;
                boolean found = false;
                BusinessInteraction versionBI = ( BusinessInteraction ) version.getBusinessInteraction();
                TimePeriod tp = lcm.getValidFor();
                if ( versionBI != null )
                {
                    if ( versionBI.getOid().equals( bi.getOid() ) )
                    {
                        found = true;
                    }
                }
                else
                {
                    if ( tp.getStartDate().equals( bi.getValidFor().getEndDate() ) )
                    {
                        found = true;
                    }
                }
                if ( found )
                {
                    return ( CustomNetworkAddressVersionDAO ) version;
                }
            }
        }
        return null;
    }

    /**
     * Sets the cache directly without any BI check, so getters and setters use this version
     * whenever hasVersion reports one. The cast rejects other implementations with a
     * ClassCastException.
     */
    public void setVersionObject( CustomNetworkAddressVersion version )
    {
        this.biVersion = ( CustomNetworkAddressVersionDAO ) version;
    }

    public void copyToVersionObject( Version version )
    {
        // Set ignore flag, so that we don't set the dirty attribute in the master entity
        // when trying to update the version entity.
        setIgnoreVersion( true );
        // Both the master's ignoreVersion and the version's ignore-life-cycle flag are raised for
        // the copy and lowered again on each return path below.
        version.setIgnoreLifeCycleManaged( true );

        // A new version receives a plain copyTo, while an existing one uses the two-argument
        // copyTo with true.
        if( isNew( version ) )
            copyTo( ( ( CustomNetworkAddressBaseDAO )version ) );
        else
            copyTo( ( ( CustomNetworkAddressBaseDAO )version ), true );

        if ( !isNew( version ) )
        {
            if ( !isDirty() )
            {
                // If the master is not dirty then no attributes of the master were modified
                // in this transaction and nothing needs to be copied from the master to the version.
                version.setIgnoreLifeCycleManaged( false );
                setIgnoreVersion( false );
                return;
            }
            Set<String> dirtySet = null;
            HashMap<String, String> dirtyMap = new HashMap<String, String>();

            // The dirty names come from getDirtyAttributeNames, so they include the base class's
            // set plus this layer's dirtyFields.
            dirtySet = this.getDirtyAttributeNames( this );
            for ( String dirtyAttribute : dirtySet )
            {
                dirtyMap.put( dirtyAttribute, dirtyAttribute );
            }
        }


        version.setIgnoreLifeCycleManaged( false );
        setIgnoreVersion( false );
    }

    /**
     * Copies only primitive-typed attributes from this object into the given versioned entity. The
     * target's dirty tracking is switched off so the copy is not recorded as a user change, and
     * afterwards it is set to true, whatever it was before. The cast requires the target to be a
     * CustomNetworkAddressDAO.
     */
    public void copyToVersionedObject( Versioned versioned )
    {
        // Clear the dirty tracking flag, so that we don't set the dirty attributes in the
        // versioned entity while copying.
        ((CustomNetworkAddressDAO)versioned).setUpdateDirtyFields( false );
        this.setIgnoreVersion( true );
        versioned.setIgnoreVersion( true );
        this.copyPrimitiveTypesTo( ( ( CustomNetworkAddressBaseDAO )versioned ) );
        ((CustomNetworkAddressDAO)versioned).setUpdateDirtyFields( true );
        this.setIgnoreVersion( false );
        versioned.setIgnoreVersion( false );
    }

    public boolean isIgnoreVersion()
    {
        return ignoreVersion;
    }

    public void setIgnoreVersion( boolean ignoreVersion )
    {
        this.ignoreVersion = ignoreVersion;
    }

    public Collection getCreatedObjectsForVersioning()
    {
        return this.createdObjectsForVersioning;
    }

    public void setCreatedObjectsForVersioning( Collection createdObjectsForVersioning )
    {
        this.createdObjectsForVersioning = createdObjectsForVersioning;
    }

    public Collection getUpdatedObjectsForVersioning()
    {
        return this.updatedObjectsForVersioning;
    }

    public void setUpdatedObjectsForVersioning( Collection updatedObjectsForVersioning )
    {
        this.updatedObjectsForVersioning = updatedObjectsForVersioning;
    }

    public Collection getDeletedObjectsForVersioning()
    {
        return this.deletedObjectsForVersioning;
    }

    public void setDeletedObjectsForVersioning( Collection deletedObjectsForVersioning )
    {
        this.deletedObjectsForVersioning = deletedObjectsForVersioning;
    }

    public boolean isVersionRemoved()
    {
        return versionRemoved;
    }

    public void setVersionRemoved( boolean versionRemoved )
    {
        this.versionRemoved = versionRemoved;
    }


    /**
     * Reports the code set by the last callback. For example, after a preUpdate(event) that exits
     * early on a clean object, this returns 5.
     */
    public int getCurrentLifeCycleStatus()
    {
        return lifeCycleStatus;
    }

    public void aboutToUpdate( DescriptorEvent event )
    {
        super.aboutToUpdate( event );
    }

    public void setIsForTransfer( Boolean isForTransfer )
    {
        this.isForTransfer = isForTransfer;
    }

    public Boolean isForTransfer()
    {
        return isForTransfer;
    }

    /**
     * Only the overridden setters in this class read this flag, and postLoad does not reset it.
     */
    public void setUpdateDirtyFields( Boolean updateDirtyFields )
    {
        this.updateDirtyFields = updateDirtyFields;
    }

    public void aboutToInsert( DescriptorEvent event )
    {
        super.aboutToInsert( event );
        // entityClass is assigned after the base aboutToInsert runs, and getOid uses it to build
        // the external form of the oid.
        this.entityClass = "CustomNetworkAddressDAO";
    }

    //End Version Methods.

    //Begin Three Way Exchange Methods.
    public String getOid()
    {
        // A stored oid always wins. Otherwise a federated, transient object with an external
        // object id gets a composite oid; for example, entityClass "CustomNetworkAddressDAO", id
        // "A1" and external id "E9" give
        // "oracle.communications.platform.entity.impl.CustomNetworkAddressDAO-EXTERNAL-A1.E9".
        // getId and getExternalObjectId read the version when one applies.
        if ( oid != null )
        {
            return oid;
        }
        else if ( isFederated() && isTransient() && getExternalObjectId() != null )
        {
            return "oracle.communications.platform.entity.impl." + entityClass + "-EXTERNAL-" + getId() + "." + getExternalObjectId();
        }
        else
        {
            // Any other object, including one without an external object id, takes the base class
            // oid.
            return super.getOid();
        }
    }

}
